/*
 * Shows the locally stored item catalogue as a searchable list, with a detail pane per item and a
 * tracking pane per warehouse location. A user with write permission can edit an item's default
 * UPC, alternate UPC, default BIN and note. Items load on a background task into itemsList and the
 * adapter; paging, scans and photo results call showItemDetail, which fills the pane from
 * currentItem. Saving writes the local database and then posts to the sync service. Camera, Zebra,
 * broadcast and Bluetooth keyboard scans all end in actionReadBarcode. That method fills an armed
 * edit field, or else looks the code up by UPC.
 */
package com.nortevik.wms.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.google.zxing.Result;
import com.nortevik.wms.MainLogic.AppMgr;
import com.nortevik.wms.MainLogic.Common;
import com.nortevik.wms.R;
import com.nortevik.wms.adapter.itemInquiry.ItemInquiryAdapter;
import com.nortevik.wms.adapter.itemInquiry.locationsAdapter;
import com.nortevik.wms.adapter.utils.TrackingItemAdapter;
import com.nortevik.wms.databinding.ActivityItemInquiryBinding;
import com.nortevik.wms.fragments.utils.LocationFragment;
import com.nortevik.wms.fragments.utils.TakePhotoFragment;
import com.nortevik.wms.model.Struct_Config;
import com.nortevik.wms.model.Struct_Item;
import com.nortevik.wms.model.Struct_WareHouseItems;
import com.nortevik.wms.model.Traking.Struct_Tag_Tracking;
import com.nortevik.wms.service.barcode2ds.Barcode2D;
import com.nortevik.wms.service.barcode2ds.IBarcodeResult;
import com.nortevik.wms.service.barcodeBroadcast.BarcodeBroadcast;
import com.nortevik.wms.service.barcodeBroadcast.BarcodeResult;

import java.io.File;
import java.util.ArrayList;
import java.util.Locale;

import me.dm7.barcodescanner.zxing.ZXingScannerView;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The activity is itself the callback for the Zebra 2D reader, the broadcast reader and the ZXing
 * camera view. getBarcode, getBarcodeBroadcast and handleResult each forward their text to
 * actionReadBarcode.
 */
public class ItemInquiryActivity extends AppCompatActivity implements IBarcodeResult, BarcodeResult, ZXingScannerView.ResultHandler {

    ActivityItemInquiryBinding binding;
    Context context;

    //Table Item Header
    ArrayList<Struct_Item> itemsList;
    /**
     * Item whose detail pane is open; set by showItemDetail and searchUpc, and read by the save,
     * photo and location handlers.
     */
    Struct_Item currentItem;

    /**
     * Kept as a field so hideItemDetail can scroll the list back to the item last shown.
     */
    LinearLayoutManager layoutManager;

    /**
     * Load task in flight; setupData cancels it before starting another.
     */
    AsyncTask<?,?,?> runningTask;
    /**
     * Null until TaskLoadData finishes. Its current field is the list index shown in the detail
     * pane, or -1 after a scan lookup.
     */
    ItemInquiryAdapter adapter;
    TrackingItemAdapter trackingItemAdapter;
    /**
     * Rebuilt by showItemDetail for each item that has warehouse rows; its current field drives
     * tracking-pane paging.
     */
    locationsAdapter locationsAdapter;

    //Take Photo
    TakePhotoFragment takePhotoFragment;

    //Location
    LocationFragment locationFragment;
    /**
     * Whether scanning is switched on. setScanActive only changes the UI, so showLocations can
     * pause scanning and later restore it from this flag.
     */
    private boolean isScanActive = false;

    //Permission
    public boolean __permissionWrite=false;

    Typeface faceSemiBold;

    int colorBlack;
    int colorBlue;
    int colorLightGrey;
    int colorLightGrey40;
    int colorRed;

    // Field that receives the next scanned barcode and its highlighted icon
    EditText currentEditText;
    ImageView iconBarcode;

    Barcode2D barcode2D;
    BarcodeBroadcast barcodeBroadcast;
    /**
     * Codes of every warehouse location, read once in onCreate; validateBINSave checks a typed BIN
     * against them by exact, case-sensitive match.
     */
    private ArrayList<String> allWarehouseLocations;

    /**
     * Only the exact config value "true" shows list prices; any other value, or a missing row,
     * leaves the price field blank.
     */
    private boolean WISShowPrice = false;

    /**
     * Wires the whole screen: colours and font, the price flag, the item load, permission, tab
     * buttons, scanner setup, search box, paging, save and scan-target icons. showItemDetail later
     * replaces the BIN icon listener set here.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityItemInquiryBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        context = this;

        colorRed = this.getResources().getColor(R.color.mainRedNortevik);
        colorBlue = this.getResources().getColor(R.color.mainBlueNortevik);
        colorLightGrey = this.getResources().getColor(R.color.mainLightGreyNortevik);
        colorLightGrey40 = this.getResources().getColor(R.color.mainLightGreyNortevik40);
        colorBlack = Color.parseColor("#000000");

        layoutManager = new LinearLayoutManager(this);

        // Resources.getFont exists from API 26; older devices load the same font through
        // ResourcesCompat.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            faceSemiBold = getResources().getFont(R.font.montserrat_semibold);
        } else {
            faceSemiBold = ResourcesCompat.getFont(this, R.font.montserrat_semibold);
        }

        Struct_Config showPriceConfig = AppMgr.MainDBHelper.getSpecificConfig("WISShowPrice");
        if(showPriceConfig != null && showPriceConfig.getValue() != null){
            WISShowPrice = showPriceConfig.getValue().equals("true");
        }

        binding.closeItemInquiry.setOnClickListener(v -> finish());

        //Load Items
        setupData();

        // This listener takes the place of the one set above. Close steps back through the open
        // tracking and detail panes before finishing, because onBackPressed does nothing.
        binding.closeItemInquiry.setOnClickListener(v -> actionBack());

        binding.searchItemInq.clearFocus();

        if (AppMgr.isPhone) {
            setRequestedOrientation(android.content.pm.ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        String permWrite=AppMgr.MainDBHelper.getUserPermissionForModuleName("Item Inquiry:Update");
        // Write access needs a W and no D in the permission string: "RW" grants it, while "RWD"
        // and "R" do not.
        __permissionWrite=!permWrite.contains("D") && permWrite.contains("W");

        // Tapping the list or the detail pane drops focus from the search box and hides the
        // keyboard.
        binding.recyclerItemInquiry.setOnClickListener(v -> {
            binding.searchItemInq.clearFocus();
            hideKeBoard();
        });

        binding.DetailItem.setOnClickListener(newv -> {
            binding.searchItemInq.clearFocus();
            hideKeBoard();
        });

        // Loaded here, before any save, so validateBINSave can check against it without a query.
        allWarehouseLocations = AppMgr.MainDBHelper.getAllCodesWarehouseLocations();

        // The two tab buttons swap the info and locations layouts and invert their colours.
        // showItemDetail clicks btnInfo, so every item opens on the info tab.
        binding.btnInfo.setOnClickListener(infoView -> {
            binding.infoLayout.setVisibility(View.VISIBLE);
            binding.locationsLayout.setVisibility(View.GONE);

            binding.btnInfo.setBackgroundColor(getResources().getColor(R.color.mainBlueNortevik));
            binding.btnInfo.setTextColor(getResources().getColor(R.color.white));

            binding.btnLocations.setBackgroundColor(getResources().getColor(R.color.white));
            binding.btnLocations.setTextColor(getResources().getColor(R.color.mainBlueNortevik));

            binding.tabNavigator.setVisibility(View.VISIBLE);
        });

        binding.btnLocations.setOnClickListener(locationsView -> {
            binding.infoLayout.setVisibility(View.GONE);
            binding.locationsLayout.setVisibility(View.VISIBLE);

            binding.btnLocations.setBackgroundColor(getResources().getColor(R.color.mainBlueNortevik));
            binding.btnLocations.setTextColor(getResources().getColor(R.color.white));

            binding.btnInfo.setBackgroundColor(getResources().getColor(R.color.white));
            binding.btnInfo.setTextColor(getResources().getColor(R.color.mainBlueNortevik));

            binding.tabNavigator.setVisibility(View.GONE);
        });

        binding.recyclerItemInquiry.setLayoutManager(layoutManager);
        // Runs before the load task has built the adapter; the branches it takes when turning
        // scanning on do not read adapter.
        setupScanner();
        binding.scanItemInquiry.setOnClickListener(v1 -> changeStateScan());

        // With scanning on, a Bluetooth keyboard scanner types into this box. Submitting hands the
        // text to actionReadBarcode and clears the box, and text changes are ignored so scanned
        // characters never filter the list. With scanning off, each change filters the list by its
        // lowercase text.
        binding.searchItemInq.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override public boolean onQueryTextSubmit(String query) {
                if (isScanActive ) {
                    if (adapter != null) {
                        adapter.isScan = true;
                        if (AppMgr.CommAppMgr().CurrentScanner == Common.bluetoothHID) {
                            actionReadBarcode(query);
                        }
                        // Passing false empties the box without firing another submit.
                        binding.searchItemInq.setQuery("", false);
                    }
                }
                return false;
            }
            @Override public boolean onQueryTextChange(String newText) {
                if (isScanActive)  {
                    return false;
                }
                if (adapter != null) {
                    adapter.isScan = false;
                    adapter.getFilter().filter(newText.toLowerCase());
                }
                return false;
            }
        });


        binding.imageName.setOnClickListener(v -> showTakePhoto(currentItem));
        binding.closeImageNameFull.setOnClickListener(v -> binding.viewImageNameFull.setVisibility(View.GONE));
        // Paging buttons step through the list in adapter order; see actionItemPaginate.
        binding.nextItem.setOnClickListener(v -> actionItemPaginate(true));
        binding.previoItem.setOnClickListener(v -> actionItemPaginate(false));

        binding.nextItemTracking.setOnClickListener(v -> actionItemTrackingPaginate(true));
        binding.previoItemTracking.setOnClickListener(v -> actionItemTrackingPaginate(false));

        // The save button is hidden until an edit field changes and the user has write permission.
        binding.saveChanges.setOnClickListener(v -> saveChanges());
        // Any text change shows the save button to a user with "Item Inquiry:Update", including
        // setText calls made in code. showItemDetail hides it again after filling the fields.
        binding.defaultUPCValue.addTextChangedListener(setupEditText());
        binding.altUpcValue.addTextChangedListener(setupEditText());
        binding.defaultBINValue.addTextChangedListener(setupEditText());
        binding.edtNote.addTextChangedListener(setupEditText());

        // Each icon arms its field as the target of the next scan; tapping the armed icon again
        // disarms it (see setParameterBarcode).
        binding.defaultBINScanIcon.setOnClickListener(v -> setParameterBarcode(binding.defaultBINValue,binding.defaultBINScanIcon));
        binding.defaultUPCScanIcon.setOnClickListener(v -> setParameterBarcode(binding.defaultUPCValue,binding.defaultUPCScanIcon));
        binding.altUpcScanIcon.setOnClickListener(v -> setParameterBarcode(binding.altUpcValue,binding.altUpcScanIcon));

        binding.recyclerLocations.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerLocations.addItemDecoration(new DividerItemDecoration(getBaseContext(), DividerItemDecoration.VERTICAL));
    }

    /**
     * Cancels any earlier load, then starts a new TaskLoadData 5 ms later through a Handler on the
     * calling thread's looper.
     */
    private void setupData() {
        if (runningTask != null)
            runningTask.cancel(true);

        new Handler().postDelayed( () -> {
            runningTask = new TaskLoadData();
            runningTask.execute();
        } , 5);
    }

    /**
     * Returns a fresh watcher for each field; only afterTextChanged does anything.
     */
    private TextWatcher setupEditText() {
        return new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}
            @Override
            public void afterTextChanged(Editable s) {
                if (__permissionWrite) binding.saveChanges.setVisibility(View.VISIBLE);
            }
        };
    }

    /**
     * Asks for confirmation. The dialog button with id btnNegative runs validateBINSave with the
     * four fields' current text and then closes the dialog.
     */
    private void saveChanges() {
        Dialog dialog =  AppMgr.renderNewDialogPositiveNegative(ItemInquiryActivity.this, getString(R.string.warning),"Update Item","Do you want to update the item?", "WARNING") ;
        Button btnNegative = dialog.findViewById(R.id.btnNegative);

        btnNegative.setOnClickListener(v_valid_bin -> {
            validateBINSave(binding.defaultBINValue.getText().toString(),binding.defaultUPCValue.getText().toString(),binding.altUpcValue.getText().toString(),binding.edtNote.getText().toString());
            dialog.dismiss();
        });

        dialog.show();
    }

    /**
     * Adds a new TakePhotoFragment over the screen on each call, filled with the item's photos and
     * the catalogue path, and listens for its "take_photo" result. A close result restarts the
     * camera scanner one second later when that is the active scanner. Any other result takes the
     * new default file name, redraws the detail pane and copies the fragment's fileTemps into the
     * item's photos.
     */
    private void showTakePhoto(Struct_Item itemPhoto) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        takePhotoFragment = new TakePhotoFragment();

        takePhotoFragment.setData(itemPhoto.photos,7,itemPhoto.itemId,1,itemPhoto.itemId,AppMgr.catalogPath,1,true);
        fragmentTransaction.add(binding.baseItemInquiry.getId(), takePhotoFragment , "TAKE_PHOTO");

        fragmentTransaction.setReorderingAllowed(true);
        fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        fragmentTransaction.commit();

        fragmentManager.setFragmentResultListener("take_photo", this, ((requestKey, bundle) -> {
            boolean close = bundle.getBoolean("close",false);

            if(close){
                new Handler().postDelayed(() -> {
                    if (AppMgr.CommAppMgr().CurrentScanner == Common.cameraScanner) {
                        binding.scannerView.setResultHandler(this);
                        binding.scannerView.startCamera();
                    }
                }, 1000);
                return;
            }

            // Keeps the old image name when the bundle has no "fileNameDefault" entry.
            itemPhoto.imageName = bundle.getString("fileNameDefault",itemPhoto.imageName);
            showItemDetail(itemPhoto);

            itemPhoto.photos = takePhotoFragment.fileTemps;
        }));
    }

    /**
     * Moves the detail pane one item forward or back in the adapter's list order. With 5 items,
     * next from index 4 disables the next button and closes the pane, next from 2 shows 3, and
     * back from 0 gives -1 and does nothing. After a scan sets current to -1, next shows index 0.
     */
    public void actionItemPaginate(boolean nextOrPrevNotBack) {
        int positionSelected = -1;
        if (nextOrPrevNotBack) {
            if (adapter.current == adapter.getItemCount() - 1) {
                AppMgr.disableView(binding.nextItem);
                hideItemDetail();
            } else {
                positionSelected = adapter.current + 1;
            }
        } else positionSelected = adapter.current - 1;

        if (positionSelected >= 0 && positionSelected < adapter.getItemCount()) {
            adapter.current = positionSelected;
            showItemDetail(adapter.items.get(positionSelected));
        }
    }

    /**
     * Same paging over the locations list, except that header rows are skipped by calling itself
     * again in the same direction. With rows header, A, header, B and current at 1, next lands on
     * the header at 2 and recurses to show B at 3. Back from A reaches the header at 0, recurses
     * to -1 and stops, leaving current at 0 with A still shown.
     */
    public void actionItemTrackingPaginate(boolean nextOrPrevNotBack) {
        int positionSelected = -1;
        if (nextOrPrevNotBack) {
            if (locationsAdapter.current == locationsAdapter.getItemCount() - 1) {
                AppMgr.disableView(binding.nextItemTracking);
                hideItemTrackingDetail();
            } else {
                positionSelected = locationsAdapter.current + 1;
            }
        } else positionSelected = locationsAdapter.current - 1;

        if (positionSelected >= 0 && positionSelected < locationsAdapter.getItemCount()) {
            locationsAdapter.current = positionSelected;
            Struct_WareHouseItems location = locationsAdapter.items.get(positionSelected);
            if(location.isHeader){
                actionItemTrackingPaginate(nextOrPrevNotBack);
                return;
            }
            showItemTrackingDetail(location);
        }
    }

    /**
     * The innermost open pane closes first: tracking, then item detail, then the activity itself.
     */
    private void actionBack() {
        if (binding.DetailItemTracking.getVisibility() == View.VISIBLE) {
            hideItemTrackingDetail();
            return;
        }
        if (binding.DetailItem.getVisibility() == View.VISIBLE) {
            hideItemDetail();
            return;
        }

        finish();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    /**
     * Fills the detail pane from an item and makes it visible. It first closes the tracking pane
     * and disarms any scan target. The save button is hidden only after every edit field has been
     * set, because setText fires the fields' watchers.
     */
    public void showItemDetail(Struct_Item selItemO) {
        hideKeBoard();
        hideItemTrackingDetail();

        setParameterBarcode(null,null);

        currentItem = selItemO;

        binding.btnInfo.performClick();

        binding.prodName.setText(currentItem.itemName);
        binding.prodCode.setText(currentItem.itemCode);
        binding.category.setText(currentItem.category);
        binding.unitTypeCode.setText(currentItem.ItemTypeCode);
        binding.defaultUPCValue.setText(currentItem.upcCode);
        // The alternate UPC field takes the second entry of upcCodes, or stays empty when there
        // are fewer than two.
        binding.altUpcValue.setText(currentItem.upcCodes.size() > 1 ? currentItem.upcCodes.get(1) : "");

        binding.defaultBINValue.setText(currentItem.cWarehouseLocationCode);
        // From here on, tapping the BIN field or its icon opens the location picker for this item
        // instead of arming the field for a scan.
        binding.defaultBINValue.setOnClickListener(v -> showLocations(currentItem,binding.defaultBINValue));
        binding.defaultBINScanIcon.setOnClickListener(v -> showLocations(currentItem,binding.defaultBINValue));

        binding.edtNote.setText(currentItem.notes);

        binding.saveChanges.setVisibility(View.GONE);

        binding.onPO.setText(AppMgr.decimalFormat.format(currentItem.qtyOnPO));
        binding.onOrder.setText(AppMgr.decimalFormat.format(currentItem.qtyOnOrder));
        binding.listPrice.setText(WISShowPrice ? AppMgr.decimalFormat.format(currentItem.listPrice) : "");
        binding.packSize.setText(String.format(Locale.getDefault(), getString(R.string.packSizeAndValue),currentItem.packSize));
        binding.unitWG.setText(AppMgr.decimalFormat.format(currentItem.unitWeight));
        binding.grossWG.setText(AppMgr.decimalFormat.format(currentItem.grossWG));

        // Next is greyed when the pane shows the last list item; previous is greyed when current
        // is 0 or -1, as after a scan.
        binding.layoutNext.setBackgroundTintList(ColorStateList.valueOf(adapter.current == adapter.getItemCount() - 1 ? colorLightGrey40 : colorBlue));
        binding.layoutPrev.setBackgroundTintList(ColorStateList.valueOf(adapter.current <= 0 ? colorLightGrey40 : colorBlue));

        // Items with at least one bin show qtyOnHand in both stock fields; otherwise inStock is
        // shown.
        if (currentItem.numberOfBin >= 1){
            binding.stockValDetail.setText(AppMgr.decimalFormat.format(currentItem.qtyOnHand));
            binding.onHand.setText(AppMgr.decimalFormat.format(currentItem.qtyOnHand));
        } else{
            binding.stockValDetail.setText(AppMgr.decimalFormat.format(currentItem.inStock));
            binding.onHand.setText(AppMgr.decimalFormat.format(currentItem.inStock));
        }
        // Warehouse
        if (currentItem.warehouseItems.size() == 0) {
            // Warehouse rows are read once and cached on the item. An item whose query returns no
            // rows is queried again on every visit.
            currentItem.warehouseItems = AppMgr.MainDBHelper.itemWarehouseByItem(currentItem.itemId);
        }

        if(currentItem.warehouseItems.size() < 1){
            binding.InfoLocationsTab.setVisibility(View.GONE);
        }else{
            locationsAdapter = new locationsAdapter(currentItem.warehouseItems, this);
            binding.recyclerLocations.setAdapter(locationsAdapter);
            binding.InfoLocationsTab.setVisibility(View.VISIBLE);
        }

        // Secondary UPCs
        binding.secondaryUPCList.removeAllViews();
        // The secondary list appears only with three or more codes and then lists every code from
        // index 1 on, so the alternate code shown above is repeated in it. With codes [A, B, C] it
        // shows B and C; with [A, B] it stays hidden.
        if (currentItem.upcCodes.size() > 2) {
            for (int i = 1; i < currentItem.upcCodes.size(); i++) {
                TextView text = new TextView(this);
                text.setText(currentItem.upcCodes.get(i));
                text.setTextSize(13);
                text.setTypeface(faceSemiBold);
                text.setTextColor(colorBlue);
                binding.secondaryUPCList.addView(text);
            }
            binding.secondaryUPCLayout.setVisibility(View.VISIBLE);
        } else {
            binding.secondaryUPCLayout.setVisibility(View.GONE);
        }

        // Photo
        boolean noPic = true;
        // Only jpg, jpeg or png names that exist as files under the catalogue path are loaded
        // through Glide, with the no-picture drawable as placeholder. Every other case shows that
        // drawable directly.
        if (!currentItem.imageName.isEmpty()) {
            String filePhoto = currentItem.imageName;
            if ((filePhoto.toLowerCase().endsWith("jpg") || filePhoto.toLowerCase().endsWith("jpeg") || filePhoto.toLowerCase().endsWith("png"))) {
                File file = new File(AppMgr.catalogPath, filePhoto);
                if (file.exists()) {
                    noPic = false;
                    Glide
                            .with(this)
                            .load(Uri.fromFile(file))
                            .placeholder(ResourcesCompat.getDrawable(getResources(), R.drawable.no_pic_available, null))
                            .into(binding.imageName);
                }
            }
        }
        if (noPic) binding.imageName.setImageResource(R.drawable.no_pic_available);

        binding.DetailItem.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    // Scanner
    private void setParameterBarcode(EditText editText, ImageView imageView) {
        // Keeps at most one armed field; its icon turns red and actionReadBarcode writes the next
        // scan into it. When a field is armed, its icon goes back to blue first: passing the same
        // icon disarms, another icon moves the target there, and null arguments disarm. When
        // nothing is armed, the given pair is armed. For example, tapping the UPC icon arms UPC,
        // tapping the BIN icon moves the target to BIN, and tapping BIN again clears it.
        if(iconBarcode != null){
            iconBarcode.setColorFilter(colorBlue);

            if(imageView != null){
                if(iconBarcode == imageView){
                    currentEditText = null;
                    iconBarcode = null;
                }else{
                    imageView.setColorFilter(colorRed);
                    currentEditText = editText;
                    iconBarcode = imageView;
                }
                return;
            }

            currentEditText = null;
            iconBarcode = null;
            return;
        }

        if(imageView != null){
            imageView.setColorFilter(colorRed);
        }
        currentEditText = editText;
        iconBarcode = imageView;
    }

    /**
     * Shows the location picker over the screen. It is created on first use and reused afterwards,
     * and is preset each time with the item's default location id. Scanning is paused while the
     * picker is open.
     */
    private void showLocations(Struct_Item selItemO, EditText editText) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        if (locationFragment == null) {
            locationFragment = new LocationFragment();
            locationFragment.setData(null,selItemO.cWarehouseLocationId,new ArrayList<>());
            fragmentTransaction.add(binding.baseItemInquiry.getId(), locationFragment, "LOCATION");
        }else{
            locationFragment.setData(null,selItemO.cWarehouseLocationId,new ArrayList<>());
            fragmentTransaction.show(locationFragment);
        }
        fragmentTransaction.setReorderingAllowed(true);
        fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        fragmentTransaction.commit();

        // The listener is registered again on each call, so it writes into the field passed this
        // time. On success it writes the chosen code, and in every case it restores scanning from
        // isScanActive.
        fragmentManager.setFragmentResultListener("location", this, ((requestKey, bundle) -> {
            boolean success = bundle.getBoolean("successSelect",false);
            if(success){
                String name = bundle.getString("locationCode","");
                bundle.getInt("locationId",0);
                editText.setText(name);
            }
            setScanActive(isScanActive);
        }));
        setScanActive(false);
    }

    /**
     * Disarms the scan target, refreshes the list and scrolls the item last shown to the top
     * before hiding the pane.
     */
    public void hideItemDetail() {
        setParameterBarcode(null,null);

        // Also redraws after a scan lookup has set current to -1, in which case the scroll targets
        // position -1.
        adapter.notifyDataSetChanged();
        layoutManager.scrollToPositionWithOffset(adapter.current, 0);

        binding.DetailItem.setVisibility(View.GONE);
    }

    public void hideItemTrackingDetail() {
        binding.DetailItemTracking.setVisibility(View.GONE);
    }

    /**
     * Saves the edits in one of two ways, depending on whether the BIN is a known location code. A
     * known BIN updates the item's location code and id along with UPCs and note, runs property
     * updates 1, 2 and 3, and posts the location id. An unknown BIN asks first; confirming stores
     * only the UPCs and note, with updates 1 and 3, and posts -1 as location id.
     */
    private void validateBINSave(String binValue, String upcDefaultValue, String upcAltValue, String noteValue) {

        boolean existInList = false;
        for (String location : allWarehouseLocations){
            if(location.equals(binValue)){
                existInList = true;
                break;
            }
        }

        if(!existInList){
            Dialog dialog =  AppMgr.renderNewDialogPositiveNegative(ItemInquiryActivity.this, getString(R.string.warning), getString(R.string.binLocationNotExists),getString(R.string.questionSaveOnlyUPC), "WARNING") ;
            Button btnNegative = dialog.findViewById(R.id.btnNegative);
            btnNegative.setOnClickListener(v -> {
                currentItem.upcCode = upcDefaultValue;
                currentItem.upcCode2 = upcAltValue;
                currentItem.notes = noteValue;

                AppMgr.MainDBHelper.updateNote(currentItem.notes,currentItem.itemId);
                AppMgr.MainDBHelper.updatePropertyForItem(currentItem,1);
                AppMgr.MainDBHelper.updatePropertyForItem(currentItem,3);

                updateBINLocationItem(-1,currentItem.itemId,upcDefaultValue,currentItem.notes,upcAltValue);
                dialog.dismiss();
            });

            dialog.show();
        }else{
            // The id is looked up from the code only after the code was found in
            // allWarehouseLocations.
            int locationId = AppMgr.MainDBHelper.getWarehouseLocByCode(binValue);
            currentItem.cWarehouseLocationCode = binValue;
            currentItem.cWarehouseLocationId = locationId;
            currentItem.upcCode = upcDefaultValue;
            currentItem.upcCode2 = upcAltValue;
            currentItem.notes = noteValue;

            AppMgr.MainDBHelper.updateNote(currentItem.notes,currentItem.itemId);
            AppMgr.MainDBHelper.updatePropertyForItem(currentItem,1);
            AppMgr.MainDBHelper.updatePropertyForItem(currentItem,2);
            AppMgr.MainDBHelper.updatePropertyForItem(currentItem,3);

            updateBINLocationItem(locationId,currentItem.itemId,upcDefaultValue,currentItem.notes,upcAltValue);
        }
    }

    /**
     * Posts the item's new UPCs, note and location id to the sync service with the session token,
     * the source name app_wms_put_item_sync and an empty detail array. The loading view stays
     * shown until a reply. Any status other than 200 goes to AppMgr.showMessageError.
     */
    private void updateBINLocationItem(int warehouseLocationId, int itemId, String upcDefault, String upcNote, String upcAlt) {

        binding.loadingView.setVisibility(View.VISIBLE);

        boolean errorOfParsing = false;
        JSONObject jsonOrderHeader = new JSONObject();
        try {
            JSONObject jsonRequestContacts = new JSONObject();

            // parent object: header
            jsonRequestContacts.put("type", 0);
            jsonRequestContacts.put("cItemId", itemId);
            jsonRequestContacts.put("ItemNote", upcNote);
            jsonRequestContacts.put("AltUPCCode", upcAlt);
            jsonRequestContacts.put("UPCCode", upcDefault);
            // validateBINSave passes -1 here when the typed BIN was not a known location code.
            jsonRequestContacts.put("cWarehouseLocationId", warehouseLocationId);

            jsonOrderHeader.put("token", AppMgr.token);
            jsonOrderHeader.put("header", jsonRequestContacts);
            jsonOrderHeader.put("source", "app_wms_put_item_sync");

            JSONArray detailArray = new JSONArray();
            jsonOrderHeader.put("detail", detailArray);
        } catch (Exception e) {
            e.printStackTrace();
            errorOfParsing = true;
        }

        if (!errorOfParsing) {
            AppMgr.performSyncDataPost((result, status, msgError, typeRequest) -> {
                if (status == 200) {
                    try {
                        System.out.println("UPDATED RESPONSE   " + result);
                        // A 200 reply must parse as a non-empty JSON array to count as saved.
                        // Anything else lands in the catch or skips the dialog, so the save button
                        // stays visible, but the loading view is still cleared below.
                        JSONArray historyResult = new JSONArray(result);
                        if(historyResult.length() > 0){
                            binding.saveChanges.setVisibility(View.GONE);
                            // The dialog shows the UPC and the numeric location id, -1 when the
                            // BIN was not saved.
                            Dialog dialog =  AppMgr.renderNewDialogOk(ItemInquiryActivity.this, getString(R.string.success), "Updated Item", String.format(Locale.getDefault(), "UPC: %s\nBIN: %s",upcDefault, warehouseLocationId), "SUCCESS") ;
                            dialog.show();
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                    binding.loadingView.setVisibility(View.GONE);
                    return;
                }
                AppMgr.showMessageError(status,msgError,this);
                binding.loadingView.setVisibility(View.GONE);
            },jsonOrderHeader);
        }else{
            AppMgr.CommAppMgr().ShowAlertMessage(this, "Error parsing data");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases whichever scanner the configured type uses.
        if (AppMgr.CommAppMgr().CurrentScanner == Common.zebraScanner) {
            closeZebraScanner();
        }
        if (AppMgr.CommAppMgr().CurrentScanner == Common.cameraScanner) {
            binding.scannerView.stopCamera();
        }
    }

    @Override
    public void getBarcode(String data) {
        actionReadBarcode(data);
    }

    @Override
    public void getBarcodeBroadcast(String data) {
        actionReadBarcode(data);
    }

    /**
     * Starts the active scanner each time the screen returns to the front; onPause stops it again.
     */
    @Override
    protected void onResume() {
        super.onResume();

        if (AppMgr.CommAppMgr().CurrentScanner == Common.cameraScanner) {
            binding.scannerView.setResultHandler(this);
            binding.scannerView.startCamera();
        }
        if (AppMgr.CommAppMgr().CurrentScanner == Common.zebraScanner) {
            openZebraScanner();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (AppMgr.CommAppMgr().CurrentScanner == Common.cameraScanner) {
            binding.scannerView.stopCamera();
        }
        if (AppMgr.CommAppMgr().CurrentScanner == Common.zebraScanner)
            closeZebraScanner();
    }

    /**
     * ZXing stops its preview after a result; actionReadBarcode and searchUpc resume it two
     * seconds later.
     */
    @Override
    public void handleResult(Result result) {
        actionReadBarcode(result.getText());
    }

    /**
     * Keeps the soft keyboard hidden and drops focus from the search and BIN fields. With a
     * Bluetooth keyboard scanner and scanning on, the search box takes focus again 200 ms later,
     * so the next scan is typed into it.
     */
    private void hideKeBoard() {
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        binding.searchItemInq.clearFocus();
        binding.defaultBINValue.clearFocus();
        if(isScanActive && AppMgr.CommAppMgr().CurrentScanner == Common.bluetoothHID){
            new Handler().postDelayed(()-> binding.searchItemInq.requestFocus(),200);
        }
    }

    /*** Scanner*/

    private void changeStateScan() {
        // Toggles scanning from the toolbar icon; adapter.isScan mirrors the flag.
        isScanActive = !isScanActive;

        adapter.isScan = isScanActive;
        setScanActive(isScanActive);
    }

    /**
     * Applies a scanning state to the active scanner type without changing isScanActive. On: Zebra
     * opens, the Bluetooth scanner gets search focus through hideKeBoard, and the camera view
     * replaces the search box. Off: the reverse, plus an empty filter so the full list shows
     * again. The scan icon turns red for on and blue for off.
     */
    private void setScanActive(boolean active) {
        if (active) {
            if (AppMgr.CommAppMgr().CurrentScanner == Common.zebraScanner)
                openZebraScanner();

            if (AppMgr.CommAppMgr().CurrentScanner == Common.bluetoothHID) {
                hideKeBoard();
            }
            if (AppMgr.CommAppMgr().CurrentScanner == Common.cameraScanner) {
                binding.scannerView.setVisibility(View.VISIBLE);
                binding.searchItemInq.setVisibility(View.GONE);
            }

        } else {
            if (AppMgr.CommAppMgr().CurrentScanner == Common.zebraScanner)
                closeZebraScanner();

            if (AppMgr.CommAppMgr().CurrentScanner == Common.bluetoothHID) {
                binding.searchItemInq.clearFocus();
            }

            if (AppMgr.CommAppMgr().CurrentScanner == Common.cameraScanner) {
                binding.scannerView.setVisibility(View.GONE);
                binding.searchItemInq.setVisibility(View.VISIBLE);
            }

            adapter.getFilter().filter("");
        }
        setIconScanner(active, true);
    }

    /**
     * Sets the starting scan state from the configured scanner type. Bluetooth, camera and Zebra
     * start with scanning on; Zebra first creates its two reader objects. Honeywell, or a value of
     * 0 or below, starts off with the scan icon disabled. A positive value matching no case
     * returns without touching the icon or the flag.
     */
    private void setupScanner() {
        if (AppMgr.CommAppMgr().CurrentScanner > 0) {
            switch (AppMgr.CommAppMgr().CurrentScanner) {
                case Common.bluetoothHID:
                    isScanActive = true;
                    setScanActive(true);
                    break;

                case Common.cameraScanner:
                    isScanActive = true;
                    binding.scannerView.setVisibility(View.VISIBLE);
                    binding.searchItemInq.setVisibility(View.GONE);
                    setIconScanner(true, true);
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
            }
            return;
        }

        isScanActive = false;
        setIconScanner(false, false);
    }

    /**
     * Red marks scanning on and blue marks it off; enabled decides whether the icon can toggle
     * scanning.
     */
    private void setIconScanner(boolean active, boolean enabled) {
        int color = this.getResources().getColor(active ? R.color.mainRedNortevik : R.color.mainBlueNortevik);
        binding.scanItemInquiry.setColorFilter(color);
        binding.scanItemInquiry.setEnabled(enabled);
    }

    /** Scanners*/

    private void openZebraScanner (){
        // Both reader objects exist only after the Zebra case of setupScanner, so with other
        // scanners this method does nothing.
        if(barcode2D  != null){
            barcode2D.open(this, this);
        }
        if(barcodeBroadcast != null){
            barcodeBroadcast.registerReceiverZebraScanner(this, this);
        }
    }

    /**
     * Stops and closes the 2D reader and unregisters the broadcast receiver; runs on pause, on
     * destroy and when scanning is switched off.
     */
    public void closeZebraScanner (){
        if(barcode2D != null){
            barcode2D.stopScan(this);
            barcode2D.close(this);
        }
        if(barcodeBroadcast != null){
            barcodeBroadcast.unregisterReceiverZebraScanner(this);
        }
    }

    /**
     * A scan goes to the armed edit field when there is one: the code is written there, the target
     * is disarmed and a success sound plays. Only when no field is armed, the adapter exists and
     * the text is non-null does it become a UPC lookup.
     */
    public void actionReadBarcode(String barcode) {
        if(currentEditText != null){
            currentEditText.setText(barcode);
            setParameterBarcode(null,null);
            AppMgr.CommAppMgr().PlaySoundS(true,this);
            if (AppMgr.CommAppMgr().CurrentScanner == Common.cameraScanner) {
                // The camera preview resumes after two seconds, so the same code is not read again
                // at once.
                new Handler().postDelayed(() ->  binding.scannerView.resumeCameraPreview(ItemInquiryActivity.this), 2000);
            }
            return;
        }

        if (barcode != null) {
            if(adapter != null){
               searchUpc(barcode);
            }
        }
    }

    /**
     * Finds items whose default UPC equals the scan after both are lowercased, trimmed and
     * stripped of the listed punctuation, so "012-345.678" matches "012345678". An item also
     * matches when its upcCodes list holds the stripped scan exactly. The first match opens in the
     * detail pane with the list position set to -1. A sound reports found or not, and the camera
     * preview resumes two seconds later.
     */
    private void searchUpc(String upcCode) {
        ArrayList<Struct_Item> itemsFound = new ArrayList<>();
        boolean found = false;

        for (Struct_Item item : itemsList) {

            String upcLowercase = upcCode.toLowerCase();
            String itemUPCLowercase = item.upcCode.toLowerCase();

            String upcAlphanumeric = upcLowercase.trim().replaceAll("[!@#$%^&*(),.?\":{}|/_<>-]", "");
            itemUPCLowercase = itemUPCLowercase.trim().replaceAll("[!@#$%^&*(),.?\":{}|/_<>-]", "");

            if (upcAlphanumeric.equals(itemUPCLowercase) || item.upcCodes.contains(upcAlphanumeric)) {
                found = true;
                itemsFound.add(item);
            }
        }

        if (found){
            if(adapter != null){
                adapter.current = -1;
            }
            currentItem = itemsFound.get(0);
            showItemDetail(currentItem);
        }

        AppMgr.CommAppMgr().PlaySoundS(found,this);

        if (AppMgr.CommAppMgr().CurrentScanner == Common.cameraScanner) {
            new Handler().postDelayed(() ->  binding.scannerView.resumeCameraPreview(ItemInquiryActivity.this), 2000);
        }
    }

    /**
     * Lists the tracking tags stored for the item at this warehouse location and sums their
     * quantities to find the untracked rest. With 10 on hand and tags of 4 and 2, 4 is untracked
     * and the partial alert shows. Tags summing to 10 hide the alert, and no tags or a zero sum
     * show the not-tracked alert.
     */
    public void showItemTrackingDetail(Struct_WareHouseItems itemWarehouse) {

        ArrayList<Struct_Tag_Tracking> itemsTracking = AppMgr.MainDBHelper.getTrackingItemByLocationAndItem(itemWarehouse.getcItemId(),itemWarehouse.cWarehouseLocationId, itemWarehouse.getcWarehouseId());

        binding.recyclerItemTracking.setLayoutManager(new LinearLayoutManager(this));
        trackingItemAdapter = new TrackingItemAdapter(itemsTracking,this);
        binding.recyclerItemTracking.setAdapter(trackingItemAdapter);

        double  qtyTracked = 0;

        for(Struct_Tag_Tracking itemTracking : itemsTracking){
            qtyTracked += itemTracking.quantity;
        }

        double qtyNotTracked = itemWarehouse.quantity - qtyTracked;

        binding.tvValueQty.setText(AppMgr.decimalFormat.format(itemWarehouse.quantity));
        binding.tvValueQtyNotTracked.setText(AppMgr.decimalFormat.format(qtyNotTracked));
        binding.tvValueLocation.setText(String.format(Locale.getDefault(), "%s (%s)",itemWarehouse.cWarehouseName,itemWarehouse.binLocation));

        // Greying mirrors the item pane, using the locations adapter's current row.
        binding.layoutNextTracking.setBackgroundTintList(ColorStateList.valueOf(locationsAdapter.current == locationsAdapter.getItemCount() - 1 ? colorLightGrey40 : colorBlue));
        binding.layoutPrevTracking.setBackgroundTintList(ColorStateList.valueOf(locationsAdapter.current <= 0 ? colorLightGrey40 : colorBlue));

        if(qtyTracked > 0){
            if(qtyNotTracked != 0){
                binding.alertItemNotTracked.setVisibility(View.VISIBLE);
                binding.alertItemNotTracked.setText(getString(R.string.productPartiallyTracked));
            }else binding.alertItemNotTracked.setVisibility(View.GONE);
        }else{
            binding.alertItemNotTracked.setVisibility(View.VISIBLE);
            binding.alertItemNotTracked.setText(getString(R.string.productNoTracked));
        }

        binding.DetailItemTracking.setVisibility(View.VISIBLE);
    }

    /**
     * The back key is consumed without action; leaving goes through the close button and
     * actionBack.
     */
    @Override
    public void onBackPressed() {

    }

    /**
     * On each touch down, unless a Bluetooth keyboard scanner is in use, a focused EditText loses
     * focus and the keyboard hides when the touch lands outside it and outside every other
     * touchable EditText. A touch on another field keeps the keyboard up so focus can move there.
     * The event is passed on in every case.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            if (AppMgr.CommAppMgr().CurrentScanner == Common.bluetoothHID) {
                return super.dispatchTouchEvent(ev);
            }
            View v = getCurrentFocus();
            if (v instanceof EditText) {
                Rect outRect = new Rect();
                v.getGlobalVisibleRect(outRect);
                boolean wasInEditText = false;
                for (View vi : v.getRootView().getTouchables()) {
                    if (vi instanceof EditText) {
                        Rect voutRect = new Rect();
                        vi.getGlobalVisibleRect(voutRect);
                        if (voutRect.contains((int) ev.getX(), (int) ev.getY())) {
                            wasInEditText = true;
                            break;
                        }
                    }
                }
                if (!wasInEditText && !outRect.contains((int) ev.getX(), (int) ev.getY())) {
                    v.clearFocus();
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Reads every item off the main thread into itemsList, then on the main thread builds the list
     * adapter and hides the loading view. adapter is assigned only in onPostExecute.
     */
    private class TaskLoadData extends android.os.AsyncTask<Object, Void, String> {

        @Override
        protected String doInBackground(Object... voids) {
            itemsList = AppMgr.MainDBHelper.getAllItems();
            return "Executed";
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            binding.loadingView.setVisibility(View.VISIBLE);
        }

        @Override
        protected void onPostExecute(String result) {
            adapter = new ItemInquiryAdapter(itemsList, ItemInquiryActivity.this);
            binding.recyclerItemInquiry.setAdapter(adapter);
            binding.loadingView.setVisibility(View.GONE);
            super.onPostExecute(result);
        }
    }
}
