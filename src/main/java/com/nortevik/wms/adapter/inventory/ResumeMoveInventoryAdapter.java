/*
 * Summarises inventory details in groups, where consecutive rows with the same cItemId form one
 * group and the last row of each group shows a subtotal panel. Each row shows the recorded
 * quantity with a units suffix, the item name and a location code: the destination location in
 * module 3, the counted location otherwise. The group's running total is recomputed on every bind
 * from the rows before it, and then the row's own quantity is added. A total is a float whose
 * whole part is cases and whose fraction times the pack size gives units.
 */
package com.nortevik.wms.adapter.inventory;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.nortevik.wms.MainLogic.AppMgr;
import com.nortevik.wms.activity.InventoryActivity;
import com.nortevik.wms.databinding.InventorySummaryItemRowBinding;
import com.nortevik.wms.model.Struct_Catalog_Object;
import com.nortevik.wms.model.Struct_WHLocation;
import com.nortevik.wms.model.Struct_cPhysicalDetail;

import java.util.ArrayList;
import java.util.Locale;

public class ResumeMoveInventoryAdapter extends RecyclerView.Adapter<ResumeMoveInventoryAdapter.ViewHolder> {

    private ArrayList<Struct_cPhysicalDetail> items;
    /**
     * Scratch state for a single bind. onBindViewHolder overwrites these fields at its start, so
     * no value carries over from one bind to the next.
     */
    Struct_Catalog_Object itemCurrent;
    InventoryActivity inventoryActivity;
    int cItemCurrent = -1;
    float quantityByItem = 0;

    public ResumeMoveInventoryAdapter(ArrayList<Struct_cPhysicalDetail> items, InventoryActivity inventoryActivity) {
        this.items = items;
        this.inventoryActivity = inventoryActivity;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        InventorySummaryItemRowBinding binding = InventorySummaryItemRowBinding.inflate(inventoryActivity.getLayoutInflater(), viewGroup, false);

        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull ResumeMoveInventoryAdapter.ViewHolder holder, int position) {

        Struct_cPhysicalDetail detail = items.get(position);
        // quantityByItem starts from the preceding rows of the same group, so subtotals do not
        // depend on the order in which rows are bound.
        cItemCurrent = detail.cItemId;
        // For example, take rows A(2), A(1), B(3) with zero quantityUnits. Binding the second row
        // starts from 2, while binding the B row starts from 0 because the row before it is A.
        quantityByItem = sumPreviousInGroup(position);
        this.itemCurrent = inventoryActivity.getItem(detail.cItemId);
        String recUnits = detail.getQuantityUnits(itemCurrent.packSize) > 0 ? ("[" + (int) detail.getQuantityUnits(itemCurrent.packSize) + "U]") : "";
        holder.binding.recQty.setText(String.valueOf((int) detail.quantity) + recUnits);
        holder.binding.Description.setText(inventoryActivity.getItem(detail.cItemId).name);
        if (inventoryActivity.currentModule == 3) {
            Struct_WHLocation whLocation = AppMgr.MainDBHelper.getLocationById(detail.toWarehouseLocationId);
            String location = whLocation.getCode() != null ? whLocation.getCode() : itemCurrent.binLocation;
            // The diffQty field holds the location code here, not a difference.
            holder.binding.diffQty.setText(String.valueOf(location));
        } else {
            Struct_WHLocation whLocation = AppMgr.MainDBHelper.getLocationById(detail.cWarehouseLocationId);
            String location = whLocation.getCode() != null ? whLocation.getCode() : itemCurrent.binLocation;
            holder.binding.diffQty.setText(String.valueOf(location));
        }

        // Quantities are accumulated per item; the subtotal is shown on the last row of each item group
        if (position == (getItemCount() - 1)) {

            // The final row has no next row to compare with, so it always closes its group.
            // Handling this first keeps the else branch's read of position + 1 within the list.
            quantityByItem = quantityByItem + detail.quantity + detail.quantityUnits;
            holder.binding.totalQty.setText(getQtyWithFormat(quantityByItem, itemCurrent.packSize));

            // Module 3 takes the item quantity minus the total, and module 1 reverses the sign.
            // For example, an item quantity of 10 and a total of 7.5 gives 2.5 in module 3 and
            // -2.5 in module 1.
            if (inventoryActivity.currentModule == 3)
                holder.binding.totalDiff.setText(getDiffWithFormat((itemCurrent.quantity - quantityByItem), itemCurrent.packSize));

            if (inventoryActivity.currentModule == 1)
                holder.binding.totalDiff.setText(getDiffWithFormat((quantityByItem - itemCurrent.quantity), itemCurrent.packSize));

            holder.binding.subTotal.setVisibility(View.VISIBLE);
            cItemCurrent = -1;
            quantityByItem = 0;
            itemCurrent = null;
        } else {
            Struct_cPhysicalDetail nextDetail = items.get(position + 1);
            // The next row belongs to the same item, so this row hides the subtotal and the total
            // appears on a later row.
            if (cItemCurrent == nextDetail.cItemId) {
                quantityByItem = quantityByItem + detail.quantity + detail.quantityUnits;
                holder.binding.subTotal.setVisibility(View.GONE);
            } else {
                quantityByItem = quantityByItem + detail.quantity + detail.quantityUnits;
                holder.binding.totalQty.setText(getQtyWithFormat(quantityByItem, itemCurrent.packSize));

                if (inventoryActivity.currentModule == 3)
                    holder.binding.totalDiff.setText(getDiffWithFormat((itemCurrent.quantity - quantityByItem), itemCurrent.packSize));

                if (inventoryActivity.currentModule == 1)
                    holder.binding.totalDiff.setText(getDiffWithFormat(quantityByItem - itemCurrent.quantity, itemCurrent.packSize));

                // These are pointed at the next item, but the next bind resets them anyway from
                // its own detail and sumPreviousInGroup.
                quantityByItem = 0;
                cItemCurrent = nextDetail.cItemId;
                this.itemCurrent = inventoryActivity.getItem(nextDetail.cItemId);
                holder.binding.subTotal.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Walks backward from the row before position, summing quantity plus quantityUnits. It stops
     * at index 0 or at the first row with a different item. Position 0, or a row starting its
     * group, returns 0.
     */
    private float sumPreviousInGroup(int position) {
        float sum = 0;
        int cItemId = items.get(position).cItemId;
        for (int i = position - 1; i >= 0 && items.get(i).cItemId == cItemId; i--) {
            sum = sum + items.get(i).quantity + items.get(i).quantityUnits;
        }
        return sum;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        InventorySummaryItemRowBinding binding;

        ViewHolder(InventorySummaryItemRowBinding ib) {
            super(ib.getRoot());
            binding = ib;
        }

    }

    /**
     * The whole part, truncated, gives cases, and the fraction times packSize, rounded, gives
     * units. For example, 3.5 with a pack of 12 gives "Total Qty: 3[6U]". Units appear only when
     * positive.
     */
    public String getQtyWithFormat(float value, int packSize) {
        int cases = (int) value;
        float calcU = (value - (float) cases) * packSize;
        String units = calcU > 0 ? ("[" + Math.round(calcU) + "U]") : "";
        return String.format(Locale.getDefault(), "Total Qty: %d", cases).concat(units);
    }

    /**
     * The split is the same, but units appear whenever they are nonzero. For example, -2.5 with a
     * pack of 12 casts to -2 cases with a fraction of -0.5, or -6 units, giving "Diff: -2[-6U]".
     */
    public String getDiffWithFormat(float value, int packSize) {
        int cases = (int) value;
        float calcU = (value - (float) cases) * packSize;
        String units = calcU != 0 ? ("[" + Math.round(calcU) + "U]") : "";
        return String.format(Locale.getDefault(), "Diff: %d", cases).concat(units);
    }
}
