/*
 * Binds the item_option layout: inflate builds the tree from the layout resource, and bind
 * resolves two image views and a text view among the root's children, then uses the root itself as
 * optionLayout. The resulting object only holds these references; a missing view or a root that is
 * not a RelativeLayout makes bind throw instead.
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

public final class ItemOptionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView iconCheck;

  @NonNull
  public final TextView option;

  @NonNull
  public final RelativeLayout optionLayout;

  private ItemOptionBinding(@NonNull RelativeLayout rootView, @NonNull ImageView icon,
      @NonNull ImageView iconCheck, @NonNull TextView option,
      @NonNull RelativeLayout optionLayout) {
    this.rootView = rootView;
    this.icon = icon;
    this.iconCheck = iconCheck;
    this.option = option;
    this.optionLayout = optionLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOptionBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, layout params declared on the layout's root element are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOptionBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Checks icon, iconCheck and option in that order; id always holds the one being checked, so
    // the error names the first view that is absent.
    missingId: {
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.iconCheck;
      ImageView iconCheck = ViewBindings.findChildViewById(rootView, id);
      if (iconCheck == null) {
        break missingId;
      }

      id = R.id.option;
      TextView option = ViewBindings.findChildViewById(rootView, id);
      if (option == null) {
        break missingId;
      }

      // Taken from the root instead of looked up, since findChildViewById searches only below the
      // root; optionLayout and getRoot therefore return the same view.
      RelativeLayout optionLayout = (RelativeLayout) rootView;

      return new ItemOptionBinding((RelativeLayout) rootView, icon, iconCheck, option,
          optionLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
