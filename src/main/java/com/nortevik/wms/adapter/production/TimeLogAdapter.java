/*
 * Shows a job card's time logs, one row each with start time, end time, minutes and completed
 * quantity. The constructor fills in the minutes for any entry whose time text is empty by calling
 * setTimeInMinutes, which changes the caller's objects. reverseOrder re-sorts the same list
 * newest-first by StartTime text and redraws every row.
 */
package com.nortevik.wms.adapter.production;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.nortevik.wms.databinding.ProductionJobCardTimeLogRowBinding;
import com.nortevik.wms.model.production.Struct_TimeLog;

import java.util.ArrayList;
import java.util.Collections;

public class TimeLogAdapter extends RecyclerView.Adapter<TimeLogAdapter.ViewHolder> {
    ArrayList<Struct_TimeLog> items;
    Context context;

    public TimeLogAdapter(ArrayList<Struct_TimeLog> items, Context context) {
        this.items = items;
        this.context = context;

        // Every item and its time field must be non-null, because isEmpty is called on each one.
        for (Struct_TimeLog item : items) {
            if (item.time.isEmpty()) {
                item.setTimeInMinutes();
            }
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ProductionJobCardTimeLogRowBinding binding = ProductionJobCardTimeLogRowBinding.inflate((LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE), parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Struct_TimeLog timeLog = this.items.get(position);
        holder.binding.fTime.setText(timeLog.StartTime);
        holder.binding.tTime.setText(timeLog.EndTime);
        holder.binding.timeInMinsValue.setText(String.valueOf(timeLog.time));
        holder.binding.completedValue.setText(String.valueOf(timeLog.QtyCompleted));
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    public void reverseOrder() {
        System.out.println(this.items.size());
        // The sort is always descending by text, no matter what the current order is, so calling
        // it twice gives the same result. It only matches time order when StartTime strings are
        // fixed-width; for example, "9:05" is placed before "10:00".
        Collections.sort(this.items, (o1, o2) -> o2.StartTime.compareTo(o1.StartTime));
        this.notifyDataSetChanged();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
       ProductionJobCardTimeLogRowBinding binding;
       ViewHolder(ProductionJobCardTimeLogRowBinding binding) {
           super(binding.getRoot());
           this.binding = binding;
       }
    }
}
