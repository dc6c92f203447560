/*
 * Gson-mapped record linking a tag-tracking type id to an item id, with flags for whether the link
 * is active and whether it is required.
 */
package com.nortevik.wms.model.Traking;

import com.google.gson.annotations.SerializedName;

public class Struct_TagTracking_Items {
    @SerializedName("cTagTrackingItemId")
    public int cTagTrackingItemId;

    @SerializedName("cTagTrackingTypeId")
    public int cTagTrackingTypeId;

    @SerializedName("cItemId")
    public int cItemId;

    @SerializedName("active")
    public boolean active;

    @SerializedName("Required")
    public boolean Required;
}
