/*
 * A read-only RecyclerView adapter that shows each pick-order line's location, code, name, ordered
 * quantity and unit type, with no listeners or editing. The quantity label's format string is read
 * through the public context field, so that field must be set before rows are bound.
 */
package com.nortevik.wms.adapter.picking;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.nortevik.wms.MainLogic.AppMgr;
import com.nortevik.wms.R;
import com.nortevik.wms.databinding.PickingDetailItemRowBinding;
import com.nortevik.wms.model.ObjPickOrderItem;

import java.util.List;
import java.util.Locale;

public class ItemsPickingDetailAdapter extends RecyclerView.Adapter<ItemsPickingDetailAdapter.ViewHolder> {


    public Context context;

    /**
     * Held by reference; rows show whatever the list contains when they are bound.
     */
    private List<ObjPickOrderItem> items;

    public ItemsPickingDetailAdapter(List<ObjPickOrderItem> items) {
        this.items = items;

    }


    public static class ViewHolder extends RecyclerView.ViewHolder {
        PickingDetailItemRowBinding binding;


        public ViewHolder(PickingDetailItemRowBinding binding) {
            super(binding.getRoot());

            this.binding = binding;
        }


    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        PickingDetailItemRowBinding
            binding =
            PickingDetailItemRowBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        ObjPickOrderItem currentitem = items.get(position);

        holder.binding.location.setText(currentitem.location);
        holder.binding.codeListDetail.setText(currentitem.itemCode);
        holder.binding.nameListDetail.setText(currentitem.itemName);
        // The Quantity resource is a format string that receives the ordered quantity formatted by
        // the shared decimal format.
        holder.binding.QtyListDetail.setText(String.format(Locale.getDefault(),context.getResources().getString(R.string.Quantity),AppMgr.decimalFormat.format(currentitem.quantity)));
        holder.binding.UtypeListDetail.setText(currentitem.unitTypeCode);

    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);

    }
}
