/*
 * Binds the views of the move_inventory_item_tag_tracking layout to typed final fields, so callers
 * reach them without repeated lookups. Either inflate overload inflates the layout and passes the
 * root to bind. bind resolves thirteen descendant views by ID in a fixed order and hands them,
 * with the root, to the private constructor. The instance holds nothing but these references, each
 * set once. If the root is not a RelativeLayout, or any ID is absent, bind throws instead of
 * returning a partly filled object.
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

import com.daimajia.swipe.SwipeLayout;
import com.google.android.material.button.MaterialButton;
import com.nortevik.wms.R;

public final class MoveInventoryItemTagTrackingBinding implements ViewBinding {
  /**
   * Root of the inflated hierarchy; kept private and reachable only through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView binFrom;

  @NonNull
  public final TextView binTo;

  @NonNull
  public final TextView inStock;

  @NonNull
  public final RelativeLayout item;

  @NonNull
  public final LinearLayout layoutItemInfo;

  @NonNull
  public final TextView lot;

  @NonNull
  public final MaterialButton optionDelete;

  @NonNull
  public final MaterialButton optionUpdate;

  @NonNull
  public final LinearLayout options;

  @NonNull
  public final RelativeLayout optionsLayout;

  @NonNull
  public final TextView qty;

  /**
   * Typed as the swipe library's SwipeLayout, so the view found under this ID in the layout must
   * be that class or a subclass.
   */
  @NonNull
  public final SwipeLayout swipeLayout;

  @NonNull
  public final TextView unitType;

  /**
   * Private, so every instance comes from bind, which has already checked each argument for null.
   */
  private MoveInventoryItemTagTrackingBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView binFrom, @NonNull TextView binTo, @NonNull TextView inStock,
      @NonNull RelativeLayout item, @NonNull LinearLayout layoutItemInfo, @NonNull TextView lot,
      @NonNull MaterialButton optionDelete, @NonNull MaterialButton optionUpdate,
      @NonNull LinearLayout options, @NonNull RelativeLayout optionsLayout, @NonNull TextView qty,
      @NonNull SwipeLayout swipeLayout, @NonNull TextView unitType) {
    this.rootView = rootView;
    this.binFrom = binFrom;
    this.binTo = binTo;
    this.inStock = inStock;
    this.item = item;
    this.layoutItemInfo = layoutItemInfo;
    this.lot = lot;
    this.optionDelete = optionDelete;
    this.optionUpdate = optionUpdate;
    this.options = options;
    this.optionsLayout = optionsLayout;
    this.qty = qty;
    this.swipeLayout = swipeLayout;
    this.unitType = unitType;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // The same view that was passed to bind; all public fields point into its subtree.
    return rootView;
  }

  @NonNull
  public static MoveInventoryItemTagTrackingBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no parent-derived layout params and stays detached
    // until a caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MoveInventoryItemTagTrackingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets the inflater use parent only to build the root's layout params; attaching
    // is left to the attachToParent branch below.
    View root = inflater.inflate(R.layout.move_inventory_item_tag_tracking, parent, false);
    // parent must be non-null whenever attachToParent is true, otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the view has been added, so a missing ID throws with the root already inside
    // parent.
    return bind(root);
  }

  @NonNull
  public static MoveInventoryItemTagTrackingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its ID in id before searching, so when a search returns null the break
    // leaves id naming that view for the error below. Searches follow field order and stop at the
    // first miss. findChildViewById looks only at descendants of rootView, never rootView itself.
    missingId: {
      id = R.id.binFrom;
      // The lookup's result is cast to the declared type here, so a view of another class under
      // this ID throws ClassCastException rather than breaking out.
      TextView binFrom = ViewBindings.findChildViewById(rootView, id);
      if (binFrom == null) {
        break missingId;
      }

      id = R.id.binTo;
      TextView binTo = ViewBindings.findChildViewById(rootView, id);
      if (binTo == null) {
        break missingId;
      }

      id = R.id.inStock;
      TextView inStock = ViewBindings.findChildViewById(rootView, id);
      if (inStock == null) {
        break missingId;
      }

      id = R.id.item;
      RelativeLayout item = ViewBindings.findChildViewById(rootView, id);
      if (item == null) {
        break missingId;
      }

      id = R.id.layoutItemInfo;
      LinearLayout layoutItemInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutItemInfo == null) {
        break missingId;
      }

      id = R.id.lot;
      TextView lot = ViewBindings.findChildViewById(rootView, id);
      if (lot == null) {
        break missingId;
      }

      id = R.id.optionDelete;
      MaterialButton optionDelete = ViewBindings.findChildViewById(rootView, id);
      if (optionDelete == null) {
        break missingId;
      }

      id = R.id.optionUpdate;
      MaterialButton optionUpdate = ViewBindings.findChildViewById(rootView, id);
      if (optionUpdate == null) {
        break missingId;
      }

      id = R.id.options;
      LinearLayout options = ViewBindings.findChildViewById(rootView, id);
      if (options == null) {
        break missingId;
      }

      id = R.id.optionsLayout;
      RelativeLayout optionsLayout = ViewBindings.findChildViewById(rootView, id);
      if (optionsLayout == null) {
        break missingId;
      }

      id = R.id.qty;
      TextView qty = ViewBindings.findChildViewById(rootView, id);
      if (qty == null) {
        break missingId;
      }

      id = R.id.swipeLayout;
      SwipeLayout swipeLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeLayout == null) {
        break missingId;
      }

      id = R.id.unitType;
      TextView unitType = ViewBindings.findChildViewById(rootView, id);
      if (unitType == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeed. The cast then requires the root to be a
      // RelativeLayout.
      return new MoveInventoryItemTagTrackingBinding((RelativeLayout) rootView, binFrom, binTo,
          inStock, item, layoutItemInfo, lot, optionDelete, optionUpdate, options, optionsLayout,
          qty, swipeLayout, unitType);
    }
    // Example: if binFrom is found but binTo is not, id still equals R.id.binTo here.
    // getResourceName turns it into a package:id/binTo style name, which is appended to the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
