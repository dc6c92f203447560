/*
 * Shows warehouse locations (bins) in a RecyclerView and narrows them with a text filter driven by
 * settings held on a LocationFragment. The adapter keeps the full list in locationsBK and the
 * shown list in locations. Filtering reads the full list, applies the fragment's stock, warehouse,
 * pickable, receivable, location-type and id criteria plus a code search, and publishes a new
 * list. Binding reads the same fragment fields to show quantities and mark the default location,
 * and a tap hands the row back to the fragment through actionSelectBin.
 */
package com.nortevik.wms.adapter.utils;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.nortevik.wms.MainLogic.AppMgr;
import com.nortevik.wms.databinding.LocationRowBinding;
import com.nortevik.wms.fragments.utils.LocationFragment;
import com.nortevik.wms.model.Struct_WHLocation;

import java.util.ArrayList;
import java.util.Collections;

public class LocationAdapter extends RecyclerView.Adapter<LocationAdapter.ViewHolder>
        implements Filterable {
    /**
     * Full, unfiltered source for the filter. It is never replaced, so each new query starts from
     * all locations rather than from the last result.
     */
    ArrayList<Struct_WHLocation> locationsBK = new ArrayList<>();
    public ArrayList<Struct_WHLocation> locations = new ArrayList<>();
    Context context;
    LocationFragment locationFragment;

    /**
     * Both fields start as the same list; only publishResults swaps locations for a fresh filtered
     * list, which leaves locationsBK untouched.
     */
    public LocationAdapter(ArrayList<Struct_WHLocation> locations, Context context, LocationFragment locationFragment) {
        this.locationsBK = locations;
        this.locations = locations;
        this.context = context;
        this.locationFragment = locationFragment;
    }

    @NonNull
    @Override
    public LocationAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        LocationRowBinding rowBinding = LocationRowBinding.inflate(inflater, parent, false);
        return new LocationAdapter.ViewHolder(rowBinding);
    }

    @Override
    public void onBindViewHolder(@NonNull LocationAdapter.ViewHolder holder, int position) {
        // Reads the row at the holder's current adapter position and captures it in the click
        // listener, so a tap selects the location bound here.
        Struct_WHLocation item = locations.get(holder.getAdapterPosition());
        holder.binding.bin.setText(item.code);
        holder.itemView.setOnClickListener(view -> {
            locationFragment.actionSelectBin(item, true);
        });

        // A locationItemId of -1 means no item is in context, so the quantity is hidden with
        // INVISIBLE, which keeps its space in the row layout.
        if (locationFragment.locationItemId != -1) {
            holder.binding.qty.setText(AppMgr.decimalFormat.format(item.quantity));
            holder.binding.qty.setVisibility(View.VISIBLE);
        } else {
            holder.binding.qty.setVisibility(View.INVISIBLE);
        }
        // The fragment's default location gets the bold typeface and the default label. Every
        // other row reverts to semi-bold with the label gone, which recycled holders need.
        if (locationFragment.defaultWarehouseLocationId == item.warehouseLocationId) {
            holder.binding.bin.setTypeface(locationFragment.typefaceBold);
            holder.binding.defaultLabel.setVisibility(View.VISIBLE);
        } else {
            holder.binding.bin.setTypeface(locationFragment.typefaceSemiBold);
            holder.binding.defaultLabel.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return locations.size();
    }

    @Override
    public Filter getFilter() {
        // One filter instance is created on first use and reused for every later call.
        if (ItemFilter == null) ItemFilter = new ItemFilter();
        return ItemFilter;
    }

    Filter ItemFilter;

    private class ItemFilter extends Filter {
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            // The constraint must be non-null. The query and each code are lowercased, so matching
            // is a case-insensitive substring test, and an empty query keeps every row that passes
            // the criteria.
            String query = constraint.toString().toLowerCase();
            FilterResults results = new FilterResults();
            final ArrayList<Struct_WHLocation> oldList = locationsBK;
            int count = oldList.size();
            final ArrayList<Struct_WHLocation> nlist = new ArrayList<Struct_WHLocation>();
            final ArrayList<Struct_WHLocation> qlist = new ArrayList<Struct_WHLocation>();

            Struct_WHLocation itemDefault = null;

            // Criteria run in order, and each later one is checked only while allowStock is still
            // true. A value of -1 or a null selection switches a criterion off.
            for (int i = 0; i < count; i++) {
                final Struct_WHLocation item = oldList.get(i);
                boolean allowStock = true;
                // Stock criteria [allowStockZero]
                if (locationFragment.locationItemId != -1) {
                    // With an item in context, rows with zero or negative quantity are dropped
                    // unless the fragment allows zero stock.
                    allowStock = locationFragment.allowStockZero || item.quantity > 0;
                }

                // Warehouse criteria
                if (allowStock) {

                    if (locationFragment.warehouseSelected != null) {
                        if (locationFragment.warehouseSelected.warehouseId != null) {
                            allowStock = item.warehouseId == locationFragment.warehouseSelected.warehouseId;
                        }
                    }
                }
                // IsPickable criteria
                if (allowStock) {
                    if (locationFragment.filterIsPickable != -1) {
                        // filterIsPickable 1 keeps pickable rows and 0 keeps non-pickable ones;
                        // the receivable check below works the same way.
                        allowStock = item.isPickable == (locationFragment.filterIsPickable == 1);
                    }
                }
                // IsReceivable criteria
                if (allowStock) {
                    if (locationFragment.filterIsReceivable != -1) {
                        allowStock = item.isReceivable == (locationFragment.filterIsReceivable == 1);
                    }
                }
                if (allowStock) {
                    if (locationFragment.typeLocationSelected != null)
                        allowStock = item.warehouseLocationTypeId == locationFragment.typeLocationSelected.id;
                }

                // Location ids filter
                if (allowStock) {
                    // A null or empty id list means no restriction by id.
                    if (locationFragment.locationIds != null && locationFragment.locationIds.size() > 0) {
                        allowStock = locationFragment.locationIds.contains(item.warehouseLocationId);
                    }
                }
                if (allowStock && item.code.toLowerCase().contains(query)) {
                    // The default location is held apart so it can lead the list; if several rows
                    // carry that id, only the last one seen is kept.
                    if (locationFragment.defaultWarehouseLocationId == item.warehouseLocationId) {
                        itemDefault = item;
                    } else {
                        qlist.add(item);
                    }
                }
            }
            //SORTING DATA
            Collections.sort(qlist, (lhs, rhs) -> lhs.code.trim().compareTo(rhs.code.trim()));
            // Sorting uses trimmed codes with a case-sensitive compareTo, so " A2", "b1", "a3"
            // come out as "A2", "a3", "b1". The default row is then put ahead of them.
            if (itemDefault != null) nlist.add(itemDefault);
            nlist.addAll(qlist);
            results.values = nlist;
            results.count = nlist.size();
            return results;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // Replaces the shown list with the new result and redraws all rows.
            locations = (ArrayList<Struct_WHLocation>) results.values;
            notifyDataSetChanged();
        }
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        LocationRowBinding binding;

        ViewHolder(LocationRowBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
