package com.nortevik.wms.model;

/**
 * A cWarehouse row. warehouseId is boxed so callers can compare two warehouses with equals; it
 * starts at 0, never null, so the int getter is always safe.
 */
public class Struct_Warehouse {
    public Integer warehouseId = 0;
    public String code;
    public String name;
    public int active;

    public Struct_Warehouse() {
    }

    public int getWarehouseId() {
        return warehouseId;
    }

    public void setWarehouseId(int warehouseId) {
        this.warehouseId = warehouseId;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getActive() {
        return active;
    }

    public void setActive(int active) {
        this.active = active;
    }
}
