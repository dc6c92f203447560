/*
 * Wraps the item_task layout, exposing a card, containers, two text views and two buttons as typed
 * fields. Both inflate overloads end in bind, which looks up all eight children by id. It returns
 * a binding only when every child is present, and otherwise throws, naming the first one absent.
 * Views are found and typed once here, so callers need no further lookups or casts.
 */
package com.nortevik.wms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.nortevik.wms.R;

public final class ItemTaskBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout itemContent;

  @NonNull
  public final LinearLayout itemLayout;

  @NonNull
  public final RelativeLayout itemTagLayout;

  @NonNull
  public final MaterialCardView layoutTask;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final MaterialButton tvModule;

  @NonNull
  public final MaterialButton tvStatus;

  private ItemTaskBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout itemContent,
      @NonNull LinearLayout itemLayout, @NonNull RelativeLayout itemTagLayout,
      @NonNull MaterialCardView layoutTask, @NonNull TextView tvDate,
      @NonNull TextView tvDescription, @NonNull MaterialButton tvModule,
      @NonNull MaterialButton tvStatus) {
    this.rootView = rootView;
    this.itemContent = itemContent;
    this.itemLayout = itemLayout;
    this.itemTagLayout = itemTagLayout;
    this.layoutTask = layoutTask;
    this.tvDate = tvDate;
    this.tvDescription = tvDescription;
    this.tvModule = tvModule;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTaskBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add getRoot to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Handing parent to the inflater gives the root layout parameters that suit that parent,
    // without adding it yet.
    View root = inflater.inflate(R.layout.item_task, parent, false);
    // Adding happens here only; a true flag with a null parent fails on this call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTaskBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup so that, after a break, it names the missing view; the first
    // missing one in this order is reported.
    missingId: {
      id = R.id.itemContent;
      RelativeLayout itemContent = ViewBindings.findChildViewById(rootView, id);
      if (itemContent == null) {
        break missingId;
      }

      id = R.id.itemLayout;
      LinearLayout itemLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemLayout == null) {
        break missingId;
      }

      id = R.id.itemTagLayout;
      RelativeLayout itemTagLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemTagLayout == null) {
        break missingId;
      }

      id = R.id.layoutTask;
      MaterialCardView layoutTask = ViewBindings.findChildViewById(rootView, id);
      if (layoutTask == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      // tvModule and tvStatus are typed as MaterialButton, and the lookup's result is cast to the
      // variable's type, so a view with those ids that is not a MaterialButton fails with
      // ClassCastException.
      id = R.id.tvModule;
      MaterialButton tvModule = ViewBindings.findChildViewById(rootView, id);
      if (tvModule == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      MaterialButton tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout here, so a root of another type throws even when all
      // eight children were found.
      return new ItemTaskBinding((RelativeLayout) rootView, itemContent, itemLayout, itemTagLayout,
          layoutTask, tvDate, tvDescription, tvModule, tvStatus);
    }
    // For example, this yields "com.nortevik.wms:id/tvStatus" when only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
