/*
 * Holds typed references to the views of the fragment_resync layout. inflate creates the layout
 * and passes its root to bind. bind looks up each required child by id and either builds the
 * holder or throws an exception naming the first id it could not find.
 */
package com.nortevik.wms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nortevik.wms.R;

public final class FragmentResyncBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RelativeLayout syncFragment;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView txtModule;

  private FragmentResyncBinding(@NonNull RelativeLayout rootView, @NonNull ImageView logo,
      @NonNull ProgressBar progressBar, @NonNull RelativeLayout syncFragment,
      @NonNull TextView textView, @NonNull TextView txtModule) {
    this.rootView = rootView;
    this.logo = logo;
    this.progressBar = progressBar;
    this.syncFragment = syncFragment;
    this.textView = textView;
    this.txtModule = txtModule;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentResyncBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentResyncBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach the view; when attachToParent is true the root is
    // added afterwards, so parent must be non-null in that case.
    View root = inflater.inflate(R.layout.fragment_resync, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentResyncBinding bind(@NonNull View rootView) {
    // Leaving the block early keeps the id of the first missing view for the error below.
    int id;
    missingId: {
      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // syncFragment needs no lookup because it is the root itself; rootView must be a
      // RelativeLayout or this cast throws ClassCastException.
      RelativeLayout syncFragment = (RelativeLayout) rootView;

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.txtModule;
      TextView txtModule = ViewBindings.findChildViewById(rootView, id);
      if (txtModule == null) {
        break missingId;
      }

      return new FragmentResyncBinding((RelativeLayout) rootView, logo, progressBar, syncFragment,
          textView, txtModule);
    }
    // Reached only through a break, so id holds the first lookup that returned null, and
    // getResourceName turns it into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
