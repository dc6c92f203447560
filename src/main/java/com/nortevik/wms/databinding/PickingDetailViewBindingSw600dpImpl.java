/*
 * Connects the wide-screen variant of the picking detail layout to the same
 * PickingDetailViewBinding fields, using the same mapBindings-then-cast path. The static table
 * gives 72 view ids slots 1 to 72, mapBindings fills a 73-entry array with the root at slot 0, and
 * the private constructor passes the cast views in the superclass's parameter order. Arguments for
 * views this layout does not list, such as iconInfo, btnExpand, scannerView2 and the previous and
 * next controls, are null, so whatever the superclass keeps from them is null with this variant.
 * The dirty-flag handling carries no data variables.
 */
package com.nortevik.wms.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.nortevik.wms.R;

public class PickingDetailViewBindingSw600dpImpl extends PickingDetailViewBinding {

    /**
     * Null, so mapBindings receives no included-layout data for this variant.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Id-to-slot table read by mapBindings. The private constructor must use the same slot
     * numbers, because a view is found only at the index given here.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    /**
     * Set bits mean bindings are pending. The value is -1 at creation, 1 after the constructor's
     * invalidateAll, and 0 once executeBindings runs.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots here differ from PickingDetailViewBindingImpl for the same id; for example,
        // R.id.btnScan is slot 7 here but 8 there. The tables and constructors of the two classes
        // cannot be mixed.
        sViewsWithIds.put(R.id.headerPickDetail, 1);
        sViewsWithIds.put(R.id.BackToDetail, 2);
        sViewsWithIds.put(R.id.backPick, 3);
        sViewsWithIds.put(R.id.BackPickText, 4);
        sViewsWithIds.put(R.id.pictext, 5);
        sViewsWithIds.put(R.id.layoutOptionsHeader, 6);
        sViewsWithIds.put(R.id.btnScan, 7);
        sViewsWithIds.put(R.id.btnAddProduct, 8);
        // btnSort appears only in this table. Its slot 9 is cast to Spinner and fills the
        // constructor position that PickingDetailViewBindingImpl passes as null.
        sViewsWithIds.put(R.id.btnSort, 9);
        sViewsWithIds.put(R.id.searchUPC, 10);
        sViewsWithIds.put(R.id.scannerView, 11);
        sViewsWithIds.put(R.id.globalSideDetail, 12);
        sViewsWithIds.put(R.id.HoldAndFulfill, 13);
        // btnFullFill takes 15 and btnOnHold 14, the reverse of their put order. The constructor
        // reads bindings[15] and then bindings[14] in the matching parameter positions. Changing
        // either number without changing the matching index below would hand the superclass the
        // wrong button.
        sViewsWithIds.put(R.id.btnFullFill, 15);
        sViewsWithIds.put(R.id.btnOnHold, 14);
        sViewsWithIds.put(R.id.infoLayoutDetail, 16);
        sViewsWithIds.put(R.id.hideDetail, 17);
        sViewsWithIds.put(R.id.accountText, 18);
        sViewsWithIds.put(R.id.dAccountName, 19);
        sViewsWithIds.put(R.id.orderText, 20);
        sViewsWithIds.put(R.id.orderNoDetail, 21);
        sViewsWithIds.put(R.id.acountNotext, 22);
        sViewsWithIds.put(R.id.accountNoDetail, 23);
        sViewsWithIds.put(R.id.shipDateDetail, 24);
        sViewsWithIds.put(R.id.orderDateDetail, 25);
        sViewsWithIds.put(R.id.salesRepDetail, 26);
        sViewsWithIds.put(R.id.truckNameDetail, 27);
        sViewsWithIds.put(R.id.stopNoDetail, 28);
        sViewsWithIds.put(R.id.shipToAddressDetail, 29);
        sViewsWithIds.put(R.id.totalItemsDetail, 30);
        sViewsWithIds.put(R.id.numberLinesDetail, 31);
        sViewsWithIds.put(R.id.stagingText, 32);
        sViewsWithIds.put(R.id.SpinnerStaging, 33);
        sViewsWithIds.put(R.id.itemDetailPicking, 34);
        sViewsWithIds.put(R.id.closeDetailProduct, 35);
        sViewsWithIds.put(R.id.codeDetail, 36);
        sViewsWithIds.put(R.id.nameDetail, 37);
        sViewsWithIds.put(R.id.locationDetail, 38);
        sViewsWithIds.put(R.id.uTypeDetail, 39);
        sViewsWithIds.put(R.id.upcDetail, 40);
        sViewsWithIds.put(R.id.stock, 41);
        sViewsWithIds.put(R.id.layoutStock, 42);
        sViewsWithIds.put(R.id.layoutStockDetail, 43);
        sViewsWithIds.put(R.id.stockDetail, 44);
        sViewsWithIds.put(R.id.QtyDetail, 45);
        sViewsWithIds.put(R.id.qtyBoxDetail, 46);
        sViewsWithIds.put(R.id.lessBtnDetail, 47);
        sViewsWithIds.put(R.id.qtyFieldDetail, 48);
        sViewsWithIds.put(R.id.addBtnDetail, 49);
        sViewsWithIds.put(R.id.lotNumberDetail, 50);
        sViewsWithIds.put(R.id.lotDetailValue, 51);
        sViewsWithIds.put(R.id.notesDetail, 52);
        sViewsWithIds.put(R.id.noteValue, 53);
        sViewsWithIds.put(R.id.imageDetail, 54);
        sViewsWithIds.put(R.id.ItemsPickingList, 55);
        sViewsWithIds.put(R.id.viewAddProduct, 56);
        sViewsWithIds.put(R.id.layoutProducts, 57);
        sViewsWithIds.put(R.id.layoutHeaderAddProduct, 58);
        sViewsWithIds.put(R.id.closeAddProduct, 59);
        sViewsWithIds.put(R.id.tvSelectProduct, 60);
        sViewsWithIds.put(R.id.barcodeAddProduct, 61);
        sViewsWithIds.put(R.id.lineAfterHeaderAddProduct, 62);
        sViewsWithIds.put(R.id.searchProduct, 63);
        sViewsWithIds.put(R.id.recyclerItemsForAdding, 64);
        sViewsWithIds.put(R.id.results, 65);
        sViewsWithIds.put(R.id.optionAdd, 66);
        sViewsWithIds.put(R.id.viewImageNameFull, 67);
        sViewsWithIds.put(R.id.closeImageNameFull, 68);
        sViewsWithIds.put(R.id.imageFull, 69);
        // The loading overlay views take the last three slots, 70 to 72, which the array length
        // below has to reach.
        sViewsWithIds.put(R.id.loadingView, 70);
        sViewsWithIds.put(R.id.progressBar_cyclic, 71);
        sViewsWithIds.put(R.id.loadingText, 72);
    }

    /**
     * Builds the binding from an already inflated root of the wide layout; bindingComponent may be
     * null.
     */
    public PickingDetailViewBindingSw600dpImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 73 entries: the root at 0 plus slots 1 to 72 from the table. The count has to cover the
        // highest slot used.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 73, sIncludes, sViewsWithIds));
    }

    private PickingDetailViewBindingSw600dpImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Eleven arguments are literal null, for views that PickingDetailViewBindingImpl maps but
        // this table lacks, such as bottomButtons, confirmBtn and scannerView2. Casts work as in
        // that class: a view of a mismatched type throws ClassCastException during construction,
        // and a null entry passes through.
        super(bindingComponent, root, 0,
                (android.widget.TextView) bindings[4],
                (android.widget.ImageView) bindings[2],
                (android.widget.LinearLayout) bindings[13],
                (androidx.recyclerview.widget.RecyclerView) bindings[55],
                (android.widget.TextView) bindings[45],
                (androidx.appcompat.widget.AppCompatSpinner) bindings[33],
                (android.widget.TextView) bindings[23],
                (android.widget.TextView) bindings[18],
                (android.widget.TextView) bindings[22],
                (androidx.appcompat.widget.AppCompatButton) bindings[49],
                (android.widget.ImageView) bindings[3],
                (android.widget.ImageView) bindings[61],
                null,
                (android.widget.ImageView) bindings[8],
                null,
                (android.widget.TextView) bindings[15],
                (android.widget.TextView) bindings[14],
                (android.widget.ImageView) bindings[7],
                null,
                (android.widget.Spinner) bindings[9],
                (android.widget.ImageView) bindings[59],
                (android.widget.ImageButton) bindings[35],
                (android.widget.ImageView) bindings[68],
                (android.widget.TextView) bindings[36],
                null,
                (android.widget.TextView) bindings[19],
                (android.widget.RelativeLayout) bindings[12],
                (android.widget.RelativeLayout) bindings[1],
                (android.widget.ImageButton) bindings[17],
                null,
                (android.widget.ImageView) bindings[54],
                (android.widget.ImageView) bindings[69],
                (android.widget.RelativeLayout) bindings[16],
                (android.widget.ScrollView) bindings[34],
                (android.widget.RelativeLayout) bindings[58],
                null,
                (android.widget.LinearLayout) bindings[6],
                null,
                (android.widget.RelativeLayout) bindings[57],
                (android.widget.RelativeLayout) bindings[42],
                (android.widget.LinearLayout) bindings[43],
                (androidx.appcompat.widget.AppCompatButton) bindings[47],
                (android.view.View) bindings[62],
                (android.widget.TextView) bindings[72],
                (android.widget.RelativeLayout) bindings[70],
                (android.widget.TextView) bindings[38],
                (android.widget.EditText) bindings[51],
                (android.widget.TextView) bindings[50],
                (android.widget.TextView) bindings[37],
                null,
                (android.widget.EditText) bindings[53],
                (android.widget.TextView) bindings[52],
                (android.widget.TextView) bindings[31],
                (android.widget.RelativeLayout) bindings[66],
                (android.widget.TextView) bindings[25],
                (android.widget.TextView) bindings[21],
                (android.widget.TextView) bindings[20],
                (android.widget.TextView) bindings[5],
                null,
                (android.widget.ProgressBar) bindings[71],
                (android.widget.LinearLayout) bindings[46],
                (android.widget.EditText) bindings[48],
                (androidx.recyclerview.widget.RecyclerView) bindings[64],
                (android.widget.TextView) bindings[65],
                (android.widget.TextView) bindings[26],
                (me.dm7.barcodescanner.zxing.ZXingScannerView) bindings[11],
                null,
                (android.widget.SearchView) bindings[63],
                (android.widget.SearchView) bindings[10],
                null,
                (android.widget.TextView) bindings[24],
                (android.widget.TextView) bindings[29],
                (android.widget.TextView) bindings[32],
                (android.widget.TextView) bindings[41],
                (android.widget.TextView) bindings[44],
                (android.widget.TextView) bindings[28],
                (android.widget.TextView) bindings[30],
                (android.widget.TextView) bindings[27],
                (android.widget.TextView) bindings[60],
                (android.widget.TextView) bindings[39],
                (android.widget.TextView) bindings[40],
                (android.widget.RelativeLayout) bindings[56],
                (android.widget.RelativeLayout) bindings[67]);
        // Root view from slot 0.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the tag on the root, after which setRootTag records this binding on root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // First rebind request, issued only once every field has been set.
        invalidateAll();
    }

    /**
     * Sets the one dirty bit under the lock, then calls requestRebind outside it.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * True while any dirty bit remains, so true until the first executeBindings.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only a default branch: every id is reported as accepted, and the value is discarded.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        switch (variableId) {
            default:
                return true;
        }
    }

    /**
     * No observed fields exist, so changes never cause a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Only resets the dirty flags; there is no variable data to push into the views, so
     * hasPendingBindings turns false.
     */
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
