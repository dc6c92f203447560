/*
 * Binds the items of an invoice being loaded onto a truck to editable rows, where the loaded
 * quantity changes through plus and minus buttons or a numeric keypad dialog. The public current
 * field holds the selected row: click handlers set it and call notifyDataSetChanged so
 * onBindViewHolder repaints the highlight, and updateQtyFromButton uses it to refresh the right
 * row. Each change mutates the shared InvoiceItemLoad, marks it loaded, updates the
 * PickingDetailFragment side panel when that panel is active, and schedules a debounced database
 * refresh. The caller must set context before the first row is created.
 */
package com.nortevik.wms.adapter.loadtruck;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.nortevik.wms.MainLogic.AppMgr;
import com.nortevik.wms.R;
import com.nortevik.wms.databinding.KeyboardBinding;
import com.nortevik.wms.databinding.PickingItemRowBinding;
import com.nortevik.wms.fragments.PickingDetailFragment;
import com.nortevik.wms.model.InvoiceItemLoad;

import java.util.ArrayList;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

public class InvoiceItemsLoadAdapter extends RecyclerView.Adapter<InvoiceItemsLoadAdapter.ViewHolder> {

    /**
     * Adapter index of the selected row, or -1 when no row is selected; it decides the grey
     * highlight and which row updateQtyFromButton refreshes.
     */
    public int current = -1;
    public Context context;
    private ArrayList<InvoiceItemLoad> items;
    private PickingDetailFragment instancePickingDetail;
    Dialog dialogKeyboard;

    /**
     * Temporizador para evitar saturar peticiones a la bd
     */
    private Timer delayExec;
    /**
     * Filled in onCreateViewHolder, so onBindViewHolder can read them only after at least one
     * holder has been created.
     */
    int greenColor,redColor,greyColor,blueColor, whiteColor;
    private Resources resources;

    public InvoiceItemsLoadAdapter(ArrayList<InvoiceItemLoad> items, PickingDetailFragment loadTruckDetail) {
        this.items = items;
        this.instancePickingDetail = loadTruckDetail;
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);

    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // attachToRoot is false because RecyclerView attaches the row itself.
        PickingItemRowBinding binding = PickingItemRowBinding.inflate(this.instancePickingDetail.getLayoutInflater(), parent, false);

        // Resources and colors are reloaded on every holder creation; onBindViewHolder reads them
        // later for the highlight and button colors.
        resources = context.getResources();

        greyColor = context.getResources().getColor(R.color.mainGrayNortevik);
        greenColor = context.getResources().getColor(R.color.mainGreenNortevik);
        redColor = context.getResources().getColor(R.color.mainRedNortevik);
        whiteColor = context.getResources().getColor(R.color.white);
        blueColor = context.getResources().getColor(R.color.mainBlueNortevik);


        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {

        final InvoiceItemLoad item = this.items.get(position);

        holder.binding.codeOnPicking.setText(item.itemCode);
        holder.binding.nameOnPicking.setText(item.itemName);
        holder.binding.locationOnPickingExpanded.setText(item.unitTypeCode);
        holder.binding.qtyOnPicking.setText(String.format(Locale.getDefault(),
                this.context.getResources().getString(R.string.Quantity),
                AppMgr.decimalFormat.format(item.quantity)));
        // The pack size label and the value pattern are joined into one format string, which is
        // then filled with packSize.
        holder.binding.uTypeOnPicking.setText(String.format(Locale.getDefault(),
                context.getString(R.string.packSizeLabel).concat(context.getString(R.string.packSizeAndValue)),
                item.packSize));



        // Shows the loaded quantity as a whole number: for example, 2.6 is displayed as "3".
        holder.binding.qtyField.setText(String.format(Locale.getDefault(), "%.0f", item.quantityLoaded));
        // Moves the highlight only when another row was selected, then adds one unit to this item.
        holder.binding.addBtn.setOnClickListener(v -> {
            if (current != position) {
                notifyDataSetChanged();
                current = position;

            }

            updateQtyFromButton(item, true, false);
        });

        // Same selection step as the plus button, then removes one unit, never going below zero.
        holder.binding.lessBtn.setOnClickListener(v -> {
            if (current != position) {
                notifyDataSetChanged();
                current = position;

            }

            updateQtyFromButton(item, false, false);
        });

        // Detecta si se toco el text field de la cantidad en el detalle de la orden de venta
        holder.binding.qtyField.setOnClickListener(v -> {

            // Always reselects and repaints before the keypad dialog opens, so the row being
            // edited is highlighted.
            current = position;
            notifyDataSetChanged();

            customDialogKeypad(item);
        });

        holder.binding.iconInfoItem.setOnClickListener(v -> {

            // Only phones open the detail view from this icon; on other devices, tapping the row
            // shows it (see ViewHolder).
            if (AppMgr.isPhone) {
                current = holder.getAdapterPosition();
                PickingDetailFragment.isSideActive = true;
                instancePickingDetail.showItemDetailLoadTruckItem(items.get(current), current);
                instancePickingDetail.setScannerState();
                notifyDataSetChanged();
            }
        });


        // color state of the row
        if (item.quantityLoaded == 0) {
            // Nothing loaded yet: neutral grey buttons and text.
            holder.binding.addBtn.setBackgroundResource(R.drawable.btn_circle_default);
            holder.binding.lessBtn.setBackgroundResource(R.drawable.btn_circle_default);
            holder.binding.qtyField.setTextColor(greyColor);
            holder.binding.addBtn.setTextColor(greyColor);
            holder.binding.lessBtn.setTextColor(greyColor);
        } else {
            // Green only when the loaded amount exactly equals the ordered amount. Any other
            // nonzero value, short or over, is red: with quantity 10, a load of 7 or 12 shows red.
            if (item.quantityLoaded == item.quantity) {

                holder.binding.addBtn.setBackgroundResource(R.drawable.btn_circle_green);
                holder.binding.lessBtn.setBackgroundResource(R.drawable.btn_circle_green);
                holder.binding.qtyField.setTextColor(blueColor);
                holder.binding.addBtn.setTextColor(whiteColor);
                holder.binding.lessBtn.setTextColor(whiteColor);

            } else {
                holder.binding.addBtn.setBackgroundResource(R.drawable.btn_circle_red);
                holder.binding.lessBtn.setBackgroundResource(R.drawable.btn_circle_red);
                holder.binding.qtyField.setTextColor(blueColor);
                holder.binding.addBtn.setTextColor(whiteColor);
                holder.binding.lessBtn.setTextColor(whiteColor);
            }
        }


        //The final step to set the clicked row
        if (current == position) {
            // The selected row gets a light grey background, and every other row is reset to white
            // because views are recycled.
            holder.binding.itemOnPickingLayout.setBackgroundColor(resources.getColor(R.color.light_grey_bg));
        } else {
            holder.binding.itemOnPickingLayout.setBackgroundColor(whiteColor);
        }
    }



    @Override
    public int getItemCount() {
        return this.items.size();
    }

    public InvoiceItemLoad getItem(int position) {
        return this.items.get(position);
    }

    /**
     * Applies a quantity change to the item and propagates it. Button calls step by one; keypad
     * calls come after the caller has already stored the typed value.
     */
    public void updateQtyFromButton(InvoiceItemLoad item, boolean isUp, boolean fromKeyboard) {



        // The keypad value is kept as typed and is only clamped to zero if negative.
        if (fromKeyboard) {
            if(item.quantityLoaded < 0){
                item.quantityLoaded = 0;
            }
        } else {
            if (isUp) {
                item.quantityLoaded = item.quantityLoaded+1;
            } else {
                // Minus from zero goes to -1 and is clamped back to 0, so the count never drops
                // below zero.
                item.quantityLoaded = item.quantityLoaded-1;

                if(item.quantityLoaded < 0){
                    item.quantityLoaded = 0;
                }
            }
        }

        // Refreshes the row at current, not at the item's own index, so callers must select the
        // edited row first.
        notifyItemChanged(current);

        // Marks the item as touched whenever its quantity is changed through this method.
        item.isLoaded = 1;

        // Keeps the side detail panel in step with the new quantity while that panel is open.
        if (PickingDetailFragment.isSideActive) {
            instancePickingDetail.showItemDetailLoadTruckItem(item, current);
        }

        try {

            // Cancelling the pending timer debounces the refresh: with three taps inside 500 ms,
            // only the last one leaves a scheduled refresh.
            if(delayExec != null){
                delayExec.cancel();
                delayExec = null;
            }

            //Timer temporal para esperar entre 500 y 500 milisegundos, para que se refresque el picking
            final Timer timer = new Timer();
            delayExec = timer;
            // Although scheduled at a fixed rate, the task cancels its own timer after its first
            // run, so it runs once, 500 ms after the last change. It runs on the Timer's
            // background thread and sends the whole item list and the selected invoice id to the
            // database helper.
            delayExec.scheduleAtFixedRate(new TimerTask() {

                @Override
                public void run() {
                    AppMgr.MainDBHelper.refreshLoadedItemsRetainedForId(items, PickingDetailFragment.SelectedInvoice.cInvoiceId);

                    timer.cancel();
                }
            }, 500, 500);


        } catch (Exception e) {
            // Scheduling errors are only printed, and the in-memory quantity change stays applied.
            e.printStackTrace();
        }


    }


    /**
     * Opens a numeric keypad dialog for typing an exact loaded quantity for the item. The typed
     * text is applied only through the done key.
     */
    public void customDialogKeypad(final InvoiceItemLoad item) {

        this.dialogKeyboard = new Dialog(context, R.style.CustomDialog);

        // A transparent window background lets the keypad layout's own shape show instead of the
        // default dialog frame.
        this.dialogKeyboard.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        KeyboardBinding keyboardBinding = KeyboardBinding.inflate(this.instancePickingDetail.getLayoutInflater(), null, false);

        dialogKeyboard.setContentView(keyboardBinding.getRoot());

        if (keyboardBinding.inputValue.getText().toString().equals("")) {
            keyboardBinding.inputValue.setText(null);
        }

        keyboardBinding.itemCodeKeyword.setText(item.itemCode);
        keyboardBinding.itemNameKeyword.setText(item.itemName);

        // Each digit key and the point key append one character to the current input text, without
        // any length or format check.
        keyboardBinding.t9Key1.setOnClickListener(v -> keyboardBinding.inputValue.setText(keyboardBinding.inputValue.getText().toString().concat("1")));
        keyboardBinding.t9Key2.setOnClickListener(v -> keyboardBinding.inputValue.setText(keyboardBinding.inputValue.getText().toString().concat("2")));
        keyboardBinding.t9Key3.setOnClickListener(v -> keyboardBinding.inputValue.setText(keyboardBinding.inputValue.getText().toString().concat("3")));
        keyboardBinding.t9Key4.setOnClickListener(v -> keyboardBinding.inputValue.setText(keyboardBinding.inputValue.getText().toString().concat("4")));
        keyboardBinding.t9Key5.setOnClickListener(v -> keyboardBinding.inputValue.setText(keyboardBinding.inputValue.getText().toString().concat("5")));
        keyboardBinding.t9Key6.setOnClickListener(v -> keyboardBinding.inputValue.setText(keyboardBinding.inputValue.getText().toString().concat("6")));
        keyboardBinding.t9Key7.setOnClickListener(v -> keyboardBinding.inputValue.setText(keyboardBinding.inputValue.getText().toString().concat("7")));
        keyboardBinding.t9Key8.setOnClickListener(v -> keyboardBinding.inputValue.setText(keyboardBinding.inputValue.getText().toString().concat("8")));
        keyboardBinding.t9Key9.setOnClickListener(v -> keyboardBinding.inputValue.setText(keyboardBinding.inputValue.getText().toString().concat("9")));
        keyboardBinding.t9Key0.setOnClickListener(v -> keyboardBinding.inputValue.setText(keyboardBinding.inputValue.getText().toString().concat("0")));
        keyboardBinding.t9KeyPoint.setOnClickListener(v -> keyboardBinding.inputValue.setText(keyboardBinding.inputValue.getText().toString().concat(".")));

        // Tapping the keypad's root view closes the dialog without applying anything.
        keyboardBinding.keyboard.setOnClickListener(view -> {
            dialogKeyboard.dismiss();
            dialogKeyboard.cancel();
        });

        // A clear press on an already empty field closes the dialog; otherwise it empties the
        // field and shows "|" as a cursor-like hint.
        keyboardBinding.t9KeyClear.setOnClickListener(view -> {
            if (keyboardBinding.inputValue.getText().toString().equals("")) {
                dialogKeyboard.dismiss();
                dialogKeyboard.cancel();
            }

            keyboardBinding.inputValue.setText("");
            keyboardBinding.inputValue.setHint("|");
        });

        keyboardBinding.t9KeyDone.setOnClickListener(view -> {
            final String resultInput = String.valueOf(keyboardBinding.inputValue.getText()).trim();

            // Empty input, or input starting with a point such as ".5", closes the dialog without
            // changing the quantity.
            if (resultInput.equals("") || resultInput.indexOf(".") == 0) {

                dialogKeyboard.dismiss();
                dialogKeyboard.cancel();
                dialogKeyboard = null;
                return;
            }

                try {
                    // Text that is not a valid float, such as "1.2.3", returns here and leaves the
                    // dialog open with the quantity unchanged.
                    item.quantityLoaded = Float.parseFloat(resultInput);
                } catch (NumberFormatException e) {
                    return;
                }
                dialogKeyboard.dismiss();
                dialogKeyboard.cancel();
                // fromKeyboard is true, so the parsed value is kept and only clamped at zero; isUp
                // is ignored on this path.
                updateQtyFromButton(item, false, true);

        });

        // Removes the last character of the trimmed input, and does nothing to an empty field.
        keyboardBinding.t9KeyBackspace.setOnClickListener(view -> {
            String resultInput = String.valueOf(keyboardBinding.inputValue.getText()).trim();
            if (resultInput.length() > 0)
                resultInput = resultInput.substring(0, resultInput.length() - 1);

            keyboardBinding.inputValue.setText(resultInput);
        });

        this.dialogKeyboard.show();
        // Every way of closing the keypad ends here, so the camera scanner is resumed after each
        // dismissal.
        this.dialogKeyboard.setOnDismissListener(dialog -> {
            instancePickingDetail.resumeCameraScanner();
        });
    }


    /**
     * Non-static so that click handlers can read and write the adapter's current and items fields.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        PickingItemRowBinding binding;

        ViewHolder(PickingItemRowBinding binding) {
            super(binding.getRoot());
            this.binding = binding;

            // A row tap always selects the row; on devices other than phones it also opens the
            // side detail for that item. The full repaint then moves the highlight.
            binding.itemOnPickingLayout.setOnClickListener(v -> {
                current = getAdapterPosition();

                if (!AppMgr.isPhone) {
                    PickingDetailFragment.isSideActive = true;
                    instancePickingDetail.showItemDetailLoadTruckItem(items.get(getAdapterPosition()), current);
                }

                notifyDataSetChanged();
            });

        }


    }

}
