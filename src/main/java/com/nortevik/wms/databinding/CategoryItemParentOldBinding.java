/*
 * Gives typed access to the category_item_parent_old layout, a RelativeLayout root with a required
 * TextView and ImageView found by the ids category_name and image_expandable. Each inflate
 * overload ends in bind, which builds the binding only when both lookups succeed and otherwise
 * throws NullPointerException for the first id it failed on.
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

public final class CategoryItemParentOldBinding implements ViewBinding {

  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView categoryName;

  @NonNull
  public final ImageView imageExpandable;

  private CategoryItemParentOldBinding(@NonNull final RelativeLayout rootView,
      @NonNull final TextView categoryName, @NonNull final ImageView imageExpandable) {
    this.rootView = rootView;
    this.categoryName = categoryName;
    this.imageExpandable = imageExpandable;
  }

  @NonNull
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CategoryItemParentOldBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CategoryItemParentOldBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // The false attach flag makes inflate return the layout's own root rather than parent, which
    // bind needs as its rootView.
    final View root = inflater.inflate(R.layout.category_item_parent_old, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CategoryItemParentOldBinding bind(@NonNull final View rootView) {
    int id;
    missingId: {
      id = R.id.category_name;
      // ViewBindings.findChildViewById returns null when no descendant has the id, which sends
      // control to the error path.
      final TextView categoryName = ViewBindings.findChildViewById(rootView, id);
      if (categoryName == null) {
        break missingId;
      }

      id = R.id.image_expandable;
      final ImageView imageExpandable = ViewBindings.findChildViewById(rootView, id);
      if (imageExpandable == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after both children are found.
      return new CategoryItemParentOldBinding((RelativeLayout) rootView, categoryName,
          imageExpandable);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
