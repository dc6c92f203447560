/*
 * Gives typed access to the category_item_child layout: a RelativeLayout root holding a required
 * TextView and ImageView. Both inflate overloads end in bind, which can also be called on an
 * existing root. bind looks the children up in order and throws NullPointerException naming the
 * first id it cannot find, so a returned binding never has a null field.
 */
package com.nortevik.wms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nortevik.wms.R;

public final class CategoryItemChildBinding implements ViewBinding {

  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView expandedListItem;

  @NonNull
  public final ImageView imageExpandable;

  private CategoryItemChildBinding(@NonNull final RelativeLayout rootView,
      @NonNull final TextView expandedListItem, @NonNull final ImageView imageExpandable) {
    this.rootView = rootView;
    this.expandedListItem = expandedListItem;
    this.imageExpandable = imageExpandable;
  }

  @NonNull
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CategoryItemChildBinding inflate(@NonNull final LayoutInflater inflater) {
    // Uses no parent, so layout params from a container are not applied and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CategoryItemChildBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Inflates detached and attaches afterwards itself. With attachToParent true, parent must not
    // be null, or addView fails.
    final View root = inflater.inflate(R.layout.category_item_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CategoryItemChildBinding bind(@NonNull final View rootView) {
    int id;
    missingId: {
      id = R.id.expandedListItem;
      final TextView expandedListItem = ViewBindings.findChildViewById(rootView, id);
      if (expandedListItem == null) {
        break missingId;
      }

      id = R.id.image_expandable;
      final ImageView imageExpandable = ViewBindings.findChildViewById(rootView, id);
      if (imageExpandable == null) {
        break missingId;
      }

      // The root must be a RelativeLayout or this cast throws ClassCastException.
      return new CategoryItemChildBinding((RelativeLayout) rootView, expandedListItem,
          imageExpandable);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
