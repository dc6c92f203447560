/*
 * Tracks one order's fulfilment by invoice; a new object starts IN_PROGRESS with an empty, mutable
 * item list.
 */
package com.nortevik.wms.model

import java.util.ArrayList

data class OrderFulFill(
    var invoiceId: Int = 0,
    var refNumber: String = "",
    var message: String = "",
    var status: StatusRequest = StatusRequest.IN_PROGRESS,
    var items: ArrayList<ItemOrderFulFill> = arrayListOf()
)
