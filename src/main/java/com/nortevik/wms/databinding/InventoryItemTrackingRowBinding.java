/*
 * Wraps one inflated inventory_item_tracking_row layout and holds typed references to its twelve
 * required child views, so callers reach them as fields instead of through ID lookups. inflate
 * builds the view tree and, if asked, attaches it to a parent. It then hands the tree to bind,
 * which looks up each child by ID and either builds the instance or throws. The root must be a
 * RelativeLayout and every listed ID must exist below it. Because the fields are final, the
 * binding stays tied to the one view tree it was built from.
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

import com.daimajia.swipe.SwipeLayout;
import com.google.android.material.button.MaterialButton;
import com.nortevik.wms.R;

public final class InventoryItemTrackingRowBinding implements ViewBinding {
  /**
   * Root of the inflated row, returned by getRoot; it is private, so callers reach it only through
   * the ViewBinding interface.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView NewQty;

  @NonNull
  public final TextView bin;

  @NonNull
  public final RelativeLayout item;

  @NonNull
  public final RelativeLayout layoutItemInfo;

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

  @NonNull
  public final SwipeLayout swipeLayout;

  @NonNull
  public final TextView unitType;

  private InventoryItemTrackingRowBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView NewQty, @NonNull TextView bin, @NonNull RelativeLayout item,
      @NonNull RelativeLayout layoutItemInfo, @NonNull TextView lot,
      @NonNull MaterialButton optionDelete, @NonNull MaterialButton optionUpdate,
      @NonNull LinearLayout options, @NonNull RelativeLayout optionsLayout, @NonNull TextView qty,
      @NonNull SwipeLayout swipeLayout, @NonNull TextView unitType) {
    // Stores each reference as given; bind has already checked every one for null, which is what
    // makes the @NonNull markers hold.
    this.rootView = rootView;
    this.NewQty = NewQty;
    this.bin = bin;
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
  public static InventoryItemTrackingRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InventoryItemTrackingRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets the inflater build layout params from the parent but
    // leaves the attaching to the check below, which needs a non-null parent when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.inventory_item_tracking_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InventoryItemTrackingRowBinding bind(@NonNull View rootView) {
    // Required child views are looked up in order; the first missing one is reported.
    int id;
    missingId: {
      // id is set before every lookup so that, after a break, it still names the view that was not
      // found; for example, a row without lot leaves id equal to R.id.lot.
      id = R.id.NewQty;
      TextView NewQty = ViewBindings.findChildViewById(rootView, id);
      if (NewQty == null) {
        break missingId;
      }

      id = R.id.bin;
      TextView bin = ViewBindings.findChildViewById(rootView, id);
      if (bin == null) {
        break missingId;
      }

      id = R.id.item;
      RelativeLayout item = ViewBindings.findChildViewById(rootView, id);
      if (item == null) {
        break missingId;
      }

      id = R.id.layoutItemInfo;
      RelativeLayout layoutItemInfo = ViewBindings.findChildViewById(rootView, id);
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

      // This line runs only after all twelve lookups succeed, and the cast throws
      // ClassCastException if the layout root is not a RelativeLayout.
      return new InventoryItemTrackingRowBinding((RelativeLayout) rootView, NewQty, bin, item,
          layoutItemInfo, lot, optionDelete, optionUpdate, options, optionsLayout, qty, swipeLayout,
          unitType);
    }
    // getResourceName turns the numeric id into a readable name of the form package:id/entry, such
    // as one ending in id/lot, for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
