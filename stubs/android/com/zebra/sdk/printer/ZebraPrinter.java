/*
 * STAND-IN, not the vendor's code. Part of a small replacement for the Zebra Link-OS SDK
 * (com.zebra.sdk, not served to this build), written from the app's two ZebraPrint classes.
 * ZebraPrinter: a printer on an open Connection, made by ZebraPrinterFactory.getInstance.
 * getCurrentStatus() asks the printer (~HS, see PrinterStatus); sendCommand writes the text as
 * is; printImage writes the image as a ZPL ^GFA graphic field (1 bit per dot: dark, opaque
 * pixels print), inside its own ^XA...^XZ format unless insideFormat is true.
 */
package com.zebra.sdk.printer;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.zebra.sdk.comm.Connection;
import com.zebra.sdk.comm.ConnectionException;
import com.zebra.sdk.graphics.BitmapImage;
import com.zebra.sdk.graphics.ZebraImageI;

import java.nio.charset.StandardCharsets;

public class ZebraPrinter {

    private static final char[] HEX = "0123456789ABCDEF".toCharArray();

    final Connection connection;
    private final PrinterLanguage language;

    ZebraPrinter(Connection connection, PrinterLanguage language) {
        this.connection = connection;
        this.language = language;
    }

    public PrinterStatus getCurrentStatus() throws ConnectionException {
        return new PrinterStatus(connection);
    }

    /** The control language the printer reported when this object was made. */
    public PrinterLanguage getPrinterControlLanguage() {
        return language;
    }

    public void sendCommand(String command) throws ConnectionException {
        connection.write(command.getBytes(StandardCharsets.UTF_8));
    }

    /** Width or height of 0 or less keeps the image's own size (the other side keeps the aspect). */
    public void printImage(ZebraImageI image, int x, int y, int width, int height, boolean insideFormat)
            throws ConnectionException {
        if (!(image instanceof BitmapImage)) {
            throw new IllegalArgumentException("Images come from ZebraImageFactory.getImage");
        }
        Bitmap bitmap = ((BitmapImage) image).getBitmap();
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        if (width > 0 && height > 0) {
            w = width;
            h = height;
        } else if (width > 0) {
            h = Math.max(1, Math.round((float) h * width / w));
            w = width;
        } else if (height > 0) {
            w = Math.max(1, Math.round((float) w * height / h));
            h = height;
        }
        if (w != bitmap.getWidth() || h != bitmap.getHeight()) {
            bitmap = Bitmap.createScaledBitmap(bitmap, w, h, true);
        }

        int bytesPerRow = (w + 7) / 8;
        int total = bytesPerRow * h;
        StringBuilder zpl = new StringBuilder(total * 2 + 64);
        if (!insideFormat) {
            zpl.append("^XA");
        }
        zpl.append("^FO").append(x).append(',').append(y)
                .append("^GFA,").append(total).append(',').append(total).append(',').append(bytesPerRow).append(',');
        int[] row = new int[w];
        for (int r = 0; r < h; r++) {
            bitmap.getPixels(row, 0, w, 0, r, w, 1);
            for (int b = 0; b < bytesPerRow; b++) {
                int bits = 0;
                for (int i = 0; i < 8; i++) {
                    int px = b * 8 + i;
                    if (px < w && isDark(row[px])) {
                        bits |= 0x80 >> i;
                    }
                }
                zpl.append(HEX[bits >> 4]).append(HEX[bits & 0x0F]);
            }
        }
        zpl.append("^FS");
        if (!insideFormat) {
            zpl.append("^XZ");
        }
        connection.write(zpl.toString().getBytes(StandardCharsets.US_ASCII));
    }

    private static boolean isDark(int argb) {
        if (Color.alpha(argb) < 128) {
            return false;
        }
        int luminance = (299 * Color.red(argb) + 587 * Color.green(argb) + 114 * Color.blue(argb)) / 1000;
        return luminance < 128;
    }
}
