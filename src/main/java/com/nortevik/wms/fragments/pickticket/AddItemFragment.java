/*
 * Lets the user choose warehouse items that are not yet on the current pick ticket and hands the
 * chosen items back to the pick ticket screen. In onCreate it reads the ticket and its items from
 * the activity-scoped PickTicketViewModel. onCreateView then builds the candidate list and its
 * adapter, which receives this fragment and can reach itemsInKartForAdding. Barcodes from the
 * Zebra receivers, or from a Bluetooth HID scanner submitted through the search box while scanning
 * is active, are matched by UPC against the adapter's rows. Done completes unit, tracking and tag
 * data for each chosen item. It then calls actionBack, which stores the list in the view model and
 * posts the "ADD_ITEM" result; cancel first asks the adapter to undo the additions.
 */
package com.nortevik.wms.fragments.pickticket;

import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.SearchView;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.nortevik.wms.MainLogic.AppMgr;
import com.nortevik.wms.MainLogic.Common;
import com.nortevik.wms.R;
import com.nortevik.wms.adapter.pickTicket.ItemAddPickAdapter;
import com.nortevik.wms.databinding.FragmentAddItemBinding;
import com.nortevik.wms.model.Struct_Item;
import com.nortevik.wms.model.Struct_UM;
import com.nortevik.wms.model.UpcData;
import com.nortevik.wms.model.pickTicket.Struct_PickTicket;
import com.nortevik.wms.service.barcode.barcode2ds.Barcode2D;
import com.nortevik.wms.service.barcode.barcode2ds.IBarcodeResult;
import com.nortevik.wms.service.barcode.barcodeBroadcast.BarcodeBroadcast;
import com.nortevik.wms.service.barcode.barcodeBroadcast.BarcodeResult;
import com.nortevik.wms.viewmodels.PickTicketViewModel;

import java.util.ArrayList;

public class AddItemFragment extends Fragment implements IBarcodeResult, BarcodeResult {

    FragmentAddItemBinding binding;
    public Struct_PickTicket pickTicketSelected;
    PickTicketViewModel sharedViewModel;
    /**
     * allPickItems holds what the view model returns for the ticket, itemsForAdding holds the
     * candidates shown in the list, and itemsInKartForAdding is the list that done, cancel and
     * actionBack act on.
     */
    public ArrayList<Struct_Item> allPickItems = new ArrayList<>();
    public ArrayList<Struct_Item> itemsForAdding = new ArrayList<>();
    public ArrayList<Struct_Item> itemsInKartForAdding = new ArrayList<>();
    public ItemAddPickAdapter itemAddPickAdapter;

    Barcode2D barcode2D;
    BarcodeBroadcast barcodeBroadcast;
    /**
     * When true and the scanner is Bluetooth HID, a submitted search is treated as a UPC scan and
     * text changes no longer filter the list.
     */
    public boolean isScanActive = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        configViewModel();
    }

    private void configViewModel() {
        // Scoping the view model to the activity lets this fragment share the current ticket and
        // its items with the other pick ticket screens.
        sharedViewModel = new ViewModelProvider(requireActivity()).get(PickTicketViewModel.class);
        pickTicketSelected = sharedViewModel.getCurrentPickTicket();
        allPickItems = sharedViewModel.getAllPickItems();
        // Each new instance starts with an empty cart, so items chosen in an earlier visit are not
        // carried over.
        itemsInKartForAdding = new ArrayList<>();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentAddItemBinding.inflate(getLayoutInflater(), container, false);
        binding.searchProduct.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String newText) {
                // A Bluetooth HID scanner acts as a keyboard, so its code arrives here as a
                // submitted query; without an active scan, a submit simply filters like typing
                // does.
                if (itemAddPickAdapter != null) {
                    if (isScanActive && AppMgr.CommAppMgr().CurrentScanner == Common.bluetoothHID) {
                        searchForItemToAddByUPC(newText);
                    } else {
                        itemAddPickAdapter.getFilter().filter(newText);
                    }
                    // Clearing the query readies the box for the next scan; this also triggers
                    // onQueryTextChange with "", which restores the full list when not HID
                    // scanning.
                    binding.searchProduct.setQuery("", false);
                }
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Skipping the filter while HID scanning keeps each typed barcode character from
                // narrowing the list before the submit arrives.
                if (isScanActive && AppMgr.CommAppMgr().CurrentScanner == Common.bluetoothHID) {
                    return false;
                }
                if (itemAddPickAdapter != null) {
                    itemAddPickAdapter.getFilter().filter(newText);
                }
                return false;
            }
        });

        // renderItems must run before setupScanner, because setScanActive only resets the filter
        // once the adapter exists.
        renderItems();
        setupScanner();

        binding.barcodeAddProduct.setOnClickListener(view -> changeStateScan());
        binding.closeAddProduct.setOnClickListener(view -> cancel());
        binding.optionAdd.setOnClickListener(view -> done());

        return binding.getRoot();
    }

    /**
     * Fills each chosen item before handing it back: units are loaded if missing, and the unit
     * whose id equals baseItemUMId becomes umOfQtyRequired. If no unit matches, the previous
     * umOfQtyRequired stays.
     */
    private void done() {
        for (Struct_Item item : itemsInKartForAdding) {
            if (item.umList == null || item.umList.isEmpty()) {
                item.umList = AppMgr.MainDBHelper.getUmListByItem(item);
            }

            for (Struct_UM um : item.umList) {
                if (um.cItemUMId == item.baseItemUMId) {
                    item.umOfQtyRequired = um;
                    break;
                }
            }

            if (item.cTagTracking == null || item.cTagTracking.isEmpty()) {
                // Only pickable tracking for the ticket's warehouse is loaded, honouring the view
                // model's restrict-default-location setting.
                item.cTagTracking = AppMgr.MainDBHelper.getTrackingPickableByItem(item, pickTicketSelected.cWarehouseId, sharedViewModel.getRestrictDefaultLocation(), "");
                if (item.cTagTracking.isEmpty()) {
                    // With no tracking found, the item gets fresh tracking and hasLot set, which
                    // makes BoxesFragment total its tracking lines instead of its plain qtyPicked.
                    item.initializeTracking();
                    item.hasLot = true;
                }
            }

            if (item.tagTrackingTypes == null || item.tagTrackingTypes.isEmpty()) {
                item.tagTrackingTypes = AppMgr.MainDBHelper.getTagsTrackingTypeByItemId(item.itemId);
            }
        }

        actionBack();
    }

    private void cancel() {
        // Disabling the close button keeps a second tap from running the back action twice.
        AppMgr.disableView(binding.closeAddProduct);
        if (!itemsInKartForAdding.isEmpty()) {
            itemAddPickAdapter.cancelAddingProduct();
        }
        actionBack();
    }

    private void renderItems() {
        binding.loadingView.setVisibility(View.VISIBLE);
        binding.loadingText.setText(getString(R.string.loading));
        // The candidate list is built only when it is empty or the adapter belongs to another
        // ticket. For example, if the warehouse returns items 1, 2 and 3 and the ticket already
        // has item 2, only 1 and 3 are listed.
        if (itemsForAdding.isEmpty() || (itemAddPickAdapter != null && itemAddPickAdapter.WMSPickIdCurrent != pickTicketSelected.WMSPickId)) {
            // Add the warehouse items that are not already in the pick ticket
            for (Struct_Item item : AppMgr.MainDBHelper.getItemsForAddPickTicket(pickTicketSelected.cWarehouseId)) {
                boolean isInPickTicket = false;
                for (Struct_Item itemPickTicket : allPickItems) {
                    if (itemPickTicket.itemId == item.itemId) {
                        isInPickTicket = true;
                        break;
                    }
                }
                if (!isInPickTicket) {
                    itemsForAdding.add(item);
                }
            }

            itemAddPickAdapter = new ItemAddPickAdapter(itemsForAdding, this);
        }

        // A view made again from the back stack gets the kept list too.
        binding.recyclerItemsForAdding.setLayoutManager(new LinearLayoutManager(requireContext()));
        binding.recyclerItemsForAdding.setAdapter(itemAddPickAdapter);
        // With no item animator, notifyItemChanged after a scan redraws the row without an
        // animation.
        binding.recyclerItemsForAdding.setItemAnimator(null);
        binding.tvSelectProduct.setText(pickTicketSelected.WarehouseName);

        if (itemAddPickAdapter != null) {
            // An empty filter shows every candidate again after a rebuild or a return from the
            // back stack.
            itemAddPickAdapter.getFilter().filter("");
        }
        binding.searchProduct.setQuery("", false);
        binding.recyclerItemsForAdding.scrollToPosition(0);
        binding.loadingView.setVisibility(View.GONE);
    }

    /**
     * Tries to read the code as GS1 to get a GTIN. The raw code or the GTIN is then compared with
     * each row's upcCode and upcCodes list, and the first match becomes the adapter's current row.
     * That row is added through createOrReplaceObjectOrderItem unless it is already picking, then
     * refreshed and scrolled into view.
     */
    private void searchForItemToAddByUPC(String upc) {
        Struct_Item item;

        String upcCode = null;
        try {
            UpcData upcData = AppMgr.CommAppMgr().isGS1B(upc);
            if (upcData != null) {
                upcCode = upcData.getGTIN();
                upcData.getPounds();
            }
        } catch (Exception ex) {
            // A parse failure only logs, leaving upcCode null so matching falls back to the raw
            // code.
            ex.printStackTrace();
        }

        boolean isFound = false;

        // A null or empty code, or a missing adapter, skips the search, but the failure sound at
        // the end still plays.
        if (upc != null && !upc.isEmpty() && itemAddPickAdapter != null) {
            int size = itemAddPickAdapter.items.size();
            for (int i = 0; i < size; i++) {
                item = itemAddPickAdapter.items.get(i);
                String upcItem = item.upcCode;
                if (upc.equals(upcItem) || item.upcCodes.contains(upc)
                        || item.upcCode.equals(upcCode) || item.upcCodes.contains(upcCode)) {
                    isFound = true;
                    itemAddPickAdapter.current = i;
                    if (!item.isPicking) {
                        itemAddPickAdapter.createOrReplaceObjectOrderItem(item);
                    }
                    itemAddPickAdapter.notifyItemChanged(i);
                    binding.recyclerItemsForAdding.scrollToPosition(i);
                    break;
                }
            }
        }

        // The sound reports whether a row was matched, so a scan that finds nothing is still
        // audible.
        AppMgr.CommAppMgr().PlaySoundS(isFound, requireContext());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The Zebra scanner and its receiver are released when the fragment goes away, so they
        // stop delivering to this instance.
        if (AppMgr.CommAppMgr().CurrentScanner == Common.zebraScanner) {
            closeZebraScanner();
        }
    }

    private void actionBack() {
        // The cart goes into the view model before the result is posted, so the listener can read
        // it; the bundle is empty and only signals completion.
        sharedViewModel.setAllPickItemsForAdding(itemsInKartForAdding);
        Bundle bundle = new Bundle();
        getParentFragmentManager().setFragmentResult("ADD_ITEM", bundle);
        requireActivity().onBackPressed();
    }

    /*region SCANNERS*/
    @Override
    public void getBarcode(String barCode) {
        actionReadBarcode(barCode);
    }

    @Override
    public void getBarcodeBroadcast(String barCode) {
        actionReadBarcode(barCode);
    }

    private void changeStateScan() {
        isScanActive = !isScanActive;
        setScanActive(isScanActive);
    }

    /**
     * Only the Zebra scanner is opened or closed here; other scanners just get the icon state. The
     * filter is cleared in both cases.
     */
    private void setScanActive(boolean isActive) {
        if (isActive) {
            if (AppMgr.CommAppMgr().CurrentScanner == Common.zebraScanner) {
                openZebraScanner();
            }
            setIconScanner(true, true);
        } else {
            if (AppMgr.CommAppMgr().CurrentScanner == Common.zebraScanner) {
                closeZebraScanner();
            }
            setIconScanner(false, true);
        }
        if (itemAddPickAdapter != null) {
            itemAddPickAdapter.getFilter().filter("");
        }
    }

    private void setupScanner() {
        // Only the Zebra scanner starts with scanning active. Any other positive value, or zero
        // and below, starts inactive with the scan button disabled.
        if (AppMgr.CommAppMgr().CurrentScanner > 0) {
            switch (AppMgr.CommAppMgr().CurrentScanner) {
                default:
                    isScanActive = false;
                    setIconScanner(false, false);
                    break;
                case Common.zebraScanner:     // Zebra scan
                    isScanActive = true;
                    openZebraScanner();
                    setIconScanner(true, true);
                    break;
            }
        } else {
            isScanActive = false;
            setIconScanner(false, false);
        }
    }

    private void setIconScanner(boolean active, boolean enabled) {
        // Red marks active scanning; blue marks idle.
        int color = active ? R.color.mainRedNortevik : R.color.mainBlueNortevik;
        int colorRes = ResourcesCompat.getColor(getResources(), color, null);
        binding.barcodeAddProduct.setIconTint(ColorStateList.valueOf(colorRes));
        binding.barcodeAddProduct.setEnabled(enabled);
    }

    /**
     * Existing instances are reused, and both the Barcode2D reader and the broadcast receiver
     * report back to this fragment.
     */
    private void openZebraScanner() {
        if (barcode2D == null) {
            barcode2D = new Barcode2D();
        }
        barcode2D.open(requireContext(), this);

        if (barcodeBroadcast == null) {
            barcodeBroadcast = new BarcodeBroadcast();
        }
        barcodeBroadcast.registerReceiverZebraScanner(requireContext(), this);
    }

    public void closeZebraScanner() {
        // Scanning is stopped before the reader is closed; each part is released only if it was
        // created.
        if (barcode2D != null) {
            barcode2D.stopScan(requireContext());
            barcode2D.close(requireContext());
        }

        if (barcodeBroadcast != null) {
            barcodeBroadcast.unregisterReceiverZebraScanner(requireContext());
        }
    }

    /**
     * Null codes are ignored, and so are codes that arrive before the adapter exists.
     */
    public void actionReadBarcode(String barcode) {
        if (barcode != null) {
            if (itemAddPickAdapter != null) {
                searchForItemToAddByUPC(barcode);
            }
        }
    }

    /*endregion*/
}
