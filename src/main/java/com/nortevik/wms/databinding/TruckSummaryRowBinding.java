/*
 * Gives typed access to the views of the truck_summary_row layout. The inflate overloads create
 * the tree from R.layout.truck_summary_row and delegate to bind. bind checks the required child
 * ids one by one, in the order they appear below. It builds an instance through the private
 * constructor only if all of them are found, and otherwise throws naming the first one missing.
 * The result holds only the root and references to those child views.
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

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.divider.MaterialDivider;
import com.nortevik.wms.R;

// Generated class from truck_summary_row.xml.
public final class TruckSummaryRowBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final MaterialDivider divider;

  public final ImageView iconInfoWeight;

  public final RelativeLayout infoWeight;

  /**
   * Here itemContent is a RelativeLayout, while TruckStopRowBinding types a field of the same name
   * as LinearLayoutCompat, so code moved between the two rows must use the matching type.
   */
  public final RelativeLayout itemContent;

  public final MaterialCardView itemLayout;

  public final RelativeLayout itemTagLayout;

  public final ImageView ivIndicatorChecked;

  public final TextView tvItemCode;

  public final TextView tvItemName;

  public final TextView tvItemUM;

  public final TextView tvItemUpcCodeLabel;

  public final TextView tvItemUpcCodeValue;

  public final TextView tvItemWeight;

  public final TextView tvQuantity;

  private TruckSummaryRowBinding(RelativeLayout rootView, MaterialDivider divider,
      ImageView iconInfoWeight, RelativeLayout infoWeight, RelativeLayout itemContent,
      MaterialCardView itemLayout, RelativeLayout itemTagLayout, ImageView ivIndicatorChecked,
      TextView tvItemCode, TextView tvItemName, TextView tvItemUM, TextView tvItemUpcCodeLabel,
      TextView tvItemUpcCodeValue, TextView tvItemWeight, TextView tvQuantity) {
    this.rootView = rootView;
    this.divider = divider;
    this.iconInfoWeight = iconInfoWeight;
    this.infoWeight = infoWeight;
    this.itemContent = itemContent;
    this.itemLayout = itemLayout;
    this.itemTagLayout = itemTagLayout;
    this.ivIndicatorChecked = ivIndicatorChecked;
    this.tvItemCode = tvItemCode;
    this.tvItemName = tvItemName;
    this.tvItemUM = tvItemUM;
    this.tvItemUpcCodeLabel = tvItemUpcCodeLabel;
    this.tvItemUpcCodeValue = tvItemUpcCodeValue;
    this.tvItemWeight = tvItemWeight;
    this.tvQuantity = tvQuantity;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TruckSummaryRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, giving a detached row with no layout params taken
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TruckSummaryRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while still giving false lets the inflater build suitable layout params
    // without adding the view; the explicit addView below does the attaching.
    View root = inflater.inflate(R.layout.truck_summary_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TruckSummaryRowBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order and the first null breaks out of this block, with id still
    // holding that lookup's id for the error message.
    missingId: {
      id = R.id.divider;
      // The generic result is cast to MaterialDivider on assignment, so a view with this id but
      // another class throws ClassCastException, not the missing-view error.
      MaterialDivider divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.iconInfoWeight;
      ImageView iconInfoWeight = ViewBindings.findChildViewById(rootView, id);
      if (iconInfoWeight == null) {
        break missingId;
      }

      id = R.id.infoWeight;
      RelativeLayout infoWeight = ViewBindings.findChildViewById(rootView, id);
      if (infoWeight == null) {
        break missingId;
      }

      id = R.id.itemContent;
      RelativeLayout itemContent = ViewBindings.findChildViewById(rootView, id);
      if (itemContent == null) {
        break missingId;
      }

      id = R.id.itemLayout;
      MaterialCardView itemLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemLayout == null) {
        break missingId;
      }

      id = R.id.itemTagLayout;
      RelativeLayout itemTagLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemTagLayout == null) {
        break missingId;
      }

      id = R.id.ivIndicatorChecked;
      ImageView ivIndicatorChecked = ViewBindings.findChildViewById(rootView, id);
      if (ivIndicatorChecked == null) {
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

      id = R.id.tvItemUM;
      TextView tvItemUM = ViewBindings.findChildViewById(rootView, id);
      if (tvItemUM == null) {
        break missingId;
      }

      id = R.id.tvItemUpcCodeLabel;
      TextView tvItemUpcCodeLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvItemUpcCodeLabel == null) {
        break missingId;
      }

      id = R.id.tvItemUpcCodeValue;
      TextView tvItemUpcCodeValue = ViewBindings.findChildViewById(rootView, id);
      if (tvItemUpcCodeValue == null) {
        break missingId;
      }

      id = R.id.tvItemWeight;
      TextView tvItemWeight = ViewBindings.findChildViewById(rootView, id);
      if (tvItemWeight == null) {
        break missingId;
      }

      id = R.id.tvQuantity;
      TextView tvQuantity = ViewBindings.findChildViewById(rootView, id);
      if (tvQuantity == null) {
        break missingId;
      }

      // Reached only when no lookup broke out; the root must be a RelativeLayout or the cast
      // throws ClassCastException.
      return new TruckSummaryRowBinding((RelativeLayout) rootView, divider, iconInfoWeight,
          infoWeight, itemContent, itemLayout, itemTagLayout, ivIndicatorChecked, tvItemCode,
          tvItemName, tvItemUM, tvItemUpcCodeLabel, tvItemUpcCodeValue, tvItemWeight, tvQuantity);
    }
    // Maps the failed id to its full resource name so the thrown NullPointerException identifies
    // which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
