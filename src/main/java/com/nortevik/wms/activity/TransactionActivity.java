/*
 * Lists saved physical inventory headers in a RecyclerView split into Pending and Completed tabs,
 * and opens receive or inventory detail fragments on top of the list. The list is rebuilt from
 * AppMgr.MainDBHelper on create, on restart and whenever a detail fragment posts a result, and
 * currentFilter remembers which tab to apply again each time. For a saved purchase-order receipt,
 * getPOItemsDetail reads the vendor, order, received lines and photos from the local database. It
 * then asks the server for the order's items, merges the saved receive data into them and passes
 * the result to ReceiveDetailFragment.
 */
package com.nortevik.wms.activity;

import android.content.pm.ActivityInfo;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.material.button.MaterialButton;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.nortevik.wms.MainLogic.AppMgr;
import com.nortevik.wms.R;
import com.nortevik.wms.adapter.transaction.TransactionAdapter;
import com.nortevik.wms.databinding.ActivityTransactionBinding;
import com.nortevik.wms.fragments.Inventory_Fragment;
import com.nortevik.wms.fragments.ReceiveDetailFragment;
import com.nortevik.wms.model.Struct_Item;
import com.nortevik.wms.model.Struct_PurchaseOrder;
import com.nortevik.wms.model.Struct_UM;
import com.nortevik.wms.model.Struct_Vendor;
import com.nortevik.wms.model.Struct_cPhysicalHeader;
import com.nortevik.wms.model.Traking.Struct_TagTracking_Type;
import com.nortevik.wms.model.Traking.Struct_Tag_Tracking;
import com.nortevik.wms.model.pickTicket.Struct_FileTemp;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

public class TransactionActivity extends AppCompatActivity {

    /**
     * Headers behind the adapter, replaced by a fresh database read on every refresh.
     */
    ArrayList<Struct_cPhysicalHeader> items;
    public ActivityTransactionBinding binding;
    /**
     * True only when the stored permission for Physical Inventory allows writing, as derived in
     * onCreate.
     */
    public Boolean __permissionWrite;
    TransactionAdapter transactionAdapter;
    /**
     * 0 for the Pending tab and 1 for Completed; the value is passed as text to the adapter
     * filter.
     */
    private int currentFilter = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityTransactionBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        getResources().getColor(R.color.mainBlueNortevik);
        if (AppMgr.isPhone) {
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else {
            // Tablets keep the default orientation and get side padding on the list instead.
            binding.recyclerTransactions.setPadding(40, 0, 40, 0);
        }

        //Config Permission
        String value = AppMgr.MainDBHelper.getUserPermissionForModuleName("Physical Inventory");
        // D wins over W: for example RW gives true, RWD gives false and R gives false.
        this.__permissionWrite = value.contains("D") ? false : value.contains("W") ? true : false;
        // The list is loaded before the tab listeners are attached and starts on the Pending
        // filter.
        showTransactions();
        binding.closeTransaction.setOnClickListener(v -> {
            finish();
        });

        binding.btnPending.setOnClickListener(v -> {
            currentFilter = 0;
            setButtonTab(binding.btnCompleted, false);
            setButtonTab(binding.btnPending, true);
            // The filter text is the tab index, so the adapter receives 0 or 1.
            transactionAdapter.getFilter().filter(String.valueOf(0));
        });

        binding.btnCompleted.setOnClickListener(v -> {
            currentFilter = 1;
            setButtonTab(binding.btnCompleted, true);
            setButtonTab(binding.btnPending, false);
            transactionAdapter.getFilter().filter(String.valueOf(1));
        });
    }

    /**
     * Swaps blue and white between the background and the text to mark the active tab.
     */
    private void setButtonTab(MaterialButton button, boolean active) {
        button.setBackgroundColor(getResources().getColor(active ? R.color.mainBlueNortevik : R.color.white));
        button.setTextColor(getResources().getColor(active ? R.color.white : R.color.mainBlueNortevik));
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Returning to this activity reloads the headers from the database, so changes made while
        // it was stopped appear.
        items = AppMgr.MainDBHelper.getAllPhysicalHeader();
        transactionAdapter = new TransactionAdapter(items, this);
        binding.recyclerTransactions.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerTransactions.setAdapter(transactionAdapter);

        if (currentFilter == 0) {
            // performClick reuses the tab listener, which restyles both buttons and applies the
            // remembered filter to the new adapter.
            binding.btnPending.performClick();
        } else {
            binding.btnCompleted.performClick();
        }

        binding.loadingView.setVisibility(View.GONE);
    }

    /**
     * Initial load used by onCreate. It reads every header, filters to Pending and resets
     * currentFilter to 0.
     */
    public void showTransactions() {
        items = AppMgr.MainDBHelper.getAllPhysicalHeader();
        transactionAdapter = new TransactionAdapter(items, this);
        transactionAdapter.getFilter().filter(String.valueOf(0));
        currentFilter = 0;
        binding.recyclerTransactions.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerTransactions.setAdapter(transactionAdapter);
    }

    /**
     * Rebuilds the adapter from the database and applies the remembered tab again, keeping the
     * existing layout manager. Both detail fragments' result listeners call it.
     */
    public void applyCurrentFilter() {
        if (transactionAdapter != null) {
            transactionAdapter = null;
        }

        items = AppMgr.MainDBHelper.getAllPhysicalHeader();
        transactionAdapter = new TransactionAdapter(items, this);
        binding.recyclerTransactions.setAdapter(transactionAdapter);

        // Same styling as setButtonTab, written out for both buttons.
        if (currentFilter == 0) {
            binding.btnPending.setBackgroundColor(getResources().getColor(R.color.mainBlueNortevik));
            binding.btnPending.setTextColor(getResources().getColor(R.color.white));
            binding.btnCompleted.setBackgroundColor(getResources().getColor(R.color.white));
            binding.btnCompleted.setTextColor(getResources().getColor(R.color.mainBlueNortevik));
            transactionAdapter.getFilter().filter(String.valueOf(0));
        } else {
            binding.btnCompleted.setBackgroundColor(getResources().getColor(R.color.mainBlueNortevik));
            binding.btnCompleted.setTextColor(getResources().getColor(R.color.white));
            binding.btnPending.setBackgroundColor(getResources().getColor(R.color.white));
            binding.btnPending.setTextColor(getResources().getColor(R.color.mainBlueNortevik));
            transactionAdapter.getFilter().filter(String.valueOf(1));
        }
    }

    /**
     * Reads the vendor saved for a receipt. If no row matches, the returned Struct_Vendor keeps
     * its default field values.
     */
    private Struct_Vendor getVendorForPoSaved(int referenceId) {
        Struct_Vendor vendor = new Struct_Vendor();
        // The read runs inside a transaction on the writable database, which is marked successful
        // and ended after the cursor closes.
        AppMgr.MainDBHelper.getWritableDatabase().beginTransaction();
        // Locale.US keeps the id formatted with ASCII digits.
        String query = String.format(Locale.US, "SELECT * FROM cVendorRow WHERE vendorHeaderXrefId = %d", referenceId);
        Cursor cursor = AppMgr.MainDBHelper.getWritableDatabase().rawQuery(query, null);
        // Only the first matching row is read, and columns are taken by position from SELECT *,
        // skipping index 0. The table's column order must therefore match these indexes.
        if (cursor.moveToFirst()) {
            vendor.cAccountId = cursor.getInt(1);
            vendor.accountNumber = cursor.getInt(2);
            vendor.company = cursor.getString(3);
            vendor.contact = cursor.getString(4);
            vendor.Phone = cursor.getString(5);
            vendor.addressLine = cursor.getString(6);
            vendor.city = cursor.getString(7);
            vendor.stateCode = cursor.getString(8);
            vendor.zipCode = cursor.getString(9);
            vendor.lastPODate = cursor.getString(10);
            vendor.email = cursor.getString(11);
        }
        cursor.close();
        AppMgr.MainDBHelper.getWritableDatabase().setTransactionSuccessful();
        AppMgr.MainDBHelper.getWritableDatabase().endTransaction();
        return vendor;
    }

    /**
     * Gathers everything the receive detail of a saved purchase order needs. referenceId keys the
     * local rows, cPoId and the vendor account go to the server, and reqId is passed on to the
     * fragment.
     */
    public void getPOItemsDetail(int referenceId, int cPoId, int reqId) {
        Struct_Vendor vendor = getVendorForPoSaved(referenceId);
        Struct_PurchaseOrder po = AppMgr.MainDBHelper.getSavedPurchaseOrderByHeaderId(referenceId);
        ArrayList<Struct_Item> itemsReceive = AppMgr.MainDBHelper.getSavedItemsReceiveForId(referenceId);
        // Photos are fetched once for the whole receipt and matched to items by itemId below.
        ArrayList<Struct_FileTemp> photosTemp = AppMgr.MainDBHelper.getFilesReferenceForTrxId(referenceId,1, true);
        ArrayList<Struct_Item> arrayItems = new ArrayList<>();

        // The request names a server procedure and sends its two parameters as
        // parameterName/parameterValue pairs, in the order of pnj and pvj.
        String sp = "app_wms_get_po_tracking_items";
        JSONObject jsonObject2 = new JSONObject();
        String pnj[] = new String[2];
        pnj[0] = "cPoId";
        pnj[1] = "cAccountId";

        String pvj[] = new String[2];
        pvj[0] = String.valueOf(cPoId);
        pvj[1] = String.valueOf(vendor.cAccountId);

        try {
            JSONArray elementArray2 = new JSONArray();
            for (int i = 0; i < 2; i++) {
                JSONObject elementObject2 = new JSONObject();
                elementObject2.put("parameterName", pnj[i]);
                elementObject2.put("parameterValue", pvj[i]);

                elementArray2.put(elementObject2);
            }

            jsonObject2.put("token", AppMgr.token);
            jsonObject2.put("element", elementArray2);
            jsonObject2.put("source", sp);

        } catch (Exception ex) {
            ex.printStackTrace();
        }

        AppMgr.performCommonPostWithCallbackRequest((response, statusCode, message, module) -> {
            if (statusCode == 200) {
                try {
                    JSONArray jsonArray = new JSONArray(response);
                    // An empty array skips the loop, so the fragment still opens, with an empty
                    // item list.
                    if (jsonArray.length() > 0) {
                        Gson gson = new GsonBuilder().create();
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject jsonObject = jsonArray.getJSONObject(i);
                            Struct_Item item = new Struct_Item();
                            // Gson maps the object's fields by name. The lines below then override
                            // or fill fields such as index, random weight and quantity.
                            item = gson.fromJson(String.valueOf(jsonObject), Struct_Item.class);
                            item.index = i;
                            item.isRandomWeight = false;
                            // A negative quantity from the server is raised to 0, for example -3
                            // becomes 0.0.
                            item.quantity = Math.max(item.quantity, 0.0);
                            // isRandomW is read as an int and only 1 means random weight; an
                            // absent or null value leaves it false.
                            if (jsonObject.has("isRandomW") && !jsonObject.isNull("isRandomW")) {
                                int isRW = jsonObject.getInt("isRandomW");
                                item.isRandomWeight = isRW == 1;
                            }

                            // Failures while parsing Tracking or UMList are caught per item, so
                            // the item is still added, possibly without those lists.
                            try {
                                if (jsonObject.has("Tracking")) {
                                    Struct_TagTracking_Type[] tagTrackingTypes = gson.fromJson(jsonObject.getString("Tracking"), Struct_TagTracking_Type[].class);
                                    // Tracking is kept only when the first entry has a positive
                                    // type id. An empty array keeps no tracking.
                                    if (tagTrackingTypes != null && tagTrackingTypes.length > 0 && tagTrackingTypes[0] != null) {
                                        if (tagTrackingTypes[0].cTagTrackingTypeId > 0) {
                                            item.tagTracking = new ArrayList<>(Arrays.asList(tagTrackingTypes));
                                        }
                                    }
                                }
                                if (jsonObject.has("UMList")) {
                                    Struct_UM[] umList = gson.fromJson(jsonObject.getString("UMList"), Struct_UM[].class);
                                    for (Struct_UM um : umList) {
                                        // Each unit of measure gets the item's packSize, so
                                        // packSize must already be set by the Gson mapping above.
                                        um.setNumberUnits(item.packSize);
                                    }
                                    item.umList = new ArrayList<>(Arrays.asList(umList));
                                }
                            } catch (Exception e) {
                                System.out.println("Error converting data of tracking");
                                e.printStackTrace();
                            }
                            item.isAddInZero = false;

                            //Image Looking
                            item.photos = new ArrayList<>();
                            for (Struct_FileTemp file: photosTemp) {
                                if (file.itemId == item.itemId) {
                                    item.photos.add(file);
                                }
                            }

                            // Saved receive data is copied onto the server item when itemId
                            // matches. If several saved rows share an itemId, the last one wins.
                            for (Struct_Item itemReceive : itemsReceive) {
                                if (item.itemId == itemReceive.itemId) {
                                    item.cPoId = itemReceive.cPoId;
                                    item.cPOItemXrefId = itemReceive.cPOItemXrefId;
                                    item.receiveItemXrefId = itemReceive.receiveItemXrefId;
                                    item.quantityReceived = itemReceive.quantityReceived;
                                    item.itemNote = itemReceive.itemNote;
                                    // A null saved image becomes an empty string.
                                    item.base64Img = itemReceive.base64Img == null ? "" : itemReceive.base64Img;
                                    item.itemLinesTracking = itemReceive.itemLinesTracking;
                                    item.reasonDiff = itemReceive.reasonDiff;
                                    item.isAddInZero = itemReceive.isAddInZero;

                                    // Each saved tracking line is relinked to the UM object in
                                    // this item's umList with the same cItemUMId, so the line and
                                    // the list share one object. With no match, the line keeps its
                                    // previous um.
                                    for (Struct_Tag_Tracking tracking : item.itemLinesTracking) {
                                        for (Struct_UM um : item.umList) {
                                            tracking.um = tracking.cItemUMId == um.cItemUMId ? um : tracking.um;
                                        }
                                    }
                                }
                            }

                            arrayItems.add(item);
                        }
                    }

                    loadReceiveDetail(arrayItems, vendor, referenceId, reqId, po);
                    // The loading view stays visible for 1.5 seconds after the fragment is added.
                    new Handler().postDelayed(() -> {
                        binding.loadingView.setVisibility(View.GONE);
                    }, 1500);
                } catch (Exception ex) {
                    // Any parse or merge error hides the loading view and shows the exception
                    // message instead of opening the fragment.
                    binding.loadingView.setVisibility(View.GONE);
                    AppMgr.CommAppMgr().ShowAlertMessage(TransactionActivity.this, ex.getMessage());
                }
            } else {
                binding.loadingView.setVisibility(View.GONE);
                // Any status other than 200 is passed to AppMgr.showMessageError with the server
                // message.
                AppMgr.showMessageError(statusCode, message, this);
            }
        }, jsonObject2);
    }

    /**
     * Adds ReceiveDetailFragment over baseTransaction, passing reqId as cImpOrderId and an empty
     * string as the fourth setData argument.
     */
    private void loadReceiveDetail(ArrayList<Struct_Item> arrayItems, Struct_Vendor vendor, int referenceId, int cImpOrderId, Struct_PurchaseOrder purchaseOrder) {
        ReceiveDetailFragment fragment = new ReceiveDetailFragment();
        fragment.setData(arrayItems, vendor, referenceId, "", cImpOrderId, purchaseOrder);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.setCustomAnimations(R.anim.slide_in_up, R.anim.slide_out_down);
        transaction.add(R.id.baseTransaction, fragment, "fragmentPickDetail").commit();
        // When the fragment posts a result under the key receive, the list is reloaded.
        // Registering again for the same key replaces the earlier listener.
        getSupportFragmentManager().setFragmentResultListener("receive", this, (requestKey, result) -> {
            applyCurrentFilter();
        });
    }

    /**
     * Opens the inventory fragment for the given sub-type over the list. The loading view is
     * hidden first because no server call is made here.
     */
    public void initPhysicalInventoryWithSubType(int subType, String nameModule, int detailHeaderId) {
        binding.loadingView.setVisibility(View.GONE);
        Inventory_Fragment fragment = Inventory_Fragment.newInstance(subType, nameModule, detailHeaderId);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.setCustomAnimations(R.anim.slide_in_up, R.anim.slide_out_down);
        transaction.add(binding.baseTransaction.getId(), fragment, "inventoryDetail").commit();
        // Results posted under the key inventory reload the list with the current tab.
        getSupportFragmentManager().setFragmentResultListener("inventory", this, (requestKey, result) -> {
            applyCurrentFilter();
        });
    }
}
