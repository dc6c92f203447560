/*
 * Lists the tracking lines of one item in the move screen, showing source and destination bins,
 * lot, unit and picked quantity for each. Tapping a row or its update option opens the activity's
 * item form for that line. Delete asks for confirmation, then zeroes and deactivates the line and
 * makes the activity recalculate and redraw the item. setListItems rebuilds the shown list from
 * the item's active tracking lines.
 */
package com.nortevik.wms.adapter.moveInventory;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.nortevik.wms.MainLogic.AppMgr;
import com.nortevik.wms.R;
import com.nortevik.wms.activity.MoveInventoryActivity;
import com.nortevik.wms.databinding.MoveInventoryItemTagTrackingBinding;
import com.nortevik.wms.model.Struct_Item;
import com.nortevik.wms.model.Traking.Struct_TagTracking_Type;
import com.nortevik.wms.model.Traking.Struct_Tag_Tracking;

import java.util.ArrayList;
import java.util.Locale;

public class ItemTrackingAdapter extends RecyclerView.Adapter<ItemTrackingAdapter.ViewHolder> {
    public ArrayList<Struct_Tag_Tracking> itemsTracking = new ArrayList<>();
    public Struct_Item item;
    /**
     * Holds the position of the row last tapped and is cleared to -1 whenever setListItems
     * rebuilds the list.
     */
    public int current = -1;

    MoveInventoryActivity instance;
    Context context;

    public ItemTrackingAdapter(ArrayList<Struct_Tag_Tracking> itemsTracking, Struct_Item item, MoveInventoryActivity instance) {
        this.itemsTracking = itemsTracking;
        this.item = item;
        this.instance = instance;
        this.context = instance.getApplicationContext();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        MoveInventoryItemTagTrackingBinding binding;

        ViewHolder(MoveInventoryItemTagTrackingBinding itemView) {
            super(itemView.getRoot());
            binding = itemView;
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        MoveInventoryItemTagTrackingBinding binding = MoveInventoryItemTagTrackingBinding.inflate(instance.getLayoutInflater(), parent, false);
        return new ViewHolder(binding);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        int pos = holder.getAdapterPosition();
        Struct_Tag_Tracking itemTracking = itemsTracking.get(pos);

        holder.binding.binFrom.setText(itemTracking.cWarehouseLocation);
        holder.binding.binTo.setText(itemTracking.cWarehouseLocationTo);
        // "N/A" is written first so it shows when no lot value exists, and so a recycled row never
        // keeps a previous line's lot.
        holder.binding.lot.setText("N/A");
        holder.binding.unitType.setText(itemTracking.um.toString());
        holder.binding.qty.setText(AppMgr.decimalFormat.format(itemTracking.quantityPicked));

        //Lots
        for (Struct_TagTracking_Type trackingType : itemTracking.trackingValues) {
            // A tracking value with type id 1 is shown as the lot; the first match wins and the
            // loop stops there.
            if (trackingType.cTagTrackingTypeId == 1) {
                holder.binding.lot.setText(trackingType.trackingValue);
                break;
            }
        }


        // The row and the update option behave the same way: open the form for this line, then
        // redraw the row so it reflects any change.
        holder.binding.item.setOnClickListener(view -> {
            current = holder.getAdapterPosition();
            instance.showItemForm(item, itemTracking);
            notifyItemChanged(holder.getAdapterPosition());
        });

        holder.binding.optionUpdate.setOnClickListener(view -> {
            current = holder.getAdapterPosition();
            instance.showItemForm(item, itemTracking);
            notifyItemChanged(holder.getAdapterPosition());
        });

        holder.binding.optionDelete.setOnClickListener(view -> {
            current = holder.getAdapterPosition();
            actionDelete(itemTracking);
        });

    }

    @Override
    public int getItemCount() {
        return itemsTracking.size();
    }


    private void actionDelete(Struct_Tag_Tracking itemTracking) {
        // The dialog text names the item code and the line's source bin, e.g. "Item: A1\n(B-02)".
        Dialog warningDialog = AppMgr.renderNewDialogPositiveNegative(instance,
                context.getString(R.string.warning),
                String.format(Locale.getDefault(), "Item: %s\n(%s)", item.itemCode, itemTracking.cWarehouseLocation),
                context.getString(R.string.deleteItemDialog),
                "WARNING");

        Button btnActionNegative = warningDialog.findViewById(R.id.btnNegative);
        // The delete is wired to the dialog's negative button. It sets picked quantity to 0 and
        // active to false, so getItemTrackingActive no longer returns the line. The item's total
        // is recalculated before the detail view reloads, so the reload shows the new total.
        btnActionNegative.setOnClickListener(view -> {
            //Reset tracking values
            itemTracking.quantityPicked = 0;
            itemTracking.active = false;

            instance.recalculateTotalPickedQty(item);
            instance.showDetailItem(item); // Reload view

            warningDialog.dismiss();
        });

        warningDialog.show();
    }

    /**
     * The list is rebuilt from the item, not edited in place, so lines deactivated by delete
     * disappear on the next call.
     */
    public void setListItems() {
        this.itemsTracking = getItemTrackingActive();
        current = -1;
        notifyDataSetChanged();
    }

    /**
     * Returns a new list in the item's own order, holding the same tracking objects, so edits made
     * through this adapter change the item's lines.
     */
    public ArrayList<Struct_Tag_Tracking> getItemTrackingActive() {
        ArrayList<Struct_Tag_Tracking> activeItems = new ArrayList<>();
        for (Struct_Tag_Tracking itemTracking : item.itemLinesTracking) {
            if (itemTracking.active) {
                activeItems.add(itemTracking);
            }
        }
        return activeItems;
    }
}
