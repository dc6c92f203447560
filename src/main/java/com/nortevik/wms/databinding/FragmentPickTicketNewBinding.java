/*
 * Gives typed access to the four views of the fragment_pick_ticket_new layout, which has a
 * CoordinatorLayout root. inflate builds the view tree and passes its root to bind. bind finds
 * each required child by ID and returns a binding that holds them, or throws an exception that
 * names the first view it could not find. All references are set once in the private constructor
 * and never change.
 */
package com.nortevik.wms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.nortevik.wms.R;

public final class FragmentPickTicketNewBinding implements ViewBinding {
  /**
   * Root of the inflated tree, exposed only through getRoot; the four child views are public final
   * fields.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout catTocAppBarLayout;

  @NonNull
  public final CollapsingToolbarLayout catTocCollapsingtoolbarlayout;

  @NonNull
  public final FrameLayout content;

  @NonNull
  public final Toolbar toolbar;

  private FragmentPickTicketNewBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout catTocAppBarLayout,
      @NonNull CollapsingToolbarLayout catTocCollapsingtoolbarlayout,
      @NonNull FrameLayout content, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.catTocAppBarLayout = catTocAppBarLayout;
    this.catTocCollapsingtoolbarlayout = catTocCollapsingtoolbarlayout;
    this.content = content;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPickTicketNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the tree is built without a parent's layout params and is
    // left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPickTicketNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is passed false whatever attachToParent says, so it returns the layout root
    // rather than the parent. The parent still supplies layout params, and any attaching happens
    // just below.
    View root = inflater.inflate(R.layout.fragment_pick_ticket_new, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPickTicketNewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its ID in id before it searches. A break out of this block therefore
    // leaves id holding the first missing view in the order checked here.
    missingId: {
      id = R.id.cat_toc_app_bar_layout;
      AppBarLayout catTocAppBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (catTocAppBarLayout == null) {
        break missingId;
      }

      id = R.id.cat_toc_collapsingtoolbarlayout;
      CollapsingToolbarLayout catTocCollapsingtoolbarlayout = ViewBindings.findChildViewById(rootView, id);
      if (catTocCollapsingtoolbarlayout == null) {
        break missingId;
      }

      id = R.id.content;
      FrameLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root must be a CoordinatorLayout; a root of any other type fails this cast with a
      // ClassCastException.
      return new FragmentPickTicketNewBinding((CoordinatorLayout) rootView, catTocAppBarLayout,
          catTocCollapsingtoolbarlayout, content, toolbar);
    }
    // Turns the numeric ID into its package:type/entry name for the message. If only the toolbar
    // is absent, the text ends in id/toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
