/*
 * Binds the views of the fragment_signature layout, including a SignatureView, an ImageView, a
 * text input and two buttons, to typed final fields. Either inflate overload builds the tree and
 * forwards its root to bind, which may also be applied to a tree inflated elsewhere. bind looks up
 * the ids in a fixed order, takes baseSignature from the root itself, and builds the binding only
 * when no lookup returned null. A failed lookup ends in an exception naming the missing id.
 */
package com.nortevik.wms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.kyanogen.signatureview.SignatureView;
import com.nortevik.wms.R;

public final class FragmentSignatureBinding implements ViewBinding {
  /**
   * Root of the tree, returned by getRoot; baseSignature holds the same object.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout SignSummaryMain;

  @NonNull
  public final LinearLayout baseSignature;

  @NonNull
  public final MaterialButton clearSign;

  @NonNull
  public final View divider;

  @NonNull
  public final TextInputEditText edtSignBy;

  @NonNull
  public final LinearLayout layoutSign;

  @NonNull
  public final LinearLayout optionSignature;

  @NonNull
  public final MaterialButton saveSign;

  @NonNull
  public final SignatureView sign;

  @NonNull
  public final ImageView signImage;

  @NonNull
  public final TextInputLayout textInputLayoutSignBy;

  /**
   * Private so that bind, after its null checks, is the only way an instance is created.
   */
  private FragmentSignatureBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout SignSummaryMain, @NonNull LinearLayout baseSignature,
      @NonNull MaterialButton clearSign, @NonNull View divider,
      @NonNull TextInputEditText edtSignBy, @NonNull LinearLayout layoutSign,
      @NonNull LinearLayout optionSignature, @NonNull MaterialButton saveSign,
      @NonNull SignatureView sign, @NonNull ImageView signImage,
      @NonNull TextInputLayout textInputLayoutSignBy) {
    this.rootView = rootView;
    this.SignSummaryMain = SignSummaryMain;
    this.baseSignature = baseSignature;
    this.clearSign = clearSign;
    this.divider = divider;
    this.edtSignBy = edtSignBy;
    this.layoutSign = layoutSign;
    this.optionSignature = optionSignature;
    this.saveSign = saveSign;
    this.sign = sign;
    this.signImage = signImage;
    this.textInputLayoutSignBy = textInputLayoutSignBy;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSignatureBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_* attributes are not applied against any container and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSignatureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; the parent only lets the root's layout_* attributes become proper
    // LayoutParams, and attachment is done explicitly below.
    View root = inflater.inflate(R.layout.fragment_signature, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSignatureBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out of this labeled block with id still naming the view that was being
    // searched. Lookups run in ASCII order of field name, so SignSummaryMain is checked first and
    // textInputLayoutSignBy last; only the first absent view in that order is reported.
    missingId: {
      id = R.id.SignSummaryMain;
      RelativeLayout SignSummaryMain = ViewBindings.findChildViewById(rootView, id);
      if (SignSummaryMain == null) {
        break missingId;
      }

      // findChildViewById searches only below the root, so the root's own id is bound by cast
      // instead; a root that is not a LinearLayout throws ClassCastException here.
      LinearLayout baseSignature = (LinearLayout) rootView;

      id = R.id.clearSign;
      MaterialButton clearSign = ViewBindings.findChildViewById(rootView, id);
      if (clearSign == null) {
        break missingId;
      }

      id = R.id.divider;
      // Typed as plain View, so any view class carrying this id is accepted.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.edtSignBy;
      TextInputEditText edtSignBy = ViewBindings.findChildViewById(rootView, id);
      if (edtSignBy == null) {
        break missingId;
      }

      id = R.id.layoutSign;
      LinearLayout layoutSign = ViewBindings.findChildViewById(rootView, id);
      if (layoutSign == null) {
        break missingId;
      }

      id = R.id.optionSignature;
      LinearLayout optionSignature = ViewBindings.findChildViewById(rootView, id);
      if (optionSignature == null) {
        break missingId;
      }

      id = R.id.saveSign;
      MaterialButton saveSign = ViewBindings.findChildViewById(rootView, id);
      if (saveSign == null) {
        break missingId;
      }

      id = R.id.sign;
      // Because findChildViewById is generic, a view with this id that is not a SignatureView
      // fails with ClassCastException at this assignment instead of yielding null.
      SignatureView sign = ViewBindings.findChildViewById(rootView, id);
      if (sign == null) {
        break missingId;
      }

      id = R.id.signImage;
      ImageView signImage = ViewBindings.findChildViewById(rootView, id);
      if (signImage == null) {
        break missingId;
      }

      id = R.id.textInputLayoutSignBy;
      TextInputLayout textInputLayoutSignBy = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayoutSignBy == null) {
        break missingId;
      }

      // Reached only after every lookup returned a view, so the constructor never receives a null
      // child.
      return new FragmentSignatureBinding((LinearLayout) rootView, SignSummaryMain, baseSignature,
          clearSign, divider, edtSignBy, layoutSign, optionSignature, saveSign, sign, signImage,
          textInputLayoutSignBy);
    }
    // Example: if the layout lacks signImage, id is still R.id.signImage and the message reads
    // "Missing required view with ID: " followed by a name of the form package:id/signImage.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
