/*
 * Binds the views of the fragment_dropdown_full_screen layout to typed fields, so callers reach
 * the back icon, header, search box, clear option, scan icon and list without repeated ID lookups.
 * The inflate overloads build the view tree and pass its root to bind. bind looks up each required
 * child by ID and hands the found views to the private constructor, which stores them. The root
 * must be a RelativeLayout because bind casts it, and the same object also serves as
 * layoutLocations. If any required child is not found, binding stops with an exception that names
 * the ID it was looking for.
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

/**
 * Implementing ViewBinding lets code that only knows the interface call getRoot to get the top
 * view, for example to return it as a fragment's content view.
 */
public final class FragmentDropdownFullScreenBinding implements ViewBinding {
  /**
   * The inflated top view is kept private so that callers reach it only through getRoot, which
   * narrows its type to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView backDropdown;

  @NonNull
  public final RelativeLayout layoutHeader;

  /**
   * This field is the same object as rootView, not a separate child, because bind assigns the root
   * to it instead of looking it up by ID.
   */
  @NonNull
  public final RelativeLayout layoutLocations;

  @NonNull
  public final RelativeLayout layoutSearch;

  @NonNull
  public final TextView optionClear;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final LinearLayout rightMenu;

  @NonNull
  public final ImageView scanIcon;

  @NonNull
  public final SearchView search;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView titleHeader;

  @NonNull
  public final RelativeLayout topHeader;

  /**
   * The constructor is private so that instances come only from bind, which has already checked
   * that every view argument was found.
   */
  private FragmentDropdownFullScreenBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView backDropdown, @NonNull RelativeLayout layoutHeader,
      @NonNull RelativeLayout layoutLocations, @NonNull RelativeLayout layoutSearch,
      @NonNull TextView optionClear, @NonNull RecyclerView recycler,
      @NonNull LinearLayout rightMenu, @NonNull ImageView scanIcon, @NonNull SearchView search,
      @NonNull TextView title, @NonNull TextView titleHeader, @NonNull RelativeLayout topHeader) {
    this.rootView = rootView;
    this.backDropdown = backDropdown;
    this.layoutHeader = layoutHeader;
    this.layoutLocations = layoutLocations;
    this.layoutSearch = layoutSearch;
    this.optionClear = optionClear;
    this.recycler = recycler;
    this.rightMenu = rightMenu;
    this.scanIcon = scanIcon;
    this.search = search;
    this.title = title;
    this.titleHeader = titleHeader;
    this.topHeader = topHeader;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDropdownFullScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout is neither attached to anything nor given layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDropdownFullScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // This passes false even when attaching is requested, because LayoutInflater.inflate with true
    // returns the parent rather than the new layout root. The root is added by hand afterwards, so
    // bind always receives the layout's own top view.
    View root = inflater.inflate(R.layout.fragment_dropdown_full_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDropdownFullScreenBinding bind(@NonNull View rootView) {
    // id holds the ID currently being looked up, so that after a failed lookup the code below the
    // block can report the one that was missing.
    int id;
    // Each failed lookup breaks out of this labelled block, and success returns from inside it, so
    // control reaches the code after the block only on failure. Lookups run in the order written,
    // so if two views are missing, the first one in this order is the one reported.
    missingId: {
      id = R.id.backDropdown;
      ImageView backDropdown = ViewBindings.findChildViewById(rootView, id);
      if (backDropdown == null) {
        break missingId;
      }

      id = R.id.layoutHeader;
      RelativeLayout layoutHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeader == null) {
        break missingId;
      }

      // The root view itself is the layoutLocations container.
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

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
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

      id = R.id.titleHeader;
      TextView titleHeader = ViewBindings.findChildViewById(rootView, id);
      if (titleHeader == null) {
        break missingId;
      }

      id = R.id.topHeader;
      RelativeLayout topHeader = ViewBindings.findChildViewById(rootView, id);
      if (topHeader == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if the view passed to bind is not a
      // RelativeLayout, even when every child was found.
      return new FragmentDropdownFullScreenBinding((RelativeLayout) rootView, backDropdown,
          layoutHeader, layoutLocations, layoutSearch, optionClear, recycler, rightMenu, scanIcon,
          search, title, titleHeader, topHeader);
    }
    // getResourceName turns the integer ID into its full package:type/name form, such as
    // com.nortevik.wms:id/recycler, so the message is readable. It throws
    // Resources.NotFoundException if the ID is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here means callers never receive a binding with a null field, which keeps the
    // @NonNull annotations on the public fields true.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
