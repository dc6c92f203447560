/*
 * Category node in an item-group tree. Identity, naming, path label, active flag, parent id and
 * sort order sit in private boxed fields behind getters and setters. The public child list and
 * count let callers assemble the hierarchy.
 */
package com.nortevik.wms.model;

import java.util.ArrayList;

public class Struct_Category {
    /**
     * Fields are Integer rather than int, so they can be null. The no-argument constructor leaves
     * them all null, and unboxing such a getter's result into an int throws NullPointerException.
     */
    private Integer cItemGroupId;
    private String name;
    private String oldName;
    private String parentName;
    private String OrgChartPathLabel;
    private String non_Parenth;
    private Integer active;
    private Integer cParentItemGroupId;
    private Integer sortId;

    /**
     * categoryCount and the child list are not set by either constructor. The count starts at 0,
     * and the list starts empty so children can be added directly.
     */
    public int categoryCount;
    public ArrayList<Struct_Category> categoriesChild = new ArrayList<>();

    public Struct_Category() {
    }

    /**
     * Sets all private fields in one call. The argument orgChartPathLabel is stored in the field
     * OrgChartPathLabel.
     */
    public Struct_Category(Integer cItemGroupId, String name, String oldName, String parentName, String orgChartPathLabel, String non_Parenth, Integer active, Integer cParentItemGroupId, Integer sortId) {
        this.cItemGroupId = cItemGroupId;
        this.name = name;
        this.oldName = oldName;
        this.parentName = parentName;
        this.OrgChartPathLabel = orgChartPathLabel;
        this.non_Parenth = non_Parenth;
        this.active = active;
        this.cParentItemGroupId = cParentItemGroupId;
        this.sortId = sortId;
    }

    public Integer getcItemGroupId() {
        return cItemGroupId;
    }

    public void setcItemGroupId(Integer cItemGroupId) {
        this.cItemGroupId = cItemGroupId;
    }

    /**
     * The name field is exposed through getNameCategory and setNameCategory rather than getName
     * and setName.
     */
    public String getNameCategory() {
        return name;
    }

    public void setNameCategory(String name) {
        this.name = name;
    }

    public void setOldName(String oldName) {
        this.oldName = oldName;
    }

    public String getOldName() {
        return oldName;
    }

    public void setParentName(String parentName) {
        this.parentName = parentName;
    }

    public String getParentName() {
        return parentName;
    }

    public void setOrgChartPathLabel(String orgChartPathLabel) {
        this.OrgChartPathLabel = orgChartPathLabel;
    }

    public String getOrgChartPathLabel() {
        return OrgChartPathLabel;
    }

    public void setNon_Parenth(String non_Parenth) {
        this.non_Parenth = non_Parenth;
    }

    public String getNon_Parenth() {
        return non_Parenth;
    }

    public void setActive(Integer active) {
        this.active = active;
    }

    public Integer getActive() {
        return active;
    }

    public void setcParentItemGroupId(Integer cParentItemGroupId) {
        this.cParentItemGroupId = cParentItemGroupId;
    }

    public Integer getcParentItemGroupId() {
        return cParentItemGroupId;
    }

    public void setSortId(Integer sortId) {
        this.sortId = sortId;
    }

    public Integer getSortId() {
        return sortId;
    }
}
