/*
 * Holds the state of a receiving screen: config flags and ids read once from AppMgr, a list of
 * received items awaiting approval, a sort mode for tag tracking lines, and a fixed list of
 * problem reasons. Server responses reach processItemsPendingApproval as a JSON array. They are
 * parsed with Gson and merged into the itemsPendingApproval LiveData by order-item and
 * tag-tracking id, while a sync date is recorded alongside. The per-item queries then read that
 * LiveData. saveItems hands filtered items to the database helper, and getSortedItemTracking
 * depends on taskStatusSelected, which init sets to the first status.
 */
package com.nortevik.wms.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.nortevik.wms.MainLogic.AppMgr
import com.nortevik.wms.model.Employee
import com.nortevik.wms.model.ItemReceivedPendingApproval
import com.nortevik.wms.model.Struct_Item
import com.nortevik.wms.model.Struct_Reason
import com.nortevik.wms.model.Struct_cPhysicalHeader
import com.nortevik.wms.model.TaskStatus
import com.nortevik.wms.model.Traking.Struct_TagTracking
import com.nortevik.wms.utils.DateConvert
import com.nortevik.wms.utils.toInteger
import org.json.JSONArray
import java.util.Date
import java.util.HashSet

class ReceiveViewModel : ViewModel() {
    var gson: Gson = GsonBuilder().create()
    /**
     * Each lazy value here and below is read from AppMgr on first access and kept for the life of
     * the view model, so later config changes are not seen; missing keys fall back to the given
     * default.
     */
    val userId: Int by lazy { AppMgr.getConfigValue("userId", "0").toInt() }
    val tenantId: Int by lazy { AppMgr.getConfigValue("tenantId", "0").toInt() }
    val contactId: Int by lazy { AppMgr.getConfigValue("cContactId", "0").toInteger() }
    val WMSPermissionReceiveApprove: Boolean by lazy {
        AppMgr.hasPermission("Receive:Approve")
    }
    val WMSUPCAutoIncrement: Boolean by lazy {
        AppMgr.isConfigActive("WMSUPCAutoIncrement", false)
    }
    val WMSReceiveAddVendorProducts: Boolean by lazy {
        AppMgr.isConfigActive("WMSReceiveAddVendorProducts", true)
    }
    val WMSAllowReceiveWarehouseChange: Boolean by lazy {
        AppMgr.isConfigActive("WMSAllowReceiveWarehouseChange", true)
    }
    val WMSAllowReceiveQtyInZero: Boolean by lazy {
        AppMgr.isConfigActive("WMSAllowReceiveQtyInZero", false)
    }
    val AllowDecimalOrder: Boolean by lazy {
        AppMgr.isConfigActive("AllowDecimalOrder", true)
    }
    val restrictDefaultLocation: Boolean by lazy {
        AppMgr.isConfigActive("RestrictDefaultLocation", false)
    }
    val WMSUpdateRequestInterval: Int by lazy {
        AppMgr.getConfigValue("WMSUpdateRequestInterval", "30").toInteger()
    }

    var taskStatus: ArrayList<TaskStatus> = arrayListOf()
    var taskStatusSelected: TaskStatus = TaskStatus()
    val reasons: ArrayList<Struct_Reason> by lazy { initReasons() }

    /**
     * init runs after the property initializers above, so taskStatus is already an empty list when
     * initTaskStatus fills it.
     */
    init {
        initTaskStatus()
    }
    fun saveItems(items: java.util.ArrayList<Struct_Item>, header: Struct_cPhysicalHeader) {
        // Since && binds tighter than ||, an item is kept when it has a PO id above zero and a
        // positive quantity, or when any quantity has been received, whatever its PO id.
        var itemSave = items.filter { it.cPoId > 0 && it.quantity > 0 || it.quantityReceived > 0 }
        AppMgr.MainDBHelper.insertOrUpdateReceiveDetails(itemSave as java.util.ArrayList<Struct_Item>, header)
    }
    // region Items Pending Approval

    val itemsPendingApproval: MutableLiveData<ArrayList<ItemReceivedPendingApproval>> by lazy {
        MutableLiveData<ArrayList<ItemReceivedPendingApproval>>()
    }
    /**
     * Holds the server-side sync date taken from the last parsed response, starting at the
     * baseline string.
     */
    val syncLastDateItemsPendingApproval: MutableLiveData<String> by lazy {
        MutableLiveData<String>().apply { value = "01/01/2010 00:00:00" }
    }
    /**
     * Device-side time of the last parse, written on a 12-hour clock with AM/PM, unlike the
     * 24-hour baseline string.
     */
    var syncLocalLastDateItemsPendingApproval = "01/01/2010 00:00:00"

    private fun updateSyncLastDateItemsPendingApproval(syncDate: String?) {
        syncLocalLastDateItemsPendingApproval =
            DateConvert.dateToStringWithFormat(Date(), "MM/dd/yyyy hh:mm:ss a")
        // LiveData.setValue must run on the main thread, so any caller of
        // processItemsPendingApproval must run there too.
        syncLastDateItemsPendingApproval.value = syncDate
    }

    /**
     * Puts both dates back to the baseline; the pending item list itself is left unchanged.
     */
    fun resetSyncLastDateItemsPendingApproval() {
        syncLastDateItemsPendingApproval.value = "01/01/2010 00:00:00"
        syncLocalLastDateItemsPendingApproval = "01/01/2010 00:00:00"
    }

    fun updateItemsPendingApproval(items: ArrayList<ItemReceivedPendingApproval>) {
        itemsPendingApproval.value = items
    }

    fun getItemsQtyReceived(cItemId: Int): Double {
        var total = 0.0
        // Sums base units as quantity times ratio over every pending line of the item; e.g. lines
        // of 2×12 and 1×1 give 25.0. No list or no match gives 0.0.
        itemsPendingApproval.value?.filter { it.cItemId == cItemId }?.forEach {
            total += it.quantity * it.ratio
        }
        return total
    }

    /**
     * The ids 0 to 3 are the cases that getSortedItemTracking switches on.
     */
    private fun initTaskStatus() {
        taskStatus.clear()
        taskStatus.add(TaskStatus(0, "Default"))
        taskStatus.add(TaskStatus(1, "Employee"))
        taskStatus.add(TaskStatus(2, "Qty"))
        taskStatus.add(TaskStatus(3, "BIN"))
        taskStatusSelected = taskStatus[0]
    }

    fun getItemsReceived(cItemId: Int): ArrayList<ItemReceivedPendingApproval> {
        val itemsReceived = arrayListOf<ItemReceivedPendingApproval>()
        // Returns a new list, so callers can change it without touching the LiveData contents.
        itemsPendingApproval.value?.let { items ->
            itemsReceived.addAll(items.filter { it.cItemId == cItemId })
        }
        return itemsReceived
    }

    fun processItemsPendingApproval(response: String) {
        val items = parseDataJsonToItemReceivedPendingApproval(response)
        // An empty array still updates the sync date inside the parser, but leaves the item list
        // unchanged.
        if (items.isNullOrEmpty()) return
        val oldListItems = itemsPendingApproval.value
        // With no earlier list, the parsed items are published as they are.
        val list = if (oldListItems != null) mergeItems(oldListItems, items) else items
        updateItemsPendingApproval(list)

    }

    private fun mergeItems(
        oldItems: ArrayList<ItemReceivedPendingApproval>,
        newItems: ArrayList<ItemReceivedPendingApproval>
    ): ArrayList<ItemReceivedPendingApproval> {
        // Reemplazar elementos existentes por su versión actualizada
        val updatedList = oldItems.map { oldItem ->
            newItems.find {
                oldItem.cImpOrderItemXrefId == it.cImpOrderItemXrefId
                        && oldItem.cTagTrackingId == it.cTagTrackingId
            } ?: oldItem
        }

        // Filtrar nuevos elementos que no existen en oldItems
        val newElements = newItems.filter { newItem ->
            oldItems.none {
                newItem.cImpOrderItemXrefId == it.cImpOrderItemXrefId
                        && newItem.cTagTrackingId == it.cTagTrackingId
            }
        }

        // New lines without a match are appended; e.g. old [(1,10),(2,20)] and new
        // [(1,10)',(3,30)] give [(1,10)',(2,20),(3,30)].
        val customMergedList = ArrayList(updatedList + newElements)

        println("Custom Merged List: $customMergedList")
        return customMergedList

    }

    private fun parseDataJsonToItemReceivedPendingApproval(response: String): ArrayList<ItemReceivedPendingApproval> {
        val items = arrayListOf<ItemReceivedPendingApproval>()
        val jsonArray = JSONArray(response)
        var syncDate: String? = null
        for (i in 0 until jsonArray.length()) {
            val item = jsonArray.getJSONObject(i)
            val itemReceivedPendingApprovalRemap = gson.fromJson(
                item.toString(),
                ItemReceivedPendingApproval::class.java
            )
            itemReceivedPendingApprovalRemap?.let { items.add(it) }
            // syncDate ends as the lastSyncDate of the last element in the array.
            syncDate = itemReceivedPendingApprovalRemap.lastSyncDate
        }
        // When no element supplied a date, the current LiveData value is written back, so only the
        // local time changes.
        updateSyncLastDateItemsPendingApproval(syncDate ?: syncLastDateItemsPendingApproval.value)
        return items
    }

    // endregion


    // region Reasons

    private fun initReasons(): ArrayList<Struct_Reason> {
        return arrayListOf<Struct_Reason>().apply {
            // The cProblemId values run 1 to 8 in the order shown.
            add(Struct_Reason(reason = "Merchandise arrived correctly", cProblemId = 1))
            add(Struct_Reason(reason = "Product arrived in greater quantity", cProblemId = 2))
            add(Struct_Reason(reason = "Product arrived in less quantity", cProblemId = 3))
            add(Struct_Reason(reason = "Product arrived with a short date", cProblemId = 4))
            add(Struct_Reason(reason = "Product arrived mistreated", cProblemId = 5))
            add(Struct_Reason(reason = "Product arrived expired", cProblemId = 6))
            add(Struct_Reason(reason = "Product did not arrive", cProblemId = 7))
            add(Struct_Reason(reason = "Product not specified in PO", cProblemId = 8))
        }
    }

    // endregion

    fun getSortedItemTracking(
        itemLinesTracking: java.util.ArrayList<Struct_TagTracking>
    ): java.util.ArrayList<Struct_TagTracking> {
        // Cases 1 to 3 return a new sorted list, and any other id returns the same list instance.
        // Null names and locations sort as empty strings, so they come first.
        return when (taskStatusSelected.taskStatusId) {
            1 -> ArrayList(itemLinesTracking.sortedBy { it.employeeName ?: "" })
            2 -> ArrayList(itemLinesTracking.sortedBy { it.quantity })
            3 -> ArrayList(itemLinesTracking.sortedBy { it.cWarehouseLocation ?: "" })
            else -> itemLinesTracking
        }
    }

    fun getWorkers(vendorItems: ArrayList<Struct_Item>): ArrayList<Employee> {
        // Collects employees from every tracking line whose employee id is above zero. Repeats
        // collapse only as far as Employee's equality goes, and the HashSet gives no fixed order
        // in the result.
        val checkWorkers = HashSet<Employee>()

        vendorItems.forEach { item ->
            item.itemLinesTracking.forEach { tracking ->
                if (tracking.employeeId > 0) {
                    checkWorkers.add(Employee(tracking.employeeId, tracking.employeeName))
                }
            }
        }

        return ArrayList(checkWorkers)
    }
}
