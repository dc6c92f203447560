package com.nortevik.wms.model;

/**
 * A warehouse location type offered as a filter: id matches Struct_WHLocation.warehouseLocationTypeId.
 */
public class Struct_TypeLocation {
    public int id;
    public String name;

    public Struct_TypeLocation(int id, String name) {
        this.id = id;
        this.name = name;
    }
}
