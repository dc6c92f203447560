/*
 * Gson-mapped pairing of a tag-tracking id with a type id and the value recorded for it.
 */
package com.nortevik.wms.model.Traking;

import com.google.gson.annotations.SerializedName;

public class Struct_TagTracking_Xref {

    @SerializedName("cTagTrackingId")
    public int cTagTrackingID;
    @SerializedName("cTagTrackingTypeId")
    public int cTagTrackingTypeId;
    @SerializedName("TrackingValue")
    public String TrackingValue ="";

}
