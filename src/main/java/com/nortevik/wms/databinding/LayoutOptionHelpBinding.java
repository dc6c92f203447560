/*
 * Wraps the layout_option_help layout, exposing its buttons and containers as typed fields. The
 * inflate overloads create the layout and delegate to bind, which resolves each required child by
 * id in a fixed order. If any child is missing, bind throws and names the first one absent.
 * backDialog is not a child at all but the root itself, so it refers to the same object getRoot
 * returns.
 */
package com.nortevik.wms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.nortevik.wms.R;

public final class LayoutOptionHelpBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialButton backButton;

  /**
   * Set in bind from the root view, not found by id, so it is the same object as rootView.
   */
  @NonNull
  public final RelativeLayout backDialog;

  @NonNull
  public final MaterialButton callCustomerService;

  @NonNull
  public final MaterialButton callSalesDepartment;

  @NonNull
  public final MaterialButton freeDemo;

  @NonNull
  public final LinearLayout layoutOptions;

  @NonNull
  public final RelativeLayout modalDialog;

  @NonNull
  public final MaterialButton sendUsAEmail;

  private LayoutOptionHelpBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialButton backButton, @NonNull RelativeLayout backDialog,
      @NonNull MaterialButton callCustomerService, @NonNull MaterialButton callSalesDepartment,
      @NonNull MaterialButton freeDemo, @NonNull LinearLayout layoutOptions,
      @NonNull RelativeLayout modalDialog, @NonNull MaterialButton sendUsAEmail) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.backDialog = backDialog;
    this.callCustomerService = callCustomerService;
    this.callSalesDepartment = callSalesDepartment;
    this.freeDemo = freeDemo;
    this.layoutOptions = layoutOptions;
    this.modalDialog = modalDialog;
    this.sendUsAEmail = sendUsAEmail;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOptionHelpBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching: the root comes back without layout parameters from a parent, and
    // the caller must add it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOptionHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build matching layout parameters; attaching is decided by the
    // flag below.
    View root = inflater.inflate(R.layout.layout_option_help, parent, false);
    // Calls addView on parent, so a true flag requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOptionHelpBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before each lookup, so the message names the first view in this order that is
    // absent.
    missingId: {
      id = R.id.backButton;
      MaterialButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      // The root is taken as backDialog with a cast instead of a search, and a root that is not a
      // RelativeLayout fails here with ClassCastException.
      RelativeLayout backDialog = (RelativeLayout) rootView;

      id = R.id.callCustomerService;
      MaterialButton callCustomerService = ViewBindings.findChildViewById(rootView, id);
      if (callCustomerService == null) {
        break missingId;
      }

      id = R.id.callSalesDepartment;
      MaterialButton callSalesDepartment = ViewBindings.findChildViewById(rootView, id);
      if (callSalesDepartment == null) {
        break missingId;
      }

      id = R.id.freeDemo;
      MaterialButton freeDemo = ViewBindings.findChildViewById(rootView, id);
      if (freeDemo == null) {
        break missingId;
      }

      id = R.id.layoutOptions;
      LinearLayout layoutOptions = ViewBindings.findChildViewById(rootView, id);
      if (layoutOptions == null) {
        break missingId;
      }

      id = R.id.modalDialog;
      RelativeLayout modalDialog = ViewBindings.findChildViewById(rootView, id);
      if (modalDialog == null) {
        break missingId;
      }

      id = R.id.sendUsAEmail;
      MaterialButton sendUsAEmail = ViewBindings.findChildViewById(rootView, id);
      if (sendUsAEmail == null) {
        break missingId;
      }

      // rootView and backDialog are passed as the same object, so the private root field and the
      // public backDialog field refer to one view.
      return new LayoutOptionHelpBinding((RelativeLayout) rootView, backButton, backDialog,
          callCustomerService, callSalesDepartment, freeDemo, layoutOptions, modalDialog,
          sendUsAEmail);
    }
    // For example, "com.nortevik.wms:id/sendUsAEmail" when only that button is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
