/*
 * Binds the move_inventory_item layout into typed final fields. The layout shows an item's name,
 * code, tag, lot and unit type, a from-location and a to-location with their codes and quantities,
 * and a quantity area with add and less MaterialButtons. Both inflate overloads produce a view
 * tree, detached or attached, and pass it to bind, which resolves all twenty children by id in
 * alphabetical order and hands them to the private constructor. Binding is all or nothing: the
 * first missing child ends in a NullPointerException naming its id, so any returned instance has
 * every field non-null. The class holds references only; it sets no text and wires no listeners.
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

/**
 * Fields are public and final and set once by the constructor, so callers can read them but cannot
 * replace a view with another.
 */
public final class MoveInventoryItemBinding implements ViewBinding {
  /**
   * Top view of the inflated layout; no public field duplicates it, so getRoot is the only way to
   * reach it.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The MaterialButton type comes from bind's typed lookup; if the view under that id has another
   * type, bind fails with a ClassCastException.
   */
  @NonNull
  public final MaterialButton addBtn;

  @NonNull
  public final TextView itemCode;

  @NonNull
  public final TextView itemTag;

  @NonNull
  public final LinearLayout layoutFromLocation;

  @NonNull
  public final RelativeLayout layoutItem;

  @NonNull
  public final LinearLayout layoutLotUnitCode;

  @NonNull
  public final LinearLayout layoutToLocation;

  @NonNull
  public final MaterialButton lessBtn;

  @NonNull
  public final TextView locationCodeFrom;

  @NonNull
  public final TextView locationCodeTo;

  @NonNull
  public final TextView locationQtyFrom;

  @NonNull
  public final TextView locationQtyTo;

  @NonNull
  public final TextView lotLabel;

  @NonNull
  public final TextView lotValue;

  @NonNull
  public final RelativeLayout mainLayoutQty;

  /**
   * A TextView found under the id name, not a string value.
   */
  @NonNull
  public final TextView name;

  @NonNull
  public final RelativeLayout qtyLayout;

  @NonNull
  public final TextView qtyPicked;

  @NonNull
  public final TextView qtyValue;

  @NonNull
  public final TextView unitTypeCode;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private MoveInventoryItemBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialButton addBtn, @NonNull TextView itemCode, @NonNull TextView itemTag,
      @NonNull LinearLayout layoutFromLocation, @NonNull RelativeLayout layoutItem,
      @NonNull LinearLayout layoutLotUnitCode, @NonNull LinearLayout layoutToLocation,
      @NonNull MaterialButton lessBtn, @NonNull TextView locationCodeFrom,
      @NonNull TextView locationCodeTo, @NonNull TextView locationQtyFrom,
      @NonNull TextView locationQtyTo, @NonNull TextView lotLabel, @NonNull TextView lotValue,
      @NonNull RelativeLayout mainLayoutQty, @NonNull TextView name,
      @NonNull RelativeLayout qtyLayout, @NonNull TextView qtyPicked, @NonNull TextView qtyValue,
      @NonNull TextView unitTypeCode) {
    this.rootView = rootView;
    this.addBtn = addBtn;
    this.itemCode = itemCode;
    this.itemTag = itemTag;
    this.layoutFromLocation = layoutFromLocation;
    this.layoutItem = layoutItem;
    this.layoutLotUnitCode = layoutLotUnitCode;
    this.layoutToLocation = layoutToLocation;
    this.lessBtn = lessBtn;
    this.locationCodeFrom = locationCodeFrom;
    this.locationCodeTo = locationCodeTo;
    this.locationQtyFrom = locationQtyFrom;
    this.locationQtyTo = locationQtyTo;
    this.lotLabel = lotLabel;
    this.lotValue = lotValue;
    this.mainLayoutQty = mainLayoutQty;
    this.name = name;
    this.qtyLayout = qtyLayout;
    this.qtyPicked = qtyPicked;
    this.qtyValue = qtyValue;
    this.unitTypeCode = unitTypeCode;
  }

  /**
   * Returns the RelativeLayout that bind cast, which narrows ViewBinding's View return type.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the row gets no layout params from a container until someone adds
   * it.
   */
  @NonNull
  public static MoveInventoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MoveInventoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false applies the parent's layout params without attaching; the view
    // is added to the parent only when attachToParent is true, through addView below.
    View root = inflater.inflate(R.layout.move_inventory_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Can also bind an already inflated move_inventory_item tree; it throws a NullPointerException
   * for a missing child and a ClassCastException for a root that is not a RelativeLayout.
   */
  @NonNull
  public static MoveInventoryItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each of the twenty steps stores its id before searching, so a break leaves id pointing at
    // the child that was not found, while the success path returns from inside the block.
    missingId: {
      id = R.id.addBtn;
      MaterialButton addBtn = ViewBindings.findChildViewById(rootView, id);
      if (addBtn == null) {
        break missingId;
      }

      id = R.id.itemCode;
      TextView itemCode = ViewBindings.findChildViewById(rootView, id);
      if (itemCode == null) {
        break missingId;
      }

      id = R.id.itemTag;
      TextView itemTag = ViewBindings.findChildViewById(rootView, id);
      if (itemTag == null) {
        break missingId;
      }

      id = R.id.layoutFromLocation;
      LinearLayout layoutFromLocation = ViewBindings.findChildViewById(rootView, id);
      if (layoutFromLocation == null) {
        break missingId;
      }

      id = R.id.layoutItem;
      RelativeLayout layoutItem = ViewBindings.findChildViewById(rootView, id);
      if (layoutItem == null) {
        break missingId;
      }

      id = R.id.layoutLotUnitCode;
      LinearLayout layoutLotUnitCode = ViewBindings.findChildViewById(rootView, id);
      if (layoutLotUnitCode == null) {
        break missingId;
      }

      id = R.id.layoutToLocation;
      LinearLayout layoutToLocation = ViewBindings.findChildViewById(rootView, id);
      if (layoutToLocation == null) {
        break missingId;
      }

      id = R.id.lessBtn;
      MaterialButton lessBtn = ViewBindings.findChildViewById(rootView, id);
      if (lessBtn == null) {
        break missingId;
      }

      id = R.id.locationCodeFrom;
      TextView locationCodeFrom = ViewBindings.findChildViewById(rootView, id);
      if (locationCodeFrom == null) {
        break missingId;
      }

      id = R.id.locationCodeTo;
      TextView locationCodeTo = ViewBindings.findChildViewById(rootView, id);
      if (locationCodeTo == null) {
        break missingId;
      }

      id = R.id.locationQtyFrom;
      TextView locationQtyFrom = ViewBindings.findChildViewById(rootView, id);
      if (locationQtyFrom == null) {
        break missingId;
      }

      id = R.id.locationQtyTo;
      TextView locationQtyTo = ViewBindings.findChildViewById(rootView, id);
      if (locationQtyTo == null) {
        break missingId;
      }

      id = R.id.lotLabel;
      TextView lotLabel = ViewBindings.findChildViewById(rootView, id);
      if (lotLabel == null) {
        break missingId;
      }

      id = R.id.lotValue;
      TextView lotValue = ViewBindings.findChildViewById(rootView, id);
      if (lotValue == null) {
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

      id = R.id.qtyLayout;
      RelativeLayout qtyLayout = ViewBindings.findChildViewById(rootView, id);
      if (qtyLayout == null) {
        break missingId;
      }

      id = R.id.qtyPicked;
      TextView qtyPicked = ViewBindings.findChildViewById(rootView, id);
      if (qtyPicked == null) {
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

      // The root is cast only after all twenty lookups succeed, so a root that is not a
      // RelativeLayout gives a ClassCastException only when every child is present.
      return new MoveInventoryItemBinding((RelativeLayout) rootView, addBtn, itemCode, itemTag,
          layoutFromLocation, layoutItem, layoutLotUnitCode, layoutToLocation, lessBtn,
          locationCodeFrom, locationCodeTo, locationQtyFrom, locationQtyTo, lotLabel, lotValue,
          mainLayoutQty, name, qtyLayout, qtyPicked, qtyValue, unitTypeCode);
    }
    // When, for example, lotValue is absent, id holds R.id.lotValue here, and the message ends in
    // id/lotValue after getResourceName resolves it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
