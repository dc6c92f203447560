/*
 * Holds typed references to the views of the activity_unload_truck layout, so an activity can
 * reach them without looking them up by id. A concrete subclass builds an instance through the
 * protected constructor, which passes the binding component, root view and local field count up to
 * ViewDataBinding and stores each view in a public final field. Callers get an instance from the
 * static inflate overloads, which inflate R.layout.activity_unload_truck through
 * ViewDataBinding.inflateInternal, or from bind, which wraps a view already inflated from that
 * layout. The overloads without a component argument fetch DataBindingUtil.getDefaultComponent()
 * and hand it on, so both paths end in the same inflate or bind call. After construction the set
 * of references never changes, and the binding keeps every view reachable for as long as the
 * binding itself is held.
 */
package com.nortevik.wms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.kyanogen.signatureview.SignatureView;
import com.nortevik.wms.R;

import me.dm7.barcodescanner.zxing.ZXingScannerView;

/**
 * Being abstract, this class cannot be created with new; instances come only from the static
 * factories at the bottom, which return the concrete subclass the data binding library maps to
 * this layout. It declares no binding variables or setters, so it serves as a view holder layered
 * on ViewDataBinding.
 */
public abstract class ActivityUnloadTruckBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton ApproveSummary;

  /**
   * Typed as a plain View rather than a button or text class, so only View methods such as
   * setOnClickListener or setVisibility are available on it without a cast.
   */
  @NonNull
  public final View ClearSign;

  /**
   * A TextView rather than a button; calling setOnClickListener on it also makes it clickable, as
   * View does for any view.
   */
  @NonNull
  public final TextView DoneSign;

  @NonNull
  public final RelativeLayout ResumeView;

  @NonNull
  public final AppCompatButton SignSummary;

  @NonNull
  public final LinearLayout SignSummaryMain;

  @NonNull
  public final RelativeLayout SignatureLayout;

  @NonNull
  public final LinearLayout backButton;

  @NonNull
  public final ImageView backCategoryChild;

  @NonNull
  public final TextView backInventory;

  @NonNull
  public final ImageView backInventoryImage;

  @NonNull
  public final RelativeLayout baseInventory;

  @NonNull
  public final LinearLayout btnAllInventory;

  @NonNull
  public final LinearLayout btnInfo;

  @NonNull
  public final RelativeLayout btnInventory;

  /**
   * One of five AppCompatButton fields, with ApproveSummary, SignSummary, btnStartApprove and
   * btnStartSummary; AppCompatButton extends Button, so any Button listener or styling call
   * applies.
   */
  @NonNull
  public final AppCompatButton btnSetAllToZero;

  @NonNull
  public final AppCompatButton btnStartApprove;

  @NonNull
  public final AppCompatButton btnStartSummary;

  @NonNull
  public final LinearLayout buttonsBottom;

  @NonNull
  public final RelativeLayout categoriesChildLayout;

  @NonNull
  public final RelativeLayout categoriesLayout;

  @NonNull
  public final TextView category;

  @NonNull
  public final TextView categorySelected;

  @NonNull
  public final ImageView closeImageNameFull;

  @NonNull
  public final LinearLayout closeSummary;

  @NonNull
  public final TextView countInventory;

  @NonNull
  public final TextView dateResume;

  @NonNull
  public final TextView dateResumeLabel;

  @NonNull
  public final LinearLayout dateResumeLayout;

  @NonNull
  public final TextView diff;

  @NonNull
  public final LinearLayout differencesLayout;

  /**
   * The edt fields are EditText, so their current input can be read back with getText(); the tv
   * fields with matching suffixes further down are plain TextView and only display text.
   */
  @NonNull
  public final EditText edtDifferenceNote;

  @NonNull
  public final EditText edtDifferenceReason;

  @NonNull
  public final EditText edtFromLocation;

  @NonNull
  public final EditText edtNote;

  @NonNull
  public final EditText edtRefNumber;

  @NonNull
  public final EditText edtToLocation;

  @NonNull
  public final EditText edtToWarehouse;

  @NonNull
  public final EditText edtUM;

  @NonNull
  public final EditText edtWarehouse;

  /**
   * This and expandableListView2 are separate view instances; an adapter or listener set on one
   * has no effect on the other.
   */
  @NonNull
  public final ExpandableListView expandableListView;

  @NonNull
  public final ExpandableListView expandableListView2;

  /**
   * The filter and sort containers are LinearLayout or RelativeLayout, so any click handling on
   * them is attached to the layout itself rather than to a button inside it.
   */
  @NonNull
  public final LinearLayout filterClear;

  @NonNull
  public final LinearLayout filterInStock;

  @NonNull
  public final RelativeLayout filterLayout;

  @NonNull
  public final LinearLayout filterNeverOrdered;

  @NonNull
  public final LinearLayout filterNew;

  @NonNull
  public final LinearLayout filterNotOnCart;

  @NonNull
  public final LinearLayout filterOnSale;

  @NonNull
  public final RelativeLayout globalLeftView;

  @NonNull
  public final RelativeLayout headerResume;

  @NonNull
  public final ImageView hideInfoLayout;

  @NonNull
  public final ImageView iconFilter;

  @NonNull
  public final ImageView iconInventory;

  @NonNull
  public final ImageView iconSort;

  @NonNull
  public final ImageView imageName;

  @NonNull
  public final ImageView imageNameFull;

  @NonNull
  public final ImageView imgAllInventory;

  @NonNull
  public final ImageView imgInfo;

  @NonNull
  public final RelativeLayout infoLayout;

  @NonNull
  public final RelativeLayout infoQueryLayout;

  @NonNull
  public final RelativeLayout inventoryLayout;

  @NonNull
  public final LinearLayout labelsTop;

  @NonNull
  public final LinearLayout layoutOptions;

  @NonNull
  public final TextView lblInfo;

  @NonNull
  public final TextView lblInventory;

  @NonNull
  public final TextView lblTitleFilter;

  @NonNull
  public final TextView lblTitleLocation;

  @NonNull
  public final TextView lblTitleReason;

  @NonNull
  public final TextView lblTitleSort;

  @NonNull
  public final TextView lblTitleWarehouse;

  /**
   * Like ClearSign, a bare View, limited to View methods unless cast.
   */
  @NonNull
  public final View line;

  @NonNull
  public final TextView loadingText;

  @NonNull
  public final RelativeLayout loadingView;

  @NonNull
  public final LinearLayout locationSelector;

  @NonNull
  public final RelativeLayout locationSelectorView;

  /**
   * main is just one RelativeLayout from the layout; it is not necessarily the view returned by
   * getRoot(), which comes separately through the constructor's _root argument.
   */
  @NonNull
  public final RelativeLayout main;

  @NonNull
  public final LinearLayout menuTabs;

  @NonNull
  public final TextView minus;

  @NonNull
  public final TextView movedQuantity;

  @NonNull
  public final RelativeLayout movedQuantityLayout;

  @NonNull
  public final TextView packSize;

  @NonNull
  public final TextView plus;

  @NonNull
  public final TextView prodCode;

  @NonNull
  public final TextView prodName;

  @NonNull
  public final ProgressBar progressBarCyclic;

  @NonNull
  public final TextView quantity;

  @NonNull
  public final LinearLayout reasonSelector;

  @NonNull
  public final RelativeLayout reasonSelectorView;

  /**
   * Each of the three RecyclerView fields shows nothing until the caller gives it a LayoutManager
   * and an adapter; they share neither.
   */
  @NonNull
  public final RecyclerView recyclerInventory;

  @NonNull
  public final RecyclerView recyclerInventoryItems;

  @NonNull
  public final RecyclerView recyclerSummary;

  @NonNull
  public final TextView referenceResume;

  @NonNull
  public final LinearLayout rightMenuInventory;

  @NonNull
  public final ImageView scanIconInventory;

  /**
   * A ZXingScannerView from the me.dm7 barcode scanner library; its camera preview runs only
   * between startCamera and stopCamera, so whoever owns this binding has to start and stop it in
   * step with its own lifecycle.
   */
  @NonNull
  public final ZXingScannerView scannerView;

  @NonNull
  public final ScrollView scrollInfoLayout;

  /**
   * The android.widget SearchView, not the appcompat one, so listeners set on it must be the
   * android.widget.SearchView interfaces such as OnQueryTextListener.
   */
  @NonNull
  public final SearchView searchInventory;

  /**
   * A SignatureView from com.kyanogen.signatureview; whatever is drawn is held by this view, so
   * reading or clearing the drawing goes through this field.
   */
  @NonNull
  public final SignatureView sign;

  @NonNull
  public final LinearLayout sortClear;

  @NonNull
  public final LinearLayout sortCode;

  @NonNull
  public final LinearLayout sortGroup;

  @NonNull
  public final RelativeLayout sortLayout;

  @NonNull
  public final LinearLayout sortName;

  @NonNull
  public final TextView stockFrom;

  @NonNull
  public final TextView stockTo;

  @NonNull
  public final LinearLayout titleFilter;

  @NonNull
  public final TextView titleInventory;

  @NonNull
  public final LinearLayout titleLocation;

  @NonNull
  public final LinearLayout titleReason;

  @NonNull
  public final LinearLayout titleSort;

  @NonNull
  public final LinearLayout titleWarehouse;

  @NonNull
  public final RelativeLayout topMenu;

  @NonNull
  public final RelativeLayout topViewInventory;

  @NonNull
  public final TextView tvDifferenceNote;

  @NonNull
  public final TextView tvDifferenceReason;

  @NonNull
  public final TextView tvFromLocation;

  @NonNull
  public final TextView tvNote;

  @NonNull
  public final TextView tvRefNumber;

  @NonNull
  public final TextView tvToLocation;

  @NonNull
  public final TextView tvToWarehouse;

  @NonNull
  public final TextView tvUM;

  @NonNull
  public final TextView tvWarehouse;

  @NonNull
  public final TextView upcCode;

  @NonNull
  public final RelativeLayout viewImageNameFull;

  @NonNull
  public final LinearLayout warehouseSelector;

  @NonNull
  public final RelativeLayout warehouseSelectorView;

  @NonNull
  public final TextView whFromResume;

  @NonNull
  public final TextView whFromResumeLabel;

  @NonNull
  public final LinearLayout whFromResumeLayout;

  @NonNull
  public final TextView whToResume;

  @NonNull
  public final TextView whToResumeLabel;

  @NonNull
  public final LinearLayout whToResumeLayout;

  /**
   * Parameters follow the field declaration order, capitalised names first and then alphabetical;
   * a subclass must pass them in exactly that order, because neighbouring parameters of the same
   * type, such as the long EditText run, would compile without error if swapped and silently bind
   * the wrong views.
   */
  protected ActivityUnloadTruckBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton ApproveSummary, View ClearSign, TextView DoneSign, RelativeLayout ResumeView,
      AppCompatButton SignSummary, LinearLayout SignSummaryMain, RelativeLayout SignatureLayout,
      LinearLayout backButton, ImageView backCategoryChild, TextView backInventory,
      ImageView backInventoryImage, RelativeLayout baseInventory, LinearLayout btnAllInventory,
      LinearLayout btnInfo, RelativeLayout btnInventory, AppCompatButton btnSetAllToZero,
      AppCompatButton btnStartApprove, AppCompatButton btnStartSummary, LinearLayout buttonsBottom,
      RelativeLayout categoriesChildLayout, RelativeLayout categoriesLayout, TextView category,
      TextView categorySelected, ImageView closeImageNameFull, LinearLayout closeSummary,
      TextView countInventory, TextView dateResume, TextView dateResumeLabel,
      LinearLayout dateResumeLayout, TextView diff, LinearLayout differencesLayout,
      EditText edtDifferenceNote, EditText edtDifferenceReason, EditText edtFromLocation,
      EditText edtNote, EditText edtRefNumber, EditText edtToLocation, EditText edtToWarehouse,
      EditText edtUM, EditText edtWarehouse, ExpandableListView expandableListView,
      ExpandableListView expandableListView2, LinearLayout filterClear, LinearLayout filterInStock,
      RelativeLayout filterLayout, LinearLayout filterNeverOrdered, LinearLayout filterNew,
      LinearLayout filterNotOnCart, LinearLayout filterOnSale, RelativeLayout globalLeftView,
      RelativeLayout headerResume, ImageView hideInfoLayout, ImageView iconFilter,
      ImageView iconInventory, ImageView iconSort, ImageView imageName, ImageView imageNameFull,
      ImageView imgAllInventory, ImageView imgInfo, RelativeLayout infoLayout,
      RelativeLayout infoQueryLayout, RelativeLayout inventoryLayout, LinearLayout labelsTop,
      LinearLayout layoutOptions, TextView lblInfo, TextView lblInventory, TextView lblTitleFilter,
      TextView lblTitleLocation, TextView lblTitleReason, TextView lblTitleSort,
      TextView lblTitleWarehouse, View line, TextView loadingText, RelativeLayout loadingView,
      LinearLayout locationSelector, RelativeLayout locationSelectorView, RelativeLayout main,
      LinearLayout menuTabs, TextView minus, TextView movedQuantity,
      RelativeLayout movedQuantityLayout, TextView packSize, TextView plus, TextView prodCode,
      TextView prodName, ProgressBar progressBarCyclic, TextView quantity,
      LinearLayout reasonSelector, RelativeLayout reasonSelectorView,
      RecyclerView recyclerInventory, RecyclerView recyclerInventoryItems,
      RecyclerView recyclerSummary, TextView referenceResume, LinearLayout rightMenuInventory,
      ImageView scanIconInventory, ZXingScannerView scannerView, ScrollView scrollInfoLayout,
      SearchView searchInventory, SignatureView sign, LinearLayout sortClear, LinearLayout sortCode,
      LinearLayout sortGroup, RelativeLayout sortLayout, LinearLayout sortName, TextView stockFrom,
      TextView stockTo, LinearLayout titleFilter, TextView titleInventory,
      LinearLayout titleLocation, LinearLayout titleReason, LinearLayout titleSort,
      LinearLayout titleWarehouse, RelativeLayout topMenu, RelativeLayout topViewInventory,
      TextView tvDifferenceNote, TextView tvDifferenceReason, TextView tvFromLocation,
      TextView tvNote, TextView tvRefNumber, TextView tvToLocation, TextView tvToWarehouse,
      TextView tvUM, TextView tvWarehouse, TextView upcCode, RelativeLayout viewImageNameFull,
      LinearLayout warehouseSelector, RelativeLayout warehouseSelectorView, TextView whFromResume,
      TextView whFromResumeLabel, LinearLayout whFromResumeLayout, TextView whToResume,
      TextView whToResumeLabel, LinearLayout whToResumeLayout) {
    // Java requires the super call first; the component, root view and local field count are
    // handed to ViewDataBinding unchanged before any field here is set.
    super(_bindingComponent, _root, _localFieldCount);
    // Each assignment stores the reference the subclass passed in; no lookup by id happens here,
    // so whatever view arrives in a parameter is exactly what callers see in the field of the same
    // name.
    this.ApproveSummary = ApproveSummary;
    this.ClearSign = ClearSign;
    this.DoneSign = DoneSign;
    this.ResumeView = ResumeView;
    this.SignSummary = SignSummary;
    this.SignSummaryMain = SignSummaryMain;
    this.SignatureLayout = SignatureLayout;
    this.backButton = backButton;
    this.backCategoryChild = backCategoryChild;
    this.backInventory = backInventory;
    this.backInventoryImage = backInventoryImage;
    this.baseInventory = baseInventory;
    this.btnAllInventory = btnAllInventory;
    this.btnInfo = btnInfo;
    this.btnInventory = btnInventory;
    this.btnSetAllToZero = btnSetAllToZero;
    this.btnStartApprove = btnStartApprove;
    this.btnStartSummary = btnStartSummary;
    this.buttonsBottom = buttonsBottom;
    this.categoriesChildLayout = categoriesChildLayout;
    this.categoriesLayout = categoriesLayout;
    this.category = category;
    this.categorySelected = categorySelected;
    this.closeImageNameFull = closeImageNameFull;
    this.closeSummary = closeSummary;
    this.countInventory = countInventory;
    this.dateResume = dateResume;
    this.dateResumeLabel = dateResumeLabel;
    this.dateResumeLayout = dateResumeLayout;
    this.diff = diff;
    this.differencesLayout = differencesLayout;
    this.edtDifferenceNote = edtDifferenceNote;
    this.edtDifferenceReason = edtDifferenceReason;
    this.edtFromLocation = edtFromLocation;
    this.edtNote = edtNote;
    this.edtRefNumber = edtRefNumber;
    this.edtToLocation = edtToLocation;
    this.edtToWarehouse = edtToWarehouse;
    this.edtUM = edtUM;
    this.edtWarehouse = edtWarehouse;
    this.expandableListView = expandableListView;
    this.expandableListView2 = expandableListView2;
    this.filterClear = filterClear;
    this.filterInStock = filterInStock;
    this.filterLayout = filterLayout;
    this.filterNeverOrdered = filterNeverOrdered;
    this.filterNew = filterNew;
    this.filterNotOnCart = filterNotOnCart;
    this.filterOnSale = filterOnSale;
    this.globalLeftView = globalLeftView;
    this.headerResume = headerResume;
    this.hideInfoLayout = hideInfoLayout;
    this.iconFilter = iconFilter;
    this.iconInventory = iconInventory;
    this.iconSort = iconSort;
    this.imageName = imageName;
    this.imageNameFull = imageNameFull;
    this.imgAllInventory = imgAllInventory;
    this.imgInfo = imgInfo;
    this.infoLayout = infoLayout;
    this.infoQueryLayout = infoQueryLayout;
    this.inventoryLayout = inventoryLayout;
    this.labelsTop = labelsTop;
    this.layoutOptions = layoutOptions;
    this.lblInfo = lblInfo;
    this.lblInventory = lblInventory;
    this.lblTitleFilter = lblTitleFilter;
    this.lblTitleLocation = lblTitleLocation;
    this.lblTitleReason = lblTitleReason;
    this.lblTitleSort = lblTitleSort;
    this.lblTitleWarehouse = lblTitleWarehouse;
    this.line = line;
    this.loadingText = loadingText;
    this.loadingView = loadingView;
    this.locationSelector = locationSelector;
    this.locationSelectorView = locationSelectorView;
    this.main = main;
    this.menuTabs = menuTabs;
    this.minus = minus;
    this.movedQuantity = movedQuantity;
    this.movedQuantityLayout = movedQuantityLayout;
    this.packSize = packSize;
    this.plus = plus;
    this.prodCode = prodCode;
    this.prodName = prodName;
    this.progressBarCyclic = progressBarCyclic;
    this.quantity = quantity;
    this.reasonSelector = reasonSelector;
    this.reasonSelectorView = reasonSelectorView;
    this.recyclerInventory = recyclerInventory;
    this.recyclerInventoryItems = recyclerInventoryItems;
    this.recyclerSummary = recyclerSummary;
    this.referenceResume = referenceResume;
    this.rightMenuInventory = rightMenuInventory;
    this.scanIconInventory = scanIconInventory;
    this.scannerView = scannerView;
    this.scrollInfoLayout = scrollInfoLayout;
    this.searchInventory = searchInventory;
    this.sign = sign;
    this.sortClear = sortClear;
    this.sortCode = sortCode;
    this.sortGroup = sortGroup;
    this.sortLayout = sortLayout;
    this.sortName = sortName;
    this.stockFrom = stockFrom;
    this.stockTo = stockTo;
    this.titleFilter = titleFilter;
    this.titleInventory = titleInventory;
    this.titleLocation = titleLocation;
    this.titleReason = titleReason;
    this.titleSort = titleSort;
    this.titleWarehouse = titleWarehouse;
    this.topMenu = topMenu;
    this.topViewInventory = topViewInventory;
    this.tvDifferenceNote = tvDifferenceNote;
    this.tvDifferenceReason = tvDifferenceReason;
    this.tvFromLocation = tvFromLocation;
    this.tvNote = tvNote;
    this.tvRefNumber = tvRefNumber;
    this.tvToLocation = tvToLocation;
    this.tvToWarehouse = tvToWarehouse;
    this.tvUM = tvUM;
    this.tvWarehouse = tvWarehouse;
    this.upcCode = upcCode;
    this.viewImageNameFull = viewImageNameFull;
    this.warehouseSelector = warehouseSelector;
    this.warehouseSelectorView = warehouseSelectorView;
    this.whFromResume = whFromResume;
    this.whFromResumeLabel = whFromResumeLabel;
    this.whFromResumeLayout = whFromResumeLayout;
    this.whToResume = whToResume;
    this.whToResumeLabel = whToResumeLabel;
    // This is the last assignment; no field is set anywhere else in the class, so once the
    // constructor returns the binding is complete.
    this.whToResumeLayout = whToResumeLayout;
  }

  /**
   * Delegates with the default component. Following LayoutInflater rules, with attachToRoot true
   * and a non-null root the new layout is added to root; with false, root only supplies layout
   * params, so inflate(inflater, container, false) yields a root view carrying container's params
   * but no parent.
   */
  @NonNull
  public static ActivityUnloadTruckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // DataBindingUtil.getDefaultComponent() returns null unless setDefaultComponent was called
    // earlier, and the overload below accepts a null component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes an explicit component, which ends up as the constructor's _bindingComponent; the
   * undeprecated overload above is the same call with the default component filled in.
   */
  @Deprecated
  @NonNull
  public static ActivityUnloadTruckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_unload_truck and creates the binding in one step;
    // the type argument makes the result come back already typed as this class.
    return ViewDataBinding.<ActivityUnloadTruckBinding>inflateInternal(inflater, R.layout.activity_unload_truck, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so, as with LayoutInflater and a null root, the layout's top-level
   * layout_ attributes have nothing to resolve against until the root view is attached somewhere,
   * for example by setContentView(binding.getRoot()).
   */
  @NonNull
  public static ActivityUnloadTruckBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityUnloadTruckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes null and false, the same pair the three-argument form would need to produce a
    // detached view.
    return ViewDataBinding.<ActivityUnloadTruckBinding>inflateInternal(inflater, R.layout.activity_unload_truck, null, false, component);
  }

  /**
   * For a view that was inflated elsewhere; the view must come from activity_unload_truck, because
   * the layout id passed down tells the library which binding to build for it.
   */
  @NonNull
  public static ActivityUnloadTruckBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityUnloadTruckBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because ViewDataBinding.bind is declared to return ViewDataBinding; the
    // layout id passed here is what ties the result to this class.
    return (ActivityUnloadTruckBinding)bind(component, view, R.layout.activity_unload_truck);
  }
}
