/*
 * Binds the item_order_tracking_ful_fill layout: inflate creates the tree, and bind finds eight
 * views below the RelativeLayout root, including a Chip named tvLocation and quantity label and
 * value text views. bind checks each id in order and throws on the first one that is absent, so an
 * instance always holds all eight references. The layout reuses the quantity view ids of
 * ItemOrderItemFulFillBinding, but each binding searches only its own root.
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
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.chip.Chip;
import com.nortevik.wms.R;

public final class ItemOrderTrackingFulFillBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout itemContentLog;

  @NonNull
  public final LinearLayoutCompat layoutQtyInStock;

  @NonNull
  public final LinearLayoutCompat layoutQtySent;

  /**
   * Declared as Chip, which in Material Components is a TextView subclass, so text can be set on
   * it like on the other tv fields.
   */
  @NonNull
  public final Chip tvLocation;

  @NonNull
  public final TextView tvQtyInStockLabel;

  @NonNull
  public final TextView tvQtyInStockValue;

  @NonNull
  public final TextView tvQtySentLabel;

  @NonNull
  public final TextView tvQtySentValue;

  /**
   * Private; bind is the only path that creates instances, and only after all lookups pass.
   */
  private ItemOrderTrackingFulFillBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout itemContentLog, @NonNull LinearLayoutCompat layoutQtyInStock,
      @NonNull LinearLayoutCompat layoutQtySent, @NonNull Chip tvLocation,
      @NonNull TextView tvQtyInStockLabel, @NonNull TextView tvQtyInStockValue,
      @NonNull TextView tvQtySentLabel, @NonNull TextView tvQtySentValue) {
    this.rootView = rootView;
    this.itemContentLog = itemContentLog;
    this.layoutQtyInStock = layoutQtyInStock;
    this.layoutQtySent = layoutQtySent;
    this.tvLocation = tvLocation;
    this.tvQtyInStockLabel = tvQtyInStockLabel;
    this.tvQtyInStockValue = tvQtyInStockValue;
    this.tvQtySentLabel = tvQtySentLabel;
    this.tvQtySentValue = tvQtySentValue;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderTrackingFulFillBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the three-argument form with no parent and no attaching, leaving the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderTrackingFulFillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root rather than parent, which is
    // what bind must receive.
    View root = inflater.inflate(R.layout.item_order_tracking_ful_fill, parent, false);
    if (attachToParent) {
      // Attaching happens before bind, so if bind fails, the inflated root has already been added
      // to parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderTrackingFulFillBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.itemContentLog;
      LinearLayout itemContentLog = ViewBindings.findChildViewById(rootView, id);
      if (itemContentLog == null) {
        break missingId;
      }

      id = R.id.layoutQtyInStock;
      LinearLayoutCompat layoutQtyInStock = ViewBindings.findChildViewById(rootView, id);
      if (layoutQtyInStock == null) {
        break missingId;
      }

      id = R.id.layoutQtySent;
      LinearLayoutCompat layoutQtySent = ViewBindings.findChildViewById(rootView, id);
      if (layoutQtySent == null) {
        break missingId;
      }

      id = R.id.tvLocation;
      // If a view with this id exists but is not a Chip, the assignment throws ClassCastException
      // instead of the missing-view error.
      Chip tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tvQtyInStockLabel;
      TextView tvQtyInStockLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvQtyInStockLabel == null) {
        break missingId;
      }

      id = R.id.tvQtyInStockValue;
      TextView tvQtyInStockValue = ViewBindings.findChildViewById(rootView, id);
      if (tvQtyInStockValue == null) {
        break missingId;
      }

      id = R.id.tvQtySentLabel;
      TextView tvQtySentLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvQtySentLabel == null) {
        break missingId;
      }

      id = R.id.tvQtySentValue;
      TextView tvQtySentValue = ViewBindings.findChildViewById(rootView, id);
      if (tvQtySentValue == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only now; a different root type fails here, after all
      // eight lookups have passed.
      return new ItemOrderTrackingFulFillBinding((RelativeLayout) rootView, itemContentLog,
          layoutQtyInStock, layoutQtySent, tvLocation, tvQtyInStockLabel, tvQtyInStockValue,
          tvQtySentLabel, tvQtySentValue);
    }
    // For example, a missing tvQtySentValue produces the message "Missing required view with ID: "
    // followed by the resource name ending in id/tvQtySentValue.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
