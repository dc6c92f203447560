/*
 * Plain mutable record for the header of an order being picked: account, ship and order dates,
 * memo, up to two warehouses, truck, priority and totals. It has no logic, so fields keep the
 * language defaults until set.
 */
package com.nortevik.wms.model;

public class ObjectPickOrder {
    public int cOrderId;
    public String accountName;
    public String accountNumber;
    public String shipDate;
    public String memo;
    public String shipToAddress;
    public String refNumber;
    public String cOrderDate;
    public String sortId;
    public String Warehouse;
    /**
     * Both warehouse ids are set to 0 explicitly, which matches the int default.
     */
    public int WarehouseId = 0;
    public String Warehouse2;
    public int Warehouse2Id = 0;
    public String truckName;
    public int cTruckId;
    public boolean isRandomW;
    public boolean hasLot;
    public boolean hasSerial;
    public int PriorityOrder;
    public int totalQty;
    public int numberOfItems;
    public String accountRepName;
    public int cAccountId;
    public String phone;
    public String accountNotes;
    public int cProcessStatusId;
}
