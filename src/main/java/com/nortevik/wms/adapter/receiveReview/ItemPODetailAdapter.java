/*
 * Lists the line items of one purchase order on the receive review screen, one row per
 * Struct_Item. Each bind shows the item's code, name and unit. The ordered and received quantities
 * go through AppMgr.decimalFormat, and the difference text comes from the item itself. The
 * location column depends on how many tracking lines the item has. No click handling is attached,
 * so the rows are display only.
 */
package com.nortevik.wms.adapter.receiveReview;

import android.content.Context;
import android.content.res.Resources;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.nortevik.wms.MainLogic.AppMgr;
import com.nortevik.wms.R;
import com.nortevik.wms.activity.ReceiveReviewActivity;
import com.nortevik.wms.databinding.ReceiveReviewPoItemRowBinding;
import com.nortevik.wms.model.Struct_Item;

import java.util.ArrayList;
import java.util.Locale;

public class ItemPODetailAdapter extends RecyclerView.Adapter<ItemPODetailAdapter.ViewHolder> {

    ReceiveReviewActivity reviewActivity;
    ArrayList<Struct_Item> poItems;
    Resources resources;
    Context context;

    public ItemPODetailAdapter(ReceiveReviewActivity reviewActivity, ArrayList<Struct_Item> poItems) {
        this.reviewActivity = reviewActivity;
        this.poItems = poItems;
        this.resources = reviewActivity.getResources();
        // The application context is used only to read string resources in onBindViewHolder.
        this.context = this.reviewActivity.getApplicationContext();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ReceiveReviewPoItemRowBinding binding = ReceiveReviewPoItemRowBinding.inflate(reviewActivity.getLayoutInflater(), parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Struct_Item selectItem = poItems.get(position);

        holder.binding.itemId.setText(selectItem.itemCode);
        holder.binding.name.setText(selectItem.itemName);
        holder.binding.unitTypeCode.setText(selectItem.unitTypeCode);
        holder.binding.qty.setText(String.format(Locale.getDefault(), "PO Qty: %s", AppMgr.decimalFormat.format(selectItem.quantity)));
        holder.binding.qtyReceived.setText(String.format(Locale.getDefault(), context.getString(R.string.qtyReceivedAndValue), AppMgr.decimalFormat.format(selectItem.quantityReceived)));
        holder.binding.diff.setText(String.format(Locale.getDefault(), "Diff: %s", selectItem.getDiffReceivedWithFormatUnitCase()));

        // Two or more tracking lines show the multiBIN string, exactly one shows that line's
        // cWarehouseLocation, and any other count falls back to the item's own
        // cWarehouseLocationCode. For example, an item split over 3 tracking lines shows multiBIN
        // rather than a single location.
        if(selectItem.getNumberLinesTracking()>1){
            holder.binding.locationCode.setText(context.getString(R.string.multiBIN));
        }else if(selectItem.getNumberLinesTracking()==1){
            holder.binding.locationCode.setText(selectItem.getFirstLinesTracking().cWarehouseLocation);
        }else{
            holder.binding.locationCode.setText(selectItem.cWarehouseLocationCode);
        }
    }

    @Override
    public int getItemCount() {
        return poItems.size();
    }

    /**
     * Static, so it holds no adapter reference and keeps only the row binding; that fits because
     * these rows have no click listener that would need adapter state.
     */
    static class ViewHolder extends RecyclerView.ViewHolder{
        ReceiveReviewPoItemRowBinding binding;

        public ViewHolder(ReceiveReviewPoItemRowBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
