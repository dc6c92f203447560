/*
 * Gives typed access to the views of the receive_po_row layout, a row built from text fields and
 * two nested linear rows inside a relative layout. Either inflate creates the row and hands its
 * root to bind, or bind is used on a root that already exists. bind resolves each view by id in a
 * fixed sequence; reaching the constructor means none was absent. Otherwise a NullPointerException
 * carries the resource name of the first view that was missing.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nortevik.wms.R;

public final class ReceivePoRowBinding implements ViewBinding {
  /**
   * Returned by getRoot and used as the search root for every lookup in bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView datePO;

  @NonNull
  public final TextView itemNumbers;

  @NonNull
  public final RelativeLayout layoutPOItem;

  @NonNull
  public final LinearLayout layoutRow2;

  @NonNull
  public final LinearLayout layoutRow3;

  @NonNull
  public final TextView lineNumbers;

  @NonNull
  public final TextView mountPO;

  @NonNull
  public final TextView numberPO;

  @NonNull
  public final TextView partialPO;

  @NonNull
  public final TextView refNumber;

  @NonNull
  public final TextView totalWeight;

  private ReceivePoRowBinding(@NonNull RelativeLayout rootView, @NonNull TextView datePO,
      @NonNull TextView itemNumbers, @NonNull RelativeLayout layoutPOItem,
      @NonNull LinearLayout layoutRow2, @NonNull LinearLayout layoutRow3,
      @NonNull TextView lineNumbers, @NonNull TextView mountPO, @NonNull TextView numberPO,
      @NonNull TextView partialPO, @NonNull TextView refNumber, @NonNull TextView totalWeight) {
    this.rootView = rootView;
    this.datePO = datePO;
    this.itemNumbers = itemNumbers;
    this.layoutPOItem = layoutPOItem;
    this.layoutRow2 = layoutRow2;
    this.layoutRow3 = layoutRow3;
    this.lineNumbers = lineNumbers;
    this.mountPO = mountPO;
    this.numberPO = numberPO;
    this.partialPO = partialPO;
    this.refNumber = refNumber;
    this.totalWeight = totalWeight;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReceivePoRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for the case with no container: the row is inflated detached and without
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReceivePoRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the row itself; attaching through the inflater
    // would hand back the parent instead.
    View root = inflater.inflate(R.layout.receive_po_row, parent, false);
    // Adding the view manually keeps the layout params computed from parent above; parent must not
    // be null when this flag is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReceivePoRowBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message can name the missing view.
    int id;
    // Every lookup writes its id before searching, so whichever one fails leaves the right id
    // behind for the error built after the block.
    missingId: {
      id = R.id.datePO;
      TextView datePO = ViewBindings.findChildViewById(rootView, id);
      if (datePO == null) {
        break missingId;
      }

      id = R.id.itemNumbers;
      TextView itemNumbers = ViewBindings.findChildViewById(rootView, id);
      if (itemNumbers == null) {
        break missingId;
      }

      // layoutPOItem is found as a child by id like the text views; it is a separate object from
      // the root even though both are RelativeLayouts.
      id = R.id.layoutPOItem;
      RelativeLayout layoutPOItem = ViewBindings.findChildViewById(rootView, id);
      if (layoutPOItem == null) {
        break missingId;
      }

      id = R.id.layoutRow2;
      LinearLayout layoutRow2 = ViewBindings.findChildViewById(rootView, id);
      if (layoutRow2 == null) {
        break missingId;
      }

      id = R.id.layoutRow3;
      LinearLayout layoutRow3 = ViewBindings.findChildViewById(rootView, id);
      if (layoutRow3 == null) {
        break missingId;
      }

      id = R.id.lineNumbers;
      TextView lineNumbers = ViewBindings.findChildViewById(rootView, id);
      if (lineNumbers == null) {
        break missingId;
      }

      id = R.id.mountPO;
      TextView mountPO = ViewBindings.findChildViewById(rootView, id);
      if (mountPO == null) {
        break missingId;
      }

      id = R.id.numberPO;
      TextView numberPO = ViewBindings.findChildViewById(rootView, id);
      if (numberPO == null) {
        break missingId;
      }

      id = R.id.partialPO;
      TextView partialPO = ViewBindings.findChildViewById(rootView, id);
      if (partialPO == null) {
        break missingId;
      }

      id = R.id.refNumber;
      TextView refNumber = ViewBindings.findChildViewById(rootView, id);
      if (refNumber == null) {
        break missingId;
      }

      id = R.id.totalWeight;
      TextView totalWeight = ViewBindings.findChildViewById(rootView, id);
      if (totalWeight == null) {
        break missingId;
      }

      // Reached only when all eleven views were found; the root cast can still fail with
      // ClassCastException if the layout's top view is not a RelativeLayout.
      return new ReceivePoRowBinding((RelativeLayout) rootView, datePO, itemNumbers, layoutPOItem,
          layoutRow2, layoutRow3, lineNumbers, mountPO, numberPO, partialPO, refNumber, totalWeight);
    }
    // getResourceName expands the id into package:type/name form, for example
    // package:id/totalWeight when only the last lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
