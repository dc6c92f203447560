/*
 * Gives typed access to the three text views of the location_row layout. inflate builds
 * R.layout.location_row without attaching it to parent, optionally adds it afterwards, and passes
 * the root to bind. bind looks up bin, defaultLabel and qty by ID in that order. The first one
 * missing stops bind with a NullPointerException naming its ID.
 */
package com.nortevik.wms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nortevik.wms.R;

public final class LocationRowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView bin;

  @NonNull
  public final TextView defaultLabel;

  @NonNull
  public final TextView qty;

  private LocationRowBinding(@NonNull RelativeLayout rootView, @NonNull TextView bin,
      @NonNull TextView defaultLabel, @NonNull TextView qty) {
    this.rootView = rootView;
    this.bin = bin;
    this.defaultLabel = defaultLabel;
    this.qty = qty;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LocationRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LocationRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the row's own root, which bind requires. A non-null
    // parent only contributes layout parameters.
    View root = inflater.inflate(R.layout.location_row, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LocationRowBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so on a break it names the first missing view. For example, if
    // bin exists but defaultLabel does not, the error names defaultLabel.
    missingId: {
      id = R.id.bin;
      TextView bin = ViewBindings.findChildViewById(rootView, id);
      if (bin == null) {
        break missingId;
      }

      id = R.id.defaultLabel;
      TextView defaultLabel = ViewBindings.findChildViewById(rootView, id);
      if (defaultLabel == null) {
        break missingId;
      }

      id = R.id.qty;
      TextView qty = ViewBindings.findChildViewById(rootView, id);
      if (qty == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the row's root is not a RelativeLayout, and it runs
      // only after all three lookups passed.
      return new LocationRowBinding((RelativeLayout) rootView, bin, defaultLabel, qty);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
