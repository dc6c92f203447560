/*
 * Lists the tracking lines of one item and lets the user edit or delete a line through the
 * fragment. Each line holds a bin, a unit, a quantity and tracking values such as a lot. The
 * adapter starts out showing poItem.itemLinesTracking itself, zero-quantity lines included.
 * setListItems later swaps in a new list holding only lines with a positive quantity. Deleting
 * sets a line's quantity to 0 rather than removing it, and the fragment then recalculates the
 * item's total.
 */
package com.nortevik.wms.adapter.receive;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.nortevik.wms.MainLogic.AppMgr;
import com.nortevik.wms.R;
import com.nortevik.wms.databinding.ReceiveItemTrackingRowBinding;
import com.nortevik.wms.fragments.ReceiveDetailFragment;
import com.nortevik.wms.model.Struct_Item;
import com.nortevik.wms.model.Traking.Struct_TagTracking_Type;
import com.nortevik.wms.model.Traking.Struct_Tag_Tracking;

import java.util.ArrayList;
import java.util.Locale;

public class ReceivedItemTrackingAdapter extends RecyclerView.Adapter<ReceivedItemTrackingAdapter.ViewHolder> {

    ReceiveDetailFragment instance;
    public Struct_Item poItem;
    public ArrayList<Struct_Tag_Tracking> itemsTracking = new ArrayList<>();
    Context context;
    Resources resources;
    public int current = -1;

    public ReceivedItemTrackingAdapter(
            ReceiveDetailFragment instance,
            Struct_Item poItem) {

        this.instance = instance;
        this.poItem = poItem;
        this.itemsTracking = poItem.itemLinesTracking;
        this.context = instance.requireContext();
        this.resources = instance.getResources();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ReceiveItemTrackingRowBinding binding =
                ReceiveItemTrackingRowBinding.inflate(instance.getLayoutInflater(), parent, false);

        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Struct_Tag_Tracking trackItem = itemsTracking.get(holder.getAdapterPosition());

        holder.binding.bin.setText(trackItem.cWarehouseLocation);
        // Defaults to "N/A" and is replaced by the value of the first tracking entry whose type id
        // is 1; later entries with that id are ignored.
        holder.binding.lot.setText("N/A");
        holder.binding.unitType.setText(trackItem.um.toString());
        holder.binding.qty.setText(AppMgr.decimalFormat.format(trackItem.quantity));

        //replace lot
        for (Struct_TagTracking_Type itemTrack : trackItem.trackingValues) {
            if (itemTrack.cTagTrackingTypeId == 1) {
                holder.binding.lot.setText(itemTrack.trackingValue);
                break;
            }
        }

        // Tapping the row and tapping the update option do the same thing: remember the row, open
        // the fragment's form for this line, and redraw the row.
        holder.binding.item.setOnClickListener(v -> {
            current = holder.getAdapterPosition();
            instance.showItemForm(poItem, trackItem);
            notifyItemChanged(holder.getAdapterPosition());
        });
        holder.binding.optionUpdate.setOnClickListener(v -> {
            current = holder.getAdapterPosition();
            instance.showItemForm(poItem, trackItem);
            notifyItemChanged(holder.getAdapterPosition());
        });

        holder.binding.optionDelete.setOnClickListener(v -> {
            actionDelete(trackItem);
        });
    }

    @Override
    public int getItemCount() {
        return this.itemsTracking.size();
    }


    /**
     * Asks for confirmation in a warning dialog that names the item code and bin. On confirm, the
     * line's quantity becomes 0, which getItemTrackingActive treats as gone. The fragment then
     * recomputes the item's received total and reshows its detail before the dialog closes.
     */
    private void actionDelete(Struct_Tag_Tracking trackItem) {
        Dialog dialog = AppMgr.renderNewDialogPositiveNegative(
                context,
                context.getString(R.string.warning),
                String.format(Locale.getDefault(), "Item: %s\n(%s)", poItem.itemCode, trackItem.cWarehouseLocation),
                context.getString(R.string.deleteItemDialog),

                "WARNING");

        Button btnPositive = dialog.findViewById(R.id.btnNegative);
        btnPositive.setOnClickListener(v -> {
            trackItem.quantity = 0;
            instance.recalculateTotalReceivedQty(poItem);
            instance.showItemDetail(poItem);
            dialog.dismiss();
        });

        dialog.show();
    }


    /**
     * Replaces the shown list with the active lines and clears the selection. Zero-quantity lines
     * disappear from view only once this runs.
     */
    @SuppressLint("NotifyDataSetChanged")
    public void setListItems() {
        itemsTracking = getItemTrackingActive();
        current = -1;
        notifyDataSetChanged();
    }

    /**
     * Returns a new list, so adding or removing entries in it leaves poItem.itemLinesTracking as
     * it is, while the line objects are shared. For example, lines with quantities 3, 0 and 2 give
     * a list of the first and third.
     */
    public ArrayList<Struct_Tag_Tracking> getItemTrackingActive() {
        ArrayList<Struct_Tag_Tracking> lst = new ArrayList<>();

        for (Struct_Tag_Tracking item : poItem.itemLinesTracking) {
            if (item.quantity > 0) lst.add(item);
        }
        return lst;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ReceiveItemTrackingRowBinding binding;

        public ViewHolder(ReceiveItemTrackingRowBinding row) {
            super(row.getRoot());
            this.binding = row;
        }
    }
}
