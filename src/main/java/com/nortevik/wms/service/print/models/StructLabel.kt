package com.nortevik.wms.service.print.models

import com.nortevik.wms.service.print.main.Utils

/**
 * Model de configuración de la etiqueta
 */
data class StructLabel(
    var name: String = "",
    var heightInch: Double = 0.0,
    var heightDots: Int = 0,
    var labelType: Utils.LABEL,
    var lengthLabel: Int = 0,
    var widthLabel: Int = 0,
    var positionHomeX : Int = 0,     //Posicion HOME de la etiqueta en el eje x
    var positionHomeY : Int = 0,     //Posicion HOME de la etiqueta en el eje y
    var marginLeft: Int = 0,
    var iCPL: Int = 0,
    var isPreview : Boolean = false,
    var widthLabelWithoutMargin : Int = 0,
    var isZPL : Boolean = false) {
    /**
     * Returns only the name instead of the data-class text that lists every field.
     */
    override fun toString(): String {
        return name
    }
}
