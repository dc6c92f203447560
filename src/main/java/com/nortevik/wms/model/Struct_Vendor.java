/*
 * Holds one vendor record that Gson maps to and from JSON through the SerializedName keys, plus an
 * in-memory list of its purchase orders. The three constructors fill only some of the fields and
 * leave the rest at Java defaults. There are no accessors, so every field is read and written
 * directly.
 */
package com.nortevik.wms.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class Struct_Vendor {


    @SerializedName("accountNumber")
    public int accountNumber;
    @SerializedName("cAccountId")
    public int cAccountId;
    @SerializedName("company")
    public String company;
    @SerializedName("contact")
    public String contact;
    @SerializedName("addressLine")
    public String addressLine;
    @SerializedName("city")
    public String city;
    @SerializedName("stateCode")
    public String stateCode;
    @SerializedName("zipCode")
    public String zipCode;
    @SerializedName("email")
    public String email;
    @SerializedName("Phone")
    public String Phone;
    /**
     * With no annotation here, Gson uses the field name itself, expectedDate, as the JSON key.
     */
    public String expectedDate;
    @SerializedName("lastPODate")
    public String lastPODate;
    /**
     * Transient, so Gson neither writes nor reads it. It starts as an empty list and must be
     * filled in code after parsing.
     */
    public transient ArrayList<Struct_PurchaseOrder> purchaseOrders = new ArrayList<>();

    public Struct_Vendor() {

    }

    public Struct_Vendor(int cAccountId, String company) {
        this.cAccountId = cAccountId;
        this.company = company;

    }

    public Struct_Vendor(int cAccountId, String company, String addressLine, String lastPODate, String contact, String email, int accountNumber) {
        this.cAccountId = cAccountId;
        this.company = company;
        this.addressLine = addressLine;
        this.lastPODate = lastPODate;
        this.contact = contact;
        this.email = email;
        this.accountNumber = accountNumber;
    }

    @Override
    public String toString() {
        // Returns only the company name, so anything that calls toString shows the vendor by
        // company, and gets null when company is unset.
        return (company);
    }
}
