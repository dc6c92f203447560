/*
 * Callback through which BarcodeBroadcast hands over each decoded barcode string.
 */
package com.nortevik.wms.service.barcode.barcodeBroadcast;

public interface BarcodeResult {
    void getBarcodeBroadcast(String codeBar);
}
