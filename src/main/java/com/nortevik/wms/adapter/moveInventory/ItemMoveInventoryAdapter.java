/*
 * Shows the inventory-move screen's item list, handed in by the activity, as a filterable
 * RecyclerView and routes each tap back to MoveInventoryActivity. The ItemFilter always reads the
 * full list in itemsBackup, keeps moved or unmoved items as chosen by filterItems, and publishes
 * the result into items, which onBindViewHolder and getItemCount then read. How a row is laid out
 * depends on filterItems, on how many tracking move lines the item has, and on modeSummary. The
 * activity's categorySelected also narrows unmoved items. The current field holds the position of
 * the row last tapped.
 */
package com.nortevik.wms.adapter.moveInventory;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.nortevik.wms.MainLogic.AppMgr;
import com.nortevik.wms.R;
import com.nortevik.wms.activity.MoveInventoryActivity;
import com.nortevik.wms.databinding.MoveInventoryItemBinding;
import com.nortevik.wms.model.Struct_Category;
import com.nortevik.wms.model.Struct_Item;
import com.nortevik.wms.model.Traking.Struct_Tag_Tracking;

import java.util.ArrayList;
import java.util.Locale;

public class ItemMoveInventoryAdapter extends RecyclerView.Adapter<ItemMoveInventoryAdapter.ViewHolder> implements Filterable {
    /**
     * Set to the adapter position just before each add, less, quantity or row tap is passed to the
     * activity; reset to -1 on every filter run because the positions in the new list no longer
     * match.
     */
    public int current = -1;
    /**
     * When true, moved rows show only the moved-quantity text and ignore row taps.
     */
    public boolean modeSummary = false;
    public ArrayList<Struct_Item> items = new ArrayList<>();
    /**
     * Starts as the same list object as items; only items is replaced by filter results, so this
     * keeps every entry across repeated filtering.
     */
    public final ArrayList<Struct_Item> itemsBackup;
    Filter itemFilter;
    /**
     * Chooses both which items the filter keeps and how rows are bound; the code handles
     * "MOVED_ITEMS" and "UNMOVED_ITEMS", and any other value makes the filter keep nothing. A
     * change only shows after the filter runs again.
     */
    String filterItems = "MOVED_ITEMS";
    //Color
    private final int colorBlue;
    private final int colorRed;
    private final int colorGreen;

    private final int colorLightGrey;
    private final int colorLightGrey40;
    private final int colorWhite;

    MoveInventoryActivity instance;
    Context context;

    public ItemMoveInventoryAdapter(ArrayList<Struct_Item> items, MoveInventoryActivity instance) {
        this.items = items;
        this.itemsBackup = items;
        this.instance = instance;
        this.context = this.instance.getApplicationContext();
        // Colors are resolved once here so that binding rows does not look them up for every row.
        Resources res = this.context.getResources();

        // Color
        colorBlue = res.getColor(R.color.mainBlueNortevik);
        colorRed = res.getColor(R.color.mainRedNortevik);
        colorGreen = res.getColor(R.color.mainGreenDarkNortevik);
        colorLightGrey = res.getColor(R.color.mainLightGreyNortevik);
        colorLightGrey40 = res.getColor(R.color.mainLightGreyNortevik40);
        colorWhite = res.getColor(R.color.white);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        MoveInventoryItemBinding binding;

        ViewHolder(MoveInventoryItemBinding itemView) {
            super(itemView.getRoot());
            binding = itemView;
        }
    }

    // Inflate the item view.
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        final MoveInventoryItemBinding binding;
        binding = MoveInventoryItemBinding.inflate(instance.getLayoutInflater(), parent, false);
        return new ViewHolder(binding);
    }

    @SuppressLint({"SetTextI18n"})
    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // Reads from items, the last published filter result, not from itemsBackup.
        int pos = holder.getAdapterPosition();

        final Struct_Item item = items.get(pos);

        holder.binding.itemCode.setText(item.itemCode);
        holder.binding.name.setText(item.itemName);
        holder.binding.unitTypeCode.setText(item.unitTypeCode);

        // Reset qty click listener
        holder.binding.qtyValue.setOnClickListener(null);

        // Views are recycled, so the qty listener cleared just above would otherwise survive from
        // a single-line row. Unmoved rows keep only code, name and unit, and a tap opens the item
        // form with no tracking line.
        if (filterItems.equals("UNMOVED_ITEMS")) {
            holder.binding.layoutFromLocation.setVisibility(View.GONE);
            holder.binding.layoutToLocation.setVisibility(View.GONE);
            holder.binding.lotLabel.setVisibility(View.INVISIBLE);
            holder.binding.lotValue.setVisibility(View.INVISIBLE);
            holder.binding.mainLayoutQty.setVisibility(View.GONE);
            holder.binding.itemTag.setVisibility(View.GONE);

            holder.itemView.setOnClickListener(view -> instance.showItemForm(item, null));
        } else {
            //Qty Layout
            holder.binding.mainLayoutQty.setVisibility(View.VISIBLE);


            // The editable from/to, lot and quantity block is used only when the item has exactly
            // one tracking move line. With zero or several lines the else branch hides it and
            // shows the tag plus newQty formatted into the movedQuantityAndValue string.
            if (item.getNumberLinesTrackingMove() == 1) {
                //Location-From layout
                final Struct_Tag_Tracking trackingMove = item.getFirstLinesTrackingMove();
                holder.binding.layoutFromLocation.setVisibility(View.VISIBLE);
                holder.binding.locationCodeFrom.setText(trackingMove.cWarehouseLocation);

                //qty From
                String formatted = AppMgr.decimalFormat.format(trackingMove.quantity);
                holder.binding.locationQtyFrom.setText(formatted);
                //End Location-From layout

                holder.binding.itemTag.setVisibility(View.GONE);

                //Location-To
                holder.binding.layoutToLocation.setVisibility(View.VISIBLE);
                holder.binding.locationCodeTo.setText(trackingMove.cWarehouseLocationTo);

                //qty-To
                holder.binding.locationQtyTo.setText(AppMgr.decimalFormat.format(trackingMove.quantityTo));

                //Lot
                holder.binding.lotLabel.setVisibility(View.VISIBLE);
                holder.binding.lotValue.setVisibility(View.VISIBLE);
                holder.binding.lotValue.setText(trackingMove.lotNumber);

                //Qty
                holder.binding.qtyLayout.setVisibility(View.VISIBLE);
                holder.binding.qtyPicked.setVisibility(View.GONE);

                holder.binding.qtyValue.setText(AppMgr.decimalFormat.format(item.newQty));

                // Add and less pass the item, its single tracking line and the operation name
                // "add" or "less" to the activity, recording the tapped row first.
                holder.binding.addBtn.setOnClickListener(v -> {
                    current = holder.getAdapterPosition();
                    instance.setQuantityTracking(item, trackingMove, "add", 0);
                });

                holder.binding.lessBtn.setOnClickListener(v -> {
                    current = holder.getAdapterPosition();
                    instance.setQuantityTracking(item, trackingMove, "less", 0);
                });

                holder.binding.qtyValue.setOnClickListener(v -> {
                    current = holder.getAdapterPosition();
                    instance.showKeypadItemTracking(trackingMove, item);
                });

                // Buttons turn green with white text and the quantity turns blue only when this
                // line's picked quantity is above zero. Otherwise the buttons, their text and the
                // quantity are all light grey, e.g. quantityPicked 0 gives grey text on grey
                // buttons.
                if (trackingMove.quantityPicked > 0) {
                    holder.binding.addBtn.setBackgroundTintList(ColorStateList.valueOf(colorGreen));
                    holder.binding.lessBtn.setBackgroundTintList(ColorStateList.valueOf(colorGreen));
                    holder.binding.addBtn.setTextColor(colorWhite);
                    holder.binding.lessBtn.setTextColor(colorWhite);
                    holder.binding.qtyValue.setTextColor(colorBlue);
                } else {
                    holder.binding.addBtn.setBackgroundTintList(ColorStateList.valueOf(colorLightGrey));
                    holder.binding.lessBtn.setBackgroundTintList(ColorStateList.valueOf(colorLightGrey));
                    holder.binding.addBtn.setTextColor(colorLightGrey);
                    holder.binding.lessBtn.setTextColor(colorLightGrey);
                    holder.binding.qtyValue.setTextColor(colorLightGrey);
                }


            } else {
                // The qty layout is hidden here while qtyPicked is shown, the reverse of the
                // single-line branch, so a recycled row never shows both.
                holder.binding.layoutFromLocation.setVisibility(View.GONE);
                holder.binding.layoutToLocation.setVisibility(View.GONE);
                holder.binding.qtyLayout.setVisibility(View.GONE);
                holder.binding.lotLabel.setVisibility(View.INVISIBLE);
                holder.binding.lotValue.setVisibility(View.INVISIBLE);

                holder.binding.itemTag.setVisibility(View.VISIBLE);
                holder.binding.qtyPicked.setVisibility(View.VISIBLE);
                holder.binding.qtyPicked.setText(String.format(Locale.getDefault(), context.getString(R.string.movedQuantityAndValue), AppMgr.decimalFormat.format(item.newQty)));
            }

            // Summary mode runs after either branch and overrides its quantity display: the
            // editable quantity is hidden, the moved total is shown, and row taps are removed.
            // Outside summary mode a tap opens the item's detail.
            if (modeSummary) {
                //Qty Layout
                holder.binding.qtyLayout.setVisibility(View.GONE);
                holder.binding.qtyPicked.setVisibility(View.VISIBLE);
                holder.binding.qtyPicked.setText(String.format(Locale.getDefault(), context.getString(R.string.movedQuantityAndValue), AppMgr.decimalFormat.format(item.newQty)));

                holder.itemView.setOnClickListener(null);
            } else {
                holder.itemView.setOnClickListener(view -> {
                    current = holder.getAdapterPosition();
                    instance.showDetailItem(item);
                });
            }
        }
    }

    @Override
    public Filter getFilter() {
        // Created lazily and then reused, so every getFilter call returns the same ItemFilter.
        if (itemFilter == null)
            itemFilter = new ItemFilter();
        return itemFilter;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Takes effect on the next filter run and the next bind; rows already shown keep their layout
     * until then.
     */
    public void setFilterItems(String filterItems) {
        this.filterItems = filterItems;
    }

    /**
     * Per the Filter contract, performFiltering runs on a worker thread and builds a fresh list,
     * and publishResults runs on the UI thread and swaps it into items.
     */
    private class ItemFilter extends Filter {
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            // The constraint is lowercased and matched as a substring of the lowercased name or
            // code, e.g. "ab" keeps code "XAB-1" or name "Tab".
            constraint = constraint.toString().toLowerCase();
            FilterResults result = new FilterResults();

            int count = itemsBackup.size();
            final ArrayList<Struct_Item> filterList = new ArrayList<>();
            boolean addItem;
            Struct_Category categoryFilter = instance.categorySelected;
            Struct_Item itemModel;
            // Positions change once new results are published, so the last tapped row is cleared
            // here.
            current = -1;

            for (int i = 0; i < count; i++) {
                itemModel = itemsBackup.get(i);
                addItem = false;
                switch (filterItems) {
                    case "MOVED_ITEMS":
                        // Moved means a new quantity above zero; unmoved means exactly zero, so a
                        // negative newQty is in neither list.
                        addItem = itemModel.newQty > 0;
                        break;
                    case "UNMOVED_ITEMS":
                        addItem = itemModel.newQty == 0;

                        // The category check applies only to unmoved items and only when a
                        // category with a non-empty name is selected. "All" keeps every unmoved
                        // item. Any other category keeps an item when containsCategoryChild
                        // accepts the category's path label and the item's group id.
                        if (addItem && categoryFilter != null && !categoryFilter.getNameCategory().isEmpty()) {
                            addItem = categoryFilter.getNameCategory().equals("All")
                                    || instance.containsCategoryChild(categoryFilter.getOrgChartPathLabel(), itemModel.cItemGroupId);
                        }

                        break;
                }
                // The text match is applied after the mode and category checks, so an item must
                // pass both.
                if (addItem && (itemModel.itemName.toLowerCase().contains(constraint) || itemModel.itemCode.toLowerCase().contains(constraint))) {
                    filterList.add(itemModel);
                }
            }
            result.values = filterList;
            result.count = filterList.size();
            return result;
        }

        @SuppressLint("NotifyDataSetChanged")
        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // Only items is replaced; itemsBackup still holds the full list for the next run.
            items = (ArrayList<Struct_Item>) results.values;

            // An empty moved list shows the not-found layout and disables Done. In unmoved mode
            // Done stays enabled even when the list is empty.
            if (filterItems.equals("MOVED_ITEMS") && items.size() == 0) {
                instance.binding.layoutNotFound.setVisibility(View.VISIBLE);
                instance.binding.btnDone.setEnabled(false);
            } else {
                instance.binding.layoutNotFound.setVisibility(View.GONE);
                instance.binding.btnDone.setEnabled(true);
            }
            // A full refresh is used because the whole list object was replaced.
            notifyDataSetChanged();
        }
    }
}
