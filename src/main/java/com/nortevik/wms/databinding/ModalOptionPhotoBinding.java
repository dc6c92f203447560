/*
 * Binds the views of the modal_option_photo layout, including an image and two Material buttons,
 * to final fields. The inflate overloads inflate that layout and pass its root to bind. bind looks
 * up seven children by id in a fixed order and hands them, with the root, to the private
 * constructor. The first missing child ends binding with a NullPointerException naming its id. The
 * root RelativeLayout is returned by getRoot and also held as optionView.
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

import com.google.android.material.button.MaterialButton;
import com.nortevik.wms.R;

public final class ModalOptionPhotoBinding implements ViewBinding {
  /**
   * The layout root, returned by getRoot and identical to optionView.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView closeView;

  @NonNull
  public final MaterialButton deleteOption;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView lblTitle;

  @NonNull
  public final MaterialButton makeDefault;

  @NonNull
  public final RelativeLayout modalOptionPhotoView;

  /**
   * Cast from the root in bind; it is not a separate child view.
   */
  @NonNull
  public final RelativeLayout optionView;

  @NonNull
  public final RelativeLayout title;

  private ModalOptionPhotoBinding(@NonNull RelativeLayout rootView, @NonNull ImageView closeView,
      @NonNull MaterialButton deleteOption, @NonNull ImageView image, @NonNull TextView lblTitle,
      @NonNull MaterialButton makeDefault, @NonNull RelativeLayout modalOptionPhotoView,
      @NonNull RelativeLayout optionView, @NonNull RelativeLayout title) {
    this.rootView = rootView;
    this.closeView = closeView;
    this.deleteOption = deleteOption;
    this.image = image;
    this.lblTitle = lblTitle;
    this.makeDefault = makeDefault;
    this.modalOptionPhotoView = modalOptionPhotoView;
    this.optionView = optionView;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModalOptionPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is neither attached nor given parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModalOptionPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the call returns the layout root; attaching is manual, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.modal_option_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModalOptionPhotoBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block to the error below.
    int id;
    // id is assigned before each lookup; after a break it identifies the first view not found.
    missingId: {
      id = R.id.closeView;
      ImageView closeView = ViewBindings.findChildViewById(rootView, id);
      if (closeView == null) {
        break missingId;
      }

      id = R.id.deleteOption;
      MaterialButton deleteOption = ViewBindings.findChildViewById(rootView, id);
      if (deleteOption == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.lblTitle;
      TextView lblTitle = ViewBindings.findChildViewById(rootView, id);
      if (lblTitle == null) {
        break missingId;
      }

      id = R.id.makeDefault;
      MaterialButton makeDefault = ViewBindings.findChildViewById(rootView, id);
      if (makeDefault == null) {
        break missingId;
      }

      id = R.id.modalOptionPhotoView;
      RelativeLayout modalOptionPhotoView = ViewBindings.findChildViewById(rootView, id);
      if (modalOptionPhotoView == null) {
        break missingId;
      }

      // Throws ClassCastException here, after six lookups have succeeded, if the layout root is
      // not a RelativeLayout.
      RelativeLayout optionView = (RelativeLayout) rootView;

      id = R.id.title;
      RelativeLayout title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ModalOptionPhotoBinding((RelativeLayout) rootView, closeView, deleteOption, image,
          lblTitle, makeDefault, modalOptionPhotoView, optionView, title);
    }
    // Reached only via a break; the numeric id becomes its resource name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
