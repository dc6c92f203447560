/*
 * Binds the tracking_tag_row_layout resource to typed references to its views. inflate builds the
 * view tree from the layout and passes it to bind. bind looks up three required children by id and
 * returns an instance holding them, or throws if any of them is absent. The references are final,
 * so a binding stays tied to the one view tree it was built from.
 */
package com.nortevik.wms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.nortevik.wms.R;

public final class TrackingTagRowLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextInputLayout layoutTagValue;

  @NonNull
  public final TextView tagDescription;

  @NonNull
  public final AutoCompleteTextView tagValue;

  private TrackingTagRowLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout container, @NonNull TextInputLayout layoutTagValue,
      @NonNull TextView tagDescription, @NonNull AutoCompleteTextView tagValue) {
    this.rootView = rootView;
    // container receives the same LinearLayout that bind passes as rootView, so container and
    // getRoot() return one object.
    this.container = container;
    this.layoutTagValue = layoutTagValue;
    this.tagDescription = tagDescription;
    this.tagValue = tagValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TrackingTagRowLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TrackingTagRowLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed so the inflater can derive layout params from it, but attachment is always
    // false here and done separately below, so the returned root is the row itself. Precondition:
    // parent must be non-null when attachToParent is true, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.tracking_tag_row_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TrackingTagRowLayoutBinding bind(@NonNull View rootView) {
    // The cast runs before any lookup, so a root that is not a LinearLayout fails with
    // ClassCastException rather than the missing-id message.
    LinearLayout root = (LinearLayout) rootView;

    int id;
    // Each lookup leaves this block on its first null with id set to that view; the block
    // otherwise ends only by returning, so the lines after it run solely on failure.
    missingId: {
      TextInputLayout layoutTagValue = ViewBindings.findChildViewById(rootView, R.id.layoutTagValue);
      if (layoutTagValue == null) {
        id = R.id.layoutTagValue;
        break missingId;
      }

      TextView tagDescription = ViewBindings.findChildViewById(rootView, R.id.tagDescription);
      if (tagDescription == null) {
        id = R.id.tagDescription;
        break missingId;
      }

      AutoCompleteTextView tagValue = ViewBindings.findChildViewById(rootView, R.id.tagValue);
      if (tagValue == null) {
        id = R.id.tagValue;
        break missingId;
      }

      return new TrackingTagRowLayoutBinding((LinearLayout) rootView, root, layoutTagValue,
          tagDescription, tagValue);
    }
    // getResourceName gives the package:type/entry form, so a missing tagValue yields a message
    // ending in id/tagValue.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
