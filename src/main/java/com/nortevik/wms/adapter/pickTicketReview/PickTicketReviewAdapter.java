/*
 * Lists the pick tickets of an order in the pick review detail fragment, showing picker, pick
 * type, line count, ticket number, a status icon and a colored status label. Clicking a ticket
 * records its position in current and asks the fragment to refresh for that ticket.
 */
package com.nortevik.wms.adapter.pickTicketReview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.ColorStateList;
import android.os.Handler;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.nortevik.wms.MainLogic.AppMgr;
import com.nortevik.wms.R;
import com.nortevik.wms.databinding.PickReviewOrderPickTicketRowBinding;
import com.nortevik.wms.fragments.PickTicketReviewDetailFragment;
import com.nortevik.wms.model.pickTicket.Struct_PickTicket;

import java.util.ArrayList;
import java.util.Locale;

public class PickTicketReviewAdapter extends RecyclerView.Adapter<PickTicketReviewAdapter.ViewHolder> {
    public ArrayList<Struct_PickTicket> pickTickets;
    PickTicketReviewDetailFragment instance;
    Context context;
    int current = -1;

    public PickTicketReviewAdapter(ArrayList<Struct_PickTicket> pickTickets, PickTicketReviewDetailFragment fragment) {
        this.pickTickets = pickTickets;
        this.instance = fragment;
        this.context = fragment.requireContext();
    }

    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        PickReviewOrderPickTicketRowBinding binding = PickReviewOrderPickTicketRowBinding.inflate(instance.getLayoutInflater(), parent, false);

        return new ViewHolder(binding);
    }


    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull PickTicketReviewAdapter.ViewHolder holder, int position) {
        // Reads the holder's current adapter position rather than the position argument.
        Struct_PickTicket ticket = pickTickets.get(holder.getAdapterPosition());

        holder.binding.tvPicker.setText(ticket.pickerAssigned);
        holder.binding.tvTypePick.setText(ticket.PickType);
        // The lineNumber string resource is the format pattern for the ticket's item count.
        holder.binding.tvNumberItemsOfOrder.setText(String.format(Locale.getDefault(), instance.getString(R.string.lineNumber), ticket.TotalItemOnPickTicket));
        holder.binding.tvTransactionId.setText(String.format(Locale.getDefault(),  "PT#%d", ticket.WMSPickId));
        // The status drawable goes to the left of the ticket number, and the same status id picks
        // the tint of the status label below.
        holder.binding.tvTransactionId.setCompoundDrawablesWithIntrinsicBounds(AppMgr.getDrawableStatus(ticket.WMSPickStatusId, instance.getResources()), null, null, null);
        holder.binding.tvPickTicketStatus.setText(ticket.PickStatus);
        holder.binding.tvPickTicketStatus.setBackgroundTintList(ColorStateList.valueOf(AppMgr.getColorStatus(ticket.WMSPickStatusId, instance.getResources())));

        // on item click
        holder.itemView.setOnClickListener(view -> {
            current = holder.getAdapterPosition();
            holder.itemView.setEnabled(false);
            // The row stays disabled for 1000 ms after a click, then is re-enabled on the UI
            // thread the click came from.
            new Handler().postDelayed(() -> holder.itemView.setEnabled(true), 1000);


            // The second argument is true for every pick type id except 4.
            instance.refreshPickTickets(ticket.WMSPickId, ticket.WMSPickTypeId != 4);
        });
    }

    @Override
    public int getItemCount() {
        return pickTickets.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        PickReviewOrderPickTicketRowBinding binding;

        ViewHolder(PickReviewOrderPickTicketRowBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
