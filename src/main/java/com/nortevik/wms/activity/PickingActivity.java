/*
 * Runs the warehouse order screen in one of three modes held in the static CurrentModule: picking,
 * picking review and truck loading. onCreate wires the views and reads feature flags from the
 * local config table. onStart resets the shared Common.searchParams filter to the mode's defaults,
 * and onResume then fetches the list, so later filter edits take effect on the next fetch through
 * executeRequest. Tapping a row fetches that order's or invoice's items into the side panel and
 * records it as PickingDetailFragment's static selection. The start button posts a status change
 * for that selection, saves it as in-progress config rows and opens PickingDetailFragment over the
 * list.
 */
package com.nortevik.wms.activity;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.transition.Fade;
import android.transition.Slide;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.nortevik.wms.MainLogic.AppMgr;
import com.nortevik.wms.MainLogic.Common;
import com.nortevik.wms.R;
import com.nortevik.wms.adapter.loadtruck.InvoiceItemsDetailAdapter;
import com.nortevik.wms.adapter.loadtruck.LoadTruckAdapter;
import com.nortevik.wms.adapter.picking.ItemsPickingDetailAdapter;
import com.nortevik.wms.adapter.picking.pickingListAdapter;
import com.nortevik.wms.databinding.ActivityPickingBinding;
import com.nortevik.wms.fragments.PickingDetailFragment;
import com.nortevik.wms.model.InvoiceItemLoad;
import com.nortevik.wms.model.InvoiceLoadObj;
import com.nortevik.wms.model.ObjPickOrderItem;
import com.nortevik.wms.model.ObjPickWarehouseItem;
import com.nortevik.wms.model.ObjectPickOrder;
import com.nortevik.wms.model.Struct_Config;
import com.nortevik.wms.model.Struct_Employee;
import com.nortevik.wms.model.Struct_cTruck;
import com.nortevik.wms.utils.DateConvert;
import com.nortevik.wms.utils.OnSwipeTouchListener;
import com.nortevik.wms.utils.SlideAnimationUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Every request below reads its filter values from Common.searchParams, which any class can change
 * between fetches.
 */
public class PickingActivity extends AppCompatActivity  implements Common {

    //region Properties
    public Context context;
    /**
     * Set in onCreate before any listener or request can run; every method here reaches the views
     * through it.
     */
    ActivityPickingBinding binding;
    /**
     * Rebuilt on every warehouseOrdersExecute response, so it is null until the first picking list
     * arrives. Its current field is the selected row index, or -1 after the selected row is tapped
     * again; prev/next and startPick read it.
     */
    pickingListAdapter pickingAdapter;
    /**
     * Rebuilt on every getPendingLoadRequest response, so it is null until the first invoice list
     * arrives. Its current field holds the selected invoice row, with -1 meaning none, just as in
     * pickingAdapter.
     */
    LoadTruckAdapter loadTruckAdapter;
    /**
     * Replaced by an empty list as each picking fetch starts and filled when the response is
     * parsed, then sorted by PriorityOrder. Row positions in PickingList and
     * pickingAdapter.current index into this list.
     */
    ArrayList<ObjectPickOrder> pickingOrders;
    /**
     * Replaced by an empty list as each load fetch starts. It keeps the server's order, so a row
     * position, loadTruckAdapter.current and this list's index all point at the same invoice.
     */
    ArrayList<InvoiceLoadObj> pendingLoadInvoices;
    private final String _Picking   = "Picking" ;
    /**
     * Static, unlike the other two names, because the static refreshCurrentList compares
     * CurrentModule against it.
     */
    private static final String _LoadTruck = "LoadTruck" ;
    private final String _PickingReview = "PickingReview";
    /**
     * Static, so it outlives a single instance. onCreate overwrites it only when the launching
     * intent carries a non-empty Module extra; otherwise the value from an earlier launch is kept.
     * It must be non-null before onCreate's first equals check.
     */
    private static String CurrentModule;
    /**
     * This points at the most recently created instance so the static refreshCurrentList can reach
     * it. It is cleared when that instance is destroyed.
     */
    public static PickingActivity pickingActivity;

    /**
     * Tells the shared date picker callback which search bound to write. Only the fromSearch click
     * sets it to true, and the callback sets it back to false after each pick.
     */
    private boolean isFromDateEdit = false;
    /**
     * Gate for truckRepValue's selection listener: a request is sent only when this is true, that
     * is, after a finger lift on the spinner or a click on layoutFilterPick. Selections the
     * spinner makes on its own therefore trigger nothing.
     */
    private boolean touchDone = false;

    /**
     * Loaded from the local database in onCreate before either spinner adapter is built. The
     * adapters and the search spinner listeners index into these two lists by position.
     */
    ArrayList<Struct_cTruck> trucksList;
    ArrayList<Struct_Employee> salesRepList;
    //endregion

    //region Start App Methods
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before super.onCreate and setContentView add content;
        // Android throws if a feature is requested afterwards.
        getWindow().requestFeature(Window.FEATURE_CONTENT_TRANSITIONS);
        super.onCreate(savedInstanceState);
        binding = ActivityPickingBinding.inflate(getLayoutInflater());
        View view = binding.getRoot();
        setContentView(view);

        // getExtras() is null when the intent has no extras, so the check gives "" instead of
        // throwing.
        String Module = getIntent().getExtras() !=null ? getIntent().getExtras().getString("Module") : "";
        // An empty or absent Module keeps the mode from an earlier launch, as described on
        // CurrentModule.
        if (Module != null && Module.length() > 0) {
            CurrentModule = Module;
        }
        context = this;
        pickingActivity = this;

// region [  Tablet Mode  ]------------------------------------------------------------------------
        // Global UI configuration
        if (!AppMgr.isPhone) {
            // Width of pending container in tablet mode.
            binding.pendingAndHoldLayout.getLayoutParams().width = dpToPx(350);
            // Changing the width of the existing LayoutParams does not trigger a layout pass by
            // itself. requestLayout applies the new width, which dpToPx turns into pixels, for
            // example 700 px at density 2.0.
            binding.pendingAndHoldLayout.requestLayout();

        } else {
            // Phones are locked to portrait, and the hide-detail, prev and next controls are wired
            // only in this branch.
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            // Hide date label in Phone mode
            binding.dateTxt.setVisibility(View.GONE);
            // This element is used to show the Sales Rep or Truck depending on user config WMSShowRepFilterOnMain.
            binding.truckOrSalesRepTxt.setVisibility(View.GONE);
            // Hide back text in Phone mode
            binding.backpicktxt.setVisibility(View.GONE);

            // Hide detail.
            binding.hideDetail.setOnClickListener(v -> {
                // The slide-out animation starts first, and GONE then removes the panel from
                // layout.
                SlideAnimationUtils.slideOutToLeft(this, binding.globalSideDetail);
                binding.globalSideDetail.setVisibility(View.GONE);
            });

            // Previous order.
            binding.prevOrder.setOnClickListener(v -> {
                // Previous LOAD TRUCK invoice.
                if (CurrentModule.equals(_LoadTruck)) {
                    // Moving back from index 3 shows pendingLoadInvoices[2] and makes current 2.
                    // isAsync true keeps the detail in the side panel, and isSwipe true skips the
                    // slide-in animation. The next button is shown again because a later invoice
                    // now exists.
                    if (loadTruckAdapter.current > 0) {
                        loadTruckAdapter.current--;
                        showInvoiceDetail(pendingLoadInvoices.get(loadTruckAdapter.current), true, loadTruckAdapter.current, true);
                        binding.nextOrder.setVisibility(View.VISIBLE);
                    }
                }
                // Previous PICKING order
                else {
                    // Same as the load-truck branch, but over pickingOrders and
                    // pickingAdapter.current. showOrderDetail then disables this button once index
                    // 0 is reached.
                    if (pickingAdapter.current > 0) {
                        pickingAdapter.current--;
                        showOrderDetail(pickingOrders.get(pickingAdapter.current), true, pickingAdapter.current, true);
                        binding.nextOrder.setVisibility(View.VISIBLE);
                    }
                }

            });

            // Next order.
            binding.nextOrder.setOnClickListener(v -> {
                // Next LOAD TRUCK invoice.
                if (CurrentModule.equals(_LoadTruck)) {
                    // showInvoiceDetail disables this button when the shown position is size - 1,
                    // so taps arrive only while a later row exists. For example, with 5 invoices
                    // and current 3, the tap moves to 4, and the button is then disabled.
                    if (loadTruckAdapter.current < pendingLoadInvoices.size()) {
                        loadTruckAdapter.current++;
                        showInvoiceDetail(pendingLoadInvoices.get(loadTruckAdapter.current), true, loadTruckAdapter.current, true);
                        binding.prevOrder.setVisibility(View.VISIBLE);
                    }
                }
                // Next PICKING order
                else {
                    // The picking counterpart: showOrderDetail greys out and disables this button
                    // when pickingAdapter.current reaches the last index of pickingOrders.
                    if (pickingAdapter.current < pickingOrders.size()) {
                        pickingAdapter.current++;
                        showOrderDetail(pickingOrders.get(pickingAdapter.current), true, pickingAdapter.current, true);
                        binding.prevOrder.setVisibility(View.VISIBLE);
                    }
                }


            });

        }
// endregion---------------------------------------------------------------------------------------

// region [  Picking Review ] ----------------------------------------------------------------------
        if (CurrentModule.equals(_PickingReview)) {
            // Review mode has no pending/on-hold switch; onStart fixes its status to "15" instead.
            binding.pendingAndHoldLayout.setVisibility(View.GONE);
            binding.reviewHeaderText.setVisibility(View.VISIBLE);

        }
// endregion ---------------------------------------------------------------------------------------

// region [  APP configurations ]-------------------------------------------------------------------
        if(AppMgr.MainDBHelper.getSpecificConfig("WMSShowRepFilterOnMain") != null){
            // Each config block overwrites a static AppMgr flag only when its row exists; a
            // missing row keeps the flag's earlier value. The comparison is exact and
            // case-sensitive, so a stored "True" or "1" reads as false. This flag picks the main
            // filter spinner's contents in the branch further down.
            AppMgr.WMSShowRepFilterOnMain = AppMgr.MainDBHelper.getSpecificConfig("WMSShowRepFilterOnMain").getValue().equals("true");
        }

        // Turns on the reference-number label in both detail views, and in showOrderDetail it also
        // shows refNumber in place of cOrderId.
        if(AppMgr.MainDBHelper.getSpecificConfig("WMSShowOrderInvRefNumber") != null){
            AppMgr.WMSShowOrderInvRefNumber = AppMgr.MainDBHelper.getSpecificConfig("WMSShowOrderInvRefNumber").getValue().equals("true");
        }

        if(AppMgr.MainDBHelper.getSpecificConfig("ShowPickHold") != null){
            AppMgr.ShowPickHold = AppMgr.MainDBHelper.getSpecificConfig("ShowPickHold").getValue().equals("true");
        }

        if(AppMgr.MainDBHelper.getSpecificConfig("WMSConfirmPickAll") != null){
            AppMgr.WMSConfirmPickAll = AppMgr.MainDBHelper.getSpecificConfig("WMSConfirmPickAll").getValue().equals("true");
        }

        if (AppMgr.MainDBHelper.getSpecificConfig("WMSUPCAutoIncrement") != null) {
            AppMgr.WMSUPCAutoIncrement = AppMgr.MainDBHelper.getSpecificConfig("WMSUPCAutoIncrement").getValue().equals("true");
        }

        // The config key is spelled differently from the AppMgr field it sets. When true,
        // showOrderDetail prefills each item's qtySent with its full quantity while the status
        // filter is "9".
        if (AppMgr.MainDBHelper.getSpecificConfig("WMS_SetAllQuantityPicked") != null) {
            AppMgr.WMSSetAllQtyPicked = AppMgr.MainDBHelper.getSpecificConfig("WMS_SetAllQuantityPicked").getValue().equals("true");
        }


        // endregion----------------------------------------------------------------------------------

        // Swipe left hides the detail container.
        binding.globalSideDetail.setOnTouchListener(new OnSwipeTouchListener(this) {
            // Swiping the detail panel left slides it out and removes it from layout, the same as
            // the phone hide button.
            @Override
            public void onSwipeLeft() {
                SlideAnimationUtils.slideOutToLeft(PickingActivity.this, binding.globalSideDetail);
                binding.globalSideDetail.setVisibility(View.GONE);
            }
        });
        // Same swipe behavior on the items list.
        binding.recyclerItemsDetails.setOnTouchListener(new OnSwipeTouchListener(this) {
            // The item list fills much of the panel, so it gets the same listener; a left swipe
            // over the rows then closes the panel too.
            @Override
            public void onSwipeLeft() {
                SlideAnimationUtils.slideOutToLeft(PickingActivity.this, binding.globalSideDetail);
                binding.globalSideDetail.setVisibility(View.GONE);
            }
        });

        // region [  Order Date Picker ] -------------------------------------------------------------
        getWindow().setEnterTransition(new Slide());
        // isFromSearch false makes the picked day both the from and the to bound and fetches at
        // once. isFromDateEdit is cleared so a leftover true from the search form cannot redirect
        // the pick.
        binding.dateFilter.setOnClickListener(v -> {
            isFromDateEdit = false;
            showCalendarActionWithExecuteParam(false, binding.dateFilter);
        });

        // Empty date strings are sent as-is in the fromDate and toDate parameters of the picking
        // request.
        binding.clearDateFilter.setOnClickListener(v -> {
            Common.searchParams.fromDateStr = "";
            Common.searchParams.toDateStr = "";
            binding.dateFilter.setText("");
            binding.clearDateFilter.setVisibility(View.GONE);
            executeRequest();
        });
        // endregion---------------------------------------------------------------------------------

        binding.backpicktxt.setOnClickListener(v -> super.onBackPressed());
        // Both on-screen back controls call the superclass directly because this class's
        // onBackPressed override does nothing.
        binding.imgBackPick.setOnClickListener(v -> super.onBackPressed());

        //Cambios Colores en Botones Pending y On Hold
        binding.pendingPickbtn.setBackgroundResource(R.drawable.rounded_left_enable_blue);
        // Pending is styled as the selected half of the pending/on-hold switch when the screen
        // opens.
        binding.pendingPickbtn.setTextColor(Color.WHITE);
        // Restyles the switch, shows the start button again and refetches with the pending status
        // of the current mode.
        binding.pendingPickbtn.setOnClickListener(v -> {
            binding.onHoldPickBtn.setBackgroundResource(R.drawable.rounded_right_disable_blue);
            binding.onHoldPickBtn.setTextColor(getResources().getColor(R.color.mainBlueNortevik));
            binding.pendingPickbtn.setBackgroundResource(R.drawable.rounded_left_enable_blue);
            binding.pendingPickbtn.setTextColor(Color.WHITE);
            binding.btnStartPick.setVisibility(View.VISIBLE);
            getPendingPickOrders();
        });

        // Restyles the switch toward on-hold, refetches with the on-hold status and puts the
        // detail panel back on its info tab.
        binding.onHoldPickBtn.setOnClickListener(v -> {
            binding.onHoldPickBtn.setBackgroundResource(R.drawable.rounded_right_enable_blue);
            binding.onHoldPickBtn.setTextColor(Color.WHITE);
            binding.pendingPickbtn.setBackgroundResource(R.drawable.rounded_left_disable_blue);
            binding.pendingPickbtn.setTextColor(getResources().getColor(R.color.mainBlueNortevik));
            getOnHoldPickOrders();
            Show_info_items(true);
        });

        // The load-truck request sends only truckId and statusId, so the search form and the date
        // filter would have no effect there and are hidden.
        if (CurrentModule.equals(_LoadTruck)) {
            binding.searchPicking.setVisibility(View.GONE);
            binding.dateFilter.setVisibility(View.GONE);
            binding.dateTxt.setVisibility(View.GONE);

        }

        binding.searchPicking.setOnClickListener(v -> renderSearchPicking());

        // Closes an open search form so the refreshed list is not hidden behind it, then fetches
        // with the current searchParams.
        binding.syncPicking.setOnClickListener(v -> {
            if(binding.searchForm.getVisibility() == View.VISIBLE){
                binding.searchForm.setVisibility(View.GONE);
            }
            executeRequest();
        });

        // true shows the info tab and false the items tab; see Show_info_items.
        binding.btnInfo.setOnClickListener(v -> Show_info_items(true));
        binding.btnItems.setOnClickListener(v -> Show_info_items(false));

        // region [  Calendar ] ----------------------------------------------------------------------
        binding.fromSearch.setOnClickListener(v -> {
            // The flag has to be set before the picker opens, because the picker callback reads it
            // to decide that this pick is the from bound.
            isFromDateEdit = true;
            showCalendarActionWithExecuteParam(true, binding.fromSearch);
        });
        binding.toSearch.setOnClickListener(v -> {
            isFromDateEdit = false;
            showCalendarActionWithExecuteParam(true, binding.toSearch);
        });
// endregion----------------------------------------------------------------------------------

        // region [  Configurate spinners ] ----------------------------------------------------------
        getAllTrucks();
        getAllSalesReps();

        // Without the overrides, ArrayAdapter would show each truck's toString(); both views put
        // getName() into the TextView instead. The cast is valid because
        // android.R.layout.simple_spinner_item has a TextView as its root.
        ArrayAdapter<Struct_cTruck> adapterTrucks = new ArrayAdapter<Struct_cTruck>(
                this,
                android.R.layout.simple_spinner_item,
                trucksList

        ) {
            @NonNull
            @Override
            public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
                View v = super.getView(position, convertView, parent);
                TextView tv = (TextView)v;
                tv.setTextSize(14);
                tv.setText(trucksList.get(position).getName());
                tv.setTextColor(getResources().getColor(R.color.mainLightGreyNortevik));

                tv.setPadding(30,30,30,30);
                return v;
            }

            @Override
            public View getDropDownView(int position, View convertView, ViewGroup parent) {
                View v = super.getDropDownView(position, convertView, parent);
                TextView tv = (TextView) v;
                tv.setGravity(Gravity.CENTER);
                tv.setTextSize(14);
                tv.setText(trucksList.get(position).getName());
                tv.setTextColor(getResources().getColor(R.color.mainLightGreyNortevik));
                tv.setPadding(30,30,30,30);
                return v;
            }
        };

        // The same setup for sales reps, showing each employee's name field in both the closed and
        // the dropdown view.
        ArrayAdapter<Struct_Employee> adapterReps = new ArrayAdapter<Struct_Employee>(
                this,
                android.R.layout.simple_spinner_item,
                salesRepList
        ){
            @NonNull
            @Override
            public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
                View v = super.getView(position, convertView, parent);
                TextView tv = (TextView)v;
                tv.setTextSize(14);
                tv.setText(salesRepList.get(position).name);
                tv.setTextColor(getResources().getColor(R.color.mainLightGreyNortevik));

                tv.setPadding(30,30,30,30);
                return v;
            }

            @Override
            public View getDropDownView(int position, View convertView, ViewGroup parent) {
                View v = super.getDropDownView(position, convertView, parent);
                TextView tv = (TextView) v;
                tv.setGravity(Gravity.CENTER);
                tv.setText(salesRepList.get(position).name);
                tv.setTextSize(14);
                tv.setTextColor(getResources().getColor(R.color.mainLightGreyNortevik));
                tv.setPadding(30,30,30,30);
                return v;
            }
        };


        // The main filter lists sales reps only when the flag is on and the mode is not load
        // truck. Load-truck mode always uses trucks because its request filters only by truck.
        if(AppMgr.WMSShowRepFilterOnMain && !CurrentModule.equals(_LoadTruck) ){
            binding.truckOrSalesRepTxt.setText(getString(R.string.salesRepValstr));
            binding.truckRepValue.setAdapter(adapterReps);
            binding.textFilterPickCenter.setText(getString(R.string.allSalesReps));
        } else {
            binding.truckRepValue.setAdapter(adapterTrucks);
            binding.truckOrSalesRepTxt.setText(getString(R.string.truckNameStr));
            binding.iconFilterPickLeft.setImageResource(R.drawable.truck);
            binding.textFilterPickCenter.setText(getString(R.string.allTrucks));

        }

        // The search form spinners always get both adapters, and these are the same adapter
        // instances the main filter spinner uses.
        binding.truckSearch.setAdapter(adapterTrucks);
        binding.salesRepSearch.setAdapter(adapterReps);

        // Search form -------------------------------------------------------------------------------
        binding.btnStartSearch.setOnClickListener(v -> {
            // Force the request to get all user orders
            Common.searchParams.userId = "0";
            // executeRequest sends the load-truck request or the picking request, depending on
            // CurrentModule.
            executeRequest();
        });
        // Resets every filter, clears the form fields and refetches the picking list.
        binding.btnClearSearch.setOnClickListener(v -> clearSearchExecute());
        // Only stores the chosen rep's cContactId in searchParams; no request is sent until the
        // search button is pressed.
        binding.salesRepSearch.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                Common.searchParams.salesRepId = String.valueOf(salesRepList.get(i).cContactId);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
                System.out.println("NOTHING SELECTED SALES REP");
            }
        });
        // Only stores the chosen truck's getcTruckId() in searchParams; no request is sent until
        // the search button is pressed.
        binding.truckSearch.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                Common.searchParams.truckId = String.valueOf(trucksList.get(i).getcTruckId());
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
                System.out.println("NOTHING SELECTED TRUCK");
            }
        });
        //-------------------------------------------------------------------------------------------

        // Spinner filter
        binding.layoutFilterPick.setOnClickListener(v1 -> {
            // touchDone is set before performClick opens the dropdown, so the selection that
            // follows counts as a user choice.
            touchDone = true;
            binding.truckRepValue.performClick();
        });
        // Only ACTION_UP arms the gate; a touch that moves or is cancelled leaves it false.
        // Returning false lets the spinner still handle the touch and open its dropdown.
        binding.truckRepValue.setOnTouchListener((v, event) -> {
            if(event.getAction() == MotionEvent.ACTION_UP) {
                touchDone = true;
            } else {
                touchDone = false;
            }
            return false;
        });
        binding.truckRepValue.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // For example, setting the adapter selects position 0 while touchDone is false, so
                // nothing happens. Later the user picks position 2: truckId becomes that truck's
                // id, the label shows its name, a fetch runs and the gate closes again.
                if (touchDone) {
                    if(AppMgr.WMSShowRepFilterOnMain && !CurrentModule.equals(_LoadTruck)){
                        // Uses the same flag and module test as the adapter choice above, so the
                        // position is read from whichever adapter is currently attached.
                        // requireNonNull throws if getItem returns null.
                        Common.searchParams.salesRepId = String.valueOf(Objects.requireNonNull(adapterReps.getItem(i)).cContactId);
                        binding.textFilterPickCenter.setText(String.valueOf(Objects.requireNonNull(adapterReps.getItem(i)).name));
                    }else{
                        Common.searchParams.truckId = String.valueOf(Objects.requireNonNull(adapterTrucks.getItem(i)).getcTruckId());
                        binding.textFilterPickCenter.setText(Objects.requireNonNull(adapterTrucks.getItem(i)).getName());
                    }
                    executeRequest();
                    touchDone = false;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
                
            }
        });

        // Review mode uses the same start flow as picking but labels the button as review.
        if(CurrentModule.equals(_PickingReview)){
            binding.btnStartPick.setText(getString(R.string.review));
        }

        binding.btnStartPick.setOnClickListener(v -> {
            // On phones the side panel is hidden first, because the detail fragment opens over the
            // list.
            if (AppMgr.isPhone) {
                binding.globalSideDetail.setVisibility(View.GONE);
            }
            // The loader stays visible through both requests. On success, the detail callback
            // hides it after opening the fragment; on failure, startPick or startLoadTruck hides
            // it.
            binding.loadingView.setVisibility(View.VISIBLE);
            binding.loadingText.setText(getString(R.string.loading));
            if( CurrentModule.equals(_LoadTruck)){
                startLoadTruck();
            }else{
                startPick();
            }
        });
    }
    //endregion

    //region Apis.
    private void startPick(){
        // Posts upd_ProcessStatus with type "1", the selected order's cOrderId as Ids,
        // cProcessStatusId "3" and the stored userId. PickingDetailFragment.SelectedOrder must
        // already be set by showOrderDetail, and the "userId" config row must exist, since its
        // parameter is read without a null check.
        JSONObject jsonObject = new JSONObject();
        Struct_Config cUserId =AppMgr.MainDBHelper.getSpecificConfig("userId");
        String[] parameterNames = { "type", "Ids", "cProcessStatusId", "userId"};
        String[] parameterValues = { "1", String.valueOf(PickingDetailFragment.SelectedOrder.cOrderId), "3", cUserId.parameter };
        // JSONObject.put declares the checked JSONException. A failure is only printed, and the
        // request is still sent with whatever fields were added.
        try{
            JSONArray parameters = new JSONArray();
            for (int i = 0; i < parameterNames.length; i++) {
                JSONObject para = new JSONObject();
                para.put("parameterName",parameterNames[i]);
                para.put("parameterValue",parameterValues[i]);
                parameters.put(para);
            }
            jsonObject.put("token", AppMgr.token);
            jsonObject.put("element", parameters);
            jsonObject.put("source", "upd_ProcessStatus");
        }catch(Exception ex){
            ex.printStackTrace();
        }
        // On 200, the selected order is saved as in-progress config rows, and showOrderDetail runs
        // with isAsync false, so its item fetch ends by opening PickingDetailFragment. Other codes
        // map 0 to offline, 401 to token expiry, 500 to server error, and anything else to the
        // bare code number.
        AppMgr.performCommonPostWithCallbackRequest((result, code, msg, headers) -> {
            if(code == 200) {
                ArrayList<Struct_Config> configList = new ArrayList<>();
                // String.valueOf turns a null field into the text "null". Warehouse is passed
                // without conversion, so a null stays null.
                Struct_Config orderInProgress = new Struct_Config("orderInProgress", String.valueOf(PickingDetailFragment.SelectedOrder.cOrderId), 1);
                Struct_Config accountInProgress = new Struct_Config("orderAccInProgress", String.valueOf(PickingDetailFragment.SelectedOrder.cAccountId), 1);
                Struct_Config accountNameInProgress = new Struct_Config("orderNameInProgress", String.valueOf(PickingDetailFragment.SelectedOrder.accountName), 1);
                Struct_Config accountAdrsInProgress = new Struct_Config("orderAdrsInProgress", String.valueOf(PickingDetailFragment.SelectedOrder.shipToAddress), 1);
                Struct_Config statusInProgress = new Struct_Config("statusInProgress", String.valueOf(PickingDetailFragment.SelectedOrder.cProcessStatusId), 1);
                Struct_Config orderWarehouseId = new Struct_Config("orderWarehouseId", String.valueOf(PickingDetailFragment.SelectedOrder.WarehouseId), 1);
                Struct_Config orderWarehouseName = new Struct_Config("orderWarehouseName", PickingDetailFragment.SelectedOrder.Warehouse, 1);

                configList.add(orderInProgress);
                configList.add(accountInProgress);
                configList.add(accountNameInProgress);
                configList.add(accountAdrsInProgress);
                configList.add(statusInProgress);
                configList.add(orderWarehouseId);
                configList.add(orderWarehouseName);
                AppMgr.MainDBHelper.insertOrUpdateConfig(configList);

                // The current row index is passed on so the phone prev/next buttons keep their
                // enabled state.
                showOrderDetail(PickingDetailFragment.SelectedOrder, false, pickingAdapter.current, false);
            } else {
                if( code == 0 ){
                    AppMgr.CommAppMgr().ShowAlertMessage(this , getString(R.string.error_offLine));
                } else if( code == 401 ){
                    AppMgr.CommAppMgr().ShowAlertMessage(this , getString(R.string.error_token));
                } else if ( code == 500 ){
                    AppMgr.CommAppMgr().ShowAlertMessage(this , getString(R.string.error_server));
                }else{
                    AppMgr.CommAppMgr().ShowAlertMessage(this , String.valueOf(code));
                }
                // The loader is hidden only here; on success, the showOrderDetail callback hides
                // it.
                binding.loadingView.setVisibility(View.GONE);
            }
        }, jsonObject);
    }
    /**
     * Posts wms_setInvoiceProcessStatus with the selected invoice's cInvoiceId, cProcessStatusId
     * "4" and the stored userId. PickingDetailFragment.SelectedInvoice must be set by
     * showInvoiceDetail, and the "userId" row must exist.
     */
    private void startLoadTruck(){
        JSONObject jsonObject = new JSONObject();
        Struct_Config cUserId =AppMgr.MainDBHelper.getSpecificConfig("userId");
        String[] parameterNames = { "cInvoiceId", "cProcessStatusId", "userId"};
        String[] parameterValues = { String.valueOf(PickingDetailFragment.SelectedInvoice.cInvoiceId), "4", cUserId.parameter };
        try{
            JSONArray parameters = new JSONArray();
            for (int i = 0; i < parameterNames.length; i++) {
                JSONObject para = new JSONObject();
                para.put("parameterName",parameterNames[i]);
                para.put("parameterValue",parameterValues[i]);
                parameters.put(para);
            }
            jsonObject.put("token", AppMgr.token);
            jsonObject.put("element", parameters);
            jsonObject.put("source", "wms_setInvoiceProcessStatus");
        }catch(Exception ex){
            ex.printStackTrace();
        }
        AppMgr.performCommonPostWithCallbackRequest((result, code, msg, headers) -> {
            if(code == 200) {
                ArrayList<Struct_Config> configList = new ArrayList<>();
                Struct_Config invoiceInProgress = new Struct_Config("invoiceInProgress", String.valueOf(PickingDetailFragment.SelectedInvoice.cInvoiceId), 1);
                Struct_Config accountInProgress = new Struct_Config("orderAccInProgress", String.valueOf(PickingDetailFragment.SelectedInvoice.cAccountId), 1);
                Struct_Config accountNameInProgress = new Struct_Config("orderNameInProgress", String.valueOf(PickingDetailFragment.SelectedInvoice.accountName), 1);
                Struct_Config accountAdrsInProgress = new Struct_Config("orderAdrsInProgress", String.valueOf(PickingDetailFragment.SelectedInvoice.shipToAddress), 1);
                Struct_Config statusInProgress = new Struct_Config("statusInProgress", String.valueOf(PickingDetailFragment.SelectedInvoice.cProcessStatusId), 1);

                // Only the rows added to configList are saved; the saved keys share the order*
                // names used by startPick for account name and address.
                configList.add(invoiceInProgress);
                configList.add(accountInProgress);
                configList.add(accountNameInProgress);
                configList.add(accountAdrsInProgress);

                AppMgr.MainDBHelper.insertOrUpdateConfig(configList);
                // isAsync false makes the invoice item fetch end in renderLoadTruck, which opens
                // the load view.
                showInvoiceDetail(PickingDetailFragment.SelectedInvoice, false, loadTruckAdapter.current, false);
            } else {
                if( code == 0 ){
                    AppMgr.CommAppMgr().ShowAlertMessage(this , getString(R.string.error_offLine));
                } else if( code == 401 ){
                    AppMgr.CommAppMgr().ShowAlertMessage(this , getString(R.string.error_token));
                } else if ( code == 500 ){
                    AppMgr.CommAppMgr().ShowAlertMessage(this , getString(R.string.error_server));
                }else{
                    AppMgr.CommAppMgr().ShowAlertMessage(this , String.valueOf(code));
                }
                // The loader is hidden only on failure; on success, the showInvoiceDetail callback
                // hides it.
                binding.loadingView.setVisibility(View.GONE);
            }
        }, jsonObject);
    }
    //endregion-------------------------------------------------------------------------------------

    //region Functions.
    private static int dpToPx(int dp) {
        // Uses the system display density, and the cast truncates: 350 dp at density 2.625 is
        // 918.75, which becomes 918 px.
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density);
    }

    private void getAllTrucks() {
        // Reads context, which onCreate assigns before it calls this.
        trucksList = AppMgr.MainDBHelper.getAllTrucks(context);
    }

    private void getAllSalesReps() {
        salesRepList = AppMgr.MainDBHelper.getAllSalesReps(context);
    }

    /**
     * Opens a date picker set to today, and the pick is written as yyyy-MM-dd into editAction.
     * From the search form, only one bound changes and the user must still press search. From
     * dateFilter, both bounds are set to that day, the clear button appears and a fetch runs at
     * once.
     */
    private void showCalendarActionWithExecuteParam(boolean isFromSearch, EditText editAction) {
        //calendar variable instantiated as a local variable
        Calendar mCalendar = Calendar.getInstance();
        mCalendar.setTime(new Date());
        //take the current date, month and year
        int day = mCalendar.get(Calendar.DAY_OF_MONTH);
        int month = mCalendar.get(Calendar.MONTH);
        int year = mCalendar.get(Calendar.YEAR);

        DatePickerDialog datePickerDialog = new DatePickerDialog(PickingActivity.this, (view, year1, month1, dayOfMonth) -> {
            //everytime you need to take the DATE get an instance of the calendar
            final Calendar c = Calendar.getInstance();
            // The picker's month is zero-based, like Calendar.MONTH, so it passes straight
            // through. The time of day stays at the current time, but the pattern below drops it.
            c.set(year1, month1, dayOfMonth);
            final Date date = c.getTime();
            final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
            //This variable create the format of the date to view
            editAction.setText(dateFormat.format(date));

            if (isFromSearch) {
                if (isFromDateEdit) {
                    // The bound is built from the field text that was just set, so a from pick
                    // yields "yyyy-MM-dd 00:00:00:00" with the picked date.
                    Common.searchParams.fromDateStr = String.format(Locale.getDefault(), "%s %s", binding.fromSearch.getText().toString(), "00:00:00:00");
                } else {
                    // A to pick yields the picked date followed by " 23:59:59:59".
                    Common.searchParams.toDateStr = String.format(Locale.getDefault(), "%s %s",  binding.toSearch.getText().toString(), "23:59:59:59");
                }
            } else {
                // A single day filter sets both bounds from the same text, so the range covers
                // that whole day.
                Common.searchParams.fromDateStr = String.format(Locale.getDefault(), "%s %s", binding.dateFilter.getText().toString(), "00:00:00:00");
                Common.searchParams.toDateStr = String.format(Locale.getDefault(), "%s %s", binding.dateFilter.getText().toString(), "23:59:59:59");
                binding.clearDateFilter.setVisibility(View.VISIBLE);
                executeRequest();
            }
            // Reset after each pick, so the next pick is treated as a to bound unless fromSearch
            // sets the flag again.
            isFromDateEdit = false;

        }, day, month, year);

        // init places the picker on today's year, month and day, with no date-changed listener.
        datePickerDialog.getDatePicker().init(year, month, day, null);
        datePickerDialog.show();
    }

    /**
     * Resets searchParams to the search form defaults, with statusId "9", truckId "-1" and empty
     * dates, and clears the fields. It then calls warehouseOrdersExecute directly, which reads the
     * now-empty order and account fields as "0".
     */
    private void clearSearchExecute() {
        Common.searchParams.statusId = "9";

        Common.searchParams.fromDateStr = "";
        Common.searchParams.toDateStr = "";

        Common.searchParams.salesRepId = "0";
        Common.searchParams.truckId = "-1";

        Common.searchParams.orderNumber = "0";
        Common.searchParams.accountNumber = "0";
        Common.searchParams.userId = "0";

        binding.accountSearch.setText("");
        binding.orderNumSearch.setText("");
        binding.salesRepSearch.setSelection(0);
        binding.truckSearch.setSelection(0);
        binding.fromSearch.setText("");
        binding.toSearch.setText("");

        warehouseOrdersExecute();

    }

    /**
     * Pending status is "10" in load-truck mode and "9" otherwise. The code is stored in
     * searchParams so the fetch and the item parsing in showOrderDetail both see it.
     */
    private void getPendingPickOrders() {
        if (CurrentModule.equals(_LoadTruck)) {
            Common.searchParams.statusId = "10";
            getPendingLoadRequest();
        }
        // Picking
        else {
            Common.searchParams.statusId = "9";
            warehouseOrdersExecute();
        }
    }

    /**
     * On-hold status is "5" in load-truck mode and "2" otherwise. In picking, the "2" makes
     * showOrderDetail keep the server's qtySent.
     */
    private void getOnHoldPickOrders(){
        if(CurrentModule.equals(_LoadTruck)) {
            Common.searchParams.statusId = "5";
            getPendingLoadRequest();
        }
        else {
            Common.searchParams.statusId = "2";
            warehouseOrdersExecute();
        }
    }

    /**
     * The detail panel is closed first so the toggled search form is not covered.
     */
    private void renderSearchPicking(){
        if(binding.globalSideDetail.getVisibility() == View.VISIBLE) {binding.globalSideDetail.setVisibility(View.GONE);}
        if( binding.searchForm.getVisibility() == View.GONE ) {
            binding.searchForm.setVisibility(View.VISIBLE);
        } else {
            binding.searchForm.setVisibility(View.GONE);
        }
    }

    /**
     * Only one of infoLayout and itemsListLayoutDetail is visible at a time, and the button
     * drawables swap so the active half looks selected.
     */
    private void Show_info_items(boolean active){
        if(active){
            binding.btnInfo.setBackgroundResource(R.drawable.rounded_left_enable_blue);
            binding.btnInfo.setTextColor(getResources().getColor(R.color.white));
            binding.btnItems.setBackgroundResource(R.drawable.rounded_right_disable_blue);
            binding.btnItems.setTextColor(getResources().getColor(R.color.mainBlueNortevik));

            binding.itemsListLayoutDetail.setVisibility(View.GONE);
            binding.infoLayout.setVisibility(View.VISIBLE);
        }
        else{
            binding.btnItems.setBackgroundResource(R.drawable.rounded_right_enable_blue);
            binding.btnItems.setTextColor(getResources().getColor(R.color.white));
            binding.btnInfo.setTextColor(getResources().getColor(R.color.mainBlueNortevik));
            binding.btnInfo.setBackgroundResource(R.drawable.rounded_left_disable_blue);

            binding.itemsListLayoutDetail.setVisibility(View.VISIBLE);
            binding.infoLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // The new configuration carries the system locale and font scale, so the stored language
        // and font size are applied again on top of it.
        setConfigs();
    }

    /**
     * Reads "languageConfig" into AppMgr.language when that row exists, then applies the locale
     * and the font scale. AppMgr.language must be non-null, because switching on a null String
     * throws.
     */
    public void setConfigs(){
        Configuration newConfiguration = new Configuration();
        if(AppMgr.MainDBHelper.getSpecificConfig("languageConfig") != null){
            AppMgr.language = AppMgr.MainDBHelper.getSpecificConfig("languageConfig").getValue();
        }

        // Only "en" and "es" set a locale. Any other value leaves the fresh Configuration's locale
        // unset before it is applied.
        switch (AppMgr.language) {
            case "en":
                newConfiguration.locale = new Locale("en");
                break;
            case "es":
                newConfiguration.locale = new Locale("es");
                break;
        }

        getBaseContext().getResources().updateConfiguration(newConfiguration, null);
        if(AppMgr.MainDBHelper.getSpecificConfig("fontSizeConfig") != null){
            AppMgr.fontSize = AppMgr.MainDBHelper.getSpecificConfig("fontSizeConfig").getValue();
            // Small, Medium and Large map to font scales 1.2, 1.3 and 1.5; any other stored value
            // leaves the scale unchanged.
            switch (AppMgr.fontSize) {
                case "Small":
                    changeTextSize(1.2);
                    break;
                case "Medium":
                    changeTextSize(1.3);
                    break;
                case "Large":
                    changeTextSize(1.5);
                    break;
            }
        }
    }

    /**
     * scaledDensity is the font scale times density. At density 2.0 and size 1.3, it becomes 2.6,
     * so 14sp text is drawn at 36.4 px.
     */
    private void changeTextSize(double size){
        Configuration configuration = getBaseContext().getResources().getConfiguration();
        configuration.fontScale = (float) size;
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        metrics.scaledDensity = configuration.fontScale * metrics.density;
        getBaseContext().getResources().updateConfiguration(configuration, metrics);
    }
    //endregion-------------------------------------------------------------------------------------

    @Override
    protected void onPause() {
        super.onPause();
        // Window transitions exist from API level 21, so older devices skip them.
        if (Build.VERSION.SDK_INT >= 21) {
            Fade fade = new Fade();
            getWindow().setExitTransition(fade);
            getWindow().setEnterTransition(new Slide());
        }
    }

    @Override
    protected void onDestroy() {
        // Cleared only while the static still points to this instance, so a newer instance that
        // registered before this one's onDestroy keeps its reference.
        if (pickingActivity == this) {
            pickingActivity = null;
        }
        super.onDestroy();
    }

    //region Orders Methods------------------------------------------------
    public void showInvoiceDetail(InvoiceLoadObj data, boolean isAsync, int posInd, boolean isSwipe){
        // Fills the detail header from data right away and requests the invoice's items from
        // get_wms_InvoicesPendingLoadDetail. With isAsync true, the items go into the side panel;
        // with false, renderLoadTruck opens the load view. data is then stored as SelectedInvoice
        // for startLoadTruck.
        if(binding.loadingView.getVisibility() == View.GONE) { binding.loadingView.setVisibility(View.VISIBLE);  }

        if (AppMgr.isPhone) {
            // Si la posición se encuentra en el primer índice entonces no deja usar el botón PREV
            if( posInd == 0 ){
                binding.prevOrder.setColorFilter(getResources().getColor(R.color.light_grey_bg));
                binding.prevOrder.setEnabled(false);
            }else{
                binding.prevOrder.setColorFilter(null);
                binding.prevOrder.setEnabled(true);
            }

            // Si la posición se encuentra al final de la lista entonces no deja usar el botón NEXT
            if( posInd == pendingLoadInvoices.size()-1 ){
                binding.nextOrder.setColorFilter(getResources().getColor(R.color.light_grey_bg));
                binding.nextOrder.setEnabled(false);
            }else{
                binding.nextOrder.setColorFilter(null);
                binding.nextOrder.setEnabled(true);
            }

        }

        JSONObject orderDetailRequest = new JSONObject();

        String[] parameterNames = {"cInvoiceId"};
        String[] parameterValues = {String.valueOf(data.cInvoiceId)};

        try{
            JSONArray parameters = new JSONArray();
            for (int i = 0; i < parameterNames.length; i++) {
                JSONObject para = new JSONObject();
                para.put("parameterName",parameterNames[i]);
                para.put("parameterValue",parameterValues[i]);
                parameters.put(para);
            }

            orderDetailRequest.put("token", AppMgr.token);
            orderDetailRequest.put("element", parameters);
            orderDetailRequest.put("source", "get_wms_InvoicesPendingLoadDetail");
        }catch(Exception ex){
            ex.printStackTrace();
        }

        ArrayList<InvoiceItemLoad> itemsOrderDetail = new ArrayList<>();
        // Closes an open search form so it does not cover the detail.
        if(binding.searchForm.getVisibility() == View.VISIBLE){
            binding.searchForm.setVisibility(View.GONE);
        }
        AppMgr.performCommonPostWithCallbackRequest((responseString, statusCode, msg, headers) -> {
            if(statusCode == 200) {
                try {
                    // Create array from response JSON
                    JSONArray jsonArrItem = new JSONArray(responseString);

                    if(jsonArrItem.length() > 0) {
                        // Foreach to create List from JSONArray
                        for(int i=0; i < jsonArrItem.length(); i++)
                        {
                            JSONObject jsonObj = jsonArrItem.getJSONObject(i);
                            InvoiceItemLoad item = new InvoiceItemLoad();
                            // Each getInt and getString throws JSONException when a key is absent.
                            // The catch below then shows the message, and no adapter is set for
                            // that response.
                            item.cInvoiceItemXrefId         = jsonObj.getInt("cInvoiceItemXrefId");
                            item.cInvoiceId                 = jsonObj.getInt("cInvoiceId");
                            item.cItemId                    = jsonObj.getInt("cItemId");
                            item.itemCode                   = jsonObj.getString("itemCode");
                            item.upcCode                    = jsonObj.getString("upcCode");
                            item.itemLineNumber             = jsonObj.getInt("itemLineNumber");
                            item.itemName                   = jsonObj.getString("itemName");
                            item.quantity                   = Float.parseFloat(jsonObj.getString("quantity"));
                            // Loading progress starts empty for every line: nothing loaded and
                            // isLoaded 0.
                            item.quantityLoaded             = 0f;
                            item.packSize                   = jsonObj.getInt("packSize");
                            item.unitTypeCode               = jsonObj.getString("unitTypeCode");
                            item.unitWeight                 = Float.parseFloat(jsonObj.getString("unitWeight"));
                            item.grossWeight                = Float.parseFloat(jsonObj.getString("grossWeight"));
                            item.measurementCode            = jsonObj.getString("measurementCode");
                            item.isLoaded = 0;
                            itemsOrderDetail.add(item);

                        }
                    }else{
                        AppMgr.CommAppMgr().ShowAlertMessage(this, "This order doesn't have items");
                    }

                    // The adapter is set even for an empty list, so items from a previously shown
                    // invoice are cleared.
                    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
                    //Setting the ItemDetail Adapter
                    binding.recyclerItemsDetails.setLayoutManager(linearLayoutManager);
                    InvoiceItemsDetailAdapter itemsDetailAdapter = new InvoiceItemsDetailAdapter(itemsOrderDetail);
                    itemsDetailAdapter.context = this;
                    binding.recyclerItemsDetails.setAdapter(itemsDetailAdapter);

                    // The slide-in animation plays only on phones and not for prev/next
                    // navigation, where the panel is already on screen.
                    if (isAsync) {
                        if (AppMgr.isPhone && !isSwipe) {
                            SlideAnimationUtils.slideInFromLeft(getApplicationContext(),binding.globalSideDetail);
                        }
                        binding.globalSideDetail.setVisibility(View.VISIBLE);
                    } else {
                        renderLoadTruck(itemsOrderDetail);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                    AppMgr.CommAppMgr().ShowAlertMessage(this , e.getMessage());
                }
            } else {
                binding.loadingView.setVisibility(View.GONE);
                if(statusCode == 0){                  // offline
                    AppMgr.CommAppMgr().ShowAlertMessage(this , getString(R.string.error_offLine));
                }else if(statusCode == 401){          // Expired token.
                    AppMgr.CommAppMgr().ShowAlertMessage(this , getString(R.string.error_token));
                }else if(statusCode == 500){          // Problem on server
                    AppMgr.CommAppMgr().ShowAlertMessage(this , getString(R.string.error_server));
                }else{
                    AppMgr.CommAppMgr().ShowAlertMessage(this , String.valueOf(statusCode));
                }
            }
            // Runs after both branches, so the loader is hidden whether the request succeeded or
            // failed.
            binding.loadingView.setVisibility(View.GONE);
        },  orderDetailRequest);

        binding.dAccountName.setText(data.accountName);
        binding.orderNoDetail.setText( String.valueOf( data.cInvoiceId ));
        if(AppMgr.WMSShowOrderInvRefNumber){
            binding.orderText.setText(getString(R.string.refNumber));
        }
        binding.accountNoDetail.setText(String.valueOf( data.cAccountId ));
        binding.shipDateDetail.setText(String.format(Locale.getDefault(), getString(R.string.shipDate), data.shipDate));
        binding.orderDateDetail.setText( String.format(Locale.getDefault(), getString(R.string.invoiceDate), data.cInvoiceDate ));
        binding.salesRepDetail.setText(String.format(Locale.getDefault(), getString(R.string.salesRepVal), data.accountRepName ));
        binding.truckNameDetail.setText(String.format(Locale.getDefault(), getString(R.string.truckName), data.truckName ));
        binding.stopNoDetail.setText(String.format(Locale.getDefault(), getString(R.string.stopNo), String.valueOf(data.stopNumber)));
        binding.shipToAddressDetail.setText(data.shipToAddress);
        // The panel is shared with picking orders, so these fields are blanked so a previous
        // order's line and quantity counts do not remain.
        binding.numberLinesDetail.setText("");
        binding.totalItemsDetail.setText("");

        // This is the invoice that startLoadTruck will change and save as in progress.
        PickingDetailFragment.SelectedInvoice = data;

    }

    /**
     * Works like showInvoiceDetail but for picking orders. It posts get_Warehouse_Orders_Items
     * with the order id and the stored cContactId, which must exist because its parameter is read
     * without a null check. It then stores data as SelectedOrder for startPick.
     */
    public void showOrderDetail(ObjectPickOrder data, boolean isAsync, int posInd, boolean isSwipe){
        if(binding.loadingView.getVisibility() == View.GONE) {
            binding.loadingView.setVisibility(View.VISIBLE);
            binding.loadingText.setText(getString(R.string.loading));
        }

        JSONObject orderDetailRequest = new JSONObject();
        Struct_Config cContactId = AppMgr.MainDBHelper.getSpecificConfig("cContactId");
        if (AppMgr.isPhone) {
            // Si la posición se encuentra en el primer índice entonces no deja usar el botón PREV
            if( posInd == 0 ){
                binding.prevOrder.setColorFilter(getResources().getColor(R.color.light_grey_bg));
                binding.prevOrder.setEnabled(false);
            }else{
                binding.prevOrder.setColorFilter(null);
                binding.prevOrder.setEnabled(true);
            }

            // Si la posición se encuentra al final de la lista entonces no deja usar el botón NEXT.
            if( posInd == pickingOrders.size()-1 ){
                binding.nextOrder.setColorFilter(getResources().getColor(R.color.light_grey_bg));
                binding.nextOrder.setEnabled(false);
            }else{
                binding.nextOrder.setColorFilter(null);
                binding.nextOrder.setEnabled(true);
            }

        }
        String[] parameterNames = {"OrderIds", "cContactId"};
        String[] parameterValues = {String.valueOf(data.cOrderId), cContactId.parameter};

        try{
            JSONArray parameters = new JSONArray();
            for (int i = 0; i < parameterNames.length; i++) {
                JSONObject para = new JSONObject();
                para.put("parameterName",parameterNames[i]);
                para.put("parameterValue",parameterValues[i]);
                parameters.put(para);
            }

            orderDetailRequest.put("token", AppMgr.token);
            orderDetailRequest.put("element", parameters);
            orderDetailRequest.put("source", "get_Warehouse_Orders_Items");
        }catch(Exception ex){
            ex.printStackTrace();
        }
        ArrayList<ObjPickOrderItem> itemsOrderDetail = new ArrayList<>();
        if(binding.searchForm.getVisibility() == View.VISIBLE){
            binding.searchForm.setVisibility(View.GONE);
        }
        AppMgr.performCommonPostWithCallbackRequest((responseString, statusCode, msg, headers) -> {
            if(statusCode == 200) {
                try {
                    // Create array from response JSON
                    JSONArray jsonArrItem = new JSONArray(responseString);

                    if(jsonArrItem.length() > 0) {
                        // Foreach to create List from JSONArray
                        for(int i=0; i < jsonArrItem.length(); i++)
                        {
                            JSONObject jsonObj = jsonArrItem.getJSONObject(i);
                            ObjPickOrderItem item = new ObjPickOrderItem();
                            // rowIndex is taken from the "OrderById" key.
                            item.rowIndex = jsonObj.getInt("OrderById");
                            item.cOrderItemXrefId = jsonObj.getInt("cOrderItemXrefId");
                            item.cOrderItemStatusId = jsonObj.getInt("cOrderItemStatusId");
                            item.cOrderId = jsonObj.getInt("cOrderId");
                            item.cItemId = jsonObj.getInt("cItemId");
                            item.itemCode = jsonObj.getString("itemCode");
                            item.upcCode = jsonObj.getString("upcCode");
                            item.itemName = jsonObj.getString("itemName").trim();
                            item.grossWeight = jsonObj.getDouble("grossWeight");
                            item.quantity = jsonObj.getDouble("quantity");
                            if(jsonObj.has("qtySent")){
                                // Reads the status filter at response time. The server's qtySent
                                // is kept only for "2" and "15"; otherwise it starts at 0. With
                                // quantity 6 and server qtySent 4: status "2" gives 4, and status
                                // "9" gives 0, or 6 when WMSSetAllQtyPicked is on.
                                item.qtySent = Common.searchParams.statusId.equals("2") || Common.searchParams.statusId.equals("15") ? jsonObj.getDouble("qtySent") : 0d;
                            }else{
                                item.qtySent = 0;
                            }
                            if ( AppMgr.WMSSetAllQtyPicked && Common.searchParams.statusId.equals("9") ) {
                                item.qtySent = item.quantity;
                            }
                            item.unitsInStock = jsonObj.getDouble("unitsInStock");
                            item.packSize = jsonObj.getInt("packSize");
                            item.cStatusId = jsonObj.getInt("cStatusId");
                            item.SyncFlag = jsonObj.getInt("SyncFlag");
                            item.imgItem = jsonObj.getInt("imgItem");
                            item.unitTypeCode = jsonObj.getString("unitTypeCode");
                            item.location = jsonObj.getString("location");
                            if(jsonObj.has("notes")){
                                item.notes = jsonObj.getString("notes");
                                // A stored "0" is treated as no note, the same as a null.
                                if(item.notes == null || item.notes.equals("0")) {
                                    item.notes = "";
                                }
                            }else {
                                item.notes = "";
                            }
                            // Any positive qtySent, including the prefilled full quantity, marks
                            // the line as already picking.
                            item.isPicking = item.qtySent > 0 ? 1 : 0;
                            // hasLot, hasSerial and isRandomW are required keys read with
                            // getBoolean, so a missing or non-boolean value throws JSONException
                            // for the whole response.
                            item.hasLot  = AppMgr.getBooleanInt(jsonObj.getBoolean("hasLot"));
                            item.hasSerial  = AppMgr.getBooleanInt(jsonObj.getBoolean("hasSerial"));
                            item.isRandomW  = AppMgr.getBooleanInt(jsonObj.getBoolean("isRandomW"));
                            // lotNumber is optional; any failure reading it gives an empty string
                            // instead of aborting the line.
                            try{
                                item.lotNumber = jsonObj.getString("lotNumber");
                            }catch (Exception e){
                                item.lotNumber = "";
                                e.printStackTrace();
                            }

                            try{
                                Gson gson = new GsonBuilder().create();
                                // WarehouseInStock holds JSON text, which Gson turns into an
                                // array. Any failure, from a missing key to bad JSON, is printed,
                                // and the line is still added.
                                ObjPickWarehouseItem[] warehouseItems = gson.fromJson(jsonObj.getString("WarehouseInStock"), ObjPickWarehouseItem[].class);
                                item.warehousesInStock = new ArrayList<>(Arrays.asList(warehouseItems));
                                System.out.println(item.warehousesInStock.get(0));
                            }catch (Exception e){
                                e.printStackTrace();
                            }

                            itemsOrderDetail.add(item);

                        }
                    }else{
                        AppMgr.CommAppMgr().ShowAlertMessage(this, "This order doesn't have items");
                    }

                    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
                    //Setting the ItemDetail Adapter
                    binding.recyclerItemsDetails.setLayoutManager(linearLayoutManager);
                    ItemsPickingDetailAdapter itemsDetailAdapter = new ItemsPickingDetailAdapter(itemsOrderDetail);
                    itemsDetailAdapter.context = this;
                    binding.recyclerItemsDetails.setAdapter(itemsDetailAdapter);

                    // Same panel-or-fragment choice as showInvoiceDetail: isAsync true fills the
                    // side panel, and false opens PickingDetailFragment.
                    if (isAsync) {
                        if (AppMgr.isPhone && !isSwipe) {
                            SlideAnimationUtils.slideInFromLeft(getApplicationContext(),binding.globalSideDetail);
                        }
                        binding.globalSideDetail.setVisibility(View.VISIBLE);
                    } else {
                        renderPickingDetail(itemsOrderDetail);
                    }

                    // Hidden only after the adapter and the panel or fragment are in place.
                    binding.loadingView.setVisibility(View.GONE);

                } catch (JSONException e) {
                    e.printStackTrace();
                    AppMgr.CommAppMgr().ShowAlertMessage(this , e.getMessage());
                    binding.loadingView.setVisibility(View.GONE);
                }
            } else {
                binding.loadingView.setVisibility(View.GONE);
                if(statusCode == 0){                  // offline
                    AppMgr.CommAppMgr().ShowAlertMessage(this , getString(R.string.error_offLine));
                }else if(statusCode == 401){          // Expired token.
                    AppMgr.CommAppMgr().ShowAlertMessage(this , getString(R.string.error_token));
                }else if(statusCode == 500){          // Problem on server
                    AppMgr.CommAppMgr().ShowAlertMessage(this , getString(R.string.error_server));
                }else{
                    AppMgr.CommAppMgr().ShowAlertMessage(this , String.valueOf(statusCode));
                }
            }
        },  orderDetailRequest);

        binding.dAccountName.setText(data.accountName);
        binding.orderNoDetail.setText( String.valueOf( data.cOrderId ));
        if(AppMgr.WMSShowOrderInvRefNumber){
            // With the flag on, the order number field shows refNumber and its label changes to
            // match.
            binding.orderText.setText(getString(R.string.refNumber));
            binding.orderNoDetail.setText(data.refNumber);
        }
        binding.accountNoDetail.setText(String.valueOf( data.cAccountId ));
        binding.shipDateDetail.setText(String.format(Locale.getDefault(), getString(R.string.shipDate), data.shipDate));
        binding.orderDateDetail.setText(String.format(Locale.getDefault(), getString(R.string.orderDate), data.cOrderDate ));
        binding.salesRepDetail.setText(String.format(Locale.getDefault(), getString(R.string.salesRepVal), data.accountRepName ));
        binding.truckNameDetail.setText(String.format(Locale.getDefault(), getString(R.string.truckName), data.truckName));
        // The stop field shows sortId, which is kept as a string.
        binding.stopNoDetail.setText(String.format(Locale.getDefault(), getString(R.string.stopNo), data.sortId));
        binding.shipToAddressDetail.setText(data.shipToAddress);
        binding.numberLinesDetail.setText(String.format(Locale.getDefault(), getString(R.string.LinesNum), data.numberOfItems));
        binding.totalItemsDetail.setText(String.format(Locale.getDefault(), getString(R.string.totalItems), data.totalQty));

        // This is the order that startPick will change and save as in progress.
        PickingDetailFragment.SelectedOrder = data;

    }
    //endregion-------------------------------------------------------------------------------------

    //region Lifecycle and requests
    @Override
    protected void onStart() {
        super.onStart();
        // Reapplies the stored language and font size each time the screen becomes visible.
        setConfigs();

        // Each mode starts from its own pending status. A mode value outside these three leaves
        // statusId as it was.
        switch (CurrentModule) {
            case _Picking:
                Common.searchParams.statusId = "9";
                break;
            case _LoadTruck:
                Common.searchParams.statusId = "10";
                break;
            case _PickingReview:
                Common.searchParams.statusId = "15";
                break;

        }
        // All other filters go back to defaults, so filters from an earlier visit are dropped
        // before onResume fetches.
        Common.searchParams.truckId = "0";
        Common.searchParams.orderNumber = "0";
        Common.searchParams.accountNumber = "0";
        Common.searchParams.salesRepId = "0";
        Common.searchParams.fromDateStr = "";
        Common.searchParams.toDateStr = "";
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refetches on every resume, so returning to this screen always reloads the list with the
        // freshly reset filters. "Start Load" is a literal text, not a resource string.
        if(CurrentModule.equals(_LoadTruck)) {
            binding.pendingPickbtn.setText(getString(R.string.pendingLoad));
            binding.onHoldPickBtn.setText(getString(R.string.shipped));
            binding.btnStartPick.setText("Start Load");
            getPendingLoadRequest();
        } else {
            warehouseOrdersExecute();
        }
    }

    /**
     * Shows the loader, hides the panel and starts an empty invoice list. It posts
     * get_wms_InvoicesPendingLoad with invoice type "1", truckId and statusId from searchParams,
     * then rebuilds the list adapter from the parsed rows.
     */
    private void getPendingLoadRequest() {
        binding.loadingView.setVisibility(View.VISIBLE);
        binding.loadingText.setText(R.string.updating);
        binding.globalSideDetail.setVisibility(View.GONE);
        // Request order list
        pendingLoadInvoices = new ArrayList<>();

        JSONObject saveOrderJson = new JSONObject();

        String[] parameterNames = { "cInvoiceTypeId", "cTruckId", "cProcessStatusId"};
        String[] parameterValues = { "1", Common.searchParams.truckId, Common.searchParams.statusId};

        try{
            JSONArray parameters = new JSONArray();
            for (int i = 0; i < parameterNames.length; i++) {
                JSONObject para = new JSONObject();
                para.put("parameterName",parameterNames[i]);
                para.put("parameterValue",parameterValues[i]);
                parameters.put(para);
            }

            saveOrderJson.put("token", AppMgr.token);
            saveOrderJson.put("element", parameters);
            saveOrderJson.put("source", "get_wms_InvoicesPendingLoad");
        }catch(Exception ex){
            ex.printStackTrace();
        }

        AppMgr.performCommonPostWithCallbackRequest((result, code, msg, headers) -> {
            if(code == 200) {
                try {
                    // Create array from response JSON
                    JSONArray jsonArr = new JSONArray(result);

                    // An empty array skips parsing but still sets an empty adapter, clearing the
                    // old rows.
                    if( jsonArr.length() > 0 ) {
                        for (int i = 0; i < jsonArr.length(); i++) {
                            JSONObject jsonObj = jsonArr.getJSONObject(i);
                            InvoiceLoadObj obj = new InvoiceLoadObj();
                            obj.cInvoiceId              = jsonObj.getInt("cInvoiceId");
                            obj.invoiceNo               = jsonObj.getInt("invoiceNo");
                            obj.cProcessStatusId        = jsonObj.getInt("cProcessStatusId");
                            obj.processStatus           = jsonObj.getString("processStatus");
                            obj.cAccountId              = jsonObj.getInt("cAccountId");
                            obj.accountName             = jsonObj.getString("accountName");
                            obj.contactName             = jsonObj.getString("contactName");
                            obj.accountRepName          = jsonObj.getString("accountRepName");
                            obj.accountRepId            = jsonObj.getInt("accountRepId");
                            obj.shipToAddress           = jsonObj.getString("shipToAddress");
                            obj.addressLine             = jsonObj.getString("addressLine");
                            obj.addressLine2            = jsonObj.getString("addressLine2");
                            obj.longitude               = jsonObj.getDouble("longitude");
                            obj.latitude                = jsonObj.getDouble("latitude");
                            obj.city                    = jsonObj.getString("city");
                            obj.stateCode               = jsonObj.getString("stateCode");
                            obj.zipCode                 = jsonObj.getString("zipcode");
                            obj.shipDate                = DateConvert.tFormat(jsonObj.getString("shipDate"));
                            obj.cInvoiceDate            = DateConvert.tFormat(jsonObj.getString("cInvoiceDate"));
                            obj.invoiceWeight           = Float.parseFloat(jsonObj.getString("invoiceWeight"));
                            obj.cTruckId                = jsonObj.getInt("cTruckId");
                            obj.truckCode               = jsonObj.getString("truckCode");
                            obj.truckName               = jsonObj.getString("truckName");
                            obj.truckBarCode            = jsonObj.getString("truckBarCode");
                            obj.stopNumber              = jsonObj.getInt("stopNumber");
                            // grossWeight is parsed from the same invoiceWeight value as
                            // invoiceWeight.
                            obj.grossWeight             = Float.parseFloat(jsonObj.getString("invoiceWeight"));
                            pendingLoadInvoices.add(obj);
                        }
                    }
                    loadTruckAdapter = new LoadTruckAdapter(this, pendingLoadInvoices);
                    binding.PickingList.setAdapter( loadTruckAdapter );
                    binding.PickingList.setOnItemClickListener((parent, view, position, id) -> {
                        // With current -1, tapping row 2 shows its detail and sets current to 2.
                        // Tapping row 2 again resets current to -1 and hides the panel, so the
                        // same row toggles its selection.
                        if (loadTruckAdapter.current != position) {
                            showInvoiceDetail(pendingLoadInvoices.get(position), true, position, false);
                            loadTruckAdapter.current = position;
                            loadTruckAdapter.notifyDataSetChanged();

                        } else {
                            // Reiniciar el current a -1
                            loadTruckAdapter.current = -1;
                            loadTruckAdapter.notifyDataSetChanged();

                            if (binding.globalSideDetail.getVisibility() == View.VISIBLE) {
                                binding.globalSideDetail.setVisibility(View.GONE);
                            }
                        }
                    });

                    binding.loadingView.setVisibility(View.GONE);
                } catch (Exception e) {
                    e.printStackTrace();
                    AppMgr.CommAppMgr().ShowAlertMessage(this , e.getMessage());
                    binding.loadingView.setVisibility(View.GONE);
                }
            } else {
                binding.loadingView.setVisibility(View.GONE);

                // On failure, the adapter is rebuilt over the empty list, so rows from the
                // previous fetch disappear.
                loadTruckAdapter = new LoadTruckAdapter(this, pendingLoadInvoices);
                binding.PickingList.setAdapter( loadTruckAdapter );

                if(code == 0) {
                    AppMgr.CommAppMgr().ShowAlertMessage(this, getString(R.string.error_offLine ));
                } else {
                    AppMgr.CommAppMgr().ShowAlertMessage(this, msg);
                }
            }
        }, saveOrderJson);

    }

    /**
     * Copies the order and account fields into searchParams, with an empty field becoming "0". It
     * sends nine named parameters to get_Warehouse_Orders, then parses, sorts and shows the
     * orders. The "cContactId" row must exist, because its value is read without a null check.
     */
    private void warehouseOrdersExecute() {
        Common.searchParams.orderNumber = !binding.orderNumSearch.getText().toString().equals("") ? binding.orderNumSearch.getText().toString() : "0";
        Common.searchParams.accountNumber = !binding.accountSearch.getText().toString().equals("") ? binding.accountSearch.getText().toString() : "0";


        binding.loadingView.setVisibility(View.VISIBLE);
        binding.loadingText.setText(R.string.updating);
        binding.globalSideDetail.setVisibility(View.GONE);
            // Request order list
        pickingOrders = new ArrayList<>();
        // The "cContactId" config row (stored from the token) must exist; its value is read without a null check.
        Struct_Config cContactId = AppMgr.MainDBHelper.getSpecificConfig("cContactId") ;

        JSONObject saveOrderJson = new JSONObject();
        String[] parameterNames = { "cOrderStatusId","cOrderId", "cTruckId", "cAccountId", "fromDate", "toDate", "cContactId", "cProcessStatusId", "accountRepId"};
        String[] parameterValues = { "1", Common.searchParams.orderNumber,
                                           Common.searchParams.truckId,
                                           Common.searchParams.accountNumber,
                                           Common.searchParams.fromDateStr,
                                           Common.searchParams.toDateStr,
                                           cContactId.getValue(),
                                           Common.searchParams.statusId,
                                           Common.searchParams.salesRepId};

        try{
            JSONArray parameters = new JSONArray();
            for (int i = 0; i < parameterNames.length; i++) {
                JSONObject para = new JSONObject();
                para.put("parameterName",parameterNames[i]);
                para.put("parameterValue",parameterValues[i]);
                parameters.put(para);
            }

            saveOrderJson.put("token", AppMgr.token);
            saveOrderJson.put("element", parameters);
            saveOrderJson.put("source", "get_Warehouse_Orders");
        }catch(Exception ex){
            ex.printStackTrace();
        }

        AppMgr.performCommonPostWithCallbackRequest((result, code, msg, headers) -> {
            if(code == 200) {
                try {
                    // Create array from response JSON
                    JSONArray jsonArr = new JSONArray(result);

                    if( jsonArr.length() > 0 ) {
                        for (int i = 0; i < jsonArr.length(); i++) {
                            ObjectPickOrder request = new ObjectPickOrder();
                            JSONObject jsonObj = jsonArr.getJSONObject(i);
                            request.cOrderId =              jsonObj.getInt("cOrderId");
                            request.cAccountId =            jsonObj.getInt("cAccountId");
                            request.accountName =           jsonObj.getString("accountName");
                            request.accountNumber =         jsonObj.getString("accountNumber");
                            request.accountNotes =          jsonObj.getString("accountNotes");

                            try{
                                // WarehouseId and Warehouse are optional and default to 0 and an
                                // empty string when absent or unreadable.
                                request.WarehouseId = jsonObj.has("WarehouseId") ? jsonObj.getInt("WarehouseId") : 0;
                                request.Warehouse = jsonObj.has("Warehouse") ? jsonObj.getString("Warehouse") : "";
                            }catch (Exception e){
                                e.printStackTrace();
                                request.WarehouseId = 0;
                                request.Warehouse = "";
                            }

                            // isNull is true both for an absent key and for JSON null, so either
                            // case gives truck 0.
                            if (!jsonObj.isNull("cTruckId")) {
                                request.cTruckId =  jsonObj.getInt("cTruckId");
                            } else {
                                request.cTruckId =  0;
                            }

                            request.truckName =             jsonObj.getString("truckName");
                            if(jsonObj.has("shipToAddress")){
                                request.shipToAddress = jsonObj.getString("shipToAddress");
                            }else{
                                request.shipToAddress = "";
                            }
                            request.cOrderDate =            jsonObj.getString("cOrderDate");
                            request.shipDate =              jsonObj.getString("shipDate");
                            request.numberOfItems =         jsonObj.getInt("numberOfItems");
                            request.totalQty =              jsonObj.getInt("totalQuantity");
                            request.refNumber =             jsonObj.getString("refNumber");
                            request.sortId =                jsonObj.getString("sortid");
                            request.phone =                 jsonObj.getString("phone");
                            request.accountRepName =        jsonObj.getString("accountRepName");
                            request.cProcessStatusId =      jsonObj.getInt("cProcessStatusId");
                            request.memo =                  jsonObj.getString("memo");
                            request.PriorityOrder =         jsonObj.getInt("PriorityOrder");

                            pickingOrders.add(request);
                        }

                        // Ascending by PriorityOrder: priorities 2, 0, 1 come out as 0, 1, 2.
                        // Collections.sort is stable, so orders with equal priority keep the
                        // server's order.
                        Collections.sort(pickingOrders, (o1, o2) -> Integer.compare(o1.PriorityOrder, o2.PriorityOrder));

                    }
                    pickingAdapter = new pickingListAdapter(this, pickingOrders);
                    binding.PickingList.setAdapter( pickingAdapter );
                    binding.PickingList.setOnItemClickListener((parent, view, position, id) -> {

                        // On phones, a tap always opens the detail, so tapping the already
                        // selected row shows it again instead of deselecting it.
                        if (AppMgr.isPhone) {
                            showOrderDetail(pickingOrders.get(position), true, position, false);
                            pickingAdapter.current = position;
                            pickingAdapter.notifyDataSetChanged();
                        }
                        else {
                            // On tablets, the same row toggles: a second tap resets current to -1
                            // and hides the panel, just as in the load-truck list.
                            if (pickingAdapter.current != position) {
                                showOrderDetail(pickingOrders.get(position), true, position, false);
                                pickingAdapter.current = position;
                                pickingAdapter.notifyDataSetChanged();
                            } else {
                                // Reiniciar el current a -1
                                pickingAdapter.current = -1;
                                pickingAdapter.notifyDataSetChanged();

                                if (binding.globalSideDetail.getVisibility() == View.VISIBLE) {
                                    binding.globalSideDetail.setVisibility(View.GONE);
                                }
                            }
                        }
                    });

                    binding.loadingView.setVisibility(View.GONE);
                } catch (Exception e) {
                    e.printStackTrace();
                    AppMgr.CommAppMgr().ShowAlertMessage(this , e.getMessage());
                    binding.loadingView.setVisibility(View.GONE);
                }
            } else {
                binding.loadingView.setVisibility(View.GONE);
                // On failure, the adapter is rebuilt over the empty list, so rows from the
                // previous fetch disappear.
                pickingAdapter = new pickingListAdapter(this, pickingOrders);
                binding.PickingList.setAdapter( pickingAdapter );
                if(code == 0) {
                    AppMgr.CommAppMgr().ShowAlertMessage(this, getString(R.string.error_offLine ));
                } else {
                    AppMgr.CommAppMgr().ShowAlertMessage(this, msg);
                }
            }
        }, saveOrderJson);

    }

    /**
     * Passes the parsed items and the mode to a new PickingDetailFragment and adds it over
     * basePicking under the tag "fragmentPickDetail". add does not remove other fragments already
     * in that container, and the transaction is not put on the back stack.
     */
    private void renderPickingDetail(ArrayList<ObjPickOrderItem> pickItems) {
        PickingDetailFragment fragment = new PickingDetailFragment();
        fragment.items = pickItems;
        fragment.isLoadTruck = false;
        fragment.currentModule = CurrentModule;
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragTransaction = fragmentManager.beginTransaction();
        fragTransaction.setCustomAnimations(R.anim.slide_in_up, R.anim.slide_out_down);
        fragTransaction.add(binding.basePicking.getId(), fragment, "fragmentPickDetail").commit();
    }

    /**
     * The load-truck variant passes invoice items and sets isLoadTruck; it leaves currentModule
     * unset on the fragment.
     */
    private void renderLoadTruck(ArrayList<InvoiceItemLoad> pickItems) {
        PickingDetailFragment fragment = new PickingDetailFragment();
        fragment.invoiceItems = pickItems;
        fragment.isLoadTruck = true;
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragTransaction = fragmentManager.beginTransaction();
        fragTransaction.setCustomAnimations(R.anim.slide_in_up, R.anim.slide_out_down);
        fragTransaction.add(binding.basePicking.getId(), fragment, "fragmentPickDetail").commit();
    }

    /**
     * Every filter change ends here, so load-truck mode always uses the invoice request and the
     * other two modes the order request.
     */
    private void executeRequest() {
        if (CurrentModule.equals(_LoadTruck)) {
            getPendingLoadRequest();
        }else{
            warehouseOrdersExecute();
        }
    }

    /**
     * Static entry point for refetching the list from outside this class. It does nothing when no
     * instance is registered, and it chooses the request by the static CurrentModule.
     */
    public static void refreshCurrentList() {
        if( pickingActivity != null ) {
            if (CurrentModule.equals(_LoadTruck)) {
                pickingActivity.getPendingLoadRequest();
            }else{
                pickingActivity.warehouseOrdersExecute();
            }
        }
    }

    /**
     * Leaving the screen is possible only through backpicktxt and imgBackPick, which call the
     * superclass method themselves.
     */
    @Override
    public void onBackPressed() {
        // Evita que el boton atras del telefono funcione.
    }

    //endregion

}
