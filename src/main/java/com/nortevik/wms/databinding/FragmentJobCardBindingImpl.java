/*
 * Binds the job-card screen's layout, but every view is reached through a fixed slot and no
 * binding expression runs. The static table maps each view resource id to a slot from 1 to 49. The
 * public constructor has mapBindings fill a 50-entry array with the root in slot 0, and the
 * private constructor casts each slot to its view type and passes it to the superclass. The
 * binding has no variables and observes no fields. Its dirty-flag cycle of invalidateAll,
 * hasPendingBindings and executeBindings therefore only sets and clears mDirtyFlags and never
 * touches a view.
 */
package com.nortevik.wms.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.nortevik.wms.R;

public class FragmentJobCardBindingImpl extends FragmentJobCardBinding  {

    /**
     * No included layouts are declared, so mapBindings gets null here and resolves only the ids
     * listed in sViewsWithIds.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Each value is the slot that view takes in the bindings array; slot 0 is kept for the
        // root, so numbering starts at 1, and each slot must match the cast at the same index in
        // the private constructor.
        sViewsWithIds.put(R.id.topBar, 1);
        sViewsWithIds.put(R.id.iconClose, 2);
        sViewsWithIds.put(R.id.title, 3);
        sViewsWithIds.put(R.id.productionLabel, 4);
        sViewsWithIds.put(R.id.tvSubModule, 5);
        sViewsWithIds.put(R.id.refreshJobCards, 6);
        sViewsWithIds.put(R.id.divider, 7);
        sViewsWithIds.put(R.id.layoutSearch, 8);
        sViewsWithIds.put(R.id.sort, 9);
        sViewsWithIds.put(R.id.statusFilter, 10);
        sViewsWithIds.put(R.id.search, 11);
        sViewsWithIds.put(R.id.recyclerJobCards, 12);
        sViewsWithIds.put(R.id.timeLogLayout, 13);
        sViewsWithIds.put(R.id.codeJobCardDetail, 14);
        sViewsWithIds.put(R.id.underTimeLog, 15);
        sViewsWithIds.put(R.id.layoutTimer, 16);
        sViewsWithIds.put(R.id.cmTimeLog, 17);
        sViewsWithIds.put(R.id.actionChronometer, 18);
        sViewsWithIds.put(R.id.layoutSummary, 19);
        sViewsWithIds.put(R.id.layoutRow1, 20);
        sViewsWithIds.put(R.id.layoutQty, 21);
        sViewsWithIds.put(R.id.quantitySummary, 22);
        sViewsWithIds.put(R.id.layoutQtyDiff, 23);
        sViewsWithIds.put(R.id.diffSummary, 24);
        sViewsWithIds.put(R.id.lineAfterUnderTimeLog, 25);
        sViewsWithIds.put(R.id.recyclerTimeLogs, 26);
        sViewsWithIds.put(R.id.optionApprove, 27);
        sViewsWithIds.put(R.id.sortLayout, 28);
        sViewsWithIds.put(R.id.Sorts, 29);
        sViewsWithIds.put(R.id.under, 30);
        sViewsWithIds.put(R.id.alertTitle, 31);
        sViewsWithIds.put(R.id.sortClear, 32);
        sViewsWithIds.put(R.id.iconClear, 33);
        sViewsWithIds.put(R.id.tvClear, 34);
        sViewsWithIds.put(R.id.sortCode, 35);
        sViewsWithIds.put(R.id.iconSortCode, 36);
        sViewsWithIds.put(R.id.tvSortCode, 37);
        sViewsWithIds.put(R.id.sortName, 38);
        sViewsWithIds.put(R.id.sortDescending, 39);
        sViewsWithIds.put(R.id.switchDescending, 40);
        sViewsWithIds.put(R.id.filterLayout, 41);
        sViewsWithIds.put(R.id.Filters, 42);
        sViewsWithIds.put(R.id.underFilter, 43);
        sViewsWithIds.put(R.id.alertTitleFilter, 44);
        sViewsWithIds.put(R.id.layoutFilterStatus, 45);
        sViewsWithIds.put(R.id.listStatus, 46);
        sViewsWithIds.put(R.id.loading, 47);
        sViewsWithIds.put(R.id.textView, 48);
        // The highest slot is 49, which is why the array size handed to mapBindings is 50.
        sViewsWithIds.put(R.id.progressBar_cyclic, 49);
    }

    public FragmentJobCardBindingImpl(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        // 50 is the slot count: index 0 for the root plus the 49 indices registered in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 50, sIncludes, sViewsWithIds));
    }
    private FragmentJobCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 tells the superclass there are no observable fields to track. The casts follow the
        // superclass constructor's parameter order, not slot order, so each cast type has to match
        // the view at that slot or construction fails with a ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[42]
            , (android.widget.LinearLayout) bindings[29]
            , (androidx.appcompat.widget.AppCompatButton) bindings[18]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[44]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.Chronometer) bindings[17]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[24]
            , (android.view.View) bindings[7]
            , (android.widget.RelativeLayout) bindings[41]
            , (android.widget.ImageView) bindings[33]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[36]
            , (android.widget.LinearLayout) bindings[45]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[19]
            , (android.widget.RelativeLayout) bindings[16]
            , (android.view.View) bindings[25]
            , (android.widget.LinearLayout) bindings[46]
            , (android.widget.RelativeLayout) bindings[47]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ProgressBar) bindings[49]
            , (android.widget.TextView) bindings[22]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (androidx.recyclerview.widget.RecyclerView) bindings[26]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.SearchView) bindings[11]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.LinearLayout) bindings[32]
            , (android.widget.LinearLayout) bindings[35]
            , (android.widget.RelativeLayout) bindings[39]
            , (android.widget.RelativeLayout) bindings[28]
            , (android.widget.LinearLayout) bindings[38]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.Switch) bindings[40]
            , (android.widget.TextView) bindings[48]
            , (android.widget.RelativeLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[5]
            , (android.widget.LinearLayout) bindings[30]
            , (android.widget.LinearLayout) bindings[43]
            , (android.widget.RelativeLayout) bindings[15]
            );
        // baseJobCard is the root from slot 0; its tag is cleared and setRootTag then records this
        // binding on the root view.
        this.baseJobCard.setTag(null);
        setRootTag(root);
        // Runs last, once every view is assigned, so the first rebind it schedules sees a fully
        // built binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1L is the single invalidate-all bit; it replaces the all-ones start value of
                // mDirtyFlags, so hasPendingBindings reports true until executeBindings clears it.
                mDirtyFlags = 0x1L;
        }
        // requestRebind schedules the pending bindings to run later instead of calling
        // executeBindings directly here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit counts as pending; the read takes the same lock as the writes in
            // invalidateAll and executeBindings, so it never sees a half-finished update.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No layout variables exist, so nothing is stored and every variableId, known or not, gets
        // true back.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, no field change can mark this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There are no binding expressions to evaluate, so running the bindings only resets
            // the flags to 0 and updates no view.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
