/*
 * Gson-mapped pick-list line for one item, plus transient working lists used while picking: the
 * orders that share the item, tracking lines, tag types, units and custom fields. Quantities are
 * counted in cases, and the fractional part stands for single units, so the format helpers turn
 * the fraction into packSize-based units. Random-weight entries are numbered by
 * getNewLineNumberRandomWeight, and getOrderIdToAssignWeight picks the order that receives each
 * one. The getDetail methods turn the lists into org.json arrays.
 */
package com.nortevik.wms.model.pickTicket;

import com.google.gson.annotations.SerializedName;
import com.nortevik.wms.model.Struct_DetailRandomWeight;
import com.nortevik.wms.model.Struct_UM;
import com.nortevik.wms.model.Traking.Struct_TagTracking_Type;
import com.nortevik.wms.model.Traking.Struct_Tag_Tracking;

import java.util.ArrayList;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

public class Struct_PickItem  {

    @SerializedName("cItemId")
    public int cItemId;

    @SerializedName("Qty")
    public double qty;

    @SerializedName("ItemCode")
    public String itemCode;

    @SerializedName("ItemName")
    public String itemName;

    @SerializedName("ItemNote")
    public String itemNote;

    @SerializedName("QtyOnHand")
    public float qtyOnHand;

    @SerializedName("QtyCommitted")
    public float qtyCommitted;

    @SerializedName("UPCCode")
    public String UPCCode;

    @SerializedName("UPCCodeAlternative")
    public String UPCCodeAlternative;

    @SerializedName("UnitTypeCode")
    public String unitTypeCode;

    @SerializedName("UnitTypeFormat")
    public String unitTypeFormat;

    /**
     * Defaults to 1, so the unit math has a pack size when the key is absent. Filled from either
     * packSize or PackSize.
     */
    @SerializedName(value = "packSize", alternate = { "PackSize" })
    public int packSize = 1;

    @SerializedName("QtyPicked")
    public double qtyPicked;

    @SerializedName("QtyPickedPicker")
    public double qtyPickedByPicker;

    @SerializedName("cItemStorageId")
    public int cItemStorageId;

    @SerializedName("ItemStorage")
    public String itemStorage;


    @SerializedName("cWarehouseLocationId")
    public int cWarehouseLocationId;

    @SerializedName("LocationCode")
    public String locationCode;

    @SerializedName("LocationName")
    public String locationName;

    @SerializedName("pickLocation")
    public String pickLocation;

    @SerializedName("NameFile")
    public String nameFile;

    @SerializedName("isRandomW")
    public boolean isRandomW = false;

    @SerializedName("Weight")
    public double weight = 0.0;

    @SerializedName("Temperature")
    public String temperature;

    @SerializedName("cUnitTypeId")
    public int cUnitTypeId;

    @SerializedName("miscText1")
    public String miscText1;

    public float qtyRemaining = -1.0f;
    public boolean isPicking = false;
    public boolean isAdded = false;

    public int cWarehouseId;

    public boolean checkLocation = false;

    public boolean checkLot = false;
    public boolean hasLot = false;

    public boolean hasMultiBIN = false;


    /**
     * Not transient, so Gson reads and writes it along with the annotated fields.
     */
    public ArrayList<Struct_DetailRandomWeight> detailRandomWeight = new ArrayList<>();

    //Validate multiBarcode scanner
    public transient ArrayList<String> upcCodes = new ArrayList<>();
    /**
     * Orders that share this item. getOrderIdToAssignWeight and getQtyMinimumAssign scan this
     * list.
     */
    public transient ArrayList<Struct_PickOrder> detail = new ArrayList<>();
    public transient ArrayList<Struct_Tag_Tracking> itemLinesTracking = new ArrayList<>();
    public transient ArrayList<Struct_Tag_Tracking> cTagTracking = new ArrayList<>();
    public transient ArrayList<Struct_TagTracking_Type> tagsTrackingType = new ArrayList<>();
    public transient ArrayList<Struct_UM> umList = new ArrayList<>();
    public transient ArrayList<Integer> locationIds = new ArrayList<>();
    /**
     * The three custom-field lists stay null until assigned.
     */
    public transient ArrayList<Struct_CustomFieldGroup> customFieldGroup2;
    public transient ArrayList<Struct_CustomFieldGroup> customFieldGroup1;
    public transient ArrayList<Struct_CustomFieldGroup> customFieldGroup3;

    /**
     * Serializes every random-weight entry, active or not, and uses extraData when Label is empty.
     * Any exception, such as a null Label, ends the loop, and the entries added so far are
     * returned.
     */
    public JSONArray getDetailRandomWeight() {
        JSONArray jsonArray = new JSONArray();

        try {
            for (Struct_DetailRandomWeight dw : detailRandomWeight) {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("Weight", dw.Weight);
                jsonObject.put("Label", dw.Label.isEmpty() ? dw.extraData : dw.Label);
                jsonObject.put("IsActive", dw.isActive);
                jsonObject.put("lineNumber", dw.lineNumber);
                jsonArray.put(jsonObject);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return jsonArray;
    }

    /**
     * Works like getDetailRandomWeight but keeps only the entries whose cOrderId matches, giving
     * one order its own weights.
     */
    public JSONArray getDetailRandomWeightByOrderId(int cOrderId) {
        JSONArray jsonArray = new JSONArray();

        try {
            for (Struct_DetailRandomWeight dw : detailRandomWeight) {
                if (dw.cOrderId == cOrderId) {
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("Weight", dw.Weight);
                    jsonObject.put("Label", dw.Label.isEmpty() ? dw.extraData : dw.Label);
                    jsonObject.put("IsActive", dw.isActive);
                    jsonObject.put("lineNumber", dw.lineNumber);
                    jsonArray.put(jsonObject);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return jsonArray;
    }

    /**
     * Returns one more than the highest lineNumber present, or 1 when the list is empty; gaps are
     * not reused. For line numbers 1, 4 and 2 it returns 5.
     */
    public int getNewLineNumberRandomWeight() {
        int pos = 0;

        for (Struct_DetailRandomWeight dw : detailRandomWeight) {
            if (dw.lineNumber > pos) {
                pos = dw.lineNumber;
            }
        }

        return (pos + 1);
    }

    /**
     * Chooses the order that receives the next weight entry, or 0 when none qualifies. When the
     * item's total picked is below the total requested, it takes the first short order whose
     * picked quantity equals the lowest picked quantity. With orders A (3 requested, 1 picked) and
     * B (2 requested, 0 picked), the minimum is 0 and B is chosen. Otherwise it takes the order
     * with the smallest picked/requested ratio; the strict comparison lets the first order win
     * ties.
     */
    public int getOrderIdToAssignWeight() {
        // -1 when every order's picked quantity equals its requested one. Then no order passes the
        // test below, because each is already complete.
        double minCheck = getQtyMinimumAssign();
        double percentage = -1;
        int orderItemId = 0;
        for (Struct_PickOrder k : detail) {

            //Picking Less
            if (qtyPicked < qty) {
                //Dont select orders that were already completed
                if (k.quantityPicked < k.quantity && k.quantityPicked == minCheck) {
                    orderItemId = k.cOrderId;
                    break;
                }
            }
            //Picking More
            else {
                // Picked fraction of this order, e.g. 2 of 4 gives 0.5. A percentage of -1 means
                // no ratio has been recorded yet.
                double d = k.quantityPicked / k.quantity;
                if (percentage == -1) {
                    percentage = d;
                    orderItemId = k.cOrderId;
                } else {
                    if (d < percentage) {
                        percentage = d;
                        orderItemId = k.cOrderId;
                    }
                }
            }
        }

        return orderItemId;
    }

    /**
     * Lowest picked quantity among orders whose picked quantity differs from the requested one,
     * over-picked orders included. Returns -1 when the list is empty or every order matches its
     * request.
     */
    public double getQtyMinimumAssign() {
        double min = -1;

        for (Struct_PickOrder k : detail) {
            if (k.quantityPicked != k.quantity) {
                if (min == -1) {
                    min = k.quantityPicked;
                } else {
                    if (k.quantityPicked < min) {
                        min = k.quantityPicked;
                    }
                }
            }
        }

        return min;
    }

    /**
     * Whole cases picked, truncated toward zero.
     */
    public int getQtyCases() {
        return (int) qtyPicked;
    }

    /**
     * Fractional part of qtyPicked scaled by packSize and rounded: 2.5 with packSize 12 gives 6
     * units.
     */
    public int getQtyUnits() {
        double d = qtyPicked - (int) qtyPicked;
        return (int) Math.round((d * packSize));
    }

    /**
     * Formats qtyPicked as cases plus units. For example, 3.25 with packSize 8 gives 3 [2U], and
     * 4.0 gives just 4.
     */
    public String getReceivedWithFormatUnitCase() {
        String str;
        int cases = (int) qtyPicked;
        double d = qtyPicked - cases;
        int unit = (int) Math.round((d * packSize));

        if (unit > 0) {
            str = String.format(Locale.getDefault(), "%d [%dU]", cases, unit);
        } else {
            str = String.valueOf(cases);
        }

        return str;
    }

    /**
     * Positive when more was picked than requested, negative when less.
     */
    public double getDiffReceived() {
        return qtyPicked - qty;
    }

    /**
     * Splits the picked-minus-requested difference into cases and units. Absolute values keep the
     * unit count positive. The case count carries its own minus sign except when it truncates to
     * 0, so the sign is then added by hand. With packSize 4, -0.25 gives -0 [1U] and -1.25 gives
     * -1 [1U].
     */
    public String getDiffReceivedWithFormatUnitCase() {
        int cases = (int) getDiffReceived();
        String str;
        double d = getDiffReceived();
        int unit = (int) Math.round((Math.abs(d) - Math.abs(cases)) * packSize);
        String sign = (d < 0 && cases == 0) ? "-" : "";

        if (unit > 0) {
            str = String.format(Locale.getDefault(), "%s%d [%dU]", sign, cases, unit);
        } else {
            str = String.valueOf(cases);
        }

        return str;
    }

    /**
     * Counts only active tracking lines; inactive ones stay in the list and are skipped here and
     * in the other active-only helpers.
     */
    public int getNumberLinesTracking() {
        int num = 0;

        for (Struct_Tag_Tracking k : itemLinesTracking) {
            if (k.active) {
                num++;
            }
        }

        return num;
    }

    /**
     * Returns the first active tracking line in list order, or null if none is active.
     */
    public Struct_Tag_Tracking getFirstLinesTracking() {
        for (Struct_Tag_Tracking k : itemLinesTracking) {
            if (k.active) {
                return k;
            }
        }
        return null;
    }

    /**
     * Serializes every tracking line, inactive ones included, and each entry carries its active
     * flag. An exception ends the loop, and the lines added so far are returned.
     */
    public JSONArray getDetailTagTracking() {
        JSONArray detailJson = new JSONArray();

        try {

            for (Struct_Tag_Tracking k : itemLinesTracking) {
                JSONObject itemJson = new JSONObject();
                itemJson.put("cOrderTrackingXrefId", k.cOrderTrackingXrefId);
                itemJson.put("cTagTrackingXrefId", k.cTagTrackingXrefId);
                itemJson.put("cTagTrackingId", k.cTagTrackingId);
                itemJson.put("cItemUMId", k.cItemUMId);
                itemJson.put("cWarehouseLocationId", k.cWarehouseLocationId);
                itemJson.put("quantityPicked", k.quantityPicked);
                itemJson.put("pickLocation", k.pickLocation);
                itemJson.put("active", k.active);


                detailJson.put(itemJson);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        return detailJson;
    }

    public JSONArray getDetailCF1() {
        JSONArray detailCF1 = new JSONArray();

        try {

            // If customFieldGroup1 is still null, the resulting NullPointerException is caught
            // below and an empty array is returned.
            for (Struct_CustomFieldGroup k : customFieldGroup1) {
                detailCF1.put(k.getJsonObject());
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        return detailCF1;
    }

    /**
     * Returns fresh copies of the tag-type templates with trackingValue cleared and searchActive
     * off, so a new tracking line can be filled in without changing the templates. Scannable,
     * active and isValid are not copied and keep their defaults.
     */
    public ArrayList<Struct_TagTracking_Type> getTagTracking() {
        ArrayList<Struct_TagTracking_Type> details = new ArrayList<>();

        for (Struct_TagTracking_Type k : tagsTrackingType) {
            Struct_TagTracking_Type trackings = new Struct_TagTracking_Type();
            trackings.cTagTrackingDataTypeId = k.cTagTrackingDataTypeId;
            trackings.cTagTrackingTypeId = k.cTagTrackingTypeId;
            trackings.description = k.description;
            trackings.dataType = k.dataType;
            trackings.required = k.required;
            trackings.trackingValue = "";
            trackings.searchActive = false;
            trackings.code = k.code;
            trackings.isEditable = k.isEditable;

            details.add(trackings);
        }

        return details;
    }

    /**
     * Builds a new list that holds the same active line objects. Edits to an element show up in
     * itemLinesTracking, but adding to or removing from the result does not.
     */
    public ArrayList<Struct_Tag_Tracking> getItemTrackingActive() {
        ArrayList<Struct_Tag_Tracking> details = new ArrayList<>();

        for (Struct_Tag_Tracking k : itemLinesTracking) {
            if (k.active) {
                details.add(k);
            }
        }

        return details;
    }

    /**
     * Sums quantityPicked over the active lines with the given cTagTrackingXrefId, giving 0 when
     * none match. The local qty shadows the field of the same name.
     */
    public double getQtyPickedTracking(int cTagTrackingXrefId) {
        double qty = 0;
        for (Struct_Tag_Tracking k : itemLinesTracking) {
            if (k.active && k.cTagTrackingXrefId == cTagTrackingXrefId) {
                qty += k.quantityPicked;
            }
        }
        return qty;
    }




}
