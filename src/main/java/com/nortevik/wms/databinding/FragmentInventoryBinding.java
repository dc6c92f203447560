/*
 * Declares a typed, non-null reference for each view with an ID in the fragment_inventory_
 * data-binding layout, plus the static factories that produce a binding for that layout. inflate
 * builds a new view tree and bind attaches to an existing one. Both go through ViewDataBinding
 * with R.layout.fragment_inventory_, and the protected constructor stores the views it is given.
 * The class is abstract, so callers get instances only from these factories. Overloads without a
 * component argument use DataBindingUtil.getDefaultComponent.
 */
package com.nortevik.wms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.FrameLayout;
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
 * Extending ViewDataBinding rather than only ViewBinding makes instances part of data binding.
 * getRoot, setLifecycleOwner and executePendingBindings come from the superclass, not from this
 * class.
 */
public abstract class FragmentInventoryBinding extends ViewDataBinding {
  /**
   * Field names follow the layout IDs exactly as written, including leading capitals such as
   * ItemDetailLayout and NoteSummary. Renaming an ID in the layout therefore changes the field
   * name, and every caller that uses it must change too.
   */
  @NonNull
  public final RelativeLayout ItemDetailLayout;

  @NonNull
  public final MaterialButton NoteSummary;

  @NonNull
  public final RelativeLayout PhysicalDetailLayout;

  @NonNull
  public final MaterialButton SignSummary;

  @NonNull
  public final TextView UMDetailLabel;

  @NonNull
  public final TextView UMDetailValue;

  @NonNull
  public final TextView UmNewQtyHeader;

  @NonNull
  public final MaterialButton addBtn;

  @NonNull
  public final ImageView backAddItems;

  @NonNull
  public final ImageView backItemDetail;

  @NonNull
  public final ImageView backItemForm;

  @NonNull
  public final ImageView backSubModule;

  @NonNull
  public final FrameLayout basePhysicalInv;

  @NonNull
  public final TextView binLotLabelHeader;

  @NonNull
  public final TextView btnSummary;

  @NonNull
  public final LinearLayout buttonsBottom;

  @NonNull
  public final ImageView checkAllZero;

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
  public final RelativeLayout headerItemLineTracking;

  @NonNull
  public final ImageView iconFilterAddItems;

  @NonNull
  public final ImageView imgAdd;

  @NonNull
  public final TextView inStockLabel;

  @NonNull
  public final TextView inStockLine;

  @NonNull
  public final LinearLayout infoInventoryLayout;

  @NonNull
  public final TextView itemCode;

  @NonNull
  public final ImageView itemImage;

  @NonNull
  public final TextView itemName;

  @NonNull
  public final ImageView ivAddItem;

  @NonNull
  public final ImageView ivIndicatorAddProduct;

  @NonNull
  public final ImageView ivItemNote;

  @NonNull
  public final ImageView ivItemPhoto;

  @NonNull
  public final LinearLayout labelsTopItemForm;

  @NonNull
  public final RelativeLayout layoutAddItems;

  @NonNull
  public final RelativeLayout layoutBottom;

  @NonNull
  public final RelativeLayout layoutDifferenceNote;

  @NonNull
  public final RelativeLayout layoutEmpty;

  @NonNull
  public final RelativeLayout layoutHeaderInfo;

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
  public final RelativeLayout layoutPrev;

  @NonNull
  public final RelativeLayout layoutPrevItemForm;

  @NonNull
  public final RelativeLayout layoutSearchAddItems;

  @NonNull
  public final RelativeLayout layoutSearchItems;

  @NonNull
  public final LinearLayout layoutTabs;

  @NonNull
  public final LinearLayout layoutTagTracking;

  @NonNull
  public final ScrollView layoutTracking;

  @NonNull
  public final MaterialButton lessBtn;

  /**
   * lineHeader is typed as a plain View, so only View methods such as setVisibility are available
   * on it without a cast.
   */
  @NonNull
  public final View lineHeader;

  @NonNull
  public final TextView loadingText;

  @NonNull
  public final RelativeLayout loadingView;

  @NonNull
  public final RelativeLayout mainLayoutQty;

  @NonNull
  public final TextView newQtyLabel;

  @NonNull
  public final TextView newQtyValue;

  @NonNull
  public final ImageButton nextItem;

  @NonNull
  public final ImageButton nextItemItemForm;

  /**
   * previoItem and previoItemItemForm are ImageButtons, unlike the RelativeLayout containers
   * layoutPrev and layoutPrevItemForm, so click handling may be attached to either the button or
   * its container.
   */
  @NonNull
  public final ImageButton previoItem;

  @NonNull
  public final ImageButton previoItemItemForm;

  @NonNull
  public final ProgressBar progressBarCyclic;

  @NonNull
  public final TextView qty;

  @NonNull
  public final TextView qtyLabHeader;

  @NonNull
  public final RelativeLayout qtyLayout;

  @NonNull
  public final TextView qtyLine;

  @NonNull
  public final TextView qtyValue;

  /**
   * Each of the three RecyclerViews needs its own layout manager and adapter before it lays out
   * any rows. Sharing one adapter instance across them would tie their contents together.
   */
  @NonNull
  public final RecyclerView recyclerAddItems;

  @NonNull
  public final RecyclerView recyclerItemTracking;

  @NonNull
  public final RecyclerView recyclerNotFound;

  @NonNull
  public final LinearLayout refNumberLayout;

  @NonNull
  public final TextView refNumberText;

  /**
   * refNumberValue is an EditText, so its content is user-editable and is read through getText,
   * which returns an Editable rather than a String.
   */
  @NonNull
  public final EditText refNumberValue;

  @NonNull
  public final LinearLayout rightMenuAddItems;

  @NonNull
  public final LinearLayout rightMenuItemDetail;

  @NonNull
  public final LinearLayout rightMenuItemForm;

  @NonNull
  public final MaterialButton saveItemTracking;

  @NonNull
  public final ImageView scanAddItems;

  @NonNull
  public final ImageView scanIcon;

  @NonNull
  public final ImageView scanIconItemDetail;

  @NonNull
  public final ImageView scanIconItemForm;

  /**
   * searchAddItems and searchInventoryItems are androidx.appcompat SearchViews, not
   * android.widget.SearchView, so their listeners must implement the appcompat SearchView
   * interfaces.
   */
  @NonNull
  public final SearchView searchAddItems;

  @NonNull
  public final SearchView searchInventoryItems;

  @NonNull
  public final TextView stockQty;

  @NonNull
  public final MaterialButton tabInfo;

  @NonNull
  public final MaterialButton tabInventory;

  @NonNull
  public final LinearLayout tabNavigator;

  @NonNull
  public final LinearLayout tabNavigatorItemForm;

  @NonNull
  public final MaterialButton tabNotFound;

  /**
   * textInputUnitTypeCodeItemForm is a Material TextInputLayout, and error text or hints set on it
   * are shown by that layout rather than by the text field itself.
   */
  @NonNull
  public final TextInputLayout textInputUnitTypeCodeItemForm;

  @NonNull
  public final TextView textItemPhoto;

  @NonNull
  public final TextView titleForm;

  @NonNull
  public final TextView titleItemDetail;

  @NonNull
  public final TextView titleNotFound;

  @NonNull
  public final TextView titleVendorItems;

  @NonNull
  public final RelativeLayout topAddItems;

  @NonNull
  public final RelativeLayout topItemDetail;

  @NonNull
  public final RelativeLayout topItemForm;

  @NonNull
  public final TextView tvSubModule;

  /**
   * An AutoCompleteTextView shows suggestions only after an adapter is set on it with setAdapter.
   * Without one, it behaves like a plain editable text field.
   */
  @NonNull
  public final AutoCompleteTextView unitTypeCodeItemForm;

  @NonNull
  public final TextView upcCode;

  @NonNull
  public final LinearLayout warehouseLayout;

  @NonNull
  public final TextView warehouseName;

  /**
   * warehouseNameValue, like refNumberValue, is an EditText, while warehouseName beside it is a
   * TextView, so only the value field accepts input.
   */
  @NonNull
  public final EditText warehouseNameValue;

  /**
   * The constructor is protected, so only subclasses can call it. It passes the binding component,
   * the root view and the number of observable local fields to ViewDataBinding, then stores each
   * view. The view parameters follow the same order as the field declarations, so adding a view
   * means adding it at the matching position here and in every caller.
   */
  protected FragmentInventoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout ItemDetailLayout, MaterialButton NoteSummary,
      RelativeLayout PhysicalDetailLayout, MaterialButton SignSummary, TextView UMDetailLabel,
      TextView UMDetailValue, TextView UmNewQtyHeader, MaterialButton addBtn, ImageView backAddItems,
      ImageView backItemDetail, ImageView backItemForm, ImageView backSubModule,
      FrameLayout basePhysicalInv, TextView binLotLabelHeader, TextView btnSummary,
      LinearLayout buttonsBottom, ImageView checkAllZero, TextView descriptionNotFound,
      TextView diffQtyItemForm, TextView diffQtyItemFormLabel, TextView diffQtyLabel,
      TextView diffQtyValue, RelativeLayout headerItemLineTracking,
      ImageView iconFilterAddItems, ImageView imgAdd, TextView inStockLabel, TextView inStockLine,
      LinearLayout infoInventoryLayout, TextView itemCode, ImageView itemImage, TextView itemName,
      ImageView ivAddItem, ImageView ivIndicatorAddProduct, ImageView ivItemNote,
      ImageView ivItemPhoto, LinearLayout labelsTopItemForm, RelativeLayout layoutAddItems,
      RelativeLayout layoutBottom, RelativeLayout layoutDifferenceNote, RelativeLayout layoutEmpty,
      RelativeLayout layoutHeaderInfo, RelativeLayout layoutItemForm, LinearLayout layoutItemInfo,
      RelativeLayout layoutItemPhoto, RelativeLayout layoutMainForm, RelativeLayout layoutNext,
      RelativeLayout layoutNextItemForm, RelativeLayout layoutPrev,
      RelativeLayout layoutPrevItemForm, RelativeLayout layoutSearchAddItems,
      RelativeLayout layoutSearchItems, LinearLayout layoutTabs,
      LinearLayout layoutTagTracking, ScrollView layoutTracking, MaterialButton lessBtn,
      View lineHeader, TextView loadingText, RelativeLayout loadingView,
      RelativeLayout mainLayoutQty, TextView newQtyLabel, TextView newQtyValue, ImageButton nextItem,
      ImageButton nextItemItemForm, ImageButton previoItem, ImageButton previoItemItemForm,
      ProgressBar progressBarCyclic, TextView qty, TextView qtyLabHeader,
      RelativeLayout qtyLayout, TextView qtyLine, TextView qtyValue, RecyclerView recyclerAddItems,
      RecyclerView recyclerItemTracking, RecyclerView recyclerNotFound,
      LinearLayout refNumberLayout, TextView refNumberText, EditText refNumberValue,
      LinearLayout rightMenuAddItems, LinearLayout rightMenuItemDetail,
      LinearLayout rightMenuItemForm, MaterialButton saveItemTracking, ImageView scanAddItems,
      ImageView scanIcon, ImageView scanIconItemDetail, ImageView scanIconItemForm,
      SearchView searchAddItems, SearchView searchInventoryItems, TextView stockQty,
      MaterialButton tabInfo, MaterialButton tabInventory, LinearLayout tabNavigator,
      LinearLayout tabNavigatorItemForm, MaterialButton tabNotFound,
      TextInputLayout textInputUnitTypeCodeItemForm, TextView textItemPhoto, TextView titleForm,
      TextView titleItemDetail, TextView titleNotFound, TextView titleVendorItems,
      RelativeLayout topAddItems, RelativeLayout topItemDetail, RelativeLayout topItemForm,
      TextView tvSubModule, AutoCompleteTextView unitTypeCodeItemForm, TextView upcCode,
      LinearLayout warehouseLayout, TextView warehouseName, EditText warehouseNameValue) {
    // Java requires the super call first. ViewDataBinding keeps the root and component that
    // getRoot and later binding work rely on, and uses _localFieldCount to size its tracking of
    // observed fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.ItemDetailLayout = ItemDetailLayout;
    this.NoteSummary = NoteSummary;
    this.PhysicalDetailLayout = PhysicalDetailLayout;
    this.SignSummary = SignSummary;
    this.UMDetailLabel = UMDetailLabel;
    this.UMDetailValue = UMDetailValue;
    this.UmNewQtyHeader = UmNewQtyHeader;
    this.addBtn = addBtn;
    this.backAddItems = backAddItems;
    this.backItemDetail = backItemDetail;
    this.backItemForm = backItemForm;
    this.backSubModule = backSubModule;
    this.basePhysicalInv = basePhysicalInv;
    this.binLotLabelHeader = binLotLabelHeader;
    this.btnSummary = btnSummary;
    this.buttonsBottom = buttonsBottom;
    this.checkAllZero = checkAllZero;
    this.descriptionNotFound = descriptionNotFound;
    this.diffQtyItemForm = diffQtyItemForm;
    this.diffQtyItemFormLabel = diffQtyItemFormLabel;
    this.diffQtyLabel = diffQtyLabel;
    this.diffQtyValue = diffQtyValue;
    this.headerItemLineTracking = headerItemLineTracking;
    this.iconFilterAddItems = iconFilterAddItems;
    this.imgAdd = imgAdd;
    this.inStockLabel = inStockLabel;
    this.inStockLine = inStockLine;
    this.infoInventoryLayout = infoInventoryLayout;
    this.itemCode = itemCode;
    this.itemImage = itemImage;
    this.itemName = itemName;
    this.ivAddItem = ivAddItem;
    this.ivIndicatorAddProduct = ivIndicatorAddProduct;
    this.ivItemNote = ivItemNote;
    this.ivItemPhoto = ivItemPhoto;
    this.labelsTopItemForm = labelsTopItemForm;
    this.layoutAddItems = layoutAddItems;
    this.layoutBottom = layoutBottom;
    this.layoutDifferenceNote = layoutDifferenceNote;
    this.layoutEmpty = layoutEmpty;
    this.layoutHeaderInfo = layoutHeaderInfo;
    this.layoutItemForm = layoutItemForm;
    this.layoutItemInfo = layoutItemInfo;
    this.layoutItemPhoto = layoutItemPhoto;
    this.layoutMainForm = layoutMainForm;
    this.layoutNext = layoutNext;
    this.layoutNextItemForm = layoutNextItemForm;
    this.layoutPrev = layoutPrev;
    this.layoutPrevItemForm = layoutPrevItemForm;
    this.layoutSearchAddItems = layoutSearchAddItems;
    this.layoutSearchItems = layoutSearchItems;
    this.layoutTabs = layoutTabs;
    this.layoutTagTracking = layoutTagTracking;
    this.layoutTracking = layoutTracking;
    this.lessBtn = lessBtn;
    this.lineHeader = lineHeader;
    this.loadingText = loadingText;
    this.loadingView = loadingView;
    this.mainLayoutQty = mainLayoutQty;
    this.newQtyLabel = newQtyLabel;
    this.newQtyValue = newQtyValue;
    this.nextItem = nextItem;
    this.nextItemItemForm = nextItemItemForm;
    this.previoItem = previoItem;
    this.previoItemItemForm = previoItemItemForm;
    this.progressBarCyclic = progressBarCyclic;
    this.qty = qty;
    this.qtyLabHeader = qtyLabHeader;
    this.qtyLayout = qtyLayout;
    this.qtyLine = qtyLine;
    this.qtyValue = qtyValue;
    this.recyclerAddItems = recyclerAddItems;
    this.recyclerItemTracking = recyclerItemTracking;
    this.recyclerNotFound = recyclerNotFound;
    this.refNumberLayout = refNumberLayout;
    this.refNumberText = refNumberText;
    this.refNumberValue = refNumberValue;
    this.rightMenuAddItems = rightMenuAddItems;
    this.rightMenuItemDetail = rightMenuItemDetail;
    this.rightMenuItemForm = rightMenuItemForm;
    this.saveItemTracking = saveItemTracking;
    this.scanAddItems = scanAddItems;
    this.scanIcon = scanIcon;
    this.scanIconItemDetail = scanIconItemDetail;
    this.scanIconItemForm = scanIconItemForm;
    this.searchAddItems = searchAddItems;
    this.searchInventoryItems = searchInventoryItems;
    this.stockQty = stockQty;
    this.tabInfo = tabInfo;
    this.tabInventory = tabInventory;
    this.tabNavigator = tabNavigator;
    this.tabNavigatorItemForm = tabNavigatorItemForm;
    this.tabNotFound = tabNotFound;
    this.textInputUnitTypeCodeItemForm = textInputUnitTypeCodeItemForm;
    this.textItemPhoto = textItemPhoto;
    this.titleForm = titleForm;
    this.titleItemDetail = titleItemDetail;
    this.titleNotFound = titleNotFound;
    this.titleVendorItems = titleVendorItems;
    this.topAddItems = topAddItems;
    this.topItemDetail = topItemDetail;
    this.topItemForm = topItemForm;
    this.tvSubModule = tvSubModule;
    this.unitTypeCodeItemForm = unitTypeCodeItemForm;
    this.upcCode = upcCode;
    this.warehouseLayout = warehouseLayout;
    this.warehouseName = warehouseName;
    this.warehouseNameValue = warehouseNameValue;
  }

  /**
   * This overload uses the default component. When root is non-null, LayoutInflater applies root's
   * layout params to the inflated view even if attachToRoot is false. When attachToRoot is true,
   * the view is also added to root.
   */
  @NonNull
  public static FragmentInventoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This deprecated overload takes an explicit component, which may be null and is passed through
   * unchanged to inflateInternal.
   */
  @Deprecated
  @NonNull
  public static FragmentInventoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.fragment_inventory_ through data binding and returns the
    // binding typed by the generic argument. The trailing underscore is part of the resource name
    // and must match the layout file.
    return ViewDataBinding.<FragmentInventoryBinding>inflateInternal(inflater, R.layout.fragment_inventory_, root, attachToRoot, component);
  }

  /**
   * Inflating with no parent gives a detached view tree with no parent layout params, the same as
   * passing null and false to the three-argument overload.
   */
  @NonNull
  public static FragmentInventoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentInventoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // null and false are fixed here, so the result is never attached to a parent and any container
    // must add getRoot itself.
    return ViewDataBinding.<FragmentInventoryBinding>inflateInternal(inflater, R.layout.fragment_inventory_, null, false, component);
  }

  /**
   * bind wraps a view tree that has already been inflated instead of inflating a new one. The view
   * passed in is expected to be the root of this layout.
   */
  @NonNull
  public static FragmentInventoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentInventoryBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind returns the base ViewDataBinding type, so the cast narrows it to this
    // class for the given view and the fragment_inventory_ layout ID.
    return (FragmentInventoryBinding)bind(component, view, R.layout.fragment_inventory_);
  }
}
