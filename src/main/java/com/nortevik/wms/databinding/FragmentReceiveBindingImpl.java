/*
 * Binds the receive screen's view tree to typed widget fields and binds no data variables. A
 * static table gives each of 160 view ids a slot from 1 to 160. The public constructor has the
 * data binding library fill a 161-slot array from the inflated root. The private constructor casts
 * each slot to its widget type and passes it to FragmentReceiveBinding in that superclass's
 * parameter order. After that, invalidateAll marks the binding dirty and requests a rebind, and
 * executeBindings only clears the flag; after construction every read or write of mDirtyFlags
 * happens under the instance lock.
 */
package com.nortevik.wms.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.nortevik.wms.R;

/**
 * The widget references live in the superclass; this subclass supplies the id-to-slot table, the
 * casts, and a dirty-flag lifecycle that uses a single bit.
 */
public class FragmentReceiveBindingImpl extends FragmentReceiveBinding {

    /**
     * Null tells mapBindings that this layout includes no other bound layouts, so every slot holds
     * a plain view rather than a nested binding.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps an R.id to its index in the array that mapBindings fills. For example, R.id.btnReceive
     * maps to 13, so the view found with that id lands in bindings[13] and the private constructor
     * casts it to MaterialButton.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots run from 1 to 160 with no gaps or repeats. Slot 0 has no entry here; mapBindings
        // fills it from the tagged root, and the private constructor reads it as a RelativeLayout.
        // A new id needs the next free slot here and a matching increase of the 161 array size in
        // the public constructor, or its slot will not fit in the array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.topMenu, 1);
        sViewsWithIds.put(R.id.backButton, 2);
        sViewsWithIds.put(R.id.titleReceive, 3);
        sViewsWithIds.put(R.id.rightMenuReceive, 4);
        sViewsWithIds.put(R.id.iconFilter, 5);
        sViewsWithIds.put(R.id.iconSort, 6);
        sViewsWithIds.put(R.id.addVendorItems, 7);
        sViewsWithIds.put(R.id.scanIconReceive, 8);
        sViewsWithIds.put(R.id.lineDivider, 9);
        sViewsWithIds.put(R.id.menuTabs, 10);
        sViewsWithIds.put(R.id.tabMainReceive, 11);
        sViewsWithIds.put(R.id.btnOpenPOInfo, 12);
        sViewsWithIds.put(R.id.btnReceive, 13);
        sViewsWithIds.put(R.id.infoLayout, 14);
        sViewsWithIds.put(R.id.accountId, 15);
        sViewsWithIds.put(R.id.accountName, 16);
        sViewsWithIds.put(R.id.layoutPOItem, 17);
        sViewsWithIds.put(R.id.numberPO, 18);
        sViewsWithIds.put(R.id.partialPO, 19);
        sViewsWithIds.put(R.id.layoutRow2, 20);
        sViewsWithIds.put(R.id.mountPO, 21);
        sViewsWithIds.put(R.id.datePO, 22);
        sViewsWithIds.put(R.id.layoutRow3, 23);
        sViewsWithIds.put(R.id.lineNumbers, 24);
        sViewsWithIds.put(R.id.totalQty, 25);
        sViewsWithIds.put(R.id.totalWeight, 26);
        sViewsWithIds.put(R.id.refNumber, 27);
        sViewsWithIds.put(R.id.lineDividerDetailPOInfo, 28);
        sViewsWithIds.put(R.id.warehouseLayout, 29);
        sViewsWithIds.put(R.id.warehouseName, 30);
        sViewsWithIds.put(R.id.warehouseNameValue, 31);
        sViewsWithIds.put(R.id.refNumberLayout, 32);
        sViewsWithIds.put(R.id.refNumberText, 33);
        sViewsWithIds.put(R.id.refNumberValue, 34);
        sViewsWithIds.put(R.id.layoutReceived, 35);
        sViewsWithIds.put(R.id.layoutNotFound, 36);
        sViewsWithIds.put(R.id.ivIndicatorAddProduct, 37);
        sViewsWithIds.put(R.id.titleNotFound, 38);
        sViewsWithIds.put(R.id.descriptionNotFound, 39);
        sViewsWithIds.put(R.id.recyclerReceived, 40);
        sViewsWithIds.put(R.id.btnSummary, 41);
        sViewsWithIds.put(R.id.layoutVendorItems, 42);
        sViewsWithIds.put(R.id.topVendorItems, 43);
        sViewsWithIds.put(R.id.backVendorItems, 44);
        sViewsWithIds.put(R.id.titleVendorItems, 45);
        sViewsWithIds.put(R.id.rightMenuVendorItems, 46);
        sViewsWithIds.put(R.id.iconFilterVendorItems, 47);
        sViewsWithIds.put(R.id.scanIconVendorItems, 48);
        sViewsWithIds.put(R.id.layoutSearchVendorItems, 49);
        sViewsWithIds.put(R.id.searchVendorItems, 50);
        sViewsWithIds.put(R.id.recyclerVendorItems, 51);
        sViewsWithIds.put(R.id.ItemDetailLayout, 52);
        sViewsWithIds.put(R.id.topItemDetail, 53);
        sViewsWithIds.put(R.id.backItemDetail, 54);
        sViewsWithIds.put(R.id.titleItemDetail, 55);
        sViewsWithIds.put(R.id.rightMenuItemDetail, 56);
        sViewsWithIds.put(R.id.scanIconItemDetail, 57);
        sViewsWithIds.put(R.id.layoutItemInfo, 58);
        sViewsWithIds.put(R.id.itemImage, 59);
        sViewsWithIds.put(R.id.itemCode, 60);
        sViewsWithIds.put(R.id.itemName, 61);
        sViewsWithIds.put(R.id.UMDetailLabel, 62);
        sViewsWithIds.put(R.id.UMDetailValue, 63);
        sViewsWithIds.put(R.id.poQtyLabel, 64);
        sViewsWithIds.put(R.id.poQty, 65);
        sViewsWithIds.put(R.id.upcCode, 66);
        sViewsWithIds.put(R.id.layoutDifferenceNote, 67);
        sViewsWithIds.put(R.id.diffQtyLabel, 68);
        sViewsWithIds.put(R.id.diffQtyValue, 69);
        sViewsWithIds.put(R.id.ivItemNote, 70);
        sViewsWithIds.put(R.id.layoutItemPhoto, 71);
        sViewsWithIds.put(R.id.ivItemPhoto, 72);
        sViewsWithIds.put(R.id.textItemPhoto, 73);
        sViewsWithIds.put(R.id.qtyReceivedLabel, 74);
        sViewsWithIds.put(R.id.qtyReceivedValue, 75);
        sViewsWithIds.put(R.id.headerItemLineTracking, 76);
        sViewsWithIds.put(R.id.binLabelHeader, 77);
        sViewsWithIds.put(R.id.lotLabelHeader, 78);
        sViewsWithIds.put(R.id.unitTypeLabelHeader, 79);
        sViewsWithIds.put(R.id.qtyLabelHeader, 80);
        sViewsWithIds.put(R.id.recyclerItemTracking, 81);
        sViewsWithIds.put(R.id.tabNavigator, 82);
        sViewsWithIds.put(R.id.layoutPrev, 83);
        sViewsWithIds.put(R.id.previoItem, 84);
        sViewsWithIds.put(R.id.ivAddItem, 85);
        sViewsWithIds.put(R.id.layoutNext, 86);
        sViewsWithIds.put(R.id.nextItem, 87);
        sViewsWithIds.put(R.id.layoutItemForm, 88);
        sViewsWithIds.put(R.id.topItemForm, 89);
        sViewsWithIds.put(R.id.backItemForm, 90);
        sViewsWithIds.put(R.id.titleForm, 91);
        sViewsWithIds.put(R.id.rightMenuItemForm, 92);
        sViewsWithIds.put(R.id.scanIconItemForm, 93);
        sViewsWithIds.put(R.id.labelsTopItemForm, 94);
        sViewsWithIds.put(R.id.poQtyItemFormLabel, 95);
        sViewsWithIds.put(R.id.poQtyItemForm, 96);
        sViewsWithIds.put(R.id.diffQtyItemFormLabel, 97);
        sViewsWithIds.put(R.id.diffQtyItemForm, 98);
        sViewsWithIds.put(R.id.qtyReceivedItemFormLabel, 99);
        sViewsWithIds.put(R.id.qtyReceivedItemForm, 100);
        sViewsWithIds.put(R.id.layoutMainForm, 101);
        sViewsWithIds.put(R.id.mainLayoutQty, 102);
        sViewsWithIds.put(R.id.qty, 103);
        sViewsWithIds.put(R.id.qtyLayout, 104);
        sViewsWithIds.put(R.id.lessBtn, 105);
        sViewsWithIds.put(R.id.qtyValue, 106);
        sViewsWithIds.put(R.id.addBtn, 107);
        sViewsWithIds.put(R.id.textInputUnitTypeCodeItemForm, 108);
        sViewsWithIds.put(R.id.unitTypeCodeItemForm, 109);
        sViewsWithIds.put(R.id.layoutTracking, 110);
        sViewsWithIds.put(R.id.layoutTagTracking, 111);
        sViewsWithIds.put(R.id.tabNavigatorItemForm, 112);
        sViewsWithIds.put(R.id.layoutPrevItemForm, 113);
        sViewsWithIds.put(R.id.previoItemItemForm, 114);
        sViewsWithIds.put(R.id.saveItemTracking, 115);
        sViewsWithIds.put(R.id.layoutNextItemForm, 116);
        sViewsWithIds.put(R.id.nextItemItemForm, 117);
        sViewsWithIds.put(R.id.ResumeView, 118);
        sViewsWithIds.put(R.id.layoutTopSummary, 119);
        sViewsWithIds.put(R.id.closeSummary, 120);
        sViewsWithIds.put(R.id.titleSummary, 121);
        sViewsWithIds.put(R.id.headerResume, 122);
        sViewsWithIds.put(R.id.referenceResume, 123);
        sViewsWithIds.put(R.id.dateResumeLayout, 124);
        sViewsWithIds.put(R.id.dateResumeLabel, 125);
        sViewsWithIds.put(R.id.dateResume, 126);
        sViewsWithIds.put(R.id.whFromResumeLayout, 127);
        sViewsWithIds.put(R.id.whFromResumeLabel, 128);
        sViewsWithIds.put(R.id.whFromResume, 129);
        sViewsWithIds.put(R.id.labelsTop, 130);
        sViewsWithIds.put(R.id.lineNumbersSummaryLabel, 131);
        sViewsWithIds.put(R.id.lineNumbersSummary, 132);
        sViewsWithIds.put(R.id.totalWeightSummmary, 133);
        sViewsWithIds.put(R.id.itemNumbersSummary, 134);
        sViewsWithIds.put(R.id.headerSummary, 135);
        sViewsWithIds.put(R.id.recyclerSummary, 136);
        sViewsWithIds.put(R.id.layoutBottom, 137);
        sViewsWithIds.put(R.id.buttonsBottom, 138);
        sViewsWithIds.put(R.id.NoteSummary, 139);
        sViewsWithIds.put(R.id.SignSummary, 140);
        sViewsWithIds.put(R.id.Approve, 141);
        sViewsWithIds.put(R.id.sortLayout, 142);
        sViewsWithIds.put(R.id.titleSort, 143);
        sViewsWithIds.put(R.id.lblTitleSort, 144);
        sViewsWithIds.put(R.id.sortClear, 145);
        sViewsWithIds.put(R.id.sortName, 146);
        sViewsWithIds.put(R.id.sortCode, 147);
        sViewsWithIds.put(R.id.sortGroup, 148);
        sViewsWithIds.put(R.id.filterLayout, 149);
        sViewsWithIds.put(R.id.titleFilter, 150);
        sViewsWithIds.put(R.id.lblTitleFilter, 151);
        sViewsWithIds.put(R.id.filterClear, 152);
        sViewsWithIds.put(R.id.filterInStock, 153);
        sViewsWithIds.put(R.id.filterNotOnCart, 154);
        sViewsWithIds.put(R.id.filterNeverOrdered, 155);
        sViewsWithIds.put(R.id.filterNew, 156);
        sViewsWithIds.put(R.id.filterOnSale, 157);
        sViewsWithIds.put(R.id.loadingView, 158);
        sViewsWithIds.put(R.id.progressBar_cyclic, 159);
        sViewsWithIds.put(R.id.loadingText, 160);
    }

    /**
     * Inflation entry point: mapBindings walks the root and its descendants and puts each view
     * whose id appears in sViewsWithIds at its mapped index in a new array. It then hands that
     * array to the private constructor.
     */
    public FragmentReceiveBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 161 covers slot 0 plus the 160 slots in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 161, sIncludes, sViewsWithIds));
    }
    /**
     * Receives the array filled by mapBindings. A slot whose id was not found in the inflated tree
     * stays null, and casting null passes it through to the superclass unchanged.
     */
    private FragmentReceiveBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observable fields this binding watches. The remaining arguments
        // must follow the superclass constructor's parameter order exactly, because each cast
        // picks a slot by number; a mismatch either throws ClassCastException or attaches a view
        // to the wrong field. The slots appear in the superclass's field order rather than table
        // order: bindings[141] comes first, and bindings[0] is the sixteenth argument.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[141]
            , (android.widget.RelativeLayout) bindings[52]
            , (com.google.android.material.button.MaterialButton) bindings[139]
            , (android.widget.RelativeLayout) bindings[118]
            , (com.google.android.material.button.MaterialButton) bindings[140]
            , (android.widget.TextView) bindings[62]
            , (android.widget.TextView) bindings[63]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (com.google.android.material.button.MaterialButton) bindings[107]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[54]
            , (android.widget.ImageView) bindings[90]
            , (android.widget.ImageView) bindings[44]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[77]
            , (com.google.android.material.button.MaterialButton) bindings[12]
            , (com.google.android.material.button.MaterialButton) bindings[13]
            , (android.widget.TextView) bindings[41]
            , (android.widget.LinearLayout) bindings[138]
            , (android.widget.ImageView) bindings[120]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[126]
            , (android.widget.TextView) bindings[125]
            , (android.widget.LinearLayout) bindings[124]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[98]
            , (android.widget.TextView) bindings[97]
            , (android.widget.TextView) bindings[68]
            , (android.widget.TextView) bindings[69]
            , (android.widget.LinearLayout) bindings[152]
            , (android.widget.LinearLayout) bindings[153]
            , (android.widget.RelativeLayout) bindings[149]
            , (android.widget.LinearLayout) bindings[155]
            , (android.widget.LinearLayout) bindings[156]
            , (android.widget.LinearLayout) bindings[154]
            , (android.widget.LinearLayout) bindings[157]
            , (android.widget.RelativeLayout) bindings[76]
            , (android.widget.RelativeLayout) bindings[122]
            , (android.widget.LinearLayout) bindings[135]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[47]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ScrollView) bindings[14]
            , (android.widget.TextView) bindings[60]
            , (android.widget.ImageView) bindings[59]
            , (android.widget.TextView) bindings[61]
            , (android.widget.TextView) bindings[134]
            , (android.widget.ImageView) bindings[85]
            , (android.widget.ImageView) bindings[37]
            , (android.widget.ImageView) bindings[70]
            , (android.widget.ImageView) bindings[72]
            , (android.widget.LinearLayout) bindings[130]
            , (android.widget.LinearLayout) bindings[94]
            , (android.widget.RelativeLayout) bindings[137]
            , (android.widget.RelativeLayout) bindings[67]
            , (android.widget.RelativeLayout) bindings[88]
            , (android.widget.LinearLayout) bindings[58]
            , (android.widget.RelativeLayout) bindings[71]
            , (android.widget.RelativeLayout) bindings[101]
            , (android.widget.RelativeLayout) bindings[86]
            , (android.widget.RelativeLayout) bindings[116]
            , (android.widget.RelativeLayout) bindings[36]
            , (android.widget.RelativeLayout) bindings[17]
            , (android.widget.RelativeLayout) bindings[83]
            , (android.widget.RelativeLayout) bindings[113]
            , (android.widget.RelativeLayout) bindings[35]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.RelativeLayout) bindings[49]
            , (android.widget.LinearLayout) bindings[111]
            , (android.widget.RelativeLayout) bindings[119]
            , (android.widget.ScrollView) bindings[110]
            , (android.widget.RelativeLayout) bindings[42]
            , (android.widget.TextView) bindings[151]
            , (android.widget.TextView) bindings[144]
            , (com.google.android.material.button.MaterialButton) bindings[105]
            , (android.view.View) bindings[9]
            , (android.view.View) bindings[28]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[132]
            , (android.widget.TextView) bindings[131]
            , (android.widget.TextView) bindings[160]
            , (android.widget.RelativeLayout) bindings[158]
            , (android.widget.TextView) bindings[78]
            , (android.widget.RelativeLayout) bindings[102]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.TextView) bindings[21]
            , (android.widget.ImageButton) bindings[87]
            , (android.widget.ImageButton) bindings[117]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[65]
            , (android.widget.TextView) bindings[96]
            , (android.widget.TextView) bindings[95]
            , (android.widget.TextView) bindings[64]
            , (android.widget.ImageButton) bindings[84]
            , (android.widget.ImageButton) bindings[114]
            , (android.widget.ProgressBar) bindings[159]
            , (android.widget.TextView) bindings[103]
            , (android.widget.TextView) bindings[80]
            , (android.widget.RelativeLayout) bindings[104]
            , (android.widget.TextView) bindings[100]
            , (android.widget.TextView) bindings[99]
            , (android.widget.TextView) bindings[74]
            , (android.widget.TextView) bindings[75]
            , (android.widget.TextView) bindings[106]
            , (androidx.recyclerview.widget.RecyclerView) bindings[81]
            , (androidx.recyclerview.widget.RecyclerView) bindings[40]
            , (androidx.recyclerview.widget.RecyclerView) bindings[136]
            , (androidx.recyclerview.widget.RecyclerView) bindings[51]
            , (android.widget.TextView) bindings[27]
            , (android.widget.LinearLayout) bindings[32]
            , (android.widget.TextView) bindings[33]
            , (android.widget.EditText) bindings[34]
            , (android.widget.TextView) bindings[123]
            , (android.widget.LinearLayout) bindings[56]
            , (android.widget.LinearLayout) bindings[92]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[46]
            , (com.google.android.material.button.MaterialButton) bindings[115]
            , (android.widget.ImageView) bindings[57]
            , (android.widget.ImageView) bindings[93]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[48]
            , (androidx.appcompat.widget.SearchView) bindings[50]
            , (android.widget.LinearLayout) bindings[145]
            , (android.widget.LinearLayout) bindings[147]
            , (android.widget.LinearLayout) bindings[148]
            , (android.widget.RelativeLayout) bindings[142]
            , (android.widget.LinearLayout) bindings[146]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[82]
            , (android.widget.LinearLayout) bindings[112]
            , (com.google.android.material.textfield.TextInputLayout) bindings[108]
            , (android.widget.TextView) bindings[73]
            , (android.widget.LinearLayout) bindings[150]
            , (android.widget.TextView) bindings[91]
            , (android.widget.TextView) bindings[55]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[3]
            , (android.widget.LinearLayout) bindings[143]
            , (android.widget.TextView) bindings[121]
            , (android.widget.TextView) bindings[45]
            , (android.widget.RelativeLayout) bindings[53]
            , (android.widget.RelativeLayout) bindings[89]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[43]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[133]
            , (android.widget.AutoCompleteTextView) bindings[109]
            , (android.widget.TextView) bindings[79]
            , (android.widget.TextView) bindings[66]
            , (android.widget.LinearLayout) bindings[29]
            , (android.widget.TextView) bindings[30]
            , (android.widget.EditText) bindings[31]
            , (android.widget.TextView) bindings[129]
            , (android.widget.TextView) bindings[128]
            , (android.widget.LinearLayout) bindings[127]
            );
        // Clears the marker tag that let mapBindings recognise this view during mapping, so the
        // tag no longer carries that marker.
        this.baseReceiveDetail.setTag(null);
        // Stores this binding on the root view so the library can later look it up from the view
        // alone.
        setRootTag(root);
        // Sets the flag to 1 and schedules the first executeBindings, which then clears it.
        invalidateAll();
    }

    /**
     * mDirtyFlags starts as all ones when the field is initialised and is set to 0x1 here. With no
     * variables, bit 0 is the only bit this class sets, and any nonzero value means a bind is
     * pending.
     */
    @Override
    public void invalidateAll() {
        // This lock pairs with the ones in hasPendingBindings and executeBindings. Java does not
        // guarantee that an unsynchronized write to a long is atomic, so without it a reader could
        // see half of an update.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // The flag is set before the rebind is requested, so hasPendingBindings reports true from
        // this point until executeBindings runs and clears it.
        requestRebind();
    }

    /**
     * Reports true from construction until executeBindings clears the flag. There are no child
     * bindings to ask, so the answer depends on mDirtyFlags alone.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts as pending, including the all-ones initial value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * The layout declares no variables. Any variableId is therefore reported as set, and the value
     * passed in is neither stored nor checked.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * No observable fields are registered (the 0 passed to the superclass), so no change can reach
     * this binding and the answer is always false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * With no bound expressions, the only work is resetting the flag to 0. That ends the pending
     * state begun by invalidateAll, and hasPendingBindings returns false afterwards.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
