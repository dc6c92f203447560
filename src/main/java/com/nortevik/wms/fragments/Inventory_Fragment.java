/*
 * Runs a physical inventory count: it creates a count header in the local database, or loads one,
 * then loads the chosen warehouse's items on a background task. The user counts each item through
 * tracking lines, each with a location, tag values and a unit of measure. recalculateTotalQty sums
 * every line into the item's new quantity and saves the item after each change. The fields header,
 * warehouseSelected, mainItems, currentItem and the two adapters hold the state that every flow
 * reads. A warehouse must be chosen first, because that builds inventoryAdapter, which the
 * summary, add-items and UPC scan paths need. Scans, difference reasons, a signature and a note
 * lead to a sync POST that marks the header approved and removes the fragment.
 */
package com.nortevik.wms.fragments;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.view.GravityCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.google.android.material.button.MaterialButton;
import com.nortevik.wms.MainLogic.AppMgr;
import com.nortevik.wms.MainLogic.Common;
import com.nortevik.wms.R;
import com.nortevik.wms.adapter.newInventory.nInventoryAdapter;
import com.nortevik.wms.adapter.newInventory.physicalTrackingAdapter;
import com.nortevik.wms.databinding.FragmentInventoryBinding;
import com.nortevik.wms.databinding.ItemDifferenceNoteBinding;
import com.nortevik.wms.databinding.ModalBackDialogBinding;
import com.nortevik.wms.databinding.ModalDifferenceNoteBinding;
import com.nortevik.wms.databinding.ModalDifferenceNoteSummaryBinding;
import com.nortevik.wms.databinding.ModalNoteBinding;
import com.nortevik.wms.databinding.RandomOptionsBinding;
import com.nortevik.wms.databinding.TrackingTagRowBinding;
import com.nortevik.wms.fragments.utils.CategoryFragment;
import com.nortevik.wms.fragments.utils.KeypadFragment;
import com.nortevik.wms.fragments.utils.LocationFragment;
import com.nortevik.wms.fragments.utils.SignatureFragment;
import com.nortevik.wms.model.Struct_Category;
import com.nortevik.wms.model.Struct_Config;
import com.nortevik.wms.model.Struct_Item;
import com.nortevik.wms.model.Struct_Reason;
import com.nortevik.wms.model.Struct_UM;
import com.nortevik.wms.model.Struct_Warehouse;
import com.nortevik.wms.model.Struct_cPhysicalDetail;
import com.nortevik.wms.model.Struct_cPhysicalHeader;
import com.nortevik.wms.model.Traking.Struct_TagTracking_Type;
import com.nortevik.wms.model.Traking.Struct_Tag_Tracking;
import com.nortevik.wms.service.barcode2ds.Barcode2D;
import com.nortevik.wms.service.barcode2ds.IBarcodeResult;
import com.nortevik.wms.service.barcodeBroadcast.BarcodeBroadcast;
import com.nortevik.wms.service.barcodeBroadcast.BarcodeResult;
import com.nortevik.wms.utils.DateConvert;
import com.nortevik.wms.utils.SlideAnimationUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Receives scans through two interfaces: getBarcode for the 2D reader and getBarcodeBroadcast for
 * the broadcast receiver. Both feed actionReadBarcode.
 */
public class Inventory_Fragment extends Fragment implements IBarcodeResult, BarcodeResult {
    /**
     * Read from the arguments. Case 1 relabels the title and case 2 hides the not-found tab. The
     * value is also sent as the header "type" when syncing.
     */
    private int SubType;
    private String nameModule;
    public FragmentInventoryBinding binding;
    private Typeface faceMedium;
    //Barcode and Scanner
    Barcode2D barcode2D;
    BarcodeBroadcast barcodeBroadcast;

    /**
     * Holds the single tracked warning or confirm dialog. Every flow calls hideDialog before
     * assigning a new one, so only the latest dialog is tracked.
     */
    Dialog dialogWh;
    /**
     * The item shown in the detail panel. getDetailsForItem and updateLinesTrackingForItem set it.
     * updateLabelItemForm reads its packSize, so it must be set before the line form opens.
     */
    public Struct_Item currentItem;
    public Struct_cPhysicalHeader header;
    /**
     * Every item of the selected warehouse. setWarehouse replaces the list and the adapter shares
     * it, so a reload must be followed by setData.
     */
    public ArrayList<Struct_Item> mainItems = new ArrayList<>();
    Struct_Warehouse warehouseSelected;
    ArrayList<Struct_Warehouse> allWarehouses = new ArrayList<>();
    /**
     * A negative id makes configurePhysicalInventoryWithType create and save a new header;
     * otherwise the stored header with this id is loaded.
     */
    public int headerId = -1;
    /**
     * Filter keyword handed to the adapter's filter to list only counted items, used by the
     * inventory tab and the summary.
     */
    public String itemsDone = "itemsDone";
    public KeypadFragment keypadFragment;
    nInventoryAdapter inventoryAdapter;
    /**
     * Rebuilt for each item in getDetailsForItem. Its current field is -1 while a new line is
     * being entered and a list index while an existing line is edited.
     */
    public physicalTrackingAdapter physicalTrackingAdapter;

    private int paddingOptions;
    /**
     * True only when the permission string has W and no D. It sets ProcessStatusId on new headers
     * (sent as "Approve") and switches labels to the submit wording.
     */
    Boolean __permissionWrite;
    private int colorBlue;
    private int colorRed;
    private int colorWhite;
    private int colorLightGrey;
    private int colorLightGrey40;
    private int colorGreen;
    /**
     * Tab whose click is replayed by hideSummary and hideAddItems to restore the list view. It
     * starts as the info tab.
     */
    private MaterialButton activeTab;
    private CategoryFragment categoryFragment;
    /**
     * Tracking line open in the line form. A matching UPC scan adds to it or opens the keypad for
     * it.
     */
    public Struct_Tag_Tracking currentItemTracking;
    /**
     * Detail rows stored for this header, read in setWarehouse to restore earlier counts onto the
     * freshly loaded items.
     */
    ArrayList<Struct_cPhysicalDetail> itemsBackup = new ArrayList<>();
    private LocationFragment locationFragment;
    private SignatureFragment signatureFragment;
    /**
     * Copied from the category fragment on its first result; containsCategoryChild searches it.
     */
    private ArrayList<Struct_Category> prodCategoryAll = new ArrayList<>();
    public boolean hasFilterCategory = false;
    public Struct_Category categorySelected = new Struct_Category();
    /**
     * The back arrow and the summary button both branch on this flag.
     */
    public boolean isSummaryActive = false;
    public boolean isAddItemsActive = false;
    /**
     * Desired scanner state, flipped by changeStateScan. setScanActive(false) during location
     * picking does not change it, so it can be restored afterwards.
     */
    private boolean isScanActive = false;
    /**
     * When true, the next scan is written into the armed tag field instead of starting a UPC
     * search.
     */
    public boolean isScanTagActive = false;
    private ArrayAdapter<Struct_Reason> reasonAdapter;
    /**
     * Built by getDataReasons. A reason's list position equals its reasonValue, so dropdown
     * positions map straight to values.
     */
    private ArrayList<Struct_Reason> reasons = new ArrayList<>();
    private Dialog BackOptions;

    /**
     * Row and tag currently armed for a scan. setSearchParametersByTag sets both and clears both,
     * and scanTagValue uses them.
     */
    private TrackingTagRowBinding tagLayoutBinding;
    private Struct_TagTracking_Type tagTrackingCurrent;

    /**
     * Loaded from config in onCreate. When true, a UPC scan adds one unit instead of opening the
     * keypad.
     */
    boolean WMSUPCAutoIncrement = false;

    /**
     * Error icon for setError on required tag fields. Its bounds are set in onCreateView.
     */
    Drawable drawableIconError;

    /**
     * Packs the three values read back in onCreate. Passing headerId -1 starts a new count.
     */
    public static Inventory_Fragment newInstance(int subType, String nameModule, int headerId) {
        Inventory_Fragment fragment = new Inventory_Fragment();
        Bundle args = new Bundle();
        args.putInt("subType", subType);
        args.putString("nameModule", nameModule);
        args.putInt("headerId", headerId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no arguments, SubType stays 0, nameModule null and headerId -1, which means a new
        // header.
        if (getArguments() != null) {
            SubType = getArguments().getInt("subType");
            nameModule = getArguments().getString("nameModule");
            headerId = getArguments().getInt("headerId");
        }
        colorRed = getResources().getColor(R.color.mainLightRedNortevik);
        colorWhite = getResources().getColor(R.color.white);
        colorBlue = getResources().getColor(R.color.mainBlueNortevik);
        colorLightGrey = getResources().getColor(R.color.mainLightGreyNortevik);
        colorLightGrey40 = getResources().getColor(R.color.mainLightGreyNortevik40);
        colorGreen = getResources().getColor(R.color.mainGreenDarkNortevik);
        // 8 dp converted to pixels, used as padding on every reason row.
        paddingOptions = AppMgr.CommAppMgr().getPixels(8, requireActivity());
        // Resources.getFont exists only from API 26, so older devices load the font through
        // ResourcesCompat.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
            this.faceMedium = getResources().getFont(R.font.montserrat_medium);
        else
            this.faceMedium = ResourcesCompat.getFont(requireContext(), R.font.montserrat_medium);

        // A missing config leaves auto-increment off, and only the exact value "true" turns it on.
        Struct_Config WMSUPCAutoIncrementProfile = AppMgr.MainDBHelper.getSpecificConfig("WMSUPCAutoIncrement");
        if (WMSUPCAutoIncrementProfile != null)
            WMSUPCAutoIncrement = WMSUPCAutoIncrementProfile.getValue().equals("true");

        // Permissions
        String component = "Physical Inventory:Approve";
        String permission = AppMgr.MainDBHelper.getUserPermissionForModuleName(component);
        // For example, "RW" gives true, while "RWD" and "R" both give false.
        __permissionWrite = !permission.contains("D") && permission.contains("W");
        // Loaded once per fragment. It fills the warehouse dialog and lets a stored header find
        // its warehouse.
        allWarehouses = AppMgr.MainDBHelper.getAllWarehouses();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        binding = FragmentInventoryBinding.inflate(getLayoutInflater(), container, false);

        // configure drawable for error view
        drawableIconError = ResourcesCompat.getDrawable(getResources(), R.drawable.icon_error_mini, null);
        // setError with a drawable draws it at its set bounds, so the intrinsic size is applied
        // once here.
        if (drawableIconError != null)
            drawableIconError.setBounds(0, 0, drawableIconError.getIntrinsicWidth(), drawableIconError.getIntrinsicHeight());

        //Onclick listeners
        binding.imgAdd.setOnClickListener(v -> addNewItems());
        binding.backAddItems.setOnClickListener(v -> hideAddItems());
        // While the summary is open, back returns to the list; otherwise it runs the leave flow,
        // which may delete an untouched count.
        binding.backSubModule.setOnClickListener(v -> {
            if (isSummaryActive)
                hideSummary();
            else
                backPrevAction();
        });
        binding.tvSubModule.setText(nameModule);
        binding.warehouseNameValue.setOnClickListener(v -> showWHOptions(allWarehouses));
        // The watcher is attached before configurePhysicalInventoryWithType runs. Loading a stored
        // header's refNumber with setText therefore fires it once, after header has already been
        // assigned.
        binding.refNumberValue.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each keystroke writes the reference into the header and saves it, so the header
                // must exist before any text changes.
                header.refNumber = s.toString();
                saveHeader();
            }
        });

        //configure with type
        configurePhysicalInventoryWithType(SubType);

        //actions for tabs
        binding.tabInfo.setOnClickListener(v -> {
            setButtonTab(binding.tabInfo, true);
            setButtonTab(binding.tabInventory, false);
            setButtonTab(binding.tabNotFound, false);
            activeTab = binding.tabInfo;
            AppMgr.makeVisible(binding.infoInventoryLayout, true);
            AppMgr.makeVisible(binding.recyclerNotFound, false);
            AppMgr.makeVisible(binding.layoutEmpty, false);
            AppMgr.makeVisible(binding.layoutSearchItems, false);
        });
        // Shows only counted items through the itemsDone filter, or the empty layout when nothing
        // is counted. Before a warehouse loads, only the tab colours change.
        binding.tabInventory.setOnClickListener(v -> {
            setButtonTab(binding.tabInfo, false);
            setButtonTab(binding.tabInventory, true);
            setButtonTab(binding.tabNotFound, false);
            activeTab = binding.tabInventory;
            AppMgr.makeVisible(binding.infoInventoryLayout, false);
            AppMgr.makeVisible(binding.layoutSearchItems, false);
            if (inventoryAdapter != null) {
                if (getInventoriedItems() > 0) {
                    AppMgr.makeVisible(binding.layoutEmpty, false);
                    AppMgr.makeVisible(binding.recyclerNotFound, true);
                    inventoryAdapter.getFilter().filter(itemsDone);
                } else {
                    AppMgr.makeVisible(binding.recyclerNotFound, false);
                    binding.layoutEmpty.setVisibility(View.VISIBLE);
                }
            }
        });
        // An empty filter lists every item. setData clicks this tab after each warehouse load.
        binding.tabNotFound.setOnClickListener(v -> {
            setButtonTab(binding.tabInfo, false);
            setButtonTab(binding.tabInventory, false);
            setButtonTab(binding.tabNotFound, true);
            activeTab = binding.tabNotFound;
            AppMgr.makeVisible(binding.infoInventoryLayout, false);
            AppMgr.makeVisible(binding.recyclerNotFound, true);
            AppMgr.makeVisible(binding.layoutEmpty, false);
            AppMgr.makeVisible(binding.layoutSearchItems, true);
            if (inventoryAdapter != null)
                inventoryAdapter.getFilter().filter("");
        });
        binding.backItemForm.setOnClickListener(view -> hideLayout(binding.layoutItemForm));
        binding.backItemDetail.setOnClickListener(view -> hideItemDetail());

        // At the last position the detail panel closes, and the button is disabled for 500 ms so a
        // quick second tap is ignored.
        binding.nextItem.setOnClickListener(view -> {
            if (inventoryAdapter.current == inventoryAdapter.getItemCount() - 1) {
                binding.nextItem.setEnabled(false);
                new Handler().postDelayed(() -> binding.nextItem.setEnabled(true), 500);
                hideLayout(binding.ItemDetailLayout);
            } else
                actionPaginate(inventoryAdapter.current + 1);
        });
        // actionPaginate ignores out-of-range positions, so going back from position 0 does
        // nothing.
        binding.previoItem.setOnClickListener(view -> actionPaginate(inventoryAdapter.current - 1));
        // Runs after the binding is set because it tints and enables the four scan icons.
        setupScanner();
        binding.scanIcon.setOnClickListener(view -> changeStateScan());
        binding.scanIconItemDetail.setOnClickListener(view -> changeStateScan());
        binding.scanIconItemForm.setOnClickListener(view -> changeStateScan());
        binding.scanAddItems.setOnClickListener(view -> changeStateScan());
        // configure search
        binding.searchInventoryItems.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String keyword) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String keyword) {
                if (inventoryAdapter != null)
                    inventoryAdapter.getFilter().filter(keyword);
                return false;
            }
        });
        // configure search
        binding.searchAddItems.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String keyword) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String keyword) {
                if (inventoryAdapter != null)
                    inventoryAdapter.getFilter().filter(keyword);
                return false;
            }
        });
        // Setting current to -1 hides the prev/next arrows, and the null line makes showItemForm
        // build a new tracking line for currentItem.
        binding.ivAddItem.setOnClickListener(view -> {
            AppMgr.disableView(binding.ivAddItem);
            if (physicalTrackingAdapter != null)
                physicalTrackingAdapter.current = -1;
            showItemForm(currentItem, null);
        });
        setupReasons();
        // statusOrderId 3 is set after a successful sync; taps are ignored then. The first tap
        // opens the summary and a second tap starts approval.
        binding.btnSummary.setOnClickListener(view -> {
            if (header.statusOrderId == 3)
                return;
            if (!isSummaryActive)
                showSummary();
            else
                evaluateApproveAction();
        });
        binding.SignSummary.setOnClickListener(view -> {
            AppMgr.disableView(binding.SignSummary);
            takeSignature();
        });
        binding.NoteSummary.setOnClickListener(view -> {
            AppMgr.disableView(binding.NoteSummary);
            showNoteSummary(header);
        });
        if (!__permissionWrite) {
            binding.btnSummary.setText(getString(R.string.SumbitReview));
            binding.btnSummary.setText(getString(R.string.submit));
        }
        binding.ivIndicatorAddProduct.setOnClickListener(view -> addNewItems());
        binding.iconFilterAddItems.setOnClickListener(view -> showCategories());
        // Asks before setting every uncounted item to zero.
        binding.checkAllZero.setOnClickListener(view -> confirmSetAllQtyZero());
        activeTab = binding.tabInfo;
        return binding.getRoot();
    }

    /**
     * Replaying the inventory tab re-filters counted items so edits from the panel show. Any other
     * tab just redraws the list.
     */
    public void hideItemDetail() {
        if (activeTab == binding.tabInventory)
            binding.tabInventory.performClick();
        else
            inventoryAdapter.notifyDataSetChanged();
        hideLayout(binding.ItemDetailLayout);
    }

    /**
     * Saves the whole in-memory header. Reference, note, signature and status changes all persist
     * through this call.
     */
    private void saveHeader() {
        AppMgr.MainDBHelper.saveOrUpdatePhysicalHeaderWithHeader(header);
    }

    /**
     * Stores the item and its tracking lines as a detail row of the current header.
     */
    private void saveItemDetail(Struct_Item currentItem) {
        AppMgr.MainDBHelper.saveOrUpdateInventoryDetailWithItem(currentItem, header);
    }

    private void removeItemDetail(Struct_Item currentItem) {
        AppMgr.MainDBHelper.deletePhysicalDetailById(currentItem.physicalXrefId);
    }

    /**
     * The category fragment is created once and later only shown again. The listener is registered
     * under "category" on every call; on result it takes the selection from the fragment and
     * re-runs the empty filter so the category applies.
     */
    private void showCategories() {
        FragmentManager fm = getChildFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        if (categoryFragment == null) {
            categoryFragment = new CategoryFragment();
            ft.add(binding.basePhysicalInv.getId(), categoryFragment, "CATEGORY");
        } else
            ft.show(categoryFragment);
        ft.setReorderingAllowed(true);
        ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        ft.commit();
        fm.setFragmentResultListener("category", this, (requestKey, bundle) -> {
            hasFilterCategory = bundle.getBoolean("hasFilterCategory", false);
            binding.iconFilterAddItems.setColorFilter(hasFilterCategory ? colorRed : colorBlue);
            categorySelected = categoryFragment.categorySelected;
            if (prodCategoryAll.size() == 0)
                prodCategoryAll = categoryFragment.prodCategoryAll;
            inventoryAdapter.getFilter().filter("");
        });
    }

    /**
     * Sets the title and tabs for the subtype, then gets the header. A new header takes userId and
     * cContactId parsed as integers from config and is saved at once so details have a header id.
     * A stored header loads its reference and warehouse.
     */
    private void configurePhysicalInventoryWithType(int SubType) {
        AppMgr.makeVisible(binding.PhysicalDetailLayout, true);
        AppMgr.makeVisible(binding.tabNotFound, true);
        binding.tvSubModule.setText(nameModule);
        switch (SubType) {
            case 1:
                binding.tvSubModule.setText(getString(R.string.physicalInventory));
                break;
            case 2:
                AppMgr.makeVisible(binding.tabNotFound, false);
                break;
        }

        //get header for new physical inventory or old
        if (headerId < 0) {
            header = new Struct_cPhysicalHeader();
            Struct_Config userIdC = AppMgr.MainDBHelper.getSpecificConfig("userId");
            Struct_Config cContactIdC = AppMgr.MainDBHelper.getSpecificConfig("cContactId");
            header.userId = Integer.parseInt(userIdC.parameter);
            header.cContactId = Integer.parseInt(cContactIdC.parameter);
            header.inventoryDate = DateConvert.gmtFormatEN(new Date());
            header.sentDate = DateConvert.gmtFormatEN(new Date());
            header.inventoryLocalTypeId = 1;
            header.statusOrderId = 1;
            header.refNumber = "";
            header.note = "";
            header.ProcessStatusId = __permissionWrite ? 1 : 0;
            header.cManualInventoryTypeId = 1;
            // SAVE HEADER
            AppMgr.MainDBHelper.saveOrUpdatePhysicalHeaderWithHeader(header);
        } else {
            // GET HEADER BY ID
            header = AppMgr.MainDBHelper.getPhysicalHeaderById(headerId);
            binding.refNumberValue.setText(header.refNumber);
            // The loop keeps going after a match, so each matching warehouse starts its own
            // background load.
            for (Struct_Warehouse warehouse : allWarehouses)
                if (warehouse.warehouseId == header.cWarehouseId) {
                    warehouseSelected = warehouse;
                    setWarehouseAsyncTask();
                }

        }
    }

    /**
     * Adds one for each counted item and one for each counted tracking line. For example, an item
     * flagged as counted with two counted lines gives 3. Callers only compare the result with
     * zero.
     */
    public int getInventoriedItems() {
        int totalInventoried = 0;
        for (Struct_Item item : mainItems) {
            if (item.itemInventoried)
                totalInventoried += 1;
            //calculate items with tracking , validate if has records
            for (Struct_Tag_Tracking tt : item.itemLinesTracking) {
                if (tt.inventoried == 1)
                    totalInventoried += 1;
            }
        }
        return totalInventoried;
    }

    /**
     * Positions refer to the adapter's filtered list. Out-of-range values leave current and the
     * panel unchanged.
     */
    public void actionPaginate(int newPosition) {
        if (newPosition >= 0 && newPosition < inventoryAdapter.getItemCount()) {
            inventoryAdapter.current = newPosition;
            Struct_Item currentItem = inventoryAdapter.getItemAtPosition(newPosition);
            getDetailsForItem(currentItem, newPosition);
        }
    }

    /**
     * Fills the line form for item. A null line creates a new unsaved line that is added to the
     * item only when saved. Handlers are replaced on every call, so they act on this line and
     * item. A null item leaves the form untouched.
     */
    public void showItemForm(Struct_Item item, Struct_Tag_Tracking currentTracking) {
        boolean isNewTrackingItem = currentTracking == null;
        if (item != null) {
            if (isNewTrackingItem) {

                currentTracking = new Struct_Tag_Tracking();
                currentTracking.lineNumber = item.getNewLineNumberItemTracking();
                currentTracking.cItemId = item.itemId;
                currentTracking.trackingValues = item.getTagTracking();
                // The first unit of measure becomes the default. Without units, only the id and
                // code come from the item's base unit type.
                if (item.umList.size() > 0) {
                    Struct_UM um = item.umList.get(0);
                    currentTracking.cItemUMId = um.cItemUMId;
                    currentTracking.cItemUM = um.code;
                    currentTracking.um = um;
                } else {
                    currentTracking.cItemUMId = item.cUnitTypeId;
                    currentTracking.cItemUM = item.unitTypeCode;
                }
            }
            currentItemTracking = currentTracking;
            binding.titleForm.setText(item.itemCode);
            // qtyLine shows the stored quantity of the line; qtyValue shows the counted quantity
            // being edited.
            binding.qtyLine.setText(AppMgr.decimalFormat.format(currentTracking.quantity));
            binding.qtyValue.setText(AppMgr.decimalFormat.format(currentTracking.quantityPicked));
            binding.diffQtyItemForm.setText(currentTracking.getDiffQtyFromTrackingLine(currentItem.packSize));
            updateLabelItemForm(currentTracking);

            final Struct_Tag_Tracking tracking = currentTracking;

            binding.qtyValue.setOnClickListener(view -> showKeypadItem(tracking, item));
            // Configuracion del dropdown de umDropdown
            ArrayAdapter<Struct_UM> um_adapter = new ArrayAdapter<>(requireContext(), R.layout.support_simple_spinner_dropdown_item, item.umList);
            binding.unitTypeCodeItemForm.setAdapter(um_adapter);
            binding.unitTypeCodeItemForm.setText(currentTracking.um.toString(), false);


            //block or un unblock nextPrev buttons
            if (physicalTrackingAdapter.current >= 0) {
                binding.layoutNextItemForm.setVisibility(View.VISIBLE);
                binding.layoutPrevItemForm.setVisibility(View.VISIBLE);
            } else {
                binding.layoutNextItemForm.setVisibility(View.INVISIBLE);
                binding.layoutPrevItemForm.setVisibility(View.INVISIBLE);
            }
            //first validate if has next
            binding.layoutNextItemForm.setBackgroundTintList(ColorStateList.valueOf((physicalTrackingAdapter.current == physicalTrackingAdapter.getItemCount() - 1) ? colorLightGrey40 : colorBlue));
            //then validate if has prev
            binding.layoutPrevItemForm.setBackgroundTintList(ColorStateList.valueOf((physicalTrackingAdapter.current <= 0) ? colorLightGrey40 : colorBlue));


            // Render tracking Tags
            renderTags(currentTracking, false);
            // Each tap recalculates the item total and saves the item immediately. The line itself
            // is added to the item only on save.
            binding.addBtn.setOnClickListener(v -> {
                tracking.quantityPicked += 1;
                recalculateTotalQty(item);
                updateLabelItemForm(tracking);
            });
            binding.lessBtn.setOnClickListener(v -> {
                if (tracking.quantityPicked > 0) {
                    tracking.quantityPicked -= 1;
                    recalculateTotalQty(item);
                    updateLabelItemForm(tracking);
                }
            });
            binding.unitTypeCodeItemForm.setOnItemClickListener((parent, view, position, id) -> {
                Struct_UM newUM = item.umList.get(position);
                tracking.cItemUMId = newUM.cItemUMId;
                tracking.cItemUM = newUM.code;
                tracking.um = newUM;
            });
            // A zero count needs explicit confirmation; otherwise the line is marked counted and
            // saveItemTracking validates it before storing.
            binding.saveItemTracking.setOnClickListener(view -> {
                AppMgr.disableView(binding.saveItemTracking);
                //validate if new quantity is 0
                if (tracking.quantityPicked == 0) {
                    // New confirm
                    confirmSetZeroTrackingLine(tracking, isNewTrackingItem, item);
                } else {
                    tracking.inventoried = 1;
                    saveItemTracking(tracking, isNewTrackingItem, item);
                }
            });
            final boolean isNewLine = isNewTrackingItem;
            // Setting Button and Layouts
            binding.backItemForm.setOnClickListener(view -> {
                AppMgr.disableView(binding.backItemForm);
                if (isNewLine) {
                    showMessagePendingToSave(v -> {
                        hideItemForm();
                        hideDialog();
                    });
                } else {
                    if (tracking.inventoried == 1 && tracking.quantityPicked == 0) {
                        confirmSetZeroTrackingLine(tracking, false, item);
                    } else {
                        hideItemForm();
                        //auto save
                        saveItemTracking(tracking, false, item);
                    }
                }
            });
            // NEXT PREV BUTTON
            binding.nextItemItemForm.setOnClickListener(v -> {
                // Paging needs the current line to pass checkValid but does not save it; edits
                // remain in the in-memory line.
                if (checkValid(tracking)) {
                    actionItemTrackingPaginate(true);
                }
            });
            binding.previoItemItemForm.setOnClickListener(v -> {
                if (checkValid(tracking)) {
                    actionItemTrackingPaginate(false);
                }
            });
            // tag scanning is off until a tag is selected
            isScanTagActive = false;
            // Estado Layout ItemForm
            if (binding.layoutItemForm.getVisibility() == View.GONE)
                showLayout(binding.layoutItemForm);
        }
    }

    /**
     * Closes the line form and disarms tag scanning, so later scans go to UPC search again.
     */
    private void hideItemForm() {
        AppMgr.disableView(binding.saveItemTracking);
        if (binding.layoutItemForm.getVisibility() == View.VISIBLE)
            hideLayout(binding.layoutItemForm);
        isScanTagActive = false;
    }

    /**
     * A positive count tints the buttons red and the value blue; zero greys everything. The
     * difference text uses currentItem's pack size.
     */
    private void updateLabelItemForm(Struct_Tag_Tracking tt) {
        binding.qtyValue.setText(AppMgr.decimalFormat.format(tt.quantityPicked));
        binding.diffQtyItemForm.setText(tt.getDiffQtyFromTrackingLine(currentItem.packSize));
        if (tt.quantityPicked > 0) {
            binding.addBtn.setBackgroundTintList(ColorStateList.valueOf(colorRed));
            binding.lessBtn.setBackgroundTintList(ColorStateList.valueOf(colorRed));
            binding.addBtn.setTextColor(colorWhite);
            binding.lessBtn.setTextColor(colorWhite);
            binding.qtyValue.setTextColor(colorBlue);
        } else {
            binding.addBtn.setBackgroundTintList(ColorStateList.valueOf(colorLightGrey));
            binding.lessBtn.setBackgroundTintList(ColorStateList.valueOf(colorLightGrey));
            binding.addBtn.setTextColor(colorLightGrey);
            binding.lessBtn.setTextColor(colorLightGrey);
            binding.qtyValue.setTextColor(colorLightGrey);
        }
    }

    /**
     * With a line, the keypad starts at the line's stored quantity and the result becomes the
     * line's counted quantity. Without a line, the result becomes item.newQty and goes to the
     * adapter. The listener is re-registered on each call, so the latest caller receives the
     * result.
     */
    public void showKeypadItem(Struct_Tag_Tracking trackingLine, Struct_Item item) {
        FragmentManager fm = getChildFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        if (keypadFragment == null)
            keypadFragment = new KeypadFragment();
        boolean showUnitCase = trackingLine != null;
        keypadFragment.setData(showUnitCase ? trackingLine.quantity : item.quantity, item.quantity, item.packSize, item.itemCode, item.itemName);
        keypadFragment.setParameters(false, false, !showUnitCase, null);
        // A keypad already added is reloaded with setupKeypad and shown instead of being added
        // twice.
        if (!keypadFragment.isAdded())
            ft.add(binding.basePhysicalInv.getId(), keypadFragment, "KEYPAD");
        else {
            //show and load text view fragment
            keypadFragment.setupKeypad();
            ft.show(keypadFragment);
        }
        ft.setReorderingAllowed(true);
        ft.commit();
        fm.setFragmentResultListener("KEYPAD", this, (requestKey, bundle) -> {
            // finish processing the result
            if (showUnitCase) {
                trackingLine.quantityPicked = bundle.getDouble("quantity", 0);
                recalculateTotalQty(item);
                updateLabelItemForm(trackingLine);
            } else {
                item.newQty = bundle.getDouble("quantity", 0);
                inventoryAdapter.updateQtyFromButton(item, false, true);
                inventoryAdapter.notifyItemChanged(inventoryAdapter.current);
            }
        });
    }

    /**
     * The negative button runs noFunction; the caller uses it to discard the unsaved line.
     */
    private void showMessagePendingToSave(View.OnClickListener noFunction) {
        hideDialog();
        dialogWh = AppMgr.renderNewDialogPositiveNegative(requireContext(), getString(R.string.warning), getString(R.string.pendingToSave), getString(R.string.confirmBackPicking), "WARNING");
        Button BtnNegative = dialogWh.findViewById(R.id.btnNegative);
        BtnNegative.setOnClickListener(noFunction);
        dialogWh.show();
    }

    /**
     * Rebuilds newQty from the lines, then saves the item. For a line with cItemUMId > 0, ratio 12
     * and 2 counted, newQty grows by 24. Otherwise the term is picked × (packSize / ratio); for
     * example, packSize 12, ratio 1 and 2 counted add 24. Any line with a positive count becomes
     * counted during this pass.
     */
    public void recalculateTotalQty(Struct_Item item) {
        item.newQty = 0;
        item.itemInventoried = false;
        boolean hasItemDetail = false;
        double diffQty = 0;
        for (Struct_Tag_Tracking tt : item.itemLinesTracking) {
            double beforeQuantity = tt.quantity;
            if (tt.inventoried == 1) {
                beforeQuantity = tt.quantityPicked;
                hasItemDetail = true;
            }
            if (tt.quantityPicked > 0)
                tt.inventoried = 1;

            if (tt.um.cItemUMId > 0) {
                item.newQty += tt.quantityPicked * tt.um.ratio;
                diffQty += beforeQuantity * tt.um.ratio;
            } else {
                item.newQty += tt.quantityPicked * (item.packSize / tt.um.ratio);
                diffQty += beforeQuantity * (item.packSize / tt.um.ratio);
            }

        }
        // Both labels are built from diffQty, which takes the counted quantity for inventoried
        // lines and the stored quantity for the rest. They are not built from item.newQty. The
        // warehouse load runs this on a worker thread, so the labels are set on the UI thread.
        String newQtyText = NewQtyWithUnitCase(item, diffQty), diffQtyText = DiffNewQtyFormatUnitCase(item, diffQty);
        requireActivity().runOnUiThread(() -> {
            binding.newQtyValue.setText(newQtyText);
            binding.diffQtyValue.setText(diffQtyText);
        });
        // An item counts as done only when at least one of its lines was already counted.
        if (hasItemDetail)
            item.itemInventoried = true;
        saveItemDetail(item);
    }

    /**
     * Active tabs get a green background with white text and icon; inactive ones get white with
     * blue. Each change also hides the keyboard.
     */
    private void setButtonTab(MaterialButton materialButton, boolean isActive) {
        int colorBackground = isActive ? R.color.mainGreenDarkNortevik : R.color.white;
        int colorIcon = isActive ? R.color.white : R.color.mainBlueNortevik;
        int textColor = !isActive ? R.color.mainBlueNortevik : R.color.white;
        materialButton.setBackgroundTintList(ColorStateList.valueOf(ResourcesCompat.getColor(getResources(), colorBackground, null)));
        materialButton.setTextColor(ResourcesCompat.getColor(getResources(), textColor, null));
        materialButton.setIconTint(ColorStateList.valueOf(ResourcesCompat.getColor(getResources(), colorIcon, null)));
        hideKeBoard();
    }

    /**
     * Hides the soft keyboard for the window and takes focus off the inventory search box.
     */
    public void hideKeBoard() {
        requireActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        binding.searchInventoryItems.clearFocus();
    }

    /**
     * Lists each warehouse as a tappable row, and tapping outside closes the dialog. A different
     * warehouse needs confirmation because switching clears mainItems and deletes every stored
     * detail row of this header. The first pick, or the same warehouse again, reloads directly.
     */
    private void showWHOptions(ArrayList<Struct_Warehouse> listWarehouses) {
        final Dialog dialog = new Dialog(requireContext(), R.style.CustomDialog);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        RandomOptionsBinding lBinding = RandomOptionsBinding.inflate(getLayoutInflater(), null, false);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        int parameters = AppMgr.CommAppMgr().getPixels(16, requireActivity());
        int parameters2 = AppMgr.CommAppMgr().getPixels(8, requireActivity());
        lBinding.lblTitle.setText(getString(R.string.warehouse));
        lBinding.modalLayout.setOnClickListener(view -> {
            dialog.cancel();
            dialog.dismiss();
        });
        // one option in the dialog per warehouse
        for (int i = 0; i < listWarehouses.size(); i++) {
            final Struct_Warehouse warehouse = listWarehouses.get(i);
            String Text = warehouse.getName();
            TextView textView = new TextView(requireContext());
            try {
                textView.setText(Text);
                textView.setTag(listWarehouses.get(i));
                textView.setOnClickListener(v -> {
                    dialog.cancel();
                    if (warehouseSelected != null) {
                        // Ids are compared with equals, so equal values in different objects still
                        // count as the same warehouse.
                        if (!warehouse.warehouseId.equals(warehouseSelected.warehouseId)) {
                            hideDialog();
                            dialogWh = AppMgr.renderNewDialogPositiveNegative(requireContext(), getString(R.string.warning), getString(R.string.changeWarehouse), getString(R.string.confirmChangeofWarehouse), "WARNING");
                            Button BtnNegative = dialogWh.findViewById(R.id.btnNegative);
                            BtnNegative.setOnClickListener(view -> {
                                //update data for new warehouse for calculate inventory
                                mainItems.clear();
                                AppMgr.MainDBHelper.deletePhysicalDetailByHeaderId(header.physicalHeaderId);
                                this.warehouseSelected = warehouse;
                                setWarehouseAsyncTask();
                                hideDialog();
                            });
                            dialogWh.show();
                        } else {
                            this.warehouseSelected = warehouse;
                            setWarehouseAsyncTask();
                        }
                    } else {
                        this.warehouseSelected = warehouse;
                        setWarehouseAsyncTask();
                    }
                });
                textView.setPadding(parameters, parameters2, parameters, parameters2);
                textView.setTextSize(13);
                textView.setTextColor(colorBlue);
                textView.setTypeface(faceMedium);
            } catch (Exception ee) {
                ee.printStackTrace();
            }
            textView.setGravity(GravityCompat.START);
            textView.setLayoutParams(params);
            lBinding.layoutBase.addView(textView);
        }
        dialog.setContentView(lBinding.getRoot());
        dialog.show();
    }

    /**
     * Runs on the worker thread from Task. It records the warehouse on the header, saves it, and
     * loads the warehouse's items. Stored rows are then matched by item id to restore lines,
     * notes, reasons and units. Items without a stored row start uncounted.
     */
    private void setWarehouse(Struct_Warehouse warehouse) {
        this.warehouseSelected = warehouse;
        header.cWarehouseId = warehouse.warehouseId;
        header.toWarehouseId = warehouse.warehouseId;
        AppMgr.MainDBHelper.saveOrUpdatePhysicalHeaderWithHeader(header);
        mainItems.clear();
        //get all items in warehouse
        mainItems = AppMgr.MainDBHelper.getItemsForNewPhysicalInventory(warehouse.warehouseId);
        itemsBackup = AppMgr.MainDBHelper.getPhysicalDetailByHeaderId(header.physicalHeaderId);
        //add details (use for backup)
        for (Struct_cPhysicalDetail backup : itemsBackup) {
            for (Struct_Item item : mainItems) {
                if (item.itemId == backup.cItemId) {
                    item.physicalXrefId = backup.physicalDetailId;
                    item.tagTracking = backup.trackingTags;
                    item.itemLinesTracking = backup.itemLinesTracking;
                    item.itemNote = backup.itemNote;
                    item.reasonDiff = backup.diffNotes;
                    item.itemInventoried = backup.itemInventoried;
                    // recalculateTotalQty then recomputes newQty and itemInventoried from the
                    // restored lines, so these two copied values persist only through the lines.
                    item.newQty = backup.quantity;
                    // Maps each stored line to the item's unit object by cItemUMId so ratio-based
                    // totals can be computed.
                    for (Struct_Tag_Tracking itemLinesTracking : backup.itemLinesTracking) {
                        for (Struct_UM um : item.umList) {
                            if (itemLinesTracking.cItemUMId == um.cItemUMId) {
                                itemLinesTracking.um = um;
                                itemLinesTracking.cItemUM = itemLinesTracking.um.code;
                            }
                        }
                    }
                    recalculateTotalQty(item);
                }
            }
        }
    }

    /**
     * Runs on the UI thread after the load. One adapter serves both recyclers, so a filter change
     * affects both. Decorations are added only once because this runs again after each warehouse
     * change.
     */
    private void setData() {
        binding.warehouseNameValue.setText(warehouseSelected.getName());
        //Building new inventoryAdapter
        inventoryAdapter = new nInventoryAdapter(mainItems, this);
        LinearLayoutManager manager = new LinearLayoutManager(requireContext());
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(requireContext(), manager.getOrientation());
        if (binding.recyclerNotFound.getItemDecorationCount() == 0)
            binding.recyclerNotFound.addItemDecoration(dividerItemDecoration);
        binding.recyclerNotFound.setLayoutManager(manager);
        binding.recyclerNotFound.setAdapter(inventoryAdapter);

        //New additions recycler
        LinearLayoutManager managerAdd = new LinearLayoutManager(requireContext());
        DividerItemDecoration dividerItemDecorationAdd = new DividerItemDecoration(requireContext(), managerAdd.getOrientation());
        if (binding.recyclerAddItems.getItemDecorationCount() == 0)
            binding.recyclerAddItems.addItemDecoration(dividerItemDecorationAdd);
        binding.recyclerAddItems.setLayoutManager(managerAdd);
        binding.recyclerAddItems.setAdapter(inventoryAdapter);
        // Ends on the not-found tab, which applies an empty filter and lists all items.
        binding.tabNotFound.performClick();
    }

    /**
     * Opens the detail panel for an item at a filtered-list position. It recalculates and saves
     * the item first, fills the labels and image, and builds a fresh tracking adapter, so line
     * edits always work on this item.
     */
    public void getDetailsForItem(Struct_Item currentItem, int position) {
        if (binding.ItemDetailLayout.getVisibility() == View.GONE) {
            hideKeBoard();
            binding.ItemDetailLayout.setVisibility(View.VISIBLE);
        }
        this.currentItem = currentItem;
        recalculateTotalQty(currentItem);
        //First set title and descriptions Labels
        binding.titleItemDetail.setText(currentItem.itemCode);
        binding.itemCode.setText(currentItem.itemCode);
        binding.itemName.setText(currentItem.itemName);
        binding.stockQty.setText(AppMgr.decimalFormat.format(currentItem.totalInStock));
        binding.UMDetailValue.setText(currentItem.unitTypeCode);
        binding.upcCode.setText(currentItem.upcCode);

        // Set image
        boolean hasImage = false;
        if (currentItem.imageName != null) {
            if (!currentItem.imageName.isEmpty()) {
                String fileImageName = currentItem.imageName;
                // The extension check ignores case, so "A.PNG" matches while "a.gif" shows the
                // placeholder. The file must also exist under the catalog path.
                if (fileImageName.toLowerCase().endsWith("jpg") || fileImageName.toLowerCase().endsWith("jpeg") || fileImageName.toLowerCase().endsWith("png")) {
                    File imgFile = new File(AppMgr.catalogPath, fileImageName);
                    if (imgFile.exists()) {
                        Glide.with(this)
                                .load(Uri.fromFile(imgFile))
                                .placeholder(ResourcesCompat.getDrawable(getResources(), R.drawable.no_pic_available, null))
                                .into(binding.itemImage);
                        hasImage = true;
                    }
                }
            }
        }
        if (!hasImage)
            binding.itemImage.setImageResource(R.drawable.no_pic_available);

        //Arrow Icons
        binding.layoutNext.setBackgroundTintList(ColorStateList.valueOf(position == inventoryAdapter.getItemCount() - 1 ? colorLightGrey40 : colorBlue));
        binding.layoutPrev.setBackgroundTintList(ColorStateList.valueOf(position == 0 ? colorLightGrey40 : colorBlue));

        //recycler view detail with tracking parameters
        physicalTrackingAdapter = new physicalTrackingAdapter(this, this.currentItem);
        physicalTrackingAdapter.setListItems();
        binding.recyclerItemTracking.setLayoutManager(new LinearLayoutManager(requireContext()));
        binding.recyclerItemTracking.setItemAnimator(null);
        binding.recyclerItemTracking.setAdapter(physicalTrackingAdapter);
        binding.ivItemNote.setOnClickListener(v -> {
            AppMgr.disableView(binding.ivItemNote);
            showDifferenceNote(currentItem, null);
        });
    }


    /**
     * Redraws the current row. With the panel open, it is rebuilt and the empty filter re-runs so
     * the list matches.
     */
    private void updateDataForItem(Struct_Item item) {
        inventoryAdapter.notifyItemChanged(inventoryAdapter.current);
        if (binding.ItemDetailLayout.getVisibility() == View.VISIBLE) {
            getDetailsForItem(item, inventoryAdapter.current);
            inventoryAdapter.getFilter().filter("");
        }
    }

    /**
     * Applies item.newQty to the lines. With no counted lines, a new line is built from the item's
     * location, first unit and newQty. With one, its count is replaced. With any other count the
     * lines stay as they are. A zero quantity goes through confirmation first.
     */
    public void updateLinesTrackingForItem(Struct_Item item) {
        currentItem = item;
        if (item.getNumberLinesTrackingInventory() == 0) {
            Struct_Tag_Tracking newRecord = new Struct_Tag_Tracking();
            if (item.umList != null && item.umList.size() > 0) {
                newRecord.um = item.umList.get(0);
                newRecord.cItemUM = newRecord.um.code;
                newRecord.cItemUMId = newRecord.um.cItemUMId;
            }
            newRecord.cItemId = item.itemId;
            newRecord.trackingValues = item.getTagTracking();
            newRecord.cWarehouseLocationId = item.cWarehouseLocationId;
            newRecord.cWarehouseLocation = item.cWarehouseLocationCode;
            newRecord.lineNumber = item.getNewLineNumberItemTracking();
            newRecord.quantityPicked = item.newQty;
            newRecord.inventoried = 1;
            // The new line is passed as new, so confirming zero appends it with a zero count while
            // cancelling leaves the item unchanged.
            if (newRecord.quantityPicked == 0)
                confirmSetZeroTrackingLine(newRecord, true, item);
            else {
                item.itemLinesTracking.add(newRecord);
                recalculateTotalQty(item);
                updateDataForItem(item);
            }
        } else if (item.getNumberLinesTrackingInventory() == 1) {
            final Struct_Tag_Tracking trackingL = item.getFirstLinesTrackingInventory();
            if (item.newQty == 0)
                confirmSetZeroTrackingLine(trackingL, false, item);
            else {
                trackingL.inventoried = 1;
                trackingL.quantityPicked = item.newQty;
                recalculateTotalQty(item);
                updateDataForItem(item);
            }
        }
    }

    /**
     * Rebuilds every row of the form from scratch. The location row opens the location picker,
     * then one row follows per tag. With showErrors, invalid required fields show the error icon.
     */
    private void renderTags(Struct_Tag_Tracking tt, boolean showErrors) {
        binding.layoutTagTracking.removeAllViews();
        // warehouse location row
        {
            TrackingTagRowBinding tagBinding = TrackingTagRowBinding.inflate(getLayoutInflater(), null, false);
            tagBinding.tagDescription.setText(getString(R.string.location));
            tagBinding.tagValue.setText(tt.cWarehouseLocation);
            tagBinding.tagIcon.setImageResource(R.drawable.icon_barcode_mini);
            tagBinding.tagValue.setInputType(InputType.TYPE_CLASS_TEXT);
            tagBinding.tagValue.setFocusable(false);
            tagBinding.tagValue.setClickable(true);
            // With showErrors set, a null or empty cWarehouseLocation is marked.
            if (showErrors && (tt.cWarehouseLocation == null || tt.cWarehouseLocation.isEmpty()))
                tagBinding.tagValue.setError("Required", drawableIconError);
            tagBinding.tagValue.setOnClickListener(view -> showLocations(tt, tagBinding.tagValue));
            tagBinding.tagIcon.setOnClickListener(view -> showLocations(tt, tagBinding.tagValue));
            binding.layoutTagTracking.addView(tagBinding.getRoot());
        }
        //tags of tracking
        for (Struct_TagTracking_Type tt_tag : tt.trackingValues) {
            tt_tag.searchActive = false;
            TrackingTagRowBinding tagBinding = TrackingTagRowBinding.inflate(getLayoutInflater(), null, false);
            tagBinding.tagDescription.setText(tt_tag.description);

            tagBinding.tagValue.setText(tt_tag.trackingValue);
            if (showErrors && !tt_tag.isValid)
                tagBinding.tagValue.setError("Required", drawableIconError);
            switch (tt_tag.cTagTrackingDataTypeId) {
                case 1: //Barcode 1
                    tagBinding.tagIcon.setImageResource(R.drawable.icon_barcode_mini);
                    tagBinding.tagValue.setInputType(InputType.TYPE_CLASS_TEXT);
                    tagBinding.tagIcon.setOnClickListener(view -> {
                        // Cambia el estado de 'searchActive' de este tagTracking
                        tt_tag.searchActive = !tt_tag.searchActive;
                        // Llama a la función que configura el escaneo activo
                        setSearchParametersByTag(tt_tag, tagBinding);
                    });
                    break;
                case 2: //Date 2
                    tagBinding.tagIcon.setImageResource(R.drawable.icon_calendar_mini);
                    tagBinding.tagValue.setInputType(InputType.TYPE_CLASS_TEXT);
                    tagBinding.tagValue.setClickable(true);
                    tagBinding.tagValue.setFocusable(false);
                    tagBinding.tagValue.setOnClickListener(view -> AppMgr.CommAppMgr().datePicker(tagBinding.tagValue, requireContext()));
                    break;
                case 3: // Float 3
                    tagBinding.tagIcon.setImageResource(R.drawable.icon_weight_mini);
                    tagBinding.tagValue.setInputType(InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_CLASS_NUMBER);
                    break;
                case 4: // Numeric 4
                    tagBinding.tagIcon.setImageResource(R.drawable.icon_weight_mini);
                    tagBinding.tagValue.setInputType(InputType.TYPE_CLASS_NUMBER);
                    break;
            }

            // Typed, picked or scanned text is copied straight into the tag, so validation and
            // saving read the latest value.
            tagBinding.tagValue.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                }

                @Override
                public void afterTextChanged(Editable editable) {
                    tt_tag.trackingValue = editable.toString();
                }
            });
            binding.layoutTagTracking.addView(tagBinding.getRoot());
        }
    }

    /**
     * Reuses one location fragment, passing the item id and currentItem's location id each time.
     * Scanning pauses while it is open and is restored from isScanActive when a result arrives. A
     * successful pick sets the line's location code, id and quantity and clears the field's error.
     */
    private void showLocations(Struct_Tag_Tracking tt, EditText locationEditText) {
        FragmentManager fm = getChildFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        if (locationFragment == null) {
            locationFragment = new LocationFragment();
            locationFragment.setLocationItemId(tt.cItemId);
            locationFragment.setData(warehouseSelected, currentItem.cWarehouseLocationId, new ArrayList<>());
            ft.add(binding.basePhysicalInv.getId(), locationFragment, "LOCATION");
        } else {
            locationFragment.setLocationItemId(tt.cItemId);
            locationFragment.setData(warehouseSelected, currentItem.cWarehouseLocationId, new ArrayList<>());
            ft.show(locationFragment);
        }
        ft.setReorderingAllowed(true);
        ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        ft.commit();
        getChildFragmentManager().setFragmentResultListener("location", this, (requestKey, bundle) -> {
            //Finish Getting result
            if (bundle.getBoolean("successSelect", false)) {
                tt.cWarehouseLocation = bundle.getString("locationCode", "");
                tt.cWarehouseLocationId = bundle.getInt("locationId", 0);
                if (tt.cTagTrackingId > 0) // only lines with a tracking id take the location's quantity
                    tt.quantity = bundle.getDouble("LocationQuantity", 0);
                else
                    tt.quantity = 0;
                // The stored-quantity label follows the chosen location, for example 0 for a line
                // without a tracking id.
                binding.qtyLine.setText(AppMgr.decimalFormat.format(tt.quantity));
                //Error handling if value is not set
                locationEditText.setText(tt.cWarehouseLocation);
                locationEditText.setError(null,null);

            }
            //set parameters for scanner
            setScanActive(isScanActive);
        });
        setScanActive(false);
    }

    /**
     * Stores the line only when checkValid passes. New lines are marked counted and appended here,
     * once. The item total is then recomputed and saved and the form closes. Tag scanning is
     * disarmed either way.
     */
    private void saveItemTracking(Struct_Tag_Tracking tt, boolean isNewTrackingLine, Struct_Item item) {
        System.out.println("SAVING ITEM TRACKING   ");
        if (checkValid(tt)) {
            if (isNewTrackingLine) {
                tt.inventoried = 1;
                item.itemLinesTracking.add(tt);
            }
            recalculateTotalQty(item);
            binding.diffQtyItemForm.setText(tt.getDiffQtyFromTrackingLine(item.packSize));
            hideItemForm();
        }
        isScanTagActive = false;
    }

    /**
     * Moving forward from the last line closes the form. Moving back from the first line, or from
     * a new line at -1, gives a negative position and returns. Other moves open the neighbouring
     * line.
     */
    public void actionItemTrackingPaginate(boolean increment) {
        int newPosition;
        if (increment) {
            if (physicalTrackingAdapter.current == physicalTrackingAdapter.getItemCount() - 1) {
                AppMgr.disableView(binding.nextItemItemForm);
                hideItemForm();
                newPosition = -1;
            } else
                newPosition = physicalTrackingAdapter.current + 1;
        } else
            newPosition = physicalTrackingAdapter.current - 1;

        if (newPosition < 0 || newPosition >= physicalTrackingAdapter.getItemCount())
            return;
        physicalTrackingAdapter.current = newPosition;
        Struct_Tag_Tracking currentTracking = physicalTrackingAdapter.itemsTracking.get(newPosition);
        showItemForm(physicalTrackingAdapter.item, currentTracking);
    }

    /**
     * A line fails when it has no tracking id, no positive count and no counted flag. It must also
     * have a location, and every required tag must be non-blank after trimming, so "  " fails.
     * Each tag's isValid is refreshed even once the line has failed, and on failure the tags are
     * re-rendered with errors and a warning is shown.
     */
    private boolean checkValid(Struct_Tag_Tracking tt) {
        boolean isValid = tt.cTagTrackingId == 0 && !(tt.quantityPicked > 0) && tt.inventoried != 1 ? false : true;
        //validate location
        if (isValid)
            isValid = tt.cWarehouseLocation != null && !tt.cWarehouseLocation.isEmpty();

        // required tags must have a value
        for (Struct_TagTracking_Type tag : tt.trackingValues) {
            //validate if required... both if string empty and null
            tag.isValid = tag.required ? tag.trackingValue != null && !tag.trackingValue.trim().isEmpty() : true;

            if (!tag.isValid)
                isValid = false;
        }

        if (!isValid) {
            renderTags(tt, true);
            hideDialog();
            dialogWh = AppMgr.renderNewDialogOk(requireContext(), getString(R.string.warning), getString(R.string.requireFields), getString(R.string.completeRequireFields), "WARNING");
            dialogWh.show();
        }
        return isValid;
    }

    /**
     * Zero uncounted gives grey; zero counted or a count equal to stock gives green; anything else
     * gives red. For example, with stock 10, a count of 10 is green and 8 is red, by exact double
     * comparison.
     */
    public void setAppearanceQuantity(Struct_Item item, TextView cardNewQty, TextView view1, TextView newQtyForm) {
        if (item.newQty == 0) {
            cardNewQty.setBackgroundTintList(ColorStateList.valueOf(colorLightGrey));
            view1.setBackgroundTintList(ColorStateList.valueOf(colorLightGrey));
            cardNewQty.setTextColor(colorLightGrey);
            view1.setTextColor(colorLightGrey);
            newQtyForm.setTextColor(colorLightGrey);
            if (item.itemInventoried) {
                cardNewQty.setBackgroundTintList(ColorStateList.valueOf(colorGreen));
                view1.setBackgroundTintList(ColorStateList.valueOf(colorGreen));
                cardNewQty.setTextColor(colorWhite);
                view1.setTextColor(colorWhite);
                newQtyForm.setTextColor(colorBlue);
            }
        } else if (item.newQty == item.totalInStock) {
            cardNewQty.setBackgroundTintList(ColorStateList.valueOf(colorGreen));
            view1.setBackgroundTintList(ColorStateList.valueOf(colorGreen));
            cardNewQty.setTextColor(colorWhite);
            view1.setTextColor(colorWhite);
            newQtyForm.setTextColor(colorBlue);
        } else {
            cardNewQty.setBackgroundTintList(ColorStateList.valueOf(colorRed));
            view1.setBackgroundTintList(ColorStateList.valueOf(colorRed));
            cardNewQty.setTextColor(colorWhite);
            view1.setTextColor(colorWhite);
            newQtyForm.setTextColor(colorBlue);
        }
    }

    public void showLayout(View view) {
        SlideAnimationUtils.slideFromBottom(requireContext(), view);
        view.setVisibility(View.VISIBLE);
    }

    public void hideLayout(View view){
        SlideAnimationUtils.slideOutBottom(getContext(), view);
        view.setVisibility(View.GONE);
    }

    /**
     * Cancels and dismisses only a showing dialog, then drops the reference.
     */
    public void hideDialog() {
        if (dialogWh != null && dialogWh.isShowing()) {
            dialogWh.cancel();
            dialogWh.dismiss();
            dialogWh = null;
        }
    }

    //Shows a popup message indicating that transaction will be lost,  and going back would remove removeFragment
    private void showMessageBack() {
        final Dialog dialog = AppMgr.renderNewDialogPositiveNegative(requireContext(), getString(R.string.warning), getString(R.string.confirm), getString(R.string.confirmBackPicking), "WARNING");
        Button BtnNegative = dialog.findViewById(R.id.btnNegative);
        BtnNegative.setOnClickListener(view -> {
            removeFragment();
            dialog.dismiss();
        });
        dialog.show();
    }

    /**
     * One adapter serves every reason dropdown. Position 0 is the grey prompt and the rest are
     * blue.
     */
    private void setupReasons() {
        reasons = getDataReasons();
        reasonAdapter = new ArrayAdapter<Struct_Reason>(requireContext(), R.layout.support_simple_spinner_dropdown_item, reasons) {
            @Override
            public View getView(int position, View convertView, android.view.ViewGroup parent) {
                View view = super.getView(position, convertView, parent);
                TextView txtView = (TextView) view;
                txtView.setTextSize(13);
                txtView.setText(reasons.get(position).reasonName);
                txtView.setTextColor(getResources().getColor(position > 0 ? R.color.mainBlueNortevik : R.color.mainLightGreyNortevik));
                txtView.setPadding(paddingOptions, paddingOptions, paddingOptions, paddingOptions);
                // The layout params exist only once the view is attached, so wrapping and
                // multi-line are applied after layout.
                txtView.post(() -> {
                    TextView txtView1 = (TextView) view;
                    txtView1.setSingleLine(false);
                    txtView1.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
                });

                return view;
            }

            @Override
            public View getDropDownView(int position, View convertView, android.view.ViewGroup parent) {
                View view = super.getDropDownView(position, convertView, parent);
                TextView txtView = (TextView) view;
                txtView.setGravity(GravityCompat.START);
                txtView.setTextSize(13);
                txtView.setText(reasons.get(position).reasonName);
                txtView.setTextColor(getResources().getColor(position > 0 ? R.color.mainBlueNortevik : R.color.mainLightGreyNortevik));
                txtView.setPadding(paddingOptions, paddingOptions, paddingOptions, paddingOptions);

                return view;
            }

        };
    }

    /**
     * Values 0 to 8 match list positions. An item's reasonDiff stores the chosen value as a
     * string, for example "2".
     */
    public ArrayList<Struct_Reason> getDataReasons() {
        ArrayList<Struct_Reason> reasons = new ArrayList<>();
        reasons.add(new Struct_Reason(getResources().getString(R.string.selectReason), 0));
        reasons.add(new Struct_Reason(getResources().getString(R.string.damaged), 1));
        reasons.add(new Struct_Reason(getResources().getString(R.string.missing), 2));
        reasons.add(new Struct_Reason(getResources().getString(R.string.returns), 3));
        reasons.add(new Struct_Reason(getResources().getString(R.string.expired), 4));
        reasons.add(new Struct_Reason(getResources().getString(R.string.inventoried), 5));
        reasons.add(new Struct_Reason(getResources().getString(R.string.consumed), 6));
        reasons.add(new Struct_Reason(getResources().getString(R.string.move), 7));
        reasons.add(new Struct_Reason(getResources().getString(R.string.production), 8));

        return reasons;
    }

    /**
     * Builds one row per item with a difference, each showing its difference and a reason dropdown
     * that saves on choice. The note button hides this dialog while the note dialog is open and
     * shows it again on dismiss. Save moves on to the approval confirmation.
     */
    private void showDifferenceNoteSummary(ArrayList<Struct_Item> items) {
        Dialog dialog = new Dialog(requireContext(), R.style.CustomDialog);
        Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawableResource(android.R.color.transparent);
        ModalDifferenceNoteSummaryBinding lBinding = ModalDifferenceNoteSummaryBinding.inflate(getLayoutInflater(), null, false);

        for (Struct_Item item : items) {
            ItemDifferenceNoteBinding iBinding = ItemDifferenceNoteBinding.inflate(getLayoutInflater(), null, false);
            iBinding.itemName.setText(item.itemName);
            iBinding.itemDiff.setText(item.getDiffNewQtyFormatUnitCase());
            iBinding.dropdownDifference.setAdapter(reasonAdapter);
            iBinding.dropdownDifference.setOnItemClickListener((parent, view, position, id) -> {
                item.reasonDiff = String.valueOf(reasons.get(position).reasonValue);
                saveItemDetail(item);
            });
            if (item.reasonDiff == null || item.reasonDiff.isEmpty())
                iBinding.dropdownDifference.setText(getString(R.string.selectReason), false);
            else {
                for (Struct_Reason reason : reasons) {
                    // The stored string is parsed to find the matching reason name, for example
                    // "4" gives the fourth listed reason after the prompt.
                    if (reason.reasonValue == Integer.parseInt(item.reasonDiff))
                        iBinding.dropdownDifference.setText(reason.reasonName, false);
                }
            }
            iBinding.ivAddDifferenceNote.setOnClickListener(view -> {
                // The dismiss listener refreshes the dropdown text in case the note dialog changed
                // the reason.
                showDifferenceNote(item, dialogInterface -> {
                    if (item.reasonDiff == null || item.reasonDiff.isEmpty())
                        iBinding.dropdownDifference.setText(getString(R.string.selectReason), false);
                    else
                        for (Struct_Reason reason : reasons) {
                            if (reason.reasonValue == Integer.parseInt(item.reasonDiff))
                                iBinding.dropdownDifference.setText(reason.reasonName, false);
                        }
                    SlideAnimationUtils.slideFadeIn(requireContext(), lBinding.modalNoteView);
                    dialog.show();
                });

                SlideAnimationUtils.slideFadeOut(requireContext(), lBinding.modalNoteView);
                dialog.hide();
            });
            lBinding.layoutItemDifference.addView(iBinding.getRoot());
        }
        lBinding.closeView.setOnClickListener(v -> dialog.dismiss());
        lBinding.save.setOnClickListener(view -> {
            showDialogConfirmForApproveTransaction();
            dialog.dismiss();
        });
        dialog.setContentView(lBinding.getRoot());
        SlideAnimationUtils.slideFadeIn(requireContext(), lBinding.modalNoteView);
        dialog.show();
    }

    /**
     * Reason and note edits are written into the item as they happen; Save also stores it, while
     * Close only dismisses. The listener may be null, as for the detail panel's note button.
     */
    public void showDifferenceNote(Struct_Item item, DialogInterface.OnDismissListener dismissListener) {
        final Dialog dialog = new Dialog(requireContext(), R.style.CustomDialog);
        Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawableResource(android.R.color.transparent);
        ModalDifferenceNoteBinding lBinding = ModalDifferenceNoteBinding.inflate(getLayoutInflater(), null, false);
        lBinding.dropdownDifference.setOnItemClickListener((parent, view, position, id) -> item.reasonDiff = String.valueOf(reasons.get(position).reasonValue));
        lBinding.itemName.setText(item.itemName);
        lBinding.edtNote.setText(item.itemNote);

        if (item.reasonDiff == null || item.reasonDiff.isEmpty())
            lBinding.dropdownDifference.setText(getString(R.string.selectReason), false);
        else
            for (Struct_Reason reason : reasons) {
                if (reason.reasonValue == Integer.parseInt(item.reasonDiff))
                    lBinding.dropdownDifference.setText(reason.reasonName, false);
            }

        lBinding.dropdownDifference.setAdapter(reasonAdapter);
        if (item.itemNote != null)
            lBinding.edtNote.setSelection(item.itemNote.length());
        lBinding.closeView.setOnClickListener(v -> {
            SlideAnimationUtils.slideFadeOut(requireContext(), lBinding.modalDifferenceNote);
            dialog.dismiss();
        });
        lBinding.save.setOnClickListener(view -> {
            saveItemDetail(item);
            SlideAnimationUtils.slideFadeOut(requireContext(), lBinding.modalDifferenceNote);
            dialog.dismiss();
        });
        lBinding.edtNote.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                item.itemNote = s.toString();
            }
        });
        dialog.setContentView(lBinding.getRoot());
        dialog.setOnDismissListener(dismissListener);
        SlideAnimationUtils.slideFadeIn(requireContext(), lBinding.modalDifferenceNote);
        dialog.show();
    }

    /**
     * In these AppMgr dialogs the negative button carries the confirming action; here it starts
     * the sync.
     */
    private void showDialogConfirmForApproveTransaction() {
        String msg = __permissionWrite ? getString(R.string.approveDialog) : getString(R.string.submitForReviewDialog);
        hideDialog();
        dialogWh = AppMgr.renderNewDialogPositiveNegative(requireContext(), getString(R.string.confirm), "Approve Transaction", msg, "WARNING");
        Button BtnNegative = dialogWh.findViewById(R.id.btnNegative);
        BtnNegative.setOnClickListener(v -> {
            syncNewInventoryData();
            hideDialog();
        });
        dialogWh.show();
    }

    /**
     * Confirming deletes the header and its details and closes the fragment.
     */
    private void showDialogConfirmForDeleteTransaction() {
        hideDialog();
        dialogWh = AppMgr.renderNewDialogPositiveNegative(requireContext(), getString(R.string.warning), getString(R.string.deleteTransaction), getString(R.string.deleteDialog), "WARNING");
        Button BtnNegative = dialogWh.findViewById(R.id.btnNegative);
        BtnNegative.setOnClickListener(v -> {
            deleteTransactionInProgress();
            removeFragment();
            hideDialog();
        });
        dialogWh.show();
    }

    /**
     * Confirming keeps the line as counted zero and saves it, appending it when new. Cancelling
     * undoes it: a line without a tracking id is removed from the item, and a stored line returns
     * to uncounted. Both paths redraw the list.
     */
    private void confirmSetZeroTrackingLine(Struct_Tag_Tracking tt, boolean hasNewTrackingItem, Struct_Item currentItem) {
        hideDialog();
        dialogWh = AppMgr.renderNewDialogPositiveNegative(requireContext(), getString(R.string.warning), getString(R.string.confirm), getString(R.string.confirmSetZero), "WARNING");
        Button BtnNegative = dialogWh.findViewById(R.id.btnNegative);
        BtnNegative.setOnClickListener(view -> {
            //save item
            tt.inventoried = 1;
            tt.quantityPicked = 0;
            saveItemTracking(tt, hasNewTrackingItem, currentItem);
            //update binding adapter
            hideDialog();
            inventoryAdapter.notifyDataSetChanged();
        });

        Button BtnPositive = dialogWh.findViewById(R.id.btnPositive);
        BtnPositive.setOnClickListener(view -> {
            if (tt.cTagTrackingId == 0) {
                //delete line
                currentItem.itemLinesTracking.remove(tt);
            } else {
                //not remove from backup
                tt.quantityPicked = 0;
                tt.inventoried = 0;
            }
            recalculateTotalQty(currentItem);
            inventoryAdapter.notifyDataSetChanged();
            hideDialog();
        });
        dialogWh.show();
    }

    /**
     * Deletes the header and then every detail row with its id.
     */
    private void deleteTransactionInProgress() {
        AppMgr.MainDBHelper.deletePhysicalHeaderById(header.physicalHeaderId);
        AppMgr.MainDBHelper.deletePhysicalDetailByHeaderId(header.physicalHeaderId);
    }

    /**
     * Save for later only closes the fragment, since counts, header edits and notes are stored as
     * they are entered. Approve and delete reuse their normal flows.
     */
    private void showBackOptionsDialog() {
        BackOptions = new Dialog(requireContext(), R.style.CustomDialog);
        BackOptions.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        ModalBackDialogBinding lBinding = ModalBackDialogBinding.inflate(getLayoutInflater(), null, false);
        if (!__permissionWrite) lBinding.approve.setText(getString(R.string.SumbitReview));
        lBinding.backDialog.setOnClickListener(view -> {
            BackOptions.dismiss();
            BackOptions.cancel();
            BackOptions = null;
        });
        lBinding.saveForLater.setOnClickListener(view -> {
            removeFragment();
            BackOptions.cancel();
        });
        lBinding.approve.setOnClickListener(view -> {
            evaluateApproveAction();
            BackOptions.cancel();
        });
        lBinding.delete.setOnClickListener(view -> {
            showDialogConfirmForDeleteTransaction();
            BackOptions.cancel();
        });
        lBinding.dismiss.setOnClickListener(view -> BackOptions.cancel());
        BackOptions.setContentView(lBinding.getRoot());
        BackOptions.show();
    }

    /**
     * When inventoryAdapter is null the list stays empty. Items from the adapter's
     * "ITEMS_DIFF_DONE" list must get reasons in the summary dialog before confirmation; otherwise
     * approval is confirmed directly.
     */
    private void evaluateApproveAction() {
        ArrayList<Struct_Item> items = new ArrayList<>();

        if (inventoryAdapter != null) {
            items = inventoryAdapter.getListItems("ITEMS_DIFF_DONE");
        }
        if (items.size() > 0)
            showDifferenceNoteSummary(items);
        else
            showDialogConfirmForApproveTransaction();
    }

    public void showLoading(boolean isShowing) {
        binding.loadingView.setVisibility(isShowing ? View.VISIBLE : View.GONE);
    }

    /**
     * Builds the sync body: header fields plus one detail per item in the adapter's "ITEMS_DONE"
     * list, including tracking properties. Any JSON error stops the request and shows an alert. A
     * 200 reply parses the inventory id from the first array element.
     */
    private void syncNewInventoryData() {
        binding.loadingView.setVisibility(View.VISIBLE);
        binding.loadingText.setText(getString(R.string.synchronizing));
        JSONObject jsonBody = new JSONObject();
        JSONObject objHeader = new JSONObject();
        JSONObject objDetail = new JSONObject();
        JSONArray arrDetail = new JSONArray();
        boolean errorDetail = false;
        try {
            objHeader.put("cContactId", header.cContactId);
            objHeader.put("type", this.SubType);
            objHeader.put("WarehouseFromId", header.cWarehouseId);
            objHeader.put("WarehouseToId", header.toWarehouseId);
            // The stored GMT date is converted by DateConvert before sending.
            objHeader.put("date", DateConvert.gmtFormatSToS(header.inventoryDate));
            objHeader.put("refNumber", header.refNumber);
            objHeader.put("Approve", header.ProcessStatusId);
            objHeader.put("signature", header.signatureB64);
            objHeader.put("cInventoryId", 0);
        } catch (Exception ex) {
            ex.printStackTrace();
            errorDetail = true;
        }
        ArrayList<Struct_Item> listItems = inventoryAdapter.getListItems("ITEMS_DONE");
        if (!errorDetail) {
            for (int i = 0, size = listItems.size(); i < size; i++) {
                Struct_Item item = listItems.get(i);
                JSONObject details = new JSONObject();
                try {
                    details.put("cItemId", item.itemId);
                    details.put("unitTypeCode", item.unitTypeCode);
                    details.put("newQty", item.newQty);
                    details.put("vendorCode", item.vendorCode);
                    details.put("unitPrice", item.unitPrice);
                    details.put("note", item.itemNote);
                    details.put("reasonDiff", item.reasonDiff);
                    details.put("totalInStock", item.totalInStock);
                    details.put("Itemproperties", item.getDetailItemTrackingInventory());
                    arrDetail.put(details);
                } catch (Exception ex) {
                    ex.printStackTrace();
                    errorDetail = true;
                }
            }
            try {
                objDetail.put("cInventoryXref", arrDetail);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            if (!errorDetail) {
                try {
                    jsonBody.put("token", AppMgr.token);
                    jsonBody.put("source", "app_wms_adjustment_tracking_sync");
                    jsonBody.put("header", objHeader);
                    jsonBody.put("detail", objDetail);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                binding.loadingView.setVisibility(View.GONE);
                AppMgr.CommAppMgr().ShowAlertMessage(requireContext(), "Error getting detail");
            }
        } else {
            // A header error hides the loading view here.
            binding.loadingView.setVisibility(View.GONE);
            AppMgr.CommAppMgr().ShowAlertMessage(requireContext(), "Error parsing order data");
        }
        // Only a fully built body is posted; the loading view is hidden after every callback
        // outcome.
        if (!errorDetail) {
            showLoading(true);
            AppMgr.performSyncDataPost((status, statusCode, msgError, mError) -> {
                if (statusCode == 200) {
                    // Status 3 is set in memory first and saved with the header only after the
                    // reply parses.
                    header.statusOrderId = 3;
                    try {
                        JSONArray json_array = new JSONArray(status);
                        JSONObject firstJsonObject = json_array.getJSONObject(0);
                        hideDialog();
                        String messageSuccess = String.format(Locale.getDefault(), getString(R.string.physicalInventoryDone), firstJsonObject.getInt("InventoryID"));
                        dialogWh = AppMgr.renderNewDialogOk(requireContext(), "", getString(R.string.successOperation), messageSuccess, "SUCCESS");
                        dialogWh.show();
                        saveHeader();
                        removeFragment();
                    } catch (JSONException ex) {
                        hideDialog();
                        dialogWh = AppMgr.renderNewDialogOk(requireContext(), getString(R.string.error), "Unknown error", ex.getMessage(), "ERROR");
                        dialogWh.show();
                        ex.printStackTrace();
                    }
                } else
                    AppMgr.showMessageError(statusCode, msgError, requireContext());
                showLoading(false);
            }, jsonBody);
        }
    }

    /**
     * Needs a loaded warehouse and at least one counted item; otherwise nothing changes and
     * isSummaryActive stays false. It then lists only counted items and hides the tabs and search.
     * An approved header also hides add and scan.
     */
    private void showSummary() {
        if (!checkIsWHSelected())
            return;
        if (getInventoriedItems() > 0) {
            inventoryAdapter.getFilter().filter(itemsDone);
            isSummaryActive = true;
            binding.scanIcon.setVisibility(View.VISIBLE);
            binding.layoutTabs.setVisibility(View.GONE);
            binding.searchInventoryItems.setVisibility(View.GONE);
            binding.layoutEmpty.setVisibility(View.GONE);
            binding.recyclerNotFound.setVisibility(View.VISIBLE);
            binding.btnSummary.setText("Commet");
            binding.btnSummary.setBackgroundColor(getResources().getColor(R.color.colorWarning));
            //edit to sync with web state
            if (header.statusOrderId == 3) {
                binding.btnSummary.setText("Approved");
                binding.imgAdd.setVisibility(View.GONE);
                binding.scanIcon.setVisibility(View.GONE);
            }
        }
    }

    /**
     * An approved header cannot be edited, so leaving the summary closes the fragment; otherwise
     * the list view and the last tab are restored.
     */
    private void hideSummary() {
        if (header.statusOrderId == 3) // remove this view , approved can not be edited.
            removeFragment();
        else {
            isSummaryActive = false;
            binding.scanIcon.setVisibility(View.GONE);
            binding.layoutTabs.setVisibility(View.VISIBLE);
            binding.searchInventoryItems.setVisibility(View.VISIBLE);
            binding.btnSummary.setText(getString(R.string.summary));
            binding.btnSummary.setBackgroundColor(getResources().getColor(R.color.mainBlueNortevik));
            activeTab.performClick();
        }
    }

    /**
     * Any item with a positive newQty or a counted flag opens the back options. Otherwise the
     * header and its details are deleted and the fragment closes, so an untouched count leaves no
     * records.
     */
    private void backPrevAction() {
        boolean hasItemsInventoried = false;
        for (Struct_Item item : mainItems) {
            if (item.newQty > 0 || item.itemInventoried) {
                hasItemsInventoried = true;
                break;
            }
        }

        if (hasItemsInventoried)
            showBackOptionsDialog();
        else {
            AppMgr.MainDBHelper.deletePhysicalHeaderById(header.physicalHeaderId);
            AppMgr.MainDBHelper.deletePhysicalDetailByHeaderId(header.physicalHeaderId);
            removeFragment();
        }
    }

    /**
     * Closes the add-items panel and replays the active tab to restore its filter.
     */
    private void hideAddItems() {
        hideLayout(binding.layoutAddItems);
        isAddItemsActive = false;
        activeTab.performClick();
    }

    /**
     * Opens the add-items panel with every item listed, once a warehouse has loaded.
     */
    private void addNewItems() {
        if (!checkIsWHSelected())
            return;
        showLayout(binding.layoutAddItems);
        isAddItemsActive = true;
        inventoryAdapter.getFilter().filter("");
    }

    /**
     * setData is the only place the adapter is created, so a null adapter means no warehouse has
     * loaded yet.
     */
    private boolean checkIsWHSelected() {
        if (inventoryAdapter == null) {
            dialogWh = AppMgr.renderNewDialogOk(requireContext(), getString(R.string.warning), getString(R.string.warehouseEmpty), getString(R.string.warningEmptyWarehouse), "WARNING");
            dialogWh.show();
            return false;
        }
        return true;
    }

    /**
     * Adds a new signature fragment on each call, preloaded with the stored signature and signer.
     * The result is written to the header and saved.
     */
    public void takeSignature() {
        FragmentManager fm = getChildFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        signatureFragment = new SignatureFragment();
        Bundle bundle = new Bundle();
        bundle.putString("SignatureB64", header.signatureB64);
        bundle.putString("SignBy", header.signedBy);
        signatureFragment.setArguments(bundle);
        ft.add(binding.basePhysicalInv.getId(), signatureFragment, "SIGNATURE");
        ft.setReorderingAllowed(true);
        ft.commit();
        fm.setFragmentResultListener("signature", this, (requestKey, bundle1) -> {
            //finish an get signature
            header.signatureB64 = bundle1.getString("SignatureB64", "");
            header.signedBy = bundle1.getString("SignBy", "");
            //saving changes for signature
            saveHeader();
        });
    }

    /**
     * Typed text goes straight into header.note; Save stores the header and Close only dismisses.
     */
    public void showNoteSummary(Struct_cPhysicalHeader header) {
        Dialog dialog = new Dialog(requireContext(), R.style.CustomDialog);
        Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawableResource(android.R.color.transparent);
        ModalNoteBinding lBinding = ModalNoteBinding.inflate(getLayoutInflater(), null, false);
        lBinding.edtNote.setText(header.note);
        if (header.note != null)
            lBinding.edtNote.setSelection(header.note.length());
        lBinding.closeView.setOnClickListener(view -> dialog.dismiss());
        lBinding.save.setOnClickListener(view -> {
            //save note
            saveHeader();
            dialog.dismiss();
        });
        lBinding.edtNote.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                header.note = s.toString();
            }
        });
        dialog.setContentView(lBinding.getRoot());
        SlideAnimationUtils.slideFadeIn(requireContext(), lBinding.modalNoteView);
        dialog.show();
    }

    /**
     * Zebra creates and opens both readers and starts active. Bluetooth HID, Honeywell and camera
     * disable the scan icons, as does a scanner value of 0 or less.
     */
    private void setupScanner() {
        if (AppMgr.CommAppMgr().CurrentScanner > 0) {
            switch (AppMgr.CommAppMgr().CurrentScanner) {
                case Common.bluetoothHID:
                    setIconScanner(false, false);
                    break;
                case Common.zebraScanner:
                    barcode2D = new Barcode2D();
                    barcodeBroadcast = new BarcodeBroadcast();
                    openZebraScanner();
                    isScanActive = true;
                    setIconScanner(true, true);
                    break;
                case Common.honeyWellScanner:
                    isScanActive = false;
                    setIconScanner(false, false);
                    break;
                case Common.cameraScanner:
                    setIconScanner(false, false);
                    break;
            }
        } else {
            isScanActive = false;
            setIconScanner(false, false);
        }
    }

    /**
     * Flips the stored state and applies it, so each tap opens or closes the Zebra readers.
     */
    private void changeStateScan() {
        isScanActive = !isScanActive;
        setScanActive(isScanActive);
    }

    /**
     * Only Zebra readers are opened or closed here. The icons are always left enabled, and the
     * list re-filters with an empty keyword.
     */
    private void setScanActive(boolean isActive) {
        if (isActive) {
            if (AppMgr.CommAppMgr().CurrentScanner == Common.zebraScanner)
                openZebraScanner();
        } else {
            if (AppMgr.CommAppMgr().CurrentScanner == Common.zebraScanner)
                closeZebraScanner();
        }
        setIconScanner(isActive, true);
        if (inventoryAdapter != null)
            inventoryAdapter.getFilter().filter("");
    }

    /**
     * Each reader is opened only if setupScanner created it.
     */
    private void openZebraScanner() {
        if (barcode2D != null)
            barcode2D.open(requireContext(), this);
        if (barcodeBroadcast != null) {
            barcodeBroadcast.registerReceiverZebraScanner(requireContext(), this);
        }
    }

    /**
     * Stops and closes the 2D reader and unregisters the broadcast receiver, when each exists.
     */
    public void closeZebraScanner() {
        if (barcode2D != null) {
            barcode2D.stopScan(requireContext());
            barcode2D.close(requireContext());
        }
        if (barcodeBroadcast != null)
            barcodeBroadcast.unregisterReceiverZebraScanner(requireContext());
    }

    @Override
    public void onDestroyView() {
        // Releases the readers before the view goes, so no scan callback reaches a destroyed
        // binding.
        closeZebraScanner();
        super.onDestroyView();
    }


    /**
     * Red marks active scanning and blue inactive, applied to all four scan icons together.
     */
    private void setIconScanner(boolean isActive, boolean isEnabled) {
        int color = isActive ? colorRed : colorBlue;
        binding.scanIcon.setColorFilter(color);
        binding.scanIconItemDetail.setColorFilter(color);
        binding.scanIconItemForm.setColorFilter(color);
        binding.scanAddItems.setColorFilter(color);
        binding.scanIcon.setEnabled(isEnabled);
        binding.scanIconItemDetail.setEnabled(isEnabled);
        binding.scanIconItemForm.setEnabled(isEnabled);
        binding.scanAddItems.setEnabled(isEnabled);
    }

    // results from the 2D scanner (IBarcodeResult)
    @Override
    public void getBarcode(String barcode) {
        actionReadBarcode(barcode);
    }

    // results from the broadcast scanner (BarcodeResult)
    @Override
    public void getBarcodeBroadcast(String barcodeBroadcast) {
        actionReadBarcode(barcodeBroadcast);
    }

    /**
     * An armed tag takes the scan first. Otherwise a non-null code is searched by UPC, but only
     * once a warehouse has loaded.
     */
    public void actionReadBarcode(String data) {
        if (isScanTagActive) {
            scanTagValue(data);
        } else if (data != null)
            if (inventoryAdapter != null)
                searchUPC(data);
    }

    /**
     * Matches the primary UPC or any code in upcCodes, and the first match wins; an empty code
     * matches nothing. An open line form for the same item gets the count. Otherwise the item is
     * located, counted directly when it has at most one tracking line, and opened in the panel. A
     * sound reports found or not found.
     */
    private void searchUPC(String barcode) {
        boolean foundSearch = false;
        int newPosition = -1;
        for (int i = 0; i < mainItems.size(); i++) {
            Struct_Item item = mainItems.get(i);
            if (barcode.isEmpty())
                continue;
            if (barcode.equals(item.upcCode) || item.upcCodes.contains(barcode)) {
                // check item form visibility
                if (binding.layoutItemForm.getVisibility() == View.VISIBLE && currentItem != null && currentItem.itemId == item.itemId && currentItemTracking != null) {
                    // Only the open line and its labels change here; the item total is recomputed
                    // when the line is saved.
                    if (WMSUPCAutoIncrement) {
                        currentItemTracking.quantityPicked += 1;
                        updateLabelItemForm(currentItemTracking);
                    } else
                        showKeypadItem(currentItemTracking, item);
                } else {
                    // The position is the index in the adapter's filtered list, or in mainItems if not listed.
                    newPosition = i;
                    // Example: an item at mainItems index 7 shown at filtered position 2 gets
                    // position 2.
                    for (int p = 0; p < inventoryAdapter.getItemCount(); p++)
                        if (inventoryAdapter.getItemAtPosition(p) == item)
                            newPosition = p;
                    inventoryAdapter.current = newPosition;
                    if (item.getNumberLinesTracking() <= 1) {
                        if (WMSUPCAutoIncrement) {
                            inventoryAdapter.updateQtyFromButton(item, true, false);
                        } else {
                            showKeypadItem(null, item);
                        }
                    }
                    binding.recyclerNotFound.scrollToPosition(newPosition);
                    getDetailsForItem(item, newPosition);
                    hideItemForm();
                }
                foundSearch = true;
                break;
            }
        }
        AppMgr.CommAppMgr().PlaySoundS(foundSearch, requireActivity());
    }

    /**
     * Arms or disarms one tag for scanning. Arming a new tag turns the previous tag's icon blue
     * and clears its flag, so at most one tag is armed. isScanTagActive mirrors the tag's flag.
     */
    private void setSearchParametersByTag(Struct_TagTracking_Type tagTrackingCurrentN, TrackingTagRowBinding tagLayoutBindingN) {

        isScanTagActive = tagTrackingCurrentN.searchActive;

        //llama a la funcion para asignar tagBinding seleccionando tag anterior con color blue
        if (tagTrackingCurrentN.searchActive) {

            if (tagLayoutBinding != null)
                tagLayoutBinding.tagIcon.setColorFilter(colorBlue);

            if (tagTrackingCurrent != null)
                tagTrackingCurrent.searchActive = false;
            tagLayoutBindingN.tagIcon.setColorFilter(colorRed);
            tagLayoutBinding = tagLayoutBindingN;
            tagTrackingCurrent = tagTrackingCurrentN;
        } else {
            tagLayoutBindingN.tagIcon.setColorFilter(colorBlue);
            tagLayoutBinding = null;
            tagTrackingCurrent = null;
        }
    }

    /**
     * Writes the scanned value 100 ms later. The tag's text watcher stores it, a success sound
     * plays, and the tag is disarmed. With no armed row, the scan is dropped.
     */
    private void scanTagValue(String barcode) {
        if (tagLayoutBinding != null) {

            // write the scanned value into the selected tag, then release it
            int delay = 100; //Miliseconds
            new Handler().postDelayed(() -> {
                tagLayoutBinding.tagValue.setText(barcode);
                AppMgr.CommAppMgr().PlaySoundS(true, requireContext());
                tagTrackingCurrent.searchActive = false;
                setSearchParametersByTag(tagTrackingCurrent, tagLayoutBinding);
            }, delay);
        }
    }

    /**
     * Starts a new task for each load. doInBackground reads warehouseSelected itself, so the id
     * argument is only passed through.
     */
    private void setWarehouseAsyncTask() {
        Task setWarehouse = new Task();
        setWarehouse.execute(warehouseSelected.warehouseId);
    }

    /**
     * Shows the loading view, loads items off the UI thread, then builds adapters on the UI
     * thread. An approved header opens the summary straight away.
     */
    @SuppressLint("StaticFieldLeak")
    private class Task extends AsyncTask<Integer, Integer, Integer> {

        Task() {
        }

        protected Integer doInBackground(Integer... params) {
            setWarehouse(warehouseSelected);
            return params[0];
        }

        protected void onPreExecute() {
            binding.loadingView.setVisibility(View.VISIBLE);
            binding.loadingText.setText(getString(R.string.gettingItems));
            super.onPreExecute();
        }

        protected void onProgressUpdate(Integer... progress) {
        }

        protected void onPostExecute(Integer result) {
            setData();
            SlideAnimationUtils.slideFadeOut(requireContext(), binding.loadingView);
            binding.loadingView.setVisibility(View.GONE);
            //this is to sync with web data , if header = 3 , summary must show
            if (header.statusOrderId == 3)
                showSummary();
            super.onPostExecute(result);
        }
    }

    /**
     * True when a category under the given parent has a path containing the code. The match is by
     * substring, so the code "A1" also matches the path "X/A12".
     */
    public boolean containsCategoryChild(String categoryCode, int cParentCategoryId) {
        for (int i = 0, size = prodCategoryAll.size(); i < size; i++) {
            Struct_Category child = prodCategoryAll.get(i);
            boolean hasCoincidence = false;
            if (child.getcItemGroupId() == cParentCategoryId)
                hasCoincidence = child.getOrgChartPathLabel().contains(categoryCode);
            if (hasCoincidence)
                return true;
        }
        return false;
    }

    //generate a message to set all qty to zero to remaining items
    private void confirmSetAllQtyZero() {
        hideDialog();
        dialogWh = AppMgr.renderNewDialogPositiveNegative(requireContext(), getString(R.string.warning), getString(R.string.confirm), getString(R.string.setAllToZero), "WARNING");
        Button BtnNegative = dialogWh.findViewById(R.id.btnNegative);
        BtnNegative.setOnClickListener(view -> {
            hideDialog();
            setZeroForRemaining();
        });
        dialogWh.show();
    }

    //function set zero for all not inventoried items
    private void setZeroForRemaining() {
        // Items already counted keep their values; the rest get zero, are flagged counted and are
        // saved, with their tracking lines left unchanged.
        for (Struct_Item item : mainItems) {
            if (!item.itemInventoried) {
                item.newQty = 0;
                item.itemInventoried = true;
                saveItemDetail(item);
            }
        }
        inventoryAdapter.notifyDataSetChanged();
    }

    /**
     * Whole cases come from truncation and leftover units are rounded from the fraction times
     * packSize. With packSize 12, 2.5 gives "2 [6U]" and 3.0 gives "3". A negative -1.25 has
     * remainder -3, so it prints "-1".
     */
    public String NewQtyWithUnitCase(Struct_Item item, double newQty) {
        int unitCases = (int) newQty;
        int remainderQty = (int) Math.round((newQty - unitCases) * item.packSize);
        String resultNewQty;
        if (remainderQty > 0) {
            resultNewQty = String.format(Locale.getDefault(), "%d [%dU]", unitCases, remainderQty);
        } else {
            resultNewQty = String.valueOf(unitCases);
        }
        return resultNewQty;
    }

    /**
     * Difference is stock minus the given quantity, with the sign carried on the whole cases, as "-0" below one case.
     * Example: stock 5, quantity 2.5, packSize 12 gives 2.5, printed "2 [6U]". Stock 2, quantity
     * 3.25 gives -1.25: cases -1, units round((1.25 − 1) × 12) = 3, printed "-1 [3U]".
     */
    public String DiffNewQtyFormatUnitCase(Struct_Item item, double newQty) {
        int newQtyUnitCases = (int) (item.totalInStock - newQty);
        int newQtyRemainderQty = (int) Math.round((Math.abs(item.totalInStock - newQty) - Math.abs(newQtyUnitCases)) * item.packSize);
        if (newQtyRemainderQty > 0) {
            // With stock 2 and quantity 2.5, the cases are 0 and the units 6, so the prefix gives
            // "-0 [6U]".
            return String.format(Locale.getDefault(), "%s%d [%dU]", (newQtyUnitCases == 0 && item.totalInStock - newQty < 0) ? "-" : "", newQtyUnitCases, newQtyRemainderQty);
        } else {
            return String.valueOf(newQtyUnitCases);
        }
    }

    /**
     * Sends an empty "inventory" result to the parent manager first, closes the Zebra readers,
     * then removes this fragment through the activity's manager with slide animations.
     */
    private void removeFragment() {
        //send response to inventory fragment
        Bundle result = new Bundle();
        getParentFragmentManager().setFragmentResult("inventory", result);
        if (AppMgr.CommAppMgr().CurrentScanner == Common.zebraScanner)
            closeZebraScanner();        //fragment is removed from main view activity
        requireActivity().getSupportFragmentManager().beginTransaction().setCustomAnimations(R.anim.slide_in_up, R.anim.slide_out_down).remove(this).commit();
    }
}
