/*
 * Binds pick-ticket item rows in a RecyclerView and turns taps on their add, less, quantity and
 * info controls into changes to each item's picked quantity, its split across orders and its
 * random-weight lines. A tap selects a row through setCurrent, then passes through
 * confirmPrevQtyPicked and operations. From there it reaches either a confirmation dialog, the
 * fragment's keypad or weight screens, or setValueQtyPicked. setValueQtyPicked updates the item,
 * spreads the quantity over its orders with recalculateQtyTicket and, in force-no-skip mode, moves
 * the selection on with skipItem. Flags and state come from the owning PickTicketFragment, which
 * the adapter calls back to refresh totals, show details and hide the keyboard. The filter always
 * works from the full list in itemsBackup and swaps its result into items.
 */
package com.nortevik.wms.adapter.pickTicket;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.nortevik.wms.MainLogic.AppMgr;
import com.nortevik.wms.R;
import com.nortevik.wms.databinding.PickItemRowBinding;
import com.nortevik.wms.fragments.PickTicketFragment;
import com.nortevik.wms.model.Struct_DetailRandomWeight;
import com.nortevik.wms.model.Traking.Struct_Tag_Tracking;
import com.nortevik.wms.model.pickTicket.Struct_PickItem;
import com.nortevik.wms.model.pickTicket.Struct_PickOrder;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Locale;
import java.util.Objects;

public class ItemPickTicketAdapter extends RecyclerView.Adapter<ItemPickTicketAdapter.ViewHolder> implements Filterable {
    /**
     * List currently shown; after filtering it is the filtered list, while itemsBackup keeps the
     * full one, so positions in current and currentLastPicked index into this list.
     */
    public ArrayList<Struct_PickItem> items;
    /**
     * Position of the selected row, or -1 for none; setValueQtyPicked and the weight methods
     * refresh this row, so callers must select the row before changing its quantity.
     */
    public int current = -1;
    /**
     * The selection before the latest setCurrent call; confirmPrevQtyPicked reads it to check
     * whether the earlier row was left with a quantity that differs from its required quantity.
     */
    public int currentLastPicked = -1;
    PickTicketFragment pickTicketActivity;
    Resources resources;
    Context context;
    Activity activity;
    Typeface face;
    /**
     * The unfiltered list that every filter pass starts from; it is the same list object passed to
     * the constructor.
     */
    private final ArrayList<Struct_PickItem> itemsBackup;
    Filter itemFilter;

    /**
     * Colors are resolved once in the constructor and reused on each bind and by
     * setAppearanceQuantity.
     */
    int whiteColor;
    int blueColor;
    int lightGreyColor;
    int greenColor;
    int redColor;
    int blueLightColor;
    int blueDarkColor;
    int yellowColor;
    int selectedColor;

    public ItemPickTicketAdapter(ArrayList<Struct_PickItem> list, PickTicketFragment context) {
        // Both references point at the same list until a filter result replaces items with a new
        // list.
        itemsBackup = list;
        items = list;
        pickTicketActivity = context;
        resources = context.getResources();
        this.context = context.getContext();
        this.activity = context.getActivity();

        whiteColor = resources.getColor(R.color.white);
        blueColor = resources.getColor(R.color.mainBlueNortevik);
        lightGreyColor = resources.getColor(R.color.mainLightGreyNortevik);
        greenColor = resources.getColor(R.color.mainGreenDarkNortevik);
        redColor = resources.getColor(R.color.mainRedNortevik);
        blueLightColor = resources.getColor(R.color.blueLight);
        blueDarkColor = resources.getColor(R.color.blueDark);
        yellowColor = resources.getColor(R.color.colorWarning);
        selectedColor = resources.getColor(R.color.light_grey_bg);

        // Resources.getFont needs API 26; older devices load the same font through
        // ResourcesCompat, which needs a non-null Context.
        if (Build.VERSION.SDK_INT >= 26) {
            face = resources.getFont(R.font.montserrat_semibold);
        } else {
            Objects.requireNonNull(this.context);
            face = ResourcesCompat.getFont(this.context, R.font.montserrat_semibold);
        }

    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        PickItemRowBinding binding = PickItemRowBinding.inflate(pickTicketActivity.getLayoutInflater(), parent, false);

        // Decided at inflation time, so holders created before the ticket is finished keep the
        // quantity layout in its old position until they are recreated.
        if (pickTicketActivity.pickTicketIsFinished) {
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) binding.layoutQty.getLayoutParams();
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            binding.layoutQty.setLayoutParams(layoutParams);

        }

        binding.name.setTextSize(13f);

        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        // The row's current adapter position is used to read the item, but the click lambdas below
        // compare current with the bound position parameter.
        Struct_PickItem itemDetail = items.get(holder.getAdapterPosition());

        // Both flags depend only on the selected ticket's status id and drive which controls are
        // editable and whether the picker's own quantity is shown.
        boolean isClosed = pickTicketActivity.pickTicketSelected.WMSPickStatusId == 4;
        boolean isCompleted = pickTicketActivity.pickTicketSelected.WMSPickStatusId == 5;

        holder.binding.itemId.setText(String.valueOf(itemDetail.itemCode));
        // Reset to the default size because a recycled holder may still carry the smaller size
        // from a previous long name.
        holder.binding.name.setTextSize(13f);
        holder.binding.name.setText(itemDetail.itemName);

        // Posted so the check runs after layout, when getLineCount reflects the real wrapping;
        // names wrapping to three or more lines shrink to 10sp.
        holder.binding.name.post(() -> {
            if (holder.binding.name.getLineCount() >= 3) {
                holder.binding.name.setTextSize(10f);
            }
        });

        holder.binding.qty.setText(String.format(Locale.getDefault(), "Qty: %s", AppMgr.decimalFormat.format(itemDetail.qty)));

        holder.binding.itemLocationCode.setText(itemDetail.locationCode != null ? itemDetail.locationCode : "NA");

        holder.binding.UM.setText(itemDetail.unitTypeFormat);
        // An empty unit format hides the label entirely instead of leaving blank space.
        holder.binding.UM.setVisibility(itemDetail.unitTypeFormat.isEmpty() ? View.GONE : View.VISIBLE);

        holder.binding.upcCode.setText(String.format(Locale.getDefault(), "UPC: %s", itemDetail.UPCCode));


        holder.binding.itemRandomWeight.setVisibility(itemDetail.isRandomW ? View.VISIBLE : View.GONE);
        holder.binding.itemNote.setVisibility((itemDetail.itemNote != null && !itemDetail.itemNote.isEmpty()) ? View.VISIBLE : View.GONE);


        // Editable +/- controls appear only while the ticket is open and the item has at most one
        // tracking line; otherwise a read-only label shows the picked quantity, green when it
        // equals the required quantity and red when it does not.
        if (!isClosed && (itemDetail.getNumberLinesTracking() <= 1)) {
            //display the quantity controls
            holder.binding.qtyPicked.setEnabled(true);
            holder.binding.qtyPicked.setTextSize(16f);
            holder.binding.qtyPicked.setGravity(Gravity.CENTER);
            holder.binding.qtyPicked.setText(AppMgr.decimalFormat.format(itemDetail.qtyPicked));
            holder.binding.addBtn.setVisibility(View.VISIBLE);
            holder.binding.lessBtn.setVisibility(View.VISIBLE);
            setAppearanceQuantity(itemDetail, holder.binding.addBtn, holder.binding.lessBtn, holder.binding.qtyPicked);
        } else {
            //no display quantity controls
            holder.binding.qtyPicked.setTextColor(itemDetail.qty == itemDetail.qtyPicked ? greenColor : redColor);
            holder.binding.qtyPicked.setTypeface(face);
            holder.binding.qtyPicked.setTextSize(13f);
            holder.binding.qtyPicked.setText(String.format(Locale.getDefault(), "Qty Picked: %s", AppMgr.decimalFormat.format(itemDetail.qtyPicked)));
            holder.binding.qtyPicked.setGravity(Gravity.END);

            holder.binding.qtyPicked.setEnabled(false);
            holder.binding.addBtn.setVisibility(View.GONE);
            holder.binding.lessBtn.setVisibility(View.GONE);
        }


        if (!isCompleted && !isClosed) {
            //qty picked by
            holder.binding.qtyBy.setVisibility(View.GONE);
        } else {
            holder.binding.qtyBy.setText(String.format(Locale.getDefault(), "Qty Picker: %s", AppMgr.decimalFormat.format(itemDetail.qtyPickedByPicker)));
            holder.binding.qtyBy.setVisibility(View.VISIBLE);
        }


        // These enable rules run after the branch above, so they override its setEnabled(true):
        // the quantity field stays editable only when the ticket is open, there is at most one
        // tracking line, and add-quantity buttons are enabled or the item is random weight.
        holder.binding.layoutQtyCasesAndUnits.setEnabled(!isClosed && (pickTicketActivity.WMSPickEnableAddQtyButtons || itemDetail.isRandomW));
        holder.binding.qtyPicked.setEnabled(!isClosed && itemDetail.getNumberLinesTracking() <= 1 && (pickTicketActivity.WMSPickEnableAddQtyButtons || itemDetail.isRandomW));
        holder.binding.addBtn.setEnabled(pickTicketActivity.WMSPickEnableAddQtyButtons);
        holder.binding.lessBtn.setEnabled(pickTicketActivity.WMSPickEnableAddQtyButtons);

        // Shows the case/unit keypad layout instead of the plain quantity layout only for
        // multi-unit packs without multi-bin or lot tracking, when weight picking does not apply,
        // and, in force-no-skip mode, only after that pass is done and any quantity is allowed.
        if (itemDetail.packSize > 1 && !itemDetail.hasMultiBIN && !itemDetail.hasLot && pickTicketActivity.WMSEnableKeyPadCasesAndUnits && (!itemDetail.isRandomW || !pickTicketActivity.WMSEnablePickWithWeight)
                && (!pickTicketActivity.WMSPickForceNoSkip || (pickTicketActivity.forceNoSkipDone && pickTicketActivity.WMSPickForceNoSkipAllowAnyQty))) {
            holder.binding.layoutQty.setVisibility(View.GONE);
            holder.binding.layoutQtyCasesAndUnits.setVisibility(View.VISIBLE);
            holder.binding.qtyValueCase.setText(AppMgr.decimalFormat.format(itemDetail.getQtyCases()));
            holder.binding.qtyValueUnit.setText(AppMgr.decimalFormat.format(itemDetail.getQtyUnits()));
        } else {
            holder.binding.layoutQty.setVisibility(View.VISIBLE);
            holder.binding.layoutQtyCasesAndUnits.setVisibility(View.GONE);
        }

        holder.binding.iconInfoItem.setOnClickListener(view -> {
            // In force-no-skip mode before the pass is done, item details open only for the
            // highlighted row; otherwise any row opens them.
            if (!pickTicketActivity.WMSPickForceNoSkip || (!pickTicketActivity.forceNoSkipDone && current == position) || pickTicketActivity.forceNoSkipDone) {
                showDetailItem(itemDetail, holder.getAdapterPosition());
            }
        });

        holder.binding.itemId.setOnClickListener(view -> holder.binding.iconInfoItem.performClick());
        holder.binding.itemNote.setOnClickListener(view -> holder.binding.iconInfoItem.performClick());
        // Before the force-no-skip pass is done, add on the highlighted row asks to confirm the
        // full required quantity; other rows ignore it. Otherwise, if editing is allowed, the row
        // is selected and the action goes through the previous-item check.
        holder.binding.addBtn.setOnClickListener(view -> {
            if (pickTicketActivity.WMSPickForceNoSkip && !pickTicketActivity.forceNoSkipDone) {
                if (current == position) {
                    confirmQtyToPicked(itemDetail, itemDetail.qty);
                }
            } else if (!pickTicketActivity.WMSPickForceNoSkip || pickTicketActivity.WMSPickForceNoSkipAllowEdit) {
                setCurrent(holder.getAdapterPosition());
                confirmPrevQtyPicked("add", itemDetail);
            }
        });
        // Mirrors the add button: before the force-no-skip pass is done, less on the highlighted
        // row asks to confirm a quantity of zero.
        holder.binding.lessBtn.setOnClickListener(view -> {
            if (pickTicketActivity.WMSPickForceNoSkip && !pickTicketActivity.forceNoSkipDone) {
                if (current == position) {
                    confirmQtyToPicked(itemDetail, 0);
                }
            } else if (!pickTicketActivity.WMSPickForceNoSkip || pickTicketActivity.WMSPickForceNoSkipAllowEdit) {
                setCurrent(holder.getAdapterPosition());
                confirmPrevQtyPicked("less", itemDetail);
            }
        });
        holder.binding.qtyPicked.setOnClickListener(view -> {
            // Typing a quantity is blocked entirely during an unfinished force-no-skip pass, and
            // afterwards only allowed when editing is permitted.
            if ((!pickTicketActivity.WMSPickForceNoSkip || pickTicketActivity.forceNoSkipDone) && (!pickTicketActivity.WMSPickForceNoSkip || pickTicketActivity.WMSPickForceNoSkipAllowEdit)) {
                setCurrent(holder.getAdapterPosition());
                confirmPrevQtyPicked("keyboard", itemDetail);
            }
        });

        holder.binding.layoutQtyCasesAndUnits.setOnClickListener(view -> {
            if (pickTicketActivity.WMSPickForceNoSkip && !pickTicketActivity.forceNoSkipDone) {
                if (current == position) {
                    confirmQtyToPicked(itemDetail, itemDetail.qty);
                }
            } else if (!pickTicketActivity.WMSPickForceNoSkip || pickTicketActivity.WMSPickForceNoSkipAllowEdit) {
                setCurrent(holder.getAdapterPosition());
                confirmPrevQtyPicked("keyboard", itemDetail);
            }
        });

        // The highlight border marks the row the force-no-skip pass is waiting on; other rows
        // clear any drawable first so a recycled holder drops the border, then get the grey
        // in-progress or white background.
        if (current == holder.getAdapterPosition() && pickTicketActivity.WMSPickForceNoSkip && !pickTicketActivity.forceNoSkipDone) {
            holder.binding.layoutPickTicket.setBackgroundResource(R.drawable.border_item_picked);
        } else {
            holder.binding.layoutPickTicket.setBackgroundResource(0);
            holder.binding.layoutPickTicket.setBackgroundColor(itemDetail.isPicking ? selectedColor : whiteColor);
        }

        // For multi-bin or lot items the listeners set above are replaced so quantity changes go
        // through tracking lines; with more than one line the controls were already hidden earlier
        // in this method.
        if (itemDetail.hasMultiBIN || itemDetail.hasLot) {

            if (itemDetail.getNumberLinesTracking() == 0) {

                // With no tracking line yet, add creates one by copying the first tag-tracking
                // entry, bumps the picked quantity of the line getFirstLinesTracking returns, and
                // lets the fragment recalculate the item total; nothing happens if the item has no
                // tag tracking. The less button keeps its earlier handler here.
                holder.binding.addBtn.setOnClickListener(view -> {
                    if (itemDetail.cTagTracking.size() > 0) {
                        Struct_Tag_Tracking tracking = new Struct_Tag_Tracking();
                        pickTicketActivity.getCopyItemTracking(itemDetail.cTagTracking.get(0), tracking);
                        itemDetail.itemLinesTracking.add(tracking);
                        itemDetail.getFirstLinesTracking().quantityPicked++;
                        pickTicketActivity.recalculateTotalPickedQty(itemDetail);
                        pickTicketActivity.refreshQtyPicketDetailItem();
                    }
                });

                // Creates the first tracking line the same way but leaves its quantity to the
                // keypad, which edits the line stored in itemTrackingSelected.
                holder.binding.qtyPicked.setOnClickListener(view ->
                {
                    if (itemDetail.cTagTracking.size() > 0) {
                        Struct_Tag_Tracking tracking = new Struct_Tag_Tracking();
                        pickTicketActivity.getCopyItemTracking(itemDetail.cTagTracking.get(0), tracking);
                        itemDetail.itemLinesTracking.add(tracking);
                        pickTicketActivity.itemTrackingSelected = itemDetail.getFirstLinesTracking();
                        pickTicketActivity.showKeypadItem(itemDetail, false, -1);
                    }
                });
            } else if (itemDetail.getNumberLinesTracking() == 1) {

                //only 1 line added to pick
                Struct_Tag_Tracking selectedTrackingLine = itemDetail.getFirstLinesTracking();

                holder.binding.addBtn.setOnClickListener(view -> pickTicketActivity.setQuantityTracking(itemDetail, selectedTrackingLine, "add", 0));

                holder.binding.lessBtn.setOnClickListener(view ->
                        pickTicketActivity.setQuantityTracking(itemDetail, selectedTrackingLine, "less", 0));

                holder.binding.qtyPicked.setOnClickListener(view ->
                {
                    pickTicketActivity.itemTrackingSelected = itemDetail.getFirstLinesTracking();
                    pickTicketActivity.showKeypadItem(itemDetail, false, -1);
                });

            }
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void showDetailItem(Struct_PickItem detailPickItem, int position) {
        // Selecting the row first keeps current in step with the detail the fragment shows.
        setCurrent(position);
        pickTicketActivity.showDetailItem(detailPickItem, position);
    }

    @Override
    public Filter getFilter() {
        // Created lazily and reused, so repeated getFilter calls share one filter instance.
        if (itemFilter == null) {
            itemFilter = new ItemFilter();
        }
        return itemFilter;
    }

    public Struct_PickItem getPickItem(int position) {
        return items.get(position);
    }

    /**
     * Central quantity update: marks the item and all its orders as in progress, applies the
     * action, spreads the result across orders and refreshes the row at current, so current must
     * already point at this item's row.
     */
    public void setValueQtyPicked(Struct_PickItem itemDetail, String typeAction, double valueKeyboard) {
        //change state
        itemDetail.isPicking = true;
        //Lets empty message of the alert label
        AppMgr.CommAppMgr().HideAlertMessage();

        if (itemDetail.detail != null) {
            for (Struct_PickOrder detailCurrentOrder : itemDetail.detail) {
                detailCurrentOrder.IsPicking = true;
            }
        }

        switch (typeAction) {
            case "add":
                // The limit message appears only on the first unit beyond the required quantity:
                // with qty 5 and qtyPicked 5 the check 6 == 6 shows it, but at qtyPicked 6 the
                // next add passes silently. Without extra-quantity permission or the isAdded flag,
                // the add is refused and only the views refresh.
                if ((itemDetail.qtyPicked + 1) > itemDetail.qty) {
                    if (itemDetail.qtyPicked + 1 == itemDetail.qty + 1) {
                        showMessageLimitExceeded();
                    }
                    if (!pickTicketActivity.WMSAllowPickExtraQty && !itemDetail.isAdded) {
                        notifyItemChanged(current);
                        pickTicketActivity.refreshQtyPicketDetailItem();
                        return;
                    }
                }
                itemDetail.qtyPicked += 1;
                recalculateQtyTicket(itemDetail);
                break;

            case "less":
                // Never goes below zero; a less at zero changes nothing but still refreshes and
                // may advance the selection below.
                if ((itemDetail.qtyPicked - 1) >= 0) {
                    itemDetail.qtyPicked -= 1;
                    recalculateQtyTicket(itemDetail);
                }
                break;

            case "keyboard": {
                // Negative keypad values are ignored, while zero is accepted as a full reset of
                // the picked quantity.
                if (valueKeyboard >= 0) {
                    if (valueKeyboard > itemDetail.qty) {
                        showMessageLimitExceeded();
                        if (!pickTicketActivity.WMSAllowPickExtraQty && !itemDetail.isAdded) {
                            notifyItemChanged(current);
                            pickTicketActivity.refreshQtyPicketDetailItem();
                            return;
                        }
                    }
                    itemDetail.qtyPicked = valueKeyboard;
                    recalculateQtyTicket(itemDetail);
                }
                break;
            }
            default:
                break;
        }

        notifyItemChanged(current);
        pickTicketActivity.refreshQtyPicketDetailItem();
        // Runs after every action that reaches this point, including ignored ones, so in
        // force-no-skip mode the highlight moves on even when the quantity did not change.
        skipItem();
    }

    public void skipItem() {

        // Only active during an unfinished force-no-skip pass; current stops at the last index,
        // for example staying at 9 in a ten-row list, and a full refresh is needed because both
        // the old and new rows change their border.
        if (pickTicketActivity.WMSPickForceNoSkip && !pickTicketActivity.forceNoSkipDone) {
            if (current < getItemCount() - 1) {
                current++;
            }

            pickTicketActivity.scrollToCenter(current);
            notifyDataSetChanged();
        }
    }

    private void showMessageLimitExceeded() {

        Dialog dialogMgr = AppMgr.renderNewDialogOk(pickTicketActivity.requireContext(), pickTicketActivity.getString(R.string.alert), pickTicketActivity.getString(R.string.limitExceeded),
                pickTicketActivity.getString(R.string.wmsGreaterAlert), "WARNING");

        // Whether closed by its own button or otherwise, the dialog hides the soft keyboard when
        // it goes away.
        dialogMgr.setOnDismissListener(dialogInterface -> pickTicketActivity.hideKeBoard());

        dialogMgr.show();

        AppMgr.CommAppMgr().PlaySoundS(false, pickTicketActivity.getContext());
    }

    public void confirmPrevQtyPicked(String typeAction, Struct_PickItem itemDetail) {

        Struct_PickItem previousItem = null;

        // -1 means no earlier selection, so no previous item is checked.
        if (currentLastPicked != -1) {
            previousItem = items.get(currentLastPicked);
        }

        // Callers select the new row first, so the dialog appears only when moving to a different
        // row while the previous one is neither fully picked nor exactly at its required quantity,
        // for example 3 picked of 5.
        if (pickTicketActivity.WMSConfirmPrevPickedQty && current != currentLastPicked && previousItem != null && previousItem.qty != previousItem.qtyPicked) {

            Dialog dialog = AppMgr.renderNewDialogPositiveNegative(context, context.getString(R.string.warning), resources.getString(R.string.confirm),
                    String.format(Locale.getDefault(), resources.getString(R.string.assignQuantity), previousItem.itemName, AppMgr.decimalFormat.format(previousItem.qtyPicked)), "WARNING");

            dialog.setOnDismissListener(dialogInterface -> pickTicketActivity.hideKeBoard());

            Button btnNegative = dialog.findViewById(R.id.btnNegative);
            // The negative button proceeds with the tapped row's action and accepts the previous
            // item as it stands.
            btnNegative.setOnClickListener(v -> {
                operations(current, itemDetail, typeAction);
                dialog.dismiss();
            });

            Button btnPositive = dialog.findViewById(R.id.btnPositive);
            // The positive button goes back to the previous item, by paging in the full-screen
            // detail view or by scrolling the list and reselecting it.
            btnPositive.setOnClickListener(v -> {

                if (pickTicketActivity.binding.layoutInfoFullScreen.getVisibility() == View.VISIBLE) {
                    pickTicketActivity.actionPaginate(currentLastPicked);
                } else {
                    pickTicketActivity.binding.recyclerTicket.scrollToPosition(currentLastPicked);
                    setCurrent(currentLastPicked);
                }

                dialog.dismiss();

            });

            dialog.show();
        } else {
            operations(current, itemDetail, typeAction);
        }
    }

    /**
     * Asks to set the item to one fixed quantity; acceptance goes through the keyboard path of
     * setValueQtyPicked, so limit checks, order redistribution and skipItem all apply.
     */
    public void confirmQtyToPicked(Struct_PickItem itemDetail, double qtyToAssign) {

        final Dialog dialog = AppMgr.renderNewDialogPositiveNegative(context, context.getString(R.string.warning), context.getString(R.string.confirm),
                String.format(Locale.getDefault(), "%s. %s ?",
                        itemDetail.itemName, AppMgr.decimalFormat.format(qtyToAssign)), "WARNING");

        // The dialog's negative-id button is the one wired as accept here; the other button only
        // closes the dialog.
        Button btnAccept = dialog.findViewById(R.id.btnNegative);
        btnAccept.setOnClickListener(v -> {

            setValueQtyPicked(itemDetail, "keyboard", qtyToAssign);

            // cancel also dismisses the dialog, so the dismiss listener below still hides the
            // keyboard.
            dialog.cancel();
        });

        dialog.setOnDismissListener(dialogInterface -> pickTicketActivity.hideKeBoard());

        dialog.show();
    }

    /**
     * Records one weighed unit: checks the item limit, then the chosen order's limit, then adds a
     * weight line and raises the picked quantity and weight of the item and the matching order by
     * one unit and the given weight.
     */
    public void createDetailRandomWeight(Struct_PickItem currentItem, double randomWeightValue, String upcCode, String randomWeightItemPromptValue, int orderID) {

        //change state
        currentItem.isPicking = true;
        //Lets empty message of the alert label
        AppMgr.CommAppMgr().HideAlertMessage();

        if ((currentItem.qtyPicked + 1) > currentItem.qty) {

            // The message shows once the item is already at or above its required quantity;
            // without extra-quantity permission or isAdded the weight is refused and the detail
            // and weight views are redrawn.
            if (currentItem.qtyPicked >= currentItem.qty) {
                showMessageLimitExceeded();
            }

            if (!pickTicketActivity.WMSAllowPickExtraQty && !currentItem.isAdded) {
                notifyItemChanged(current);
                pickTicketActivity.showDetailItem(currentItem, current);
                pickTicketActivity.showDetailRW(currentItem, orderID);
                AppMgr.CommAppMgr().PlaySoundS(false, context);
                return;
            }
        }

        // -1 lets the item choose which order receives the weight; otherwise the caller's order id
        // is used.
        final int currentOrderID = orderID == -1 ? currentItem.getOrderIdToAssignWeight() : orderID;
        Struct_PickOrder currentOrder = null;

        for (Struct_PickOrder detail : currentItem.detail) {

            if (detail.cOrderId == currentOrderID) {
                currentOrder = detail;
                break;
            }
        }

        // The per-order check applies only when the caller named an order and the item as a whole
        // is still short, so an order can be held at its own quantity while others still need
        // units; the message appears only when the order is exactly full.
        if (orderID != -1 && currentOrder != null && (currentOrder.quantityPicked + 1) > currentOrder.quantity
                && currentItem.qtyPicked < currentItem.qty) {

            if (currentOrder.quantityPicked == currentOrder.quantity) {
                showMessageLimitExceeded();
            }

            if (!pickTicketActivity.WMSAllowPickExtraQty && !currentItem.isAdded) {
                notifyItemChanged(current);
                pickTicketActivity.showDetailItem(currentItem, current);
                pickTicketActivity.showDetailRW(currentItem, orderID);
                AppMgr.CommAppMgr().PlaySoundS(false, context);
                return;
            }
        }

        Struct_DetailRandomWeight detailRandomWeight = new Struct_DetailRandomWeight(randomWeightValue,
                upcCode, randomWeightItemPromptValue, currentItem.getNewLineNumberRandomWeight());

        detailRandomWeight.cOrderId = currentOrderID;
        currentItem.detailRandomWeight.add(detailRandomWeight);


        currentItem.weight += randomWeightValue;
        // Rounding through the decimal string of the double keeps summed weights from drifting,
        // for example 0.1 + 0.2 is stored as 0.3 rather than 0.30000000000000004.
        currentItem.weight = new BigDecimal(Double.toString(currentItem.weight))
                .setScale(5, RoundingMode.HALF_UP).doubleValue();

        currentItem.qtyPicked += 1;

        // If no order matches the resolved id, only the item totals change.
        if (currentOrder != null) {
            currentOrder.quantityPicked += 1;
            currentOrder.weight += randomWeightValue;
            currentOrder.weight = new BigDecimal(Double.toString(currentOrder.weight)).setScale(5, RoundingMode.HALF_UP).doubleValue();
            currentOrder.IsPicking = true;
        }

        notifyItemChanged(current);

        pickTicketActivity.showDetailItem(currentItem, current);
        pickTicketActivity.showDetailRW(currentItem, orderID);
    }

    public void deleteDetailRandomWeight(Struct_PickItem currentItem, int indexRW, int orderID) {
        currentItem.isPicking = true;

        // Read before the dialog, so the index must be valid when this is called.
        Struct_DetailRandomWeight currentDetailRandomWeight = currentItem.detailRandomWeight.get(indexRW);

        final Dialog dialog = AppMgr.renderNewDialogPositiveNegative(context, context.getString(R.string.warning), context.getString(R.string.deleteWeight),
                String.format(Locale.getDefault(), pickTicketActivity.getString(R.string.confirmDeleteWeight), AppMgr.decimalFormat.format(currentDetailRandomWeight.Weight)), "WARNING");

        Button btnNegative = dialog.findViewById(R.id.btnNegative);
        btnNegative.setOnClickListener(v -> {

            if ((currentItem.qtyPicked - 1) >= 0) {
                // The weight line is deactivated, not removed, so later line numbers and indexes
                // stay stable; the item and its matching order each lose one unit and that line's
                // weight.
                currentDetailRandomWeight.isActive = 0;

                currentItem.weight -= currentDetailRandomWeight.Weight;
                currentItem.qtyPicked -= 1;

                // Orders before the matching one are also flagged as in progress; the loop stops
                // at the first order with the line's order id.
                for (Struct_PickOrder currentOrder : currentItem.detail) {
                    currentOrder.IsPicking = true;
                    if (currentOrder.cOrderId == currentDetailRandomWeight.cOrderId) {
                        currentOrder.quantityPicked -= 1;
                        currentOrder.weight -= currentDetailRandomWeight.Weight;

                        break;
                    }
                }

                notifyItemChanged(current);
                pickTicketActivity.refreshQtyPicketDetailItem();
                pickTicketActivity.showDetailRW(currentItem, orderID);
            }

            dialog.dismiss();
        });

        dialog.setOnDismissListener(dialogInterface -> pickTicketActivity.hideKeBoard());

        dialog.show();
    }

    public void operations(int position, Struct_PickItem detailPickItem, String type) {

        setCurrent(position);

        // Unless any quantity is allowed or the item is marked added, add and less become
        // all-or-nothing confirmations of the full quantity or zero, and keyboard taps do nothing
        // here.
        if (!pickTicketActivity.WMSPickForceNoSkipAllowAnyQty && !detailPickItem.isAdded) {

            switch (type) {
                case "add":
                    confirmQtyToPicked(detailPickItem, detailPickItem.qty);
                    break;
                case "less":
                    confirmQtyToPicked(detailPickItem, 0);
                    break;
            }

        } else {

            // Items picked by weight go to the random-weight screen instead of changing the count
            // directly.
            if (detailPickItem.isRandomW && pickTicketActivity.WMSEnablePickWithWeight) {
                pickTicketActivity.showDetailItem(detailPickItem, position);

                pickTicketActivity.showDetailRW(detailPickItem, -1);
            } else {

                if (type.equals("keyboard")) {
                    pickTicketActivity.showKeypadItem(detailPickItem, false, -1);
                } else {
                    setValueQtyPicked(detailPickItem, type, 0);
                }
            }

        }
    }

    /**
     * Splits the item's picked quantity over its orders in proportion to each order's share of the
     * required quantity, rounding down, then hands the leftover to addSurplusQtyTicketOrders.
     * Example: qty 10, orders of 6 and 4, qtyPicked 7 gives floor(4.2)=4 and floor(2.8)=2, rest 1,
     * and the surplus pass makes it 5 and 2.
     */
    public void recalculateQtyTicket(Struct_PickItem currentItem) {

        if (currentItem.detail != null && currentItem.detail.size() > 0) {

            for (Struct_PickOrder currentOrder : currentItem.detail) {
                // Order quantities are rebuilt from scratch each time, so earlier per-order values
                // are discarded.
                currentOrder.quantityPicked = 0;
            }

            //instance a counter
            double rest = currentItem.qtyPicked;

            for (Struct_PickOrder currentOrder : currentItem.detail) {
                if (rest > 0) {

                    double calcQtyPicked;
                    if (currentItem.qty > 0) {
                        calcQtyPicked = Math.floor(currentItem.qtyPicked * currentOrder.quantity / currentItem.qty);
                    } else {
                        // With no required quantity the picked amount is split evenly: qtyPicked 5
                        // over two orders gives 2 each, and the surplus pass raises the first to
                        // 3.
                        calcQtyPicked = Math.floor(currentItem.qtyPicked / currentItem.detail.size());
                    }
                    currentOrder.quantityPicked += calcQtyPicked;
                    rest -= calcQtyPicked;
                }
            }

            if (rest > 0) {
                // The argument is what has already been assigned, so the surplus pass continues
                // from there up to qtyPicked.
                addSurplusQtyTicketOrders(currentItem, currentItem.qtyPicked - rest);
            }

            if (pickTicketActivity.orderPickTicketAdapter != null) {
                pickTicketActivity.orderPickTicketAdapter.notifyDataSetChanged();
            }
        }
    }


    /**
     * Hands remaining units, one per pass, only to orders still below their quantity, recursing
     * while any order took a unit; whatever no order can take goes to addSurplusQtyTicketOrders,
     * which ignores order limits.
     */
    private void recalculateQtyTicketOrders(Struct_PickItem currentItem, double counter) {

        boolean assigned = false;

        for (Struct_PickOrder currentOrder : currentItem.detail) {

            if (currentOrder.quantityPicked < currentOrder.quantity) {

                if (counter < currentItem.qtyPicked) {
                    // Whole units are handed out one at a time; a final fraction such as 0.5 of
                    // qtyPicked 2.5 is added in one step so counter lands exactly on qtyPicked.
                    if (currentItem.qtyPicked - counter > 1) {
                        counter += 1;
                        currentOrder.quantityPicked += 1;
                    } else {
                        currentOrder.quantityPicked += (currentItem.qtyPicked - counter);
                        counter += (currentItem.qtyPicked - counter);
                    }
                    assigned = true;

                } else {
                    break;
                }
            }
        }

        if (counter < currentItem.qtyPicked && assigned) {
            recalculateQtyTicketOrders(currentItem, counter);
        } else {
            addSurplusQtyTicketOrders(currentItem, counter);
            if (pickTicketActivity.orderPickTicketAdapter != null) {
                pickTicketActivity.orderPickTicketAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Gives one unit to each order in list order regardless of order quantities, recursing until
     * counter reaches qtyPicked; recalculateQtyTicket only calls it when the item has at least one
     * order.
     */
    private void addSurplusQtyTicketOrders(Struct_PickItem currentItem, double counter) {

        for (Struct_PickOrder currentOrder : currentItem.detail) {

            if (counter < currentItem.qtyPicked) {
                // Whole units go one per order per pass, and any fractional remainder closes the
                // gap exactly.
                if (currentItem.qtyPicked - counter > 1) {
                    counter += 1;
                    currentOrder.quantityPicked += 1;
                } else {
                    currentOrder.quantityPicked += (currentItem.qtyPicked - counter);
                    counter += (currentItem.qtyPicked - counter);
                }
            } else {
                break;
            }
        }

        if (counter < currentItem.qtyPicked) {
            addSurplusQtyTicketOrders(currentItem, counter);
        } else {
            if (pickTicketActivity.orderPickTicketAdapter != null) {
                pickTicketActivity.orderPickTicketAdapter.notifyDataSetChanged();
            }
        }
    }


    /**
     * Grey buttons mean nothing picked, green means exactly the required quantity, and red means
     * anything in between or above.
     */
    public void setAppearanceQuantity(Struct_PickItem itemDetail, Button btnAdd, Button btnLess, TextView qtyPicked) {
        //set appearance when opening this scene

        if (itemDetail.qtyPicked == 0) {
            btnAdd.setBackgroundResource(R.drawable.btn_circle_default);
            btnLess.setBackgroundResource(R.drawable.btn_circle_default);

            btnAdd.setTextColor(lightGreyColor);
            btnLess.setTextColor(lightGreyColor);

            qtyPicked.setTextColor(lightGreyColor);

        } else if (itemDetail.qtyPicked == itemDetail.qty) {
            btnAdd.setBackgroundResource(R.drawable.btn_circle_green);
            btnLess.setBackgroundResource(R.drawable.btn_circle_green);

            btnAdd.setTextColor(whiteColor);
            btnLess.setTextColor(whiteColor);

            qtyPicked.setTextColor(blueColor);
        } else {
            btnAdd.setBackgroundResource(R.drawable.btn_circle_red);
            btnLess.setBackgroundResource(R.drawable.btn_circle_red);

            btnAdd.setTextColor(whiteColor);
            btnLess.setTextColor(whiteColor);

            qtyPicked.setTextColor(blueColor);
        }
    }

    /**
     * Keeps one step of history: with current 3, setCurrent(5) leaves currentLastPicked 3 and
     * current 5, while selecting the same row twice makes both equal and skips the previous-item
     * check.
     */
    public void setCurrent(int position) {
        currentLastPicked = current;
        current = position;
    }

    // Filter Class
    private class ItemFilter extends Filter {
        @Override
        protected FilterResults performFiltering(CharSequence charSequence) {
            // Runs on the filter's worker thread and always starts from itemsBackup, so each query
            // searches the full list rather than the last result.
            String filterString = charSequence.toString().trim().toLowerCase();
            Filter.FilterResults results = new Filter.FilterResults();

            final ArrayList<Struct_PickItem> list = itemsBackup;

            int count = list.size();
            final ArrayList<Struct_PickItem> nlist = new ArrayList<>(count);

            for (int i = 0; i < count; i++) {
                Struct_PickItem myItem = list.get(i);
                boolean matchValue;

                if (filterString.isEmpty()) {
                    // An empty query restores every item, except during a scan search, where it
                    // matches nothing.
                    matchValue = !(pickTicketActivity.isScanActive && pickTicketActivity.isSearchScan);
                } else {
                    if (pickTicketActivity.isScanActive) {
                        // Scan input must equal the main UPC after trimming and lowercasing, or
                        // appear as an element of upcCodes compared against the lowercased query.
                        matchValue = (myItem.UPCCode != null && myItem.UPCCode.trim().toLowerCase().equals(filterString)) || myItem.upcCodes.contains(filterString);
                    } else {
                        // Typed text matches by substring on item name or item code, ignoring
                        // case.
                        matchValue = (myItem.itemName.trim().toLowerCase().contains(filterString) || myItem.itemCode.trim().toLowerCase().contains(filterString));
                    }
                }
                if (matchValue) {
                    nlist.add(myItem);
                }
            }

            results.values = nlist;
            results.count = nlist.size();

            return results;
        }

        @SuppressLint("NotifyDataSetChanged")
        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {

            // Published on the UI thread; the old selection is cleared because its positions
            // referred to the previous list.
            items = (ArrayList<Struct_PickItem>) results.values;

            current = -1;
            currentLastPicked = -1;

            // A scan search selects the first match, pages the full-screen detail to it if shown,
            // opens the keypad when the ticket is still editable, plays a success or failure sound
            // and restarts the camera.
            if (pickTicketActivity.isScanActive && pickTicketActivity.isSearchScan) {
                if (items.size() > 0) {
                    setCurrent(0);
                    if (pickTicketActivity.binding.layoutInfoFullScreen.getVisibility() == View.VISIBLE) {
                        pickTicketActivity.actionPaginate(0);
                    }

                    if (!pickTicketActivity.pickTicketIsFinished && pickTicketActivity.WMSPickEnableAddQtyButtons) {
                        pickTicketActivity.showKeypadItem(items.get(0), false, -1);
                    }
                    AppMgr.CommAppMgr().PlaySoundS(true, context);
                } else {
                    AppMgr.CommAppMgr().PlaySoundS(false, context);
                }
                pickTicketActivity.resumeCameraScanner();
            }

            pickTicketActivity.binding.textEmpty.setVisibility(items.size() > 0 ? View.GONE : View.VISIBLE);

            // Cleared so the next filter call behaves as a normal search unless a new scan sets it
            // again.
            pickTicketActivity.isSearchScan = false;
            notifyDataSetChanged();
        }
    }


    /**
     * Holds the row's view binding so bind and click code reach its views without lookups.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        PickItemRowBinding binding;

        ViewHolder(PickItemRowBinding bind) {
            super(bind.getRoot());
            binding = bind;
        }
    }

}
