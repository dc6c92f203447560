/*
 * Binds a small layout whose root RelativeLayout holds one required TextView, and exposes both as
 * fields. inflate builds the tree and hands it to bind, which checks the text view and casts the
 * root.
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

public final class PickHeaderBoxBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView boxName;

  @NonNull
  public final RelativeLayout itemBox;

  private PickHeaderBoxBinding(@NonNull RelativeLayout rootView, @NonNull TextView boxName,
      @NonNull RelativeLayout itemBox) {
    this.rootView = rootView;
    this.boxName = boxName;
    this.itemBox = itemBox;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PickHeaderBoxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PickHeaderBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the tree detached; a given parent only supplies layout params. With
    // attachToParent true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.pick_header_box, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PickHeaderBoxBinding bind(@NonNull View rootView) {
    // A single id is checked inline, so a failure message always names boxName.
    TextView boxName = ViewBindings.findChildViewById(rootView, R.id.boxName);
    if (boxName == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(
              rootView.getResources().getResourceName(R.id.boxName)));
    }

    // itemBox is not looked up: it is the root itself, the same object getRoot() returns. A root
    // that is not a RelativeLayout throws ClassCastException here.
    RelativeLayout itemBox = (RelativeLayout) rootView;

    return new PickHeaderBoxBinding((RelativeLayout) rootView, boxName, itemBox);
  }
}
