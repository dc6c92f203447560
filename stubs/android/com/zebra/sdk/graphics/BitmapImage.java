/*
 * STAND-IN, not the vendor's code. Part of a small replacement for the Zebra Link-OS SDK
 * (com.zebra.sdk, not served to this build), written from the app's zebra/ZebraPrint.
 * The ZebraImageI that ZebraImageFactory makes: an image file decoded into an Android Bitmap,
 * which ZebraPrinter.printImage turns into dots.
 */
package com.zebra.sdk.graphics;

import android.graphics.Bitmap;

public class BitmapImage implements ZebraImageI {

    private final Bitmap bitmap;

    BitmapImage(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    @Override
    public int getWidth() {
        return bitmap.getWidth();
    }

    @Override
    public int getHeight() {
        return bitmap.getHeight();
    }
}
