/*
 * Declares four plain enum constants, NONE among them, with no fields or methods.
 */
package com.nortevik.wms.fragments.truck

enum class SortType {
    NONE,
    DUE_DATE,
    INVOICE_NO,
    STOP_NUMBER
}
