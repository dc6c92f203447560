/*
 * Lets the user pick one tag-tracking entry from a list, narrowed by a search filter or matched by
 * scanning its lot number, and reports the choice to the parent fragment manager under the result
 * key selectTracking. The host supplies the list with setData before the view is built;
 * onCreateView then binds it to a TrackingItemAdapter and sets up the scanner. Back, clear and
 * scan matches all end in actionSelectOption, which posts the result, closes a Zebra reader and
 * hides the fragment rather than removing it. Only the Zebra scanner type is opened here; for the
 * other types the scan icon is disabled.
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
import com.nortevik.wms.adapter.utils.TrackingItemAdapter;
import com.nortevik.wms.databinding.FragmentSelectTrackingBinding;
import com.nortevik.wms.model.Traking.Struct_Tag_Tracking;
import com.nortevik.wms.service.barcode2ds.Barcode2D;
import com.nortevik.wms.service.barcode2ds.IBarcodeResult;
import com.nortevik.wms.service.barcodeBroadcast.BarcodeBroadcast;
import com.nortevik.wms.service.barcodeBroadcast.BarcodeResult;

import java.util.ArrayList;

public class SelectTrackingFragment extends Fragment implements IBarcodeResult, BarcodeResult {
    /**
     * Source rows for the adapter; setData replaces them, and they are read when the view is
     * created.
     */
    private ArrayList<Struct_Tag_Tracking> items = new ArrayList<>();

    public int trackingIdSelected = -1;
    public int locationId = -1;
    public TrackingItemAdapter trackingItemAdapter;
    FragmentSelectTrackingBinding binding;

    /**
     * Set on each successful outcome, and to null when the clear option is used.
     */
    public Struct_Tag_Tracking trackingSelected;

    // Barcode
    Barcode2D barcode2D;
    BarcodeBroadcast barcodeBroadcast;
    /**
     * True while the Zebra reader is open; onDestroyView uses it to decide whether to close the
     * reader.
     */
    public boolean isScanActive = false;

    public SelectTrackingFragment() {
        // Required empty public constructor
    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArguments();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = FragmentSelectTrackingBinding.inflate(inflater, container, false);
        binding.recyclerItems.setItemAnimator(null);
        binding.recyclerItems.setLayoutManager(new LinearLayoutManager(requireContext()));

        // Back reports successSelect false, while the clear option reports true with no ids, so
        // the caller can tell clearing from cancelling.
        binding.back.setOnClickListener(v -> actionSelectOption(null, false));
        binding.optionClear.setOnClickListener(v -> {
            actionSelectOption(null, true);
        });

        binding.search.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Each keystroke re-filters the list through the adapter; returning false leaves
                // the SearchView's default handling in place.
                if (trackingItemAdapter != null)
                    trackingItemAdapter.getFilter().filter(newText);
                return false;
            }
        });

        renderTrackings();
        setupScanner();

        binding.scanIcon.setOnClickListener(v -> changeStateScan());

        return binding.getRoot();
    }

    /**
     * The reader is closed here only while it is active. Hiding through actionBack doesn't destroy
     * the view, so this covers teardown with the scanner still on.
     */
    @Override
    public void onDestroyView() {
        // Close Scan Zebra
        if (AppMgr.CommAppMgr().CurrentScanner == Common.zebraScanner && isScanActive) {
            closeZebraScanner();
            isScanActive = false;
        }
        super.onDestroyView();
    }

    private void renderTrackings() {
        trackingItemAdapter = new TrackingItemAdapter(items, requireContext(), this);
        binding.recyclerItems.setAdapter(trackingItemAdapter);
        // An empty query is applied once so the adapter's filter runs before any search text is
        // typed.
        trackingItemAdapter.getFilter().filter("");
    }

    /**
     * Must be called before the view is created: a later call replaces the list held here but not
     * the adapter already built. The list is held by reference.
     */
    public void setData(int trackingIdSelected, int locationId, ArrayList<Struct_Tag_Tracking> items) {
        this.trackingIdSelected = trackingIdSelected;
        this.items = items;
        this.locationId = locationId;
    }

    /**
     * Posts the result before hiding. The ids are added only for a successful pick with an entry:
     * a scan match adds cTagTrackingId and cTagTrackingXrefId, while the clear option sends only
     * successSelect true.
     */
    public void actionSelectOption(Struct_Tag_Tracking trackingSelected, boolean successSelect) {
        Bundle response = new Bundle();
        response.putBoolean("successSelect", successSelect);
        if(successSelect){
            this.trackingSelected = trackingSelected;
            if (trackingSelected != null) {
                response.putInt("cTagTrackingId", trackingSelected.cTagTrackingId);
                response.putInt("cTagTrackingXrefId", trackingSelected.cTagTrackingXrefId);
            }
        }
        getParentFragmentManager().setFragmentResult("selectTracking", response);
        actionBack();
    }

    private void actionBack(){
        // Close Scan Zebra
        if (AppMgr.CommAppMgr().CurrentScanner == Common.zebraScanner) {
            closeZebraScanner();
            isScanActive = false;
            setIconScanner(false, true);
        }

        FragmentTransaction fragmentTransaction = getParentFragmentManager().beginTransaction();
        // Hiding keeps the fragment and its view in the manager, so it can be shown again with the
        // same list and adapter.
        fragmentTransaction.hide(SelectTrackingFragment.this);
        fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_CLOSE);
        fragmentTransaction.commit();
    }

    // Scanner
    @Override
    public void getBarcode(String barcode) {
        // Both scanner callbacks share this lookup, so the reader and its broadcast path behave
        // alike.
        searchForItemToAddByUPC(barcode);
    }

    @Override
    public void getBarcodeBroadcast(String barcode) {
        searchForItemToAddByUPC(barcode);
    }

    private void changeStateScan(){
        isScanActive = !isScanActive;
        setScanActive(isScanActive);
    }

    /**
     * Only the Zebra type is opened or closed, but for any scanner type the icon colour follows
     * the new state and the list is re-filtered with an empty query.
     */
    private void setScanActive(boolean active){
        if (active) {
            // Open Scan Zebra
            if (AppMgr.CommAppMgr().CurrentScanner == Common.zebraScanner) {
                openZebraScanner();
            }
        }else{
            // Close Scan Zebra
            if (AppMgr.CommAppMgr().CurrentScanner == Common.zebraScanner) {
                closeZebraScanner();
            }
        }
        setIconScanner(active, true);

        if (trackingItemAdapter != null)
            trackingItemAdapter.getFilter().filter("");
    }

    private void setupScanner(){
        // Values of 0 or below mean no scanner. Only the Zebra case creates the reader objects and
        // opens them at once, so the screen starts ready to scan; the other types leave the icon
        // disabled.
        if (AppMgr.CommAppMgr().CurrentScanner > 0) {
            switch (AppMgr.CommAppMgr().CurrentScanner) {
                case Common.bluetoothHID:
                    setIconScanner(false, false);
                    break;
                case Common.zebraScanner:
                    // Init Zebra Scan
                    barcode2D = new Barcode2D();
                    barcodeBroadcast = new BarcodeBroadcast();

                    openZebraScanner();
                    isScanActive = true;
                    setIconScanner(true, true);
                    break;
                case Common.honeyWellScanner:
                    isScanActive = false;
                    setIconScanner(false, false);
                    break;
                case Common.cameraScanner:
                    setIconScanner(false, false);
                    break;
            }
        }else{
            isScanActive = false;
            setIconScanner(false, false);
        }
    }

    private void setIconScanner(boolean isActive, boolean isVisible){
        // Red marks an active reader and blue an inactive one; isVisible only enables or disables
        // the icon and never hides it.
        int iconColor = ResourcesCompat.getColor(getResources(), isActive ? R.color.mainRedNortevik : R.color.mainBlueNortevik, null);
        binding.scanIcon.setColorFilter(iconColor);
        binding.scanIcon.setEnabled(isVisible);
    }

    private void openZebraScanner(){
        // Both objects exist only after the Zebra setup, so these calls are skipped for other
        // scanner types.
        if (barcode2D != null) {
            barcode2D.open(requireContext(), this);
        }
        // Broadcast
        if (barcodeBroadcast != null) {
            barcodeBroadcast.registerReceiverZebraScanner(requireContext(), this);
        }
    }

    public void closeZebraScanner(){
        // Close Scan Zebra
        if (barcode2D != null) {
            // Scanning is stopped before the reader is closed.
            barcode2D.stopScan(requireContext());
            barcode2D.close(requireContext());
        }
        // Close Scan Broadcast
        if (barcodeBroadcast != null) {
            barcodeBroadcast.unregisterReceiverZebraScanner(requireContext());
        }
    }

    /**
     * Public entry for codes read elsewhere. Unlike the scanner callbacks, it returns silently,
     * with no sound, when UPC or the adapter is null.
     */
    public void actionReadBarcode(String UPC){
        if (UPC != null && trackingItemAdapter != null) {
            searchForItemToAddByUPC(UPC);
        }
    }

    private void searchForItemToAddByUPC(String UPC) {
        boolean result = false;

        if (UPC != null && !UPC.isEmpty() && trackingItemAdapter != null) {
            // Walks the adapter's items in order and takes the first whose lotNumber equals the
            // code exactly; a match selects that entry and hides the fragment.
            for (int i = 0, maxI = trackingItemAdapter.items.size(); i < maxI; i++) {
                Struct_Tag_Tracking arrayRules = trackingItemAdapter.items.get(i);
                if (UPC.equals(arrayRules.lotNumber)) {
                    actionSelectOption(arrayRules, true);
                    result = true;
                    break;
                }
            }
        }
        // A sound plays on every call, with result false for an empty code or no match.
        AppMgr.CommAppMgr().PlaySoundS(result, requireContext());
    }
}
