/*
 * Callback that hands one barcode value, as text, to its implementer.
 */
package com.nortevik.wms.service.barcode2ds;

public interface IBarcodeResult {
    void getBarcode(String strBarCode);
}
