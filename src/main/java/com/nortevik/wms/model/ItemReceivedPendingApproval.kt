/*
 * Holds one received item awaiting approval as JSON-mapped fields, each key fixed by
 * SerializedName regardless of the Kotlin name, so "cItemUM" fills cItemUm.
 */
package com.nortevik.wms.model

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin also emits a no-argument constructor and missing JSON
 * keys leave zero for numbers and null for strings.
 */
data class ItemReceivedPendingApproval(
        @field:SerializedName("cImpOrderId") var cImpOrderId: Int = 0,
        @field:SerializedName("Employee") var employee: String? = null,
        @field:SerializedName("cItemId") var cItemId: Int = 0,
        @field:SerializedName("Quantity") var quantity: Double = 0.toDouble(),
        @field:SerializedName("LocationCode") var locationCode: String? = null,
        @field:SerializedName("LoteNumber") var loteNumber: String? = null,
        @field:SerializedName("cTagTrackingId") var cTagTrackingId: Int = 0,
        @field:SerializedName("cItemUMId") var cItemUMId: Int = 0,
        @field:SerializedName("cItemUM") var cItemUm: String? = null,
        @field:SerializedName("cPOItemXrefId") var cPOItemXrefId: Int = 0,
        @field:SerializedName("cWarehouseLocationId") var cWarehouseLocationId: Int = 0,
        @field:SerializedName("cImpOrderItemXrefId") var cImpOrderItemXrefId: Int = 0,
        @field:SerializedName("ratio") var ratio: Int = 0,
        @field:SerializedName("lastSyncDate") var lastSyncDate: String? = null
)
