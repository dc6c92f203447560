/*
 * Binds the pick_detail_item_row layout's views to typed final fields of one immutable object.
 * inflate inflates the layout and passes the root to bind. bind resolves eleven descendants by ID
 * in field order and takes layoutPickTicket straight from the root. It calls the private
 * constructor only when every lookup succeeded. A missing ID surfaces as a NullPointerException
 * naming that ID, not as a null field later.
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

public final class PickDetailItemRowBinding implements ViewBinding {
  /**
   * Private root reference, returned by getRoot and also stored as layoutPickTicket.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView UM;

  @NonNull
  public final LinearLayout indicatorLayout;

  @NonNull
  public final TextView itemId;

  @NonNull
  public final TextView itemLocationCode;

  @NonNull
  public final ImageView itemNote;

  @NonNull
  public final ImageView itemRandomWeight;

  @NonNull
  public final RelativeLayout layoutItem;

  /**
   * The root view itself rather than a descendant, so it is the same object getRoot returns.
   */
  @NonNull
  public final RelativeLayout layoutPickTicket;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView qty;

  @NonNull
  public final TextView qtyPicked;

  @NonNull
  public final TextView upcCode;

  /**
   * Callers cannot construct this directly; bind supplies arguments already checked for null.
   */
  private PickDetailItemRowBinding(@NonNull RelativeLayout rootView, @NonNull TextView UM,
      @NonNull LinearLayout indicatorLayout, @NonNull TextView itemId,
      @NonNull TextView itemLocationCode, @NonNull ImageView itemNote,
      @NonNull ImageView itemRandomWeight, @NonNull RelativeLayout layoutItem,
      @NonNull RelativeLayout layoutPickTicket, @NonNull TextView name, @NonNull TextView qty,
      @NonNull TextView qtyPicked, @NonNull TextView upcCode) {
    this.rootView = rootView;
    this.UM = UM;
    this.indicatorLayout = indicatorLayout;
    this.itemId = itemId;
    this.itemLocationCode = itemLocationCode;
    this.itemNote = itemNote;
    this.itemRandomWeight = itemRandomWeight;
    this.layoutItem = layoutItem;
    this.layoutPickTicket = layoutPickTicket;
    this.name = name;
    this.qty = qty;
    this.qtyPicked = qtyPicked;
    this.upcCode = upcCode;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the root passed to bind, whose subtree holds every other field.
    return rootView;
  }

  @NonNull
  public static PickDetailItemRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the row detached, with no parent-derived layout params, until a caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PickDetailItemRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching; parent, if present, only supplies layout params for
    // the root.
    View root = inflater.inflate(R.layout.pick_detail_item_row, parent, false);
    // parent must be non-null whenever attachToParent is true, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs after any attachment, so a missing ID throws with the row already in parent.
    return bind(root);
  }

  @NonNull
  public static PickDetailItemRowBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup writes its ID to id first. A null result breaks out with id still naming the
    // missing view, and lookups after it never run.
    missingId: {
      id = R.id.UM;
      // findChildViewById searches children of rootView and their subtrees, and the assignment
      // fails with ClassCastException if the found view is of another class.
      TextView UM = ViewBindings.findChildViewById(rootView, id);
      if (UM == null) {
        break missingId;
      }

      id = R.id.indicatorLayout;
      LinearLayout indicatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (indicatorLayout == null) {
        break missingId;
      }

      id = R.id.itemId;
      TextView itemId = ViewBindings.findChildViewById(rootView, id);
      if (itemId == null) {
        break missingId;
      }

      id = R.id.itemLocationCode;
      TextView itemLocationCode = ViewBindings.findChildViewById(rootView, id);
      if (itemLocationCode == null) {
        break missingId;
      }

      id = R.id.itemNote;
      ImageView itemNote = ViewBindings.findChildViewById(rootView, id);
      if (itemNote == null) {
        break missingId;
      }

      id = R.id.itemRandomWeight;
      ImageView itemRandomWeight = ViewBindings.findChildViewById(rootView, id);
      if (itemRandomWeight == null) {
        break missingId;
      }

      id = R.id.layoutItem;
      RelativeLayout layoutItem = ViewBindings.findChildViewById(rootView, id);
      if (layoutItem == null) {
        break missingId;
      }

      // Not searched for, since findChildViewById skips the root. id is left unchanged, and the
      // cast throws if the root is not a RelativeLayout.
      RelativeLayout layoutPickTicket = (RelativeLayout) rootView;

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.qty;
      TextView qty = ViewBindings.findChildViewById(rootView, id);
      if (qty == null) {
        break missingId;
      }

      id = R.id.qtyPicked;
      TextView qtyPicked = ViewBindings.findChildViewById(rootView, id);
      if (qtyPicked == null) {
        break missingId;
      }

      id = R.id.upcCode;
      TextView upcCode = ViewBindings.findChildViewById(rootView, id);
      if (upcCode == null) {
        break missingId;
      }

      // Reached only after all eleven lookups succeed; the cast relies on the same RelativeLayout
      // root checked above.
      return new PickDetailItemRowBinding((RelativeLayout) rootView, UM, indicatorLayout, itemId,
          itemLocationCode, itemNote, itemRandomWeight, layoutItem, layoutPickTicket, name, qty,
          qtyPicked, upcCode);
    }
    // Example: if itemId exists but itemLocationCode does not, id equals R.id.itemLocationCode.
    // The message gets that ID's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
