/*
 * Lists receives as purchase orders on the review screen, highlights the tapped row and passes
 * that order to ReceiveReviewActivity.showDetail. Filtering always starts from receivesBK, the
 * full list, and replaces only receives, which is the list the adapter binds and counts. The
 * filter first matches the search text against vendor, PO id, import id, employee name and date.
 * It then narrows the result by the employee and vendor selected on the activity, where an id of 0
 * means any. The highlight index current is kept in step with receives after each tap and each
 * filter pass.
 */
package com.nortevik.wms.adapter.receiveReview;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.recyclerview.widget.RecyclerView;

import com.nortevik.wms.R;
import com.nortevik.wms.activity.ReceiveReviewActivity;
import com.nortevik.wms.databinding.ReceiveReviewPoRowBinding;
import com.nortevik.wms.model.Struct_PurchaseOrder;

import java.util.ArrayList;
import java.util.Locale;

public class ReceiveReviewAdapter extends RecyclerView.Adapter<ReceiveReviewAdapter.ViewHolder> implements Filterable {

    /**
     * Adapter position of the highlighted row, or -1 for none. It indexes receives.
     */
    int current = -1;
    /**
     * This is the full, unfiltered list. At construction both fields reference the same list, and
     * only receives is ever reassigned, by the filter.
     */
    ArrayList<Struct_PurchaseOrder> receivesBK;
    ArrayList<Struct_PurchaseOrder> receives;
    ReceiveReviewActivity reviewActivity;
    Resources resources;
    Context context;
    Filter itemFilter;

    public ReceiveReviewAdapter(ArrayList<Struct_PurchaseOrder> receives, ReceiveReviewActivity reviewActivity) {
        this.receivesBK = receives;
        this.receives = receives;
        this.reviewActivity = reviewActivity;
        this.resources = reviewActivity.getResources();
        this.context = this.reviewActivity.getApplicationContext();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ReceiveReviewPoRowBinding binding = ReceiveReviewPoRowBinding.inflate(reviewActivity.getLayoutInflater(), parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        Struct_PurchaseOrder item = receives.get(holder.getAdapterPosition());
        // A cPoId of 0 shows as "NA" rather than "0"; for example, cPoId 0 gives "PO #: NA" and
        // 1520 gives "PO #: 1520".
        String cPoId = item.cPoId == 0 ? "NA" : String.valueOf(item.cPoId);
        holder.binding.receiveId.setText(String.format(Locale.getDefault(), "PO #: %s", cPoId));
        holder.binding.importId.setText(String.format(Locale.getDefault(), "Ref #: %d", item.cImpOrderId));
        holder.binding.importId.setVisibility(View.VISIBLE);
        holder.binding.receiveBy.setText(item.employeeName);
        holder.binding.date.setText(item.orderReqDate);
        holder.binding.vendorName.setText(item.vendor.company);

        // The highlight compares against the holder's current adapter position, so recycled rows
        // are recoloured on each bind.
        if (current == holder.getAdapterPosition()) {
            holder.binding.layoutReceiveItem.setBackgroundColor(resources.getColor(R.color.backgroundDetail));
        } else {
            holder.binding.layoutReceiveItem.setBackgroundColor(resources.getColor(R.color.white));
        }
        // The listener is set again on every bind and captures the order bound at that moment.
        // notifyDataSetChanged then rebinds all rows, so the old highlight turns white and the new
        // row takes backgroundDetail.
        holder.binding.layoutReceiveItem.setOnClickListener(view -> {
            current = holder.getAdapterPosition();
            Struct_PurchaseOrder struct_purchaseOrder = item;
            reviewActivity.showDetail(struct_purchaseOrder);
            notifyDataSetChanged();
        });
    }

    @Override
    public int getItemCount() {
        return receives.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ReceiveReviewPoRowBinding binding;

        public ViewHolder(ReceiveReviewPoRowBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    @Override
    public Filter getFilter() {
        if (itemFilter == null) itemFilter = new ItemFilter();
        return itemFilter;
    }

    private class ItemFilter extends Filter {
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {

            FilterResults filterResults = new FilterResults();

            ArrayList<Struct_PurchaseOrder> allPurchaseOrder = receivesBK;
            ArrayList<Struct_PurchaseOrder> filteredPurchaseOrder = new ArrayList<>();

            // Matching is a lowercase substring test, so "31" matches PO id 3120. An empty pattern
            // after trimming lets every order through the text stage, leaving only the activity's
            // selections to limit the result.
            String filterPattern = constraint.toString().toLowerCase().trim();

            for (Struct_PurchaseOrder purchaseOrder : allPurchaseOrder) {
                boolean anyMatch = filterPattern.isEmpty() || purchaseOrder.vendor.company.toLowerCase().trim().contains(filterPattern) ||
                        String.valueOf(purchaseOrder.cPoId).toLowerCase().trim().contains(filterPattern) ||
                        String.valueOf(purchaseOrder.cImpOrderId).toLowerCase().trim().contains(filterPattern) ||
                        purchaseOrder.employeeName.toLowerCase().trim().contains(filterPattern) ||
                        purchaseOrder.orderReqDate.toLowerCase().trim().contains(filterPattern);

                // The employee selection is compared by exact, case-sensitive name, unlike the
                // text pattern. A selection whose cEmployeeId is 0 accepts every employee.
                if (anyMatch && reviewActivity.employeeSelected != null) {
                     anyMatch = ( reviewActivity.employeeSelected.name.equals(purchaseOrder.employeeName)
                            || reviewActivity.employeeSelected.cEmployeeId == 0);
                }

                // The vendor selection follows the same rule: an exact company match, or a
                // selection whose cAccountId is 0 accepts every vendor.
                if (anyMatch && reviewActivity.vendorSelected != null) {
                    anyMatch = ( reviewActivity.vendorSelected.company.equals(String.valueOf(purchaseOrder.vendor.company))
                            || reviewActivity.vendorSelected.cAccountId == 0);
                }

                if (anyMatch) {
                    filteredPurchaseOrder.add(purchaseOrder);
                }
            }

            filterResults.count = filteredPurchaseOrder.size();
            filterResults.values = filteredPurchaseOrder;
            return filterResults;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // Only receives is replaced, so every later filter starts again from the full
            // receivesBK list. The highlight follows the tapped order.
            Struct_PurchaseOrder selected = current >= 0 && current < receives.size() ? receives.get(current) : null;
            receives = (ArrayList<Struct_PurchaseOrder>) results.values;
            // For example, if the tapped order was at index 4 and now sits at index 1, current
            // becomes 1. If the filter dropped the order, indexOf returns -1 and no row is
            // highlighted.
            current = selected == null ? -1 : receives.indexOf(selected);
            notifyDataSetChanged();
        }
    }
}
