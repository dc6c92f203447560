/*
 * Declares typed references to the views of the picking_detail_view layout for use with the data
 * binding library. The static inflate and bind methods do no lookup themselves: each delegates to
 * ViewDataBinding, passing this layout's id and a binding component that defaults to
 * DataBindingUtil.getDefaultComponent(). Because the class is abstract and its constructor
 * protected, the object those methods return is a subclass instance supplied through the library
 * and cast to this type. The constructor forwards the component, root and field count to
 * ViewDataBinding and then stores each view reference, which callers read directly.
 */
package com.nortevik.wms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.SearchView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.nortevik.wms.R;

import me.dm7.barcodescanner.zxing.ZXingScannerView;

/**
 * Extends ViewDataBinding instead of ViewBinding, so unlike the row bindings in this package it
 * carries a binding component and a local field count into its superclass.
 */
public abstract class PickingDetailViewBinding extends ViewDataBinding {
  @NonNull
  public final TextView BackPickText;

  @NonNull
  public final ImageView BackToDetail;

  @NonNull
  public final LinearLayout HoldAndFulfill;

  /**
   * One of two RecyclerViews in this layout, the other being recyclerItemsForAdding; this class
   * holds the reference only and sets no adapter or layout manager.
   */
  @NonNull
  public final RecyclerView ItemsPickingList;

  @NonNull
  public final TextView QtyDetail;

  /**
   * SpinnerStaging is an AppCompatSpinner while btnSort is a plain Spinner; code that handles both
   * should type against Spinner, which AppCompatSpinner extends.
   */
  @NonNull
  public final AppCompatSpinner SpinnerStaging;

  @NonNull
  public final TextView accountNoDetail;

  @NonNull
  public final TextView accountText;

  @NonNull
  public final TextView acountNotext;

  /**
   * addBtnDetail and lessBtnDetail are AppCompatButton, while btnFullFill, btnOnHold and
   * confirmBtn are TextView, so only the TextView API is available on those three.
   */
  @NonNull
  public final AppCompatButton addBtnDetail;

  @NonNull
  public final ImageView backPick;

  @NonNull
  public final ImageView barcodeAddProduct;

  @NonNull
  public final LinearLayout bottomButtons;

  @NonNull
  public final ImageView btnAddProduct;

  @NonNull
  public final ImageView btnExpand;

  @NonNull
  public final TextView btnFullFill;

  @NonNull
  public final TextView btnOnHold;

  @NonNull
  public final ImageView btnScan;

  @NonNull
  public final ImageView btnScan2;

  @NonNull
  public final Spinner btnSort;

  @NonNull
  public final ImageView closeAddProduct;

  @NonNull
  public final ImageButton closeDetailProduct;

  @NonNull
  public final ImageView closeImageNameFull;

  @NonNull
  public final TextView codeDetail;

  @NonNull
  public final TextView confirmBtn;

  @NonNull
  public final TextView dAccountName;

  @NonNull
  public final RelativeLayout globalSideDetail;

  @NonNull
  public final RelativeLayout headerPickDetail;

  @NonNull
  public final ImageButton hideDetail;

  @NonNull
  public final ImageView iconInfo;

  @NonNull
  public final ImageView imageDetail;

  @NonNull
  public final ImageView imageFull;

  @NonNull
  public final RelativeLayout infoLayoutDetail;

  @NonNull
  public final ScrollView itemDetailPicking;

  @NonNull
  public final RelativeLayout layoutHeaderAddProduct;

  @NonNull
  public final RelativeLayout layoutNext;

  @NonNull
  public final LinearLayout layoutOptionsHeader;

  @NonNull
  public final RelativeLayout layoutPrev;

  @NonNull
  public final RelativeLayout layoutProducts;

  @NonNull
  public final RelativeLayout layoutStock;

  @NonNull
  public final LinearLayout layoutStockDetail;

  @NonNull
  public final AppCompatButton lessBtnDetail;

  /**
   * Typed as plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View lineAfterHeaderAddProduct;

  @NonNull
  public final TextView loadingText;

  @NonNull
  public final RelativeLayout loadingView;

  @NonNull
  public final TextView locationDetail;

  /**
   * lotDetailValue, noteValue and qtyFieldDetail are the EditText inputs in this binding; getText
   * on them returns an Editable.
   */
  @NonNull
  public final EditText lotDetailValue;

  @NonNull
  public final TextView lotNumberDetail;

  @NonNull
  public final TextView nameDetail;

  @NonNull
  public final ImageButton nextItem;

  @NonNull
  public final EditText noteValue;

  @NonNull
  public final TextView notesDetail;

  @NonNull
  public final TextView numberLinesDetail;

  @NonNull
  public final RelativeLayout optionAdd;

  @NonNull
  public final TextView orderDateDetail;

  @NonNull
  public final TextView orderNoDetail;

  @NonNull
  public final TextView orderText;

  @NonNull
  public final TextView pictext;

  /**
   * prevItem and nextItem are ImageButtons, as are closeDetailProduct and hideDetail, while other
   * close controls such as closeAddProduct and closeImageNameFull are ImageViews.
   */
  @NonNull
  public final ImageButton prevItem;

  @NonNull
  public final ProgressBar progressBarCyclic;

  @NonNull
  public final LinearLayout qtyBoxDetail;

  @NonNull
  public final EditText qtyFieldDetail;

  @NonNull
  public final RecyclerView recyclerItemsForAdding;

  @NonNull
  public final TextView results;

  @NonNull
  public final TextView salesRepDetail;

  /**
   * ZXingScannerView comes from the me.dm7 barcode scanner library; scannerView and scannerView2
   * are distinct fields, and nothing in this class calls startCamera or stopCamera on either.
   */
  @NonNull
  public final ZXingScannerView scannerView;

  @NonNull
  public final ZXingScannerView scannerView2;

  /**
   * searchProduct, searchUPC and searchUPC2 are the framework android.widget.SearchView, not the
   * AppCompat one, so listeners must use android.widget.SearchView.OnQueryTextListener.
   */
  @NonNull
  public final SearchView searchProduct;

  @NonNull
  public final SearchView searchUPC;

  @NonNull
  public final SearchView searchUPC2;

  @NonNull
  public final TextView shipDateDetail;

  @NonNull
  public final TextView shipToAddressDetail;

  @NonNull
  public final TextView stagingText;

  @NonNull
  public final TextView stock;

  @NonNull
  public final TextView stockDetail;

  @NonNull
  public final TextView stopNoDetail;

  @NonNull
  public final TextView totalItemsDetail;

  @NonNull
  public final TextView truckNameDetail;

  @NonNull
  public final TextView tvSelectProduct;

  @NonNull
  public final TextView uTypeDetail;

  @NonNull
  public final TextView upcDetail;

  @NonNull
  public final RelativeLayout viewAddProduct;

  @NonNull
  public final RelativeLayout viewImageNameFull;

  protected PickingDetailViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView BackPickText, ImageView BackToDetail, LinearLayout HoldAndFulfill,
      RecyclerView ItemsPickingList, TextView QtyDetail, AppCompatSpinner SpinnerStaging,
      TextView accountNoDetail, TextView accountText, TextView acountNotext,
      AppCompatButton addBtnDetail, ImageView backPick, ImageView barcodeAddProduct,
      LinearLayout bottomButtons, ImageView btnAddProduct, ImageView btnExpand,
      TextView btnFullFill, TextView btnOnHold, ImageView btnScan, ImageView btnScan2, Spinner btnSort,
      ImageView closeAddProduct, ImageButton closeDetailProduct, ImageView closeImageNameFull,
      TextView codeDetail, TextView confirmBtn, TextView dAccountName,
      RelativeLayout globalSideDetail, RelativeLayout headerPickDetail, ImageButton hideDetail,
      ImageView iconInfo, ImageView imageDetail, ImageView imageFull,
      RelativeLayout infoLayoutDetail, ScrollView itemDetailPicking,
      RelativeLayout layoutHeaderAddProduct, RelativeLayout layoutNext,
      LinearLayout layoutOptionsHeader, RelativeLayout layoutPrev, RelativeLayout layoutProducts,
      RelativeLayout layoutStock, LinearLayout layoutStockDetail, AppCompatButton lessBtnDetail,
      View lineAfterHeaderAddProduct, TextView loadingText, RelativeLayout loadingView,
      TextView locationDetail, EditText lotDetailValue, TextView lotNumberDetail,
      TextView nameDetail, ImageButton nextItem, EditText noteValue, TextView notesDetail,
      TextView numberLinesDetail, RelativeLayout optionAdd, TextView orderDateDetail,
      TextView orderNoDetail, TextView orderText, TextView pictext, ImageButton prevItem,
      ProgressBar progressBarCyclic, LinearLayout qtyBoxDetail, EditText qtyFieldDetail,
      RecyclerView recyclerItemsForAdding, TextView results, TextView salesRepDetail,
      ZXingScannerView scannerView, ZXingScannerView scannerView2, SearchView searchProduct,
      SearchView searchUPC, SearchView searchUPC2, TextView shipDateDetail,
      TextView shipToAddressDetail, TextView stagingText, TextView stock, TextView stockDetail,
      TextView stopNoDetail, TextView totalItemsDetail, TextView truckNameDetail,
      TextView tvSelectProduct, TextView uTypeDetail, TextView upcDetail,
      RelativeLayout viewAddProduct, RelativeLayout viewImageNameFull) {
    // Must run first, as Java requires; ViewDataBinding receives the component, the root and
    // _localFieldCount, which this class never reads again.
    super(_bindingComponent, _root, _localFieldCount);
    this.BackPickText = BackPickText;
    this.BackToDetail = BackToDetail;
    this.HoldAndFulfill = HoldAndFulfill;
    this.ItemsPickingList = ItemsPickingList;
    this.QtyDetail = QtyDetail;
    this.SpinnerStaging = SpinnerStaging;
    this.accountNoDetail = accountNoDetail;
    this.accountText = accountText;
    this.acountNotext = acountNotext;
    this.addBtnDetail = addBtnDetail;
    this.backPick = backPick;
    this.barcodeAddProduct = barcodeAddProduct;
    this.bottomButtons = bottomButtons;
    this.btnAddProduct = btnAddProduct;
    this.btnExpand = btnExpand;
    this.btnFullFill = btnFullFill;
    this.btnOnHold = btnOnHold;
    this.btnScan = btnScan;
    this.btnScan2 = btnScan2;
    this.btnSort = btnSort;
    this.closeAddProduct = closeAddProduct;
    this.closeDetailProduct = closeDetailProduct;
    this.closeImageNameFull = closeImageNameFull;
    this.codeDetail = codeDetail;
    this.confirmBtn = confirmBtn;
    this.dAccountName = dAccountName;
    this.globalSideDetail = globalSideDetail;
    this.headerPickDetail = headerPickDetail;
    this.hideDetail = hideDetail;
    this.iconInfo = iconInfo;
    this.imageDetail = imageDetail;
    this.imageFull = imageFull;
    this.infoLayoutDetail = infoLayoutDetail;
    this.itemDetailPicking = itemDetailPicking;
    this.layoutHeaderAddProduct = layoutHeaderAddProduct;
    this.layoutNext = layoutNext;
    this.layoutOptionsHeader = layoutOptionsHeader;
    this.layoutPrev = layoutPrev;
    this.layoutProducts = layoutProducts;
    this.layoutStock = layoutStock;
    this.layoutStockDetail = layoutStockDetail;
    this.lessBtnDetail = lessBtnDetail;
    this.lineAfterHeaderAddProduct = lineAfterHeaderAddProduct;
    this.loadingText = loadingText;
    this.loadingView = loadingView;
    this.locationDetail = locationDetail;
    this.lotDetailValue = lotDetailValue;
    this.lotNumberDetail = lotNumberDetail;
    this.nameDetail = nameDetail;
    this.nextItem = nextItem;
    this.noteValue = noteValue;
    this.notesDetail = notesDetail;
    this.numberLinesDetail = numberLinesDetail;
    this.optionAdd = optionAdd;
    this.orderDateDetail = orderDateDetail;
    this.orderNoDetail = orderNoDetail;
    this.orderText = orderText;
    this.pictext = pictext;
    this.prevItem = prevItem;
    this.progressBarCyclic = progressBarCyclic;
    this.qtyBoxDetail = qtyBoxDetail;
    this.qtyFieldDetail = qtyFieldDetail;
    this.recyclerItemsForAdding = recyclerItemsForAdding;
    this.results = results;
    this.salesRepDetail = salesRepDetail;
    this.scannerView = scannerView;
    this.scannerView2 = scannerView2;
    this.searchProduct = searchProduct;
    this.searchUPC = searchUPC;
    this.searchUPC2 = searchUPC2;
    this.shipDateDetail = shipDateDetail;
    this.shipToAddressDetail = shipToAddressDetail;
    this.stagingText = stagingText;
    this.stock = stock;
    this.stockDetail = stockDetail;
    this.stopNoDetail = stopNoDetail;
    this.totalItemsDetail = totalItemsDetail;
    this.truckNameDetail = truckNameDetail;
    this.tvSelectProduct = tvSelectProduct;
    this.uTypeDetail = uTypeDetail;
    this.upcDetail = upcDetail;
    this.viewAddProduct = viewAddProduct;
    this.viewImageNameFull = viewImageNameFull;
  }

  @NonNull
  public static PickingDetailViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortest form: default component, no parent, not attached; it goes through the deprecated
    // overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PickingDetailViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object _bindingComponent) {
    // inflateInternal inflates R.layout.picking_detail_view and returns the binding for it; the
    // explicit type argument fixes the return type to this class.
    return ViewDataBinding.<PickingDetailViewBinding>inflateInternal(inflater, R.layout.picking_detail_view, null, false, _bindingComponent);
  }

  @NonNull
  public static PickingDetailViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Same as the four-argument form, with the default component filled in.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PickingDetailViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object _bindingComponent) {
    // Unlike the row bindings in this package, attachment is handed to the library here rather
    // than done with addView.
    return ViewDataBinding.<PickingDetailViewBinding>inflateInternal(inflater, R.layout.picking_detail_view, parent, attachToParent, _bindingComponent);
  }

  public static PickingDetailViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PickingDetailViewBinding bind(@NonNull View view, @Nullable Object _bindingComponent) {
    // Passes this layout's id to ViewDataBinding.bind and casts the result; the cast assumes the
    // library returns a PickingDetailViewBinding for a view inflated from picking_detail_view.
    return (PickingDetailViewBinding)bind(_bindingComponent, view, R.layout.picking_detail_view);
  }
}
