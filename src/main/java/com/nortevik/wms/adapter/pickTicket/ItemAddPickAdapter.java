/*
 * Lists items that can be added to an existing pick ticket and lets the user toggle each one in or
 * out of the fragment's cart, itemsInKartForAdding. A Filter narrows the full list by name or
 * code, or by UPC while scan mode is on, and it always leaves out items already on the ticket with
 * the same item id and location. The constructor copies header fields from the ticket's first
 * order into po, and each item added to the cart gets its own copy of these fields as its detail.
 * cancelAddingProduct undoes the picking flags and empties the cart.
 */
package com.nortevik.wms.adapter.pickTicket;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.recyclerview.widget.RecyclerView;

import com.nortevik.wms.MainLogic.AppMgr;
import com.nortevik.wms.R;
import com.nortevik.wms.databinding.PickAddItemRowBinding;
import com.nortevik.wms.fragments.utils.AddItemFragment;
import com.nortevik.wms.model.pickTicket.Struct_PickItem;
import com.nortevik.wms.model.pickTicket.Struct_PickOrder;

import java.util.ArrayList;
import java.util.Locale;

public class ItemAddPickAdapter extends RecyclerView.Adapter<ItemAddPickAdapter.ViewHolder> implements Filterable {

    public int current = -1, WMSPickIdCurrent;
    int whiteColor, blueColor, lightGreyColor, greenColor, colorYellow;
    /**
     * Keeps the unfiltered list, so every search starts from all items and not from the results of
     * the last search.
     */
    private final ArrayList<Struct_PickItem> itemsBackUp;
    /**
     * Starts as the same list object as itemsBackUp and is replaced by a new filtered list each
     * time results are published.
     */
    public ArrayList<Struct_PickItem> items;

    Filter ItemFilter;
    Context context;
    Activity activity;
    Resources resources;
    public Struct_PickOrder po = new Struct_PickOrder();

    private final AddItemFragment pickTicketActivity;

    public ItemAddPickAdapter(ArrayList<Struct_PickItem> itemsPO, AddItemFragment pickTicketActivity) {
        itemsBackUp = itemsPO;
        items = itemsPO;
        this.pickTicketActivity = pickTicketActivity;
        context = pickTicketActivity.requireContext();
        activity = pickTicketActivity.requireActivity();
        resources = pickTicketActivity.getResources();

        // get(0) throws IndexOutOfBoundsException when the selected ticket has no detail orders,
        // so at least one must exist before this adapter is built.
        Struct_PickOrder structPickOrder = pickTicketActivity.pickTicketSelected.detail.get(0);
        WMSPickIdCurrent = structPickOrder.WMSPickId;
        po.WMSPickId = structPickOrder.WMSPickId;
        po.cOrderId = structPickOrder.cOrderId;
        po.cItemId = 0;
        po.cAccountId = structPickOrder.cAccountId;
        po.billToAddress = structPickOrder.billToAddress;
        po.UnitTypeCode = structPickOrder.UnitTypeCode;
        // Company takes the order's accountName; createOrReplaceObjectOrderItem copies these po
        // fields into each added item's detail.
        po.Company = structPickOrder.accountName;

        whiteColor = resources.getColor(R.color.white);
        blueColor = resources.getColor(R.color.mainBlueNortevik);
        lightGreyColor = resources.getColor(R.color.mainLightGreyNortevik);
        greenColor = resources.getColor(R.color.mainGreenNortevik);
        colorYellow = resources.getColor(R.color.colorWarning);

    }

    @Override
    public ItemAddPickAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        PickAddItemRowBinding binding = PickAddItemRowBinding.inflate(pickTicketActivity.getLayoutInflater(), parent, false);
        // The quantity box is hidden for every row when it is created.
        binding.setQtyBox.setVisibility(View.GONE);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, @SuppressLint("RecyclerView") int position) {

        final Struct_PickItem item = items.get(position);
        holder.binding.codeProduct.setText(item.itemCode);
        holder.binding.nameProduct.setText(item.itemName);
        holder.binding.upcCode.setText(String.format(Locale.getDefault(), "UPC: %s" , item.UPCCode));
        holder.binding.unitTypeProduct.setText(item.unitTypeCode);
        holder.binding.binLocation.setText(item.locationCode);
        holder.binding.storage.setText(item.itemStorage);
        // Hides the storage label when the text is empty; itemStorage must be non-null or isEmpty
        // throws.
        holder.binding.storage.setVisibility(item.itemStorage.isEmpty() ? View.GONE:View.VISIBLE);

        holder.binding.inStock.setText(String.format(Locale.getDefault(), context.getString(R.string.inStock).concat(": %s"),
                AppMgr.decimalFormat.format(item.qtyOnHand)));

        holder.binding.qtyField.setText(AppMgr.decimalFormat.format(item.qtyPicked));

        // Items in the cart (isPicking) get a green tint, and all other rows are reset to white
        // because views are recycled.
        if (item.isPicking)
            holder.binding.itemProduct.setBackgroundColor(resources.getColor(R.color.mainGreenDarkNortevik10));
        else holder.binding.itemProduct.setBackgroundColor(resources.getColor(R.color.white));

        holder.binding.itemProduct.setOnClickListener(v -> {
            current = holder.getAdapterPosition();
            createOrReplaceObjectOrderItem(item);
            // A full refresh, because toggling can change the background of the tapped row.
            notifyDataSetChanged();
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public Filter getFilter() {
        if (ItemFilter == null) ItemFilter = new ItemFilter();
        return ItemFilter;
    }

    private class ItemFilter extends Filter {

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            // The constraint is lowercased once so it can be matched against lowercased item
            // fields; a null constraint throws here.
            constraint = constraint.toString().toLowerCase();
            FilterResults result = new FilterResults();

            ArrayList<Struct_PickItem> backOrderItems = itemsBackUp;

            int count = backOrderItems.size();
            boolean flagItem, flagItemInList;
            ArrayList<Struct_PickItem> filters = new ArrayList<>();
            Struct_PickItem itemOrderFilter;

            int sizeItemsOrderSelected = pickTicketActivity.allPickItems.size();

            for (int i = 0; i < count; i++) {
                itemOrderFilter = backOrderItems.get(i);
                flagItem = false;

                // An empty constraint lets every item through. In scan mode only the UPC is
                // matched; otherwise a substring of the name or the code is enough. For example
                // "ab" matches an item named "Tabs".
                if (constraint.length() > 0) {
                    if (!pickTicketActivity.isScanActive) {
                        if (itemOrderFilter.itemName.toLowerCase().contains(constraint)
                                || (itemOrderFilter.itemCode.toLowerCase().contains(constraint)))
                            flagItem = true;
                    }
                    else {
                        if (itemOrderFilter.UPCCode.toLowerCase().contains(constraint))
                            flagItem = true;
                    }
                } else flagItem = true;

                flagItemInList = false;

                // Drops any item already on the ticket. A match needs equal cItemId and equal
                // locationCode; entries where either location is null are skipped, so an item with
                // a null location is never excluded.
                for (int j = 0; j < sizeItemsOrderSelected; j++) {
                    Struct_PickItem itemOrderSelected = pickTicketActivity.allPickItems.get(j);

                    if (itemOrderSelected.locationCode != null && itemOrderFilter.locationCode != null) {
                        if (itemOrderSelected.cItemId == itemOrderFilter.cItemId && itemOrderSelected.locationCode.equals(itemOrderFilter.locationCode))
                            flagItemInList = true;
                        else flagItemInList = false;

                        if (flagItemInList)
                            break;
                    }
                }
                if (!flagItemInList && flagItem) {
                    filters.add(itemOrderFilter);
                }
            }
            result.values = filters;
            result.count = filters.size();
            return result;

        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // Publishing also clears current, since the old position no longer points into the new
            // list.
            items = (ArrayList<Struct_PickItem>) results.values;
            current = -1;
            notifyDataSetChanged();
        }
    }

    /**
     * Toggles an item in the fragment's cart and returns the affected item. A new item is flagged,
     * given a one-order detail built from po, and appended. For an item already picking, the cart
     * is searched by cItemId and location: a quantity of 0 unflags it, removes the cart entry and
     * returns an empty item; any other quantity is copied onto the cart entry, which is returned;
     * if no entry matches, an empty item is returned and nothing is removed.
     */
    public Struct_PickItem createOrReplaceObjectOrderItem(Struct_PickItem item) {

        Struct_PickItem itemOrderNew = new Struct_PickItem();
        int i;

        if (!item.isPicking) {
            item.isAdded = true;
            item.isPicking = true;
            ArrayList<Struct_PickOrder> detailForCurrentPickTicket = new ArrayList<>();
            // Each added item gets its own Struct_PickOrder, so later changes to one item's detail
            // do not reach po or other items.
            Struct_PickOrder detailPO = new Struct_PickOrder();
            detailPO.cItemId = item.cItemId;
            detailPO.Company = po.Company;
            detailPO.accountName = po.accountName;
            detailPO.WMSPickId = po.WMSPickId;
            detailPO.cOrderId = po.cOrderId;
            detailPO.cAccountId = po.cAccountId;
            detailPO.billToAddress = po.billToAddress;
            detailPO.UnitTypeCode = po.UnitTypeCode;
            detailForCurrentPickTicket.add(detailPO);
            item.detail = detailForCurrentPickTicket;
            pickTicketActivity.itemsInKartForAdding.add(item);
            itemOrderNew = item;
            System.out.println("TEST--CREATE: " +itemOrderNew.itemName  + " Quantity: " + itemOrderNew.qtyPicked );
        }
        else {
            int sizeKitItems = pickTicketActivity.itemsInKartForAdding.size();
            Struct_PickItem itemOrderD;

            for (i = 0; i < sizeKitItems; i++) {
                itemOrderD = pickTicketActivity.itemsInKartForAdding.get(i);

                // Cart entries must have a non-null locationCode, since equals is called on them.
                if (itemOrderD.cItemId == item.cItemId && itemOrderD.locationCode.equals(item.locationCode)) {
                    // Example: cart [A@B1, C@B2] and C@B2 tapped with qtyPicked 0 leaves i at 1
                    // and breaks, so entry 1 is removed below.
                    if (item.qtyPicked == 0){
                        item.isPicking = false;
                        item = itemOrderNew;
                        break;
                    }
                    else {
                        itemOrderD.qtyPicked = item.qtyPicked;
                        item = itemOrderD;
                        System.out.println("TEST--UPDATE: " + itemOrderD.itemName + " Quantity: " + itemOrderD.qtyPicked);
                        // Setting i to -1 marks an update with no removal, and the check below
                        // relies on this.
                        i = -1;
                        break;
                    }
                }
            }
            // Not in the kart: nothing to remove
            if (i == sizeKitItems) {
                item = itemOrderNew;
                // Also set to -1 so the removal step below does not run.
                i = -1;
            }
            //Remove
            if (i != -1) {
                pickTicketActivity.itemsInKartForAdding.remove(i);
                System.out.println("TEST--REMOVE");
            }
        }
        return item;
    }

    public void cancelAddingProduct(){
        // Counts are taken once, before the loops, and are not read again.
        int i, j, countAllItems = items.size(),sizeItemAdded = pickTicketActivity.itemsInKartForAdding.size() ;
        Struct_PickItem itemCurrent, itemInList;
        ArrayList<Struct_PickItem> itemsAdded = pickTicketActivity.itemsInKartForAdding;

        // Walks only the list published at this moment, so items hidden by the current filter keep
        // their picking state.
        for (i = 0; i < countAllItems; i++) {
            itemCurrent = items.get(i);
            if (itemCurrent.isPicking) {
                for (j = 0; j < sizeItemAdded; j++) {
                    itemInList = itemsAdded.get(j);
                    // A displayed item is reset when any cart entry has its item id and location;
                    // its quantity, weight and random-weight details are cleared with it.
                    if (itemInList.cItemId == itemCurrent.cItemId && itemInList.locationCode.equals(itemCurrent.locationCode)) {
                        itemCurrent.isPicking = false;
                        itemCurrent.qtyPicked = 0;
                        itemCurrent.weight = 0;
                        itemCurrent.detailRandomWeight = new ArrayList<>();
                    }
                }
            }
        }
        // The fragment gets a new empty cart list; the old list object keeps its contents for any
        // code still holding it.
        pickTicketActivity.itemsInKartForAdding = new ArrayList<>();
    }

    /**
     * Holds the row binding so bind calls reach the row's views without looking them up.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        PickAddItemRowBinding binding;

        ViewHolder(PickAddItemRowBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
