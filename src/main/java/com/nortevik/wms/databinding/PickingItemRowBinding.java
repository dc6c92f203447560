/*
 * Looks up the eleven child views of the picking item row layout by id and holds them as public
 * final fields next to the root RelativeLayout. Callers either inflate the layout through inflate,
 * which always ends in bind, or call bind on an existing view. bind checks each id in a fixed
 * order and either builds the binding or throws an exception naming the first id it could not
 * find.
 */
package com.nortevik.wms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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

/**
 * Each call to bind produces a new instance whose fields are fixed at construction and point at
 * views inside getRoot().
 */
public final class PickingItemRowBinding implements ViewBinding {
    /**
     * Root of the row, returned by getRoot. bind requires it to be a RelativeLayout, or the cast
     * there throws ClassCastException.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final AppCompatButton addBtn;

    @NonNull
    public final TextView codeOnPicking;

    @NonNull
    public final ImageView iconInfoItem;

    @NonNull
    public final RelativeLayout itemOnPickingLayout;

    @NonNull
    public final AppCompatButton lessBtn;

    @NonNull
    public final TextView locationOnPickingExpanded;

    @NonNull
    public final TextView nameOnPicking;

    @NonNull
    public final EditText qtyField;

    @NonNull
    public final TextView qtyOnPicking;

    @NonNull
    public final LinearLayout setQtyBox;

    @NonNull
    public final TextView uTypeOnPicking;

    /**
     * Private, so instances come only from bind, which has already checked every argument for
     * null.
     */
    private PickingItemRowBinding(@NonNull RelativeLayout rootView, @NonNull AppCompatButton addBtn,
                                  @NonNull TextView codeOnPicking, @NonNull ImageView iconInfoItem,
                                  @NonNull RelativeLayout itemOnPickingLayout, @NonNull AppCompatButton lessBtn,
                                  @NonNull TextView locationOnPickingExpanded, @NonNull TextView nameOnPicking,
                                  @NonNull EditText qtyField, @NonNull TextView qtyOnPicking,
                                  @NonNull LinearLayout setQtyBox, @NonNull TextView uTypeOnPicking) {
        this.rootView = rootView;
        this.addBtn = addBtn;
        this.codeOnPicking = codeOnPicking;
        this.iconInfoItem = iconInfoItem;
        this.itemOnPickingLayout = itemOnPickingLayout;
        this.lessBtn = lessBtn;
        this.locationOnPickingExpanded = locationOnPickingExpanded;
        this.nameOnPicking = nameOnPicking;
        this.qtyField = qtyField;
        this.qtyOnPicking = qtyOnPicking;
        this.setQtyBox = setQtyBox;
        this.uTypeOnPicking = uTypeOnPicking;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates without a parent, so the row's root gets no layout parameters from a container and
     * is not attached.
     */
    @NonNull
    public static PickingItemRowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passing attachToParent as true with a null parent throws NullPointerException at
     * parent.addView.
     */
    @NonNull
    public static PickingItemRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                boolean attachToParent) {
        // Always inflates with attachToRoot false, so the returned view is the row's own root
        // rather than parent. When parent is non-null its layout parameters are still applied, and
        // any attaching is done by addView next.
        View root = inflater.inflate(R.layout.picking_item_row, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws NullPointerException naming the missing view when any of the eleven ids is absent
     * under rootView. Throws ClassCastException when a found view, or rootView itself, has a
     * different type than its field.
     */
    @NonNull
    public static PickingItemRowBinding bind(@NonNull View rootView) {
        // Holds the id being looked up. After a break it still names the id that failed, which the
        // error message reports.
        int id;
        // Each lookup breaks out of this labeled block on null, which skips the constructor and
        // falls through to the throw below. Ids are tried in field order, so if both qtyField and
        // setQtyBox are missing, the message names qtyField.
        missingId: {
            id = R.id.addBtn;
            AppCompatButton addBtn = ViewBindings.findChildViewById(rootView, id);
            if (addBtn == null) {
                break missingId;
            }

            id = R.id.codeOnPicking;
            TextView codeOnPicking = ViewBindings.findChildViewById(rootView, id);
            if (codeOnPicking == null) {
                break missingId;
            }

            id = R.id.iconInfoItem;
            ImageView iconInfoItem = ViewBindings.findChildViewById(rootView, id);
            if (iconInfoItem == null) {
                break missingId;
            }

            id = R.id.itemOnPickingLayout;
            RelativeLayout itemOnPickingLayout = ViewBindings.findChildViewById(rootView, id);
            if (itemOnPickingLayout == null) {
                break missingId;
            }

            id = R.id.lessBtn;
            AppCompatButton lessBtn = ViewBindings.findChildViewById(rootView, id);
            if (lessBtn == null) {
                break missingId;
            }

            id = R.id.locationOnPickingExpanded;
            TextView locationOnPickingExpanded = ViewBindings.findChildViewById(rootView, id);
            if (locationOnPickingExpanded == null) {
                break missingId;
            }

            id = R.id.nameOnPicking;
            TextView nameOnPicking = ViewBindings.findChildViewById(rootView, id);
            if (nameOnPicking == null) {
                break missingId;
            }

            id = R.id.qtyField;
            EditText qtyField = ViewBindings.findChildViewById(rootView, id);
            if (qtyField == null) {
                break missingId;
            }

            id = R.id.qtyOnPicking;
            TextView qtyOnPicking = ViewBindings.findChildViewById(rootView, id);
            if (qtyOnPicking == null) {
                break missingId;
            }

            id = R.id.setQtyBox;
            LinearLayout setQtyBox = ViewBindings.findChildViewById(rootView, id);
            if (setQtyBox == null) {
                break missingId;
            }

            id = R.id.uTypeOnPicking;
            TextView uTypeOnPicking = ViewBindings.findChildViewById(rootView, id);
            if (uTypeOnPicking == null) {
                break missingId;
            }

            // Reached only when all eleven lookups returned views.
            return new PickingItemRowBinding((RelativeLayout) rootView, addBtn, codeOnPicking,
                    iconInfoItem, itemOnPickingLayout, lessBtn, locationOnPickingExpanded, nameOnPicking,
                    qtyField, qtyOnPicking, setQtyBox, uTypeOnPicking);
        }
        // getResourceName gives the full package:type/entry name, so a missing codeOnPicking is
        // reported with id/codeOnPicking in the text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
