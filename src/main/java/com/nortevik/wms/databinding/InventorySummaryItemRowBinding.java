/*
 * Binds the views of an inventory_summary_item_row layout, whose root is a LinearLayout, to six
 * typed fields looked up by ID. inflate creates the tree and hands it to bind, which either
 * returns the filled object or throws NullPointerException naming the first ID it could not find.
 */
package com.nortevik.wms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nortevik.wms.R;

public final class InventorySummaryItemRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView Description;

  @NonNull
  public final TextView diffQty;

  @NonNull
  public final TextView recQty;

  /**
   * subTotal is a nested LinearLayout found by ID, distinct from the root LinearLayout returned by
   * getRoot.
   */
  @NonNull
  public final LinearLayout subTotal;

  @NonNull
  public final TextView totalDiff;

  @NonNull
  public final TextView totalQty;

  private InventorySummaryItemRowBinding(@NonNull LinearLayout rootView,
      @NonNull TextView Description, @NonNull TextView diffQty, @NonNull TextView recQty,
      @NonNull LinearLayout subTotal, @NonNull TextView totalDiff, @NonNull TextView totalQty) {
    this.rootView = rootView;
    this.Description = Description;
    this.diffQty = diffQty;
    this.recQty = recQty;
    this.subTotal = subTotal;
    this.totalDiff = totalDiff;
    this.totalQty = totalQty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InventorySummaryItemRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InventorySummaryItemRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params here; the root is attached afterwards with
    // addView when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.inventory_summary_item_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InventorySummaryItemRowBinding bind(@NonNull View rootView) {
    // Required child views are looked up in order; the first missing one is reported.
    int id;
    missingId: {
      // Views are checked in the order Description, diffQty, recQty, subTotal, totalDiff,
      // totalQty, so a row missing both recQty and totalQty reports recQty.
      id = R.id.Description;
      TextView Description = ViewBindings.findChildViewById(rootView, id);
      if (Description == null) {
        break missingId;
      }

      id = R.id.diffQty;
      TextView diffQty = ViewBindings.findChildViewById(rootView, id);
      if (diffQty == null) {
        break missingId;
      }

      id = R.id.recQty;
      TextView recQty = ViewBindings.findChildViewById(rootView, id);
      if (recQty == null) {
        break missingId;
      }

      id = R.id.subTotal;
      LinearLayout subTotal = ViewBindings.findChildViewById(rootView, id);
      if (subTotal == null) {
        break missingId;
      }

      id = R.id.totalDiff;
      TextView totalDiff = ViewBindings.findChildViewById(rootView, id);
      if (totalDiff == null) {
        break missingId;
      }

      id = R.id.totalQty;
      TextView totalQty = ViewBindings.findChildViewById(rootView, id);
      if (totalQty == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so binding a view whose root is another type throws
      // ClassCastException even if all six IDs exist.
      return new InventorySummaryItemRowBinding((LinearLayout) rootView, Description, diffQty,
          recQty, subTotal, totalDiff, totalQty);
    }
    // Reached only when a lookup breaks out of the block, so id is the missing view's ID, which is
    // turned into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
