/*
 * Holds one warehouse item as exchanged through Gson, plus transient working state that Gson
 * leaves out of JSON in both directions. The itemLinesTracking list is shared by most methods: the
 * counting and lookup methods and the three JSON builders all walk it, and
 * getNewLineNumberItemTracking numbers entries added to it. detailRandomWeight works the same way
 * for weighed lines. The quantity helpers turn a fractional case count into a cases-plus-units
 * string using packSize. copy returns a clone that shares every list with the original.
 */
package com.nortevik.wms.model;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.nortevik.wms.model.Traking.Struct_TagTracking_Type;
import com.nortevik.wms.model.Traking.Struct_Tag_Tracking;
import com.nortevik.wms.model.pickTicket.Struct_FileTemp;

import java.util.ArrayList;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

public class Struct_Item implements Cloneable {
    public transient int index;
    /**
     * Gson reads this from either "quantityReceived" or "Qty" and always writes
     * "quantityReceived"; the same value/alternate rule holds for every annotated field below.
     */
    @SerializedName(value = "quantityReceived", alternate = {"Qty"})
    public double quantityReceived;
    @SerializedName(value = "quantity")
    public double quantity;
    @SerializedName(value = "cItemId")
    public int itemId;
    @SerializedName(value = "itemCode", alternate = {"code", "ItemCode"})
    public String itemCode;
    @SerializedName(value = "itemName", alternate = {"name", "ItemName"})
    public String itemName;
    @SerializedName(value = "category", alternate = {"groupName", "Category"})
    public String category = "";
    @SerializedName(value = "upcCode")
    public String upcCode;
    @SerializedName(value = "UPCCodeAlt")
    public String upcCodeAlt;

    /**
     * Transient fields such as this one are skipped by Gson, so they only hold values set in code.
     */
    public transient String upcCode2 = "";

    public transient String upcCode3 = "";

    public transient ArrayList<String> UPCCodes;

    public transient ArrayList<String> upcCodes = new ArrayList<>();
    @SerializedName(value = "cPoId", alternate = {"cPOId"})
    public int cPoId = 0;
    @SerializedName(value = "cPOItemXrefId")
    public int cPOItemXrefId = 0;

    @SerializedName(value = "unitPrice")
    public float unitPrice;
    @SerializedName(value = "unitWeight")
    public float unitWeight;
    @SerializedName(value = "ItemStorage")
    public String ItemStorage;
    @SerializedName(value = "ItemType")
    public String ItemType;
    @SerializedName(value = "ItemTypeCode")
    public String ItemTypeCode;
    @SerializedName(value = "cImpOrderId")
    public int cImpOrderId;
    @SerializedName(value = "vendorCode")
    public String vendorCode;

    public transient ArrayList<String> vendorIds;
    @SerializedName(value = "cWarehouseId")
    public int cWarehouseId;
    @SerializedName(value = "cWarehouseLocationId")
    public int cWarehouseLocationId;
    @SerializedName(value = "LocationCode")
    public String cWarehouseLocationCode;
    @SerializedName(value = "unitTypeCode")
    public String unitTypeCode;
    @SerializedName(value = "imageName")
    public String imageName;
    @SerializedName(value = "nameFile")
    public String nameFile;
    @SerializedName(value = "active")
    public int active;
    @SerializedName(value = "cItemBrandId")
    public int itemBrandId;
    @SerializedName(value = "baseItemUMId")
    public int baseItemUMId;
    @SerializedName(value = "cItemTypeId")
    public int itemTypeId;
    @SerializedName(value = "defaultSellItemUMId")
    public int defaultSellItemUMId;
    @SerializedName(value = "cItemGroupId")
    public int cItemGroupId;
    @SerializedName(value = "parentId")
    public int parentId;
    @SerializedName(value = "tax1Exempt")
    public boolean tax1Exempt;
    @SerializedName(value = "tax2Exempt")
    public boolean tax2Exempt;
    @SerializedName(value = "minOrderQty")
    public int minOrderQuantity;
    @SerializedName(value = "packSize")
    public int packSize;
    @SerializedName(value = "cUnitTypeId")
    public int cUnitTypeId;
    @SerializedName(value = "priceLock")
    public boolean priceLock;
    @SerializedName(value = "listPrice")
    public double listPrice;
    @SerializedName(value = "minPrice")
    public double minPrice;
    @SerializedName(value = "msrp")
    public double msrp;
    @SerializedName(value = "hasLot")
    public boolean hasLot;
    @SerializedName(value = "hasSerial")
    public boolean hasSerial;
    public transient int cWarehouseLocationIdTo;
    @SerializedName(value = "allowSale")
    public boolean allowSale;
    @SerializedName(value = "allowCredit")
    public boolean allowCredit;
    @SerializedName(value = "inSpecial")
    public boolean inSpecial;
    @SerializedName(value = "ItemNote")
    public String itemNote;
    @SerializedName(value = "notes")
    public String notes;
    @SerializedName(value = "reasonDiff")
    public String reasonDiff;
    @SerializedName(value = "grossWeight")
    public double grossWG;
    @SerializedName(value = "inStock")
    public double inStock;
    public transient double totalInStock;
    public transient double qtyOnHand;
    @SerializedName(value = "hasWeight")
    public boolean hasWeight;
    @SerializedName(value = "weight")
    public double totalWeight = 0.0;
    @SerializedName(value = "itemLineNumber")
    public int itemLineNumber;
    @SerializedName(value = "miscAmount")
    public double miscAmount;
    @SerializedName(value = "KeepInventory")
    public boolean keepInventory;
    @SerializedName(value = "LevelId")
    public int levelId;

    /**
     * Being transient, it never appears in this item's Gson output; getDetailRandomWeight builds
     * its JSON separately.
     */
    public transient ArrayList<Struct_DetailRandomWeight> detailRandomWeight = new ArrayList<>();

    public transient ArrayList<Struct_Tag_Tracking> itemLinesTracking = new ArrayList<>();
    public transient ArrayList<Struct_Tag_Tracking> cTagTracking = new ArrayList<>();
    public transient ArrayList<Struct_FileTemp> photos = new ArrayList<>();


    public transient int physicalHeaderId;

    public transient int physicalXrefId;

    public transient int cManualInventoryStatusId;

    public transient int receiveItemXrefId;

    public transient int numberOfBin;

    public transient boolean isAddInZero;

    public transient ArrayList<Struct_TagTracking_Type> tagTracking = new ArrayList<>();

    public transient ArrayList<Struct_UM> umList = new ArrayList<>();

    /**
     * Neither annotated nor transient, so Gson reads and writes it under the key "warehouseItems".
     */
    public ArrayList<Struct_WareHouseItems> warehouseItems = new ArrayList<>();

    @SerializedName(value = "isNew")
    public boolean isNew;

    public transient double qtyOnPO;


    public transient double qtyOnOrder;

    public transient double newQty;

    public transient String cWarehouseName;
    public transient String cWarehouseLocationCodeTo;

    public transient double quantityUnits;

    public transient double quantityUnitsTo;

    public transient boolean hasMultiBIN = false;

    public transient ArrayList<Integer> locationIds = new ArrayList<>();

    @SerializedName(value = "sortId")
    public int sortId;

    public transient double quantityTo;

    public transient String base64Img;

    public transient String categoryPath = "";

    public transient boolean itemInventoried = false;

    @SerializedName(value = "isRandomW")
    public transient boolean isRandomWeight;


    public int getNumberLinesTrackingInventory(){
        return itemLinesTracking.size();
    }
    /**
     * Throws IndexOutOfBoundsException when itemLinesTracking is empty, so check
     * getNumberLinesTrackingInventory first.
     */
    public Struct_Tag_Tracking getFirstLinesTrackingInventory(){
        return itemLinesTracking.get(0);
    }

    /**
     * Counts lines whose active flag is set, whatever their quantity.
     */
    public int getNumberLinesTrackingMove(){
        int i = 0;
        for(Struct_Tag_Tracking tracking : itemLinesTracking) {
            if (tracking.active) i++;
        }
        return i;
    }
    /**
     * Counts only lines with a positive quantity; zero and negative quantities are left out.
     */
    public int getNumberLinesTracking(){
        int i = 0;
        for(Struct_Tag_Tracking tracking : itemLinesTracking) {
            if (tracking.quantity > 0) i++;
        }
        return i;
    }

    /**
     * The loop keeps overwriting result, so it returns the last active line in the list, or null
     * if none is active.
     */
    public Struct_Tag_Tracking getFirstLinesTrackingMove(){
        Struct_Tag_Tracking result = null;
        for(Struct_Tag_Tracking tracking : itemLinesTracking) {
            if (tracking.active){
                result = tracking;
            }
        }
        return result;
    }

    /**
     * Returns the last line with a positive quantity, or null when there is none; quantities 0, 3,
     * 5 give the line holding 5.
     */
    public Struct_Tag_Tracking getFirstLinesTracking(){
        Struct_Tag_Tracking result = null;
        for(Struct_Tag_Tracking tracking : itemLinesTracking) {
            if (tracking.quantity > 0){
                result = tracking;
            }
        }
        return result ;
    }

    /**
     * Builds a fresh copy of each type with trackingValue reset to "" and searchActive false, so
     * callers get an empty template to fill without changing tagTracking itself.
     */
    public ArrayList<Struct_TagTracking_Type> getTagTracking(){
        ArrayList<Struct_TagTracking_Type> result = new ArrayList<>();
        for(Struct_TagTracking_Type type : tagTracking) {
            Struct_TagTracking_Type copy = new Struct_TagTracking_Type();
            copy.cTagTrackingDataTypeId = type.cTagTrackingDataTypeId;
            copy.cTagTrackingTypeId = type.cTagTrackingTypeId;
            copy.description = type.description;
            copy.dataType = type.dataType;
            copy.required = type.required;
            copy.trackingValue = "";
            copy.searchActive = false;
            copy.code = type.code;
            result.add(copy);
        }
        return result;
    }

    /**
     * Emits only lines with inventoried == 1, each with fixed keys plus its trackingValues, which
     * are serialized through Gson and reparsed as org.json objects.
     */
    public JSONArray getDetailItemTrackingInventory() {
        JSONArray array = new JSONArray();
        try {
            for (Struct_Tag_Tracking item : itemLinesTracking) {
                if (item.inventoried == 1) {
                    JSONObject obj;
                    obj = new JSONObject();
                    obj.put("cImpOrderItemXrefId",item.cImpOrderItemXrefId );
                    obj.put("cItemUMId",item.cItemUMId );
                    obj.put("cTagTrackingId",item.cTagTrackingId );
                    obj.put("cWarehouseLocation",item.cWarehouseLocation );
                    obj.put("cWarehouseLocationId",item.cWarehouseLocationId );
                    obj.put("quantity",item.quantity );
                    obj.put("quantityPicked",item.quantityPicked );

                    JSONArray trackingList = new JSONArray();
                    for (Struct_TagTracking_Type track : item.trackingValues) {
                        Struct_TagTracking_Type single = track;
                        String json = new Gson().toJson(single);
                        JSONObject singleObj = new JSONObject(json);
                        trackingList.put(singleObj);
                    }
                    obj.put("trackingValues",trackingList);
                    array.put(obj);
                }
            }
        } catch (Exception ignored) {
            ignored.printStackTrace();
        }
        return array;
    }
    /**
     * Unlike the inventory version, it emits every line whatever its flags, adds the destination
     * location fields and leaves out tracking values.
     */
    public JSONArray getDetailItemTrackingMoveInventory() {
        JSONArray array = new JSONArray();
        try {
            for (Struct_Tag_Tracking item : itemLinesTracking) {
                JSONObject obj;
                obj = new JSONObject();
                obj.put("cImpOrderItemXrefId",item.cImpOrderItemXrefId );
                obj.put("cItemUMId",item.cItemUMId );
                obj.put("cTagTrackingId",item.cTagTrackingId );
                obj.put("cWarehouseLocation",item.cWarehouseLocation );
                obj.put("cWarehouseLocationId",item.cWarehouseLocationId );
                obj.put("cWarehouseLocationTo",item.cWarehouseLocationTo );
                obj.put("cWarehouseLocationIdTo",item.cWarehouseLocationIdTo );
                obj.put("quantity",item.quantity );
                obj.put("quantityPicked",item.quantityPicked );
                array.put(obj);
            }
        } catch (Exception ignored) {
            ignored.printStackTrace();
        }
        return array;
    }

    /**
     * Each line is serialized whole through Gson, so its keys follow that class's Gson names and
     * not the hand-picked keys used above.
     */
    public JSONArray getDetailItemTracking() {
        JSONArray array = new JSONArray();
        try {
            for (Struct_Tag_Tracking item : itemLinesTracking) {
                Struct_Tag_Tracking tracking = item;
                String json = new Gson().toJson(tracking);
                JSONObject singleObj = new JSONObject(json);
                array.put(singleObj);
            }
        } catch (Exception ignored) {
            ignored.printStackTrace();
        }
        return array;
    }

    /**
     * Label is sent only when it is non-null, and an empty label falls back to extraData: Label ""
     * with extraData "A1" sends "A1".
     */
    public JSONArray getDetailRandomWeight() {
        JSONArray array = new JSONArray();
        try {
            for (Struct_DetailRandomWeight rw : detailRandomWeight) {
                JSONObject obj;
                obj = new JSONObject();
                obj.put("Weight", rw.Weight);
                if (rw.Label != null)
                    obj.put("Label", rw.Label.isEmpty() ? rw.extraData : rw.Label);
                obj.put("IsActive", rw.isActive);
                if (obj.has("isActive"))
                    obj.put("isActive", rw.isActive);
                obj.put("lineNumber", rw.lineNumber);
                array.put(obj);
            }
        } catch (Exception ignored) {
            ignored.printStackTrace();
        }
        return array;
    }

    /**
     * Returns one above the highest lineNumber, so an empty list yields 1 and lines numbered 1 and
     * 4 yield 5; numbers of 0 or below are ignored.
     */
    public int getNewLineNumberItemTracking() {
        int max = 0;
        for (Struct_Tag_Tracking item : itemLinesTracking) {
            if (item.lineNumber > max) {
                max = item.lineNumber;
            }
        }
        return ++max;
    }

    /**
     * Same rule as getNewLineNumberItemTracking, applied to detailRandomWeight.
     */
    public int getNewLineNumberRandomWeight() {
        int max = 0;
        for (Struct_DetailRandomWeight item : detailRandomWeight) {
            if (item.lineNumber > max) {
                max = item.lineNumber;
            }
        }
        return ++max;
    }

    /**
     * Positive when quantityReceived exceeds quantity; 12 against 10 gives 2.
     */
    public double getDiffReceived() {
        return quantityReceived - (double) quantity;
    }

    /**
     * A count of 8 against 10 in stock gives -2.
     */
    public double getDiffNewQty() {
        return newQty - totalInStock ;
    }

    /**
     * Splits a fractional case count into whole cases and leftover units: with packSize 12, 2.5
     * gives "2 [6U]" and 3.0 gives "3". A packSize of 0 always yields the plain whole number.
     */
    public String getReceivedWithFormatUnitCase() {
        int whole = (int) quantityReceived;
        int units = (int) Math.round((quantityReceived - whole) * (double) packSize);
        if (units > 0) {
            return String.format(Locale.getDefault(),"%d [%dU]", whole, units);
        } else {
            return String.valueOf(whole);
        }
    }
    /**
     * Takes absolute values for the units so that negative differences work: -1.5 with packSize 12
     * gives whole -1, units 6, "-1 [6U]".
     */
    public String getDiffReceivedWithFormatUnitCase() {
        int whole = (int) getDiffReceived();
        int units = (int) Math.round((Math.abs(getDiffReceived()) - Math.abs(whole)) * (double) packSize);
        if (units > 0) {
            // %d prints 0 without a sign, so the minus is added by hand when the whole part is 0:
            // -0.75 with packSize 12 gives "-0 [9U]".
            return String.format(Locale.getDefault(),"%s%d [%dU]", getDiffReceived() < 0 && whole == 0 ? "-" : "", whole, units);
        } else {
            return String.valueOf(whole);
        }
    }
    /**
     * Same split as getReceivedWithFormatUnitCase, applied to newQty.
     */
    public String getNewQtyWithFormatUnitCase() {
        int whole = (int) newQty;
        int units = (int) Math.round((newQty - whole) * (double) packSize);
        if (units > 0) {
            return String.format(Locale.getDefault(),"%d [%dU]", whole, units);
        } else {
            return String.valueOf(whole);
        }
    }

    /**
     * Same signed split as getDiffReceivedWithFormatUnitCase, applied to getDiffNewQty.
     */
    public String getDiffNewQtyFormatUnitCase() {
        int whole = (int) getDiffNewQty();
        int units = (int) Math.round((Math.abs(getDiffNewQty()) - Math.abs(whole)) * (double) packSize);
        if (units > 0) {
            return String.format(Locale.getDefault(),"%s%d [%dU]", getDiffNewQty() < 0 && whole == 0 ? "-" : "", whole, units);
        } else {
            return String.valueOf(whole);
        }
    }


    /**
     * Returns true at the first required type; an empty list gives false.
     */
    public boolean isHasTagTrackingTypeRequired(){
        boolean result = false;
        for(Struct_TagTracking_Type type : tagTracking) {
            if (type.required){
                result = type.required;
                break;
            }
        }

        return result;
    }

    // Load truck: the invoice line the item belongs to, its delivery status and storage, the
    // quantity loaded before, and the measurement printed on product labels.
    public int cInvoiceId;
    public int cInvoiceItemXrefId;
    public int cItemStatusId;
    public String cItemStatus;
    public int itemStorageId;
    public double oldQty;
    public int cMeasurementId;
    public String cMeasurement;
    /** Set in code: row checked as loaded, the difference reason picked, row picked for printing. */
    public transient boolean checkItem;
    public transient int reasonDiffId;
    public transient boolean isCheckToPrint;

    /**
     * A shallow copy: its own numbers, the same lists.
     */
    public Struct_Item copy() {
        // Struct_Item implements Cloneable, so clone does not throw here, and the AssertionError
        // only satisfies the checked exception.
        try {
            return (Struct_Item) clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }
}
