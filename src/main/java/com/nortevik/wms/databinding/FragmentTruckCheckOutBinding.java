/*
 * Binds the views of the fragment_truck_check_out layout to typed, non-null fields, so a fragment
 * can reach its buttons, note field and text views without repeated lookups. Callers usually start
 * with inflate, which builds the view tree and hands it to bind. bind can also be called directly
 * on a tree that is already inflated. bind resolves every required id under the root and calls the
 * private constructor only after all of them are found, so every public field of an instance is
 * non-null. The root must be a RelativeLayout, and it is reachable through both getRoot and the
 * baseTrucks field.
 */
package com.nortevik.wms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;
import com.nortevik.wms.R;

public final class FragmentTruckCheckOutBinding implements ViewBinding {
  /**
   * Root of the inflated tree. It is private, so callers reach it through getRoot, which returns
   * the same object that baseTrucks holds.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialButton backCheckOut;

  /**
   * Not a child lookup: bind assigns the root view itself here, so this field and getRoot refer to
   * one object.
   */
  @NonNull
  public final RelativeLayout baseTrucks;

  @NonNull
  public final MaterialButton btnDifferences;

  @NonNull
  public final MaterialButton btnFinished;

  @NonNull
  public final MaterialButton btnHold;

  @NonNull
  public final TextInputEditText edtNote;

  @NonNull
  public final View firstDivider;

  @NonNull
  public final LinearLayout layoutColumnLeft;

  @NonNull
  public final LinearLayout layoutColumnRight;

  @NonNull
  public final RelativeLayout layoutPickTicketColumns;

  @NonNull
  public final LinearLayout optionsTop;

  @NonNull
  public final TextInputLayout textInputLayoutNote;

  @NonNull
  public final RelativeLayout topNavigationBar;

  @NonNull
  public final MaterialTextView tvDate;

  @NonNull
  public final MaterialTextView tvInvoices;

  @NonNull
  public final MaterialTextView tvTruck;

  @NonNull
  public final MaterialTextView tvWeight;

  /**
   * Private so that instances come only from bind, which passes a checked, non-null view for every
   * parameter.
   */
  private FragmentTruckCheckOutBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialButton backCheckOut, @NonNull RelativeLayout baseTrucks,
      @NonNull MaterialButton btnDifferences, @NonNull MaterialButton btnFinished,
      @NonNull MaterialButton btnHold, @NonNull TextInputEditText edtNote,
      @NonNull View firstDivider, @NonNull LinearLayout layoutColumnLeft,
      @NonNull LinearLayout layoutColumnRight, @NonNull RelativeLayout layoutPickTicketColumns,
      @NonNull LinearLayout optionsTop, @NonNull TextInputLayout textInputLayoutNote,
      @NonNull RelativeLayout topNavigationBar, @NonNull MaterialTextView tvDate,
      @NonNull MaterialTextView tvInvoices, @NonNull MaterialTextView tvTruck,
      @NonNull MaterialTextView tvWeight) {
    this.rootView = rootView;
    this.backCheckOut = backCheckOut;
    this.baseTrucks = baseTrucks;
    this.btnDifferences = btnDifferences;
    this.btnFinished = btnFinished;
    this.btnHold = btnHold;
    this.edtNote = edtNote;
    this.firstDivider = firstDivider;
    this.layoutColumnLeft = layoutColumnLeft;
    this.layoutColumnRight = layoutColumnRight;
    this.layoutPickTicketColumns = layoutPickTicketColumns;
    this.optionsTop = optionsTop;
    this.textInputLayoutNote = textInputLayoutNote;
    this.topNavigationBar = topNavigationBar;
    this.tvDate = tvDate;
    this.tvInvoices = tvInvoices;
    this.tvTruck = tvTruck;
    this.tvWeight = tvWeight;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTruckCheckOutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTruckCheckOutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so that the parent only supplies layout params. Attaching is done separately
    // below because inflate returns the parent, not the layout's root, when asked to attach, and
    // bind needs the layout's own root.
    View root = inflater.inflate(R.layout.fragment_truck_check_out, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTruckCheckOutBinding bind(@NonNull View rootView) {
    // Each step assigns the id before its lookup, so after a break this still holds the id of the
    // view that was missing.
    int id;
    // Labeled block: any failed lookup jumps to the error path after it and skips construction, so
    // a partly filled binding is never returned.
    missingId: {
      id = R.id.backCheckOut;
      // findChildViewById is generic, so the result is cast to MaterialButton at this assignment.
      // A view of another type under this id throws ClassCastException instead of returning null.
      MaterialButton backCheckOut = ViewBindings.findChildViewById(rootView, id);
      if (backCheckOut == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the layout's root is not a RelativeLayout. It runs
      // after the first lookup has already succeeded.
      RelativeLayout baseTrucks = (RelativeLayout) rootView;

      id = R.id.btnDifferences;
      MaterialButton btnDifferences = ViewBindings.findChildViewById(rootView, id);
      if (btnDifferences == null) {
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

      id = R.id.edtNote;
      TextInputEditText edtNote = ViewBindings.findChildViewById(rootView, id);
      if (edtNote == null) {
        break missingId;
      }

      id = R.id.firstDivider;
      View firstDivider = ViewBindings.findChildViewById(rootView, id);
      if (firstDivider == null) {
        break missingId;
      }

      id = R.id.layoutColumnLeft;
      LinearLayout layoutColumnLeft = ViewBindings.findChildViewById(rootView, id);
      if (layoutColumnLeft == null) {
        break missingId;
      }

      id = R.id.layoutColumnRight;
      LinearLayout layoutColumnRight = ViewBindings.findChildViewById(rootView, id);
      if (layoutColumnRight == null) {
        break missingId;
      }

      id = R.id.layoutPickTicketColumns;
      RelativeLayout layoutPickTicketColumns = ViewBindings.findChildViewById(rootView, id);
      if (layoutPickTicketColumns == null) {
        break missingId;
      }

      id = R.id.optionsTop;
      LinearLayout optionsTop = ViewBindings.findChildViewById(rootView, id);
      if (optionsTop == null) {
        break missingId;
      }

      id = R.id.textInputLayoutNote;
      TextInputLayout textInputLayoutNote = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayoutNote == null) {
        break missingId;
      }

      id = R.id.topNavigationBar;
      RelativeLayout topNavigationBar = ViewBindings.findChildViewById(rootView, id);
      if (topNavigationBar == null) {
        break missingId;
      }

      id = R.id.tvDate;
      MaterialTextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvInvoices;
      MaterialTextView tvInvoices = ViewBindings.findChildViewById(rootView, id);
      if (tvInvoices == null) {
        break missingId;
      }

      id = R.id.tvTruck;
      MaterialTextView tvTruck = ViewBindings.findChildViewById(rootView, id);
      if (tvTruck == null) {
        break missingId;
      }

      id = R.id.tvWeight;
      MaterialTextView tvWeight = ViewBindings.findChildViewById(rootView, id);
      if (tvWeight == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeeded. The root is cast again to fill the
      // private rootView field.
      return new FragmentTruckCheckOutBinding((RelativeLayout) rootView, backCheckOut, baseTrucks,
          btnDifferences, btnFinished, btnHold, edtNote, firstDivider, layoutColumnLeft,
          layoutColumnRight, layoutPickTicketColumns, optionsTop, textInputLayoutNote,
          topNavigationBar, tvDate, tvInvoices, tvTruck, tvWeight);
    }
    // Turns the numeric id left by the failed step into its resource name for the message. Lookups
    // stop at the first missing view, so if both btnHold and tvDate were absent, only btnHold
    // would be reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
