/*
 * Loads the static JSON spec for a printer model once, at construction. It exposes the legacy
 * horizontal and vertical dpi, reading them from the JSON again on each access.
 */
package com.obvovan.sdk.lmprinter

import com.obvovan.ptouch.sdk.PrinterModelSpecImpl
import org.json.JSONException
import org.json.JSONObject

class PrinterModelSpec(val printerModel: PrinterModel) {
    val xdpi: Double
        get() = getDoubleValue("ModelSpecLegacyXdpi")

    val ydpi: Double
        get() = getDoubleValue("ModelSpecLegacyYdpi")

    private val _specJson: JSONObject

    init {
        val specJsonString = PrinterModelSpecImpl.getPrintSpecStaticSpec(convertPrinterModel(printerModel))
        _specJson = JSONObject(specJsonString)
    }

    fun getDoubleValue(key: String): Double {
        return try {
            _specJson.getDouble(key)
        } catch (ex: JSONException) {
            0.0
        }
    }
}
