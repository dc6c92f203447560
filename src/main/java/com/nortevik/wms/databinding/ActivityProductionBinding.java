/*
 * Gives typed, final references to each view of the production screen layout,
 * R.layout.activity_production, and static ways to obtain them. Callers either build a new tree
 * through inflate or attach to a tree already inflated from that layout through bind. Both paths
 * go through ViewDataBinding, which creates the concrete subclass; that subclass locates the views
 * and passes them to the protected constructor. The overloads without a component argument fill in
 * DataBindingUtil.getDefaultComponent() and delegate to the deprecated ones, so every route ends
 * in inflateInternal or the superclass bind.
 */
package com.nortevik.wms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.nortevik.wms.R;

/**
 * Abstract, so instances only come from a subclass that supplies the located views; each field is
 * set once in the constructor and never reassigned.
 */
public abstract class ActivityProductionBinding extends ViewDataBinding {
  /**
   * The field keeps the capital first letter of its view id, R.id.BackProduction, so references
   * must use that exact case.
   */
  @NonNull
  public final ImageView BackProduction;

  @NonNull
  public final RelativeLayout baseProduction;

  @NonNull
  public final View divider;

  @NonNull
  public final LinearLayout iconBOM;

  @NonNull
  public final LinearLayout iconJobCard;

  @NonNull
  public final LinearLayout iconWorkOrder;

  @NonNull
  public final TextView loadingText;

  @NonNull
  public final RelativeLayout loadingView;

  @NonNull
  public final LinearLayout menuProduction;

  @NonNull
  public final TextView productionLabel;

  /**
   * Holds the view whose id is progressBar_cyclic; the underscore is dropped in the field name.
   */
  @NonNull
  public final ProgressBar progressBarCyclic;

  @NonNull
  public final RelativeLayout topBar;

  /**
   * A subclass must pass the views in exactly this parameter order. Four parameters are
   * LinearLayouts and three are RelativeLayouts, so swapping two of the same type still compiles
   * but points a field at the wrong view.
   */
  protected ActivityProductionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView BackProduction, RelativeLayout baseProduction, View divider, LinearLayout iconBOM,
      LinearLayout iconJobCard, LinearLayout iconWorkOrder, TextView loadingText,
      RelativeLayout loadingView, LinearLayout menuProduction, TextView productionLabel,
      ProgressBar progressBarCyclic, RelativeLayout topBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.BackProduction = BackProduction;
    this.baseProduction = baseProduction;
    this.divider = divider;
    this.iconBOM = iconBOM;
    this.iconJobCard = iconJobCard;
    this.iconWorkOrder = iconWorkOrder;
    this.loadingText = loadingText;
    this.loadingView = loadingView;
    this.menuProduction = menuProduction;
    this.productionLabel = productionLabel;
    this.progressBarCyclic = progressBarCyclic;
    this.topBar = topBar;
  }

  @NonNull
  public static ActivityProductionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only lends layout parameters to the new tree; the annotation
    // allows a null root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityProductionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityProductionBinding>inflateInternal(inflater, R.layout.activity_production, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityProductionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityProductionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityProductionBinding>inflateInternal(inflater, R.layout.activity_production, null, false, component);
  }

  public static ActivityProductionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityProductionBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityProductionBinding)bind(component, view, R.layout.activity_production);
  }
}
