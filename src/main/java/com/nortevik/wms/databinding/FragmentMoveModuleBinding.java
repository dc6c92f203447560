/*
 * Binds the fragment_move_module layout, whose RelativeLayout root is exposed as baseModules, to
 * the one RecyclerView inside it. inflate builds the tree and passes it to bind, which either
 * returns a populated instance or throws if that list view is absent.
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

public final class FragmentMoveModuleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout baseModules;

  @NonNull
  public final RecyclerView recyclerViewModules;

  private FragmentMoveModuleBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout baseModules, @NonNull RecyclerView recyclerViewModules) {
    this.rootView = rootView;
    this.baseModules = baseModules;
    this.recyclerViewModules = recyclerViewModules;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMoveModuleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching so the parent's layout params apply, then attaches manually when
   * asked. Passing attachToParent true with a null parent throws at addView.
   */
  @NonNull
  public static FragmentMoveModuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_move_module, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMoveModuleBinding bind(@NonNull View rootView) {
    // The cast runs before the lookup, so a root of another type throws ClassCastException even if
    // the list view exists.
    RelativeLayout baseModules = (RelativeLayout) rootView;

    int id = R.id.recyclerViewModules;
    RecyclerView recyclerViewModules = ViewBindings.findChildViewById(rootView, id);
    // With just one view to resolve, no labeled block is needed: the null check throws directly,
    // naming the resource id of recyclerViewModules.
    if (recyclerViewModules == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new FragmentMoveModuleBinding((RelativeLayout) rootView, baseModules,
        recyclerViewModules);
  }
}
