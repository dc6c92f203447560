/*
 * Gives the pick ticket screen typed access to its views: the list, search and scanner views,
 * filter and sort controls, and loading and empty-state views. inflate builds the tree from
 * R.layout.activity_pick_ticket and hands the root to bind. bind resolves every required ID in a
 * fixed order and passes the results to the private constructor. If an ID is not found, bind
 * throws NullPointerException naming that ID, so no instance exists with a null field. getRoot
 * returns the root RelativeLayout, which the basePickTicket field also holds.
 */
package com.nortevik.wms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.nortevik.wms.R;

import me.dm7.barcodescanner.zxing.ZXingScannerView;

/**
 * Fields are final and set once by the constructor. To swap a view, build a new binding with bind
 * rather than changing this one.
 */
public final class ActivityPickTicketBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView barCode;

  /**
   * This is the same object as rootView and getRoot(). bind takes it by casting the root, because
   * findChildViewById does not match the root view itself.
   */
  @NonNull
  public final RelativeLayout basePickTicket;

  @NonNull
  public final RelativeLayout filters;

  @NonNull
  public final RelativeLayout headerPick;

  @NonNull
  public final ImageView iconClear;

  @NonNull
  public final ImageView iconFilterPickTicket;

  @NonNull
  public final ImageView iconSortOrders;

  @NonNull
  public final ImageView imgBackPick;

  @NonNull
  public final LinearLayout layoutFilterPick;

  @NonNull
  public final RelativeLayout layoutFilterPickTicket;

  @NonNull
  public final RelativeLayout layoutFilterStorage;

  @NonNull
  public final RelativeLayout layoutFilterTruck;

  @NonNull
  public final RelativeLayout layoutGetData;

  @NonNull
  public final RelativeLayout layoutMain;

  @NonNull
  public final RelativeLayout layoutSearch;

  @NonNull
  public final TextView lblTitleSort;

  /**
   * Typed as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View lineDivider;

  @NonNull
  public final LinearLayout listStatus;

  @NonNull
  public final TextView loadingText;

  @NonNull
  public final RelativeLayout loadingView;

  /**
   * Bound from the resource ID progressBar_cyclic, so search the layout for that name, not for the
   * field name.
   */
  @NonNull
  public final ProgressBar progressBarCyclic;

  @NonNull
  public final RecyclerView recyclerViewPickTickets;

  /**
   * This is a ZXingScannerView from the me.dm7 barcode scanner library. This class only holds the
   * reference; it never starts or stops the camera preview.
   */
  @NonNull
  public final ZXingScannerView scannerView;

  /**
   * This is the androidx.appcompat SearchView, not android.widget.SearchView. Listener and query
   * types used with it must come from the appcompat class.
   */
  @NonNull
  public final SearchView search;

  @NonNull
  public final RelativeLayout searchForm;

  @NonNull
  public final LinearLayout sortClear;

  @NonNull
  public final RelativeLayout sortDescending;

  @NonNull
  public final RelativeLayout sortLayout;

  @NonNull
  public final LinearLayout sortOrders;

  @NonNull
  public final ImageView sortPickTickets;

  /**
   * Typed as AutoCompleteTextView, so AdapterView methods such as getSelectedItem are not
   * available on it; its value is read as text or through its adapter.
   */
  @NonNull
  public final AutoCompleteTextView storageSpinner;

  @NonNull
  public final SwitchCompat switchDescending;

  @NonNull
  public final ImageView syncPickTicket;

  /**
   * Bound from the resource ID text_empty.
   */
  @NonNull
  public final TextView textEmpty;

  /**
   * Only the TextInputLayout wrapper is bound. Its inner edit field has no field of its own and is
   * reached through the wrapper, for example with getEditText().
   */
  @NonNull
  public final TextInputLayout textInputLayoutEmployee;

  @NonNull
  public final TextInputLayout textInputLayoutTruck;

  @NonNull
  public final TextView titleModule;

  @NonNull
  public final LinearLayout titleSort;

  /**
   * Like storageSpinner, this is an AutoCompleteTextView, not an AdapterView.
   */
  @NonNull
  public final AutoCompleteTextView truckSpinner;

  @NonNull
  public final TextView tvClear;

  @NonNull
  public final TextView tvSortOrders;

  /**
   * Only bind calls this constructor, passing arguments in field order. Many parameters share a
   * type, such as RelativeLayout or ImageView, so swapping two would still compile and bind the
   * wrong views to fields. When adding or removing a view, keep this list and the call in bind in
   * step.
   */
  private ActivityPickTicketBinding(@NonNull RelativeLayout rootView, @NonNull ImageView barCode,
      @NonNull RelativeLayout basePickTicket, @NonNull RelativeLayout filters,
      @NonNull RelativeLayout headerPick, @NonNull ImageView iconClear,
      @NonNull ImageView iconFilterPickTicket, @NonNull ImageView iconSortOrders,
      @NonNull ImageView imgBackPick, @NonNull LinearLayout layoutFilterPick,
      @NonNull RelativeLayout layoutFilterPickTicket, @NonNull RelativeLayout layoutFilterStorage,
      @NonNull RelativeLayout layoutFilterTruck, @NonNull RelativeLayout layoutGetData,
      @NonNull RelativeLayout layoutMain, @NonNull RelativeLayout layoutSearch,
      @NonNull TextView lblTitleSort, @NonNull View lineDivider, @NonNull LinearLayout listStatus,
      @NonNull TextView loadingText, @NonNull RelativeLayout loadingView,
      @NonNull ProgressBar progressBarCyclic, @NonNull RecyclerView recyclerViewPickTickets,
      @NonNull ZXingScannerView scannerView, @NonNull SearchView search,
      @NonNull RelativeLayout searchForm, @NonNull LinearLayout sortClear,
      @NonNull RelativeLayout sortDescending, @NonNull RelativeLayout sortLayout,
      @NonNull LinearLayout sortOrders, @NonNull ImageView sortPickTickets,
      @NonNull AutoCompleteTextView storageSpinner, @NonNull SwitchCompat switchDescending,
      @NonNull ImageView syncPickTicket, @NonNull TextView textEmpty,
      @NonNull TextInputLayout textInputLayoutEmployee,
      @NonNull TextInputLayout textInputLayoutTruck, @NonNull TextView titleModule,
      @NonNull LinearLayout titleSort, @NonNull AutoCompleteTextView truckSpinner,
      @NonNull TextView tvClear, @NonNull TextView tvSortOrders) {
    this.rootView = rootView;
    this.barCode = barCode;
    this.basePickTicket = basePickTicket;
    this.filters = filters;
    this.headerPick = headerPick;
    this.iconClear = iconClear;
    this.iconFilterPickTicket = iconFilterPickTicket;
    this.iconSortOrders = iconSortOrders;
    this.imgBackPick = imgBackPick;
    this.layoutFilterPick = layoutFilterPick;
    this.layoutFilterPickTicket = layoutFilterPickTicket;
    this.layoutFilterStorage = layoutFilterStorage;
    this.layoutFilterTruck = layoutFilterTruck;
    this.layoutGetData = layoutGetData;
    this.layoutMain = layoutMain;
    this.layoutSearch = layoutSearch;
    this.lblTitleSort = lblTitleSort;
    this.lineDivider = lineDivider;
    this.listStatus = listStatus;
    this.loadingText = loadingText;
    this.loadingView = loadingView;
    this.progressBarCyclic = progressBarCyclic;
    this.recyclerViewPickTickets = recyclerViewPickTickets;
    this.scannerView = scannerView;
    this.search = search;
    this.searchForm = searchForm;
    this.sortClear = sortClear;
    this.sortDescending = sortDescending;
    this.sortLayout = sortLayout;
    this.sortOrders = sortOrders;
    this.sortPickTickets = sortPickTickets;
    this.storageSpinner = storageSpinner;
    this.switchDescending = switchDescending;
    this.syncPickTicket = syncPickTicket;
    this.textEmpty = textEmpty;
    this.textInputLayoutEmployee = textInputLayoutEmployee;
    this.textInputLayoutTruck = textInputLayoutTruck;
    this.titleModule = titleModule;
    this.titleSort = titleSort;
    this.truckSpinner = truckSpinner;
    this.tvClear = tvClear;
    this.tvSortOrders = tvSortOrders;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPickTicketBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPickTicketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the root gets layout params generated by that parent. The inflater
    // is told not to attach, and attaching happens through addView below.
    View root = inflater.inflate(R.layout.activity_pick_ticket, parent, false);
    // With attachToParent true, parent must be non-null, because addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    // If bind throws, a root added to parent just above remains in parent, even though no binding
    // is returned for it.
    return bind(root);
  }

  @NonNull
  public static ActivityPickTicketBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      // Views are resolved in this order, so when several are missing the exception names the
      // first one reached here.
      id = R.id.barCode;
      // findChildViewById infers its return type from this variable. If the view under this ID has
      // another type, the assignment throws ClassCastException, not the missing-view exception
      // below.
      ImageView barCode = ViewBindings.findChildViewById(rootView, id);
      if (barCode == null) {
        break missingId;
      }

      // findChildViewById only descends into the root's children, so the root is taken by a cast.
      // If the layout's root is not a RelativeLayout, this line throws ClassCastException.
      RelativeLayout basePickTicket = (RelativeLayout) rootView;

      id = R.id.filters;
      RelativeLayout filters = ViewBindings.findChildViewById(rootView, id);
      if (filters == null) {
        break missingId;
      }

      id = R.id.headerPick;
      RelativeLayout headerPick = ViewBindings.findChildViewById(rootView, id);
      if (headerPick == null) {
        break missingId;
      }

      id = R.id.iconClear;
      ImageView iconClear = ViewBindings.findChildViewById(rootView, id);
      if (iconClear == null) {
        break missingId;
      }

      id = R.id.iconFilterPickTicket;
      ImageView iconFilterPickTicket = ViewBindings.findChildViewById(rootView, id);
      if (iconFilterPickTicket == null) {
        break missingId;
      }

      id = R.id.iconSortOrders;
      ImageView iconSortOrders = ViewBindings.findChildViewById(rootView, id);
      if (iconSortOrders == null) {
        break missingId;
      }

      id = R.id.imgBackPick;
      ImageView imgBackPick = ViewBindings.findChildViewById(rootView, id);
      if (imgBackPick == null) {
        break missingId;
      }

      id = R.id.layoutFilterPick;
      LinearLayout layoutFilterPick = ViewBindings.findChildViewById(rootView, id);
      if (layoutFilterPick == null) {
        break missingId;
      }

      id = R.id.layoutFilterPickTicket;
      RelativeLayout layoutFilterPickTicket = ViewBindings.findChildViewById(rootView, id);
      if (layoutFilterPickTicket == null) {
        break missingId;
      }

      id = R.id.layoutFilterStorage;
      RelativeLayout layoutFilterStorage = ViewBindings.findChildViewById(rootView, id);
      if (layoutFilterStorage == null) {
        break missingId;
      }

      id = R.id.layoutFilterTruck;
      RelativeLayout layoutFilterTruck = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.lblTitleSort;
      TextView lblTitleSort = ViewBindings.findChildViewById(rootView, id);
      if (lblTitleSort == null) {
        break missingId;
      }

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

      // The resource ID keeps its underscore form, while the variable and field use camel case.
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

      id = R.id.scannerView;
      // This lookup only needs the view to exist and be a ZXingScannerView. Nothing here touches
      // the camera, so binding works before any camera permission is granted.
      ZXingScannerView scannerView = ViewBindings.findChildViewById(rootView, id);
      if (scannerView == null) {
        break missingId;
      }

      id = R.id.search;
      // The variable's type decides which SearchView the lookup casts to. A layout declaring the
      // platform SearchView under this ID would fail here with ClassCastException.
      SearchView search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      id = R.id.searchForm;
      RelativeLayout searchForm = ViewBindings.findChildViewById(rootView, id);
      if (searchForm == null) {
        break missingId;
      }

      id = R.id.sortClear;
      LinearLayout sortClear = ViewBindings.findChildViewById(rootView, id);
      if (sortClear == null) {
        break missingId;
      }

      id = R.id.sortDescending;
      RelativeLayout sortDescending = ViewBindings.findChildViewById(rootView, id);
      if (sortDescending == null) {
        break missingId;
      }

      id = R.id.sortLayout;
      RelativeLayout sortLayout = ViewBindings.findChildViewById(rootView, id);
      if (sortLayout == null) {
        break missingId;
      }

      id = R.id.sortOrders;
      LinearLayout sortOrders = ViewBindings.findChildViewById(rootView, id);
      if (sortOrders == null) {
        break missingId;
      }

      id = R.id.sortPickTickets;
      ImageView sortPickTickets = ViewBindings.findChildViewById(rootView, id);
      if (sortPickTickets == null) {
        break missingId;
      }

      id = R.id.storageSpinner;
      AutoCompleteTextView storageSpinner = ViewBindings.findChildViewById(rootView, id);
      if (storageSpinner == null) {
        break missingId;
      }

      id = R.id.switchDescending;
      SwitchCompat switchDescending = ViewBindings.findChildViewById(rootView, id);
      if (switchDescending == null) {
        break missingId;
      }

      id = R.id.syncPickTicket;
      ImageView syncPickTicket = ViewBindings.findChildViewById(rootView, id);
      if (syncPickTicket == null) {
        break missingId;
      }

      // Another underscore ID mapped to a camel-case field, textEmpty.
      id = R.id.text_empty;
      TextView textEmpty = ViewBindings.findChildViewById(rootView, id);
      if (textEmpty == null) {
        break missingId;
      }

      id = R.id.textInputLayoutEmployee;
      // A TextInputLayout is found by its own ID. Any ID on its inner edit field is not looked up,
      // so that field can be missing without bind failing.
      TextInputLayout textInputLayoutEmployee = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayoutEmployee == null) {
        break missingId;
      }

      id = R.id.textInputLayoutTruck;
      TextInputLayout textInputLayoutTruck = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayoutTruck == null) {
        break missingId;
      }

      id = R.id.titleModule;
      TextView titleModule = ViewBindings.findChildViewById(rootView, id);
      if (titleModule == null) {
        break missingId;
      }

      id = R.id.titleSort;
      LinearLayout titleSort = ViewBindings.findChildViewById(rootView, id);
      if (titleSort == null) {
        break missingId;
      }

      id = R.id.truckSpinner;
      AutoCompleteTextView truckSpinner = ViewBindings.findChildViewById(rootView, id);
      if (truckSpinner == null) {
        break missingId;
      }

      id = R.id.tvClear;
      TextView tvClear = ViewBindings.findChildViewById(rootView, id);
      if (tvClear == null) {
        break missingId;
      }

      id = R.id.tvSortOrders;
      TextView tvSortOrders = ViewBindings.findChildViewById(rootView, id);
      if (tvSortOrders == null) {
        break missingId;
      }

      // The root is cast once more for rootView, so rootView and basePickTicket are the same
      // object. The argument order must match the constructor's parameter order exactly.
      return new ActivityPickTicketBinding((RelativeLayout) rootView, barCode, basePickTicket,
          filters, headerPick, iconClear, iconFilterPickTicket, iconSortOrders, imgBackPick,
          layoutFilterPick, layoutFilterPickTicket, layoutFilterStorage, layoutFilterTruck,
          layoutGetData, layoutMain, layoutSearch, lblTitleSort, lineDivider, listStatus, loadingText,
          loadingView, progressBarCyclic, recyclerViewPickTickets, scannerView, search, searchForm,
          sortClear, sortDescending, sortLayout, sortOrders, sortPickTickets, storageSpinner,
          switchDescending, syncPickTicket, textEmpty, textInputLayoutEmployee, textInputLayoutTruck,
          titleModule, titleSort, truckSpinner, tvClear, tvSortOrders);
    }
    // getResourceName turns the numeric ID back into its full name, for example "Missing required
    // view with ID: com.nortevik.wms:id/barCode". id always holds the last ID tried, which is the
    // one that came back null.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so both inflate overloads pass it straight to their
    // caller without declaring it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
