/*
 * Connects the views of the truck unloading screen to typed fields of the base binding class,
 * looking each view up once when the binding is built. A static table assigns each view id a slot
 * in a 132-entry array. The public constructor has mapBindings fill that array from the view tree,
 * and the private constructor casts each slot and passes it to the base class in that class's
 * parameter order. No variables or observed fields are bound, so the invalidateAll, requestRebind
 * and executeBindings cycle does nothing but set and clear a dirty flag.
 */
package com.nortevik.wms.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.nortevik.wms.R;

/**
 * Holds no view references of its own; every view it finds is handed to the
 * ActivityUnloadTruckBinding constructor, which owns the fields that activity code uses.
 */
public class ActivityUnloadTruckBindingImpl extends ActivityUnloadTruckBinding  {

    /**
     * Passed as null to mapBindings, so no included layout gets a binding of its own here.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps a view resource id to its slot in the bindings array. The table is static and filled
     * once when the class loads, so every instance shares it.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The ids take slots 1 through 131 in order. Slot 0 has no entry and is read in the
        // private constructor as a RelativeLayout, so mapBindings must fill it without using this
        // table.
        sViewsWithIds = new android.util.SparseIntArray();
        // For example, the view with id baseInventory lands in bindings[1], and the private
        // constructor casts that slot to RelativeLayout before passing it on. If a view's class in
        // the layout does not match its cast, construction fails with ClassCastException.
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
        sViewsWithIds.put(R.id.buttonsBottom, 98);
        sViewsWithIds.put(R.id.ApproveSummary, 99);
        sViewsWithIds.put(R.id.SignSummary, 100);
        sViewsWithIds.put(R.id.recyclerSummary, 101);
        sViewsWithIds.put(R.id.SignatureLayout, 102);
        sViewsWithIds.put(R.id.ClearSign, 103);
        sViewsWithIds.put(R.id.DoneSign, 104);
        sViewsWithIds.put(R.id.sign, 105);
        sViewsWithIds.put(R.id.sortLayout, 106);
        sViewsWithIds.put(R.id.titleSort, 107);
        sViewsWithIds.put(R.id.lblTitleSort, 108);
        sViewsWithIds.put(R.id.sortClear, 109);
        sViewsWithIds.put(R.id.sortName, 110);
        sViewsWithIds.put(R.id.sortCode, 111);
        sViewsWithIds.put(R.id.sortGroup, 112);
        sViewsWithIds.put(R.id.filterLayout, 113);
        sViewsWithIds.put(R.id.titleFilter, 114);
        sViewsWithIds.put(R.id.lblTitleFilter, 115);
        sViewsWithIds.put(R.id.filterClear, 116);
        sViewsWithIds.put(R.id.filterInStock, 117);
        sViewsWithIds.put(R.id.filterNotOnCart, 118);
        sViewsWithIds.put(R.id.filterNeverOrdered, 119);
        sViewsWithIds.put(R.id.filterNew, 120);
        sViewsWithIds.put(R.id.filterOnSale, 121);
        sViewsWithIds.put(R.id.viewImageNameFull, 122);
        sViewsWithIds.put(R.id.closeImageNameFull, 123);
        sViewsWithIds.put(R.id.imageNameFull, 124);
        sViewsWithIds.put(R.id.warehouseSelectorView, 125);
        sViewsWithIds.put(R.id.titleWarehouse, 126);
        sViewsWithIds.put(R.id.lblTitleWarehouse, 127);
        sViewsWithIds.put(R.id.warehouseSelector, 128);
        sViewsWithIds.put(R.id.loadingView, 129);
        sViewsWithIds.put(R.id.progressBar_cyclic, 130);
        // 131 is the highest slot, and the constructor sizes the array at 132, one more than that.
        // A new entry using 132 would also need the size raised to 133, or mapBindings would have
        // no room for it.
        sViewsWithIds.put(R.id.loadingText, 131);
    }

    /**
     * mapBindings walks the tree under root once and returns the filled array, which the private
     * constructor then unpacks. A view that mapBindings does not find leaves its slot null, and
     * its field then holds null.
     */
    public ActivityUnloadTruckBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 132, sIncludes, sViewsWithIds));
    }
    /**
     * Kept private so the array can only come from mapBindings with the matching size and id
     * table.
     */
    private ActivityUnloadTruckBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observed local fields, which is why onFieldChange never has
        // anything to handle. Which field receives which view depends only on the position of each
        // argument in the base class's parameter list, not on the slot number. One position gets a
        // literal null, so that field is always null in this binding and must be null-checked by
        // callers.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatButton) bindings[99]
            , (android.view.View) bindings[103]
            , (android.widget.TextView) bindings[104]
            , (android.widget.RelativeLayout) bindings[84]
            , (androidx.appcompat.widget.AppCompatButton) bindings[100]
            , null
            , (android.widget.RelativeLayout) bindings[102]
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
            , (android.widget.LinearLayout) bindings[98]
            , (android.widget.RelativeLayout) bindings[39]
            , (android.widget.RelativeLayout) bindings[38]
            , (android.widget.TextView) bindings[48]
            , (android.widget.TextView) bindings[24]
            , (android.widget.ImageView) bindings[123]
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
            , (android.widget.LinearLayout) bindings[116]
            , (android.widget.LinearLayout) bindings[117]
            , (android.widget.RelativeLayout) bindings[113]
            , (android.widget.LinearLayout) bindings[119]
            , (android.widget.LinearLayout) bindings[120]
            , (android.widget.LinearLayout) bindings[118]
            , (android.widget.LinearLayout) bindings[121]
            , (android.widget.RelativeLayout) bindings[26]
            , (android.widget.RelativeLayout) bindings[86]
            , (android.widget.ImageView) bindings[46]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[70]
            , (android.widget.ImageView) bindings[124]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.RelativeLayout) bindings[44]
            , (android.widget.RelativeLayout) bindings[27]
            , (android.widget.RelativeLayout) bindings[36]
            , (android.widget.LinearLayout) bindings[97]
            , (android.widget.LinearLayout) bindings[71]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[115]
            , (android.widget.TextView) bindings[78]
            , (android.widget.TextView) bindings[82]
            , (android.widget.TextView) bindings[108]
            , (android.widget.TextView) bindings[127]
            , (android.view.View) bindings[25]
            , (android.widget.TextView) bindings[131]
            , (android.widget.RelativeLayout) bindings[129]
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
            , (android.widget.ProgressBar) bindings[130]
            , (android.widget.TextView) bindings[56]
            , (android.widget.LinearLayout) bindings[83]
            , (android.widget.RelativeLayout) bindings[80]
            , (androidx.recyclerview.widget.RecyclerView) bindings[37]
            , (androidx.recyclerview.widget.RecyclerView) bindings[75]
            , (androidx.recyclerview.widget.RecyclerView) bindings[101]
            , (android.widget.TextView) bindings[87]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (me.dm7.barcodescanner.zxing.ZXingScannerView) bindings[13]
            , (android.widget.ScrollView) bindings[43]
            , (android.widget.SearchView) bindings[12]
            , (com.kyanogen.signatureview.SignatureView) bindings[105]
            , (android.widget.LinearLayout) bindings[109]
            , (android.widget.LinearLayout) bindings[111]
            , (android.widget.LinearLayout) bindings[112]
            , (android.widget.RelativeLayout) bindings[106]
            , (android.widget.LinearLayout) bindings[110]
            , (android.widget.TextView) bindings[49]
            , (android.widget.TextView) bindings[50]
            , (android.widget.LinearLayout) bindings[114]
            , (android.widget.TextView) bindings[10]
            , (android.widget.LinearLayout) bindings[77]
            , (android.widget.LinearLayout) bindings[81]
            , (android.widget.LinearLayout) bindings[107]
            , (android.widget.LinearLayout) bindings[126]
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
            , (android.widget.RelativeLayout) bindings[122]
            , (android.widget.LinearLayout) bindings[128]
            , (android.widget.RelativeLayout) bindings[125]
            , (android.widget.TextView) bindings[93]
            , (android.widget.TextView) bindings[92]
            , (android.widget.LinearLayout) bindings[91]
            , (android.widget.TextView) bindings[96]
            , (android.widget.TextView) bindings[95]
            , (android.widget.LinearLayout) bindings[94]
            );
        // Clears the view tag on this view, which the superclass now holds as main. This runs
        // after construction has read every slot, so any tag the view carried while the tree was
        // being mapped does not stay on it.
        this.main.setTag(null);
        // Stores this binding on the root view, so code that starts from the root can look up this
        // binding again.
        setRootTag(root);
        // Runs last, after every view field has been assigned, so the rebind it schedules never
        // sees a partly built binding.
        invalidateAll();
    }

    /**
     * Sets the flag word to exactly bit 0, the only bit this binding uses, and then schedules
     * executeBindings. requestRebind is called outside the synchronized block, so the lock is
     * never held while the rebind is being scheduled.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Reads the flags under the same lock that invalidateAll and executeBindings use for writing,
     * so a bit set on one thread is seen here. Any nonzero value counts as pending. For example,
     * it gives true for 0x1 after invalidateAll and false once executeBindings has stored 0.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Accepts any variable id and any value, including null, stores nothing, and reports true.
     * Calling it therefore never changes what is shown and never marks the binding dirty.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * Always returns false, because with zero observed fields there is no field whose change could
     * make a rebind necessary.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * With no expressions to evaluate, a rebind only resets the flags to 0 under the lock. After
     * that, hasPendingBindings returns false until invalidateAll sets bit 0 again.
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
