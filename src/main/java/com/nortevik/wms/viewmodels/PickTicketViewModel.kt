package com.nortevik.wms.viewmodels

import android.app.Activity
import android.content.Context
import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.navigation.Navigation
import com.nortevik.wms.MainLogic.AppMgr
import com.nortevik.wms.R
import com.nortevik.wms.model.Struct_Config
import com.nortevik.wms.model.Struct_DetailRandomWeight
import com.nortevik.wms.model.Struct_Item
import com.nortevik.wms.model.Traking.Struct_TagTracking
import com.nortevik.wms.model.pickTicket.Struct_Order
import com.nortevik.wms.model.pickTicket.Struct_PickTicket

class PickTicketViewModel : ViewModel() {

    enum class SortMode {
        //allow sort the information
        ASC, DESC
    }

    enum class SortType {
        NONE, ORDER
    }

    fun navigation(activity: Activity, navHost: Int, action: Int, bundle: Bundle) {
        // Throws IllegalStateException when the view with this id has no NavController.
        Navigation.findNavController(activity, navHost).navigate(action, bundle)
    }


    var currentOrderIndex: Int = 0

    var allPickTickets: ArrayList<Struct_PickTicket> = ArrayList<Struct_PickTicket>()

    var currentPickTicketIndex: Int = 0
    var currentPickTicket: Struct_PickTicket = Struct_PickTicket()
    var allPickItems: ArrayList<Struct_Item> = ArrayList<Struct_Item>()//items that belong to the current selected pick ticket
    /**
     * The value is null until a list is posted or set.
     */
    val allOrders: MutableLiveData<ArrayList<Struct_Order>> by lazy {
        MutableLiveData<ArrayList<Struct_Order>>()
    }
    var currentOrder: Struct_Order = Struct_Order()

    var allPickItemsForAdding: ArrayList<Struct_Item> = ArrayList<Struct_Item>()

    var allOrdersToPrint: ArrayList<Struct_Order> = ArrayList<Struct_Order>()


    /**
     * These defaults hold until setSortType is called. Choosing the same non-NONE type again
     * without a mode flips ASC and DESC, while NONE always resets to ASC.
     */
    var sortTypeSelected: MutableLiveData<SortType?> =
        MutableLiveData<SortType?>(SortType.NONE)

    var sortModeSelected: MutableLiveData<SortMode?> =
        MutableLiveData<SortMode?>(SortMode.ASC)

    var currentPickTicketIsPickTicket: Boolean = false

    /**
     * @param newSortType it's the sort type selected
     * @param newSortMode it's the sort mode selected, if the type still the same will change from
     * ASC to DESC or DESC to ASC
     */
    @JvmOverloads
    fun setSortType(newSortType: SortType, newSortMode: SortMode? = null) {
        //check if the sort mode its set
        if (newSortMode == null) {
            //check if the selected type still the same
            if (sortTypeSelected.value == newSortType && newSortType !== SortType.NONE) sortModeSelected.setValue(
                if (sortModeSelected.value == SortMode.ASC) SortMode.DESC else SortMode.ASC
            )
            else sortModeSelected.setValue(SortMode.ASC) //order was clear or changed
        } else sortModeSelected.setValue(newSortMode) //sort mode already set
        //set sort type
        sortTypeSelected.setValue(newSortType)

        //saves the sort to config
        AppMgr.MainDBHelper.insertOrUpdateSpecificConfig(
            Struct_Config(
                "sortSelectedPickTicket", sortTypeSelected.value?.name, 1
            )
        )
        // The mode is stored as the string "true" or "false", not as the enum name.
        AppMgr.MainDBHelper.insertOrUpdateSpecificConfig(
            Struct_Config(
                "isDescendingPickTicket", (sortModeSelected.value == SortMode.DESC).toString(
                ), 1
            )
        )
    }

    fun getLabelSortText(sortType: SortType, context: Context): String {
        var labelText: String =
            context.getString(if (sortType == SortType.ORDER) R.string.orderNoStr else R.string.clear)
        // The mode suffix is the enum name, e.g. "(DESC)", and is shown only for the selected type
        // when that type is not NONE.
        if (sortType == sortTypeSelected.value && sortType !== SortType.NONE)
            labelText = "$labelText (${sortModeSelected.value})"

        return labelText
    }

    val allowDecimalOrder: Boolean by lazy {
        AppMgr.isConfigActive("AllowDecimalOrder", true)
    }

    val allowSellCasesUnits: Boolean by lazy {
        AppMgr.isConfigActive("allowSellCasesUnits", false)
    }

    val checkInventoryFulFill: Boolean by lazy {
        // Only an exact "1" turns this on; a missing value reads as "" and stays off.
        AppMgr.getConfigValue("CheckInventoryFulFill", "") == "1"
    }

    val ignoreStock: Boolean by lazy { AppMgr.isConfigActive("WMSIgnoreStock", false) }

    val hidePalletMessage: Boolean by lazy {
        AppMgr.isConfigActive("HidePalletMessage", true)
    }

    val isPalletRequired: Boolean by lazy {
        AppMgr.isConfigActive("PalletRequired", true)
    }

    val pickingAllowAddItems: Boolean by lazy {
        AppMgr.isConfigActive("PickingAllowAddItems", false)
    }

    val multiplyQtyByWeight: Boolean by lazy {
        AppMgr.isConfigActive(
            "WMSMultiplyQtyByWeight", false
        )
    }

    val restrictDefaultLocation: Boolean by lazy {
        AppMgr.isConfigActive("RestrictDefaultLocation", false)
    }
    val showOrderInvRefNumber: Boolean by lazy {
        AppMgr.isConfigActive("WMSShowOrderInvRefNumber", false)
    }
    val wmsAllowPickExtraQty: Boolean by lazy {
        AppMgr.isConfigActive("WMSAllowPickExtraQty", true)
    }
    val wmsConfirmBoxesPicked: Boolean by lazy {
        AppMgr.isConfigActive("WMSConfirmBoxesPicked", true)
    }
    val wmsConfirmPrevPickedQty: Boolean by lazy {
        // Only an exact "1" turns this on; a missing value defaults to "0".
        AppMgr.getConfigValue("WMSConfirmPrevPickedQty", "0") == "1"
    }
    val wmsEnableSequenceBox: Boolean by lazy {
        AppMgr.isConfigActive("WMSEnableSequenceBox", false)
    }
    val wmsPickEnableAddQtyButtons: Boolean by lazy {
        AppMgr.isConfigActive("WMSPickEnableAddQtyButtons", true)
    }
    val wmsPickForceNoSkip: Boolean by lazy {
        AppMgr.isConfigActive("PickForceNoSkip", false)
    }
    val wmsPickForceNoSkipAllowAnyQty: Boolean by lazy {
        AppMgr.isConfigActive("PickForceNoSkipAllowAnyQty", true)
    }
    val wmsPickForceNoSkipAllowEdit: Boolean by lazy {
        AppMgr.isConfigActive("PickForceNoSkipAllowQtyEdit", false)
    }
    val wmsSetAllQtyZero: Boolean by lazy {
        AppMgr.isConfigActive("WMS_SetAllQuantityZero", false)
    }
    val wmsSetBoxAllItems: Boolean by lazy {
        AppMgr.isConfigActive("WMS_SetBoxAllItems", true)
    }
    val wmsShowButtonList: Boolean by lazy {
        AppMgr.isConfigActive("WMSShowButtonList", true)
    }
    val wmsUPCAutoIncrement: Boolean by lazy {
        AppMgr.isConfigActive("WMSUPCAutoIncrement", false)
    }
    /**
     * Random weight picking is off whenever PickForceNoSkip is on, even with the permission. Like
     * the other lazy flags, it is read once per ViewModel, so later config changes are not seen
     * here.
     */
    val wmsEnablePickWithWeight: Boolean by lazy {
        AppMgr.hasPermission("Pick Ticket:Random Weight") &&
                !wmsPickForceNoSkip
    }
    val photoToPickTicketRequired: Boolean by lazy {
        AppMgr.isConfigActive("PhotoToPickTicketRequired", false)
    }

    val wmsPalletName: String by lazy {
        AppMgr.getConfigValue(
            "WMSPalletName",
            "Scan or type Pallet Code"
        )
    }
    val cContactId: String by lazy { AppMgr.getConfigValue("cContactId", "") }
    val tenantId: String by lazy { AppMgr.getConfigValue("tenantId", "") }
    val userId: String by lazy { AppMgr.getConfigValue("userId", "") }

    /**
     * True only for these two tenant ids, and fixed once it is first read.
     */
    val isComercial: Boolean by lazy { tenantId == "1214" || tenantId == "7743" }


    /**
     * For random weight items of specific tenants, the picked quantity is the number of
     * random weight details, split per tag tracking line when there are several
     */
    fun recalculateQtyByWeight(pickItem: Struct_Item) {
        //first verify if the pick deal with randomWeight
        if (pickItem.isRandomWeight && wmsEnablePickWithWeight) {//validate for the tenants that actually works like this


            // The count-based quantity applies only to these two tenant ids; for any other tenant
            // the item and its tracking lines are left untouched.
            if (tenantId == "1212" || tenantId == "7955") {
                // The picked quantity is the number of random weight details, not their summed
                // weight: three details give 3.0 whatever each one weighs.
                var cantTag: Double = pickItem.detailRandomWeight.size.toDouble()

                //i verify if the items its only one at the detail that means that the logic should be different
                if (pickItem.itemLinesTracking.size == 1)
                //finally setting qty picked for every tagTracking
                    for (tagTr: Struct_TagTracking in pickItem.itemLinesTracking) tagTr.quantityPicked =
                        cantTag

                else  //finally setting qty picked for every tagTracking
                    for (tagTr: Struct_TagTracking in pickItem.itemLinesTracking) {
                        // With several tracking lines, each line gets the count of details whose
                        // cTagTrackingXrefId matches its own. Details [A, A, B] with lines A and B
                        // give 2 and 1, and the item still gets 3. A detail matching no line
                        // counts toward the item but toward no line. With no tracking lines this
                        // loop does nothing and only the item quantity is set.
                        var cantTagByLot: Int = 0
                        //now i need to count how many detail has the same cTagTrackingId
                        for (detailTag: Struct_DetailRandomWeight in pickItem.detailRandomWeight)
                            if (detailTag.cTagTrackingXrefId == tagTr.cTagTrackingXrefId) cantTagByLot++
                        tagTr.quantityPicked = cantTagByLot.toDouble()
                    }
                //set it to the pick item
                pickItem.qtyPicked = cantTag
            }
        }
    }

}
