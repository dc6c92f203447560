/*
 * Binds the pick_item_row layout to typed fields so callers reach each view of a pick-list row
 * without their own lookups. Either inflate the layout through one of the inflate methods, or hand
 * an already inflated root to bind, which finds every required child by id and builds the
 * instance. The lookups run in a fixed order, and the first id that cannot be found stops binding
 * with an exception naming that id. Once built, the fields are final and all refer to views inside
 * the tree returned by getRoot.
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
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nortevik.wms.R;

public final class PickItemRowBinding implements ViewBinding {
  /**
   * Root of the row, returned by getRoot; it is the same object stored in layoutPickTicket.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView UM;

  @NonNull
  public final AppCompatButton addBtn;

  @NonNull
  public final ImageView iconInfoItem;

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

  @NonNull
  public final RelativeLayout layoutLeftItem;

  /**
   * Not found by id: bind stores the root itself here after casting it, so this field and getRoot
   * always return the same view.
   */
  @NonNull
  public final RelativeLayout layoutPickTicket;

  @NonNull
  public final RelativeLayout layoutQty;

  @NonNull
  public final LinearLayout layoutQtyCasesAndUnits;

  @NonNull
  public final RelativeLayout layoutQtyGlobal;

  @NonNull
  public final AppCompatButton lessBtn;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView qty;

  @NonNull
  public final TextView qtyBy;

  @NonNull
  public final TextView qtyPicked;

  @NonNull
  public final TextView qtyValueCase;

  @NonNull
  public final TextView qtyValueUnit;

  @NonNull
  public final TextView upcCode;

  /**
   * Private, so bind is the only way to create an instance, and it calls this only after every
   * required view has been found.
   */
  private PickItemRowBinding(@NonNull RelativeLayout rootView, @NonNull TextView UM,
      @NonNull AppCompatButton addBtn, @NonNull ImageView iconInfoItem,
      @NonNull LinearLayout indicatorLayout, @NonNull TextView itemId,
      @NonNull TextView itemLocationCode, @NonNull ImageView itemNote,
      @NonNull ImageView itemRandomWeight, @NonNull RelativeLayout layoutItem,
      @NonNull RelativeLayout layoutLeftItem, @NonNull RelativeLayout layoutPickTicket,
      @NonNull RelativeLayout layoutQty, @NonNull LinearLayout layoutQtyCasesAndUnits,
      @NonNull RelativeLayout layoutQtyGlobal, @NonNull AppCompatButton lessBtn,
      @NonNull TextView name, @NonNull TextView qty, @NonNull TextView qtyBy,
      @NonNull TextView qtyPicked, @NonNull TextView qtyValueCase, @NonNull TextView qtyValueUnit,
      @NonNull TextView upcCode) {
    this.rootView = rootView;
    this.UM = UM;
    this.addBtn = addBtn;
    this.iconInfoItem = iconInfoItem;
    this.indicatorLayout = indicatorLayout;
    this.itemId = itemId;
    this.itemLocationCode = itemLocationCode;
    this.itemNote = itemNote;
    this.itemRandomWeight = itemRandomWeight;
    this.layoutItem = layoutItem;
    this.layoutLeftItem = layoutLeftItem;
    this.layoutPickTicket = layoutPickTicket;
    this.layoutQty = layoutQty;
    this.layoutQtyCasesAndUnits = layoutQtyCasesAndUnits;
    this.layoutQtyGlobal = layoutQtyGlobal;
    this.lessBtn = lessBtn;
    this.name = name;
    this.qty = qty;
    this.qtyBy = qtyBy;
    this.qtyPicked = qtyPicked;
    this.qtyValueCase = qtyValueCase;
    this.qtyValueUnit = qtyValueUnit;
    this.upcCode = upcCode;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the row gets no layout params from a container; use the
   * three-argument form when the row is going into a list or other parent.
   */
  @NonNull
  public static PickItemRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it
   * directly.
   */
  @NonNull
  public static PickItemRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params from it, but attaching is
    // always false here; the view is added by hand below so that bind always receives the inflated
    // row root.
    View root = inflater.inflate(R.layout.pick_item_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a RelativeLayout that holds every id listed below somewhere beneath it;
   * otherwise the cast throws ClassCastException or the lookup ends in the exception at the end of
   * the method.
   */
  @NonNull
  public static PickItemRowBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a failed lookup it still holds the id that was missing,
    // which the error message then reports.
    int id;
    // Each failed lookup breaks out of this labelled block, skipping the constructor call and
    // falling through to the throw; only the return inside the block leaves the method normally.
    missingId: {
      id = R.id.UM;
      TextView UM = ViewBindings.findChildViewById(rootView, id);
      if (UM == null) {
        break missingId;
      }

      id = R.id.addBtn;
      AppCompatButton addBtn = ViewBindings.findChildViewById(rootView, id);
      if (addBtn == null) {
        break missingId;
      }

      id = R.id.iconInfoItem;
      ImageView iconInfoItem = ViewBindings.findChildViewById(rootView, id);
      if (iconInfoItem == null) {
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

      id = R.id.layoutLeftItem;
      RelativeLayout layoutLeftItem = ViewBindings.findChildViewById(rootView, id);
      if (layoutLeftItem == null) {
        break missingId;
      }

      // ViewBindings.findChildViewById searches only the children of the root, not the root
      // itself, so the row container is taken by casting rootView instead of being looked up.
      RelativeLayout layoutPickTicket = (RelativeLayout) rootView;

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

      id = R.id.lessBtn;
      AppCompatButton lessBtn = ViewBindings.findChildViewById(rootView, id);
      if (lessBtn == null) {
        break missingId;
      }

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

      id = R.id.qtyBy;
      TextView qtyBy = ViewBindings.findChildViewById(rootView, id);
      if (qtyBy == null) {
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

      id = R.id.upcCode;
      TextView upcCode = ViewBindings.findChildViewById(rootView, id);
      if (upcCode == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded, so every constructor argument is non-null,
      // matching the @NonNull fields.
      return new PickItemRowBinding((RelativeLayout) rootView, UM, addBtn, iconInfoItem,
          indicatorLayout, itemId, itemLocationCode, itemNote, itemRandomWeight, layoutItem,
          layoutLeftItem, layoutPickTicket, layoutQty, layoutQtyCasesAndUnits, layoutQtyGlobal,
          lessBtn, name, qty, qtyBy, qtyPicked, qtyValueCase, qtyValueUnit, upcCode);
    }
    // getResourceName turns the numeric id into its full resource name, with package, type and
    // entry name, so the message names the layout entry rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
