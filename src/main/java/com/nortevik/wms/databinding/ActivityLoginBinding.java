/*
 * Wraps the login layout so callers get each child view as a typed final field instead of repeated
 * lookups. inflate builds the view tree from R.layout.activity_login and passes it to bind. bind
 * finds every child by id and either returns a binding holding all of them or throws, naming the
 * first id it could not find. The root RelativeLayout is exposed both through getRoot and as
 * baseLogin.
 */
package com.nortevik.wms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nortevik.wms.R;

public final class ActivityLoginBinding implements ViewBinding {
  /**
   * This is the same object as baseLogin, because bind passes the cast root for both, and getRoot
   * returns it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout baseLogin;

  @NonNull
  public final TextView btnLogin;

  @NonNull
  public final TextView dontHaveTxt;

  @NonNull
  public final EditText edtName;

  @NonNull
  public final EditText edtPassword;

  @NonNull
  public final ImageView imageLogin;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final TextView liteText;

  @NonNull
  public final RelativeLayout loginLayout;

  @NonNull
  public final LinearLayout passLayout;

  @NonNull
  public final ImageView pwIcon;

  @NonNull
  public final TextView pwText;

  @NonNull
  public final TextView signInLogin;

  @NonNull
  public final TextView txtCopyRight;

  @NonNull
  public final ImageView userIcon;

  @NonNull
  public final LinearLayout userLayout;

  @NonNull
  public final TextView userText;

  @NonNull
  public final View view;

  /**
   * Private, so instances come only from bind after every lookup has succeeded; it only stores
   * references and checks nothing.
   */
  private ActivityLoginBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout baseLogin,
      @NonNull TextView btnLogin, @NonNull TextView dontHaveTxt, @NonNull EditText edtName,
      @NonNull EditText edtPassword, @NonNull ImageView imageLogin, @NonNull ImageView imageView2,
      @NonNull TextView liteText, @NonNull RelativeLayout loginLayout,
      @NonNull LinearLayout passLayout, @NonNull ImageView pwIcon, @NonNull TextView pwText,
      @NonNull TextView signInLogin, @NonNull TextView txtCopyRight, @NonNull ImageView userIcon,
      @NonNull LinearLayout userLayout, @NonNull TextView userText, @NonNull View view) {
    this.rootView = rootView;
    this.baseLogin = baseLogin;
    this.btnLogin = btnLogin;
    this.dontHaveTxt = dontHaveTxt;
    this.edtName = edtName;
    this.edtPassword = edtPassword;
    this.imageLogin = imageLogin;
    this.imageView2 = imageView2;
    this.liteText = liteText;
    this.loginLayout = loginLayout;
    this.passLayout = passLayout;
    this.pwIcon = pwIcon;
    this.pwText = pwText;
    this.signInLogin = signInLogin;
    this.txtCopyRight = txtCopyRight;
    this.userIcon = userIcon;
    this.userLayout = userLayout;
    this.userText = userText;
    this.view = view;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form with no parent: the view is not attached anywhere, and the caller must place
   * getRoot() itself, for example with setContentView.
   */
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while always giving false lets the inflater take layout parameters from
    // parent without attaching. Attaching is then done by hand below, so attachToParent true with
    // a null parent fails with a NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts an already inflated tree; the root must be a RelativeLayout, or the cast below throws
   * ClassCastException before any lookup runs.
   */
  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Any break leaves the labelled block with id still holding the id that failed, which the code
    // after the block turns into the error message.
    missingId: {
      RelativeLayout baseLogin = (RelativeLayout) rootView;

      // Lookup order sets which failure is reported: if btnLogin and view were both absent, only
      // btnLogin would be named.
      id = R.id.btnLogin;
      TextView btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.dontHaveTxt;
      TextView dontHaveTxt = ViewBindings.findChildViewById(rootView, id);
      if (dontHaveTxt == null) {
        break missingId;
      }

      id = R.id.edtName;
      EditText edtName = ViewBindings.findChildViewById(rootView, id);
      if (edtName == null) {
        break missingId;
      }

      id = R.id.edtPassword;
      EditText edtPassword = ViewBindings.findChildViewById(rootView, id);
      if (edtPassword == null) {
        break missingId;
      }

      id = R.id.imageLogin;
      ImageView imageLogin = ViewBindings.findChildViewById(rootView, id);
      if (imageLogin == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.liteText;
      TextView liteText = ViewBindings.findChildViewById(rootView, id);
      if (liteText == null) {
        break missingId;
      }

      id = R.id.loginLayout;
      RelativeLayout loginLayout = ViewBindings.findChildViewById(rootView, id);
      if (loginLayout == null) {
        break missingId;
      }

      id = R.id.passLayout;
      LinearLayout passLayout = ViewBindings.findChildViewById(rootView, id);
      if (passLayout == null) {
        break missingId;
      }

      id = R.id.pwIcon;
      ImageView pwIcon = ViewBindings.findChildViewById(rootView, id);
      if (pwIcon == null) {
        break missingId;
      }

      id = R.id.pwText;
      TextView pwText = ViewBindings.findChildViewById(rootView, id);
      if (pwText == null) {
        break missingId;
      }

      id = R.id.signInLogin;
      TextView signInLogin = ViewBindings.findChildViewById(rootView, id);
      if (signInLogin == null) {
        break missingId;
      }

      // The field name and resource id differ here: the field is txtCopyRight, but the lookup uses
      // R.id.txt_copyRight.
      id = R.id.txt_copyRight;
      TextView txtCopyRight = ViewBindings.findChildViewById(rootView, id);
      if (txtCopyRight == null) {
        break missingId;
      }

      id = R.id.userIcon;
      ImageView userIcon = ViewBindings.findChildViewById(rootView, id);
      if (userIcon == null) {
        break missingId;
      }

      id = R.id.userLayout;
      LinearLayout userLayout = ViewBindings.findChildViewById(rootView, id);
      if (userLayout == null) {
        break missingId;
      }

      id = R.id.userText;
      TextView userText = ViewBindings.findChildViewById(rootView, id);
      if (userText == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // Reached only when all seventeen child lookups returned non-null.
      return new ActivityLoginBinding((RelativeLayout) rootView, baseLogin, btnLogin, dontHaveTxt,
          edtName, edtPassword, imageLogin, imageView2, liteText, loginLayout, passLayout, pwIcon,
          pwText, signInLogin, txtCopyRight, userIcon, userLayout, userText, view);
    }
    // getResourceName yields the full name in the form package:id/entry, for example ending in
    // id/edtPassword for a missing password field, so the message pinpoints the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
