/*
 * Holds final, non-null references to the views of the fragment_job_card layout, so callers reach
 * widgets as fields instead of looking them up by id. The constructor stores each view it is given
 * unchanged and passes the binding component, root and local field count to ViewDataBinding. The
 * static inflate overloads inflate that layout, and the bind overloads wrap a view that was
 * already inflated. The overloads without a component use DataBindingUtil's default component.
 */
package com.nortevik.wms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SearchView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.nortevik.wms.R;

public abstract class FragmentJobCardBinding extends ViewDataBinding {
  /**
   * Capitalised, unlike the other fields, so it must be written with exactly this case, as must
   * Sorts.
   */
  @NonNull
  public final LinearLayout Filters;

  @NonNull
  public final LinearLayout Sorts;

  @NonNull
  public final AppCompatButton actionChronometer;

  @NonNull
  public final TextView alertTitle;

  @NonNull
  public final TextView alertTitleFilter;

  @NonNull
  public final RelativeLayout baseJobCard;

  /**
   * A Chronometer, so the elapsed time it shows depends on its base and on whether it has been
   * started, not on any text set on it.
   */
  @NonNull
  public final Chronometer cmTimeLog;

  @NonNull
  public final TextView codeJobCardDetail;

  @NonNull
  public final TextView diffSummary;

  @NonNull
  public final View divider;

  @NonNull
  public final RelativeLayout filterLayout;

  @NonNull
  public final ImageView iconClear;

  @NonNull
  public final ImageView iconClose;

  @NonNull
  public final ImageView iconSortCode;

  @NonNull
  public final LinearLayout layoutFilterStatus;

  @NonNull
  public final LinearLayout layoutQty;

  @NonNull
  public final LinearLayout layoutQtyDiff;

  @NonNull
  public final LinearLayout layoutRow1;

  @NonNull
  public final RelativeLayout layoutSearch;

  @NonNull
  public final RelativeLayout layoutSummary;

  @NonNull
  public final RelativeLayout layoutTimer;

  @NonNull
  public final View lineAfterUnderTimeLog;

  @NonNull
  public final LinearLayout listStatus;

  @NonNull
  public final RelativeLayout loading;

  @NonNull
  public final TextView optionApprove;

  @NonNull
  public final TextView productionLabel;

  @NonNull
  public final ProgressBar progressBarCyclic;

  @NonNull
  public final TextView quantitySummary;

  @NonNull
  public final RecyclerView recyclerJobCards;

  @NonNull
  public final RecyclerView recyclerTimeLogs;

  @NonNull
  public final ImageView refreshJobCards;

  /**
   * Typed as the framework android.widget.SearchView from the imports, not the AndroidX
   * SearchView, so code using this field gets the platform query API.
   */
  @NonNull
  public final SearchView search;

  @NonNull
  public final ImageView sort;

  @NonNull
  public final LinearLayout sortClear;

  @NonNull
  public final LinearLayout sortCode;

  @NonNull
  public final RelativeLayout sortDescending;

  @NonNull
  public final RelativeLayout sortLayout;

  @NonNull
  public final LinearLayout sortName;

  @NonNull
  public final ImageView statusFilter;

  /**
   * The framework android.widget.Switch, not a Material or AppCompat switch, so only the platform
   * checked-state API is available through this field.
   */
  @NonNull
  public final Switch switchDescending;

  @NonNull
  public final TextView textView;

  @NonNull
  public final RelativeLayout timeLogLayout;

  @NonNull
  public final LinearLayout title;

  @NonNull
  public final RelativeLayout topBar;

  @NonNull
  public final TextView tvClear;

  @NonNull
  public final TextView tvSortCode;

  @NonNull
  public final TextView tvSubModule;

  @NonNull
  public final LinearLayout under;

  @NonNull
  public final LinearLayout underFilter;

  @NonNull
  public final RelativeLayout underTimeLog;

  /**
   * The parameters come in the same order as the field declarations, uppercase names first, and
   * each one is stored unchanged. Passing views in a different order would assign them to the
   * wrong fields, or fail at the call site where the types differ.
   */
  protected FragmentJobCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout Filters, LinearLayout Sorts, AppCompatButton actionChronometer,
      TextView alertTitle, TextView alertTitleFilter, RelativeLayout baseJobCard,
      Chronometer cmTimeLog, TextView codeJobCardDetail, TextView diffSummary, View divider,
      RelativeLayout filterLayout, ImageView iconClear, ImageView iconClose, ImageView iconSortCode,
      LinearLayout layoutFilterStatus, LinearLayout layoutQty, LinearLayout layoutQtyDiff,
      LinearLayout layoutRow1, RelativeLayout layoutSearch, RelativeLayout layoutSummary,
      RelativeLayout layoutTimer, View lineAfterUnderTimeLog, LinearLayout listStatus,
      RelativeLayout loading, TextView optionApprove, TextView productionLabel,
      ProgressBar progressBarCyclic, TextView quantitySummary, RecyclerView recyclerJobCards,
      RecyclerView recyclerTimeLogs, ImageView refreshJobCards, SearchView search, ImageView sort,
      LinearLayout sortClear, LinearLayout sortCode, RelativeLayout sortDescending,
      RelativeLayout sortLayout, LinearLayout sortName, ImageView statusFilter,
      Switch switchDescending, TextView textView, RelativeLayout timeLogLayout, LinearLayout title,
      RelativeLayout topBar, TextView tvClear, TextView tvSortCode, TextView tvSubModule,
      LinearLayout under, LinearLayout underFilter, RelativeLayout underTimeLog) {
    // The superclass keeps the root and component and uses _localFieldCount to size its tracking
    // of observable fields. It must run first, as Java requires, before any field here is set.
    super(_bindingComponent, _root, _localFieldCount);
    this.Filters = Filters;
    this.Sorts = Sorts;
    this.actionChronometer = actionChronometer;
    this.alertTitle = alertTitle;
    this.alertTitleFilter = alertTitleFilter;
    this.baseJobCard = baseJobCard;
    this.cmTimeLog = cmTimeLog;
    this.codeJobCardDetail = codeJobCardDetail;
    this.diffSummary = diffSummary;
    this.divider = divider;
    this.filterLayout = filterLayout;
    this.iconClear = iconClear;
    this.iconClose = iconClose;
    this.iconSortCode = iconSortCode;
    this.layoutFilterStatus = layoutFilterStatus;
    this.layoutQty = layoutQty;
    this.layoutQtyDiff = layoutQtyDiff;
    this.layoutRow1 = layoutRow1;
    this.layoutSearch = layoutSearch;
    this.layoutSummary = layoutSummary;
    this.layoutTimer = layoutTimer;
    this.lineAfterUnderTimeLog = lineAfterUnderTimeLog;
    this.listStatus = listStatus;
    this.loading = loading;
    this.optionApprove = optionApprove;
    this.productionLabel = productionLabel;
    this.progressBarCyclic = progressBarCyclic;
    this.quantitySummary = quantitySummary;
    this.recyclerJobCards = recyclerJobCards;
    this.recyclerTimeLogs = recyclerTimeLogs;
    this.refreshJobCards = refreshJobCards;
    this.search = search;
    this.sort = sort;
    this.sortClear = sortClear;
    this.sortCode = sortCode;
    this.sortDescending = sortDescending;
    this.sortLayout = sortLayout;
    this.sortName = sortName;
    this.statusFilter = statusFilter;
    this.switchDescending = switchDescending;
    this.textView = textView;
    this.timeLogLayout = timeLogLayout;
    this.title = title;
    this.topBar = topBar;
    this.tvClear = tvClear;
    this.tvSortCode = tvSortCode;
    this.tvSubModule = tvSubModule;
    this.under = under;
    this.underFilter = underFilter;
    this.underTimeLog = underTimeLog;
  }

  @NonNull
  public static FragmentJobCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component. With attachToRoot true, the inflated layout is added
    // to root. With false, root is only used to resolve the layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentJobCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The type argument lets inflateInternal return the binding for R.layout.fragment_job_card
    // typed as this class, with no cast at the call site.
    return ViewDataBinding.<FragmentJobCardBinding>inflateInternal(inflater, R.layout.fragment_job_card, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentJobCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the top view of the layout is not attached anywhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentJobCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the layout parameters of the root view are not resolved
    // against any container.
    return ViewDataBinding.<FragmentJobCardBinding>inflateInternal(inflater, R.layout.fragment_job_card, null, false, component);
  }

  /**
   * view should be the root of an inflated fragment_job_card layout, and the binding for it is
   * built against the default component.
   */
  public static FragmentJobCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentJobCardBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because the inherited static bind returns the general ViewDataBinding
    // type, even though the layout id fixes the concrete binding.
    return (FragmentJobCardBinding)bind(component, view, R.layout.fragment_job_card);
  }
}
