/*
 * Gives typed references to the views of the fragment_pick_ticket_detail layout, so callers reach
 * each one through a field instead of repeated id lookups. A caller gets an instance from one of
 * the inflate overloads, which inflate the layout and pass the resulting view to bind. A caller
 * can also call bind directly on a view already inflated from that layout. bind resolves every
 * child id once, in a fixed order, and either builds the instance through the private constructor
 * or throws naming the first id it could not find. All fields are final and set only in that
 * constructor, so a binding keeps the views found at bind time even if the tree changes later.
 */
package com.nortevik.wms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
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
import com.nortevik.wms.R;

public final class FragmentPickTicketDetailBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind passes the same rootView object both here and as
   * baseDetailPickTicket, so the two references point at one view.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Not looked up by id: it is the root itself cast to RelativeLayout, so it exists whenever bind
   * succeeds.
   */
  @NonNull
  public final RelativeLayout baseDetailPickTicket;

  /**
   * The binding holds only the container view. It neither adds nor looks up any fragment inside
   * it.
   */
  @NonNull
  public final FragmentContainerView containerBoxList;

  @NonNull
  public final TextInputEditText edtNote;

  @NonNull
  public final ImageView icPallet;

  @NonNull
  public final ImageView icPalletEdit;

  @NonNull
  public final ImageView imgAdd;

  @NonNull
  public final ImageView imgBackInfo;

  @NonNull
  public final RelativeLayout layoutHeaderInfo;

  @NonNull
  public final RelativeLayout layoutInfoFullScreen;

  @NonNull
  public final RelativeLayout layoutInfoHeaderPickTicket;

  /**
   * The three row layouts are looked up one by one, and bind requires all three. A hidden row
   * still counts, since visibility does not stop an id lookup from finding a view.
   */
  @NonNull
  public final LinearLayout layoutInfoPickTicketRow1;

  @NonNull
  public final LinearLayout layoutInfoPickTicketRow2;

  @NonNull
  public final LinearLayout layoutInfoPickTicketRow3;

  @NonNull
  public final LinearLayout layoutNavigation;

  @NonNull
  public final RelativeLayout layoutNext;

  @NonNull
  public final LinearLayoutCompat layoutNotes;

  @NonNull
  public final RelativeLayout layoutPallet;

  @NonNull
  public final RelativeLayout layoutPick;

  @NonNull
  public final RelativeLayout layoutPrev;

  @NonNull
  public final LinearLayout layoutPriority;

  @NonNull
  public final RelativeLayout layoutProductNotes;

  @NonNull
  public final LinearLayout layoutTabs;

  @NonNull
  public final TextView lbPallet;

  /**
   * Typed as plain View, so bind accepts any view class under this id, unlike the other fields
   * whose declared types force a narrower cast.
   */
  @NonNull
  public final View lineHeader;

  @NonNull
  public final TextView loadingText;

  /**
   * The binding never changes visibility. Whether this loading overlay, its text and its progress
   * bar start shown or hidden is whatever the layout declares.
   */
  @NonNull
  public final RelativeLayout loadingView;

  @NonNull
  public final ImageButton nextItem;

  @NonNull
  public final ImageButton previoItem;

  @NonNull
  public final ImageView print;

  @NonNull
  public final ProgressBar progressBarCyclic;

  /**
   * bind attaches no adapter or layout manager to either RecyclerView, so code using these
   * references must set both before any rows can appear.
   */
  @NonNull
  public final RecyclerView recyclerItemDetail;

  @NonNull
  public final RecyclerView recyclerOrderDetail;

  @NonNull
  public final ScrollView scrollViewNotes;

  /**
   * The four tab buttons are independent fields. The binding keeps no selected-tab state, so
   * switching between them is left to code using these references.
   */
  @NonNull
  public final MaterialButton tabBoxes;

  @NonNull
  public final MaterialButton tabInfo;

  @NonNull
  public final MaterialButton tabItems;

  @NonNull
  public final MaterialButton tabOrders;

  @NonNull
  public final TextInputLayout textInputLayoutNote;

  @NonNull
  public final TextView titleInfo;

  @NonNull
  public final TextView titleNotes;

  @NonNull
  public final TextView tvLineInfo;

  @NonNull
  public final TextView tvPalletCode;

  @NonNull
  public final TextView tvPick;

  @NonNull
  public final TextView tvSortId;

  @NonNull
  public final TextView tvStopsInfo;

  @NonNull
  public final TextView tvTotalItemsInfo;

  @NonNull
  public final TextView tvTransactionId;

  @NonNull
  public final TextView tvTruckInfo;

  @NonNull
  public final TextView tvWeightInfo;

  /**
   * Private, so instances come only from bind, where every argument has passed a null check first.
   * The parameter order must match the call in bind exactly. Many parameters share a type, so a
   * swapped pair would still compile but would tie fields to the wrong views.
   */
  private FragmentPickTicketDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout baseDetailPickTicket, @NonNull FragmentContainerView containerBoxList,
      @NonNull TextInputEditText edtNote, @NonNull ImageView icPallet,
      @NonNull ImageView icPalletEdit, @NonNull ImageView imgAdd, @NonNull ImageView imgBackInfo,
      @NonNull RelativeLayout layoutHeaderInfo, @NonNull RelativeLayout layoutInfoFullScreen,
      @NonNull RelativeLayout layoutInfoHeaderPickTicket,
      @NonNull LinearLayout layoutInfoPickTicketRow1,
      @NonNull LinearLayout layoutInfoPickTicketRow2,
      @NonNull LinearLayout layoutInfoPickTicketRow3, @NonNull LinearLayout layoutNavigation,
      @NonNull RelativeLayout layoutNext, @NonNull LinearLayoutCompat layoutNotes,
      @NonNull RelativeLayout layoutPallet, @NonNull RelativeLayout layoutPick,
      @NonNull RelativeLayout layoutPrev, @NonNull LinearLayout layoutPriority,
      @NonNull RelativeLayout layoutProductNotes, @NonNull LinearLayout layoutTabs,
      @NonNull TextView lbPallet, @NonNull View lineHeader, @NonNull TextView loadingText,
      @NonNull RelativeLayout loadingView, @NonNull ImageButton nextItem,
      @NonNull ImageButton previoItem, @NonNull ImageView print,
      @NonNull ProgressBar progressBarCyclic, @NonNull RecyclerView recyclerItemDetail,
      @NonNull RecyclerView recyclerOrderDetail, @NonNull ScrollView scrollViewNotes,
      @NonNull MaterialButton tabBoxes, @NonNull MaterialButton tabInfo,
      @NonNull MaterialButton tabItems, @NonNull MaterialButton tabOrders,
      @NonNull TextInputLayout textInputLayoutNote, @NonNull TextView titleInfo,
      @NonNull TextView titleNotes, @NonNull TextView tvLineInfo, @NonNull TextView tvPalletCode,
      @NonNull TextView tvPick, @NonNull TextView tvSortId, @NonNull TextView tvStopsInfo,
      @NonNull TextView tvTotalItemsInfo, @NonNull TextView tvTransactionId,
      @NonNull TextView tvTruckInfo, @NonNull TextView tvWeightInfo) {
    // Only references are copied. No view is modified, measured or detached while the binding is
    // built.
    this.rootView = rootView;
    this.baseDetailPickTicket = baseDetailPickTicket;
    this.containerBoxList = containerBoxList;
    this.edtNote = edtNote;
    this.icPallet = icPallet;
    this.icPalletEdit = icPalletEdit;
    this.imgAdd = imgAdd;
    this.imgBackInfo = imgBackInfo;
    this.layoutHeaderInfo = layoutHeaderInfo;
    this.layoutInfoFullScreen = layoutInfoFullScreen;
    this.layoutInfoHeaderPickTicket = layoutInfoHeaderPickTicket;
    this.layoutInfoPickTicketRow1 = layoutInfoPickTicketRow1;
    this.layoutInfoPickTicketRow2 = layoutInfoPickTicketRow2;
    this.layoutInfoPickTicketRow3 = layoutInfoPickTicketRow3;
    this.layoutNavigation = layoutNavigation;
    this.layoutNext = layoutNext;
    this.layoutNotes = layoutNotes;
    this.layoutPallet = layoutPallet;
    this.layoutPick = layoutPick;
    this.layoutPrev = layoutPrev;
    this.layoutPriority = layoutPriority;
    this.layoutProductNotes = layoutProductNotes;
    this.layoutTabs = layoutTabs;
    this.lbPallet = lbPallet;
    this.lineHeader = lineHeader;
    this.loadingText = loadingText;
    this.loadingView = loadingView;
    this.nextItem = nextItem;
    this.previoItem = previoItem;
    this.print = print;
    this.progressBarCyclic = progressBarCyclic;
    this.recyclerItemDetail = recyclerItemDetail;
    this.recyclerOrderDetail = recyclerOrderDetail;
    this.scrollViewNotes = scrollViewNotes;
    this.tabBoxes = tabBoxes;
    this.tabInfo = tabInfo;
    this.tabItems = tabItems;
    this.tabOrders = tabOrders;
    this.textInputLayoutNote = textInputLayoutNote;
    this.titleInfo = titleInfo;
    this.titleNotes = titleNotes;
    this.tvLineInfo = tvLineInfo;
    this.tvPalletCode = tvPalletCode;
    this.tvPick = tvPick;
    this.tvSortId = tvSortId;
    this.tvStopsInfo = tvStopsInfo;
    this.tvTotalItemsInfo = tvTotalItemsInfo;
    this.tvTransactionId = tvTransactionId;
    this.tvTruckInfo = tvTruckInfo;
    this.tvWeightInfo = tvWeightInfo;
  }

  /**
   * Satisfies ViewBinding. The returned view is the one given to bind, so for inflate callers it
   * is the freshly inflated layout root, never the parent.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so layout parameters declared on the layout's root are not resolved
   * against any container. The result is left detached for the caller to attach.
   */
  @NonNull
  public static FragmentPickTicketDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPickTicketDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching is wanted. With true, LayoutInflater returns the parent
    // instead of the inflated root, and bind would then cast the parent and search the wrong tree.
    // A non-null parent still supplies the layout parameters here.
    View root = inflater.inflate(R.layout.fragment_pick_ticket_detail, parent, false);
    // When attachToParent is true the parent must be non-null, since it is dereferenced here
    // without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the view is added, so if an id is missing the exception is thrown with the
    // inflated view already attached to the parent.
    return bind(root);
  }

  /**
   * Accepts a view inflated from fragment_pick_ticket_detail. If the view is not a RelativeLayout,
   * the cast at the top of the block throws ClassCastException before any id lookup runs.
   */
  @NonNull
  public static FragmentPickTicketDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out of this labeled block, skipping the return and falling through
    // to the error path below; the return is the only normal exit. The label and the later local
    // String share the name missingId without conflict, because Java keeps labels in a separate
    // namespace.
    missingId: {
      RelativeLayout baseDetailPickTicket = (RelativeLayout) rootView;

      id = R.id.containerBoxList;
      // findChildViewById searches the root's descendants for the id. The assignment to the
      // declared type performs a cast, so a view of another class under this id fails with
      // ClassCastException rather than the missing-view error.
      FragmentContainerView containerBoxList = ViewBindings.findChildViewById(rootView, id);
      // Lookups stop at the first null. If containerBoxList and edtNote were both absent, only
      // containerBoxList would be reported, and the ids after it would never be checked.
      if (containerBoxList == null) {
        break missingId;
      }

      id = R.id.edtNote;
      TextInputEditText edtNote = ViewBindings.findChildViewById(rootView, id);
      if (edtNote == null) {
        break missingId;
      }

      id = R.id.icPallet;
      ImageView icPallet = ViewBindings.findChildViewById(rootView, id);
      if (icPallet == null) {
        break missingId;
      }

      id = R.id.icPalletEdit;
      ImageView icPalletEdit = ViewBindings.findChildViewById(rootView, id);
      if (icPalletEdit == null) {
        break missingId;
      }

      id = R.id.imgAdd;
      ImageView imgAdd = ViewBindings.findChildViewById(rootView, id);
      if (imgAdd == null) {
        break missingId;
      }

      id = R.id.imgBackInfo;
      ImageView imgBackInfo = ViewBindings.findChildViewById(rootView, id);
      if (imgBackInfo == null) {
        break missingId;
      }

      id = R.id.layoutHeaderInfo;
      RelativeLayout layoutHeaderInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeaderInfo == null) {
        break missingId;
      }

      id = R.id.layoutInfoFullScreen;
      RelativeLayout layoutInfoFullScreen = ViewBindings.findChildViewById(rootView, id);
      if (layoutInfoFullScreen == null) {
        break missingId;
      }

      id = R.id.layoutInfoHeaderPickTicket;
      RelativeLayout layoutInfoHeaderPickTicket = ViewBindings.findChildViewById(rootView, id);
      if (layoutInfoHeaderPickTicket == null) {
        break missingId;
      }

      id = R.id.layoutInfoPickTicketRow1;
      LinearLayout layoutInfoPickTicketRow1 = ViewBindings.findChildViewById(rootView, id);
      if (layoutInfoPickTicketRow1 == null) {
        break missingId;
      }

      id = R.id.layoutInfoPickTicketRow2;
      LinearLayout layoutInfoPickTicketRow2 = ViewBindings.findChildViewById(rootView, id);
      if (layoutInfoPickTicketRow2 == null) {
        break missingId;
      }

      id = R.id.layoutInfoPickTicketRow3;
      LinearLayout layoutInfoPickTicketRow3 = ViewBindings.findChildViewById(rootView, id);
      if (layoutInfoPickTicketRow3 == null) {
        break missingId;
      }

      id = R.id.layoutNavigation;
      LinearLayout layoutNavigation = ViewBindings.findChildViewById(rootView, id);
      if (layoutNavigation == null) {
        break missingId;
      }

      id = R.id.layoutNext;
      RelativeLayout layoutNext = ViewBindings.findChildViewById(rootView, id);
      if (layoutNext == null) {
        break missingId;
      }

      id = R.id.layoutNotes;
      LinearLayoutCompat layoutNotes = ViewBindings.findChildViewById(rootView, id);
      if (layoutNotes == null) {
        break missingId;
      }

      id = R.id.layoutPallet;
      RelativeLayout layoutPallet = ViewBindings.findChildViewById(rootView, id);
      if (layoutPallet == null) {
        break missingId;
      }

      id = R.id.layoutPick;
      RelativeLayout layoutPick = ViewBindings.findChildViewById(rootView, id);
      if (layoutPick == null) {
        break missingId;
      }

      id = R.id.layoutPrev;
      RelativeLayout layoutPrev = ViewBindings.findChildViewById(rootView, id);
      if (layoutPrev == null) {
        break missingId;
      }

      id = R.id.layoutPriority;
      LinearLayout layoutPriority = ViewBindings.findChildViewById(rootView, id);
      if (layoutPriority == null) {
        break missingId;
      }

      id = R.id.layoutProductNotes;
      RelativeLayout layoutProductNotes = ViewBindings.findChildViewById(rootView, id);
      if (layoutProductNotes == null) {
        break missingId;
      }

      id = R.id.layoutTabs;
      LinearLayout layoutTabs = ViewBindings.findChildViewById(rootView, id);
      if (layoutTabs == null) {
        break missingId;
      }

      id = R.id.lbPallet;
      TextView lbPallet = ViewBindings.findChildViewById(rootView, id);
      if (lbPallet == null) {
        break missingId;
      }

      id = R.id.lineHeader;
      View lineHeader = ViewBindings.findChildViewById(rootView, id);
      if (lineHeader == null) {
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

      id = R.id.nextItem;
      ImageButton nextItem = ViewBindings.findChildViewById(rootView, id);
      if (nextItem == null) {
        break missingId;
      }

      id = R.id.previoItem;
      ImageButton previoItem = ViewBindings.findChildViewById(rootView, id);
      if (previoItem == null) {
        break missingId;
      }

      id = R.id.print;
      ImageView print = ViewBindings.findChildViewById(rootView, id);
      if (print == null) {
        break missingId;
      }

      // The resource id is progressBar_cyclic while the field is progressBarCyclic, so searching
      // the layout for the field name will not find this view.
      id = R.id.progressBar_cyclic;
      ProgressBar progressBarCyclic = ViewBindings.findChildViewById(rootView, id);
      if (progressBarCyclic == null) {
        break missingId;
      }

      id = R.id.recyclerItemDetail;
      RecyclerView recyclerItemDetail = ViewBindings.findChildViewById(rootView, id);
      if (recyclerItemDetail == null) {
        break missingId;
      }

      id = R.id.recyclerOrderDetail;
      RecyclerView recyclerOrderDetail = ViewBindings.findChildViewById(rootView, id);
      if (recyclerOrderDetail == null) {
        break missingId;
      }

      id = R.id.scrollViewNotes;
      ScrollView scrollViewNotes = ViewBindings.findChildViewById(rootView, id);
      if (scrollViewNotes == null) {
        break missingId;
      }

      id = R.id.tabBoxes;
      MaterialButton tabBoxes = ViewBindings.findChildViewById(rootView, id);
      if (tabBoxes == null) {
        break missingId;
      }

      id = R.id.tabInfo;
      MaterialButton tabInfo = ViewBindings.findChildViewById(rootView, id);
      if (tabInfo == null) {
        break missingId;
      }

      id = R.id.tabItems;
      MaterialButton tabItems = ViewBindings.findChildViewById(rootView, id);
      if (tabItems == null) {
        break missingId;
      }

      id = R.id.tabOrders;
      MaterialButton tabOrders = ViewBindings.findChildViewById(rootView, id);
      if (tabOrders == null) {
        break missingId;
      }

      id = R.id.textInputLayoutNote;
      TextInputLayout textInputLayoutNote = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayoutNote == null) {
        break missingId;
      }

      id = R.id.titleInfo;
      TextView titleInfo = ViewBindings.findChildViewById(rootView, id);
      if (titleInfo == null) {
        break missingId;
      }

      id = R.id.titleNotes;
      TextView titleNotes = ViewBindings.findChildViewById(rootView, id);
      if (titleNotes == null) {
        break missingId;
      }

      id = R.id.tvLineInfo;
      TextView tvLineInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvLineInfo == null) {
        break missingId;
      }

      id = R.id.tvPalletCode;
      TextView tvPalletCode = ViewBindings.findChildViewById(rootView, id);
      if (tvPalletCode == null) {
        break missingId;
      }

      id = R.id.tvPick;
      TextView tvPick = ViewBindings.findChildViewById(rootView, id);
      if (tvPick == null) {
        break missingId;
      }

      id = R.id.tvSortId;
      TextView tvSortId = ViewBindings.findChildViewById(rootView, id);
      if (tvSortId == null) {
        break missingId;
      }

      id = R.id.tvStopsInfo;
      TextView tvStopsInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvStopsInfo == null) {
        break missingId;
      }

      id = R.id.tvTotalItemsInfo;
      TextView tvTotalItemsInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalItemsInfo == null) {
        break missingId;
      }

      id = R.id.tvTransactionId;
      TextView tvTransactionId = ViewBindings.findChildViewById(rootView, id);
      if (tvTransactionId == null) {
        break missingId;
      }

      id = R.id.tvTruckInfo;
      TextView tvTruckInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvTruckInfo == null) {
        break missingId;
      }

      id = R.id.tvWeightInfo;
      TextView tvWeightInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvWeightInfo == null) {
        break missingId;
      }

      // Reached only when every lookup found a view, so no argument here can be null. The repeated
      // cast of rootView cannot fail, because the same cast already succeeded at the top of the
      // block.
      return new FragmentPickTicketDetailBinding((RelativeLayout) rootView, baseDetailPickTicket,
          containerBoxList, edtNote, icPallet, icPalletEdit, imgAdd, imgBackInfo, layoutHeaderInfo,
          layoutInfoFullScreen, layoutInfoHeaderPickTicket, layoutInfoPickTicketRow1,
          layoutInfoPickTicketRow2, layoutInfoPickTicketRow3, layoutNavigation, layoutNext,
          layoutNotes, layoutPallet, layoutPick, layoutPrev, layoutPriority, layoutProductNotes,
          layoutTabs, lbPallet, lineHeader, loadingText, loadingView, nextItem, previoItem, print,
          progressBarCyclic, recyclerItemDetail, recyclerOrderDetail, scrollViewNotes, tabBoxes,
          tabInfo, tabItems, tabOrders, textInputLayoutNote, titleInfo, titleNotes, tvLineInfo,
          tvPalletCode, tvPick, tvSortId, tvStopsInfo, tvTotalItemsInfo, tvTransactionId,
          tvTruckInfo, tvWeightInfo);
    }
    // id holds the last value assigned, which is exactly the id whose lookup returned null,
    // because each id is set just before its lookup. getResourceName returns the full name in
    // package:type/entry form, so a missing tvPick is reported with id/tvPick in the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as an unchecked NullPointerException during inflate or bind. No binding
    // is created or returned, so callers cannot get a partly filled instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
