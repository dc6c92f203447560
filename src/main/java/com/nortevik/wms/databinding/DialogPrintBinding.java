/*
 * Wraps the dialog_print layout, whose root is a RelativeLayout, with direct references to the
 * root and to five views found inside it. inflate builds the view tree and hands it to bind. bind
 * resolves every field before it constructs the object and throws on the first view it cannot
 * find, so a returned instance never carries a null field.
 */
package com.nortevik.wms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.nortevik.wms.R;

public final class DialogPrintBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The same object as rootView: bind stores the cast root here instead of searching for it.
   */
  @NonNull
  public final RelativeLayout dialogPrint;

  @NonNull
  public final RelativeLayout imageLayout;

  @NonNull
  public final ImageView ivIndicator;

  @NonNull
  public final RelativeLayout layoutMain;

  @NonNull
  public final LinearProgressIndicator progressBar;

  @NonNull
  public final TextView status;

  private DialogPrintBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout dialogPrint,
      @NonNull RelativeLayout imageLayout, @NonNull ImageView ivIndicator,
      @NonNull RelativeLayout layoutMain, @NonNull LinearProgressIndicator progressBar,
      @NonNull TextView status) {
    this.rootView = rootView;
    this.dialogPrint = dialogPrint;
    this.imageLayout = imageLayout;
    this.ivIndicator = ivIndicator;
    this.layoutMain = layoutMain;
    this.progressBar = progressBar;
    this.status = status;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPrintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false so the parent only supplies layout params, then adds the view
   * itself when attachToParent is true. Passing true with a null parent throws
   * NullPointerException at addView.
   */
  @NonNull
  public static DialogPrintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_print, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPrintBinding bind(@NonNull View rootView) {
    // This cast runs before any lookup, so a root that is not a RelativeLayout throws
    // ClassCastException instead of the missing-view error.
    RelativeLayout dialogPrint = (RelativeLayout) rootView;

    int id;
    // id is set before each search, so a break leaves it naming the first view not found. For
    // example, with imageLayout and ivIndicator present but layoutMain absent, the block exits
    // with id = R.id.layoutMain, and progressBar and status are never looked up.
    missingId: {
      id = R.id.imageLayout;
      RelativeLayout imageLayout = ViewBindings.findChildViewById(rootView, id);
      if (imageLayout == null) {
        break missingId;
      }

      id = R.id.ivIndicator;
      ImageView ivIndicator = ViewBindings.findChildViewById(rootView, id);
      if (ivIndicator == null) {
        break missingId;
      }

      id = R.id.layoutMain;
      RelativeLayout layoutMain = ViewBindings.findChildViewById(rootView, id);
      if (layoutMain == null) {
        break missingId;
      }

      id = R.id.progressBar;
      LinearProgressIndicator progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.status;
      TextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      return new DialogPrintBinding((RelativeLayout) rootView, dialogPrint, imageLayout, ivIndicator,
          layoutMain, progressBar, status);
    }
    // Reached only through a break; the numeric id is turned into its resource name so the message
    // shows which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
