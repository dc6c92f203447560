/*
 * Holds one typed reference for each view in the activity_item_inquiry layout, built either by
 * inflating that layout or by binding a view hierarchy that is already inflated. Each inflate
 * overload ends in ViewDataBinding.inflateInternal with R.layout.activity_item_inquiry. Each bind
 * overload ends in ViewDataBinding's bind helper. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent(). The class is abstract, so what these calls return is an
 * instance of some concrete subclass, whose constructor hands the located views to the protected
 * constructor here. After that every field is final and already set, so callers read views from
 * the fields with no further lookup.
 */
package com.nortevik.wms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.nortevik.wms.R;

import me.dm7.barcodescanner.zxing.ZXingScannerView;

/** @noinspection unused*/
public abstract class ActivityItemInquiryBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout DetailItem;

    @NonNull
    public final RelativeLayout DetailItemTracking;

    @NonNull
    public final LinearLayout InfoLocationsTab;

    @NonNull
    public final TextView alertItemNotTracked;

    @NonNull
    public final TextView altUpcLabel;

    @NonNull
    public final RelativeLayout altUpcLayoutValue;

    @NonNull
    public final ImageView altUpcScanIcon;

    /**
     * A plain EditText, while edtNote is a TextInputEditText; TextInputEditText extends EditText,
     * so code that only reads or writes text can handle both through the EditText API.
     */
    @NonNull
    public final EditText altUpcValue;

    @NonNull
    public final RelativeLayout baseItemInquiry;

    /**
     * Held as MaterialButton rather than Button, so Material-specific setters can be called on it
     * without a cast; btnLocations and saveChanges are typed the same way.
     */
    @NonNull
    public final MaterialButton btnInfo;

    @NonNull
    public final MaterialButton btnLocations;

    @NonNull
    public final TextView category;

    @NonNull
    public final ImageView closeImageNameFull;

    @NonNull
    public final ImageView closeItemInquiry;

    @NonNull
    public final LinearLayout containerAltUPC;

    @NonNull
    public final LinearLayout containerDefaultBIN;

    @NonNull
    public final LinearLayout containerDefaultUPC;

    @NonNull
    public final TextView defaultBINLabel;

    @NonNull
    public final RelativeLayout defaultBINLayoutValue;

    @NonNull
    public final ImageView defaultBINScanIcon;

    @NonNull
    public final EditText defaultBINValue;

    @NonNull
    public final TextView defaultUPCLabel;

    @NonNull
    public final ImageView defaultUPCScanIcon;

    @NonNull
    public final EditText defaultUPCValue;

    @NonNull
    public final RelativeLayout defaultUPClayoutValue;

    /**
     * TextInputEditText from the Material library, held next to textInputLayoutNote, which is
     * typed separately as a TextInputLayout; each is reached through its own field.
     */
    @NonNull
    public final TextInputEditText edtNote;

    @NonNull
    public final TextView grossWG;

    @NonNull
    public final TextView grossWGLabel;

    @NonNull
    public final LinearLayout grossWGLayout;

    @NonNull
    public final RelativeLayout headerDetailItemTracking;

    @NonNull
    public final ImageView iconLabelLocation;

    @NonNull
    public final ImageView iconLabelQty;

    @NonNull
    public final ImageView iconQtyNotTracked;

    @NonNull
    public final ImageView imageName;

    @NonNull
    public final ImageView imageNameFull;

    @NonNull
    public final TextView inStockLabel;

    @NonNull
    public final LinearLayout infoLayout;

    @NonNull
    public final LinearLayout itemForm;

    @NonNull
    public final RelativeLayout itemHeaderInfo;

    @NonNull
    public final RelativeLayout itemInfoDetail;

    @NonNull
    public final RelativeLayout itemInfoQtyDetail;

    @NonNull
    public final RelativeLayout layoutLabelLocation;

    @NonNull
    public final RelativeLayout layoutLabelQty;

    @NonNull
    public final LinearLayout layoutLocation;

    @NonNull
    public final RelativeLayout layoutNext;

    @NonNull
    public final RelativeLayout layoutNextTracking;

    @NonNull
    public final RelativeLayout layoutPrev;

    @NonNull
    public final RelativeLayout layoutPrevTracking;

    @NonNull
    public final LinearLayout layoutQty;

    @NonNull
    public final LinearLayout layoutQtyNotTracked;

    @NonNull
    public final RelativeLayout layoutValueQtyNotTracked;

    /**
     * Typed only as View, so just the base View API is available here; anything more specific
     * needs a cast.
     */
    @NonNull
    public final View lineDivider;

    @NonNull
    public final RelativeLayout listMain;

    @NonNull
    public final TextView listPrice;

    @NonNull
    public final TextView listPriceLabel;

    @NonNull
    public final LinearLayout listPriceLayout;

    @NonNull
    public final RelativeLayout loadingView;

    @NonNull
    public final RelativeLayout locationsLayout;

    /**
     * ImageButton rather than ImageView, unlike icons such as altUpcScanIcon, so it is focusable
     * by default; nextItemTracking, previoItem and previoItemTracking share this type.
     */
    @NonNull
    public final ImageButton nextItem;

    @NonNull
    public final ImageButton nextItemTracking;

    @NonNull
    public final TextView onHand;

    @NonNull
    public final TextView onHandLabel;

    @NonNull
    public final LinearLayout onHandLayout;

    @NonNull
    public final TextView onOrder;

    @NonNull
    public final TextView onOrderLabel;

    @NonNull
    public final LinearLayout onOrderLayout;

    @NonNull
    public final TextView onPO;

    @NonNull
    public final TextView onPOLabel;

    @NonNull
    public final LinearLayout onPOLayout;

    @NonNull
    public final TextView packSize;

    @NonNull
    public final TextView packSizeLabel;

    @NonNull
    public final LinearLayout packSizeLayout;

    @NonNull
    public final ImageButton previoItem;

    @NonNull
    public final ImageButton previoItemTracking;

    @NonNull
    public final TextView prodCode;

    @NonNull
    public final TextView prodName;

    @NonNull
    public final ProgressBar progressLoading;

    /**
     * This class only stores the three RecyclerView references; nothing here sets an adapter or a
     * layout manager, so code that uses the binding must attach them before any rows can appear.
     */
    @NonNull
    public final RecyclerView recyclerItemInquiry;

    @NonNull
    public final RecyclerView recyclerItemTracking;

    @NonNull
    public final RecyclerView recyclerLocations;

    @NonNull
    public final LinearLayout row1;

    @NonNull
    public final LinearLayout row2;

    @NonNull
    public final MaterialButton saveChanges;

    @NonNull
    public final ImageView scanItemInquiry;

    /**
     * A ZXingScannerView from the me.dm7 barcode scanner library, stored like any other View; this
     * class neither starts nor stops it, so any camera handling belongs to the code that holds the
     * binding.
     */
    @NonNull
    public final ZXingScannerView scannerView;

    /**
     * This is the AndroidX AppCompat SearchView, not android.widget.SearchView; code that sets
     * listeners or casts this field must import the androidx class or the types will not match.
     */
    @NonNull
    public final SearchView searchItemInq;

    @NonNull
    public final RelativeLayout searchLayout;

    @NonNull
    public final LinearLayout secondaryUPCLayout;

    @NonNull
    public final LinearLayout secondaryUPCList;

    @NonNull
    public final TextView stockValDetail;

    @NonNull
    public final LinearLayout tabNavigator;

    @NonNull
    public final LinearLayout tabNavigatorTracking;

    /**
     * TextInputLayout is the Material wrapper type; holding it separately from edtNote means the
     * two can be configured independently through their own fields.
     */
    @NonNull
    public final TextInputLayout textInputLayoutNote;

    @NonNull
    public final RelativeLayout topViewItemInq;

    @NonNull
    public final TextView tvLabelLocation;

    @NonNull
    public final TextView tvLabelQty;

    @NonNull
    public final TextView tvLabelQtyNotTracked;

    @NonNull
    public final TextView tvValueLocation;

    @NonNull
    public final TextView tvValueQty;

    @NonNull
    public final TextView tvValueQtyNotTracked;

    @NonNull
    public final TextView unitTypeCode;

    @NonNull
    public final TextView unitWG;

    @NonNull
    public final TextView unitWGLabel;

    @NonNull
    public final LinearLayout unitWGLayout;

    /**
     * Last of the view fields. The constructor parameters follow this same field order, which is
     * what the positional wiring below depends on.
     */
    @NonNull
    public final RelativeLayout viewImageNameFull;

    /**
     * Receives every view in a fixed positional order that matches the field order. Many
     * parameters share a type, such as the many RelativeLayout and TextView slots, so a caller
     * that swaps two same-typed arguments still compiles but ends up with the wrong views in those
     * fields.
     */
    @SuppressWarnings("deprecation")
    protected ActivityItemInquiryBinding(
            Object _bindingComponent,
            View _root,
            int _localFieldCount,
            RelativeLayout DetailItem,
            RelativeLayout DetailItemTracking,
            LinearLayout InfoLocationsTab,
            TextView alertItemNotTracked,
            TextView altUpcLabel,
            RelativeLayout altUpcLayoutValue,
            ImageView altUpcScanIcon,
            EditText altUpcValue,
            RelativeLayout baseItemInquiry,
            MaterialButton btnInfo,
            MaterialButton btnLocations,
            TextView category,
            ImageView closeImageNameFull,
            ImageView closeItemInquiry,
            LinearLayout containerAltUPC,
            LinearLayout containerDefaultBIN,
            LinearLayout containerDefaultUPC,
            TextView defaultBINLabel,
            RelativeLayout defaultBINLayoutValue,
            ImageView defaultBINScanIcon,
            EditText defaultBINValue,
            TextView defaultUPCLabel,
            ImageView defaultUPCScanIcon,
            EditText defaultUPCValue,
            RelativeLayout defaultUPClayoutValue,
            TextInputEditText edtNote,
            TextView grossWG,
            TextView grossWGLabel,
            LinearLayout grossWGLayout,
            RelativeLayout headerDetailItemTracking,
            ImageView iconLabelLocation,
            ImageView iconLabelQty,
            ImageView iconQtyNotTracked,
            ImageView imageName,
            ImageView imageNameFull,
            TextView inStockLabel,
            LinearLayout infoLayout,
            LinearLayout itemForm,
            RelativeLayout itemHeaderInfo,
            RelativeLayout itemInfoDetail,
            RelativeLayout itemInfoQtyDetail,
            RelativeLayout layoutLabelLocation,
            RelativeLayout layoutLabelQty,
            LinearLayout layoutLocation,
            RelativeLayout layoutNext,
            RelativeLayout layoutNextTracking,
            RelativeLayout layoutPrev,
            RelativeLayout layoutPrevTracking,
            LinearLayout layoutQty,
            LinearLayout layoutQtyNotTracked,
            RelativeLayout layoutValueQtyNotTracked,
            View lineDivider,
            RelativeLayout listMain,
            TextView listPrice,
            TextView listPriceLabel,
            LinearLayout listPriceLayout,
            RelativeLayout loadingView,
            RelativeLayout locationsLayout,
            ImageButton nextItem,
            ImageButton nextItemTracking,
            TextView onHand,
            TextView onHandLabel,
            LinearLayout onHandLayout,
            TextView onOrder,
            TextView onOrderLabel,
            LinearLayout onOrderLayout,
            TextView onPO,
            TextView onPOLabel,
            LinearLayout onPOLayout,
            TextView packSize,
            TextView packSizeLabel,
            LinearLayout packSizeLayout,
            ImageButton previoItem,
            ImageButton previoItemTracking,
            TextView prodCode,
            TextView prodName,
            ProgressBar progressLoading,
            RecyclerView recyclerItemInquiry,
            RecyclerView recyclerItemTracking,
            RecyclerView recyclerLocations,
            LinearLayout row1,
            LinearLayout row2,
            MaterialButton saveChanges,
            ImageView scanItemInquiry,
            ZXingScannerView scannerView,
            SearchView searchItemInq,
            RelativeLayout searchLayout,
            LinearLayout secondaryUPCLayout,
            LinearLayout secondaryUPCList,
            TextView stockValDetail,
            LinearLayout tabNavigator,
            LinearLayout tabNavigatorTracking,
            TextInputLayout textInputLayoutNote,
            RelativeLayout topViewItemInq,
            TextView tvLabelLocation,
            TextView tvLabelQty,
            TextView tvLabelQtyNotTracked,
            TextView tvValueLocation,
            TextView tvValueQty,
            TextView tvValueQtyNotTracked,
            TextView unitTypeCode,
            TextView unitWG,
            TextView unitWGLabel,
            LinearLayout unitWGLayout,
            RelativeLayout viewImageNameFull
    ) {
        // Passes the component, root view and local field count to ViewDataBinding before any
        // field is set. getRoot() on this binding later returns the _root given here.
        super(_bindingComponent, _root, _localFieldCount);
        // Each parameter has the same name as its field, so the this. prefix is what stores it in
        // the field; without it the assignment would only write the parameter back to itself and
        // leave the final field unset, which Java rejects.
        this.DetailItem = DetailItem;
        this.DetailItemTracking = DetailItemTracking;
        this.InfoLocationsTab = InfoLocationsTab;
        this.alertItemNotTracked = alertItemNotTracked;
        this.altUpcLabel = altUpcLabel;
        this.altUpcLayoutValue = altUpcLayoutValue;
        this.altUpcScanIcon = altUpcScanIcon;
        this.altUpcValue = altUpcValue;
        this.baseItemInquiry = baseItemInquiry;
        this.btnInfo = btnInfo;
        this.btnLocations = btnLocations;
        this.category = category;
        this.closeImageNameFull = closeImageNameFull;
        this.closeItemInquiry = closeItemInquiry;
        this.containerAltUPC = containerAltUPC;
        this.containerDefaultBIN = containerDefaultBIN;
        this.containerDefaultUPC = containerDefaultUPC;
        this.defaultBINLabel = defaultBINLabel;
        this.defaultBINLayoutValue = defaultBINLayoutValue;
        this.defaultBINScanIcon = defaultBINScanIcon;
        this.defaultBINValue = defaultBINValue;
        this.defaultUPCLabel = defaultUPCLabel;
        this.defaultUPCScanIcon = defaultUPCScanIcon;
        this.defaultUPCValue = defaultUPCValue;
        this.defaultUPClayoutValue = defaultUPClayoutValue;
        this.edtNote = edtNote;
        this.grossWG = grossWG;
        this.grossWGLabel = grossWGLabel;
        this.grossWGLayout = grossWGLayout;
        this.headerDetailItemTracking = headerDetailItemTracking;
        this.iconLabelLocation = iconLabelLocation;
        this.iconLabelQty = iconLabelQty;
        this.iconQtyNotTracked = iconQtyNotTracked;
        this.imageName = imageName;
        this.imageNameFull = imageNameFull;
        this.inStockLabel = inStockLabel;
        this.infoLayout = infoLayout;
        this.itemForm = itemForm;
        this.itemHeaderInfo = itemHeaderInfo;
        this.itemInfoDetail = itemInfoDetail;
        this.itemInfoQtyDetail = itemInfoQtyDetail;
        this.layoutLabelLocation = layoutLabelLocation;
        this.layoutLabelQty = layoutLabelQty;
        this.layoutLocation = layoutLocation;
        this.layoutNext = layoutNext;
        this.layoutNextTracking = layoutNextTracking;
        this.layoutPrev = layoutPrev;
        this.layoutPrevTracking = layoutPrevTracking;
        this.layoutQty = layoutQty;
        this.layoutQtyNotTracked = layoutQtyNotTracked;
        this.layoutValueQtyNotTracked = layoutValueQtyNotTracked;
        this.lineDivider = lineDivider;
        this.listMain = listMain;
        this.listPrice = listPrice;
        this.listPriceLabel = listPriceLabel;
        this.listPriceLayout = listPriceLayout;
        this.loadingView = loadingView;
        this.locationsLayout = locationsLayout;
        this.nextItem = nextItem;
        this.nextItemTracking = nextItemTracking;
        this.onHand = onHand;
        this.onHandLabel = onHandLabel;
        this.onHandLayout = onHandLayout;
        this.onOrder = onOrder;
        this.onOrderLabel = onOrderLabel;
        this.onOrderLayout = onOrderLayout;
        this.onPO = onPO;
        this.onPOLabel = onPOLabel;
        this.onPOLayout = onPOLayout;
        this.packSize = packSize;
        this.packSizeLabel = packSizeLabel;
        this.packSizeLayout = packSizeLayout;
        this.previoItem = previoItem;
        this.previoItemTracking = previoItemTracking;
        this.prodCode = prodCode;
        this.prodName = prodName;
        this.progressLoading = progressLoading;
        this.recyclerItemInquiry = recyclerItemInquiry;
        this.recyclerItemTracking = recyclerItemTracking;
        this.recyclerLocations = recyclerLocations;
        this.row1 = row1;
        this.row2 = row2;
        this.saveChanges = saveChanges;
        this.scanItemInquiry = scanItemInquiry;
        this.scannerView = scannerView;
        this.searchItemInq = searchItemInq;
        this.searchLayout = searchLayout;
        this.secondaryUPCLayout = secondaryUPCLayout;
        this.secondaryUPCList = secondaryUPCList;
        this.stockValDetail = stockValDetail;
        this.tabNavigator = tabNavigator;
        this.tabNavigatorTracking = tabNavigatorTracking;
        this.textInputLayoutNote = textInputLayoutNote;
        this.topViewItemInq = topViewItemInq;
        this.tvLabelLocation = tvLabelLocation;
        this.tvLabelQty = tvLabelQty;
        this.tvLabelQtyNotTracked = tvLabelQtyNotTracked;
        this.tvValueLocation = tvValueLocation;
        this.tvValueQty = tvValueQty;
        this.tvValueQtyNotTracked = tvValueQtyNotTracked;
        this.unitTypeCode = unitTypeCode;
        this.unitWG = unitWG;
        this.unitWGLabel = unitWGLabel;
        this.unitWGLayout = unitWGLayout;
        this.viewImageNameFull = viewImageNameFull;
    }

    /**
     * Inflates with the default binding component. With a non-null root, root supplies the layout
     * parameters, and attachToRoot decides whether the new hierarchy is also added to root; the
     * returned binding's getRoot() gives the inflated view either way.
     */
    @NonNull
    public static ActivityItemInquiryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Forwards to the four-argument overload below, filling in
        // DataBindingUtil.getDefaultComponent() as the component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Same as the overload above but takes an explicit binding component; a null component goes
     * straight through to inflateInternal unchanged.
     */
    @Deprecated
    @NonNull
    public static ActivityItemInquiryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates R.layout.activity_item_inquiry under the given root and returns
        // the binding for it. The generic return is inferred as ActivityItemInquiryBinding from
        // this method's return type, so no cast is written.
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_item_inquiry, root, attachToRoot, component);
    }

    /**
     * Inflates without a parent, so the returned root is not attached anywhere; the caller has to
     * place getRoot() into a window or container before it shows.
     */
    @NonNull
    public static ActivityItemInquiryBinding inflate(@NonNull LayoutInflater inflater) {
        // Forwards with the default component to the two-argument overload below.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Explicit-component form of the parentless inflate, reached by the overload above with the
     * default component.
     */
    @Deprecated
    @NonNull
    public static ActivityItemInquiryBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passing a null root with attachToRoot false means LayoutInflater has no parent to
        // resolve the layout root's layout_ attributes against. The explicit type witness has the
        // same effect as the inference used in the other inflateInternal call.
        return ViewDataBinding.<ActivityItemInquiryBinding>inflateInternal(inflater, R.layout.activity_item_inquiry, null, false, component);
    }

    /**
     * Builds a binding for a view that is already inflated instead of inflating a new one; the
     * view is expected to be the root of a hierarchy from activity_item_inquiry, since the layout
     * id passed further down names that layout.
     */
    @NonNull
    public static ActivityItemInquiryBinding bind(@NonNull View view) {
        // Supplies the default component and defers to the two-argument bind below.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Explicit-component variant of bind; the one-argument overload above reaches it with
     * DataBindingUtil.getDefaultComponent().
     */
    @Deprecated
    @NonNull
    public static ActivityItemInquiryBinding bind(@NonNull View view, @Nullable Object component) {
        // Note the argument order of this call: component first, then view, then the layout id,
        // which differs from this method's own parameter order. The layout id tells the data
        // binding runtime which binding to create for the view, and the result is cast to this
        // class before it is returned.
        return (ActivityItemInquiryBinding)bind(component, view, R.layout.activity_item_inquiry);
    }
}
