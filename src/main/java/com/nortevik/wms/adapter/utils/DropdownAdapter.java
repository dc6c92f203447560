/*
 * Shows the options of a full-screen dropdown in a RecyclerView and filters them through Android's
 * Filter, which runs performFiltering on a worker thread and publishResults on the main thread.
 * itemsBK holds every option and items the ones shown; getItemCount and onBindViewHolder read only
 * items, so publishResults swaps it before notifying. The fragment supplies the default option id,
 * both typefaces and the selection callback, all read at bind or filter time.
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

import com.nortevik.wms.databinding.DropdownRowBinding;
import com.nortevik.wms.fragments.utils.DropdownFullScreenFragment;
import com.nortevik.wms.model.Struct_Dropdown;

import java.util.ArrayList;
import java.util.Locale;

/**
 * Options of DropdownFullScreenFragment, filtered by a text query on the description. Tapping a
 * row selects it; the fragment's default option is shown first, in bold, with its label.
 */
public class DropdownAdapter extends RecyclerView.Adapter<DropdownAdapter.ViewHolder>
        implements Filterable {
    ArrayList<Struct_Dropdown> itemsBK;
    public ArrayList<Struct_Dropdown> items;
    Context context;
    DropdownFullScreenFragment dropdownFragment;

    /**
     * Both lists start as the one passed in; filtering always reads itemsBK and replaces items
     * with a new list, so the list passed in is never reordered or trimmed.
     */
    public DropdownAdapter(ArrayList<Struct_Dropdown> items, Context context, DropdownFullScreenFragment dropdownFragment) {
        this.itemsBK = items != null ? items : new ArrayList<>();
        this.items = this.itemsBK;
        this.context = context;
        this.dropdownFragment = dropdownFragment;
    }

    @NonNull
    @Override
    public DropdownAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        DropdownRowBinding rowBinding = DropdownRowBinding.inflate(LayoutInflater.from(context), parent, false);
        return new DropdownAdapter.ViewHolder(rowBinding);
    }

    @Override
    public void onBindViewHolder(@NonNull DropdownAdapter.ViewHolder holder, int position) {
        Struct_Dropdown item = items.get(holder.getAdapterPosition());
        holder.binding.option.setText(item.Description);
        // The listener captures this row's item, so it is set again on every bind to keep a
        // recycled row from selecting its previous option.
        holder.itemView.setOnClickListener(view -> dropdownFragment.actionSelectOption(item, true));

        // Typeface and label visibility are set in both branches, so a recycled row never keeps
        // the default styling.
        if (dropdownFragment.defaultItemId == item.ValueID) {
            holder.binding.option.setTypeface(dropdownFragment.typefaceBold);
            holder.binding.defaultLabel.setVisibility(View.VISIBLE);
        } else {
            holder.binding.option.setTypeface(dropdownFragment.typefaceSemiBold);
            holder.binding.defaultLabel.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public Filter getFilter() {
        // Created once on first use, so every getFilter call returns the same filter.
        if (itemFilter == null) itemFilter = new ItemFilter();
        return itemFilter;
    }

    Filter itemFilter;

    private class ItemFilter extends Filter {
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            // A null or empty query keeps every option.
            String query = constraint == null ? "" : constraint.toString().trim().toLowerCase(Locale.getDefault());
            ArrayList<Struct_Dropdown> matches = new ArrayList<>();
            Struct_Dropdown itemDefault = null;

            for (Struct_Dropdown item : itemsBK) {
                // A null description counts as empty and so matches only an empty query.
                String description = item.Description == null ? "" : item.Description.toLowerCase(Locale.getDefault());
                if (!description.contains(query)) continue;
                // Only the first match with the default id is pulled out; later options with that
                // id keep their place. Options A, D (default), B with an empty query give D, A, B.
                if (itemDefault == null && dropdownFragment.defaultItemId == item.ValueID) {
                    itemDefault = item;
                } else {
                    matches.add(item);
                }
            }
            // Added after the loop so the default leads the list; if the query excludes it, it is
            // absent.
            if (itemDefault != null) matches.add(0, itemDefault);

            FilterResults results = new FilterResults();
            results.values = matches;
            results.count = matches.size();
            return results;
        }

        @Override
        @SuppressWarnings("unchecked")
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // notifyDataSetChanged redraws every row, since the new list carries no per-item
            // changes.
            items = (ArrayList<Struct_Dropdown>) results.values;
            notifyDataSetChanged();
        }
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        DropdownRowBinding binding;

        ViewHolder(DropdownRowBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
