/*
 * Concrete binding for the transaction list layout. mapBindings fills seven slots from the id
 * table, and the private constructor casts them into the parent's typed fields. With no layout
 * variables, rebinding only clears the dirty flag.
 */
package com.nortevik.wms.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.nortevik.wms.R;

public class ActivityTransactionBindingImpl extends ActivityTransactionBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root, so 6 ids plus the root make the 7 slots passed to mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        // The slot numbers are the indices the super call reads. A new id needs an entry here, a
        // larger count in mapBindings and a cast in the matching argument position.
        sViewsWithIds.put(R.id.closeTransaction, 1);
        sViewsWithIds.put(R.id.btnPending, 2);
        sViewsWithIds.put(R.id.btnCompleted, 3);
        sViewsWithIds.put(R.id.recyclerTransactions, 4);
        sViewsWithIds.put(R.id.loadingView, 5);
        sViewsWithIds.put(R.id.loadingText, 6);
    }

    public ActivityTransactionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityTransactionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows field names, not slot numbers. The root baseTransaction reads
        // slot 0.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[0]
            , (com.google.android.material.button.MaterialButton) bindings[3]
            , (com.google.android.material.button.MaterialButton) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.RelativeLayout) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            );
        // After this tag is cleared, setRootTag attaches this binding to the root, so binding the
        // same view again finds this instance.
        this.baseTransaction.setTag(null);
        setRootTag(root);
        // Marks one bit dirty and requests a rebind; executeBindings only resets the flag to 0.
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
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // There are no variables to set, so every id is accepted and the value is dropped.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * Every bit is set until the constructor's invalidateAll leaves only bit 0 pending.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
