/*
 * Gives typed, final references to the views of the receive-review layout,
 * R.layout.activity_receive_review, with static factories that create or attach an instance.
 * inflate builds a new view tree, and bind wraps a tree already inflated from that layout. The
 * overloads without a component pass DataBindingUtil.getDefaultComponent() to the deprecated ones,
 * which call into ViewDataBinding. That superclass produces the concrete subclass that locates
 * every view and hands it to the protected constructor, the only place the fields are assigned.
 * Many names match ActivityReceiveBinding, but several of them carry different types here.
 */
package com.nortevik.wms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.SearchView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;
import com.nortevik.wms.R;

public abstract class ActivityReceiveReviewBinding extends ViewDataBinding {
  @NonNull
  public final TextView addressReceive;

  @NonNull
  public final TextView amount;

  @NonNull
  public final TextView amountLabel;

  @NonNull
  public final RelativeLayout baseReceiveReview;

  @NonNull
  public final MaterialButton btnInfo;

  @NonNull
  public final MaterialButton btnItems;

  /**
   * btnStartReview is an AppCompatButton, unlike btnInfo and btnItems, which are MaterialButtons.
   */
  @NonNull
  public final AppCompatButton btnStartReview;

  @NonNull
  public final TextView cAccountId;

  @NonNull
  public final TextView cAccountIdLabel;

  @NonNull
  public final ImageView closeReceive;

  @NonNull
  public final TextView company;

  @NonNull
  public final RelativeLayout detailReceive;

  @NonNull
  public final TextView email;

  /**
   * Typed as AutoCompleteTextView, so callers get that class's methods, such as setAdapter and
   * getText; the same holds for vendorSpinner.
   */
  @NonNull
  public final AutoCompleteTextView employeeSpinner;

  @NonNull
  public final RelativeLayout filters;

  /**
   * infoLayout is a ScrollView here, while the field of the same name in ActivityReceiveBinding is
   * a RelativeLayout, so code shared by both screens cannot treat them as one type.
   */
  @NonNull
  public final ScrollView infoLayout;

  @NonNull
  public final LinearLayout infoReceiveTab;

  @NonNull
  public final TextView labelVendor;

  @NonNull
  public final TextView lastPODate;

  @NonNull
  public final TextView lastPODateLabel;

  @NonNull
  public final RelativeLayout layoutFilterEmployee;

  @NonNull
  public final RelativeLayout layoutFilterVendor;

  /**
   * layoutMain is a LinearLayout here, not a RelativeLayout as in ActivityReceiveBinding.
   */
  @NonNull
  public final LinearLayout layoutMain;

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

  @NonNull
  public final TextView receiveBy;

  @NonNull
  public final TextView receiveByLabel;

  @NonNull
  public final RecyclerView recyclerPO;

  /**
   * recyclerPO and recyclerReceiveReview are both RecyclerViews; only their constructor position
   * tells which is which.
   */
  @NonNull
  public final RecyclerView recyclerReceiveReview;

  @NonNull
  public final TextView refNumber;

  @NonNull
  public final TextView refNumberLabel;

  /**
   * The AppCompat SearchView, whose listener interfaces differ from those of
   * android.widget.SearchView.
   */
  @NonNull
  public final SearchView searchReceive;

  /**
   * textInputLayoutEmployee and textInputLayoutVendor share the TextInputLayout type and are told
   * apart only by their position among the constructor's parameters.
   */
  @NonNull
  public final TextInputLayout textInputLayoutEmployee;

  @NonNull
  public final TextInputLayout textInputLayoutVendor;

  @NonNull
  public final RelativeLayout topViewReceive;

  @NonNull
  public final AutoCompleteTextView vendorSpinner;

  /**
   * Stores each located view once, in the order the fields are declared. Many parameters share a
   * type, such as the RelativeLayouts for the filters, containers and loading view, so a mix-up
   * between same-typed arguments compiles and only shows at run time as the wrong view in a field.
   */
  protected ActivityReceiveReviewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView addressReceive, TextView amount, TextView amountLabel,
      RelativeLayout baseReceiveReview, MaterialButton btnInfo, MaterialButton btnItems,
      AppCompatButton btnStartReview, TextView cAccountId, TextView cAccountIdLabel,
      ImageView closeReceive, TextView company, RelativeLayout detailReceive, TextView email,
      AutoCompleteTextView employeeSpinner, RelativeLayout filters, ScrollView infoLayout,
      LinearLayout infoReceiveTab, TextView labelVendor, TextView lastPODate,
      TextView lastPODateLabel, RelativeLayout layoutFilterEmployee,
      RelativeLayout layoutFilterVendor, LinearLayout layoutMain, View lineDivider,
      TextView loadingText, RelativeLayout loadingView, TextView nextPODate,
      TextView nextPODateLabel, TextView phone, RelativeLayout poLayout,
      ProgressBar progressBarCyclic, TextView receiveBy, TextView receiveByLabel,
      RecyclerView recyclerPO, RecyclerView recyclerReceiveReview, TextView refNumber,
      TextView refNumberLabel, SearchView searchReceive, TextInputLayout textInputLayoutEmployee,
      TextInputLayout textInputLayoutVendor, RelativeLayout topViewReceive,
      AutoCompleteTextView vendorSpinner) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addressReceive = addressReceive;
    this.amount = amount;
    this.amountLabel = amountLabel;
    this.baseReceiveReview = baseReceiveReview;
    this.btnInfo = btnInfo;
    this.btnItems = btnItems;
    this.btnStartReview = btnStartReview;
    this.cAccountId = cAccountId;
    this.cAccountIdLabel = cAccountIdLabel;
    this.closeReceive = closeReceive;
    this.company = company;
    this.detailReceive = detailReceive;
    this.email = email;
    this.employeeSpinner = employeeSpinner;
    this.filters = filters;
    this.infoLayout = infoLayout;
    this.infoReceiveTab = infoReceiveTab;
    this.labelVendor = labelVendor;
    this.lastPODate = lastPODate;
    this.lastPODateLabel = lastPODateLabel;
    this.layoutFilterEmployee = layoutFilterEmployee;
    this.layoutFilterVendor = layoutFilterVendor;
    this.layoutMain = layoutMain;
    this.lineDivider = lineDivider;
    this.loadingText = loadingText;
    this.loadingView = loadingView;
    this.nextPODate = nextPODate;
    this.nextPODateLabel = nextPODateLabel;
    this.phone = phone;
    this.poLayout = poLayout;
    this.progressBarCyclic = progressBarCyclic;
    this.receiveBy = receiveBy;
    this.receiveByLabel = receiveByLabel;
    this.recyclerPO = recyclerPO;
    this.recyclerReceiveReview = recyclerReceiveReview;
    this.refNumber = refNumber;
    this.refNumberLabel = refNumberLabel;
    this.searchReceive = searchReceive;
    this.textInputLayoutEmployee = textInputLayoutEmployee;
    this.textInputLayoutVendor = textInputLayoutVendor;
    this.topViewReceive = topViewReceive;
    this.vendorSpinner = vendorSpinner;
  }

  @NonNull
  public static ActivityReceiveReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component; when attachToRoot is false, root only lends layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityReceiveReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_receive_review and returns the binding created
    // for its root, typed as this class.
    return ViewDataBinding.<ActivityReceiveReviewBinding>inflateInternal(inflater, R.layout.activity_receive_review, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityReceiveReviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityReceiveReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false leaves the new root detached and without parent layout parameters
    // until the caller adds it somewhere.
    return ViewDataBinding.<ActivityReceiveReviewBinding>inflateInternal(inflater, R.layout.activity_receive_review, null, false, component);
  }

  public static ActivityReceiveReviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityReceiveReviewBinding bind(@NonNull View view, @Nullable Object component) {
    // The superclass result is cast to this class, so only a view whose tree was inflated from
    // R.layout.activity_receive_review fits this call.
    return (ActivityReceiveReviewBinding)bind(component, view, R.layout.activity_receive_review);
  }
}
