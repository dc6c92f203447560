/*
 * Turns the fragment_truck_invoice layout into one object whose final fields hold typed references
 * to its views, so screen code can reach buttons, text views and containers without looking them
 * up again. Both inflate overloads run through LayoutInflater and then into bind. bind looks up
 * each required id under the root in a fixed order and passes the found views to the private
 * constructor. When a lookup returns null, bind stops and throws a NullPointerException naming
 * that id, so an instance either has every field set or is never built. The root must be a
 * RelativeLayout, and getRoot hands it back for display.
 */
package com.nortevik.wms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;
import com.nortevik.wms.R;

/**
 * Holds only view references and no other state. Because every field is final, the set of views is
 * fixed when bind runs and stays that way for the object's life. If views are later removed from
 * the hierarchy, the fields still point at those detached objects.
 */
public final class FragmentTruckInvoiceBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. It is the same object that bind also stores in
   * baseTrucks.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Every public field below works the same way. It is set once in the constructor from a view
   * that bind found, it is non-null once bind returns, and it points at the live widget, so
   * changes made through it show on screen.
   */
  @NonNull
  public final MaterialButton addBtn;

  @NonNull
  public final MaterialButton backInvoiceTruck;

   /**
    * Not found by id. bind assigns the root view itself here, so baseTrucks and getRoot() return
    * the same RelativeLayout.
    */
   public final RelativeLayout baseTrucks;

  @NonNull
  public final MaterialButton btnAddPhoto;

  @NonNull
  public final MaterialButton btnBarcode;

  @NonNull
  public final MaterialButton btnFinished;

  @NonNull
  public final MaterialButton btnHold;

  @NonNull
  public final MaterialButton btnInfo;

  @NonNull
  public final MaterialButton btnItems;

  /**
   * Typed as plain View, so the layout element with this id may be of any view class, but only
   * View methods are reachable through this field.
   */
  @NonNull
  public final View dividerBetweenTabAndInvoiceInfo;

  @NonNull
  public final TextInputEditText edtNote;

  @NonNull
  public final TextInputEditText edtitemNote;

  /**
   * Plain View like the divider above, so any element class with this id satisfies bind.
   */
  @NonNull
  public final View firstDivider;

  /**
   * Only holds the container. Which fragment it shows is decided by whoever commits fragments into
   * it through a FragmentManager, not by this object.
   */
  @NonNull
  public final FragmentContainerView fragmentContainer;

  @NonNull
  public final ImageView imageItem;

  @NonNull
  public final RelativeLayout infoItem;

  /**
   * The layout element must be a LinearLayoutCompat or a subclass. A plain LinearLayout with this
   * id would make bind fail with a ClassCastException instead of the missing-view error.
   */
  @NonNull
  public final LinearLayoutCompat invoiceInfoLayout;

  @NonNull
  public final ImageView itemLocationCodeIcon;

  @NonNull
  public final TextView itemLocationCodeLabel;

  @NonNull
  public final RelativeLayout itemLocationCodeValue;

  @NonNull
  public final RelativeLayout layoutDetailInfo;

  @NonNull
  public final LinearLayout layoutDetailInfoAdditional;

  @NonNull
  public final LinearLayout layoutDetailInfoTrackingUni;

  @NonNull
  public final RelativeLayout layoutInfoFullScreen;

  @NonNull
  public final LinearLayout layoutInfoItem;

  /**
   * This id and mainLayout further down are separate ids bound to separate views, so changing one
   * field does not affect the other.
   */
  @NonNull
  public final RelativeLayout layoutMain;

  @NonNull
  public final LinearLayoutCompat layoutOptionsBottom;

  @NonNull
  public final LinearLayout layoutPickTicketColumnLeft;

  @NonNull
  public final LinearLayout layoutPickTicketColumnRight;

  @NonNull
  public final RelativeLayout layoutPickTicketColumns;

  @NonNull
  public final RelativeLayout layoutQty;

  @NonNull
  public final LinearLayout layoutQtyCasesAndUnits;

  @NonNull
  public final RelativeLayout layoutQtyGlobal;

  @NonNull
  public final LinearLayout layoutQtyInfo;

  @NonNull
  public final MaterialButton lessBtn;

  @NonNull
  public final RelativeLayout mainLayout;

  @NonNull
  public final MaterialButton nextItem;

  @NonNull
  public final LinearLayout optionsTop;

  @NonNull
  public final MaterialButton previoItem;

  /**
   * Bound to the id qtyPicked, which is distinct from tvQtyPicked below. The two fields refer to
   * different views.
   */
  @NonNull
  public final TextView qtyPicked;

  @NonNull
  public final TextView qtyValueCase;

  @NonNull
  public final TextView qtyValueUnit;

  /**
   * Nothing here attaches an adapter or layout manager. The screen code must set both before any
   * rows can appear.
   */
  @NonNull
  public final RecyclerView recyclerViewItems;

  @NonNull
  public final ScrollView scrollInfoItem;

  @NonNull
  public final LinearLayout tabMain;

  @NonNull
  public final RelativeLayout tabNavigator;

  /**
   * The field name is camel case, but the layout id it is bound to is text_empty. Search the
   * layout for that form when editing it.
   */
  @NonNull
  public final TextView textEmpty;

  @NonNull
  public final TextInputLayout textInputLayoutItemNote;

  @NonNull
  public final TextInputLayout textInputLayoutNote;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final LinearLayout titleTop;

  @NonNull
  public final RelativeLayout topNavigationBar;

  /**
   * Like the other MaterialTextView fields, the layout must declare this element as
   * MaterialTextView or a subclass. A plain TextView with the same id makes bind throw a
   * ClassCastException.
   */
  @NonNull
  public final MaterialTextView tvAddress;

  @NonNull
  public final MaterialTextView tvCompany;

  @NonNull
  public final TextView tvItemCode;

  /**
   * Typed EditText, not TextView like the other tv fields, so this view accepts typed input. The
   * layout element must be an EditText or a subclass for bind to succeed.
   */
  @NonNull
  public final EditText tvItemLocationCode;

  @NonNull
  public final TextView tvItemName;

  @NonNull
  public final MaterialTextView tvLines;

  @NonNull
  public final MaterialTextView tvLinesLabel;

  @NonNull
  public final MaterialTextView tvOrder;

  @NonNull
  public final MaterialTextView tvOrderLabel;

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
  public final MaterialTextView tvShipDate;

  @NonNull
  public final MaterialTextView tvStopNumber;

  @NonNull
  public final TextView tvStorage;

  @NonNull
  public final MaterialTextView tvTotalItems;

  @NonNull
  public final MaterialTextView tvTotalItemsLabel;

  @NonNull
  public final MaterialTextView tvTotalWeight;

  @NonNull
  public final MaterialTextView tvTotalWeightLabel;

  @NonNull
  public final MaterialTextView tvTruckName;

  @NonNull
  public final TextView tvUM;

  @NonNull
  public final TextView tvUpcCode;

  /**
   * Private, so bind is the only way to get an instance, and each instance therefore holds views
   * already checked for null. Arguments are matched by position and many share a type, such as the
   * long runs of TextView and MaterialTextView. Swapping two same-typed arguments would still
   * compile but would wire fields to the wrong views.
   */
  private FragmentTruckInvoiceBinding(@NonNull RelativeLayout rootView, @NonNull MaterialButton addBtn,
      @NonNull MaterialButton backInvoiceTruck, @NonNull RelativeLayout baseTrucks,
      @NonNull MaterialButton btnAddPhoto, @NonNull MaterialButton btnBarcode,
      @NonNull MaterialButton btnFinished, @NonNull MaterialButton btnHold,
      @NonNull MaterialButton btnInfo, @NonNull MaterialButton btnItems,
      @NonNull View dividerBetweenTabAndInvoiceInfo, @NonNull TextInputEditText edtNote,
      @NonNull TextInputEditText edtitemNote, @NonNull View firstDivider,
      @NonNull FragmentContainerView fragmentContainer, @NonNull ImageView imageItem,
      @NonNull RelativeLayout infoItem, @NonNull LinearLayoutCompat invoiceInfoLayout,
      @NonNull ImageView itemLocationCodeIcon, @NonNull TextView itemLocationCodeLabel,
      @NonNull RelativeLayout itemLocationCodeValue, @NonNull RelativeLayout layoutDetailInfo,
      @NonNull LinearLayout layoutDetailInfoAdditional,
      @NonNull LinearLayout layoutDetailInfoTrackingUni,
      @NonNull RelativeLayout layoutInfoFullScreen, @NonNull LinearLayout layoutInfoItem,
      @NonNull RelativeLayout layoutMain, @NonNull LinearLayoutCompat layoutOptionsBottom,
      @NonNull LinearLayout layoutPickTicketColumnLeft,
      @NonNull LinearLayout layoutPickTicketColumnRight,
      @NonNull RelativeLayout layoutPickTicketColumns, @NonNull RelativeLayout layoutQty,
      @NonNull LinearLayout layoutQtyCasesAndUnits, @NonNull RelativeLayout layoutQtyGlobal,
      @NonNull LinearLayout layoutQtyInfo, @NonNull MaterialButton lessBtn,
      @NonNull RelativeLayout mainLayout, @NonNull MaterialButton nextItem,
      @NonNull LinearLayout optionsTop, @NonNull MaterialButton previoItem,
      @NonNull TextView qtyPicked, @NonNull TextView qtyValueCase,
      @NonNull TextView qtyValueUnit, @NonNull RecyclerView recyclerViewItems,
      @NonNull ScrollView scrollInfoItem, @NonNull LinearLayout tabMain,
      @NonNull RelativeLayout tabNavigator, @NonNull TextView textEmpty,
      @NonNull TextInputLayout textInputLayoutItemNote,
      @NonNull TextInputLayout textInputLayoutNote, @NonNull TextView titleText,
      @NonNull LinearLayout titleTop, @NonNull RelativeLayout topNavigationBar,
      @NonNull MaterialTextView tvAddress, @NonNull MaterialTextView tvCompany,
      @NonNull TextView tvItemCode, @NonNull EditText tvItemLocationCode,
      @NonNull TextView tvItemName, @NonNull MaterialTextView tvLines,
      @NonNull MaterialTextView tvLinesLabel, @NonNull MaterialTextView tvOrder,
      @NonNull MaterialTextView tvOrderLabel, @NonNull TextView tvQty,
      @NonNull TextView tvQtyCommitted, @NonNull TextView tvQtyCommittedLabel,
      @NonNull TextView tvQtyHand, @NonNull TextView tvQtyHandLabel,
      @NonNull TextView tvQtyLabel, @NonNull TextView tvQtyPicked,
      @NonNull TextView tvQtyPickedLabel, @NonNull MaterialTextView tvShipDate,
      @NonNull MaterialTextView tvStopNumber, @NonNull TextView tvStorage,
      @NonNull MaterialTextView tvTotalItems, @NonNull MaterialTextView tvTotalItemsLabel,
      @NonNull MaterialTextView tvTotalWeight, @NonNull MaterialTextView tvTotalWeightLabel,
      @NonNull MaterialTextView tvTruckName, @NonNull TextView tvUM, @NonNull TextView tvUpcCode) {
    // Plain reference assignments with no copying or further checks. Validation has already
    // happened in bind, and every value here is a view inside the hierarchy whose root is
    // rootView.
    this.rootView = rootView;
    this.addBtn = addBtn;
    this.backInvoiceTruck = backInvoiceTruck;
    this.baseTrucks = baseTrucks;
    this.btnAddPhoto = btnAddPhoto;
    this.btnBarcode = btnBarcode;
    this.btnFinished = btnFinished;
    this.btnHold = btnHold;
    this.btnInfo = btnInfo;
    this.btnItems = btnItems;
    this.dividerBetweenTabAndInvoiceInfo = dividerBetweenTabAndInvoiceInfo;
    this.edtNote = edtNote;
    this.edtitemNote = edtitemNote;
    this.firstDivider = firstDivider;
    this.fragmentContainer = fragmentContainer;
    this.imageItem = imageItem;
    this.infoItem = infoItem;
    this.invoiceInfoLayout = invoiceInfoLayout;
    this.itemLocationCodeIcon = itemLocationCodeIcon;
    this.itemLocationCodeLabel = itemLocationCodeLabel;
    this.itemLocationCodeValue = itemLocationCodeValue;
    this.layoutDetailInfo = layoutDetailInfo;
    this.layoutDetailInfoAdditional = layoutDetailInfoAdditional;
    this.layoutDetailInfoTrackingUni = layoutDetailInfoTrackingUni;
    this.layoutInfoFullScreen = layoutInfoFullScreen;
    this.layoutInfoItem = layoutInfoItem;
    this.layoutMain = layoutMain;
    this.layoutOptionsBottom = layoutOptionsBottom;
    this.layoutPickTicketColumnLeft = layoutPickTicketColumnLeft;
    this.layoutPickTicketColumnRight = layoutPickTicketColumnRight;
    this.layoutPickTicketColumns = layoutPickTicketColumns;
    this.layoutQty = layoutQty;
    this.layoutQtyCasesAndUnits = layoutQtyCasesAndUnits;
    this.layoutQtyGlobal = layoutQtyGlobal;
    this.layoutQtyInfo = layoutQtyInfo;
    this.lessBtn = lessBtn;
    this.mainLayout = mainLayout;
    this.nextItem = nextItem;
    this.optionsTop = optionsTop;
    this.previoItem = previoItem;
    this.qtyPicked = qtyPicked;
    this.qtyValueCase = qtyValueCase;
    this.qtyValueUnit = qtyValueUnit;
    this.recyclerViewItems = recyclerViewItems;
    this.scrollInfoItem = scrollInfoItem;
    this.tabMain = tabMain;
    this.tabNavigator = tabNavigator;
    this.textEmpty = textEmpty;
    this.textInputLayoutItemNote = textInputLayoutItemNote;
    this.textInputLayoutNote = textInputLayoutNote;
    this.titleText = titleText;
    this.titleTop = titleTop;
    this.topNavigationBar = topNavigationBar;
    this.tvAddress = tvAddress;
    this.tvCompany = tvCompany;
    this.tvItemCode = tvItemCode;
    this.tvItemLocationCode = tvItemLocationCode;
    this.tvItemName = tvItemName;
    this.tvLines = tvLines;
    this.tvLinesLabel = tvLinesLabel;
    this.tvOrder = tvOrder;
    this.tvOrderLabel = tvOrderLabel;
    this.tvQty = tvQty;
    this.tvQtyCommitted = tvQtyCommitted;
    this.tvQtyCommittedLabel = tvQtyCommittedLabel;
    this.tvQtyHand = tvQtyHand;
    this.tvQtyHandLabel = tvQtyHandLabel;
    this.tvQtyLabel = tvQtyLabel;
    this.tvQtyPicked = tvQtyPicked;
    this.tvQtyPickedLabel = tvQtyPickedLabel;
    this.tvShipDate = tvShipDate;
    this.tvStopNumber = tvStopNumber;
    this.tvStorage = tvStorage;
    this.tvTotalItems = tvTotalItems;
    this.tvTotalItemsLabel = tvTotalItemsLabel;
    this.tvTotalWeight = tvTotalWeight;
    this.tvTotalWeightLabel = tvTotalWeightLabel;
    this.tvTruckName = tvTruckName;
    this.tvUM = tvUM;
    this.tvUpcCode = tvUpcCode;
  }

  /**
   * Narrows the ViewBinding return type to RelativeLayout so callers need no cast. It returns the
   * same object on every call, which is also the object held in baseTrucks.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root receives no layout parameters from its XML layout_ attributes. Use
   * the three-argument form when the view is going into a known container.
   */
  @NonNull
  public static FragmentTruckInvoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent while attachToRoot is false lets the inflater build layout parameters that fit
   * the parent, but leaves the decision to add the view to attachToParent. The attach path calls
   * addView on parent, so it requires a non-null parent.
   */
  @NonNull
  public static FragmentTruckInvoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_truck_invoice, parent, false);
    if (attachToParent) {
      // Runs before bind. If bind then throws because a view is missing, the root has already been
      // added to parent.
      parent.addView(root);
    }
    // Both inflate overloads end here, so lookup and missing-view checks are the same whichever
    // one the caller used.
    return bind(root);
  }

  /**
   * Accepts any already built view, not only one from inflate, provided its hierarchy holds every
   * required id and the root is a RelativeLayout. A missing id throws NullPointerException. A view
   * of the wrong class throws ClassCastException at its assignment.
   */
  @NonNull
  public static FragmentTruckInvoiceBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The labelled block gives one exit for failures. The success path returns from inside the
    // block, so the code after it runs only when some break fired. The label shares its name with
    // the String declared after the block, which Java allows because labels and variables live in
    // separate namespaces.
    missingId: {
      // id is updated before each lookup so that, at a break, it still holds the id that failed.
      // For example, if addBtn and btnHold are both absent, bind stops at addBtn and reports only
      // that one. btnHold is reported on the next run, after addBtn has been restored.
      id = R.id.addBtn;
      // findChildViewById is generic, and this assignment casts its result to MaterialButton. A
      // view with this id but another class therefore fails here with a ClassCastException rather
      // than returning null.
      MaterialButton addBtn = ViewBindings.findChildViewById(rootView, id);
      if (addBtn == null) {
        break missingId;
      }

      id = R.id.backInvoiceTruck;
      MaterialButton backInvoiceTruck = ViewBindings.findChildViewById(rootView, id);
      if (backInvoiceTruck == null) {
        break missingId;
      }

      // Takes the root itself instead of searching by id, so no id is set and no null check
      // follows. The cast throws ClassCastException if the root is not a RelativeLayout. Because
      // it sits after the first two lookups, a missing addBtn or backInvoiceTruck is reported
      // before a wrong root type.
      RelativeLayout baseTrucks = (RelativeLayout) rootView;

      id = R.id.btnAddPhoto;
      MaterialButton btnAddPhoto = ViewBindings.findChildViewById(rootView, id);
      if (btnAddPhoto == null) {
        break missingId;
      }

      id = R.id.btnBarcode;
      MaterialButton btnBarcode = ViewBindings.findChildViewById(rootView, id);
      if (btnBarcode == null) {
        break missingId;
      }

      id = R.id.btnFinished;
      MaterialButton btnFinished = ViewBindings.findChildViewById(rootView, id);
      if (btnFinished == null) {
        break missingId;
      }

      id = R.id.btnHold;
      MaterialButton btnHold = ViewBindings.findChildViewById(rootView, id);
      if (btnHold == null) {
        break missingId;
      }

      id = R.id.btnInfo;
      MaterialButton btnInfo = ViewBindings.findChildViewById(rootView, id);
      if (btnInfo == null) {
        break missingId;
      }

      id = R.id.btnItems;
      MaterialButton btnItems = ViewBindings.findChildViewById(rootView, id);
      if (btnItems == null) {
        break missingId;
      }

      // Looked up as plain View, so this lookup can fail only through absence, never through the
      // element's class.
      id = R.id.dividerBetweenTabAndInvoiceInfo;
      View dividerBetweenTabAndInvoiceInfo = ViewBindings.findChildViewById(rootView, id);
      if (dividerBetweenTabAndInvoiceInfo == null) {
        break missingId;
      }

      id = R.id.edtNote;
      TextInputEditText edtNote = ViewBindings.findChildViewById(rootView, id);
      if (edtNote == null) {
        break missingId;
      }

      id = R.id.edtitemNote;
      TextInputEditText edtitemNote = ViewBindings.findChildViewById(rootView, id);
      if (edtitemNote == null) {
        break missingId;
      }

      id = R.id.firstDivider;
      View firstDivider = ViewBindings.findChildViewById(rootView, id);
      if (firstDivider == null) {
        break missingId;
      }

      // A FragmentContainerView is required here. Declaring the container in the layout as any
      // other class makes bind fail at this assignment.
      id = R.id.fragmentContainer;
      FragmentContainerView fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.imageItem;
      ImageView imageItem = ViewBindings.findChildViewById(rootView, id);
      if (imageItem == null) {
        break missingId;
      }

      id = R.id.infoItem;
      RelativeLayout infoItem = ViewBindings.findChildViewById(rootView, id);
      if (infoItem == null) {
        break missingId;
      }

      id = R.id.invoiceInfoLayout;
      LinearLayoutCompat invoiceInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (invoiceInfoLayout == null) {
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

      id = R.id.layoutDetailInfoTrackingUni;
      LinearLayout layoutDetailInfoTrackingUni = ViewBindings.findChildViewById(rootView, id);
      if (layoutDetailInfoTrackingUni == null) {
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

      id = R.id.layoutMain;
      RelativeLayout layoutMain = ViewBindings.findChildViewById(rootView, id);
      if (layoutMain == null) {
        break missingId;
      }

      id = R.id.layoutOptionsBottom;
      LinearLayoutCompat layoutOptionsBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutOptionsBottom == null) {
        break missingId;
      }

      id = R.id.layoutPickTicketColumnLeft;
      LinearLayout layoutPickTicketColumnLeft = ViewBindings.findChildViewById(rootView, id);
      if (layoutPickTicketColumnLeft == null) {
        break missingId;
      }

      id = R.id.layoutPickTicketColumnRight;
      LinearLayout layoutPickTicketColumnRight = ViewBindings.findChildViewById(rootView, id);
      if (layoutPickTicketColumnRight == null) {
        break missingId;
      }

      id = R.id.layoutPickTicketColumns;
      RelativeLayout layoutPickTicketColumns = ViewBindings.findChildViewById(rootView, id);
      if (layoutPickTicketColumns == null) {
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

      id = R.id.lessBtn;
      MaterialButton lessBtn = ViewBindings.findChildViewById(rootView, id);
      if (lessBtn == null) {
        break missingId;
      }

      // Different id from layoutMain, which was looked up earlier. Both must exist in the layout
      // for bind to succeed.
      id = R.id.mainLayout;
      RelativeLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.nextItem;
      MaterialButton nextItem = ViewBindings.findChildViewById(rootView, id);
      if (nextItem == null) {
        break missingId;
      }

      id = R.id.optionsTop;
      LinearLayout optionsTop = ViewBindings.findChildViewById(rootView, id);
      if (optionsTop == null) {
        break missingId;
      }

      id = R.id.previoItem;
      MaterialButton previoItem = ViewBindings.findChildViewById(rootView, id);
      if (previoItem == null) {
        break missingId;
      }

      id = R.id.qtyPicked;
      TextView qtyPicked = ViewBindings.findChildViewById(rootView, id);
      if (qtyPicked == null) {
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

      id = R.id.recyclerViewItems;
      RecyclerView recyclerViewItems = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewItems == null) {
        break missingId;
      }

      id = R.id.scrollInfoItem;
      ScrollView scrollInfoItem = ViewBindings.findChildViewById(rootView, id);
      if (scrollInfoItem == null) {
        break missingId;
      }

      id = R.id.tabMain;
      LinearLayout tabMain = ViewBindings.findChildViewById(rootView, id);
      if (tabMain == null) {
        break missingId;
      }

      id = R.id.tabNavigator;
      RelativeLayout tabNavigator = ViewBindings.findChildViewById(rootView, id);
      if (tabNavigator == null) {
        break missingId;
      }

      // The only lookup whose id is not the camel-case field name. The missing-view message for
      // this entry shows text_empty.
      id = R.id.text_empty;
      TextView textEmpty = ViewBindings.findChildViewById(rootView, id);
      if (textEmpty == null) {
        break missingId;
      }

      id = R.id.textInputLayoutItemNote;
      TextInputLayout textInputLayoutItemNote = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayoutItemNote == null) {
        break missingId;
      }

      id = R.id.textInputLayoutNote;
      TextInputLayout textInputLayoutNote = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayoutNote == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.titleTop;
      LinearLayout titleTop = ViewBindings.findChildViewById(rootView, id);
      if (titleTop == null) {
        break missingId;
      }

      id = R.id.topNavigationBar;
      RelativeLayout topNavigationBar = ViewBindings.findChildViewById(rootView, id);
      if (topNavigationBar == null) {
        break missingId;
      }

      id = R.id.tvAddress;
      MaterialTextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tvCompany;
      MaterialTextView tvCompany = ViewBindings.findChildViewById(rootView, id);
      if (tvCompany == null) {
        break missingId;
      }

      id = R.id.tvItemCode;
      TextView tvItemCode = ViewBindings.findChildViewById(rootView, id);
      if (tvItemCode == null) {
        break missingId;
      }

      // Requires an EditText or a subclass. A TextView with this id exists but still fails the
      // cast, so the error is a ClassCastException, not the missing-view message.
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

      id = R.id.tvLines;
      MaterialTextView tvLines = ViewBindings.findChildViewById(rootView, id);
      if (tvLines == null) {
        break missingId;
      }

      id = R.id.tvLinesLabel;
      MaterialTextView tvLinesLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLinesLabel == null) {
        break missingId;
      }

      id = R.id.tvOrder;
      MaterialTextView tvOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvOrder == null) {
        break missingId;
      }

      id = R.id.tvOrderLabel;
      MaterialTextView tvOrderLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderLabel == null) {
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

      id = R.id.tvShipDate;
      MaterialTextView tvShipDate = ViewBindings.findChildViewById(rootView, id);
      if (tvShipDate == null) {
        break missingId;
      }

      id = R.id.tvStopNumber;
      MaterialTextView tvStopNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvStopNumber == null) {
        break missingId;
      }

      id = R.id.tvStorage;
      TextView tvStorage = ViewBindings.findChildViewById(rootView, id);
      if (tvStorage == null) {
        break missingId;
      }

      id = R.id.tvTotalItems;
      MaterialTextView tvTotalItems = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalItems == null) {
        break missingId;
      }

      id = R.id.tvTotalItemsLabel;
      MaterialTextView tvTotalItemsLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalItemsLabel == null) {
        break missingId;
      }

      id = R.id.tvTotalWeight;
      MaterialTextView tvTotalWeight = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalWeight == null) {
        break missingId;
      }

      id = R.id.tvTotalWeightLabel;
      MaterialTextView tvTotalWeightLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalWeightLabel == null) {
        break missingId;
      }

      id = R.id.tvTruckName;
      MaterialTextView tvTruckName = ViewBindings.findChildViewById(rootView, id);
      if (tvTruckName == null) {
        break missingId;
      }

      id = R.id.tvUM;
      TextView tvUM = ViewBindings.findChildViewById(rootView, id);
      if (tvUM == null) {
        break missingId;
      }

      // Final lookup. Reaching the return below means every required id was found and every cast
      // succeeded.
      id = R.id.tvUpcCode;
      TextView tvUpcCode = ViewBindings.findChildViewById(rootView, id);
      if (tvUpcCode == null) {
        break missingId;
      }

      // Casts rootView again. The check at the baseTrucks assignment already passed, so this cast
      // cannot fail here. The argument list must follow the constructor's parameter order exactly
      // when views are added or removed.
      return new FragmentTruckInvoiceBinding((RelativeLayout) rootView, addBtn, backInvoiceTruck,
          baseTrucks, btnAddPhoto, btnBarcode, btnFinished, btnHold, btnInfo, btnItems,
          dividerBetweenTabAndInvoiceInfo, edtNote, edtitemNote, firstDivider, fragmentContainer,
          imageItem, infoItem, invoiceInfoLayout, itemLocationCodeIcon, itemLocationCodeLabel,
          itemLocationCodeValue, layoutDetailInfo, layoutDetailInfoAdditional,
          layoutDetailInfoTrackingUni, layoutInfoFullScreen, layoutInfoItem, layoutMain,
          layoutOptionsBottom, layoutPickTicketColumnLeft, layoutPickTicketColumnRight,
          layoutPickTicketColumns, layoutQty, layoutQtyCasesAndUnits, layoutQtyGlobal,
          layoutQtyInfo, lessBtn, mainLayout, nextItem, optionsTop, previoItem, qtyPicked,
          qtyValueCase, qtyValueUnit, recyclerViewItems, scrollInfoItem, tabMain, tabNavigator,
          textEmpty, textInputLayoutItemNote, textInputLayoutNote, titleText, titleTop,
          topNavigationBar, tvAddress, tvCompany, tvItemCode, tvItemLocationCode, tvItemName,
          tvLines, tvLinesLabel, tvOrder, tvOrderLabel, tvQty, tvQtyCommitted, tvQtyCommittedLabel,
          tvQtyHand, tvQtyHandLabel, tvQtyLabel, tvQtyPicked, tvQtyPickedLabel, tvShipDate,
          tvStopNumber, tvStorage, tvTotalItems, tvTotalItemsLabel, tvTotalWeight,
          tvTotalWeightLabel, tvTruckName, tvUM, tvUpcCode);
    }
    // Reached only through a break, with id holding the first missing view's id. getResourceName
    // returns the full form, for example "com.nortevik.wms:id/addBtn" when addBtn is absent, so the
    // message names the exact entry to restore in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, rather than returning null, makes a layout that lacks a required view fail at
    // bind time with the exact id, not later at the first use of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
