/*
 * Gson-mapped pick ticket header with totals, truck, schedule and status, plus the orders it
 * covers in detail. setRefNumber derives one display reference from those orders, so it needs
 * detail to be filled first. Untagged fields such as sortId and the detail lists are serialized
 * under their Java names; only newStarted is transient.
 */
package com.nortevik.wms.model.pickTicket;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class Struct_PickTicket {

    /**
     * Has no initializer, so it stays null until Gson fills it or a caller assigns it;
     * setRefNumber reads its size.
     */
    public ArrayList<Struct_PickOrder> detail;

    @SerializedName("WMSPickId")
    public int WMSPickId;

    @SerializedName("assignedToId")
    public int assignedToId;

    @SerializedName("WMSPickStatusId")
    public int WMSPickStatusId;

    @SerializedName("cTruckId")
    public int cTruckId;

    @SerializedName("refNumber")
    public String refNumber;

    @SerializedName("WarehouseName")
    public String WarehouseName;

    @SerializedName("PickStatus")
    public String PickStatus;

    @SerializedName("PickType")
    public String PickType;

    @SerializedName("Truck")
    public String Truck;

    @SerializedName("dateScheduled")
    public String dateScheduled;

    @SerializedName("PickNote")
    public String PickNote;

    @SerializedName("CompletedFlag")
    public String CompletedFlag;

    @SerializedName("TotalLines")
    public int TotalLines;

    @SerializedName("TotalOrder")
    public int TotalOrder;

    @SerializedName("Pallet")
    public String Pallet;

    @SerializedName("UnitWeight")
    public float UnitWeight;

    public String PickDescription;

    @SerializedName("NotesOnProducts")
    public int NotesOnProducts = 0;

    public ArrayList<Struct_FileTemp> pictures =  new ArrayList<>();

    @SerializedName("ItemStorage")
    public String ItemStorage;

    @SerializedName("TotalItemOnPickTicket")
    public int TotalItemOnPickTicket;

    @SerializedName("cOrderId")
    public int cOrderId;

    @SerializedName("IsFulfilled")
    public int IsFulfilled;

    @SerializedName("TotalAccount")
    public int TotalAccount;

    @SerializedName("PriorityDescription")
    public String PriorityDescription;

    @SerializedName("cWarehouseId")
    public int cWarehouseId;

    @SerializedName("cPriorityId")
    public int cPriorityId;

    @SerializedName(value = "pickerAssigned", alternate = "PickerAssigned")
    public String pickerAssigned;

    @SerializedName("WMSPickTypeId")
    public int WMSPickTypeId;

    @SerializedName("StopNumber")
    public int StopNumber;

    public int sortId;

    @SerializedName("dateStarted")
    public String dateStarted;

    /**
     * These two lists and topNumberBox have no annotation and start empty or at 0.
     */
    public List<String> detailRefNumbers = new ArrayList<>();
    public List<String> detailOrders = new ArrayList<>();
    public int topNumberBox = 0;

    /**
     * Replaces refNumber with Multiple Orders when more than one order is attached, and with N/A
     * when it is still null. A ticket with one order keeps its own reference.
     */
    public void setRefNumber() {

        // Checked first, so a ticket with several orders shows the combined label even when
        // refNumber was already set.
        if (detail.size() > 1) {
            refNumber = "Multiple Orders";
        }

        // Also reached when detail is empty and no reference came in.
        if (refNumber == null) {
            refNumber = "N/A";
        }

    }

    /**
     * Transient, so Gson skips it, and every deserialized ticket starts with false.
     */
    public transient boolean newStarted = false;
}
