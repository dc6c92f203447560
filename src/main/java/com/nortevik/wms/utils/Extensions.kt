/*
 * Formats numbers, money and timestamps, pulls digits out of strings, joins model lists into
 * delimited strings, copies tag-tracking fields between records, and reorders location and module
 * lists. Number formatting goes through two shared, reassignable top-level formatters, so
 * replacing either one changes the output for every caller. Both sort helpers split the receiver
 * into groups, sort each group, and return a new concatenated list without reordering the
 * receiver.
 */
package com.nortevik.wms.utils

import com.nortevik.wms.model.Struct_Category
import com.nortevik.wms.model.Struct_Item
import com.nortevik.wms.model.Struct_Module
import com.nortevik.wms.model.Struct_WHLocation
import com.nortevik.wms.model.Traking.Struct_TagTracking
import java.math.BigDecimal
import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.NumberFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

fun Long.toDateString(): String {
    // HH gives hours 00–23, while the trailing a still appends the locale's AM/PM marker.
    val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss a", Locale.getDefault())
    return simpleDateFormat.format(Date(this))
}

/**
 * Allows at most four fraction digits and drops trailing zeros, so 2.50 prints as "2.5", 3.0 as
 * "3" and 1.23456 as "1.2346".
 */
var decimalFormat = DecimalFormat("0.####")

fun Double.toDecimalFormat() = decimalFormat.format(this)

fun Float.toDecimalFormat() = decimalFormat.format(this)

/**
 * Fixed to US currency regardless of the device locale, so 1234.5 prints as "$1,234.50".
 */
var moneyFormat = NumberFormat.getCurrencyInstance(Locale.US)

fun Double.toDecimalFormatMoney(): String {
    return moneyFormat.format(this)
}

fun Double.limitDecimals(decimals: Int = 4): Double {
    // BigDecimal(Double) starts from the double's exact binary value, then rounds half-up; with
    // the default scale, 2.71828 becomes 2.7183.
    return BigDecimal(this).setScale(decimals, RoundingMode.HALF_UP).toDouble()
}

fun Double.toDecimalAccuracy(accuracy: Int = 2): String {
    // Appends one optional digit per unit of accuracy, so accuracy 2 gives the pattern "0.##" and
    // 3.14159 prints as "3.14".
    var formatNumber = "0."
    for (i in 0 until accuracy) {
        formatNumber += "#"
    }
    return DecimalFormat(formatNumber).format(this)
}

fun Date.calculateDifferenceDay(): Long {
    // Gives whole days from now until this date, positive for future dates; integer division
    // truncates toward zero, so 36 hours ahead gives 1 and 12 hours ago gives 0.
    return (this.time - Calendar.getInstance().time.time) / (1000 * 60 * 60 * 24)
}

fun getCopyItemTracking(itemTrackingSource: Struct_TagTracking, itemTrackingTarget: Struct_TagTracking) {
    itemTrackingTarget.cItemId = itemTrackingSource.cItemId
    itemTrackingTarget.cTagTrackingXrefId = itemTrackingSource.cTagTrackingXrefId
    itemTrackingTarget.cTagTrackingId = itemTrackingSource.cTagTrackingId
    itemTrackingTarget.trackingValues = itemTrackingSource.trackingValues
    // The unit id comes from the source's um object, not from a direct id field.
    itemTrackingTarget.cItemUMId = itemTrackingSource.um.cItemUMId
    itemTrackingTarget.cItemUM = itemTrackingSource.unitTypeCode
    itemTrackingTarget.um = itemTrackingSource.um
    itemTrackingTarget.cWarehouseLocationId = itemTrackingSource.cWarehouseLocationId
    itemTrackingTarget.cWarehouseLocation = itemTrackingSource.cWarehouseLocation
    itemTrackingTarget.cWarehouseId = itemTrackingSource.cWarehouseId
    itemTrackingTarget.quantity = itemTrackingSource.quantity
    itemTrackingTarget.lotNumber = itemTrackingSource.lotNumber
    // Keeps the target's picked amount unless it now exceeds the copied quantity; for example,
    // picked 5 against quantity 3 resets to 0.
    if (itemTrackingTarget.quantityPicked > itemTrackingTarget.quantity) {
        itemTrackingTarget.quantityPicked = 0.0
    }
}

fun String.toInteger(): Int {
    val pattern = "\\D" // any non-digit character
    // Removes every non-digit, minus signs included, so "A-12b3" gives 123 and "-5" gives 5; toInt
    // throws when the digits exceed Int range.
    val clean = this.replace(pattern.toRegex(), "")
    return if (clean.isEmpty()) 0 else clean.toInt()
}

fun ArrayList<Struct_Item>.toStringItemsSoldOut(): String {
    return this.joinToString(separator = "\n") { "(${it.itemCode})" }
}

fun ArrayList<Struct_TagTracking>.toStringTracking(): String {
    return this.joinToString(separator = ",") { it.cTagTrackingId.toString() }
}

fun ArrayList<Int>.toStringCSV(): String {
    return this.joinToString(separator = ",") { it.toString() }
}

fun ArrayList<Struct_Category>.toStringNav(): String {
    return this.joinToString(separator = "/ ") { it.oldName }
}

fun ArrayList<Struct_Module>.toStringId(): String {
    return this.joinToString(separator = "|") { it.id.toString() }
}

fun ArrayList<Struct_WHLocation>.sortLocations(warehouseId: Int = 0): ArrayList<Struct_WHLocation> {
    val listLocationCurrentWarehouse = ArrayList<Struct_WHLocation>()
    val listLocationOrderByStock = ArrayList<Struct_WHLocation>()
    val listLocationOrderByName = ArrayList<Struct_WHLocation>()
    val listLocationExterior = ArrayList<Struct_WHLocation>()
    this.forEach { item ->
        if (item.warehouseId == warehouseId || warehouseId == 0) {
            listLocationCurrentWarehouse.add(item)
        } else listLocationExterior.add(item)
    }
    // locations with stock first, empty ones after
    listLocationCurrentWarehouse.forEach { item ->
        if (item.quantity == 0.0) {
            listLocationOrderByName.add(item)
        } else listLocationOrderByStock.add(item)
    }
    // Ascending order puts the smallest stock first.
    listLocationOrderByStock.sortBy { it.quantity }
    listLocationOrderByName.sortBy { it.code }
    // Locations in other warehouses are grouped by warehouse id, then ordered by code.
    listLocationExterior.sortWith(compareBy({ it.warehouseId }, { it.code }))

    val list = ArrayList<Struct_WHLocation>()
    list.addAll(listLocationOrderByStock)
    list.addAll(listLocationOrderByName)
    list.addAll(listLocationExterior)
    return list
}

fun ArrayList<Struct_Module>.sortModules(): ArrayList<Struct_Module> {
    val listModuleOrderBySortId = ArrayList<Struct_Module>()
    val listModuleOrderById = ArrayList<Struct_Module>()
    this.forEach { item ->
        if (item.sortId >= 0) listModuleOrderBySortId.add(item)
    }
    if (listModuleOrderBySortId.size > 1) {
        listModuleOrderBySortId.sortBy { it.sortId }
    }
    this.forEach { item ->
        if (item.sortId < 0) listModuleOrderById.add(item)
    }
    if (listModuleOrderById.size > 1) {
        listModuleOrderById.sortBy { it.id }
    }
    val list = ArrayList<Struct_Module>()
    list.addAll(listModuleOrderBySortId)
    list.addAll(listModuleOrderById)
    return list
}
