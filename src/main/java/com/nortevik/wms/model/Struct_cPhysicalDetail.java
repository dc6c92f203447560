/*
 * Holds one line of a physical inventory count, made of item, source and target warehouse
 * locations, lot, quantities, difference figures, status ids and tracking lists, all as public
 * fields. Quantities are floats split into whole cases and leftover units. The helpers convert
 * these values using a pack size that the caller supplies.
 */
package com.nortevik.wms.model;

import com.nortevik.wms.model.Traking.Struct_TagTracking_Type;
import com.nortevik.wms.model.Traking.Struct_Tag_Tracking;

import java.util.ArrayList;

public class Struct_cPhysicalDetail {

    public int physicalDetailId;
    public int physicalHeaderId;
    public int cItemId;
    public int cWarehouseId;
    public int cWarehouseLocationId;
    public String lotNumber;
    public int userId;
    public float quantity;
    public float quantityUnits;
    public float diffQty;
    public String diffNotes;
    public String DBDate;
    public int diffInventoryStatusId;
    public int cManualInventoryStatusId;
    public String itemNote;
    public String binLocation;
    public String expDate;
    public int cInvTrackId;
    public int toWarehouseId;
    public int toWarehouseLocationId;
    public int miscInt1;
    public int miscInt2;
    public float miscQty1;
    public float miscQty2;
    public int isPicking;
    public boolean itemInventoried;
    /**
     * Neither list is initialized, so both stay null until something assigns them.
     */
    public ArrayList<Struct_TagTracking_Type> trackingTags;
    public ArrayList<Struct_Tag_Tracking> itemLinesTracking;


    @Override
    public String toString() {
        // Includes only the id, warehouse, user, quantity, difference and lot fields. Dates,
        // notes, status ids, misc values and the tracking lists are left out.
        return "Struct_cPhysicalDetail{" +
                "physicalDetailId=" + physicalDetailId +
                ", physicalHeaderId=" + physicalHeaderId +
                ", cItemId=" + cItemId +
                ", cWarehouseId=" + cWarehouseId +
                ", cWarehouseLocationId=" + cWarehouseLocationId +

                ", toWarehouseId=" + toWarehouseId +
                ", toWarehouseLocationId=" + toWarehouseLocationId +
                ", userId=" + userId +
                ", quantity=" + quantity +
                ", quantityUnits=" + quantityUnits +
                ", diffQty=" + diffQty +
                ", diffNotes=" + diffNotes +
                ", lotNumber='" + lotNumber + '\'' +
                '}';
    }

    public float getQuantityUnits(int packSize) {
        // Multiplies quantityUnits by the pack size and rounds to the nearest whole number.
        // Math.round on a float returns an int, which widens back to float. For example, 0.5 times
        // 12 gives 6.0.
        return Math.round(quantityUnits * packSize);
    }

    public int getDiffCases() {
        // The cast truncates toward zero, so 2.75 gives 2 and -2.75 gives -2.
        return (int) diffQty;
    }

    // Fractional part of diffQty expressed in units of the pack.
    public int getDiffUnits(int packSize) {
        // Worked case: a diffQty of 2.75 with packSize 12 gives entera 2, decimal 0.75 and 9
        // units. For -2.75, entera is -2 and decimal is -0.75, which gives -9.
        int entera = (int) diffQty;
        float decimal = diffQty - entera;
        return Math.round(decimal * packSize);
    }
}
