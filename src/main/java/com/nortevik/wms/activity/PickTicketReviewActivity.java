/*
 * Lists pick-ticket orders for review, or invoices for label printing, depending on the "Module"
 * extra, in a RecyclerView with a filter drawer and barcode-driven search. Search criteria live in
 * the shared static Common.searchParams: clearFilters and actionSearch write them, and
 * refreshOrders reads them to choose between two server sources posted through AppMgr. Each
 * successful response is parsed with Gson into Struct_PickOrder objects, replaces ordersList and
 * rebuilds the adapter through renderOrders. Input from a device scanner, a broadcast receiver,
 * the camera view or the search box ends in the adapter's filter, and isScanActive decides whether
 * that input counts as a scan. Tapping a row opens a detail fragment or a print fragment over the
 * base layout.
 */
package com.nortevik.wms.activity;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.SearchView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.nortevik.wms.MainLogic.AppMgr;
import com.nortevik.wms.MainLogic.Common;
import com.nortevik.wms.R;
import com.nortevik.wms.adapter.pickTicketReview.OrderReviewAdapter;
import com.nortevik.wms.databinding.ActivityPickTicketReviewBinding;
import com.nortevik.wms.fragments.PickTicketPrintFragment;
import com.nortevik.wms.fragments.PickTicketReviewDetailFragment;
import com.nortevik.wms.model.Struct_Config;
import com.nortevik.wms.model.pickTicket.Struct_Box;
import com.nortevik.wms.model.pickTicket.Struct_PickItem;
import com.nortevik.wms.model.pickTicket.Struct_PickOrder;
import com.nortevik.wms.model.pickTicket.Struct_PickTicket;
import com.nortevik.wms.service.barcode2ds.Barcode2D;
import com.nortevik.wms.service.barcode2ds.IBarcodeResult;
import com.nortevik.wms.service.barcodeBroadcast.BarcodeBroadcast;
import com.nortevik.wms.service.barcodeBroadcast.BarcodeResult;
import com.nortevik.wms.utils.DateConvert;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import me.dm7.barcodescanner.zxing.ZXingScannerView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PickTicketReviewActivity extends AppCompatActivity
        implements IBarcodeResult, BarcodeResult, ZXingScannerView.ResultHandler {
    /**
     * Both objects are created only when the configured scanner is Common.zebraScanner. openScan
     * and closeScan check them for null, so with other scanner types those calls do nothing to
     * them.
     */
    Barcode2D barcode2D;
    BarcodeBroadcast barcodeBroadcast;
    //region OBJECTS
    public ActivityPickTicketReviewBinding binding;
    /**
     * renderOrders replaces this with a new instance each time it runs, so any filter applied to
     * the old adapter is lost when the list reloads.
     */
    OrderReviewAdapter orderReviewAdapter;
    /**
     * A successful fetch swaps in a fresh list. The adapter is built on this reference, and the
     * detail fragment gets the adapter's orders list.
     */
    public ArrayList<Struct_PickOrder> ordersList = new ArrayList<>();
    Struct_PickOrder orderSelected;
    /**
     * Read from the "Module" extra. The exact value "PICKING REVIEW" selects the order review
     * flow; any other value, including the empty default, selects invoice label printing.
     */
    public String moduleName = "";
    /**
     * True while scanned input should drive the filter. It starts true only when a scanner is
     * configured, and the barCode button toggles it.
     */
    public boolean isScanActive = false;
    /**
     * Set to true before each scan-driven filter call. This class only writes it and never reads
     * it.
     */
    public boolean isSearchScan = false;
    /**
     * When false, invoice rows show the numeric invoiceId in place of invoiceNo.
     */
    public boolean showOrderInvRefNumber = false;
    /**
     * Taken from the cContactId config's parameter field and sent as the invoice request's
     * cContactId. It stays null if that config or its parameter is absent.
     */
    String contactId;

    int colorRed, colorWhite, colorBlue, colorLightGrey, colorLightGrey40, colorYellow, colorBlueDark;

    //endregion

    //region LIFE CYCLE
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflating with a null parent and attach set to false gives a detached root, which
        // setContentView attaches next.
        binding = ActivityPickTicketReviewBinding.inflate(getLayoutInflater(), null, false);
        // On phones, orientation is locked to portrait before the content is set.
        if (AppMgr.isPhone) {
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        setContentView(binding.getRoot());

        //region COLORS
        colorRed = getResources().getColor(R.color.mainLightRedNortevik);
        colorWhite = getResources().getColor(R.color.white);
        colorBlue = getResources().getColor(R.color.mainBlueNortevik);
        colorLightGrey = getResources().getColor(R.color.mainLightGreyNortevik);
        colorLightGrey40 = getResources().getColor(R.color.mainLightGreyNortevik40);
        colorYellow = getResources().getColor(R.color.colorWarning);
        colorBlueDark = getResources().getColor(R.color.blueDark);
        //endregion

        //region CONTENTS
        Bundle extras = getIntent().getExtras();
        // Without extras, moduleName keeps its empty default, and the screen then follows the
        // invoice flow.
        if (extras != null) {

            moduleName = extras.getString("Module");
        }
        binding.titleModule.setText(moduleName);
        //region configShowOrderInvRefNumber
        Struct_Config configShowOrderInvRefNumber = AppMgr.MainDBHelper.getSpecificConfig("WMSShowOrderInvRefNumber");
        if (configShowOrderInvRefNumber != null) {
            if (configShowOrderInvRefNumber.getValue() != null) {
                // Only the exact lowercase string "true" enables the flag. Any other value, such
                // as "True", leaves it false.
                showOrderInvRefNumber = configShowOrderInvRefNumber.getValue().equals("true");
            }
        }
        //endregion

        //region GET CONTACTID
        Struct_Config config = AppMgr.MainDBHelper.getSpecificConfig("cContactId");
        if (config != null && config.parameter != null) {
            contactId = config.parameter;
        }

        //endregion

        clearFilters();
        // clearFilters runs first so Common.searchParams holds the module's defaults before the
        // first fetch. The hints and labels below match the module: review shows order date, order
        // number and a visible reference field; the invoice flow shows invoice date and number and
        // hides the reference field.
        if (moduleName.equals("PICKING REVIEW")) {
            binding.fromSearch.setHint(getString(R.string.orderDateString));
            binding.toSearch.setHint(getString(R.string.orderDateString));
            binding.lblOrderNumber.setText(getString(R.string.orderNoStr));
            binding.lblReferenceNumber.setVisibility(View.VISIBLE);
            binding.refNumSearch.setVisibility(View.VISIBLE);

        } else {
            binding.fromSearch.setHint(getString(R.string.invoiceDateString));
            binding.toSearch.setHint(getString(R.string.invoiceDateString));
            binding.lblOrderNumber.setText(getString(R.string.invoiceNoStr));
            binding.lblReferenceNumber.setVisibility(View.GONE);
            binding.refNumSearch.setVisibility(View.GONE);
        }
        // An adapter is bound at once on the current list, so the filter calls below have an
        // adapter before the asynchronous fetch from refreshOrders fills ordersList.
        renderOrders();
        refreshOrders();
        // setConfigurationScanner sets isScanActive, which the search listener below reads on
        // every event.
        setConfigurationScanner();
        // Each date field opens a picker. isFrom true writes fromDateStr and false writes
        // toDateStr.
        binding.fromSearch.setOnClickListener(v -> {
            showCalendarActionWithExecuteParam(true, binding.fromSearch);
        });
        binding.toSearch.setOnClickListener(v -> {
            showCalendarActionWithExecuteParam(false, binding.toSearch);

        });
        binding.filterOrders.setOnClickListener(v -> {
            actionTapFilter();
        });
        binding.imgBackPick.setOnClickListener(v -> {
            actionBack();
        });
        binding.btnStartSearch.setOnClickListener(v -> {
            actionSearch();
        });
        binding.btnClearSearch.setOnClickListener(v -> {
            actionClearSearch();
        });
        binding.syncOrders.setOnClickListener(v -> {
            refreshOrders();
        });
        binding.recyclerViewOrders.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerViewOrders.setItemAnimator(null);
        binding.search.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String searchText) {
                // A submit while isScanActive is true marks the filter as scan-driven first.
                // Otherwise the submitted text filters the list the same way, without the mark.
                if (orderReviewAdapter != null && isScanActive) {
                    isSearchScan = true;
                    orderReviewAdapter.getFilter().filter(searchText);

                } else if (orderReviewAdapter != null) {
                    orderReviewAdapter.getFilter().filter(searchText);
                }
                // While scanning, passing false clears the box without submitting the empty query.
                if (isScanActive)
                    binding.search.setQuery("", false);
                // Returning false leaves the SearchView's own submit handling in place as well.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String s) {
                // In scan mode each keystroke is ignored, so only a submitted value filters the
                // list.
                if (isScanActive) {
                    return false;
                }
                if (orderReviewAdapter != null) {
                    orderReviewAdapter.getFilter().filter(s);
                }
                return false;
            }
        });

    }

    //endregion
    private void setConfigurationScanner() {
        // A CurrentScanner above zero means some scanner is configured. Zero or less hides the
        // barCode button and leaves isScanActive false.
        if (AppMgr.CommAppMgr().CurrentScanner > 0) {
            binding.barCode.setEnabled(true);
            binding.barCode.setColorFilter(colorRed);
            isScanActive = true;
            int tpScanner = AppMgr.CommAppMgr().CurrentScanner;

            // Only Common.zebraScanner gets the Barcode2D and broadcast objects, and they are
            // opened immediately. For Common.cameraScanner, the search field and filter button are
            // hidden and the camera view is shown.
            if (AppMgr.CommAppMgr().CurrentScanner == Common.zebraScanner) {
                barcode2D = new Barcode2D();
                barcodeBroadcast = new BarcodeBroadcast();

                openScan();
            }
            tpScanner = AppMgr.CommAppMgr().CurrentScanner;

            if (AppMgr.CommAppMgr().CurrentScanner == Common.cameraScanner) {
                binding.search.setVisibility(View.GONE);
                binding.filterOrders.setVisibility(View.GONE);
                binding.scannerView.setVisibility(View.VISIBLE);
            }
        } else {
            binding.barCode.setVisibility(View.GONE);
        }
        // The toggle listener is attached even when the button is hidden.
        binding.barCode.setOnClickListener(v -> {
            changeStateScanner();
        });
    }

    /**
     * Dispatches on moduleName using the shared Common.searchParams values. Invoice lookups send
     * contactId in place of refNumber.
     */
    private void refreshOrders() {
        if (moduleName.equals("PICKING REVIEW")) {
            getOrders(
                    Common.searchParams.orderNumber,
                    Common.searchParams.refNumber,
                    Common.searchParams.accountNumber,
                    Common.searchParams.fromDateStr,
                    Common.searchParams.toDateStr
            );
        } else {
            getInvoiceToPrint(
                    Common.searchParams.orderNumber,
                    contactId,
                    Common.searchParams.accountNumber,
                    Common.searchParams.fromDateStr,
                    Common.searchParams.toDateStr);
        }
    }

    /**
     * Posts the invoice-label query. On HTTP 200, each element becomes a Struct_PickOrder with its
     * box list, ordersList is replaced, the list is re-rendered, and textEmpty shows when nothing
     * came back.
     */
    private void getInvoiceToPrint(String cInvoiceIds,String cContactId, String cAccountIds, String FromDateStr, String ToDateStr) {
        showLoading(true);
        final ArrayList<Struct_PickOrder> orders = new ArrayList<>();
        String source = "app_wms_get_invoice_labels";
        JSONObject jsonRequest = new JSONObject();
        // parameters and parameterValues are paired by index, so both arrays must keep the same
        // length and order. Index 0, for example, becomes
        // {"parameterName":"cInvoiceIds","parameterValue":cInvoiceIds}. DateTypeId is always sent
        // as "1".
        String[] parameters = new String[]{
                "cInvoiceIds",
                "DateTypeId",
                "cAccountIds",
                "fromDate",
                "toDate",
                "cContactId"
        };
        String[] parameterValues = new String[]{
                cInvoiceIds,
                "1",
                cAccountIds,
                FromDateStr,
                ToDateStr,
                cContactId
        };
        try {
            JSONArray parameterArray = new JSONArray();
            // Each pair becomes one object in the "element" array. org.json's put removes the key
            // when the value is null, so a null contactId yields an object holding only
            // parameterName.
            for (int c = 0; c < parameters.length; c++) {
                JSONObject jsonParameter = new JSONObject();
                jsonParameter.put("parameterName", parameters[c]);
                jsonParameter.put("parameterValue", parameterValues[c]);
                parameterArray.put(jsonParameter);
            }
            jsonRequest.put("token", AppMgr.token);
            jsonRequest.put("source", source);
            jsonRequest.put("element", parameterArray);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Only the parameter array is printed; the token is not.
        System.out.println("JSON-" + "INVOICE-LABELS" + ":" + jsonRequest.optJSONArray("element"));
        // The callback receives the body as a string along with the status code. Only 200 is
        // parsed; any other status hides the spinner and shows the error message.
        AppMgr.performCommonPostWithCallbackRequest((data, statusCode, message, error) -> {
            if (statusCode == 200) {
                try {
                    JSONArray jArr = new JSONArray(data);
                    // An empty array skips parsing, so ordersList becomes empty and textEmpty is
                    // shown.
                    if (jArr.length() > 0) {
                        Gson gson = new GsonBuilder().create();
                        for (int i = 0; i < jArr.length(); i++) {
                            Struct_PickOrder order;
                            // Each element is re-read as a string and mapped by Gson. Its nested
                            // BoxList is parsed separately below.
                            order = gson.fromJson(jArr.getString(i), Struct_PickOrder.class);
                            // A null address or company becomes an empty string, so the row always
                            // receives non-null text for these fields.
                            if (order.shipToAddress == null) {
                                order.shipToAddress = "";
                            }
                            if (order.Company == null) {
                                order.Company = "";
                            }
                                if(order.shipDate!=null &&!order.shipDate.isEmpty()){
                                    // Reformats the server timestamp from "yyyy-MM-dd'T'HH:mm:ss"
                                    // into "MM/dd/yyyy" text. Null or empty values are left as
                                    // they are.
                                    order.shipDate = DateConvert.stringToStringWithFormat(order.shipDate,"yyyy-MM-dd'T'HH:mm:ss","MM/dd/yyyy");
                                }
                                if(order.invoiceDate!=null &&!order.invoiceDate.isEmpty()){
                                    order.invoiceDate = DateConvert.stringToStringWithFormat(order.invoiceDate,"yyyy-MM-dd'T'HH:mm:ss","MM/dd/yyyy");
                                }
                                //refNumber
                                order.refNumber = order.invoiceNo;

                                // With the flag off and an invoiceId of 5012, invoiceNo becomes
                                // "5012", while refNumber keeps the server's invoice number.
                                if (!showOrderInvRefNumber){
                                    order.invoiceNo = String.valueOf(order.invoiceId);
                                }
                                // BoxList is read as a string field and parsed into boxes.
                                // getString throws JSONException when the key is missing, and the
                                // catch below then hides the spinner and leaves the list
                                // unchanged.
                                Struct_Box[] pickTickets = gson.fromJson(jArr.getJSONObject(i).getString("BoxList"), Struct_Box[].class);
                                order.boxList = new ArrayList<>(Arrays.asList(pickTickets));
                            orders.add(order);
                        }
                    }
                    // The new list is assigned only after every element has parsed, so a failure
                    // partway through keeps the previous list on screen.
                    ordersList = orders;
                    renderOrders();
                    binding.textEmpty.setVisibility(ordersList.size() > 0 ? View.GONE : View.VISIBLE);
                    // After new results arrive, hideKeBoard hides the keyboard; with a
                    // bluetoothHID scanner it also moves focus back to the search box.
                    hideKeBoard();
                } catch (JSONException e) {
                    e.printStackTrace();
                    showLoading(false);
                }
                showLoading(false);
            } else {
                showLoading(false);
                AppMgr.showMessageError(statusCode, message, this);
            }
        }, jsonRequest);
    }


    /**
     * Resets the shared params to the module's defaults, blanks the account, order and date
     * fields, and reloads.
     */
    private void actionClearSearch() {
        clearFilters();
        binding.accountSearch.setText("");
        binding.orderNumSearch.setText("");
        binding.fromSearch.setText("");
        binding.toSearch.setText("");
        refreshOrders();
    }

    /**
     * Uses the same request shape as getInvoiceToPrint, but for the pick-ticket review source,
     * with reference numbers and no contact. Each element also carries nested pick tickets and
     * ordered items.
     */
    public void getOrders(String cOrderIds, String RefNumbers, String cAccountIds, String FromDateStr, String ToDateStr) {
        showLoading(true);
        final ArrayList<Struct_PickOrder> orders = new ArrayList<>();
        String source = "app_wms_get_pickticket_review";
        JSONObject jsonRequest = new JSONObject();
        String[] parameters = new String[]{
                "cOrderIds",
                "RefNumbers",
                "cAccountIds",
                "fromDate",
                "toDate"
        };
        String[] parameterValues = new String[]{
                cOrderIds,
                RefNumbers,
                cAccountIds,
                FromDateStr,
                ToDateStr
        };
        try {
            JSONArray parameterArray = new JSONArray();
            for (int c = 0; c < parameters.length; c++) {
                JSONObject jsonParameter = new JSONObject();
                jsonParameter.put("parameterName", parameters[c]);
                jsonParameter.put("parameterValue", parameterValues[c]);
                parameterArray.put(jsonParameter);
            }
            jsonRequest.put("token", AppMgr.token);
            jsonRequest.put("source", source);
            jsonRequest.put("element", parameterArray);
        } catch (Exception e) {
            e.printStackTrace();
        }
        System.out.println("JSON-" + "PICKTICKETS-REVIEW" + ":" + jsonRequest.optJSONArray("element"));
        AppMgr.performCommonPostWithCallbackRequest((data, statusCode, message, error) -> {
            if (statusCode == 200) {
                try {
                    JSONArray jArr = new JSONArray(data);
                    if (jArr.length() > 0) {
                        Gson gson = new GsonBuilder().create();
                        for (int i = 0; i < jArr.length(); i++) {
                            Struct_PickOrder order;
                            order = gson.fromJson(jArr.getString(i), Struct_PickOrder.class);
                            // A null or empty refNumber falls back to cOrderId as text; for
                            // example, cOrderId 734 gives "734". Every review row therefore has a
                            // reference to show.
                            if (order.refNumber != null) {
                                if (order.refNumber.isEmpty()) {
                                    order.refNumber = String.valueOf(order.cOrderId);
                                }
                            } else {
                                order.refNumber = String.valueOf(order.cOrderId);
                            }
                            JSONObject jsonObject = jArr.getJSONObject(i);
                            // Both nested arrays arrive as string fields and are parsed with the
                            // same Gson instance. A missing PickTicketDetail or ItemOnOrder key
                            // throws JSONException and stops the whole parse.
                            Struct_PickTicket[] pickTickets = gson.fromJson(jsonObject.getString("PickTicketDetail"), Struct_PickTicket[].class);
                            order.detailPickTickets = new ArrayList<>(Arrays.asList(pickTickets));
                            Struct_PickItem[] pickItems = gson.fromJson(jsonObject.getString("ItemOnOrder"), Struct_PickItem[].class);
                            // detailPickItems is set only when ItemOnOrder parses to a non-null
                            // array; otherwise it keeps the value Struct_PickOrder gives it.
                            if (pickItems != null) {
                                order.detailPickItems = new ArrayList<>(Arrays.asList(pickItems));
                            }
                            if (order.shipToAddress == null) {
                                order.shipToAddress = "";
                            }
                            if (order.Company == null) {
                                order.Company = "";
                            }
                            orders.add(order);
                        }
                    }
                    ordersList = orders;
                    renderOrders();
                    binding.textEmpty.setVisibility(ordersList.size() > 0 ? View.GONE : View.VISIBLE);
                    hideKeBoard();
                } catch (JSONException e) {
                    e.printStackTrace();
                    showLoading(false);
                }
                showLoading(false);
            } else {
                showLoading(false);
                AppMgr.showMessageError(statusCode, message, this);
            }
        }, jsonRequest);
    }


    /**
     * Copies the drawer's text fields into Common.searchParams, then reloads and closes the
     * drawer. Dates are not read here because the date picker writes them directly.
     */
    private void actionSearch() {
        // Each ternary returns the field's text in both branches, so every line works as a plain
        // copy; an empty field stays "".
        Common.searchParams.orderNumber = !binding.orderNumSearch.getText().toString().equals("") ? binding.orderNumSearch.getText().toString() : "";
        Common.searchParams.accountNumber = !binding.accountSearch.getText().toString().equals("") ? binding.accountSearch.getText().toString() : "";
        Common.searchParams.refNumber = !binding.refNumSearch.getText().toString().equals("") ? binding.refNumSearch.getText().toString() : "";
        refreshOrders();
        showFormSearch(false);
    }

    //region UI/EVENTS
    private void clearFilters() {
        // Review opens with no date bounds. The invoice flow sets both bounds to today's date in
        // "MM/dd/yyyy 00:00:00:00" form, so it starts filtered to the current day.
        if (moduleName.equals("PICKING REVIEW")) {
            Common.searchParams.fromDateStr = "";
            Common.searchParams.toDateStr = "";
        } else {
            String dateFilter = DateConvert.dateToStringWithFormat(new Date(), "MM/dd/yyyy");
            Common.searchParams.fromDateStr = String.format(Locale.getDefault(), "%s %s", dateFilter, "00:00:00:00");
            Common.searchParams.toDateStr = String.format(Locale.getDefault(), "%s %s", dateFilter, "00:00:00:00");
        }
        Common.searchParams.orderNumber = "";
        Common.searchParams.refNumber = "";
        Common.searchParams.accountNumber = "";
        // This also closes the drawer, so both the start-up call and a clear leave the filter
        // panel shut.
        showFormSearch(false);
    }

    private void actionTapFilter() {
        // Opens the end-side drawer when it is closed and closes it when it is open.
        showFormSearch(!binding.drawerLayout.isDrawerOpen(Gravity.END));
    }

    private void showFormSearch(
            final boolean showForm) {

        if (showForm) {
            binding.drawerLayout.openDrawer(Gravity.END);
        } else {
            binding.drawerLayout.closeDrawer(Gravity.END);
        }
    }

    private void renderOrders() {
        // Builds a new adapter on the current ordersList each time, so any text filter the old
        // adapter held is not carried over.
        orderReviewAdapter = new OrderReviewAdapter(ordersList, this);
        binding.recyclerViewOrders.setAdapter(orderReviewAdapter);
    }

    private void actionBack() {
        finish();
    }

    /**
     * Opens a picker preset to the stored bound, or to today when none is set. On selection it
     * writes both the field text and the shared bound.
     */
    private void showCalendarActionWithExecuteParam(final boolean isFrom, EditText textField) {
        Calendar calendar = Calendar.getInstance();
        Date dateSelection;
        if (isFrom) {
            // The stored string carries a time suffix after the date, and shortFormatUS parses it
            // back into a Date.
            dateSelection = Common.searchParams.fromDateStr != null && !Common.searchParams.fromDateStr.isEmpty() ? DateConvert.shortFormatUS(Common.searchParams.fromDateStr) : new Date();
        } else {
            dateSelection = Common.searchParams.toDateStr != null && !Common.searchParams.toDateStr.isEmpty() ? DateConvert.shortFormatUS(Common.searchParams.toDateStr) : new Date();
        }
        calendar.setTime(dateSelection);
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        int month = calendar.get(Calendar.MONTH);
        int year = calendar.get(Calendar.YEAR);

        DatePickerDialog datePickerDialog = new DatePickerDialog(this,
                (view, year1, month1, dayOfMonth) -> {
                    Calendar cal = Calendar.getInstance();
                    // Calendar months are zero-based, as the picker's month is, so month1 is
                    // passed in unchanged.
                    cal.set(year1, month1, dayOfMonth);
                    Date dateSelected = cal.getTime();

                    SimpleDateFormat dateFormat = new SimpleDateFormat("MM/dd/yyyy", Locale.getDefault());
                    String strDate = dateFormat.format(dateSelected);
                    textField.setText(strDate);
                    if (isFrom) {
                        // The bound is rebuilt from the field text, giving "MM/dd/yyyy
                        // 00:00:00:00", the same shape clearFilters writes.
                        Common.searchParams.fromDateStr = String.format(Locale.getDefault(), "%s %s", binding.fromSearch.getText().toString(), "00:00:00:00");
                    } else {
                        Common.searchParams.toDateStr = String.format(Locale.getDefault(), "%s %s", binding.toSearch.getText().toString(), "00:00:00:00");
                    }
                }, day, month, year);
        // init sets the picker's year, month and day directly with no change listener, so the
        // dialog opens on the date read above.
        datePickerDialog.getDatePicker().init(year, month, day, null);
        datePickerDialog.show();
    }

    /**
     * Shows the detail fragment for one order. It receives the adapter's orders list and the
     * tapped index, and this method listens for the fragment's result.
     */
    public void showDetailOrder(Struct_PickOrder order, int index) {
        orderSelected = order;
        PickTicketReviewDetailFragment fragment = new PickTicketReviewDetailFragment();
        fragment.ordersList = orderReviewAdapter.orders;
        fragment.orderSelected = orderSelected;
        fragment.indexOrder = index;

        FragmentManager fragmentManager = getSupportFragmentManager();
        final Handler handler = new Handler();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.setCustomAnimations(R.anim.slide_in_up, R.anim.slide_out_down);
        // add places the fragment over the list inside basePickTicketReview, so the list stays
        // underneath.
        fragmentTransaction.add(binding.basePickTicketReview.getId(), fragment, "DETAIL_PICK_TICKET_REVIEW");
        fragmentTransaction.commit();

        // Registered with this activity as the lifecycle owner. Each call replaces any earlier
        // listener for the same key, so repeated taps keep only one listener.
        fragmentManager.setFragmentResultListener("DETAIL_PICK_TICKET_REVIEW_RESULT", this, (requestKey, bundle) -> {
            // A missing EVENT defaults to EVENT_BACK, so a bare result still counts as a return.
            String result = bundle.getString("EVENT", "EVENT_BACK");
            boolean isDataModified = bundle.getBoolean("DATA_MODIFIED", false);
            if (result != null && result.equals("EVENT_BACK")) {
                // Adding a fragment does not pause the activity, so onResume is called here to
                // rerun its camera setup on return.
                onResume();
                if (isDataModified) {
                    refreshOrders();
                }
                // Cancels the delayed disable in case the user returns within a second, then
                // restores the scanner to the remembered isScanActive.
                handler.removeCallbacksAndMessages(null);
                setStateScanner(isScanActive);
            }
        });
        // One second after opening, scanning is turned off for the list without changing
        // isScanActive. The remembered state is what gets restored on return.
        handler.postDelayed(() -> setStateScanner(false), 1000);
    }

    //endregion

    private void changeStateScanner() {
        // Flips the remembered flag and applies it.
        isScanActive = !isScanActive;
        setStateScanner(isScanActive);
    }

    /**
     * Applies a scanner state without touching isScanActive. Turning it off also filters with an
     * empty query, so the adapter is no longer narrowed by the last scan.
     */
    private void setStateScanner(boolean active) {
        if (active) {
            binding.barCode.setColorFilter(colorRed);
            hideKeBoard();
            if (AppMgr.CommAppMgr().CurrentScanner == Common.zebraScanner) {
                openScan();
            }

            if (AppMgr.CommAppMgr().CurrentScanner == Common.cameraScanner) {
                binding.search.setVisibility(View.GONE);
                binding.filterOrders.setVisibility(View.GONE);
                binding.scannerView.setVisibility(View.VISIBLE);
            }
        } else {
            binding.barCode.setColorFilter(colorLightGrey);
            binding.search.clearFocus();

            if (orderReviewAdapter != null) {
                orderReviewAdapter.getFilter().filter("");
            }
            if (AppMgr.CommAppMgr().CurrentScanner == Common.zebraScanner) {
                closeScan();
            }

            if (AppMgr.CommAppMgr().CurrentScanner == Common.cameraScanner) {
                binding.search.setVisibility(View.VISIBLE);
                binding.filterOrders.setVisibility(View.VISIBLE);
                binding.scannerView.setVisibility(View.GONE);
            }
        }
    }

    public void showLoading(boolean active) {
        binding.loadingView.setVisibility(active ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void onDestroy() {
        // Releases the device scanner and stops the camera view before the super call.
        if (AppMgr.CommAppMgr().CurrentScanner == Common.zebraScanner) {
            closeScan();
        }
        binding.scannerView.removeAllViews();
        binding.scannerView.stopCamera();
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only the camera scanner needs setup on each resume. The result handler is registered
        // before startCamera so decoded results reach handleResult.
        if (AppMgr.CommAppMgr().CurrentScanner == Common.cameraScanner) {
            binding.scannerView.setResultHandler(this); // Register ourselves as a handler for scan results.
            binding.scannerView.startCamera();
            resumeCameraScanner();
        }
    }


    @Override
    public void onPause() {
        super.onPause();
        final Handler handler = new Handler();
        // The camera stops one second after the pause, not at once.
        handler.postDelayed(() -> {
            if (AppMgr.CommAppMgr().CurrentScanner == Common.cameraScanner) {
                binding.scannerView.stopCamera();
            }
        }, 1000);
    }

    /**
     * The system back key does nothing on this screen; leaving goes through imgBackPick, which
     * calls finish.
     */
    @Override
    public void onBackPressed() {

    }

    @Override
    public void handleResult(com.google.zxing.Result result) {

        // A decoded camera result filters the list as a scan. The preview is resumed here only
        // when there is no adapter.
        if (orderReviewAdapter != null) {
            isSearchScan = true;
            orderReviewAdapter.getFilter().filter(result.getText());
        } else {
            resumeCameraScanner();
        }
    }

    public void resumeCameraScanner() {
        // Resumes the camera preview after a 2000 ms delay, and only while scanning is active with
        // the camera scanner. This spaces out consecutive reads.
        if (isScanActive && AppMgr.CommAppMgr().CurrentScanner == Common.cameraScanner) {
            final Handler handler = new Handler();
            handler.postDelayed(() -> binding.scannerView.resumeCameraPreview(this), 2000);
        }
    }

    /**
     * Both scanner callbacks feed the same handler.
     */
    @Override
    public void getBarcode(String barComp) {
        actionReadBarcode(barComp);
    }

    @Override
    public void getBarcodeBroadcast(String barComp) {
        actionReadBarcode(barComp);
    }

    /**
     * Ignores input unless isScanActive is true and the value is non-null. An empty read plays the
     * failure sound and stops; any other value filters the list as a scan.
     */
    public void actionReadBarcode(String barComp) {
        if (isScanActive) {
            if(barComp!=null) {
                if (barComp.isEmpty()) {
                    AppMgr.CommAppMgr().PlaySoundS(false, getBaseContext());
                    return;
                }
                if (orderReviewAdapter != null) {
                    isSearchScan = true;
                    orderReviewAdapter.getFilter().filter(barComp);
                }
            }
        }
    }

    public void openScan() {
        if (barcode2D != null) {
            barcode2D.open(this, this);
        }
        if (barcodeBroadcast != null) {
            barcodeBroadcast.registerReceiverZebraScanner(this, this);
        }
    }

    /**
     * Stops any scan in progress before closing, then unregisters the receiver. The null checks
     * skip each step when that object was never created.
     */
    public void closeScan() {
        if (barcode2D != null) {
            barcode2D.stopScan(this);
            barcode2D.close(this);
        }
        if (barcodeBroadcast != null) {
            barcodeBroadcast.unregisterReceiverZebraScanner(this);
        }
    }

    public void hideKeBoard() {
        // Forces the soft keyboard hidden and clears focus from the search box. With a
        // bluetoothHID scanner while scanning, the search box regains focus 200 ms later so the
        // scanner's typed input lands there.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        binding.search.clearFocus();
        if (isScanActive && AppMgr.CommAppMgr().CurrentScanner == Common.bluetoothHID) {
            final Handler handler = new Handler();
            handler.postDelayed(() -> binding.search.requestFocus(), 200);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // On touch-down, unless the scanner is bluetoothHID, a focused EditText loses focus and
        // the keyboard hides when the touch is outside it and outside every other visible
        // EditText. The event is always passed on to the super call.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            if (AppMgr.CommAppMgr().CurrentScanner != Common.bluetoothHID) {
                View v = getCurrentFocus();
                if (v instanceof EditText) {
                    Rect outRect = new Rect();
                    v.getGlobalVisibleRect(outRect);
                    boolean touchIntoOtherField = false;

                    final ArrayList<View> touchables = v.getRootView().getTouchables();
                    for (View view : touchables) {
                        if (view instanceof EditText) {
                            Rect editTextArea = new Rect();
                            view.getGlobalVisibleRect(editTextArea);
                            if (editTextArea.contains((int) event.getX(), (int) event.getY())) {
                                touchIntoOtherField = true;
                                break;
                            }
                        }
                    }
                    if (touchIntoOtherField
                            || outRect.contains((int) event.getX(), (int) event.getY())
                    ) {
                        //Nothing to do.
                    } else {
                        v.clearFocus();
                        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                    }
                }
            }
        }
        return super.dispatchTouchEvent(event);
    }

    /**
     * Row selection: the review module opens the detail fragment, and any other module opens the
     * print fragment.
     */
    public void optionSelectItem(Struct_PickOrder order, int index) {
        if (moduleName.equals("PICKING REVIEW")) {
            showDetailOrder(order, index);
        } else {
            printLabelInvoice(order);
        }
    }

    /**
     * Gives the print fragment a one-element list holding the chosen invoice and adds it over the
     * list under the tag "PRINT".
     */
    private void printLabelInvoice(Struct_PickOrder order) {
        orderSelected = order;
        PickTicketPrintFragment fragment = new PickTicketPrintFragment();
        ArrayList<Struct_PickOrder> pos = new ArrayList<>();
        pos.add(orderSelected);
        fragment.orders = pos;

        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.setCustomAnimations(R.anim.slide_in_up, R.anim.slide_out_down);
        fragmentTransaction.add(binding.basePickTicketReview.getId(), fragment, "PRINT");
        fragmentTransaction.commit();
    }
}
