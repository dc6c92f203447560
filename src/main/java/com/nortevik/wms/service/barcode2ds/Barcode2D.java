package com.nortevik.wms.service.barcode2ds;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import standin.scanengine.ScanEngine;

/**
 * The handheld's built-in 2D scanner (scanner type 2). open routes every code the scan engine
 * decodes to the given IBarcodeResult on the main thread; stopScan aborts a read in progress;
 * close powers the engine off. The engine is shared by the whole device, so the last open wins,
 * and stopScan/close from an instance that no longer owns it leave the engine alone.
 */
public class Barcode2D {

    private IBarcodeResult barcodeResult;
    private final ScanEngine.DecodeListener decodeListener = this::deliver;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public Barcode2D() {
    }

    public void open(Context context, IBarcodeResult barcodeResult) {
        this.barcodeResult = barcodeResult;
        ScanEngine.getInstance().open(context != null ? context.getApplicationContext() : null, decodeListener);
    }

    public void stopScan(Context context) {
        ScanEngine engine = ScanEngine.getInstance();
        if (engine.isOpenFor(decodeListener)) engine.stopScan();
    }

    public void close(Context context) {
        ScanEngine engine = ScanEngine.getInstance();
        if (engine.isOpenFor(decodeListener)) engine.close();
        barcodeResult = null;
    }

    private void deliver(String code) {
        if (code == null) return;
        // Engines end a read with a carriage return or line feed; the code is the text before it.
        final String barcode = code.replaceAll("[\\r\\n]+$", "");
        if (barcode.isEmpty()) return;
        if (Looper.myLooper() == Looper.getMainLooper()) {
            IBarcodeResult result = barcodeResult;
            if (result != null) result.getBarcode(barcode);
        } else {
            mainHandler.post(() -> {
                IBarcodeResult result = barcodeResult;
                if (result != null) result.getBarcode(barcode);
            });
        }
    }
}
