/*
 * Holds an item's link to a vendor account, with the vendor's code, cost price and minimum order
 * amount, mapped by Gson under the annotated keys.
 */
package com.nortevik.wms.model;

import com.google.gson.annotations.SerializedName;

public class Struct_ItemVendor {
    @SerializedName("cItemVendorId")
    public int cItemVendorId;
    @SerializedName("active")
    public boolean active;
    @SerializedName("cItemId")
    public int cItemId;
    @SerializedName("cAccountId")
    public int cAccountId;
    @SerializedName("vendorCode")
    public String vendorCode;
    @SerializedName("costPrice")
    public float costPrice;
    @SerializedName("minOrderAmt")
    public float minOrderAmt;
}
