/*
 * Holds one dashboard notification that Gson fills from JSON, where the key "type" sets
 * typeNotification; because every field has a default, keys absent from the JSON keep those
 * defaults.
 */
package com.nortevik.wms.model

import com.google.gson.annotations.SerializedName

data class NotificationDashboard(

    @SerializedName("icon")
    val icon: Int = 0,
    @SerializedName("highLight")
    val highLight: String = "",
    @SerializedName("description")
    val description: String = "",
    @SerializedName("type")
    val typeNotification: TypeNotification = TypeNotification.NONE
)
