/*
 * Gives typed handles to the item_choose row. Either inflate form creates the LinearLayout and
 * passes it to bind, which looks up the dropdown and the two text views in turn and stops at the
 * first one missing. The three fields are final and non-null once bind returns.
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

import com.nortevik.wms.R;

/**
 * Typed handles for item_choose: a row with the item's name and detail and a dropdown to choose
 * an option for it.
 */
public final class ItemChooseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AutoCompleteTextView dropdown;

  @NonNull
  public final TextView tvDetail;

  @NonNull
  public final TextView tvName;

  private ItemChooseBinding(@NonNull LinearLayout rootView, @NonNull AutoCompleteTextView dropdown,
      @NonNull TextView tvDetail, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.dropdown = dropdown;
    this.tvDetail = tvDetail;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChooseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_choose, parent, false);
    if (attachToParent) {
      // A null parent is only allowed when attachToParent is false.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChooseBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup so that, on a break, it names the view that failed.
    int id;
    missingId: {
      id = R.id.dropdown;
      AutoCompleteTextView dropdown = ViewBindings.findChildViewById(rootView, id);
      if (dropdown == null) {
        break missingId;
      }

      // Example: if dropdown is found but tvDetail is not, id is R.id.tvDetail when the block is
      // left, the error names tvDetail, and tvName is never looked up.
      id = R.id.tvDetail;
      TextView tvDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvDetail == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed. The root must be a LinearLayout, or the cast
      // throws ClassCastException.
      return new ItemChooseBinding((LinearLayout) rootView, dropdown, tvDetail, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
