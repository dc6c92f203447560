/*
 * Drives the inventory item list, binding each item as a row and narrowing the list through a
 * text-and-category filter. The filter always scans the full list held in itemsBackup, while items
 * holds whatever the last filter published, so positions always refer to the filtered list. Row
 * taps, plus/minus buttons and the quantity field report back to the owning Inventory_Fragment,
 * which holds the shared mode flags (add-items, summary, selected category). The current field
 * marks the highlighted row, and each handler redraws the old row before moving the highlight.
 * getListItems builds done and difference lists from the full list, whatever the filter shows.
 */
package com.nortevik.wms.adapter.newInventory;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.nortevik.wms.MainLogic.AppMgr;
import com.nortevik.wms.R;
import com.nortevik.wms.databinding.InventoryRowItemBinding;
import com.nortevik.wms.fragments.Inventory_Fragment;
import com.nortevik.wms.model.Struct_Category;
import com.nortevik.wms.model.Struct_Item;
import com.nortevik.wms.model.Traking.Struct_Tag_Tracking;

import java.util.ArrayList;
import java.util.Locale;

public class nInventoryAdapter extends RecyclerView.Adapter<nInventoryAdapter.ViewHolder> implements Filterable {
    /**
     * Adapter position of the highlighted row; -1 means no row is highlighted.
     */
    public int current = -1;
    Inventory_Fragment fragment;
    ArrayList<Struct_Item> items;
    ArrayList<Struct_Item> itemsBackup;
    int colorLightGray;
    int colorWhite;

    public nInventoryAdapter(ArrayList<Struct_Item> items, Inventory_Fragment fragment) {
        this.items = items;
        this.fragment = fragment;
        // The backup starts as the same list object as items; publishResults later replaces only
        // items, so the full list stays reachable here.
        itemsBackup = items;
        colorLightGray = fragment.getResources().getColor(R.color.mainLightGreyNortevik);
        colorWhite = fragment.getResources().getColor(R.color.white);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public Filter getFilter() {
        if (itemFilter == null) {
            itemFilter = new ItemFilter();
        }
        return itemFilter;
    }


    ItemFilter itemFilter;

    private class ItemFilter extends Filter {

        /**
         * Selection depends on the fragment's mode. In add-items mode an item must match the text
         * and still have newQty of 0, and then it must pass the category check. Otherwise the
         * category is ignored and only the text match counts. The itemsDone label is a special
         * case that selects done items instead. For example, "  AB " becomes "ab" and matches an
         * item whose code is "XAB1".
         */
        protected FilterResults performFiltering(CharSequence constraint) {
            constraint = constraint.toString().trim().toLowerCase();
            FilterResults result = new FilterResults();

            ArrayList<Struct_Item> backup = itemsBackup;
            ArrayList<Struct_Item> itemsFiltered = new ArrayList<>();

            boolean itemFindForCategory;
            boolean itemFindConstrain;

            Struct_Category currentCat = fragment.categorySelected;

            for (int i = 0, l = backup.size(); i < l; i++) {
                itemFindForCategory = false;
                itemFindConstrain = false;

                Struct_Item nextItem = backup.get(i);

                // The add-items search only offers items that have not been counted yet, which
                // means a newQty of exactly 0.
                if (fragment.isAddItemsActive) {
                    if (nextItem.itemName.trim().toLowerCase().contains(constraint) ||
                            nextItem.itemCode.trim().toLowerCase().contains(constraint)) {

                        if (nextItem.newQty == 0) {
                            itemFindConstrain = true;
                        }
                    }

                    if (itemFindConstrain) {

                        // Any of these conditions lets the item through: no category filter, a
                        // selected category with an empty name, or the "All" category. Otherwise
                        // the item must belong to the selected category's path.
                        if (fragment.hasFilterCategory) {

                            if (!currentCat.getNameCategory().isEmpty()) {

                                if (fragment.categorySelected.getNameCategory().equals("All")) {
                                    itemFindForCategory = true;
                                } else {
                                    itemFindForCategory = fragment.containsCategoryChild(fragment.categorySelected.getOrgChartPathLabel(), nextItem.cItemGroupId);
                                }

                            } else {
                                itemFindForCategory = true;
                            }
                        } else {
                            itemFindForCategory = true;
                        }

                    }


                } else {


                    // The itemsDone label is compared in lower case because the constraint was
                    // lower-cased above.
                    if (constraint.equals(fragment.itemsDone.toLowerCase())) {

                        // Done items: inventoried, or with any tracking line already counted
                        itemFindConstrain = nextItem.itemInventoried;

                        for (Struct_Tag_Tracking item : nextItem.itemLinesTracking) {
                            if (item.inventoried == 1) {
                                itemFindConstrain = true;
                                break;
                            }
                        }

                    } else if (nextItem.itemName.trim().toLowerCase().contains(constraint) ||
                            nextItem.itemCode.trim().toLowerCase().contains(constraint)) {
                        itemFindConstrain = true;
                    }

                    // Outside add-items mode the category plays no part; the text result alone
                    // decides.
                    itemFindForCategory = itemFindConstrain;

                }

                if (itemFindForCategory) {
                    itemsFiltered.add(nextItem);
                }

            }


            result.values = itemsFiltered;
            result.count = itemsFiltered.size();

            return result;
        }

        protected void publishResults(CharSequence constraint,
                                      FilterResults results) {
            // Only the visible list is replaced, so the next filter starts again from itemsBackup.
            items = (ArrayList<Struct_Item>) results.values;

            notifyDataSetChanged();
        }

    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        InventoryRowItemBinding binding = InventoryRowItemBinding.inflate(fragment.getLayoutInflater(), parent, false);
        nInventoryAdapter.ViewHolder viewHolder = new nInventoryAdapter.ViewHolder(binding);

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Struct_Item item = items.get(position);

        // Rows are recycled, so all quantity views are made visible again before the mode-specific
        // hiding below.
        holder.binding.intStock.setVisibility(View.VISIBLE);
        holder.binding.newQty.setVisibility(View.VISIBLE);
        holder.binding.qtyLayout.setVisibility(View.VISIBLE);
        holder.binding.diff.setVisibility(View.VISIBLE);

        holder.binding.itemId.setText(String.valueOf(item.itemCode));
        holder.binding.name.setText(item.itemName);
        holder.binding.unitTypeCode.setText(item.ItemTypeCode);
        holder.binding.intStock.setText(String.format(Locale.getDefault(), fragment.getString(R.string.stockAndValue), item.totalInStock));

        if (item.itemInventoried) {

            holder.binding.newQty.setText(String.format(Locale.getDefault(), "New Qty: %s", item.getNewQtyWithFormatUnitCase()));
            holder.binding.diff.setText(String.format(Locale.getDefault(), "Diff: %s", item.getDiffNewQtyFormatUnitCase()));

        } else {
            holder.binding.newQty.setText(" - - ");
            holder.binding.diff.setText(" - - ");
        }


        // Redraws the previously highlighted row so it loses its highlight, then moves the
        // highlight here and opens the keypad for this item.
        holder.binding.qtyValue.setOnClickListener(v -> {
            notifyItemChanged(current);
            current = holder.getAdapterPosition();
            fragment.showKeypadItem(null, item);
        });


        // Inline plus/minus editing only suits a single location and at most one tracking line.
        // Items with several BINs or tracking lines, and every row in summary mode, hide the
        // quantity controls and show New Qty instead.
        if (item.hasMultiBIN || item.getNumberLinesTrackingInventory() > 1 || fragment.isSummaryActive) {
            holder.binding.qtyLayout.setVisibility(View.GONE);


            if (item.hasMultiBIN || item.getNumberLinesTrackingInventory() > 1) {
                holder.binding.locationCode.setText("Multi-BIN");
            } else {
                holder.binding.locationCode.setText(item.cWarehouseLocationCode);
            }


            holder.binding.newQty.setVisibility(View.VISIBLE);

        } else {
            holder.binding.qtyLayout.setVisibility(View.VISIBLE);
            holder.binding.locationCode.setText(item.cWarehouseLocationCode);
            holder.binding.newQty.setVisibility(View.GONE);
            holder.binding.qtyValue.setText(AppMgr.decimalFormat.format(item.newQty));
        }
        // Add-items mode overrides the choices above and hides every stock and quantity view,
        // leaving only the identifying fields.
        if (fragment.isAddItemsActive) {
            holder.binding.intStock.setVisibility(View.GONE);
            holder.binding.newQty.setVisibility(View.GONE);
            holder.binding.qtyLayout.setVisibility(View.GONE);
            holder.binding.diff.setVisibility(View.GONE);
        }


        holder.binding.addBtn.setOnClickListener(v -> {
            notifyItemChanged(current);
            current = holder.getAdapterPosition();
            updateQtyFromButton(item, true, false);

        });

        holder.binding.lessBtn.setOnClickListener(v -> {
            notifyItemChanged(current);
            current = holder.getAdapterPosition();
            updateQtyFromButton(item, false, false);
        });


        // Summary rows ignore taps. Otherwise the tapped item becomes current and its details
        // load. When add-items mode is on, it is switched off; an item with at most one tracking
        // line also triggers a simulated tap on the add-item icon. The add-items panel is then
        // hidden and every row is redrawn, because the mode change affects all rows.
        holder.binding.layoutItemPI.setOnClickListener(v -> {
            if (fragment.isSummaryActive) return;

            current = holder.getAdapterPosition();
            fragment.getDetailsForItem(items.get(current), current);

            if (fragment.isAddItemsActive) {

                fragment.isAddItemsActive = false;

                if (item.getNumberLinesTrackingInventory() <= 1) {
                    fragment.binding.ivAddItem.performClick();
                }


            }

            fragment.hideLayout(fragment.binding.layoutAddItems);
            notifyDataSetChanged();
        });

        if (current == position) {
            holder.binding.layoutItemPI.setBackgroundColor(fragment.getResources().getColor(R.color.backgroundDetail));
        } else {
            holder.binding.layoutItemPI.setBackgroundColor(fragment.getResources().getColor(R.color.white));
        }

        // The fragment styles the plus/minus buttons and quantity field last, after all the
        // visibility changes above.
        fragment.setAppearanceQuantity(item, holder.binding.addBtn, holder.binding.lessBtn, holder.binding.qtyValue);
    }


    public Struct_Item getItemAtPosition(int pos) {
        return items.get(pos);
    }


    /**
     * A button press changes newQty by exactly 1, and the minus path stops at 0, so 0 minus 1
     * gives 0. The keypad path leaves the value as it is, except that a negative value is raised
     * to 0. Both paths then have the fragment update the item's tracking lines to match.
     */
    public void updateQtyFromButton(Struct_Item i, boolean isAdd, boolean fromKeypad) {

        if (fromKeypad) {

            if (i.newQty < 0) {
                i.newQty = 0;
            }

            System.out.println("is from Keypad");

        } else {

            if (isAdd) {
                i.newQty += 1;
            } else {
                i.newQty -= 1;
                if (i.newQty < 0) {
                    i.newQty = 0;
                }
            }
        }

        fragment.updateLinesTrackingForItem(i);


    }


    static class ViewHolder extends RecyclerView.ViewHolder {
        InventoryRowItemBinding binding;

        public ViewHolder(InventoryRowItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }


    /**
     * Selects from the full list, not the filtered one. "ITEMS_DONE" keeps inventoried items.
     * "ITEMS_DIFF_DONE" also requires the count to differ from stock, so an item with stock 5 and
     * newQty 5 is left out, while one with newQty 4 is kept.
     */
    public ArrayList<Struct_Item> getListItems(String fragmentActiveTAG) {
        ArrayList<Struct_Item> tempList = new ArrayList<>();

        boolean validate = false;
        for (Struct_Item i : itemsBackup) {

            switch (fragmentActiveTAG) {

                case "ITEMS_DONE":
                    validate = i.itemInventoried;
                    break;

                case "ITEMS_DIFF_DONE":
                    validate = i.itemInventoried && i.totalInStock != i.newQty;
                    break;

            }

            if (validate) {
                tempList.add(i);
            }

        }

        return tempList;
    }


}
