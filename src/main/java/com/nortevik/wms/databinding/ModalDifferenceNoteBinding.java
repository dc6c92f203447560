/*
 * Gives typed access to the views of the modal_difference_note layout: a close icon, a dropdown, a
 * note field inside text-input wrappers, labels and a save button. inflate builds
 * R.layout.modal_difference_note, optionally adds it to parent, and passes its root to bind. bind
 * resolves eleven children by ID, in alphabetical field order, and takes the root itself as
 * noteView. Any missing child makes bind throw a NullPointerException carrying that view's
 * resource name, so a returned binding never holds a null field.
 */
package com.nortevik.wms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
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

public final class ModalDifferenceNoteBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView closeView;

  /**
   * Typed as AutoCompleteTextView. The layout must declare this class or a subclass, or bind
   * throws ClassCastException.
   */
  @NonNull
  public final AutoCompleteTextView dropdownDifference;

  /**
   * A TextInputEditText, looked up directly by ID rather than reached through textInputLayoutNote.
   */
  @NonNull
  public final TextInputEditText edtNote;

  @NonNull
  public final TextView itemName;

  @NonNull
  public final TextView labelNote;

  @NonNull
  public final TextView lblTitle;

  /**
   * A child found by its own ID. It is not the root: the root is held in noteView.
   */
  @NonNull
  public final RelativeLayout modalDifferenceNote;

  /**
   * Same object as rootView, filled by a cast in bind rather than by an ID lookup.
   */
  @NonNull
  public final RelativeLayout noteView;

  @NonNull
  public final MaterialButton save;

  @NonNull
  public final TextInputLayout textInputLayoutDifference;

  @NonNull
  public final TextInputLayout textInputLayoutNote;

  /**
   * A RelativeLayout container, not a text view. The visible heading text is in lblTitle.
   */
  @NonNull
  public final RelativeLayout title;

  private ModalDifferenceNoteBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView closeView, @NonNull AutoCompleteTextView dropdownDifference,
      @NonNull TextInputEditText edtNote, @NonNull TextView itemName,
      @NonNull TextView labelNote, @NonNull TextView lblTitle,
      @NonNull RelativeLayout modalDifferenceNote, @NonNull RelativeLayout noteView,
      @NonNull MaterialButton save, @NonNull TextInputLayout textInputLayoutDifference,
      @NonNull TextInputLayout textInputLayoutNote, @NonNull RelativeLayout title) {
    this.rootView = rootView;
    this.closeView = closeView;
    this.dropdownDifference = dropdownDifference;
    this.edtNote = edtNote;
    this.itemName = itemName;
    this.labelNote = labelNote;
    this.lblTitle = lblTitle;
    this.modalDifferenceNote = modalDifferenceNote;
    this.noteView = noteView;
    this.save = save;
    this.textInputLayoutDifference = textInputLayoutDifference;
    this.textInputLayoutNote = textInputLayoutNote;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModalDifferenceNoteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModalDifferenceNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate hands back the layout's own root, which bind must
    // receive; passing parent still gives the root matching layout parameters.
    View root = inflater.inflate(R.layout.modal_difference_note, parent, false);
    // Requires a non-null parent whenever attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModalDifferenceNoteBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is assigned before every lookup, so breaking out leaves it at the first missing view. For
    // example, if closeView and dropdownDifference exist but edtNote does not, id is R.id.edtNote
    // and the remaining lookups are skipped.
    missingId: {
      id = R.id.closeView;
      ImageView closeView = ViewBindings.findChildViewById(rootView, id);
      if (closeView == null) {
        break missingId;
      }

      id = R.id.dropdownDifference;
      AutoCompleteTextView dropdownDifference = ViewBindings.findChildViewById(rootView, id);
      if (dropdownDifference == null) {
        break missingId;
      }

      id = R.id.edtNote;
      TextInputEditText edtNote = ViewBindings.findChildViewById(rootView, id);
      if (edtNote == null) {
        break missingId;
      }

      id = R.id.itemName;
      TextView itemName = ViewBindings.findChildViewById(rootView, id);
      if (itemName == null) {
        break missingId;
      }

      id = R.id.labelNote;
      TextView labelNote = ViewBindings.findChildViewById(rootView, id);
      if (labelNote == null) {
        break missingId;
      }

      id = R.id.lblTitle;
      TextView lblTitle = ViewBindings.findChildViewById(rootView, id);
      if (lblTitle == null) {
        break missingId;
      }

      id = R.id.modalDifferenceNote;
      RelativeLayout modalDifferenceNote = ViewBindings.findChildViewById(rootView, id);
      if (modalDifferenceNote == null) {
        break missingId;
      }

      // This step sets no id. If the root is not a RelativeLayout, ClassCastException is thrown
      // here, after the seven lookups above have passed.
      RelativeLayout noteView = (RelativeLayout) rootView;

      id = R.id.save;
      MaterialButton save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      id = R.id.textInputLayoutDifference;
      TextInputLayout textInputLayoutDifference = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayoutDifference == null) {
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

      // The root appears twice in this call, as rootView and as noteView. The cast is repeated but
      // cannot fail, since it already succeeded above.
      return new ModalDifferenceNoteBinding((RelativeLayout) rootView, closeView,
          dropdownDifference, edtNote, itemName, labelNote, lblTitle, modalDifferenceNote,
          noteView, save, textInputLayoutDifference, textInputLayoutNote, title);
    }
    // getResourceName maps the int ID to its full resource name so the error identifies which view
    // the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
