/*
 * Wraps the item_select_print layout and exposes its card, icons, containers and text views as
 * final typed fields. Callers either inflate the layout through one of the two inflate overloads
 * or pass an existing view to bind. Both paths end in bind, which searches for each of the
 * thirteen required children by id in a fixed order. If all are found, bind builds the binding; if
 * any is missing, it throws at the first absent one. The instance then holds references only, and
 * getRoot returns the RelativeLayout root.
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

import com.google.android.material.card.MaterialCardView;
import com.nortevik.wms.R;

public final class ItemSelectPrintBinding implements ViewBinding {
  /**
   * Private; exposed through getRoot, which is declared to return a RelativeLayout, so the root
   * must be that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialCardView cardItem;

  @NonNull
  public final ImageView iconInfoItem;

  @NonNull
  public final RelativeLayout infoItem;

  @NonNull
  public final RelativeLayout itemContent;

  @NonNull
  public final LinearLayout itemLayout;

  @NonNull
  public final ImageView ivIndicatorStatus;

  @NonNull
  public final LinearLayout layoutStatus;

  @NonNull
  public final TextView tvDeliveryInvoiceNumber;

  @NonNull
  public final TextView tvItemCode;

  @NonNull
  public final TextView tvItemName;

  @NonNull
  public final TextView tvItemStatus;

  @NonNull
  public final TextView tvQuantityLabel;

  @NonNull
  public final TextView tvQuantityValue;

  /**
   * Private, so bind is the only way to create an instance, and by then every field has passed a
   * null check.
   */
  private ItemSelectPrintBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialCardView cardItem, @NonNull ImageView iconInfoItem,
      @NonNull RelativeLayout infoItem, @NonNull RelativeLayout itemContent,
      @NonNull LinearLayout itemLayout, @NonNull ImageView ivIndicatorStatus,
      @NonNull LinearLayout layoutStatus, @NonNull TextView tvDeliveryInvoiceNumber,
      @NonNull TextView tvItemCode, @NonNull TextView tvItemName, @NonNull TextView tvItemStatus,
      @NonNull TextView tvQuantityLabel, @NonNull TextView tvQuantityValue) {
    this.rootView = rootView;
    this.cardItem = cardItem;
    this.iconInfoItem = iconInfoItem;
    this.infoItem = infoItem;
    this.itemContent = itemContent;
    this.itemLayout = itemLayout;
    this.ivIndicatorStatus = ivIndicatorStatus;
    this.layoutStatus = layoutStatus;
    this.tvDeliveryInvoiceNumber = tvDeliveryInvoiceNumber;
    this.tvItemCode = tvItemCode;
    this.tvItemName = tvItemName;
    this.tvItemStatus = tvItemStatus;
    this.tvQuantityLabel = tvQuantityLabel;
    this.tvQuantityValue = tvQuantityValue;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectPrintBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to build layout parameters against, so the root's
    // layout attributes from the XML are not turned into parameters here.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectPrintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false means inflate never attaches on its own, so whether the root is added depends
    // only on attachToParent.
    View root = inflater.inflate(R.layout.item_select_print, parent, false);
    // With attachToParent true the parent must be non-null, since addView is called on it without
    // a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectPrintBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every search sets id before it runs, so breaking out leaves id pointing at the view that was
    // not found. When several are absent, only the first in this order (cardItem through
    // tvQuantityValue) appears in the message.
    missingId: {
      id = R.id.cardItem;
      MaterialCardView cardItem = ViewBindings.findChildViewById(rootView, id);
      if (cardItem == null) {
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

      id = R.id.ivIndicatorStatus;
      ImageView ivIndicatorStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivIndicatorStatus == null) {
        break missingId;
      }

      id = R.id.layoutStatus;
      LinearLayout layoutStatus = ViewBindings.findChildViewById(rootView, id);
      if (layoutStatus == null) {
        break missingId;
      }

      id = R.id.tvDeliveryInvoiceNumber;
      TextView tvDeliveryInvoiceNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvDeliveryInvoiceNumber == null) {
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

      id = R.id.tvItemStatus;
      TextView tvItemStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvItemStatus == null) {
        break missingId;
      }

      id = R.id.tvQuantityLabel;
      TextView tvQuantityLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvQuantityLabel == null) {
        break missingId;
      }

      id = R.id.tvQuantityValue;
      TextView tvQuantityValue = ViewBindings.findChildViewById(rootView, id);
      if (tvQuantityValue == null) {
        break missingId;
      }

      // The arguments follow the constructor's parameter order exactly, and several neighbours
      // share a type, such as infoItem and itemContent, which are both RelativeLayout. Reordering
      // them would compile but store views in the wrong fields.
      return new ItemSelectPrintBinding((RelativeLayout) rootView, cardItem, iconInfoItem,
          infoItem, itemContent, itemLayout, ivIndicatorStatus, layoutStatus,
          tvDeliveryInvoiceNumber, tvItemCode, tvItemName, tvItemStatus, tvQuantityLabel,
          tvQuantityValue);
    }
    // With tvQuantityLabel absent, the message reads "Missing required view with ID:
    // com.nortevik.wms:id/tvQuantityLabel".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
