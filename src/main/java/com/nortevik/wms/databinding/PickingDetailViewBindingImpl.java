/*
 * Connects the picking detail layout's views to the typed fields of PickingDetailViewBinding. The
 * static table gives each of 82 view ids a slot from 1 to 82. The public constructor hands that
 * table to mapBindings, which fills an 83-entry array with the root at slot 0. The private
 * constructor then casts each slot to its view type and passes the views to the superclass in that
 * class's fixed parameter order. There are no data variables or observed fields, so the only state
 * is mDirtyFlags: invalidateAll sets it, hasPendingBindings reads it and executeBindings clears
 * it.
 */
package com.nortevik.wms.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.nortevik.wms.R;

public class PickingDetailViewBindingImpl extends PickingDetailViewBinding {

    /**
     * Set to null in the static block, so mapBindings is given no included-layout information for
     * this layout.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps a view id to its slot in the array that mapBindings returns. The slot number, not the
     * order of the put calls, decides which array entry a view lands in, and the private
     * constructor reads exactly those indices.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    /**
     * Root RelativeLayout taken from slot 0, which has no entry in the id table; kept so the
     * constructor can clear its tag.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    /**
     * Starts at -1, with every bit set, so the binding counts as pending from the moment it
     * exists. invalidateAll replaces it with 1 and executeBindings with 0, and every read and
     * write happens under this object's lock.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        // Keys are R.id values and values are slots. For example, R.id.searchUPC goes to slot 11,
        // so bindings[11] becomes the SearchView argument in the private constructor. Slots run
        // from 1 to 82 with none repeated.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.headerPickDetail, 1);
        sViewsWithIds.put(R.id.BackToDetail, 2);
        sViewsWithIds.put(R.id.backPick, 3);
        sViewsWithIds.put(R.id.BackPickText, 4);
        sViewsWithIds.put(R.id.pictext, 5);
        sViewsWithIds.put(R.id.iconInfo, 6);
        sViewsWithIds.put(R.id.layoutOptionsHeader, 7);
        sViewsWithIds.put(R.id.btnScan, 8);
        sViewsWithIds.put(R.id.btnAddProduct, 9);
        sViewsWithIds.put(R.id.btnExpand, 10);
        sViewsWithIds.put(R.id.searchUPC, 11);
        sViewsWithIds.put(R.id.scannerView, 12);
        // HoldAndFulfill, btnFullFill and btnOnHold take consecutive slots 13 to 15 here; the
        // constructor reads 14 and 15 in that order for the two buttons.
        sViewsWithIds.put(R.id.HoldAndFulfill, 13);
        sViewsWithIds.put(R.id.btnFullFill, 14);
        sViewsWithIds.put(R.id.btnOnHold, 15);
        sViewsWithIds.put(R.id.ItemsPickingList, 16);
        sViewsWithIds.put(R.id.globalSideDetail, 17);
        sViewsWithIds.put(R.id.infoLayoutDetail, 18);
        sViewsWithIds.put(R.id.hideDetail, 19);
        sViewsWithIds.put(R.id.accountText, 20);
        sViewsWithIds.put(R.id.dAccountName, 21);
        sViewsWithIds.put(R.id.orderText, 22);
        sViewsWithIds.put(R.id.orderNoDetail, 23);
        sViewsWithIds.put(R.id.acountNotext, 24);
        sViewsWithIds.put(R.id.accountNoDetail, 25);
        sViewsWithIds.put(R.id.shipDateDetail, 26);
        sViewsWithIds.put(R.id.orderDateDetail, 27);
        sViewsWithIds.put(R.id.salesRepDetail, 28);
        sViewsWithIds.put(R.id.truckNameDetail, 29);
        sViewsWithIds.put(R.id.stopNoDetail, 30);
        sViewsWithIds.put(R.id.shipToAddressDetail, 31);
        sViewsWithIds.put(R.id.totalItemsDetail, 32);
        sViewsWithIds.put(R.id.numberLinesDetail, 33);
        sViewsWithIds.put(R.id.stagingText, 34);
        sViewsWithIds.put(R.id.SpinnerStaging, 35);
        sViewsWithIds.put(R.id.itemDetailPicking, 36);
        sViewsWithIds.put(R.id.closeDetailProduct, 37);
        sViewsWithIds.put(R.id.btnScan2, 38);
        sViewsWithIds.put(R.id.codeDetail, 39);
        sViewsWithIds.put(R.id.scannerView2, 40);
        sViewsWithIds.put(R.id.searchUPC2, 41);
        sViewsWithIds.put(R.id.nameDetail, 42);
        sViewsWithIds.put(R.id.locationDetail, 43);
        sViewsWithIds.put(R.id.uTypeDetail, 44);
        sViewsWithIds.put(R.id.upcDetail, 45);
        sViewsWithIds.put(R.id.stock, 46);
        sViewsWithIds.put(R.id.layoutStock, 47);
        sViewsWithIds.put(R.id.layoutStockDetail, 48);
        sViewsWithIds.put(R.id.stockDetail, 49);
        sViewsWithIds.put(R.id.QtyDetail, 50);
        sViewsWithIds.put(R.id.qtyBoxDetail, 51);
        sViewsWithIds.put(R.id.lessBtnDetail, 52);
        sViewsWithIds.put(R.id.qtyFieldDetail, 53);
        sViewsWithIds.put(R.id.addBtnDetail, 54);
        sViewsWithIds.put(R.id.lotNumberDetail, 55);
        sViewsWithIds.put(R.id.lotDetailValue, 56);
        sViewsWithIds.put(R.id.notesDetail, 57);
        sViewsWithIds.put(R.id.noteValue, 58);
        sViewsWithIds.put(R.id.imageDetail, 59);
        sViewsWithIds.put(R.id.bottomButtons, 60);
        sViewsWithIds.put(R.id.layoutPrev, 61);
        sViewsWithIds.put(R.id.prevItem, 62);
        sViewsWithIds.put(R.id.confirmBtn, 63);
        sViewsWithIds.put(R.id.layoutNext, 64);
        sViewsWithIds.put(R.id.nextItem, 65);
        sViewsWithIds.put(R.id.viewImageNameFull, 66);
        sViewsWithIds.put(R.id.closeImageNameFull, 67);
        sViewsWithIds.put(R.id.imageFull, 68);
        sViewsWithIds.put(R.id.viewAddProduct, 69);
        sViewsWithIds.put(R.id.layoutProducts, 70);
        sViewsWithIds.put(R.id.layoutHeaderAddProduct, 71);
        sViewsWithIds.put(R.id.closeAddProduct, 72);
        sViewsWithIds.put(R.id.tvSelectProduct, 73);
        sViewsWithIds.put(R.id.barcodeAddProduct, 74);
        sViewsWithIds.put(R.id.lineAfterHeaderAddProduct, 75);
        sViewsWithIds.put(R.id.searchProduct, 76);
        sViewsWithIds.put(R.id.recyclerItemsForAdding, 77);
        sViewsWithIds.put(R.id.results, 78);
        sViewsWithIds.put(R.id.optionAdd, 79);
        sViewsWithIds.put(R.id.loadingView, 80);
        sViewsWithIds.put(R.id.progressBar_cyclic, 81);
        sViewsWithIds.put(R.id.loadingText, 82);
    }

    /**
     * Builds the binding from an already inflated root; bindingComponent may be null.
     */
    public PickingDetailViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 83 is the array length: slot 0 for the root plus the 82 slots in sViewsWithIds. If the
        // table gains an entry, this count must grow with it, or the new slot index falls outside
        // the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 83, sIncludes, sViewsWithIds));
    }

    private PickingDetailViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each argument is bindings[n] cast to the type of the superclass parameter in that
        // position. A view of the wrong type throws ClassCastException here, while a null entry
        // passes through as null because casting null never throws. The 20th view argument is a
        // literal null because no id in this table fills it; in
        // PickingDetailViewBindingSw600dpImpl the same position receives the Spinner from
        // R.id.btnSort.
        super(bindingComponent, root, 0,
                (android.widget.TextView) bindings[4],
                (android.widget.ImageView) bindings[2],
                (android.widget.LinearLayout) bindings[13],
                (androidx.recyclerview.widget.RecyclerView) bindings[16],
                (android.widget.TextView) bindings[50],
                (androidx.appcompat.widget.AppCompatSpinner) bindings[35],
                (android.widget.TextView) bindings[25],
                (android.widget.TextView) bindings[20],
                (android.widget.TextView) bindings[24],
                (androidx.appcompat.widget.AppCompatButton) bindings[54],
                (android.widget.ImageView) bindings[3],
                (android.widget.ImageView) bindings[74],
                (android.widget.LinearLayout) bindings[60],
                (android.widget.ImageView) bindings[9],
                (android.widget.ImageView) bindings[10],
                (android.widget.TextView) bindings[14],
                (android.widget.TextView) bindings[15],
                (android.widget.ImageView) bindings[8],
                (android.widget.ImageView) bindings[38],
                null,
                (android.widget.ImageView) bindings[72],
                (android.widget.ImageButton) bindings[37],
                (android.widget.ImageView) bindings[67],
                (android.widget.TextView) bindings[39],
                (android.widget.TextView) bindings[63],
                (android.widget.TextView) bindings[21],
                (android.widget.RelativeLayout) bindings[17],
                (android.widget.RelativeLayout) bindings[1],
                (android.widget.ImageButton) bindings[19],
                (android.widget.ImageView) bindings[6],
                (android.widget.ImageView) bindings[59],
                (android.widget.ImageView) bindings[68],
                (android.widget.RelativeLayout) bindings[18],
                (android.widget.ScrollView) bindings[36],
                (android.widget.RelativeLayout) bindings[71],
                (android.widget.RelativeLayout) bindings[64],
                (android.widget.LinearLayout) bindings[7],
                (android.widget.RelativeLayout) bindings[61],
                (android.widget.RelativeLayout) bindings[70],
                (android.widget.RelativeLayout) bindings[47],
                (android.widget.LinearLayout) bindings[48],
                (androidx.appcompat.widget.AppCompatButton) bindings[52],
                (android.view.View) bindings[75],
                (android.widget.TextView) bindings[82],
                (android.widget.RelativeLayout) bindings[80],
                (android.widget.TextView) bindings[43],
                (android.widget.EditText) bindings[56],
                (android.widget.TextView) bindings[55],
                (android.widget.TextView) bindings[42],
                (android.widget.ImageButton) bindings[65],
                (android.widget.EditText) bindings[58],
                (android.widget.TextView) bindings[57],
                (android.widget.TextView) bindings[33],
                (android.widget.RelativeLayout) bindings[79],
                (android.widget.TextView) bindings[27],
                (android.widget.TextView) bindings[23],
                (android.widget.TextView) bindings[22],
                (android.widget.TextView) bindings[5],
                (android.widget.ImageButton) bindings[62],
                (android.widget.ProgressBar) bindings[81],
                (android.widget.LinearLayout) bindings[51],
                (android.widget.EditText) bindings[53],
                (androidx.recyclerview.widget.RecyclerView) bindings[77],
                (android.widget.TextView) bindings[78],
                (android.widget.TextView) bindings[28],
                (me.dm7.barcodescanner.zxing.ZXingScannerView) bindings[12],
                (me.dm7.barcodescanner.zxing.ZXingScannerView) bindings[40],
                (android.widget.SearchView) bindings[76],
                (android.widget.SearchView) bindings[11],
                (android.widget.SearchView) bindings[41],
                (android.widget.TextView) bindings[26],
                (android.widget.TextView) bindings[31],
                (android.widget.TextView) bindings[34],
                (android.widget.TextView) bindings[46],
                (android.widget.TextView) bindings[49],
                (android.widget.TextView) bindings[30],
                (android.widget.TextView) bindings[32],
                (android.widget.TextView) bindings[29],
                (android.widget.TextView) bindings[73],
                (android.widget.TextView) bindings[44],
                (android.widget.TextView) bindings[45],
                (android.widget.RelativeLayout) bindings[69],
                (android.widget.RelativeLayout) bindings[66]);
        // Slot 0 holds the root view itself, which mapBindings places there apart from the id
        // table.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the bound root's tag before setRootTag below stores this binding on root, so the
        // binding can later be found from the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs last, so every view field is assigned before the first rebind is requested.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Only the single dirty bit exists because the layout has no variables to track one by
        // one.
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Called after the lock is released. It asks the library to run executeBindings, which
        // does the work of this class.
        requestRebind();
    }

    /**
     * Returns true while any dirty bit is set, that is, from construction until executeBindings
     * first runs.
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
     * The switch holds only a default branch. Any id with any value, including null, is reported
     * as accepted, and nothing is stored.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        switch (variableId) {
            default:
                return true;
        }
    }

    /**
     * No observable fields are registered, so a field change never leads to a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Clears the dirty flags without touching any view, since there are no variable values to copy
     * into the layout. This is what makes hasPendingBindings return false afterwards.
     */
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
