/*
 * Holds one warehouse staging location as private boxed fields behind plain getters and setters.
 * Every number is an Integer, so a field left unset reads back as null, and unboxing it into an
 * int throws NullPointerException. No setter checks or converts its argument, and active is kept
 * as a number, not a boolean.
 */
package com.nortevik.wms.model;

public class Struct_StagingLocation {
    private Integer cWarehouseLocationId;
    private Integer cWarehouseLocationTypeId;
    private Integer cWarehouseStagingTypeId;
    private Integer cWarehouseId;
    private String code;
    private String name;
    private String displayName;
    private String cWarehouseName;
    private Integer active;
    private String stagingTypeName;

    public Struct_StagingLocation() {}

    /**
     * Takes the arguments in field order, from cWarehouseLocationId to stagingTypeName; the
     * no-argument constructor leaves all ten fields null.
     */
    public Struct_StagingLocation(Integer cWarehouseLocationId, Integer cWarehouseLocationTypeId, Integer cWarehouseStagingTypeId, Integer cWarehouseId, String code, String name, String displayName, String cWarehouseName, Integer active, String stagingTypeName) {
        this.cWarehouseLocationId = cWarehouseLocationId;
        this.cWarehouseLocationTypeId = cWarehouseLocationTypeId;
        this.cWarehouseStagingTypeId = cWarehouseStagingTypeId;
        this.cWarehouseId = cWarehouseId;
        this.code = code;
        this.name = name;
        this.displayName = displayName;
        this.cWarehouseName = cWarehouseName;
        this.active = active;
        this.stagingTypeName = stagingTypeName;
    }


    /**
     * Each setter below stores its argument as given, null included, and each getter returns the
     * stored value unchanged.
     */
    public void setcWarehouseLocationId(Integer cWarehouseLocationId) {
        this.cWarehouseLocationId = cWarehouseLocationId;
    }

    /**
     * Returns null when neither the constructor nor the setter supplied a value.
     */
    public Integer getcWarehouseLocationId() {
        return cWarehouseLocationId;
    }

    public void setcWarehouseLocationTypeId(Integer cWarehouseLocationTypeId) {
        this.cWarehouseLocationTypeId = cWarehouseLocationTypeId;
    }

    public Integer getcWarehouseLocationTypeId() {
        return cWarehouseLocationTypeId;
    }

    public void setcWarehouseStagingTypeId(Integer cWarehouseStagingTypeId) {
        this.cWarehouseStagingTypeId = cWarehouseStagingTypeId;
    }

    public Integer getcWarehouseStagingTypeId() {
        return cWarehouseStagingTypeId;
    }

    public void setcWarehouseId(Integer cWarehouseId) {
        this.cWarehouseId = cWarehouseId;
    }

    public Integer getcWarehouseId() {
        return cWarehouseId;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setcWarehouseName(String cWarehouseName) {
        this.cWarehouseName = cWarehouseName;
    }

    public String getcWarehouseName() {
        return cWarehouseName;
    }

    /**
     * Accepts null or any integer; nothing here limits it to 0 or 1.
     */
    public void setActive(Integer active) {
        this.active = active;
    }

    public Integer getActive() {
        return active;
    }

    public void setStagingTypeName(String stagingTypeName) {
        this.stagingTypeName = stagingTypeName;
    }

    public String getStagingTypeName() {
        return stagingTypeName;
    }

}
