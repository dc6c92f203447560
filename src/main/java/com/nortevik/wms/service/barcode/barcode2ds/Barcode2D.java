package com.nortevik.wms.service.barcode.barcode2ds;

import android.content.Context;

/**
 * The handheld's built-in 2D scanner (scanner type 2) for the callers of this package: the same
 * engine as {@link com.nortevik.wms.service.barcode2ds.Barcode2D}, each decoded code handed to this
 * package's IBarcodeResult.
 */
public class Barcode2D {

    private final com.nortevik.wms.service.barcode2ds.Barcode2D engine =
            new com.nortevik.wms.service.barcode2ds.Barcode2D();

    public Barcode2D() {
    }

    public void open(Context context, IBarcodeResult barcodeResult) {
        engine.open(context, barcodeResult::getBarcode);
    }

    public void stopScan(Context context) {
        engine.stopScan(context);
    }

    public void close(Context context) {
        engine.close(context);
    }
}
