/*
 * Pick status record that Gson reads from the JSON keys WMSPickStatusId and PickStatus.
 */
package com.nortevik.wms.model

import com.google.gson.annotations.SerializedName

data class PickStatus(
    @SerializedName("WMSPickStatusId")
    var pickStatusId: Int = 0,
    @SerializedName("PickStatus")
    var pickStatus: String = ""
) {
    /**
     * Converts to just the status text, leaving out the id.
     */
    override fun toString(): String {
        return pickStatus
    }
}
