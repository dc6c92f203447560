/*
 * Connects an already built view tree to the typed view fields declared by
 * ActivityUnloadTruckBinding, with no data variables to bind. A static table maps each view
 * resource id to a slot index. The public constructor lets mapBindings fill a 133-entry array from
 * the tree, and the private constructor casts every slot to its widget type and hands them to the
 * superclass in its parameter order. The only mutable state is mDirtyFlags, read and written under
 * the lock on this by invalidateAll, hasPendingBindings and executeBindings. Construction ends by
 * requesting a rebind, and that rebind does nothing but clear the flags.
 */
package com.nortevik.wms.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.nortevik.wms.R;

public class ActivityUnloadTruckBindingSw600dpImpl extends ActivityUnloadTruckBinding  {

    /**
     * No included layouts take part, so mapBindings is given null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view resource ids to slot indexes in the array mapBindings fills. The private
     * constructor reads slots back by these same numbers, so an entry here and its cast there must
     * change together.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Indexes run from 1 to 132 without gaps, and slot 0 is not listed. SparseIntArray.put
        // replaces the value of a repeated key, so an id entered twice would keep only its last
        // index and leave the earlier slot null.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.baseInventory, 1);
        sViewsWithIds.put(R.id.topMenu, 2);
        sViewsWithIds.put(R.id.backButton, 3);
        sViewsWithIds.put(R.id.backInventoryImage, 4);
        sViewsWithIds.put(R.id.backInventory, 5);
        sViewsWithIds.put(R.id.rightMenuInventory, 6);
        sViewsWithIds.put(R.id.scanIconInventory, 7);
        sViewsWithIds.put(R.id.iconFilter, 8);
        sViewsWithIds.put(R.id.iconSort, 9);
        sViewsWithIds.put(R.id.titleInventory, 10);
        sViewsWithIds.put(R.id.topViewInventory, 11);
        // Slot 12 must be an android.widget.SearchView, not the AppCompat one, to pass its cast.
        sViewsWithIds.put(R.id.searchInventory, 12);
        // Slot 13 is the one cast to ZXingScannerView, so the view with this id must be that class
        // or a subclass, or construction throws ClassCastException.
        sViewsWithIds.put(R.id.scannerView, 13);
        sViewsWithIds.put(R.id.menuTabs, 14);
        sViewsWithIds.put(R.id.btnInfo, 15);
        sViewsWithIds.put(R.id.imgInfo, 16);
        sViewsWithIds.put(R.id.lblInfo, 17);
        sViewsWithIds.put(R.id.btnInventory, 18);
        sViewsWithIds.put(R.id.iconInventory, 19);
        sViewsWithIds.put(R.id.lblInventory, 20);
        sViewsWithIds.put(R.id.countInventory, 21);
        sViewsWithIds.put(R.id.btnAllInventory, 22);
        sViewsWithIds.put(R.id.imgAllInventory, 23);
        sViewsWithIds.put(R.id.categorySelected, 24);
        // Slots 25 and 100 are the two cast to plain View, so any widget class is accepted for
        // these ids.
        sViewsWithIds.put(R.id.line, 25);
        sViewsWithIds.put(R.id.globalLeftView, 26);
        sViewsWithIds.put(R.id.infoQueryLayout, 27);
        sViewsWithIds.put(R.id.tvWarehouse, 28);
        sViewsWithIds.put(R.id.edtWarehouse, 29);
        sViewsWithIds.put(R.id.tvToWarehouse, 30);
        sViewsWithIds.put(R.id.edtToWarehouse, 31);
        sViewsWithIds.put(R.id.tvRefNumber, 32);
        sViewsWithIds.put(R.id.edtRefNumber, 33);
        sViewsWithIds.put(R.id.tvNote, 34);
        sViewsWithIds.put(R.id.edtNote, 35);
        sViewsWithIds.put(R.id.inventoryLayout, 36);
        // RecyclerView is the cast for three slots: 37, 75 and 104.
        sViewsWithIds.put(R.id.recyclerInventory, 37);
        sViewsWithIds.put(R.id.categoriesLayout, 38);
        sViewsWithIds.put(R.id.categoriesChildLayout, 39);
        sViewsWithIds.put(R.id.backCategoryChild, 40);
        // Slots 41 and 42 are both cast to ExpandableListView.
        sViewsWithIds.put(R.id.expandableListView, 41);
        sViewsWithIds.put(R.id.expandableListView2, 42);
        // Slot 43 must be a ScrollView to pass its cast.
        sViewsWithIds.put(R.id.scrollInfoLayout, 43);
        sViewsWithIds.put(R.id.infoLayout, 44);
        sViewsWithIds.put(R.id.prodCode, 45);
        sViewsWithIds.put(R.id.hideInfoLayout, 46);
        sViewsWithIds.put(R.id.prodName, 47);
        sViewsWithIds.put(R.id.category, 48);
        sViewsWithIds.put(R.id.stockFrom, 49);
        sViewsWithIds.put(R.id.stockTo, 50);
        sViewsWithIds.put(R.id.diff, 51);
        sViewsWithIds.put(R.id.upcCode, 52);
        sViewsWithIds.put(R.id.movedQuantity, 53);
        sViewsWithIds.put(R.id.movedQuantityLayout, 54);
        sViewsWithIds.put(R.id.minus, 55);
        sViewsWithIds.put(R.id.quantity, 56);
        sViewsWithIds.put(R.id.plus, 57);
        sViewsWithIds.put(R.id.tvFromLocation, 58);
        sViewsWithIds.put(R.id.edtFromLocation, 59);
        sViewsWithIds.put(R.id.tvToLocation, 60);
        sViewsWithIds.put(R.id.edtToLocation, 61);
        sViewsWithIds.put(R.id.tvUM, 62);
        sViewsWithIds.put(R.id.edtUM, 63);
        sViewsWithIds.put(R.id.packSize, 64);
        sViewsWithIds.put(R.id.differencesLayout, 65);
        sViewsWithIds.put(R.id.tvDifferenceReason, 66);
        sViewsWithIds.put(R.id.edtDifferenceReason, 67);
        sViewsWithIds.put(R.id.tvDifferenceNote, 68);
        sViewsWithIds.put(R.id.edtDifferenceNote, 69);
        sViewsWithIds.put(R.id.imageName, 70);
        sViewsWithIds.put(R.id.layoutOptions, 71);
        sViewsWithIds.put(R.id.btnSetAllToZero, 72);
        sViewsWithIds.put(R.id.btnStartApprove, 73);
        sViewsWithIds.put(R.id.btnStartSummary, 74);
        sViewsWithIds.put(R.id.recyclerInventoryItems, 75);
        sViewsWithIds.put(R.id.locationSelectorView, 76);
        sViewsWithIds.put(R.id.titleLocation, 77);
        sViewsWithIds.put(R.id.lblTitleLocation, 78);
        sViewsWithIds.put(R.id.locationSelector, 79);
        sViewsWithIds.put(R.id.reasonSelectorView, 80);
        sViewsWithIds.put(R.id.titleReason, 81);
        sViewsWithIds.put(R.id.lblTitleReason, 82);
        sViewsWithIds.put(R.id.reasonSelector, 83);
        sViewsWithIds.put(R.id.ResumeView, 84);
        sViewsWithIds.put(R.id.closeSummary, 85);
        sViewsWithIds.put(R.id.headerResume, 86);
        sViewsWithIds.put(R.id.referenceResume, 87);
        sViewsWithIds.put(R.id.dateResumeLayout, 88);
        sViewsWithIds.put(R.id.dateResumeLabel, 89);
        sViewsWithIds.put(R.id.dateResume, 90);
        sViewsWithIds.put(R.id.whFromResumeLayout, 91);
        sViewsWithIds.put(R.id.whFromResumeLabel, 92);
        sViewsWithIds.put(R.id.whFromResume, 93);
        sViewsWithIds.put(R.id.whToResumeLayout, 94);
        sViewsWithIds.put(R.id.whToResumeLabel, 95);
        sViewsWithIds.put(R.id.whToResume, 96);
        sViewsWithIds.put(R.id.labelsTop, 97);
        sViewsWithIds.put(R.id.SignSummaryMain, 98);
        // Slot 99 is the only slot cast to SignatureView.
        sViewsWithIds.put(R.id.sign, 99);
        sViewsWithIds.put(R.id.ClearSign, 100);
        sViewsWithIds.put(R.id.buttonsBottom, 101);
        // Slot 102 is the first view handed to the superclass and is cast to AppCompatButton, as
        // are slots 103, 72, 73 and 74.
        sViewsWithIds.put(R.id.ApproveSummary, 102);
        sViewsWithIds.put(R.id.SignSummary, 103);
        sViewsWithIds.put(R.id.recyclerSummary, 104);
        sViewsWithIds.put(R.id.SignatureLayout, 105);
        sViewsWithIds.put(R.id.DoneSign, 106);
        sViewsWithIds.put(R.id.sortLayout, 107);
        sViewsWithIds.put(R.id.titleSort, 108);
        sViewsWithIds.put(R.id.lblTitleSort, 109);
        sViewsWithIds.put(R.id.sortClear, 110);
        sViewsWithIds.put(R.id.sortName, 111);
        sViewsWithIds.put(R.id.sortCode, 112);
        sViewsWithIds.put(R.id.sortGroup, 113);
        sViewsWithIds.put(R.id.filterLayout, 114);
        sViewsWithIds.put(R.id.titleFilter, 115);
        sViewsWithIds.put(R.id.lblTitleFilter, 116);
        sViewsWithIds.put(R.id.filterClear, 117);
        sViewsWithIds.put(R.id.filterInStock, 118);
        sViewsWithIds.put(R.id.filterNotOnCart, 119);
        sViewsWithIds.put(R.id.filterNeverOrdered, 120);
        sViewsWithIds.put(R.id.filterNew, 121);
        sViewsWithIds.put(R.id.filterOnSale, 122);
        sViewsWithIds.put(R.id.viewImageNameFull, 123);
        sViewsWithIds.put(R.id.closeImageNameFull, 124);
        sViewsWithIds.put(R.id.imageNameFull, 125);
        sViewsWithIds.put(R.id.warehouseSelectorView, 126);
        sViewsWithIds.put(R.id.titleWarehouse, 127);
        sViewsWithIds.put(R.id.lblTitleWarehouse, 128);
        sViewsWithIds.put(R.id.warehouseSelector, 129);
        sViewsWithIds.put(R.id.loadingView, 130);
        // Slot 131 is the only slot cast to ProgressBar.
        sViewsWithIds.put(R.id.progressBar_cyclic, 131);
        // 132 is the highest index, which is why the public constructor asks mapBindings for 133
        // slots. A new entry with a higher index needs that count raised as well.
        sViewsWithIds.put(R.id.loadingText, 132);
    }

    /**
     * The binding component may be null and is passed unchanged to mapBindings and to the
     * superclass.
     */
    public ActivityUnloadTruckBindingSw600dpImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the tree under root and stores each view whose id appears in
        // sViewsWithIds at its mapped index. A slot whose id is not found keeps the array's
        // default null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 133, sIncludes, sViewsWithIds));
    }
    /**
     * Private, so the only way in is the public constructor, which supplies the slot array from
     * mapBindings.
     */
    private ActivityUnloadTruckBindingSw600dpImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views are passed in the superclass's parameter order rather than slot order, for example
        // slot 102 first and slot 100 second. A view whose class does not match its cast throws
        // ClassCastException here, while a null slot casts to null. Slot 0, which has no id entry,
        // goes in as a RelativeLayout.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatButton) bindings[102]
            , (android.view.View) bindings[100]
            , (android.widget.TextView) bindings[106]
            , (android.widget.RelativeLayout) bindings[84]
            , (androidx.appcompat.widget.AppCompatButton) bindings[103]
            , (android.widget.LinearLayout) bindings[98]
            , (android.widget.RelativeLayout) bindings[105]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.ImageView) bindings[40]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.RelativeLayout) bindings[18]
            , (androidx.appcompat.widget.AppCompatButton) bindings[72]
            , (androidx.appcompat.widget.AppCompatButton) bindings[73]
            , (androidx.appcompat.widget.AppCompatButton) bindings[74]
            , (android.widget.LinearLayout) bindings[101]
            , (android.widget.RelativeLayout) bindings[39]
            , (android.widget.RelativeLayout) bindings[38]
            , (android.widget.TextView) bindings[48]
            , (android.widget.TextView) bindings[24]
            , (android.widget.ImageView) bindings[124]
            , (android.widget.LinearLayout) bindings[85]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[90]
            , (android.widget.TextView) bindings[89]
            , (android.widget.LinearLayout) bindings[88]
            , (android.widget.TextView) bindings[51]
            , (android.widget.LinearLayout) bindings[65]
            , (android.widget.EditText) bindings[69]
            , (android.widget.EditText) bindings[67]
            , (android.widget.EditText) bindings[59]
            , (android.widget.EditText) bindings[35]
            , (android.widget.EditText) bindings[33]
            , (android.widget.EditText) bindings[61]
            , (android.widget.EditText) bindings[31]
            , (android.widget.EditText) bindings[63]
            , (android.widget.EditText) bindings[29]
            , (android.widget.ExpandableListView) bindings[41]
            , (android.widget.ExpandableListView) bindings[42]
            , (android.widget.LinearLayout) bindings[117]
            , (android.widget.LinearLayout) bindings[118]
            , (android.widget.RelativeLayout) bindings[114]
            , (android.widget.LinearLayout) bindings[120]
            , (android.widget.LinearLayout) bindings[121]
            , (android.widget.LinearLayout) bindings[119]
            , (android.widget.LinearLayout) bindings[122]
            , (android.widget.RelativeLayout) bindings[26]
            , (android.widget.RelativeLayout) bindings[86]
            , (android.widget.ImageView) bindings[46]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[70]
            , (android.widget.ImageView) bindings[125]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.RelativeLayout) bindings[44]
            , (android.widget.RelativeLayout) bindings[27]
            , (android.widget.RelativeLayout) bindings[36]
            , (android.widget.LinearLayout) bindings[97]
            , (android.widget.LinearLayout) bindings[71]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[116]
            , (android.widget.TextView) bindings[78]
            , (android.widget.TextView) bindings[82]
            , (android.widget.TextView) bindings[109]
            , (android.widget.TextView) bindings[128]
            , (android.view.View) bindings[25]
            , (android.widget.TextView) bindings[132]
            , (android.widget.RelativeLayout) bindings[130]
            , (android.widget.LinearLayout) bindings[79]
            , (android.widget.RelativeLayout) bindings[76]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.TextView) bindings[55]
            , (android.widget.TextView) bindings[53]
            , (android.widget.RelativeLayout) bindings[54]
            , (android.widget.TextView) bindings[64]
            , (android.widget.TextView) bindings[57]
            , (android.widget.TextView) bindings[45]
            , (android.widget.TextView) bindings[47]
            , (android.widget.ProgressBar) bindings[131]
            , (android.widget.TextView) bindings[56]
            , (android.widget.LinearLayout) bindings[83]
            , (android.widget.RelativeLayout) bindings[80]
            , (androidx.recyclerview.widget.RecyclerView) bindings[37]
            , (androidx.recyclerview.widget.RecyclerView) bindings[75]
            , (androidx.recyclerview.widget.RecyclerView) bindings[104]
            , (android.widget.TextView) bindings[87]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (me.dm7.barcodescanner.zxing.ZXingScannerView) bindings[13]
            , (android.widget.ScrollView) bindings[43]
            , (android.widget.SearchView) bindings[12]
            , (com.kyanogen.signatureview.SignatureView) bindings[99]
            , (android.widget.LinearLayout) bindings[110]
            , (android.widget.LinearLayout) bindings[112]
            , (android.widget.LinearLayout) bindings[113]
            , (android.widget.RelativeLayout) bindings[107]
            , (android.widget.LinearLayout) bindings[111]
            , (android.widget.TextView) bindings[49]
            , (android.widget.TextView) bindings[50]
            , (android.widget.LinearLayout) bindings[115]
            , (android.widget.TextView) bindings[10]
            , (android.widget.LinearLayout) bindings[77]
            , (android.widget.LinearLayout) bindings[81]
            , (android.widget.LinearLayout) bindings[108]
            , (android.widget.LinearLayout) bindings[127]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.TextView) bindings[68]
            , (android.widget.TextView) bindings[66]
            , (android.widget.TextView) bindings[58]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[60]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[62]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[52]
            , (android.widget.RelativeLayout) bindings[123]
            , (android.widget.LinearLayout) bindings[129]
            , (android.widget.RelativeLayout) bindings[126]
            , (android.widget.TextView) bindings[93]
            , (android.widget.TextView) bindings[92]
            , (android.widget.LinearLayout) bindings[91]
            , (android.widget.TextView) bindings[96]
            , (android.widget.TextView) bindings[95]
            , (android.widget.LinearLayout) bindings[94]
            );
        // Clears the tag of the inherited main view once mapping has finished with the tree.
        main.setTag(null);
        // Stores this binding as a tag on the root, which is how DataBindingUtil.getBinding finds
        // it from the view later.
        setRootTag(root);
        // Java runs the mDirtyFlags field initializer as soon as the super call returns, so by
        // this point the flags hold all ones (-1). invalidateAll narrows them to 1 and schedules
        // the first rebind.
        invalidateAll();
    }

    /**
     * Marks the binding dirty and asks for a rebind. Only the value 1 is ever written here, since
     * executeBindings never tests individual bits.
     */
    @Override
    public void invalidateAll() {
        // All reads and writes of mDirtyFlags take the lock on this, shared with
        // hasPendingBindings and executeBindings.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Requested after the flag is set and outside the lock, so a rebind that this starts finds
        // the binding dirty.
        requestRebind();
    }

    /**
     * Returns true while any bit of mDirtyFlags is set. Traced: construction leaves the value at
     * 1, so this returns true until executeBindings sets 0, then false until invalidateAll runs
     * again.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Reached only when the flags were 0 at the moment they were read under the lock.
        return false;
    }

    /**
     * Accepts any id and any value, including null, without storing anything, and reports true in
     * every case.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * Returning false tells the base class that no field change ever requires a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Runs when a requested rebind executes. There are no values to write to views, so the only
     * work is clearing mDirtyFlags under the lock, which makes hasPendingBindings report false.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing to 0 is enough because at most the single bit from invalidateAll, or the
            // initial all-ones value, is ever set.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
