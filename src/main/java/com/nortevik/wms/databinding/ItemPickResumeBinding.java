/*
 * Wraps the item_pick_resume layout so callers reach its views through typed fields instead of
 * repeated lookups. Either inflate overload creates the layout and hands its root to bind, which
 * resolves each required child by id and builds the instance through the private constructor. bind
 * can also be called on a view inflated some other way. The root must be a RelativeLayout, and
 * detailContent is that same root object rather than a separate child.
 */
package com.nortevik.wms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nortevik.wms.R;

public final class ItemPickResumeBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot; when built by bind it is the same object as
   * detailContent.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView code;

  @NonNull
  public final TextView description;

  @NonNull
  public final RelativeLayout detailContent;

  @NonNull
  public final LinearLayoutCompat headerItemsLayout;

  @NonNull
  public final TextView quantity;

  @NonNull
  public final TextView um;

  private ItemPickResumeBinding(@NonNull RelativeLayout rootView, @NonNull TextView code,
      @NonNull TextView description, @NonNull RelativeLayout detailContent,
      @NonNull LinearLayoutCompat headerItemsLayout, @NonNull TextView quantity,
      @NonNull TextView um) {
    this.rootView = rootView;
    this.code = code;
    this.description = description;
    this.detailContent = detailContent;
    this.headerItemsLayout = headerItemsLayout;
    this.quantity = quantity;
    this.um = um;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPickResumeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPickResumeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout parameters for the root that suit that parent,
    // while false keeps it detached so that attaching happens only in the check below.
    View root = inflater.inflate(R.layout.item_pick_resume, parent, false);
    // A true flag needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPickResumeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup assigns id first, so a break leaves id holding the identifier of the view just
    // found missing; with several views absent, the first one in this order is the one reported.
    missingId: {
      id = R.id.code;
      TextView code = ViewBindings.findChildViewById(rootView, id);
      if (code == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      // No lookup here: detailContent is the root itself, and a root that is not a RelativeLayout
      // fails this cast with a ClassCastException.
      RelativeLayout detailContent = (RelativeLayout) rootView;

      id = R.id.headerItemsLayout;
      LinearLayoutCompat headerItemsLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerItemsLayout == null) {
        break missingId;
      }

      id = R.id.quantity;
      TextView quantity = ViewBindings.findChildViewById(rootView, id);
      if (quantity == null) {
        break missingId;
      }

      id = R.id.um;
      TextView um = ViewBindings.findChildViewById(rootView, id);
      if (um == null) {
        break missingId;
      }

      return new ItemPickResumeBinding((RelativeLayout) rootView, code, description, detailContent,
          headerItemsLayout, quantity, um);
    }
    // Produces a name such as "com.nortevik.wms:id/code" for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
