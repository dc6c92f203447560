/*
 * Lets the user add items to the selected pick ticket, either by filtering a list with the search
 * box or by scanning UPC codes. Call setData before the view is built, because renderItems reads
 * pickTicketSelected to load the warehouse's items into an ItemAddPickAdapter. Scans from the
 * search box, Barcode2D or BarcodeBroadcast all end in searchForItemToAddByUPC, which marks the
 * matching row in the adapter. done loads any missing detail for the items in
 * itemsInKartForAdding, posts an "ADD_ITEM" result and hides the fragment, while cancel asks the
 * adapter to undo the additions first.
 */
package com.nortevik.wms.fragments.utils;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.SearchView;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.nortevik.wms.MainLogic.AppMgr;
import com.nortevik.wms.MainLogic.Common;
import com.nortevik.wms.R;
import com.nortevik.wms.adapter.pickTicket.ItemAddPickAdapter;
import com.nortevik.wms.databinding.FragmentAddItemBinding;
import com.nortevik.wms.model.pickTicket.Struct_PickItem;
import com.nortevik.wms.model.pickTicket.Struct_PickTicket;
import com.nortevik.wms.service.barcode2ds.Barcode2D;
import com.nortevik.wms.service.barcode2ds.IBarcodeResult;
import com.nortevik.wms.service.barcodeBroadcast.BarcodeBroadcast;
import com.nortevik.wms.service.barcodeBroadcast.BarcodeResult;
import com.nortevik.wms.utils.SlideAnimationUtils;

import java.util.ArrayList;

public class AddItemFragment extends Fragment implements IBarcodeResult, BarcodeResult {

    FragmentAddItemBinding binding;
    public Struct_PickTicket pickTicketSelected;
    public ArrayList<Struct_PickItem> allPickItems = new ArrayList<>();
    public ArrayList<Struct_PickItem> itemsForAdding = new ArrayList<>();
    /**
     * setData replaces this with an empty list. done fills in missing detail for each entry, and
     * cancel asks the adapter to undo the additions only when the list is non-empty.
     */
    public ArrayList<Struct_PickItem> itemsInKartForAdding = new ArrayList<>();
    /**
     * While true, typing in the search box does not filter the list. A submitted query is treated
     * as a UPC only when CurrentScanner is Common.bluetoothHID.
     */
    public boolean isScanActive = false;
    public ItemAddPickAdapter itemAddPickAdapter;

    Barcode2D barcode2D;
    BarcodeBroadcast barcodeBroadcast;

    public AddItemFragment(){

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {

        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentAddItemBinding.inflate(getLayoutInflater(), container, false);

        binding.searchProduct.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                if (itemAddPickAdapter != null) {
                    if (isScanActive) {
                        if (AppMgr.CommAppMgr().CurrentScanner == Common.bluetoothHID) {
                            // In scan mode with any other scanner type, a submitted query is
                            // ignored apart from being cleared below.
                            searchForItemToAddByUPC(query);
                        }
                    } else {
                        itemAddPickAdapter.getFilter().filter(query);
                    }
                    // Clears the box so the next scan or entry starts from empty text. The false
                    // argument keeps SearchView from submitting again.
                    binding.searchProduct.setQuery("", false);
                }
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                if (isScanActive) {
                    return false;
                }

                if (itemAddPickAdapter != null) {
                    itemAddPickAdapter.getFilter().filter(newText);
                }

                return false;
            }
        });

        renderItems();
        setupScanner();

        binding.barcodeAddProduct.setOnClickListener(view -> changeStateScan());
        binding.closeAddProduct.setOnClickListener(view -> cancel());
        binding.optionAdd.setOnClickListener(view -> done());

        return binding.getRoot();
    }

    /**
     * Stores the list reference it is given rather than a copy. It must run before onCreateView,
     * since renderItems dereferences pickTicketSelected.
     */
    public void setData(Struct_PickTicket ticketSelected, ArrayList<Struct_PickItem> itemsAll){
        pickTicketSelected = ticketSelected;
        allPickItems = itemsAll;
        itemsInKartForAdding = new ArrayList<>();
    }

    /**
     * Each of the three collections is loaded from MainDBHelper only when it is null or empty, so
     * detail already loaded on an item is kept.
     */
    private void done() {
        for (Struct_PickItem itemCart : itemsInKartForAdding) {

            if(itemCart.umList == null || itemCart.umList.size() == 0)
                itemCart.umList = AppMgr.MainDBHelper.getUmListByItem(itemCart);

            if(itemCart.cTagTracking == null || itemCart.cTagTracking.size() == 0)
                itemCart.cTagTracking = AppMgr.MainDBHelper.getTrackingPickableByItem(itemCart, pickTicketSelected.cWarehouseId);

            if(itemCart.tagsTrackingType == null || itemCart.tagsTrackingType.size() == 0)
                itemCart.tagsTrackingType = AppMgr.MainDBHelper.getTagsTrackingTypeByItemId(itemCart.cItemId);

        }

        // The bundle carries no data, so the "ADD_ITEM" result only signals that adding finished.
        Bundle bundle = new Bundle();
        getParentFragmentManager().setFragmentResult("ADD_ITEM", bundle);

        actionBack();
    }

    private void cancel() {
        AppMgr.disableView(binding.closeAddProduct);

        if(itemsInKartForAdding.size() > 0){
            itemAddPickAdapter.cancelAddingProduct();
        }

        actionBack();
    }

    private void renderItems() {
        binding.loadingView.setVisibility(View.VISIBLE);
        binding.loadingText.setText(getString(R.string.loading));

        // The list is reloaded when nothing is loaded yet, or when the adapter was built for
        // another pick. For example, an adapter with WMSPickIdCurrent 12 shown for a ticket whose
        // WMSPickId is 15 is rebuilt, while the same pick reuses the loaded rows.
        if (itemsForAdding.size() == 0 || (itemAddPickAdapter != null && itemAddPickAdapter.WMSPickIdCurrent != pickTicketSelected.WMSPickId)) {
            itemsForAdding = AppMgr.MainDBHelper.getItemsForAddPickTicket(pickTicketSelected.cWarehouseId);

            itemAddPickAdapter = new ItemAddPickAdapter(itemsForAdding, this);

            binding.recyclerItemsForAdding.setLayoutManager(new LinearLayoutManager(requireContext()));
            binding.recyclerItemsForAdding.setAdapter(itemAddPickAdapter);
            // With no item animator, notifyDataSetChanged after a scan redraws rows without change
            // animations.
            binding.recyclerItemsForAdding.setItemAnimator(null);

            binding.tvSelectProduct.setText(pickTicketSelected.WarehouseName);
        }

        // An empty filter shows the full list again each time the fragment is rendered.
        if (itemAddPickAdapter != null)
            itemAddPickAdapter.getFilter().filter("");

        binding.searchProduct.setQuery("",false);
        binding.recyclerItemsForAdding.scrollToPosition(0);
        binding.loadingView.setVisibility(View.GONE);
    }

    private void searchForItemToAddByUPC(String UPC) {
        boolean isFound = false;
        // An empty or null UPC skips the search, so the sound call below still runs with isFound
        // false.
        if (UPC == null || UPC.isEmpty()) {

        } else {

            if (itemAddPickAdapter != null) {
                // Walks the adapter's own items list, and only the first row whose UPCCode equals
                // the scanned text is used because of the break.
                int totalItems = itemAddPickAdapter.items.size();

                for (int i = 0; i < totalItems; i++) {
                    Struct_PickItem itemTemp = itemAddPickAdapter.items.get(i);

                    if (UPC.equals(itemTemp.UPCCode)) {
                        itemAddPickAdapter.current = i;

                        // A row already marked isPicking is not passed to
                        // createOrReplaceObjectOrderItem again, so rescanning it only moves the
                        // selection and scrolls to it.
                        if(!itemTemp.isPicking){
                            itemAddPickAdapter.createOrReplaceObjectOrderItem(itemTemp);
                        }

                        itemAddPickAdapter.notifyDataSetChanged();

                        binding.recyclerItemsForAdding.scrollToPosition(i);

                        isFound = true;
                        break;
                    }
                }
            }
        }

        AppMgr.CommAppMgr().PlaySoundS(isFound, requireContext());
    }

    private void actionBack() {
        // Hiding a fragment does not destroy its view, so onDestroyView will not run here and the
        // scanner must be released explicitly.
        if(AppMgr.CommAppMgr().CurrentScanner == Common.zebraScanner){
            closeZebraScanner();
        }

        FragmentTransaction fragmentTransaction = getParentFragmentManager().beginTransaction();
        fragmentTransaction.hide(this);
        fragmentTransaction.commit();
    }

    public void hideLayout(View view){
        SlideAnimationUtils.slideOutBottom(getContext(), view);
        view.setVisibility(View.GONE);
    }

    /**
     * Both scanner callbacks feed the same handler, so the two scan sources behave identically.
     */
    @Override
    public void getBarcode(String barcode) {
        actionReadBarcode(barcode);
    }

    @Override
    public void getBarcodeBroadcast(String barcode) {
        actionReadBarcode(barcode);
    }

    private void changeStateScan() {
        isScanActive = !isScanActive;
        setScanActive(isScanActive);
    }

    /**
     * Only Common.zebraScanner has hardware to open or close. For other scanner types this changes
     * just the flag's icon color. The filter is reset so switching modes always shows the full
     * list.
     */
    private void setScanActive(boolean active) {
        if (active) {
            if (AppMgr.CommAppMgr().CurrentScanner == Common.zebraScanner) {
                openZebraScanner();
            }
        } else {
            if (AppMgr.CommAppMgr().CurrentScanner == Common.zebraScanner) {
                closeZebraScanner();
            }
        }

        setIconScanner(active, true);

        if (itemAddPickAdapter != null)
            itemAddPickAdapter.getFilter().filter("");
    }

    /**
     * Values of zero or below, Common.honeyWellScanner and the default setup all leave scan mode
     * off with the button disabled. Common.bluetoothHID and Common.cameraScanner keep the current
     * isScanActive. Only Common.zebraScanner creates Barcode2D and BarcodeBroadcast and starts in
     * scan mode; in every other case they stay null, so openZebraScanner and closeZebraScanner do
     * nothing.
     */
    private void setupScanner() {
        if (AppMgr.CommAppMgr().CurrentScanner <= 0) {
            isScanActive = false;
            setIconScanner(false, false);
        } else {
            switch (AppMgr.CommAppMgr().CurrentScanner) {
                case Common.bluetoothHID:
                    setIconScanner(false, false);
                    break;
                case Common.honeyWellScanner:
                    isScanActive = false;
                    setIconScanner(false, false);
                    break;
                case Common.zebraScanner:
                    barcode2D = new Barcode2D();

                    barcodeBroadcast = new BarcodeBroadcast();

                    openZebraScanner();
                    isScanActive = true;
                    setIconScanner(true, true);
                    break;
                case Common.cameraScanner:
                    setIconScanner(false, false);
                    break;
            }
        }
    }

    /**
     * isVisible controls whether the button is enabled, not whether it is shown. isOn picks which
     * of the two color resources tints it.
     */
    private void setIconScanner(boolean isOn, boolean isVisible) {
        int color = ResourcesCompat.getColor(getResources(), isOn ? R.color.mainRedNortevik : R.color.mainBlueNortevik, null);
        binding.barcodeAddProduct.setColorFilter(color);
        binding.barcodeAddProduct.setEnabled(isVisible);
    }

    private void openZebraScanner() {
        // Both objects exist only when setupScanner took the Common.zebraScanner branch.
        if(barcode2D != null)
            barcode2D.open(requireContext(), this);

        if(barcodeBroadcast != null)
            barcodeBroadcast.registerReceiverZebraScanner(requireContext(), this);
    }

    public void closeZebraScanner() {
        if(barcode2D != null) {
            // Scanning is stopped before the device is closed.
            barcode2D.stopScan(requireContext());
            barcode2D.close(requireContext());
        }

        if(barcodeBroadcast != null)
            barcodeBroadcast.unregisterReceiverZebraScanner(requireContext());
    }

    @Override
    public void onDestroyView() {
        // Releases the scanner when the view is torn down without going through actionBack.
        if (AppMgr.CommAppMgr().CurrentScanner == Common.zebraScanner)
            closeZebraScanner();
        super.onDestroyView();
    }

    public void actionReadBarcode(String barcode){
        if(barcode != null){
            // A null adapter means renderItems has not built the list yet, so there is nothing to
            // match against.
            if(itemAddPickAdapter != null){
                searchForItemToAddByUPC(barcode);
            }
        }
    }
}
