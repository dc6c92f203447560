/*
 * Pulls reference data from the server module by module and page by page, storing each page
 * locally, then marks the device as synced and opens the dashboard. onCreate calls event, which
 * hands one response callback to startSyncProcess. That method resets the static counters i and j,
 * builds the ordered module list and starts a KRunnable on the first module. Each 200 response is
 * stored through AppMgr.insertData, and the same callback then asks the runner for the next page
 * of that module or for the next module, so the callback drives the whole loop. Failure codes show
 * a retry dialog or a dialog that leads back to login.
 */
package com.nortevik.wms.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.nortevik.wms.MainLogic.AppMgr;
import com.nortevik.wms.MainLogic.Common;
import com.nortevik.wms.R;
import com.nortevik.wms.databinding.ActivitySyncBinding;
import com.nortevik.wms.model.Struct_Config;
import com.nortevik.wms.request.CallbackRequest;
import com.nortevik.wms.request.KRunnable;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import org.json.JSONArray;
import org.json.JSONObject;

public class SyncActivity extends AppCompatActivity implements Common {

    /**
     * Ordered module names. Index 0 is requested by startSyncProcess, and every later index is
     * reached through i in the response callback.
     */
    List<String> syncModules;
    /**
     * One runner is created per sync and reused for every page and module; both retry buttons call
     * its run method again.
     */
    KRunnable runObj;
    ActivitySyncBinding binding;
    // i: index of the next module to sync, j: current page within the module
    public static int i;
    public static int j;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySyncBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Keeps the screen on while the chain of sync requests runs.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        if (AppMgr.isPhone) {
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        // The sync starts as soon as the layout is set, because the callback writes progress into
        // binding.textView.
        event();
    }

    private void event() {
        Log.i("VALUETOKEN", "SYNC START");
        // The callback receives the body, the status code, the error text and the module the
        // response belongs to. The module is used both to store the rows and to decide on paging.
        startSyncProcess((response, statusCode, message, module) -> {
            switch (statusCode) {
                case 200:
                    JSONArray arr = new JSONArray();
                    try {
                        // A body that is not a JSON array throws here and ends in the catch below,
                        // which offers a retry.
                        arr = new JSONArray(response);
                        if (arr.length() > 0) {
                            JSONObject json = arr.getJSONObject(0);
                            // Each non-empty page is stored under its module before the next
                            // request is chosen.
                            AppMgr.insertData(arr, module);

                            if (i <= syncModules.size()) {

                                // jsonLeng counts the keys of the first object in the page, not
                                // the rows in arr.
                                int jsonLeng = json.length();
                                int totalIterator = jsonLeng / _skip_Value;
                                int rest = jsonLeng % _skip_Value;
                                // rest is never negative here, so the assignment below always
                                // runs. totalIterator becomes the rounded-up quotient when there
                                // is a remainder and 0 otherwise. For example, 5 keys with a
                                // larger skip value give quotient 0 and remainder 5, so
                                // totalIterator is 1, while an exact multiple gives 0.
                                int result = (rest > 0) ? totalIterator + 1: 0;
                                if (rest >= 0) {
                                    totalIterator = result;
                                }

                                boolean isWarehouseItem = false;

                                if (module.equals("Warehouse Items") || module.equals("Warehouse Location") ||
                                        module.equals("Items") || module.equals("MultiUPC") ||
                                        module.equals("Item UM") || module.equals("Item UM Xref") ||
                                        module.equals("Item Vendor") || module.equals("Tracking Types") ||
                                        module.equals("Tracking") || module.equals("Tracking Values")
                                        || module.equals("Tag Tracking Items") || module.equals("Files")) {
                                    // For these modules, a page holding at least _skip_Value rows
                                    // counts as full, so another page is requested whatever
                                    // totalIterator is; a shorter page ends the module.
                                    isWarehouseItem = (arr.length() >= _skip_Value);
                                }

                                // The module ends when j has reached totalIterator and the last
                                // page was not full. With totalIterator 0 or 1, the first page (j
                                // is 1) already ends it.
                                if (j >= totalIterator && !(isWarehouseItem)) {
                                    j = 1;
                                    // The last sync date is saved only on this path, not when a
                                    // module returns an empty array.
                                    AppMgr.saveLastSyncDate(module);
                                    // i points at the next module because index 0 was started by
                                    // startSyncProcess. When i equals the list size no request is
                                    // sent, and only i advances so that the completion check below
                                    // fires.
                                    if (syncModules.size() > i) {
                                        binding.textView.setText(syncModules.get(i));
                                        runObj.nextModule(syncModules.get(i));
                                    }
                                    i++;
                                } else {
                                    // skipGet is the number of rows already fetched, for example j
                                    // of 2 gives two pages' worth, and the next page is numbered j
                                    // + 1.
                                    Integer skipGet = _skip_Value * j;
                                    runObj.nextPage(skipGet, (j + 1));

                                    // Full-page modules show only the page number because their
                                    // total is unknown; the others show page j of totalIterator.
                                    if (isWarehouseItem) {
                                        binding.textView.setText(String.format(Locale.getDefault(), module + " %d", j));
                                    } else {
                                        binding.textView.setText(String.format(Locale.getDefault(), module + " %d/%d", j, totalIterator));
                                    }

                                    j++;
                                    Log.i("VALUESKIP", "Iteracion: " + j + "MODULE  " + module);
                                }
                            }
                        } else {
                            // An empty page ends the current module at once and moves on to the
                            // next one, like the end-of-module branch but without saving a sync
                            // date.
                            j = 1;
                            if (syncModules.size() > i) {
                                binding.textView.setText(syncModules.get(i));
                                runObj.nextModule(syncModules.get(i));
                            }
                            i++;
                        }

                        // Completion depends only on i, which passes the module count once, on the
                        // response that ends the last module.
                        if (i == syncModules.size() + 1) {
                            // Five config rows record that the data is synced, that the session is
                            // not closed, the default language and font, and the time of this full
                            // sync.
                            ArrayList<Struct_Config> configsKV = new ArrayList<>();
                            Struct_Config struct_config = new Struct_Config("dataSynced", String.valueOf(1), 1);
                            Struct_Config struct_config2 = new Struct_Config("SessionClosed", String.valueOf(0), 1);
                            Struct_Config struct_config3 = new Struct_Config("langSpec", "en", 1);
                            Struct_Config struct_config4 = new Struct_Config("fontSpec", "Medium", 1);
                            // The zone text 'GMT' is a literal in the pattern. The time itself is
                            // formatted in the GMT zone with English names.
                            SimpleDateFormat gmtFormat = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss 'GMT'", Locale.US);
                            gmtFormat.setTimeZone(TimeZone.getTimeZone("GMT"));
                            String currentDate = gmtFormat.format(new Date());
                            Struct_Config struct_config5 = new Struct_Config("lastFullSync", currentDate, 1);

                            configsKV.add(struct_config);
                            configsKV.add(struct_config2);
                            configsKV.add(struct_config3);
                            configsKV.add(struct_config4);
                            configsKV.add(struct_config5);

                            AppMgr.MainDBHelper.insertConfigObjects(configsKV);

                            // The activity to open is taken from the runtime class of the
                            // dashboard instance held by AppMgr.
                            Class classLaunch = AppMgr.CommAppMgr().commonDashBoard.getClass();
                            AppMgr.CommAppMgr().loadActivity(classLaunch, this, new Bundle());
                            // finish runs half a second later without blocking this thread.
                            binding.getRoot().postDelayed(this::finish, 500);
                        }

                    } catch (Exception e) {
                        // Any parse or insert error is logged and the user is offered a retry.
                        e.printStackTrace();
                        Log.i("RealmData", "JSONException: " + e);
                        (new AlertDialog.Builder(this)).setTitle(getString(R.string.nortevik)).setMessage(String.valueOf(e.getMessage()))
                                .setPositiveButton(getString(R.string.retry), (dialog, which) -> runObj.run()).show().setCanceledOnTouchOutside(false);
                    }

                    break;
                // Status 0 shows the supplied message with a retry that runs the runner again.
                case 0:
                    (new AlertDialog.Builder(this)).setTitle(getString(R.string.nortevik)).setMessage(message)
                            .setPositiveButton(getString(R.string.retry), (dialog, which) -> {
                                runObj.run();
                            }).show().setCanceledOnTouchOutside(false);
                    break;
                case 401:
                case 500:
                    // 401 replaces the server message with the session-expired text. Both codes
                    // lead to customDialog, whose button opens login.
                    customDialog(statusCode == 401 ? getString(R.string.sesionExpired) : message);
                    break;
                // Any other status is ignored. The screen keeps its last module text and no
                // further request is made.
                default:
                    break;
            }
        });
    }

    private void startSyncProcess(CallbackRequest resp) {
        // Both counters start at 1. i points at the second module because the first one is started
        // at the end of this method.
        i = 1;
        j = 1;
        // An empty start date is replaced with a fixed early date before the first request starts.
        if (AppMgr.startDate.equals("")) {
            AppMgr.startDate = "01/01/2010 00:00:00";
        }
        // The order of this list is the order in which modules are requested, and the dashboard
        // opens only after the last one.
        syncModules = new ArrayList<>();
        syncModules.add("Configurations");
        syncModules.add("Items");
        syncModules.add("Categories");
        syncModules.add("MultiUPC");
        syncModules.add("Warehouse");
        syncModules.add("Warehouse Location");
        syncModules.add("Trucks");
        syncModules.add("Employees");
        syncModules.add("Warehouse Items");
        syncModules.add("Item UM");
        syncModules.add("Item UM Xref");
        syncModules.add("Vendor");
        syncModules.add("Item Vendor");
        syncModules.add("Staging Location");
        syncModules.add("User Security");
        syncModules.add("Files");
        syncModules.add("Tracking Types");
        syncModules.add("Tracking");
        syncModules.add("Tracking Values");
        syncModules.add("Tag Tracking Items");

        // The runner is created once here; nextModule and nextPage later retarget it.
        runObj = new KRunnable(syncModules.get(0), resp, 1);
        runObj.start();
        binding.textView.setText(syncModules.get(0));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    public void onBackPressed() {
        // Back navigation is ignored while syncing
    }

    /**
     * Treats the literal text null as 0.0. Any other non-numeric text makes Double.valueOf throw
     * NumberFormatException, and a null argument fails on equals.
     */
    private Double castStingIntoDouble(String value) {
        if (value.equals("null")) {
            return 0.0;
        }
        return Double.valueOf(value);
    }


    /**
     * Shows a dialog that cannot be dismissed by touching outside it. Its OK button opens the
     * login activity; this activity is not finished here.
     */
    private void customDialog(String message) {
        final Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.custom_error_dialog);
        dialog.setTitle(getString(R.string.nortevik));

        TextView txtMessage = dialog.findViewById(R.id.txt_message);
        txtMessage.setText(message);

        Button dialogButton = dialog.findViewById(R.id.customDialogOk);
        dialogButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                Class classLaunch = AppMgr.CommAppMgr().commLoginActivity.getClass();
                AppMgr.CommAppMgr().loadActivity(classLaunch, SyncActivity.this, new Bundle());
            }
        });

        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }
}
