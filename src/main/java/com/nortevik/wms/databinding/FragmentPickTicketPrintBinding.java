/*
 * Holds typed references to the views of the R.layout.fragment_pick_ticket_print layout, so
 * callers reach them without repeated lookups. Callers get an instance from either inflate
 * overload, which inflates the layout and hands its root to bind, or they call bind directly on a
 * root that is already inflated. bind looks up each required id below the root in a fixed order.
 * Only when all of them are present does it pass them to the private constructor, which stores
 * them in final fields; getRoot then returns the root. A missing id stops binding with a
 * NullPointerException naming that id, so no instance is built with a null field.
 */
package com.nortevik.wms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nortevik.wms.R;

/**
 * Implements ViewBinding so generic code can call getRoot without knowing this class; the root is
 * typed RelativeLayout, which bind enforces by a cast.
 */
public final class FragmentPickTicketPrintBinding implements ViewBinding {
  /**
   * The same view that bind received, narrowed to RelativeLayout; kept private and reachable only
   * through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton btnCancel;

  @NonNull
  public final AppCompatButton btnPrint;

  @NonNull
  public final ImageView closePreview;

  @NonNull
  public final EditText edtNumberCopies;

  @NonNull
  public final EditText edtPageCustom;

  @NonNull
  public final EditText edtQtyCarton;

  @NonNull
  public final ImageView imgBackInfo;

  @NonNull
  public final RelativeLayout layoutFormPrint;

  @NonNull
  public final RelativeLayout layoutHeaderInfo;

  @NonNull
  public final RelativeLayout layoutInfoFullScreen;

  /**
   * Typed ScrollView, unlike the other layout fields, which are RelativeLayout or LinearLayout;
   * bind requires the view under this id to be a ScrollView.
   */
  @NonNull
  public final ScrollView layoutInfoHeaderPickTicket;

  @NonNull
  public final LinearLayout layoutNavigation;

  @NonNull
  public final LinearLayout layoutOptionsPrint;

  @NonNull
  public final RelativeLayout layoutOrders;

  @NonNull
  public final RelativeLayout layoutPageCustom;

  @NonNull
  public final RelativeLayout layoutPreviewLabel;

  @NonNull
  public final LinearLayout layoutPrinter;

  @NonNull
  public final LinearLayout layoutSelectedType;

  @NonNull
  public final LinearLayout layoutTabs;

  @NonNull
  public final LinearLayout layoutTotalLabels;

  /**
   * Typed as plain View, so only View methods apply without a cast, and any widget class placed
   * under this id is accepted by bind.
   */
  @NonNull
  public final View lineHeader;

  @NonNull
  public final TextView loadingText;

  @NonNull
  public final RelativeLayout loadingView;

  @NonNull
  public final ImageView nextLabel;

  @NonNull
  public final ImageView prevLabel;

  @NonNull
  public final ImageView preview;

  /**
   * Bound to R.id.progressBar_cyclic; the field name drops the underscore, so searching the code
   * for the id text will not find this field.
   */
  @NonNull
  public final ProgressBar progressBarCyclic;

  @NonNull
  public final RecyclerView recyclerOrders;

  @NonNull
  public final AppCompatSpinner spnOptionsPrint;

  @NonNull
  public final AppCompatSpinner spnPrinter;

  @NonNull
  public final AppCompatSpinner spnTypeLabel;

  @NonNull
  public final TextView tabItems;

  @NonNull
  public final TextView tvMessagePageCustom;

  @NonNull
  public final TextView tvNoCarton;

  @NonNull
  public final TextView tvOptionNumberCopies;

  @NonNull
  public final TextView tvOptionPrint;

  @NonNull
  public final TextView tvPaginate;

  @NonNull
  public final TextView tvPrinter;

  @NonNull
  public final TextView tvTransactionId;

  @NonNull
  public final TextView tvType;

  private FragmentPickTicketPrintBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton btnCancel, @NonNull AppCompatButton btnPrint,
      @NonNull ImageView closePreview, @NonNull EditText edtNumberCopies,
      @NonNull EditText edtPageCustom, @NonNull EditText edtQtyCarton,
      @NonNull ImageView imgBackInfo, @NonNull RelativeLayout layoutFormPrint,
      @NonNull RelativeLayout layoutHeaderInfo, @NonNull RelativeLayout layoutInfoFullScreen,
      @NonNull ScrollView layoutInfoHeaderPickTicket, @NonNull LinearLayout layoutNavigation,
      @NonNull LinearLayout layoutOptionsPrint, @NonNull RelativeLayout layoutOrders,
      @NonNull RelativeLayout layoutPageCustom, @NonNull RelativeLayout layoutPreviewLabel,
      @NonNull LinearLayout layoutPrinter, @NonNull LinearLayout layoutSelectedType,
      @NonNull LinearLayout layoutTabs, @NonNull LinearLayout layoutTotalLabels,
      @NonNull View lineHeader, @NonNull TextView loadingText,
      @NonNull RelativeLayout loadingView, @NonNull ImageView nextLabel,
      @NonNull ImageView prevLabel, @NonNull ImageView preview,
      @NonNull ProgressBar progressBarCyclic, @NonNull RecyclerView recyclerOrders,
      @NonNull AppCompatSpinner spnOptionsPrint, @NonNull AppCompatSpinner spnPrinter,
      @NonNull AppCompatSpinner spnTypeLabel, @NonNull TextView tabItems,
      @NonNull TextView tvMessagePageCustom, @NonNull TextView tvNoCarton,
      @NonNull TextView tvOptionNumberCopies, @NonNull TextView tvOptionPrint,
      @NonNull TextView tvPaginate, @NonNull TextView tvPrinter, @NonNull TextView tvTransactionId,
      @NonNull TextView tvType) {
    // Stores each argument in the field of the same name; the fields are final, so a binding keeps
    // pointing at the views it was built with.
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnPrint = btnPrint;
    this.closePreview = closePreview;
    this.edtNumberCopies = edtNumberCopies;
    this.edtPageCustom = edtPageCustom;
    this.edtQtyCarton = edtQtyCarton;
    this.imgBackInfo = imgBackInfo;
    this.layoutFormPrint = layoutFormPrint;
    this.layoutHeaderInfo = layoutHeaderInfo;
    this.layoutInfoFullScreen = layoutInfoFullScreen;
    this.layoutInfoHeaderPickTicket = layoutInfoHeaderPickTicket;
    this.layoutNavigation = layoutNavigation;
    this.layoutOptionsPrint = layoutOptionsPrint;
    this.layoutOrders = layoutOrders;
    this.layoutPageCustom = layoutPageCustom;
    this.layoutPreviewLabel = layoutPreviewLabel;
    this.layoutPrinter = layoutPrinter;
    this.layoutSelectedType = layoutSelectedType;
    this.layoutTabs = layoutTabs;
    this.layoutTotalLabels = layoutTotalLabels;
    this.lineHeader = lineHeader;
    this.loadingText = loadingText;
    this.loadingView = loadingView;
    this.nextLabel = nextLabel;
    this.prevLabel = prevLabel;
    this.preview = preview;
    this.progressBarCyclic = progressBarCyclic;
    this.recyclerOrders = recyclerOrders;
    this.spnOptionsPrint = spnOptionsPrint;
    this.spnPrinter = spnPrinter;
    this.spnTypeLabel = spnTypeLabel;
    this.tabItems = tabItems;
    this.tvMessagePageCustom = tvMessagePageCustom;
    this.tvNoCarton = tvNoCarton;
    this.tvOptionNumberCopies = tvOptionNumberCopies;
    this.tvOptionPrint = tvOptionPrint;
    this.tvPaginate = tvPaginate;
    this.tvPrinter = tvPrinter;
    this.tvTransactionId = tvTransactionId;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the exact view bind received rather than a new lookup, so callers display or attach
    // the same root whose children these fields point into.
    return rootView;
  }

  @NonNull
  public static FragmentPickTicketPrintBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attaching, so the root gets no layout params from a container; the
    // three-argument form is the one to use when a parent is known.
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: when attachToParent is true, parent must be non-null, since it is dereferenced
   * to add the root.
   */
  @NonNull
  public static FragmentPickTicketPrintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attaching, so the inflater returns the layout's own root rather than
    // the parent; the parent is still passed so the inflater can build layout params suited to it.
    View root = inflater.inflate(R.layout.fragment_pick_ticket_print, parent, false);
    // Attaching by hand after inflation reaches the same end state as letting the inflater attach,
    // while root stays the value handed to bind.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind may throw if the layout lacks a required id; when attachToParent is true, the root has
    // already been added to parent by that point.
    return bind(root);
  }

  /**
   * Also usable on a root inflated elsewhere; rootView must contain every id looked up below and
   * must itself be a RelativeLayout.
   */
  @NonNull
  public static FragmentPickTicketPrintBinding bind(@NonNull View rootView) {
    // Holds the id being looked up; it is assigned before each lookup so that, after a break, it
    // still names the view that was missing.
    int id;
    // Labeled block used as a single exit for all failed lookups: any null result breaks out to
    // the error path after the block, while full success returns from inside it.
    missingId: {
      id = R.id.btnCancel;
      // ViewBindings.findChildViewById searches below rootView for the id and returns null when it
      // is absent; the result is assigned to the declared type, so a view of an incompatible class
      // under this id fails with ClassCastException instead.
      AppCompatButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      // Checks run in declaration order, so when several ids are absent only the first one
      // reached, starting with btnCancel, is reported.
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnPrint;
      AppCompatButton btnPrint = ViewBindings.findChildViewById(rootView, id);
      if (btnPrint == null) {
        break missingId;
      }

      id = R.id.closePreview;
      ImageView closePreview = ViewBindings.findChildViewById(rootView, id);
      if (closePreview == null) {
        break missingId;
      }

      id = R.id.edtNumberCopies;
      EditText edtNumberCopies = ViewBindings.findChildViewById(rootView, id);
      if (edtNumberCopies == null) {
        break missingId;
      }

      id = R.id.edtPageCustom;
      EditText edtPageCustom = ViewBindings.findChildViewById(rootView, id);
      if (edtPageCustom == null) {
        break missingId;
      }

      id = R.id.edtQtyCarton;
      EditText edtQtyCarton = ViewBindings.findChildViewById(rootView, id);
      if (edtQtyCarton == null) {
        break missingId;
      }

      id = R.id.imgBackInfo;
      ImageView imgBackInfo = ViewBindings.findChildViewById(rootView, id);
      if (imgBackInfo == null) {
        break missingId;
      }

      id = R.id.layoutFormPrint;
      RelativeLayout layoutFormPrint = ViewBindings.findChildViewById(rootView, id);
      if (layoutFormPrint == null) {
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
      ScrollView layoutInfoHeaderPickTicket = ViewBindings.findChildViewById(rootView, id);
      if (layoutInfoHeaderPickTicket == null) {
        break missingId;
      }

      id = R.id.layoutNavigation;
      LinearLayout layoutNavigation = ViewBindings.findChildViewById(rootView, id);
      if (layoutNavigation == null) {
        break missingId;
      }

      id = R.id.layoutOptionsPrint;
      LinearLayout layoutOptionsPrint = ViewBindings.findChildViewById(rootView, id);
      if (layoutOptionsPrint == null) {
        break missingId;
      }

      id = R.id.layoutOrders;
      RelativeLayout layoutOrders = ViewBindings.findChildViewById(rootView, id);
      if (layoutOrders == null) {
        break missingId;
      }

      id = R.id.layoutPageCustom;
      RelativeLayout layoutPageCustom = ViewBindings.findChildViewById(rootView, id);
      if (layoutPageCustom == null) {
        break missingId;
      }

      id = R.id.layoutPreviewLabel;
      RelativeLayout layoutPreviewLabel = ViewBindings.findChildViewById(rootView, id);
      if (layoutPreviewLabel == null) {
        break missingId;
      }

      id = R.id.layoutPrinter;
      LinearLayout layoutPrinter = ViewBindings.findChildViewById(rootView, id);
      if (layoutPrinter == null) {
        break missingId;
      }

      id = R.id.layoutSelectedType;
      LinearLayout layoutSelectedType = ViewBindings.findChildViewById(rootView, id);
      if (layoutSelectedType == null) {
        break missingId;
      }

      id = R.id.layoutTabs;
      LinearLayout layoutTabs = ViewBindings.findChildViewById(rootView, id);
      if (layoutTabs == null) {
        break missingId;
      }

      id = R.id.layoutTotalLabels;
      LinearLayout layoutTotalLabels = ViewBindings.findChildViewById(rootView, id);
      if (layoutTotalLabels == null) {
        break missingId;
      }

      // Requested as View, so this lookup succeeds for any widget class under the id.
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

      id = R.id.nextLabel;
      ImageView nextLabel = ViewBindings.findChildViewById(rootView, id);
      if (nextLabel == null) {
        break missingId;
      }

      id = R.id.prevLabel;
      ImageView prevLabel = ViewBindings.findChildViewById(rootView, id);
      if (prevLabel == null) {
        break missingId;
      }

      id = R.id.preview;
      ImageView preview = ViewBindings.findChildViewById(rootView, id);
      if (preview == null) {
        break missingId;
      }

      id = R.id.progressBar_cyclic;
      ProgressBar progressBarCyclic = ViewBindings.findChildViewById(rootView, id);
      if (progressBarCyclic == null) {
        break missingId;
      }

      // The list is only located here; nothing in this class sets its adapter or layout manager.
      id = R.id.recyclerOrders;
      RecyclerView recyclerOrders = ViewBindings.findChildViewById(rootView, id);
      if (recyclerOrders == null) {
        break missingId;
      }

      id = R.id.spnOptionsPrint;
      AppCompatSpinner spnOptionsPrint = ViewBindings.findChildViewById(rootView, id);
      if (spnOptionsPrint == null) {
        break missingId;
      }

      id = R.id.spnPrinter;
      AppCompatSpinner spnPrinter = ViewBindings.findChildViewById(rootView, id);
      if (spnPrinter == null) {
        break missingId;
      }

      id = R.id.spnTypeLabel;
      AppCompatSpinner spnTypeLabel = ViewBindings.findChildViewById(rootView, id);
      if (spnTypeLabel == null) {
        break missingId;
      }

      id = R.id.tabItems;
      TextView tabItems = ViewBindings.findChildViewById(rootView, id);
      if (tabItems == null) {
        break missingId;
      }

      id = R.id.tvMessagePageCustom;
      TextView tvMessagePageCustom = ViewBindings.findChildViewById(rootView, id);
      if (tvMessagePageCustom == null) {
        break missingId;
      }

      id = R.id.tvNoCarton;
      TextView tvNoCarton = ViewBindings.findChildViewById(rootView, id);
      if (tvNoCarton == null) {
        break missingId;
      }

      id = R.id.tvOptionNumberCopies;
      TextView tvOptionNumberCopies = ViewBindings.findChildViewById(rootView, id);
      if (tvOptionNumberCopies == null) {
        break missingId;
      }

      id = R.id.tvOptionPrint;
      TextView tvOptionPrint = ViewBindings.findChildViewById(rootView, id);
      if (tvOptionPrint == null) {
        break missingId;
      }

      id = R.id.tvPaginate;
      TextView tvPaginate = ViewBindings.findChildViewById(rootView, id);
      if (tvPaginate == null) {
        break missingId;
      }

      id = R.id.tvPrinter;
      TextView tvPrinter = ViewBindings.findChildViewById(rootView, id);
      if (tvPrinter == null) {
        break missingId;
      }

      id = R.id.tvTransactionId;
      TextView tvTransactionId = ViewBindings.findChildViewById(rootView, id);
      if (tvTransactionId == null) {
        break missingId;
      }

      // Last required lookup; reaching the return below means every check above found its view.
      id = R.id.tvType;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      // Arguments are positional and many share a type, for example the ten TextView parameters,
      // so a reordering here still compiles but binds the wrong view to a field; this list must
      // match the constructor's parameter order. The cast throws ClassCastException if the layout
      // root is not a RelativeLayout.
      return new FragmentPickTicketPrintBinding((RelativeLayout) rootView, btnCancel, btnPrint,
          closePreview, edtNumberCopies, edtPageCustom, edtQtyCarton, imgBackInfo, layoutFormPrint,
          layoutHeaderInfo, layoutInfoFullScreen, layoutInfoHeaderPickTicket, layoutNavigation,
          layoutOptionsPrint, layoutOrders, layoutPageCustom, layoutPreviewLabel, layoutPrinter,
          layoutSelectedType, layoutTabs, layoutTotalLabels, lineHeader, loadingText, loadingView,
          nextLabel, prevLabel, preview, progressBarCyclic, recyclerOrders, spnOptionsPrint,
          spnPrinter, spnTypeLabel, tabItems, tvMessagePageCustom, tvNoCarton, tvOptionNumberCopies,
          tvOptionPrint, tvPaginate, tvPrinter, tvTransactionId, tvType);
    }
    // Reached only through a break; getResourceName turns the numeric id into its full resource
    // name, for example com.nortevik.wms:id/tvType when tvType is absent, so the message names the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    // Nothing catches this here, so bind and both inflate methods pass it straight to their caller
    // when the layout and this class disagree.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
