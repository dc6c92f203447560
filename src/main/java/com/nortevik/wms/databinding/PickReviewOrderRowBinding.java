/*
 * Maps the pick_review_order_row layout onto typed view fields. inflate builds the view tree from
 * the layout resource and hands its root to bind. bind looks up each required child by id in a
 * fixed order and either returns a fully populated instance or throws, naming the first id it
 * could not find. Once built, an instance only exposes the views and keeps no other state.
 */
package com.nortevik.wms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nortevik.wms.R;

/**
 * {@link ViewBinding}-generated bindings for LAYOUT pick_review_order_row.
 */
public final class PickReviewOrderRowBinding implements ViewBinding {
  /**
   * Same object as itemPicking, since bind casts the one root view for both; getRoot returns it.
   */
  private final RelativeLayout rootView;

  public final ImageView address;

  /**
   * Not a child lookup: bind sets this to the root view itself, so it is present whenever the root
   * is a RelativeLayout.
   */
  public final RelativeLayout itemPicking;

  public final ImageView orderDateImage;

  public final TextView pklAdd1;

  public final TextView pklAdd2;

  public final TextView pklCompany;

  public final TextView pklOrderDate;

  public final TextView pklRefNo;

  public final TextView pklRepVal;

  public final TextView pklShipDate;

  public final TextView pklTruck;

  public final ImageView refImage;

  public final ImageView repImg;

  public final ImageView shipDateImage;

  public final ImageView truckImage;

  /**
   * Private, so bind is the only way to build an instance, and bind reaches it only after every
   * lookup succeeds; no field is ever null.
   */
  private PickReviewOrderRowBinding(RelativeLayout rootView, ImageView address,
      RelativeLayout itemPicking, ImageView orderDateImage, TextView pklAdd1, TextView pklAdd2,
      TextView pklCompany, TextView pklOrderDate, TextView pklRefNo, TextView pklRepVal,
      TextView pklShipDate, TextView pklTruck, ImageView refImage, ImageView repImg,
      ImageView shipDateImage, ImageView truckImage) {
    this.rootView = rootView;
    this.address = address;
    this.itemPicking = itemPicking;
    this.orderDateImage = orderDateImage;
    this.pklAdd1 = pklAdd1;
    this.pklAdd2 = pklAdd2;
    this.pklCompany = pklCompany;
    this.pklOrderDate = pklOrderDate;
    this.pklRefNo = pklRefNo;
    this.pklRepVal = pklRepVal;
    this.pklShipDate = pklShipDate;
    this.pklTruck = pklTruck;
    this.refImage = refImage;
    this.repImg = repImg;
    this.shipDateImage = shipDateImage;
    this.truckImage = truckImage;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PickReviewOrderRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so the root's layout params are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PickReviewOrderRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false and adds the root afterwards; passing parent still lets
    // the inflater build layout params from it. If attachToParent is true while parent is null,
    // parent.addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.pick_review_order_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PickReviewOrderRowBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the id just tried,
    // so the exception below reports the first missing view. For example, if pklAdd2 is absent,
    // pklCompany and every later view are never searched.
    missingId: {
      id = R.id.address;
      // findChildViewById searches the root's descendants, so a view nested several levels down is
      // still found.
      ImageView address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      // Casts rather than looks up; a layout whose root is not a RelativeLayout fails here with a
      // ClassCastException instead of the missing-id exception.
      RelativeLayout itemPicking = (RelativeLayout) rootView;

      id = R.id.orderDateImage;
      ImageView orderDateImage = ViewBindings.findChildViewById(rootView, id);
      if (orderDateImage == null) {
        break missingId;
      }

      id = R.id.pklAdd1;
      TextView pklAdd1 = ViewBindings.findChildViewById(rootView, id);
      if (pklAdd1 == null) {
        break missingId;
      }

      id = R.id.pklAdd2;
      TextView pklAdd2 = ViewBindings.findChildViewById(rootView, id);
      if (pklAdd2 == null) {
        break missingId;
      }

      id = R.id.pklCompany;
      TextView pklCompany = ViewBindings.findChildViewById(rootView, id);
      if (pklCompany == null) {
        break missingId;
      }

      id = R.id.pklOrderDate;
      TextView pklOrderDate = ViewBindings.findChildViewById(rootView, id);
      if (pklOrderDate == null) {
        break missingId;
      }

      id = R.id.pklRefNo;
      TextView pklRefNo = ViewBindings.findChildViewById(rootView, id);
      if (pklRefNo == null) {
        break missingId;
      }

      id = R.id.pklRepVal;
      TextView pklRepVal = ViewBindings.findChildViewById(rootView, id);
      if (pklRepVal == null) {
        break missingId;
      }

      id = R.id.pklShipDate;
      TextView pklShipDate = ViewBindings.findChildViewById(rootView, id);
      if (pklShipDate == null) {
        break missingId;
      }

      id = R.id.pklTruck;
      TextView pklTruck = ViewBindings.findChildViewById(rootView, id);
      if (pklTruck == null) {
        break missingId;
      }

      id = R.id.refImage;
      ImageView refImage = ViewBindings.findChildViewById(rootView, id);
      if (refImage == null) {
        break missingId;
      }

      id = R.id.repImg;
      ImageView repImg = ViewBindings.findChildViewById(rootView, id);
      if (repImg == null) {
        break missingId;
      }

      id = R.id.shipDateImage;
      ImageView shipDateImage = ViewBindings.findChildViewById(rootView, id);
      if (shipDateImage == null) {
        break missingId;
      }

      id = R.id.truckImage;
      ImageView truckImage = ViewBindings.findChildViewById(rootView, id);
      if (truckImage == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups returned a view.
      return new PickReviewOrderRowBinding((RelativeLayout) rootView, address, itemPicking,
          orderDateImage, pklAdd1, pklAdd2, pklCompany, pklOrderDate, pklRefNo, pklRepVal,
          pklShipDate, pklTruck, refImage, repImg, shipDateImage, truckImage);
    }
    // Resources.getResourceName turns the numeric id into its full name, in the form
    // package:id/entry, so the message names the view rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
