/*
 * Shows print devices in a RecyclerView, one row per device with its name and address, and keeps
 * at most one row marked as selected by its adapter position. Tapping a row stores that position,
 * hands the device to the activity's selectDevicePrint, and rebinds every row so that only the
 * selected one gets the green tint and a visible test-print icon. Tapping that icon passes the
 * same device to the activity's actionTestPrint. The device list is the caller's own list object,
 * so row count and contents follow whatever that list holds at bind time.
 */
package com.nortevik.wms.adapter.print;

import android.content.res.ColorStateList;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.nortevik.wms.R;
import com.nortevik.wms.activity.DashBoardActivity;
import com.nortevik.wms.databinding.ItemDeviceBinding;
import com.nortevik.wms.model.print.Struct_Device;

import java.util.ArrayList;

public class DevicePrintAdapter extends RecyclerView.Adapter<DevicePrintAdapter.ViewHolder> {
    ArrayList<Struct_Device> devices;
    DashBoardActivity activity;
    /**
     * Holds the adapter position of the selected row; -1 matches no position, so until the first
     * tap every row is drawn blue with the test icon hidden.
     */
    int current = -1;

    public DevicePrintAdapter(ArrayList<Struct_Device> devices, DashBoardActivity activity) {
        this.devices = devices;
        this.activity = activity;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemDeviceBinding binding = ItemDeviceBinding.inflate(this.activity.getLayoutInflater(), parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Struct_Device  device = this.devices.get(holder.getAdapterPosition());
        holder.binding.deviceName.setText(device.name);
        holder.binding.deviceAddress.setText(device.address);

        // Selection is compared by position, not by device, so if the list is reordered or shrunk
        // the highlight stays on whatever device now sits at that index.
        if(current == holder.getAdapterPosition()) {
            holder.binding.itemDevice.setBackgroundTintList(ColorStateList.valueOf(ResourcesCompat.getColor(activity.getResources(), R.color.mainGreenNortevik, null)));
            holder.binding.iconPrintTest.setVisibility(View.VISIBLE);
        } else {
            holder.binding.itemDevice.setBackgroundTintList(ColorStateList.valueOf(ResourcesCompat.getColor(activity.getResources(), R.color.mainBlueNortevik, null)));
            holder.binding.iconPrintTest.setVisibility(View.GONE);
        }

        // The lambdas capture the device bound in this call, so a recycled holder gets fresh
        // listeners for its new device on every bind.
        holder.binding.iconPrintTest.setOnClickListener(v -> {
            this.activity.actionTestPrint(device);
        });

        holder.binding.itemDevice.setOnClickListener(v -> {
            this.current = holder.getAdapterPosition();
            this.activity.selectDevicePrint(device);
            // A full refresh is what clears the green tint and the icon from the previously
            // selected row; refreshing only the tapped row would leave two rows highlighted.
            notifyDataSetChanged();
        });
    }

    @Override
    public int getItemCount() {
        return this.devices.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ItemDeviceBinding binding;
        public ViewHolder(@NonNull ItemDeviceBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
