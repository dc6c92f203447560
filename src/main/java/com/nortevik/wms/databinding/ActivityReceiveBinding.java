/*
 * Exposes the receiving screen's views from R.layout.activity_receive as typed final fields, with
 * static factories to create or attach an instance. inflate builds a new tree and bind wraps a
 * tree already inflated from this layout. The overloads without a component supply
 * DataBindingUtil.getDefaultComponent() and call the deprecated ones, which hand off to
 * ViewDataBinding. That superclass produces the concrete subclass, which finds each view and
 * passes it to the protected constructor, the only place these 33 fields are assigned.
 */
package com.nortevik.wms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.legacy.widget.Space;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.nortevik.wms.R;

public abstract class ActivityReceiveBinding extends ViewDataBinding {
  @NonNull
  public final TextView addressReceive;

  @NonNull
  public final RelativeLayout baseReceive;

  /**
   * btnInfo, btnOpenPO and btnStartReceive are all MaterialButtons, so only their constructor
   * position tells them apart.
   */
  @NonNull
  public final MaterialButton btnInfo;

  @NonNull
  public final MaterialButton btnOpenPO;

  @NonNull
  public final MaterialButton btnStartReceive;

  @NonNull
  public final TextView cAccountId;

  @NonNull
  public final ImageView closeReceive;

  @NonNull
  public final TextView company;

  @NonNull
  public final TextView contact;

  @NonNull
  public final RelativeLayout detailReceive;

  @NonNull
  public final TextView email;

  @NonNull
  public final CheckBox filterOpenPO;

  @NonNull
  public final RelativeLayout infoLayout;

  @NonNull
  public final LinearLayout infoReceiveTab;

  @NonNull
  public final TextView lastPODate;

  @NonNull
  public final TextView lastPODateLabel;

  @NonNull
  public final RelativeLayout layoutMain;

  @NonNull
  public final RelativeLayout layoutSearch;

  @NonNull
  public final View lineDivider;

  @NonNull
  public final TextView loadingText;

  @NonNull
  public final RelativeLayout loadingView;

  @NonNull
  public final TextView nextPODate;

  @NonNull
  public final TextView nextPODateLabel;

  @NonNull
  public final TextView phone;

  @NonNull
  public final RelativeLayout poLayout;

  @NonNull
  public final ProgressBar progressBarCyclic;

  /**
   * recyclerPO and recyclerReceive share the RecyclerView type; only the constructor's parameter
   * order keeps them apart.
   */
  @NonNull
  public final RecyclerView recyclerPO;

  @NonNull
  public final RecyclerView recyclerReceive;

  @NonNull
  public final ImageView scanIconReceive;

  /**
   * This is the AppCompat SearchView, so its query listeners must be that class's own nested
   * types, not those of android.widget.SearchView.
   */
  @NonNull
  public final SearchView searchReceive;

  /**
   * Space here is the androidx.legacy widget, not android.widget.Space.
   */
  @NonNull
  public final Space space;

  @NonNull
  public final Space space2;

  @NonNull
  public final RelativeLayout topViewReceive;

  /**
   * Stores each located view in the order the fields are declared. Eleven parameters are TextViews
   * and eight are RelativeLayouts, so a subclass that swaps two same-typed arguments still
   * compiles but wires a field to the wrong view.
   */
  protected ActivityReceiveBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView addressReceive, RelativeLayout baseReceive, MaterialButton btnInfo,
      MaterialButton btnOpenPO, MaterialButton btnStartReceive, TextView cAccountId,
      ImageView closeReceive, TextView company, TextView contact, RelativeLayout detailReceive,
      TextView email, CheckBox filterOpenPO, RelativeLayout infoLayout,
      LinearLayout infoReceiveTab, TextView lastPODate, TextView lastPODateLabel,
      RelativeLayout layoutMain, RelativeLayout layoutSearch, View lineDivider, TextView loadingText,
      RelativeLayout loadingView, TextView nextPODate, TextView nextPODateLabel, TextView phone,
      RelativeLayout poLayout, ProgressBar progressBarCyclic, RecyclerView recyclerPO,
      RecyclerView recyclerReceive, ImageView scanIconReceive, SearchView searchReceive,
      Space space, Space space2, RelativeLayout topViewReceive) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addressReceive = addressReceive;
    this.baseReceive = baseReceive;
    this.btnInfo = btnInfo;
    this.btnOpenPO = btnOpenPO;
    this.btnStartReceive = btnStartReceive;
    this.cAccountId = cAccountId;
    this.closeReceive = closeReceive;
    this.company = company;
    this.contact = contact;
    this.detailReceive = detailReceive;
    this.email = email;
    this.filterOpenPO = filterOpenPO;
    this.infoLayout = infoLayout;
    this.infoReceiveTab = infoReceiveTab;
    this.lastPODate = lastPODate;
    this.lastPODateLabel = lastPODateLabel;
    this.layoutMain = layoutMain;
    this.layoutSearch = layoutSearch;
    this.lineDivider = lineDivider;
    this.loadingText = loadingText;
    this.loadingView = loadingView;
    this.nextPODate = nextPODate;
    this.nextPODateLabel = nextPODateLabel;
    this.phone = phone;
    this.poLayout = poLayout;
    this.progressBarCyclic = progressBarCyclic;
    this.recyclerPO = recyclerPO;
    this.recyclerReceive = recyclerReceive;
    this.scanIconReceive = scanIconReceive;
    this.searchReceive = searchReceive;
    this.space = space;
    this.space2 = space2;
    this.topViewReceive = topViewReceive;
  }

  @NonNull
  public static ActivityReceiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component; with attachToRoot false, root only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityReceiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_receive and returns the binding created for its
    // root, typed as this class.
    return ViewDataBinding.<ActivityReceiveBinding>inflateInternal(inflater, R.layout.activity_receive, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityReceiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityReceiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the new root gets no parent layout parameters and stays
    // detached until the caller adds it.
    return ViewDataBinding.<ActivityReceiveBinding>inflateInternal(inflater, R.layout.activity_receive, null, false, component);
  }

  public static ActivityReceiveBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityReceiveBinding bind(@NonNull View view, @Nullable Object component) {
    // The superclass result is cast to this type, so the call fits only a view whose tree came
    // from R.layout.activity_receive.
    return (ActivityReceiveBinding)bind(component, view, R.layout.activity_receive);
  }
}
