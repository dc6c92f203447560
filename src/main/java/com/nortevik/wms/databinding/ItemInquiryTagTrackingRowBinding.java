/*
 * Plain view binding for item_inquiry_tag_tracking_row: inflate obtains the root from a
 * LayoutInflater, and bind resolves the named children into final fields. Both inflate overloads
 * end in bind, which looks up layoutValue, tagIcon, tagLabel and tagValue in that order. It stops
 * at the first null and throws a NullPointerException naming that id. The root LinearLayout is
 * stored twice, as the private rootView returned by getRoot and as the public container field.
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

public final class ItemInquiryTagTrackingRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final RelativeLayout layoutValue;

  @NonNull
  public final ImageView tagIcon;

  @NonNull
  public final TextView tagLabel;

  @NonNull
  public final TextView tagValue;

  private ItemInquiryTagTrackingRowBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout container, @NonNull RelativeLayout layoutValue,
      @NonNull ImageView tagIcon, @NonNull TextView tagLabel, @NonNull TextView tagValue) {
    this.rootView = rootView;
    this.container = container;
    this.layoutValue = layoutValue;
    this.tagIcon = tagIcon;
    this.tagLabel = tagLabel;
    this.tagValue = tagValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInquiryTagTrackingRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInquiryTagTrackingRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching while a non-null parent still supplies
    // layout parameters; any attaching happens on the next lines. With attachToParent true the
    // parent must be non-null, since addView is called on it directly.
    View root = inflater.inflate(R.layout.item_inquiry_tag_tracking_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInquiryTagTrackingRowBinding bind(@NonNull View rootView) {
    // Holds the last id tried, so when a lookup returns null the break leaves it naming exactly
    // that view.
    int id;
    missingId: {
      // The root itself fills this field, so it is cast rather than searched for; a root that is
      // not a LinearLayout throws ClassCastException here.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.layoutValue;
      RelativeLayout layoutValue = ViewBindings.findChildViewById(rootView, id);
      if (layoutValue == null) {
        break missingId;
      }

      id = R.id.tagIcon;
      ImageView tagIcon = ViewBindings.findChildViewById(rootView, id);
      if (tagIcon == null) {
        break missingId;
      }

      id = R.id.tagLabel;
      TextView tagLabel = ViewBindings.findChildViewById(rootView, id);
      if (tagLabel == null) {
        break missingId;
      }

      id = R.id.tagValue;
      TextView tagValue = ViewBindings.findChildViewById(rootView, id);
      if (tagValue == null) {
        break missingId;
      }

      return new ItemInquiryTagTrackingRowBinding((LinearLayout) rootView, container, layoutValue,
          tagIcon, tagLabel, tagValue);
    }
    // getResourceName gives the package-qualified name, of the form package:id/tagIcon when the
    // icon lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
