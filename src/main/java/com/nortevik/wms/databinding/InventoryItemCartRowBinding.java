/*
 * Gives typed access to the views of one inventory_item_cart_row row, built either by inflate or
 * by bind on an existing view. bind finds each child by id and takes the root FrameLayout itself
 * as layoutRow; it constructs the binding only when nothing is missing, so all fields point into
 * one tree. getRoot returns that outer FrameLayout.
 */
package com.nortevik.wms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nortevik.wms.R;

public final class InventoryItemCartRowBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView deleteIcon;

  @NonNull
  public final TextView dif;

  @NonNull
  public final TextView itemId;

  @NonNull
  public final RelativeLayout layoutItemInventoryMove;

  @NonNull
  public final RelativeLayout layoutRightItem;

  /**
   * This is the same FrameLayout as rootView. It is obtained by a cast in bind rather than by a
   * lookup, so it can never be the view reported as missing.
   */
  @NonNull
  public final FrameLayout layoutRow;

  /**
   * Typed only as View, so callers get no widget-specific methods on it.
   */
  @NonNull
  public final View line;

  @NonNull
  public final TextView locationDetail;

  @NonNull
  public final TextView lotNumber;

  @NonNull
  public final TextView movedQty;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView stock;

  /**
   * Bound from the id view_background, whose underscore becomes camel case in the field name.
   */
  @NonNull
  public final RelativeLayout viewBackground;

  private InventoryItemCartRowBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView deleteIcon, @NonNull TextView dif, @NonNull TextView itemId,
      @NonNull RelativeLayout layoutItemInventoryMove, @NonNull RelativeLayout layoutRightItem,
      @NonNull FrameLayout layoutRow, @NonNull View line, @NonNull TextView locationDetail,
      @NonNull TextView lotNumber, @NonNull TextView movedQty, @NonNull TextView name,
      @NonNull TextView stock, @NonNull RelativeLayout viewBackground) {
    this.rootView = rootView;
    this.deleteIcon = deleteIcon;
    this.dif = dif;
    this.itemId = itemId;
    this.layoutItemInventoryMove = layoutItemInventoryMove;
    this.layoutRightItem = layoutRightItem;
    this.layoutRow = layoutRow;
    this.line = line;
    this.locationDetail = locationDetail;
    this.lotNumber = lotNumber;
    this.movedQty = movedQty;
    this.name = name;
    this.stock = stock;
    this.viewBackground = viewBackground;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InventoryItemCartRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InventoryItemCartRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always false in this call, so the row's own root comes back for bind, while
    // the parent still supplies its layout params. An attachToParent of true with a null parent
    // would throw on addView.
    View root = inflater.inflate(R.layout.inventory_item_cart_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InventoryItemCartRowBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Lookups run in this order, and each one sets id before its search. The id delete_icon
      // corresponds to the field deleteIcon.
      id = R.id.delete_icon;
      ImageView deleteIcon = ViewBindings.findChildViewById(rootView, id);
      if (deleteIcon == null) {
        break missingId;
      }

      id = R.id.dif;
      TextView dif = ViewBindings.findChildViewById(rootView, id);
      if (dif == null) {
        break missingId;
      }

      id = R.id.itemId;
      TextView itemId = ViewBindings.findChildViewById(rootView, id);
      if (itemId == null) {
        break missingId;
      }

      id = R.id.layoutItemInventoryMove;
      RelativeLayout layoutItemInventoryMove = ViewBindings.findChildViewById(rootView, id);
      if (layoutItemInventoryMove == null) {
        break missingId;
      }

      id = R.id.layoutRightItem;
      RelativeLayout layoutRightItem = ViewBindings.findChildViewById(rootView, id);
      if (layoutRightItem == null) {
        break missingId;
      }

      // No lookup and no change to id happen here, because the row's root is the view behind
      // layoutRow and a search among its children would not match the root itself. If rootView is
      // not a FrameLayout, this cast throws ClassCastException before the remaining lookups run.
      FrameLayout layoutRow = (FrameLayout) rootView;

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.locationDetail;
      TextView locationDetail = ViewBindings.findChildViewById(rootView, id);
      if (locationDetail == null) {
        break missingId;
      }

      id = R.id.lotNumber;
      TextView lotNumber = ViewBindings.findChildViewById(rootView, id);
      if (lotNumber == null) {
        break missingId;
      }

      id = R.id.movedQty;
      TextView movedQty = ViewBindings.findChildViewById(rootView, id);
      if (movedQty == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.stock;
      TextView stock = ViewBindings.findChildViewById(rootView, id);
      if (stock == null) {
        break missingId;
      }

      id = R.id.view_background;
      RelativeLayout viewBackground = ViewBindings.findChildViewById(rootView, id);
      if (viewBackground == null) {
        break missingId;
      }

      return new InventoryItemCartRowBinding((FrameLayout) rootView, deleteIcon, dif, itemId,
          layoutItemInventoryMove, layoutRightItem, layoutRow, line, locationDetail, lotNumber,
          movedQty, name, stock, viewBackground);
    }
    // For example, if lotNumber is missing, the break leaves id as R.id.lotNumber, and its
    // resource name ends up in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
