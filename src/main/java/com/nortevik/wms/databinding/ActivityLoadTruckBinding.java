/*
 * Inflates or wraps the activity_load_truck layout and exposes its RelativeLayout root. Both
 * inflate forms end in bind, which only casts the root, so no child view is looked up or checked
 * here.
 */
package com.nortevik.wms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nortevik.wms.R;

/**
 * Typed handle for activity_load_truck: a RelativeLayout root holding the truck flow's navigation
 * host (navHostFragment).
 */
public final class ActivityLoadTruckBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private ActivityLoadTruckBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoadTruckBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoadTruckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed even when attaching is off so the root gets layout params from it.
    // Attaching is done separately below.
    View root = inflater.inflate(R.layout.activity_load_truck, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, since addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoadTruckBinding bind(@NonNull View rootView) {
    // A root that is not a RelativeLayout throws ClassCastException here.
    return new ActivityLoadTruckBinding((RelativeLayout) rootView);
  }
}
