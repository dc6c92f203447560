/*
 * Holds one order as exchanged with the server through Gson, with many keys listing alternate
 * names so one class can read several response shapes. Pick tickets, items, boxes, photos and
 * fulfillment data hang off it as nested objects. Transient fields hold client-only state that
 * Gson neither reads nor writes. The constructor creates the detail and photo lists, so they start
 * empty rather than null. Picked quantities use a whole-cases, fractional-units split that
 * getQtyCases and getQtyUnits take apart.
 */
package com.nortevik.wms.model.pickTicket;

import com.google.gson.annotations.SerializedName;
import com.nortevik.wms.model.OrderFulFill;
import com.nortevik.wms.model.Struct_Item;

import java.util.ArrayList;
import java.util.Locale;

public class Struct_Order {

    @SerializedName("cOrderId")
    public int cOrderId;

    /**
     * Transient, so Gson skips it in both directions.
     */
    public transient String cartonNo;

    /**
     * Reading accepts "CustomerPO" or "CustPO"; writing always uses "CustomerPO".
     */
    @SerializedName(value = "CustomerPO", alternate = {"CustPO"})
    public String CustomerPO;

    @SerializedName("UnitTypeCode")
    public String UnitTypeCode;

    @SerializedName("accountRepId")
    public int accountRepId;

    @SerializedName(value = "accountRepName", alternate = {"SalesRep"})
    public String accountRepName;

    @SerializedName("cOrderTypeId")
    public int cOrderTypeId;

    @SerializedName("WarehouseName")
    public String WarehouseName;

    /**
     * Without an annotation Gson still maps this by its field name, as for the other unannotated
     * fields.
     */
    public int cWarehouseId;

    // Order Quantity and Units
    @SerializedName("quantity")
    public double quantity;

    @SerializedName("quantityPicked")
    public double quantityPicked;

    // Picker Quantity and Units
    @SerializedName("QtyPickedPicker")
    public double quantityPickedByPicker = 0;

    /**
     * Created in the constructor, so it stays an empty list when the JSON omits the key.
     */
    public ArrayList<Struct_PickTicket> detailPickTickets;

    public ArrayList<Struct_Item> detailPickItems;

    public String WarehouseLocation;

    public int cWarehouseLocationId;

    @SerializedName("cUnitTypeId")
    public int cUnitTypeId;

    @SerializedName("sortId")
    public int sortId;

    @SerializedName("cAccountId")
    public int cAccountId;

    @SerializedName(value = "cTruckId", alternate = {"cDeliveryTruckId"})
    public int cTruckId;

    @SerializedName("TotalItemOnOrder")
    public int totalItemOnOrder;

    @SerializedName("TotalUnits")
    public double totalUnits;

    public transient int boxNo = 0;

    @SerializedName("CustomerNo")
    public String customerNo;

    /**
     * Any of the three keys fills this on reading; "Company" is the key written, and it stays
     * empty when none is present.
     */
    @SerializedName(value = "Company", alternate = {"accountName", "CompanyName"})
    public String accountName = "";

    @SerializedName(value = "shipToAddress", alternate = {"ShipToAddress"})
    public String shipToAddress = "";

    @SerializedName("StopNo")
    public String stopNo = "";

    @SerializedName("TotalItems")
    public int totalItems;

    @SerializedName("TotalQty")
    public double totalQty;

    /**
     * Client-side totals start at 0 and are never filled by Gson.
     */
    public transient int totalAllQtyPO = 0;

    public transient int totalAllQtyReceived = 0;

    @SerializedName(value = "ProcessStatus", alternate = {"OrderStatus"})
    public String processStatus;

    @SerializedName("PickStatus")
    public String PickStatus;

    @SerializedName(value = "cOrderDate", alternate = {"OrderDate"})
    public String cOrderDate;

    @SerializedName(value = "shipDate", alternate = {"ShipDate"})
    public String shipDate;

    @SerializedName("pickerAssigned")
    public String pickerAssigned;

    public int cLoadTruckId;

    @SerializedName("WMSPickStatusId")
    public int WMSPickStatusId;

    @SerializedName("WMSPickId")
    public int WMSPickId;

    /**
     * Kept as a String, so callers must parse it for arithmetic.
     */
    @SerializedName(value = "TotalWeight", alternate = "invoiceWeight")
    public String totalWeight;

    @SerializedName("PriorityDescription")
    public String PriorityDescription;

    @SerializedName("IsPicking")
    public boolean IsPicking;

    @SerializedName(value = "Truck", alternate = {"TruckName", "truckName"})
    public String truck;

    @SerializedName("addressLine")
    public String addressLine;
    @SerializedName("addressLine2")
    public String addressLine2;
    @SerializedName("city")
    public String city;
    @SerializedName("stateCode")
    public String stateCode;
    @SerializedName("zipcode")
    public String zipcode;

    @SerializedName("stopNumber")
    public int stopNumber;

    @SerializedName("freightAmount")
    public double freightAmount;

    @SerializedName(value = "note", alternate = {"Note"})
    public String note;

    @SerializedName("isFree")
    public boolean isFree;

    @SerializedName(value = "refNumber", alternate = {"RefNumber"})
    public String refNumber;

    @SerializedName("contactName")
    public String contactName;

    @SerializedName("PhoneNumber")
    public String phoneNumber;

    @SerializedName("cItemId")
    public int cItemId;

    @SerializedName("cItemUMId")
    public int cItemUMId;

    @SerializedName("cOrderItemXrefId")
    public int cOrderItemXrefId;

    @SerializedName("truckCode")
    public String truckCode;

    public boolean isSelectedToPrint;

    @SerializedName(value = "billToAddress", alternate = {"BillToAddress"})
    public String billToAddress;

    @SerializedName("truckBarCode")
    public String truckBarCode;

    @SerializedName(value = "InvoiceId", alternate = {"cInvoiceId"})
    public int invoiceId;

    @SerializedName(value = "InvoiceDate", alternate = {"cInvoiceDate"})
    public String invoiceDate;

    @SerializedName(value = "InvoiceNo", alternate = {"invoiceNo"})
    public String invoiceNo;

    @SerializedName("dueDate")
    public String dueDate;

    @SerializedName("assignedToId")
    public int assignedToId;

    /**
     * Created eagerly so it is never null after construction.
     */
    public OrderFulFill orderFulFill = new OrderFulFill();

    @SerializedName("latitude")
    public double latitude;
    @SerializedName("longitude")
    public double longitude;

    @SerializedName("grossWeight")
    public double grossWeight;

    @SerializedName("cProcessStatusId")
    public int cProcessStatusId;

    public boolean isOrderHierarchy = false;
    public transient boolean checkInvoice = false;

    public boolean isFullFilled = false;

    /**
     * Transient, so only the constructor ever sets this list; Gson leaves it alone.
     */
    public transient ArrayList<Struct_FileTemp> photos;

    /**
     * Initialized at declaration, so it stays empty when the JSON lacks boxes.
     */
    public ArrayList<Struct_Box> boxList = new ArrayList<>();

    public double weight;

    /**
     * Gson builds instances through this no-arg constructor, so these lists exist before any JSON
     * values are applied.
     */
    public Struct_Order() {
        this.detailPickTickets = new ArrayList<>();
        this.detailPickItems = new ArrayList<>();
        this.photos = new ArrayList<>();
    }

    /**
     * Whole cases are the integer part of quantityPicked, e.g. 3.75 gives 3.
     */
    public int getQtyCases() {

        return (int) this.quantityPicked;

    }

    /**
     * Unlike the tracking version, the unit count comes only from the argument; e.g. 2.5 picked
     * with 12 per case gives round(0.5 * 12) = 6.
     */
    public int getQtyUnits(int unitQtyBase) {

        int unitQty = unitQtyBase;

        // Rounding absorbs floating error in the fraction before the int cast.
        return (int) Math.round((this.quantityPicked - (int) this.quantityPicked) * unitQty);
    }

    @Override
    public String toString() {
        // Gives "# " followed by the order id, e.g. "# 1042".
        return String.format(Locale.getDefault(), "# %d", cOrderId);
    }
}
