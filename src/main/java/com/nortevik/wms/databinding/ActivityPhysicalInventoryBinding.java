/*
 * Gives the physical inventory screen typed access to its views, so screen code reads fields
 * instead of calling findViewById repeatedly. Both inflate overloads build the tree from
 * R.layout.activity_physical_inventory and pass its root to bind. bind looks up each required ID,
 * then builds the instance through the private constructor. If an ID is not found, bind throws,
 * naming the first missing view. Each field is final, so a binding keeps the views that existed
 * when bind ran and never sees later replacements.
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

public final class ActivityPhysicalInventoryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final LinearLayout iconBlindCount;

  @NonNull
  public final LinearLayout iconCycleCount;

  @NonNull
  public final LinearLayout iconPhysicalInv;

  @NonNull
  public final View lineDivider;

  @NonNull
  public final LinearLayout menuLayout;

  /**
   * This is the same object as rootView and getRoot(), because bind gets it by casting the root
   * rather than by a lookup.
   */
  @NonNull
  public final RelativeLayout menuView;

  @NonNull
  public final TextView productionLabel;

  @NonNull
  public final RelativeLayout topBar;

  private ActivityPhysicalInventoryBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView backButton, @NonNull LinearLayout iconBlindCount,
      @NonNull LinearLayout iconCycleCount, @NonNull LinearLayout iconPhysicalInv,
      @NonNull View lineDivider, @NonNull LinearLayout menuLayout, @NonNull RelativeLayout menuView,
      @NonNull TextView productionLabel, @NonNull RelativeLayout topBar) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.iconBlindCount = iconBlindCount;
    this.iconCycleCount = iconCycleCount;
    this.iconPhysicalInv = iconPhysicalInv;
    this.lineDivider = lineDivider;
    this.menuLayout = menuLayout;
    this.menuView = menuView;
    this.productionLabel = productionLabel;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPhysicalInventoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhysicalInventoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is still passed so the inflater can build layout params for the root. Attaching is
    // done by addView below, not by the inflater.
    View root = inflater.inflate(R.layout.activity_physical_inventory, parent, false);
    // With attachToParent true, parent must be non-null, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPhysicalInventoryBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      // Lookups run in field order, so when several views are missing only the first one in this
      // order is reported.
      id = R.id.backButton;
      // findChildViewById returns whatever view type the variable declares. If the view under this
      // ID has another type, this assignment throws ClassCastException instead of taking the
      // missing-view path.
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.iconBlindCount;
      LinearLayout iconBlindCount = ViewBindings.findChildViewById(rootView, id);
      if (iconBlindCount == null) {
        break missingId;
      }

      id = R.id.iconCycleCount;
      LinearLayout iconCycleCount = ViewBindings.findChildViewById(rootView, id);
      if (iconCycleCount == null) {
        break missingId;
      }

      id = R.id.iconPhysicalInv;
      LinearLayout iconPhysicalInv = ViewBindings.findChildViewById(rootView, id);
      if (iconPhysicalInv == null) {
        break missingId;
      }

      id = R.id.lineDivider;
      View lineDivider = ViewBindings.findChildViewById(rootView, id);
      if (lineDivider == null) {
        break missingId;
      }

      id = R.id.menuLayout;
      LinearLayout menuLayout = ViewBindings.findChildViewById(rootView, id);
      if (menuLayout == null) {
        break missingId;
      }

      // findChildViewById searches only the root's descendants and cannot return the root itself,
      // so the root is cast instead. A root that is not a RelativeLayout throws ClassCastException
      // here.
      RelativeLayout menuView = (RelativeLayout) rootView;

      id = R.id.productionLabel;
      TextView productionLabel = ViewBindings.findChildViewById(rootView, id);
      if (productionLabel == null) {
        break missingId;
      }

      id = R.id.topBar;
      RelativeLayout topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      // The root is cast again for the private rootView field, so rootView and menuView end up as
      // one object.
      return new ActivityPhysicalInventoryBinding((RelativeLayout) rootView, backButton,
          iconBlindCount, iconCycleCount, iconPhysicalInv, lineDivider, menuLayout, menuView,
          productionLabel, topBar);
    }
    // For example: "Missing required view with ID: com.nortevik.wms:id/backButton".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
