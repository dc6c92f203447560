/*
 * Holds typed references to the sync_bar_bottom layout: its LinearLayout root, a TextView and a
 * RelativeLayout. Both inflate overloads pass through bind, which resolves the two children in
 * order and fails with the resource name of the first one absent.
 */
package com.nortevik.wms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nortevik.wms.R;

public final class SyncBarBottomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Bound from the view with ID Sync_Title, so the field name and the ID name differ.
   */
  @NonNull
  public final TextView SyncTitle;

  @NonNull
  public final RelativeLayout syncBar;

  private SyncBarBottomBinding(@NonNull LinearLayout rootView, @NonNull TextView SyncTitle,
      @NonNull RelativeLayout syncBar) {
    this.rootView = rootView;
    this.SyncTitle = SyncTitle;
    this.syncBar = syncBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SyncBarBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SyncBarBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters here. Attaching by hand keeps bind receiving the
    // layout's root instead of parent, and parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.sync_bar_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SyncBarBottomBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      // If both children are absent, only Sync_Title is named in the exception, because the block
      // exits at the first null.
      id = R.id.Sync_Title;
      TextView SyncTitle = ViewBindings.findChildViewById(rootView, id);
      if (SyncTitle == null) {
        break missingId;
      }

      id = R.id.syncBar;
      RelativeLayout syncBar = ViewBindings.findChildViewById(rootView, id);
      if (syncBar == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root given to bind is not a LinearLayout.
      return new SyncBarBottomBinding((LinearLayout) rootView, SyncTitle, syncBar);
    }
    // id still holds the ID whose lookup failed, so the message reads like package:id/syncBar when
    // only the second child is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
