/*
 * Loads trucks, invoices, invoice items and item storages from a server by posting JSON requests
 * through AppMgr, and turns each reply into a list that screens observe through LiveData. Each
 * request method builds a body with the session token, a source name and an element array of
 * parameterName/parameterValue pairs, and sends cContactId first whenever it sends parameters. The
 * callback maps the JSON array into model objects, with Gson or by hand, and posts the result to
 * the matching LiveData. On a non-200 reply the callback shows the error; for trucks, invoices and
 * items it also posts an empty list, so observers still get a result. filterStops and
 * filterSummaryItems work on lists passed in by the caller (filterSummaryItems also posts the
 * summary totals), and getInvoicesIdToDeliver reads the current invoices value.
 */
package com.nortevik.wms.viewmodels

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.gson.Gson
import com.nortevik.wms.MainLogic.AppMgr
import com.nortevik.wms.model.Struct_Dropdown
import com.nortevik.wms.model.Struct_Item
import com.nortevik.wms.model.Struct_Stop
import com.nortevik.wms.model.Struct_cTruck
import com.nortevik.wms.model.pickTicket.Struct_Order
import com.nortevik.wms.utils.DateConvert
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class TruckViewModel : ViewModel() {

    /**
     * Created on first access. postValue may be called off the main thread and delivers on the
     * main thread; if several posts arrive before that runs, only the last one is delivered.
     */
    val trucks: MutableLiveData<ArrayList<Struct_cTruck>> by lazy { MutableLiveData() }

    /**
     * Receives invoices only for a nonzero truck id, because truck id 0 results go to
     * invoicesWithOutAssign; getInvoicesIdToDeliver reads this list.
     */
    val invoices: MutableLiveData<ArrayList<Struct_Order>> by lazy { MutableLiveData() }

    var itemsTruckReturnList: ArrayList<Struct_Item> = ArrayList()

    val invoicesWithOutAssign: MutableLiveData<ArrayList<Struct_Order>> by lazy { MutableLiveData() }

    /**
     * Replaced as a whole by requestAllItems, and set to an empty list on a non-200 reply.
     */
    val items: MutableLiveData<ArrayList<Struct_Item>> by lazy { MutableLiveData() }
    /**
     * Filled only by requestAllStorages and only when the reply has at least one entry, so in
     * every other case the earlier value stays.
     */
    val itemStorages: MutableLiveData<ArrayList<Struct_Dropdown>> by lazy { MutableLiveData() }

    var truckCurrent = Struct_cTruck()
    var invoiceCurrent = Struct_Order()

    /**
     * Set by filterSummaryItems: the weight is summed before the onlyLoaded filter, while the line
     * count is taken after it.
     */
    var summaryTotalWeight = MutableLiveData<Double>()
    var summaryTotalLines = MutableLiveData<Int>()

    /**
     * Parsed once, on first access, from the config value with default "0"; a later config change
     * is not seen by this instance.
     */
    val cContactId: Int by lazy {
        Integer.parseInt(
            AppMgr.getConfigValue(
                "cContactId", "0"
            )
        )
    }
    val userId: Int by lazy {
        Integer.parseInt(
            AppMgr.getConfigValue(
                "userId", "0"
            )
        )
    }
    val tenantId: String by lazy { AppMgr.getConfigValue("tenantId", "") }
    val routeSyncServer: Boolean by lazy { AppMgr.isConfigActive("RouteSyncServer", false) }

    fun requestAllTrucks(context: Context) {
        // The body carries the token, a source that names the server query and an element array of
        // name/value parameter objects; here only cContactId is sent.
        val jParams = JSONObject()
        val ar = JSONArray()

        var jsonObject = JSONObject()
        jsonObject.put("parameterName", "cContactId")
        jsonObject.put("parameterValue", cContactId)
        ar.put(jsonObject)

        jParams.put("source", "app_wms_load_truck")
        jParams.put("token", AppMgr.token)
        jParams.put("element", ar)
        println(ar)

        AppMgr.performCommonPostWithCallbackRequest({ response: String?, httpCode: Int, errorMessage: String?, _: String? ->
            if (httpCode != 200) {
                AppMgr.showMessageError(httpCode, errorMessage, context)
                trucks.postValue(ArrayList<Struct_cTruck>())
                return@performCommonPostWithCallbackRequest
            }
            // Each element is read as text and mapped by Gson onto Struct_cTruck, with a new Gson
            // built for every element.
            val trucksArray = JSONArray(response)
            val trucksList = ArrayList<Struct_cTruck>()
            var n = 0
            val max = trucksArray.length()
            while (n < max) {

                val truckItem: Struct_cTruck = Gson().fromJson(
                    trucksArray.getString(n),
                    Struct_cTruck::class.java
                )
                trucksList.add(truckItem)
                n++
            }
            trucks.postValue(trucksList)
        }, jParams)
    }

    /**
     * typeId is only passed on to the server; truckId is passed on as well and also decides which
     * LiveData receives the result.
     */
    fun requestAllInvoices(context: Context, truckId: Int, typeId: Int) {
        val jParams = JSONObject()
        val ar = JSONArray()

        var jsonObject = JSONObject()
        jsonObject.put("parameterName", "cContactId")
        jsonObject.put("parameterValue", cContactId)
        ar.put(jsonObject)

        jsonObject = JSONObject()
        jsonObject.put("parameterName", "cTruckId")
        jsonObject.put("parameterValue", truckId)
        ar.put(jsonObject)

        jsonObject = JSONObject()
        jsonObject.put("parameterName", "typeId")
        jsonObject.put("parameterValue", typeId)
        ar.put(jsonObject)

        jParams.put("source", "app_wms_load_truck_invoice")
        jParams.put("token", AppMgr.token)
        jParams.put("element", ar)
        println(ar)

        AppMgr.performCommonPostWithCallbackRequest({ response: String?, httpCode: Int, errorMessage: String?, _: String? ->
            if (httpCode != 200) {
                AppMgr.showMessageError(httpCode, errorMessage, context)
                // Only invoices gets the empty list on failure, even when truckId is 0, so
                // invoicesWithOutAssign keeps its last value in that case.
                invoices.postValue(ArrayList<Struct_Order>())
                return@performCommonPostWithCallbackRequest
            }
            val trucksArray = JSONArray(response)

            val invoicesList = ArrayList<Struct_Order>()

            var n = 0
            val max = trucksArray.length()
            while (n < max) {
                val truckItem: Struct_Order = Gson().fromJson(
                    trucksArray.getString(n),
                    Struct_Order::class.java
                )

                // The three dates arrive as yyyy-MM-dd'T'HH:mm:ss text and are rewritten in place
                // as MM/dd/yyyy before the list is posted.
                truckItem.dueDate = DateConvert.stringToStringWithFormat(
                    truckItem.dueDate,
                    "yyyy-MM-dd'T'HH:mm:ss",
                    "MM/dd/yyyy"
                )
                truckItem.shipDate = DateConvert.stringToStringWithFormat(
                    truckItem.shipDate,
                    "yyyy-MM-dd'T'HH:mm:ss",
                    "MM/dd/yyyy"
                )
                truckItem.invoiceDate = DateConvert.stringToStringWithFormat(
                    truckItem.invoiceDate,
                    "yyyy-MM-dd'T'HH:mm:ss",
                    "MM/dd/yyyy"
                )

                invoicesList.add(truckItem)
                n++
            }
            // Truck id 0 means invoices not yet assigned to any truck
            if (truckId == 0) {
                invoicesWithOutAssign.postValue(invoicesList)
            } else {
                invoices.postValue(invoicesList)
            }
        }, jParams)
    }

    /**
     * invoiceId is sent as a single value under the parameter name cInvoiceIds.
     */
    fun requestAllItems(context: Context, truckId: Int, invoiceId: Int) {
        val jParams = JSONObject()
        val ar = JSONArray()

        var jsonObject = JSONObject()
        jsonObject.put("parameterName", "cContactId")
        jsonObject.put("parameterValue", cContactId)
        ar.put(jsonObject)

        jsonObject = JSONObject()
        jsonObject.put("parameterName", "cTruckId")
        jsonObject.put("parameterValue", truckId)
        ar.put(jsonObject)

        jsonObject = JSONObject()
        jsonObject.put("parameterName", "cInvoiceIds")
        jsonObject.put("parameterValue", invoiceId)
        ar.put(jsonObject)

        jParams.put("source", "app_wms_load_truck_invoice_detail")
        jParams.put("token", AppMgr.token)
        jParams.put("element", ar)

        AppMgr.performCommonPostWithCallbackRequest({ response: String?, httpCode: Int, errorMessage: String?, _: String? ->
            if (httpCode != 200) {
                AppMgr.showMessageError(httpCode, errorMessage, context)
                items.postValue(ArrayList<Struct_Item>())
                return@performCommonPostWithCallbackRequest
            }
            val productsArray = JSONArray(response)
            val productsList = ArrayList<Struct_Item>()
            var n = 0
            val max = productsArray.length()
            while (n < max) {
                val productItem: Struct_Item = Gson().fromJson(
                    productsArray.getString(n),
                    Struct_Item::class.java
                )
                productsList.add(productItem)
                n++
            }
            items.postValue(productsList)
        }, jParams)
    }

    /**
     * No parameters are sent: element is an empty array.
     */
    fun requestAllStorages(context: Context) {
        val storagesList = ArrayList<Struct_Dropdown>()

        val jParams = JSONObject()
        try {
            val jsonArray = JSONArray()
            jParams.put("token", AppMgr.token)
            jParams.put("source", "wms_get_item_storage")
            jParams.put("element", jsonArray)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        println("JSON-STORAGE:${jParams.optJSONArray("element")}")

        AppMgr.performCommonPostWithCallbackRequest({ response: String?, httpCode: Int, errorMessage: String?, _: String? ->
            if (httpCode != 200) {
                AppMgr.showMessageError(httpCode, errorMessage, context)
                return@performCommonPostWithCallbackRequest
            }
            try {
                val jsonArrayStorage = JSONArray(response)
                if (jsonArrayStorage.length() > 0) {
                    for (i in 0 until jsonArrayStorage.length()) {
                        val jsonCarrier =
                            jsonArrayStorage.getJSONObject(i)

                        val obj =
                            Struct_Dropdown()
                        // getInt and getString throw JSONException when a key is missing; the
                        // catch below then drops the whole reply, because the list is posted only
                        // after the loop ends.
                        obj.ValueID = jsonCarrier.getInt("cItemStorageId")
                        obj.Description = jsonCarrier.getString("ItemStorage")

                        // Entries without a valid id are normalized to 0 and put first
                        if (obj.ValueID <= 0) {
                            obj.ValueID = 0
                            // Each such entry is inserted at index 0, so when there are several of
                            // them, the last one read comes first.
                            storagesList.add(0, obj)
                        } else {
                            storagesList.add(obj)
                        }
                    }
                    itemStorages.postValue(storagesList)
                }
            } catch (err: JSONException) {
                err.printStackTrace()
            }
        }, jParams)
    }

    /**
     * The first invoice of each account supplies the stop's number, name, address and sort id;
     * later invoices of that account add nothing. Example: accounts A sort 2, B sort 0 stop "10",
     * C sort 1 and D sort 0 stop "9" give C, A, B, D, since stop numbers compare as text.
     */
    fun filterStops(invoices: ArrayList<Struct_Order>): ArrayList<Struct_Stop> {
        val stopsList = ArrayList<Struct_Stop>()
        // One stop per account
        invoices.forEach { invoice ->
            val itemF = stopsList.filter { st -> st.accountId == invoice.cAccountId }
            if (itemF.isEmpty()) {
                val stopItem = Struct_Stop()
                stopItem.accountId = invoice.cAccountId
                // A null stop number becomes an empty string, which sorts before any other text.
                stopItem.stopNumber = invoice.stopNo ?: ""
                stopItem.accountName = invoice.accountName
                stopItem.accountAddress = invoice.shipToAddress
                stopItem.sortId = invoice.sortId
                stopsList.add(stopItem)
            }
        }
        // Stops with a sort id come first by sort id, the rest follow by stop number
        val sortedStopsDest = ArrayList<Struct_Stop>(stopsList.filter { s -> s.sortId != 0 })
        val sortDescStops = ArrayList<Struct_Stop>(stopsList.filter { s -> s.sortId == 0 })
        if (sortedStopsDest.size > 1) {
            // sortBy is stable, so stops with equal keys keep the order of their first invoice.
            sortedStopsDest.sortBy { s -> s.sortId }
        }
        if (sortDescStops.size > 1) {
            sortDescStops.sortBy { s -> s.stopNumber ?: "" }
        }
        sortedStopsDest.addAll(sortDescStops)
        return sortedStopsDest
    }

    /**
     * Matching lines are summed into a copy of the first input object of that item and unit, so
     * the caller's own items keep their totals and can be filtered again. For example, two lines
     * of item 7, unit 1, with quantity 3 and 2 give one line of 5.
     */
    fun filterSummaryItems(items: ArrayList<Struct_Item>, storageId: Int, onlyLoaded: Boolean): ArrayList<Struct_Item> {
        val productsList = ArrayList<Struct_Item>()
        var totalWeight = 0.0
        // A negative storage id keeps items of every storage; lines of the same item and unit are merged
        items.forEach { item ->
            if (storageId < 0 || item.itemStorageId == storageId) {
                // Lines match on item id and unit type only. Lines that differ in anything else,
                // such as storage when storageId is negative, are merged into the first one found.
                val itemF =
                    productsList.filter { it.itemId == item.itemId && it.cUnitTypeId == item.cUnitTypeId }
                if (itemF.isNotEmpty()) {
                    // Only the copy held in productsList changes; the summed fields are the weight
                    // and the three quantities.
                    itemF[0].totalWeight += item.totalWeight
                    itemF[0].quantity += item.quantity
                    itemF[0].newQty += item.newQty
                    itemF[0].oldQty += item.oldQty
                } else {
                    productsList.add(item.copy())
                }
                // Example: the storage matches two lines weighing 4.0 and 6.0 whose newQty values
                // sum to 0; with onlyLoaded true, the posted weight is 10.0 while the posted line
                // count is 0.
                totalWeight += item.totalWeight
            }
        }

        val arrayList = if (onlyLoaded) {
            // newQty is tested on the merged sum, so lines of one item and unit with newQty 2 and
            // -2 are dropped together.
            ArrayList<Struct_Item>(productsList.filter { it.newQty > 0 })
        } else {
            productsList
        }

        // Posted before sorting; the sort does not change the count.
        summaryTotalWeight.postValue(totalWeight)
        summaryTotalLines.postValue(arrayList.size)

        if (arrayList.size > 1) {
            arrayList.sortBy { s -> s.itemName }
        }
        return arrayList
    }

    /**
     * Joins with commas the invoiceId of every invoice with cLoadTruckId 0 in the current invoices
     * value. For example, ids 12 and 15 give "12,15", and a null or empty list gives an empty
     * string.
     */
    fun getInvoicesIdToDeliver(): String {
        val strBuilder = StringBuilder()
        invoices.value?.forEach { invoice: Struct_Order ->
            if (invoice.cLoadTruckId == 0) {
                if (strBuilder.isNotEmpty()) {
                    strBuilder.append(",")
                }
                strBuilder.append(invoice.invoiceId)
            }
        }
        return strBuilder.toString()
    }
}
