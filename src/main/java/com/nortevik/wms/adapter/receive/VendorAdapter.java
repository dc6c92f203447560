/*
 * Lists vendors for the receiving screen, with a text search and an option to show only vendors
 * that have open purchase orders. The constructor points both items, the shown list, and
 * itemsBackup, the full list, at the list passed in. The filter always searches itemsBackup and
 * replaces items with the result. current holds the position of the tapped vendor, which is drawn
 * with a highlighted background, and the tap hands that vendor to the activity.
 */
package com.nortevik.wms.adapter.receive;

import android.annotation.SuppressLint;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.nortevik.wms.R;
import com.nortevik.wms.activity.ReceiveActivity;
import com.nortevik.wms.databinding.ReceiveVendorRowBinding;
import com.nortevik.wms.model.Struct_Vendor;

import java.util.ArrayList;
import java.util.Locale;

public class VendorAdapter extends RecyclerView.Adapter<VendorAdapter.ViewHolder> implements Filterable {

    ArrayList<Struct_Vendor> items;
    ArrayList<Struct_Vendor> itemsBackup;
    ReceiveActivity receiveActivity;
    /**
     * Position in items of the highlighted vendor, or -1 for none; it must be remapped whenever
     * items is replaced, as publishResults does.
     */
    int current = -1;
    /**
     * Read by the filter on each run, so changing it affects only the next search.
     */
    public boolean showOnlyOpenPo = false;


    Filter itemFilter;

    public VendorAdapter(ArrayList<Struct_Vendor> items, ReceiveActivity receiveActivity) {
        this.items = items;
        this.receiveActivity = receiveActivity;
        this.itemsBackup = items;
    }

    @NonNull
    @Override
    public Filter getFilter() {
        if (itemFilter == null) {
            itemFilter = new ItemFilter();
        }
        return itemFilter;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ReceiveVendorRowBinding binding =
                ReceiveVendorRowBinding.inflate(receiveActivity.getLayoutInflater(), parent, false);

        return new ViewHolder(binding);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Struct_Vendor itemOfList = items.get(holder.getAdapterPosition());

        holder.binding.idVendor.setText(String.valueOf(itemOfList.cAccountId));
        holder.binding.vendorName.setText(itemOfList.company);
        holder.binding.lastReceive.setText(itemOfList.lastPODate);
        holder.binding.nextExpected.setText(itemOfList.expectedDate);
        // The open PO count comes from the size of the vendor's purchaseOrders list, placed into a
        // format string resource.
        holder.binding.numberOpenPO.setText(String.format(Locale.getDefault(), receiveActivity.getString(R.string.openPOAndValue), itemOfList.purchaseOrders.size()));

        // Rebinding also resets the background, so a recycled row never keeps a highlight that
        // belonged to another vendor.
        if (current == holder.getAdapterPosition()) {
            holder.binding.layoutVendorItem.setBackgroundColor(receiveActivity.getResources().getColor(R.color.backgroundDetail66));
        } else {
            holder.binding.layoutVendorItem.setBackgroundColor(receiveActivity.getResources().getColor(R.color.white));
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        ReceiveVendorRowBinding binding;

        @SuppressLint("NotifyDataSetChanged")
        public ViewHolder(ReceiveVendorRowBinding binding) {
            super(binding.getRoot());
            this.binding = binding;

            // Set once per holder and reads the position at click time, so a recycled holder acts
            // on the vendor it currently shows. The full redraw clears the old highlight and draws
            // the new one.
            this.binding.layoutVendorItem.setOnClickListener((view) -> {
                current = getAdapterPosition();
                receiveActivity.showDetail(items.get(getAdapterPosition()));
                notifyDataSetChanged();
            });
        }
    }

    private class ItemFilter extends Filter {
        @Override
        protected FilterResults performFiltering(CharSequence keyword) {
            final FilterResults results;
            boolean add;
            String filterString = keyword.toString().toLowerCase();
            results = new FilterResults();
            ArrayList<Struct_Vendor> list = itemsBackup;
            int count = list.size();
            ArrayList<Struct_Vendor> nlist = new ArrayList<>();


            for (int i = 0; i < count; i++) {
                Struct_Vendor filterableItem = list.get(i);
                // An empty query keeps every vendor. Otherwise the lowercased query must appear in
                // the account id, company name or address, each compared in lower case. For
                // example, query "12" keeps a vendor with id 3120.
                add = filterString.isEmpty() ||
                        String.valueOf(filterableItem.cAccountId).toLowerCase().contains(filterString) ||
                        filterableItem.company.toLowerCase().contains(filterString) ||
                        filterableItem.addressLine.toLowerCase().contains(filterString);

                // With showOnlyOpenPo on, a vendor that matched the text is still dropped if it
                // has no purchase orders.
                if (showOnlyOpenPo) {
                    add = add && filterableItem.purchaseOrders.size() > 0;
                }

                if (add) {
                    nlist.add(filterableItem);
                }
            }
            results.values = nlist;
            results.count = nlist.size();
            return results;
        }

        @SuppressLint("NotifyDataSetChanged")
        @Override
        protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
            // The shown list changes and the highlight follows the tapped vendor. itemsBackup stays
            // whole for later searches.
            Struct_Vendor selected = current >= 0 && current < items.size() ? items.get(current) : null;
            items = (ArrayList<Struct_Vendor>) filterResults.values;
            // indexOf gives -1 when the highlighted vendor did not survive the filter, which
            // clears the highlight.
            current = selected == null ? -1 : items.indexOf(selected);
            notifyDataSetChanged();
        }
    }
}
