/*
 * Binds the views of the receive_review_po_item_row layout to typed fields for a row of item id,
 * name, quantities, difference, location and unit. inflate creates the row and defers to bind,
 * which searches the root for each child by id and throws a NullPointerException naming the first
 * absent one. One field, layoutItemPO, is the root itself rather than a child, so it is taken from
 * the root directly instead of being searched for.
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

import com.nortevik.wms.R;

public final class ReceiveReviewPoItemRowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView diff;

  @NonNull
  public final TextView itemId;

  /**
   * Inner relative layout found by id inside the row, distinct from layoutItemPO.
   */
  @NonNull
  public final RelativeLayout layoutItem;

  /**
   * Same object as the root; both fields refer to one view.
   */
  @NonNull
  public final RelativeLayout layoutItemPO;

  @NonNull
  public final TextView locationCode;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView qty;

  @NonNull
  public final TextView qtyReceived;

  @NonNull
  public final TextView unitTypeCode;

  private ReceiveReviewPoItemRowBinding(@NonNull RelativeLayout rootView, @NonNull TextView diff,
      @NonNull TextView itemId, @NonNull RelativeLayout layoutItem,
      @NonNull RelativeLayout layoutItemPO, @NonNull TextView locationCode, @NonNull TextView name,
      @NonNull TextView qty, @NonNull TextView qtyReceived, @NonNull TextView unitTypeCode) {
    this.rootView = rootView;
    this.diff = diff;
    this.itemId = itemId;
    this.layoutItem = layoutItem;
    this.layoutItemPO = layoutItemPO;
    this.locationCode = locationCode;
    this.name = name;
    this.qty = qty;
    this.qtyReceived = qtyReceived;
    this.unitTypeCode = unitTypeCode;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReceiveReviewPoItemRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, leaving layout params to whoever adds the row later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReceiveReviewPoItemRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the row root that bind expects; attaching is
    // done by addView below.
    View root = inflater.inflate(R.layout.receive_review_po_item_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReceiveReviewPoItemRowBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message can name the missing view.
    int id;
    // A failed lookup breaks to the throw after this block while id keeps the failing value.
    missingId: {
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

      // Taken from the root by cast with no lookup, so it can never trigger the missing-view
      // error; a root of another type throws ClassCastException here, before the later lookups
      // run.
      RelativeLayout layoutItemPO = (RelativeLayout) rootView;

      id = R.id.locationCode;
      TextView locationCode = ViewBindings.findChildViewById(rootView, id);
      if (locationCode == null) {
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

      id = R.id.qtyReceived;
      TextView qtyReceived = ViewBindings.findChildViewById(rootView, id);
      if (qtyReceived == null) {
        break missingId;
      }

      id = R.id.unitTypeCode;
      TextView unitTypeCode = ViewBindings.findChildViewById(rootView, id);
      if (unitTypeCode == null) {
        break missingId;
      }

      // The root is passed both as rootView and, through layoutItemPO, as a public field.
      return new ReceiveReviewPoItemRowBinding((RelativeLayout) rootView, diff, itemId, layoutItem,
          layoutItemPO, locationCode, name, qty, qtyReceived, unitTypeCode);
    }
    // For example, if qtyReceived is absent the message ends with package:id/qtyReceived.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
