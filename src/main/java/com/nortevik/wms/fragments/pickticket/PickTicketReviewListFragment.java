package com.nortevik.wms.fragments.pickticket;

import android.content.res.ColorStateList;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.view.GravityCompat;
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
import com.nortevik.wms.adapter.pickTicketReview.OrderReviewAdapter;
import com.nortevik.wms.databinding.FragmentPickTicketReviewListBinding;
import com.nortevik.wms.model.Struct_Item;
import com.nortevik.wms.model.pickTicket.Struct_Box;
import com.nortevik.wms.model.pickTicket.Struct_Order;
import com.nortevik.wms.model.pickTicket.Struct_PickTicket;
import com.nortevik.wms.service.barcode.barcode2ds.Barcode2D;
import com.nortevik.wms.service.barcode.barcode2ds.IBarcodeResult;
import com.nortevik.wms.service.barcode.barcodeBroadcast.BarcodeBroadcast;
import com.nortevik.wms.service.barcode.barcodeBroadcast.BarcodeResult;
import com.nortevik.wms.utils.DateConvert;
import com.nortevik.wms.viewmodels.PickTicketViewModel;
import com.nortevik.wms.viewmodels.PrintViewModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;
import java.util.TimeZone;

import me.dm7.barcodescanner.zxing.ZXingScannerView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * This screen lists pick tickets for review or invoices for label printing, chosen by moduleName.
 * It filters the list from typed text, a hardware scanner or the camera.
 */
public class PickTicketReviewListFragment extends Fragment implements ZXingScannerView.ResultHandler, IBarcodeResult, BarcodeResult {
    public FragmentPickTicketReviewListBinding binding;
    public static final String ARG_MODULE = "Module";
    public String moduleName;
    public PickTicketViewModel sharedViewModel;
    public ArrayList<Struct_Order> ordersList = new ArrayList<>();
    int colorRed, colorBlue, colorWhite, colorLightGrey, colorYellow, colorLightGrey40;
    int colorBlueDark;
    OrderReviewAdapter orderReviewAdapter;
    Barcode2D barcode2D;
    BarcodeBroadcast barcodeBroadcast;

    public boolean isScanActive = false, isSearchScan = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            this.moduleName = getArguments().getString(PickTicketReviewListFragment.ARG_MODULE);
        }
    }

    private void configViewModel() {
        sharedViewModel = new ViewModelProvider(requireActivity()).get(PickTicketViewModel.class);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding is kept across view re-creation, so inflating, listeners and the first load
        // run once. Returning to this fragment reuses the existing view.
        if (binding == null) {
            binding = FragmentPickTicketReviewListBinding.inflate(inflater, container, false);
            configViewModel();
            colorRed = ResourcesCompat.getColor(getResources(), R.color.mainLightRedNortevik, null);
            colorWhite = ResourcesCompat.getColor(getResources(), R.color.white, null);
            colorBlue = ResourcesCompat.getColor(getResources(), R.color.mainBlueNortevik, null);
            colorLightGrey = ResourcesCompat.getColor(getResources(), R.color.mainLightGreyNortevik, null);
            colorLightGrey40 = ResourcesCompat.getColor(getResources(), R.color.mainLightGreyNortevik40, null);
            colorYellow = ResourcesCompat.getColor(getResources(), R.color.colorWarning, null);
            colorBlueDark = ResourcesCompat.getColor(getResources(), R.color.blueDark, null);

            Bundle bundle = getArguments();
            if (bundle != null) {
                moduleName = bundle.getString(ARG_MODULE);
            }

            binding.toolbar.setTitle(moduleName);
            binding.toolbar.setOnMenuItemClickListener(setupToolbar());

            // Filters are reset before the first request. Picking review starts with no date
            // range, while invoice labels start with today as both dates.
            clearFilters();

            // "PICKING REVIEW" selects pick tickets. Any other module name is handled as invoice
            // labels.
            if (moduleName.equals("PICKING REVIEW")) {//PICK TICKETS REVIEW
                binding.fromSearch.setHint(getString(R.string.orderDateString));
                binding.toSearch.setHint(getString(R.string.orderDateString));
                binding.lblOrderNumber.setText(getString(R.string.orderNoStr));
                binding.lblReferenceNumber.setVisibility(View.VISIBLE);
                binding.refNumSearch.setVisibility(View.VISIBLE);
                binding.filterCommit.setVisibility(View.VISIBLE);
            } else {
                binding.fromSearch.setHint(getString(R.string.invoiceDateString));
                binding.toSearch.setHint(getString(R.string.invoiceDateString));
                binding.lblOrderNumber.setText(getString(R.string.invoiceNoStr));
                binding.lblReferenceNumber.setVisibility(View.GONE);
                binding.refNumSearch.setVisibility(View.GONE);
                binding.filterCommit.setVisibility(View.GONE);
            }

            // The adapter is created before the request so search and scan filtering work while
            // the response is pending.
            renderOrders();
            refreshOrders();
            setConfigurationScanner();

            binding.fromSearch.setOnClickListener(v -> showCalendarActionWithExecuteParam(true, binding.fromSearch));
            binding.toSearch.setOnClickListener(v -> showCalendarActionWithExecuteParam(false, binding.toSearch));
            binding.filterOrders.setOnClickListener(view -> actionTapFilter());
            binding.imgBackFilter.setOnClickListener(v -> actionTapFilter());
            binding.toolbar.setNavigationOnClickListener(view -> actionBack());
            binding.btnStartSearch.setOnClickListener(v -> actionSearch());
            binding.btnClearSearch.setOnClickListener(v -> actionClearSearch());

            binding.recyclerViewOrders.setLayoutManager(new LinearLayoutManager(requireContext()));
            binding.recyclerViewOrders.setItemAnimator(null);


            binding.search.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
                @Override
                public boolean onQueryTextSubmit(String query) {

                    if (orderReviewAdapter != null) {

                        // Both branches filter the same way. The scan branch only marks the filter
                        // as coming from a scan.
                        if (isScanActive) {
                            isSearchScan = true;
                            orderReviewAdapter.getFilter().filter(query);
                        } else
                            orderReviewAdapter.getFilter().filter(query);
                    }

                    // While scanning is on, clearing the query with submit false empties the box
                    // for the next entry without firing another submit.
                    if (isScanActive)
                        binding.search.setQuery("", false);

                    return false;

                }

                @Override
                public boolean onQueryTextChange(String newText) {

                    // While scanning is on, typed changes do not filter. Only a submitted query,
                    // handled above, filters the list.
                    if (isScanActive)
                        return false;

                    if (orderReviewAdapter != null)
                        orderReviewAdapter.getFilter().filter(newText);

                    return false;
                }
            });

            binding.filterCommit.setOnCheckedChangeListener((compoundButton, b) -> {
                int colorCheckBox = b ? R.color.yellowHold : R.color.primaryText;
                binding.filterCommit.setButtonTintList(ColorStateList.valueOf(ResourcesCompat.getColor(getResources(), colorCheckBox, null)));
                filterOrdersCommitted(b);
            });

        }
        return binding.getRoot();
    }

    private Toolbar.OnMenuItemClickListener setupToolbar() {
        return item -> {
            int id = item.getItemId();
            if (id == R.id.barCode) {
                changeStateScanner();
            } else if (id == R.id.sync) {
                refreshOrders();
            }
            return false;
        };
    }

    private void filterOrdersCommitted(boolean showCheck) {
        if (orderReviewAdapter != null) {
            orderReviewAdapter.showOrdersCommitted = showCheck;
            // An empty query reruns the filter so the changed showOrdersCommitted flag takes
            // effect.
            orderReviewAdapter.getFilter().filter("");
        }
    }

    private void setConfigurationScanner() {
        // A CurrentScanner above 0 turns scanning on. Type 2 uses the Barcode2D device plus a
        // broadcast receiver, and type 4 swaps the search bar for the camera view.
        if (AppMgr.CommAppMgr().CurrentScanner > 0) {
            binding.toolbar.findViewById(R.id.barCode).setEnabled(true);
            Objects.requireNonNull(binding.toolbar.getMenu().findItem(R.id.barCode).getIcon()).setTintList(ColorStateList.valueOf(colorRed));
            isScanActive = true;

            if (AppMgr.CommAppMgr().CurrentScanner == Common.zebraScanner) {
                barcode2D = new Barcode2D();
                barcodeBroadcast = new BarcodeBroadcast();
                openScan();
            }

            if (AppMgr.CommAppMgr().CurrentScanner == Common.cameraScanner) {
                binding.search.setVisibility(View.GONE);
                binding.filterOrders.setVisibility(View.GONE);
                binding.scannerView.setVisibility(View.VISIBLE);
            }
        } else
            binding.toolbar.findViewById(R.id.barCode).setVisibility(View.GONE);
    }

    private void refreshOrders() {
        if (moduleName.equals("PICKING REVIEW")) { //PICK TICKETS REVIEW
            getOrders(Common.searchParams.orderNumber, Common.searchParams.refNumber,
                    Common.searchParams.accountNumber, Common.searchParams.fromDateStr,
                    Common.searchParams.toDateStr);
        } else { //INVOICE LABELS
            getInvoiceToPrint(Common.searchParams.orderNumber, sharedViewModel.getCContactId(),
                    Common.searchParams.accountNumber, Common.searchParams.fromDateStr, Common.searchParams.toDateStr);
        }
    }

    private void getInvoiceToPrint(String invoiceNumber, String cContactId, String customerCode, String fromDateStr, String toDateStr) {
        showLoading(true);

        ArrayList<Struct_Order> result = new ArrayList<>();
        JSONObject jsonObj = new JSONObject();
        // Names and values pair by index, so both arrays must keep the same length and order.
        String[] parameterNameArray = new String[]{"cInvoiceIds", "DateTypeId", "cAccountIds", "fromDate", "toDate", "cContactId"};
        String[] parameterValueArray = new String[]{invoiceNumber, "1", customerCode, fromDateStr, toDateStr, cContactId};

        try {
            JSONArray jsonElAry = new JSONArray();
            for (int ikp = 0; ikp < parameterNameArray.length; ikp++) {
                JSONObject jsonItem = new JSONObject();
                jsonItem.put("parameterName", parameterNameArray[ikp]);
                jsonItem.put("parameterValue", parameterValueArray[ikp]);
                jsonElAry.put(jsonItem);
            }

            jsonObj.put("token", AppMgr.token);
            jsonObj.put("source", "app_wms_get_invoice_labels");
            jsonObj.put("element", jsonElAry);
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        System.out.println("JSON-INVOICE-LABELS:" + jsonObj);

        AppMgr.performCommonPostWithCallbackRequest((receivedTxt, ResponseStatusCode, ResponseReason, nameValueArrayNotUsed) -> {
            if (ResponseStatusCode == 200) {
                try {
                    JSONArray jsonTmp0 = new JSONArray(receivedTxt);
                    if (jsonTmp0.length() > 0) {
                        Gson gson = new GsonBuilder().create();
                        for (int i = 0; i < jsonTmp0.length(); ++i) {
                            JSONObject jsonTmp1 = jsonTmp0.getJSONObject(i);

                            // Gson maps the known fields. BoxNo and BoxList are then read from the
                            // raw object and set by hand.
                            Struct_Order currOrd = gson.fromJson(jsonTmp0.getString(i), Struct_Order.class);

                            try {
                                // An empty BoxNo counts as box 1. A missing or non-numeric BoxNo
                                // is logged and boxNo keeps whatever Gson gave it.
                                String boxNo = jsonTmp1.getString("BoxNo");
                                if (boxNo.isEmpty()) boxNo = "1";

                                currOrd.boxNo = Integer.parseInt(boxNo);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            // Line breaks in the address become spaces. Null address and account
                            // name become empty strings.
                            currOrd.shipToAddress = currOrd.shipToAddress == null ? "" : currOrd.shipToAddress.replaceAll("\n", " ");
                            currOrd.accountName = currOrd.accountName == null ? "" : currOrd.accountName;
                            if (currOrd.shipDate != null && !currOrd.shipDate.isEmpty()) {
                                // Server timestamps in "yyyy-MM-dd'T'HH:mm:ss" are shown as
                                // "MM/dd/yyyy". Null or empty values are left as they are.
                                currOrd.shipDate = DateConvert.stringToStringWithFormat(currOrd.shipDate, "yyyy-MM-dd'T'HH:mm:ss", "MM/dd/yyyy");
                            }

                            if (currOrd.invoiceDate != null && !currOrd.invoiceDate.isEmpty()) {
                                currOrd.invoiceDate = DateConvert.stringToStringWithFormat(currOrd.invoiceDate, "yyyy-MM-dd'T'HH:mm:ss", "MM/dd/yyyy");
                            }

                            if (currOrd.cOrderDate != null && !currOrd.cOrderDate.isEmpty()) {
                                currOrd.cOrderDate = DateConvert.stringToStringWithFormat(currOrd.cOrderDate, "yyyy-MM-dd'T'HH:mm:ss", "MM/dd/yyyy");
                            }

                            // refNumber must copy invoiceNo before the next step may overwrite
                            // invoiceNo with the invoice id. Reversing these lines would store the
                            // id in both fields.
                            currOrd.refNumber = currOrd.invoiceNo;

                            if (!sharedViewModel.getShowOrderInvRefNumber()) {
                                currOrd.invoiceNo = String.valueOf(currOrd.invoiceId);
                            }

                            // A missing BoxList throws JSONException, which is caught outside the
                            // loop and discards the whole response, not only this row.
                            Struct_Box[] innerRows = gson.fromJson(jsonTmp1.getString("BoxList"), Struct_Box[].class);
                            currOrd.boxList = new ArrayList<>(Arrays.asList(innerRows));

                            result.add(currOrd);
                        }
                    }
                    // The list is replaced only after every row parses. Any JSONException in the
                    // loop skips this, and the previous orders stay on screen.
                    this.ordersList = result;
                    renderOrders();

                    binding.textEmpty.setVisibility(this.ordersList.size() > 0 ? View.GONE : View.VISIBLE);
                    hideKeBoard();
                } catch (JSONException e) {
                    e.printStackTrace();
                    showLoading(false);
                }
                showLoading(false);
            } else {
                showLoading(false);
                AppMgr.showMessageError(ResponseStatusCode, ResponseReason, requireContext());
            }
        }, jsonObj);
    }

    private void actionClearSearch() {
        clearFilters();
        binding.accountSearch.setText("");
        binding.orderNumSearch.setText("");
        binding.fromSearch.setText("");
        binding.toSearch.setText("");
        refreshOrders();
    }

    public void getOrders(String orderNumber, String refNumber, String customerCode, String fromDate, String toDate) {
        showLoading(true);

        ArrayList<Struct_Order> result = new ArrayList<>();
        JSONObject jsonObj = new JSONObject();
        // Names and values pair by index, so both arrays must keep the same length and order.
        String[] parameterNameArray = new String[]{"cOrderIds", "RefNumbers", "cAccountIds", "fromDate", "toDate"};
        String[] parameterValueArray = new String[]{orderNumber, refNumber, customerCode, fromDate, toDate};

        try {
            JSONArray jsonElAry = new JSONArray();
            for (int ikp = 0; ikp < parameterNameArray.length; ikp++) {
                JSONObject jsonItem = new JSONObject();
                jsonItem.put("parameterName", parameterNameArray[ikp]);
                jsonItem.put("parameterValue", parameterValueArray[ikp]);
                jsonElAry.put(jsonItem);
            }

            jsonObj.put("token", AppMgr.token);
            jsonObj.put("source", "app_wms_get_pickticket_review");
            jsonObj.put("element", jsonElAry);
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        System.out.println("JSON-PICK_TICKETS-REVIEW:" + jsonObj);

        AppMgr.performCommonPostWithCallbackRequest((receivedTxt, ResponseStatusCode, ResponseReason, nameValueArrayNotUsed) -> {
            if (ResponseStatusCode == 200) {
                try {
                    JSONArray jsonTmp0 = new JSONArray(receivedTxt);
                    if (jsonTmp0.length() > 0) {
                        Gson gson = new GsonBuilder().create();

                        for (int i = 0; i < jsonTmp0.length(); ++i) {
                            Struct_Order currOrd = gson.fromJson(jsonTmp0.getString(i), Struct_Order.class);

                            // A null or empty refNumber falls back to the order id, so refNumber
                            // is never empty after this step.
                            if (currOrd.refNumber != null) {
                                if (currOrd.refNumber.isEmpty())
                                    currOrd.refNumber = String.valueOf(currOrd.cOrderId);
                            } else
                                currOrd.refNumber = String.valueOf(currOrd.cOrderId);

                            JSONObject jsonTmp1 = jsonTmp0.getJSONObject(i);

                            Struct_PickTicket[] innerRowsDetailPickTickets = gson.fromJson(jsonTmp1.getString("PickTicketDetail"), Struct_PickTicket[].class);
                            currOrd.detailPickTickets = new ArrayList<>(Arrays.asList(innerRowsDetailPickTickets));

                            Struct_Item[] innerRowPickItems = gson.fromJson(jsonTmp1.getString("ItemOnOrder"), Struct_Item[].class);
                            // ItemOnOrder may decode to null, in which case detailPickItems is
                            // left as it was.
                            if (innerRowPickItems != null)
                                currOrd.detailPickItems = new ArrayList<>(Arrays.asList(innerRowPickItems));

                            currOrd.shipToAddress = currOrd.shipToAddress == null ? "" : currOrd.shipToAddress.replaceAll("\n", " ");
                            currOrd.accountName = currOrd.accountName == null ? "" : currOrd.accountName;

                            // An order with no invoice (invoiceId 0) takes its number from
                            // refNumber or the order id, depending on the setting, and counts as
                            // one box.
                            if (currOrd.invoiceId == 0) {
                                currOrd.invoiceNo =
                                        sharedViewModel.getShowOrderInvRefNumber() ? currOrd.refNumber :
                                                String.valueOf(currOrd.cOrderId);
                                currOrd.boxNo = 1;
                            }

                            result.add(currOrd);
                        }
                    }

                    this.ordersList = result;
                    renderOrders();

                    binding.textEmpty.setVisibility(this.ordersList.size() > 0 ? View.GONE : View.VISIBLE);
                    hideKeBoard();
                } catch (JSONException e) {
                    e.printStackTrace();
                    showLoading(false);
                }
                showLoading(false);
            } else {
                showLoading(false);
                AppMgr.showMessageError(ResponseStatusCode, ResponseReason, requireContext());
            }
        }, jsonObj);
    }


    private void actionSearch() {
        Common.searchParams.orderNumber = !binding.orderNumSearch.getText().toString().equals("") ? binding.orderNumSearch.getText().toString() : "";
        Common.searchParams.accountNumber = !binding.accountSearch.getText().toString().equals("") ? binding.accountSearch.getText().toString() : "";
        Common.searchParams.refNumber = !binding.refNumSearch.getText().toString().equals("") ? binding.refNumSearch.getText().toString() : "";
        refreshOrders();
        showFormSearch(false);
    }

    private void clearFilters() {
        if (moduleName.equals("PICKING REVIEW")) {
            Common.searchParams.fromDateStr = "";
            Common.searchParams.toDateStr = "";
        } else {
            String dateNow = DateConvert.dateToStringWithFormat(new Date(), "MM/dd/yyyy");
            // Both bounds get the same string, "MM/dd/yyyy 00:00:00:00", built from today's date.
            Common.searchParams.fromDateStr = String.format(Locale.getDefault(), "%s %s", dateNow, "00:00:00:00");
            Common.searchParams.toDateStr = String.format(Locale.getDefault(), "%s %s", dateNow, "00:00:00:00");
        }

        Common.searchParams.orderNumber = "";
        Common.searchParams.refNumber = "";
        Common.searchParams.accountNumber = "";
        showFormSearch(false);
    }

    private void actionTapFilter() {
        // This toggles the filter drawer on the END side.
        showFormSearch(!binding.drawerLayout.isDrawerOpen(GravityCompat.END));
    }

    private void showFormSearch(boolean isShow) {
        if (isShow)
            binding.drawerLayout.openDrawer(GravityCompat.END);
        else
            binding.drawerLayout.closeDrawer(GravityCompat.END);
    }

    private void renderOrders() {
        // A new adapter drops any filter state, so the committed filter is reapplied in picking
        // review.
        orderReviewAdapter = new OrderReviewAdapter(ordersList, this);
        binding.recyclerViewOrders.setAdapter(orderReviewAdapter);

        if (moduleName.equals("PICKING REVIEW"))
            filterOrdersCommitted(binding.filterCommit.isChecked());
    }

    private void actionBack() {
        requireActivity().onBackPressed();
    }

    private void showCalendarActionWithExecuteParam(boolean isFrom, EditText edt) {
        Calendar dateSelection = Calendar.getInstance();
        // The picker opens on the stored date when there is one, and on today otherwise.
        dateSelection.setTime(isFrom ? (Common.searchParams.fromDateStr != null && !Common.searchParams.fromDateStr.isEmpty() ? DateConvert.shortFormatUS(Common.searchParams.fromDateStr) : new java.util.Date()) : (Common.searchParams.toDateStr != null && !Common.searchParams.toDateStr.isEmpty() ? DateConvert.shortFormatUS(Common.searchParams.toDateStr) : new java.util.Date()));
        MaterialDatePicker<Long> datePicker = MaterialDatePicker.Builder.datePicker().setTheme(R.style.AppThemeCalendar).setSelection(dateSelection.getTimeInMillis()).setNegativeButtonText(getString(R.string.cancel)).setPositiveButtonText(getString(R.string.ok)).build();

        datePicker.show(getParentFragmentManager(), datePicker.toString());

        datePicker.addOnPositiveButtonClickListener(selection -> {
            // MaterialDatePicker returns the chosen day as midnight UTC in milliseconds. Reading
            // it in a UTC calendar keeps that day; a local calendar west of UTC would show the
            // previous day.
            Calendar selectedDate = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
            selectedDate.setTimeInMillis(selection);
            edt.setText(DateConvert.calendarToDate(requireContext(), selectedDate, "MM/dd/yyyy"));
            edt.setError(null, null);

            // The stored value is built from the field text, so it always matches the date shown
            // in the field.
            if (isFrom)
                Common.searchParams.fromDateStr = String.format(Locale.getDefault(), "%s %s", binding.fromSearch.getText().toString(), "00:00:00:00");
            else
                Common.searchParams.toDateStr = String.format(Locale.getDefault(), "%s %s", binding.toSearch.getText().toString(), "00:00:00:00");
        });

    }

    public void showDetailOrder(Struct_Order currOrder, int pos) {
        // This posts the adapter's current, possibly filtered, list rather than ordersList, so pos
        // refers to the same list the detail screen receives.
        sharedViewModel.getAllOrders().postValue(orderReviewAdapter.orders);
        sharedViewModel.setCurrentOrder(currOrder);
        sharedViewModel.setCurrentOrderIndex(pos);
        sharedViewModel.navigation(requireActivity(), R.id.navHostFragment, R.id.action_pickTicketReviewListFragment_to_pickTicketReviewDetailFragment, new Bundle());

        // This is registered on every tap. A new listener for the same key replaces the previous
        // one, so only one reacts to the result.
        getParentFragmentManager().setFragmentResultListener("DETAIL_PICK_TICKET_REVIEW_RESULT", this, (requestKey, result) -> {
            // A result with no EVENT is treated as a plain back.
            String event = result.getString("EVENT", "EVENT_BACK");
            boolean hasModifiedData = result.getBoolean("DATA_MODIFIED", false);

            if (event != null && event.equals("EVENT_BACK")) {
                // onResume is called directly to rerun the camera start-up when scanner type 4 is
                // in use.
                onResume();

                if (hasModifiedData)
                    refreshOrders();

                // This restores the scanner to the state it had before the delayed close above.
                setStateScanner(isScanActive);
            }
        });

        // The scanner is closed one second after navigation starts, so it is off while the detail
        // screen is shown. isScanActive is left unchanged so the scan state can be restored on
        // return.
        new Handler().postDelayed(() -> setStateScanner(false), 1000);
    }

    private void changeStateScanner() {
        isScanActive = !isScanActive;
        setStateScanner(isScanActive);
    }

    private void setStateScanner(boolean stateActive) {
        if (stateActive) {
            Objects.requireNonNull(binding.toolbar.getMenu().findItem(R.id.barCode).getIcon()).setTintList(ColorStateList.valueOf(colorRed));
            hideKeBoard();

            if (AppMgr.CommAppMgr().CurrentScanner == Common.zebraScanner)
                openScan();

            if (AppMgr.CommAppMgr().CurrentScanner == Common.cameraScanner) {
                binding.search.setVisibility(View.GONE);
                binding.filterOrders.setVisibility(View.GONE);
                binding.scannerView.setVisibility(View.VISIBLE);
            }
        } else {
            Objects.requireNonNull(binding.toolbar.getMenu().findItem(R.id.barCode).getIcon()).setTintList(ColorStateList.valueOf(colorBlue));
            binding.search.clearFocus();

            // The empty filter drops any scan result still shown once scanning is turned off.
            if (orderReviewAdapter != null)
                orderReviewAdapter.getFilter().filter("");

            if (AppMgr.CommAppMgr().CurrentScanner == Common.zebraScanner)
                closeScan();

            if (AppMgr.CommAppMgr().CurrentScanner == Common.cameraScanner) {
                binding.search.setVisibility(View.VISIBLE);
                binding.filterOrders.setVisibility(View.VISIBLE);
                binding.scannerView.setVisibility(View.GONE);
            }
        }
    }

    public void showLoading(boolean isShow) {
        binding.loadingView.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onDestroy() {
        // Hardware scanner receivers are closed before the camera view is torn down.
        if (AppMgr.CommAppMgr().CurrentScanner == Common.zebraScanner) closeScan();

        binding.scannerView.removeAllViews();
        binding.scannerView.stopCamera();
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (AppMgr.CommAppMgr().CurrentScanner == Common.cameraScanner) {
            binding.scannerView.setResultHandler(this);
            binding.scannerView.startCamera();
            resumeCameraScanner();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // The camera stops one second after pausing, and only for scanner type 4.
        new Handler().postDelayed(() -> {
            if (AppMgr.CommAppMgr().CurrentScanner == Common.cameraScanner)
                binding.scannerView.stopCamera();
        }, 1000);
    }

    @Override
    public void handleResult(Result rawResult) {
        // The camera preview is not resumed here after a hit. With no adapter, it is resumed at
        // once so the camera does not stay paused.
        if (orderReviewAdapter != null) {
            isSearchScan = true;
            orderReviewAdapter.getFilter().filter(rawResult.getText());
        } else
            resumeCameraScanner();
    }

    public void resumeCameraScanner() {
        // The preview restarts only while scanning is on with scanner type 4, after a two-second
        // pause.
        if (isScanActive)
            if (AppMgr.CommAppMgr().CurrentScanner == Common.cameraScanner)
                new Handler().postDelayed(() -> {
                    binding.scannerView.resumeCameraPreview(this);
                }, 2000);
    }

    @Override
    public void getBarcode(String barCode) {
        actionReadBarcode(barCode);
    }

    @Override
    public void getBarcodeBroadcast(String barcode) {
        actionReadBarcode(barcode);
    }

    public void actionReadBarcode(String barcode) {
        if (isScanActive && barcode != null) {
            // An empty read plays a sound and leaves the list unchanged. A null read is ignored.
            if (barcode.isEmpty()) {
                AppMgr.CommAppMgr().PlaySoundS(false, requireContext());
                return;
            }

            if (orderReviewAdapter != null) {
                isSearchScan = true;
                orderReviewAdapter.getFilter().filter(barcode);
            }
        }
    }

    public void openScan() {
        // Both scanner objects are created only for scanner type 2. Otherwise they are null and
        // skipped.
        if (barcode2D != null) barcode2D.open(requireContext(), this);

        if (barcodeBroadcast != null)
            barcodeBroadcast.registerReceiverZebraScanner(requireContext(), this);
    }

    public void closeScan() {
        if (barcode2D != null) {
            barcode2D.stopScan(requireContext());
            barcode2D.close(requireContext());
        }

        if (barcodeBroadcast != null)
            barcodeBroadcast.unregisterReceiverZebraScanner(requireContext());
    }

    public void hideKeBoard() {
        requireActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        binding.search.clearFocus();

        // With scanner type 1, focus goes back to the search box after 200 ms so the next input
        // lands there.
        if (isScanActive && AppMgr.CommAppMgr().CurrentScanner == Common.bluetoothHID)
            new Handler().postDelayed(() -> binding.search.requestFocus(), 200);
    }

    public void optionSelectItem(Struct_Order order, int pos) {
        // Picking review opens the order detail. Invoice labels prints a label for just this one
        // order.
        if (moduleName.equals("PICKING REVIEW")) //PICK TICKETS REVIEW
            showDetailOrder(order, pos);
        else //INVOICE LABELS
            printLabelInvoice(order);
    }

    private void printLabelInvoice(Struct_Order order) {
        ArrayList<Struct_Order> orders = new ArrayList<>();
        orders.add(order);

        sharedViewModel.setAllOrdersToPrint(orders);
        Bundle bundle = new Bundle();
        // This tells the print screen that the order is an invoice.
        bundle.putInt("cOrderTypeId", PrintViewModel.OrderType.INVOICE.getId());
        sharedViewModel.navigation(requireActivity(), R.id.navHostFragment, R.id.action_pickTicketReviewListFragment_to_pickTicketPrintFragment, bundle);
    }
}
