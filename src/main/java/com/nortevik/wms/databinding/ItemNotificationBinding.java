/*
 * Binds the item_notification layout: inflate creates the view tree and passes its root to bind,
 * which finds three buttons, a content container and two text views by id and wraps them together
 * with the root. The lookups run in a fixed order and stop at the first absent view, whose
 * resource name goes into the thrown NullPointerException, so a binding is only built when all six
 * views exist.
 */
package com.nortevik.wms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.nortevik.wms.R;

public final class ItemNotificationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialButton btnCallToAction;

  @NonNull
  public final MaterialButton btnClose;

  @NonNull
  public final MaterialButton btnIcon;

  @NonNull
  public final LinearLayoutCompat contentLayout;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvHighLight;

  private ItemNotificationBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialButton btnCallToAction, @NonNull MaterialButton btnClose,
      @NonNull MaterialButton btnIcon, @NonNull LinearLayoutCompat contentLayout,
      @NonNull TextView tvDescription, @NonNull TextView tvHighLight) {
    this.rootView = rootView;
    this.btnCallToAction = btnCallToAction;
    this.btnClose = btnClose;
    this.btnIcon = btnIcon;
    this.contentLayout = contentLayout;
    this.tvDescription = tvDescription;
    this.tvHighLight = tvHighLight;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, layout params declared on the layout's root element are not applied, and the
    // root stays detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_notification, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, so parent must then be non-null or this call
      // throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNotificationBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btnCallToAction;
      // findChildViewById infers its result type from the assignment, so a view with this id but
      // of another class fails with ClassCastException rather than returning null.
      MaterialButton btnCallToAction = ViewBindings.findChildViewById(rootView, id);
      if (btnCallToAction == null) {
        break missingId;
      }

      id = R.id.btnClose;
      MaterialButton btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnIcon;
      MaterialButton btnIcon = ViewBindings.findChildViewById(rootView, id);
      if (btnIcon == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      LinearLayoutCompat contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvHighLight;
      TextView tvHighLight = ViewBindings.findChildViewById(rootView, id);
      if (tvHighLight == null) {
        break missingId;
      }

      return new ItemNotificationBinding((RelativeLayout) rootView, btnCallToAction, btnClose,
          btnIcon, contentLayout, tvDescription, tvHighLight);
    }
    // getResourceName yields a package:type/entry string for the id that caused the break; for
    // example, a missing btnClose gives a name ending in id/btnClose.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
