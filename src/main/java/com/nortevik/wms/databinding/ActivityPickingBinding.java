/*
 * Holds typed references to the views of the activity_picking layout so calling code can reach
 * them without repeated id lookups. The two inflate methods build the view tree from
 * R.layout.activity_picking and pass its root to bind. bind fetches each child by id, stops at the
 * first required view that is absent and throws, and otherwise hands all views to the private
 * constructor. The resulting object never changes: each field is final and assigned once, and
 * getRoot returns the root. Four fields may be null; every other field is non-null once bind has
 * returned.
 */
package com.nortevik.wms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nortevik.wms.R;

/**
 * Implements ViewBinding so generic code can obtain the root through getRoot. Since the
 * constructor is private and is called only from bind, every instance comes out of bind, after its
 * required views were checked.
 */
public final class ActivityPickingBinding implements ViewBinding {
    /**
     * Root of the bound tree. It is the same object as basePicking, because bind passes the root
     * cast to RelativeLayout for both arguments.
     */
    @NonNull
    private final RelativeLayout rootView;
    /**
     * Each public field is final and filled before bind returns, so a caller never holds a partly
     * filled binding. Field names follow the R.id names bind looks up, capital first letter
     * included, as with InfoLocationsTab and PickingList.
     */
    @NonNull
    public final LinearLayout InfoLocationsTab;
    @NonNull
    public final ListView PickingList;
    @NonNull
    public final TextView accountNoDetail;
    @NonNull
    public final EditText accountSearch;
    @NonNull
    public final TextView accountText;
    @NonNull
    public final TextView acountNotext;
    @NonNull
    public final TextView backpicktxt;
    /**
     * Not found through an id lookup: bind takes it straight from its rootView argument, so it
     * refers to the root of the tree rather than to one of its children.
     */
    @NonNull
    public final RelativeLayout basePicking;
    @NonNull
    public final AppCompatButton btnInfo;
    /**
     * May be null, because bind builds the binding whether or not this id is present; callers must
     * check it before use.
     */
    @Nullable
    public final LinearLayout bottomNavButtons;
    @NonNull
    public final TextView btnClearSearch;
    @NonNull
    public final AppCompatButton btnItems;
    @NonNull
    public final AppCompatButton btnStartPick;
    @NonNull
    public final TextView btnStartSearch;
    @NonNull
    public final ImageView clearDateFilter;
    @NonNull
    public final TextView dAccountName;
    @NonNull
    public final EditText dateFilter;
    @NonNull
    public final TextView dateTxt;
    @NonNull
    public final EditText fromSearch;
    @NonNull
    public final RelativeLayout globalSideDetail;
    @NonNull
    public final RelativeLayout headerPick;
    /**
     * Nullable for the same reason as bottomNavButtons: bind stores whatever the unchecked lookup
     * of R.id.hideDetail returned.
     */
    @Nullable
    public final ImageButton hideDetail;
    @NonNull
    public final ImageView iconFilterPickLeft;
    @NonNull
    public final ImageView iconFilterPickRight;
    @NonNull
    public final ImageView imgBackPick;
    @NonNull
    public final RelativeLayout infoLayout;
    @NonNull
    public final RelativeLayout itemsListLayoutDetail;
    @NonNull
    public final RelativeLayout layoutFilterPick;
    @NonNull
    public final TextView loadingText;
    @NonNull
    public final RelativeLayout loadingView;
    /**
     * Nullable; no missing-view error is ever raised for R.id.nextOrder, so code that uses it has
     * to handle null itself.
     */
    @Nullable
    public final ImageView nextOrder;
    @NonNull
    public final TextView numberLinesDetail;
    @NonNull
    public final RelativeLayout objectsList;
    @NonNull
    public final AppCompatButton onHoldPickBtn;
    @NonNull
    public final TextView orderDateDetail;
    @NonNull
    public final TextView orderNoDetail;
    @NonNull
    public final EditText orderNumSearch;
    @NonNull
    public final TextView orderText;
    @NonNull
    public final AppCompatButton pendingPickbtn;
    @NonNull
    public final LinearLayout pendingAndHoldLayout;
    /**
     * Nullable, like nextOrder; the two are looked up independently, so either one can be present
     * while the other is null.
     */
    @Nullable
    public final ImageView prevOrder;
    /**
     * Filled from R.id.progressBar_cyclic, so the field name and the id differ in spelling.
     */
    @NonNull
    public final ProgressBar progressBarCyclic;
    @NonNull
    public final RecyclerView recyclerItemsDetails;
    @NonNull
    public final TextView reviewHeaderText;
    @NonNull
    public final TextView salesRepDetail;
    @NonNull
    public final AppCompatSpinner salesRepSearch;
    @NonNull
    public final ScrollView searchForm;
    @NonNull
    public final ImageView searchPicking;
    @NonNull
    public final TextView shipDateDetail;
    @NonNull
    public final TextView shipToAddressDetail;
    @NonNull
    public final TextView stopNoDetail;
    @NonNull
    public final ImageView syncPicking;
    @NonNull
    public final TextView textFilterPickCenter;
    @NonNull
    public final EditText toSearch;
    @NonNull
    public final TextView totalItemsDetail;
    @NonNull
    public final LinearLayout truckAndDate;
    @NonNull
    public final TextView truckNameDetail;
    @NonNull
    public final TextView truckOrSalesRepTxt;
    @NonNull
    public final AppCompatSpinner truckRepValue;
    @NonNull
    public final AppCompatSpinner truckSearch;

    private ActivityPickingBinding(@NonNull RelativeLayout rootView,
            @NonNull LinearLayout InfoLocationsTab, @NonNull ListView PickingList,
            @NonNull TextView accountNoDetail, @NonNull EditText accountSearch,
            @NonNull TextView accountText, @NonNull TextView acountNotext,
            @NonNull TextView backpicktxt, @NonNull RelativeLayout basePicking,
            @Nullable LinearLayout bottomNavButtons, @NonNull TextView btnClearSearch,
            @NonNull AppCompatButton btnInfo, @NonNull AppCompatButton btnItems,
            @NonNull AppCompatButton btnStartPick, @NonNull TextView btnStartSearch,
            @NonNull ImageView clearDateFilter, @NonNull TextView dAccountName,
            @NonNull EditText dateFilter, @NonNull TextView dateTxt, @NonNull EditText fromSearch,
            @NonNull RelativeLayout globalSideDetail, @NonNull RelativeLayout headerPick,
            @Nullable ImageButton hideDetail, @NonNull ImageView iconFilterPickLeft,
            @NonNull ImageView iconFilterPickRight, @NonNull ImageView imgBackPick,
            @NonNull RelativeLayout infoLayout, @NonNull RelativeLayout itemsListLayoutDetail,
            @NonNull RelativeLayout layoutFilterPick, @NonNull TextView loadingText,
            @NonNull RelativeLayout loadingView, @Nullable ImageView nextOrder,
            @NonNull TextView numberLinesDetail, @NonNull RelativeLayout objectsList,
            @NonNull AppCompatButton onHoldPickBtn, @NonNull TextView orderDateDetail,
            @NonNull TextView orderNoDetail, @NonNull EditText orderNumSearch,
            @NonNull TextView orderText, @NonNull AppCompatButton pendingPickbtn,
            @NonNull LinearLayout pendingAndHoldLayout, @Nullable ImageView prevOrder,
            @NonNull ProgressBar progressBarCyclic, @NonNull RecyclerView recyclerItemsDetails,
            @NonNull TextView reviewHeaderText, @NonNull TextView salesRepDetail,
            @NonNull AppCompatSpinner salesRepSearch, @NonNull ScrollView searchForm,
            @NonNull ImageView searchPicking, @NonNull TextView shipDateDetail,
            @NonNull TextView shipToAddressDetail, @NonNull TextView stopNoDetail,
            @NonNull ImageView syncPicking, @NonNull TextView textFilterPickCenter,
            @NonNull EditText toSearch, @NonNull TextView totalItemsDetail,
            @NonNull LinearLayout truckAndDate, @NonNull TextView truckNameDetail,
            @NonNull TextView truckOrSalesRepTxt, @NonNull AppCompatSpinner truckRepValue,
            @NonNull AppCompatSpinner truckSearch) {
        // Plain assignments with no checks; all validation happens in bind before this point.
        this.rootView = rootView;
        this.InfoLocationsTab = InfoLocationsTab;
        this.PickingList = PickingList;
        this.accountNoDetail = accountNoDetail;
        this.accountSearch = accountSearch;
        this.accountText = accountText;
        this.acountNotext = acountNotext;
        this.backpicktxt = backpicktxt;
        this.basePicking = basePicking;
        this.bottomNavButtons = bottomNavButtons;
        this.btnClearSearch = btnClearSearch;
        this.btnInfo = btnInfo;
        this.btnItems = btnItems;
        this.btnStartPick = btnStartPick;
        this.btnStartSearch = btnStartSearch;
        this.clearDateFilter = clearDateFilter;
        this.dAccountName = dAccountName;
        this.dateFilter = dateFilter;
        this.dateTxt = dateTxt;
        this.fromSearch = fromSearch;
        this.globalSideDetail = globalSideDetail;
        this.headerPick = headerPick;
        this.hideDetail = hideDetail;
        this.iconFilterPickLeft = iconFilterPickLeft;
        this.iconFilterPickRight = iconFilterPickRight;
        this.imgBackPick = imgBackPick;
        this.infoLayout = infoLayout;
        this.itemsListLayoutDetail = itemsListLayoutDetail;
        this.layoutFilterPick = layoutFilterPick;
        this.loadingText = loadingText;
        this.loadingView = loadingView;
        this.nextOrder = nextOrder;
        this.numberLinesDetail = numberLinesDetail;
        this.objectsList = objectsList;
        this.onHoldPickBtn = onHoldPickBtn;
        this.orderDateDetail = orderDateDetail;
        this.orderNoDetail = orderNoDetail;
        this.orderNumSearch = orderNumSearch;
        this.orderText = orderText;
        this.pendingPickbtn = pendingPickbtn;
        this.pendingAndHoldLayout = pendingAndHoldLayout;
        this.prevOrder = prevOrder;
        this.progressBarCyclic = progressBarCyclic;
        this.recyclerItemsDetails = recyclerItemsDetails;
        this.reviewHeaderText = reviewHeaderText;
        this.salesRepDetail = salesRepDetail;
        this.salesRepSearch = salesRepSearch;
        this.searchForm = searchForm;
        this.searchPicking = searchPicking;
        this.shipDateDetail = shipDateDetail;
        this.shipToAddressDetail = shipToAddressDetail;
        this.stopNoDetail = stopNoDetail;
        this.syncPicking = syncPicking;
        this.textFilterPickCenter = textFilterPickCenter;
        this.toSearch = toSearch;
        this.totalItemsDetail = totalItemsDetail;
        this.truckAndDate = truckAndDate;
        this.truckNameDetail = truckNameDetail;
        this.truckOrSalesRepTxt = truckOrSalesRepTxt;
        this.truckRepValue = truckRepValue;
        this.truckSearch = truckSearch;
    }

    /**
     * Returns the RelativeLayout passed to bind. The return type is narrowed from the View that
     * ViewBinding declares, so callers get a RelativeLayout without a cast.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, LayoutInflater cannot generate layout params for the root, so the root stays
     * without them until a container assigns some.
     */
    @NonNull
    public static ActivityPickingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent supplies layout params for the root and, when attachToParent is true, is the
     * container it joins. It must be non-null in that case, or parent.addView throws a
     * NullPointerException.
     */
    @NonNull
    public static ActivityPickingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is always false here because LayoutInflater returns the parent, not the layout
        // root, when asked to attach, and bind needs the layout root.
        View root = inflater.inflate(R.layout.activity_picking, parent, false);
        // Attaching is done by hand after inflation, so the binding still wraps the layout root.
        // The view joins parent before bind checks its children, so if bind then throws, the view
        // is already in parent.
        if (attachToParent) {
            parent.addView(root);
        }
        // A missing required view surfaces from this call as the NullPointerException thrown at
        // the end of bind.
        return bind(root);
    }

    /**
     * Works on any tree whose root is a RelativeLayout holding these ids, not only one built by
     * inflate. Required views are checked in a fixed order and the first absent one ends the
     * search. If both accountSearch and truckSearch are absent, the message names accountSearch
     * only.
     */
    @NonNull
    public static ActivityPickingBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        // The labeled block is the single failure exit: a break skips the remaining lookups and
        // the return and lands on the throw after the block.
        missingId: {
            // id is set before each required lookup, so whatever value it holds at a break belongs
            // to the lookup that just failed.
            id = R.id.InfoLocationsTab;
            // The local has a concrete type, so if the view carrying this id is of another class,
            // the implicit cast throws ClassCastException here instead of producing the
            // missing-view message.
            LinearLayout InfoLocationsTab = ViewBindings.findChildViewById(rootView, id);
            if (InfoLocationsTab == null) {
                break missingId;
            }

            id = R.id.PickingList;
            ListView PickingList = ViewBindings.findChildViewById(rootView, id);
            if (PickingList == null) {
                break missingId;
            }

            id = R.id.accountNoDetail;
            TextView accountNoDetail = ViewBindings.findChildViewById(rootView, id);
            if (accountNoDetail == null) {
                break missingId;
            }

            id = R.id.accountSearch;
            EditText accountSearch = ViewBindings.findChildViewById(rootView, id);
            if (accountSearch == null) {
                break missingId;
            }

            id = R.id.accountText;
            TextView accountText = ViewBindings.findChildViewById(rootView, id);
            if (accountText == null) {
                break missingId;
            }

            id = R.id.acountNotext;
            TextView acountNotext = ViewBindings.findChildViewById(rootView, id);
            if (acountNotext == null) {
                break missingId;
            }

            id = R.id.backpicktxt;
            TextView backpicktxt = ViewBindings.findChildViewById(rootView, id);
            if (backpicktxt == null) {
                break missingId;
            }

            // The root is cast only at this point, after seven required lookups. A root of the
            // wrong class throws ClassCastException here, but an absent view among the first seven
            // is reported first. This cast result is used as basePicking.
            RelativeLayout basePicking = (RelativeLayout) rootView;

            // Optional view, not present in every layout variant.
            LinearLayout bottomNavButtons = ViewBindings.findChildViewById(rootView, R.id.bottomNavButtons);

            // The optional lookup above leaves id untouched, still holding R.id.backpicktxt; it is
            // overwritten here before the next required check, so the message never names an
            // optional view.
            id = R.id.btnClearSearch;
            TextView btnClearSearch = ViewBindings.findChildViewById(rootView, id);
            if (btnClearSearch == null) {
                break missingId;
            }

            id = R.id.btnInfo;
            AppCompatButton btnInfo = ViewBindings.findChildViewById(rootView, id);
            if (btnInfo == null) {
                break missingId;
            }

            id = R.id.btnItems;
            AppCompatButton btnItems = ViewBindings.findChildViewById(rootView, id);
            if (btnItems == null) {
                break missingId;
            }

            id = R.id.btnStartPick;
            AppCompatButton btnStartPick = ViewBindings.findChildViewById(rootView, id);
            if (btnStartPick == null) {
                break missingId;
            }

            id = R.id.btnStartSearch;
            TextView btnStartSearch = ViewBindings.findChildViewById(rootView, id);
            if (btnStartSearch == null) {
                break missingId;
            }

            id = R.id.clearDateFilter;
            ImageView clearDateFilter = ViewBindings.findChildViewById(rootView, id);
            if (clearDateFilter == null) {
                break missingId;
            }

            id = R.id.dAccountName;
            TextView dAccountName = ViewBindings.findChildViewById(rootView, id);
            if (dAccountName == null) {
                break missingId;
            }

            id = R.id.dateFilter;
            EditText dateFilter = ViewBindings.findChildViewById(rootView, id);
            if (dateFilter == null) {
                break missingId;
            }

            id = R.id.dateTxt;
            TextView dateTxt = ViewBindings.findChildViewById(rootView, id);
            if (dateTxt == null) {
                break missingId;
            }

            id = R.id.fromSearch;
            EditText fromSearch = ViewBindings.findChildViewById(rootView, id);
            if (fromSearch == null) {
                break missingId;
            }

            id = R.id.globalSideDetail;
            RelativeLayout globalSideDetail = ViewBindings.findChildViewById(rootView, id);
            if (globalSideDetail == null) {
                break missingId;
            }

            id = R.id.headerPick;
            RelativeLayout headerPick = ViewBindings.findChildViewById(rootView, id);
            if (headerPick == null) {
                break missingId;
            }

            // Optional view, not present in every layout variant.
            ImageButton hideDetail = ViewBindings.findChildViewById(rootView, R.id.hideDetail);

            // The same holds after the hideDetail lookup: id still holds R.id.headerPick until
            // this assignment.
            id = R.id.iconFilterPickLeft;
            ImageView iconFilterPickLeft = ViewBindings.findChildViewById(rootView, id);
            if (iconFilterPickLeft == null) {
                break missingId;
            }

            id = R.id.iconFilterPickRight;
            ImageView iconFilterPickRight = ViewBindings.findChildViewById(rootView, id);
            if (iconFilterPickRight == null) {
                break missingId;
            }

            id = R.id.imgBackPick;
            ImageView imgBackPick = ViewBindings.findChildViewById(rootView, id);
            if (imgBackPick == null) {
                break missingId;
            }

            id = R.id.infoLayout;
            RelativeLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
            if (infoLayout == null) {
                break missingId;
            }

            id = R.id.itemsListLayoutDetail;
            RelativeLayout itemsListLayoutDetail = ViewBindings.findChildViewById(rootView, id);
            if (itemsListLayoutDetail == null) {
                break missingId;
            }

            id = R.id.layoutFilterPick;
            RelativeLayout layoutFilterPick = ViewBindings.findChildViewById(rootView, id);
            if (layoutFilterPick == null) {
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

            // Optional view, not present in every layout variant.
            ImageView nextOrder = ViewBindings.findChildViewById(rootView, R.id.nextOrder);

            id = R.id.numberLinesDetail;
            TextView numberLinesDetail = ViewBindings.findChildViewById(rootView, id);
            if (numberLinesDetail == null) {
                break missingId;
            }

            id = R.id.objectsList;
            RelativeLayout objectsList = ViewBindings.findChildViewById(rootView, id);
            if (objectsList == null) {
                break missingId;
            }

            id = R.id.onHoldPickBtn;
            AppCompatButton onHoldPickBtn = ViewBindings.findChildViewById(rootView, id);
            if (onHoldPickBtn == null) {
                break missingId;
            }

            id = R.id.orderDateDetail;
            TextView orderDateDetail = ViewBindings.findChildViewById(rootView, id);
            if (orderDateDetail == null) {
                break missingId;
            }

            id = R.id.orderNoDetail;
            TextView orderNoDetail = ViewBindings.findChildViewById(rootView, id);
            if (orderNoDetail == null) {
                break missingId;
            }

            id = R.id.orderNumSearch;
            EditText orderNumSearch = ViewBindings.findChildViewById(rootView, id);
            if (orderNumSearch == null) {
                break missingId;
            }

            id = R.id.orderText;
            TextView orderText = ViewBindings.findChildViewById(rootView, id);
            if (orderText == null) {
                break missingId;
            }

            // pendingAndHoldLayout is checked before pendingPickbtn, the reverse of their
            // constructor order. The lookup order only decides which id is reported when both are
            // missing.
            id = R.id.pendingAndHoldLayout;
            LinearLayout pendingAndHoldLayout = ViewBindings.findChildViewById(rootView, id);
            if (pendingAndHoldLayout == null) {
                break missingId;
            }

            id = R.id.pendingPickbtn;
            AppCompatButton pendingPickbtn = ViewBindings.findChildViewById(rootView, id);
            if (pendingPickbtn == null) {
                break missingId;
            }

            // Optional view, not present in every layout variant.
            ImageView prevOrder = ViewBindings.findChildViewById(rootView, R.id.prevOrder);

            // When this is the first absent view, the message carries the id spelled
            // progressBar_cyclic, not the field name progressBarCyclic.
            id = R.id.progressBar_cyclic;
            ProgressBar progressBarCyclic = ViewBindings.findChildViewById(rootView, id);
            if (progressBarCyclic == null) {
                break missingId;
            }

            id = R.id.recyclerItemsDetails;
            RecyclerView recyclerItemsDetails = ViewBindings.findChildViewById(rootView, id);
            if (recyclerItemsDetails == null) {
                break missingId;
            }

            id = R.id.reviewHeaderText;
            TextView reviewHeaderText = ViewBindings.findChildViewById(rootView, id);
            if (reviewHeaderText == null) {
                break missingId;
            }

            id = R.id.salesRepDetail;
            TextView salesRepDetail = ViewBindings.findChildViewById(rootView, id);
            if (salesRepDetail == null) {
                break missingId;
            }

            id = R.id.salesRepSearch;
            AppCompatSpinner salesRepSearch = ViewBindings.findChildViewById(rootView, id);
            if (salesRepSearch == null) {
                break missingId;
            }

            id = R.id.searchForm;
            ScrollView searchForm = ViewBindings.findChildViewById(rootView, id);
            if (searchForm == null) {
                break missingId;
            }

            id = R.id.searchPicking;
            ImageView searchPicking = ViewBindings.findChildViewById(rootView, id);
            if (searchPicking == null) {
                break missingId;
            }

            id = R.id.shipDateDetail;
            TextView shipDateDetail = ViewBindings.findChildViewById(rootView, id);
            if (shipDateDetail == null) {
                break missingId;
            }

            id = R.id.shipToAddressDetail;
            TextView shipToAddressDetail = ViewBindings.findChildViewById(rootView, id);
            if (shipToAddressDetail == null) {
                break missingId;
            }

            id = R.id.stopNoDetail;
            TextView stopNoDetail = ViewBindings.findChildViewById(rootView, id);
            if (stopNoDetail == null) {
                break missingId;
            }

            id = R.id.syncPicking;
            ImageView syncPicking = ViewBindings.findChildViewById(rootView, id);
            if (syncPicking == null) {
                break missingId;
            }

            id = R.id.textFilterPickCenter;
            TextView textFilterPickCenter = ViewBindings.findChildViewById(rootView, id);
            if (textFilterPickCenter == null) {
                break missingId;
            }

            id = R.id.toSearch;
            EditText toSearch = ViewBindings.findChildViewById(rootView, id);
            if (toSearch == null) {
                break missingId;
            }

            id = R.id.totalItemsDetail;
            TextView totalItemsDetail = ViewBindings.findChildViewById(rootView, id);
            if (totalItemsDetail == null) {
                break missingId;
            }

            id = R.id.truckAndDate;
            LinearLayout truckAndDate = ViewBindings.findChildViewById(rootView, id);
            if (truckAndDate == null) {
                break missingId;
            }

            id = R.id.truckNameDetail;
            TextView truckNameDetail = ViewBindings.findChildViewById(rootView, id);
            if (truckNameDetail == null) {
                break missingId;
            }

            id = R.id.truckOrSalesRepTxt;
            TextView truckOrSalesRepTxt = ViewBindings.findChildViewById(rootView, id);
            if (truckOrSalesRepTxt == null) {
                break missingId;
            }

            id = R.id.truckRepValue;
            AppCompatSpinner truckRepValue = ViewBindings.findChildViewById(rootView, id);
            if (truckRepValue == null) {
                break missingId;
            }

            // Last required lookup. Once it passes, every value needed for a @NonNull parameter is
            // available.
            id = R.id.truckSearch;
            AppCompatSpinner truckSearch = ViewBindings.findChildViewById(rootView, id);
            if (truckSearch == null) {
                break missingId;
            }

            // rootView is cast again here; this cannot fail, because the same cast already
            // succeeded for basePicking. The four optional locals are passed as found, null
            // included.
            return new ActivityPickingBinding((RelativeLayout) rootView, InfoLocationsTab,
                    PickingList, accountNoDetail, accountSearch, accountText, acountNotext,
                    backpicktxt, basePicking, bottomNavButtons, btnClearSearch, btnInfo, btnItems,
                    btnStartPick, btnStartSearch, clearDateFilter, dAccountName, dateFilter, dateTxt,
                    fromSearch, globalSideDetail, headerPick, hideDetail, iconFilterPickLeft,
                    iconFilterPickRight, imgBackPick, infoLayout, itemsListLayoutDetail,
                    layoutFilterPick, loadingText, loadingView, nextOrder, numberLinesDetail,
                    objectsList, onHoldPickBtn, orderDateDetail, orderNoDetail, orderNumSearch,
                    orderText, pendingPickbtn, pendingAndHoldLayout, prevOrder, progressBarCyclic,
                    recyclerItemsDetails, reviewHeaderText, salesRepDetail, salesRepSearch,
                    searchForm, searchPicking, shipDateDetail, shipToAddressDetail, stopNoDetail,
                    syncPicking, textFilterPickCenter, toSearch, totalItemsDetail, truckAndDate,
                    truckNameDetail, truckOrSalesRepTxt, truckRepValue, truckSearch);
        }
        // This is reached only through a break, so id holds a required view's id from the R class
        // and resolves to a name. getResourceName returns the package:type/entry form, for example
        // com.nortevik.wms:id/truckSearch when that view is the first one missing.
        String missingId = rootView.getResources().getResourceName(id);
        // Every path that reaches here throws, so bind either returns a fully filled binding or
        // none at all. The view tree is left as it was, including any attachment already made by
        // inflate.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
