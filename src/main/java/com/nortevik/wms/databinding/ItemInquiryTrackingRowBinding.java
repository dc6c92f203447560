/*
 * View binding for item_inquiry_tracking_row whose root RelativeLayout is exposed both through
 * getRoot and as the layoutItemTracking field. Both inflate overloads create the root and pass it
 * to bind. bind requires the children layoutItem and tvPicked and throws a NullPointerException
 * naming whichever id is missing first.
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

public final class ItemInquiryTrackingRowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout layoutItem;

  @NonNull
  public final RelativeLayout layoutItemTracking;

  @NonNull
  public final TextView tvPicked;

  private ItemInquiryTrackingRowBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout layoutItem, @NonNull RelativeLayout layoutItemTracking,
      @NonNull TextView tvPicked) {
    this.rootView = rootView;
    this.layoutItem = layoutItem;
    this.layoutItemTracking = layoutItemTracking;
    this.tvPicked = tvPicked;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInquiryTrackingRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInquiryTrackingRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; a non-null parent only contributes layout parameters.
    // addView below does the attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_inquiry_tracking_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInquiryTrackingRowBinding bind(@NonNull View rootView) {
    // Set before each lookup so the failure message names the view that was not found.
    int id;
    missingId: {
      id = R.id.layoutItem;
      LinearLayout layoutItem = ViewBindings.findChildViewById(rootView, id);
      if (layoutItem == null) {
        break missingId;
      }

      // The root fills this field directly, between the two lookups; a root of another type throws
      // ClassCastException.
      RelativeLayout layoutItemTracking = (RelativeLayout) rootView;

      id = R.id.tvPicked;
      TextView tvPicked = ViewBindings.findChildViewById(rootView, id);
      if (tvPicked == null) {
        break missingId;
      }

      return new ItemInquiryTrackingRowBinding((RelativeLayout) rootView, layoutItem,
          layoutItemTracking, tvPicked);
    }
    // Reached only through a break; if layoutItem is missing, tvPicked is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
