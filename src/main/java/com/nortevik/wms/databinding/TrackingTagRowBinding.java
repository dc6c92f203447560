/*
 * Binds the views of the tracking tag row layout to typed fields, either by inflating the layout
 * or by resolving children of an existing root. Both inflate paths end in bind, which looks up
 * each required child by ID and throws with that ID's resource name if one is absent, so a
 * returned binding always holds every view.
 */
package com.nortevik.wms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nortevik.wms.R;

public final class TrackingTagRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final RelativeLayout layoutValue;

  @NonNull
  public final TextView tagDescription;

  @NonNull
  public final ImageView tagIcon;

  @NonNull
  public final EditText tagValue;

  private TrackingTagRowBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout container,
      @NonNull RelativeLayout layoutValue, @NonNull TextView tagDescription,
      @NonNull ImageView tagIcon, @NonNull EditText tagValue) {
    this.rootView = rootView;
    this.container = container;
    this.layoutValue = layoutValue;
    this.tagDescription = tagDescription;
    this.tagIcon = tagIcon;
    this.tagValue = tagValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TrackingTagRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the parent's layout params are not applied and the row is left
    // detached for the caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TrackingTagRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; when attachToParent is true the row is added afterwards, which
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.tracking_tag_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TrackingTagRowBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out with id still holding the ID that failed, so the exception
    // after the block names the first missing view in the order layoutValue, tagDescription,
    // tagIcon, tagValue.
    missingId: {
      // The root itself is the container field, so bind requires the root to be a LinearLayout or
      // the cast throws ClassCastException.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.layoutValue;
      RelativeLayout layoutValue = ViewBindings.findChildViewById(rootView, id);
      if (layoutValue == null) {
        break missingId;
      }

      id = R.id.tagDescription;
      TextView tagDescription = ViewBindings.findChildViewById(rootView, id);
      if (tagDescription == null) {
        break missingId;
      }

      id = R.id.tagIcon;
      ImageView tagIcon = ViewBindings.findChildViewById(rootView, id);
      if (tagIcon == null) {
        break missingId;
      }

      id = R.id.tagValue;
      EditText tagValue = ViewBindings.findChildViewById(rootView, id);
      if (tagValue == null) {
        break missingId;
      }

      return new TrackingTagRowBinding((LinearLayout) rootView, container, layoutValue,
          tagDescription, tagIcon, tagValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
