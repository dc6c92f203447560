/*
 * Binds the inventory fragment's layout to typed view references, with no data variables or
 * binding expressions. The static block maps each view id to a slot index. The public constructor
 * has mapBindings fill a 108-slot array from the view tree, and the private constructor casts each
 * slot to its widget type and hands the views to the superclass. After that, one dirty-flag word
 * drives rebinding: invalidateAll sets it and requests a rebind, hasPendingBindings reports it,
 * and executeBindings clears it without touching any view.
 */
package com.nortevik.wms.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.nortevik.wms.R;

public class FragmentInventoryBindingImpl extends FragmentInventoryBinding  {

    /**
     * Null, so mapBindings treats no child of the root as an included layout that needs its own
     * nested binding object.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each R.id to the slot in the bindings array where mapBindings stores that view. Slot 0
     * has no entry here, yet bindings[0] is read below as the FrameLayout, so that slot is filled
     * without an id lookup.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Indices run from 1 to 107 with no gaps and no repeats. Adding a view needs a new index
        // here, a count one higher in the public constructor, and a cast of the new slot at the
        // matching position in the super call.
        sViewsWithIds.put(R.id.PhysicalDetailLayout, 1);
        sViewsWithIds.put(R.id.layoutHeaderInfo, 2);
        sViewsWithIds.put(R.id.backSubModule, 3);
        sViewsWithIds.put(R.id.tvSubModule, 4);
        sViewsWithIds.put(R.id.imgAdd, 5);
        sViewsWithIds.put(R.id.scanIcon, 6);
        sViewsWithIds.put(R.id.lineHeader, 7);
        sViewsWithIds.put(R.id.layoutTabs, 8);
        sViewsWithIds.put(R.id.tabInfo, 9);
        // For example, R.id.tabInventory maps to 10, so its view lands in bindings[10] and is cast
        // to MaterialButton in the super call.
        sViewsWithIds.put(R.id.tabInventory, 10);
        sViewsWithIds.put(R.id.tabNotFound, 11);
        sViewsWithIds.put(R.id.layoutSearchItems, 12);
        sViewsWithIds.put(R.id.searchInventoryItems, 13);
        sViewsWithIds.put(R.id.checkAllZero, 14);
        sViewsWithIds.put(R.id.infoInventoryLayout, 15);
        sViewsWithIds.put(R.id.warehouseLayout, 16);
        sViewsWithIds.put(R.id.warehouseName, 17);
        sViewsWithIds.put(R.id.warehouseNameValue, 18);
        sViewsWithIds.put(R.id.refNumberLayout, 19);
        sViewsWithIds.put(R.id.refNumberText, 20);
        sViewsWithIds.put(R.id.refNumberValue, 21);
        sViewsWithIds.put(R.id.layoutEmpty, 22);
        sViewsWithIds.put(R.id.ivIndicatorAddProduct, 23);
        sViewsWithIds.put(R.id.titleNotFound, 24);
        sViewsWithIds.put(R.id.descriptionNotFound, 25);
        sViewsWithIds.put(R.id.recyclerNotFound, 26);
        sViewsWithIds.put(R.id.layoutBottom, 27);
        sViewsWithIds.put(R.id.buttonsBottom, 28);
        sViewsWithIds.put(R.id.NoteSummary, 29);
        sViewsWithIds.put(R.id.SignSummary, 30);
        sViewsWithIds.put(R.id.btnSummary, 31);
        sViewsWithIds.put(R.id.ItemDetailLayout, 32);
        sViewsWithIds.put(R.id.topItemDetail, 33);
        sViewsWithIds.put(R.id.backItemDetail, 34);
        sViewsWithIds.put(R.id.titleItemDetail, 35);
        sViewsWithIds.put(R.id.rightMenuItemDetail, 36);
        sViewsWithIds.put(R.id.scanIconItemDetail, 37);
        sViewsWithIds.put(R.id.layoutItemInfo, 38);
        sViewsWithIds.put(R.id.itemImage, 39);
        sViewsWithIds.put(R.id.itemCode, 40);
        sViewsWithIds.put(R.id.itemName, 41);
        sViewsWithIds.put(R.id.UMDetailLabel, 42);
        sViewsWithIds.put(R.id.UMDetailValue, 43);
        sViewsWithIds.put(R.id.inStockLabel, 44);
        sViewsWithIds.put(R.id.stockQty, 45);
        sViewsWithIds.put(R.id.upcCode, 46);
        sViewsWithIds.put(R.id.layoutDifferenceNote, 47);
        sViewsWithIds.put(R.id.diffQtyLabel, 48);
        sViewsWithIds.put(R.id.diffQtyValue, 49);
        sViewsWithIds.put(R.id.ivItemNote, 50);
        sViewsWithIds.put(R.id.layoutItemPhoto, 51);
        sViewsWithIds.put(R.id.ivItemPhoto, 52);
        sViewsWithIds.put(R.id.textItemPhoto, 53);
        sViewsWithIds.put(R.id.newQtyLabel, 54);
        sViewsWithIds.put(R.id.newQtyValue, 55);
        sViewsWithIds.put(R.id.headerItemLineTracking, 56);
        sViewsWithIds.put(R.id.binLotLabelHeader, 57);
        sViewsWithIds.put(R.id.qtyLabHeader, 58);
        sViewsWithIds.put(R.id.UmNewQtyHeader, 59);
        sViewsWithIds.put(R.id.recyclerItemTracking, 60);
        sViewsWithIds.put(R.id.tabNavigator, 61);
        sViewsWithIds.put(R.id.layoutPrev, 62);
        sViewsWithIds.put(R.id.previoItem, 63);
        sViewsWithIds.put(R.id.ivAddItem, 64);
        sViewsWithIds.put(R.id.layoutNext, 65);
        sViewsWithIds.put(R.id.nextItem, 66);
        sViewsWithIds.put(R.id.layoutAddItems, 67);
        sViewsWithIds.put(R.id.topAddItems, 68);
        sViewsWithIds.put(R.id.backAddItems, 69);
        sViewsWithIds.put(R.id.titleVendorItems, 70);
        sViewsWithIds.put(R.id.rightMenuAddItems, 71);
        sViewsWithIds.put(R.id.iconFilterAddItems, 72);
        sViewsWithIds.put(R.id.scanAddItems, 73);
        sViewsWithIds.put(R.id.layoutSearchAddItems, 74);
        sViewsWithIds.put(R.id.searchAddItems, 75);
        sViewsWithIds.put(R.id.recyclerAddItems, 76);
        sViewsWithIds.put(R.id.layoutItemForm, 77);
        sViewsWithIds.put(R.id.topItemForm, 78);
        sViewsWithIds.put(R.id.backItemForm, 79);
        sViewsWithIds.put(R.id.titleForm, 80);
        sViewsWithIds.put(R.id.rightMenuItemForm, 81);
        sViewsWithIds.put(R.id.scanIconItemForm, 82);
        sViewsWithIds.put(R.id.labelsTopItemForm, 83);
        sViewsWithIds.put(R.id.inStockLine, 84);
        sViewsWithIds.put(R.id.qtyLine, 85);
        sViewsWithIds.put(R.id.diffQtyItemFormLabel, 86);
        sViewsWithIds.put(R.id.diffQtyItemForm, 87);
        sViewsWithIds.put(R.id.layoutMainForm, 88);
        sViewsWithIds.put(R.id.mainLayoutQty, 89);
        sViewsWithIds.put(R.id.qty, 90);
        sViewsWithIds.put(R.id.qtyLayout, 91);
        sViewsWithIds.put(R.id.lessBtn, 92);
        sViewsWithIds.put(R.id.qtyValue, 93);
        sViewsWithIds.put(R.id.addBtn, 94);
        sViewsWithIds.put(R.id.textInputUnitTypeCodeItemForm, 95);
        sViewsWithIds.put(R.id.unitTypeCodeItemForm, 96);
        sViewsWithIds.put(R.id.layoutTracking, 97);
        sViewsWithIds.put(R.id.layoutTagTracking, 98);
        sViewsWithIds.put(R.id.tabNavigatorItemForm, 99);
        sViewsWithIds.put(R.id.layoutPrevItemForm, 100);
        sViewsWithIds.put(R.id.previoItemItemForm, 101);
        sViewsWithIds.put(R.id.saveItemTracking, 102);
        sViewsWithIds.put(R.id.layoutNextItemForm, 103);
        sViewsWithIds.put(R.id.nextItemItemForm, 104);
        // These are the highest indices, 105 to 107. The array length passed to mapBindings must
        // stay at least one more than the largest index, or storing the view would go past the end
        // of the array.
        sViewsWithIds.put(R.id.loadingView, 105);
        sViewsWithIds.put(R.id.progressBar_cyclic, 106);
        sViewsWithIds.put(R.id.loadingText, 107);
    }

    /**
     * 108 is the array length: slots 0 through 107, which is one more than the highest mapped
     * index. The tree under root is walked once here, before any field of this class exists.
     */
    public FragmentInventoryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 108, sIncludes, sViewsWithIds));
    }
    /**
     * The argument order follows the superclass constructor's parameter list, not the slot
     * numbers. Each cast must match the real widget class in the layout, or a ClassCastException
     * is thrown while the binding is built. The 0 is the local field count, so nothing observable
     * is tracked, which agrees with onFieldChange.
     */
    private FragmentInventoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[32]
            , (com.google.android.material.button.MaterialButton) bindings[29]
            , (android.widget.RelativeLayout) bindings[1]
            , (com.google.android.material.button.MaterialButton) bindings[30]
            , (android.widget.TextView) bindings[42]
            , (android.widget.TextView) bindings[43]
            , (android.widget.TextView) bindings[59]
            , (com.google.android.material.button.MaterialButton) bindings[94]
            , (android.widget.ImageView) bindings[69]
            , (android.widget.ImageView) bindings[34]
            , (android.widget.ImageView) bindings[79]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.FrameLayout) bindings[0]
            , (android.widget.TextView) bindings[57]
            , (android.widget.TextView) bindings[31]
            , (android.widget.LinearLayout) bindings[28]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[87]
            , (android.widget.TextView) bindings[86]
            , (android.widget.TextView) bindings[48]
            , (android.widget.TextView) bindings[49]
            , (android.widget.RelativeLayout) bindings[56]
            , (android.widget.ImageView) bindings[72]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[44]
            , (android.widget.TextView) bindings[84]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.TextView) bindings[40]
            , (android.widget.ImageView) bindings[39]
            , (android.widget.TextView) bindings[41]
            , (android.widget.ImageView) bindings[64]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.ImageView) bindings[50]
            , (android.widget.ImageView) bindings[52]
            , (android.widget.LinearLayout) bindings[83]
            , (android.widget.RelativeLayout) bindings[67]
            , (android.widget.RelativeLayout) bindings[27]
            , (android.widget.RelativeLayout) bindings[47]
            , (android.widget.RelativeLayout) bindings[22]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[77]
            , (android.widget.LinearLayout) bindings[38]
            , (android.widget.RelativeLayout) bindings[51]
            , (android.widget.RelativeLayout) bindings[88]
            , (android.widget.RelativeLayout) bindings[65]
            , (android.widget.RelativeLayout) bindings[103]
            , (android.widget.RelativeLayout) bindings[62]
            , (android.widget.RelativeLayout) bindings[100]
            , (android.widget.RelativeLayout) bindings[74]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[98]
            , (android.widget.ScrollView) bindings[97]
            , (com.google.android.material.button.MaterialButton) bindings[92]
            , (android.view.View) bindings[7]
            , (android.widget.TextView) bindings[107]
            , (android.widget.RelativeLayout) bindings[105]
            , (android.widget.RelativeLayout) bindings[89]
            , (android.widget.TextView) bindings[54]
            , (android.widget.TextView) bindings[55]
            , (android.widget.ImageButton) bindings[66]
            , (android.widget.ImageButton) bindings[104]
            , (android.widget.ImageButton) bindings[63]
            , (android.widget.ImageButton) bindings[101]
            , (android.widget.ProgressBar) bindings[106]
            , (android.widget.TextView) bindings[90]
            , (android.widget.TextView) bindings[58]
            , (android.widget.RelativeLayout) bindings[91]
            , (android.widget.TextView) bindings[85]
            , (android.widget.TextView) bindings[93]
            , (androidx.recyclerview.widget.RecyclerView) bindings[76]
            , (androidx.recyclerview.widget.RecyclerView) bindings[60]
            , (androidx.recyclerview.widget.RecyclerView) bindings[26]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (android.widget.EditText) bindings[21]
            , (android.widget.LinearLayout) bindings[71]
            , (android.widget.LinearLayout) bindings[36]
            , (android.widget.LinearLayout) bindings[81]
            , (com.google.android.material.button.MaterialButton) bindings[102]
            , (android.widget.ImageView) bindings[73]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[37]
            , (android.widget.ImageView) bindings[82]
            , (androidx.appcompat.widget.SearchView) bindings[75]
            , (androidx.appcompat.widget.SearchView) bindings[13]
            , (android.widget.TextView) bindings[45]
            , (com.google.android.material.button.MaterialButton) bindings[9]
            , (com.google.android.material.button.MaterialButton) bindings[10]
            , (android.widget.LinearLayout) bindings[61]
            , (android.widget.LinearLayout) bindings[99]
            , (com.google.android.material.button.MaterialButton) bindings[11]
            , (com.google.android.material.textfield.TextInputLayout) bindings[95]
            , (android.widget.TextView) bindings[53]
            , (android.widget.TextView) bindings[80]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[70]
            , (android.widget.RelativeLayout) bindings[68]
            , (android.widget.RelativeLayout) bindings[33]
            , (android.widget.RelativeLayout) bindings[78]
            , (android.widget.TextView) bindings[4]
            , (android.widget.AutoCompleteTextView) bindings[96]
            , (android.widget.TextView) bindings[46]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.EditText) bindings[18]
            );
        // Clears the view tag on basePhysicalInv once mapping has read it, so the tag no longer
        // holds that marker after construction.
        this.basePhysicalInv.setTag(null);
        // Attaches this binding to root, so a later lookup of the binding for that root view
        // returns this instance.
        setRootTag(root);
        // Runs after the field initializer has set mDirtyFlags to all ones. It narrows the flags
        // to the single bit 0x1 and schedules the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
