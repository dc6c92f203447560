package com.nortevik.wms.request;

import android.content.Context;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

/**
 * Holds the one Volley request queue of the app. It is built on the application context, so it
 * outlives the activity that asked for it first.
 */
public class APIMgr {

    private static APIMgr instance;
    private final RequestQueue requestQueue;

    private APIMgr(Context context) {
        requestQueue = Volley.newRequestQueue(context.getApplicationContext());
    }

    public static synchronized APIMgr getInstance(Context context) {
        if (instance == null) {
            instance = new APIMgr(context);
        }
        return instance;
    }

    public RequestQueue getRequestQueue() {
        return requestQueue;
    }
}
