/*
 * Holds typed references to the six child views of an item_difference_note layout under a
 * RelativeLayout root, among them an AutoCompleteTextView and a Material TextInputLayout. inflate
 * creates the view tree and passes it to bind. bind looks each child up by ID and either builds
 * the object or throws, naming the first absent ID.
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

import com.google.android.material.textfield.TextInputLayout;
import com.nortevik.wms.R;

public final class ItemDifferenceNoteBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * An AutoCompleteTextView, so callers can attach an adapter to it and read the chosen text
   * through this field.
   */
  @NonNull
  public final AutoCompleteTextView dropdownDifference;

  @NonNull
  public final TextView itemDiff;

  @NonNull
  public final TextView itemName;

  @NonNull
  public final ImageView ivAddDifferenceNote;

  @NonNull
  public final RelativeLayout layoutDiff;

  /**
   * TextInputLayout from the Material components library, looked up by its own ID like the other
   * children.
   */
  @NonNull
  public final TextInputLayout textInputLayoutDifference;

  private ItemDifferenceNoteBinding(@NonNull RelativeLayout rootView,
      @NonNull AutoCompleteTextView dropdownDifference, @NonNull TextView itemDiff,
      @NonNull TextView itemName, @NonNull ImageView ivAddDifferenceNote,
      @NonNull RelativeLayout layoutDiff, @NonNull TextInputLayout textInputLayoutDifference) {
    // Plain assignment with no checks; bind is the only caller and passes only references it has
    // confirmed are non-null.
    this.rootView = rootView;
    this.dropdownDifference = dropdownDifference;
    this.itemDiff = itemDiff;
    this.itemName = itemName;
    this.ivAddDifferenceNote = ivAddDifferenceNote;
    this.layoutDiff = layoutDiff;
    this.textInputLayoutDifference = textInputLayoutDifference;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDifferenceNoteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDifferenceNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching happens below through addView, so a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.item_difference_note, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDifferenceNoteBinding bind(@NonNull View rootView) {
    // Required child views are looked up in order; the first missing one is reported.
    int id;
    missingId: {
      // The order of checks decides the report: if dropdownDifference and layoutDiff are both
      // absent, the message names dropdownDifference.
      id = R.id.dropdownDifference;
      AutoCompleteTextView dropdownDifference = ViewBindings.findChildViewById(rootView, id);
      if (dropdownDifference == null) {
        break missingId;
      }

      id = R.id.itemDiff;
      TextView itemDiff = ViewBindings.findChildViewById(rootView, id);
      if (itemDiff == null) {
        break missingId;
      }

      id = R.id.itemName;
      TextView itemName = ViewBindings.findChildViewById(rootView, id);
      if (itemName == null) {
        break missingId;
      }

      id = R.id.ivAddDifferenceNote;
      ImageView ivAddDifferenceNote = ViewBindings.findChildViewById(rootView, id);
      if (ivAddDifferenceNote == null) {
        break missingId;
      }

      id = R.id.layoutDiff;
      RelativeLayout layoutDiff = ViewBindings.findChildViewById(rootView, id);
      if (layoutDiff == null) {
        break missingId;
      }

      id = R.id.textInputLayoutDifference;
      TextInputLayout textInputLayoutDifference = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayoutDifference == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed; the root cast throws ClassCastException if the
      // layout root is not a RelativeLayout.
      return new ItemDifferenceNoteBinding((RelativeLayout) rootView, dropdownDifference, itemDiff,
          itemName, ivAddDifferenceNote, layoutDiff, textInputLayoutDifference);
    }
    // The break leaves id at the failed lookup's ID, which getResourceName turns into a
    // package:id/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
