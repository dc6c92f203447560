/*
 * Carries an immutable notification action whose seven string fields have no defaults and are
 * non-null, so Kotlin callers must supply every value when constructing one.
 */
package com.nortevik.wms.model

import com.google.gson.annotations.SerializedName

data class NotificationAction(
        @field:SerializedName("type") val type: String,
        @field:SerializedName("typeValue") val typeValue: String,
        @field:SerializedName("to") val to: String,
        @field:SerializedName("from") val from: String,
        @field:SerializedName("device") val device: String,
        @field:SerializedName("deviceName") val deviceName: String,
        @field:SerializedName("appId") val appId: String
)
