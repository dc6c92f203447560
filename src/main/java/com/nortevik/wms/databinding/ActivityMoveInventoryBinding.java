/*
 * Gives typed access to the views of the activity_move_inventory layout through the androidx data
 * binding library. The constructor receives one view per public final field and stores it, so
 * callers reach views by field rather than by id lookup. The inflate overloads pass
 * R.layout.activity_move_inventory to ViewDataBinding.inflateInternal. The bind overloads pass the
 * same layout id to ViewDataBinding.bind for a view tree that already exists. Overloads without a
 * component argument forward to the deprecated ones with DataBindingUtil.getDefaultComponent(), so
 * each path ends in one of two library calls.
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
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;
import com.nortevik.wms.R;

import me.dm7.barcodescanner.zxing.ZXingScannerView;

/**
 * Abstract, so it is never built directly: a subclass such as ActivityMoveInventoryBindingImpl
 * maps the inflated tree and hands each view to the protected constructor, and the static
 * factories return whichever concrete binding the library resolves for the layout.
 */
public abstract class ActivityMoveInventoryBinding extends ViewDataBinding {
  /**
   * Each field is final and assigned once in the constructor. Its name equals the view id in the
   * layout (the implementation looks up R.id.Approve, R.id.NoteSummary and so on), and its
   * declared type is the cast applied to that view. If the layout changes a view's class, the
   * field, the constructor parameter and the cast must change together, or mapping fails with a
   * ClassCastException.
   */
  @NonNull
  public final TextView Approve;

  @NonNull
  public final MaterialButton NoteSummary;

  @NonNull
  public final MaterialButton SignSummary;

  @NonNull
  public final TextView UMDetailLabel;

  @NonNull
  public final MaterialButton addBtnForm;

  @NonNull
  public final ImageView addItems;

  @NonNull
  public final ImageView backButton;

  /**
   * The layout's root view: the implementation fills it from slot 0 of the mapped array, and it is
   * the one field with no entry in the id-to-slot table.
   */
  @NonNull
  public final RelativeLayout baseLayout;

  @NonNull
  public final TextView binLabelHeader;

  @NonNull
  public final TextView btnDone;

  @NonNull
  public final TextView btnNext;

  @NonNull
  public final ImageView confirmBtn;

  @NonNull
  public final TextView descriptionNotFound;

  @NonNull
  public final ImageView filterItems;

  @NonNull
  public final RelativeLayout formPrevAdjustment;

  @NonNull
  public final LinearLayout fromWarehouseLayout;

  @NonNull
  public final TextView fromWarehouseName;

  @NonNull
  public final EditText fromWarehouseNameValue;

  @NonNull
  public final RelativeLayout headerItemLineTracking;

  @NonNull
  public final ImageView imageItem;

  /**
   * Animation view from the Lottie library rather than a platform widget; the binding only holds
   * the reference and does not start or stop the animation.
   */
  @NonNull
  public final LottieAnimationView imageLayoutAnimation;

  @NonNull
  public final TextView inStockItemFrom;

  @NonNull
  public final TextView inStockItemFromLabel;

  @NonNull
  public final TextView inStockItemTo;

  @NonNull
  public final TextView inStockItemToLabel;

  @NonNull
  public final ImageView ivAddItem;

  @NonNull
  public final ImageView ivIndicatorAddProduct;

  @NonNull
  public final ImageView ivItemNote;

  @NonNull
  public final LinearLayout labelsTopItemForm;

  @NonNull
  public final RelativeLayout layoutBottom;

  @NonNull
  public final RelativeLayout layoutDetailInfo;

  @NonNull
  public final LinearLayout layoutDetailInfoAdditional;

  @NonNull
  public final LinearLayout layoutDetailInfoTrackingMulti;

  @NonNull
  public final RelativeLayout layoutInfoFullScreen;

  @NonNull
  public final LinearLayout layoutInfoItem;

  @NonNull
  public final RelativeLayout layoutItemForm;

  @NonNull
  public final RelativeLayout layoutMainForm;

  @NonNull
  public final RelativeLayout layoutNext;

  @NonNull
  public final RelativeLayout layoutNextItemForm;

  @NonNull
  public final RelativeLayout layoutNotFound;

  @NonNull
  public final RelativeLayout layoutPrev;

  @NonNull
  public final RelativeLayout layoutPrevItemForm;

  @NonNull
  public final LinearLayout layoutQtyDetailAdditional;

  @NonNull
  public final RelativeLayout layoutSearch;

  @NonNull
  public final LinearLayout layoutTagTracking;

  @NonNull
  public final ScrollView layoutTracking;

  @NonNull
  public final MaterialButton lessBtnForm;

  /**
   * Typed as plain View, so only View methods are reachable without a further cast.
   */
  @NonNull
  public final View lineDivider;

  @NonNull
  public final TextView loadingText;

  @NonNull
  public final RelativeLayout loadingView;

  @NonNull
  public final TextView lotLabelHeader;

  @NonNull
  public final RelativeLayout mainLayoutQty;

  @NonNull
  public final RelativeLayout mainList;

  @NonNull
  public final ImageButton nextItem;

  @NonNull
  public final ImageButton nextItemItemForm;

  @NonNull
  public final LinearLayout optionsBottom;

  @NonNull
  public final ImageButton previoItem;

  @NonNull
  public final ImageButton previoItemItemForm;

  @NonNull
  public final TextView qty;

  @NonNull
  public final RelativeLayout qtyLayout;

  @NonNull
  public final TextView qtyValue;

  /**
   * One of two RecyclerViews (the other is recyclerViewItems); the binding stores only the
   * reference and assigns no adapter or data to either list.
   */
  @NonNull
  public final RecyclerView recyclerItemTracking;

  @NonNull
  public final RecyclerView recyclerViewItems;

  @NonNull
  public final LinearLayout refNumberLayout;

  @NonNull
  public final TextView refNumberText;

  @NonNull
  public final EditText refNumberValue;

  @NonNull
  public final LinearLayout rightMenuReceive;

  @NonNull
  public final MaterialButton saveItemTracking;

  @NonNull
  public final ImageView scanIcon;

  /**
   * Camera barcode scanner view from the me.dm7 ZXing scanner library; as with every field, the
   * binding holds the view but never starts or stops the camera.
   */
  @NonNull
  public final ZXingScannerView scannerView;

  @NonNull
  public final ScrollView scrollInfoItem;

  /**
   * The androidx.appcompat SearchView, not android.widget.SearchView; the layout's element must be
   * the appcompat class or the cast during mapping fails.
   */
  @NonNull
  public final SearchView search;

  @NonNull
  public final LinearLayout tabNavigator;

  @NonNull
  public final LinearLayout tabNavigatorItemForm;

  @NonNull
  public final TextInputLayout textInputUnitTypeCodeItemForm;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView titleNotFound;

  @NonNull
  public final LinearLayout toWarehouseLayout;

  @NonNull
  public final TextView toWarehouseName;

  @NonNull
  public final EditText toWarehouseNameValue;

  @NonNull
  public final RelativeLayout topMenu;

  @NonNull
  public final TextView tvItemCode;

  @NonNull
  public final TextView tvItemName;

  @NonNull
  public final TextView tvQuantityMoved;

  @NonNull
  public final TextView tvUM;

  @NonNull
  public final TextView tvUpcCode;

  @NonNull
  public final TextView umQtyLabelHeader;

  /**
   * The implementation's executeBindings writes nothing to this field, so any adapter of
   * suggestions for it has to be attached by other code.
   */
  @NonNull
  public final AutoCompleteTextView unitTypeCodeItemForm;

  /**
   * Receives the views in field-declaration order (capitalised names first, then the rest in
   * alphabetical order), plus the count of observable local fields, which the implementation
   * passes as 0. Many parameters share a type, such as the many TextViews. A subclass that passes
   * two of them in swapped positions still compiles, yet wires each field to the wrong view, so
   * the subclass's argument list has to follow this exact order.
   */
  protected ActivityMoveInventoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView Approve, MaterialButton NoteSummary, MaterialButton SignSummary,
      TextView UMDetailLabel, MaterialButton addBtnForm, ImageView addItems, ImageView backButton,
      RelativeLayout baseLayout, TextView binLabelHeader, TextView btnDone, TextView btnNext,
      ImageView confirmBtn, TextView descriptionNotFound, ImageView filterItems,
      RelativeLayout formPrevAdjustment, LinearLayout fromWarehouseLayout, TextView fromWarehouseName,
      EditText fromWarehouseNameValue, RelativeLayout headerItemLineTracking, ImageView imageItem,
      LottieAnimationView imageLayoutAnimation, TextView inStockItemFrom,
      TextView inStockItemFromLabel, TextView inStockItemTo, TextView inStockItemToLabel,
      ImageView ivAddItem, ImageView ivIndicatorAddProduct, ImageView ivItemNote,
      LinearLayout labelsTopItemForm, RelativeLayout layoutBottom, RelativeLayout layoutDetailInfo,
      LinearLayout layoutDetailInfoAdditional, LinearLayout layoutDetailInfoTrackingMulti,
      RelativeLayout layoutInfoFullScreen, LinearLayout layoutInfoItem,
      RelativeLayout layoutItemForm, RelativeLayout layoutMainForm, RelativeLayout layoutNext,
      RelativeLayout layoutNextItemForm, RelativeLayout layoutNotFound, RelativeLayout layoutPrev,
      RelativeLayout layoutPrevItemForm, LinearLayout layoutQtyDetailAdditional,
      RelativeLayout layoutSearch, LinearLayout layoutTagTracking, ScrollView layoutTracking,
      MaterialButton lessBtnForm, View lineDivider, TextView loadingText,
      RelativeLayout loadingView, TextView lotLabelHeader, RelativeLayout mainLayoutQty,
      RelativeLayout mainList, ImageButton nextItem, ImageButton nextItemItemForm,
      LinearLayout optionsBottom, ImageButton previoItem, ImageButton previoItemItemForm,
      TextView qty, RelativeLayout qtyLayout, TextView qtyValue,
      RecyclerView recyclerItemTracking, RecyclerView recyclerViewItems,
      LinearLayout refNumberLayout, TextView refNumberText, EditText refNumberValue,
      LinearLayout rightMenuReceive, MaterialButton saveItemTracking, ImageView scanIcon,
      ZXingScannerView scannerView, ScrollView scrollInfoItem, SearchView search,
      LinearLayout tabNavigator, LinearLayout tabNavigatorItemForm,
      TextInputLayout textInputUnitTypeCodeItemForm, TextView title, TextView titleNotFound,
      LinearLayout toWarehouseLayout, TextView toWarehouseName, EditText toWarehouseNameValue,
      RelativeLayout topMenu, TextView tvItemCode, TextView tvItemName, TextView tvQuantityMoved,
      TextView tvUM, TextView tvUpcCode, TextView umQtyLabelHeader,
      AutoCompleteTextView unitTypeCodeItemForm) {
    // Lets ViewDataBinding record the component, the root view and the local field count before
    // any field is assigned; the fields below are only references into a tree that is already
    // built.
    super(_bindingComponent, _root, _localFieldCount);
    this.Approve = Approve;
    this.NoteSummary = NoteSummary;
    this.SignSummary = SignSummary;
    this.UMDetailLabel = UMDetailLabel;
    this.addBtnForm = addBtnForm;
    this.addItems = addItems;
    this.backButton = backButton;
    this.baseLayout = baseLayout;
    this.binLabelHeader = binLabelHeader;
    this.btnDone = btnDone;
    this.btnNext = btnNext;
    this.confirmBtn = confirmBtn;
    this.descriptionNotFound = descriptionNotFound;
    this.filterItems = filterItems;
    this.formPrevAdjustment = formPrevAdjustment;
    this.fromWarehouseLayout = fromWarehouseLayout;
    this.fromWarehouseName = fromWarehouseName;
    this.fromWarehouseNameValue = fromWarehouseNameValue;
    this.headerItemLineTracking = headerItemLineTracking;
    this.imageItem = imageItem;
    this.imageLayoutAnimation = imageLayoutAnimation;
    this.inStockItemFrom = inStockItemFrom;
    this.inStockItemFromLabel = inStockItemFromLabel;
    this.inStockItemTo = inStockItemTo;
    this.inStockItemToLabel = inStockItemToLabel;
    this.ivAddItem = ivAddItem;
    this.ivIndicatorAddProduct = ivIndicatorAddProduct;
    this.ivItemNote = ivItemNote;
    this.labelsTopItemForm = labelsTopItemForm;
    this.layoutBottom = layoutBottom;
    this.layoutDetailInfo = layoutDetailInfo;
    this.layoutDetailInfoAdditional = layoutDetailInfoAdditional;
    this.layoutDetailInfoTrackingMulti = layoutDetailInfoTrackingMulti;
    this.layoutInfoFullScreen = layoutInfoFullScreen;
    this.layoutInfoItem = layoutInfoItem;
    this.layoutItemForm = layoutItemForm;
    this.layoutMainForm = layoutMainForm;
    this.layoutNext = layoutNext;
    this.layoutNextItemForm = layoutNextItemForm;
    this.layoutNotFound = layoutNotFound;
    this.layoutPrev = layoutPrev;
    this.layoutPrevItemForm = layoutPrevItemForm;
    this.layoutQtyDetailAdditional = layoutQtyDetailAdditional;
    this.layoutSearch = layoutSearch;
    this.layoutTagTracking = layoutTagTracking;
    this.layoutTracking = layoutTracking;
    this.lessBtnForm = lessBtnForm;
    this.lineDivider = lineDivider;
    this.loadingText = loadingText;
    this.loadingView = loadingView;
    this.lotLabelHeader = lotLabelHeader;
    this.mainLayoutQty = mainLayoutQty;
    this.mainList = mainList;
    this.nextItem = nextItem;
    this.nextItemItemForm = nextItemItemForm;
    this.optionsBottom = optionsBottom;
    this.previoItem = previoItem;
    this.previoItemItemForm = previoItemItemForm;
    this.qty = qty;
    this.qtyLayout = qtyLayout;
    this.qtyValue = qtyValue;
    this.recyclerItemTracking = recyclerItemTracking;
    this.recyclerViewItems = recyclerViewItems;
    this.refNumberLayout = refNumberLayout;
    this.refNumberText = refNumberText;
    this.refNumberValue = refNumberValue;
    this.rightMenuReceive = rightMenuReceive;
    this.saveItemTracking = saveItemTracking;
    this.scanIcon = scanIcon;
    this.scannerView = scannerView;
    this.scrollInfoItem = scrollInfoItem;
    this.search = search;
    this.tabNavigator = tabNavigator;
    this.tabNavigatorItemForm = tabNavigatorItemForm;
    this.textInputUnitTypeCodeItemForm = textInputUnitTypeCodeItemForm;
    this.title = title;
    this.titleNotFound = titleNotFound;
    this.toWarehouseLayout = toWarehouseLayout;
    this.toWarehouseName = toWarehouseName;
    this.toWarehouseNameValue = toWarehouseNameValue;
    this.topMenu = topMenu;
    this.tvItemCode = tvItemCode;
    this.tvItemName = tvItemName;
    this.tvQuantityMoved = tvQuantityMoved;
    this.tvUM = tvUM;
    this.tvUpcCode = tvUpcCode;
    this.umQtyLabelHeader = umQtyLabelHeader;
    this.unitTypeCodeItemForm = unitTypeCodeItemForm;
  }

  /**
   * Inflates with the default binding component. Root and attachToRoot behave as in
   * LayoutInflater.inflate, so with attachToRoot false the parent only supplies layout parameters
   * and the caller adds the root view itself.
   */
  @NonNull
  public static ActivityMoveInventoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMoveInventoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.activity_move_inventory and builds the binding in one step; this
    // explicit-component overload is deprecated, and the overload above reaches it by passing
    // DataBindingUtil.getDefaultComponent().
    return ViewDataBinding.<ActivityMoveInventoryBinding>inflateInternal(inflater, R.layout.activity_move_inventory, root, attachToRoot, component);
  }

  /**
   * For use without a parent, such as passing getRoot() to setContentView; layout parameters on
   * the layout's root are not resolved against any container here.
   */
  @NonNull
  public static ActivityMoveInventoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMoveInventoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the returned root view is detached.
    return ViewDataBinding.<ActivityMoveInventoryBinding>inflateInternal(inflater, R.layout.activity_move_inventory, null, false, component);
  }

  /**
   * Wraps a view tree already inflated from activity_move_inventory, using the default component,
   * instead of inflating a new one.
   */
  public static ActivityMoveInventoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMoveInventoryBinding bind(@NonNull View view, @Nullable Object component) {
    // Asks the library for the binding of this view under R.layout.activity_move_inventory and
    // casts the result; the cast assumes the library returns this binding type for that layout id.
    return (ActivityMoveInventoryBinding)bind(component, view, R.layout.activity_move_inventory);
  }
}
