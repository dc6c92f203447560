/*
 * Prints a list of raw ZPL documents on a printer reached over TCP or Bluetooth, reporting each
 * step in a status dialog owned by the given activity. startPrint shows the dialog, copies the
 * connection settings from the device record and starts a worker thread. That thread calls connect
 * to open the link and obtain a ZebraPrinter, then sendLabel, which checks the printer status and
 * writes each document, with the logo and signature images around it when isDocument is set.
 * disconnect closes the link and always hides the dialog. setStatus posts each UI change to the
 * activity and then blocks the caller for timeSleep, which paces the whole sequence.
 */
package com.nortevik.wms.service.print.zebra;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.widget.TextView;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.nortevik.wms.MainLogic.AppMgr;
import com.nortevik.wms.R;
import com.nortevik.wms.databinding.DialogPrintBinding;
import com.nortevik.wms.service.print.main.SleeperPrint;
import com.nortevik.wms.service.print.models.Struct_Device;
import com.nortevik.wms.utils.ImageConvert;
import com.zebra.sdk.comm.BluetoothConnection;
import com.zebra.sdk.comm.Connection;
import com.zebra.sdk.comm.ConnectionException;
import com.zebra.sdk.comm.TcpConnection;
import com.zebra.sdk.graphics.ZebraImageFactory;
import com.zebra.sdk.graphics.ZebraImageI;
import com.zebra.sdk.printer.PrinterLanguage;
import com.zebra.sdk.printer.PrinterStatus;
import com.zebra.sdk.printer.SGD;
import com.zebra.sdk.printer.ZebraPrinter;
import com.zebra.sdk.printer.ZebraPrinterFactory;
import com.zebra.sdk.printer.ZebraPrinterLanguageUnknownException;
import com.zebra.sdk.printer.ZebraPrinterLinkOs;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Locale;

public class ZebraPrint {

    private Connection connection;
    private ZebraPrinter printer;

    private Dialog dialog;
    private final Context context;
    private final Activity activity;

    private String bluetoothAddress;
    private int portNumber;
    /**
     * Label width in dots. sendImage centres images against it.
     */
    private int widthLabel;

    private boolean isDocument = false;

    private String signature;
    private String typeConnection; // BLUETOOTH, WIFI

    int colorGreen;
    int colorRed;
    /**
     * Milliseconds each setStatus call blocks its caller. With this 500 ms value, ten status
     * updates add at least 5 seconds to a job.
     */
    int timeSleep = 500;

    public ZebraPrint(Activity activity) {

        this.activity = activity;
        // The application context serves resources and files. The activity is kept for
        // runOnUiThread and as the dialog's context.
        this.context = activity.getApplicationContext();

        colorGreen = context.getResources().getColor(R.color.mainGreenDarkNortevik);
        colorRed = context.getResources().getColor(R.color.mainRedNortevik);
    }

    @SuppressLint("MissingPermission")
    public void startPrint(Struct_Device deviceCurrent, ArrayList<byte[]> dataPrint, boolean isDocument, String signature) {

        // Creates and shows a Dialog, so startPrint has to be called on the UI thread.
        showDialog();

        bluetoothAddress = deviceCurrent.bluetoothAddress;
        portNumber = deviceCurrent.portNumber;
        typeConnection = deviceCurrent.typeConnection;
        widthLabel = deviceCurrent.widthLabel;

        this.isDocument = isDocument;
        this.signature = signature;

        // Printing runs off the UI thread because setStatus and the SDK calls block. doConnection
        // finishes before loop() starts; loop() then runs the pending messages and returns.
        new Thread(() -> {

            Looper.prepare();
            doConnection(dataPrint);

            Looper.myLooper().quitSafely();
            Looper.loop();
            Looper.myLooper().quit();
        }).start();
    }

    /***
     * Se envia los datos en Bytes por cada documento del documento Zpl
     * @param zpl Array de datos en Bytes.
     */
    private void doConnection(ArrayList<byte[]> zpl) {

        // connect returns null on every failure path, having already called disconnect.
        printer = connect(bluetoothAddress);

        if (printer != null) {
            sendLabel(zpl); // Se envian datos en zpl
        } else {
            setStatus("Unknown Printer", colorRed);
            disconnect();
        }
    }

    private ZebraPrinter connect(String address) {

        setStatus(context.getString(R.string.connecting), colorGreen);

        connection = null;
        // A null typeConnection makes this switch throw NullPointerException. Any value other than
        // the two cases ends the job through default.
        switch (typeConnection) {
            case "WIFI" -> connection = new TcpConnection(address, portNumber);
            case "BLUETOOTH" -> connection = new BluetoothConnection(address);
            default -> {
                setStatus(context.getString(R.string.failedConnection), colorRed);
                SleeperPrint.sleep(1000);
                disconnect();

                return null;
            }
        }

        try {
            // When open fails, the catch reports it and execution continues; the isConnected check
            // below then skips the printer lookup and null is returned.
            connection.open();
            setStatus(context.getString(R.string.connected), colorGreen);
        } catch (ConnectionException e) {
            setStatus(context.getString(R.string.failedConnection), colorRed);
            SleeperPrint.sleep(1000);
            disconnect();
        }

        ZebraPrinter printer = null;

        if (connection.isConnected()) {
            try {
                // getInstance determines the printer language. The SGD read afterwards only feeds
                // the status text.
                ZebraPrinter instance = ZebraPrinterFactory.getInstance(connection);

                String pl;
                setStatus(context.getString(R.string.determiningPrinterLanguage), colorGreen);
                pl = SGD.GET("device.languages", connection);
                setStatus("Printer Language " + pl, colorGreen);

                printer = instance;
            } catch (ConnectionException | ZebraPrinterLanguageUnknownException e) {
                setStatus(context.getString(R.string.unknownPrinterLanguage), colorRed);
                SleeperPrint.sleep(1000);
                disconnect();
            }
        }

        return printer;
    }

    /**
     * Hides the dialog in finally, so the dialog closes even when close throws.
     */
    private void disconnect() {
        try {
            setStatus(context.getString(R.string.disconnecting), colorRed);

            if (connection != null) {
                connection.close();
            }

            setStatus(context.getString(R.string.notConnected), colorRed);
        } catch (ConnectionException e) {
            setStatus(context.getString(R.string.failedConnection), colorRed);
        } finally {
            hideDialog();
        }
    }

    /**
     * The sleep happens on the calling thread, which is the worker in every shown path, so the UI
     * thread is never blocked.
     */
    private void setStatus(String statusMessage, int color) {

        Log.d("Printer", String.format(Locale.getDefault(), "statusMessage: %s ", statusMessage));

        activity.runOnUiThread(() -> {
            if (dialog != null) {
                TextView lblStatus = dialog.findViewById(R.id.status);
                lblStatus.setText(statusMessage);

                final LinearProgressIndicator progressBar = dialog.findViewById(R.id.progressBar);
                progressBar.setIndicatorColor(color);
            }
        });

        SleeperPrint.sleep(timeSleep);
    }

    private void sendLabel(ArrayList<byte[]> byteDocuments) {
        try {
            // When no Link-OS printer is returned, the status is read from the base printer
            // instead.
            ZebraPrinterLinkOs zebraLinkOSPrinter = ZebraPrinterFactory.createLinkOsPrinter(printer);

            // Nothing is sent while the head is open or the media is out
            boolean canPrint = true;

            //Revisar estado del printer
            PrinterStatus printerStatus = (zebraLinkOSPrinter != null) ? zebraLinkOSPrinter.getCurrentStatus() : printer.getCurrentStatus();
            // Only the first true flag is reported. Only an open head or missing media stops
            // printing; a paused, cold or hot printer still gets the data.
            if (printerStatus.isReadyToPrint) {
                setStatus("Printer is Ready", colorGreen);
            } else if (printerStatus.isHeadOpen) {
                setStatus(context.getString(R.string.printerHeadOpen), colorRed);
                canPrint = false;
            } else if (printerStatus.isPaused) {
                setStatus(context.getString(R.string.printerIsPaused), Color.GRAY);
            } else if (printerStatus.isPaperOut) {
                setStatus(context.getString(R.string.printerMediaOut), colorRed);
                canPrint = false;
            } else if (printerStatus.isHeadCold) {
                setStatus("Printer Head Cold", Color.GRAY);
            } else if (printerStatus.isHeadTooHot) {
                setStatus("Printer Head Too Hot", Color.GRAY);
            } else if (printerStatus.isPartialFormatInProgress) {
                setStatus("Printer Partial Format In Progress", Color.GRAY);
            } else if (printerStatus.isReceiveBufferFull) {
                setStatus("Printer Receive Buffer Full", Color.GRAY);
            } else if (printerStatus.isRibbonOut) {
                setStatus("Printer Ribbon Out", Color.GRAY);
            } else {
                setStatus("Unknown Status", Color.GRAY);
            }

            if (canPrint) {
                // Send the data to printer as a byte array.
                PrinterLanguage printerLanguage = printer.getPrinterControlLanguage();
                // The language is set to zpl before any document bytes are written.
                SGD.SET("device.languages", "zpl", this.connection);
                setStatus("Printer Language Name: " + printerLanguage.name(), colorGreen);

                String cpclData =
                        "! U1 JOURNAL\r\n! U1 SETFF 50 2\r\n";
                connection.write(cpclData.getBytes());

                if (byteDocuments.size() > 0) {
                    // For each document with isDocument set, the logo file is read and sent before
                    // it and the signature after it. For example, two documents give logo, doc1,
                    // signature, logo, doc2, signature.
                    for (int x = 0; x < byteDocuments.size(); x++) {

                        if (isDocument) {
                            // El LOGO se genera siempre por defecto, si esta la imagen en el
                            // Telefono en la carpeta comun
                            File fileLogo = new File(AppMgr.catalogPath, "printerLogo.jpg");
                            if (fileLogo.exists()) {
                                Bitmap bitLogo = BitmapFactory.decodeFile(fileLogo.getAbsolutePath());
                                sendImage(bitLogo, "/zebraLogo.PNG", false, 0); // Sin redimensionar
                            }
                        }

                        // Se envian los documentos en forma de bites
                        byte[] byteDocument = byteDocuments.get(x);
                        connection.write(byteDocument);

                        // La firma se genera mediante una imagen
                        if (isDocument) {
                            if (signature != null && !signature.isEmpty()) {
                                Bitmap bit = ImageConvert.convert(signature);
                                sendImage(bit, "/zebraSignature.PNG", true, 50);
                            }
                        }
                    }
                }

                setStatus(context.getString(R.string.sendingData), colorGreen);
            }

            // Give the printer time to receive the data before closing the connection
            SleeperPrint.sleep(1500);
            // Only a Bluetooth link reports its friendly name, with an extra half-second pause.
            if (connection instanceof BluetoothConnection) {
                String friendlyName = ((BluetoothConnection) connection).getFriendlyName();
                setStatus(friendlyName, colorGreen);
                SleeperPrint.sleep(500);
            }

        } catch (ConnectionException e) {
            setStatus(e.getMessage(), colorRed);
        } finally {
            disconnect();
        }
    }

    /**
     * Takes the image through a PNG file in the app's external files directory. The image is
     * reloaded with the SDK, a label of its height plus extraLines is set up, and then it is
     * printed centred. Errors are shown as status and do not stop the document loop.
     */
    private void sendImage(Bitmap bmp, String location, boolean isResize, int extraLines) {

        try {
            Bitmap printBitmap;

            if (isResize) {
                printBitmap = ImageConvert.resizeKeepAspect(bmp, 400, 200);
            } else {
                printBitmap = bmp;
            }

            String pathImage = saveImagePrintLogo(printBitmap, location);
            if (pathImage == null) {
                // A failed save is turned into an IOException so it reaches the same catch as the
                // SDK errors.
                throw new IOException("Could not write image " + location);
            }
            ZebraImageI imageToPrint = ZebraImageFactory.getImage(pathImage);

            String heightZpl = "^XA^^MNN^POI";
            // The label length is the image height plus extraLines; for example, 200 plus 50 gives
            // 250.
            String initial = String.format(Locale.getDefault(), "%s^LL%d^LH 10,10^ADN,18,10^FD^FS^LH0,0^XZ", heightZpl, imageToPrint.getHeight() + extraLines);

            // For example, widthLabel 576 and image width 400 give posX 88. An image wider than
            // the label gives a negative offset.
            int posX = (widthLabel - imageToPrint.getWidth()) / 2;

            printer.sendCommand(initial);
            printer.printImage(imageToPrint, posX, 0, -1, -1, false);

        } catch (IOException | ConnectionException e) {
            e.printStackTrace();
            setStatus(e.getMessage(), colorRed);
        }
    }

    /**
     * Pixels the source leaves transparent come out white. The input bitmap is recycled, so the
     * caller must not use it afterwards.
     */
    public String saveImagePrintLogo(Bitmap bitmap, String location) {

        // Se agrega un Fondo Blanco y se Guarda
        Bitmap finalBitmap = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), bitmap.getConfig());
        finalBitmap.eraseColor(Color.WHITE);
        Canvas canvas = new Canvas(finalBitmap);
        canvas.drawBitmap(bitmap, 0, 0, null);
        bitmap.recycle();

        String fileToWrite = context.getExternalFilesDir(null).getAbsolutePath();
        try {
            File pictureFile = new File(fileToWrite, location);
            try (FileOutputStream out = new FileOutputStream(pictureFile)) {
                // PNG is lossless, so the quality argument of 0 is ignored.
                if (!finalBitmap.compress(Bitmap.CompressFormat.PNG, 0, out)) {
                    throw new IOException("Bitmap compression failed");
                }
                out.flush();
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }

        // location starts with "/", so plain concatenation yields the file path. Each call
        // overwrites the file of that name, and null is returned if writing failed.
        return fileToWrite + location;
    }

    private void showDialog() {

        hideDialog();

        dialog = new Dialog(activity, R.style.CustomDialog);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        DialogPrintBinding bindingPrint = DialogPrintBinding.inflate((LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE), null, false);
        bindingPrint.status.setText(context.getText(R.string.loading));
        dialog.setContentView(bindingPrint.getRoot());
        // Not cancelable, so only hideDialog, called from disconnect, closes it.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    private void hideDialog() {
        // The field is cleared only when the dialog was showing. setStatus checks for null, so
        // updates after this point are dropped.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
            dialog = null;
        }
    }
}
