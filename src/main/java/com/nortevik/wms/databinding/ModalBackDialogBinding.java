/*
 * Gives typed access to the views of the modal_back_dialog layout: a title, four text views and
 * two containers. inflate builds R.layout.modal_back_dialog, optionally adds it to parent, and
 * passes its root to bind. bind checks each required child by ID in a fixed order. It then returns
 * a binding whose fields are all non-null, or throws a NullPointerException naming the first
 * missing ID. The public backDialog field and the private rootView are the same root object.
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

import com.nortevik.wms.R;

public final class ModalBackDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView approve;

  /**
   * Filled by casting the root, not by an ID lookup, so it is the view returned by getRoot.
   */
  @NonNull
  public final RelativeLayout backDialog;

  @NonNull
  public final TextView delete;

  @NonNull
  public final TextView dismiss;

  /**
   * A child found by ID, distinct from backDialog even though both are RelativeLayouts.
   */
  @NonNull
  public final RelativeLayout modalDialog;

  @NonNull
  public final TextView saveForLater;

  @NonNull
  public final TextView titleDialog;

  @NonNull
  public final LinearLayout under;

  private ModalBackDialogBinding(@NonNull RelativeLayout rootView, @NonNull TextView approve,
      @NonNull RelativeLayout backDialog, @NonNull TextView delete, @NonNull TextView dismiss,
      @NonNull RelativeLayout modalDialog, @NonNull TextView saveForLater,
      @NonNull TextView titleDialog, @NonNull LinearLayout under) {
    this.rootView = rootView;
    this.approve = approve;
    this.backDialog = backDialog;
    this.delete = delete;
    this.dismiss = dismiss;
    this.modalDialog = modalDialog;
    this.saveForLater = saveForLater;
    this.titleDialog = titleDialog;
    this.under = under;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModalBackDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModalBackDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns this layout's root and not parent. Attaching,
    // when asked for, is done by addView below.
    View root = inflater.inflate(R.layout.modal_back_dialog, parent, false);
    // A null parent with attachToParent true throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModalBackDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step writes its ID into id before searching, so a break leaves id pointing at the first
    // missing view. For example, if approve is found but delete is not, the message names delete.
    missingId: {
      id = R.id.approve;
      TextView approve = ViewBindings.findChildViewById(rootView, id);
      if (approve == null) {
        break missingId;
      }

      // No ID is recorded for this step. A root that is not a RelativeLayout fails here with
      // ClassCastException, but only after approve has been found.
      RelativeLayout backDialog = (RelativeLayout) rootView;

      id = R.id.delete;
      TextView delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.dismiss;
      TextView dismiss = ViewBindings.findChildViewById(rootView, id);
      if (dismiss == null) {
        break missingId;
      }

      id = R.id.modalDialog;
      RelativeLayout modalDialog = ViewBindings.findChildViewById(rootView, id);
      if (modalDialog == null) {
        break missingId;
      }

      id = R.id.saveForLater;
      TextView saveForLater = ViewBindings.findChildViewById(rootView, id);
      if (saveForLater == null) {
        break missingId;
      }

      id = R.id.titleDialog;
      TextView titleDialog = ViewBindings.findChildViewById(rootView, id);
      if (titleDialog == null) {
        break missingId;
      }

      id = R.id.under;
      LinearLayout under = ViewBindings.findChildViewById(rootView, id);
      if (under == null) {
        break missingId;
      }

      // Reached only after the six lookups succeeded. The root is passed both as rootView and as
      // backDialog.
      return new ModalBackDialogBinding((RelativeLayout) rootView, approve, backDialog, delete,
          dismiss, modalDialog, saveForLater, titleDialog, under);
    }
    // Converts the failing int ID into its resource name for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
