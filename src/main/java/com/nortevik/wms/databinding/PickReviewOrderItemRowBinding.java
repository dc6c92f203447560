/*
 * Binds the views of the pick_review_order_item_row layout to typed fields. inflate builds the row
 * and hands its root to bind; bind looks up every required child and only then calls the private
 * constructor. If a child is missing, a NullPointerException names the first absent id in lookup
 * order. The root must be a RelativeLayout.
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

public final class PickReviewOrderItemRowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView UM;

  @NonNull
  public final TextView itemId;

  @NonNull
  public final TextView itemLocationCode;

  @NonNull
  public final ImageView itemNote;

  @NonNull
  public final ImageView itemRandomWeight;

  /**
   * Holds the root view itself, the same object that getRoot returns.
   */
  @NonNull
  public final RelativeLayout layoutPickTicket;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView qty;

  @NonNull
  public final TextView qtyPicked;

  @NonNull
  public final TextView upcCode;

  /**
   * Called only from bind, after all nine child lookups succeed; the tenth field,
   * layoutPickTicket, is the root.
   */
  private PickReviewOrderItemRowBinding(@NonNull RelativeLayout rootView, @NonNull TextView UM,
      @NonNull TextView itemId, @NonNull TextView itemLocationCode, @NonNull ImageView itemNote,
      @NonNull ImageView itemRandomWeight, @NonNull RelativeLayout layoutPickTicket,
      @NonNull TextView name, @NonNull TextView qty, @NonNull TextView qtyPicked,
      @NonNull TextView upcCode) {
    this.rootView = rootView;
    this.UM = UM;
    this.itemId = itemId;
    this.itemLocationCode = itemLocationCode;
    this.itemNote = itemNote;
    this.itemRandomWeight = itemRandomWeight;
    this.layoutPickTicket = layoutPickTicket;
    this.name = name;
    this.qty = qty;
    this.qtyPicked = qtyPicked;
    this.upcCode = upcCode;
  }

  /**
   * Returns the root that was passed to bind, typed as RelativeLayout.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PickReviewOrderItemRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PickReviewOrderItemRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so it returns the row itself; if
    // attachToParent is true while parent is null, the call fails at addView.
    View root = inflater.inflate(R.layout.pick_review_order_item_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PickReviewOrderItemRowBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported after the block.
    int id;
    missingId: {
      id = R.id.UM;
      TextView UM = ViewBindings.findChildViewById(rootView, id);
      if (UM == null) {
        break missingId;
      }

      id = R.id.itemId;
      TextView itemId = ViewBindings.findChildViewById(rootView, id);
      if (itemId == null) {
        break missingId;
      }

      id = R.id.itemLocationCode;
      TextView itemLocationCode = ViewBindings.findChildViewById(rootView, id);
      if (itemLocationCode == null) {
        break missingId;
      }

      id = R.id.itemNote;
      ImageView itemNote = ViewBindings.findChildViewById(rootView, id);
      if (itemNote == null) {
        break missingId;
      }

      id = R.id.itemRandomWeight;
      ImageView itemRandomWeight = ViewBindings.findChildViewById(rootView, id);
      if (itemRandomWeight == null) {
        break missingId;
      }

      // Taken by casting rootView, because findChildViewById looks only at descendants; a root
      // that is not a RelativeLayout throws ClassCastException here, after the first five lookups.
      RelativeLayout layoutPickTicket = (RelativeLayout) rootView;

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

      id = R.id.qtyPicked;
      TextView qtyPicked = ViewBindings.findChildViewById(rootView, id);
      if (qtyPicked == null) {
        break missingId;
      }

      id = R.id.upcCode;
      TextView upcCode = ViewBindings.findChildViewById(rootView, id);
      if (upcCode == null) {
        break missingId;
      }

      // Reachable only when every lookup found its view.
      return new PickReviewOrderItemRowBinding((RelativeLayout) rootView, UM, itemId,
          itemLocationCode, itemNote, itemRandomWeight, layoutPickTicket, name, qty, qtyPicked,
          upcCode);
    }
    // For example, if qtyPicked is absent from the inflated layout, the block is left with id
    // equal to R.id.qtyPicked and the message names that resource; views after it in the order are
    // never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
