/*
 * Lets a user pick a vendor and its open purchase orders, then opens a receiving screen with the
 * order's line items. On create it sends one request that returns vendors ("Table") and purchase
 * orders ("Table1"). Each order is attached to its vendor by cAccountId before the vendors are
 * shown in a filterable list. A chosen vendor, a scanned or typed order number, or the start
 * button leads to getPOItemsDetail, which fetches the items and adds a ReceiveDetailFragment over
 * the layout. The pallet code from the dialogs is stored in palletCode and handed to that
 * fragment. A Zebra scanner is closed while the fragment is shown and reopened when the fragment
 * posts a "receive" result.
 */
package com.nortevik.wms.activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.ColorStateList;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.nortevik.wms.MainLogic.AppMgr;
import com.nortevik.wms.MainLogic.Common;
import com.nortevik.wms.R;
import com.nortevik.wms.adapter.receive.VendorAdapter;
import com.nortevik.wms.adapter.receive.VendorPurchaseOrderAdapter;
import com.nortevik.wms.databinding.ActivityReceiveBinding;
import com.nortevik.wms.fragments.ReceiveDetailFragment;
import com.nortevik.wms.model.Struct_Config;
import com.nortevik.wms.model.Struct_Item;
import com.nortevik.wms.model.Struct_PurchaseOrder;
import com.nortevik.wms.model.Struct_UM;
import com.nortevik.wms.model.Struct_Vendor;
import com.nortevik.wms.model.Traking.Struct_TagTracking_Type;
import com.nortevik.wms.service.barcode2ds.Barcode2D;
import com.nortevik.wms.service.barcode2ds.IBarcodeResult;
import com.nortevik.wms.service.barcodeBroadcast.BarcodeBroadcast;
import com.nortevik.wms.service.barcodeBroadcast.BarcodeResult;
import com.nortevik.wms.utils.DateConvert;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.Locale;

import javax.net.ssl.HttpsURLConnection;

import org.json.JSONArray;
import org.json.JSONObject;

public class ReceiveActivity extends AppCompatActivity implements
        IBarcodeResult,
        BarcodeResult {

    ActivityReceiveBinding binding;
    /**
     * Rebuilt by every showDetail call for the selected vendor's orders, so it only ever holds one
     * vendor's list.
     */
    public VendorPurchaseOrderAdapter vendorPurchaseOrderAdapter;
    VendorAdapter vendorAdapter;
    /**
     * The list given to VendorAdapter; after a successful load it is the same list object as
     * structVendors.
     */
    ArrayList<Struct_Vendor> vendors = new ArrayList<>();
    ReceiveDetailFragment detail;
    /**
     * Every order from the last successful load, whatever its vendor; searched by barcode and
     * counted per vendor.
     */
    ArrayList<Struct_PurchaseOrder> poAll = new ArrayList<>();
    /**
     * Collects parsed vendors; purchase orders are attached to these same objects, so vendors and
     * poAll share them.
     */
    ArrayList<Struct_Vendor> structVendors = new ArrayList<>();
    /**
     * Vendor used by the start button and passed to the detail fragment; set by showDetail or by a
     * barcode match, and an empty Struct_Vendor until then.
     */
    Struct_Vendor currentVendor = new Struct_Vendor();
    /**
     * Text field of the most recent pallet dialog, read when its OK button is pressed.
     */
    EditText temporaryPalletEdt;
    /**
     * Last pallet code entered in the dialog, passed to every detail fragment created afterwards;
     * empty until the dialog is confirmed.
     */
    String palletCode = "";
    /**
     * True from the moment the pallet dialog opens, then follows the field's focus, and is reset
     * to false on OK.
     */
    boolean isEditingPallet = false;
    public boolean permissionShowCost = false;
    /**
     * Stays true when the config entry is missing; onCreate reads it to decide whether the start
     * button is shown.
     */
    public boolean WMSReceiveAddVendorProducts = true;
    //variables for barcode zebra
    Barcode2D barcode2D;
    BarcodeBroadcast barcodeBroadcast;
    /**
     * The scanner state the user chose; setScanActive(false) during detail loading leaves it
     * unchanged so it can be restored later.
     */
    boolean isScanActive = false;

    @SuppressLint("ClickableViewAccessibility")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityReceiveBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The loading overlay stays up until renderVendors or an error path in getDataReceive
        // hides it.
        binding.loadingView.setVisibility(View.VISIBLE);
        binding.loadingText.setText(getString(R.string.loading));
        // The vendor list arrives through the request callback, so the permission and config reads
        // below run before any vendor is shown.
        getDataReceive();
        setupScanner();

        String permissionShowCost = AppMgr.MainDBHelper.getUserPermissionForModuleName("Receive:Cost");
        // A permission string containing "W" and no "D" allows costs; for example "RW" gives true,
        // while "RWD" and "R" give false. The call needs a non-null string.
        this.permissionShowCost = !(permissionShowCost.contains("D")) && permissionShowCost.contains("W"); // if contain W = allow show cost
        Struct_Config structConfig = AppMgr.MainDBHelper.getSpecificConfig("WMSReceiveAddVendorProducts");
        if (structConfig != null) {
            // Only the exact text "true" enables the feature; "True" or "1" turn it off.
            this.WMSReceiveAddVendorProducts = structConfig.getValue().equals("true");
        }

        // Phones are locked to portrait; other devices keep the default orientation.
        if (AppMgr.isPhone) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        binding.closeReceive.setOnClickListener(v -> {
            actionBack();
        });
        // The two tab buttons are exclusive: each shows its own layout, hides the other, and swaps
        // the blue and white colors between the buttons.
        binding.btnInfo.setOnClickListener(v -> {
            binding.infoLayout.setVisibility(View.VISIBLE);
            binding.poLayout.setVisibility(View.GONE);
            binding.btnInfo.setBackgroundColor(getResources().getColor(R.color.mainBlueNortevik));
            binding.btnInfo.setTextColor(getResources().getColor(R.color.white));
            binding.btnOpenPO.setBackgroundColor(getResources().getColor(R.color.white));
            binding.btnOpenPO.setTextColor(getResources().getColor(R.color.mainBlueNortevik));
        });
        binding.btnOpenPO.setOnClickListener(v -> {
            binding.infoLayout.setVisibility(View.GONE);
            binding.poLayout.setVisibility(View.VISIBLE);
            binding.btnOpenPO.setBackgroundColor(getResources().getColor(R.color.mainBlueNortevik));
            binding.btnOpenPO.setTextColor(getResources().getColor(R.color.white));
            binding.btnInfo.setBackgroundColor(getResources().getColor(R.color.white));
            binding.btnInfo.setTextColor(getResources().getColor(R.color.mainBlueNortevik));
        });
        // A submitted query is handled like a scanned barcode, while each keystroke only filters
        // the vendor list.
        binding.searchReceive.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                actionReadBarcode(query);
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                if (vendorAdapter != null) {
                    vendorAdapter.getFilter().filter(newText);
                }
                return false;
            }
        });

        // The start button loads items for the whole vendor with no order, so cPoId is sent as 0.
        if (WMSReceiveAddVendorProducts) {
            binding.btnStartReceive.setOnClickListener(v -> {
                getPOItemsDetail(currentVendor.cAccountId, null);
            });
            binding.btnStartReceive.setVisibility(View.VISIBLE);

        } else {
            binding.btnStartReceive.setVisibility(View.GONE);
        }


        binding.scanIconReceive.setOnClickListener(v -> changeStateScan());

        // Checkbox open PO
        binding.filterOpenPO.setOnCheckedChangeListener((buttonView, isChecked) -> {
            filterVendorByOpenPO(isChecked);
            // The checked state turns the text white on a blue background; the unchecked state
            // turns it blue on a transparent background.
            binding.filterOpenPO.setTextColor(ResourcesCompat.getColor(getResources(), isChecked ? R.color.white : R.color.mainBlueNortevik, null));
            binding.filterOpenPO.setButtonTintList(ColorStateList.valueOf(ResourcesCompat.getColor(getResources(), !isChecked ? R.color.mainBlueNortevik : R.color.white, null)));
            binding.filterOpenPO.setBackgroundTintList(ColorStateList.valueOf(ResourcesCompat.getColor(getResources(), !isChecked ? R.color.transparent : R.color.mainBlueNortevik, null)));
        });
    }

    /**
     * Back steps out of the vendor detail panel first, and only closes the activity when the panel
     * is already hidden.
     */
    private void actionBack() {
        if (binding.detailReceive.getVisibility() == View.VISIBLE) {
            binding.detailReceive.setVisibility(View.GONE);
        } else {
            finish();
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Only the Zebra scanner holds resources that this class opens, so only it is released
        // here.
        if (AppMgr.CommAppMgr().CurrentScanner == Common.zebraScanner) {
            closeZebraScanner();
        }
    }

    /**
     * Filter Vendor By Open PO or not open
     *
     * @param state Filter State
     */
    private void filterVendorByOpenPO(boolean state) {
        // With no adapter, because vendors have not loaded yet, the flag is not stored and the
        // checkbox has no effect.
        if (vendorAdapter != null) {
            vendorAdapter.showOnlyOpenPo = state;
            // Clearing the query without submitting it, then filtering on empty text, re-runs the
            // filter so the new open-order flag takes effect on the full list.
            binding.searchReceive.setQuery("", false);
            vendorAdapter.getFilter().filter("");
        }
    }

    /**
     * Fills the detail panel for the vendor and makes it the current vendor used by the start
     * button and the detail fragment.
     */
    public void showDetail(Struct_Vendor vendor) {
        currentVendor = vendor;

        //linesInfo
        showDetailLine(binding.cAccountId, String.valueOf(vendor.cAccountId));
        showDetailLine(binding.company, vendor.company);
        // The email and phone values are inserted into localized format strings, so the lines are
        // never empty and always stay visible.
        showDetailLine(binding.email, String.format(Locale.getDefault(), getString(R.string.email), vendor.email));
        showDetailLine(binding.phone, String.format(Locale.getDefault(), getString(R.string.phone), vendor.Phone));
        showDetailLine(binding.contact, String.valueOf(vendor.contact));
        showDetailLine(binding.lastPODate, vendor.lastPODate);
        // expectedDate here is the earliest expected date of the vendor's orders, as computed in
        // getDataReceive.
        showDetailLine(binding.nextPODate, vendor.expectedDate);
        // addressLine must be non-null because concat is called on it. Parts are joined as
        // "addressLine, city, stateCode zipCode", for example "12 Main St, Springfield, IL 62701".
        String address = vendor.addressLine
                .concat(", " + vendor.city)
                .concat(", " + vendor.stateCode)
                .concat(" " + vendor.zipCode);
        showDetailLine(binding.addressReceive, address);
        binding.detailReceive.setVisibility(View.VISIBLE);

        if (vendor.purchaseOrders.size() > 0) {
            // performClick runs the tab listener, so the open-order tab is selected and its colors
            // are applied as if tapped.
            binding.btnOpenPO.performClick();
            //rcv open PO
            binding.recyclerPO.setLayoutManager(new LinearLayoutManager(this));
            vendorPurchaseOrderAdapter = new VendorPurchaseOrderAdapter(vendor.purchaseOrders, this);
            binding.recyclerPO.setAdapter(vendorPurchaseOrderAdapter);
            binding.infoReceiveTab.setVisibility(View.VISIBLE);

        } else {

            // A vendor with no orders gets the info tab, and the tab bar is hidden so the empty
            // order list cannot be opened.
            binding.btnInfo.performClick();
            binding.infoReceiveTab.setVisibility(View.GONE);

        }


    }

    public void hideDetail() {
        binding.detailReceive.setVisibility(View.GONE);
    }

    /**
     * Sends {"token", "element":[{"parameterName":"active","parameterValue":"1"}],
     * "source":"app_wms_get_vendors"} and expects an object with arrays "Table" (vendors) and
     * "Table1" (purchase orders).
     */
    public void getDataReceive() {
        ArrayList<Struct_PurchaseOrder> listPO = new ArrayList<>();
        JSONObject jsonAttribute = new JSONObject();
        JSONArray element = new JSONArray();
        JSONObject param;
        String[] parameters = {"active"};
        String[] parameterValue = {"1"};
        int parameterCount = parameters.length;
        try {
            for (int i = 0; i < parameterCount; i++) {
                param = new JSONObject();
                param.put("parameterName", parameters[i]);
                param.put("parameterValue", parameterValue[i]);
                element.put(param);
            }
            jsonAttribute.put("token", AppMgr.token);
            jsonAttribute.put("element", element);
            jsonAttribute.put("source", "app_wms_get_vendors");
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        // Logs only the parameter array; the token stays out of the log.
        System.out.println("JSON VENDORS: " + element);

        AppMgr.performCommonPostWithCallbackRequest((result, statusCode, errorMessage, URLVia) -> {


            if (statusCode == HttpsURLConnection.HTTP_OK) {
                Gson convert = new GsonBuilder().create();
                try {
                    JSONObject jsonResult = new JSONObject(result);
                    // Both arrays must be present: a missing key throws and goes to the catch
                    // below, which shows an alert instead of the list.
                    JSONArray JSONFirstArray = jsonResult.getJSONArray("Table");
                    JSONArray JSONSecondArray = jsonResult.getJSONArray("Table1");
                    if (JSONFirstArray.length() > 0) {

                        for (int i = 0; i < JSONFirstArray.length(); i++) {
                            Struct_Vendor temp = convert.fromJson(String.valueOf(JSONFirstArray.getJSONObject(i)), Struct_Vendor.class);
                            // Server timestamps in yyyy-MM-dd'T'HH:mm:ss form are turned into
                            // MM-dd-yyyy display strings.
                            temp.lastPODate = DateConvert.stringToStringWithFormat(temp.lastPODate, "yyyy-MM-dd'T'HH:mm:ss", "MM-dd-yyyy");
                            structVendors.add(temp);
                        }

                    }
                    if (JSONSecondArray.length() > 0) {
                        for (int i = 0; i < JSONSecondArray.length(); i++) {
                            JSONObject jsonProduct = JSONSecondArray.getJSONObject(i);

                            Struct_PurchaseOrder tempPO = convert.fromJson(String.valueOf(jsonProduct), Struct_PurchaseOrder.class);
                            // Both order dates are converted to MM-dd-yyyy here, and the
                            // earliest-date comparison below parses them in that same form.
                            tempPO.expectedDate = DateConvert.stringToStringWithFormat(tempPO.expectedDate, "yyyy-MM-dd'T'HH:mm:ss", "MM-dd-yyyy");
                            tempPO.poDate = DateConvert.stringToStringWithFormat(tempPO.poDate, "yyyy-MM-dd'T'HH:mm:ss", "MM-dd-yyyy");
                            listPO.add(tempPO);
                            // Add PO to Vendor
                            for (Struct_Vendor vendor : structVendors) {
                                if (vendor.cAccountId == tempPO.cAccountId) {
                                    vendor.purchaseOrders.add(tempPO);
                                    tempPO.vendor = vendor;
                                    // keep the earliest expected date of the vendor's POs
                                    if (tempPO.expectedDate == null || tempPO.expectedDate.isEmpty()) {
                                        break;
                                    }
                                    // The first dated order of a vendor sets the vendor's date
                                    // without any comparison.
                                    if (vendor.expectedDate == null || vendor.expectedDate.isEmpty()) {
                                        vendor.expectedDate = tempPO.expectedDate;
                                        break;
                                    }
                                    // A string that does not parse as MM-dd-yyyy throws, which
                                    // aborts the whole load into the catch, and no vendors are
                                    // rendered.
                                    SimpleDateFormat sdf = new SimpleDateFormat("MM-dd-yyyy", java.util.Locale.US);
                                    Date date1 = sdf.parse(tempPO.expectedDate);
                                    Date date2 = sdf.parse(vendor.expectedDate);
                                    // Later orders replace the date only when they are strictly
                                    // earlier, so equal dates keep the current value.
                                    if (date1.before(date2)) {
                                        vendor.expectedDate = tempPO.expectedDate;
                                    }
                                    break;
                                }
                            }
                        }
                    }
                    // Fields are replaced only after both arrays parse, so a failed load keeps the
                    // earlier poAll and vendors.
                    poAll = listPO;
                    vendors = structVendors;

                    renderVendors();
                } catch (Exception e) {
                    e.printStackTrace();
                    binding.loadingView.setVisibility(View.GONE);
                    AppMgr.CommAppMgr().ShowAlertMessage(this, e.getMessage());
                }

            } else {
                // Non-200 responses hide the loader and show an error built from the status code
                // and message.
                binding.loadingView.setVisibility(View.GONE);
                AppMgr.showMessageError(statusCode, errorMessage, this);
            }

        }, jsonAttribute);

    }

    /**
     * A new adapter is built on each render, and this is the only place that hides the loader on
     * success.
     */
    private void renderVendors() {
        vendorAdapter = new VendorAdapter(vendors, this);
        binding.recyclerReceive.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerReceive.setAdapter(vendorAdapter);
        binding.loadingView.setVisibility(View.GONE);
    }

    /**
     * Returns a new list of this vendor's orders taken from poAll; it is empty when the vendor has
     * none.
     */
    public ArrayList<Struct_PurchaseOrder> getPO(int vendorId) {
        ArrayList<Struct_PurchaseOrder> temp = new ArrayList<>();
        for (int i = 0; i < poAll.size(); i++) {
            if (poAll.get(i).cAccountId == vendorId) {
                temp.add(poAll.get(i));
            }
        }
        return temp;
    }

    /**
     * Counts orders in poAll with the given vendor id, giving 0 when there are none; it matches
     * what getPO would return in size.
     */
    public int getQtyOpenPO(int vendorId) {
        int qty = 0;
        for (int i = 0; i < poAll.size(); i++) {
            if (poAll.get(i).cAccountId == vendorId) {
                qty++;
            }
        }
        return qty;
    }

    /**
     * Null or empty data hides the line entirely instead of showing a blank row.
     */
    public void showDetailLine(TextView textView, String data) {
        if (data == null || data.isEmpty()) {
            textView.setVisibility(View.GONE);
        } else {
            textView.setText(data);
            textView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Get PO Detail
     *
     * @param vendorId Vendor Code
     * @param po       POModel
     */
    public void getPOItemsDetail(int vendorId, @Nullable Struct_PurchaseOrder po) {
        binding.loadingView.setVisibility(View.VISIBLE);
        ArrayList<Struct_Item> products = new ArrayList<>();
        int poId = 0;
        if (po != null) {
            poId = po.cPoId;
            binding.loadingText.setText(String.format(Locale.getDefault(), getString(R.string.loadingPONumber), po.poNumber));
        } else
            binding.loadingText.setText(getString(R.string.loading));
        JSONObject jsonAttribute = new JSONObject();
        JSONArray element = new JSONArray();
        JSONObject param;
        String[] parameters = {"cPoId", "cAccountId"};
        String[] parameterValue = {String.valueOf(poId), String.valueOf(vendorId)};
        int parameterCount = parameters.length;
        try {
            for (int i = 0; i < parameterCount; i++) {
                param = new JSONObject();
                param.put("parameterName", parameters[i]);
                param.put("parameterValue", parameterValue[i]);
                element.put(param);
            }
            jsonAttribute.put("token", AppMgr.token);
            jsonAttribute.put("element", element);
            jsonAttribute.put("source", "app_wms_get_po_tracking_items");
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        // Like the vendor request, only the parameter array is logged, not the token.
        System.out.println("JSON POITEMS: " + element);

        AppMgr.performCommonPostWithCallbackRequest((result, statusCode, errorMessage, URLVia) -> {

            if (statusCode == HttpsURLConnection.HTTP_OK) {

                try {
                    JSONArray jsonResult = new JSONArray(result);
                    if (jsonResult.length() > 0) {
                        Gson convert = new GsonBuilder().create();
                        for (int i = 0; i < jsonResult.length(); i++) {
                            JSONObject jsonProduct = jsonResult.getJSONObject(i);
                            Struct_Item temp = convert.fromJson(String.valueOf(jsonProduct), Struct_Item.class);

                            // index records the item's position in the response, from 0 upward.
                            temp.index = i;
                            temp.isRandomWeight = false;
                            // Negative quantities from the server are clamped, so -3 becomes 0 and
                            // 5 stays 5.
                            temp.quantity = Math.max(temp.quantity, 0);// negative quantities become 0

                            // isRandomW of 1 marks a random-weight item; any other number, a null,
                            // or a missing key leaves it false.
                            if (jsonProduct.has("isRandomW") && !jsonProduct.isNull("isRandomW")) {
                                int convertWeightRandom = jsonProduct.getInt("isRandomW");
                                temp.isRandomWeight = convertWeightRandom == 1;
                            }
                            // Failures while parsing tracking or units only log; the item is still
                            // added with whatever fields were set before the error.
                            try {
                                if (jsonProduct.has("Tracking")) {
                                    // Tracking and UMList come as JSON text inside a string field,
                                    // so they are read with getString and parsed a second time.
                                    Struct_TagTracking_Type[] tagsTracking = convert.fromJson(jsonProduct.getString("Tracking"), Struct_TagTracking_Type[].class);
                                    // Only the first element is checked. Tracking is kept only
                                    // when that element has a positive type id. An empty array
                                    // leaves tagTracking unset.
                                    if (tagsTracking != null && tagsTracking.length > 0 && tagsTracking[0] != null && tagsTracking[0].cTagTrackingTypeId > 0) {
                                        temp.tagTracking = new ArrayList<>(Arrays.asList(tagsTracking));
                                    }
                                }
                                if (jsonProduct.has("UMList")) {
                                    Struct_UM[] umListData = convert.fromJson(jsonProduct.getString("UMList"), Struct_UM[].class);
                                    for (Struct_UM r : umListData) {
                                        // Each unit of measure gets the item's packSize, so units
                                        // inside one item share the same pack size.
                                        r.setNumberUnits(temp.packSize);
                                    }
                                    temp.umList = new ArrayList<>(Arrays.asList(umListData));
                                }
                            } catch (Exception e) {
                                System.out.println("Error converting data of tracking");
                                e.printStackTrace();
                            }
                            temp.isAddInZero = false;
                            products.add(temp);
                        }
                    }

                    loadReceiveDetail(products, currentVendor, po);
                    // The overlay stays visible for 1.5 s after the fragment transaction is
                    // committed.
                    new Handler().postDelayed(() -> binding.loadingView.setVisibility(View.GONE), 1500);


                } catch (Exception e) {
                    binding.loadingView.setVisibility(View.GONE);
                    AppMgr.CommAppMgr().ShowAlertMessage(this, e.getMessage());
                }
            } else {
                binding.loadingView.setVisibility(View.GONE);
                AppMgr.showMessageError(statusCode, errorMessage, this);
            }

        }, jsonAttribute);

    }

    /**
     * Each call creates a new fragment and adds it with add rather than replace, so earlier detail
     * fragments stay in the container under the same tag.
     */
    private void loadReceiveDetail(ArrayList<Struct_Item> products, Struct_Vendor currentVendor, Struct_PurchaseOrder po) {
        detail = new ReceiveDetailFragment();
        // The current pallet code is copied into the fragment at this moment; later changes to
        // palletCode do not reach a fragment that is already open.
        detail.setData(products, currentVendor, 0, palletCode, 0, po);
        FragmentManager myFragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = myFragmentManager.beginTransaction();
        fragmentTransaction.setCustomAnimations(R.anim.slide_in_up, R.anim.slide_out_down); // Transition animation enter & out
        fragmentTransaction.add(binding.baseReceive.getId(), detail, "fragmentPickDetail");
        fragmentTransaction.commit();
        // Closes the Zebra scanner and paints the icon inactive without changing isScanActive, so
        // this screen stops reacting to scans while the detail is open.
        setScanActive(false);

        /* Listener when change scan state from detail*/
        getSupportFragmentManager().setFragmentResultListener("receive", this, (requestKey, result) -> {
            setScanActive(isScanActive);
        });
    }

    /**
     * The dialog has only an OK button. OK always overwrites palletCode with the typed text, even
     * when that text is empty, before validation runs.
     */
    public void showDialogSetPalletCode(Struct_PurchaseOrder po) {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
        alertDialog.setTitle("WMS");
        alertDialog.setMessage("Scan or type Pallet Code");
        LayoutInflater inflater = this.getLayoutInflater();
        View v = inflater.inflate(R.layout.set_pallet_layout, null);
        isEditingPallet = true;
        temporaryPalletEdt = v.findViewById(R.id.editText);
        temporaryPalletEdt.setMaxLines(1);
        temporaryPalletEdt.requestFocus();
        temporaryPalletEdt.setOnFocusChangeListener((view, hasFocus) -> {
            isEditingPallet = hasFocus;
        });
        alertDialog.setView(v);
        alertDialog.setPositiveButton("OK", (dialog, which) -> {
            isEditingPallet = false;
            palletCode = temporaryPalletEdt.getText().toString();
            showMessageConfirmPallet(palletCode, po);
        });
        AlertDialog alert = alertDialog.create();
        alert.show();
    }

    /**
     * A blank code (empty or only spaces) stops here when pallets are required. Otherwise a blank
     * code needs a confirm dialog, and a non-blank code loads the items at once. The untrimmed
     * text is what stays in palletCode.
     */
    private void showMessageConfirmPallet(String textPallet, Struct_PurchaseOrder po) {
        if (AppMgr.isPalletRequired && textPallet.trim().isEmpty()) {
            showAlertPalletRequired();
            return;
        }

        int vendorId;
        // With no order, items load for the current vendor; with an order, they load for that
        // order's vendor.
        if (po == null)
            vendorId = currentVendor.cAccountId;
        else vendorId = po.cAccountId;
        if (textPallet.trim().isEmpty()) {
            AlertDialog.Builder alertDialog = new AlertDialog.Builder(this, android.R.style.Theme_Material_Dialog_Alert);
            alertDialog.setTitle(getString(R.string.WMS));
            alertDialog.setMessage("Set pallet code empty?");
            LayoutInflater inflater = this.getLayoutInflater();
            View v = inflater.inflate(R.layout.set_pallet_layout, null);
            alertDialog.setView(v);
            // Copied to a final local because the lambda below captures it.
            final int finalVendorId = vendorId;
            alertDialog.setPositiveButton("OK", (dialog, which) -> {
                getPOItemsDetail(finalVendorId, po);
            });
            alertDialog.setNegativeButton("Cancel", (dialog, which) -> {
            });
            AlertDialog alert = alertDialog.create();
            alert.show();
            // Any way of closing the confirm dialog, OK or Cancel, hides the keyboard.
            alert.setOnDismissListener(dialog -> {
                hideKeBoard();
            });
        } else {
            getPOItemsDetail(vendorId, po);
        }
    }

    private void showAlertPalletRequired() {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this, android.R.style.Theme_Material_Dialog_Alert);
        alertDialog.setTitle(getString(R.string.WMS));
        alertDialog.setMessage("Pallet code is required");
        alertDialog.setIcon(android.R.drawable.ic_dialog_alert);
        // OK only dismisses the alert; the user has to open the pallet dialog again.
        alertDialog.setPositiveButton("OK", (dialog, which) -> {

        });
        alertDialog.create().show();
        hideKeBoard();
    }

    /**
     * Hides the soft keyboard through the window input mode and takes focus from the search field
     * so it does not reopen.
     */
    public void hideKeBoard() {
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        binding.searchReceive.clearFocus();
    }

    private void changeStateScan() {
        // The assignment flips the stored state and passes the new value in one step; for example,
        // false becomes true and opens the Zebra scanner.
        setScanActive(isScanActive = !isScanActive);

    }

    /**
     * Only the Zebra scanner is opened or closed; for other scanner types only the icon changes.
     * The icon is always left enabled here.
     */
    private void setScanActive(boolean isActive) {
        if (isActive) {
            if (AppMgr.CommAppMgr().CurrentScanner == Common.zebraScanner) {
                openZebraScanner();
            }
        } else {
            if (AppMgr.CommAppMgr().CurrentScanner == Common.zebraScanner) {
                closeZebraScanner();
            }
        }
        setIconScanner(isActive, true);
    }

    /**
     * Initial variables for scanner
     */
    private void setupScanner() {
        // A scanner value of 0 or less means no scanner, so the icon is disabled. A positive value
        // that matches no case leaves the icon and state untouched.
        if (AppMgr.CommAppMgr().CurrentScanner > 0) {
            switch (AppMgr.CommAppMgr().CurrentScanner) {
                case Common.bluetoothHID:
                    setIconScanner(false, false);
                    break;
                case Common.zebraScanner:
                    // The Zebra objects are created only here, so open and close do nothing for
                    // other scanner types.
                    barcode2D = new Barcode2D();
                    barcodeBroadcast = new BarcodeBroadcast();
                    openZebraScanner();
                    isScanActive = true;
                    setIconScanner(true, true);
                    break;
                // HID, Honeywell and camera scanners get a disabled icon, so the toggle in
                // changeStateScan cannot be used with them.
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
     * The icon is red when scanning is active and blue when it is not; isEnabled controls whether
     * it accepts taps.
     */
    private void setIconScanner(boolean isActive, boolean isEnabled) {
        int colorActive = getResources().getColor(isActive ? R.color.mainRedNortevik : R.color.mainBlueNortevik);
        binding.scanIconReceive.setColorFilter(colorActive);
        binding.scanIconReceive.setEnabled(isEnabled);
    }

    /* Scanner interface */

    @Override
    public void getBarcode(String barcode) {
        actionReadBarcode(barcode);
    }

    @Override
    public void getBarcodeBroadcast(String barcode) {
        actionReadBarcode(barcode);
    }


    public void actionReadBarcode(String barcode) {
        // A null barcode is ignored without playing any sound.
        if (barcode == null) return;
        searchBarcode(barcode);
    }

    /**
     * A barcode matches an order when it equals the order id as text or its reference number. The
     * loop does not stop at a match, so each matching order starts its own item load. One sound
     * reports whether anything matched.
     */
    private void searchBarcode(String barcode) {
        boolean isScanOk = false;
        for (int i = 0; i < poAll.size(); i++) {
            // Check po number or reference
            Struct_PurchaseOrder po = poAll.get(i);
            if (String.valueOf(po.cPoId).equals(barcode) || (po.refNumber != null && po.refNumber.equals(barcode))) {
                // The matched order's vendor becomes current so the detail fragment receives it.
                currentVendor = po.vendor;
                getPOItemsDetail(po.cAccountId, po);
                isScanOk = true;
            }
        }
        AppMgr.CommAppMgr().PlaySoundS(isScanOk, this);
    }

    /**
     * Null checks make this a no-op before setupScanner has created the Zebra objects.
     */
    private void openZebraScanner() {
        if (barcode2D != null) {
            barcode2D.open(this, this);
        }
        if (barcodeBroadcast != null) {
            barcodeBroadcast.registerReceiverZebraScanner(this, this);
        }
    }

    public void closeZebraScanner() {
        if (barcode2D != null) {
            // Scanning is stopped before the device is closed, and the broadcast receiver is then
            // unregistered.
            barcode2D.stopScan(this);
            barcode2D.close(this);
        }
        if (barcodeBroadcast != null) {
            barcodeBroadcast.unregisterReceiverZebraScanner(this);
        }
    }

    /* Listener for manage LostFocus from EditText */
    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {

        // Only touch-down events are inspected; every event is still passed on to the normal
        // dispatch at the end.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // With a Bluetooth HID scanner, focus and keyboard are left as they are on every
            // touch.
            if (AppMgr.CommAppMgr().CurrentScanner == Common.bluetoothHID) {
                return super.dispatchTouchEvent(event);
            }
            View v = getCurrentFocus();
            if (v instanceof EditText) {
                Rect outRect = new Rect();

                v.getGlobalVisibleRect(outRect);
                // For manage phone keyboard>
                boolean isTouchOnEditText = false;
                // A touch on any touchable EditText counts as staying in a field, so focus is
                // cleared only when the touch hits neither the focused field nor another text
                // field.
                for (View view : v.getRootView().getTouchables()) {
                    if (view instanceof EditText) {
                        Rect touchRect = new Rect();
                        view.getGlobalVisibleRect(touchRect);
                        if (touchRect.contains((int) event.getX(), (int) event.getY())) {
                            isTouchOnEditText = true;
                            break;
                        }
                    }
                }
                if ((!isTouchOnEditText && !outRect.contains((int) (event.getX()), (int) (event.getY())))) {
                    v.clearFocus();
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
            }
        }

        return super.dispatchTouchEvent(event);
    }

    /**
     * The activity can only be left through the close button, which goes through actionBack.
     */
    @Override
    public void onBackPressed() {
        // hardware back is disabled
    }
}
