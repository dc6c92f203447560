/*
 * Keeps one RFCOMM socket and its output stream as state shared between the caller's thread and a
 * connecting thread, all under this object's monitor. connect sets the state to connecting before
 * its thread starts, and that thread installs its socket only if the state is still connecting, so
 * a stop or start made in between wins. write reads the stream under the lock but sends outside
 * it. A connect or send error goes through failed, which returns to idle and posts the toast
 * message.
 */
package com.nortevik.wms.service.print.woosim;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.nortevik.wms.R;

import java.io.IOException;
import java.io.OutputStream;
import java.util.UUID;

/**
 * The Bluetooth link to a serial (SPP) printer. connect opens an RFCOMM socket on a thread of its
 * own; the caller's handler then gets what 1 with "device_name" once connected, or what 2 with
 * "toast" (a string resource id) when the connection fails or is lost. write sends bytes while
 * connected. States: 0 idle, 2 connecting, 3 connected.
 */
@SuppressLint("MissingPermission")
public class BluetoothPrintService {

    public static final int STATE_NONE = 0;
    public static final int STATE_CONNECTING = 2;
    public static final int STATE_CONNECTED = 3;

    private static final int MESSAGE_DEVICE_NAME = 1;
    private static final int MESSAGE_TOAST = 2;
    // The Serial Port Profile's service class.
    private static final UUID SPP_UUID = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");

    private final Handler handler;
    private int state = STATE_NONE;
    /**
     * socket and output are set together and cleared together, so output is non-null exactly while
     * state is STATE_CONNECTED.
     */
    private BluetoothSocket socket;
    private OutputStream output;

    public BluetoothPrintService(Handler handler) {
        this.handler = handler;
    }

    public synchronized int getState() {
        return state;
    }

    /** Ready for a new connection: drops any link left from before. */
    public synchronized void start() {
        closeSocket();
        state = STATE_NONE;
    }

    public synchronized void stop() {
        closeSocket();
        state = STATE_NONE;
    }

    public synchronized void connect(final BluetoothDevice device, final boolean secure) {
        // Any current link is closed before the new attempt, and the state set next is what the
        // connecting thread checks once its socket is open.
        closeSocket();
        state = STATE_CONNECTING;
        new Thread(() -> {
            BluetoothSocket s = null;
            try {
                // secure picks the authenticated RFCOMM socket, otherwise the insecure one; both
                // look up the SPP service record on the device.
                s = secure ? device.createRfcommSocketToServiceRecord(SPP_UUID)
                        : device.createInsecureRfcommSocketToServiceRecord(SPP_UUID);
                // connect blocks until the link is up or fails, which is why this runs on its own
                // thread and not the caller's.
                s.connect();
                OutputStream out = s.getOutputStream();
                // The check and the install take the same lock as stop and start, so the new
                // socket either becomes the link or is closed here.
                synchronized (BluetoothPrintService.this) {
                    if (state != STATE_CONNECTING) { // stopped meanwhile
                        s.close();
                        return;
                    }
                    socket = s;
                    output = out;
                    state = STATE_CONNECTED;
                }
                Message msg = handler.obtainMessage(MESSAGE_DEVICE_NAME);
                Bundle data = new Bundle();
                data.putString("device_name", device.getName());
                msg.setData(data);
                handler.sendMessage(msg);
            } catch (IOException | SecurityException e) {
                // s is null when creating the socket threw; otherwise the half-open socket is
                // closed before the failure is reported.
                if (s != null) {
                    try {
                        s.close();
                    } catch (IOException ignored) {
                    }
                }
                failed(R.string.failedConnection);
            }
        }).start();
    }

    public void write(byte[] bytes) {
        OutputStream out;
        synchronized (this) {
            // Bytes written while not connected are dropped, with no message to the handler.
            if (state != STATE_CONNECTED) return;
            out = output;
        }
        // The send runs outside the lock, so a slow or blocked write does not hold up getState,
        // stop or start.
        try {
            out.write(bytes);
            out.flush();
        } catch (IOException e) {
            // A failed write tears the link down and reports notConnected through the same path as
            // a failed connect.
            failed(R.string.notConnected);
        }
    }

    /**
     * Common end of a failed connect or write: it resets to idle under the lock, then posts what 2
     * carrying the string resource id.
     */
    private void failed(int messageRes) {
        synchronized (this) {
            closeSocket();
            state = STATE_NONE;
        }
        Message msg = handler.obtainMessage(MESSAGE_TOAST);
        Bundle data = new Bundle();
        data.putInt("toast", messageRes);
        msg.setData(data);
        handler.sendMessage(msg);
    }

    /**
     * Runs only with the lock held, from synchronized methods or blocks; close errors are ignored
     * because the socket is discarded either way.
     */
    private void closeSocket() {
        if (socket != null) {
            try {
                socket.close();
            } catch (IOException ignored) {
            }
        }
        socket = null;
        output = null;
    }
}
