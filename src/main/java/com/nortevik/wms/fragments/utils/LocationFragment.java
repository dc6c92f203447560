/*
 * Lists warehouse locations in a filterable list and returns the chosen one to the parent fragment
 * manager under the "location" result key. A location is chosen either through the adapter, which
 * receives this fragment, or by scanning a barcode equal to a location code. setData loads
 * locations from AppMgr.MainDBHelper, either all of them or only those holding stock of
 * locationItemId. The list is rendered at view creation and again whenever data arrives later.
 * With a Zebra scanner, the scanner is opened when the view is created or the fragment is shown
 * again, and closed on every hide in actionBack and on view destruction while still visible.
 */
package com.nortevik.wms.fragments.utils;

import android.app.Dialog;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.nortevik.wms.MainLogic.AppMgr;
import com.nortevik.wms.MainLogic.Common;
import com.nortevik.wms.R;
import com.nortevik.wms.adapter.utils.LocationAdapter;
import com.nortevik.wms.databinding.FragmentLocationBinding;
import com.nortevik.wms.databinding.RandomOptionsBinding;
import com.nortevik.wms.model.Struct_TypeLocation;
import com.nortevik.wms.model.Struct_WHLocation;
import com.nortevik.wms.model.Struct_Warehouse;
import com.nortevik.wms.service.barcode2ds.Barcode2D;
import com.nortevik.wms.service.barcode2ds.IBarcodeResult;
import com.nortevik.wms.service.barcodeBroadcast.BarcodeBroadcast;
import com.nortevik.wms.service.barcodeBroadcast.BarcodeResult;

import java.util.ArrayList;

public class LocationFragment extends Fragment implements IBarcodeResult, BarcodeResult {

    private FragmentLocationBinding binding;

    /**
     * Replaced wholesale by getLocations and handed to a new LocationAdapter on each render.
     */
    private ArrayList<Struct_WHLocation> allLocations = new ArrayList<>();
    private ArrayList<Struct_TypeLocation> typeLocations = new ArrayList<>();
    public LocationAdapter locationAdapter;
    public Typeface typefaceSemiBold;
    public Typeface typefaceMedium;
    public Typeface typefaceBold;
    private int colorBlue;
    Barcode2D barcode2D;
    BarcodeBroadcast barcodeBroadcast;
    /**
     * Whether barcode capture is switched on; only the Zebra branch of setupScanner turns it on,
     * and the scan icon toggles it.
     */
    boolean isScanActive;
    public int defaultWarehouseLocationId =  -1;
    public ArrayList<Integer> locationIds = new ArrayList<>();
    public int filterIsPickable = -1;
    public int filterIsReceivable = -1;
    /**
     * -1 means all warehouse locations are loaded; any other value loads only locations with stock
     * of that item and shows the quantity column.
     */
    public int locationItemId = -1;
    public boolean allowStockZero = true;
    public Struct_Warehouse warehouseSelected;
    public Struct_TypeLocation typeLocationSelected;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        binding = FragmentLocationBinding.inflate(inflater, container, false);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            typefaceSemiBold = this.getResources().getFont(R.font.montserrat_semibold);
            typefaceMedium = this.getResources().getFont(R.font.montserrat_medium);
            typefaceBold = this.getResources().getFont(R.font.montserrat_bold);
        } else {
            typefaceSemiBold = ResourcesCompat.getFont(this.requireContext(), R.font.montserrat_semibold);
            typefaceMedium = ResourcesCompat.getFont(this.requireContext(), R.font.montserrat_medium);
            typefaceBold = ResourcesCompat.getFont(this.requireContext(), R.font.montserrat_bold);
        }
        this.colorBlue = this.getResources().getColor(R.color.mainBlueNortevik);

        // Without an item animator, the list is not animated when the adapter is replaced or the
        // filter reruns.
        binding.recyclerLocations.setItemAnimator(null);
        binding.recyclerLocations.setLayoutManager(new LinearLayoutManager(this.requireContext()));

        binding.iconFilterLocations.setOnClickListener(v -> {
            this.showTypeLocations(typeLocations);
        });

        binding.backLocations.setOnClickListener(v -> this.actionSelectBin(null, false)
        );

        // Filtering happens as each character is typed; submit does nothing extra.
        binding.searchLocations.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                if (LocationFragment.this.locationAdapter != null) {
                    LocationFragment.this.locationAdapter.getFilter().filter(newText);
                }
                return false;
            }
        });

        // Renders whatever setData has already loaded; if setData comes later, getLocations
        // renders again once the adapter exists.
        this.renderLocations();

        this.setupTypeLocations();

        this.setupScanner();

        binding.scanIconLocations.setOnClickListener(v -> this.changeStateScan());

        return binding.getRoot();
    }

    /**
     * Runs a database read each time it is called. The adapter check prevents rendering before the
     * view exists, since renderLocations needs the binding and a context.
     */
    private void getLocations(){
        if(this.locationItemId == -1) {
            this.allLocations = AppMgr.MainDBHelper.getAllWarehouseLocations();
        }else{
            this.allLocations = AppMgr.MainDBHelper.getAllWarehouseLocationsWithStockByItem(this.locationItemId);
        }

        if(this.locationAdapter != null) {
            this.renderLocations();
        }
    }

    /**
     * setLocationItemId must be called before this, because the location query is chosen here from
     * locationItemId.
     */
    public void setData(Struct_Warehouse warehouseSelected, int defaultWarehouseLocationId, ArrayList<Integer> locationIds){
        this.warehouseSelected = warehouseSelected;
        this.defaultWarehouseLocationId = defaultWarehouseLocationId;
        this.locationIds = locationIds;
        this.getLocations();
    }

    public void setFilterIsPickable(int filterIsPickable){
        this.filterIsPickable =  filterIsPickable;
    }

    public void setFilterIsReceivable(int filterIsReceivable){
        this.filterIsReceivable =  filterIsReceivable;
    }

    public void setLocationItemId(int locationItemId){
        this.locationItemId =  locationItemId;
    }

    public void setAllowStockZero(boolean allowStockZero){
        this.allowStockZero =  allowStockZero;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // actionBack closes the scanner on hide, so it is opened again when shown.
        if (!hidden && this.isScanActive && AppMgr.CommAppMgr().CurrentScanner == Common.zebraScanner) {
            this.openZebraScanner();
        }
    }

    @Override
    public void onDestroyView() {
        // The isHidden check skips the close when the fragment is hidden, because actionBack
        // already closed the scanner when hiding it.
        if (AppMgr.CommAppMgr().CurrentScanner == Common.zebraScanner && this.isScanActive && !this.isHidden()) {
            this.closeZebraScanner();
        }
        super.onDestroyView();
    }


    /**
     * The type list is fixed here; each entry's id is compared against typeLocationSelected to
     * mark the current choice in the dialog.
     */
    private void setupTypeLocations() {
        this.typeLocations = new ArrayList<>();
        this.typeLocations.add(new Struct_TypeLocation(1,"Stock"));
        this.typeLocations.add(new Struct_TypeLocation(6,"Picking"));
        this.typeLocations.add(new Struct_TypeLocation(0,"Over Stock"));
    }

    /**
     * With success false, the bundle holds only successSelect = false, which is what the back
     * button sends. With success true and no location, it holds an empty code and id -1 but no
     * LocationQuantity.
     */
    public void actionSelectBin(Struct_WHLocation location, boolean success) {
        Bundle result = new Bundle();

        result.putBoolean("successSelect", success);
        if (success) {
            if (location != null) {
                result.putString("locationCode", location.code);
                result.putInt("locationId", location.warehouseLocationId);
                result.putDouble("LocationQuantity", location.quantity);
            } else{
                result.putString("locationCode", "");
                result.putInt("locationId", -1);
            }
        }

        getParentFragmentManager().setFragmentResult("location", result);
        this.actionBack();
    }

    public void actionBack(){
        // The Zebra scanner is closed on every hide so a hidden fragment stops receiving scans;
        // onHiddenChanged reopens it.
        if (AppMgr.CommAppMgr().CurrentScanner == Common.zebraScanner) {
            this.closeZebraScanner();
        }
        FragmentTransaction fragmentTransaction = getParentFragmentManager().beginTransaction();
        fragmentTransaction.hide(this);
        fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_CLOSE);
        fragmentTransaction.commit();
    }

    private void renderLocations() {
        // A fresh adapter is built around the current list each time, so any filter state held in
        // the old adapter does not carry over.
        this.locationAdapter = new LocationAdapter(this.allLocations, requireContext(), this);
        binding.recyclerLocations.setAdapter(this.locationAdapter);

        // Running the filter with an empty query makes the adapter apply its own filtering to the
        // new list straight away.
        this.locationAdapter.getFilter().filter("");

        if(this.locationItemId == -1){
            binding.qty.setVisibility(View.INVISIBLE);
        } else {
            binding.qty.setVisibility(View.VISIBLE);
        }
    }

    /* modal with Type Location */
    private void showTypeLocations(ArrayList<Struct_TypeLocation> Lista) {
        // creating custom dialog
        Dialog dialog = new Dialog(this.requireContext(), R.style.CustomDialog);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        // This local binding for the dialog layout shadows the fragment's binding field, so the
        // option click handler uses this.binding to reach the fragment's filter icon.
        RandomOptionsBinding binding = RandomOptionsBinding.inflate(getLayoutInflater(), null, false);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        int pad16 = AppMgr.CommAppMgr().getPixels(16, this.requireActivity());
        int pad8 = AppMgr.CommAppMgr().getPixels(8, this.requireActivity());

        binding.lblTitle.setText("Type");
        // Tapping outside the options closes the dialog without changing the selection.
        binding.modalLayout.setOnClickListener((l) -> {
            dialog.cancel();
            dialog.dismiss();
        });
        for (int i = 0; i < Lista.size(); i++) {
            Struct_TypeLocation type = Lista.get(i);
            String name = type.name;
            TextView txtView = new TextView(this.requireContext());
            try {
                txtView.setText(name);
                txtView.setTag(type);
                txtView.setOnClickListener(v -> {
                    this.typeLocationSelected = type;
                    // Choosing a type reruns the adapter filter with an empty query so the new
                    // typeLocationSelected takes effect, and the filter icon turns red to show a
                    // type filter is on.
                    this.locationAdapter.getFilter().filter("");
                    this.binding.iconFilterLocations.setColorFilter(getResources().getColor(R.color.mainRedNortevik));

                    dialog.cancel();
                });
                txtView.setPadding(pad16, pad8, pad16, pad8);
                txtView.setTextSize(13);
                txtView.setTypeface(this.typefaceMedium);

                // The currently selected type is drawn in red, matched by id; the others are drawn
                // blue.
                if(this.typeLocationSelected != null && this.typeLocationSelected.id == type.id){
                    txtView.setTextColor(getResources().getColor(R.color.mainRedNortevik));
                }
                else{
                    txtView.setTextColor(this.colorBlue);
                }

            } catch (Exception ex) {
                ex.printStackTrace();
            }
            txtView.setGravity(Gravity.START);
            txtView.setLayoutParams(params);
            binding.layoutBase.addView(txtView);
        }
        dialog.setContentView(binding.getRoot());
        dialog.show();
    }

    /* --------------------------------- SCANNER --------------------------------- */

    private void openZebraScanner() {
        // Both the Barcode2D reader and the broadcast receiver report to this fragment, through
        // getBarcode and getBarcodeBroadcast respectively.
        this.barcode2D.open(this.requireContext(), this);
        this.barcodeBroadcast.registerReceiverZebraScanner(this.requireContext(), this);
    }

    public void closeZebraScanner() {
        // The null checks are needed because the scanner objects are created only in the Zebra
        // branch of setupScanner.
        if (this.barcode2D != null) {
            this.barcode2D.stopScan(this.requireContext());
            this.barcode2D.close(this.requireContext());
        }
        if (this.barcodeBroadcast != null) {
            this.barcodeBroadcast.unregisterReceiverZebraScanner(this.requireContext());
        }
    }

    private void setupScanner() {
        // Only the Zebra scanner gets an enabled, active scan icon here. The other scanner types
        // and devices without a scanner get a disabled blue icon.
        if (AppMgr.CommAppMgr().CurrentScanner > 0) {// devices who has scanner
            switch (AppMgr.CommAppMgr().CurrentScanner) {
                case Common.bluetoothHID:
                    setIconScanner(false, false);
                    break;
                case Common.zebraScanner: // zebra
                    this.barcode2D = new Barcode2D();
                    this.barcodeBroadcast = new BarcodeBroadcast();
                    this.openZebraScanner();
                    this.isScanActive = true;
                    setIconScanner(true, true);
                    break;
                case Common.honeyWellScanner:
                    this.isScanActive = false;
                    setIconScanner(false, false);
                    break;
                case Common.cameraScanner:
                    setIconScanner(false, false);
                    break;
            }
        } else { // devices without scanner
            this.isScanActive = false;
            this.setIconScanner(false, false);
        }
    }

    private void setIconScanner(boolean isActive, boolean enabled) {
        int ColorIcon = this.getResources().getColor(isActive ? R.color.mainRedNortevik : R.color.mainBlueNortevik);
        binding.scanIconLocations.setColorFilter(ColorIcon);
        binding.scanIconLocations.setEnabled(enabled);
    }

    private void changeStateScan() {
        // The scan icon is enabled only for the Zebra scanner, so in practice this toggle opens or
        // closes the Zebra scanner.
        this.isScanActive = !this.isScanActive;
        this.setScanActive(this.isScanActive);
    }

    private void setScanActive(boolean isActive) {
        if (isActive) {
            if (AppMgr.CommAppMgr().CurrentScanner == Common.zebraScanner) {
                this.openZebraScanner();
            }
        } else {
            if (AppMgr.CommAppMgr().CurrentScanner == Common.zebraScanner) {
                this.closeZebraScanner();
            }
        }
        setIconScanner(isActive, true);
    }

    @Override
    public void getBarcode(String barcode) {
        this.actionReadBarcode(barcode);
    }

    @Override
    public void getBarcodeBroadcast(String barcode) {
        this.actionReadBarcode(barcode);
    }

    public void actionReadBarcode(String barcode) {
        if (barcode != null && this.locationAdapter != null) {
            // Scans that arrive while the fragment is hidden or before the list is rendered are
            // ignored.
            if (!this.isHidden()) {
                this.searchBarcode(barcode);
            }
        }
    }

    /**
     * Walks the adapter's locations list and selects the first location whose code exactly equals
     * the barcode, then scrolls to it. An empty barcode never matches. A success or failure sound
     * is played in either case.
     */
    private void searchBarcode(String barcode) {
        boolean success =  false;
        for (int i = 0; i < this.locationAdapter.locations.size(); i++) {
            Struct_WHLocation currentItem = this.locationAdapter.locations.get(i);
            if (!barcode.isEmpty() && barcode.equals(currentItem.code)) {
                this.actionSelectBin(currentItem, true);
                binding.recyclerLocations.scrollToPosition(i);
                success =  true;
                break;
            }
        }
        AppMgr.CommAppMgr().PlaySoundS(success, this.getActivity());
    }
}
