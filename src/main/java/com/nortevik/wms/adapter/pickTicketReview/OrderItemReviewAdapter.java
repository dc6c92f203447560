/*
 * Lists the items of an order on the pick review screen as read-only rows: item id, location,
 * name, quantity, unit, UPC and quantity picked. The fragment supplies the list and the layout
 * inflater, and rows have no click handling.
 */
package com.nortevik.wms.adapter.pickTicketReview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.nortevik.wms.MainLogic.AppMgr;
import com.nortevik.wms.databinding.PickReviewOrderItemRowBinding;
import com.nortevik.wms.fragments.PickTicketReviewDetailFragment;
import com.nortevik.wms.model.pickTicket.Struct_PickItem;

import java.util.ArrayList;
import java.util.Locale;

public class OrderItemReviewAdapter extends RecyclerView.Adapter<OrderItemReviewAdapter.ViewHolder> {
    public ArrayList<Struct_PickItem> items;
    PickTicketReviewDetailFragment instance;
    Context context;
    int current = -1;

    public OrderItemReviewAdapter(ArrayList<Struct_PickItem> items, PickTicketReviewDetailFragment fragment) {
        this.items = items;
        this.instance = fragment;
        this.context = fragment.requireContext();
    }

    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        PickReviewOrderItemRowBinding binding = PickReviewOrderItemRowBinding.inflate(instance.getLayoutInflater(), parent, false);

        return new ViewHolder(binding);
    }


    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull OrderItemReviewAdapter.ViewHolder holder, int position) {
        // Reads the holder's current adapter position rather than the position argument.
        Struct_PickItem item = items.get(holder.getAdapterPosition());

        holder.binding.itemId.setText(String.valueOf(item.cItemId));
        holder.binding.itemLocationCode.setText(item.locationCode);
        holder.binding.name.setText(item.itemName);
        // Posted so it runs after the text is laid out and getLineCount reflects wrapping. Names
        // longer than three lines drop from 13 to 10 sp, and every bind sets the size again, so
        // recycled rows don't keep the small size.
        holder.binding.name.post(() -> holder.binding.name.setTextSize(holder.binding.name.getLineCount() > 3 ? 10f : 13f)); // shrink long names
        holder.binding.qty.setText(String.format(Locale.getDefault(), "Qty: %s", AppMgr.decimalFormat.format(item.qty)));
        // Renders like "CS [12]" for unit code CS and pack size 12; the view is hidden when the
        // unit code is empty.
        holder.binding.UM.setText(String.format(Locale.getDefault(),  "%s [%d]", item.unitTypeCode, item.packSize));
        holder.binding.UM.setVisibility(item.unitTypeCode.isEmpty() ? View.GONE : View.VISIBLE);
        holder.binding.upcCode.setText(String.format(Locale.getDefault(), "UPC: %s", item.UPCCode));
        // Random weight and note views are always hidden in this list.
        holder.binding.itemRandomWeight.setVisibility(View.GONE);
        holder.binding.itemNote.setVisibility(View.GONE);
        holder.binding.qtyPicked.setText(String.format(Locale.getDefault(), "Qty Picked: %s", AppMgr.decimalFormat.format(item.qtyPicked)));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        PickReviewOrderItemRowBinding binding;

        ViewHolder(PickReviewOrderItemRowBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
