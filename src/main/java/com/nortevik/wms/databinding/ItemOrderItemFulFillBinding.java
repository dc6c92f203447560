/*
 * Binds the item_order_item_ful_fill layout to thirteen typed view fields under a RelativeLayout
 * root: a divider, content containers, three LinearLayoutCompat blocks, a nested RecyclerView and
 * six text views. inflate turns the resource into a tree and passes its root to bind, which
 * resolves the views one by one and builds the binding only when none is missing. Otherwise bind
 * throws a NullPointerException naming the first missing id, so a half-built binding is never
 * returned.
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
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.divider.MaterialDivider;
import com.nortevik.wms.R;

public final class ItemOrderItemFulFillBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialDivider divider;

  /**
   * The ids itemContent, itemContentLog and recyclerItems are also used by
   * ItemOrderFulFillBinding; each binding resolves them only under its own root, so the two rows
   * do not interfere.
   */
  @NonNull
  public final RelativeLayout itemContent;

  @NonNull
  public final LinearLayout itemContentLog;

  @NonNull
  public final LinearLayoutCompat layoutQtyInStock;

  @NonNull
  public final LinearLayoutCompat layoutQtySent;

  @NonNull
  public final LinearLayoutCompat layoutTracking;

  /**
   * A nested RecyclerView whose setup is left entirely to the caller.
   */
  @NonNull
  public final RecyclerView recyclerItems;

  @NonNull
  public final TextView tvCode;

  @NonNull
  public final TextView tvItemName;

  @NonNull
  public final TextView tvQtyInStockLabel;

  @NonNull
  public final TextView tvQtyInStockValue;

  @NonNull
  public final TextView tvQtySentLabel;

  @NonNull
  public final TextView tvQtySentValue;

  private ItemOrderItemFulFillBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialDivider divider, @NonNull RelativeLayout itemContent,
      @NonNull LinearLayout itemContentLog, @NonNull LinearLayoutCompat layoutQtyInStock,
      @NonNull LinearLayoutCompat layoutQtySent, @NonNull LinearLayoutCompat layoutTracking,
      @NonNull RecyclerView recyclerItems, @NonNull TextView tvCode, @NonNull TextView tvItemName,
      @NonNull TextView tvQtyInStockLabel, @NonNull TextView tvQtyInStockValue,
      @NonNull TextView tvQtySentLabel, @NonNull TextView tvQtySentValue) {
    // Stores references only; the constructor is private, so instances come solely from bind.
    this.rootView = rootView;
    this.divider = divider;
    this.itemContent = itemContent;
    this.itemContentLog = itemContentLog;
    this.layoutQtyInStock = layoutQtyInStock;
    this.layoutQtySent = layoutQtySent;
    this.layoutTracking = layoutTracking;
    this.recyclerItems = recyclerItems;
    this.tvCode = tvCode;
    this.tvItemName = tvItemName;
    this.tvQtyInStockLabel = tvQtyInStockLabel;
    this.tvQtyInStockValue = tvQtyInStockValue;
    this.tvQtySentLabel = tvQtySentLabel;
    this.tvQtySentValue = tvQtySentValue;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderItemFulFillBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the returned root is detached and gets no layout params derived from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderItemFulFillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout root, which bind needs; attaching with
    // addView afterwards gives the same parent while still returning the row.
    View root = inflater.inflate(R.layout.item_order_item_ful_fill, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderItemFulFillBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // The labelled block lets each failed lookup jump straight to the error code; id is reassigned
    // before every search, so it always names the view that caused the break.
    missingId: {
      id = R.id.divider;
      // Looked up first, so a layout lacking both divider and tvCode reports divider.
      MaterialDivider divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.itemContent;
      RelativeLayout itemContent = ViewBindings.findChildViewById(rootView, id);
      if (itemContent == null) {
        break missingId;
      }

      id = R.id.itemContentLog;
      LinearLayout itemContentLog = ViewBindings.findChildViewById(rootView, id);
      if (itemContentLog == null) {
        break missingId;
      }

      id = R.id.layoutQtyInStock;
      LinearLayoutCompat layoutQtyInStock = ViewBindings.findChildViewById(rootView, id);
      if (layoutQtyInStock == null) {
        break missingId;
      }

      id = R.id.layoutQtySent;
      LinearLayoutCompat layoutQtySent = ViewBindings.findChildViewById(rootView, id);
      if (layoutQtySent == null) {
        break missingId;
      }

      id = R.id.layoutTracking;
      LinearLayoutCompat layoutTracking = ViewBindings.findChildViewById(rootView, id);
      if (layoutTracking == null) {
        break missingId;
      }

      id = R.id.recyclerItems;
      RecyclerView recyclerItems = ViewBindings.findChildViewById(rootView, id);
      if (recyclerItems == null) {
        break missingId;
      }

      id = R.id.tvCode;
      TextView tvCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCode == null) {
        break missingId;
      }

      id = R.id.tvItemName;
      TextView tvItemName = ViewBindings.findChildViewById(rootView, id);
      if (tvItemName == null) {
        break missingId;
      }

      id = R.id.tvQtyInStockLabel;
      TextView tvQtyInStockLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvQtyInStockLabel == null) {
        break missingId;
      }

      id = R.id.tvQtyInStockValue;
      TextView tvQtyInStockValue = ViewBindings.findChildViewById(rootView, id);
      if (tvQtyInStockValue == null) {
        break missingId;
      }

      id = R.id.tvQtySentLabel;
      TextView tvQtySentLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvQtySentLabel == null) {
        break missingId;
      }

      // Last lookup; the RelativeLayout cast below is performed only after it succeeds.
      id = R.id.tvQtySentValue;
      TextView tvQtySentValue = ViewBindings.findChildViewById(rootView, id);
      if (tvQtySentValue == null) {
        break missingId;
      }

      return new ItemOrderItemFulFillBinding((RelativeLayout) rootView, divider, itemContent,
          itemContentLog, layoutQtyInStock, layoutQtySent, layoutTracking, recyclerItems, tvCode,
          tvItemName, tvQtyInStockLabel, tvQtyInStockValue, tvQtySentLabel, tvQtySentValue);
    }
    // Turns the numeric id into a readable package:type/entry name for the message; an id unknown
    // to the resources makes getResourceName throw instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
