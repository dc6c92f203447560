/*
 * Binds the views of the fragment_truck_summary layout to typed, non-null fields. These include a
 * RecyclerView, an AutoCompleteTextView inside a TextInputLayout, a card, total text views and
 * several buttons and containers. inflate builds the view tree with attachment handled separately,
 * then calls bind. bind resolves sixteen required ids in a fixed order and creates the binding
 * through the private constructor only if every lookup succeeds. Otherwise it throws
 * NullPointerException naming the first missing id. The root must be a RelativeLayout and doubles
 * as the baseTrucks field.
 */
package com.nortevik.wms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputLayout;
import com.nortevik.wms.R;

public final class FragmentTruckSummaryBinding implements ViewBinding {
  /**
   * Root of the tree, returned by getRoot. It is the same object as baseTrucks.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialButton backSummary;

  /**
   * Assigned the root view itself in bind, not found by id.
   */
  @NonNull
  public final RelativeLayout baseTrucks;

  @NonNull
  public final RelativeLayout bottomBar;

  @NonNull
  public final MaterialButton btnBarcode;

  @NonNull
  public final LinearLayout containerProductType;

  @NonNull
  public final View firstDivider;

  @NonNull
  public final RelativeLayout layoutContent;

  /**
   * Typed as MaterialCardView, so bind throws ClassCastException if the layout puts a different
   * view type under this id.
   */
  @NonNull
  public final MaterialCardView layoutMain;

  @NonNull
  public final TextView lblProductType;

  @NonNull
  public final LinearLayout optionsTop;

  /**
   * Typed as AutoCompleteTextView, not Spinner, so callers work with AutoCompleteTextView methods
   * on it.
   */
  @NonNull
  public final AutoCompleteTextView productTypeSpinner;

  @NonNull
  public final RecyclerView recyclerViewItems;

  @NonNull
  public final TextInputLayout textInputLayoutProductType;

  @NonNull
  public final RelativeLayout topNavigationBar;

  @NonNull
  public final TextView tvLineSelectedTotal;

  @NonNull
  public final TextView tvTitleProductType;

  @NonNull
  public final TextView tvWeightTotal;

  /**
   * Private so that instances come only from bind, after every one of the sixteen lookups has
   * succeeded.
   */
  private FragmentTruckSummaryBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialButton backSummary, @NonNull RelativeLayout baseTrucks,
      @NonNull RelativeLayout bottomBar, @NonNull MaterialButton btnBarcode,
      @NonNull LinearLayout containerProductType, @NonNull View firstDivider,
      @NonNull RelativeLayout layoutContent, @NonNull MaterialCardView layoutMain,
      @NonNull TextView lblProductType, @NonNull LinearLayout optionsTop,
      @NonNull AutoCompleteTextView productTypeSpinner, @NonNull RecyclerView recyclerViewItems,
      @NonNull TextInputLayout textInputLayoutProductType, @NonNull RelativeLayout topNavigationBar,
      @NonNull TextView tvLineSelectedTotal, @NonNull TextView tvTitleProductType,
      @NonNull TextView tvWeightTotal) {
    this.rootView = rootView;
    this.backSummary = backSummary;
    this.baseTrucks = baseTrucks;
    this.bottomBar = bottomBar;
    this.btnBarcode = btnBarcode;
    this.containerProductType = containerProductType;
    this.firstDivider = firstDivider;
    this.layoutContent = layoutContent;
    this.layoutMain = layoutMain;
    this.lblProductType = lblProductType;
    this.optionsTop = optionsTop;
    this.productTypeSpinner = productTypeSpinner;
    this.recyclerViewItems = recyclerViewItems;
    this.textInputLayoutProductType = textInputLayoutProductType;
    this.topNavigationBar = topNavigationBar;
    this.tvLineSelectedTotal = tvLineSelectedTotal;
    this.tvTitleProductType = tvTitleProductType;
    this.tvWeightTotal = tvWeightTotal;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTruckSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent container and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTruckSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates without attaching, so root is this layout's own root view. Inflating with
    // attach set to true would return the parent, and bind would then look for ids under the wrong
    // root.
    View root = inflater.inflate(R.layout.fragment_truck_summary, parent, false);
    // A true attachToParent with a null parent throws here, so callers that attach must pass a
    // container.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTruckSummaryBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, when a lookup fails, it still holds the id that was not
    // found.
    int id;
    // Labeled block: each failed lookup breaks to the throw after it, so construction runs only
    // once all views are present.
    missingId: {
      id = R.id.backSummary;
      // The generic return is cast to the declared type on assignment, so a view of another type
      // under this id throws ClassCastException instead of breaking.
      MaterialButton backSummary = ViewBindings.findChildViewById(rootView, id);
      if (backSummary == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a RelativeLayout. This runs after
      // backSummary is found.
      RelativeLayout baseTrucks = (RelativeLayout) rootView;

      id = R.id.bottomBar;
      RelativeLayout bottomBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }

      id = R.id.btnBarcode;
      MaterialButton btnBarcode = ViewBindings.findChildViewById(rootView, id);
      if (btnBarcode == null) {
        break missingId;
      }

      id = R.id.containerProductType;
      LinearLayout containerProductType = ViewBindings.findChildViewById(rootView, id);
      if (containerProductType == null) {
        break missingId;
      }

      id = R.id.firstDivider;
      View firstDivider = ViewBindings.findChildViewById(rootView, id);
      if (firstDivider == null) {
        break missingId;
      }

      id = R.id.layoutContent;
      RelativeLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.layoutMain;
      MaterialCardView layoutMain = ViewBindings.findChildViewById(rootView, id);
      if (layoutMain == null) {
        break missingId;
      }

      id = R.id.lblProductType;
      TextView lblProductType = ViewBindings.findChildViewById(rootView, id);
      if (lblProductType == null) {
        break missingId;
      }

      id = R.id.optionsTop;
      LinearLayout optionsTop = ViewBindings.findChildViewById(rootView, id);
      if (optionsTop == null) {
        break missingId;
      }

      id = R.id.productTypeSpinner;
      // An AutoCompleteTextView lookup: the layout must declare that type, or a subclass, under
      // productTypeSpinner for this assignment to succeed.
      AutoCompleteTextView productTypeSpinner = ViewBindings.findChildViewById(rootView, id);
      if (productTypeSpinner == null) {
        break missingId;
      }

      id = R.id.recyclerViewItems;
      RecyclerView recyclerViewItems = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewItems == null) {
        break missingId;
      }

      id = R.id.textInputLayoutProductType;
      TextInputLayout textInputLayoutProductType = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayoutProductType == null) {
        break missingId;
      }

      id = R.id.topNavigationBar;
      RelativeLayout topNavigationBar = ViewBindings.findChildViewById(rootView, id);
      if (topNavigationBar == null) {
        break missingId;
      }

      id = R.id.tvLineSelectedTotal;
      TextView tvLineSelectedTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvLineSelectedTotal == null) {
        break missingId;
      }

      id = R.id.tvTitleProductType;
      TextView tvTitleProductType = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleProductType == null) {
        break missingId;
      }

      id = R.id.tvWeightTotal;
      TextView tvWeightTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvWeightTotal == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeeded. The root is cast once more to fill the
      // private rootView field.
      return new FragmentTruckSummaryBinding((RelativeLayout) rootView, backSummary, baseTrucks,
          bottomBar, btnBarcode, containerProductType, firstDivider, layoutContent, layoutMain,
          lblProductType, optionsTop, productTypeSpinner, recyclerViewItems,
          textInputLayoutProductType, topNavigationBar, tvLineSelectedTotal, tvTitleProductType,
          tvWeightTotal);
    }
    // Turns the failed id into its resource name for the message. Because lookups stop at the
    // first miss, a layout lacking both bottomBar and tvWeightTotal reports only bottomBar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
