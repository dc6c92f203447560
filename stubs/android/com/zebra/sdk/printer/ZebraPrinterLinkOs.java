/*
 * STAND-IN, not the vendor's code. Part of a small replacement for the Zebra Link-OS SDK
 * (com.zebra.sdk, not served to this build), written from the app's two ZebraPrint classes.
 * A printer that reports a Link-OS version (see ZebraPrinterFactory.createLinkOsPrinter). The app
 * uses nothing beyond ZebraPrinter, so it adds no members.
 */
package com.zebra.sdk.printer;

import com.zebra.sdk.comm.Connection;

public class ZebraPrinterLinkOs extends ZebraPrinter {

    ZebraPrinterLinkOs(Connection connection, PrinterLanguage language) {
        super(connection, language);
    }
}
