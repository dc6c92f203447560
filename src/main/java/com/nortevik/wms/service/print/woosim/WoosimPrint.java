/*
 * Runs one Bluetooth print job for the text, Bluetooth address and signature passed in the
 * starting intent, showing progress in a dialog that cannot be cancelled. onStart makes sure
 * Bluetooth is on, asking through the result launcher if it is off, then creates a
 * BluetoothPrintService bound to mHandler and connects. When the service reports a connection,
 * mHandler prints the optional logo, the text, the optional signature and a paper feed in that
 * order. Every write goes through sendData, which checks the service state first. Each outcome,
 * success or error, ends with actionBack, which finishes the activity after a delay.
 */
package com.nortevik.wms.service.print.woosim;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.nortevik.wms.MainLogic.AppMgr;
import com.nortevik.wms.R;
import com.nortevik.wms.databinding.DialogPrintBinding;
import com.nortevik.wms.databinding.WoosimPrintBinding;
import com.nortevik.wms.utils.ImageConvert;
import com.woosim.printer.WoosimCmd;
import com.woosim.printer.WoosimImage;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Locale;

@SuppressLint("MissingPermission")
public class WoosimPrint extends AppCompatActivity {

    /**
     * Gates the debug logging in the lifecycle methods and setStatus.
     */
    private static final boolean D = true;
    private static final String TAG = "WoosimPrint";

    ActivityResultLauncher<Intent> activityResult;
    WoosimPrintBinding binding;
    Dialog dialog;
    int colorGreen;
    int colorRed;

    public BluetoothAdapter mBluetoothAdapter = null;
    public BluetoothPrintService mPrintService = null;

    /**
     * Milliseconds that actionBack waits before finishing, so the last status stays readable for 4
     * seconds.
     */
    int timeSleepFinish = 4000;
    String textPrint = "";
    String bluetoothAddress = "";
    String signature = "";

    @SuppressLint("MissingPermission")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = WoosimPrintBinding.inflate(getLayoutInflater(), null, false);
        setContentView(binding.getRoot());

        colorGreen = getResources().getColor(R.color.mainGreenDarkNortevik);
        colorRed = getResources().getColor(R.color.mainRedNortevik);

        // The launcher must be registered here, before the activity is started. An OK result
        // repeats the connect step of onStart; any other result shows a status and finishes.
        activityResult = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                result -> {
                    if (result.getResultCode() == RESULT_OK) {
                        if (mPrintService == null) {
                            mPrintService = new BluetoothPrintService(mHandler);
                            connectDevice(bluetoothAddress);
                        }
                    } else {
                        Log.e(TAG, "BT is not enabled");
                        setStatus(getString(R.string.bt_not_enabled_leaving), colorRed);
                        actionBack();
                    }
                }
        );

        Bundle extras = getIntent().getExtras();
        textPrint = extras.getString("TEXT_PRINT", "");
        bluetoothAddress = extras.getString("BLUETOOTH_ADDRESS", "");
        // Without the extra, the shared AppMgr signature is used. An empty value means no
        // signature image is printed.
        signature = extras.getString("SIGNATURE", AppMgr.signature);

        if (D) Log.i(TAG, "+++ ON CREATE +++");

        mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();

        showDialog();

        // With no adapter, onStart returns at once, so this status and the delayed finish are all
        // that happens.
        if (mBluetoothAdapter == null) { //Bluetooth not available
            setStatus(getString(R.string.bt_na), colorRed);
            actionBack();
        }
    }

    private void actionBack() {
        // The no-argument Handler uses the current thread's looper; every caller here runs on the
        // main thread.
        new Handler().postDelayed(this::finish, timeSleepFinish);
    }

    /**
     * Left empty, so the back key does nothing and the activity leaves only through actionBack.
     */
    @Override
    public void onBackPressed() {

    }

    @Override
    public void onStart() {
        super.onStart();

        if (D) Log.i(TAG, "++ ON START ++");

        if (mBluetoothAdapter == null) {
            return;
        }

        // While Bluetooth is off, connecting waits for the launcher's result callback instead of
        // happening here.
        if (!mBluetoothAdapter.isEnabled()) {
            Intent enableIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
            activityResult.launch(enableIntent);
        } else {
            // onStart runs again after every restart, so an existing service is kept and not
            // connected again.
            if (mPrintService == null) {
                mPrintService = new BluetoothPrintService(mHandler);
                connectDevice(bluetoothAddress);
            }
        }
    }

    @SuppressLint("MissingPermission")
    @Override
    public synchronized void onResume() {
        super.onResume();
        if (D) Log.i(TAG, "+ ON RESUME +");

        // State 0: the service is idle
        if (mPrintService != null && mPrintService.getState() == 0) {
            mPrintService.start();
        }
    }

    @SuppressLint("MissingPermission")
    @Override
    public void onDestroy() {
        if (D) Log.i(TAG, "--- ON DESTROY ---");
        // The service is stopped first, then the dialog is dismissed so it does not outlive the
        // activity window.
        if (mPrintService != null) mPrintService.stop();
        hideDialog();
        super.onDestroy();
    }

    @SuppressLint("MissingPermission")
    private void connectDevice(String address) {
        setStatus(getString(R.string.connecting), colorGreen);
        // An address that is not a valid Bluetooth hardware address makes getRemoteDevice throw
        // IllegalArgumentException.
        BluetoothDevice device = mBluetoothAdapter.getRemoteDevice(address);
        mPrintService.connect(device, true);
    }

    /**
     * Bound to the main looper, so handleMessage can update the dialog even though the service
     * posts from its own threads.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper()) {

        @SuppressLint("MissingPermission")
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // The order of these calls is the order on paper: logo, text, signature, then two
                // newlines to feed the paper out.
                case 1: // connected to the printer
                    String mConnectedDeviceName = msg.getData().getString("device_name");
                    setStatus("Connected to " + mConnectedDeviceName, colorGreen);

                    // El LOGO se genera siempre por defecto, si esta la imagen en el
                    // Telefono en la carpeta comun
                    File fileLogo = new File(AppMgr.catalogPath, "printerLogo.jpg");
                    if (fileLogo.exists()) {
                        Bitmap bitLogo = BitmapFactory.decodeFile(fileLogo.getAbsolutePath());
                        printImage(bitLogo, false, 0);
                    }

                    printText(textPrint);

                    if (signature != null && !signature.isEmpty()) {
                        Bitmap bit = ImageConvert.convert(signature);
                        printImage(bit, true, 50);
                    }

                    printText("\n\n");

                    setStatus(getString(R.string.sendingData), colorGreen);
                    actionBack();
                    break;
                case 2: // error message from the service
                    // The message carries a string resource id, not the text itself.
                    setStatus(getString(msg.getData().getInt("toast")), colorRed);
                    actionBack();
                    break;
            }
        }
    };

    /**
     * Enviar Texto
     *
     * @param text Text
     */
    public void printText(String text) {

        if (text == null) {
            return;
        }

        // Characters outside ASCII are replaced, so for example "ñ" prints as "?".
        byte[] bytes = text.getBytes(StandardCharsets.US_ASCII);
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();

            if (bytes != null) {
                out.write(bytes);
            }

            // The print command goes after the text, so the printer prints what it has buffered.
            // Each call also resets the printer through a separate write first.
            out.write(WoosimCmd.printData());
            sendData(WoosimCmd.initPrinter());
            sendData(out.toByteArray());
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private void sendData(byte[] bytes) {

        // State 3: connected to the printer
        if (mPrintService.getState() != 3) {
            setStatus(getString(R.string.not_connected), colorRed);
            actionBack();
            return;
        }

        // Empty arrays are skipped rather than written.
        if (bytes.length > 0) {
            mPrintService.write(bytes);
        }
    }

    public void printImage(Bitmap bitmap, boolean isResize, int extraLines) {

        Bitmap bitmapNew;

        // Only the signature is scaled, to fit within 384 by 200 with its aspect kept; the logo is
        // printed at its decoded size.
        if (isResize) {
            bitmapNew = ImageConvert.resizeKeepAspect(bitmap, 384, 200);
        } else {
            bitmapNew = bitmap;
        }

        Bitmap bg = bitmapNew;
        bg = toGrayscale(bg);

        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inScaled = false;

        int width = bg.getWidth();
        int height = bg.getHeight();

        int posX = 0;

        // Centre the image on a 560 dot line
        if (width < 560) {
            int diff = 560 - width;
            posX = diff / 2;
        }

        // extraLines adds blank height below the image; for example, a height of 150 plus 50 gives
        // 200.
        byte[] bytes = WoosimImage.bmp2PrintableImage(
                posX, 0, width, height + extraLines, bg);
        // Only the grayscale copy is recycled; the bytes already hold the image data.
        bg.recycle();

        // The image is sent in page mode, then standard mode is restored so the text that follows
        // prints normally.
        sendData(WoosimCmd.setPageMode());
        sendData(bytes);
        sendData(WoosimCmd.PM_setStdMode());
    }

    /**
     * Draws the input through a zero-saturation colour filter onto a new ARGB_4444 bitmap of the
     * same size. The input bitmap is left unchanged.
     */
    public static Bitmap toGrayscale(Bitmap bitmapIn) {

        int height = bitmapIn.getHeight();

        Bitmap bmpGrayscale = Bitmap.createBitmap(bitmapIn.getWidth(), height, Bitmap.Config.ARGB_4444);
        Canvas c = new Canvas(bmpGrayscale);
        Paint paint = new Paint();
        ColorMatrix cm = new ColorMatrix();
        cm.setSaturation(0);
        ColorMatrixColorFilter filter = new ColorMatrixColorFilter(cm);
        paint.setColorFilter(filter);
        c.drawBitmap(bitmapIn, 0, 0, paint);
        return bmpGrayscale;
    }

    private void setStatus(String txtStatus, int color) {
        if (D) Log.d("Printer", String.format(Locale.getDefault(), "statusMessage: %s ", txtStatus));

        // Does nothing before showDialog runs or after hideDialog has cleared the field.
        if (dialog != null) {
            TextView lblStatus = dialog.findViewById(R.id.status);
            lblStatus.setText(txtStatus);

            final LinearProgressIndicator progressBar = dialog.findViewById(R.id.progressBar);
            progressBar.setIndicatorColor(color);
        }
    }

    private void showDialog() {

        // Any earlier dialog is dismissed first, so repeated calls leave only one showing.
        hideDialog();

        dialog = new Dialog(this, R.style.CustomDialog);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        final DialogPrintBinding bindingPrint = DialogPrintBinding.inflate((LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE), null, false);
        bindingPrint.status.setText(getText(R.string.loading));
        dialog.setContentView(bindingPrint.getRoot());
        dialog.setCanceledOnTouchOutside(false);
        // Not cancelable, so only hideDialog closes it.
        dialog.setCancelable(false);
        dialog.show();
    }

    private void hideDialog() {
        // The field is cleared only when the dialog was showing.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
            dialog = null;
        }
    }
}
