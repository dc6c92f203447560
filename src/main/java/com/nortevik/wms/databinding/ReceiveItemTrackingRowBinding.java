/*
 * Holds typed references to every view of the receive_item_tracking_row layout, so adapter code
 * can reach the texts, buttons and swipe container without repeated id searches. inflate builds
 * the row and passes its root to bind; bind can also be called on a row inflated elsewhere. bind
 * looks up each required child by id and either returns a binding with all fields non-null or
 * throws a NullPointerException naming the first child it could not find. The root is kept as a
 * RelativeLayout and returned by getRoot.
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

public final class ReceiveItemTrackingRowBinding implements ViewBinding {
  /**
   * Root of the row; bind stores it by casting, so a layout whose root is not a RelativeLayout
   * cannot be bound.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView bin;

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

  @NonNull
  public final SwipeLayout swipeLayout;

  @NonNull
  public final TextView unitType;

  private ReceiveItemTrackingRowBinding(@NonNull RelativeLayout rootView, @NonNull TextView bin,
      @NonNull RelativeLayout item, @NonNull LinearLayout layoutItemInfo, @NonNull TextView lot,
      @NonNull MaterialButton optionDelete, @NonNull MaterialButton optionUpdate,
      @NonNull LinearLayout options, @NonNull RelativeLayout optionsLayout, @NonNull TextView qty,
      @NonNull SwipeLayout swipeLayout, @NonNull TextView unitType) {
    this.rootView = rootView;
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
  public static ReceiveItemTrackingRowBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from a container and stays detached
    // until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReceiveItemTrackingRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params are built for that container;
    // attaching is left false here because inflate would otherwise return the parent, and bind
    // needs the row's own root.
    View root = inflater.inflate(R.layout.receive_item_tracking_row, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReceiveItemTrackingRowBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message can name the missing view.
    int id;
    // Any failed lookup breaks out of this labeled block to the throw below, with id still holding
    // the id that was not found; the block is left normally only through the return.
    missingId: {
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

      // The cast runs only after all eleven lookups succeed, so a wrong root type surfaces as a
      // ClassCastException rather than the missing-view message.
      return new ReceiveItemTrackingRowBinding((RelativeLayout) rootView, bin, item, layoutItemInfo,
          lot, optionDelete, optionUpdate, options, optionsLayout, qty, swipeLayout, unitType);
    }
    // The numeric id becomes its full resource name, for example package:id/qty when the qty
    // lookup broke out, so the message names the view instead of an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
