/*
 * Shows one pick ticket at a time from a list, with tabs for its orders, items, header info and,
 * for pick-and-pack, boxes, and opens the picking screen for it. onCreate reads the user's
 * permissions and configuration flags from the local database. onCreateView wires the listeners
 * and, when a ticket was assigned beforehand, calls showDetailPickTicket, which fills the header
 * and asks the server for the ticket's items through getItemsPickTicket. The pick button either
 * asks to start the ticket (a status update whose success re-enters actionPick), asks for a pallet
 * code, or adds PickTicketFragment or PickAndPackFragment as a child that shares this fragment's
 * item list and holds a reference back to it. A supervisor can fulfill a finished ticket, after
 * which getPickTickets reloads that single ticket, while scanner input only fills the pallet
 * dialog's field.
 */
package com.nortevik.wms.fragments;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.material.button.MaterialButton;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.nortevik.wms.MainLogic.AppMgr;
import com.nortevik.wms.MainLogic.Common;
import com.nortevik.wms.R;
import com.nortevik.wms.adapter.pickTicket.ItemDetailPickTicketAdapter;
import com.nortevik.wms.adapter.pickTicket.OrderDetailPickTicketAdapter;
import com.nortevik.wms.databinding.FragmentPickTicketDetailBinding;
import com.nortevik.wms.fragments.utils.AddItemFragment;
import com.nortevik.wms.model.Struct_Config;
import com.nortevik.wms.model.Struct_DetailRandomWeight;
import com.nortevik.wms.model.Traking.Struct_Tag_Tracking;
import com.nortevik.wms.model.pickTicket.Struct_Box;
import com.nortevik.wms.model.pickTicket.Struct_CustomFieldGroup;
import com.nortevik.wms.model.pickTicket.Struct_PickItem;
import com.nortevik.wms.model.pickTicket.Struct_PickOrder;
import com.nortevik.wms.model.pickTicket.Struct_PickTicket;
import com.nortevik.wms.service.barcode2ds.Barcode2D;
import com.nortevik.wms.service.barcode2ds.IBarcodeResult;
import com.nortevik.wms.service.barcodeBroadcast.BarcodeBroadcast;
import com.nortevik.wms.service.barcodeBroadcast.BarcodeResult;
import com.nortevik.wms.utils.DateConvert;
import com.nortevik.wms.utils.SlideAnimationUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PickTicketDetailFragment extends Fragment implements IBarcodeResult, BarcodeResult {
    /**
     * Font for the note rows built in renderNoteItems, loaded in onCreate with the
     * API-level-appropriate call.
     */
    public Typeface face;
    //region UI PROPERTIES
    int
            colorRed,
            colorWhite,
            colorBlue,
            colorLightGrey,
            colorLightGrey40,
            colorYellow,
            colorBlueDark,
            marginHorizontalNotes,
            marginVerticalNotes;

    //endregion

    OrderDetailPickTicketAdapter orderDetailPickTicketAdapter;
    /**
     * Both adapters are rebuilt from scratch on each render rather than updated in place.
     */
    ItemDetailPickTicketAdapter itemDetailPickTicketAdapter;
    FragmentPickTicketDetailBinding binding;

    /**
     * Tickets paged by the next and previous buttons; getPickTickets replaces this list wholesale,
     * and indexPickTicket must stay a valid index into it.
     */
    public ArrayList<Struct_PickTicket> allPickTickets =  new ArrayList<>();
    /**
     * Items of the selected ticket, replaced by a new list on every getItemsPickTicket response;
     * child picking fragments receive this same list reference, so their edits are visible here
     * until the next reload swaps the list out.
     */
    public ArrayList<Struct_PickItem> allPickItems =  new ArrayList<>();
    /**
     * Distinct pickLocation values collected while loading items when sequence boxes are enabled
     * for pick-and-pack; handed to BoxesFragment and PickAndPackFragment.
     */
    public List<String>boxes=new ArrayList<>();
    public int indexPickTicket = 0;
    /**
     * Passed as indexItem when the picking screen is opened without targeting a specific item;
     * renderNoteItems passes a real item index instead.
     */
    public final int NONE = -1;
    public Struct_PickTicket pickTicketSelected;
    /**
     * Reported to the parent as DATA_MODIFIED on back; set once a status change is requested or
     * the ticket is refreshed, and never cleared here.
     */
    public boolean pickTicketModified = false;
    /**
     * True when the "Finished" module permission string contains "W" but not "D"; drives the
     * review and fulfill paths.
     */
    public boolean isSupervisor = false;
    /**
     * Chooses between the pick ticket and pick-and-pack variants: permission module names, server
     * sources, which child fragment opens and whether the boxes tab shows. It must be assigned
     * before onCreate runs, because the permission lookups there read it.
     */
    public boolean isPickTicket = false;
    /**
     * Same W-without-D rule as isSupervisor, applied to the "Fulfill" module permission.
     */
    public boolean hasFullFil = false;
    public boolean showOrderInvRefNumber = false;
    public boolean WMSEnableSequenceBox=false;
    public boolean WMSSetAllQtyZero = false;
    /**
     * Set when any scanner type is configured; actionReadBarcode ignores input while it is false.
     */
    public boolean isScanActive = false;
    public boolean isSearchScan = false;

    /**
     * Created lazily on the first boxes-tab click and set back to null each time a ticket is
     * shown, so the tab is rebuilt with that ticket's data.
     */
    BoxesFragment boxesFragment;
    //SCANNER
    Barcode2D barcode2D;
    BarcodeBroadcast barcodeBroadcast;
    /**
     * Text field of the most recent pallet dialog; scans are written into it only while
     * isEditingPallet is true.
     */
    EditText temporaryPalletEdt;
    boolean isEditingPallet = false;
    /**
     * Defaults to true when the PalletRequired config row is absent, so an empty pallet code is
     * rejected unless configuration says otherwise.
     */
    private boolean isPalletRequired = true;
    private boolean hidePalletMessage = false;
    /**
     * Message shown in the pallet dialog; falls back to a fixed prompt when the config value is
     * missing or empty.
     */
    private String WMSPalletName = "";
    /**
     * Read in getItemsPickTicket: on pick tickets it lets the zero-quantity reset also apply to
     * random-weight items.
     */
    private boolean WMSPickForceNoSkip;
    private boolean WMSPickForceNoSkipAllowEdit;
    private boolean WMSPickForceNoSkipAllowAnyQty;
    /**
     * Both come from local config rows and stay null when those rows are missing; cContactId is
     * sent as a parameter in every server request here.
     */
    String cContactId;
    String tenant;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Example: a permission string of "RW" makes the user a supervisor, while "RWD" or "R"
        // does not; the fulfill check below applies the same rule.
        String acumPermissions;
        acumPermissions = AppMgr.MainDBHelper.getUserPermissionForModuleName(isPickTicket ? "Pick Ticket:Finished":"Pick & Pack:Finished");
        isSupervisor = !acumPermissions.contains("D") && acumPermissions.contains("W");

        acumPermissions = AppMgr.MainDBHelper.getUserPermissionForModuleName(isPickTicket ? "Pick Ticket:Fulfill":"Pick & Pack:Fulfill");
        hasFullFil = !acumPermissions.contains("D") && acumPermissions.contains("W");


        // Only the parameter field of these rows is used, unlike the flag rows below, which are
        // read through getValue.
        Struct_Config config = AppMgr.MainDBHelper.getSpecificConfig("cContactId");
        if(config != null)
            cContactId =  config.parameter;

        Struct_Config config2 = AppMgr.MainDBHelper.getSpecificConfig("tenantId");

        if(config2 != null)
            tenant  =  config2.parameter;

        // Each boolean flag stays false unless its config row exists and its value is exactly
        // "true".
        config = AppMgr.MainDBHelper.getSpecificConfig("WMS_SetAllQuantityZero");
        if(config != null && config.getValue() != null)
            WMSSetAllQtyZero= config.getValue().equals("true");

        config = AppMgr.MainDBHelper.getSpecificConfig("WMSShowOrderInvRefNumber");
        if(config != null && config.getValue() != null)
            showOrderInvRefNumber =  config.getValue().equals("true");

        config = AppMgr.MainDBHelper.getSpecificConfig("WMSEnableSequenceBox");
        if(config!=null)
            WMSEnableSequenceBox=config.getValue().equals("true");

        // The pallet flags and the pallet prompt are taken from config.parameter rather than
        // getValue.
        config = AppMgr.MainDBHelper.getSpecificConfig("PalletRequired");
        if(config != null)
            isPalletRequired =  config.parameter.equals("true");

        config = AppMgr.MainDBHelper.getSpecificConfig("HidePalletMessage");
        if(config != null)
            hidePalletMessage =  config.parameter.equals("true");

        config = AppMgr.MainDBHelper.getSpecificConfig("WMSPalletName");
        if(config != null)
            WMSPalletName =  config.parameter;

        // Covers both a missing config row and an empty value, so the dialog always has a prompt
        // to show.
        if(WMSPalletName==null || WMSPalletName.isEmpty() )
            WMSPalletName = "Scan or type Pallet Code";

        config = AppMgr.MainDBHelper.getSpecificConfig("PickForceNoSkip");
        if(config != null)
            WMSPickForceNoSkip = config.getValue().equals("true");

        config = AppMgr.MainDBHelper.getSpecificConfig("PickForceNoSkipAllowQtyEdit");
        if(config != null)
            WMSPickForceNoSkipAllowEdit = config.getValue().equals("true");

        config = AppMgr.MainDBHelper.getSpecificConfig("PickForceNoSkipAllowAnyQty");
        if(config != null)
            WMSPickForceNoSkipAllowAnyQty = config.getValue().equals("true");



        // Colors are resolved once here because renderNoteItems and the pagination tints reuse
        // them on every render.
        colorRed 		    = getResources().getColor(R.color.mainLightRedNortevik);
        colorWhite 			= getResources().getColor(R.color.white);
        colorBlue 			= getResources().getColor(R.color.mainBlueNortevik);
        colorLightGrey 	    = getResources().getColor(R.color.mainLightGreyNortevik);
        colorLightGrey40 	= getResources().getColor(R.color.mainLightGreyNortevik40);
        colorYellow 		= getResources().getColor(R.color.colorWarning);
        colorBlueDark       = getResources().getColor(R.color.blueDark);
        marginHorizontalNotes = AppMgr.CommAppMgr().getPixels(8,requireActivity());
        marginVerticalNotes = AppMgr.CommAppMgr().getPixels(4,requireActivity());

        // Resources.getFont exists only from API 26, so older devices load the same font through
        // ResourcesCompat.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            face = getResources().getFont(R.font.montserrat_semibold);
        } else {
            face = ResourcesCompat.getFont(requireContext(), R.font.montserrat_semibold);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // A fresh binding is inflated on every view creation and is not attached to the container;
        // the returned root is added by the fragment system.
        binding = FragmentPickTicketDetailBinding.inflate(inflater,container, false);

        // Scanner listeners opened here are released in onDestroyView or when a child picking
        // screen is opened.
        setConfigurationScanner();
        binding.imgBackInfo.setOnClickListener(view -> actionBack() );

        // The pallet can be changed only while a ticket is selected and its status is not 4; the
        // pallet row and the code text share this rule.
        binding.tvPalletCode.setOnClickListener(v -> {
            if(pickTicketSelected !=null && pickTicketSelected.WMSPickStatusId!=4)
                showDialogSetPalletCode();
        });

        binding.layoutPallet.setOnClickListener(v -> {
            if(pickTicketSelected !=null && pickTicketSelected.WMSPickStatusId!=4)
                showDialogSetPalletCode();
        });

        // The button is disabled for 500 ms so a double tap cannot open two picking screens or
        // send two requests. A supervisor on a fulfilled ticket with status 4 triggers
        // fulfillment; every other case goes through actionPick.
        binding.layoutPick.setOnClickListener(view -> {
            binding.layoutPick.setEnabled(false);
            new Handler().postDelayed(() -> binding.layoutPick.setEnabled(true), 500);
            if(isSupervisor && pickTicketSelected.WMSPickStatusId==4 && pickTicketSelected.IsFulfilled==1)
                fulFillPickTicketWithId(pickTicketSelected.WMSPickId);
            else
                actionPick();
        });

        // Each keystroke writes the note straight into the selected ticket's PickNote; nothing is
        // sent to the server from this listener.
        binding.edtNote.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if(pickTicketSelected !=null)
                    pickTicketSelected.PickNote = s.toString();
            }

            @Override
            public void afterTextChanged(Editable s) {}
        });

        // On the last ticket the next button leaves the screen instead of paging, with the same
        // 500 ms debounce as the pick button.
        binding.nextItem.setOnClickListener(view -> {
            boolean isLast = indexPickTicket == allPickTickets.size()-1;
            if(isLast) {
                binding.nextItem.setEnabled(false);
                new Handler().postDelayed(() -> binding.nextItem.setEnabled(true),500);
                actionBack();
            }else
                actionPaginate(indexPickTicket+1);
        });

        // Going back from the first ticket asks for index -1, which actionPaginate ignores.
        binding.previoItem.setOnClickListener(view -> actionPaginate(indexPickTicket-1));

        // Each of the four tabs shows exactly one panel, restyles all four tab buttons and hides
        // the add icon, except the items tab, which may show it.
        binding.tabOrders.setOnClickListener(view -> {
            binding.recyclerOrderDetail.setVisibility(View.VISIBLE);
            binding.recyclerItemDetail.setVisibility(View.GONE);
            binding.layoutInfoHeaderPickTicket.setVisibility(View.GONE);
            binding.containerBoxList.setVisibility(View.GONE);
            setButtonTab(binding.tabOrders,true);
            setButtonTab(binding.tabItems,false);
            setButtonTab(binding.tabInfo,false);
            setButtonTab(binding.tabBoxes,false);
            binding.imgAdd.setVisibility(View.GONE);
        });

        binding.tabItems.setOnClickListener(view -> {
            binding.recyclerOrderDetail.setVisibility(View.GONE);
            binding.recyclerItemDetail.setVisibility(View.VISIBLE);
            binding.layoutInfoHeaderPickTicket.setVisibility(View.GONE);
            binding.containerBoxList.setVisibility(View.GONE);
            setButtonTab(binding.tabOrders,false);
            setButtonTab(binding.tabItems,true);
            setButtonTab(binding.tabInfo,false);
            setButtonTab(binding.tabBoxes,false);
            // Adding items is offered only for a ticket whose status is not 4, when
            // AppMgr.PickingAllowAddItems is on and the ticket holds exactly one order.
            if(pickTicketSelected !=null && pickTicketSelected.WMSPickStatusId!=4)
                binding.imgAdd.setVisibility(AppMgr.PickingAllowAddItems && pickTicketSelected.detail.size() == 1 ? View.VISIBLE : View.GONE);
        });

        binding.tabInfo.setOnClickListener(view -> {
            binding.layoutInfoHeaderPickTicket.setVisibility(View.VISIBLE);
            binding.recyclerOrderDetail.setVisibility(View.GONE);
            binding.recyclerItemDetail.setVisibility(View.GONE);
            binding.containerBoxList.setVisibility(View.GONE);
            setButtonTab(binding.tabOrders,false);
            setButtonTab(binding.tabItems,false);
            setButtonTab(binding.tabInfo,true);
            setButtonTab(binding.tabBoxes,false);
            binding.imgAdd.setVisibility(View.GONE);
        });

        binding.tabBoxes.setOnClickListener(view -> {
            binding.layoutInfoHeaderPickTicket.setVisibility(View.GONE);
            binding.recyclerOrderDetail.setVisibility(View.GONE);
            binding.recyclerItemDetail.setVisibility(View.GONE);
            binding.containerBoxList.setVisibility(View.VISIBLE);

            setButtonTab(binding.tabOrders,false);
            setButtonTab(binding.tabItems,false);
            setButtonTab(binding.tabInfo,false);
            setButtonTab(binding.tabBoxes,true);
            binding.imgAdd.setVisibility(View.GONE);
            // The box list is built from the items and boxes current at the first click;
            // showDetailPickTicket resets boxesFragment so a later ticket gets its own instance.
            if(boxesFragment==null) {
                binding.containerBoxList.removeAllViews();
                boxesFragment = new BoxesFragment();
                boxesFragment.setData(allPickItems,boxes);
                getChildFragmentManager().beginTransaction().add(binding.containerBoxList.getId(),boxesFragment,"fragmentBoxList").commit();
            }
        });

        binding.imgAdd.setOnClickListener(view -> showAddItems());

        // A ticket may be assigned before the view exists; it can only be rendered once the
        // binding is ready, so that happens here.
        if(pickTicketSelected != null)
            showDetailPickTicket(pickTicketSelected,indexPickTicket);

        return binding.getRoot();
    }

     /**
      * Puts AddItemFragment over the detail layout with the selected ticket and current items.
      * When it posts a result under "ADD_ITEM", its itemsInKartForAdding are appended to
      * allPickItems and the item list is redrawn; registering the listener again for the same key
      * replaces the earlier one, so items are appended once per result.
      */
     private void showAddItems(){
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        AddItemFragment addItemFragment = new AddItemFragment();
        addItemFragment.setData(pickTicketSelected,allPickItems);
        addItemFragment.setArguments(new Bundle());
        if (addItemFragment.isAdded()){
            transaction.show(addItemFragment);
        }else{
            transaction.add(binding.baseDetailPickTicket.getId(),addItemFragment,"ADD_ITEM");
        }
        transaction.setReorderingAllowed(true);
        transaction.commit();

        getChildFragmentManager().setFragmentResultListener("ADD_ITEM",this, (requestKey, result) -> {
            allPickItems.addAll(addItemFragment.itemsInKartForAdding);
            renderPickItems();
        });
    }

    /**
     * Active tab: dark green background with white text and icon; inactive tab: white background
     * with blue text and icon.
     */
    private void setButtonTab(MaterialButton btn, boolean active){
        int bgColor = active?R.color.mainGreenDarkNortevik:R.color.white;
        int iconColor = active?R.color.white:R.color.mainBlueNortevik;
        int textColor = !active?R.color.mainBlueNortevik:R.color.white;


        btn.setBackgroundTintList(ColorStateList.valueOf(
                ResourcesCompat.getColor(getResources(),bgColor,null)
        ));

        btn.setTextColor(
                ResourcesCompat.getColor(getResources(),textColor,null)
        );

        btn.setIconTint(ColorStateList.valueOf(
                ResourcesCompat.getColor(getResources(),iconColor,null)
        ));
    }

    /**
     * Fills the header from the ticket and starts the asynchronous item load, whose callback draws
     * the items and notes. Callers must keep indexPickTicket in step with the index they pass,
     * since pagination reads the field while the end-button tints use this argument.
     */
    public void showDetailPickTicket(Struct_PickTicket pickTicket, int indexPickTicket){
        pickTicketSelected = pickTicket;
        binding.tvTransactionId.setCompoundDrawablesWithIntrinsicBounds(AppMgr.getDrawableStatus(pickTicket.WMSPickStatusId, getResources()),null,null,null);
        binding.tvTransactionId.setText(String.format(Locale.getDefault(),"PT#%d",pickTicket.WMSPickId));
        //Format Truck Id
        binding.tvTruckInfo.setText(String.format(Locale.getDefault(),"%s", pickTicket.Truck));
        binding.tvSortId.setText(String.valueOf(pickTicket.sortId));
        binding.tvStopsInfo.setText(String.valueOf(pickTicket.StopNumber));
        binding.tvTotalItemsInfo.setText(String.valueOf(pickTicket.TotalLines));
        // Both the total-items and line labels show TotalLines.
        binding.tvLineInfo.setText(String.valueOf(pickTicket.TotalLines));
        binding.tvWeightInfo.setText(String.format(Locale.getDefault(),"%s lb",AppMgr.decimalFormat.format(pickTicket.UnitWeight)));
        // The pallet row is hidden for status 1 and shown for every other status; the edit icon
        // appears only once a pallet code exists.
        binding.layoutPallet.setVisibility(pickTicket.WMSPickStatusId ==1?View.GONE:View.VISIBLE);
        binding.tvPalletCode.setText(pickTicket.Pallet);
        binding.icPalletEdit.setVisibility(pickTicket.Pallet!=null && !pickTicket.Pallet.isEmpty()? View.VISIBLE:View.GONE);

        binding.edtNote.setText(pickTicket.PickNote!=null?pickTicket.PickNote:"");
        binding.edtNote.setEnabled(pickTicket.WMSPickStatusId!=4);

        // The end buttons are greyed at the list's edges. Example: with 3 tickets, index 2 greys
        // next and index 0 greys previous.
        boolean isLastLeft = indexPickTicket==allPickTickets.size()-1;
        binding.layoutNext.setBackgroundTintList(ColorStateList.valueOf(isLastLeft?colorLightGrey40:colorBlue));
        binding.layoutPrev.setBackgroundTintList(ColorStateList.valueOf(indexPickTicket==0?colorLightGrey40:colorBlue));
        if(pickTicketSelected.detail!=null)
            renderOrderDetail(pickTicketSelected.detail);

        //Items
        getItemsPickTicket(cContactId,"0",String.valueOf(pickTicketSelected.WMSPickId));
        // Printing is offered only for a single-order ticket whose order has a nonzero invoiceId,
        // and only for the two tenant ids listed.
        if(pickTicket.detail!=null && pickTicket.detail.size()==1 && pickTicket.detail.get(0).invoiceId!=0 && tenant!=null && (tenant.equals("7862")|| tenant.equals("7445"))){
            binding.print.setVisibility(View.VISIBLE);
            binding.print.setOnClickListener(v -> {
                binding.print.setEnabled(false);
                new Handler().postDelayed(() -> binding.print.setEnabled(true),200);
                getInvoiceToPrint(pickTicket.detail.get(0));
            });
        }
        else
            binding.print.setVisibility(View.GONE);

        // The boxes tab exists only for pick-and-pack; clearing boxesFragment makes the next
        // boxes-tab click rebuild it for this ticket.
        if(isPickTicket)
                binding.tabBoxes.setVisibility(View.GONE);
         else {
                boxesFragment=null;
                binding.tabBoxes.setVisibility(View.VISIBLE);
         }
        // Simulating a click on the items tab switches to the item list and re-runs that tab's
        // add-icon rule.
        binding.tabItems.performClick();

        if(pickTicketSelected != null && pickTicketSelected.WMSPickStatusId!=4 && AppMgr.PickingAllowAddItems && pickTicketSelected.detail.size() == 1)
            binding.imgAdd.setVisibility(View.VISIBLE);
        else
            binding.imgAdd.setVisibility(View.GONE);

        // The pick button is hidden (INVISIBLE, so it keeps its space) when a supervisor views an
        // unfulfilled ticket, when a user without fulfill permission views status 4, or when a
        // non-supervisor views any status other than 1 or 2. Example: a non-supervisor on status 3
        // sees no button; a supervisor with fulfill permission on a fulfilled status-4 ticket sees
        // it.
        if( (pickTicketSelected.IsFulfilled==0 && isSupervisor) || (!hasFullFil && pickTicketSelected.WMSPickStatusId==4) || (!isSupervisor && (pickTicketSelected.WMSPickStatusId!=1 && pickTicketSelected.WMSPickStatusId!=2)))
            binding.layoutPick.setVisibility(View.INVISIBLE);
        else
            binding.layoutPick.setVisibility(View.VISIBLE);

        // A supervisor on status 4 sees the fulfill label followed by CompletedFlag, other
        // supervisors see the review label, and other users see "Show Detail" for status 4 and
        // "Pick" otherwise.
        if(isSupervisor && pickTicketSelected.WMSPickStatusId==4)
            binding.tvPick.setText(String.format(Locale.getDefault(),"%s %s",getString(R.string.FullFill),pickTicketSelected.CompletedFlag));
        else if(isSupervisor)
            binding.tvPick.setText(getString(R.string.review));
        else
            binding.tvPick.setText(pickTicketSelected.WMSPickStatusId ==4?"Show Detail":"Pick");

        // The slide-in runs only when the panel is still hidden, so paging between tickets does
        // not replay it.
        if (binding.layoutInfoFullScreen.getVisibility() == View.GONE) {
            SlideAnimationUtils.slideFromBottom(requireContext(), binding.layoutInfoFullScreen);
            binding.layoutInfoFullScreen.setVisibility(View.VISIBLE);
        }
        hideKeBoard();
    }



    /**
     * Requests the invoice of one order and prints its labels. The request uses invoice id,
     * DateTypeId "1", an empty account list, the order date as both ends of the range, and the
     * contact id. Each response element becomes a Struct_PickOrder with null texts defaulted and
     * dates reformatted to MM/dd/yyyy, but only the first order is printed; an empty array shows
     * "Invoice not found".
     */
    private void getInvoiceToPrint(Struct_PickOrder order){
        showLoading(true);
        ArrayList<Struct_PickOrder>orders=new ArrayList<>();

        String[]keys = {"cInvoiceIds","DateTypeId","cAccountIds","fromDate","toDate","cContactId"};
        String[]values = {String.valueOf(order.invoiceId),"1","",order.cOrderDate,order.cOrderDate, cContactId};
        JSONObject mainObject = new JSONObject();
        try{
            JSONArray parameters = new JSONArray();
            for(int i=0; i<keys.length; i++){
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("parameterName",keys[i]);
                jsonObject.put("parameterValue",values[i]);
                parameters.put(jsonObject);
            }
            mainObject.put("token",AppMgr.token);
            mainObject.put("source","app_wms_get_invoice_labels");
            mainObject.put("element",parameters);
        }catch (Exception ex){ex.printStackTrace();}
        System.out.println("JSON-INVOICE-LABELS:"+mainObject.optJSONArray("element"));
        AppMgr.performCommonPostWithCallbackRequest((resultRequest, responseCode, message, rawResponse) -> {
            if(responseCode==200){
                try {
                    JSONArray jsonArray = new JSONArray(resultRequest);
                    if(jsonArray.length()>0){
                        Gson gson = new GsonBuilder().create();
                        for(int i=0; i<jsonArray.length(); i++){
                            JSONObject jsonObj = jsonArray.getJSONObject(i);
                            Struct_PickOrder invoiceOrder = gson.fromJson(jsonArray.getString(i), Struct_PickOrder.class);
                            if(invoiceOrder.shipToAddress==null)
                                invoiceOrder.shipToAddress="";
                            if(invoiceOrder.Company==null)
                                invoiceOrder.Company="";
                            if(invoiceOrder.shipDate!=null && !invoiceOrder.shipDate.isEmpty())
                                invoiceOrder.shipDate= DateConvert.stringToStringWithFormat(invoiceOrder.shipDate,"yyyy-MM-dd'T'HH:mm:ss","MM/dd/yyyy");
                            if(invoiceOrder.invoiceDate!=null && !invoiceOrder.invoiceDate.isEmpty())
                                invoiceOrder.invoiceDate= DateConvert.stringToStringWithFormat(invoiceOrder.invoiceDate,"yyyy-MM-dd'T'HH:mm:ss","MM/dd/yyyy");

                            // refNumber keeps the server's invoice number; unless the config asks
                            // to show reference numbers, invoiceNo is then replaced by the numeric
                            // invoiceId.
                            invoiceOrder.refNumber= invoiceOrder.invoiceNo;
                            if(!showOrderInvRefNumber)
                                invoiceOrder.invoiceNo=String.valueOf(invoiceOrder.invoiceId);

                            // BoxList arrives as a JSON string inside each element and is parsed
                            // separately; getString throws when it is missing, which ends the loop
                            // through the JSONException handler before anything is printed.
                            Struct_Box[]boxArray = gson.fromJson(jsonObj.getString("BoxList"),Struct_Box[].class);
                            invoiceOrder.boxList = new ArrayList<>(Arrays.asList(boxArray));

                            orders.add(invoiceOrder);
                        }
                        printLabelInvoice(orders.get(0));
                    }else
                        Toast.makeText(requireContext(),"Invoice not found",Toast.LENGTH_SHORT).show();

                    hideKeBoard();
                }catch (JSONException exception){
                    exception.printStackTrace();
                    showLoading(false);
                }
                // The loading overlay is cleared on every path: success, empty result, parse
                // failure and HTTP error.
                showLoading(false);
            }else {
                showLoading(false);
                AppMgr.showMessageError(responseCode,message,requireContext());
            }
        },mainObject);
    }

    /**
     * The print screen is added as a child over the detail layout and receives a one-element order
     * list.
     */
    private void printLabelInvoice(Struct_PickOrder struct_pickTicket){
        PickTicketPrintFragment dialogPrint = new PickTicketPrintFragment();
        ArrayList<Struct_PickOrder> selectedOrders = new ArrayList<>();
        selectedOrders.add(struct_pickTicket);
        dialogPrint.orders = selectedOrders;
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        transaction.setCustomAnimations(R.anim.slide_in_up,R.anim.slide_out_down);
        transaction.add(binding.baseDetailPickTicket.getId(), dialogPrint,"PRINT");
        transaction.commit();
    }

    /**
     * Reloads one ticket by id and marks the data as modified. The getPickTickets callback
     * replaces allPickTickets with the server's result for that id and shows its first entry, so
     * paging afterwards covers only that result.
     */
    public void refreshPickTickets(int WMSPickId){
        showLoading(true);
        pickTicketModified = true;
        getPickTickets(cContactId,"-1","0","0",WMSPickId);
    }

    /**
     * Item loading ends here: a new adapter is bound to the current allPickItems and the loading
     * overlay is hidden.
     */
    private void renderPickItems(){
       itemDetailPickTicketAdapter = new ItemDetailPickTicketAdapter(allPickItems,this);
        binding.recyclerItemDetail.setLayoutManager(new LinearLayoutManager(requireContext()));
        binding.recyclerItemDetail.setAdapter(itemDetailPickTicketAdapter);
        showLoading(false);
    }

    private void renderOrderDetail(ArrayList<Struct_PickOrder> orders){
        // The adapter gets both the selected ticket and a reference back to this fragment.
        orderDetailPickTicketAdapter = new OrderDetailPickTicketAdapter(orders, requireContext(), pickTicketSelected);
        orderDetailPickTicketAdapter.instanceDetail = this;
        orderDetailPickTicketAdapter.pickTicketSelected=pickTicketSelected;
        binding.recyclerOrderDetail.setLayoutManager(new LinearLayoutManager(requireContext()));
        binding.recyclerOrderDetail.setAdapter(orderDetailPickTicketAdapter);
    }

    /**
     * Out-of-range indexes are ignored. Example: with 3 tickets, index 3 or -1 changes nothing.
     */
    public void actionPaginate(int index){
        if(index>=0 && index < allPickTickets.size()){
            indexPickTicket = index;
            showDetailPickTicket(allPickTickets.get(index),index);
        }
    }

    /**
     * Status 1 asks to start the ticket first. For any status other than 4, an empty pallet asks
     * for a code unless the config hides that message. Otherwise the picking screen opens with the
     * current pallet. The isEmpty check relies on Pallet being non-null, which getPickTickets
     * ensures for the tickets it loads.
     */
    public void actionPick(){
        if(pickTicketSelected !=null){
            if(pickTicketSelected.WMSPickStatusId == 1)
                showMessageStartNewPickTicket();
            else if(pickTicketSelected.WMSPickStatusId !=4 && pickTicketSelected.Pallet.isEmpty() && !hidePalletMessage)
                showDialogSetPalletCode();
            else {
                if(isPickTicket)
                    startPickTicketFragment(pickTicketSelected.Pallet,NONE);
                else
                    startPickAndPackFragment(pickTicketSelected.Pallet,NONE);
            }
        }
    }

    /**
     * Starting is bound to the dialog's btnNegative view. It sends status 3, and
     * setStatusPickTickets' callback, on a "1" response, marks the ticket started and calls
     * actionPick again.
     */
    public void showMessageStartNewPickTicket(){
        Dialog dialog =  AppMgr.renderNewDialogPositiveNegative(requireContext(),"",getString(R.string.confirm),getString(R.string.startPickTicket),"WARNING");
        Button btn = dialog.findViewById(R.id.btnNegative);
        btn.setOnClickListener(view -> {
            showLoading(true);
            pickTicketModified = true;
            setStatusPickTickets(3);
            dialog.cancel();
        });
        dialog.show();
    }

    /**
     * Both allPickItems and allPickItemsBK of the child point to this fragment's list. The chosen
     * pallet is stored on the ticket before the child reads it. With a Zebra scanner this fragment
     * stops listening, and updateStatus then resends the status unless the ticket was just
     * started.
     */
    private void startPickTicketFragment(String palletCode, int indexItem){
        binding.tvPalletCode.setText(palletCode);
        PickTicketFragment pickTicketFragment = new PickTicketFragment();
        pickTicketFragment.allPickItems =allPickItems;
        pickTicketFragment.allPickItemsBK =allPickItems;
        pickTicketSelected.Pallet=palletCode;
        pickTicketFragment.pickTicketSelected = pickTicketSelected;
        pickTicketFragment.pickTicketDetailFragment = this;
        pickTicketFragment.indexItem = indexItem;
        FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
        fragmentTransaction.setCustomAnimations(R.anim.slide_in_up,R.anim.slide_out_down);
        fragmentTransaction.add(binding.baseDetailPickTicket.getId(), pickTicketFragment,"fragmentPickTicketDetail").commit();
        if(AppMgr.CommAppMgr().CurrentScanner==Common.zebraScanner)
            closeScan();
        updateStatus();
    }

    /**
     * Same flow as startPickTicketFragment, for pick-and-pack: the child also receives the boxes
     * list, but has no backup item list.
     */
    private void startPickAndPackFragment(String palletCode, int indexItem){
        binding.tvPalletCode.setText(palletCode);
        PickAndPackFragment pickAndPackFragment = new PickAndPackFragment();
        pickAndPackFragment.allPickItems =allPickItems;
        pickAndPackFragment.boxes=boxes;
        pickTicketSelected.Pallet=palletCode;
        pickAndPackFragment.pickTicketSelected = pickTicketSelected;
        pickAndPackFragment.pickTicketDetailFragment = this;
        pickAndPackFragment.indexItem = indexItem;
        FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
        fragmentTransaction.setCustomAnimations(R.anim.slide_in_up,R.anim.slide_out_down);
        fragmentTransaction.add(binding.baseDetailPickTicket.getId(), pickAndPackFragment,"fragmentPickPackDetail").commit();
        if(AppMgr.CommAppMgr().CurrentScanner==Common.zebraScanner)
            closeScan();
        updateStatus();
    }

    /**
     * After the start flow, setStatusPickTickets has already sent status 3 and set newStarted, so
     * the resend is skipped once. The flag is cleared either way, so any later opening sends the
     * current status again. Example: start, then open, sends one update; reopening later sends a
     * second.
     */
    public void updateStatus(){
        if(!pickTicketSelected.newStarted)
            setStatusPickTickets(pickTicketSelected.WMSPickStatusId);
        pickTicketSelected.newStarted = false;
    }

    /**
     * Shown when the server answers "-1" to a start request made while the ticket's local status
     * is still 1.
     */
    private void showAlertPickTicketStarted(){
        AlertDialog.Builder alert = new AlertDialog.Builder(requireContext(),android.R.style.Theme_Material_Dialog_Alert);
        alert.setTitle(getString(R.string.WMS));
        alert.setMessage("Pick Ticket is already started");
        alert.setPositiveButton("OK", (dialog, which) -> {});
        alert.create().show();
    }

    /**
     * The dialog turns isEditingPallet on so scans fill its field; the focus listener keeps the
     * flag in step while the field gains or loses focus. Its OK button passes the text on to
     * showMessageConfirmPallet.
     */
    private void showDialogSetPalletCode(){
        AlertDialog.Builder alert = new AlertDialog.Builder(requireContext());
        alert.setTitle("WMS");
        alert.setMessage(WMSPalletName);
        View viewInflated=this.getLayoutInflater().inflate(R.layout.set_pallet_layout, null);
        isEditingPallet = true;
        temporaryPalletEdt = viewInflated.findViewById(R.id.editText);
        temporaryPalletEdt.setMaxLines(1);
        temporaryPalletEdt.requestFocus();
        temporaryPalletEdt.setOnFocusChangeListener((v, hasFocus) -> isEditingPallet =hasFocus);
        alert.setView(viewInflated);
        alert.setPositiveButton("OK", (dialog, which) -> {

            isEditingPallet =false;
            showMessageConfirmPallet(temporaryPalletEdt.getText().toString());
        });
        alert.create().show();
    }

    /**
     * Blank means empty after trimming, so "   " counts as blank. A blank code triggers a
     * required-pallet alert when pallets are required, otherwise a confirmation before opening
     * with the blank value. Any other code opens the picking screen at once, untrimmed.
     */
    private void showMessageConfirmPallet(String palletCode){
        if(isPalletRequired && palletCode.trim().isEmpty())
            showAlertPalletRequired();
        else if(palletCode.trim().isEmpty()){
            AlertDialog.Builder alert = new AlertDialog.Builder(requireContext(),android.R.style.Theme_Material_Dialog_Alert);
            alert.setTitle(getString(R.string.WMS));
            alert.setMessage("Set pallet code empty?");

            View viewInflated=this.getLayoutInflater().inflate(R.layout.set_pallet_layout, null);
            alert.setView(viewInflated);
            alert.setPositiveButton("OK", (dialog, which) -> {
                if(isPickTicket)
                    startPickTicketFragment(palletCode,NONE);
                else
                    startPickAndPackFragment(palletCode,NONE);
            });
            alert.setNegativeButton("Cancel", (dialog, which) -> {});
            alert.create().show();
        }
        else{
            if(isPickTicket)
                startPickTicketFragment(palletCode,NONE);
            else
                startPickAndPackFragment(palletCode,NONE);
        }

    }

    private void showAlertPalletRequired(){
        AlertDialog.Builder alert = new AlertDialog.Builder(requireContext(),android.R.style.Theme_Material_Dialog_Alert);
        alert.setTitle(getString(R.string.WMS));
        alert.setMessage("Pallet code is required");
        alert.setIcon(android.R.drawable.ic_dialog_alert);
        alert.setPositiveButton("OK", (dialog, which) -> {});
        alert.create().show();
        hideKeBoard();
    }

    /**
     * Posts EVENT_BACK and the modified flag under "DETAIL_PICK_TICKET_RESULT" to the parent
     * fragment manager, then removes this fragment; the parent decides whether to reload its list.
     */
    public void actionBack(){
        Bundle bundle = new Bundle();
        bundle.putString("EVENT", "EVENT_BACK");
        bundle.putBoolean("DATA_MODIFIED",pickTicketModified);
        getParentFragmentManager().setFragmentResult("DETAIL_PICK_TICKET_RESULT",bundle);
        getParentFragmentManager().beginTransaction().setCustomAnimations(R.anim.slide_in_up,R.anim.slide_out_down).remove(this).commit();
    }

    /**
     * The loading overlay is only shown or hidden; nothing counts overlapping requests, so the
     * first call to hide it wins.
     */
    public void showLoading(boolean open) {
        binding.loadingView.setVisibility(open ? View.VISIBLE : View.GONE);
    }

    /**
     * Sets the activity window's soft-input mode, so it keeps affecting the activity after this
     * fragment is gone, and clears focus from the note field.
     */
    public void hideKeBoard() {
        requireActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        binding.edtNote.clearFocus();
    }

    /**
     * Sends the given status for the selected ticket. Parameters go out as name/value pairs with
     * names exactly as listed. The reply's first element carries a "Response" string, which
     * matters only while the local status is still 1: "1" marks the ticket started and re-enters
     * actionPick, "-1" shows the already-started alert, and other values are ignored. A parse
     * failure leaves result at "-1" but sets error, so the switch is skipped.
     */
    public void setStatusPickTickets(int status){
        showLoading(true);
        JSONObject mainObject = new JSONObject();
        String[]keys = {"cContacId","PickTicketStatus","PickTicketIds"};
        String[]values = {cContactId,String.valueOf(status),String.valueOf(pickTicketSelected.WMSPickId)};
        try{
            JSONArray parameters = new JSONArray();
            for(int i=0; i<keys.length; i++){
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("parameterName",keys[i]);
                jsonObject.put("parameterValue",values[i]);
                parameters.put(jsonObject);
            }
            mainObject.put("token",AppMgr.token);
            mainObject.put("source","app_wms_update_pick_ticket");
            mainObject.put("element",parameters);
        }catch (JSONException e){
            e.printStackTrace();
            showLoading(false);
        }
        System.out.println("JSON-SET STATUS "+mainObject.optJSONArray("element"));

        AppMgr.performCommonPostWithCallbackRequest((resultRequest, responseCode, message, rawResponse) -> {
            if(responseCode==200){
                boolean error=false;
                String result = "-1";
                try {
                    Log.d("UPDATE_STATUS",resultRequest+" "+status);
                    JSONArray jsonArray = new JSONArray(resultRequest);
                    JSONObject jsonObj = jsonArray.getJSONObject(0);
                    result = jsonObj.getString("Response");
                }catch (Exception ex){
                    showLoading(false);
                    ex.printStackTrace();
                    error = true;
                }
                if(!error && pickTicketSelected.WMSPickStatusId == 1){
                    switch (result){
                        case "1":
                            pickTicketSelected.WMSPickStatusId = 3;
                            pickTicketSelected.newStarted = true;
                            actionPick();
                            break;
                        case "-1":
                            showAlertPickTicketStarted();
                            break;
                    }
                }
                showLoading(false);

            }else{
                showLoading(false);
                AppMgr.showMessageError(responseCode,message,requireContext());
            }
        },mainObject);
    }

    public void getItemsPickTicket(String cContactId, String cItemStorageId, String WMSPickTicketId){
        showLoading(true);
        ArrayList<Struct_PickItem> itemsLocale = new ArrayList<>();
        JSONObject mainObject = new JSONObject();
        String[]keys = {"cContacId","cItemStorageId","PickTicketIds"};
        String[]values = {cContactId,cItemStorageId,WMSPickTicketId};
        // With advanced inventory the items come from a tracking-aware source that also returns
        // item properties.
        String source=AppMgr.WMS_ADVANCE_INVENTORY?"app_wms_get_tracking_pickticket_items":"app_wms_get_pick_ticket_items";
        try{
            JSONArray parameters = new JSONArray();
            for(int i=0; i<keys.length; i++){
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("parameterName",keys[i]);
                jsonObject.put("parameterValue",values[i]);
                parameters.put(jsonObject);
            }
            mainObject.put("token",AppMgr.token);
            mainObject.put("source",source);
            mainObject.put("element",parameters);
        }catch (Exception ex){ex.printStackTrace();}
        System.out.println("JSON-ITEMS: "+mainObject.optJSONArray("element"));
        AppMgr.performCommonPostWithCallbackRequest((resultRequest, responseCode, message, rawResponse) -> {
            if(responseCode==200){
                try {
                    JSONArray jsonArray = new JSONArray(resultRequest);
                    if(jsonArray.length()>0){
                        Gson gson = new GsonBuilder().create();
                        // boxes and the ticket's topNumberBox are reset before each non-empty
                        // response is scanned, so they reflect only this load.
                        boxes=new ArrayList<>();
                        pickTicketSelected.topNumberBox=0;
                        for(int i=0; i<jsonArray.length(); i++){
                            String jsonString = jsonArray.getString(i);
                            JSONObject jsonObj = jsonArray.getJSONObject(i);
                            Struct_PickItem item = gson.fromJson(jsonString, Struct_PickItem.class);
                            //Set Upc codes
                            if(jsonObj.has("UPCCodeAlternative")){
                                String UPCCodeAlternative = jsonObj.getString("UPCCodeAlternative");
                                // Alternative UPC codes are lowercased and split on commas.
                                // Example: "ABC,123" becomes ["abc","123"].
                                item.upcCodes = new ArrayList<>(Arrays.asList(UPCCodeAlternative.toLowerCase().split(",")));
                            }
                            // For status 5 the picker's quantity is kept in qtyPickedByPicker
                            // before qtyPicked may be zeroed. Zeroing needs WMSSetAllQtyZero and a
                            // non-random-weight item; on pick tickets WMSPickForceNoSkip also
                            // zeroes random-weight items. Example: a random-weight item on a pick
                            // ticket keeps its quantity only when ForceNoSkip is false.
                            if(pickTicketSelected.WMSPickStatusId==5){
                                item.qtyPickedByPicker=item.qtyPicked;
                                if(isPickTicket){
                                        if(WMSSetAllQtyZero && (!item.isRandomW || WMSPickForceNoSkip)) {
                                            item.qtyPicked=0;
                                        }
                                }
                                else {
                                    if(WMSSetAllQtyZero && !item.isRandomW) {
                                            item.qtyPicked=0;
                                    }
                                }
                            }

                            // Detail must be present; getString throws otherwise, ending the whole
                            // parse. An item counts as being picked when any of its orders has
                            // IsPicking set.
                            Struct_PickOrder[] arrOrders = gson.fromJson(jsonObj.getString("Detail"),Struct_PickOrder[].class);
                            item.isPicking=false;
                            if(arrOrders !=null){
                                item.detail = new ArrayList<>(Arrays.asList(arrOrders));
                                for(Struct_PickOrder order:item.detail){
                                    if(order.IsPicking)
                                        item.isPicking=true;
                                    // The same status-5 rule is applied to each order's quantity,
                                    // with the picker's value saved first.
                                    if(pickTicketSelected.WMSPickStatusId==5){
                                        order.quantityPickedByPicker=order.quantityPicked;
                                        if(isPickTicket){
                                                if(WMSSetAllQtyZero && (!item.isRandomW || WMSPickForceNoSkip))
                                                    order.quantityPicked=0;
                                        }
                                        else{
                                                if(WMSSetAllQtyZero && !item.isRandomW)
                                                    order.quantityPicked=0;
                                        }
                                    }
                                }
                            }

                            // Random weights, item properties and custom fields are each parsed in
                            // their own try, so a bad value in one field drops only that field and
                            // not the item.
                            try {
                                if(jsonObj.has("WeightItem")){
                                    Struct_DetailRandomWeight[]arrWeight = gson.fromJson(jsonObj.getString("WeightItem"),Struct_DetailRandomWeight[].class);
                                    if(arrWeight !=null)
                                        item.detailRandomWeight = new ArrayList<>(Arrays.asList(arrWeight));
                                }
                            }catch (Exception exception){
                                System.out.println("Error converting data of random weight");
                                exception.printStackTrace();
                            }
                            // When the server sends no units of measure, they are filled from the
                            // local database.
                            if(item.umList==null || item.umList.size()==0)
                                    item.umList = AppMgr.MainDBHelper.getUmListByItem(item);
                            if(AppMgr.WMS_ADVANCE_INVENTORY){
                                if(item.cTagTracking==null ||item.cTagTracking.size()==0)
                                        item.cTagTracking = AppMgr.MainDBHelper.getTrackingPickableByItem(item,pickTicketSelected.cWarehouseId);
                                if(item.tagsTrackingType==null||item.tagsTrackingType.size()==0)
                                        item.tagsTrackingType = AppMgr.MainDBHelper.getTagsTrackingTypeByItemId(item.cItemId);

                                try {
                                    if(jsonObj.has("Itemproperties")){
                                        Struct_Tag_Tracking[]arrTrackings = gson.fromJson(jsonObj.getString("Itemproperties"),Struct_Tag_Tracking[].class);
                                        if(arrTrackings !=null)
                                            item.itemLinesTracking = new ArrayList<>(Arrays.asList(arrTrackings));
                                    }
                                }catch (Exception exception){
                                    System.out.println("Error converting data of Item Properties - Tracking");
                                    exception.printStackTrace();
                                }

                                // Each tracking line copies location, quantity, unit and value
                                // fields from the first local tag-tracking entry with the same
                                // cTagTrackingId; lines with no match keep their server values.
                                for(Struct_Tag_Tracking lineTracking:item.itemLinesTracking){
                                    for(Struct_Tag_Tracking T:item.cTagTracking){
                                        if(lineTracking.cTagTrackingId==T.cTagTrackingId){
                                            lineTracking.cTagTrackingXrefId=T.cTagTrackingXrefId;
                                            lineTracking.trackingValues=T.trackingValues;
                                            lineTracking.quantity=T.quantity;
                                            lineTracking.cWarehouseLocation=T.cWarehouseLocation;
                                            lineTracking.cWarehouseId=T.cWarehouseId;
                                            lineTracking.unitType=T.unitType;
                                            lineTracking.unitTypeCode=T.unitTypeCode;
                                            lineTracking.um=T.um;
                                            break;
                                        }
                                    }
                                }
                            }

                            try {
                                if(jsonObj.has("CustomFieldGroup1")){
                                    Struct_CustomFieldGroup[]arrCustomfields = gson.fromJson(jsonObj.getString("CustomFieldGroup1"),Struct_CustomFieldGroup[].class);
                                    if(arrCustomfields !=null)
                                        item.customFieldGroup1 = new ArrayList<>(Arrays.asList(arrCustomfields));
                                }
                            }catch (Exception ex){
                                System.out.println("Error converting data of CustomFieldGroup1");
                                ex.printStackTrace();
                            }
                            // For pick-and-pack with sequence boxes, each distinct pickLocation is
                            // added in first-seen order, and numeric ones raise topNumberBox to
                            // the largest value. Example: "3", "7", "A" give boxes [3, 7, A] and
                            // topNumberBox 7; "A" fails to parse and is skipped for the maximum.
                            if(WMSEnableSequenceBox && !isPickTicket && item.pickLocation!=null && !item.pickLocation.isEmpty()){
                                if(!boxes.contains(item.pickLocation)){
                                    boxes.add(item.pickLocation);
                                }
                                try{
                                    int lastNumberBox= Integer.parseInt(item.pickLocation);
                                    if(lastNumberBox>pickTicketSelected.topNumberBox)
                                            pickTicketSelected.topNumberBox=lastNumberBox;
                               }catch (Exception ignore){
                                   ignore.printStackTrace();
                               }
                            }

                            itemsLocale.add(item);
                        }
                    }
                    // An empty response still replaces the list with an empty one. Because this is
                    // a new list, children holding the old reference no longer see later updates.
                    allPickItems=itemsLocale;
                    renderPickItems();
                    renderNoteItems();
                }catch (JSONException exception){exception.printStackTrace();}
            }else {
                showLoading(false);
                AppMgr.showMessageError(responseCode,message,requireContext());
            }
            showLoading(false);
        },mainObject);
    }

    /**
     * Rebuilds the notes panel with one row per item that has a non-empty itemNote: a one-line
     * "[code] name" title, the note text and a one-pixel divider. Each row's view id is the item's
     * index in allPickItems.
     */
    private void renderNoteItems(){
        LinearLayout.LayoutParams layoutParam = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        LinearLayout.LayoutParams layoutParamSeparator = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1);

        binding.layoutNotes.removeAllViews();
        int count = 0;
        for(int i=0; i<allPickItems.size(); i++){
            Struct_PickItem item = allPickItems.get(i);
            if(item.itemNote!=null && !item.itemNote.isEmpty()){
                count+=1;

                //Layout Holder
                LinearLayout layoutHolder = new LinearLayout(requireContext());
                layoutHolder.setId(i);
                layoutHolder.setLayoutParams(layoutParam);
                layoutHolder.setOrientation(LinearLayout.VERTICAL);


                TextView tvTitle = new TextView(requireContext());
                tvTitle.setText(String.format(Locale.getDefault(),"[%s] %s",item.itemCode,item.itemName));
                tvTitle.setTextSize(13);
                tvTitle.setTypeface(this.face);
                tvTitle.setTextColor(colorBlue);
                tvTitle.setLayoutParams(layoutParam);
                tvTitle.setPadding(marginHorizontalNotes, marginVerticalNotes, marginHorizontalNotes, marginVerticalNotes);
                tvTitle.setSingleLine();
                tvTitle.setEllipsize(TextUtils.TruncateAt.END);
                tvTitle.setLines(1);

                layoutHolder.addView(tvTitle);

                TextView tvSubTitle = new TextView(requireContext());
                tvSubTitle.setText(item.itemNote);
                tvSubTitle.setTextSize(12);
                tvSubTitle.setTypeface(this.face);
                tvSubTitle.setTextColor(colorLightGrey);
                tvSubTitle.setLayoutParams(layoutParam);
                tvSubTitle.setPadding(marginHorizontalNotes, marginVerticalNotes, marginHorizontalNotes, marginVerticalNotes);
                layoutHolder.addView(tvSubTitle);


                //DIVIDER
                LinearLayout layoutSeparator = new LinearLayout(requireContext());
                layoutSeparator.setBackgroundColor(colorLightGrey40);
                layoutSeparator.setLayoutParams(layoutParamSeparator);
                layoutHolder.addView(layoutSeparator);

                // Tapping a note row opens the picking screen at that item's index, directly and
                // without actionPick's start or pallet prompts; the row is disabled for one second
                // to absorb repeated taps.
                int finalI = i;
                layoutHolder.setOnClickListener(v -> {
                    layoutHolder.setEnabled(false);
                    new Handler().postDelayed(() -> layoutHolder.setEnabled(true), 1000);
                    if(isPickTicket)
                        startPickTicketFragment(pickTicketSelected.Pallet, finalI);
                    else
                        startPickAndPackFragment(pickTicketSelected.Pallet, finalI);
                });

                binding.layoutNotes.addView(layoutHolder);
            }
        }
        // The panel is shown and scrolled to the top only when at least one item has a note.
        if(count>0) {
            binding.layoutProductNotes.setVisibility(View.VISIBLE);
            binding.scrollViewNotes.fullScroll(View.FOCUS_UP);
        }
        else
            binding.layoutProductNotes.setVisibility(View.GONE);
    }

    /**
     * Sends the ticket id, the contact id re-read from config and the device's ANDROID_ID as a
     * header object instead of the parameter list used elsewhere, through performSyncDataPost. On
     * success the ticket is refreshed first; the item reload that follows clears the loading
     * overlay.
     */
    private void fulFillPickTicketWithId(int WMSPickTicketId){
        showLoading(true);
        @SuppressLint("HardwareIds")
        String deviceIdentifier = Settings.Secure.getString(requireActivity().getContentResolver(), Settings.Secure.ANDROID_ID);
        Struct_Config config = AppMgr.MainDBHelper.getSpecificConfig("cContactId");

        JSONObject mainObject = new JSONObject();
        JSONObject headerObject = new JSONObject();
        try{
            headerObject.put("WMSPickId",WMSPickTicketId);
            headerObject.put("cContacId",config.parameter);
            headerObject.put("Device",deviceIdentifier);
            mainObject.put("token",AppMgr.token);
            mainObject.put("source","app_wms_fulfill_pick_ticket");
            mainObject.put("header",headerObject);
        }catch (Exception e){e.printStackTrace();}
        System.out.println(mainObject.optJSONObject("header"));

        AppMgr.performSyncDataPost((resultRequest, responseCode, message, rawResponse) -> {
            if(responseCode==200){
                try{
                    refreshPickTickets(WMSPickTicketId);
                    JSONArray jsonArray = new JSONArray(resultRequest);
                    if(jsonArray.length()>0){
                        JSONObject jsonObject = jsonArray.getJSONObject(0);
                        // InvoiceId and RefNumber are both optional. Example: InvoiceId 15 and
                        // RefNumber "R9" give the created message plus " #15", then a new line
                        // with the reference label and "R9"; an id of 0 or an empty ref leaves
                        // that part out.
                        String refNumber= "";
                        String result= getString(R.string.invoiceCreated);
                        int invoiceId = 0;
                        if(jsonObject.has("InvoiceId"))
                            invoiceId=jsonObject.getInt("InvoiceId");
                        if(jsonObject.has("RefNumber"))
                            refNumber=jsonObject.getString("RefNumber");

                        if(invoiceId>0)
                            result+=String.format(Locale.getDefault()," #%d",invoiceId);
                        if(refNumber.length()>0)
                            result+="\n".concat(getString(R.string.refNumberStr)).concat(" ").concat(refNumber);
                        AppMgr.renderNewDialogOk(requireContext(),getString(R.string.success),getString(R.string.successOperation),result,"SUCCESS").show();
                    }
                    else
                        AppMgr.renderNewDialogOk(requireContext(),getString(R.string.error),getString(R.string.failed),getString(R.string.failedToCreateInvoice),"ERROR").show();

                    System.out.println(resultRequest);
                }catch (Exception exception){
                    exception.printStackTrace();
                }
            }else{
                showLoading(false);
                AppMgr.showMessageError(responseCode,message,requireContext());
            }
        },mainObject);
    }

    //region GET PICK TICKET
    public void getPickTickets(String cContacId, String cTruckId, String cItemStorageId, String PickTicketStatus, int WMSPickTicketId){
        ArrayList<Struct_PickTicket> result = new ArrayList<>();
        JSONObject mainObject = new JSONObject();
        String status = WMSPickTicketId>0?"0":PickTicketStatus;
        String[]keys = {"cContacId","cTruckId","cItemStorageId","PickTicketStatus","WMSPickIds"};
        String[]values = {cContacId,cTruckId,cItemStorageId,status,String.valueOf(WMSPickTicketId)};
        try{
            JSONArray parameters = new JSONArray();
            for(int i=0; i<keys.length; i++){
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("parameterName",keys[i]);
                jsonObject.put("parameterValue",values[i]);
                parameters.put(jsonObject);
            }
            mainObject.put("token",AppMgr.token);
            mainObject.put("source",isPickTicket?"app_wms_get_pick_ticket":"app_wms_get_pick_and_pack");
            mainObject.put("element",parameters);
        }catch (Exception ex){ex.printStackTrace();}
        System.out.println("JSON-PICKTICKETS:"+mainObject.optJSONArray("element"));

        AppMgr.performCommonPostWithCallbackRequest((resultRequest, responseCode, message, rawResponse) -> {
            if(responseCode==200){
                try {
                    JSONArray jsonArray = new JSONArray(resultRequest);
                    if(jsonArray.length()>0){
                        Gson gson = new GsonBuilder().create();
                        for(int i=0; i<jsonArray.length(); i++){
                            String jsonString = jsonArray.getString(i);
                            Struct_PickTicket pickTicket = gson.fromJson(jsonString, Struct_PickTicket.class);
                            if(pickTicket.Pallet==null)
                                pickTicket.Pallet="";

                            JSONObject jsonObj = jsonArray.getJSONObject(i);
                            Struct_PickOrder[] arrOrders = gson.fromJson(jsonObj.getString("Detail"),Struct_PickOrder[].class);
                            pickTicket.detail = new ArrayList<>(Arrays.asList(arrOrders));
                            pickTicket.pictures= new ArrayList<>();
                            // Every order's reference number and order id are appended to the
                            // ticket's lists. refNumber is overwritten on each pass, so
                            // setRefNumber runs with the last order's value, its ref number or
                            // order id depending on the config.
                            for(int j=0; j< pickTicket.detail.size(); j++){
                                Struct_PickOrder order = pickTicket.detail.get(j);
                                pickTicket.detailRefNumbers.add(order.refNumber);
                                pickTicket.detailOrders.add(String.valueOf(order.cOrderId));
                                pickTicket.refNumber=showOrderInvRefNumber?order.refNumber:String.valueOf(order.cOrderId);
                            }
                            pickTicket.setRefNumber();
                            result.add(pickTicket);
                        }
                    }

                    // The list is replaced even when empty, but a ticket is shown only when a
                    // specific id was requested and something came back.
                    allPickTickets = result;
                    if(WMSPickTicketId >0 && result.size()>0) {
                        indexPickTicket = 0;
                        showDetailPickTicket(allPickTickets.get(0),0);
                    }
                }catch (JSONException exception){exception.printStackTrace();}
            }else {
                showLoading(false);
                AppMgr.showMessageError(responseCode,message,requireContext());
            }
        },mainObject);
    }
    //endregion

    //region SCANNER CONFIGURATION
    private void setConfigurationScanner(){

        // Any positive scanner type turns scanning on, but listeners are created and opened only
        // for the Zebra type, which uses both the Barcode2D callback and the broadcast receiver.
        if(AppMgr.CommAppMgr().CurrentScanner >0) {
            isScanActive = true;
            int scannerType=AppMgr.CommAppMgr().CurrentScanner;
            if(AppMgr.CommAppMgr().CurrentScanner ==Common.zebraScanner){
                barcode2D = new Barcode2D();
                barcodeBroadcast = new BarcodeBroadcast();
                openScan();
            }
        }
    }

    /**
     * Both scanner paths end in actionReadBarcode, so they are handled identically.
     */
    @Override
    public void getBarcode(String barcodeStr){actionReadBarcode(barcodeStr);}

    @Override
    public void getBarcodeBroadcast(String barcodeStr){actionReadBarcode(barcodeStr);}

    /**
     * Null input is ignored and empty input plays the failure sound. A non-empty scan is used only
     * while the pallet field is being edited, where it replaces the field's text and plays the
     * success sound; otherwise it is dropped silently.
     */
    public void actionReadBarcode(String barcodeStr){
        if(isScanActive && barcodeStr!=null){
            if(barcodeStr.isEmpty()){
                 AppMgr.CommAppMgr().PlaySoundS(false,requireContext());
            }else{
                if(isEditingPallet){
                    temporaryPalletEdt.setText(barcodeStr);
                    AppMgr.CommAppMgr().PlaySoundS(true,requireContext());
                }
            }
        }
    }

    /**
     * Each listener is opened only if setConfigurationScanner created it, so calling this without
     * a Zebra scanner does nothing.
     */
    public void openScan() {
        if (barcode2D != null)
            barcode2D.open(requireContext(), this);
        if(barcodeBroadcast!=null)
            barcodeBroadcast.registerReceiverZebraScanner(requireContext(),this);
    }

    /**
     * The scan is stopped before the device is closed, and the broadcast receiver is unregistered.
     */
    public void closeScan() {
        if (barcode2D != null) {
            barcode2D.stopScan(requireContext());
            barcode2D.close(requireContext());
        }
        if(barcodeBroadcast!=null)
            barcodeBroadcast.unregisterReceiverZebraScanner(requireContext());
    }

    /**
     * Listeners are released before the view is torn down, while requireContext is still valid.
     */
    @Override
    public void onDestroyView() {
        if(AppMgr.CommAppMgr().CurrentScanner==Common.zebraScanner)
            closeScan();
        super.onDestroyView();
    }


    //endregion
}
