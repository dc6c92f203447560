/*
 * Binds the views of the pick_pick_ticket_row layout to typed fields, so callers can reach them
 * without repeated lookups. Callers either go through inflate, which builds the row from the
 * layout and hands its root to bind, or call bind on a root that is already inflated. bind looks
 * up each required child by id and only then builds the instance through the private constructor.
 * If a child is missing, the lookups stop and a NullPointerException names its id, so a returned
 * binding has every field filled. The root must be a RelativeLayout, because bind casts it.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nortevik.wms.R;

/**
 * Implements ViewBinding, so generic code can reach the row through getRoot; each public field is
 * final and is set once by the constructor.
 */
public final class PickPickTicketRowBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which narrows the return type to
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imageCompany;

  @NonNull
  public final ImageView imageOrder;

  @NonNull
  public final ImageView itemNote;

  @NonNull
  public final LinearLayout layoutDate;

  @NonNull
  public final LinearLayout layoutNamePickTicket;

  /**
   * bind fills this with the root view itself rather than a child lookup, so it is the same object
   * that getRoot returns.
   */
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
  public final LinearLayout layoutPickTicketRow5;

  @NonNull
  public final RelativeLayout layoutPickTicketRowOrder;

  @NonNull
  public final LinearLayout layoutPicker;

  @NonNull
  public final LinearLayout layoutPriority;

  @NonNull
  public final LinearLayout layoutStorage;

  @NonNull
  public final LinearLayout layoutTruck;

  @NonNull
  public final LinearLayout layoutWeight;

  @NonNull
  public final TextView sortId;

  @NonNull
  public final ImageView statusPickTicket;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvCompany;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvOrder;

  @NonNull
  public final TextView tvPicker;

  @NonNull
  public final TextView tvStorage;

  @NonNull
  public final TextView tvTransactionId;

  @NonNull
  public final TextView tvTruck;

  @NonNull
  public final TextView tvWeight;

  private PickPickTicketRowBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imageCompany, @NonNull ImageView imageOrder, @NonNull ImageView itemNote,
      @NonNull LinearLayout layoutDate, @NonNull LinearLayout layoutNamePickTicket,
      @NonNull RelativeLayout layoutPickTicket, @NonNull RelativeLayout layoutPickTicketRow1,
      @NonNull LinearLayout layoutPickTicketRow2, @NonNull LinearLayout layoutPickTicketRow3,
      @NonNull LinearLayout layoutPickTicketRow4, @NonNull LinearLayout layoutPickTicketRow5,
      @NonNull RelativeLayout layoutPickTicketRowOrder, @NonNull LinearLayout layoutPicker,
      @NonNull LinearLayout layoutPriority, @NonNull LinearLayout layoutStorage,
      @NonNull LinearLayout layoutTruck, @NonNull LinearLayout layoutWeight,
      @NonNull TextView sortId, @NonNull ImageView statusPickTicket, @NonNull TextView tvAddress,
      @NonNull TextView tvCompany, @NonNull TextView tvDate, @NonNull TextView tvOrder,
      @NonNull TextView tvPicker, @NonNull TextView tvStorage, @NonNull TextView tvTransactionId,
      @NonNull TextView tvTruck, @NonNull TextView tvWeight) {
    this.rootView = rootView;
    this.imageCompany = imageCompany;
    this.imageOrder = imageOrder;
    this.itemNote = itemNote;
    this.layoutDate = layoutDate;
    this.layoutNamePickTicket = layoutNamePickTicket;
    this.layoutPickTicket = layoutPickTicket;
    this.layoutPickTicketRow1 = layoutPickTicketRow1;
    this.layoutPickTicketRow2 = layoutPickTicketRow2;
    this.layoutPickTicketRow3 = layoutPickTicketRow3;
    this.layoutPickTicketRow4 = layoutPickTicketRow4;
    this.layoutPickTicketRow5 = layoutPickTicketRow5;
    this.layoutPickTicketRowOrder = layoutPickTicketRowOrder;
    this.layoutPicker = layoutPicker;
    this.layoutPriority = layoutPriority;
    this.layoutStorage = layoutStorage;
    this.layoutTruck = layoutTruck;
    this.layoutWeight = layoutWeight;
    this.sortId = sortId;
    this.statusPickTicket = statusPickTicket;
    this.tvAddress = tvAddress;
    this.tvCompany = tvCompany;
    this.tvDate = tvDate;
    this.tvOrder = tvOrder;
    this.tvPicker = tvPicker;
    this.tvStorage = tvStorage;
    this.tvTransactionId = tvTransactionId;
    this.tvTruck = tvTruck;
    this.tvWeight = tvWeight;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and attachToParent false, so the returned row has no parent and
   * can be added anywhere later.
   */
  @NonNull
  public static PickPickTicketRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, since parent.addView is called on it;
   * otherwise parent may be null.
   */
  @NonNull
  public static PickPickTicketRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater even when attaching, so the call returns the inflated row
    // rather than the parent; the parent still supplies layout params for the row, and attaching
    // is done by hand below.
    View root = inflater.inflate(R.layout.pick_pick_ticket_row, parent, false);
    // Attaching happens before bind, so if a lookup fails, the row has already been added to
    // parent when the exception is thrown.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any root already inflated from pick_pick_ticket_row and creates no views; it returns
   * a new binding that holds references to the views under that root.
   */
  @NonNull
  public static PickPickTicketRowBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported after the block.
    int id;
    // Every successful path returns from inside this block, so reaching the code after it means
    // one lookup returned null and id still holds that lookup's id.
    missingId: {
      id = R.id.imageCompany;
      // ViewBindings.findChildViewById searches only below rootView, not rootView itself, and
      // returns null if no descendant has the id.
      ImageView imageCompany = ViewBindings.findChildViewById(rootView, id);
      if (imageCompany == null) {
        break missingId;
      }

      id = R.id.imageOrder;
      ImageView imageOrder = ViewBindings.findChildViewById(rootView, id);
      if (imageOrder == null) {
        break missingId;
      }

      id = R.id.itemNote;
      ImageView itemNote = ViewBindings.findChildViewById(rootView, id);
      if (itemNote == null) {
        break missingId;
      }

      id = R.id.layoutDate;
      LinearLayout layoutDate = ViewBindings.findChildViewById(rootView, id);
      if (layoutDate == null) {
        break missingId;
      }

      id = R.id.layoutNamePickTicket;
      LinearLayout layoutNamePickTicket = ViewBindings.findChildViewById(rootView, id);
      if (layoutNamePickTicket == null) {
        break missingId;
      }

      // The root is not looked up, because findChildViewById skips rootView itself; if the root is
      // not a RelativeLayout, the cast throws ClassCastException, but only after the five lookups
      // above have passed.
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

      id = R.id.layoutPickTicketRow5;
      LinearLayout layoutPickTicketRow5 = ViewBindings.findChildViewById(rootView, id);
      if (layoutPickTicketRow5 == null) {
        break missingId;
      }

      id = R.id.layoutPickTicketRowOrder;
      RelativeLayout layoutPickTicketRowOrder = ViewBindings.findChildViewById(rootView, id);
      if (layoutPickTicketRowOrder == null) {
        break missingId;
      }

      id = R.id.layoutPicker;
      LinearLayout layoutPicker = ViewBindings.findChildViewById(rootView, id);
      if (layoutPicker == null) {
        break missingId;
      }

      id = R.id.layoutPriority;
      LinearLayout layoutPriority = ViewBindings.findChildViewById(rootView, id);
      if (layoutPriority == null) {
        break missingId;
      }

      id = R.id.layoutStorage;
      LinearLayout layoutStorage = ViewBindings.findChildViewById(rootView, id);
      if (layoutStorage == null) {
        break missingId;
      }

      id = R.id.layoutTruck;
      LinearLayout layoutTruck = ViewBindings.findChildViewById(rootView, id);
      if (layoutTruck == null) {
        break missingId;
      }

      id = R.id.layoutWeight;
      LinearLayout layoutWeight = ViewBindings.findChildViewById(rootView, id);
      if (layoutWeight == null) {
        break missingId;
      }

      id = R.id.sortId;
      TextView sortId = ViewBindings.findChildViewById(rootView, id);
      if (sortId == null) {
        break missingId;
      }

      id = R.id.statusPickTicket;
      ImageView statusPickTicket = ViewBindings.findChildViewById(rootView, id);
      if (statusPickTicket == null) {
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

      id = R.id.tvOrder;
      TextView tvOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvOrder == null) {
        break missingId;
      }

      id = R.id.tvPicker;
      TextView tvPicker = ViewBindings.findChildViewById(rootView, id);
      if (tvPicker == null) {
        break missingId;
      }

      id = R.id.tvStorage;
      TextView tvStorage = ViewBindings.findChildViewById(rootView, id);
      if (tvStorage == null) {
        break missingId;
      }

      id = R.id.tvTransactionId;
      TextView tvTransactionId = ViewBindings.findChildViewById(rootView, id);
      if (tvTransactionId == null) {
        break missingId;
      }

      id = R.id.tvTruck;
      TextView tvTruck = ViewBindings.findChildViewById(rootView, id);
      if (tvTruck == null) {
        break missingId;
      }

      id = R.id.tvWeight;
      TextView tvWeight = ViewBindings.findChildViewById(rootView, id);
      if (tvWeight == null) {
        break missingId;
      }

      // Reached only when all lookups found a view; rootView is cast again for the root field, so
      // getRoot and layoutPickTicket end up as the same object.
      return new PickPickTicketRowBinding((RelativeLayout) rootView, imageCompany, imageOrder,
          itemNote, layoutDate, layoutNamePickTicket, layoutPickTicket, layoutPickTicketRow1,
          layoutPickTicketRow2, layoutPickTicketRow3, layoutPickTicketRow4, layoutPickTicketRow5,
          layoutPickTicketRowOrder, layoutPicker, layoutPriority, layoutStorage, layoutTruck,
          layoutWeight, sortId, statusPickTicket, tvAddress, tvCompany, tvDate, tvOrder, tvPicker,
          tvStorage, tvTransactionId, tvTruck, tvWeight);
    }
    // Turns the numeric id into its full resource name. For example, if the tvDate lookup returned
    // null, id equals R.id.tvDate and the message ends with the resource name of tvDate. When
    // several views are missing, only the first in lookup order is named.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException, so callers see a missing view the same way as a null
    // dereference; nothing in this method catches it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
