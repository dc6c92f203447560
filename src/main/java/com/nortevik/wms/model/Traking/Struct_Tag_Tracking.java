/*
 * Gson-mapped tracking line for one item: expected and picked quantities, unit, source and target
 * warehouse locations, and the attached tag values. Struct_PickItem keeps lists of these, and sums
 * or serializes them by their active flag. Transient fields hold working state that Gson never
 * reads or writes.
 */
package com.nortevik.wms.model.Traking;

import com.google.gson.annotations.SerializedName;
import com.nortevik.wms.model.Struct_UM;

import java.util.ArrayList;
import java.util.Locale;

public class Struct_Tag_Tracking {

    @SerializedName("pkId")
    public int pkId;

    @SerializedName("cOrderTrackingXrefId")
    public int cOrderTrackingXrefId;

    @SerializedName("cImpOrderItemXrefId")
    public int cImpOrderItemXrefId;

    @SerializedName("cTagTypeId")
    public int cTagTypeId;

    @SerializedName("cTagTrackingId")
    public int cTagTrackingId;

    @SerializedName("cItemId")
    public int cItemId;

    /**
     * Filled from either the quantity key or the Qty key.
     */
    @SerializedName(value = "quantity", alternate = "Qty")
    public double quantity;

    @SerializedName("cItemUMId")
    public int cItemUMId;

    @SerializedName("cWarehouseId")
    public int cWarehouseId;

    @SerializedName("cWarehouseLocationId")
    public int cWarehouseLocationId;

    @SerializedName("cWarehouseLocationIdTo")
    public int cWarehouseLocationIdTo;

    @SerializedName("LocationCode")
    public String cWarehouseLocation = "";

    @SerializedName("LocationCodeTo")
    public String cWarehouseLocationTo = "";

    @SerializedName("TrackingValues")
    public ArrayList<Struct_TagTracking_Type> trackingValues = new ArrayList<>();

    @SerializedName("active")
    public boolean active = true;

    @SerializedName("pickLocation")
    public String pickLocation = "";

    @SerializedName("cTagTrackingXrefId")
    public int cTagTrackingXrefId;

    @SerializedName("LineNumber")
    public int lineNumber;

    //Use for tracking
    public transient String cItemUM;
    public transient boolean isNew = false;
    public transient boolean checkTagValue;
    public transient boolean isPicked;

    @SerializedName("UnitType")
    public String unitType;
    @SerializedName("UnitTypeCode")
    public String unitTypeCode;

    public transient int cOrderId;

    public transient String lotNumber;
    public transient Struct_UM um = new Struct_UM();

    /**
     * quantityTo has no annotation and is not transient, so Gson maps it under its Java name.
     */
    public double quantityTo;



    @SerializedName("quantityPicked")
    public double quantityPicked;

    @SerializedName("Approved")
    public boolean approved;

    public int inventoried;

    /**
     * Positive when more was picked than expected, negative when less.
     */
    public double getDiffQtyPicked() {
        return quantityPicked - quantity;
    }

    /**
     * Splits the picked-minus-expected difference into whole cases and leftover units. The int
     * cast truncates toward zero, so -0.5 with packSize 12 gives cases 0 and unit round(0.5*12)=6.
     * A 0 prints without a sign, so the minus is added by hand, giving -0 [6U]. With 2.25 and
     * packSize 4 the result is 2 [1U], and with no leftover units only the case count is printed.
     */
    public String getDiffQtyFromTrackingLine(int packSize) {
        String str;
        int cases = (int) getDiffQtyPicked();
        int unit = (int) Math.round((Math.abs(getDiffQtyPicked()) - Math.abs(cases)) * packSize);

        if (unit > 0) {
            str = String.format(Locale.getDefault(), "%s%d [%dU]", (cases == 0 && getDiffQtyPicked() < 0) ? "-" : "", cases, unit);
        } else {
            str = String.valueOf(cases);
        }

        return str;
    }

}
