/*
 * Shows the items of a receiving session in a RecyclerView and lets the user change each item's
 * received quantity. The constructor keeps the full list in vendorItemsBK and points vendorItems,
 * the list actually displayed, at that same list object. setListItems and the text filter later
 * replace vendorItems with new sublists built from vendorItemsBK, so the full list is not shrunk
 * by filtering. The mode stored in filterItems decides which rows the text filter keeps and
 * whether PO quantity and difference are drawn. Taps on a row's buttons, quantity or body record
 * the tapped position in current and hand the item to the fragment.
 */
package com.nortevik.wms.adapter.receive;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.nortevik.wms.MainLogic.AppMgr;
import com.nortevik.wms.R;
import com.nortevik.wms.databinding.ReceiveItemRowBinding;
import com.nortevik.wms.fragments.ReceiveDetailFragment;
import com.nortevik.wms.model.Struct_Category;
import com.nortevik.wms.model.Struct_Item;
import com.nortevik.wms.model.Traking.Struct_Tag_Tracking;

import java.util.ArrayList;
import java.util.Locale;

public class AdapterReceivedItems
        extends RecyclerView.Adapter<AdapterReceivedItems.ViewHolder>
        implements Filterable {
    /**
     * Adapter position of the last tapped row, or -1 for none; updateQtyFromButton redraws this
     * position, and setListItems resets it to -1.
     */
    public int current = -1;
    public ArrayList<Struct_Item> vendorItems;
    /**
     * Display mode. Only getListItems changes it, and only for "PO_ITEMS" and "VENDOR_ITEMS"; the
     * other filter names build a list without changing the mode.
     */
    String filterItems = "PO_ITEMS";
    ReceiveDetailFragment fragment;
    Context context;
    Resources resources;
    Dialog dialogKeyBoard;
    Filter ItemFilter;
    /**
     * Full item list that every sublist and text search is built from; vendorItems starts as this
     * same list object.
     */
    private final ArrayList<Struct_Item> vendorItemsBK;

    //color resources
    int whiteColor;
    int blueColor;
    int lightGreyColor;
    int greenColor;
    int redColor;
    int blueLightColor;
    int selectedColor;
    int colorYellow;
    int colorBlueDark;

    public AdapterReceivedItems(ArrayList<Struct_Item> data, ReceiveDetailFragment receiveDetailFragment) {
        this.vendorItemsBK = data;
        this.vendorItems = data;
        this.fragment = receiveDetailFragment;

        context = receiveDetailFragment.getActivity();

        //get instance resource colors
        resources = receiveDetailFragment.getResources();
        whiteColor = resources.getColor(R.color.white);
        blueColor = resources.getColor(R.color.mainBlueNortevik);
        lightGreyColor = resources.getColor(R.color.mainLightGreyNortevik);
        greenColor = resources.getColor(R.color.mainGreenDarkNortevik);
        redColor = resources.getColor(R.color.mainRedNortevik);
        blueLightColor = resources.getColor(R.color.blueLight);
        selectedColor = resources.getColor(R.color.light_grey_bg);
        colorYellow = resources.getColor(R.color.colorWarning);
        colorBlueDark = resources.getColor(R.color.blueDark);

    }

    @NonNull
    @Override
    public Filter getFilter() {
        // Created on the first request and reused afterward, so every caller shares one filter
        // instance.
        if (ItemFilter == null) {
            ItemFilter = new ItemFilter();
        }
        return ItemFilter;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ReceiveItemRowBinding poItemRowBinding =
                ReceiveItemRowBinding.inflate(fragment.getLayoutInflater(), parent, false);

        return new ViewHolder(poItemRowBinding);
    }

    @SuppressLint({"ClickableViewAccessibility", "SetTextI18n"})
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Struct_Item item = vendorItems.get(position);

        holder.binding.itemId.setText(String.valueOf(item.itemCode));
        holder.binding.name.setText(item.itemName);
        holder.binding.locationCode.setText(item.cWarehouseLocationCode);

        // Vendor-mode rows are items with no positive PO line and nothing received, so the PO Qty
        // and Diff labels are hidden for them; any other mode shows and fills both labels.
        if (filterItems.equals("VENDOR_ITEMS")) {
            holder.binding.qty.setVisibility(View.GONE);
            holder.binding.diff.setVisibility(View.GONE);
        } else {
            holder.binding.qty.setVisibility(View.VISIBLE);
            holder.binding.diff.setVisibility(View.VISIBLE);
            holder.binding.qty.setText(String.format(Locale.getDefault(), "PO Qty: %s", AppMgr.decimalFormat.format(item.quantity)));
            holder.binding.diff.setText(String.format(Locale.getDefault(), "Diff: %s", item.getDiffReceivedWithFormatUnitCase()));

        }
        // Listeners are attached again on every bind. Each one captures the item bound now but
        // reads the holder's adapter position at click time.
        holder.binding.addBtn.setOnClickListener(view -> {
            current = holder.getAdapterPosition();
            updateQtyFromButton(item, true, false);
        });
        holder.binding.lessBtn.setOnClickListener(view -> {
            current = holder.getAdapterPosition();
            updateQtyFromButton(item, false, false);
        });
        holder.binding.qtyValue.setOnClickListener(view -> {
            current = holder.getAdapterPosition();
            fragment.showKeypadItem(null, item);
        });

        holder.binding.layoutItemPO.setOnClickListener(view -> {
            current = holder.getAdapterPosition();
            fragment.showItemDetail(item);
        });

        //modify layout with received items lines
        if (item.getNumberLinesTracking() > 1) {
            holder.binding.qtyLayout.setVisibility(View.GONE);
            holder.binding.qtyReceived.setVisibility(View.VISIBLE);
            holder.binding.locationCode.setText("Multi-BIN");
            holder.binding.unitTypeCode.setText("");
            holder.binding.qtyReceived.setText(String.format(Locale.getDefault(), "New Qty: %s", item.getReceivedWithFormatUnitCase()));

        } else {
            holder.binding.qtyLayout.setVisibility(View.VISIBLE);
            holder.binding.qtyReceived.setVisibility(View.GONE);
            // With no tracking lines the row shows the item's own unit, location and received
            // quantity.
            if (item.getNumberLinesTracking() == 0) {
                holder.binding.unitTypeCode.setText(item.unitTypeCode);
                holder.binding.locationCode.setText(item.cWarehouseLocationCode);
                holder.binding.qtyValue.setText(AppMgr.decimalFormat.format(item.quantityReceived));
            } else if (item.getNumberLinesTracking() == 1) {
                Struct_Tag_Tracking tagItem = item.getFirstLinesTracking();
                // With exactly one tracking line, binding overwrites the item's received quantity
                // with that line's quantity. For example, a line with quantity 4 sets
                // quantityReceived to 4 before the text is drawn.
                item.quantityReceived = tagItem.quantity;
                holder.binding.locationCode.setText(tagItem.cWarehouseLocation);
                holder.binding.unitTypeCode.setText(tagItem.cItemUM);
                holder.binding.qtyValue.setText(AppMgr.decimalFormat.format(tagItem.quantity));
            }
        }
        // Called after all values are set, so the fragment's styling of the stepper reflects the
        // final quantity.
        fragment.setAppearanceQuantity(item, holder.binding.addBtn, holder.binding.lessBtn, holder.binding.qtyValue);
    }

    @Override
    public int getItemCount() {
        return vendorItems.size();
    }

    /**
     * Steps the received quantity by one. For a keypad entry it keeps the value the caller already
     * stored. Either way the result stays at zero or above: pressing minus at 0 gives -1, which is
     * raised back to 0. The fragment is then given the changed item, and the row at current is
     * redrawn, so current must already point at that item's row.
     */
    public void updateQtyFromButton(Struct_Item item, boolean add, boolean fromKeypad) {

        if (!fromKeypad) {

            if (add) item.quantityReceived += 1;
            else {
                item.quantityReceived -= 1;
                if (item.quantityReceived < 0) {
                    item.quantityReceived = 0;
                }
            }
        } else {
            if (item.quantityReceived < 0) {
                item.quantityReceived = 0;
            }
            System.out.println("is from Keypad");
        }
        fragment.updateItemsListWithItem(item);
        notifyItemChanged(current);
    }

    /**
     * Rebuilds the shown list for a filter name and tells the fragment whether the list is empty,
     * for its add-products label. It then clears the selection and redraws every row.
     */
    public void setListItems(String filterItems) {
        vendorItems = getListItems(filterItems);
        fragment.setVisibilityLabelAddProducts(vendorItems.size() == 0);
        current = -1;
        notifyDataSetChanged();
    }


    /**
     * Builds a new list from vendorItemsBK for one filter name, and an unknown name returns an
     * empty list. An item counts as a PO item when it has a PO id and a positive PO quantity, or
     * when anything has been received. For example, cPoId 0, quantity 5 and received 0 falls under
     * VENDOR_ITEMS, not PO_ITEMS.
     */
    public ArrayList<Struct_Item> getListItems(String filterItems) {
        ArrayList<Struct_Item> lst = new ArrayList<>();
        boolean add;
        for (Struct_Item struct_item : vendorItemsBK) {
            add = false;
            switch (filterItems) {
                case "PO_ITEMS":
                    add = (struct_item.cPoId > 0 && struct_item.quantity > 0) || struct_item.quantityReceived > 0;
                    this.filterItems = filterItems;
                    break;

                case "VENDOR_ITEMS":
                    add = !((struct_item.cPoId > 0 && struct_item.quantity > 0) || struct_item.quantityReceived > 0);
                    this.filterItems = filterItems;
                    break;

                case "SEND_PO_ITEMS":
                    // Keeps only items with something received, without changing the display mode.
                    add = struct_item.quantityReceived > 0;
                    break;

                case "PO_ITEMS_DIFF":
                    // For example, quantity 10 with received 8 is kept, while received 10 or
                    // received 0 is dropped.
                    add = struct_item.quantityReceived > 0 && struct_item.quantity != struct_item.quantityReceived;
                    break;
            }
            if (add) {
                lst.add(struct_item);
            }
        }
        return lst;
    }


    /**
     * Holds the row's view binding so bind calls reach its views without lookups.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        ReceiveItemRowBinding binding;

        ViewHolder(ReceiveItemRowBinding poItemRowBinding) {
            super(poItemRowBinding.getRoot());

            this.binding = poItemRowBinding;
        }
    }

    /**
     * Text search over vendorItemsBK that also applies the current filterItems mode, so a search
     * never brings back rows of the other mode; under the other mode names it matches nothing. Per
     * Android's Filter, performFiltering runs on a worker thread and publishResults on the main
     * thread.
     */
    private class ItemFilter extends Filter {
        @Override
        protected FilterResults performFiltering(CharSequence keyword) {
            final FilterResults results;
            // Lowercased once so the contains checks ignore case. An empty keyword matches every
            // item that passes the mode check.
            String filterString = keyword.toString().toLowerCase();
            results = new FilterResults();
            ArrayList<Struct_Item> list = vendorItemsBK;
            int count = list.size();

            ArrayList<Struct_Item> nlist = new ArrayList<>();

            String filterableString;
            boolean add;
            for (int i = 0; i < count; i++) {
                add = false;
                Struct_Item filterableItem = list.get(i);
                Struct_Category filterableCategory = fragment.categorySelected;
                //mark the item if it has items present in PO
                if (filterItems.equals("PO_ITEMS")) {
                    add = (filterableItem.cPoId > 0 && filterableItem.quantity > 0) || filterableItem.quantityReceived > 0;
                }
                //mark the item if it has items are not present in PO
                if (filterItems.equals("VENDOR_ITEMS")) {
                    add = !((filterableItem.cPoId > 0 && filterableItem.quantity > 0) || filterableItem.quantityReceived > 0);

                    // In vendor mode, a selected category other than "All" narrows the rows
                    // further, to items whose group the fragment places under that category's
                    // path. An empty category name skips this step.
                    if (add && fragment.hasFilterCategory && !filterableCategory.getNameCategory().isEmpty()){
                        //check if its all
                        if (!fragment.categorySelected.getNameCategory().equals("All")){
                            //set true if contains item
                            add = fragment.containsCategoryChild(fragment.categorySelected.getOrgChartPathLabel(), filterableItem.cItemGroupId);
                        }
                    }


                }

                if (add) {
                    filterableString = filterableItem.itemName;
                    add = filterableString.toLowerCase().contains(filterString) || filterableItem.itemCode.toLowerCase().contains(filterString);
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
            // Only the shown list is swapped; vendorItemsBK stays whole for later searches, and
            // current is left as it was.
            vendorItems = (ArrayList<Struct_Item>) filterResults.values;
            notifyDataSetChanged();
        }
    }

}
