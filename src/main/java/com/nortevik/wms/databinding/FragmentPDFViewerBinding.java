/*
 * Binds the views of the fragment_p_d_f_viewer layout to typed fields, so callers can reach them
 * without looking each one up. Callers either go through inflate, which inflates the layout and
 * passes its root to bind, or call bind directly on a view tree they already hold. bind finds each
 * required child by id and either builds the binding through the private constructor or throws.
 * Once a binding is built, every public field holds a non-null view from that one tree, and
 * getRoot returns the FrameLayout at its top.
 */
package com.nortevik.wms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.barteksc.pdfviewer.PDFView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.bottomappbar.BottomAppBar;
import com.google.android.material.button.MaterialButton;
import com.nortevik.wms.R;

/**
 * Instances can only come from bind, because the constructor is private, so every field has passed
 * bind's null check before it is stored.
 */
public final class FragmentPDFViewerBinding implements ViewBinding {
  /**
   * The view bind was given, cast to FrameLayout; a layout whose root is any other type fails in
   * bind with a ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final BottomAppBar bottomAppBarDetail;

  @NonNull
  public final CoordinatorLayout coordinatorLayoutDetail;

  @NonNull
  public final PDFView pdfView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final MaterialButton retryButton;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Only stores views that bind has already found; it does no lookup or checking of its own.
   */
  private FragmentPDFViewerBinding(@NonNull FrameLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull BottomAppBar bottomAppBarDetail,
      @NonNull CoordinatorLayout coordinatorLayoutDetail, @NonNull PDFView pdfView,
      @NonNull ProgressBar progressBar, @NonNull MaterialButton retryButton,
      @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.bottomAppBarDetail = bottomAppBarDetail;
    this.coordinatorLayoutDetail = coordinatorLayoutDetail;
    this.pdfView = pdfView;
    this.progressBar = progressBar;
    this.retryButton = retryButton;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPDFViewerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPDFViewerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. Passing true would make inflate return the parent
    // instead of the new root, and bind would then try to bind the parent.
    View root = inflater.inflate(R.layout.fragment_p_d_f_viewer, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must be non-null, or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPDFViewerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The lookups run in a fixed order, so if several views are missing, only the first in this
      // order is reported. A view found under the right id but with another type throws a
      // ClassCastException at the assignment instead.
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.bottomAppBarDetail;
      BottomAppBar bottomAppBarDetail = ViewBindings.findChildViewById(rootView, id);
      if (bottomAppBarDetail == null) {
        break missingId;
      }

      id = R.id.coordinatorLayoutDetail;
      CoordinatorLayout coordinatorLayoutDetail = ViewBindings.findChildViewById(rootView, id);
      if (coordinatorLayoutDetail == null) {
        break missingId;
      }

      id = R.id.pdfView;
      PDFView pdfView = ViewBindings.findChildViewById(rootView, id);
      if (pdfView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.retryButton;
      MaterialButton retryButton = ViewBindings.findChildViewById(rootView, id);
      if (retryButton == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded; the root is cast to FrameLayout only at
      // this point, after every child was found.
      return new FragmentPDFViewerBinding((FrameLayout) rootView, appBarLayout, bottomAppBarDetail,
          coordinatorLayoutDetail, pdfView, progressBar, retryButton, toolbar);
    }
    // Names take the form package:type/entry, for example "com.nortevik.wms:id/toolbar".
    String missingId = rootView.getResources().getResourceName(id);
    // bind never returns null: a layout without a required view ends here.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
