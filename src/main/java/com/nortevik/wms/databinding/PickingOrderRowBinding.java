/*
 * Gives typed access to the views of the picking_order_row layout, so callers reach each widget
 * through a field instead of looking it up again. The static inflate methods build the view tree
 * and pass its root to bind. bind resolves every required child once, throws at the first one that
 * is absent, and otherwise hands all of them to the private constructor. Callers that already hold
 * a tree inflated elsewhere can call bind on it directly. The instance only stores references, and
 * nothing is looked up after construction.
 */
package com.nortevik.wms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nortevik.wms.R;

public final class PickingOrderRowBinding implements ViewBinding {
    /**
     * Root of the row, returned by getRoot; bind passes the same object as itemPicking, so both
     * fields point to one RelativeLayout.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView address;

    /**
     * Filled with the root view itself rather than found by id, so it is not a child of getRoot()
     * but the very same view.
     */
    @NonNull
    public final RelativeLayout itemPicking;

    @NonNull
    public final TextView pklAdd1;

    @NonNull
    public final TextView pklAdd2;

    @NonNull
    public final TextView pklCompany;

    @NonNull
    public final TextView pklRefNo;

    @NonNull
    public final TextView pklRepVal;

    @NonNull
    public final TextView pklShipDate;

    @NonNull
    public final TextView pklSort;

    @NonNull
    public final TextView pklTruck;

    @NonNull
    public final ImageView refImage;

    @NonNull
    public final ImageView repImg;

    @NonNull
    public final ImageView shipDateImage;

    @NonNull
    public final ImageView sortImage;

    @NonNull
    public final ImageView truckImage;

    /**
     * Private, so every instance comes from bind, which has already confirmed that each of the
     * fourteen child references is non-null.
     */
    private PickingOrderRowBinding(@NonNull RelativeLayout rootView, @NonNull ImageView address,
            @NonNull RelativeLayout itemPicking, @NonNull TextView pklAdd1, @NonNull TextView pklAdd2,
            @NonNull TextView pklCompany, @NonNull TextView pklRefNo, @NonNull TextView pklRepVal,
            @NonNull TextView pklShipDate, @NonNull TextView pklSort, @NonNull TextView pklTruck,
            @NonNull ImageView refImage, @NonNull ImageView repImg, @NonNull ImageView shipDateImage,
            @NonNull ImageView sortImage, @NonNull ImageView truckImage) {
        this.rootView = rootView;
        this.address = address;
        this.itemPicking = itemPicking;
        this.pklAdd1 = pklAdd1;
        this.pklAdd2 = pklAdd2;
        this.pklCompany = pklCompany;
        this.pklRefNo = pklRefNo;
        this.pklRepVal = pklRepVal;
        this.pklShipDate = pklShipDate;
        this.pklSort = pklSort;
        this.pklTruck = pklTruck;
        this.refImage = refImage;
        this.repImg = repImg;
        this.shipDateImage = shipDateImage;
        this.sortImage = sortImage;
        this.truckImage = truckImage;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Shorthand for inflate(inflater, null, false): with no parent, the layout_ attributes on the
     * row's root element are not turned into layout params, and the row is not attached anywhere.
     */
    @NonNull
    public static PickingOrderRowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Always passes attachToRoot false, so inflater.inflate returns the row itself rather than the
     * parent and bind gets the right view; the parent only supplies layout params. When
     * attachToParent is true the row is added by addView, which throws a NullPointerException if
     * parent is null.
     */
    @NonNull
    public static PickingOrderRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.picking_order_row, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Checks run in field order and end at the first missing child, so with pklSort and truckImage
     * both absent, only pklSort is reported.
     */
    @NonNull
    public static PickingOrderRowBinding bind(@NonNull View rootView) {
        // Leaving the labeled block means the child view with `id` was not found.
        int id;
        missingId: {
            // id is set before each lookup so that after a break it still holds the id of the view
            // that was not found.
            id = R.id.address;
            ImageView address = ViewBindings.findChildViewById(rootView, id);
            if (address == null) {
                break missingId;
            }

            // The child lookups search only beneath rootView, so the root's own view is obtained
            // by this cast. A root that is not a RelativeLayout throws ClassCastException here,
            // after address was found and before pklAdd1 is checked.
            RelativeLayout itemPicking = (RelativeLayout) rootView;

            id = R.id.pklAdd1;
            TextView pklAdd1 = ViewBindings.findChildViewById(rootView, id);
            if (pklAdd1 == null) {
                break missingId;
            }

            id = R.id.pklAdd2;
            TextView pklAdd2 = ViewBindings.findChildViewById(rootView, id);
            if (pklAdd2 == null) {
                break missingId;
            }

            id = R.id.pklCompany;
            TextView pklCompany = ViewBindings.findChildViewById(rootView, id);
            if (pklCompany == null) {
                break missingId;
            }

            id = R.id.pklRefNo;
            TextView pklRefNo = ViewBindings.findChildViewById(rootView, id);
            if (pklRefNo == null) {
                break missingId;
            }

            id = R.id.pklRepVal;
            TextView pklRepVal = ViewBindings.findChildViewById(rootView, id);
            if (pklRepVal == null) {
                break missingId;
            }

            id = R.id.pklShipDate;
            TextView pklShipDate = ViewBindings.findChildViewById(rootView, id);
            if (pklShipDate == null) {
                break missingId;
            }

            id = R.id.pklSort;
            TextView pklSort = ViewBindings.findChildViewById(rootView, id);
            if (pklSort == null) {
                break missingId;
            }

            id = R.id.pklTruck;
            TextView pklTruck = ViewBindings.findChildViewById(rootView, id);
            if (pklTruck == null) {
                break missingId;
            }

            id = R.id.refImage;
            ImageView refImage = ViewBindings.findChildViewById(rootView, id);
            if (refImage == null) {
                break missingId;
            }

            id = R.id.repImg;
            ImageView repImg = ViewBindings.findChildViewById(rootView, id);
            if (repImg == null) {
                break missingId;
            }

            id = R.id.shipDateImage;
            ImageView shipDateImage = ViewBindings.findChildViewById(rootView, id);
            if (shipDateImage == null) {
                break missingId;
            }

            id = R.id.sortImage;
            ImageView sortImage = ViewBindings.findChildViewById(rootView, id);
            if (sortImage == null) {
                break missingId;
            }

            id = R.id.truckImage;
            ImageView truckImage = ViewBindings.findChildViewById(rootView, id);
            if (truckImage == null) {
                break missingId;
            }

            // Reached only when all fourteen lookups found a view.
            return new PickingOrderRowBinding((RelativeLayout) rootView, address, itemPicking, pklAdd1, pklAdd2,
                    pklCompany, pklRefNo, pklRepVal, pklShipDate, pklSort, pklTruck, refImage, repImg, shipDateImage,
                    sortImage, truckImage);
        }
        // Gives the full resource name, e.g. "com.nortevik.wms:id/pklAdd1" when that TextView is
        // absent. An id unknown to the resources would throw Resources.NotFoundException here
        // instead.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
