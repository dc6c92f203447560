/*
 * Holds one UPC code of an item with its type id, name and active flag, mapped by Gson under the
 * annotated keys.
 */
package com.nortevik.wms.model;

import com.google.gson.annotations.SerializedName;

public class Struct_ItemUpc {
    @SerializedName("cItemUPCId")
    public int cItemUPCId;
    @SerializedName("cItemUPCTypeId")
    public int cItemUPCTypeId;
    @SerializedName("upcCode")
    public String upcCode;
    @SerializedName("active")
    public boolean active;
    @SerializedName("cItemId")
    public int cItemId;
    @SerializedName("name")
    public String name;

}
