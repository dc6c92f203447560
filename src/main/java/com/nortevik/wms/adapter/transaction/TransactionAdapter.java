/*
 * Lists saved transaction headers from several warehouse modules and labels each with its module
 * and status. Tapping a row reopens the matching module screen. The click handler toggles the grey
 * highlight, asks for confirmation when the transaction is not in status 3, and routes through
 * showModule. showModule picks the target screen from inventoryLocalTypeId and, for some types,
 * from the AppMgr.WMS_ADVANCE_INVENTORY flag. The filter takes "0" or "1" as its constraint and
 * rebuilds items from itemsBackup, the full list, so switching between the two views never loses
 * headers.
 */
package com.nortevik.wms.adapter.transaction;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.nortevik.wms.MainLogic.AppMgr;
import com.nortevik.wms.R;
import com.nortevik.wms.activity.InventoryActivity;
import com.nortevik.wms.activity.MoveInventoryActivity;
import com.nortevik.wms.activity.TransactionActivity;
import com.nortevik.wms.activity.UnloadTruckActivity;
import com.nortevik.wms.databinding.TransactionRowBinding;
import com.nortevik.wms.model.Struct_cPhysicalHeader;

import java.util.ArrayList;
import java.util.Locale;

public class TransactionAdapter extends RecyclerView.Adapter<TransactionAdapter.ViewHolder> implements Filterable {

    /**
     * Position of the grey-highlighted row in items, or -1 for none; a second tap on the same row
     * clears it.
     */
    int current = -1;
    ArrayList<Struct_cPhysicalHeader> items;
    /**
     * This is the full list kept for filtering. At construction it and items reference the same
     * list, and only items is reassigned, by the filter.
     */
    ArrayList<Struct_cPhysicalHeader> itemsBackup;
    TransactionActivity transactionActivity;
    Filter itemFilter;

    public TransactionAdapter(ArrayList<Struct_cPhysicalHeader> items, TransactionActivity transactionActivity) {
        this.items = items;
        this.itemsBackup = items;
        this.transactionActivity = transactionActivity;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TransactionRowBinding binding = TransactionRowBinding.inflate(transactionActivity.getLayoutInflater(), parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        Struct_cPhysicalHeader item = items.get(position);
        int inventoryLocalTypeId = item.inventoryLocalTypeId;

        // Type codes 1, 3, 4 and 5 are the ones showModule can open. Any other code, such as 2,
        // shows the literal label "Module" and leads to the not-enabled toast on tap.
        switch (inventoryLocalTypeId) {
            case 1:
                holder.binding.moduleName.setText(transactionActivity.getResources().getString(R.string.physicalInventory));
                break;
            case 3:
                holder.binding.moduleName.setText(transactionActivity.getResources().getString(R.string.moveInventory));
                break;
            case 4:
                holder.binding.moduleName.setText(transactionActivity.getResources().getString(R.string.unloadTruckTransaction));
                break;
            case 5:
                holder.binding.moduleName.setText(transactionActivity.getResources().getString(R.string.receive));
                break;
            default:
                holder.binding.moduleName.setText("Module");
                break;
        }

        String sentAt = item.sentDate;
        // Drops the last three characters of sentDate, so a 19-character value is shown as its
        // first 16. The text must be at least three characters long, or substring throws.
        sentAt = sentAt.substring(0, sentAt.length() - 3);

        // statusOrderId 1 is pending, with the created text. Status 2 is pending for review, with
        // the sent text under a created label. Status 3 splits on ProcessStatusId: 2 is approved
        // and 1 is sent, with the sentAt label. For example, statusOrderId 3 with ProcessStatusId
        // 1 shows the sent status and the sentAt label.
        if (item.statusOrderId == 1) {
            holder.binding.status.setText(String.format(Locale.getDefault(), transactionActivity.getString(R.string.statusTransaction), transactionActivity.getString(R.string.pending)));
            holder.binding.sentAtLabel.setText(transactionActivity.getString(R.string.createdAt));
            holder.binding.sentAt.setText(String.format(Locale.getDefault(), transactionActivity.getString(R.string.createdAtTransaction), sentAt));
        }

        if (item.statusOrderId == 2) {
            holder.binding.status.setText(String.format(Locale.getDefault(), transactionActivity.getString(R.string.statusTransaction), transactionActivity.getString(R.string.pendingForReview)));
            holder.binding.sentAtLabel.setText(transactionActivity.getString(R.string.createdAt));
            holder.binding.sentAt.setText(String.format(Locale.getDefault(), transactionActivity.getString(R.string.sentAtTransaction), sentAt));
        }

        if (item.statusOrderId == 3 && item.ProcessStatusId == 2) {
            holder.binding.status.setText(String.format(Locale.getDefault(), transactionActivity.getString(R.string.statusTransaction), transactionActivity.getString(R.string.approved)));
            holder.binding.sentAtLabel.setText(transactionActivity.getString(R.string.createdAt));
            holder.binding.sentAt.setText(String.format(Locale.getDefault(), transactionActivity.getString(R.string.createdAtTransaction), sentAt));
        }

        if (item.statusOrderId == 3 && item.ProcessStatusId == 1) {
            holder.binding.status.setText(String.format(Locale.getDefault(), transactionActivity.getString(R.string.statusTransaction), transactionActivity.getString(R.string.sent)));
            holder.binding.sentAtLabel.setText(transactionActivity.getString(R.string.sentAt));
            holder.binding.sentAt.setText(String.format(Locale.getDefault(), transactionActivity.getString(R.string.sentAtTransaction), sentAt));
        }

        // Only a positive reqId gets a reference line; 0 or a negative value hides the whole
        // reference layout.
        if (item.reqId > 0) {
            holder.binding.reference.setText(String.format(Locale.getDefault(), transactionActivity.getString(R.string.referenceTransaction), String.valueOf(item.reqId)));
            holder.binding.referenceLayout.setVisibility(View.VISIBLE);
        } else {
            holder.binding.referenceLayout.setVisibility(View.GONE);
        }

        if (current == position) {
            holder.binding.layoutTransactionItem.setBackgroundColor(transactionActivity.getResources().getColor(R.color.light_grey));
        } else {
            holder.binding.layoutTransactionItem.setBackgroundColor(transactionActivity.getResources().getColor(R.color.white));
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Inner rather than static, so the click listener can read the adapter's items, current and
     * transactionActivity.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        TransactionRowBinding binding;

        public ViewHolder(TransactionRowBinding binding) {
            super(binding.getRoot());

            this.binding = binding;

            binding.layoutTransactionItem.setOnClickListener(view -> {
                // The header is looked up at tap time by adapter position, so after filtering it
                // is read from the list currently shown.
                Struct_cPhysicalHeader itemTransaction = items.get(getAdapterPosition());

                // A header not in status 3 opens only after the user presses the dialog button
                // with id btnNegative; a status 3 header opens at once.
                if (itemTransaction.statusOrderId != 3) {
                    Dialog dialog = AppMgr.renderNewDialogPositiveNegative(transactionActivity,
                            transactionActivity.getString(R.string.confirm),
                            transactionActivity.getString(R.string.confirmContinue), "", "WARNING");

                    Button btnNegative = dialog.findViewById(R.id.btnNegative);

                    btnNegative.setOnClickListener(view1 -> {
                        showModule(itemTransaction);
                        dialog.cancel();
                        dialog.dismiss();
                    });
                    // dialog.show() returns straight away, so the highlight toggle below runs
                    // before the user answers the dialog.
                    dialog.show();
                } else showModule(itemTransaction);

                // Tapping the highlighted row again clears the highlight, and any other row takes
                // it over. notifyDataSetChanged rebinds every row so the previous row turns white.
                if (current != getAdapterPosition()) current = getAdapterPosition();
                else current = -1;
                notifyDataSetChanged();
            });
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
            // The constraint must be a decimal integer string, or parseInt throws. A value of 0
            // keeps headers with statusOrderId 1 or 2, or with ProcessStatusId 2. A value of 1
            // keeps statusOrderId 3 with ProcessStatusId 1, and any other value gives an empty
            // list.
            int filterValue = Integer.parseInt(constraint.toString());
            FilterResults filterResults = new FilterResults();

            ArrayList<Struct_cPhysicalHeader> allTransactionArray = itemsBackup;
            ArrayList<Struct_cPhysicalHeader> filteredTransactionArray = new ArrayList<>();

            for (int i = 0; i < allTransactionArray.size(); i++) {
                Struct_cPhysicalHeader item = allTransactionArray.get(i);

                // For example, a header with statusOrderId 3 and ProcessStatusId 2 (approved)
                // lands in view 0 through the ProcessStatusId test. A header with status 3 and
                // ProcessStatusId 1 lands only in view 1.
                if (filterValue == 0 && (item.statusOrderId == 1 || item.statusOrderId == 2 || item.ProcessStatusId == 2)) {
                    filteredTransactionArray.add(item);
                }

                if (filterValue == 1 && (item.statusOrderId == 3) && item.ProcessStatusId == 1) {
                    filteredTransactionArray.add(item);
                }
            }

            filterResults.values = filteredTransactionArray;
            filterResults.count = filteredTransactionArray.size();
            return filterResults;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // Only items is replaced; itemsBackup stays whole, so the next constraint filters the
            // full list again.
            items = (ArrayList<Struct_cPhysicalHeader>) results.values;
            notifyDataSetChanged();
        }
    }

    /**
     * The loading overlay is turned on before dispatch and is hidden here only on the toast
     * branch.
     */
    private void showModule(Struct_cPhysicalHeader itemTransaction) {
        transactionActivity.binding.loadingView.setVisibility(View.VISIBLE);
        transactionActivity.binding.loadingText.setText(transactionActivity.getString(R.string.loading));


        // Type 1 in advanced mode starts physical inventory subtype 1 inside TransactionActivity.
        // Otherwise types 1 and 3 open an activity with a Bundle holding "Module" and "Header",
        // which is the physicalHeaderId. Type 3 chooses MoveInventoryActivity only in advanced
        // mode.
        switch (itemTransaction.inventoryLocalTypeId) {
            case 1:
                if (AppMgr.WMS_ADVANCE_INVENTORY) {
                    transactionActivity.initPhysicalInventoryWithSubType(
                            1,
                            transactionActivity.getString(R.string.physical_inventory),
                            itemTransaction.physicalHeaderId);
                } else {
                    Bundle b = new Bundle();
                    b.putString("Module", "PhysicalInventory");
                    b.putInt("Header", itemTransaction.physicalHeaderId);
                    AppMgr.CommAppMgr().loadActivity(InventoryActivity.class, transactionActivity, b);
                }
                break;
            case 3:
                Bundle b = new Bundle();
                b.putString("Module", "MoveInventory");
                b.putInt("Header", itemTransaction.physicalHeaderId);
                if (AppMgr.WMS_ADVANCE_INVENTORY) {
                    AppMgr.CommAppMgr().loadActivity(MoveInventoryActivity.class, transactionActivity, b);
                } else {
                    AppMgr.CommAppMgr().loadActivity(InventoryActivity.class, transactionActivity, b);
                }
                break;
            case 4:
                Bundle c = new Bundle();
                c.putString("Module", "UnLoadTruck");
                c.putInt("Header", itemTransaction.physicalHeaderId);
                // Unload truck ignores the advanced flag and opens UnloadTruckActivity in either
                // mode.
                AppMgr.CommAppMgr().loadActivity(UnloadTruckActivity.class, transactionActivity, c);
                break;
            case 5:
                // Receive transactions are handled by the activity itself, which gets the header
                // id, miscInt1 and reqId.
                transactionActivity.getPOItemsDetail(itemTransaction.physicalHeaderId, itemTransaction.miscInt1, itemTransaction.reqId);
                break;
            default:
                transactionActivity.binding.loadingView.setVisibility(View.GONE);
                Toast.makeText(transactionActivity.getApplicationContext(), transactionActivity.getString(R.string.moduleNotEnabled), Toast.LENGTH_SHORT).show();
                break;
        }
    }
}
