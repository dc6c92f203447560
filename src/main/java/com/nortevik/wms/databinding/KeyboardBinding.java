/*
 * View binding for the keyboard layout: a RelativeLayout root holding an EditText, two text views,
 * a GridLayout and fourteen keys, namely ten digits plus point, clear, done and backspace. inflate
 * creates the root and passes it to bind. bind resolves eighteen children by id one at a time and
 * casts the root for the keyboard field. The first lookup that returns null ends the search and
 * throws a NullPointerException naming that id, so a partly filled binding is never returned.
 */
package com.nortevik.wms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridLayout;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nortevik.wms.R;

public final class KeyboardBinding implements ViewBinding {
  /**
   * Same object as the keyboard field; getRoot returns it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final GridLayout gridLayout;

  @NonNull
  public final EditText inputValue;

  @NonNull
  public final TextView itemCodeKeyword;

  @NonNull
  public final TextView itemNameKeyword;

  /**
   * Not a child: bind fills it with the root view itself.
   */
  @NonNull
  public final RelativeLayout keyboard;

  @NonNull
  public final AppCompatButton t9Key0;

  @NonNull
  public final AppCompatButton t9Key1;

  @NonNull
  public final AppCompatButton t9Key2;

  @NonNull
  public final AppCompatButton t9Key3;

  @NonNull
  public final AppCompatButton t9Key4;

  @NonNull
  public final AppCompatButton t9Key5;

  @NonNull
  public final AppCompatButton t9Key6;

  @NonNull
  public final AppCompatButton t9Key7;

  @NonNull
  public final AppCompatButton t9Key8;

  @NonNull
  public final AppCompatButton t9Key9;

  /**
   * The only key typed as ImageButton; the layout must put an ImageButton under this id, or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ImageButton t9KeyBackspace;

  @NonNull
  public final AppCompatButton t9KeyClear;

  @NonNull
  public final AppCompatButton t9KeyDone;

  @NonNull
  public final AppCompatButton t9KeyPoint;

  /**
   * Takes twenty references in a fixed order, and bind passes them positionally. Reordering the
   * parameters without reordering that call would swap keys between fields without any error.
   */
  private KeyboardBinding(@NonNull RelativeLayout rootView, @NonNull GridLayout gridLayout,
      @NonNull EditText inputValue, @NonNull TextView itemCodeKeyword,
      @NonNull TextView itemNameKeyword, @NonNull RelativeLayout keyboard,
      @NonNull AppCompatButton t9Key0, @NonNull AppCompatButton t9Key1,
      @NonNull AppCompatButton t9Key2, @NonNull AppCompatButton t9Key3,
      @NonNull AppCompatButton t9Key4, @NonNull AppCompatButton t9Key5,
      @NonNull AppCompatButton t9Key6, @NonNull AppCompatButton t9Key7,
      @NonNull AppCompatButton t9Key8, @NonNull AppCompatButton t9Key9,
      @NonNull ImageButton t9KeyBackspace, @NonNull AppCompatButton t9KeyClear,
      @NonNull AppCompatButton t9KeyDone, @NonNull AppCompatButton t9KeyPoint) {
    this.rootView = rootView;
    this.gridLayout = gridLayout;
    this.inputValue = inputValue;
    this.itemCodeKeyword = itemCodeKeyword;
    this.itemNameKeyword = itemNameKeyword;
    this.keyboard = keyboard;
    this.t9Key0 = t9Key0;
    this.t9Key1 = t9Key1;
    this.t9Key2 = t9Key2;
    this.t9Key3 = t9Key3;
    this.t9Key4 = t9Key4;
    this.t9Key5 = t9Key5;
    this.t9Key6 = t9Key6;
    this.t9Key7 = t9Key7;
    this.t9Key8 = t9Key8;
    this.t9Key9 = t9Key9;
    this.t9KeyBackspace = t9KeyBackspace;
    this.t9KeyClear = t9KeyClear;
    this.t9KeyDone = t9KeyDone;
    this.t9KeyPoint = t9KeyPoint;
  }

  /**
   * Returns the root from inflate or bind; when inflated without a parent, callers must add it to
   * a hierarchy themselves.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KeyboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KeyboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so a non-null parent only provides layout parameters. When
    // attachToParent is true the parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.keyboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KeyboardBinding bind(@NonNull View rootView) {
    // Reassigned before every lookup; after a break it names the missing view, for example
    // R.id.t9_key_5 if only that key is absent.
    int id;
    missingId: {
      id = R.id.gridLayout;
      GridLayout gridLayout = ViewBindings.findChildViewById(rootView, id);
      if (gridLayout == null) {
        break missingId;
      }

      id = R.id.inputValue;
      EditText inputValue = ViewBindings.findChildViewById(rootView, id);
      if (inputValue == null) {
        break missingId;
      }

      id = R.id.itemCodeKeyword;
      TextView itemCodeKeyword = ViewBindings.findChildViewById(rootView, id);
      if (itemCodeKeyword == null) {
        break missingId;
      }

      id = R.id.itemNameKeyword;
      TextView itemNameKeyword = ViewBindings.findChildViewById(rootView, id);
      if (itemNameKeyword == null) {
        break missingId;
      }

      // The root fills this field, so it is cast instead of looked up. The cast sits between the
      // text-view and key lookups, so a wrong root type fails only after those four lookups
      // succeed.
      RelativeLayout keyboard = (RelativeLayout) rootView;

      // Digit keys are found in order 0 to 9; if keys 3 and 7 are both absent, only t9_key_3 is
      // reported.
      id = R.id.t9_key_0;
      AppCompatButton t9Key0 = ViewBindings.findChildViewById(rootView, id);
      if (t9Key0 == null) {
        break missingId;
      }

      id = R.id.t9_key_1;
      AppCompatButton t9Key1 = ViewBindings.findChildViewById(rootView, id);
      if (t9Key1 == null) {
        break missingId;
      }

      id = R.id.t9_key_2;
      AppCompatButton t9Key2 = ViewBindings.findChildViewById(rootView, id);
      if (t9Key2 == null) {
        break missingId;
      }

      id = R.id.t9_key_3;
      AppCompatButton t9Key3 = ViewBindings.findChildViewById(rootView, id);
      if (t9Key3 == null) {
        break missingId;
      }

      id = R.id.t9_key_4;
      AppCompatButton t9Key4 = ViewBindings.findChildViewById(rootView, id);
      if (t9Key4 == null) {
        break missingId;
      }

      id = R.id.t9_key_5;
      AppCompatButton t9Key5 = ViewBindings.findChildViewById(rootView, id);
      if (t9Key5 == null) {
        break missingId;
      }

      id = R.id.t9_key_6;
      AppCompatButton t9Key6 = ViewBindings.findChildViewById(rootView, id);
      if (t9Key6 == null) {
        break missingId;
      }

      id = R.id.t9_key_7;
      AppCompatButton t9Key7 = ViewBindings.findChildViewById(rootView, id);
      if (t9Key7 == null) {
        break missingId;
      }

      id = R.id.t9_key_8;
      AppCompatButton t9Key8 = ViewBindings.findChildViewById(rootView, id);
      if (t9Key8 == null) {
        break missingId;
      }

      id = R.id.t9_key_9;
      AppCompatButton t9Key9 = ViewBindings.findChildViewById(rootView, id);
      if (t9Key9 == null) {
        break missingId;
      }

      // findChildViewById is generic, so the receiving variable's type decides the cast; a view of
      // another class under this id throws ClassCastException instead of the missing-view error.
      id = R.id.t9_key_backspace;
      ImageButton t9KeyBackspace = ViewBindings.findChildViewById(rootView, id);
      if (t9KeyBackspace == null) {
        break missingId;
      }

      id = R.id.t9_key_clear;
      AppCompatButton t9KeyClear = ViewBindings.findChildViewById(rootView, id);
      if (t9KeyClear == null) {
        break missingId;
      }

      id = R.id.t9_key_done;
      AppCompatButton t9KeyDone = ViewBindings.findChildViewById(rootView, id);
      if (t9KeyDone == null) {
        break missingId;
      }

      id = R.id.t9_key_point;
      AppCompatButton t9KeyPoint = ViewBindings.findChildViewById(rootView, id);
      if (t9KeyPoint == null) {
        break missingId;
      }

      // The root appears twice in this call, as rootView and as the keyboard argument.
      return new KeyboardBinding((RelativeLayout) rootView, gridLayout, inputValue, itemCodeKeyword,
          itemNameKeyword, keyboard, t9Key0, t9Key1, t9Key2, t9Key3, t9Key4, t9Key5, t9Key6, t9Key7,
          t9Key8, t9Key9, t9KeyBackspace, t9KeyClear, t9KeyDone, t9KeyPoint);
    }
    // Only breaks reach here; getResourceName turns the stored int id into its qualified name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
