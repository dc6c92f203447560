/*
 * One order line for fulfilment, mapped from JSON by Gson, with item identity, quantities and the
 * raw OrderTracking text.
 */
package com.nortevik.wms.model

import com.google.gson.annotations.SerializedName

data class ItemOrderFulFill(
    @SerializedName("cOrderId") var cOrderId: Int = 0,
    @SerializedName("cOrderItemXrefId") var cOrderItemXrefId: Int = 0,
    @SerializedName("cItemId") var cItemId: Int = 0,
    @SerializedName("ItemCode") var itemCode: String = "",
    @SerializedName("ItemName") var itemName: String = "",
    @SerializedName("qtySent") var qtySent: Double = 0.0,
    @SerializedName("InStock") var inStock: Double = 0.0,
    @SerializedName("qtyOnHand") var qtyOnHand: Double = 0.0,
    @SerializedName("OrderTracking") var orderTrackingJson: String? = "",
    @Transient var itemLineTracking: ArrayList<ItemOrderTrackingFulFill> = arrayListOf<ItemOrderTrackingFulFill>()
)
