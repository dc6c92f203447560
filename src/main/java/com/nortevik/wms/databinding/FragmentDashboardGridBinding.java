/*
 * Wraps the fragment_dashboard_grid layout: a RelativeLayout root that is exposed twice, as the
 * root and as baseDashboardFragment, plus a RecyclerView child. The inflate overloads inflate the
 * layout, optionally attach it, and pass the root to bind. bind reuses the root directly, looks up
 * only the RecyclerView, and either builds the holder or throws naming recyclerModules.
 */
package com.nortevik.wms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nortevik.wms.R;

public final class FragmentDashboardGridBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The same object as the root: bind assigns rootView here without a lookup.
   */
  @NonNull
  public final RelativeLayout baseDashboardFragment;

  @NonNull
  public final RecyclerView recyclerModules;

  private FragmentDashboardGridBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout baseDashboardFragment, @NonNull RecyclerView recyclerModules) {
    this.rootView = rootView;
    this.baseDashboardFragment = baseDashboardFragment;
    this.recyclerModules = recyclerModules;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDashboardGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDashboardGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the root's layout params here. Passing true for attachToParent requires a
    // non-null parent for addView.
    View root = inflater.inflate(R.layout.fragment_dashboard_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDashboardGridBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be reported by name.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a RelativeLayout fails at once
      // with ClassCastException rather than with the missing-view exception.
      RelativeLayout baseDashboardFragment = (RelativeLayout) rootView;

      // This is the only lookup, so the missing-view message can only ever name recyclerModules.
      id = R.id.recyclerModules;
      RecyclerView recyclerModules = ViewBindings.findChildViewById(rootView, id);
      if (recyclerModules == null) {
        break missingId;
      }

      // rootView is passed twice, as the root and as baseDashboardFragment, so both fields refer
      // to the same view.
      return new FragmentDashboardGridBinding((RelativeLayout) rootView, baseDashboardFragment,
          recyclerModules);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
