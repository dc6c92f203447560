/*
 * Lists orders or invoices for the pick review activity and filters them by typed or scanned text.
 * The full list stays in ordersBK and every filter pass reads from it, while orders holds the list
 * on screen and is replaced in publishResults. The activity's moduleName decides whether rows show
 * order or invoice numbers. Its scan flags decide whether filtering is exact and whether the first
 * hit opens automatically. A row click, or a scan search that finds results, passes the order to
 * optionSelectItem and records its position in current.
 */
package com.nortevik.wms.adapter.pickTicketReview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.nortevik.wms.MainLogic.AppMgr;
import com.nortevik.wms.R;
import com.nortevik.wms.activity.PickTicketReviewActivity;
import com.nortevik.wms.databinding.PickReviewOrderRowBinding;
import com.nortevik.wms.model.pickTicket.Struct_PickOrder;
import com.nortevik.wms.model.pickTicket.Struct_PickTicket;

import java.util.ArrayList;
import java.util.Locale;

public class OrderReviewAdapter extends RecyclerView.Adapter<OrderReviewAdapter.ViewHolder> implements Filterable {
    public ArrayList<Struct_PickOrder> orders;
    /**
     * Same list object as the constructor argument; filtering never changes it.
     */
    private final ArrayList<Struct_PickOrder> ordersBK;
    PickTicketReviewActivity instance;
    Context context;
    int current = -1;
    Filter ticketFilter;

    public OrderReviewAdapter(ArrayList<Struct_PickOrder> receivings, PickTicketReviewActivity instance) {
        this.ordersBK = receivings;
        this.orders = receivings;
        this.instance = instance;
        this.context = instance.getApplicationContext();
    }

    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        PickReviewOrderRowBinding binding = PickReviewOrderRowBinding.inflate(instance.getLayoutInflater(), parent, false);

        return new ViewHolder(binding);
    }


    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull OrderReviewAdapter.ViewHolder holder, int position) {
        Struct_PickOrder order = orders.get(holder.getAdapterPosition());
        holder.binding.pklCompany.setText(order.Company);

        // "PICKING REVIEW" shows the order number, as refNumber or cOrderId depending on
        // showOrderInvRefNumber; any other module shows the invoice number. Both date lines take
        // their value from invoiceDate.
        if (instance.moduleName.equals("PICKING REVIEW")) {
            String orderText = instance.getString(R.string.orderNumber);
            // set order num
            if(instance.showOrderInvRefNumber) {
                holder.binding.pklRefNo.setText(String.format(Locale.getDefault(), orderText, order.refNumber));
            }else {
                holder.binding.pklRefNo.setText(String.format(Locale.getDefault(), orderText, String.valueOf(order.cOrderId)));
            }
            // set order date
            holder.binding.pklOrderDate.setText(String.format(Locale.getDefault(), instance.getString(R.string.orderDate), order.invoiceDate));
        } else {
            String invoiceText = instance.getString(R.string.invoiceNumber);
            // set Invoice num
            holder.binding.pklRefNo.setText(String.format(Locale.getDefault(), invoiceText, order.invoiceNo));
            // set invoice date
            holder.binding.pklOrderDate.setText(String.format(Locale.getDefault(), instance.getString(R.string.invoiceDate), order.invoiceDate));
        }

        // set accountRepName
        if (order.accountRepName == null || order.accountRepName.isEmpty()) {
            // The placeholder is written into the order itself, so it stays for later binds and is
            // the rep name the filter sees.
            order.accountRepName = "N/A";
        }
        holder.binding.pklRepVal.setText(order.accountRepName);

        // set truck
        if (order.Truck == null || order.Truck.isEmpty()) {
            order.Truck = "N/A";
        }
        holder.binding.pklTruck.setText(String.format(Locale.getDefault(), instance.getString(R.string.truckName), order.Truck));
        // Truck text is filled in, but the truck view and icon are hidden, as is the second
        // address line.
        holder.binding.truckImage.setVisibility(View.GONE);
        holder.binding.pklTruck.setVisibility(View.GONE);

        //set ship to address
        holder.binding.pklAdd1.setText(order.shipToAddress);
        holder.binding.pklAdd2.setVisibility(View.GONE);

        // set ship date
        holder.binding.pklShipDate.setText(String.format(Locale.getDefault(), instance.getString(R.string.shipDate), order.shipDate));

        // on item click
        holder.itemView.setOnClickListener(view -> {
            // ignore repeated clicks for one second
            holder.itemView.setEnabled(false);
            new Handler().postDelayed(() -> holder.itemView.setEnabled(true), 1000);
            current = holder.getAdapterPosition();
            // Hands over the order captured at bind time along with the holder's current adapter
            // position.
            instance.optionSelectItem(order, holder.getAdapterPosition());
        });
    }

    @Override
    public int getItemCount() {
        return orders.size();
    }

    @Override
    public Filter getFilter() {
        if (ticketFilter == null) {
            ticketFilter = new orderFilter();
        }
        return ticketFilter;
    }

    /**
     * Exact string match of a pick ticket id against the search text; it returns false for an
     * empty list and is used only by scan searches.
     */
    private boolean containPickTicket(ArrayList<Struct_PickTicket> arrTickets, String searchStr) {
        for (Struct_PickTicket item : arrTickets) {
            if (String.valueOf(item.WMSPickId).equals(searchStr)) {
                return true;
            }
        }
        return false;
    }
    private class orderFilter extends Filter {

        @Override
        protected FilterResults performFiltering(CharSequence charSequence) {
            String searchStr = charSequence.toString().trim().toLowerCase();

            FilterResults results = new FilterResults();
            ArrayList<Struct_PickOrder> arrOrgItem = ordersBK;
            ArrayList<Struct_PickOrder> arrFilterItems = new ArrayList<>();

            for (Struct_PickOrder item : arrOrgItem) {
                boolean isMatch;
                if (!searchStr.isEmpty()) {
                    // A scan search needs both isScanActive and isSearchScan. It matches ref
                    // number, order id, invoice number or one of the order's pick ticket ids
                    // exactly. Typed search accepts a substring of any listed field, skipping null
                    // ref, invoice, rep and ship date fields, e.g. "smith" matches rep name "J.
                    // Smith".
                    if (instance.isScanActive && instance.isSearchScan) {
                        isMatch = (item.refNumber != null && item.refNumber.trim().toLowerCase().equals(searchStr))
                                || String.valueOf(item.cOrderId).trim().toLowerCase().equals(searchStr)
                                || (item.invoiceNo != null && item.invoiceNo.trim().toLowerCase().equals(searchStr))
                                || containPickTicket(item.detailPickTickets, searchStr);
                    } else {
                        isMatch = (item.refNumber != null && item.refNumber.trim().toLowerCase().contains(searchStr))
                                || String.valueOf(item.cOrderId).trim().toLowerCase().contains(searchStr)
                                || String.valueOf(item.cAccountId).trim().toLowerCase().contains(searchStr)
                                || item.Company.trim().toLowerCase().contains(searchStr)
                                || item.shipToAddress.trim().toLowerCase().contains(searchStr)
                                || String.valueOf(item.invoiceId).trim().toLowerCase().contains(searchStr)
                                || (item.invoiceNo != null && item.invoiceNo.trim().toLowerCase().contains(searchStr))
                                || (item.accountRepName != null && item.accountRepName.trim().toLowerCase().contains(searchStr))
                                || (item.shipDate != null && item.shipDate.trim().toLowerCase().contains(searchStr));
                    }
                } else {
                    // Empty text lets every order through unless a scan search is running, in
                    // which case it yields no results.
                    isMatch = !instance.isScanActive || !instance.isSearchScan;
                }

                if (isMatch) {
                    arrFilterItems.add(item);
                }
            }

            results.values = arrFilterItems;
            results.count = arrFilterItems.size();

            return results;
        }

        @SuppressLint("NotifyDataSetChanged")
        @Override
        protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
            // Replaces the displayed list; ordersBK keeps the full set.
            orders = (ArrayList<Struct_PickOrder>) filterResults.values;

            // A scan hit opens the first result through optionSelectItem and plays the success
            // sound, and a miss plays the failure sound. The scanner then resumes and isSearchScan
            // is cleared, so the next filter runs as a typed search.
            if (instance.isScanActive && instance.isSearchScan) {
                if (orders.size() > 0) {
                    current = 0;
                    instance.optionSelectItem(orders.get(current), current);
                    AppMgr.CommAppMgr().PlaySoundS(true, instance);
                } else {
                    AppMgr.CommAppMgr().PlaySoundS(false, instance);
                }

                //Resume scan
                instance.resumeCameraScanner();
                instance.isSearchScan = false;
            }
            // The empty-state text shows whenever the filtered list is empty, whether the search
            // was typed or scanned.
            instance.binding.textEmpty.setVisibility(orders.size() > 0 ? View.GONE : View.VISIBLE);

            notifyDataSetChanged();
        }
    }
    static class ViewHolder extends RecyclerView.ViewHolder {
        PickReviewOrderRowBinding binding;
        ViewHolder(PickReviewOrderRowBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
