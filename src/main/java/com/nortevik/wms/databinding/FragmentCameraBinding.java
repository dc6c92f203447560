/*
 * Wraps the fragment_camera layout as typed views: a RelativeLayout root holding three image
 * views, a LinearLayout and a ZXingScannerView from the me.dm7 barcode scanner library. The
 * inflate overloads inflate the layout, optionally attach it, and pass the root to bind. bind
 * looks up all five children by id in order and either returns the holder or throws, naming the
 * first missing one.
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

import com.nortevik.wms.R;

import me.dm7.barcodescanner.zxing.ZXingScannerView;

public final class FragmentCameraBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView cerrar;

  @NonNull
  public final ImageView expand;

  @NonNull
  public final LinearLayout layoutCamera;

  @NonNull
  public final ImageView minimizar;

  /**
   * Required like every other field, so a layout without a scannerView id makes bind throw instead
   * of returning a holder without a scanner.
   */
  @NonNull
  public final ZXingScannerView scannerView;

  private FragmentCameraBinding(@NonNull RelativeLayout rootView, @NonNull ImageView cerrar,
      @NonNull ImageView expand, @NonNull LinearLayout layoutCamera, @NonNull ImageView minimizar,
      @NonNull ZXingScannerView scannerView) {
    this.rootView = rootView;
    this.cerrar = cerrar;
    this.expand = expand;
    this.layoutCamera = layoutCamera;
    this.minimizar = minimizar;
    this.scannerView = scannerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCameraBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false and then calling addView lets bind see the same root in
    // both cases. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_camera, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCameraBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be reported by name.
    int id;
    // The order is cerrar, expand, layoutCamera, minimizar, scannerView. If only minimizar is
    // missing, the first three lookups succeed and the message names minimizar, while scannerView
    // is never checked.
    missingId: {
      id = R.id.cerrar;
      ImageView cerrar = ViewBindings.findChildViewById(rootView, id);
      if (cerrar == null) {
        break missingId;
      }

      id = R.id.expand;
      ImageView expand = ViewBindings.findChildViewById(rootView, id);
      if (expand == null) {
        break missingId;
      }

      id = R.id.layoutCamera;
      LinearLayout layoutCamera = ViewBindings.findChildViewById(rootView, id);
      if (layoutCamera == null) {
        break missingId;
      }

      id = R.id.minimizar;
      ImageView minimizar = ViewBindings.findChildViewById(rootView, id);
      if (minimizar == null) {
        break missingId;
      }

      id = R.id.scannerView;
      // The lookup result takes the scanner's declared type, so a view with this id of a different
      // class fails with ClassCastException.
      ZXingScannerView scannerView = ViewBindings.findChildViewById(rootView, id);
      if (scannerView == null) {
        break missingId;
      }

      // The root is cast only here, after all five lookups, so a wrong root type surfaces only
      // when every child exists.
      return new FragmentCameraBinding((RelativeLayout) rootView, cerrar, expand, layoutCamera,
          minimizar, scannerView);
    }
    // Turns the id left by the failing lookup into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
