/*
 * Routes barcode scans from a Zebra DataWedge device into the app and sets up the DataWedge
 * profile that produces them. setupScannerProfile broadcasts one profile request, then separate
 * INTENT, DECODERS and KEYSTROKE plugin requests. The INTENT plugin is told to emit the action
 * "nortevik.scan", which is the same action the receiver filters on. registerReceiverZebraScanner
 * stores the callback and registers the receiver, the receiver forwards each scanned string to
 * that callback, and unregisterReceiverZebraScanner removes both. Registration and unregistration
 * act only when the app's current scanner is the Zebra one.
 */
package com.nortevik.wms.service.barcodeBroadcast;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;

import com.nortevik.wms.MainLogic.AppMgr;
import com.nortevik.wms.MainLogic.Common;

import java.util.Objects;

public class BarcodeBroadcast {

    /**
     * Callback for scan results. It is non-null only between a Zebra registration and its
     * unregistration, so it also marks whether the receiver is registered.
     */
    BarcodeResult barcodeResult = null;
    private final BroadcastReceiver myBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Only the action configured in the INTENT plugin is handled; any other broadcast
            // reaching this receiver is ignored.
            if (intent.getAction().equals("nortevik.scan")) {
                try {
                    // DataWedge puts the decoded text in this extra. A missing extra yields null,
                    // and the check below then drops the scan.
                    String barcode = intent.getStringExtra("com.symbol.datawedge.data_string");
                    if (barcodeResult != null && barcode != null) {
                        System.out.println("ZEBRA SCAN " + barcode);
                        // Runs on the main thread for a receiver registered without a handler; any
                        // exception thrown by the callback is swallowed by the catch below.
                        barcodeResult.getBarcodeBroadcast(barcode);
                    }
                } catch (Exception ignored) {
                }
            }
        }
    };

    public void registerReceiverZebraScanner(Context context, BarcodeResult barcodeResult) {

        // Scanner type 2 is the Zebra scanner
        if (AppMgr.CommAppMgr().CurrentScanner == Common.zebraScanner) {
            this.barcodeResult = barcodeResult;
            IntentFilter myFilter = new IntentFilter();
            myFilter.addCategory(Intent.CATEGORY_DEFAULT);
            myFilter.addAction("nortevik.scan");
            // requireNonNull makes a null context fail right here with NullPointerException.
            Objects.requireNonNull(context).registerReceiver(myBroadcastReceiver, myFilter);
        }

    }

    public void unregisterReceiverZebraScanner(Context context) {

        // A null callback means registration never happened or was already undone. Skipping in
        // that case avoids unregistering a receiver that is not registered, which Android rejects
        // with IllegalArgumentException.
        if (barcodeResult != null && AppMgr.CommAppMgr().CurrentScanner == Common.zebraScanner) {
            Objects.requireNonNull(context).unregisterReceiver(myBroadcastReceiver);
            // Clearing the callback makes a second call do nothing.
            barcodeResult = null;
        }
    }

    /**
     * Sends a SET_CONFIG broadcast that names the profile, enables it, creates it if absent and
     * binds it to the listed packages. It then configures the profile's plugins with one broadcast
     * each.
     */
    public void setupScannerProfile(Activity activity) {
        Bundle profileConfig = new Bundle();
        profileConfig.putString("PROFILE_NAME", "ProfileNortevik");
        profileConfig.putString("PROFILE_ENABLED", "true");
        profileConfig.putString("CONFIG_MODE", "CREATE_IF_NOT_EXIST");  // Create profile if it does not exist

        // Associate the applications with the profile
        String[] packageList = new String[]{"com.nortevik.wms.advance", "com.nortevik.wms", "com.nortevik.delivery", "com.nortevik.sales", "com.nortevik.saleslite", "com.viasql.classic"};

        Bundle[] appConfigs = new Bundle[packageList.length];
        for (int i = 0; i < packageList.length; i++) {
            Bundle each = new Bundle();
            each.putString("PACKAGE_NAME", packageList[i]);
            // The wildcard binds every activity of the package to the profile.
            each.putStringArray("ACTIVITY_LIST", new String[]{"*"});
            appConfigs[i] = each;
        }
        profileConfig.putParcelableArray("APP_LIST", appConfigs);
        Intent i = new Intent();
        i.setAction("com.symbol.datawedge.api.ACTION");
        i.putExtra("com.symbol.datawedge.api.SET_CONFIG", profileConfig);
        activity.sendBroadcast(i);

        // Each plugin's settings go out as their own SET_CONFIG broadcast naming the same profile,
        // sent after the profile request above.
        setupScannerPluginConfig(activity, "INTENT");
        setupScannerPluginConfig(activity, "DECODERS");
        setupScannerPluginConfig(activity, "KEYSTROKE");

    }

    /**
     * Builds one plugin's SET_CONFIG bundle: the plugin name, RESET_CONFIG set to true, and a
     * PARAM_LIST of settings, all nested under the profile. A plugin value other than INTENT,
     * DECODERS or KEYSTROKE returns without sending anything.
     */
    public void setupScannerPluginConfig(Activity activity, String plugin) {
        Bundle bMain = new Bundle();
        bMain.putString("PROFILE_NAME", "ProfileNortevik");
        bMain.putString("PROFILE_ENABLED", "true");
        bMain.putString("CONFIG_MODE", "CREATE_IF_NOT_EXIST");
        Bundle bConfig = new Bundle();
        Bundle bParams = new Bundle();
        switch (plugin) {
            case "INTENT":
                ///////////////////// Intent Plugin Configuration ////////////////////////////
                bConfig.putString("PLUGIN_NAME", "INTENT");
                bConfig.putString("RESET_CONFIG", "true");

                bParams.putString("intent_output_enabled", "true");
                // Must equal the action checked in the receiver; otherwise scans are broadcast but
                // never handled.
                bParams.putString("intent_action", "nortevik.scan");
                bParams.putString("intent_category", "");
                bParams.putInt("intent_delivery", 2);
                bConfig.putBundle("PARAM_LIST", bParams);
                break;

            case "DECODERS":
                // BARCODE - Barcode Plugin Configuration
                bConfig.putString("PLUGIN_NAME", "BARCODE");
                bConfig.putString("RESET_CONFIG", "true");

                // Each listed decoder parameter is set to true; decoders that are not listed are
                // left out of the bundle.
                String[] decoders = new String[]{"decoder_code11", "decoder_code128_enable_plain", "decoder_i2of5"};
                bParams.putString("scanner_selection", "auto");
                bParams.putString("scanner_input_enabled", "true");
                for (String decoder : decoders) {
                    bParams.putString(decoder, "true");
                }
                bConfig.putBundle("PARAM_LIST", bParams);
                break;

            case "KEYSTROKE":
                ///////////////////// Keystroke Plugin Configuration ///////////////////
                bConfig.putString("PLUGIN_NAME", "KEYSTROKE");
                bConfig.putString("RESET_CONFIG", "true");
                bParams.putString("keystroke_output_enabled", "false");   //Disable keystroke output
                bConfig.putBundle("PARAM_LIST", bParams);

                break;
            default:
                return;
        }

        bMain.putBundle("PLUGIN_CONFIG", bConfig);
        Intent i = new Intent();
        i.setAction("com.symbol.datawedge.api.ACTION");
        i.putExtra("com.symbol.datawedge.api.SET_CONFIG", bMain);
        activity.sendBroadcast(i);
    }


}
