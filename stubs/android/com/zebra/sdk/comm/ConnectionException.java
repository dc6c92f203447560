/*
 * STAND-IN, not the vendor's code. Part of a small replacement for the Zebra Link-OS SDK
 * (com.zebra.sdk, not served to this build), written from the app's two ZebraPrint classes.
 * ConnectionException: the checked exception every stand-in connection and printer call throws
 * when the printer cannot be reached, written to or read from. The app only reads getMessage().
 */
package com.zebra.sdk.comm;

public class ConnectionException extends Exception {

    public ConnectionException(String message) {
        super(message);
    }

    public ConnectionException(String message, Throwable cause) {
        super(message, cause);
    }
}
