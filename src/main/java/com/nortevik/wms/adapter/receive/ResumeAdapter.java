/*
 * Fills a read-only summary of received items, one row per item with its received quantity, name,
 * difference and PO quantity. The list and fragment come from the caller, and the adapter only
 * reads them, redrawing nothing on its own.
 */
package com.nortevik.wms.adapter.receive;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.nortevik.wms.MainLogic.AppMgr;
import com.nortevik.wms.R;
import com.nortevik.wms.databinding.ReceiveSummaryItemRowBinding;
import com.nortevik.wms.fragments.ReceiveDetailFragment;
import com.nortevik.wms.model.Struct_Item;

import java.util.ArrayList;

public class ResumeAdapter extends RecyclerView.Adapter<ResumeAdapter.ViewHolder> {

    private ArrayList<Struct_Item> items;
    ReceiveDetailFragment fragment;

    public ResumeAdapter(ArrayList<Struct_Item> items,
                         ReceiveDetailFragment fragment) {
        this.items = items;
        this.fragment = fragment;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ReceiveSummaryItemRowBinding receiveSummaryItemRowBinding =
                ReceiveSummaryItemRowBinding.inflate(fragment.getLayoutInflater(), parent, false);

        return new ViewHolder(receiveSummaryItemRowBinding);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Struct_Item item = this.items.get(position);

        holder.binding.recQty.setText(item.getReceivedWithFormatUnitCase());
        holder.binding.Description.setText(item.itemName);
        holder.binding.diffQty.setText(item.getDiffReceivedWithFormatUnitCase());
        holder.binding.poQty.setText(AppMgr.decimalFormat.format(item.quantity));

        // A negative difference is drawn in red, and zero or positive in blue. The sign comes from
        // the item's getDiffReceived, while the displayed text comes from its formatted variant.
        if (item.getDiffReceived() < 0) {
            holder.binding.diffQty.setTextColor(fragment.getResources().getColor(R.color.mainRedNortevik));
        } else {
            holder.binding.diffQty.setTextColor(fragment.getResources().getColor(R.color.mainBlueNortevik));
        }
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ReceiveSummaryItemRowBinding binding;

        ViewHolder(ReceiveSummaryItemRowBinding receiveSummaryItemRowBinding) {
            super(receiveSummaryItemRowBinding.getRoot());
            this.binding = receiveSummaryItemRowBinding;
        }
    }


}
