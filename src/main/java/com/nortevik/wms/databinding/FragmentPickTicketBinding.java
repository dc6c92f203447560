/*
 * Gives code typed, non-null handles to the views of the pick-ticket layout, so widgets are
 * reached through fields instead of repeated ID lookups. A caller either inflates the layout
 * through an inflate overload or passes an already inflated root to bind. Both routes end in bind,
 * which resolves each required child by ID in a fixed order and hands them all to the private
 * constructor. Every field is final and set once, so a binding never changes which views it points
 * at. A root that is not a RelativeLayout, or a tree without one of the required IDs, raises an
 * exception instead of producing a binding.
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
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.nortevik.wms.R;

import me.dm7.barcodescanner.zxing.ZXingScannerView;

/**
 * Implements ViewBinding so generic code can reach the root through getRoot. The constructor is
 * private, so instances come only from the static inflate and bind methods. Each public field then
 * refers to a view in the tree rooted at getRoot, and the binding is only meaningful for that
 * tree.
 */
public final class FragmentPickTicketBinding implements ViewBinding {
  /**
   * Root of the bound tree, kept private and exposed through getRoot. It is the very object also
   * stored in basePickTicket, because bind derives both from the same rootView argument.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Resolved from R.id.UMDetailLabel, the first ID bind checks. A layout without it fails before
   * any other lookup runs, and the exception names this ID.
   */
  @NonNull
  public final TextView UMDetailLabel;

  /**
   * MaterialButton extends AppCompatButton, so helper code written against AppCompatButton accepts
   * this field and addBtnForm alike. Code written against MaterialButton accepts only addBtnForm.
   */
  @NonNull
  public final AppCompatButton addBtn;

  @NonNull
  public final MaterialButton addBtnForm;

  /**
   * Typed as RelativeLayout rather than a button, so click handling has to be attached to the
   * layout itself. Child views inside it are reachable only if they have fields of their own.
   */
  @NonNull
  public final RelativeLayout addRWBtn;

  @NonNull
  public final ImageView backItemForm;

  @NonNull
  public final ImageView barCode;

  /**
   * Not looked up by ID: bind casts the root itself into this field. It is therefore equal to
   * getRoot(), and changing its visibility or layout parameters affects the whole bound tree
   * rather than one child.
   */
  @NonNull
  public final RelativeLayout basePickTicket;

  @NonNull
  public final TextView binLocationRW;

  @NonNull
  public final TextView binLotLabelHeader;

  @NonNull
  public final AppCompatButton btnRW;

  @NonNull
  public final ImageView camera;

  @NonNull
  public final ImageView closeImageNameFull;

  @NonNull
  public final ImageButton closeLayoutDetailRW;

  @NonNull
  public final TextView codeProductRW;

  @NonNull
  public final ImageView confirmBtn;

  /**
   * A LinearLayout container. Children that callers add to it at run time exist only in the view
   * tree, since this binding captures its fields once in bind and never refreshes them.
   */
  @NonNull
  public final LinearLayout customFieldGroup1;

  @NonNull
  public final TextView diffQtyItemForm;

  @NonNull
  public final TextView diffQtyItemFormLabel;

  /**
   * A TextInputEditText, a subclass of EditText from the Material library, so its text is read
   * through getText as with any EditText. It is bound separately from textInputLayoutNote, which
   * has its own field.
   */
  @NonNull
  public final TextInputEditText edtNote;

  /**
   * A plain EditText. This binding attaches no listeners to it, so typed text stays in the widget
   * until caller code reads it.
   */
  @NonNull
  public final EditText extraDataRW;

  @NonNull
  public final RelativeLayout headerItemLineTracking;

  @NonNull
  public final RelativeLayout headerPick;

  @NonNull
  public final ImageView iconWeight;

  @NonNull
  public final ImageView imageItem;

  @NonNull
  public final ImageView imageNameFull;

  @NonNull
  public final ImageView imgAdd;

  @NonNull
  public final ImageView imgBackPick;

  @NonNull
  public final ImageView imgTemperature;

  @NonNull
  public final TextView inStockItemForm;

  @NonNull
  public final TextView inStockItemFormLabel;

  @NonNull
  public final TextView inStockLabelHeader;

  @NonNull
  public final ImageView indicatorBin;

  @NonNull
  public final ImageView indicatorHeader;

  @NonNull
  public final ImageView indicatorLot;

  @NonNull
  public final ImageView indicatorOrder;

  @NonNull
  public final ImageView itemLocationCodeIcon;

  @NonNull
  public final TextView itemLocationCodeLabel;

  @NonNull
  public final RelativeLayout itemLocationCodeValue;

  @NonNull
  public final LinearLayout itemLotLayout;

  /**
   * An EditText, so its getText returns an Editable that the user can change. Code must read the
   * current text when it needs it rather than rely on a value captured earlier.
   */
  @NonNull
  public final EditText itemLotNumber;

  @NonNull
  public final ImageView itemLotNumberIcon;

  @NonNull
  public final TextView itemLotNumberLabel;

  @NonNull
  public final RelativeLayout itemLotNumberLabelValue;

  @NonNull
  public final TextView itemOrderLabel;

  @NonNull
  public final RelativeLayout itemOrderLabelValue;

  @NonNull
  public final LinearLayout itemOrderLayout;

  @NonNull
  public final ImageView ivAddItem;

  @NonNull
  public final ImageView ivItemNote;

  @NonNull
  public final TextView labelGS128;

  @NonNull
  public final LinearLayout labelsTopItemForm;

  @NonNull
  public final RelativeLayout layoutDetailInfo;

  @NonNull
  public final LinearLayout layoutDetailInfoAdditional;

  @NonNull
  public final LinearLayout layoutDetailInfoTrackingMulti;

  @NonNull
  public final LinearLayout layoutDetailInfoTrackingUni;

  @NonNull
  public final RelativeLayout layoutDetailRandomWeigh;

  @NonNull
  public final RelativeLayout layoutFootDetailRW;

  @NonNull
  public final LinearLayout layoutFormRW;

  @NonNull
  public final RelativeLayout layoutHeaderDetailRW;

  @NonNull
  public final RelativeLayout layoutInfoFullScreen;

  @NonNull
  public final LinearLayout layoutInfoItem;

  @NonNull
  public final LinearLayout layoutInfoTemperature;

  @NonNull
  public final RelativeLayout layoutItemForm;

  @NonNull
  public final RelativeLayout layoutMain;

  @NonNull
  public final RelativeLayout layoutMainForm;

  @NonNull
  public final LinearLayout layoutNamePickTicket;

  @NonNull
  public final RelativeLayout layoutNext;

  @NonNull
  public final RelativeLayout layoutNextItemForm;

  @NonNull
  public final LinearLayout layoutOptions;

  @NonNull
  public final LinearLayout layoutOptionsSync;

  @NonNull
  public final RelativeLayout layoutPrev;

  @NonNull
  public final RelativeLayout layoutPrevItemForm;

  @NonNull
  public final RelativeLayout layoutQty;

  @NonNull
  public final LinearLayout layoutQtyCasesAndUnits;

  @NonNull
  public final LinearLayout layoutQtyDetailAdditional;

  @NonNull
  public final RelativeLayout layoutQtyGlobal;

  @NonNull
  public final LinearLayout layoutQtyInfo;

  @NonNull
  public final RelativeLayout layoutSearch;

  @NonNull
  public final LinearLayout layoutTagTracking;

  /**
   * Typed as ScrollView despite the layout prefix. A ScrollView hosts a single direct child, so
   * content changes belong on that child, reached through its own field or getChildAt(0).
   */
  @NonNull
  public final ScrollView layoutTracking;

  @NonNull
  public final AppCompatButton lessBtn;

  @NonNull
  public final MaterialButton lessBtnForm;

  /**
   * Held only as a plain View, so just View-level calls such as setVisibility are available on it
   * without a cast.
   */
  @NonNull
  public final View lineAfterLayoutSearch;

  @NonNull
  public final LinearLayout listLayoutRW;

  @NonNull
  public final TextView loadingText;

  /**
   * A RelativeLayout, with loadingText and progressBarCyclic held as separate fields. Showing or
   * hiding this container alone does not change the state of those two views.
   */
  @NonNull
  public final RelativeLayout loadingView;

  @NonNull
  public final RelativeLayout mainLayoutQty;

  @NonNull
  public final TextView nameProductRW;

  @NonNull
  public final ImageButton nextItem;

  @NonNull
  public final ImageButton nextItemItemForm;

  @NonNull
  public final TextView optionCommitted;

  @NonNull
  public final TextView optionFinished;

  @NonNull
  public final TextView optionHold;

  @NonNull
  public final TextView orderIdRW;

  /**
   * An AutoCompleteTextView, not a Spinner, so choices are supplied through setAdapter and picks
   * are observed with the AutoCompleteTextView listener APIs. This class sets no adapter on it.
   */
  @NonNull
  public final AutoCompleteTextView orderSpinner;

  @NonNull
  public final ImageButton previoItem;

  @NonNull
  public final ImageButton previoItemItemForm;

  /**
   * Bound from R.id.progressBar_cyclic. The resource ID keeps its underscore, so searching the
   * layout for the field name will not find it.
   */
  @NonNull
  public final ProgressBar progressBarCyclic;

  @NonNull
  public final TextView qty;

  @NonNull
  public final TextView qtyItemForm;

  @NonNull
  public final TextView qtyItemFormLabel;

  @NonNull
  public final RelativeLayout qtyLayout;

  @NonNull
  public final TextView qtyPicked;

  @NonNull
  public final TextView qtyPickedRW;

  @NonNull
  public final TextView qtyRW;

  @NonNull
  public final TextView qtyValue;

  @NonNull
  public final TextView qtyValueCase;

  @NonNull
  public final TextView qtyValueUnit;

  /**
   * This RecyclerView and the two after it get no adapter or layout manager in this class. Any
   * such setup is left to the code that holds the binding.
   */
  @NonNull
  public final RecyclerView recyclerItemTracking;

  @NonNull
  public final RecyclerView recyclerOrderDetail;

  @NonNull
  public final RecyclerView recyclerTicket;

  @NonNull
  public final LinearLayout rightMenuItemForm;

  @NonNull
  public final MaterialButton saveItemTracking;

  @NonNull
  public final ImageView scanIconItemForm;

  /**
   * A ZXingScannerView from the me.dm7 barcodescanner library. Binding only stores the reference:
   * nothing here starts or stops the camera, so any camera start and stop is left to the code that
   * holds the binding.
   */
  @NonNull
  public final ZXingScannerView scannerView;

  /**
   * Also a ScrollView, so like layoutTracking it takes a single direct child that holds its
   * content.
   */
  @NonNull
  public final ScrollView scrollInfoItem;

  @NonNull
  public final ScrollView scrollViewListRW;

  /**
   * The androidx.appcompat SearchView, not android.widget.SearchView. Listeners attached to it
   * must be the appcompat SearchView listener types.
   */
  @NonNull
  public final SearchView search;

  @NonNull
  public final ImageView statusPickTicket;

  @NonNull
  public final LinearLayout tabInfo;

  @NonNull
  public final MaterialButton tabItemInfo;

  @NonNull
  public final LinearLayout tabNavigator;

  @NonNull
  public final LinearLayout tabNavigatorItemForm;

  @NonNull
  public final MaterialButton tabOrderInfo;

  /**
   * Bound from R.id.text_empty. The field name drops the underscore, so the layout uses text_empty
   * for this view.
   */
  @NonNull
  public final TextView textEmpty;

  @NonNull
  public final TextInputLayout textInputLayoutNote;

  /**
   * A TextInputLayout wrapper. Hints and error text set on it are a separate object from the text
   * in the editable view it surrounds, which has its own field.
   */
  @NonNull
  public final TextInputLayout textInputLayoutOrder;

  @NonNull
  public final TextInputLayout textInputUnitTypeCodeItemForm;

  @NonNull
  public final TextView titleForm;

  @NonNull
  public final RelativeLayout topItemForm;

  @NonNull
  public final TextView totalRW;

  @NonNull
  public final TextView totalWeightRW;

  @NonNull
  public final TextView tvItemCode;

  /**
   * Typed as EditText, so its text is user-editable and getText returns an Editable rather than a
   * fixed string.
   */
  @NonNull
  public final EditText tvItemLocationCode;

  @NonNull
  public final TextView tvItemName;

  @NonNull
  public final TextView tvQty;

  @NonNull
  public final TextView tvQtyCommitted;

  @NonNull
  public final TextView tvQtyCommittedLabel;

  @NonNull
  public final TextView tvQtyHand;

  @NonNull
  public final TextView tvQtyHandLabel;

  @NonNull
  public final TextView tvQtyLabel;

  @NonNull
  public final TextView tvQtyPicked;

  @NonNull
  public final TextView tvQtyPickedLabel;

  @NonNull
  public final TextView tvQuantity;

  @NonNull
  public final TextView tvQuantityPicked;

  @NonNull
  public final TextView tvStorage;

  @NonNull
  public final TextView tvTemperature;

  @NonNull
  public final TextView tvTransactionId;

  @NonNull
  public final TextView tvUM;

  @NonNull
  public final TextView tvUpcCode;

  @NonNull
  public final TextView umQtyLabelHeader;

  /**
   * Another AutoCompleteTextView with no adapter set here. Suggestions appear only after caller
   * code supplies one.
   */
  @NonNull
  public final AutoCompleteTextView unitTypeCodeItemForm;

  /**
   * The last field, and also the last ID bind checks. A layout without it fails only after every
   * earlier lookup has succeeded.
   */
  @NonNull
  public final RelativeLayout viewImageNameFull;

  /**
   * Private, so bind is the only caller, and it calls this only after every lookup has succeeded.
   * No argument is checked again here. Long runs of parameters share a type such as TextView, so
   * two swapped arguments would still compile yet leave fields pointing at each other's views.
   */
  private FragmentPickTicketBinding(@NonNull RelativeLayout rootView, @NonNull TextView UMDetailLabel,
      @NonNull AppCompatButton addBtn, @NonNull MaterialButton addBtnForm,
      @NonNull RelativeLayout addRWBtn, @NonNull ImageView backItemForm,
      @NonNull ImageView barCode, @NonNull RelativeLayout basePickTicket,
      @NonNull TextView binLocationRW, @NonNull TextView binLotLabelHeader,
      @NonNull AppCompatButton btnRW, @NonNull ImageView camera,
      @NonNull ImageView closeImageNameFull, @NonNull ImageButton closeLayoutDetailRW,
      @NonNull TextView codeProductRW, @NonNull ImageView confirmBtn,
      @NonNull LinearLayout customFieldGroup1, @NonNull TextView diffQtyItemForm,
      @NonNull TextView diffQtyItemFormLabel, @NonNull TextInputEditText edtNote,
      @NonNull EditText extraDataRW, @NonNull RelativeLayout headerItemLineTracking,
      @NonNull RelativeLayout headerPick, @NonNull ImageView iconWeight,
      @NonNull ImageView imageItem, @NonNull ImageView imageNameFull, @NonNull ImageView imgAdd,
      @NonNull ImageView imgBackPick, @NonNull ImageView imgTemperature,
      @NonNull TextView inStockItemForm, @NonNull TextView inStockItemFormLabel,
      @NonNull TextView inStockLabelHeader, @NonNull ImageView indicatorBin,
      @NonNull ImageView indicatorHeader, @NonNull ImageView indicatorLot,
      @NonNull ImageView indicatorOrder, @NonNull ImageView itemLocationCodeIcon,
      @NonNull TextView itemLocationCodeLabel, @NonNull RelativeLayout itemLocationCodeValue,
      @NonNull LinearLayout itemLotLayout, @NonNull EditText itemLotNumber,
      @NonNull ImageView itemLotNumberIcon, @NonNull TextView itemLotNumberLabel,
      @NonNull RelativeLayout itemLotNumberLabelValue, @NonNull TextView itemOrderLabel,
      @NonNull RelativeLayout itemOrderLabelValue, @NonNull LinearLayout itemOrderLayout,
      @NonNull ImageView ivAddItem, @NonNull ImageView ivItemNote, @NonNull TextView labelGS128,
      @NonNull LinearLayout labelsTopItemForm, @NonNull RelativeLayout layoutDetailInfo,
      @NonNull LinearLayout layoutDetailInfoAdditional,
      @NonNull LinearLayout layoutDetailInfoTrackingMulti,
      @NonNull LinearLayout layoutDetailInfoTrackingUni,
      @NonNull RelativeLayout layoutDetailRandomWeigh,
      @NonNull RelativeLayout layoutFootDetailRW, @NonNull LinearLayout layoutFormRW,
      @NonNull RelativeLayout layoutHeaderDetailRW, @NonNull RelativeLayout layoutInfoFullScreen,
      @NonNull LinearLayout layoutInfoItem, @NonNull LinearLayout layoutInfoTemperature,
      @NonNull RelativeLayout layoutItemForm, @NonNull RelativeLayout layoutMain,
      @NonNull RelativeLayout layoutMainForm, @NonNull LinearLayout layoutNamePickTicket,
      @NonNull RelativeLayout layoutNext, @NonNull RelativeLayout layoutNextItemForm,
      @NonNull LinearLayout layoutOptions, @NonNull LinearLayout layoutOptionsSync,
      @NonNull RelativeLayout layoutPrev, @NonNull RelativeLayout layoutPrevItemForm,
      @NonNull RelativeLayout layoutQty, @NonNull LinearLayout layoutQtyCasesAndUnits,
      @NonNull LinearLayout layoutQtyDetailAdditional, @NonNull RelativeLayout layoutQtyGlobal,
      @NonNull LinearLayout layoutQtyInfo, @NonNull RelativeLayout layoutSearch,
      @NonNull LinearLayout layoutTagTracking, @NonNull ScrollView layoutTracking,
      @NonNull AppCompatButton lessBtn, @NonNull MaterialButton lessBtnForm,
      @NonNull View lineAfterLayoutSearch, @NonNull LinearLayout listLayoutRW,
      @NonNull TextView loadingText, @NonNull RelativeLayout loadingView,
      @NonNull RelativeLayout mainLayoutQty, @NonNull TextView nameProductRW,
      @NonNull ImageButton nextItem, @NonNull ImageButton nextItemItemForm,
      @NonNull TextView optionCommitted, @NonNull TextView optionFinished,
      @NonNull TextView optionHold, @NonNull TextView orderIdRW,
      @NonNull AutoCompleteTextView orderSpinner, @NonNull ImageButton previoItem,
      @NonNull ImageButton previoItemItemForm, @NonNull ProgressBar progressBarCyclic,
      @NonNull TextView qty, @NonNull TextView qtyItemForm, @NonNull TextView qtyItemFormLabel,
      @NonNull RelativeLayout qtyLayout, @NonNull TextView qtyPicked, @NonNull TextView qtyPickedRW,
      @NonNull TextView qtyRW, @NonNull TextView qtyValue, @NonNull TextView qtyValueCase,
      @NonNull TextView qtyValueUnit, @NonNull RecyclerView recyclerItemTracking,
      @NonNull RecyclerView recyclerOrderDetail, @NonNull RecyclerView recyclerTicket,
      @NonNull LinearLayout rightMenuItemForm, @NonNull MaterialButton saveItemTracking,
      @NonNull ImageView scanIconItemForm, @NonNull ZXingScannerView scannerView,
      @NonNull ScrollView scrollInfoItem, @NonNull ScrollView scrollViewListRW,
      @NonNull SearchView search, @NonNull ImageView statusPickTicket, @NonNull LinearLayout tabInfo,
      @NonNull MaterialButton tabItemInfo, @NonNull LinearLayout tabNavigator,
      @NonNull LinearLayout tabNavigatorItemForm, @NonNull MaterialButton tabOrderInfo,
      @NonNull TextView textEmpty, @NonNull TextInputLayout textInputLayoutNote,
      @NonNull TextInputLayout textInputLayoutOrder,
      @NonNull TextInputLayout textInputUnitTypeCodeItemForm, @NonNull TextView titleForm,
      @NonNull RelativeLayout topItemForm, @NonNull TextView totalRW,
      @NonNull TextView totalWeightRW, @NonNull TextView tvItemCode,
      @NonNull EditText tvItemLocationCode, @NonNull TextView tvItemName, @NonNull TextView tvQty,
      @NonNull TextView tvQtyCommitted, @NonNull TextView tvQtyCommittedLabel,
      @NonNull TextView tvQtyHand, @NonNull TextView tvQtyHandLabel, @NonNull TextView tvQtyLabel,
      @NonNull TextView tvQtyPicked, @NonNull TextView tvQtyPickedLabel,
      @NonNull TextView tvQuantity, @NonNull TextView tvQuantityPicked,
      @NonNull TextView tvStorage, @NonNull TextView tvTemperature,
      @NonNull TextView tvTransactionId, @NonNull TextView tvUM, @NonNull TextView tvUpcCode,
      @NonNull TextView umQtyLabelHeader, @NonNull AutoCompleteTextView unitTypeCodeItemForm,
      @NonNull RelativeLayout viewImageNameFull) {
    // rootView and basePickTicket receive the same object from bind, so either field reaches the
    // root.
    this.rootView = rootView;
    this.UMDetailLabel = UMDetailLabel;
    this.addBtn = addBtn;
    this.addBtnForm = addBtnForm;
    this.addRWBtn = addRWBtn;
    this.backItemForm = backItemForm;
    this.barCode = barCode;
    // Stores the root a second time under a public name, giving direct field access to what
    // getRoot returns.
    this.basePickTicket = basePickTicket;
    this.binLocationRW = binLocationRW;
    this.binLotLabelHeader = binLotLabelHeader;
    this.btnRW = btnRW;
    this.camera = camera;
    this.closeImageNameFull = closeImageNameFull;
    this.closeLayoutDetailRW = closeLayoutDetailRW;
    this.codeProductRW = codeProductRW;
    this.confirmBtn = confirmBtn;
    this.customFieldGroup1 = customFieldGroup1;
    this.diffQtyItemForm = diffQtyItemForm;
    this.diffQtyItemFormLabel = diffQtyItemFormLabel;
    this.edtNote = edtNote;
    this.extraDataRW = extraDataRW;
    this.headerItemLineTracking = headerItemLineTracking;
    this.headerPick = headerPick;
    this.iconWeight = iconWeight;
    this.imageItem = imageItem;
    this.imageNameFull = imageNameFull;
    this.imgAdd = imgAdd;
    this.imgBackPick = imgBackPick;
    this.imgTemperature = imgTemperature;
    this.inStockItemForm = inStockItemForm;
    this.inStockItemFormLabel = inStockItemFormLabel;
    this.inStockLabelHeader = inStockLabelHeader;
    this.indicatorBin = indicatorBin;
    this.indicatorHeader = indicatorHeader;
    this.indicatorLot = indicatorLot;
    this.indicatorOrder = indicatorOrder;
    this.itemLocationCodeIcon = itemLocationCodeIcon;
    this.itemLocationCodeLabel = itemLocationCodeLabel;
    this.itemLocationCodeValue = itemLocationCodeValue;
    this.itemLotLayout = itemLotLayout;
    this.itemLotNumber = itemLotNumber;
    this.itemLotNumberIcon = itemLotNumberIcon;
    this.itemLotNumberLabel = itemLotNumberLabel;
    this.itemLotNumberLabelValue = itemLotNumberLabelValue;
    this.itemOrderLabel = itemOrderLabel;
    this.itemOrderLabelValue = itemOrderLabelValue;
    this.itemOrderLayout = itemOrderLayout;
    this.ivAddItem = ivAddItem;
    this.ivItemNote = ivItemNote;
    this.labelGS128 = labelGS128;
    this.labelsTopItemForm = labelsTopItemForm;
    this.layoutDetailInfo = layoutDetailInfo;
    this.layoutDetailInfoAdditional = layoutDetailInfoAdditional;
    this.layoutDetailInfoTrackingMulti = layoutDetailInfoTrackingMulti;
    this.layoutDetailInfoTrackingUni = layoutDetailInfoTrackingUni;
    this.layoutDetailRandomWeigh = layoutDetailRandomWeigh;
    this.layoutFootDetailRW = layoutFootDetailRW;
    this.layoutFormRW = layoutFormRW;
    this.layoutHeaderDetailRW = layoutHeaderDetailRW;
    this.layoutInfoFullScreen = layoutInfoFullScreen;
    this.layoutInfoItem = layoutInfoItem;
    this.layoutInfoTemperature = layoutInfoTemperature;
    this.layoutItemForm = layoutItemForm;
    this.layoutMain = layoutMain;
    this.layoutMainForm = layoutMainForm;
    this.layoutNamePickTicket = layoutNamePickTicket;
    this.layoutNext = layoutNext;
    this.layoutNextItemForm = layoutNextItemForm;
    this.layoutOptions = layoutOptions;
    this.layoutOptionsSync = layoutOptionsSync;
    this.layoutPrev = layoutPrev;
    this.layoutPrevItemForm = layoutPrevItemForm;
    this.layoutQty = layoutQty;
    this.layoutQtyCasesAndUnits = layoutQtyCasesAndUnits;
    this.layoutQtyDetailAdditional = layoutQtyDetailAdditional;
    this.layoutQtyGlobal = layoutQtyGlobal;
    this.layoutQtyInfo = layoutQtyInfo;
    this.layoutSearch = layoutSearch;
    this.layoutTagTracking = layoutTagTracking;
    this.layoutTracking = layoutTracking;
    this.lessBtn = lessBtn;
    this.lessBtnForm = lessBtnForm;
    this.lineAfterLayoutSearch = lineAfterLayoutSearch;
    this.listLayoutRW = listLayoutRW;
    this.loadingText = loadingText;
    this.loadingView = loadingView;
    this.mainLayoutQty = mainLayoutQty;
    this.nameProductRW = nameProductRW;
    this.nextItem = nextItem;
    this.nextItemItemForm = nextItemItemForm;
    this.optionCommitted = optionCommitted;
    this.optionFinished = optionFinished;
    this.optionHold = optionHold;
    this.orderIdRW = orderIdRW;
    this.orderSpinner = orderSpinner;
    this.previoItem = previoItem;
    this.previoItemItemForm = previoItemItemForm;
    this.progressBarCyclic = progressBarCyclic;
    this.qty = qty;
    this.qtyItemForm = qtyItemForm;
    this.qtyItemFormLabel = qtyItemFormLabel;
    this.qtyLayout = qtyLayout;
    this.qtyPicked = qtyPicked;
    this.qtyPickedRW = qtyPickedRW;
    this.qtyRW = qtyRW;
    this.qtyValue = qtyValue;
    this.qtyValueCase = qtyValueCase;
    this.qtyValueUnit = qtyValueUnit;
    this.recyclerItemTracking = recyclerItemTracking;
    this.recyclerOrderDetail = recyclerOrderDetail;
    this.recyclerTicket = recyclerTicket;
    this.rightMenuItemForm = rightMenuItemForm;
    this.saveItemTracking = saveItemTracking;
    this.scanIconItemForm = scanIconItemForm;
    this.scannerView = scannerView;
    this.scrollInfoItem = scrollInfoItem;
    this.scrollViewListRW = scrollViewListRW;
    this.search = search;
    this.statusPickTicket = statusPickTicket;
    this.tabInfo = tabInfo;
    this.tabItemInfo = tabItemInfo;
    this.tabNavigator = tabNavigator;
    this.tabNavigatorItemForm = tabNavigatorItemForm;
    this.tabOrderInfo = tabOrderInfo;
    this.textEmpty = textEmpty;
    this.textInputLayoutNote = textInputLayoutNote;
    this.textInputLayoutOrder = textInputLayoutOrder;
    this.textInputUnitTypeCodeItemForm = textInputUnitTypeCodeItemForm;
    this.titleForm = titleForm;
    this.topItemForm = topItemForm;
    this.totalRW = totalRW;
    this.totalWeightRW = totalWeightRW;
    this.tvItemCode = tvItemCode;
    this.tvItemLocationCode = tvItemLocationCode;
    this.tvItemName = tvItemName;
    this.tvQty = tvQty;
    this.tvQtyCommitted = tvQtyCommitted;
    this.tvQtyCommittedLabel = tvQtyCommittedLabel;
    this.tvQtyHand = tvQtyHand;
    this.tvQtyHandLabel = tvQtyHandLabel;
    this.tvQtyLabel = tvQtyLabel;
    this.tvQtyPicked = tvQtyPicked;
    this.tvQtyPickedLabel = tvQtyPickedLabel;
    this.tvQuantity = tvQuantity;
    this.tvQuantityPicked = tvQuantityPicked;
    this.tvStorage = tvStorage;
    this.tvTemperature = tvTemperature;
    this.tvTransactionId = tvTransactionId;
    this.tvUM = tvUM;
    this.tvUpcCode = tvUpcCode;
    this.umQtyLabelHeader = umQtyLabelHeader;
    this.unitTypeCodeItemForm = unitTypeCodeItemForm;
    // Each argument is stored as given, with no copy or wrapper. The fields are the live views in
    // the tree, so changes made through them act on that tree directly.
    this.viewImageNameFull = viewImageNameFull;
  }

  /**
   * Returns the root that bind received, the same object as basePickTicket. The RelativeLayout
   * return type narrows ViewBinding.getRoot's View, so callers can use RelativeLayout methods
   * without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false). With no parent, the inflater builds no layout
   * parameters for the root. A caller that later adds getRoot() to a container gets that
   * container's defaults rather than the layout attributes written on the root.
   */
  @NonNull
  public static FragmentPickTicketBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout, using parent for layout parameters, then attaches the root only when
   * asked. If attachToParent is true and parent is null, addView throws NullPointerException, so
   * parent may be null only when attachToParent is false.
   */
  @NonNull
  public static FragmentPickTicketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so inflate returns the layout's own root rather than the
    // parent. bind needs that root, since it casts it to RelativeLayout and searches beneath it.
    View root = inflater.inflate(R.layout.fragment_pick_ticket, parent, false);
    // Attaching by hand after inflating keeps root pointing at the layout root, while still giving
    // the attach-to-parent result when the caller wants it.
    if (attachToParent) {
      // The root is added before bind runs. If bind then throws, the root stays attached to parent
      // even though no binding is returned.
      parent.addView(root);
    }
    // Both inflate overloads end here, so lookup order and failure behaviour are the same
    // whichever entry point is used.
    return bind(root);
  }

  /**
   * Builds a binding from a tree that is already inflated. rootView becomes basePickTicket and
   * getRoot, and only its descendants are searched by ID. Lookups run in the fixed order below and
   * stop at the first failure. When several views are absent, only the first in that order is
   * reported.
   */
  @NonNull
  public static FragmentPickTicketBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress. Each step assigns it before searching, so after a
    // break it still names the view that was not found, and the error message is built from it.
    int id;
    // Labeled block used as a forward jump. A failed lookup does break missingId, which skips the
    // return at the end of the block and lands on the error code after it. Only a run in which
    // every lookup succeeds reaches the return.
    missingId: {
      id = R.id.UMDetailLabel;
      // findChildViewById searches the descendants of rootView and yields null when none has the
      // ID; if several share an ID, the first one found is bound. The result is cast to the
      // declared type on assignment, so a view with the right ID but the wrong class raises
      // ClassCastException here and never reaches the null check.
      TextView UMDetailLabel = ViewBindings.findChildViewById(rootView, id);
      if (UMDetailLabel == null) {
        // Leaves the block with id still set to R.id.UMDetailLabel, so the exception raised after
        // the block names this view.
        break missingId;
      }

      id = R.id.addBtn;
      // A MaterialButton with this ID would also pass, since MaterialButton extends
      // AppCompatButton. Only the presence of some AppCompatButton is enforced.
      AppCompatButton addBtn = ViewBindings.findChildViewById(rootView, id);
      if (addBtn == null) {
        break missingId;
      }

      id = R.id.addBtnForm;
      // Here MaterialButton itself is required. A plain AppCompatButton carrying this ID fails the
      // cast on assignment.
      MaterialButton addBtnForm = ViewBindings.findChildViewById(rootView, id);
      if (addBtnForm == null) {
        break missingId;
      }

      id = R.id.addRWBtn;
      // Requires a RelativeLayout or a subclass. A LinearLayout or a Button with this ID fails the
      // cast instead of the null check.
      RelativeLayout addRWBtn = ViewBindings.findChildViewById(rootView, id);
      if (addRWBtn == null) {
        break missingId;
      }

      id = R.id.backItemForm;
      ImageView backItemForm = ViewBindings.findChildViewById(rootView, id);
      if (backItemForm == null) {
        break missingId;
      }

      id = R.id.barCode;
      ImageView barCode = ViewBindings.findChildViewById(rootView, id);
      if (barCode == null) {
        break missingId;
      }

      // The root is not searched by ID; it is cast straight to RelativeLayout. This comes after
      // the first six lookups. A FrameLayout root that lacks R.id.addBtn therefore fails with
      // NullPointerException naming addBtn, while one that has those six views fails here with
      // ClassCastException.
      RelativeLayout basePickTicket = (RelativeLayout) rootView;

      // Lookups resume after the root cast. From here on, the root's type is known to be valid,
      // and only absent or mistyped descendants can stop the binding.
      id = R.id.binLocationRW;
      TextView binLocationRW = ViewBindings.findChildViewById(rootView, id);
      if (binLocationRW == null) {
        break missingId;
      }

      id = R.id.binLotLabelHeader;
      TextView binLotLabelHeader = ViewBindings.findChildViewById(rootView, id);
      if (binLotLabelHeader == null) {
        break missingId;
      }

      id = R.id.btnRW;
      AppCompatButton btnRW = ViewBindings.findChildViewById(rootView, id);
      if (btnRW == null) {
        break missingId;
      }

      id = R.id.camera;
      ImageView camera = ViewBindings.findChildViewById(rootView, id);
      if (camera == null) {
        break missingId;
      }

      id = R.id.closeImageNameFull;
      ImageView closeImageNameFull = ViewBindings.findChildViewById(rootView, id);
      if (closeImageNameFull == null) {
        break missingId;
      }

      id = R.id.closeLayoutDetailRW;
      ImageButton closeLayoutDetailRW = ViewBindings.findChildViewById(rootView, id);
      if (closeLayoutDetailRW == null) {
        break missingId;
      }

      id = R.id.codeProductRW;
      TextView codeProductRW = ViewBindings.findChildViewById(rootView, id);
      if (codeProductRW == null) {
        break missingId;
      }

      id = R.id.confirmBtn;
      ImageView confirmBtn = ViewBindings.findChildViewById(rootView, id);
      if (confirmBtn == null) {
        break missingId;
      }

      id = R.id.customFieldGroup1;
      LinearLayout customFieldGroup1 = ViewBindings.findChildViewById(rootView, id);
      if (customFieldGroup1 == null) {
        break missingId;
      }

      id = R.id.diffQtyItemForm;
      TextView diffQtyItemForm = ViewBindings.findChildViewById(rootView, id);
      if (diffQtyItemForm == null) {
        break missingId;
      }

      id = R.id.diffQtyItemFormLabel;
      TextView diffQtyItemFormLabel = ViewBindings.findChildViewById(rootView, id);
      if (diffQtyItemFormLabel == null) {
        break missingId;
      }

      id = R.id.edtNote;
      // Requires the Material TextInputEditText. A plain EditText with this ID fails the cast even
      // though it would offer the same text APIs.
      TextInputEditText edtNote = ViewBindings.findChildViewById(rootView, id);
      if (edtNote == null) {
        break missingId;
      }

      id = R.id.extraDataRW;
      EditText extraDataRW = ViewBindings.findChildViewById(rootView, id);
      if (extraDataRW == null) {
        break missingId;
      }

      id = R.id.headerItemLineTracking;
      // Null and type checks apply equally to containers. A layout that renames or drops this
      // RelativeLayout makes bind throw even if nothing else changed.
      RelativeLayout headerItemLineTracking = ViewBindings.findChildViewById(rootView, id);
      if (headerItemLineTracking == null) {
        break missingId;
      }

      id = R.id.headerPick;
      RelativeLayout headerPick = ViewBindings.findChildViewById(rootView, id);
      if (headerPick == null) {
        break missingId;
      }

      id = R.id.iconWeight;
      ImageView iconWeight = ViewBindings.findChildViewById(rootView, id);
      if (iconWeight == null) {
        break missingId;
      }

      id = R.id.imageItem;
      ImageView imageItem = ViewBindings.findChildViewById(rootView, id);
      if (imageItem == null) {
        break missingId;
      }

      id = R.id.imageNameFull;
      ImageView imageNameFull = ViewBindings.findChildViewById(rootView, id);
      if (imageNameFull == null) {
        break missingId;
      }

      id = R.id.imgAdd;
      ImageView imgAdd = ViewBindings.findChildViewById(rootView, id);
      if (imgAdd == null) {
        break missingId;
      }

      id = R.id.imgBackPick;
      ImageView imgBackPick = ViewBindings.findChildViewById(rootView, id);
      if (imgBackPick == null) {
        break missingId;
      }

      id = R.id.imgTemperature;
      ImageView imgTemperature = ViewBindings.findChildViewById(rootView, id);
      if (imgTemperature == null) {
        break missingId;
      }

      id = R.id.inStockItemForm;
      TextView inStockItemForm = ViewBindings.findChildViewById(rootView, id);
      if (inStockItemForm == null) {
        break missingId;
      }

      id = R.id.inStockItemFormLabel;
      TextView inStockItemFormLabel = ViewBindings.findChildViewById(rootView, id);
      if (inStockItemFormLabel == null) {
        break missingId;
      }

      id = R.id.inStockLabelHeader;
      TextView inStockLabelHeader = ViewBindings.findChildViewById(rootView, id);
      if (inStockLabelHeader == null) {
        break missingId;
      }

      id = R.id.indicatorBin;
      ImageView indicatorBin = ViewBindings.findChildViewById(rootView, id);
      if (indicatorBin == null) {
        break missingId;
      }

      id = R.id.indicatorHeader;
      ImageView indicatorHeader = ViewBindings.findChildViewById(rootView, id);
      if (indicatorHeader == null) {
        break missingId;
      }

      id = R.id.indicatorLot;
      ImageView indicatorLot = ViewBindings.findChildViewById(rootView, id);
      if (indicatorLot == null) {
        break missingId;
      }

      id = R.id.indicatorOrder;
      ImageView indicatorOrder = ViewBindings.findChildViewById(rootView, id);
      if (indicatorOrder == null) {
        break missingId;
      }

      id = R.id.itemLocationCodeIcon;
      ImageView itemLocationCodeIcon = ViewBindings.findChildViewById(rootView, id);
      if (itemLocationCodeIcon == null) {
        break missingId;
      }

      id = R.id.itemLocationCodeLabel;
      TextView itemLocationCodeLabel = ViewBindings.findChildViewById(rootView, id);
      if (itemLocationCodeLabel == null) {
        break missingId;
      }

      id = R.id.itemLocationCodeValue;
      RelativeLayout itemLocationCodeValue = ViewBindings.findChildViewById(rootView, id);
      if (itemLocationCodeValue == null) {
        break missingId;
      }

      id = R.id.itemLotLayout;
      LinearLayout itemLotLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemLotLayout == null) {
        break missingId;
      }

      id = R.id.itemLotNumber;
      EditText itemLotNumber = ViewBindings.findChildViewById(rootView, id);
      if (itemLotNumber == null) {
        break missingId;
      }

      id = R.id.itemLotNumberIcon;
      ImageView itemLotNumberIcon = ViewBindings.findChildViewById(rootView, id);
      if (itemLotNumberIcon == null) {
        break missingId;
      }

      id = R.id.itemLotNumberLabel;
      TextView itemLotNumberLabel = ViewBindings.findChildViewById(rootView, id);
      if (itemLotNumberLabel == null) {
        break missingId;
      }

      id = R.id.itemLotNumberLabelValue;
      RelativeLayout itemLotNumberLabelValue = ViewBindings.findChildViewById(rootView, id);
      if (itemLotNumberLabelValue == null) {
        break missingId;
      }

      id = R.id.itemOrderLabel;
      TextView itemOrderLabel = ViewBindings.findChildViewById(rootView, id);
      if (itemOrderLabel == null) {
        break missingId;
      }

      id = R.id.itemOrderLabelValue;
      RelativeLayout itemOrderLabelValue = ViewBindings.findChildViewById(rootView, id);
      if (itemOrderLabelValue == null) {
        break missingId;
      }

      id = R.id.itemOrderLayout;
      LinearLayout itemOrderLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemOrderLayout == null) {
        break missingId;
      }

      id = R.id.ivAddItem;
      ImageView ivAddItem = ViewBindings.findChildViewById(rootView, id);
      if (ivAddItem == null) {
        break missingId;
      }

      id = R.id.ivItemNote;
      ImageView ivItemNote = ViewBindings.findChildViewById(rootView, id);
      if (ivItemNote == null) {
        break missingId;
      }

      id = R.id.labelGS128;
      TextView labelGS128 = ViewBindings.findChildViewById(rootView, id);
      if (labelGS128 == null) {
        break missingId;
      }

      id = R.id.labelsTopItemForm;
      LinearLayout labelsTopItemForm = ViewBindings.findChildViewById(rootView, id);
      if (labelsTopItemForm == null) {
        break missingId;
      }

      id = R.id.layoutDetailInfo;
      // This and the following layout containers are checked for presence only, not for what they
      // contain. Their children need fields of their own to be reachable through the binding.
      RelativeLayout layoutDetailInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutDetailInfo == null) {
        break missingId;
      }

      id = R.id.layoutDetailInfoAdditional;
      LinearLayout layoutDetailInfoAdditional = ViewBindings.findChildViewById(rootView, id);
      if (layoutDetailInfoAdditional == null) {
        break missingId;
      }

      id = R.id.layoutDetailInfoTrackingMulti;
      LinearLayout layoutDetailInfoTrackingMulti = ViewBindings.findChildViewById(rootView, id);
      if (layoutDetailInfoTrackingMulti == null) {
        break missingId;
      }

      id = R.id.layoutDetailInfoTrackingUni;
      LinearLayout layoutDetailInfoTrackingUni = ViewBindings.findChildViewById(rootView, id);
      if (layoutDetailInfoTrackingUni == null) {
        break missingId;
      }

      id = R.id.layoutDetailRandomWeigh;
      RelativeLayout layoutDetailRandomWeigh = ViewBindings.findChildViewById(rootView, id);
      if (layoutDetailRandomWeigh == null) {
        break missingId;
      }

      id = R.id.layoutFootDetailRW;
      RelativeLayout layoutFootDetailRW = ViewBindings.findChildViewById(rootView, id);
      if (layoutFootDetailRW == null) {
        break missingId;
      }

      id = R.id.layoutFormRW;
      LinearLayout layoutFormRW = ViewBindings.findChildViewById(rootView, id);
      if (layoutFormRW == null) {
        break missingId;
      }

      id = R.id.layoutHeaderDetailRW;
      RelativeLayout layoutHeaderDetailRW = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeaderDetailRW == null) {
        break missingId;
      }

      id = R.id.layoutInfoFullScreen;
      RelativeLayout layoutInfoFullScreen = ViewBindings.findChildViewById(rootView, id);
      if (layoutInfoFullScreen == null) {
        break missingId;
      }

      id = R.id.layoutInfoItem;
      LinearLayout layoutInfoItem = ViewBindings.findChildViewById(rootView, id);
      if (layoutInfoItem == null) {
        break missingId;
      }

      id = R.id.layoutInfoTemperature;
      LinearLayout layoutInfoTemperature = ViewBindings.findChildViewById(rootView, id);
      if (layoutInfoTemperature == null) {
        break missingId;
      }

      id = R.id.layoutItemForm;
      RelativeLayout layoutItemForm = ViewBindings.findChildViewById(rootView, id);
      if (layoutItemForm == null) {
        break missingId;
      }

      id = R.id.layoutMain;
      RelativeLayout layoutMain = ViewBindings.findChildViewById(rootView, id);
      if (layoutMain == null) {
        break missingId;
      }

      id = R.id.layoutMainForm;
      RelativeLayout layoutMainForm = ViewBindings.findChildViewById(rootView, id);
      if (layoutMainForm == null) {
        break missingId;
      }

      id = R.id.layoutNamePickTicket;
      LinearLayout layoutNamePickTicket = ViewBindings.findChildViewById(rootView, id);
      if (layoutNamePickTicket == null) {
        break missingId;
      }

      id = R.id.layoutNext;
      RelativeLayout layoutNext = ViewBindings.findChildViewById(rootView, id);
      if (layoutNext == null) {
        break missingId;
      }

      id = R.id.layoutNextItemForm;
      RelativeLayout layoutNextItemForm = ViewBindings.findChildViewById(rootView, id);
      if (layoutNextItemForm == null) {
        break missingId;
      }

      id = R.id.layoutOptions;
      LinearLayout layoutOptions = ViewBindings.findChildViewById(rootView, id);
      if (layoutOptions == null) {
        break missingId;
      }

      id = R.id.layoutOptionsSync;
      LinearLayout layoutOptionsSync = ViewBindings.findChildViewById(rootView, id);
      if (layoutOptionsSync == null) {
        break missingId;
      }

      id = R.id.layoutPrev;
      RelativeLayout layoutPrev = ViewBindings.findChildViewById(rootView, id);
      if (layoutPrev == null) {
        break missingId;
      }

      id = R.id.layoutPrevItemForm;
      RelativeLayout layoutPrevItemForm = ViewBindings.findChildViewById(rootView, id);
      if (layoutPrevItemForm == null) {
        break missingId;
      }

      id = R.id.layoutQty;
      RelativeLayout layoutQty = ViewBindings.findChildViewById(rootView, id);
      if (layoutQty == null) {
        break missingId;
      }

      id = R.id.layoutQtyCasesAndUnits;
      LinearLayout layoutQtyCasesAndUnits = ViewBindings.findChildViewById(rootView, id);
      if (layoutQtyCasesAndUnits == null) {
        break missingId;
      }

      id = R.id.layoutQtyDetailAdditional;
      LinearLayout layoutQtyDetailAdditional = ViewBindings.findChildViewById(rootView, id);
      if (layoutQtyDetailAdditional == null) {
        break missingId;
      }

      id = R.id.layoutQtyGlobal;
      RelativeLayout layoutQtyGlobal = ViewBindings.findChildViewById(rootView, id);
      if (layoutQtyGlobal == null) {
        break missingId;
      }

      id = R.id.layoutQtyInfo;
      LinearLayout layoutQtyInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutQtyInfo == null) {
        break missingId;
      }

      id = R.id.layoutSearch;
      RelativeLayout layoutSearch = ViewBindings.findChildViewById(rootView, id);
      if (layoutSearch == null) {
        break missingId;
      }

      id = R.id.layoutTagTracking;
      LinearLayout layoutTagTracking = ViewBindings.findChildViewById(rootView, id);
      if (layoutTagTracking == null) {
        break missingId;
      }

      id = R.id.layoutTracking;
      // A ScrollView is required here. A layout giving this ID to another container type never
      // reaches the null check and fails with ClassCastException on this assignment.
      ScrollView layoutTracking = ViewBindings.findChildViewById(rootView, id);
      if (layoutTracking == null) {
        break missingId;
      }

      id = R.id.lessBtn;
      AppCompatButton lessBtn = ViewBindings.findChildViewById(rootView, id);
      if (lessBtn == null) {
        break missingId;
      }

      id = R.id.lessBtnForm;
      MaterialButton lessBtnForm = ViewBindings.findChildViewById(rootView, id);
      if (lessBtnForm == null) {
        break missingId;
      }

      id = R.id.lineAfterLayoutSearch;
      // Declared as plain View, so any view class carrying this ID passes. Only its presence is
      // checked.
      View lineAfterLayoutSearch = ViewBindings.findChildViewById(rootView, id);
      if (lineAfterLayoutSearch == null) {
        break missingId;
      }

      id = R.id.listLayoutRW;
      LinearLayout listLayoutRW = ViewBindings.findChildViewById(rootView, id);
      if (listLayoutRW == null) {
        break missingId;
      }

      id = R.id.loadingText;
      TextView loadingText = ViewBindings.findChildViewById(rootView, id);
      if (loadingText == null) {
        break missingId;
      }

      id = R.id.loadingView;
      // Found by ID like any other child. The binding holds the loading container and its text and
      // progress views independently of each other.
      RelativeLayout loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.mainLayoutQty;
      RelativeLayout mainLayoutQty = ViewBindings.findChildViewById(rootView, id);
      if (mainLayoutQty == null) {
        break missingId;
      }

      id = R.id.nameProductRW;
      TextView nameProductRW = ViewBindings.findChildViewById(rootView, id);
      if (nameProductRW == null) {
        break missingId;
      }

      id = R.id.nextItem;
      ImageButton nextItem = ViewBindings.findChildViewById(rootView, id);
      if (nextItem == null) {
        break missingId;
      }

      id = R.id.nextItemItemForm;
      ImageButton nextItemItemForm = ViewBindings.findChildViewById(rootView, id);
      if (nextItemItemForm == null) {
        break missingId;
      }

      id = R.id.optionCommitted;
      TextView optionCommitted = ViewBindings.findChildViewById(rootView, id);
      if (optionCommitted == null) {
        break missingId;
      }

      id = R.id.optionFinished;
      TextView optionFinished = ViewBindings.findChildViewById(rootView, id);
      if (optionFinished == null) {
        break missingId;
      }

      id = R.id.optionHold;
      TextView optionHold = ViewBindings.findChildViewById(rootView, id);
      if (optionHold == null) {
        break missingId;
      }

      id = R.id.orderIdRW;
      TextView orderIdRW = ViewBindings.findChildViewById(rootView, id);
      if (orderIdRW == null) {
        break missingId;
      }

      id = R.id.orderSpinner;
      // Any subclass of AutoCompleteTextView passes. A Spinner with this ID fails the cast,
      // because Spinner is not an AutoCompleteTextView.
      AutoCompleteTextView orderSpinner = ViewBindings.findChildViewById(rootView, id);
      if (orderSpinner == null) {
        break missingId;
      }

      id = R.id.previoItem;
      ImageButton previoItem = ViewBindings.findChildViewById(rootView, id);
      if (previoItem == null) {
        break missingId;
      }

      id = R.id.previoItemItemForm;
      ImageButton previoItemItemForm = ViewBindings.findChildViewById(rootView, id);
      if (previoItemItemForm == null) {
        break missingId;
      }

      id = R.id.progressBar_cyclic;
      // The ID looked up is progressBar_cyclic, with an underscore, while the field is
      // progressBarCyclic. Renaming either side means editing this line and the layout together.
      ProgressBar progressBarCyclic = ViewBindings.findChildViewById(rootView, id);
      if (progressBarCyclic == null) {
        break missingId;
      }

      id = R.id.qty;
      TextView qty = ViewBindings.findChildViewById(rootView, id);
      if (qty == null) {
        break missingId;
      }

      id = R.id.qtyItemForm;
      TextView qtyItemForm = ViewBindings.findChildViewById(rootView, id);
      if (qtyItemForm == null) {
        break missingId;
      }

      id = R.id.qtyItemFormLabel;
      TextView qtyItemFormLabel = ViewBindings.findChildViewById(rootView, id);
      if (qtyItemFormLabel == null) {
        break missingId;
      }

      id = R.id.qtyLayout;
      RelativeLayout qtyLayout = ViewBindings.findChildViewById(rootView, id);
      if (qtyLayout == null) {
        break missingId;
      }

      id = R.id.qtyPicked;
      TextView qtyPicked = ViewBindings.findChildViewById(rootView, id);
      if (qtyPicked == null) {
        break missingId;
      }

      id = R.id.qtyPickedRW;
      TextView qtyPickedRW = ViewBindings.findChildViewById(rootView, id);
      if (qtyPickedRW == null) {
        break missingId;
      }

      id = R.id.qtyRW;
      TextView qtyRW = ViewBindings.findChildViewById(rootView, id);
      if (qtyRW == null) {
        break missingId;
      }

      id = R.id.qtyValue;
      TextView qtyValue = ViewBindings.findChildViewById(rootView, id);
      if (qtyValue == null) {
        break missingId;
      }

      id = R.id.qtyValueCase;
      TextView qtyValueCase = ViewBindings.findChildViewById(rootView, id);
      if (qtyValueCase == null) {
        break missingId;
      }

      id = R.id.qtyValueUnit;
      TextView qtyValueUnit = ViewBindings.findChildViewById(rootView, id);
      if (qtyValueUnit == null) {
        break missingId;
      }

      id = R.id.recyclerItemTracking;
      // RecyclerView lookups check only presence and type. Adapters and layout managers are
      // neither required nor set during bind.
      RecyclerView recyclerItemTracking = ViewBindings.findChildViewById(rootView, id);
      if (recyclerItemTracking == null) {
        break missingId;
      }

      id = R.id.recyclerOrderDetail;
      RecyclerView recyclerOrderDetail = ViewBindings.findChildViewById(rootView, id);
      if (recyclerOrderDetail == null) {
        break missingId;
      }

      id = R.id.recyclerTicket;
      RecyclerView recyclerTicket = ViewBindings.findChildViewById(rootView, id);
      if (recyclerTicket == null) {
        break missingId;
      }

      id = R.id.rightMenuItemForm;
      LinearLayout rightMenuItemForm = ViewBindings.findChildViewById(rootView, id);
      if (rightMenuItemForm == null) {
        break missingId;
      }

      id = R.id.saveItemTracking;
      MaterialButton saveItemTracking = ViewBindings.findChildViewById(rootView, id);
      if (saveItemTracking == null) {
        break missingId;
      }

      id = R.id.scanIconItemForm;
      ImageView scanIconItemForm = ViewBindings.findChildViewById(rootView, id);
      if (scanIconItemForm == null) {
        break missingId;
      }

      id = R.id.scannerView;
      // The assignment requires a ZXingScannerView or a subclass. Finding it starts nothing;
      // camera control stays with the code that holds the binding.
      ZXingScannerView scannerView = ViewBindings.findChildViewById(rootView, id);
      if (scannerView == null) {
        break missingId;
      }

      id = R.id.scrollInfoItem;
      ScrollView scrollInfoItem = ViewBindings.findChildViewById(rootView, id);
      if (scrollInfoItem == null) {
        break missingId;
      }

      id = R.id.scrollViewListRW;
      ScrollView scrollViewListRW = ViewBindings.findChildViewById(rootView, id);
      if (scrollViewListRW == null) {
        break missingId;
      }

      id = R.id.search;
      // Expects androidx.appcompat.widget.SearchView. A layout using android.widget.SearchView
      // under this ID fails the cast, because the two classes are unrelated types.
      SearchView search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      id = R.id.statusPickTicket;
      ImageView statusPickTicket = ViewBindings.findChildViewById(rootView, id);
      if (statusPickTicket == null) {
        break missingId;
      }

      id = R.id.tabInfo;
      LinearLayout tabInfo = ViewBindings.findChildViewById(rootView, id);
      if (tabInfo == null) {
        break missingId;
      }

      id = R.id.tabItemInfo;
      MaterialButton tabItemInfo = ViewBindings.findChildViewById(rootView, id);
      if (tabItemInfo == null) {
        break missingId;
      }

      id = R.id.tabNavigator;
      LinearLayout tabNavigator = ViewBindings.findChildViewById(rootView, id);
      if (tabNavigator == null) {
        break missingId;
      }

      id = R.id.tabNavigatorItemForm;
      LinearLayout tabNavigatorItemForm = ViewBindings.findChildViewById(rootView, id);
      if (tabNavigatorItemForm == null) {
        break missingId;
      }

      id = R.id.tabOrderInfo;
      MaterialButton tabOrderInfo = ViewBindings.findChildViewById(rootView, id);
      if (tabOrderInfo == null) {
        break missingId;
      }

      id = R.id.text_empty;
      // The ID is text_empty, with an underscore, bound to the field textEmpty. A search for the
      // field name in the layout will not find it.
      TextView textEmpty = ViewBindings.findChildViewById(rootView, id);
      if (textEmpty == null) {
        break missingId;
      }

      id = R.id.textInputLayoutNote;
      // TextInputLayout lookups require the Material wrapper class itself. A plain LinearLayout
      // carrying the same ID fails the cast.
      TextInputLayout textInputLayoutNote = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayoutNote == null) {
        break missingId;
      }

      id = R.id.textInputLayoutOrder;
      TextInputLayout textInputLayoutOrder = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayoutOrder == null) {
        break missingId;
      }

      id = R.id.textInputUnitTypeCodeItemForm;
      TextInputLayout textInputUnitTypeCodeItemForm = ViewBindings.findChildViewById(rootView, id);
      if (textInputUnitTypeCodeItemForm == null) {
        break missingId;
      }

      id = R.id.titleForm;
      TextView titleForm = ViewBindings.findChildViewById(rootView, id);
      if (titleForm == null) {
        break missingId;
      }

      id = R.id.topItemForm;
      RelativeLayout topItemForm = ViewBindings.findChildViewById(rootView, id);
      if (topItemForm == null) {
        break missingId;
      }

      id = R.id.totalRW;
      TextView totalRW = ViewBindings.findChildViewById(rootView, id);
      if (totalRW == null) {
        break missingId;
      }

      id = R.id.totalWeightRW;
      TextView totalWeightRW = ViewBindings.findChildViewById(rootView, id);
      if (totalWeightRW == null) {
        break missingId;
      }

      id = R.id.tvItemCode;
      TextView tvItemCode = ViewBindings.findChildViewById(rootView, id);
      if (tvItemCode == null) {
        break missingId;
      }

      id = R.id.tvItemLocationCode;
      // An EditText is required under this ID. A plain TextView here would raise
      // ClassCastException even though the field name begins with tv.
      EditText tvItemLocationCode = ViewBindings.findChildViewById(rootView, id);
      if (tvItemLocationCode == null) {
        break missingId;
      }

      id = R.id.tvItemName;
      TextView tvItemName = ViewBindings.findChildViewById(rootView, id);
      if (tvItemName == null) {
        break missingId;
      }

      id = R.id.tvQty;
      TextView tvQty = ViewBindings.findChildViewById(rootView, id);
      if (tvQty == null) {
        break missingId;
      }

      id = R.id.tvQtyCommitted;
      TextView tvQtyCommitted = ViewBindings.findChildViewById(rootView, id);
      if (tvQtyCommitted == null) {
        break missingId;
      }

      id = R.id.tvQtyCommittedLabel;
      TextView tvQtyCommittedLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvQtyCommittedLabel == null) {
        break missingId;
      }

      id = R.id.tvQtyHand;
      TextView tvQtyHand = ViewBindings.findChildViewById(rootView, id);
      if (tvQtyHand == null) {
        break missingId;
      }

      id = R.id.tvQtyHandLabel;
      TextView tvQtyHandLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvQtyHandLabel == null) {
        break missingId;
      }

      id = R.id.tvQtyLabel;
      TextView tvQtyLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvQtyLabel == null) {
        break missingId;
      }

      id = R.id.tvQtyPicked;
      TextView tvQtyPicked = ViewBindings.findChildViewById(rootView, id);
      if (tvQtyPicked == null) {
        break missingId;
      }

      id = R.id.tvQtyPickedLabel;
      TextView tvQtyPickedLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvQtyPickedLabel == null) {
        break missingId;
      }

      id = R.id.tvQuantity;
      TextView tvQuantity = ViewBindings.findChildViewById(rootView, id);
      if (tvQuantity == null) {
        break missingId;
      }

      id = R.id.tvQuantityPicked;
      TextView tvQuantityPicked = ViewBindings.findChildViewById(rootView, id);
      if (tvQuantityPicked == null) {
        break missingId;
      }

      id = R.id.tvStorage;
      TextView tvStorage = ViewBindings.findChildViewById(rootView, id);
      if (tvStorage == null) {
        break missingId;
      }

      id = R.id.tvTemperature;
      TextView tvTemperature = ViewBindings.findChildViewById(rootView, id);
      if (tvTemperature == null) {
        break missingId;
      }

      id = R.id.tvTransactionId;
      TextView tvTransactionId = ViewBindings.findChildViewById(rootView, id);
      if (tvTransactionId == null) {
        break missingId;
      }

      id = R.id.tvUM;
      TextView tvUM = ViewBindings.findChildViewById(rootView, id);
      if (tvUM == null) {
        break missingId;
      }

      id = R.id.tvUpcCode;
      TextView tvUpcCode = ViewBindings.findChildViewById(rootView, id);
      if (tvUpcCode == null) {
        break missingId;
      }

      id = R.id.umQtyLabelHeader;
      TextView umQtyLabelHeader = ViewBindings.findChildViewById(rootView, id);
      if (umQtyLabelHeader == null) {
        break missingId;
      }

      id = R.id.unitTypeCodeItemForm;
      // Like orderSpinner, this accepts any AutoCompleteTextView subclass and rejects other view
      // classes under the same ID.
      AutoCompleteTextView unitTypeCodeItemForm = ViewBindings.findChildViewById(rootView, id);
      if (unitTypeCodeItemForm == null) {
        break missingId;
      }

      id = R.id.viewImageNameFull;
      // Last lookup. Passing it means every required ID was found with the right type, and control
      // falls through to the constructor call.
      RelativeLayout viewImageNameFull = ViewBindings.findChildViewById(rootView, id);
      if (viewImageNameFull == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. rootView is cast again for the first argument,
      // which cannot fail, since the same cast already succeeded for basePickTicket. Arguments
      // follow the constructor's parameter order exactly.
      return new FragmentPickTicketBinding((RelativeLayout) rootView, UMDetailLabel, addBtn,
          addBtnForm, addRWBtn, backItemForm, barCode, basePickTicket, binLocationRW,
          binLotLabelHeader, btnRW, camera, closeImageNameFull, closeLayoutDetailRW, codeProductRW,
          confirmBtn, customFieldGroup1, diffQtyItemForm, diffQtyItemFormLabel, edtNote,
          extraDataRW, headerItemLineTracking, headerPick, iconWeight, imageItem, imageNameFull,
          imgAdd, imgBackPick, imgTemperature, inStockItemForm, inStockItemFormLabel,
          inStockLabelHeader, indicatorBin, indicatorHeader, indicatorLot, indicatorOrder,
          itemLocationCodeIcon, itemLocationCodeLabel, itemLocationCodeValue, itemLotLayout,
          itemLotNumber, itemLotNumberIcon, itemLotNumberLabel, itemLotNumberLabelValue,
          itemOrderLabel, itemOrderLabelValue, itemOrderLayout, ivAddItem, ivItemNote, labelGS128,
          labelsTopItemForm, layoutDetailInfo, layoutDetailInfoAdditional,
          layoutDetailInfoTrackingMulti, layoutDetailInfoTrackingUni, layoutDetailRandomWeigh,
          layoutFootDetailRW, layoutFormRW, layoutHeaderDetailRW, layoutInfoFullScreen,
          layoutInfoItem, layoutInfoTemperature, layoutItemForm, layoutMain, layoutMainForm,
          layoutNamePickTicket, layoutNext, layoutNextItemForm, layoutOptions, layoutOptionsSync,
          layoutPrev, layoutPrevItemForm, layoutQty, layoutQtyCasesAndUnits,
          layoutQtyDetailAdditional, layoutQtyGlobal, layoutQtyInfo, layoutSearch,
          layoutTagTracking, layoutTracking, lessBtn, lessBtnForm, lineAfterLayoutSearch,
          listLayoutRW, loadingText, loadingView, mainLayoutQty, nameProductRW, nextItem,
          nextItemItemForm, optionCommitted, optionFinished, optionHold, orderIdRW, orderSpinner,
          previoItem, previoItemItemForm, progressBarCyclic, qty, qtyItemForm, qtyItemFormLabel,
          qtyLayout, qtyPicked, qtyPickedRW, qtyRW, qtyValue, qtyValueCase, qtyValueUnit,
          recyclerItemTracking, recyclerOrderDetail, recyclerTicket, rightMenuItemForm,
          saveItemTracking, scanIconItemForm, scannerView, scrollInfoItem, scrollViewListRW, search,
          statusPickTicket, tabInfo, tabItemInfo, tabNavigator, tabNavigatorItemForm, tabOrderInfo,
          textEmpty, textInputLayoutNote, textInputLayoutOrder, textInputUnitTypeCodeItemForm,
          titleForm, topItemForm, totalRW, totalWeightRW, tvItemCode, tvItemLocationCode, tvItemName,
          tvQty, tvQtyCommitted, tvQtyCommittedLabel, tvQtyHand, tvQtyHandLabel, tvQtyLabel,
          tvQtyPicked, tvQtyPickedLabel, tvQuantity, tvQuantityPicked, tvStorage, tvTemperature,
          tvTransactionId, tvUM, tvUpcCode, umQtyLabelHeader, unitTypeCodeItemForm,
          viewImageNameFull);
    }
    // Runs only after a break, with id naming the view not found. getResourceName turns the
    // numeric ID into its resource name of the form package:id/entry. For an absent camera view,
    // for example, the message ends in id/camera. That call throws Resources.NotFoundException
    // itself if the ID cannot be resolved.
    String missingId = rootView.getResources().getResourceName(id);
    // Absence is reported as NullPointerException, not as a null return. A caller of bind or
    // either inflate overload either gets a binding whose fields are all non-null or gets no
    // binding at all.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
