/*
 * Holds one tag-tracking line, filled from and sent back to the server as JSON through Gson under
 * the SerializedName keys, while transient fields keep client-only state that Gson skips.
 * Quantities are decimals whose whole part counts cases and whose fraction, times a per-case unit
 * count, gives loose units. The quantity helpers all rely on this split. getQtyUnits and
 * getUnitTypeFormat read um, so um needs its ratio and code set before they are called.
 */
package com.nortevik.wms.model.Traking;

import com.google.gson.annotations.SerializedName;
import com.nortevik.wms.MainLogic.AppMgr;
import com.nortevik.wms.model.Struct_Item;
import com.nortevik.wms.model.Struct_UM;

import java.util.ArrayList;
import java.util.Locale;

public class Struct_TagTracking {

    // data from server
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

    @SerializedName("cTagTrackingXrefId")
    public int cTagTrackingXrefId;

    @SerializedName("cItemId")
    public int cItemId;

    /**
     * Reading accepts either "quantity" or "Qty"; writing uses "quantity".
     */
    @SerializedName(value = "quantity", alternate = {"Qty"})
    public double quantity;

    @SerializedName("quantityPicked")
    public double quantityPicked;

    @SerializedName("LocationCode")
    public String cWarehouseLocation = "";

    @SerializedName("cItemUMId")
    public int cItemUMId;

    @SerializedName("UnitTypeCode")
    public String unitTypeCode;

    @SerializedName("LineNumber")
    public int lineNumber;

    /**
     * Stays an empty list rather than null when the JSON omits the key.
     */
    @SerializedName("TrackingValues")
    public ArrayList<Struct_TagTracking_Type> trackingValues = new ArrayList<>();

    public int cWarehouseId;

    public int inventoried;

    public int employeeId;

    public String employeeName;

    @SerializedName("active")
    public boolean active = true;

    @SerializedName("isNewTracking")
    public boolean isNewTracking = false;

    /**
     * Transient fields here and below are neither written nor read by Gson.
     */
    public transient String cItemUM;

    @SerializedName("pickLocation")
    public String pickLocation = "";

    @SerializedName("UnitType")
    public String unitType;

    @SerializedName("note")
    public String note = "";

    public transient boolean checkTagValue;

    @SerializedName("manualInventoryStatusId")
    public int manualInventoryStatusId = 0;

    @SerializedName("manualInventoryStatus")
    public String manualInventoryStatus = "";

    public transient boolean isPicked;

    @SerializedName("Approved")
    public boolean approved;

    @SerializedName("LocationCodeTo")
    public String cWarehouseLocationTo = "";

    /**
     * Positive when more was picked than ordered, negative when short, e.g. 2.5 picked of 3 gives
     * -0.5.
     */
    public double getDiffQtyPicked() {
        return this.quantityPicked - this.quantity;
    }

    /**
     * Example with unitQty 12: a diff of -1.5 gives "-1 [6U]", -0.5 gives "-0 [6U]", and 2.0 gives
     * "2".
     */
    public String getDiffQtyFromTrackingLine(int unitQty) {

        String result;

        // The int cast truncates toward zero, so the sign of the diff stays on cases unless cases
        // is 0.
        int cases = (int) getDiffQtyPicked();
        // Absolute values keep units non-negative, e.g. |-1.5| - |-1| = 0.5, times 12 rounds to 6.
        int units = (int) Math.round((Math.abs(getDiffQtyPicked()) - Math.abs(cases)) * unitQty);

        if (units > 0) {
            // When cases is 0 it carries no sign, so a leading "-" is added to keep a shortage
            // visible.
            result = String.format(Locale.getDefault(), "%s%d [%dU]",
                    (cases == 0 && getDiffQtyPicked() < 0) ? "-" : "", cases, units);
        } else {
            result = String.valueOf(cases);
        }

        return result;
    }

    public transient int cOrderId;

    public int cWarehouseLocationId;
    public int cWarehouseLocationIdTo;


    public int getQtyCases() {

        return (int) this.quantityPicked;

    }

    /**
     * Units per case come from um.ratio when it is above 1, otherwise from the argument; e.g.
     * quantityPicked 3.25 with ratio 8 gives round(0.25 * 8) = 2.
     */
    public int getQtyUnits(int unitQtyBase) {

        int unitQty = unitQtyBase;

        if (this.um.ratio > 1) {
            unitQty = (int) this.um.ratio;
        }

        // Rounding absorbs floating error in the fractional part before the int cast.
        return (int) Math.round((this.quantityPicked - (int) this.quantityPicked) * unitQty);
    }

    public boolean isCopying = false;

    /**
     * Read by getQtyUnits and getUnitTypeFormat for the per-case ratio and unit code.
     */
    public transient Struct_UM um = new Struct_UM();
    public transient String expirationDate = "";
    public transient String lotNumber;
    public transient boolean isNew = false;
    public transient boolean isWithTracking = true;

    public double quantityTo;

    /**
     * Builds a leading space, the unit code, then the ratio in brackets formatted by
     * AppMgr.decimalFormat only when the ratio is above 1, e.g. code CS with ratio 1 gives " CS".
     */
    public Object getUnitTypeFormat(Struct_Item item) {

        String factor = "";
        if (this.um.ratio > 1) {
            factor = String.format(Locale.getDefault(), "[%s]", AppMgr.decimalFormat.format(this.um.ratio));
        }

        String cUM = String.format(Locale.getDefault(), " %s%s", this.um.code, factor);

        return cUM;
    }
}
