/*
 * Declares a data-binding holder for the item_inquiry_item_row layout: nine public final view
 * fields plus static factories that inflate the layout or bind an existing view. Each overload
 * without a component argument fetches DataBindingUtil.getDefaultComponent() and forwards to the
 * deprecated overload that takes one. Every path therefore reaches ViewDataBinding.inflateInternal
 * or bind with R.layout.item_inquiry_item_row. The constructor is protected and only stores the
 * views it receives, so a subclass must supply them in the parameter order shown.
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

public abstract class ItemInquiryItemRowBinding extends ViewDataBinding {
  @NonNull
  public final TextView categoryItemInq;

  @NonNull
  public final TextView codeItemInq;

  @NonNull
  public final TextView inStock;

  @NonNull
  public final TextView inStockLabel;

  @NonNull
  public final RelativeLayout itemLayout;

  @NonNull
  public final RelativeLayout layoutItem;

  @NonNull
  public final TextView locationCode;

  @NonNull
  public final TextView nameDetailInq;

  @NonNull
  public final TextView unitTypeCode;

  /**
   * Views arrive already resolved and no lookup happens here, so the argument order alone decides
   * which view lands in which field; the component, root and observed-field count go up to
   * ViewDataBinding.
   */
  protected ItemInquiryItemRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView categoryItemInq, TextView codeItemInq, TextView inStock, TextView inStockLabel,
      RelativeLayout itemLayout, RelativeLayout layoutItem, TextView locationCode,
      TextView nameDetailInq, TextView unitTypeCode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.categoryItemInq = categoryItemInq;
    this.codeItemInq = codeItemInq;
    this.inStock = inStock;
    this.inStockLabel = inStockLabel;
    this.itemLayout = itemLayout;
    this.layoutItem = layoutItem;
    this.locationCode = locationCode;
    this.nameDetailInq = nameDetailInq;
    this.unitTypeCode = unitTypeCode;
  }

  /**
   * With a non-null root and attachToRoot false, the root only supplies layout parameters and the
   * caller still adds the view.
   */
  @NonNull
  public static ItemInquiryItemRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemInquiryItemRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_inquiry_item_row, root, attachToRoot, component);
  }

  @NonNull
  public static ItemInquiryItemRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemInquiryItemRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the new root gets no layout parameters from a
    // parent.
    return ViewDataBinding.<ItemInquiryItemRowBinding>inflateInternal(inflater, R.layout.item_inquiry_item_row, null, false, component);
  }

  public static ItemInquiryItemRowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemInquiryItemRowBinding bind(@NonNull View view, @NonNull Object component) {
    // Hands this layout id to the protected ViewDataBinding.bind and casts its result to this
    // type.
    return (ItemInquiryItemRowBinding)bind(component, view, R.layout.item_inquiry_item_row);
  }
}
