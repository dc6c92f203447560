/*
 * Holds typed references to the views of the keyboard_units layout, so callers can reach its entry
 * fields, labels and keypad buttons without searching the view tree again. Both inflate methods
 * build R.layout.keyboard_units and pass its root to bind. bind finds each required child by ID in
 * a fixed order and hands them all to the private constructor. It either returns a binding whose
 * fields are all non-null or throws a NullPointerException naming the first ID it could not find.
 * The root RelativeLayout is stored twice: as rootView for getRoot and as the public keyboard
 * field.
 */
package com.nortevik.wms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nortevik.wms.R;

/**
 * The constructor is private, so instances come only from bind. Every field is final, so a binding
 * stays tied to the views it was built from.
 */
public final class KeyboardUnitsBinding implements ViewBinding {
  /**
   * Same object as keyboard. getRoot returns it to meet the ViewBinding contract.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final GridLayout gridLayout;

  @NonNull
  public final LinearLayout inputCases;

  @NonNull
  public final LinearLayout inputUnits;

  @NonNull
  public final EditText inputValue;

  @NonNull
  public final EditText inputValueCase;

  @NonNull
  public final EditText inputValueUnit;

  @NonNull
  public final TextView itemCodeKeyword;

  @NonNull
  public final TextView itemNameKeyword;

  @NonNull
  public final TextView itemQtyKeyword;

  /**
   * Not looked up by ID: bind fills it by casting the root, so it is the same view as rootView.
   */
  @NonNull
  public final RelativeLayout keyboard;

  @NonNull
  public final TextView labelCases;

  @NonNull
  public final TextView labelUnits;

  @NonNull
  public final LinearLayout layoutUnits;

  /**
   * One of ten digit keys, t9Key0 to t9Key9, each found by its own ID t9_key_N. bind checks them
   * in ascending order.
   */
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
   * Unlike the other keys this is an AppCompatImageButton. The layout must declare a matching
   * widget type, or the typed assignment in bind throws ClassCastException.
   */
  @NonNull
  public final AppCompatImageButton t9KeyBackspace;

  @NonNull
  public final AppCompatButton t9KeyClear;

  @NonNull
  public final AppCompatButton t9KeyDone;

  @NonNull
  public final AppCompatButton t9KeyPoint;

  private KeyboardUnitsBinding(@NonNull RelativeLayout rootView, @NonNull GridLayout gridLayout,
      @NonNull LinearLayout inputCases, @NonNull LinearLayout inputUnits,
      @NonNull EditText inputValue, @NonNull EditText inputValueCase,
      @NonNull EditText inputValueUnit, @NonNull TextView itemCodeKeyword,
      @NonNull TextView itemNameKeyword, @NonNull TextView itemQtyKeyword,
      @NonNull RelativeLayout keyboard, @NonNull TextView labelCases,
      @NonNull TextView labelUnits, @NonNull LinearLayout layoutUnits,
      @NonNull AppCompatButton t9Key0, @NonNull AppCompatButton t9Key1,
      @NonNull AppCompatButton t9Key2, @NonNull AppCompatButton t9Key3,
      @NonNull AppCompatButton t9Key4, @NonNull AppCompatButton t9Key5,
      @NonNull AppCompatButton t9Key6, @NonNull AppCompatButton t9Key7,
      @NonNull AppCompatButton t9Key8, @NonNull AppCompatButton t9Key9,
      @NonNull AppCompatImageButton t9KeyBackspace, @NonNull AppCompatButton t9KeyClear,
      @NonNull AppCompatButton t9KeyDone, @NonNull AppCompatButton t9KeyPoint) {
    this.rootView = rootView;
    this.gridLayout = gridLayout;
    this.inputCases = inputCases;
    this.inputUnits = inputUnits;
    this.inputValue = inputValue;
    this.inputValueCase = inputValueCase;
    this.inputValueUnit = inputValueUnit;
    this.itemCodeKeyword = itemCodeKeyword;
    this.itemNameKeyword = itemNameKeyword;
    this.itemQtyKeyword = itemQtyKeyword;
    this.keyboard = keyboard;
    this.labelCases = labelCases;
    this.labelUnits = labelUnits;
    this.layoutUnits = layoutUnits;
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

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Builds a detached layout: with no parent, no container layout parameters are applied and
   * nothing is attached.
   */
  @NonNull
  public static KeyboardUnitsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KeyboardUnitsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so that inflate returns the layout's own root rather than parent,
    // which is what bind must receive. Any attaching is done separately below. A non-null parent
    // still supplies layout parameters for the root.
    View root = inflater.inflate(R.layout.keyboard_units, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KeyboardUnitsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its ID in id before searching. A break out of this block therefore leaves
    // id holding the first missing view. For example, if inputUnits is absent, id is
    // R.id.inputUnits and none of the later lookups run.
    missingId: {
      id = R.id.gridLayout;
      // findChildViewById returns an unchecked generic type. A view of another class under this ID
      // fails with ClassCastException here, not with the missing-ID error.
      GridLayout gridLayout = ViewBindings.findChildViewById(rootView, id);
      if (gridLayout == null) {
        break missingId;
      }

      id = R.id.inputCases;
      LinearLayout inputCases = ViewBindings.findChildViewById(rootView, id);
      if (inputCases == null) {
        break missingId;
      }

      id = R.id.inputUnits;
      LinearLayout inputUnits = ViewBindings.findChildViewById(rootView, id);
      if (inputUnits == null) {
        break missingId;
      }

      id = R.id.inputValue;
      EditText inputValue = ViewBindings.findChildViewById(rootView, id);
      if (inputValue == null) {
        break missingId;
      }

      id = R.id.inputValueCase;
      EditText inputValueCase = ViewBindings.findChildViewById(rootView, id);
      if (inputValueCase == null) {
        break missingId;
      }

      id = R.id.inputValueUnit;
      EditText inputValueUnit = ViewBindings.findChildViewById(rootView, id);
      if (inputValueUnit == null) {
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

      id = R.id.itemQtyKeyword;
      TextView itemQtyKeyword = ViewBindings.findChildViewById(rootView, id);
      if (itemQtyKeyword == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so id is not updated here. A root that is not a
      // RelativeLayout throws ClassCastException, but only after the nine lookups above have
      // succeeded.
      RelativeLayout keyboard = (RelativeLayout) rootView;

      id = R.id.labelCases;
      TextView labelCases = ViewBindings.findChildViewById(rootView, id);
      if (labelCases == null) {
        break missingId;
      }

      id = R.id.labelUnits;
      TextView labelUnits = ViewBindings.findChildViewById(rootView, id);
      if (labelUnits == null) {
        break missingId;
      }

      id = R.id.layoutUnits;
      LinearLayout layoutUnits = ViewBindings.findChildViewById(rootView, id);
      if (layoutUnits == null) {
        break missingId;
      }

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

      id = R.id.t9_key_backspace;
      AppCompatImageButton t9KeyBackspace = ViewBindings.findChildViewById(rootView, id);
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

      // Reached only when all 26 lookups succeeded. The root is passed twice, once as rootView and
      // once as keyboard.
      return new KeyboardUnitsBinding((RelativeLayout) rootView, gridLayout, inputCases,
          inputUnits, inputValue, inputValueCase, inputValueUnit, itemCodeKeyword,
          itemNameKeyword, itemQtyKeyword, keyboard, labelCases, labelUnits, layoutUnits,
          t9Key0, t9Key1, t9Key2, t9Key3, t9Key4, t9Key5, t9Key6, t9Key7, t9Key8, t9Key9,
          t9KeyBackspace, t9KeyClear, t9KeyDone, t9KeyPoint);
    }
    // getResourceName turns the int ID into its full name, in the form package:id/entry, for the
    // message. This holds only because id still carries the ID that failed.
    String missingId = rootView.getResources().getResourceName(id);
    // bind fails loudly instead of returning a binding with null fields, since callers read those
    // fields without null checks.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
