/*
 * Runs the unload-truck screen: the user picks a source and a destination warehouse, the matching
 * catalog items load from the local database, and each counted quantity is kept as a detail row
 * under one header that is saved locally after every change. Selecting an item calls
 * showInfoDetail, which sets the current quantity, locations and reason that the plus, minus,
 * keypad, reason and location handlers then write back through saveOrUpdateItemDetail. Scanner
 * input, the search box, the category tree and the sort and filter menus feed the item adapter's
 * filter through public fields of this activity. Approval posts the header and details as JSON; a
 * 200 reply sets status 3 and closes the screen.
 */
package com.nortevik.wms.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.zxing.Result;
import com.nortevik.wms.MainLogic.AppMgr;
import com.nortevik.wms.MainLogic.Common;
import com.nortevik.wms.R;
import com.nortevik.wms.adapter.unloadtruck.UnloadTruckAdapter;
import com.nortevik.wms.adapter.unloadtruck.UnloadTruckResumeAdapter;
import com.nortevik.wms.adapter.unloadtruck.UnloadTruckSelectedAdapter;
import com.nortevik.wms.adapter.utils.ExpandableListAdapter;
import com.nortevik.wms.databinding.ActivityUnloadTruckBinding;
import com.nortevik.wms.model.Struct_Catalog_Object;
import com.nortevik.wms.model.Struct_Category;
import com.nortevik.wms.model.Struct_Config;
import com.nortevik.wms.model.Struct_Reason;
import com.nortevik.wms.model.Struct_WHLocation;
import com.nortevik.wms.model.Struct_Warehouse;
import com.nortevik.wms.model.Struct_cPhysicalDetail;
import com.nortevik.wms.model.Struct_cPhysicalHeader;
import com.nortevik.wms.service.barcode2ds.Barcode2D;
import com.nortevik.wms.service.barcode2ds.IBarcodeResult;
import com.nortevik.wms.service.barcodeBroadcast.BarcodeBroadcast;
import com.nortevik.wms.service.barcodeBroadcast.BarcodeResult;
import com.nortevik.wms.utils.DateConvert;
import com.nortevik.wms.utils.ImageConvert;
import com.nortevik.wms.utils.OnSwipeTouchListener;
import com.nortevik.wms.utils.SlideAnimationUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.Locale;

import me.dm7.barcodescanner.zxing.ZXingScannerView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements three scanner callback interfaces; getBarcode, getBarcodeBroadcast and handleResult
 * each pass the scanned text to the item list filter and mark the search as a scan.
 */
public class UnloadTruckActivity extends AppCompatActivity implements IBarcodeResult, BarcodeResult, ZXingScannerView.ResultHandler {

    /**
     * Running totals written into categoryCount while getCategories builds the tree; being static
     * they keep growing across instances of this screen and nothing here resets them.
     */
    public static int countCategory = 0;
    public static int countCategory2 = 0;
    public static int countCategory3 = 0;
    /**
     * The category lists are static and only filled while empty, so the tree built by the first
     * instance is reused by every later instance in the same process.
     */
    public static ArrayList<Struct_Category> prodCategoryAll = new ArrayList<Struct_Category>();
    public static ArrayList<Struct_Category> prodCategoryPrimary = new ArrayList<Struct_Category>();
    public static ArrayList<Struct_Category> prodCategorySecondary = new ArrayList<Struct_Category>();
    public static ArrayList<Struct_Category> blockCategory = new ArrayList<Struct_Category>();
    public static ArrayList<Struct_Category> blockCategory2 = new ArrayList<Struct_Category>();
    public static ArrayList<Struct_Category> blockCategory3 = new ArrayList<Struct_Category>();
    /**
     * Static handles to the two category list levels, reassigned in each getCategories call and
     * used by the back-category handler to slide between levels.
     */
    public static ExpandableListView subViewListView;
    public static ExpandableListView subViewListView2;
    ActivityUnloadTruckBinding binding;
    Typeface face;
    /**
     * True only when the permission string grants write without delete; it switches the approve
     * labels to submit-for-review and sets the new header's ProcessStatusId.
     */
    boolean permissionWrite;
    ExpandableListAdapter expandableListAdapter;
    ExpandableListAdapter expandableListAdapter2;
    UnloadTruckAdapter unloadTruckAdapter;
    UnloadTruckSelectedAdapter unloadTruckSelectedAdapter;
    UnloadTruckResumeAdapter unloadTruckResumeAdapter;
    /**
     * When set and SetAllQtyUnloaded is not, the set-all-to-zero button becomes visible after
     * items load.
     */
    boolean configWMSSetAllQtyZero = false;
    /**
     * Passed to getItemsForUnloaded, so it must be read before any call to showItemsForUnloaded.
     */
    boolean configWMSSetAllQtyUnloaded = false;
    int colorWhite, colorRed, colorBlue, colorLightGrey, colorLightGrey40;
    Barcode2D barcode2D;
    BarcodeBroadcast barcodeBroadcast;
    int tenantId;
    ArrayList<Struct_Catalog_Object> items = new ArrayList<>();
    Struct_Catalog_Object itemSelected;
    ArrayList<Struct_cPhysicalDetail> itemsDetails = new ArrayList<>();
    Struct_cPhysicalDetail itemDetailSelected;
    ArrayList<Struct_Warehouse> warehouses = new ArrayList<>();
    ArrayList<Struct_WHLocation> locations = new ArrayList<>();
    ArrayList<Struct_Reason> reasons = new ArrayList<>();
    /**
     * Chooses which header side a warehouse pick updates: true for the source (cWarehouseId),
     * false for the destination (toWarehouseId).
     */
    boolean isWarehouseFrom = false;
    /**
     * Quantity of the detail being edited; saveOrUpdateItemDetail stores its whole part as
     * quantity and its fraction as quantityUnits, so 3.5 becomes 3 and 0.5.
     */
    public float currentQuantityDetail = 0;
    public int currentDifferenceReason = 0;
    /**
     * With currentLocationId, this pair plus the item id is the key used to find an existing
     * detail row; changing either moves editing to a different row.
     */
    public int currentToLocationId = 0;
    public int currentLocationId = 0;
    /**
     * Header id from the launching intent; a value above zero reopens a saved header, otherwise a
     * new draft header is created in onCreate.
     */
    int headerId = -1;
    private Struct_cPhysicalHeader header;
    /**
     * Set to 4 only when the Module extra equals "UnLoadTruck"; it is copied into a new header's
     * inventoryLocalTypeId and stays 0 for any other module.
     */
    public int currentModule;
    String currentSignatureB64 = "";
    public boolean isFilterCategory = false;
    public Struct_Category categorySelected = new Struct_Category();
    /**
     * Filter option chosen from the filter menu, 1 to 6, with 1 as the cleared state; option 3
     * makes quantity changes rerun the filter.
     */
    public int isFilterSelected = 1;
    public int isSortSelected = 1;
    /**
     * Tracks whether scan mode is on; while it is, typed text in the search box is not filtered on
     * each change.
     */
    public boolean isScanActive = false;
    /**
     * Set whenever a filter run comes from a scanned code rather than from typing.
     */
    public boolean isSearchScan = false;
    /**
     * Mirrors whether the side panel globalLeftView is shown; set by showLayout, showInfoDetail
     * and the swipe handler.
     */
    public boolean isSideGlobalDetailLeft = true;
    /**
     * True when the screen opened an existing header; setAllToZero then skips items already marked
     * as in the cart.
     */
    public boolean isFromTransactions = false;
    public boolean WMSSelectunitsPhysicalinventory = false;

    /**
     * Setup order matters: configs are read first because showItemsForUnloaded uses them, the
     * warehouse list loads before getWarehouses and the name lookups, and the header exists before
     * any listener can save to it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityUnloadTruckBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        colorRed = getResources().getColor(R.color.mainRedNortevik);
        colorWhite = getResources().getColor(R.color.white);
        colorBlue = getResources().getColor(R.color.mainBlueNortevik);
        colorLightGrey = getResources().getColor(R.color.mainLightGreyNortevik);
        colorLightGrey40 = getResources().getColor(R.color.mainLightGreyNortevik40);

        //region Config
        Struct_Config config = AppMgr.MainDBHelper.getSpecificConfig("tenantId");
        // Leaves tenantId at 0 when the config row is absent; a non-numeric parameter makes
        // Integer.parseInt throw.
        if ( null != config ) {
            this.tenantId = Integer.parseInt(config.parameter);
        }

        Struct_Config checkinOptionConfig = AppMgr.MainDBHelper.getSpecificConfig("WMS_SelectunitsPhysicalinventory");
        if ( null != checkinOptionConfig ) {
            // Only the exact lowercase text "true" enables the option; any other value, such as
            // "True", leaves it off.
            this.WMSSelectunitsPhysicalinventory = checkinOptionConfig.getValue().equals( "true" );
        }
        //endregion

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            this.face = this.getResources().getFont(R.font.montserrat_semibold);
        } else {
            this.face = ResourcesCompat.getFont(this, R.font.montserrat_semibold);
        }

        // Phones are locked to portrait; other devices keep the default orientation.
        if (AppMgr.isPhone) {
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        String nameModule = "";

        Bundle param = getIntent().getExtras();

        // Without extras the module name stays empty and headerId stays -1, which leads to a new
        // draft header below.
        if (param != null) {
            nameModule = param.getString("Module");
            headerId = param.getInt("Header");
        }

        if (nameModule != null && nameModule.length() > 0) {
            if (nameModule.equals("UnLoadTruck")) {
                currentModule = 4;
                this.binding.titleInventory.setText(getString(R.string.unloadTruckTitle));
            }
        }

        String rsp = AppMgr.MainDBHelper.getUserPermissionForModuleName("Unload Truck:Approve");

        // Write access needs a W and no D in the permission string: "RW" gives true, "RWD" gives
        // false, and "R" gives false.
        permissionWrite = !rsp.contains("D") && rsp.contains("W");

        Struct_Config setAllQtyZeroConfig = AppMgr.MainDBHelper.getSpecificConfig("setAllQtyZero");

        if ( null != setAllQtyZeroConfig ) {
            configWMSSetAllQtyZero = setAllQtyZeroConfig.getValue().equals( "true" );
        }

        Struct_Config setAllQtyUnloadedConfig = AppMgr.MainDBHelper.getSpecificConfig("SetAllQtyUnloaded");

        if ( null != setAllQtyUnloadedConfig ) {
            configWMSSetAllQtyUnloaded = setAllQtyUnloadedConfig.getValue().equals( "true" );
        }

        // Users without write permission see submit wording; the same approve button and flow are
        // used either way.
        if (!permissionWrite) {
            this.binding.btnStartApprove.setText(getString(R.string.SumbitReview));
            this.binding.ApproveSummary.setText(getString(R.string.submit));
        }

        warehouses = AppMgr.MainDBHelper.getAllWarehouses();

        // An existing header is reloaded with its reference and note, and
        // showItemsForUnloaded(true) rebuilds each item's orderQty from the saved details.
        if ( headerId > 0 ) {
            this.header = AppMgr.MainDBHelper.getPhysicalHeaderById(headerId);
            this.binding.edtRefNumber.setText(this.header.refNumber);
            this.binding.edtNote.setText(this.header.note);
            isFromTransactions = true;
            showItemsForUnloaded(true);

            // Status 3 marks a header already sent, so the summary opens at once with its sign and
            // approve controls hidden; closing that summary finishes the activity.
            if (this.header.statusOrderId == 3) {
                showSummary();

                if (!AppMgr.isPhone)
                    this.binding.SignSummaryMain.setVisibility(View.GONE);

                this.binding.SignSummary.setVisibility(View.GONE);
                this.binding.ApproveSummary.setVisibility(View.GONE);
            } else {
                // For a header not yet sent, the approve control is shown, and the sign control
                // that fits the device type.
                this.binding.ApproveSummary.setVisibility(View.VISIBLE);

                if (AppMgr.isPhone)
                    this.binding.SignSummary.setVisibility(View.VISIBLE);

                if (!AppMgr.isPhone)
                    this.binding.SignSummaryMain.setVisibility(View.VISIBLE);
            }
        } else {
            // New draft: both dates are now in GMT, statusOrderId 1 and cManualInventoryTypeId 3;
            // the userId and cContactId config rows must exist, since their parameter is read
            // without a null check.
            this.header = new Struct_cPhysicalHeader();
            Struct_Config userIdConfig = AppMgr.MainDBHelper.getSpecificConfig("userId");
            Struct_Config contactIdConfig = AppMgr.MainDBHelper.getSpecificConfig("cContactId");
            this.header.userId = Integer.parseInt(userIdConfig.parameter);
            this.header.cContactId = Integer.parseInt(contactIdConfig.parameter);
            this.header.inventoryDate = DateConvert.gmtFormatEN(new Date());
            this.header.sentDate = DateConvert.gmtFormatEN(new Date());
            this.header.inventoryLocalTypeId = this.currentModule;
            this.header.statusOrderId = 1;
            this.header.refNumber = "";
            this.header.note = "";
            // ProcessStatusId is 1 for users with write permission and 2 for the rest; it is sent
            // unchanged as cProcessStatusId on approval.
            this.header.ProcessStatusId = permissionWrite ? 1 : 2;
            this.header.cManualInventoryTypeId = 3;

            // The draft is stored at once; onStop and the back button delete it again while it has
            // no details.
            AppMgr.MainDBHelper.saveOrUpdatePhysicalHeaderWithHeader(this.header);
        }

        refreshCountInventory();
        getWarehouses();
        // All categories are reloaded on each create, but getCategories only splits them into
        // levels when the static lists are still empty.
        prodCategoryAll = AppMgr.MainDBHelper.getCategoriesAll();
        getCategories();
        getReasons();

        // Opens the shared warehouse picker for the source side; the flag decides which header
        // field the pick updates.
        binding.edtWarehouse.setOnClickListener(view1 -> {
            binding.lblTitleWarehouse.setText(getString(R.string.fromDialog));
            binding.warehouseSelectorView.setVisibility(View.VISIBLE);
            isWarehouseFrom = true;
        });

        // Same picker for the destination side.
        binding.edtToWarehouse.setOnClickListener(view1 -> {
            binding.lblTitleWarehouse.setText(getString(R.string.toDialog));
            binding.warehouseSelectorView.setVisibility(View.VISIBLE);
            isWarehouseFrom = false;
        });

        binding.searchInventory.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Submit always filters; with a Bluetooth HID scanner in scan mode the submitted
                // text is a scan, so the box is cleared for the next code. Returning false keeps
                // the SearchView's default handling.
                if (unloadTruckAdapter != null) {
                    if (isScanActive && AppMgr.CommAppMgr().CurrentScanner == Common.bluetoothHID) {
                        unloadTruckAdapter.getFilter().filter(query);
                        isSearchScan = true;
                        binding.searchInventory.setQuery("", false);
                    } else {
                        unloadTruckAdapter.getFilter().filter(query);
                    }
                }
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Typing while the item detail panel is open switches the side panel to the query
                // panel.
                if (binding.infoLayout.getVisibility() == View.VISIBLE) {
                    showLayout(binding.infoQueryLayout);
                }

                // Live filtering on each keystroke happens only when scan mode is off; in scan
                // mode filtering waits for submit or a scanner callback.
                if (!isScanActive) {
                    if (unloadTruckAdapter != null) {
                        unloadTruckAdapter.getFilter().filter(newText);
                    }
                }
                return false;
            }
        });

        // Toggles scan mode; the icon turns red when on. Turning it off clears the filter with an
        // empty query and closes the scanner matching the configured type.
        binding.scanIconInventory.setOnClickListener(view1 -> {
            if (isScanActive) {
                binding.scanIconInventory.setColorFilter(colorLightGrey);
                isScanActive = false;
                binding.searchInventory.clearFocus();
                if (unloadTruckAdapter != null) {
                    unloadTruckAdapter.getFilter().filter("");
                }

                if (AppMgr.CommAppMgr().CurrentScanner == Common.zebraScanner) {
                    closeZebraScanner();
                }

                if (AppMgr.CommAppMgr().CurrentScanner == Common.cameraScanner) {
                    binding.searchInventory.setVisibility(View.VISIBLE);
                    binding.scannerView.setVisibility(View.GONE);
                }
            } else {
                binding.scanIconInventory.setColorFilter(colorRed);
                isScanActive = true;
                binding.searchInventory.requestFocus();

                // openZebraScanner uses barcode2D and barcodeBroadcast, which are only created
                // below when this scanner type is configured at startup.
                if (AppMgr.CommAppMgr().CurrentScanner == Common.zebraScanner) {
                    openZebraScanner();
                }

                if (AppMgr.CommAppMgr().CurrentScanner == Common.cameraScanner) {
                    binding.searchInventory.setVisibility(View.GONE);
                    binding.scannerView.setVisibility(View.VISIBLE);
                }
            }
        });

        // A scanner type above zero enables scanning and starts in scan mode; with no scanner
        // configured the scan icon is hidden.
        if (AppMgr.CommAppMgr().CurrentScanner > 0) {
            binding.scanIconInventory.setEnabled(true);
            if (AppMgr.CommAppMgr().CurrentScanner == Common.zebraScanner) {
                barcode2D = new Barcode2D();
                barcodeBroadcast = new BarcodeBroadcast();
                openZebraScanner();
                binding.scanIconInventory.setColorFilter(Color.RED);
                isScanActive = true;
            }

            if (AppMgr.CommAppMgr().CurrentScanner == Common.honeyWellScanner) {
                binding.scanIconInventory.setColorFilter(Color.RED);
                isScanActive = true;
            }

            if (AppMgr.CommAppMgr().CurrentScanner == Common.bluetoothHID) {
                binding.scanIconInventory.setColorFilter(Color.RED);
                isScanActive = true;
            }

            if (AppMgr.CommAppMgr().CurrentScanner == Common.cameraScanner) {
                binding.scanIconInventory.setColorFilter(Color.RED);
                isScanActive = true;
                binding.searchInventory.setVisibility(View.GONE);
                binding.scannerView.setVisibility(View.VISIBLE);
            }

        } else {
            binding.scanIconInventory.setVisibility(View.GONE);
        }

        binding.edtRefNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Each keystroke writes the reference number into the header and saves it
                // immediately, so the draft is current if the screen is left.
                header.refNumber = String.valueOf(charSequence);
                AppMgr.MainDBHelper.saveOrUpdatePhysicalHeaderWithHeader(header);
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        binding.edtNote.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Same save-on-every-change behaviour for the header note.
                header.note = String.valueOf(charSequence);
                AppMgr.MainDBHelper.saveOrUpdatePhysicalHeaderWithHeader(header);
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        // Runs on both focus gain and loss; with a detail selected the note is saved through
        // saveOrUpdateItemDetail with isFromAdd false, which only updates an existing row.
        binding.edtDifferenceNote.setOnFocusChangeListener((v, hasFocus) -> {
            if (itemDetailSelected != null) {
                saveOrUpdateItemDetail(itemSelected, false);
            }
        });

        // The destination-location picker only opens when the destination warehouse has locations.
        binding.edtToLocation.setOnClickListener(view1 -> {
            binding.lblTitleLocation.setText(R.string.toDialog);
            if (locations.size() > 0) {
                binding.locationSelectorView.setVisibility(View.VISIBLE);
            }
        });

        binding.warehouseSelectorView.setOnClickListener(view1 -> {
            binding.warehouseSelectorView.setVisibility(View.GONE);
        });

        //<editor-fold desc="Buttons">
        binding.backInventoryImage.setOnClickListener(view12 -> {
            // Leaving with details asks what to do with them; with none, the draft header is
            // deleted and the screen closes.
            if (itemsDetails.size() > 0) {
                backDialog();
            } else {
                AppMgr.MainDBHelper.deletePhysicalHeaderById(header.physicalHeaderId);
                finish();
            }
        });

        // The three tab buttons recolour themselves and call showLayout with their panel; pressing
        // the active tab again closes the side panel.
        binding.btnInfo.setOnClickListener(v -> {
            binding.imgInfo.setColorFilter(colorBlue);
            binding.lblInfo.setTextColor(colorBlue);
            binding.iconInventory.setColorFilter(colorLightGrey);
            binding.lblInventory.setTextColor(colorLightGrey);
            binding.imgAllInventory.setColorFilter(colorLightGrey);
            binding.categorySelected.setTextColor(colorLightGrey);
            showLayout(binding.infoQueryLayout);
        });

        binding.btnInventory.setOnClickListener(v -> {
            binding.iconInventory.setColorFilter(colorBlue);
            binding.lblInventory.setTextColor(colorBlue);
            binding.imgInfo.setColorFilter(colorLightGrey);
            binding.lblInfo.setTextColor(colorLightGrey);
            binding.imgAllInventory.setColorFilter(colorLightGrey);
            binding.categorySelected.setTextColor(colorLightGrey);
            showLayout(binding.inventoryLayout);
        });

        binding.btnAllInventory.setOnClickListener(v -> {
            binding.imgAllInventory.setColorFilter(colorBlue);
            binding.categorySelected.setTextColor(colorBlue);
            binding.imgInfo.setColorFilter(colorLightGrey);
            binding.lblInfo.setTextColor(colorLightGrey);
            binding.iconInventory.setColorFilter(colorLightGrey);
            binding.lblInventory.setTextColor(colorLightGrey);
            showLayout(binding.categoriesLayout);
        });

        binding.hideInfoLayout.setOnClickListener(v -> {
            this.binding.infoLayout.setVisibility(View.GONE);
        });

        binding.minus.setOnClickListener(view13 -> {
            // Whole-number example: from 3 the count drops to 2 and is saved; from 1 it reaches 0
            // and the detail is deleted; from 0 the result -1 raises an alert and nothing changes.
            int quantity = (int) (currentQuantityDetail - 1);

            if (quantity < 0) {
                AppMgr.CommAppMgr().ShowAlertMessage(UnloadTruckActivity.this, getString(R.string.wms));
            } else {
                // orderQty on the item and the current detail quantity move together so the list
                // and the detail panel agree.
                itemSelected.orderQty -= 1;
                currentQuantityDetail -= 1;

                // Reaching zero removes the detail row instead of saving a zero quantity.
                if (quantity == 0) {
                    deleteItemDetail(itemSelected);
                } else {
                    saveOrUpdateItemDetail(itemSelected, true);
                }
            }
        });

        // Requires an item to have been selected through showInfoDetail; nothing happens while the
        // source location id is 0.
        binding.plus.setOnClickListener(view13 -> {
            float qtyToAdd = itemSelected.orderQty + 1;

            if (currentLocationId != 0) {
                // The count cannot exceed the item's stock quantity: with quantity 5 and orderQty
                // 5, adding one gives 6 and only an alert is shown.
                if (qtyToAdd > itemSelected.quantity) {
                    AppMgr.CommAppMgr().ShowAlertMessage(UnloadTruckActivity.this, getString(R.string.wms));
                } else {
                    itemSelected.orderQty += 1;
                    currentQuantityDetail += 1;

                    saveOrUpdateItemDetail(itemSelected, true);
                }
            }
        });

        // The keypad dialog opens only when the selected item has a source location.
        binding.quantity.setOnClickListener(view13 -> {
            if (itemSelected.cWarehouseLocationId != 0) {
                unloadTruckAdapter.customDialogKeypad(itemSelected, itemDetailSelected);
            }
        });

        // Nothing happens without details. When every item's orderQty equals its quantity the
        // approve or submit prompt appears; otherwise the prompt warns that the unload is
        // incomplete. Both confirmations lead to processOrderInventory.
        binding.btnStartApprove.setOnClickListener(v -> {
            if ( this.itemsDetails.size() > 0 ) {
                if ( isDetailsCompleteToZero() ) {
                    if ( permissionWrite ) {
                        showDialogConfirmForOption("approve", getResources().getString(R.string.approveDialog));
                    } else {
                        showDialogConfirmForOption("approve", getResources().getString(R.string.submitForReviewDialog));
                    }
                } else {
                    showDialogConfirmForOption("confirmUnloadTruck", getResources().getString(R.string.confirmUnloadTruck));
                }
            }
        });

        // Swiping left on the side panel hides it and all its panels, then redraws the item list.
        binding.globalLeftView.setOnTouchListener(new OnSwipeTouchListener(this) {
            @Override
            public void onSwipeLeft() {
                binding.globalLeftView.setVisibility(View.GONE);
                hideLayouts();
                isSideGlobalDetailLeft = false;

                if(unloadTruckAdapter != null){
                    unloadTruckAdapter.notifyDataSetChanged();
                }
            }
        });

        // Returns from the second category level to the first and makes the first level's
        // selection the active category again before refiltering.
        binding.backCategoryChild.setOnClickListener(v -> {
            SlideAnimationUtils.slideInFromLeft(getApplicationContext(), subViewListView);
            SlideAnimationUtils.slideOutToRight(getApplicationContext(), subViewListView2);
            subViewListView.setVisibility(View.VISIBLE);
            subViewListView2.setVisibility(View.GONE);
            // substring(2) drops the first two characters of the category name for the label, so
            // names shorter than two characters throw.
            binding.categorySelected.setText(expandableListAdapter.categorySelected.getNameCategory().substring(2));
            binding.backCategoryChild.setVisibility(View.GONE);
            categorySelected = expandableListAdapter.categorySelected;

            if (unloadTruckAdapter != null) {
                unloadTruckAdapter.getFilter().filter(binding.searchInventory.getQuery());
            }
        });

        // Only offered when items are loaded; the confirmation text includes the destination
        // warehouse name.
        binding.btnSetAllToZero.setOnClickListener(view1 -> {
            if (items.size() > 0) {
                showDialogConfirmForOption(
                        "setAllToZero",
                        String.format(Locale.getDefault(), getString(R.string.completeUnloadTruckDialog), binding.edtToWarehouse.getText().toString())
                );
            }
        });

        binding.btnStartSummary.setOnClickListener(v -> {
            showSummary();
        });

        binding.closeSummary.setOnClickListener(v -> {
            SlideAnimationUtils.slideOutBottom(this, binding.ResumeView);
            // For a header already sent, closing the summary also closes the screen.
            if (header.statusOrderId != 3) {
                binding.ResumeView.setVisibility(View.GONE);
            } else {
                finish();
            }
        });

        binding.SignSummary.setOnClickListener(v -> {
            SlideAnimationUtils.slideFromBottom(this, binding.SignatureLayout);
            binding.SignatureLayout.setVisibility(View.VISIBLE);
        });

        // The signature is saved each time a finger lifts; returning false lets the signature pad
        // handle the touch itself.
        binding.sign.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                saveSignature();
            }
            return false;
        });

        binding.ClearSign.setOnClickListener(v -> {
            // Clearing the pad also removes the stored signature from the header.
            binding.sign.clearCanvas();
            header.signatureB64 = null;
            AppMgr.MainDBHelper.saveOrUpdatePhysicalHeaderWithHeader(header);
        });

        binding.DoneSign.setOnClickListener(v -> {
            SlideAnimationUtils.slideOutBottom(this, binding.SignatureLayout);
            binding.SignatureLayout.setVisibility(View.GONE);
        });

        // Reuses the approve button's handler so both paths run the same checks.
        binding.ApproveSummary.setOnClickListener(v -> {
            binding.btnStartApprove.performClick();
        });

        binding.iconFilter.setOnClickListener(view -> {
            binding.filterLayout.setVisibility(View.VISIBLE);
        });

        binding.filterLayout.setOnClickListener(view -> {
            binding.filterLayout.setVisibility(View.GONE);
        });

        // Filter options are numbered 1 to 6 and stored with their icon; the adapter's filter is
        // then rerun.
        binding.filterClear.setOnClickListener(view -> {
            filterItems(R.drawable.filter, 1);
        });

        binding.filterInStock.setOnClickListener(view -> {
            filterItems(R.drawable.icon_item_stock, 2);
        });

        binding.filterNotOnCart.setOnClickListener(view -> {
            filterItems(R.drawable.icon_cartempty, 3);
        });

        binding.filterNeverOrdered.setOnClickListener(view -> {
            filterItems(R.drawable.icon_not_on_cart, 4);
        });

        binding.filterNew.setOnClickListener(view -> {
            filterItems(R.drawable.icon_new_item, 5);
        });

        binding.filterOnSale.setOnClickListener(view -> {
            filterItems(R.drawable.icon_item_sale, 6);
        });

        binding.iconSort.setOnClickListener(view -> {
            binding.sortLayout.setVisibility(View.VISIBLE);
        });

        binding.sortLayout.setOnClickListener(view -> {
            binding.sortLayout.setVisibility(View.GONE);
        });

        // Sort options are numbered 1 to 4; name and code sort share one icon.
        binding.sortClear.setOnClickListener(view -> {
            sortItems(R.drawable.group, 1);
        });

        binding.sortName.setOnClickListener(view -> {
            sortItems(R.drawable.icon_code_item, 2);
        });

        binding.sortCode.setOnClickListener(view -> {
            sortItems(R.drawable.icon_code_item, 3);
        });

        binding.sortGroup.setOnClickListener(view -> {
            sortItems(R.drawable.icon_group_item, 4);
        });

        binding.locationSelectorView.setOnClickListener(view -> {
            binding.locationSelectorView.setVisibility(View.GONE);
        });

        binding.imageName.setOnClickListener(view -> {
            binding.viewImageNameFull.setVisibility(View.VISIBLE);
        });

        binding.closeImageNameFull.setOnClickListener(view -> {
            binding.viewImageNameFull.setVisibility(View.GONE);
        });

        // Opens the reason picker built by getReasons; tapping its backdrop closes it.
        binding.edtDifferenceReason.setOnClickListener(view -> {
            binding.reasonSelectorView.setVisibility(View.VISIBLE);
        });

        binding.reasonSelectorView.setOnClickListener(view -> {
            binding.reasonSelectorView.setVisibility(View.GONE);
        });
        //</editor-fold>
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    /**
     * Releases the scanner opened by openZebraScanner; closeZebraScanner checks each part for
     * null, so this is a no-op when another scanner type is used.
     */
    @Override
    protected void onDestroy() {
        closeZebraScanner();
        super.onDestroy();
        this.currentSignatureB64 = "";
    }

    /**
     * Runs on every stop, including when the app goes to the background; if no details exist yet
     * the draft header is deleted then.
     */
    @Override
    protected void onStop() {
        super.onStop();

        if (itemsDetails.size() == 0) {
            AppMgr.MainDBHelper.deletePhysicalHeaderById(header.physicalHeaderId);
        }
    }

    /**
     * The camera scanner is started on resume and stopped on pause, so it only holds the camera
     * while the screen is visible.
     */
    @Override
    public void onResume() {
        super.onResume();

        if (AppMgr.CommAppMgr().CurrentScanner == Common.cameraScanner) {
            this.binding.scannerView.setResultHandler(this);
            this.binding.scannerView.startCamera();
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        if (AppMgr.CommAppMgr().CurrentScanner == Common.cameraScanner) {
            this.binding.scannerView.stopCamera();
        }
    }

    /**
     * Fills the detail panel for an item and makes it the target of later edits. With a detail,
     * its locations, quantity, note and reason are used; with null detail, the item's default
     * locations and a zero quantity are used. A null item closes the side panel.
     */
    public void showInfoDetail(Struct_Catalog_Object itemInfo, Struct_cPhysicalDetail detailInfo) {
        if (itemInfo != null) {
            itemSelected = itemInfo;
            itemDetailSelected = detailInfo;
            String qtyUnits = "";
            binding.prodCode.setText(String.valueOf(itemInfo.code));
            binding.prodName.setText(itemInfo.name);
            binding.category.setText(itemInfo.categoryName);
            binding.upcCode.setText(String.format(Locale.getDefault(), getString(R.string.upcCodeAndValue), itemInfo.upcCode));
            binding.packSize.setText(String.format(Locale.getDefault(), getString(R.string.packSizeLabel) + " " + getString(R.string.packSizeAndValue), itemInfo.packSize));
            binding.edtFromLocation.setText(itemInfo.binLocation);
            binding.edtUM.setText(itemInfo.ItemType);
            // A units suffix such as "[4U]" is appended only when the unit count is above zero.
            qtyUnits = itemInfo.getQuantityUnits() > 0 ? "[" + itemInfo.getQuantityUnits() + "U]" : "";

            binding.stockFrom.setText(String.format(Locale.getDefault(), getString(R.string.stockFromAndValue), itemInfo.getQuantityCases()) + qtyUnits);

            qtyUnits = itemInfo.getQuantityToUnits() > 0 ? "[" + itemInfo.getQuantityToUnits() + "U]" : "";
            binding.stockTo.setText(String.format(Locale.getDefault(), getString(R.string.stockToAndValue), itemInfo.getQuantityToCases()) + qtyUnits);
            int toWhLocationId;

            if (detailInfo != null) {
                binding.edtDifferenceNote.setText(detailInfo.diffNotes);
                binding.edtDifferenceReason.setText(getReasonsByValue(detailInfo.diffInventoryStatusId));
                currentToLocationId = detailInfo.toWarehouseLocationId;
                currentLocationId = detailInfo.cWarehouseLocationId;
                toWhLocationId = detailInfo.toWarehouseLocationId;
                // Rejoins the split stored by saveOrUpdateItemDetail: quantity 3 and quantityUnits
                // 0.5 give 3.5.
                currentQuantityDetail = detailInfo.quantity + detailInfo.quantityUnits;
                currentDifferenceReason = detailInfo.diffInventoryStatusId;
            } else {
                binding.edtDifferenceNote.setText(null);
                binding.edtDifferenceReason.setText(getResources().getString(R.string.selectReason));
                currentToLocationId = itemInfo.cWarehouseLocationIdTo;
                currentLocationId = itemInfo.cWarehouseLocationId;
                toWhLocationId = itemInfo.cWarehouseLocationIdTo;
                currentQuantityDetail = 0;
                currentDifferenceReason = 0;
            }

            binding.quantity.setText(String.valueOf(currentQuantityDetail));
            // The difference line shows order minus stock in cases, plus a units suffix when the
            // unit difference is not zero, negative values included.
            qtyUnits = (itemInfo.getOrderQtyUnits() - itemInfo.getQuantityUnits()) != 0 ? "[" + (itemInfo.getOrderQtyUnits() - itemInfo.getQuantityUnits()) + "U]" : "";
            binding.diff.setText(String.format(Locale.getDefault(), getString(R.string.differenceAnValue), itemInfo.getOrderQtyCases() - itemInfo.getQuantityCases()) + qtyUnits);
            // The destination location is looked up by id; when its code is null the field shows
            // "NA".
            Struct_WHLocation currentWhLocation = AppMgr.MainDBHelper.getLocationById(toWhLocationId);
            String toLocation = currentWhLocation.getCode() != null ? currentWhLocation.getCode() : "NA";
            binding.edtToLocation.setText(toLocation);

            // Only names ending in jpg, jpeg or png, in any letter case, are loaded from the
            // catalog folder; any other case clears both image views.
            if (!itemInfo.imageName.isEmpty()) {
                String urlStr = itemInfo.imageName;
                if (urlStr.toLowerCase().endsWith("jpg") || urlStr.toLowerCase().endsWith("jpeg") || urlStr.toLowerCase().endsWith("png")) {
                    File fileImageItem = new File(AppMgr.catalogPath, urlStr);
                    if (fileImageItem.exists()) {
                        Bitmap myBitmap = BitmapFactory.decodeFile(fileImageItem.getAbsolutePath());
                        binding.imageName.setImageBitmap(myBitmap);
                        binding.imageNameFull.setImageBitmap(myBitmap);
                    } else {
                        binding.imageName.setImageBitmap(null);
                        binding.imageNameFull.setImageBitmap(null);
                    }
                } else {
                    binding.imageName.setImageBitmap(null);
                    binding.imageNameFull.setImageBitmap(null);
                }
            } else {
                binding.imageName.setImageBitmap(null);
                binding.imageNameFull.setImageBitmap(null);
            }
            showLayout(binding.infoLayout);
        } else {
            // Called with a null item, the side panel is hidden as a whole.
            hideLayouts();
            binding.globalLeftView.setVisibility(View.GONE);
            isSideGlobalDetailLeft = false;
        }
    }

    /**
     * Shows a side panel. Requesting a non-info panel that is already visible closes the side
     * panel when the info panel is hidden; when the info panel is open it recurses so only the
     * info panel closes and the requested one stays. The info panel is shown on top without hiding
     * the others.
     */
    public void showLayout(RelativeLayout infoLayout) {
        if (infoLayout.getVisibility() == View.VISIBLE && infoLayout != binding.infoLayout) {
            if (binding.infoLayout.getVisibility() != View.VISIBLE) {
                hideLayouts();
                binding.globalLeftView.setVisibility(View.GONE);
                isSideGlobalDetailLeft = false;
                if (unloadTruckAdapter != null) {
                    unloadTruckAdapter.notifyDataSetChanged();
                }
            } else {
                // Hiding the panel first makes the recursive call take the show branch, which
                // hides everything, including the info panel, and shows this panel again.
                infoLayout.setVisibility(View.GONE);
                showLayout(infoLayout);
            }
        } else {
            // Redraw the item list after each visibility change of the side panel.
            if (infoLayout != binding.infoLayout) hideLayouts();
            binding.globalLeftView.setVisibility(View.VISIBLE);
            isSideGlobalDetailLeft = true;
            if (unloadTruckAdapter != null) {
                unloadTruckAdapter.notifyDataSetChanged();
            }
            infoLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Hides the four side panels but leaves globalLeftView itself as it is; callers hide that
     * separately when needed.
     */
    public void hideLayouts() {
        binding.infoLayout.setVisibility(View.GONE);
        binding.infoQueryLayout.setVisibility(View.GONE);
        binding.categoriesLayout.setVisibility(View.GONE);
        binding.inventoryLayout.setVisibility(View.GONE);
    }

    /**
     * Builds the warehouse picker rows, each with the warehouse id as its view id, and fills both
     * warehouse fields from the header's current choices.
     */
    public void getWarehouses() {
        LinearLayout.LayoutParams warehouseParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        LinearLayout.LayoutParams lineParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 1);

        // Margins are in pixels, and the one shared params object is applied to every row.
        warehouseParams.setMargins(10, 25, 10, 25);

        for (int i = 0; i < warehouses.size(); i++) {
            final Struct_Warehouse currentWarehouse = warehouses.get(i);
            TextView txtWarehouse = new TextView(this);
            txtWarehouse.setId(currentWarehouse.getWarehouseId());
            txtWarehouse.setText(currentWarehouse.getName());
            txtWarehouse.setTextSize(13);
            txtWarehouse.setTypeface(this.face);
            txtWarehouse.setTextColor(colorLightGrey);
            txtWarehouse.setLayoutParams(warehouseParams);
            txtWarehouse.setOnClickListener(view -> {
                        // Changing the side being edited to a different warehouse while details
                        // exist needs confirmation, because confirming deletes all details;
                        // otherwise the pick goes straight through the Task.
                        if (itemsDetails.size() > 0 && ((isWarehouseFrom && header.cWarehouseId != view.getId()) || (!isWarehouseFrom && header.toWarehouseId != view.getId()))) {
                            showDialogConfirmChangeWarehouse(
                                    "changeWarehouse",
                                    getResources().getString(R.string.confirmChangeofWarehouse),
                                    view.getId()
                            );
                        } else {
                            new Task().execute(view.getId());
                            binding.warehouseSelectorView.setVisibility(View.GONE);
                        }
                    }
            );
            binding.warehouseSelector.addView(txtWarehouse);

            LinearLayout line = new LinearLayout(this);
            line.setBackgroundColor(colorLightGrey40);
            line.setLayoutParams(lineParams);
            binding.warehouseSelector.addView(line);

            // Shows the names of the warehouses already stored on the header, so a reopened header
            // shows its choices.
            if (header != null) {
                if (header.toWarehouseId == currentWarehouse.getWarehouseId()) {
                    binding.edtToWarehouse.setText(currentWarehouse.getName());
                }
                if (header.cWarehouseId == currentWarehouse.getWarehouseId()) {
                    binding.edtWarehouse.setText(currentWarehouse.getName());
                }
            }
        }
    }

    /**
     * Stores the pick on the side chosen by isWarehouseFrom, reloads the items, then saves the
     * header. An unknown id yields an empty warehouse object from getWarehouseById.
     */
    public void setWarehouse(int warehouseId) {
        Struct_Warehouse warehouse = getWarehouseById(warehouseId);

        if (isWarehouseFrom) {
            binding.edtWarehouse.setText(warehouse.getName());
            header.cWarehouseId = warehouseId;
        }

        if (!isWarehouseFrom) {
            binding.edtToWarehouse.setText(warehouse.getName());
            header.toWarehouseId = warehouseId;
        }

        // Passes false, so orderQty is not rebuilt from saved details on a warehouse change.
        showItemsForUnloaded(false);
        AppMgr.MainDBHelper.saveOrUpdatePhysicalHeaderWithHeader(header);
    }

    /**
     * Loads items and details only when both warehouses are chosen; until then no adapters exist,
     * so the handlers that check unloadTruckAdapter for null do nothing.
     */
    public void showItemsForUnloaded(boolean fromTransactions) {
        if (AppMgr.CommAppMgr().CurrentScanner == Common.bluetoothHID) {
            binding.searchInventory.requestFocus();
        }

        if ( header.cWarehouseId > 0 && header.toWarehouseId > 0 ) {
            items = AppMgr.MainDBHelper.getItemsForUnloaded(header, configWMSSetAllQtyUnloaded, fromTransactions);
            itemsDetails = AppMgr.MainDBHelper.getPhysicalDetailByHeaderId(header.physicalHeaderId);

            // For a reopened header the items come fresh from the database, so saved detail
            // quantities are summed back into each item's orderQty.
            if (fromTransactions) {
                sumOrderQty();
            }

            // Both adapters are rebuilt on each call and the current search text is applied again.
            unloadTruckAdapter = new UnloadTruckAdapter(items, UnloadTruckActivity.this);
            binding.recyclerInventoryItems.setLayoutManager(new LinearLayoutManager(UnloadTruckActivity.this));
            binding.recyclerInventoryItems.setAdapter(unloadTruckAdapter);
            unloadTruckAdapter.getFilter().filter(binding.searchInventory.getQuery());

            unloadTruckSelectedAdapter = new UnloadTruckSelectedAdapter(itemsDetails, UnloadTruckActivity.this);
            binding.recyclerInventory.setLayoutManager(new LinearLayoutManager(UnloadTruckActivity.this));
            binding.recyclerInventory.setAdapter(unloadTruckSelectedAdapter);
            refreshCountInventory();

            // Destination locations reload with the warehouse, rebuilding the location picker.
            this.getLocationsByWarehouseId(header.toWarehouseId);

            // The set-all-to-zero button only appears when setAllQtyZero is on and
            // SetAllQtyUnloaded is off; setAllToZero hides it again.
            if ( this.configWMSSetAllQtyZero && !this.configWMSSetAllQtyUnloaded ) {
                binding.btnSetAllToZero.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Adds each saved detail into the item with the same id and the same source and destination
     * locations, and marks it as in the cart. Two matching details of 2 and 1.5 add 3.5 to
     * orderQty.
     */
    public void sumOrderQty() {
        for (Struct_cPhysicalDetail detail : itemsDetails) {
            for (Struct_Catalog_Object item : items) {
                if (item.itemId == detail.cItemId) {
                    if (
                        item.cWarehouseLocationId == detail.cWarehouseLocationId &&
                        item.cWarehouseLocationIdTo == detail.toWarehouseLocationId
                    ) {
                        item.isInKart = true;
                        item.orderQty += (detail.quantity + detail.quantityUnits);
                    }
                }
            }
        }
    }

    /**
     * Scans the whole list with no early exit, so the last match wins; with no match a new empty
     * warehouse object is returned instead of null.
     */
    public Struct_Warehouse getWarehouseById(int warehouseId) {
        Struct_Warehouse warehouse = new Struct_Warehouse();

        for (int i = 0; i < warehouses.size(); i++) {
            Struct_Warehouse currentWarehouse = warehouses.get(i);
            if (currentWarehouse.getWarehouseId() == warehouseId) {
                warehouse = currentWarehouse;
            }
        }

        return warehouse;
    }

    /**
     * Returns the first item with the id, or a new empty item when none matches, so callers never
     * get null.
     */
    public Struct_Catalog_Object getItem(int itemId) {
        Struct_Catalog_Object item = new Struct_Catalog_Object();
        int len = items.size();

        for(int i = 0; i < len; i++) {
            Struct_Catalog_Object obj = items.get(i);
            if ( obj.itemId == itemId ) {
                item = obj;
                break;
            }
        }

        return item;
    }

    /**
     * Shows the number of detail rows; callers run it after each add or removal.
     */
    public void refreshCountInventory() {
        int count = itemsDetails.size();
        this.binding.countInventory.setText(String.valueOf(count));
    }

    /**
     * Finds the detail row keyed by item, source location and destination location and updates it
     * from the current quantity, note and reason. A new row is only added when isFromAdd is true,
     * so note and reason changes alone never create rows.
     */
    public void saveOrUpdateItemDetail(Struct_Catalog_Object itemInfo, boolean isFromAdd) {
        String differenceNote = this.binding.edtDifferenceNote.getText().toString();
        int differenceReason = this.currentDifferenceReason;
        int currentLocationId = this.currentLocationId;
        int toLocationId = this.currentToLocationId;
        boolean exists = false;
        for (int i = 0; i < itemsDetails.size(); i++) {
            Struct_cPhysicalDetail detail = itemsDetails.get(i);
            if (detail.cItemId == itemInfo.itemId && detail.cWarehouseLocationId == currentLocationId && detail.toWarehouseLocationId == toLocationId) {
                detail.quantity = (int) currentQuantityDetail;
                // The float is split with a cast: 3.5 gives quantity 3 and quantityUnits 0.5.
                detail.quantityUnits = currentQuantityDetail - (int) currentQuantityDetail;
                detail.toWarehouseLocationId = toLocationId;
                detail.cWarehouseLocationId = currentLocationId;
                detail.diffNotes = differenceNote;
                detail.diffInventoryStatusId = differenceReason;
                detail.binLocation = this.binding.edtToLocation.getText().toString();
                // On update the difference is taken against the item's stock quantity only; a new
                // row below also subtracts the item's quantityUnits.
                detail.diffQty = currentQuantityDetail - itemInfo.quantity;
                itemsDetails.set(i, detail);
                exists = true;
                unloadTruckSelectedAdapter.notifyDataSetChanged();
                AppMgr.MainDBHelper.saveOrUpdatePhysicalDetailWithDetail(detail);
                // Reloading the panel from the saved row keeps itemDetailSelected pointing at it.
                showInfoDetail(itemInfo, detail);
                break;
            }
        }

        if (!exists) {
            if (isFromAdd) {
                Struct_cPhysicalDetail detail = new Struct_cPhysicalDetail();
                detail.cItemId = itemInfo.itemId;
                detail.cWarehouseId = header.cWarehouseId;
                detail.toWarehouseId = header.toWarehouseId;
                detail.physicalHeaderId = header.physicalHeaderId;
                detail.quantity = (int) currentQuantityDetail;
                detail.quantityUnits = currentQuantityDetail - (int) currentQuantityDetail;
                detail.userId = header.userId;
                detail.cWarehouseLocationId = currentLocationId;
                detail.toWarehouseLocationId = toLocationId;
                detail.binLocation = this.binding.edtToLocation.getText().toString();
                detail.cManualInventoryStatusId = itemInfo.cManualInventoryStatusId;
                detail.diffNotes = differenceNote;
                detail.diffInventoryStatusId = differenceReason;
                // With stock 5 and units 0 and a current quantity of 2, diffQty is -3.
                detail.diffQty = currentQuantityDetail - (itemInfo.quantity + itemInfo.quantityUnits);
                itemsDetails.add(detail);
                this.refreshCountInventory();
                unloadTruckSelectedAdapter.notifyDataSetChanged();
                AppMgr.MainDBHelper.saveOrUpdatePhysicalDetailWithDetail(detail);
                showInfoDetail(itemInfo, detail);
            }
        }

        // Under filter option 3 the list is refiltered once the item has a count, so its
        // membership in that filtered list can change.
        if (itemInfo.orderQty > 0 && isFilterSelected == 3) {
            unloadTruckAdapter.getFilter().filter(binding.searchInventory.getQuery());
        }

        // Runs after every call, whether or not a row changed.
        unloadTruckAdapter.updateItem();
    }

    /**
     * Precondition: itemDetailSelected is the row to remove; it is used for the adapter and the
     * database before showInfoDetail replaces it.
     */
    public void deleteItemDetail(Struct_Catalog_Object itemInfo) {
        unloadTruckSelectedAdapter.deleteDetail(itemDetailSelected);
        unloadTruckAdapter.updateItem();
        unloadTruckAdapter.getFilter().filter(binding.searchInventory.getQuery());
        refreshCountInventory();
        AppMgr.MainDBHelper.deletePhysicalDetailById(itemDetailSelected.physicalDetailId);
        // Reopens the item with the detail at its default locations, or with null, which resets
        // the panel to a zero count.
        showInfoDetail(itemInfo, this.getItemDetailDefault(itemInfo));
    }

    public void deleteDetailsList() {
        // Empties the list in place, so other holders of this list object see it empty, then
        // deletes the rows stored under the header.
        itemsDetails.removeAll(itemsDetails);
        AppMgr.MainDBHelper.deletePhysicalDetailByHeaderId(header.physicalHeaderId);
        refreshCountInventory();
    }

    /**
     * Rebuilds the destination location picker; removeAllViews first avoids duplicate rows when
     * the warehouse changes.
     */
    public void getLocationsByWarehouseId(int warehouseId) {
        locations = AppMgr.MainDBHelper.getLocationsByWarehouseId(warehouseId);
        binding.locationSelector.removeAllViews();
        LinearLayout.LayoutParams warehouseParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        LinearLayout.LayoutParams lineParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (int) getResources().getDimension(R.dimen.line));

        warehouseParams.setMargins(10, 15, 10, 15);

        for (int i = 0; i < locations.size(); i++) {
            Struct_WHLocation currentLocation = locations.get(i);
            LinearLayout layoutLocation = new LinearLayout(UnloadTruckActivity.this);
            layoutLocation.setId(currentLocation.getWarehouseId());
            layoutLocation.setLayoutParams(warehouseParams);
            layoutLocation.setOrientation(LinearLayout.VERTICAL);
            TextView locationName = new TextView(UnloadTruckActivity.this);
            locationName.setText(currentLocation.getCode());
            locationName.setTextColor(colorBlue);
            locationName.setTextSize(13);
            locationName.setTypeface(face);
            layoutLocation.addView(locationName);
            TextView locationDesc = new TextView(UnloadTruckActivity.this);
            locationDesc.setText(currentLocation.getName());
            locationDesc.setTextColor(colorRed);
            locationDesc.setTextSize(13);
            locationDesc.setTypeface(face);
            layoutLocation.addView(locationDesc);
            // Picking a location updates the destination and closes the picker; the row's view id
            // is taken from the location's warehouse id.
            layoutLocation.setOnClickListener(view -> {
                setLocation(currentLocation);
                binding.locationSelectorView.setVisibility(View.GONE);
            });
            binding.locationSelector.addView(layoutLocation);
            LinearLayout line = new LinearLayout(UnloadTruckActivity.this);
            line.setBackgroundColor(getResources().getColor(R.color.mainGrayNortevik));
            line.setLayoutParams(lineParams);
            binding.locationSelector.addView(line);
        }
    }

    /**
     * Switches the destination location being edited. If a row already exists for this item,
     * source and new destination, it is loaded; otherwise the panel resets and itemDetailSelected
     * is cleared so the next plus creates a new row.
     */
    public void setLocation(Struct_WHLocation location) {
        boolean exists = false;
        binding.edtToLocation.setText(location.getCode());
        currentToLocationId = location.getWarehouseLocationId();

        for (int i = 0; i < itemsDetails.size(); i++) {
            Struct_cPhysicalDetail detail = itemsDetails.get(i);
            if (itemSelected.itemId == detail.cItemId && detail.cWarehouseLocationId == currentLocationId && detail.toWarehouseLocationId == currentToLocationId) {
                exists = true;
                showInfoDetail(itemSelected, detail);
                break;
            }
        }

        if (!exists) {
            binding.edtDifferenceNote.setText(null);
            currentDifferenceReason = 0;
            binding.edtDifferenceReason.setText(getResources().getString(R.string.selectReason));
            binding.quantity.setText("0");
            currentQuantityDetail = 0;
            itemDetailSelected = null;
        }
    }

    /**
     * Returns true when any category with the given group id has an org chart path label starting
     * with itemPath; a matching group whose path does not start with it does not end the search.
     */
    public boolean containsCategoryChild(String itemPath, int groupId) {
        int confirmation = 0;

        for (int i = 0; i < prodCategoryAll.size(); i++) {
            Struct_Category currentCategory = prodCategoryAll.get(i);

            if (currentCategory.getcItemGroupId() == groupId) {
                confirmation = currentCategory.getOrgChartPathLabel().startsWith(itemPath) ? 1 : 0;
            }

            if (confirmation == 1) {
                break;
            }
        }

        return confirmation == 1;
    }

    /**
     * Splits categories into levels once per process: an empty parent name marks a primary
     * category. Each level is built only while its static list is empty and the level above has
     * entries.
     */
    public void getCategories() {
        if (prodCategoryPrimary.size() == 0) {
            for (int i = 0; i < prodCategoryAll.size(); i++) {
                if (prodCategoryAll.get(i).getParentName().equals("")) {
                    prodCategoryPrimary.add(prodCategoryAll.get(i));
                } else {
                    prodCategorySecondary.add(prodCategoryAll.get(i));
                }
            }
        }

        //Categories main level
        if (blockCategory.size() == 0 && prodCategorySecondary.size() > 0) {
            // categoryCount gets the running total, not a per-parent count: if A has two children
            // and B has one, A gets 2 and B gets 3, both above zero.
            for (int i = 0; i < prodCategoryPrimary.size(); i++) {
                for (int x = 0; x < prodCategorySecondary.size(); x++) {
                    if (prodCategoryPrimary.get(i).getNameCategory().equals(prodCategorySecondary.get(x).getParentName())) {
                        countCategory += 1;
                        prodCategoryPrimary.get(i).categoryCount = countCategory;
                        blockCategory.add(prodCategorySecondary.get(x));
                    }
                }
            }
        }

        //Categories second level
        if (blockCategory2.size() == 0 && blockCategory.size() > 0) {
            for (int i = 0; i < blockCategory.size(); i++) {
                // The second level searches the full category list for children of first-level
                // entries.
                for (int x = 0; x < prodCategoryAll.size(); x++) {
                    if (blockCategory.get(i).getNameCategory().equals(prodCategoryAll.get(x).getParentName())) {
                        countCategory2 += 1;
                        blockCategory.get(i).categoryCount = countCategory2;
                        blockCategory2.add(prodCategoryAll.get(x));
                    }
                }
            }
        }

        //Categories third level
        if (blockCategory3.size() == 0 && blockCategory2.size() > 0) {
            for (int i = 0; i < blockCategory2.size(); i++) {
                // The third level searches only non-primary categories for children of
                // second-level entries.
                for (int x = 0; x < prodCategorySecondary.size(); x++) {
                    if (blockCategory2.get(i).getNameCategory().equals(prodCategorySecondary.get(x).getParentName())) {
                        countCategory3 += 1;
                        blockCategory2.get(i).categoryCount = countCategory3;
                        blockCategory3.add(prodCategorySecondary.get(x));
                    }
                }
            }
        }

        // The views and adapters are rebuilt on every call, even when the static lists were
        // reused.
        subViewListView = (ExpandableListView) findViewById(R.id.expandableListView);
        subViewListView2 = (ExpandableListView) findViewById(R.id.expandableListView2);
        expandableListAdapter = new ExpandableListAdapter(UnloadTruckActivity.this, prodCategoryPrimary, blockCategory);
        expandableListAdapter.notifyDataSetChanged();
        subViewListView.setAdapter(expandableListAdapter);
        // Tapping a primary group selects it and refilters with an empty query; returning false
        // lets the list still expand or collapse the group.
        subViewListView.setOnGroupClickListener((parent, v, groupPosition, id) -> {
            isFilterCategory = true;
            categorySelected = prodCategoryPrimary.get(groupPosition);
            expandableListAdapter.categorySelected = prodCategoryPrimary.get(groupPosition);
            binding.categorySelected.setText(categorySelected.getNameCategory());

            if (unloadTruckAdapter != null) {
                unloadTruckAdapter.getFilter().filter("");
            }

            return false;
        });

        // Tapping a child selects it; a child with categoryCount above zero slides in the second
        // level, with blockCategory2 as its groups and blockCategory3 as their children.
        subViewListView.setOnChildClickListener((parent, v, groupPosition, childPosition, id) -> {
            isFilterCategory = true;
            categorySelected = (Struct_Category) expandableListAdapter.getChild(groupPosition, childPosition);
            expandableListAdapter.categorySelected = (Struct_Category) expandableListAdapter.getChild(groupPosition, childPosition);
            expandableListAdapter.notifyDataSetChanged();
            binding.categorySelected.setText(categorySelected.getNameCategory().substring(2));

            if (unloadTruckAdapter != null) {
                unloadTruckAdapter.getFilter().filter("");
            }

            if (categorySelected.categoryCount > 0) {
                expandableListAdapter2 = new ExpandableListAdapter(getApplicationContext(), blockCategory2, blockCategory3);
                expandableListAdapter2.notifyDataSetChanged();
                subViewListView2.setAdapter(expandableListAdapter2);
                SlideAnimationUtils.slideOutToLeft(getApplicationContext(), subViewListView);
                SlideAnimationUtils.slideInFromRight(getApplicationContext(), subViewListView2);
                subViewListView.setVisibility(View.GONE);
                subViewListView2.setVisibility(View.VISIBLE);
                binding.backCategoryChild.setVisibility(View.VISIBLE);
            }

            return false;
        });

        // The second level's group and child taps repeat the selection and refilter of the first
        // level.
        subViewListView2.setOnGroupClickListener((parent, v, groupPosition, id) -> {
            isFilterCategory = true;
            categorySelected = blockCategory2.get(groupPosition);
            expandableListAdapter2.categorySelected = blockCategory2.get(groupPosition);
            binding.categorySelected.setText(categorySelected.getNameCategory().substring(2));

            if (unloadTruckAdapter != null) {
                unloadTruckAdapter.getFilter().filter("");
            }

            return false;
        });

        subViewListView2.setOnChildClickListener((parent, v, groupPosition, childPosition, id) -> {
            isFilterCategory = true;
            categorySelected = (Struct_Category) expandableListAdapter2.getChild(groupPosition, childPosition);
            expandableListAdapter2.categorySelected = (Struct_Category) expandableListAdapter2.getChild(groupPosition, childPosition);
            expandableListAdapter2.notifyDataSetChanged();
            binding.categorySelected.setText(categorySelected.getNameCategory().substring(2));

            if (unloadTruckAdapter != null) {
                unloadTruckAdapter.getFilter().filter("");
            }

            return false;
        });
    }

    /**
     * Sorts the details in place by item name, so the selected list shares this order; names are
     * looked up through getItem, and a null name compares as equal.
     */
    public void showSummary() {
        Collections.sort(itemsDetails, (detail, t1) -> {
            String nameItem1 = getItem(detail.cItemId).name;
            String nameItem2 = getItem(t1.cItemId).name;

            if (nameItem1 != null && nameItem2 != null) {
                return nameItem1.compareTo(nameItem2);
            } else {
                return 0;
            }
        });

        binding.referenceResume.setText(String.format(Locale.getDefault(), getString(R.string.refResume), header.refNumber));
        String sentDate = header.sentDate;
        // The last three characters of sentDate are cut from the shown date, so the date must have
        // at least three characters.
        binding.dateResume.setText(String.format(Locale.getDefault(), getString(R.string.dateResume), sentDate.substring(0, sentDate.length() - 3)));

        // Each warehouse line is shown only when the lookup gives a name.
        if (getWarehouseById(header.cWarehouseId).getName() != null) {
            binding.whFromResume.setText(String.format(Locale.getDefault(), getString(R.string.whResume), getWarehouseById(header.cWarehouseId).getName()));
            binding.whFromResumeLayout.setVisibility(View.VISIBLE);
        } else {
            binding.whFromResumeLayout.setVisibility(View.GONE);
        }

        if (getWarehouseById(header.toWarehouseId).getName() != null) {
            binding.whToResume.setText(String.format(Locale.getDefault(), getString(R.string.whToResume), getWarehouseById(header.toWarehouseId).getName()));
            binding.whToResumeLayout.setVisibility(View.VISIBLE);
        } else {
            binding.whToResumeLayout.setVisibility(View.GONE);
        }

        try {
            // A stored signature is restored into the pad; for a sent header the pad is locked.
            // Decode errors are printed and the summary still opens.
            if (header.signatureB64 != null && !header.signatureB64.isEmpty()) {
                Bitmap originalB64 = ImageConvert.convert(header.signatureB64).copy(Bitmap.Config.ARGB_8888, true);
                binding.sign.setBitmap(originalB64);
                if (header.statusOrderId == 3) {
                    binding.sign.setEnableSignature(false);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        unloadTruckResumeAdapter = new UnloadTruckResumeAdapter(itemsDetails, UnloadTruckActivity.this);
        binding.recyclerSummary.setAdapter(unloadTruckResumeAdapter);
        binding.recyclerSummary.setLayoutManager(new LinearLayoutManager(UnloadTruckActivity.this));
        // The view cache holds one view per row, so every summary row stays built while scrolling.
        binding.recyclerSummary.setItemViewCacheSize(unloadTruckResumeAdapter.getItemCount());
        SlideAnimationUtils.slideFromBottom(UnloadTruckActivity.this, binding.ResumeView);
        binding.ResumeView.setVisibility(View.VISIBLE);
    }

    // region Signature
    private void saveSignature() {
        // Used for getting Signature bitmap
        Bitmap signatureBitmap = binding.sign.getSignatureBitmap();
        ImageConvert imageConvert = new ImageConvert();
        try {
            // The bitmap is stored on the header as Base64 and saved; on a conversion error the
            // stack trace is printed and the header keeps its previous signature.
            currentSignatureB64 = ImageConvert.convert(signatureBitmap);
            header.signatureB64 = currentSignatureB64;
            AppMgr.MainDBHelper.saveOrUpdatePhysicalHeaderWithHeader(header);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    // endregion

    // region Sort and Filter
    public void sortItems(int icon, int option) {
        // Stores the chosen sort option and its icon, reruns the filter with the current query and
        // closes the menu.
        binding.iconSort.setImageResource(icon);
        isSortSelected = option;

        if (unloadTruckAdapter != null) {
            unloadTruckAdapter.getFilter().filter(binding.searchInventory.getQuery());
        }

        binding.sortLayout.setVisibility(View.GONE);
    }

    public void filterItems(int icon, int option) {
        binding.iconFilter.setImageResource(icon);
        // Same as sortItems for the filter option.
        isFilterSelected = option;

        if (unloadTruckAdapter != null) {
            unloadTruckAdapter.getFilter().filter(binding.searchInventory.getQuery());
        }

        binding.filterLayout.setVisibility(View.GONE);
    }
    // endregion

    public void backDialog() {
        // Exit dialog used when details exist: approve runs the approve button, delete asks again,
        // save-for-later keeps the draft, and cancel or the backdrop just close the dialog.
        Dialog modal = new Dialog(this, R.style.CustomDialog);
        modal.setContentView(R.layout.modal_back_dialog);
        modal.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        TextView saveForLater = modal.findViewById(R.id.saveForLater);
        TextView approve = modal.findViewById(R.id.approve);
        TextView delete = modal.findViewById(R.id.delete);
        TextView cancel = modal.findViewById(R.id.dismiss);
        // The approve label follows the permission, like the main approve button.
        approve.setText(getString(permissionWrite ? R.string.approve : R.string.SumbitReview));

        RelativeLayout back = modal.findViewById(R.id.backDialog);

        back.setOnClickListener(view -> {
            modal.dismiss();
            modal.cancel();
        });

        approve.setOnClickListener(view -> {
            modal.dismiss();
            modal.cancel();
            binding.btnStartApprove.performClick();
        });

        delete.setOnClickListener(v -> {
            modal.dismiss();
            modal.cancel();
            showDialogConfirmForOption("delete", getResources().getString(R.string.deleteDialog));
        });

        // Keeps the header and its details with status 1 and closes the screen.
        saveForLater.setOnClickListener(v -> {
            header.statusOrderId = 1;
            AppMgr.MainDBHelper.saveOrUpdatePhysicalHeaderWithHeader(header);
            modal.dismiss();
            modal.cancel();
            finish();
        });

        cancel.setOnClickListener(v -> {
            modal.dismiss();
            modal.cancel();
        });

        modal.show();
    }

    /**
     * Builds the request body from the header and every detail and posts it; a 200 reply gets the
     * server header id, sets status 3 and the sent date, saves, refreshes warehouse items and
     * closes the screen. Other codes show a matching alert.
     */
    private void processOrderInventory() {
        binding.loadingView.setVisibility(View.VISIBLE);
        binding.loadingText.setText(getString(R.string.synchronizing));
        JSONObject bodyPay = new JSONObject();
        JSONObject orderDataInventory = new JSONObject();
        JSONObject JSONInventoryOrderDetails = new JSONObject();
        JSONArray detailsArray = new JSONArray();
        // Tracks a failure while building the JSON; once set, no request is sent.
        boolean isError = false;

        try {
            // The local header id goes out as ImpId and each detail id as ImpDetailId.
            orderDataInventory.put("ImpId", this.header.physicalHeaderId);
            orderDataInventory.put("cManualInventoryTypeId", this.header.cManualInventoryTypeId);
            orderDataInventory.put("cProcessStatusId", this.header.ProcessStatusId);
            orderDataInventory.put("cContactId", this.header.cContactId);
            orderDataInventory.put("cWarehouseId", this.header.cWarehouseId);
            orderDataInventory.put("toWarehouseId", this.header.toWarehouseId);
            // The stored inventory date is reformatted with DateConvert.gmtFormatSToS before
            // sending.
            orderDataInventory.put("inventoryDate",  DateConvert.gmtFormatSToS(header.inventoryDate));
            orderDataInventory.put("refNumber", this.header.refNumber);
            orderDataInventory.put("note", this.header.note);
            orderDataInventory.put("miscInt1", this.header.miscInt1);
            orderDataInventory.put("miscInt2", this.header.miscInt2);
            orderDataInventory.put("miscTxt1", "");
            orderDataInventory.put("miscTxt2", "");
            orderDataInventory.put("signature", this.header.signatureB64);
            orderDataInventory.put("approvedId", 0);
            orderDataInventory.put("userId", this.header.userId);
        } catch (Exception ex) {
            ex.printStackTrace();
            isError = true;
        }

        // Header fields must build before any detail is added; a detail that fails sets isError
        // but the loop keeps building the rest.
        if ( !isError ) {
            int totalDetails = this.itemsDetails.size();

            for ( int i = 0; i < totalDetails; i++ ) {
                Struct_cPhysicalDetail detail = this.itemsDetails.get(i);
                Struct_Catalog_Object currentItem = this.getItem(detail.cItemId);

                JSONObject jOrderInventoryDetail = new JSONObject();

                try {
                    jOrderInventoryDetail.put("ImpDetailId", detail.physicalDetailId);
                    jOrderInventoryDetail.put("cManualInventoryStatusId", detail.cManualInventoryStatusId);
                    jOrderInventoryDetail.put("cWarehouseLocationId", detail.cWarehouseLocationId);
                    jOrderInventoryDetail.put("ToWarehouseLocationId", detail.toWarehouseLocationId);
                    jOrderInventoryDetail.put("cItemId", detail.cItemId);
                    jOrderInventoryDetail.put("quantity", detail.quantity);
                    // Units are sent through the detail's getQuantityUnits with the item's pack
                    // size, using getItem, which yields an empty item when the id is not loaded.
                    jOrderInventoryDetail.put("quantityUnits", detail.getQuantityUnits(currentItem.packSize));
                    jOrderInventoryDetail.put("miscQty1", detail.miscQty1);
                    jOrderInventoryDetail.put("miscQty2", detail.miscQty2);
                    jOrderInventoryDetail.put("miscInt1", detail.miscInt1);
                    jOrderInventoryDetail.put("miscInt2", detail.miscInt2);
                    jOrderInventoryDetail.put("miscTxt1", "");
                    jOrderInventoryDetail.put("miscTxt2", "");
                    jOrderInventoryDetail.put("itemLineNumber", 1);
                    jOrderInventoryDetail.put("userId", detail.userId);
                    jOrderInventoryDetail.put("diffInventoryStatusId", detail.diffInventoryStatusId);
                    jOrderInventoryDetail.put("diffQty", detail.diffQty);
                    jOrderInventoryDetail.put("diffNotes", detail.diffNotes);

                    detailsArray.put(jOrderInventoryDetail);
                } catch ( Exception ex ) {
                    ex.printStackTrace();
                    isError = true;
                }
            }

            // The details array is wrapped under cImpItemWarehouseXref and sent as the detail
            // part.
            try {
                JSONInventoryOrderDetails.put("cImpItemWarehouseXref", detailsArray);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            if ( !isError ) {
                try {
                    bodyPay.put("token", AppMgr.token);
                    bodyPay.put("source", "Adjustment_Inventory_Sync");
                    bodyPay.put("header", orderDataInventory);
                    bodyPay.put("detail", JSONInventoryOrderDetails);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                AppMgr.CommAppMgr().ShowAlertMessage(UnloadTruckActivity.this, "Error getting detail");
            }
        } else {
            binding.loadingView.setVisibility(View.GONE);
            AppMgr.CommAppMgr().ShowAlertMessage(UnloadTruckActivity.this, "Error parsing order data");
        }

        if ( !isError ) {
            AppMgr.performSyncDataPost((out, code, message, url) -> {
                // Success reads only the first row of the returned array; a parse failure is
                // printed and the screen stays open.
                if (code == 200) {
                    try {
                        JSONArray jsonArray = new JSONArray(out);
                        JSONObject row = jsonArray.getJSONObject(0);
                        this.header.reqId = row.getInt("cImpHeadId");
                        this.header.sentDate = DateConvert.gmtFormatEN(new Date());
                        this.header.statusOrderId = 3;
                        AppMgr.MainDBHelper.saveOrUpdatePhysicalHeaderWithHeader(header);
                        AppMgr.refreshWarehousesItems(this);
                        backActionApprove();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    // Code 0 shows the offline message, 401 the token message, 500 the server
                    // message, and any other code is shown as a number.
                    switch (code) {
                        case 0:
                            AppMgr.CommAppMgr().ShowAlertMessage(UnloadTruckActivity.this, getString(R.string.error_offLine));
                            break;
                        case 401:
                            AppMgr.CommAppMgr().ShowAlertMessage(UnloadTruckActivity.this, getString(R.string.error_token));
                            break;
                        case 500:
                            AppMgr.CommAppMgr().ShowAlertMessage(UnloadTruckActivity.this, getString(R.string.error_server));
                            break;
                        default:
                            AppMgr.CommAppMgr().ShowAlertMessage(UnloadTruckActivity.this, String.valueOf(code));
                            break;
                    }
                }

                // The loading view is hidden after every reply, success or failure.
                binding.loadingView.setVisibility(View.GONE);
            }, bodyPay);
        }
    }

    /**
     * Hides the loading view and closes the screen after a successful send.
     */
    private void backActionApprove() {
        binding.loadingView.setVisibility(View.GONE);
        finish();
    }

    /**
     * The system back action does nothing; the screen is left through the back icon, the exit
     * dialog or a completed send.
     */
    @Override
    public void onBackPressed() {
    }

    /**
     * Shared yes/no dialog; the option string decides what yes does, and no only closes it.
     */
    private void showDialogConfirmForOption(String option, String message ) {
        new AlertDialog.Builder(UnloadTruckActivity.this, android.R.style.Theme_Material_Dialog_Alert)
                .setTitle(getString(R.string.confirm))
                .setMessage(message)
                .setPositiveButton(android.R.string.yes, (dialogInterface, i) -> {
                    switch ( option ) {
                        case "setAllToZero":
                            new TaskSetAllToZero().execute(0);
                        break;
                        // Both options send the unload; they differ only in the message shown
                        // before it.
                        case "approve":
                        case "confirmUnloadTruck":
                            processOrderInventory();
                        break;
                        // Deletes the details, then the header, then closes; clearing the list
                        // first also lets onStop find no details.
                        case "delete":
                            AppMgr.MainDBHelper.deletePhysicalDetailByHeaderId(header.physicalHeaderId);
                            itemsDetails.clear();
                            AppMgr.MainDBHelper.deletePhysicalHeaderById(header.physicalHeaderId);
                            finish();
                        break;
                    }
                })
                .setNegativeButton(android.R.string.no, (dialogInterface, i) -> {

                })
                .setIcon(android.R.drawable.ic_dialog_alert)
                .show();
    }

    /**
     * Yes deletes every detail before the warehouse change runs, since the loaded items and
     * locations no longer fit the old rows.
     */
    private void showDialogConfirmChangeWarehouse(String option, String message, int warehouseId ) {
        new AlertDialog.Builder(UnloadTruckActivity.this, android.R.style.Theme_Material_Dialog_Alert)
                .setTitle(getString(R.string.confirm))
                .setMessage(message)
                .setPositiveButton(android.R.string.yes, (dialogInterface, i) -> {
                    switch ( option ) {
                        case "changeWarehouse":
                            deleteDetailsList();
                            new Task().execute(warehouseId);
                            binding.warehouseSelectorView.setVisibility(View.GONE);
                        break;
                    }
                })
                .setNegativeButton(android.R.string.no, (dialogInterface, i) -> {

                })
                .setIcon(android.R.drawable.ic_dialog_alert)
                .show();
    }

    /**
     * Builds the reason picker; each row's view id is the reason value, and picking a row updates
     * the panel and saves it into the selected detail.
     */
    public void getReasons() {
        reasons = getDataReasons();
        LinearLayout.LayoutParams reasonParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        LinearLayout.LayoutParams lineParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (int) getResources().getDimension(R.dimen.line));

        reasonParams.setMargins(10, 25, 10, 25);

        for (int i = 0; i < reasons.size(); i++) {
            final Struct_Reason reason = reasons.get(i);
            TextView txtReason = new TextView(UnloadTruckActivity.this);
            txtReason.setId(reason.reasonValue);
            txtReason.setText(reason.reasonName);
            txtReason.setTextSize(13);
            txtReason.setTypeface(this.face);
            txtReason.setTextColor(colorLightGrey);
            txtReason.setSingleLine(true);
            txtReason.setLayoutParams(reasonParams);

            txtReason.setOnClickListener(view -> {
                        binding.edtDifferenceReason.setText(reason.reasonName);
                        currentDifferenceReason = reason.reasonValue;
                        binding.reasonSelectorView.setVisibility(View.GONE);

                        // The reason is saved right away only when a row is selected; otherwise it
                        // waits in currentDifferenceReason for the next add.
                        if (itemDetailSelected != null) {
                            saveOrUpdateItemDetail(itemSelected, false);
                        }
                    }
            );

            binding.reasonSelector.addView(txtReason);
            LinearLayout line = new LinearLayout(UnloadTruckActivity.this);
            line.setBackgroundColor(colorLightGrey40);
            line.setLayoutParams(lineParams);
            binding.reasonSelector.addView(line);
        }
    }

    /**
     * Fixed reason list with values 0 to 7, where 0 is the select-reason placeholder that new rows
     * and resets use.
     */
    public ArrayList<Struct_Reason> getDataReasons() {
        ArrayList<Struct_Reason> newReasons = new ArrayList<Struct_Reason>();
        newReasons.add(new Struct_Reason(getResources().getString(R.string.selectReason), 0));
        newReasons.add(new Struct_Reason(getResources().getString(R.string.damaged), 1));
        newReasons.add(new Struct_Reason(getResources().getString(R.string.missing), 2));
        newReasons.add(new Struct_Reason(getResources().getString(R.string.returns), 3));
        newReasons.add(new Struct_Reason(getResources().getString(R.string.expired), 4));
        newReasons.add(new Struct_Reason(getResources().getString(R.string.inventoried), 5));
        newReasons.add(new Struct_Reason(getResources().getString(R.string.consumed), 6));
        newReasons.add(new Struct_Reason(getResources().getString(R.string.move), 7));
        return newReasons;
    }

    /**
     * Returns the reason label for a value, or null when the value is not in the list.
     */
    public String getReasonsByValue(int reasonValue) {
        String reason = null;

        for (int i = 0; i < reasons.size(); i++) {
            Struct_Reason currentReason = reasons.get(i);

            if (currentReason.reasonValue == reasonValue) {
                reason = currentReason.reasonName;
                break;
            }
        }

        return reason;
    }

    /**
     * Returns the row stored at the item's default source and destination locations, or null when
     * none exists.
     */
    public Struct_cPhysicalDetail getItemDetailDefault(Struct_Catalog_Object itemInfo) {
        boolean exists = false;
        Struct_cPhysicalDetail detail = new Struct_cPhysicalDetail();

        for (int i = 0; i < itemsDetails.size(); i++) {
            Struct_cPhysicalDetail currentDetail = itemsDetails.get(i);

            if (currentDetail.cItemId == itemInfo.itemId && currentDetail.cWarehouseLocationId == itemInfo.cWarehouseLocationId && currentDetail.toWarehouseLocationId == itemInfo.cWarehouseLocationIdTo) {
                exists = true;
                detail = currentDetail;
                break;
            }
        }

        return exists ? detail : null;
    }

    //region Scanner
    @Override
    public void getBarcode(String barcode) {
        // Scanner callbacks share actionReadBarcode.
        actionReadBarcode(barcode);
    }

    @Override
    public void getBarcodeBroadcast(String barcode) {
        actionReadBarcode(barcode);
    }

    public void actionReadBarcode(String barcode) {
        // A null barcode, or a scan before the warehouses are chosen, does nothing.
        if ( barcode != null ) {
            if ( unloadTruckAdapter != null ) {
                unloadTruckAdapter.getFilter().filter(barcode);
                this.isSearchScan = true;
            }
        }
    }

    /**
     * Must only run after onCreate has created barcode2D and barcodeBroadcast for this scanner
     * type.
     */
    private void openZebraScanner() {
        barcode2D.open(this,this);
        barcodeBroadcast.registerReceiverZebraScanner(this, this);
    }

    /**
     * Null checks let this run safely from onDestroy and the scan toggle whatever scanner is
     * configured.
     */
    private void closeZebraScanner() {
        if (barcode2D != null) {
            barcode2D.stopScan(this);
            barcode2D.close(this);
        }

        if(barcodeBroadcast != null) {
            barcodeBroadcast.unregisterReceiverZebraScanner(this);
        }
    }
    //endregion

    public void hideKeBoard() {
        // Keeps the soft keyboard hidden and removes focus from the three text inputs.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        binding.edtDifferenceNote.clearFocus();
        binding.edtNote.clearFocus();
        binding.searchInventory.clearFocus();
    }

    /**
     * A camera scan filters the list when items are loaded; otherwise it asks for a warehouse and
     * resumes the camera.
     */
    @Override
    public void handleResult(Result rawResult) {
        if ( unloadTruckAdapter != null ) {
            unloadTruckAdapter.getFilter().filter(rawResult.getText());
            this.isSearchScan = true;
        } else {
            // Without an item list, an alert asks for a warehouse first.
            AppMgr.CommAppMgr().ShowAlertMessage(this, getString(R.string.selectWh));
            resumeCameraScanner();
        }
    }

    public void resumeCameraScanner() {
        if ( isScanActive && AppMgr.CommAppMgr().CurrentScanner == Common.cameraScanner ) {
            // While camera scan mode is active, preview resumes after 2000 ms so the next code can
            // be read.
            new Handler().postDelayed(() -> binding.scannerView.resumeCameraPreview(this), 2000);
        }
    }

    /**
     * The background step only returns its argument unchanged; the loading view shows before it,
     * and setWarehouse runs on the UI thread after it.
     */
    private class Task extends AsyncTask<Integer, Integer, Integer> {

        @Override
        protected Integer doInBackground(Integer... integers) {
            // Returns the warehouse id passed to execute so onPostExecute can apply it.
            return integers[0];
        }

        @Override
        protected void onPreExecute() {
            binding.loadingView.setVisibility(View.VISIBLE);
            binding.loadingText.setText(getString(R.string.loading));
            super.onPreExecute();
        }

        @Override
        protected void onPostExecute(Integer integer) {
            setWarehouse(integer);
            binding.loadingView.setVisibility(View.GONE);
            super.onPostExecute(integer);
        }

        @Override
        protected void onProgressUpdate(Integer... values) {
        }
    }

    /**
     * Same pattern as Task: shows the loading view, then runs setAllToZero on the UI thread and
     * hides the loading view.
     */
    private class TaskSetAllToZero extends AsyncTask<Integer, Integer, Integer> {

        @Override
        protected Integer doInBackground(Integer... integers) {
            return integers[0];
        }

        @Override
        protected void onPreExecute() {
            binding.loadingView.setVisibility(View.VISIBLE);
            binding.loadingText.setText(getString(R.string.loading));
            super.onPreExecute();
        }

        @Override
        protected void onPostExecute(Integer integer) {
            setAllToZero();
            binding.loadingView.setVisibility(View.GONE);
            super.onPostExecute(integer);
        }

        @Override
        protected void onProgressUpdate(Integer... values) {
        }
    }

    // region Setters
    private void setAllToZero() {
        // Adds a zero-quantity row for each item that has stock but no count yet, recording the
        // whole stock as missing; each row is saved at once and the button is hidden afterwards.
        for ( Struct_Catalog_Object item : this.items ) {
            if ( item.orderQty == 0 && item.quantity > 0 ) {
                // For a reopened header, items already in the cart are skipped; for a new header
                // every uncounted item gets a row.
                if ( !item.isInKart || !this.isFromTransactions ) {
                    Struct_cPhysicalDetail detail = new Struct_cPhysicalDetail();
                    detail.cItemId = item.itemId;
                    detail.cWarehouseId = this.header.cWarehouseId;
                    detail.toWarehouseId = this.header.toWarehouseId;
                    detail.physicalHeaderId = this.header.physicalHeaderId;
                    detail.quantity = 0;
                    detail.quantityUnits = 0;
                    detail.userId = this.header.userId;
                    detail.cWarehouseLocationId = item.cWarehouseLocationId;
                    detail.toWarehouseLocationId = item.cWarehouseLocationIdTo;
                    detail.binLocation = item.binLocation;
                    detail.cManualInventoryStatusId = item.cManualInventoryStatusId;
                    detail.diffNotes = "";
                    detail.diffInventoryStatusId = 0;
                    // The difference is the negated stock: an item with quantity 12 gets diffQty
                    // -12.
                    detail.diffQty = item.quantity * (-1);
                    this.itemsDetails.add(detail);
                    AppMgr.MainDBHelper.saveOrUpdatePhysicalDetailWithDetail(detail);
                }
            }
        }

        refreshCountInventory();
        unloadTruckSelectedAdapter.notifyDataSetChanged();

        // Under filter option 3 the list is refiltered after the new rows.
        if (isFilterSelected == 3) {
            unloadTruckAdapter.getFilter().filter(binding.searchInventory.getQuery());
        }

        binding.btnSetAllToZero.setVisibility(View.GONE);
    }
    // endregion

    private boolean isDetailsCompleteToZero() {
        // True only when every loaded item's quantity equals its orderQty; an empty item list also
        // gives true. It picks which confirmation the approve button shows.
        boolean result = true;

        for ( Struct_Catalog_Object item : this.items ) {
            // Quantities are compared as values: quantity 5 with orderQty 4.5 counts as
            // incomplete.
            if ( item.quantity != item.orderQty ) {
                result = false;
                break;
            }
        }

        return result;
    }
}
