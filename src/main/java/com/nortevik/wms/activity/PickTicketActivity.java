/*
 * Shows a filterable list of pick tickets, or pick-and-pack tickets when the "Module" extra is not
 * exactly "PICK TICKET", and opens a detail fragment for the ticket the user taps or pages to.
 * onCreate restores saved sort and display settings from AppMgr.MainDBHelper, then sends separate
 * POST requests for storages or pickers, statuses, trucks and the tickets; each callback swaps in
 * its own list field and rebuilds only its own widget. Every filter change (sort, direction,
 * truck, storage, picker, typed or scanned text) re-runs PickTicketAdapter's filter with the
 * current search text rather than fetching again, while the chosen truck and picker ids live in
 * the shared static Common.searchParams. Barcodes come from a camera view, a hardware scanner
 * service or a keyboard-style scanner typing into the search box, and each path ends in that same
 * filter call with isSearchScan set.
 */
package com.nortevik.wms.activity;

import android.content.pm.ActivityInfo;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.widget.CompoundButtonCompat;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.zxing.Result;
import com.nortevik.wms.MainLogic.AppMgr;
import com.nortevik.wms.MainLogic.Common;
import com.nortevik.wms.R;
import com.nortevik.wms.adapter.pickTicket.PickTicketAdapter;
import com.nortevik.wms.databinding.ActivityPickTicketBinding;
import com.nortevik.wms.fragments.PickTicketDetailFragment;
import com.nortevik.wms.model.Struct_Config;
import com.nortevik.wms.model.Struct_cTruck;
import com.nortevik.wms.model.pickTicket.Struct_PickOrder;
import com.nortevik.wms.model.pickTicket.Struct_PickStatus;
import com.nortevik.wms.model.pickTicket.Struct_PickTicket;
import com.nortevik.wms.model.pickTicket.Struct_Picker;
import com.nortevik.wms.model.pickTicket.Struct_Storage;
import com.nortevik.wms.service.barcode2ds.Barcode2D;
import com.nortevik.wms.service.barcode2ds.IBarcodeResult;
import com.nortevik.wms.service.barcodeBroadcast.BarcodeBroadcast;
import com.nortevik.wms.service.barcodeBroadcast.BarcodeResult;
import com.nortevik.wms.utils.OnSwipeTouchListener;
import com.nortevik.wms.utils.SlideAnimationUtils;

import java.util.ArrayList;
import java.util.Arrays;

import me.dm7.barcodescanner.zxing.ZXingScannerView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements three scanner callbacks: getBarcode for the Barcode2D service, getBarcodeBroadcast
 * for the broadcast receiver, and handleResult for the ZXing camera view. All of them route the
 * scanned text into the ticket adapter's filter.
 */
public class PickTicketActivity extends AppCompatActivity implements IBarcodeResult, BarcodeResult, ZXingScannerView.ResultHandler {

    /**
     * Loaded in onCreate from R.font.montserrat_semibold and applied to the status rows that
     * renderPickStatus builds by hand.
     */
    public Typeface face;
    /**
     * Replaced as a whole by the getPickTickets callback and never edited in place; renderTrucks
     * also reads it to decide which trucks are worth offering in the spinner.
     */
    ArrayList<Struct_PickTicket> allPickTickets = new ArrayList<>();
    ArrayList<Struct_PickStatus> allPickStatus = new ArrayList<>();
    ArrayList<Struct_Storage> allPickStorage = new ArrayList<>();
    ArrayList<Struct_Picker> allPickers = new ArrayList<>();
    ArrayList<Struct_cTruck> allTrucks = new ArrayList<>();
    /**
     * Full truck list as last received, with the "all trucks" entry (id -1) first; allTrucks is
     * the pruned copy that renderTrucks rebuilds from this one after each ticket load.
     */
    ArrayList<Struct_cTruck> allTrucksBK = new ArrayList<>();
    /**
     * Status ids kept as strings, in the order they were checked; getPickStatusSelected joins them
     * into the status parameter of the ticket request. onCreate seeds it with "1", matching the
     * single checkbox that renderPickStatus pre-checks.
     */
    public ArrayList<String> pickStatusSelected = new ArrayList<>();
    /**
     * Set by the storage spinner; initParametersSearch resets it to a local id 0 "all storage"
     * entry, which matches the first entry getStoragePickTicket adds.
     */
    public Struct_Storage pickStorageSelected;
    public Struct_PickTicket pickTicketSelected;
    public PickTicketAdapter pickTicketAdapter;
    public ActivityPickTicketBinding binding;
    int colorRed, colorBlue, colorLightGrey, colorLightGrey40, colorBlueDark, colorGreen, colorGreenDark,
            colorYellow, colorWhite, paddingOptions, marginOptions;
    String cContactId;
    /**
     * Sort mode: 1 is the "clear" choice (no sort, descending switch hidden) and 5 is the
     * order-number choice, as wired to sortClear and sortOrders. Saved under
     * "sortSelectedPickTicket" so it survives restarts.
     */
    public int isSortSelected = 1;
    /**
     * isScanActive tracks the barcode button toggle, while isSearchScan is set to true just before
     * each filter run started by scanned rather than typed text. isSupervisor switches the storage
     * spinner to pickers and shows every status row.
     */
    public boolean isDescending = false, showOrderInvRefNumber = false, isScanActive = false, isSearchScan = false,
            isPickTicket, isSupervisor = false;
    Barcode2D barcode2D;
    BarcodeBroadcast barcodeBroadcast;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityPickTicketBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        showLoading(true);
        Bundle extras = getIntent().getExtras();
        // With no extras, Title stays empty, isPickTicket stays false and the title text is left
        // unchanged, so the screen behaves as Pick & Pack.
        String Title = "";
        if (extras != null) {
            Title = extras.getString("Module");
        }
        if (Title != null && Title.length() > 0) {
            isPickTicket = Title.equals("PICK TICKET");
            binding.titleModule.setText(Title);
        }
        if (AppMgr.isPhone) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        // cContactId stays null when the config row or its parameter is missing, and is then sent
        // as-is in the ticket request.
        Struct_Config struct_config = AppMgr.MainDBHelper.getSpecificConfig("cContactId");
        if (struct_config != null && struct_config.parameter != null)
            cContactId = struct_config.parameter;
        // The global AppMgr.PickingAllowAddItems flag is only overwritten when the config row
        // exists; otherwise it keeps whatever value it already had.
        struct_config = AppMgr.MainDBHelper.getSpecificConfig("PickingAllowAddItems");
        if (struct_config != null)
            AppMgr.PickingAllowAddItems = struct_config.getValue().equals("true");
        // Permission is looked up for the finished module of the current mode. For example "RW"
        // gives a supervisor, while "RWD" or "R" does not.
        String modulePermission = AppMgr.MainDBHelper.getUserPermissionForModuleName(isPickTicket ? "Pick Ticket:Finished" : "Pick & Pack:Finished");
        // Supervisors have write permission but no delete permission on the finished module
        isSupervisor = !modulePermission.contains("D") && modulePermission.contains("W");
        struct_config = AppMgr.MainDBHelper.getSpecificConfig("isDescendingPickTicket");
        if (struct_config != null)
            isDescending = struct_config.getValue().equals("true");
        // The stored value must be an integer string, because parseInt throws
        // NumberFormatException on anything else.
        struct_config = AppMgr.MainDBHelper.getSpecificConfig("sortSelectedPickTicket");
        if (struct_config != null && struct_config.getValue() != null)
            isSortSelected = Integer.parseInt(struct_config.getValue());
        struct_config = AppMgr.MainDBHelper.getSpecificConfig("WMSShowOrderInvRefNumber");
        if (struct_config != null && struct_config.getValue() != null)
            showOrderInvRefNumber = struct_config.getValue().equals("true");
        // Syncs the sort button icon, option colours and descending switch with the restored
        // isSortSelected and isDescending before the listener on the switch is attached.
        setViewModalSort();
        colorRed = getResources().getColor(R.color.mainLightRedNortevik);
        colorWhite = getResources().getColor(R.color.white);
        colorBlue = getResources().getColor(R.color.mainBlueNortevik);
        colorLightGrey = getResources().getColor(R.color.mainLightGreyNortevik);
        colorLightGrey40 = getResources().getColor(R.color.mainLightGreyNortevik40);
        colorYellow = getResources().getColor(R.color.colorWarning);
        colorBlueDark = getResources().getColor(R.color.blueDark);
        colorGreen = getResources().getColor(R.color.mainGreenNortevik);
        colorGreenDark = getResources().getColor(R.color.mainGreenDarkNortevik);
        // getPixels turns 8 and 4 into pixel sizes for this context. They are used as the padding
        // in the spinner rows and the margins around the status rows.
        paddingOptions = AppMgr.CommAppMgr().getPixels(8, this);
        marginOptions = AppMgr.CommAppMgr().getPixels(4, this);
        // Resources.getFont(int) only exists from API 26; ResourcesCompat gives the same font on
        // older devices.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            face = getResources().getFont(R.font.montserrat_semibold);
        } else {
            face = ResourcesCompat.getFont(this, R.font.montserrat_semibold);
        }
        // Resets the shared Common.searchParams to "-1" (all trucks, all pickers) before status
        // "1" is preselected, so values left from an earlier screen do not leak into the first
        // load.
        initParametersSearch();
        updatePickStatusSelected(String.valueOf(1), true);
        binding.truckSpinner.setText(getString(R.string.allTrucks), false);
        // Supervisors filter by picker and everyone else by storage. Both use the same
        // storageSpinner widget, and only one of the two loaders runs, so the spinner never gets
        // both adapters in one session.
        if (isSupervisor) {
            binding.storageSpinner.setText(getString(R.string.allPickers), false);
            getPickersPickTicket();
        } else {
            binding.storageSpinner.setText(getString(R.string.allStorage), false);
            getStoragePickTicket();
        }
        getStatusPickTicket();
        getTrucksPickTicket();
        // pickId 0 asks for the normal list. Its callback also rebuilds the truck spinner, which
        // needs the tickets in order to prune trucks.
        refreshPickTickets(0);
        setConfigurationScanner();
        // Tapping the filter bar toggles the side search form, based on whether it is currently
        // shown.
        binding.layoutFilterPickTicket.setOnClickListener(view ->
                changeVisibilitySearchForm(binding.searchForm.getVisibility() != View.VISIBLE));
        binding.imgBackPick.setOnClickListener(view -> actionBack());
        binding.syncPickTicket.setOnClickListener(view -> {
            refreshPickTickets(0);
        });
        binding.layoutGetData.setOnClickListener(view -> {
            changeVisibilitySearchForm(false);
            refreshPickTickets(0);
        });
        // Handles both hand typing and keyboard-style scanners that submit the code with Enter.
        binding.search.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // While scanning, a submitted query is treated as a scan and the box is emptied
                // right away, so the next code does not get appended to the last one.
                if (pickTicketAdapter != null && isScanActive) {
                    isSearchScan = true;
                    pickTicketAdapter.getFilter().filter(query);
                    binding.search.setQuery("", false);
                } else if (pickTicketAdapter != null)
                    pickTicketAdapter.getFilter().filter(query);
                if (isScanActive)
                    binding.search.setQuery("", false);
                return false;
            }

            @Override
            public boolean onQueryTextChange(String query) {
                // While scanning, text changes are ignored so partial codes typed by a scanner do
                // not trigger a filter on every character; only the submit above filters.
                if (isScanActive) {
                    return false;
                } else if (pickTicketAdapter != null) {
                    pickTicketAdapter.getFilter().filter(query);
                }
                return false;
            }
        });
        // A right swipe on the open form closes it. The listener on basePickTicket below opens the
        // form on a left swipe and closes it on a right swipe, and only acts when the form is in
        // the opposite state.
        binding.searchForm.setOnTouchListener(new OnSwipeTouchListener(this) {
            @Override
            public void onSwipeRight() {
                changeVisibilitySearchForm(false);
            }
        });
        binding.basePickTicket.setOnTouchListener(new OnSwipeTouchListener(this) {
            @Override
            public void onSwipeLeft() {
                if (binding.searchForm.getVisibility() == View.GONE)
                    changeVisibilitySearchForm(true);
            }

            @Override
            public void onSwipeRight() {
                if (binding.searchForm.getVisibility() == View.VISIBLE)
                    changeVisibilitySearchForm(false);
            }
        });
        binding.tvSortOrders.setText(getString(R.string.orderNoStr));
        binding.sortPickTickets.setOnClickListener(view ->
                showModalSort());
        binding.sortClear.setOnClickListener(view ->
                setSort(1));
        binding.sortOrders.setOnClickListener(view ->
                setSort(5));
        binding.sortLayout.setOnClickListener(view ->
                hideModalSort());
        // Re-applies the current query so the adapter re-sorts with the new direction, then saves
        // the flag. Because setViewModalSort calls setChecked, picking sort 1 unchecks the switch,
        // which runs this listener and stores "false".
        binding.switchDescending.setOnCheckedChangeListener((buttonView, isChecked) -> {
            isDescending = isChecked;
            if (pickTicketAdapter != null) {
                pickTicketAdapter.getFilter().filter(binding.search.getQuery());
            }
            AppMgr.MainDBHelper.insertOrUpdateSpecificConfig(new Struct_Config("isDescendingPickTicket", isDescending ? "true" : "false", 1));
        });
    }

    /**
     * The sort button is disabled for 500 ms, so taps in that window are ignored. The modal is
     * refreshed before it is shown so it reflects the current mode.
     */
    private void showModalSort() {
        binding.sortPickTickets.setEnabled(false);
        new Handler().postDelayed(() -> binding.sortPickTickets.setEnabled(true), 500);
        setViewModalSort();
        binding.sortLayout.setVisibility(View.VISIBLE);
    }

    /**
     * With sort 1 the descending switch is hidden and forced off; with sort 5 it shows the stored
     * isDescending. Every option is first greyed, then the active one is tinted blue.
     */
    private void setViewModalSort() {
        binding.sortDescending.setVisibility(isSortSelected != 1 ? View.VISIBLE : View.GONE);
        binding.iconSortOrders.setColorFilter(colorLightGrey);
        binding.tvSortOrders.setTextColor(colorLightGrey);
        binding.iconClear.setColorFilter(colorLightGrey);
        binding.tvClear.setTextColor(colorLightGrey);
        if (isSortSelected == 5) {
            binding.sortPickTickets.setImageResource(R.drawable.clipboard);
            binding.iconSortOrders.setColorFilter(colorBlue);
            binding.tvSortOrders.setTextColor(colorBlue);
            binding.switchDescending.setChecked(isDescending);
        } else {
            binding.sortPickTickets.setImageResource(R.drawable.group);
            binding.iconClear.setColorFilter(colorBlue);
            binding.tvClear.setTextColor(colorBlue);
            binding.switchDescending.setChecked(false);
        }
    }

    /**
     * Uses the same 500 ms disable on the sort button as showModalSort.
     */
    private void hideModalSort() {
        binding.sortPickTickets.setEnabled(false);
        new Handler().postDelayed(() -> binding.sortPickTickets.setEnabled(true), 500);
        binding.sortLayout.setVisibility(View.GONE);
    }

    /**
     * Stores the mode, re-filters with the current query so the list re-sorts without a new
     * request, updates the modal, and saves the choice.
     */
    private void setSort(int sortSelected) {
        isSortSelected = sortSelected;
        if (pickTicketAdapter != null) {
            pickTicketAdapter.getFilter().filter(binding.search.getQuery());
        }
        setViewModalSort();
        AppMgr.MainDBHelper.insertOrUpdateSpecificConfig(new Struct_Config("sortSelectedPickTicket", String.valueOf(sortSelected), 1));
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    /**
     * Releases the hardware scanner and the camera view, then resets Common.searchParams. That
     * object is static and shared, so a later instance starts with all trucks and all pickers
     * again.
     */
    @Override
    protected void onDestroy() {
        if (AppMgr.CommAppMgr().CurrentScanner == Common.zebraScanner)
            closeScan();
        binding.scannerView.removeAllViews();
        binding.scannerView.stopCamera();
        super.onDestroy();
        initParametersSearch();
    }

    /**
     * In camera mode the result handler is attached and the camera started on every resume.
     * showDetailPickTicket also calls this directly when the detail fragment reports a back event,
     * which restarts the camera after the detail screen.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (AppMgr.CommAppMgr().CurrentScanner == Common.cameraScanner) {
            binding.scannerView.setResultHandler(this);
            binding.scannerView.startCamera();
            resumeCameraScanner();
        }
    }

    /**
     * The camera is stopped one second after pausing, on the handler, and only in camera mode.
     */
    @Override
    public void onPause() {
        super.onPause();
        new Handler().postDelayed(() -> {
            if (AppMgr.CommAppMgr().CurrentScanner == Common.cameraScanner) {
                binding.scannerView.stopCamera();
            }
        }, 1000);
    }

    /**
     * "-1" means "no filter". It matches the id of the "all trucks" entry added in
     * getTrucksPickTicket and the "all pickers" entry added in getPickersPickTicket.
     */
    private void initParametersSearch() {
        Common.searchParams.truckId = "-1";
        Common.searchParams.pickerId = "-1";
        pickStorageSelected = new Struct_Storage(0, getString(R.string.allStorage));
        pickStatusSelected = new ArrayList<>();
    }

    /**
     * Builds one row per status by hand: checkbox, status icon and name, with the status id as the
     * row id. The checkbox is not clickable, so only a tap on the row toggles it, through
     * actionCheckBoxStatus, which keeps the checkbox and pickStatusSelected in step.
     */
    private void renderPickStatus() {
        LinearLayout.LayoutParams linearLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        linearLayoutParams.setMargins(marginOptions, marginOptions, marginOptions, marginOptions);
        binding.listStatus.removeAllViews();
        for (Struct_PickStatus str : allPickStatus) {
            LinearLayout linearLayout = new LinearLayout(this);
            linearLayout.setId(str.WMSPickStatusId);
            linearLayout.setLayoutParams(linearLayoutParams);
            linearLayout.setOrientation(LinearLayout.HORIZONTAL);
            linearLayout.setGravity(Gravity.CENTER_VERTICAL);
            CheckBox checkBox = new CheckBox(this);
            checkBox.setEnabled(true);
            checkBox.setClickable(false);
            checkBox.setFocusable(false);
            CompoundButtonCompat.setButtonTintList(checkBox, ContextCompat.getColorStateList(this, R.color.check_box_selector));
            // Only status 1 starts checked, matching the "1" that onCreate puts into
            // pickStatusSelected.
            checkBox.setChecked(str.WMSPickStatusId == 1);
            linearLayout.addView(checkBox);
            ImageView imageView = new ImageView(this);
            imageView.setBackground(AppMgr.getDrawableStatus(str.WMSPickStatusId, getResources()));
            linearLayout.addView(imageView);
            TextView tvPickStatus = new TextView(this);
            tvPickStatus.setText(str.PickStatus);
            tvPickStatus.setTextColor(colorLightGrey);
            tvPickStatus.setTextSize(13);
            tvPickStatus.setTypeface(face);
            tvPickStatus.setPadding(10, 0, 0, 0);
            linearLayout.addView(tvPickStatus);
            linearLayout.setOnClickListener(v -> actionCheckBoxStatus(checkBox, str));
            // Non-supervisors only see statuses 1 and 2
            if(isSupervisor)
                binding.listStatus.addView(linearLayout);
            else if (str.WMSPickStatusId == 1 || str.WMSPickStatusId == 2)
                binding.listStatus.addView(linearLayout);
        }
    }

    /**
     * A new adapter is created for every load, and the current search text is re-applied so a
     * refresh keeps the user's filter. The empty-state text is based on the unfiltered list: with
     * 0 tickets it shows, even if a filter would show nothing anyway.
     */
    private void renderPickTickets() {
        pickTicketAdapter = new PickTicketAdapter(allPickTickets, this);
        binding.recyclerViewPickTickets.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerViewPickTickets.setAdapter(pickTicketAdapter);
        binding.textEmpty.setVisibility(allPickTickets.size() > 0 ? View.GONE : View.VISIBLE);
        pickTicketAdapter.getFilter().filter(binding.search.getQuery().toString());
        showLoading(false);
        hideKeBoard();
    }

    /**
     * Keeps the -1 "all trucks" entry and any truck that at least one loaded ticket uses. For
     * example, with allTrucksBK [-1, 7, 9] and tickets only on truck 7, allTrucks becomes [-1, 7].
     * posSelected finds the current searchParams.truckId in the pruned list and stays 0 when it is
     * no longer there.
     */
    private void renderTrucks() {
        final ArrayAdapter<Struct_cTruck> adapterTruck;
        allTrucks = new ArrayList<>();
        boolean flag;
        int posSelected = 0;
        // Keep only trucks used by at least one pick ticket, plus the "all trucks" entry
        for (Struct_cTruck truck : allTrucksBK) {
            flag = false;
            for (Struct_PickTicket pickTicket : allPickTickets) {
                if (pickTicket.cTruckId == truck.getcTruckId() || truck.getcTruckId() == -1) {
                    flag = true;
                    break;
                }
            }
            if (flag) {
                allTrucks.add(truck);
                if (Common.searchParams.truckId.equals(String.valueOf(truck.getcTruckId())))
                    posSelected = allTrucks.size() - 1;
            }
        }
        // Position 0 (the "all" entry) is drawn grey and the rest blue; the same rule is used in
        // the storage and picker adapters.
        adapterTruck = new ArrayAdapter<Struct_cTruck>(this, android.R.layout.simple_spinner_item, allTrucks) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View view = super.getView(position, convertView, parent);
                TextView tv = (TextView) view;
                tv.setTextSize(14);
                tv.setText(allTrucks.get(position).getName());
                tv.setTextColor(getResources().getColor(position > 0 ? R.color.mainBlueNortevik : R.color.mainLightGreyNortevik));
                tv.setPadding(paddingOptions, paddingOptions, paddingOptions, paddingOptions);
                // Posted so it runs on a later UI-thread pass, once the view has layout params,
                // letting long names wrap onto several lines.
                tv.post(() -> {
                    TextView tv1 = (TextView) view;
                    tv1.setSingleLine(false);
                    tv1.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
                });
                return view;
            }

            @Override
            public View getDropDownView(int position, View convertView, ViewGroup parent) {
                View view = super.getDropDownView(position, convertView, parent);
                TextView tv = (TextView) view;
                tv.setGravity(Gravity.CENTER);
                tv.setTextSize(14);
                tv.setText(allTrucks.get(position).getName());
                tv.setTextColor(getResources().getColor(position > 0 ? R.color.mainBlueNortevik : R.color.mainLightGreyNortevik));
                tv.setPadding(paddingOptions, paddingOptions, paddingOptions, paddingOptions);
                return view;
            }
        };
        binding.truckSpinner.setAdapter(adapterTruck);
        // Opening the dropdown also closes the side search form if it is open.
        binding.truckSpinner.setOnClickListener(view -> {
            if (binding.searchForm.getVisibility() == View.VISIBLE)
                changeVisibilitySearchForm(false);
        });
        // Selecting a truck only writes its id into the shared searchParams and re-filters the
        // loaded tickets; no new request is sent.
        binding.truckSpinner.setOnItemClickListener((parent, view, position, id) -> {
            Struct_cTruck _struct = adapterTruck.getItem(position);
            assert _struct != null;
            Common.searchParams.truckId = String.valueOf(_struct.getcTruckId());
            if (pickTicketAdapter != null) {
                pickTicketAdapter.getFilter().filter(binding.search.getQuery().toString());
            }
            hideKeBoard();
        });
        // Shows the previously chosen truck, or the first entry ("all trucks") when it was pruned
        // away. The guard also covers an empty list.
        if (posSelected < allTrucks.size())
            binding.truckSpinner.setText(allTrucks.get(posSelected).getName(), false);
    }

    /**
     * Index 0 is the id 0 "all storage" entry that getStoragePickTicket always puts first.
     */
    private void renderStorage() {
        final ArrayAdapter<Struct_Storage> adapterStorage;
        adapterStorage = new ArrayAdapter<Struct_Storage>(this, android.R.layout.simple_spinner_item, allPickStorage) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View view = super.getView(position, convertView, parent);
                TextView tv = (TextView) view;
                tv.setTextSize(14);
                tv.setText(allPickStorage.get(position).ItemStorage);
                tv.setTextColor(getResources().getColor(position > 0 ? R.color.mainBlueNortevik : R.color.mainLightGreyNortevik));
                tv.setPadding(paddingOptions, paddingOptions, paddingOptions, paddingOptions);
                tv.post(() -> {
                    TextView tv1 = (TextView) view;
                    tv1.setSingleLine(false);
                    tv1.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
                });
                return view;
            }

            @Override
            public View getDropDownView(int position, View convertView, ViewGroup parent) {
                View view = super.getDropDownView(position, convertView, parent);
                TextView tv = (TextView) view;
                tv.setGravity(Gravity.CENTER);
                tv.setTextSize(14);
                tv.setText(allPickStorage.get(position).ItemStorage);
                tv.setTextColor(getResources().getColor(position > 0 ? R.color.mainBlueNortevik : R.color.mainLightGreyNortevik));
                tv.setPadding(paddingOptions, paddingOptions, paddingOptions, paddingOptions);
                return view;
            }
        };
        binding.storageSpinner.setAdapter(adapterStorage);
        binding.storageSpinner.setOnClickListener(view -> {
            hideKeBoard();
            if (binding.searchForm.getVisibility() == View.VISIBLE)
                changeVisibilitySearchForm(false);
        });
        // Keeps the chosen storage object itself in pickStorageSelected, then re-filters locally.
        binding.storageSpinner.setOnItemClickListener((parent, view, position, id) -> {
            Struct_Storage _struct = adapterStorage.getItem(position);
            assert _struct != null;
            pickStorageSelected = _struct;
            if (pickTicketAdapter != null) {
                pickTicketAdapter.getFilter().filter(binding.search.getQuery().toString());
            }
            hideKeBoard();
        });
    }

    /**
     * Same widget and styling as renderStorage, but the items are pickers and the choice goes into
     * Common.searchParams.pickerId.
     */
    private void renderPickers() {
        final ArrayAdapter<Struct_Picker> adapterPickers;
        adapterPickers = new ArrayAdapter<Struct_Picker>(this, android.R.layout.simple_spinner_item, allPickers) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View view = super.getView(position, convertView, parent);
                TextView tv = (TextView) view;
                tv.setTextSize(14);
                tv.setText(allPickers.get(position).Description);
                tv.setTextColor(getResources().getColor(position > 0 ? R.color.mainBlueNortevik : R.color.mainLightGreyNortevik));
                tv.setPadding(paddingOptions, paddingOptions, paddingOptions, paddingOptions);
                tv.post(() -> {
                    TextView tv1 = (TextView) view;
                    tv1.setSingleLine(false);
                    tv1.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
                });
                return view;
            }

            @Override
            public View getDropDownView(int position, View convertView, ViewGroup parent) {
                View view = super.getDropDownView(position, convertView, parent);
                TextView tv = (TextView) view;
                tv.setGravity(Gravity.CENTER);
                tv.setTextSize(14);
                tv.setText(allPickers.get(position).Description);
                tv.setTextColor(getResources().getColor(position > 0 ? R.color.mainBlueNortevik : R.color.mainLightGreyNortevik));
                tv.setPadding(paddingOptions, paddingOptions, paddingOptions, paddingOptions);
                return view;
            }
        };
        binding.storageSpinner.setAdapter(adapterPickers);
        binding.storageSpinner.setOnClickListener(view -> {
            hideKeBoard();
            if (binding.searchForm.getVisibility() == View.VISIBLE)
                changeVisibilitySearchForm(false);
        });
        binding.storageSpinner.setOnItemClickListener((parent, view, position, id) -> {
            Struct_Picker _struct = adapterPickers.getItem(position);
            assert _struct != null;
            // Stores ValueID as a string; the first entry's -1 matches the "no picker" value from
            // initParametersSearch.
            Common.searchParams.pickerId = String.valueOf(_struct.ValueID);
            if (pickTicketAdapter != null) {
                pickTicketAdapter.getFilter().filter(binding.search.getQuery().toString());
            }
            hideKeBoard();
        });
    }

    /**
     * pickId 0 loads the list for the checked statuses. A positive pickId makes getPickTickets
     * request that one ticket with status "0" and open its detail when it arrives.
     */
    public void refreshPickTickets(int pickId) {
        showLoading(true);
        String status = getPickStatusSelected();
        getPickTickets(cContactId, "-1", "0", status, pickId);
    }

    /**
     * When nothing is checked, supervisors send "0" and other users send "1,2". Otherwise the
     * checked ids are sent, as shown in the example below.
     */
    private String getPickStatusSelected() {
        String status = isSupervisor ? "0" : "1,2";
        if (pickStatusSelected.size() > 0) {
            // "[1, 2]" -> "1, 2"
            String pickStatus = pickStatusSelected.toString();
            status = pickStatus.substring(1, pickStatus.length() - 1);
        }
        return status;
    }

    /**
     * Removal drops the first matching id. actionCheckBoxStatus always alternates add and remove,
     * so each id is held at most once.
     */
    private void updatePickStatusSelected(String status, boolean add) {
        if (add)
            pickStatusSelected.add(status);
        else
            pickStatusSelected.remove(status);
    }

    /**
     * The fragment gets the adapter's pickTickets list and an index into it (actionPaginate passes
     * adapter positions). It is layered over basePickTicket, and the scanner is paused one second
     * later.
     */
    public void showDetailPickTicket(Struct_PickTicket pickTicket, int indexPick) {
        pickTicketSelected = pickTicket;
        PickTicketDetailFragment dfrag = new PickTicketDetailFragment();
        dfrag.allPickTickets = pickTicketAdapter.pickTickets;
        dfrag.pickTicketSelected = pickTicketSelected;
        dfrag.indexPickTicket = indexPick;
        dfrag.isPickTicket = isPickTicket;
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        transaction.setCustomAnimations(R.anim.slide_in_up, R.anim.slide_out_down);
        transaction.add(binding.basePickTicket.getId(), dfrag, "DETAIL_PICK_TICKET");
        transaction.commit();
        // Passing false to setStateScanner does not change the isScanActive field, because the
        // parameter shadows it. That is why the back handler below can restore the earlier state
        // with setStateScanner(isScanActive).
        new Handler().postDelayed(() -> setStateScanner(false), 1000);
        // Registered again on each open; a FragmentManager keeps one listener per request key, so
        // the new one replaces the previous one. On EVENT_BACK the camera is restarted and the
        // list reloaded only if DATA_MODIFIED is true.
        manager.setFragmentResultListener("DETAIL_PICK_TICKET_RESULT", this, (requestKey, result) -> {
            String eventResult = result.getString("EVENT");
            boolean isModified = result.getBoolean("DATA_MODIFIED");
            if (eventResult != null && eventResult.equals("EVENT_BACK")) {
                onResume();
                if (isModified)
                    refreshPickTickets(0);
                setStateScanner(isScanActive);
            }
        });
    }

    public void showLoading(boolean state) {
        binding.loadingView.setVisibility(state ? View.VISIBLE : View.GONE);
    }

    /**
     * The checkbox is toggled here by hand because it ignores clicks itself, and the status list
     * is updated to match.
     */
    private void actionCheckBoxStatus(CheckBox checkBox, Struct_PickStatus str) {
        boolean flag = !checkBox.isChecked();
        checkBox.setChecked(flag);
        updatePickStatusSelected(String.valueOf(str.WMSPickStatusId), flag);
    }

    private void actionBack() {
        finish();
    }

    /**
     * Moves the detail to another adapter position. Positions out of range are ignored, so paging
     * past the last or before the first ticket does nothing.
     */
    public void actionPaginate(int position) {
        int total = pickTicketAdapter.getItemCount();
        if (position >= 0 && position < total) {
            pickTicketAdapter.current = position;
            Struct_PickTicket pickTicket = pickTicketAdapter.getPickTicket(position);
            showDetailPickTicket(pickTicket, position);
        }
    }

    /**
     * When hiding, the slide-out starts before the view is set to GONE. When showing, the view is
     * made visible first so the slide-in can be seen.
     */
    public void changeVisibilitySearchForm(boolean isVisible) {
        if (!isVisible) {
            binding.iconFilterPickTicket.setColorFilter(colorLightGrey);
            SlideAnimationUtils.slideOutToRight(getApplicationContext(), binding.searchForm);
            binding.searchForm.setVisibility(View.GONE);
        } else {
            binding.iconFilterPickTicket.setColorFilter(colorBlue);
            binding.searchForm.setVisibility(View.VISIBLE);
            SlideAnimationUtils.slideInFromRight(getApplicationContext(), binding.searchForm);
        }
    }

    /**
     * Forces the keyboard hidden and drops focus from the search box.
     */
    public void hideKeBoard() {
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        binding.search.clearFocus();
        // Keyboard-wedge scanners need the search field focused to receive input
        if(isScanActive && AppMgr.CommAppMgr().CurrentScanner == Common.bluetoothHID) {
            new Handler().postDelayed(() ->
                    binding.search.requestFocus(), 200);

        }
    }

    /**
     * Builds a list locally and swaps it into the field only after the whole response has parsed,
     * so a JSON error leaves the previous list on screen.
     */
    public void getPickTickets(String sContactId, String cTruckId, String cItemStorageId, String PickTicketStatus,
                               int pickId) {
        ArrayList<Struct_PickTicket> allPickTickets = new ArrayList<>();
        JSONObject _jsonParams = new JSONObject();
        // A single-ticket request (pickId > 0) ignores the chosen statuses and sends "0".
        PickTicketStatus = pickId > 0 ? "0" : PickTicketStatus;
        // The params and values arrays are matched by position into {parameterName,
        // parameterValue} pairs, so they must stay the same length and in the same order.
        String[] params = {"cContacId", "cTruckId", "cItemStorageId", "PickTicketStatus", "WMSPickIds"};
        String[] values = {sContactId, cTruckId, cItemStorageId, PickTicketStatus, String.valueOf(pickId)};
        JSONArray jsonArray = new JSONArray();
        try {
            for (int i = 0; i < params.length; i++) {
                JSONObject _jsonValues = new JSONObject();
                _jsonValues.put("parameterName", params[i]);
                _jsonValues.put("parameterValue", values[i]);
                jsonArray.put(_jsonValues);
            }
            _jsonParams.put("token", AppMgr.token);
            // The endpoint is chosen by isPickTicket, so pick tickets and pick-and-pack use
            // different sources with the same parameters.
            _jsonParams.put("source", isPickTicket ? "app_wms_get_pick_ticket" : "app_wms_get_pick_and_pack");
            _jsonParams.put("element", jsonArray);
        } catch (Exception e) {
            e.printStackTrace();
        }
        System.out.println("JSON-PICKTICKETS:" + jsonArray);
        AppMgr.performCommonPostWithCallbackRequest((response, responseCode, error, header) -> {
            if (responseCode == 200) {
                try {
                    JSONArray jsonList = new JSONArray(response);
                    if (jsonList.length() > 0) {
                        Struct_PickTicket _struct;
                        Struct_PickOrder[] orders;
                        GsonBuilder gsonb = new GsonBuilder();
                        Gson mGson = gsonb.create();
                        for (int i = 0; i < jsonList.length(); i++) {
                            // Each element is parsed twice: once as a whole ticket, then its
                            // "Detail" field on its own as an order array. getString returns the
                            // field's JSON text whether it arrives as a string or as a nested
                            // array.
                            _struct = mGson.fromJson(jsonList.getString(i), Struct_PickTicket.class);
                            if (_struct.Pallet == null)
                                _struct.Pallet = "";
                            orders = mGson.fromJson(jsonList.getJSONObject(i).getString("Detail"), Struct_PickOrder[].class);
                            _struct.detail = new ArrayList<>(Arrays.asList(orders));
                            _struct.pictures = new ArrayList<>();
                            // Fills detailRefNumbers and detailOrders for every order. refNumber
                            // is overwritten on each pass, so with orders 101/"A" and 102/"B" and
                            // showOrderInvRefNumber false it is "102" before setRefNumber runs.
                            for (int j = 0, n = _struct.detail.size(); j < n; j++) {
                                Struct_PickOrder order = _struct.detail.get(j);
                                _struct.detailRefNumbers.add(order.refNumber);
                                _struct.detailOrders.add(String.valueOf(order.cOrderId));
                                _struct.refNumber = showOrderInvRefNumber ? order.refNumber : String.valueOf(order.cOrderId);
                            }
                            // "1" marks a pick ticket and "2" a pick-and-pack ticket.
                            _struct.PickType = String.valueOf(isPickTicket ? 1 : 2);
                            _struct.setRefNumber();
                            allPickTickets.add(_struct);
                        }
                    }
                    // An empty response still replaces the list, so the empty text shows and any
                    // old tickets disappear.
                    this.allPickTickets = allPickTickets;
                    renderPickTickets();
                    if (pickId > 0 && this.allPickTickets.size() > 0) {
                        pickTicketAdapter.current = 0;
                        showDetailPickTicket(this.allPickTickets.get(0), 0);
                    }
                    // Only full list loads rebuild the truck spinner. If the trucks have not
                    // arrived yet they are requested here, so the pruning happens whichever
                    // response comes first.
                    if (pickId == 0) {
                        if (allTrucksBK.size() > 0)
                            renderTrucks();
                        else
                            getTrucksPickTicket();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    showLoading(false);
                }
            } else {
                showLoading(false);
                AppMgr.showMessageError(responseCode, error, PickTicketActivity.this);
            }
        }, _jsonParams);
    }

    /**
     * The id 0 "all storage" entry is added before the request, so it is always first. The spinner
     * adapter is only set when at least one storage arrives.
     */
    public void getStoragePickTicket() {
        ArrayList<Struct_Storage> allStorage = new ArrayList<>();
        allStorage.add(new Struct_Storage(0, getString(R.string.allStorage)));
        JSONObject _jsonParams = new JSONObject();
        JSONArray jsonArray = new JSONArray();
        try {
            _jsonParams.put("token", AppMgr.token);
            _jsonParams.put("source", "wms_get_item_storage");
            _jsonParams.put("element", jsonArray);
        } catch (Exception e) {
            e.printStackTrace();
        }
        System.out.println("JSON-STORAGE:" + jsonArray);
        AppMgr.performCommonPostWithCallbackRequest((response, responseCode, error, header) -> {
            if (responseCode == 200) {
                try {
                    JSONArray jsonList = new JSONArray(response);
                    if (jsonList.length() > 0) {
                        Struct_Storage _struct;
                        GsonBuilder gsonb = new GsonBuilder();
                        Gson mGson = gsonb.create();
                        for (int i = 0; i < jsonList.length(); i++) {
                            _struct = mGson.fromJson(jsonList.getString(i), Struct_Storage.class);
                            allStorage.add(_struct);
                        }
                        allPickStorage = allStorage;
                        renderStorage();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else {
                showLoading(false);
                AppMgr.showMessageError(responseCode, error, PickTicketActivity.this);
            }
        }, _jsonParams);
    }

    /**
     * No "all" entry is added here. With an empty response or a parse error no status rows are
     * built, and the request falls back to the defaults in getPickStatusSelected.
     */
    public void getStatusPickTicket() {
        ArrayList<Struct_PickStatus> allPickStatus = new ArrayList<>();
        JSONObject _jsonParams = new JSONObject();
        JSONArray jsonArray = new JSONArray();
        try {
            _jsonParams.put("token", AppMgr.token);
            _jsonParams.put("source", "wms_get_pick_status");
            _jsonParams.put("element", jsonArray);
        } catch (Exception e) {
            e.printStackTrace();
        }
        System.out.println("JSON-STATUS:" + jsonArray);
        AppMgr.performCommonPostWithCallbackRequest((response, responseCode, error, header) -> {
            if (responseCode == 200) {
                try {
                    JSONArray jsonList = new JSONArray(response);
                    if (jsonList.length() > 0) {
                        Struct_PickStatus _struct;
                        GsonBuilder gsonb = new GsonBuilder();
                        Gson mGson = gsonb.create();
                        for (int i = 0; i < jsonList.length(); i++) {
                            _struct = mGson.fromJson(jsonList.getString(i), Struct_PickStatus.class);
                            allPickStatus.add(_struct);
                        }
                        this.allPickStatus = allPickStatus;
                        renderPickStatus();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else {
                showLoading(false);
                AppMgr.showMessageError(responseCode, error, PickTicketActivity.this);
            }
        }, _jsonParams);
    }

    /**
     * Starts with an id -1 "all pickers" entry, which matches the reset value of
     * Common.searchParams.pickerId.
     */
    public void getPickersPickTicket() {
        ArrayList<Struct_Picker> allPickers = new ArrayList<>();
        allPickers.add(new Struct_Picker(-1, getString(R.string.allPickers)));
        JSONObject _jsonParams = new JSONObject();
        JSONArray jsonArray = new JSONArray();
        try {
            _jsonParams.put("token", AppMgr.token);
            _jsonParams.put("source", "app_wms_get_picker");
            _jsonParams.put("element", jsonArray);
        } catch (Exception e) {
            e.printStackTrace();
        }
        System.out.println("JSON-PICKERS:" + jsonArray);
        AppMgr.performCommonPostWithCallbackRequest((response, responseCode, error, header) -> {
            if (responseCode == 200) {
                try {
                    JSONArray jsonList = new JSONArray(response);
                    if (jsonList.length() > 0) {
                        Struct_Picker _struct;
                        GsonBuilder gsonb = new GsonBuilder();
                        Gson mGson = gsonb.create();
                        for (int i = 0; i < jsonList.length(); i++) {
                            _struct = mGson.fromJson(jsonList.getString(i), Struct_Picker.class);
                            allPickers.add(_struct);
                        }
                        this.allPickers = allPickers;
                        renderPickers();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else {
                showLoading(false);
                AppMgr.showMessageError(responseCode, error, PickTicketActivity.this);
            }
        }, _jsonParams);
    }

    /**
     * Trucks come from a generic dropdown-list source. The DropdownListId and an empty Parameters
     * value are sent as fixed values, and each row's ValueID and Description are mapped by hand.
     */
    public void getTrucksPickTicket() {
        ArrayList<Struct_cTruck> allTrucks = new ArrayList<>();
        Struct_cTruck truck = new Struct_cTruck();
        truck.setName(getString(R.string.allTrucks));
        truck.setcTruckId(-1);
        allTrucks.add(truck);
        JSONObject _jsonParams = new JSONObject();
        String[] params = {"DropdownListId", "Parameters"};
        String[] values = {"15", ""};
        JSONArray jsonArray = new JSONArray();
        try {
            for (int i = 0; i < params.length; i++) {
                JSONObject _jsonValues = new JSONObject();
                _jsonValues.put("parameterName", params[i]);
                _jsonValues.put("parameterValue", values[i]);
                jsonArray.put(_jsonValues);
            }
            _jsonParams.put("token", AppMgr.token);
            _jsonParams.put("source", "get_DropdownList");
            _jsonParams.put("element", jsonArray);
        } catch (Exception e) {
            e.printStackTrace();
        }
        System.out.println("JSON-TRUCKs:" + jsonArray);
        AppMgr.performCommonPostWithCallbackRequest((response, responseCode, error, header) -> {
            if (responseCode == 200) {
                try {
                    JSONArray jsonList = new JSONArray(response);
                    if (jsonList.length() > 0) {
                        JSONObject json;
                        Struct_cTruck _struct;
                        for (int i = 0; i < jsonList.length(); i++) {
                            json = jsonList.getJSONObject(i);
                            _struct = new Struct_cTruck();
                            _struct.setcTruckId(json.getInt("ValueID"));
                            _struct.setName(json.getString("Description"));
                            allTrucks.add(_struct);
                        }
                        // If the tickets have not loaded yet, renderTrucks keeps only the -1
                        // entry. The ticket callback later calls renderTrucks again with the full
                        // allTrucksBK.
                        allTrucksBK = allTrucks;
                        renderTrucks();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else {
                showLoading(false);
                AppMgr.showMessageError(responseCode, error, PickTicketActivity.this);
            }
        }, _jsonParams);
    }

    /**
     * Any CurrentScanner value above 0 shows the scan button in red and turns scanning on from the
     * start. The hardware mode creates both scanner services and opens them; the camera mode swaps
     * the search box for the camera view. Other modes only set isScanActive.
     */
    private void setConfigurationScanner() {
        if (AppMgr.CommAppMgr().CurrentScanner > 0) {
            binding.barCode.setEnabled(true);
            binding.barCode.setColorFilter(colorRed);
            isScanActive = true;
            switch (AppMgr.CommAppMgr().CurrentScanner) {
                case Common.zebraScanner:
                    barcode2D = new Barcode2D();
                    barcodeBroadcast = new BarcodeBroadcast();
                    openScan();
                    break;
                case Common.cameraScanner:
                    binding.search.setVisibility(View.GONE);
                    binding.scannerView.setVisibility(View.VISIBLE);
                    break;
            }
        } else {
            binding.barCode.setVisibility(View.GONE);
        }
        binding.barCode.setOnClickListener(view -> changeStateScanner());
    }

    private void changeStateScanner() {
        isScanActive = !isScanActive;
        setStateScanner(isScanActive);
    }

    /**
     * Turning scanning off clears the filter with "", which shows the whole list again, and either
     * closes the hardware scanner or brings back the search box. Turning it on hides the keyboard
     * first.
     */
    private void setStateScanner(boolean isScanActive) {
        if (isScanActive) {
            binding.barCode.setColorFilter(colorRed);
            hideKeBoard();
            switch (AppMgr.CommAppMgr().CurrentScanner) {
                case Common.zebraScanner:
                    openScan();
                    break;
                case Common.cameraScanner:
                    binding.search.setVisibility(View.GONE);
                    binding.scannerView.setVisibility(View.VISIBLE);
                    break;
            }
        } else {
            binding.barCode.setColorFilter(colorLightGrey);
            binding.search.clearFocus();
            if (pickTicketAdapter != null) {
                pickTicketAdapter.getFilter().filter("");
            }
            switch (AppMgr.CommAppMgr().CurrentScanner) {
                case Common.zebraScanner:
                    closeScan();
                    break;
                case Common.cameraScanner:
                    binding.search.setVisibility(View.VISIBLE);
                    binding.scannerView.setVisibility(View.GONE);
                    break;
            }
        }
    }

    /**
     * Camera results filter the list like any other scan. If the adapter is not ready yet, the
     * code is dropped and the preview resumes two seconds later.
     */
    @Override
    public void handleResult(Result result) {
        if (pickTicketAdapter != null) {
            isSearchScan = true;
            pickTicketAdapter.getFilter().filter(result.getText());
        } else
            resumeCameraScanner();
    }

    /**
     * Public, so other code can resume the preview. The 2 s delay only applies while scanning is
     * active in camera mode.
     */
    public void resumeCameraScanner() {
        if (isScanActive && AppMgr.CommAppMgr().CurrentScanner == Common.cameraScanner) {
            new Handler().postDelayed(() ->
                    binding.scannerView.resumeCameraPreview(this), 2000);
        }
    }

    /**
     * Codes from the Barcode2D service go to the same handler as broadcast codes.
     */
    @Override
    public void getBarcode(String code) {
        actionReadBarcode(code);
    }

    @Override
    public void getBarcodeBroadcast(String code) {
        actionReadBarcode(code);
    }

    /**
     * Codes arriving while scanning is off, or null codes, are ignored. An empty code calls
     * PlaySoundS with false instead of filtering, and a non-empty code is dropped when there is no
     * adapter yet.
     */
    public void actionReadBarcode(String code) {
        if (isScanActive && code != null) {
            if (code.isEmpty()) {
                AppMgr.CommAppMgr().PlaySoundS(false, getBaseContext());
            } else if (pickTicketAdapter != null) {
                isSearchScan = true;
                pickTicketAdapter.getFilter().filter(code);
            }
        }
    }

    /**
     * Both services are only created by setConfigurationScanner in the hardware mode, so in other
     * modes these null checks make this a no-op.
     */
    public void openScan() {
        if (barcode2D != null) {
            barcode2D.open(this, this);
        }
        if (barcodeBroadcast != null) {
            barcodeBroadcast.registerReceiverZebraScanner(this, this);
        }
    }

    /**
     * Stops any scan in progress before closing the device, then unregisters the broadcast
     * receiver; this runs both when scanning is switched off and in onDestroy.
     */
    public void closeScan() {
        if (barcode2D != null) {
            barcode2D.stopScan(this);
            barcode2D.close(this);
        }
        if (barcodeBroadcast != null) {
            barcodeBroadcast.unregisterReceiverZebraScanner(this);
        }
    }

    // Clears focus and hides the keyboard when touching outside any edit text
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Skipped in keyboard-style scanner mode, so the search box keeps the focus its input
        // depends on. Focus and keyboard are dropped only when the touch lands outside every
        // touchable EditText; a touch on another EditText just moves focus as usual.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            if (AppMgr.CommAppMgr().CurrentScanner != Common.bluetoothHID) {
                View v = getCurrentFocus();
                if (v instanceof EditText) {
                    Rect outRect = new Rect();
                    v.getGlobalVisibleRect(outRect);
                    boolean clickedInRect = outRect.contains((int) event.getX(), (int) event.getY());
                    boolean clickedInEdit = false;
                    for (View view : v.getRootView().getTouchables()) {
                        if (view instanceof EditText) {
                            Rect rect = new Rect();
                            view.getGlobalVisibleRect(rect);
                            if (rect.contains((int) event.getX(), (int) event.getY())) {
                                clickedInEdit = true;
                                break;
                            }
                        }
                    }
                    if (!clickedInEdit) {
                        if (!clickedInRect) {
                            v.clearFocus();
                            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                        }
                    }
                }
            }
        }
        // The touch is always passed on, so views still receive the tap that closed the keyboard.
        return super.dispatchTouchEvent(event);
    }

    /**
     * The empty override means the system back action does nothing on this screen; only the back
     * icon (actionBack) closes it.
     */
    @Override
    public void onBackPressed() {

    }
}
