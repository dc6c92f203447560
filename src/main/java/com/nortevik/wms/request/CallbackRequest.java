/*
 * Receives a finished request's response, status code, error text and module name.
 */
package com.nortevik.wms.request;

public interface CallbackRequest {
    void onRequestComplete(String res, int status, String err, String module);
}
