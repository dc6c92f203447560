/*
 * Binds the modal_timer layout, turning the title row, a Chronometer, the content text, the cancel
 * and positive options and a close icon into typed final fields. The inflate overloads create the
 * tree and pass it to bind, which looks up each child by id and builds the object through the
 * private constructor. A missing child ends in an exception naming its id. The Chronometer is only
 * referenced here; nothing in this class starts or stops it.
 */
package com.nortevik.wms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nortevik.wms.R;

public final class ModalTimerBinding implements ViewBinding {
  /**
   * popUpInfo refers to this same root object.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView closePopUpInfo;

  @NonNull
  public final Chronometer cmTimer;

  @NonNull
  public final TextView content;

  @NonNull
  public final ImageView imageTitle;

  @NonNull
  public final RelativeLayout layoutContent;

  @NonNull
  public final RelativeLayout layoutOptions;

  @NonNull
  public final RelativeLayout layoutTitle;

  @NonNull
  public final View lineTop;

  @NonNull
  public final TextView optionCancel;

  @NonNull
  public final TextView optionPositive;

  /**
   * Filled with the root view rather than by an id lookup, so it is the same object getRoot
   * returns.
   */
  @NonNull
  public final RelativeLayout popUpInfo;

  @NonNull
  public final TextView tvTitle;

  private ModalTimerBinding(@NonNull RelativeLayout rootView, @NonNull ImageView closePopUpInfo,
      @NonNull Chronometer cmTimer, @NonNull TextView content, @NonNull ImageView imageTitle,
      @NonNull RelativeLayout layoutContent, @NonNull RelativeLayout layoutOptions,
      @NonNull RelativeLayout layoutTitle, @NonNull View lineTop, @NonNull TextView optionCancel,
      @NonNull TextView optionPositive, @NonNull RelativeLayout popUpInfo,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.closePopUpInfo = closePopUpInfo;
    this.cmTimer = cmTimer;
    this.content = content;
    this.imageTitle = imageTitle;
    this.layoutContent = layoutContent;
    this.layoutOptions = layoutOptions;
    this.layoutTitle = layoutTitle;
    this.lineTop = lineTop;
    this.optionCancel = optionCancel;
    this.optionPositive = optionPositive;
    this.popUpInfo = popUpInfo;
    this.tvTitle = tvTitle;
  }

  /**
   * Returns the root as a RelativeLayout; the cast in bind guarantees that type for any instance.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModalTimerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModalTimerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; with attachToParent true the view is added by addView,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.modal_timer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works directly on an already inflated tree; it throws a NullPointerException for a missing
   * child and a ClassCastException if the root is not a RelativeLayout.
   */
  @NonNull
  public static ModalTimerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id is set before every search, so a break leaves it on the missing view's id for the message
    // after the block.
    missingId: {
      id = R.id.closePopUpInfo;
      ImageView closePopUpInfo = ViewBindings.findChildViewById(rootView, id);
      if (closePopUpInfo == null) {
        break missingId;
      }

      id = R.id.cmTimer;
      Chronometer cmTimer = ViewBindings.findChildViewById(rootView, id);
      if (cmTimer == null) {
        break missingId;
      }

      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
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

      // The cast sits between the optionPositive and tvTitle lookups to keep the alphabetical
      // order; it does no search, so it never breaks the block, and a wrong root type fails here
      // before tvTitle is checked.
      RelativeLayout popUpInfo = (RelativeLayout) rootView;

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ModalTimerBinding((RelativeLayout) rootView, closePopUpInfo, cmTimer, content,
          imageTitle, layoutContent, layoutOptions, layoutTitle, lineTop, optionCancel,
          optionPositive, popUpInfo, tvTitle);
    }
    // getResourceName maps the id back to a readable package:id/entry name; for example, a missing
    // cmTimer yields a message ending in id/cmTimer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
