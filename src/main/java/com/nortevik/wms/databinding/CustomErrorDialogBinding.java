/*
 * Gives typed access to the custom_error_dialog layout: a LinearLayout root with a required
 * AppCompatButton and TextView. Both inflate overloads finish in bind. bind either returns a
 * binding whose fields are all non-null or throws NullPointerException naming the first id it
 * could not find.
 */
package com.nortevik.wms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nortevik.wms.R;

public final class CustomErrorDialogBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton customDialogOk;

  @NonNull
  public final TextView txtMessage;

  private CustomErrorDialogBinding(@NonNull final LinearLayout rootView,
      @NonNull final AppCompatButton customDialogOk, @NonNull final TextView txtMessage) {
    this.rootView = rootView;
    this.customDialogOk = customDialogOk;
    this.txtMessage = txtMessage;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomErrorDialogBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomErrorDialogBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Inflated with attach false so the layout root, not parent, is returned and passed to bind.
    // Attaching then happens through addView, which needs a non-null parent.
    final View root = inflater.inflate(R.layout.custom_error_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomErrorDialogBinding bind(@NonNull final View rootView) {
    int id;
    missingId: {
      // customDialogOk is looked up before txt_message, so when both are absent the message names
      // customDialogOk.
      id = R.id.customDialogOk;
      final AppCompatButton customDialogOk = ViewBindings.findChildViewById(rootView, id);
      if (customDialogOk == null) {
        break missingId;
      }

      id = R.id.txt_message;
      final TextView txtMessage = ViewBindings.findChildViewById(rootView, id);
      if (txtMessage == null) {
        break missingId;
      }

      // A root that is not a LinearLayout makes this cast throw ClassCastException.
      return new CustomErrorDialogBinding((LinearLayout) rootView, customDialogOk, txtMessage);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
