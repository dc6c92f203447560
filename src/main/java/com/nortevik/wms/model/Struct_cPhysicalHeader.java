/*
 * Holds the header of a physical inventory record: its warehouses, contact, user, dates,
 * reference, note, signature, signer, and status and type ids, all as public fields. The only
 * behavior is toString.
 */
package com.nortevik.wms.model;

public class Struct_cPhysicalHeader {

    public int physicalHeaderId;
    public int cWarehouseId;
    public int toWarehouseId;
    public int cContactId;
    public int userId;
    public String inventoryDate;
    public String refNumber;
    public String note;
    public String sentDate;
    public String signatureB64;
    public int ProcessStatusId;
    public String signedBy;
    public int cManualInventoryTypeId;
    public int inventoryLocalTypeId;
    public int manualInventoryHeadId;
    public int miscInt1;
    public int miscInt2;

    public int statusOrderId;
    public String palletCode;

    /**
     * Set explicitly to 0, the same value an int field gets by default. Every other field relies
     * on Java defaults.
     */
    public int reqId=0;


    @Override
    public String toString() {
        // Prints fields up to signatureB64, which is printed in full. The status, type, misc,
        // pallet and reqId fields are left out.
        return "Struct_cPhysicalHeader{" +
                "physicalHeaderId=" + physicalHeaderId +
                ", cWarehouseId=" + cWarehouseId +
                ", toWarehouseId=" + toWarehouseId +
                ", cContactId=" + cContactId +
                ", userId=" + userId +
                ", inventoryDate='" + inventoryDate + '\'' +
                ", refNumber='" + refNumber + '\'' +
                ", note='" + note + '\'' +
                ", sentDate='" + sentDate + '\'' +
                ", signatureB64='" + signatureB64 + '\'' +
                '}';
    }
}
