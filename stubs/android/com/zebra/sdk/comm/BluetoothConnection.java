/*
 * STAND-IN, not the vendor's code. Part of a small replacement for the Zebra Link-OS SDK
 * (com.zebra.sdk, not served to this build), written from the app's two ZebraPrint classes.
 * BluetoothConnection(mac) is a PLAIN stand-in: there is no Bluetooth here, so open() always fails
 * with ConnectionException and the connection never becomes connected; write, the reads and
 * getFriendlyName() then fail with ConnectionException too. Nothing is sent anywhere.
 */
package com.zebra.sdk.comm;

public class BluetoothConnection implements Connection {

    private final String macAddress;

    public BluetoothConnection(String macAddress) {
        this.macAddress = macAddress;
    }

    @Override
    public void open() throws ConnectionException {
        throw new ConnectionException("Bluetooth is not available (stand-in): cannot open " + macAddress);
    }

    @Override
    public void close() {
        // never opened
    }

    @Override
    public boolean isConnected() {
        return false;
    }

    @Override
    public void write(byte[] data) throws ConnectionException {
        throw notOpen();
    }

    @Override
    public byte[] sendAndWaitForResponse(byte[] data, int firstByteTimeoutMs, int quietTimeoutMs, ResponseCheck check)
            throws ConnectionException {
        throw notOpen();
    }

    /** The printer's Bluetooth name; only known over an open link, which this stand-in never has. */
    public String getFriendlyName() throws ConnectionException {
        throw notOpen();
    }

    private ConnectionException notOpen() {
        return new ConnectionException("The Bluetooth connection to " + macAddress + " is not open");
    }
}
