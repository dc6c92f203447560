/*
 * Gives typed access to the views of the production_job_card_row layout: sixteen children found by
 * id, plus the root, which also serves as the layout field. The inflate methods create the tree
 * and pass its root to bind. bind resolves each child in a fixed order, throws on the first absent
 * one, and otherwise builds the instance through the private constructor. Once built, the binding
 * only holds the view references it was given.
 */
package com.nortevik.wms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nortevik.wms.R;

public final class ProductionJobCardRowBinding implements ViewBinding {
    /**
     * Same object as layout; getRoot returns it.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView QtyComplete;

    @NonNull
    public final TextView QtyToManufacture;

    @NonNull
    public final TextView code;

    @NonNull
    public final RelativeLayout dataJobOrder;

    /**
     * Typed as plain View, so a widget of any class carrying the divider id satisfies the lookup.
     */
    @NonNull
    public final View divider;

    @NonNull
    public final ImageView imgShowTimeLogs;

    /**
     * Not looked up: bind assigns the root view itself, so layout and getRoot() are one
     * RelativeLayout.
     */
    @NonNull
    public final RelativeLayout layout;

    @NonNull
    public final RelativeLayout layoutStatus;

    @NonNull
    public final TextView operation;

    /**
     * The lookup result is cast to AppCompatButton at the assignment in bind, so a view of another
     * class under the optionEnd id fails with ClassCastException rather than the missing-view
     * exception.
     */
    @NonNull
    public final AppCompatButton optionEnd;

    @NonNull
    public final AppCompatButton optionHold;

    @NonNull
    public final AppCompatButton optionStart;

    @NonNull
    public final LinearLayout optionStatus;

    @NonNull
    public final TextView status;

    @NonNull
    public final ImageView statusColor;

    @NonNull
    public final TextView workOrder;

    @NonNull
    public final TextView workStation;

    /**
     * Private, so instances only come out of bind after every reference has been checked for null.
     */
    private ProductionJobCardRowBinding(@NonNull RelativeLayout rootView, @NonNull TextView QtyComplete,
            @NonNull TextView QtyToManufacture, @NonNull TextView code, @NonNull RelativeLayout dataJobOrder,
            @NonNull View divider, @NonNull ImageView imgShowTimeLogs, @NonNull RelativeLayout layout,
            @NonNull RelativeLayout layoutStatus, @NonNull TextView operation, @NonNull AppCompatButton optionEnd,
            @NonNull AppCompatButton optionHold, @NonNull AppCompatButton optionStart,
            @NonNull LinearLayout optionStatus, @NonNull TextView status, @NonNull ImageView statusColor,
            @NonNull TextView workOrder, @NonNull TextView workStation) {
        this.rootView = rootView;
        this.QtyComplete = QtyComplete;
        this.QtyToManufacture = QtyToManufacture;
        this.code = code;
        this.dataJobOrder = dataJobOrder;
        this.divider = divider;
        this.imgShowTimeLogs = imgShowTimeLogs;
        this.layout = layout;
        this.layoutStatus = layoutStatus;
        this.operation = operation;
        this.optionEnd = optionEnd;
        this.optionHold = optionHold;
        this.optionStart = optionStart;
        this.optionStatus = optionStatus;
        this.status = status;
        this.statusColor = statusColor;
        this.workOrder = workOrder;
        this.workStation = workStation;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates without a parent and without attaching, so the root's layout_ attributes have no
     * parent to turn them into layout params.
     */
    @NonNull
    public static ProductionJobCardRowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToRoot is always false so that inflate returns the row, not the parent, which is what
     * bind needs. Attaching is done afterwards with addView and requires a non-null parent when
     * attachToParent is true.
     */
    @NonNull
    public static ProductionJobCardRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.production_job_card_row, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookups follow field order: if both divider and workStation are absent, the loop breaks at
     * the fifth lookup and only divider is named.
     */
    @NonNull
    public static ProductionJobCardRowBinding bind(@NonNull View rootView) {
        // Leaving the labeled block means the child view with `id` was not found.
        int id;
        missingId: {
            // Each lookup first stores its id, so the code after the block can report exactly the
            // one that failed.
            id = R.id.QtyComplete;
            TextView QtyComplete = ViewBindings.findChildViewById(rootView, id);
            if (QtyComplete == null) {
                break missingId;
            }

            id = R.id.QtyToManufacture;
            TextView QtyToManufacture = ViewBindings.findChildViewById(rootView, id);
            if (QtyToManufacture == null) {
                break missingId;
            }

            id = R.id.code;
            TextView code = ViewBindings.findChildViewById(rootView, id);
            if (code == null) {
                break missingId;
            }

            id = R.id.dataJobOrder;
            RelativeLayout dataJobOrder = ViewBindings.findChildViewById(rootView, id);
            if (dataJobOrder == null) {
                break missingId;
            }

            id = R.id.divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.imgShowTimeLogs;
            ImageView imgShowTimeLogs = ViewBindings.findChildViewById(rootView, id);
            if (imgShowTimeLogs == null) {
                break missingId;
            }

            // The lookups search only below rootView, so the root is reached by this cast. It
            // happens after six children were found, so a missing imgShowTimeLogs is reported
            // before a wrong root type could cause a ClassCastException here.
            RelativeLayout layout = (RelativeLayout) rootView;

            id = R.id.layoutStatus;
            RelativeLayout layoutStatus = ViewBindings.findChildViewById(rootView, id);
            if (layoutStatus == null) {
                break missingId;
            }

            id = R.id.operation;
            TextView operation = ViewBindings.findChildViewById(rootView, id);
            if (operation == null) {
                break missingId;
            }

            id = R.id.optionEnd;
            AppCompatButton optionEnd = ViewBindings.findChildViewById(rootView, id);
            if (optionEnd == null) {
                break missingId;
            }

            id = R.id.optionHold;
            AppCompatButton optionHold = ViewBindings.findChildViewById(rootView, id);
            if (optionHold == null) {
                break missingId;
            }

            id = R.id.optionStart;
            AppCompatButton optionStart = ViewBindings.findChildViewById(rootView, id);
            if (optionStart == null) {
                break missingId;
            }

            id = R.id.optionStatus;
            LinearLayout optionStatus = ViewBindings.findChildViewById(rootView, id);
            if (optionStatus == null) {
                break missingId;
            }

            id = R.id.status;
            TextView status = ViewBindings.findChildViewById(rootView, id);
            if (status == null) {
                break missingId;
            }

            id = R.id.statusColor;
            ImageView statusColor = ViewBindings.findChildViewById(rootView, id);
            if (statusColor == null) {
                break missingId;
            }

            id = R.id.workOrder;
            TextView workOrder = ViewBindings.findChildViewById(rootView, id);
            if (workOrder == null) {
                break missingId;
            }

            id = R.id.workStation;
            TextView workStation = ViewBindings.findChildViewById(rootView, id);
            if (workStation == null) {
                break missingId;
            }

            // Reached only when all sixteen lookups returned a view.
            return new ProductionJobCardRowBinding((RelativeLayout) rootView, QtyComplete, QtyToManufacture, code,
                    dataJobOrder, divider, imgShowTimeLogs, layout, layoutStatus, operation, optionEnd, optionHold,
                    optionStart, optionStatus, status, statusColor, workOrder, workStation);
        }
        // Produces a name such as "com.nortevik.wms:id/optionHold" for the message when that button
        // is missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
