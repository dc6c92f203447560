/*
 * STAND-IN, not the vendor's code. Part of a small replacement for the Zebra Link-OS SDK
 * (com.zebra.sdk, not served to this build), written from the app's zebra/ZebraPrint.
 * An image to print with ZebraPrinter.printImage; its size in dots (pixels).
 */
package com.zebra.sdk.graphics;

public interface ZebraImageI {

    int getWidth();

    int getHeight();
}
