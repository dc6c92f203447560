/*
 * Android screen that lists received purchase orders for review, narrowed by search text, a vendor
 * dropdown and an employee dropdown, and opens a review form for one order. On create it sends two
 * asynchronous posts: one returns vendors with their orders dated within three months either side
 * of today, which build the order list and the vendor dropdown; the other fills the employee
 * dropdown. showDetail fills a detail panel and sets currentPO, which the Start review button
 * needs; that button fetches the order's items, merges them with the lines already on currentPO
 * and hands them to a fragment. When the fragment posts a "receive" result, the screen clears the
 * search, hides the detail and reloads. A touch outside the focused text field drops focus and the
 * keyboard.
 */
package com.nortevik.wms.activity;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.nortevik.wms.MainLogic.AppMgr;
import com.nortevik.wms.MainLogic.Common;
import com.nortevik.wms.R;
import com.nortevik.wms.adapter.receiveReview.ItemPODetailAdapter;
import com.nortevik.wms.adapter.receiveReview.ReceiveReviewAdapter;
import com.nortevik.wms.databinding.ActivityReceiveReviewBinding;
import com.nortevik.wms.fragments.ReceiveDetailFragment;
import com.nortevik.wms.model.Struct_DetailRandomWeight;
import com.nortevik.wms.model.Struct_Employee;
import com.nortevik.wms.model.Struct_Item;
import com.nortevik.wms.model.Struct_PurchaseOrder;
import com.nortevik.wms.model.Struct_UM;
import com.nortevik.wms.model.Struct_Vendor;
import com.nortevik.wms.model.Traking.Struct_TagTracking_Type;
import com.nortevik.wms.model.Traking.Struct_Tag_Tracking;
import com.nortevik.wms.model.pickTicket.Struct_FileTemp;
import com.nortevik.wms.utils.DateConvert;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Keeps the loaded lists, the dropdown selections and the shown order in fields, so network
 * callbacks, adapters and click handlers all read and replace the same state.
 */
public class ReceiveReviewActivity extends AppCompatActivity {

    ActivityReceiveReviewBinding binding;

    /**
     * Rebuilt by renderReceives on each reload and null until the first review response arrives,
     * which is why the search and dropdown handlers check it before filtering.
     */
    ReceiveReviewAdapter receiveReviewAdapter;

    /**
     * Order shown in the detail panel; set by showDetail and read by the Start review button,
     * getPOItemsDetail and loadReceiveDetail, so those need showDetail to have run first.
     */
    public Struct_PurchaseOrder currentPO;

    /**
     * Replaced as a whole by each successful review response, never appended to.
     */
    ArrayList<Struct_PurchaseOrder> receives = new ArrayList<>();

    /**
     * After a load, index 0 is the all-vendors placeholder with id 0, which the adapter draws
     * grey.
     */
    ArrayList<Struct_Vendor> vendorsSpinner = new ArrayList<>();

    /**
     * After a load, index 0 is the all-employees placeholder with id 0, drawn grey like the vendor
     * one.
     */
    ArrayList<Struct_Employee> employeesSpinner = new ArrayList<>();

    /**
     * Selections made in the dropdowns; null until the user picks an entry, and the placeholder
     * itself can be picked.
     */
    public Struct_Vendor vendorSelected;

    public Struct_Employee employeeSelected;

    /**
     * Padding in pixels for every dropdown row, converted once in onCreate from 8 through AppMgr.
     */
    int paddingOptions;

    /**
     * Adapter for the Items tab, replaced each time renderItemPO runs.
     */
    ItemPODetailAdapter itemPODetailAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Phones are locked to portrait, requested before the layout is inflated.
        if (AppMgr.isPhone) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        super.onCreate(savedInstanceState);
        binding = ActivityReceiveReviewBinding.inflate(getLayoutInflater());
        View root = binding.getRoot();
        setContentView(root);

        // Computed before either dropdown adapter exists, since both read it when drawing rows.
        paddingOptions = AppMgr.CommAppMgr().getPixels(8, this);
        // Both requests are asynchronous; the list and dropdowns are filled later in their
        // callbacks, so nothing below can rely on them yet.
        getReceiveForReview();
        getEmployees();

        // The false flag keeps these placeholder labels from running the dropdown's filtering.
        binding.vendorSpinner.setText(getString(R.string.allVendors), false);
        binding.employeeSpinner.setText(getString(R.string.allEmployees), false);

        // Submitting and every keystroke both filter the order list; returning false leaves the
        // SearchView's default handling in place.
        binding.searchReceive.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String s) {
                if (receiveReviewAdapter != null)
                    receiveReviewAdapter.getFilter().filter(s);

                return false;
            }

            @Override
            public boolean onQueryTextChange(String s) {
                if (receiveReviewAdapter != null)
                    receiveReviewAdapter.getFilter().filter(s);

                return false;
            }
        });

        // Info and Items work as a two-tab switch: each shows its own panel, hides the other, and
        // swaps the blue and white colors between the two buttons.
        binding.btnInfo.setOnClickListener(view -> {
            binding.infoLayout.setVisibility(View.VISIBLE);
            binding.poLayout.setVisibility(View.GONE);

            binding.btnInfo.setBackgroundColor(getResources().getColor(R.color.mainBlueNortevik));
            binding.btnInfo.setTextColor(getResources().getColor(R.color.white));

            binding.btnItems.setBackgroundColor(getResources().getColor(R.color.white));
            binding.btnItems.setTextColor(getResources().getColor(R.color.mainBlueNortevik));
        });

        binding.btnItems.setOnClickListener(view -> {
            binding.infoLayout.setVisibility(View.GONE);
            binding.poLayout.setVisibility(View.VISIBLE);

            binding.btnItems.setBackgroundColor(getResources().getColor(R.color.mainBlueNortevik));
            binding.btnItems.setTextColor(getResources().getColor(R.color.white));

            binding.btnInfo.setBackgroundColor(getResources().getColor(R.color.white));
            binding.btnInfo.setTextColor(getResources().getColor(R.color.mainBlueNortevik));
        });

        // Depends on currentPO having been set by showDetail; the order id and the vendor's
        // account id become the request parameters.
        binding.btnStartReview.setOnClickListener(view -> getPOItemsDetail(currentPO.cPoId, currentPO.vendor.cAccountId));

        binding.closeReceive.setOnClickListener(view -> actionBack());
    }

    /**
     * Fills the detail panel from the given order and makes it currentPO. Example: cPoId 0 with
     * cImpOrderId 57 shows NA-57, while cPoId 1204 shows 1204-57.
     */
    public void showDetail(Struct_PurchaseOrder currentPO) {
        // Default option.
        binding.btnInfo.performClick();
        binding.detailReceive.setVisibility(View.VISIBLE);
        receiveReviewAdapter.notifyDataSetChanged();
        String code = currentPO.cPoId == 0 ? "NA" : String.valueOf(currentPO.cPoId);
        binding.cAccountId.setText(String.format(Locale.getDefault(), "%s-%d", code, currentPO.cImpOrderId));
        binding.company.setText(currentPO.vendor.company);
        binding.receiveBy.setText(currentPO.employeeName);
        binding.refNumber.setText(String.valueOf(currentPO.cImpOrderId));
        // Two decimals in the default locale, so 12.5 shows as $12.50, or $12,50 where the locale
        // uses a decimal comma.
        binding.amount.setText(String.format(Locale.getDefault(),"$%.2f", currentPO.totalAmount));
        binding.lastPODate.setText(currentPO.poDate);
        binding.nextPODate.setText(currentPO.expectedDate);
        binding.addressReceive.setText(currentPO.vendor.addressLine);
        binding.phone.setText(currentPO.vendor.Phone);
        // Writes NA into the vendor model itself, so anything reading this vendor later sees NA
        // instead of a null or empty email.
        if(currentPO.vendor.email ==null || currentPO.vendor.email.isEmpty())
            currentPO.vendor.email ="NA";
        binding.email.setText(currentPO.vendor.email);
        // Assigned before the items are rendered, so Start review acts on the order now shown.
        this.currentPO = currentPO;
        renderItemPO(currentPO.detail);
    }

    /**
     * Binds the order's item lines to the Items tab with a new adapter and no item animations.
     */
    public void renderItemPO(ArrayList<Struct_Item> itemsBrowse){
        itemPODetailAdapter = new ItemPODetailAdapter(this, itemsBrowse);
        binding.recyclerPO.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerPO.setAdapter(itemPODetailAdapter);
        binding.recyclerPO.setItemAnimator(null);
    }

    public void hideDetail(){
        binding.detailReceive.setVisibility(View.GONE);
        receiveReviewAdapter.notifyDataSetChanged();
    }

    /**
     * The close button first collapses an open detail panel and only finishes the activity when
     * the panel is already hidden.
     */
    public void actionBack() {
        if (binding.detailReceive.getVisibility() == View.VISIBLE) {
            binding.detailReceive.setVisibility(View.GONE);
        } else {
            finish();
        }
    }

    /**
     * Builds the vendor dropdown over the current vendorsSpinner list; a reload assigns a new
     * list, so this runs again to bind it.
     */
    private void renderVendor() {
        ArrayAdapter<Struct_Vendor> adapter = new ArrayAdapter<Struct_Vendor>(this, android.R.layout.simple_spinner_item, vendorsSpinner) {
            @Override
            public View getView(int position, View convertView, @NonNull ViewGroup parent) {
                View view = super.getView(position, convertView, parent);
                TextView tv = (TextView) view;
                tv.setTextSize(13f);
                tv.setText(vendorsSpinner.get(position).company);
                // Position 0, the all-vendors entry, is drawn grey and every other vendor blue.
                tv .setTextColor(getResources().getColor(position > 0 ? R.color.mainBlueNortevik : R.color.mainLightGreyNortevik));
                tv.setPadding(paddingOptions, paddingOptions, paddingOptions, paddingOptions);
                // Posted so it runs after the view is laid out and has layout params; it then lets
                // long company names wrap over several lines with a height that follows the text.
                tv.post(() -> {
                    TextView tv1 = (TextView) view;
                    tv1.setSingleLine(false);
                    tv1.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
                });
                return view;
            }

            @Override
            public View getDropDownView(int position, View convertView, @NonNull ViewGroup parent){
                View view = super.getDropDownView(position, convertView, parent);
                TextView tv = (TextView) view;
                // Dropdown rows are left-aligned but otherwise styled like the selected view.
                tv.setGravity(Gravity.START);
                tv.setTextSize(13f);
                tv.setText(vendorsSpinner.get(position).company);
                tv .setTextColor(getResources().getColor(position > 0 ? R.color.mainBlueNortevik : R.color.mainLightGreyNortevik));
                tv.setPadding(paddingOptions, paddingOptions, paddingOptions, paddingOptions);
                return view;
            }
        };

        binding.vendorSpinner.setAdapter(adapter);
        // Stores the picked vendor and reruns the list filter with the current search text;
        // requireNonNull throws if the adapter hands back null.
        binding.vendorSpinner.setOnItemClickListener((parent, view, position, id) -> {
            Struct_Vendor S = (Struct_Vendor) adapter.getItem(position);
            Struct_Vendor vendor = Objects.requireNonNull(S);
            vendorSelected = S;
            if (receiveReviewAdapter != null) {
                receiveReviewAdapter.getFilter().filter(binding.searchReceive.getQuery().toString());
            }
        });
    }

    /**
     * Same construction as renderVendor, over employeesSpinner and showing each employee's name.
     */
    private void renderEmployee() {
        ArrayAdapter<Struct_Employee> adapter = new ArrayAdapter<Struct_Employee>(this, android.R.layout.simple_spinner_item, employeesSpinner) {
            @Override
            public View getView(int position, View convertView, @NonNull ViewGroup parent) {
                View view = super.getView(position, convertView, parent);
                TextView tv = (TextView) view;
                tv.setTextSize(13f);
                tv.setText(employeesSpinner.get(position).name);
                // Position 0, the all-employees entry, is grey and every other employee blue.
                tv .setTextColor(getResources().getColor(position > 0 ? R.color.mainBlueNortevik : R.color.mainLightGreyNortevik));
                tv.setPadding(paddingOptions, paddingOptions, paddingOptions, paddingOptions);
                tv.post(() -> {
                    TextView tv1 = (TextView) view;
                    tv1.setSingleLine(false);
                    tv1.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
                });
                return view;
            }

            @Override
            public View getDropDownView(int position, View convertView, @NonNull ViewGroup parent){
                View view = super.getDropDownView(position, convertView, parent);
                TextView tv = (TextView) view;
                tv.setGravity(Gravity.START);
                tv.setTextSize(13f);
                tv.setText(employeesSpinner.get(position).name);
                tv.setTextColor(getResources().getColor(position > 0 ? R.color.mainBlueNortevik : R.color.mainLightGreyNortevik));
                tv.setPadding(paddingOptions, paddingOptions, paddingOptions, paddingOptions);
                return view;
            }
        };

        binding.employeeSpinner.setAdapter(adapter);
        // Stores the picked employee and reruns the list filter with the current search text so
        // the new choice is applied.
        binding.employeeSpinner.setOnItemClickListener((parent, view, position, id) -> {
            Struct_Employee S = (Struct_Employee) adapter.getItem(position);
            Struct_Employee vendor = Objects.requireNonNull(S);
            employeeSelected = S;
            if (receiveReviewAdapter != null) {
                receiveReviewAdapter.getFilter().filter(binding.searchReceive.getQuery().toString());
            }
        });
    }

    /**
     * Creates a new adapter over the current receives list on every call, so any filter applied to
     * the previous adapter is gone.
     */
    public void renderReceives() {
        receiveReviewAdapter = new ReceiveReviewAdapter(receives, this);
        binding.recyclerReceiveReview.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerReceiveReview.setAdapter(receiveReviewAdapter);
        binding.recyclerReceiveReview.setAnimation(null);
    }

    /**
     * Asks for orders to review dated from three months before today to three months after, then
     * builds the vendor list and a flat order list from the nested response.
     */
    public void getReceiveForReview() {
        binding.loadingView.setVisibility(View.VISIBLE);
        // Filled locally and only assigned to the fields once the whole response has parsed, so a
        // parse failure leaves the previous lists in place.
        ArrayList<Struct_Vendor> vendors = new ArrayList<>();
        ArrayList<Struct_PurchaseOrder> receives = new ArrayList<>();
        Struct_Vendor v = new Struct_Vendor(0, getString(R.string.allVendors));
        vendors.add(v);
        JSONObject dataJson = new JSONObject();
        String[] names = {"fromDate", "toDate"};

        Date before3Month = new Date();
        // java.util.Date normalizes months out of range, so in January the month becomes -2 and
        // rolls back to October of the previous year; in November, +3 rolls forward to February of
        // the next year.
        before3Month.setMonth(before3Month.getMonth() - 3);

        Date after3Month = new Date();
        after3Month.setMonth(after3Month.getMonth() + 3);

        // Both dates go out as parameterName and parameterValue pairs under element, next to the
        // token and the source name.
        String[] values = {DateConvert.shortFormatUS(before3Month), DateConvert.shortFormatUS(after3Month)};

        try {
            JSONArray array = new JSONArray();
            for (int i = 0; i < names.length; i++) {
                JSONObject item = new JSONObject();
                item.put("parameterName", names[i]);
                item.put("parameterValue", values[i]);
                array.put(item);
            }
            dataJson.put("token", AppMgr.token);
            dataJson.put("source", "app_wms_get_tracking_receive_review");
            dataJson.put("element", array);
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        System.out.println("JSON-RECEIVE-FOR-REVIEW: " + dataJson);
        AppMgr.performCommonPostWithCallbackRequest((mMessage, mStatus, mCode, mMessageEx) -> {
            if (mStatus == 200) {
                JSONArray ja = null;
                JSONArray jaPo = null;
                try {
                    // The response is an array of vendors; each vendor object also carries a
                    // detail field holding its orders as a JSON string.
                    ja = new JSONArray(mMessage);

                    // An empty response (nothing left to review) rebuilds an empty list.
                    if (ja.length() > 0) {
                        Gson gson = new GsonBuilder().create();

                        for (int i = 0; i < ja.length(); i++) {
                            // Each element is read twice: by Gson into a vendor, and as a
                            // JSONObject to reach its detail string.
                            Struct_Vendor vendor = gson.fromJson(ja.getString(i), Struct_Vendor.class);
                            vendors.add(vendor);
                            JSONObject jo = ja.getJSONObject(i);
                            jaPo = new JSONArray(jo.getString("detail"));

                            if (jaPo.length() > 0) {
                                for (int j = 0; j < jaPo.length(); j++) {
                                    Struct_PurchaseOrder po = gson.fromJson(jaPo.getString(j), Struct_PurchaseOrder.class);
                                    // Every order keeps a reference to its parsed vendor, which
                                    // showDetail and loadReceiveDetail later read.
                                    po.vendor = vendor;
                                    if (po.orderReqDate != null && !po.orderReqDate.isEmpty()) {
                                        // Only non-empty request dates are reformatted by
                                        // DateConvert.tFormat.
                                        po.orderReqDate = DateConvert.tFormat(po.orderReqDate);
                                    }
                                    // Adds weight, tracking and photo data from the raw JSON onto
                                    // the item lines Gson already built for this order.
                                    setPropertiesItems(po, jaPo.getJSONObject(j));
                                    receives.add(po);
                                }
                            }
                        }
                    }

                        // Runs outside the emptiness check, so an empty response still redraws
                        // with no orders and only the placeholder vendor.
                        this.vendorsSpinner = vendors;
                        this.receives = receives;
                        renderReceives();
                        renderVendor();

                    binding.loadingView.setVisibility(View.GONE);
                } catch (JSONException e) {
                    binding.loadingView.setVisibility(View.GONE);
                    e.printStackTrace();
                }
            } else {
                binding.loadingView.setVisibility(View.GONE);
                // Any status other than 200 hides the loader and shows an error built from the
                // status and code.
                AppMgr.showMessageError(mStatus, mCode, this);
            }
        }, dataJson);
    }

    /**
     * Walks the order's JSON detail array in step with po.detail, so the a-th JSON entry is taken
     * to describe the a-th item; each of the three sections has its own try, so one bad section
     * does not stop the others.
     */
    private void setPropertiesItems(Struct_PurchaseOrder po, JSONObject jo) {
        try {
            Gson gson = new GsonBuilder().create();
            // detail of po, weight, photos
            if(jo.has("detail")){
                JSONArray jaPoDetail = new JSONArray(jo.getString("detail"));
                for (int a = 0; a < jaPoDetail.length(); a++) {
                    JSONObject jItem = jaPoDetail.getJSONObject(a);
                    // Matched by position, not by item id.
                    Struct_Item item = po.detail.get(a);

                    try{
                        if (jItem.has("WeightItem")) {
                            System.out.println(jItem.getString("WeightItem").toString());
                            // WeightItem holds a JSON array string of random weight lines, which
                            // replaces any list already on the item.
                            Struct_DetailRandomWeight[] posRW = gson.fromJson(jItem.getString("WeightItem"), Struct_DetailRandomWeight[].class);
                            System.out.println("posRW: "+posRW.length);
                            item.detailRandomWeight = new ArrayList<>(Arrays.asList(posRW));
                        }
                    }catch (Exception ex){
                        System.out.println("Error converting data of random weight");
                        ex.printStackTrace();
                    }

                    try{
                        if (jItem.has("Itemproperties")) {
                            // Itemproperties becomes the item's tracking lines only when Gson
                            // returns an array; a JSON null leaves the existing value.
                            Struct_Tag_Tracking[] tracking = gson.fromJson(jItem.getString("Itemproperties"), Struct_Tag_Tracking[].class);
                            if(tracking!=null)
                                item.itemLinesTracking = new ArrayList<>(Arrays.asList(tracking));
                        }
                    }catch (Exception ex){
                        System.out.println("Error converting data of Item Properties");
                        ex.printStackTrace();
                    }

                    try{
                        if (jItem.has("UrlImages")) {
                            String getImagesArray = jItem.getString("UrlImages");
                            JSONArray urlImagesArray = new JSONArray(getImagesArray);

                            // Each URL becomes a file record with syncFlag 1 and cTypeId 1, tied
                            // to the item id and appended to the item's photos.
                            for (int i = 0; i < urlImagesArray.length(); i++) {
                                JSONObject imageObject = urlImagesArray.getJSONObject(i);
                                String urlImage = imageObject.getString("UrlImage");
                                System.out.println(urlImage);
                                Struct_FileTemp f = new Struct_FileTemp();
                                f.cFileName = urlImage;
                                f.syncFlag = 1;
                                f.cTypeId = 1;
                                f.itemId = item.itemId;
                                item.photos.add(f);
                            }
                        }
                    }catch (Exception ex){
                        System.out.println("Error converting data of Url Images");
                        ex.printStackTrace();
                    }
                }
            }
        } catch (JSONException e) {
            // Reached only when the outer detail array fails to parse; the caller hides the loader
            // again after its loop.
            binding.loadingView.setVisibility(View.GONE);
            e.printStackTrace();
        }
    }

    /**
     * Fetches the employee dropdown list and puts an all-employees placeholder with id 0 in front.
     */
    public void getEmployees() {
        ArrayList<Struct_Employee> employees = new ArrayList<>();
        Struct_Employee employee = new Struct_Employee(0, getString(R.string.allEmployees));
        employees.add(employee);
        JSONObject dataJson = new JSONObject();
        String[] names = {"DropdownListId","Parameters" };
        // The dropdown list id goes out as text, with an empty Parameters value.
        String[] values = {"34", ""};

        try {
            JSONArray array = new JSONArray();
            for (int i = 0; i < names.length; i++) {
                JSONObject item = new JSONObject();
                item.put("parameterName", names[i]);
                item.put("parameterValue", values[i]);
                array.put(item);
            }
            dataJson.put("token", AppMgr.token);
            dataJson.put("source", "get_DropdownList");
            dataJson.put("element", array);
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        System.out.println("JSON-EMPLOYEES:" + dataJson);
        AppMgr.performCommonPostWithCallbackRequest((mMessage, mStatus, mCode, mMessageEx) -> {
            if (mStatus == 200) {
                JSONArray ja = null;
                try {
                    ja = new JSONArray(mMessage);

                    // An empty response leaves the dropdown without a new adapter, unlike the
                    // review list, which is rebuilt even when empty.
                    if (ja.length() > 0) {
                        for (int i = 0; i < ja.length(); i++) {
                            JSONObject item = ja.getJSONObject(i);
                            Struct_Employee e = new Struct_Employee();
                            // Each row maps ValueID to the employee id and Description to the
                            // shown name.
                            e.cEmployeeId = item.getInt("ValueID");
                            e.name = item.getString("Description");
                            employees.add(e);
                        }
                        this.employeesSpinner = employees;
                        renderEmployee();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else {
                // Hides the loader on failure even though this request never showed it.
                binding.loadingView.setVisibility(View.GONE);
                AppMgr.showMessageError(mStatus, mCode, this);
            }
        }, dataJson);
    }

    /**
     * Loads the full item records for one order and account, merges in what the order already
     * holds for each item, then opens the review fragment.
     */
    public void getPOItemsDetail(int cPOID, int cAccountId){
        binding.loadingView.setVisibility(View.VISIBLE);

        ArrayList<Struct_Item> items = new ArrayList<>();

        JSONObject dataJson = new JSONObject();
        String[] names = {"cPoId", "cAccountId"};
        String[] values = {String.valueOf(cPOID), String.valueOf(cAccountId)};

        try {
            JSONArray array = new JSONArray();
            for (int i = 0; i < names.length; i++) {
                JSONObject item = new JSONObject();
                item.put("parameterName", names[i]);
                item.put("parameterValue", values[i]);
                array.put(item);
            }
            dataJson.put("token", AppMgr.token);
            dataJson.put("element", array);
            dataJson.put("source", "app_wms_get_po_tracking_items");
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        System.out.println("JSON POITEMS: " + dataJson);
        AppMgr.performCommonPostWithCallbackRequest((mMessage, mStatus, mCode, mMessageEx) -> {
            if (mStatus == 200) {
                JSONArray ja;

                try {
                     ja = new JSONArray(mMessage);

                        if (ja.length() > 0) {
                            Gson gson = new GsonBuilder().create();

                            for (int i = 0; i < ja.length(); i++) {

                                JSONObject jItem = ja.getJSONObject(i);
                                Struct_Item item = new Struct_Item();
                                item = gson.fromJson(String.valueOf(jItem), Struct_Item.class);
                                // index records the item's position in the response.
                                item.index = i;
                                item.isRandomWeight = false;
                                // Negative quantities are clamped to zero: -3 becomes 0, while 4
                                // stays 4.
                                item.quantity = Math.max(item.quantity, 0);

                                // isRandomW of 1 marks random weight; 0, any other number, a
                                // missing key or null leave it false.
                                if (jItem.has("isRandomW") && !jItem.isNull("isRandomW")) {
                                    item.isRandomWeight = jItem.getInt("isRandomW") == 1;
                                }

                                try {
                                    //Add tracking
                                    if (jItem.has("Tracking")) {
                                        Struct_TagTracking_Type[] trackingTypes = gson.fromJson(jItem.getString("Tracking"), Struct_TagTracking_Type[].class);

                                        // Tracking types are kept only when the first entry has a
                                        // positive id. An empty Tracking array keeps none.
                                        if (trackingTypes != null && trackingTypes.length > 0 && trackingTypes[0] != null && trackingTypes[0].cTagTrackingTypeId > 0) {
                                            item.tagTracking = new ArrayList<>(Arrays.asList(trackingTypes));
                                        }
                                    }

                                    //Add UM
                                    if (jItem.has("UMList")) {
                                        Struct_UM[] um = gson.fromJson(jItem.getString("UMList"), Struct_UM[].class);
                                        for (Struct_UM umI : um) {
                                            // Every unit of measure is given the item's pack size
                                            // before the list is stored.
                                            umI.setNumberUnits(item.packSize);
                                        }
                                        item.umList = new ArrayList<>(Arrays.asList(um));
                                    }
                                } catch (Exception ex) {
                                    System.out.println("Error converting data of tracking");
                                    ex.printStackTrace();
                                }

                                // Reset to false on every item, whatever the response held.
                                item.isAddInZero = false;

                                // Matches by itemId against currentPO.detail; if several lines
                                // share an id, the last match wins. Items with no match keep only
                                // the server values.
                                for (Struct_Item itemPO : currentPO.detail) {
                                    if (item.itemId == itemPO.itemId) {
                                        item.cPoId = itemPO.cPoId;
                                        item.cPOItemXrefId = itemPO.cPOItemXrefId;
                                        item.receiveItemXrefId = itemPO.receiveItemXrefId;
                                        item.quantityReceived = itemPO.quantityReceived;
                                        item.itemNote = itemPO.itemNote;
                                        // A null image becomes an empty string.
                                        item.base64Img = itemPO.base64Img == null ? "" : itemPO.base64Img;
                                        // The tracking lines and photos are the same list objects
                                        // as on the order's line, so changes made through one are
                                        // seen through the other.
                                        item.itemLinesTracking = itemPO.itemLinesTracking;
                                        item.reasonDiff = itemPO.reasonDiff;
                                        item.photos = itemPO.photos;

                                        // Links each tracking line to the unit with the same
                                        // cItemUMId, setting its um and code; a line with no
                                        // matching unit keeps its old values. If either list is
                                        // null the loop throws and the outer catch shows the
                                        // error.
                                        for (Struct_Tag_Tracking tracking : item.itemLinesTracking) {
                                            for (Struct_UM umI : item.umList) {
                                                if (tracking.cItemUMId == umI.cItemUMId) {
                                                    tracking.um = umI;
                                                    tracking.cItemUM = tracking.um.code;
                                                }
                                            }
                                        }
                                    }
                                }

                                items.add(item);
                            }
                        }

                        // Runs even when the response is empty, so the fragment then opens with no
                        // items.
                        loadReceiveDetail(items);
                    // The loader is hidden 1500 ms after the fragment transaction is committed.
                    new Handler().postDelayed(() -> binding.loadingView.setVisibility(View.GONE), 1500);

                } catch (Exception ex) {
                    binding.loadingView.setVisibility(View.GONE);
                    AppMgr.CommAppMgr().ShowAlertMessage(this, ex.getMessage());
                }
            } else {
                binding.loadingView.setVisibility(View.GONE);
                AppMgr.showMessageError(mStatus, mCode, this);
            }
        }, dataJson);
    }

    /**
     * Clears the search without submitting it, closes the detail panel and reloads the review
     * list; run when the review fragment posts its result.
     */
    public void refreshActivity(){
        binding.searchReceive.setQuery("", false);
        hideDetail();
        getReceiveForReview();
    }

    /**
     * Left empty, so the system back key or gesture does nothing here; leaving the screen goes
     * through the close button and actionBack.
     */
    @Override
    public void onBackPressed() {

    }

    /**
     * Adds the review fragment over the base container with the items, the vendor, the pallet
     * code, the import order id and the order itself.
     */
    private void loadReceiveDetail(ArrayList<Struct_Item> items) {
        ReceiveDetailFragment receiveDetailFragment = new ReceiveDetailFragment();
        receiveDetailFragment.setData(items, currentPO.vendor, 0, currentPO.palletCode, currentPO.cImpOrderId, currentPO);
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.setCustomAnimations(R.anim.slide_in_up, R.anim.slide_out_down);
        transaction.add(binding.baseReceiveReview.getId(), receiveDetailFragment, "fragmentReceiveReview").commit();

        // A result under the key receive reloads this screen; registering again with the same key
        // replaces the earlier listener, so repeated openings do not stack reloads.
        getSupportFragmentManager().setFragmentResultListener("receive", this, (requestKey, result) -> refreshActivity());
    }

    /**
     * On each touch down, drops focus and hides the keyboard when a text field has focus and the
     * touch lands outside it and outside every other visible EditText.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if(ev.getAction() == MotionEvent.ACTION_DOWN){
            // Skipped entirely while the current scanner equals Common.bluetoothHID, so focus
            // stays where it is.
            if(AppMgr.CommAppMgr().CurrentScanner!=Common.bluetoothHID){
                View view = getCurrentFocus();
                if(view instanceof EditText){
                    Rect outRect = new Rect();
                    // The activity receives touch coordinates relative to its window, and these
                    // are compared with global visible rectangles.
                    view.getGlobalVisibleRect(outRect);

                    // true when the touch lands on any EditText
                    boolean touchOnEditText = false;

                    // Scans every touchable view in the window for an EditText under the touch.
                    for (View touchable: view.getRootView().getTouchables()){
                        if(touchable instanceof EditText){
                            Rect rect = new Rect();
                            touchable.getGlobalVisibleRect(rect);
                            if(rect.contains((int)ev.getX(), (int)ev.getY())){
                                touchOnEditText = true;
                                break;
                            }
                        }
                        // Reached only when touchable is not a hit, since a hit breaks out of the loop
                        // first.
                        touchOnEditText = false;
                    }

                    // A touch on another EditText lets focus move as usual without closing the
                    // keyboard.
                    if(!touchOnEditText && !outRect.contains((int)ev.getX(), (int)ev.getY())){
                        view.clearFocus();
                        InputMethodManager imm = (InputMethodManager)getSystemService(
                                Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                    }
                }
            }
        }
        // The event is always passed on, so the touch still reaches its target.
        return super.dispatchTouchEvent( ev );
    }

}
