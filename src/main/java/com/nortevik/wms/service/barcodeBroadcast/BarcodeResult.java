/*
 * Callback contract that receives each scanned barcode string.
 */
package com.nortevik.wms.service.barcodeBroadcast;

public interface BarcodeResult {
    void getBarcodeBroadcast(String barcode);
}
