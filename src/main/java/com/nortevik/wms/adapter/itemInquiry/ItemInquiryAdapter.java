/*
 * Lists items for ItemInquiryActivity and filters them either by text search or by scanned code,
 * depending on the public isScan flag. Each filter pass reads from itemsBackUp, the list given to
 * the constructor, and replaces the shown list items with its result. Tapping a row stores its
 * position in current, asks the activity to show the item's detail and redraws so that the row's
 * background is highlighted. In scan mode a result plays the success sound and opens the first
 * match; an empty result plays the failure sound.
 */
package com.nortevik.wms.adapter.itemInquiry;

import android.content.Context;
import android.content.res.Resources;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.nortevik.wms.MainLogic.AppMgr;
import com.nortevik.wms.R;
import com.nortevik.wms.activity.ItemInquiryActivity;
import com.nortevik.wms.databinding.ItemInquiryItemRowBinding;
import com.nortevik.wms.model.Struct_Item;

import java.util.ArrayList;

public class ItemInquiryAdapter extends RecyclerView.Adapter<ItemInquiryAdapter.ViewHolder> implements Filterable {
    /**
     * The rows shown now. publishResults swaps in a new list object on every filter pass.
     */
    public ArrayList<Struct_Item> items;
    Context context;
    ItemInquiryActivity activity;
    Resources r;
    Filter ItemFilter;
    /**
     * Source for every filter pass. It starts as the same list object passed in, and
     * publishResults never replaces it.
     */
    private ArrayList<Struct_Item> itemsBackUp;
    public int current = -1;
    public boolean isScan;


    public ItemInquiryAdapter(ArrayList<Struct_Item> items, ItemInquiryActivity activity) {
        this.items = items;
        this.activity = activity;
        this.context = activity.getBaseContext();
        this.r = activity.getResources();
        itemsBackUp = items;
    }


    @Override
    public Filter getFilter() {
        // Created on first request and reused afterwards.
        if (ItemFilter == null)
            ItemFilter = new ItemFilter();
        return ItemFilter;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemInquiryItemRowBinding binding = ItemInquiryItemRowBinding.inflate(activity.getLayoutInflater(), parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {

        // Reads by the holder's adapter position rather than the position argument.
        Struct_Item item = items.get(holder.getAdapterPosition());
        holder.binding.codeItemInq.setText(item.itemCode);
        holder.binding.nameDetailInq.setText(item.itemName);
        holder.binding.categoryItemInq.setText(item.category);
        holder.binding.unitTypeCode.setText(item.ItemTypeCode);

        // With more than one bin, the row shows the multi-bin label and the total on hand.
        // Otherwise it shows the single location code and inStock.
        if (item.numberOfBin > 1) {
            holder.binding.locationCode.setText(activity.getString(R.string.multiBIN));
            holder.binding.inStock.setText(AppMgr.decimalFormat.format(item.qtyOnHand));
        } else {
            holder.binding.locationCode.setText(item.cWarehouseLocationCode);
            holder.binding.inStock.setText(AppMgr.decimalFormat.format(item.inStock));
        }


        // The listener is set again on every bind and captures the holder, so a click uses
        // whatever position the holder has at that moment.
        holder.binding.layoutItem.setOnClickListener(v -> {
            current = holder.getAdapterPosition();
            activity.showItemDetail(items.get(holder.getAdapterPosition()));
            // A full redraw lets the previously highlighted row return to white.
            notifyDataSetChanged();
        });

        if (current == holder.getAdapterPosition())
            holder.binding.layoutItem.setBackgroundColor(r.getColor(R.color.light_grey_bg));
        else
            holder.binding.layoutItem.setBackgroundColor(r.getColor(R.color.white));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        ItemInquiryItemRowBinding binding;

        ViewHolder(ItemInquiryItemRowBinding ib) {
            super(ib.getRoot());
            binding = ib;
        }
    }

    private class ItemFilter extends Filter {
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            // Both the text and scan comparisons below use this lowercased string.
            String filterString = constraint.toString().toLowerCase();

            FilterResults results = new FilterResults();

            ArrayList<Struct_Item> list = itemsBackUp;

            int count = list.size();

            final ArrayList<Struct_Item> nlist = new ArrayList<>();

            // Scan mode keeps at most one item: the first UPC match, otherwise the first location
            // code match. An empty scan gives an empty list.
            if (isScan) {
                if (filterString.length() > 0) {

                    // Scan: match by UPC first, then fall back to the location code
                    for (int i = 0; i < count; i++) {

                        Struct_Item filterableItem = list.get(i);
                        // Matches the primary UPC exactly, ignoring case, or the string as an
                        // element of upcCodes.
                        if (filterableItem.upcCode.toLowerCase().equals(filterString) || filterableItem.upcCodes.contains(filterString)) {
                            nlist.add(filterableItem);
                            break;
                        }
                    }

                    // The location fallback runs only when no UPC matched, and it also stops at
                    // the first hit.
                    if (nlist.size() == 0) {
                        for (int i = 0; i < count; i++) {
                            Struct_Item filterableItem = list.get(i);
                            if (!filterableItem.cWarehouseLocationCode.isEmpty()
                                    && filterableItem.cWarehouseLocationCode.toLowerCase().equals(filterString)) {
                                nlist.add(filterableItem);
                                break;
                            }
                        }
                    }
                }
            } else {
                // Text mode keeps every item whose name or code contains the string. An empty
                // string keeps them all.
                for (int i = 0; i < count; i++) {
                    Struct_Item filterableItem = list.get(i);
                    if (filterableItem.itemName.toLowerCase().contains(filterString) || filterableItem.itemCode.toLowerCase().contains(filterString)) {
                        nlist.add(filterableItem);
                    }
                }
            }

            results.values = nlist;
            results.count = nlist.size();
            return results;

        }

        @SuppressWarnings("unchecked")
        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // The result list replaces items, while itemsBackUp keeps the full set for later
            // passes. The selection follows the selected item into the new list.
            Struct_Item selected = current >= 0 && current < items.size() ? items.get(current) : null;
            items = (ArrayList<Struct_Item>) results.values;
            current = selected == null ? -1 : items.indexOf(selected);

            // In scan mode the list holds at most one item, so index 0 is the scanned match.
            if (isScan) {
                if (items.size() > 0) {
                    AppMgr.CommAppMgr().PlaySoundS(true, context);
                    activity.showItemDetail(items.get(0));
                } else
                    AppMgr.CommAppMgr().PlaySoundS(false, context);
            }
            notifyDataSetChanged();
        }

    }
}
