/*
 * STAND-IN, not the vendor's code. Part of a small replacement for the Zebra Link-OS SDK
 * (com.zebra.sdk, not served to this build), written from the app's two ZebraPrint classes.
 * Thrown by ZebraPrinterFactory.getInstance when the printer's answer to the SGD getvar
 * "device.languages" names no control language the stand-in knows (see PrinterLanguage).
 */
package com.zebra.sdk.printer;

public class ZebraPrinterLanguageUnknownException extends Exception {

    public ZebraPrinterLanguageUnknownException(String message) {
        super(message);
    }
}
