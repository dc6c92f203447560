package com.nortevik.wms.fragments.truck

/**
 * File-private keys; code outside this file cannot use these names.
 */
private const val ARG_TRUCK_ID = "TRUCK_ID"
private const val ARG_TYPE_ID = "TYPE_ID"

/**
 * Visible only within this file.
 */
private enum class ModeComponent {
    LOAD_INVOICE,
    ADD_INVOICE
}
