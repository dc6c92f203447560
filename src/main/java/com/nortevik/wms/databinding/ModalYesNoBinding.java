/*
 * Binds the modal_yes_no layout into typed final fields: a dialog with a title, an icon, a primary
 * and a secondary message, and positive and negative MaterialButtons. The inflate overloads create
 * the tree and delegate to bind. bind resolves the seven children by id and calls the private
 * constructor, or throws an exception naming the first child it cannot find.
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

import com.google.android.material.button.MaterialButton;
import com.nortevik.wms.R;

/**
 * The root has no public field of its own because no id lookup yields it, so getRoot is the only
 * way to reach it.
 */
public final class ModalYesNoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialButton btnNegative;

  @NonNull
  public final MaterialButton btnPositive;

  @NonNull
  public final ImageView iconMessage;

  @NonNull
  public final LinearLayout layoutOptions;

  @NonNull
  public final TextView messagePrimaryDialog;

  @NonNull
  public final TextView messageSecondaryDialog;

  @NonNull
  public final TextView titleDialog;

  private ModalYesNoBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialButton btnNegative, @NonNull MaterialButton btnPositive,
      @NonNull ImageView iconMessage, @NonNull LinearLayout layoutOptions,
      @NonNull TextView messagePrimaryDialog, @NonNull TextView messageSecondaryDialog,
      @NonNull TextView titleDialog) {
    this.rootView = rootView;
    this.btnNegative = btnNegative;
    this.btnPositive = btnPositive;
    this.iconMessage = iconMessage;
    this.layoutOptions = layoutOptions;
    this.messagePrimaryDialog = messagePrimaryDialog;
    this.messageSecondaryDialog = messageSecondaryDialog;
    this.titleDialog = titleDialog;
  }

  /**
   * Covariant return: the RelativeLayout type rests on the cast in bind.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the dialog root is detached and gets no container layout params.
   */
  @NonNull
  public static ModalYesNoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModalYesNoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; attaching happens only through addView, so attachToParent true
    // with a null parent throws a NullPointerException.
    View root = inflater.inflate(R.layout.modal_yes_no, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run from btnNegative to titleDialog in alphabetical order, and the first one that
   * returns null stops the rest.
   */
  @NonNull
  public static ModalYesNoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Setting id before each search is what lets the code after the block report which view was
    // missing.
    missingId: {
      id = R.id.btnNegative;
      MaterialButton btnNegative = ViewBindings.findChildViewById(rootView, id);
      if (btnNegative == null) {
        break missingId;
      }

      id = R.id.btnPositive;
      MaterialButton btnPositive = ViewBindings.findChildViewById(rootView, id);
      if (btnPositive == null) {
        break missingId;
      }

      id = R.id.iconMessage;
      ImageView iconMessage = ViewBindings.findChildViewById(rootView, id);
      if (iconMessage == null) {
        break missingId;
      }

      id = R.id.layoutOptions;
      LinearLayout layoutOptions = ViewBindings.findChildViewById(rootView, id);
      if (layoutOptions == null) {
        break missingId;
      }

      id = R.id.messagePrimaryDialog;
      TextView messagePrimaryDialog = ViewBindings.findChildViewById(rootView, id);
      if (messagePrimaryDialog == null) {
        break missingId;
      }

      id = R.id.messageSecondaryDialog;
      TextView messageSecondaryDialog = ViewBindings.findChildViewById(rootView, id);
      if (messageSecondaryDialog == null) {
        break missingId;
      }

      id = R.id.titleDialog;
      TextView titleDialog = ViewBindings.findChildViewById(rootView, id);
      if (titleDialog == null) {
        break missingId;
      }

      // The root is cast only here, after all children were found, so a root of another type
      // throws a ClassCastException only when every child is present.
      return new ModalYesNoBinding((RelativeLayout) rootView, btnNegative, btnPositive, iconMessage,
          layoutOptions, messagePrimaryDialog, messageSecondaryDialog, titleDialog);
    }
    // Converts the stored id to its package:id/entry name; a missing titleDialog gives a message
    // ending in id/titleDialog.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
