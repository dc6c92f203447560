/*
 * Gives typed access to the views of the random_options layout: ten children found by id, plus the
 * RelativeLayout root, which also fills modalLayout. inflate creates the tree and hands its root
 * to bind. bind resolves the children in a fixed order, throws on the first absent one, and
 * otherwise builds the instance through the private constructor. The instance keeps only these
 * references and does no further lookups.
 */
package com.nortevik.wms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nortevik.wms.R;

public final class RandomOptionsBinding implements ViewBinding {
    /**
     * Same object as modalLayout; returned by getRoot.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final Button btnCancel;

    @NonNull
    public final Button btnYes;

    @NonNull
    public final LinearLayout containerOptions;

    @NonNull
    public final ImageView iconTitle;

    @NonNull
    public final LinearLayout layoutBase;

    @NonNull
    public final LinearLayout layoutBottom;

    @NonNull
    public final LinearLayout layoutTop;

    @NonNull
    public final TextView lblTitle;

    /**
     * Assigned the root view itself rather than found by id, so modalLayout and getRoot() are one
     * view.
     */
    @NonNull
    public final RelativeLayout modalLayout;

    @NonNull
    public final LinearLayout title;

    @NonNull
    public final TextView tvDescription;

    /**
     * Private, so each instance comes from bind after all ten child references were checked for
     * null.
     */
    private RandomOptionsBinding(@NonNull RelativeLayout rootView, @NonNull Button btnCancel,
            @NonNull Button btnYes, @NonNull LinearLayout containerOptions, @NonNull ImageView iconTitle,
            @NonNull LinearLayout layoutBase, @NonNull LinearLayout layoutBottom,
            @NonNull LinearLayout layoutTop, @NonNull TextView lblTitle, @NonNull RelativeLayout modalLayout,
            @NonNull LinearLayout title, @NonNull TextView tvDescription) {
        this.rootView = rootView;
        this.btnCancel = btnCancel;
        this.btnYes = btnYes;
        this.containerOptions = containerOptions;
        this.iconTitle = iconTitle;
        this.layoutBase = layoutBase;
        this.layoutBottom = layoutBottom;
        this.layoutTop = layoutTop;
        this.lblTitle = lblTitle;
        this.modalLayout = modalLayout;
        this.title = title;
        this.tvDescription = tvDescription;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, the root's layout_ attributes are not turned into layout params and the view
     * is not attached.
     */
    @NonNull
    public static RandomOptionsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passes attachToRoot false so inflate returns the layout's root rather than the parent. When
     * attachToParent is true, it is attached afterwards with addView, which throws a
     * NullPointerException for a null parent.
     */
    @NonNull
    public static RandomOptionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.random_options, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Children are checked in field order: if iconTitle and tvDescription are both absent, the
     * loop breaks at the fourth lookup and reports iconTitle.
     */
    @NonNull
    public static RandomOptionsBinding bind(@NonNull View rootView) {
        // Leaving the labeled block means the child view with `id` was not found.
        int id;
        missingId: {
            // Each id is stored before its lookup, so the code after the block can name the view
            // that failed.
            id = R.id.btnCancel;
            Button btnCancel = ViewBindings.findChildViewById(rootView, id);
            if (btnCancel == null) {
                break missingId;
            }

            id = R.id.btnYes;
            Button btnYes = ViewBindings.findChildViewById(rootView, id);
            if (btnYes == null) {
                break missingId;
            }

            id = R.id.containerOptions;
            LinearLayout containerOptions = ViewBindings.findChildViewById(rootView, id);
            if (containerOptions == null) {
                break missingId;
            }

            id = R.id.iconTitle;
            ImageView iconTitle = ViewBindings.findChildViewById(rootView, id);
            if (iconTitle == null) {
                break missingId;
            }

            id = R.id.layoutBase;
            LinearLayout layoutBase = ViewBindings.findChildViewById(rootView, id);
            if (layoutBase == null) {
                break missingId;
            }

            id = R.id.layoutBottom;
            LinearLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
            if (layoutBottom == null) {
                break missingId;
            }

            id = R.id.layoutTop;
            LinearLayout layoutTop = ViewBindings.findChildViewById(rootView, id);
            if (layoutTop == null) {
                break missingId;
            }

            id = R.id.lblTitle;
            TextView lblTitle = ViewBindings.findChildViewById(rootView, id);
            if (lblTitle == null) {
                break missingId;
            }

            // The lookups search only beneath rootView, so the root itself comes from this cast. A
            // root of another class throws ClassCastException here, after the first eight children
            // were found.
            RelativeLayout modalLayout = (RelativeLayout) rootView;

            id = R.id.title;
            LinearLayout title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.tvDescription;
            TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
            if (tvDescription == null) {
                break missingId;
            }

            // Reached only when all ten lookups returned a view.
            return new RandomOptionsBinding((RelativeLayout) rootView, btnCancel, btnYes, containerOptions,
                    iconTitle, layoutBase, layoutBottom, layoutTop, lblTitle, modalLayout, title, tvDescription);
        }
        // Names the first missing id, e.g. "com.nortevik.wms:id/title".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
