/*
 * Binds each dashboard module to a grid cell that shows its name, icon and badge counter, and
 * starts the module through the hosting DashBoardActivity when the cell is clicked. For a module
 * with a positive confirmPendingTransactions, the adapter first reads the local count of pending
 * transactions and shows a confirmation dialog if any exist. It inflates views with the fragment's
 * inflater and casts the fragment's activity to DashBoardActivity, so it needs that fragment to be
 * attached.
 */
package com.nortevik.wms.adapter.dashboard;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.nortevik.wms.MainLogic.AppMgr;
import com.nortevik.wms.R;
import com.nortevik.wms.activity.DashBoardActivity;
import com.nortevik.wms.databinding.ItemModuleBinding;
import com.nortevik.wms.fragments.DashboardGridFragment;
import com.nortevik.wms.model.Struct_Module;

import java.util.ArrayList;

public class DashboardGridAdapter extends RecyclerView.Adapter<DashboardGridAdapter.ViewHolder> {


    DashboardGridFragment instance;
    Resources resources;
    public final ArrayList<Struct_Module> modules;

    public DashboardGridAdapter(ArrayList<Struct_Module> modulo, Resources resources, DashboardGridFragment instance) {
        this.modules = modulo;
        this.resources = resources;
        this.instance = instance;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemModuleBinding itemBinding = ItemModuleBinding.inflate(instance.getLayoutInflater(), null, false);
        return new ViewHolder(itemBinding);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        final Struct_Module module = modules.get(holder.getAdapterPosition());

        holder.binding.nameModule.setText(module.nameModule);
        holder.binding.iconModule.setImageResource(module.iconModule);
        // Visibility is first set from hasBadge alone. refreshCounter may then change it for badge
        // type 6, depending on the pending count.
        holder.binding.counter.setVisibility(module.hasBadge > 0 ? View.VISIBLE : View.INVISIBLE);

        // The listener captures the module bound now, and each rebind replaces it, so a recycled
        // cell starts the module it currently shows.
        holder.itemView.setOnClickListener(view -> startModule(module));

        refreshCounter(holder.binding.counter, module.hasBadge);
    }

    private void startModule(Struct_Module module) {
        // A positive flag only triggers the database check. A zero or negative flag, or a pending
        // count of zero, starts the module straight away.
        if (module.confirmPendingTransactions > 0) {
            int countTransactions = AppMgr.MainDBHelper.getCountTransactionsPending();
            if (countTransactions > 0)
                showDialogConfirm(module, instance.requireContext());
            else
                ((DashBoardActivity) instance.requireActivity()).startModuleAndSyncData(module);
        } else
            ((DashBoardActivity) instance.requireActivity()).startModuleAndSyncData(module);

    }

    public void showDialogConfirm(Struct_Module module, Context context) {

        Dialog dialog = AppMgr.renderNewDialogPositiveNegative(
                context,
                context.getString(R.string.confirm),
                context.getString(R.string.pendingTransactions),
                context.getString(R.string.transactionsPending),
                "WARNING"
        );

        // The negative button starts the module anyway, then closes the dialog. Any other button
        // behavior comes from renderNewDialogPositiveNegative.
        Button btnNegative = dialog.findViewById(R.id.btnNegative);
        btnNegative.setOnClickListener(view -> {
            ((DashBoardActivity) instance.requireActivity()).startModuleAndSyncData(module);
            dialog.cancel();
            dialog.dismiss();
        });
        dialog.show();

    }

    public void refreshCounter(TextView counter, int moduleBadge) {

        // Only badge type 6 shows the count of pending transactions
        if (moduleBadge == 6) {
            // The database is queried on every bind of a type-6 cell. A count of zero hides the
            // counter even though a positive hasBadge made it visible. For other badge values the
            // visibility from onBindViewHolder stays as it was, and the counter text is left
            // untouched.
            int qty = AppMgr.MainDBHelper.getCountTransactionsPending();
            if (qty > 0) {
                counter.setVisibility(View.VISIBLE);
                counter.setText(String.valueOf(qty));
            } else
                counter.setVisibility(View.INVISIBLE);
        }

    }

    @Override
    public int getItemCount() {
        return this.modules.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * The holder keeps the generated binding so that binding reaches the cell's views
         * directly.
         */
        ItemModuleBinding binding;

        ViewHolder(ItemModuleBinding itemBinding) {
            super(itemBinding.getRoot());
            binding = itemBinding;
        }
    }

}
