/*
 * Wraps the views of the modal_quantity_produced layout in typed, final fields, so callers reach
 * the quantity and produced-by inputs, the spinner, the done option and the close icon without
 * doing their own id lookups. Either inflate overload creates the view tree and hands it to bind,
 * which finds each required child by id, casts the top view to RelativeLayout and calls the
 * private constructor. bind can also be used alone on a view tree the caller already has. A
 * missing child stops binding with an exception naming the absent id, so a returned object has
 * every field set.
 */
package com.nortevik.wms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nortevik.wms.R;

/**
 * Instances come only from bind because the constructor is private, and each field is assigned
 * once there and never changes.
 */
public final class ModalQuantityProducedBinding implements ViewBinding {
  /**
   * Same object that getRoot returns and that viewAddQtyProduced holds, because bind passes the
   * cast root for both.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView closeAddQtyProduced;

  @NonNull
  public final EditText edtProducedBy;

  @NonNull
  public final EditText edtQtyProduced;

  @NonNull
  public final LinearLayout fieldProducedBy;

  @NonNull
  public final LinearLayout fieldQtyProduced;

  @NonNull
  public final RelativeLayout formAddQtyProduced;

  @NonNull
  public final RelativeLayout layoutHeaderAddQtyProduced;

  @NonNull
  public final View lineAfterHeader;

  @NonNull
  public final RelativeLayout modalAddQtyProduced;

  @NonNull
  public final RelativeLayout optionDone;

  @NonNull
  public final Spinner spnProducedQty;

  @NonNull
  public final TextView tvSelectProduct;

  /**
   * Not looked up by id: bind fills it with the root view itself, so it is the same object as
   * rootView.
   */
  @NonNull
  public final RelativeLayout viewAddQtyProduced;

  private ModalQuantityProducedBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView closeAddQtyProduced, @NonNull EditText edtProducedBy,
      @NonNull EditText edtQtyProduced, @NonNull LinearLayout fieldProducedBy,
      @NonNull LinearLayout fieldQtyProduced, @NonNull RelativeLayout formAddQtyProduced,
      @NonNull RelativeLayout layoutHeaderAddQtyProduced, @NonNull View lineAfterHeader,
      @NonNull RelativeLayout modalAddQtyProduced, @NonNull RelativeLayout optionDone,
      @NonNull Spinner spnProducedQty, @NonNull TextView tvSelectProduct,
      @NonNull RelativeLayout viewAddQtyProduced) {
    this.rootView = rootView;
    this.closeAddQtyProduced = closeAddQtyProduced;
    this.edtProducedBy = edtProducedBy;
    this.edtQtyProduced = edtQtyProduced;
    this.fieldProducedBy = fieldProducedBy;
    this.fieldQtyProduced = fieldQtyProduced;
    this.formAddQtyProduced = formAddQtyProduced;
    this.layoutHeaderAddQtyProduced = layoutHeaderAddQtyProduced;
    this.lineAfterHeader = lineAfterHeader;
    this.modalAddQtyProduced = modalAddQtyProduced;
    this.optionDone = optionDone;
    this.spnProducedQty = spnProducedQty;
    this.tvSelectProduct = tvSelectProduct;
    this.viewAddQtyProduced = viewAddQtyProduced;
  }

  /**
   * Narrows the View return type of the ViewBinding contract to RelativeLayout, which holds
   * because bind casts the root to that type.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and stays
   * detached.
   */
  @NonNull
  public static ModalQuantityProducedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A null parent is allowed only when attachToParent is false; with true and a null parent,
   * parent.addView throws a NullPointerException.
   */
  @NonNull
  public static ModalQuantityProducedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater even when attaching, so the parent only supplies layout params
    // here; attaching is done by addView below, and bind runs on the same root either way.
    View root = inflater.inflate(R.layout.modal_quantity_produced, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Views are looked up in alphabetical order of their id names, so when several are missing the
   * exception names the alphabetically first one.
   */
  @NonNull
  public static ModalQuantityProducedBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step stores the id before searching, so after a break id still holds the one that was
    // not found; a successful run returns from inside the block and never reaches the code after
    // it.
    missingId: {
      id = R.id.closeAddQtyProduced;
      ImageView closeAddQtyProduced = ViewBindings.findChildViewById(rootView, id);
      if (closeAddQtyProduced == null) {
        break missingId;
      }

      id = R.id.edtProducedBy;
      EditText edtProducedBy = ViewBindings.findChildViewById(rootView, id);
      if (edtProducedBy == null) {
        break missingId;
      }

      id = R.id.edtQtyProduced;
      EditText edtQtyProduced = ViewBindings.findChildViewById(rootView, id);
      if (edtQtyProduced == null) {
        break missingId;
      }

      id = R.id.fieldProducedBy;
      LinearLayout fieldProducedBy = ViewBindings.findChildViewById(rootView, id);
      if (fieldProducedBy == null) {
        break missingId;
      }

      id = R.id.fieldQtyProduced;
      LinearLayout fieldQtyProduced = ViewBindings.findChildViewById(rootView, id);
      if (fieldQtyProduced == null) {
        break missingId;
      }

      id = R.id.formAddQtyProduced;
      RelativeLayout formAddQtyProduced = ViewBindings.findChildViewById(rootView, id);
      if (formAddQtyProduced == null) {
        break missingId;
      }

      id = R.id.layoutHeaderAddQtyProduced;
      RelativeLayout layoutHeaderAddQtyProduced = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeaderAddQtyProduced == null) {
        break missingId;
      }

      id = R.id.lineAfterHeader;
      View lineAfterHeader = ViewBindings.findChildViewById(rootView, id);
      if (lineAfterHeader == null) {
        break missingId;
      }

      id = R.id.modalAddQtyProduced;
      RelativeLayout modalAddQtyProduced = ViewBindings.findChildViewById(rootView, id);
      if (modalAddQtyProduced == null) {
        break missingId;
      }

      id = R.id.optionDone;
      RelativeLayout optionDone = ViewBindings.findChildViewById(rootView, id);
      if (optionDone == null) {
        break missingId;
      }

      id = R.id.spnProducedQty;
      Spinner spnProducedQty = ViewBindings.findChildViewById(rootView, id);
      if (spnProducedQty == null) {
        break missingId;
      }

      id = R.id.tvSelectProduct;
      TextView tvSelectProduct = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectProduct == null) {
        break missingId;
      }

      // The root is the layout's top view, so it is cast instead of searched for; a root that is
      // not a RelativeLayout fails here with a ClassCastException rather than the missing-view
      // exception.
      RelativeLayout viewAddQtyProduced = (RelativeLayout) rootView;

      return new ModalQuantityProducedBinding((RelativeLayout) rootView, closeAddQtyProduced,
          edtProducedBy, edtQtyProduced, fieldProducedBy, fieldQtyProduced, formAddQtyProduced,
          layoutHeaderAddQtyProduced, lineAfterHeader, modalAddQtyProduced, optionDone,
          spnProducedQty, tvSelectProduct, viewAddQtyProduced);
    }
    // Turns the numeric id into its full resource name of the form package:id/entry, so a missing
    // produced-by input gives a message ending in id/edtProducedBy.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
