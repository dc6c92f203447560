/*
 * Holds the dashboard state for the warehouse app: the four task status filters, the menu of
 * modules the user may open, the task list and the counts shown under some modules. getModules
 * builds each module with its launch activity, bundle and sort position, keeps only those the user
 * has permission for, and returns the sorted list without storing it, so a caller must assign the
 * result to modules before setDescriptionModule or updateDescriptionModules can find anything by
 * id. updateDescriptionModules counts open tasks by type and writes short descriptions onto
 * modules 2, 3, 5 and 7. Removing a notification saves the current time to config through
 * MainDBHelper.
 */
package com.nortevik.wms.viewmodels

import android.content.Context
import android.os.Bundle
import androidx.lifecycle.ViewModel
import com.nortevik.wms.MainLogic.AppMgr.MainDBHelper
import com.nortevik.wms.MainLogic.AppMgr.getConfigValue
import com.nortevik.wms.MainLogic.AppMgr.hasPermission
import com.nortevik.wms.MainLogic.AppMgr.isFuturoFood
import com.nortevik.wms.R
import com.nortevik.wms.activity.InventoryActivity
import com.nortevik.wms.activity.Inventory_Activity
import com.nortevik.wms.activity.ItemInquiryActivity
import com.nortevik.wms.activity.LoadTruckActivity
import com.nortevik.wms.activity.MoveInventoryActivity
import com.nortevik.wms.activity.PickTicketActivity
import com.nortevik.wms.activity.PickingActivity
import com.nortevik.wms.activity.ProductionActivity
import com.nortevik.wms.activity.ReceiveActivity
import com.nortevik.wms.activity.ReceiveReviewActivity
import com.nortevik.wms.activity.TransactionActivity
import com.nortevik.wms.activity.UnloadTruckActivity
import com.nortevik.wms.model.NotificationDashboard
import com.nortevik.wms.model.Struct_Config
import com.nortevik.wms.model.Struct_Module
import com.nortevik.wms.model.TaskDashboard
import com.nortevik.wms.model.TaskStatus
import com.nortevik.wms.model.TypeNotification
import com.nortevik.wms.utils.DateConvert
import com.nortevik.wms.utils.sortModules
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kotlin.math.abs

class DashboardViewModel : ViewModel() {

    /**
     * Filled by initTaskStatus during construction with ids 0 to 3; id 0 is treated by
     * getTaskListByStatusId as "every status".
     */
    var taskStatus: ArrayList<TaskStatus> = arrayListOf()

    /**
     * Stays empty until a caller assigns it, usually from getModules; setDescriptionModule and
     * getModuleById search only this list.
     */
    var modules = arrayListOf<Struct_Module>()

    var notificationDashboards = arrayListOf<NotificationDashboard>()

    /**
     * Task source for the status filters; updateDescriptionModules takes its own task list and
     * does not read or replace this field.
     */
    var tasks = arrayListOf<TaskDashboard>()

    /**
     * Raw pipe-separated module id order, refreshed from the "WMS_sortModules" config on every
     * getModules call.
     */
    var sortModules = ""

    /**
     * Count of open tasks with taskTypeId 1; kept between calls because updateDescriptionModules
     * resets it only when it receives a non-empty list.
     */
    var newPickTicketsQty = 0

    var newPickAndPackQty = 0

    var poPendingQty = 0

    /**
     * Replaced in init by the "All" entry of taskStatus, so it never stays at this default
     * instance after construction.
     */
    var taskStatusSelected: TaskStatus =
        TaskStatus()

    /**
     * Lazy, so config is read on first access and cached; later changes to "tenantId" are not seen
     * by this instance.
     */
    val tenant: String by lazy { getConfigValue("tenantId", "") }

    val username: String by lazy { getConfigValue("lastLogin", "") }

    val contactId: String by lazy { getConfigValue("cContactId", "") }

    //variables de notificaciones.
    private val numberOfDaysToVerifyNotifications = 1 //verificar la diferencia de las notificaciones por grupos de taceas por dia.
    /**
     * Read once at construction; the default uses the same dd/MM/yyyy HH:mm:ss pattern that
     * getDayDifferenceFromDate parses and setLastDateCheckNotification writes.
     */
    private var lastDateOfVerificationOfNotifications: String? =
        getConfigValue("lastDateCheckNotification", "01/01/2010 00:00:00")

    init {
        // Runs before any caller can read taskStatus or taskStatusSelected, so both are always
        // populated.
        initTaskStatus()
    }

    /**
     * The ids match the taskStatusId values in the task lists: 1 and 2 are the statuses
     * updateDescriptionModules counts as open.
     */
    private fun initTaskStatus(){
        taskStatus.add(TaskStatus(0, "All"))
        taskStatus.add(TaskStatus(1, "Overdue"))
        taskStatus.add(TaskStatus(2, "Today"))
        taskStatus.add(TaskStatus(3, "Completed"))

        taskStatusSelected = taskStatus[0]
    }

    /**
     * Builds a new list, keeping the order of tasks; status 0 returns a copy of every task, any
     * other id returns only exact matches, and an unknown id gives an empty list.
     */
    fun getTaskListByStatusId(taskStatusId: Int): List<TaskDashboard> {
        val taskDashboards = arrayListOf<TaskDashboard>()
        tasks.forEach {
            if(it.taskStatusId == taskStatusId || taskStatusId == 0){
                taskDashboards.add(it)
            }
        }
        return taskDashboards
    }

    /**
     * Unlike getTaskListByStatusId, id 0 is not a wildcard here: it counts only tasks whose status
     * is literally 0, which is how "All" gets its own count.
     */
    fun getQtyByStatusId(taskStatusId: Int): Int {
        return tasks.filter { it.taskStatusId == taskStatusId }.count()
    }

    /**
     * Returns the first module with that id, or null when modules is empty or lacks it.
     */
    fun getModuleById(id: Int): Struct_Module? {
        return modules.firstOrNull { it.id == id }
    }

    /**
     * Does nothing when the id is not in modules, so descriptions are lost if modules has not been
     * assigned yet.
     */
    fun setDescriptionModule(id: Int, description: String) {
        val module = getModuleById(id)
        module?.descriptionModule = description
    }

    /**
     * Pairs key[i] with value[i] by position; value must be at least as long as key or the loop
     * throws an index error, and extra values are ignored.
     */
    private fun getBundle(key: Array<String>, value: Array<String>): Bundle {
        val size = key.size
        val bundle = Bundle()
        for (i in 0 until size)
            bundle.putString(key[i], value[i])

        return bundle
    }

    fun getModules(context: Context): ArrayList<Struct_Module> {
        val listModules = arrayListOf<Struct_Module>()
        // Also updates the sortModules field. Example: "5|1|7" gives ids ["5","1","7"], so Receive
        // gets sortId 0, Picking 1, Item Inquiry 2, and every other module -1.
        sortModules = getConfigValue("WMS_sortModules", "")
        // With empty config no ids exist and every sortId below becomes -1.
        val ids = if (sortModules.isNotEmpty()) sortModules.split("|") else listOf()
        //picking
        val pickingModule = Struct_Module()
        pickingModule.id = 1
        pickingModule.nameModule = context.getString(R.string.picking)
        pickingModule.security = "Picking"
        pickingModule.iconModule = R.drawable.icon_module_pick_ticket
        pickingModule.iconModuleAdv = R.drawable.piking_icon
        pickingModule.confirmPendingTransactions = -1
        pickingModule.activityTo = PickingActivity::class.java
        // Each module carries its launch activity plus a "Module" string; several modules share
        // one activity and that string is what tells the screen which mode to run.
        pickingModule.bundle = getBundle(arrayOf("Module"), arrayOf("Picking"))
        pickingModule.syncModules = arrayListOf()
        pickingModule.sortId = ids.indexOf(pickingModule.id.toString())


        //Pick Ticket
        val pickingTicket = Struct_Module()
        pickingTicket.id = 2
        pickingTicket.nameModule = context.getString(R.string.pick_ticket)
        pickingTicket.security = "Pick Ticket"
        pickingTicket.iconModule = R.drawable.icon_module_pick_ticket
        pickingTicket.iconModuleAdv = R.drawable.pick_ticket_icon
        pickingTicket.confirmPendingTransactions = -1
        pickingTicket.activityTo = PickTicketActivity::class.java
        // Pick Ticket, Pick and Pack, Print Label and, when configured, Picking Review all open
        // PickTicketActivity and differ only in this bundle value.
        pickingTicket.bundle = getBundle(arrayOf("Module"), arrayOf("PICK TICKET"))
        pickingTicket.syncModules = arrayListOf()
        pickingTicket.sortId = ids.indexOf(pickingTicket.id.toString())

        //Pick and Pack
        val pickPackModule = Struct_Module()
        pickPackModule.id = 3
        pickPackModule.nameModule = context.getString(R.string.pick_and_pack)
        pickPackModule.security = "Pick & Pack"
        pickPackModule.iconModule = R.drawable.icon_module_pick_and_pack
        pickPackModule.iconModuleAdv = R.drawable.icon_pick_pack
        pickPackModule.confirmPendingTransactions = -1
        pickPackModule.activityTo = PickTicketActivity::class.java
        pickPackModule.bundle = getBundle(arrayOf("Module"), arrayOf("PICK AND PACK"))
        pickPackModule.syncModules = arrayListOf()
        pickPackModule.sortId = ids.indexOf(pickPackModule.id.toString())

        //Picking Review
        val pickingReviewConfig = getConfigValue("WMS_pickreviewtype", "1")
        val pickPackService = Struct_Module()
        pickPackService.id = 4
        pickPackService.nameModule = context.getString(R.string.pickReviewMenu)
        pickPackService.security = "Picking:Review"
        pickPackService.iconModule = R.drawable.icon_module_pick_review
        pickPackService.iconModuleAdv = R.drawable.icon_menu_picking_review
        pickPackService.confirmPendingTransactions = -1

        // Only the exact value "2" routes review to PickTicketActivity; the default "1" and any
        // other value open PickingActivity with "PickingReview".
        if (pickingReviewConfig == "2") {
            pickPackService.activityTo = PickTicketActivity::class.java
            pickPackService.bundle = getBundle(arrayOf("Module"), arrayOf("PICKING REVIEW"))
        } else {
            pickPackService.activityTo = PickingActivity::class.java
            pickPackService.bundle = getBundle(arrayOf("Module"), arrayOf("PickingReview"))
        }

        pickPackService.syncModules = arrayListOf()
        pickPackService.sortId = ids.indexOf(pickPackService.id.toString())

        //Receive
        val receiveModule = Struct_Module()
        receiveModule.id = 5
        receiveModule.nameModule = context.getString(R.string.receive)
        receiveModule.security = "Receive"
        receiveModule.iconModule = R.drawable.icon_module_receive
        receiveModule.iconModuleAdv = R.drawable.receive
        receiveModule.confirmPendingTransactions = -1
        receiveModule.activityTo = ReceiveActivity::class.java
        // Modules with an empty Bundle start their activity with no "Module" key.
        receiveModule.bundle = Bundle()
        receiveModule.syncModules = arrayListOf()
        receiveModule.syncTracking = true
        receiveModule.sortId = ids.indexOf(receiveModule.id.toString())

        //Receive Review
        val receiveModuleReview = Struct_Module()
        receiveModuleReview.id = 6
        receiveModuleReview.nameModule = context.getString(R.string.receiveReview)
        receiveModuleReview.security = "Receive:Review"
        receiveModuleReview.iconModule = R.drawable.icon_module_receive_review
        receiveModuleReview.iconModuleAdv = R.drawable.icon_menu_picking_review
        receiveModuleReview.confirmPendingTransactions = -1
        receiveModuleReview.activityTo = ReceiveReviewActivity::class.java
        receiveModuleReview.bundle = Bundle()
        receiveModuleReview.syncModules = arrayListOf()
        receiveModuleReview.syncTracking = true
        receiveModuleReview.sortId = ids.indexOf(receiveModuleReview.id.toString())

        //Item Inquiry
        val itemInquiryModule = Struct_Module()
        itemInquiryModule.id = 7
        itemInquiryModule.nameModule = context.getString(R.string.item_inquiry)
        itemInquiryModule.security = "Item Inquiry"
        itemInquiryModule.iconModule = R.drawable.icon_module_item_inquiry
        itemInquiryModule.iconModuleAdv = R.drawable.item_inq_icon
        itemInquiryModule.confirmPendingTransactions = -1
        itemInquiryModule.activityTo = ItemInquiryActivity::class.java
        itemInquiryModule.bundle = Bundle()
        itemInquiryModule.syncModules = arrayListOf()
        itemInquiryModule.syncTracking = true
        itemInquiryModule.sortId = ids.indexOf(itemInquiryModule.id.toString())

        //Physical Inventory
        val physicalInventoryModule = Struct_Module()
        physicalInventoryModule.id = 8
        physicalInventoryModule.nameModule = context.getString(R.string.physicalInventory)
        physicalInventoryModule.security = "Physical Inventory"
        physicalInventoryModule.iconModule = R.drawable.icon_module_physical_inventory
        physicalInventoryModule.iconModuleAdv = R.drawable.physical_icon
        physicalInventoryModule.bundle = getBundle(arrayOf("Module"), arrayOf("PhysicalInventory"))
        physicalInventoryModule.syncModules = arrayListOf()
        physicalInventoryModule.confirmPendingTransactions = -1
        // When isFuturoFood is true both Physical Inventory and Move Inventory open
        // InventoryActivity and are told apart by their bundles.
        physicalInventoryModule.activityTo =
            if (!isFuturoFood) Inventory_Activity::class.java else InventoryActivity::class.java
        physicalInventoryModule.sortId = ids.indexOf(physicalInventoryModule.id.toString())

        //Move Inventory
        val moveInventoryModule = Struct_Module()
        moveInventoryModule.id = 9
        moveInventoryModule.nameModule = context.getString(R.string.move_inventory)
        moveInventoryModule.security = "Move Inventory"
        moveInventoryModule.iconModule = R.drawable.icon_module_move_inventory
        moveInventoryModule.iconModuleAdv = R.drawable.move_icon
        moveInventoryModule.confirmPendingTransactions = 3
        moveInventoryModule.bundle = getBundle(arrayOf("Module"), arrayOf("MoveInventory"))
        // Put after getBundle so the bundle carries both the "Module" string and
        // localInventoryTypeId; Scrap Inventory and Truck Return reuse MoveInventoryActivity with
        // 8 and 2.
        moveInventoryModule.bundle.putInt("localInventoryTypeId", 3)
        // Unlike the other modules, which get an empty list, Move Inventory sets syncModules to
        // null, so readers of this field must allow null.
        moveInventoryModule.syncModules = null
        moveInventoryModule.syncTracking = true
        // Outside the isFuturoFood case this module opens MoveInventoryActivity, the same screen
        // Scrap Inventory and Truck Return use.
        moveInventoryModule.activityTo =
            if (!isFuturoFood) MoveInventoryActivity::class.java else InventoryActivity::class.java
        moveInventoryModule.sortId = ids.indexOf(moveInventoryModule.id.toString())

        //Load Truck
        val loadTruckModule = Struct_Module()
        loadTruckModule.id = 10
        loadTruckModule.nameModule = context.getString(R.string.load_truck)
        loadTruckModule.security = "Load Truck"
        loadTruckModule.iconModule = R.drawable.icon_module_load_truck
        loadTruckModule.iconModuleAdv = R.drawable.icon_menu_load_truck
        loadTruckModule.confirmPendingTransactions = -1
        loadTruckModule.activityTo = LoadTruckActivity::class.java
        loadTruckModule.bundle = getBundle(arrayOf("Module"), arrayOf("LoadTruck"))
        loadTruckModule.syncModules = arrayListOf()
        loadTruckModule.sortId = ids.indexOf(loadTruckModule.id.toString())

        //Unload Truck
        val unloadTruckModule = Struct_Module()
        unloadTruckModule.id = 11
        unloadTruckModule.nameModule = context.getString(R.string.unloadTruck)
        unloadTruckModule.security = "Unload Truck"
        unloadTruckModule.iconModule = R.drawable.icon_module_unload
        unloadTruckModule.iconModuleAdv = R.drawable.unloadt_icon
        // Only Move Inventory (3) and Unload Truck (4) set confirmPendingTransactions to something
        // other than -1.
        unloadTruckModule.confirmPendingTransactions = 4
        unloadTruckModule.activityTo = UnloadTruckActivity::class.java
        unloadTruckModule.bundle = getBundle(arrayOf("Module"), arrayOf("UnLoadTruck"))
        unloadTruckModule.syncModules = arrayListOf()
        unloadTruckModule.sortId = ids.indexOf(unloadTruckModule.id.toString())

        //Production
        val productionModule = Struct_Module()
        productionModule.id = 12
        productionModule.nameModule = context.getString(R.string.production)
        productionModule.security = "Production"
        productionModule.iconModule = R.drawable.icon_module_production
        productionModule.iconModuleAdv = R.drawable.production
        productionModule.confirmPendingTransactions = -1
        productionModule.activityTo = ProductionActivity::class.java
        productionModule.bundle = Bundle()
        productionModule.syncModules = arrayListOf()
        productionModule.sortId = ids.indexOf(productionModule.id.toString())

        //Transactions
        val transactionModule = Struct_Module()
        transactionModule.id = 13
        transactionModule.nameModule = context.getString(R.string.transactions)
        transactionModule.security = "Transaction"
        transactionModule.iconModule = R.drawable.icon_module_transaction
        transactionModule.iconModuleAdv = R.drawable.transactions_icon
        transactionModule.confirmPendingTransactions = -1
        transactionModule.activityTo = TransactionActivity::class.java
        transactionModule.bundle = Bundle()
        // Transactions is the only module here given a hasBadge value.
        transactionModule.hasBadge = 6
        transactionModule.syncModules = arrayListOf()
        transactionModule.sortId = ids.indexOf(transactionModule.id.toString())

        //Label Printing
        val printLabelModule = Struct_Module()
        printLabelModule.id = 14
        printLabelModule.nameModule = context.getString(R.string.printLabelMenu)
        printLabelModule.security = "Printing Label"
        printLabelModule.iconModule = R.drawable.icon_module_print_label
        printLabelModule.iconModuleAdv = R.drawable.print_label
        printLabelModule.confirmPendingTransactions = -1
        printLabelModule.activityTo = PickTicketActivity::class.java
        printLabelModule.bundle = getBundle(arrayOf("Module"), arrayOf("PRINT LABEL"))
        printLabelModule.syncModules = arrayListOf()
        printLabelModule.sortId = ids.indexOf(printLabelModule.id.toString())

        //Scrap Inventory
        val scrapInventory = Struct_Module()
        scrapInventory.id = 15
        scrapInventory.nameModule = context.getString(R.string.scrapInventory)
        scrapInventory.security = "Scrap Inventory"
        scrapInventory.iconModule = R.drawable.icon_module_scrap
        scrapInventory.iconModuleAdv = R.drawable.icon_scrap
        scrapInventory.confirmPendingTransactions = -1
        scrapInventory.activityTo = MoveInventoryActivity::class.java
        scrapInventory.bundle = getBundle(arrayOf("Module"), arrayOf("ScrapInventory"))
        scrapInventory.bundle.putInt("localInventoryTypeId", 8)
        scrapInventory.syncModules = arrayListOf()
        scrapInventory.syncTracking = true
        scrapInventory.sortId = ids.indexOf(scrapInventory.id.toString())

        //Truck Return
        val truckReturn = Struct_Module()
        truckReturn.id = 16
        truckReturn.nameModule = context.getString(R.string.truckReturn)
        truckReturn.security = "Truck Return"
        truckReturn.iconModule = R.drawable.icon_module_unload
        truckReturn.iconModuleAdv = R.drawable.unloadt_icon
        truckReturn.confirmPendingTransactions = -1
        truckReturn.activityTo = MoveInventoryActivity::class.java
        truckReturn.bundle = getBundle(arrayOf("Module"), arrayOf("TruckReturn"))
        truckReturn.bundle.putInt("localInventoryTypeId", 2)
        truckReturn.syncModules = arrayListOf()
        truckReturn.syncTracking = true
        truckReturn.sortId = ids.indexOf(truckReturn.id.toString())

        // Each module is added only if hasPermission accepts its security string; insertion order
        // follows the checks, and sortModules decides the final order.
        if (hasPermission(pickingModule.security)) {
            listModules.add(pickingModule)
        }

        if (hasPermission(pickingTicket.security)) {
            listModules.add(pickingTicket)
        }

        if (hasPermission(pickPackModule.security)) {
            listModules.add(pickPackModule)
        }

        if (hasPermission(pickPackService.security)) {
            listModules.add(pickPackService)
        }

        if (hasPermission(receiveModule.security)) {
            listModules.add(receiveModule)
        }

        if (hasPermission(receiveModuleReview.security)) {
            listModules.add(receiveModuleReview)
        }

        if (hasPermission(itemInquiryModule.security)) {
            listModules.add(itemInquiryModule)
        }

        if (hasPermission(physicalInventoryModule.security)) {
            listModules.add(physicalInventoryModule)
        }

        if (hasPermission(moveInventoryModule.security)) {
            listModules.add(moveInventoryModule)
        }

        if (hasPermission(loadTruckModule.security)) {
            listModules.add(loadTruckModule)
        }

        if (hasPermission(unloadTruckModule.security)) {
            listModules.add(unloadTruckModule)
        }

        if (hasPermission(transactionModule.security)) {
            listModules.add(transactionModule)
        }

        if (hasPermission(printLabelModule.security)) {
            listModules.add(printLabelModule)
        }

        if (hasPermission(scrapInventory.security)) {
            listModules.add(scrapInventory)
        }

        if (hasPermission(truckReturn.security)) {
            listModules.add(truckReturn)
        }

        // Sorting is done by the sortModules extension on the collected list; the sortId values
        // set above are what the config order contributes.
        val listModulesSort = listModules.sortModules()

        // The first module after sorting is marked selected; an empty list, when the user has no
        // permissions, is returned with nothing selected.
        if (listModulesSort.isNotEmpty()) {
            listModulesSort[0].isSelected = true
        }
        return listModulesSort
    }

    private fun initNotifications() {
        val timeDifferenceFromDays =
            if (lastDateOfVerificationOfNotifications != null) abs(
                getDayDifferenceFromDate(
                    lastDateOfVerificationOfNotifications!!
                )
            ) else null
        if (timeDifferenceFromDays != null && abs(timeDifferenceFromDays) >= numberOfDaysToVerifyNotifications) {
            val daysLeftUntilEndOfNextMonth by lazy { daysLeftUntilEndOfNextMonth() }
            val qtyItemsCloseToExpirationDate =
                MainDBHelper.getQtyItemsCloseToExpirationDate(daysLeftUntilEndOfNextMonth)
            if (qtyItemsCloseToExpirationDate > 0) {
                notificationDashboards.add(
                    NotificationDashboard(
                        qtyNotification = qtyItemsCloseToExpirationDate.toString(),
                        descriptionNotification = "Items close to Expiration",
                        typeNotificationId = TypeNotification.EXPIRATION_DATE
                    )
                )
            }
        }
    }

    /**
     * Keeps the in-memory value and the stored config under "lastDateCheckNotification" in step,
     * using the key and format read at construction.
     */
    private fun setLastDateCheckNotification(newDate: Date) {
        lastDateOfVerificationOfNotifications =
            DateConvert.dateToStringWithFormat(newDate, "dd/MM/yyyy HH:mm:ss")
        //actualizar el tiempo de la ultima notificacion hecha.
        val structConfig = Struct_Config()
        structConfig.name = "lastDateCheckNotification"
        structConfig.setValue(lastDateOfVerificationOfNotifications)
        MainDBHelper.insertOrUpdateSpecificConfig(structConfig)
    }

    //region functions
    private fun getDayDifferenceFromDate(stringDate: String): Long {
        // dateBefore minus now is negative for past dates, which is why callers take abs of the
        // result.
        val dateBefore =
            DateConvert.stringToDateWithFormat(stringDate, "dd/MM/yyyy HH:mm:ss", Date())
        val dateNow = Date()
        val diff = dateBefore.time - dateNow.time
        // Integer division truncates toward zero: a date 36 hours ago gives -129,600,000 ms /
        // 86,400,000 = -1, not -2.
        return diff / (24 * 60 * 60 * 1000)//devolver un valor en dias.
    }

    private fun daysLeftUntilEndOfNextMonth(): Int {
        val calendarCurrent = Calendar.getInstance()
        // add(MONTH, 1) pins an out-of-range day, so January 31 becomes the end of February, and
        // the day is then set to that month's last day; the time of day stays that of now.
        val endOfNextMonth = Calendar.getInstance().apply {
            add(Calendar.MONTH, 1)
            set(Calendar.DAY_OF_MONTH, this.getActualMaximum(Calendar.DAY_OF_MONTH))
        }
        // Example: on January 15 at 10:00 in a non-leap year the target is February 28 at 10:00,
        // giving 44 days; division truncates any part day.
        val daysLeft = (endOfNextMonth.timeInMillis - calendarCurrent.timeInMillis) / (
                1000 * 60 * 60 * 24)
        return daysLeft.toInt()
    }

    /**
     * ArrayList.remove drops only the first element equal to the argument and leaves the list
     * unchanged if none matches, yet the check time is saved either way.
     */
    fun removeNotification(notificationDashboard: NotificationDashboard) {
        notificationDashboards.remove(notificationDashboard)
        // Saves now as the last check time, so the stored date moves forward whenever any
        // notification is dismissed.
        setLastDateCheckNotification(Date())
    }

    /**
     * The tasks parameter shadows the tasks field; counting uses only the argument.
     */
    fun updateDescriptionModules(
        tasks: ArrayList<TaskDashboard>,
        context: Context
    ) {
        // An empty list skips the reset, so the counts from the previous call are reused for the
        // descriptions below.
        if (tasks.size > 0) {
            newPickTicketsQty = 0
            newPickAndPackQty = 0
            poPendingQty = 0

            tasks.forEach {
                // Only statuses 1 and 2 count as open. Example: tasks (status 1, type 1), (2, 1),
                // (3, 1), (2, 3) give newPickTicketsQty 2 and poPendingQty 1; the completed one is
                // ignored.
                if (it.taskStatusId == 1 || it.taskStatusId == 2) {
                    if (it.taskTypeId == 1) {
                        newPickTicketsQty++
                    }
                    if (it.taskTypeId == 2) {
                        newPickAndPackQty++
                    }
                    if (it.taskTypeId == 3) {
                        poPendingQty++
                    }
                }
            }
        }

        // Read from the database on every call, independent of the task list.
        val qtyItemsReceive = MainDBHelper.getAllItemsCount()

        // A zero count gives an empty string, which clears any description set on an earlier call.
        val descriptionPickTicket =
            if (newPickTicketsQty > 0) String.format(
                Locale.getDefault(), "%d %s",
                newPickTicketsQty,
                context.getString(R.string.pendingTicket)
            ) else ""

        val descriptionPickAndPack =
            if (newPickAndPackQty > 0) String.format(
                Locale.getDefault(), "%d %s",
                newPickAndPackQty,
                context.getString(R.string.pendingTicket)
            ) else ""

        val descriptionPoPending =
            if (poPendingQty > 0) String.format(
                Locale.getDefault(), "%d %s",
                poPendingQty,
                context.getString(R.string.pendingPo)
            ) else ""

        val descriptionItemInquiry = if (qtyItemsReceive > 0) String.format(
            Locale.getDefault(), "%d %s", qtyItemsReceive,
            context.getString(R.string.stockedItems)
        ) else ""


        // Ids 2, 3, 5 and 7 are the Pick Ticket, Pick and Pack, Receive and Item Inquiry modules
        // built in getModules; modules without permission are absent and their description is
        // skipped.
        setDescriptionModule(2, descriptionPickTicket)
        setDescriptionModule(3, descriptionPickAndPack)
        setDescriptionModule(5, descriptionPoPending)
        setDescriptionModule(7, descriptionItemInquiry)
    }
}
