/*
 * Lists the orders of a pick ticket in one of two modes, chosen by whether the caller has set
 * instancePrint. Print mode shows ship-to address, company, truck and invoice number; detail mode
 * shows the order number or reference, bill-to address, account name and ship date. The
 * constructor decides once whether the user counts as a supervisor and whether reference numbers
 * are shown. In detail mode a tap by a supervisor on a ticket whose status id is 4 calls
 * actionPick on instanceDetail, with the row blocked for one second after each tap.
 */
package com.nortevik.wms.adapter.pickTicket;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.nortevik.wms.MainLogic.AppMgr;
import com.nortevik.wms.R;
import com.nortevik.wms.databinding.PickDetailOrderRowBinding;
import com.nortevik.wms.fragments.PickTicketDetailFragment;
import com.nortevik.wms.fragments.PickTicketPrintFragment;
import com.nortevik.wms.model.Struct_Config;
import com.nortevik.wms.model.pickTicket.Struct_PickOrder;
import com.nortevik.wms.model.pickTicket.Struct_PickTicket;

import java.util.ArrayList;
import java.util.Locale;

public class OrderDetailPickTicketAdapter extends RecyclerView.Adapter<OrderDetailPickTicketAdapter.ViewHolder> {


    public final ArrayList<Struct_PickOrder> pickOrders;

    /**
     * Public fields set by the caller after construction; instancePrint picks print mode, and
     * instanceDetail receives the pick action in detail mode.
     */
    public PickTicketDetailFragment instanceDetail;
    public PickTicketPrintFragment instancePrint;
    Resources resources;

    LayoutInflater inflater;

    public Struct_PickTicket pickTicketSelected;

    public boolean showOrderInvRefNumber = false;
    public boolean isSupervisor = false;

    public OrderDetailPickTicketAdapter(ArrayList<Struct_PickOrder> pickOrders, Context context, Struct_PickTicket pickTicketSelected) {
        this.pickOrders = pickOrders;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        resources = context.getResources();
        this.pickTicketSelected = pickTicketSelected;

        /*Supervisor: write permission without delete permission*/
        if(pickTicketSelected != null) {
            // A PickType of "2" selects the Pick & Pack permission module; any other value selects
            // Pick Ticket.
            String permissions = AppMgr.MainDBHelper.getUserPermissionForModuleName(pickTicketSelected.PickType.equals(String.valueOf(2)) ?
                    "Pick & Pack:Finished" : "Pick Ticket:Finished");
            // Checks the permission string for the characters W and D: "RW" gives a supervisor,
            // "RWD" does not. A null string would throw on contains.
            isSupervisor = !permissions.contains("D") && permissions.contains("W");
        }

        final Struct_Config specificConfig = AppMgr.MainDBHelper.getSpecificConfig("WMSShowOrderInvRefNumber");
        if (specificConfig != null && specificConfig.getValue() != null) {
            // Only the exact value "true" turns reference numbers on; a missing config or any
            // other value leaves the default false.
            this.showOrderInvRefNumber = specificConfig.getValue().equals("true");
        }
    }

    @Override
    public OrderDetailPickTicketAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        PickDetailOrderRowBinding binding = PickDetailOrderRowBinding.inflate(inflater, parent, false);
        return new OrderDetailPickTicketAdapter.ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull OrderDetailPickTicketAdapter.ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        Struct_PickOrder data = pickOrders.get(position);

        if(instancePrint != null) {
            
            holder.binding.orderCheck.setVisibility(View.GONE);
            // The checkbox keeps the order's print selection even though it is hidden in print
            // mode.
            holder.binding.orderCheck.setChecked(data.isSelectedToPrint);

            // Row 4 is hidden and the truck row shown, so the print layout replaces the fields
            // shown in detail mode.
            holder.binding.layoutPickTicketRow4.setVisibility(View.GONE);

            holder.binding.tvAddress.setText(data.shipToAddress);
            holder.binding.tvCompany.setText(data.Company);
            holder.binding.layoutPickTicketRowTruck.setVisibility(View.VISIBLE);
            holder.binding.tvTruck.setText(data.Truck);

            holder.binding.tvOrderId.setText(String.format(Locale.getDefault(), resources.getString(R.string.invoiceNumber), data.invoiceNo));
        }
        else {
            if (showOrderInvRefNumber) {
                // Orders with no reference number fall back to their numeric order id.
                String refOrId = data.refNumber == null ? String.valueOf(data.cOrderId) : data.refNumber;
                holder.binding.tvOrderId.setText(String.format(Locale.getDefault(), resources.getString(R.string.orderNumber), refOrId));
            } else {
                holder.binding.tvOrderId.setText(String.format(Locale.getDefault(), resources.getString(R.string.orderNumber), String.valueOf(data.cOrderId)));
            }

            holder.binding.tvAddress.setText(data.billToAddress);
            holder.binding.tvCompany.setText(data.accountName);
            holder.binding.tvDate.setText(data.shipDate);

            holder.binding.orderCheck.setVisibility(View.GONE);
        }

        // The listener is set in both modes but only acts in detail mode. Supervisor and open
        // status are checked at tap time, so a status change after binding is still respected.
        holder.binding.layoutPickTicket.setOnClickListener(v -> {
            if( instancePrint == null ) {
                if (instanceDetail != null) {
                    boolean isOpen = pickTicketSelected.WMSPickStatusId == 4;

                    if (isSupervisor && isOpen) {
                        // Disabling the row for 1000 ms keeps quick repeat taps from starting the
                        // pick action twice.
                        holder.binding.layoutPickTicket.setEnabled(false);

                        new Handler().postDelayed(() ->
                                holder.binding.layoutPickTicket.setEnabled(true), 1000);

                        instanceDetail.actionPick();
                    }
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return pickOrders.size();
    }

    /**
     * Holds the row binding so bind calls reach the row's views without looking them up.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        PickDetailOrderRowBinding binding;

        ViewHolder(PickDetailOrderRowBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
