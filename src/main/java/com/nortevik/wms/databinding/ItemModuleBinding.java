/*
 * View binding for the item_module layout: two text views, an image view and a nested
 * RelativeLayout under a RelativeLayout root. Here moduleLayout is a child found by id, not the
 * root itself, so the private rootView and the public moduleLayout are separate views. Both
 * inflate overloads end in bind. bind looks up counter, iconModule, moduleLayout and nameModule in
 * that order and throws a NullPointerException naming the first missing id.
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

public final class ItemModuleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView counter;

  @NonNull
  public final ImageView iconModule;

  @NonNull
  public final RelativeLayout moduleLayout;

  @NonNull
  public final TextView nameModule;

  /**
   * Only stores references; every check happens in bind before this is called.
   */
  private ItemModuleBinding(@NonNull RelativeLayout rootView, @NonNull TextView counter,
      @NonNull ImageView iconModule, @NonNull RelativeLayout moduleLayout,
      @NonNull TextView nameModule) {
    this.rootView = rootView;
    this.counter = counter;
    this.iconModule = iconModule;
    this.moduleLayout = moduleLayout;
    this.nameModule = nameModule;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemModuleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemModuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so a non-null parent only provides layout parameters;
    // attachToParent true requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.item_module, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemModuleBinding bind(@NonNull View rootView) {
    // The search stops at the first null, so if both counter and nameModule were absent, only
    // counter would be reported.
    int id;
    missingId: {
      id = R.id.counter;
      TextView counter = ViewBindings.findChildViewById(rootView, id);
      if (counter == null) {
        break missingId;
      }

      id = R.id.iconModule;
      ImageView iconModule = ViewBindings.findChildViewById(rootView, id);
      if (iconModule == null) {
        break missingId;
      }

      id = R.id.moduleLayout;
      RelativeLayout moduleLayout = ViewBindings.findChildViewById(rootView, id);
      if (moduleLayout == null) {
        break missingId;
      }

      id = R.id.nameModule;
      TextView nameModule = ViewBindings.findChildViewById(rootView, id);
      if (nameModule == null) {
        break missingId;
      }

      // The root cast happens last, after every child is found, so a root that is not a
      // RelativeLayout throws ClassCastException rather than the missing-id error.
      return new ItemModuleBinding((RelativeLayout) rootView, counter, iconModule, moduleLayout,
          nameModule);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
