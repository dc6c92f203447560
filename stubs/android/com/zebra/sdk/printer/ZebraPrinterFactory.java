/*
 * STAND-IN, not the vendor's code. Part of a small replacement for the Zebra Link-OS SDK
 * (com.zebra.sdk, not served to this build), written from the app's two ZebraPrint classes.
 * getInstance asks the printer on an open connection for SGD "device.languages" and makes a
 * ZebraPrinter for the language it names. createLinkOsPrinter asks for SGD
 * "appl.link_os_version": a printer that answers with a version is a Link-OS printer, otherwise
 * (no answer, "?" or a failed read) it returns null.
 */
package com.zebra.sdk.printer;

import com.zebra.sdk.comm.Connection;
import com.zebra.sdk.comm.ConnectionException;

public class ZebraPrinterFactory {

    private ZebraPrinterFactory() {
    }

    public static ZebraPrinter getInstance(Connection connection)
            throws ConnectionException, ZebraPrinterLanguageUnknownException {
        if (!connection.isConnected()) {
            throw new ConnectionException("The connection is not open");
        }
        String languages = SGD.GET("device.languages", connection);
        PrinterLanguage language = PrinterLanguage.fromDeviceLanguages(languages);
        if (language == null) {
            throw new ZebraPrinterLanguageUnknownException("Unknown printer language: \"" + languages + "\"");
        }
        return new ZebraPrinter(connection, language);
    }

    public static ZebraPrinterLinkOs createLinkOsPrinter(ZebraPrinter printer) {
        if (printer == null) {
            return null;
        }
        if (printer instanceof ZebraPrinterLinkOs) {
            return (ZebraPrinterLinkOs) printer;
        }
        try {
            String version = SGD.GET("appl.link_os_version", printer.connection).trim();
            if (version.isEmpty() || version.equals("?")) {
                return null;
            }
        } catch (ConnectionException e) {
            return null;
        }
        return new ZebraPrinterLinkOs(printer.connection, printer.getPrinterControlLanguage());
    }
}
