/*
 * Holds a purchase order header and its item lines as mapped by Gson. Because detail is a list of
 * Struct_Item, each line follows that class's own keys and transient rules. The transient fields
 * cPoIdLocal, vendor and physicalHeaderId stay out of JSON and only hold values set in code.
 */
package com.nortevik.wms.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class Struct_PurchaseOrder {
    @SerializedName("cPoId")
    public int cPoId;
    @SerializedName("cAccountId")
    public int cAccountId;
    @SerializedName("receivedStatus")
    public String receivedStatus;
    @SerializedName("PODate")
    public String poDate;
    @SerializedName("totalAmount")
    public float totalAmount;
    @SerializedName("PONumber")
    public String poNumber;
    @SerializedName("cReceiveId")
    public int cReceiveId;
    @SerializedName("cVendorId")
    public int cVendorId;
    @SerializedName("refNumber")
    public String refNumber;
    @SerializedName("expectedDate")
    public String expectedDate;
    @SerializedName("note")
    public String note;
    @SerializedName("palletCode")
    public String palletCode;
    @SerializedName("cWarehouseId")
    public int cWarehouseId;
    /**
     * Read from "cItemQty" or "TotalItems", but always written as "cItemQty".
     */
    @SerializedName(value = "cItemQty", alternate = {"TotalItems"})
    public int totalItems;
    @SerializedName("cEmployeeId")
    public int cEmployeeId;
    @SerializedName("signature")
    public String signature;
    @SerializedName("orderReqDate")
    public String orderReqDate;
    @SerializedName("employeeName")
    public String employeeName = "";
    @SerializedName("TotalQty")
    public double totalQty;
    @SerializedName("TotalWeight")
    public double totalWeight;
    @SerializedName("cImpOrderId")
    public int cImpOrderId;
    public transient int cPoIdLocal;
    @SerializedName(value = "detail")
    public ArrayList<Struct_Item> detail = new ArrayList<>();
    /**
     * Starts as an empty vendor, not null, so callers can read it before any vendor is set.
     */
    public transient Struct_Vendor vendor = new Struct_Vendor();
    public transient int physicalHeaderId;

    public Struct_PurchaseOrder() {
    }

    /**
     * Fills only five header fields; detail and vendor keep their non-null defaults, and the rest
     * stay zero or null.
     */
    public Struct_PurchaseOrder(int cPoId, int cAccountId, String receivedStatus, String poDate, float totalAmount) {
        this.cPoId = cPoId;
        this.cAccountId = cAccountId;
        this.receivedStatus = receivedStatus;
        this.poDate = poDate;
        this.totalAmount = totalAmount;
    }
}
