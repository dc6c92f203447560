package com.nortevik.wms.adapter.unloadtruck;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.nortevik.wms.MainLogic.AppMgr;
import com.nortevik.wms.activity.UnloadTruckActivity;
import com.nortevik.wms.databinding.InventorySummaryItemRowBinding;
import com.nortevik.wms.model.Struct_Catalog_Object;
import com.nortevik.wms.model.Struct_WHLocation;
import com.nortevik.wms.model.Struct_cPhysicalDetail;

import java.util.ArrayList;
import java.util.Locale;

/**
 * Summary rows of the unload: one row per line with its quantity and to-location, and on the last
 * line of each item a subtotal (everything unloaded for the item) with its difference against the
 * loaded quantity. Lines of the same cItemId must be adjacent (the activity sorts them by item
 * name before building this adapter); each subtotal covers the run of adjacent lines that ends
 * at its row.
 */
public class UnloadTruckResumeAdapter extends RecyclerView.Adapter<UnloadTruckResumeAdapter.ViewHolder> {

    private ArrayList<Struct_cPhysicalDetail> items;
    UnloadTruckActivity unloadTruckActivity;

    public UnloadTruckResumeAdapter(ArrayList<Struct_cPhysicalDetail> items, UnloadTruckActivity unloadTruckActivity) {
        this.items = items;
        this.unloadTruckActivity = unloadTruckActivity;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        InventorySummaryItemRowBinding binding = InventorySummaryItemRowBinding.inflate(unloadTruckActivity.getLayoutInflater(), viewGroup, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull UnloadTruckResumeAdapter.ViewHolder holder, int position) {
        Struct_cPhysicalDetail detail = items.get(position);
        Struct_Catalog_Object item = unloadTruckActivity.getItem(detail.cItemId);

        String recUnits = detail.getQuantityUnits(item.packSize) > 0 ? ("[" + (int) detail.getQuantityUnits(item.packSize) + "U]") : "";
        holder.binding.recQty.setText(String.valueOf((int) detail.quantity) + recUnits);
        holder.binding.Description.setText(item.name);

        // The location column shows where the line is put away; without a code, the item's bin.
        Struct_WHLocation whLocation = AppMgr.MainDBHelper.getLocationById(detail.toWarehouseLocationId);
        String location = whLocation != null && whLocation.getCode() != null ? whLocation.getCode() : item.binLocation;
        holder.binding.diffQty.setText(String.valueOf(location));

        // A row closes its item's group when it is the last row or the next row is another item.
        boolean closesGroup = position == getItemCount() - 1 || items.get(position + 1).cItemId != detail.cItemId;

        if (closesGroup) {
            // The group is the run of adjacent rows of this item that ends here.
            float quantityByItem = 0;
            for (int i = position; i >= 0 && items.get(i).cItemId == detail.cItemId; i--) {
                Struct_cPhysicalDetail groupDetail = items.get(i);
                quantityByItem += groupDetail.quantity + groupDetail.quantityUnits;
            }

            holder.binding.totalQty.setText(getQtyWithFormat(quantityByItem, item.packSize));
            // Unloaded minus loaded, the same sign as the lines' diffQty: short is negative.
            holder.binding.totalDiff.setText(getDiffWithFormat(quantityByItem - item.quantity, item.packSize));
            holder.binding.subTotal.setVisibility(View.VISIBLE);
        } else {
            // Cleared too, so a recycled row never shows another group's subtotal.
            holder.binding.totalQty.setText("");
            holder.binding.totalDiff.setText("");
            holder.binding.subTotal.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        InventorySummaryItemRowBinding binding;

        ViewHolder(InventorySummaryItemRowBinding ib) {
            super(ib.getRoot());
            binding = ib;
        }
    }

    /**
     * The integer part is the case count and the fraction times packSize the unit count: 2.5 with
     * packSize 12 gives "Total Qty: 2[6U]". Units are shown only when positive.
     */
    private String getQtyWithFormat(float value, int packSize) {
        int cases = (int) value;
        float calcU = (value - (float) cases) * packSize;
        String units = calcU > 0 ? ("[" + Math.round(calcU) + "U]") : "";
        return String.format(Locale.getDefault(), "Total Qty: %d", cases).concat(units);
    }

    /**
     * Negative values keep their sign in both parts: -1.25 with packSize 8 gives "Diff: -1[-2U]".
     */
    private String getDiffWithFormat(float value, int packSize) {
        int cases = (int) value;
        float calcU = (value - (float) cases) * packSize;
        String units = calcU != 0 ? ("[" + Math.round(calcU) + "U]") : "";
        return String.format(Locale.getDefault(), "Diff: %d", cases).concat(units);
    }
}
