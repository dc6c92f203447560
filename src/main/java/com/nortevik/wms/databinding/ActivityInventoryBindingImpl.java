/*
 * Binds the inventory screen's layout to named view fields by finding every view once, when the
 * binding is built. The static table maps each layout view id to a slot number. The public
 * constructor passes that table to mapBindings, which walks the root view and fills a 140-slot
 * array, and the private constructor hands those slots to the superclass in parameter order. The
 * only state shared across the rebind cycle is one dirty-flag field, guarded by the instance lock:
 * invalidateAll sets it, requestRebind schedules a pass, executeBindings clears it, and
 * hasPendingBindings reads it. No variables or observable fields are bound, so a binding pass
 * writes nothing to the views.
 */
package com.nortevik.wms.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.nortevik.wms.R;

/**
 * Keeps no data variables of its own; its only own state is mDirtyFlags, and every view reference
 * ends up in the superclass fields filled by the private constructor.
 */
public class ActivityInventoryBindingImpl extends ActivityInventoryBinding  {

    /**
     * Null because the layout declares no included sub-layouts, so mapBindings has no nested
     * bindings to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps a view's resource id to its slot in the bindings array, keyed on the raw int id without
     * boxing. It is built once in the static block below and shared by every instance.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots run from 1 to 139 with no gaps and no repeats. SparseIntArray.put replaces the
        // value of an existing key, so listing an id twice would keep only its later slot and
        // leave the earlier slot null. Slot 0 is not in this table, so mapBindings fills it
        // without using these entries.
        sViewsWithIds = new SparseIntArray();
        // For example, the view with id R.id.baseInventory goes into slot 1, and the private
        // constructor reads it back as bindings[1] and casts it to RelativeLayout.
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
        sViewsWithIds.put(R.id.searchInventory, 12);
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
        sViewsWithIds.put(R.id.recyclerInventory, 37);
        sViewsWithIds.put(R.id.categoriesLayout, 38);
        sViewsWithIds.put(R.id.categoriesChildLayout, 39);
        sViewsWithIds.put(R.id.backCategoryChild, 40);
        sViewsWithIds.put(R.id.expandableListView, 41);
        sViewsWithIds.put(R.id.expandableListView2, 42);
        sViewsWithIds.put(R.id.infoItemLayout, 43);
        sViewsWithIds.put(R.id.scrollInfoLayout, 44);
        sViewsWithIds.put(R.id.infoLayout, 45);
        sViewsWithIds.put(R.id.prodCode, 46);
        sViewsWithIds.put(R.id.hideInfoLayout, 47);
        sViewsWithIds.put(R.id.prodName, 48);
        sViewsWithIds.put(R.id.category, 49);
        sViewsWithIds.put(R.id.stockFrom, 50);
        sViewsWithIds.put(R.id.stockTo, 51);
        sViewsWithIds.put(R.id.diff, 52);
        sViewsWithIds.put(R.id.upcCode, 53);
        sViewsWithIds.put(R.id.movedQuantity, 54);
        sViewsWithIds.put(R.id.movedQuantityLayout, 55);
        sViewsWithIds.put(R.id.minus, 56);
        sViewsWithIds.put(R.id.quantity, 57);
        sViewsWithIds.put(R.id.plus, 58);
        sViewsWithIds.put(R.id.tvFromLocation, 59);
        sViewsWithIds.put(R.id.edtFromLocation, 60);
        sViewsWithIds.put(R.id.tvToLocation, 61);
        sViewsWithIds.put(R.id.edtToLocation, 62);
        sViewsWithIds.put(R.id.tvUM, 63);
        sViewsWithIds.put(R.id.edtUM, 64);
        sViewsWithIds.put(R.id.packSize, 65);
        sViewsWithIds.put(R.id.differencesLayout, 66);
        sViewsWithIds.put(R.id.tvDifferenceReason, 67);
        sViewsWithIds.put(R.id.edtDifferenceReason, 68);
        sViewsWithIds.put(R.id.tvDifferenceNote, 69);
        sViewsWithIds.put(R.id.edtDifferenceNote, 70);
        sViewsWithIds.put(R.id.imageName, 71);
        sViewsWithIds.put(R.id.layoutOptions, 72);
        sViewsWithIds.put(R.id.btnAddLocation, 73);
        sViewsWithIds.put(R.id.btnStartApprove, 74);
        sViewsWithIds.put(R.id.btnStartSummary, 75);
        sViewsWithIds.put(R.id.recyclerInventoryItems, 76);
        sViewsWithIds.put(R.id.locationSelectorView, 77);
        sViewsWithIds.put(R.id.titleLocation, 78);
        sViewsWithIds.put(R.id.lblTitleLocation, 79);
        sViewsWithIds.put(R.id.locationSelector, 80);
        sViewsWithIds.put(R.id.reasonSelectorView, 81);
        sViewsWithIds.put(R.id.titleReason, 82);
        sViewsWithIds.put(R.id.lblTitleReason, 83);
        sViewsWithIds.put(R.id.reasonSelector, 84);
        sViewsWithIds.put(R.id.ResumeView, 85);
        sViewsWithIds.put(R.id.closeSummary, 86);
        sViewsWithIds.put(R.id.headerResume, 87);
        sViewsWithIds.put(R.id.referenceResume, 88);
        sViewsWithIds.put(R.id.dateResumeLayout, 89);
        sViewsWithIds.put(R.id.dateResumeLabel, 90);
        sViewsWithIds.put(R.id.dateResume, 91);
        sViewsWithIds.put(R.id.whFromResumeLayout, 92);
        sViewsWithIds.put(R.id.whFromResumeLabel, 93);
        sViewsWithIds.put(R.id.whFromResume, 94);
        sViewsWithIds.put(R.id.whToResumeLayout, 95);
        sViewsWithIds.put(R.id.whToResumeLabel, 96);
        sViewsWithIds.put(R.id.whToResume, 97);
        sViewsWithIds.put(R.id.labelsTop, 98);
        sViewsWithIds.put(R.id.buttonsBottom, 99);
        sViewsWithIds.put(R.id.ApproveSummary, 100);
        sViewsWithIds.put(R.id.SignSummary, 101);
        sViewsWithIds.put(R.id.recyclerSummary, 102);
        sViewsWithIds.put(R.id.SignatureLayout, 103);
        sViewsWithIds.put(R.id.ClearSign, 104);
        sViewsWithIds.put(R.id.DoneSign, 105);
        sViewsWithIds.put(R.id.sign, 106);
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
        sViewsWithIds.put(R.id.filterVendor, 117);
        sViewsWithIds.put(R.id.filterBIN, 118);
        sViewsWithIds.put(R.id.filterClear, 119);
        sViewsWithIds.put(R.id.filterInStock, 120);
        sViewsWithIds.put(R.id.filterNotOnCart, 121);
        sViewsWithIds.put(R.id.filterNeverOrdered, 122);
        sViewsWithIds.put(R.id.filterNew, 123);
        sViewsWithIds.put(R.id.filterOnSale, 124);
        sViewsWithIds.put(R.id.layoutFilterAdditional, 125);
        sViewsWithIds.put(R.id.tvVendor, 126);
        sViewsWithIds.put(R.id.spnVendor, 127);
        sViewsWithIds.put(R.id.tvBIN, 128);
        sViewsWithIds.put(R.id.spnBIN, 129);
        sViewsWithIds.put(R.id.viewImageNameFull, 130);
        sViewsWithIds.put(R.id.closeImageNameFull, 131);
        sViewsWithIds.put(R.id.imageNameFull, 132);
        sViewsWithIds.put(R.id.warehouseSelectorView, 133);
        sViewsWithIds.put(R.id.titleWarehouse, 134);
        sViewsWithIds.put(R.id.lblTitleWarehouse, 135);
        sViewsWithIds.put(R.id.warehouseSelector, 136);
        sViewsWithIds.put(R.id.loadingView, 137);
        sViewsWithIds.put(R.id.progressBar_cyclic, 138);
        // loadingText takes slot 139, the highest one, which is why the public constructor asks
        // mapBindings for 140 slots (highest index plus one). Any slot number at or above that
        // count would fall outside the array.
        sViewsWithIds.put(R.id.loadingText, 139);
    }

    /**
     * Builds the binding from an already inflated root view. Java requires the this(...) call to
     * come first, so the view lookup has to happen inside its argument, and every view is resolved
     * before any superclass field is set.
     */
    public ActivityInventoryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 140 here is the array length, not a view count; sViewsWithIds decides which slot
        // each found view lands in.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 140, sIncludes, sViewsWithIds));
    }
    /**
     * Receives the filled slot array. An id in the table that is missing from the inflated layout
     * leaves its slot null, and casting null always succeeds, so the matching superclass field is
     * simply null instead of causing a failure here.
     */
    private ActivityInventoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments are matched by position, so their order must follow the superclass
        // constructor's parameter order exactly. Each cast is checked at construction, so a view
        // whose type changes in the layout fails with a ClassCastException when the binding is
        // built, not later. The leading 0 means no observable fields are tracked, which is why
        // onFieldChange always returns false. SignSummaryMain is passed as null because no
        // index in the table supplies it.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatButton) bindings[100]
            , (android.view.View) bindings[104]
            , (android.widget.TextView) bindings[105]
            , (android.widget.RelativeLayout) bindings[85]
            , (androidx.appcompat.widget.AppCompatButton) bindings[101]
            , (android.widget.LinearLayout) null
            , (android.widget.RelativeLayout) bindings[103]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.ImageView) bindings[40]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.RelativeLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatButton) bindings[73]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.RelativeLayout) bindings[18]
            , (androidx.appcompat.widget.AppCompatButton) bindings[74]
            , (androidx.appcompat.widget.AppCompatButton) bindings[75]
            , (android.widget.LinearLayout) bindings[99]
            , (android.widget.RelativeLayout) bindings[39]
            , (android.widget.RelativeLayout) bindings[38]
            , (android.widget.TextView) bindings[49]
            , (android.widget.TextView) bindings[24]
            , (android.widget.ImageView) bindings[131]
            , (android.widget.LinearLayout) bindings[86]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[91]
            , (android.widget.TextView) bindings[90]
            , (android.widget.LinearLayout) bindings[89]
            , (android.widget.TextView) bindings[52]
            , (android.widget.LinearLayout) bindings[66]
            , (android.widget.EditText) bindings[70]
            , (android.widget.EditText) bindings[68]
            , (android.widget.EditText) bindings[60]
            , (android.widget.EditText) bindings[35]
            , (android.widget.EditText) bindings[33]
            , (android.widget.EditText) bindings[62]
            , (android.widget.EditText) bindings[31]
            , (android.widget.EditText) bindings[64]
            , (android.widget.EditText) bindings[29]
            , (android.widget.ExpandableListView) bindings[41]
            , (android.widget.ExpandableListView) bindings[42]
            , (android.widget.ImageView) bindings[118]
            , (android.widget.LinearLayout) bindings[119]
            , (android.widget.LinearLayout) bindings[120]
            , (android.widget.RelativeLayout) bindings[114]
            , (android.widget.LinearLayout) bindings[122]
            , (android.widget.LinearLayout) bindings[123]
            , (android.widget.LinearLayout) bindings[121]
            , (android.widget.LinearLayout) bindings[124]
            , (android.widget.ImageView) bindings[117]
            , (android.widget.RelativeLayout) bindings[26]
            , (android.widget.RelativeLayout) bindings[87]
            , (android.widget.ImageView) bindings[47]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[71]
            , (android.widget.ImageView) bindings[132]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.RelativeLayout) bindings[43]
            , (android.widget.RelativeLayout) bindings[45]
            , (android.widget.RelativeLayout) bindings[27]
            , (android.widget.RelativeLayout) bindings[36]
            , (android.widget.LinearLayout) bindings[98]
            , (android.widget.LinearLayout) bindings[125]
            , (android.widget.LinearLayout) bindings[72]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[116]
            , (android.widget.TextView) bindings[79]
            , (android.widget.TextView) bindings[83]
            , (android.widget.TextView) bindings[109]
            , (android.widget.TextView) bindings[135]
            , (android.view.View) bindings[25]
            , (android.widget.TextView) bindings[139]
            , (android.widget.RelativeLayout) bindings[137]
            , (android.widget.LinearLayout) bindings[80]
            , (android.widget.RelativeLayout) bindings[77]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.TextView) bindings[56]
            , (android.widget.TextView) bindings[54]
            , (android.widget.RelativeLayout) bindings[55]
            , (android.widget.TextView) bindings[65]
            , (android.widget.TextView) bindings[58]
            , (android.widget.TextView) bindings[46]
            , (android.widget.TextView) bindings[48]
            , (android.widget.ProgressBar) bindings[138]
            , (android.widget.TextView) bindings[57]
            , (android.widget.LinearLayout) bindings[84]
            , (android.widget.RelativeLayout) bindings[81]
            , (androidx.recyclerview.widget.RecyclerView) bindings[37]
            , (androidx.recyclerview.widget.RecyclerView) bindings[76]
            , (androidx.recyclerview.widget.RecyclerView) bindings[102]
            , (android.widget.TextView) bindings[88]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (me.dm7.barcodescanner.zxing.ZXingScannerView) bindings[13]
            , (android.widget.ScrollView) bindings[44]
            , (android.widget.SearchView) bindings[12]
            , (com.kyanogen.signatureview.SignatureView) bindings[106]
            , (android.widget.LinearLayout) bindings[110]
            , (android.widget.LinearLayout) bindings[112]
            , (android.widget.LinearLayout) bindings[113]
            , (android.widget.RelativeLayout) bindings[107]
            , (android.widget.LinearLayout) bindings[111]
            , (android.widget.EditText) bindings[129]
            , (android.widget.EditText) bindings[127]
            , (android.widget.TextView) bindings[50]
            , (android.widget.TextView) bindings[51]
            , (android.widget.RelativeLayout) bindings[115]
            , (android.widget.TextView) bindings[10]
            , (android.widget.LinearLayout) bindings[78]
            , (android.widget.LinearLayout) bindings[82]
            , (android.widget.LinearLayout) bindings[108]
            , (android.widget.LinearLayout) bindings[134]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.TextView) bindings[128]
            , (android.widget.TextView) bindings[69]
            , (android.widget.TextView) bindings[67]
            , (android.widget.TextView) bindings[59]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[61]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[63]
            , (android.widget.TextView) bindings[126]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[53]
            , (android.widget.RelativeLayout) bindings[130]
            , (android.widget.LinearLayout) bindings[136]
            , (android.widget.RelativeLayout) bindings[133]
            , (android.widget.TextView) bindings[94]
            , (android.widget.TextView) bindings[93]
            , (android.widget.LinearLayout) bindings[92]
            , (android.widget.TextView) bindings[97]
            , (android.widget.TextView) bindings[96]
            , (android.widget.LinearLayout) bindings[95]
            );
        // Clears the tag on main once mapping is done, so the value mapBindings used to place that
        // view does not stay on it; setRootTag then attaches this binding to root.
        this.main.setTag(null);
        setRootTag(root);
        // Marks everything dirty and schedules the first binding pass. It runs last so that the
        // superclass fields and the root tag are already in place when the pass happens.
        invalidateAll();
    }

    /**
     * Marks the whole binding dirty and asks the library to schedule executeBindings. Calling it
     * again before the pass runs writes the same flag value once more.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag value this class ever sets. It replaces the all-ones
                // starting value, and any nonzero value makes hasPendingBindings report true.
                mDirtyFlags = 0x1L;
        }
        // Runs after the lock is released. The flag is written first, so the scheduled pass finds
        // the binding already marked dirty.
        requestRebind();
    }

    /**
     * Reports true from construction until the first executeBindings clears the flag, and again
     * after each invalidateAll.
     */
    @Override
    public boolean hasPendingBindings() {
        // The read takes the same lock as the writers. A plain Java long field that is not
        // volatile can be read half-updated across threads, and sharing the monitor rules that
        // out.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Accepts any variable id and returns true without storing the value; the layout declares no
     * variables, so there is nothing to assign.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Runs the scheduled binding pass. With no variables or expressions there is nothing to copy
     * into the views, so the pass only resets the dirty flags, and hasPendingBindings stays false
     * until the next invalidateAll.
     */
    @Override
    protected void executeBindings() {
        // Locks on the same monitor as invalidateAll and hasPendingBindings. A reset that races
        // with a new invalidateAll therefore completes entirely before or after it and is never
        // mixed with it.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
