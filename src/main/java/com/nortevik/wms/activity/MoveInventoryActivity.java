/*
 * Runs a move-inventory transaction: the user picks a source and a destination warehouse for a
 * header record, loads candidate items for that pair, and records per-item lines, each with a
 * from-location, a to-location, a unit, a picked quantity and, for lot-tracked items, a tracking
 * record. All screens live in one layout, and showView switches them by toggling sections.
 * actionBack walks back through the screens, first handing the back press to any visible helper
 * fragment. The header and item details are written through AppMgr.MainDBHelper after most edits,
 * and syncMoveInventory posts the whole transaction as JSON, setting the header status to 3
 * (read-only) on an HTTP 200 reply. Scanned codes from either scanner interface reach searchUpc,
 * which opens the matching item.
 */
package com.nortevik.wms.activity;

import android.animation.Animator;
import android.app.Dialog;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.nortevik.wms.MainLogic.AppMgr;
import com.nortevik.wms.MainLogic.Common;
import com.nortevik.wms.R;
import com.nortevik.wms.adapter.moveInventory.ItemMoveInventoryAdapter;
import com.nortevik.wms.adapter.moveInventory.ItemTrackingAdapter;
import com.nortevik.wms.databinding.ActivityMoveInventoryBinding;
import com.nortevik.wms.databinding.ModalBackDialogBinding;
import com.nortevik.wms.databinding.ModalNoteBinding;
import com.nortevik.wms.databinding.RandomOptionsBinding;
import com.nortevik.wms.databinding.TrackingTagRowBinding;
import com.nortevik.wms.fragments.utils.CategoryFragment;
import com.nortevik.wms.fragments.utils.KeypadFragment;
import com.nortevik.wms.fragments.utils.LocationFragment;
import com.nortevik.wms.fragments.utils.SelectTrackingFragment;
import com.nortevik.wms.fragments.utils.SignatureFragment;
import com.nortevik.wms.model.Struct_Category;
import com.nortevik.wms.model.Struct_Config;
import com.nortevik.wms.model.Struct_Item;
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
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements both scanner callback interfaces, so the broadcast receiver and the 2D scanner
 * service can each deliver codes here; both callbacks end in actionReadBarcode.
 */
public class MoveInventoryActivity extends AppCompatActivity implements BarcodeResult, IBarcodeResult {

    public ActivityMoveInventoryBinding binding;
    /**
     * Screens shown inside the one layout. FORM_PREV is the warehouse and reference form.
     * MAIN_LIST and SUMMARY list items under the adapter filter key MOVED_ITEMS, and ITEMS_LIST
     * uses UNMOVED_ITEMS. DETAIL_ITEM shows one item with its lines, and FORM_ITEM_TRACKING edits
     * one line.
     */
    public enum views { FORM_PREV, MAIN_LIST, ITEMS_LIST, SUMMARY, DETAIL_ITEM, FORM_ITEM_TRACKING }
    /**
     * Only showView assigns this, and actionBack reads it to decide which screen comes before the
     * current one.
     */
    public views viewCurrent = views.FORM_PREV;
    private Typeface faceMedium;
    /**
     * Resolved once in onCreate and reused for tints and text colors, so later code never looks
     * the resources up again.
     */
    private int colorRed,colorBlue,colorGreen,colorLightGrey,colorLightGrey40,colorWhite;
    /**
     * The item and line currently open in the detail or line form. searchUpc and actionBack read
     * them to tell whether a scan or a back press concerns the open line.
     */
    Struct_Item itemSelected;
    Struct_Tag_Tracking itemTrackingSelected;
    Struct_Warehouse fromWarehouse;
    Struct_Warehouse toWarehouse;
    /**
     * Filled in onCreate before setHeader runs; setHeader resolves the header's warehouse ids
     * against it, and the warehouse picker lists it.
     */
    ArrayList<Struct_Warehouse> warehouses = new ArrayList<>();
    /**
     * Created or loaded in setHeader during onCreate, so every listener can assume it is non-null;
     * most edits write into it and call saveHeader.
     */
    Struct_cPhysicalHeader header;
    /**
     * Candidate items produced by Task. The warehouse-change confirmation replaces it with an
     * empty list, which makes actionNext reload for the new warehouse pair.
     */
    ArrayList<Struct_Item> items = new ArrayList<>();
    /**
     * Empty until the first category result, which copies the fragment's full list once;
     * containsCategoryChild searches it.
     */
    ArrayList<Struct_Category> prodCategoryAll = new ArrayList<>();
    public Struct_Category categorySelected;
    ItemMoveInventoryAdapter itemMoveInventoryAdapter;
    ItemTrackingAdapter itemTrackingAdapter;
    /**
     * The one tracked dialog. hideDialog closes it before a new one is assigned, so the
     * confirmation and warning dialogs that go through this field never stack.
     */
    Dialog dialog;
    Drawable drawableIconError;
    /**
     * Set from the user's permission text in onCreate. It chooses the approve or submit-for-review
     * wording and the ProcessStatusId of new headers.
     */
    boolean allowApprove = false;
    LinearLayoutManager layoutManagerItems;
    CategoryFragment categoryFragment;
    LocationFragment locationFragment;
    SignatureFragment signatureFragment;
    KeypadFragment keypadFragment;
    BarcodeBroadcast barcodeBroadcast;
    Barcode2D barcode2D;
    /**
     * isScanActive holds the user's scan toggle, which the pickers restore after pausing the
     * scanner. WMSUPCAutoIncrement decides whether a repeat scan adds one unit or opens the
     * keypad. isReadOnly is true when the header status is 3.
     */
    boolean isScanActive, WMSUPCAutoIncrement = false, isReadOnly = false;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On phones the screen is locked to portrait before any layout is inflated.
        if (AppMgr.isPhone) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        binding = ActivityMoveInventoryBinding.inflate(getLayoutInflater());

        Bundle extras = getIntent().getExtras();

        colorBlue = getResources().getColor(R.color.mainBlueNortevik);
        colorRed = getResources().getColor(R.color.mainRedNortevik);
        colorGreen = getResources().getColor(R.color.mainGreenDarkNortevik);
        colorLightGrey = getResources().getColor(R.color.mainLightGreyNortevik);
        colorLightGrey40 = getResources().getColor(R.color.mainLightGreyNortevik40);
        colorWhite = getResources().getColor(R.color.white);

        // Resources.getFont exists only from API 26; older devices load the same font through
        // ResourcesCompat.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            faceMedium = getResources().getFont(R.font.montserrat_medium);
        } else {
            faceMedium = ResourcesCompat.getFont(this, R.font.montserrat_medium);
        }

        // setError with a custom icon draws the drawable with its existing bounds, so the bounds
        // are set here once to the intrinsic size.
        drawableIconError = ResourcesCompat.getDrawable(getResources(), R.drawable.icon_error_mini, null);
        if(drawableIconError != null){
            drawableIconError.setBounds(0, 0, drawableIconError.getIntrinsicWidth(), drawableIconError.getIntrinsicHeight());
        }

        // Without extras the id is 0, and setHeader then builds a new header instead of loading
        // one.
        int headerId = extras != null ? extras.getInt("Header") : 0;

        // Approval is allowed only when the permission text contains "W" and does not contain "D":
        // "RW" gives true, while "RWD" or "R" give false.
        String permission = AppMgr.MainDBHelper.getUserPermissionForModuleName("Move Inventory:Approve");
        allowApprove = !permission.contains("D") && permission.contains("W");

        // The flag becomes true only when the config value is exactly "true"; a missing config row
        // leaves it false.
        Struct_Config config = AppMgr.MainDBHelper.getSpecificConfig("WMSUPCAutoIncrement");
        if (config != null) {
            WMSUPCAutoIncrement = config.getValue().equals("true");
        }

        warehouses = AppMgr.MainDBHelper.getAllWarehouses();

        // Must follow the warehouse load, because setHeader matches the header's warehouse ids
        // against that list. It may also start Task to load items when both warehouses resolve.
        setHeader(headerId);

        // Sets the initial scan state and icon for the configured scanner type. The scanner itself
        // is opened later, when setScanActive(true) runs.
        setupScanner();

        binding.Approve.setText(getString(allowApprove ? R.string.approve:R.string.SumbitReview));

        binding.backButton.setOnClickListener(v -> actionBack());
        binding.fromWarehouseNameValue.setOnClickListener(v -> showWHOptions(warehouses, true));
        binding.toWarehouseNameValue.setOnClickListener(v -> showWHOptions(warehouses, false));

        binding.btnNext.setOnClickListener(v -> actionNext());
        binding.addItems.setOnClickListener(v -> actionAddItems());
        binding.ivIndicatorAddProduct.setOnClickListener(v -> actionAddItems());
        binding.filterItems.setOnClickListener(v -> showCategories());

        binding.btnDone.setOnClickListener(v -> actionDone());
        binding.SignSummary.setOnClickListener(v -> takeSignature());
        binding.NoteSummary.setOnClickListener(v -> showNoteSummary(header));
        binding.Approve.setOnClickListener(v -> showDialogConfirmApprove());

        // The divider uses the base context and the vertical orientation of the items list.
        DividerItemDecoration itemDecoration = new DividerItemDecoration(getBaseContext(), DividerItemDecoration.VERTICAL);

        layoutManagerItems = new LinearLayoutManager(this);
        // With no item animator, the notifyDataSetChanged calls made after quantity changes redraw
        // rows without change animations.
        binding.recyclerViewItems.setItemAnimator(null);
        binding.recyclerViewItems.setLayoutManager(layoutManagerItems);
        binding.recyclerViewItems.addItemDecoration(itemDecoration);
        binding.search.setOnQueryTextListener(setupSearch());

        binding.scanIcon.setOnClickListener(v -> changeStateScan());
        // The watcher is attached after setHeader has filled this field, so loading a stored
        // header does not trigger a save. From then on each edit writes refNumber into the header
        // and saves it.
        binding.refNumberValue.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) { /*Not implemented*/ }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) { /*Not implemented*/ }
            @Override
            public void afterTextChanged(Editable s) {
                header.refNumber = s.toString();
                saveHeader();
            }
        });
        setContentView(binding.getRoot());
    }

    /**
     * Each query change refilters the item adapter. Changes are ignored until Task has built the
     * adapter, and returning false leaves the default SearchView handling in place.
     */
    private SearchView.OnQueryTextListener setupSearch(){
        return new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) { return false; }

            @Override
            public boolean onQueryTextChange(String newText) {
                if (itemMoveInventoryAdapter != null) {
                    itemMoveInventoryAdapter.getFilter().filter(newText);
                }
                return false;
            }
        };
    }

    /**
     * Opens the line form. A null line means a new one: it gets the item's next line number, the
     * item id, the item's tracking values when lot-tracked, isNew set to true, and the first unit
     * in umList, or the item's base unit type when umList is empty.
     */
    public void showItemForm(Struct_Item item, Struct_Tag_Tracking itemTrackingData) {
        boolean isNew = itemTrackingData == null;
        if (isNew) {
            itemTrackingData = new Struct_Tag_Tracking();

            itemTrackingData.lineNumber = item.getNewLineNumberItemTracking();
            itemTrackingData.cItemId = item.itemId;
            if (item.hasLot) {
                itemTrackingData.trackingValues = item.getTagTracking();
            }
            itemTrackingData.isNew = true;

            // The first entry of umList is the default unit; a line then carries both the unit's
            // id and code and the unit object itself.
            if (item.umList.size() > 0) {
                Struct_UM umD = item.umList.get(0);
                itemTrackingData.cItemUMId = umD.cItemUMId;
                itemTrackingData.cItemUM = umD.code;
                itemTrackingData.um = umD;
            } else {
                itemTrackingData.cItemUMId = item.cUnitTypeId;
                itemTrackingData.cItemUM = item.unitTypeCode;
            }
        }


        // Stored in fields so scans, the tracking picker and back handling act on this same line
        // object.
        this.itemTrackingSelected = itemTrackingData;
        this.itemSelected = item;

        updateLabelItemForm(itemTrackingData);

        binding.title.setText(item.itemCode);
        // The unit dropdown lists the item's units and shows the line's current unit. Its input
        // layout is disabled right after it is filled.
        ArrayAdapter<Struct_UM> arrayAdapter = new ArrayAdapter<>(MoveInventoryActivity.this, androidx.appcompat.R.layout.support_simple_spinner_dropdown_item, item.umList);
        binding.unitTypeCodeItemForm.setAdapter(arrayAdapter);
        binding.unitTypeCodeItemForm.setText(itemTrackingData.um.toString(), false);
        binding.textInputUnitTypeCodeItemForm.setEnabled(false);

        // The parameter is reassigned in the new-line branch, so it is not effectively final;
        // these copies give the lambdas below final references to the same object.
        Struct_Tag_Tracking finalItemTrackingData = itemTrackingData;
        Struct_Tag_Tracking finalItemTrackingData1 = itemTrackingData;
        // Renders the location and tracking rows without required-field errors; checkValid
        // re-renders them with errors when validation fails.
        renderTags(itemTrackingData, false);

        // The plus, minus and quantity-tap actions all go through setQuantityTracking, which first
        // checks that a source location or lot is chosen.
        binding.addBtnForm.setOnClickListener(v -> setQuantityTracking(item, finalItemTrackingData, "add", 0));
        binding.qtyValue.setOnClickListener(v -> showKeypadItemTracking(finalItemTrackingData, item));
        binding.lessBtnForm.setOnClickListener(v -> setQuantityTracking(item, finalItemTrackingData, "less", 0));
        // A unit choice updates the line in place; it changes the line's share of the total only
        // at the next recalculateTotalPickedQty call.
        binding.unitTypeCodeItemForm.setOnItemClickListener((parent, view, position, id) -> {
            Struct_UM umD = item.umList.get(position);
            finalItemTrackingData.cItemUMId = umD.cItemUMId;
            finalItemTrackingData.cItemUM = umD.code;
            finalItemTrackingData.um = umD;
        });
        binding.saveItemTracking.setOnClickListener(v -> {
            AppMgr.disableView(binding.saveItemTracking);
            saveItemTracking(finalItemTrackingData, item);
        });

        // The arrows are shown only when the tracking adapter has a current index of 0 or more,
        // and they are greyed at the ends. With 3 lines and current 2, Next is grey (2 equals 3 -
        // 1) and Previous is blue. With current -1, both are hidden.
        if (itemTrackingAdapter != null) {
            binding.layoutNextItemForm.setVisibility(itemTrackingAdapter.current >= 0 ? View.VISIBLE : View.INVISIBLE);
            binding.layoutPrevItemForm.setVisibility(itemTrackingAdapter.current < 0 ? View.INVISIBLE : View.VISIBLE);

            binding.layoutNextItemForm.setBackgroundTintList(ColorStateList.valueOf(itemTrackingAdapter.current == itemTrackingAdapter.getItemCount() - 1 ? colorLightGrey40 : colorBlue));
            binding.layoutPrevItemForm.setBackgroundTintList(ColorStateList.valueOf(itemTrackingAdapter.current <= 0 ? colorLightGrey40 : colorBlue));
        } else {
            binding.layoutNextItemForm.setVisibility(View.INVISIBLE);
            binding.layoutPrevItemForm.setVisibility(View.INVISIBLE);
        }

        // Paging is allowed only after checkValid passes, so an incomplete line cannot be left by
        // moving to the next or previous one.
        binding.nextItemItemForm.setOnClickListener(v -> {
            if (checkValid(finalItemTrackingData1)) {
                actionItemTrackingPaginate(true);
            }
        });

        binding.previoItemItemForm.setOnClickListener(v -> {
            if (checkValid(finalItemTrackingData1)) {
                actionItemTrackingPaginate(false);
            }
        });

        showView(views.FORM_ITEM_TRACKING);
    }

    /**
     * Moves the item adapter's current index by one and reopens the detail screen. Next on the
     * last item disables the Next button and goes back to MAIN_LIST, leaving selection at -1.
     * Previous from index 0 gives -1, which the range check rejects. Example: with 4 items and
     * current 1, Next shows index 2.
     */
    public void actionItemPaginate(boolean isNext) {
        int selection = -1;
        if (isNext) {
            if (itemMoveInventoryAdapter.current == itemMoveInventoryAdapter.getItemCount() - 1) {
                AppMgr.disableView(binding.nextItem);
                actionBack();
            } else {
                selection = (itemMoveInventoryAdapter.current) + 1;
            }
        } else {
            selection = itemMoveInventoryAdapter.current - 1;
        }

        if (selection >= 0 && selection < itemMoveInventoryAdapter.getItemCount()) {
            itemMoveInventoryAdapter.current = selection;
            Struct_Item itemData = itemMoveInventoryAdapter.items.get(selection);
            showDetailItem(itemData);
        }
    }

    /**
     * Same paging over the open item's tracking lines. Next on the last line calls actionBack,
     * which saves an existing line or asks before dropping a new one. A valid index reopens the
     * form for that line.
     */
    public void actionItemTrackingPaginate(boolean isNext) {
        int selection = -1;
        if (isNext) {
            if (itemTrackingAdapter.current == itemTrackingAdapter.getItemCount() - 1) {
                AppMgr.disableView(binding.nextItemItemForm);
                actionBack();
            } else {
                selection = (itemTrackingAdapter.current) + 1;
            }
        } else {
            selection = itemTrackingAdapter.current - 1;
        }

        if (selection >= 0 && selection < itemTrackingAdapter.getItemCount()) {
            itemTrackingAdapter.current = selection;
            Struct_Tag_Tracking itemTrackingData = itemTrackingAdapter.itemsTracking.get(selection);
            showItemForm(itemTrackingAdapter.item, itemTrackingData);
        }
    }

    /**
     * A new line is added to the item's line list once, and clearing isNew keeps later saves from
     * adding it again. The totals are then recalculated and persisted before the detail screen is
     * shown.
     */
    private void saveItemTracking(Struct_Tag_Tracking itemTrackingData, Struct_Item item) {
        boolean isValid = checkValid(itemTrackingData);
        if (isValid) {
            if (itemTrackingData.isNew) {
                item.itemLinesTracking.add(itemTrackingData);
                itemTrackingData.isNew = false;
            }
            recalculateTotalPickedQty(item);
            showDetailItem(item);
        }
    }

    @SuppressWarnings("ExtractMethodRecommender")
    private boolean checkValid(Struct_Tag_Tracking itemTrackingData) {
        boolean isOk = itemTrackingData.quantityPicked > 0;
        boolean isTrackingOk = itemTrackingData.cWarehouseLocation != null && !itemTrackingData.cWarehouseLocation.isEmpty();
        isOk = isOk && isTrackingOk;
        boolean isTrackingToOk = itemTrackingData.cWarehouseLocationTo != null && !itemTrackingData.cWarehouseLocationTo.isEmpty();
        isOk = isOk && isTrackingToOk;

        for (Struct_TagTracking_Type itemTrackingValue : itemTrackingData.trackingValues) {
            itemTrackingValue.isValid = true;
        }

        if (!isOk) {
            renderTags(itemTrackingData, true);
            hideDialog();
            // The warning replaces any tracked dialog, and false is returned so callers skip
            // saving or paging.
            dialog = AppMgr.renderNewDialogOk(this, getString(R.string.warning), getString(R.string.requireFields), getString(R.string.completeRequireFields), "WARNING");
            dialog.show();
        }
        return isOk;
    }

    /**
     * One KeypadFragment is reused: it is added the first time and shown and re-set up afterwards.
     * It receives the line's picked quantity and the item's quantity, pack size, code and name.
     * Registering the KEYPAD listener again replaces the earlier listener for that key, so the
     * result goes to this line.
     */
    public void showKeypadItemTracking(Struct_Tag_Tracking itemTrackingData, Struct_Item item) {
        FragmentManager fg = getSupportFragmentManager();
        FragmentTransaction ft = fg.beginTransaction();
        if (keypadFragment == null) {
            keypadFragment = new KeypadFragment();
        }

        keypadFragment.setData(itemTrackingData.quantityPicked, item.quantity, item.packSize, item.itemCode, item.itemName);
        keypadFragment.setParameters(false, false, false, null);
        if (!keypadFragment.isAdded()) {
            ft.add(binding.baseLayout.getId(), keypadFragment, "KEYPAD");
        } else {
            keypadFragment.setupKeypad();
            ft.show(keypadFragment);
        }

        ft.setReorderingAllowed(true);
        ft.commit();

        fg.setFragmentResultListener("KEYPAD", this, (requestKey, result) -> {
            // A result without a quantity yields 0, which the keyboard branch accepts whenever the
            // available quantity is 0 or more.
            double quantityPicked =  result.getDouble("quantity", 0d);
            setQuantityTracking(item, itemTrackingData, "keyboard", quantityPicked);
        });
    }

    /**
     * Changes a line's picked quantity. Lot items need a chosen tracking record (id above 0) and
     * other items a from-location id above 0; otherwise a warning names the missing field. "add"
     * raises the quantity by 1 only while it stays within the available quantity: with 5
     * available, 4 becomes 5, but at 5 a warning appears. "less" stops at 0, and "keyboard" sets
     * the typed value when it is within the available quantity.
     */
    public void setQuantityTracking(Struct_Item item, Struct_Tag_Tracking tagTracking,String action, double quantityValue) {
        if ((item.hasLot & tagTracking.cTagTrackingId > 0) || (!item.hasLot && tagTracking.cWarehouseLocationId > 0)) {
            switch (action) {
                case "add":
                    if (tagTracking.quantity >= tagTracking.quantityPicked + 1) {
                        tagTracking.quantityPicked = tagTracking.quantityPicked + 1;
                    } else {
                        hideDialog();
                        dialog = AppMgr.renderNewDialogOk(this, getString(R.string.warning), String.format(Locale.getDefault(), getString(R.string.qtyGreaterThan), AppMgr.decimalFormat.format(tagTracking.quantity)), "", "WARNING");
                        dialog.show();
                    }
                    break;
                case "less":
                    if (tagTracking.quantityPicked > 0) {
                        tagTracking.quantityPicked = tagTracking.quantityPicked - 1;
                    } else {
                        hideDialog();
                        dialog = AppMgr.renderNewDialogOk(this, getString(R.string.warning), getString(R.string.wmsZero), "", "WARNING");
                        dialog.show();
                    }
                    break;
                case "keyboard":
                    if (tagTracking.quantity >= quantityValue) {
                        tagTracking.quantityPicked = quantityValue;
                    } else {
                        // This dialog is shown without being stored in the dialog field, so
                        // hideDialog does not close it.
                        AppMgr.renderNewDialogOk(this, getString(R.string.warning), String.format(Locale.getDefault(), getString(R.string.qtyGreaterThan), AppMgr.decimalFormat.format(tagTracking.quantity)), "", "WARNING").show();
                    }
                    break;
            }
            // These run even when the action was refused, so the total, the labels and the list
            // always reflect the line's current values.
            recalculateTotalPickedQty(item);
            updateLabelItemForm(tagTracking);
            itemMoveInventoryAdapter.notifyDataSetChanged();
        } else {
            hideDialog();
            String message = "";
            String detail = "";
            if (item.hasLot) {
                message = getString(R.string.locationAndLotEmpty);
                detail = getString(R.string.warningEmptyLocationAndLot);
            } else {
                message = getString(R.string.locationEmpty);
                detail = getString(R.string.warningEmptyLocation);
            }
            dialog = AppMgr.renderNewDialogOk(this, getString(R.string.warning), message, detail, "WARNING");
            dialog.show();
        }
    }

    /**
     * Converts each line to the item's base quantity and stores the sum in newQty. A unit ratio
     * below 1 or above packSize multiplies directly; otherwise packSize / ratio is used. With
     * packSize 12 and 2 picked: ratio 3 gives 2 × 4 = 8, ratio 24 gives 48, and ratio 0.5 gives 1.
     * The item is marked inventoried, and the detail is saved.
     */
    public void recalculateTotalPickedQty(Struct_Item item) {
        double totalQtyPicked = 0;
        item.itemInventoried = true;

        for (Struct_Tag_Tracking itemTrackingData : item.itemLinesTracking) {
            if (itemTrackingData.um.ratio < 1 || itemTrackingData.um.ratio > item.packSize) {
                totalQtyPicked = totalQtyPicked + (itemTrackingData.quantityPicked * itemTrackingData.um.ratio);
            } else {
                totalQtyPicked = totalQtyPicked + (itemTrackingData.quantityPicked * (item.packSize / itemTrackingData.um.ratio));
            }
        }

        item.newQty = totalQtyPicked;

        // A zero total reruns the list filter with an empty query, so the list is rebuilt under
        // its current filter mode.
        if (totalQtyPicked == 0) {
            if (itemMoveInventoryAdapter != null) {
                itemMoveInventoryAdapter.getFilter().filter("");
            }
        }

        saveItemDetail(item);
    }

    /**
     * Back-navigation choices for the warehouse form: approve or submit, delete the transaction,
     * save for later, or dismiss. It replaces any tracked dialog.
     */
    public void showBackDialog() {
        hideDialog();
        dialog = new Dialog(MoveInventoryActivity.this, R.style.CustomDialog);
        ModalBackDialogBinding dialogBinding = ModalBackDialogBinding.inflate(getLayoutInflater(), null, false);
        Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawableResource(android.R.color.transparent);

        dialogBinding.backDialog.setOnClickListener(v -> {
            dialog.dismiss();
            dialog.cancel();
        });

        dialogBinding.approve.setText(getString(allowApprove ? R.string.approve:R.string.SumbitReview));
        dialogBinding.approve.setOnClickListener(v -> {
            dialog.dismiss();
            dialog.cancel();
            showDialogConfirmApprove();
        });

        dialogBinding.delete.setOnClickListener(v -> {
            dialog.dismiss();
            dialog.cancel();
            showDialogConfirmDeleteTransaction();
        });

        dialogBinding.saveForLater.setOnClickListener(v -> {
            // Status 1 is the same status that setHeader gives new headers; the header is saved
            // before the activity finishes.
            header.statusOrderId = 1;
            saveHeader();
            dialog.dismiss();
            dialog.cancel();
            finish();
        });

        dialogBinding.dismiss.setOnClickListener(v -> {
            dialog.dismiss();
            dialog.cancel();
        });

        dialog.setContentView(dialogBinding.getRoot());
        dialog.setOnDismissListener(dialog -> hideKeBoard());
        SlideAnimationUtils.slideFadeIn(MoveInventoryActivity.this, dialogBinding.modalDialog);
        dialog.show();
    }

    /**
     * The confirming action is wired to the dialog's btnNegative view, and it starts the sync
     * before closing the dialog.
     */
    private void showDialogConfirmApprove() {
        hideDialog();
        String message = getString(allowApprove? R.string.approveDialog : R.string.submitForReviewDialog);
        dialog = AppMgr.renderNewDialogPositiveNegative(this, "", getString(R.string.confirm), message, "WARNING");
        Button dialogBtnNegative = dialog.findViewById(R.id.btnNegative);
        dialogBtnNegative.setOnClickListener(v -> {
            syncMoveInventory();
            hideDialog();
        });
        dialog.setOnDismissListener(dial -> hideKeBoard());
        dialog.show();
    }

    /**
     * Confirmation for discarding the whole transaction; the btnNegative view triggers the delete.
     */
    private void showDialogConfirmDeleteTransaction() {
        hideDialog();
        dialog = AppMgr.renderNewDialogPositiveNegative(this, "", getString(R.string.confirm), getString(R.string.deleteDialog), "WARNING");
        Button dialogBtnNegative = dialog.findViewById(R.id.btnNegative);
        dialogBtnNegative.setOnClickListener(v -> {
            deleteTransaction();
            hideDialog();
        });
        dialog.setOnDismissListener(dial -> hideKeBoard());
        dialog.show();
    }

    /**
     * Detail rows are deleted before their header, by the header id, and then the activity
     * finishes.
     */
    private void deleteTransaction() {
        AppMgr.MainDBHelper.deletePhysicalDetailByHeaderId(header.physicalHeaderId);
        items.clear();
        AppMgr.MainDBHelper.deletePhysicalHeaderById(header.physicalHeaderId);
        finish();
    }

    /**
     * Rebuilds the tag section from scratch on each call: a From row, a To row, then one row per
     * tracking value. The location rows are not focusable, and a tap opens the location picker.
     * Tracking rows with type id 1 open the tracking picker; other rows are disabled with no icon.
     * When isFromSave is true, empty or invalid rows show the Required error.
     */
    private void renderTags(Struct_Tag_Tracking structTagTracking, boolean isFromSave) {
        binding.layoutTagTracking.removeAllViews();
        TrackingTagRowBinding bindingTagFrom = TrackingTagRowBinding.inflate(getLayoutInflater(), null, false);
        bindingTagFrom.tagDescription.setText(getString(R.string.from));
        bindingTagFrom.tagValue.setText(structTagTracking.cWarehouseLocation);
        bindingTagFrom.tagIcon.setImageResource(R.drawable.icon_barcode_mini);
        bindingTagFrom.tagValue.setInputType(InputType.TYPE_CLASS_TEXT);
        bindingTagFrom.tagValue.setFocusable(false);
        bindingTagFrom.tagValue.setClickable(true);
        if (isFromSave && structTagTracking.cWarehouseLocation.isEmpty()) {
            bindingTagFrom.tagValue.setError("Required", drawableIconError);
        }
        bindingTagFrom.tagValue.setOnClickListener(v -> showLocations(structTagTracking, itemSelected, true));
        bindingTagFrom.tagIcon.setOnClickListener(v -> showLocations(structTagTracking, itemSelected, true));

        binding.layoutTagTracking.addView(bindingTagFrom.getRoot());

        TrackingTagRowBinding bindingTagTo = TrackingTagRowBinding.inflate(getLayoutInflater(), null, false);
        bindingTagTo.tagDescription.setText(getString(R.string.to));
        bindingTagTo.tagValue.setText(structTagTracking.cWarehouseLocationTo);
        bindingTagTo.tagIcon.setImageResource(R.drawable.icon_barcode_mini);
        bindingTagTo.tagValue.setInputType(InputType.TYPE_CLASS_TEXT);
        bindingTagTo.tagValue.setFocusable(false);
        bindingTagTo.tagValue.setClickable(true);
        if (isFromSave && structTagTracking.cWarehouseLocationTo.isEmpty()) {
            bindingTagTo.tagValue.setError("Required", drawableIconError);
        }
        bindingTagTo.tagValue.setOnClickListener(v -> showLocations(structTagTracking, itemSelected, false));
        bindingTagTo.tagIcon.setOnClickListener(v -> showLocations(structTagTracking, itemSelected, false));

        binding.layoutTagTracking.addView(bindingTagTo.getRoot());

        for (Struct_TagTracking_Type tag : structTagTracking.trackingValues) {
            // Each render resets searchActive on every tracking value.
            tag.searchActive = false;
            TrackingTagRowBinding layoutTrackingRow = TrackingTagRowBinding.inflate(getLayoutInflater(), null, false);
            layoutTrackingRow.tagDescription.setText(tag.description);
            layoutTrackingRow.tagValue.setText(tag.trackingValue);
            if (tag.cTagTrackingTypeId != 1) {
                layoutTrackingRow.tagValue.setEnabled(false);
                layoutTrackingRow.layoutValue.setBackground(null);
                layoutTrackingRow.tagIcon.setVisibility(View.GONE);
            } else {
                layoutTrackingRow.tagValue.setFocusable(false);
                layoutTrackingRow.tagValue.setClickable(true);
                layoutTrackingRow.tagValue.setOnClickListener(v -> showTracking(structTagTracking, itemSelected.cTagTracking));
                layoutTrackingRow.tagIcon.setOnClickListener(v -> showTracking(structTagTracking, itemSelected.cTagTracking));
            }

            if (isFromSave && !tag.isValid) {
                layoutTrackingRow.tagValue.setError("Required", drawableIconError);
            }

            // Data type ids pick the icon and keyboard: 1 is plain text, 2 is text that is not
            // focusable, 3 is a decimal number and 4 is an integer.
            switch (tag.cTagTrackingDataTypeId) {
                case 1:
                    layoutTrackingRow.tagIcon.setImageResource(R.drawable.icon_barcode_mini);
                    layoutTrackingRow.tagValue.setInputType(InputType.TYPE_CLASS_TEXT);
                    break;
                case 2:
                    layoutTrackingRow.tagIcon.setImageResource(R.drawable.icon_calendar_mini);
                    layoutTrackingRow.tagValue.setInputType(InputType.TYPE_CLASS_TEXT);
                    layoutTrackingRow.tagValue.setClickable(true);
                    layoutTrackingRow.tagValue.setFocusable(false);
                    break;
                case 3:
                    layoutTrackingRow.tagIcon.setImageResource(R.drawable.icon_weight_mini);
                    layoutTrackingRow.tagValue.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                    break;
                case 4:
                    layoutTrackingRow.tagIcon.setImageResource(R.drawable.icon_weight_mini);
                    layoutTrackingRow.tagValue.setInputType(InputType.TYPE_CLASS_NUMBER);
                    break;
            }

            // Each edit writes straight into the tag object held by the line, so no separate save
            // step is needed to keep the typed value.
            layoutTrackingRow.tagValue.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) { }

                @Override
                public void afterTextChanged(Editable s) {
                    tag.trackingValue = s.toString();
                }
            });

            binding.layoutTagTracking.addView(layoutTrackingRow.getRoot());
        }
    }

    /**
     * Opens the location picker for one side of a line. The From side uses the source warehouse
     * with allowStockZero false; lot items limit it to item.locationIds and pass -1 as the item
     * id. The To side uses the destination warehouse, the item id, allowStockZero true and an
     * empty location list. The single LocationFragment is reset on every call.
     */
    private void showLocations(Struct_Tag_Tracking structTagTracking, Struct_Item item, boolean isFrom) {
        int selected = 0;
        int locationItemId;
        FragmentManager fg = getSupportFragmentManager();
        FragmentTransaction ft = fg.beginTransaction();
        Struct_Warehouse wh;
        ArrayList<Integer> locations = new ArrayList<>();
        boolean showQtyLocation;
        if (isFrom) {
            showQtyLocation = false;
            wh = fromWarehouse;
            if (item.hasLot) {
                locations = item.locationIds;
                locationItemId = -1;
            } else {
                locationItemId = item.itemId;
            }
            selected = structTagTracking.cWarehouseLocationId;
        } else {
            wh = toWarehouse;
            showQtyLocation = true;
            locationItemId = item.itemId;
            selected = structTagTracking.cWarehouseLocationIdTo;
        }

        if (locationFragment == null) {
            locationFragment = new LocationFragment();
            locationFragment.setLocationItemId(locationItemId);
            locationFragment.setAllowStockZero(showQtyLocation);
            locationFragment.setData(wh, selected, locations);
            ft.add(binding.baseLayout.getId(), locationFragment, "LOCATION");
        } else {
            locationFragment.setLocationItemId(locationItemId);
            locationFragment.setAllowStockZero(showQtyLocation);
            locationFragment.setData(wh, selected, locations);
            ft.show(locationFragment);
        }
        ft.setReorderingAllowed(true);
        ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        ft.commit();

        // A From choice resets the picked quantity and the tracking id to 0. Non-lot lines take
        // the location's quantity as available; lot lines reload the tracking values with 0
        // available until a lot is chosen. A To choice only stores the location and its quantity.
        fg.setFragmentResultListener("location", this, (s, bundle) -> {
            boolean success = bundle.getBoolean("successSelect", false);
            if (success) {
                int cWarehouseLocationId = bundle.getInt("locationId", 0);
                String cWarehouseLocation = bundle.getString("locationCode", "");
                double locationQuantity = bundle.getDouble("LocationQuantity", 0);

                if (isFrom) {
                    structTagTracking.cWarehouseLocationId = cWarehouseLocationId;
                    structTagTracking.cWarehouseLocation = cWarehouseLocation;
                    structTagTracking.quantityPicked = 0d;
                    structTagTracking.cTagTrackingId = 0;
                    if (!item.hasLot) {
                        structTagTracking.quantity = locationQuantity;
                    } else {
                        structTagTracking.trackingValues = item.getTagTracking();
                        structTagTracking.quantity = 0d;
                    }
                } else {
                    structTagTracking.cWarehouseLocationIdTo = cWarehouseLocationId;
                    structTagTracking.cWarehouseLocationTo = cWarehouseLocation;
                    structTagTracking.quantityTo = locationQuantity;
                }

                showItemForm(item, structTagTracking);
            }

            // Restores the user's scan toggle whether or not a location was chosen, undoing the
            // pause applied when the picker opened.
            setScanActive(isScanActive);
        });

        // Scanning is paused while the picker is open, so scans do not reach searchUpc behind it.
        setScanActive(false);
    }

    /**
     * Adds a new SelectTrackingFragment each time, given the line's tracking id, its from-location
     * id and the item's tracking records. The result is matched by cTagTrackingXrefId against that
     * same list; if nothing matches, the line is left unchanged.
     */
    private void showTracking(Struct_Tag_Tracking itemTrackingData, ArrayList<Struct_Tag_Tracking> tagTracking) {
        FragmentManager fg = getSupportFragmentManager();
        FragmentTransaction ft = fg.beginTransaction();
        SelectTrackingFragment fragmentTracking = new SelectTrackingFragment();
        fragmentTracking.setData(itemTrackingData.cTagTrackingId, itemTrackingData.cWarehouseLocationId, tagTracking);
        ft.add(binding.baseLayout.getId(), fragmentTracking, "SELECT_TRACKING");
        ft.setReorderingAllowed(true);
        ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        ft.commit();

        fg.setFragmentResultListener("selectTracking", this, (s, bundle) -> {
            boolean success = bundle.getBoolean("successSelect", false);
            if (success) {
                //This is enough for know what is the tracking selected
                int cTagTrackingXrefId = bundle.getInt("cTagTrackingXrefId", 0);

                for (Struct_Tag_Tracking item : tagTracking) {
                    if (item.cTagTrackingXrefId == cTagTrackingXrefId) {
                        // Copies the chosen record into the open line, then recalculates and
                        // persists the totals before redrawing the form.
                        getCopyItemTracking(item, itemTrackingSelected);
                        recalculateTotalPickedQty(itemSelected);
                        showItemForm(itemSelected, itemTrackingSelected);
                        break;
                    }
                }
            }

            setScanActive(isScanActive);
        });

        setScanActive(false);
    }

    /**
     * Copies identity, lot, unit, from-location and available quantity from a tracking record into
     * a line. trackingValues and um are assigned by reference, so both objects then share them.
     * The picked quantity is kept unless it exceeds the new quantity: 7 picked against 5 available
     * becomes 0, while 3 stays 3.
     */
    public void getCopyItemTracking(Struct_Tag_Tracking fromTrackingData, Struct_Tag_Tracking toTrackingData) {
        toTrackingData.cItemId = fromTrackingData.cItemId;
        toTrackingData.cTagTrackingXrefId = fromTrackingData.cTagTrackingXrefId;
        toTrackingData.cTagTrackingId = fromTrackingData.cTagTrackingId;
        toTrackingData.trackingValues = fromTrackingData.trackingValues;
        toTrackingData.cItemUMId = fromTrackingData.um.cItemUMId;
        toTrackingData.cItemUM = fromTrackingData.unitTypeCode;
        toTrackingData.um = fromTrackingData.um;
        toTrackingData.cWarehouseLocationId = fromTrackingData.cWarehouseLocationId;
        toTrackingData.cWarehouseLocation = fromTrackingData.cWarehouseLocation;
        toTrackingData.cWarehouseId = fromTrackingData.cWarehouseId;
        toTrackingData.quantity = fromTrackingData.quantity;
        toTrackingData.lotNumber = fromTrackingData.lotNumber;

        if (toTrackingData.quantityPicked > toTrackingData.quantity) {
            toTrackingData.quantityPicked = 0d;
        }
    }

    /**
     * Shows the picked quantity and the stock at the source and destination. The plus and minus
     * buttons are red and the quantity blue only when something is picked; otherwise all three are
     * grey.
     */
    private void updateLabelItemForm(Struct_Tag_Tracking itemTrackingData) {
        binding.qtyValue.setText(AppMgr.decimalFormat.format(itemTrackingData.quantityPicked));
        binding.inStockItemFrom.setText(AppMgr.decimalFormat.format(itemTrackingData.quantity));
        binding.inStockItemTo.setText(AppMgr.decimalFormat.format(itemTrackingData.quantityTo));
        if (itemTrackingData.quantityPicked > 0) {
            binding.addBtnForm.setBackgroundTintList(ColorStateList.valueOf(colorRed));
            binding.lessBtnForm.setBackgroundTintList(ColorStateList.valueOf(colorRed));
            binding.addBtnForm.setTextColor(colorWhite);
            binding.lessBtnForm.setTextColor(colorWhite);
            binding.qtyValue.setTextColor(colorBlue);
        } else {
            binding.addBtnForm.setBackgroundTintList(ColorStateList.valueOf(colorLightGrey));
            binding.lessBtnForm.setBackgroundTintList(ColorStateList.valueOf(colorLightGrey));
            binding.addBtnForm.setTextColor(colorLightGrey);
            binding.lessBtnForm.setTextColor(colorLightGrey);
            binding.qtyValue.setTextColor(colorLightGrey);
        }
    }

    /**
     * Fills the item detail screen and makes this item the selected one. An image is shown only
     * when the file name ends in jpg, jpeg or png, ignoring case, and the file exists under
     * AppMgr.catalogPath; otherwise the image view is hidden.
     */
    public void showDetailItem(Struct_Item item) {
        this.itemSelected = item;
        binding.title.setText(item.itemCode);
        binding.tvItemCode.setText(item.itemCode);
        binding.tvItemName.setText(item.itemName);
        binding.tvUpcCode.setText(item.upcCode);
        binding.tvUM.setText(item.unitTypeCode);
        binding.tvQuantityMoved.setText(AppMgr.decimalFormat.format(item.newQty));

        Bitmap thumb = null;
        if (item.imageName != null && !item.imageName.isEmpty()) {
            String fileName = item.imageName;
            boolean isBitmap = fileName.toLowerCase().endsWith("jpg") || fileName.toLowerCase().endsWith("jpeg") || fileName.toLowerCase().endsWith("png");
            if (isBitmap) {
                File imgFileThumb = new File(AppMgr.catalogPath, fileName);
                if (imgFileThumb.exists()) {
                    thumb = BitmapFactory.decodeFile(imgFileThumb.getAbsolutePath());
                }
            }
        }
        binding.imageItem.setImageBitmap(thumb);
        binding.imageItem.setVisibility(thumb != null ? View.VISIBLE : View.GONE);
        binding.ivItemNote.setVisibility(View.VISIBLE);
        binding.ivItemNote.setOnClickListener(v -> showNoteItem(item));

        // Builds a fresh tracking-line adapter for this item, which showItemForm then reads for
        // its paging arrows.
        renderDetailItemTracking(item);
        binding.ivAddItem.setOnClickListener(v -> showItemForm(item, null));

        // Same arrow rule as the line form, applied to the item list: hidden when the current
        // index is below 0, and greyed at either end.
        if (itemMoveInventoryAdapter != null) {
            binding.layoutNext.setVisibility(itemMoveInventoryAdapter.current >= 0 ? View.VISIBLE : View.INVISIBLE);
            binding.layoutPrev.setVisibility(itemMoveInventoryAdapter.current < 0 ? View.INVISIBLE : View.VISIBLE);

            binding.layoutNext.setBackgroundTintList(ColorStateList.valueOf(itemMoveInventoryAdapter.current == itemMoveInventoryAdapter.getItemCount() - 1 ? colorLightGrey40 : colorBlue));
            binding.layoutPrev.setBackgroundTintList(ColorStateList.valueOf(itemMoveInventoryAdapter.current <= 0 ? colorLightGrey40 : colorBlue));
        } else {
            binding.layoutNext.setVisibility(View.INVISIBLE);
            binding.layoutPrev.setVisibility(View.INVISIBLE);
        }

        binding.nextItem.setOnClickListener(view -> {
            actionItemPaginate(true);
        });

        binding.previoItem.setOnClickListener(view -> {
            actionItemPaginate(false);
        });

        showView(views.DETAIL_ITEM);
    }

    /**
     * Each call creates a new ItemTrackingAdapter over the item's own line list, so the rows show
     * the live line objects.
     */
    private void renderDetailItemTracking(Struct_Item item) {
        binding.ivAddItem.setVisibility(View.VISIBLE);
        binding.layoutQtyDetailAdditional.setVisibility(View.VISIBLE);
        binding.layoutDetailInfoTrackingMulti.setVisibility(View.VISIBLE);

        itemTrackingAdapter = new ItemTrackingAdapter(item.itemLinesTracking, item, this);
        itemTrackingAdapter.setListItems();
        binding.recyclerItemTracking.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerItemTracking.setItemAnimator(null);
        binding.recyclerItemTracking.setAdapter(itemTrackingAdapter);
    }

    /**
     * Edits go straight into item.itemNote. Close and Save both just dismiss the dialog, and the
     * dismiss listener saves the item detail, so either button persists the note.
     */
    public void showNoteItem(Struct_Item item) {
        Dialog dialogNote = new Dialog(this, R.style.CustomDialog);
        Objects.requireNonNull(dialogNote.getWindow()).setBackgroundDrawableResource(android.R.color.transparent);
        ModalNoteBinding bindingNoteModal = ModalNoteBinding.inflate(getLayoutInflater(), null, false);
        bindingNoteModal.edtNote.setText(item.itemNote);
        if (item.itemNote != null) {
            bindingNoteModal.edtNote.setSelection(item.itemNote.length());
        }

        bindingNoteModal.closeView.setOnClickListener(v -> dialogNote.dismiss());
        bindingNoteModal.save.setOnClickListener(v -> dialogNote.dismiss());
        bindingNoteModal.edtNote.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) { }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) { }
            @Override
            public void afterTextChanged(Editable s) {
                item.itemNote = s.toString();
            }
        });
        dialogNote.setOnDismissListener(dialog -> {
            saveItemDetail(item);
            // This closes the tracked dialog field, which is a different dialog from dialogNote.
            hideDialog();
        });
        dialogNote.setContentView(bindingNoteModal.getRoot());
        SlideAnimationUtils.slideFadeIn(MoveInventoryActivity.this, bindingNoteModal.modalNoteView);
        dialogNote.show();
    }

    private void actionDone() {
        showView(views.SUMMARY);
    }

    private void actionAddItems() {
        showView(views.ITEMS_LIST);
    }

    /**
     * Both warehouses must be chosen. The first time, or after a warehouse change has emptied the
     * list, the items are loaded by Task, which ends on MAIN_LIST. Otherwise the list is shown
     * directly.
     */
    private void actionNext() {
        if (fromWarehouse != null && toWarehouse != null) {
            if(items == null || items.size() == 0) {
                getItemForMoveInventory();
            }else {
                showView(views.MAIN_LIST);
            }
        } else {
            hideDialog();
            dialog = AppMgr.renderNewDialogOk(this, getString(R.string.warning), getString(R.string.warehouseEmpty), getString(R.string.warningEmptyWarehouse), "WARNING");
            dialog.show();
        }
    }

    /**
     * Sets viewCurrent and toggles only the sections named for each screen; sections not named
     * keep their state from the previous screen. SUMMARY, for example, keeps the title set by
     * MAIN_LIST. Each list screen sets the adapter's mode and filter key, reruns an empty filter
     * and clears the search query.
     */
    private void showView(views view) {
        viewCurrent = view;
        switch (view) {
            case FORM_PREV:
                binding.title.setText(getString(R.string.moveInventoryTitle));
                binding.formPrevAdjustment.setVisibility(View.VISIBLE);
                binding.layoutSearch.setVisibility(View.GONE);
                binding.mainList.setVisibility(View.GONE);
                binding.scanIcon.setVisibility(View.GONE);
                binding.addItems.setVisibility(View.GONE);
                break;
            case MAIN_LIST:
                // The title pairs the two warehouse codes, for example "A → B".
                binding.title.setText(String.format(Locale.US, "%s → %s", fromWarehouse.getCode(), toWarehouse.getCode()));
                binding.formPrevAdjustment.setVisibility(View.GONE);
                binding.layoutSearch.setVisibility(View.VISIBLE);
                binding.mainList.setVisibility(View.VISIBLE);

                binding.layoutInfoFullScreen.setVisibility(View.GONE);
                binding.scanIcon.setVisibility(View.VISIBLE);
                binding.addItems.setVisibility(View.VISIBLE);
                binding.filterItems.setVisibility(View.GONE);
                binding.layoutBottom.setVisibility(View.VISIBLE);
                binding.btnDone.setVisibility(View.VISIBLE);
                binding.optionsBottom.setVisibility(View.GONE);
                binding.Approve.setVisibility(View.GONE);

                if(itemMoveInventoryAdapter != null){
                    itemMoveInventoryAdapter.modeSummary = false;
                    itemMoveInventoryAdapter.setFilterItems("MOVED_ITEMS");
                    itemMoveInventoryAdapter.getFilter().filter("");
                    binding.search.setQuery("", false);
                }
                break;
            case SUMMARY:
                binding.scanIcon.setVisibility(View.GONE);
                binding.addItems.setVisibility(View.GONE);
                binding.layoutSearch.setVisibility(View.GONE);
                binding.btnDone.setVisibility(View.GONE);
                binding.optionsBottom.setVisibility(View.VISIBLE);
                // In read-only mode the summary offers no approve button, and actionBack from
                // SUMMARY closes the activity.
                binding.Approve.setVisibility(isReadOnly ? View.GONE : View.VISIBLE);

                if(itemMoveInventoryAdapter != null){
                    itemMoveInventoryAdapter.modeSummary = true;
                    itemMoveInventoryAdapter.setFilterItems("MOVED_ITEMS");
                    itemMoveInventoryAdapter.getFilter().filter("");
                    binding.search.setQuery("", false);
                }
                break;
            case ITEMS_LIST:
                binding.title.setText(getString(R.string.items));
                binding.layoutBottom.setVisibility(View.GONE);
                binding.addItems.setVisibility(View.GONE);
                binding.filterItems.setVisibility(View.VISIBLE);
                if(itemMoveInventoryAdapter != null){
                    itemMoveInventoryAdapter.modeSummary = false;
                    itemMoveInventoryAdapter.setFilterItems("UNMOVED_ITEMS");
                    itemMoveInventoryAdapter.getFilter().filter("");
                    binding.search.setQuery("", false);
                }
                break;
            case DETAIL_ITEM:
                binding.addItems.setVisibility(View.GONE);
                binding.layoutInfoFullScreen.setVisibility(View.VISIBLE);
                binding.layoutItemForm.setVisibility(View.GONE);
                binding.mainList.setVisibility(View.GONE);
                break;
            case FORM_ITEM_TRACKING:
                binding.addItems.setVisibility(View.GONE);
                binding.filterItems.setVisibility(View.GONE);
                binding.mainList.setVisibility(View.GONE);
                binding.layoutItemForm.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * An existing header is loaded, its reference number shown and its warehouses resolved by id;
     * items load only when both resolve. A new header takes userId and cContactId from config,
     * which Integer.parseInt requires to be numeric. It gets the current time for both dates,
     * status 1, and ProcessStatusId 1 when approval is allowed, else 0.
     */
    private void setHeader(int headerId) {
        if (headerId > 0) {
            header = AppMgr.MainDBHelper.getPhysicalHeaderById(headerId);

            binding.refNumberValue.setText(header.refNumber);

            for (Struct_Warehouse wh : warehouses) {
                if (wh.warehouseId == header.cWarehouseId) {
                    fromWarehouse = wh;
                    binding.fromWarehouseNameValue.setText(fromWarehouse.getName());
                }
                if (wh.warehouseId == header.toWarehouseId) {
                    toWarehouse = wh;
                    binding.toWarehouseNameValue.setText(toWarehouse.getName());
                }
            }

            if (fromWarehouse != null && toWarehouse != null) {
                getItemForMoveInventory();
            }

        } else {
            header = new Struct_cPhysicalHeader();
            Struct_Config user = AppMgr.MainDBHelper.getSpecificConfig("userId");
            Struct_Config contact = AppMgr.MainDBHelper.getSpecificConfig("cContactId");
            header.userId = Integer.parseInt(user.parameter);
            header.cContactId = Integer.parseInt(contact.parameter);
            header.inventoryDate = DateConvert.gmtFormatEN(new Date());
            header.sentDate = DateConvert.gmtFormatEN(new Date());
            header.inventoryLocalTypeId = 3;
            header.statusOrderId = 1;
            header.refNumber = "";
            header.note = "";
            header.ProcessStatusId = allowApprove ? 1 : 0;
            header.cManualInventoryTypeId = 3;
        }
        // Status 3 is the status that syncMoveInventory sets after a successful post.
        isReadOnly = header.statusOrderId == 3;

        // Saved at once, so even a new, empty header is stored before any edit.
        saveHeader();
    }

    /**
     * Builds the warehouse picker with one TextView per warehouse; tapping the background closes
     * it. Picking a different warehouse when one is already set asks for confirmation first. A
     * first choice, or the same warehouse again, is applied directly.
     */
    private void showWHOptions(ArrayList<Struct_Warehouse> warehouseList, boolean isFrom) {
        Dialog options = new Dialog(MoveInventoryActivity.this, R.style.CustomDialog);
        Objects.requireNonNull(options.getWindow()).setBackgroundDrawableResource(android.R.color.transparent);
        RandomOptionsBinding optionsBinding = RandomOptionsBinding.inflate(getLayoutInflater(), null, false);

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        int paddingValue = AppMgr.CommAppMgr().getPixels(16, this);
        int paddingTBValue = AppMgr.CommAppMgr().getPixels(8, this);
        optionsBinding.lblTitle.setText(getString(R.string.warehouse));

        optionsBinding.modalLayout.setOnClickListener(view -> {
            options.cancel();
            options.dismiss();
        });

        for (int i = 0; i < warehouseList.size(); i++) {
            Struct_Warehouse whD = warehouseList.get(i);
            String optionValue = whD.getName();
            TextView itemD = new TextView(MoveInventoryActivity.this);
            try {
                itemD.setText(optionValue);
                itemD.setTag(warehouseList.get(i));
                itemD.setOnClickListener(view -> {
                    // The From branch checks the current source warehouse and the To branch the
                    // current destination; in each case, only a change away from a set warehouse
                    // asks for confirmation.
                    if (isFrom && fromWarehouse != null && !fromWarehouse.warehouseId.equals(whD.warehouseId)) {
                        showDialogConfirmChangeWarehouse(whD, isFrom);
                    } else {
                        if (!isFrom) {
                            if (toWarehouse != null && !toWarehouse.warehouseId.equals(whD.warehouseId)) {
                                showDialogConfirmChangeWarehouse(whD, isFrom);
                            } else {
                                actionSelectWarehouse(whD, isFrom);
                            }
                        } else {
                            actionSelectWarehouse(whD, isFrom);
                        }
                    }
                    options.cancel();
                });
                itemD.setPadding(paddingValue, paddingTBValue, paddingValue, paddingTBValue);
                itemD.setTextSize(13);
                itemD.setTextColor(colorBlue);
                itemD.setTypeface(faceMedium);
            } catch (Exception e) {
                e.printStackTrace();
            }
            itemD.setGravity(Gravity.START);
            itemD.setLayoutParams(params);
            optionsBinding.layoutBase.addView(itemD);
        }
        options.setOnDismissListener(dialog -> hideKeBoard());
        options.setContentView(optionsBinding.getRoot());
        options.show();
    }

    /**
     * On confirmation the item list is replaced with an empty one, so the next actionNext loads
     * items for the new pair.
     */
    private void showDialogConfirmChangeWarehouse(Struct_Warehouse whD, boolean isFrom) {
        hideDialog();
        dialog = AppMgr.renderNewDialogPositiveNegative(this, "", getString(R.string.confirm), getResources().getString(R.string.confirmChangeofWarehouse), "WARNING");
        Button dialogBtnNegative = dialog.findViewById(R.id.btnNegative);
        dialogBtnNegative.setOnClickListener(v -> {
            items = new ArrayList<>();
            actionSelectWarehouse(whD, isFrom);
            hideDialog();
        });
        dialog.setOnDismissListener(dial -> hideKeBoard());
        dialog.show();
    }

    /**
     * Updates the field, the header's warehouse id and the label together, then saves the header.
     */
    private void actionSelectWarehouse(Struct_Warehouse wh, boolean isFrom) {
        if (isFrom) {
            fromWarehouse = wh;
            header.cWarehouseId = fromWarehouse.warehouseId;
            binding.fromWarehouseNameValue.setText(fromWarehouse.getName());
        } else {
            toWarehouse = wh;
            header.toWarehouseId = toWarehouse.warehouseId;
            binding.toWarehouseNameValue.setText(toWarehouse.getName());
        }

        saveHeader();
    }

    /**
     * Adds a new SignatureFragment each time, with the current signature, signer name and
     * read-only flag as arguments. The result writes both values back, as empty strings when
     * absent, and saves the header.
     */
    public void takeSignature() {
        FragmentManager fg = getSupportFragmentManager();
        FragmentTransaction ft = fg.beginTransaction();
        signatureFragment = new SignatureFragment();
        Bundle bundle = new Bundle();
        bundle.putString("SignatureB64", header.signatureB64);
        bundle.putString("SignBy", header.signedBy);
        bundle.putBoolean("IsReadOnly", isReadOnly);
        signatureFragment.setArguments(bundle);
        ft.add(binding.baseLayout.getId(), signatureFragment, "SIGNATURE");
        ft.setReorderingAllowed(true);
        ft.commit();

        fg.setFragmentResultListener("signature", this, (s, result) -> {
            header.signatureB64 = result.getString("SignatureB64", "");
            header.signedBy = result.getString("SignBy", "");
            saveHeader();
        });
    }

    /**
     * Edits go straight into the header's note. Save persists it; Close only dismisses, leaving
     * the edited note in memory for the next saveHeader. In read-only mode the field is disabled
     * and Save is hidden.
     */
    public void showNoteSummary(Struct_cPhysicalHeader head) {
        Dialog dialogNote = new Dialog(this, R.style.CustomDialog);
        Objects.requireNonNull(dialogNote.getWindow()).setBackgroundDrawableResource(android.R.color.transparent);
        ModalNoteBinding bindingNoteModal = ModalNoteBinding.inflate(getLayoutInflater(), null, false);
        bindingNoteModal.edtNote.setText(head.note);
        if (head.note != null) {
            bindingNoteModal.edtNote.setSelection(head.note.length());
        }

        bindingNoteModal.closeView.setOnClickListener(v -> dialogNote.dismiss());
        bindingNoteModal.save.setOnClickListener(v -> {
            saveHeader();
            dialogNote.dismiss();
        });
        bindingNoteModal.edtNote.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) { }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) { }
            @Override
            public void afterTextChanged(Editable s) {
                head.note = s.toString();
            }
        });
        if (isReadOnly) {
            bindingNoteModal.edtNote.setEnabled(false);
            bindingNoteModal.save.setVisibility(View.GONE);
        }
        dialogNote.setContentView(bindingNoteModal.getRoot());
        dialogNote.setOnDismissListener(dialog -> hideKeBoard());
        SlideAnimationUtils.slideFadeIn(MoveInventoryActivity.this, bindingNoteModal.modalNoteView);
        dialogNote.show();
    }

    /**
     * Reuses one CategoryFragment. Its result tints the filter icon red while a category filter is
     * active, and blue otherwise. It copies the selected category, copies the full category list
     * only the first time, then refilters with an empty query and clears the search.
     */
    private void showCategories() {
        FragmentManager fg = getSupportFragmentManager();
        FragmentTransaction ft = fg.beginTransaction();
        if (categoryFragment == null) {
            categoryFragment = new CategoryFragment();
            ft.add(binding.baseLayout.getId(), categoryFragment, "CATEGORY");
        } else {
            ft.show(categoryFragment);
        }

        ft.setReorderingAllowed(true);
        ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        ft.commit();

        fg.setFragmentResultListener("category", this, (s, result) -> {
            boolean hasFilterCategory = result.getBoolean("hasFilterCategory", false);
            binding.filterItems.setColorFilter(hasFilterCategory ? colorRed : colorBlue);
            categorySelected = categoryFragment.categorySelected;
            if (prodCategoryAll.size() == 0) {
                prodCategoryAll = categoryFragment.prodCategoryAll;
            }
            itemMoveInventoryAdapter.getFilter().filter("");
            binding.search.setQuery("", false);
        });
    }

    private void saveHeader() {
        AppMgr.MainDBHelper.saveOrUpdatePhysicalHeaderWithHeader(header);
    }

    /**
     * The detail is saved together with the header, so it is stored against this transaction's
     * header.
     */
    private void saveItemDetail(Struct_Item itemData) {
        AppMgr.MainDBHelper.saveOrUpdateInventoryDetailWithItem(itemData, header);
    }

    /**
     * Task reads the header's warehouse ids, so both must be set before this is called.
     */
    private void getItemForMoveInventory() {
        new MoveInventoryActivity.Task().execute(0);
    }

    /**
     * Hides the soft keyboard and clears search focus. With a Bluetooth HID scanner active, it
     * refocuses the search box after 200 ms, so keyboard-style input from that scanner goes into
     * the search filter.
     */
    public void hideKeBoard() {
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        binding.search.clearFocus();
        if (isScanActive) {
            if (AppMgr.CommAppMgr().CurrentScanner == Common.bluetoothHID) {
                new Handler().postDelayed(() -> binding.search.requestFocus(), 200);
            }
        }
    }

    /**
     * The field is cleared only when its dialog is showing; a reference to a dialog that is not
     * showing stays in place.
     */
    private void hideDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.cancel();
            dialog.dismiss();
            dialog = null;
        }
    }

    @Override
    public void onBackPressed() {
        actionBack();
    }

    /**
     * A visible location, signature, category or keypad fragment gets the back press first,
     * checked in that order. Otherwise the current screen decides what happens.
     */
    private void actionBack() {
        if (locationFragment != null && locationFragment.isVisible()) {
            locationFragment.actionBack();
            return;
        }

        if (signatureFragment != null && signatureFragment.isVisible()) {
            signatureFragment.actionBack();
            return;
        }

        if (categoryFragment != null && categoryFragment.isVisible()) {
            categoryFragment.actionBack();
            return;
        }

        if (keypadFragment != null && keypadFragment.isVisible()) {
            keypadFragment.actionBack();
            return;
        }

        switch (viewCurrent) {
            case FORM_PREV:
                // With no loaded items, the transaction is deleted and the activity closes; with
                // items, the user chooses in the back dialog.
                if (itemMoveInventoryAdapter != null && itemMoveInventoryAdapter.items.size() > 0) {
                    showBackDialog();
                } else {
                    deleteTransaction();
                }
                break;
            case MAIN_LIST:
                showView(views.FORM_PREV);
                break;
            case ITEMS_LIST:
                showView(views.MAIN_LIST);
                break;
            case DETAIL_ITEM:
                showView(views.MAIN_LIST);
                break;
            case FORM_ITEM_TRACKING:
                // A new line needs confirmation before it is dropped; an existing line is
                // validated and saved like the save button, and it stays open if validation fails.
                if (itemTrackingSelected != null) {
                    if (itemTrackingSelected.isNew) {
                        showMessagePendingToSave(view -> {
                            itemSelected.itemLinesTracking.remove(itemTrackingSelected);
                            showDetailItem(itemSelected);
                            hideDialog();
                        });
                    } else {
                        //Save item tracking
                        saveItemTracking(itemTrackingSelected, itemSelected);
                    }
                }
                break;
            case SUMMARY:
                if (isReadOnly) {
                    finish();
                } else {
                    showView(views.MAIN_LIST);
                }
                break;
        }
    }

    /**
     * The caller's listener is attached to the btnNegative view, and each caller closes the dialog
     * itself through hideDialog.
     */
    private void showMessagePendingToSave(View.OnClickListener listenerNegative) {
        hideDialog();
        dialog = AppMgr.renderNewDialogPositiveNegative(this, getString(R.string.warning), getString(R.string.pendingToSave), getString(R.string.confirmBackPicking), "WARNING");
        Button dialogBtnNegative = dialog.findViewById(R.id.btnNegative);
        dialogBtnNegative.setOnClickListener(listenerNegative);
        dialog.show();
    }

    /**
     * Finds the category with the given group id and checks whether its path label contains the
     * parent text. For example, the path "Food/Drinks" with parent "Food" gives true. The loop
     * stops at the first true result; an empty category list gives false.
     */
    public boolean containsCategoryChild(String parent, int cItemGroupId) {
        boolean isSelected = false;

        int itemCount = prodCategoryAll.size();
        for (int i = 0; i < itemCount; i++) {
            Struct_Category category = prodCategoryAll.get(i);
            if (category.getcItemGroupId() == cItemGroupId) {
                isSelected = category.getOrgChartPathLabel().contains(parent);
            }

            if (isSelected) {
                break;
            }
        }

        return isSelected;
    }

    /**
     * Builds and posts the transaction: a header object, plus one detail entry per adapter item
     * with its quantity moved, note and per-line properties from
     * getDetailItemTrackingMoveInventory. Any failure while building the header or the item
     * entries hides the loading view, shows an alert and skips the post.
     */
    private void syncMoveInventory() {
        binding.loadingView.setVisibility(View.VISIBLE);
        binding.loadingText.setText(getString(R.string.synchronizing));

        JSONObject postData = new JSONObject();
        JSONObject postHeader = new JSONObject();
        JSONObject postDetail = new JSONObject();
        JSONArray postDataDetailTrackings = new JSONArray();

        boolean isGetDataSyncError = false;

        try {
            postHeader.put("cContactId", header.cContactId);
            postHeader.put("type", header.cManualInventoryTypeId);
            postHeader.put("WarehouseFromId", header.cWarehouseId);
            postHeader.put("WarehouseToId", header.toWarehouseId);
            // The stored date string is converted with DateConvert.gmtFormatSToS before being
            // sent.
            postHeader.put("date", DateConvert.gmtFormatSToS(header.inventoryDate));
            postHeader.put("refNumber", header.refNumber);
            // The Approve field carries ProcessStatusId, which setHeader set from allowApprove
            // when the header was created.
            postHeader.put("Approve", header.ProcessStatusId);
            postHeader.put("signature", header.signatureB64);
            postHeader.put("signedBy", header.signedBy);
            postHeader.put("note", header.note);
            postHeader.put("cInventoryId", 0);
        } catch (Exception e) {
            e.printStackTrace();
            isGetDataSyncError = true;
        }

        // Every item held by the list adapter is sent, each with its own newQty and note.
        ArrayList<Struct_Item> itemDatas = itemMoveInventoryAdapter.items;

        if (!isGetDataSyncError) {
            for (int i = 0; i < itemDatas.size(); i++) {
                Struct_Item itemData = itemDatas.get(i);
                JSONObject postItemDetail = new JSONObject();
                try {
                    postItemDetail.put("cItemId", itemData.itemId);
                    postItemDetail.put("unitTypeCode", itemData.unitTypeCode);
                    postItemDetail.put("qtyMoved", itemData.newQty);
                    postItemDetail.put("note", itemData.itemNote);
                    postItemDetail.put("Itemproperties", itemData.getDetailItemTrackingMoveInventory());
                    postDataDetailTrackings.put(postItemDetail);
                } catch (Exception e) {
                    e.printStackTrace();
                    isGetDataSyncError = true;
                }
            }

            try {
                postDetail.put("cInventoryXref", postDataDetailTrackings);
            } catch (JSONException ex) {
                ex.printStackTrace();
            }

            if (!isGetDataSyncError) {

                try {

                    // The envelope adds the token from AppMgr and a fixed source name to the
                    // header and detail objects.
                    postData.put("token", AppMgr.token);
                    postData.put("source", "app_wms_move_adjustment_tracking_sync");
                    postData.put("header", postHeader);
                    postData.put("detail", postDetail);

                } catch (Exception e) {
                    e.printStackTrace();
                }

            } else {
                binding.loadingView.setVisibility(View.GONE);
                AppMgr.CommAppMgr().ShowAlertMessage(this, "Error getting detail");
            }
        } else {
            binding.loadingView.setVisibility(View.GONE);
            AppMgr.CommAppMgr().ShowAlertMessage(this, "Error parsing order data");
        }


        if (!isGetDataSyncError) {

            AppMgr.performSyncDataPost((response, responseCode, errorMessage, respPost) -> {

                // On HTTP 200 the reply must be a JSON array whose first object holds InventoryID;
                // a parse failure shows an error dialog instead. The success dialog cannot be
                // cancelled, and its OK button finishes the activity.
                if (responseCode == 200) {
                    try {
                        JSONArray jArray = new JSONArray(response);
                        JSONObject responseJson = jArray.getJSONObject(0);

                        hideDialog();
                        String message = String.format(Locale.getDefault(), getString(R.string.physicalInventoryDone), responseJson.getInt("InventoryID"));
                        dialog = AppMgr.renderNewDialogOk(MoveInventoryActivity.this, "", getString(R.string.successOperation), message, "SUCCESS");

                        Button btnOk = dialog.findViewById(R.id.btnOk);
                        btnOk.setOnClickListener(view -> {
                            hideDialog();
                            finish();
                        });
                        dialog.setCancelable(false);
                        dialog.setCanceledOnTouchOutside(false);
                        dialog.show();
                        // Status 3 makes setHeader open this header read-only next time.
                        header.statusOrderId = 3;
                        saveHeader();

                    } catch (JSONException er) {
                        hideDialog();
                        dialog = AppMgr.renderNewDialogOk(MoveInventoryActivity.this, getString(R.string.error), "Unknown error", er.getMessage(), "ERROR");
                        dialog.show();
                        er.printStackTrace();
                    }
                } else {
                    AppMgr.showMessageError(responseCode, errorMessage, this);
                }

                // Runs for success, parse failure and HTTP error alike, so the loading view never
                // stays up after a reply.
                binding.loadingView.setVisibility(View.GONE);

            }, postData);
        }

    }

    /***Scanner**/
    @Override
    public void getBarcode(String barcode) {
        actionReadBarcode(barcode);
    }

    @Override
    public void getBarcodeBroadcast(String code) {
        actionReadBarcode(code);
    }

    /**
     * Flips the user's toggle and applies it; the pickers use setScanActive alone, so they never
     * change the stored choice.
     */
    private void changeStateScan(){
        isScanActive = !isScanActive;
        setScanActive(isScanActive);
    }

    /**
     * Applies a scan state without storing it. For a Zebra scanner, it opens or closes the scanner
     * service and its receiver. For a Bluetooth HID scanner, it refocuses or clears the search
     * box. The camera view is hidden in both states. Turning scanning off also refilters the list
     * with an empty query. The icon turns red while active.
     */
    private void setScanActive(boolean isActive) {
        if (isActive) {
            if (AppMgr.CommAppMgr().CurrentScanner == Common.zebraScanner) {
                openZebraScanner();
            }

            if (AppMgr.CommAppMgr().CurrentScanner == Common.bluetoothHID) {
                hideKeBoard();
            }

            if (AppMgr.CommAppMgr().CurrentScanner == Common.cameraScanner) {
                binding.scannerView.setVisibility(View.GONE);
            }
        } else {
            if (AppMgr.CommAppMgr().CurrentScanner == Common.zebraScanner) {
                closeZebraScanner();
            }

            if (AppMgr.CommAppMgr().CurrentScanner == Common.bluetoothHID) {
                binding.search.clearFocus();
            }

            if (AppMgr.CommAppMgr().CurrentScanner == Common.cameraScanner) {
                binding.scannerView.setVisibility(View.GONE);
            }

            if(itemMoveInventoryAdapter != null){
                itemMoveInventoryAdapter.getFilter().filter("");
            }
        }
        setIconScanner(isActive, true);
    }

    /**
     * Bluetooth HID and Zebra scanners start active with a red, enabled icon. Honeywell and camera
     * scanners, and a CurrentScanner of 0 or less, start inactive with the icon disabled.
     */
    private void setupScanner() {

        if (AppMgr.CommAppMgr().CurrentScanner > 0) {
            switch (AppMgr.CommAppMgr().CurrentScanner) {
                case Common.bluetoothHID:
                case Common.zebraScanner:
                    isScanActive = true;
                    setIconScanner(true, true);
                    break;
                case Common.honeyWellScanner:
                    isScanActive = false;
                    setIconScanner(false, false);
                    break;
                case Common.cameraScanner:
                    isScanActive = false;
                    setIconScanner(false, false);
                    break;
            }

        } else {
            isScanActive = false;
            setIconScanner(false, false);

        }

    }

    /**
     * The icon is red when scanning is on and blue otherwise; isVisible only enables or disables
     * the icon's taps.
     */
    private void setIconScanner(boolean isEnable, boolean isVisible) {
        int colorId = R.color.mainBlueNortevik;
        if (isEnable) {
            colorId = R.color.mainRedNortevik;
        }

        int color = getResources().getColor(colorId);
        binding.scanIcon.setColorFilter(color);
        binding.scanIcon.setEnabled(isVisible);
    }

    /**
     * Creates the 2D scanner and broadcast receiver on first use and reuses them. Both get this
     * activity as context and as the callback.
     */
    private void openZebraScanner() {
        if (barcode2D == null) {
            barcode2D = new Barcode2D();
        }

        barcode2D.open(this, this);

        if (barcodeBroadcast == null) {
            barcodeBroadcast = new BarcodeBroadcast();
        }
        barcodeBroadcast.registerReceiverZebraScanner(this, this);
    }

    /**
     * Stops and closes the scanner service and unregisters the receiver when they exist; otherwise
     * it does nothing.
     */
    public void closeZebraScanner() {
        if (barcode2D != null) {
            barcode2D.stopScan(this);
            barcode2D.close(this);
        }

        if (barcodeBroadcast != null) {
            barcodeBroadcast.unregisterReceiverZebraScanner(this);
        }
    }

    /**
     * Null codes are dropped, and scans are ignored until Task has built the list adapter.
     */
    public void actionReadBarcode(String barcode) {
        if(barcode != null){
            if(itemMoveInventoryAdapter != null){
                searchUpc(barcode);
            }
        }
    }

    /**
     * Matches the scan, ignoring case, against each item's main UPC, and checks the lowercased
     * scan against upcCodes with List.contains; the first match wins. If the line form is open for
     * that item, a scan adds 1 or opens the keypad, depending on WMSUPCAutoIncrement. If the form
     * is open for another item, the user confirms before leaving it. An item with newQty 0 opens a
     * new line; others open their detail.
     */
    private void searchUpc(String filter){
        boolean isSuccess = false;
        ArrayList<Struct_Item> filterList = new ArrayList<>();

        for (Struct_Item itemData : items) {
            String itemFilter = filter.toLowerCase();
            if (itemFilter.equals(itemData.upcCode.toLowerCase()) || itemData.upcCodes.contains(itemFilter)) {
                isSuccess = true;
                filterList.add(itemData);
            }
        }

        if (isSuccess) {
            Struct_Item item = filterList.get(0);
            if (itemSelected != null && itemTrackingSelected != null && binding.layoutItemForm.getVisibility() == View.VISIBLE) {
                if (itemSelected.itemId == item.itemId && itemTrackingSelected.cItemId == item.itemId) {
                    if (WMSUPCAutoIncrement) {
                        setQuantityTracking(itemSelected, itemTrackingSelected, "add", 0d);
                    } else {
                        showKeypadItemTracking(itemTrackingSelected, itemSelected);
                    }
                } else {
                    showMessagePendingToSave(view -> {
                        if (item.newQty == 0) {
                            showItemForm(item, null);
                        } else {
                            showDetailItem(item);
                        }
                        hideDialog();
                    });
                }
            } else {
                if (item.newQty == 0) {
                    showItemForm(item, null);
                } else {
                    showDetailItem(item);
                }
            }
        }

        // A success or failure sound plays for every scan, matched or not.
        AppMgr.CommAppMgr().PlaySoundS(isSuccess, this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the Zebra scanner service and receiver when the activity is destroyed.
        if (AppMgr.CommAppMgr().CurrentScanner == Common.zebraScanner) {
            closeZebraScanner();
        }
    }

    /**
     * For scanners other than Bluetooth HID, touching down outside the focused text field and
     * outside every touchable text field clears the focus and hides the soft keyboard. The event
     * is always passed on afterwards.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            if(AppMgr.CommAppMgr().CurrentScanner != Common.bluetoothHID){
                View v = getCurrentFocus();
                if (v instanceof EditText) {
                    Rect outRect = new Rect();
                    v.getGlobalVisibleRect(outRect);

                    boolean touchOnEditText = false;
                    List<View> views = v.getRootView().getTouchables();
                    for(View currentView : views){
                        if(currentView instanceof EditText){
                            Rect rect = new Rect();
                            currentView.getGlobalVisibleRect(rect);
                            if(rect.contains((int)ev.getX(), (int)ev.getY())){
                                touchOnEditText = true;
                                break;
                            }
                        }
                    }

                    if(!touchOnEditText && !outRect.contains((int)ev.getX(), (int)ev.getY())){
                        v.clearFocus();
                        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                    }
                }
            }
        }

        return super.dispatchTouchEvent( ev );
    }

    /**
     * Tasks
     */
    private class Task extends AsyncTask<Integer, Integer, Integer> {
        @Override
        protected Integer doInBackground(Integer... type) {
            // The query is keyed by the header's source and destination warehouse ids, so both
            // must be set first.
            items = AppMgr.MainDBHelper.getItemsForNewMoveInventory(header.cWarehouseId, header.toWarehouseId);
            setupItemSaved(items);
            itemMoveInventoryAdapter = new ItemMoveInventoryAdapter(items, MoveInventoryActivity.this);

            return type[0];
        }

        /**
         * For each saved detail row of this header, the matching item gets its detail id, tracking
         * tags, lines and note. Each line's unit object is then relinked from item.umList by
         * cItemUMId. Totals are recalculated, and that recalculation saves the detail again.
         */
        private void setupItemSaved(ArrayList<Struct_Item> structItemData){
            ArrayList<Struct_cPhysicalDetail> detailList =  AppMgr.MainDBHelper.getPhysicalDetailByHeaderId(header.physicalHeaderId);
            for(Struct_cPhysicalDetail detail : detailList){
                for(Struct_Item item : structItemData){
                    if(item.itemId == detail.cItemId){
                        item.physicalXrefId = detail.physicalDetailId;
                        item.tagTracking = detail.trackingTags;
                        item.itemLinesTracking = detail.itemLinesTracking;
                        item.itemNote = detail.itemNote;

                        for(Struct_Tag_Tracking tagTracking : detail.itemLinesTracking){
                            for(Struct_UM um : item.umList){
                                if(tagTracking.cItemUMId == um.cItemUMId){
                                    tagTracking.um = um;
                                    tagTracking.cItemUM = tagTracking.um.code;
                                }
                            }
                        }

                        recalculateTotalPickedQty(item);
                    }
                }
            }
        }

        @Override
        protected void onPreExecute() {
            binding.loadingView.setVisibility(View.VISIBLE);
            binding.loadingText.setText(getString(R.string.gettingItems));
            binding.imageLayoutAnimation.setVisibility(View.VISIBLE);
            super.onPreExecute();
        }

        @Override
        protected void onProgressUpdate(Integer... values) { }

        @Override
        protected void onPostExecute(Integer type) {
            binding.recyclerViewItems.setAdapter(itemMoveInventoryAdapter);
            showView(views.MAIN_LIST);

            // Read-only headers go straight to the summary and leave scanning off; otherwise the
            // user's scan toggle is applied, which is where a Zebra scanner first opens.
            if (isReadOnly) {
                showView(views.SUMMARY);
            } else {
                setScanActive(isScanActive);
            }

            // The loading overlay is removed on the first repeat of the loading animation, not as
            // soon as loading ends.
            binding.imageLayoutAnimation.addAnimatorListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animator) { /*Not Implemented*/ }
                @Override
                public void onAnimationEnd(Animator animator) { /*Not Implemented*/ }
                @Override
                public void onAnimationCancel(Animator animator) { /*Not Implemented*/ }
                @Override
                public void onAnimationRepeat(Animator animator) {
                    SlideAnimationUtils.slideFadeOut(MoveInventoryActivity.this, binding.loadingView);
                    binding.loadingView.setVisibility(View.GONE);
                }
            });

            super.onPostExecute(type);
        }
    }
}
