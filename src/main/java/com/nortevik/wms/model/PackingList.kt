/*
 * Pairs one order header with its item lines for a packing list.
 */
package com.nortevik.wms.model

import com.nortevik.wms.model.pickTicket.Struct_Order
import java.util.ArrayList

data class PackingList(
    val invoice: Struct_Order,
    val items: ArrayList<Struct_Item>
)
