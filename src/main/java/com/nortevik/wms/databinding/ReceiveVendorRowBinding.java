/*
 * Holds typed references to the views of the receive_vendor_row layout: vendor id and name, open
 * order count, and last-received and next-expected values with their labels. inflate creates the
 * row and calls bind; bind finds each of the eight views by id. Once all are found it builds the
 * binding around the RelativeLayout root; if any is missing it throws a NullPointerException
 * naming the first one not found.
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

public final class ReceiveVendorRowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView idVendor;

  /**
   * Value and label are separate views, so the label text can be changed or hidden independently
   * of the value.
   */
  @NonNull
  public final TextView lastReceive;

  @NonNull
  public final TextView lastReceiveLabel;

  @NonNull
  public final RelativeLayout layoutVendorItem;

  @NonNull
  public final TextView nextExpected;

  @NonNull
  public final TextView nextExpectedLabel;

  @NonNull
  public final TextView numberOpenPO;

  @NonNull
  public final TextView vendorName;

  private ReceiveVendorRowBinding(@NonNull RelativeLayout rootView, @NonNull TextView idVendor,
      @NonNull TextView lastReceive, @NonNull TextView lastReceiveLabel,
      @NonNull RelativeLayout layoutVendorItem, @NonNull TextView nextExpected,
      @NonNull TextView nextExpectedLabel, @NonNull TextView numberOpenPO,
      @NonNull TextView vendorName) {
    this.rootView = rootView;
    this.idVendor = idVendor;
    this.lastReceive = lastReceive;
    this.lastReceiveLabel = lastReceiveLabel;
    this.layoutVendorItem = layoutVendorItem;
    this.nextExpected = nextExpected;
    this.nextExpectedLabel = nextExpectedLabel;
    this.numberOpenPO = numberOpenPO;
    this.vendorName = vendorName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReceiveVendorRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReceiveVendorRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the row root rather than the parent, which is what bind
    // must receive.
    View root = inflater.inflate(R.layout.receive_vendor_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReceiveVendorRowBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message can name the missing view.
    int id;
    // Each id is assigned before its lookup so that a break leaves the failing id for the message
    // after the block.
    missingId: {
      id = R.id.idVendor;
      TextView idVendor = ViewBindings.findChildViewById(rootView, id);
      if (idVendor == null) {
        break missingId;
      }

      id = R.id.lastReceive;
      TextView lastReceive = ViewBindings.findChildViewById(rootView, id);
      if (lastReceive == null) {
        break missingId;
      }

      id = R.id.lastReceiveLabel;
      TextView lastReceiveLabel = ViewBindings.findChildViewById(rootView, id);
      if (lastReceiveLabel == null) {
        break missingId;
      }

      // A child container found by id, not the root, although both are RelativeLayouts.
      id = R.id.layoutVendorItem;
      RelativeLayout layoutVendorItem = ViewBindings.findChildViewById(rootView, id);
      if (layoutVendorItem == null) {
        break missingId;
      }

      id = R.id.nextExpected;
      TextView nextExpected = ViewBindings.findChildViewById(rootView, id);
      if (nextExpected == null) {
        break missingId;
      }

      id = R.id.nextExpectedLabel;
      TextView nextExpectedLabel = ViewBindings.findChildViewById(rootView, id);
      if (nextExpectedLabel == null) {
        break missingId;
      }

      id = R.id.numberOpenPO;
      TextView numberOpenPO = ViewBindings.findChildViewById(rootView, id);
      if (numberOpenPO == null) {
        break missingId;
      }

      id = R.id.vendorName;
      TextView vendorName = ViewBindings.findChildViewById(rootView, id);
      if (vendorName == null) {
        break missingId;
      }

      // All eight views were found; the root is cast here and fails with ClassCastException if it
      // is not a RelativeLayout.
      return new ReceiveVendorRowBinding((RelativeLayout) rootView, idVendor, lastReceive,
          lastReceiveLabel, layoutVendorItem, nextExpected, nextExpectedLabel, numberOpenPO,
          vendorName);
    }
    // For example, a missing nextExpectedLabel yields a message ending with
    // package:id/nextExpectedLabel.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
