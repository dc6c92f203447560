/*
 * Holds typed references to the views of the activity_inventory layout, so screen code reaches
 * each view as a field instead of looking it up by id. Instances come from the static inflate
 * overloads, which inflate R.layout.activity_inventory, or from the bind overloads, which wrap a
 * root view of that layout that is already inflated. Both paths end in ViewDataBinding helpers
 * that take a binding component, and the shorter overloads fill it with
 * DataBindingUtil.getDefaultComponent(). The class is abstract and its constructor is protected,
 * so a concrete subclass supplies the view instances, and every field is final and fixed for the
 * life of the binding.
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
 * Extends ViewDataBinding, which keeps the root view, the binding component and the count of
 * tracked local fields. This class adds only the view fields and the static factory methods.
 */
public abstract class ActivityInventoryBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatButton ApproveSummary;

    /**
     * Typed only as View, not as a widget subclass. Only View methods such as setOnClickListener
     * or setVisibility are available on it without a cast.
     */
    @NonNull
    public final View ClearSign;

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
    public final AppCompatButton btnAddLocation;

    @NonNull
    public final LinearLayout btnAllInventory;

    @NonNull
    public final LinearLayout btnInfo;

    @NonNull
    public final RelativeLayout btnInventory;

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
     * One of two ExpandableListView fields. Each holds its own adapter and its own group expansion
     * state, so work done on one does not reach the other.
     */
    @NonNull
    public final ExpandableListView expandableListView;

    @NonNull
    public final ExpandableListView expandableListView2;

    @NonNull
    public final ImageView filterBIN;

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
    public final ImageView filterVendor;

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
    public final RelativeLayout infoItemLayout;

    @NonNull
    public final RelativeLayout infoLayout;

    @NonNull
    public final RelativeLayout infoQueryLayout;

    @NonNull
    public final RelativeLayout inventoryLayout;

    @NonNull
    public final LinearLayout labelsTop;

    @NonNull
    public final LinearLayout layoutFilterAdditional;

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
     * Also typed as a plain View, so it offers only layout and visibility control through this
     * binding.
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

    /**
     * A ProgressBar that sits beside loadingText and loadingView. Whether it spins or stops is
     * decided by the visibility its callers set, because this class never changes it.
     */
    @NonNull
    public final ProgressBar progressBarCyclic;

    @NonNull
    public final TextView quantity;

    @NonNull
    public final LinearLayout reasonSelector;

    @NonNull
    public final RelativeLayout reasonSelectorView;

    /**
     * First of three RecyclerView fields, with recyclerInventoryItems and recyclerSummary. A
     * RecyclerView draws no rows until an adapter and a layout manager have been set on it, so
     * callers must attach both to each list before any rows appear.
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
     * A ZXingScannerView from the barcode scanner library. It only shows a camera preview and
     * reports scan results once its owner starts the camera, and its owner must stop the camera
     * again when the screen goes away.
     */
    @NonNull
    public final ZXingScannerView scannerView;

    @NonNull
    public final ScrollView scrollInfoLayout;

    /**
     * This is the framework android.widget.SearchView and not the AppCompat one. Query listeners
     * and related types must therefore come from android.widget.SearchView.
     */
    @NonNull
    public final SearchView searchInventory;

    /**
     * A SignatureView from an external library. The signature drawn on it stays inside that view
     * until callers read it out.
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

    /**
     * Typed as EditText, as is spnVendor. Their values are read through getText() and not through
     * an adapter selection.
     */
    @NonNull
    public final EditText spnBIN;

    @NonNull
    public final EditText spnVendor;

    @NonNull
    public final TextView stockFrom;

    @NonNull
    public final TextView stockTo;

    @NonNull
    public final RelativeLayout titleFilter;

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
    public final TextView tvBIN;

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
    public final TextView tvVendor;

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
     * Takes the binding component, the root view, the local field count and then one argument for
     * each view field, in the same order the fields are declared. Because many arguments share a
     * type, for example dozens of TextView and LinearLayout parameters, a mistake in argument
     * order still compiles and only shows up as the wrong view sitting behind a field.
     */
    protected ActivityInventoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
        AppCompatButton ApproveSummary, View ClearSign, TextView DoneSign, RelativeLayout ResumeView,
        AppCompatButton SignSummary, LinearLayout SignSummaryMain, RelativeLayout SignatureLayout,
        LinearLayout backButton, ImageView backCategoryChild, TextView backInventory,
        ImageView backInventoryImage, RelativeLayout baseInventory, AppCompatButton btnAddLocation,
        LinearLayout btnAllInventory, LinearLayout btnInfo, RelativeLayout btnInventory,
        AppCompatButton btnStartApprove, AppCompatButton btnStartSummary, LinearLayout buttonsBottom,
        RelativeLayout categoriesChildLayout, RelativeLayout categoriesLayout, TextView category,
        TextView categorySelected, ImageView closeImageNameFull, LinearLayout closeSummary,
        TextView countInventory, TextView dateResume, TextView dateResumeLabel,
        LinearLayout dateResumeLayout, TextView diff, LinearLayout differencesLayout,
        EditText edtDifferenceNote, EditText edtDifferenceReason, EditText edtFromLocation,
        EditText edtNote, EditText edtRefNumber, EditText edtToLocation, EditText edtToWarehouse,
        EditText edtUM, EditText edtWarehouse, ExpandableListView expandableListView,
        ExpandableListView expandableListView2, ImageView filterBIN, LinearLayout filterClear,
        LinearLayout filterInStock, RelativeLayout filterLayout, LinearLayout filterNeverOrdered,
        LinearLayout filterNew, LinearLayout filterNotOnCart, LinearLayout filterOnSale,
        ImageView filterVendor, RelativeLayout globalLeftView, RelativeLayout headerResume,
        ImageView hideInfoLayout, ImageView iconFilter, ImageView iconInventory, ImageView iconSort,
        ImageView imageName, ImageView imageNameFull, ImageView imgAllInventory, ImageView imgInfo,
        RelativeLayout infoItemLayout, RelativeLayout infoLayout, RelativeLayout infoQueryLayout,
        RelativeLayout inventoryLayout, LinearLayout labelsTop,
        LinearLayout layoutFilterAdditional, LinearLayout layoutOptions, TextView lblInfo,
        TextView lblInventory, TextView lblTitleFilter, TextView lblTitleLocation,
        TextView lblTitleReason, TextView lblTitleSort, TextView lblTitleWarehouse, View line,
        TextView loadingText, RelativeLayout loadingView, LinearLayout locationSelector,
        RelativeLayout locationSelectorView, RelativeLayout main, LinearLayout menuTabs,
        TextView minus, TextView movedQuantity, RelativeLayout movedQuantityLayout,
        TextView packSize, TextView plus, TextView prodCode, TextView prodName,
        ProgressBar progressBarCyclic, TextView quantity, LinearLayout reasonSelector,
        RelativeLayout reasonSelectorView, RecyclerView recyclerInventory,
        RecyclerView recyclerInventoryItems, RecyclerView recyclerSummary, TextView referenceResume,
        LinearLayout rightMenuInventory, ImageView scanIconInventory, ZXingScannerView scannerView,
        ScrollView scrollInfoLayout, SearchView searchInventory, SignatureView sign,
        LinearLayout sortClear, LinearLayout sortCode, LinearLayout sortGroup,
        RelativeLayout sortLayout, LinearLayout sortName, EditText spnBIN, EditText spnVendor,
        TextView stockFrom, TextView stockTo, RelativeLayout titleFilter, TextView titleInventory,
        LinearLayout titleLocation, LinearLayout titleReason, LinearLayout titleSort,
        LinearLayout titleWarehouse, RelativeLayout topMenu, RelativeLayout topViewInventory,
        TextView tvBIN, TextView tvDifferenceNote, TextView tvDifferenceReason,
        TextView tvFromLocation, TextView tvNote, TextView tvRefNumber, TextView tvToLocation,
        TextView tvToWarehouse, TextView tvUM, TextView tvVendor, TextView tvWarehouse,
        TextView upcCode, RelativeLayout viewImageNameFull, LinearLayout warehouseSelector,
        RelativeLayout warehouseSelectorView, TextView whFromResume, TextView whFromResumeLabel,
        LinearLayout whFromResumeLayout, TextView whToResume, TextView whToResumeLabel,
        LinearLayout whToResumeLayout) {
        // Must run first so ViewDataBinding records the root view and component before any
        // subclass logic touches them. _localFieldCount tells the base class how many observable
        // local fields it must track.
        super(_bindingComponent, _root, _localFieldCount);
        // A plain one-to-one copy of each constructor argument into the final field of the same
        // name. Nothing is checked or changed, so the @NonNull promise on a field holds only if
        // the caller passes a non-null view.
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
        this.btnAddLocation = btnAddLocation;
        this.btnAllInventory = btnAllInventory;
        this.btnInfo = btnInfo;
        this.btnInventory = btnInventory;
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
        this.filterBIN = filterBIN;
        this.filterClear = filterClear;
        this.filterInStock = filterInStock;
        this.filterLayout = filterLayout;
        this.filterNeverOrdered = filterNeverOrdered;
        this.filterNew = filterNew;
        this.filterNotOnCart = filterNotOnCart;
        this.filterOnSale = filterOnSale;
        this.filterVendor = filterVendor;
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
        this.infoItemLayout = infoItemLayout;
        this.infoLayout = infoLayout;
        this.infoQueryLayout = infoQueryLayout;
        this.inventoryLayout = inventoryLayout;
        this.labelsTop = labelsTop;
        this.layoutFilterAdditional = layoutFilterAdditional;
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
        this.spnBIN = spnBIN;
        this.spnVendor = spnVendor;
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
        this.tvBIN = tvBIN;
        this.tvDifferenceNote = tvDifferenceNote;
        this.tvDifferenceReason = tvDifferenceReason;
        this.tvFromLocation = tvFromLocation;
        this.tvNote = tvNote;
        this.tvRefNumber = tvRefNumber;
        this.tvToLocation = tvToLocation;
        this.tvToWarehouse = tvToWarehouse;
        this.tvUM = tvUM;
        this.tvVendor = tvVendor;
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
        this.whToResumeLayout = whToResumeLayout;
    }

    /**
     * The usual entry point when inflating under a parent.
     */
    @NonNull
    public static ActivityInventoryBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes the default component, so the result matches the deprecated overload called with
        // DataBindingUtil.getDefaultComponent().
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Lets the caller pass an explicit binding component, typed here only as Object.
     */
    @NonNull
    @Deprecated
    public static ActivityInventoryBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates R.layout.activity_inventory under root. When attachToRoot is true the new
        // hierarchy is added to root; when false, root is used only for layout parameters and the
        // caller must add the returned root view itself. The explicit type argument lets the
        // generic inflateInternal return ActivityInventoryBinding with no cast.
        return ViewDataBinding.<ActivityInventoryBinding>inflateInternal(inflater, R.layout.activity_inventory, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent, for example before handing the root view to setContentView.
     */
    @NonNull
    public static ActivityInventoryBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with the default component to the two-argument overload, which fixes root to
        // null and attachToRoot to false.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Same as the one-argument form but with an explicit component.
     */
    @NonNull
    @Deprecated
    public static ActivityInventoryBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Because root is null and attachToRoot is false, the layout's root view is not attached
        // anywhere and gets no layout parameters from a parent. The caller must place getRoot()
        // into a window or parent themselves.
        return ViewDataBinding.<ActivityInventoryBinding>inflateInternal(inflater, R.layout.activity_inventory, null, false, component);
    }

    /**
     * Wraps a view that is already inflated and must be the root of R.layout.activity_inventory.
     * No new views are created.
     */
    public static ActivityInventoryBinding bind(@NonNull View view) {
        // Supplies DataBindingUtil.getDefaultComponent() as the component, matching the inflate
        // overloads that take no component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The component-taking variant of bind, for callers that must pass their own component.
     */
    @Deprecated
    public static ActivityInventoryBinding bind(@NonNull View view, @Nullable Object component) {
        // The base bind helper returns the general ViewDataBinding type for the given layout id,
        // so the cast narrows it to this class. The layout id passed here must match the layout
        // the view was inflated from.
        return (ActivityInventoryBinding)bind(component, view, R.layout.activity_inventory);
    }
}
