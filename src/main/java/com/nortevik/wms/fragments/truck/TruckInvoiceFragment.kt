package com.nortevik.wms.fragments.truck

import com.nortevik.wms.service.barcode.barcode2ds.Barcode2D
import com.nortevik.wms.service.barcode.barcodeBroadcast.BarcodeBroadcast

private const val ARG_TAB_SELECT = "TAB_SELECT"
private const val ARG_INVOICE_ID = "INVOICE_ID"
private const val ARG_TRUCK_ID = "TRUCK_ID"

private const val TAB_INVOICE = 0
private const val TAB_ITEMS = 1

/**
 * Top-level lateinit: reading it before assignment throws UninitializedPropertyAccessException.
 */
lateinit var barcode2D: Barcode2D
lateinit var barcodeBroadcast: BarcodeBroadcast
