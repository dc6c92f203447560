/*
 * Shows the items of a pick ticket as RecyclerView rows, each with quantity controls, and sends
 * every quantity change through the owning PickAndPackFragment. Taps on a row go to operations.
 * operations runs the force-no-skip, box and remaining-quantity checks, then either changes the
 * count with setValueQtyPicked, opens a confirm dialog or keypad, or opens the random-weight
 * panel. Each accepted change is split across the item's orders with recalculateQtyTicket and
 * addSurplusQtyTicketOrders. The state shared across rows is held in the fields current and
 * lastPicked and in the fragment's flags. A Filter rebuilds the shown list from the backup list,
 * either by box location or by text search.
 */
package com.nortevik.wms.adapter.pickAndPack;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.nortevik.wms.MainLogic.AppMgr;
import com.nortevik.wms.R;
import com.nortevik.wms.databinding.ModalLayoutBinding;
import com.nortevik.wms.databinding.PickItemRowBinding;
import com.nortevik.wms.fragments.PickAndPackFragment;
import com.nortevik.wms.model.Struct_DetailRandomWeight;
import com.nortevik.wms.model.Traking.Struct_Tag_Tracking;
import com.nortevik.wms.model.pickTicket.Struct_PickItem;
import com.nortevik.wms.model.pickTicket.Struct_PickOrder;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Locale;
import java.util.Objects;

public class itemPickPackAdapter extends RecyclerView.Adapter<itemPickPackAdapter.ViewHolder> implements Filterable {

    /**
     * itemsBackup is the list the filter always searches. The constructor gives it the same list
     * object as items, and only publishResults later points items at a new filtered list. Row
     * positions therefore index items, not itemsBackup.
     */
    public final ArrayList<Struct_PickItem> itemsBackup;
    public ArrayList<Struct_PickItem> items;
    /**
     * These colors are read from resources once in the constructor and reused on every bind.
     */
    int whiteColor;
    int blueColor;
    int lightGreyColor;
    int greenColor;
    int redColor;
    int blueLightColor;
    int selectedColor;
    int colorYellow;
    int colorBlueDark;
    /**
     * Position in items of the row being worked on, or -1 for none. operations sets it, and
     * validateBox, setValueQtyPicked and notifyItemChanged use it.
     */
    public int current = -1;
    /**
     * Row last changed by setValueQtyPicked, or -1 before any pick. It drives the border highlight
     * and the force-no-skip order checks.
     */
    public int lastPicked = -1;
    Filter itemFilter;
    PickAndPackFragment pickAndPackFragment;
    /**
     * Hold the remaining-quantity prompt, so a prompt still showing can be dismissed before a new
     * one is built.
     */
    AlertDialog.Builder builder;
    AlertDialog dialog;
    Resources resources;
    Context context;
    Typeface face;

    public itemPickPackAdapter(ArrayList<Struct_PickItem> _items, PickAndPackFragment _pickAndPackFragment) {
        items = _items;
        itemsBackup = _items;
        pickAndPackFragment = _pickAndPackFragment;
        resources = pickAndPackFragment.getResources();
        whiteColor = resources.getColor(R.color.white);
        blueColor = resources.getColor(R.color.mainBlueNortevik);
        lightGreyColor = resources.getColor(R.color.mainLightGreyNortevik);
        greenColor = resources.getColor(R.color.mainGreenDarkNortevik);
        redColor = resources.getColor(R.color.mainRedNortevik);
        blueLightColor = resources.getColor(R.color.blueLight);
        selectedColor = resources.getColor(R.color.light_grey_bg);
        colorYellow = resources.getColor(R.color.colorWarning);
        colorBlueDark = resources.getColor(R.color.blueDark);

        context = pickAndPackFragment.requireContext();
        // Resources.getFont exists only from API 26 (O); older devices load the same font through
        // ResourcesCompat.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
            face = resources.getFont(R.font.montserrat_semibold);
        else
            face = ResourcesCompat.getFont(Objects.requireNonNull(context), R.font.montserrat_semibold);

    }

    @NonNull
    @Override
    public itemPickPackAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int i) {
        PickItemRowBinding pickItemRowBinding = PickItemRowBinding.inflate(pickAndPackFragment.getLayoutInflater(), parent, false);
        pickItemRowBinding.name.setTextSize(13);
        return new ViewHolder(pickItemRowBinding);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int position) {
        Struct_PickItem item = items.get(viewHolder.getAdapterPosition());
        // The box layout is detected by whether the full-screen info layout is visible; operations
        // uses the same test.
        boolean isBoxLayout = pickAndPackFragment.binding.layoutInfoFullScreen.getVisibility() == View.VISIBLE;
        boolean isInProgress = pickAndPackFragment.pickTicketSelected.WMSPickStatusId == 4;
        boolean isCompleted = pickAndPackFragment.pickTicketSelected.WMSPickStatusId == 5;

        viewHolder.binding.itemId.setText(String.valueOf(item.itemCode));

        // The size is reset to 13 on every bind because holders are recycled; a row shrunk to 10
        // for a long name would otherwise keep the small size.
        viewHolder.binding.name.setTextSize(13);
        viewHolder.binding.name.setText(item.itemName);
        // Posted so that getLineCount reflects the laid-out text; a name taking 3 or more lines
        // drops to size 10.
        viewHolder.binding.name.post(() -> {
            if (viewHolder.binding.name.getLineCount() >= 3)
                viewHolder.binding.name.setTextSize(10);
        });

        viewHolder.binding.qty.setText(String.format(Locale.getDefault(), "Qty: %s", AppMgr.decimalFormat.format(item.qty)));
        viewHolder.binding.qtyPicked.setText(AppMgr.decimalFormat.format(item.qtyPicked));
        viewHolder.binding.UM.setText(item.unitTypeFormat);
        viewHolder.binding.UM.setVisibility(item.unitTypeFormat == null || item.unitTypeFormat.isEmpty() ? View.GONE : View.VISIBLE);

        viewHolder.binding.itemLocationCode.setText(item.locationCode != null ? item.locationCode : "NA");
        viewHolder.binding.upcCode.setText(String.format(Locale.getDefault(), "UPC: %s", item.UPCCode));

        setAppearanceQuantity(item, viewHolder.binding.addBtn, viewHolder.binding.lessBtn, viewHolder.binding.qtyPicked);

        viewHolder.binding.itemRandomWeight.setVisibility(item.isRandomW ? View.VISIBLE : View.GONE);
        viewHolder.binding.itemNote.setVisibility(item.itemNote == null || item.itemNote.isEmpty() ? View.GONE : View.VISIBLE);

        // The cases-and-units pad replaces the single quantity layout only when all of these hold:
        // packSize is above 1, the fragment enables it, the item has no multi-BIN or lot tracking,
        // the item is not random-weight while quantity buttons are enabled, and force-no-skip is
        // off or allows any quantity.
        if (item.packSize > 1 && pickAndPackFragment.WMSEnableKeyPadCasesAndUnits && !item.hasMultiBIN && !item.hasLot && !(item.isRandomW && pickAndPackFragment.EnableQtyButtons) && (!pickAndPackFragment.WMSPickForceNoSkip || pickAndPackFragment.WMSPickForceNoSkipAllowAnyQty)) {
            viewHolder.binding.layoutQty.setVisibility(View.GONE);
            viewHolder.binding.layoutQtyCasesAndUnits.setVisibility(View.VISIBLE);
            viewHolder.binding.qtyValueCase.setText(AppMgr.decimalFormat.format(item.getQtyCases()));
            viewHolder.binding.qtyValueUnit.setText(AppMgr.decimalFormat.format(item.getQtyUnits()));
        } else {
            viewHolder.binding.layoutQty.setVisibility(View.VISIBLE);
            viewHolder.binding.layoutQtyCasesAndUnits.setVisibility(View.GONE);
        }

        // Editable +/- controls appear only when the ticket status id is not 4 and the item has at
        // most one tracking line. Otherwise the quantity becomes a read-only label, green when
        // qtyPicked exactly equals qty and red otherwise, with both buttons hidden.
        if (!isInProgress && item.getNumberLinesTracking() <= 1) {
            viewHolder.binding.qtyPicked.setEnabled(true);
            viewHolder.binding.qtyPicked.setTextSize(16);
            viewHolder.binding.qtyPicked.setGravity(Gravity.CENTER);
            viewHolder.binding.qtyPicked.setText(AppMgr.decimalFormat.format(item.qtyPicked));
            viewHolder.binding.addBtn.setVisibility(View.VISIBLE);
            viewHolder.binding.lessBtn.setVisibility(View.VISIBLE);
            setAppearanceQuantity(item, viewHolder.binding.addBtn, viewHolder.binding.lessBtn, viewHolder.binding.qtyPicked);
        } else {
            viewHolder.binding.qtyPicked.setTextColor(item.qty == item.qtyPicked ? greenColor : redColor);
            viewHolder.binding.qtyPicked.setTypeface(face);
            viewHolder.binding.qtyPicked.setTextSize(13);
            viewHolder.binding.qtyPicked.setText(String.format(Locale.getDefault(), "Qty Picked: %s", AppMgr.decimalFormat.format(item.qtyPicked)));
            viewHolder.binding.qtyPicked.setGravity(Gravity.END);
            viewHolder.binding.qtyPicked.setEnabled(false);
            viewHolder.binding.addBtn.setVisibility(View.GONE);
            viewHolder.binding.lessBtn.setVisibility(View.GONE);
        }

        // The picker's own quantity is shown only when the ticket status id is 4 or 5.
        if (!isCompleted && !isInProgress) viewHolder.binding.qtyBy.setVisibility(View.GONE);
        else {
            viewHolder.binding.qtyBy.setText(String.format(Locale.getDefault(), "Qty Picker: %s", AppMgr.decimalFormat.format(item.qtyPickedByPicker)));
            viewHolder.binding.qtyBy.setVisibility(View.VISIBLE);
        }

        // Under force-no-skip, opening the details of a row other than lastPicked first needs
        // validatePickForce to pass, unless forceNoSkipDone is set, and then validateBox to pass.
        // A failed check returns without opening anything.
        viewHolder.binding.iconInfoItem.setOnClickListener(v -> {
            if (pickAndPackFragment.WMSPickForceNoSkip && lastPicked != position) {
                if (!validatePickForce(position) && !pickAndPackFragment.forceNoSkipDone) return;
                else if (!validateBox()) return;
            }

            showDetailItem(item, viewHolder.getAdapterPosition());
        });

        // Tapping the item code or the note behaves exactly like tapping the info icon, including
        // its checks.
        viewHolder.binding.itemId.setOnClickListener(l -> viewHolder.binding.iconInfoItem.performClick());
        viewHolder.binding.itemNote.setOnClickListener(l -> viewHolder.binding.iconInfoItem.performClick());

        // These default listeners route through operations; for multi-BIN or lot items, the block
        // at the end of this method replaces some of them.
        viewHolder.binding.addBtn.setOnClickListener(v -> operations(position, item, "add"));
        viewHolder.binding.lessBtn.setOnClickListener(v -> operations(position, item, "less"));
        viewHolder.binding.qtyPicked.setOnClickListener(v -> operations(position, item, "keyboard"));
        viewHolder.binding.layoutQtyCasesAndUnits.setOnClickListener(v -> operations(position, item, "keyboard"));

        // The border marks lastPicked while force-no-skip is still active outside the box layout.
        // The else branch clears the drawable with resource 0 before setting a color, so a
        // recycled row does not keep the border.
        if (lastPicked == viewHolder.getAdapterPosition() && pickAndPackFragment.WMSPickForceNoSkip && !pickAndPackFragment.forceNoSkipDone && !isBoxLayout)
            viewHolder.binding.layoutPickTicket.setBackgroundResource(R.drawable.border_item_picked);
        else {
            viewHolder.binding.layoutPickTicket.setBackgroundResource(0);
            viewHolder.binding.layoutPickTicket.setBackgroundColor(item.isPicking ? selectedColor : whiteColor);
        }

        if (item.hasMultiBIN || item.hasLot) {
            // With no tracking line yet, add copies the first cTagTracking entry into a new line,
            // counts 1 on it, and has the fragment recompute the total. Nothing happens when
            // cTagTracking is empty. The less button keeps its default operations listener.
            if (item.getNumberLinesTracking() == 0) {
                viewHolder.binding.addBtn.setOnClickListener(l -> {
                    if (item.cTagTracking.size() > 0) {
                        Struct_Tag_Tracking tracking = new Struct_Tag_Tracking();
                        pickAndPackFragment.getCopyItemTracking(item.cTagTracking.get(0), tracking);
                        item.itemLinesTracking.add(tracking);
                        item.getFirstLinesTracking().quantityPicked += 1;
                        pickAndPackFragment.recalculateTotalPickedQty(item);
                    }
                });
                // The quantity tap creates the tracking line the same way, then points the keypad
                // at it through itemTrackingSelected.
                viewHolder.binding.qtyPicked.setOnClickListener(l -> {
                    if (item.cTagTracking.size() > 0) {
                        Struct_Tag_Tracking tracking = new Struct_Tag_Tracking();
                        pickAndPackFragment.getCopyItemTracking(item.cTagTracking.get(0), tracking);
                        item.itemLinesTracking.add(tracking);
                        pickAndPackFragment.itemTrackingSelected = item.getFirstLinesTracking();
                        pickAndPackFragment.showKeypadItem(item, false);
                    }
                });
            } else if (item.getNumberLinesTracking() == 1) {
                // With exactly one tracking line, add, less and keypad all act on that line
                // through the fragment instead of changing item.qtyPicked here. The line is
                // captured at bind time.
                Struct_Tag_Tracking tracking = item.getFirstLinesTracking();

                viewHolder.binding.addBtn.setOnClickListener(l -> {
                    pickAndPackFragment.setQuantityTracking(item, tracking, "add", 0);
                });
                viewHolder.binding.lessBtn.setOnClickListener(l -> {
                    pickAndPackFragment.setQuantityTracking(item, tracking, "less", 0);
                });
                viewHolder.binding.qtyPicked.setOnClickListener(l -> {
                    pickAndPackFragment.itemTrackingSelected = item.getFirstLinesTracking();
                    pickAndPackFragment.showKeypadItem(item, false);
                });
            }
        }
    }

    /**
     * current is recorded before delegating, so a later validateBox targets this row.
     */
    public void showDetailItem(Struct_PickItem pickItem, int position) {
        this.current = position;
        pickAndPackFragment.showDetailItem(pickItem, position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public Filter getFilter() {
        // A single filter instance is created on first use and reused afterwards.
        if (itemFilter == null)
            itemFilter = new ItemFilter();
        return itemFilter;
    }

    public Struct_PickItem getPickItem(int pos) {
        return items.get(pos);
    }

    /**
     * Entry point for add, less and keypad taps. Under force-no-skip, validatePickForce must pass
     * first. Moving to a row other than current must also pass validateBox and, when required, the
     * remaining-quantity prompt. That prompt reruns this same call after setting current, so the
     * rerun skips the row-change checks.
     */
    public void operations(int _position, Struct_PickItem item, String operation) {
        boolean isBoxLayout = pickAndPackFragment.binding.layoutInfoFullScreen.getVisibility() == View.VISIBLE;

        if (pickAndPackFragment.WMSPickForceNoSkip && !validatePickForce(_position))
            return;
        else if (current != _position) {
            if (!validateBox())
                return;
            else if (pickAndPackFragment.WMSRequiredRemainingQuantity && validateRemainingQuantity(_position, () -> operations(_position, item, operation), false))
                return;
        }

        current = _position;

        // Random-weight items never change their count here; they open the weight panel, where
        // createDetailRandomWeight and deleteDetailRandomWeight move the count.
        if (item.isRandomW) {
            if (!isBoxLayout)
                pickAndPackFragment.showDetailItem(item, _position);

            showDetailRandomWeight(item);
        } else if ((!pickAndPackFragment.WMSPickForceNoSkipAllowAnyQty) && !item.isAdded) {
            if (!operation.equals("keyboard")) {
                confirmQuantityForItem(item, operation.equals("add") ? item.qty : 0);
                if (!isBoxLayout)
                    pickAndPackFragment.showDetailItem(item, _position);
            }
        } else {
            if (!operation.equals("keyboard")) {
                setValueQtyPicked(item, operation, 0);
            } else {
                pickAndPackFragment.showKeypadItem(item, false);
            }
            if (!isBoxLayout)
                pickAndPackFragment.showDetailItem(item, _position);
        }

    }

    /**
     * isPicking is set even when the change is later refused. Each accepted change redraws row
     * current and redistributes the count across the orders.
     */
    public void setValueQtyPicked(Struct_PickItem item, String operation, double value) {
        item.isPicking = true;

        switch (operation) {
            case "less":
                // The count never goes below 0. At 0 the switch breaks with no change, but the
                // labels and lastPicked below still update.
                if (item.qtyPicked - 1 < 0) {
                    break;
                } else {
                    item.qtyPicked -= 1;
                    notifyItemChanged(current);
                    recalculateQtyTicket(item);
                    break;
                }
            case "add":
                // Example with qty 5: from 5, add makes 6, which equals qty + 1, so the message
                // shows; from 6, when extra quantity is allowed, no message repeats. Unless
                // AllowPickExtraQty or isAdded is set, the return leaves the count, labels and
                // lastPicked untouched.
                if (item.qtyPicked + 1 > item.qty) {
                    if ((item.qtyPicked + 1) == (item.qty + 1)) showMessageLimitExceeded();
                    if (!pickAndPackFragment.AllowPickExtraQty && !item.isAdded) return;
                }
                item.qtyPicked += 1;
                notifyItemChanged(current);
                recalculateQtyTicket(item);
                break;
            case "keyboard":
                // A keypad value replaces the count outright. A negative value changes nothing but
                // still reaches the label update.
                if (value >= 0) {
                    if (value > item.qty) {
                        showMessageLimitExceeded();
                        if (!pickAndPackFragment.AllowPickExtraQty && !item.isAdded) return;
                    }
                    item.qtyPicked = value;
                    notifyItemChanged(current);
                    recalculateQtyTicket(item);
                    break;
                }
        }

        pickAndPackFragment.updateLabelsForItem(item);

        // Under force-no-skip, lastPicked moves only outside box-filter mode, and the list scrolls
        // to center that row.
        if (pickAndPackFragment.WMSPickForceNoSkip) {
            if (!pickAndPackFragment.isFilterBox) {
                lastPicked = current;
                pickAndPackFragment.scrollToCenter(lastPicked);
            }
        } else lastPicked = current;
    }

    private void showMessageLimitExceeded() {
        Dialog dialog = AppMgr.renderNewDialogOk(pickAndPackFragment.requireContext(), pickAndPackFragment.getString(R.string.alert), pickAndPackFragment.getString(R.string.limitExceeded), pickAndPackFragment.getString(R.string.wmsGreaterAlert), "WARNING");
        dialog.show();
        AppMgr.CommAppMgr().PlaySoundS(false, pickAndPackFragment.getContext());
    }

    // Spreads the picked quantity over the orders in proportion to each order's quantity
    public void recalculateQtyTicket(Struct_PickItem item) {
        // Orders are zeroed first, so the result depends only on qtyPicked. Each order gets
        // floor(qtyPicked × order quantity ÷ qty), or floor(qtyPicked ÷ order count) when qty is
        // 0. Example: qty 10, qtyPicked 7, orders of 6 and 4 give floor(4.2) = 4 and floor(2.8) =
        // 2, leaving 1. That unit goes to the first order, for 5 and 2.
        if (item.detail != null && item.detail.size() > 0) {
            for (Struct_PickOrder ticket : item.detail)
                ticket.quantityPicked = 0;

            double qtyPickedPending = item.qtyPicked;
            for (Struct_PickOrder armPick : item.detail) {
                double ratio = 0;
                if (qtyPickedPending > 0) {
                    if (item.qty > 0)
                        ratio = Math.floor((item.qtyPicked * armPick.quantity) / item.qty);
                    else
                        ratio = Math.floor((item.qtyPicked) / item.detail.size());

                    armPick.quantityPicked += ratio;
                    qtyPickedPending -= ratio;
                }
            }
            if (qtyPickedPending > 0)
                addSurplusQtyTicketOrders(item, item.qtyPicked - qtyPickedPending);
        }
    }

    private void recalculateQtyTicketOrders(Struct_PickItem item, double pending) {
        boolean hasToUpdate = false;

        for (Struct_PickOrder ticket : item.detail) {
            if (ticket.quantityPicked < ticket.quantity) {
                if (pending < item.qtyPicked) {
                    if (item.qtyPicked - pending > 1) {
                        ticket.quantityPicked += 1;
                        pending += 1;
                    } else {
                        ticket.quantityPicked += item.qtyPicked - pending;
                        pending += item.qtyPicked - pending;
                    }
                    hasToUpdate = true;
                }
            }
        }

        if (pending < item.qtyPicked && hasToUpdate) {
            recalculateQtyTicketOrders(item, pending);
        } else {
            addSurplusQtyTicketOrders(item, pending);
        }
    }

    /**
     * pending counts what is already assigned. Walking the orders from the first, each gets one
     * whole unit, or the final fraction, until the assigned total reaches qtyPicked; order
     * quantities do not cap this. A further pass recurses if units remain. Example: 5.5 assigned
     * of 7 gives the first order +1 and the second +0.5.
     */
    private void addSurplusQtyTicketOrders(Struct_PickItem item, double pending) {
        for (Struct_PickOrder armPick : item.detail) {
            if (pending < item.qtyPicked) {
                if (item.qtyPicked - pending > 1) {
                    armPick.quantityPicked += 1;
                    pending += 1;
                } else {
                    armPick.quantityPicked += item.qtyPicked - pending;
                    pending += item.qtyPicked - pending;
                }
            } else break;
        }

        if (pending < item.qtyPicked) {
            addSurplusQtyTicketOrders(item, pending);
        }
    }

    /**
     * Buttons are grey at 0, green when qtyPicked equals qty, and red otherwise, which covers both
     * partial and over-picked counts.
     */
    public void setAppearanceQuantity(Struct_PickItem item, Button add, Button less, TextView quantity) {
        if (item.qtyPicked == 0) {
            add.setBackgroundResource(R.drawable.btn_circle_default);
            less.setBackgroundResource(R.drawable.btn_circle_default);

            add.setTextColor(lightGreyColor);
            less.setTextColor(lightGreyColor);

            quantity.setTextColor(lightGreyColor);
        } else if (item.qtyPicked == item.qty) {
            add.setBackgroundResource(R.drawable.btn_circle_green);
            less.setBackgroundResource(R.drawable.btn_circle_green);
            add.setTextColor(whiteColor);
            less.setTextColor(whiteColor);
            quantity.setTextColor(blueColor);
        } else {
            add.setBackgroundResource(R.drawable.btn_circle_red);
            less.setBackgroundResource(R.drawable.btn_circle_red);
            add.setTextColor(whiteColor);
            less.setTextColor(whiteColor);
            quantity.setTextColor(blueColor);
        }
    }

    /**
     * The listener sits on the view with id btnNegative; that button applies value through the
     * keypad path, so the same limit checks run, and then it cancels the dialog.
     */
    public void confirmQuantityForItem(Struct_PickItem item, double value) {
        Dialog dialog = AppMgr.renderNewDialogPositiveNegative(context, context.getString(R.string.warning), context.getString(R.string.confirm), String.format(Locale.getDefault(), pickAndPackFragment.getString(R.string.addQuantity), item.itemName, AppMgr.decimalFormat.format(value)), "WARNING");
        Button btnNegative = dialog.findViewById(R.id.btnNegative);
        btnNegative.setOnClickListener(bn -> {
            setValueQtyPicked(item, "keyboard", value);
            dialog.cancel();
        });
        dialog.show();
    }

    /**
     * Returns whether work on row _pos may proceed. It is true for out-of-range positions and
     * added items, and after forceNoSkipDone it follows WMSPickForceNoSkipAllowEdit. Otherwise, in
     * list view with lastPicked 3 and item 3 isPicking: row 4 passes, row 5 fails, row 3 passes.
     * It fails when lastPicked is -1, and whenever both the box recycler and the full-screen
     * layout are visible.
     */
    public boolean validatePickForce(int _pos) {
        boolean hasToValidate = false;

        if (_pos < 0 || _pos >= items.size() || items.get(_pos).isAdded) return true;
        else if (pickAndPackFragment.forceNoSkipDone) return pickAndPackFragment.WMSPickForceNoSkipAllowEdit;
        else {
            boolean isList = !(pickAndPackFragment.binding.recyclerItemsBox.getVisibility() == View.VISIBLE && pickAndPackFragment.binding.layoutInfoFullScreen.getVisibility() == View.VISIBLE);

            if (lastPicked >= 0 && lastPicked < items.size() && lastPicked != _pos) {
                if (items.get(lastPicked).isPicking && _pos == lastPicked + 1 && isList)
                    hasToValidate = true;
            } else if (lastPicked == -1 || !isList) hasToValidate = false;
            else hasToValidate = true;
        }

        return hasToValidate;
    }

    /**
     * Hands row current to the fragment as pickItemSelected before its check. On failure it
     * reopens that item's detail and hides the random-weight panel.
     */
    public boolean validateBox() {
        if (current >= 0 && current < items.size())
            pickAndPackFragment.pickItemSelected = items.get(current);

        boolean result = pickAndPackFragment.validateQtyAndBoxPick();
        if (!result) {
            pickAndPackFragment.showDetailItem(pickAndPackFragment.pickItemSelected, current);

            //Close layout detail Random Weight
            pickAndPackFragment.binding.layoutDetailRandomWeigh.setVisibility(View.GONE);
        }
        return result;
    }

    /**
     * Returns true only when it opens a prompt, so the caller stops. It checks the lastPicked row
     * when leaving it for another row, or newPosition itself when force is set. By operator
     * precedence, force alone is enough. It prompts only while qtyRemaining is -1.
     */
    public boolean validateRemainingQuantity(int newPosition, Runnable runnable, boolean force) {
        if (newPosition != lastPicked && lastPicked != -1 && lastPicked < items.size() || force) {
            int position = force ? newPosition : lastPicked;
            Struct_PickItem item = items.get(position);

            if (item.qtyRemaining == -1) {
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                    dialog = null;
                }

                ModalLayoutBinding modalLayoutBinding = ModalLayoutBinding.inflate(pickAndPackFragment.getLayoutInflater(), null, false);
                modalLayoutBinding.content.setText(String.format(Locale.getDefault(), resources.getString(R.string.remainingQuantity), item.itemName));
                modalLayoutBinding.tvTitle.setText(resources.getString(R.string.confirm));

                modalLayoutBinding.lineTop.setBackgroundTintList(ColorStateList.valueOf(colorYellow));
                modalLayoutBinding.imageTitle.setColorFilter(colorYellow);
                modalLayoutBinding.formEditText1.setVisibility(View.VISIBLE);

                builder = new AlertDialog.Builder(pickAndPackFragment.getContext());
                builder.setView(modalLayoutBinding.getRoot())
                        .setPositiveButton(android.R.string.yes, (dialog, which) -> {
                            String text = modalLayoutBinding.formEditText1.getText().toString();

                            // Empty or unparsable text closes the dialog with qtyRemaining still
                            // -1 and no rerun, so the next move prompts again.
                            if (!text.isEmpty()) {
                                try {
                                    item.qtyRemaining = Float.parseFloat(text);
                                } catch (NumberFormatException e) {
                                    return;
                                }
                                current = newPosition;
                                if (runnable != null) runnable.run();
                            }
                        })
                        .setNegativeButton(android.R.string.no, (dialog, which) -> {
                        });

                dialog = builder.create();
                Window window = Objects.requireNonNull(dialog.getWindow());
                window.setBackgroundDrawableResource(R.drawable.buttonbg_keypad);
                // The buttons are styled in the show listener so that they are restyled each time
                // the dialog is shown.
                dialog.setOnShowListener(dialogInterface -> {
                    Button button = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
                    button.setBackground(ResourcesCompat.getDrawable(resources, R.drawable.btn_green_radius_four, null));
                    button.setBackgroundTintList(ColorStateList.valueOf(colorYellow));
                    button.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, AppMgr.CommAppMgr().getPixels(32, pickAndPackFragment.requireActivity())));
                    button.setPadding(AppMgr.CommAppMgr().getPixels(8, pickAndPackFragment.requireActivity()), 0, AppMgr.CommAppMgr().getPixels(8, pickAndPackFragment.requireActivity()), 0);
                    button.setTextColor(whiteColor);
                    dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(colorBlueDark);
                });
                // Whichever way the dialog closes, the soft keyboard is hidden.
                dialog.setOnDismissListener(l -> pickAndPackFragment.hideKeBoard());
                dialog.show();
                return true;
            }
        }
        return false;
    }

    public void showDetailRandomWeight(Struct_PickItem item) {
        pickAndPackFragment.showDetailRW(item);
    }

    /**
     * A weight line is recorded unless qtyPicked already equals qty, with extra quantity or added
     * items exempt. The total is rounded HALF_UP to 5 decimals from its decimal string, so 0.1 +
     * 0.2, stored as 0.30000000000000004, becomes 0.3. setValueQtyPicked with add runs either way
     * and applies its own limit.
     */
    public void createDetailRandomWeight(Struct_PickItem item, double _weight, String _batch, String _memo) {
        if (item.qtyPicked + 1 != item.qty + 1 || pickAndPackFragment.AllowPickExtraQty || item.isAdded) {
            item.detailRandomWeight.add(new Struct_DetailRandomWeight(_weight, _batch, _memo, item.getNewLineNumberRandomWeight()));
            item.weight += _weight;
            item.weight = new BigDecimal(Double.toString(item.weight)).setScale(5, RoundingMode.HALF_UP).doubleValue();
        }

        setValueQtyPicked(item, "add", 0);
        showDetailRandomWeight(item);
    }

    /**
     * The line stays in detailRandomWeight but is marked inactive with isActive 0. Its weight is
     * subtracted without the rounding step, the count drops by one and the panel is redrawn.
     */
    public void deleteDetailRandomWeight(final Struct_PickItem item, int index) {
        final Struct_DetailRandomWeight detailRandomWeight = item.detailRandomWeight.get(index);

        Dialog dialog = AppMgr.renderNewDialogPositiveNegative(context, context.getString(R.string.warning), context.getString(R.string.deleteWeight), String.format(Locale.getDefault(), context.getString(R.string.confirmDeleteWeight), AppMgr.decimalFormat.format(detailRandomWeight.Weight)), "WARNING");
        Button btnNegative = dialog.findViewById(R.id.btnNegative);
        btnNegative.setOnClickListener(bn -> {
            detailRandomWeight.isActive = 0;
            item.weight -= detailRandomWeight.Weight;
            setValueQtyPicked(item, "less", 0);
            showDetailRandomWeight(item);
            dialog.dismiss();
        });
        dialog.show();
    }

    /**
     * Keeps the row binding so onBindViewHolder can reach the row's views without lookups.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        PickItemRowBinding binding;

        public ViewHolder(PickItemRowBinding _binding) {
            super(_binding.getRoot());
            binding = _binding;
        }
    }

    private class ItemFilter extends Filter {

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            // In box-filter mode, an item shows only on an exact, case-insensitive pickLocation
            // match, and an empty string shows nothing. Otherwise an empty string shows
            // everything, and any other string matches a substring of itemName or itemCode.
            String filterString = constraint.toString().toLowerCase();
            FilterResults results = new FilterResults();
            ArrayList<Struct_PickItem> list = itemsBackup;
            int count = list.size();
            final ArrayList<Struct_PickItem> nlist = new ArrayList<>();
            for (int i = 0; i < count; i++) {
                Struct_PickItem model = list.get(i);
                boolean isVisible = pickAndPackFragment.isFilterBox ? (!filterString.isEmpty() && model.pickLocation.toLowerCase().equals(filterString)) : (filterString.isEmpty() || model.itemName.toLowerCase().contains(filterString) || model.itemCode.toLowerCase().contains(filterString));
                if (isVisible) {
                    nlist.add(model);
                }
            }
            results.values = nlist;
            results.count = nlist.size();
            return results;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // items now points at the new list, so current and lastPicked index into the filtered
            // rows. The empty text shows when no row matches.
            items = (ArrayList<Struct_PickItem>) results.values;
            pickAndPackFragment.binding.textEmpty.setVisibility(items.size() > 0 ? View.GONE : View.VISIBLE);
            notifyDataSetChanged();
        }
    }

}
