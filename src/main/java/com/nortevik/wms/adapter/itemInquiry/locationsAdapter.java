/*
 * Shows an item's stock as one flat list that mixes warehouse header rows and bin location rows,
 * with isHeader deciding per entry. Both kinds share one row layout and toggle which of its two
 * sections is visible. Location rows show the bin, quantity, count tracking and pickable and
 * receivable indicators. When AppMgr.WMS_ADVANCE_INVENTORY_LOT is on, tapping a location row
 * stores its position in current and asks the activity for tracking detail.
 */
package com.nortevik.wms.adapter.itemInquiry;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.nortevik.wms.MainLogic.AppMgr;
import com.nortevik.wms.activity.ItemInquiryActivity;
import com.nortevik.wms.databinding.ItemInquiryItemLocationRowBinding;
import com.nortevik.wms.model.Struct_WareHouseItems;

import java.util.ArrayList;

public class locationsAdapter extends RecyclerView.Adapter<locationsAdapter.ViewHolder> {
    public ArrayList<Struct_WareHouseItems> items;
    Context context;
    ItemInquiryActivity activity;
    public int current = -1;

    public locationsAdapter(ArrayList<Struct_WareHouseItems> items, ItemInquiryActivity activity) {
        this.items = items;
        this.activity = activity;
        this.context = activity.getBaseContext();
    }

    @NonNull
    @Override
    public locationsAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The inflater comes from the stored base context rather than from the parent view.
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        ItemInquiryItemLocationRowBinding binding = ItemInquiryItemLocationRowBinding.inflate(inflater, parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull locationsAdapter.ViewHolder holder, int position) {

        Struct_WareHouseItems item = items.get(position);

        // Both sections' visibility is set on every bind because a holder can be reused between
        // header and location rows.
        if (item.isHeader) {
            holder.binding.warehouseName.setText(item.cWarehouseName);
            holder.binding.itemWarehouse.setVisibility(View.VISIBLE);
            holder.binding.itemLocation.setVisibility(View.GONE);
            // Clears any listener left by an earlier location bind, so header rows do not react to
            // taps.
            holder.itemView.setOnClickListener(null);

        } else {
            holder.binding.itemWarehouse.setVisibility(View.GONE);
            holder.binding.itemLocation.setVisibility(View.VISIBLE);
            holder.binding.binLocation.setText(item.binLocation);
            holder.binding.stockVal.setText(AppMgr.decimalFormat.format(item.quantity));
            holder.binding.stockVal.setGravity(Gravity.END);
            holder.binding.countTracking.setText(String.valueOf(item.countTracking));

            // Each indicator is shown or hidden on every bind, so a reused holder does not keep a
            // previous row's flags.
            holder.binding.indicatorIsPickable.setVisibility(item.isPickable ? View.VISIBLE : View.GONE);
            holder.binding.indicatorIsReceivable.setVisibility(item.isReceivable ? View.VISIBLE : View.GONE);

            // The lot flag is checked when the tap happens, not at bind time. The item is the one
            // captured when the row was bound.
            holder.itemView.setOnClickListener(v -> {
                if (AppMgr.WMS_ADVANCE_INVENTORY_LOT) {
                    current = holder.getAdapterPosition();
                    activity.showItemTrackingDetail(item);
                }
            });
        }

    }

    @Override
    public int getItemViewType(int position) {
        // Returns the default type, so every row uses one view type and one holder class.
        return super.getItemViewType(position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ItemInquiryItemLocationRowBinding binding;

        ViewHolder(ItemInquiryItemLocationRowBinding itemLocationRowBinding) {
            super(itemLocationRowBinding.getRoot());
            binding = itemLocationRowBinding;

        }
    }
}
