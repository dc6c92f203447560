/*
 * Shows the lines of a pick order in a RecyclerView and lets the user record how much of each line
 * was picked (qtySent), through plus/minus buttons or an on-screen numeric keypad. Input goes
 * through operations. That leads either to confirmQuantityForItem, a yes/cancel dialog that sets
 * an exact amount, or to updateQtyFromButton, which changes qtySent, refreshes rows, syncs the
 * side detail panel and schedules a database write 500 ms later. The field current marks the
 * highlighted row. In force-no-skip mode, before the fragment's forceNoSkipDone is set, only that
 * row may be changed, and each change moves the highlight to the next row. Colours come from
 * context in onCreateViewHolder, so context must be assigned before the first row is created.
 */
package com.nortevik.wms.adapter.picking;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.nortevik.wms.MainLogic.AppMgr;
import com.nortevik.wms.R;
import com.nortevik.wms.databinding.KeyboardBinding;
import com.nortevik.wms.databinding.PickingItemRowBinding;
import com.nortevik.wms.fragments.PickingDetailFragment;
import com.nortevik.wms.model.ObjPickOrderItem;

import java.util.ArrayList;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

public class ItemsOnPickingAdapter extends RecyclerView.Adapter<ItemsOnPickingAdapter.ViewHolder> {

    /**
     * Hosting fragment: supplies the mode flags (currentModule, forceNoSkipDone), the side detail
     * panel, scrolling and the scanner callbacks.
     */
    private PickingDetailFragment instancePickingDetail;
    Dialog dialogKeyboard;
    /**
     * Resolved in onCreateViewHolder, so they hold no colour until at least one holder has been
     * created.
     */
    int greyColor, greenColor, redColor, whiteColor, blueColor, lightGreyColor;

    public Context context;
    private Resources resources;
    /**
     * Edited in place: qtySent changes land directly in these objects, and the whole list is
     * handed to the persistence call.
     */
    public ArrayList<ObjPickOrderItem> items;
    /**
     * Adapter position of the highlighted row, -1 for none; also the gate checked by
     * validatePickForce before forceNoSkipDone.
     */
    public int current = -1;

    public ItemsOnPickingAdapter(ArrayList<ObjPickOrderItem> items, PickingDetailFragment pickingDetail) {
        this.items = items;
        instancePickingDetail = pickingDetail;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        PickingItemRowBinding
            binding =
            PickingItemRowBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        // Runs again for every new holder and reads from the adapter's context field, not the
        // parent's.
        resources = context.getResources();
        greyColor = context.getResources().getColor(R.color.mainGrayNortevik);
        greenColor = context.getResources().getColor(R.color.mainGreenNortevik);
        redColor = context.getResources().getColor(R.color.mainRedNortevik);
        whiteColor = context.getResources().getColor(R.color.white);
        blueColor = context.getResources().getColor(R.color.mainBlueNortevik);
        lightGreyColor = context.getResources().getColor(R.color.mainLightGreyNortevik);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // The listeners below capture this position and item at bind time, so they act on the row
        // as it was last bound.
        ObjPickOrderItem currentitem = items.get(position);
        holder.binding.codeOnPicking.setText(currentitem.itemCode);
        holder.binding.nameOnPicking.setText(currentitem.itemName);
        holder.binding.locationOnPickingExpanded.setText(currentitem.location);
        holder.binding.qtyOnPicking.setText(String.format(Locale.getDefault(),
            context.getResources().getString(R.string.Quantity),
            AppMgr.decimalFormat.format(currentitem.quantity)));
        holder.binding.uTypeOnPicking.setText(currentitem.unitTypeCode);
        // Shows the picked amount (qtySent), as distinct from the ordered quantity shown above it.
        holder.binding.qtyField.setText(String.format(Locale.getDefault(), "%s",
            AppMgr.decimalFormat.format(currentitem.qtySent)));

        // Both buttons pass calledAfterKeyboardClose as false, so in free-quantity mode they step
        // by exactly 1.
        holder.binding.addBtn.setOnClickListener(v -> operations(position, currentitem, true, false));
        holder.binding.lessBtn.setOnClickListener(v -> operations(position, currentitem, false, false));
        // In the Picking module with force-no-skip, the keypad opens only after forceNoSkipDone
        // and with both edit flags set. Otherwise the listener is cleared, so a recycled holder
        // cannot keep an earlier one.
        if (instancePickingDetail.currentModule.equals("Picking") && AppMgr.PickForceNoSkip){
            if (instancePickingDetail.forceNoSkipDone && AppMgr.PickForceNoSkipAllowQtyEdit && AppMgr.PickForceNoSkipAllowAnyQty) {

                holder.binding.qtyField.setOnClickListener(v -> {
                    // Highlights the row first, so later updates through the field current target
                    // this row.
                    current = position;
                    notifyDataSetChanged();
                    customDialogKeypad(currentitem);
                });
            } else {
                holder.binding.qtyField.setOnClickListener(null);
            }
        } else {
            if (AppMgr.PickForceNoSkipAllowAnyQty) {
                holder.binding.qtyField.setOnClickListener(v -> {
                    current = position;
                    notifyDataSetChanged();
                    customDialogKeypad(currentitem);
                });
            }
        }
        // Under force-no-skip, a tap on a row that validatePickForce refuses only redraws and
        // leaves the highlight where it was. Otherwise the row is highlighted, and on non-phone
        // devices its details open in the side panel.
        holder.binding.itemOnPickingLayout.setOnClickListener(v -> {
            if (AppMgr.PickForceNoSkip && !validatePickForce(position)){
                notifyDataSetChanged();
            } else {
                // Reads the holder's live position at click time rather than the position captured
                // at bind.
                current = holder.getAdapterPosition();

                if (!AppMgr.isPhone) {
                    PickingDetailFragment.isSideActive=true;
                    instancePickingDetail.showItemDetail(items.get(holder.getAdapterPosition()), holder.getAdapterPosition());
                }


                notifyDataSetChanged();
            }
        });
        // Same gate as a row tap, but the detail panel opens on every device type and the scanner
        // state is also refreshed.
        holder.binding.iconInfoItem.setOnClickListener(v -> {
            if (AppMgr.PickForceNoSkip && !validatePickForce(position)){
                notifyDataSetChanged();
            } else {
                current = holder.getAdapterPosition();

                PickingDetailFragment.isSideActive=true;
                instancePickingDetail.showItemDetail(items.get(holder.getAdapterPosition()), holder.getAdapterPosition());
                instancePickingDetail.setScannerState();

                notifyDataSetChanged();
            }
        });

        // Grey when nothing is picked, green when qtySent equals the ordered quantity exactly, red
        // otherwise (partial or over). With quantity 5: qtySent 0 is grey, 5 is green, 3 or 6 is
        // red.
        if (currentitem.qtySent == 0){

            holder.binding.addBtn.setBackgroundResource(R.drawable.btn_circle_default);
            holder.binding.lessBtn.setBackgroundResource(R.drawable.btn_circle_default);

            holder.binding.addBtn.setTextColor(lightGreyColor);
            holder.binding.lessBtn.setTextColor(lightGreyColor);

            holder.binding.qtyField.setTextColor(lightGreyColor);
        } else if (currentitem.qtySent == currentitem.quantity){

            holder.binding.addBtn.setBackgroundResource(R.drawable.btn_circle_green);
            holder.binding.lessBtn.setBackgroundResource(R.drawable.btn_circle_green);

            holder.binding.addBtn.setTextColor(whiteColor);
            holder.binding.lessBtn.setTextColor(whiteColor);

            holder.binding.qtyField.setTextColor(blueColor);
        } else {

            holder.binding.addBtn.setBackgroundResource(R.drawable.btn_circle_red);
            holder.binding.lessBtn.setBackgroundResource(R.drawable.btn_circle_red);

            holder.binding.addBtn.setTextColor(whiteColor);
            holder.binding.lessBtn.setTextColor(whiteColor);
            holder.binding.qtyField.setTextColor(blueColor);
        }

        // Every row sets its background, so a recycled holder loses an old highlight.
        if (current == position) {

            holder.binding.itemOnPickingLayout.setBackgroundColor(resources.getColor(R.color.light_grey_bg));

        } else {
            holder.binding.itemOnPickingLayout.setBackgroundColor(resources.getColor(R.color.white));
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public ObjPickOrderItem getPickItem(int position) {
        return items.get(position);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        PickingItemRowBinding binding;

        ViewHolder(PickingItemRowBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    /**
     * The parameter current shadows the field, and this.current is the field. Before
     * forceNoSkipDone only the highlighted row passes, and it gets a confirm dialog for the full
     * quantity (plus) or 0 (minus). After that, force-no-skip without quantity editing ignores the
     * press.
     */
    public void operations(final int current, final ObjPickOrderItem currentitem, boolean add, boolean calledAfterKeyboardClose) {
        if (AppMgr.PickForceNoSkip && !instancePickingDetail.forceNoSkipDone) {
            if (validatePickForce(current)) {
                confirmQuantityForItem(currentitem, add ? currentitem.quantity : 0d);
            }
        } else {
            if (AppMgr.PickForceNoSkip && !AppMgr.PickForceNoSkipAllowQtyEdit) {
                return;
            }

            // A full redraw is needed when the highlight moves, so that the previous row loses its
            // grey background.
            if (this.current != current) {
                notifyDataSetChanged();
            }

            this.current = current;

            // Without any-quantity editing, plus proposes the full ordered amount, e.g. "Name. 4
            // ?" for quantity 4, and minus proposes 0.
            if (!AppMgr.PickForceNoSkipAllowAnyQty) {
                confirmQuantityForItem(currentitem, add ? currentitem.quantity : 0d);
            } else {
                updateQtyFromButton(currentitem, add, calledAfterKeyboardClose);
            }
        }
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
    }

    /**
     * Marks the item as in picking. When calledAfterKeyboardClose is true, qtySent was already set
     * by the keypad or dialog and is only clamped at 0. Otherwise it steps by 1 with no upper
     * bound, and minus from 0 gives -1, clamped to 0.
     */
    public void updateQtyFromButton(ObjPickOrderItem currentitem, boolean add, boolean calledAfterKeyboardClose) {
        currentitem.isPicking = 1;
        if (calledAfterKeyboardClose) {
            if (currentitem.qtySent < 0) {
                currentitem.qtySent = 0;
            }
        } else {
            if (add) {
                currentitem.qtySent = currentitem.qtySent + 1d;
            } else {
                currentitem.qtySent = currentitem.qtySent - 1d;
                if (currentitem.qtySent < 0) {
                    currentitem.qtySent = 0;
                }
            }
        }
        // Button steps redraw only the highlighted row, which operations has just set to this one;
        // keypad and dialog updates redraw everything.
        if (calledAfterKeyboardClose) {
            notifyDataSetChanged();
        } else {
            notifyItemChanged(current);
        }

        if (PickingDetailFragment.isSideActive) {
            instancePickingDetail.showItemDetail(currentitem, current);
        }

        // Moves the highlight to the next row and scrolls to it, stopping at the last row. With 3
        // rows, current 2 stays 2.
        if (AppMgr.PickForceNoSkip && !instancePickingDetail.forceNoSkipDone) {
            if (current < getItemCount() - 1) {
                current++;
            }
            instancePickingDetail.scrollToCenter(current);
            notifyDataSetChanged();
        }

        // Persist the retained quantities after a short delay; each change restarts the timer.
        try {
            if (delayExec != null) {
                delayExec.cancel();
                delayExec = null;
            }

            // Each call cancels the pending timer, so taps less than 500 ms apart yield one write
            // with the final values. The task cancels its own timer after the first run, so it
            // fires once, on the timer's thread.
            final Timer timer = delayExec = new Timer();
            TimerTask execTask = new TimerTask() {
                @Override
                public void run() {
                    AppMgr.MainDBHelper.refreshPickingItemsRetainedForId(items,PickingDetailFragment.SelectedOrder.cOrderId);
                    timer.cancel();
                }
            };

            delayExec.scheduleAtFixedRate(execTask, 500, 500);
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Any keypad already showing is closed first, so only one exists. Digit and point keys only
     * append text, and the entry is not checked until Done.
     */
    public void customDialogKeypad(ObjPickOrderItem currentItem) {
        if (dialogKeyboard != null && dialogKeyboard.isShowing()) {
            dialogKeyboard.dismiss();
            dialogKeyboard = null;
        }
        dialogKeyboard = new Dialog(context, R.style.CustomDialog);
        dialogKeyboard.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        KeyboardBinding view = KeyboardBinding.inflate(instancePickingDetail.getLayoutInflater(), null, false);
        dialogKeyboard.setContentView(view.getRoot());
        if (view.inputValue.getText().toString().equals("")) {
            view.inputValue.setText(null);
        }
        view.itemCodeKeyword.setText(currentItem.itemCode);
        view.itemNameKeyword.setText(currentItem.itemName);
        view.t9Key1.setOnClickListener(v -> view.inputValue.setText(view.inputValue.getText().toString().concat("1")));
        view.t9Key2.setOnClickListener(v -> view.inputValue.setText(view.inputValue.getText().toString().concat("2")));
        view.t9Key3.setOnClickListener(v -> view.inputValue.setText(view.inputValue.getText().toString().concat("3")));
        view.t9Key4.setOnClickListener(v -> view.inputValue.setText(view.inputValue.getText().toString().concat("4")));
        view.t9Key5.setOnClickListener(v -> view.inputValue.setText(view.inputValue.getText().toString().concat("5")));
        view.t9Key6.setOnClickListener(v -> view.inputValue.setText(view.inputValue.getText().toString().concat("6")));
        view.t9Key7.setOnClickListener(v -> view.inputValue.setText(view.inputValue.getText().toString().concat("7")));

        view.t9Key8.setOnClickListener(v -> view.inputValue.setText(view.inputValue.getText().toString().concat("8")));
        view.t9Key9.setOnClickListener(v -> view.inputValue.setText(view.inputValue.getText().toString().concat("9")));
        view.t9Key0.setOnClickListener(v -> view.inputValue.setText(view.inputValue.getText().toString().concat("0")));
        view.t9KeyPoint.setOnClickListener(v -> view.inputValue.setText(view.inputValue.getText().toString().concat(".")));
        // Tapping the keypad background closes it without changing the quantity.
        view.keyboard.setOnClickListener(v -> {
            dialogKeyboard.dismiss();
            dialogKeyboard.cancel();
        });

        // Clear on an already empty field closes the keypad. Otherwise it empties the field and
        // shows "|" as the hint.
        view.t9KeyClear.setOnClickListener(v -> {
            if (view.inputValue.getText().toString().equals("")) {
                dialogKeyboard.dismiss();
                dialogKeyboard.cancel();
            }
            view.inputValue.setText("");

            view.inputValue.setHint("|");
        });

        // Empty input or a leading point, such as ".5", closes without change. A value like "12.5"
        // is parsed into qtySent, then either confirmed through the dialog or applied as-is
        // through updateQtyFromButton with calledAfterKeyboardClose true.
        view.t9KeyDone.setOnClickListener(v -> {
            String result = String.valueOf(view.inputValue.getText()).trim();
            if (result.equals("") || result.indexOf(".") == 0) {
                dialogKeyboard.dismiss();
                dialogKeyboard.cancel();
                dialogKeyboard = null;
                return;
            }
            try {
                currentItem.qtySent = Double.parseDouble(result);
            } catch (NumberFormatException ex) {
                // Malformed input such as "1.2." is discarded like an empty entry
                dialogKeyboard.dismiss();
                dialogKeyboard.cancel();
                dialogKeyboard = null;
                return;
            }
            dialogKeyboard.dismiss();
            dialogKeyboard.cancel();
            if (!AppMgr.PickForceNoSkipAllowAnyQty) {
                confirmQuantityForItem(currentItem, currentItem.qtySent);
            } else {
                updateQtyFromButton(currentItem, false, true);
            }
        });
        // Removes the last character of the trimmed text; on empty text this leaves it empty.
        view.t9KeyBackspace.setOnClickListener(v -> {
            String result = String.valueOf(view.inputValue.getText()).trim();
            if (result.length() > 0) {
                result = result.substring(0, result.length() - 1);
            }

            view.inputValue.setText(result);
        });
        dialogKeyboard.show();
        // Registered after show, and covers every way the keypad closes, so the camera scanner
        // resumes each time.
        dialogKeyboard.setOnDismissListener(dialog -> instancePickingDetail.resumeCameraScanner());
    }

    /**
     * Asks "name. qty ?". Yes stores qty in qtySent and applies it unchanged, because
     * calledAfterKeyboardClose is true.
     */
    public void confirmQuantityForItem(ObjPickOrderItem currentItem, double qty) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setMessage(String.format(Locale.getDefault(), "%s. %s ?",currentItem.itemName, AppMgr.decimalFormat.format(qty)));
        builder.setCancelable(true);
        builder.setPositiveButton(context.getString(R.string.yes), (dialog, which) -> {
            currentItem.qtySent = qty;
            updateQtyFromButton(currentItem, false, true);
        });

        builder.setNegativeButton(context.getString(R.string.cancel), (dialog, which) -> dialog.cancel());

        AlertDialog dialog = builder.create();
        dialog.show();
        dialog.setOnDismissListener(dialog1 -> instancePickingDetail.resumeCameraScanner());
    }

    /**
     * After forceNoSkipDone the answer is the edit flag alone, for any row. Before that, it is
     * true only when current is a valid index equal to position, so with current at -1 every row
     * is refused.
     */
    public boolean validatePickForce(int position) {
        if (instancePickingDetail.forceNoSkipDone) {
            return AppMgr.PickForceNoSkipAllowQtyEdit;
        } else {
            return current >= 0
                && current < items.size()
                && current == position;
        }
    }

    /**
     * The most recently scheduled persistence timer, or null before the first change.
     */
    private Timer delayExec;
}
