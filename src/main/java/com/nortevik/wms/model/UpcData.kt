/*
 * Mutable fields for GTIN, production and package dates, pounds, serial and barcode origin, all
 * starting empty or zero.
 */
package com.nortevik.wms.model

data class UpcData(
    var GTIN: String = "",
    var productionDate: String = "",
    var packageDate: String = "",
    var pounds: Double = 0.0,
    var serial: String = "",
    var barcodeOrigin: String = ""
)
