/*
 * Holds typed references to the ten required child views of the truck_return_row layout together
 * with its RelativeLayout root. inflate builds the row from the layout resource and delegates to
 * bind. bind looks up each child in a fixed order and builds the binding only when every lookup
 * succeeds. Otherwise it throws with the name of the first missing id. After that, callers read
 * the public final fields directly.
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

import com.nortevik.wms.R;

public final class TruckReturnRowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView iconInfoItem;

  @NonNull
  public final RelativeLayout infoItem;

  @NonNull
  public final RelativeLayout itemContent;

  @NonNull
  public final LinearLayout itemLayout;

  @NonNull
  public final TextView tvDeliveryInvoiceNumber;

  @NonNull
  public final TextView tvDeliveryItemStatus;

  @NonNull
  public final TextView tvItemCode;

  @NonNull
  public final TextView tvItemName;

  @NonNull
  public final TextView tvQuantityToLoadLabel;

  @NonNull
  public final TextView tvQuantityToLoadValue;

  /**
   * Called from bind only, after all ten lookups are non-null; nothing else can create an
   * instance.
   */
  private TruckReturnRowBinding(@NonNull RelativeLayout rootView, @NonNull ImageView iconInfoItem,
      @NonNull RelativeLayout infoItem, @NonNull RelativeLayout itemContent,
      @NonNull LinearLayout itemLayout, @NonNull TextView tvDeliveryInvoiceNumber,
      @NonNull TextView tvDeliveryItemStatus, @NonNull TextView tvItemCode,
      @NonNull TextView tvItemName, @NonNull TextView tvQuantityToLoadLabel,
      @NonNull TextView tvQuantityToLoadValue) {
    this.rootView = rootView;
    this.iconInfoItem = iconInfoItem;
    this.infoItem = infoItem;
    this.itemContent = itemContent;
    this.itemLayout = itemLayout;
    this.tvDeliveryInvoiceNumber = tvDeliveryInvoiceNumber;
    this.tvDeliveryItemStatus = tvDeliveryItemStatus;
    this.tvItemCode = tvItemCode;
    this.tvItemName = tvItemName;
    this.tvQuantityToLoadLabel = tvQuantityToLoadLabel;
    this.tvQuantityToLoadValue = tvQuantityToLoadValue;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TruckReturnRowBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the row is inflated without container layout params and left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TruckReturnRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never done by the inflater itself; the addView call below handles it so that
    // bind always receives the row as its root. With attachToParent true, parent must not be null.
    View root = inflater.inflate(R.layout.truck_return_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TruckReturnRowBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets each failed lookup jump straight to the throw below, while a
    // complete set of views leaves the method through the return inside it.
    missingId: {
      id = R.id.iconInfoItem;
      // The lookup covers the root's children only. A matching id on a view that is not an
      // ImageView raises ClassCastException here instead of reaching the break.
      ImageView iconInfoItem = ViewBindings.findChildViewById(rootView, id);
      if (iconInfoItem == null) {
        break missingId;
      }

      id = R.id.infoItem;
      RelativeLayout infoItem = ViewBindings.findChildViewById(rootView, id);
      if (infoItem == null) {
        break missingId;
      }

      id = R.id.itemContent;
      RelativeLayout itemContent = ViewBindings.findChildViewById(rootView, id);
      if (itemContent == null) {
        break missingId;
      }

      id = R.id.itemLayout;
      LinearLayout itemLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemLayout == null) {
        break missingId;
      }

      id = R.id.tvDeliveryInvoiceNumber;
      TextView tvDeliveryInvoiceNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvDeliveryInvoiceNumber == null) {
        break missingId;
      }

      id = R.id.tvDeliveryItemStatus;
      TextView tvDeliveryItemStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvDeliveryItemStatus == null) {
        break missingId;
      }

      id = R.id.tvItemCode;
      TextView tvItemCode = ViewBindings.findChildViewById(rootView, id);
      if (tvItemCode == null) {
        break missingId;
      }

      // Worked case: if tvItemName is the first missing view, the seven lookups before it succeed,
      // id holds R.id.tvItemName, and the last two views are skipped.
      id = R.id.tvItemName;
      TextView tvItemName = ViewBindings.findChildViewById(rootView, id);
      if (tvItemName == null) {
        break missingId;
      }

      id = R.id.tvQuantityToLoadLabel;
      TextView tvQuantityToLoadLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvQuantityToLoadLabel == null) {
        break missingId;
      }

      id = R.id.tvQuantityToLoadValue;
      TextView tvQuantityToLoadValue = ViewBindings.findChildViewById(rootView, id);
      if (tvQuantityToLoadValue == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only here, so a root of another class fails after all
      // the children have been found.
      return new TruckReturnRowBinding((RelativeLayout) rootView, iconInfoItem, infoItem,
          itemContent, itemLayout, tvDeliveryInvoiceNumber, tvDeliveryItemStatus, tvItemCode,
          tvItemName, tvQuantityToLoadLabel, tvQuantityToLoadValue);
    }
    // getResourceName returns the package:type/entry form, so the message names the missing view,
    // for example ending in id/tvItemName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
