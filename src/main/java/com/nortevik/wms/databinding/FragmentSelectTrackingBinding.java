/*
 * Binds the views of the fragment_select_tracking layout to typed final fields so callers reach
 * them without repeated lookups. Either inflate overload builds the view tree and hands its root
 * to bind, which may also be called directly on a tree inflated elsewhere. bind resolves the
 * required ids in a fixed order and passes the results to the private constructor. If any lookup
 * comes back null, no binding is built and an exception names the absent id.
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

public final class FragmentSelectTrackingBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot; layoutLocations refers to this same object.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ImageView iconFilter;

  @NonNull
  public final RelativeLayout layoutHeader;

  @NonNull
  public final RelativeLayout layoutLocations;

  @NonNull
  public final RelativeLayout layoutSearch;

  @NonNull
  public final TextView optionClear;

  @NonNull
  public final RecyclerView recyclerItems;

  @NonNull
  public final LinearLayout rightMenu;

  @NonNull
  public final ImageView scanIcon;

  @NonNull
  public final SearchView search;

  @NonNull
  public final TextView title;

  @NonNull
  public final RelativeLayout topHeader;

  /**
   * Private so that instances come only from bind, after each looked-up view has been checked for
   * null.
   */
  private FragmentSelectTrackingBinding(@NonNull RelativeLayout rootView, @NonNull ImageView back,
      @NonNull ImageView iconFilter, @NonNull RelativeLayout layoutHeader,
      @NonNull RelativeLayout layoutLocations, @NonNull RelativeLayout layoutSearch,
      @NonNull TextView optionClear, @NonNull RecyclerView recyclerItems,
      @NonNull LinearLayout rightMenu, @NonNull ImageView scanIcon, @NonNull SearchView search,
      @NonNull TextView title, @NonNull RelativeLayout topHeader) {
    this.rootView = rootView;
    this.back = back;
    this.iconFilter = iconFilter;
    this.layoutHeader = layoutHeader;
    this.layoutLocations = layoutLocations;
    this.layoutSearch = layoutSearch;
    this.optionClear = optionClear;
    this.recyclerItems = recyclerItems;
    this.rightMenu = rightMenu;
    this.scanIcon = scanIcon;
    this.search = search;
    this.title = title;
    this.topHeader = topHeader;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSelectTrackingBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root's layout_* attributes are not resolved against any
    // container and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelectTrackingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false; the parent, if given, only lets the root's layout_*
    // attributes produce matching LayoutParams, and attaching happens separately below.
    View root = inflater.inflate(R.layout.fragment_select_tracking, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; a null parent here throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelectTrackingBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks out of this labeled block to the code after it, where id still
    // holds the identifier being searched. Lookups run in alphabetical order of field name, so
    // when several views are absent only the first in that order is reported.
    missingId: {
      // id is assigned before each lookup so that it is already correct at the moment of a break.
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.iconFilter;
      ImageView iconFilter = ViewBindings.findChildViewById(rootView, id);
      if (iconFilter == null) {
        break missingId;
      }

      id = R.id.layoutHeader;
      RelativeLayout layoutHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeader == null) {
        break missingId;
      }

      // findChildViewById searches only the root's descendants, so the root's own id could not be
      // found that way; the root is taken by cast instead, and a root that is not a RelativeLayout
      // throws ClassCastException here.
      RelativeLayout layoutLocations = (RelativeLayout) rootView;

      id = R.id.layoutSearch;
      RelativeLayout layoutSearch = ViewBindings.findChildViewById(rootView, id);
      if (layoutSearch == null) {
        break missingId;
      }

      id = R.id.optionClear;
      TextView optionClear = ViewBindings.findChildViewById(rootView, id);
      if (optionClear == null) {
        break missingId;
      }

      id = R.id.recyclerItems;
      RecyclerView recyclerItems = ViewBindings.findChildViewById(rootView, id);
      if (recyclerItems == null) {
        break missingId;
      }

      id = R.id.rightMenu;
      LinearLayout rightMenu = ViewBindings.findChildViewById(rootView, id);
      if (rightMenu == null) {
        break missingId;
      }

      id = R.id.scanIcon;
      ImageView scanIcon = ViewBindings.findChildViewById(rootView, id);
      if (scanIcon == null) {
        break missingId;
      }

      id = R.id.search;
      SearchView search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.topHeader;
      RelativeLayout topHeader = ViewBindings.findChildViewById(rootView, id);
      if (topHeader == null) {
        break missingId;
      }

      // Reached only after every lookup above returned a view, so the constructor never receives a
      // null child.
      return new FragmentSelectTrackingBinding((RelativeLayout) rootView, back, iconFilter,
          layoutHeader, layoutLocations, layoutSearch, optionClear, recyclerItems, rightMenu,
          scanIcon, search, title, topHeader);
    }
    // Example: if the layout lacks the search view, id still equals R.id.search, getResourceName
    // gives a name of the form package:id/search, and the message reads "Missing required view
    // with ID: " followed by that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
