/*
 * Gives typed access to the views of one inventory_item_row, built either by inflate or by bind on
 * an existing view. bind looks up each child by id and uses the root RelativeLayout itself as
 * layoutItemInventory. It creates the binding only when every lookup succeeds, and otherwise
 * throws naming the first absent id. getRoot and layoutItemInventory both return the outer
 * RelativeLayout.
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

import com.nortevik.wms.R;

/**
 * Fields are final and set once, so each binding belongs to exactly one inflated row. Reusing a
 * row view means keeping its existing binding or calling bind on it again.
 */
public final class InventoryItemRowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView categoryInventory;

  @NonNull
  public final TextView diff;

  @NonNull
  public final TextView inStock;

  @NonNull
  public final TextView itemId;

  @NonNull
  public final RelativeLayout itemMove;

  @NonNull
  public final RelativeLayout itemPhysical;

  /**
   * This is the same object as rootView. It is filled by a cast rather than a lookup, so it is
   * never checked for null and never appears in the missing-id message.
   */
  @NonNull
  public final RelativeLayout layoutItemInventory;

  @NonNull
  public final RelativeLayout layoutRightItem;

  @NonNull
  public final TextView location;

  @NonNull
  public final TextView name;

  @NonNull
  public final RelativeLayout qtyLayout;

  @NonNull
  public final RelativeLayout qtyLayoutInventory;

  /**
   * This is the only LinearLayout among the fields. If the XML element behind this id changes
   * type, bind fails with ClassCastException rather than the missing-view exception.
   */
  @NonNull
  public final LinearLayout qtyLayoutWithUnitInventory;

  @NonNull
  public final TextView qtyValue;

  @NonNull
  public final TextView qtyValueCase;

  @NonNull
  public final TextView qtyValueUnit;

  @NonNull
  public final TextView stockFromItem;

  @NonNull
  public final TextView stockToItem;

  @NonNull
  public final TextView upcCode;

  /**
   * The constructor is private, so instances come only from bind, after every argument has been
   * found non-null.
   */
  private InventoryItemRowBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView categoryInventory, @NonNull TextView diff, @NonNull TextView inStock,
      @NonNull TextView itemId, @NonNull RelativeLayout itemMove,
      @NonNull RelativeLayout itemPhysical, @NonNull RelativeLayout layoutItemInventory,
      @NonNull RelativeLayout layoutRightItem, @NonNull TextView location, @NonNull TextView name,
      @NonNull RelativeLayout qtyLayout, @NonNull RelativeLayout qtyLayoutInventory,
      @NonNull LinearLayout qtyLayoutWithUnitInventory, @NonNull TextView qtyValue,
      @NonNull TextView qtyValueCase, @NonNull TextView qtyValueUnit,
      @NonNull TextView stockFromItem, @NonNull TextView stockToItem, @NonNull TextView upcCode) {
    this.rootView = rootView;
    this.categoryInventory = categoryInventory;
    this.diff = diff;
    this.inStock = inStock;
    this.itemId = itemId;
    this.itemMove = itemMove;
    this.itemPhysical = itemPhysical;
    this.layoutItemInventory = layoutItemInventory;
    this.layoutRightItem = layoutRightItem;
    this.location = location;
    this.name = name;
    this.qtyLayout = qtyLayout;
    this.qtyLayoutInventory = qtyLayoutInventory;
    this.qtyLayoutWithUnitInventory = qtyLayoutWithUnitInventory;
    this.qtyValue = qtyValue;
    this.qtyValueCase = qtyValueCase;
    this.qtyValueUnit = qtyValueUnit;
    this.stockFromItem = stockFromItem;
    this.stockToItem = stockToItem;
    this.upcCode = upcCode;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the outer RelativeLayout, the same object as layoutItemInventory.
    return rootView;
  }

  @NonNull
  public static InventoryItemRowBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, layout_* attributes on the row's root are ignored; pass the containing
    // ViewGroup through the three-argument form to keep them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InventoryItemRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always false here, so inflate returns the row's own root, which bind requires.
    // The parent is still used to generate that root's layout params.
    View root = inflater.inflate(R.layout.inventory_item_row, parent, false);
    if (attachToParent) {
      // Adds the root only after inflation, so a true flag needs a non-null parent or this call
      // throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InventoryItemRowBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Each step sets id before searching, so a break leaves id on the failing view; the lookups
      // stay in declaration order.
      id = R.id.categoryInventory;
      TextView categoryInventory = ViewBindings.findChildViewById(rootView, id);
      if (categoryInventory == null) {
        break missingId;
      }

      id = R.id.diff;
      TextView diff = ViewBindings.findChildViewById(rootView, id);
      if (diff == null) {
        break missingId;
      }

      id = R.id.inStock;
      TextView inStock = ViewBindings.findChildViewById(rootView, id);
      if (inStock == null) {
        break missingId;
      }

      id = R.id.itemId;
      TextView itemId = ViewBindings.findChildViewById(rootView, id);
      if (itemId == null) {
        break missingId;
      }

      id = R.id.itemMove;
      RelativeLayout itemMove = ViewBindings.findChildViewById(rootView, id);
      if (itemMove == null) {
        break missingId;
      }

      id = R.id.itemPhysical;
      RelativeLayout itemPhysical = ViewBindings.findChildViewById(rootView, id);
      if (itemPhysical == null) {
        break missingId;
      }

      // The root is not among its own children, so it is taken by cast without touching id. A
      // non-RelativeLayout root throws ClassCastException here, after the first lookups have
      // already run.
      RelativeLayout layoutItemInventory = (RelativeLayout) rootView;

      id = R.id.layoutRightItem;
      RelativeLayout layoutRightItem = ViewBindings.findChildViewById(rootView, id);
      if (layoutRightItem == null) {
        break missingId;
      }

      id = R.id.location;
      TextView location = ViewBindings.findChildViewById(rootView, id);
      if (location == null) {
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

      id = R.id.qtyLayoutInventory;
      RelativeLayout qtyLayoutInventory = ViewBindings.findChildViewById(rootView, id);
      if (qtyLayoutInventory == null) {
        break missingId;
      }

      id = R.id.qtyLayoutWithUnitInventory;
      LinearLayout qtyLayoutWithUnitInventory = ViewBindings.findChildViewById(rootView, id);
      if (qtyLayoutWithUnitInventory == null) {
        break missingId;
      }

      id = R.id.qtyValue;
      TextView qtyValue = ViewBindings.findChildViewById(rootView, id);
      if (qtyValue == null) {
        break missingId;
      }

      id = R.id.qtyValueCase;
      TextView qtyValueCase = ViewBindings.findChildViewById(rootView, id);
      if (qtyValueCase == null) {
        break missingId;
      }

      id = R.id.qtyValueUnit;
      TextView qtyValueUnit = ViewBindings.findChildViewById(rootView, id);
      if (qtyValueUnit == null) {
        break missingId;
      }

      id = R.id.stockFromItem;
      TextView stockFromItem = ViewBindings.findChildViewById(rootView, id);
      if (stockFromItem == null) {
        break missingId;
      }

      id = R.id.stockToItem;
      TextView stockToItem = ViewBindings.findChildViewById(rootView, id);
      if (stockToItem == null) {
        break missingId;
      }

      id = R.id.upcCode;
      TextView upcCode = ViewBindings.findChildViewById(rootView, id);
      if (upcCode == null) {
        break missingId;
      }

      // Reached only when no lookup broke out; the cast of rootView repeats the earlier one and
      // cannot fail at this point.
      return new InventoryItemRowBinding((RelativeLayout) rootView, categoryInventory, diff,
          inStock, itemId, itemMove, itemPhysical, layoutItemInventory, layoutRightItem, location,
          name, qtyLayout, qtyLayoutInventory, qtyLayoutWithUnitInventory, qtyValue, qtyValueCase,
          qtyValueUnit, stockFromItem, stockToItem, upcCode);
    }
    // For example, if upcCode is absent, id still holds R.id.upcCode, and getResourceName gives
    // its qualified name for the message. Only the first missing id in lookup order is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
