/*
 * Runs a receiving screen that records goods arriving from a vendor, either against a purchase
 * order or without one, as a stored header plus per-item tracking lines. setData supplies the
 * items, vendor and order before the view is built; onCreateView then creates or loads the header,
 * fills the labels, binds one shared item adapter and wires the buttons. Quantities come from
 * barcode results, the keypad child fragment and the +/- buttons, and line-level changes go
 * through recalculateTotalReceivedQty, which recomputes the item total and saves it through
 * AppMgr.MainDBHelper. Approval builds a JSON payload and posts it, uploads any photos one at a
 * time, then sends an email-report request and closes the screen.
 */
package com.nortevik.wms.fragments;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.ActivityInfo;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.Base64;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SearchView;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.material.button.MaterialButton;
import com.nortevik.wms.MainLogic.AppMgr;
import com.nortevik.wms.MainLogic.Common;
import com.nortevik.wms.R;
import com.nortevik.wms.adapter.receive.AdapterReceivedItems;
import com.nortevik.wms.adapter.receive.ReceivedItemTrackingAdapter;
import com.nortevik.wms.adapter.receive.ResumeAdapter;
import com.nortevik.wms.databinding.FragmentReceiveBinding;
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
import com.nortevik.wms.fragments.utils.TakePhotoFragment;
import com.nortevik.wms.model.Struct_Category;
import com.nortevik.wms.model.Struct_Config;
import com.nortevik.wms.model.Struct_Item;
import com.nortevik.wms.model.Struct_PurchaseOrder;
import com.nortevik.wms.model.Struct_Reason;
import com.nortevik.wms.model.Struct_UM;
import com.nortevik.wms.model.Struct_Vendor;
import com.nortevik.wms.model.Struct_Warehouse;
import com.nortevik.wms.model.Struct_cPhysicalHeader;
import com.nortevik.wms.model.Traking.Struct_TagTracking_Type;
import com.nortevik.wms.model.Traking.Struct_Tag_Tracking;
import com.nortevik.wms.model.pickTicket.Struct_FileTemp;
import com.nortevik.wms.service.barcode2ds.Barcode2D;
import com.nortevik.wms.service.barcode2ds.IBarcodeResult;
import com.nortevik.wms.service.barcodeBroadcast.BarcodeBroadcast;
import com.nortevik.wms.service.barcodeBroadcast.BarcodeResult;
import com.nortevik.wms.utils.DateConvert;
import com.nortevik.wms.utils.ImageConvert;
import com.nortevik.wms.utils.SlideAnimationUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements both barcode callback interfaces so results from either delivery path end in
 * actionReadBarcode. Its fields hold the working header, the item in the detail panel and the line
 * open in the form; the listeners created in onCreateView, showItemDetail and showItemForm read
 * them when clicked.
 */
public class ReceiveDetailFragment extends Fragment implements IBarcodeResult, BarcodeResult {

    //region Set Variable

    public FragmentReceiveBinding binding;
    /**
     * Given explicit bounds in onCreateView because TextView.setError draws the supplied Drawable
     * at its existing bounds, and a drawable with empty bounds would not appear next to the field.
     */
    Drawable drawableIconError;
    Barcode2D barcode2D;
    BarcodeBroadcast barcodeBroadcast;
    private AdapterReceivedItems adapterReceivedItems;
    private ReceivedItemTrackingAdapter receivedItemTrackingAdapter;

    /**
     * Full category list, copied from the category picker the first time it returns a result;
     * containsCategoryChild searches it and returns false while it is still empty.
     */
    private ArrayList<Struct_Category> prodCategoryAll = new ArrayList<>();
    /**
     * Reason choices for quantity differences. Entry 0 is the "select" placeholder, drawn grey,
     * and the rest are drawn blue; only the reasonName text is copied onto an item when one is
     * picked.
     */
    private ArrayList<Struct_Reason> reasons = new ArrayList<>();
    private ArrayAdapter<Struct_Reason> reasonAdapter;
    /**
     * Items handed in by setData. The shared adapter, searchUPC, sorting, header preparation and
     * deletion all work on this one list, and onDestroy sets it to null.
     */
    public ArrayList<Struct_Item> vendorItems = new ArrayList<>();
    private ResumeAdapter adapterSummaryItems;

    //region Colors
    private int colorRed;
    private int colorWhite;
    private int colorBlue;
    private int colorLightGrey;
    private int colorLightGrey40;
    private int colorGreen;
    private int paddingOptions;
    private Typeface faceSemiBold;
    private Typeface faceMedium;
    //endregion

    private String photosDir = "";
    /**
     * Working receive header; saveHeader writes it after each change to the reference number,
     * warehouse, signature, note or status. deleteTransactionInProgress and onDestroy can set it
     * to null.
     */
    private Struct_cPhysicalHeader __header;
    private Struct_PurchaseOrder poCurrent;
    /**
     * Set from the photo count once the order posts, and used as the "of N" in the upload progress
     * label.
     */
    private int totalImages;
    /**
     * Counts calls of sendImagesForImportId for the progress label; it goes back to 0 together
     * with totalImages when the upload chain ends.
     */
    private int currentCountImg = 0;
    /**
     * Set from the category picker's result; it also decides whether the vendor-items filter icon
     * is red or blue.
     */
    public boolean hasFilterCategory = false;
    /**
     * Set by the filter buttons: 0 for clear, 1 for the in-stock button and 2 for the not-on-cart
     * button.
     */
    public int filterIndex;
    public int sortIndex = 0;
    public Drawable iconSort;
    /**
     * Whether scanning is switched on. setScanActive works from its own parameter, so
     * showLocations can switch the scanner off while the picker is open and restore it from this
     * unchanged value afterwards.
     */
    private boolean isScanActive = false;
    /**
     * True exactly when setData received a null order; every use of poCurrent in this class is
     * guarded by this flag.
     */
    public boolean isReceiveWithOutPO = false;
    /**
     * Derived from the "Receive:Approve" permission string: true only when it contains "W" and no
     * "D", so "RW" gives true while "RWD" and "R" give false. It picks the approve or
     * submit-for-review label and the new header's ProcessStatusId.
     */
    private boolean __permissionWrite;
    /**
     * Item whose detail panel is shown; showItemDetail sets it, and the item form's +/- buttons
     * and labels read it.
     */
    public Struct_Item currentItem;
    /**
     * Line open in the item form; searchUPC adds to this line when the scanned UPC matches
     * currentItem while the form is visible.
     */
    public Struct_Tag_Tracking currentItemTracking;
    /**
     * When true, the next barcode is written into the armed tag field instead of being searched as
     * a UPC. showItemForm, saveItemTracking and hideItemForm reset it to false.
     */
    public boolean isScanTagActive = false;
    /**
     * Row that receives the next scanned value; setSearchParametersByTag keeps at most one row and
     * tag armed at a time.
     */
    private TrackingTagRowBinding tagLayoutBinding;
    private Struct_TagTracking_Type tagTrackingCurrent;
    private Struct_Warehouse warehouseSelected;
    /**
     * Shared slot for the alert and confirmation dialogs built by AppMgr; each caller runs
     * hideDialog first, so at most one of them is showing through this field.
     */
    Dialog dialog;
    private Dialog BackOptions;
    public Struct_Category categorySelected = new Struct_Category();
    /**
     * 0 makes prepareReceiveHeader create a new transaction; any other value loads that stored
     * header instead.
     */
    public int currentHeaderId = 0;
    private int cImpOrderId;
    private String palletCode = "";
    private Struct_Vendor vendor;
    private int tenantId, _userId = 0;

    /**
     * Uses the same W-without-D rule as __permissionWrite, applied to the "Receive:Random Weight"
     * permission; it stays false when that lookup returns null.
     */
    public boolean enableReceiveWithWeight = false;
    /**
     * When the config value is exactly "true", a matching UPC scan adds 1 to the quantity;
     * otherwise the scan opens the keypad. The comparison is case-sensitive, so "True" leaves it
     * false.
     */
    public boolean WMSUPCAutoIncrement = false;
    private boolean WMSReceiveAddVendorProducts;


    private CategoryFragment categoryFragment;
    private LocationFragment locationFragment;
    private SignatureFragment signatureFragment;
    /**
     * Created once and reused by showKeypadItem, which loads new values into it on each opening.
     */
    public KeypadFragment keypadFragment;
    private TakePhotoFragment takePhotoFragment;

    //endregion

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Must be called before the view is created, because onCreateView reads vendor, poCurrent and
     * vendorItems straight away. The list reference is stored as given, so edits made here to its
     * items are visible to anyone else holding the same list.
     */
    public void setData(ArrayList<Struct_Item> vendorItems, Struct_Vendor vendor, int currentHeaderId, String palletCode, int cImpOrderId, Struct_PurchaseOrder poCurrent) {
        this.vendorItems = vendorItems;
        this.vendor = vendor;
        this.currentHeaderId = currentHeaderId;
        this.palletCode = palletCode;
        this.cImpOrderId = cImpOrderId;
        this.poCurrent = poCurrent;
        // A null order switches the screen into receive-without-PO mode: PO labels are hidden, the
        // order fields of a new header are blanked, and "NA" is shown in the not-in-PO warning.
        this.isReceiveWithOutPO = poCurrent == null;
    }

    /**
     * Builds the view in a set order: colors, fonts and permissions first, then
     * prepareReceiveHeader (which needs __permissionWrite), setLabelsInfoDetail (which needs
     * __header), renderItems (which creates the adapter the later listeners use), and finally
     * reasons and scanner. A header already in status 3 opens straight into the summary with the
     * action button hidden.
     */
    @SuppressLint("NotifyDataSetChanged")
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle saveInstanceState) {
        if (AppMgr.isPhone)
            requireActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        binding = FragmentReceiveBinding.inflate(inflater, container, false);
        //region Init variables
        //Color
        colorRed = getResources().getColor(R.color.mainLightRedNortevik);
        colorWhite = getResources().getColor(R.color.white);
        colorBlue = getResources().getColor(R.color.mainBlueNortevik);
        colorLightGrey = getResources().getColor(R.color.mainLightGreyNortevik);
        colorLightGrey40 = getResources().getColor(R.color.mainLightGreyNortevik40);
        colorGreen = getResources().getColor(R.color.mainGreenDarkNortevik);

        // The 8 dp value converted to pixels, used as padding on all four sides of each reason row
        // in both dropdown views.
        paddingOptions = AppMgr.CommAppMgr().getPixels(8, requireActivity());
        // Base directory in which photo files are looked up by cFileName, both when uploading and
        // when deleting a transaction.
        photosDir = requireActivity().getFilesDir().getPath();
        // drawable
        drawableIconError = ResourcesCompat.getDrawable(getResources(), R.drawable.icon_error_mini, null);
        if (drawableIconError != null)
            drawableIconError.setBounds(0, 0, drawableIconError.getIntrinsicWidth(), drawableIconError.getIntrinsicHeight());
        // API 26 and later load the fonts through Resources.getFont; older versions go through
        // ResourcesCompat, which supports them there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            faceSemiBold = getResources().getFont(R.font.montserrat_semibold);
            faceMedium = getResources().getFont(R.font.montserrat_medium);
        } else {
            faceSemiBold = ResourcesCompat.getFont(requireContext(), R.font.montserrat_semibold);
            faceMedium = ResourcesCompat.getFont(requireContext(), R.font.montserrat_medium);
        }
        //region Configs
        String permission = AppMgr.MainDBHelper.getUserPermissionForModuleName("Receive:Approve");
        __permissionWrite = !permission.contains("D") && permission.contains("W");
        Struct_Config config = AppMgr.MainDBHelper.getSpecificConfig("userId");
        // The user id is parsed only when the parameter is non-empty; otherwise it stays 0, and
        // that 0 is then written to header.userId and sent as both approvedId and userId.
        if (config != null && config.parameter.length() > 0)
            _userId = Integer.parseInt(config.parameter);
        // Parsed whenever the config row exists; it builds the dbName of each image upload, for
        // example tenant 4 gives "SQRL_4".
        config = AppMgr.MainDBHelper.getSpecificConfig("tenantId");
        if (config != null)
            tenantId = Integer.parseInt(config.parameter);
        permission = AppMgr.MainDBHelper.getUserPermissionForModuleName("Receive:Random Weight");
        if (permission != null)
            enableReceiveWithWeight = !permission.contains("D") && permission.contains("W");

        config = AppMgr.MainDBHelper.getSpecificConfig("WMSUPCAutoIncrement");
        if (config != null)
            WMSUPCAutoIncrement = config.getValue().equals("true");

        config = AppMgr.MainDBHelper.getSpecificConfig("WMSReceiveAddVendorProducts");
        if (config != null)
            WMSReceiveAddVendorProducts = config.getValue().equals("true");

        //endregion

        prepareReceiveHeader();
        setLabelsInfoDetail();
        renderItems();
        setupReasons();
        setupScanner();
        // endregion


        binding.btnOpenPOInfo.setOnClickListener(v -> {
            setButtonTab(binding.btnOpenPOInfo, true);
            setButtonTab(binding.btnReceive, false);
            binding.infoLayout.setVisibility(View.VISIBLE);
            binding.layoutReceived.setVisibility(View.GONE);
        });

        binding.btnReceive.setOnClickListener(v -> {
            setButtonTab(binding.btnReceive, true);
            setButtonTab(binding.btnOpenPOInfo, false);
            binding.layoutReceived.setVisibility(View.VISIBLE);
            binding.infoLayout.setVisibility(View.GONE);
        });

        // The PO number appears in the titles only when there is an order, which keeps poCurrent
        // from being read on the no-order path.
        binding.titleReceive.setText(!isReceiveWithOutPO ? String.format(Locale.getDefault(), getString(R.string.numberPOAndValue), poCurrent.poNumber) : getString(R.string.receive));
        binding.titleItemDetail.setText(!isReceiveWithOutPO ? String.format(Locale.getDefault(), getString(R.string.numberPOAndValue), poCurrent.poNumber) : getString(R.string.receive));
        // All four scan icons call the same toggle, so the scanning state is shared by the receive
        // list, item detail, item form and vendor-items panels.
        binding.scanIconVendorItems.setOnClickListener(v -> changeStateScan());
        binding.scanIconItemDetail.setOnClickListener(v -> changeStateScan());
        binding.scanIconItemForm.setOnClickListener(v -> changeStateScan());
        binding.scanIconReceive.setOnClickListener(v -> changeStateScan());

        binding.ivAddItem.setOnClickListener(v -> {
            AppMgr.disableView(binding.ivAddItem);
            // Setting -1 makes showItemForm hide the form's previous and next arrows, since a
            // freshly added line is not reached through the line list.
            if (receivedItemTrackingAdapter != null)
                receivedItemTrackingAdapter.current = -1;
            showItemForm(currentItem, null);
        });

        binding.addVendorItems.setOnClickListener(v -> {
            AppMgr.disableView(binding.addVendorItems);
            showVendorItems();
        });

        binding.ivIndicatorAddProduct.setOnClickListener(v -> {
            AppMgr.disableView(binding.ivIndicatorAddProduct);
            showVendorItems();
        });

        binding.iconFilterVendorItems.setOnClickListener(v -> {
            AppMgr.disableView(binding.iconFilterVendorItems);
            showCategories();
        });

        binding.backVendorItems.setOnClickListener(view -> {
            AppMgr.disableView(binding.backVendorItems);
            hideVendorItems();
        });


        // Paging steps through the adapter's current list; see actionItemPaginate for how the last
        // item closes the panel.
        binding.nextItem.setOnClickListener(view -> {
            actionItemPaginate(true);
        });

        binding.previoItem.setOnClickListener(view -> {
            actionItemPaginate(false);
        });


        if (__permissionWrite) {
            binding.Approve.setText(getString(R.string.approve));
        } else {
            binding.Approve.setText(getString(R.string.SumbitReview));
        }

        binding.Approve.setOnClickListener(view -> {

            // Items in the "PO_ITEMS_DIFF" mode go through the difference-reason summary first,
            // which ends in the same confirmation; with none, the confirmation opens directly.
            ArrayList<Struct_Item> listItems = adapterReceivedItems.getListItems("PO_ITEMS_DIFF");

            if (listItems.size() > 0) {
                showDifferenceNoteSummary(listItems);
            } else
                showDialogConfirmForApproveTransaction();
        });

        binding.backItemDetail.setOnClickListener(view -> {
            AppMgr.disableView(binding.backItemDetail);
            hideItemDetail();
        });

        // Both overlays close when their background is tapped, and also when any option inside
        // them is chosen.
        binding.iconSort.setOnClickListener(view -> binding.sortLayout.setVisibility(View.VISIBLE));

        binding.iconFilter.setOnClickListener(view -> binding.filterLayout.setVisibility(View.VISIBLE));

        binding.filterLayout.setOnClickListener(view -> binding.filterLayout.setVisibility(View.GONE));

        binding.sortLayout.setOnClickListener(view -> binding.sortLayout.setVisibility(View.GONE));

        binding.filterClear.setOnClickListener(view ->
                applyFilterWithValueAndSource(0, ResourcesCompat.getDrawable(getResources(), R.drawable.filter, null)));

        binding.filterInStock.setOnClickListener(view ->
                applyFilterWithValueAndSource(1, ResourcesCompat.getDrawable(getResources(), R.drawable.icon_item_stock, null)));

        binding.filterNotOnCart.setOnClickListener(view ->
                applyFilterWithValueAndSource(2, ResourcesCompat.getDrawable(getResources(), R.drawable.icon_cartempty, null)));

        binding.sortClear.setOnClickListener(view ->
                applySortWithValueAndSource(0, ResourcesCompat.getDrawable(getResources(), R.drawable.group, null)));

        binding.sortName.setOnClickListener(view ->
                applySortWithValueAndSource(1, ResourcesCompat.getDrawable(getResources(), R.drawable.icon_code_item, null)));

        binding.sortCode.setOnClickListener(view ->
                applySortWithValueAndSource(2, ResourcesCompat.getDrawable(getResources(), R.drawable.icon_code_item, null)));

        binding.sortGroup.setOnClickListener(view ->
                applySortWithValueAndSource(3, ResourcesCompat.getDrawable(getResources(), R.drawable.icon_group_item, null)));

        // Added after setLabelsInfoDetail has filled the field, so the initial text does not
        // trigger a save. Each later edit copies the text into refNumber and saves the whole
        // header.
        binding.refNumberValue.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {
                __header.refNumber = s.toString();
                saveHeader();
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }
        });

        binding.searchVendorItems.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Each keystroke re-filters the shared adapter; returning false leaves default
                // handling of submit and change in place.
                adapterReceivedItems.getFilter().filter(newText);
                return false;
            }
        });

        binding.backButton.setOnClickListener(view -> {
            // With nothing to send in the "SEND_PO_ITEMS" mode, the stored transaction is deleted
            // and the screen closes without asking. Otherwise the back-options dialog offers
            // save-for-later, approve and delete.
            int count = adapterReceivedItems != null ? adapterReceivedItems.getListItems("SEND_PO_ITEMS").size() : 0;
            if (count == 0) {
                deleteTransactionInProgress();
                removeFragment();
            } else {
                showBackOptionsDialog();
            }
        });

        //region  Summary

        binding.NoteSummary.setOnClickListener(view -> {
            AppMgr.disableView(binding.NoteSummary);
            showNoteSummary(__header);
        });

        binding.recyclerSummary.setLayoutManager(new LinearLayoutManager(getActivity()));

        binding.btnSummary.setOnClickListener(view -> {
            showSummary();
        });

        binding.SignSummary.setOnClickListener(view -> {
            AppMgr.disableView(binding.SignSummary);
            takeSignature();
        });

        binding.closeSummary.setOnClickListener(view -> {
            AppMgr.disableView(binding.closeSummary);
            hideLayout(binding.ResumeView);
            // Closing the summary of a transaction in status 3 also closes the screen, as in that
            // state nothing more can be edited here.
            if (__header.statusOrderId == 3) {
                removeFragment();
            }
        });

        // Status 3 is also what the approve confirmation writes before sending, so a reopened
        // approved transaction lands on the summary with approval hidden.
        if (__header.statusOrderId == 3) {
            binding.Approve.setVisibility(View.GONE);
            showSummary();
        }

        return binding.getRoot();
    }

    /**
     * Opens a new signature fragment each time, passing the current signature and signer,
     * read-only when the status is 3. The "signature" result listener writes both values back and
     * saves the header; registering again replaces the earlier listener for that key.
     */
    public void takeSignature() {
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();

        signatureFragment = new SignatureFragment();

        Bundle bundle = new Bundle();
        bundle.putString("SignatureB64", __header.signatureB64);
        bundle.putString("SignBy", __header.signedBy);
        bundle.putBoolean("IsReadOnly", __header.statusOrderId == 3);

        signatureFragment.setArguments(bundle);
        transaction.add(binding.baseReceiveDetail.getId(), signatureFragment, "SIGNATURE");

        transaction.setReorderingAllowed(true);

        transaction.commit();

        getChildFragmentManager().setFragmentResultListener("signature", this, (requestKey, result) -> {
            __header.signatureB64 = result.getString("SignatureB64", "");
            __header.signedBy = result.getString("SignBy", "");
            saveHeader();
        });
    }

    /**
     * Flips the stored flag and applies it. The device scanner is opened or closed only in the
     * Common.zebraScanner mode; the other modes change only the icons and re-run the list filter.
     */
    private void changeStateScan() {
        isScanActive = !isScanActive;
        setScanActive(isScanActive);
    }

    /**
     * The parameter shadows the field, so this method never changes isScanActive; a lasting change
     * needs the field set first, as changeStateScan does. Its last step re-runs the adapter filter
     * with an empty query.
     */
    @SuppressLint("NotifyDataSetChanged")
    private void setScanActive(boolean isScanActive) {
        if (isScanActive) {
            if (AppMgr.CommAppMgr().CurrentScanner == Common.zebraScanner) {
                openZebraScanner();
            }
        } else {
            if (AppMgr.CommAppMgr().CurrentScanner == Common.zebraScanner)
                closeZebraScanner();
        }
        setIconScanner(isScanActive, true);
        if (adapterReceivedItems != null)
            adapterReceivedItems.getFilter().filter("");
    }

    //endregion

    //region Show layouts

    private void setupScanner() {
        // barcode2D and barcodeBroadcast are created only in the Common.zebraScanner mode, which
        // also opens them and starts with scanning on and icons enabled. The bluetoothHID,
        // honeyWellScanner and camera modes, and any value of 0 or less, leave the icons disabled
        // in the inactive color, and the null checks in openZebraScanner and closeZebraScanner
        // cover them.
        if (AppMgr.CommAppMgr().CurrentScanner > 0) {
            switch (AppMgr.CommAppMgr().CurrentScanner) {
                case Common.bluetoothHID: {
                    setIconScanner(false, false);
                }
                break;
                case Common.zebraScanner: {
                    barcode2D = new Barcode2D();
                    barcodeBroadcast = new BarcodeBroadcast();
                    openZebraScanner();
                    isScanActive = true;
                    setIconScanner(true, true);
                }
                break;
                case Common.honeyWellScanner: {
                    isScanActive = false;
                    setIconScanner(false, false);
                }
                break;
                case Common.cameraScanner: {
                    setIconScanner(false, false);
                }
                break;
            }
        } else {
            isScanActive = false;
            setIconScanner(false, false);
        }
    }

    /**
     * Red marks scanning as on and blue as off, applied to the scan icon in every panel; isEnabled
     * decides whether those icons can be tapped.
     */
    private void setIconScanner(boolean isScanActive, boolean isEnabled) {
        int color = isScanActive ? colorRed : colorBlue;
        binding.scanIconReceive.setColorFilter(color);
        binding.scanIconItemDetail.setColorFilter(color);
        binding.scanIconItemForm.setColorFilter(color);
        binding.scanIconVendorItems.setColorFilter(color);
        binding.scanIconReceive.setEnabled(isEnabled);
        binding.scanIconItemDetail.setEnabled(isEnabled);
        binding.scanIconItemForm.setEnabled(isEnabled);
        binding.scanIconVendorItems.setEnabled(isEnabled);
    }

    /**
     * One adapter instance serves both the received list and the vendor-items list, and
     * setListItems chooses which items it exposes: "PO_ITEMS" here, "VENDOR_ITEMS" in
     * showVendorItems. Item animators are removed from both lists.
     */
    private void renderItems() {
        adapterReceivedItems = new AdapterReceivedItems(vendorItems, this);
        binding.recyclerReceived.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.recyclerReceived.setAdapter(adapterReceivedItems);
        binding.recyclerReceived.setItemAnimator(null);
        adapterReceivedItems.setListItems("PO_ITEMS");

        binding.recyclerVendorItems.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.recyclerVendorItems.setAdapter(adapterReceivedItems);
        binding.recyclerVendorItems.setItemAnimator(null);

    }

    /**
     * Builds the reason list and its dropdown adapter once; every difference-note dialog and
     * summary row reuses the same adapter.
     */
    private void setupReasons() {
        reasons = new ArrayList<>();
        reasons.add(new Struct_Reason(getString(R.string.selectReason), 0));
        reasons.add(new Struct_Reason("Merchandise arrived correctly", 1));
        reasons.add(new Struct_Reason("Product arrived in greater quantity", 2));
        reasons.add(new Struct_Reason("Product arrived in less quantity", 3));
        reasons.add(new Struct_Reason("Product arrived with a short date", 4));
        reasons.add(new Struct_Reason("Product arrived mistreated", 5));
        reasons.add(new Struct_Reason("Product arrived expired", 6));
        reasons.add(new Struct_Reason("Product did not arrive", 7));
        reasons.add(new Struct_Reason("Product not specified in PO", 8));

        // getView and getDropDownView both set the text from reasons by position, so what is shown
        // does not depend on Struct_Reason.toString.
        reasonAdapter = new ArrayAdapter<Struct_Reason>(requireContext(), R.layout.support_simple_spinner_dropdown_item, reasons) {

            public View getView(int position, View convertView, ViewGroup parent) {
                // Declaring and Typecasting the textview in the inflated layout
                // Setting the text using the array
                View view = super.getView(position, convertView, parent);
                TextView tvName = (TextView) view;

                tvName.setTextSize(13f);

                tvName.setText(reasons.get(position).reasonName);
                tvName.setTextColor(getResources().getColor(position > 0 ? R.color.mainBlueNortevik : R.color.mainLightGreyNortevik));

                tvName.setPadding(paddingOptions, paddingOptions, paddingOptions, paddingOptions);

                // Posted so that it runs after layout params are attached; a multi-line,
                // wrap-content view lets a long reason wrap in the closed field.
                tvName.post(() -> {
                    tvName.setSingleLine(false);
                    tvName.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
                });

                return view;
            }

            public View getDropDownView(int position, View convertView, ViewGroup parent) {
                // Declaring and Typecasting the textview in the inflated layout
                // Setting the text using the array
                View view = super.getDropDownView(position, convertView, parent);
                TextView tvName = (TextView) view;
                tvName.setGravity(Gravity.START);
                tvName.setTextSize(13f);

                tvName.setText(reasons.get(position).reasonName);
                tvName.setTextColor(getResources().getColor(position > 0 ? R.color.mainBlueNortevik : R.color.mainLightGreyNortevik));

                tvName.setPadding(paddingOptions, paddingOptions, paddingOptions, paddingOptions);

                return view;
            }
        };
    }

    public void showLayout(View view) {
        SlideAnimationUtils.slideFromBottom(getContext(), view);
        view.setVisibility(View.VISIBLE);
    }

    public void hideLayout(View view) {
        SlideAnimationUtils.slideOutBottom(getContext(), view);
        view.setVisibility(View.GONE);
    }

    //endregion

    //region --Vendor Items--

    @SuppressLint("NotifyDataSetChanged")
    public void actionItemPaginate(boolean forward) {
        // Moves the detail panel by one item. Forward on the last item hides the panel and stops
        // with index -1; backward from the first gives -1 and does nothing. For example, with 5
        // items, forward from current 4 closes the panel, and backward from current 2 shows index
        // 1. The range check also rejects -2 when stepping back from -1.
        int index;
        if (forward) {
            if (adapterReceivedItems.current == adapterReceivedItems.getItemCount() - 1) {
                AppMgr.disableView(binding.nextItem);
                hideItemDetail();
                index = -1;
            } else
                index = adapterReceivedItems.current + 1;

        } else {
            index = adapterReceivedItems.current - 1;
        }
        if (index >= 0 && index < adapterReceivedItems.getItemCount()) {
            adapterReceivedItems.current = index;
            Struct_Item auxItem = adapterReceivedItems.vendorItems.get(index);
            showItemDetail(auxItem);
        }
    }

    /**
     * Same scheme for the lines of the open item: forward on the last line closes the form and
     * returns to the item detail, and an out-of-range index does nothing.
     */
    @SuppressLint("NotifyDataSetChanged")
    public void actionItemTrackingPaginate(boolean forward) {
        int index;
        if (forward) {
            if (receivedItemTrackingAdapter.current == receivedItemTrackingAdapter.getItemCount() - 1) {
                AppMgr.disableView(binding.nextItemItemForm);
                hideItemForm();
                index = -1;
            } else
                index = receivedItemTrackingAdapter.current + 1;

        } else {
            index = receivedItemTrackingAdapter.current - 1;
        }
        if (index >= 0 && index < receivedItemTrackingAdapter.getItemCount()) {

            receivedItemTrackingAdapter.current = index;
            Struct_Tag_Tracking auxItem = receivedItemTrackingAdapter.itemsTracking.get(index);
            showItemForm(receivedItemTrackingAdapter.poItem, auxItem);
        }
    }

    //region Vendor Items

    private void showVendorItems() {
        // Switches the shared adapter to the vendor catalogue and clears the filter so that the
        // whole list shows.
        adapterReceivedItems.setListItems("VENDOR_ITEMS");
        adapterReceivedItems.getFilter().filter("");
        binding.layoutVendorItems.setVisibility(View.VISIBLE);
    }

    private void hideVendorItems() {
        // Switching back to "PO_ITEMS" before hiding restores the received list, which uses the
        // same adapter.
        adapterReceivedItems.setListItems("PO_ITEMS");
        hideLayout(binding.layoutVendorItems);
    }


    //endregion

    //region -- Item Form -

    public void showItemForm(Struct_Item poItem, Struct_Tag_Tracking auxItemTracking) {
        // Opens the form for one tracking line of poItem and does nothing when poItem is null. A
        // null line becomes a new line added to poItem.itemLinesTracking at once and marked isNew,
        // so backing out must remove it. Each call registers the button listeners again with the
        // current line captured, replacing those of the previous line.
        if (poItem != null) {

            if (auxItemTracking == null) {
                auxItemTracking = new Struct_Tag_Tracking();
                // The new line takes the next line number, the item id and the item's tag
                // template; when the item has units, the first one becomes the default.
                auxItemTracking.lineNumber = poItem.getNewLineNumberItemTracking();
                auxItemTracking.cItemId = poItem.itemId;
                auxItemTracking.trackingValues = poItem.getTagTracking();
                auxItemTracking.isNew = true;
                if (poItem.umList.size() > 0) {
                    Struct_UM auxUM = poItem.umList.get(0);
                    auxItemTracking.cItemUMId = auxUM.cItemUMId;
                    auxItemTracking.cItemUM = auxUM.code;
                    auxItemTracking.um = auxUM;
                } else {
                    auxItemTracking.cItemUMId = poItem.cUnitTypeId;
                    auxItemTracking.cItemUM = poItem.unitTypeCode;
                }
                poItem.itemLinesTracking.add(auxItemTracking);

            }
            currentItemTracking = auxItemTracking;

            binding.titleForm.setText(poItem.itemCode);
            updateLabelItemForm(auxItemTracking);

            Struct_Tag_Tracking auxIT = auxItemTracking;
            binding.qtyValue.setOnClickListener(v -> showKeypadItem(auxIT, poItem));

            ArrayAdapter<Struct_UM> aUnitType = new ArrayAdapter<>(requireContext(), R.layout.support_simple_spinner_dropdown_item, poItem.umList);
            binding.unitTypeCodeItemForm.setAdapter(aUnitType);
            binding.unitTypeCodeItemForm.setText(auxItemTracking.um.toString(), false);

            if (receivedItemTrackingAdapter != null) {
                // Arrows show only when the line was reached through the line list (current >= 0).
                // Next turns grey on the last line and previous turns grey at index 0 or below.
                binding.layoutNextItemForm.setVisibility(receivedItemTrackingAdapter.current >= 0 ? View.VISIBLE : View.INVISIBLE);
                binding.layoutPrevItemForm.setVisibility(receivedItemTrackingAdapter.current >= 0 ? View.VISIBLE : View.INVISIBLE);
                binding.layoutNextItemForm.setBackgroundTintList(ColorStateList.valueOf(receivedItemTrackingAdapter.current == receivedItemTrackingAdapter.getItemCount() - 1 ? colorLightGrey40 : colorBlue));
                binding.layoutPrevItemForm.setBackgroundTintList(ColorStateList.valueOf(receivedItemTrackingAdapter.current <= 0 ? colorLightGrey40 : colorBlue));
            } else {
                binding.layoutNextItemForm.setVisibility(View.INVISIBLE);
                binding.layoutPrevItemForm.setVisibility(View.INVISIBLE);
            }
            renderTags(auxItemTracking, false);

            Struct_Tag_Tracking currentTracking = auxItemTracking;
            // The +/- buttons change only this line, then recompute and save the total of
            // currentItem, the item whose detail is open; minus stops at zero.
            binding.addBtn.setOnClickListener(v -> {
                currentTracking.quantity += 1;
                recalculateTotalReceivedQty(currentItem);
                updateLabelItemForm(currentTracking);
            });

            binding.lessBtn.setOnClickListener(v -> {
                if (currentTracking.quantity > 0) {
                    currentTracking.quantity -= 1;
                    recalculateTotalReceivedQty(currentItem);
                    updateLabelItemForm(currentTracking);
                }
            });

            // Picking a unit rewrites all three unit fields, so the next recalculation uses the
            // new ratio.
            binding.unitTypeCodeItemForm.setOnItemClickListener((parent, view, position, id) -> {
                Struct_UM selected = poItem.umList.get(position);
                currentTracking.cItemUMId = selected.cItemUMId;
                currentTracking.cItemUM = selected.code;
                currentTracking.um = selected;
            });

            binding.saveItemTracking.setOnClickListener(view -> {
                AppMgr.disableView(binding.saveItemTracking);
                saveItemTracking(currentTracking, poItem);
            });

            // For an unsaved new line, back asks for confirmation, and confirming removes the
            // line, recomputes the total and returns to the detail. For an existing line it goes
            // through saveItemTracking, which closes the form only when the line is valid.
            binding.backItemForm.setOnClickListener(view -> {
                AppMgr.disableView(binding.backItemForm);
                if (currentTracking.isNew) {
                    showMessagePendingToSave(v -> {
                        if (currentTracking.isNew)
                            poItem.itemLinesTracking.remove(currentTracking);
                        recalculateTotalReceivedQty(currentItem);
                        hideItemForm();
                        hideDialog();
                    });
                } else
                    saveItemTracking(currentTracking, poItem);
            });

            binding.nextItemItemForm.setOnClickListener(view -> {
                // Paging away from a line is allowed only when the line passes checkValid.
                if (checkValid(currentTracking)) {
                    actionItemTrackingPaginate(true);
                }
            });

            binding.previoItemItemForm.setOnClickListener(view -> {
                if (checkValid(currentTracking)) {
                    actionItemTrackingPaginate(false);
                }
            });
            // Leaves tag-scan mode so that the next barcode is treated as a UPC; the form slides
            // in only if it is currently hidden.
            isScanTagActive = false;
            if (binding.layoutItemForm.getVisibility() == View.GONE)
                showLayout(binding.layoutItemForm);
        }
    }

    /**
     * Closes any previous shared dialog first. The action passed in runs on btnNegative, the
     * button to which every confirmation in this class wires its action.
     */
    private void showMessagePendingToSave(View.OnClickListener onClickListener) {
        hideDialog();
        dialog = AppMgr.renderNewDialogPositiveNegative(requireContext(), getString(R.string.warning), getString(R.string.pendingToSave), getString(R.string.confirmBackPicking), "WARNING");
        Button btnNegative = dialog.findViewById(R.id.btnNegative);
        btnNegative.setOnClickListener(onClickListener);
        dialog.show();
    }

    /**
     * A valid line loses its isNew mark, so a later back no longer discards it, and the form
     * returns to the detail. An invalid line keeps the form open, showing the errors that
     * checkValid marks.
     */
    private void saveItemTracking(Struct_Tag_Tracking currentTracking, Struct_Item poItem) {
        if (checkValid(currentTracking)) {
            currentTracking.isNew = false;
            hideItemForm();
        }

        isScanTagActive = false;
    }

    /**
     * Shows the line quantity beside the item's PO, received and difference figures. When the line
     * is above zero, the buttons turn green if the item total equals the PO quantity and red
     * otherwise: with PO 10, received 10 gives green and 8 gives red. A zero line greys them out.
     */
    private void updateLabelItemForm(Struct_Tag_Tracking auxItemTracking) {

        binding.qtyValue.setText(AppMgr.decimalFormat.format(auxItemTracking.quantity));

        binding.poQtyItemForm.setText(AppMgr.decimalFormat.format(currentItem.quantity));
        binding.qtyReceivedItemForm.setText(currentItem.getReceivedWithFormatUnitCase());
        binding.diffQtyItemForm.setText(currentItem.getDiffReceivedWithFormatUnitCase());

        if (auxItemTracking.quantity > 0) {
            int color = currentItem.quantity == currentItem.quantityReceived ? colorGreen : colorRed;
            binding.addBtn.setBackgroundTintList(ColorStateList.valueOf(color));
            binding.lessBtn.setBackgroundTintList(ColorStateList.valueOf(color));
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
     * Refreshes the item detail, which recomputes totals, before sliding the form away.
     */
    private void hideItemForm() {
        AppMgr.disableView(binding.saveItemTracking);
        showItemDetail(currentItem);
        if (binding.layoutItemForm.getVisibility() == View.VISIBLE) {

            hideLayout(binding.layoutItemForm);
        }
        isScanTagActive = false;
    }
    //endregion

    //region -- ITEM RECEIVE Functions/Actions --

    public void recalculateTotalReceivedQty(Struct_Item poItem) {
        // Rebuilds quantityReceived from zero as the sum of all lines, each converted by its unit,
        // then saves the item. A ratio below 1 or above packSize multiplies the quantity by the
        // ratio; otherwise it multiplies by packSize/ratio. With packSize 12: 2 at ratio 24 gives
        // 48, 3 at ratio 12 gives 3, and 2 at ratio 1 gives 24. Every line must have its um set.
        poItem.quantityReceived = 0;
        for (Struct_Tag_Tracking s : poItem.itemLinesTracking) {
            if ((s.um.ratio < 1) || (s.um.ratio > poItem.packSize)) {
                poItem.quantityReceived += s.quantity * s.um.ratio;
            } else {
                poItem.quantityReceived += s.quantity * (poItem.packSize / s.um.ratio);
            }
        }
        saveItemReceive(poItem);
    }

    private boolean checkValid(Struct_Tag_Tracking auxItemTracking) {
        // A line passes with a quantity above zero, a non-empty location and every required tag
        // non-blank; optional tags always pass. For example, quantity 3, location "A-01" and a
        // required tag holding "  " fail, because the trimmed value is empty. Each tag's isValid
        // is stored so that renderTags can mark it.
        boolean isValid = auxItemTracking.quantity > 0 && auxItemTracking.cWarehouseLocation != null && !auxItemTracking.cWarehouseLocation.isEmpty();
        for (Struct_TagTracking_Type itt : auxItemTracking.trackingValues) {
            itt.isValid = !itt.required || !(itt.trackingValue == null || itt.trackingValue.trim().isEmpty());
            if (!itt.isValid)
                isValid = false;
        }

        // On failure the tags are drawn again with required=true so that the errors appear, and
        // one warning dialog is shown.
        if (!isValid) {
            renderTags(auxItemTracking, true);
            hideDialog();
            dialog = AppMgr.renderNewDialogOk(requireContext(), getString(R.string.warning), getString(R.string.requireFields), getString(R.string.completeRequireFields), "WARNING");
            dialog.show();
        }
        return isValid;
    }

    /**
     * Rebuilds the tag panel from scratch: the location row first, then one row per tracking
     * value. Edits go straight into tag.trackingValue through text watchers; nothing is saved
     * here.
     */
    private void renderTags(Struct_Tag_Tracking auxItemTracking, boolean required) {
        binding.layoutTagTracking.removeAllViews();

        TrackingTagRowBinding bindingLayout = TrackingTagRowBinding.inflate(getLayoutInflater(), null, false);

        bindingLayout.tagDescription.setText(getString(R.string.location));
        bindingLayout.tagValue.setText(auxItemTracking.cWarehouseLocation);
        bindingLayout.tagIcon.setImageResource(R.drawable.icon_barcode_mini);
        bindingLayout.tagValue.setInputType(InputType.TYPE_CLASS_TEXT);
        // The location cannot be typed: the field is not focusable, and tapping it or its icon
        // opens the location picker.
        bindingLayout.tagValue.setFocusable(false);
        bindingLayout.tagValue.setClickable(true);

        // A null or empty cWarehouseLocation is marked when required is true.
        if (required && (auxItemTracking.cWarehouseLocation == null || auxItemTracking.cWarehouseLocation.isEmpty())) {
            bindingLayout.tagValue.setError("Required", drawableIconError);
        }

        bindingLayout.tagValue.setOnClickListener(v -> showLocations(auxItemTracking, bindingLayout.tagValue));
        bindingLayout.tagIcon.setOnClickListener(v -> showLocations(auxItemTracking, bindingLayout.tagValue));

        binding.layoutTagTracking.addView(bindingLayout.getRoot());


        for (Struct_TagTracking_Type tag : auxItemTracking.trackingValues) {
            // Drawing the panel disarms each tag's scan toggle, so no row stays armed after a
            // redraw.
            tag.searchActive = false;
            TrackingTagRowBinding bindingLayoutAux = TrackingTagRowBinding.inflate(getLayoutInflater(), null, false);

            bindingLayoutAux.tagDescription.setText(tag.description);
            bindingLayoutAux.tagValue.setText(tag.trackingValue);

            if (required && !tag.isValid)
                bindingLayoutAux.tagValue.setError("Required", drawableIconError);

            // Data type 1 is free text with a scan toggle on its icon, 2 opens a date picker
            // instead of the keyboard, 3 takes decimals and 4 takes whole numbers; other ids keep
            // the row's default input.
            switch (tag.cTagTrackingDataTypeId) {
                case 1: {
                    bindingLayoutAux.tagIcon.setImageResource(R.drawable.icon_barcode_mini);
                    bindingLayoutAux.tagValue.setInputType(InputType.TYPE_CLASS_TEXT);
                    bindingLayoutAux.tagIcon.setOnClickListener(v -> {
                        tag.searchActive = !tag.searchActive;
                        setSearchParametersByTag(tag, bindingLayoutAux);
                    });
                }
                break;
                case 2: {
                    bindingLayoutAux.tagIcon.setImageResource(R.drawable.icon_calendar_mini);
                    bindingLayoutAux.tagValue.setInputType(InputType.TYPE_CLASS_TEXT);
                    bindingLayoutAux.tagValue.setClickable(true);
                    bindingLayoutAux.tagValue.setFocusable(false);
                    bindingLayoutAux.tagValue.setOnClickListener(v -> AppMgr.CommAppMgr().datePicker(bindingLayoutAux.tagValue, requireContext()));
                }
                break;
                case 3: {
                    bindingLayoutAux.tagIcon.setImageResource(R.drawable.icon_weight_mini);
                    bindingLayoutAux.tagValue.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                }
                break;
                case 4: {
                    bindingLayoutAux.tagIcon.setImageResource(R.drawable.icon_weight_mini);
                    bindingLayoutAux.tagValue.setInputType(InputType.TYPE_CLASS_NUMBER);
                }
                break;
            }

            bindingLayoutAux.tagValue.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Every change, including text written by scanTagValue, is copied into the tag
                    // at once, which is what checkValid and the send payload read.
                    tag.trackingValue = s.toString();
                }
            });
            binding.layoutTagTracking.addView(bindingLayoutAux.getRoot());
        }
    }

    /**
     * Reuses one location fragment, resetting it each time with setFilterIsReceivable(1) and the
     * item's default location id. Scanning is switched off while it is open and restored from the
     * untouched isScanActive in the result listener. A successful pick writes the code and id into
     * the line and clears the row's error; a cancelled pick leaves the line as it was.
     */
    private void showLocations(Struct_Tag_Tracking auxItemTracking, EditText locationView) {
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();

        if (locationFragment == null) {
            locationFragment = new LocationFragment();
            locationFragment.setFilterIsReceivable(1);
            locationFragment.setData(warehouseSelected, currentItem.cWarehouseLocationId, new ArrayList<>());
            transaction.add(binding.baseReceiveDetail.getId(), locationFragment, "LOCATION");
        } else {
            locationFragment.setFilterIsReceivable(1);
            locationFragment.setData(warehouseSelected, currentItem.cWarehouseLocationId, new ArrayList<>());
            transaction.show(locationFragment);
        }

        transaction.setReorderingAllowed(true);
        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        transaction.commit();

        getChildFragmentManager().setFragmentResultListener("location", this, (requestKey, result) -> {
            boolean successSelect = result.getBoolean("successSelect", false);
            if (successSelect) {
                auxItemTracking.cWarehouseLocation = result.getString("locationCode", "");
                auxItemTracking.cWarehouseLocationId = result.getInt("locationId", 0);
                locationView.setText(auxItemTracking.cWarehouseLocation);
                locationView.setError(null, null);
            }
            setScanActive(isScanActive);
        });
        setScanActive(false);
    }

    /**
     * Reuses one category fragment. Its "category" result sets the filter flag and icon color,
     * takes the selected category, and re-runs the adapter filter with an empty query so the
     * category applies.
     */
    private void showCategories() {
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();

        if (categoryFragment == null) {
            categoryFragment = new CategoryFragment();
            transaction.add(binding.baseReceiveDetail.getId(), categoryFragment, "CATEGORY");
        } else {
            transaction.show(categoryFragment);
        }

        transaction.setReorderingAllowed(true);
        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        transaction.commit();

        getChildFragmentManager().setFragmentResultListener("category", this, (requestKey, result) -> {


            hasFilterCategory = result.getBoolean("hasFilterCategory", false);
            binding.iconFilterVendorItems.setColorFilter(hasFilterCategory ? colorRed : colorBlue);

            categorySelected = categoryFragment.categorySelected;

            // The full list is copied only the first time; later results keep the first copy.
            if (prodCategoryAll.size() == 0) {
                prodCategoryAll = categoryFragment.prodCategoryAll;
            }
            adapterReceivedItems.getFilter().filter("");
        });
    }

    /**
     * Creates a new photo fragment for each opening. Its "take_photo" result replaces the item's
     * photos with the fragment's fileTemps and updates the count label, shown as "n / 3".
     */
    private void showTakePhoto(Struct_Item s) {
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();

        takePhotoFragment = new TakePhotoFragment();

        takePhotoFragment.setData(s.photos, 3, __header.physicalHeaderId, 1, s.itemId, photosDir, 2, true);
        transaction.add(binding.baseReceiveDetail.getId(), takePhotoFragment, "TAKE_PHOTO");

        transaction.setReorderingAllowed(true);
        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        transaction.commit();

        getChildFragmentManager().setFragmentResultListener("take_photo", this, (requestKey, result) -> {
            s.photos = takePhotoFragment.fileTemps;
            binding.textItemPhoto.setText(String.format(Locale.getDefault(), "%d / %d", s.photos.size(), 3));
        });
    }

    /**
     * Works in two modes. With a line, the keypad edits that line's quantity and the item total is
     * recomputed; with none, it sets the item total directly and hands it to the adapter's
     * updateQtyFromButton. The fragment is reused: if already added, setupKeypad reloads it before
     * it is shown. A missing "quantity" in the result counts as 0.
     */
    public void showKeypadItem(Struct_Tag_Tracking auxItemTracking, Struct_Item poItem) {

        FragmentManager childFragmentManager = getChildFragmentManager();
        FragmentTransaction transaction = childFragmentManager.beginTransaction();

        if (keypadFragment == null)
            keypadFragment = new KeypadFragment();

        boolean hasTags = auxItemTracking != null;

        keypadFragment.setData(hasTags ? auxItemTracking.quantity : poItem.quantityReceived, poItem.quantity, poItem.packSize, poItem.itemCode, poItem.itemName);
        keypadFragment.setParameters(false, false, !hasTags, null);

        if (!keypadFragment.isAdded()) {
            transaction.add(binding.baseReceiveDetail.getId(), keypadFragment, "KEYPAD");
        } else {
            keypadFragment.setupKeypad();
            transaction.show(keypadFragment);
        }

        transaction.setReorderingAllowed(true);

        transaction.commit();

        childFragmentManager.setFragmentResultListener("KEYPAD", this, (requestKey, result) -> {
            if (hasTags) {
                auxItemTracking.quantity = result.getDouble("quantity", 0);
                recalculateTotalReceivedQty(poItem);
                updateLabelItemForm(auxItemTracking);
            } else {
                poItem.quantityReceived = result.getDouble("quantity", 0);
                adapterReceivedItems.updateQtyFromButton(poItem, false, true);
            }
        });
    }

    /**
     * Keeps one tag armed at most: arming a new tag turns the previous icon blue and clears its
     * flag, then marks the new icon red; disarming clears both fields. isScanTagActive follows the
     * tag's flag.
     */
    private void setSearchParametersByTag(Struct_TagTracking_Type auxTT, TrackingTagRowBinding bindingLayoutAux) {
        isScanTagActive = auxTT.searchActive;
        if (auxTT.searchActive) {
            if (tagLayoutBinding != null)
                tagLayoutBinding.tagIcon.setColorFilter(colorBlue);

            if (tagTrackingCurrent != null)
                tagTrackingCurrent.searchActive = false;

            bindingLayoutAux.tagIcon.setColorFilter(colorRed);
            tagLayoutBinding = bindingLayoutAux;
            tagTrackingCurrent = auxTT;
        } else {
            bindingLayoutAux.tagIcon.setColorFilter(colorBlue);
            tagLayoutBinding = null;
            tagTrackingCurrent = null;
        }
    }
    //endregion

    //endregion

    //region --SCANNER FUNCTIONS--

    private void setButtonTab(MaterialButton materialButton, boolean isActive) {
        // An active tab gets a dark green background with white text and icon; an inactive one
        // gets white with blue text and icon.
        int colorBg = isActive ? R.color.mainGreenDarkNortevik : R.color.white;
        int colorIcon = isActive ? R.color.white : R.color.mainBlueNortevik;
        int colorText = !isActive ? R.color.mainBlueNortevik : R.color.white;

        materialButton.setBackgroundTintList(ColorStateList.valueOf(ResourcesCompat.getColor(getResources(), colorBg, null)));
        materialButton.setTextColor(ResourcesCompat.getColor(getResources(), colorText, null));
        materialButton.setIconTint(ColorStateList.valueOf(ResourcesCompat.getColor(getResources(), colorIcon, null)));
    }

    /**
     * The first item in vendorItems whose upcCode equals the barcode wins, and an empty barcode
     * never matches. If the form is open on that item, the open line gets +1 or the keypad.
     * Otherwise an item with no PO line and nothing received prompts to be added; one with at most
     * one line gets +1 or the keypad on its total; with two or more lines no quantity changes. The
     * detail then shows the item and the form closes.
     */
    private void searchUPC(String upc) {
        boolean isEquals = false;
        for (int i = 0; i < vendorItems.size(); i++) {
            Struct_Item s = vendorItems.get(i);
            if (!upc.isEmpty() && upc.equals(s.upcCode)) {
                if (binding.layoutItemForm.getVisibility() == View.VISIBLE && currentItem != null && currentItem.itemId == s.itemId && currentItemTracking != null) {

                    if (WMSUPCAutoIncrement) {
                        currentItemTracking.quantity += 1;
                        recalculateTotalReceivedQty(currentItem);
                        updateLabelItemForm(currentItemTracking);
                    } else {
                        showKeypadItem(currentItemTracking, s);
                    }
                } else {
                    // For example, cPoId 0 with 0 received prompts to add, while cPoId 0 with 2
                    // already received is treated as already added.
                    if ((s.cPoId <= 0 || s.quantity <= 0) && s.quantityReceived <= 0) {
                        addProductWithOutPO(s);
                    } else {
                        if (s.getNumberLinesTracking() <= 1) {
                            if (WMSUPCAutoIncrement) {
                                adapterReceivedItems.updateQtyFromButton(s, true, false);
                            } else {
                                showKeypadItem(null, s);
                            }
                        }
                        binding.recyclerVendorItems.scrollToPosition(i);
                    }
                    showItemDetail(s);
                    // hideItemForm calls showItemDetail(currentItem) again, and showItemDetail(s)
                    // has just made currentItem equal to s.
                    hideItemForm();
                }
                isEquals = true;
                break;
            }
        }

        // Plays the match sound when any item matched and the no-match sound otherwise.
        AppMgr.CommAppMgr().PlaySoundS(isEquals, requireActivity());
    }

    /**
     * Ignored when no tag is armed. After 100 ms the value is written into the armed row, which
     * its text watcher copies into the tag, and clearing searchActive first makes
     * setSearchParametersByTag take its disarm branch.
     */
    private void scanTagValue(String value) {
        if (tagLayoutBinding != null)
            new Handler().postDelayed(() -> {
                tagLayoutBinding.tagValue.setText(value);
                AppMgr.CommAppMgr().PlaySoundS(true, requireContext());
                tagTrackingCurrent.searchActive = false;
                setSearchParametersByTag(tagTrackingCurrent, tagLayoutBinding);
            }, 100);
    }

    /**
     * Confirming adds the item: with auto-increment on, 1 is added through updateQtyFromButton and
     * the filter is refreshed; otherwise the keypad opens. current is set to -1 so that the detail
     * opens without paging arrows.
     */
    @SuppressLint("NotifyDataSetChanged")
    private void addProductWithOutPO(Struct_Item s) {
        hideDialog();
        dialog = AppMgr.renderNewDialogPositiveNegative(requireContext(), getString(R.string.warning), String.format(Locale.getDefault(), getString(R.string.thisProductIsNotInPO), isReceiveWithOutPO ? "NA" : poCurrent.poNumber), getString(R.string.wouldYouLikeToAdd), "WARNING");
        Button btnNegative = dialog.findViewById(R.id.btnNegative);
        btnNegative.setOnClickListener(view -> {
            if (WMSUPCAutoIncrement) {
                adapterReceivedItems.updateQtyFromButton(s, true, false);
                adapterReceivedItems.getFilter().filter("");
            } else {
                showKeypadItem(null, s);
            }
            showItemDetail(s);
            hideDialog();
        });
        dialog.show();
        adapterReceivedItems.current = -1;
    }

    //endregion

    //region -- Life Cycle--

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    //endregion

    //region --Actions--

    //region --Resume Summary--

    @SuppressLint("NotifyDataSetChanged")
    private void applyFilterWithValueAndSource(int value, Drawable icon) {
        // Stores the chosen index and icon; the icon turns red for any filter other than 0 and
        // grey for none.
        filterIndex = value;
        binding.iconFilter.setImageDrawable(icon);
        if (value > 0)
            binding.iconFilter.setColorFilter(colorRed);
        else
            binding.iconFilter.setColorFilter(colorLightGrey);
        binding.filterLayout.setVisibility(View.GONE);
    }

    /**
     * Summarises the "SEND_PO_ITEMS" list: lines is the number of items, items is the sum of
     * quantityReceived, and weight is the sum of totalWeight, shown in lbs. For example, two items
     * received 5 and 3.5 show 8.5 items on 2 lines. Approve is enabled only when there is at least
     * one line.
     */
    private void showSummary() {
        ArrayList<Struct_Item> listAux = adapterReceivedItems.getListItems("SEND_PO_ITEMS");

        String dateTime = __header.inventoryDate;
        // Drops the last three characters of inventoryDate for display, so the value must be at
        // least three characters long.
        String noSec = dateTime.substring(0, dateTime.length() - 3);
        binding.dateResume.setText(noSec);

        binding.referenceResume.setText(String.format(Locale.getDefault(), getString(R.string.refResume), __header.refNumber));

        if (warehouseSelected != null) {
            binding.whFromResume.setText(warehouseSelected.getName());
        } else {
            binding.whFromResumeLayout.setVisibility(View.GONE);
        }

        adapterSummaryItems = new ResumeAdapter(listAux, this);
        binding.recyclerSummary.setAdapter(adapterSummaryItems);

        int countItemLines = listAux.size();

        double countItems = 0;
        double totalWeight = 0;

        for (Struct_Item s : listAux) {
            countItems += s.quantityReceived;
            totalWeight += s.totalWeight;
        }

        binding.Approve.setEnabled(countItemLines > 0);

        binding.itemNumbersSummary.setText(AppMgr.decimalFormat.format(countItems));
        binding.totalWeightSummmary.setText(String.format(Locale.getDefault(), "%s lbs", AppMgr.decimalFormat.format(totalWeight)));
        binding.lineNumbersSummary.setText(AppMgr.decimalFormat.format(countItemLines));
        showLayout(binding.ResumeView);
    }
    //endregion

    //endregion

    //region --LOGIC--

    private void setLabelsInfoDetail() {

        // The warehouse comes from the header's cWarehouseId when it is positive, otherwise from
        // the "WarehouseId" config. The first stored warehouse with that id is selected and saved
        // into the header; with no match, warehouseSelected stays null and the label is left
        // unset. The picker is given the full list.
        binding.accountId.setText(String.valueOf(vendor.cAccountId));
        binding.accountName.setText(vendor.company);
        binding.refNumberValue.setText(__header.refNumber);

        if (!isReceiveWithOutPO) {
            binding.partialPO.setText(poCurrent.receivedStatus);
            binding.datePO.setText(poCurrent.expectedDate);
            binding.numberPO.setText(String.format(Locale.getDefault(), getString(R.string.numberPOAndValue), poCurrent.poNumber));
            binding.mountPO.setText(String.format(Locale.getDefault(), getString(R.string.mountPOandValue), poCurrent.totalAmount));
            binding.lineNumbers.setText(String.valueOf(poCurrent.totalItems));
            binding.totalQty.setText(AppMgr.decimalFormat.format(poCurrent.totalQty));
        } else {
            binding.layoutPOItem.setVisibility(View.GONE);
        }


        Struct_Config config = AppMgr.MainDBHelper.getSpecificConfig("WarehouseId");
        ArrayList<Struct_Warehouse> warehouses = (ArrayList<Struct_Warehouse>) AppMgr.MainDBHelper.getAllWarehouses();
        int warehouseId = 0;

        if (__header != null && __header.cWarehouseId > 0) {
            warehouseId = __header.cWarehouseId;
        } else {
            if (config != null && config.parameter != null) {
                warehouseId = Integer.parseInt(config.parameter);
            }
        }
        for (Struct_Warehouse s : warehouses) {
            if (s.getWarehouseId() == warehouseId) {
                refreshWarehouseSelection(s);
                break;
            }
        }

        binding.warehouseNameValue.setOnClickListener(view -> showWHOptions(warehouses));
    }

    /**
     * Updates the field, the header and the label, then saves the header, so every selection is
     * stored at once.
     */
    private void refreshWarehouseSelection(Struct_Warehouse s) {
        warehouseSelected = s;
        __header.cWarehouseId = warehouseSelected.getWarehouseId();
        binding.warehouseNameValue.setText(warehouseSelected.getName());
        saveHeader();
    }

    /**
     * Lists one TextView per warehouse, and tapping outside cancels. Choosing a warehouse other
     * than the current one asks for confirmation, and confirming clears every tracking line before
     * switching. With nothing selected yet, or the same warehouse picked again, the switch happens
     * directly.
     */
    private void showWHOptions(ArrayList<Struct_Warehouse> warehouseList) {
        Dialog dialog = new Dialog(requireContext(), R.style.CustomDialog);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        RandomOptionsBinding _random = RandomOptionsBinding.inflate(getLayoutInflater(), null, false);
        LinearLayout.LayoutParams btparams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        int paddingLR = AppMgr.CommAppMgr().getPixels(16, requireActivity());
        int paddingTB = AppMgr.CommAppMgr().getPixels(8, requireActivity());

        _random.lblTitle.setText(getString(R.string.warehouse));

        _random.modalLayout.setOnClickListener(v -> {
            dialog.cancel();
            dialog.dismiss();
        });
        for (int i = 0; i < warehouseList.size(); i++) {

            Struct_Warehouse inv = warehouseList.get(i);
            final String data = inv.getName();
            TextView btn = new TextView(requireContext());

            try {
                btn.setText(data);
                btn.setTag(warehouseList.get(i));
                btn.setOnClickListener(view -> {
                    dialog.cancel();
                    if (warehouseSelected != null && !inv.warehouseId.equals(warehouseSelected.warehouseId)) {
                        hideDialog();
                        this.dialog = AppMgr.renderNewDialogPositiveNegative(requireContext(), getString(R.string.warning), getString(R.string.changeWarehouse), getString(R.string.confirmChangeofWarehouse), "WARNING");
                        Button btnPositive = this.dialog.findViewById(R.id.btnNegative);
                        // The confirming action is wired to btnNegative, matching the other
                        // confirmation dialogs in this class.
                        btnPositive.setOnClickListener(v -> {
                            resetItems();
                            refreshWarehouseSelection(inv);
                            hideDialog();
                        });
                        this.dialog.show();
                    } else refreshWarehouseSelection(inv);
                });

                btn.setPadding(paddingLR, paddingTB, paddingLR, paddingTB);
                btn.setTextSize(13.0f);
                btn.setTextColor(colorBlue);
                btn.setTypeface(faceMedium);

            } catch (Exception ex) {
                ex.printStackTrace();
            }
            btn.setGravity(Gravity.START);
            btn.setLayoutParams(btparams);
            _random.layoutBase.addView(btn);
        }
        dialog.setContentView(_random.getRoot());
        dialog.show();

    }

    /**
     * For every PO item the tracking lines are cleared and the total recomputed, which sets it to
     * 0 and saves it; the list is then fully redrawn.
     */
    @SuppressLint("NotifyDataSetChanged")
    private void resetItems() {
        if (adapterReceivedItems != null) {
            for (Struct_Item s : adapterReceivedItems.getListItems("PO_ITEMS")) {
                s.itemLinesTracking = new ArrayList<>();
                recalculateTotalReceivedQty(s);
            }
            adapterReceivedItems.notifyDataSetChanged();
        }
    }

    /**
     * Sorts vendorItems in place: 0 restores the original index order, 1 sorts by name, 2 by code
     * and 3 by category, all ignoring case, so "apple" comes before "Banana". Grey marks no sort
     * and red an active one.
     */
    @SuppressLint("NotifyDataSetChanged")
    public void applySortWithValueAndSource(int value, Drawable icon) {
        sortIndex = value;
        iconSort = icon;
        binding.iconSort.setImageDrawable(this.iconSort);
        if (sortIndex == 0)
            binding.iconSort.setColorFilter(colorLightGrey);
        else
            binding.iconSort.setColorFilter(colorRed);

        switch (sortIndex) {
            case 0:
                Collections.sort(vendorItems, (Comparator<Struct_Item>) (s1, s2) -> Integer.compare(s1.index, s2.index));
                break;
            case 1:
                Collections.sort(vendorItems, (Comparator<Struct_Item>) (s1, s2) -> s1.itemName.compareToIgnoreCase(s2.itemName));
                break;
            case 2:
                Collections.sort(vendorItems, (Comparator<Struct_Item>) (s1, s2) -> s1.itemCode.compareToIgnoreCase(s2.itemCode));
                break;
            case 3:
                Collections.sort(vendorItems, (Comparator<Struct_Item>) (s1, s2) -> s1.category.compareToIgnoreCase(s2.category));
                break;
        }
        binding.sortLayout.setVisibility(View.GONE);

    }

    //endregion

    //region --FUNCTIONS--

    @SuppressLint("NotifyDataSetChanged")
    public void updateItemsListWithItem(Struct_Item item) {
        // Brings the tracking lines in line with a total set for the whole item. A positive total
        // with no lines creates one line with that quantity and the first unit; one line gets the
        // total as its quantity; with two or more lines they are left alone and the recalculation
        // replaces the total with their sum. A total of 0 drops all lines. For example, total 6
        // with no lines gives a single line of 6.
        if (item.quantityReceived > 0 && item.itemLinesTracking != null) {
            if (item.getNumberLinesTracking() == 0) {
                Struct_Tag_Tracking auxTracking = new Struct_Tag_Tracking();
                if (item.umList != null && item.umList.size() > 0) {
                    auxTracking.um = item.umList.get(0);
                    auxTracking.cItemUM = auxTracking.um.code;
                    auxTracking.cItemUMId = auxTracking.um.cItemUMId;
                }
                auxTracking.cItemId = item.itemId;
                auxTracking.trackingValues = item.getTagTracking();
                auxTracking.lineNumber = item.getNewLineNumberItemTracking();
                auxTracking.quantity = item.quantityReceived;

                item.itemLinesTracking.add(auxTracking);

                // When the item's warehouse differs from the selected one or the item has a
                // required tag, the new line is marked isNew and the form opens to collect
                // location and tags; otherwise the item's default location is copied. The early
                // return skips the rest, because showItemDetail has already recomputed the total.
                if (item.cWarehouseId != warehouseSelected.warehouseId || item.isHasTagTrackingTypeRequired()) {
                    auxTracking.isNew = true;
                    currentItem = item;
                    if (receivedItemTrackingAdapter != null)
                        receivedItemTrackingAdapter.current = -1;
                    showItemDetail(item);
                    showItemForm(currentItem, auxTracking);
                    return;
                } else {
                    auxTracking.cWarehouseLocationId = item.cWarehouseLocationId;
                    auxTracking.cWarehouseLocation = item.cWarehouseLocationCode;
                }
            } else if (item.getNumberLinesTracking() == 1) {
                Struct_Tag_Tracking auxTracking = item.getFirstLinesTracking();
                auxTracking.quantity = item.quantityReceived;
            }
        } else if (item.quantityReceived == 0) {
            item.itemLinesTracking = new ArrayList<>();
        }

        recalculateTotalReceivedQty(item);

        // The open detail panel and the list are refreshed only while that panel is visible.
        if (binding.ItemDetailLayout.getVisibility() == View.VISIBLE) {
            showItemDetail(item);
            adapterReceivedItems.getFilter().filter("");
        }
    }

    public void hideItemDetail() {
        // Redraws the list before hiding, so that edits made in the detail show in the rows.
        adapterReceivedItems.notifyDataSetChanged();
        hideLayout(binding.ItemDetailLayout);
    }

    /**
     * Recomputes and saves the total before filling the labels, sets currentItem, and creates a
     * new tracking adapter each time to list the item's lines. The photo and note buttons are
     * bound again to this item on each call.
     */
    public void showItemDetail(Struct_Item s) {
        if (binding.ItemDetailLayout.getVisibility() == View.GONE)
            showLayout(binding.ItemDetailLayout);
        recalculateTotalReceivedQty(s);
        binding.itemCode.setText(s.itemCode);
        binding.itemName.setText(s.itemName);
        binding.poQty.setText(AppMgr.decimalFormat.format(s.quantity));
        binding.upcCode.setText(s.upcCode);
        binding.UMDetailValue.setText(s.unitTypeCode);

        binding.qtyReceivedValue.setText(s.getReceivedWithFormatUnitCase());
        binding.diffQtyValue.setText(s.getDiffReceivedWithFormatUnitCase());

        // Posted so that the line count is known after layout: a name longer than two lines drops
        // to 11sp, and a quantity longer than one line also drops to 11sp; otherwise 13.5sp is
        // used.
        binding.itemName.post(() -> {
            if (binding.itemName.getLineCount() > 2)
                binding.itemName.setTextSize(11);
            else
                binding.itemName.setTextSize(13.5f);
        });

        binding.qtyReceivedValue.post(() -> {
            if (binding.qtyReceivedValue.getLineCount() > 1)
                binding.qtyReceivedValue.setTextSize(11);
            else
                binding.qtyReceivedValue.setTextSize(13.5f);
        });
        binding.diffQtyValue.post(() -> {
            if (binding.diffQtyValue.getLineCount() > 1)
                binding.diffQtyValue.setTextSize(11);
            else
                binding.diffQtyValue.setTextSize(13.5f);
        });

        binding.textItemPhoto.setText(String.format(Locale.getDefault(), "%d / %d", s.photos.size(), 3));
        binding.layoutItemPhoto.setOnClickListener(view -> {
            AppMgr.disableView(binding.layoutItemPhoto);
            showTakePhoto(s);
        });


        binding.ivItemNote.setOnClickListener(view -> {
            AppMgr.disableView(binding.ivItemNote);
            showDifferenceNote(s, null);
        });

        currentItem = s;
        Bitmap a = null;
        // A catalogue image is shown only for names ending in jpg, jpeg or png, in any case, that
        // exist under AppMgr.catalogPath. For example "item.PNG" is loaded, while "item.gif"
        // leaves the image hidden.
        if (s.nameFile != null && !s.nameFile.isEmpty()) {

            String filename = s.nameFile;

            if (filename.toLowerCase().endsWith("jpg") || filename.toLowerCase().endsWith("jpeg") || filename.toLowerCase().endsWith("png")) {
                File external_update = new File(AppMgr.catalogPath, filename);

                if (external_update.exists()) {
                    a = BitmapFactory.decodeFile(external_update.getAbsolutePath());
                }
            }

        }

        binding.itemImage.setImageBitmap(a);
        binding.itemImage.setVisibility(a != null ? View.VISIBLE : View.GONE);

        // Same arrow rules as in the item form, except that previous turns grey only at exactly
        // index 0.
        binding.layoutNext.setVisibility(adapterReceivedItems.current >= 0 ? View.VISIBLE : View.INVISIBLE);
        binding.layoutPrev.setVisibility(adapterReceivedItems.current >= 0 ? View.VISIBLE : View.INVISIBLE);
        binding.layoutNext.setBackgroundTintList(ColorStateList.valueOf(adapterReceivedItems.current == adapterReceivedItems.getItemCount() - 1 ? colorLightGrey40 : colorBlue));
        binding.layoutPrev.setBackgroundTintList(ColorStateList.valueOf(adapterReceivedItems.current == 0 ? colorLightGrey40 : colorBlue));

        receivedItemTrackingAdapter = new ReceivedItemTrackingAdapter(this, s);
        receivedItemTrackingAdapter.setListItems();

        binding.recyclerItemTracking.setLayoutManager(new LinearLayoutManager(requireContext()));
        binding.recyclerItemTracking.setItemAnimator(null);
        binding.recyclerItemTracking.setAdapter(receivedItemTrackingAdapter);
    }

    /**
     * Finds the category with the given id and checks whether its path label contains the name;
     * the first true result ends the search. For example, id 7 with a path containing "Dairy" and
     * the name "Dairy" gives true, and an empty list gives false.
     */
    public boolean containsCategoryChild(String itemCategoryName, int itemCategoryId) {
        boolean isContains = false;
        for (int i = 0, length = prodCategoryAll.size(); i < length; i++) {
            Struct_Category category = prodCategoryAll.get(i);
            if (category.getcItemGroupId() == itemCategoryId) {
                isContains = category.getOrgChartPathLabel().contains(itemCategoryName);
            }
            if (isContains)
                break;
        }

        return isContains;
    }

    //endregion

    //region --FUNCTIONS HEADERS--

    private void prepareReceiveHeader() {
        // For a new transaction (currentHeaderId 0) it builds the header, copies the order fields
        // or blanks them, and saves it. 200 ms later, if the header has a positive
        // physicalHeaderId, it stores the vendor link, the order, each item that has a PO line or
        // a received quantity, and the pending photos. A non-zero id instead loads that stored
        // header.
        if (currentHeaderId == 0) {
            __header = new Struct_cPhysicalHeader();

            // __permissionWrite must be set before this runs, as onCreateView ensures: write
            // permission gives 1 and no write permission gives 2, which sendReceiveData later
            // sends as 0.
            __header.ProcessStatusId = __permissionWrite ? 1 : 2;
            __header.physicalHeaderId = 0;
            __header.toWarehouseId = 0;
            __header.inventoryDate = DateConvert.gmtFormatEN(new Date());
            __header.statusOrderId = 1;
            __header.reqId = cImpOrderId;//import id
            __header.sentDate = DateConvert.gmtFormatEN(new Date());
            __header.cManualInventoryTypeId = 16;
            __header.inventoryLocalTypeId = 5;
            __header.miscInt2 = vendor.cAccountId;// Account Id
            __header.userId = _userId;
            __header.palletCode = palletCode;

            if(!isReceiveWithOutPO){
                __header.refNumber = poCurrent.refNumber;
                __header.note = poCurrent.note;
                __header.miscInt1 = poCurrent.cPoId;
                __header.cWarehouseId = poCurrent.cWarehouseId;
                __header.signatureB64 = poCurrent.signature;
            }else{
                __header.refNumber = "";
                __header.note = "";
                __header.miscInt1 = 0;
                __header.cWarehouseId = 0;
                __header.signatureB64 = "";
            }

            Struct_Config config = AppMgr.MainDBHelper.getSpecificConfig("cContactId");
            // Without a usable "cContactId" config the contact is 0; sendEmailReport later sends
            // this value.
            if (config != null && config.parameter.length() > 0)
                __header.cContactId = Integer.parseInt(config.parameter);
            else
                __header.cContactId = 0;

            saveHeader();
            new Handler().postDelayed(() -> {

                if (__header.physicalHeaderId > 0) {

                    AppMgr.MainDBHelper.saveOrDeletedVendorWithHeaderId(vendor, __header.physicalHeaderId, true);
                    if(!isReceiveWithOutPO){
                        AppMgr.MainDBHelper.insertOrReplacePurchaseOrder(poCurrent, __header);
                    }
                    for (Struct_Item s : vendorItems) {
                        // For example, cPoId 5 with quantity 10 is stored, cPoId 0 with 0 received
                        // is skipped, and cPoId 0 with 2 received is stored. The photo loop below
                        // runs for every item either way.
                        if ((s.cPoId > 0 && s.quantity > 0) || s.quantityReceived > 0) {

                            recalculateTotalReceivedQty(s);
                            AppMgr.MainDBHelper.insertOrReplaceItemReceive(s, __header);
                        }

                        for (Struct_FileTemp fT : s.photos) {
                            // Only photos still flagged 1 and not yet tied to a transaction
                            // receive the new header id.
                            if (fT.syncFlag == 1 && fT.transactionId == 0) {
                                fT.transactionId = __header.physicalHeaderId;

                                AppMgr.MainDBHelper.insertOrReplaceFileRef(fT);
                            }
                        }
                    }
                }
            }, 200);

        } else {
            __header = AppMgr.MainDBHelper.getPhysicalHeaderById(currentHeaderId);
        }
    }

    /**
     * Shows the back options dialog when there are received items pending
     */
    private void showBackOptionsDialog() {

        // Save-for-later closes the screen and keeps the stored data; approve runs the same
        // difference check as the main button; delete asks for confirmation first; back and
        // dismiss just close the dialog. Users without write permission see the submit-for-review
        // label.
        BackOptions = new Dialog(requireActivity(), R.style.CustomDialog);
        BackOptions.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        ModalBackDialogBinding _random = ModalBackDialogBinding.inflate(getLayoutInflater(), null, false);

        if (!__permissionWrite) {
            _random.approve.setText(getString(R.string.SumbitReview));
        }

        _random.backDialog.setOnClickListener(view -> {
            BackOptions.dismiss();
            BackOptions.cancel();
            BackOptions = null;
        });

        _random.saveForLater.setOnClickListener(view -> {
            removeFragment();
            BackOptions.cancel();
        });

        _random.approve.setOnClickListener(view -> {

            ArrayList<Struct_Item> listAux = new ArrayList<>();
            if (adapterReceivedItems != null)
                listAux = adapterReceivedItems.getListItems("PO_ITEMS_DIFF");

            if (listAux.size() > 0) {
                showDifferenceNoteSummary(listAux);
            } else
                showDialogConfirmForApproveTransaction();
            BackOptions.cancel();
        });

        _random.delete.setOnClickListener(view -> {
            showDialogConfirmForDeleteTransaction();
            BackOptions.cancel();
        });

        _random.dismiss.setOnClickListener(view -> BackOptions.cancel());
        BackOptions.setContentView(_random.getRoot());
        BackOptions.show();
    }

    /**
     * The body text depends on the permission. Confirming sets status 3 before sending, then
     * closes the dialog.
     */
    private void showDialogConfirmForApproveTransaction() {
        String body = __permissionWrite ? getString(R.string.approveDialog) : getString(R.string.submitForReviewDialog);
        hideDialog();
        dialog = AppMgr.renderNewDialogPositiveNegative(requireContext(), getString(R.string.confirm), "Approve Transaction", body, "WARNING");
        Button btnNegative = dialog.findViewById(R.id.btnNegative);
        btnNegative.setOnClickListener(view -> {
            __header.statusOrderId = 3;
            sendReceiveData();
            hideDialog();
        });
        dialog.show();
    }

    /**
     * Confirming deletes the stored transaction and closes the screen.
     */
    private void showDialogConfirmForDeleteTransaction() {
        hideDialog();
        dialog = AppMgr.renderNewDialogPositiveNegative(requireContext(), getString(R.string.warning), getString(R.string.deleteTransaction), getString(R.string.deleteDialog), "WARNING");
        Button btnNegative = dialog.findViewById(R.id.btnNegative);
        btnNegative.setOnClickListener(view -> {
            deleteTransactionInProgress();
            removeFragment();
            hideDialog();
        });
        dialog.show();
    }

    /**
     * The header row is always deleted by id. The order, vendor link, details, temporary pictures
     * and photo files under photosDir are removed only when vendorItems is non-empty, after which
     * __header becomes null.
     */
    private void deleteTransactionInProgress() {
        AppMgr.MainDBHelper.deletePhysicalHeaderById(__header.physicalHeaderId);

        if (vendorItems.size() > 0) {
            AppMgr.MainDBHelper.deletePurchaseOrderInProgress(__header);
            AppMgr.MainDBHelper.saveOrDeletedVendorWithHeaderId(vendor, __header.physicalHeaderId, false);
            AppMgr.MainDBHelper.deleteReceiveDetailInProgress(__header);
            AppMgr.MainDBHelper.deleteTempPicByTransactionId(__header.physicalHeaderId);

            for (Struct_Item s : vendorItems) {
                if (s.photos != null && s.photos.size() > 0) {
                    for (Struct_FileTemp fT : s.photos) {
                        File file = new File(photosDir, fT.cFileName);
                        if (file.exists()) {
                            boolean deleted = file.delete();
                            System.out.println("DELETED PICTURE " + deleted);
                        }
                    }
                }
            }
            __header = null;
        }
    }

    //endregion

    //region -- REST METHODS/WEBSERVICE--
    private void sendReceiveData() {
        // Builds {token, source "app_wms_put_receive", header, detail: {cReceiveXref: [...]}} from
        // the "SEND_PO_ITEMS" list, stamping each photo with its item id and a 1-based lineNumber
        // for the later upload. The request is posted only when no JSON step failed. On 200, the
        // header takes cImpHeadId and manualInventoryHeadId from the first array element and is
        // saved; photos then start the upload chain after 1 s, or else the email report is sent.
        binding.loadingView.setVisibility(View.VISIBLE);
        binding.loadingText.setText(getString(R.string.synchronizing));
        boolean isError = false;
        JSONObject jsonSend = new JSONObject();
        JSONObject headerJS = new JSONObject();
        JSONObject elements = new JSONObject();
        JSONArray cReceiveXrefJS = new JSONArray();

        try {
            // A ProcessStatusId of 2 is sent as 0; any other value, such as 1, is sent as it
            // stands.
            headerJS.put("cProcessStatusId", __header.ProcessStatusId == 2 ? 0 : __header.ProcessStatusId);
            headerJS.put("receivedDate", DateConvert.gmtFormatSToS(__header.inventoryDate));
            headerJS.put("note", __header.note);
            headerJS.put("approvedId", __header.userId);
            headerJS.put("refNumber", __header.refNumber);
            headerJS.put("cAccountId", __header.miscInt2);
            headerJS.put("userId", __header.userId);
            headerJS.put("cWarehouseId", __header.cWarehouseId);
            headerJS.put("ImpId", __header.physicalHeaderId);
            headerJS.put("cImpOrderId", __header.reqId);
            headerJS.put("cPoId", __header.miscInt1);
            headerJS.put("signature", __header.signatureB64);
            headerJS.put("cContactId", __header.cContactId);
            headerJS.put("cManualInventoryTypeId", __header.cManualInventoryTypeId);
            headerJS.put("cImpReceiveId", 0);
            headerJS.put("palletCode", __header.palletCode);

        } catch (Exception e) {
            e.printStackTrace();
            isError = true;
        }

        double totalWeight = 0;

        ArrayList<Struct_Item> listAux = adapterReceivedItems.getListItems("SEND_PO_ITEMS");

        ArrayList<Struct_FileTemp> allFileTemps = new ArrayList<>();

        if (!isError) {
            for (int i = 0, count = listAux.size(); i < count; i++) {
                Struct_Item poItem = listAux.get(i);
                JSONObject item = new JSONObject();

                try {
                    item.put("cItemId", poItem.itemId);
                    item.put("unitTypeCode", poItem.unitTypeCode);
                    item.put("cPOItemXrefId", poItem.cPOItemXrefId);
                    item.put("ImpDetailId", poItem.receiveItemXrefId);
                    item.put("itemLineNumber", poItem.itemLineNumber);
                    item.put("TotalQty", poItem.quantityReceived);
                    item.put("cPoId", poItem.cPoId);
                    item.put("ImpId", __header.physicalHeaderId);
                    item.put("vendorCode", poItem.vendorCode);
                    item.put("unitPrice", poItem.unitPrice);
                    item.put("note", poItem.itemNote);
                    item.put("Weight", poItem.totalWeight);
                    item.put("WeightItem", poItem.getDetailRandomWeight());
                    item.put("Itemproperties", poItem.getDetailItemTracking());
                    item.put("reasonDiff", poItem.reasonDiff);
                    cReceiveXrefJS.put(item);

                    totalWeight += poItem.totalWeight;

                    for (int a = 0; a < poItem.photos.size(); a++) {
                        Struct_FileTemp fT = poItem.photos.get(a);
                        fT.itemId = poItem.itemId;
                        fT.lineNumber = a + 1;
                        allFileTemps.add(fT);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    isError = true;
                }
            }

            try {
                // Rounds the order weight to five decimals, half up, going through Double.toString
                // so that the decimal text is rounded rather than the double's binary expansion;
                // for example 12.3456789 becomes 12.34568.
                headerJS.put("WeightOrder", new BigDecimal(Double.toString(totalWeight)).setScale(5, RoundingMode.HALF_UP).doubleValue());
            } catch (JSONException e) {
                e.printStackTrace();
            }

            try {
                elements.put("cReceiveXref", cReceiveXrefJS);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            if (!isError) {
                try {
                    jsonSend.put("token", AppMgr.token);
                    jsonSend.put("source", "app_wms_put_receive");
                    jsonSend.put("header", headerJS);
                    jsonSend.put("detail", elements);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                AppMgr.CommAppMgr().ShowAlertMessage(getActivity(), "Error getting detail");
            }
        } else {
            binding.loadingView.setVisibility(View.GONE);
            AppMgr.CommAppMgr().ShowAlertMessage(getActivity(), "Error parsing order data");
        }
        // Logs the payload with the token removed.
        System.out.println(withoutToken(jsonSend));

        if (!isError) {
            AppMgr.performSyncDataPost((result, code, body, file) -> {

                if (code == 200) {
                    try {
                        System.out.println(result);
                        JSONArray jsonArray = new JSONArray(result);
                        JSONObject jsonObject = jsonArray.getJSONObject(0);
                        __header.statusOrderId = 3;
                        __header.sentDate = DateConvert.gmtFormatEN(new Date());
                        __header.reqId = jsonObject.getInt("cImpHeadId");
                        __header.manualInventoryHeadId = jsonObject.getInt("manualInventoryHeadId");
                        saveHeader();
                        totalImages = allFileTemps.size();
                        if (totalImages > 0) {
                            // Images are filed under the manual header id when it is positive,
                            // otherwise under reqId, which was just set from cImpHeadId.
                            int importId = __header.manualInventoryHeadId > 0 ? __header.manualInventoryHeadId : __header.reqId;
                            // Send Images
                            new Handler().postDelayed(() -> {
                                sendImagesForImportId(importId, allFileTemps);
                            }, 1000);
                        } else {
                            sendEmailReport(__header.manualInventoryHeadId, __header.cContactId);
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    // Without photos the screen closes here; with photos, the end of the upload
                    // chain closes it. This check runs whether or not the reply parsed.
                    if (allFileTemps.size() == 0) {
                        binding.loadingView.setVisibility(View.GONE);
                        showMessageSuccess(__header.manualInventoryHeadId);
                        removeFragment();
                    }
                } else {

                    AppMgr.showMessageError(code, body, requireContext());
                    binding.loadingView.setVisibility(View.GONE);
                }
            }, jsonSend);
        }
    }

    /**
     * Writes the current header through MainDBHelper; called after every header field change in
     * this class.
     */
    private void saveHeader() {
        AppMgr.MainDBHelper.saveOrUpdatePhysicalHeaderWithHeader(__header);
    }

    /**
     * Stores one item tied to the current __header.
     */
    private void saveItemReceive(Struct_Item item) {
        AppMgr.MainDBHelper.insertOrReplaceItemReceive(item, __header);
    }


    /**
     * Uploads one photo per call, always taking index 0, and removes it after the reply, success
     * or failure, before calling itself, so the list is used up in order. An empty list sends the
     * email report, hides the loader, shows success, closes the screen and resets both counters.
     * For example, with two photos the label reads "1 of 2" and then "2 of 2", and the third call
     * finishes.
     */
    private void sendImagesForImportId(int cImportHeaderId, ArrayList<Struct_FileTemp> aListPhotos) {

        currentCountImg += 1;
        if (binding.loadingView.getVisibility() == View.GONE) {
            binding.loadingView.setVisibility(View.VISIBLE);
            binding.loadingText.setText(getString(R.string.synchronizing));
        }

        if (aListPhotos.size() > 0) {

            Struct_FileTemp fT = aListPhotos.get(0);
            JSONObject jsonSend = new JSONObject();
            JSONObject parameters = new JSONObject();

            String nameFile = "";
            try {
                nameFile = String.format(Locale.getDefault(), "%d_%d_%d.jpg", cImportHeaderId, fT.itemId, fT.lineNumber);
                parameters.put("dbName", String.format(Locale.getDefault(), "SQRL_%d", tenantId));
                parameters.put("filename", String.format(Locale.getDefault(), "AppInventory\\Receive\\%d\\%s", cImportHeaderId, nameFile));

                File external_update = new File(photosDir, fT.cFileName);

                if (external_update.exists()) {

                    BitmapFactory.Options bitmapOptions = new BitmapFactory.Options();

                    Bitmap bitmapCurrent = BitmapFactory.decodeFile(external_update.getAbsolutePath(), bitmapOptions);
                    Bitmap a = bitmapCurrent;
                    // Resized only when the width is above 1024 and the height above 2048:
                    // 3000×4000 goes through resizeKeepAspect, while 4000×1500 is sent at full
                    // size. Rotation by AppMgr.rotationDegrees is always applied.
                    if (bitmapCurrent.getWidth() > 1024 && bitmapCurrent.getHeight() > 2048)
                        a = ImageConvert.resizeKeepAspect(bitmapCurrent, 1024, 2048);
                    a = ImageConvert.rotateBitmap(a, AppMgr.rotationDegrees);

                    parameters.put("image", getStringImage(a));
                } else {
                    // A missing file sends the literal text "File not found" as the image value,
                    // and the chain still continues.
                    parameters.put("image", "File not found");
                }

            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                jsonSend.put("token", AppMgr.token);
                jsonSend.put("source", "app_wms_receive_image_sync");
                jsonSend.put("header", parameters);
            } catch (Exception e) {
                e.printStackTrace();
            }

            String _nameFile = nameFile;
            binding.loadingText.setText(String.format(Locale.getDefault(), "Sync image  %d of %d", currentCountImg, totalImages));
            AppMgr.syncImages((result, code, body, file) -> {

                if (code == 200) {

                    // After a successful upload the file record is posted, and the local sync flag
                    // is set to 0 only if that second request returns 200.
                    JSONObject jsonSendUpdate = dataForUpdateFile(cImportHeaderId, fT.itemId, _nameFile);

                    AppMgr.performCommonPostWithCallbackRequest((result2, code2, body2, file2) -> {

                        if (code2 != 200) {
                            System.out.println("FAILED UPDATE DATA FOR IMAGE SAVED   " + withoutToken(jsonSendUpdate));
                        } else {
                            System.out.println("JSON SENT SUCCESFULL  " + withoutToken(jsonSendUpdate));
                            AppMgr.MainDBHelper.updateSyncFlagTempPic(fT.cPicId, 0);
                        }
                        aListPhotos.remove(0);
                        sendImagesForImportId(cImportHeaderId, aListPhotos);
                    }, jsonSendUpdate);

                } else {
                    // A failed upload shows its code, drops that photo and moves on to the next.
                    binding.loadingText.setText(String.format(Locale.getDefault(), "Error sending image CODE: %d", code));
                    aListPhotos.remove(0);

                    sendImagesForImportId(cImportHeaderId, aListPhotos);
                }

            }, jsonSend);


        } else {

            sendEmailReport(__header.manualInventoryHeadId, __header.cContactId);

            binding.loadingView.setVisibility(View.GONE);
            showMessageSuccess(cImportHeaderId);
            removeFragment();
            currentCountImg = 0;
            totalImages = 0;
        }
    }

    /**
     * Sends an element array of name/value pairs, cContactId and cReceiveId (the manual header
     * id). The reply is only logged, so a failure does not stop the closing flow.
     */
    public void sendEmailReport(int manualHeaderId, int cContactId) {
        JSONObject jsonSend = new JSONObject();
        String[] labels = {"cContactId", "cReceiveId"};
        String[] values = {String.valueOf(cContactId), String.valueOf(manualHeaderId)};

        try {

            JSONArray elements = new JSONArray();

            for (int i = 0; i < labels.length; i++) {
                JSONObject element = new JSONObject();
                element.put("parameterName", labels[i]);
                element.put("parameterValue", values[i]);
                elements.put(element);
            }
            jsonSend.put("token", AppMgr.token);
            jsonSend.put("source", "app_wms_receive_send_email");
            jsonSend.put("element", elements);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        System.out.println("JSON-SET EMAIL " + withoutToken(jsonSend));
        AppMgr.performCommonPostWithCallbackRequest((result, code, body, file) -> {

            if (code == 200) {
                System.out.println("EMAIL SUCCESS: " + result);
            } else {
                System.out.println("EMAIL ERROR: " + body);
            }
        }, jsonSend);
    }

    // Request text for logging, with the session token left out
    private String withoutToken(JSONObject json) {
        // Parses a copy from the object's text so that the original keeps its token; a parse error
        // returns an empty string.
        try {
            JSONObject copy = new JSONObject(json.toString());
            copy.remove("token");
            return copy.toString();
        } catch (JSONException e) {
            return "";
        }
    }

    /**
     * A positive id shows the created message with that id; otherwise the submit-for-review
     * message is shown with __header.reqId.
     */
    public void showMessageSuccess(int cImportHeaderId) {
        hideDialog();
        if (cImportHeaderId > 0)
            dialog = AppMgr.renderNewDialogOk(requireContext(), getString(R.string.success), "Success Transaction", String.format(Locale.getDefault(), getString(R.string.receiveCreated), cImportHeaderId), "SUCCESS");
        else
            dialog = AppMgr.renderNewDialogOk(requireContext(), getString(R.string.success), "Success Transaction", String.format(Locale.getDefault(), getString(R.string.receiveSubmitForReview), __header.reqId), "SUCCESS");
        dialog.show();
    }

    /**
     * Pairs FileType "Receive", the import header id under the name cAccountId, cItemId, the
     * uploaded nameFile and the current userId.
     */
    public JSONObject dataForUpdateFile(int importHeaderID, int itemId, String nameFile) {
        JSONObject jsonSend = new JSONObject();
        String[] labels = {"FileType", "cAccountId", "cItemId", "nameFile", "userId"};
        String[] values = {"Receive", String.valueOf(importHeaderID), String.valueOf(itemId), nameFile, String.valueOf(_userId)};

        try {

            JSONArray elements = new JSONArray();

            for (int i = 0; i < labels.length; i++) {
                JSONObject element = new JSONObject();
                element.put("parameterName", labels[i]);
                element.put("parameterValue", values[i]);
                elements.put(element);
            }
            jsonSend.put("token", AppMgr.token);
            jsonSend.put("element", elements);
            jsonSend.put("source", "app_wms_add_cfile");
        } catch (Exception e) {
            e.printStackTrace();
        }

        return jsonSend;
    }

    /**
     * Compresses at JPEG quality 100 and encodes with Base64.DEFAULT, which breaks the output into
     * lines.
     */
    public String getStringImage(Bitmap bmp) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bmp.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        byte[] imageBytes = baos.toByteArray();
        return Base64.encodeToString(imageBytes, Base64.DEFAULT);
    }

    //endregion

    //region --Destroy--

    private void removeFragment() {
        // The empty "receive" result tells the parent that the screen is closing. The scanner is
        // closed before this fragment is removed through the activity's fragment manager with
        // slide animations.
        Bundle result = new Bundle();
        getParentFragmentManager().setFragmentResult("receive", result);
        if (AppMgr.CommAppMgr().CurrentScanner == Common.zebraScanner)
            closeZebraScanner();
        requireActivity().getSupportFragmentManager().beginTransaction().setCustomAnimations(R.anim.slide_in_up, R.anim.slide_out_down)
                .remove(this).commit();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the large references once the fragment is destroyed.
        adapterReceivedItems = null;
        vendorItems = null;
        __header = null;
        vendor = null;
    }

    /**
     * Colors a quantity control from the item's totals. With PO 10, received 0 is grey, 10 is
     * green, and 7 or 12 are red.
     */
    public void setAppearanceQuantity(Struct_Item item, TextView backColor, TextView leftColor, TextView color) {
        if (item.quantityReceived == 0) {
            backColor.setBackgroundTintList(ColorStateList.valueOf(colorLightGrey));
            leftColor.setBackgroundTintList(ColorStateList.valueOf(colorLightGrey));
            backColor.setTextColor(colorLightGrey);
            leftColor.setTextColor(colorLightGrey);
            color.setTextColor(colorLightGrey);
        } else if (item.quantityReceived == item.quantity) {
            backColor.setBackgroundTintList(ColorStateList.valueOf(colorGreen));
            leftColor.setBackgroundTintList(ColorStateList.valueOf(colorGreen));
            backColor.setTextColor(colorWhite);
            leftColor.setTextColor(colorWhite);
            color.setTextColor(colorBlue);
        } else {
            backColor.setBackgroundTintList(ColorStateList.valueOf(colorRed));
            leftColor.setBackgroundTintList(ColorStateList.valueOf(colorRed));
            backColor.setTextColor(colorWhite);
            leftColor.setTextColor(colorWhite);
            color.setTextColor(colorBlue);
        }
    }

    //region Dialog
    public void showDifferenceNote(Struct_Item item, DialogInterface.OnDismissListener onDismissListener) {

        // Uses its own dialog rather than the shared field, so it can sit above the difference
        // summary. The reason and note are written into the item as they are chosen or typed; Save
        // stores them, while close keeps the in-memory edits unsaved. onDismissListener lets the
        // caller refresh its row.
        final Dialog dialog = new Dialog(requireContext(), R.style.CustomDialog);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        ModalDifferenceNoteBinding _random = ModalDifferenceNoteBinding.inflate(getLayoutInflater(), null, false);

        _random.dropdownDifference.setOnItemClickListener((parent, view, position, id) -> {
            // Picking the placeholder at position 0 also copies its text into reasonDiff.
            item.reasonDiff = reasons.get(position).reasonName;
        });

        _random.itemName.setText(item.itemName);
        _random.edtNote.setText(item.itemNote);

        if (item.reasonDiff == null || item.reasonDiff.isEmpty())
            _random.dropdownDifference.setText(getString(R.string.selectReason), false);
        else
            _random.dropdownDifference.setText(item.reasonDiff, false);

        _random.dropdownDifference.setAdapter(reasonAdapter);

        if (item.itemNote != null)
            _random.edtNote.setSelection(item.itemNote.length());

        _random.closeView.setOnClickListener(view -> {
            SlideAnimationUtils.slideFadeOut(requireContext(), _random.modalDifferenceNote);
            dialog.dismiss();
        });
        _random.save.setOnClickListener(v -> {
            saveItemReceive(item);
            SlideAnimationUtils.slideFadeOut(requireContext(), _random.modalDifferenceNote);
            dialog.dismiss();
        });

        _random.edtNote.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {
                item.itemNote = s.toString();
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
        });

        dialog.setContentView(_random.getRoot());
        dialog.setOnDismissListener(onDismissListener);
        SlideAnimationUtils.slideFadeIn(requireContext(), _random.modalDifferenceNote);

        dialog.show();
    }

    /**
     * Lists one row per item with a difference. A reason change is saved at once. The note button
     * hides the summary, which keeps it, opens the note dialog, and on dismiss refreshes the row
     * and shows the summary again. Save goes to the approval confirmation, while close leaves
     * without approving.
     */
    private void showDifferenceNoteSummary(ArrayList<Struct_Item> list) {

        final Dialog dialog = new Dialog(requireContext(), R.style.CustomDialog);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        ModalDifferenceNoteSummaryBinding _random = ModalDifferenceNoteSummaryBinding.inflate(getLayoutInflater(), null, false);
        for (Struct_Item s : list) {
            ItemDifferenceNoteBinding _itemDifferenceNoteBinding = ItemDifferenceNoteBinding.inflate(getLayoutInflater(), null, false);
            _itemDifferenceNoteBinding.itemName.setText(s.itemName);
            _itemDifferenceNoteBinding.itemDiff.setText(s.getDiffReceivedWithFormatUnitCase());

            _itemDifferenceNoteBinding.dropdownDifference.setAdapter(reasonAdapter);
            _itemDifferenceNoteBinding.dropdownDifference.setOnItemClickListener((parent, view, position, id) -> {
                s.reasonDiff = reasons.get(position).reasonName;
                saveItemReceive(s);
            });
            if (s.reasonDiff == null || s.reasonDiff.isEmpty())
                _itemDifferenceNoteBinding.dropdownDifference.setText(getString(R.string.selectReason), false);
            else
                _itemDifferenceNoteBinding.dropdownDifference.setText(s.reasonDiff, false);

            _itemDifferenceNoteBinding.ivAddDifferenceNote.setOnClickListener(v -> {
                showDifferenceNote(s, dialogInterface -> {

                    if (s.reasonDiff == null || s.reasonDiff.isEmpty())
                        _itemDifferenceNoteBinding.dropdownDifference.setText(getString(R.string.selectReason), false);
                    else
                        _itemDifferenceNoteBinding.dropdownDifference.setText(s.reasonDiff, false);

                    SlideAnimationUtils.slideFadeIn(requireContext(), _random.modalNoteView);

                    dialog.show();

                });
                SlideAnimationUtils.slideFadeOut(requireContext(), _random.modalNoteView);
                dialog.hide();

            });
            _random.layoutItemDifference.addView(_itemDifferenceNoteBinding.getRoot());
        }

        _random.closeView.setOnClickListener(view -> dialog.dismiss());

        _random.save.setOnClickListener(v -> {
            showDialogConfirmForApproveTransaction();
            dialog.dismiss();
        });

        dialog.setContentView(_random.getRoot());
        SlideAnimationUtils.slideFadeIn(requireContext(), _random.modalNoteView);

        dialog.show();
    }

    /**
     * Edits go into header.note as they are typed; Save writes the whole header, and close keeps
     * the text in memory without saving. In status 3 the note is read-only and Save is hidden.
     */
    public void showNoteSummary(Struct_cPhysicalHeader header) {

        final Dialog dialog = new Dialog(requireContext(), R.style.CustomDialog);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        ModalNoteBinding _random = ModalNoteBinding.inflate(getLayoutInflater(), null, false);

        _random.edtNote.setText(header.note);
        if (header.note != null)
            _random.edtNote.setSelection(header.note.length());

        if (__header.statusOrderId == 3) {
            _random.edtNote.setEnabled(false);
            _random.save.setVisibility(View.GONE);
        }

        _random.closeView.setOnClickListener(view -> dialog.dismiss());
        _random.save.setOnClickListener(v -> {
            saveHeader();
            dialog.dismiss();
        });

        _random.edtNote.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {
                header.note = s.toString();
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
        });

        dialog.setContentView(_random.getRoot());
        SlideAnimationUtils.slideFadeIn(requireContext(), _random.modalNoteView);

        dialog.show();
    }
    //endregion

    //region --Binding destroyed--

    @Override
    public void onDestroyView() {
        // Closes the scanner when the view goes away, so no more results arrive for this binding.
        if (AppMgr.CommAppMgr().CurrentScanner == Common.zebraScanner)
            closeZebraScanner();
        super.onDestroyView();
    }

    /**
     * Asks the window to keep the soft keyboard hidden through its soft input mode.
     */
    public void hideKeBoard() {
        requireActivity().getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        InputMethodManager imm = (InputMethodManager) requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
    }
    //endregion

    //endregion

    @Override
    public void getBarcode(String s) {
        // Both scanner interfaces forward to actionReadBarcode, so each delivery path is handled
        // the same way.
        actionReadBarcode(s);
    }

    @Override
    public void getBarcodeBroadcast(String data) {
        actionReadBarcode(data);
    }

    /**
     * An armed tag takes priority over UPC search; outside tag mode a null barcode, or a missing
     * adapter, is ignored.
     */
    public void actionReadBarcode(String barcode) {
        if (isScanTagActive) {
            scanTagValue(barcode);
        } else if (barcode != null && adapterReceivedItems != null) {
            searchUPC(barcode);
        }
    }

    /**
     * Both objects exist only in the Common.zebraScanner mode, so in every other mode these calls
     * are skipped.
     */
    private void openZebraScanner() {
        if (barcode2D != null)
            barcode2D.open(requireContext(), this);
        if (barcodeBroadcast != null)
            barcodeBroadcast.registerReceiverZebraScanner(requireContext(), this);
    }

    public void closeZebraScanner() {
        if (barcode2D != null) {
            barcode2D.stopScan(requireContext());
            barcode2D.close(requireContext());
        }
        if (barcodeBroadcast != null)
            barcodeBroadcast.unregisterReceiverZebraScanner(requireContext());
    }

    /**
     * Clears the field only when the dialog is showing; a dialog that has already been dismissed
     * stays referenced until the next one replaces it.
     */
    public void hideDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.cancel();
            dialog.dismiss();
            dialog = null;
        }
    }

    public void setVisibilityLabelAddProducts(boolean visibility) {
        // The "not found" label and the received list are never shown together.
        binding.layoutNotFound.setVisibility(visibility ? View.VISIBLE : View.GONE);
        binding.recyclerReceived.setVisibility(visibility ? View.GONE : View.VISIBLE);
    }

}
