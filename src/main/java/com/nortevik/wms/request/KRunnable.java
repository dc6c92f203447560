/*
 * Thread that runs one sync pass for a module and page through AppMgr.performSyncProcessModules,
 * passing the callback along. A JSONException from that pass is printed and the thread ends.
 */
package com.nortevik.wms.request;

import com.nortevik.wms.MainLogic.AppMgr;
import com.nortevik.wms.MainLogic.Common;

import org.json.JSONException;

public class KRunnable extends Thread implements Common {
    CallbackRequest callback;
    Integer skip;
    Integer pageNumber;
    String module;

    public KRunnable(){

    }

    public KRunnable(String module, CallbackRequest callback, Integer pageNumber){
        this.module = module;
        this.callback = callback;
        this.pageNumber =pageNumber;
    }

    public void run() {
        try {
            AppMgr.performSyncProcessModules(module, callback, pageNumber);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Resets paging to page 1 and calls run() directly, so the sync runs on the caller's thread,
     * not a new one.
     */
    public void nextModule(String module){
        this.module = module;
        this.skip =0;
        this.pageNumber = 1;
        run();
    }

    /**
     * Like nextModule, this calls run() directly and runs on the calling thread.
     */
    public void nextPage(Integer skip, Integer pageNumber){
        this.skip =skip;
        this.pageNumber =pageNumber;
        run();
    }
}
