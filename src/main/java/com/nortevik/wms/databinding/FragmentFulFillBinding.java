/*
 * Binds the fragment_ful_fill layout, whose root is a FrameLayout, to the root and to seven views
 * found inside it. inflate builds the view tree and passes it to bind. bind looks up each required
 * view in a fixed order and either returns a fully populated instance or throws, naming the first
 * id that was not found.
 */
package com.nortevik.wms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.bottomappbar.BottomAppBar;
import com.google.android.material.button.MaterialButton;
import com.nortevik.wms.R;

public final class FragmentFulFillBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final BottomAppBar bottomAppBar;

  @NonNull
  public final MaterialButton btnCallToAction;

  @NonNull
  public final CoordinatorLayout coordinatorLayoutMain;

  /**
   * Not a child view: bind stores the root FrameLayout here, so layoutMain and getRoot return the
   * same object.
   */
  @NonNull
  public final FrameLayout layoutMain;

  @NonNull
  public final RecyclerView recyclerItems;

  @NonNull
  public final AppCompatTextView result;

  @NonNull
  public final MaterialToolbar toolbar;

  private FragmentFulFillBinding(@NonNull FrameLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull BottomAppBar bottomAppBar,
      @NonNull MaterialButton btnCallToAction, @NonNull CoordinatorLayout coordinatorLayoutMain,
      @NonNull FrameLayout layoutMain, @NonNull RecyclerView recyclerItems,
      @NonNull AppCompatTextView result, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.bottomAppBar = bottomAppBar;
    this.btnCallToAction = btnCallToAction;
    this.coordinatorLayoutMain = coordinatorLayoutMain;
    this.layoutMain = layoutMain;
    this.recyclerItems = recyclerItems;
    this.result = result;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFulFillBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFulFillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_ful_fill, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFulFillBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress; it is read after the labeled block only when a break
    // has left it there.
    int id;
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.bottomAppBar;
      BottomAppBar bottomAppBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomAppBar == null) {
        break missingId;
      }

      id = R.id.btnCallToAction;
      MaterialButton btnCallToAction = ViewBindings.findChildViewById(rootView, id);
      if (btnCallToAction == null) {
        break missingId;
      }

      id = R.id.coordinatorLayoutMain;
      CoordinatorLayout coordinatorLayoutMain = ViewBindings.findChildViewById(rootView, id);
      if (coordinatorLayoutMain == null) {
        break missingId;
      }

      // The root is cast here, between lookups. With a root that is not a FrameLayout, a missing
      // appBarLayout, bottomAppBar, btnCallToAction or coordinatorLayoutMain is still reported as
      // a NullPointerException first. Otherwise the cast throws ClassCastException before
      // recyclerItems is looked up.
      FrameLayout layoutMain = (FrameLayout) rootView;

      id = R.id.recyclerItems;
      RecyclerView recyclerItems = ViewBindings.findChildViewById(rootView, id);
      if (recyclerItems == null) {
        break missingId;
      }

      id = R.id.result;
      // The declared type drives a cast on assignment, so a view with the result id that is not an
      // AppCompatTextView throws ClassCastException here instead of reaching the null check.
      AppCompatTextView result = ViewBindings.findChildViewById(rootView, id);
      if (result == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded. The second cast of rootView cannot fail,
      // since the same cast already passed for layoutMain.
      return new FragmentFulFillBinding((FrameLayout) rootView, appBarLayout, bottomAppBar,
          btnCallToAction, coordinatorLayoutMain, layoutMain, recyclerItems, result, toolbar);
    }
    // Example: if toolbar is the only view missing, id still equals R.id.toolbar, and the message
    // ends with the resource name returned for it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
