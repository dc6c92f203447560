/*
 * Shows a single pick order as a list with a side detail panel, or an invoice for truck loading
 * when isLoadTruck is set. The user sets quantities with +/- buttons, a keypad or barcode scans,
 * then submits the result to the server. Callers must fill the static
 * SelectedOrder/SelectedInvoice and the fields isLoadTruck, currentModule and items or
 * invoiceItems before onCreateView runs, because it reads all of them. Scans arrive from
 * Barcode2D, the camera view, HID search fields and a broadcast receiver, and each goes to
 * searchUPCcode or, while the add-product panel is visible, to searchForItemToAddByUPC. Cancel,
 * hold and completion post to the server; a 200 reply runs backAction, which clears local state
 * and removes the fragment.
 */
package com.nortevik.wms.fragments;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.ColorStateList;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.RelativeLayout;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.zxing.Result;
import com.nortevik.wms.MainLogic.AppMgr;
import com.nortevik.wms.MainLogic.Common;
import com.nortevik.wms.R;
import com.nortevik.wms.activity.PickingActivity;
import com.nortevik.wms.adapter.loadtruck.InvoiceItemsLoadAdapter;
import com.nortevik.wms.adapter.picking.ItemsAddAdapter;
import com.nortevik.wms.adapter.picking.ItemsOnPickingAdapter;
import com.nortevik.wms.adapter.utils.CustomAdapterFilterSort;
import com.nortevik.wms.databinding.PickingDetailViewBinding;
import com.nortevik.wms.model.InvoiceItemLoad;
import com.nortevik.wms.model.InvoiceLoadObj;
import com.nortevik.wms.model.ObjPickOrderItem;
import com.nortevik.wms.model.ObjPickWarehouseItem;
import com.nortevik.wms.model.ObjectPickOrder;
import com.nortevik.wms.model.Struct_Catalog_Object;
import com.nortevik.wms.model.Struct_Config;
import com.nortevik.wms.model.Struct_StagingLocation;
import com.nortevik.wms.service.barcode2ds.Barcode2D;
import com.nortevik.wms.service.barcode2ds.IBarcodeResult;
import com.nortevik.wms.utils.OnSwipeTouchListener;
import com.nortevik.wms.utils.SlideAnimationUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Locale;
import java.util.Objects;
import java.util.Timer;
import java.util.TimerTask;

import me.dm7.barcodescanner.zxing.ZXingScannerView;

import org.jetbrains.annotations.NotNull;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements IBarcodeResult so Barcode2D can deliver scans to getBarcode, and
 * ZXingScannerView.ResultHandler so both camera previews deliver decoded results to handleResult.
 */
@SuppressLint("RestrictedApi")
public class PickingDetailFragment extends Fragment  implements  IBarcodeResult, ZXingScannerView.ResultHandler {

    /**
     * Color ints resolved once in onCreate and reused to tint the quantity buttons and fields by
     * pick state (grey for nothing picked, green for exact, red for partial).
     */
    int greyColor, redColor, greenColor, whiteColor,
            blueColor, lightGreyColor, colorLightGrey40;

    private Context context;

    /**
     * Built in initPickDetail with a canScrollVertically override tied to forceNoSkipDone, so the
     * list is locked while a forced sequence is in progress.
     */
    private LinearLayoutManager linearLayoutManager;

    /**
     * Static, so it is shared by every instance; true while the side detail panel is open.
     * onResume, onPause and resumeCameraScanner use it to choose scannerView2 (side panel) over
     * scannerView (main list).
     */
    public static boolean isSideActive = false;

    /**
     * Static input set by the caller before the fragment is shown; onCreateView and the submit
     * methods read its ids, warehouse and header fields in picking mode.
     */
    public static ObjectPickOrder SelectedOrder;

    /**
     * Static input for load-truck mode; supplies the invoice id sent by cancelLoadTruck and
     * ProcessOrderWithStatus and the header texts.
     */
    public static InvoiceLoadObj SelectedInvoice;

    //Adapter
    ItemsOnPickingAdapter adapterOnPicking;
    /**
     * Stays null until the add-product panel is first opened; every caller checks it for null
     * before filtering or searching.
     */
    public ItemsAddAdapter itemsAddAdapter;
    /**
     * Created in initPickDetail only when isLoadTruck is true; adapterOnPicking is created only
     * when it is false, so each code path uses the adapter of its own mode.
     */
    InvoiceItemsLoadAdapter loadTruckItemsAdapter;

    //Barcode
    Barcode2D barcode2D;

    /**
     * Public and inflated in onCreateView; every view access in this class goes through it, so
     * nothing here may run before onCreateView.
     */
    public PickingDetailViewBinding binding;

    Typeface face;

    /**
     * Staging location id: starts at 0, is replaced by the DefaultStagingLocation config value in
     * onCreateView, then by each spinner selection.
     */
    int stgSelectedValue = 0;

    //Adapter spinner Sort
    CustomAdapterFilterSort customAdapterSort;

    // Array list
    public ArrayList<ObjPickOrderItem> items = new ArrayList<>();
    /**
     * Lines of SelectedInvoice for load-truck mode; filled by the caller and, with
     * WMS_SetAllQuantityDelivered, prefilled as fully loaded before the adapter is built.
     */
    public ArrayList<InvoiceItemLoad> invoiceItems = new ArrayList<>();

    /**
     * Icons for the sort spinner, paired by index with SpinnerValuesSort; both arrays are built in
     * onCreateView and passed to customAdapterSort.
     */
    int[] flagsSpinnerSort;

    String[] SpinnerValuesSort;

    /**
     * Chooses the mode for the whole screen; it must be set before onCreateView because
     * initPickDetail builds only the adapter for the chosen mode.
     */
    public boolean isLoadTruck = false;

    /**
     * Compared with "Picking" to enable adding items and the forced sequence, and with
     * "PickingReview" to choose the process status sent by cancelPickOrder.
     */
    public String currentModule = "";

    /**
     * Whether scan input is taken right now. The scanner setup in onCreateView turns it on for
     * every configured scanner, and the scan buttons toggle it; the Zebra-type receiver ignores
     * broadcasts while it is false.
     */
    public boolean isScanActive = false;

    /**
     * Set when the lot or note field gains focus or its text changes; the watchers'
     * afterTextChanged return early while it is false, and a completed debounced save or
     * showItemDetail clears it.
     */
    private boolean isEditing=false;
    /**
     * While true, the next scan is written into the lot field instead of being matched against
     * items; set on lot focus and cleared after the debounced lot save.
     */
    private boolean isEditingLot=false;

    /**
     * True unless a forced sequence is running. onCreateView sets it false when it finds an
     * unpicked row, which locks scrolling, disables fulfillment and limits scans to the current
     * row. scrollToCenter sets it back to true once the last row is picked.
     */
    public boolean forceNoSkipDone = true;

    /**
     * Catalog items offered in the add panel; loaded from the database for the order's warehouse
     * the first time the panel opens and reused afterwards.
     */
    public ArrayList<Struct_Catalog_Object> itemsForAdding = new ArrayList<>();

    /**
     * Items staged in the add panel; optionAdd appends them to the picking list and then replaces
     * this with a new empty list, and closing the panel with staged items cancels them through the
     * adapter.
     */
    public ArrayList<ObjPickOrderItem> objPickOrderItemsKart = new ArrayList<>();

    /**
     * Resolves colors and the font once; context comes from getActivity, so the fragment must
     * already be attached when onCreate runs.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        context = getActivity();
        greyColor = context.getResources().getColor(R.color.mainGrayNortevik);
        redColor = context.getResources().getColor(R.color.mainRedNortevik);
        greenColor = context.getResources().getColor(R.color.mainGreenNortevik);
        whiteColor = context.getResources().getColor(R.color.white);
        blueColor = context.getResources().getColor(R.color.mainBlueNortevik);
        lightGreyColor = context.getResources().getColor(R.color.mainLightGreyNortevik);
        colorLightGrey40 = getResources().getColor(R.color.mainLightGreyNortevik40);


        // Resources.getFont exists only from API 26 (O); older devices load the same font through
        // ResourcesCompat.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) face=getResources().getFont(R.font.montserrat_semibold);
        else face = ResourcesCompat.getFont(getContext(), R.font.montserrat_semibold);

    }

    /**
     * Builds the whole screen in a fixed order: permissions and config flags first, then the
     * adapter (initPickDetail), then the parts that use it (the add panel, the forced sequence,
     * headers, staging, phone navigation, scanners and edit watchers). Moving a block above
     * initPickDetail would make adapterOnPicking or linearLayoutManager null.
     */
    @Override
    public View onCreateView(@NotNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        binding = PickingDetailViewBinding.inflate(inflater, container, false);

        // The hold button starts hidden and is shown only by the permission check or the
        // ShowPickHold flag below.
        binding.btnOnHold.setOnClickListener(view -> confirmPlaceOnHold());
        binding.btnOnHold.setVisibility(View.GONE);

        boolean btnOnHoldEnable = false;
        // A permission string containing "D" disables the action whatever else it holds, and
        // otherwise "W" enables it; for example "RW" enables the action but "RWD" and "R" do not.
        String onHoldAccessPermissions = AppMgr.MainDBHelper.getUserPermissionForModuleName("Picking:Hold");
        if(!onHoldAccessPermissions.contains("D")){
            if (onHoldAccessPermissions.contains("W")) {
                btnOnHoldEnable = true;
            }
        }

        // AppMgr.ShowPickHold shows the hold button even without write permission.
        if(btnOnHoldEnable || AppMgr.ShowPickHold) {
            binding.btnOnHold.setVisibility(View.VISIBLE);
        }

        boolean btnPickingEnable = false;
        // Same rule as for hold: "Picking:Fulfill" needs "W" and no "D" to enable the fulfill
        // button.
        String accessPermissions = AppMgr.MainDBHelper.getUserPermissionForModuleName("Picking:Fulfill");
        if(!accessPermissions.contains("D")){
            if (accessPermissions.contains("W")) {
                btnPickingEnable = true;
            }
        }

        // Config rows overwrite the global AppMgr flags only when they exist, and only the exact
        // text "true" counts as true; a missing row leaves the flag at whatever value it already
        // had.
        if(AppMgr.MainDBHelper.getSpecificConfig("PickForceNoSkip") != null )
            AppMgr.PickForceNoSkip = AppMgr.MainDBHelper.getSpecificConfig("PickForceNoSkip").getValue().equals("true");

        if(AppMgr.MainDBHelper.getSpecificConfig("PickForceNoSkipAllowQtyEdit") != null )
            AppMgr.PickForceNoSkipAllowQtyEdit = AppMgr.MainDBHelper.getSpecificConfig("PickForceNoSkipAllowQtyEdit").getValue().equals("true");

        Struct_Config PickForceNoSkipAllowAnyQty = AppMgr.MainDBHelper.getSpecificConfig("PickForceNoSkipAllowAnyQty");
        if( ( PickForceNoSkipAllowAnyQty != null ) )
            AppMgr.PickForceNoSkipAllowAnyQty = PickForceNoSkipAllowAnyQty.getValue().equals("true");

        // PickingAllowAddItems decides, together with the "Picking" module, whether the
        // add-product button and panel are wired below.
        Struct_Config PickingAllowAddItems = AppMgr.MainDBHelper.getSpecificConfig("PickingAllowAddItems");
        if( ( PickingAllowAddItems != null ) )
            AppMgr.PickingAllowAddItems = PickingAllowAddItems.getValue().equals("true");


        // In load-truck mode the button always submits through checkLoadTruck; in picking mode it
        // is visible only with fulfill permission and submits with status 1.
        if(isLoadTruck) binding.btnFullFill.setOnClickListener(v -> checkLoadTruck());
        else{
            binding.btnFullFill.setVisibility(View.GONE);
            if(btnPickingEnable){
                binding.btnFullFill.setVisibility(View.VISIBLE);
                binding.btnFullFill.setOnClickListener(view -> checkFullFill(1));
            }
        }

        // A user with neither fulfill nor hold rights, and with ShowPickHold off, still gets the
        // button, relabeled Complete, and it submits status 15 through checkFullFill.
        if(!isLoadTruck && !btnPickingEnable && !btnOnHoldEnable && !AppMgr.ShowPickHold){
            binding.btnFullFill.setVisibility(View.VISIBLE);
            binding.btnFullFill.setText(getString(R.string.Complete));
            binding.btnFullFill.setOnClickListener(v -> checkFullFill(15));
        }


        // Reset to a fresh item; the lot and note watchers find the row to edit by comparing ids
        // with this object, and showItemDetail replaces it with the row being shown.
        AppMgr.currentPickItem = new ObjPickOrderItem();

        // Reads the parameter field (not getValue). In load-truck mode every line starts with
        // quantityLoaded equal to quantity, so a line of 6 starts at 6; this runs before
        // initPickDetail, so the adapter shows the prefilled values.
        Struct_Config  pref2 = AppMgr.MainDBHelper.getSpecificConfig("WMS_SetAllQuantityDelivered");
        boolean wmsSetAllQuantityDelivered = pref2 != null && pref2.parameter != null && pref2.parameter.equals("true");

        if(wmsSetAllQuantityDelivered){
            if(isLoadTruck){
                for(InvoiceItemLoad item : invoiceItems){
                    item.quantityLoaded = item.quantity;
                }
            }
        }


        // Reset because the flag is static and a previous instance may have left it true.
        isSideActive = false;
        // On phones the back control becomes a close icon and its text is hidden; on tablets the
        // BackToDetail control is hidden instead.
        if(AppMgr.isPhone){
            binding.BackPickText.setVisibility(View.GONE);
            binding.backPick.setImageResource(R.drawable.icon_close);
            binding.backPick.setColorFilter(getResources().getColor(R.color.mainBlueNortevik));
        }else{
            binding.BackToDetail.setVisibility(View.GONE);
        }

        // Reopens the side panel and re-binds the list of the active mode.
        binding.BackToDetail.setOnClickListener(view -> {

            binding.globalSideDetail.setVisibility(View.VISIBLE);
            isSideActive = true;

            binding.backPick.setVisibility(View.VISIBLE);

            binding.BackToDetail.setVisibility(View.GONE);

            if(isLoadTruck){
                loadTruckItemsAdapter.notifyDataSetChanged();
            }else{
                adapterOnPicking.notifyDataSetChanged();
            }

        });

        // Both back controls ask for confirmation before cancelling on the server.
        binding.backPick.setOnClickListener(view -> confirmBackActionPicking());

        binding.BackPickText.setOnClickListener(view -> confirmBackActionPicking());

        // Creates the layout manager and the adapter of the current mode; everything below that
        // touches adapterOnPicking or loadTruckItemsAdapter depends on this call.
        initPickDetail();

        // One-element array so the lambdas and anonymous classes below can replace the shared
        // timer. It always holds the most recently scheduled task, which lets the text watchers
        // cancel a pending save in onTextChanged.
        Timer[] timer = {new Timer()};

        // isReview is true only when currentModule is exactly "Picking"; both the add-items panel
        // and the forced sequence require it.
        boolean isReview = currentModule.equals("Picking");
        if(isReview && AppMgr.PickingAllowAddItems){
            binding.btnAddProduct.setVisibility(View.VISIBLE);
            binding.searchProduct.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
                @Override
                public boolean onQueryTextSubmit(String query) {
                    // With scanning on, submitted text counts as a barcode only for the bluetooth
                    // HID scanner; without scanning it filters the catalog list. The query is
                    // cleared after either path so the next input starts empty.
                    if(itemsAddAdapter != null){
                        if(isScanActive){
                            if(AppMgr.CommAppMgr().CurrentScanner == Common.bluetoothHID){
                                searchForItemToAddByUPC(query);
                            }
                        }else{
                            itemsAddAdapter.getFilter().filter(query);
                        }

                        binding.searchProduct.setQuery("", false);
                    }
                    return false;
                }

                @Override
                public boolean onQueryTextChange(String newText) {

                    // While scanning, keystrokes are not used as a live filter, so HID input typed
                    // one character at a time does not narrow the list before submit.
                    if(isScanActive){
                        return false;
                    }

                    if(itemsAddAdapter != null){
                        itemsAddAdapter.getFilter().filter(newText);
                    }
                    return false;
                }
            });
            // Closing the panel shows the loading overlay only when staged items exist; after a 5
            // ms timer the staged items are cancelled through the adapter and the panel slides
            // out.
            binding.closeAddProduct.setOnClickListener(view -> {
                if(objPickOrderItemsKart.size()>0) binding.loadingView.setVisibility(View.VISIBLE);
                binding.loadingText.setText(R.string.loading);
                // The work runs from a 5 ms Timer and then hops back to the UI thread with
                // runOnUiThread, so the loading overlay set just above can be drawn before the
                // work runs.
                Timer taskTimer = new Timer();
                timer[0] = taskTimer;
                taskTimer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        // Cancelling inside run ends the timer's background thread after this
                        // single run.
                        taskTimer.cancel();
                        requireActivity().runOnUiThread(() -> {
                            if(objPickOrderItemsKart.size()>0){
                                itemsAddAdapter.cancelAddingProduct();

                            }
                            SlideAnimationUtils.slideOutBottom(PickingDetailFragment.this.getContext(),binding.viewAddProduct);
                            binding.viewAddProduct.setVisibility(View.GONE);
                            binding.loadingView.setVisibility(View.GONE);
                            hideKeBoard();

                        });
                    }
                },5);

            });

            // The first opening loads the warehouse catalog and builds the adapter; later openings
            // reuse them and only reset the filter, query and scroll position.
            binding.btnAddProduct.setOnClickListener(view -> {
                binding.loadingView.setVisibility(View.VISIBLE);
                binding.loadingText.setText(R.string.loading);
                Timer taskTimer = new Timer();
                timer[0] = taskTimer;
                taskTimer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        taskTimer.cancel();
                        requireActivity().runOnUiThread(() -> {
                            // The add panel's barcode icon shows the scan state: red while
                            // scanning, light grey otherwise.
                            binding.barcodeAddProduct.setColorFilter(isScanActive ? redColor :lightGreyColor );
                            if(itemsForAdding.size()==0){
                                itemsForAdding = AppMgr.MainDBHelper.getItemsForPhysicalInventory(SelectedOrder.WarehouseId);
                                itemsAddAdapter = new ItemsAddAdapter(itemsForAdding, PickingDetailFragment.this);
                                binding.recyclerItemsForAdding.setLayoutManager(new LinearLayoutManager(PickingDetailFragment.this.getContext()));
                                binding.recyclerItemsForAdding.setAdapter(itemsAddAdapter);
                                binding.recyclerItemsForAdding.setItemAnimator(null);
                                // The panel title uses the order's warehouse name, or the generic
                                // items label when that name is empty.
                                binding.tvSelectProduct.setText(SelectedOrder.Warehouse.isEmpty() ? PickingDetailFragment.this.getString(R.string.items) : SelectedOrder.Warehouse  );
                            }
                            if(itemsAddAdapter != null){ itemsAddAdapter.getFilter().filter("");}
                            binding.searchProduct.setQuery("", false);
                            binding.recyclerItemsForAdding.scrollToPosition(0);
                            SlideAnimationUtils.slideFromBottom(PickingDetailFragment.this.getContext(),binding.viewAddProduct);
                            binding.viewAddProduct.setVisibility(View.VISIBLE);
                            binding.loadingView.setVisibility(View.GONE);
                            hideKeBoard();
                        });
                    }
                },5);
                });


            // The add button is disabled for 500 ms so a double tap cannot append the staged items
            // twice.
            binding.optionAdd.setOnClickListener(v -> {
                binding.optionAdd.setEnabled(false);
                new Handler().postDelayed(() -> binding.optionAdd.setEnabled(true), 500);
                binding.loadingView.setVisibility(View.VISIBLE);
                binding.loadingText.setText(R.string.loading);
                Timer taskTimer = new Timer();
                timer[0] = taskTimer;
                taskTimer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        taskTimer.cancel();
                        requireActivity().runOnUiThread(() -> {
                            // Staged items are appended to the adapter's list and saved locally
                            // for the order before the list is refreshed.
                            adapterOnPicking.items.addAll(objPickOrderItemsKart);
                            AppMgr.MainDBHelper.refreshPickingItemsRetainedForId(adapterOnPicking.items, SelectedOrder.cOrderId);
                            adapterOnPicking.notifyDataSetChanged();
                            // Replaced with a new list so the next panel session starts with no
                            // staged items.
                            objPickOrderItemsKart = new ArrayList<>();
                            SlideAnimationUtils.slideOutBottom(PickingDetailFragment.this.getContext(),binding.viewAddProduct);
                            binding.viewAddProduct.setVisibility(View.GONE);
                            binding.loadingView.setVisibility(View.GONE);
                            hideKeBoard();
                        });
                    }
                },5);
            });
        }

        // The forced sequence makes the user pick rows in order; it starts at row 0 and hides the
        // free-scan search fields.
        if(isReview && AppMgr.PickForceNoSkip)
        {

            adapterOnPicking.current = 0;
            binding.searchUPC.setVisibility(View.GONE);
            if(AppMgr.isPhone)binding.searchUPC2.setVisibility(View.GONE);


            // Finds the first row with isPicking 0. For example, isPicking values [1,1,0,0] give
            // current 2 and start the sequence; if every row is picked, current stays 0 and
            // forceNoSkipDone stays true.
            for (int x = 0; x< items.size(); x++)
            {
                if(items.get(x).isPicking==0)
                {
                    adapterOnPicking.current = x;
                    forceNoSkipDone= false;
                    break;
                }
            }

            // While the sequence runs, adding items and fulfillment are blocked and the phone
            // prev/next controls are hidden, so rows can only be advanced through the confirm
            // flow.
            if(!forceNoSkipDone){
                binding.btnAddProduct.setVisibility(View.GONE);
                binding.btnFullFill.setBackgroundColor(greyColor);
                binding.btnFullFill.setEnabled(false);
                if(AppMgr.isPhone) {
                    binding.layoutPrev.setVisibility(View.INVISIBLE);
                    binding.layoutNext.setVisibility(View.INVISIBLE);
                }
            }

            linearLayoutManager.canScrollVertically();

            // Brings the first unpicked row into view.
            binding.ItemsPickingList.scrollToPosition(adapterOnPicking.current);


        } else{
            // Outside the "Picking" module the global flag is cleared, so later checks in
            // searchUPCcode and showItemDetail behave as if it were never set.
            AppMgr.PickForceNoSkip = false;
        }



        // Load-truck mode has no hold and no notes, and its submit button reads Complete.
        if(isLoadTruck){
            binding.btnOnHold.setVisibility(View.GONE);
            binding.btnFullFill.setText(getString(R.string.Complete));
            binding.noteValue.setVisibility(View.GONE);
        }


        // Closing item detail uses hideItemDetail, whose phone and tablet behavior differ.
        binding.closeDetailProduct.setOnClickListener(view -> hideItemDetail());
        binding.hideDetail.setVisibility(View.VISIBLE);
        // Hides the whole side panel with a slide-out and re-binds the active list.
        binding.hideDetail.setOnClickListener(v -> {

            binding.globalSideDetail.setVisibility(View.GONE);
            isSideActive = false;
            SlideAnimationUtils.slideOutToLeft(getActivity(), binding.globalSideDetail);

            if(isLoadTruck){
                loadTruckItemsAdapter.notifyDataSetChanged();
            }else{
                adapterOnPicking.notifyDataSetChanged();
            }

        });

        if(AppMgr.isPhone){
            // On phones a left swipe closes the side panel like hideDetail, but without the slide
            // animation.
            binding.globalSideDetail.setOnTouchListener(new OnSwipeTouchListener(getActivity()) {
                public void onSwipeLeft() {
                    binding.globalSideDetail.setVisibility(View.GONE);
                    isSideActive = false;
                    if(isLoadTruck){
                        loadTruckItemsAdapter.notifyDataSetChanged();
                    }else{
                        adapterOnPicking.notifyDataSetChanged();
                    }
                }
            });

        }

        // The header count and staging rows are shown by default; load-truck mode hides them again
        // below.
        binding.totalItemsDetail.setVisibility(View.VISIBLE);
        binding.numberLinesDetail.setVisibility(View.VISIBLE);
        binding.stagingText.setVisibility(View.VISIBLE);
        binding.SpinnerStaging.setVisibility(View.VISIBLE);


        // The header comes from SelectedInvoice in load-truck mode and from SelectedOrder
        // otherwise, using formatted string resources.
        if(isLoadTruck){
            binding.dAccountName.setText(SelectedInvoice.accountName);
            binding.orderText.setText(getString(R.string.InvoiceNoStr));
            binding.orderNoDetail.setText(String.valueOf(SelectedInvoice.cInvoiceId));
            binding.accountNoDetail.setText(String.valueOf(SelectedInvoice.cAccountId));
            binding.shipDateDetail.setText(String.format(Locale.getDefault(),getString(R.string.shipDate), SelectedInvoice.shipDate));
            binding.orderDateDetail.setText(String.format(Locale.getDefault(),getString(R.string.invoiceDate), SelectedInvoice.cInvoiceDate));
            binding.salesRepDetail.setText(String .format(Locale.getDefault(),getString(R.string.salesRepVal), SelectedInvoice.accountRepName));
            binding.truckNameDetail.setText(String.format(Locale.getDefault(),getString(R.string.truckName), SelectedInvoice.truckName));
            binding.stopNoDetail.setText(String.format(Locale.getDefault(),getString(R.string.stopNo), String.valueOf(SelectedInvoice.stopNumber)));
            binding.shipToAddressDetail.setText(SelectedInvoice.shipToAddress);
            binding.totalItemsDetail.setVisibility(View.GONE);
            binding.numberLinesDetail.setVisibility(View.GONE);

            binding.stagingText.setVisibility(View.GONE);
            binding.SpinnerStaging.setVisibility(View.GONE);

        }else{
            binding.dAccountName.setText(SelectedOrder.accountName);
            binding.orderText.setText(getString(R.string.orderNoStr));
            binding.orderNoDetail.setText(String.valueOf(SelectedOrder.cOrderId));

            // With WMSShowOrderInvRefNumber the reference number replaces the order id just
            // written.
            if(AppMgr.WMSShowOrderInvRefNumber){
                binding.orderNoDetail.setText(String.format(Locale.getDefault(),getString(R.string.RefNo), SelectedOrder.refNumber));
            }

            binding.accountNoDetail.setText(String.valueOf(SelectedOrder.cAccountId));
            binding.shipDateDetail.setText(String.format(Locale.getDefault(),getString(R.string.shipDate), SelectedOrder.shipDate));
            binding.orderDateDetail.setText(String.format(Locale.getDefault(),getString(R.string.orderDate), SelectedOrder.cOrderDate));
            binding.salesRepDetail.setText(String.format(Locale.getDefault(),getString(R.string.salesRepVal), SelectedOrder.accountRepName));
            binding.truckNameDetail.setText(String.format(Locale.getDefault(),getString(R.string.truckName), SelectedOrder.truckName));
            binding.stopNoDetail.setText(String.format(Locale.getDefault(),getString(R.string.stopNo),SelectedOrder.sortId));
            binding.shipToAddressDetail.setText(SelectedOrder.shipToAddress);
            binding.numberLinesDetail.setText(String.format(Locale.getDefault(),getString(R.string.LinesNum),SelectedOrder.numberOfItems));
            binding.totalItemsDetail.setText(String.format(Locale.getDefault(),getString(R.string.totalItems),SelectedOrder.totalQty));
        }


        // The spinner adapter overrides getView and getDropDownView to show getDisplayName()
        // instead of the items' toString(); the drop-down text is centered and the closed view
        // uses 16sp.
        ArrayList<Struct_StagingLocation> locations = AppMgr.MainDBHelper.getStagingLocations();
        ArrayAdapter<Struct_StagingLocation> adapterLocations = new ArrayAdapter<Struct_StagingLocation>(getActivity(),
                android.R.layout.simple_spinner_item,
                locations) {

            @Override
            public View getView(int position, View v, @NotNull ViewGroup parent) {
                v = super.getView(position, v, parent);
                TextView tv = (TextView) v;
                tv.setTextSize(16);
                tv.setText(locations.get(position).getDisplayName());
                return v;
            }

            @Override
            public View getDropDownView(int position, View v, @NotNull ViewGroup parent)
            {
                v = super.getDropDownView(position, v, parent);
                TextView tv = (TextView) v;
                tv.setGravity(Gravity.CENTER);
                tv.setText(locations.get(position).getDisplayName());
                return v;
            }
        };

        binding.SpinnerStaging.setAdapter(adapterLocations);

        Struct_Config  pref = AppMgr.MainDBHelper.getSpecificConfig("DefaultStagingLocation");
        if(pref != null && pref.parameter != null){
            // Integer.parseInt throws NumberFormatException if the config parameter is not a whole
            // number.
            stgSelectedValue = Integer.parseInt(pref.parameter);
        }

        // Each selection stores the chosen location's warehouse location id in stgSelectedValue.
        binding.SpinnerStaging.setOnItemSelectedListener(new android.widget.AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(android.widget.AdapterView<?> av, View v, int i, long l) {
                Struct_StagingLocation Selected = Objects.requireNonNull((Struct_StagingLocation) adapterLocations.getItem(i));
                stgSelectedValue = Selected.getcWarehouseLocationId();
            }

            @Override
            public void onNothingSelected(android.widget.AdapterView<?> av) {
            }
        });

        // Sort Spinner

        flagsSpinnerSort = new int[]{R.drawable.group,R.drawable.icon_code_item,R.drawable.icon_code_item};

        // Sort labels come from the sortNames array and are paired with the three icons above by
        // index.
        SpinnerValuesSort = getResources().getStringArray(R.array.sortNames);

        customAdapterSort = new CustomAdapterFilterSort(getActivity(),flagsSpinnerSort,SpinnerValuesSort);

        // The phone layout adds the info, expand, prev/next, side-panel scan and second search
        // controls.
        if(AppMgr.isPhone){

            // With a scanner value of 0 the side-panel scan button is hidden; any value above 0 is
            // treated as a configured scanner elsewhere in this class.
            if(AppMgr.CommAppMgr().CurrentScanner == 0) binding.btnScan2.setVisibility(View.GONE);

            // The info control opens the side panel in its header-only form, hiding item detail
            // and the bottom buttons.
            binding.iconInfo.setOnClickListener(v -> {
                SlideAnimationUtils.slideInFromLeft(getActivity(), binding.globalSideDetail);
                binding.globalSideDetail.setVisibility(View.VISIBLE);
                binding.itemDetailPicking.setVisibility(View.GONE);
                binding.bottomButtons.setVisibility(View.GONE);
            });

            binding.btnExpand.setOnClickListener(v -> {

                if(isLoadTruck){
                    // When no row is selected (current is -1), the first line is shown and becomes
                    // current; otherwise the current line is shown. In picking mode, a current of
                    // -1 with a non-empty list shows row 0 without changing current.
                    if(loadTruckItemsAdapter.current == -1 && invoiceItems.size()>0){
                        showItemDetailLoadTruckItem(invoiceItems.get(0),0);
                        loadTruckItemsAdapter.current = 0;
                    }else{
                        showItemDetailLoadTruckItem(invoiceItems.get(loadTruckItemsAdapter.current),loadTruckItemsAdapter.current);
                    }
                }
                else if(adapterOnPicking.current != -1 && items.size()>0){
                    showItemDetail(adapterOnPicking.getPickItem(adapterOnPicking.current),adapterOnPicking.current);
                }else if(adapterOnPicking.current == -1 && items.size()>0){
                    showItemDetail(items.get(0),0);
                }

               // Moves camera or HID input from the main list to the side panel's scanner
               // controls.
               setScannerState();

            });

            // Moving back from row 0 asks for row -1, which the bounds check in the paginate
            // methods ignores.
            binding.prevItem.setOnClickListener(v -> {
                if(isLoadTruck){
                    actionPaginateLoadTruck(loadTruckItemsAdapter.current-1);
                }else{
                    actionPaginate(adapterOnPicking.current-1);
                }

            });

            binding.nextItem.setOnClickListener(v -> {

                if(isLoadTruck){
                    // At the last row, next closes the detail instead of moving on and is disabled
                    // for 1 s so repeated taps are ignored. Load-truck mode also resets current to
                    // 0.
                    if(loadTruckItemsAdapter.current == loadTruckItemsAdapter.getItemCount()-1) {
                        binding.nextItem.setEnabled(false);
                        binding.nextItem.postDelayed(() -> binding.nextItem.setEnabled(true), 1000);
                        binding.closeDetailProduct.performClick();
                        loadTruckItemsAdapter.current = 0;
                    }else{
                        actionPaginateLoadTruck(loadTruckItemsAdapter.current+1);
                    }
                }
                else
                {
                    if(adapterOnPicking.current == adapterOnPicking.getItemCount()-1) {

                        binding.nextItem.setEnabled(false);
                        binding.nextItem.postDelayed(() -> binding.nextItem.setEnabled(true), 1000);
                        binding.closeDetailProduct.performClick();

                    }else{
                        actionPaginate(adapterOnPicking.current+1);
                    }
                }

            });

            // Toggles scanning from the side panel; both scan buttons are tinted together so they
            // always show the same state.
            binding.btnScan2.setOnClickListener(v -> {

                // Camera: turning scanning on shows scannerView2 and turning it off hides it; the
                // camera itself is started elsewhere (onResume, setScannerState).
                if(AppMgr.CommAppMgr().CurrentScanner == Common.cameraScanner){

                    if(isScanActive){
                        binding.btnScan2.setColorFilter(null);
                        binding.btnScan.setColorFilter(null);
                        isScanActive = false;
                        binding.scannerView2.setVisibility(View.GONE);
                    }else{
                        binding.btnScan2.setColorFilter(getResources().getColor(R.color.mainRedNortevik));
                        binding.btnScan.setColorFilter(getResources().getColor(R.color.mainRedNortevik));
                        isScanActive = true;
                        binding.scannerView2.setVisibility(View.VISIBLE);
                    }
                }

                // HID: scanning on shows both search fields and focuses searchUPC2 so the
                // scanner's keystrokes land there; scanning off hides both fields.
                if(AppMgr.CommAppMgr().CurrentScanner == Common.bluetoothHID) {
                    if(isScanActive){
                        binding.btnScan2.setColorFilter(null);
                        binding.btnScan.setColorFilter(null);
                        isScanActive = false;
                        binding.searchUPC2.setVisibility(View.GONE);
                        binding.searchUPC.setVisibility(View.GONE);
                    }else{
                        binding.searchUPC.setVisibility(View.VISIBLE);
                        binding.searchUPC2.setVisibility(View.VISIBLE);
                        binding.btnScan2.setColorFilter(getResources().getColor(R.color.mainRedNortevik));
                        binding.btnScan.setColorFilter(getResources().getColor(R.color.mainRedNortevik));
                        binding.searchUPC2.requestFocus();
                        isScanActive = true;
                    }
                }
            });

            // HID input from the side panel is searched on submit and the field is cleared for the
            // next scan.
            binding.searchUPC2.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
                @Override
                public boolean onQueryTextSubmit(String query) {
                    searchUPCcode(query);
                    binding.searchUPC2.setQuery("", false);
                    return false;
                }

                @Override
                public boolean onQueryTextChange(String query) {
                    return false;
                }
            });

        }

        // At this point isScanActive still holds its initial false, so searchUPC starts disabled;
        // the HID branch below enables it.
        binding.searchUPC.setEnabled(isScanActive);

        binding.searchUPC.setVisibility(View.GONE);
        binding.btnScan.setColorFilter(null);
        binding.btnScan.setVisibility(View.GONE);
        // Any scanner value above 0 creates and opens Barcode2D, with this fragment as the
        // receiver of its results. Each scanner type then sets up its own input path and starts
        // with scanning on.
        if (AppMgr.CommAppMgr().CurrentScanner > 0) {
            barcode2D = new Barcode2D();
            openScan();
            binding.btnScan.setEnabled(true);
            // HID scanners type into searchUPC, so it is enabled, shown and focused.
            if(AppMgr.CommAppMgr().CurrentScanner == Common.bluetoothHID){
                binding.btnScan.setColorFilter(getResources().getColor(R.color.mainRedNortevik));
                binding.searchUPC.setEnabled(true);
                binding.searchUPC.setVisibility(View.VISIBLE);
                binding.searchUPC.requestFocus();
                isScanActive = true;
            }
            // Zebra-type scanners deliver results by broadcast, so the receiver is registered here
            // and unregistered in onDestroy.
            if(AppMgr.CommAppMgr().CurrentScanner == Common.zebraScanner){
                binding.btnScan.setColorFilter(getResources().getColor(R.color.mainRedNortevik));
                isScanActive = true;
                registerReceiverZebraScanner();
            }
            if(AppMgr.CommAppMgr().CurrentScanner == Common.honeyWellScanner){
                binding.btnScan.setColorFilter(getResources().getColor(R.color.mainRedNortevik));
                isScanActive = true;
            }

            // Camera scanners show the main preview; the camera itself starts in onResume.
            if(AppMgr.CommAppMgr().CurrentScanner == Common.cameraScanner){
                binding.btnScan.setColorFilter(getResources().getColor(R.color.mainRedNortevik));
                isScanActive = true;
                binding.scannerView.setVisibility(View.VISIBLE);
            }

        } else{
            binding.btnScan.setVisibility(View.GONE);
        }
        // Shows the main scan button for every scanner type, but only the HID and camera types get
        // a toggle listener below.
        if (AppMgr.CommAppMgr().CurrentScanner > 0) {

            isScanActive = true;
            binding.btnScan.setVisibility(View.VISIBLE);

            if(AppMgr.CommAppMgr().CurrentScanner == Common.bluetoothHID){
                // Turning HID scanning off greys both scan icons and hides, unfocuses and disables
                // searchUPC. Turning it on reverses this and hides the soft keyboard, so the field
                // takes scanner input without the on-screen keyboard opening.
                binding.btnScan.setOnClickListener(v -> {
                    if (isScanActive) {
                        isScanActive = false;
                        binding.btnScan.setColorFilter(getResources().getColor(R.color.mainLightGreyNortevik));
                        binding.barcodeAddProduct.setColorFilter(getResources().getColor(R.color.mainLightGreyNortevik));
                        binding.searchUPC.clearFocus();
                        binding.searchUPC.setVisibility(View.GONE);
                        binding.searchUPC.setIconified(true);
                        binding.searchUPC.setFocusable(false);
                        binding.searchUPC.setEnabled(false);
                    } else {
                        isScanActive = true;
                        binding.btnScan.setColorFilter(getResources().getColor(R.color.mainRedNortevik));
                        binding.barcodeAddProduct.setColorFilter(getResources().getColor(R.color.mainRedNortevik));
                        binding.searchUPC.setIconified(false);
                        binding.searchUPC.requestFocus();
                        binding.searchUPC.setFocusable(true);
                        binding.searchUPC.setEnabled(true);
                        binding.searchUPC.setVisibility(View.VISIBLE);
                        hideKeBoard();
                    }
                });
            }

            // With the camera, the add panel's barcode button is hidden and the main preview is
            // shown.
            if(AppMgr.CommAppMgr().CurrentScanner == Common.cameraScanner){
                binding.btnScan.setVisibility(View.VISIBLE);
                binding.barcodeAddProduct.setVisibility(View.GONE);
                binding.btnScan.setColorFilter(getResources().getColor(R.color.mainRedNortevik));
                binding.scannerView.setVisibility(View.VISIBLE);
                binding.searchUPC.setVisibility(View.GONE);

                // Toggles the camera preview's visibility together with isScanActive.
                binding.btnScan.setOnClickListener(v -> {
                    if (isScanActive) {
                        isScanActive = false;
                        binding.btnScan.setColorFilter(getResources().getColor(R.color.mainLightGreyNortevik));
                        binding.scannerView.setVisibility(View.GONE);
                    } else {
                        binding.btnScan.setColorFilter(getResources().getColor(R.color.mainRedNortevik));
                        isScanActive = true;
                        binding.scannerView.setVisibility(View.VISIBLE);
                    }
                });
            }
        }

        // Clears the add panel's query and filter so a scan matches the full list, then reuses the
        // main scan button's toggle.
        binding.barcodeAddProduct.setOnClickListener(v -> {
            if(itemsAddAdapter != null){
                binding.searchProduct.setQuery("",false);
                itemsAddAdapter.getFilter().filter("");
            }
            binding.btnScan.performClick();
        });

        // Main HID field: each submitted scan is searched, then the field is cleared so the next
        // scan starts empty.
        binding.searchUPC.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                searchUPCcode(query);
                binding.searchUPC.setQuery("", false);
                return false;
            }

            @Override
            public boolean onQueryTextChange(String query) {
                return false;
            }
        });

        // Focusing the lot field sets isEditingLot, so a scan taken now fills the lot instead of
        // searching items.
        binding.lotDetailValue.setOnFocusChangeListener((v, hasFocus) -> {
            if(hasFocus) {
                isEditing=true;
                isEditingLot=true;
            }
        });

        binding.noteValue.setOnFocusChangeListener((v, hasFocus) -> {
            if(hasFocus) isEditing=true;
        });

        // Debounces lot edits: onTextChanged cancels the pending timer and afterTextChanged
        // schedules a new save 100 ms later. Typing "AB" quickly schedules after "A", cancels on
        // "B" and saves "AB" once.
        binding.lotDetailValue.addTextChangedListener(new TextWatcher() {

            public void afterTextChanged(Editable s) {

                // No save is scheduled unless an edit is in progress.
                if(!isEditing) {
                    return;
                }

                Timer taskTimer = new Timer();
                timer[0] = taskTimer;
                taskTimer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        taskTimer.cancel();
                        // The fragment can be detached before the timer fires; without this check
                        // requireActivity would throw.
                        if (getActivity() == null) return;
                        requireActivity().runOnUiThread(() -> {
                            for(int i = 0;i< items.size(); i++){
                                ObjPickOrderItem item =  items.get(i);
                                // Rows match by cItemId, so when two rows share an item id only
                                // the first gets the lot. The whole list is then saved locally for
                                // the order and the editing flags are cleared.
                                if(item.cItemId == AppMgr.currentPickItem.cItemId){
                                    item.lotNumber = s.toString();
                                    adapterOnPicking.notifyItemChanged(i);
                                    AppMgr.MainDBHelper.refreshPickingItemsRetainedForId(items,SelectedOrder.cOrderId);
                                    isEditing=false;
                                    isEditingLot=false;
                                    break;
                                }
                            }
                        });
                    }
                },100);
            }

            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            // Runs before afterTextChanged for the same edit, so the previous pending save is
            // cancelled before a new one is scheduled.
            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {
                if (timer[0] != null)
                    timer[0].cancel();
                isEditing=true;
            }
        });

        // Same 100 ms debounce for notes; it writes item.notes and clears only isEditing.
        binding.noteValue.addTextChangedListener(new TextWatcher() {

            public void afterTextChanged(Editable s) {

                if(!isEditing) return;

                Timer taskTimer = new Timer();
                timer[0] = taskTimer;
                taskTimer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        taskTimer.cancel();
                        if (getActivity() == null) return;
                        requireActivity().runOnUiThread(() -> {
                            for(int i = 0;i< items.size(); i++){
                                ObjPickOrderItem item =  items.get(i);
                                if(item.cItemId == AppMgr.currentPickItem.cItemId){
                                    item.notes = s.toString();
                                    adapterOnPicking.notifyItemChanged(i);
                                    AppMgr.MainDBHelper.refreshPickingItemsRetainedForId(items,SelectedOrder.cOrderId);
                                    isEditing=false;
                                    break;
                                }
                            }
                        });
                    }
                },100);
            }

            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {
                if (timer[0] != null)
                    timer[0].cancel();
                isEditing=true;
            }
        });

        // Closes the full-size image overlay opened by tapping the item image.
        binding.closeImageNameFull.setOnClickListener(v -> binding.viewImageNameFull.setVisibility(View.GONE));

        return binding.getRoot();

    }

    /**
     * The camera starts 1 s after resume, on the side-panel preview if that panel is open and on
     * the main preview otherwise.
     */
    @Override
    public void onResume() {
        super.onResume();
        if(AppMgr.CommAppMgr().CurrentScanner == Common.cameraScanner){
            new Handler().postDelayed(() -> {
                if(isSideActive){
                    binding.scannerView2.setResultHandler(PickingDetailFragment.this);
                    binding.scannerView2.startCamera();
                }else{
                    binding.scannerView.setResultHandler(PickingDetailFragment.this);
                    binding.scannerView.startCamera();
                }
            },1000);
        }
    }

    /**
     * Stops whichever camera preview matches the side-panel state, so the camera is released while
     * the fragment is paused.
     */
    @Override
    public void onPause() {
        super.onPause();
        if(AppMgr.CommAppMgr().CurrentScanner == Common.cameraScanner){
            if(isSideActive){
                if(binding.scannerView2 != null) binding.scannerView2.stopCamera();
            }else{
                binding.scannerView.stopCamera();
            }
        }
    }

    /**
     * Local cleanup after a successful server call: drops retained items for the invoice or order
     * and resets both in-progress markers to "0". It then clears the current item, removes this
     * fragment with a slide animation and asks the picking activity, if present, to reload its
     * list.
     */
    private void backAction(){

        Struct_Config conOrder = new Struct_Config("orderInProgress","0",0);
        Struct_Config conInvoice = new Struct_Config("invoiceInProgress","0",0);
        if(isLoadTruck){
            AppMgr.MainDBHelper.dropRetainedItems(SelectedInvoice.cInvoiceId);
        }else{
            AppMgr.MainDBHelper.dropRetainedItems(SelectedOrder.cOrderId);
        }

        AppMgr.MainDBHelper.insertOrUpdateSpecificConfig(conOrder);
        AppMgr.MainDBHelper.insertOrUpdateSpecificConfig(conInvoice);

        AppMgr.currentPickItem = new ObjPickOrderItem();
        // getActivity() must be non-null here; this runs from server callbacks, so the fragment
        // must still be attached when the reply arrives.
        getActivity().getSupportFragmentManager().beginTransaction()
                .setCustomAnimations(R.anim.slide_in_up, R.anim.slide_out_down)
                .remove(this)
                .commit();

        if(PickingActivity.pickingActivity!= null )  PickingActivity.pickingActivity.refreshCurrentList();

    }

    /**
     * Central handler for barcodes from every source except the add panel. It finds the first row
     * whose UPC equals the trimmed barcode, applies the quantity rule of the current mode, scrolls
     * to that row and plays a sound for hit or miss.
     */
    private void searchUPCcode(final String barcode) {
        boolean isFound = false;

        // Lot entry takes priority: the scan becomes the lot text, which the lot watcher saves,
        // and no item search or sound happens.
        if (isEditingLot) {
            binding.lotDetailValue.setText(barcode);
            binding.lotDetailValue.clearFocus();
            resumeCameraScanner();
            hideKeBoard();
            return;
        }

        // An empty barcode skips the search and falls through as a miss, which resumes the camera
        // and plays the miss sound.
        if (!barcode.isEmpty()) {

            String barcodeToSearch = barcode.trim();

            if(isLoadTruck){
                for (int position = 0; position < invoiceItems.size(); position++) {
                    InvoiceItemLoad item = invoiceItems.get(position);
                    if (invoiceItems.get(position).upcCode.equals(barcodeToSearch)) {
                        loadTruckItemsAdapter.current = position;
                        isFound = true;
                        // With auto-increment, each scan adds through the adapter and the camera
                        // resumes; otherwise the keypad dialog opens for the quantity.
                        if (AppMgr.WMSUPCAutoIncrement) {
                            loadTruckItemsAdapter.updateQtyFromButton(item, true, false);
                            resumeCameraScanner();
                        } else {
                            loadTruckItemsAdapter.customDialogKeypad((item));
                        }
                        binding.ItemsPickingList.scrollToPosition(position);
                        break;
                    }
                }
            }else{
                for (int position = 0; position < items.size(); position++) {

                    ObjPickOrderItem item = items.get(position);

                    // Comparison is exact and case-sensitive against the trimmed barcode; only the
                    // first matching row is used.
                    if (items.get(position).upcCode.equals(barcodeToSearch)) {

                        // During a forced sequence, only the current row accepts a scan and it is
                        // set to its full quantity. If the first row with this UPC is not current,
                        // the loop stops as a miss even when a later row with the same UPC is
                        // current.
                        if (AppMgr.PickForceNoSkip && !forceNoSkipDone) {
                            if (adapterOnPicking.current == position) {
                                isFound = true;
                                item.qtySent = item.quantity;
                                adapterOnPicking.updateQtyFromButton(item, false, true);
                                resumeCameraScanner();
                                break;
                            } else {
                                break;
                            }
                        } else if(AppMgr.PickForceNoSkip && !AppMgr.PickForceNoSkipAllowQtyEdit){
                            break;
                        }

                        adapterOnPicking.current = position;

                        isFound = true;

                        // With AllowAnyQty, quantity comes from auto-increment or the keypad;
                        // without it, a scan confirms the full ordered quantity.
                        if (AppMgr.PickForceNoSkipAllowAnyQty) {

                            if (AppMgr.WMSUPCAutoIncrement) {
                                adapterOnPicking.updateQtyFromButton(item, true, false);
                                resumeCameraScanner();
                            } else {
                                adapterOnPicking.customDialogKeypad(item);
                            }
                        } else {
                            adapterOnPicking.confirmQuantityForItem(item, item.quantity);
                        }

                        binding.ItemsPickingList.scrollToPosition(position);
                        break;
                    }

                }
            }
        }

        System.out.println("IS FOUND:   " + isFound);

        // The camera resumes here only on a miss; hits resume in the branches above, and the
        // keypad and confirm branches do not resume it here.
        if(!isFound){
            resumeCameraScanner();
        }

        // The outcome is passed to PlaySoundS so the user hears whether the scan matched.
        AppMgr.CommAppMgr().PlaySoundS(isFound, getActivity());

    }

    /**
     * Asks before cancelling; on yes it sends the cancel status for the current mode, and
     * backAction runs only if the server answers 200.
     */
    private void confirmBackActionPicking() {
        // The Material alert theme is used only on Lollipop (API 21) and later.
        AlertDialog.Builder alertDialog = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP ? new AlertDialog.Builder(getActivity(), android.R.style.Theme_Material_Dialog_Alert) : new AlertDialog.Builder(getActivity());
        alertDialog.setTitle(getString(R.string.WMS)).setMessage(getString(R.string.confirmBackPicking))
                .setNegativeButton(getString(R.string.cancel), (dialog, which) -> System.out.println("CANCEL"))
                .setPositiveButton(android.R.string.yes, (dialog, which) -> {
                    if(isLoadTruck){
                        cancelLoadTruck();
                    }else{
                        cancelPickOrder();
                    }

                    hideKeBoard();
                    binding.searchUPC.clearFocus();
                })
                .setIcon(android.R.drawable.ic_dialog_alert).show();
    }

    /**
     * Keeps the soft keyboard hidden and drops focus from the search fields. When the add panel is
     * open with HID scanning, focus returns to the product search after 200 ms so the next scan
     * types into it.
     */
    private void hideKeBoard(){

        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        binding.searchUPC.clearFocus();
        binding.searchProduct.clearFocus();
        boolean scanActiveAddProduct = addViewIsVisible();
        if(scanActiveAddProduct)  {

            if(AppMgr.isPhone) {
                binding.searchUPC2.clearFocus();
            }

            if(isScanActive){
                if(AppMgr.CommAppMgr().CurrentScanner == Common.bluetoothHID){
                    new Handler().postDelayed(() -> binding.searchProduct.requestFocus(),200);
                }
            }
        }
    }

    /**
     * Sets up the list for the current mode; item animations are turned off, which avoids
     * animating every row on the frequent notifyDataSetChanged calls.
     */
    private void initPickDetail() {
        // canScrollVertically is read on each scroll attempt, so changing forceNoSkipDone locks or
        // unlocks the list without rebuilding it.
        linearLayoutManager = new LinearLayoutManager(context) {
            @Override
            public boolean canScrollVertically() {
                return !forceNoSkipDone ? false : true;
            }
        };
        binding.ItemsPickingList.setLayoutManager(linearLayoutManager);

        if(isLoadTruck){
            loadTruckItemsAdapter = new InvoiceItemsLoadAdapter(invoiceItems, this);
            loadTruckItemsAdapter.context = getActivity();
            binding.ItemsPickingList.setAdapter(loadTruckItemsAdapter);
            binding.ItemsPickingList.setItemAnimator(null);
            binding.pictext.setText(getString(R.string.LoadTruckTitle));
        }else{
            adapterOnPicking = new ItemsOnPickingAdapter(items, this);
            adapterOnPicking.context = getActivity();
            binding.ItemsPickingList.setAdapter(adapterOnPicking);
            binding.ItemsPickingList.setItemAnimator(null);
        }

    }

    /**
     * Used to route scans: while the add-product panel is visible, scans search the catalog
     * instead of the order lines.
     */
    public boolean addViewIsVisible(){
        return binding.viewAddProduct.getVisibility() == View.VISIBLE;
    }


    /**
     * Fills the side panel for one picking row and makes it AppMgr.currentPickItem. The button
     * listeners are re-bound on every call so they act on this row. The list then scrolls so the
     * current row stays in view.
     */
    @SuppressLint({"DefaultLocale", "SetTextI18n"})
    public void showItemDetail(final ObjPickOrderItem item, int position) {
        if(AppMgr.isPhone){
            binding.bottomButtons.setVisibility(View.VISIBLE);

            // Next is greyed on the last row and prev on row 0; for 5 rows, position 4 greys next
            // and position 0 greys prev.
            binding.layoutNext.setBackgroundTintList(ColorStateList.valueOf(position == adapterOnPicking.getItemCount() - 1 ? colorLightGrey40 : blueColor ));
            binding.layoutPrev.setBackgroundTintList(ColorStateList.valueOf(position == 0 ? colorLightGrey40 : blueColor ));

            if (AppMgr.CommAppMgr().CurrentScanner > 0) binding.btnScan2.setVisibility(View.VISIBLE);
            else binding.btnScan2.setVisibility(View.GONE);

            if(isScanActive)   {
                binding.btnScan2.setVisibility(View.VISIBLE);
                binding.btnScan2.setColorFilter(getResources().getColor(R.color.mainRedNortevik));
            }else  binding.btnScan2.setColorFilter(null);

            if(binding.confirmBtn != null && adapterOnPicking != null){
                // The confirm button shows only during a forced sequence and not on the last row;
                // for 5 rows it is hidden at position 4.
                if(AppMgr.PickForceNoSkip && !forceNoSkipDone && position != adapterOnPicking.items.size() - 1){
                    binding.confirmBtn.setVisibility(View.VISIBLE);
                }else if(AppMgr.PickForceNoSkip) {
                    binding.confirmBtn.setVisibility(View.INVISIBLE);
                }
            }else if(binding.confirmBtn != null) {
                binding.confirmBtn.setVisibility(View.INVISIBLE);
            }

        }

        // The lot and note watchers compare ids against this object to find the row to update.
        AppMgr.currentPickItem = item;
        isEditing = false;
        binding.itemDetailPicking.setVisibility(View.VISIBLE);
        binding.globalSideDetail.setVisibility(View.VISIBLE);
        binding.backPick.setVisibility(View.VISIBLE);
        isSideActive = true;

        // Re-binds the whole list so the rows can reflect the newly shown row.
        adapterOnPicking.notifyDataSetChanged();

        binding.codeDetail.setText(item.itemCode);
        binding.nameDetail.setText(item.itemName);
        binding.locationDetail.setText(String.format(Locale.getDefault(), getString(R.string.locationVal), item.location));
        binding.uTypeDetail.setText(String.format(Locale.getDefault(), getString(R.string.unitTypeVal), item.unitTypeCode));
        binding.upcDetail.setText(String.format(Locale.getDefault(),getString(R.string.upcVal),item.upcCode));
        // Stock has no decimals and rounds, so 12.6 shows as 13.
        binding.stockDetail.setText(String.format(Locale.getDefault(), "%.0f", item.unitsInStock));


        binding.QtyDetail.setText(String.format(Locale.getDefault(),getString(R.string.orderQtyVal),AppMgr.decimalFormat.format(item.quantity)));

        binding.qtyFieldDetail.setText(String.format(Locale.getDefault(),"%s",AppMgr.decimalFormat.format(item.qtySent)));

        // Clearing the text and focus before writing the notes keeps the previous row's text and
        // cursor out of the new row.
        binding.noteValue.setText("");
        binding.noteValue.clearFocus();
        binding.noteValue.setText(item.notes);
        // When the item has per-warehouse stock, one line per warehouse replaces the single stock
        // figure.
        binding.layoutStockDetail.removeAllViews();

        if (item.warehousesInStock.size()>0){
            for (ObjPickWarehouseItem wItem:item.warehousesInStock
            ) {
                TextView itemWarehouseCount = new TextView(getContext());
                itemWarehouseCount.setText(String.format(Locale.getDefault(),"%s: %s",wItem.Warehouse, AppMgr.decimalFormat.format(wItem.InStock)));
                itemWarehouseCount.setTextColor(greyColor);
                itemWarehouseCount.setTextSize(13);
                itemWarehouseCount.setTypeface(face);
                binding.layoutStockDetail.addView(itemWarehouseCount);
            }

            binding.stockDetail.setVisibility(View.GONE);

        }else{
            binding.stockDetail.setVisibility(View.VISIBLE);
        }

        // Notes become editable when a partial quantity was picked, for example qtySent 3 of
        // quantity 5.
        if(item.qtySent > 0 && item.qtySent != item.quantity) binding.noteValue.setEnabled(true);

        binding.lotDetailValue.setText(item.lotNumber);

        // The lot field appears for lot, serial or random-weight items, and the notes block is
        // re-anchored below it; otherwise notes sit below the quantity box with a 20 px top
        // margin.
        if(item.hasLot == 1 || item.hasSerial == 1 || item.isRandomW == 1){
            binding.lotDetailValue.setVisibility(View.VISIBLE);
            binding.lotNumberDetail.setVisibility(View.VISIBLE);
            RelativeLayout.LayoutParams param = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            param.addRule(RelativeLayout.BELOW, R.id.lotDetailValue);
            binding.notesDetail.setLayoutParams(param);
        } else{
            binding.lotDetailValue.setVisibility(View.GONE);
            binding.lotNumberDetail.setVisibility(View.GONE);
            RelativeLayout.LayoutParams param = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            param.addRule(RelativeLayout.BELOW, R.id.qtyBoxDetail);
            param.topMargin = 20;
            binding.notesDetail.setLayoutParams(param);
        }

        if(item.imgItem > 0){
            String imagePath = "";
            // Locale.US keeps the %d id in ASCII digits so the SQL stays valid in any locale.
            String query = String.format(Locale.US, "SELECT imageName FROM cItem WHERE cItemId = %d", item.cItemId);
            Cursor cursor = AppMgr.MainDBHelper.getWritableDatabase().rawQuery(query, null);
            if (cursor.moveToFirst()) {
                imagePath = cursor.getString(0);
            }
            // Only names ending in jpg, jpeg or png (case-insensitive) that exist under
            // catalogPath are decoded; any other case clears the image and makes a tap do nothing.
            if(imagePath.toLowerCase().endsWith("jpg") || imagePath.toLowerCase().endsWith("jpeg") || imagePath.toLowerCase().endsWith("png")){

                File file = new File(AppMgr.catalogPath,imagePath);

                if (file.exists()) {

                    Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());

                    binding.imageDetail.setImageBitmap(bitmap);
                    binding.imageFull.setImageBitmap(bitmap);
                    binding.imageDetail.setOnClickListener(v -> binding.viewImageNameFull.setVisibility(View.VISIBLE));

                } else{
                    binding.imageDetail.setImageBitmap(null);
                    binding.imageDetail.setOnClickListener(v -> { });
                }
            }else{
                binding.imageDetail.setImageBitmap(null);
                binding.imageDetail.setOnClickListener(v -> { });
            }
            // The cursor is closed on every path that opens it; rows without an image never query.
            cursor.close();
        }else{
            binding.imageDetail.setImageBitmap(null);
            binding.imageDetail.setOnClickListener(v -> { });
        }

        binding.lotDetailValue .setText(item.lotNumber);

        // Exact double comparisons: 0 gives grey default buttons, a value equal to the ordered
        // quantity gives green, and any other value (for example 3 of 5) gives red.
        if(item.qtySent == 0.0) {
            binding.addBtnDetail.setBackgroundResource(R.drawable.btn_circle_default);
            binding.lessBtnDetail.setBackgroundResource(R.drawable.btn_circle_default);
            binding.qtyFieldDetail.setTextColor(lightGreyColor);
            binding.addBtnDetail.setTextColor(lightGreyColor);
            binding.lessBtnDetail.setTextColor(lightGreyColor);
        }else if(item.qtySent == item.quantity){
            binding.addBtnDetail.setBackgroundResource(R.drawable.btn_circle_green);
            binding.lessBtnDetail.setBackgroundResource(R.drawable.btn_circle_green);
            binding.qtyFieldDetail.setTextColor(blueColor);
            binding.addBtnDetail.setTextColor(whiteColor);
            binding.lessBtnDetail.setTextColor(whiteColor);
        }else{
            binding.addBtnDetail.setBackgroundResource(R.drawable.btn_circle_red);
            binding.lessBtnDetail.setBackgroundResource(R.drawable.btn_circle_red);
            binding.qtyFieldDetail.setTextColor(blueColor);
            binding.addBtnDetail.setTextColor(whiteColor);
            binding.lessBtnDetail.setTextColor(whiteColor);
        }

        // The buttons act on the adapter's current index, not on the position argument;
        // actionPaginate and btnExpand keep the two in step.
        binding.addBtnDetail.setOnClickListener(v -> {
            if (adapterOnPicking != null) adapterOnPicking.operations(adapterOnPicking.current, item, true, false);
        });
        binding.lessBtnDetail.setOnClickListener(v -> {
            if (adapterOnPicking != null) adapterOnPicking.operations(adapterOnPicking.current, item, false, false);
        });

        // Under a forced sequence the keypad opens only after the sequence is done and both the
        // edit and any-quantity flags are set; otherwise it needs only PickForceNoSkipAllowAnyQty.
        binding.qtyFieldDetail.setOnClickListener(v -> {
            if((AppMgr.PickForceNoSkip)){
                if(forceNoSkipDone && AppMgr.PickForceNoSkipAllowQtyEdit && AppMgr.PickForceNoSkipAllowAnyQty) {
                    adapterOnPicking.customDialogKeypad(item);
                }
            }else{
                if(AppMgr.PickForceNoSkipAllowAnyQty) {
                    adapterOnPicking.customDialogKeypad(item);
                }
            }
        });

        if(binding.confirmBtn != null) {
            binding.confirmBtn.setOnClickListener(v -> {
                // A row with nothing picked needs explicit confirmation; yes marks it picked and
                // advances. A row with a quantity advances at once.
                if(item.qtySent == 0.0){

                    androidx.appcompat.app.AlertDialog.Builder builder
                            = new androidx.appcompat.app.AlertDialog.Builder(context);

                    builder.setMessage(String.format(Locale.getDefault(),getString(R.string.assignQuantity),item.itemName,AppMgr.decimalFormat.format(item.qtySent)));

                    builder.setCancelable(true);

                    builder.setPositiveButton(
                            context.getString(R.string.yes),
                            (dialog, which) -> {
                                // When the user click yes button
                                item.isPicking = 1;
                                binding.nextItem.performClick();
                            });

                    builder.setNegativeButton(
                            context.getString(R.string.cancel),
                            (dialog, which) -> dialog.cancel());

                    androidx.appcompat.app.AlertDialog alertDialog = builder.create();

                    alertDialog.show();

                }
                else{
                    binding.nextItem.performClick();
                }
            });
        }

        // scrollToCenter also completes the forced sequence when the current row is the last one
        // and is picked.
        if(adapterOnPicking != null) scrollToCenter(adapterOnPicking.current);

    }


    /**
     * Load-truck version of the detail panel: it shows pack size instead of stock, hides location,
     * lot and notes, and binds the buttons to loadTruckItemsAdapter for this line.
     */
    @SuppressLint({"DefaultLocale", "SetTextI18n"})
    public void showItemDetailLoadTruckItem(final InvoiceItemLoad item, int position) {


        if(AppMgr.isPhone){
            // Prev is disabled and greyed on the first line.
            if(position == 0){
                binding.prevItem.setEnabled(false);
                binding.prevItem.setColorFilter(getResources().getColor(R.color.light_grey_bg));
            }else{
                binding.prevItem.setEnabled(true);
                binding.prevItem.setColorFilter(null);
            }

            // This compares the position with items.size(), the picking list, and on a match
            // closes the panel and resets current to 0.
            if(position == items.size()-1){
                SlideAnimationUtils.slideOutToLeft(getActivity(), binding.globalSideDetail);
                binding.globalSideDetail.setVisibility(View.GONE);
                loadTruckItemsAdapter.current = 0;
            }else{
                binding.nextItem.setVisibility(View.VISIBLE);
            }

            if(isScanActive) binding.btnScan2.setColorFilter(getResources().getColor(R.color.mainRedNortevik));

            // With camera scanning on and the side preview hidden, the side preview is shown and
            // started; in every other case scannerView2 is hidden.
            if(isScanActive &&  binding.scannerView2.getVisibility() == View.GONE && (AppMgr.CommAppMgr().CurrentScanner == Common.cameraScanner)) {
                binding.scannerView2.setVisibility(View.VISIBLE);
                binding.scannerView2.setResultHandler(PickingDetailFragment.this);
                binding.scannerView2.startCamera();
            } else  binding.scannerView2.setVisibility(View.GONE);

        }

        binding.itemDetailPicking.setVisibility(View.VISIBLE);
        binding.globalSideDetail.setVisibility(View.VISIBLE);
        binding.backPick.setVisibility(View.VISIBLE);
        isSideActive = true;

        loadTruckItemsAdapter.notifyDataSetChanged();

        binding.codeDetail.setText(item.itemCode);
        binding.nameDetail.setText(item.itemName);
        binding.locationDetail.setVisibility(View.GONE);
        binding.uTypeDetail.setText(String.format(Locale.getDefault(), getString(R.string.unitTypeVal), item.unitTypeCode));
        binding.upcDetail.setText(String.format(Locale.getDefault(),getString(R.string.upcVal),item.upcCode));
        binding.QtyDetail.setText(String.format(Locale.getDefault(),getString(R.string.orderQtyVal),AppMgr.decimalFormat.format(item.quantity)));
        binding.qtyFieldDetail.setText(String.format(Locale.getDefault(),"%s",AppMgr.decimalFormat.format(item.quantityLoaded)));
        binding.stockDetail.setText(String.format(Locale.getDefault(),getString(R.string.packSizeAndValue),item.packSize));

        binding.notesDetail.setVisibility(View.GONE);
        binding.lotDetailValue.setVisibility(View.GONE);
        binding.lotNumberDetail.setVisibility(View.GONE);

        // Same color rule as for picking, based on quantityLoaded; in the zero branch the quantity
        // field keeps its current text color.
        if(item.quantityLoaded == 0.0) {
            binding.addBtnDetail.setBackgroundResource(R.drawable.btn_circle_default);
            binding.lessBtnDetail.setBackgroundResource(R.drawable.btn_circle_default);
            binding.addBtnDetail.setTextColor(lightGreyColor);
            binding.lessBtnDetail.setTextColor(lightGreyColor);
        }else if(item.quantityLoaded == item.quantity){
            binding.addBtnDetail.setBackgroundResource(R.drawable.btn_circle_green);
            binding.lessBtnDetail.setBackgroundResource(R.drawable.btn_circle_green);
            binding.addBtnDetail.setTextColor(whiteColor);
            binding.lessBtnDetail.setTextColor(whiteColor);
            binding.qtyFieldDetail.setTextColor(blueColor);
        }else{
            binding.addBtnDetail.setBackgroundResource(R.drawable.btn_circle_red);
            binding.lessBtnDetail.setBackgroundResource(R.drawable.btn_circle_red);
            binding.addBtnDetail.setTextColor(whiteColor);
            binding.lessBtnDetail.setTextColor(whiteColor);
            binding.qtyFieldDetail.setTextColor(blueColor);
        }

        // The buttons change only this line, through the load-truck adapter.
        binding.addBtnDetail.setOnClickListener(v -> loadTruckItemsAdapter.updateQtyFromButton(item, true, false));
        binding.lessBtnDetail.setOnClickListener(v -> loadTruckItemsAdapter.updateQtyFromButton(item, false, false));
        binding.qtyFieldDetail.setOnClickListener(v -> loadTruckItemsAdapter.customDialogKeypad((item)));

    }

    /**
     * On phones the side panel closes and input returns to the main screen: the camera restarts on
     * the main preview, or the HID field regains focus. On tablets only the item-detail part hides
     * and the header panel stays.
     */
    private void hideItemDetail() {
        isSideActive = false;
        if(AppMgr.isPhone){
            if(isScanActive && (AppMgr.CommAppMgr().CurrentScanner == Common.cameraScanner)){
                binding.scannerView.setVisibility(View.VISIBLE);
                binding.scannerView.setResultHandler(PickingDetailFragment.this);
                binding.scannerView.startCamera();
            } else{
                SlideAnimationUtils.slideOutToLeft(getActivity(), binding.globalSideDetail);
            }

            binding.globalSideDetail.setVisibility(View.GONE);
            if(isScanActive && (AppMgr.CommAppMgr().CurrentScanner == Common.bluetoothHID)){
                binding.searchUPC.requestFocus();
            }

            // Keeps the current row in view after the panel closes.
            if(adapterOnPicking != null) scrollToCenter(adapterOnPicking.current);

        }
        else{
            binding.itemDetailPicking.setVisibility(View.GONE);
        }
    }

    /**
     * Sends status "10" for the invoice with the user id in the parameter-list body described
     * below. Reply handling: 200 runs backAction, 0 shows the offline message, 401 the token
     * error, 500 the server error, and any other code is shown as a number.
     */
    private void cancelLoadTruck(){
        binding.loadingView.setVisibility(View.VISIBLE);
        binding.loadingText.setText(getString(R.string.synchronizing));
        JSONObject bodyObject = new JSONObject();
        Struct_Config userIdPref = AppMgr.MainDBHelper.getSpecificConfig("userId");
        String[] parameterName = {"cInvoiceId","cProcessStatusId","userId"};
        // The user id is taken straight from the "userId" config row.
        String[] parameterValues = {String.valueOf( SelectedInvoice.cInvoiceId ),"10",userIdPref.parameter};
        try {
            JSONArray array = new JSONArray();
            for (int i = 0; i < parameterName.length; i++) {
                JSONObject object = new JSONObject();
                object.put("parameterName", parameterName[i]);
                object.put("parameterValue", parameterValues[i]);
                array.put(object);
            }
            bodyObject.put("token", AppMgr.token );
            bodyObject.put("element", array );
            bodyObject.put("source", "wms_setInvoiceProcessStatus");
        } catch (Exception e) {
            e.printStackTrace();
        }

        AppMgr.performCommonPostWithCallbackRequest((result, code, exception, elements) -> {
            if(code == 200){
                backAction();
            }
            else if(code == 0) {
                AppMgr.CommAppMgr().ShowAlertMessage(getActivity(), getString(R.string.error_offLine));
            }
            else if(code != 401){
                if(code != 500){
                    AppMgr.CommAppMgr().ShowAlertMessage(getActivity(),  String.valueOf(code));
                }else{
                    AppMgr.CommAppMgr().ShowAlertMessage(getActivity(), getString(R.string.error_server) );
                }
            }else {
                AppMgr.CommAppMgr().ShowAlertMessage(getActivity(), getString(R.string.error_token) );
            }

            // The loading overlay is hidden after every reply, success or not.
            binding.loadingView.setVisibility(View.GONE);
        },bodyObject);
    }



    /***    Body Request
     {
     "token": "string",
     "element": [
     {
     "parameterName": "string",
     "parameterValue": "string"
     }
     ],
     "source": "string"
     }
     ***/

    private void cancelPickOrder(){
        // Cancels a pick order through upd_ProcessStatus with type "1", the order id and the user
        // id. Replies are handled the same way as in cancelLoadTruck.
        binding.loadingView.setVisibility(View.VISIBLE);
        binding.loadingText.setText(getString(R.string.synchronizing));
        JSONObject bodyObject = new JSONObject();
        Struct_Config userIdPref = AppMgr.MainDBHelper.getSpecificConfig("userId");
        String[] parameterName = {"type","Ids","cProcessStatusId","userId"};
        // The review module sends status "15" and every other module sends "9".
        String processStatus = currentModule.equals("PickingReview") ? "15" : "9";
        String[] parameterValues = {"1",String.valueOf(SelectedOrder.cOrderId),processStatus,userIdPref.parameter};
        try {
            JSONArray array = new JSONArray();
            for (int i = 0; i < parameterName.length; i++) {
                JSONObject object = new JSONObject();
                object.put("parameterName", parameterName[i]);
                object.put("parameterValue", parameterValues[i]);
                array.put(object);

            }
            bodyObject.put("token", AppMgr.token );
            bodyObject.put("element", array );
            bodyObject.put("source", "upd_ProcessStatus");
        } catch (Exception e) {
            e.printStackTrace();
        }

        AppMgr.performCommonPostWithCallbackRequest((result, code, exception, elements) -> {
            if(code == 200){
                backAction();
            }
            else if(code == 0) {
                AppMgr.CommAppMgr().ShowAlertMessage(getActivity(), getString(R.string.error_offLine));
            }
            else if(code != 401){
                if(code != 500){
                    AppMgr.CommAppMgr().ShowAlertMessage(getActivity(),  String.valueOf(code));
                }else{
                    AppMgr.CommAppMgr().ShowAlertMessage(getActivity(), getString(R.string.error_server) );
                }
            }else {
                AppMgr.CommAppMgr().ShowAlertMessage(getActivity(), getString(R.string.error_token) );
            }

            binding.loadingView.setVisibility(View.GONE);
        },bodyObject);
    }

    private void confirmPlaceOnHold() {
        // Yes submits the order with status 2 and type 1 through ProcessOrderWithStatus.
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(getActivity(), android.R.style.Theme_Material_Dialog_Alert);
        alertDialog.setTitle(getString(R.string.WMS)).setMessage(getString(R.string.confirmPlaceOnHold))
                .setNegativeButton(getString(R.string.cancel), (dialog, which) -> System.out.println("CANCEL"))
                .setPositiveButton(android.R.string.yes, (dialog, which) -> ProcessOrderWithStatus(2,1))
                .setIcon(android.R.drawable.ic_dialog_alert).show();
    }

    /**
     * Splits invoice lines into fully loaded and everything else, then submits at once, asks
     * first, or refuses.
     */
    private void checkLoadTruck() {

        int itemFullFull = 0, itemEmpty = 0, status = 0 ;

        for (int i = 0; i< invoiceItems.size(); i++){

            InvoiceItemLoad item = invoiceItems.get(i);
            // A line counts as full only if quantityLoaded is above 0 and equals quantity; a line
            // with quantity 0 therefore counts as not full.
            if ( item.quantityLoaded > 0 &&  item.quantityLoaded == item.quantity) itemFullFull++;  else itemEmpty++;

        }

        String msg = "";
        // An empty invoice shows the empty-load message and submits nothing.
        if(itemFullFull == 0 && itemEmpty == 0){
            status = 3;
            msg =  getString(R.string.emptyLoad);
        }else if (itemFullFull >= 0 && itemEmpty > 0){
            status = 2;
            msg =  getString(R.string.confirmLoadTruck);
        }else if(itemFullFull == invoiceItems.size() && itemEmpty == 0){
            status = 1;
        }

        // Load-truck submissions always use status 5 and type 2.
        if(status == 1) ProcessOrderWithStatus(5,2);
        else if (status == 2) {
            AlertDialog.Builder alertDialog = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP ? new AlertDialog.Builder(getActivity(), android.R.style.Theme_Material_Dialog_Alert) : new AlertDialog.Builder(getActivity());
            alertDialog.setTitle(getString(R.string.WMS)).setMessage(msg)
                    .setNegativeButton(getString(R.string.cancel), (dialog, which) -> System.out.println("CANCEL"))
                    .setPositiveButton(android.R.string.yes, (dialog, which) -> ProcessOrderWithStatus(5,2))
                    .setIcon(android.R.drawable.ic_dialog_alert).show();
        } else AppMgr.CommAppMgr().ShowAlertMessage(getActivity(), msg);
    }

    /**
     * Counts picked rows and either submits the given status or asks for confirmation first.
     */
    private void checkFullFill(int status) {

        int itemFullFull = 0, itemHalfFull = 0, totalStatus = 0;
        boolean isComplete = true;

        for (int i = 0; i< items.size(); i++){

            ObjPickOrderItem item = items.get(i);
            // Any row with isPicking 0 marks the order incomplete; with WMSConfirmPickAll this
            // blocks submission with a message.
            if(item.isPicking == 0) isComplete = false;

            // Full means qtySent above 0, equal to quantity and marked picked; half means qtySent
            // above 0 but different. A full quantity not yet marked picked counts as neither.
            if ( item.qtySent > 0 &&  item.qtySent == item.quantity && item.isPicking == 1) itemFullFull++;
            else if( item.qtySent > 0 &&  item.qtySent != item.quantity ) itemHalfFull++;
        }

        if(!isComplete && AppMgr.WMSConfirmPickAll) {
            AppMgr.CommAppMgr().ShowAlertMessage(getActivity(), getString(R.string.confirmPickAllMessage));
            return;
        }

        String msg = "";
        // For 4 rows with 2 full, 1 partial and 1 at zero, nothing is empty and 2 is below 4, so
        // the confirm dialog appears. An empty list counts as empty and only shows a message.
        if(itemFullFull == 0 && itemHalfFull == 0){
            totalStatus = 3;
            msg =  getString(R.string.emptyFullFill);
        }else if (itemFullFull >= 0 && itemFullFull < items.size() ){
            totalStatus = 2;
            msg =  getString(R.string.confirmFullFill);
        }else if(itemFullFull ==  items.size()){
            totalStatus = 1;
        }

        // Only when every row is full does the submission go out without a dialog.
        if(totalStatus == 1) ProcessOrderWithStatus(status,1);
        else if (totalStatus == 2) {
            AlertDialog.Builder alertDialog = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP ? new AlertDialog.Builder(getActivity(), android.R.style.Theme_Material_Dialog_Alert) : new AlertDialog.Builder(getActivity());
            alertDialog.setTitle(getString(R.string.WMS)).setMessage(msg)
                    .setNegativeButton(getString(R.string.cancel), (dialog, which) -> System.out.println("CANCEL"))
                    .setPositiveButton(android.R.string.yes, (dialog, which) -> ProcessOrderWithStatus(status,1))
                    .setIcon(android.R.drawable.ic_dialog_alert).show();
        } else AppMgr.CommAppMgr().ShowAlertMessage(getActivity(), msg);
    }

    /**
     * Posts the final state through UpdatePickSync: a header with type, status, user id and the
     * order or invoice id, plus one entry per picking row. Load-truck mode sends an empty row
     * array. On 200 backAction runs; other codes show the same messages as the cancel calls.
     */
    private void ProcessOrderWithStatus(int status, int type) {
        binding.loadingView.setVisibility(View.VISIBLE);
        binding.loadingText.setText(getString(R.string.synchronizing));

        Struct_Config userIdPref = AppMgr.MainDBHelper.getSpecificConfig("userId");

        String userId ="0";

        // A missing user-id config row sends user 0.
        if(userIdPref != null && userIdPref.parameter != null) userId = userIdPref.parameter ;

        boolean isError = false;
        int uniqueId = isLoadTruck ? SelectedInvoice.cInvoiceId : SelectedOrder.cOrderId;
        JSONObject bodyObject = new JSONObject();
        JSONObject header = new JSONObject();
        JSONObject detail = new JSONObject();

        JSONArray pickItems= new JSONArray();

        try{
            header.put("type",type);
            header.put("cProcessStatusId",status);
            // A non-numeric user id makes parseInt throw, which the catch turns into the "Error
            // parsing order data" alert with no request sent.
            header.put("userId", Integer.parseInt(userId));
            header.put("UniqueId",uniqueId);
        }catch (Exception e){
            e.printStackTrace();
            isError = true;
        }

        if(!isError) {

            if (!isLoadTruck) {

                for(int i = 0; i < items.size(); i++){
                    ObjPickOrderItem item = items.get(i);
                    JSONObject itemObject = new JSONObject();
                    try{
                        itemObject.put("cOrderItemXrefId",item.cOrderItemXrefId);
                        itemObject.put("cOrderItemStatusId",item.cOrderItemStatusId);
                        // Locale.US with %.2f always writes a dot separator, so 2.5 is sent as
                        // "2.50".
                        itemObject.put("qtySent", String.format(Locale.US,"%.2f",item.qtySent));
                        // Null lot numbers and notes are sent as empty strings.
                        itemObject.put("lotNumber", item.lotNumber == null ? "" : item.lotNumber);
                        itemObject.put("pickingNotes", item.notes == null ? "" : item.notes);
                        itemObject.put("cItemId",item.cItemId);
                        pickItems.put(itemObject);
                    }catch (Exception e){
                        e.printStackTrace();
                        isError = true;
                    }
                }
            }

            try {
                detail.put("cOrderItemXref", pickItems);
            } catch (JSONException e) {
                e.printStackTrace();
            }


            if(!isError){
                try {
                    bodyObject.put("token",AppMgr.token);
                    bodyObject.put("source","UpdatePickSync");
                    bodyObject.put("header",header);
                    bodyObject.put("detail",detail);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }else AppMgr.CommAppMgr().ShowAlertMessage(getActivity(), "Error getting detail");

        } else{
            binding.loadingView.setVisibility(View.GONE);
            AppMgr.CommAppMgr().ShowAlertMessage(getActivity(), "Error parsing order data");
        }

        // The token is left out of the log
        System.out.println("BODY PROCESS STATUS: " + header + " " + detail);

        // A failure while building the header or any row stops the request from being sent.
        if(!isError) {
            AppMgr.performSyncDataPost((result, code, exception, elements) -> {
                if(code == 200){
                    backAction();
                }
                else if(code == 0) {
                    AppMgr.CommAppMgr().ShowAlertMessage(getActivity(), getString(R.string.error_offLine));
                }
                else if(code != 401){
                    if(code != 500){
                        AppMgr.CommAppMgr().ShowAlertMessage(getActivity(),  String.valueOf(code));
                    }else{
                        AppMgr.CommAppMgr().ShowAlertMessage(getActivity(), getString(R.string.error_server) );
                    }
                }else {
                    AppMgr.CommAppMgr().ShowAlertMessage(getActivity(), getString(R.string.error_token) );
                }
                binding.loadingView.setVisibility(View.GONE);
            },bodyObject);
        }
    }

    /**
     * Searches the add panel's catalog rows for an exact UPC match; String.equals on the barcode
     * side treats a row with a null UPC as a miss. A hit adds one unit with auto-increment or
     * opens the keypad, then marks and scrolls to the row.
     */
    private void searchForItemToAddByUPC(String barcode){
        boolean isFound = false;
        if(itemsAddAdapter != null){
            for (int position = 0; position < itemsAddAdapter.items.size(); position++) {
                Struct_Catalog_Object item = itemsAddAdapter.items.get(position);
                if (barcode.equals(item.upcCode)) {
                    isFound = true;
                    if (AppMgr.WMSUPCAutoIncrement) {
                        resumeCameraScanner();
                        itemsAddAdapter.setValueQtyPicked(item,"add",0);
                    } else itemsAddAdapter.customDialogKeypad(item);

                    itemsAddAdapter.current = position;
                    binding.recyclerItemsForAdding.scrollToPosition(position);
                    break;
                }
            }
        }

        // Hit or miss is signalled by sound; a null adapter always counts as a miss.
        AppMgr.CommAppMgr().PlaySoundS(isFound, getActivity());
    }

    /**
     * Barcode2D callback; the scan goes to the add panel's catalog or to the order lines,
     * depending on which is visible.
     */
    @Override
    public void getBarcode(String barcode){
        System.out.println("GET BARCODE FUNCTION   " + barcode);
        if(addViewIsVisible()){
            searchForItemToAddByUPC(barcode);
        }else {
            searchUPCcode(barcode);
        }
    }

    /**
     * Registers this fragment as the Barcode2D result receiver; closeScan undoes it in onDestroy.
     */
    private void openScan() {
        barcode2D.open(getActivity(), PickingDetailFragment.this);
    }

    private void closeScan() {
        barcode2D.stopScan(getActivity());
        barcode2D.close(getActivity());
    }

    /**
     * Phone only: moves scan input to the side panel. The camera switches from the main preview to
     * scannerView2, and HID focus goes to searchUPC2; for other types both side controls are
     * hidden.
     */
    public void setScannerState(){

        if(AppMgr.isPhone){

            if(isScanActive &&  (AppMgr.CommAppMgr().CurrentScanner == Common.cameraScanner)){
                binding.scannerView.setVisibility(View.GONE);
                binding.scannerView2.setVisibility(View.VISIBLE);
                binding.scannerView2.setResultHandler(PickingDetailFragment.this);
                binding.scannerView2.startCamera();
                System.out.println("GONE");
            } else{
                binding.scannerView2.setVisibility(View.GONE);
            }

            if(isScanActive && (AppMgr.CommAppMgr().CurrentScanner == Common.bluetoothHID)){
                if(binding.searchUPC2.getVisibility() == View.GONE){
                    binding.searchUPC2.setVisibility(View.VISIBLE);
                }
                binding.searchUPC2.requestFocus();
            } else{
                binding.searchUPC2.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (barcode2D != null) closeScan();
        // Unregisters only for the Zebra-type scanner, the same condition
        // registerReceiverZebraScanner checks before registering.
        unregisterReceiverZebraScanner();
    }

    @Override
    public void handleResult(final Result result) {
        // Camera results are dropped while the add panel is visible; otherwise they go through the
        // main barcode search.
        if(!(addViewIsVisible())) searchUPCcode(result.getText());

    }

    /**
     * The preview resumes 2000 ms after a read, so a barcode still in front of the camera is not
     * read again immediately; the side preview is used on phones with the panel open.
     */
    public void resumeCameraScanner() {
        if (isScanActive && (AppMgr.CommAppMgr().CurrentScanner == Common.cameraScanner)) {
            if(AppMgr.isPhone && isSideActive){
                new Handler().postDelayed(() -> {
                    binding.scannerView2.resumeCameraPreview(PickingDetailFragment.this);

                }, 2000);
            }else{
                new Handler().postDelayed(() -> {
                    binding.scannerView.resumeCameraPreview(PickingDetailFragment.this);
                }, 2000);
            }
        }
    }

    /**
     * Runs 50 ms later so the list has laid out after the latest change before it scrolls.
     */
    public void scrollToCenter(int pos) {
        binding.ItemsPickingList.postDelayed(() -> {

            // Rows kept below the current one: 3 on tablets, 1 on phones, and 0 on phones while
            // the main camera preview takes up screen space.
            int offset = 3;
            boolean isVisible = false;
            if(binding.scannerView != null ){
                isVisible = binding.scannerView.getVisibility() == View.VISIBLE;
            }

            if(AppMgr.isPhone && isVisible) offset = 0;
            else if (AppMgr.isPhone) offset = 1;

            // Tablet, 10 rows: pos 5 scrolls to 8, pos 8 to 9 because 8 + 3 would pass the end,
            // and pos 9 stays at 9.
            int nextItem = (pos < items.size() - offset) ? pos + offset : (pos < items.size()-1) ? pos+1 : pos;

            // When the last row is current and picked, the forced sequence ends: scrolling
            // unlocks, the add button returns if allowed, fulfillment turns green and enabled, and
            // the phone prev/next controls reappear.
            if(pos == items.size()-1 && items.get(pos).isPicking==1){
                forceNoSkipDone = true;
                linearLayoutManager.canScrollVertically();
                if(AppMgr.PickingAllowAddItems) binding.btnAddProduct.setVisibility(View.VISIBLE);
                binding.btnFullFill.setBackgroundColor(greenColor);
                binding.btnFullFill.setEnabled(true);
                adapterOnPicking.current = pos;

                if(AppMgr.isPhone) {
                    binding.layoutPrev.setVisibility(View.VISIBLE);
                    binding.layoutNext.setVisibility(View.VISIBLE);
                }
                hideKeBoard();

            }
            else{

                binding.ItemsPickingList.scrollToPosition(nextItem);

                adapterOnPicking.notifyDataSetChanged();
            }

        }, 50);

    }

    /**
     * Out-of-range positions, such as -1 from prev on the first line, are ignored; otherwise the
     * line becomes current and is shown.
     */
    public void actionPaginateLoadTruck(int position){
        if (position < 0 || position >= loadTruckItemsAdapter.getItemCount()) return;
        loadTruckItemsAdapter.current = position;
        showItemDetailLoadTruckItem(loadTruckItemsAdapter.getItem(position), position);
    }


    /**
     * Same bounds check for picking rows, keeping adapterOnPicking.current in step with the row
     * shown.
     */
    public void actionPaginate(int position){
        if (position < 0 || position >= adapterOnPicking.getItemCount()) return;
        adapterOnPicking.current = position;
        showItemDetail(adapterOnPicking.getPickItem(position), position);
    }

    /** Configure Receiver BroadCast for SCAN Zebra **/
    public void registerReceiverZebraScanner() {
        // Registers only for the Zebra-type scanner; unregisterReceiverZebraScanner checks the
        // same condition so the two calls stay paired.
        if(AppMgr.CommAppMgr().CurrentScanner == Common.zebraScanner){
            IntentFilter filter = new IntentFilter();
            filter.addCategory(Intent.CATEGORY_DEFAULT);
            filter.addAction("nortevik.scan");
            requireActivity().registerReceiver(myBroadcastReceiver, filter);
        }
    }

    public void unregisterReceiverZebraScanner() {
        if(AppMgr.CommAppMgr().CurrentScanner == Common.zebraScanner){
            requireActivity().unregisterReceiver(myBroadcastReceiver);
        }
    }

    /**
     * Receives broadcast scans whose data arrives in the com.symbol.datawedge.data_string extra.
     */
    private final BroadcastReceiver myBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("nortevik.scan")) {
                try {
                    String action = "com.symbol.datawedge.data_string";
                    String scanResult = intent.getStringExtra(action);
                    // Broadcasts are ignored while scanning is off or when the extra is missing.
                    if (isScanActive && scanResult != null) {
                        System.out.println("ZEBRA SCAN " + scanResult);

                        // An empty scan plays the miss sound and searches nothing.
                        if(scanResult.isEmpty()){
                            AppMgr.CommAppMgr().PlaySoundS(false, PickingDetailFragment.this.getContext());
                            return;
                        }

                        // Routes the scan like getBarcode, but only once adapterOnPicking exists.
                        if(adapterOnPicking != null){

                            if(addViewIsVisible()){
                                searchForItemToAddByUPC(scanResult);
                            }else{
                                searchUPCcode(scanResult);
                            }

                        }
                    }

                } catch (Exception e)
                {
                    // Any exception while handling the scan plays the miss sound instead of
                    // crashing the receiver.
                    e.printStackTrace();
                    AppMgr.CommAppMgr().PlaySoundS(false, PickingDetailFragment.this.getContext());
                }
            }
        }
    };

}
