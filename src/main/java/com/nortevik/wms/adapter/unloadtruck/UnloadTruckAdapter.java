/*
 * Shows catalog items in a RecyclerView while unloading a truck, with stock-from, stock-to, the
 * gap between ordered and received quantities, and the quantity entered so far. Tapping a row
 * marks it as current and asks the activity to show its detail. Tapping the quantity area opens a
 * keypad dialog that builds a total from a cases field and a units field; Done adjusts
 * item.orderQty and has the activity save, update or delete the detail. ItemFilter rebuilds the
 * visible list from itemsBackup using the typed text and the scan, category, filter and sort
 * settings it reads from the activity. It then clears the selection, and in scan-search mode it
 * opens the keypad for the first match. The keypad listeners and setValueQty share isCase, while
 * binding and filtering share current.
 */
package com.nortevik.wms.adapter.unloadtruck;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.res.ColorStateList;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.nortevik.wms.MainLogic.AppMgr;
import com.nortevik.wms.R;
import com.nortevik.wms.activity.UnloadTruckActivity;
import com.nortevik.wms.databinding.InventoryItemRowBinding;
import com.nortevik.wms.databinding.KeyboardUnitsBinding;
import com.nortevik.wms.model.Struct_Catalog_Object;
import com.nortevik.wms.model.Struct_Category;
import com.nortevik.wms.model.Struct_cPhysicalDetail;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Locale;
import java.util.Objects;

public class UnloadTruckAdapter extends RecyclerView.Adapter<UnloadTruckAdapter.ViewHolder>
        implements Filterable {

    /**
     * The list being displayed. Each published filter result replaces it with a new list object.
     */
    ArrayList<Struct_Catalog_Object> items;
    /**
     * The full list that every filter pass starts from. The constructor gives it the same
     * reference as items, and it keeps that reference after publishResults reassigns items.
     */
    ArrayList<Struct_Catalog_Object> itemsBackup;
    UnloadTruckActivity unloadTruckActivity;
    Filter itemFilter;
    Dialog dialog;
    /**
     * Decides which keypad field receives typed keys: true means the cases field, false the units
     * field. It is reset to true each time the dialog opens.
     */
    boolean isCase=true;
    /**
     * Colors read once in the constructor and swapped by selectionInput to highlight the active
     * keypad field.
     */
    int colorLightGray;
    int colorWhite;

    /**
     * Adapter position of the selected row, or -1 when none is selected. A row click sets it,
     * publishResults clears it, and updateItem uses it to refresh that row alone.
     */
    int current = -1;

    public UnloadTruckAdapter(ArrayList<Struct_Catalog_Object> items, UnloadTruckActivity unloadTruckActivity) {
        this.items = items;
        this.unloadTruckActivity = unloadTruckActivity;
        this.itemsBackup = items;
        colorLightGray = unloadTruckActivity.getResources().getColor(R.color.mainLightGreyNortevik);
        colorWhite = unloadTruckActivity.getResources().getColor(R.color.white);
    }

    @NonNull
    @Override
    public UnloadTruckAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row view itself.
        InventoryItemRowBinding binding = InventoryItemRowBinding.inflate(unloadTruckActivity.getLayoutInflater(), parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull UnloadTruckAdapter.ViewHolder holder, int position) {
        Struct_Catalog_Object item = items.get(position);
        holder.binding.itemId.setText(String.valueOf(item.code));
        holder.binding.name.setText(item.name);
        holder.binding.upcCode.setText(String.format(Locale.getDefault(), unloadTruckActivity.getString(R.string.upcCodeAndValue), item.upcCode));
        holder.binding.categoryInventory.setText(item.categoryName);
        String unitsDiffInfo = "";
        // The units part of the difference is appended only when it is non-zero. For example, 5
        // ordered units against 3 received gives the suffix "[2U]" after the formatted case
        // difference.
        if (item.getOrderQtyUnits() - item.getQuantityUnits() != 0) {
            unitsDiffInfo = "[" + (item.getOrderQtyUnits() - item.getQuantityUnits()) + "U]";
        }
        holder.binding.diff.setText(String.format(Locale.getDefault(), unloadTruckActivity.getString(R.string.diffAndValue), (item.getOrderQtyCases() - item.getQuantityCases())) + "" + unitsDiffInfo);
        holder.binding.itemPhysical.setVisibility(View.GONE);
        String unitsFrom = "";
        // A units suffix appears only for a positive unit count, so zero units show the case count
        // alone.
        if (item.getQuantityUnits() > 0) {
            unitsFrom = "[" + (item.getQuantityUnits()) + "U]";
        }
        holder.binding.stockFromItem.setText(String.format(Locale.getDefault(), unloadTruckActivity.getString(R.string.stockFromAndValue), (item.getQuantityCases())) + unitsFrom);
        String units = "";
        if (item.getQuantityToUnits() > 0) {
            units = "[" + (item.getQuantityToUnits()) + "U]";
        }
        holder.binding.stockToItem.setText(String.format(Locale.getDefault(), unloadTruckActivity.getString(R.string.stockToAndValue), (item.getQuantityToCases())) + units);
        holder.binding.itemMove.setVisibility(View.VISIBLE);

        // With a pack size of one, or when the activity counts in units, orderQty is shown
        // unchanged in a single field. Otherwise its whole part is shown as cases and its fraction
        // as units. For example, 2.5 with a pack size of 12 shows 2 cases and round(0.5*12)=6
        // units.
        if (item.packSize==1 || unloadTruckActivity.WMSSelectunitsPhysicalinventory) {
            holder.binding.qtyValue.setText(String.valueOf(item.orderQty));
            holder.binding.qtyLayoutWithUnitInventory.setVisibility(View.GONE);
            holder.binding.qtyLayoutInventory.setVisibility(View.VISIBLE);
        } else {
            holder.binding.qtyValueCase.setText(String.valueOf((int) item.orderQty));
            float units2 = item.orderQty - (int) item.orderQty;
            holder.binding.qtyValueUnit.setText(String.valueOf(Math.round(units2 * item.packSize)));
            holder.binding.qtyLayoutWithUnitInventory.setVisibility(View.VISIBLE);
            holder.binding.qtyLayoutInventory.setVisibility(View.GONE);
        }

        /* Ocultar layout de información del item en modo teléfono cuando el detalle está a la izquierda */
        if (AppMgr.isPhone && unloadTruckActivity.isSideGlobalDetailLeft) {
            holder.binding.layoutRightItem.setVisibility(View.GONE);
        } else {
            holder.binding.layoutRightItem.setVisibility(View.VISIBLE);
        }

        // Significa que es el item seleccionado
        if (current == position) {
            // Every bind sets the background, so a recycled view never keeps the highlight of a
            // row it showed before.
            holder.binding.layoutItemInventory.setBackgroundColor(unloadTruckActivity.getResources().getColor(R.color.backgroundDetail));
        } else { // No es el item seleccionado
            holder.binding.layoutItemInventory.setBackgroundColor(unloadTruckActivity.getResources().getColor(R.color.white));
        }

        // The position is read with getAdapterPosition at click time instead of the bind-time
        // position, which may be stale. notifyDataSetChanged then rebinds every row so the
        // highlight moves.
        holder.binding.layoutItemInventory.setOnClickListener(v -> {
            current = holder.getAdapterPosition();
            unloadTruckActivity.hideKeBoard();
            Struct_cPhysicalDetail itemDetail = unloadTruckActivity.getItemDetailDefault(item);
            unloadTruckActivity.showInfoDetail(item, itemDetail);
            notifyDataSetChanged();
        });

        // An item with location id 0 ignores the tap. Otherwise the keypad opens first, and then
        // the simulated row click selects the row and shows its detail.
        holder.binding.qtyLayout.setOnClickListener(v -> {
            // Si el item tiene ubicación, entonces podra aceptar ajustar su cantidad
            if (item.cWarehouseLocationId != 0) {
                customDialogKeypad(item, unloadTruckActivity.getItemDetailDefault(item));
                holder.binding.layoutItemInventory.performClick();
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public Filter getFilter() {
        // Created lazily on first request and reused afterwards.
        if (itemFilter == null) {
            itemFilter = new ItemFilter();
        }
        return itemFilter;
    }

    /**
     * Any keypad that is still showing is dismissed first, so only one is open at a time.
     * Dismissing it also fires that dialog's listener, which resumes the camera scanner.
     */
    public void customDialogKeypad(Struct_Catalog_Object item, Struct_cPhysicalDetail itemDetailDefault) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
            dialog = null;
        }

        dialog = new Dialog(unloadTruckActivity, R.style.CustomDialog);
        Window window = dialog.getWindow();
        // requireNonNull throws if the dialog has no window. The transparent background lets the
        // inflated layout's own shape show.
        Objects.requireNonNull(window).setBackgroundDrawableResource(android.R.color.transparent);

        KeyboardUnitsBinding binding = KeyboardUnitsBinding.inflate(unloadTruckActivity.getLayoutInflater(), null, false);
        dialog.setContentView(binding.getRoot());

        //definimos to be case for default on start the dialog
        isCase=true;
        selectionInput(true, binding);

        // A pack size of one hides the units section. Any other pack size disables the point key,
        // so cases and units are entered as whole numbers.
        if (item.packSize == 1) {
            binding.layoutUnits.setVisibility(View.GONE);
        } else {
            binding.t9KeyPoint.setEnabled(false);
        }
        if (binding.inputValue.getText().toString().equals(""))
            binding.inputValue.setText(null);
        binding.itemCodeKeyword.setText(item.code);
        binding.itemNameKeyword.setText(item.name);
        // Each digit key appends to whichever field isCase selects and recomputes the total in
        // inputValue.
        binding.t9Key1.setOnClickListener(v -> setValueQty(binding.inputValueCase, binding.inputValueUnit, binding.inputValue, item.packSize, "1"));
        binding.t9Key2.setOnClickListener(v -> setValueQty(binding.inputValueCase, binding.inputValueUnit, binding.inputValue, item.packSize, "2"));
        binding.t9Key3.setOnClickListener(v -> setValueQty(binding.inputValueCase, binding.inputValueUnit, binding.inputValue, item.packSize, "3"));
        binding.t9Key4.setOnClickListener(v -> setValueQty(binding.inputValueCase, binding.inputValueUnit, binding.inputValue, item.packSize, "4"));
        binding.t9Key5.setOnClickListener(v -> setValueQty(binding.inputValueCase, binding.inputValueUnit, binding.inputValue, item.packSize, "5"));
        binding.t9Key6.setOnClickListener(v -> setValueQty(binding.inputValueCase, binding.inputValueUnit, binding.inputValue, item.packSize, "6"));
        binding.t9Key7.setOnClickListener(v -> setValueQty(binding.inputValueCase, binding.inputValueUnit, binding.inputValue, item.packSize, "7"));
        binding.t9Key8.setOnClickListener(v -> setValueQty(binding.inputValueCase, binding.inputValueUnit, binding.inputValue, item.packSize, "8"));
        binding.t9Key9.setOnClickListener(v -> setValueQty(binding.inputValueCase, binding.inputValueUnit, binding.inputValue, item.packSize, "9"));
        binding.t9Key0.setOnClickListener(v -> setValueQty(binding.inputValueCase, binding.inputValueUnit, binding.inputValue, item.packSize, "0"));
        binding.t9KeyPoint.setOnClickListener(v -> setValueQty(binding.inputValueCase, binding.inputValueUnit, binding.inputValue, item.packSize, "."));

        binding.keyboard.setOnClickListener(v -> {
            dialog.dismiss();
            dialog.cancel();
        });

        // Tapping a field makes it the target. The "|" hint marks the active field, and the other
        // field's hint is cleared.
        binding.inputValueCase.setOnClickListener(v -> {
            binding.inputValueCase.setHint("|");
            binding.inputValueUnit.setHint("");
            isCase=true;
            selectionInput(true, binding);
        });

        binding.inputValueUnit.setOnClickListener(v -> {
            binding.inputValueUnit.setHint("|");
            binding.inputValueCase.setHint("");
            isCase=false;
            selectionInput(false, binding);
        });

        // If the active field is already empty, Clear closes the dialog without saving. In either
        // case it empties the field and recalculates the total, because setValueQty with ""
        // appends nothing.
        binding.t9KeyClear.setOnClickListener(v -> {
            if (isCase){
                if (binding.inputValueCase.getText().toString().equals("")) {
                    dialog.dismiss();
                    dialog.cancel();
                }
                binding.inputValueCase.setText("");
                binding.inputValueCase.setHint("|");
            } else {
                if (binding.inputValueUnit.getText().toString().equals("")) {
                    dialog.dismiss();
                    dialog.cancel();
                }

                binding.inputValueUnit.setText("");
                binding.inputValueUnit.setHint("|");
            }
            setValueQty(binding.inputValueCase, binding.inputValueUnit, binding.inputValue, item.packSize, "");
        });

        binding.t9KeyDone.setOnClickListener(v -> {
            // The value read here is the total that setValueQty formatted, not the raw text of
            // either field.
            String qtyStr = String.valueOf(binding.inputValue.getText()).trim();

            // An empty total, or one that starts with a point, closes the dialog without changing
            // the item.
            if (qtyStr.equals("") || qtyStr.indexOf(".") == 0) {
                dialog.dismiss();
                dialog.cancel();
                return;
            }

            // The limit is quantity plus quantityUnits. Negative values, or zero without a detail,
            // show an alert, and the dialog stays open.
            if (Float.parseFloat(qtyStr) > item.quantity + item.quantityUnits || (Float.parseFloat(qtyStr) == 0 && itemDetailDefault == null) || Float.parseFloat(qtyStr) < 0) {
                AppMgr.CommAppMgr().ShowAlertMessage(unloadTruckActivity, unloadTruckActivity.getString(R.string.wms));
                return;
            }

            // The dialog closes only after validation passes. A rejected value leaves it open for
            // correction.
            dialog.dismiss();
            dialog.cancel();

            // De entrada se calcula la cantidad ajustada del item con cantidad del detail si es que tiene
            if (itemDetailDefault != null) {
                // The previous detail quantity is replaced rather than added to. For example,
                // orderQty 10 with a detail of 3 and a new entry of 5 gives 10 + 5 - 3 = 12.
                item.orderQty += Float.parseFloat(qtyStr) - (itemDetailDefault.quantity + itemDetailDefault.quantityUnits);
            } else {
                item.orderQty += Float.parseFloat(qtyStr);
                System.out.println("itemOrderQty: ------------------------------- " + item.orderQty);
            }

            // Stored on the activity before it is called, so the zero check below and the
            // activity's save or delete see the entered quantity.
            unloadTruckActivity.currentQuantityDetail = Float.parseFloat(qtyStr);

            // Como la cantidad es 0 y existe un detail se elimina
            if (unloadTruckActivity.currentQuantityDetail == 0 && itemDetailDefault != null) {
                unloadTruckActivity.deleteItemDetail(item);
            } else { // De lo contrario se crea o actualiza el detail
                unloadTruckActivity.saveOrUpdateItemDetail(item, true);
            }
        });

        binding.t9KeyBackspace.setOnClickListener(v -> {
            // Removes the last character of the trimmed active field and leaves an empty field
            // empty, then recalculates the total.
            if (isCase){
                String str = String.valueOf(binding.inputValueCase.getText()).trim();
                if (str.length() > 0) {
                    str = str.substring(0, str.length() - 1);
                }
                binding.inputValueCase.setText(str);
            } else {
                String str = String.valueOf(binding.inputValueUnit.getText()).trim();
                if (str.length() > 0) {
                    str = str.substring(0, str.length() - 1);
                }
                binding.inputValueUnit.setText(str);
            }
            setValueQty(binding.inputValueCase, binding.inputValueUnit, binding.inputValue, item.packSize, "");

        });

        // Al cerrar el dialog se reanuda el escáner de la cámara
        dialog.setOnDismissListener(dialog -> unloadTruckActivity.resumeCameraScanner());

        dialog.show();
    }

    /**
     * Appends value to the active field, except that a "." is ignored when the field already has
     * one, so each field holds at most one point. Passing "" only recalculates. The combined total
     * is then written to inputValue.
     */
    public void setValueQty(EditText inputValueCase, EditText inputValueUnit, TextView inputValue, int packsize, String value) {
        if (isCase){
            if (!value.equals(".") || !inputValueCase.getText().toString().contains("."))
                inputValueCase.setText(inputValueCase.getText().toString().concat(value));
        } else {
            if (!value.equals(".") || !inputValueUnit.getText().toString().contains("."))
                inputValueUnit.setText(inputValueUnit.getText().toString().concat(value));
        }

        String qtyStrCases = String.valueOf(inputValueCase.getText()).trim();
        // A blank field, or one starting with a point, counts as zero so parsing never receives an
        // empty string.
        float qtyFloatCases = Float.parseFloat(qtyStrCases.equals("") || qtyStrCases.indexOf(".") == 0 ? "0" : qtyStrCases);

        String qtyStrUnits = String.valueOf(inputValueUnit.getText()).trim();
        // Units are rounded to a whole number before conversion.
        float qtyFloatUnits = Math.round(Float.parseFloat(qtyStrUnits.equals("") || qtyStrUnits.indexOf(".") == 0 ? "0" : qtyStrUnits));

        // When the activity counts in units, cases are multiplied by the pack size; otherwise
        // units become a fraction of a case. For example, with pack size 12, 2 cases and 6 units
        // give 30.00 in unit mode and 2 + 6/12 = 2.50 otherwise. The division is in float, so it
        // does not truncate.
        if (unloadTruckActivity.WMSSelectunitsPhysicalinventory)
            qtyFloatCases=qtyFloatCases*packsize;
        else qtyFloatUnits=qtyFloatUnits/packsize;
        double totalQty= qtyFloatCases+qtyFloatUnits;
        // The total is always written with two decimals and a "." decimal separator.
        inputValue.setText(String.format(Locale.US, "%.2f", totalQty));
    }

    /**
     * The parameter shadows the field. The chosen field gets the light grey background with white
     * text and hint, and the other field gets the reverse.
     */
    public void selectionInput(boolean isCase, KeyboardUnitsBinding binding){
        binding.inputCases.setBackgroundResource(isCase ? R.drawable.rounded_keyboard_light_grey : R.drawable.rounded_keyboard_white);
        binding.labelCases.setTextColor(isCase ? colorWhite : colorLightGray);
        binding.inputValueCase.setTextColor(isCase ? colorWhite : colorLightGray);
        binding.inputValueCase.setBackgroundTintList(ColorStateList.valueOf(isCase ? colorLightGray : colorWhite));
        binding.inputValueCase.setHintTextColor(isCase ? colorWhite : colorLightGray);

        binding.inputUnits.setBackgroundResource(isCase ? R.drawable.rounded_keyboard_white : R.drawable.rounded_keyboard_light_grey);
        binding.labelUnits.setTextColor(isCase ? colorLightGray : colorWhite);
        binding.inputValueUnit.setTextColor(isCase ? colorLightGray : colorWhite);
        binding.inputValueUnit.setBackgroundTintList(ColorStateList.valueOf(isCase ? colorWhite : colorLightGray));
        binding.inputValueUnit.setHintTextColor(isCase ? colorLightGray : colorWhite);
    }

    /**
     * Refreshes only the selected row after its item data has changed.
     */
    public void updateItem() {
        notifyItemChanged(current);
    }

    /**
     * Holds the row binding so that binding a row reaches its views without lookups.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        InventoryItemRowBinding binding;

        public ViewHolder(InventoryItemRowBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    /**
     * Following the Filter contract, performFiltering runs off the main thread and publishResults
     * runs on it. The criteria are read from the activity's fields during filtering.
     */
    private class ItemFilter extends Filter {

        @Override
        protected FilterResults performFiltering(CharSequence typedText) {
            String filterString = typedText.toString().toLowerCase();
            FilterResults result = new FilterResults();
            // Each pass starts from the full list rather than the visible one, so a shorter query
            // can bring back rows that an earlier one hid.
            ArrayList<Struct_Catalog_Object> list = itemsBackup;
            int count = list.size();
            ArrayList<Struct_Catalog_Object> nlist = new ArrayList<>();
            String filterableString;
            String filterableString2;
            Struct_Category catFind = unloadTruckActivity.categorySelected;
            for (int i = 0; i < count; i++) {
                boolean mAdd = true;
                Struct_Catalog_Object filterableItem = list.get(i);

                // With text and no scan active, matching is a case-insensitive substring test on
                // the name. In scan mode an item matches only if its lower-cased upcCode equals
                // the text or upcCodes contains it. Empty text matches everything except during a
                // scan search, which then yields nothing.
                if (!filterString.isEmpty()) {
                    if (!unloadTruckActivity.isScanActive) {
                        filterableString = filterableItem.name.toLowerCase();

                        if (!filterableString.contains(filterString))
                            mAdd = false;
                    } else if (filterableItem.upcCode.toLowerCase().equals(filterString) || filterableItem.upcCodes.contains(filterString))
                        mAdd = true;
                    else {
                        mAdd = false;
                    }
                } else {
                    if (unloadTruckActivity.isScanActive && unloadTruckActivity.isSearchScan)
                        mAdd = false;
                }

                // Applied only when category filtering is on and the selected category has a name.
                // An item passes if its category name equals the selected name, lower-cased and
                // without its first two characters, or if the selection is "All", or if the
                // activity reports the item's category as a child of the selected path.
                if (mAdd && unloadTruckActivity.isFilterCategory) {
                    if (catFind != null && !catFind.getNameCategory().isEmpty()) {
                        filterableString2 = filterableItem.categoryName.toLowerCase();
                        mAdd = filterableString2.equals(catFind.getNameCategory().toLowerCase().substring(2)) || catFind.getNameCategory().equals("All")
                                || unloadTruckActivity.containsCategoryChild(catFind.getOrgChartPathLabel(), filterableItem.itemCategoryId);
                    }
                }

                // Filter value 1 keeps all items, 2 keeps those with stock above zero, 3 keeps
                // those with no entered quantity, 5 keeps new items, 6 keeps items on sale, and 4
                // keeps none. Any other value leaves the earlier decision unchanged.
                if (mAdd && unloadTruckActivity.isFilterSelected != 1) {
                    switch (unloadTruckActivity.isFilterSelected) {
                        case 2:
                            mAdd = (filterableItem.quantity > 0);
                            break;

                        case 3:
                            mAdd = (filterableItem.orderQty == 0);
                            break;

                        case 5:
                            mAdd = (filterableItem.isNew == 1);
                            break;

                        case 6:
                            mAdd = (filterableItem.onSale == 1);
                            break;

                        case 4:
                            mAdd = false;
                            break;
                    }

                }

                if (mAdd) {
                    nlist.add(filterableItem);
                }
            }

            // Si no se tiene seleccionado ordenar por default los items
            if (unloadTruckActivity.isSortSelected != 1) {
                Collections.sort(nlist, new Comparator<Struct_Catalog_Object>() {
                    @Override
                    public int compare(Struct_Catalog_Object o1, Struct_Catalog_Object o2) {
                        // Se ordena por nombre
                        if (unloadTruckActivity.isSortSelected == 2)
                            return o1.name.compareTo(o2.name);
                            // Se ordena por código
                        else if (unloadTruckActivity.isSortSelected == 3)
                            return o1.code.compareTo(o2.code);
                            // Se ordena por categoría
                        else if (unloadTruckActivity.isSortSelected == 4)
                            return o1.categoryName.compareTo(o2.categoryName);
                        else
                            return 0;
                    }
                });
            }

            result.values = nlist;
            result.count = nlist.size();

            return result;
        }

        @SuppressLint("NotifyDataSetChanged")
        @Override
        protected void publishResults(CharSequence typedText, FilterResults fr) {
            // The selection is cleared because positions in the new list no longer match the old
            // ones.
            items = (ArrayList<Struct_Catalog_Object>) fr.values;
            current = -1;


            // Si ya se efectuo la busqueda por código UPC entonces se deja de tener activo para consultas
            if (unloadTruckActivity.isScanActive && unloadTruckActivity.isSearchScan) {
                // The first match plays the success sound, shows its detail and opens its keypad.
                // No match plays the failure sound.
                if (items.size() > 0) {
                    AppMgr.CommAppMgr().PlaySoundS(true, unloadTruckActivity.getApplicationContext());

                    unloadTruckActivity.showInfoDetail(items.get(0), unloadTruckActivity.getItemDetailDefault(items.get(0)));
                    customDialogKeypad(items.get(0), unloadTruckActivity.getItemDetailDefault(items.get(0)));
                } else {
                    AppMgr.CommAppMgr().PlaySoundS(false, unloadTruckActivity.getApplicationContext());
                }
                // Clearing isSearchScan makes later filter passes behave as normal searches until
                // the activity sets it again.
                unloadTruckActivity.resumeCameraScanner();
                unloadTruckActivity.isSearchScan = false;
            }

            // The whole list is refreshed because both the row set and the selection may have
            // changed.
            notifyDataSetChanged();
        }
    }
}
