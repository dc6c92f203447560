/*
 * Gives typed access to every view of the fragment_add_item layout, whose root is a
 * RelativeLayout. The inflate overloads inflate the layout, optionally attach it, and then call
 * bind. bind searches the root's subtree for fifteen ids in a fixed order and reuses the root
 * itself for one field. It either returns a holder whose fields are all non-null or throws a
 * NullPointerException naming the first id it could not find. The holder keeps no other state.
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
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nortevik.wms.R;

public final class FragmentAddItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView barcodeAddProduct;

  /**
   * Not a looked-up child: bind assigns rootView itself here, so this field and getRoot() return
   * the same RelativeLayout.
   */
  @NonNull
  public final RelativeLayout baseDetailPickTicket;

  @NonNull
  public final ImageView closeAddProduct;

  @NonNull
  public final RelativeLayout layoutHeaderAddProduct;

  @NonNull
  public final RelativeLayout layoutProducts;

  @NonNull
  public final RelativeLayout layoutSearch;

  @NonNull
  public final View lineAfterHeaderAddProduct;

  @NonNull
  public final TextView loadingText;

  @NonNull
  public final RelativeLayout loadingView;

  @NonNull
  public final RelativeLayout optionAdd;

  @NonNull
  public final ProgressBar progressBarCyclic;

  @NonNull
  public final RecyclerView recyclerItemsForAdding;

  @NonNull
  public final TextView results;

  @NonNull
  public final SearchView searchProduct;

  @NonNull
  public final TextView tvSelectProduct;

  @NonNull
  public final RelativeLayout viewAddProduct;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so no argument can be null.
   */
  private FragmentAddItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView barcodeAddProduct, @NonNull RelativeLayout baseDetailPickTicket,
      @NonNull ImageView closeAddProduct, @NonNull RelativeLayout layoutHeaderAddProduct,
      @NonNull RelativeLayout layoutProducts, @NonNull RelativeLayout layoutSearch,
      @NonNull View lineAfterHeaderAddProduct, @NonNull TextView loadingText,
      @NonNull RelativeLayout loadingView, @NonNull RelativeLayout optionAdd,
      @NonNull ProgressBar progressBarCyclic, @NonNull RecyclerView recyclerItemsForAdding,
      @NonNull TextView results, @NonNull SearchView searchProduct,
      @NonNull TextView tvSelectProduct, @NonNull RelativeLayout viewAddProduct) {
    this.rootView = rootView;
    this.barcodeAddProduct = barcodeAddProduct;
    this.baseDetailPickTicket = baseDetailPickTicket;
    this.closeAddProduct = closeAddProduct;
    this.layoutHeaderAddProduct = layoutHeaderAddProduct;
    this.layoutProducts = layoutProducts;
    this.layoutSearch = layoutSearch;
    this.lineAfterHeaderAddProduct = lineAfterHeaderAddProduct;
    this.loadingText = loadingText;
    this.loadingView = loadingView;
    this.optionAdd = optionAdd;
    this.progressBarCyclic = progressBarCyclic;
    this.recyclerItemsForAdding = recyclerItemsForAdding;
    this.results = results;
    this.searchProduct = searchProduct;
    this.tvSelectProduct = tvSelectProduct;
    this.viewAddProduct = viewAddProduct;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, if given, only shapes the root's layout params. Attaching happens through addView,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_add_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be reported by name.
    int id;
    // The fifteen lookups run in the order written. The first null breaks out with id still set to
    // that view's id, so later ids are never checked and each call reports at most one missing
    // view.
    missingId: {
      id = R.id.barcodeAddProduct;
      // findChildViewById is generic and its result takes the declared variable type, so a view
      // with this id but of another class fails here with ClassCastException.
      ImageView barcodeAddProduct = ViewBindings.findChildViewById(rootView, id);
      if (barcodeAddProduct == null) {
        break missingId;
      }

      // No lookup and no null check, so this can never be the id reported as missing. The cast
      // runs only after barcodeAddProduct was found, and throws ClassCastException if the root is
      // not a RelativeLayout.
      RelativeLayout baseDetailPickTicket = (RelativeLayout) rootView;

      id = R.id.closeAddProduct;
      ImageView closeAddProduct = ViewBindings.findChildViewById(rootView, id);
      if (closeAddProduct == null) {
        break missingId;
      }

      id = R.id.layoutHeaderAddProduct;
      RelativeLayout layoutHeaderAddProduct = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeaderAddProduct == null) {
        break missingId;
      }

      id = R.id.layoutProducts;
      RelativeLayout layoutProducts = ViewBindings.findChildViewById(rootView, id);
      if (layoutProducts == null) {
        break missingId;
      }

      id = R.id.layoutSearch;
      RelativeLayout layoutSearch = ViewBindings.findChildViewById(rootView, id);
      if (layoutSearch == null) {
        break missingId;
      }

      id = R.id.lineAfterHeaderAddProduct;
      View lineAfterHeaderAddProduct = ViewBindings.findChildViewById(rootView, id);
      if (lineAfterHeaderAddProduct == null) {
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

      id = R.id.optionAdd;
      RelativeLayout optionAdd = ViewBindings.findChildViewById(rootView, id);
      if (optionAdd == null) {
        break missingId;
      }

      // The resource id uses the underscore form progressBar_cyclic while the field is
      // progressBarCyclic. Searches in the layout must use the resource spelling.
      id = R.id.progressBar_cyclic;
      ProgressBar progressBarCyclic = ViewBindings.findChildViewById(rootView, id);
      if (progressBarCyclic == null) {
        break missingId;
      }

      id = R.id.recyclerItemsForAdding;
      RecyclerView recyclerItemsForAdding = ViewBindings.findChildViewById(rootView, id);
      if (recyclerItemsForAdding == null) {
        break missingId;
      }

      id = R.id.results;
      TextView results = ViewBindings.findChildViewById(rootView, id);
      if (results == null) {
        break missingId;
      }

      id = R.id.searchProduct;
      SearchView searchProduct = ViewBindings.findChildViewById(rootView, id);
      if (searchProduct == null) {
        break missingId;
      }

      id = R.id.tvSelectProduct;
      TextView tvSelectProduct = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectProduct == null) {
        break missingId;
      }

      id = R.id.viewAddProduct;
      RelativeLayout viewAddProduct = ViewBindings.findChildViewById(rootView, id);
      if (viewAddProduct == null) {
        break missingId;
      }

      // rootView goes in twice: once as the root and once through baseDetailPickTicket, which is
      // the same object.
      return new FragmentAddItemBinding((RelativeLayout) rootView, barcodeAddProduct,
          baseDetailPickTicket, closeAddProduct, layoutHeaderAddProduct, layoutProducts,
          layoutSearch, lineAfterHeaderAddProduct, loadingText, loadingView, optionAdd,
          progressBarCyclic, recyclerItemsForAdding, results, searchProduct, tvSelectProduct,
          viewAddProduct);
    }
    // Runs only after a break, with id holding the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
