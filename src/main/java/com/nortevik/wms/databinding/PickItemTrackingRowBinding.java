/*
 * Binds the pick_item_tracking_row layout to typed fields for a row whose item details sit in a
 * SwipeLayout along with update and delete buttons. A row is made by inflating the layout through
 * inflate or by passing an existing root to bind. bind checks each required child id in turn and
 * fails at the first missing one with an exception naming it. The resulting fields are final, and
 * all of them are descendants of the root returned by getRoot.
 */
package com.nortevik.wms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daimajia.swipe.SwipeLayout;
import com.google.android.material.button.MaterialButton;
import com.nortevik.wms.R;

public final class PickItemTrackingRowBinding implements ViewBinding {
  /**
   * Root of the row, given back by getRoot; unlike the other fields it is not found by id but
   * taken from the view passed to bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView bin;

  @NonNull
  public final TextView box;

  @NonNull
  public final TextView inStock;

  @NonNull
  public final ImageView indicatorItem;

  @NonNull
  public final RelativeLayout item;

  @NonNull
  public final LinearLayout layoutItemInfo;

  @NonNull
  public final TextView lot;

  @NonNull
  public final MaterialButton optionDelete;

  @NonNull
  public final MaterialButton optionUpdate;

  @NonNull
  public final LinearLayout options;

  @NonNull
  public final RelativeLayout optionsLayout;

  @NonNull
  public final TextView qty;

  /**
   * SwipeLayout from the daimajia swipe library; it is looked up like any other child, so it must
   * sit beneath the root rather than be the root.
   */
  @NonNull
  public final SwipeLayout swipeLayout;

  @NonNull
  public final TextView unitType;

  /**
   * Only bind calls this, and only after every lookup has returned a view.
   */
  private PickItemTrackingRowBinding(@NonNull RelativeLayout rootView, @NonNull TextView bin,
      @NonNull TextView box, @NonNull TextView inStock, @NonNull ImageView indicatorItem,
      @NonNull RelativeLayout item, @NonNull LinearLayout layoutItemInfo, @NonNull TextView lot,
      @NonNull MaterialButton optionDelete, @NonNull MaterialButton optionUpdate,
      @NonNull LinearLayout options, @NonNull RelativeLayout optionsLayout, @NonNull TextView qty,
      @NonNull SwipeLayout swipeLayout, @NonNull TextView unitType) {
    this.rootView = rootView;
    this.bin = bin;
    this.box = box;
    this.inStock = inStock;
    this.indicatorItem = indicatorItem;
    this.item = item;
    this.layoutItemInfo = layoutItemInfo;
    this.lot = lot;
    this.optionDelete = optionDelete;
    this.optionUpdate = optionUpdate;
    this.options = options;
    this.optionsLayout = optionsLayout;
    this.qty = qty;
    this.swipeLayout = swipeLayout;
    this.unitType = unitType;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PickItemTrackingRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must not be null, since addView is called on it without a
   * check.
   */
  @NonNull
  public static PickItemTrackingRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept false here even when a parent is given, so the inflater returns the row
    // root itself; that root is then added by hand and passed to bind.
    View root = inflater.inflate(R.layout.pick_item_tracking_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView has to be a RelativeLayout for the casts below, and every id must be found among its
   * descendants, or the method throws.
   */
  @NonNull
  public static PickItemTrackingRowBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so the error path can report exactly which view was
    // missing.
    int id;
    // Any null lookup breaks to the end of this block, skipping the constructor call and falling
    // through to the throw.
    missingId: {
      id = R.id.bin;
      TextView bin = ViewBindings.findChildViewById(rootView, id);
      if (bin == null) {
        break missingId;
      }

      id = R.id.box;
      TextView box = ViewBindings.findChildViewById(rootView, id);
      if (box == null) {
        break missingId;
      }

      id = R.id.inStock;
      TextView inStock = ViewBindings.findChildViewById(rootView, id);
      if (inStock == null) {
        break missingId;
      }

      id = R.id.indicatorItem;
      ImageView indicatorItem = ViewBindings.findChildViewById(rootView, id);
      if (indicatorItem == null) {
        break missingId;
      }

      id = R.id.item;
      RelativeLayout item = ViewBindings.findChildViewById(rootView, id);
      if (item == null) {
        break missingId;
      }

      id = R.id.layoutItemInfo;
      LinearLayout layoutItemInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutItemInfo == null) {
        break missingId;
      }

      id = R.id.lot;
      TextView lot = ViewBindings.findChildViewById(rootView, id);
      if (lot == null) {
        break missingId;
      }

      id = R.id.optionDelete;
      MaterialButton optionDelete = ViewBindings.findChildViewById(rootView, id);
      if (optionDelete == null) {
        break missingId;
      }

      id = R.id.optionUpdate;
      MaterialButton optionUpdate = ViewBindings.findChildViewById(rootView, id);
      if (optionUpdate == null) {
        break missingId;
      }

      id = R.id.options;
      LinearLayout options = ViewBindings.findChildViewById(rootView, id);
      if (options == null) {
        break missingId;
      }

      id = R.id.optionsLayout;
      RelativeLayout optionsLayout = ViewBindings.findChildViewById(rootView, id);
      if (optionsLayout == null) {
        break missingId;
      }

      id = R.id.qty;
      TextView qty = ViewBindings.findChildViewById(rootView, id);
      if (qty == null) {
        break missingId;
      }

      id = R.id.swipeLayout;
      SwipeLayout swipeLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeLayout == null) {
        break missingId;
      }

      id = R.id.unitType;
      TextView unitType = ViewBindings.findChildViewById(rootView, id);
      if (unitType == null) {
        break missingId;
      }

      // Only reached when no lookup failed, so every field of the new binding is non-null.
      return new PickItemTrackingRowBinding((RelativeLayout) rootView, bin, box, inStock,
          indicatorItem, item, layoutItemInfo, lot, optionDelete, optionUpdate, options,
          optionsLayout, qty, swipeLayout, unitType);
    }
    // Resolves the failing numeric id to its resource name; the exception is a
    // NullPointerException carrying that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
