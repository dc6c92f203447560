/*
 * Exposes the views of the fragment_category layout through typed fields: a RelativeLayout root
 * holding a Material Components button, an image view, an ExpandableListView, a LinearLayout, a
 * text view and two nested RelativeLayouts. The inflate overloads inflate the layout, optionally
 * add it to a parent, and then call bind. bind looks up the seven children in a fixed order,
 * builds the holder only when all are found, and otherwise throws a NullPointerException carrying
 * the resource name of the first absent id.
 */
package com.nortevik.wms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.nortevik.wms.R;

public final class FragmentCategoryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Declared as MaterialButton, so the view with id actionDone must be a MaterialButton or a
   * subclass of it. Otherwise the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final MaterialButton actionDone;

  @NonNull
  public final ImageView backCategories;

  /**
   * Found by a child lookup rather than taken from the root, so it is a separate view from
   * getRoot().
   */
  @NonNull
  public final RelativeLayout categoryLayoutTablet;

  /**
   * An ExpandableListView. bind only finds it, and nothing here sets its adapter or listeners.
   */
  @NonNull
  public final ExpandableListView expandableListView;

  @NonNull
  public final LinearLayout rightMenuCategories;

  @NonNull
  public final TextView titleCategories;

  @NonNull
  public final RelativeLayout topCategories;

  /**
   * Called only from bind, after all seven lookups succeeded, so every field is non-null.
   */
  private FragmentCategoryBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialButton actionDone, @NonNull ImageView backCategories,
      @NonNull RelativeLayout categoryLayoutTablet,
      @NonNull ExpandableListView expandableListView,
      @NonNull LinearLayout rightMenuCategories, @NonNull TextView titleCategories,
      @NonNull RelativeLayout topCategories) {
    this.rootView = rootView;
    this.actionDone = actionDone;
    this.backCategories = backCategories;
    this.categoryLayoutTablet = categoryLayoutTablet;
    this.expandableListView = expandableListView;
    this.rightMenuCategories = rightMenuCategories;
    this.titleCategories = titleCategories;
    this.topCategories = topCategories;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only provides layout params. Attachment is done by addView, which
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCategoryBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be reported by name.
    int id;
    // The lookups run in the order actionDone, backCategories, categoryLayoutTablet,
    // expandableListView, rightMenuCategories, titleCategories, topCategories. A break at any step
    // leaves id on that view. For example, if expandableListView is absent, the message names it
    // and the last three are never checked.
    missingId: {
      id = R.id.actionDone;
      MaterialButton actionDone = ViewBindings.findChildViewById(rootView, id);
      if (actionDone == null) {
        break missingId;
      }

      id = R.id.backCategories;
      ImageView backCategories = ViewBindings.findChildViewById(rootView, id);
      if (backCategories == null) {
        break missingId;
      }

      id = R.id.categoryLayoutTablet;
      RelativeLayout categoryLayoutTablet = ViewBindings.findChildViewById(rootView, id);
      if (categoryLayoutTablet == null) {
        break missingId;
      }

      id = R.id.expandableListView;
      ExpandableListView expandableListView = ViewBindings.findChildViewById(rootView, id);
      if (expandableListView == null) {
        break missingId;
      }

      id = R.id.rightMenuCategories;
      LinearLayout rightMenuCategories = ViewBindings.findChildViewById(rootView, id);
      if (rightMenuCategories == null) {
        break missingId;
      }

      id = R.id.titleCategories;
      TextView titleCategories = ViewBindings.findChildViewById(rootView, id);
      if (titleCategories == null) {
        break missingId;
      }

      id = R.id.topCategories;
      RelativeLayout topCategories = ViewBindings.findChildViewById(rootView, id);
      if (topCategories == null) {
        break missingId;
      }

      // The root cast happens only here, so a root that is not a RelativeLayout throws
      // ClassCastException only after all seven children exist.
      return new FragmentCategoryBinding((RelativeLayout) rootView, actionDone, backCategories,
          categoryLayoutTablet, expandableListView, rightMenuCategories, titleCategories,
          topCategories);
    }
    // Reached only through a break. id names the one view that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
