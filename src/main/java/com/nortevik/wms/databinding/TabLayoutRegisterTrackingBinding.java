/*
 * Wraps the tab_layout_register_tracking layout, whose only required child is the TabLayout held
 * in tabview. The inflate overloads create the layout and call bind, which finds tabview by id and
 * returns the binding, or throws naming it when it is absent.
 */
package com.nortevik.wms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.nortevik.wms.R;

public final class TabLayoutRegisterTrackingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TabLayout tabview;

  private TabLayoutRegisterTrackingBinding(@NonNull RelativeLayout rootView,
      @NonNull TabLayout tabview) {
    this.rootView = rootView;
    this.tabview = tabview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabLayoutRegisterTrackingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabLayoutRegisterTrackingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters for the root, and the root is added only if
    // attachToParent is true.
    View root = inflater.inflate(R.layout.tab_layout_register_tracking, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabLayoutRegisterTrackingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before the lookup so that the exception can name the view.
    missingId: {
      id = R.id.tabview;
      TabLayout tabview = ViewBindings.findChildViewById(rootView, id);
      if (tabview == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so a root of any other type throws ClassCastException
      // here.
      return new TabLayoutRegisterTrackingBinding((RelativeLayout) rootView, tabview);
    }
    // This point is reached only when tabview is absent. The message then names
    // "com.nortevik.wms:id/tabview".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
