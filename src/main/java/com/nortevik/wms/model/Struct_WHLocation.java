/*
 * Holds one warehouse location record that Gson fills from JSON, where several keys differ from
 * the Java field names. Fields without an annotation travel under their own names. Each accessor
 * pair wraps a primitive field in Integer, or a String field, so values can be changed either
 * directly or through the setters. The seven-argument constructor leaves every field at its
 * default.
 */
package com.nortevik.wms.model;

import com.google.gson.annotations.SerializedName;

public class Struct_WHLocation {

    /**
     * The JSON keys here carry a c prefix that the Java names drop, while WarehouseName maps the
     * other way, onto cWarehouseName. Renaming a Java field keeps the wire key, but editing an
     * annotation stops that field from being filled.
     */
    @SerializedName("cWarehouseLocationId")
    public int warehouseLocationId;
    @SerializedName("cWarehouseId")
    public int warehouseId;
    @SerializedName("cWarehouseLocationTypeId")
    public int warehouseLocationTypeId;
    @SerializedName("WarehouseLocationType")
    public String warehouseLocationType;
    /**
     * Unannotated fields such as this one, activeSync, name, displayName, stagingTypeName and
     * quantity are read and written by Gson under their own field names.
     */
    public int warehouseStagingTypeId;
    @SerializedName("sortId")
    public int sortId;
    @SerializedName("active")
    public boolean active;
    public int activeSync;
    @SerializedName("LocationCode")
    public String code;
    @SerializedName("WarehouseName")
    public String cWarehouseName;
    /**
     * These start as empty strings rather than null, so an instance built by a constructor can be
     * concatenated or measured before the strings are assigned.
     */
    public String name="";
    public String displayName="";
    public String stagingTypeName="";
    @SerializedName("isPickable")
    public boolean isPickable;
    @SerializedName("isReceivable")
    public boolean isReceivable;
    @SerializedName("isForSale")
    public boolean isForSale;

    /**
     * Stored as doubles, so fractional limits such as 2.5 survive parsing. Both stay at 0.0 when
     * the JSON omits them.
     */
    @SerializedName("MinQty")
    public double minQty;
    @SerializedName("MaxQty")
    public double maxQty;

    public Struct_WHLocation() {

    }

    // The arguments are accepted but not stored.
    public Struct_WHLocation(Integer warehouseId, Integer warehouseLocationId,
                             Integer warehouseLocationTypeId, Integer warehouseStagingTypeId, Integer activeS, String code,
                             String name) {
    }

    public double quantity;
    @SerializedName("TransferFrom")
    public boolean transferFrom;
    @SerializedName("TransferTo")
    public boolean transferTo;

    /**
     * Each setter takes an Integer and unboxes it into an int field, so passing null throws
     * NullPointerException. The getters box the stored int, so they never return null, and an
     * unset id reads as 0.
     */
    public void setWarehouseLocationId(Integer warehouseLocationId) {
        this.warehouseLocationId = warehouseLocationId;
    }

    public Integer getWarehouseLocationId() {
        return this.warehouseLocationId;
    }

    public void setWarehouseId(Integer warehouseId) {
        this.warehouseId = warehouseId;
    }

    public Integer getWarehouseId() {
        return this.warehouseId;
    }

    public void setWarehouseLocationTypeId(Integer warehouseLocationTypeId) {
        this.warehouseLocationTypeId = warehouseLocationTypeId;
    }

    public Integer getWarehouseLocationTypeId() {
        return this.warehouseLocationTypeId;
    }

    public void setWarehouseStagingTypeId(Integer warehouseStagingTypeId) {
        this.warehouseStagingTypeId = warehouseStagingTypeId;
    }

    public Integer getWarehouseStagingTypeId() {
        return this.warehouseStagingTypeId;
    }

    public void setActiveSync(Integer activeSync) {
        this.activeSync = activeSync;
    }

    public Integer getActiveSync() {
        return this.activeSync;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getCode() {
        return this.code;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return this.name;
    }
}
