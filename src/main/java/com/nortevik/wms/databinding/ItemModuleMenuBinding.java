/*
 * Binds the item_module_menu layout to typed fields: inflate builds the view tree and hands its
 * root to bind, which looks up the button and the image by id, reuses the root itself as
 * itemLayout and returns an object holding these references. The object keeps no other state, so
 * each inflate or bind call yields a fresh, independent set of references.
 */
package com.nortevik.wms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.nortevik.wms.R;

public final class ItemModuleMenuBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialButton btnModule;

  @NonNull
  public final RelativeLayout itemLayout;

  @NonNull
  public final ImageView ivLogout;

  private ItemModuleMenuBinding(@NonNull RelativeLayout rootView, @NonNull MaterialButton btnModule,
      @NonNull RelativeLayout itemLayout, @NonNull ImageView ivLogout) {
    this.rootView = rootView;
    this.btnModule = btnModule;
    this.itemLayout = itemLayout;
    this.ivLogout = ivLogout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemModuleMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemModuleMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params that fit that parent, while false
    // leaves attaching to the caller's attachToParent choice; with attachToParent true, a null
    // parent fails on addView.
    View root = inflater.inflate(R.layout.item_module_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemModuleMenuBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btnModule;
      MaterialButton btnModule = ViewBindings.findChildViewById(rootView, id);
      if (btnModule == null) {
        break missingId;
      }

      // No lookup here because findChildViewById searches only below the root: the root itself
      // serves as itemLayout, and the cast throws ClassCastException if the root is not a
      // RelativeLayout.
      RelativeLayout itemLayout = (RelativeLayout) rootView;

      id = R.id.ivLogout;
      ImageView ivLogout = ViewBindings.findChildViewById(rootView, id);
      if (ivLogout == null) {
        break missingId;
      }

      return new ItemModuleMenuBinding((RelativeLayout) rootView, btnModule, itemLayout, ivLogout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
