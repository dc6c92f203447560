/*
 * Wraps the fragment_boxes layout, a RelativeLayout root containing one LinearLayout. The inflate
 * overloads inflate it, optionally attach it, and call bind. bind resolves that single child or
 * throws, naming it.
 */
package com.nortevik.wms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nortevik.wms.R;

public final class FragmentBoxesBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout boxList;

  private FragmentBoxesBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout boxList) {
    this.rootView = rootView;
    this.boxList = boxList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBoxesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBoxesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, supplies layout params only. With attachToParent true it must be
    // non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_boxes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBoxesBinding bind(@NonNull View rootView) {
    // After a break this can only hold R.id.boxList, the one failure this bind can report.
    int id;
    missingId: {
      id = R.id.boxList;
      LinearLayout boxList = ViewBindings.findChildViewById(rootView, id);
      if (boxList == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if it is not a RelativeLayout. boxList was
      // found inside its subtree.
      return new FragmentBoxesBinding((RelativeLayout) rootView, boxList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
