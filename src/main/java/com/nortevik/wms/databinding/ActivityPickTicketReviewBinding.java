/*
 * Binds the pick-ticket review screen's layout to typed fields, so callers reach its views without
 * doing their own lookups. A caller gets an instance from inflate, which inflates the layout
 * resource and passes the result to bind, or by calling bind directly on a view that is already
 * inflated. bind finds each child view by resource ID and checks them in a fixed order. If one is
 * absent it throws a NullPointerException naming that ID; otherwise it hands all of them to the
 * private constructor, which stores them in final fields. The root is cast to RelativeLayout, so
 * the layout's top element must be one.
 */
package com.nortevik.wms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.navigation.NavigationView;
import com.nortevik.wms.R;

import me.dm7.barcodescanner.zxing.ZXingScannerView;

/**
 * Holds one final reference per bound view; since the constructor is private, instances come only
 * from bind, directly or through inflate.
 */
public final class ActivityPickTicketReviewBinding implements ViewBinding {
  /**
   * The inflated top-level view returned by getRoot; bind passes the same object for
   * basePickTicketReview, so both fields point at one view.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText accountSearch;

  @NonNull
  public final ImageView barCode;

  /**
   * Not looked up by ID: bind sets it to the root view itself, so it equals getRoot().
   */
  @NonNull
  public final RelativeLayout basePickTicketReview;

  @NonNull
  public final TextView btnClearSearch;

  @NonNull
  public final TextView btnStartSearch;

  /**
   * Found by ID among the root's descendants, so this drawer sits inside the root RelativeLayout
   * rather than being the root.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final ImageView filterOrders;

  @NonNull
  public final EditText fromSearch;

  @NonNull
  public final RelativeLayout headerPick;

  @NonNull
  public final ImageView imgBackPick;

  @NonNull
  public final RelativeLayout layoutMain;

  @NonNull
  public final RelativeLayout layoutSearch;

  @NonNull
  public final TextView lblOrderNumber;

  @NonNull
  public final TextView lblReferenceNumber;

  @NonNull
  public final TextView loadingText;

  @NonNull
  public final RelativeLayout loadingView;

  @NonNull
  public final NavigationView navView;

  @NonNull
  public final LinearLayout optionsHeader;

  @NonNull
  public final EditText orderNumSearch;

  @NonNull
  public final ProgressBar progressBarCyclic;

  @NonNull
  public final RecyclerView recyclerViewOrders;

  @NonNull
  public final EditText refNumSearch;

  @NonNull
  public final AppCompatSpinner salesRepSearch;

  /**
   * Typed as the ZXing scanner view from the barcode-scanner library, so the layout entry with
   * this ID must be that class for bind to succeed.
   */
  @NonNull
  public final ZXingScannerView scannerView;

  @NonNull
  public final SearchView search;

  @NonNull
  public final RelativeLayout searchForm;

  @NonNull
  public final ImageView syncOrders;

  @NonNull
  public final TextView textEmpty;

  @NonNull
  public final TextView titleModule;

  @NonNull
  public final EditText toSearch;

  @NonNull
  public final AppCompatSpinner truckSearch;

  /**
   * Only assigns fields and checks nothing, because bind has already stopped on any null lookup
   * before calling it.
   */
  private ActivityPickTicketReviewBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText accountSearch, @NonNull ImageView barCode,
      @NonNull RelativeLayout basePickTicketReview, @NonNull TextView btnClearSearch,
      @NonNull TextView btnStartSearch, @NonNull DrawerLayout drawerLayout,
      @NonNull ImageView filterOrders, @NonNull EditText fromSearch,
      @NonNull RelativeLayout headerPick, @NonNull ImageView imgBackPick,
      @NonNull RelativeLayout layoutMain, @NonNull RelativeLayout layoutSearch,
      @NonNull TextView lblOrderNumber, @NonNull TextView lblReferenceNumber,
      @NonNull TextView loadingText, @NonNull RelativeLayout loadingView,
      @NonNull NavigationView navView, @NonNull LinearLayout optionsHeader,
      @NonNull EditText orderNumSearch, @NonNull ProgressBar progressBarCyclic,
      @NonNull RecyclerView recyclerViewOrders, @NonNull EditText refNumSearch,
      @NonNull AppCompatSpinner salesRepSearch, @NonNull ZXingScannerView scannerView,
      @NonNull SearchView search, @NonNull RelativeLayout searchForm,
      @NonNull ImageView syncOrders, @NonNull TextView textEmpty, @NonNull TextView titleModule,
      @NonNull EditText toSearch, @NonNull AppCompatSpinner truckSearch) {
    this.rootView = rootView;
    this.accountSearch = accountSearch;
    this.barCode = barCode;
    this.basePickTicketReview = basePickTicketReview;
    this.btnClearSearch = btnClearSearch;
    this.btnStartSearch = btnStartSearch;
    this.drawerLayout = drawerLayout;
    this.filterOrders = filterOrders;
    this.fromSearch = fromSearch;
    this.headerPick = headerPick;
    this.imgBackPick = imgBackPick;
    this.layoutMain = layoutMain;
    this.layoutSearch = layoutSearch;
    this.lblOrderNumber = lblOrderNumber;
    this.lblReferenceNumber = lblReferenceNumber;
    this.loadingText = loadingText;
    this.loadingView = loadingView;
    this.navView = navView;
    this.optionsHeader = optionsHeader;
    this.orderNumSearch = orderNumSearch;
    this.progressBarCyclic = progressBarCyclic;
    this.recyclerViewOrders = recyclerViewOrders;
    this.refNumSearch = refNumSearch;
    this.salesRepSearch = salesRepSearch;
    this.scannerView = scannerView;
    this.search = search;
    this.searchForm = searchForm;
    this.syncOrders = syncOrders;
    this.textEmpty = textEmpty;
    this.titleModule = titleModule;
    this.toSearch = toSearch;
    this.truckSearch = truckSearch;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the stored root, which is the same object bind received and cast, not a copy or a
    // child.
    return rootView;
  }

  @NonNull
  public static ActivityPickTicketReviewBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params from, so the root's
    // layout_ attributes take effect only once the caller adds the view somewhere, for example
    // through setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPickTicketReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attaching, even when attachToParent is true, so the inflater returns
    // the layout's own root rather than the parent. Only that root works as bind's argument, while
    // a non-null parent still supplies matching layout params.
    View root = inflater.inflate(R.layout.activity_pick_ticket_review, parent, false);
    // When attachToParent is true the parent must be non-null, or addView fails here despite the
    // @Nullable parameter.
    if (attachToParent) {
      // Attaching happens before bind runs, so if a required view is missing, the broken hierarchy
      // has already been added to the parent when the exception is thrown.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPickTicketReviewBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out to the error below.
    int id;
    // The block ends in a return, so control reaches the code after it only through a break. At
    // that point id still holds the ID that was being tried. For example, if btnClearSearch is
    // absent, id is R.id.btnClearSearch when the break runs, and the error names that resource.
    missingId: {
      id = R.id.accountSearch;
      // findChildViewById searches the root's descendants and returns the result already cast to
      // the declared type. A view with the right ID but a different class would therefore fail
      // with a cast error rather than the missing-view error.
      EditText accountSearch = ViewBindings.findChildViewById(rootView, id);
      if (accountSearch == null) {
        break missingId;
      }

      id = R.id.barCode;
      ImageView barCode = ViewBindings.findChildViewById(rootView, id);
      if (barCode == null) {
        break missingId;
      }

      // Unchecked cast: if the root is not a RelativeLayout this throws ClassCastException. It
      // happens after the first two lookups have passed, not through the missing-view path.
      RelativeLayout basePickTicketReview = (RelativeLayout) rootView;

      id = R.id.btnClearSearch;
      TextView btnClearSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnClearSearch == null) {
        break missingId;
      }

      id = R.id.btnStartSearch;
      TextView btnStartSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnStartSearch == null) {
        break missingId;
      }

      // Resource names with underscores map to camel-case fields, so drawer_layout becomes
      // drawerLayout; nav_view, progressBar_cyclic and text_empty follow the same rule further
      // down.
      id = R.id.drawer_layout;
      DrawerLayout drawerLayout = ViewBindings.findChildViewById(rootView, id);
      if (drawerLayout == null) {
        break missingId;
      }

      id = R.id.filterOrders;
      ImageView filterOrders = ViewBindings.findChildViewById(rootView, id);
      if (filterOrders == null) {
        break missingId;
      }

      id = R.id.fromSearch;
      EditText fromSearch = ViewBindings.findChildViewById(rootView, id);
      if (fromSearch == null) {
        break missingId;
      }

      id = R.id.headerPick;
      RelativeLayout headerPick = ViewBindings.findChildViewById(rootView, id);
      if (headerPick == null) {
        break missingId;
      }

      id = R.id.imgBackPick;
      ImageView imgBackPick = ViewBindings.findChildViewById(rootView, id);
      if (imgBackPick == null) {
        break missingId;
      }

      id = R.id.layoutMain;
      RelativeLayout layoutMain = ViewBindings.findChildViewById(rootView, id);
      if (layoutMain == null) {
        break missingId;
      }

      id = R.id.layoutSearch;
      RelativeLayout layoutSearch = ViewBindings.findChildViewById(rootView, id);
      if (layoutSearch == null) {
        break missingId;
      }

      id = R.id.lblOrderNumber;
      TextView lblOrderNumber = ViewBindings.findChildViewById(rootView, id);
      if (lblOrderNumber == null) {
        break missingId;
      }

      id = R.id.lblReferenceNumber;
      TextView lblReferenceNumber = ViewBindings.findChildViewById(rootView, id);
      if (lblReferenceNumber == null) {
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

      id = R.id.nav_view;
      NavigationView navView = ViewBindings.findChildViewById(rootView, id);
      if (navView == null) {
        break missingId;
      }

      id = R.id.optionsHeader;
      LinearLayout optionsHeader = ViewBindings.findChildViewById(rootView, id);
      if (optionsHeader == null) {
        break missingId;
      }

      id = R.id.orderNumSearch;
      EditText orderNumSearch = ViewBindings.findChildViewById(rootView, id);
      if (orderNumSearch == null) {
        break missingId;
      }

      id = R.id.progressBar_cyclic;
      ProgressBar progressBarCyclic = ViewBindings.findChildViewById(rootView, id);
      if (progressBarCyclic == null) {
        break missingId;
      }

      id = R.id.recyclerViewOrders;
      RecyclerView recyclerViewOrders = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewOrders == null) {
        break missingId;
      }

      id = R.id.refNumSearch;
      EditText refNumSearch = ViewBindings.findChildViewById(rootView, id);
      if (refNumSearch == null) {
        break missingId;
      }

      id = R.id.salesRepSearch;
      AppCompatSpinner salesRepSearch = ViewBindings.findChildViewById(rootView, id);
      if (salesRepSearch == null) {
        break missingId;
      }

      id = R.id.scannerView;
      ZXingScannerView scannerView = ViewBindings.findChildViewById(rootView, id);
      if (scannerView == null) {
        break missingId;
      }

      id = R.id.search;
      SearchView search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      id = R.id.searchForm;
      RelativeLayout searchForm = ViewBindings.findChildViewById(rootView, id);
      if (searchForm == null) {
        break missingId;
      }

      id = R.id.syncOrders;
      ImageView syncOrders = ViewBindings.findChildViewById(rootView, id);
      if (syncOrders == null) {
        break missingId;
      }

      id = R.id.text_empty;
      TextView textEmpty = ViewBindings.findChildViewById(rootView, id);
      if (textEmpty == null) {
        break missingId;
      }

      id = R.id.titleModule;
      TextView titleModule = ViewBindings.findChildViewById(rootView, id);
      if (titleModule == null) {
        break missingId;
      }

      id = R.id.toSearch;
      EditText toSearch = ViewBindings.findChildViewById(rootView, id);
      if (toSearch == null) {
        break missingId;
      }

      id = R.id.truckSearch;
      AppCompatSpinner truckSearch = ViewBindings.findChildViewById(rootView, id);
      if (truckSearch == null) {
        break missingId;
      }

      // Reached only when every lookup returned a view, so every argument is non-null, matching
      // the @NonNull fields.
      return new ActivityPickTicketReviewBinding((RelativeLayout) rootView, accountSearch, barCode,
          basePickTicketReview, btnClearSearch, btnStartSearch, drawerLayout, filterOrders,
          fromSearch, headerPick, imgBackPick, layoutMain, layoutSearch, lblOrderNumber,
          lblReferenceNumber, loadingText, loadingView, navView, optionsHeader, orderNumSearch,
          progressBarCyclic, recyclerViewOrders, refNumSearch, salesRepSearch, scannerView, search,
          searchForm, syncOrders, textEmpty, titleModule, toSearch, truckSearch);
    }
    // getResourceName turns the integer ID into its readable package:type/entry form, which makes
    // the message point to the exact view in the layout XML.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means bind never returns a partly filled binding; callers get either every
    // view or an exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
