/*
 * Shows the orders held in the activity-scoped PickTicketViewModel one at a time, with paging,
 * three tabs (pick tickets, items, info) and a fulfill action for the current order. The fields
 * ordersList, indexOrder and orderSelected track which order is on screen, and every page change
 * goes through showDetailOrder. Fulfilling, or coming back from the pick ticket detail screen with
 * a change, sets orderModified and re-queries the current order by id. Any back press sends a
 * fragment result carrying orderModified, so the previous screen can tell whether to reload.
 */
package com.nortevik.wms.fragments.pickticket;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.nortevik.wms.MainLogic.AppMgr;
import com.nortevik.wms.MainLogic.Common;
import com.nortevik.wms.R;
import com.nortevik.wms.adapter.pickTicketReview.OrderItemReviewAdapter;
import com.nortevik.wms.adapter.pickTicketReview.PickTicketReviewAdapter;
import com.nortevik.wms.databinding.FragmentPickTicketReviewDetailBinding;
import com.nortevik.wms.model.Struct_Item;
import com.nortevik.wms.model.pickTicket.Struct_Order;
import com.nortevik.wms.model.pickTicket.Struct_PickTicket;
import com.nortevik.wms.viewmodels.PickTicketViewModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PickTicketReviewDetailFragment extends Fragment {

    /**
     * Replaced in configViewModel with the view model's current list and again after each refresh
     * in getOrders. Paging and the end-of-list checks read its size.
     */
    public ArrayList<Struct_Order> ordersList = new ArrayList<>();
    /**
     * The order on screen. It is set from the view model at creation and then by showDetailOrder.
     * Fulfill and refresh read it.
     */
    public Struct_Order orderSelected;
    FragmentPickTicketReviewDetailBinding binding;
    PickTicketViewModel sharedViewModel;
    /**
     * Position of orderSelected inside ordersList. It is reset to 0 after every refresh, because
     * the reloaded list is shown from its first entry.
     */
    public int indexOrder = 0;

    /**
     * Colors are resolved once in onCreate so the tab listeners can set text colors without
     * looking up resources on each click.
     */
    int colorRed;
    int colorWhite;
    int colorBlue;
    int colorLightGrey;
    int colorLightGrey40;
    int colorYellow;
    int colorBlueDark;

    public OrderItemReviewAdapter orderItemReviewAdapter;
    public PickTicketReviewAdapter pickTicketReviewAdapter;
    /**
     * Becomes true after a successful fulfill, when a refresh returns no orders, or when the pick
     * ticket detail screen reports a change. It is sent back as DATA_MODIFIED on back.
     */
    public boolean orderModified = false;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        // configViewModel runs before the view exists, so onCreateView can render orderSelected
        // straight away.
        super.onCreate(savedInstanceState);
        configViewModel();
        setupBack();

        colorRed = ResourcesCompat.getColor(getResources(), R.color.mainLightRedNortevik, null);
        colorWhite = ResourcesCompat.getColor(getResources(), R.color.white, null);
        colorBlue = ResourcesCompat.getColor(getResources(), R.color.mainBlueNortevik, null);
        colorLightGrey = ResourcesCompat.getColor(getResources(), R.color.mainLightGreyNortevik, null);
        colorLightGrey40 = ResourcesCompat.getColor(getResources(), R.color.mainLightGreyNortevik40, null);
        colorYellow = ResourcesCompat.getColor(getResources(), R.color.colorWarning, null);
        colorBlueDark = ResourcesCompat.getColor(getResources(), R.color.blueDark, null);

    }

    private void setupBack() {
        // Created enabled, so it takes over every back press while this fragment is started.
        // Because it consumes the press, it has to pop the back stack itself.
        OnBackPressedCallback callback = new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                // 1. Preparar el paquete de datos
                Bundle result = new Bundle();
                result.putString("EVENT", "EVENT_BACK");
                // The previous screen reads EVENT and DATA_MODIFIED from this bundle under the
                // DETAIL_PICK_TICKET_REVIEW_RESULT key.
                result.putBoolean("DATA_MODIFIED", orderModified);

                // 2. Enviar resultado al fragment anterior
                getParentFragmentManager().setFragmentResult("DETAIL_PICK_TICKET_REVIEW_RESULT", result);

                // The pop is needed because the enabled callback stops the default back handling.
                // Without it the screen would stay put after the result is sent.
                Navigation.findNavController(requireActivity(), R.id.navHostFragment)
                        .popBackStack();
            }
        };
        // Passing the fragment as lifecycle owner ties the callback to this fragment, so it stops
        // intercepting back presses once the fragment is destroyed.
        requireActivity().getOnBackPressedDispatcher().addCallback(this, callback);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        binding = FragmentPickTicketReviewDetailBinding.inflate(inflater, container, false);

        // The toolbar arrow goes through actionBack and the dispatcher, so it sends the same
        // result as the hardware back key.
        binding.toolbar.setNavigationOnClickListener(v -> actionBack());

        //Listener NexItem
        binding.nextItem.setOnClickListener(v -> {

            // On the last order, Next acts as back. For example, with 3 orders and indexOrder 2
            // (size - 1), it leaves instead of paging. The button is disabled for 500 ms so a
            // double tap cannot send two back presses.
            if (indexOrder == ordersList.size() - 1) {

                binding.nextItem.setEnabled(false);
                Handler handler = new Handler();
                handler.postDelayed(() -> binding.nextItem.setEnabled(true), 500);
                actionBack();
            } else
                actionPaginate(indexOrder + 1);
        });

        //Listener PreviousItem
        binding.previoItem.setOnClickListener(v -> actionPaginate(indexOrder - 1));

        //Listener Order Tab
        binding.tabOrders.setOnClickListener(v -> {

            // Each tab listener sets all three panels and all three tab styles, so exactly one
            // panel is visible and one tab is highlighted whatever the previous state was.
            binding.recyclerPickTicketDetail.setVisibility(View.VISIBLE);
            binding.recyclerItemDetail.setVisibility(View.GONE);
            binding.layoutInfoHeaderPickTicket.setVisibility(View.GONE);

            binding.tabOrders.setBackgroundResource(R.drawable.tab_enable_blue);
            binding.tabOrders.setTextColor(colorWhite);

            binding.tabItems.setBackgroundResource(R.drawable.tab_disable_gray);
            binding.tabItems.setTextColor(colorLightGrey);

            binding.tabInfo.setBackgroundResource(R.drawable.tab_disable_gray);
            binding.tabInfo.setTextColor(colorLightGrey);

        });

        //Listener Items Tab
        binding.tabItems.setOnClickListener(v -> {

            binding.recyclerPickTicketDetail.setVisibility(View.GONE);
            binding.recyclerItemDetail.setVisibility(View.VISIBLE);
            binding.layoutInfoHeaderPickTicket.setVisibility(View.GONE);

            binding.tabOrders.setBackgroundResource(R.drawable.tab_disable_gray);
            binding.tabOrders.setTextColor(colorLightGrey);

            binding.tabItems.setBackgroundResource(R.drawable.tab_enable_blue);
            binding.tabItems.setTextColor(colorWhite);

            binding.tabInfo.setBackgroundResource(R.drawable.tab_disable_gray);
            binding.tabInfo.setTextColor(colorLightGrey);
        });

        //Listener Info Tab
        binding.tabInfo.setOnClickListener(v -> {

            // The info tab shows the header layout that showDetailOrder fills with weight, lines,
            // company, account, address and dates.
            binding.layoutInfoHeaderPickTicket.setVisibility(View.VISIBLE);
            binding.recyclerPickTicketDetail.setVisibility(View.GONE);
            binding.recyclerItemDetail.setVisibility(View.GONE);


            binding.tabOrders.setBackgroundResource(R.drawable.tab_disable_gray);
            binding.tabOrders.setTextColor(colorLightGrey);

            binding.tabItems.setBackgroundResource(R.drawable.tab_disable_gray);
            binding.tabItems.setTextColor(colorLightGrey);

            binding.tabInfo.setBackgroundResource(R.drawable.tab_enable_blue);
            binding.tabInfo.setTextColor(colorWhite);
        });

        //Action FulFill
        binding.tvAction.setOnClickListener(v -> actionFulFill());

        // Without a current order, the toolbar and info fields keep their layout defaults.
        if (orderSelected != null)
            showDetailOrder(orderSelected, indexOrder);

        return binding.getRoot();
    }

    private void configViewModel() {
        // Scoped to the activity, so this is the same view model instance the earlier screen
        // filled. Its list, order and index are copied into this fragment's fields once, here.
        sharedViewModel = new ViewModelProvider(requireActivity()).get(PickTicketViewModel.class);
        ordersList = sharedViewModel.getAllOrders().getValue();
        orderSelected = sharedViewModel.getCurrentOrder();
        indexOrder = sharedViewModel.getCurrentOrderIndex();
    }

    private void actionFulFill() {
        // Only the first pick ticket of the order is fulfilled. An order without pick tickets
        // makes the action do nothing.
        if (orderSelected != null && orderSelected.detailPickTickets != null && orderSelected.detailPickTickets.size() > 0) {
            Struct_PickTicket rowSelected = orderSelected.detailPickTickets.get(0);
            fulFillPickTicketWithId(rowSelected.WMSPickId);
        }
    }

    private void actionPaginate(int index) {
        // Out-of-range indexes are ignored. Previous at index 0 asks for -1 and returns here, so
        // the grey tint on the ends is only visual.
        if (index < 0 || index >= ordersList.size()) return;
        indexOrder = index;
        Struct_Order nextOrder = ordersList.get(indexOrder);
        showDetailOrder(nextOrder, indexOrder);
    }

    private void showDetailOrder(Struct_Order currentOrder, int index) {

        orderSelected = currentOrder;
        // The " %s" placeholder is appended to the localized label before formatting. The id shown
        // depends on the view model flag: with the flag false and cOrderId 1520, the title is the
        // label followed by " 1520".
        String title = String.format(Locale.getDefault(), getString(R.string.orderNoStr).concat(" %s"), sharedViewModel.getShowOrderInvRefNumber() ? currentOrder.refNumber : String.valueOf(currentOrder.cOrderId));
        binding.toolbar.setTitle(title);

        binding.tvWeightInfo.setText(currentOrder.totalWeight);
        binding.tvLineInfo.setText(String.valueOf(currentOrder.totalItemOnOrder));
        binding.tvCompanyInfo.setText(currentOrder.accountName);
        binding.tvAccountIdInfo.setText(String.valueOf(currentOrder.cAccountId));
        binding.tvShipAddressInfo.setText(currentOrder.shipToAddress);

        binding.tvShipDateInfo.setText(currentOrder.shipDate);
        binding.tvOrderDateInfo.setText(currentOrder.cOrderDate);

        // Next and Previous are tinted grey at their ends of the list. With a single order, both
        // are grey.
        if (index == ordersList.size() - 1)
            binding.nextItem.setBackgroundTintList(ResourcesCompat.getColorStateList(getResources(), R.color.mainLightGreyNortevik, null));
        else
            binding.nextItem.setBackgroundTintList(ResourcesCompat.getColorStateList(getResources(), R.color.mainBlueNortevik, null));

        if (index == 0)
            binding.previoItem.setBackgroundTintList(ResourcesCompat.getColorStateList(getResources(), R.color.mainLightGreyNortevik, null));
        else
            binding.previoItem.setBackgroundTintList(ResourcesCompat.getColorStateList(getResources(), R.color.mainBlueNortevik, null));

        // Every order change returns the view to the pick tickets tab.
        binding.tabOrders.performClick();
        // Both lists get new adapters for each order, rather than updating the existing ones.
        renderPickTicketDetail(currentOrder.detailPickTickets);
        renderItemsDetail(currentOrder.detailPickItems);

        // The fulfill action area starts hidden for each order shown.
        binding.layoutAction.setVisibility(View.INVISIBLE);
    }

    /**
     * The list must be non-empty, since its first element is read twice. The view model is filled
     * before navigating so the detail screen can read the list, the current pick ticket and its
     * index. The current pick ticket is flagged as a pick ticket unless its WMSPickTypeId is 4.
     */
    public void showDetailPickTicket(ArrayList<Struct_PickTicket> pickTickets) {

        sharedViewModel.setAllPickTickets(pickTickets);
        sharedViewModel.setCurrentPickTicket(pickTickets.get(0));
        sharedViewModel.setCurrentPickTicketIndex(0);
        sharedViewModel.setCurrentPickTicketIsPickTicket(pickTickets.get(0).WMSPickTypeId != 4);
        Bundle newBundle = new Bundle();
        sharedViewModel.navigation(requireActivity(), R.id.navHostFragment, R.id.action_pickTicketReviewDetailFragment_to_pickTicketDetailFragment, newBundle);

        // Escuchar cuando volvamos del Detalle de PickTicket
        getParentFragmentManager().setFragmentResultListener("DETAIL_PICK_TICKET_RESULT", this, (requestKey, bundle) -> {

            String event = bundle.getString("EVENT");
            boolean dataUpdated = bundle.getBoolean("DATA_MODIFIED");

            // Si volvimos atrás
            if (event != null && event.equals("EVENT_BACK")) {

                onResume();
                if (dataUpdated) {
                    orderModified = true;
                    // Only this order's id is passed, together with the saved search filters. The
                    // screen then shows whatever the server returns for it, starting at the first
                    // entry.
                    refreshOrders(orderSelected.cOrderId);
                }
            }
        });
    }

    //Fulfill
    private void fulFillPickTicketWithId(int WMSPickId) {

        // The loading view is hidden again at the end of the callback on both the success and
        // error paths.
        showLoading(true);
        String androidId = AppMgr.getIdUnique(requireActivity().getContentResolver());

        JSONObject jsonDataToSend = new JSONObject();
        JSONObject header = new JSONObject();
        // A failure while building the JSON is only logged, and the request is still sent with
        // whatever was put in.
        try {
            // HEADER
            header.put("WMSPickId", WMSPickId);
            header.put("cContacId", sharedViewModel.getCContactId());
            header.put("Device", androidId);

            //BODY
            jsonDataToSend.put("token", AppMgr.token);
            jsonDataToSend.put("source", "app_wms_fulfill_pick_ticket");
            jsonDataToSend.put("header", header);
        } catch (final Exception ex) {
            ex.printStackTrace();
        }
        System.out.println(jsonDataToSend);

        // A 200 response marks the order fulfilled and modified before the body is parsed, so back
        // reports a change even if no invoice comes back. A server Message overrides the built
        // text. Otherwise, InvoiceId 88 and RefNumber "A1" give the invoiceCreated text followed
        // by " #88", a new line, then the refNumberStr label and "A1". An empty array shows the
        // failure dialog.
        AppMgr.performSyncDataPost((json, statusCode, error, url) -> {

            if (statusCode == 200) {
                orderModified = true;
                orderSelected.isFullFilled = true;
                binding.layoutAction.setVisibility(View.INVISIBLE);
                try {
                    JSONArray jsonArray = new JSONArray(json);
                    if (jsonArray.length() > 0) {

                        JSONObject jsonObject = jsonArray.getJSONObject(0);
                        int invoiceId = 0;
                        String message;
                        String refNumber = "";

                        String bodyMessage = getString(R.string.invoiceCreated);
                        if (jsonObject.has("InvoiceId"))
                            invoiceId = jsonObject.getInt("InvoiceId");

                        if (jsonObject.has("RefNumber"))
                            refNumber = jsonObject.getString("RefNumber");

                        if (jsonObject.has("Message"))
                            message = jsonObject.getString("Message");
                        else {
                            if (invoiceId > 0)
                                bodyMessage = bodyMessage.concat(String.format(Locale.getDefault(), " #%d", invoiceId));

                            if (refNumber.length() > 0)
                                bodyMessage = bodyMessage.concat("\n").concat(getString(R.string.refNumberStr)).concat(" ").concat(refNumber);

                            message = bodyMessage;
                        }

                        AppMgr.renderNewDialogOk(requireContext(), getString(R.string.success), getString(R.string.successOperation), message, "SUCCESS").show();

                    } else
                        AppMgr.renderNewDialogOk(requireContext(), getString(R.string.error), getString(R.string.failed), getString(R.string.failedToCreateInvoice), "ERROR").show();
                    System.out.println(json);
                } catch (Exception exData) {
                    exData.printStackTrace();
                }

            } else {
                showLoading(false);
                AppMgr.showMessageError(statusCode, error, requireContext());
            }

            showLoading(false);
        }, jsonDataToSend);


    }


    private void renderPickTicketDetail(ArrayList<Struct_PickTicket> pickTickets) {


        // Each adapter receives this fragment, which gives it the public members such as
        // showDetailPickTicket and showLoading.
        pickTicketReviewAdapter = new PickTicketReviewAdapter(pickTickets, this);
        binding.recyclerPickTicketDetail.setLayoutManager(new LinearLayoutManager(requireContext()));
        binding.recyclerPickTicketDetail.setAdapter(pickTicketReviewAdapter);


    }

    private void renderItemsDetail(ArrayList<Struct_Item> items) {

        orderItemReviewAdapter = new OrderItemReviewAdapter(items, this);
        binding.recyclerItemDetail.setLayoutManager(new LinearLayoutManager(requireContext()));
        binding.recyclerItemDetail.setAdapter(orderItemReviewAdapter);

    }


    private void refreshOrders(int orderId) {
        // The search filters stored in Common.searchParams are reused, with the current order id
        // placed in the order ids slot.
        getOrders(String.valueOf(orderId), Common.searchParams.refNumber, Common.searchParams.accountNumber, Common.searchParams.fromDateStr, Common.searchParams.toDateStr);
    }

    public void getOrders(String cOrderId, String refNum, String cAccountId, String fromDate, String toDate) {

        showLoading(true);
        ArrayList<Struct_Order> orders = new ArrayList<>();
        JSONObject jsonDataToSend = new JSONObject();
        // Keys and values are paired by index. Each pair becomes one entry in the element array,
        // for example {"parameterName":"cOrderIds","parameterValue":"1520"}.
        String[] keys = {"cOrderIds", "RefNumbers", "cAccountIds", "fromDate", "toDate"};
        String[] values = {cOrderId, refNum, cAccountId, fromDate, toDate};

        try {
            JSONArray jsonArray = new JSONArray();

            for (int i = 0; i < keys.length; i++) {
                JSONObject obj = new JSONObject();
                obj.put("parameterName", keys[i]);
                obj.put("parameterValue", values[i]);
                jsonArray.put(obj);
            }

            //BODY
            jsonDataToSend.put("token", AppMgr.token);
            jsonDataToSend.put("source", "app_wms_get_pickticket_review");
            jsonDataToSend.put("element", jsonArray);

        } catch (Exception e) {
            e.printStackTrace();
        }

        System.out.println("JSON-PICK-TICKETS-REVIEW:" + jsonDataToSend);

        AppMgr.performCommonPostWithCallbackRequest((json, statusCode, error, url) -> {
            if (statusCode == 200) {
                try {
                    JSONArray jResult = new JSONArray(json);
                    if (jResult.length() > 0) {
                        Gson gson = new GsonBuilder().create();
                        for (int i = 0; i < jResult.length(); i++) {
                            // Each element is decoded twice: Gson fills the order fields, and
                            // org.json extracts PickTicketDetail and ItemOnOrder as text that Gson
                            // then parses into arrays. A missing key throws a JSONException, which
                            // skips the list replacement below.
                            Struct_Order oDAO = gson.fromJson(jResult.getString(i), Struct_Order.class);
                            JSONObject jsonObject = jResult.getJSONObject(i);

                            //PickTickets
                            Struct_PickTicket[] responseModelPickTickets = gson.fromJson(jsonObject.getString("PickTicketDetail"), Struct_PickTicket[].class);
                            oDAO.detailPickTickets = new ArrayList<>(Arrays.asList(responseModelPickTickets));

                            //Items
                            Struct_Item[] responseModelItems = gson.fromJson(jsonObject.getString("ItemOnOrder"), Struct_Item[].class);
                            oDAO.detailPickItems = new ArrayList<>(Arrays.asList(responseModelItems));


                            // Null name and address become empty strings, so the info tab shows
                            // blanks for them.
                            if (oDAO.shipToAddress == null)
                                oDAO.shipToAddress = "";

                            if (oDAO.accountName == null)
                                oDAO.accountName = "";

                            orders.add(oDAO);
                        }
                    }

                    // An empty result means the server no longer returns this order, so the change
                    // is recorded and the screen closes through the normal back path.
                    ordersList = orders;
                    indexOrder = 0;
                    if (ordersList.size() > 0)
                        showDetailOrder(ordersList.get(0), 0);
                    else {//Pick Ticket Removed
                        orderModified = true;
                        actionBack();
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                    showLoading(false);
                }
                showLoading(false);
            } else {
                showLoading(false);
                AppMgr.showMessageError(statusCode, error, requireContext());
            }
        }, jsonDataToSend);
    }

    public void showLoading(boolean show) {
        binding.loadingView.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    /**
     * This goes through the activity's back dispatcher, so the callback from setupBack sends the
     * result and pops the screen.
     */
    public void actionBack() {
        requireActivity().onBackPressed();
    }


}
