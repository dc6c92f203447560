/*
 * Concrete data binding for activity_receive_review. A static table maps 41 view ids to slots, the
 * public constructor has mapBindings walk the inflated tree once to fill a 42-slot array, and the
 * private constructor casts each slot into the typed fields of ActivityReceiveReviewBinding. The
 * layout has no variables or observables, so the only state is mDirtyFlags, guarded by this.
 * invalidateAll sets it and asks for a rebind, executeBindings clears it, and hasPendingBindings
 * reports whether it is non-zero.
 */
package com.nortevik.wms.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.nortevik.wms.R;

/**
 * Binding for a layout with no variables. It only resolves views by id and keeps dirty state.
 */
public class ActivityReceiveReviewBindingImpl extends ActivityReceiveReviewBinding {

    /**
     * Null because the layout includes no other binding layouts, so mapBindings has no included
     * slots to fill.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Keyed by view id and valued by slot index in the array mapBindings returns. These slot
     * numbers are what the private constructor indexes.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root, so 41 ids plus the root make the 42 slots passed to mapBindings. The
        // id progressBar_cyclic lands in the field progressBarCyclic.
        sViewsWithIds = new android.util.SparseIntArray();
        // Adding a view needs an unused slot here, a matching cast in the private constructor, and
        // a count passed to mapBindings that stays one above the highest slot.
        sViewsWithIds.put(R.id.closeReceive, 1);
        sViewsWithIds.put(R.id.topViewReceive, 2);
        sViewsWithIds.put(R.id.addressReceive, 3);
        sViewsWithIds.put(R.id.amount, 4);
        sViewsWithIds.put(R.id.amountLabel, 5);
        sViewsWithIds.put(R.id.cAccountId, 6);
        sViewsWithIds.put(R.id.cAccountIdLabel, 7);
        sViewsWithIds.put(R.id.company, 8);
        sViewsWithIds.put(R.id.detailReceive, 9);
        sViewsWithIds.put(R.id.email, 10);
        sViewsWithIds.put(R.id.filters, 11);
        sViewsWithIds.put(R.id.infoLayout, 12);
        sViewsWithIds.put(R.id.infoReceiveTab, 13);
        sViewsWithIds.put(R.id.labelVendor, 14);
        sViewsWithIds.put(R.id.lastPODate, 15);
        sViewsWithIds.put(R.id.lastPODateLabel, 16);
        sViewsWithIds.put(R.id.layoutFilterEmployee, 17);
        sViewsWithIds.put(R.id.layoutFilterVendor, 18);
        sViewsWithIds.put(R.id.layoutMain, 19);
        sViewsWithIds.put(R.id.lineDivider, 20);
        sViewsWithIds.put(R.id.nextPODate, 21);
        sViewsWithIds.put(R.id.nextPODateLabel, 22);
        sViewsWithIds.put(R.id.phone, 23);
        sViewsWithIds.put(R.id.poLayout, 24);
        sViewsWithIds.put(R.id.receiveBy, 25);
        sViewsWithIds.put(R.id.receiveByLabel, 26);
        sViewsWithIds.put(R.id.recyclerPO, 27);
        sViewsWithIds.put(R.id.recyclerReceiveReview, 28);
        sViewsWithIds.put(R.id.refNumber, 29);
        sViewsWithIds.put(R.id.refNumberLabel, 30);
        sViewsWithIds.put(R.id.searchReceive, 31);
        sViewsWithIds.put(R.id.textInputLayoutEmployee, 32);
        sViewsWithIds.put(R.id.employeeSpinner, 33);
        sViewsWithIds.put(R.id.textInputLayoutVendor, 34);
        sViewsWithIds.put(R.id.vendorSpinner, 35);
        sViewsWithIds.put(R.id.btnInfo, 36);
        sViewsWithIds.put(R.id.btnItems, 37);
        sViewsWithIds.put(R.id.btnStartReview, 38);
        sViewsWithIds.put(R.id.loadingView, 39);
        sViewsWithIds.put(R.id.loadingText, 40);
        sViewsWithIds.put(R.id.progressBar_cyclic, 41);
    }

    public ActivityReceiveReviewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array is built inside the call to this(...) because nothing may run before a
        // constructor delegates.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 42, sIncludes, sViewsWithIds));
    }
    /**
     * Each cast must match the view class in the layout. For example, slot 1 (closeReceive) is
     * cast to ImageView, so a different widget under that id would throw ClassCastException while
     * the binding is built.
     */
    private ActivityReceiveReviewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows field names, not slot numbers. For example, addressReceive comes
        // first but reads slot 3, and the root baseReceiveReview reads slot 0.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.RelativeLayout) bindings[0]
            , (com.google.android.material.button.MaterialButton) bindings[36]
            , (com.google.android.material.button.MaterialButton) bindings[37]
            , (androidx.appcompat.widget.AppCompatButton) bindings[38]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[8]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.AutoCompleteTextView) bindings[33]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.ScrollView) bindings[12]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.RelativeLayout) bindings[17]
            , (android.widget.RelativeLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[19]
            , (android.view.View) bindings[20]
            , (android.widget.TextView) bindings[40]
            , (android.widget.RelativeLayout) bindings[39]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[23]
            , (android.widget.RelativeLayout) bindings[24]
            , (android.widget.ProgressBar) bindings[41]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[26]
            , (androidx.recyclerview.widget.RecyclerView) bindings[27]
            , (androidx.recyclerview.widget.RecyclerView) bindings[28]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[30]
            , (androidx.appcompat.widget.SearchView) bindings[31]
            , (com.google.android.material.textfield.TextInputLayout) bindings[32]
            , (com.google.android.material.textfield.TextInputLayout) bindings[34]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.AutoCompleteTextView) bindings[35]
            );
        // The root's marker tag is cleared once views are mapped. setRootTag then ties this
        // binding to the root view.
        this.baseReceiveReview.setTag(null);
        // After the tag reset, the root's tag holds this binding, so DataBindingUtil.getBinding on
        // the root returns it.
        setRootTag(root);
        // Marks the binding dirty so the first scheduled pass runs executeBindings once.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the single flag bit. With no variables, nothing else is tracked.
                mDirtyFlags = 0x1L;
        }
        // Called outside the lock. The rebind is scheduled rather than run here, so
        // hasPendingBindings stays true until executeBindings clears the flags.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first executeBindings, and again after each
            // invalidateAll.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout declares no variables, so every id is accepted and ignored.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change ever makes this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        // There is nothing to apply, so executing only marks the binding clean.
        synchronized(this) {
            // Clearing under the same lock as invalidateAll keeps the read in hasPendingBindings
            // consistent across threads.
            mDirtyFlags = 0;
        }
    }
    /**
     * This all-ones value is replaced by 0x1 when the constructor calls invalidateAll.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
