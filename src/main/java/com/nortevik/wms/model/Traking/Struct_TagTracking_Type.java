/*
 * Gson-mapped definition of one tracking tag type and the value entered for it.
 * Struct_PickItem.getTagTracking copies these into fresh instances with an empty value, so input
 * for one line never overwrites the template.
 */
package com.nortevik.wms.model.Traking;

import com.google.gson.annotations.SerializedName;

public class Struct_TagTracking_Type {
    @SerializedName("cTagTrackingTypeId")
    public int cTagTrackingTypeId;

    @SerializedName("cTagTrackingDataTypeId")
    public int cTagTrackingDataTypeId;

    @SerializedName("Code")
    public String code;

    @SerializedName("Description")
    public String description;

    /**
     * Filled from either the DataType key or the Description1 key.
     */
    @SerializedName(value = "DataType", alternate = "Description1")
    public String dataType;

    @SerializedName("Scannable")
    public int Scannable;
    @SerializedName("active")
    public boolean active;

    @SerializedName("Required")
    public boolean required;

    @SerializedName("TrackingValue")
    public String trackingValue;

    /**
     * These three flags are transient, so Gson skips them on both read and write.
     */
    public transient boolean searchActive = false;
    public transient boolean isValid = false;
    public transient boolean isEditable = false;

}
