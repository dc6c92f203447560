/*
 * Shows the tracking lines of one pick item as rows with bin, lot, unit, picked quantity, on-hand
 * quantity and box, and lets the user edit, delete or check each line. Edit taps and row taps go
 * back to the owning fragment through showItemForm. A delete zeroes the line and marks it
 * inactive, then asks the fragment to recompute totals and redraw the detail. The field current
 * records the last tapped position so the fragment can redraw that row, and setListItems narrows
 * the list to active lines only.
 */
package com.nortevik.wms.adapter.pickAndPack;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import com.nortevik.wms.MainLogic.AppMgr;
import com.nortevik.wms.R;
import com.nortevik.wms.databinding.PickItemTrackingRowBinding;
import com.nortevik.wms.fragments.PickAndPackFragment;
import com.nortevik.wms.model.Traking.Struct_TagTracking_Type;
import com.nortevik.wms.model.Traking.Struct_Tag_Tracking;
import com.nortevik.wms.model.pickTicket.Struct_PickItem;

import java.util.ArrayList;
import java.util.Locale;

public class PickItemTrackingAdapter extends RecyclerView.Adapter<PickItemTrackingAdapter.ViewHolder> {

    public ArrayList<Struct_Tag_Tracking> itemsTracking;

    public Struct_PickItem item;

    public int current = -1;

    Context context;

    Resources resources;

    PickAndPackFragment instance;

    public PickItemTrackingAdapter(PickAndPackFragment instance, Struct_PickItem item) {
        this.itemsTracking = new ArrayList<>();
        this.instance = instance;
        this.item = item;
        // The adapter works on the item's own list object, not a copy, so the checkTagValue
        // toggles and delete changes below are seen through the item itself.
        this.itemsTracking = item.itemLinesTracking;
        context = instance.requireContext();
        resources = instance.getResources();
    }

    @Override
    public PickItemTrackingAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        PickItemTrackingRowBinding binding = PickItemTrackingRowBinding.inflate(instance.getLayoutInflater(), parent, false);
        ViewHolder vh = new ViewHolder(binding);
        return vh;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, @SuppressLint("RecyclerView") int position) {

        // Reads the holder's current adapter position, so the row data matches where the holder
        // sits now rather than the position passed to this bind.
        final Struct_Tag_Tracking itemLinesTracking = itemsTracking.get(holder.getAdapterPosition());

        holder.binding.bin.setText(itemLinesTracking.cWarehouseLocation);
        // Reset on every bind because row views are recycled; the text stays "N/A" unless the loop
        // below finds a tracking value of the lot type.
        holder.binding.lot.setText("N/A");
        holder.binding.unitType.setText(itemLinesTracking.um.toString());
        holder.binding.qty.setText(AppMgr.decimalFormat.format(itemLinesTracking.quantityPicked));
        holder.binding.inStock.setText(AppMgr.decimalFormat.format(itemLinesTracking.quantity));
        holder.binding.box.setText(itemLinesTracking.pickLocation);

        // Set values for Selection
        holder.binding.indicatorItem.setImageResource(itemLinesTracking.checkTagValue ? R.drawable.icon_success_check : R.drawable.indicator_status_new);

        for (Struct_TagTracking_Type trackingType: itemLinesTracking.trackingValues) {
            if(trackingType.cTagTrackingTypeId == 1) {	//LOT #
                holder.binding.lot.setText(trackingType.trackingValue);
                break;
            }
        }

        // Deal with a click listener
        holder.binding.item.setOnClickListener(v -> {
            // Stored before the form opens so later calls such as actionDelete know which row was
            // last tapped.
            current = holder.getAdapterPosition();
            instance.showItemForm(item, itemLinesTracking);
            notifyItemChanged(holder.getAdapterPosition());
        });

        holder.binding.optionUpdate.setOnClickListener(v -> {
            current = holder.getAdapterPosition();
            instance.showItemForm(item, itemLinesTracking);
            notifyItemChanged(holder.getAdapterPosition());
        });

        holder.binding.optionDelete.setOnClickListener(v -> {
            current = holder.getAdapterPosition();
            actionDelete(itemLinesTracking);
        });

        holder.binding.indicatorItem.setOnClickListener(v -> {
            current = holder.getAdapterPosition();
            itemLinesTracking.checkTagValue = !itemLinesTracking.checkTagValue;
            // Only this row is rebound, which is enough to swap the indicator icon between the
            // check and the new-status drawable.
            notifyItemChanged(current);
        });
    }

    @SuppressLint("DefaultLocale")
    private void actionDelete(Struct_Tag_Tracking itemLinesTracking) {

        // With item code A100 and location B-01 the message reads "Item: A100" followed by
        // "(B-01)" on a second line.
        String message = String.format(Locale.getDefault(),"Item: %s" + "\n(%s)", item.itemCode, itemLinesTracking.cWarehouseLocation);

        final Dialog dialog = AppMgr.renderNewDialogPositiveNegative(context,
                context.getString(R.string.warning),
                message,
                context.getString(R.string.deleteItemDialog),
                "WARNING");

        // The negative button of the dialog acts as the delete action here.
        Button btnDelete =  dialog.findViewById(R.id.btnNegative);
        btnDelete.setOnClickListener(v -> {

            // The line stays in the list, but with active false it drops out when setListItems
            // reloads from getItemTrackingActive.
            itemLinesTracking.quantityPicked = 0;
            itemLinesTracking.active = false;

            // Verified Total Picking Qty
            instance.recalculateTotalPickedQty(item);
            instance.showDetailItem(item, current);

            dialog.dismiss();
        });
        dialog.show();

    }

    @Override
    public int getItemCount() {
        return itemsTracking.size();
    }

    public void setListItems() {
        // Swaps in only the active tracking lines and clears the selection before a full refresh,
        // so deleted lines no longer show.
        itemsTracking = item.getItemTrackingActive();
        current = -1;
        notifyDataSetChanged();
    }

    /**
     * Holds the row binding so bind calls reach the row's views without looking them up.
     */
    static class ViewHolder extends RecyclerView.ViewHolder{
        PickItemTrackingRowBinding binding;

        public ViewHolder(PickItemTrackingRowBinding binding) {
            // Stores the itemView in a public final member variable that can be used
            // to access the context from any ViewHolder instance.
            super(binding.getRoot());
            this.binding = binding;
        }

    }

}
