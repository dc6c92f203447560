/*
 * Declares the data binding holder for the transaction row layout: its eleven views as public
 * fields, plus static inflate and bind entry points. Each overload without a component passes
 * DataBindingUtil's default component to a deprecated overload that takes one. Those delegate to
 * ViewDataBinding with the transaction_row layout ID, which builds the concrete subclass,
 * TransactionRowBindingImpl, so callers receive this abstract type with every view already
 * resolved.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.nortevik.wms.R;

public abstract class TransactionRowBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout layoutTransactionItem;

  @NonNull
  public final TextView moduleName;

  @NonNull
  public final TextView reference;

  @NonNull
  public final TextView referenceLabel;

  @NonNull
  public final LinearLayout referenceLayout;

  @NonNull
  public final TextView sentAt;

  @NonNull
  public final TextView sentAtLabel;

  @NonNull
  public final LinearLayout sentAtLayout;

  @NonNull
  public final TextView status;

  @NonNull
  public final TextView statusLabel;

  @NonNull
  public final LinearLayout statusLayout;

  /**
   * Receives views already located by the subclass; _localFieldCount tells ViewDataBinding how
   * many observable local fields it must track.
   */
  protected TransactionRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout layoutTransactionItem, TextView moduleName, TextView reference,
      TextView referenceLabel, LinearLayout referenceLayout, TextView sentAt, TextView sentAtLabel,
      LinearLayout sentAtLayout, TextView status, TextView statusLabel, LinearLayout statusLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutTransactionItem = layoutTransactionItem;
    this.moduleName = moduleName;
    this.reference = reference;
    this.referenceLabel = referenceLabel;
    this.referenceLayout = referenceLayout;
    this.sentAt = sentAt;
    this.sentAtLabel = sentAtLabel;
    this.sentAtLayout = sentAtLayout;
    this.status = status;
    this.statusLabel = statusLabel;
    this.statusLayout = statusLayout;
  }

  @NonNull
  public static TransactionRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TransactionRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload ends here; root and attachToRoot follow LayoutInflater rules, so with
    // attachToRoot false the row gets the parent's layout params but is not added.
    return ViewDataBinding.<TransactionRowBinding>inflateInternal(inflater, R.layout.transaction_row, root, attachToRoot, component);
  }

  @NonNull
  public static TransactionRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TransactionRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and false, so the inflated row is neither attached nor given a parent's
    // layout params.
    return ViewDataBinding.<TransactionRowBinding>inflateInternal(inflater, R.layout.transaction_row, null, false, component);
  }

  @NonNull
  public static TransactionRowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TransactionRowBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view for this layout; the cast relies on the library returning the
    // binding generated for transaction_row.
    return (TransactionRowBinding)bind(component, view, R.layout.transaction_row);
  }
}
