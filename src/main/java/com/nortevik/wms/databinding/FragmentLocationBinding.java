/*
 * Wraps the location list layout in a holder that exposes its views as final, non-null, typed
 * fields. inflate creates R.layout.fragment_location and hands the root to bind. bind looks up
 * eleven children by id in a fixed order and throws with the resource name of the first one
 * absent; otherwise it builds the holder. The root RelativeLayout serves as both getRoot and the
 * layoutLocations field.
 */
package com.nortevik.wms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nortevik.wms.R;

public final class FragmentLocationBinding implements ViewBinding {
  /**
   * Same object as layoutLocations; both come from the view passed to bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView backLocations;

  @NonNull
  public final ImageView iconFilterLocations;

  @NonNull
  public final RelativeLayout layoutBIN;

  /**
   * Filled from the root in bind rather than by an id lookup.
   */
  @NonNull
  public final RelativeLayout layoutLocations;

  @NonNull
  public final RelativeLayout layoutSearchLocations;

  @NonNull
  public final TextView qty;

  @NonNull
  public final RecyclerView recyclerLocations;

  @NonNull
  public final LinearLayout rightMenuLocations;

  @NonNull
  public final ImageView scanIconLocations;

  /**
   * This is the androidx.appcompat SearchView, so the view under searchLocations must be that
   * class or a subclass, or bind fails with a ClassCastException.
   */
  @NonNull
  public final SearchView searchLocations;

  @NonNull
  public final TextView titleLocations;

  @NonNull
  public final RelativeLayout topLocations;

  /**
   * Private; bind is the only caller, and it passes views already checked for null.
   */
  private FragmentLocationBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView backLocations, @NonNull ImageView iconFilterLocations,
      @NonNull RelativeLayout layoutBIN, @NonNull RelativeLayout layoutLocations,
      @NonNull RelativeLayout layoutSearchLocations, @NonNull TextView qty,
      @NonNull RecyclerView recyclerLocations, @NonNull LinearLayout rightMenuLocations,
      @NonNull ImageView scanIconLocations, @NonNull SearchView searchLocations,
      @NonNull TextView titleLocations, @NonNull RelativeLayout topLocations) {
    this.rootView = rootView;
    this.backLocations = backLocations;
    this.iconFilterLocations = iconFilterLocations;
    this.layoutBIN = layoutBIN;
    this.layoutLocations = layoutLocations;
    this.layoutSearchLocations = layoutSearchLocations;
    this.qty = qty;
    this.recyclerLocations = recyclerLocations;
    this.rightMenuLocations = rightMenuLocations;
    this.scanIconLocations = scanIconLocations;
    this.searchLocations = searchLocations;
    this.titleLocations = titleLocations;
    this.topLocations = topLocations;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLocationBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is built without container LayoutParams and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches here, so bind gets the new root rather than the parent; attaching, when asked
    // for, happens just below.
    View root = inflater.inflate(R.layout.fragment_location, parent, false);
    if (attachToParent) {
      // A non-null parent is needed whenever attachToParent is true, or addView throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLocationBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup breaks out of this block with id still set to that view's id, skipping the
    // constructor.
    missingId: {
      id = R.id.backLocations;
      ImageView backLocations = ViewBindings.findChildViewById(rootView, id);
      if (backLocations == null) {
        break missingId;
      }

      id = R.id.iconFilterLocations;
      ImageView iconFilterLocations = ViewBindings.findChildViewById(rootView, id);
      if (iconFilterLocations == null) {
        break missingId;
      }

      id = R.id.layoutBIN;
      RelativeLayout layoutBIN = ViewBindings.findChildViewById(rootView, id);
      if (layoutBIN == null) {
        break missingId;
      }

      // The root is cast directly; a root that is not a RelativeLayout throws ClassCastException
      // here, before the lookups that follow.
      RelativeLayout layoutLocations = (RelativeLayout) rootView;

      id = R.id.layoutSearchLocations;
      RelativeLayout layoutSearchLocations = ViewBindings.findChildViewById(rootView, id);
      if (layoutSearchLocations == null) {
        break missingId;
      }

      id = R.id.qty;
      TextView qty = ViewBindings.findChildViewById(rootView, id);
      if (qty == null) {
        break missingId;
      }

      id = R.id.recyclerLocations;
      RecyclerView recyclerLocations = ViewBindings.findChildViewById(rootView, id);
      if (recyclerLocations == null) {
        break missingId;
      }

      id = R.id.rightMenuLocations;
      LinearLayout rightMenuLocations = ViewBindings.findChildViewById(rootView, id);
      if (rightMenuLocations == null) {
        break missingId;
      }

      id = R.id.scanIconLocations;
      ImageView scanIconLocations = ViewBindings.findChildViewById(rootView, id);
      if (scanIconLocations == null) {
        break missingId;
      }

      id = R.id.searchLocations;
      SearchView searchLocations = ViewBindings.findChildViewById(rootView, id);
      if (searchLocations == null) {
        break missingId;
      }

      id = R.id.titleLocations;
      TextView titleLocations = ViewBindings.findChildViewById(rootView, id);
      if (titleLocations == null) {
        break missingId;
      }

      id = R.id.topLocations;
      RelativeLayout topLocations = ViewBindings.findChildViewById(rootView, id);
      if (topLocations == null) {
        break missingId;
      }

      // rootView is passed twice, as the root and as layoutLocations.
      return new FragmentLocationBinding((RelativeLayout) rootView, backLocations,
          iconFilterLocations, layoutBIN, layoutLocations, layoutSearchLocations, qty,
          recyclerLocations, rightMenuLocations, scanIconLocations, searchLocations,
          titleLocations, topLocations);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here keeps every @NonNull field non-null; getResourceName turns the int id back into
    // a readable resource name for the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
