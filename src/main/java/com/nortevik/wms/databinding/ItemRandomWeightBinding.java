/*
 * Wraps the item_random_weight layout, giving typed access to a delete button, a weight container
 * and two text views. The inflate overloads create the layout and pass its root to bind, which
 * finds the four children by id and returns a binding only if all of them are present. Otherwise
 * it throws, naming the first one absent. getRoot returns the RelativeLayout that the other views
 * sit under.
 */
package com.nortevik.wms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.nortevik.wms.R;

public final class ItemRandomWeightBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialButton btnDeleteWeight;

  @NonNull
  public final LinearLayoutCompat layoutWeight;

  @NonNull
  public final AppCompatTextView tvDescription;

  @NonNull
  public final AppCompatTextView tvWeight;

  private ItemRandomWeightBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialButton btnDeleteWeight, @NonNull LinearLayoutCompat layoutWeight,
      @NonNull AppCompatTextView tvDescription, @NonNull AppCompatTextView tvWeight) {
    this.rootView = rootView;
    this.btnDeleteWeight = btnDeleteWeight;
    this.layoutWeight = layoutWeight;
    this.tvDescription = tvDescription;
    this.tvWeight = tvWeight;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRandomWeightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRandomWeightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout parameters matching that parent; attaching
    // is left to the check below.
    View root = inflater.inflate(R.layout.item_random_weight, parent, false);
    // When this flag is true the parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRandomWeightBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in a fixed order and set id before each search, so the exception below names the
    // first missing view in that order.
    missingId: {
      id = R.id.btnDeleteWeight;
      MaterialButton btnDeleteWeight = ViewBindings.findChildViewById(rootView, id);
      if (btnDeleteWeight == null) {
        break missingId;
      }

      id = R.id.layoutWeight;
      LinearLayoutCompat layoutWeight = ViewBindings.findChildViewById(rootView, id);
      if (layoutWeight == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      AppCompatTextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvWeight;
      AppCompatTextView tvWeight = ViewBindings.findChildViewById(rootView, id);
      if (tvWeight == null) {
        break missingId;
      }

      // The root is cast, not looked up, so a root of any type other than RelativeLayout throws
      // ClassCastException here even when every child was found.
      return new ItemRandomWeightBinding((RelativeLayout) rootView, btnDeleteWeight, layoutWeight,
          tvDescription, tvWeight);
    }
    // For example, if only tvWeight is absent, the message names "com.nortevik.wms:id/tvWeight".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
