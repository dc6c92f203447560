/*
 * Binds the views of the fragment_truck_move_stop layout (two buttons, a RecyclerView, a TextView
 * and their containers) to typed, non-null fields. inflate builds the tree without attaching it
 * and passes it to bind. bind looks up each required id under the root and builds the binding only
 * when all nine are present. Otherwise it throws, naming the first missing id. The root must be a
 * RelativeLayout, and it also serves as baseTrucks.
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
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.nortevik.wms.R;

public final class FragmentTruckMoveStopBinding implements ViewBinding {
  /**
   * Root of the tree, returned by getRoot. It is the same object as baseTrucks.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialButton backMoveStops;

  /**
   * Filled from the root view itself, not from an id lookup.
   */
  @NonNull
  public final RelativeLayout baseTrucks;

  @NonNull
  public final MaterialButton btnCancel;

  @NonNull
  public final MaterialButton btnDone;

  @NonNull
  public final View firstDivider;

  @NonNull
  public final LinearLayoutCompat layoutOptionsBottom;

  @NonNull
  public final LinearLayout optionsTop;

  @NonNull
  public final RecyclerView recyclerViewStops;

  /**
   * Bound from the layout id text_empty, so the field name and the id differ. The layout must keep
   * the underscore id for bind to find it.
   */
  @NonNull
  public final TextView textEmpty;

  @NonNull
  public final RelativeLayout topNavigationBar;

  /**
   * Private so that only bind creates instances, after every lookup has returned a non-null view.
   */
  private FragmentTruckMoveStopBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialButton backMoveStops, @NonNull RelativeLayout baseTrucks,
      @NonNull MaterialButton btnCancel, @NonNull MaterialButton btnDone, @NonNull View firstDivider,
      @NonNull LinearLayoutCompat layoutOptionsBottom, @NonNull LinearLayout optionsTop,
      @NonNull RecyclerView recyclerViewStops, @NonNull TextView textEmpty,
      @NonNull RelativeLayout topNavigationBar) {
    this.rootView = rootView;
    this.backMoveStops = backMoveStops;
    this.baseTrucks = baseTrucks;
    this.btnCancel = btnCancel;
    this.btnDone = btnDone;
    this.firstDivider = firstDivider;
    this.layoutOptionsBottom = layoutOptionsBottom;
    this.optionsTop = optionsTop;
    this.recyclerViewStops = recyclerViewStops;
    this.textEmpty = textEmpty;
    this.topNavigationBar = topNavigationBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTruckMoveStopBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): no layout params from a parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTruckMoveStopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation, so root is the layout's own root; inflating with attach set
    // to true would return the parent instead.
    View root = inflater.inflate(R.layout.fragment_truck_move_stop, parent, false);
    // A true attachToParent with a null parent fails here, so callers that attach must supply the
    // container.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTruckMoveStopBinding bind(@NonNull View rootView) {
    // Updated before every lookup so that the error path knows which id failed.
    int id;
    // A failed lookup breaks out of this block to the exception below, so no binding with null
    // fields is returned.
    missingId: {
      id = R.id.backMoveStops;
      MaterialButton backMoveStops = ViewBindings.findChildViewById(rootView, id);
      if (backMoveStops == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a RelativeLayout.
      RelativeLayout baseTrucks = (RelativeLayout) rootView;

      id = R.id.btnCancel;
      MaterialButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnDone;
      MaterialButton btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.firstDivider;
      View firstDivider = ViewBindings.findChildViewById(rootView, id);
      if (firstDivider == null) {
        break missingId;
      }

      id = R.id.layoutOptionsBottom;
      LinearLayoutCompat layoutOptionsBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutOptionsBottom == null) {
        break missingId;
      }

      id = R.id.optionsTop;
      LinearLayout optionsTop = ViewBindings.findChildViewById(rootView, id);
      if (optionsTop == null) {
        break missingId;
      }

      id = R.id.recyclerViewStops;
      RecyclerView recyclerViewStops = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewStops == null) {
        break missingId;
      }

      id = R.id.text_empty;
      TextView textEmpty = ViewBindings.findChildViewById(rootView, id);
      if (textEmpty == null) {
        break missingId;
      }

      id = R.id.topNavigationBar;
      RelativeLayout topNavigationBar = ViewBindings.findChildViewById(rootView, id);
      if (topNavigationBar == null) {
        break missingId;
      }

      // Reached only after all nine lookups found their views.
      return new FragmentTruckMoveStopBinding((RelativeLayout) rootView, backMoveStops, baseTrucks,
          btnCancel, btnDone, firstDivider, layoutOptionsBottom, optionsTop, recyclerViewStops,
          textEmpty, topNavigationBar);
    }
    // Converts the failed numeric id to its resource name and throws NullPointerException. Only
    // the first missing view in lookup order is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
