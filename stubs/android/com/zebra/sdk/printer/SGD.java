/*
 * STAND-IN, not the vendor's code. Part of a small replacement for the Zebra Link-OS SDK
 * (com.zebra.sdk, not served to this build), written from the app's two ZebraPrint classes.
 * SGD (Set-Get-Do printer settings) over an open Connection:
 * GET sends   ! U1 getvar "name"CRLF          and returns the printer's quoted answer without quotes;
 * SET sends   ! U1 setvar "name" "value"CRLF  (the printer does not answer a setvar).
 */
package com.zebra.sdk.printer;

import com.zebra.sdk.comm.Connection;
import com.zebra.sdk.comm.ConnectionException;

import java.nio.charset.StandardCharsets;

public class SGD {

    static final int FIRST_BYTE_TIMEOUT_MS = 5000;
    static final int QUIET_TIMEOUT_MS = 500;

    private SGD() {
    }

    /** The setting's value as the printer answers it; "" when the printer does not answer. */
    public static String GET(String setting, Connection connection) throws ConnectionException {
        String command = "! U1 getvar \"" + setting + "\"\r\n";
        byte[] answer = connection.sendAndWaitForResponse(command.getBytes(StandardCharsets.UTF_8),
                FIRST_BYTE_TIMEOUT_MS, QUIET_TIMEOUT_MS, SGD::isQuotedAnswer);
        String text = new String(answer, StandardCharsets.UTF_8);
        int first = text.indexOf('"');
        int last = text.lastIndexOf('"');
        if (first >= 0 && last > first) {
            return text.substring(first + 1, last);
        }
        return text.trim();
    }

    public static void SET(String setting, String value, Connection connection) throws ConnectionException {
        String command = "! U1 setvar \"" + setting + "\" \"" + value + "\"\r\n";
        connection.write(command.getBytes(StandardCharsets.UTF_8));
    }

    /** A getvar answer is one value between double quotes. */
    private static boolean isQuotedAnswer(byte[] received) {
        int quotes = 0;
        for (byte b : received) {
            if (b == '"') {
                quotes++;
            }
        }
        return quotes >= 2;
    }
}
