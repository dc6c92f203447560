/*
 * Wraps one inflated order-row layout and exposes its checkbox, image, text views and nested
 * containers as typed, non-null fields. inflate builds the view tree from the layout resource and
 * hands it to bind. bind can also be called on a tree the caller already holds. bind resolves
 * fifteen child ids in a fixed order and builds the object only when all of them are found;
 * otherwise it throws, so no partly filled instance is ever created.
 */
package com.nortevik.wms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nortevik.wms.R;

public final class PickDetailOrderRowBinding implements ViewBinding {
  /**
   * The row's top RelativeLayout; bind also stores this same object in layoutPickTicket.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imageCompany;

  @NonNull
  public final LinearLayout layoutOrderId;

  @NonNull
  public final RelativeLayout layoutPickTicket;

  @NonNull
  public final RelativeLayout layoutPickTicketRow1;

  @NonNull
  public final LinearLayout layoutPickTicketRow2;

  @NonNull
  public final LinearLayout layoutPickTicketRow3;

  @NonNull
  public final LinearLayout layoutPickTicketRow4;

  @NonNull
  public final RelativeLayout layoutPickTicketRowTruck;

  @NonNull
  public final RelativeLayout layoutRows;

  @NonNull
  public final LinearLayout layoutTruck;

  @NonNull
  public final CheckBox orderCheck;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvCompany;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvOrderId;

  @NonNull
  public final TextView tvTruck;

  private PickDetailOrderRowBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imageCompany, @NonNull LinearLayout layoutOrderId,
      @NonNull RelativeLayout layoutPickTicket, @NonNull RelativeLayout layoutPickTicketRow1,
      @NonNull LinearLayout layoutPickTicketRow2, @NonNull LinearLayout layoutPickTicketRow3,
      @NonNull LinearLayout layoutPickTicketRow4,
      @NonNull RelativeLayout layoutPickTicketRowTruck, @NonNull RelativeLayout layoutRows,
      @NonNull LinearLayout layoutTruck, @NonNull CheckBox orderCheck, @NonNull TextView tvAddress,
      @NonNull TextView tvCompany, @NonNull TextView tvDate, @NonNull TextView tvOrderId,
      @NonNull TextView tvTruck) {
    this.rootView = rootView;
    this.imageCompany = imageCompany;
    this.layoutOrderId = layoutOrderId;
    this.layoutPickTicket = layoutPickTicket;
    this.layoutPickTicketRow1 = layoutPickTicketRow1;
    this.layoutPickTicketRow2 = layoutPickTicketRow2;
    this.layoutPickTicketRow3 = layoutPickTicketRow3;
    this.layoutPickTicketRow4 = layoutPickTicketRow4;
    this.layoutPickTicketRowTruck = layoutPickTicketRowTruck;
    this.layoutRows = layoutRows;
    this.layoutTruck = layoutTruck;
    this.orderCheck = orderCheck;
    this.tvAddress = tvAddress;
    this.tvCompany = tvCompany;
    this.tvDate = tvDate;
    this.tvOrderId = tvOrderId;
    this.tvTruck = tvTruck;
  }

  /**
   * Returns the top view typed as RelativeLayout, so callers need no cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates a detached row with no parent, so the root gets no container layout params until
   * something adds it to a ViewGroup.
   */
  @NonNull
  public static PickDetailOrderRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, parent must be non-null, because addView is called on it directly
   * and a null parent throws NullPointerException.
   */
  @NonNull
  public static PickDetailOrderRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the new tree detached, while a non-null parent still supplies layout
    // params for the root; attaching is done explicitly below.
    View root = inflater.inflate(R.layout.pick_detail_order_row, parent, false);
    if (attachToParent) {
      // The row is added before bind runs, so if a required view is missing, the exception is
      // thrown while the row is already inside parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Returns a binding only when all fifteen lookups succeed; otherwise it throws
   * NullPointerException naming the first id not found. rootView must be a RelativeLayout, or a
   * ClassCastException is thrown.
   */
  @NonNull
  public static PickDetailOrderRowBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported.
    int id;
    // Every break jumps past the return, so the code after this block runs only on a failed
    // lookup, and id then holds the id that just returned null.
    missingId: {
      id = R.id.imageCompany;
      ImageView imageCompany = ViewBindings.findChildViewById(rootView, id);
      if (imageCompany == null) {
        break missingId;
      }

      id = R.id.layoutOrderId;
      LinearLayout layoutOrderId = ViewBindings.findChildViewById(rootView, id);
      if (layoutOrderId == null) {
        break missingId;
      }

      // Not found by id: the root itself fills layoutPickTicket. The cast comes after two lookups,
      // so a missing imageCompany or layoutOrderId is reported before a wrong root type shows up.
      RelativeLayout layoutPickTicket = (RelativeLayout) rootView;

      id = R.id.layoutPickTicketRow1;
      RelativeLayout layoutPickTicketRow1 = ViewBindings.findChildViewById(rootView, id);
      if (layoutPickTicketRow1 == null) {
        break missingId;
      }

      id = R.id.layoutPickTicketRow2;
      LinearLayout layoutPickTicketRow2 = ViewBindings.findChildViewById(rootView, id);
      if (layoutPickTicketRow2 == null) {
        break missingId;
      }

      id = R.id.layoutPickTicketRow3;
      LinearLayout layoutPickTicketRow3 = ViewBindings.findChildViewById(rootView, id);
      if (layoutPickTicketRow3 == null) {
        break missingId;
      }

      id = R.id.layoutPickTicketRow4;
      LinearLayout layoutPickTicketRow4 = ViewBindings.findChildViewById(rootView, id);
      if (layoutPickTicketRow4 == null) {
        break missingId;
      }

      id = R.id.layoutPickTicketRowTruck;
      RelativeLayout layoutPickTicketRowTruck = ViewBindings.findChildViewById(rootView, id);
      if (layoutPickTicketRowTruck == null) {
        break missingId;
      }

      id = R.id.layoutRows;
      RelativeLayout layoutRows = ViewBindings.findChildViewById(rootView, id);
      if (layoutRows == null) {
        break missingId;
      }

      id = R.id.layoutTruck;
      LinearLayout layoutTruck = ViewBindings.findChildViewById(rootView, id);
      if (layoutTruck == null) {
        break missingId;
      }

      id = R.id.orderCheck;
      CheckBox orderCheck = ViewBindings.findChildViewById(rootView, id);
      if (orderCheck == null) {
        break missingId;
      }

      id = R.id.tvAddress;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tvCompany;
      TextView tvCompany = ViewBindings.findChildViewById(rootView, id);
      if (tvCompany == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvOrderId;
      TextView tvOrderId = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderId == null) {
        break missingId;
      }

      id = R.id.tvTruck;
      TextView tvTruck = ViewBindings.findChildViewById(rootView, id);
      if (tvTruck == null) {
        break missingId;
      }

      // The root is cast again for the rootView field, so rootView and layoutPickTicket are the
      // same object.
      return new PickDetailOrderRowBinding((RelativeLayout) rootView, imageCompany, layoutOrderId,
          layoutPickTicket, layoutPickTicketRow1, layoutPickTicketRow2, layoutPickTicketRow3,
          layoutPickTicketRow4, layoutPickTicketRowTruck, layoutRows, layoutTruck, orderCheck,
          tvAddress, tvCompany, tvDate, tvOrderId, tvTruck);
    }
    // getResourceName gives a "package:type/entry" name. For example, a missing tvTruck reports
    // "com.nortevik.wms:id/tvTruck".
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing view is named; later ids are never checked, so supplying one missing
    // view can expose the next.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
