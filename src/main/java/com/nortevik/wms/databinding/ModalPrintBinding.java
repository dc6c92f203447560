/*
 * Binds the views of the modal_print layout to final fields: a progress bar, an indicator image, a
 * status text and two inner layouts. The inflate overloads inflate that layout and give its root
 * to bind, which casts the root first and then looks up five children by id. A child not found
 * stops binding with a NullPointerException naming its id. The root RelativeLayout is returned by
 * getRoot and also exposed as dialogPrint.
 */
package com.nortevik.wms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nortevik.wms.R;

public final class ModalPrintBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The root itself, so it is the same view that getRoot returns.
   */
  @NonNull
  public final RelativeLayout dialogPrint;

  @NonNull
  public final RelativeLayout imageLayout;

  @NonNull
  public final ImageView ivIndicator;

  @NonNull
  public final RelativeLayout layoutMain;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView status;

  private ModalPrintBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout dialogPrint,
      @NonNull RelativeLayout imageLayout, @NonNull ImageView ivIndicator,
      @NonNull RelativeLayout layoutMain, @NonNull ProgressBar progressBar,
      @NonNull TextView status) {
    this.rootView = rootView;
    this.dialogPrint = dialogPrint;
    this.imageLayout = imageLayout;
    this.ivIndicator = ivIndicator;
    this.layoutMain = layoutMain;
    this.progressBar = progressBar;
    this.status = status;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModalPrintBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root is left unattached and gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModalPrintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the layout root since attachToRoot is false; attachToParent true requires a non-null
    // parent for addView.
    View root = inflater.inflate(R.layout.modal_print, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModalPrintBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block to the error below.
    int id;
    // id holds the id of the latest lookup, which after a break is the missing view's id.
    missingId: {
      // The cast comes before any lookup, so a root that is not a RelativeLayout throws
      // ClassCastException before any child is checked. It has no break, so id is still assigned
      // on every path to the error.
      RelativeLayout dialogPrint = (RelativeLayout) rootView;

      id = R.id.imageLayout;
      RelativeLayout imageLayout = ViewBindings.findChildViewById(rootView, id);
      if (imageLayout == null) {
        break missingId;
      }

      id = R.id.ivIndicator;
      ImageView ivIndicator = ViewBindings.findChildViewById(rootView, id);
      if (ivIndicator == null) {
        break missingId;
      }

      id = R.id.layoutMain;
      RelativeLayout layoutMain = ViewBindings.findChildViewById(rootView, id);
      if (layoutMain == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.status;
      TextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      return new ModalPrintBinding((RelativeLayout) rootView, dialogPrint, imageLayout, ivIndicator,
          layoutMain, progressBar, status);
    }
    // Reached only by a break; the resource name of the failing id goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
