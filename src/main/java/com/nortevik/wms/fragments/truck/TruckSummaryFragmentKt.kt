package com.nortevik.wms.fragments.truck

/**
 * Bundle key for the truck id argument; private, so only this file can use it.
 */
private const val ARG_TRUCK_ID = "TRUCK_ID"
