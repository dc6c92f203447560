/*
 * Callback interface for delivering a scanned barcode string to its implementer.
 */
package com.nortevik.wms.service.barcode.barcode2ds;

public interface IBarcodeResult {

    void getBarcode(String barcode);
}
