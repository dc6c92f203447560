/*
 * Fills the fields of the review-row binding and runs its rebind cycle. The static table maps five
 * view ids to slots in the array that mapBindings fills, slot 0 being the root, and the private
 * constructor passes those slots to the parent. Dirty flags guard the cycle: invalidateAll sets a
 * bit and requests a rebind, executeBindings clears it, and hasPendingBindings reports whether it
 * is set. No variables or observed fields exist, so nothing is written to the views.
 */
package com.nortevik.wms.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.nortevik.wms.R;

@SuppressWarnings({"unchecked","deprecation"})
public class ReceiveReviewPoRowBindingImpl extends ReceiveReviewPoRowBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    // Maps each view id to its index in the bindings array; the root is not listed because
    // mapBindings puts it in slot 0.
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // For example, receiveId maps to 1, so bindings[1] becomes the receiveId argument of the
        // constructor.
        sViewsWithIds.put(R.id.receiveId, 1);
        sViewsWithIds.put(R.id.importId, 2);
        sViewsWithIds.put(R.id.vendorName, 3);
        sViewsWithIds.put(R.id.receiveBy, 4);
        sViewsWithIds.put(R.id.date, 5);
    }

    public ReceiveReviewPoRowBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root plus the five mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ReceiveReviewPoRowBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order follows the table: 5 is date, 2 importId, 0 the root as layoutReceiveItem, 4
        // receiveBy, 1 receiveId, 3 vendorName.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        // Clears the root's tag now that the views have been mapped.
        this.layoutReceiveItem.setTag(null);
        // Stores this binding on the root so a later bind on the same view can return it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only one bit is used, marking the single invalidate state.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are declared; nothing is stored and true is returned for any id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing under the lock makes hasPendingBindings return false once a rebind has run.
            mDirtyFlags = 0;
        }
    }

    // Starts with all bits set; the constructor's invalidateAll then lowers it to one bit.
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
