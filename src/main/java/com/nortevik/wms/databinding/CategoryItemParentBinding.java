/*
 * Gives typed access to the category_item_parent layout, a RelativeLayout root with a required
 * ImageView and TextView. Callers inflate through either overload or bind an existing root. bind
 * throws NullPointerException naming the first id it cannot find instead of returning a partial
 * binding.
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

public final class CategoryItemParentBinding implements ViewBinding {

  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imageExpandable;

  @NonNull
  public final TextView listTitle;

  private CategoryItemParentBinding(@NonNull final RelativeLayout rootView,
      @NonNull final ImageView imageExpandable, @NonNull final TextView listTitle) {
    this.rootView = rootView;
    this.imageExpandable = imageExpandable;
    this.listTitle = listTitle;
  }

  @NonNull
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CategoryItemParentBinding inflate(@NonNull final LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the result is a detached view tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CategoryItemParentBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    final View root = inflater.inflate(R.layout.category_item_parent, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CategoryItemParentBinding bind(@NonNull final View rootView) {
    int id;
    missingId: {
      // image_expandable is checked first, so when both children are absent the error names it
      // rather than listTitle.
      id = R.id.image_expandable;
      final ImageView imageExpandable = ViewBindings.findChildViewById(rootView, id);
      if (imageExpandable == null) {
        break missingId;
      }

      id = R.id.listTitle;
      final TextView listTitle = ViewBindings.findChildViewById(rootView, id);
      if (listTitle == null) {
        break missingId;
      }

      return new CategoryItemParentBinding((RelativeLayout) rootView, imageExpandable, listTitle);
    }
    // getResourceName turns the numeric id back into its resource name for the message.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
