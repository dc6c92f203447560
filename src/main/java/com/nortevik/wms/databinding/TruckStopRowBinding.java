/*
 * Gives typed access to the views of the truck_stop_row layout. The inflate overloads build the
 * tree from R.layout.truck_stop_row and pass its root to bind. bind requires each child id to be
 * present and wraps the root and those children in a new instance. When an id is absent, bind
 * throws and names that id.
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
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.nortevik.wms.R;

// Generated class from truck_stop_row.xml.
public final class TruckStopRowBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned unchanged by getRoot.
   */
  private final RelativeLayout rootView;

  public final MaterialCardView itemCard;

  public final LinearLayoutCompat itemContent;

  public final RelativeLayout itemLayout;

  public final TextView itemNumberVertical;

  public final RelativeLayout itemTagVertical;

  public final ImageView ivIndicatorMove;

  public final MaterialTextView tvAddress;

  public final MaterialTextView tvCompany;

  private TruckStopRowBinding(RelativeLayout rootView, MaterialCardView itemCard,
      LinearLayoutCompat itemContent, RelativeLayout itemLayout, TextView itemNumberVertical,
      RelativeLayout itemTagVertical, ImageView ivIndicatorMove, MaterialTextView tvAddress,
      MaterialTextView tvCompany) {
    this.rootView = rootView;
    this.itemCard = itemCard;
    this.itemContent = itemContent;
    this.itemLayout = itemLayout;
    this.itemNumberVertical = itemNumberVertical;
    this.itemTagVertical = itemTagVertical;
    this.ivIndicatorMove = ivIndicatorMove;
    this.tvAddress = tvAddress;
    this.tvCompany = tvCompany;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TruckStopRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with a null parent, so the caller supplies layout params when it adds the
    // row to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TruckStopRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; attaching happens below, and only when attachToParent is
    // true and parent is non-null.
    View root = inflater.inflate(R.layout.truck_stop_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TruckStopRowBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its id in id, then breaks out of this labelled block on null, so
    // the code after it always reports the first id that was not found.
    missingId: {
      id = R.id.itemCard;
      MaterialCardView itemCard = ViewBindings.findChildViewById(rootView, id);
      if (itemCard == null) {
        break missingId;
      }

      id = R.id.itemContent;
      LinearLayoutCompat itemContent = ViewBindings.findChildViewById(rootView, id);
      if (itemContent == null) {
        break missingId;
      }

      id = R.id.itemLayout;
      RelativeLayout itemLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemLayout == null) {
        break missingId;
      }

      id = R.id.itemNumberVertical;
      TextView itemNumberVertical = ViewBindings.findChildViewById(rootView, id);
      if (itemNumberVertical == null) {
        break missingId;
      }

      id = R.id.itemTagVertical;
      RelativeLayout itemTagVertical = ViewBindings.findChildViewById(rootView, id);
      if (itemTagVertical == null) {
        break missingId;
      }

      id = R.id.ivIndicatorMove;
      ImageView ivIndicatorMove = ViewBindings.findChildViewById(rootView, id);
      if (ivIndicatorMove == null) {
        break missingId;
      }

      id = R.id.tvAddress;
      MaterialTextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tvCompany;
      MaterialTextView tvCompany = ViewBindings.findChildViewById(rootView, id);
      if (tvCompany == null) {
        break missingId;
      }

      // Only reached when every lookup returned a view; the cast fails with ClassCastException if
      // the layout root is not a RelativeLayout.
      return new TruckStopRowBinding((RelativeLayout) rootView, itemCard, itemContent, itemLayout,
          itemNumberVertical, itemTagVertical, ivIndicatorMove, tvAddress, tvCompany);
    }
    // Converts the last attempted id to its resource name for the error message; the exception is
    // a NullPointerException, so bind never returns null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
