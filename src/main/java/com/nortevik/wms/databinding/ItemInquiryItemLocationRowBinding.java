/*
 * Binds an item_inquiry_item_location_row layout, which has a RelativeLayout root, to typed
 * fields: ten children looked up by ID, plus the root itself exposed again as layout. inflate
 * creates the tree and hands it to bind. bind checks each ID in order and either returns the
 * filled object or throws NullPointerException naming the first view not found. The fields are
 * final, so a binding stays tied to the one view tree it was built from.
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

public final class ItemInquiryItemLocationRowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView binLocation;

  @NonNull
  public final TextView countTracking;

  /**
   * indicatorIsPickable and indicatorIsReceivable are ImageViews, each found by its own ID.
   */
  @NonNull
  public final ImageView indicatorIsPickable;

  @NonNull
  public final ImageView indicatorIsReceivable;

  @NonNull
  public final RelativeLayout itemLocation;

  @NonNull
  public final RelativeLayout itemWarehouse;

  /**
   * Refers to the same object as rootView, since bind assigns the root here without a lookup;
   * changing layout changes the whole row's root view.
   */
  @NonNull
  public final RelativeLayout layout;

  @NonNull
  public final LinearLayout stockLayout;

  @NonNull
  public final TextView stockVal;

  @NonNull
  public final TextView stockValLabel;

  @NonNull
  public final TextView warehouseName;

  private ItemInquiryItemLocationRowBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView binLocation, @NonNull TextView countTracking,
      @NonNull ImageView indicatorIsPickable, @NonNull ImageView indicatorIsReceivable,
      @NonNull RelativeLayout itemLocation, @NonNull RelativeLayout itemWarehouse,
      @NonNull RelativeLayout layout, @NonNull LinearLayout stockLayout, @NonNull TextView stockVal,
      @NonNull TextView stockValLabel, @NonNull TextView warehouseName) {
    // Stores references without checks; bind, the only caller, has confirmed that each one is
    // present.
    this.rootView = rootView;
    this.binLocation = binLocation;
    this.countTracking = countTracking;
    this.indicatorIsPickable = indicatorIsPickable;
    this.indicatorIsReceivable = indicatorIsReceivable;
    this.itemLocation = itemLocation;
    this.itemWarehouse = itemWarehouse;
    this.layout = layout;
    this.stockLayout = stockLayout;
    this.stockVal = stockVal;
    this.stockValLabel = stockValLabel;
    this.warehouseName = warehouseName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInquiryItemLocationRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is neither attached nor given a container's layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInquiryItemLocationRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is fixed at false; attaching happens through the addView call below,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_inquiry_item_location_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInquiryItemLocationRowBinding bind(@NonNull View rootView) {
    // Required child views are looked up in order; the first missing one is reported.
    int id;
    missingId: {
      // id is assigned before each lookup so that a break leaves it naming the failed view; with
      // only stockVal absent, the message names stockVal.
      id = R.id.binLocation;
      TextView binLocation = ViewBindings.findChildViewById(rootView, id);
      if (binLocation == null) {
        break missingId;
      }

      id = R.id.countTracking;
      TextView countTracking = ViewBindings.findChildViewById(rootView, id);
      if (countTracking == null) {
        break missingId;
      }

      id = R.id.indicatorIsPickable;
      ImageView indicatorIsPickable = ViewBindings.findChildViewById(rootView, id);
      if (indicatorIsPickable == null) {
        break missingId;
      }

      id = R.id.indicatorIsReceivable;
      ImageView indicatorIsReceivable = ViewBindings.findChildViewById(rootView, id);
      if (indicatorIsReceivable == null) {
        break missingId;
      }

      id = R.id.itemLocation;
      RelativeLayout itemLocation = ViewBindings.findChildViewById(rootView, id);
      if (itemLocation == null) {
        break missingId;
      }

      id = R.id.itemWarehouse;
      RelativeLayout itemWarehouse = ViewBindings.findChildViewById(rootView, id);
      if (itemWarehouse == null) {
        break missingId;
      }

      // The root is taken as layout directly, so this step never breaks out; id still holds
      // R.id.itemWarehouse here, and the next lookup overwrites it before it could be reported.
      RelativeLayout layout = (RelativeLayout) rootView;

      id = R.id.stockLayout;
      LinearLayout stockLayout = ViewBindings.findChildViewById(rootView, id);
      if (stockLayout == null) {
        break missingId;
      }

      id = R.id.stockVal;
      TextView stockVal = ViewBindings.findChildViewById(rootView, id);
      if (stockVal == null) {
        break missingId;
      }

      id = R.id.stockValLabel;
      TextView stockValLabel = ViewBindings.findChildViewById(rootView, id);
      if (stockValLabel == null) {
        break missingId;
      }

      id = R.id.warehouseName;
      TextView warehouseName = ViewBindings.findChildViewById(rootView, id);
      if (warehouseName == null) {
        break missingId;
      }

      return new ItemInquiryItemLocationRowBinding((RelativeLayout) rootView, binLocation,
          countTracking, indicatorIsPickable, indicatorIsReceivable, itemLocation, itemWarehouse,
          layout, stockLayout, stockVal, stockValLabel, warehouseName);
    }
    // getResourceName maps the failing ID to a package:id/name string, so the exception shows
    // which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
