/*
 * Holds typed references to the views of an inventory_row_item layout: a RelativeLayout root with
 * thirteen required children found by ID, plus the root itself exposed a second time as
 * layoutItemPI. inflate builds the view tree and passes it to bind. bind checks each ID in turn
 * and either returns a filled instance or throws, naming the first absent view. Callers then set
 * texts and listeners through the public fields; nothing here holds state beyond those fixed
 * references.
 */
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

import com.google.android.material.button.MaterialButton;
import com.nortevik.wms.R;

public final class InventoryRowItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * addBtn and lessBtn are separate MaterialButtons found by their own IDs; nothing in this class
   * wires their clicks.
   */
  @NonNull
  public final MaterialButton addBtn;

  @NonNull
  public final TextView diff;

  @NonNull
  public final TextView intStock;

  @NonNull
  public final TextView itemId;

  @NonNull
  public final RelativeLayout layoutItem;

  /**
   * Same object as rootView: bind assigns the root to it directly instead of looking it up, so it
   * and getRoot() always refer to one view.
   */
  @NonNull
  public final RelativeLayout layoutItemPI;

  @NonNull
  public final MaterialButton lessBtn;

  @NonNull
  public final TextView locationCode;

  @NonNull
  public final LinearLayout mainLayoutQty;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView newQty;

  @NonNull
  public final RelativeLayout qtyLayout;

  @NonNull
  public final TextView qtyValue;

  @NonNull
  public final TextView unitTypeCode;

  private InventoryRowItemBinding(@NonNull RelativeLayout rootView, @NonNull MaterialButton addBtn,
      @NonNull TextView diff, @NonNull TextView intStock, @NonNull TextView itemId,
      @NonNull RelativeLayout layoutItem, @NonNull RelativeLayout layoutItemPI,
      @NonNull MaterialButton lessBtn, @NonNull TextView locationCode,
      @NonNull LinearLayout mainLayoutQty, @NonNull TextView name, @NonNull TextView newQty,
      @NonNull RelativeLayout qtyLayout, @NonNull TextView qtyValue,
      @NonNull TextView unitTypeCode) {
    // Assigns without checks; only bind calls this private constructor, after confirming that
    // every child exists.
    this.rootView = rootView;
    this.addBtn = addBtn;
    this.diff = diff;
    this.intStock = intStock;
    this.itemId = itemId;
    this.layoutItem = layoutItem;
    this.layoutItemPI = layoutItemPI;
    this.lessBtn = lessBtn;
    this.locationCode = locationCode;
    this.mainLayoutQty = mainLayoutQty;
    this.name = name;
    this.newQty = newQty;
    this.qtyLayout = qtyLayout;
    this.qtyValue = qtyValue;
    this.unitTypeCode = unitTypeCode;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InventoryRowItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attach, which leaves the root detached and
    // without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InventoryRowItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater; when attaching is asked for, it happens
    // through addView below, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.inventory_row_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InventoryRowItemBinding bind(@NonNull View rootView) {
    // Required child views are looked up in order; the first missing one is reported.
    int id;
    missingId: {
      // Lookups run in field order, so if both addBtn and diff are absent, the exception names
      // addBtn.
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

      id = R.id.intStock;
      TextView intStock = ViewBindings.findChildViewById(rootView, id);
      if (intStock == null) {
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

      // No ID lookup here: layoutItemPI is taken as the root itself, so this step cannot break
      // out, and id still holds R.id.layoutItem from the previous check. A ClassCastException is
      // thrown here if the root is not a RelativeLayout.
      RelativeLayout layoutItemPI = (RelativeLayout) rootView;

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
      LinearLayout mainLayoutQty = ViewBindings.findChildViewById(rootView, id);
      if (mainLayoutQty == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.newQty;
      TextView newQty = ViewBindings.findChildViewById(rootView, id);
      if (newQty == null) {
        break missingId;
      }

      id = R.id.qtyLayout;
      RelativeLayout qtyLayout = ViewBindings.findChildViewById(rootView, id);
      if (qtyLayout == null) {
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

      return new InventoryRowItemBinding((RelativeLayout) rootView, addBtn, diff, intStock, itemId,
          layoutItem, layoutItemPI, lessBtn, locationCode, mainLayoutQty, name, newQty, qtyLayout,
          qtyValue, unitTypeCode);
    }
    // Only reached through a break, so id holds the ID of the missing view, and getResourceName
    // renders it as package:id/name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
