/*
 * Declares two private bundle argument keys visible only in this file.
 */
package com.nortevik.wms.fragments.pickticket

private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"
