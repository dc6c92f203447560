/*
 * Binds job cards into RecyclerView rows and drives two dialogs that start and close production
 * time logs for a card. Rows show an "id-workOrder" code, quantities, operation, workstation and a
 * status badge tinted by the fragment's getColorStatus. Tapping a row asks the fragment to render
 * that card's time logs. Filtering reads the full backing list together with the fragment's
 * statusSelected, isSortSelected and isDescending, then swaps in a new displayed list. The timer
 * dialog opens a log through jobCard.initTimeLog, while the quantity dialog closes one with the
 * chosen employee and the typed quantity. Both dialogs send their log through
 * fragment.sendTimeLog.
 */
package com.nortevik.wms.adapter.production;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Build;
import android.os.Handler;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.nortevik.wms.R;
import com.nortevik.wms.databinding.ModalQuantityProducedBinding;
import com.nortevik.wms.databinding.ModalTimerBinding;
import com.nortevik.wms.databinding.ProductionJobCardRowBinding;
import com.nortevik.wms.fragments.JobCardFragment;
import com.nortevik.wms.model.production.Struct_Employee;
import com.nortevik.wms.model.production.Struct_JobCard;
import com.nortevik.wms.model.production.Struct_TimeLog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Locale;
import java.util.Objects;

public class JobCardsAdapter extends RecyclerView.Adapter<JobCardsAdapter.ViewHolder> implements Filterable {
    JobCardFragment fragment;
    Context context;
    Activity activity;
    Resources resources;
    Dialog dialogTimer;
    Dialog dialogQuantityProduced;
    ArrayList<Struct_JobCard> jobCardsListBK;
    ArrayList<Struct_JobCard> jobCardsList;
    ColorStateList colorHold;
    ColorStateList colorStart;
    ColorStateList colorEnd;
    ColorStateList colorDisabled;
    /**
     * Written by the employee spinner, or preset from the fragment's logged employee, and read
     * when Done is pressed. Because it is an adapter field, a value chosen in one quantity dialog
     * carries over into the next one.
     */
    public Struct_Employee employeeSelected;
    Typeface typeface;
    Filter ItemFilter;

    public JobCardsAdapter(JobCardFragment fragment, ArrayList<Struct_JobCard> jobCardsListBK) {
        this.fragment = fragment;
        this.context = fragment.getContext();
        this.activity = fragment.getActivity();
        this.resources = fragment.getResources();
        this.jobCardsListBK = jobCardsListBK;
        // Both fields start out as the same list object. publishResults later replaces
        // jobCardsList with a new filtered list, so jobCardsListBK keeps the full set that every
        // later filter pass starts from.
        this.jobCardsList = jobCardsListBK;
        this.colorHold = ColorStateList.valueOf(this.resources.getColor(R.color.yellowHold));
        this.colorEnd = ColorStateList.valueOf(this.resources.getColor(R.color.mainRedNortevik));
        this.colorStart = ColorStateList.valueOf(this.resources.getColor(R.color.mainGreenNortevik));
        this.colorDisabled = ColorStateList.valueOf(this.resources.getColor(R.color.greyOptionDisabled));

        // Resources.getFont exists only from API 26, so older devices load the same font through
        // ResourcesCompat.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            this.typeface = this.resources.getFont(R.font.montserrat_semibold);
        } else {
            this.typeface = ResourcesCompat.getFont(this.context, R.font.montserrat_semibold);
        }
    }

    @NonNull
    @Override
    public JobCardsAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ProductionJobCardRowBinding binding = ProductionJobCardRowBinding.inflate(this.fragment.getLayoutInflater(), parent, false);

        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull JobCardsAdapter.ViewHolder holder, int position) {
        Struct_JobCard jobCard = this.jobCardsList.get(position);

        // For example, card id 42 with work order "WO-7" is shown as "42-WO-7".
        holder.binding.code.setText(String.valueOf(jobCard.WMSJobCardId).concat("-").concat(jobCard.WorkOrderNo));
        holder.binding.workOrder.setText(jobCard.WorkOrderNo);
        holder.binding.QtyToManufacture.setText(String.format(Locale.getDefault(), this.context.getString(R.string.qty), jobCard.Quantity));
        // The completedQty text gets " %.2f" appended, so QtyCompleted is printed with two
        // decimals in the device locale; for example, 3.5 becomes "3.50", or "3,50" where a comma
        // is the decimal separator.
        holder.binding.QtyComplete.setText(String.format(Locale.getDefault(), this.context.getString(R.string.completedQty).concat(" %.2f"), jobCard.QtyCompleted));
        holder.binding.operation.setText(jobCard.OprationName);
        holder.binding.workStation.setText(jobCard.WorkStationName);
        holder.binding.imgShowTimeLogs.setVisibility(jobCard.isTimeInit() ? View.VISIBLE : View.GONE);

        LayerDrawable background = (LayerDrawable) ContextCompat.getDrawable(this.context, R.drawable.badge_with_border);
        if (background != null) {
            // Drawables loaded from one resource share their state. mutate gives this row its own
            // copy, so recoloring its status layer does not repaint the badges of other rows.
            background.mutate();
            GradientDrawable statusColor = (GradientDrawable) background.findDrawableByLayerId(R.id.indicator_status);
            holder.binding.status.setText(jobCard.JobCardStatus);
            statusColor.setColor(this.fragment.getColorStatus(jobCard.WMSJobCardStatusId));
        }
        holder.binding.statusColor.setBackground(background);

        holder.binding.layout.setOnClickListener(v -> {
            // Disabling the row for 500 ms stops a quick double tap from calling renderTimeLogs
            // twice.
            disableView(holder.binding.layout);
            this.fragment.renderTimeLogs(jobCard);
        });
    }

    @Override
    public int getItemCount() {
        // A null list is reported as zero rows instead of failing.
        return this.jobCardsList != null ? this.jobCardsList.size() : 0;
    }

    @Override
    public Filter getFilter() {
        // The filter is created on first request and reused afterwards.
        if (ItemFilter == null) {
            ItemFilter = new ItemFilter();
        }
        return ItemFilter;
    }

    private class ItemFilter extends Filter {
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            // The constraint must be non-null. It is lowercased here, and the ids and work orders
            // are lowercased below, so matching ignores case.
            String filter = constraint.toString().toLowerCase();
            FilterResults results = new FilterResults();
            ArrayList<Struct_JobCard> list = jobCardsListBK;
            int sizeList = list.size();
            ArrayList<Struct_JobCard> filteredList = new ArrayList<>();
            for (int i = 0; i < sizeList; i++) {
                Struct_JobCard jobCard = list.get(i);
                // An empty filter matches every card
                boolean filterItem = (filter.isEmpty() || String.valueOf(jobCard.WMSJobCardId).toLowerCase().contains(filter) || String.valueOf(jobCard.WorkOrderNo).toLowerCase().contains(filter));
                // The status condition only narrows cards that already matched the text, and it
                // applies only when a status is chosen with an id other than -1, which means all
                // statuses. For example, with status 3 selected, a matching card whose status is 5
                // is dropped.
                if (fragment.statusSelected != null && fragment.statusSelected.statusId != -1 && filterItem) {
                    filterItem = jobCard.WMSJobCardStatusId == fragment.statusSelected.statusId;
                }

                if (filterItem) {
                    filteredList.add(jobCard);
                }
            }

            // A sort value of 1 keeps the backing order. Value 3 sorts by id compared as text, so
            // ascending puts "10" before "9". Any other value makes the comparator return 0, and
            // Collections.sort is stable, so the order is left as it was.
            if (fragment.isSortSelected != 1) {
                Collections.sort(filteredList, (o1, o2) -> {
                    if (fragment.isSortSelected == 3) {
                        if(fragment.isDescending) {
                            return String.valueOf(o2.WMSJobCardId).compareTo(String.valueOf(o1.WMSJobCardId));
                        } else {
                            return String.valueOf(o1.WMSJobCardId).compareTo(String.valueOf(o2.WMSJobCardId));
                        }
                    }
                    return 0;
                });
            }
            results.values = filteredList;
            results.count = filteredList.size();
            return results;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // results.values is always the ArrayList built in performFiltering. Filter calls
            // publishResults on the UI thread, whereas performFiltering runs on a worker thread
            // and reads the fragment fields from there.
            jobCardsList = (ArrayList<Struct_JobCard>) results.values;
            notifyDataSetChanged();
        }
    }

    public void showTimer(Struct_JobCard jobCard) {
        // Any timer dialog still showing is closed first, so opening another one never stacks two
        // dialogs.
        hideTimer();
        this.dialogTimer = new Dialog(Objects.requireNonNull(this.context), R.style.CustomDialog);
        Window window = this.dialogTimer.getWindow();
        Objects.requireNonNull(window).setBackgroundDrawableResource(android.R.color.transparent);

        ModalTimerBinding binding = ModalTimerBinding.inflate(fragment.getLayoutInflater(), null, false);
        binding.tvTitle.setText(resources.getString(R.string.timeLog));
        binding.content.setText(resources.getString(R.string.start));

        binding.optionPositive.setOnClickListener(v -> {
            // The button stays disabled because the dialog is dismissed right afterwards, which
            // blocks a double tap from starting two logs.
            binding.optionPositive.setEnabled(false);
            Struct_TimeLog timeLog = jobCard.initTimeLog();
            this.fragment.sendTimeLog(timeLog);

            binding.cmTimer.setBase(SystemClock.elapsedRealtime());
            binding.cmTimer.start();
            hideTimer();
        });

        binding.optionCancel.setOnClickListener(view -> {
            hideTimer();
        });

        binding.closePopUpInfo.setOnClickListener(view -> {
            hideTimer();
        });

        this.dialogTimer.setContentView(binding.getRoot());
        this.dialogTimer.show();

        // The listener is attached after show but still fires on every later dismissal: confirm,
        // cancel, the close icon or outside dismissal. In each case the fragment hides the
        // keyboard.
        this.dialogTimer.setOnDismissListener(dialog -> {
            this.fragment.hideKeBoard();
        });
    }

    private void hideTimer() {
        if (this.dialogTimer != null && this.dialogTimer.isShowing()) {
            this.dialogTimer.dismiss();
        }
    }


    public void showQuantityProduced(Struct_JobCard jobCard) {
        // Any earlier quantity dialog is closed before a new one is built.
        hideQuantityProduced();
        this.dialogQuantityProduced = new Dialog(Objects.requireNonNull(this.context), R.style.CustomDialog);
        Window window = this.dialogQuantityProduced.getWindow();
        Objects.requireNonNull(window).setBackgroundDrawableResource(android.R.color.transparent);

        ModalQuantityProducedBinding binding = ModalQuantityProducedBinding.inflate(this.fragment.getLayoutInflater(), null, false);
        this.dialogQuantityProduced.setContentView(binding.getRoot());

        // This can preset employeeSelected to the logged employee before the user touches the
        // spinner.
        renderEmployees(binding);
        binding.tvSelectProduct.setText(jobCard.ItemName);
        binding.closeAddQtyProduced.setOnClickListener(view -> {
            hideQuantityProduced();
        });

        binding.optionDone.setOnClickListener(view -> {
            // The 500 ms lockout also covers the IME send path, which clicks this button. If
            // validation fails, the dialog stays open and the button becomes active again.
            disableView(binding.optionDone);
            String quantityProduced = binding.edtQtyProduced.getText().toString();
            // An employee, non-empty text and something other than a lone "." are all required.
            // "." is rejected, but ".5" is passed on. If closeTimeLog returns null, nothing is
            // sent, yet the dialog still closes.
            if (this.employeeSelected != null && !quantityProduced.isEmpty() && !quantityProduced.equals(".")) {
                Struct_TimeLog wmsTimeLog = jobCard.closeTimeLog(this.employeeSelected, quantityProduced);
                if (wmsTimeLog != null) {
                    this.fragment.sendTimeLog(wmsTimeLog);
                }
                hideQuantityProduced();
            }
        });

        // The keyboard's send action is routed through performClick, so it shares Done's
        // validation and lockout.
        binding.edtQtyProduced.setOnEditorActionListener((textView, i, keyEvent) -> {
            if (i == EditorInfo.IME_ACTION_SEND) {
                binding.optionDone.performClick();
                return true;
            }
            return false;
        });

        this.dialogQuantityProduced.show();

        this.dialogQuantityProduced.setOnDismissListener(dialog -> {
            this.fragment.hideKeBoard();
        });
    }

    private void hideQuantityProduced() {
        if (this.dialogQuantityProduced != null && this.dialogQuantityProduced.isShowing()) {
            this.dialogQuantityProduced.dismiss();
        }
    }

    private void renderEmployees(ModalQuantityProducedBinding binding) {
        // Builds the spinner adapter over the fragment's employee list. Both the closed view and
        // the dropdown rows overwrite the default text with employeeName and apply the shared
        // typeface, centered 14sp text and light grey. Dropdown rows also get 30 px of padding.
        ArrayAdapter<Struct_Employee> adapterEmployee = new ArrayAdapter<Struct_Employee>(this.context, android.R.layout.simple_spinner_item, this.fragment.employeesList) {
            @NonNull
            @Override
            public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
                View view = super.getView(position, convertView, parent);
                // The cast holds because android.R.layout.simple_spinner_item is a single
                // TextView.
                TextView selected = (TextView) view;
                selected.setTextSize(14);
                selected.setTypeface(typeface);
                selected.setGravity(Gravity.CENTER);
                selected.setText(fragment.employeesList.get(position).employeeName);
                selected.setTextColor(resources.getColor(R.color.mainLightGreyNortevik));
                return view;
            }

            @Override
            public View getDropDownView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
                View view = super.getDropDownView(position, convertView, parent);
                TextView spinCon = (TextView) view;
                spinCon.setGravity(Gravity.CENTER);
                spinCon.setTextSize(14);
                spinCon.setTypeface(typeface);
                spinCon.setText(fragment.employeesList.get(position).employeeName);
                spinCon.setTextColor(resources.getColor(R.color.mainLightGreyNortevik));
                view.setPadding(30, 30, 30, 30);
                return view;
            }
        };

        binding.spnProducedQty.setAdapter(adapterEmployee);
        binding.spnProducedQty.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                // requireNonNull throws if the adapter returns null for this position.
                // Re-selecting the same position keeps the spinner showing the chosen entry.
                employeeSelected = Objects.requireNonNull(adapterEmployee.getItem(position));
                binding.spnProducedQty.setSelection(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                System.out.println("NOTHING SELECTED EMPLOYEE");
            }
        });

        // indexEmployeeLogged has to be the logged employee's index in employeesList, or the
        // spinner shows a different name from the one stored in employeeSelected.
        if (this.fragment.employeeLogged != null) {
            this.employeeSelected = this.fragment.employeeLogged;
            binding.spnProducedQty.setSelection(this.fragment.indexEmployeeLogged);
        }
    }

    /**
     * Disables the view at once and re-enables it 500 ms later through a Handler on the calling
     * thread's looper. Callers invoke it from click listeners on the main thread.
     */
    private void disableView(View view) {
        view.setEnabled(false);
        new Handler().postDelayed(() -> view.setEnabled(true), 500);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ProductionJobCardRowBinding binding;

        ViewHolder(ProductionJobCardRowBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
