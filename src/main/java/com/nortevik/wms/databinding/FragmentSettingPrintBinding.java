/*
 * Binds the views of the fragment_setting_print layout to typed final fields: three edit fields
 * with their labels and containers, a title, a cancel button and two layouts. Either inflate
 * overload builds the tree and passes its root to bind, which may also be used on a tree inflated
 * elsewhere. bind looks up each of the thirteen named views as a descendant of the root, and only
 * if none is missing does it call the private constructor. A missing view ends construction with
 * an exception that names its id; the root itself is kept only as rootView and returned by
 * getRoot.
 */
package com.nortevik.wms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nortevik.wms.R;

public final class FragmentSettingPrintBinding implements ViewBinding {
  /**
   * Root of the inflated tree; unlike the named fields it is not found by id but is the view
   * handed to bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView alertTitle;

  @NonNull
  public final AppCompatButton btnCancel;

  @NonNull
  public final LinearLayout containerAddress;

  @NonNull
  public final LinearLayout containerModel;

  @NonNull
  public final LinearLayout containerType;

  @NonNull
  public final EditText edtAddress;

  @NonNull
  public final EditText edtModel;

  @NonNull
  public final EditText edtType;

  @NonNull
  public final RelativeLayout layoutList;

  @NonNull
  public final TextView lblAddress;

  @NonNull
  public final TextView lblModel;

  @NonNull
  public final TextView lblType;

  @NonNull
  public final LinearLayout under;

  /**
   * Private so that instances come only from bind, once every looked-up view is known to be
   * non-null.
   */
  private FragmentSettingPrintBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView alertTitle, @NonNull AppCompatButton btnCancel,
      @NonNull LinearLayout containerAddress, @NonNull LinearLayout containerModel,
      @NonNull LinearLayout containerType, @NonNull EditText edtAddress, @NonNull EditText edtModel,
      @NonNull EditText edtType, @NonNull RelativeLayout layoutList, @NonNull TextView lblAddress,
      @NonNull TextView lblModel, @NonNull TextView lblType, @NonNull LinearLayout under) {
    this.rootView = rootView;
    this.alertTitle = alertTitle;
    this.btnCancel = btnCancel;
    this.containerAddress = containerAddress;
    this.containerModel = containerModel;
    this.containerType = containerType;
    this.edtAddress = edtAddress;
    this.edtModel = edtModel;
    this.edtType = edtType;
    this.layoutList = layoutList;
    this.lblAddress = lblAddress;
    this.lblModel = lblModel;
    this.lblType = lblType;
    this.under = under;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingPrintBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_* attributes are not applied against any container and the
    // tree is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingPrintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false in every case; the parent only supplies LayoutParams for the
    // root, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.fragment_setting_print, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, or addView throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingPrintBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out of this labeled block with id still holding the identifier just
    // searched, which the code after the block turns into the error. Lookups follow alphabetical
    // order of field name, so if several views are absent the first of them in that order is the
    // one reported.
    missingId: {
      // Setting id before each lookup keeps it accurate for the error path whenever a break
      // happens.
      id = R.id.alertTitle;
      TextView alertTitle = ViewBindings.findChildViewById(rootView, id);
      if (alertTitle == null) {
        break missingId;
      }

      id = R.id.btnCancel;
      // findChildViewById is generic, so a view with this id that is not an AppCompatButton fails
      // with ClassCastException at this assignment rather than returning null.
      AppCompatButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.containerAddress;
      LinearLayout containerAddress = ViewBindings.findChildViewById(rootView, id);
      if (containerAddress == null) {
        break missingId;
      }

      id = R.id.containerModel;
      LinearLayout containerModel = ViewBindings.findChildViewById(rootView, id);
      if (containerModel == null) {
        break missingId;
      }

      id = R.id.containerType;
      LinearLayout containerType = ViewBindings.findChildViewById(rootView, id);
      if (containerType == null) {
        break missingId;
      }

      id = R.id.edtAddress;
      EditText edtAddress = ViewBindings.findChildViewById(rootView, id);
      if (edtAddress == null) {
        break missingId;
      }

      id = R.id.edtModel;
      EditText edtModel = ViewBindings.findChildViewById(rootView, id);
      if (edtModel == null) {
        break missingId;
      }

      id = R.id.edtType;
      EditText edtType = ViewBindings.findChildViewById(rootView, id);
      if (edtType == null) {
        break missingId;
      }

      id = R.id.layoutList;
      // layoutList is searched among the root's descendants like the other views; the root's own
      // id is never matched by this search.
      RelativeLayout layoutList = ViewBindings.findChildViewById(rootView, id);
      if (layoutList == null) {
        break missingId;
      }

      id = R.id.lblAddress;
      TextView lblAddress = ViewBindings.findChildViewById(rootView, id);
      if (lblAddress == null) {
        break missingId;
      }

      id = R.id.lblModel;
      TextView lblModel = ViewBindings.findChildViewById(rootView, id);
      if (lblModel == null) {
        break missingId;
      }

      id = R.id.lblType;
      TextView lblType = ViewBindings.findChildViewById(rootView, id);
      if (lblType == null) {
        break missingId;
      }

      id = R.id.under;
      LinearLayout under = ViewBindings.findChildViewById(rootView, id);
      if (under == null) {
        break missingId;
      }

      // Reached only when every lookup above returned a view; the cast throws ClassCastException
      // if the inflated root is not a RelativeLayout.
      return new FragmentSettingPrintBinding((RelativeLayout) rootView, alertTitle, btnCancel,
          containerAddress, containerModel, containerType, edtAddress, edtModel, edtType,
          layoutList, lblAddress, lblModel, lblType, under);
    }
    // Example: if the layout has no under view, id is still R.id.under and the message becomes
    // "Missing required view with ID: " followed by a name of the form package:id/under.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
