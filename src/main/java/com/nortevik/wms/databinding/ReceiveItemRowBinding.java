/*
 * Gives typed access to the views of the receive_item_row layout: thirteen children found by id,
 * including two Material Components buttons, plus the RelativeLayout root, which also fills
 * layoutItemPO. inflate creates the tree and passes its root to bind. bind resolves each child in
 * a fixed order, throws on the first one absent, and otherwise builds the instance through the
 * private constructor. Afterwards the binding only holds the references it was given.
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

import com.google.android.material.button.MaterialButton;
import com.nortevik.wms.R;

public final class ReceiveItemRowBinding implements ViewBinding {
    /**
     * Same object as layoutItemPO; returned by getRoot.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Cast to MaterialButton at the assignment in bind, so a view of another class under this id
     * throws ClassCastException instead of the missing-view exception.
     */
    @NonNull
    public final MaterialButton addBtn;

    @NonNull
    public final TextView diff;

    @NonNull
    public final TextView itemId;

    @NonNull
    public final RelativeLayout layoutItem;

    /**
     * Filled with the root view itself, not found by id, so it and getRoot() are the same
     * RelativeLayout.
     */
    @NonNull
    public final RelativeLayout layoutItemPO;

    @NonNull
    public final MaterialButton lessBtn;

    @NonNull
    public final TextView locationCode;

    @NonNull
    public final RelativeLayout mainLayoutQty;

    @NonNull
    public final TextView name;

    @NonNull
    public final TextView qty;

    @NonNull
    public final RelativeLayout qtyLayout;

    @NonNull
    public final TextView qtyReceived;

    @NonNull
    public final TextView qtyValue;

    @NonNull
    public final TextView unitTypeCode;

    /**
     * Private, so every instance comes from bind with all thirteen children already checked for
     * null.
     */
    private ReceiveItemRowBinding(@NonNull RelativeLayout rootView, @NonNull MaterialButton addBtn,
            @NonNull TextView diff, @NonNull TextView itemId, @NonNull RelativeLayout layoutItem,
            @NonNull RelativeLayout layoutItemPO, @NonNull MaterialButton lessBtn,
            @NonNull TextView locationCode, @NonNull RelativeLayout mainLayoutQty, @NonNull TextView name,
            @NonNull TextView qty, @NonNull RelativeLayout qtyLayout, @NonNull TextView qtyReceived,
            @NonNull TextView qtyValue, @NonNull TextView unitTypeCode) {
        this.rootView = rootView;
        this.addBtn = addBtn;
        this.diff = diff;
        this.itemId = itemId;
        this.layoutItem = layoutItem;
        this.layoutItemPO = layoutItemPO;
        this.lessBtn = lessBtn;
        this.locationCode = locationCode;
        this.mainLayoutQty = mainLayoutQty;
        this.name = name;
        this.qty = qty;
        this.qtyLayout = qtyLayout;
        this.qtyReceived = qtyReceived;
        this.qtyValue = qtyValue;
        this.unitTypeCode = unitTypeCode;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, the layout_ attributes on the row's root are not converted to layout params,
     * and nothing is attached.
     */
    @NonNull
    public static ReceiveItemRowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToRoot stays false so inflate returns the row rather than the parent, which bind
     * requires. With attachToParent true, the row is added afterwards via addView, so parent must
     * then be non-null.
     */
    @NonNull
    public static ReceiveItemRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.receive_item_row, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Checks follow field order: with layoutItem and qtyValue both missing, the loop breaks at the
     * fourth lookup and only layoutItem is named.
     */
    @NonNull
    public static ReceiveItemRowBinding bind(@NonNull View rootView) {
        // Leaving the labeled block means the child view with `id` was not found.
        int id;
        missingId: {
            // The id is stored before each lookup so that after a break it still names the view
            // not found.
            id = R.id.addBtn;
            MaterialButton addBtn = ViewBindings.findChildViewById(rootView, id);
            if (addBtn == null) {
                break missingId;
            }

            id = R.id.diff;
            TextView diff = ViewBindings.findChildViewById(rootView, id);
            if (diff == null) {
                break missingId;
            }

            id = R.id.itemId;
            TextView itemId = ViewBindings.findChildViewById(rootView, id);
            if (itemId == null) {
                break missingId;
            }

            id = R.id.layoutItem;
            RelativeLayout layoutItem = ViewBindings.findChildViewById(rootView, id);
            if (layoutItem == null) {
                break missingId;
            }

            // The lookups search only beneath rootView, so the root is obtained by this cast. A
            // root of another class throws ClassCastException here, after four children were found
            // and before lessBtn is checked.
            RelativeLayout layoutItemPO = (RelativeLayout) rootView;

            id = R.id.lessBtn;
            MaterialButton lessBtn = ViewBindings.findChildViewById(rootView, id);
            if (lessBtn == null) {
                break missingId;
            }

            id = R.id.locationCode;
            TextView locationCode = ViewBindings.findChildViewById(rootView, id);
            if (locationCode == null) {
                break missingId;
            }

            id = R.id.mainLayoutQty;
            RelativeLayout mainLayoutQty = ViewBindings.findChildViewById(rootView, id);
            if (mainLayoutQty == null) {
                break missingId;
            }

            id = R.id.name;
            TextView name = ViewBindings.findChildViewById(rootView, id);
            if (name == null) {
                break missingId;
            }

            id = R.id.qty;
            TextView qty = ViewBindings.findChildViewById(rootView, id);
            if (qty == null) {
                break missingId;
            }

            id = R.id.qtyLayout;
            RelativeLayout qtyLayout = ViewBindings.findChildViewById(rootView, id);
            if (qtyLayout == null) {
                break missingId;
            }

            id = R.id.qtyReceived;
            TextView qtyReceived = ViewBindings.findChildViewById(rootView, id);
            if (qtyReceived == null) {
                break missingId;
            }

            id = R.id.qtyValue;
            TextView qtyValue = ViewBindings.findChildViewById(rootView, id);
            if (qtyValue == null) {
                break missingId;
            }

            id = R.id.unitTypeCode;
            TextView unitTypeCode = ViewBindings.findChildViewById(rootView, id);
            if (unitTypeCode == null) {
                break missingId;
            }

            // Reached only when all thirteen lookups returned a view.
            return new ReceiveItemRowBinding((RelativeLayout) rootView, addBtn, diff, itemId, layoutItem, layoutItemPO,
                    lessBtn, locationCode, mainLayoutQty, name, qty, qtyLayout, qtyReceived, qtyValue,
                    unitTypeCode);
        }
        // Produces the full name, e.g. "com.nortevik.wms:id/qtyValue" when that TextView is
        // missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
