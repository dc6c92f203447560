/*
 * Wraps the dropdown_row layout as typed references: a RelativeLayout root with two text views.
 * The inflate overloads inflate the layout, optionally attach it, and delegate to bind. bind
 * resolves both children by id, builds the holder, or throws with the name of the missing id.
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

public final class DropdownRowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView defaultLabel;

  @NonNull
  public final TextView option;

  private DropdownRowBinding(@NonNull RelativeLayout rootView, @NonNull TextView defaultLabel,
      @NonNull TextView option) {
    this.rootView = rootView;
    this.defaultLabel = defaultLabel;
    this.option = option;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DropdownRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DropdownRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater derive the root's layout params without adding
    // the root. addView below attaches it only on request and needs a non-null parent when it
    // does.
    View root = inflater.inflate(R.layout.dropdown_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DropdownRowBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be reported by name.
    int id;
    // Lookups run defaultLabel first, then option. If option is absent while defaultLabel exists,
    // the break leaves id at R.id.option and the message names option.
    missingId: {
      id = R.id.defaultLabel;
      TextView defaultLabel = ViewBindings.findChildViewById(rootView, id);
      if (defaultLabel == null) {
        break missingId;
      }

      id = R.id.option;
      TextView option = ViewBindings.findChildViewById(rootView, id);
      if (option == null) {
        break missingId;
      }

      return new DropdownRowBinding((RelativeLayout) rootView, defaultLabel, option);
    }
    // Turns the numeric id into its full resource name, so the exception shows a readable
    // identifier instead of an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
