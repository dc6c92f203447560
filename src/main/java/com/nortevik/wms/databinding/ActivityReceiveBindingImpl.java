/*
 * Supplies the concrete receive-screen binding. The static table assigns slots 1 to 32 to view
 * ids, and mapBindings walks the root and fills a 33-slot array. The private constructor casts
 * each slot into the parent's fields, then tags the root and requests a first rebind. There are no
 * variables or observed fields, so mDirtyFlags only tracks whether a requested rebind is still
 * pending between invalidateAll, executeBindings and hasPendingBindings.
 */
package com.nortevik.wms.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.nortevik.wms.R;

public class ActivityReceiveBindingImpl extends ActivityReceiveBinding {

    /**
     * There are no included layouts, so mapBindings receives a null include table.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // For example, R.id.btnStartReceive maps to 27; mapBindings stores that view in
        // bindings[27], and the constructor casts it to MaterialButton as the btnStartReceive
        // argument.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.topViewReceive, 1);
        sViewsWithIds.put(R.id.closeReceive, 2);
        sViewsWithIds.put(R.id.scanIconReceive, 3);
        sViewsWithIds.put(R.id.lineDivider, 4);
        sViewsWithIds.put(R.id.layoutSearch, 5);
        sViewsWithIds.put(R.id.searchReceive, 6);
        sViewsWithIds.put(R.id.filterOpenPO, 7);
        sViewsWithIds.put(R.id.layoutMain, 8);
        sViewsWithIds.put(R.id.recyclerReceive, 9);
        sViewsWithIds.put(R.id.detailReceive, 10);
        sViewsWithIds.put(R.id.infoReceiveTab, 11);
        sViewsWithIds.put(R.id.btnOpenPO, 12);
        sViewsWithIds.put(R.id.btnInfo, 13);
        sViewsWithIds.put(R.id.infoLayout, 14);
        sViewsWithIds.put(R.id.cAccountId, 15);
        sViewsWithIds.put(R.id.company, 16);
        sViewsWithIds.put(R.id.contact, 17);
        sViewsWithIds.put(R.id.space, 18);
        sViewsWithIds.put(R.id.addressReceive, 19);
        sViewsWithIds.put(R.id.phone, 20);
        sViewsWithIds.put(R.id.email, 21);
        sViewsWithIds.put(R.id.space2, 22);
        sViewsWithIds.put(R.id.lastPODateLabel, 23);
        sViewsWithIds.put(R.id.lastPODate, 24);
        sViewsWithIds.put(R.id.nextPODateLabel, 25);
        sViewsWithIds.put(R.id.nextPODate, 26);
        sViewsWithIds.put(R.id.btnStartReceive, 27);
        sViewsWithIds.put(R.id.poLayout, 28);
        sViewsWithIds.put(R.id.recyclerPO, 29);
        sViewsWithIds.put(R.id.loadingView, 30);
        sViewsWithIds.put(R.id.progressBar_cyclic, 31);
        sViewsWithIds.put(R.id.loadingText, 32);
    }

    public ActivityReceiveBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 33 slots: index 0 for the root plus the 32 mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 33, sIncludes, sViewsWithIds));
    }
    private ActivityReceiveBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, not slot order. addressReceive comes
        // first and takes bindings[19], and the root in bindings[0] comes second as baseReceive. A
        // view of another type at a slot makes its cast throw ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[19]
            , (android.widget.RelativeLayout) bindings[0]
            , (com.google.android.material.button.MaterialButton) bindings[13]
            , (com.google.android.material.button.MaterialButton) bindings[12]
            , (com.google.android.material.button.MaterialButton) bindings[27]
            , (android.widget.TextView) bindings[15]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.TextView) bindings[21]
            , (android.widget.CheckBox) bindings[7]
            , (android.widget.RelativeLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[23]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.view.View) bindings[4]
            , (android.widget.TextView) bindings[32]
            , (android.widget.RelativeLayout) bindings[30]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[20]
            , (android.widget.RelativeLayout) bindings[28]
            , (android.widget.ProgressBar) bindings[31]
            , (androidx.recyclerview.widget.RecyclerView) bindings[29]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (android.widget.ImageView) bindings[3]
            , (androidx.appcompat.widget.SearchView) bindings[6]
            , (androidx.legacy.widget.Space) bindings[18]
            , (androidx.legacy.widget.Space) bindings[22]
            , (android.widget.RelativeLayout) bindings[1]
            );
        // Clears the root's tag after mapBindings has used it. setRootTag then records this
        // binding on the root so the view can be traced back to it, and invalidateAll queues the
        // first pass.
        this.baseReceive.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the bit 0x1 under the lock; requestRebind afterwards leads to
                // executeBindings, which clears it.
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
        // Ignores both arguments and returns true for any id; nothing is stored.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The superclass was given a local field count of 0, so no observed field exists, and
        // every call returns false.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only resets the flags under the lock; no view is written, so a rebind leaves the views
        // as inflated.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * Holds all ones before the constructor body runs. invalidateAll then sets it to 0x1, and
     * executeBindings sets it to 0.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
