/*
 * Binds the fragment_load_truck layout, a RelativeLayout root, to 28 view fields: the root itself
 * under baseTrucks, and 27 views found by id inside it. Among those views are buttons, a drawer
 * with a navigation view, a search field, a swipe-to-refresh container and an invoice list.
 * inflate creates the view tree and delegates to bind, which resolves the views one by one in a
 * fixed order. The lookup is all-or-nothing: the first id that cannot be found aborts the bind
 * with an exception naming it, so any instance returned has every field set and callers need no
 * null checks.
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
import androidx.appcompat.widget.SearchView;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.navigation.NavigationView;
import com.nortevik.wms.R;

public final class FragmentLoadTruckBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same object as baseTrucks.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialButton backLoadTruck;

  @NonNull
  public final RelativeLayout baseTrucks;

  @NonNull
  public final MaterialButton btnAddInvoiceToTruck;

  @NonNull
  public final MaterialButton btnAddInvoices;

  @NonNull
  public final MaterialButton btnChangeSort;

  @NonNull
  public final MaterialButton btnLayoutFilterInvoice;

  @NonNull
  public final MaterialButton btnLoad;

  @NonNull
  public final MaterialButton btnShipDate;

  @NonNull
  public final MaterialButton btnSortInvoices;

  @NonNull
  public final MaterialButton btnSummary;

  @NonNull
  public final MaterialButton btnSyncInvoices;

  /**
   * Found under the id drawer_layout, so the lookup follows that resource name and not this
   * field's name.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final RelativeLayout filters;

  /**
   * Typed as a plain View, so any kind of view carrying the firstDivider id satisfies the lookup.
   */
  @NonNull
  public final View firstDivider;

  @NonNull
  public final LinearLayout layoutFilterPick;

  /**
   * Typed as MaterialButton, so the view carrying the layoutGetData id must be a MaterialButton or
   * a subclass. Otherwise the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final MaterialButton layoutGetData;

  /**
   * Looked up by id like the other children, so unlike baseTrucks it is a view inside the root,
   * not the root itself.
   */
  @NonNull
  public final RelativeLayout layoutMain;

  @NonNull
  public final LinearLayoutCompat layoutOptionsBottom;

  @NonNull
  public final RelativeLayout layoutSearch;

  @NonNull
  public final LinearLayout listStatus;

  /**
   * Found under the id nav_view, not under a name matching this field.
   */
  @NonNull
  public final NavigationView navView;

  @NonNull
  public final LinearLayout optionsTop;

  @NonNull
  public final RecyclerView recyclerViewInvoices;

  /**
   * This is the androidx.appcompat SearchView, so a framework android.widget.SearchView given this
   * id would fail the cast in bind.
   */
  @NonNull
  public final SearchView search;

  @NonNull
  public final RelativeLayout searchForm;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayoutInvoices;

  @NonNull
  public final RelativeLayout topNavigationBar;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only bind calls this, after every lookup has succeeded. Many parameters share a type, so
   * swapping two arguments in the call at the end of bind would still compile but would wire the
   * wrong views to the fields.
   */
  private FragmentLoadTruckBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialButton backLoadTruck, @NonNull RelativeLayout baseTrucks,
      @NonNull MaterialButton btnAddInvoiceToTruck, @NonNull MaterialButton btnAddInvoices,
      @NonNull MaterialButton btnChangeSort, @NonNull MaterialButton btnLayoutFilterInvoice,
      @NonNull MaterialButton btnLoad, @NonNull MaterialButton btnShipDate,
      @NonNull MaterialButton btnSortInvoices, @NonNull MaterialButton btnSummary,
      @NonNull MaterialButton btnSyncInvoices, @NonNull DrawerLayout drawerLayout,
      @NonNull RelativeLayout filters, @NonNull View firstDivider,
      @NonNull LinearLayout layoutFilterPick, @NonNull MaterialButton layoutGetData,
      @NonNull RelativeLayout layoutMain, @NonNull LinearLayoutCompat layoutOptionsBottom,
      @NonNull RelativeLayout layoutSearch, @NonNull LinearLayout listStatus,
      @NonNull NavigationView navView, @NonNull LinearLayout optionsTop,
      @NonNull RecyclerView recyclerViewInvoices, @NonNull SearchView search,
      @NonNull RelativeLayout searchForm, @NonNull SwipeRefreshLayout swipeRefreshLayoutInvoices,
      @NonNull RelativeLayout topNavigationBar, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.backLoadTruck = backLoadTruck;
    this.baseTrucks = baseTrucks;
    this.btnAddInvoiceToTruck = btnAddInvoiceToTruck;
    this.btnAddInvoices = btnAddInvoices;
    this.btnChangeSort = btnChangeSort;
    this.btnLayoutFilterInvoice = btnLayoutFilterInvoice;
    this.btnLoad = btnLoad;
    this.btnShipDate = btnShipDate;
    this.btnSortInvoices = btnSortInvoices;
    this.btnSummary = btnSummary;
    this.btnSyncInvoices = btnSyncInvoices;
    this.drawerLayout = drawerLayout;
    this.filters = filters;
    this.firstDivider = firstDivider;
    this.layoutFilterPick = layoutFilterPick;
    this.layoutGetData = layoutGetData;
    this.layoutMain = layoutMain;
    this.layoutOptionsBottom = layoutOptionsBottom;
    this.layoutSearch = layoutSearch;
    this.listStatus = listStatus;
    this.navView = navView;
    this.optionsTop = optionsTop;
    this.recyclerViewInvoices = recyclerViewInvoices;
    this.search = search;
    this.searchForm = searchForm;
    this.swipeRefreshLayoutInvoices = swipeRefreshLayoutInvoices;
    this.topNavigationBar = topNavigationBar;
    this.tvTitle = tvTitle;
  }

  /**
   * Returns the RelativeLayout passed to bind, which is also baseTrucks; every other field refers
   * to a view found inside it.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * A null parent means no container supplies layout params and nothing is attached.
   */
  @NonNull
  public static FragmentLoadTruckBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching so that the parent's layout params apply, then attaches manually
   * when asked. Passing attachToParent true with a null parent throws NullPointerException at
   * addView.
   */
  @NonNull
  public static FragmentLoadTruckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_load_truck, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoadTruckBinding bind(@NonNull View rootView) {
    // Shared by every lookup and set just before each search, so after a break it holds the id
    // that came back null.
    int id;
    missingId: {
      id = R.id.backLoadTruck;
      MaterialButton backLoadTruck = ViewBindings.findChildViewById(rootView, id);
      if (backLoadTruck == null) {
        break missingId;
      }

      // The root is cast only after backLoadTruck is found, so with a wrong root type a missing
      // backLoadTruck is reported first. Past that point, a root that is not a RelativeLayout
      // throws ClassCastException.
      RelativeLayout baseTrucks = (RelativeLayout) rootView;

      id = R.id.btnAddInvoiceToTruck;
      MaterialButton btnAddInvoiceToTruck = ViewBindings.findChildViewById(rootView, id);
      if (btnAddInvoiceToTruck == null) {
        break missingId;
      }

      id = R.id.btnAddInvoices;
      MaterialButton btnAddInvoices = ViewBindings.findChildViewById(rootView, id);
      if (btnAddInvoices == null) {
        break missingId;
      }

      id = R.id.btnChangeSort;
      MaterialButton btnChangeSort = ViewBindings.findChildViewById(rootView, id);
      if (btnChangeSort == null) {
        break missingId;
      }

      id = R.id.btnLayoutFilterInvoice;
      MaterialButton btnLayoutFilterInvoice = ViewBindings.findChildViewById(rootView, id);
      if (btnLayoutFilterInvoice == null) {
        break missingId;
      }

      id = R.id.btnLoad;
      MaterialButton btnLoad = ViewBindings.findChildViewById(rootView, id);
      if (btnLoad == null) {
        break missingId;
      }

      id = R.id.btnShipDate;
      MaterialButton btnShipDate = ViewBindings.findChildViewById(rootView, id);
      if (btnShipDate == null) {
        break missingId;
      }

      id = R.id.btnSortInvoices;
      MaterialButton btnSortInvoices = ViewBindings.findChildViewById(rootView, id);
      if (btnSortInvoices == null) {
        break missingId;
      }

      id = R.id.btnSummary;
      MaterialButton btnSummary = ViewBindings.findChildViewById(rootView, id);
      if (btnSummary == null) {
        break missingId;
      }

      id = R.id.btnSyncInvoices;
      MaterialButton btnSyncInvoices = ViewBindings.findChildViewById(rootView, id);
      if (btnSyncInvoices == null) {
        break missingId;
      }

      // Example: with all ten buttons found but no drawer_layout view, id is R.id.drawer_layout
      // when the break fires, and the exception message ends with that id's resource name.
      id = R.id.drawer_layout;
      DrawerLayout drawerLayout = ViewBindings.findChildViewById(rootView, id);
      if (drawerLayout == null) {
        break missingId;
      }

      id = R.id.filters;
      RelativeLayout filters = ViewBindings.findChildViewById(rootView, id);
      if (filters == null) {
        break missingId;
      }

      id = R.id.firstDivider;
      View firstDivider = ViewBindings.findChildViewById(rootView, id);
      if (firstDivider == null) {
        break missingId;
      }

      id = R.id.layoutFilterPick;
      LinearLayout layoutFilterPick = ViewBindings.findChildViewById(rootView, id);
      if (layoutFilterPick == null) {
        break missingId;
      }

      id = R.id.layoutGetData;
      MaterialButton layoutGetData = ViewBindings.findChildViewById(rootView, id);
      if (layoutGetData == null) {
        break missingId;
      }

      id = R.id.layoutMain;
      RelativeLayout layoutMain = ViewBindings.findChildViewById(rootView, id);
      if (layoutMain == null) {
        break missingId;
      }

      id = R.id.layoutOptionsBottom;
      LinearLayoutCompat layoutOptionsBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutOptionsBottom == null) {
        break missingId;
      }

      id = R.id.layoutSearch;
      RelativeLayout layoutSearch = ViewBindings.findChildViewById(rootView, id);
      if (layoutSearch == null) {
        break missingId;
      }

      id = R.id.listStatus;
      LinearLayout listStatus = ViewBindings.findChildViewById(rootView, id);
      if (listStatus == null) {
        break missingId;
      }

      id = R.id.nav_view;
      NavigationView navView = ViewBindings.findChildViewById(rootView, id);
      if (navView == null) {
        break missingId;
      }

      id = R.id.optionsTop;
      LinearLayout optionsTop = ViewBindings.findChildViewById(rootView, id);
      if (optionsTop == null) {
        break missingId;
      }

      id = R.id.recyclerViewInvoices;
      RecyclerView recyclerViewInvoices = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewInvoices == null) {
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

      id = R.id.swipeRefreshLayoutInvoices;
      SwipeRefreshLayout swipeRefreshLayoutInvoices = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayoutInvoices == null) {
        break missingId;
      }

      id = R.id.topNavigationBar;
      RelativeLayout topNavigationBar = ViewBindings.findChildViewById(rootView, id);
      if (topNavigationBar == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all 27 lookups returned non-null. The extra cast of rootView cannot
      // fail, because baseTrucks came from the same cast.
      return new FragmentLoadTruckBinding((RelativeLayout) rootView, backLoadTruck, baseTrucks,
          btnAddInvoiceToTruck, btnAddInvoices, btnChangeSort, btnLayoutFilterInvoice, btnLoad,
          btnShipDate, btnSortInvoices, btnSummary, btnSyncInvoices, drawerLayout, filters,
          firstDivider, layoutFilterPick, layoutGetData, layoutMain, layoutOptionsBottom,
          layoutSearch, listStatus, navView, optionsTop, recyclerViewInvoices, search, searchForm,
          swipeRefreshLayoutInvoices, topNavigationBar, tvTitle);
    }
    // getResourceName runs only on this failure path. It turns the numeric id into the
    // package:type/entry name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
