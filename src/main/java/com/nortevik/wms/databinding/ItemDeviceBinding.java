/*
 * Gives typed access to the four child views of an item_device layout under a RelativeLayout root.
 * inflate builds the tree, and bind looks up deviceAddress, deviceName, iconPrintTest and
 * itemDevice by ID. bind returns a populated object, or throws for the first view that is absent.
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

public final class ItemDeviceBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView deviceAddress;

  @NonNull
  public final TextView deviceName;

  @NonNull
  public final ImageView iconPrintTest;

  /**
   * itemDevice is a RelativeLayout found among the root's children by its ID, so it is a separate
   * view from the root held in rootView.
   */
  @NonNull
  public final RelativeLayout itemDevice;

  private ItemDeviceBinding(@NonNull RelativeLayout rootView, @NonNull TextView deviceAddress,
      @NonNull TextView deviceName, @NonNull ImageView iconPrintTest,
      @NonNull RelativeLayout itemDevice) {
    this.rootView = rootView;
    this.deviceAddress = deviceAddress;
    this.deviceName = deviceName;
    this.iconPrintTest = iconPrintTest;
    this.itemDevice = itemDevice;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false and then adds the root by hand, so parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDeviceBinding bind(@NonNull View rootView) {
    // Required child views are looked up in order; the first missing one is reported.
    int id;
    missingId: {
      // A missing deviceAddress is reported before any later view, since the block exits at the
      // first null.
      id = R.id.deviceAddress;
      TextView deviceAddress = ViewBindings.findChildViewById(rootView, id);
      if (deviceAddress == null) {
        break missingId;
      }

      id = R.id.deviceName;
      TextView deviceName = ViewBindings.findChildViewById(rootView, id);
      if (deviceName == null) {
        break missingId;
      }

      id = R.id.iconPrintTest;
      ImageView iconPrintTest = ViewBindings.findChildViewById(rootView, id);
      if (iconPrintTest == null) {
        break missingId;
      }

      id = R.id.itemDevice;
      RelativeLayout itemDevice = ViewBindings.findChildViewById(rootView, id);
      if (itemDevice == null) {
        break missingId;
      }

      return new ItemDeviceBinding((RelativeLayout) rootView, deviceAddress, deviceName,
          iconPrintTest, itemDevice);
    }
    // id still holds the ID from the failed lookup; getResourceName converts it into a
    // package:id/name string for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
