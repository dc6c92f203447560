/*
 * Binds the pick_add_item_row layout's views to public final fields of the declared widget types.
 * inflate builds the view tree and delegates to bind. bind finds thirteen descendants by ID,
 * aborts on the first one that is missing, and only then builds the object through the private
 * constructor. Fields are assigned once and never reassigned, so one instance stays tied to one
 * inflated row.
 */
package com.nortevik.wms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nortevik.wms.R;

public final class PickAddItemRowBinding implements ViewBinding {
  /**
   * Private root reference; callers get it through getRoot, typed as RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton addBtn;

  @NonNull
  public final TextView binLocation;

  @NonNull
  public final TextView codeProduct;

  @NonNull
  public final TextView inStock;

  @NonNull
  public final ImageView itemAdding;

  @NonNull
  public final RelativeLayout itemProduct;

  @NonNull
  public final AppCompatButton lessBtn;

  @NonNull
  public final TextView nameProduct;

  /**
   * Held as an EditText, so bind fails with ClassCastException if the view under qtyField in the
   * layout is not an EditText or a subclass.
   */
  @NonNull
  public final EditText qtyField;

  @NonNull
  public final LinearLayout setQtyBox;

  @NonNull
  public final TextView storage;

  @NonNull
  public final TextView unitTypeProduct;

  @NonNull
  public final TextView upcCode;

  /**
   * Only bind calls this, after confirming that none of the thirteen child views is null.
   */
  private PickAddItemRowBinding(@NonNull RelativeLayout rootView, @NonNull AppCompatButton addBtn,
      @NonNull TextView binLocation, @NonNull TextView codeProduct, @NonNull TextView inStock,
      @NonNull ImageView itemAdding, @NonNull RelativeLayout itemProduct,
      @NonNull AppCompatButton lessBtn, @NonNull TextView nameProduct, @NonNull EditText qtyField,
      @NonNull LinearLayout setQtyBox, @NonNull TextView storage,
      @NonNull TextView unitTypeProduct, @NonNull TextView upcCode) {
    this.rootView = rootView;
    this.addBtn = addBtn;
    this.binLocation = binLocation;
    this.codeProduct = codeProduct;
    this.inStock = inStock;
    this.itemAdding = itemAdding;
    this.itemProduct = itemProduct;
    this.lessBtn = lessBtn;
    this.nameProduct = nameProduct;
    this.qtyField = qtyField;
    this.setQtyBox = setQtyBox;
    this.storage = storage;
    this.unitTypeProduct = unitTypeProduct;
    this.upcCode = upcCode;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the root given to bind, not a copy.
    return rootView;
  }

  @NonNull
  public static PickAddItemRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attachment; the returned root has no parent and
    // no parent-based layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PickAddItemRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater never attaches on its own. parent, when given, only
    // shapes the root's layout params.
    View root = inflater.inflate(R.layout.pick_add_item_row, parent, false);
    // With attachToParent true, parent cannot be null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a failure here leaves the new row already attached to
    // parent.
    return bind(root);
  }

  @NonNull
  public static PickAddItemRowBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Before each search, id gets the ID about to be searched. A null result breaks out with id
    // still set, and the code after the block reports it. Only the first missing view is reported,
    // even if later ones are absent too.
    missingId: {
      id = R.id.addBtn;
      // findChildViewById searches the root's children and their subtrees, not the root itself.
      AppCompatButton addBtn = ViewBindings.findChildViewById(rootView, id);
      if (addBtn == null) {
        break missingId;
      }

      id = R.id.binLocation;
      TextView binLocation = ViewBindings.findChildViewById(rootView, id);
      if (binLocation == null) {
        break missingId;
      }

      id = R.id.codeProduct;
      TextView codeProduct = ViewBindings.findChildViewById(rootView, id);
      if (codeProduct == null) {
        break missingId;
      }

      id = R.id.inStock;
      TextView inStock = ViewBindings.findChildViewById(rootView, id);
      if (inStock == null) {
        break missingId;
      }

      id = R.id.itemAdding;
      ImageView itemAdding = ViewBindings.findChildViewById(rootView, id);
      if (itemAdding == null) {
        break missingId;
      }

      id = R.id.itemProduct;
      RelativeLayout itemProduct = ViewBindings.findChildViewById(rootView, id);
      if (itemProduct == null) {
        break missingId;
      }

      id = R.id.lessBtn;
      AppCompatButton lessBtn = ViewBindings.findChildViewById(rootView, id);
      if (lessBtn == null) {
        break missingId;
      }

      id = R.id.nameProduct;
      TextView nameProduct = ViewBindings.findChildViewById(rootView, id);
      if (nameProduct == null) {
        break missingId;
      }

      id = R.id.qtyField;
      EditText qtyField = ViewBindings.findChildViewById(rootView, id);
      if (qtyField == null) {
        break missingId;
      }

      id = R.id.setQtyBox;
      LinearLayout setQtyBox = ViewBindings.findChildViewById(rootView, id);
      if (setQtyBox == null) {
        break missingId;
      }

      id = R.id.storage;
      TextView storage = ViewBindings.findChildViewById(rootView, id);
      if (storage == null) {
        break missingId;
      }

      id = R.id.unitTypeProduct;
      TextView unitTypeProduct = ViewBindings.findChildViewById(rootView, id);
      if (unitTypeProduct == null) {
        break missingId;
      }

      id = R.id.upcCode;
      TextView upcCode = ViewBindings.findChildViewById(rootView, id);
      if (upcCode == null) {
        break missingId;
      }

      // Runs only after all thirteen views were found. The root must be a RelativeLayout or this
      // cast throws.
      return new PickAddItemRowBinding((RelativeLayout) rootView, addBtn, binLocation, codeProduct,
          inStock, itemAdding, itemProduct, lessBtn, nameProduct, qtyField, setQtyBox, storage,
          unitTypeProduct, upcCode);
    }
    // Example: if every view up to lessBtn exists but nameProduct does not, id holds
    // R.id.nameProduct. The message ends with that ID's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
