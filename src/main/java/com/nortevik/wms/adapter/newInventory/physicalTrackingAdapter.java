/*
 * Lists the tracking lines of one item, showing each line's BIN, lot, unit, expected quantity and
 * counted quantity. itemsTracking starts as the item's own itemLinesTracking list, so deleting a
 * row removes that line from the item itself. Tapping a row or its update option records the
 * highlight and asks the fragment to open the item form for that line. Deleting goes through a
 * confirmation dialog, after which the fragment recalculates the item's total and reloads its
 * details.
 */
package com.nortevik.wms.adapter.newInventory;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.nortevik.wms.MainLogic.AppMgr;
import com.nortevik.wms.R;
import com.nortevik.wms.databinding.InventoryItemTrackingRowBinding;
import com.nortevik.wms.fragments.Inventory_Fragment;
import com.nortevik.wms.model.Struct_Item;
import com.nortevik.wms.model.Traking.Struct_TagTracking_Type;
import com.nortevik.wms.model.Traking.Struct_Tag_Tracking;

import java.util.ArrayList;
import java.util.Locale;

public class physicalTrackingAdapter extends RecyclerView.Adapter<physicalTrackingAdapter.ViewHolder> {
    public ArrayList<Struct_Tag_Tracking> itemsTracking = new ArrayList<>();
    public Struct_Item item;
    /**
     * Position of the row last opened for editing; -1 after setListItems.
     */
    public int current = -1;
    Inventory_Fragment instance;
    Context context;
    Resources resources;

    public physicalTrackingAdapter(Inventory_Fragment instance, Struct_Item item) {
        this.instance = instance;
        this.item = item;
        this.itemsTracking = item.itemLinesTracking;
        this.context = instance.requireContext();
        this.resources = instance.getResources();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        InventoryItemTrackingRowBinding binding = InventoryItemTrackingRowBinding.inflate(instance.getLayoutInflater(), parent, false);
        ViewHolder viewHolder = new ViewHolder(binding);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        Struct_Tag_Tracking tracking = itemsTracking.get(holder.getAdapterPosition());

        holder.binding.bin.setText(tracking.cWarehouseLocation);

        // Rows are recycled, so the lot text is reset before the tracking values are searched for
        // a lot.
        holder.binding.lot.setText("N/A");


        holder.binding.unitType.setText(tracking.um.toString());

        holder.binding.qty.setText(AppMgr.decimalFormat.format(tracking.quantity));

        // A line shows its picked quantity once it is inventoried, or as soon as something has
        // been picked. For example, inventoried 1 with 0 picked shows a formatted zero, while
        // inventoried 0 with 0 picked shows the placeholder.
        if (tracking.inventoried == 1 || tracking.quantityPicked > 0) {
            holder.binding.NewQty.setText(AppMgr.decimalFormat.format(tracking.quantityPicked));
        } else holder.binding.NewQty.setText("- - ");

        // Tracking type 1 holds the lot value
        for (Struct_TagTracking_Type tagTrackingType : tracking.trackingValues) {

            if (tagTrackingType.cTagTrackingTypeId == 1) {
                holder.binding.lot.setText(tagTrackingType.trackingValue);
                break;
            }

        }

        holder.binding.item.setOnClickListener(v -> {
            current = holder.getAdapterPosition();
            instance.showItemForm(item, tracking);
            notifyItemChanged(holder.getAdapterPosition());
        });

        holder.binding.optionUpdate.setOnClickListener(v -> {
            current = holder.getAdapterPosition();
            instance.showItemForm(item, tracking);
            notifyItemChanged(holder.getAdapterPosition());
        });

        holder.binding.optionDelete.setOnClickListener(v -> {
            // The position passed on is the one this row was bound with.
            actionDelete(tracking, position);
        });


    }


    @Override
    public int getItemCount() {
        return itemsTracking.size();
    }


    static class ViewHolder extends RecyclerView.ViewHolder {
        InventoryItemTrackingRowBinding binding;

        public ViewHolder(InventoryItemTrackingRowBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    /**
     * The removal is attached to the dialog's btnNegative view. It takes the line out of the
     * shared list, has the fragment recompute the item's total and reload its details, then
     * redraws every row before closing the dialog.
     */
    private void actionDelete(Struct_Tag_Tracking tracking, int position) {
        final Dialog dialog = AppMgr.renderNewDialogPositiveNegative(context,
                context.getString(R.string.warning),
                String.format(Locale.getDefault(), "Item: %s\n(%s)", item.itemCode, tracking.cWarehouseLocation),
                context.getString(R.string.deleteItemDialog),
                "WARNING");

        Button btnNegative = dialog.findViewById(R.id.btnNegative);
        btnNegative.setOnClickListener(v -> {

            itemsTracking.remove(tracking);
            instance.recalculateTotalQty(item);
            instance.getDetailsForItem(item, position);
            notifyDataSetChanged();
            dialog.dismiss();

        });

        dialog.show();

    }




    /**
     * Points the adapter back at the item's current tracking lines and clears the highlight, so
     * the rows show the item's latest list.
     */
    public void setListItems() {
        this.itemsTracking = getItemTrackingActive();
        this.current = -1;
        notifyDataSetChanged();
    }

    public ArrayList<Struct_Tag_Tracking> getItemTrackingActive() {
        ArrayList<Struct_Tag_Tracking> tempList = new ArrayList<>();

        return item.itemLinesTracking;
    }

}
