/*
 * Runs the home screen shown after login. It builds a paged grid of module tiles, filtered by the
 * user's permissions, and handles logout, full resync and a settings dialog that covers language,
 * font size, scanner choice and printer setup. It also reopens a picking order or truck-load
 * invoice that was left in progress, refetching its lines from the server and merging the progress
 * saved locally. Nearly all state lives in static `AppMgr` fields and in config rows read through
 * `AppMgr.MainDBHelper.getSpecificConfig`. Several settings handlers write a config row and then
 * relaunch the activity, so that `setConfigs` applies the new value while the new instance is
 * created. `onStart` checks the token before reloading configs and rebuilding modules; the first
 * time `StartSyncCatalog` is set, it also starts the catalog download pool three seconds later.
 */
package com.nortevik.wms.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.CalendarContract;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextWatcher;
import android.transition.Fade;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.GsonBuilder;
import com.nortevik.wms.MainLogic.AppMgr;
import com.nortevik.wms.MainLogic.Common;
import com.nortevik.wms.MainLogic.downloadThread;
import com.nortevik.wms.R;
import com.nortevik.wms.adapter.dashboard.DashboardFragmentAdapter;
import com.nortevik.wms.adapter.print.DevicePrintAdapter;
import com.nortevik.wms.databinding.ActivityDashboardBinding;
import com.nortevik.wms.databinding.SettingsBinding;
import com.nortevik.wms.fragments.PickingDetailFragment;
import com.nortevik.wms.fragments.utils.ResyncFragment;
import com.nortevik.wms.model.InvoiceItemLoad;
import com.nortevik.wms.model.InvoiceLoadObj;
import com.nortevik.wms.model.ObjPickOrderItem;
import com.nortevik.wms.model.ObjPickWarehouseItem;
import com.nortevik.wms.model.ObjectPickOrder;
import com.nortevik.wms.model.Struct_Config;
import com.nortevik.wms.model.Struct_Module;
import com.nortevik.wms.model.Struct_cFile;
import com.nortevik.wms.model.pickTicket.Struct_PickOrder;
import com.nortevik.wms.model.print.Struct_Device;
import com.nortevik.wms.service.barcodeBroadcast.BarcodeBroadcast;
import com.nortevik.wms.service.print.BluetoothConnect;
import com.nortevik.wms.service.print.BuildLabelZPL;
import com.nortevik.wms.service.print.ZebraPrint;
import com.nortevik.wms.utils.LanguageHelper;
import com.nortevik.wms.utils.SlideAnimationUtils;
import com.stealthcopter.networktools.SubnetDevices;
import com.stealthcopter.networktools.subnet.Device;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;
import java.util.Objects;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Hosts the module pager and also acts as the container for overlay fragments (resync, picking
 * detail, load-truck detail), which are all added on top of `binding.baseDashboard`.
 */
public class DashBoardActivity extends AppCompatActivity implements View.OnClickListener, Handler.Callback {

    /**
     * Public because the static progress helpers reach the views through the `dashboard` reference
     * instead of an instance method.
     */
    public ActivityDashboardBinding binding;
    DashboardFragmentAdapter dashboardAdapter;
    /**
     * One dot per pager page, rebuilt by `renderDots`; `onPageSelected` indexes it by page number,
     * so its size must match `numPage`.
     */
    ArrayList<ImageView> dots;
    /**
     * Number of catalog files captured when `mediaContentThreads` ran; it is not refreshed if
     * `AppMgr._catalogFiles` changes later.
     */
    int totalCount = 0;
    /**
     * Page count computed in `setPagerAdapter` from the module count and the tiles per page.
     */
    int numPage = 0;
    /**
     * Kept across pager rebuilds so that `setPagerAdapter` returns to the same page; the resync
     * result resets it to 0.
     */
    int currentPage = 0;
    /**
     * Binding of the settings dialog, recreated on every `ShowSettings`; the printer helpers write
     * into it, so they only work after `ShowSettings` has run at least once.
     */
    SettingsBinding settingsBinding;

    /**
     * Static so it can be dismissed from any handler; it always refers to the most recently built
     * settings dialog.
     */
    public static Dialog dialogSettings;
    /**
     * True while the settings dialog is open; `onConfigurationChanged` reads it to decide whether
     * to rebuild the dialog.
     */
    private Boolean isSettingsActive = Boolean.FALSE;
    /**
     * Builder of the language or font picker. `ShowSettings` resets it to null, so a non-null
     * value means a picker was opened since the dialog was shown.
     */
    private AlertDialog.Builder dialogOptions;

    /**
     * Request code for the camera permission, matched in `onRequestPermissionsResult`.
     */
    private static final int PERMISSION_REQUEST_CODE = 200;

    /**
     * Set to the newest instance in `onCreate`; the static `addLineSync`, `removeLineSync` and
     * `updateStatus` work through it.
     */
    private static DashBoardActivity dashboard;
    /**
     * Pool for catalog image downloads, created in `mediaContentThreads` and shut down and nulled
     * by the delete-configuration button.
     */
    ThreadPoolExecutor executor;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // A window feature must be requested before any content is added, so this call comes
        // before `super.onCreate` and `setContentView`; otherwise the platform throws.
        getWindow().requestFeature(Window.FEATURE_CONTENT_TRANSITIONS);
        super.onCreate(savedInstanceState);
        // Assigned before anything else, so the static helpers can reach this instance as soon as
        // a download worker reports progress.
        dashboard = this;
        //Getting Configs
        setConfigs();

        // On phones the orientation is locked before the layout is inflated, so the first layout
        // is already portrait.
        if (AppMgr.isPhone)
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        binding = ActivityDashboardBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Builds the module list, the dots and the adapter; it needs `binding`, so it must come
        // after `setContentView`.
        setPagerAdapter();
        binding.viewPager.setSelected(true);
        binding.viewPager.setCurrentItem(currentPage);
        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Records the page for later rebuilds, then repaints every dot. Only the dot at
                // `position` gets the selected drawable; for example, with three pages and
                // position 1 the dots become default, selected, default.
                currentPage = position;
                System.out.println("currentPage: " + currentPage);
                for (int i = 0; i < numPage; i++) {
                    int res = (i == position) ? R.drawable.selected_dot : R.drawable.defaul_dot;
                    Drawable drawable = ResourcesCompat.getDrawable(getResources(), res, null);
                    dots.get(i).setImageDrawable(drawable);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        // Logout asks for confirmation first; see `CloseSessionAction`.
        binding.btnLogout.setOnClickListener(view -> CloseSessionAction());

        binding.btnSettings.setOnClickListener(view -> ShowSettings());

        // Opens the full resync overlay; its result handler reruns `onStart` to rebuild the
        // screen.
        binding.btnSync.setOnClickListener(view -> resyncAction());

        // Fade transitions for entering and leaving this screen; they rely on the
        // content-transitions feature requested above.
        getWindow().setEnterTransition(new Fade());
        getWindow().setExitTransition(new Fade());
        //Calendar
        binding.btnCalendar.setOnClickListener(view -> {
            // `setClassName` returns the same intent, so `calendarIntent` and `intent` are one
            // object that targets the calendar app's launch activity by package and class name.
            Intent intent = new Intent();
            Intent calendarIntent = intent.setClassName("com.google.android.calendar", "com.android.calendar.LaunchActivity");
            boolean activityStarted = false;
            try {
                // When no activity resolves, a warning is shown and `activityStarted` still
                // becomes true. The content-URI fallback below therefore runs only when an
                // exception escapes this block.
                if (calendarIntent.resolveActivity(getPackageManager()) != null) {
                    startActivity(calendarIntent);
                } else AppMgr.CommAppMgr().showAlertWarning(this, getString(R.string.calendarDisable));
                activityStarted = true;

            } catch (Exception ignore) {
            }
            if (!activityStarted) {
                try {
                    // The fallback opens the platform calendar provider URI with a `time` path
                    // segment through `ACTION_VIEW`, which leaves the choice of handler to the
                    // system; if that also fails, the same warning is shown.
                    Uri.Builder builder = CalendarContract.CONTENT_URI.buildUpon();
                    builder.appendPath("time");
                    startActivity(new Intent(Intent.ACTION_VIEW, builder.build()));
                } catch (Exception e) {
                    e.printStackTrace();
                    AppMgr.CommAppMgr().showAlertWarning(this, getString(R.string.calendarDisable));
                }
            }
        });

        //Load of interrupted or recovered data.
        checkIsOrderInProgress();
        // Both recovery checks run on every creation. Each shows the loading view only when its
        // config id is positive, and each adds its own detail fragment when its request succeeds.
        checkIsInvoiceInProgress();

    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    /**
     * Creates a fixed pool with one thread per CPU core, both core and maximum, over an unbounded
     * queue, so extra downloads wait in the queue instead of adding threads. For example, on 8
     * cores at most 8 files download at once.
     */
    private void mediaContentThreads() {
        //Hilo de control de descargas
        int numberOfCores = Runtime.getRuntime().availableProcessors();
        executor = new ThreadPoolExecutor(numberOfCores, numberOfCores, 60L, TimeUnit.SECONDS, new LinkedBlockingQueue<>());
        //Synchronize files
        totalCount = AppMgr._catalogFiles.size();
        // The progress line is shown only when there is at least one file to account for.
        if (totalCount > 0) addLineSync();
        for (int i = 0; i < totalCount; i++) {
            Struct_cFile picturesItem = AppMgr._catalogFiles.get(i);
            String nameFile = picturesItem.getNameFile();
            // A file already present in `AppMgr.catalogPath` under its name is counted as
            // downloaded without being fetched; only missing files are queued.
            final File file = new File(AppMgr.catalogPath, nameFile);
            if (!file.exists()) {
                // Each task gets its list index, its URL, a Handler bound to the calling thread's
                // looper and the target file name. This method runs from a main-thread
                // `postDelayed`, so that looper is the main one.
                executor.execute(new downloadThread(i, picturesItem.UrlImage, new Handler(), nameFile));
            } else {
                // Locks the class object, which is the same monitor that the static synchronized
                // `updateStatus` uses, so this increment cannot interleave with a progress report.
                synchronized (DashBoardActivity.class) { AppMgr.filesDownloaded++; }
            }
        }
    }

    /**
     * Shows a confirm dialog and attaches the logout action to the button with id `btnNegative`.
     * On confirm, the `SessionClosed` config is stored as "1" with sync flag 1, the login screen
     * is opened with `onlyLogin` set, and this activity finishes.
     */
    private void CloseSessionAction() {
        final Dialog dialog = AppMgr.renderNewDialogPositiveNegative(this, "", getString(R.string.app_name), getString(R.string.closeSessionAlert), "WARNING");
        Button okBtn = dialog.findViewById(R.id.btnNegative);
        okBtn.setOnClickListener(v -> {
            Struct_Config data = new Struct_Config();
            data.setName("SessionClosed");
            data.setValue("1");
            data.setSyncFlag(1);

            ArrayList<Struct_Config> listSettings = new ArrayList<>();
            listSettings.add(data);
            // Written before navigating, so the closed-session marker is already stored when the
            // login screen starts.
            AppMgr.MainDBHelper.insertOrUpdateConfig(listSettings);
            AppMgr.CommAppMgr().loadActivity(AppMgr.CommAppMgr().commLoginActivity.getClass(), this, new Bundle());
            AppMgr.onlyLogin = true;
            dialog.cancel();
            dialog.dismiss();
            // Finishing removes the dashboard, so going back from login does not return here.
            finish();
        });
        dialog.show();
    }

    /**
     * Adds the full resync fragment over the dashboard. `commitAllowingStateLoss` avoids an
     * exception when the activity state has already been saved.
     */
    private void resyncAction() {
        ResyncFragment resyncFragment = new ResyncFragment();
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction ft = fragmentManager.beginTransaction();
        ft.setCustomAnimations(R.anim.slide_in_up, R.anim.slide_out_down);
        ft.add(binding.baseDashboard.getId(), resyncFragment, "resync");
        ft.commitAllowingStateLoss();
        
        // Registering a listener for a request key replaces any earlier one for that key, and
        // `startModuleAndSyncData` uses the same key, so the latest registration decides what
        // happens after a resync. Here the page resets to 0 and `onStart` reruns the token check,
        // config load and module rebuild.
        fragmentManager.setFragmentResultListener("RESYNC_DATA_RESULT", this, (requestKey, result) -> {
            currentPage = 0;
            onStart();
        });
    }

    /**
     * When a module lists sync modules, the resync fragment runs for just those entries and the
     * module's activity opens only after the fragment posts `RESYNC_DATA_RESULT`; otherwise the
     * activity opens at once. For example, Receive syncs "Warehouse Location" first, while
     * Picking, whose list is null, opens directly.
     */
    public void startModuleAndSyncData(Struct_Module module) {
        if (module.syncModules != null && module.syncModules.size() > 0) {

            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction ft = fragmentManager.beginTransaction();
            ResyncFragment resyncFragment = new ResyncFragment();
            resyncFragment.setSyncModules(module.syncModules);
            ft.setCustomAnimations(R.anim.slide_in_up, R.anim.slide_out_down);
            ft.add(binding.baseDashboard.getId(), resyncFragment, "RESYNC_DATA");
            ft.setReorderingAllowed(true);
            // A plain `commit` throws if the activity state is already saved, unlike the
            // `commitAllowingStateLoss` used in `resyncAction`.
            ft.commit();

            fragmentManager.setFragmentResultListener("RESYNC_DATA_RESULT", this, (requestKey, result) -> {
                AppMgr.CommAppMgr().loadActivity(module.activityTo, this, module.bundle);
            });
        } else {
            AppMgr.CommAppMgr().loadActivity(module.activityTo, this, module.bundle);
        }
    }

    /**
     * Builds the settings dialog from scratch each time. Configs and the stored scanner are
     * reloaded first, so every control reflects the database, and the listeners attached
     * afterwards save each change immediately.
     */
    private void ShowSettings() {
        //load configs first
        setConfigs();
        // Must follow `setConfigs`, because with no stored scanner the fallback reads
        // `ZebraScannerMode`, which `setConfigs` always sets.
        retrieveCurrentScanner();

        isSettingsActive = Boolean.TRUE;
        // Cleared so that `onConfigurationChanged` treats this dialog as having no open picker.
        dialogOptions = null;
        //Inflate view for settings dialog
        dialogSettings = new Dialog(this, R.style.CustomDialog);
        // A fresh binding each time; the previous binding and its listeners are dropped along with
        // the old dialog.
        settingsBinding = SettingsBinding.inflate(getLayoutInflater(), null, false);

        if (AppMgr.isPhone) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        //Close the dialog when tapping outside its content
        settingsBinding.mainSettingsContainer.setOnClickListener(view -> {
            // The outer container fills the dialog, so a tap outside the inner panel closes the
            // dialog and clears the active flag.
            dialogSettings.dismiss();
            isSettingsActive = Boolean.FALSE;
        });

        Struct_Config tenantConf = AppMgr.MainDBHelper.getSpecificConfig("tenantId");
        String ten = "";
        // With no tenant row the field shows an empty string.
        if (tenantConf != null) ten = tenantConf.parameter;
        settingsBinding.tenantNumber.setText(ten);
        settingsBinding.version.setText(String.format(Locale.getDefault(), "Version:  %s", "1.9.8.2"));

        // Any language value other than "en" shows the Spanish label.
        if (AppMgr.language.equals("en")) settingsBinding.LangBtn.setText(R.string.english);
        else settingsBinding.LangBtn.setText(R.string.spanish);

        // Only the three known values change the label; a missing or unknown value leaves the text
        // from the layout.
        if (AppMgr.fontSize != null && AppMgr.fontSize.length() > 0) {
            if (AppMgr.fontSize.equals("Small")) {
                settingsBinding.fontbtn.setText(getResources().getString(R.string.small));
            }
            if (AppMgr.fontSize.equals("Medium")) {
                settingsBinding.fontbtn.setText(getResources().getString(R.string.medium));
            }
            if (AppMgr.fontSize.equals("Large")) {
                settingsBinding.fontbtn.setText(getResources().getString(R.string.large));
            }
        }

        // The position of each entry matters: the language handler maps index 0 to "en" and every
        // other index to "es".
        ArrayAdapter<String> langAdapter = new ArrayAdapter<>(this, android.R.layout.select_dialog_item);
        langAdapter.add(getResources().getString(R.string.english));
        langAdapter.add(getResources().getString(R.string.spanish));

        ArrayAdapter<String> fontadapter = new ArrayAdapter<>(this, android.R.layout.select_dialog_item);
        fontadapter.add(getResources().getString(R.string.small));
        fontadapter.add(getResources().getString(R.string.medium));
        fontadapter.add(getResources().getString(R.string.large));

        Window window = dialogSettings.getWindow();

        WindowManager.LayoutParams lp = window.getAttributes();
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);


        window.setAttributes(lp);
        // A transparent window background lets the layout draw its own background and the
        // tap-to-close area.
        dialogSettings.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialogSettings.setContentView(settingsBinding.getRoot());
        dialogSettings.show();
        // A cancel, such as the back key, also clears the active flag; a plain `dismiss` does not
        // trigger this listener.
        dialogSettings.setOnCancelListener(dialog -> isSettingsActive = Boolean.FALSE);

        // The 2D radio button is checked only when the stored mode is exactly "2D".
        settingsBinding.option2D.setChecked(AppMgr.CommAppMgr().ZebraScannerMode.equals("2D"));
        //Current scanner: 1 = Bluetooth, 2 = Zebra, 3 = Honeywell, 4 = Camera
        switch (AppMgr.CommAppMgr().CurrentScanner) {
            // Each case turns on exactly one switch and shows the scan-mode options only for
            // `zebraScanner`. The change listeners are attached only after this block, so setting
            // the initial state saves nothing; a value that matches no case leaves the switches as
            // inflated.
            case Common.cameraScanner:
                settingsBinding.switchZebra.setChecked(false);
                settingsBinding.switchBluetooth.setChecked(false);
                settingsBinding.switchHoneyWell.setChecked(false);
                settingsBinding.switchCamera.setChecked(true);
                settingsBinding.optionsZebraScanner.setVisibility(View.GONE);
                break;
            case Common.zebraScanner:
                settingsBinding.switchHoneyWell.setChecked(false);
                settingsBinding.switchBluetooth.setChecked(false);
                settingsBinding.switchCamera.setChecked(false);
                settingsBinding.switchZebra.setChecked(true);
                settingsBinding.optionsZebraScanner.setVisibility(View.VISIBLE);
                break;
            case Common.honeyWellScanner:
                settingsBinding.switchZebra.setChecked(false);
                settingsBinding.switchBluetooth.setChecked(false);
                settingsBinding.switchCamera.setChecked(false);
                settingsBinding.switchHoneyWell.setChecked(true);
                settingsBinding.optionsZebraScanner.setVisibility(View.GONE);
                break;
            case Common.bluetoothHID:
                settingsBinding.switchZebra.setChecked(false);
                settingsBinding.switchHoneyWell.setChecked(false);
                settingsBinding.switchCamera.setChecked(false);
                settingsBinding.switchBluetooth.setChecked(true);
                settingsBinding.optionsZebraScanner.setVisibility(View.GONE);
                break;
        }

        // Turning one switch on turns the others off. `setChecked(false)` on a switch that was on
        // fires that switch's listener, which stores 0, so `setCurrentScanner(1)` must stay after
        // those calls, or the 0 would be the last value written. A switch that is already off
        // fires no listener.
        settingsBinding.switchBluetooth.setOnCheckedChangeListener((compoundButton, isChecked) -> {
            if (isChecked) {
                settingsBinding.switchHoneyWell.setChecked(false);
                settingsBinding.switchZebra.setChecked(false);
                settingsBinding.switchCamera.setChecked(false);
                settingsBinding.optionsZebraScanner.setVisibility(View.GONE);
                setCurrentScanner(1);
            } else {
                setCurrentScanner(0);
            }
        });

        // Same exclusion pattern as above, except that this switch also shows the 1D/2D options
        // when on and hides them when off.
        settingsBinding.switchZebra.setOnCheckedChangeListener((compoundButton, isChecked) -> {
            if (isChecked) {
                settingsBinding.switchHoneyWell.setChecked(false);
                settingsBinding.switchBluetooth.setChecked(false);
                settingsBinding.switchCamera.setChecked(false);
                settingsBinding.optionsZebraScanner.setVisibility(View.VISIBLE);
                setCurrentScanner(2);
            } else {
                settingsBinding.optionsZebraScanner.setVisibility(View.GONE);
                setCurrentScanner(0);
            }
        });

        settingsBinding.switchHoneyWell.setOnCheckedChangeListener((compoundButton, isChecked) -> {
            if (isChecked) {
                settingsBinding.switchZebra.setChecked(false);
                settingsBinding.switchBluetooth.setChecked(false);
                settingsBinding.switchCamera.setChecked(false);
                settingsBinding.optionsZebraScanner.setVisibility(View.GONE);
                setCurrentScanner(3);
            } else {
                setCurrentScanner(0);
            }
        });

        // If the camera permission is missing, the code is not stored here;
        // `onRequestPermissionsResult` stores 4 once the permission is granted. Until then the
        // stored value is whatever the other switches' off listeners wrote.
        settingsBinding.switchCamera.setOnCheckedChangeListener((compoundButton, isChecked) -> {
            if (isChecked) {
                settingsBinding.switchZebra.setChecked(false);
                settingsBinding.switchBluetooth.setChecked(false);
                settingsBinding.switchHoneyWell.setChecked(false);
                settingsBinding.optionsZebraScanner.setVisibility(View.GONE);
                if (!checkPermissionCamera()) {
                    requestPermissionCamera();
                } else {
                    setCurrentScanner(4);
                }
            } else {
                setCurrentScanner(0);
            }
        });

        // The chosen language is saved and `renderSettings` is set, so the relaunched dashboard
        // reopens settings in `onStart`. `refreshActivity` then starts a fresh task and this
        // instance finishes.
        settingsBinding.LangBtn.setOnClickListener(view -> {
            dialogOptions = new AlertDialog.Builder(this);
            dialogOptions.setAdapter(langAdapter, (dialog, which) -> {

                String strName = which == 0 ? "en" : "es";

                Struct_Config data = new Struct_Config();
                data.setName("languageConfig");
                data.setValue(strName);
                data.setSyncFlag(1);

                AppMgr.MainDBHelper.insertOrUpdateSpecificConfig(data);
                AppMgr.renderSettings = true;
                dialogSettings.dismiss();
                refreshActivity();
                finish();
            });

            dialogOptions.show();
            dialogOptions.setCancelable(true);
        });

        settingsBinding.fontbtn.setOnClickListener(view -> {
            dialogOptions = new AlertDialog.Builder(this);
            // `getItem` returns the label shown on screen, so the Spanish labels are mapped back
            // to the English keys and English labels pass through unchanged; for example "Mediano"
            // is stored as "Medium". `setConfigs` matches only "Small", "Medium" and "Large".
            dialogOptions.setAdapter(fontadapter, (dialog, which) -> {
                String strName = fontadapter.getItem(which);
                switch (strName) {
                    case "Peque\u00f1o":
                        strName = "Small";
                        break;
                    case "Mediano":
                        strName = "Medium";
                        break;
                    case "Grande":
                        strName = "Large";
                        break;
                }

                Struct_Config data = new Struct_Config();
                data.setName("fontSizeConfig");
                data.setValue(strName);
                data.setSyncFlag(1);

                dialogSettings.dismiss();

                AppMgr.MainDBHelper.insertOrUpdateSpecificConfig(data);
                AppMgr.renderSettings = true;
                refreshActivity();
                finish();

            });

            dialogOptions.show();
            dialogOptions.setCancelable(true);
        });

        // The download pool is stopped as soon as this button is pressed, whether or not the
        // deletion is confirmed later. `shutdownNow` interrupts running workers, the queue is
        // cleared, the counter is reset to 0, and the progress line hides three seconds later.
        settingsBinding.DelBtn.setOnClickListener(view -> {
            DeleteConfigConfirmation();
            dialogSettings.dismiss();
            isSettingsActive = Boolean.FALSE;
            if (executor != null) {
                executor.shutdownNow();
                executor.getQueue().clear();
                executor = null;

                AppMgr.filesDownloaded = 0;
                removeLineSync();
            }
        });

        // Saves the mode under the same `ZebraScannerModeD` key that `setConfigs` reads, and
        // mirrors it into `AppMgr`, so scanning code sees the change without a reload.
        settingsBinding.optionsZebraScanner.setOnCheckedChangeListener((radioGroup, i) -> {
            switch (i) {
                case R.id.option1D:
                    AppMgr.MainDBHelper.insertOrUpdateSpecificConfig(new Struct_Config("ZebraScannerModeD", "1D", 1));
                    AppMgr.CommAppMgr().ZebraScannerMode = "1D";
                    break;
                case R.id.option2D:
                    AppMgr.MainDBHelper.insertOrUpdateSpecificConfig(new Struct_Config("ZebraScannerModeD", "2D", 1));
                    AppMgr.CommAppMgr().ZebraScannerMode = "2D";
                    break;
            }
        });

        //Control the Print Settings
        setupPrinterSettings();

    }

    /**
     * Code 2 reapplies the scanner profile through `BarcodeBroadcast` before the choice is stored.
     * The config row and the in-memory `CurrentScanner` are always updated together, so they stay
     * equal.
     */
    private void setCurrentScanner(int scanner) {
        if (scanner == 2) new BarcodeBroadcast().setupScannerProfile(this); //Force Zebra Settings
        Struct_Config data = new Struct_Config("currentScanner", String.valueOf(scanner), 1);
        AppMgr.MainDBHelper.insertOrUpdateSpecificConfig(data);
        AppMgr.CommAppMgr().CurrentScanner = scanner;
    }

    /**
     * On confirm, deletes the file at the database's path. Only when the delete succeeds are the
     * login flags cleared, the main activity opened, the database helper recreated, the start date
     * emptied, `AppMgr` reset and the catalog sync flagged for the next `onStart`. A failed delete
     * only prints a line, and the dialog closes in both cases.
     */
    private void DeleteConfigConfirmation() {
        final Dialog dialog = AppMgr.renderNewDialogPositiveNegative(this, "", getString(R.string.app_name), getString(R.string.dropAlert), "WARNING");
        Button okBtn = dialog.findViewById(R.id.btnNegative);
        okBtn.setOnClickListener(v -> {
            final File currentDB = new File((AppMgr.MainDBHelper.getWritableDatabase().getPath()));
            if (currentDB.delete()) {
                AppMgr.isLogged = false;
                AppMgr.onlyLogin = false;
                AppMgr.CommAppMgr().loadActivity(AppMgr.CommAppMgr().commonMainActivity.getClass(), this, new Bundle());
                AppMgr.MainDBHelper.setNewInstance();
                AppMgr.startDate = "";
                AppMgr.setNull();
                AppMgr.StartSyncCatalog = true;
            } else {
                System.out.println("Database not found");
            }

            dialog.cancel();
            dialog.dismiss();
        });
        dialog.show();
    }

    /**
     * The token check comes first; on failure the login screen is opened and the method returns
     * before any config or module work.
     */
    @Override
    protected void onStart() {
        super.onStart();

        if (!AppMgr.CommAppMgr().validateToken()) {
            AppMgr.onlyLogin = true;
            AppMgr.CommAppMgr().loadActivity(AppMgr.CommAppMgr().commLoginActivity.getClass(), this, new Bundle());
            return;
        }
        //Load settings and config
        initConfigs();
        setConfigs();
        retrieveCurrentScanner();

        // Runs once per `StartSyncCatalog` flag: the file references are loaded, the downloads are
        // scheduled 3000 ms later on the main looper, and the flag is cleared so that later
        // `onStart` calls do not queue the files again.
        if (AppMgr.StartSyncCatalog) {
            AppMgr._catalogFiles = AppMgr.MainDBHelper.getItemFilesReference();
            new Handler().postDelayed(this::mediaContentThreads, 3000);
            updateModules();
            AppMgr.StartSyncCatalog = false;
        }

        // Set by the language and font handlers before they relaunch, so the new instance reopens
        // settings once and then clears the flag.
        if (AppMgr.renderSettings) {
            ShowSettings();
            AppMgr.renderSettings = Boolean.FALSE;
        }

        // `updateModules` sets the calendar button from `AppCustomRule`, but the assignment two
        // lines below overrides it. The final visibility depends only on whether the tenant id
        // equals one of the two listed values.
        updateModules();
        Struct_Config tenantConf = AppMgr.MainDBHelper.getSpecificConfig("tenantId");
        String ten = "";
        if (tenantConf != null) ten = tenantConf.parameter;
        binding.btnCalendar.setVisibility((ten.equals(String.valueOf(5049)) || ten.equals(String.valueOf(1813))) ? View.VISIBLE : View.GONE);

        // The welcome text is filled from the `welcomeMsg` format with the stored last-login
        // value; without that row the text stays as inflated.
        Struct_Config lastLogin = AppMgr.MainDBHelper.getSpecificConfig("lastLogin");
        if (lastLogin != null && lastLogin.getValue() != null) {
            binding.welcome.setText(String.format(Locale.getDefault(), getString(R.string.welcomeMsg), lastLogin.getValue()));
        }
    }

    /**
     * Called only for configuration changes that the activity handles itself. Configs are
     * reapplied, and an open settings dialog is rebuilt with the new resources, unless a picker
     * was opened from it, in which case the dialog is only dismissed.
     */
    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        setConfigs();
        if (isSettingsActive) {
            dialogSettings.dismiss();
            if (dialogOptions == null) ShowSettings();
        }
    }

    /**
     * Applies the stored language through `LanguageHelper`, the font scale for "Small" (1.2),
     * "Medium" (1.3) or "Large" (1.5), and the scanner mode. When no mode row exists, "1D" is
     * written, so afterwards a row is always present. It runs before the layout is inflated in
     * `onCreate`.
     */
    public void setConfigs() {
        //Load configuration
        final Configuration config = new Configuration();
        //Load Languaje
        Struct_Config lang = AppMgr.MainDBHelper.getSpecificConfig("languageConfig");
        if (lang != null) {
            // Any stored value is passed on to `LanguageHelper`; the switch only recognises "en"
            // and "es".
            AppMgr.language = lang.getValue();

            switch (AppMgr.language) {
                case "en":
                    config.locale = new Locale("en");
                    break;
                case "es":
                    config.locale = new Locale("es");
                    break;
                default:
                    break;
            }
            LanguageHelper.setAppLocale(AppMgr.language, this);
        }
        //Load Font size
        Struct_Config fontSize = AppMgr.MainDBHelper.getSpecificConfig("fontSizeConfig");

        if (fontSize != null) {
            // An unrecognised font value is kept in `AppMgr.fontSize`, but no scale is applied.
            AppMgr.fontSize = fontSize.getValue();

            if (AppMgr.fontSize.equals("Small")) {
                AppMgr.CommAppMgr().setFontScale(this, 1.2, getWindowManager());
            }
            if (AppMgr.fontSize.equals("Medium")) {
                AppMgr.CommAppMgr().setFontScale(this, 1.3, getWindowManager());
            }
            if (AppMgr.fontSize.equals("Large")) {
                AppMgr.CommAppMgr().setFontScale(this, 1.5, getWindowManager());
            }
        }
        //Scanner options
        Struct_Config ZebraScannerMode = AppMgr.MainDBHelper.getSpecificConfig("ZebraScannerModeD");
        if (ZebraScannerMode != null) {
            AppMgr.CommAppMgr().ZebraScannerMode = ZebraScannerMode.getValue();
        } else {
            AppMgr.MainDBHelper.insertOrUpdateSpecificConfig(new Struct_Config("ZebraScannerModeD", "1D", 1));
            AppMgr.CommAppMgr().ZebraScannerMode = "1D";
        }

    }

    /////////////
    // LOAD DATA RECOVERED
    /////////////
    private void checkIsInvoiceInProgress() {
        //Check data and continue
        Struct_Config InvoiceInProgress = AppMgr.MainDBHelper.getSpecificConfig("invoiceInProgress");
        // A missing row or missing value leaves the id at 0, which skips recovery; a stored value
        // that is not an integer makes `parseInt` throw.
        int cInvoiceId = 0;
        if (InvoiceInProgress != null && InvoiceInProgress.getValue() != null) {
            cInvoiceId = Integer.parseInt(InvoiceInProgress.getValue());
        }

        if (cInvoiceId > 0) {
            // The loading view is hidden again at the end of the callback in every status branch.
            binding.loadingView.setVisibility(View.VISIBLE);
            //Valid the Synchronization data in progress

            final JSONObject jsonObject = new JSONObject();
            String source1 = "get_wms_InvoicesPendingLoadDetail";
            String parameters1 = "cInvoiceId";
            String values1 = String.valueOf(cInvoiceId);
            // Names are split on "," and values on "|", then paired by index. With the single
            // field here and an id of 57, `element` becomes one entry with `parameterName`
            // "cInvoiceId" and `parameterValue` "57", sent along with the token and the source
            // name.
            String[] fields1 = parameters1.split(",");
            String[] values1Arr = values1.split("\\|");
            try {
                JSONArray element1 = new JSONArray();
                for (int i = 0; i < fields1.length; i++) {
                    JSONObject voucher = new JSONObject();
                    voucher.put("parameterName", fields1[i]);
                    voucher.put("parameterValue", values1Arr[i]);
                    element1.put(voucher);
                }
                jsonObject.put("token", AppMgr.token);
                jsonObject.put("element", element1);
                jsonObject.put("source", source1);
            } catch (Exception e) {
                e.printStackTrace();
            }

            ArrayList<InvoiceItemLoad> finalItems = new ArrayList<>();
            int finalCInvoiceId = cInvoiceId;

            AppMgr.performCommonPostWithCallbackRequest(((strResponse, statusCode, DataResponse, DataRequest) -> {
                if (statusCode == 200) {
                    try {
                        JSONArray objects = new JSONArray(strResponse);
                        // An empty array skips the merge, but the detail is still rendered, with
                        // no lines.
                        if (objects.length() > 0) {

                            ArrayList<InvoiceItemLoad> localStock = AppMgr.MainDBHelper.getItemsInvoiceRecovered(finalCInvoiceId);

                            for (int i = 0; i < objects.length(); i++) {
                                JSONObject jsonObjItem = objects.getJSONObject(i);
                                InvoiceItemLoad tmpOrder = new InvoiceItemLoad();
                                tmpOrder.cInvoiceItemXrefId = jsonObjItem.getInt("cInvoiceItemXrefId");
                                tmpOrder.cInvoiceId = jsonObjItem.getInt("cInvoiceId");
                                tmpOrder.cItemId = jsonObjItem.getInt("cItemId");
                                tmpOrder.itemCode = jsonObjItem.getString("itemCode");
                                tmpOrder.upcCode = jsonObjItem.getString("upcCode");
                                tmpOrder.itemLineNumber = jsonObjItem.getInt("itemLineNumber");
                                tmpOrder.itemName = jsonObjItem.getString("itemName");
                                // Quantity and weights are read as strings and parsed as floats,
                                // so a non-numeric value throws and ends in the error alert below.
                                tmpOrder.quantity = Float.parseFloat(jsonObjItem.getString("quantity"));
                                tmpOrder.quantityLoaded = 0;
                                tmpOrder.packSize = jsonObjItem.getInt("packSize");
                                tmpOrder.unitTypeCode = jsonObjItem.getString("unitTypeCode");
                                tmpOrder.unitWeight = Float.parseFloat(jsonObjItem.getString("unitWeight"));
                                tmpOrder.grossWeight = Float.parseFloat(jsonObjItem.getString("grossWeight"));
                                tmpOrder.measurementCode = jsonObjItem.getString("measurementCode");
                                tmpOrder.isLoaded = 0;

                                for (int j = 0; j < localStock.size(); j++) {
                                    InvoiceItemLoad a = localStock.get(j);
                                    if (tmpOrder.cInvoiceItemXrefId == a.cInvoiceItemXrefId) {
                                        //we guest data to continue doing pick
                                        tmpOrder.quantityLoaded = a.quantityLoaded;
                                        tmpOrder.isLoaded = a.isLoaded;
                                        break;
                                    }
                                }
                                finalItems.add(tmpOrder);
                            }
                        }

                        renderLoadTruckDetail(finalItems, finalCInvoiceId);

                    } catch (Exception e) {
                        // Any parse or field error is reported with the exception's message, and
                        // no detail fragment is added.
                        AppMgr.CommAppMgr().ShowAlertMessage(this, e.getMessage());
                    }
                } else if (statusCode == 0) {
                    // The status codes map to messages: 0 means offline, 401 an invalid token, 500
                    // a server error; any other code is shown as its raw number.
                    AppMgr.CommAppMgr().ShowAlertMessage(this, this.getString(R.string.error_offLine));
                } else if (statusCode == 401) {
                    AppMgr.CommAppMgr().ShowAlertMessage(this, this.getString(R.string.error_token));
                } else if (statusCode == 500) {
                    AppMgr.CommAppMgr().ShowAlertMessage(this, this.getString(R.string.error_server));
                } else {
                    AppMgr.CommAppMgr().ShowAlertMessage(this, String.valueOf(statusCode));
                }

                binding.loadingView.setVisibility(View.GONE);

            }), jsonObject);
        }
    }

    /////////////
    // LOAD DATA INTERRUPTED OR RECOVERED
    /////////////
    private void checkIsOrderInProgress() {
        //Check data and continue
        Struct_Config orderInProgress = AppMgr.MainDBHelper.getSpecificConfig("orderInProgress");
        // Same gate as the invoice path: the id must be a positive integer stored under
        // `orderInProgress`.
        int cOrderId = 0;
        if (orderInProgress != null && orderInProgress.getValue() != null) {
            cOrderId = Integer.parseInt(orderInProgress.getValue());
        }

        if (cOrderId > 0) {
            binding.loadingView.setVisibility(View.VISIBLE);
            //Valid the Synchronization data in progress
            Struct_Config contactId = AppMgr.MainDBHelper.getSpecificConfig("cContactId");

            final JSONObject jsonObject = new JSONObject();
            String source1 = "get_Warehouse_Orders_Items";

            // Fixed name and value arrays paired by index: the order id and the stored contact id.
            String[] fields1 = {"OrderIds", "cContactId"};
            String[] values1Arr = {String.valueOf(cOrderId), contactId.parameter};
            try {
                JSONArray element1 = new JSONArray();
                for (int i = 0; i < fields1.length; i++) {
                    JSONObject voucher = new JSONObject();
                    voucher.put("parameterName", fields1[i]);
                    voucher.put("parameterValue", values1Arr[i]);
                    element1.put(voucher);
                }
                jsonObject.put("token", AppMgr.token);
                jsonObject.put("element", element1);
                jsonObject.put("source", source1);
            } catch (Exception e) {
                e.printStackTrace();
            }

            ArrayList<ObjPickOrderItem> finalItems = new ArrayList<>();
            int finalCOrderId = cOrderId;

            // On status 200, each server row starts with `qtySent` 0. The merge below then copies
            // `qtySent`, `isPicking`, `lotNumber` and `notes` from the local row with the same
            // `cOrderItemXrefId`, and appends local rows that have no server match.
            AppMgr.performCommonPostWithCallbackRequest(((strResponse, statusCode, DataResponse, DataRequest) -> {
                if (statusCode == 200) {
                    try {
                        JSONArray objects = new JSONArray(strResponse);
                        if (objects.length() > 0) {

                            ArrayList<ObjPickOrderItem> localStock = AppMgr.MainDBHelper.getItemsRecoveredForId(finalCOrderId);

                            for (int i = 0; i < objects.length(); i++) {
                                JSONObject jsonObjItem = objects.getJSONObject(i);
                                ObjPickOrderItem tmpOrder = new ObjPickOrderItem();
                                // The server's `OrderById` becomes the row's `rowIndex`.
                                tmpOrder.rowIndex = jsonObjItem.getInt("OrderById");
                                tmpOrder.cOrderItemXrefId = jsonObjItem.getInt("cOrderItemXrefId");
                                tmpOrder.cOrderItemStatusId = jsonObjItem.getInt("cOrderItemStatusId");
                                tmpOrder.cOrderId = jsonObjItem.getInt("cOrderId");
                                tmpOrder.cItemId = jsonObjItem.getInt("cItemId");
                                tmpOrder.itemCode = jsonObjItem.getString("itemCode");
                                tmpOrder.upcCode = jsonObjItem.getString("upcCode");
                                tmpOrder.itemName = jsonObjItem.getString("itemName");
                                tmpOrder.grossWeight = jsonObjItem.getDouble("grossWeight");
                                tmpOrder.quantity = jsonObjItem.getDouble("quantity");
                                tmpOrder.qtySent = 0;
                                tmpOrder.unitsInStock = jsonObjItem.getDouble("unitsInStock");
                                tmpOrder.packSize = jsonObjItem.getInt("packSize");
                                tmpOrder.cStatusId = jsonObjItem.getInt("cStatusId");
                                tmpOrder.SyncFlag = jsonObjItem.getInt("SyncFlag");
                                tmpOrder.imgItem = jsonObjItem.getInt("imgItem");
                                tmpOrder.unitTypeCode = jsonObjItem.getString("unitTypeCode");
                                tmpOrder.location = jsonObjItem.getString("location");
                                // The three JSON booleans are stored through
                                // `AppMgr.getBooleanInt` rather than as booleans.
                                tmpOrder.hasLot = AppMgr.getBooleanInt(jsonObjItem.getBoolean("hasLot"));
                                tmpOrder.hasSerial = AppMgr.getBooleanInt(jsonObjItem.getBoolean("hasSerial"));
                                tmpOrder.isRandomW = AppMgr.getBooleanInt(jsonObjItem.getBoolean("isRandomW"));

                                ObjPickWarehouseItem[] resArray;
                                try {
                                    // `WarehouseInStock` arrives as a JSON string inside the row
                                    // and is parsed with Gson. If parsing throws, the row is still
                                    // added with its previous `warehousesInStock`; an empty array
                                    // assigns an empty list before the debug print throws.
                                    resArray = new GsonBuilder().create().fromJson(jsonObjItem.getString("WarehouseInStock"), ObjPickWarehouseItem[].class);
                                    tmpOrder.warehousesInStock = new ArrayList<>(Arrays.asList(resArray));
                                    System.out.println(tmpOrder.warehousesInStock.get(0));
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                                finalItems.add(tmpOrder);
                            }

                            //verify if we have data in progress
                            ArrayList<ObjPickOrderItem> addArray = new ArrayList<>();
                            for (int j = 0; j < localStock.size(); j++) {
                                ObjPickOrderItem a = localStock.get(j);
                                boolean newItem = true;
                                for (int k = 0; k < finalItems.size(); k++) {
                                    ObjPickOrderItem b = finalItems.get(k);
                                    if (b.cOrderItemXrefId == a.cOrderItemXrefId) {
                                        //we guest data to continue doing pick
                                        b.qtySent = a.qtySent;
                                        b.isPicking = a.isPicking;
                                        b.lotNumber = a.lotNumber;
                                        b.notes = a.notes;
                                        newItem = false;
                                        break;
                                    }
                                }
                                if (newItem) {
                                    // An appended local row with quantity 0 takes its sent
                                    // quantity as the quantity. For example, a row with `qtySent`
                                    // 3 and quantity 0 is shown with quantity 3.
                                    if (a.quantity == 0)
                                        a.quantity = a.qtySent;
                                    addArray.add(a);
                                }
                            }
                            if (addArray.size() > 0) finalItems.addAll(addArray);
                        }


                        // Reached with an empty list too, in which case the detail opens with no
                        // rows.
                        renderPickingDetail(finalItems, finalCOrderId);

                    } catch (Exception e) {
                        AppMgr.CommAppMgr().ShowAlertMessage(this, e.getMessage());
                    }
                } else if (statusCode == 0) {
                    AppMgr.CommAppMgr().ShowAlertMessage(this, this.getString(R.string.error_offLine));
                } else if (statusCode == 401) {
                    AppMgr.CommAppMgr().ShowAlertMessage(this, this.getString(R.string.error_token));
                } else if (statusCode == 500) {
                    AppMgr.CommAppMgr().ShowAlertMessage(this, this.getString(R.string.error_server));
                } else {
                    AppMgr.CommAppMgr().ShowAlertMessage(this, String.valueOf(statusCode));
                }

                binding.loadingView.setVisibility(View.GONE);

            }), jsonObject);
        }
    }

    /**
     * Builds the order header from the `order*InProgress` config rows, using 0 or "" for missing
     * rows. `numberOfItems` counts every merged row, including appended local ones, and `totalQty`
     * is the sum narrowed to int. A stored status of "15" opens the detail as `PickingReview`
     * instead of `Picking`.
     */
    private void renderPickingDetail(ArrayList<ObjPickOrderItem> finalItems, int finalCOrderId) {
        Struct_Config orderAccInProgress = AppMgr.MainDBHelper.getSpecificConfig("orderAccInProgress");
        Struct_Config orderNameInProgress = AppMgr.MainDBHelper.getSpecificConfig("orderNameInProgress");
        Struct_Config orderAdrsInProgress = AppMgr.MainDBHelper.getSpecificConfig("orderAdrsInProgress");
        Struct_Config statusInProgress = AppMgr.MainDBHelper.getSpecificConfig("statusInProgress");
        Struct_Config statusOder = AppMgr.MainDBHelper.getSpecificConfig("statusInProgress");
        Struct_Config orderWarehouseId = AppMgr.MainDBHelper.getSpecificConfig("orderWarehouseId");
        Struct_Config orderWarehouseName = AppMgr.MainDBHelper.getSpecificConfig("orderWarehouseName");

        ObjectPickOrder pickOrder = new ObjectPickOrder();
        pickOrder.cOrderId = finalCOrderId;
        pickOrder.cAccountId = (orderAccInProgress == null) ? 0 : Integer.parseInt(orderAccInProgress.parameter);
        pickOrder.accountName = (orderNameInProgress == null) ? "" : orderNameInProgress.parameter;
        pickOrder.shipToAddress = (orderAdrsInProgress == null) ? "" : orderAdrsInProgress.parameter;
        pickOrder.numberOfItems = finalItems.size();
        pickOrder.WarehouseId = Integer.parseInt((orderWarehouseId != null) ? orderWarehouseId.parameter : "0");
        pickOrder.Warehouse = (orderWarehouseName != null) ? orderWarehouseName.parameter : "";

        double totalQty = 0;
        for (int i = 0; i < finalItems.size(); i++) {
            // The running total is kept as a double and narrowed once at the end. For quantities
            // 1.5 and 1.5 the total is 3.
            totalQty += finalItems.get(i).quantity;
        }
        pickOrder.totalQty = (int) totalQty;
        PickingDetailFragment detailFragment = new PickingDetailFragment();
        detailFragment.currentModule = "Picking";
        if ((statusInProgress != null) && statusInProgress.parameter.equals("15")) {
            detailFragment.currentModule = "PickingReview";
        }
        detailFragment.items = finalItems;
        // The order goes into a static field of the fragment, so only one selected order is held
        // at a time, and it must be set before the fragment is added.
        PickingDetailFragment.SelectedOrder = pickOrder;
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction ft = fragmentManager.beginTransaction();
        ft.setCustomAnimations(R.anim.slide_in_up, R.anim.slide_out_down);
        // The picking and load-truck details share the tag `fragmentPickDetail`.
        ft.add(binding.baseDashboard.getId(), detailFragment, "fragmentPickDetail");
        ft.commitAllowingStateLoss();
    }

    /**
     * Builds the invoice header from the same account, name and address config keys that the order
     * path uses, and opens the shared detail fragment in load-truck mode with the merged invoice
     * lines.
     */
    private void renderLoadTruckDetail(ArrayList<InvoiceItemLoad> finalItems, int finalCInvoiceId) {
        Struct_Config orderAccInProgress = AppMgr.MainDBHelper.getSpecificConfig("orderAccInProgress");
        Struct_Config orderNameInProgress = AppMgr.MainDBHelper.getSpecificConfig("orderNameInProgress");
        Struct_Config orderAdrsInProgress = AppMgr.MainDBHelper.getSpecificConfig("orderAdrsInProgress");

        InvoiceLoadObj invoice = new InvoiceLoadObj();
        invoice.cInvoiceId = finalCInvoiceId;
        invoice.cAccountId = (orderAccInProgress == null) ? 0 : Integer.parseInt(orderAccInProgress.parameter);
        invoice.accountName = (orderNameInProgress == null) ? "" : orderNameInProgress.parameter;
        invoice.shipToAddress = (orderAdrsInProgress != null) ? orderAdrsInProgress.parameter : "";

        PickingDetailFragment detailFragment = new PickingDetailFragment();
        detailFragment.invoiceItems = finalItems;
        detailFragment.isLoadTruck = true;
        PickingDetailFragment.SelectedInvoice = invoice;
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction ft = fragmentManager.beginTransaction();
        ft.setCustomAnimations(R.anim.slide_in_up, R.anim.slide_out_down);
        ft.add(binding.baseDashboard.getId(), detailFragment, "fragmentPickDetail");
        ft.commitAllowingStateLoss();
    }

    /**
     * A stored scanner row wins. Without one, the mode decides: "2D" gives code 2 and anything
     * else code 1; the fallback is not written back to the database.
     */
    private void retrieveCurrentScanner() {
        //Check the selected scanner in settings
        Struct_Config currentScannerConf = AppMgr.MainDBHelper.getSpecificConfig("currentScanner");
        if (currentScannerConf != null && currentScannerConf.parameter != null) {
            AppMgr.CommAppMgr().CurrentScanner = Integer.parseInt(currentScannerConf.parameter);
        } else {
            if (AppMgr.CommAppMgr().ZebraScannerMode.equals("2D")) {
                AppMgr.CommAppMgr().CurrentScanner = 2;
            } else {
                AppMgr.CommAppMgr().CurrentScanner = 1;
            }
        }
    }

    /**
     * Each flag is updated only when its row exists, so a missing row keeps the value from an
     * earlier run. A flag is true only when the value is exactly "true"; "True" or "1" counts as
     * false.
     */
    private void initConfigs() {
        //Find Rep configs
        if (AppMgr.MainDBHelper.getSpecificConfig("WMSShowRepFilterOnMain") != null) {
            AppMgr.WMSShowRepFilterOnMain = AppMgr.MainDBHelper.getSpecificConfig("WMSShowRepFilterOnMain").getValue().equals("true");
        }

        if (AppMgr.MainDBHelper.getSpecificConfig("WMSShowOrderInvRefNumber") != null) {
            AppMgr.WMSShowOrderInvRefNumber = AppMgr.MainDBHelper.getSpecificConfig("WMSShowOrderInvRefNumber").getValue().equals("true");
        }

        if (AppMgr.MainDBHelper.getSpecificConfig("ShowPickHold") != null) {
            AppMgr.ShowPickHold = AppMgr.MainDBHelper.getSpecificConfig("ShowPickHold").getValue().equals("true");
        }

        if (AppMgr.MainDBHelper.getSpecificConfig("WMSConfirmPickAll") != null) {
            AppMgr.WMSConfirmPickAll = AppMgr.MainDBHelper.getSpecificConfig("WMSConfirmPickAll").getValue().equals("true");
        }

        if (AppMgr.MainDBHelper.getSpecificConfig("WMSUPCAutoIncrement") != null) {
            AppMgr.WMSUPCAutoIncrement = AppMgr.MainDBHelper.getSpecificConfig("WMSUPCAutoIncrement").getValue().equals("true");
        }

        if (AppMgr.MainDBHelper.getSpecificConfig("WMS_SetAllQuantityPicked") != null) {
            AppMgr.WMSSetAllQtyPicked = AppMgr.MainDBHelper.getSpecificConfig("WMS_SetAllQuantityPicked").getValue().equals("true");
        }
        //////Check config for Catalog
        Struct_Config rotationDegrees = AppMgr.MainDBHelper.getSpecificConfig("rotationDegrees");
        if (rotationDegrees != null && rotationDegrees.parameter != null) {
            // `rotationDegrees` must hold an integer, or `parseInt` throws.
            AppMgr.rotationDegrees = Integer.parseInt(rotationDegrees.parameter);
        }

        Struct_Config WMSAdvancedInventory = AppMgr.MainDBHelper.getSpecificConfig("WMS_AdvancedInventory");
        if (WMSAdvancedInventory != null && WMSAdvancedInventory.parameter != null) {
            // The value is split on "|": the first part sets advanced inventory and the second, if
            // present, sets lot tracking. For example, "1|0" gives true and false, while "1" sets
            // only the first flag and leaves lot tracking unchanged.
            String[] advInv = WMSAdvancedInventory.parameter.split("\\|");
            AppMgr.WMS_ADVANCE_INVENTORY = advInv[0].equals("1");
            if (advInv.length > 1) {
                AppMgr.WMS_ADVANCE_INVENTORY_LOT = advInv[1].equals("1");
            }
        }
    }

    /**
     * `NEW_TASK` together with `CLEAR_TASK` clears the current task and starts a fresh dashboard
     * without animation, so `onCreate` runs again with the newly saved settings; callers then
     * finish this instance.
     */
    private void refreshActivity() {
        Intent i = new Intent(this, DashBoardActivity.class);
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED
                | Intent.FLAG_ACTIVITY_CLEAR_TASK
                | Intent.FLAG_ACTIVITY_NO_ANIMATION);
        startActivity(i);
    }


    /**
     * Goes through `runOnUiThread`, so it may be called from any thread once `onCreate` has set
     * `dashboard`.
     */
    public static void addLineSync() {
        dashboard.runOnUiThread(() -> dashboard.binding.progressCatalog.setVisibility(View.VISIBLE));
    }

    /**
     * The no-argument Handler binds to the calling thread's looper, so this must be called from a
     * thread that has one, such as the main thread in the delete handler.
     */
    public static void removeLineSync() {
        new Handler().postDelayed(() -> dashboard.binding.progressCatalog.setVisibility(View.GONE), 3000);
    }

    // The download pool counts and reports under one lock, so the last report shown holds the full count.
    public static synchronized void updateStatus() {

        System.out.printf(Locale.getDefault(), "%d of %d%n", AppMgr.filesDownloaded, AppMgr._catalogFiles.size());

        // Percent done, capped at 100. For example, 37 of 50 files gives 74.0, shown as "Catalog
        // 74.00 %" in the default locale's number format and as 74 on the bar.
        final double completed = Math.min(((double) (AppMgr.filesDownloaded) / AppMgr._catalogFiles.size()) * 100, 100);
        final String fileName = String.format(Locale.getDefault(), "%s %.2f %%", "Catalog", completed);

        dashboard.runOnUiThread(() -> {
            dashboard.binding.progressBar.setProgress((int) completed);
            dashboard.binding.textProgress.setText(fileName);
            // Once the count reaches the total, the line hides three seconds later; the Handler is
            // created inside the UI runnable, so it uses the main looper.
            if (completed >= 100)
                new Handler().postDelayed(() -> dashboard.binding.progressCatalog.setVisibility(View.GONE), 3000);

        });
    }

    /**
     * Phones get 3 columns and 6 tiles per page, tablets 4 columns and 8. The page count is the
     * module count divided by the tiles per page, rounded up; for example, 13 modules on a phone
     * give 3 pages. With no modules there are 0 pages and no dots.
     */
    private void setPagerAdapter() {

        int spanCount = AppMgr.isPhone ? 3 : 4;
        int page = AppMgr.isPhone ? 6 : 8;
        ArrayList<Struct_Module> modules = getModules();

        numPage = (int) Math.ceil((double) modules.size() / page);
        // The dots are built before the adapter is attached, so `dots` already has `numPage`
        // entries when page callbacks fire.
        renderDots(numPage);

        dashboardAdapter = new DashboardFragmentAdapter(getSupportFragmentManager(), modules, spanCount, page, numPage);

        binding.viewPager.setAdapter(dashboardAdapter);
        System.out.println("COUNTT: " + (Objects.requireNonNull(binding.viewPager.getAdapter())).getCount());
        // `ViewPager` clamps a position past the last page, so a stored `currentPage` still works
        // after the page count shrinks.
        binding.viewPager.setCurrentItem(currentPage);

    }

    /**
     * Each dot is 8 dp with a 5 dp margin on every side, converted by `getPixels`. The first dot
     * gets the selected background and the rest the default one; the old views are removed first,
     * so rebuilding does not duplicate dots.
     */
    private void renderDots(int numPage) {

        int margin = AppMgr.CommAppMgr().getPixels(5, this);
        int size = AppMgr.CommAppMgr().getPixels(8, this);

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
        params.setMargins(margin, margin, margin, margin);

        dots = new ArrayList<>();
        //Removing old Views.
        binding.dots.removeAllViews();

        for (int i = 0; i < numPage; i++) {
            ImageView dot = new ImageView(this);
            dot.setLayoutParams(params);
            dot.setBackgroundResource((i == 0) ? R.drawable.selected_dot : R.drawable.defaul_dot);
            binding.dots.addView(dot);
            dots.add(dot);
        }
    }

    //Build the list of dashboard modules the user has access to
    public ArrayList<Struct_Module> getModules() {
        ArrayList<Struct_Module> listModules = new ArrayList<>();

        Struct_Config tenantConf = AppMgr.MainDBHelper.getSpecificConfig("tenantId");
        String ten = null;
        if (tenantConf != null) ten = tenantConf.parameter;

        ArrayList<String> itemsToSync = new ArrayList<String>();
        itemsToSync.add("Warehouse Items");
        itemsToSync.add("Warehouse Location");
        // Either advanced-inventory flag adds the four tracking entries to the sync list of every
        // module that copies `itemsToSync`.
        if (AppMgr.WMS_ADVANCE_INVENTORY || AppMgr.WMS_ADVANCE_INVENTORY_LOT) {
            itemsToSync.add("Tracking Types");
            itemsToSync.add("Tracking");
            itemsToSync.add("Tracking Values");
            itemsToSync.add("Tag Tracking Items");
        }

        //Pick review type: "2" opens the Pick Ticket review, otherwise Picking review
        Struct_Config pickPackConf = AppMgr.MainDBHelper.getSpecificConfig("WMS_pickreviewtype");
        // With no `WMS_pickreviewtype` row the value stays "1", which selects the Picking review
        // target.
        String optionPickP = "1"; //Picking by default
        if ((pickPackConf != null) && pickPackConf.getValue() != null) {
            optionPickP = pickPackConf.getValue();
        }

        Struct_Module modulePicking = new Struct_Module();
        modulePicking.nameModule = getString(R.string.picking);
        modulePicking.security = "Picking";
        modulePicking.iconModule = R.drawable.piking_icon;
        modulePicking.confirmPendingTransactions = -1;
        modulePicking.activityTo = PickingActivity.class;
        modulePicking.bundle = getBundle(new String[]{"Module"}, new String[]{"Picking"});
        modulePicking.syncModules = null;

        Struct_Module moduleLocationPicking = new Struct_Module();
        moduleLocationPicking.nameModule = getString(R.string.pick_ticket);
        moduleLocationPicking.security = "Pick Ticket";
        moduleLocationPicking.iconModule = R.drawable.pick_ticket_icon;
        moduleLocationPicking.confirmPendingTransactions = -1;
        moduleLocationPicking.activityTo = PickTicketActivity.class;
        moduleLocationPicking.bundle = getBundle(new String[]{"Module"}, new String[]{"PICK TICKET"});
        moduleLocationPicking.syncModules = null;
        // `addAll` into a new list gives each module its own copy, so changing one module's sync
        // list does not affect the others.
        moduleLocationPicking.syncModules = new ArrayList<>();
        moduleLocationPicking.syncModules.addAll(itemsToSync);

        //////
        //PICK TICKET PICK AND PACK
        //////
        Struct_Module moduleLocationPickPack = new Struct_Module();
        moduleLocationPickPack.nameModule = getString(R.string.pick_and_pack);
        moduleLocationPickPack.security = "Pick & Pack";
        moduleLocationPickPack.iconModule = R.drawable.icon_pick_pack;
        moduleLocationPickPack.confirmPendingTransactions = -1;
        moduleLocationPickPack.activityTo = PickTicketActivity.class;
        moduleLocationPickPack.bundle = getBundle(new String[]{"Module"}, new String[]{"PICK AND PACK"});
        moduleLocationPickPack.syncModules = null;
        moduleLocationPickPack.syncModules = new ArrayList<>();
        moduleLocationPickPack.syncModules.addAll(itemsToSync);

        //////
        //PICKING REVIEW OPTIONS
        //////
        Struct_Module modulePickReview = new Struct_Module();
        modulePickReview.nameModule = getString(R.string.pickReviewMenu);
        modulePickReview.security = "Picking:Review";
        modulePickReview.iconModule = R.drawable.icon_menu_picking_review;
        modulePickReview.confirmPendingTransactions = -1;
        // "2" opens `PickTicketReviewActivity` in "PICKING REVIEW" mode; any other value opens
        // `PickingActivity` in "PickingReview" mode.
        if (optionPickP.equals("2")) {
            modulePickReview.activityTo = PickTicketReviewActivity.class;
            modulePickReview.bundle = getBundle(new String[]{"Module"}, new String[]{"PICKING REVIEW"});
        } else {
            modulePickReview.activityTo = PickingActivity.class;
            modulePickReview.bundle = getBundle(new String[]{"Module"}, new String[]{"PickingReview"});
        }
        modulePickReview.syncModules = null;

        Struct_Module moduleReceive = new Struct_Module();
        moduleReceive.nameModule = getString(R.string.receive);
        moduleReceive.security = "Receive";
        moduleReceive.iconModule = R.drawable.receive;
        moduleReceive.confirmPendingTransactions = -1;
        moduleReceive.activityTo = ReceiveActivity.class;
        moduleReceive.bundle = new Bundle();
        moduleReceive.syncModules = new ArrayList<>();
        moduleReceive.syncModules.add("Warehouse Location");

        Struct_Module moduleReceiveReview = new Struct_Module();
        moduleReceiveReview.nameModule = getString(R.string.receiveReview);
        moduleReceiveReview.security = "Receive:Review";
        moduleReceiveReview.iconModule = R.drawable.icon_menu_picking_review;
        moduleReceiveReview.confirmPendingTransactions = -1;
        moduleReceiveReview.activityTo = ReceiveReviewActivity.class;
        moduleReceiveReview.bundle = new Bundle();
        moduleReceiveReview.syncModules = new ArrayList<>();
        moduleReceiveReview.syncModules.add("Warehouse Location");

        Struct_Module moduleItemInquiry = new Struct_Module();
        moduleItemInquiry.nameModule = getString(R.string.item_inquiry);
        moduleItemInquiry.security = "Item Inquiry";
        moduleItemInquiry.iconModule = R.drawable.item_inq_icon;
        moduleItemInquiry.confirmPendingTransactions = -1;
        moduleItemInquiry.activityTo = ItemInquiryActivity.class;
        moduleItemInquiry.bundle = new Bundle();
        moduleItemInquiry.syncModules = null;
        moduleItemInquiry.syncModules = new ArrayList<>();
        moduleItemInquiry.syncModules.addAll(itemsToSync);

        Struct_Module modulePhysicalInventory = new Struct_Module();
        modulePhysicalInventory.nameModule = getString(R.string.physicalInventory);
        modulePhysicalInventory.security = "Physical Inventory";
        modulePhysicalInventory.iconModule = R.drawable.physical_icon;
        modulePhysicalInventory.confirmPendingTransactions = 1; //Module Number
        // The advanced-inventory flag chooses between the two inventory activities; the bundle is
        // the same for both.
        if (AppMgr.WMS_ADVANCE_INVENTORY) {
            modulePhysicalInventory.activityTo = Inventory_Activity.class;
        } else {
            modulePhysicalInventory.activityTo = InventoryActivity.class;
        }
        modulePhysicalInventory.bundle = getBundle(new String[]{"Module"}, new String[]{"PhysicalInventory"});
        modulePhysicalInventory.syncModules = null;
        modulePhysicalInventory.syncModules = new ArrayList<>();
        modulePhysicalInventory.syncModules.addAll(itemsToSync);

        Struct_Module moduleMoveInventory = new Struct_Module();
        moduleMoveInventory.nameModule = getString(R.string.move_inventory);
        moduleMoveInventory.security = "Move Inventory";
        moduleMoveInventory.iconModule = R.drawable.move_icon;
        moduleMoveInventory.confirmPendingTransactions = 3;
        if (AppMgr.WMS_ADVANCE_INVENTORY) {
            moduleMoveInventory.activityTo = MoveInventoryActivity.class;
        } else {
            moduleMoveInventory.activityTo = InventoryActivity.class;
        }
        moduleMoveInventory.bundle = getBundle(new String[]{"Module"}, new String[]{"MoveInventory"});
        moduleMoveInventory.syncModules = null;
        moduleMoveInventory.syncModules = new ArrayList<>();
        moduleMoveInventory.syncModules.addAll(itemsToSync);

        Struct_Module moduleLoadTruck = new Struct_Module();
        moduleLoadTruck.nameModule = getString(R.string.load_truck);
        // A null `security` makes `hasPermission` return true, so this tile is shown for every
        // user.
        moduleLoadTruck.security = null;
        moduleLoadTruck.iconModule = R.drawable.icon_menu_load_truck;
        moduleLoadTruck.confirmPendingTransactions = -1;
        moduleLoadTruck.activityTo = PickingActivity.class;
        moduleLoadTruck.bundle = getBundle(new String[]{"Module"}, new String[]{"LoadTruck"});
        moduleLoadTruck.syncModules = null;

        Struct_Module moduleUnLoadTruck = new Struct_Module();
        moduleUnLoadTruck.nameModule = getString(R.string.unloadTruck);
        moduleUnLoadTruck.security = "Unload Truck";
        moduleUnLoadTruck.iconModule = R.drawable.unloadt_icon;
        moduleUnLoadTruck.confirmPendingTransactions = 4;
        moduleUnLoadTruck.activityTo = UnloadTruckActivity.class;
        moduleUnLoadTruck.bundle = getBundle(new String[]{"Module"}, new String[]{"UnLoadTruck"});
        moduleUnLoadTruck.syncModules = null;

        Struct_Module moduleProduction = new Struct_Module();
        moduleProduction.nameModule = getString(R.string.production);
        moduleProduction.security = "Production";
        moduleProduction.iconModule = R.drawable.production;
        moduleProduction.confirmPendingTransactions = -1;
        moduleProduction.activityTo = ProductionActivity.class;
        moduleProduction.bundle = new Bundle();
        moduleProduction.syncModules = null;

        Struct_Module moduleTransactions = new Struct_Module();
        moduleTransactions.nameModule = getString(R.string.transactions);
        moduleTransactions.security = null;
        moduleTransactions.iconModule = R.drawable.transactions_icon;
        moduleTransactions.confirmPendingTransactions = -1;
        moduleTransactions.activityTo = TransactionActivity.class;
        moduleTransactions.bundle = new Bundle();
        moduleTransactions.hasBadge = 6;
        moduleTransactions.syncModules = null;

        ///// REVIEW PERMISSION TO ADD MODULE
        if (hasPermission(modulePicking.security)) listModules.add(modulePicking);//Modulo 1 Picking
        // The module list is filled in this order, so reordering these checks reorders the tiles
        // on the pages.
        if (hasPermission(moduleLocationPicking.security)) listModules.add(moduleLocationPicking);//Modulo 2 Pick Ticket

        if (hasPermission(moduleLocationPickPack.security)) listModules.add(moduleLocationPickPack);//Modulo Pick & Pack
        if (hasPermission(modulePickReview.security))
            listModules.add(modulePickReview);//Modulo 2 Picking Review

        if (hasPermission(moduleReceive.security)) listModules.add(moduleReceive);//Modulo 3 Receive
        if (hasPermission(moduleReceiveReview.security))
            listModules.add(moduleReceiveReview); // receive review


        if (hasPermission(moduleItemInquiry.security))
            listModules.add(moduleItemInquiry);

        if (hasPermission(modulePhysicalInventory.security))
            listModules.add(modulePhysicalInventory);//Modulo 4 Physical Inventory
        if (hasPermission(moduleMoveInventory.security))
            listModules.add(moduleMoveInventory); //Modulo 5 Move Iventory
        if (hasPermission(moduleLoadTruck.security))
            listModules.add(moduleLoadTruck); // no permission

        if (hasPermission(moduleUnLoadTruck.security)) listModules.add(moduleUnLoadTruck);//Modulo 6

        if (hasPermission(moduleProduction.security))
            listModules.add(moduleProduction);
        if (hasPermission(moduleTransactions.security))
            listModules.add(moduleTransactions); // no permission

        // The print-label module is built only when the stored tenant id is one of the three
        // listed values; with no tenant row, `ten` is null and the module is skipped.
        if (ten != null && (ten.equals("7862") || ten.equals("7445") || ten.equals("1211"))) {

            Struct_Module printLabel = new Struct_Module(
                    getString(R.string.printLabelMenu),
                    null,
                    R.drawable.print_label,
                    -1,
                    PickTicketReviewActivity.class,
                    getBundle(new String[]{"Module"}, new String[]{"PRINT LABEL"}));
            printLabel.nameModule = getString(R.string.printLabelMenu);
            printLabel.security = null;
            printLabel.iconModule = R.drawable.print_label;
            printLabel.confirmPendingTransactions = -1;
            printLabel.activityTo = PickTicketReviewActivity.class;
            printLabel.bundle = getBundle(new String[]{"Module"}, new String[]{"PRINT LABEL"});
            printLabel.syncModules = null;
            if (hasPermission(printLabel.security))
                listModules.add(printLabel); // no permission
        }

        return listModules;
    }

    //Verify if Modulo is avaliable
    public boolean hasPermission(String roleName) {
        // The database permission string is fetched even for a null role. Access is granted when
        // the role is null, or when the string contains "W" and does not contain "D". For example,
        // "RW" passes, while "RWD" and "R" do not.
        String rol = AppMgr.MainDBHelper.getUserPermissionForModuleName(roleName);
        return roleName == null || (!rol.contains("D") && rol.contains("W"));
    }

    public Bundle getBundle(String[] params, String[] values) {
        // Keys and values are paired by index, so `values` must be at least as long as `params`;
        // every value is stored as a string.
        int lgth = params.length;
        Bundle bundle = new Bundle();
        for (int i = 0; i < lgth; i++) {
            bundle.putString(params[i], values[i]);
        }
        return bundle;
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * `super` is not called, so the back key does nothing on this screen.
     */
    @Override
    public void onBackPressed() {
    }

    @Override
    public void onClick(View view) {

    }

    /**
     * From API 23 this asks the platform whether the app may draw overlays; earlier versions
     * always return true.
     */
    private boolean checkPermissionOverlay() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return Settings.canDrawOverlays(this);
        } else {
            return true;
        }
    }

    private boolean checkPermissionCamera() {
        return ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) ==
                PackageManager.PERMISSION_GRANTED;
    }

    private void requestPermissionCamera() {
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, PERMISSION_REQUEST_CODE);
    }

    /**
     * A grant stores camera code 4. A denial shows a toast and, from API 23 while the permission
     * is still missing, a dialog whose OK asks again, so the request repeats until it is granted
     * or cancelled.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if (requestCode == PERMISSION_REQUEST_CODE) {
            if (grantResults.length > 0
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Toast.makeText(getApplicationContext(), "Permission Granted", Toast.LENGTH_SHORT).show();
                setCurrentScanner(4);
            } else {
                Toast.makeText(getApplicationContext(), "Permission Denied", Toast.LENGTH_SHORT).show();
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                        showMessageOKCancel("You need to allow CAMERA permissions", (dialog, which) -> requestPermissionCamera());
                    }
                }
            }
        }
    }

    private void showMessageOKCancel(String message, DialogInterface.OnClickListener okListener) {
        new AlertDialog.Builder(this)
                .setMessage(message)
                .setPositiveButton("OK", okListener)
                .setNegativeButton("Cancel", null)
                .create()
                .show();
    }

    /**
     * Uses the system display density and truncates; for example, 8 dp at a density of 2.75 gives
     * 22 pixels.
     */
    private static int dpToPx(int dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density);
    }

    /**
     * Returns true, so any message delivered to this callback is treated as handled without
     * further action.
     */
    @Override
    public boolean handleMessage(@NonNull Message message) {
        return true;
    }

    public void updateModules() {
        // Rebuilds the pager from `getModules`, then shows the calendar button only when
        // `AppCustomRule` is "1"; a missing row counts as "0".
        setPagerAdapter();
        Struct_Config tenantConf = AppMgr.MainDBHelper.getSpecificConfig("AppCustomRule");
        String ten = "0";
        if (tenantConf != null) ten = tenantConf.parameter;
        binding.btnCalendar.setVisibility(ten.equals(String.valueOf(1)) ? View.VISIBLE : View.GONE);
    }

    //Start code Configuration Printer
    String printTypeSelected = "WIFI";
    /**
     * Defaults used until `setupPrinterSettings` loads the stored values: WIFI connection, the
     * first WIFI model and port 6101.
     */
    String printModelSelected = "ZM400";
    String printMACAddressSelected = "";
    String printIPAddressSelected = "";
    int printPortNumberSelected = 6101;

    /**
     * The list order defines the spinner positions, and `onItemSelected` maps a position back
     * through this list.
     */
    static final ArrayList<String> optionsType =
            new ArrayList<>(Arrays.asList("WIFI", "BLUETOOTH"));

    static final ArrayList<String> optionsModelWIFI =
            new ArrayList<>(Arrays.asList("ZM400"));

    static final ArrayList<String> optionsModelBLUETOOTH =
            new ArrayList<>(Arrays.asList("ZQ520"));

    /**
     * Type and model are written with their defaults when no row exists, so those two rows exist
     * after the first call. MAC, IP and port are only read. The printer button shows the model
     * when both type and model are non-empty, and "Off" otherwise.
     */
    public void setupPrinterSettings() {

        Struct_Config tcd = AppMgr.MainDBHelper.getSpecificConfig("TypeConnectionDevicePrint");
        if (tcd != null) printTypeSelected = tcd.getValue();
        else saveConfigPrint(printTypeSelected, "TypeConnectionDevicePrint");

        Struct_Config mcd = AppMgr.MainDBHelper.getSpecificConfig("ModelDevicePrint");
        if (mcd != null) printModelSelected = mcd.getValue();
        else saveConfigPrint(printModelSelected, "ModelDevicePrint");

        Struct_Config macd = AppMgr.MainDBHelper.getSpecificConfig("MACAddressDevicePrint");
        if (macd != null) printMACAddressSelected = macd.getValue();

        Struct_Config ipad = AppMgr.MainDBHelper.getSpecificConfig("IPAddressDevicePrint");
        if (ipad != null) printIPAddressSelected = ipad.getValue();

        Struct_Config portd = AppMgr.MainDBHelper.getSpecificConfig("portDevicePrint");
        // A stored port that is not numeric makes `parseInt` throw.
        if (portd != null) printPortNumberSelected = Integer.parseInt(portd.getValue());
        /////////////////////
        //Setup
        String printerButtonInit = "Off";
       if(printModelSelected != null && !printModelSelected.isEmpty() && printTypeSelected != null && !printTypeSelected.isEmpty()) {
           printerButtonInit = printModelSelected;
       }
        settingsBinding.PrinterBtn.setText(printerButtonInit);
        // Opening the printer panel slides it in, hides the main settings, clears the device list
        // and rebuilds the type spinner before filling the fields, so the fields match the stored
        // type.
        settingsBinding.PrinterBtn.setOnClickListener(v -> {
            SlideAnimationUtils.slideInFromRight(this, settingsBinding.scrollPrinterSettings);
            settingsBinding.scrollPrinterSettings.setVisibility(View.VISIBLE);
            settingsBinding.scrollSettingsMain.setVisibility(View.INVISIBLE);
            showDevices(settingsBinding, new ArrayList<>());
            renderOptionsType();
            updateLabelsFormPrint();
        });

        settingsBinding.backPrinterSettings.setOnClickListener(v -> {
            SlideAnimationUtils.slideInFromLeft(this, settingsBinding.scrollSettingsMain);
            settingsBinding.scrollSettingsMain.setVisibility(View.VISIBLE);
            settingsBinding.scrollPrinterSettings.setVisibility(View.GONE);

        });

        //Edition address WIFI / BLUETOOTH
        settingsBinding.edtAddress.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                switch (printTypeSelected) {
                    case "WIFI":
                        printIPAddressSelected = s.toString();
                        saveConfigPrint(printIPAddressSelected, "IPAddressDevicePrint");
                        break;
                    case "BLUETOOTH":
                        printMACAddressSelected = s.toString();
                        saveConfigPrint(printMACAddressSelected, "MACAddressDevicePrint");
                        break;
                }
            }
        });

        settingsBinding.edtPortNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The port is saved on every keystroke; clearing the field stores 0. For example,
                // typing "9100" saves 9, 91, 910 and then 9100.
                if (s.toString().length() > 0) {
                    printPortNumberSelected = Integer.parseInt(s.toString());
                    saveConfigPrint(s.toString(), "portDevicePrint");
                } else {
                    printPortNumberSelected = 0;
                    saveConfigPrint("0", "portDevicePrint");
                }
            }
        });

        // A WIFI search scans the subnet in the background and fills the list later; a BLUETOOTH
        // search lists devices synchronously. The loading view is hidden by `showDevices` in both
        // cases.
        settingsBinding.btnSearch.setOnClickListener(v -> {
            settingsBinding.loadingDevice.setVisibility(View.VISIBLE);
            switch (printTypeSelected) {
                case "WIFI":
                    findSubnetDevices(settingsBinding);
                    break;
                case "BLUETOOTH":
                    BluetoothConnect bt = new BluetoothConnect(this);
                    ArrayList<Struct_Device> foundDevices = bt.getBluetoothDevices();
                    showDevices(settingsBinding, foundDevices);
                    break;
            }

        });
    }

    /**
     * The address field shows the IP for WIFI and the MAC for BLUETOOTH, and the port row is
     * hidden for BLUETOOTH. The model spinner is rebuilt from the type's list, and setting the
     * port text fires the port watcher, which saves the port again.
     */
    private void updateLabelsFormPrint() {
        switch (printTypeSelected) {
            case "WIFI":
                settingsBinding.edtAddress.setText(printIPAddressSelected);
                settingsBinding.containerPortNumber.setVisibility(View.VISIBLE);
                renderOptionsModel(optionsModelWIFI);
                break;
            case "BLUETOOTH":
                settingsBinding.edtAddress.setText(printMACAddressSelected);
                settingsBinding.containerPortNumber.setVisibility(View.GONE);
                renderOptionsModel(optionsModelBLUETOOTH);
                break;
        }
        settingsBinding.edtPortNumber.setText(String.valueOf(printPortNumberSelected));
    }

    private void renderOptionsType() {
        // Both the closed spinner and its dropdown draw the item text at size 13 in their own
        // colours and padding; the dropdown centres the text.
        ArrayAdapter<String> spnAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, optionsType) {
            @Override
            public View getView(int position, View convertView, @NonNull ViewGroup parent) {
                View view = super.getView(position, convertView, parent);
                ((TextView) view).setTextSize(13);
                ((TextView) view).setText(optionsType.get(position));
                ((TextView) view).setTextColor(getResources().getColor(R.color.mainBlueNortevik));
                view.setPadding(15, 15, 15, 15);
                return view;
            }

            @Override
            public View getDropDownView(int position, View convertView, @NonNull ViewGroup parent) {
                View view = super.getDropDownView(position, convertView, parent);
                ((TextView) view).setGravity(Gravity.CENTER);
                ((TextView) view).setTextSize(13);
                ((TextView) view).setText(optionsType.get(position));
                ((TextView) view).setTextColor(getResources().getColor(R.color.mainLightGreyNortevik));
                view.setPadding(30, 30, 30, 30);
                return view;
            }
        };

        // The listener is attached in a posted runnable, after the adapter and the saved selection
        // below are set in this call. Choosing a different type clears and saves empty IP and MAC
        // values, stores the new type, refreshes the fields and empties the device list; choosing
        // the same type does nothing.
        settingsBinding.spnOptionsType.post(() -> settingsBinding.spnOptionsType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
                String select = optionsType.get(pos);
                if (!printTypeSelected.equals(select)) {
                    //Removing IP and MAC Address
                    printIPAddressSelected = "";
                    saveConfigPrint(printIPAddressSelected, "IPAddressDevicePrint");
                    printMACAddressSelected = "";
                    saveConfigPrint(printMACAddressSelected, "MACAddressDevicePrint");
                    printTypeSelected = select;
                    saveConfigPrint(printTypeSelected, "TypeConnectionDevicePrint");
                    updateLabelsFormPrint();
                    showDevices(settingsBinding, new ArrayList<>());
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                Log.d("PRINT ACMEWMS", "No Selected typeLabel");
            }
        }));

        settingsBinding.spnOptionsType.setAdapter(spnAdapter);
        //Set the select previous printTypeSelected saved
        for (int i = 0; i < optionsType.size(); i++) {
            if (optionsType.get(i).equals(printTypeSelected)) {
                settingsBinding.spnOptionsType.setSelection(i);
            }
        }
    }

    private void saveConfigPrint(String value, String key) {
        // Printer settings are stored with sync flag 0, unlike the other settings in this screen,
        // which use 1.
        AppMgr.MainDBHelper.insertOrUpdateSpecificConfig(new Struct_Config(key, value, 0));
    }

    private void renderOptionsModel(ArrayList<String> options) {
        ArrayAdapter<String> spnAdapterModel = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, options) {
            @Override
            public View getView(int position, View convertView, @NonNull ViewGroup parent) {
                View view = super.getView(position, convertView, parent);
                ((TextView) view).setTextSize(13);
                ((TextView) view).setText(options.get(position));
                ((TextView) view).setTextColor(getResources().getColor(R.color.mainBlueNortevik));
                view.setPadding(15, 15, 15, 15);
                return view;
            }

            @Override
            public View getDropDownView(int position, View convertView, @NonNull ViewGroup parent) {
                View view = super.getDropDownView(position, convertView, parent);
                ((TextView) view).setGravity(Gravity.CENTER);
                ((TextView) view).setTextSize(13);
                ((TextView) view).setText(options.get(position));
                ((TextView) view).setTextColor(getResources().getColor(R.color.mainLightGreyNortevik));
                view.setPadding(30, 30, 30, 30);
                return view;
            }
        };

        settingsBinding.spnOptionsModel.setAdapter(spnAdapterModel);

        // Here the adapter is set before the listener is posted. Each selection stores the model
        // and updates the printer button text.
        settingsBinding.spnOptionsModel.post(() -> settingsBinding.spnOptionsModel.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
                printModelSelected = options.get(pos);
                saveConfigPrint(printModelSelected, "ModelDevicePrint");
                settingsBinding.PrinterBtn.setText(printModelSelected);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                Log.d("PRINT ACMEWMS", "No Selected typeLabel");
            }
        }));

        //Set the select previous printModelSelected saved
        for (int i = 0; i < options.size(); i++) {
            if (options.get(i).equals(printModelSelected)) {
                // Selects the stored model with animation; when the stored model is not in this
                // type's list, the first entry stays selected.
                settingsBinding.spnOptionsModel.setSelection(i, true);
            }
        }
    }

    //Network Tools
    private ArrayList<Struct_Device> findSubnetDevices(SettingsBinding settingsBinding) {

        // Scans the local subnet with the network-tools library. Per-device callbacks are ignored;
        // when the scan finishes, each found device becomes a `Struct_Device` of MAC, hostname and
        // IP, shown on the UI thread.
        SubnetDevices subnetDevices = SubnetDevices.fromLocalAddress();
        subnetDevices.findDevices(new SubnetDevices.OnSubnetDeviceFound() {
            @Override
            public void onDeviceFound(Device device) {
            }

            @Override
            public void onFinished(ArrayList<Device> devicesFound) {
                runOnUiThread(() -> {
                    System.out.println("DEVICES FOUND  " + devicesFound.size());
                    ArrayList<Struct_Device> devices = new ArrayList<>();
                    for (Device d : devicesFound) {
                        devices.add(new Struct_Device(d.mac, d.hostname, d.ip));
                    }
                    showDevices(settingsBinding, devices);
                });
            }
        });
        // Returns an empty list right away; the scan results reach the screen only through
        // `showDevices` in `onFinished`.
        return new ArrayList<>();
    }

    public void showDevices(SettingsBinding settingsBinding, ArrayList<Struct_Device> foundDevices) {
        // A new adapter is built on every call, so the list shows exactly `foundDevices`; an empty
        // list clears it. The loading view is hidden afterwards.
        DevicePrintAdapter adapter = new DevicePrintAdapter(foundDevices, this);
        settingsBinding.recyclerDevices.setAdapter(adapter);
        settingsBinding.recyclerDevices.setLayoutManager(new LinearLayoutManager(this));
        settingsBinding.recyclerDevices.setItemAnimator(null);
        settingsBinding.loadingDevice.setVisibility(View.GONE);
    }

    public void actionTestPrint(Struct_Device device) {

        ArrayList labels = new ArrayList<>();
        ZebraPrint print = new ZebraPrint(this);
        // Builds one test label from the company header and an empty pick order, turns it into
        // bytes with the platform default charset, and sends it to the device's IP for WIFI or its
        // address otherwise, using the current port and type.
        String printString = BuildLabelZPL.getLabelANSTest(false, AppMgr.getCompanyHeader(this), new Struct_PickOrder(), 1);

        labels.add(printString.getBytes());
        print.startPrint(printTypeSelected.equals("WIFI") ? device.ip : device.address,
                printPortNumberSelected,
                printTypeSelected,
                labels);
    }

    public void selectDevicePrint(Struct_Device device) {
        // Stores the chosen device's IP or MAC according to the current type.
        // `updateLabelsFormPrint` then writes it into the address field, which fires the watcher
        // and saves the same value again.
        switch (printTypeSelected) {
            case "WIFI":
                printIPAddressSelected = device.ip;
                saveConfigPrint(printIPAddressSelected, "IPAddressDevicePrint");
                break;
            case "BLUETOOTH":
                printMACAddressSelected = device.address;
                saveConfigPrint(printMACAddressSelected, "MACAddressDevicePrint");
                break;
        }
        updateLabelsFormPrint();
    }
}
