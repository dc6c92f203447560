/*
 * STAND-IN, not the vendor's code. Part of a small replacement for the Zebra Link-OS SDK
 * (com.zebra.sdk, not served to this build), written from the app's two ZebraPrint classes.
 * Connection: a link to a printer. The app calls open(), close(), isConnected() and write(byte[]);
 * sendAndWaitForResponse is what the stand-in's SGD, printer factory and status use to ask the
 * printer something and read its answer.
 */
package com.zebra.sdk.comm;

public interface Connection {

    /** Decides, from what has been read so far, whether the printer's answer is complete. */
    interface ResponseCheck {
        boolean isComplete(byte[] received);
    }

    void open() throws ConnectionException;

    void close() throws ConnectionException;

    boolean isConnected();

    void write(byte[] data) throws ConnectionException;

    /**
     * Writes data, then reads the answer: waits up to firstByteTimeoutMs for its first bytes, then
     * keeps reading until check says it is complete, the printer stays quiet for quietTimeoutMs,
     * or the link is closed. Returns what was read (empty when nothing came).
     */
    byte[] sendAndWaitForResponse(byte[] data, int firstByteTimeoutMs, int quietTimeoutMs, ResponseCheck check)
            throws ConnectionException;
}
