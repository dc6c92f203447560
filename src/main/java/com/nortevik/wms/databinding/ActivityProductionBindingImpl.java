/*
 * Builds the concrete production-screen binding. A static table gives each view id a slot,
 * mapBindings fills a 12-slot array from the root, and the constructor casts those slots into the
 * parent's fields. No variables or observed fields exist, so mDirtyFlags only records whether a
 * requested rebind has run: invalidateAll sets a bit and asks for a rebind, executeBindings clears
 * it, and hasPendingBindings reports it.
 */
package com.nortevik.wms.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.nortevik.wms.R;

public class ActivityProductionBindingImpl extends ActivityProductionBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers start at 1 because slot 0 holds the root. For example, R.id.iconBOM maps to
        // 6, so mapBindings puts that view in bindings[6], and the constructor casts it to
        // LinearLayout and passes it as iconBOM.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.topBar, 1);
        sViewsWithIds.put(R.id.BackProduction, 2);
        sViewsWithIds.put(R.id.productionLabel, 3);
        sViewsWithIds.put(R.id.divider, 4);
        sViewsWithIds.put(R.id.menuProduction, 5);
        sViewsWithIds.put(R.id.iconBOM, 6);
        sViewsWithIds.put(R.id.iconWorkOrder, 7);
        sViewsWithIds.put(R.id.iconJobCard, 8);
        sViewsWithIds.put(R.id.loadingView, 9);
        sViewsWithIds.put(R.id.progressBar_cyclic, 10);
        sViewsWithIds.put(R.id.loadingText, 11);
    }

    public ActivityProductionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is the array length: slot 0 for the root plus the eleven id entries above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityProductionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.view.View) bindings[4]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[11]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ProgressBar) bindings[10]
            , (android.widget.RelativeLayout) bindings[1]
            );
        // Clears the root's tag once mapBindings has read it; setRootTag then stores this binding
        // on the root so later lookups on that view find it, and invalidateAll schedules the first
        // pass.
        this.baseProduction.setTag(null);
        setRootTag(root);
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
     * Set to all ones before the constructor body runs; the constructor's invalidateAll narrows it
     * to 0x1, and executeBindings brings it to 0.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
