/*
 * Builds a typed holder of views for a pick ticket review detail screen, with a RelativeLayout at
 * its root. Callers get an instance either from inflate, which creates the layout and can attach
 * it to a parent, or from bind, which wraps a view tree that already exists. bind looks up each
 * required child by resource ID and stops at the first one it cannot find, throwing an exception
 * that names it. The constructor runs only after every lookup has succeeded, so callers can read
 * each public field without a null check.
 */
package com.nortevik.wms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nortevik.wms.R;

/**
 * Instances are immutable: each field is final and is set once in the constructor, so one binding
 * always refers to the same view tree.
 */
public final class FragmentPickTicketReviewDetailBinding implements ViewBinding {
  /**
   * Holds the same object as baseDetailPickTicketReview, because bind passes the cast root to both
   * constructor arguments; getRoot returns it.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Filled from the root itself rather than from a child lookup, so it can never be the view
   * reported as missing.
   */
  @NonNull
  public final RelativeLayout baseDetailPickTicketReview;

  @NonNull
  public final ImageView imgBackInfo;

  @NonNull
  public final RelativeLayout layoutAction;

  @NonNull
  public final RelativeLayout layoutHeaderInfo;

  @NonNull
  public final RelativeLayout layoutInfoFullScreen;

  @NonNull
  public final RelativeLayout layoutInfoHeaderPickTicket;

  @NonNull
  public final LinearLayout layoutInfoPickTicketRow1;

  @NonNull
  public final LinearLayout layoutNavigation;

  @NonNull
  public final RelativeLayout layoutNext;

  @NonNull
  public final RelativeLayout layoutPrev;

  @NonNull
  public final LinearLayout layoutTabs;

  @NonNull
  public final View lineHeader;

  @NonNull
  public final TextView loadingText;

  @NonNull
  public final RelativeLayout loadingView;

  @NonNull
  public final ImageButton nextItem;

  @NonNull
  public final ImageButton previoItem;

  @NonNull
  public final ImageView print;

  /**
   * Filled from the child with ID progressBar_cyclic. That is the only lookup in bind whose ID is
   * not spelled like its field, so renaming the ID in the layout means changing the lookup.
   */
  @NonNull
  public final ProgressBar progressBarCyclic;

  @NonNull
  public final RecyclerView recyclerItemDetail;

  @NonNull
  public final RecyclerView recyclerPickTicketDetail;

  @NonNull
  public final TextView tabInfo;

  @NonNull
  public final TextView tabItems;

  @NonNull
  public final TextView tabOrders;

  @NonNull
  public final TextView tvAccountIdInfo;

  @NonNull
  public final TextView tvAction;

  @NonNull
  public final TextView tvCompanyInfo;

  @NonNull
  public final TextView tvLineInfo;

  @NonNull
  public final TextView tvOrderDateInfo;

  @NonNull
  public final TextView tvOrderId;

  @NonNull
  public final TextView tvShipAddressInfo;

  @NonNull
  public final TextView tvShipDateInfo;

  @NonNull
  public final TextView tvWeightInfo;

  /**
   * Private, so the only way to get an instance is through bind, directly or through inflate. That
   * guarantees each argument has already been checked for null.
   */
  private FragmentPickTicketReviewDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout baseDetailPickTicketReview, @NonNull ImageView imgBackInfo,
      @NonNull RelativeLayout layoutAction, @NonNull RelativeLayout layoutHeaderInfo,
      @NonNull RelativeLayout layoutInfoFullScreen,
      @NonNull RelativeLayout layoutInfoHeaderPickTicket,
      @NonNull LinearLayout layoutInfoPickTicketRow1, @NonNull LinearLayout layoutNavigation,
      @NonNull RelativeLayout layoutNext, @NonNull RelativeLayout layoutPrev,
      @NonNull LinearLayout layoutTabs, @NonNull View lineHeader, @NonNull TextView loadingText,
      @NonNull RelativeLayout loadingView, @NonNull ImageButton nextItem,
      @NonNull ImageButton previoItem, @NonNull ImageView print,
      @NonNull ProgressBar progressBarCyclic, @NonNull RecyclerView recyclerItemDetail,
      @NonNull RecyclerView recyclerPickTicketDetail, @NonNull TextView tabInfo,
      @NonNull TextView tabItems, @NonNull TextView tabOrders, @NonNull TextView tvAccountIdInfo,
      @NonNull TextView tvAction, @NonNull TextView tvCompanyInfo, @NonNull TextView tvLineInfo,
      @NonNull TextView tvOrderDateInfo, @NonNull TextView tvOrderId,
      @NonNull TextView tvShipAddressInfo, @NonNull TextView tvShipDateInfo,
      @NonNull TextView tvWeightInfo) {
    // No checks are done here; the non-null promise of the @NonNull fields rests on bind having
    // rejected missing views first.
    this.rootView = rootView;
    this.baseDetailPickTicketReview = baseDetailPickTicketReview;
    this.imgBackInfo = imgBackInfo;
    this.layoutAction = layoutAction;
    this.layoutHeaderInfo = layoutHeaderInfo;
    this.layoutInfoFullScreen = layoutInfoFullScreen;
    this.layoutInfoHeaderPickTicket = layoutInfoHeaderPickTicket;
    this.layoutInfoPickTicketRow1 = layoutInfoPickTicketRow1;
    this.layoutNavigation = layoutNavigation;
    this.layoutNext = layoutNext;
    this.layoutPrev = layoutPrev;
    this.layoutTabs = layoutTabs;
    this.lineHeader = lineHeader;
    this.loadingText = loadingText;
    this.loadingView = loadingView;
    this.nextItem = nextItem;
    this.previoItem = previoItem;
    this.print = print;
    this.progressBarCyclic = progressBarCyclic;
    this.recyclerItemDetail = recyclerItemDetail;
    this.recyclerPickTicketDetail = recyclerPickTicketDetail;
    this.tabInfo = tabInfo;
    this.tabItems = tabItems;
    this.tabOrders = tabOrders;
    this.tvAccountIdInfo = tvAccountIdInfo;
    this.tvAction = tvAction;
    this.tvCompanyInfo = tvCompanyInfo;
    this.tvLineInfo = tvLineInfo;
    this.tvOrderDateInfo = tvOrderDateInfo;
    this.tvOrderId = tvOrderId;
    this.tvShipAddressInfo = tvShipAddressInfo;
    this.tvShipDateInfo = tvShipDateInfo;
    this.tvWeightInfo = tvWeightInfo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the root of the tree, which callers such as a fragment would hand back as their
    // content view.
    return rootView;
  }

  @NonNull
  public static FragmentPickTicketReviewDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attachment. With no parent, the inflater has nothing to build
    // layout params from, so the layout_ attributes on the root of the layout are not applied
    // until some parent adds the view.
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must be non-null, since it is dereferenced directly. When it
   * is false, a null parent is accepted and the call behaves like the one-argument overload.
   */
  @NonNull
  public static FragmentPickTicketReviewDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates without attaching, even when attachToParent is true. The parent is still
    // passed, so the root gets layout params generated by that parent type. Attaching is left to
    // the explicit addView below.
    View root = inflater.inflate(R.layout.fragment_pick_ticket_review_detail, parent, false);
    if (attachToParent) {
      // Adds the root as the last child of parent, using the layout params set during inflation.
      parent.addView(root);
    }
    // Binding runs after any attachment, so a layout missing a required child has already been
    // added to the parent when the exception below is thrown.
    return bind(root);
  }

  /**
   * rootView must be a RelativeLayout, or the cast that follows throws ClassCastException before
   * any child is looked up. The method either returns a fully filled binding or throws; it never
   * returns null.
   */
  @NonNull
  public static FragmentPickTicketReviewDetailBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one ends the lookup.
    int id;
    // id is assigned just before each lookup, so after a break it still holds the ID that failed.
    // For example, if the layout has no tvOrderId, every lookup before it succeeds, id holds
    // R.id.tvOrderId, and the break lands at the message below.
    missingId: {
      // Only this cast refers to the root itself; every other required view must be found below
      // it.
      RelativeLayout baseDetailPickTicketReview = (RelativeLayout) rootView;

      id = R.id.imgBackInfo;
      // findChildViewById searches the children of rootView and their descendants, not rootView
      // itself, and returns null when no match exists. That null is what each check turns into a
      // break.
      ImageView imgBackInfo = ViewBindings.findChildViewById(rootView, id);
      if (imgBackInfo == null) {
        break missingId;
      }

      id = R.id.layoutAction;
      RelativeLayout layoutAction = ViewBindings.findChildViewById(rootView, id);
      if (layoutAction == null) {
        break missingId;
      }

      id = R.id.layoutHeaderInfo;
      RelativeLayout layoutHeaderInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeaderInfo == null) {
        break missingId;
      }

      id = R.id.layoutInfoFullScreen;
      RelativeLayout layoutInfoFullScreen = ViewBindings.findChildViewById(rootView, id);
      if (layoutInfoFullScreen == null) {
        break missingId;
      }

      id = R.id.layoutInfoHeaderPickTicket;
      RelativeLayout layoutInfoHeaderPickTicket = ViewBindings.findChildViewById(rootView, id);
      if (layoutInfoHeaderPickTicket == null) {
        break missingId;
      }

      id = R.id.layoutInfoPickTicketRow1;
      LinearLayout layoutInfoPickTicketRow1 = ViewBindings.findChildViewById(rootView, id);
      if (layoutInfoPickTicketRow1 == null) {
        break missingId;
      }

      id = R.id.layoutNavigation;
      LinearLayout layoutNavigation = ViewBindings.findChildViewById(rootView, id);
      if (layoutNavigation == null) {
        break missingId;
      }

      id = R.id.layoutNext;
      RelativeLayout layoutNext = ViewBindings.findChildViewById(rootView, id);
      if (layoutNext == null) {
        break missingId;
      }

      id = R.id.layoutPrev;
      RelativeLayout layoutPrev = ViewBindings.findChildViewById(rootView, id);
      if (layoutPrev == null) {
        break missingId;
      }

      id = R.id.layoutTabs;
      LinearLayout layoutTabs = ViewBindings.findChildViewById(rootView, id);
      if (layoutTabs == null) {
        break missingId;
      }

      id = R.id.lineHeader;
      View lineHeader = ViewBindings.findChildViewById(rootView, id);
      if (lineHeader == null) {
        break missingId;
      }

      id = R.id.loadingText;
      TextView loadingText = ViewBindings.findChildViewById(rootView, id);
      if (loadingText == null) {
        break missingId;
      }

      id = R.id.loadingView;
      RelativeLayout loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.nextItem;
      ImageButton nextItem = ViewBindings.findChildViewById(rootView, id);
      if (nextItem == null) {
        break missingId;
      }

      id = R.id.previoItem;
      ImageButton previoItem = ViewBindings.findChildViewById(rootView, id);
      if (previoItem == null) {
        break missingId;
      }

      id = R.id.print;
      ImageView print = ViewBindings.findChildViewById(rootView, id);
      if (print == null) {
        break missingId;
      }

      id = R.id.progressBar_cyclic;
      ProgressBar progressBarCyclic = ViewBindings.findChildViewById(rootView, id);
      if (progressBarCyclic == null) {
        break missingId;
      }

      id = R.id.recyclerItemDetail;
      RecyclerView recyclerItemDetail = ViewBindings.findChildViewById(rootView, id);
      if (recyclerItemDetail == null) {
        break missingId;
      }

      id = R.id.recyclerPickTicketDetail;
      RecyclerView recyclerPickTicketDetail = ViewBindings.findChildViewById(rootView, id);
      if (recyclerPickTicketDetail == null) {
        break missingId;
      }

      id = R.id.tabInfo;
      TextView tabInfo = ViewBindings.findChildViewById(rootView, id);
      if (tabInfo == null) {
        break missingId;
      }

      id = R.id.tabItems;
      TextView tabItems = ViewBindings.findChildViewById(rootView, id);
      if (tabItems == null) {
        break missingId;
      }

      id = R.id.tabOrders;
      TextView tabOrders = ViewBindings.findChildViewById(rootView, id);
      if (tabOrders == null) {
        break missingId;
      }

      id = R.id.tvAccountIdInfo;
      TextView tvAccountIdInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountIdInfo == null) {
        break missingId;
      }

      id = R.id.tvAction;
      TextView tvAction = ViewBindings.findChildViewById(rootView, id);
      if (tvAction == null) {
        break missingId;
      }

      id = R.id.tvCompanyInfo;
      TextView tvCompanyInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvCompanyInfo == null) {
        break missingId;
      }

      id = R.id.tvLineInfo;
      TextView tvLineInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvLineInfo == null) {
        break missingId;
      }

      id = R.id.tvOrderDateInfo;
      TextView tvOrderDateInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderDateInfo == null) {
        break missingId;
      }

      id = R.id.tvOrderId;
      TextView tvOrderId = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderId == null) {
        break missingId;
      }

      id = R.id.tvShipAddressInfo;
      TextView tvShipAddressInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvShipAddressInfo == null) {
        break missingId;
      }

      id = R.id.tvShipDateInfo;
      TextView tvShipDateInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvShipDateInfo == null) {
        break missingId;
      }

      id = R.id.tvWeightInfo;
      TextView tvWeightInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvWeightInfo == null) {
        break missingId;
      }

      // The root is cast a second time for the constructor's first argument; this is the same
      // object already stored as baseDetailPickTicketReview.
      return new FragmentPickTicketReviewDetailBinding((RelativeLayout) rootView,
          baseDetailPickTicketReview, imgBackInfo, layoutAction, layoutHeaderInfo,
          layoutInfoFullScreen, layoutInfoHeaderPickTicket, layoutInfoPickTicketRow1,
          layoutNavigation, layoutNext, layoutPrev, layoutTabs, lineHeader, loadingText,
          loadingView, nextItem, previoItem, print, progressBarCyclic, recyclerItemDetail,
          recyclerPickTicketDetail, tabInfo, tabItems, tabOrders, tvAccountIdInfo, tvAction,
          tvCompanyInfo, tvLineInfo, tvOrderDateInfo, tvOrderId, tvShipAddressInfo,
          tvShipDateInfo, tvWeightInfo);
    }
    // Turns the failing ID into its full resource name, in the package:type/entry form, so the
    // message says which view is absent instead of giving a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Reported as a NullPointerException, so callers of inflate get the same exception type when
    // the inflated layout lacks a required view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
