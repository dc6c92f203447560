/*
 * STAND-IN, not the vendor's code. Part of a small replacement for the Zebra Link-OS SDK
 * (com.zebra.sdk, not served to this build), written from the app's zebra/ZebraPrint.
 * getImage(path) decodes an image file (PNG, JPEG, ... whatever BitmapFactory reads) for
 * ZebraPrinter.printImage; a missing or unreadable file is an IOException.
 */
package com.zebra.sdk.graphics;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;

public class ZebraImageFactory {

    private ZebraImageFactory() {
    }

    public static ZebraImageI getImage(String imageFilePath) throws IOException {
        if (imageFilePath == null || !new File(imageFilePath).isFile()) {
            throw new FileNotFoundException("No image file: " + imageFilePath);
        }
        Bitmap bitmap = BitmapFactory.decodeFile(imageFilePath);
        if (bitmap == null) {
            throw new IOException("Not a readable image: " + imageFilePath);
        }
        return new BitmapImage(bitmap);
    }
}
