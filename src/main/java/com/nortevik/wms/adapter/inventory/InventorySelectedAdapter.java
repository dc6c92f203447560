/*
 * Shows the inventory details picked in InventoryActivity as cart rows, one row per
 * Struct_cPhysicalDetail in the list passed in. Each row looks up its catalog item through the
 * activity's getItem and shows the item's code, name, lot and stock. The activity's currentModule
 * then picks the rest of the row: module 3 shows the destination location and hides the
 * difference, and module 1 shows the counted location plus the difference. Tapping a row passes
 * the item and detail to showInfoDetail.
 */
package com.nortevik.wms.adapter.inventory;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.nortevik.wms.MainLogic.AppMgr;
import com.nortevik.wms.R;
import com.nortevik.wms.activity.InventoryActivity;
import com.nortevik.wms.databinding.InventoryItemCartRowBinding;
import com.nortevik.wms.model.Struct_Catalog_Object;
import com.nortevik.wms.model.Struct_WHLocation;
import com.nortevik.wms.model.Struct_cPhysicalDetail;

import java.util.ArrayList;
import java.util.Locale;

public class InventorySelectedAdapter extends RecyclerView.Adapter<InventorySelectedAdapter.ViewHolder> {

    /**
     * The list object handed to the constructor, kept by reference. Rows are bound from it by
     * position, and deleteDetail removes entries from it directly.
     */
    ArrayList<Struct_cPhysicalDetail> itemsDetails;
    InventoryActivity inventoryActivity;
    int current = -1;

    public InventorySelectedAdapter(ArrayList<Struct_cPhysicalDetail> items, InventoryActivity activity) {
        this.itemsDetails = items;
        this.inventoryActivity = activity;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        public InventoryItemCartRowBinding binding;

        public ViewHolder(InventoryItemCartRowBinding itemBinding) {
            super(itemBinding.getRoot());
            binding = itemBinding;

            // The listener is set once per holder and reads the position at click time, so a
            // recycled holder opens the row it currently shows. The NO_POSITION guard ignores taps
            // that arrive while the row is being removed or the data is changing.
            binding.layoutItemInventoryMove.setOnClickListener(v -> {
                if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
                Struct_cPhysicalDetail detail = itemsDetails.get(getAdapterPosition());
                Struct_Catalog_Object item = inventoryActivity.getItem(detail.cItemId);

                inventoryActivity.showInfoDetail(item, detail);
            });

        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        InventoryItemCartRowBinding binding = InventoryItemCartRowBinding.inflate(inventoryActivity.getLayoutInflater(), parent, false);

        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull InventorySelectedAdapter.ViewHolder holder, int position) {

        Struct_cPhysicalDetail detail = itemsDetails.get(position);

        Struct_Catalog_Object item = inventoryActivity.getItem(detail.cItemId);

        holder.binding.itemId.setText(String.valueOf(item.code));
        holder.binding.name.setText(item.name);
        // A null lot number is shown as "N/A" instead of being passed to the format.
        holder.binding.lotNumber.setText(String.format(Locale.getDefault(), inventoryActivity.getString(R.string.lotAndValue), detail.lotNumber != null ? detail.lotNumber : "N/A"));

        // The units suffix is appended to the pattern before formatting, and only the case count
        // fills the argument. For example, 4 cases and 6 units gives the stock text followed by
        // "[6U]", while zero units adds nothing.
        holder.binding.stock.setText(String.format(Locale.getDefault(), inventoryActivity.getString(R.string.stockAndValued) + (item.getQuantityUnits() > 0 ? ("[" + item.getQuantityUnits() + "U]") : ""), item.getQuantityCases()));

        // In module 3 the location comes from the detail's destination location id. It falls back
        // to the item's bin location when that location has no code.
        if (inventoryActivity.currentModule == 3) {
            Struct_WHLocation whLocation = AppMgr.MainDBHelper.getLocationById(detail.toWarehouseLocationId);
            String location = whLocation.getCode() != null ? whLocation.getCode() : item.binLocation;
            holder.binding.locationDetail.setText(String.format(Locale.getDefault(), inventoryActivity.getString(R.string.locationVal), location));
            // The quantity is truncated to int for the case figure. The unit figure, computed with
            // the item's pack size, is appended only when it is positive.
            holder.binding.movedQty.setText(String.format(Locale.getDefault(), inventoryActivity.getString(R.string.movedQtyAndValue) + (detail.getQuantityUnits(item.packSize) > 0 ? ("[" + (int) detail.getQuantityUnits(item.packSize) + "U]") : ""), (int) detail.quantity));
            holder.binding.dif.setVisibility(View.GONE);
        }

        // In module 1 the location comes from the counted location id. The difference is shown in
        // cases, with a units suffix whenever the unit difference is nonzero, negative values
        // included. For any other module value, the location and quantity fields keep whatever the
        // holder last showed.
        if (inventoryActivity.currentModule == 1) {
            Struct_WHLocation whLocation = AppMgr.MainDBHelper.getLocationById(detail.cWarehouseLocationId);
            String location = whLocation.getCode() != null ? whLocation.getCode() : item.binLocation;
            holder.binding.locationDetail.setText(String.format(Locale.getDefault(), inventoryActivity.getString(R.string.locationVal), location));
            holder.binding.movedQty.setText(String.format(Locale.getDefault(), inventoryActivity.getString(R.string.newQtyAndValue) + (detail.getQuantityUnits(item.packSize) > 0 ? ("[" + (int) detail.getQuantityUnits(item.packSize) + "U]") : ""), (int) detail.quantity));
            String stringUnits = detail.getDiffUnits(item.packSize) != 0 ? ("[" + detail.getDiffUnits(item.packSize) + "U]") : "";
            holder.binding.dif.setText(String.format(Locale.getDefault(), inventoryActivity.getResources().getString(R.string.difAndValue) + stringUnits, detail.getDiffCases()));
            // Visibility is set on every bind in both branches because recycled holders keep the
            // state their last bind left.
            holder.binding.dif.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        return itemsDetails.size();
    }

    /**
     * Removes the first entry equal to the given detail, then redraws every row so the count
     * matches the list.
     */
    public void deleteDetail(Struct_cPhysicalDetail detail) {

        itemsDetails.remove(detail);
        notifyDataSetChanged();
    }

}
