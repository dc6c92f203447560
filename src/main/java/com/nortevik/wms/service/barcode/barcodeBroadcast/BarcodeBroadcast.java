/*
 * Connects the app to a DataWedge-configured scanner through broadcast intents.
 * setupScannerProfile sends SET_CONFIG broadcasts. They create or update one profile for a fixed
 * list of packages and switch decoded output from keystrokes to an intent with the action
 * "nortevik.scan". registerReceiverZebraScanner then listens for that action and forwards each
 * decoded string to the BarcodeResult it was given, which is kept in a field the receiver reads.
 * unregisterReceiverZebraScanner detaches the receiver and clears that field. The action string in
 * the INTENT plugin settings and in the receiver's filter must stay identical, or no scan reaches
 * the listener.
 */
package com.nortevik.wms.service.barcode.barcodeBroadcast;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;

import com.nortevik.wms.MainLogic.AppMgr;
import com.nortevik.wms.MainLogic.Common;

import java.util.Objects;

public class BarcodeBroadcast {

    /**
     * Set by registerReceiverZebraScanner and cleared by unregisterReceiverZebraScanner. The
     * receiver drops scans while it is null, and unregister treats a non-null value as the sign
     * that the receiver is registered.
     */
    BarcodeResult barcodeResult = null;

    public void registerReceiverZebraScanner(Context context, BarcodeResult barcodeResult) {
        int scannerApp = AppMgr.CommAppMgr().CurrentScanner;
        // Unless the current scanner setting equals 2, nothing is registered and the listener is
        // not stored, so on other scanners this call does nothing.
        if (scannerApp == 2) {
            this.barcodeResult = barcodeResult;
            IntentFilter filter = new IntentFilter();
            filter.addCategory(Intent.CATEGORY_DEFAULT);
            // Must equal the intent_action sent in the INTENT plugin settings below, or the
            // scanner's broadcasts will not match this filter.
            filter.addAction("nortevik.scan");
            // core 1.6.0's ContextCompat has no registerReceiver with flags: the platform call, exported from API 33.
            if (Build.VERSION.SDK_INT >= 33) {
                context.registerReceiver(myBroadcastReceiver, filter, Context.RECEIVER_EXPORTED);
            } else {
                context.registerReceiver(myBroadcastReceiver, filter);
            }
        }
    }

    public void unregisterReceiverZebraScanner(Context context) {
        // Skipping when no listener is stored avoids unregistering a receiver that was never
        // registered, which Context.unregisterReceiver rejects with IllegalArgumentException.
        // Clearing the field afterwards makes a second call do nothing.
        if (barcodeResult != null) {
            if (AppMgr.CommAppMgr().CurrentScanner == Common.zebraScanner) {
                Objects.requireNonNull(context).unregisterReceiver(myBroadcastReceiver);
                barcodeResult = null;
            }
        }
    }

    /**
     * Sends four SET_CONFIG broadcasts in sequence: the profile with its app list, then the
     * INTENT, DECODERS and KEYSTROKE plugin settings. Each uses CREATE_IF_NOT_EXIST, so whichever
     * is processed first creates the profile and the later ones reuse it by the same PROFILE_NAME.
     */
    public void setupScannerProfile(Activity activity) {
        Bundle profileConfig = new Bundle();
        profileConfig.putString("PROFILE_NAME", "ProfileNortevik");
        profileConfig.putString("PROFILE_ENABLED",
                "true");
        profileConfig.putString("CONFIG_MODE", "CREATE_IF_NOT_EXIST");
        // These are all strings
        String[] packageList = {"com.nortevik.wms.advance",
                "com.nortevik.wms", "com.nortevik.delivery",
                "com.nortevik.sales", "com.nortevik.saleslite",
                "com.viasql.classic"};
        // One bundle per package, each binding every activity ("*") of that package to the
        // profile; six packages give six entries in APP_LIST.
        Bundle[] appConfigArray = new Bundle[packageList.length];

        for (int i = 0; i < packageList.length; i++) {
            Bundle appConfig = new Bundle();
            appConfig.putString("PACKAGE_NAME",
                    packageList[i]);
            appConfig.putStringArray("ACTIVITY_LIST", new String[]{"*"});
            appConfigArray[i] = appConfig;
        }

        profileConfig.putParcelableArray("APP_LIST", appConfigArray);
        Intent intent = new Intent();
        intent.setAction("com.symbol.datawedge.api.ACTION");
        intent.putExtra("com.symbol.datawedge.api.SET_CONFIG", profileConfig);
        activity.sendBroadcast(intent);

        setupScannerPluginConfig(activity, "INTENT");
        setupScannerPluginConfig(activity, "DECODERS");
        setupScannerPluginConfig(activity, "KEYSTROKE");
    }

    /**
     * Builds the settings for one plugin under the same profile name as setupScannerProfile. Any
     * plugin name other than KEYSTROKE, INTENT or DECODERS returns at the default case before
     * anything is broadcast.
     */
    public void setupScannerPluginConfig(Activity activity, String plugin) {
        Bundle profileConfig = new Bundle();
        profileConfig.putString("PROFILE_NAME", "ProfileNortevik");
        profileConfig.putString("PROFILE_ENABLED",
                "true"); // These are all strings
        profileConfig.putString("CONFIG_MODE", "CREATE_IF_NOT_EXIST");

        Bundle pluginConfig = new Bundle();
        Bundle paramList = new Bundle();

        switch (plugin) {
            case "KEYSTROKE":
                pluginConfig.putString("PLUGIN_NAME", "KEYSTROKE");
                pluginConfig.putString("RESET_CONFIG", "true");

                // Keystroke output is turned off so a scan arrives only through the intent the
                // receiver listens for, not also as typed text.
                paramList.putString("keystroke_output_enabled", "false");

                pluginConfig.putBundle("PARAM_LIST", paramList);
                break;
            case "INTENT":
                pluginConfig.putString("PLUGIN_NAME", "INTENT");
                pluginConfig.putString("RESET_CONFIG", "true");

                paramList.putString("intent_output_enabled", "true");
                // This is the same action string the receiver's IntentFilter registers.
                paramList.putString("intent_action", "nortevik.scan");
                paramList.putString("intent_category", "");
                paramList.putInt("intent_delivery", 2);

                pluginConfig.putBundle("PARAM_LIST", paramList);
                break;

            case "DECODERS":
                pluginConfig.putString("PLUGIN_NAME", "BARCODE");
                pluginConfig.putString("RESET_CONFIG", "true");

                String[] stringArray = new String[]{"decoder_code11", "decoder_code128_enable_plain", "decoder_i2of5"
                };

                paramList.putString("scanner_selection", "auto");
                paramList.putString("scanner_input_enabled", "true");

                // Each decoder name in the array is enabled by storing the string "true" under its
                // key.
                for (String decodeName : stringArray) {
                    paramList.putString(decodeName, "true");
                }
                pluginConfig.putBundle("PARAM_LIST", paramList);
                break;
            default:
                return;
        }

        profileConfig.putBundle("PLUGIN_CONFIG", pluginConfig);
        Intent intent = new Intent();
        intent.setAction("com.symbol.datawedge.api.ACTION");
        intent.putExtra("com.symbol.datawedge.api.SET_CONFIG", profileConfig);
        activity.sendBroadcast(intent);
    }

    /**
     * Kept in one final field so that unregisterReceiver gets the same instance that
     * registerReceiver did.
     */
    private final BroadcastReceiver myBroadcastReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (Objects.requireNonNull(action).equals("nortevik.scan")) {
                // Any exception, including one thrown by the listener, is caught and ignored here,
                // so it does not propagate out of onReceive.
                try {
                    String result = intent.getStringExtra("com.symbol.datawedge.data_string");
                    // A missing data_string extra yields null and the scan is dropped, as it is
                    // when no listener is stored.
                    if (barcodeResult != null && result != null) {
                        System.out.println("ZEBRA SCAN " + result);
                        barcodeResult.getBarcodeBroadcast(result);
                    }
                } catch (Exception ignored) {
                }
            }
        }
    };
}
