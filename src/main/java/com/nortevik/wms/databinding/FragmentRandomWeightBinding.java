/*
 * Gives typed access to the views of the fragment_random_weight layout. The inflate overloads
 * build the view tree from that layout and hand its root to bind. bind looks up each listed child
 * by id and either returns a binding holding all of them or throws a NullPointerException naming
 * the first id it could not find. The root must be a RelativeLayout, and it is exposed twice:
 * through getRoot and as layoutDetailRandomWeigh.
 */
package com.nortevik.wms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.nortevik.wms.R;

/**
 * Holds one final reference per bound view; all are set once in the private constructor and are
 * non-null whenever the instance comes from bind.
 */
public final class FragmentRandomWeightBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot; the same object as layoutDetailRandomWeigh.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout addRWBtn;

  @NonNull
  public final TextView bin;

  @NonNull
  public final MaterialButton closeLayoutDetailRW;

  @NonNull
  public final TextView codeProductRW;

  @NonNull
  public final EditText extraDataRW;

  @NonNull
  public final RelativeLayout generalInfo;

  @NonNull
  public final TextView inStock;

  @NonNull
  public final ImageView itemRandomWeight;

  @NonNull
  public final TextView labelAddWeight;

  @NonNull
  public final TextView labelGS128;

  /**
   * Not looked up by id: bind assigns the root view itself here, so this field and getRoot always
   * return the same RelativeLayout.
   */
  @NonNull
  public final RelativeLayout layoutDetailRandomWeigh;

  @NonNull
  public final RelativeLayout layoutFootDetailRW;

  @NonNull
  public final MaterialCardView layoutFormRW;

  @NonNull
  public final MaterialCardView layoutHeaderDetailRW;

  @NonNull
  public final LinearLayout layoutItemInfo;

  @NonNull
  public final MaterialCardView layoutListRW;

  @NonNull
  public final RecyclerView listLayoutRW;

  @NonNull
  public final TextView lot;

  @NonNull
  public final TextView nameProductRW;

  @NonNull
  public final TextView orderIdRW;

  @NonNull
  public final AppCompatTextView qtyPickedRW;

  @NonNull
  public final MaterialCardView qtyPickedRWLayout;

  @NonNull
  public final TextView qtyRW;

  @NonNull
  public final ScrollView scrollViewListRW;

  @NonNull
  public final RelativeLayout topNavigationBar;

  @NonNull
  public final TextView totalRW;

  @NonNull
  public final TextView totalWeightRW;

  @NonNull
  public final TextView unitType;

  @NonNull
  public final TextView unitTypeRW;

  /**
   * Private, so bind is the only path to an instance shown here. Many parameters share a type, so
   * a swapped argument in bind would still compile; the argument order there must match this list.
   */
  private FragmentRandomWeightBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout addRWBtn, @NonNull TextView bin,
      @NonNull MaterialButton closeLayoutDetailRW, @NonNull TextView codeProductRW,
      @NonNull EditText extraDataRW, @NonNull RelativeLayout generalInfo,
      @NonNull TextView inStock, @NonNull ImageView itemRandomWeight,
      @NonNull TextView labelAddWeight, @NonNull TextView labelGS128,
      @NonNull RelativeLayout layoutDetailRandomWeigh, @NonNull RelativeLayout layoutFootDetailRW,
      @NonNull MaterialCardView layoutFormRW, @NonNull MaterialCardView layoutHeaderDetailRW,
      @NonNull LinearLayout layoutItemInfo, @NonNull MaterialCardView layoutListRW,
      @NonNull RecyclerView listLayoutRW, @NonNull TextView lot, @NonNull TextView nameProductRW,
      @NonNull TextView orderIdRW, @NonNull AppCompatTextView qtyPickedRW,
      @NonNull MaterialCardView qtyPickedRWLayout, @NonNull TextView qtyRW,
      @NonNull ScrollView scrollViewListRW, @NonNull RelativeLayout topNavigationBar,
      @NonNull TextView totalRW, @NonNull TextView totalWeightRW, @NonNull TextView unitType,
      @NonNull TextView unitTypeRW) {
    // Only stores references; no view is read or changed here.
    this.rootView = rootView;
    this.addRWBtn = addRWBtn;
    this.bin = bin;
    this.closeLayoutDetailRW = closeLayoutDetailRW;
    this.codeProductRW = codeProductRW;
    this.extraDataRW = extraDataRW;
    this.generalInfo = generalInfo;
    this.inStock = inStock;
    this.itemRandomWeight = itemRandomWeight;
    this.labelAddWeight = labelAddWeight;
    this.labelGS128 = labelGS128;
    this.layoutDetailRandomWeigh = layoutDetailRandomWeigh;
    this.layoutFootDetailRW = layoutFootDetailRW;
    this.layoutFormRW = layoutFormRW;
    this.layoutHeaderDetailRW = layoutHeaderDetailRW;
    this.layoutItemInfo = layoutItemInfo;
    this.layoutListRW = layoutListRW;
    this.listLayoutRW = listLayoutRW;
    this.lot = lot;
    this.nameProductRW = nameProductRW;
    this.orderIdRW = orderIdRW;
    this.qtyPickedRW = qtyPickedRW;
    this.qtyPickedRWLayout = qtyPickedRWLayout;
    this.qtyRW = qtyRW;
    this.scrollViewListRW = scrollViewListRW;
    this.topNavigationBar = topNavigationBar;
    this.totalRW = totalRW;
    this.totalWeightRW = totalWeightRW;
    this.unitType = unitType;
    this.unitTypeRW = unitTypeRW;
  }

  /**
   * Returns the view passed to bind as a RelativeLayout; a root of another type never gets this
   * far, because bind fails first with ClassCastException.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false); with no parent, the layout parameters of the root
   * element in the XML are not applied against any container.
   */
  @NonNull
  public static FragmentRandomWeightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRandomWeightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when attaching is requested; a non-null parent still
    // supplies layout parameters for the root, and attaching is done separately below.
    View root = inflater.inflate(R.layout.fragment_random_weight, parent, false);
    // Precondition: attachToParent true needs a non-null parent, otherwise addView is called on
    // null and throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so if a child is missing the exception is thrown while the
    // root is already inside parent.
    return bind(root);
  }

  @NonNull
  public static FragmentRandomWeightBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by id.
    int id;
    // Labeled block: each failed lookup breaks out past the return below, leaving id set to the
    // lookup that failed; the only other way out is the successful return.
    missingId: {
      // Lookups run in this fixed order, so if both bin and lot are absent, the block is left with
      // id equal to R.id.bin and bin is the view named in the exception.
      id = R.id.addRWBtn;
      RelativeLayout addRWBtn = ViewBindings.findChildViewById(rootView, id);
      if (addRWBtn == null) {
        break missingId;
      }

      id = R.id.bin;
      TextView bin = ViewBindings.findChildViewById(rootView, id);
      if (bin == null) {
        break missingId;
      }

      id = R.id.closeLayoutDetailRW;
      MaterialButton closeLayoutDetailRW = ViewBindings.findChildViewById(rootView, id);
      if (closeLayoutDetailRW == null) {
        break missingId;
      }

      id = R.id.codeProductRW;
      TextView codeProductRW = ViewBindings.findChildViewById(rootView, id);
      if (codeProductRW == null) {
        break missingId;
      }

      id = R.id.extraDataRW;
      // The result type comes from the assignment target, so a view found under this id but of
      // another type throws ClassCastException instead of being reported as missing.
      EditText extraDataRW = ViewBindings.findChildViewById(rootView, id);
      if (extraDataRW == null) {
        break missingId;
      }

      id = R.id.generalInfo;
      RelativeLayout generalInfo = ViewBindings.findChildViewById(rootView, id);
      if (generalInfo == null) {
        break missingId;
      }

      id = R.id.inStock;
      TextView inStock = ViewBindings.findChildViewById(rootView, id);
      if (inStock == null) {
        break missingId;
      }

      id = R.id.itemRandomWeight;
      ImageView itemRandomWeight = ViewBindings.findChildViewById(rootView, id);
      if (itemRandomWeight == null) {
        break missingId;
      }

      id = R.id.labelAddWeight;
      TextView labelAddWeight = ViewBindings.findChildViewById(rootView, id);
      if (labelAddWeight == null) {
        break missingId;
      }

      id = R.id.labelGS128;
      TextView labelGS128 = ViewBindings.findChildViewById(rootView, id);
      if (labelGS128 == null) {
        break missingId;
      }

      // The root is used directly rather than searched, so this entry never breaks out; a root
      // that is not a RelativeLayout throws ClassCastException here, before the remaining lookups.
      RelativeLayout layoutDetailRandomWeigh = (RelativeLayout) rootView;

      id = R.id.layoutFootDetailRW;
      RelativeLayout layoutFootDetailRW = ViewBindings.findChildViewById(rootView, id);
      if (layoutFootDetailRW == null) {
        break missingId;
      }

      id = R.id.layoutFormRW;
      MaterialCardView layoutFormRW = ViewBindings.findChildViewById(rootView, id);
      if (layoutFormRW == null) {
        break missingId;
      }

      id = R.id.layoutHeaderDetailRW;
      MaterialCardView layoutHeaderDetailRW = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeaderDetailRW == null) {
        break missingId;
      }

      id = R.id.layoutItemInfo;
      LinearLayout layoutItemInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutItemInfo == null) {
        break missingId;
      }

      id = R.id.layoutListRW;
      MaterialCardView layoutListRW = ViewBindings.findChildViewById(rootView, id);
      if (layoutListRW == null) {
        break missingId;
      }

      id = R.id.listLayoutRW;
      RecyclerView listLayoutRW = ViewBindings.findChildViewById(rootView, id);
      if (listLayoutRW == null) {
        break missingId;
      }

      id = R.id.lot;
      TextView lot = ViewBindings.findChildViewById(rootView, id);
      if (lot == null) {
        break missingId;
      }

      id = R.id.nameProductRW;
      TextView nameProductRW = ViewBindings.findChildViewById(rootView, id);
      if (nameProductRW == null) {
        break missingId;
      }

      id = R.id.orderIdRW;
      TextView orderIdRW = ViewBindings.findChildViewById(rootView, id);
      if (orderIdRW == null) {
        break missingId;
      }

      id = R.id.qtyPickedRW;
      AppCompatTextView qtyPickedRW = ViewBindings.findChildViewById(rootView, id);
      if (qtyPickedRW == null) {
        break missingId;
      }

      id = R.id.qtyPickedRWLayout;
      MaterialCardView qtyPickedRWLayout = ViewBindings.findChildViewById(rootView, id);
      if (qtyPickedRWLayout == null) {
        break missingId;
      }

      id = R.id.qtyRW;
      TextView qtyRW = ViewBindings.findChildViewById(rootView, id);
      if (qtyRW == null) {
        break missingId;
      }

      id = R.id.scrollViewListRW;
      ScrollView scrollViewListRW = ViewBindings.findChildViewById(rootView, id);
      if (scrollViewListRW == null) {
        break missingId;
      }

      id = R.id.topNavigationBar;
      RelativeLayout topNavigationBar = ViewBindings.findChildViewById(rootView, id);
      if (topNavigationBar == null) {
        break missingId;
      }

      id = R.id.totalRW;
      TextView totalRW = ViewBindings.findChildViewById(rootView, id);
      if (totalRW == null) {
        break missingId;
      }

      id = R.id.totalWeightRW;
      TextView totalWeightRW = ViewBindings.findChildViewById(rootView, id);
      if (totalWeightRW == null) {
        break missingId;
      }

      id = R.id.unitType;
      TextView unitType = ViewBindings.findChildViewById(rootView, id);
      if (unitType == null) {
        break missingId;
      }

      id = R.id.unitTypeRW;
      TextView unitTypeRW = ViewBindings.findChildViewById(rootView, id);
      if (unitTypeRW == null) {
        break missingId;
      }

      // Reached only when all 28 lookups succeeded; rootView is cast again and passed both as the
      // root and as layoutDetailRandomWeigh.
      return new FragmentRandomWeightBinding((RelativeLayout) rootView, addRWBtn, bin,
          closeLayoutDetailRW, codeProductRW, extraDataRW, generalInfo, inStock, itemRandomWeight,
          labelAddWeight, labelGS128, layoutDetailRandomWeigh, layoutFootDetailRW, layoutFormRW,
          layoutHeaderDetailRW, layoutItemInfo, layoutListRW, listLayoutRW, lot, nameProductRW,
          orderIdRW, qtyPickedRW, qtyPickedRWLayout, qtyRW, scrollViewListRW, topNavigationBar,
          totalRW, totalWeightRW, unitType, unitTypeRW);
    }
    // getResourceName yields the full "package:type/entry" name, for example
    // "com.nortevik.wms:id/bin", which makes the message identify the view. It throws
    // Resources.NotFoundException if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so callers need no throws clause; the message is the fixed prefix
    // followed by the resource name, ending in id/lot when lot was the first absent view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
