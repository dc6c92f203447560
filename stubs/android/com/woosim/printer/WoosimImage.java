package com.woosim.printer;

import android.graphics.Bitmap;
import android.graphics.Color;

import java.io.ByteArrayOutputStream;

/**
 * Stand-in for the Woosim printer SDK's image converter (the SDK is not served here): turns a
 * bitmap into page-mode ESC/POS bytes, a position (ESC $ / GS $) then a raster bit image (GS v 0),
 * one bit a dot, dark where the pixel is opaque and darker than mid grey.
 */
public class WoosimImage {

    private WoosimImage() {
    }

    /**
     * The bitmap printed at dot (x, y) in a w by h dot box; rows or columns of the box outside the
     * bitmap stay white.
     */
    public static byte[] bmp2PrintableImage(int x, int y, int w, int h, Bitmap bmp) {
        int widthBytes = (w + 7) / 8;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(0x1B);
        out.write('$');
        out.write(x & 0xFF);
        out.write((x >> 8) & 0xFF);
        out.write(0x1D);
        out.write('$');
        out.write(y & 0xFF);
        out.write((y >> 8) & 0xFF);
        out.write(0x1D);
        out.write('v');
        out.write('0');
        out.write(0);
        out.write(widthBytes & 0xFF);
        out.write((widthBytes >> 8) & 0xFF);
        out.write(h & 0xFF);
        out.write((h >> 8) & 0xFF);
        int bw = Math.min(w, bmp.getWidth());
        int bh = Math.min(h, bmp.getHeight());
        for (int row = 0; row < h; row++) {
            for (int col = 0; col < widthBytes; col++) {
                int bits = 0;
                for (int bit = 0; bit < 8; bit++) {
                    int px = col * 8 + bit;
                    if (row < bh && px < bw && isDark(bmp.getPixel(px, row))) {
                        bits |= 0x80 >> bit;
                    }
                }
                out.write(bits);
            }
        }
        return out.toByteArray();
    }

    private static boolean isDark(int color) {
        if (Color.alpha(color) < 128) return false;
        int luminance = (Color.red(color) * 299 + Color.green(color) * 587 + Color.blue(color) * 114) / 1000;
        return luminance < 128;
    }
}
