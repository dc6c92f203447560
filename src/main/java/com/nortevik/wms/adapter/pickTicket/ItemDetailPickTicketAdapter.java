/*
 * Shows the items of the selected pick ticket as rows with code, name, quantity, location, unit,
 * picked quantity, UPC and markers for random weight and notes. The picked quantity comes from
 * qtyPickedByPicker when the ticket's status id is 5, and from qtyPicked otherwise. A tap starts
 * the fragment's pick action only for a supervisor on a ticket whose status id is 4, and the row
 * is blocked for one second after each tap. Rows for items still being picked get the detail
 * background.
 */
package com.nortevik.wms.adapter.pickTicket;

import android.annotation.SuppressLint;
import android.content.res.Resources;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.nortevik.wms.MainLogic.AppMgr;
import com.nortevik.wms.R;
import com.nortevik.wms.databinding.PickDetailItemRowBinding;
import com.nortevik.wms.fragments.PickTicketDetailFragment;
import com.nortevik.wms.model.pickTicket.Struct_PickItem;

import java.util.ArrayList;
import java.util.Locale;

public class ItemDetailPickTicketAdapter extends RecyclerView.Adapter<ItemDetailPickTicketAdapter.ViewHolder> {

    public PickTicketDetailFragment pickTicketActivity;
    public final ArrayList<Struct_PickItem> items;
    public int current = -1;
    Resources resources;

    public ItemDetailPickTicketAdapter(ArrayList<Struct_PickItem> items, PickTicketDetailFragment pickTicketActivity) {
        this.items = items;
        this.pickTicketActivity = pickTicketActivity;
        this.resources = pickTicketActivity.getResources();
    }

    @Override
    public ItemDetailPickTicketAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        PickDetailItemRowBinding itemBinding = PickDetailItemRowBinding.inflate(pickTicketActivity.getLayoutInflater(), parent, false);
        return new ViewHolder(itemBinding);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        int pos = holder.getAdapterPosition();
        final Struct_PickItem item = items.get(pos);

        holder.binding.itemId.setText(String.valueOf(item.itemCode));

        holder.binding.name.setText(item.itemName);

        // Posted so the count is read after the TextView has laid out its text; before layout
        // getLineCount returns 0. A name wrapping to three lines or more drops to size 10, and
        // shorter names get 13.
        holder.binding.name.post(() -> {
            int count = holder.binding.name.getLineCount();
            holder.binding.name.setTextSize(count >= 3 ? 10 : 13);
        });

        holder.binding.qty.setText(String.format(Locale.getDefault(), "Qty: %s", AppMgr.decimalFormat.format(item.qty)));
        // A null location shows as "NA".
        holder.binding.itemLocationCode.setText(item.locationCode != null ? item.locationCode:"NA");
        holder.binding.UM.setText(item.unitTypeFormat);

        if(pickTicketActivity.pickTicketSelected.WMSPickStatusId == 5)
            holder.binding.qtyPicked.setText(String.format(Locale.getDefault(), "Qty Picked: %s", AppMgr.decimalFormat.format(item.qtyPickedByPicker)));
        else
            holder.binding.qtyPicked.setText(String.format(Locale.getDefault(), "Qty Picked: %s", AppMgr.decimalFormat.format(item.qtyPicked)));

        holder.binding.itemRandomWeight.setVisibility(item.isRandomW ? View.VISIBLE:View.GONE);
        holder.binding.itemNote.setVisibility(item.itemNote!= null && !item.itemNote.isEmpty() ? View.VISIBLE:View.GONE);

        // Read on every bind from the shared ticket, so a status change takes effect when rows are
        // redrawn.
        boolean isOpen = pickTicketActivity.pickTicketSelected.WMSPickStatusId == 4;

        // The empty listener replaces any pick listener a recycled row got from an earlier bind.
        if (!pickTicketActivity.isSupervisor || !isOpen) {
            holder.binding.layoutPickTicket.setOnClickListener(v -> {
            });
        } else {
            holder.binding.layoutPickTicket.setOnClickListener(v -> {
                // Disabling the row for 1000 ms keeps quick repeat taps from calling actionPick
                // more than once.
                holder.binding.layoutPickTicket.setEnabled(false);

                new Handler().postDelayed(() ->
                        holder.binding.layoutPickTicket.setEnabled(true), 1000);

                pickTicketActivity.actionPick();
            });
        }

        // unitTypeFormat must be non-null, since isEmpty is called on it.
        holder.binding.UM.setVisibility(!item.unitTypeFormat.isEmpty() ? View.VISIBLE:View.GONE);

        holder.binding.upcCode.setText(String.format(Locale.getDefault(), "UPC: %s" , item.UPCCode));

        // Both branches set a color because row views are recycled and would otherwise keep the
        // previous item's background.
        if (item.isPicking) {
            holder.binding.layoutPickTicket.setBackgroundColor(pickTicketActivity.getResources().getColor(R.color.backgroundDetail));
        } else {
            holder.binding.layoutPickTicket.setBackgroundColor(pickTicketActivity.getResources().getColor(R.color.white));
        }
    }

    @Override
    public int getItemCount() { return items.size();}

    static class ViewHolder extends RecyclerView.ViewHolder{
        PickDetailItemRowBinding binding;

        ViewHolder(PickDetailItemRowBinding binding) {
            // Stores the itemView in a public final member variable that can be used
            // to access the context from any ViewHolder instance.
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
