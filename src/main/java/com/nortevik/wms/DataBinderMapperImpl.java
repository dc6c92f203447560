/*
 * Turns a layout resource id plus the tag on an inflated root view into the matching generated
 * binding object. getDataBinder first maps the resource id to a local index from 1 to 16 through
 * INTERNAL_LAYOUT_ID_LOOKUP. It then compares the view's tag with the tag strings of that layout's
 * variants (default and, for three layouts, sw600dp) to choose the implementation class.
 * getLayoutId goes the other way, from tag string back to resource id, and convertBrIdToString
 * turns a binding variable id into its name. All lookup tables are filled in static initializers
 * and only read afterwards.
 */
package com.nortevik.wms;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.nortevik.wms.databinding.ActivityDashboardBindingImpl;
import com.nortevik.wms.databinding.ActivityInventoryBindingImpl;
import com.nortevik.wms.databinding.ActivityInventoryBindingSw600dpImpl;
import com.nortevik.wms.databinding.ActivityItemInquiryBindingImpl;
import com.nortevik.wms.databinding.ActivityMoveInventoryBindingImpl;
import com.nortevik.wms.databinding.ActivityProductionBindingImpl;
import com.nortevik.wms.databinding.ActivityReceiveBindingImpl;
import com.nortevik.wms.databinding.ActivityReceiveReviewBindingImpl;
import com.nortevik.wms.databinding.ActivityTransactionBindingImpl;
import com.nortevik.wms.databinding.ActivityUnloadTruckBindingImpl;
import com.nortevik.wms.databinding.ActivityUnloadTruckBindingSw600dpImpl;
import com.nortevik.wms.databinding.FragmentInventoryBindingImpl;
import com.nortevik.wms.databinding.FragmentJobCardBindingImpl;
import com.nortevik.wms.databinding.FragmentReceiveBindingImpl;
import com.nortevik.wms.databinding.ItemInquiryItemRowBindingImpl;
import com.nortevik.wms.databinding.PickingDetailViewBindingImpl;
import com.nortevik.wms.databinding.PickingDetailViewBindingSw600dpImpl;
import com.nortevik.wms.databinding.ReceiveReviewPoRowBindingImpl;
import com.nortevik.wms.databinding.TransactionRowBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

@SuppressWarnings("unchecked")
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local indexes start at 1 so that 0, which SparseIntArray returns for a missing key, can mean
   * "not a layout of this module".
   */
  private static final int LAYOUT_ACTIVITYDASHBOARD = 1;

  private static final int LAYOUT_ACTIVITYINVENTORY = 2;

  private static final int LAYOUT_ACTIVITYITEMINQUIRY = 3;

  private static final int LAYOUT_ACTIVITYMOVEINVENTORY = 4;

  private static final int LAYOUT_ACTIVITYPRODUCTION = 5;

  private static final int LAYOUT_ACTIVITYRECEIVE = 6;

  private static final int LAYOUT_ACTIVITYRECEIVEREVIEW = 7;

  private static final int LAYOUT_ACTIVITYTRANSACTION = 8;

  private static final int LAYOUT_ACTIVITYUNLOADTRUCK = 9;

  private static final int LAYOUT_FRAGMENTINVENTORY = 10;

  private static final int LAYOUT_FRAGMENTJOBCARD = 11;

  private static final int LAYOUT_FRAGMENTRECEIVE = 12;

  private static final int LAYOUT_ITEMINQUIRYITEMROW = 13;

  private static final int LAYOUT_PICKINGDETAILVIEW = 14;

  private static final int LAYOUT_RECEIVEREVIEWPOROW = 15;

  private static final int LAYOUT_TRANSACTIONROW = 16;

  /**
   * Sized for its 16 entries, one per local index; the two sw600dp variants share their layout's
   * resource id and index.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(16);

  static {
    // Each put links one resource id to its local index, and getDataBinder switches on that index.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_dashboard, LAYOUT_ACTIVITYDASHBOARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_inventory, LAYOUT_ACTIVITYINVENTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_item_inquiry, LAYOUT_ACTIVITYITEMINQUIRY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_move_inventory, LAYOUT_ACTIVITYMOVEINVENTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_production, LAYOUT_ACTIVITYPRODUCTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_receive, LAYOUT_ACTIVITYRECEIVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_receive_review, LAYOUT_ACTIVITYRECEIVEREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_transaction, LAYOUT_ACTIVITYTRANSACTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_unload_truck, LAYOUT_ACTIVITYUNLOADTRUCK);
    // The layout name ends in an underscore, so its tag reads "layout/fragment_inventory__0" with
    // a double underscore.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_inventory_, LAYOUT_FRAGMENTINVENTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_job_card, LAYOUT_FRAGMENTJOBCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_receive, LAYOUT_FRAGMENTRECEIVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_inquiry_item_row, LAYOUT_ITEMINQUIRYITEMROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.picking_detail_view, LAYOUT_PICKINGDETAILVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.receive_review_po_row, LAYOUT_RECEIVEREVIEWPOROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.transaction_row, LAYOUT_TRANSACTIONROW);
  }

  /**
   * Returns null for a layout id this table doesn't know. A known layout whose root view has no
   * tag causes a RuntimeException, and a tag that matches none of that layout's variants causes an
   * IllegalArgumentException that includes the tag received.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An absent key yields 0 here, which the next check treats as unknown.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known, so views from other modules' layouts never
      // reach the null-tag exception.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case compares the tag with literal strings. For example, resource id
      // activity_inventory gives index 2, and a tag of "layout-sw600dp/activity_inventory_0" then
      // selects ActivityInventoryBindingSw600dpImpl.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYDASHBOARD: {
          if ("layout/activity_dashboard_0".equals(tag)) {
            return new ActivityDashboardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_dashboard is invalid. Received: " + tag);
        }
        // The two variant tags differ in their folder prefix, so the order of the two checks
        // doesn't change which class is picked.
        case  LAYOUT_ACTIVITYINVENTORY: {
          if ("layout-sw600dp/activity_inventory_0".equals(tag)) {
            return new ActivityInventoryBindingSw600dpImpl(component, view);
          }
          if ("layout/activity_inventory_0".equals(tag)) {
            return new ActivityInventoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_inventory is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYITEMINQUIRY: {
          if ("layout/activity_item_inquiry_0".equals(tag)) {
            return new ActivityItemInquiryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_item_inquiry is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMOVEINVENTORY: {
          if ("layout/activity_move_inventory_0".equals(tag)) {
            return new ActivityMoveInventoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_move_inventory is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPRODUCTION: {
          if ("layout/activity_production_0".equals(tag)) {
            return new ActivityProductionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_production is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRECEIVE: {
          if ("layout/activity_receive_0".equals(tag)) {
            return new ActivityReceiveBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_receive is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRECEIVEREVIEW: {
          if ("layout/activity_receive_review_0".equals(tag)) {
            return new ActivityReceiveReviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_receive_review is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTRANSACTION: {
          if ("layout/activity_transaction_0".equals(tag)) {
            return new ActivityTransactionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_transaction is invalid. Received: " + tag);
        }
        // Here the default variant is checked before sw600dp. The tags are distinct, so at most
        // one check can match.
        case  LAYOUT_ACTIVITYUNLOADTRUCK: {
          if ("layout/activity_unload_truck_0".equals(tag)) {
            return new ActivityUnloadTruckBindingImpl(component, view);
          }
          if ("layout-sw600dp/activity_unload_truck_0".equals(tag)) {
            return new ActivityUnloadTruckBindingSw600dpImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_unload_truck is invalid. Received: " + tag);
        }
        // Matches the double-underscore tag that comes from the trailing underscore in the layout
        // name.
        case  LAYOUT_FRAGMENTINVENTORY: {
          if ("layout/fragment_inventory__0".equals(tag)) {
            return new FragmentInventoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_inventory_ is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTJOBCARD: {
          if ("layout/fragment_job_card_0".equals(tag)) {
            return new FragmentJobCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_job_card is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRECEIVE: {
          if ("layout/fragment_receive_0".equals(tag)) {
            return new FragmentReceiveBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_receive is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMINQUIRYITEMROW: {
          if ("layout/item_inquiry_item_row_0".equals(tag)) {
            return new ItemInquiryItemRowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_inquiry_item_row is invalid. Received: " + tag);
        }
        // Like inventory and unload_truck, this layout has a tablet variant with its own
        // implementation class.
        case  LAYOUT_PICKINGDETAILVIEW: {
          if ("layout/picking_detail_view_0".equals(tag)) {
            return new PickingDetailViewBindingImpl(component, view);
          }
          if ("layout-sw600dp/picking_detail_view_0".equals(tag)) {
            return new PickingDetailViewBindingSw600dpImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for picking_detail_view is invalid. Received: " + tag);
        }
        case  LAYOUT_RECEIVEREVIEWPOROW: {
          if ("layout/receive_review_po_row_0".equals(tag)) {
            return new ReceiveReviewPoRowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for receive_review_po_row is invalid. Received: " + tag);
        }
        case  LAYOUT_TRANSACTIONROW: {
          if ("layout/transaction_row_0".equals(tag)) {
            return new TransactionRowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for transaction_row is invalid. Received: " + tag);
        }
      }
    }
    // Reached for a layout id with no local index, so callers get null and no exception.
    return null;
  }

  /**
   * This overload receives several root views for one layout and inspects only the first view's
   * tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below can be read without
    // an index error.
    if(views == null || views.length == 0) {
      return null;
    }
    // Uses the same table as the single-view overload, so the tag check applies only to this
    // module's layouts.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Reverse lookup from a tag such as "layout/transaction_row_0" to R.layout.transaction_row. The
   * sw600dp tag and the default tag of the same layout both return that layout's single resource
   * id.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 without a map lookup, and 0 also comes back for any tag not in the
    // table.
    if (tag == null) {
      return 0;
    }
    // Reaching into the nested class loads and fills its map on the first call only.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Only id 0 has a name ("_all"). SparseArray returns null for every other id, and that null is
   * passed through unchanged.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * The caller also consults the returned list of mappers, so binding classes from the library's
   * base adapters module are found through this one.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // A new instance is built on each call, and the list is sized for exactly this one entry.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Kept in a nested class so its table is built only when convertBrIdToString first uses it, not
   * when the outer class loads.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  /**
   * Holds the tag-to-resource map used only by getLayoutId, so it too is built on first use.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Holds 19 entries, one per tag: 16 layouts plus 3 sw600dp variants.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(19);

    static {
      sKeys.put("layout/activity_dashboard_0", R.layout.activity_dashboard);
      // Both tags of a layout map to the same resource id, so getLayoutId can't tell which variant
      // a tag came from.
      sKeys.put("layout-sw600dp/activity_inventory_0", R.layout.activity_inventory);
      sKeys.put("layout/activity_inventory_0", R.layout.activity_inventory);
      sKeys.put("layout/activity_item_inquiry_0", R.layout.activity_item_inquiry);
      sKeys.put("layout/activity_move_inventory_0", R.layout.activity_move_inventory);
      sKeys.put("layout/activity_production_0", R.layout.activity_production);
      sKeys.put("layout/activity_receive_0", R.layout.activity_receive);
      sKeys.put("layout/activity_receive_review_0", R.layout.activity_receive_review);
      sKeys.put("layout/activity_transaction_0", R.layout.activity_transaction);
      sKeys.put("layout/activity_unload_truck_0", R.layout.activity_unload_truck);
      sKeys.put("layout-sw600dp/activity_unload_truck_0", R.layout.activity_unload_truck);
      sKeys.put("layout/fragment_inventory__0", R.layout.fragment_inventory_);
      sKeys.put("layout/fragment_job_card_0", R.layout.fragment_job_card);
      sKeys.put("layout/fragment_receive_0", R.layout.fragment_receive);
      sKeys.put("layout/item_inquiry_item_row_0", R.layout.item_inquiry_item_row);
      sKeys.put("layout/picking_detail_view_0", R.layout.picking_detail_view);
      sKeys.put("layout-sw600dp/picking_detail_view_0", R.layout.picking_detail_view);
      sKeys.put("layout/receive_review_po_row_0", R.layout.receive_review_po_row);
      sKeys.put("layout/transaction_row_0", R.layout.transaction_row);
    }
  }
}
