/*
 * Declares the data-binding type for the receive_review_po_row layout: typed fields for its views
 * plus static factories. Each factory without a component argument delegates to its counterpart
 * using DataBindingUtil's default component, and the counterparts let ViewDataBinding inflate or
 * bind the layout by its resource id. The concrete binding those calls produce fills the fields
 * through the protected constructor.
 */
package com.nortevik.wms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.nortevik.wms.R;

public abstract class ReceiveReviewPoRowBinding extends ViewDataBinding {
  @NonNull
  public final TextView date;

  @NonNull
  public final TextView importId;

  @NonNull
  public final RelativeLayout layoutReceiveItem;

  @NonNull
  public final TextView receiveBy;

  @NonNull
  public final TextView receiveId;

  @NonNull
  public final TextView vendorName;

  /**
   * Receives views already resolved by the subclass; _localFieldCount tells ViewDataBinding how
   * many observable fields to track.
   */
  protected ReceiveReviewPoRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView date, TextView importId, RelativeLayout layoutReceiveItem, TextView receiveBy,
      TextView receiveId, TextView vendorName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.date = date;
    this.importId = importId;
    this.layoutReceiveItem = layoutReceiveItem;
    this.receiveBy = receiveBy;
    this.receiveId = receiveId;
    this.vendorName = vendorName;
  }

  @NonNull
  public static ReceiveReviewPoRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is looked up on each call, so one set by DataBindingUtil before
    // inflation is used here.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The binding component is passed as an Object.
   */
  @Deprecated
  @NonNull
  public static ReceiveReviewPoRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout through ViewDataBinding, which also creates the binding for it;
    // attachToRoot set true with a container returns the binding but attaches its root to root.
    return ViewDataBinding.<ReceiveReviewPoRowBinding>inflateInternal(inflater, R.layout.receive_review_po_row, root, attachToRoot, component);
  }

  @NonNull
  public static ReceiveReviewPoRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no parent, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The binding component is passed as an Object.
   */
  @Deprecated
  @NonNull
  public static ReceiveReviewPoRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ReceiveReviewPoRowBinding>inflateInternal(inflater, R.layout.receive_review_po_row, null, false, component);
  }

  /**
   * Carries no NonNull annotation, unlike the inflate methods.
   */
  public static ReceiveReviewPoRowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The binding component is passed as an Object.
   */
  @Deprecated
  public static ReceiveReviewPoRowBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view by the layout id; the result is cast, so a view from another layout
    // cannot yield this type.
    return (ReceiveReviewPoRowBinding)bind(component, view, R.layout.receive_review_po_row);
  }
}
