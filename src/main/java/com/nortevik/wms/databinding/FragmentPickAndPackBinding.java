/*
 * Holds typed references to the views of the fragment_pick_and_pack layout so callers can reach
 * them without their own findViewById calls. Callers get an instance from one of the two inflate
 * methods, which inflate the layout and pass its root to bind, or by calling bind on a view tree
 * they already have. bind looks up each required view by its R.id constant inside the root. It
 * stops at the first view it cannot find and throws a NullPointerException naming that id;
 * otherwise it passes all references to the private constructor. Every field is final, so a
 * binding never changes after it is built, and getRoot returns the RelativeLayout that the whole
 * tree hangs from.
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

public final class FragmentPickAndPackBinding implements ViewBinding {
  /**
   * Root of the inflated tree. It is private and handed out only through getRoot. bind stores the
   * very object it was given, cast to RelativeLayout, so this is the same instance as
   * basePickTicket.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The field is named exactly like R.id.UMDetailLabel, the id bind searches for, which is why it
   * starts with capitals. It is the first view bind checks, so it is the id reported when the root
   * holds none of the views.
   */
  @NonNull
  public final TextView UMDetailLabel;

  /**
   * Declared as AppCompatButton, while addBtnForm is a MaterialButton. A MaterialButton found
   * under R.id.addBtn would still pass, because it extends AppCompatButton. A view of an unrelated
   * class makes bind throw ClassCastException rather than NullPointerException.
   */
  @NonNull
  public final AppCompatButton addBtn;

  /**
   * Declared as MaterialButton, so code holding it can use MaterialButton-only API such as icon
   * and stroke settings. The view under R.id.addBtnForm must be a MaterialButton or a subclass of
   * it.
   */
  @NonNull
  public final MaterialButton addBtnForm;

  /**
   * Although the name ends in Btn, the declared type is RelativeLayout. Clicks therefore go
   * through the plain View listener API, and no Button methods are available on this reference.
   */
  @NonNull
  public final RelativeLayout addRWBtn;

  @NonNull
  public final ImageView backItemForm;

  @NonNull
  public final ImageView barCode;

  /**
   * Not looked up by id: bind fills it with the root view itself. basePickTicket and getRoot()
   * therefore return the same RelativeLayout, and changes through either reference affect one
   * object.
   */
  @NonNull
  public final RelativeLayout basePickTicket;

  @NonNull
  public final TextView binLocationRW;

  @NonNull
  public final TextView binLotLabelHeader;

  /**
   * Distinct from boxSelectorView, since bind looks each one up under its own id. Their declared
   * types also differ, LinearLayout here and RelativeLayout there, which decides which
   * LayoutParams class their children must use.
   */
  @NonNull
  public final LinearLayout boxSelector;

  @NonNull
  public final RelativeLayout boxSelectorView;

  @NonNull
  public final TextView boxText;

  /**
   * Like btnAddBoxDetail, btnAddBoxDetailForm and btnAddProduct below, this is an ImageView rather
   * than a Button. The binding attaches no listeners to any of its views, so click behaviour comes
   * entirely from the layout or the code holding the binding.
   */
  @NonNull
  public final ImageView btnAddBox;

  @NonNull
  public final ImageView btnAddBoxDetail;

  @NonNull
  public final ImageView btnAddBoxDetailForm;

  @NonNull
  public final ImageView btnAddProduct;

  @NonNull
  public final AppCompatButton btnRW;

  @NonNull
  public final ImageView camera;

  @NonNull
  public final ImageView closeImageNameFull;

  /**
   * An ImageButton, unlike the ImageView used for closeImageNameFull. The two close views are
   * found under different ids and share no listener through this class.
   */
  @NonNull
  public final ImageButton closeLayoutDetailRW;

  @NonNull
  public final TextView codeProductRW;

  /**
   * Declared as ImageView despite the Btn suffix, so only View and ImageView methods can be called
   * through this reference.
   */
  @NonNull
  public final ImageView confirmBtn;

  @NonNull
  public final TextView diffQtyItemForm;

  @NonNull
  public final TextView diffQtyItemFormLabel;

  /**
   * A plain EditText. The binding neither reads nor writes text in any view, so its content is
   * whatever the user or the calling code last set.
   */
  @NonNull
  public final EditText edtBox;

  @NonNull
  public final EditText edtBoxForm;

  /**
   * A TextInputEditText with its own reference, separate from the TextInputLayout held in
   * textInputLayoutNote. The binding does not link the two, so hints or errors are set through
   * that other field.
   */
  @NonNull
  public final TextInputEditText edtNote;

  @NonNull
  public final EditText extraDataRW;

  @NonNull
  public final RelativeLayout headerItemLineTracking;

  /**
   * Found under its own id, distinct from headerItemLineTracking above. Hiding one leaves the
   * other visible unless one contains the other in the layout.
   */
  @NonNull
  public final RelativeLayout headerPick;

  @NonNull
  public final ImageView iconWeight;

  /**
   * The binding loads no images; imageItem, imageNameFull and the other ImageViews show whatever
   * the layout or the caller put in them.
   */
  @NonNull
  public final ImageView imageItem;

  @NonNull
  public final ImageView imageNameFull;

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

  /**
   * indicatorBin, indicatorHeader and indicatorLot are three separate ImageViews, each bound under
   * its own id, so updating one indicator does not affect the others.
   */
  @NonNull
  public final ImageView indicatorBin;

  @NonNull
  public final ImageView indicatorHeader;

  @NonNull
  public final ImageView indicatorLot;

  @NonNull
  public final ImageView itemLocationCodeIcon;

  @NonNull
  public final TextView itemLocationCodeLabel;

  @NonNull
  public final RelativeLayout itemLocationCodeValue;

  @NonNull
  public final LinearLayout itemLotLayout;

  /**
   * Declared as EditText, so its value arrives as text from getText. Turning it into a number, if
   * needed, is left to the caller.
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
  public final RelativeLayout itemOrderLabelValue;

  @NonNull
  public final RelativeLayout itemOrderLabelValueForm;

  @NonNull
  public final ImageView ivAddItem;

  @NonNull
  public final ImageView ivItemNote;

  /**
   * The field name matches R.id.labelGS128 as spelled; it is a plain TextView.
   */
  @NonNull
  public final TextView labelGS128;

  @NonNull
  public final TextView labelTotalRW;

  @NonNull
  public final LinearLayout labelsTopItemForm;

  @NonNull
  public final LinearLayout layoutBox;

  @NonNull
  public final LinearLayout layoutBoxForm;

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

  /**
   * One of several quantity containers: layoutQty, layoutQtyGlobal, mainLayoutQty and qtyLayout.
   * Each is found under its own id and is a distinct reference, so changing the visibility of one
   * leaves the others alone unless one contains another in the layout.
   */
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
  public final LinearLayout layoutRandomWeight;

  @NonNull
  public final RelativeLayout layoutSearch;

  @NonNull
  public final LinearLayout layoutTagTracking;

  /**
   * Despite the layout prefix, this is a ScrollView. A ScrollView hosts a single direct child, so
   * added content must go inside that child.
   */
  @NonNull
  public final ScrollView layoutTracking;

  @NonNull
  public final TextView lblTitleLocation;

  @NonNull
  public final AppCompatButton lessBtn;

  @NonNull
  public final MaterialButton lessBtnForm;

  /**
   * Typed only as View, the most general type bind uses. Any view class under
   * R.id.lineAfterLayoutSearch satisfies bind, and only base View methods such as visibility and
   * background are available here.
   */
  @NonNull
  public final View lineAfterLayoutSearch;

  @NonNull
  public final LinearLayout listLayoutRW;

  @NonNull
  public final TextView loadingText;

  /**
   * The loading container is separate from loadingText and progressBarCyclic. Toggling its
   * visibility hides or shows those two only if the layout places them inside it.
   */
  @NonNull
  public final RelativeLayout loadingView;

  @NonNull
  public final RelativeLayout mainLayoutQty;

  @NonNull
  public final TextView nameProductRW;

  /**
   * Paired with nextItemItemForm, just as previoItem pairs with previoItemItemForm. These are
   * separate ImageButtons under different ids, so a listener set on one does not reach its
   * partner.
   */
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

  /**
   * Spelled previoItem, matching R.id.previoItem; code that reaches it through R.id must use the
   * same spelling.
   */
  @NonNull
  public final ImageButton previoItem;

  @NonNull
  public final ImageButton previoItemItemForm;

  /**
   * The Java name differs from the id. bind finds this view under R.id.progressBar_cyclic, the
   * underscore form, not under an id spelled like the field.
   */
  @NonNull
  public final ProgressBar progressBarCyclic;

  /**
   * qty, tvQty, tvQuantity and qtyValue are distinct TextViews, each under its own id, so setting
   * text on one leaves the others unchanged.
   */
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
   * Bound with neither an adapter nor a layout manager. A RecyclerView shows no items until both
   * are set, and this class sets them on none of its three RecyclerViews.
   */
  @NonNull
  public final RecyclerView recyclerItemTracking;

  @NonNull
  public final RecyclerView recyclerItemsBox;

  @NonNull
  public final RecyclerView recyclerPickItems;

  @NonNull
  public final LinearLayout rightMenuItemForm;

  @NonNull
  public final MaterialButton saveItemTracking;

  @NonNull
  public final ImageView scanIconItemForm;

  /**
   * A ZXingScannerView from the me.dm7 barcodescanner library. Holding it here does not open the
   * camera; starting and stopping the camera falls to the code that owns this binding.
   */
  @NonNull
  public final ZXingScannerView scannerView;

  /**
   * scrollInfoItem, scrollViewBox and scrollViewListRW are three separate ScrollViews. Each keeps
   * its own scroll position, which this class never reads or resets.
   */
  @NonNull
  public final ScrollView scrollInfoItem;

  @NonNull
  public final ScrollView scrollViewBox;

  @NonNull
  public final ScrollView scrollViewListRW;

  /**
   * This is the androidx.appcompat SearchView, not android.widget.SearchView. Query and close
   * listeners must implement the androidx.appcompat.widget.SearchView interfaces, and the view
   * under R.id.search must be that class.
   */
  @NonNull
  public final SearchView search;

  @NonNull
  public final ImageView statusPickTicket;

  /**
   * A MaterialButton, as is tabItemInfo, whereas tabInfo and tabNavigator are LinearLayouts.
   * Selection state between these tabs is not kept by the binding.
   */
  @NonNull
  public final MaterialButton tabBoxesInfo;

  @NonNull
  public final LinearLayout tabInfo;

  @NonNull
  public final MaterialButton tabItemInfo;

  @NonNull
  public final LinearLayout tabNavigator;

  @NonNull
  public final LinearLayout tabNavigatorItemForm;

  /**
   * Bound from R.id.text_empty; the camel-case field name comes from the underscored id.
   */
  @NonNull
  public final TextView textEmpty;

  @NonNull
  public final TextInputLayout textInputLayoutNote;

  /**
   * A TextInputLayout held apart from the AutoCompleteTextView in unitTypeCodeItemForm. Each is
   * found under its own id, and the binding sets no adapter on the dropdown field.
   */
  @NonNull
  public final TextInputLayout textInputUnitTypeCodeItemForm;

  @NonNull
  public final RelativeLayout titleBox;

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
   * Carries the tv prefix used for TextViews here but is declared as EditText, so it accepts
   * typing and getText returns an Editable. A plain TextView under this id fails the type check in
   * bind.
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

  /**
   * Separate from tvQty, qty and tvQuantityPicked. bind resolves each under its own id, so the
   * texts are independent.
   */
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
   * An AutoCompleteTextView, so suggestions appear only after the caller gives it an adapter; this
   * class sets none.
   */
  @NonNull
  public final AutoCompleteTextView unitTypeCodeItemForm;

  @NonNull
  public final TextView valueTotalRW;

  /**
   * The last field, and also the last view bind looks up before constructing the binding.
   */
  @NonNull
  public final RelativeLayout viewImageNameFull;

  private FragmentPickAndPackBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView UMDetailLabel, @NonNull AppCompatButton addBtn,
      @NonNull MaterialButton addBtnForm, @NonNull RelativeLayout addRWBtn,
      @NonNull ImageView backItemForm, @NonNull ImageView barCode,
      @NonNull RelativeLayout basePickTicket, @NonNull TextView binLocationRW,
      @NonNull TextView binLotLabelHeader, @NonNull LinearLayout boxSelector,
      @NonNull RelativeLayout boxSelectorView, @NonNull TextView boxText,
      @NonNull ImageView btnAddBox, @NonNull ImageView btnAddBoxDetail,
      @NonNull ImageView btnAddBoxDetailForm, @NonNull ImageView btnAddProduct,
      @NonNull AppCompatButton btnRW, @NonNull ImageView camera,
      @NonNull ImageView closeImageNameFull, @NonNull ImageButton closeLayoutDetailRW,
      @NonNull TextView codeProductRW, @NonNull ImageView confirmBtn,
      @NonNull TextView diffQtyItemForm, @NonNull TextView diffQtyItemFormLabel,
      @NonNull EditText edtBox, @NonNull EditText edtBoxForm,
      @NonNull TextInputEditText edtNote, @NonNull EditText extraDataRW,
      @NonNull RelativeLayout headerItemLineTracking, @NonNull RelativeLayout headerPick,
      @NonNull ImageView iconWeight, @NonNull ImageView imageItem,
      @NonNull ImageView imageNameFull, @NonNull ImageView imgBackPick,
      @NonNull ImageView imgTemperature, @NonNull TextView inStockItemForm,
      @NonNull TextView inStockItemFormLabel, @NonNull TextView inStockLabelHeader,
      @NonNull ImageView indicatorBin, @NonNull ImageView indicatorHeader,
      @NonNull ImageView indicatorLot, @NonNull ImageView itemLocationCodeIcon,
      @NonNull TextView itemLocationCodeLabel, @NonNull RelativeLayout itemLocationCodeValue,
      @NonNull LinearLayout itemLotLayout, @NonNull EditText itemLotNumber,
      @NonNull ImageView itemLotNumberIcon, @NonNull TextView itemLotNumberLabel,
      @NonNull RelativeLayout itemLotNumberLabelValue, @NonNull RelativeLayout itemOrderLabelValue,
      @NonNull RelativeLayout itemOrderLabelValueForm, @NonNull ImageView ivAddItem,
      @NonNull ImageView ivItemNote, @NonNull TextView labelGS128,
      @NonNull TextView labelTotalRW, @NonNull LinearLayout labelsTopItemForm,
      @NonNull LinearLayout layoutBox, @NonNull LinearLayout layoutBoxForm,
      @NonNull RelativeLayout layoutDetailInfo, @NonNull LinearLayout layoutDetailInfoAdditional,
      @NonNull LinearLayout layoutDetailInfoTrackingMulti,
      @NonNull LinearLayout layoutDetailInfoTrackingUni,
      @NonNull RelativeLayout layoutDetailRandomWeigh, @NonNull RelativeLayout layoutFootDetailRW,
      @NonNull LinearLayout layoutFormRW, @NonNull RelativeLayout layoutHeaderDetailRW,
      @NonNull RelativeLayout layoutInfoFullScreen, @NonNull LinearLayout layoutInfoItem,
      @NonNull LinearLayout layoutInfoTemperature, @NonNull RelativeLayout layoutItemForm,
      @NonNull RelativeLayout layoutMain, @NonNull RelativeLayout layoutMainForm,
      @NonNull LinearLayout layoutNamePickTicket, @NonNull RelativeLayout layoutNext,
      @NonNull RelativeLayout layoutNextItemForm, @NonNull LinearLayout layoutOptions,
      @NonNull LinearLayout layoutOptionsSync, @NonNull RelativeLayout layoutPrev,
      @NonNull RelativeLayout layoutPrevItemForm, @NonNull RelativeLayout layoutQty,
      @NonNull LinearLayout layoutQtyCasesAndUnits,
      @NonNull LinearLayout layoutQtyDetailAdditional, @NonNull RelativeLayout layoutQtyGlobal,
      @NonNull LinearLayout layoutQtyInfo, @NonNull LinearLayout layoutRandomWeight,
      @NonNull RelativeLayout layoutSearch, @NonNull LinearLayout layoutTagTracking,
      @NonNull ScrollView layoutTracking, @NonNull TextView lblTitleLocation,
      @NonNull AppCompatButton lessBtn, @NonNull MaterialButton lessBtnForm,
      @NonNull View lineAfterLayoutSearch, @NonNull LinearLayout listLayoutRW,
      @NonNull TextView loadingText, @NonNull RelativeLayout loadingView,
      @NonNull RelativeLayout mainLayoutQty, @NonNull TextView nameProductRW,
      @NonNull ImageButton nextItem, @NonNull ImageButton nextItemItemForm,
      @NonNull TextView optionCommitted, @NonNull TextView optionFinished,
      @NonNull TextView optionHold, @NonNull ImageButton previoItem,
      @NonNull ImageButton previoItemItemForm, @NonNull ProgressBar progressBarCyclic,
      @NonNull TextView qty, @NonNull TextView qtyItemForm, @NonNull TextView qtyItemFormLabel,
      @NonNull RelativeLayout qtyLayout, @NonNull TextView qtyPicked,
      @NonNull TextView qtyPickedRW, @NonNull TextView qtyRW, @NonNull TextView qtyValue,
      @NonNull TextView qtyValueCase, @NonNull TextView qtyValueUnit,
      @NonNull RecyclerView recyclerItemTracking, @NonNull RecyclerView recyclerItemsBox,
      @NonNull RecyclerView recyclerPickItems, @NonNull LinearLayout rightMenuItemForm,
      @NonNull MaterialButton saveItemTracking, @NonNull ImageView scanIconItemForm,
      @NonNull ZXingScannerView scannerView, @NonNull ScrollView scrollInfoItem,
      @NonNull ScrollView scrollViewBox, @NonNull ScrollView scrollViewListRW,
      @NonNull SearchView search, @NonNull ImageView statusPickTicket,
      @NonNull MaterialButton tabBoxesInfo, @NonNull LinearLayout tabInfo,
      @NonNull MaterialButton tabItemInfo, @NonNull LinearLayout tabNavigator,
      @NonNull LinearLayout tabNavigatorItemForm, @NonNull TextView textEmpty,
      @NonNull TextInputLayout textInputLayoutNote,
      @NonNull TextInputLayout textInputUnitTypeCodeItemForm, @NonNull RelativeLayout titleBox,
      @NonNull TextView titleForm, @NonNull RelativeLayout topItemForm,
      @NonNull TextView totalRW, @NonNull TextView totalWeightRW, @NonNull TextView tvItemCode,
      @NonNull EditText tvItemLocationCode, @NonNull TextView tvItemName, @NonNull TextView tvQty,
      @NonNull TextView tvQtyCommitted, @NonNull TextView tvQtyCommittedLabel,
      @NonNull TextView tvQtyHand, @NonNull TextView tvQtyHandLabel, @NonNull TextView tvQtyLabel,
      @NonNull TextView tvQtyPicked, @NonNull TextView tvQtyPickedLabel,
      @NonNull TextView tvQuantity, @NonNull TextView tvQuantityPicked,
      @NonNull TextView tvStorage, @NonNull TextView tvTemperature,
      @NonNull TextView tvTransactionId, @NonNull TextView tvUM, @NonNull TextView tvUpcCode,
      @NonNull TextView umQtyLabelHeader, @NonNull AutoCompleteTextView unitTypeCodeItemForm,
      @NonNull TextView valueTotalRW, @NonNull RelativeLayout viewImageNameFull) {
    // This is the root that getRoot returns; the same object is stored again in basePickTicket
    // further down.
    this.rootView = rootView;
    this.UMDetailLabel = UMDetailLabel;
    this.addBtn = addBtn;
    this.addBtnForm = addBtnForm;
    this.addRWBtn = addRWBtn;
    this.backItemForm = backItemForm;
    this.barCode = barCode;
    // bind passes the root itself for this parameter, so this field and rootView hold one object.
    this.basePickTicket = basePickTicket;
    this.binLocationRW = binLocationRW;
    this.binLotLabelHeader = binLotLabelHeader;
    this.boxSelector = boxSelector;
    this.boxSelectorView = boxSelectorView;
    this.boxText = boxText;
    this.btnAddBox = btnAddBox;
    this.btnAddBoxDetail = btnAddBoxDetail;
    this.btnAddBoxDetailForm = btnAddBoxDetailForm;
    this.btnAddProduct = btnAddProduct;
    this.btnRW = btnRW;
    this.camera = camera;
    this.closeImageNameFull = closeImageNameFull;
    this.closeLayoutDetailRW = closeLayoutDetailRW;
    this.codeProductRW = codeProductRW;
    this.confirmBtn = confirmBtn;
    this.diffQtyItemForm = diffQtyItemForm;
    this.diffQtyItemFormLabel = diffQtyItemFormLabel;
    this.edtBox = edtBox;
    this.edtBoxForm = edtBoxForm;
    this.edtNote = edtNote;
    this.extraDataRW = extraDataRW;
    this.headerItemLineTracking = headerItemLineTracking;
    this.headerPick = headerPick;
    this.iconWeight = iconWeight;
    this.imageItem = imageItem;
    this.imageNameFull = imageNameFull;
    this.imgBackPick = imgBackPick;
    this.imgTemperature = imgTemperature;
    this.inStockItemForm = inStockItemForm;
    this.inStockItemFormLabel = inStockItemFormLabel;
    this.inStockLabelHeader = inStockLabelHeader;
    this.indicatorBin = indicatorBin;
    this.indicatorHeader = indicatorHeader;
    this.indicatorLot = indicatorLot;
    this.itemLocationCodeIcon = itemLocationCodeIcon;
    this.itemLocationCodeLabel = itemLocationCodeLabel;
    this.itemLocationCodeValue = itemLocationCodeValue;
    this.itemLotLayout = itemLotLayout;
    this.itemLotNumber = itemLotNumber;
    this.itemLotNumberIcon = itemLotNumberIcon;
    this.itemLotNumberLabel = itemLotNumberLabel;
    this.itemLotNumberLabelValue = itemLotNumberLabelValue;
    this.itemOrderLabelValue = itemOrderLabelValue;
    this.itemOrderLabelValueForm = itemOrderLabelValueForm;
    this.ivAddItem = ivAddItem;
    this.ivItemNote = ivItemNote;
    this.labelGS128 = labelGS128;
    this.labelTotalRW = labelTotalRW;
    this.labelsTopItemForm = labelsTopItemForm;
    this.layoutBox = layoutBox;
    this.layoutBoxForm = layoutBoxForm;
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
    this.layoutRandomWeight = layoutRandomWeight;
    this.layoutSearch = layoutSearch;
    this.layoutTagTracking = layoutTagTracking;
    this.layoutTracking = layoutTracking;
    this.lblTitleLocation = lblTitleLocation;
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
    this.recyclerItemsBox = recyclerItemsBox;
    this.recyclerPickItems = recyclerPickItems;
    this.rightMenuItemForm = rightMenuItemForm;
    this.saveItemTracking = saveItemTracking;
    this.scanIconItemForm = scanIconItemForm;
    this.scannerView = scannerView;
    this.scrollInfoItem = scrollInfoItem;
    this.scrollViewBox = scrollViewBox;
    this.scrollViewListRW = scrollViewListRW;
    this.search = search;
    this.statusPickTicket = statusPickTicket;
    this.tabBoxesInfo = tabBoxesInfo;
    this.tabInfo = tabInfo;
    this.tabItemInfo = tabItemInfo;
    this.tabNavigator = tabNavigator;
    this.tabNavigatorItemForm = tabNavigatorItemForm;
    this.textEmpty = textEmpty;
    this.textInputLayoutNote = textInputLayoutNote;
    this.textInputUnitTypeCodeItemForm = textInputUnitTypeCodeItemForm;
    this.titleBox = titleBox;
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
    this.valueTotalRW = valueTotalRW;
    // The last assignment. With every field final, the references stay fixed for the life of the
    // binding.
    this.viewImageNameFull = viewImageNameFull;
  }

  /**
   * Implements ViewBinding with a covariant RelativeLayout return type, so callers get the
   * concrete root type without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the stored reference itself, the same object on every call.
    return rootView;
  }

  /**
   * Convenience form that produces a detached tree. It delegates with a null parent and no attach,
   * so the root gets no LayoutParams from a parent and the caller must add it to a container.
   */
  @NonNull
  public static FragmentPickAndPackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates R.layout.fragment_pick_and_pack and binds the result. When attachToParent is true,
   * parent must be non-null, because parent.addView is called on it directly.
   */
  @NonNull
  public static FragmentPickAndPackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater's return value as the inflated root rather than parent,
    // which is what bind needs. A non-null parent is still used to build the root's LayoutParams.
    View root = inflater.inflate(R.layout.fragment_pick_and_pack, parent, false);
    // Attaching is done by hand after inflation, so the root joins parent carrying the
    // LayoutParams produced during inflate.
    if (attachToParent) {
      // addView runs before bind, so if bind then throws, the inflated tree is already a child of
      // parent.
      parent.addView(root);
    }
    // bind validates the tree; a view not found under its id shows up here as a
    // NullPointerException.
    return bind(root);
  }

  /**
   * Builds a binding from an existing tree whose root must be a RelativeLayout holding every id
   * looked up below. It throws NullPointerException naming the first id not found, or
   * ClassCastException if the root or a found view has the wrong class.
   */
  @NonNull
  public static FragmentPickAndPackBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up. When a lookup fails, the labeled break leaves it set
    // to that id, and the code after the block turns it into the error message.
    int id;
    // Labeled block: each break missingId jumps past the return to the throw, so the constructor
    // runs only after every lookup inside has succeeded.
    missingId: {
      // Lookups run in field-name order starting here, and that order only decides which id is
      // reported when several are absent. If both addBtn and qty were absent, the message would
      // name addBtn, because it is checked first.
      id = R.id.UMDetailLabel;
      // ViewBindings.findChildViewById searches the children of rootView and their subtrees, not
      // rootView itself, and returns null when nothing carries the id. If rootView is not a
      // ViewGroup it returns null, so this very first check fails.
      TextView UMDetailLabel = ViewBindings.findChildViewById(rootView, id);
      if (UMDetailLabel == null) {
        break missingId;
      }

      // If the view under this id is not an AppCompatButton, ClassCastException is thrown at this
      // assignment, before the null check is reached. A wrong type is therefore reported
      // differently from an absent view.
      id = R.id.addBtn;
      AppCompatButton addBtn = ViewBindings.findChildViewById(rootView, id);
      if (addBtn == null) {
        break missingId;
      }

      id = R.id.addBtnForm;
      MaterialButton addBtnForm = ViewBindings.findChildViewById(rootView, id);
      if (addBtnForm == null) {
        break missingId;
      }

      id = R.id.addRWBtn;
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

      // The root layout itself is the basePickTicket view.
      RelativeLayout basePickTicket = (RelativeLayout) rootView;

      // The root cast just above runs only after the six earlier lookups succeed. A root that is a
      // ViewGroup but not a RelativeLayout fails there with ClassCastException, not with the
      // NullPointerException used for absent ids.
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

      id = R.id.boxSelector;
      LinearLayout boxSelector = ViewBindings.findChildViewById(rootView, id);
      if (boxSelector == null) {
        break missingId;
      }

      id = R.id.boxSelectorView;
      RelativeLayout boxSelectorView = ViewBindings.findChildViewById(rootView, id);
      if (boxSelectorView == null) {
        break missingId;
      }

      id = R.id.boxText;
      TextView boxText = ViewBindings.findChildViewById(rootView, id);
      if (boxText == null) {
        break missingId;
      }

      id = R.id.btnAddBox;
      ImageView btnAddBox = ViewBindings.findChildViewById(rootView, id);
      if (btnAddBox == null) {
        break missingId;
      }

      id = R.id.btnAddBoxDetail;
      ImageView btnAddBoxDetail = ViewBindings.findChildViewById(rootView, id);
      if (btnAddBoxDetail == null) {
        break missingId;
      }

      id = R.id.btnAddBoxDetailForm;
      ImageView btnAddBoxDetailForm = ViewBindings.findChildViewById(rootView, id);
      if (btnAddBoxDetailForm == null) {
        break missingId;
      }

      id = R.id.btnAddProduct;
      ImageView btnAddProduct = ViewBindings.findChildViewById(rootView, id);
      if (btnAddProduct == null) {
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

      id = R.id.edtBox;
      EditText edtBox = ViewBindings.findChildViewById(rootView, id);
      if (edtBox == null) {
        break missingId;
      }

      id = R.id.edtBoxForm;
      EditText edtBoxForm = ViewBindings.findChildViewById(rootView, id);
      if (edtBoxForm == null) {
        break missingId;
      }

      // Assigning to TextInputEditText means a plain EditText under R.id.edtNote fails the cast
      // here, even though that same view would satisfy the edtBox lookup.
      id = R.id.edtNote;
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

      id = R.id.itemOrderLabelValue;
      RelativeLayout itemOrderLabelValue = ViewBindings.findChildViewById(rootView, id);
      if (itemOrderLabelValue == null) {
        break missingId;
      }

      id = R.id.itemOrderLabelValueForm;
      RelativeLayout itemOrderLabelValueForm = ViewBindings.findChildViewById(rootView, id);
      if (itemOrderLabelValueForm == null) {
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

      id = R.id.labelTotalRW;
      TextView labelTotalRW = ViewBindings.findChildViewById(rootView, id);
      if (labelTotalRW == null) {
        break missingId;
      }

      id = R.id.labelsTopItemForm;
      LinearLayout labelsTopItemForm = ViewBindings.findChildViewById(rootView, id);
      if (labelsTopItemForm == null) {
        break missingId;
      }

      id = R.id.layoutBox;
      LinearLayout layoutBox = ViewBindings.findChildViewById(rootView, id);
      if (layoutBox == null) {
        break missingId;
      }

      id = R.id.layoutBoxForm;
      LinearLayout layoutBoxForm = ViewBindings.findChildViewById(rootView, id);
      if (layoutBoxForm == null) {
        break missingId;
      }

      id = R.id.layoutDetailInfo;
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

      id = R.id.layoutRandomWeight;
      LinearLayout layoutRandomWeight = ViewBindings.findChildViewById(rootView, id);
      if (layoutRandomWeight == null) {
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

      // The cast to ScrollView applies here even though the name begins with layout; a
      // LinearLayout under this id would fail at this assignment.
      id = R.id.layoutTracking;
      ScrollView layoutTracking = ViewBindings.findChildViewById(rootView, id);
      if (layoutTracking == null) {
        break missingId;
      }

      id = R.id.lblTitleLocation;
      TextView lblTitleLocation = ViewBindings.findChildViewById(rootView, id);
      if (lblTitleLocation == null) {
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

      // Declared as View, so this lookup accepts any view class and can fail only when the id is
      // absent.
      id = R.id.lineAfterLayoutSearch;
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

      // Uses the underscored id progressBar_cyclic; the local variable and the field drop the
      // underscore.
      id = R.id.progressBar_cyclic;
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
      RecyclerView recyclerItemTracking = ViewBindings.findChildViewById(rootView, id);
      if (recyclerItemTracking == null) {
        break missingId;
      }

      id = R.id.recyclerItemsBox;
      RecyclerView recyclerItemsBox = ViewBindings.findChildViewById(rootView, id);
      if (recyclerItemsBox == null) {
        break missingId;
      }

      id = R.id.recyclerPickItems;
      RecyclerView recyclerPickItems = ViewBindings.findChildViewById(rootView, id);
      if (recyclerPickItems == null) {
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

      // A view under R.id.scannerView that is not a ZXingScannerView fails the cast here. Finding
      // it does not start the camera.
      id = R.id.scannerView;
      ZXingScannerView scannerView = ViewBindings.findChildViewById(rootView, id);
      if (scannerView == null) {
        break missingId;
      }

      id = R.id.scrollInfoItem;
      ScrollView scrollInfoItem = ViewBindings.findChildViewById(rootView, id);
      if (scrollInfoItem == null) {
        break missingId;
      }

      id = R.id.scrollViewBox;
      ScrollView scrollViewBox = ViewBindings.findChildViewById(rootView, id);
      if (scrollViewBox == null) {
        break missingId;
      }

      id = R.id.scrollViewListRW;
      ScrollView scrollViewListRW = ViewBindings.findChildViewById(rootView, id);
      if (scrollViewListRW == null) {
        break missingId;
      }

      // The cast targets androidx.appcompat.widget.SearchView, so a framework SearchView under
      // R.id.search fails at this assignment.
      id = R.id.search;
      SearchView search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      id = R.id.statusPickTicket;
      ImageView statusPickTicket = ViewBindings.findChildViewById(rootView, id);
      if (statusPickTicket == null) {
        break missingId;
      }

      id = R.id.tabBoxesInfo;
      MaterialButton tabBoxesInfo = ViewBindings.findChildViewById(rootView, id);
      if (tabBoxesInfo == null) {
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

      // Looked up under the underscored id text_empty and stored as textEmpty.
      id = R.id.text_empty;
      TextView textEmpty = ViewBindings.findChildViewById(rootView, id);
      if (textEmpty == null) {
        break missingId;
      }

      id = R.id.textInputLayoutNote;
      TextInputLayout textInputLayoutNote = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayoutNote == null) {
        break missingId;
      }

      id = R.id.textInputUnitTypeCodeItemForm;
      TextInputLayout textInputUnitTypeCodeItemForm = ViewBindings.findChildViewById(rootView, id);
      if (textInputUnitTypeCodeItemForm == null) {
        break missingId;
      }

      id = R.id.titleBox;
      RelativeLayout titleBox = ViewBindings.findChildViewById(rootView, id);
      if (titleBox == null) {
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

      // The cast is to EditText, so a plain TextView under R.id.tvItemLocationCode fails here
      // despite the tv prefix.
      id = R.id.tvItemLocationCode;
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

      // A plain EditText or TextView under this id fails the AutoCompleteTextView cast at this
      // assignment.
      id = R.id.unitTypeCodeItemForm;
      AutoCompleteTextView unitTypeCodeItemForm = ViewBindings.findChildViewById(rootView, id);
      if (unitTypeCodeItemForm == null) {
        break missingId;
      }

      id = R.id.valueTotalRW;
      TextView valueTotalRW = ViewBindings.findChildViewById(rootView, id);
      if (valueTotalRW == null) {
        break missingId;
      }

      // The last lookup; reaching the return below means every earlier check passed.
      id = R.id.viewImageNameFull;
      RelativeLayout viewImageNameFull = ViewBindings.findChildViewById(rootView, id);
      if (viewImageNameFull == null) {
        break missingId;
      }

      // Arguments go by position in the constructor's parameter order, which follows the field
      // declarations. Adding or reordering a view means changing the field, the parameter, its
      // assignment, the lookup and this call together. Two neighbouring arguments of the same type
      // could be swapped without any compile error. The cast of rootView repeats the one made for
      // basePickTicket, so it cannot fail here.
      return new FragmentPickAndPackBinding((RelativeLayout) rootView, UMDetailLabel, addBtn,
          addBtnForm, addRWBtn, backItemForm, barCode, basePickTicket, binLocationRW,
          binLotLabelHeader, boxSelector, boxSelectorView, boxText, btnAddBox, btnAddBoxDetail,
          btnAddBoxDetailForm, btnAddProduct, btnRW, camera, closeImageNameFull,
          closeLayoutDetailRW, codeProductRW, confirmBtn, diffQtyItemForm, diffQtyItemFormLabel,
          edtBox, edtBoxForm, edtNote, extraDataRW, headerItemLineTracking, headerPick, iconWeight,
          imageItem, imageNameFull, imgBackPick, imgTemperature, inStockItemForm,
          inStockItemFormLabel, inStockLabelHeader, indicatorBin, indicatorHeader, indicatorLot,
          itemLocationCodeIcon, itemLocationCodeLabel, itemLocationCodeValue, itemLotLayout,
          itemLotNumber, itemLotNumberIcon, itemLotNumberLabel, itemLotNumberLabelValue,
          itemOrderLabelValue, itemOrderLabelValueForm, ivAddItem, ivItemNote, labelGS128,
          labelTotalRW, labelsTopItemForm, layoutBox, layoutBoxForm, layoutDetailInfo,
          layoutDetailInfoAdditional, layoutDetailInfoTrackingMulti, layoutDetailInfoTrackingUni,
          layoutDetailRandomWeigh, layoutFootDetailRW, layoutFormRW, layoutHeaderDetailRW,
          layoutInfoFullScreen, layoutInfoItem, layoutInfoTemperature, layoutItemForm, layoutMain,
          layoutMainForm, layoutNamePickTicket, layoutNext, layoutNextItemForm, layoutOptions,
          layoutOptionsSync, layoutPrev, layoutPrevItemForm, layoutQty, layoutQtyCasesAndUnits,
          layoutQtyDetailAdditional, layoutQtyGlobal, layoutQtyInfo, layoutRandomWeight,
          layoutSearch, layoutTagTracking, layoutTracking, lblTitleLocation, lessBtn, lessBtnForm,
          lineAfterLayoutSearch, listLayoutRW, loadingText, loadingView, mainLayoutQty,
          nameProductRW, nextItem, nextItemItemForm, optionCommitted, optionFinished, optionHold,
          previoItem, previoItemItemForm, progressBarCyclic, qty, qtyItemForm, qtyItemFormLabel,
          qtyLayout, qtyPicked, qtyPickedRW, qtyRW, qtyValue, qtyValueCase, qtyValueUnit,
          recyclerItemTracking, recyclerItemsBox, recyclerPickItems, rightMenuItemForm,
          saveItemTracking, scanIconItemForm, scannerView, scrollInfoItem, scrollViewBox,
          scrollViewListRW, search, statusPickTicket, tabBoxesInfo, tabInfo, tabItemInfo,
          tabNavigator, tabNavigatorItemForm, textEmpty, textInputLayoutNote,
          textInputUnitTypeCodeItemForm, titleBox, titleForm, topItemForm, totalRW, totalWeightRW,
          tvItemCode, tvItemLocationCode, tvItemName, tvQty, tvQtyCommitted, tvQtyCommittedLabel,
          tvQtyHand, tvQtyHandLabel, tvQtyLabel, tvQtyPicked, tvQtyPickedLabel, tvQuantity,
          tvQuantityPicked, tvStorage, tvTemperature, tvTransactionId, tvUM, tvUpcCode,
          umQtyLabelHeader, unitTypeCodeItemForm, valueTotalRW, viewImageNameFull);
    }
    // Reached only through a break, with id holding the first id not found. getResourceName turns
    // it into the full resource name in package:type/entry form, for example one ending in
    // id/tvUM, so the message names the view instead of giving a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception type is NullPointerException even though nothing was dereferenced, so callers
    // that catch a bad layout must catch this type. A successful bind never reaches this line.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
