/*
 * Binds the views of the fragment_pick_ticket_list layout to typed fields. inflate inflates the
 * layout and passes its root to bind, which finds every required child by id and builds the
 * binding only if all of them are present. The lookups run one after another inside a labelled
 * block that shares one id variable. The first missing view breaks out with its id still set, and
 * the code after the block turns that id into a resource name for the exception. The root is not
 * looked up but cast to FrameLayout and stored twice: once as the value of getRoot and once as
 * frameLayoutMain.
 */
package com.nortevik.wms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.nortevik.wms.R;

import me.dm7.barcodescanner.zxing.ZXingScannerView;

public final class FragmentPickTicketListBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind passes the same object here and to frameLayoutMain, so the two
   * always refer to one view.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final RelativeLayout basePickTicket;

  @NonNull
  public final MaterialButton btnClearSearch;

  @NonNull
  public final CoordinatorLayout coordinatorLayoutMain;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final TextInputEditText edtPickNumber;

  /**
   * Unlike the other public fields, this one is not found among the children: bind fills it with
   * the root view itself.
   */
  @NonNull
  public final FrameLayout frameLayoutMain;

  @NonNull
  public final ImageView iconFilterPickTicket;

  @NonNull
  public final MaterialButton imgBackFilter;

  @NonNull
  public final LinearLayout layoutFilterPick;

  @NonNull
  public final LinearLayout layoutFilterPickNumber;

  @NonNull
  public final RelativeLayout layoutFilterPickTicket;

  @NonNull
  public final LinearLayout layoutFilterPicker;

  @NonNull
  public final LinearLayout layoutFilterSalesRep;

  @NonNull
  public final LinearLayout layoutFilterShipDate;

  @NonNull
  public final LinearLayout layoutFilterStorage;

  @NonNull
  public final LinearLayout layoutFilterTruck;

  @NonNull
  public final RelativeLayout layoutGetData;

  @NonNull
  public final RelativeLayout layoutMain;

  @NonNull
  public final RelativeLayout layoutSearch;

  @NonNull
  public final TextView lblPickNumber;

  @NonNull
  public final View lineDivider;

  @NonNull
  public final LinearLayout listStatus;

  @NonNull
  public final TextView loadingText;

  @NonNull
  public final RelativeLayout loadingView;

  /**
   * Found under the id nav_view. Like drawerLayout, progressBarCyclic and textEmpty, its field
   * name differs from its resource id, so a search of the layout for the field name will not find
   * the view.
   */
  @NonNull
  public final NavigationView navView;

  @NonNull
  public final AutoCompleteTextView pickerSpinner;

  @NonNull
  public final ProgressBar progressBarCyclic;

  @NonNull
  public final RecyclerView recyclerViewPickTickets;

  @NonNull
  public final AutoCompleteTextView salesRepSpinner;

  @NonNull
  public final ZXingScannerView scannerView;

  @NonNull
  public final SearchView search;

  @NonNull
  public final RelativeLayout searchForm;

  @NonNull
  public final AutoCompleteTextView shipDateSpinner;

  @NonNull
  public final AutoCompleteTextView storageSpinner;

  @NonNull
  public final TextView textEmpty;

  @NonNull
  public final TextInputLayout textInputLayoutPicker;

  @NonNull
  public final TextInputLayout textInputLayoutSalesRep;

  @NonNull
  public final TextInputLayout textInputLayoutShipDate;

  @NonNull
  public final TextInputLayout textInputLayoutStorage;

  @NonNull
  public final TextInputLayout textInputLayoutTruck;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final AutoCompleteTextView truckSpinner;

  /**
   * The parameters are in the same order as the field declarations, and bind's call must keep that
   * order. Many parameters share a type (LinearLayout, RelativeLayout, AutoCompleteTextView,
   * TextInputLayout), so swapping two of them still compiles but binds a field to the wrong view.
   */
  private FragmentPickTicketListBinding(@NonNull FrameLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull RelativeLayout basePickTicket,
      @NonNull MaterialButton btnClearSearch, @NonNull CoordinatorLayout coordinatorLayoutMain,
      @NonNull DrawerLayout drawerLayout, @NonNull TextInputEditText edtPickNumber,
      @NonNull FrameLayout frameLayoutMain, @NonNull ImageView iconFilterPickTicket,
      @NonNull MaterialButton imgBackFilter, @NonNull LinearLayout layoutFilterPick,
      @NonNull LinearLayout layoutFilterPickNumber, @NonNull RelativeLayout layoutFilterPickTicket,
      @NonNull LinearLayout layoutFilterPicker, @NonNull LinearLayout layoutFilterSalesRep,
      @NonNull LinearLayout layoutFilterShipDate, @NonNull LinearLayout layoutFilterStorage,
      @NonNull LinearLayout layoutFilterTruck, @NonNull RelativeLayout layoutGetData,
      @NonNull RelativeLayout layoutMain, @NonNull RelativeLayout layoutSearch,
      @NonNull TextView lblPickNumber, @NonNull View lineDivider, @NonNull LinearLayout listStatus,
      @NonNull TextView loadingText, @NonNull RelativeLayout loadingView,
      @NonNull NavigationView navView, @NonNull AutoCompleteTextView pickerSpinner,
      @NonNull ProgressBar progressBarCyclic, @NonNull RecyclerView recyclerViewPickTickets,
      @NonNull AutoCompleteTextView salesRepSpinner, @NonNull ZXingScannerView scannerView,
      @NonNull SearchView search, @NonNull RelativeLayout searchForm,
      @NonNull AutoCompleteTextView shipDateSpinner, @NonNull AutoCompleteTextView storageSpinner,
      @NonNull TextView textEmpty, @NonNull TextInputLayout textInputLayoutPicker,
      @NonNull TextInputLayout textInputLayoutSalesRep,
      @NonNull TextInputLayout textInputLayoutShipDate,
      @NonNull TextInputLayout textInputLayoutStorage, @NonNull TextInputLayout textInputLayoutTruck,
      @NonNull MaterialToolbar toolbar, @NonNull AutoCompleteTextView truckSpinner) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.basePickTicket = basePickTicket;
    this.btnClearSearch = btnClearSearch;
    this.coordinatorLayoutMain = coordinatorLayoutMain;
    this.drawerLayout = drawerLayout;
    this.edtPickNumber = edtPickNumber;
    this.frameLayoutMain = frameLayoutMain;
    this.iconFilterPickTicket = iconFilterPickTicket;
    this.imgBackFilter = imgBackFilter;
    this.layoutFilterPick = layoutFilterPick;
    this.layoutFilterPickNumber = layoutFilterPickNumber;
    this.layoutFilterPickTicket = layoutFilterPickTicket;
    this.layoutFilterPicker = layoutFilterPicker;
    this.layoutFilterSalesRep = layoutFilterSalesRep;
    this.layoutFilterShipDate = layoutFilterShipDate;
    this.layoutFilterStorage = layoutFilterStorage;
    this.layoutFilterTruck = layoutFilterTruck;
    this.layoutGetData = layoutGetData;
    this.layoutMain = layoutMain;
    this.layoutSearch = layoutSearch;
    this.lblPickNumber = lblPickNumber;
    this.lineDivider = lineDivider;
    this.listStatus = listStatus;
    this.loadingText = loadingText;
    this.loadingView = loadingView;
    this.navView = navView;
    this.pickerSpinner = pickerSpinner;
    this.progressBarCyclic = progressBarCyclic;
    this.recyclerViewPickTickets = recyclerViewPickTickets;
    this.salesRepSpinner = salesRepSpinner;
    this.scannerView = scannerView;
    this.search = search;
    this.searchForm = searchForm;
    this.shipDateSpinner = shipDateSpinner;
    this.storageSpinner = storageSpinner;
    this.textEmpty = textEmpty;
    this.textInputLayoutPicker = textInputLayoutPicker;
    this.textInputLayoutSalesRep = textInputLayoutSalesRep;
    this.textInputLayoutShipDate = textInputLayoutShipDate;
    this.textInputLayoutStorage = textInputLayoutStorage;
    this.textInputLayoutTruck = textInputLayoutTruck;
    this.toolbar = toolbar;
    this.truckSpinner = truckSpinner;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Same object as frameLayoutMain; a caller that swaps in a new root must bind again.
    return rootView;
  }

  @NonNull
  public static FragmentPickTicketListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere; adding it to a container is left to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPickTicketListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root; attach is
    // always false. Passing true would make inflate return the parent instead of the new root, and
    // bind would then cast and search the wrong view.
    View root = inflater.inflate(R.layout.fragment_pick_ticket_list, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must be non-null, or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPickTicketListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Each step sets id before searching, so at a break, id still names the view that was not
      // found. A view found under the right id but with another type throws a ClassCastException
      // at the assignment and never reaches the message below.
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.basePickTicket;
      RelativeLayout basePickTicket = ViewBindings.findChildViewById(rootView, id);
      if (basePickTicket == null) {
        break missingId;
      }

      id = R.id.btnClearSearch;
      MaterialButton btnClearSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnClearSearch == null) {
        break missingId;
      }

      id = R.id.coordinatorLayoutMain;
      CoordinatorLayout coordinatorLayoutMain = ViewBindings.findChildViewById(rootView, id);
      if (coordinatorLayoutMain == null) {
        break missingId;
      }

      id = R.id.drawer_layout;
      DrawerLayout drawerLayout = ViewBindings.findChildViewById(rootView, id);
      if (drawerLayout == null) {
        break missingId;
      }

      id = R.id.edtPickNumber;
      TextInputEditText edtPickNumber = ViewBindings.findChildViewById(rootView, id);
      if (edtPickNumber == null) {
        break missingId;
      }

      // The cast sits in the middle of the lookups. If one of the six lookups above fails, the
      // NullPointerException for that id is thrown. Only if all six pass does a non-FrameLayout
      // root fail here with a ClassCastException.
      FrameLayout frameLayoutMain = (FrameLayout) rootView;

      id = R.id.iconFilterPickTicket;
      ImageView iconFilterPickTicket = ViewBindings.findChildViewById(rootView, id);
      if (iconFilterPickTicket == null) {
        break missingId;
      }

      id = R.id.imgBackFilter;
      MaterialButton imgBackFilter = ViewBindings.findChildViewById(rootView, id);
      if (imgBackFilter == null) {
        break missingId;
      }

      id = R.id.layoutFilterPick;
      LinearLayout layoutFilterPick = ViewBindings.findChildViewById(rootView, id);
      if (layoutFilterPick == null) {
        break missingId;
      }

      id = R.id.layoutFilterPickNumber;
      LinearLayout layoutFilterPickNumber = ViewBindings.findChildViewById(rootView, id);
      if (layoutFilterPickNumber == null) {
        break missingId;
      }

      id = R.id.layoutFilterPickTicket;
      RelativeLayout layoutFilterPickTicket = ViewBindings.findChildViewById(rootView, id);
      if (layoutFilterPickTicket == null) {
        break missingId;
      }

      id = R.id.layoutFilterPicker;
      LinearLayout layoutFilterPicker = ViewBindings.findChildViewById(rootView, id);
      if (layoutFilterPicker == null) {
        break missingId;
      }

      id = R.id.layoutFilterSalesRep;
      LinearLayout layoutFilterSalesRep = ViewBindings.findChildViewById(rootView, id);
      if (layoutFilterSalesRep == null) {
        break missingId;
      }

      id = R.id.layoutFilterShipDate;
      LinearLayout layoutFilterShipDate = ViewBindings.findChildViewById(rootView, id);
      if (layoutFilterShipDate == null) {
        break missingId;
      }

      id = R.id.layoutFilterStorage;
      LinearLayout layoutFilterStorage = ViewBindings.findChildViewById(rootView, id);
      if (layoutFilterStorage == null) {
        break missingId;
      }

      id = R.id.layoutFilterTruck;
      LinearLayout layoutFilterTruck = ViewBindings.findChildViewById(rootView, id);
      if (layoutFilterTruck == null) {
        break missingId;
      }

      id = R.id.layoutGetData;
      RelativeLayout layoutGetData = ViewBindings.findChildViewById(rootView, id);
      if (layoutGetData == null) {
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

      id = R.id.lblPickNumber;
      TextView lblPickNumber = ViewBindings.findChildViewById(rootView, id);
      if (lblPickNumber == null) {
        break missingId;
      }

      // Typed as plain View, so any kind of view with this id passes.
      id = R.id.lineDivider;
      View lineDivider = ViewBindings.findChildViewById(rootView, id);
      if (lineDivider == null) {
        break missingId;
      }

      id = R.id.listStatus;
      LinearLayout listStatus = ViewBindings.findChildViewById(rootView, id);
      if (listStatus == null) {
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

      id = R.id.pickerSpinner;
      AutoCompleteTextView pickerSpinner = ViewBindings.findChildViewById(rootView, id);
      if (pickerSpinner == null) {
        break missingId;
      }

      // The resource id is progressBar_cyclic, with an underscore, while the field is
      // progressBarCyclic.
      id = R.id.progressBar_cyclic;
      ProgressBar progressBarCyclic = ViewBindings.findChildViewById(rootView, id);
      if (progressBarCyclic == null) {
        break missingId;
      }

      id = R.id.recyclerViewPickTickets;
      RecyclerView recyclerViewPickTickets = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewPickTickets == null) {
        break missingId;
      }

      id = R.id.salesRepSpinner;
      AutoCompleteTextView salesRepSpinner = ViewBindings.findChildViewById(rootView, id);
      if (salesRepSpinner == null) {
        break missingId;
      }

      id = R.id.scannerView;
      ZXingScannerView scannerView = ViewBindings.findChildViewById(rootView, id);
      if (scannerView == null) {
        break missingId;
      }

      // The type is the appcompat SearchView, not the platform android.widget.SearchView, so a
      // platform SearchView declared under this id fails the cast.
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

      id = R.id.shipDateSpinner;
      AutoCompleteTextView shipDateSpinner = ViewBindings.findChildViewById(rootView, id);
      if (shipDateSpinner == null) {
        break missingId;
      }

      id = R.id.storageSpinner;
      AutoCompleteTextView storageSpinner = ViewBindings.findChildViewById(rootView, id);
      if (storageSpinner == null) {
        break missingId;
      }

      // The resource id is text_empty, and the field is textEmpty.
      id = R.id.text_empty;
      TextView textEmpty = ViewBindings.findChildViewById(rootView, id);
      if (textEmpty == null) {
        break missingId;
      }

      id = R.id.textInputLayoutPicker;
      TextInputLayout textInputLayoutPicker = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayoutPicker == null) {
        break missingId;
      }

      id = R.id.textInputLayoutSalesRep;
      TextInputLayout textInputLayoutSalesRep = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayoutSalesRep == null) {
        break missingId;
      }

      id = R.id.textInputLayoutShipDate;
      TextInputLayout textInputLayoutShipDate = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayoutShipDate == null) {
        break missingId;
      }

      id = R.id.textInputLayoutStorage;
      TextInputLayout textInputLayoutStorage = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayoutStorage == null) {
        break missingId;
      }

      id = R.id.textInputLayoutTruck;
      TextInputLayout textInputLayoutTruck = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayoutTruck == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // This is the last lookup. If both toolbar and truckSpinner are missing, the exception names
      // toolbar, because toolbar is checked first.
      id = R.id.truckSpinner;
      AutoCompleteTextView truckSpinner = ViewBindings.findChildViewById(rootView, id);
      if (truckSpinner == null) {
        break missingId;
      }

      // Reached only when no lookup broke out of the block. The first argument fills rootView and
      // the eighth fills frameLayoutMain, both with the same cast root.
      return new FragmentPickTicketListBinding(frameLayoutMain, appBarLayout, basePickTicket,
          btnClearSearch, coordinatorLayoutMain, drawerLayout, edtPickNumber, frameLayoutMain,
          iconFilterPickTicket, imgBackFilter, layoutFilterPick, layoutFilterPickNumber,
          layoutFilterPickTicket, layoutFilterPicker, layoutFilterSalesRep, layoutFilterShipDate,
          layoutFilterStorage, layoutFilterTruck, layoutGetData, layoutMain, layoutSearch,
          lblPickNumber, lineDivider, listStatus, loadingText, loadingView, navView, pickerSpinner,
          progressBarCyclic, recyclerViewPickTickets, salesRepSpinner, scannerView, search,
          searchForm, shipDateSpinner, storageSpinner, textEmpty, textInputLayoutPicker,
          textInputLayoutSalesRep, textInputLayoutShipDate, textInputLayoutStorage,
          textInputLayoutTruck, toolbar, truckSpinner);
    }
    // The message shows the resource name, not the field name. For example, a missing drawer
    // layout reports "com.nortevik.wms:id/drawer_layout", not drawerLayout.
    String missingId = rootView.getResources().getResourceName(id);
    // bind never returns null: a layout without a required view ends here. getResourceName is
    // called only on this failure path, so a successful bind makes no resource name lookups.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
