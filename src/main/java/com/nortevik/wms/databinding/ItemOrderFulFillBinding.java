/*
 * Binds the item_order_ful_fill layout and holds ten views found beneath a RelativeLayout root: a
 * sync icon and its Lottie animation, content containers, a card, a RecyclerView and three text
 * views. inflate creates the tree from the resource and hands it to bind, which resolves every id
 * in declaration order and either returns a complete binding or throws. Callers therefore never
 * receive a partly filled binding, and each field is non-null once construction succeeds.
 */
package com.nortevik.wms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.card.MaterialCardView;
import com.nortevik.wms.R;

public final class ItemOrderFulFillBinding implements ViewBinding {
  /**
   * Outer RelativeLayout; unlike in ItemModuleMenuBinding, itemLayout here is a separate child
   * card looked up by id, not the root.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView iconSync;

  /**
   * A LottieAnimationView, so this field gives access to animation playback alongside the static
   * iconSync image.
   */
  @NonNull
  public final LottieAnimationView iconSyncChild;

  @NonNull
  public final RelativeLayout itemContent;

  @NonNull
  public final LinearLayout itemContentLog;

  @NonNull
  public final MaterialCardView itemLayout;

  @NonNull
  public final LinearLayoutCompat layoutItems;

  /**
   * A RecyclerView nested inside the row; this class only exposes it and configures nothing on it.
   */
  @NonNull
  public final RecyclerView recyclerItems;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvTitle;

  private ItemOrderFulFillBinding(@NonNull RelativeLayout rootView, @NonNull ImageView iconSync,
      @NonNull LottieAnimationView iconSyncChild, @NonNull RelativeLayout itemContent,
      @NonNull LinearLayout itemContentLog, @NonNull MaterialCardView itemLayout,
      @NonNull LinearLayoutCompat layoutItems, @NonNull RecyclerView recyclerItems,
      @NonNull TextView tvDescription, @NonNull TextView tvSubTitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.iconSync = iconSync;
    this.iconSyncChild = iconSyncChild;
    this.itemContent = itemContent;
    this.itemContentLog = itemContentLog;
    this.itemLayout = itemLayout;
    this.layoutItems = layoutItems;
    this.recyclerItems = recyclerItems;
    this.tvDescription = tvDescription;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderFulFillBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderFulFillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; attaching happens below so that bind receives
    // the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.item_order_ful_fill, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderFulFillBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Each step stores the id before searching, so after a break, id names the view that was
    // absent. For example, if iconSync and iconSyncChild exist but itemContent does not, the third
    // step breaks and the error reports itemContent.
    missingId: {
      id = R.id.iconSync;
      ImageView iconSync = ViewBindings.findChildViewById(rootView, id);
      if (iconSync == null) {
        break missingId;
      }

      id = R.id.iconSyncChild;
      LottieAnimationView iconSyncChild = ViewBindings.findChildViewById(rootView, id);
      if (iconSyncChild == null) {
        break missingId;
      }

      id = R.id.itemContent;
      RelativeLayout itemContent = ViewBindings.findChildViewById(rootView, id);
      if (itemContent == null) {
        break missingId;
      }

      id = R.id.itemContentLog;
      LinearLayout itemContentLog = ViewBindings.findChildViewById(rootView, id);
      if (itemContentLog == null) {
        break missingId;
      }

      id = R.id.itemLayout;
      // Expected to be a MaterialCardView under the root; the inferred cast throws if the layout
      // places a different view type under this id.
      MaterialCardView itemLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemLayout == null) {
        break missingId;
      }

      id = R.id.layoutItems;
      LinearLayoutCompat layoutItems = ViewBindings.findChildViewById(rootView, id);
      if (layoutItems == null) {
        break missingId;
      }

      id = R.id.recyclerItems;
      RecyclerView recyclerItems = ViewBindings.findChildViewById(rootView, id);
      if (recyclerItems == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvSubTitle;
      TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // rootView is cast to RelativeLayout only here, after all ten lookups succeed; a different
      // root type throws ClassCastException at this point.
      return new ItemOrderFulFillBinding((RelativeLayout) rootView, iconSync, iconSyncChild,
          itemContent, itemContentLog, itemLayout, layoutItems, recyclerItems, tvDescription,
          tvSubTitle, tvTitle);
    }
    // Reached only through a break; getResourceName can itself throw if the id is not a known
    // resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
