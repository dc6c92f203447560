/*
 * Binds the views of the fragment_truck_return layout (two buttons, a RecyclerView, a title
 * TextView and several containers) to typed, non-null fields. inflate builds the tree with
 * attachment deferred, then hands it to bind. bind resolves nine required ids in a fixed order and
 * constructs the binding only if every one is found. The first miss ends the lookups and throws,
 * naming that id. The root must be a RelativeLayout, and it is also exposed as baseActivity.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.nortevik.wms.R;

public final class FragmentTruckReturnBinding implements ViewBinding {
  /**
   * Private root, exposed through getRoot. It is the same object as baseActivity.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialButton backOption;

  /**
   * Holds the root view itself, so getRoot and this field return one object.
   */
  @NonNull
  public final RelativeLayout baseActivity;

  @NonNull
  public final MaterialButton btnSave;

  @NonNull
  public final RelativeLayout contentSummaryLayout;

  @NonNull
  public final View firstDivider;

  @NonNull
  public final LinearLayout layoutTopOption;

  @NonNull
  public final LinearLayout optionsBottom;

  @NonNull
  public final RecyclerView recyclerViewItems;

  @NonNull
  public final TextView title;

  @NonNull
  public final RelativeLayout topNavigationBar;

  /**
   * Private so that the only way to obtain an instance is bind, which guarantees all arguments are
   * non-null.
   */
  private FragmentTruckReturnBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialButton backOption, @NonNull RelativeLayout baseActivity,
      @NonNull MaterialButton btnSave, @NonNull RelativeLayout contentSummaryLayout,
      @NonNull View firstDivider, @NonNull LinearLayout layoutTopOption,
      @NonNull LinearLayout optionsBottom, @NonNull RecyclerView recyclerViewItems,
      @NonNull TextView title, @NonNull RelativeLayout topNavigationBar) {
    this.rootView = rootView;
    this.backOption = backOption;
    this.baseActivity = baseActivity;
    this.btnSave = btnSave;
    this.contentSummaryLayout = contentSummaryLayout;
    this.firstDivider = firstDivider;
    this.layoutTopOption = layoutTopOption;
    this.optionsBottom = optionsBottom;
    this.recyclerViewItems = recyclerViewItems;
    this.title = title;
    this.topNavigationBar = topNavigationBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTruckReturnBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTruckReturnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always false here, so the returned view is the layout root and not the parent;
    // the parent, when given, only supplies layout params.
    View root = inflater.inflate(R.layout.fragment_truck_return, parent, false);
    // Requires a non-null parent when attachToParent is true, since addView is called on it
    // unguarded.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTruckReturnBinding bind(@NonNull View rootView) {
    // Holds the id of the step in progress, so after a break it names the missing view.
    int id;
    // Any missing view breaks out of this labeled block straight to the throw, skipping
    // construction.
    missingId: {
      id = R.id.backOption;
      // The generic lookup result is cast to the declared type on assignment, so a wrong view type
      // under this id throws ClassCastException.
      MaterialButton backOption = ViewBindings.findChildViewById(rootView, id);
      if (backOption == null) {
        break missingId;
      }

      // Casting the root fails with ClassCastException if the layout's root is not a
      // RelativeLayout.
      RelativeLayout baseActivity = (RelativeLayout) rootView;

      id = R.id.btnSave;
      MaterialButton btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.contentSummaryLayout;
      RelativeLayout contentSummaryLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentSummaryLayout == null) {
        break missingId;
      }

      id = R.id.firstDivider;
      View firstDivider = ViewBindings.findChildViewById(rootView, id);
      if (firstDivider == null) {
        break missingId;
      }

      id = R.id.layoutTopOption;
      LinearLayout layoutTopOption = ViewBindings.findChildViewById(rootView, id);
      if (layoutTopOption == null) {
        break missingId;
      }

      id = R.id.optionsBottom;
      LinearLayout optionsBottom = ViewBindings.findChildViewById(rootView, id);
      if (optionsBottom == null) {
        break missingId;
      }

      id = R.id.recyclerViewItems;
      RecyclerView recyclerViewItems = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewItems == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.topNavigationBar;
      RelativeLayout topNavigationBar = ViewBindings.findChildViewById(rootView, id);
      if (topNavigationBar == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned views.
      return new FragmentTruckReturnBinding((RelativeLayout) rootView, backOption, baseActivity,
          btnSave, contentSummaryLayout, firstDivider, layoutTopOption, optionsBottom,
          recyclerViewItems, title, topNavigationBar);
    }
    // Looks up the name of the failed id for the message. Later missing views are never checked,
    // so only the first one in lookup order is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
