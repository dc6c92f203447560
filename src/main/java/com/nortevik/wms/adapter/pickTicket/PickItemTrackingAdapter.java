/*
 * Lists the tracking lines of one pick item, showing bin, lot, unit, picked quantity, stock
 * quantity and a check indicator. Row and update clicks open the fragment's item form for that
 * line. Delete asks for confirmation, then zeroes and deactivates the line and has the fragment
 * recalculate totals and redisplay the item. The list starts as the item's itemLinesTracking, and
 * setListItems swaps it for what getItemTrackingActive returns.
 */
package com.nortevik.wms.adapter.pickTicket;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.nortevik.wms.MainLogic.AppMgr;
import com.nortevik.wms.R;
import com.nortevik.wms.databinding.PickItemTrackingRowBinding;
import com.nortevik.wms.fragments.PickTicketFragment;
import com.nortevik.wms.model.Traking.Struct_TagTracking_Type;
import com.nortevik.wms.model.Traking.Struct_Tag_Tracking;
import com.nortevik.wms.model.pickTicket.Struct_PickItem;

import java.util.ArrayList;
import java.util.Locale;

public class PickItemTrackingAdapter extends RecyclerView.Adapter<PickItemTrackingAdapter.ViewHolder> {

    PickTicketFragment instance;
    /**
     * The empty list is replaced in the constructor by the item's own list object.
     */
    public ArrayList<Struct_Tag_Tracking> itemsTracking = new ArrayList<>();
    Resources resources;
    Context context;
    /**
     * Adapter position of the last clicked row. The delete dialog passes it to showDetailItem, and
     * setListItems resets it to -1.
     */
    public int current = -1;
    public Struct_PickItem item;


    public PickItemTrackingAdapter(PickTicketFragment instance, Struct_PickItem item) {
        this.instance = instance;
        this.item = item;
        this.itemsTracking = item.itemLinesTracking;
        this.context = instance.requireContext();
        this.resources = instance.getResources();

    }

    @NonNull
    @Override
    public PickItemTrackingAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        PickItemTrackingRowBinding binding = PickItemTrackingRowBinding.inflate(instance.getLayoutInflater(), parent, false);
        return new PickItemTrackingAdapter.ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull PickItemTrackingAdapter.ViewHolder holder, int position) {

        // Reads the line at the holder's current adapter position rather than the bound position
        // argument.
        Struct_Tag_Tracking itemTracking = itemsTracking.get(holder.getAdapterPosition());

        holder.binding.bin.setText(itemTracking.cWarehouseLocation);
        // Reset on every bind so a recycled view doesn't keep the previous line's lot when this
        // line has none.
        holder.binding.lot.setText("N/A");
        holder.binding.unitType.setText(itemTracking.um.toString());
        holder.binding.qty.setText(AppMgr.decimalFormat.format(itemTracking.quantityPicked));
        holder.binding.inStock.setText(AppMgr.decimalFormat.format(itemTracking.quantity));
        holder.binding.indicatorItem.setImageResource(itemTracking.checkTagValue?R.drawable.icon_success_check:R.drawable.indicator_status_new);

        // Only the first tracking value with type id 1 is shown; later ones are skipped.
        for (Struct_TagTracking_Type tagTracking : itemTracking.trackingValues) {
            if (tagTracking.cTagTrackingTypeId == 1) {
                holder.binding.lot.setText(tagTracking.trackingValue);
                break;
            }
        }

        holder.binding.item.setOnClickListener(v -> {

            current=holder.getAdapterPosition();
            instance.showItemForm(item, itemTracking);
            // Rebinds the clicked row after the form opens.
            notifyItemChanged(holder.getAdapterPosition());
        });

        holder.binding.optionUpdate.setOnClickListener(v -> {
            current=holder.getAdapterPosition();
            instance.showItemForm(item, itemTracking);
            notifyItemChanged(holder.getAdapterPosition());
        });


        holder.binding.optionDelete.setOnClickListener(v -> {

            current=holder.getAdapterPosition();
            actionDelete(itemTracking);
        });


        holder.binding.indicatorItem.setOnClickListener(v -> {

            current=holder.getAdapterPosition();
            // Flips the flag on the line object and rebinds the row so the icon switches between
            // check and new.
            itemTracking.checkTagValue=!itemTracking.checkTagValue;
            notifyItemChanged(current);
        });
    }

    @Override
    public int getItemCount() {
        return itemsTracking.size();
    }


    /**
     * The dialog names the item code and bin. Only the negative button is given a delete action
     * here.
     */
    private void actionDelete(Struct_Tag_Tracking itemTracking){

        Dialog dialog = AppMgr.renderNewDialogPositiveNegative(context,
                context.getString(R.string.warning), String.format(Locale.getDefault(), "Item: %s\n(%s)", item.itemCode, itemTracking.cWarehouseLocation),
                context.getString(R.string.deleteItemDialog), "WARNING");

        ((Button) dialog.findViewById(R.id.btnNegative)).setOnClickListener(v ->
        {
            // The line is zeroed and marked inactive rather than removed from the list, and then
            // the item's total picked quantity is recalculated.
            itemTracking.quantityPicked=0;
            itemTracking.active=false;
            instance.recalculateTotalPickedQty(item);
            instance.showDetailItem(item, current);
            dialog.dismiss();
        });
        dialog.show();
    }


    /**
     * Replaces the whole list and clears current, so a full rebind is needed instead of single-row
     * updates.
     */
    public void setListItems(){
        itemsTracking= item.getItemTrackingActive();
        current = -1;
        notifyDataSetChanged();
    }

    static class ViewHolder extends RecyclerView.ViewHolder{

        PickItemTrackingRowBinding binding;

        public ViewHolder(PickItemTrackingRowBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
