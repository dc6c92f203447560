/*
 * Plain mutable record for one line of a pick order, with item identity, quantities, lot, serial
 * and random-weight flags, and status. It also carries the stock available per warehouse and
 * display fields such as location and row index.
 */
package com.nortevik.wms.model;

import java.util.ArrayList;

public class ObjPickOrderItem {
    public int cOrderItemXrefId;
    public int cItemId;
    public int cOrderId;
    public String itemName;
    public String itemCode;
    public double quantity;
    public double grossWeight;
    public String upcCode;
    public double qtySent;
    public String lotNumber;
    public String notes;
    public String unitTypeCode;
    public int cOrderItemStatusId;
    public int imgItem;
    public int hasLot;
    public int hasSerial;
    public int cStatusId;
    public int SyncFlag;
    public int isRandomW;
    public int isPicking;
    public int packSize;

    /**
     * Starts as an empty list rather than null, so callers can add per-warehouse stock entries
     * without creating the list first.
     */
    public ArrayList<ObjPickWarehouseItem> warehousesInStock = new ArrayList<>();

    public String location;
    public double toUnitsInStock;
    public double unitsInStock;
    public int rowIndex;
}
