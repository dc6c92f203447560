/*
 * Holds typed references to the views of the fragment_take_photo layout, so callers reach them
 * without repeated lookups. A caller gets an instance from inflate, which builds the view tree and
 * hands its root to bind, or calls bind directly on a tree that is already inflated. bind looks up
 * each required child by id and calls the private constructor only once all of them are found, so
 * every public field points into the same tree. getRoot returns the top-level RelativeLayout of
 * that tree.
 */
package com.nortevik.wms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.nortevik.wms.R;

/**
 * All fields are final and set once, so a binding stays tied to the one view tree it was bound
 * from; inflating the layout again needs a new binding.
 */
public final class FragmentTakePhotoBinding implements ViewBinding {
  /**
   * This is the same object that was passed to bind, cast to RelativeLayout. It is kept private
   * and reached through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout buttons;

  @NonNull
  public final PreviewView cameraPreview;

  @NonNull
  public final MaterialButton clearPic;

  @NonNull
  public final ImageView closeNewPic;

  @NonNull
  public final ImageView closePic;

  @NonNull
  public final TextView descriptionNotFound;

  @NonNull
  public final RelativeLayout detailPhotos;

  @NonNull
  public final RelativeLayout fullPhotoLayout;

  @NonNull
  public final ImageView ivIndicatorNotFound;

  @NonNull
  public final TextView labelAddPicture;

  @NonNull
  public final TextView labelQtyPhotos;

  @NonNull
  public final RelativeLayout layoutAddPhoto;

  @NonNull
  public final RelativeLayout layoutHeaderPhoto;

  @NonNull
  public final RelativeLayout layoutNewPhoto;

  @NonNull
  public final RelativeLayout layoutNotFound;

  @NonNull
  public final RelativeLayout layoutOptionsNewPhoto;

  @NonNull
  public final RelativeLayout layoutOptionsTop;

  @NonNull
  public final RelativeLayout layoutPhotos;

  @NonNull
  public final TextView loadingText;

  @NonNull
  public final RelativeLayout loadingView;

  @NonNull
  public final ImageView picFull;

  @NonNull
  public final ImageView picPreview;

  /**
   * Bound from the id progressBar_cyclic. The underscore in the id becomes camel case in the field
   * name, so a text search for the id will not find this field.
   */
  @NonNull
  public final ProgressBar progressBarCyclic;

  @NonNull
  public final RecyclerView recyclerPhotos;

  @NonNull
  public final MaterialButton savePic;

  @NonNull
  public final MaterialButton takePicture;

  @NonNull
  public final TextView titleNotFound;

  private FragmentTakePhotoBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout buttons, @NonNull PreviewView cameraPreview,
      @NonNull MaterialButton clearPic, @NonNull ImageView closeNewPic, @NonNull ImageView closePic,
      @NonNull TextView descriptionNotFound, @NonNull RelativeLayout detailPhotos,
      @NonNull RelativeLayout fullPhotoLayout, @NonNull ImageView ivIndicatorNotFound,
      @NonNull TextView labelAddPicture, @NonNull TextView labelQtyPhotos,
      @NonNull RelativeLayout layoutAddPhoto, @NonNull RelativeLayout layoutHeaderPhoto,
      @NonNull RelativeLayout layoutNewPhoto, @NonNull RelativeLayout layoutNotFound,
      @NonNull RelativeLayout layoutOptionsNewPhoto, @NonNull RelativeLayout layoutOptionsTop,
      @NonNull RelativeLayout layoutPhotos, @NonNull TextView loadingText,
      @NonNull RelativeLayout loadingView, @NonNull ImageView picFull,
      @NonNull ImageView picPreview, @NonNull ProgressBar progressBarCyclic,
      @NonNull RecyclerView recyclerPhotos, @NonNull MaterialButton savePic,
      @NonNull MaterialButton takePicture, @NonNull TextView titleNotFound) {
    this.rootView = rootView;
    this.buttons = buttons;
    this.cameraPreview = cameraPreview;
    this.clearPic = clearPic;
    this.closeNewPic = closeNewPic;
    this.closePic = closePic;
    this.descriptionNotFound = descriptionNotFound;
    this.detailPhotos = detailPhotos;
    this.fullPhotoLayout = fullPhotoLayout;
    this.ivIndicatorNotFound = ivIndicatorNotFound;
    this.labelAddPicture = labelAddPicture;
    this.labelQtyPhotos = labelQtyPhotos;
    this.layoutAddPhoto = layoutAddPhoto;
    this.layoutHeaderPhoto = layoutHeaderPhoto;
    this.layoutNewPhoto = layoutNewPhoto;
    this.layoutNotFound = layoutNotFound;
    this.layoutOptionsNewPhoto = layoutOptionsNewPhoto;
    this.layoutOptionsTop = layoutOptionsTop;
    this.layoutPhotos = layoutPhotos;
    this.loadingText = loadingText;
    this.loadingView = loadingView;
    this.picFull = picFull;
    this.picPreview = picPreview;
    this.progressBarCyclic = progressBarCyclic;
    this.recyclerPhotos = recyclerPhotos;
    this.savePic = savePic;
    this.takePicture = takePicture;
    this.titleNotFound = titleNotFound;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Narrows the ViewBinding return type to RelativeLayout, so callers can use RelativeLayout
    // methods without a cast.
    return rootView;
  }

  @NonNull
  public static FragmentTakePhotoBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the layout_* attributes on the XML root are not resolved against any
    // container. Use the three-argument form when the eventual parent is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTakePhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is still passed so that the root gets layout params generated by it, but
    // attachment is always false here. Calling inflate with true would return parent instead of
    // the layout's root, and bind needs the root.
    View root = inflater.inflate(R.layout.fragment_take_photo, parent, false);
    if (attachToParent) {
      // parent is @Nullable, but this line dereferences it, so a caller passing attachToParent
      // true must also pass a non-null parent.
      parent.addView(root);
    }
    // bind runs after addView, so if an id is missing, the exception is thrown after the root has
    // already been added to parent.
    return bind(root);
  }

  /**
   * Accepts any view tree whose root is a RelativeLayout and whose descendants include every id
   * looked up below, whether or not the tree came from inflate.
   */
  @NonNull
  public static FragmentTakePhotoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its id in id before searching. A break out of this labelled block therefore
    // leaves id holding the first view that was not found, and the code after the block relies on
    // that.
    missingId: {
      id = R.id.buttons;
      // findChildViewById returns null when the id is absent among the root's descendants. Its
      // generic result is cast to the declared type, so a view of another class under the same id
      // fails here with ClassCastException.
      LinearLayout buttons = ViewBindings.findChildViewById(rootView, id);
      if (buttons == null) {
        break missingId;
      }

      id = R.id.cameraPreview;
      PreviewView cameraPreview = ViewBindings.findChildViewById(rootView, id);
      if (cameraPreview == null) {
        break missingId;
      }

      id = R.id.clearPic;
      MaterialButton clearPic = ViewBindings.findChildViewById(rootView, id);
      if (clearPic == null) {
        break missingId;
      }

      id = R.id.closeNewPic;
      ImageView closeNewPic = ViewBindings.findChildViewById(rootView, id);
      if (closeNewPic == null) {
        break missingId;
      }

      id = R.id.closePic;
      ImageView closePic = ViewBindings.findChildViewById(rootView, id);
      if (closePic == null) {
        break missingId;
      }

      id = R.id.descriptionNotFound;
      TextView descriptionNotFound = ViewBindings.findChildViewById(rootView, id);
      if (descriptionNotFound == null) {
        break missingId;
      }

      id = R.id.detailPhotos;
      RelativeLayout detailPhotos = ViewBindings.findChildViewById(rootView, id);
      if (detailPhotos == null) {
        break missingId;
      }

      id = R.id.fullPhotoLayout;
      RelativeLayout fullPhotoLayout = ViewBindings.findChildViewById(rootView, id);
      if (fullPhotoLayout == null) {
        break missingId;
      }

      id = R.id.ivIndicatorNotFound;
      ImageView ivIndicatorNotFound = ViewBindings.findChildViewById(rootView, id);
      if (ivIndicatorNotFound == null) {
        break missingId;
      }

      id = R.id.labelAddPicture;
      TextView labelAddPicture = ViewBindings.findChildViewById(rootView, id);
      if (labelAddPicture == null) {
        break missingId;
      }

      id = R.id.labelQtyPhotos;
      TextView labelQtyPhotos = ViewBindings.findChildViewById(rootView, id);
      if (labelQtyPhotos == null) {
        break missingId;
      }

      id = R.id.layoutAddPhoto;
      RelativeLayout layoutAddPhoto = ViewBindings.findChildViewById(rootView, id);
      if (layoutAddPhoto == null) {
        break missingId;
      }

      id = R.id.layoutHeaderPhoto;
      RelativeLayout layoutHeaderPhoto = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeaderPhoto == null) {
        break missingId;
      }

      id = R.id.layoutNewPhoto;
      RelativeLayout layoutNewPhoto = ViewBindings.findChildViewById(rootView, id);
      if (layoutNewPhoto == null) {
        break missingId;
      }

      id = R.id.layoutNotFound;
      RelativeLayout layoutNotFound = ViewBindings.findChildViewById(rootView, id);
      if (layoutNotFound == null) {
        break missingId;
      }

      id = R.id.layoutOptionsNewPhoto;
      RelativeLayout layoutOptionsNewPhoto = ViewBindings.findChildViewById(rootView, id);
      if (layoutOptionsNewPhoto == null) {
        break missingId;
      }

      id = R.id.layoutOptionsTop;
      RelativeLayout layoutOptionsTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutOptionsTop == null) {
        break missingId;
      }

      id = R.id.layoutPhotos;
      RelativeLayout layoutPhotos = ViewBindings.findChildViewById(rootView, id);
      if (layoutPhotos == null) {
        break missingId;
      }

      id = R.id.loadingText;
      TextView loadingText = ViewBindings.findChildViewById(rootView, id);
      if (loadingText == null) {
        break missingId;
      }

      id = R.id.loadingView;
      RelativeLayout loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.picFull;
      ImageView picFull = ViewBindings.findChildViewById(rootView, id);
      if (picFull == null) {
        break missingId;
      }

      id = R.id.picPreview;
      ImageView picPreview = ViewBindings.findChildViewById(rootView, id);
      if (picPreview == null) {
        break missingId;
      }

      id = R.id.progressBar_cyclic;
      ProgressBar progressBarCyclic = ViewBindings.findChildViewById(rootView, id);
      if (progressBarCyclic == null) {
        break missingId;
      }

      id = R.id.recyclerPhotos;
      RecyclerView recyclerPhotos = ViewBindings.findChildViewById(rootView, id);
      if (recyclerPhotos == null) {
        break missingId;
      }

      id = R.id.savePic;
      MaterialButton savePic = ViewBindings.findChildViewById(rootView, id);
      if (savePic == null) {
        break missingId;
      }

      id = R.id.takePicture;
      MaterialButton takePicture = ViewBindings.findChildViewById(rootView, id);
      if (takePicture == null) {
        break missingId;
      }

      id = R.id.titleNotFound;
      TextView titleNotFound = ViewBindings.findChildViewById(rootView, id);
      if (titleNotFound == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The root cast still throws ClassCastException if
      // the top element is not a RelativeLayout, even though all the children were found.
      return new FragmentTakePhotoBinding((RelativeLayout) rootView, buttons, cameraPreview,
          clearPic, closeNewPic, closePic, descriptionNotFound, detailPhotos, fullPhotoLayout,
          ivIndicatorNotFound, labelAddPicture, labelQtyPhotos, layoutAddPhoto, layoutHeaderPhoto,
          layoutNewPhoto, layoutNotFound, layoutOptionsNewPhoto, layoutOptionsTop, layoutPhotos,
          loadingText, loadingView, picFull, picPreview, progressBarCyclic, recyclerPhotos, savePic,
          takePicture, titleNotFound);
    }
    // Reached only through a break. For example, if picPreview is absent, id still holds
    // R.id.picPreview, and getResourceName turns it into a qualified name of the form
    // package:id/picPreview for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Because an unchecked exception is thrown, callers need no catch. If several views are
    // absent, only the earliest one in lookup order is reported.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
