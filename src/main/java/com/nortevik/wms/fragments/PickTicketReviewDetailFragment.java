/*
 * Shows pick-ticket review orders one at a time from ordersList, with tabs for the order's pick
 * tickets, its items and its header info, and buttons to page between orders. The caller sets
 * ordersList, orderSelected and indexOrder before the view is created, and showDetailOrder then
 * fills the views and rebuilds both recycler adapters. Opening pick tickets fetches them from the
 * server in getPickTickets and stacks a PickTicketDetailFragment in a child container. When that
 * child reports a change, getOrders fetches the order again. actionBack tells the parent fragment
 * manager, through orderModified, whether anything changed, then removes this fragment.
 */
package com.nortevik.wms.fragments;

import android.annotation.SuppressLint;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.nortevik.wms.MainLogic.AppMgr;
import com.nortevik.wms.MainLogic.Common;
import com.nortevik.wms.R;
import com.nortevik.wms.adapter.pickTicketReview.OrderItemReviewAdapter;
import com.nortevik.wms.adapter.pickTicketReview.PickTicketReviewAdapter;
import com.nortevik.wms.databinding.FragmentPickTicketReviewDetailBinding;
import com.nortevik.wms.model.Struct_Config;
import com.nortevik.wms.model.pickTicket.Struct_PickItem;
import com.nortevik.wms.model.pickTicket.Struct_PickOrder;
import com.nortevik.wms.model.pickTicket.Struct_PickTicket;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PickTicketReviewDetailFragment extends Fragment
{
    /**
     * View binding set in onCreateView. Every method that touches views goes through it, so they
     * only work after the view exists.
     */
    FragmentPickTicketReviewDetailBinding binding;
    /**
     * Contact id read from local config in onCreateView. refreshPickTickets sends it as the
     * contact parameter of the pick-ticket request.
     */
    public String cContactId;

    public OrderItemReviewAdapter orderItemReviewAdapter;
    public PickTicketReviewAdapter pickTicketReviewAdapter;

    /**
     * Orders the user pages through. getOrders replaces the whole list, and indexOrder always
     * points into it.
     */
    public ArrayList<Struct_PickOrder> ordersList = new ArrayList<>();
    /**
     * Order currently on screen. fulfilling, printing and refreshing after a child change all act
     * on this order.
     */
    public Struct_PickOrder orderSelected;
    /**
     * Position of orderSelected in ordersList. It drives the end-of-list checks of the next and
     * previous buttons.
     */
    public int indexOrder = 0;

    /**
     * Colours are resolved once from resources in onCreate so that rendering does not look them up
     * again. Only the grey and blue ones are used for the paging tints here.
     */
    int colorRed;
    int colorWhite;
    int colorBlue;
    int colorLightGrey;
    int colorLightGrey40;
    int colorYellow;
    int colorBlueDark;
    /**
     * Becomes true after a successful fulfil, after a refresh that a child triggered, or when a
     * refresh returns no orders. actionBack passes it to the parent as DATA_MODIFIED.
     */
    public boolean orderModified = false;
    /**
     * Chooses which number labels orders and pick tickets: the reference number when true,
     * otherwise cOrderId.
     */
    public boolean showOrderInvRefNumber;

    public PickTicketReviewDetailFragment() {}

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        colorRed = getResources().getColor(R.color.mainLightRedNortevik);
        colorWhite = getResources().getColor(R.color.white);
        colorBlue = getResources().getColor(R.color.mainBlueNortevik);
        colorLightGrey = getResources().getColor(R.color.mainLightGreyNortevik);
        colorLightGrey40 = getResources().getColor(R.color.mainLightGreyNortevik40);
        colorYellow = getResources().getColor(R.color.colorWarning);
        colorBlueDark = getResources().getColor(R.color.blueDark);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
    {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = FragmentPickTicketReviewDetailBinding.inflate(inflater, container,false);

        // The local Struct_Config has the same name as the field, so the assignment below needs
        // this. When the config is missing or has a null parameter, the field keeps its earlier
        // value.
        Struct_Config cContactId = AppMgr.MainDBHelper.getSpecificConfig("cContactId");
        if (cContactId != null && cContactId.parameter != null) this.cContactId = cContactId.parameter;

        // The flag is on only when the stored value is exactly "true". The comparison is
        // case-sensitive, so "True" leaves it off. A missing config or a null value leaves the
        // field unchanged.
        Struct_Config cOrderInvRefNumber = AppMgr.MainDBHelper.getSpecificConfig("WMSShowOrderInvRefNumber");
        if (cOrderInvRefNumber != null)
        {
            String showOrderInvRefNumberStr = cOrderInvRefNumber.getValue();
            if (showOrderInvRefNumberStr != null) showOrderInvRefNumber = showOrderInvRefNumberStr.equals("true");
        }

        binding.imgBackInfo.setOnClickListener(view -> {
            actionBack();
        });

        // On the last order, next acts as a back button. For example, with 3 orders and indexOrder
        // 2, it returns to the parent instead of paging.
        binding.nextItem.setOnClickListener(view -> {
            if (indexOrder == ordersList.size() - 1)
            {
                // The button is disabled for 500 ms so that a second quick tap cannot start
                // another back transaction while the removal is still running.
                binding.nextItem.setEnabled(false);
                new Handler().postDelayed(() -> binding.nextItem.setEnabled(true), 500);
                actionBack();
            }
            else { actionPaginate(indexOrder+1);}
        });
        // At index 0 this asks for position -1, which actionPaginate rejects, so previous does
        // nothing on the first order.
        binding.previoItem.setOnClickListener(view -> { actionPaginate(indexOrder-1); });

        // The three tab listeners each show one of the three panels and hide the other two. Each
        // one paints its own tab blue and the other two grey, so exactly one tab looks active.
        binding.tabOrders.setOnClickListener(view -> {
            binding.recyclerPickTicketDetail.setVisibility(View.VISIBLE);
            binding.recyclerItemDetail.setVisibility(View.GONE);
            binding.layoutInfoHeaderPickTicket.setVisibility(View.GONE);
            binding.tabOrders.setBackgroundResource(R.drawable.tab_enable_blue);
            binding.tabOrders.setTextColor(getResources().getColor(R.color.white));
            binding.tabItems.setBackgroundResource(R.drawable.tab_disable_gray);
            binding.tabItems.setTextColor(getResources().getColor(R.color.mainLightGreyNortevik));
            binding.tabInfo.setBackgroundResource(R.drawable.tab_disable_gray);
            binding.tabInfo.setTextColor(getResources().getColor(R.color.mainLightGreyNortevik));
        });

        binding.tabItems.setOnClickListener(view -> {
            binding.recyclerPickTicketDetail.setVisibility(View.GONE);
            binding.recyclerItemDetail.setVisibility(View.VISIBLE);
            binding.layoutInfoHeaderPickTicket.setVisibility(View.GONE);
            binding.tabOrders.setBackgroundResource(R.drawable.tab_disable_gray);
            binding.tabOrders.setTextColor(getResources().getColor(R.color.mainLightGreyNortevik));
            binding.tabItems.setBackgroundResource(R.drawable.tab_enable_blue);
            binding.tabItems.setTextColor(getResources().getColor(R.color.white));
            binding.tabInfo.setBackgroundResource(R.drawable.tab_disable_gray);
            binding.tabInfo.setTextColor(getResources().getColor(R.color.mainLightGreyNortevik));
        });

        binding.tabInfo.setOnClickListener(view -> {
            binding.layoutInfoHeaderPickTicket.setVisibility(View.VISIBLE);
            binding.recyclerPickTicketDetail.setVisibility(View.GONE);
            binding.recyclerItemDetail.setVisibility(View.GONE);
            binding.tabOrders.setBackgroundResource(R.drawable.tab_disable_gray);
            binding.tabOrders.setTextColor(getResources().getColor(R.color.mainLightGreyNortevik));
            binding.tabItems.setBackgroundResource(R.drawable.tab_disable_gray);
            binding.tabItems.setTextColor(getResources().getColor(R.color.mainLightGreyNortevik));
            binding.tabInfo.setBackgroundResource(R.drawable.tab_enable_blue);
            binding.tabInfo.setTextColor(getResources().getColor(R.color.white));
        });

        binding.layoutAction.setOnClickListener(view -> { actionFulFill(); });
        binding.print.setOnClickListener(view -> { startFragmentPrintTicket(); });

        // Renders the order the caller preset. Without one, the panels stay empty until
        // showDetailOrder is called.
        if (orderSelected != null) { showDetailOrder(orderSelected, indexOrder); }
        return binding.getRoot();
    }

    private void actionFulFill()
    {
        // Fulfilling uses only the WMSPickId of the first pick ticket. Without an order or pick
        // tickets, nothing is sent.
        if (orderSelected != null && orderSelected.detailPickTickets != null && orderSelected.detailPickTickets.size() > 0) {
            int wmsPickId = orderSelected.detailPickTickets.get(0).WMSPickId;
            fulFillPickTicketWithId(wmsPickId);
        }
    }

    private void actionPaginate(int position)
    {
        // An out-of-range position is ignored, so indexOrder and the display stay as they were.
        if (position < 0 || position >= ordersList.size()) return;
        indexOrder = position;
        showDetailOrder(ordersList.get(position), indexOrder);
    }

    private void showDetailOrder(Struct_PickOrder order, int position)
    {
        this.orderSelected = order;

        // For example, with the flag off and cOrderId 1234, the heading reads the orderNoStr text
        // followed by " 1234".
        String refOrCOrderId = showOrderInvRefNumber ? order.refNumber : String.valueOf(order.cOrderId);
        binding.tvOrderId.setText(String.format(Locale.getDefault(), getString(R.string.orderNoStr).concat(" %s"), refOrCOrderId));

        binding.tvWeightInfo.setText(order.totalWeight);
        binding.tvLineInfo.setText(String.valueOf(order.totalItemOnOrder));
        binding.tvCompanyInfo.setText(order.Company);
        binding.tvAccountIdInfo.setText(String.valueOf(order.cAccountId));
        binding.tvShipAddressInfo.setText(order.shipToAddress);
        binding.tvShipDateInfo.setText(order.shipDate);
        binding.tvOrderDateInfo.setText(order.cOrderDate);

        // The next button turns grey on the last order and the previous button on the first, while
        // both stay clickable. For example, with 3 orders, position 0 greys only previous and
        // position 2 greys only next.
        binding.layoutNext.setBackgroundTintList(ColorStateList.valueOf(position == (ordersList.size()-1) ? colorLightGrey40 : colorBlue));
        binding.layoutPrev.setBackgroundTintList(ColorStateList.valueOf(position == 0 ? colorLightGrey40 : colorBlue));

        // Clicking the orders tab in code resets the view to the pick-ticket list for each newly
        // shown order.
        binding.tabOrders.performClick();
        // Both adapters are built anew for each order instead of being updated in place.
        renderPickTicketDetail(order.detailPickTickets);

        renderItemsDetail(order.detailPickItems);

        // Fulfilling is only offered when every pick ticket of the order has status 4
        boolean canFulFill = false;
        // An order already fulfilled, or one with an empty pick-ticket list, keeps canFulFill
        // false. For example, tickets with statuses 4, 4, 2 end false at the third ticket, and
        // statuses 4, 4 end true.
        if (!order.isFullFilled) {
            for (Struct_PickTicket pickTicket : order.detailPickTickets) {
                if (pickTicket.WMSPickStatusId == 4) {
                    canFulFill = true;
                } else {
                    canFulFill = false;
                    break;
                }
            }
        }

        // INVISIBLE keeps the action's space in the layout, while the print button below is GONE
        // for every order shown here.
        binding.layoutAction.setVisibility(!canFulFill ? View.INVISIBLE : View.VISIBLE);
        binding.print.setVisibility(View.GONE);
    }

    /**
     * Needs a non-empty list, since the first ticket becomes the selected one. getPickTickets
     * calls this only when it parsed at least one ticket.
     */
    public void showDetailPickTicket(ArrayList<Struct_PickTicket> tickets)
    {
        PickTicketDetailFragment pickTicketDetailFragment = new PickTicketDetailFragment();
        pickTicketDetailFragment.allPickTickets = new ArrayList<>(tickets);
        pickTicketDetailFragment.pickTicketSelected = tickets.get(0);
        pickTicketDetailFragment.indexPickTicket = 0;
        // A WMSPickTypeId of 4 opens the child in its non-pick-ticket mode, and any other type
        // opens it as a pick ticket.
        pickTicketDetailFragment.isPickTicket = tickets.get(0).WMSPickTypeId != 4;
        FragmentManager fragmentManager = getChildFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.setCustomAnimations(R.anim.slide_in_up, R.anim.slide_out_down);
        // The child is added on top of this view inside baseDetailPickTicketReview rather than
        // replacing this fragment, so this fragment's state is kept while the child is open.
        fragmentTransaction.add(binding.baseDetailPickTicketReview.getId(), pickTicketDetailFragment, "DETAIL_PICK_TICKET");
        fragmentTransaction.commit();

        // Registering again under the same key replaces the earlier listener, so repeated opens do
        // not pile up callbacks. With this fragment as lifecycle owner, results arrive only while
        // it is at least started.
        fragmentManager.setFragmentResultListener("DETAIL_PICK_TICKET_RESULT", PickTicketReviewDetailFragment.this, (requestKey, bundle) -> {
            String event = bundle.getString("EVENT");
            boolean orderModified = bundle.getBoolean("DATA_MODIFIED");
            if (event == null) return;
            switch (event)
            {
                case "EVENT_BACK":
                    onResume();
                    // The refresh reloads only the current order, through its cOrderId, using the
                    // search filters kept in Common.searchParams.
                    if (orderModified) this.refreshOrders(orderSelected.cOrderId);
            }
        });
    }

    public void refreshPickTickets(int cOrderId, boolean isPickTicket) {
        // Truck "-1" and storage and status "0" are passed, and the order id goes in the
        // WMSPickIds slot.
        this.getPickTickets(cContactId, "-1", "0", "0", cOrderId, isPickTicket);
    }

    public void getPickTickets(String contactId, String truckId, String itemStorageId, String status, int wmsPickIds, boolean isPickTicket)
    {
        this.showLoading(true);
        ArrayList<Struct_PickTicket> pickTicketList = new ArrayList<>();
        JSONObject json = new JSONObject();
        String[] paramsName =  {"cContacId", "cTruckId", "cItemStorageId", "PickTicketStatus", "WMSPickIds"};
        // A positive id forces the status filter to "0". For example, id 57 sends status "0"
        // whatever status was given, while id 0 sends the given status.
        String pickTicketStatus = wmsPickIds > 0 ? "0" : status;
        String[] paramsValue =  {contactId, truckId, itemStorageId, pickTicketStatus, String.valueOf(wmsPickIds)};

        try
        {
            JSONArray jsonArray = new JSONArray();
            // The request body is a list of parameterName/parameterValue pairs, built in the same
            // order as the two arrays, which must stay the same length.
            for (int i = 0; i < paramsName.length; i++) {
                JSONObject param = new JSONObject();
                param.put("parameterName", paramsName[i]);
                param.put("parameterValue", paramsValue[i]);
                jsonArray.put(param);
            }
            json.put("token", AppMgr.token );
            // The source name picks which server query runs: pick tickets or pick-and-pack.
            json.put("source", isPickTicket ? "app_wms_get_pick_ticket" : "app_wms_get_pick_and_pack");
            json.put("element",jsonArray);
        }
        catch (Exception ex) { ex.printStackTrace(); }
        System.out.println("JSON-PICKTICKETS:" + json);

        AppMgr.performCommonPostWithCallbackRequest((responseBody, responseCode, errorBody, e) ->
        {
            if (responseCode == 200)
            {
                try
                {
                    JSONArray jsonArray = new JSONArray(responseBody);
                    if (jsonArray.length() > 0)
                    {
                        Gson gson = new GsonBuilder().create();
                        for (int i = 0; i < jsonArray.length(); i++)
                        {
                            // Each element is read twice: Gson maps the flat fields, and the
                            // JSONObject gives the text of the nested "Detail" value, which gets
                            // its own parse into orders.
                            Struct_PickTicket pickTicket = gson.fromJson(jsonArray.getString(i), Struct_PickTicket.class);
                            // A null Pallet is replaced with an empty string, so later code can
                            // read it without a null check.
                            if (pickTicket.Pallet == null) pickTicket.Pallet = "";
                            JSONObject pickTicketJson = jsonArray.getJSONObject(i);
                            Struct_PickOrder[] pickOrder = gson.fromJson(pickTicketJson.getString("Detail"), Struct_PickOrder[].class);
                            pickTicket.detail = new ArrayList<>(Arrays.asList(pickOrder));
                            pickTicket.pictures = new ArrayList<>();

                            for (int k = 0, m = pickTicket.detail.size(); k < m; k++)
                            {
                                Struct_PickOrder pickedOrder = pickTicket.detail.get(k);
                                pickTicket.detailRefNumbers.add(pickedOrder.refNumber);
                                pickTicket.detailOrders.add(String.valueOf(pickedOrder.cOrderId));
                                // refNumber is overwritten on each pass, so after the loop it
                                // holds the value of the last order in the detail list.
                                pickTicket.refNumber = showOrderInvRefNumber ? pickedOrder.refNumber :  String.valueOf(pickedOrder.cOrderId);
                            }
                            pickTicket.setRefNumber();
                            pickTicketList.add(pickTicket);
                        }
                    }
                    if (pickTicketList.size() > 0)
                    {
                        // When nothing was parsed, no child opens and only the loading view is
                        // hidden.
                        showDetailPickTicket( pickTicketList );
                    }
                }
                catch (JSONException jsonException)
                {
                    jsonException.printStackTrace();
                    this.showLoading(false);
                }
            }
            else
            {
                this.showLoading(false);
                AppMgr.showMessageError(responseCode, errorBody, this.requireContext());
            }
            // This runs on every path, so the loading view is also hidden after the child has been
            // opened.
            this.showLoading(false);
        }, json);
    }

    private void fulFillPickTicketWithId(int pickTicketId)
    {
        this.showLoading(true);
        // ANDROID_ID is sent as the Device field of the fulfil request.
        @SuppressLint("HardwareIds")
        String deviceId = Settings.Secure.getString(requireActivity().getContentResolver(), Settings.Secure.ANDROID_ID);

        // The contact id is read from config again here, rather than taken from the cContactId
        // field.
        Struct_Config config = AppMgr.MainDBHelper.getSpecificConfig("cContactId");
        JSONObject pickTicketObject = new JSONObject();
        JSONObject headerObject = new JSONObject();
        try
        {
            headerObject.put("WMSPickId", pickTicketId);
            headerObject.put("cContacId", config.parameter);
            headerObject.put("Device", deviceId);
            pickTicketObject.put("token", AppMgr.token);
            pickTicketObject.put("source", "app_wms_fulfill_pick_ticket");
            pickTicketObject.put("header", headerObject);
        }
        catch (Exception ex) { ex.printStackTrace(); }
        System.out.println( pickTicketObject );
        AppMgr.performSyncDataPost((responseBody, responseCode, errorBody, e) ->
        {
            if (responseCode == 200) {
                // After a successful fulfil, orderSelected is marked fulfilled and the action is
                // hidden without fetching the order again. orderModified tells the parent to
                // reload when the user goes back.
                this.orderModified = true;
                this.orderSelected.isFullFilled = true;
                binding.layoutAction.setVisibility(View.INVISIBLE);
            } else {
                this.showLoading(false);
                AppMgr.showMessageError(responseCode, errorBody, this.requireContext());
            }
            this.showLoading(false);
        }, pickTicketObject);
    }

    private void renderPickTicketDetail(ArrayList<Struct_PickTicket> orderDetail)
    {
        // The adapters get this fragment, which they can use to call its public methods.
        pickTicketReviewAdapter = new PickTicketReviewAdapter(orderDetail, this);
        binding.recyclerPickTicketDetail.setLayoutManager(new LinearLayoutManager(requireContext()));
        binding.recyclerPickTicketDetail.setAdapter(pickTicketReviewAdapter);
    }

    private void renderItemsDetail(ArrayList<Struct_PickItem> items)
    {
        orderItemReviewAdapter = new OrderItemReviewAdapter(items, this);
        binding.recyclerItemDetail.setLayoutManager(new LinearLayoutManager(requireContext()));
        binding.recyclerItemDetail.setAdapter(orderItemReviewAdapter);
    }

    private void startFragmentPrintTicket() {
        PickTicketPrintFragment pickTicketPrintFragment = new PickTicketPrintFragment();
        ArrayList<Struct_PickOrder> orderList = new ArrayList<>();
        // The print screen gets a one-element list holding only the current order.
        orderList.add(orderSelected);
        pickTicketPrintFragment.orders = orderList;
        FragmentManager fragmentManager = getChildFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.setCustomAnimations(R.anim.slide_in_up, R.anim.slide_out_down);
        fragmentTransaction.add( binding.baseDetailPickTicketReview.getId(), pickTicketPrintFragment,"PRINT");
        fragmentTransaction.commit();
    }

    private void refreshOrders(int cOrderId)
    {
        // Set before the request, so going back reports a change even if the refresh fails.
        this.orderModified = true;
        this.getOrders(String.valueOf(cOrderId), Common.searchParams.refNumber, Common.searchParams.accountNumber, Common.searchParams.fromDateStr, Common.searchParams.toDateStr);
    }

    public void getOrders(String orderIds, String refNumbers, String accountIds, String fromDate, String toDate)
    {
        this.showLoading(true);
        ArrayList<Struct_PickOrder> orderList = new ArrayList<>();
        JSONObject json = new JSONObject();
        String[] paramsName =  {"cOrderIds", "RefNumbers", "cAccountIds", "fromDate", "toDate"};
        // The values map by position to the names above, giving five pairs in the same request
        // format as getPickTickets.
        String[] paramsValue =  {orderIds, refNumbers, accountIds, fromDate, toDate};

        try
        {
            JSONArray jsonArray = new JSONArray();
            for (int i = 0; i < paramsName.length; i++) {
                JSONObject param = new JSONObject();
                param.put("parameterName", paramsName[i]);
                param.put("parameterValue", paramsValue[i]);
                jsonArray.put(param);
            }
            json.put("token", AppMgr.token);
            json.put("source", "app_wms_get_pickticket_review");
            json.put("element",jsonArray);
        }
        catch (Exception ex) { ex.printStackTrace(); }

        System.out.println("JSON-PICKTICKETS-REVIEW:" + json);

        AppMgr.performCommonPostWithCallbackRequest((responseBody, responseCode, errorBody, e) ->
                {
                    if (responseCode == 200)
                    {
                        try
                        {
                            JSONArray jsonArray = new JSONArray(responseBody);
                            if (jsonArray.length() > 0)
                            {
                                Gson gson = new GsonBuilder().create();
                                for (int i = 0; i < jsonArray.length(); i++)
                                {
                                    Struct_PickOrder order = gson.fromJson(jsonArray.getString(i), Struct_PickOrder.class);
                                    JSONObject pickOrderJson = jsonArray.getJSONObject(i);

                                    // PickTicketDetail and ItemOnOrder are read as strings and
                                    // parsed again into arrays, which fill the pick-ticket and
                                    // item tabs.
                                    Struct_PickTicket[] pickTickets = gson.fromJson(pickOrderJson.getString("PickTicketDetail"), Struct_PickTicket[].class);
                                    order.detailPickTickets = new ArrayList<>(Arrays.asList(pickTickets));

                                    Struct_PickItem[] items = gson.fromJson(pickOrderJson.getString("ItemOnOrder"), Struct_PickItem[].class);
                                    order.detailPickItems = new ArrayList<>(Arrays.asList(items));

                                    // Null ship address and company become empty strings before
                                    // they are shown in the info tab.
                                    if (order.shipToAddress == null) order.shipToAddress = "";
                                    if (order.Company == null) order.Company = "";

                                    orderList.add(order);
                                }
                            }

                            // The list is replaced even when it is empty, and paging restarts at
                            // the first order.
                            ordersList = orderList;
                            indexOrder = 0;
                            if (orderList.size() > 0)
                            {
                                showDetailOrder( ordersList.get(0), 0);
                            }
                            else
                            {
                                // An empty result means there is nothing left to show, so the
                                // fragment closes and reports a change to its parent.
                                this.orderModified = true;
                                this.actionBack();
                            }
                        }
                        catch (JSONException ex)
                        {
                            ex.printStackTrace();
                            this.showLoading(false);
                        }
                        this.showLoading(false);
                    }
                    else
                    {
                        this.showLoading(false);
                        AppMgr.showMessageError(responseCode, errorBody, this.requireContext());
                    }
                },
                json);
    }

    public void showLoading(boolean isShow) {
        binding.loadingView.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    public void actionBack()
    {
        // The parent receives the result under a key different from the child's key
        // "DETAIL_PICK_TICKET_RESULT", with the same EVENT and DATA_MODIFIED fields.
        Bundle result = new Bundle();
        result.putString("EVENT", "EVENT_BACK");
        result.putBoolean("DATA_MODIFIED", this.orderModified );
        getParentFragmentManager().setFragmentResult("DETAIL_PICK_TICKET_REVIEW_RESULT", result);
        // The result is posted before the removal is committed, so the parent gets it along with
        // the removal of this fragment.
        getParentFragmentManager().beginTransaction()
                .setCustomAnimations(R.anim.slide_in_up, R.anim.slide_out_down).remove( PickTicketReviewDetailFragment.this ).commit();
    }
}
