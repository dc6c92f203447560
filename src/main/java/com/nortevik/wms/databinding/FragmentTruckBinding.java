/*
 * Builds a typed holder for the truck list screen by inflating the fragment_truck_ layout and
 * resolving its navigation buttons, filter row, divider, label and swipe-to-refresh list into
 * final fields. The inflate overloads inflate the layout and hand the root to bind. bind checks
 * each view in a fixed order and throws with the first missing id, so an instance only exists when
 * every field is set. The outermost view must be a RelativeLayout.
 */
package com.nortevik.wms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.nortevik.wms.R;

/**
 * An instance is bound to one inflated hierarchy and holds nothing but references into it.
 */
public final class FragmentTruckBinding implements ViewBinding {
  /**
   * Exposed only via getRoot and identical to baseTrucks, since both come from the same cast of
   * the root view.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialButton backTrucks;

  /**
   * Filled from the root view itself in bind rather than by id lookup, so it always equals
   * getRoot().
   */
  @NonNull
  public final RelativeLayout baseTrucks;

  @NonNull
  public final MaterialButton btnLoaded;

  @NonNull
  public final MaterialButton btnPendingLoad;

  @NonNull
  public final MaterialButton btnSyncTrucks;

  @NonNull
  public final LinearLayout filterStateLayout;

  /**
   * Typed as plain View, so only View-level operations such as visibility are available without a
   * cast.
   */
  @NonNull
  public final View firstDivider;

  @NonNull
  public final TextView labelIndication;

  @NonNull
  public final LinearLayout optionsTop;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayoutTrucks;

  @NonNull
  public final RelativeLayout topNavigationBar;

  @NonNull
  public final MaterialCardView truckListLayout;

  @NonNull
  public final RecyclerView trucksListRecyclerView;

  /**
   * Only bind calls this, and only after all lookups succeed.
   */
  private FragmentTruckBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialButton backTrucks, @NonNull RelativeLayout baseTrucks,
      @NonNull MaterialButton btnLoaded, @NonNull MaterialButton btnPendingLoad,
      @NonNull MaterialButton btnSyncTrucks, @NonNull LinearLayout filterStateLayout,
      @NonNull View firstDivider, @NonNull TextView labelIndication,
      @NonNull LinearLayout optionsTop, @NonNull SwipeRefreshLayout swipeRefreshLayoutTrucks,
      @NonNull RelativeLayout topNavigationBar, @NonNull MaterialCardView truckListLayout,
      @NonNull RecyclerView trucksListRecyclerView) {
    this.rootView = rootView;
    this.backTrucks = backTrucks;
    this.baseTrucks = baseTrucks;
    this.btnLoaded = btnLoaded;
    this.btnPendingLoad = btnPendingLoad;
    this.btnSyncTrucks = btnSyncTrucks;
    this.filterStateLayout = filterStateLayout;
    this.firstDivider = firstDivider;
    this.labelIndication = labelIndication;
    this.optionsTop = optionsTop;
    this.swipeRefreshLayoutTrucks = swipeRefreshLayoutTrucks;
    this.topNavigationBar = topNavigationBar;
    this.truckListLayout = truckListLayout;
    this.trucksListRecyclerView = trucksListRecyclerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTruckBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTruckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself. The parent only supplies layout parameters
    // here, and the explicit addView below handles attaching, so bind always receives the layout
    // root.
    View root = inflater.inflate(R.layout.fragment_truck_, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTruckBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Checks run in field order. If backTrucks and btnLoaded are both absent, the error names
      // backTrucks because it is tested first.
      id = R.id.backTrucks;
      MaterialButton backTrucks = ViewBindings.findChildViewById(rootView, id);
      if (backTrucks == null) {
        break missingId;
      }

      // The root is cast straight to RelativeLayout and id is left unchanged. A root of any other
      // type fails here with ClassCastException instead of the missing-view error.
      RelativeLayout baseTrucks = (RelativeLayout) rootView;

      id = R.id.btnLoaded;
      MaterialButton btnLoaded = ViewBindings.findChildViewById(rootView, id);
      if (btnLoaded == null) {
        break missingId;
      }

      id = R.id.btnPendingLoad;
      MaterialButton btnPendingLoad = ViewBindings.findChildViewById(rootView, id);
      if (btnPendingLoad == null) {
        break missingId;
      }

      id = R.id.btnSyncTrucks;
      MaterialButton btnSyncTrucks = ViewBindings.findChildViewById(rootView, id);
      if (btnSyncTrucks == null) {
        break missingId;
      }

      id = R.id.filterStateLayout;
      LinearLayout filterStateLayout = ViewBindings.findChildViewById(rootView, id);
      if (filterStateLayout == null) {
        break missingId;
      }

      id = R.id.firstDivider;
      View firstDivider = ViewBindings.findChildViewById(rootView, id);
      if (firstDivider == null) {
        break missingId;
      }

      id = R.id.labelIndication;
      TextView labelIndication = ViewBindings.findChildViewById(rootView, id);
      if (labelIndication == null) {
        break missingId;
      }

      id = R.id.optionsTop;
      LinearLayout optionsTop = ViewBindings.findChildViewById(rootView, id);
      if (optionsTop == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayoutTrucks;
      SwipeRefreshLayout swipeRefreshLayoutTrucks = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayoutTrucks == null) {
        break missingId;
      }

      id = R.id.topNavigationBar;
      RelativeLayout topNavigationBar = ViewBindings.findChildViewById(rootView, id);
      if (topNavigationBar == null) {
        break missingId;
      }

      id = R.id.truckListLayout;
      MaterialCardView truckListLayout = ViewBindings.findChildViewById(rootView, id);
      if (truckListLayout == null) {
        break missingId;
      }

      id = R.id.trucksListRecyclerView;
      RecyclerView trucksListRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (trucksListRecyclerView == null) {
        break missingId;
      }

      // Reached only when every lookup returned a view. The second cast of rootView produces the
      // same object already held in baseTrucks.
      return new FragmentTruckBinding((RelativeLayout) rootView, backTrucks, baseTrucks, btnLoaded,
          btnPendingLoad, btnSyncTrucks, filterStateLayout, firstDivider, labelIndication,
          optionsTop, swipeRefreshLayoutTrucks, topNavigationBar, truckListLayout,
          trucksListRecyclerView);
    }
    // Uses the id left by the failed lookup and converts it to its full resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
