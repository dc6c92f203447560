/*
 * Sends one Volley string request built from method, urlPath and a JSON body, and reports the
 * outcome with module through callbackRequest. These fields must be set before execute. The
 * request goes on AppMgr.ApiMgr's queue, and both the success and error paths call
 * onRequestComplete. statusCode comes from response parsing or from the error's network response.
 * When isERPNext is true, an Authorization token header built from AppMgr.ApiToken is sent.
 */
package com.nortevik.wms.request;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.toolbox.StringRequest;
import com.nortevik.wms.MainLogic.AppMgr;
import com.nortevik.wms.MainLogic.Common;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class WHttp implements Common {

    public int method;
    public String urlPath;
    public Map<String, String> headers = new HashMap<>();
    public JSONObject body;
    public CallbackRequest callbackRequest;
    public String module;
    private String StringResponse;
    private int statusCode;
    private String errorMessage;
    public boolean isERPNext = false;

    public void execute(){
        StringRequest postRequest = new StringRequest(this.method, this.urlPath,
            response -> {
                this.StringResponse = response;
                // statusCode was already set by parseNetworkResponse, which Volley calls before it
                // delivers the response.
                callbackRequest.onRequestComplete(StringResponse, statusCode, errorMessage, module);
            },
            error -> {
                System.out.println("ERROR MESSAGE  " + error.getMessage());
                errorMessage = error.getMessage();
                NetworkResponse response = error.networkResponse;
                if (error.networkResponse != null) {
                    System.out.println("ERROR CODE " + error.networkResponse.statusCode);
                    statusCode = error.networkResponse.statusCode;
                }
                // A server error with a response replaces the message with fixed text. With no
                // network response, statusCode keeps its previous value, 0 on a fresh object.
                if (error instanceof ServerError && response != null) {
                    statusCode = error.networkResponse.statusCode;
                    errorMessage = "Server error";
                }else if (error instanceof TimeoutError) {
                    errorMessage = "Time out error!";
                }
                // On an error StringResponse is null, unless an earlier success on this same
                // object set it.
                callbackRequest.onRequestComplete(StringResponse, statusCode, errorMessage, module);
            }
            ) {

            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> params = new HashMap<>();
                if(isERPNext) {
                    params.put("Authorization", "token " + AppMgr.ApiToken);
                }
                return params;
            }

            @Override
            public byte[] getBody() {
                // getBody dereferences body, so body must be set whenever Volley asks this request
                // for a body.
                return body.toString().getBytes();
            }

            @Override
            protected Response<String> parseNetworkResponse(NetworkResponse response) {
                statusCode = response.statusCode;
                return super.parseNetworkResponse(response);
            }

            @Override
            public Response.ErrorListener getErrorListener() {
                return super.getErrorListener();
            }

            @Override
            public String getBodyContentType() {
                return "application/json; charset=utf-8";
            }
        };

        // 15000 ms timeout with one retry; Volley's default multiplier of 1 doubles the timeout,
        // so the retry waits 30000 ms.
        postRequest.setRetryPolicy(new DefaultRetryPolicy( 15000, 1, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        AppMgr.ApiMgr.getRequestQueue().add(postRequest);

    }
}
