/*
 * Downloads one image per runnable over HTTP GET, saves it as a PNG under AppMgr.catalogPath, and
 * reports back. run fetches and stores the file, then posts a message to the given Handler whose
 * what field is the thread number. After the attempt it calls DashBoardActivity.updateStatus. The
 * shared AppMgr.filesDownloaded counter is raised under a lock on DashBoardActivity.class, so
 * runnables on several threads can update it without lost increments.
 */
package com.nortevik.wms.MainLogic;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Message;

import com.nortevik.wms.activity.DashBoardActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.URL;

public class downloadThread  implements Runnable {

    Handler handler;
    int threadNo;
    String imageUrl;
    String imageName;
    public static final String TAG = "LongThread";
    public downloadThread() {

    }

    /**
     * run needs handler set, and only this constructor sets it.
     */
    public downloadThread(int threadNo, String url, Handler handler, String name) {
        this.threadNo = threadNo;
        this.handler = handler;
        this.imageUrl = url;
        this.imageName = name;
    }

    /**
     * The decoded bitmap is discarded here, and the completion message is sent whether or not the
     * download succeeded.
     */
    @Override
    public void run() {
        getBitmap(imageUrl, imageName);
        sendMessage(threadNo, "Thread Completed");

    }

    public void sendMessage(int threadNo, String msg) {
        Message msgObj = handler.obtainMessage(threadNo, msg); // 'what' carries the thread number
        msgObj.sendToTarget();
    }

    private Bitmap getBitmap(String imageUrl, String imageName) {
        int response_code = 0;
        String errorMessage = "";
        Bitmap bitmap1 = null;
        HttpURLConnection conn = null;
        try {
            URL img_value = new URL(imageUrl);
            conn = (HttpURLConnection) img_value.openConnection();
            conn.setRequestMethod("GET");
            conn.setDoInput(true);
            // Connect and read each time out after 10 seconds; a timeout before any response
            // leaves response_code at 0.
            conn.setConnectTimeout(10000);
            conn.setReadTimeout(10000);
            conn.connect();
            response_code = conn.getResponseCode();
            if (response_code == Common._success_request) {
                InputStream is = conn.getInputStream();
                // decodeStream returns null for data it cannot decode, leaving bitmap1 null.
                Bitmap b = BitmapFactory.decodeStream(is);
                bitmap1 = b;
            }

        } catch (SocketTimeoutException e) {
            errorMessage = e.getMessage();

        } catch (IOException e) {
            e.printStackTrace();
            errorMessage = e.getMessage();
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }

        // Failure means a non-200 code or a non-empty exception message. For example, a 404
        // response logs an error, raises the counter, and writes nothing.
        if (response_code != Common._success_request || (errorMessage != null && errorMessage.length() != 0)) {
            //handle error
            synchronized (DashBoardActivity.class) { AppMgr.filesDownloaded++; }
            System.out.println("ERROR Downloading image " + " " + imageName+"  "+errorMessage);
        } else {
            if (bitmap1 != null) {
                try {
                    File file = new File(AppMgr.catalogPath, imageName);
                    FileOutputStream fOut = new FileOutputStream(file);
                    try {
                        // PNG is lossless, so the 80 quality hint has no effect, and an existing
                        // file with the same name is overwritten.
                        bitmap1.compress(Bitmap.CompressFormat.PNG, 80, fOut);
                        fOut.flush();
                    } finally {
                        fOut.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
                // The counter rises once a bitmap was decoded, even if writing it threw, but not
                // when a 200 response failed to decode.
                synchronized (DashBoardActivity.class) { AppMgr.filesDownloaded++; }
            }
        }
        DashBoardActivity.updateStatus();
        return bitmap1;
    }
}
