/*
 * Gives typed access to the category_item_child_old layout: a RelativeLayout root and three
 * required children, a TextView, an ImageView and a nested RelativeLayout. Inflation goes through
 * bind, which looks up the ids in a fixed order and returns a binding only when all three are
 * found.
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

public final class CategoryItemChildOldBinding implements ViewBinding {

  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView expandedListItem;

  @NonNull
  public final ImageView imageExpandableChild;

  @NonNull
  public final RelativeLayout showRelativeExpandableChild;

  private CategoryItemChildOldBinding(@NonNull final RelativeLayout rootView,
      @NonNull final TextView expandedListItem,
      @NonNull final ImageView imageExpandableChild,
      @NonNull final RelativeLayout showRelativeExpandableChild) {
    this.rootView = rootView;
    this.expandedListItem = expandedListItem;
    this.imageExpandableChild = imageExpandableChild;
    this.showRelativeExpandableChild = showRelativeExpandableChild;
  }

  @NonNull
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CategoryItemChildOldBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CategoryItemChildOldBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    final View root = inflater.inflate(R.layout.category_item_child_old, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CategoryItemChildOldBinding bind(@NonNull final View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block with id still set to the id that was not
    // found, so one error path serves every child.
    missingId: {
      id = R.id.expandedListItem;
      final TextView expandedListItem = ViewBindings.findChildViewById(rootView, id);
      if (expandedListItem == null) {
        break missingId;
      }

      id = R.id.image_expandable_child;
      final ImageView imageExpandableChild = ViewBindings.findChildViewById(rootView, id);
      if (imageExpandableChild == null) {
        break missingId;
      }

      id = R.id.showRelativeExpandableChild;
      // Searches the descendants of rootView, not rootView itself, so this view must be a child
      // even though the root is also a RelativeLayout.
      final RelativeLayout showRelativeExpandableChild = ViewBindings.findChildViewById(rootView, id);
      if (showRelativeExpandableChild == null) {
        break missingId;
      }

      return new CategoryItemChildOldBinding((RelativeLayout) rootView, expandedListItem,
          imageExpandableChild, showRelativeExpandableChild);
    }
    // If both expandedListItem and image_expandable_child are absent, only expandedListItem is
    // reported, since the search stops at the first gap. The name comes back in package:type/entry
    // form, such as <package>:id/expandedListItem.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
