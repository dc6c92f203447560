/*
 * Gson-mapped order line on a pick ticket: the customer order, item, requested and picked
 * quantities, and delivery, invoice and status details. Many fields accept two JSON keys through
 * alternates, so one class reads payloads that spell names differently. Struct_PickItem keeps a
 * list of these to spread picked quantities and weights across orders. The nested lists let an
 * order carry its own tickets, items and boxes.
 */
package com.nortevik.wms.model.pickTicket;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Locale;

public class Struct_PickOrder {

    @SerializedName("cItemId")
    public int cItemId;

    @SerializedName("cItemUMId")
    public int cItemUMId;

    @SerializedName("cWarehouseId")
    public int cWarehouseId;

    @SerializedName("WMSPickStatusId")
    public int WMSPickStatusId;

    @SerializedName("WMSPickId")
    public int WMSPickId;

    @SerializedName(value = "accountRepName", alternate = "SalesRep")
    public String accountRepName;

    @SerializedName("accountRepId")
    public int accountRepId;

    @SerializedName(value = "billToAddress", alternate = "BillToAddress")
    public String billToAddress;

    @SerializedName("cAccountId")
    public int cAccountId;

    @SerializedName("assignedToId")
    public int assignedToId;

    @SerializedName(value = "cTruckId", alternate = "cDeliveryTruckId")
    public int cTruckId;

    @SerializedName("cOrderId")
    public int cOrderId;

    @SerializedName("cOrderItemXrefId")
    public int cOrderItemXrefId;

    @SerializedName(value = "cOrderDate", alternate = "OrderDate")
    public String cOrderDate;

    @SerializedName(value = "shipToAddress", alternate = "ShipToAddress")
    public String shipToAddress = "";

    @SerializedName("WarehouseName")
    public String WarehouseName;

    @SerializedName("quantity")
    public double quantity;

    @SerializedName("quantityPicked")
    public double quantityPicked;

    @SerializedName(value = "refNumber", alternate = "RefNumber")
    public String refNumber;

    @SerializedName("PickStatus")
    public String PickStatus;

    public int cWarehouseLocationId;

    @SerializedName(value = "pickerAssigned")
    public String pickerAssigned;

    public double weight;

    @SerializedName(value = "shipDate", alternate = "ShipDate")
    public String shipDate;

    @SerializedName(value = "Truck", alternate = "TruckName")
    public String Truck;

    @SerializedName(value = "Company", alternate = "CompanyName")
    public String Company;

    @SerializedName("PriorityDescription")
    public String PriorityDescription;

    public String WarehouseLocation;

    //cartonNo is used with cartons orders
    public transient String cartonNo;

    @SerializedName("BoxNo")
    public int boxNo = 0;

    /**
     * Starts empty and is serialized under the key boxList.
     */
    public ArrayList<Struct_Box> boxList = new ArrayList<>();

    @SerializedName("accountName")
    public String accountName;

    @SerializedName(value = "CustomerPO", alternate = "CustPO")
    public String CustomerPO;

    @SerializedName("UnitTypeCode")
    public String UnitTypeCode;

    @SerializedName("InvoiceNo")
    public String invoiceNo;

    @SerializedName(value = "InvoiceId", alternate = "cInvoiceId")
    public int invoiceId;

    @SerializedName("InvoiceDate")
    public String invoiceDate;

    @SerializedName("CustomerNo")
    public String customerNo;

    @SerializedName(value = "note", alternate = "Note")
    public String note;

    @SerializedName("IsPicking")
    public boolean IsPicking;

    @SerializedName("TotalItemOnOrder")
    public int totalItemOnOrder;

    public boolean isSelectedToPrint;

    @SerializedName("StopNo")
    public String stopNo;

    @SerializedName("QtyPickedPicker")
    public double quantityPickedByPicker = 0;

    public boolean isFullFilled = false;

    @SerializedName("TotalWeight")
    public String totalWeight;

    /**
     * Both child lists start empty, so callers can add to them without a null check.
     */
    public ArrayList<Struct_PickTicket> detailPickTickets = new ArrayList<>();
    public ArrayList<Struct_PickItem> detailPickItems = new ArrayList<>();

    /**
     * Whole cases picked, truncated toward zero: 2.75 gives 2.
     */
    public int getQtyCases() {
        return (int) quantityPicked;
    }

    /**
     * The caller supplies packSize, since this class holds none. 2.75 with packSize 4 gives
     * round(0.75*4) = 3 units.
     */
    public int getQtyUnits(int packSize) {
        double d = quantityPicked - (int) quantityPicked;
        return (int) Math.round((d * packSize));
    }

    /**
     * Renders the order as # followed by cOrderId, so cOrderId 1024 gives # 1024; the default
     * locale decides how the digits are written.
     */
    @Override
    public String toString() {
        return String.format(Locale.getDefault(), "# %d", cOrderId);
    }

}
