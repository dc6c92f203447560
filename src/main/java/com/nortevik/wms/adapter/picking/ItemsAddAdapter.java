/*
 * Lists catalog products that a picker can add to an open pick order, and turns quantity changes
 * on each row into pick-order lines held in the fragment's kart list. Row buttons and a numeric
 * keypad dialog change a product's orderQty through setValueQtyPicked, which calls
 * createOrReplaceObjectOrderItem to add, update or remove the matching kart entry and then redraws
 * every row. Kart entries, order lines and products are paired by item id together with bin
 * location. A filter narrows the shown list by UPC while scanning is active, otherwise by name or
 * code, and hides products already in the fragment's order items. The fragment is shared state:
 * its kart list, order items and scan flag are read and changed here.
 */
package com.nortevik.wms.adapter.picking;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.nortevik.wms.MainLogic.AppMgr;
import com.nortevik.wms.R;
import com.nortevik.wms.databinding.KeyboardBinding;
import com.nortevik.wms.databinding.PickAddItemRowBinding;
import com.nortevik.wms.fragments.PickingDetailFragment;
import com.nortevik.wms.model.ObjPickOrderItem;
import com.nortevik.wms.model.Struct_Catalog_Object;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

public class ItemsAddAdapter extends RecyclerView.Adapter<ItemsAddAdapter.ViewHolder> implements Filterable {

    /**
     * The list currently shown. It starts as the same list as itemsBackUp and is replaced by each
     * filter result, so positions refer to it and not to the full catalog.
     */
    public ArrayList<Struct_Catalog_Object> items;
    private final PickingDetailFragment instancePickingDetail;
    /**
     * Position of the highlighted row, where -1 means none. Any tap on a row sets it, and each
     * filter result resets it.
     */
    public int current  = -1;
    Context context;
    Resources resources;
    Activity activity;
    Dialog dialogKeyBoard;
    int whiteColor;
    int blueColor;
    int lightGreyColor;
    int greenColor;
    /**
     * Full unfiltered product list that every filter pass starts from, so an empty search brings
     * back all products. Filter results hold the same product objects, so quantities and kart
     * flags set on a filtered row are kept here too.
     */
    private final ArrayList<Struct_Catalog_Object> itemsBackUp;
    /**
     * Created on the first getFilter call and reused afterwards.
     */
    Filter ItemFilter;

    public ItemsAddAdapter(ArrayList<Struct_Catalog_Object> items, PickingDetailFragment instancePickingDetail) {
        this.items = this.itemsBackUp = items;
        this.instancePickingDetail = instancePickingDetail;
        context = instancePickingDetail.getContext();
        resources = instancePickingDetail.getResources();
        activity = instancePickingDetail.getActivity();
        // Colors are resolved once here so that setAppearanceQuantity doesn't look them up on
        // every bind.
        whiteColor = resources.getColor(R.color.white);
        blueColor = resources.getColor(R.color.mainBlueNortevik);
        lightGreyColor = resources.getColor(R.color.mainLightGreyNortevik);
        greenColor = resources.getColor(R.color.mainGreenNortevik);
    }

    @Override
    public Filter getFilter() {
        if (ItemFilter == null) {
            ItemFilter = new ItemFilter();
        }
        return ItemFilter;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent,
            int viewType) {

        // attachToParent is false because the RecyclerView adds the row view itself.
        var binding = PickAddItemRowBinding.inflate(instancePickingDetail.getLayoutInflater(), parent, false);
        return new ViewHolder(binding);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {

        final Struct_Catalog_Object item = items.get(position);

        holder.binding.codeProduct.setText(item.code);
        holder.binding.nameProduct.setText(item.name);
        holder.binding.upcCode.setText(String.format(Locale.getDefault(), "UPC: %s", item.upcCode));
        holder.binding.unitTypeProduct.setText(item.ItemTypeCode);
        holder.binding.binLocation.setText(item.binLocation);
        // The stock text joins cases and loose units. For 12 cases and 3 units it ends with ":
        // 12[3U]", and with 0 units the bracket part is left off.
        String qtyUnits = item.getQuantityUnits() > 0 ? ("[" + item.getQuantityUnits() + "U]") :  "";
        holder.binding.inStock.setText(String.format(Locale.getDefault(), context.getString(R.string.inStock).concat(": %d"), item.getQuantityCases()) + qtyUnits);
        holder.binding.qtyField.setText(AppMgr.decimalFormat.format(item.orderQty));

        // Only the row whose position equals current gets the grey background. All others are set
        // back to white, which matters because holders are reused.
        if (current == position) {
            holder.binding.itemProduct.setBackgroundColor(resources.getColor(R.color.light_grey_bg));
        } else {
            holder.binding.itemProduct.setBackgroundColor(resources.getColor(R.color.white));
        }

        // These listeners capture this bind's item. Every change ends in a full redraw, so rows
        // are rebound and get fresh listeners for their present items.
        holder.binding.addBtn.setOnClickListener(v -> {

            // The position is read at tap time, so the highlight follows the row where it is now
            // rather than where it was bound.
            current = holder.getAdapterPosition();

            setValueQtyPicked(item, "add", 0);
        });

        holder.binding.lessBtn.setOnClickListener(v -> {

            current = holder.getAdapterPosition();

            setValueQtyPicked(item, "less", 0);
        });

        holder.binding.qtyField.setOnClickListener(v -> {

            current = holder.getAdapterPosition();

            customDialogKeypad(item);
        });

        // Tapping the row body only moves the highlight, and the full redraw clears the previously
        // grey row.
        holder.binding.itemProduct.setOnClickListener(v -> {

            current = holder.getAdapterPosition();

            notifyDataSetChanged();

        });

        // Runs on every bind so that the quantity styling follows orderQty after each change.
        setAppearanceQuantity(item, holder.binding.addBtn, holder.binding.lessBtn, holder.binding.qtyField);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * action picks the change: "add" raises orderQty by one, "less" lowers it by one but not below
     * zero, and "keyboard" sets it to qty, which only that case reads. Any other action changes
     * nothing but still redraws.
     */
    public void setValueQtyPicked(Struct_Catalog_Object item, String action, float qty) {
        switch (action) {
            case "add":
                item.orderQty++;
                createOrReplaceObjectOrderItem(item);
                break;
            case "less":
                // From 1, "less" reaches 0, and for a product in the kart
                // createOrReplaceObjectOrderItem then removes its entry. From 0, nothing changes
                // and the kart isn't touched.
                if ((item.orderQty - 1) >= 0) {
                    item.orderQty--;
                    createOrReplaceObjectOrderItem(item);
                }
                break;
            case "keyboard":
                // A negative keypad value is ignored. A value of zero is accepted only for a product
                // already in the kart.
                if (qty > 0 || (qty == 0 && item.isInKart)) {
                    item.orderQty = qty;
                    createOrReplaceObjectOrderItem(item);
                }
                break;
        }

        // A full redraw, so the quantity text, styling and highlight of every row reflect the
        // change.
        notifyDataSetChanged();

    }

    /**
     * A zero quantity shows grey default circles and grey quantity text. Any other quantity shows
     * green circles with white signs and blue quantity text.
     */
    public void setAppearanceQuantity(Struct_Catalog_Object item, Button addButton, Button lessButton, TextView qtyField) {
        if (item.orderQty == 0) {
            addButton.setBackgroundResource(R.drawable.btn_circle_default);
            lessButton.setBackgroundResource(R.drawable.btn_circle_default);
            addButton.setTextColor(lightGreyColor);
            lessButton.setTextColor(lightGreyColor);
            qtyField.setTextColor(lightGreyColor);
        } else {
            addButton.setBackgroundResource(R.drawable.btn_circle_green);
            lessButton.setBackgroundResource(R.drawable.btn_circle_green);
            addButton.setTextColor(whiteColor);
            lessButton.setTextColor(whiteColor);
            qtyField.setTextColor(blueColor);
        }
    }

    /**
     * For a product flagged as in the kart, it searches the kart for the entry with the same item
     * id and bin location. If orderQty is nonzero it updates qtySent and quantity and returns that
     * entry. If orderQty is 0 it removes the entry and clears the flag. When the entry is removed
     * or none matches, it returns a new blank ObjPickOrderItem that isn't stored. For any other
     * product it builds a new entry from the product, adds it to the kart and sets the flag.
     */
    public ObjPickOrderItem createOrReplaceObjectOrderItem(Struct_Catalog_Object productObj) {

        int positionOrderItem = -1;
        var productOrderSelect = new ObjPickOrderItem();

        if (productObj.isInKart) {

            for (int i = 0; i < instancePickingDetail.objPickOrderItemsKart.size(); i++) {

                var objProductRaw= instancePickingDetail.objPickOrderItemsKart.get(i);

                if (objProductRaw.cItemId == productObj.itemId && objProductRaw.location.equals(productObj.binLocation)) {

                    if (productObj.orderQty == 0) {
                        productObj.isInKart = false;
                        // The index is kept and the removal is done after the loop, once the
                        // search has stopped.
                        positionOrderItem = i;

                        break;
                    } else {
                        objProductRaw.qtySent = productObj.orderQty;
                        objProductRaw.quantity = productObj.orderQty;

                        System.out.println("TEST--UPDATE: " + objProductRaw.itemName + " Quantity: " + objProductRaw.qtySent);

                        productOrderSelect = objProductRaw;

                        break;
                    }
                }
            }

            // If no entry matched, the kart is left as it is.
            if (positionOrderItem != -1) {
                instancePickingDetail.objPickOrderItemsKart.remove(positionOrderItem);

                System.out.println("TEST--REMOVE");
            }


         return productOrderSelect;
        }

        var itemSelect = new ObjPickOrderItem();

        itemSelect.imgItem = 0;
        itemSelect.SyncFlag = 0;
        itemSelect.cStatusId = 1;
        itemSelect.unitTypeCode = "";
        itemSelect.cOrderItemStatusId = 1;
        itemSelect.cOrderItemXrefId = 0;
        // Falls back to order id 0 when the fragment has no selected order.
        itemSelect.cOrderId = (PickingDetailFragment.SelectedOrder != null) ? PickingDetailFragment.SelectedOrder.cOrderId : 0;
        itemSelect.location = productObj.binLocation;
        itemSelect.hasSerial = productObj.hasSerial;
        itemSelect.hasLot = productObj.hasLot;
        itemSelect.notes = productObj.notes;
        // Stock is the product's quantity plus quantityUnits, so 10 and 4 give 14.
        itemSelect.unitsInStock = productObj.quantity + productObj.quantityUnits;
        itemSelect.qtySent = productObj.orderQty;
        itemSelect.packSize = productObj.packSize;
        itemSelect.itemName = productObj.name;
        itemSelect.grossWeight = productObj.grossWG;
        itemSelect.upcCode = productObj.upcCode;
        itemSelect.itemCode = productObj.code;
        itemSelect.cItemId = productObj.itemId;
        itemSelect.isPicking = 1;
        itemSelect.quantity = productObj.orderQty;
        itemSelect.unitTypeCode = productObj.ItemTypeCode;
        itemSelect.isRandomW = productObj.isRandomWeight;

        instancePickingDetail.objPickOrderItemsKart.add(itemSelect);

        // The flag is set once the entry is in the kart, so later calls for this product update or
        // remove that entry instead of adding a second one.
        productObj.isInKart = true;

        System.out.println("TEST--CREATE: " + itemSelect.itemName + " Quantity: " + itemSelect.qtySent);

        return itemSelect;
    }

    /**
     * Undoes added products. Each product in the shown list that is flagged in the kart and has a
     * matching kart entry gets its flag cleared and orderQty reset to 0. The fragment's kart is
     * then replaced by a new empty list.
     */
    public void cancelAddingProduct() {

        int sizeProduct = items.size();
        int sizeOrderItem = instancePickingDetail.objPickOrderItemsKart.size();


        for (int i = 0; i < sizeProduct; i++) {
            var itemProduct = items.get(i);
            if (itemProduct.isInKart) {
                for (int j = 0; j < sizeOrderItem; j++) {
                    var itemOrderItem = instancePickingDetail.objPickOrderItemsKart.get(j);
                    if (itemOrderItem.cItemId == itemProduct.itemId && itemOrderItem.location.equals(itemProduct.binLocation)) {
                        itemProduct.isInKart = false;
                        itemProduct.orderQty = 0;
                    }
                }
            }
        }

        // A new list is assigned instead of clearing the old one, so anything still holding the
        // previous kart list keeps its entries.
        instancePickingDetail.objPickOrderItemsKart = new ArrayList<>();

    }


    /**
     * Shows a numeric keypad for one product. Digit and point keys go through setFieldQty, and
     * Done applies the value through setValueQtyPicked with the "keyboard" action. Every way of
     * closing it sets dialogKeyBoard back to null.
     */
    public void customDialogKeypad(Struct_Catalog_Object product) {
        // Closing a keypad that is still showing keeps at most one open, tied to the latest
        // product.
        if (dialogKeyBoard != null && dialogKeyBoard.isShowing()) {
            dialogKeyBoard.dismiss();
            dialogKeyBoard = null;
        }

        dialogKeyBoard = new Dialog(Objects.requireNonNull(context), R.style.CustomDialog);
        Window window = Objects.requireNonNull(dialogKeyBoard.getWindow());
        window.setBackgroundDrawableResource(android.R.color.transparent);

        var dialogBinding = KeyboardBinding.inflate(instancePickingDetail.getLayoutInflater(), null, false);
        dialogKeyBoard.setContentView(dialogBinding.getRoot());

        dialogBinding.itemCodeKeyword.setText(product.code);
        // A zero quantity opens as an empty field rather than "0", so the first digit typed isn't
        // appended after a zero.
        dialogBinding.inputValue.setText(product.orderQty != 0 ? AppMgr.decimalFormat.format(product.orderQty) : "");
        dialogBinding.itemNameKeyword.setText(product.name);

        dialogBinding.t9Key1.setOnClickListener(v -> setFieldQty(dialogBinding.inputValue, "1"));

        dialogBinding.t9Key2.setOnClickListener(v -> setFieldQty(dialogBinding.inputValue, "2"));

        dialogBinding.t9Key3.setOnClickListener(v -> setFieldQty(dialogBinding.inputValue, "3"));

        dialogBinding.t9Key4.setOnClickListener(v -> setFieldQty(dialogBinding.inputValue, "4"));

        dialogBinding.t9Key5.setOnClickListener(v -> setFieldQty(dialogBinding.inputValue, "5"));

        dialogBinding.t9Key6.setOnClickListener(v -> setFieldQty(dialogBinding.inputValue, "6"));

        dialogBinding.t9Key7.setOnClickListener(v -> setFieldQty(dialogBinding.inputValue, "7"));

        dialogBinding.t9Key8.setOnClickListener(v -> setFieldQty(dialogBinding.inputValue, "8"));

        dialogBinding.t9Key9.setOnClickListener(v -> setFieldQty(dialogBinding.inputValue, "9"));

        dialogBinding.t9Key0.setOnClickListener(v -> setFieldQty(dialogBinding.inputValue, "0"));

        dialogBinding.t9KeyPoint.setOnClickListener(v -> setFieldQty(dialogBinding.inputValue, "."));

        // Tapping the keypad's outer view closes it without changing the quantity.
        dialogBinding.keyboard.setOnClickListener(v -> {
            dialogKeyBoard.dismiss();
            dialogKeyBoard.cancel();
            dialogKeyBoard = null;
        });

        dialogBinding.t9KeyClear.setOnClickListener(v -> {
            dialogBinding.inputValue.setText("");
            // With the text cleared, the hint shows "|" as a cursor mark.
            dialogBinding.inputValue.setHint("|");
        });

        dialogBinding.t9KeyDone.setOnClickListener(v -> {
            String quantity = String.valueOf(dialogBinding.inputValue.getText()).trim();

            // Empty input, or input starting with a point, closes the dialog without a change.
            // Other text is parsed as a float, so "12.5" sets 12.5 and "5." sets 5.0. A value of 0
            // is then subject to the keyboard rule in setValueQtyPicked.
            if (!quantity.equals("") && quantity.indexOf(".") != 0) {
                setValueQtyPicked(product, "keyboard", Float.parseFloat(quantity));
                dialogKeyBoard.dismiss();
                dialogKeyBoard.cancel();
                dialogKeyBoard = null;
            } else {
                dialogKeyBoard.dismiss();
                dialogKeyBoard.cancel();
                dialogKeyBoard = null;
            }
        });

        dialogBinding.t9KeyBackspace.setOnClickListener(v -> {
            String quantity = String.valueOf(dialogBinding.inputValue.getText()).trim();

            // Drops the last character, and an empty field stays empty.
            if (quantity.length() > 0) {
                quantity = quantity.substring(0, quantity.length() - 1);
            }

            dialogBinding.inputValue.setText(quantity);
        });

        dialogKeyBoard.show();
    }




    /**
     * Appends one key to the field. A second decimal point is dropped, and a point typed into an
     * empty field becomes "0.". Keys ".", "5" give "0.5", and keys "1", ".", ".", "2" give "1.2".
     */
    private void setFieldQty(EditText input, String keyDown){

        boolean isQtyValid;
        boolean isPoint = keyDown.equals(".");

        if (isPoint && input.getText().toString().contains(".")) {
            isQtyValid = false;
        } else {
            isQtyValid = true;
        }

        if (isQtyValid) {

            if (input.getText().length() == 0 && isPoint) {
                input.setText(input.getText().toString().concat("0."));
            } else {
                input.setText(input.getText().toString().concat(keyDown));
            }

        }
    }



    @SuppressLint("NotifyDataSetChanged")
    private class ItemFilter extends Filter {

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {

            String filterString = constraint.toString().toLowerCase();

            FilterResults results = new FilterResults();

            // Filtering always starts from the full list, so a new search text isn't applied on
            // top of the previous result.
            final List<Struct_Catalog_Object> list = itemsBackUp;

            int count = list.size();
            final ArrayList<Struct_Catalog_Object> nlist = new ArrayList<>();

            Struct_Catalog_Object product;
            boolean itemFound, match;
            // Count of the fragment's order items, used as the bound of the inner search below.
            int  positionRaw = instancePickingDetail.items.size();

            for (int i = 0; i < count; i++) {

                product = list.get(i);

                match = true;

                // An empty search text matches every product, leaving only the order exclusion
                // below.
                if (filterString.length() > 0) {
                    // While scanning is active only the UPC is compared, otherwise the name or the
                    // code. Both sides are lowercased, so "ab" matches code "XAB1".
                    if (instancePickingDetail.isScanActive) {
                        if (!product.upcCode.toLowerCase().contains(filterString)) {
                            match = false;
                        }
                    } else {
                        if (!(product.name.toLowerCase().contains(filterString)
                                || product.code.toLowerCase().contains(filterString))) {
                            match = false;
                        }
                    }
                }

                // Products already present in the order are left out
                itemFound = false;

                ObjPickOrderItem objProductRaw;

                // The loop breaks on the first match, so itemFound ends true only when some order
                // line has the same item id and bin location. A product with id 7 at "A-01" is
                // hidden by a line for 7 at "A-01" but shown when that line is at "B-02".
                for (int j = 0; j < positionRaw; j++) {

                    objProductRaw = instancePickingDetail.items.get(j);

                    if (objProductRaw.cItemId == product.itemId && objProductRaw.location.equals(product.binLocation)) {
                        itemFound = true;
                    } else {
                        itemFound = false;
                    }

                    if (itemFound) {
                        break;
                    }

                }

                if ((!itemFound) && (match)) {
                    nlist.add(product);
                }
            }

            results.values = nlist;
            results.count = nlist.size();

            return results;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {

            // Filter delivers results here on the UI thread. Positions change with the new list,
            // so the highlight is cleared.
            items = (ArrayList<Struct_Catalog_Object>) results.values;
            current = -1;

            // The fragment's results view is visible only when no product is left.
            instancePickingDetail.binding.results.setVisibility(items.size() <= 0 ? View.VISIBLE : View.GONE);

            notifyDataSetChanged();

        }
    }


    /**
     * Keeps the row binding so that onBindViewHolder reaches the row's views directly.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        PickAddItemRowBinding binding;

        ViewHolder(PickAddItemRowBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
