/*
 * Holds typed references to the views of the fragment_receive layout, so calling code can reach
 * each view as a field instead of looking it up by id. Callers get instances through the static
 * inflate and bind methods. These go through ViewDataBinding with R.layout.fragment_receive and a
 * binding component, which is DataBindingUtil.getDefaultComponent() when none is passed. The
 * protected constructor passes the binding component, root view and local field count to
 * ViewDataBinding, then stores each view argument in the final field of the same name. The fields
 * are final, so after construction every reference stays tied to the view tree the binding was
 * created with.
 */
package com.nortevik.wms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;
import com.nortevik.wms.R;

/**
 * Abstract, so `new FragmentReceiveBinding(...)` cannot be written. The objects that inflate and
 * bind return are instances of a concrete subclass obtained through ViewDataBinding, and callers
 * see them through this type.
 */
public abstract class FragmentReceiveBinding extends ViewDataBinding {
  @NonNull
  public final TextView Approve;

  @NonNull
  public final RelativeLayout ItemDetailLayout;

  @NonNull
  public final MaterialButton NoteSummary;

  @NonNull
  public final RelativeLayout ResumeView;

  @NonNull
  public final MaterialButton SignSummary;

  @NonNull
  public final TextView UMDetailLabel;

  @NonNull
  public final TextView UMDetailValue;

  @NonNull
  public final TextView accountId;

  @NonNull
  public final TextView accountName;

  /**
   * addBtn and lessBtn are MaterialButton, a Button subclass, so click listeners, enabled state
   * and Material styling calls such as setIconResource are available on them directly.
   */
  @NonNull
  public final MaterialButton addBtn;

  @NonNull
  public final ImageView addVendorItems;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final ImageView backItemDetail;

  @NonNull
  public final ImageView backItemForm;

  @NonNull
  public final ImageView backVendorItems;

  @NonNull
  public final RelativeLayout baseReceiveDetail;

  @NonNull
  public final TextView binLabelHeader;

  @NonNull
  public final MaterialButton btnOpenPOInfo;

  @NonNull
  public final MaterialButton btnReceive;

  /**
   * btnSummary is declared as TextView, unlike btnReceive and btnOpenPOInfo, which are
   * MaterialButton. Button-specific Material methods are not available on it without a cast,
   * though setOnClickListener works on any View.
   */
  @NonNull
  public final TextView btnSummary;

  @NonNull
  public final LinearLayout buttonsBottom;

  @NonNull
  public final ImageView closeSummary;

  @NonNull
  public final TextView datePO;

  @NonNull
  public final TextView dateResume;

  @NonNull
  public final TextView dateResumeLabel;

  @NonNull
  public final LinearLayout dateResumeLayout;

  @NonNull
  public final TextView descriptionNotFound;

  @NonNull
  public final TextView diffQtyItemForm;

  @NonNull
  public final TextView diffQtyItemFormLabel;

  @NonNull
  public final TextView diffQtyLabel;

  @NonNull
  public final TextView diffQtyValue;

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
  public final RelativeLayout headerItemLineTracking;

  @NonNull
  public final RelativeLayout headerResume;

  @NonNull
  public final LinearLayout headerSummary;

  @NonNull
  public final ImageView iconFilter;

  @NonNull
  public final ImageView iconFilterVendorItems;

  @NonNull
  public final ImageView iconSort;

  /**
   * infoLayout and layoutTracking are ScrollView. A ScrollView accepts only one direct child, so
   * any content scrolled inside them sits under a single container view.
   */
  @NonNull
  public final ScrollView infoLayout;

  @NonNull
  public final TextView itemCode;

  @NonNull
  public final ImageView itemImage;

  @NonNull
  public final TextView itemName;

  @NonNull
  public final TextView itemNumbersSummary;

  @NonNull
  public final ImageView ivAddItem;

  @NonNull
  public final ImageView ivIndicatorAddProduct;

  @NonNull
  public final ImageView ivItemNote;

  @NonNull
  public final ImageView ivItemPhoto;

  @NonNull
  public final LinearLayout labelsTop;

  @NonNull
  public final LinearLayout labelsTopItemForm;

  @NonNull
  public final RelativeLayout layoutBottom;

  @NonNull
  public final RelativeLayout layoutDifferenceNote;

  @NonNull
  public final RelativeLayout layoutItemForm;

  @NonNull
  public final LinearLayout layoutItemInfo;

  @NonNull
  public final RelativeLayout layoutItemPhoto;

  @NonNull
  public final RelativeLayout layoutMainForm;

  @NonNull
  public final RelativeLayout layoutNext;

  @NonNull
  public final RelativeLayout layoutNextItemForm;

  @NonNull
  public final RelativeLayout layoutNotFound;

  @NonNull
  public final RelativeLayout layoutPOItem;

  @NonNull
  public final RelativeLayout layoutPrev;

  @NonNull
  public final RelativeLayout layoutPrevItemForm;

  @NonNull
  public final RelativeLayout layoutReceived;

  @NonNull
  public final LinearLayout layoutRow2;

  @NonNull
  public final LinearLayout layoutRow3;

  @NonNull
  public final RelativeLayout layoutSearchVendorItems;

  @NonNull
  public final LinearLayout layoutTagTracking;

  @NonNull
  public final RelativeLayout layoutTopSummary;

  @NonNull
  public final ScrollView layoutTracking;

  @NonNull
  public final RelativeLayout layoutVendorItems;

  @NonNull
  public final TextView lblTitleFilter;

  @NonNull
  public final TextView lblTitleSort;

  @NonNull
  public final MaterialButton lessBtn;

  /**
   * lineDivider and lineDividerDetailPOInfo are typed as plain View. Only base View methods such
   * as setVisibility or setBackgroundColor can be called on them without a cast.
   */
  @NonNull
  public final View lineDivider;

  @NonNull
  public final View lineDividerDetailPOInfo;

  @NonNull
  public final TextView lineNumbers;

  @NonNull
  public final TextView lineNumbersSummary;

  @NonNull
  public final TextView lineNumbersSummaryLabel;

  @NonNull
  public final TextView loadingText;

  @NonNull
  public final RelativeLayout loadingView;

  @NonNull
  public final TextView lotLabelHeader;

  @NonNull
  public final RelativeLayout mainLayoutQty;

  @NonNull
  public final RelativeLayout menuTabs;

  @NonNull
  public final TextView mountPO;

  /**
   * nextItem, nextItemItemForm, previoItem and previoItemItemForm are ImageButton, while the back,
   * scan and add icons are ImageView. ImageButton extends ImageView, so code written against
   * ImageView methods such as setImageResource works on all of them.
   */
  @NonNull
  public final ImageButton nextItem;

  @NonNull
  public final ImageButton nextItemItemForm;

  @NonNull
  public final TextView numberPO;

  @NonNull
  public final TextView partialPO;

  @NonNull
  public final TextView poQty;

  @NonNull
  public final TextView poQtyItemForm;

  @NonNull
  public final TextView poQtyItemFormLabel;

  @NonNull
  public final TextView poQtyLabel;

  @NonNull
  public final ImageButton previoItem;

  @NonNull
  public final ImageButton previoItemItemForm;

  /**
   * progressBarCyclic is a ProgressBar. In indeterminate mode it animates without a progress
   * value, and setProgress only has a visible effect in determinate mode.
   */
  @NonNull
  public final ProgressBar progressBarCyclic;

  @NonNull
  public final TextView qty;

  @NonNull
  public final TextView qtyLabelHeader;

  @NonNull
  public final RelativeLayout qtyLayout;

  @NonNull
  public final TextView qtyReceivedItemForm;

  @NonNull
  public final TextView qtyReceivedItemFormLabel;

  @NonNull
  public final TextView qtyReceivedLabel;

  @NonNull
  public final TextView qtyReceivedValue;

  @NonNull
  public final TextView qtyValue;

  /**
   * recyclerItemTracking, recyclerReceived, recyclerSummary and recyclerVendorItems are stored as
   * given. Nothing in this class sets an adapter or layout manager on them, so rows appear only
   * once the code holding the binding supplies those.
   */
  @NonNull
  public final RecyclerView recyclerItemTracking;

  @NonNull
  public final RecyclerView recyclerReceived;

  @NonNull
  public final RecyclerView recyclerSummary;

  @NonNull
  public final RecyclerView recyclerVendorItems;

  @NonNull
  public final TextView refNumber;

  @NonNull
  public final LinearLayout refNumberLayout;

  @NonNull
  public final TextView refNumberText;

  /**
   * refNumberValue and warehouseNameValue are EditText. Their getText() returns an Editable, not a
   * String, so comparisons and parsing need toString() first.
   */
  @NonNull
  public final EditText refNumberValue;

  @NonNull
  public final TextView referenceResume;

  @NonNull
  public final LinearLayout rightMenuItemDetail;

  @NonNull
  public final LinearLayout rightMenuItemForm;

  @NonNull
  public final LinearLayout rightMenuReceive;

  @NonNull
  public final LinearLayout rightMenuVendorItems;

  @NonNull
  public final MaterialButton saveItemTracking;

  @NonNull
  public final ImageView scanIconItemDetail;

  @NonNull
  public final ImageView scanIconItemForm;

  @NonNull
  public final ImageView scanIconReceive;

  @NonNull
  public final ImageView scanIconVendorItems;

  /**
   * This SearchView is androidx.appcompat.widget.SearchView, per the imports, not
   * android.widget.SearchView. Query listeners set on it must implement the appcompat class's own
   * nested OnQueryTextListener interface.
   */
  @NonNull
  public final SearchView searchVendorItems;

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
  public final LinearLayout tabMainReceive;

  @NonNull
  public final LinearLayout tabNavigator;

  @NonNull
  public final LinearLayout tabNavigatorItemForm;

  /**
   * textInputUnitTypeCodeItemForm is a Material TextInputLayout. Calls such as setError and
   * setHint on it change the decoration it draws around its text field. The value itself is read
   * from the separate unitTypeCodeItemForm field.
   */
  @NonNull
  public final TextInputLayout textInputUnitTypeCodeItemForm;

  @NonNull
  public final TextView textItemPhoto;

  @NonNull
  public final LinearLayout titleFilter;

  @NonNull
  public final TextView titleForm;

  @NonNull
  public final TextView titleItemDetail;

  @NonNull
  public final TextView titleNotFound;

  @NonNull
  public final TextView titleReceive;

  @NonNull
  public final LinearLayout titleSort;

  @NonNull
  public final TextView titleSummary;

  @NonNull
  public final TextView titleVendorItems;

  @NonNull
  public final RelativeLayout topItemDetail;

  @NonNull
  public final RelativeLayout topItemForm;

  @NonNull
  public final RelativeLayout topMenu;

  @NonNull
  public final RelativeLayout topVendorItems;

  @NonNull
  public final TextView totalQty;

  @NonNull
  public final TextView totalWeight;

  @NonNull
  public final TextView totalWeightSummmary;

  /**
   * unitTypeCodeItemForm is an AutoCompleteTextView. Its drop-down suggestions come from an
   * adapter passed to setAdapter, and no adapter is set in this class.
   */
  @NonNull
  public final AutoCompleteTextView unitTypeCodeItemForm;

  @NonNull
  public final TextView unitTypeLabelHeader;

  @NonNull
  public final TextView upcCode;

  @NonNull
  public final LinearLayout warehouseLayout;

  @NonNull
  public final TextView warehouseName;

  @NonNull
  public final EditText warehouseNameValue;

  @NonNull
  public final TextView whFromResume;

  @NonNull
  public final TextView whFromResumeLabel;

  @NonNull
  public final LinearLayout whFromResumeLayout;

  /**
   * Every argument after _localFieldCount is positional and many share a type. For example,
   * Approve, UMDetailLabel and UMDetailValue are all TextView, so swapping two TextView arguments
   * still compiles but stores each view in the other's field. The parameter order follows the
   * field declaration order, and both must change together when a view is added or removed.
   */
  protected FragmentReceiveBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView Approve, RelativeLayout ItemDetailLayout, MaterialButton NoteSummary,
      RelativeLayout ResumeView, MaterialButton SignSummary, TextView UMDetailLabel,
      TextView UMDetailValue, TextView accountId, TextView accountName, MaterialButton addBtn,
      ImageView addVendorItems, ImageView backButton, ImageView backItemDetail,
      ImageView backItemForm, ImageView backVendorItems, RelativeLayout baseReceiveDetail,
      TextView binLabelHeader, MaterialButton btnOpenPOInfo, MaterialButton btnReceive,
      TextView btnSummary, LinearLayout buttonsBottom, ImageView closeSummary, TextView datePO,
      TextView dateResume, TextView dateResumeLabel, LinearLayout dateResumeLayout,
      TextView descriptionNotFound, TextView diffQtyItemForm, TextView diffQtyItemFormLabel,
      TextView diffQtyLabel, TextView diffQtyValue, LinearLayout filterClear,
      LinearLayout filterInStock, RelativeLayout filterLayout, LinearLayout filterNeverOrdered,
      LinearLayout filterNew, LinearLayout filterNotOnCart, LinearLayout filterOnSale,
      RelativeLayout headerItemLineTracking, RelativeLayout headerResume,
      LinearLayout headerSummary, ImageView iconFilter, ImageView iconFilterVendorItems,
      ImageView iconSort, ScrollView infoLayout, TextView itemCode, ImageView itemImage,
      TextView itemName, TextView itemNumbersSummary, ImageView ivAddItem,
      ImageView ivIndicatorAddProduct, ImageView ivItemNote, ImageView ivItemPhoto,
      LinearLayout labelsTop, LinearLayout labelsTopItemForm, RelativeLayout layoutBottom,
      RelativeLayout layoutDifferenceNote, RelativeLayout layoutItemForm,
      LinearLayout layoutItemInfo, RelativeLayout layoutItemPhoto, RelativeLayout layoutMainForm,
      RelativeLayout layoutNext, RelativeLayout layoutNextItemForm, RelativeLayout layoutNotFound,
      RelativeLayout layoutPOItem, RelativeLayout layoutPrev, RelativeLayout layoutPrevItemForm,
      RelativeLayout layoutReceived, LinearLayout layoutRow2, LinearLayout layoutRow3,
      RelativeLayout layoutSearchVendorItems, LinearLayout layoutTagTracking,
      RelativeLayout layoutTopSummary, ScrollView layoutTracking, RelativeLayout layoutVendorItems,
      TextView lblTitleFilter, TextView lblTitleSort, MaterialButton lessBtn, View lineDivider,
      View lineDividerDetailPOInfo, TextView lineNumbers, TextView lineNumbersSummary,
      TextView lineNumbersSummaryLabel, TextView loadingText, RelativeLayout loadingView,
      TextView lotLabelHeader, RelativeLayout mainLayoutQty, RelativeLayout menuTabs,
      TextView mountPO, ImageButton nextItem, ImageButton nextItemItemForm, TextView numberPO,
      TextView partialPO, TextView poQty, TextView poQtyItemForm, TextView poQtyItemFormLabel,
      TextView poQtyLabel, ImageButton previoItem, ImageButton previoItemItemForm,
      ProgressBar progressBarCyclic, TextView qty, TextView qtyLabelHeader,
      RelativeLayout qtyLayout, TextView qtyReceivedItemForm, TextView qtyReceivedItemFormLabel,
      TextView qtyReceivedLabel, TextView qtyReceivedValue, TextView qtyValue,
      RecyclerView recyclerItemTracking, RecyclerView recyclerReceived, RecyclerView recyclerSummary,
      RecyclerView recyclerVendorItems, TextView refNumber, LinearLayout refNumberLayout,
      TextView refNumberText, EditText refNumberValue, TextView referenceResume,
      LinearLayout rightMenuItemDetail, LinearLayout rightMenuItemForm,
      LinearLayout rightMenuReceive, LinearLayout rightMenuVendorItems,
      MaterialButton saveItemTracking, ImageView scanIconItemDetail, ImageView scanIconItemForm,
      ImageView scanIconReceive, ImageView scanIconVendorItems, SearchView searchVendorItems,
      LinearLayout sortClear, LinearLayout sortCode, LinearLayout sortGroup,
      RelativeLayout sortLayout, LinearLayout sortName, LinearLayout tabMainReceive,
      LinearLayout tabNavigator, LinearLayout tabNavigatorItemForm,
      TextInputLayout textInputUnitTypeCodeItemForm, TextView textItemPhoto,
      LinearLayout titleFilter, TextView titleForm, TextView titleItemDetail,
      TextView titleNotFound, TextView titleReceive, LinearLayout titleSort,
      TextView titleSummary, TextView titleVendorItems, RelativeLayout topItemDetail,
      RelativeLayout topItemForm, RelativeLayout topMenu, RelativeLayout topVendorItems,
      TextView totalQty, TextView totalWeight, TextView totalWeightSummmary,
      AutoCompleteTextView unitTypeCodeItemForm, TextView unitTypeLabelHeader, TextView upcCode,
      LinearLayout warehouseLayout, TextView warehouseName, EditText warehouseNameValue,
      TextView whFromResume, TextView whFromResumeLabel, LinearLayout whFromResumeLayout) {
    // Java requires the super call first. ViewDataBinding keeps the root view, which getRoot()
    // later returns, keeps the binding component, and uses the local field count for its tracking
    // of observable variables. All three are forwarded unchanged.
    super(_bindingComponent, _root, _localFieldCount);
    // Each view argument goes into the field of the same name. Because the fields are final, this
    // block is the only place they can be assigned, and a null argument would leave a
    // @NonNull-annotated field holding null.
    this.Approve = Approve;
    this.ItemDetailLayout = ItemDetailLayout;
    this.NoteSummary = NoteSummary;
    this.ResumeView = ResumeView;
    this.SignSummary = SignSummary;
    this.UMDetailLabel = UMDetailLabel;
    this.UMDetailValue = UMDetailValue;
    this.accountId = accountId;
    this.accountName = accountName;
    this.addBtn = addBtn;
    this.addVendorItems = addVendorItems;
    this.backButton = backButton;
    this.backItemDetail = backItemDetail;
    this.backItemForm = backItemForm;
    this.backVendorItems = backVendorItems;
    this.baseReceiveDetail = baseReceiveDetail;
    this.binLabelHeader = binLabelHeader;
    this.btnOpenPOInfo = btnOpenPOInfo;
    this.btnReceive = btnReceive;
    this.btnSummary = btnSummary;
    this.buttonsBottom = buttonsBottom;
    this.closeSummary = closeSummary;
    this.datePO = datePO;
    this.dateResume = dateResume;
    this.dateResumeLabel = dateResumeLabel;
    this.dateResumeLayout = dateResumeLayout;
    this.descriptionNotFound = descriptionNotFound;
    this.diffQtyItemForm = diffQtyItemForm;
    this.diffQtyItemFormLabel = diffQtyItemFormLabel;
    this.diffQtyLabel = diffQtyLabel;
    this.diffQtyValue = diffQtyValue;
    this.filterClear = filterClear;
    this.filterInStock = filterInStock;
    this.filterLayout = filterLayout;
    this.filterNeverOrdered = filterNeverOrdered;
    this.filterNew = filterNew;
    this.filterNotOnCart = filterNotOnCart;
    this.filterOnSale = filterOnSale;
    this.headerItemLineTracking = headerItemLineTracking;
    this.headerResume = headerResume;
    this.headerSummary = headerSummary;
    this.iconFilter = iconFilter;
    this.iconFilterVendorItems = iconFilterVendorItems;
    this.iconSort = iconSort;
    this.infoLayout = infoLayout;
    this.itemCode = itemCode;
    this.itemImage = itemImage;
    this.itemName = itemName;
    this.itemNumbersSummary = itemNumbersSummary;
    this.ivAddItem = ivAddItem;
    this.ivIndicatorAddProduct = ivIndicatorAddProduct;
    this.ivItemNote = ivItemNote;
    this.ivItemPhoto = ivItemPhoto;
    this.labelsTop = labelsTop;
    this.labelsTopItemForm = labelsTopItemForm;
    this.layoutBottom = layoutBottom;
    this.layoutDifferenceNote = layoutDifferenceNote;
    this.layoutItemForm = layoutItemForm;
    this.layoutItemInfo = layoutItemInfo;
    this.layoutItemPhoto = layoutItemPhoto;
    this.layoutMainForm = layoutMainForm;
    this.layoutNext = layoutNext;
    this.layoutNextItemForm = layoutNextItemForm;
    this.layoutNotFound = layoutNotFound;
    this.layoutPOItem = layoutPOItem;
    this.layoutPrev = layoutPrev;
    this.layoutPrevItemForm = layoutPrevItemForm;
    this.layoutReceived = layoutReceived;
    this.layoutRow2 = layoutRow2;
    this.layoutRow3 = layoutRow3;
    this.layoutSearchVendorItems = layoutSearchVendorItems;
    this.layoutTagTracking = layoutTagTracking;
    this.layoutTopSummary = layoutTopSummary;
    this.layoutTracking = layoutTracking;
    this.layoutVendorItems = layoutVendorItems;
    this.lblTitleFilter = lblTitleFilter;
    this.lblTitleSort = lblTitleSort;
    this.lessBtn = lessBtn;
    this.lineDivider = lineDivider;
    this.lineDividerDetailPOInfo = lineDividerDetailPOInfo;
    this.lineNumbers = lineNumbers;
    this.lineNumbersSummary = lineNumbersSummary;
    this.lineNumbersSummaryLabel = lineNumbersSummaryLabel;
    this.loadingText = loadingText;
    this.loadingView = loadingView;
    this.lotLabelHeader = lotLabelHeader;
    this.mainLayoutQty = mainLayoutQty;
    this.menuTabs = menuTabs;
    this.mountPO = mountPO;
    this.nextItem = nextItem;
    this.nextItemItemForm = nextItemItemForm;
    this.numberPO = numberPO;
    this.partialPO = partialPO;
    this.poQty = poQty;
    this.poQtyItemForm = poQtyItemForm;
    this.poQtyItemFormLabel = poQtyItemFormLabel;
    this.poQtyLabel = poQtyLabel;
    this.previoItem = previoItem;
    this.previoItemItemForm = previoItemItemForm;
    this.progressBarCyclic = progressBarCyclic;
    this.qty = qty;
    this.qtyLabelHeader = qtyLabelHeader;
    this.qtyLayout = qtyLayout;
    this.qtyReceivedItemForm = qtyReceivedItemForm;
    this.qtyReceivedItemFormLabel = qtyReceivedItemFormLabel;
    this.qtyReceivedLabel = qtyReceivedLabel;
    this.qtyReceivedValue = qtyReceivedValue;
    this.qtyValue = qtyValue;
    this.recyclerItemTracking = recyclerItemTracking;
    this.recyclerReceived = recyclerReceived;
    this.recyclerSummary = recyclerSummary;
    this.recyclerVendorItems = recyclerVendorItems;
    this.refNumber = refNumber;
    this.refNumberLayout = refNumberLayout;
    this.refNumberText = refNumberText;
    this.refNumberValue = refNumberValue;
    this.referenceResume = referenceResume;
    this.rightMenuItemDetail = rightMenuItemDetail;
    this.rightMenuItemForm = rightMenuItemForm;
    this.rightMenuReceive = rightMenuReceive;
    this.rightMenuVendorItems = rightMenuVendorItems;
    this.saveItemTracking = saveItemTracking;
    this.scanIconItemDetail = scanIconItemDetail;
    this.scanIconItemForm = scanIconItemForm;
    this.scanIconReceive = scanIconReceive;
    this.scanIconVendorItems = scanIconVendorItems;
    this.searchVendorItems = searchVendorItems;
    this.sortClear = sortClear;
    this.sortCode = sortCode;
    this.sortGroup = sortGroup;
    this.sortLayout = sortLayout;
    this.sortName = sortName;
    this.tabMainReceive = tabMainReceive;
    this.tabNavigator = tabNavigator;
    this.tabNavigatorItemForm = tabNavigatorItemForm;
    this.textInputUnitTypeCodeItemForm = textInputUnitTypeCodeItemForm;
    this.textItemPhoto = textItemPhoto;
    this.titleFilter = titleFilter;
    this.titleForm = titleForm;
    this.titleItemDetail = titleItemDetail;
    this.titleNotFound = titleNotFound;
    this.titleReceive = titleReceive;
    this.titleSort = titleSort;
    this.titleSummary = titleSummary;
    this.titleVendorItems = titleVendorItems;
    this.topItemDetail = topItemDetail;
    this.topItemForm = topItemForm;
    this.topMenu = topMenu;
    this.topVendorItems = topVendorItems;
    this.totalQty = totalQty;
    this.totalWeight = totalWeight;
    this.totalWeightSummmary = totalWeightSummmary;
    this.unitTypeCodeItemForm = unitTypeCodeItemForm;
    this.unitTypeLabelHeader = unitTypeLabelHeader;
    this.upcCode = upcCode;
    this.warehouseLayout = warehouseLayout;
    this.warehouseName = warehouseName;
    this.warehouseNameValue = warehouseNameValue;
    this.whFromResume = whFromResume;
    this.whFromResumeLabel = whFromResumeLabel;
    this.whFromResumeLayout = whFromResumeLayout;
  }

  /**
   * Delegates to the four-argument overload with the default binding component, which is whatever
   * DataBindingUtil.setDefaultComponent last stored and may be null. With attachToRoot true,
   * LayoutInflater adds the inflated tree to root. With false, a non-null root only supplies
   * layout parameters for the top view. A Fragment's onCreateView usually passes its container and
   * false, because the fragment manager adds the view itself.
   */
  @NonNull
  public static FragmentReceiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentReceiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentReceiveBinding>inflateInternal(inflater, R.layout.fragment_receive, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent. The call goes inflate(inflater), then inflate(inflater, default
   * component), then inflateInternal(inflater, R.layout.fragment_receive, null, false, component).
   * With no parent ViewGroup, LayoutInflater cannot build LayoutParams from the top view's
   * layout_width and layout_height, so these take effect only once the view is added to a parent
   * with its own parameters.
   */
  @NonNull
  public static FragmentReceiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentReceiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes null and false explicitly. attachToRoot must be false here because there is no parent
    // to attach to, and asking LayoutInflater to attach to a null root throws an InflateException.
    return ViewDataBinding.<FragmentReceiveBinding>inflateInternal(inflater, R.layout.fragment_receive, null, false, component);
  }

  public static FragmentReceiveBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentReceiveBinding bind(@NonNull View view, @Nullable Object component) {
    // The three-argument bind call resolves to ViewDataBinding's static bind(Object, View, int),
    // not to an overload in this class, because this class declares bind only with one or two
    // parameters. That method's result is typed as ViewDataBinding, hence the cast, which throws
    // ClassCastException if a binding of another class comes back.
    return (FragmentReceiveBinding)bind(component, view, R.layout.fragment_receive);
  }
}
