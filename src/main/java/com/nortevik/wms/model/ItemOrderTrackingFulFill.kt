/*
 * Per-location tracking row mapped by Gson, sharing cOrderItemXrefId and cItemId with
 * ItemOrderFulFill.
 */
package com.nortevik.wms.model

import com.google.gson.annotations.SerializedName

/**
 * The JSON field LocationCode fills cWarehouseLocation, and Qty fills inStock.
 */
data class ItemOrderTrackingFulFill(
    @SerializedName("cOrderItemXrefId") var cOrderItemXrefId: Int = 0,
    @SerializedName("cWarehouseLocationId") var cWarehouseLocationId: Int = 0,
    @SerializedName("LocationCode") var cWarehouseLocation: String = "",
    @SerializedName("cItemId") var cItemId: Int = 0,
    @SerializedName("qtySent") var qtySent: Double = 0.0,
    @SerializedName("Qty") var inStock: Double = 0.0
)
