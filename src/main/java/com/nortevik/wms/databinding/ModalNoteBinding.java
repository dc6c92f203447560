/*
 * Binds the views of the modal_note layout, including a Material text field and its input, to
 * final fields. Either inflate overload inflates that layout and passes its root to bind. bind
 * looks up seven children by id in a fixed order and calls the private constructor with them and
 * the root. Binding stops at the first child not found, throwing a NullPointerException with its
 * resource name. getRoot and the noteView field both give the root RelativeLayout.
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
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.nortevik.wms.R;

public final class ModalNoteBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView closeView;

  /**
   * Looked up separately from textInputLayoutNote; both are required, so a layout missing either
   * fails in bind.
   */
  @NonNull
  public final TextInputEditText edtNote;

  @NonNull
  public final TextView lblTitle;

  @NonNull
  public final RelativeLayout modalNoteView;

  /**
   * The root itself, cast in bind, not a child view.
   */
  @NonNull
  public final RelativeLayout noteView;

  @NonNull
  public final MaterialButton save;

  @NonNull
  public final TextInputLayout textInputLayoutNote;

  @NonNull
  public final RelativeLayout title;

  private ModalNoteBinding(@NonNull RelativeLayout rootView, @NonNull ImageView closeView,
      @NonNull TextInputEditText edtNote, @NonNull TextView lblTitle,
      @NonNull RelativeLayout modalNoteView, @NonNull RelativeLayout noteView,
      @NonNull MaterialButton save, @NonNull TextInputLayout textInputLayoutNote,
      @NonNull RelativeLayout title) {
    this.rootView = rootView;
    this.closeView = closeView;
    this.edtNote = edtNote;
    this.lblTitle = lblTitle;
    this.modalNoteView = modalNoteView;
    this.noteView = noteView;
    this.save = save;
    this.textInputLayoutNote = textInputLayoutNote;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModalNoteBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is not attached and gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModalNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the layout root; a non-null parent is needed when
    // attachToParent is true, since addView is called on it.
    View root = inflater.inflate(R.layout.modal_note, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModalNoteBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block to the error below.
    int id;
    // id tracks the id being looked up, so after a break it is the first missing one in lookup
    // order.
    missingId: {
      id = R.id.closeView;
      ImageView closeView = ViewBindings.findChildViewById(rootView, id);
      if (closeView == null) {
        break missingId;
      }

      id = R.id.edtNote;
      TextInputEditText edtNote = ViewBindings.findChildViewById(rootView, id);
      if (edtNote == null) {
        break missingId;
      }

      id = R.id.lblTitle;
      TextView lblTitle = ViewBindings.findChildViewById(rootView, id);
      if (lblTitle == null) {
        break missingId;
      }

      id = R.id.modalNoteView;
      RelativeLayout modalNoteView = ViewBindings.findChildViewById(rootView, id);
      if (modalNoteView == null) {
        break missingId;
      }

      // Fails with ClassCastException rather than the missing-view error when the layout root is
      // not a RelativeLayout.
      RelativeLayout noteView = (RelativeLayout) rootView;

      id = R.id.save;
      MaterialButton save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      id = R.id.textInputLayoutNote;
      TextInputLayout textInputLayoutNote = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayoutNote == null) {
        break missingId;
      }

      id = R.id.title;
      RelativeLayout title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ModalNoteBinding((RelativeLayout) rootView, closeView, edtNote, lblTitle,
          modalNoteView, noteView, save, textInputLayoutNote, title);
    }
    // Only reachable by a break; the id's resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
