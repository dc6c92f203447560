package com.nortevik.wms.adapter.unloadtruck;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.nortevik.wms.MainLogic.AppMgr;
import com.nortevik.wms.R;
import com.nortevik.wms.activity.UnloadTruckActivity;
import com.nortevik.wms.databinding.InventoryItemCartRowBinding;
import com.nortevik.wms.model.Struct_Catalog_Object;
import com.nortevik.wms.model.Struct_WHLocation;
import com.nortevik.wms.model.Struct_cPhysicalDetail;

import java.util.ArrayList;
import java.util.Locale;

/**
 * Lists the unload lines (details) entered on the unload truck screen. Each row pairs a detail
 * with the catalog item the activity returns for its cItemId and shows the to-location the line
 * goes to, the quantity unloaded and its difference against the loaded quantity. The list is the
 * activity's own, so removing a line here removes it there too.
 */
public class UnloadTruckSelectedAdapter extends RecyclerView.Adapter<UnloadTruckSelectedAdapter.ViewHolder> {

    ArrayList<Struct_cPhysicalDetail> itemsDetails;
    UnloadTruckActivity unloadTruckActivity;

    public UnloadTruckSelectedAdapter(ArrayList<Struct_cPhysicalDetail> items, UnloadTruckActivity activity) {
        this.itemsDetails = items;
        this.unloadTruckActivity = activity;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        public InventoryItemCartRowBinding binding;

        public ViewHolder(InventoryItemCartRowBinding itemBinding) {
            super(itemBinding.getRoot());
            binding = itemBinding;

            binding.layoutItemInventoryMove.setOnClickListener(v -> {
                // The position is read when the row is tapped, so a row that has shifted since
                // binding still opens the line it now shows.
                int position = getAdapterPosition();
                if (position == RecyclerView.NO_POSITION) return;
                Struct_cPhysicalDetail detail = itemsDetails.get(position);
                Struct_Catalog_Object item = unloadTruckActivity.getItem(detail.cItemId);

                unloadTruckActivity.showInfoDetail(item, detail);
            });
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        InventoryItemCartRowBinding binding = InventoryItemCartRowBinding.inflate(unloadTruckActivity.getLayoutInflater(), parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull UnloadTruckSelectedAdapter.ViewHolder holder, int position) {
        Struct_cPhysicalDetail detail = itemsDetails.get(position);
        Struct_Catalog_Object item = unloadTruckActivity.getItem(detail.cItemId);

        holder.binding.itemId.setText(String.valueOf(item.code));
        holder.binding.name.setText(item.name);
        // Unload lines carry no lot.
        holder.binding.lotNumber.setVisibility(View.GONE);

        // The loaded (from) stock in cases; loose units are appended only when positive, e.g. "[3U]".
        holder.binding.stock.setText(String.format(Locale.getDefault(), unloadTruckActivity.getString(R.string.stockFromAndValue), item.getQuantityCases())
                + (item.getQuantityUnits() > 0 ? ("[" + item.getQuantityUnits() + "U]") : ""));

        // The line is put away at its to-location; without a code the item's own bin is shown.
        Struct_WHLocation whLocation = AppMgr.MainDBHelper.getLocationById(detail.toWarehouseLocationId);
        String location = whLocation != null && whLocation.getCode() != null ? whLocation.getCode() : item.binLocation;
        holder.binding.locationDetail.setText(String.format(Locale.getDefault(), unloadTruckActivity.getString(R.string.locationVal), location));

        // Cases are the integer part of quantity; the unit suffix appears only when positive.
        float units = detail.getQuantityUnits(item.packSize);
        holder.binding.movedQty.setText(String.format(Locale.getDefault(), unloadTruckActivity.getString(R.string.movedQtyAndValue), (int) detail.quantity)
                + (units > 0 ? ("[" + (int) units + "U]") : ""));

        // diffQty is unloaded minus loaded, so a short line is negative; its unit suffix shows for
        // any nonzero value, negatives included.
        int diffUnits = detail.getDiffUnits(item.packSize);
        holder.binding.dif.setText(String.format(Locale.getDefault(), unloadTruckActivity.getString(R.string.difAndValue), detail.getDiffCases())
                + (diffUnits != 0 ? ("[" + diffUnits + "U]") : ""));
        holder.binding.dif.setVisibility(View.VISIBLE);
    }

    @Override
    public int getItemCount() {
        return itemsDetails.size();
    }

    /**
     * Removes the line from the shared list (the first equal element) and redraws the list. The
     * database row is deleted by the activity.
     */
    public void deleteDetail(Struct_cPhysicalDetail detail) {
        itemsDetails.remove(detail);
        notifyDataSetChanged();
    }
}
