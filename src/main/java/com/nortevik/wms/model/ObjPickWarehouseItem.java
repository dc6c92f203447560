/*
 * Public-field record of one warehouse's stock level for an item.
 */
package com.nortevik.wms.model;

public class ObjPickWarehouseItem {
    public String Warehouse;
    public int cWarehouseId;
    public float InStock;
    public String WarehouseType;
    public int cItemId;
}
