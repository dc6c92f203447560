/*
 * Concrete binding for item_inquiry_item_row that resolves its views in one tree walk and keeps a
 * dirty-flag word for the rebind cycle. The public constructor calls mapBindings to fill a
 * nine-slot array guided by sViewsWithIds. The private constructor then hands the slots to the
 * superclass, clears layoutItem's tag, tags the root and marks everything dirty. No variables or
 * observable fields exist, so executeBindings has no views to update and only clears the flags.
 */
package com.nortevik.wms.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.nortevik.wms.R;

public class ItemInquiryItemRowBindingImpl extends ItemInquiryItemRowBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps each child view id to its slot in the bindings array, for example R.id.inStock to slot 7,
   * which becomes the inStock argument below; slot 0 has no entry here and is passed as
   * layoutItem.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.itemLayout, 1);
    sViewsWithIds.put(R.id.codeItemInq, 2);
    sViewsWithIds.put(R.id.locationCode, 3);
    sViewsWithIds.put(R.id.nameDetailInq, 4);
    sViewsWithIds.put(R.id.unitTypeCode, 5);
    sViewsWithIds.put(R.id.inStockLabel, 6);
    sViewsWithIds.put(R.id.inStock, 7);
    sViewsWithIds.put(R.id.categoryItemInq, 8);
  }

  public ItemInquiryItemRowBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }
  private ItemInquiryItemRowBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The 0 means no observable local fields. Slot order differs from the superclass parameter
    // order, so each cast picks its slot by index, with categoryItemInq coming from slot 8.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[6]
        , (android.widget.RelativeLayout) bindings[1]
        , (android.widget.RelativeLayout) bindings[0]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[5]
        );
    this.layoutItem.setTag(null);
    setRootTag(root);
    // Sets the dirty word to 1 and requests a rebind, so hasPendingBindings reports true until
    // executeBindings runs.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      // Returns true for any id without storing anything.
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No field is observed, so no change ever schedules a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }

  /**
   * Starts with all 64 bits set; the constructor's invalidateAll then replaces it with 1. Reads
   * and writes in the methods above go through synchronized(this).
   */
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
