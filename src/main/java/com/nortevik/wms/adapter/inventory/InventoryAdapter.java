/*
 * Lists catalog items for inventory work in a RecyclerView, fills each row from the activity's
 * current module, and lets the user enter a counted quantity through a keypad dialog in cases and
 * units. A row tap records the selected position and asks the activity to show that item's detail.
 * The keypad's Done key changes the item's orderQty and then asks the activity to update or delete
 * the detail. ItemFilter always rebuilds a list from the constructor's list using the activity's
 * search, category, location, vendor, flag and sort state, then swaps it in as the displayed list.
 * The dialog's key listeners, setValueQty and selectionInput share the isCase flag, and the row
 * binding, click handling, filter and updateItem share the selected position.
 */
package com.nortevik.wms.adapter.inventory;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.res.ColorStateList;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.nortevik.wms.MainLogic.AppMgr;
import com.nortevik.wms.R;
import com.nortevik.wms.activity.InventoryActivity;
import com.nortevik.wms.databinding.InventoryItemRowBinding;
import com.nortevik.wms.databinding.KeyboardUnitsBinding;
import com.nortevik.wms.model.Struct_Catalog_Object;
import com.nortevik.wms.model.Struct_Category;
import com.nortevik.wms.model.Struct_cPhysicalDetail;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

public class InventoryAdapter extends RecyclerView.Adapter<InventoryAdapter.ViewHolder> implements Filterable
{
    /**
     * Adapter position of the highlighted row, or -1 for none; a row click sets it, each filter
     * publish resets it, and updateItem redraws only this position.
     */
    int current = -1;
    ArrayList<Struct_Catalog_Object> items;
    /**
     * The list given to the constructor; the filter always reads from it, so searches do not
     * narrow an already narrowed list, while items is replaced by each filter result.
     */
    ArrayList<Struct_Catalog_Object> itemsBackup;
    InventoryActivity inventoryActivity;
    Filter itemFilter;
    /**
     * Tells the keypad which field it is editing: true writes digits into the case field, false
     * into the unit field; it is reset to true whenever a dialog is opened.
     */
    boolean isCase = true;
    /**
     * Holds at most one keypad dialog; a dialog that is still showing is dismissed before a new
     * one is built.
     */
    Dialog dialog;
    /**
     * Read once in the constructor so selectionInput can swap colors on every field switch without
     * looking up resources.
     */
    int colorLightGray;
    int colorWhite;

    public InventoryAdapter(ArrayList<Struct_Catalog_Object> items, InventoryActivity activity) {
        this.items = items;
        this.inventoryActivity = activity;
        this.itemsBackup = items;

        colorLightGray = inventoryActivity.getResources().getColor(R.color.mainLightGreyNortevik);
        colorWhite = inventoryActivity.getResources().getColor(R.color.white);
    }

    @Override
    public Filter getFilter() {
        // Creates the filter lazily and returns the same instance on every later call.
        if (itemFilter == null) {
            itemFilter = new ItemFilter();
        }
        return itemFilter;
    }
    @NonNull
    @Override
    public InventoryAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        InventoryItemRowBinding binding = InventoryItemRowBinding.inflate(inventoryActivity.getLayoutInflater(), parent, false);
        return new InventoryAdapter.ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Struct_Catalog_Object item = items.get(position);
        @SuppressLint("SetTextI18n")
        String message = "";

        holder.binding.itemId.setText(String.valueOf(item.code));
        holder.binding.name.setText(item.name);
        holder.binding.upcCode.setText(String.format(Locale.getDefault(), inventoryActivity.getString(R.string.upcCodeAndValue), item.upcCode));
        holder.binding.categoryInventory.setText(item.categoryName);
        // Unit difference suffix, shown only when it is not zero; for example orderQtyUnits 5 and
        // quantityUnits 2 append "[3U]" after the case difference.
        message = item.getOrderQtyUnits() - item.getQuantityUnits() != 0 ? "[" +  (item.getOrderQtyUnits() - item.getQuantityUnits()) + "U]" : "";
        holder.binding.diff.setText(String.format(Locale.getDefault(), inventoryActivity.getString(R.string.diffAndValue), item.getOrderQtyCases() - item.getQuantityCases()) + message);

        // Module 3 shows the from/to stock and the move section, and module 1 shows in-stock,
        // location and the physical section; other module values change neither section here.
        if(inventoryActivity.currentModule == 3){
            holder.binding.itemPhysical.setVisibility(View.GONE);
            message = item.getQuantityUnits() > 0 ? "[" + item.getQuantityUnits() + "U]" : "";
            holder.binding.stockFromItem.setText(String.format(Locale.getDefault(), inventoryActivity.getString(R.string.stockFromAndValue), item.getQuantityCases()) + message);
            message = item.getQuantityToUnits() > 0 ? "[" + item.getQuantityToUnits() + "U]" : "";
            holder.binding.stockToItem.setText(String.format(Locale.getDefault(), inventoryActivity.getString(R.string.stockToAndValue), item.getQuantityToCases()) + message);
            holder.binding.itemMove.setVisibility(View.VISIBLE);
        }

        if(inventoryActivity.currentModule == 1){
            holder.binding.itemMove.setVisibility(View.GONE);
            message = item.getQuantityUnits() > 0 ? "[" + item.getQuantityUnits() + "U]" : "";
            holder.binding.inStock.setText(String.format(Locale.getDefault(), inventoryActivity.getResources().getString(R.string.inStockAndValued), item.getQuantityCases()) + message);
            holder.binding.location.setText(String.format(Locale.getDefault(), inventoryActivity.getResources().getString(R.string.locationVal), item.binLocation));
            holder.binding.itemPhysical.setVisibility(View.VISIBLE);
        }

        // Splits the fractional orderQty into whole cases and leftover units; for example orderQty
        // 2.5 with packSize 12 shows "2" cases and round(0.5 × 12) = 6 units.
        if(item.packSize != 1 && !inventoryActivity.WMSSelectunitsPhysicalinventory ){
            holder.binding.qtyValueCase.setText(String.valueOf((int) item.orderQty));
            holder.binding.qtyValueUnit.setText(String.valueOf(Math.round((item.orderQty - (int) item.orderQty) * item.packSize)));
            holder.binding.qtyLayoutWithUnitInventory.setVisibility(View.VISIBLE);
            holder.binding.qtyLayoutInventory.setVisibility(View.GONE);
        }else{
            // With a pack size of 1, or when the activity counts in units, the raw float quantity
            // is shown in the single field.
            holder.binding.qtyValue.setText(String.valueOf(item.orderQty));
            holder.binding.qtyLayoutWithUnitInventory.setVisibility(View.GONE);
            holder.binding.qtyLayoutInventory.setVisibility(View.VISIBLE);
        }

        // On a phone with the detail panel on the left, the row's right part is hidden to save
        // width.
        if(AppMgr.isPhone && inventoryActivity.isSideGlobalDetailLeft){
            holder.binding.layoutRightItem.setVisibility(View.GONE);
        }else{
            holder.binding.layoutRightItem.setVisibility(View.VISIBLE);
        }

        // Highlights only the selected row; every other row is reset to white because holders are
        // recycled.
        if(current == position) {
            holder.binding.layoutItemInventory.setBackgroundColor(inventoryActivity.getResources().getColor(R.color.backgroundDetail));
        }else{
            holder.binding.layoutItemInventory.setBackgroundColor(inventoryActivity.getResources().getColor(R.color.white));
        }

        // Reads the position at click time rather than the bound position, and redraws all rows so
        // the old highlight is cleared.
        holder.binding.layoutItemInventory.setOnClickListener(view -> {
            current = holder.getAdapterPosition();
            inventoryActivity.hideKeBoard();

            Struct_cPhysicalDetail itemDetail = inventoryActivity.getItemDetailDefault(item);
            inventoryActivity.showInfoDetail(item, itemDetail);

            notifyDataSetChanged();
        });

        // Opens the keypad only for items with a nonzero warehouse location, then clicks the row
        // so the item also becomes selected and its detail is shown.
        holder.binding.qtyLayout.setOnClickListener(view -> {
            if(item.cWarehouseLocationId != 0){
                customDialogKeypad(item, inventoryActivity.getItemDetailDefault(item));
                holder.binding.layoutItemInventory.performClick();
            }
        });
    }

    @Override
    public int getItemCount() { return items.size(); }

    /**
     * Builds the entry dialog: digit keys go through setValueQty, which writes into the active
     * field and puts the combined total into inputValue, and Done parses that total.
     */
    public void customDialogKeypad(Struct_Catalog_Object item, Struct_cPhysicalDetail itemDetail)
    {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
            dialog = null;
        }

        dialog = new Dialog(inventoryActivity, R.style.CustomDialog);
        // The transparent window background lets the layout's rounded shapes show instead of the
        // default dialog frame.
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        KeyboardUnitsBinding binding = KeyboardUnitsBinding.inflate(inventoryActivity.getLayoutInflater(), null, false);
        dialog.setContentView(binding.getRoot());
        // Every dialog starts with the case field active and styled.
        isCase = true;
        selectionInput(isCase, binding);

        // Items with a pack size of 1 get no unit field; for other items the decimal point key is
        // disabled, so part cases can only be entered through the unit field.
        if(item.packSize == 1){
            binding.layoutUnits.setVisibility(View.GONE);
        }else{
            binding.t9KeyPoint.setEnabled(false);
        }

        if(binding.inputValue.getText().toString().equals("")){ binding.inputValue.setText(null); }
        binding.itemCodeKeyword.setText(item.code);
        binding.itemNameKeyword.setText(item.name);

        binding.t9Key1.setOnClickListener(view -> setValueQty(binding.inputValueCase, binding.inputValueUnit, binding.inputValue, item.packSize, "1"));
        binding.t9Key2.setOnClickListener(view -> setValueQty(binding.inputValueCase, binding.inputValueUnit, binding.inputValue, item.packSize, "2"));
        binding.t9Key3.setOnClickListener(view -> setValueQty(binding.inputValueCase, binding.inputValueUnit, binding.inputValue, item.packSize, "3"));
        binding.t9Key4.setOnClickListener(view -> setValueQty(binding.inputValueCase, binding.inputValueUnit, binding.inputValue, item.packSize, "4"));
        binding.t9Key5.setOnClickListener(view -> setValueQty(binding.inputValueCase, binding.inputValueUnit, binding.inputValue, item.packSize,"5"));
        binding.t9Key6.setOnClickListener(view -> setValueQty(binding.inputValueCase, binding.inputValueUnit, binding.inputValue, item.packSize,"6"));
        binding.t9Key7.setOnClickListener(view -> setValueQty(binding.inputValueCase, binding.inputValueUnit, binding.inputValue, item.packSize,"7"));
        binding.t9Key8.setOnClickListener(view -> setValueQty(binding.inputValueCase, binding.inputValueUnit, binding.inputValue, item.packSize,"8"));
        binding.t9Key9.setOnClickListener(view -> setValueQty(binding.inputValueCase, binding.inputValueUnit, binding.inputValue, item.packSize,"9"));
        binding.t9Key0.setOnClickListener(view -> setValueQty(binding.inputValueCase, binding.inputValueUnit, binding.inputValue, item.packSize,"0"));
        binding.t9KeyPoint.setOnClickListener(view -> setValueQty(binding.inputValueCase, binding.inputValueUnit, binding.inputValue, item.packSize,"."));
        // Closes the dialog without changing the item.
        binding.keyboard.setOnClickListener(view -> {
            dialog.dismiss();
            dialog.cancel();
        });
        // Tapping a field makes it the target of later keys, moves the "|" caret hint to it and
        // swaps the colors.
        binding.inputValueCase.setOnClickListener(view -> {
            binding.inputValueCase.setHint("|");
            binding.inputValueUnit.setHint("");
            isCase = true;
            selectionInput(isCase, binding);
        });
        binding.inputValueUnit.setOnClickListener(view -> {
            binding.inputValueUnit.setHint("|");
            binding.inputValueCase.setHint("");
            isCase = false;
            selectionInput(isCase, binding);
        });
        // Clear on an already empty active field also closes the dialog; in every case the field
        // is emptied and the total is recomputed, with "" so no character is appended.
        binding.t9KeyClear.setOnClickListener(view -> {
            if(isCase){
                if(binding.inputValueCase.getText().toString().equals("")) {
                    dialog.dismiss();
                    dialog.cancel();
                }

                binding.inputValueCase.setText("");
                binding.inputValueCase.setHint("|");
            }else{
                if(binding.inputValueUnit.getText().toString().equals("")) {
                    dialog.dismiss();
                    dialog.cancel();
                }

                binding.inputValueUnit.setText("");
                binding.inputValueUnit.setHint("|");
            }

            setValueQty(binding.inputValueCase, binding.inputValueUnit, binding.inputValue, item.packSize, "");
        });
        binding.t9KeyDone.setOnClickListener(view -> {
            String quantity = String.valueOf(binding.inputValue.getText()).trim();

            if(!quantity.equals("") && quantity.indexOf(".") != 0){
                // In module 3 the entry may not exceed quantity + quantityUnits, nor be zero without
                // a detail. A negative entry is rejected in every module.
                if( ((Float.parseFloat(quantity) > (item.quantity + item.quantityUnits)  || (Float.parseFloat(quantity) == 0 && itemDetail == null)) && inventoryActivity.currentModule == 3) || Float.parseFloat(quantity) < 0){
                    AppMgr.CommAppMgr().ShowAlertMessage(inventoryActivity, inventoryActivity.getString(R.string.wms));
                }else{
                    dialog.dismiss();
                    dialog.cancel();

                    // With an existing detail, only the change is added; for example orderQty 10,
                    // a detail of 3 + 0 and an entry of 5 give 10 + (5 − 3) = 12. Without a
                    // detail, the whole entry is added.
                    if(itemDetail != null){
                        item.orderQty += (Float.parseFloat(quantity) - (itemDetail.quantity + itemDetail.quantityUnits));
                    }else{
                        item.orderQty += Float.parseFloat(quantity);
                        System.out.println("itemOrderQty: ------------------------------- "+ item.orderQty);
                    }

                    // The entry is stored on the activity; in module 3 a zero entry with an
                    // existing detail deletes that detail, and any other accepted entry updates
                    // the details list.
                    inventoryActivity.currentQuantityDetail = Float.parseFloat(quantity);

                    if(inventoryActivity.currentQuantityDetail == 0 && inventoryActivity.currentModule == 3 && itemDetail != null){
                        inventoryActivity.deleteItemDetail(item);
                    }else{
                        inventoryActivity.updateItemDetailsList(item, true);
                    }
                }
            }else{
                dialog.dismiss();
                dialog.cancel();
            }
        });
        // Backspace drops the last character of the active field, leaves an empty field empty, and
        // then recomputes the total.
        binding.t9KeyBackspace.setOnClickListener(view -> {
            String value = "";

            if(isCase) {
                value = String.valueOf(binding.inputValueCase.getText()).trim();
                value = value.length() > 0 ? value.substring(0, (value.length() - 1)) : value;
                binding.inputValueCase.setText(value);
            }else{
                value = String.valueOf(binding.inputValueUnit.getText()).trim();
                value = value.length() > 0 ? value.substring(0, (value.length() - 1)) : value;
                binding.inputValueUnit.setText(value);
            }

            setValueQty(binding.inputValueCase, binding.inputValueUnit, binding.inputValue, item.packSize, "");
        });

        dialog.show();
        // The listener is set after show, but any later dismissal resumes the camera scanner,
        // including Done, Clear, the keyboard key and replacement by a newer dialog.
        dialog.setOnDismissListener(dialogInterface -> inventoryActivity.resumeCameraScanner());
    }

    /**
     * Appends value to the active field unless it is a second "."; then treats an empty field or
     * one starting with "." as 0 and combines both fields into one total.
     */
    public void setValueQty(EditText qtyCase, EditText qtyUnit, TextView qty, int packSize, String value) {
        if(isCase){
            if(!value.equals(".") || !qtyCase.getText().toString().contains("."))
                qtyCase.setText(qtyCase.getText().toString().concat(value));
        }else{
            if(!value.equals(".") || !qtyUnit.getText().toString().contains("."))
                qtyUnit.setText(qtyUnit.getText().toString().concat(value));
        }

        String quantityCase = String.valueOf(qtyCase.getText()).trim();
        quantityCase = quantityCase.equals("") || quantityCase.indexOf(".") == 0 ? "0" : quantityCase;
        float quantityTotalCase = Float.parseFloat(quantityCase);

        String quantityUnit = String.valueOf(qtyUnit.getText()).trim();
        quantityUnit = quantityUnit.equals("") || quantityUnit.indexOf(".") == 0 ? "0" : quantityUnit;
        // Units are rounded to a whole number, so "6.7" counts as 7.
        float quantityTotalUnits = Math.round(Float.parseFloat(quantityUnit));


        // In unit counting mode the cases are converted to units; otherwise the units become a
        // fraction of a case. For example, 2 cases and 6 units with packSize 12 give 2 + 0.5 =
        // "2.50", or 24 + 6 = "30.00" in unit mode.
        if(inventoryActivity.WMSSelectunitsPhysicalinventory){
            quantityTotalCase = quantityTotalCase * packSize;
        }else{
            quantityTotalUnits = quantityTotalUnits / packSize;
        }

        double finalQuantity = quantityTotalCase + quantityTotalUnits;
        // Locale.US keeps the decimal separator a point, so Float.parseFloat in the Done handler
        // can read the text back.
        qty.setText(String.format(Locale.US,"%.2f", finalQuantity));
    }

    /**
     * The active side gets the light grey drawable, white text and a light grey tint; the other
     * side gets the reverse. The isCase parameter hides the field of the same name.
     */
    public void selectionInput(boolean isCase, KeyboardUnitsBinding binding){
        int response;
        binding.inputCases.setBackgroundResource(isCase ? R.drawable.rounded_keyboard_light_grey : R.drawable.rounded_keyboard_white);
        response = isCase ? colorWhite : colorLightGray;
        binding.labelCases.setTextColor(response);
        binding.inputValueCase.setTextColor(response);
        binding.inputValueCase.setBackgroundTintList(ColorStateList.valueOf( isCase ? colorLightGray : colorWhite));
        binding.inputValueCase.setHintTextColor(response);

        binding.inputUnits.setBackgroundResource(isCase ? R.drawable.rounded_keyboard_white : R.drawable.rounded_keyboard_light_grey);
        response = !isCase ? colorWhite : colorLightGray;
        binding.labelUnits.setTextColor(response);
        binding.inputValueUnit.setTextColor(response);
        binding.inputValueUnit.setBackgroundTintList(ColorStateList.valueOf(!isCase ? colorLightGray : colorWhite));
        binding.inputValueUnit.setHintTextColor(response);
    }

    /**
     * Keeps the row binding so onBindViewHolder can reach the views without lookups.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        InventoryItemRowBinding binding;
        public ViewHolder(InventoryItemRowBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    private class ItemFilter extends Filter
    {
        //Invoked in a worker thread to filter the data according to the constraint.
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            String filterString = constraint.toString().toLowerCase();
            FilterResults results = new FilterResults();

            final List<Struct_Catalog_Object> list = itemsBackup;
            int count = list.size();

            final ArrayList<Struct_Catalog_Object> nlist = new ArrayList<>();

            boolean keep = false;

            Struct_Category categorySelected = inventoryActivity.categorySelected;

            for (int i = 0; i < count; i++) {
                final Struct_Catalog_Object item = list.get(i);

                // With empty text every item passes, except while a scan search is pending; then
                // nothing passes and the scan is reported as not found.
                if(filterString.isEmpty()){
                    keep = !inventoryActivity.isScanActive || !inventoryActivity.isSearchScan;
                }else{
                    // In scan mode the text must equal the lowercased main UPC or appear in
                    // upcCodes, which is not lowercased; otherwise a substring of the lowercased
                    // name or code is enough.
                    keep = inventoryActivity.isScanActive ?
                            (item.upcCode.toLowerCase()).equals(filterString) ||
                                    (item.upcCodes).contains(filterString)
                            :
                            (item.name.toLowerCase()).contains(filterString) ||
                                    (item.code.toLowerCase()).contains(filterString);

                }

                // Each later check can only turn keep from true to false. The category name has
                // its first two characters removed before comparison; "All" or a child category
                // found by the activity also passes.
                if(keep && inventoryActivity.isFilterCategory){
                    if(categorySelected != null && !categorySelected.getNameCategory().isEmpty()){
                        keep = (item.categoryName.toLowerCase()).equals(categorySelected.getNameCategory().toLowerCase().substring(2)) ||
                                (categorySelected.getNameCategory()).equals("All") ||
                                inventoryActivity.containsCategoryChild(categorySelected.getOrgChartPathLabel(), item.itemCategoryId);
                    }
                }

                // A location or vendor id only filters when it is above 0; the vendor is matched
                // by string containment in vendorIds.
                if(keep && inventoryActivity.locationSelectedId > 0){
                    keep = item.cWarehouseLocationId == inventoryActivity.locationSelectedId;
                }

                if(keep && inventoryActivity.vendorSelectedId > 0){
                    keep = item.vendorIds.contains(String.valueOf(inventoryActivity.vendorSelectedId));
                }

                // Flag 1 applies no flag filter; 4 drops every item, 2 needs stock above 0, 3
                // needs orderQty of 0, 5 needs isNew and 6 needs onSale; other values keep the
                // item.
                if(keep && inventoryActivity.isFilterSelected != 1){
                    switch (inventoryActivity.isFilterSelected){
                        case 4:
                            keep = false;
                            break;
                        case 2:
                            keep = item.quantity > 0;
                            break;
                        case 3:
                            keep = item.orderQty == 0;
                            break;
                        case 5:
                            keep = item.isNew == 1;
                            break;
                        case 6:
                            keep = item.onSale == 1;
                            break;
                    }
                }

                if(keep) nlist.add(item);
            }

            // Sort
            if(inventoryActivity.isSortSelected != 1){
                // Sort 2 orders by name, 3 by code and 4 by category, all case-sensitive; any
                // other value compares as equal, and the stable sort then keeps the filter order.
                Collections.sort(nlist, (object1, object2) -> {
                    if(inventoryActivity.isSortSelected == 2){
                        return object1.name.compareTo(object2.name);
                    }else if(inventoryActivity.isSortSelected == 3){
                        return object1.code.compareTo(object2.code);
                    }else if(inventoryActivity.isSortSelected == 4){
                        return object1.categoryName.compareTo(object2.categoryName);
                    }
                    return 0;
                });
            }

            results.values = nlist;
            results.count = nlist.size();

            return results;
        }

        //Invoked in the UI thread to publish the filtering results in the user interface.
        @SuppressLint("NotifyDataSetChanged")
        @Override
        protected void publishResults(CharSequence constraint, FilterResults results)
        {
            // Swaps in the new list and clears the selection, because old positions no longer
            // match the rows.
            items = ((ArrayList<Struct_Catalog_Object>) results.values);
            current = -1;

            // For a pending scan search, the first match plays the success sound and opens its
            // detail and keypad; no match plays the failure sound and restarts the scanner. The
            // flag is cleared so later filter runs do not repeat this.
            if(inventoryActivity.isScanActive && inventoryActivity.isSearchScan){
                if(items.size() > 0){
                    AppMgr.CommAppMgr().PlaySoundS(true, inventoryActivity.getApplicationContext());
                    inventoryActivity.showInfoDetail(items.get(0), inventoryActivity.getItemDetailDefault(items.get(0)));
                    customDialogKeypad(items.get(0), inventoryActivity.getItemDetailDefault(items.get(0)));
                }else {
                    AppMgr.CommAppMgr().PlaySoundS(false, inventoryActivity.getApplicationContext());
                    inventoryActivity.resumeCameraScanner();
                }

                inventoryActivity.isSearchScan = false;
            }

            notifyDataSetChanged();
        }
    }

    /**
     * Redraws only the selected row, for example after its quantity changes.
     */
    public void updateItem(){
        notifyItemChanged(current);
    }
}
