package com.nortevik.wms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.nortevik.wms.R;

/**
 * Typed view handles for R.layout.activity_transaction. There is one final, non-null field for
 * each view with an id.
 */
public abstract class ActivityTransactionBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout baseTransaction;

  @NonNull
  public final MaterialButton btnCompleted;

  @NonNull
  public final MaterialButton btnPending;

  @NonNull
  public final ImageView closeTransaction;

  @NonNull
  public final TextView loadingText;

  @NonNull
  public final RelativeLayout loadingView;

  @NonNull
  public final RecyclerView recyclerTransactions;

  /**
   * Parameters are in alphabetical field order and must match the casts in the subclass. The two
   * buttons share a type, so swapping them compiles and only shows up as the wrong tab at run time.
   */
  protected ActivityTransactionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout baseTransaction, MaterialButton btnCompleted, MaterialButton btnPending,
      ImageView closeTransaction, TextView loadingText, RelativeLayout loadingView,
      RecyclerView recyclerTransactions) {
    super(_bindingComponent, _root, _localFieldCount);
    this.baseTransaction = baseTransaction;
    this.btnCompleted = btnCompleted;
    this.btnPending = btnPending;
    this.closeTransaction = closeTransaction;
    this.loadingText = loadingText;
    this.loadingView = loadingView;
    this.recyclerTransactions = recyclerTransactions;
  }

  @NonNull
  public static ActivityTransactionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form, using the default component. When attachToRoot is true, the
    // result is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTransactionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityTransactionBinding>inflateInternal(inflater, R.layout.activity_transaction, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTransactionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach. The caller adds the root view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTransactionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityTransactionBinding>inflateInternal(inflater, R.layout.activity_transaction, null, false, component);
  }

  /**
   * The view must be the root of an inflated activity_transaction layout.
   */
  public static ActivityTransactionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTransactionBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityTransactionBinding)bind(component, view, R.layout.activity_transaction);
  }
}
