/*
 * Maps one link between an item and a unit of measure, with that unit's weight, prices and UPC,
 * read and written by Gson under the capitalized keys in each annotation.
 */
package com.nortevik.wms.model;

import com.google.gson.annotations.SerializedName;

public class Struct_ItemUMXref {
    @SerializedName("cItemUMXrefId")
    public int cItemUMXrefId;
    @SerializedName("cItemId")
    public int cItemId;
    @SerializedName("Active")
    public boolean active;
    @SerializedName("cItemUMId")
    public int cItemUMId;
    @SerializedName("GrossWeight")
    public float grossWeight;
    @SerializedName("MinPrice")
    public float minPrice;
    @SerializedName("ListPrice")
    public float listPrice;
    @SerializedName("MSRP")
    public float MSRP;
    @SerializedName("UPCCode")
    public String UPCCode;

}
