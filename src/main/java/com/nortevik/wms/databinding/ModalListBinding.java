/*
 * Binds the views of the modal_list layout to final fields. The inflate overloads inflate that
 * layout and pass its root to bind, which looks up four children by id in order and builds the
 * binding. The first child missing raises a NullPointerException naming its id. The root
 * RelativeLayout is returned by getRoot and also kept as popUpInfo.
 */
package com.nortevik.wms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nortevik.wms.R;

public final class ModalListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView alertTitle;

  @NonNull
  public final ImageView closePopUpInfo;

  @NonNull
  public final LinearLayout layoutList;

  /**
   * Same object as the root; bind casts it rather than searching for it.
   */
  @NonNull
  public final RelativeLayout popUpInfo;

  @NonNull
  public final LinearLayout under;

  private ModalListBinding(@NonNull RelativeLayout rootView, @NonNull TextView alertTitle,
      @NonNull ImageView closePopUpInfo, @NonNull LinearLayout layoutList,
      @NonNull RelativeLayout popUpInfo, @NonNull LinearLayout under) {
    this.rootView = rootView;
    this.alertTitle = alertTitle;
    this.closePopUpInfo = closePopUpInfo;
    this.layoutList = layoutList;
    this.popUpInfo = popUpInfo;
    this.under = under;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModalListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModalListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the layout root, not the parent; attaching happens below, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.modal_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModalListBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block to the error below.
    int id;
    // id is set before each lookup so that after a break it names the view that was not found.
    missingId: {
      id = R.id.alertTitle;
      TextView alertTitle = ViewBindings.findChildViewById(rootView, id);
      if (alertTitle == null) {
        break missingId;
      }

      id = R.id.closePopUpInfo;
      ImageView closePopUpInfo = ViewBindings.findChildViewById(rootView, id);
      if (closePopUpInfo == null) {
        break missingId;
      }

      id = R.id.layoutList;
      LinearLayout layoutList = ViewBindings.findChildViewById(rootView, id);
      if (layoutList == null) {
        break missingId;
      }

      // Throws ClassCastException, not the missing-view error, if the layout root is not a
      // RelativeLayout.
      RelativeLayout popUpInfo = (RelativeLayout) rootView;

      id = R.id.under;
      LinearLayout under = ViewBindings.findChildViewById(rootView, id);
      if (under == null) {
        break missingId;
      }

      return new ModalListBinding((RelativeLayout) rootView, alertTitle, closePopUpInfo, layoutList,
          popUpInfo, under);
    }
    // Reached only through a break; the message carries the resource name of the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
