/*
 * Wraps the root of the woosim_print layout; the binding exposes no child views, so bind only
 * checks and casts the root.
 */
package com.nortevik.wms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nortevik.wms.R;

// Generated class from woosim_print.xml.
public final class WoosimPrintBinding implements ViewBinding {
  private final RelativeLayout rootView;

  private WoosimPrintBinding(RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WoosimPrintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WoosimPrintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.woosim_print, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WoosimPrintBinding bind(@NonNull View rootView) {
    // With no child lookups to fail on, this explicit check is the only guard, and it reports a
    // null root as a NullPointerException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a RelativeLayout.
    return new WoosimPrintBinding((RelativeLayout) rootView);
  }
}
