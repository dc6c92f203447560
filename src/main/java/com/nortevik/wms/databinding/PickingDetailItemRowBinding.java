/*
 * Maps the picking_detail_item_row layout onto five TextView fields. inflate builds the tree from
 * the layout and passes its root to bind, which finds each child by id and either returns an
 * instance or throws, naming the first id not found.
 */
package com.nortevik.wms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nortevik.wms.R;

/**
 * {@link ViewBinding}-generated bindings for LAYOUT picking_detail_item_row.
 */
public final class PickingDetailItemRowBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the root view to RelativeLayout, so any other root type fails
   * with a ClassCastException.
   */
  private final RelativeLayout rootView;

  public final TextView QtyListDetail;

  public final TextView UtypeListDetail;

  public final TextView codeListDetail;

  public final TextView location;

  public final TextView nameListDetail;

  private PickingDetailItemRowBinding(RelativeLayout rootView, TextView QtyListDetail,
      TextView UtypeListDetail, TextView codeListDetail, TextView location, TextView nameListDetail) {
    this.rootView = rootView;
    this.QtyListDetail = QtyListDetail;
    this.UtypeListDetail = UtypeListDetail;
    this.codeListDetail = codeListDetail;
    this.location = location;
    this.nameListDetail = nameListDetail;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PickingDetailItemRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PickingDetailItemRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false and calls addView itself when asked; a true attachToParent with a
    // null parent throws at addView.
    View root = inflater.inflate(R.layout.picking_detail_item_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PickingDetailItemRowBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order listed and stop at the first miss; id then still holds that view's
    // id for the message below.
    missingId: {
      id = R.id.QtyListDetail;
      TextView QtyListDetail = ViewBindings.findChildViewById(rootView, id);
      if (QtyListDetail == null) {
        break missingId;
      }

      id = R.id.UtypeListDetail;
      TextView UtypeListDetail = ViewBindings.findChildViewById(rootView, id);
      if (UtypeListDetail == null) {
        break missingId;
      }

      id = R.id.codeListDetail;
      TextView codeListDetail = ViewBindings.findChildViewById(rootView, id);
      if (codeListDetail == null) {
        break missingId;
      }

      id = R.id.location;
      TextView location = ViewBindings.findChildViewById(rootView, id);
      if (location == null) {
        break missingId;
      }

      id = R.id.nameListDetail;
      TextView nameListDetail = ViewBindings.findChildViewById(rootView, id);
      if (nameListDetail == null) {
        break missingId;
      }

      // Reached only after all five TextViews were found, so every public field is non-null.
      return new PickingDetailItemRowBinding((RelativeLayout) rootView, QtyListDetail,
          UtypeListDetail, codeListDetail, location, nameListDetail);
    }
    // getResourceName converts the int id to its resource name, so the exception text says which
    // view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
