/*
 * Gives typed access to the nine TextViews of the production_job_card_time_log_row layout and to
 * its RelativeLayout root. inflate creates the tree and passes the root to bind. bind finds each
 * TextView by id in a fixed order, throws on the first one absent, and otherwise builds the
 * instance through the private constructor.
 */
package com.nortevik.wms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nortevik.wms.R;

public final class ProductionJobCardTimeLogRowBinding implements ViewBinding {
    /**
     * Returned by getRoot; unlike the other fields it is never looked up by id, only cast from the
     * view given to bind.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView completedTxt;

    @NonNull
    public final TextView completedValue;

    @NonNull
    public final TextView fTime;

    @NonNull
    public final TextView fTimeTxt;

    @NonNull
    public final TextView idx;

    @NonNull
    public final TextView tTime;

    @NonNull
    public final TextView tTimeTxt;

    @NonNull
    public final TextView timeInMins;

    @NonNull
    public final TextView timeInMinsValue;

    /**
     * Private, so each instance comes from bind with every TextView already checked for null.
     */
    private ProductionJobCardTimeLogRowBinding(@NonNull RelativeLayout rootView, @NonNull TextView completedTxt,
            @NonNull TextView completedValue, @NonNull TextView fTime, @NonNull TextView fTimeTxt,
            @NonNull TextView idx, @NonNull TextView tTime, @NonNull TextView tTimeTxt,
            @NonNull TextView timeInMins, @NonNull TextView timeInMinsValue) {
        this.rootView = rootView;
        this.completedTxt = completedTxt;
        this.completedValue = completedValue;
        this.fTime = fTime;
        this.fTimeTxt = fTimeTxt;
        this.idx = idx;
        this.tTime = tTime;
        this.tTimeTxt = tTimeTxt;
        this.timeInMins = timeInMins;
        this.timeInMinsValue = timeInMinsValue;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attaching, so the root's layout_ attributes are not converted
     * to layout params.
     */
    @NonNull
    public static ProductionJobCardTimeLogRowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToRoot stays false so that inflate returns the row itself for bind. When
     * attachToParent is true, the row is added afterwards with addView, which needs a non-null
     * parent.
     */
    @NonNull
    public static ProductionJobCardTimeLogRowBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.production_job_card_time_log_row, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Only the first missing TextView is reported: with fTime and tTime both absent, the loop
     * breaks at the third lookup and names fTime.
     */
    @NonNull
    public static ProductionJobCardTimeLogRowBinding bind(@NonNull View rootView) {
        // Leaving the labeled block means the child view with `id` was not found.
        int id;
        missingId: {
            // Stores the id before each lookup, so the code after the block still knows which view
            // was not found.
            id = R.id.completedTxt;
            TextView completedTxt = ViewBindings.findChildViewById(rootView, id);
            if (completedTxt == null) {
                break missingId;
            }

            id = R.id.completedValue;
            TextView completedValue = ViewBindings.findChildViewById(rootView, id);
            if (completedValue == null) {
                break missingId;
            }

            id = R.id.fTime;
            TextView fTime = ViewBindings.findChildViewById(rootView, id);
            if (fTime == null) {
                break missingId;
            }

            id = R.id.fTimeTxt;
            TextView fTimeTxt = ViewBindings.findChildViewById(rootView, id);
            if (fTimeTxt == null) {
                break missingId;
            }

            id = R.id.idx;
            TextView idx = ViewBindings.findChildViewById(rootView, id);
            if (idx == null) {
                break missingId;
            }

            id = R.id.tTime;
            TextView tTime = ViewBindings.findChildViewById(rootView, id);
            if (tTime == null) {
                break missingId;
            }

            id = R.id.tTimeTxt;
            TextView tTimeTxt = ViewBindings.findChildViewById(rootView, id);
            if (tTimeTxt == null) {
                break missingId;
            }

            id = R.id.timeInMins;
            TextView timeInMins = ViewBindings.findChildViewById(rootView, id);
            if (timeInMins == null) {
                break missingId;
            }

            id = R.id.timeInMinsValue;
            TextView timeInMinsValue = ViewBindings.findChildViewById(rootView, id);
            if (timeInMinsValue == null) {
                break missingId;
            }

            // Reached only after all nine lookups succeed. The root cast here is the only type
            // check on rootView, so a root of another class passes every lookup and then throws
            // ClassCastException.
            return new ProductionJobCardTimeLogRowBinding((RelativeLayout) rootView, completedTxt, completedValue,
                    fTime, fTimeTxt, idx, tTime, tTimeTxt, timeInMins, timeInMinsValue);
        }
        // For an absent idx, the message ends with "com.nortevik.wms:id/idx".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
