/*
 * Wraps one item-row layout whose root RelativeLayout contains text views, nested containers and
 * two AppCompatButtons, and exposes twenty-four views as typed, final fields. inflate creates the
 * tree from the layout resource and passes it to bind. bind can also be called on a tree that
 * already exists. bind looks up twenty-three child ids one after another and builds the object
 * only if every one is present; otherwise it throws before any instance exists. The root itself
 * fills the layoutOrderItem field rather than being found by id.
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
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nortevik.wms.R;

/**
 * Instances come only from bind because the constructor is private, and no field is reassigned
 * after construction.
 */
public final class PickItemOrderRowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView UM;

  @NonNull
  public final TextView accountId;

  /**
   * The buttons are found like any other view; this class sets no click listeners on addBtn or
   * lessBtn.
   */
  @NonNull
  public final AppCompatButton addBtn;

  @NonNull
  public final TextView address;

  @NonNull
  public final TextView cantReq;

  @NonNull
  public final TextView company;

  @NonNull
  public final LinearLayout layoutAccount;

  @NonNull
  public final RelativeLayout layoutInfoOrder;

  @NonNull
  public final RelativeLayout layoutItem;

  @NonNull
  public final LinearLayout layoutOrder;

  /**
   * Holds the root RelativeLayout, the same object getRoot() returns, not a child found by id.
   */
  @NonNull
  public final RelativeLayout layoutOrderItem;

  @NonNull
  public final RelativeLayout layoutQty;

  @NonNull
  public final LinearLayout layoutQtyCasesAndUnits;

  @NonNull
  public final LinearLayout layoutQtyOrder;

  @NonNull
  public final LinearLayout layoutQtyPicker;

  @NonNull
  public final AppCompatButton lessBtn;

  @NonNull
  public final TextView orderId;

  @NonNull
  public final TextView qtyField;

  @NonNull
  public final RelativeLayout qtyLayout;

  @NonNull
  public final TextView qtyPicker;

  @NonNull
  public final TextView qtyValueCase;

  @NonNull
  public final TextView qtyValueUnit;

  @NonNull
  public final LinearLayout row1;

  @NonNull
  public final LinearLayout row2;

  /**
   * Takes the views bind has already checked, in field order; nothing here validates them.
   */
  private PickItemOrderRowBinding(@NonNull RelativeLayout rootView, @NonNull TextView UM,
      @NonNull TextView accountId, @NonNull AppCompatButton addBtn, @NonNull TextView address,
      @NonNull TextView cantReq, @NonNull TextView company, @NonNull LinearLayout layoutAccount,
      @NonNull RelativeLayout layoutInfoOrder, @NonNull RelativeLayout layoutItem,
      @NonNull LinearLayout layoutOrder, @NonNull RelativeLayout layoutOrderItem,
      @NonNull RelativeLayout layoutQty, @NonNull LinearLayout layoutQtyCasesAndUnits,
      @NonNull LinearLayout layoutQtyOrder, @NonNull LinearLayout layoutQtyPicker,
      @NonNull AppCompatButton lessBtn, @NonNull TextView orderId, @NonNull TextView qtyField,
      @NonNull RelativeLayout qtyLayout, @NonNull TextView qtyPicker, @NonNull TextView qtyValueCase,
      @NonNull TextView qtyValueUnit, @NonNull LinearLayout row1, @NonNull LinearLayout row2) {
    this.rootView = rootView;
    this.UM = UM;
    this.accountId = accountId;
    this.addBtn = addBtn;
    this.address = address;
    this.cantReq = cantReq;
    this.company = company;
    this.layoutAccount = layoutAccount;
    this.layoutInfoOrder = layoutInfoOrder;
    this.layoutItem = layoutItem;
    this.layoutOrder = layoutOrder;
    this.layoutOrderItem = layoutOrderItem;
    this.layoutQty = layoutQty;
    this.layoutQtyCasesAndUnits = layoutQtyCasesAndUnits;
    this.layoutQtyOrder = layoutQtyOrder;
    this.layoutQtyPicker = layoutQtyPicker;
    this.lessBtn = lessBtn;
    this.orderId = orderId;
    this.qtyField = qtyField;
    this.qtyLayout = qtyLayout;
    this.qtyPicker = qtyPicker;
    this.qtyValueCase = qtyValueCase;
    this.qtyValueUnit = qtyValueUnit;
    this.row1 = row1;
    this.row2 = row2;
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
   * Inflates without a parent, so the root receives no container layout params until it is added
   * to a ViewGroup.
   */
  @NonNull
  public static PickItemOrderRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PickItemOrderRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the new tree detached, while a non-null parent still provides layout
    // params for the root.
    View root = inflater.inflate(R.layout.pick_item_order_row, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here. The view is added
      // before bind runs, so a bind failure still leaves it inside parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Returns a binding only when every lookup succeeds; otherwise it throws NullPointerException
   * for the first id not found. For example, if qtyField and row1 were both absent, only qtyField
   * would be named, because it is checked earlier and the checks stop there. rootView must be a
   * RelativeLayout, or the cast below throws ClassCastException.
   */
  @NonNull
  public static PickItemOrderRowBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported.
    int id;
    // Every break jumps past the return, so the code after this block runs only on a failed
    // lookup, and id then holds that failing id.
    missingId: {
      id = R.id.UM;
      TextView UM = ViewBindings.findChildViewById(rootView, id);
      if (UM == null) {
        break missingId;
      }

      id = R.id.accountId;
      TextView accountId = ViewBindings.findChildViewById(rootView, id);
      if (accountId == null) {
        break missingId;
      }

      id = R.id.addBtn;
      AppCompatButton addBtn = ViewBindings.findChildViewById(rootView, id);
      if (addBtn == null) {
        break missingId;
      }

      id = R.id.address;
      TextView address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.cantReq;
      TextView cantReq = ViewBindings.findChildViewById(rootView, id);
      if (cantReq == null) {
        break missingId;
      }

      id = R.id.company;
      TextView company = ViewBindings.findChildViewById(rootView, id);
      if (company == null) {
        break missingId;
      }

      id = R.id.layoutAccount;
      LinearLayout layoutAccount = ViewBindings.findChildViewById(rootView, id);
      if (layoutAccount == null) {
        break missingId;
      }

      id = R.id.layoutInfoOrder;
      RelativeLayout layoutInfoOrder = ViewBindings.findChildViewById(rootView, id);
      if (layoutInfoOrder == null) {
        break missingId;
      }

      id = R.id.layoutItem;
      RelativeLayout layoutItem = ViewBindings.findChildViewById(rootView, id);
      if (layoutItem == null) {
        break missingId;
      }

      id = R.id.layoutOrder;
      LinearLayout layoutOrder = ViewBindings.findChildViewById(rootView, id);
      if (layoutOrder == null) {
        break missingId;
      }

      // The root cast comes after ten lookups, so a missing early view such as UM is reported
      // before a wrong root type is detected.
      RelativeLayout layoutOrderItem = (RelativeLayout) rootView;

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

      id = R.id.layoutQtyOrder;
      LinearLayout layoutQtyOrder = ViewBindings.findChildViewById(rootView, id);
      if (layoutQtyOrder == null) {
        break missingId;
      }

      id = R.id.layoutQtyPicker;
      LinearLayout layoutQtyPicker = ViewBindings.findChildViewById(rootView, id);
      if (layoutQtyPicker == null) {
        break missingId;
      }

      id = R.id.lessBtn;
      AppCompatButton lessBtn = ViewBindings.findChildViewById(rootView, id);
      if (lessBtn == null) {
        break missingId;
      }

      id = R.id.orderId;
      TextView orderId = ViewBindings.findChildViewById(rootView, id);
      if (orderId == null) {
        break missingId;
      }

      id = R.id.qtyField;
      TextView qtyField = ViewBindings.findChildViewById(rootView, id);
      if (qtyField == null) {
        break missingId;
      }

      id = R.id.qtyLayout;
      RelativeLayout qtyLayout = ViewBindings.findChildViewById(rootView, id);
      if (qtyLayout == null) {
        break missingId;
      }

      id = R.id.qtyPicker;
      TextView qtyPicker = ViewBindings.findChildViewById(rootView, id);
      if (qtyPicker == null) {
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

      id = R.id.row1;
      LinearLayout row1 = ViewBindings.findChildViewById(rootView, id);
      if (row1 == null) {
        break missingId;
      }

      id = R.id.row2;
      LinearLayout row2 = ViewBindings.findChildViewById(rootView, id);
      if (row2 == null) {
        break missingId;
      }

      // Reached only when all twenty-three lookups succeeded. rootView is cast again for the root
      // field, so rootView and layoutOrderItem are one object.
      return new PickItemOrderRowBinding((RelativeLayout) rootView, UM, accountId, addBtn, address,
          cantReq, company, layoutAccount, layoutInfoOrder, layoutItem, layoutOrder,
          layoutOrderItem, layoutQty, layoutQtyCasesAndUnits, layoutQtyOrder, layoutQtyPicker,
          lessBtn, orderId, qtyField, qtyLayout, qtyPicker, qtyValueCase, qtyValueUnit, row1, row2);
    }
    // Converts the numeric id into a readable "package:type/entry" name, such as
    // "com.nortevik.wms:id/row2" when row2 is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Only one id appears in the message, because the block is left at the first null lookup and
    // later views are never checked.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
