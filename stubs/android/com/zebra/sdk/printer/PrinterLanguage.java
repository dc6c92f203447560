/*
 * STAND-IN, not the vendor's code. Part of a small replacement for the Zebra Link-OS SDK
 * (com.zebra.sdk, not served to this build), written from the app's two ZebraPrint classes.
 * The printer control languages the stand-in tells apart from the SGD "device.languages" answer;
 * the app only shows name().
 */
package com.zebra.sdk.printer;

import java.util.Locale;

public enum PrinterLanguage {
    ZPL,
    CPCL,
    LINE_PRINT;

    /** The language named by a "device.languages" value ("zpl", "hybrid_xml_zpl", "line_print", ...), or null. */
    static PrinterLanguage fromDeviceLanguages(String value) {
        String v = value == null ? "" : value.toLowerCase(Locale.ROOT);
        if (v.contains("zpl")) {
            return ZPL;
        }
        if (v.contains("line_print")) {
            return LINE_PRINT;
        }
        if (v.contains("cpcl")) {
            return CPCL;
        }
        return null;
    }
}
