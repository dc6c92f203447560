package com.nortevik.wms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nortevik.wms.R;

/**
 * Typed references to the views of the random_options layout. Only bind creates instances, so
 * every field is non-null.
 */
public final class RandomOptionsBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final LinearLayout layoutBase;

    @NonNull
    public final TextView lblTitle;

    /**
     * modalLayout is the root itself, the same object getRoot returns.
     */
    @NonNull
    public final RelativeLayout modalLayout;

    @NonNull
    public final LinearLayout title;

    private RandomOptionsBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout layoutBase,
            @NonNull TextView lblTitle, @NonNull RelativeLayout modalLayout, @NonNull LinearLayout title) {
        this.rootView = rootView;
        this.layoutBase = layoutBase;
        this.lblTitle = lblTitle;
        this.modalLayout = modalLayout;
        this.title = title;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RandomOptionsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RandomOptionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflated without attaching so the inflater returns this layout, not parent. parent still
        // supplies layout params, and a null parent is allowed only when attachToParent is false.
        View root = inflater.inflate(R.layout.random_options, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RandomOptionsBinding bind(@NonNull View rootView) {
        // Leaving the labeled block means the child view with `id` was not found.
        int id;
        missingId: {
            id = R.id.layoutBase;
            LinearLayout layoutBase = ViewBindings.findChildViewById(rootView, id);
            if (layoutBase == null) {
                break missingId;
            }

            id = R.id.lblTitle;
            TextView lblTitle = ViewBindings.findChildViewById(rootView, id);
            if (lblTitle == null) {
                break missingId;
            }

            // Taken by cast, not lookup, because the root is this view itself. A
            // non-RelativeLayout root throws ClassCastException.
            RelativeLayout modalLayout = (RelativeLayout) rootView;

            id = R.id.title;
            LinearLayout title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            return new RandomOptionsBinding((RelativeLayout) rootView, layoutBase, lblTitle, modalLayout, title);
        }
        // Names the first missing id, e.g. "com.nortevik.wms:id/title".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
