/*
 * Exposes the four text views of the receive_summary_item_row layout, a LinearLayout row of
 * description, ordered, received and difference quantities. inflate creates the row and passes its
 * root to bind; bind finds each text view by id and throws a NullPointerException naming the first
 * missing one. The root is kept as a LinearLayout.
 */
package com.nortevik.wms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nortevik.wms.R;

public final class ReceiveSummaryItemRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The capitalized name comes from the view id.
   */
  @NonNull
  public final TextView Description;

  @NonNull
  public final TextView diffQty;

  @NonNull
  public final TextView poQty;

  @NonNull
  public final TextView recQty;

  private ReceiveSummaryItemRowBinding(@NonNull LinearLayout rootView,
      @NonNull TextView Description, @NonNull TextView diffQty, @NonNull TextView poQty,
      @NonNull TextView recQty) {
    this.rootView = rootView;
    this.Description = Description;
    this.diffQty = diffQty;
    this.poQty = poQty;
    this.recQty = recQty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReceiveSummaryItemRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReceiveSummaryItemRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent shapes the layout params only; attachToParent, when true, requires a non-null parent
    // for the addView call below.
    View root = inflater.inflate(R.layout.receive_summary_item_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReceiveSummaryItemRowBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message can name the missing view.
    int id;
    // A lookup that finds nothing leaves the block with id set to the view it was seeking.
    missingId: {
      id = R.id.Description;
      TextView Description = ViewBindings.findChildViewById(rootView, id);
      if (Description == null) {
        break missingId;
      }

      id = R.id.diffQty;
      TextView diffQty = ViewBindings.findChildViewById(rootView, id);
      if (diffQty == null) {
        break missingId;
      }

      id = R.id.poQty;
      TextView poQty = ViewBindings.findChildViewById(rootView, id);
      if (poQty == null) {
        break missingId;
      }

      id = R.id.recQty;
      TextView recQty = ViewBindings.findChildViewById(rootView, id);
      if (recQty == null) {
        break missingId;
      }

      // Casts the root only after all four lookups succeed; a root that is not a LinearLayout
      // throws ClassCastException here.
      return new ReceiveSummaryItemRowBinding((LinearLayout) rootView, Description, diffQty, poQty,
          recQty);
    }
    // The id is turned into a name like package:id/recQty so the exception names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
