package com.nortevik.wms.service.print.models;

import com.nortevik.wms.service.print.main.Utils;

/**
 * A printer: its model and print geometry, how it is reached (typeConnection "WIFI" with
 * ipWifiAddress and portNumber, or "BLUETOOTH" with bluetoothAddress) and the labels it takes.
 */
public class Struct_Device {
    public String model;
    public float inch;
    public double dopByMillimeter;
    public double widthMillimeters;
    public int widthLabel;
    public int positionHomeX;
    public int positionHomeY;
    public int marginLeft;
    public int iCPL; // characters per line
    public boolean isZPL;
    public boolean isPrintPDF;
    public int workPath;
    public String typeConnection;
    public String bluetoothAddress;
    public String ipWifiAddress;
    public int portNumber;
    public Utils.LABEL typeLabel;

    public Struct_Device() {
    }

    /**
     * Lists show the model name.
     */
    public String toString() {
        return model;
    }
}
