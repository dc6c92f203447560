/*
 * Binds the views of the modal_layout layout to final fields so callers use them directly. The
 * inflate overloads inflate that layout and give its root to bind. bind looks up ten children by
 * id in a fixed order and builds the binding through the private constructor. The first child not
 * found stops binding with a NullPointerException carrying its resource name. The root
 * RelativeLayout is both what getRoot returns and the modalMain field.
 */
package com.nortevik.wms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nortevik.wms.R;

public final class ModalLayoutBinding implements ViewBinding {
  /**
   * The layout root as returned by getRoot; modalMain holds the same object.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView content;

  @NonNull
  public final EditText formEditText1;

  @NonNull
  public final ImageView imageTitle;

  @NonNull
  public final RelativeLayout layoutContent;

  @NonNull
  public final RelativeLayout layoutOptions;

  @NonNull
  public final RelativeLayout layoutTitle;

  /**
   * Typed as plain View, so bind accepts whatever view class carries this id in the layout.
   */
  @NonNull
  public final View lineTop;

  /**
   * Cast from the root in bind rather than found among its children.
   */
  @NonNull
  public final RelativeLayout modalMain;

  @NonNull
  public final TextView optionCancel;

  @NonNull
  public final TextView optionPositive;

  @NonNull
  public final TextView tvTitle;

  private ModalLayoutBinding(@NonNull RelativeLayout rootView, @NonNull TextView content,
      @NonNull EditText formEditText1, @NonNull ImageView imageTitle,
      @NonNull RelativeLayout layoutContent, @NonNull RelativeLayout layoutOptions,
      @NonNull RelativeLayout layoutTitle, @NonNull View lineTop, @NonNull RelativeLayout modalMain,
      @NonNull TextView optionCancel, @NonNull TextView optionPositive, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.content = content;
    this.formEditText1 = formEditText1;
    this.imageTitle = imageTitle;
    this.layoutContent = layoutContent;
    this.layoutOptions = layoutOptions;
    this.layoutTitle = layoutTitle;
    this.lineTop = lineTop;
    this.modalMain = modalMain;
    this.optionCancel = optionCancel;
    this.optionPositive = optionPositive;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModalLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the inflated root gets no parent layout params and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModalLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root itself; the parent, if any, only
    // supplies layout params. Attaching is done by hand, so attachToParent true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.modal_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModalLayoutBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block to the error below.
    int id;
    // id is the id of the most recent lookup; when a break leaves the block it identifies the
    // missing view for the message.
    missingId: {
      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.formEditText1;
      EditText formEditText1 = ViewBindings.findChildViewById(rootView, id);
      if (formEditText1 == null) {
        break missingId;
      }

      id = R.id.imageTitle;
      ImageView imageTitle = ViewBindings.findChildViewById(rootView, id);
      if (imageTitle == null) {
        break missingId;
      }

      id = R.id.layoutContent;
      RelativeLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.layoutOptions;
      RelativeLayout layoutOptions = ViewBindings.findChildViewById(rootView, id);
      if (layoutOptions == null) {
        break missingId;
      }

      id = R.id.layoutTitle;
      RelativeLayout layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }

      id = R.id.lineTop;
      View lineTop = ViewBindings.findChildViewById(rootView, id);
      if (lineTop == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout fails here with ClassCastException, after the first
      // seven lookups have succeeded.
      RelativeLayout modalMain = (RelativeLayout) rootView;

      id = R.id.optionCancel;
      TextView optionCancel = ViewBindings.findChildViewById(rootView, id);
      if (optionCancel == null) {
        break missingId;
      }

      id = R.id.optionPositive;
      TextView optionPositive = ViewBindings.findChildViewById(rootView, id);
      if (optionPositive == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // All ten lookups succeeded; the root is cast once more for the rootView field.
      return new ModalLayoutBinding((RelativeLayout) rootView, content, formEditText1, imageTitle,
          layoutContent, layoutOptions, layoutTitle, lineTop, modalMain, optionCancel,
          optionPositive, tvTitle);
    }
    // Only a break reaches this; the numeric id is turned into its resource name for the error
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
