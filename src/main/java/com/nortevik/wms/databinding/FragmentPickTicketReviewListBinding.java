/*
 * Gives typed access to the views of the fragment_pick_ticket_review_list layout under a
 * FrameLayout root. These include a drawer with a navigation view, an app bar and toolbar, and a
 * search view. There is also a filter form of text fields, spinners and a checkbox, an orders
 * RecyclerView with empty-state and loading views, and a ZXing barcode scanner view. inflate
 * builds the tree and passes its root to bind, which looks up thirty-one views by ID in a fixed
 * order and returns a binding only if all of them are found. If any is missing, bind throws and
 * names the first one. The root itself fills a thirty-second field, frameLayoutMain.
 */
package com.nortevik.wms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.SearchView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.navigation.NavigationView;
import com.nortevik.wms.R;

import me.dm7.barcodescanner.zxing.ZXingScannerView;

public final class FragmentPickTicketReviewListBinding implements ViewBinding {
  /**
   * Same object as frameLayoutMain; both point at the FrameLayout that bind received.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final EditText accountSearch;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final RelativeLayout basePickTicketReview;

  @NonNull
  public final TextView btnClearSearch;

  @NonNull
  public final TextView btnStartSearch;

  @NonNull
  public final CoordinatorLayout coordinatorLayoutMain;

  /**
   * Found by the drawer_layout ID. The field uses a camel-case form, but error messages report the
   * ID name.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final MaterialCheckBox filterCommit;

  @NonNull
  public final ImageView filterOrders;

  /**
   * Not searched for: bind takes this straight from the root, so it is always the same object that
   * getRoot returns.
   */
  @NonNull
  public final FrameLayout frameLayoutMain;

  @NonNull
  public final EditText fromSearch;

  @NonNull
  public final MaterialButton imgBackFilter;

  @NonNull
  public final RelativeLayout layoutFilterOrders;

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

  /**
   * Found by the nav_view ID; a failure reports nav_view, not navView.
   */
  @NonNull
  public final NavigationView navView;

  @NonNull
  public final EditText orderNumSearch;

  @NonNull
  public final ProgressBar progressBarCyclic;

  @NonNull
  public final RecyclerView recyclerViewOrders;

  @NonNull
  public final EditText refNumSearch;

  /**
   * bind sets no adapter on this spinner or on truckSearch, so both stay empty until the caller
   * fills them.
   */
  @NonNull
  public final AppCompatSpinner salesRepSearch;

  /**
   * bind calls no method on the scanner view; it only stores the reference, leaving any start or
   * stop of scanning to the caller.
   */
  @NonNull
  public final ZXingScannerView scannerView;

  @NonNull
  public final SearchView search;

  @NonNull
  public final RelativeLayout searchForm;

  @NonNull
  public final TextView textEmpty;

  @NonNull
  public final EditText toSearch;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final AppCompatSpinner truckSearch;

  /**
   * Only bind calls this, after all thirty-one lookups succeed. Arguments are positional, and many
   * share a type, for example fromSearch and toSearch, which are both EditText. A swapped pair
   * would compile but wire the wrong view to a field, so the order must match the field list.
   */
  private FragmentPickTicketReviewListBinding(@NonNull FrameLayout rootView,
      @NonNull EditText accountSearch, @NonNull AppBarLayout appBarLayout,
      @NonNull RelativeLayout basePickTicketReview, @NonNull TextView btnClearSearch,
      @NonNull TextView btnStartSearch, @NonNull CoordinatorLayout coordinatorLayoutMain,
      @NonNull DrawerLayout drawerLayout, @NonNull MaterialCheckBox filterCommit,
      @NonNull ImageView filterOrders, @NonNull FrameLayout frameLayoutMain,
      @NonNull EditText fromSearch, @NonNull MaterialButton imgBackFilter,
      @NonNull RelativeLayout layoutFilterOrders, @NonNull RelativeLayout layoutMain,
      @NonNull RelativeLayout layoutSearch, @NonNull TextView lblOrderNumber,
      @NonNull TextView lblReferenceNumber, @NonNull TextView loadingText,
      @NonNull RelativeLayout loadingView, @NonNull NavigationView navView,
      @NonNull EditText orderNumSearch, @NonNull ProgressBar progressBarCyclic,
      @NonNull RecyclerView recyclerViewOrders, @NonNull EditText refNumSearch,
      @NonNull AppCompatSpinner salesRepSearch, @NonNull ZXingScannerView scannerView,
      @NonNull SearchView search, @NonNull RelativeLayout searchForm, @NonNull TextView textEmpty,
      @NonNull EditText toSearch, @NonNull MaterialToolbar toolbar,
      @NonNull AppCompatSpinner truckSearch) {
    this.rootView = rootView;
    this.accountSearch = accountSearch;
    this.appBarLayout = appBarLayout;
    this.basePickTicketReview = basePickTicketReview;
    this.btnClearSearch = btnClearSearch;
    this.btnStartSearch = btnStartSearch;
    this.coordinatorLayoutMain = coordinatorLayoutMain;
    this.drawerLayout = drawerLayout;
    this.filterCommit = filterCommit;
    this.filterOrders = filterOrders;
    this.frameLayoutMain = frameLayoutMain;
    this.fromSearch = fromSearch;
    this.imgBackFilter = imgBackFilter;
    this.layoutFilterOrders = layoutFilterOrders;
    this.layoutMain = layoutMain;
    this.layoutSearch = layoutSearch;
    this.lblOrderNumber = lblOrderNumber;
    this.lblReferenceNumber = lblReferenceNumber;
    this.loadingText = loadingText;
    this.loadingView = loadingView;
    this.navView = navView;
    this.orderNumSearch = orderNumSearch;
    this.progressBarCyclic = progressBarCyclic;
    this.recyclerViewOrders = recyclerViewOrders;
    this.refNumSearch = refNumSearch;
    this.salesRepSearch = salesRepSearch;
    this.scannerView = scannerView;
    this.search = search;
    this.searchForm = searchForm;
    this.textEmpty = textEmpty;
    this.toSearch = toSearch;
    this.toolbar = toolbar;
    this.truckSearch = truckSearch;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPickTicketReviewListBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, giving a detached tree with no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPickTicketReviewListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated without attaching, so the result is the FrameLayout root even when a parent
    // is given. The parent only shapes layout params, and attaching happens below.
    View root = inflater.inflate(R.layout.fragment_pick_ticket_review_list, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPickTicketReviewListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every lookup assigns id before searching. When a break exits this block, id names the first
    // view, in the order below, that could not be found.
    missingId: {
      // The first of thirty-one checks. If several views are missing, only the earliest one in
      // this sequence is reported.
      id = R.id.accountSearch;
      EditText accountSearch = ViewBindings.findChildViewById(rootView, id);
      if (accountSearch == null) {
        break missingId;
      }

      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.basePickTicketReview;
      RelativeLayout basePickTicketReview = ViewBindings.findChildViewById(rootView, id);
      if (basePickTicketReview == null) {
        break missingId;
      }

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

      id = R.id.coordinatorLayoutMain;
      CoordinatorLayout coordinatorLayoutMain = ViewBindings.findChildViewById(rootView, id);
      if (coordinatorLayoutMain == null) {
        break missingId;
      }

      // The ID name is drawer_layout, so a missing drawer produces a message ending in
      // id/drawer_layout.
      id = R.id.drawer_layout;
      DrawerLayout drawerLayout = ViewBindings.findChildViewById(rootView, id);
      if (drawerLayout == null) {
        break missingId;
      }

      id = R.id.filterCommit;
      MaterialCheckBox filterCommit = ViewBindings.findChildViewById(rootView, id);
      if (filterCommit == null) {
        break missingId;
      }

      id = R.id.filterOrders;
      ImageView filterOrders = ViewBindings.findChildViewById(rootView, id);
      if (filterOrders == null) {
        break missingId;
      }

      // The root is cast here without a lookup or null check, and id is left unchanged. A root
      // that is not a FrameLayout throws a ClassCastException at this point, before the remaining
      // lookups run.
      FrameLayout frameLayoutMain = (FrameLayout) rootView;

      id = R.id.fromSearch;
      EditText fromSearch = ViewBindings.findChildViewById(rootView, id);
      if (fromSearch == null) {
        break missingId;
      }

      id = R.id.imgBackFilter;
      MaterialButton imgBackFilter = ViewBindings.findChildViewById(rootView, id);
      if (imgBackFilter == null) {
        break missingId;
      }

      id = R.id.layoutFilterOrders;
      RelativeLayout layoutFilterOrders = ViewBindings.findChildViewById(rootView, id);
      if (layoutFilterOrders == null) {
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

      id = R.id.orderNumSearch;
      EditText orderNumSearch = ViewBindings.findChildViewById(rootView, id);
      if (orderNumSearch == null) {
        break missingId;
      }

      // The ID name progressBar_cyclic differs from the field name progressBarCyclic; messages use
      // the ID form.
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
      // The view with this ID must be a ZXingScannerView; any other type fails the implicit cast
      // with a ClassCastException rather than the missing-view exception.
      ZXingScannerView scannerView = ViewBindings.findChildViewById(rootView, id);
      if (scannerView == null) {
        break missingId;
      }

      id = R.id.search;
      // The expected type is the androidx.appcompat SearchView, so the layout must use that class;
      // a framework SearchView under this ID would fail the cast.
      SearchView search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      id = R.id.searchForm;
      RelativeLayout searchForm = ViewBindings.findChildViewById(rootView, id);
      if (searchForm == null) {
        break missingId;
      }

      // Found by the text_empty ID; its field is textEmpty.
      id = R.id.text_empty;
      TextView textEmpty = ViewBindings.findChildViewById(rootView, id);
      if (textEmpty == null) {
        break missingId;
      }

      id = R.id.toSearch;
      EditText toSearch = ViewBindings.findChildViewById(rootView, id);
      if (toSearch == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // This is the last lookup; passing it means every searched view exists.
      id = R.id.truckSearch;
      AppCompatSpinner truckSearch = ViewBindings.findChildViewById(rootView, id);
      if (truckSearch == null) {
        break missingId;
      }

      // rootView is cast again for the root field. It is the same object already stored as
      // frameLayoutMain, so getRoot and frameLayoutMain always agree.
      return new FragmentPickTicketReviewListBinding((FrameLayout) rootView, accountSearch,
          appBarLayout, basePickTicketReview, btnClearSearch, btnStartSearch, coordinatorLayoutMain,
          drawerLayout, filterCommit, filterOrders, frameLayoutMain, fromSearch, imgBackFilter,
          layoutFilterOrders, layoutMain, layoutSearch, lblOrderNumber, lblReferenceNumber,
          loadingText, loadingView, navView, orderNumSearch, progressBarCyclic, recyclerViewOrders,
          refNumSearch, salesRepSearch, scannerView, search, searchForm, textEmpty, toSearch,
          toolbar, truckSearch);
    }
    // Reached only by a break. For example, with only the drawer missing, id still holds
    // R.id.drawer_layout, and the message reads "Missing required view with ID: " followed by a
    // name ending in id/drawer_layout.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure type is NullPointerException, which callers of bind or inflate see whenever the
    // layout lacks any of the thirty-one views.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
