/*
 * Runs fulfillment for every order on the current pick ticket, one order at a time, and shows each
 * order's result in a list. startSyncOrders builds the order list from the ticket detail plus
 * hierarchy orders not already in it, then processFulFill handles orders[index]. Each order
 * finishes either at once (already invoiced) or in the network callback; both paths update that
 * row and call nextOrder, so only one request is in flight at a time. Past the last order, the
 * back arrow and the call-to-action button appear. actionBack posts an empty "FUL_FILL_RESULT"
 * result and removes this fragment.
 */
package com.nortevik.wms.fragments.pickticket

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.GsonBuilder
import com.nortevik.wms.MainLogic.AppMgr
import com.nortevik.wms.R
import com.nortevik.wms.adapter.pickTicket.OrderFulFillAdapter
import com.nortevik.wms.databinding.FragmentFulFillBinding
import com.nortevik.wms.model.ItemOrderFulFill
import com.nortevik.wms.model.ItemOrderTrackingFulFill
import com.nortevik.wms.model.StatusRequest
import com.nortevik.wms.model.pickTicket.Struct_Order
import com.nortevik.wms.viewmodels.PickTicketViewModel
import java.util.Locale
import org.json.JSONObject

class FulFillFragment : Fragment() {

    private var _binding: FragmentFulFillBinding? = null
    /**
     * Throws if read before onCreateView assigns _binding.
     */
    private val binding get() = _binding!!
    /**
     * Replaced by a fresh copy in startSyncOrders and handed to the adapter through setData.
     */
    private var orders: ArrayList<Struct_Order> = ArrayList()
    /**
     * Position of the order being processed; also used as the adapter position when its row is
     * refreshed.
     */
    private var index: Int = 0
    /**
     * Scoped to the host activity, so currentPickTicket is whatever the activity last set.
     */
    private val viewModel:  PickTicketViewModel by activityViewModels()
    private lateinit var itemAdapter: OrderFulFillAdapter
    private lateinit var linearLayoutManager: LinearLayoutManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        arguments?.let {

        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentFulFillBinding.inflate(inflater, container, false)
        binding.toolbar.title = String.format(Locale.getDefault(), "FulFill PT#%d", viewModel.currentPickTicket.WMSPickId)
        binding.toolbar.setNavigationOnClickListener {
            actionBack()
        }
        // Hidden while syncing so the user cannot leave mid-run; processFulFill restores the icon
        // once all orders are done.
        binding.toolbar.navigationIcon = null

        itemAdapter = OrderFulFillAdapter(requireContext(), orders)
        binding.recyclerItems.adapter = itemAdapter
        linearLayoutManager = LinearLayoutManager(requireContext())
        binding.recyclerItems.layoutManager = linearLayoutManager
        binding.btnCallToAction.setOnClickListener {
            actionBack()
        }
        // Must run after itemAdapter and linearLayoutManager are assigned, because processFulFill
        // uses both.
        startSyncOrders()
        return binding.root
    }

    private fun startSyncOrders() {
        index = 0
        // detail is non-null asserted, so a ticket without detail throws here.
        orders = ArrayList(viewModel.currentPickTicket.detail!!)

        if (viewModel.currentPickTicket.pickListHierarchy.size > 0) {
            for (pt in viewModel.currentPickTicket.pickListHierarchy!!) {
                for (o in pt.orderInfo!!) {
                    // A hierarchy order is added only if no order with the same cOrderId is
                    // already listed, including ones added from earlier hierarchy tickets; added
                    // orders are tagged with their parent ticket's WMSPickId.
                    val ctrl = orders.any { q -> q.cOrderId == o.cOrderId }
                    if (!ctrl) {
                        o.WMSPickId = pt.WMSPickId
                        o.isOrderHierarchy = true
                        orders.add(o)
                    }
                }
            }
        }

        itemAdapter.setData(orders)
        processFulFill()
    }

    /**
     * For runs of already-invoiced orders this recurses through processFulFill synchronously, one
     * stack level per order.
     */
    private fun nextOrder() {
        ++index
        processFulFill()
    }

    private fun actionBack() {
        parentFragmentManager.setFragmentResult("FUL_FILL_RESULT",  Bundle())
        parentFragmentManager.beginTransaction().remove(this).commit()
    }

    private fun processFulFill() {
        if (index < orders.size) {
            val o = orders[index]

            // An order with no positive invoiceId needs a server request; otherwise it is marked
            // successful locally with a message built without a reference number.
            if (o.invoiceId <= 0)
                fulFillPickTicketWithId(o.WMSPickId, o)
            else {
                val t = o.orderFulFill
                t.invoiceId = o.invoiceId
                t.message = buildMessage(o, o.invoiceId, "")
                t.status = StatusRequest.SUCCESS
                itemAdapter.notifyItemChanged(index)
                // Keeps the updated row in view, placed 3 pixels from the top.
                linearLayoutManager.scrollToPositionWithOffset(index, 3)
                nextOrder()
            }
        } else {
            binding.toolbar.navigationIcon = ResourcesCompat.getDrawable(resources, R.drawable.outline_arrow_back_ios_new_24, null)
            binding.result.text = getString(R.string.syncCompleted)
            binding.btnCallToAction.visibility = View.VISIBLE
        }
    }

    private fun fulFillPickTicketWithId(pickTicketId: Int, order: Struct_Order) {
        val tablet = AppMgr.getIdUnique(requireActivity().contentResolver)
        val configuration = AppMgr.MainDBHelper.getSpecificConfig("cContactId")

        var jsonRequest = JSONObject()
        val header = JSONObject()

        try {
            header.put("WMSPickId", pickTicketId)
            header.put("cContacId", configuration.parameter)
            header.put("Device", tablet)
            header.put("VersionName",  "1.5.13")
            header.put("OrderId",  order.cOrderId)

            jsonRequest.put("token", AppMgr.token)
            jsonRequest.put("source", "app_wms_adv_fulfill_pick_ticket")
            jsonRequest.put("header", header)
        } catch (ex: java.lang.Exception) {
            ex.printStackTrace()
        }

        // index is read when the callback runs; it still points at this order because nextOrder is
        // only called after the current order completes.
        AppMgr.performSyncDataPost({ body, statusCode, _, _ ->
            var response: ArrayList<ItemOrderFulFill> = ArrayList()
            var iId = 0
            var refNumber = ""
            var message = ""

            // On any other status, iId stays 0 and message stays empty, so the row ends up FAILED
            // with the generic error text.
            if (statusCode == 200) {
                // Any failure while parsing still falls through to update the order row below.
                run parsing@{
                    var jsonResponse: JSONObject? = null
                    var tableRow: JSONObject? = null

                    try {
                        println(body)
                        // An empty body leaves the parse early; the order is then recorded as
                        // failed below.
                        if (body.isNullOrEmpty()) return@parsing
                        jsonResponse = JSONObject(body)

                        // Only the first row of "Table" is read, for InvoiceId and RefNumber;
                        // missing keys keep the defaults 0 and "".
                        if (jsonResponse!!.has("Table")) {
                            val ftable = jsonResponse!!.getJSONArray("Table")
                            if (ftable.length() > 0) {
                                tableRow = ftable.getJSONObject(0)
                            }

                            if (tableRow != null) {
                                if ( tableRow!!.has("InvoiceId")) {
                                    iId = tableRow!!.getInt("InvoiceId")
                                }
                                if ( tableRow!!.has("RefNumber")) {
                                    refNumber = tableRow!!.getString("RefNumber")
                                }
                            }
                        }
                    } catch (ex: Exception) {
                        ex.printStackTrace()
                        return@parsing
                    }

                    // A server "Message" wins; otherwise a local one is built, e.g. invoiceId 57
                    // and refNumber "R9" give the created text, then " #57", then a new line with
                    // the ref label and "R9".
                    if (tableRow != null) {
                        try {
                            message = if ( tableRow!!.has("Message")) {
                                tableRow!!.getString("Message")
                            } else buildMessage(order, iId, refNumber)
                        } catch (ex: Exception) {
                            message = ""
                            ex.printStackTrace()
                            return@parsing
                        }
                    }

                    try {
                        // "Table1" rows become the item list shown for this order. Each item's
                        // orderTrackingJson string is parsed again into its tracking lines.
                        if ( jsonResponse!!.has("Table1")) {
                            val ftable1 = jsonResponse!!.getJSONArray("Table1")
                            if (ftable1.length() > 0) {
                                val gson = GsonBuilder().create()
                                try {
                                    val array = gson.fromJson(
                                        ftable1.toString(),
                                        Array<ItemOrderFulFill>::class.java
                                    )
                                    response = ArrayList(array.toList())
                                } catch (ex: Exception) {
                                    ex.printStackTrace()
                                    return@parsing
                                }
                                try {
                                    for (ch in response) {
                                        val tracking = ch.orderTrackingJson
                                        if (tracking != null && tracking.length > 0) {
                                            val chTrack = gson.fromJson(
                                                tracking,
                                                Array<ItemOrderTrackingFulFill>::class.java
                                            )
                                            ch.itemLineTracking = ArrayList(chTrack.toList())
                                        }
                                    }
                                } catch (ex: Exception) {
                                    // A tracking parse failure stops tracking for the remaining
                                    // items but keeps the item list already parsed.
                                    ex.printStackTrace()
                                }
                            }
                        }
                    } catch (ex: Exception) {
                        ex.printStackTrace()
                    }
                }
            }

            // Saved on the order before the attach check, so a later run treats this order as
            // invoiced even if the UI is gone.
            if (iId > 0) order.invoiceId = iId
            // When detached, the row is not updated and nextOrder is not called, so the remaining
            // orders are not processed.
            if (!isAdded) return@performSyncDataPost

            val errorMessage: Int
            // Orders with cOrderTypeId 4 get the credit-memo failure text; all others get the
            // invoice one.
            if (order.cOrderTypeId == 4)
                errorMessage =  R.string.failedToCreateCreditMemo
            else errorMessage =  R.string.failedToCreateInvoice

            val t = order.orderFulFill
            t.invoiceId = iId
            t.refNumber = refNumber
            t.message = if (message.isEmpty()) getString(errorMessage) else message
            // Success depends only on a positive invoice id; a server message can still be shown
            // on a FAILED row.
            t.status = if (iId > 0) StatusRequest.SUCCESS else StatusRequest.FAILED
            t.items = response

            itemAdapter.notifyItemChanged(index)
            linearLayoutManager.scrollToPositionWithOffset(index, 3)
            nextOrder()

        }, jsonRequest)
    }

    /**
     * Picks the credit-memo or invoice created text by cOrderTypeId, then appends " #id" only for
     * a positive id and a ref line only for a non-empty refNumber.
     */
    private fun buildMessage(order: Struct_Order, invoiceId: Int, refNumber: String): String {
        val t1: Int = if (order.cOrderTypeId == 4) {
            R.string.creditMemoCreated
        } else {
            R.string.invoiceCreated
        }

        var message = getString(t1)
        if (invoiceId > 0)
            message += String.format(Locale.getDefault(), " #%d", invoiceId)

        if (refNumber.isNotEmpty())
            message += String.format("\n%s %s", getString(R.string.refNumberStr), refNumber)

        return message
    }

    companion object {

        /**
         * Creates the fragment with an empty arguments bundle; all its data comes from the shared
         * view model.
         */
        @JvmStatic
        fun newInstance() =
            FulFillFragment().apply {
                arguments = Bundle().apply {

                }
            }
    }
}
