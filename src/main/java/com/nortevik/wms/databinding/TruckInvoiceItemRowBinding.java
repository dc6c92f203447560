/*
 * Gives typed access to the eighteen required child views of the truck_invoice_item_row layout.
 * inflate builds the view tree and hands it to bind. bind looks up each child by id in a fixed
 * order and, only when all are found, calls the private constructor, which stores them in public
 * final fields next to the root. Callers either inflate a fresh row or bind an existing view, then
 * read the fields. The references never change after construction.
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

import com.google.android.material.button.MaterialButton;
import com.nortevik.wms.R;

public final class TruckInvoiceItemRowBinding implements ViewBinding {
  /**
   * Root of the row; it is private and reached through getRoot, which returns it typed as
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialButton addBtn;

  @NonNull
  public final RelativeLayout boxLayout;

  @NonNull
  public final ImageView iconInfoItem;

  @NonNull
  public final RelativeLayout infoItem;

  @NonNull
  public final RelativeLayout itemContent;

  @NonNull
  public final LinearLayout itemLayout;

  @NonNull
  public final RelativeLayout itemTagLayout;

  @NonNull
  public final ImageView ivIndicatorChecked;

  @NonNull
  public final MaterialButton lessBtn;

  @NonNull
  public final RelativeLayout qtyLayout;

  @NonNull
  public final TextView tvItemCode;

  @NonNull
  public final TextView tvItemName;

  @NonNull
  public final TextView tvItemUM;

  @NonNull
  public final TextView tvItemUpcCodeLabel;

  @NonNull
  public final TextView tvItemUpcCodeValue;

  @NonNull
  public final TextView tvQty;

  @NonNull
  public final TextView tvQuantityToLoadLabel;

  @NonNull
  public final TextView tvQuantityToLoadValue;

  private TruckInvoiceItemRowBinding(@NonNull RelativeLayout rootView, @NonNull MaterialButton addBtn,
      @NonNull RelativeLayout boxLayout, @NonNull ImageView iconInfoItem,
      @NonNull RelativeLayout infoItem, @NonNull RelativeLayout itemContent,
      @NonNull LinearLayout itemLayout, @NonNull RelativeLayout itemTagLayout,
      @NonNull ImageView ivIndicatorChecked, @NonNull MaterialButton lessBtn,
      @NonNull RelativeLayout qtyLayout, @NonNull TextView tvItemCode,
      @NonNull TextView tvItemName, @NonNull TextView tvItemUM,
      @NonNull TextView tvItemUpcCodeLabel, @NonNull TextView tvItemUpcCodeValue,
      @NonNull TextView tvQty, @NonNull TextView tvQuantityToLoadLabel,
      @NonNull TextView tvQuantityToLoadValue) {
    this.rootView = rootView;
    this.addBtn = addBtn;
    this.boxLayout = boxLayout;
    this.iconInfoItem = iconInfoItem;
    this.infoItem = infoItem;
    this.itemContent = itemContent;
    this.itemLayout = itemLayout;
    this.itemTagLayout = itemTagLayout;
    this.ivIndicatorChecked = ivIndicatorChecked;
    this.lessBtn = lessBtn;
    this.qtyLayout = qtyLayout;
    this.tvItemCode = tvItemCode;
    this.tvItemName = tvItemName;
    this.tvItemUM = tvItemUM;
    this.tvItemUpcCodeLabel = tvItemUpcCodeLabel;
    this.tvItemUpcCodeValue = tvItemUpcCodeValue;
    this.tvQty = tvQty;
    this.tvQuantityToLoadLabel = tvQuantityToLoadLabel;
    this.tvQuantityToLoadValue = tvQuantityToLoadValue;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is left
   * detached.
   */
  @NonNull
  public static TruckInvoiceItemRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TruckInvoiceItemRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; attachment happens below so the result is always the row rather
    // than the parent. When attachToParent is true, parent must be non-null or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.truck_invoice_item_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TruckInvoiceItemRowBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is assigned before each lookup rather than only on failure, so whenever a break fires
      // it already names the view that was not found.
      id = R.id.addBtn;
      // findChildViewById searches the root's children, not the root itself. A child that has this
      // id but is not a MaterialButton throws ClassCastException at this assignment instead of
      // taking the break path.
      MaterialButton addBtn = ViewBindings.findChildViewById(rootView, id);
      if (addBtn == null) {
        break missingId;
      }

      id = R.id.boxLayout;
      RelativeLayout boxLayout = ViewBindings.findChildViewById(rootView, id);
      if (boxLayout == null) {
        break missingId;
      }

      id = R.id.iconInfoItem;
      ImageView iconInfoItem = ViewBindings.findChildViewById(rootView, id);
      if (iconInfoItem == null) {
        break missingId;
      }

      id = R.id.infoItem;
      RelativeLayout infoItem = ViewBindings.findChildViewById(rootView, id);
      if (infoItem == null) {
        break missingId;
      }

      id = R.id.itemContent;
      RelativeLayout itemContent = ViewBindings.findChildViewById(rootView, id);
      if (itemContent == null) {
        break missingId;
      }

      id = R.id.itemLayout;
      LinearLayout itemLayout = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.lessBtn;
      MaterialButton lessBtn = ViewBindings.findChildViewById(rootView, id);
      if (lessBtn == null) {
        break missingId;
      }

      id = R.id.qtyLayout;
      RelativeLayout qtyLayout = ViewBindings.findChildViewById(rootView, id);
      if (qtyLayout == null) {
        break missingId;
      }

      id = R.id.tvItemCode;
      TextView tvItemCode = ViewBindings.findChildViewById(rootView, id);
      if (tvItemCode == null) {
        break missingId;
      }

      id = R.id.tvItemName;
      TextView tvItemName = ViewBindings.findChildViewById(rootView, id);
      if (tvItemName == null) {
        break missingId;
      }

      id = R.id.tvItemUM;
      TextView tvItemUM = ViewBindings.findChildViewById(rootView, id);
      if (tvItemUM == null) {
        break missingId;
      }

      id = R.id.tvItemUpcCodeLabel;
      TextView tvItemUpcCodeLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvItemUpcCodeLabel == null) {
        break missingId;
      }

      id = R.id.tvItemUpcCodeValue;
      TextView tvItemUpcCodeValue = ViewBindings.findChildViewById(rootView, id);
      if (tvItemUpcCodeValue == null) {
        break missingId;
      }

      // Worked case: if tvQty is the first absent view, the fifteen earlier lookups succeed and id
      // holds R.id.tvQty when the break fires. The two views after it are never looked up.
      id = R.id.tvQty;
      TextView tvQty = ViewBindings.findChildViewById(rootView, id);
      if (tvQty == null) {
        break missingId;
      }

      id = R.id.tvQuantityToLoadLabel;
      TextView tvQuantityToLoadLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvQuantityToLoadLabel == null) {
        break missingId;
      }

      id = R.id.tvQuantityToLoadValue;
      TextView tvQuantityToLoadValue = ViewBindings.findChildViewById(rootView, id);
      if (tvQuantityToLoadValue == null) {
        break missingId;
      }

      // The root is cast only here, after every lookup. A root that is not a RelativeLayout
      // therefore throws ClassCastException even when all the children were found.
      return new TruckInvoiceItemRowBinding((RelativeLayout) rootView, addBtn, boxLayout,
          iconInfoItem, infoItem, itemContent, itemLayout, itemTagLayout, ivIndicatorChecked,
          lessBtn, qtyLayout, tvItemCode, tvItemName, tvItemUM, tvItemUpcCodeLabel,
          tvItemUpcCodeValue, tvQty, tvQuantityToLoadLabel, tvQuantityToLoadValue);
    }
    // Reached only through a break. The resource name has the package:type/entry form, so the
    // message ends in, for example, id/tvQty and names the first missing view in lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
