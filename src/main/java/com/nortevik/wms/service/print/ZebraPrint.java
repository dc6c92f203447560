/*
 * Sends a batch of prepared label bytes to a Zebra printer over TCP or Bluetooth while a modal
 * dialog shows progress. startPrint opens the dialog on the caller's thread, records the target
 * and runs doConnection on a new worker thread. doConnection calls connect to open the link and
 * get a printer, then sendLabel checks printer status and writes the labels. The connection and
 * printer are fields shared by these steps, and each path through doConnection ends in disconnect,
 * which closes the link and dismisses the dialog. Each status update pauses the worker for about a
 * second.
 */
package com.nortevik.wms.service.print;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.nortevik.wms.R;
import com.nortevik.wms.databinding.ModalPrintBinding;
import com.zebra.sdk.comm.BluetoothConnection;
import com.zebra.sdk.comm.Connection;
import com.zebra.sdk.comm.ConnectionException;
import com.zebra.sdk.comm.TcpConnection;
import com.zebra.sdk.printer.PrinterStatus;
import com.zebra.sdk.printer.SGD;
import com.zebra.sdk.printer.ZebraPrinter;
import com.zebra.sdk.printer.ZebraPrinterFactory;
import com.zebra.sdk.printer.ZebraPrinterLanguageUnknownException;
import com.zebra.sdk.printer.ZebraPrinterLinkOs;

import java.util.ArrayList;
import java.util.Locale;

public class ZebraPrint {

    Activity activity;
    Context context;
    private Connection connection;
    private ZebraPrinter printer;
    Dialog dialog;
    ModalPrintBinding modal;

    /**
     * Connection settings written by startPrint before the worker starts, and read by connect.
     */
    String typeConnection;
    String address;
    int portNumber;

    public ZebraPrint(Activity activity) {
        this.activity = activity;
        context = activity.getApplicationContext();
    }

    public void startPrint(String address, int port, String typeConnection, final ArrayList<byte[]> labels) {
        // The Dialog is built and shown here on the calling thread, which therefore has to be the
        // UI thread.
        showDialog();
        this.address = address;
        this.portNumber = port;
        this.typeConnection = typeConnection;
        new Thread(() -> {
            // Gives the worker thread a message queue before the print work runs on it.
            Looper.prepare();
            doConnection(labels);
            // Quit is requested before loop(), so loop() handles only the messages already queued
            // and then returns instead of blocking the thread.
            Looper.myLooper().quitSafely();
            Looper.loop();
            Looper.myLooper().quit();
        }).start();
    }

    /**
     * Opens the link chosen by typeConnection: "WIFI" connects over TCP to address and portNumber,
     * and "BLUETOOTH" treats address as the device address. Any other value reports failure and
     * returns null. A failed open, or a printer whose language cannot be read, also disconnects
     * and returns null.
     */
    public ZebraPrinter connect(String address) {
        setStatus(context.getString(R.string.connecting), Color.GRAY);
        ZebraPrinter printer = null;
        connection = null;
        switch (typeConnection) {
            case "WIFI":
                connection = new TcpConnection(address, portNumber);
                break;

            case "BLUETOOTH":
                connection = new BluetoothConnection(address);
                break;
            default:
                setStatus(context.getString(R.string.failedConnection), Color.RED);
                SleeperPrint.sleep(1000);
                disconnect();
                return null;
        }


        try {
            connection.open();
            setStatus(context.getString(R.string.connected), Color.GREEN);
        } catch (ConnectionException e) {
            setStatus(context.getString(R.string.failedConnection), Color.RED);
            SleeperPrint.sleep(1000);
            disconnect();
        }
        // After a failed open this is false, so the method falls through and returns null.
        if (connection.isConnected()) {
            try {
                ZebraPrinter printer_ = ZebraPrinterFactory.getInstance(connection);
                setStatus(context.getString(R.string.determiningPrinterLanguage), Color.GREEN);
                // The language setting is read here only for the log.
                String pl = SGD.GET("device.languages", connection);
                Log.d("PRINT NORTEVIK", "Printer Language " + pl);
                printer = printer_;
            } catch (ConnectionException e) {
                setStatus(context.getString(R.string.unknownPrinterLanguage), Color.RED);
                SleeperPrint.sleep(1000);
                disconnect();

            } catch (ZebraPrinterLanguageUnknownException e) {
                setStatus(context.getString(R.string.unknownPrinterLanguage), Color.RED);
                SleeperPrint.sleep(1000);
                disconnect();
            }
        }
        return printer;
    }

    /**
     * Can run more than once: a null connection is skipped, and hideDialog does nothing when no
     * dialog is showing. The dialog is dismissed even when closing throws.
     */
    public void disconnect() {
        try {
            setStatus(context.getString(R.string.disconnecting), Color.RED);
            if (connection != null) {
                connection.close();
            }
            setStatus(context.getString(R.string.notConnected), Color.RED);
        } catch (ConnectionException e) {
            setStatus(context.getString(R.string.failedConnection), Color.RED);
        } finally {
            hideDialog();
        }
    }

    private void setStatus(final String statusMessage, final int color) {
        Log.d("PRINT NORTEVIK", String.format(Locale.getDefault(), "statusMessage: %s ", statusMessage));
        // Dialog views are touched only on the UI thread. The null check runs there because the
        // dialog can be dismissed between posting and running.
        activity.runOnUiThread(() -> {
            if (dialog != null) {
                TextView tvStatus = dialog.findViewById(R.id.status);
                tvStatus.setText(statusMessage);
                ProgressBar progressBar = dialog.findViewById(R.id.progressBar);
                progressBar.getIndeterminateDrawable().setColorFilter(color, PorterDuff.Mode.MULTIPLY);
            }


        });
        // This sleep runs on the calling thread after posting, so each status call delays the
        // worker by one second.
        SleeperPrint.sleep(1000);
    }


    private void sendLabel(final ArrayList<byte[]> labels) {

        try {
            byte[] configLabel = null;
            // Link-OS printers report status through their own object; other printers fall back to
            // the base printer status.
            ZebraPrinterLinkOs linkOsPrinter = ZebraPrinterFactory.createLinkOsPrinter(printer);
            PrinterStatus printerStatus = (linkOsPrinter != null) ? linkOsPrinter.getCurrentStatus() : printer.getCurrentStatus();
            if (printerStatus.isReadyToPrint) {
                // Switches the printer's command language to ZPL before any label data is written.
                SGD.SET("device.languages", "zpl", connection);
                // This fixed command block is written ahead of the labels on every print.
                configLabel = "! U1 JOURNAL\r\n! U1 SETFF 50 2\r\n".getBytes();
                connection.write(configLabel);

                int count = labels.size();
                if (count > 0)
                    for (int i = 0; i < count; i++) {
                        byte[] label = labels.get(i);
                        connection.write(label);
                    }

                setStatus(context.getString(R.string.sendingData), Color.GREEN);

            } else if (printerStatus.isHeadOpen) {
                setStatus(context.getString(R.string.printerHeadOpen), Color.RED);
            } else if (printerStatus.isPaused) {
                setStatus(context.getString(R.string.printerIsPaused), Color.RED);
            } else if (printerStatus.isPaperOut) {
                setStatus(context.getString(R.string.printerMediaOut), Color.RED);
            }
            SleeperPrint.sleep(1500);
            if (connection instanceof BluetoothConnection) {
                String friendlyName = ((BluetoothConnection) connection).getFriendlyName();
                setStatus(friendlyName, Color.GREEN);
                SleeperPrint.sleep(500);
            }
            
        } catch (ConnectionException e) {
            setStatus(e.getMessage(), Color.RED);
        } finally {
            // Runs whether writing succeeded or failed, so the connection is closed and the dialog
            // dismissed either way.
            disconnect();
        }
    }

    /**
     * Calls disconnect itself when connect returned null, even though connect's failure paths
     * already did so.
     */
    public void doConnection(ArrayList<byte[]> labels) {
        printer = connect(address);
        if (printer != null) {
            sendLabel(labels);
        } else
            disconnect();
    }


    public void showDialog() {
        // Any dialog already showing is dismissed first, so the field tracks only one dialog.
        hideDialog();
        dialog = new Dialog(activity, R.style.CustomDialog);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
        modal = ModalPrintBinding.inflate(inflater, null, false);
        modal.status.setText(context.getText(R.string.loading));

        dialog.setContentView(modal.getRoot());
        dialog.show();
    }

    public void hideDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
            // The field is cleared only when the dialog was showing; a dialog that was created but
            // is not showing stays referenced.
            dialog = null;
        }
    }

}
