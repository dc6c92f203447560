/*
 * Gson-mapped custom field for a picked item, holding its value, data type and group level.
 * getJsonObject rebuilds it as an org.json object, reusing the same keys Gson reads.
 */
package com.nortevik.wms.model.pickTicket;

import com.google.gson.annotations.SerializedName;

import org.json.JSONException;
import org.json.JSONObject;

public class Struct_CustomFieldGroup  {
    @SerializedName("Description")
    public String Description;

    @SerializedName("Required")
    public int Required;

    @SerializedName("cDataTypeId")
    public int cDataTypeId;

    @SerializedName("GroupLevel")
    public int GroupLevel;

    @SerializedName("pkId")
    public int pkId;

    @SerializedName("CustomFieldValue")
    public String CustomFieldValue;

    @SerializedName("cTrackingCustomFieldId")
    public int cTrackingCustomFieldId;

    /**
     * Transient, so Gson neither reads nor writes it.
     */
    public transient boolean isValid = false;

    public JSONObject getJsonObject() {
        JSONObject jsonObject = new JSONObject();
        // If put throws, the error is printed and the object built so far is returned, so callers
        // always get an object.
        try {
            jsonObject.put("cTrackingCustomFieldId", this.cTrackingCustomFieldId);
            jsonObject.put("Description", this.Description);
            jsonObject.put("Required", this.Required);
            jsonObject.put("cDataTypeId", this.cDataTypeId);
            jsonObject.put("GroupLevel", this.GroupLevel);
            jsonObject.put("pkId", this.pkId);
            jsonObject.put("CustomFieldValue", this.CustomFieldValue);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }
}
