/*
 * Shows the items of one invoice as read-only rows in a RecyclerView. Each bind copies the unit
 * type code, item code, name, formatted quantity and pack size from an InvoiceItemLoad into a
 * picking detail row. The caller must assign the public context field before the list is laid out,
 * because both inflation and text formatting read it.
 */
package com.nortevik.wms.adapter.loadtruck;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.nortevik.wms.MainLogic.AppMgr;
import com.nortevik.wms.R;
import com.nortevik.wms.databinding.PickingDetailItemRowBinding;
import com.nortevik.wms.model.InvoiceItemLoad;

import java.util.List;
import java.util.Locale;

public class InvoiceItemsDetailAdapter extends RecyclerView.Adapter<InvoiceItemsDetailAdapter.ViewHolder> {

    /**
     * Must be set by the owner before the first onCreateViewHolder call, since the inflater and
     * string resources are taken from it rather than from the parent view.
     */
    public Context context;

    private List<InvoiceItemLoad> items;

    public InvoiceItemsDetailAdapter(List<InvoiceItemLoad> items) {
        this.items = items;
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        PickingDetailItemRowBinding binding = PickingDetailItemRowBinding.inflate(inflater,
                parent, false);

        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        final InvoiceItemLoad item = items.get(position);

        // The view named location shows the unit type code of the item.
        holder.binding.location.setText(item.unitTypeCode);
        holder.binding.codeListDetail.setText(item.itemCode);
        holder.binding.nameListDetail.setText(item.itemName);
        // The quantity is first formatted with the shared AppMgr.decimalFormat, and that text is
        // then placed into the Quantity string resource pattern.
        holder.binding.QtyListDetail.setText(String.format(Locale.getDefault(), context.getResources().getString(R.string.Quantity), AppMgr.decimalFormat.format(item.quantity)));
        holder.binding.UtypeListDetail.setText(String.format(Locale.getDefault(), context.getString(R.string.packSizeAndValue), item.packSize));

    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        PickingDetailItemRowBinding binding;

        ViewHolder(PickingDetailItemRowBinding binding) {
            super(binding.getRoot());
            this.binding = binding;

        }
    }


}
