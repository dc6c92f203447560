/*
 * Shows pick tickets in a RecyclerView and filters them by search text, truck, picker and storage.
 * The activity passes in the full list, which is kept in pickTicketsBk, while pickTickets holds
 * what is on screen. The filter from getFilter always starts from pickTicketsBk and swaps
 * pickTickets for its result in publishResults. Filtering reads the activity's scan flags, sort
 * choice and storage selection and the shared Common.searchParams, so these must be set before
 * filter() is called. A row click records its position in current and hands the ticket to the
 * activity's showDetailPickTicket.
 */
package com.nortevik.wms.adapter.pickTicket;

import android.annotation.SuppressLint;
import android.content.res.Resources;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.nortevik.wms.MainLogic.AppMgr;
import com.nortevik.wms.MainLogic.Common;
import com.nortevik.wms.R;
import com.nortevik.wms.activity.PickTicketActivity;
import com.nortevik.wms.databinding.PickPickTicketRowBinding;
import com.nortevik.wms.model.pickTicket.Struct_PickOrder;
import com.nortevik.wms.model.pickTicket.Struct_PickTicket;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Locale;

public class PickTicketAdapter extends RecyclerView.Adapter<PickTicketAdapter.ViewHolder> implements Filterable {
    public ArrayList<Struct_PickTicket> pickTickets;
    /**
     * Same list object as the constructor argument, not a copy; it stays the source every filter
     * pass reads from, because pickTickets is replaced by a new list after the first filter.
     */
    private final ArrayList<Struct_PickTicket> pickTicketsBk;
    PickTicketActivity pickTicketActivity;
    Resources resources;
    LayoutInflater inflater;

    Filter ticketFilter;
    /**
     * Adapter position of the last clicked row, or 0 after a scan search that found results; -1
     * until either happens.
     */
    public int current = -1;

    public PickTicketAdapter(ArrayList<Struct_PickTicket> pickTickets, PickTicketActivity pickTicketActivity) {
        this.pickTickets = pickTickets;
        this.pickTicketsBk = pickTickets;
        this.pickTicketActivity = pickTicketActivity;
        resources = pickTicketActivity.getResources();
        inflater = pickTicketActivity.getLayoutInflater();
    }

    @Override
    public Filter getFilter() {
        // Created lazily once and reused, so every getFilter call returns the same filter
        // instance.
        if (ticketFilter == null) {
            ticketFilter = new ticketFilter();
        }
        return ticketFilter;
    }

    @NonNull
    @Override
    public PickTicketAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        PickPickTicketRowBinding binding = PickPickTicketRowBinding.inflate(inflater, parent, false);

        // On non-phone layouts, truck and storage get weight 7 and date and weight get weight 3.
        // Where they share a LinearLayout parent, they split its spare space 7:3.
        if (!AppMgr.isPhone) {
            LinearLayout.LayoutParams paramsLayoutTruck = (LinearLayout.LayoutParams) binding.layoutTruck.getLayoutParams();
            paramsLayoutTruck.weight = 7f;

            LinearLayout.LayoutParams paramsLayoutDate = (LinearLayout.LayoutParams) binding.layoutDate.getLayoutParams();
            paramsLayoutDate.weight = 3f;

            LinearLayout.LayoutParams paramsLayoutStorage = (LinearLayout.LayoutParams) binding.layoutStorage.getLayoutParams();
            paramsLayoutStorage.weight = 7f;

            LinearLayout.LayoutParams paramsLayoutWeight = (LinearLayout.LayoutParams) binding.layoutWeight.getLayoutParams();
            paramsLayoutWeight.weight = 3f;
        }

        return new PickTicketAdapter.ViewHolder(binding);
    }


    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull PickTicketAdapter.ViewHolder holder, int position) {
        // Uses the bind-time position; the click listener below reads getAdapterPosition instead,
        // which can differ once the list has changed.
        Struct_PickTicket pickTicket = pickTickets.get(position);

        // set data to UI
        // set status
        holder.binding.statusPickTicket.setBackground(AppMgr.getDrawableStatus(pickTicket.WMSPickStatusId, resources));
        holder.binding.tvTransactionId.setText(String.format(Locale.getDefault(),  "PT#%d", pickTicket.WMSPickId));

        //set picker assign
        holder.binding.tvPicker.setText(pickTicket.pickerAssigned);
        // Picker row is hidden when the picker name is null or empty.
        holder.binding.layoutPicker.setVisibility(pickTicket.pickerAssigned != null && !pickTicket.pickerAssigned.isEmpty() ? View.VISIBLE : View.GONE);

        // set truck
        holder.binding.tvTruck.setText(String.format(Locale.getDefault(),  "%s", pickTicket.Truck));

        // sort id
        holder.binding.sortId.setText(String.format(Locale.getDefault(),  "ST:%d", pickTicket.StopNumber));

        // set weight
        holder.binding.tvWeight.setText(String.format(Locale.getDefault(),  "%s lb", AppMgr.decimalFormat.format(pickTicket.UnitWeight)));

        // set storage
        holder.binding.tvStorage.setText(pickTicket.ItemStorage);

        // toggles note
        if (pickTicket.NotesOnProducts > 0 || ( pickTicket.PickNote != null && !pickTicket.PickNote.isEmpty())) {
            // Note icon shows when products carry notes or the ticket has a non-empty pick note;
            // both branches set visibility because recycled holders keep the previous row's state.
            holder.binding.itemNote.setVisibility(View.VISIBLE);
        } else {
            holder.binding.itemNote.setVisibility(View.GONE);
        }

        // Company, bill-to address and ship date come from the first order in detail only; a
        // ticket with no orders hides rows 3 and 4 and the date.
        if (pickTicket.detail.size() > 0) {
            Struct_PickOrder pickOrder = pickTicket.detail.get(0);

            // toggles pick ticket rows
            holder.binding.layoutPickTicketRow3.setVisibility(View.VISIBLE);
            holder.binding.layoutPickTicketRow4.setVisibility(View.VISIBLE);
            holder.binding.layoutDate.setVisibility(View.VISIBLE);

            // set company
            holder.binding.tvCompany.setText(pickOrder.accountName);

            // set bill to address
            holder.binding.tvAddress.setText(pickOrder.billToAddress);

            // set date
            holder.binding.tvDate.setText(pickOrder.shipDate);
        } else {
            // toggles pick ticket rows
            holder.binding.layoutPickTicketRow3.setVisibility(View.GONE);
            holder.binding.layoutPickTicketRow4.setVisibility(View.GONE);
            holder.binding.layoutDate.setVisibility(View.GONE);
        }

        // toggles and sets order ref no.
        if (pickTicket.refNumber != null && !pickTicket.refNumber.isEmpty()) {
            holder.binding.layoutPickTicketRowOrder.setVisibility(View.VISIBLE);
            // The orderNumber string resource is used as the format pattern, with refNumber as its
            // argument.
            holder.binding.tvOrder.setText(String.format(Locale.getDefault(), resources.getString(R.string.orderNumber), pickTicket.refNumber));
        } else {
            holder.binding.layoutPickTicketRowOrder.setVisibility(View.GONE);
        }

        // on item click

        holder.binding.layoutPickTicket.setOnClickListener(view -> {
            // ignore repeated clicks for one second
            holder.binding.layoutPickTicket.setEnabled(false);
            // Handler() binds to the UI thread the click arrives on, so the row is re-enabled
            // there after 1000 ms.
            new Handler().postDelayed(() -> holder.binding.layoutPickTicket.setEnabled(true), 1000);
            current = holder.getAdapterPosition();

            // Passes the ticket captured at bind time together with the holder's current adapter
            // position.
            pickTicketActivity.showDetailPickTicket(pickTicket, holder.getAdapterPosition());
        });
    }

    @Override
    public int getItemCount() {
        // Counts the filtered list, not pickTicketsBk.
        return pickTickets.size();
    }

    public Struct_PickTicket getPickTicket(int position){
        return pickTickets.get(position);
    }

    private class ticketFilter extends Filter {

        @Override
        protected FilterResults performFiltering(CharSequence charSequence) {

            // Search text is trimmed and lowercased, and the fields below are lowercased before
            // comparing, so matching ignores case.
            String searchStr = charSequence.toString().trim().toLowerCase();
            int sort = pickTicketActivity.isSortSelected;

            FilterResults results = new FilterResults();
            ArrayList<Struct_PickTicket> arrOrgItem = pickTicketsBk;
            ArrayList<Struct_PickTicket> arrFilterItems = new ArrayList<>();
            ArrayList<Struct_PickTicket> arrMultipleOrder  = new ArrayList<>();

            boolean isTruckFound;
            boolean isPickerFound;
            // A null storage name in the activity's selection turns the storage filter off; a
            // selected id of 0 lets every storage pass.
            String searchStorage = pickTicketActivity.pickStorageSelected.ItemStorage;
            int searchStorageId = pickTicketActivity.pickStorageSelected.cItemStorageId;
            boolean isStorageFound = searchStorage != null;

            for (Struct_PickTicket item : arrOrgItem) {
                boolean isMatch;
                if (!searchStr.isEmpty()) {
                    // Scan mode needs exact equality on the pick id or ref number, or containment
                    // in detailRefNumbers or detailOrders depending on showOrderInvRefNumber.
                    // Typed search accepts substrings, e.g. "123" matches pick id 41234.
                    if (pickTicketActivity.isScanActive) {
                        isMatch = String.valueOf(item.WMSPickId).trim().toLowerCase().equals(searchStr)
                                || item.refNumber.trim().toLowerCase().equals(searchStr)
                                || (item.detailRefNumbers.contains(searchStr) && pickTicketActivity.showOrderInvRefNumber)
                                || (item.detailOrders.contains(searchStr) && !pickTicketActivity.showOrderInvRefNumber);
                    } else {
                        isMatch = String.valueOf(item.WMSPickId).trim().toLowerCase().contains(searchStr)
                                || item.refNumber.trim().toLowerCase().contains(searchStr)
                                || item.detailOrders.contains(searchStr)
                                || item.detailRefNumbers.contains(searchStr);
                    }

                } else {
                    // With empty text everything matches, except during a scan search, where an
                    // empty scan yields no results.
                    isMatch = !(pickTicketActivity.isScanActive && pickTicketActivity.isSearchScan);
                }

                // Filter search
                if (Common.searchParams.truckId != null) {
                    isTruckFound = Common.searchParams.truckId.equals(String.valueOf(item.cTruckId));
                } else {
                    isTruckFound = false;
                }

                // Filter search
                if (Common.searchParams.pickerId != null) {
                    isPickerFound = Common.searchParams.pickerId.equals(String.valueOf(item.assignedToId));
                } else {
                    isPickerFound = false;
                }

                // "-1" matches any truck
                if (Common.searchParams.truckId != null && isMatch) {
                    // Truck id "-1" lets any truck pass; otherwise the item's cTruckId, as a
                    // string, must equal it. A null truckId skips this test.
                    isMatch = (Common.searchParams.truckId.equals("-1") || isTruckFound);
                }

                if (Common.searchParams.pickerId != null && isMatch) {
                    // Same rule for the picker: "-1" lets any picker pass, otherwise assignedToId
                    // must equal pickerId.
                    isMatch = (Common.searchParams.pickerId.equals("-1") || isPickerFound);
                }

                if (isStorageFound && isMatch) {
                    isMatch = (searchStorageId == 0 || (item.ItemStorage.contains(searchStorage))) ;
                }

                if (isMatch) {
                    // With sort 5 descending, tickets whose ref number is "Multiple Orders" are
                    // held back and appended after the sorted list.
                    if (sort == 5 && item.refNumber.equals("Multiple Orders") && pickTicketActivity.isDescending) {
                        arrMultipleOrder.add(item);
                    } else {
                        arrFilterItems.add(item);
                    }
                }
            }


            // Sort 1 keeps the source order. Any other value runs the sort, but only 5 compares
            // refNumber; for the rest the comparator returns 0, and Collections.sort is stable, so
            // the order stays unchanged.
            if (sort != 1) {
                Collections.sort(arrFilterItems, (item, t1) -> {
                    if (sort == 5) {
                        if (pickTicketActivity.isDescending) {
                            return t1.refNumber.compareTo(item.refNumber);
                        } else {
                            return item.refNumber.compareTo(t1.refNumber);
                        }
                    }
                    return 0;
                });

                // place order "Multiple Orders" to bottom of list
                arrFilterItems.addAll(arrMultipleOrder);
            }



            results.values = arrFilterItems;
            results.count = arrFilterItems.size();

            return results;
        }

        @SuppressLint("NotifyDataSetChanged")
        @Override
        protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
            // Replaces the displayed list with the filtered one; pickTicketsBk is not changed.
            pickTickets = (ArrayList<Struct_PickTicket>) filterResults.values;

            // After a scan search, a hit selects the first result through actionPaginate(0) and
            // plays the success sound, and a miss plays the failure sound. The camera scanner then
            // resumes and isSearchScan is cleared, so later filter calls act as typed searches.
            if (pickTicketActivity.isScanActive && pickTicketActivity.isSearchScan) {
                if (pickTickets.size() > 0) {
                    current = 0;
                    pickTicketActivity.actionPaginate(current);
                    AppMgr.CommAppMgr().PlaySoundS(true, pickTicketActivity);
                } else {
                    AppMgr.CommAppMgr().PlaySoundS(false, pickTicketActivity);
                }

                //Resume scan
                pickTicketActivity.resumeCameraScanner();
                pickTicketActivity.isSearchScan = false;
            }

            // The whole list was replaced, so a full data-set change is signalled.
            notifyDataSetChanged();
        }
    }

    /**
     * Holds the row binding so bind can reach its views directly.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        PickPickTicketRowBinding binding;
        ViewHolder(PickPickTicketRowBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
