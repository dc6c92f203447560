/*
 * Gives typed access to the views of the truck_row layout. Either inflate overload builds the view
 * tree from R.layout.truck_row and hands its root to bind. bind looks up each required child by
 * id, stops at the first one that is absent, and otherwise packs the root and every child into a
 * new instance through the private constructor. Callers then read the public final fields and use
 * getRoot to place the row. The object keeps no other state, so one instance stays tied to the
 * single tree it was bound to.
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
import com.google.android.material.chip.Chip;
import com.nortevik.wms.R;

// Generated class from truck_row.xml.
public final class TruckRowBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept so getRoot can return it; bind casts the incoming view to
   * RelativeLayout before storing it here.
   */
  private final RelativeLayout rootView;

  public final ImageView ivTruck;

  public final LinearLayoutCompat truckAvailableCapabilityHeaderLayout;

  public final LinearLayoutCompat truckAvailableCapabilityIndicatorLayout;

  public final LinearLayoutCompat truckAvailableCapabilityLayout;

  public final LinearLayoutCompat truckCapabilityLayout;

  public final LinearLayoutCompat truckInvoiceInfoLayout;

  public final MaterialCardView truckItemLayout;

  /**
   * Spelled with its full package name, but it is the same LinearLayoutCompat type as the other
   * layout fields.
   */
  public final androidx.appcompat.widget.LinearLayoutCompat truckPlateLayout;

  public final TextView tvMaxWeight;

  public final TextView tvMaxWeightValue;

  public final Chip tvStatusLoaded;

  public final TextView tvTruckInvoiceQty;

  public final TextView tvTruckName;

  public final TextView tvTruckPercentageAvailableWeight;

  public final TextView tvTruckPlateLabel;

  public final TextView tvTruckPlateValue;

  public final TextView tvTruckStopQty;

  public final TextView tvWeight;

  /**
   * Private, so bind is the only way to get an instance, and every field is set to a view that
   * bind has already found to be non-null.
   */
  private TruckRowBinding(RelativeLayout rootView, ImageView ivTruck,
      LinearLayoutCompat truckAvailableCapabilityHeaderLayout,
      LinearLayoutCompat truckAvailableCapabilityIndicatorLayout,
      LinearLayoutCompat truckAvailableCapabilityLayout,
      LinearLayoutCompat truckCapabilityLayout, LinearLayoutCompat truckInvoiceInfoLayout,
      MaterialCardView truckItemLayout, androidx.appcompat.widget.LinearLayoutCompat truckPlateLayout,
      TextView tvMaxWeight, TextView tvMaxWeightValue, Chip tvStatusLoaded,
      TextView tvTruckInvoiceQty, TextView tvTruckName, TextView tvTruckPercentageAvailableWeight,
      TextView tvTruckPlateLabel, TextView tvTruckPlateValue, TextView tvTruckStopQty,
      TextView tvWeight) {
    this.rootView = rootView;
    this.ivTruck = ivTruck;
    this.truckAvailableCapabilityHeaderLayout = truckAvailableCapabilityHeaderLayout;
    this.truckAvailableCapabilityIndicatorLayout = truckAvailableCapabilityIndicatorLayout;
    this.truckAvailableCapabilityLayout = truckAvailableCapabilityLayout;
    this.truckCapabilityLayout = truckCapabilityLayout;
    this.truckInvoiceInfoLayout = truckInvoiceInfoLayout;
    this.truckItemLayout = truckItemLayout;
    this.truckPlateLayout = truckPlateLayout;
    this.tvMaxWeight = tvMaxWeight;
    this.tvMaxWeightValue = tvMaxWeightValue;
    this.tvStatusLoaded = tvStatusLoaded;
    this.tvTruckInvoiceQty = tvTruckInvoiceQty;
    this.tvTruckName = tvTruckName;
    this.tvTruckPercentageAvailableWeight = tvTruckPercentageAvailableWeight;
    this.tvTruckPlateLabel = tvTruckPlateLabel;
    this.tvTruckPlateValue = tvTruckPlateValue;
    this.tvTruckStopQty = tvTruckStopQty;
    this.tvWeight = tvWeight;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same view that was passed to bind, not a copy, so adding it to a parent moves
    // the whole bound tree.
    return rootView;
  }

  @NonNull
  public static TruckRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the row is inflated detached; with no parent the inflater
    // cannot build layout params from the root's layout_ attributes, so the caller must supply
    // params when adding the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TruckRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater even when attaching, so the returned view is the layout
    // root itself rather than the parent; a non-null parent still lets the inflater build matching
    // layout params.
    View root = inflater.inflate(R.layout.truck_row, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, and parent must then be non-null or this call
      // throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TruckRowBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup currently being tried, so after a break it names exactly the view
    // that was missing.
    int id;
    // The labelled block lets any failed lookup jump straight past the constructor call to the
    // error code below; falling through to the end only happens through the return.
    missingId: {
      id = R.id.ivTruck;
      // findChildViewById returns a generic View type, so Java casts to ImageView here; a view
      // with this id but a different class throws ClassCastException instead of taking the
      // missing-id path.
      ImageView ivTruck = ViewBindings.findChildViewById(rootView, id);
      if (ivTruck == null) {
        break missingId;
      }

      id = R.id.truckAvailableCapabilityHeaderLayout;
      LinearLayoutCompat truckAvailableCapabilityHeaderLayout = ViewBindings.findChildViewById(rootView, id);
      if (truckAvailableCapabilityHeaderLayout == null) {
        break missingId;
      }

      id = R.id.truckAvailableCapabilityIndicatorLayout;
      LinearLayoutCompat truckAvailableCapabilityIndicatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (truckAvailableCapabilityIndicatorLayout == null) {
        break missingId;
      }

      id = R.id.truckAvailableCapabilityLayout;
      LinearLayoutCompat truckAvailableCapabilityLayout = ViewBindings.findChildViewById(rootView, id);
      if (truckAvailableCapabilityLayout == null) {
        break missingId;
      }

      id = R.id.truckCapabilityLayout;
      LinearLayoutCompat truckCapabilityLayout = ViewBindings.findChildViewById(rootView, id);
      if (truckCapabilityLayout == null) {
        break missingId;
      }

      id = R.id.truckInvoiceInfoLayout;
      LinearLayoutCompat truckInvoiceInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (truckInvoiceInfoLayout == null) {
        break missingId;
      }

      id = R.id.truckItemLayout;
      MaterialCardView truckItemLayout = ViewBindings.findChildViewById(rootView, id);
      if (truckItemLayout == null) {
        break missingId;
      }

      id = R.id.truckPlateLayout;
      androidx.appcompat.widget.LinearLayoutCompat truckPlateLayout = ViewBindings.findChildViewById(rootView, id);
      if (truckPlateLayout == null) {
        break missingId;
      }

      id = R.id.tvMaxWeight;
      TextView tvMaxWeight = ViewBindings.findChildViewById(rootView, id);
      if (tvMaxWeight == null) {
        break missingId;
      }

      id = R.id.tvMaxWeightValue;
      TextView tvMaxWeightValue = ViewBindings.findChildViewById(rootView, id);
      if (tvMaxWeightValue == null) {
        break missingId;
      }

      id = R.id.tvStatusLoaded;
      Chip tvStatusLoaded = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusLoaded == null) {
        break missingId;
      }

      id = R.id.tvTruckInvoiceQty;
      TextView tvTruckInvoiceQty = ViewBindings.findChildViewById(rootView, id);
      if (tvTruckInvoiceQty == null) {
        break missingId;
      }

      id = R.id.tvTruckName;
      TextView tvTruckName = ViewBindings.findChildViewById(rootView, id);
      if (tvTruckName == null) {
        break missingId;
      }

      id = R.id.tvTruckPercentageAvailableWeight;
      TextView tvTruckPercentageAvailableWeight = ViewBindings.findChildViewById(rootView, id);
      if (tvTruckPercentageAvailableWeight == null) {
        break missingId;
      }

      id = R.id.tvTruckPlateLabel;
      TextView tvTruckPlateLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvTruckPlateLabel == null) {
        break missingId;
      }

      id = R.id.tvTruckPlateValue;
      TextView tvTruckPlateValue = ViewBindings.findChildViewById(rootView, id);
      if (tvTruckPlateValue == null) {
        break missingId;
      }

      id = R.id.tvTruckStopQty;
      TextView tvTruckStopQty = ViewBindings.findChildViewById(rootView, id);
      if (tvTruckStopQty == null) {
        break missingId;
      }

      id = R.id.tvWeight;
      TextView tvWeight = ViewBindings.findChildViewById(rootView, id);
      if (tvWeight == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the cast throws ClassCastException if the root
      // of the layout is not a RelativeLayout.
      return new TruckRowBinding((RelativeLayout) rootView, ivTruck,
          truckAvailableCapabilityHeaderLayout, truckAvailableCapabilityIndicatorLayout,
          truckAvailableCapabilityLayout, truckCapabilityLayout, truckInvoiceInfoLayout,
          truckItemLayout, truckPlateLayout, tvMaxWeight, tvMaxWeightValue, tvStatusLoaded,
          tvTruckInvoiceQty, tvTruckName, tvTruckPercentageAvailableWeight, tvTruckPlateLabel,
          tvTruckPlateValue, tvTruckStopQty, tvWeight);
    }
    // Turns the numeric id left in id into its full resource name, so the message names the view
    // rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException rather than returning null, which keeps
    // the @NonNull promise on bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
