/*
 * Delivery item status read from JSON by Gson, convertible into a dropdown entry.
 */
package com.nortevik.wms.model

import com.google.gson.annotations.SerializedName

data class DeliveryItemStatus(
    @SerializedName("cDeliveryItemStatusId")
    var cDeliveryItemStatusId: Int = 0,
    @SerializedName("DeliveryItemStatus")
    var deliveryStatus: String? = null
) {
    /**
     * Builds a new Struct_Dropdown on each call, with the id as ValueID and the status text as
     * Description.
     */
    fun castToDropdownOption(): Struct_Dropdown {
        val dropDown = Struct_Dropdown()
        dropDown.ValueID = this.cDeliveryItemStatusId
        dropDown.Description = this.deliveryStatus

        return dropDown
    }
}
