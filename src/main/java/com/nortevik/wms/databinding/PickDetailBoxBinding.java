/*
 * Binds the pick_detail_box layout: inflate passes the inflated root to bind. bind looks up four
 * descendants by ID, reuses the root itself as itemDetailBox, and builds the object only when
 * nothing is missing.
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

public final class PickDetailBoxBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView UM;

  /**
   * Refers to the same object as rootView, so this field and getRoot return one view.
   */
  @NonNull
  public final RelativeLayout itemDetailBox;

  @NonNull
  public final RelativeLayout layoutItem;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView qtyPicked;

  private PickDetailBoxBinding(@NonNull RelativeLayout rootView, @NonNull TextView UM,
      @NonNull RelativeLayout itemDetailBox, @NonNull RelativeLayout layoutItem,
      @NonNull TextView name, @NonNull TextView qtyPicked) {
    this.rootView = rootView;
    this.UM = UM;
    this.itemDetailBox = itemDetailBox;
    this.layoutItem = layoutItem;
    this.name = name;
    this.qtyPicked = qtyPicked;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PickDetailBoxBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent and no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PickDetailBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pick_detail_box, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PickDetailBoxBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id tracks the lookup in progress, so a null result breaks out with the missing view's ID
    // ready for the error.
    missingId: {
      id = R.id.UM;
      TextView UM = ViewBindings.findChildViewById(rootView, id);
      if (UM == null) {
        break missingId;
      }

      // Taken from rootView rather than searched for, because findChildViewById only examines
      // descendants. If the root is not a RelativeLayout this cast throws ClassCastException
      // before the remaining three lookups run.
      RelativeLayout itemDetailBox = (RelativeLayout) rootView;

      id = R.id.layoutItem;
      RelativeLayout layoutItem = ViewBindings.findChildViewById(rootView, id);
      if (layoutItem == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.qtyPicked;
      TextView qtyPicked = ViewBindings.findChildViewById(rootView, id);
      if (qtyPicked == null) {
        break missingId;
      }

      return new PickDetailBoxBinding((RelativeLayout) rootView, UM, itemDetailBox, layoutItem,
          name, qtyPicked);
    }
    // Example: if UM and layoutItem are found but name is not, id equals R.id.name and its
    // resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
