/*
 * Binds the views of the modal_difference_note_summary layout to final fields, so callers reach
 * them without their own lookups. Both inflate overloads inflate the layout and pass its root to
 * bind. bind finds the named children by id one after another and hands them, with the root, to
 * the private constructor. If a child is absent, bind stops at it and throws a
 * NullPointerException naming its id. The root RelativeLayout is returned by getRoot and is also
 * exposed as noteView.
 */
package com.nortevik.wms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.nortevik.wms.R;

public final class ModalDifferenceNoteSummaryBinding implements ViewBinding {
  /**
   * Root of the layout, handed out by getRoot; bind stores the same object in noteView.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView closeView;

  @NonNull
  public final LinearLayout layoutItemDifference;

  @NonNull
  public final TextView lblTitle;

  @NonNull
  public final RelativeLayout modalNoteView;

  /**
   * Not found by id but cast from the root in bind, so it refers to the same view as getRoot.
   */
  @NonNull
  public final RelativeLayout noteView;

  @NonNull
  public final MaterialButton save;

  @NonNull
  public final ScrollView scrollViewItemDifference;

  @NonNull
  public final RelativeLayout title;

  private ModalDifferenceNoteSummaryBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView closeView, @NonNull LinearLayout layoutItemDifference,
      @NonNull TextView lblTitle, @NonNull RelativeLayout modalNoteView,
      @NonNull RelativeLayout noteView, @NonNull MaterialButton save,
      @NonNull ScrollView scrollViewItemDifference, @NonNull RelativeLayout title) {
    this.rootView = rootView;
    this.closeView = closeView;
    this.layoutItemDifference = layoutItemDifference;
    this.lblTitle = lblTitle;
    this.modalNoteView = modalNoteView;
    this.noteView = noteView;
    this.save = save;
    this.scrollViewItemDifference = scrollViewItemDifference;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModalDifferenceNoteSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is neither attached nor given layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModalDifferenceNoteSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument makes inflate return the layout root rather than the parent; a given
    // parent only supplies layout params, and attaching is done below. Passing attachToParent as
    // true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.modal_difference_note_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModalDifferenceNoteSummaryBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block to the error below.
    int id;
    // id keeps the id of the latest lookup, so after a break it holds the first view, in lookup
    // order, that was not found.
    missingId: {
      id = R.id.closeView;
      ImageView closeView = ViewBindings.findChildViewById(rootView, id);
      if (closeView == null) {
        break missingId;
      }

      id = R.id.layoutItemDifference;
      LinearLayout layoutItemDifference = ViewBindings.findChildViewById(rootView, id);
      if (layoutItemDifference == null) {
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

      // The root is cast rather than looked up; if the layout root is not a RelativeLayout this
      // throws ClassCastException instead of the missing-view error.
      RelativeLayout noteView = (RelativeLayout) rootView;

      id = R.id.save;
      MaterialButton save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      id = R.id.scrollViewItemDifference;
      ScrollView scrollViewItemDifference = ViewBindings.findChildViewById(rootView, id);
      if (scrollViewItemDifference == null) {
        break missingId;
      }

      id = R.id.title;
      RelativeLayout title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ModalDifferenceNoteSummaryBinding((RelativeLayout) rootView, closeView,
          layoutItemDifference, lblTitle, modalNoteView, noteView, save, scrollViewItemDifference,
          title);
    }
    // Reached only by a break; getResourceName turns the numeric id into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
