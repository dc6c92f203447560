/*
 * Binds the views of the pick_review_order_pick_ticket_row layout to typed fields. inflate creates
 * the row, optionally adds it to a parent, and passes the root to bind. bind resolves each
 * required child by id in field order, and only after all of them succeed does it build the
 * instance through the private constructor. If any child is absent, the lookups stop and a
 * NullPointerException names the first missing id, so a returned binding never holds a null field.
 * The root must be a RelativeLayout.
 */
package com.nortevik.wms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nortevik.wms.R;

public final class PickReviewOrderPickTicketRowBinding implements ViewBinding {
  /**
   * Private and returned by getRoot; bind sets both this field and layoutPickTicket to the same
   * root view.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout layoutNumberItemsOfOrder;

  @NonNull
  public final RelativeLayout layoutPickTicket;

  @NonNull
  public final RelativeLayout layoutPickTicketRow1;

  @NonNull
  public final RelativeLayout layoutPickTicketRow2;

  @NonNull
  public final RelativeLayout layoutPickTicketRow3;

  @NonNull
  public final RelativeLayout layoutPickTicketRow4;

  @NonNull
  public final LinearLayout layoutPicker;

  @NonNull
  public final LinearLayout layoutTypePick;

  @NonNull
  public final TextView tvNumberItemsOfOrder;

  @NonNull
  public final TextView tvPickTicketStatus;

  @NonNull
  public final TextView tvPicker;

  @NonNull
  public final TextView tvTransactionId;

  @NonNull
  public final TextView tvTypePick;

  /**
   * Private, so bind is the only caller; it receives twelve looked-up children plus the root
   * twice, once as rootView and once as layoutPickTicket.
   */
  private PickReviewOrderPickTicketRowBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout layoutNumberItemsOfOrder, @NonNull RelativeLayout layoutPickTicket,
      @NonNull RelativeLayout layoutPickTicketRow1, @NonNull RelativeLayout layoutPickTicketRow2,
      @NonNull RelativeLayout layoutPickTicketRow3, @NonNull RelativeLayout layoutPickTicketRow4,
      @NonNull LinearLayout layoutPicker, @NonNull LinearLayout layoutTypePick,
      @NonNull TextView tvNumberItemsOfOrder, @NonNull TextView tvPickTicketStatus,
      @NonNull TextView tvPicker, @NonNull TextView tvTransactionId,
      @NonNull TextView tvTypePick) {
    this.rootView = rootView;
    this.layoutNumberItemsOfOrder = layoutNumberItemsOfOrder;
    this.layoutPickTicket = layoutPickTicket;
    this.layoutPickTicketRow1 = layoutPickTicketRow1;
    this.layoutPickTicketRow2 = layoutPickTicketRow2;
    this.layoutPickTicketRow3 = layoutPickTicketRow3;
    this.layoutPickTicketRow4 = layoutPickTicketRow4;
    this.layoutPicker = layoutPicker;
    this.layoutTypePick = layoutTypePick;
    this.tvNumberItemsOfOrder = tvNumberItemsOfOrder;
    this.tvPickTicketStatus = tvPickTicketStatus;
    this.tvPicker = tvPicker;
    this.tvTransactionId = tvTransactionId;
    this.tvTypePick = tvTypePick;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflating with no parent; the row comes back unattached.
   */
  @NonNull
  public static PickReviewOrderPickTicketRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, because attaching calls parent.addView.
   */
  @NonNull
  public static PickReviewOrderPickTicketRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the row rather than the parent; a
    // non-null parent still lets the row's layout params be built for that parent type.
    View root = inflater.inflate(R.layout.pick_review_order_pick_ticket_row, parent, false);
    // The row is added before bind runs, so if a required view is missing, the row stays attached
    // to parent when the exception propagates.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Only reads the existing hierarchy under rootView and creates no views, so it can bind a root
   * inflated elsewhere from the same layout.
   */
  @NonNull
  public static PickReviewOrderPickTicketRowBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported after the block.
    int id;
    missingId: {
      // findChildViewById returns null when no view below rootView has this id, which sends
      // control to the report after the block.
      id = R.id.layoutNumberItemsOfOrder;
      LinearLayout layoutNumberItemsOfOrder = ViewBindings.findChildViewById(rootView, id);
      if (layoutNumberItemsOfOrder == null) {
        break missingId;
      }

      // Cast instead of looked up, because findChildViewById never returns rootView itself; a root
      // that is not a RelativeLayout throws ClassCastException here, after only the first lookup.
      RelativeLayout layoutPickTicket = (RelativeLayout) rootView;

      id = R.id.layoutPickTicketRow1;
      RelativeLayout layoutPickTicketRow1 = ViewBindings.findChildViewById(rootView, id);
      if (layoutPickTicketRow1 == null) {
        break missingId;
      }

      id = R.id.layoutPickTicketRow2;
      RelativeLayout layoutPickTicketRow2 = ViewBindings.findChildViewById(rootView, id);
      if (layoutPickTicketRow2 == null) {
        break missingId;
      }

      id = R.id.layoutPickTicketRow3;
      RelativeLayout layoutPickTicketRow3 = ViewBindings.findChildViewById(rootView, id);
      if (layoutPickTicketRow3 == null) {
        break missingId;
      }

      id = R.id.layoutPickTicketRow4;
      RelativeLayout layoutPickTicketRow4 = ViewBindings.findChildViewById(rootView, id);
      if (layoutPickTicketRow4 == null) {
        break missingId;
      }

      id = R.id.layoutPicker;
      LinearLayout layoutPicker = ViewBindings.findChildViewById(rootView, id);
      if (layoutPicker == null) {
        break missingId;
      }

      id = R.id.layoutTypePick;
      LinearLayout layoutTypePick = ViewBindings.findChildViewById(rootView, id);
      if (layoutTypePick == null) {
        break missingId;
      }

      id = R.id.tvNumberItemsOfOrder;
      TextView tvNumberItemsOfOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvNumberItemsOfOrder == null) {
        break missingId;
      }

      id = R.id.tvPickTicketStatus;
      TextView tvPickTicketStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvPickTicketStatus == null) {
        break missingId;
      }

      id = R.id.tvPicker;
      TextView tvPicker = ViewBindings.findChildViewById(rootView, id);
      if (tvPicker == null) {
        break missingId;
      }

      id = R.id.tvTransactionId;
      TextView tvTransactionId = ViewBindings.findChildViewById(rootView, id);
      if (tvTransactionId == null) {
        break missingId;
      }

      id = R.id.tvTypePick;
      TextView tvTypePick = ViewBindings.findChildViewById(rootView, id);
      if (tvTypePick == null) {
        break missingId;
      }

      return new PickReviewOrderPickTicketRowBinding((RelativeLayout) rootView,
          layoutNumberItemsOfOrder, layoutPickTicket, layoutPickTicketRow1, layoutPickTicketRow2,
          layoutPickTicketRow3, layoutPickTicketRow4, layoutPicker, layoutTypePick,
          tvNumberItemsOfOrder, tvPickTicketStatus, tvPicker, tvTransactionId, tvTypePick);
    }
    // For example, if tvPickTicketStatus is missing, the eight lookups before it have passed, id
    // equals R.id.tvPickTicketStatus, and getResourceName turns it into the full package-qualified
    // name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
