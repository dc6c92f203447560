/*
 * Binds the item inquiry screen by resolving the root and 104 id-tagged child views into one array
 * and handing them to ActivityItemInquiryBinding's constructor as typed fields. The static
 * sViewsWithIds table decides which array slot each view id lands in. The private constructor
 * reads those slots back by index, so the two must agree. No layout variables or observable fields
 * are bound here: the dirty-flag methods only track whether a rebind is pending, and
 * executeBindings just clears that flag.
 */
package com.nortevik.wms.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.nortevik.wms.R;

import me.dm7.barcodescanner.zxing.ZXingScannerView;

/**
 * Extends ActivityItemInquiryBinding, which holds the typed view fields; this subclass supplies
 * only their lookup and the rebind bookkeeping.
 */
public class ActivityItemInquiryBindingImpl extends ActivityItemInquiryBinding {

    /**
     * Null because the layout pulls in no included layouts, so mapBindings has nothing to resolve
     * through includes.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array; slots run from 1 to 104, and slot 0 is
     * left for the root view.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Bit set of pending changes, where 0 means nothing is pending; it starts at -1 (all bits
     * set), so a fresh binding reports pending work before invalidateAll has run.
     */
    private long mDirtyFlags = -1L;

    static {
        // Slot numbers here must match the indices cast in the private constructor. For example,
        // R.id.DetailItem goes to slot 10 and is read back as (RelativeLayout) bindings[10];
        // renumbering one side alone hands the wrong view, or a ClassCastException, to the
        // superclass.
        sViewsWithIds.put(R.id.topViewItemInq, 1);
        sViewsWithIds.put(R.id.closeItemInquiry, 2);
        sViewsWithIds.put(R.id.scanItemInquiry, 3);
        sViewsWithIds.put(R.id.lineDivider, 4);
        sViewsWithIds.put(R.id.searchLayout, 5);
        sViewsWithIds.put(R.id.searchItemInq, 6);
        sViewsWithIds.put(R.id.scannerView, 7);
        sViewsWithIds.put(R.id.listMain, 8);
        sViewsWithIds.put(R.id.recyclerItemInquiry, 9);
        sViewsWithIds.put(R.id.DetailItem, 10);
        sViewsWithIds.put(R.id.InfoLocationsTab, 11);
        sViewsWithIds.put(R.id.btnInfo, 12);
        sViewsWithIds.put(R.id.btnLocations, 13);
        sViewsWithIds.put(R.id.infoLayout, 14);
        sViewsWithIds.put(R.id.itemHeaderInfo, 15);
        sViewsWithIds.put(R.id.imageName, 16);
        sViewsWithIds.put(R.id.prodCode, 17);
        sViewsWithIds.put(R.id.prodName, 18);
        sViewsWithIds.put(R.id.category, 19);
        sViewsWithIds.put(R.id.unitTypeCode, 20);
        sViewsWithIds.put(R.id.inStockLabel, 21);
        sViewsWithIds.put(R.id.stockValDetail, 22);
        sViewsWithIds.put(R.id.itemForm, 23);
        sViewsWithIds.put(R.id.containerDefaultUPC, 24);
        sViewsWithIds.put(R.id.defaultUPCLabel, 25);
        sViewsWithIds.put(R.id.defaultUPClayoutValue, 26);
        sViewsWithIds.put(R.id.defaultUPCValue, 27);
        sViewsWithIds.put(R.id.defaultUPCScanIcon, 28);
        sViewsWithIds.put(R.id.containerAltUPC, 29);
        sViewsWithIds.put(R.id.altUpcLabel, 30);
        sViewsWithIds.put(R.id.altUpcLayoutValue, 31);
        sViewsWithIds.put(R.id.altUpcValue, 32);
        sViewsWithIds.put(R.id.altUpcScanIcon, 33);
        sViewsWithIds.put(R.id.containerDefaultBIN, 34);
        sViewsWithIds.put(R.id.defaultBINLabel, 35);
        sViewsWithIds.put(R.id.defaultBINLayoutValue, 36);
        sViewsWithIds.put(R.id.defaultBINValue, 37);
        sViewsWithIds.put(R.id.defaultBINScanIcon, 38);
        sViewsWithIds.put(R.id.saveChanges, 39);
        sViewsWithIds.put(R.id.itemInfoQtyDetail, 40);
        sViewsWithIds.put(R.id.onHandLayout, 41);
        sViewsWithIds.put(R.id.onHandLabel, 42);
        sViewsWithIds.put(R.id.onHand, 43);
        sViewsWithIds.put(R.id.onOrderLayout, 44);
        sViewsWithIds.put(R.id.onOrderLabel, 45);
        sViewsWithIds.put(R.id.onOrder, 46);
        sViewsWithIds.put(R.id.onPOLayout, 47);
        sViewsWithIds.put(R.id.onPOLabel, 48);
        sViewsWithIds.put(R.id.onPO, 49);
        sViewsWithIds.put(R.id.itemInfoDetail, 50);
        sViewsWithIds.put(R.id.secondaryUPCLayout, 51);
        sViewsWithIds.put(R.id.secondaryUPCList, 52);
        sViewsWithIds.put(R.id.listPriceLayout, 53);
        sViewsWithIds.put(R.id.listPriceLabel, 54);
        sViewsWithIds.put(R.id.listPrice, 55);
        sViewsWithIds.put(R.id.packSizeLayout, 56);
        sViewsWithIds.put(R.id.packSizeLabel, 57);
        sViewsWithIds.put(R.id.packSize, 58);
        sViewsWithIds.put(R.id.unitWGLayout, 59);
        sViewsWithIds.put(R.id.unitWGLabel, 60);
        sViewsWithIds.put(R.id.unitWG, 61);
        sViewsWithIds.put(R.id.grossWGLayout, 62);
        sViewsWithIds.put(R.id.grossWGLabel, 63);
        sViewsWithIds.put(R.id.grossWG, 64);
        sViewsWithIds.put(R.id.textInputLayoutNote, 65);
        sViewsWithIds.put(R.id.edtNote, 66);
        sViewsWithIds.put(R.id.locationsLayout, 67);
        sViewsWithIds.put(R.id.recyclerLocations, 68);
        sViewsWithIds.put(R.id.tabNavigator, 69);
        sViewsWithIds.put(R.id.layoutPrev, 70);
        sViewsWithIds.put(R.id.previoItem, 71);
        sViewsWithIds.put(R.id.layoutNext, 72);
        sViewsWithIds.put(R.id.nextItem, 73);
        sViewsWithIds.put(R.id.DetailItemTracking, 74);
        sViewsWithIds.put(R.id.headerDetailItemTracking, 75);
        sViewsWithIds.put(R.id.alertItemNotTracked, 76);
        sViewsWithIds.put(R.id.row1, 77);
        sViewsWithIds.put(R.id.layoutQty, 78);
        sViewsWithIds.put(R.id.layoutLabelQty, 79);
        sViewsWithIds.put(R.id.iconLabelQty, 80);
        sViewsWithIds.put(R.id.tvLabelQty, 81);
        sViewsWithIds.put(R.id.tvValueQty, 82);
        sViewsWithIds.put(R.id.layoutQtyNotTracked, 83);
        sViewsWithIds.put(R.id.layoutValueQtyNotTracked, 84);
        sViewsWithIds.put(R.id.iconQtyNotTracked, 85);
        sViewsWithIds.put(R.id.tvLabelQtyNotTracked, 86);
        sViewsWithIds.put(R.id.tvValueQtyNotTracked, 87);
        sViewsWithIds.put(R.id.row2, 88);
        sViewsWithIds.put(R.id.layoutLocation, 89);
        sViewsWithIds.put(R.id.layoutLabelLocation, 90);
        sViewsWithIds.put(R.id.iconLabelLocation, 91);
        sViewsWithIds.put(R.id.tvLabelLocation, 92);
        sViewsWithIds.put(R.id.tvValueLocation, 93);
        sViewsWithIds.put(R.id.recyclerItemTracking, 94);
        sViewsWithIds.put(R.id.tabNavigatorTracking, 95);
        sViewsWithIds.put(R.id.layoutPrevTracking, 96);
        sViewsWithIds.put(R.id.previoItemTracking, 97);
        sViewsWithIds.put(R.id.layoutNextTracking, 98);
        sViewsWithIds.put(R.id.nextItemTracking, 99);
        sViewsWithIds.put(R.id.viewImageNameFull, 100);
        sViewsWithIds.put(R.id.closeImageNameFull, 101);
        sViewsWithIds.put(R.id.imageNameFull, 102);
        // The last two slots, 103 and 104, hold the loading overlay and its ProgressBar; adding a
        // view means using slot 105 and raising the 105 passed to mapBindings to 106.
        sViewsWithIds.put(R.id.loadingView, 103);
        sViewsWithIds.put(R.id.progressLoading, 104);
    }

    /**
     * Public entry point: it walks root once with mapBindings, sizing the array at 105 (the root
     * plus the 104 ids above), then delegates to the private constructor.
     */
    public ActivityItemInquiryBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent,
                root,
                mapBindings(bindingComponent, root, 105, sIncludes, sViewsWithIds));
    }

    /**
     * Receives the filled array and casts each slot to its widget type, passing them positionally,
     * so the argument order must follow the parameter order of ActivityItemInquiryBinding's
     * constructor.
     */
    private ActivityItemInquiryBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
        // The 0 is the count of observable local fields this binding listens to; none are tracked,
        // which matches onFieldChange never asking for a rebind.
        super(
                component,
                root,
                0,
                (RelativeLayout) bindings[10],
                (RelativeLayout) bindings[74],
                (LinearLayout) bindings[11],
                (TextView) bindings[76],
                (TextView) bindings[30],
                (RelativeLayout) bindings[31],
                (ImageView) bindings[33],
                (EditText) bindings[32],
                (RelativeLayout) bindings[0],
                (MaterialButton) bindings[12],
                (MaterialButton) bindings[13],
                (TextView) bindings[19],
                (ImageView) bindings[101],
                (ImageView) bindings[2],
                (LinearLayout) bindings[29],
                (LinearLayout) bindings[34],
                (LinearLayout) bindings[24],
                (TextView) bindings[35],
                (RelativeLayout) bindings[36],
                (ImageView) bindings[38],
                (EditText) bindings[37],
                (TextView) bindings[25],
                (ImageView) bindings[28],
                (EditText) bindings[27],
                (RelativeLayout) bindings[26],
                (TextInputEditText) bindings[66],
                (TextView) bindings[64],
                (TextView) bindings[63],
                (LinearLayout) bindings[62],
                (RelativeLayout) bindings[75],
                (ImageView) bindings[91],
                (ImageView) bindings[80],
                (ImageView) bindings[85],
                (ImageView) bindings[16],
                (ImageView) bindings[102],
                (TextView) bindings[21],
                (LinearLayout) bindings[14],
                (LinearLayout) bindings[23],
                (RelativeLayout) bindings[15],
                (RelativeLayout) bindings[50],
                (RelativeLayout) bindings[40],
                (RelativeLayout) bindings[90],
                (RelativeLayout) bindings[79],
                (LinearLayout) bindings[89],
                (RelativeLayout) bindings[72],
                (RelativeLayout) bindings[98],
                (RelativeLayout) bindings[70],
                (RelativeLayout) bindings[96],
                (LinearLayout) bindings[78],
                (LinearLayout) bindings[83],
                (RelativeLayout) bindings[84],
                (View) bindings[4],
                (RelativeLayout) bindings[8],
                (TextView) bindings[55],
                (TextView) bindings[54],
                (LinearLayout) bindings[53],
                (RelativeLayout) bindings[103],
                (RelativeLayout) bindings[67],
                (ImageButton) bindings[73],
                (ImageButton) bindings[99],
                (TextView) bindings[43],
                (TextView) bindings[42],
                (LinearLayout) bindings[41],
                (TextView) bindings[46],
                (TextView) bindings[45],
                (LinearLayout) bindings[44],
                (TextView) bindings[49],
                (TextView) bindings[48],
                (LinearLayout) bindings[47],
                (TextView) bindings[58],
                (TextView) bindings[57],
                (LinearLayout) bindings[56],
                (ImageButton) bindings[71],
                (ImageButton) bindings[97],
                (TextView) bindings[17],
                (TextView) bindings[18],
                (ProgressBar) bindings[104],
                (RecyclerView) bindings[9],
                (RecyclerView) bindings[94],
                (RecyclerView) bindings[68],
                (LinearLayout) bindings[77],
                (LinearLayout) bindings[88],
                (MaterialButton) bindings[39],
                (ImageView) bindings[3],
                (ZXingScannerView) bindings[7],
                (SearchView) bindings[6],
                (RelativeLayout) bindings[5],
                (LinearLayout) bindings[51],
                (LinearLayout) bindings[52],
                (TextView) bindings[22],
                (LinearLayout) bindings[69],
                (LinearLayout) bindings[95],
                (TextInputLayout) bindings[65],
                (RelativeLayout) bindings[1],
                (TextView) bindings[92],
                (TextView) bindings[81],
                (TextView) bindings[86],
                (TextView) bindings[93],
                (TextView) bindings[82],
                (TextView) bindings[87],
                (TextView) bindings[20],
                (TextView) bindings[61],
                (TextView) bindings[60],
                (LinearLayout) bindings[59],
                (RelativeLayout) bindings[100]
        );
        // baseItemInquiry is slot 0, the root view itself; its tag is cleared here, and setRootTag
        // then records this binding on the root so the binding can be recovered from the view.
        this.baseItemInquiry.setTag((Object) null);
        this.setRootTag(root);
        // Runs only after every field is assigned by super; it marks the binding dirty and
        // schedules a first pass of executeBindings.
        this.invalidateAll();
    }

    /**
     * Writes 1 outright rather than OR-ing into existing bits, since this binding has a single
     * flag; the lock keeps the write consistent with hasPendingBindings and executeBindings.
     */
    public void invalidateAll() {
        // Inicializa el valor de mDirtyFlags para asegurarnos de que la vinculación de datos se actualice cuando sea necesario.
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        // Solicita la vinculación de datos para asegurar que se reevalúen los datos cuando sea necesario.
        this.requestRebind();
    }

    /**
     * True while any flag bit is set: -1 at construction or 1 after invalidateAll gives true, and
     * 0 after executeBindings gives false.
     */
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    /**
     * No views depend on variables, so executing bindings only consumes the pending flag; the lock
     * pairs with the write in invalidateAll.
     */
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    /**
     * No observable fields are registered, so no field change is ever reported as needing a
     * rebind.
     */
    protected boolean onFieldChange(int index, @Nullable Object fieldChange, int bindingIndex) {
        return false;
    }

    /**
     * Returns true for any variableId and value without storing anything, so no call here changes
     * the dirty flag or triggers a rebind.
     */
    public boolean setVariable(int variableId, @Nullable Object value) {
        return true;
    }
}
