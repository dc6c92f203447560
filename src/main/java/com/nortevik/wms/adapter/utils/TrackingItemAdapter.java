/*
 * Lists tag-tracking records of an item; each row shows quantity, unit and one line per tracking
 * value, with an icon chosen by data type. The second constructor ties the adapter to a
 * SelectTrackingFragment and puts it in select mode. In that mode the record matching the
 * fragment's trackingIdSelected is highlighted and leads filtered results, picked records refuse
 * selection, and taps pass the record to actionSelectOption. The filter searches the full list
 * kept in itemsBK by tracking value and, in select mode, keeps only records at the fragment's
 * locationId, then publishes the result into items.
 */
package com.nortevik.wms.adapter.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.nortevik.wms.MainLogic.AppMgr;
import com.nortevik.wms.R;
import com.nortevik.wms.databinding.ItemInquiryTagTrackingRowBinding;
import com.nortevik.wms.databinding.ItemInquiryTrackingRowBinding;
import com.nortevik.wms.fragments.utils.SelectTrackingFragment;
import com.nortevik.wms.model.Traking.Struct_TagTracking_Type;
import com.nortevik.wms.model.Traking.Struct_Tag_Tracking;

import java.util.ArrayList;

public class TrackingItemAdapter extends RecyclerView.Adapter<TrackingItemAdapter.ViewHolder> implements Filterable {
    public ArrayList<Struct_Tag_Tracking> items;
    /**
     * Full list the filter reads. It starts as the same list as items and is never replaced, while
     * items is swapped on each publish.
     */
    public ArrayList<Struct_Tag_Tracking> itemsBK;
    Context context;
    LayoutInflater inflater;
    public int current = -1;

    /**
     * Mode codes. mode stays 0 with the first constructor, so only the second constructor turns on
     * the select behaviour.
     */
    int modeItemInquiry = 1;
    int modeSelectTracking = 2;
    public int mode = 0;
    SelectTrackingFragment selectTrackingFragment;

    public TrackingItemAdapter(ArrayList<Struct_Tag_Tracking> items, Context ctx) {
        this.items = items;
        this.itemsBK = items;
        this.context = ctx;
        // The inflater is fetched once and reused for the row and for every tag line built in
        // onBindViewHolder.
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public TrackingItemAdapter(ArrayList<Struct_Tag_Tracking> items, Context ctx, SelectTrackingFragment selectTrackingFragment) {
        this.items = items;
        this.itemsBK = items;
        this.context = ctx;
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.selectTrackingFragment = selectTrackingFragment;
        mode = modeSelectTracking;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        ItemInquiryTrackingRowBinding itemInquiryItemRowBinding = ItemInquiryTrackingRowBinding.inflate(inflater, parent, false);
        return new ViewHolder(itemInquiryItemRowBinding);
    }

    @SuppressLint("UseCompatLoadingForColorStateLists")
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Struct_Tag_Tracking item = items.get(holder.getAdapterPosition());
        // Holders are recycled, so tag lines added on an earlier bind must be removed first or
        // they would pile up.
        holder.binding.layoutItem.removeAllViews();

        if (mode == modeSelectTracking) {

            // Background item current
            if (selectTrackingFragment.trackingIdSelected == item.cTagTrackingId) {
                holder.binding.layoutItemTracking.setBackgroundColor(
                        ResourcesCompat.getColor(context.getResources(), R.color.mainGreenDarkNortevik10, null));
            } else {
                holder.binding.layoutItemTracking.setBackgroundColor(
                        ResourcesCompat.getColor(context.getResources(), R.color.white, null));
            }

            // Picked
            holder.binding.tvPicked.setVisibility(item.isPicked ? View.VISIBLE : View.GONE);

            // binding item
            holder.binding.layoutItem.setOnClickListener(__ -> {
                // A picked record shows a short message instead of being selected.
                if (item.isPicked) {
                    Toast.makeText(context, "The lot has been picked up", Toast.LENGTH_SHORT).show();
                } else {
                    selectTrackingFragment.actionSelectOption(item, true);
                }
            });
        }

        // The quantity and unit lines always come first, followed by one line per tracking value.
        ItemInquiryTagTrackingRowBinding itemTracking = ItemInquiryTagTrackingRowBinding.inflate(inflater, null, false);
        itemTracking.tagLabel.setText("Qty:");
        itemTracking.tagIcon.setImageResource(R.drawable.qty);
        itemTracking.tagValue.setText(AppMgr.decimalFormat.format(item.quantity));
        holder.binding.layoutItem.addView(itemTracking.getRoot());

        itemTracking = ItemInquiryTagTrackingRowBinding.inflate(inflater, null, false);
        itemTracking.tagLabel.setText("UM:");
        itemTracking.tagIcon.setImageResource(R.drawable.icon_um);
        itemTracking.tagValue.setText(item.unitTypeCode);
        holder.binding.layoutItem.addView(itemTracking.getRoot());


        for (Struct_TagTracking_Type itemType : item.trackingValues) {
            itemTracking = ItemInquiryTagTrackingRowBinding.inflate(inflater, null, false);
            itemTracking.tagLabel.setText(itemType.description);
            itemTracking.tagValue.setText(itemType.trackingValue);
            // The icon follows the data type: 1 is barcode, 2 is calendar, and 3 and 4 are weight.
            // Other types keep the layout's default icon.
            switch (itemType.cTagTrackingDataTypeId) {
                case 1:
                    itemTracking.tagIcon.setImageResource(R.drawable.icon_barcode_mini);
                    break;
                case 2:
                    itemTracking.tagIcon.setImageResource(R.drawable.icon_calendar_mini);
                    break;
                case 3:
                    itemTracking.tagIcon.setImageResource(R.drawable.icon_weight_mini);
                    break;
                case 4:
                    itemTracking.tagIcon.setImageResource(R.drawable.icon_weight_mini);
                    break;
            }
            // Tracking type 1 replaces the data-type icon with the package icon.
            if(itemType.cTagTrackingTypeId == 1){
                itemTracking.tagIcon.setImageResource(R.drawable.icon_package);
            }
            holder.binding.layoutItem.addView(itemTracking.getRoot());
        }

    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public Filter getFilter() {
        // One filter is created on first use and reused.
        if (ItemFilter == null) ItemFilter = new TrackingItemAdapter.ItemFilter();
        return ItemFilter;
    }

    Filter ItemFilter;

    private class ItemFilter extends Filter {
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            // The constraint must be non-null; matching is a case-insensitive substring test on
            // tracking values.
            String query = constraint.toString().toLowerCase();
            FilterResults results = new FilterResults();
            final ArrayList<Struct_Tag_Tracking> oldList = itemsBK;
            int count = oldList.size();
            final ArrayList<Struct_Tag_Tracking> nlist = new ArrayList<Struct_Tag_Tracking>();
            final ArrayList<Struct_Tag_Tracking> qlist = new ArrayList<Struct_Tag_Tracking>();

            Struct_Tag_Tracking itemDefault = null;

            for (int i = 0; i < count; i++) {
                final Struct_Tag_Tracking item = oldList.get(i);
                boolean allowStock = true;
                // Query match on any tracking value
                for (Struct_TagTracking_Type value : item.trackingValues) {
                    allowStock = value.trackingValue.toLowerCase().contains(query);
                    if (allowStock) break;
                }

                // Records are collected only when the adapter is in select mode, and then they
                // must also sit at the fragment's locationId.
                if (mode == modeSelectTracking) {
                    // Required Criteria [query && warehouseLocationId]
                    allowStock = allowStock && (item.cWarehouseLocationId == selectTrackingFragment.locationId);
                    if (allowStock) {
                        // The selected record is held apart so it can lead, and if several share
                        // that id, the last one seen is kept. The rest keep their source order
                        // with no sort.
                        if (selectTrackingFragment.trackingIdSelected == item.cTagTrackingId) {
                            itemDefault = item;
                        } else {
                            qlist.add(item);
                        }
                    }
                }

            }
            // Selected tracking goes first
            if (itemDefault != null) nlist.add(itemDefault);
            nlist.addAll(qlist);
            results.values = nlist;
            results.count = nlist.size();
            return results;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // Replaces the shown list and redraws all rows; itemsBK still holds the full source.
            items = (ArrayList<Struct_Tag_Tracking>) results.values;
            notifyDataSetChanged();
        }
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ItemInquiryTrackingRowBinding binding;

        ViewHolder(ItemInquiryTrackingRowBinding rowBinding) {
            super(rowBinding.getRoot());
            this.binding = rowBinding;
        }
    }
}
