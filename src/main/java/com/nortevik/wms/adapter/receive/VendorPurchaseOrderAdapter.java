/*
 * Shows one row per purchase order on the receive screen and hands a tapped order to the hosting
 * ReceiveActivity. onBindViewHolder fills each row from the Struct_PurchaseOrder at that position.
 * The click listener, set once in the ViewHolder, looks the order up again at tap time and calls
 * getPOItemsDetail with the order's cAccountId and the order itself. On every bind the cost
 * field's visibility follows the activity's permissionShowCost flag.
 */
package com.nortevik.wms.adapter.receive;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.nortevik.wms.MainLogic.AppMgr;
import com.nortevik.wms.R;
import com.nortevik.wms.activity.ReceiveActivity;
import com.nortevik.wms.databinding.ReceivePoRowBinding;
import com.nortevik.wms.model.Struct_PurchaseOrder;

import java.util.ArrayList;
import java.util.Locale;

public class VendorPurchaseOrderAdapter extends RecyclerView.Adapter<VendorPurchaseOrderAdapter.ViewHolder> {

    /**
     * The caller's list is held by reference, so later changes to it appear in the rows once the
     * RecyclerView is notified.
     */
    ArrayList<Struct_PurchaseOrder> items;
    ReceiveActivity receiveActivity;

    public VendorPurchaseOrderAdapter(ArrayList<Struct_PurchaseOrder> items, ReceiveActivity receiveActivity) {
        this.items = items;
        this.receiveActivity = receiveActivity;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ReceivePoRowBinding receivePoRowBinding = ReceivePoRowBinding.inflate(receiveActivity.getLayoutInflater(), parent, false);
        return new ViewHolder(receivePoRowBinding);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Struct_PurchaseOrder item = items.get(position);
        holder.binding.partialPO.setText(item.receivedStatus);
        holder.binding.datePO.setText(item.expectedDate);
        holder.binding.numberPO.setText(String.format(Locale.getDefault(), receiveActivity.getString(R.string.numberPOAndValue), item.poNumber));
        holder.binding.mountPO.setText(String.format(Locale.getDefault(), receiveActivity.getString(R.string.mountPOandValue), item.totalAmount));
        // Both branches set visibility because rows are recycled; without the else, a row would
        // keep the amount visibility left by the order it showed before.
        if (receiveActivity.permissionShowCost) holder.binding.mountPO.setVisibility(View.VISIBLE);
        else holder.binding.mountPO.setVisibility(View.GONE);
        holder.binding.lineNumbers.setText(String.valueOf(item.totalItems));
        holder.binding.itemNumbers.setText(AppMgr.decimalFormat.format(item.totalQty));

        // An empty refNumber clears the text instead of formatting it, so a recycled row never
        // keeps another order's reference.
        if(item.refNumber.isEmpty()) holder.binding.refNumber.setText("");
        else holder.binding.refNumber.setText(String.format(Locale.getDefault(), receiveActivity.getString(R.string.refNumberPOandValue), item.refNumber));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder{
        ReceivePoRowBinding binding;
        public ViewHolder(ReceivePoRowBinding receivePoRowBinding) {
            super(receivePoRowBinding.getRoot());
            binding = receivePoRowBinding;

            binding.layoutPOItem.setOnClickListener(view -> {
                // The position is read at tap time rather than captured at bind time, so the tap
                // maps to the order the row shows now.
                Struct_PurchaseOrder itemPOSelected = items.get(getAdapterPosition());
                receiveActivity.getPOItemsDetail(itemPOSelected.cAccountId, itemPOSelected);
            });
        }
    }
}
