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
import androidx.viewpager.widget.ViewPager;

import com.nortevik.wms.R;

/**
 * Typed view handles for R.layout.activity_dashboard. There is one final, non-null field for each
 * view with an id.
 */
public abstract class ActivityDashboardBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout baseDashboard;

  @NonNull
  public final ImageView btnCalendar;

  @NonNull
  public final ImageView btnLogout;

  @NonNull
  public final ImageView btnSettings;

  @NonNull
  public final ImageView btnSync;

  @NonNull
  public final LinearLayout dots;

  @NonNull
  public final RelativeLayout loadingView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RelativeLayout progressCatalog;

  @NonNull
  public final TextView textProgress;

  /**
   * This is androidx.viewpager.widget.ViewPager; page listeners and adapters must use that type.
   */
  @NonNull
  public final ViewPager viewPager;

  @NonNull
  public final TextView welcome;

  /**
   * Parameters are in alphabetical field order and must match the casts in the subclass. The four
   * buttons are all ImageView, so a misplaced argument compiles and only shows up as the wrong
   * view at run time.
   */
  protected ActivityDashboardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout baseDashboard, ImageView btnCalendar, ImageView btnLogout,
      ImageView btnSettings, ImageView btnSync, LinearLayout dots, RelativeLayout loadingView,
      ProgressBar progressBar, RelativeLayout progressCatalog, TextView textProgress,
      ViewPager viewPager, TextView welcome) {
    super(_bindingComponent, _root, _localFieldCount);
    this.baseDashboard = baseDashboard;
    this.btnCalendar = btnCalendar;
    this.btnLogout = btnLogout;
    this.btnSettings = btnSettings;
    this.btnSync = btnSync;
    this.dots = dots;
    this.loadingView = loadingView;
    this.progressBar = progressBar;
    this.progressCatalog = progressCatalog;
    this.textProgress = textProgress;
    this.viewPager = viewPager;
    this.welcome = welcome;
  }

  @NonNull
  public static ActivityDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form, using the default component. When attachToRoot is true, the
    // result is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityDashboardBinding>inflateInternal(inflater, R.layout.activity_dashboard, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach. The caller adds the root view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityDashboardBinding>inflateInternal(inflater, R.layout.activity_dashboard, null, false, component);
  }

  /**
   * The view must be the root of an inflated activity_dashboard layout.
   */
  public static ActivityDashboardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDashboardBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityDashboardBinding)bind(component, view, R.layout.activity_dashboard);
  }
}
