/*
 * Shows a searchable, sortable list of pick tickets fetched from a web service, with a side drawer
 * of filters and barcode scanning that narrows the list. onCreateView runs its setup once per
 * binding: it loads the saved sort into the activity-scoped PickTicketViewModel, resets the
 * filters, loads lookup lists from the local database and from network calls, then requests the
 * tickets. Filter choices are written to the static Common.searchParams and to pickStatusSelected.
 * refreshPickTickets reads them, and getPickTickets posts a JSON parameter list, turns the
 * response into Struct_PickTicket objects and replaces the adapter. Scanned codes from the
 * Barcode2D/BarcodeBroadcast callbacks, the camera view or keyboard-style input into the search
 * box all feed the adapter filter while isScanActive is true. Opening a ticket stores the list and
 * position in the view model, navigates to the detail screen and waits for a fragment result that
 * may trigger a reload.
 */
package com.nortevik.wms.fragments.pickticket;

import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.appcompat.widget.PopupMenu;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.util.Pair;
import androidx.core.view.GravityCompat;
import androidx.core.widget.CompoundButtonCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.material.datepicker.MaterialDatePicker;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.zxing.Result;
import com.nortevik.wms.MainLogic.AppMgr;
import com.nortevik.wms.MainLogic.Common;
import com.nortevik.wms.R;
import com.nortevik.wms.adapter.pickTicket.PickTicketAdapter;
import com.nortevik.wms.databinding.FragmentPickTicketListBinding;
import com.nortevik.wms.model.ItemStorage;
import com.nortevik.wms.model.PickStatus;
import com.nortevik.wms.model.Struct_Config;
import com.nortevik.wms.model.Struct_Employee;
import com.nortevik.wms.model.Struct_cTruck;
import com.nortevik.wms.model.pickTicket.Struct_Order;
import com.nortevik.wms.model.pickTicket.Struct_PickTicket;
import com.nortevik.wms.model.pickTicket.Struct_Picker;
import com.nortevik.wms.service.barcode.barcode2ds.Barcode2D;
import com.nortevik.wms.service.barcode.barcode2ds.IBarcodeResult;
import com.nortevik.wms.service.barcode.barcodeBroadcast.BarcodeBroadcast;
import com.nortevik.wms.service.barcode.barcodeBroadcast.BarcodeResult;
import com.nortevik.wms.utils.DateConvert;
import com.nortevik.wms.viewmodels.PickTicketViewModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.Objects;
import java.util.TimeZone;

import me.dm7.barcodescanner.zxing.ZXingScannerView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements three scanner callback interfaces; the Barcode2D and broadcast callbacks go through
 * actionReadBarcode, while the camera callback filters the adapter directly.
 */
public class PickTicketListFragment extends Fragment implements IBarcodeResult, BarcodeResult, ZXingScannerView.ResultHandler {

    /**
     * Bundle key read in onCreate; its value becomes the toolbar title and picks between the two
     * list modes.
     */
    private static final String ARG_MODULE = "Module";

    /**
     * Stays null when the fragment is created without arguments; isPickTicket then stays false and
     * the pick & pack permission and source are used.
     */
    private String moduleName;

    /**
     * Kept across view re-creation, so a fragment coming back from the back stack reuses the same
     * views, list and filter state instead of reloading.
     */
    public FragmentPickTicketListBinding binding;
    /**
     * Rebuilt on every successful ticket load and null until the first one, which is why most
     * callers check it before filtering.
     */
    public PickTicketAdapter pickTicketAdapter;

    /**
     * Replaced as a whole only after a response has been fully parsed, so a failed load leaves the
     * previous list in place.
     */
    ArrayList<Struct_PickTicket> allPickTickets = new ArrayList<>();
    ArrayList<PickStatus> allPickStatus = new ArrayList<>();
    /**
     * Index 0 is always the all-storage entry with id 0, added in getStoragePickTicket ahead of
     * the database rows.
     */
    ArrayList<ItemStorage> allPickStorage = new ArrayList<>();
    /**
     * Filled only for supervisors, and only when the picker request returns at least one row.
     */
    ArrayList<Struct_Picker> allPickers = new ArrayList<>();
    ArrayList<Struct_cTruck> allTrucks = new ArrayList<>();
    /**
     * Holds the fetched trucks, with the all-trucks entry at id -1 first; renderTrucks copies it
     * into allTrucks each time it runs.
     */
    ArrayList<Struct_cTruck> allTrucksBK = new ArrayList<>();
    ArrayList<Struct_Employee> allSalesRep = new ArrayList<>();
    /**
     * Status ids kept as strings, so remove(id) in updatePickStatusSelected matches by string
     * equality.
     */
    public ArrayList<String> pickStatusSelected = new ArrayList<>();

    Barcode2D barcode2D;
    BarcodeBroadcast barcodeBroadcast;
    /**
     * Turned on in setConfigurationScanner when a scanner is configured and flipped by the toolbar
     * barcode item; it gates every scan path.
     */
    public boolean isScanActive = false;
    /**
     * Set to true each time a scanned value is applied to the filter; nothing in this class sets
     * it back to false.
     */
    public boolean isSearchScan = false;

    ArrayAdapter<Struct_Picker> adapterPicker;
    ArrayAdapter<Struct_cTruck> adapterTrucks;
    ArrayAdapter<ItemStorage> adapterStorage;

    public Typeface face;
    /**
     * Controls the picker filter visibility, which status rows appear and the default status
     * string sent when none is checked.
     */
    public boolean isSupervisor = false;
    /**
     * Replaced by the storage spinner selection and reset to the all-storage entry in
     * initParametersSearch.
     */
    public ItemStorage pickStorageSelected;

    /**
     * Resolved once in onCreateView and read by the spinner adapters and status rows built later.
     */
    int colorRed;
    int colorWhite;
    int colorBlue;
    int colorLightGrey;
    int colorLightGrey40;
    int colorYellow;
    int colorBlueDark;
    int colorGreenDark;

    /**
     * Pixel values obtained from AppMgr getPixels for 8 and 4; they are used as row padding and
     * status row margins.
     */
    int paddingOptions;
    int marginOptions;

    /**
     * Each holds either null (no range chosen) or a string in yyyy-MM-dd'T'HH:mm:ss format
     * produced by the date picker.
     */
    public String startShipDate, endShipDate;

    /**
     * Scoped to the activity, so the detail fragment reads the same instance with the ticket list,
     * position and mode stored here.
     */
    public PickTicketViewModel sharedViewModel;

    /**
     * True only when moduleName is exactly "PICK TICKET"; it selects the permission, the request
     * source and the PickType written onto each ticket.
     */
    boolean isPickTicket = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments is null when no Bundle was supplied; moduleName then stays null.
        if (getArguments() != null) {
            moduleName = getArguments().getString(ARG_MODULE);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Setup is skipped when the binding already exists, so listeners, lookups and the ticket
        // request are not repeated when returning to this screen.
        if (binding == null) {
            binding = FragmentPickTicketListBinding.inflate(inflater, container, false);

            // The view model must exist before the saved sort is applied below and before
            // refreshPickTickets calls getCContactId.
            configViewModel();

            if (moduleName != null && moduleName.length() > 0) {
                // Only an exact, case-sensitive match turns on the pick-ticket mode; any other
                // non-empty name means pick & pack.
                isPickTicket = moduleName.equals("PICK TICKET");
                binding.toolbar.setTitle(moduleName);
            }

            // ADMIN PUEDE VER TODO
            isSupervisor = AppMgr.hasPermission(isPickTicket ? "Pick Ticket:Finished" : "Pick & Pack:Finished");

            // Sort saved configuration
            boolean isDescending = false;
            // Only a stored value of exactly "true" gives descending order; a missing row or any
            // other value gives ascending.
            Struct_Config config = AppMgr.MainDBHelper.getSpecificConfig("isDescendingPickTicket");
            if (config != null) {
                isDescending = config.getValue().equals("true");
            }
            String selectedOption = "";
            // The saved sort is stored as the enum constant name; an empty value or a name that
            // matches no SortType leaves the view model's current sort untouched.
            config = AppMgr.MainDBHelper.getSpecificConfig("sortSelectedPickTicket");
            if (config != null && config.getValue() != null) {
                selectedOption = config.getValue();
            }
            if (!selectedOption.isEmpty()) {
                for (PickTicketViewModel.SortType sortType : PickTicketViewModel.SortType.values()) {
                    if (sortType.name().equals(selectedOption)) {
                        // The direction is applied only when a matching SortType is found, so a
                        // saved direction without a saved sort type is ignored.
                        PickTicketViewModel.SortMode sortMode = isDescending ? PickTicketViewModel.SortMode.DESC : PickTicketViewModel.SortMode.ASC;
                        sharedViewModel.setSortType(sortType, sortMode);
                        break;
                    }
                }
            }

            // COLORS
            colorRed = ResourcesCompat.getColor(getResources(), R.color.mainLightRedNortevik, null);
            colorWhite = ResourcesCompat.getColor(getResources(), R.color.white, null);
            colorBlue = ResourcesCompat.getColor(getResources(), R.color.mainBlueNortevik, null);
            colorLightGrey = ResourcesCompat.getColor(getResources(), R.color.mainLightGreyNortevik, null);
            colorLightGrey40 = ResourcesCompat.getColor(getResources(), R.color.mainLightGreyNortevik40, null);
            colorYellow = ResourcesCompat.getColor(getResources(), R.color.colorWarning, null);
            colorBlueDark = ResourcesCompat.getColor(getResources(), R.color.blueDark, null);
            colorGreenDark = ResourcesCompat.getColor(getResources(), R.color.mainGreenDarkNortevik, null);

            // Must be computed before initParametersSearch, because renderPickStatus uses
            // marginOptions, colorBlue and face while building its rows.
            paddingOptions = AppMgr.CommAppMgr().getPixels(8, requireContext());
            marginOptions = AppMgr.CommAppMgr().getPixels(4, requireContext());

            // FONT
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                face = getResources().getFont(R.font.montserrat_medium);
            } else {
                face = ResourcesCompat.getFont(requireContext(), R.font.montserrat_medium);
            }

            // Runs while allPickStatus is still empty, so renderPickStatus draws no rows yet;
            // getStatusPickTicket below redraws them once the statuses are loaded.
            initParametersSearch();

            // Non-supervisors never fetch pickers, and initParametersSearch hides their picker
            // filter.
            if (isSupervisor) {
                getPickersPickTicket();
            }
            // Sales reps, storages and statuses come synchronously from the local database;
            // pickers and trucks arrive later through network callbacks, which render their
            // spinners.
            getAllSalesReps();
            getStoragePickTicket();
            getStatusPickTicket();
            getTrucksPickTicket();

            // REFRESH DATA
            refreshPickTickets();

            // Runs after the ticket request starts; with a configured scanner it makes scanning
            // active right away.
            setConfigurationScanner();

            // ACTION TAPS
            binding.layoutFilterPickTicket.setOnClickListener(v -> actionTapFilter());

            binding.imgBackFilter.setOnClickListener(v -> showFormSearch(false));

            binding.btnClearSearch.setOnClickListener(v -> clearSearch());

            binding.shipDateSpinner.setOnClickListener(v -> showCalendar());

            binding.textInputLayoutShipDate.setEndIconOnClickListener(v -> showCalendar());

            // INITIALIZE TOOLBAR
            binding.toolbar.setNavigationOnClickListener(v -> actionBack());

            binding.toolbar.setOnMenuItemClickListener(setupToolbar());

            // Closes the drawer and reloads using whatever filters are currently set.
            binding.layoutGetData.setOnClickListener(v -> {
                showFormSearch(false);
                refreshPickTickets();
            });

            // INITIALIZE SEARCH
            binding.search.setOnQueryTextListener(setupSearch());
        }

        // Returns the same root view on every call because the binding is cached.
        return binding.getRoot();
    }

    /**
     * Converts the current range strings to epoch millis to preselect the picker; DateConvert is
     * given the current time as its third argument.
     */
    private void showCalendar() {
        long longStartDate = DateConvert.stringToDateWithFormat(startShipDate, "yyyy-MM-dd'T'HH:mm:ss", new Date()).getTime();
        long longEndDate = DateConvert.stringToDateWithFormat(endShipDate, "yyyy-MM-dd'T'HH:mm:ss", new Date()).getTime();
        Pair<Long, Long> selection = new Pair<>(longStartDate, longEndDate);

        MaterialDatePicker<Pair<Long, Long>> datePicker =
                MaterialDatePicker.Builder.dateRangePicker()
                        .setSelection(selection)
                        .setTheme(com.nortevik.wms.R.style.AppThemeCalendarFullScreen)
                        .setNegativeButtonText(getString(com.nortevik.wms.R.string.cancel))
                        .setPositiveButtonText(getString(com.nortevik.wms.R.string.ok))
                        .build();

        // The listeners are attached after show(); this works because they only run when a button
        // is pressed later.
        datePicker.show(getParentFragmentManager(), datePicker.toString());
        // Cancel clears the stored range instead of keeping the previous one, so the label goes
        // back to the start/end placeholders.
        datePicker.addOnNegativeButtonClickListener(v -> {
                setShipDate(null, null);
                renderShipDate(startShipDate, endShipDate);
        });
        datePicker.addOnPositiveButtonClickListener(selectionDate -> {
            // Range picker selections are UTC-midnight millis, so formatting in UTC keeps the
            // chosen day from moving to the previous day in time zones behind UTC.
            Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
            calendar.setTimeInMillis(selectionDate.first);
            String startSelectedDate = DateConvert.calendarToDate(requireContext(), calendar, "MM/dd/yyyy");
            // Each end of the range is formatted twice: MM/dd/yyyy for the label and
            // yyyy-MM-dd'T'HH:mm:ss for the stored value that showCalendar parses back.
            String startValue = DateConvert.calendarToDate(requireContext(), calendar, "yyyy-MM-dd'T'HH:mm:ss");
            calendar.setTimeInMillis(selectionDate.second);
            String endSelectedDate = DateConvert.calendarToDate(requireContext(), calendar, "MM/dd/yyyy");
            String endValue = DateConvert.calendarToDate(requireContext(), calendar, "yyyy-MM-dd'T'HH:mm:ss");
            // The stored strings and the displayed strings differ in format, so the label is never
            // parsed back; only the stored values are.
            setShipDate(startValue, endValue);
            renderShipDate(startSelectedDate, endSelectedDate);
        });
    }

    private void setShipDate(String startDate, String endDate) {
        startShipDate = startDate;
        endShipDate = endDate;
    }

    private void renderShipDate(String startDate, String endDate) {
        // A null or empty end falls back to its placeholder. For example, a start with a null end
        // renders as "<start> - " followed by the end-date placeholder.
        startDate = startDate == null || startDate.isEmpty() ? getString(R.string.startDate) : startDate;
        endDate = endDate == null || endDate.isEmpty() ? getString(R.string.endDate) : endDate;
        String labelDate = String.format("%s - %s", startDate, endDate);
        binding.shipDateSpinner.setText(labelDate);
        // Clears any error shown on the field once a range or placeholder is displayed.
        binding.shipDateSpinner.setError(null,null);
    }

    private Toolbar.OnMenuItemClickListener setupToolbar() {
        // Returns false so the menu event is not marked as consumed; the barcode item changes scan
        // state, sort opens the popup and sync reloads.
        return item -> {
            final int itemId = item.getItemId();
            if (itemId == R.id.barCode) {
                changeStateScanner();
            } else if (itemId == R.id.sort) {
                showOptionsSort();
            } else if (itemId == R.id.sync) {
                refreshPickTickets();
            }
            return false;
        };
    }

    private SearchView.OnQueryTextListener setupSearch() {
        return new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String newText) {
                // The box is cleared before the submitted text is handled, so the next scan starts
                // empty; newText still holds the value that was submitted.
                binding.search.setQuery("", false);
                // While scanning is active, a submitted value (for example a code typed by a
                // keyboard-style scanner ending in Enter) goes through actionReadBarcode;
                // otherwise it simply filters the list.
                if (pickTicketAdapter != null && isScanActive) {
                    actionReadBarcode(newText);
                } else if (pickTicketAdapter != null) {
                    pickTicketAdapter.getFilter().filter(newText);
                }
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // With a Bluetooth HID scanner, the code arrives one keystroke at a time;
                // filtering on each partial code is skipped and only the submit applies the full
                // code.
                if (isScanActive && AppMgr.CommAppMgr().CurrentScanner == Common.bluetoothHID) {
                    return false;
                }
                if (pickTicketAdapter != null) {
                    pickTicketAdapter.getFilter().filter(newText);
                }
                return false;
            }
        };
    }

    /**
     * Builds a popup with one item per SortType, using the enum ordinal as the item id so the
     * click handler can map it back.
     */
    private void showOptionsSort() {
        ContextThemeWrapper themeWrapper = new ContextThemeWrapper(requireContext(), R.style.wms_PopupMenu_dark);
        PopupMenu popup = new PopupMenu(themeWrapper, binding.toolbar.findViewById(R.id.sort), Gravity.END);
        MenuInflater inflater = popup.getMenuInflater();
        inflater.inflate(R.menu.popup_menu_sort, popup.getMenu());

        for (PickTicketViewModel.SortType sortType: PickTicketViewModel.SortType.values()) {
            String labelMenuItem = sharedViewModel.getLabelSortText(sortType, requireContext());
            // The radio-checked icon marks the sort type currently held in the view model's
            // LiveData; all the others show the unchecked icon.
            int iconDrawableId = sortType == sharedViewModel.getSortTypeSelected().getValue() ?
                    R.drawable.outline_radio_button_checked_24 :
                    R.drawable.outline_radio_button_unchecked_24;
            popup.getMenu().add(0, sortType.ordinal(), 0, labelMenuItem).setIcon(iconDrawableId);
        }

        popup.setOnMenuItemClickListener(item -> {
            // Finds the SortType whose ordinal equals the item id; setSortType is called without a
            // direction, so the view model decides the order.
            for (PickTicketViewModel.SortType sortType: PickTicketViewModel.SortType.values()) {
                if (sortType.ordinal() == item.getItemId()) {
                    sharedViewModel.setSortType(sortType);
                    break;
                }
            }
            if (pickTicketAdapter != null) {
                // Re-running the filter with the current query makes the adapter apply the new
                // sort to the rows on screen.
                pickTicketAdapter.getFilter().filter(binding.search.getQuery());
            }
            return false;
        });

        // Without forcing icons, the popup would hide the radio indicators.
        popup.setForceShowIcon(true);
        popup.show();
    }

    /**
     * Clears every filter to its defaults, closes the drawer and reloads, so the list matches the
     * reset form.
     */
    private void clearSearch() {
        initParametersSearch();
        showFormSearch(false);
        refreshPickTickets();
    }

    private void getAllSalesReps() {
        // Loaded from the local database; the first row is drawn in light grey and the rest in
        // blue, the same rule the other spinners use for their all-entry at index 0.
        allSalesRep = AppMgr.MainDBHelper.getAllSalesReps(requireContext());
        renderSalesRep();
    }

    private void renderSalesRep() {
        // The text is set from allSalesRep by position instead of the item's toString, with fixed
        // size, color and padding for both the field and the dropdown.
        ArrayAdapter<Struct_Employee> adapterSalesRep = new ArrayAdapter<Struct_Employee>(requireContext(), android.R.layout.simple_spinner_item, allSalesRep) {
            @NonNull
            @Override
            public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
                View v = super.getView(position, convertView, parent);

                TextView t = (TextView) v;
                t.setTextSize(14);
                t.setText(allSalesRep.get(position).name);
                t.setTextColor(position > 0 ? colorBlue : colorLightGrey);

                v.setPadding(paddingOptions, paddingOptions, paddingOptions, paddingOptions);
                return v;
            }

            @Override
            public View getDropDownView(int position, View convertView, @NonNull ViewGroup parent) {
                View v = super.getDropDownView(position, convertView, parent);

                TextView t = (TextView) v;
                t.setGravity(Gravity.CENTER);
                t.setTextSize(14);
                t.setText(allSalesRep.get(position).name);
                t.setTextColor(position > 0 ? colorBlue : colorLightGrey);

                v.setPadding(paddingOptions, paddingOptions, paddingOptions, paddingOptions);
                return v;
            }
        };

        binding.salesRepSpinner.setAdapter(adapterSalesRep);
        // Writes the chosen contact id into the shared search params, where "0" is the cleared
        // value set by initParametersSearch.
        binding.salesRepSpinner.setOnItemClickListener((parent, view, position, id) -> {
            Struct_Employee salesRep = Objects.requireNonNull(adapterSalesRep.getItem(position));
            Common.searchParams.salesRepId = String.valueOf(salesRep.cContactId);
            hideKeBoard();
        });
    }

    private void configViewModel() {
        // Getting the model from the activity, not from this fragment, is what lets the detail
        // screen share it.
        sharedViewModel = new ViewModelProvider(this.requireActivity()).get(PickTicketViewModel.class);
    }

    @Override
    public void onDestroy() {
        // Cancels pending requests sent under the app's shared request tag so that callbacks do
        // not arrive after this fragment is gone.
        AppMgr.ApiMgr.getRequestQueue().cancelAll("NORTEVIK_REQUEST");
        // Only the Barcode2D/broadcast mode holds a scanner connection and receiver that must be
        // released.
        if (AppMgr.CommAppMgr().CurrentScanner == Common.zebraScanner) {
            closeScan();
        }
        binding.scannerView.removeAllViews();
        binding.scannerView.stopCamera();
        super.onDestroy();
        // Resets the static Common.searchParams so a later instance does not start with this
        // screen's filters.
        initParametersSearch();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Rebuilds the spinner adapters on every resume, including the manual call made when
        // returning from the detail screen, so reused views get fresh adapters.
        renderTrucks();
        if (isSupervisor) {
            renderPickers();
        }
        renderStorage();
        renderSalesRep();

        // In camera mode the view is registered as the result handler and started;
        // resumeCameraScanner restarts the preview only if scanning is active.
        if (AppMgr.CommAppMgr().CurrentScanner == Common.cameraScanner) {
            binding.scannerView.setResultHandler(this);
            binding.scannerView.startCamera();
            resumeCameraScanner();
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        // The camera stops 1000 ms after pausing rather than immediately, and only in camera mode.
        new Handler().postDelayed(() -> {
            if (AppMgr.CommAppMgr().CurrentScanner == Common.cameraScanner) {
                binding.scannerView.stopCamera();
            }
        }, 1000);
    }

    private void initParametersSearch() {
        // Defaults match the all-entries: truck and picker use -1, the ids given to the all-trucks
        // and all-pickers items, and storage and sales rep use "0".
        Common.searchParams.truckId = "-1";
        Common.searchParams.pickerId = "-1";
        Common.searchParams.itemStorageId = "0";
        Common.searchParams.salesRepId = "0";

        // Creates a fresh all-storage entry with id 0, matching the first item in allPickStorage.
        pickStorageSelected = new ItemStorage(0, getString(R.string.allStorage));
        pickStatusSelected = new ArrayList<>();
        // Leaves status 1 as the only selected status, which matches renderPickStatus checking
        // only the row with id 1.
        updatePickStatusSelected(String.valueOf(1), true);
        renderPickStatus();
        binding.edtPickNumber.setText("");

        // Passing false to setText shows the placeholder without the dropdown filtering its
        // options against that text.
        binding.truckSpinner.setText(getString(R.string.allTrucks),false);
        binding.storageSpinner.setText(getString(R.string.allStorage),false);
        binding.salesRepSpinner.setText(getString(R.string.allSalesReps),false);
        setShipDate(null, null);
        renderShipDate(startShipDate, endShipDate);
        // The picker filter is shown only for supervisors, matching the fact that only supervisors
        // load pickers.
        if (isSupervisor) {
            binding.pickerSpinner.setText(getString(R.string.allPickers), false);
            binding.layoutFilterPicker.setVisibility(View.VISIBLE);
        } else {
            binding.layoutFilterPicker.setVisibility(View.GONE);
        }
    }

    /**
     * Builds one tappable row per status, made of a checkbox, a status-colored circle and a label,
     * inside the drawer's listStatus container.
     */
    private void renderPickStatus() {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );
        params.setMargins(marginOptions, marginOptions, marginOptions, marginOptions);

        // Old rows are removed first so repeated calls do not add the same statuses twice.
        binding.listStatus.removeAllViews();
        for (PickStatus status : allPickStatus) {

            LinearLayout ll = new LinearLayout(requireContext());
            // Each row's view id is its status id.
            ll.setId(status.getPickStatusId());
            ll.setLayoutParams(params);
            ll.setOrientation(LinearLayout.HORIZONTAL);
            ll.setGravity(Gravity.CENTER_VERTICAL);

            CheckBox check = new CheckBox(requireContext());
            check.setEnabled(true);
            // The checkbox itself ignores touches; taps on the row go through
            // actionCheckBoxStatus, which keeps the check mark and pickStatusSelected in step.
            check.setClickable(false);
            check.setFocusable(false);
            CompoundButtonCompat.setButtonTintList(
                    check,
                    ContextCompat.getColorStateList(requireContext(), R.color.check_box_selector));
            // Only status 1 starts checked, matching the list left by initParametersSearch.
            check.setChecked(status.getPickStatusId() == 1);
            ll.addView(check);

            ImageView circle = new ImageView(requireContext());
            Drawable drawableStatus = AppMgr.getDrawableStatus(status.getPickStatusId(), getResources());
            circle.setBackground(drawableStatus);
            ll.addView(circle);

            TextView txtOption = new TextView(requireContext());
            txtOption.setText(status.getPickStatus());
            txtOption.setTextColor(colorBlue);
            txtOption.setTextSize(13);
            txtOption.setTypeface(face);
            txtOption.setPadding(12,0,0,0);
            ll.addView(txtOption);

            ll.setOnClickListener(v -> actionCheckBoxStatus(check, status));

            // Supervisors see every status, while others see only ids 1, 2 and 3, the same set
            // used as the non-supervisor default in getPickStatusSelected.
            if (isSupervisor) {
                binding.listStatus.addView(ll);
            } else if (status.getPickStatusId() == 1 || status.getPickStatusId() == 2 || status.getPickStatusId() == 3) {
                binding.listStatus.addView(ll);
            }
        }
    }

    /**
     * A new adapter is created for each load; the current search text is applied again so the
     * visible rows respect an existing query.
     */
    private void renderPickTickets() {
        pickTicketAdapter = new PickTicketAdapter(allPickTickets, this);
        binding.recyclerViewPickTickets.setLayoutManager(new LinearLayoutManager(requireContext()));
        binding.recyclerViewPickTickets.setAdapter(pickTicketAdapter);

        // The empty message depends on the full fetched list, not on the rows left after
        // filtering.
        if (allPickTickets.size() == 0) {
            binding.textEmpty.setVisibility(View.VISIBLE);
        }
        else {
            binding.textEmpty.setVisibility(View.GONE);
        }

        pickTicketAdapter.getFilter().filter(binding.search.getQuery().toString());
        // Hides the loading view shown by refreshPickTickets and hides the keyboard now that the
        // list is on screen.
        showLoading(false);
        hideKeBoard();
    }

    private void renderTrucks() {
        // Copies allTrucksBK into a new list and finds the index whose id matches the truck
        // currently selected in the shared search params.
        allTrucks = new ArrayList<>();
        int position = 0;
        for (Struct_cTruck vac : allTrucksBK) {
            allTrucks.add(vac);
            if (Common.searchParams.truckId.equals(String.valueOf(vac.getcTruckId()))) {
                position = allTrucks.size() - 1;
            }
        }

        // The text is set from allTrucks by position, and index 0 (the all-trucks entry) is drawn
        // grey.
        adapterTrucks = new ArrayAdapter<Struct_cTruck>(requireContext(), android.R.layout.simple_spinner_item, allTrucks) {
            @NonNull
            @Override
            public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {

                View v = super.getView(position, convertView, parent);

                TextView t = (TextView) v;
                t.setTextSize(14);
                t.setText(allTrucks.get(position).getName());
                t.setTextColor(position > 0 ? colorBlue : colorLightGrey);

                v.setPadding(paddingOptions, paddingOptions, paddingOptions, paddingOptions);

                // Posted so that it runs once the view has layout params; turning off single line
                // and using WRAP_CONTENT lets long truck names wrap instead of being cut.
                v.post(() -> {
                    ((TextView) v).setSingleLine(false);
                    v.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
                });
                return v;
            }

            @Override
            public View getDropDownView(int position, View convertView, @NonNull ViewGroup parent) {
                View v = super.getDropDownView(position, convertView, parent);

                TextView t = (TextView) v;
                t.setGravity(Gravity.CENTER);
                t.setTextSize(14);
                t.setText(allTrucks.get(position).getName());
                t.setTextColor(position > 0 ? colorBlue : colorLightGrey);

                v.setPadding(paddingOptions, paddingOptions, paddingOptions, paddingOptions);

                return v;
            }
        };

        binding.truckSpinner.setAdapter(adapterTrucks);
        // Stores the chosen truck id in the search params; picking the all-trucks entry stores -1.
        binding.truckSpinner.setOnItemClickListener((parent, view, position1, id) -> {
            Struct_cTruck vactmp = Objects.requireNonNull(adapterTrucks.getItem(position1));

            Common.searchParams.truckId = String.valueOf(vactmp.getcTruckId());
            hideKeBoard();
        });
    }

    private void renderStorage() {
        // Shows allPickStorage in the storage spinner; a selection updates only
        // pickStorageSelected.
        adapterStorage = new ArrayAdapter<ItemStorage>(requireContext(), android.R.layout.simple_spinner_item, allPickStorage) {
            @NonNull
            @Override
            public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {

                View v = super.getView(position, convertView, parent);

                TextView t = (TextView) v;
                t.setTextSize(14);
                t.setText(allPickStorage.get(position).getItemStorage());
                t.setTextColor(position > 0 ? colorBlue : colorLightGrey);

                v.setPadding(paddingOptions, paddingOptions, paddingOptions, paddingOptions);

                v.post(() -> {
                    ((TextView) v).setSingleLine(false);
                    v.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
                });
                return v;
            }

            @Override
            public View getDropDownView(int position, View convertView, @NonNull ViewGroup parent) {
                View v = super.getDropDownView(position, convertView, parent);

                TextView t = (TextView) v;
                t.setGravity(Gravity.CENTER);
                t.setTextSize(14);
                t.setText(allPickStorage.get(position).getItemStorage());
                t.setTextColor(position > 0 ? colorBlue : colorLightGrey);

                v.setPadding(paddingOptions, paddingOptions, paddingOptions, paddingOptions);

                return v;
            }
        };

        binding.storageSpinner.setAdapter(adapterStorage);
        binding.storageSpinner.setOnItemClickListener((parent, view, position, id) -> {
            ItemStorage itemStorage = Objects.requireNonNull(adapterStorage.getItem(position));
            pickStorageSelected = itemStorage;
            hideKeBoard();
        });
    }

    private void renderPickers() {
        // Builds the picker spinner adapter from allPickers; both the field and the dropdown rows
        // get a white background.
        adapterPicker = new ArrayAdapter<Struct_Picker>(requireContext(), android.R.layout.simple_spinner_item, allPickers) {
            @NonNull
            @Override
            public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {

                View v = super.getView(position, convertView, parent);

                TextView t = (TextView) v;
                t.setTextSize(14);
                t.setText(allPickers.get(position).Description);
                t.setTextColor(position > 0 ? colorBlue : colorLightGrey);
                v.setBackgroundColor(colorWhite);

                v.setPadding(paddingOptions, paddingOptions, paddingOptions, paddingOptions);

                v.post(() -> {
                    ((TextView) v).setSingleLine(false);
                    v.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
                });
                return v;
            }

            @Override
            public View getDropDownView(int position, View convertView, @NonNull ViewGroup parent) {
                View v = super.getDropDownView(position, convertView, parent);

                TextView t = (TextView) v;
                t.setGravity(Gravity.CENTER);
                t.setTextSize(14);
                t.setText(allPickers.get(position).Description);
                t.setTextColor(position > 0 ? colorBlue : colorLightGrey);

                v.setPadding(paddingOptions, paddingOptions, paddingOptions, paddingOptions);
                v.setBackgroundColor(colorWhite);

                return v;
            }
        };
        binding.pickerSpinner.setAdapter(adapterPicker);

        // A white dropdown background matches the row colors set in the adapter above.
        binding.pickerSpinner.setDropDownBackgroundDrawable(new ColorDrawable(colorWhite));
        binding.pickerSpinner.setOnItemClickListener((parent, view, position1, id) -> {
            Struct_Picker pickertmp = Objects.requireNonNull(adapterPicker.getItem(position1));
            // Stores the picker's ValueID; the all-pickers entry stores -1.
            Common.searchParams.pickerId = String.valueOf(pickertmp.ValueID);
            hideKeBoard();
        });
    }

    /**
     * When offline, shows a toast and sends no request, so the current list and loading state stay
     * as they are.
     */
    public void refreshPickTickets() {
        if (AppMgr.isInternetAvailable(requireContext())) {
            showLoading(true);
            String truckId = Common.searchParams.truckId;
            String pickStorage = Common.searchParams.itemStorageId;
            String ids = Objects.requireNonNull(binding.edtPickNumber.getText()).toString();
            // An empty pick-number field is sent as "0"; any other text is sent exactly as typed.
            ids = ids.isEmpty() ? "0" : ids;
            // The employee id comes from the shared view model, and the status string from
            // getPickStatusSelected.
            getPickTickets(sharedViewModel.getCContactId(), truckId, pickStorage, getPickStatusSelected(), ids);
        } else {
            Toast.makeText(requireContext(), getString(R.string.error_offLine), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Joins the selected ids using ArrayList.toString with the brackets removed. For example,
     * ["1","3"] gives "[1, 3]", which becomes "1, 3"; with nothing selected, supervisors send "0"
     * and others "1,2,3".
     */
    private String getPickStatusSelected() {
        String status = isSupervisor ? "0" : "1,2,3";
        if (pickStatusSelected.size() > 0) {
            status = pickStatusSelected.toString();
            status = status.substring(1, status.length() - 1);
        }
        return status;
    }

    /**
     * Adds the id when flag is true and removes its first matching string when false; callers only
     * add after a row switches from unchecked to checked.
     */
    private void updatePickStatusSelected(String id, boolean flag) {
        if (flag) {
            pickStatusSelected.add(id);
        } else {
            pickStatusSelected.remove(id);
        }
    }

    /**
     * Needs pickTicketAdapter to be non-null; its pickTickets list, the chosen ticket, its
     * position and the mode are stored in the view model for the detail screen.
     */
    public void showDetailPickTicket(Struct_PickTicket pickTicket,int currentPosition) {
        if (AppMgr.isInternetAvailable(requireContext())) {
            sharedViewModel.setAllPickTickets(pickTicketAdapter.pickTickets);
            sharedViewModel.setCurrentPickTicket(pickTicket);
            sharedViewModel.setCurrentPickTicketIndex(currentPosition);
            sharedViewModel.setCurrentPickTicketIsPickTicket(isPickTicket);
            Bundle params = new Bundle();
            sharedViewModel.navigation(requireActivity(), R.id.navHostFragment, R.id.action_pickTicketListFragment_to_pickTicketDetailFragment, params);

            // setStateScanner(false) is given a literal rather than the field, so isScanActive
            // keeps its value and the earlier state can be restored after returning.
            new Handler().postDelayed(() -> setStateScanner(false),100);

            // Registered with this fragment as lifecycle owner; a new registration for the same
            // key replaces the earlier listener instead of adding a second one.
            getParentFragmentManager().setFragmentResultListener("DETAIL_PICK_TICKET_RESULT", this, (requestKey, result) -> {
                String resultEvent = result.getString("EVENT");
                boolean dataModified = result.getBoolean("DATA_MODIFIED");
                if (resultEvent != null && resultEvent.equals("EVENT_BACK")) {
                    // onResume is called by hand to rebuild the spinners and restart the camera
                    // when the detail screen reports EVENT_BACK.
                    onResume();
                    // The list is reloaded only when the detail screen reports that data changed.
                    if (dataModified) {
                        refreshPickTickets();
                    }
                    setStateScanner(isScanActive);
                }
            });
        } else {
            Toast.makeText(requireContext(), getString(R.string.error_offLine), Toast.LENGTH_SHORT).show();
        }
    }

    public void showLoading (boolean isLoading) {
        binding.loadingView.setVisibility(isLoading ? View.VISIBLE : View.GONE);
    }

    /**
     * The new state is the inverse of the current check, and that same value decides whether the
     * status id is added or removed.
     */
    private void actionCheckBoxStatus(CheckBox check, PickStatus status) {
        boolean isCheckStatus = !check.isChecked();
        check.setChecked(isCheckStatus);
        updatePickStatusSelected(String.valueOf(status.getPickStatusId()), isCheckStatus);
    }

    private void actionBack() {
        requireActivity().onBackPressed();
    }

    /**
     * Positions outside 0 to item count minus 1 are ignored. For example, with 5 items, -1 and 5
     * do nothing.
     */
    public void actionPaginate(int position) {
        if (position >= 0 && position < pickTicketAdapter.getItemCount()) {
            pickTicketAdapter.current = position;
            showDetailPickTicket(pickTicketAdapter.getPickTicket(position), position);
        }
    }

    private void actionTapFilter() {
        // Opens the END drawer when it is closed and closes it when it is open.
        showFormSearch(!binding.drawerLayout.isDrawerOpen(GravityCompat.END));
    }

    private void showFormSearch(boolean isOpen) {
        if (isOpen)
            binding.drawerLayout.openDrawer(GravityCompat.END);
        else
            binding.drawerLayout.closeDrawer(GravityCompat.END);
    }

    /**
     * Hides the soft keyboard and takes focus off the search box; in HID scan mode, focus comes
     * back after 200 ms so the next scanner keystrokes land in the search box.
     */
    public void hideKeBoard() {
        requireActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        binding.search.clearFocus();

        if (isScanActive && AppMgr.CommAppMgr().CurrentScanner == Common.bluetoothHID) {
            new Handler().postDelayed(() -> binding.search.requestFocus(), 200);
        }

    }

    /**
     * Builds a body of token, source and an element array of name/value pairs, where each name is
     * paired with the value at the same index in the second array.
     */
    public void getPickTickets(String employeeId, String truckId, String itemStorageId, String status, String ids) {
        ArrayList<Struct_PickTicket> newAllPickTickets = new ArrayList<>();
        JSONObject jsonBody = new JSONObject();
        String[] parameterNames = {"cContacId", "cTruckId", "cItemStorageId", "PickTicketStatus", "WMSPickIds"};
        String[] parameterValues = {employeeId, truckId, itemStorageId, status, String.valueOf(ids)};

        try {
            JSONArray elements = new JSONArray();
            JSONObject element ;
            // The loop bound 5 equals the length of both arrays; adding a parameter means updating
            // both arrays and this bound.
            for (int i = 0; i < 5; i++) {
                element = new JSONObject();
                element.put("parameterName",parameterNames[i]);
                element.put("parameterValue",parameterValues[i]);
                elements.put(element);
            }
            jsonBody.put("token", AppMgr.token);
            // The source is chosen by mode, so the same parsing handles both the pick-ticket list
            // and the pick & pack list.
            jsonBody.put("source", isPickTicket ? "app_wms_get_pick_ticket" : "app_wms_get_pick_and_pack");
            jsonBody.put("element", elements);
        } catch (Exception e) {
            e.printStackTrace();
        }

        System.out.println("JSON-PICK-TICKETS:" + jsonBody.optJSONArray("element"));
        // Status 200 parses the body; any other status hides the loading view and shows the error
        // through AppMgr.
        AppMgr.performCommonPostWithCallbackRequest((response, status1, message, totalRecord) -> {
            if (status1 == 200) {
                try {
                    JSONArray responseArray = new JSONArray(response);
                    // An empty array leaves newAllPickTickets empty, which clears the list and
                    // shows the empty message.
                    if (responseArray.length() > 0) {
                        Gson gson = new GsonBuilder().create();
                        for (int i = 0; i < responseArray.length(); i++) {
                            // Each element is read twice: Gson maps the flat fields, then a
                            // JSONObject is used to deserialize the nested Detail and
                            // PickListHierarchy strings separately.
                            Struct_PickTicket cp = gson.fromJson(responseArray.getString(i), Struct_PickTicket.class);
                            // A null Pallet becomes an empty string.
                            cp.Pallet = cp.Pallet == null ? "" : cp.Pallet;
                            JSONObject object = responseArray.getJSONObject(i);
                            if (object.has("Detail")) {
                                Struct_Order[] detail = gson.fromJson(object.getString("Detail"), Struct_Order[].class);
                                // If Detail deserializes to null, the detail list Gson already
                                // produced is kept.
                                cp.detail = detail != null ? new ArrayList<>(Arrays.asList(detail)) : cp.detail;
                            }

                            if (object.has("PickListHierarchy")) {
                                String strPickListHierarchy  = object.getString("PickListHierarchy");
                                // org.json returns the text "null" for a JSON null, so both that
                                // text and an empty string skip the hierarchy.
                                if (!strPickListHierarchy.isEmpty() && !strPickListHierarchy.equals("null")) {
                                    Struct_PickTicket[] pickListHierarchy = gson.fromJson(object.getString("PickListHierarchy"), Struct_PickTicket[].class);
                                    cp.pickListHierarchy = new ArrayList<>(Arrays.asList(pickListHierarchy));
                                }
                            }

                            cp.pictures = new ArrayList<>();
                            // Relies on cp.detail being non-null after parsing; each order adds
                            // its ref number and order id to the ticket's lists.
                            for (int j = 0, sizeDetail = cp.detail.size(); j < sizeDetail; j++) {
                                Struct_Order order = cp.detail.get(j);
                                // A null address becomes empty, and line breaks become spaces so
                                // the address shows on one line.
                                order.shipToAddress = order.shipToAddress == null ? "" : order.shipToAddress.replaceAll("\n", " ");
                                cp.detailRefNumbers.add(order.refNumber);
                                cp.detailOrders.add(String.valueOf(order.cOrderId));
                                // Only the first order sets the ticket's header fields. For
                                // example, a ticket with orders A and B takes its account, rep and
                                // address from A.
                                if (j == 0) {
                                    cp.cOrderId = order.cOrderId;
                                    cp.billToAddress = order.shipToAddress;
                                    cp.cAccountName = order.accountName;
                                    cp.accountId = order.cAccountId;
                                    cp.accountRepId = order.accountRepId;
                                    cp.accountRepName = order.accountRepName;
                                    // The displayed reference is the order's ref number or its
                                    // order id as text, depending on the view model setting.
                                    cp.refNumber = sharedViewModel.getShowOrderInvRefNumber() ? order.refNumber : String.valueOf(order.cOrderId);
                                    cp.cOrderTypeId = order.cOrderTypeId;
                                }
                            }

                            // The ticket is tagged "1" in pick-ticket mode and "2" in pick & pack
                            // mode.
                            cp.PickType = String.valueOf(isPickTicket ? 1 : 2);

                            cp.setRefNumber();

                            newAllPickTickets.add(cp);
                        }
                    }

                    // The list is replaced only after every element has parsed; a JSONException
                    // jumps to the catch and keeps the old list.
                    allPickTickets = newAllPickTickets;
                    renderPickTickets();
                } catch (JSONException e) {
                    e.printStackTrace();
                    // A parse failure hides the loading view without showing any message.
                    showLoading(false);
                }
            } else {
                showLoading(false);
                AppMgr.showMessageError(status1, message, requireContext());
            }
        }, jsonBody);
    }

    public void getStoragePickTicket() {
        // Puts the all-storage entry with id 0 ahead of the stored rows, so the grey index-0 rule
        // in renderStorage applies to it.
        ArrayList<ItemStorage> allStorage = new ArrayList<>();
        allStorage.add(new ItemStorage(0, getString(R.string.allStorage)));
        allStorage.addAll(AppMgr.MainDBHelper.getItemStorages());
        allPickStorage = allStorage;
        
        renderStorage();
    }

    public void getStatusPickTicket() {
        // Statuses come from the local database; rendering them redraws the checkbox rows with
        // only status 1 checked.
        allPickStatus = AppMgr.MainDBHelper.getPickStatus();
        renderPickStatus();
    }

    public void getPickersPickTicket() {
        // When offline, nothing is requested and allPickers keeps its earlier contents.
        if (!AppMgr.isInternetAvailable(requireContext())) {
            return;
        }

        ArrayList<Struct_Picker> allPickersWS = new ArrayList<>();
        // The all-pickers entry with id -1 goes first, matching the -1 default for the picker
        // search param.
        allPickersWS.add(new Struct_Picker(-1, getString(R.string.allPickers)));

        // setting for the webservice call
        JSONObject jsonBody = new JSONObject();
        JSONArray elements = new JSONArray();
        try {
            jsonBody.put("token", AppMgr.token);
            jsonBody.put("source", "app_wms_get_picker");
            jsonBody.put("element", elements);
        } catch (Exception e) {
            e.printStackTrace();
        }

        System.out.println("JSON-PICKERS:" + jsonBody.optJSONArray("element"));
        AppMgr.performCommonPostWithCallbackRequest((response, status, message, totalRecord) -> {
            if (status == 200) {
                try {
                    JSONArray responseArray = new JSONArray(response);
                    // An empty response leaves allPickers unchanged and skips rendering, so even
                    // the all-pickers entry is not added.
                    if (responseArray.length() > 0) {
                        Gson gson = new GsonBuilder().create();
                        for(int i = 0; i < responseArray.length() ;i++) {
                            Struct_Picker picker = gson.fromJson(responseArray.getString(i), Struct_Picker.class);
                            allPickersWS.add(picker);
                        }
                        allPickers = allPickersWS;
                        renderPickers();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else {
                showLoading(false);
                AppMgr.showMessageError(status, message, requireContext());
            }
        }, jsonBody);
    }

    /**
     * Requests the generic dropdown source with a fixed list id and empty parameters; when offline
     * it returns without a request.
     */
    public void getTrucksPickTicket() {
        if (!AppMgr.isInternetAvailable(requireContext())) {
            return;
        }

        ArrayList<Struct_cTruck> allTrucktWS = new ArrayList<>();
        Struct_cTruck item0 = new Struct_cTruck();
        item0.setName(getString(R.string.allTrucks));
        item0.setcTruckId(-1);
        allTrucktWS.add(item0);

        // setting for the webservice call
        JSONObject jsonBody = new JSONObject();
        String[] parameterNames = {"DropdownListId","Parameters"};
        String[] parameterValues = {"15",""};

        try {
            JSONArray elements = new JSONArray();
            JSONObject element ;
            for (int i = 0; i < 2; i++) {
                element = new JSONObject();
                element.put("parameterName",parameterNames[i]);
                element.put("parameterValue",parameterValues[i]);
                elements.put(element);
            }
            jsonBody.put("token", AppMgr.token);
            jsonBody.put("source", "get_DropdownList");
            jsonBody.put("element", elements);
        } catch (Exception e) {
            e.printStackTrace();
        }

        System.out.println("JSON-TRUCKs:" + jsonBody.optJSONArray("element"));
        AppMgr.performCommonPostWithCallbackRequest((response, status, message, totalRecord) -> {
            if (status == 200) {
                try {
                    JSONArray responseArray = new JSONArray(response);
                    // As with pickers, an empty response leaves the earlier truck list in place.
                    if (responseArray.length() > 0) {
                        for(int i = 0; i < responseArray.length() ;i++) {
                            JSONObject truckObject = responseArray.getJSONObject(i);
                            Struct_cTruck truckObjectEncode = new Struct_cTruck();
                            // Each row's ValueID and Description become the truck id and name; a
                            // missing key throws JSONException and drops the whole batch.
                            truckObjectEncode.setcTruckId(truckObject.getInt("ValueID"));
                            truckObjectEncode.setName(truckObject.getString("Description"));
                            allTrucktWS.add(truckObjectEncode);
                        }
                        // The full list is stored in allTrucksBK, and renderTrucks copies it for
                        // the adapter.
                        allTrucksBK = allTrucktWS;
                        renderTrucks();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else {
                showLoading(false);
                AppMgr.showMessageError(status, message, requireContext());
            }
        }, jsonBody);
    }

    /*********** SCANNER CONFIGURATION *************/
    private void setConfigurationScanner() {
        // A CurrentScanner value above 0 means a scanner is configured; otherwise the barcode
        // toolbar item is hidden and scanning stays off.
        if(AppMgr.CommAppMgr().CurrentScanner > 0) {
            binding.toolbar.findViewById(R.id.barCode).setEnabled(true);
            // A red tint marks scanning as active; setStateScanner switches it to blue when
            // scanning is turned off.
            Objects.requireNonNull(binding.toolbar.getMenu().findItem(R.id.barCode).getIcon()).setTintList(ColorStateList.valueOf(colorRed));
            isScanActive = true;

            // In this mode both the Barcode2D client and the broadcast receiver are created and
            // opened, so codes can arrive through either callback.
            if (AppMgr.CommAppMgr().CurrentScanner == Common.zebraScanner) {
                barcode2D = new Barcode2D();
                barcodeBroadcast = new BarcodeBroadcast();
                openScan();
            }

            // Camera mode swaps the search box for the camera preview.
            if(AppMgr.CommAppMgr().CurrentScanner == Common.cameraScanner) {
                binding.search.setVisibility(View.GONE);
                binding.scannerView.setVisibility(View.VISIBLE);
            }
        } else {
            binding.toolbar.findViewById(R.id.barCode).setVisibility(View.GONE);
        }
    }

    private void changeStateScanner() {
        // Flips the field first, then applies the new state to the UI and the scanner.
        isScanActive = !isScanActive;
        setStateScanner(isScanActive);
    }

    /**
     * The parameter hides the field of the same name; callers pass either the field or a literal
     * false.
     */
    private void setStateScanner(boolean isScanActive) {
        if (isScanActive) {
            Objects.requireNonNull(binding.toolbar.getMenu().findItem(R.id.barCode).getIcon()).setTintList(ColorStateList.valueOf(colorRed));
            hideKeBoard();
            if (AppMgr.CommAppMgr().CurrentScanner == Common.zebraScanner) {
                openScan();
            }
            if(AppMgr.CommAppMgr().CurrentScanner == Common.cameraScanner) {
                binding.search.setVisibility(View.GONE);
                binding.scannerView.setVisibility(View.VISIBLE);
            }
        } else {
            // Switching off restores the blue tint and clears the filter, so every ticket shows
            // again.
            Objects.requireNonNull(binding.toolbar.getMenu().findItem(R.id.barCode).getIcon()).setTintList(ColorStateList.valueOf(colorBlue));
            binding.search.clearFocus();

            if (pickTicketAdapter != null) {
                pickTicketAdapter.getFilter().filter("");
            }

            if (AppMgr.CommAppMgr().CurrentScanner == Common.zebraScanner) {
                closeScan();
            }
            if(AppMgr.CommAppMgr().CurrentScanner == Common.cameraScanner) {
                binding.search.setVisibility(View.VISIBLE);
                binding.scannerView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * When there is no adapter yet, the preview is resumed at once; otherwise it stays paused,
     * since the ZXing view stops after a result, until resumeCameraScanner is called.
     */
    @Override
    public void handleResult(Result rawResult) {
        if (pickTicketAdapter != null) {
            isSearchScan = true;
            pickTicketAdapter.getFilter().filter(rawResult.getText());
        } else {
            resumeCameraScanner();
        }
    }

    /**
     * Resumes the preview after 2000 ms, and only while scanning is active in camera mode, so the
     * same code is not read again at once.
     */
    public void resumeCameraScanner(){
        if (isScanActive && AppMgr.CommAppMgr().CurrentScanner == Common.cameraScanner) {
            new Handler().postDelayed(() -> binding.scannerView.resumeCameraPreview(this), 2000);
        }
    }

    @Override
    public void getBarcode(String barcode) {
        actionReadBarcode(barcode);
    }

    @Override
    public void getBarcodeBroadcast(String barcode) {
       actionReadBarcode(barcode);
    }

    /**
     * Ignored when scanning is off or the text is null; an empty code plays the sound with false,
     * and any other code filters the adapter if it exists.
     */
    public void actionReadBarcode(String newText) {
        if (isScanActive && newText != null) {
            if (newText.isEmpty()) {
                AppMgr.CommAppMgr().PlaySoundS(false, requireContext());
            } else {
                if (pickTicketAdapter != null) {
                    isSearchScan = true;
                    pickTicketAdapter.getFilter().filter(newText);
                }
            }
        }
    }

    /**
     * Each part is null-checked because only the Barcode2D/broadcast mode creates these objects.
     */
    public void openScan() {
        if (barcode2D != null) {
            barcode2D.open(requireContext(),this);
        }
        if (barcodeBroadcast != null) {
            barcodeBroadcast.registerReceiverZebraScanner(requireContext(), this);
        }
    }

    /**
     * The scan is stopped before the Barcode2D client is closed, then the broadcast receiver is
     * unregistered.
     */
    public void closeScan() {
        if (barcode2D != null) {
            barcode2D.stopScan(requireContext());
            barcode2D.close(requireContext());
        }
        if (barcodeBroadcast != null) {
            barcodeBroadcast.unregisterReceiverZebraScanner(requireContext());
        }
    }
}
