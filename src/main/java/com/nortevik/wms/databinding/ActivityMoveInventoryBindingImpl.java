/*
 * Concrete binding for activity_move_inventory: a static table assigns each view id a slot, and
 * the public constructor has mapBindings walk the inflated tree into an 88-slot array. The private
 * constructor then casts each slot into the parent's constructor parameters. No data variables or
 * observable fields are bound, so setVariable, onFieldChange and executeBindings touch no view.
 * One dirty-flag long, read and written under the lock on this, only records whether a rebind is
 * pending: invalidateAll sets it and requests a rebind, executeBindings clears it, and
 * hasPendingBindings reports it.
 */
package com.nortevik.wms.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.nortevik.wms.R;

public class ActivityMoveInventoryBindingImpl extends ActivityMoveInventoryBinding {

  /**
   * Null because no included layouts are mapped; mapBindings receives it as the include table.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  /**
   * Maps each R.id to its slot in the bindings array; slots run 1 to 87 and slot 0 is kept for the
   * root, giving the 88 slots passed to mapBindings.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Example: the view with id topMenu lands in bindings[1], which the private constructor casts
    // to RelativeLayout and passes as the topMenu argument.
    sViewsWithIds.put(R.id.topMenu, 1);
    sViewsWithIds.put(R.id.backButton, 2);
    sViewsWithIds.put(R.id.title, 3);
    sViewsWithIds.put(R.id.rightMenuReceive, 4);
    sViewsWithIds.put(R.id.filterItems, 5);
    sViewsWithIds.put(R.id.addItems, 6);
    sViewsWithIds.put(R.id.scanIcon, 7);
    sViewsWithIds.put(R.id.lineDivider, 8);
    sViewsWithIds.put(R.id.layoutSearch, 9);
    sViewsWithIds.put(R.id.search, 10);
    sViewsWithIds.put(R.id.scannerView, 11);
    sViewsWithIds.put(R.id.formPrevAdjustment, 12);
    sViewsWithIds.put(R.id.fromWarehouseLayout, 13);
    sViewsWithIds.put(R.id.fromWarehouseName, 14);
    sViewsWithIds.put(R.id.fromWarehouseNameValue, 15);
    sViewsWithIds.put(R.id.toWarehouseLayout, 16);
    sViewsWithIds.put(R.id.toWarehouseName, 17);
    sViewsWithIds.put(R.id.toWarehouseNameValue, 18);
    sViewsWithIds.put(R.id.refNumberLayout, 19);
    sViewsWithIds.put(R.id.refNumberText, 20);
    sViewsWithIds.put(R.id.refNumberValue, 21);
    sViewsWithIds.put(R.id.btnNext, 22);
    sViewsWithIds.put(R.id.mainList, 23);
    sViewsWithIds.put(R.id.recyclerViewItems, 24);
    sViewsWithIds.put(R.id.layoutNotFound, 25);
    sViewsWithIds.put(R.id.ivIndicatorAddProduct, 26);
    sViewsWithIds.put(R.id.titleNotFound, 27);
    sViewsWithIds.put(R.id.descriptionNotFound, 28);
    sViewsWithIds.put(R.id.layoutBottom, 29);
    sViewsWithIds.put(R.id.optionsBottom, 30);
    sViewsWithIds.put(R.id.NoteSummary, 31);
    sViewsWithIds.put(R.id.SignSummary, 32);
    sViewsWithIds.put(R.id.Approve, 33);
    sViewsWithIds.put(R.id.btnDone, 34);
    sViewsWithIds.put(R.id.layoutInfoFullScreen, 35);
    sViewsWithIds.put(R.id.scrollInfoItem, 36);
    sViewsWithIds.put(R.id.layoutInfoItem, 37);
    sViewsWithIds.put(R.id.layoutDetailInfo, 38);
    sViewsWithIds.put(R.id.imageItem, 39);
    sViewsWithIds.put(R.id.tvItemCode, 40);
    sViewsWithIds.put(R.id.tvItemName, 41);
    sViewsWithIds.put(R.id.layoutDetailInfoAdditional, 42);
    sViewsWithIds.put(R.id.tvUpcCode, 43);
    sViewsWithIds.put(R.id.ivItemNote, 44);
    sViewsWithIds.put(R.id.UMDetailLabel, 45);
    sViewsWithIds.put(R.id.tvUM, 46);
    sViewsWithIds.put(R.id.layoutQtyDetailAdditional, 47);
    sViewsWithIds.put(R.id.tvQuantityMoved, 48);
    sViewsWithIds.put(R.id.layoutDetailInfoTrackingMulti, 49);
    sViewsWithIds.put(R.id.headerItemLineTracking, 50);
    sViewsWithIds.put(R.id.binLabelHeader, 51);
    sViewsWithIds.put(R.id.lotLabelHeader, 52);
    sViewsWithIds.put(R.id.umQtyLabelHeader, 53);
    sViewsWithIds.put(R.id.recyclerItemTracking, 54);
    sViewsWithIds.put(R.id.tabNavigator, 55);
    sViewsWithIds.put(R.id.layoutPrev, 56);
    sViewsWithIds.put(R.id.previoItem, 57);
    sViewsWithIds.put(R.id.ivAddItem, 58);
    sViewsWithIds.put(R.id.confirmBtn, 59);
    sViewsWithIds.put(R.id.layoutNext, 60);
    sViewsWithIds.put(R.id.nextItem, 61);
    sViewsWithIds.put(R.id.layoutItemForm, 62);
    sViewsWithIds.put(R.id.labelsTopItemForm, 63);
    sViewsWithIds.put(R.id.inStockItemFromLabel, 64);
    sViewsWithIds.put(R.id.inStockItemFrom, 65);
    sViewsWithIds.put(R.id.inStockItemToLabel, 66);
    sViewsWithIds.put(R.id.inStockItemTo, 67);
    sViewsWithIds.put(R.id.layoutMainForm, 68);
    sViewsWithIds.put(R.id.mainLayoutQty, 69);
    sViewsWithIds.put(R.id.qty, 70);
    sViewsWithIds.put(R.id.qtyLayout, 71);
    sViewsWithIds.put(R.id.lessBtnForm, 72);
    sViewsWithIds.put(R.id.qtyValue, 73);
    sViewsWithIds.put(R.id.addBtnForm, 74);
    sViewsWithIds.put(R.id.textInputUnitTypeCodeItemForm, 75);
    sViewsWithIds.put(R.id.unitTypeCodeItemForm, 76);
    sViewsWithIds.put(R.id.layoutTracking, 77);
    sViewsWithIds.put(R.id.layoutTagTracking, 78);
    sViewsWithIds.put(R.id.tabNavigatorItemForm, 79);
    sViewsWithIds.put(R.id.layoutPrevItemForm, 80);
    sViewsWithIds.put(R.id.previoItemItemForm, 81);
    sViewsWithIds.put(R.id.saveItemTracking, 82);
    sViewsWithIds.put(R.id.layoutNextItemForm, 83);
    sViewsWithIds.put(R.id.nextItemItemForm, 84);
    sViewsWithIds.put(R.id.loadingView, 85);
    sViewsWithIds.put(R.id.imageLayoutAnimation, 86);
    // The last id takes slot 87; any new slot has to stay below the 88-element size given to
    // mapBindings and must also be passed to the parent constructor, or its view is never exposed.
    sViewsWithIds.put(R.id.loadingText, 87);
  }

  /**
   * Starts with all bits set, so the binding counts as pending from construction; the
   * constructor's invalidateAll then narrows it to the single bit 0x1.
   */
  private long mDirtyFlags = -1L;

  /**
   * Public entry point: mapBindings fills an 88-element array with the root at index 0 and each
   * view listed in sViewsWithIds at its slot, then the private constructor does the casting.
   */
  public ActivityMoveInventoryBindingImpl(@NonNull DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 88, sIncludes, sViewsWithIds));
  }
  private ActivityMoveInventoryBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Passes 0 observable local fields, then the slots in the parent's parameter order, not slot
    // order: the first view argument is bindings[33] (id Approve), and baseLayout receives
    // bindings[0], the root. Each cast must match the layout's view class, or construction throws
    // ClassCastException.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[33]
        , (com.google.android.material.button.MaterialButton) bindings[31]
        , (com.google.android.material.button.MaterialButton) bindings[32]
        , (android.widget.TextView) bindings[45]
        , (com.google.android.material.button.MaterialButton) bindings[74]
        , (android.widget.ImageView) bindings[6]
        , (android.widget.ImageView) bindings[2]
        , (android.widget.RelativeLayout) bindings[0]
        , (android.widget.TextView) bindings[51]
        , (android.widget.TextView) bindings[34]
        , (android.widget.TextView) bindings[22]
        , (android.widget.ImageView) bindings[59]
        , (android.widget.TextView) bindings[28]
        , (android.widget.ImageView) bindings[5]
        , (android.widget.RelativeLayout) bindings[12]
        , (android.widget.LinearLayout) bindings[13]
        , (android.widget.TextView) bindings[14]
        , (android.widget.EditText) bindings[15]
        , (android.widget.RelativeLayout) bindings[50]
        , (android.widget.ImageView) bindings[39]
        , (com.airbnb.lottie.LottieAnimationView) bindings[86]
        , (android.widget.TextView) bindings[65]
        , (android.widget.TextView) bindings[64]
        , (android.widget.TextView) bindings[67]
        , (android.widget.TextView) bindings[66]
        , (android.widget.ImageView) bindings[58]
        , (android.widget.ImageView) bindings[26]
        , (android.widget.ImageView) bindings[44]
        , (android.widget.LinearLayout) bindings[63]
        , (android.widget.RelativeLayout) bindings[29]
        , (android.widget.RelativeLayout) bindings[38]
        , (android.widget.LinearLayout) bindings[42]
        , (android.widget.LinearLayout) bindings[49]
        , (android.widget.RelativeLayout) bindings[35]
        , (android.widget.LinearLayout) bindings[37]
        , (android.widget.RelativeLayout) bindings[62]
        , (android.widget.RelativeLayout) bindings[68]
        , (android.widget.RelativeLayout) bindings[60]
        , (android.widget.RelativeLayout) bindings[83]
        , (android.widget.RelativeLayout) bindings[25]
        , (android.widget.RelativeLayout) bindings[56]
        , (android.widget.RelativeLayout) bindings[80]
        , (android.widget.LinearLayout) bindings[47]
        , (android.widget.RelativeLayout) bindings[9]
        , (android.widget.LinearLayout) bindings[78]
        , (android.widget.ScrollView) bindings[77]
        , (com.google.android.material.button.MaterialButton) bindings[72]
        , (android.view.View) bindings[8]
        , (android.widget.TextView) bindings[87]
        , (android.widget.RelativeLayout) bindings[85]
        , (android.widget.TextView) bindings[52]
        , (android.widget.RelativeLayout) bindings[69]
        , (android.widget.RelativeLayout) bindings[23]
        , (android.widget.ImageButton) bindings[61]
        , (android.widget.ImageButton) bindings[84]
        , (android.widget.LinearLayout) bindings[30]
        , (android.widget.ImageButton) bindings[57]
        , (android.widget.ImageButton) bindings[81]
        , (android.widget.TextView) bindings[70]
        , (android.widget.RelativeLayout) bindings[71]
        , (android.widget.TextView) bindings[73]
        , (androidx.recyclerview.widget.RecyclerView) bindings[54]
        , (androidx.recyclerview.widget.RecyclerView) bindings[24]
        , (android.widget.LinearLayout) bindings[19]
        , (android.widget.TextView) bindings[20]
        , (android.widget.EditText) bindings[21]
        , (android.widget.LinearLayout) bindings[4]
        , (com.google.android.material.button.MaterialButton) bindings[82]
        , (android.widget.ImageView) bindings[7]
        , (me.dm7.barcodescanner.zxing.ZXingScannerView) bindings[11]
        , (android.widget.ScrollView) bindings[36]
        , (androidx.appcompat.widget.SearchView) bindings[10]
        , (android.widget.LinearLayout) bindings[55]
        , (android.widget.LinearLayout) bindings[79]
        , (com.google.android.material.textfield.TextInputLayout) bindings[75]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[27]
        , (android.widget.LinearLayout) bindings[16]
        , (android.widget.TextView) bindings[17]
        , (android.widget.EditText) bindings[18]
        , (android.widget.RelativeLayout) bindings[1]
        , (android.widget.TextView) bindings[40]
        , (android.widget.TextView) bindings[41]
        , (android.widget.TextView) bindings[48]
        , (android.widget.TextView) bindings[46]
        , (android.widget.TextView) bindings[43]
        , (android.widget.TextView) bindings[53]
        , (android.widget.AutoCompleteTextView) bindings[76]
        );
    // Clears the plain tag on the root view; setRootTag then stores this binding on the root so
    // the library can find it again from that view.
    this.baseLayout.setTag(null);
    setRootTag(root);
    // Marks the binding dirty and schedules a rebind so that a first executeBindings pass runs,
    // though here that pass only resets the flag.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    // Every access to mDirtyFlags in this class takes the lock on this, so a read in
    // hasPendingBindings never races the write here or in executeBindings.
    synchronized(this) {
        // One bit is enough because only the whole binding can be invalidated; any nonzero value
        // means pending.
        mDirtyFlags = 0x1L;
    }
    // Called outside the lock; ViewDataBinding.requestRebind schedules the pending bindings to run
    // later rather than executing them here.
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // True from construction or any invalidateAll until executeBindings next resets the flags
        // to 0.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Holds no variable fields, so nothing is stored; the result is true for every variableId and
    // any value, null included.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // With 0 local fields registered in the constructor nothing is observed, so every change
    // report is ignored and false is returned.
    return false;
  }

  @Override
  protected void executeBindings() {
    // Only clears the dirty flags; no view is written, so after a pass hasPendingBindings returns
    // false until invalidateAll runs again.
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
}
