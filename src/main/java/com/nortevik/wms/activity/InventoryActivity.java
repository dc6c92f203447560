/*
 * Runs one screen for two stock workflows, chosen by the "Module" extra: moving stock between two
 * warehouses (module 3) and counting stock in one warehouse (module 1). onCreate loads the header
 * named by the "Header" extra or creates and saves a new one, then wires every control. Picking a
 * warehouse goes through Task and setWarehouse, which rebuild the catalog list (items) and the
 * recorded lines (itemsDetails) with their adapters. Choosing an item fills the shared current
 * fields in showInfoDetail; plus, minus, keypad, reason and location choices then edit or append a
 * detail in updateItemDetailsList, which saves each change to the local database at once. Approval
 * posts the header and every detail as JSON, and a 200 reply marks the header status 3 and closes
 * the screen; every scanner source ends up as a text filter on the item adapter.
 */
package com.nortevik.wms.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.pm.ActivityInfo;
import android.content.res.ColorStateList;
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
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.snackbar.Snackbar;
import com.google.zxing.Result;
import com.nortevik.wms.MainLogic.AppMgr;
import com.nortevik.wms.MainLogic.Common;
import com.nortevik.wms.R;
import com.nortevik.wms.adapter.inventory.InventoryAdapter;
import com.nortevik.wms.adapter.inventory.InventorySelectedAdapter;
import com.nortevik.wms.adapter.inventory.ResumeMoveInventoryAdapter;
import com.nortevik.wms.adapter.utils.ExpandableListAdapter;
import com.nortevik.wms.databinding.ActivityInventoryBinding;
import com.nortevik.wms.databinding.ModalLayoutBinding;
import com.nortevik.wms.fragments.utils.DropdownFullScreenFragment;
import com.nortevik.wms.fragments.utils.LocationFragment;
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
import com.nortevik.wms.utils.RecyclerItemTouchHelper;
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
 * The activity is itself the callback target for the Zebra 2D reader (getBarcode), the barcode
 * broadcast (getBarcodeBroadcast), the camera view (handleResult) and left swipes on the detail
 * list (onSwiped).
 */
public class InventoryActivity extends AppCompatActivity implements IBarcodeResult, BarcodeResult, ZXingScannerView.ResultHandler, RecyclerItemTouchHelper.RecyclerItemTouchHelperListener
{

    public ActivityInventoryBinding binding;
    public ExpandableListView subViewListView;
    public ExpandableListView subViewListView2;
    Barcode2D barcode2D;
    BarcodeBroadcast barcodeBroadcast;
    InventoryAdapter inventoryAdapter;
    InventorySelectedAdapter inventoryAdapterDetail;
    ExpandableListAdapter expandableListAdapter, expandableListAdapter2;
    /**
     * Catalog rows for the chosen warehouse(s); each row's orderQty holds the running total of all
     * its details, added up by sumOrderQty and adjusted by plus, minus and swipe-delete.
     */
    ArrayList<Struct_Catalog_Object> items = new ArrayList<>();
    /**
     * Recorded lines for this header; a detail is found by the triple item id, from-location id
     * and to-location id, so one item can have several details at different locations.
     */
    ArrayList<Struct_cPhysicalDetail> itemsDetails = new ArrayList<>();
    ArrayList<Struct_Warehouse> warehouses = new ArrayList<>();
    ArrayList<Struct_WHLocation> locations = new ArrayList<>();
    ArrayList<Struct_Reason> reasons = new ArrayList<>();
    ResumeMoveInventoryAdapter adapterSummaryItems;
    /**
     * isAddLocation switches the location query in getLocationsByWarehouseId; __permissionWrite is
     * set in onCreate and picks approve versus submit-for-review wording and the new header's
     * ProcessStatusId.
     */
    Boolean isAddLocation=false, __permissionWrite;
    Struct_Catalog_Object itemSelected;
    Struct_cPhysicalDetail itemDetailSelected;
    Typeface face;
    int colorRed, colorWhite, colorBlue, colorLightGrey, colorBlueDark, colorLightGrey40;
    /**
     * Tells the warehouse selector which side is being chosen; set by the from and to warehouse
     * fields, read by the row click and by setWarehouse.
     */
    boolean isWarehouseFrom = false;
    AlertDialog.Builder builder;
    AlertDialog dialog;
    /**
     * Quantity of the detail being edited, with whole cases in the integer part and units in the
     * fraction; 3.5 is stored by updateItemDetailsList as quantity 3 and quantityUnits 0.5.
     */
    public float currentQuantityDetail= 0;
    /**
     * currentLocationId and currentToLocationId, with itemSelected, form the key of the detail
     * being edited; locationSelectedId and vendorSelectedId start at -1 until a filter dropdown
     * returns a choice; currentModule stays 0 when the Module extra is missing or unknown.
     */
    public int currentDifferenceReason = 0, currentToLocationId= 0, currentLocationId = 0, locationSelectedId = -1, vendorSelectedId = -1, currentModule;
    int tenantId;
    /**
     * Stays -1 unless the intent carries a header id; any value not above 0 takes the new-header
     * path in onCreate.
     */
    int headerId = -1;
    private Struct_cPhysicalHeader header;
    String currentSignatureB64="";
    //Filter category
    public boolean isFilterCategory = false;
    public Struct_Category categorySelected = new Struct_Category();
    /**
     * These category lists are static, so they outlive this activity instance; getCategories only
     * fills a list while it is empty, so the hierarchy is built once and later screens reuse it.
     */
    public static ArrayList<Struct_Category> prodCategoryAll = new ArrayList<Struct_Category>();
    public static ArrayList<Struct_Category> prodCategoryPrimary = new ArrayList<Struct_Category>();
    public static ArrayList<Struct_Category> prodCategorySecondary = new ArrayList<Struct_Category>();
    public static ArrayList<Struct_Category> blockCategory = new ArrayList<Struct_Category>();
    /**
     * Running counters written into categoryCount by getCategories; they are never reset, so the
     * stored numbers keep growing across levels rather than counting per parent.
     */
    public static int countCategory = 0, countCategory2 = 0, countCategory3 = 0;
    public static ArrayList<Struct_Category> blockCategory2 = new ArrayList<Struct_Category>();
    public static ArrayList<Struct_Category> blockCategory3 = new ArrayList<Struct_Category>();

    /**
     * isFilterSelected takes ids 1 to 6 from filterItems and isSortSelected ids 1 to 4 from
     * sortItems; both start at 1, the clear option.
     */
    public int isFilterSelected = 1, isSortSelected = 1;
    /**
     * isScanActive routes search input as scans; isSearchScan is set true before each scan-driven
     * filter; isSideGlobalDetailLeft mirrors whether globalLeftView is shown; the last flag comes
     * from config in onCreate.
     */
    public  boolean isScanActive = false, isSearchScan = false, isSideGlobalDetailLeft = true, WMSSelectunitsPhysicalinventory = false;
    LocationFragment locationFragment = null;
    DropdownFullScreenFragment dropdownVendors = null;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Phones are locked to portrait; other devices may rotate.
        if (AppMgr.isPhone) setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        binding = ActivityInventoryBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Colours are read once here and reused by every dynamically built row and button.
        colorRed = getResources().getColor(R.color.mainLightRedNortevik);
        colorWhite = getResources().getColor(R.color.white);
        colorBlue = getResources().getColor(R.color.mainBlueNortevik);
        colorLightGrey = getResources().getColor(R.color.mainLightGreyNortevik);
        colorLightGrey40 = getResources().getColor(R.color.mainLightGreyNortevik40);
        colorBlueDark = getResources().getColor(R.color.blueDark);

        Struct_Config tenantIdConfig = AppMgr.MainDBHelper.getSpecificConfig("tenantId");
        // tenantId stays 0 when the config row is missing; a non-numeric parameter would throw
        // from parseInt.
        if (tenantIdConfig != null) tenantId = Integer.parseInt(tenantIdConfig.parameter);
        Struct_Config WMSSelectunitsPhysicalinventory_config =  AppMgr.MainDBHelper.getSpecificConfig("WMS_SelectunitsPhysicalinventory");
        // True only when the config value is exactly the string "true".
        if (WMSSelectunitsPhysicalinventory_config != null) WMSSelectunitsPhysicalinventory = WMSSelectunitsPhysicalinventory_config.getValue().equals("true");

        String userPermissionForModule ="";
        String moduleName = "";

        // getResources().getFont exists from API 26; older devices load the same font through
        // ResourcesCompat. The face is applied to the warehouse, location and reason rows built in
        // code.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) face = getResources().getFont(R.font.montserrat_semibold);
        else face = ResourcesCompat.getFont(this, R.font.montserrat_semibold);

        Bundle extras = getIntent().getExtras();
        if (extras != null)
        {
            moduleName = extras.getString("Module");
            // Bundle.getInt returns 0 when the key is absent, which replaces the -1 default, and 0
            // still fails the headerId > 0 test below, so a new header is created.
            headerId =  extras.getInt("Header");
        }

        // Any other module name leaves currentModule at 0 and the permission string empty, which
        // makes __permissionWrite false.
        if (moduleName != null && moduleName.length() >0 )
        {
            switch (moduleName)
            {
                case "MoveInventory":
                    currentModule = 3;
                    binding.titleInventory.setText(getString(R.string.moveInventoryTitle));
                    userPermissionForModule = AppMgr.MainDBHelper.getUserPermissionForModuleName("Move Inventory:Approve");
                    break;

                case "PhysicalInventory":
                    currentModule = 1;
                    userPermissionForModule = AppMgr.MainDBHelper.getUserPermissionForModuleName("Physical Inventory:Approve");
                    binding.titleInventory.setText(getString(R.string.physicalInventoryTitle));
                    // Counting works on one warehouse and one location, so every destination field
                    // is hidden and the quantity label becomes the new count.
                    binding.tvToWarehouse.setVisibility(View.GONE);
                    binding.edtToWarehouse.setVisibility(View.GONE);
                    binding.stockTo.setVisibility(View.GONE);
                    binding.tvToLocation.setVisibility(View.GONE);
                    binding.edtToLocation.setVisibility(View.GONE);
                    binding.movedQuantity.setText("New Quantity");
                    binding.tvFromLocation.setText("Location");
                    break;
            }

        }

        // Write access needs a "W" and no "D" in the permission string: "RW" gives true, "RWD"
        // gives false and an empty string gives false.
        __permissionWrite = !userPermissionForModule.contains("D") && userPermissionForModule.contains("W");

        // Users without write access see submit-for-review texts on both approve buttons instead
        // of approve.
        if (!__permissionWrite)
        {
            binding.btnStartApprove.setText(getString(R.string.SumbitReview));
            binding.ApproveSummary.setText(getString(R.string.submit));
        }

        warehouses = AppMgr.MainDBHelper.getAllWarehouses();

        // An existing header is loaded and its lists rebuilt with updateQty true, so sumOrderQty
        // adds the saved details into each item's orderQty before the adapters draw.
        if (headerId > 0)
        {
            header = AppMgr.MainDBHelper.getPhysicalHeaderById(headerId);
            binding.edtRefNumber.setText(header.refNumber);
            binding.edtNote.setText(header.note);
            if (currentModule == 3) showItemsForMove(true);
            if (currentModule == 1) showItemsPhysicalInventory(true);

            // Status 3 is set only after a successful post in processOrderMoveInventory, so a sent
            // header opens straight into the summary with signing and approval hidden; closing the
            // summary then finishes the activity.
            if (header.statusOrderId == 3)
            {
                showSummary();
                if (AppMgr.isPhone) binding.SignSummary.setVisibility(View.GONE);
                else
                if (binding.SignSummaryMain != null) binding.SignSummaryMain.setVisibility(View.GONE);

                binding.SignSummary.setVisibility(View.GONE);
                binding.ApproveSummary.setVisibility(View.GONE);
            }
            else
            {
                binding.ApproveSummary.setVisibility(View.VISIBLE);
                if (AppMgr.isPhone) binding.SignSummary.setVisibility(View.VISIBLE);
                else
                if (binding.SignSummaryMain != null) binding.SignSummaryMain.setVisibility(View.VISIBLE);
            }
        }
        else
        {
            // A new header starts in status 1 with today's dates and empty text; the userId and
            // cContactId configs are read and parsed without a null check, so both must exist and
            // be numeric.
            header = new Struct_cPhysicalHeader();
            Struct_Config userIdConfig = AppMgr.MainDBHelper.getSpecificConfig("userId");
            Struct_Config cContactIdConfig = AppMgr.MainDBHelper.getSpecificConfig("cContactId");
            header.userId = Integer.parseInt(userIdConfig.parameter);
            header.cContactId = Integer.parseInt(cContactIdConfig.parameter);
            header.inventoryDate = DateConvert.gmtFormatEN(new Date());
            header.sentDate = DateConvert.gmtFormatEN(new Date());
            header.inventoryLocalTypeId = currentModule;
            header.statusOrderId = 1;
            header.refNumber = "";
            header.note = "";
            // ProcessStatusId 1 for users with write access and 2 for submit-for-review users.
            header.ProcessStatusId = __permissionWrite? 1: 2;
            if (currentModule == 3) header.cManualInventoryTypeId = 3;
            if (currentModule == 1) header.cManualInventoryTypeId = 1;
            // The header is saved here, before any detail is created with header.physicalHeaderId.
            AppMgr.MainDBHelper.saveOrUpdatePhysicalHeaderWithHeader(header);
        }

        // Shows itemsDetails.size(), which for an existing header was filled by the showItems call
        // above and for a new header is 0.
        refreshCountInventory();

        // Builds the warehouse rows and fills both warehouse fields from the header ids.
        getWarehouses();

        // prodCategoryAll is reloaded on every onCreate, while the derived static lists in
        // getCategories are rebuilt only when empty.
        prodCategoryAll = AppMgr.MainDBHelper.getCategoriesAll();
        getCategories();

        getReasons();

        // Both warehouse fields open the same selector; only isWarehouseFrom and the title tell
        // the row click which side to set.
        binding.edtWarehouse.setOnClickListener(view -> {
            binding.lblTitleWarehouse.setText(getString(R.string.fromDialog));
            binding.warehouseSelectorView.setVisibility(View.VISIBLE);
            isWarehouseFrom = true;
        });

        binding.edtToWarehouse.setOnClickListener(view -> {
            binding.lblTitleWarehouse.setText(getString(R.string.toDialog));
            binding.warehouseSelectorView.setVisibility(View.VISIBLE);
            isWarehouseFrom = false;
        });

        binding.searchInventory.setOnQueryTextListener(new SearchView.OnQueryTextListener()
        {
            @Override
            public boolean onQueryTextSubmit(String string)
            {
                if (inventoryAdapter != null)
                {
                    // In scan mode a submit is a finished scan: HID scanners type the code into
                    // the search box and submit it, so only they filter here, and the query is
                    // cleared so the next scan starts empty.
                    if (isScanActive)
                    {
                        isSearchScan = true;
                        if (AppMgr.CommAppMgr().CurrentScanner == Common.bluetoothHID) inventoryAdapter.getFilter().filter(string);
                        binding.searchInventory.setQuery("",false);
                    }else {inventoryAdapter.getFilter().filter(string);}
                }
                return false;
            }

            @Override
            public boolean onQueryTextChange(String string)
            {
                // Typing while the item info panel is open swaps it for the query panel.
                if (binding.infoLayout.getVisibility() == View.VISIBLE) showLayout(binding.infoQueryLayout);
                // Keystrokes are ignored in scan mode so a half-typed barcode does not filter the
                // list; only the submit above filters.
                if (isScanActive) { return false; }
                if (inventoryAdapter != null) inventoryAdapter.getFilter().filter(string);
                return false;
            }
        });

        // Toggles scan mode: turning it off clears the filter, closes the Zebra reader or swaps
        // the camera view back to the search box; turning it on does the reverse.
        binding.scanIconInventory.setOnClickListener(v ->
        {
            if (isScanActive)
            {
                binding.scanIconInventory.setColorFilter(colorLightGrey);
                isScanActive = false;
                binding.searchInventory.clearFocus();
                if (inventoryAdapter != null) inventoryAdapter.getFilter().filter("");

                if (AppMgr.CommAppMgr().CurrentScanner == Common.zebraScanner) closeZebraScanner();
                if (AppMgr.CommAppMgr().CurrentScanner == Common.cameraScanner)
                {
                    binding.searchInventory.setVisibility(View.VISIBLE);
                    binding.scannerView.setVisibility(View.GONE);
                }
            }
            else
            {
                binding.scanIconInventory.setColorFilter(colorRed);
                isScanActive = true;
                binding.searchInventory.requestFocus();

                // openZebraScanner uses barcode2D and barcodeBroadcast, which onCreate creates
                // only when the current scanner is the Zebra one.
                if (AppMgr.CommAppMgr().CurrentScanner == Common.zebraScanner) openZebraScanner();
                if (AppMgr.CommAppMgr().CurrentScanner == Common.cameraScanner)
                {
                    binding.searchInventory.setVisibility(View.GONE);
                    binding.scannerView.setVisibility(View.VISIBLE);
                }
            }
        });

        // Scanner settings
        if (AppMgr.CommAppMgr().CurrentScanner > 0)
        {
            // Any configured scanner starts in scan mode with a red icon; the Zebra objects are
            // created before openZebraScanner because it uses them.
            binding.scanIconInventory.setEnabled(true);
            if (AppMgr.CommAppMgr().CurrentScanner == Common.zebraScanner)
            {
                barcode2D = new Barcode2D();
                barcodeBroadcast = new BarcodeBroadcast();
                openZebraScanner();
                binding.scanIconInventory.setColorFilter(Color.RED);
                isScanActive = true;
            }
            if (AppMgr.CommAppMgr().CurrentScanner == Common.honeyWellScanner)
            {
                binding.scanIconInventory.setColorFilter(Color.RED);
                isScanActive = true;
            }
            if (AppMgr.CommAppMgr().CurrentScanner == Common.bluetoothHID)
            {
                binding.scanIconInventory.setColorFilter(Color.RED);
                isScanActive = true;
            }
            // ScannerCamera settings
            if (AppMgr.CommAppMgr().CurrentScanner == Common.cameraScanner)
            {
                binding.scanIconInventory.setColorFilter(Color.RED);
                isScanActive = true;
                binding.searchInventory.setVisibility(View.GONE);
                binding.scannerView.setVisibility(View.VISIBLE);
            }
        }else  {  binding.scanIconInventory.setVisibility(View.GONE); }

        //Header controls
        binding.edtRefNumber.addTextChangedListener(new TextWatcher()
        {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count)
            {
                // Every keystroke rewrites the whole header in the database.
                header.refNumber = String.valueOf(s);
                AppMgr.MainDBHelper.saveOrUpdatePhysicalHeaderWithHeader(header);
            }

            @Override
            public void afterTextChanged(Editable s) { }
        });
        binding.edtNote.addTextChangedListener(new TextWatcher()
        {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count)
            {
                header.note = String.valueOf(s);
                AppMgr.MainDBHelper.saveOrUpdatePhysicalHeaderWithHeader(header);
            }

            @Override
            public void afterTextChanged(Editable s) { }
        });
        // Fires on both gaining and losing focus; with isAdd false it only rewrites an existing
        // detail with the current note and never creates one.
        binding.edtDifferenceNote.setOnFocusChangeListener((view, hasFocus) -> { if (itemDetailSelected != null) updateItemDetailsList(itemSelected,false);  });
        binding.warehouseSelectorView.setOnClickListener(view -> binding.warehouseSelectorView.setVisibility(View.GONE));
        // global controls
        binding.backInventoryImage.setOnClickListener(v -> { if (itemsDetails.size() > 0) backDialog();  else {AppMgr.MainDBHelper.deletePhysicalHeaderById(header.physicalHeaderId); finish();} });
        // The three tab buttons each highlight their own icon and label in blue, grey the other
        // two, and open their panel through showLayout.
        binding.btnInfo.setOnClickListener(v ->
        {
            binding.imgInfo.setColorFilter(colorBlue);
            binding.lblInfo.setTextColor(colorBlue);
            binding.iconInventory.setColorFilter(colorLightGrey);
            binding.lblInventory.setTextColor(colorLightGrey);
            binding.imgAllInventory.setColorFilter(colorLightGrey);
            binding.categorySelected.setTextColor(colorLightGrey);

            showLayout(binding.infoQueryLayout);
        });
        binding.btnInventory.setOnClickListener(v ->
        {
            binding.iconInventory.setColorFilter(colorBlue);
            binding.lblInventory.setTextColor(colorBlue);
            binding.imgInfo.setColorFilter(colorLightGrey);
            binding.lblInfo.setTextColor(colorLightGrey);
            binding.imgAllInventory.setColorFilter(colorLightGrey);
            binding.categorySelected.setTextColor(colorLightGrey);

            showLayout(binding.inventoryLayout);
        });
        binding.btnAllInventory.setOnClickListener(v ->
        {
            binding.imgAllInventory.setColorFilter(colorBlue);
            binding.categorySelected.setTextColor(colorBlue);
            binding.imgInfo.setColorFilter(colorLightGrey);
            binding.lblInfo.setTextColor(colorLightGrey);
            binding.iconInventory.setColorFilter(colorLightGrey);
            binding.lblInventory.setTextColor(colorLightGrey);

            showLayout(binding.categoriesLayout);
        });
        binding.hideInfoLayout.setOnClickListener(view -> binding.infoLayout.setVisibility(View.GONE));
        // Minus lowers both the item's running total and the current detail quantity by one.
        binding.minus.setOnClickListener(v ->
        {
            // A fractional count such as 0.5 gives -0.5 and is refused like any count below one.
            float qty = currentQuantityDetail - 1;
            if (qty < 0) AppMgr.CommAppMgr().ShowAlertMessage(this, getString(R.string.wms));
            else
            {
                itemSelected.orderQty -= 1;
                currentQuantityDetail -= 1;
                // In a move a detail that reaches zero is deleted; in a count a zero stays as a
                // recorded detail.
                if (qty == 0 && currentModule == 3) deleteItemDetail(itemSelected);
                else updateItemDetailsList(itemSelected,true);
            }
        });
        // Plus does nothing until a from-location is set; in a move the item's total may not pass
        // its stock, so with quantity 5 and orderQty 5 the next press shows the alert instead of
        // adding.
        binding.plus.setOnClickListener(view ->
        {
            float qty = itemSelected.orderQty + 1;
            if (currentLocationId != 0)
            {
                // The check uses orderQty, the total over all the item's details, not only the
                // current detail's quantity.
                if (qty > itemSelected.quantity && currentModule == 3) AppMgr.CommAppMgr().ShowAlertMessage(this, getString(R.string.wms));
                else
                {
                    itemSelected.orderQty += 1;
                    currentQuantityDetail += 1;
                    updateItemDetailsList(itemSelected,true);
                }
            }
        });
        binding.quantity.setOnClickListener(view ->
        {
            // The keypad opens only for items that have a location id.
            if (itemSelected.cWarehouseLocationId != 0) inventoryAdapter.customDialogKeypad(itemSelected, itemDetailSelected);
        });
        // Approval needs at least one detail; the confirm text depends on write access, and yes
        // runs processOrderMoveInventory.
        binding.btnStartApprove.setOnClickListener(v ->
        {
            if (itemsDetails.size() > 0)
            {
                if (__permissionWrite) showDialogConfirmForOption("approve", getResources().getString(R.string.approveDialog));
                else showDialogConfirmForOption("approve", getResources().getString(R.string.submitForReviewDialog));
            }
        });
        // A left swipe on the side panel closes it and redraws the item list, which reads
        // isSideGlobalDetailLeft.
        binding.globalLeftView.setOnTouchListener(new OnSwipeTouchListener(InventoryActivity.this) {
            public void onSwipeLeft()
            {
                binding.globalLeftView.setVisibility(View.GONE);
                hideLayouts();
                isSideGlobalDetailLeft=false;
                if (inventoryAdapter != null) inventoryAdapter.notifyDataSetChanged();
            }
        });
        // Returns from the second category level to the first and restores the first-level
        // selection as the active category filter.
        binding.backCategoryChild.setOnClickListener(view ->
        {
            SlideAnimationUtils.slideInFromLeft(getApplicationContext(), subViewListView);
            SlideAnimationUtils.slideOutToRight(getApplicationContext(), subViewListView2);
            subViewListView.setVisibility(View.VISIBLE);
            subViewListView2.setVisibility(View.GONE);
            // substring(2) drops the first two characters of the category name, as the other
            // non-primary labels do, so names must have at least two characters.
            binding.categorySelected.setText(expandableListAdapter.categorySelected.getNameCategory().substring(2));
            binding.backCategoryChild.setVisibility(View.GONE);
            categorySelected = expandableListAdapter.categorySelected;
            if (inventoryAdapter != null) inventoryAdapter.getFilter().filter(binding.searchInventory.getQuery());
        });
        // Summary controls
        binding.btnStartSummary.setOnClickListener(v -> showSummary());
        // Before approval closing only hides the summary; once the header is sent (status 3)
        // closing also finishes the activity.
        binding.closeSummary.setOnClickListener(v ->
        {
            SlideAnimationUtils.slideOutBottom(InventoryActivity.this, binding.ResumeView);
            if (header.statusOrderId != 3)  binding.ResumeView.setVisibility(View.GONE);
            else finish();
        });
        binding.SignSummary.setOnClickListener(v -> { SlideAnimationUtils.slideFromBottom(this, binding.SignatureLayout); binding.SignatureLayout.setVisibility(View.VISIBLE); });
        // The signature is converted and saved on every finger lift, so the header always holds
        // the latest strokes; returning false lets the pad keep handling the touch.
        binding.sign.setOnTouchListener((v, event) ->
        {
            if (event.getAction() == MotionEvent.ACTION_UP) saveSignature();
            return false;
        });
        // Clearing wipes the pad and stores a null signature on the header.
        binding.ClearSign.setOnClickListener(v ->
        {
            binding.sign.clearCanvas();
            header.signatureB64 = null;
            AppMgr.MainDBHelper.saveOrUpdatePhysicalHeaderWithHeader(header);
        });
        binding.DoneSign.setOnClickListener(v -> {SlideAnimationUtils.slideOutBottom(InventoryActivity.this, binding.SignatureLayout); binding.SignatureLayout.setVisibility(View.GONE);});
        // The summary's approve button reuses btnStartApprove, so it has the same detail-count and
        // permission checks.
        binding.ApproveSummary.setOnClickListener(v -> binding.btnStartApprove.performClick());
        // Filter and categories controls
        binding.iconFilter.setOnClickListener(view -> binding.filterLayout.setVisibility(View.VISIBLE));
        binding.filterLayout.setOnClickListener(view -> binding.filterLayout.setVisibility(View.GONE));
        // Clear uses id 1 and in-stock id 2. The adapter reads isFilterSelected while it filters.
        binding.filterClear.setOnClickListener(view -> filterItems(R.drawable.filter,1));
        binding.filterInStock.setOnClickListener(view -> filterItems(R.drawable.icon_item_stock,2));
        binding.filterNotOnCart.setOnClickListener(view -> filterItems(R.drawable.icon_cartempty,3));
        binding.filterNeverOrdered.setOnClickListener(view -> filterItems(R.drawable.icon_not_on_cart,4));
        binding.filterNew.setOnClickListener(view -> filterItems(R.drawable.icon_new_item,5));
        binding.filterOnSale.setOnClickListener(view -> filterItems(R.drawable.icon_item_sale,6));
        binding.iconSort.setOnClickListener(view -> binding.sortLayout.setVisibility(View.VISIBLE));
        binding.sortLayout.setOnClickListener(view -> binding.sortLayout.setVisibility(View.GONE));
        // Sort ids are 1 clear, 2 name, 3 code, 4 group; name and code share one icon.
        binding.sortClear.setOnClickListener(view -> sortItems(R.drawable.group, 1));
        binding.sortName.setOnClickListener(view -> sortItems(R.drawable.icon_code_item, 2));
        binding.sortCode.setOnClickListener(view -> sortItems(R.drawable.icon_code_item, 3));
        binding.sortGroup.setOnClickListener(view -> sortItems(R.drawable.icon_group_item, 4));
        // Location selector events
        binding.locationSelectorView.setOnClickListener(view -> binding.locationSelectorView.setVisibility(View.GONE));
        // image events
        binding.imageName.setOnClickListener(view -> binding.viewImageNameFull.setVisibility(View.VISIBLE));
        binding.closeImageNameFull.setOnClickListener(view -> binding.viewImageNameFull.setVisibility(View.GONE));
        // Reasons
        binding.edtDifferenceReason.setOnClickListener(view -> binding.reasonSelectorView.setVisibility(View.VISIBLE));
        binding.reasonSelectorView.setOnClickListener(view -> binding.reasonSelectorView.setVisibility(View.GONE));
        //Locations
        binding.btnAddLocation.setOnClickListener(view ->
        {
            binding.lblTitleLocation.setText(R.string.toDialog);
            isAddLocation = true;
            getLocationsByWarehouseId(header.cWarehouseId);
            if (locations.size() > 0) binding.locationSelectorView.setVisibility(View.VISIBLE);
        });
        // Reuses the list last built for the destination warehouse in showItemsForMove, without
        // querying again.
        binding.edtToLocation.setOnClickListener(view ->
        {
            binding.lblTitleLocation.setText(R.string.toDialog);
            if (locations.size() > 0) binding.locationSelectorView.setVisibility(View.VISIBLE);
        });
        // Choosing the from-location is only possible when counting; in a move the from-location
        // comes from the item.
        binding.edtFromLocation.setOnClickListener(view ->
        {
            binding.lblTitleLocation.setText (R.string.fromDialog);
            isAddLocation=false;
            if (currentModule == 1)
            {
                getLocationsByWarehouseId(header.cWarehouseId);
                if (locations.size() > 0) binding.locationSelectorView.setVisibility(View.VISIBLE);
            }
        });
        //Locations drop down
        binding.spnBIN.setOnClickListener(v -> showLocations());
        binding.spnVendor.setOnClickListener(v -> showDropdownVendor());
        if (binding.filterBIN != null) binding.filterBIN.setOnClickListener(v -> showLocations());
        if (binding.filterVendor != null) binding.filterVendor.setOnClickListener(v -> showDropdownVendor());

        // Left swipes on the detail list reach onSwiped, which asks before deleting the swiped
        // detail.
        RecyclerItemTouchHelper itemTouchHelperCallback = new RecyclerItemTouchHelper(0, ItemTouchHelper.LEFT,this);
        new ItemTouchHelper(itemTouchHelperCallback).attachToRecyclerView(binding.recyclerInventory);
    }

    /**
     * Opens the BIN filter over the screen: the fragment is created once and then shown again with
     * fresh data, and each call registers the "location" result listener again, which replaces the
     * previous one for that key.
     */
    private void showLocations()
    {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        if (locationFragment == null)
        {
            locationFragment = new LocationFragment();
            // The filter always starts from the from-warehouse and the last chosen BIN id, with an
            // empty extra list.
            locationFragment.setData(getWarehouseById(header.cWarehouseId), locationSelectedId, new ArrayList<>());
            transaction.add(binding.baseInventory.getId(),locationFragment,"LOCATION");
        }else
        {
            locationFragment.setData(getWarehouseById(header.cWarehouseId), locationSelectedId, new ArrayList<>());
            transaction.show(locationFragment);
        }
        transaction.setReorderingAllowed(true);
        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        transaction.commit();
        binding.filterLayout.setVisibility(View.GONE);

        getSupportFragmentManager().setFragmentResultListener("location", this, (requestKey, result) ->
        {
            // Only a result with successSelect true changes the filter; a locationId of 0 or less
            // greys the BIN icon again, and the filter menu reopens after any result.
            Boolean isChange= result.getBoolean("successSelect", false);
            if (isChange)
            {
                locationSelectedId= result.getInt("locationId",0);
                binding.spnBIN.setText(result.getString("locationCode",""));
                // The filter reruns with an empty string rather than the current search text.
                if (inventoryAdapter != null) inventoryAdapter.getFilter().filter("");
                if ( locationSelectedId > 0)
                {
                    binding.filterBIN.setColorFilter(getResources().getColor(R.color.mainBlueNortevik));
                    binding.filterBIN.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.white)));
                }else
                {
                    binding.filterBIN.setColorFilter(getResources().getColor(R.color.white));
                    binding.filterBIN.setBackgroundTintList(ColorStateList.valueOf(Color.TRANSPARENT));
                }
            }
            binding.filterLayout.setVisibility(View.VISIBLE);
        });
    }

    /**
     * Same flow as showLocations for the vendor dropdown, using the "dropdown" result key, ValueID
     * for the id and Description for the label.
     */
    private void showDropdownVendor()
    {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        if (dropdownVendors == null)
        {
            dropdownVendors = new DropdownFullScreenFragment();
            dropdownVendors.setData("Vendors", "Vendor",vendorSelectedId,1);

            transaction.add(binding.baseInventory.getId(), dropdownVendors,"DROPDOWN");
        }else
        {
            dropdownVendors.setData("Vendors", "Vendor",vendorSelectedId,1);
            transaction.show(dropdownVendors);
        }
        transaction.setReorderingAllowed(true);
        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        transaction.commit();
        binding.filterLayout.setVisibility(View.GONE);

        getSupportFragmentManager().setFragmentResultListener("dropdown", this, (requestKey, result) ->
        {
            Boolean isChange= result.getBoolean("successSelect", false);
            if (isChange)
            {
                vendorSelectedId= result.getInt("ValueID",0);
                binding.spnVendor.setText(result.getString("Description",""));
                if (inventoryAdapter != null) inventoryAdapter.getFilter().filter("");
                if ( vendorSelectedId > 0)
                {
                    binding.filterVendor.setColorFilter(getResources().getColor(R.color.mainBlueNortevik));
                    binding.filterVendor.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.white)));
                }else
                {
                    binding.filterVendor.setColorFilter(getResources().getColor(R.color.white));
                    binding.filterVendor.setBackgroundTintList(ColorStateList.valueOf(Color.TRANSPARENT));
                }
            }
            binding.filterLayout.setVisibility(View.VISIBLE);
        });
    }

    @Override
    public void onResume()
    {
        super.onResume();
        // The camera only runs while the activity is in the foreground; onPause stops it.
        if (AppMgr.CommAppMgr().CurrentScanner == Common.cameraScanner)
        {
            binding.scannerView.setResultHandler(this);
            binding.scannerView.startCamera();
        }
    }

    @Override
    public void onPause()
    {
        super.onPause();
        if (AppMgr.CommAppMgr().CurrentScanner == Common.cameraScanner) binding.scannerView.stopCamera();
    }

    @Override
    protected void onStart()
    {
        super.onStart();
    }

    @Override
    protected void onRestart()
    {
        super.onRestart();
        // The header that onStop deleted is saved again under a new id.
        if ( itemsDetails.size() == 0 )
        {
            header.physicalHeaderId = 0;
            AppMgr.MainDBHelper.saveOrUpdatePhysicalHeaderWithHeader(header);
        }
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        // closeZebraScanner checks its objects for null, so it can run here whatever scanner is
        // configured.
        closeZebraScanner();
        currentSignatureB64 = "";
    }

    @Override
    protected void onStop()
    {
        super.onStop();
        // onStop also runs when the app goes to the background, and a header with no details is
        // deleted at that point as well; onRestart saves it again.
        if ( itemsDetails.size() == 0 ) AppMgr.MainDBHelper.deletePhysicalHeaderById(header.physicalHeaderId);
    }

    // System back is ignored; leaving goes through backInventoryImage
    @Override
    public void onBackPressed()
    {
    }

    /**
     * Shows one item in the info panel and loads the shared current fields; with a detail they
     * come from it, otherwise from the item's default locations with quantity 0 and no reason. A
     * null item closes the panel.
     */
    public void showInfoDetail(Struct_Catalog_Object item, Struct_cPhysicalDetail itemDetail)
    {
        if (item != null)
        {
            itemSelected = item;
            itemDetailSelected = itemDetail;
            binding.prodCode.setText(String.valueOf(item.code));
            binding.prodName.setText(item.name);
            binding.category.setText(item.categoryName);
            binding.upcCode.setText(String.format(Locale.getDefault(), getString(R.string.upcCodeAndValue),item.upcCode));
            binding.packSize.setText(String.format(Locale.getDefault(), getString(R.string.packSizeLabel) + " " +getString(R.string.packSizeAndValue),item.packSize));
            binding.edtFromLocation.setText(item.binLocation);
            binding.edtUM.setText(item.ItemType);
            // The units suffix appears only when there are loose units, for example "[2U]".
            String quantityToUnits = (item.getQuantityToUnits() > 0 ? "[" + item.getQuantityToUnits() + "U]" : "");
            binding.stockTo.setText(String.format(Locale.getDefault(), getString(R.string.stockToAndValue),item.getQuantityToCases()) + quantityToUnits);
            if (itemDetail != null)
            {
                binding.edtDifferenceNote.setText(itemDetail.diffNotes);
                binding.edtDifferenceReason.setText(getReasonsByValue(itemDetail.diffInventoryStatusId));
                currentToLocationId = itemDetail.toWarehouseLocationId;
                currentLocationId = itemDetail.cWarehouseLocationId;
                // Cases and units are added back into one number, so a detail with quantity 3 and
                // quantityUnits 0.5 gives 3.5.
                currentQuantityDetail = itemDetail.quantity + itemDetail.quantityUnits;
                currentDifferenceReason = itemDetail.diffInventoryStatusId;
            }
            else
            {
                binding.edtDifferenceNote.setText(null);
                binding.edtDifferenceReason.setText(getResources().getString(R.string.selectReason));
                currentToLocationId = item.cWarehouseLocationIdTo;
                currentLocationId = item.cWarehouseLocationId;
                currentQuantityDetail = 0;
                currentDifferenceReason = 0;
            }
            binding.quantity.setText(String.valueOf(currentQuantityDetail));
            // A move shows stock minus moved quantity; a count shows counted minus stock, so stock
            // 10 cases and a count of 8 gives -2.
            if (currentModule ==3)//move
            {
                String differenceUnits = (item.getQuantityUnits() > 0 ? "[" + item.getQuantityUnits() + "U]" : "");
                binding.stockFrom.setText(String.format(Locale.getDefault(), getString(R.string.stockFromAndValue),item.getQuantityCases()) + differenceUnits);

                differenceUnits = (item.getQuantityUnits() - item.getOrderQtyUnits() != 0 ? "[" + (item.getQuantityUnits() - item.getOrderQtyUnits())+ "U]" : "");
                binding.diff.setText(String.format(Locale.getDefault(), getString(R.string.differenceAnValue), (item.getQuantityCases() - item.getOrderQtyCases())) + differenceUnits);

                // The location object is used without a null check; a location with no code is
                // shown as "NA".
                Struct_WHLocation location = AppMgr.MainDBHelper.getLocationById(currentToLocationId);
                String locationCode = (location.getCode() != null ? location.getCode() : "NA");
                binding.edtToLocation.setText(locationCode);
            }
            if (currentModule == 1)//physical inventory
            {
                String differenceUnits = (item.getQuantityUnits() > 0  ? "[" + item.getQuantityUnits() + "U]" : "");
                binding.stockFrom.setText(String.format(Locale.getDefault(), getString(R.string.stockAndValued), item.getQuantityCases()) +  differenceUnits);

                differenceUnits = (item.getOrderQtyUnits() - item.getQuantityUnits() != 0 ? "[" + (item.getOrderQtyUnits() - item.getQuantityUnits())+ "U]" : "");
                binding.diff.setText(String.format(Locale.getDefault(), getString(R.string.differenceAnValue), (item.getOrderQtyCases() - item.getQuantityCases())) + differenceUnits);

                Struct_WHLocation location = AppMgr.MainDBHelper.getLocationById(currentLocationId);
                // When the chosen location has no code, the item's own bin label is shown.
                String locationCode = (location.getCode() != null ? location.getCode() : item.binLocation);
                binding.edtFromLocation.setText(locationCode);
            }

            // An image is shown only for a jpg, jpeg or png name whose file exists in the catalog
            // folder; every other case clears both image views so the previous item's picture does
            // not stay.
            if (!item.imageName.isEmpty())
            {
                String imageName = item.imageName;
                if (imageName.toLowerCase().endsWith("jpg") || imageName.toLowerCase().endsWith("jpeg") || imageName.toLowerCase().endsWith("png"))
                {
                    File file = new File(AppMgr.catalogPath, imageName);
                    if (file.exists())
                    {
                        Bitmap image = BitmapFactory.decodeFile(file.getAbsolutePath());
                        binding.imageName.setImageBitmap(image);
                        binding.imageNameFull.setImageBitmap(image);
                    }
                    else
                    {
                        binding.imageName.setImageBitmap(null);
                        binding.imageNameFull.setImageBitmap(null);
                    }
                }
                else
                {
                    binding.imageName.setImageBitmap(null);
                    binding.imageNameFull.setImageBitmap(null);
                }
            }else
            {
                binding.imageName.setImageBitmap(null);
                binding.imageNameFull.setImageBitmap(null);
            }

            showLayout(binding.infoLayout);
        }
        else { hideLayouts(); binding.globalLeftView.setVisibility(View.GONE); isSideGlobalDetailLeft=false; }
    }

    /**
     * Shows one side panel. Tapping the tab of a panel that is already open closes the side area
     * when the info panel is not open; when the info panel is open, the panel is hidden and shown
     * again so it replaces everything.
     */
    public void showLayout(RelativeLayout layout)
    {
        if (layout.getVisibility() == View.VISIBLE && layout != binding.infoLayout)
        {
            if ( binding.infoLayout.getVisibility() != View.VISIBLE )
            {
                hideLayouts();
                binding.globalLeftView.setVisibility(View.GONE);
                isSideGlobalDetailLeft=false;
                if (inventoryAdapter != null) inventoryAdapter.notifyDataSetChanged();
            }
            else
            {
                layout.setVisibility(View.GONE);
                showLayout(layout);
            }
        }
        else
        {
            // The info panel opens over whatever panel is showing; any other panel hides the rest
            // first.
            if (layout != binding.infoLayout) hideLayouts();
            binding.globalLeftView.setVisibility(View.VISIBLE);
            isSideGlobalDetailLeft = true;
            if (inventoryAdapter != null) inventoryAdapter.notifyDataSetChanged();

            // When counting, the add-location button appears for the info panel only if the item
            // has locations in this warehouse for this header; when that count is 0 the button is
            // left as it was.
            if (itemSelected != null && layout ==binding.infoLayout && currentModule == 1)//physical inventory
            {
                if (AppMgr.MainDBHelper.getCountLocationByWarehouseItem(header.cWarehouseId,itemSelected.itemId, header.physicalHeaderId) > 0)
                {
                    binding.btnAddLocation.setVisibility(View.VISIBLE);
                }
            }else binding.btnAddLocation.setVisibility(View.GONE);
            layout.setVisibility(View.VISIBLE);
        }
    }

    public void hideLayouts()
    {
        binding.infoLayout.setVisibility(View.GONE);
        binding.infoQueryLayout.setVisibility(View.GONE);
        binding.categoriesLayout.setVisibility(View.GONE);
        binding.inventoryLayout.setVisibility(View.GONE);
    }

    /**
     * Builds one row per warehouse followed by a one-pixel divider; each row's view id is its
     * warehouse id, which the click handler reads back.
     */
    public void getWarehouses()
    {
        //Get all warehouses
        LinearLayout.LayoutParams paramsItem = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 1);
        paramsItem.setMargins(10, 25, 10, 25);

        for (int i = 0; i < warehouses.size(); i++)
        {
            Struct_Warehouse warehouse = warehouses.get(i);
            TextView item = new TextView(this);
            item.setId(warehouse.getWarehouseId());
            item.setText(warehouse.getName());
            item.setTextSize(13);
            item.setTypeface(face);
            item.setTextColor(colorLightGrey);
            item.setLayoutParams(paramsItem);
            item.setOnClickListener(view ->
            {
                // Changing the chosen side to a different warehouse while details exist asks
                // first, because confirming deletes every detail; for example details present,
                // from-warehouse 2 and row 4 clicked.
                if (itemsDetails.size()> 0 && ((isWarehouseFrom && header.cWarehouseId != view.getId()) || (!isWarehouseFrom && header.toWarehouseId != view.getId())))
                {
                    showDialogConfirmChangeWarehouse(getResources().getString(R.string.confirmChangeofWarehouse), view.getId());
                }
                else
                {
                    // Reselecting the same warehouse or choosing with no details goes straight to
                    // Task, which calls setWarehouse.
                    Task t = new Task();
                    t.execute(view.getId());
                    binding.warehouseSelectorView.setVisibility(View.GONE);
                }

            });
            binding.warehouseSelector.addView(item);

            LinearLayout line = new LinearLayout(this);
            line.setBackgroundColor(colorLightGrey40);
            line.setLayoutParams(params);
            binding.warehouseSelector.addView(line);

            // Fills both warehouse fields from the header ids.
            if (header != null)
            {
                if (header.toWarehouseId == warehouse.getWarehouseId()) binding.edtToWarehouse.setText(warehouse.getName());
                if (header.cWarehouseId == warehouse.getWarehouseId()) binding.edtWarehouse.setText(warehouse.getName());
            }
        }
    }

    /**
     * Stores the picked id on the side named by isWarehouseFrom, rebuilds the lists without
     * re-summing quantities and saves the header.
     */
    public void setWarehouse(int warehouseId)
    {
        Struct_Warehouse warehouse = getWarehouseById(warehouseId);
        if (isWarehouseFrom)
        {
            binding.edtWarehouse.setText(warehouse.getName());
            header.cWarehouseId = warehouseId;
        }
        if (!isWarehouseFrom)
        {
            binding.edtToWarehouse.setText(warehouse.getName());
            header.toWarehouseId = warehouseId;
        }
        if (currentModule == 3) showItemsForMove(false);
        if (currentModule == 1) showItemsPhysicalInventory(false);
        AppMgr.MainDBHelper.saveOrUpdatePhysicalHeaderWithHeader(header);
    }

    /**
     * Needs both warehouses; until then nothing is loaded and the lists stay as they were. Each
     * call builds new adapters and reapplies the current search text.
     */
    public void showItemsForMove(boolean updateQty)
    {
        // HID scanners type into the focused field, so the search box takes focus.
        if (AppMgr.CommAppMgr().CurrentScanner == Common.bluetoothHID) binding.searchInventory.requestFocus();
        if (header.cWarehouseId > 0  &&  header.toWarehouseId > 0)
        {
            items = AppMgr.MainDBHelper.getItemsForMoveInventory(header);
            itemsDetails = AppMgr.MainDBHelper.getPhysicalDetailByHeaderId(header.physicalHeaderId);
            if (updateQty) sumOrderQty();
            inventoryAdapter = new InventoryAdapter(items, InventoryActivity.this);
            binding.recyclerInventoryItems.setLayoutManager(new LinearLayoutManager(this));
            binding.recyclerInventoryItems.setAdapter(inventoryAdapter);
            binding.recyclerInventoryItems.setAnimation(null);
            inventoryAdapter.getFilter().filter(binding.searchInventory.getQuery());

            inventoryAdapterDetail = new InventorySelectedAdapter(itemsDetails, InventoryActivity.this);
            binding.recyclerInventory.setLayoutManager(new LinearLayoutManager(this));
            binding.recyclerInventory.setAdapter(inventoryAdapterDetail);

            // The destination warehouse's locations fill the to-location selector used by
            // edtToLocation.
            getLocationsByWarehouseId(header.toWarehouseId);
        }

    }

    /**
     * Counting needs only the from-warehouse; the to-location selector is not filled here.
     */
    public void showItemsPhysicalInventory(boolean updateQty)
    {
        if (AppMgr.CommAppMgr().CurrentScanner == Common.bluetoothHID) binding.searchInventory.requestFocus();
        if (header.cWarehouseId > 0)
        {
            items = AppMgr.MainDBHelper.getItemsForPhysicalInventory(header.cWarehouseId);
            itemsDetails = AppMgr.MainDBHelper.getPhysicalDetailByHeaderId(header.physicalHeaderId);
            if (updateQty) sumOrderQty();
            inventoryAdapter = new InventoryAdapter(items, InventoryActivity.this);
            binding.recyclerInventoryItems.setLayoutManager(new LinearLayoutManager(this));
            binding.recyclerInventoryItems.setAdapter(inventoryAdapter);
            binding.recyclerInventoryItems.setAnimation(null);
            inventoryAdapter.getFilter().filter(binding.searchInventory.getQuery());

            inventoryAdapterDetail = new InventorySelectedAdapter(itemsDetails, InventoryActivity.this);
            binding.recyclerInventory.setLayoutManager(new LinearLayoutManager(this));
            binding.recyclerInventory.setAdapter(inventoryAdapterDetail);
        }
    }

    /**
     * Adds each detail's cases plus units into the first item with the same id, so details of 3
     * and 2.5 for one item at two locations give orderQty 5.5 on top of its starting value.
     */
    public void sumOrderQty()
    {
        for (Struct_cPhysicalDetail it : itemsDetails)
        {
            for (Struct_Catalog_Object prod : items)
            {
                if (it.cItemId == prod.itemId)
                {
                    float qtyTotal= it.quantity + it.quantityUnits;
                    prod.orderQty += qtyTotal;
                    break;
                }
            }
        }
    }

    /**
     * Returns the last warehouse with the id, or a new empty Struct_Warehouse when none matches;
     * showSummary treats a null name as no warehouse.
     */
    public Struct_Warehouse getWarehouseById(int warehouseId)
    {
        Struct_Warehouse result = new Struct_Warehouse();
        //Get the warehouse name
        for (int i = 0; i < warehouses.size(); i++)
        {
            Struct_Warehouse warehouse = warehouses.get(i);
            if(warehouse.getWarehouseId() == warehouseId) result = warehouse;
        }
        return result;
    }

    /**
     * Never returns null: a missing id gives a new empty catalog object, which callers then read
     * fields from.
     */
    public Struct_Catalog_Object getItem(int itemId)
    {
        Struct_Catalog_Object result = new Struct_Catalog_Object();
        for (int i = 0, size = items.size(); i < size; i++)
        {
            Struct_Catalog_Object prod = items.get(i);
            if (prod.itemId == itemId)
            {
                result = prod;
                break;
            }
        }
        return result;
    }

    public void refreshCountInventory()
    {
        int count = itemsDetails.size();
        binding.countInventory.setText(String.valueOf(count));
    }

    /**
     * Saves the current fields into the detail keyed by item, from-location and to-location; when
     * none matches, a new detail is created only if isAdd is true, so reason and note changes
     * alone never create a line.
     */
    public void updateItemDetailsList(Struct_Catalog_Object product, boolean isAdd)
    {
        boolean isExist = false;
        String noteD = binding.edtDifferenceNote.getText().toString();
        int reasonV = currentDifferenceReason;
        int locationId = currentLocationId;
        int locationToId= currentToLocationId;
        int size = itemsDetails.size();
        for (int i = 0; i < size; i++)
        {
            Struct_cPhysicalDetail detail = itemsDetails.get(i);
            if (detail.cItemId == product.itemId && detail.cWarehouseLocationId == locationId && detail.toWarehouseLocationId == locationToId)
            {
                isExist = true;
                // The whole part becomes cases and the rest units: 3.5 gives quantity 3 and
                // quantityUnits 0.5.
                detail.quantity = (int) currentQuantityDetail;
                detail.quantityUnits = currentQuantityDetail - (int) currentQuantityDetail;
                detail.toWarehouseLocationId = locationToId;
                detail.cWarehouseLocationId = locationId;
                detail.diffNotes = noteD;
                detail.diffInventoryStatusId = reasonV;
                // binLocation is taken from the to-location field text in both modules.
                detail.binLocation = binding.edtToLocation.getText().toString();

                // For an existing detail the difference uses product.quantity only: a move stores
                // stock left after the move, a count stores count minus stock.
                if (currentModule == 3) detail.diffQty = product.quantity - currentQuantityDetail;
                if (currentModule == 1) detail.diffQty = currentQuantityDetail - product.quantity;

                itemsDetails.set(i, detail);
                inventoryAdapterDetail.notifyDataSetChanged();
                AppMgr.MainDBHelper.saveOrUpdatePhysicalDetailWithDetail(detail);
                // Redraws the panel from the saved detail, which also reloads the current fields
                // from it.
                showInfoDetail(product, detail);
                break;
            }
        }
        if (!isExist && isAdd)
        {
            Struct_cPhysicalDetail item = new Struct_cPhysicalDetail();
            item.cItemId = product.itemId;
            item.cWarehouseId = header.cWarehouseId;
            item.toWarehouseId = header.toWarehouseId;
            item.physicalHeaderId = header.physicalHeaderId;
            item.quantity = (int) currentQuantityDetail;
            item.quantityUnits = currentQuantityDetail - (int) currentQuantityDetail;
            item.userId = header.userId;
            item.cWarehouseLocationId = locationId;
            item.toWarehouseLocationId = locationToId;
            item.binLocation = binding.edtToLocation.getText().toString();

            item.cManualInventoryStatusId = product.cManualInventoryStatusId;
            item.diffNotes = noteD;
            item.diffInventoryStatusId = (int) reasonV;
            // A new detail compares against stock cases plus units: stock 10 and a count of 7
            // gives -3 when counting, and 3 when moving.
            if (currentModule == 3) item.diffQty = (product.quantity + product.quantityUnits) - currentQuantityDetail;
            if (currentModule == 1) item.diffQty =  currentQuantityDetail - (product.quantity + product.quantityUnits);

            itemsDetails.add(item);
            refreshCountInventory();
            inventoryAdapterDetail.notifyDataSetChanged();
            AppMgr.MainDBHelper.saveOrUpdatePhysicalDetailWithDetail(item);
            showInfoDetail(product, item);
        }
        // With filter 3 active and a positive total, the list is filtered again with the current
        // search text; updateItem then refreshes the item rows.
        if(product.orderQty > 0 && isFilterSelected == 3) inventoryAdapter.getFilter().filter(binding.searchInventory.getQuery());
        inventoryAdapter.updateItem();
    }

    /**
     * Removes the selected detail from the list adapter and the database, then shows the item with
     * its default-location detail, or with none when getItemDetailDefault returns null.
     */
    public void deleteItemDetail(Struct_Catalog_Object product)
    {
        inventoryAdapterDetail.deleteDetail(itemDetailSelected);
        inventoryAdapter.updateItem();
        inventoryAdapter.getFilter().filter(binding.searchInventory.getQuery());
        refreshCountInventory();
        AppMgr.MainDBHelper.deletePhysicalDetailById(itemDetailSelected.physicalDetailId);
        showInfoDetail(product, getItemDetailDefault(product));
    }

    public void deleteDetailsList()
    {
        // removeAll with the list itself empties it; the header's detail rows are then deleted in
        // the database.
        itemsDetails.removeAll(itemsDetails);
        AppMgr.MainDBHelper.deletePhysicalDetailByHeaderId(header.physicalHeaderId);
        refreshCountInventory();
    }

    /**
     * Three queries: add-location mode and counting both ask for locations by whether they hold
     * the item for this header, with opposite flags; a move loads every location of the warehouse.
     */
    public void getLocationsByWarehouseId(int warehouseId)
    {
        if (isAddLocation) locations = AppMgr.MainDBHelper.getLocationsByContainsItem(warehouseId, itemSelected.itemId, header.physicalHeaderId, false);
        else
        if (currentModule == 1) locations = AppMgr.MainDBHelper.getLocationsByContainsItem(warehouseId, itemSelected.itemId, header.physicalHeaderId, true);
        else locations = AppMgr.MainDBHelper.getLocationsByWarehouseId(warehouseId);

        //Get all locations warehouses
        binding.locationSelector.removeAllViews();
        LinearLayout.LayoutParams paramsItem = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (int) getResources().getDimension(R.dimen.line));
        paramsItem.setMargins(10, 15, 10, 15);

        for (int i = 0; i < locations.size(); i++)
        {
            Struct_WHLocation location = locations.get(i);
            LinearLayout item = new LinearLayout(this);
            item.setId(location.getWarehouseId());
            item.setLayoutParams(paramsItem);
            item.setOrientation(LinearLayout.VERTICAL);

            TextView product = new TextView(this);
            product.setText(location.getCode());
            product.setTextColor(colorBlue);
            product.setTextSize(13);
            product.setTypeface(face);
            item.addView(product);

            TextView code = new TextView(this);
            code.setText(location.getName());
            code.setTextColor(colorRed);
            code.setTextSize(13);
            code.setTypeface(face);
            item.addView(code);

            // The click uses the captured location object, not the row's view id.
            item.setOnClickListener(view ->
            {
                setLocation(location);
                binding.locationSelectorView.setVisibility(View.GONE);
            });
            binding.locationSelector.addView(item);

            LinearLayout line = new LinearLayout(this);
            line.setBackgroundColor(getResources().getColor(R.color.mainGrayNortevik));
            line.setLayoutParams(params);
            binding.locationSelector.addView(line);
        }
    }

    /**
     * A move sets the destination location and a count sets the source location; the new key is
     * then looked up in the details.
     */
    public void setLocation(Struct_WHLocation location)
    {

        if (currentModule == 3) // move inventory
        {
            binding.edtToLocation.setText(location.getCode());
            currentToLocationId = location.getWarehouseLocationId();
        }
        if (currentModule ==1) // physical inventory
        {
            binding.edtFromLocation.setText(location.getCode());
            currentLocationId = location.getWarehouseLocationId();
        }

        boolean isExist = false;
        int size = itemsDetails.size();
        for (int i = 0; i < size; i++)
        {
            Struct_cPhysicalDetail detail = itemsDetails.get(i);
            if (itemSelected.itemId == detail.cItemId && detail.cWarehouseLocationId == currentLocationId  && detail.toWarehouseLocationId == currentToLocationId)
            {
                isExist= true;
                showInfoDetail(itemSelected, detail);
                break;
            }
        }
        // With no detail for the new key the fields reset to empty, so the next plus or keypad
        // entry creates a new detail for that location.
        if (!isExist)
        {
            binding.edtDifferenceNote.setText(null);
            currentDifferenceReason = 0;
            binding.edtDifferenceReason.setText(getResources().getString(R.string.selectReason));
            binding.quantity.setText("0.0");
            currentQuantityDetail = 0;
            itemDetailSelected = null;
        }
    }

    /**
     * Finds the category with the id and returns whether its path label starts with the name, for
     * example a path beginning "Food" with name "Food" gives true; an id that is not present gives
     * false.
     */
    public boolean containsCategoryChild(String categoryName, int  cItemGroupId)
    {
        boolean isExist = false;
        for (int i = 0, size = prodCategoryAll.size(); i < size; i++)
        {
            Struct_Category cat = prodCategoryAll.get(i);
            if (cat.getcItemGroupId() == cItemGroupId) isExist = cat.getOrgChartPathLabel().startsWith(categoryName);

            if (isExist == true) break;
        }
        return isExist;
    }

    /**
     * Builds up to three levels from prodCategoryAll: primaries have an empty parent name,
     * blockCategory holds their children, blockCategory2 the children of those and blockCategory3
     * the next level, each level only while empty.
     */
    public void getCategories()
    {
        if (prodCategoryPrimary.size() == 0)
        {
            for (int i = 0; i < prodCategoryAll.size(); i++)
            {
                Struct_Category cat = prodCategoryAll.get(i);
                if (cat.getParentName().equals("")) prodCategoryPrimary.add(prodCategoryAll.get(i));
                else prodCategorySecondary.add(prodCategoryAll.get(i));
            }
        }

        if (blockCategory.size() == 0 && prodCategorySecondary.size() > 0)
        {
            for (int i = 0, size = prodCategoryPrimary.size(); i < size; i++)
            {
                for (int j = 0, size2 = prodCategorySecondary.size(); j < size2; j++)
                {
                    if (prodCategoryPrimary.get(i).getNameCategory().equals(prodCategorySecondary.get(j).getParentName()))
                    {
                        countCategory++;
                        // categoryCount takes the running counter, so primary A with two children
                        // and B with one get 2 and 3; any category with children ends up above 0,
                        // which the child click tests.
                        prodCategoryPrimary.get(i).categoryCount = countCategory;
                        blockCategory.add(prodCategorySecondary.get(j));
                    }
                }
            }
        }

        if (blockCategory2.size() == 0 && blockCategory.size() > 0)
        {
            for (int i = 0, size = blockCategory.size(); i < size; i++)
            {
                for (int j = 0, size2 = prodCategoryAll.size(); j < size2; j++)
                {
                    if (blockCategory.get(i).getNameCategory().equals(prodCategoryAll.get(j).getParentName()))
                    {
                        countCategory2++;
                        blockCategory.get(i).categoryCount = countCategory2;
                        blockCategory2.add(prodCategoryAll.get(j));
                    }
                }
            }
        }

        if (blockCategory3.size() == 0 && blockCategory2.size() > 0)
        {
            for (int i = 0, size = blockCategory2.size(); i < size; i++)
            {
                for (int j = 0, size2 = prodCategorySecondary.size(); j < size2; j++)
                {
                    if (blockCategory2.get(i).getNameCategory().equals(prodCategorySecondary.get(j).getParentName()))
                    {
                        countCategory3++;
                        blockCategory2.get(i).categoryCount = countCategory3;
                        blockCategory3.add(prodCategorySecondary.get(j));
                    }
                }
            }
        }

        // Plain view lookups for the two category lists, which the back button and the click
        // handlers below share.
        subViewListView = (ExpandableListView) findViewById(R.id.expandableListView);
        subViewListView2 = (ExpandableListView) findViewById(R.id.expandableListView2);

        // Set CategoriesAll adapter
        expandableListAdapter = new ExpandableListAdapter(this, prodCategoryPrimary, blockCategory);
        expandableListAdapter.notifyDataSetChanged();
        subViewListView.setAdapter(expandableListAdapter);
        // Picking a primary group sets it as the category filter and reruns filtering with an
        // empty string; returning false leaves the normal expand and collapse to the list view.
        subViewListView.setOnGroupClickListener((expandableListView1, view, i, l) ->
        {
            isFilterCategory = true;
            categorySelected = prodCategoryPrimary.get(i);
            expandableListAdapter.categorySelected = prodCategoryPrimary.get(i);
            binding.categorySelected.setText(categorySelected.getNameCategory());
            if (inventoryAdapter != null) inventoryAdapter.getFilter().filter("");
            return false;
        });

        subViewListView.setOnChildClickListener((expandableListView1, view, i, i1, l) ->
        {
            isFilterCategory = true;
            categorySelected = (Struct_Category) expandableListAdapter.getChild(i, i1);
            expandableListAdapter.categorySelected = (Struct_Category) expandableListAdapter.getChild(i, i1);
            expandableListAdapter.notifyDataSetChanged();
            binding.categorySelected.setText(categorySelected.getNameCategory().substring(2));
            if (inventoryAdapter != null) inventoryAdapter.getFilter().filter("");
            // A child that has its own children opens the second list, which always holds all of
            // blockCategory2 with blockCategory3, not only the picked child's branch.
            if (categorySelected.categoryCount > 0)
            {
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

        subViewListView2.setOnGroupClickListener((expandableListView1, view, i, l) ->
        {
            isFilterCategory = true;
            categorySelected = blockCategory2.get(i);
            expandableListAdapter2.categorySelected = blockCategory2.get(i);
            binding.categorySelected.setText(categorySelected.getNameCategory().substring(2));
            if (inventoryAdapter != null) inventoryAdapter.getFilter().filter("");
            return false;
        });

        subViewListView2.setOnChildClickListener((expandableListView1, view, i, i1, l) ->
        {
            isFilterCategory = true;
            categorySelected = (Struct_Category) expandableListAdapter2.getChild(i, i1);
            expandableListAdapter2.categorySelected = (Struct_Category) expandableListAdapter2.getChild(i, i1);
            expandableListAdapter2.notifyDataSetChanged();
            binding.categorySelected.setText(categorySelected.getNameCategory().substring(2));
            if (inventoryAdapter != null) inventoryAdapter.getFilter().filter("");
            return false;
        });
    }

    /**
     * details is the same list object as itemsDetails, so the sort reorders the recorded lines
     * themselves; items missing a name compare as equal.
     */
    public void showSummary()
    {
        ArrayList<Struct_cPhysicalDetail> details = itemsDetails;
        Collections.sort(details, (p1, p2) ->
        {
            String item1 = getItem(p1.cItemId).name;
            String item2 = getItem(p2.cItemId).name;
            if (item1 != null && item2 != null) return item1.compareTo(item2);
            else return 0;
        });

        binding.referenceResume.setText(String.format(Locale.getDefault(), getString(R.string.refResume), header.refNumber));

        String date = header.sentDate;
        // The last three characters of sentDate are cut off, so the string must be at least three
        // characters long.
        binding.dateResume.setText(String.format(Locale.getDefault(), getString(R.string.dateResume), date.substring(0, date.length() - 3)));

        if (getWarehouseById(header.cWarehouseId).getName() != null)
        {
            binding.whFromResume.setText(String.format(Locale.getDefault(), getString(R.string.whResume), getWarehouseById(header.cWarehouseId).getName()));
            binding.whFromResumeLayout.setVisibility(View.VISIBLE);
        }else  binding.whFromResumeLayout.setVisibility(View.GONE);

        // the destination warehouse is not set for physical inventory
        if (getWarehouseById(header.toWarehouseId).getName() != null)
        {
            binding.whToResume.setText(String.format(Locale.getDefault(),getString(R.string.whToResume), getWarehouseById(header.toWarehouseId).getName()));
            binding.whToResumeLayout.setVisibility(View.VISIBLE);
        }else
        {
            binding.whToResumeLayout.setVisibility(View.GONE);
        }

        adapterSummaryItems = new ResumeMoveInventoryAdapter(details, InventoryActivity.this);
        binding.recyclerSummary.setAdapter(adapterSummaryItems);
        binding.recyclerSummary.setLayoutManager(new LinearLayoutManager(this));
        // The view cache is sized to the whole list, so every summary row stays built while
        // scrolling.
        binding.recyclerSummary.setItemViewCacheSize(adapterSummaryItems.getItemCount());
        SlideAnimationUtils.slideFromBottom(InventoryActivity.this, binding.ResumeView);
        binding.ResumeView.setVisibility(View.VISIBLE);
    }

    /**
     * Converts the pad's bitmap to a Base64 string and saves it on the header; on any error the
     * header is left as it was and the error is only printed.
     */
    private void saveSignature()
    {
        Bitmap signatureBitmap = binding.sign.getSignatureBitmap();
        ImageConvert imageConvert = new ImageConvert();
        try
        {
            currentSignatureB64 = ImageConvert.convert(signatureBitmap);
            header.signatureB64 = currentSignatureB64;
            AppMgr.MainDBHelper.saveOrUpdatePhysicalHeaderWithHeader(header);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Shows the chosen icon, stores the id and refilters with the current search text so the
     * adapter can apply the new order.
     */
    public void sortItems(int iconId, int id)
    {
        binding.iconSort.setImageResource(iconId);
        isSortSelected = id;
        if (inventoryAdapter != null) inventoryAdapter.getFilter().filter(binding.searchInventory.getQuery());
        binding.sortLayout.setVisibility(View.GONE);
    }
    /**
     * Same as sortItems for the filter id; filter 3 is also checked by updateItemDetailsList.
     */
    public void filterItems(int iconId, int id)
    {
        binding.iconFilter.setImageResource(iconId);
        isFilterSelected = id;
        if (inventoryAdapter != null) inventoryAdapter.getFilter().filter(binding.searchInventory.getQuery());
        binding.filterLayout.setVisibility(View.GONE);
    }

    /**
     * Leaving with details offers four choices: save for later keeps everything and sets status 1,
     * approve runs the approve button, delete asks for confirmation, and dismiss or a tap outside
     * stays on the screen.
     */
    public void backDialog()
    {
        Dialog b = new Dialog(InventoryActivity.this, R.style.CustomDialog);
        b.setContentView(R.layout.modal_back_dialog);
        Window window = b.getWindow();
        window.setBackgroundDrawableResource(android.R.color.transparent);
        TextView saveForLaterText = b.findViewById(R.id.saveForLater);
        TextView approveText = b.findViewById(R.id.approve);
        TextView deleteText = b.findViewById(R.id.delete);
        TextView dismissText = b.findViewById(R.id.dismiss);
        RelativeLayout outside = b.findViewById(R.id.backDialog);

        outside.setOnClickListener(view ->
        {
            b.dismiss();
            b.cancel();
        });

        approveText.setText( getString(__permissionWrite ?  R.string.approve: R.string.SumbitReview));
        approveText.setOnClickListener(view ->
        {
            b.dismiss();
            b.cancel();
            binding.btnStartApprove.performClick();
        });

        deleteText.setOnClickListener(view ->
        {
            b.dismiss();
            b.cancel();
            showDialogConfirmForOption("delete", getResources().getString(R.string.deleteDialog));
        });

        // Details are already saved as they change, so saving for later only needs the header
        // status and finish.
        saveForLaterText.setOnClickListener(view ->
        {
            header.statusOrderId = 1;
            AppMgr.MainDBHelper.saveOrUpdatePhysicalHeaderWithHeader(header);
            b.dismiss();
            b.cancel();
            finish();
        });

        dismissText.setOnClickListener(view ->
        {
            b.dismiss();
            b.cancel();
        });

        b.show();
    }

    ///Services Endpoint
    private void processOrderMoveInventory()
    {
        binding.loadingView.setVisibility(View.VISIBLE);
        binding.loadingText.setText(getString(R.string.synchronizing));
        boolean isError = false;
        JSONObject dataToSend = new JSONObject();
        JSONObject header_dataToSend = new JSONObject();
        JSONObject detail_dataToSend = new JSONObject();
        JSONArray jsonArray = new JSONArray();

        try
        {
            // ImpId carries the local header id; the server's id comes back as cImpHeadId in the
            // reply.
            header_dataToSend.put("ImpId", header.physicalHeaderId);
            header_dataToSend.put("cManualInventoryTypeId", header.cManualInventoryTypeId);
            header_dataToSend.put("cProcessStatusId", header.ProcessStatusId);
            header_dataToSend.put("cContactId", header.cContactId);
            header_dataToSend.put("cWarehouseId", header.cWarehouseId);
            header_dataToSend.put("toWarehouseId", header.toWarehouseId);
            header_dataToSend.put("inventoryDate", DateConvert.gmtFormatSToS(header.inventoryDate));
            header_dataToSend.put("refNumber", header.refNumber);
            header_dataToSend.put("note", header.note);
            header_dataToSend.put("miscInt1", header.miscInt1);
            header_dataToSend.put("miscInt2", header.miscInt2);
            header_dataToSend.put("miscTxt1", "");
            header_dataToSend.put("miscTxt2", "");
            header_dataToSend.put("signature", header.signatureB64);
            header_dataToSend.put("approvedId", 0);
            header_dataToSend.put("userId", header.userId);
        } catch (Exception ex)
        {
            isError = true;
            ex.printStackTrace();
        }

        if (!isError)
        {
            for (int i = 0, size = itemsDetails.size(); i < size; i++)
            {
                Struct_cPhysicalDetail detail = itemsDetails.get(i);
                Struct_Catalog_Object item = getItem(detail.cItemId);

                JSONObject jsonObject = new JSONObject();
                try
                {
                    jsonObject.put("ImpDetailId", detail.physicalDetailId);
                    jsonObject.put("cManualInventoryStatusId", detail.cManualInventoryStatusId);
                    jsonObject.put("cWarehouseLocationId", detail.cWarehouseLocationId);
                    jsonObject.put("ToWarehouseLocationId", detail.toWarehouseLocationId);
                    jsonObject.put("cItemId", detail.cItemId);
                    jsonObject.put("quantity", detail.quantity);
                    // Units go through the detail's getQuantityUnits with the item's pack size,
                    // using the empty catalog object from getItem when the item is no longer
                    // loaded.
                    jsonObject.put("quantityUnits", detail.getQuantityUnits(item.packSize));
                    jsonObject.put("miscQty1", detail.miscQty1);
                    jsonObject.put("miscQty2", detail.miscQty2);
                    jsonObject.put("miscInt1", detail.miscInt1);
                    jsonObject.put("miscInt2", detail.miscInt2);
                    jsonObject.put("miscTxt1", "");
                    jsonObject.put("miscTxt2", "");
                    jsonObject.put("itemLineNumber", 1);
                    jsonObject.put("userId", detail.userId);
                    jsonObject.put("diffInventoryStatusId", detail.diffInventoryStatusId);
                    jsonObject.put("diffQty", detail.diffQty);
                    jsonObject.put("diffNotes", detail.diffNotes);
                    jsonArray.put(jsonObject);
                } catch (Exception ex)
                {
                    isError = true;
                    ex.printStackTrace();
                }
            }
            try
            {
                // A failure here is only printed and does not stop the send.
                detail_dataToSend.put("cImpItemWarehouseXref", jsonArray);
            }
            catch (JSONException e)
            {
                e.printStackTrace();
            }
            if (!isError)
            {
                try
                {
                    dataToSend.put("token", AppMgr.token);
                    dataToSend.put("source", "Adjustment_Inventory_Sync");
                    dataToSend.put("header", header_dataToSend);
                    dataToSend.put("detail", detail_dataToSend);
                } catch (Exception ex)
                {
                    ex.printStackTrace();
                }
            } else
            {
                // The send is skipped when any detail failed to serialise.
                AppMgr.CommAppMgr().ShowAlertMessage(this, "Error getting detail");
            }
        } else
        {
            binding.loadingView.setVisibility(View.GONE);
            AppMgr.CommAppMgr().ShowAlertMessage(this, "Error parsing order data");
        }
        ///Sends data if no error occurred
        if (!isError)
        {
            // Only the 200 branch changes state; 500, 401, 0 (offline) and any other code show a
            // message, and the loading view is hidden after every reply.
            AppMgr.performSyncDataPost((resultRequest, statusCode, message, extra) ->
            {
                switch (statusCode)
                {
                    case 500: //Error Server
                        AppMgr.CommAppMgr().ShowAlertMessage(this, getString(R.string.error_server));
                        break;
                    case 401: //Token Error:
                        AppMgr.CommAppMgr().ShowAlertMessage(this, getString(R.string.error_token));
                        break;
                    case 0: //offline
                        AppMgr.CommAppMgr().ShowAlertMessage(this, getString(R.string.error_offLine));
                        break;
                    case 200: //OK
                        JSONArray jResult = null;
                        try
                        {
                            // The reply must be a JSON array whose first object holds cImpHeadId;
                            // a parse failure is only printed and the header stays unsent.
                            jResult = new JSONArray(resultRequest);
                            JSONObject jObj = jResult.getJSONObject(0);
                            header.reqId = jObj.getInt("cImpHeadId");
                            header.sentDate = DateConvert.gmtFormatEN(new Date());
                            // Status 3 marks the header as sent, which onCreate and the summary's
                            // close button check.
                            header.statusOrderId = 3;
                            AppMgr.MainDBHelper.saveOrUpdatePhysicalHeaderWithHeader(header);

                            // Stock on this device is refreshed after the post, and then the
                            // screen closes.
                            AppMgr.refreshWarehousesItems(InventoryActivity.this);
                            backActionApprove();

                        } catch (Exception e)
                        {
                            e.printStackTrace();
                        }
                        break;
                    default:
                        AppMgr.CommAppMgr().ShowAlertMessage(this, String.valueOf(statusCode));
                        break;
                }
                binding.loadingView.setVisibility(View.GONE);

            }, dataToSend);
        }
    }

    private void backActionApprove()
    {
        binding.loadingView.setVisibility(View.GONE);
        finish();
    }

    /**
     * Confirms approve or delete; delete removes the detail rows before the header and then closes
     * the screen.
     */
    private void showDialogConfirmForOption(String Option, String message)
    {
        new AlertDialog.Builder(this, android.R.style.Theme_Material_Dialog_Alert)
            .setTitle(getString(R.string.confirm))
            .setMessage(message)
            .setPositiveButton(android.R.string.yes, (dialog, which) ->
            {
                switch (Option)
                {
                    case "approve": //approve
                        processOrderMoveInventory();
                        break;
                    case "delete": //delete
                        // delete detail, order header and back
                        AppMgr.MainDBHelper.deletePhysicalDetailByHeaderId(header.physicalHeaderId);
                        itemsDetails.clear();
                        AppMgr.MainDBHelper.deletePhysicalHeaderById(header.physicalHeaderId);
                        finish();
                }
            })
            .setNegativeButton(android.R.string.no, (dialog, which) ->
            {
            })
            .setIcon(android.R.drawable.ic_dialog_alert)
            .show();
    }

    /**
     * Confirming deletes every detail of the header before the new warehouse is applied through
     * Task.
     */
    private void showDialogConfirmChangeWarehouse(String message, int WarehouseId)
    {
        new AlertDialog.Builder(this, android.R.style.Theme_Material_Dialog_Alert)
            .setTitle(getString(R.string.confirm))
            .setMessage(message)
            .setPositiveButton(android.R.string.yes, (dialog, which) ->
            {
                deleteDetailsList();
                Task t = new Task();
                t.execute(WarehouseId);
                binding.warehouseSelectorView.setVisibility(View.GONE);
            })
            .setNegativeButton(android.R.string.no, (dialog, which) -> { })
            .setIcon(android.R.drawable.ic_dialog_alert)
            .show();
    }

    /**
     * doInBackground just passes the warehouse id through; the work happens in onPostExecute on
     * the main thread, between showing and hiding the loading view.
     */
    private class Task extends AsyncTask<Integer, Integer, Integer>
    {
        @Override
        protected Integer doInBackground(Integer... wID)
        {
           int WarehouseID = wID[0];
            return WarehouseID;
        }

        @Override
        protected void onPreExecute()
        {
            binding.loadingView.setVisibility(View.VISIBLE);
            binding.loadingText.setText(getString(R.string.loading));
            super.onPreExecute();
        }

        @Override
        protected void onPostExecute(Integer wID)
        {
            setWarehouse(wID);
            binding.loadingView.setVisibility(View.GONE);
            super.onPostExecute(wID);
        }

        @Override
        protected void onProgressUpdate(Integer... values) { }
    }

    /**
     * Builds one row per reason with the reason value as its view id; a click sets the current
     * reason and, when a detail is selected, saves it with isAdd false.
     */
    public void getReasons()
    {
        reasons = getDataReasons();

        LinearLayout.LayoutParams paramsItem = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (int)getResources().getDimension(R.dimen.line));
        paramsItem.setMargins(10, 25, 10, 25);

        for (int i = 0; i < reasons.size(); i++)
        {
            Struct_Reason reason = reasons.get(i);
            TextView item = new TextView(this);
            item.setId(reason.reasonValue);
            item.setText(reason.reasonName);
            item.setTextSize(13);
            item.setTypeface(face);
            item.setTextColor(colorLightGrey);
            item.setSingleLine(true);
            item.setLayoutParams(paramsItem);
            item.setOnClickListener(view ->
            {
                binding.edtDifferenceReason.setText(reason.reasonName);
                currentDifferenceReason = reason.reasonValue;
                binding.reasonSelectorView.setVisibility(View.GONE);
                if (itemDetailSelected != null) updateItemDetailsList(itemSelected,false);
            });
            binding.reasonSelector.addView(item);

            LinearLayout line = new LinearLayout(this);
            line.setBackgroundColor(colorLightGrey40);
            line.setLayoutParams(params);
            binding.reasonSelector.addView(line);
        }
    }

    /**
     * Fixed reason ids 0 to 7, where 0 is the "select reason" placeholder that new details start
     * with.
     */
    public ArrayList<Struct_Reason> getDataReasons()
    {
        ArrayList<Struct_Reason> list = new ArrayList<>();
        list.add(new Struct_Reason(getResources().getString(R.string.selectReason), 0));
        list.add(new Struct_Reason(getResources().getString(R.string.damaged), 1));
        list.add(new Struct_Reason(getResources().getString(R.string.missing), 2));
        list.add(new Struct_Reason(getResources().getString(R.string.returns), 3));
        list.add(new Struct_Reason(getResources().getString(R.string.expired), 4));
        list.add(new Struct_Reason(getResources().getString(R.string.inventoried), 5));
        list.add(new Struct_Reason(getResources().getString(R.string.consumed), 6));
        list.add(new Struct_Reason(getResources().getString(R.string.move), 7));
        return list;
    }

    /**
     * Returns the reason name for an id, or null when the id is outside the list.
     */
    public String getReasonsByValue(int value)
    {
        String result = null;
        for (int i = 0, size = reasons.size(); i < size; i++)
        {
            Struct_Reason reason = reasons.get(i);
            if (reason.reasonValue == value)
            {
                result = reason.reasonName;
                break;
            }
        }
        return result;
    }

    /**
     * Finds the detail at the item's own default from and to locations; the new object made at the
     * start is discarded and null is returned when none matches.
     */
    public Struct_cPhysicalDetail getItemDetailDefault(Struct_Catalog_Object itemSelected)
    {
        Struct_cPhysicalDetail result = new Struct_cPhysicalDetail();
        boolean isExist = false;
        int size = itemsDetails.size();
        for (int i = 0; i < size; i++)
        {
            Struct_cPhysicalDetail detail = itemsDetails.get(i);
            if (detail.cItemId == itemSelected.itemId && detail.cWarehouseLocationId == itemSelected.cWarehouseLocationId  && detail.toWarehouseLocationId == itemSelected.cWarehouseLocationIdTo )
            {
                isExist= true;
                result = detail;
                break;
            }
        }
        if (!isExist) result= null;
        return result;
    }

    //Bar code reader results
    @Override
    public void getBarcode(String s) { actionReadBarcode(s); }

    @Override
    public void getBarcodeBroadcast(String s) { actionReadBarcode(s); }

    /**
     * Every hardware and broadcast scan arrives here; a null code or a screen with no warehouse
     * chosen yet is ignored without a message.
     */
    public void actionReadBarcode(String barcodeStr)
    {
        if (barcodeStr != null)
        {
            if (inventoryAdapter != null)
            {
                isSearchScan = true;
                inventoryAdapter.getFilter().filter(barcodeStr);
            }
        }
    }

    /**
     * Needs barcode2D and barcodeBroadcast, which onCreate creates only when the Zebra reader is
     * configured.
     */
    private void openZebraScanner()
    {
        barcode2D.open(this, this);
        barcodeBroadcast.registerReceiverZebraScanner(this, this);
    }
    /**
     * Both objects are null-checked because they exist only for the Zebra reader.
     */
    private void closeZebraScanner()
    {
        if (barcode2D != null)
        {
            barcode2D.stopScan(this);
            barcode2D.close(this);
        }
        if (barcodeBroadcast != null) barcodeBroadcast.unregisterReceiverZebraScanner(this);
    }

    /**
     * Keeps the soft keyboard hidden and removes focus from the three text inputs.
     */
    public void hideKeBoard()
    {
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        binding.edtDifferenceNote.clearFocus();
        binding.edtNote.clearFocus();
        binding.searchInventory.clearFocus();
    }

    //Scanner QR events
    @Override
    public void handleResult(Result scanResult) {

        if (inventoryAdapter != null)
        {
            isSearchScan = true;
            inventoryAdapter.getFilter().filter(scanResult.getText());
        }
        else
        {
            AppMgr.CommAppMgr().ShowAlertMessage(this, getString(R.string.selectWh));
            resumeCameraScanner();
        }
    }

    ///swipe events
    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction, int position)
    {
        if (viewHolder instanceof InventorySelectedAdapter.ViewHolder) showMessageConfirmDeleteItemInKart(itemsDetails.get(viewHolder.getAdapterPosition()));
    }

    /**
     * Closes any earlier confirm dialog, then asks before deleting the swiped detail; both no and
     * a cancel redraw the detail list so the swiped row slides back.
     */
    private void showMessageConfirmDeleteItemInKart(Struct_cPhysicalDetail detail)
    {
        if ((dialog != null) && dialog.isShowing())
        {
            dialog.dismiss();
            dialog = null;
        }

        ModalLayoutBinding modalLayoutBinding = ModalLayoutBinding.inflate(getLayoutInflater(), null, false);
        modalLayoutBinding.content.setText(getString(R.string.deleteItemDialog));
        modalLayoutBinding.tvTitle.setText( getString(R.string.confirm));
        modalLayoutBinding.lineTop.setBackgroundTintList(ColorStateList.valueOf(colorRed));

        builder = new AlertDialog.Builder(this);
        builder.setView(modalLayoutBinding.getRoot())
        .setPositiveButton( android.R.string.yes, (dialog, which) ->
        {
            // The detail's cases and units come off the item's total: orderQty 5 with a detail of
            // 3 and 0.5 leaves 1.5.
            getItem(detail.cItemId).orderQty  = getItem(detail.cItemId).orderQty - (detail.quantity + detail.quantityUnits);
            inventoryAdapterDetail.deleteDetail(detail);
            AppMgr.MainDBHelper.deletePhysicalDetailById(detail.physicalDetailId);
            inventoryAdapter.notifyDataSetChanged();
            refreshCountInventory();
            Snackbar.make(binding.main, "Removed from cart!", Snackbar.LENGTH_LONG).show();
        })
        .setNegativeButton(android.R.string.no, (dialog, which) -> dialog.cancel());

        dialog = builder.create();
        dialog.getWindow().setBackgroundDrawableResource(R.drawable.buttonbg_keypad);
        // Buttons are styled in the show listener because AlertDialog creates them only when the
        // dialog is shown.
        dialog.setOnShowListener(dialogInterface ->
        {
            Button negativeBtn = dialog.getButton(AlertDialog.BUTTON_NEGATIVE);
            negativeBtn.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.btn_green_radius_four, null));
            negativeBtn.setBackgroundTintList(ColorStateList.valueOf(colorRed));
            negativeBtn.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, AppMgr.CommAppMgr().getPixels(32, this)));
            negativeBtn.setPadding(AppMgr.CommAppMgr().getPixels(8, this), 0 , AppMgr.CommAppMgr().getPixels(8, this), 0);
            negativeBtn.setTextColor(colorWhite);

            Button positiveBtn = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
            positiveBtn.setTextColor(colorBlueDark);
        });
        dialog.setOnCancelListener(dialog -> inventoryAdapterDetail.notifyDataSetChanged());
        dialog.show();
    }

    /**
     * Restarts the camera preview after 2000 ms, only while scan mode is on and the camera is the
     * configured scanner.
     */
    public void resumeCameraScanner()
    {
        if (isScanActive && AppMgr.CommAppMgr().CurrentScanner == Common.cameraScanner)
        {
            new Handler().postDelayed(() -> binding.scannerView.resumeCameraPreview(InventoryActivity.this), 2000);
        }
    }
}
