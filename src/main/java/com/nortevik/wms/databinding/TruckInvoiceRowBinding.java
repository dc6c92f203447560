/*
 * Wraps the truck_invoice_row layout in an object with one final field for each of sixteen
 * required child views plus the root. Both inflate overloads end in bind. bind resolves the
 * children in a fixed order, stops at the first absent one and reports it by resource name. A
 * complete set of views is only handed to the private constructor when every child has been found.
 * Several fields use Material or AppCompat classes, so each view in the layout must be that class
 * or a subclass of it.
 */
package com.nortevik.wms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.nortevik.wms.R;

public final class TruckInvoiceRowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialTextView idTruck;

  @NonNull
  public final LinearLayoutCompat itemContent;

  @NonNull
  public final MaterialCardView itemLayout;

  @NonNull
  public final RelativeLayout itemTagLayout;

  @NonNull
  public final ImageView ivIndicatorChecked;

  @NonNull
  public final ImageView ivTransactionId;

  @NonNull
  public final LinearLayout layoutColumnLeft;

  @NonNull
  public final LinearLayout layoutColumnRight;

  @NonNull
  public final RelativeLayout layoutColumns;

  @NonNull
  public final LinearLayout truckLayout;

  @NonNull
  public final MaterialTextView tvAddress;

  @NonNull
  public final MaterialTextView tvCompany;

  @NonNull
  public final MaterialTextView tvInvoiceDate;

  @NonNull
  public final TextView tvStopNumber;

  @NonNull
  public final TextView tvTransactionId;

  @NonNull
  public final MaterialTextView tvWeight;

  /**
   * Private so that instances come only from bind, which guarantees each argument is non-null
   * before it is stored.
   */
  private TruckInvoiceRowBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialTextView idTruck, @NonNull LinearLayoutCompat itemContent,
      @NonNull MaterialCardView itemLayout, @NonNull RelativeLayout itemTagLayout,
      @NonNull ImageView ivIndicatorChecked, @NonNull ImageView ivTransactionId,
      @NonNull LinearLayout layoutColumnLeft, @NonNull LinearLayout layoutColumnRight,
      @NonNull RelativeLayout layoutColumns, @NonNull LinearLayout truckLayout,
      @NonNull MaterialTextView tvAddress, @NonNull MaterialTextView tvCompany,
      @NonNull MaterialTextView tvInvoiceDate, @NonNull TextView tvStopNumber,
      @NonNull TextView tvTransactionId, @NonNull MaterialTextView tvWeight) {
    this.rootView = rootView;
    this.idTruck = idTruck;
    this.itemContent = itemContent;
    this.itemLayout = itemLayout;
    this.itemTagLayout = itemTagLayout;
    this.ivIndicatorChecked = ivIndicatorChecked;
    this.ivTransactionId = ivTransactionId;
    this.layoutColumnLeft = layoutColumnLeft;
    this.layoutColumnRight = layoutColumnRight;
    this.layoutColumns = layoutColumns;
    this.truckLayout = truckLayout;
    this.tvAddress = tvAddress;
    this.tvCompany = tvCompany;
    this.tvInvoiceDate = tvInvoiceDate;
    this.tvStopNumber = tvStopNumber;
    this.tvTransactionId = tvTransactionId;
    this.tvWeight = tvWeight;
  }

  /**
   * Satisfies ViewBinding; callers add this view to a container or use it as a list row.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TruckInvoiceRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TruckInvoiceRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false; the attachToParent flag is applied by the addView call
    // below. That keeps the row as the inflated result while the parent still supplies layout
    // params. A null parent together with attachToParent true throws NullPointerException at
    // addView.
    View root = inflater.inflate(R.layout.truck_invoice_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TruckInvoiceRowBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Setting id before each lookup means the break needs no extra step, because id already
      // names the view that was just checked.
      id = R.id.idTruck;
      // findChildViewById only returns null when no child has the id. A child that has the id but
      // is not a MaterialTextView throws ClassCastException here instead.
      MaterialTextView idTruck = ViewBindings.findChildViewById(rootView, id);
      if (idTruck == null) {
        break missingId;
      }

      id = R.id.itemContent;
      // The layout must declare this view as LinearLayoutCompat or a subclass of it; a plain
      // LinearLayout would fail this assignment.
      LinearLayoutCompat itemContent = ViewBindings.findChildViewById(rootView, id);
      if (itemContent == null) {
        break missingId;
      }

      id = R.id.itemLayout;
      // Same rule for the card: the view with this id must be a MaterialCardView.
      MaterialCardView itemLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemLayout == null) {
        break missingId;
      }

      id = R.id.itemTagLayout;
      RelativeLayout itemTagLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemTagLayout == null) {
        break missingId;
      }

      id = R.id.ivIndicatorChecked;
      ImageView ivIndicatorChecked = ViewBindings.findChildViewById(rootView, id);
      if (ivIndicatorChecked == null) {
        break missingId;
      }

      id = R.id.ivTransactionId;
      ImageView ivTransactionId = ViewBindings.findChildViewById(rootView, id);
      if (ivTransactionId == null) {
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

      id = R.id.layoutColumns;
      RelativeLayout layoutColumns = ViewBindings.findChildViewById(rootView, id);
      if (layoutColumns == null) {
        break missingId;
      }

      id = R.id.truckLayout;
      LinearLayout truckLayout = ViewBindings.findChildViewById(rootView, id);
      if (truckLayout == null) {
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

      id = R.id.tvInvoiceDate;
      MaterialTextView tvInvoiceDate = ViewBindings.findChildViewById(rootView, id);
      if (tvInvoiceDate == null) {
        break missingId;
      }

      id = R.id.tvStopNumber;
      // Typed as plain TextView, so a MaterialTextView in the layout still binds here because it
      // is a subclass of TextView.
      TextView tvStopNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvStopNumber == null) {
        break missingId;
      }

      id = R.id.tvTransactionId;
      TextView tvTransactionId = ViewBindings.findChildViewById(rootView, id);
      if (tvTransactionId == null) {
        break missingId;
      }

      id = R.id.tvWeight;
      MaterialTextView tvWeight = ViewBindings.findChildViewById(rootView, id);
      if (tvWeight == null) {
        break missingId;
      }

      // The root cast happens here, after all sixteen lookups. If the root is not a
      // RelativeLayout, a ClassCastException follows even though every child was found.
      return new TruckInvoiceRowBinding((RelativeLayout) rootView, idTruck, itemContent, itemLayout,
          itemTagLayout, ivIndicatorChecked, ivTransactionId, layoutColumnLeft, layoutColumnRight,
          layoutColumns, truckLayout, tvAddress, tvCompany, tvInvoiceDate, tvStopNumber,
          tvTransactionId, tvWeight);
    }
    // Only the break path reaches this point. If tvCompany were the first absent view, the eleven
    // lookups before it would succeed and the message would end in id/tvCompany.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
