/*
 * Binds one row per order for a single pick item. Each row shows the order's requested and picked
 * quantity, and the picker can change the picked amount with plus/minus buttons or a keypad. A
 * click first stores the row in current, then goes through confirmQtyPicked, which may ask about
 * an earlier product whose picked total is unfinished. It then reaches operations, which sends it
 * to weight entry, the keypad or setValueQtyPicked. setValueQtyPicked changes both the order and
 * the pick item object passed in by the fragment, rebinds the row at current and calls refreshItem
 * on the fragment.
 */
package com.nortevik.wms.adapter.pickTicket;

import android.app.Dialog;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.nortevik.wms.MainLogic.AppMgr;
import com.nortevik.wms.R;
import com.nortevik.wms.databinding.PickItemOrderRowBinding;
import com.nortevik.wms.fragments.PickTicketFragment;
import com.nortevik.wms.model.pickTicket.Struct_PickItem;
import com.nortevik.wms.model.pickTicket.Struct_PickOrder;

import java.util.ArrayList;
import java.util.Locale;

public class OrderPickTicketAdapter extends RecyclerView.Adapter<OrderPickTicketAdapter.ViewHolder> {

    PickTicketFragment pickTicketActivity;
    /**
     * Assigned the same list object as pickItemCurrent.detail, so the orders edited here are the
     * item's own orders.
     */
    private final ArrayList<Struct_PickOrder> pickOrders;
    Struct_PickItem pickItemCurrent;
    Resources resources ;
    /**
     * Adapter position of the row clicked last. Stays -1 until the first click. setValueQtyPicked
     * rebinds this row, so a click must set it before any quantity change reaches that public
     * method.
     */
    int current = -1;
    int whiteColor;
    int blueColor;
    int lightGreyColor;
    int greenColor;
    int redColor;
    int colorYellow;
    int colorBlueDark;
    int colorBackgroundDetail;
    Typeface face;

    public OrderPickTicketAdapter(Struct_PickItem pickItemCurrent, PickTicketFragment pickTicketActivity) {
        this.pickItemCurrent = pickItemCurrent;
        this.pickOrders=pickItemCurrent.detail;
        this.pickTicketActivity = pickTicketActivity;

        resources = pickTicketActivity.getResources();
        whiteColor = resources.getColor(R.color.white);
        blueColor =resources.getColor(R.color.mainBlueNortevik);
        lightGreyColor  = resources.getColor(R.color.mainLightGreyNortevik);
        greenColor = resources.getColor(R.color.mainGreenDarkNortevik);
        redColor = resources.getColor(R.color.mainRedNortevik);
        colorYellow= resources.getColor(R.color.colorWarning);
        colorBlueDark=resources.getColor(R.color.blueDark);
        colorBackgroundDetail =  resources.getColor(R.color.backgroundDetail);
        // Resources.getFont exists only from API 26; older devices load the font through
        // ResourcesCompat, and requireContext throws if the fragment is detached.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            face = resources.getFont(R.font.montserrat_semibold);
        }
        else{
            face = ResourcesCompat.getFont(pickTicketActivity.requireContext(), R.font.montserrat_semibold);
        }

    }

    @NonNull
    @Override
    public OrderPickTicketAdapter.ViewHolder onCreateViewHolder( @NonNull ViewGroup parent, int viewType) {

        PickItemOrderRowBinding binding = PickItemOrderRowBinding.inflate(pickTicketActivity.getLayoutInflater(), parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder( @NonNull OrderPickTicketAdapter.ViewHolder holder, int position) {

        Struct_PickOrder pickOrder = pickOrders.get(position);
        // Status 4 hides the plus/minus buttons and blocks editing below, while status 5 only adds
        // the picker's own quantity to the row.
        boolean pickingDone = pickOrder.WMSPickStatusId == 4;
        boolean isPickedByPicker = pickOrder.WMSPickStatusId == 5; //Complete (Picked by Picker)
        holder.binding.company.setText(pickOrder.Company);
        holder.binding.accountId.setText(String.valueOf(pickOrder.cAccountId));
        holder.binding.orderId.setText(String.format(Locale.getDefault(), "%d", pickOrder.cOrderId));
        holder.binding.address.setText(pickOrder.billToAddress);
        holder.binding.cantReq.setText(AppMgr.decimalFormat.format(pickOrder.quantity));
        holder.binding.UM.setText(pickItemCurrent.unitTypeFormat);
        // The unit label is hidden when the item has no unit format text.
        holder.binding.UM.setVisibility( pickItemCurrent.unitTypeFormat.isEmpty()?View.GONE:View.VISIBLE);

        // Sets the default colors first. The read-only branch below overwrites the quantity text
        // color, so this call must stay before it.
        setAppearanceQuantity(pickOrder, holder.binding.addBtn, holder.binding.lessBtn, holder.binding.qtyField);
        // Every quantity change sets IsPicking, so a row gets the detail background once it has
        // been touched.
        holder.binding.layoutOrderItem.setBackgroundColor(pickOrder.IsPicking? colorBackgroundDetail:whiteColor);


        // Rows with status 4, or for an item with hasMultiBIN or hasLot, show a read-only summary.
        // For example, requested 6 and picked 4 shows red "Qty Picked: 4", and picked 6 shows it
        // green.
        if (pickingDone || pickItemCurrent.hasMultiBIN || pickItemCurrent.hasLot) {
            holder.binding.qtyField.setTextColor(pickOrder.quantity == pickOrder.quantityPicked ? greenColor : redColor);
            holder.binding.qtyField.setTypeface(face);
            holder.binding.qtyField.setText(String.format(Locale.getDefault(), "Qty Picked: %s", AppMgr.decimalFormat.format(pickOrder.quantityPicked)));
            holder.binding.addBtn.setVisibility(View.GONE);
            holder.binding.lessBtn.setVisibility(View.GONE);
        } else {
            holder.binding.qtyField.setText(AppMgr.decimalFormat.format(pickOrder.quantityPicked));
            holder.binding.addBtn.setVisibility(View.VISIBLE);
            holder.binding.lessBtn.setVisibility(View.VISIBLE);
        }

        if(isPickedByPicker){
            holder.binding.qtyPicker.setText(AppMgr.decimalFormat.format(pickOrder.quantityPickedByPicker));
            holder.binding.layoutQtyPicker.setVisibility(View.VISIBLE);
        }
        else{
            holder.binding.layoutQtyPicker.setVisibility(View.GONE);
        }

        // Editing by keypad needs status other than 4 and either the add-buttons setting or a
        // random-weight item. The quantity field also requires no multi-bin and no lot.
        holder.binding.layoutQtyCasesAndUnits.setEnabled(!pickingDone && (pickTicketActivity.WMSPickEnableAddQtyButtons || pickItemCurrent.isRandomW));
        holder.binding.qtyField.setEnabled(!pickingDone && !pickItemCurrent.hasMultiBIN && !pickItemCurrent.hasLot && (pickTicketActivity.WMSPickEnableAddQtyButtons || pickItemCurrent.isRandomW));
        // The plus/minus buttons depend only on the fragment setting; the listeners below also
        // apply the force-no-skip check.
        holder.binding.addBtn.setEnabled(pickTicketActivity.WMSPickEnableAddQtyButtons);
        holder.binding.lessBtn .setEnabled(pickTicketActivity.WMSPickEnableAddQtyButtons);

        // Cases-and-units entry replaces the plain field only when several things hold. The pack
        // size must be above 1, the item must have no multi-bin or lot, and the keypad setting
        // must be on. A random-weight item must not be using weight picking. Force-no-skip must be
        // off, or finished with any quantity allowed.
        if ( pickItemCurrent.packSize>1 && !pickItemCurrent.hasMultiBIN && !pickItemCurrent.hasLot && pickTicketActivity.WMSEnableKeyPadCasesAndUnits &&
                (!pickItemCurrent.isRandomW || !pickTicketActivity.WMSEnablePickWithWeight) &&
                (!pickTicketActivity.WMSPickForceNoSkip || (pickTicketActivity.forceNoSkipDone && pickTicketActivity.WMSPickForceNoSkipAllowAnyQty))){

            holder.binding.layoutQty.setVisibility(View.GONE);
            holder.binding.layoutQtyCasesAndUnits.setVisibility(View.VISIBLE);

            // Splits the picked amount into cases and leftover units using the item's pack size.
            holder.binding.qtyValueCase.setText(AppMgr.decimalFormat.format(pickOrder.getQtyCases()));
            holder.binding.qtyValueUnit.setText(AppMgr.decimalFormat.format(pickOrder.getQtyUnits(pickItemCurrent.packSize)));
        }
        else{
            holder.binding.layoutQty.setVisibility(View.VISIBLE);
            holder.binding.layoutQtyCasesAndUnits.setVisibility(View.GONE);
        }

        // Each listener uses the pickOrder captured at this bind. When
        // canUpdateWithPickForceNoSkip is false the click does nothing, not even update current.
        holder.binding.lessBtn.setOnClickListener(v ->
        {
            if (canUpdateWithPickForceNoSkip()) {
                current = holder.getAdapterPosition();
                confirmQtyPicked ("less", pickOrder);
            }
        });

        holder.binding.addBtn.setOnClickListener(v ->
        {
            if (canUpdateWithPickForceNoSkip())
            {
                current = holder.getAdapterPosition();
                confirmQtyPicked ("add", pickOrder);
            }
        });


        holder.binding.qtyField.setOnClickListener(v ->{

            if (canUpdateWithPickForceNoSkip())
            {
                current = holder.getAdapterPosition();
                confirmQtyPicked ("keyboard", pickOrder);
            }
        });

        // Tapping the cases-and-units block opens the same keypad path as the quantity field.
        holder.binding.layoutQtyCasesAndUnits.setOnClickListener(v ->{

            if (canUpdateWithPickForceNoSkip())
            {
                current = holder.getAdapterPosition();
                confirmQtyPicked ("keyboard", pickOrder);
            }
        });
    }



    @Override
    public int getItemCount() {
        return pickOrders.size();
    }

    /**
     * Edits are allowed when force-no-skip is off. Otherwise it must be finished and both its edit
     * and any-quantity settings must be on.
     */
    private boolean canUpdateWithPickForceNoSkip(){
        return (!pickTicketActivity.WMSPickForceNoSkip ||
                (pickTicketActivity.forceNoSkipDone && pickTicketActivity.WMSPickForceNoSkipAllowEdit && pickTicketActivity.WMSPickForceNoSkipAllowAnyQty));
    }

    //Helpers Binding
    private void setAppearanceQuantity(Struct_PickOrder pickOrderCurrent, Button addButton, Button lessButton, TextView qtyField){

        // Zero picked gives grey controls, an exact match gives green buttons, and anything else,
        // under or over, gives red buttons.
        if(pickOrderCurrent.quantityPicked==0){
           addButton.setBackgroundResource(R.drawable.btn_circle_default);
           lessButton.setBackgroundResource(R.drawable.btn_circle_default);
           addButton.setTextColor(lightGreyColor);
           lessButton.setTextColor(lightGreyColor);
           qtyField.setTextColor(lightGreyColor);
        }
        else if(pickOrderCurrent.quantityPicked ==pickOrderCurrent.quantity){
            addButton.setBackgroundResource(R.drawable.btn_circle_green);
            lessButton.setBackgroundResource(R.drawable.btn_circle_green);
            addButton.setTextColor(whiteColor);
            lessButton.setTextColor(whiteColor);
            qtyField.setTextColor(blueColor);
        }
        else{
            addButton.setBackgroundResource(R.drawable.btn_circle_red);
            lessButton.setBackgroundResource(R.drawable.btn_circle_red);
            addButton.setTextColor(whiteColor);
            lessButton.setTextColor(whiteColor);
            qtyField.setTextColor(blueColor);
        }

    }


    public void confirmQtyPicked(String action, Struct_PickOrder pickOrder){

        // Reads the product adapter's selected and last-picked positions; -1 for the last picked
        // means there is none, and no dialog is shown.
        int currentProduct = pickTicketActivity.productPickTicketAdapter.current;
        int lastPickedProduct = pickTicketActivity.productPickTicketAdapter.currentLastPicked;

        Struct_PickItem product = lastPickedProduct!=-1?pickTicketActivity.productPickTicketAdapter.getPickItem(lastPickedProduct):null;

        // Asks first only when the setting is on, the selected product differs from the last
        // picked one, and that product's picked total differs from its quantity.
        if(pickTicketActivity.WMSConfirmPrevPickedQty && currentProduct != lastPickedProduct && product != null && product.qty!=product.qtyPicked){
            Dialog dialog = AppMgr.renderNewDialogPositiveNegative(pickTicketActivity.requireContext(),
                    resources.getString(R.string.warning), resources.getString(R.string.confirm),
                    String.format(Locale.getDefault(),resources.getString(R.string.assignQuantity), product.itemName, AppMgr.decimalFormat.format(product.qtyPicked)), "WARNING");
                    ((Button) dialog.findViewById(R.id.btnNegative)).setOnClickListener(v1 ->
                    {
                        // The negative button goes on with this order's change and leaves the
                        // earlier product as it is.
                        operations(currentProduct, pickOrder, action);
                        dialog.dismiss();
                    });

                    ((Button) dialog.findViewById(R.id.btnPositive)).setOnClickListener(v1 ->
                    {
                        // The positive button pages back to the earlier product instead, and this
                        // click's change is not applied.
                        pickTicketActivity.actionPaginate(lastPickedProduct);
                        dialog.dismiss();
                    });
            dialog.show();

        }
        else{
            operations(currentProduct, pickOrder, action);
        }
    }

    public void operations(int currentProduct, Struct_PickOrder pickOrder, String action){
        // Sets the product adapter's current back to the position captured in confirmQtyPicked
        // before the dialog opened.
        pickTicketActivity.productPickTicketAdapter.setCurrent(currentProduct);

        // For random-weight items with weight picking on, the weight detail replaces every action,
        // plus and minus included.
        if ( pickItemCurrent.isRandomW && pickTicketActivity.WMSEnablePickWithWeight ) {
            pickTicketActivity.showDetailRW(pickItemCurrent, pickOrder.cOrderId);
        }
        else {
            // An action string other than these three does nothing.
            switch (action) {
                case "add":
                    setValueQtyPicked(pickOrder, "add", 0);
                    break;
                case "less":
                    setValueQtyPicked(pickOrder, "less", 0);
                    break;
                case "keyboard":
                    pickTicketActivity.showKeypadItemOrder(pickOrder, pickItemCurrent);
                    break;
            }
        }
    }

    /**
     * For "keyboard", qtyCases is the new picked total for the order, not an increment; the other
     * actions ignore it.
     */
    public void setValueQtyPicked(Struct_PickOrder pickOrder, String action, double qtyCases) {

        // Both flags are set before the switch, so they stay set even when the change is refused
        // or changes nothing.
        pickItemCurrent.isPicking = true;
        pickOrder.IsPicking = true;
        switch (action){
            case "add":
                // This fires when the increment would take the picked quantity past the requested
                // one. With extra quantity allowed, the warning still shows and the increment goes ahead.
                if (pickOrder.quantityPicked + 1 > pickOrder.quantity) {
                    showMessageLimitExceeded();
                    if(!pickTicketActivity.WMSAllowPickExtraQty) {
                        notifyItemChanged(current);
                        pickTicketActivity.refreshItem();
                        return;
                    }
                }
                pickOrder.quantityPicked +=1;
                pickItemCurrent.qtyPicked +=1;
                break;

            case "less":
                // Picked quantity never goes below zero; at zero the row is still rebound.
                if (pickOrder.quantityPicked > 0) {
                    pickOrder.quantityPicked -=1;
                    pickItemCurrent.qtyPicked -=1;
                }
                break;

            case "keyboard":
                // A negative keypad value is ignored, but the row is still rebound.
                if (qtyCases >= 0) {
                    if (qtyCases > pickOrder.quantity) {
                        showMessageLimitExceeded();
                        if(!pickTicketActivity.WMSAllowPickExtraQty) {
                            notifyItemChanged(current);
                            pickTicketActivity.refreshItem();
                            return;
                        }
                    }

                    // Swaps this order's old share of the item total for the new value. For
                    // example, item 10, order 3, new 5 gives item 12 and order 5.
                    pickItemCurrent.qtyPicked = pickItemCurrent.qtyPicked - pickOrder.quantityPicked + qtyCases;
                    pickOrder.quantityPicked = qtyCases;
                }
                break;
        }

        // Rebinds the row stored in current, not the row of pickOrder, so current must match the
        // clicked row.
        notifyItemChanged(current);
        pickTicketActivity.refreshItem();
    }

    /**
     * Shows the over-limit warning dialog and plays a sound; the caller decides whether the change
     * still goes through.
     */
    private void showMessageLimitExceeded() {

        Dialog dialog = AppMgr.renderNewDialogOk(pickTicketActivity.requireContext(),
                pickTicketActivity.getString(R.string.alert), pickTicketActivity.getString(R.string.limitExceeded),
                pickTicketActivity.getString(R.string.wmsGreaterAlert), "WARNING");
        dialog.show();
        AppMgr.CommAppMgr().PlaySoundS(false, pickTicketActivity.getContext());
    }


    static class ViewHolder extends RecyclerView.ViewHolder {

        PickItemOrderRowBinding binding;
        ViewHolder(PickItemOrderRowBinding binding){
            super(binding.getRoot());
            this.binding=binding;
        }
    }
}
