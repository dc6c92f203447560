/*
 * Shows a truck's delivery stops as a list the user can rearrange, then sends the chosen stop
 * order to the server. It shares the activity-scoped TruckViewModel. renderStops builds the stops
 * from the view model's invoices and numbers them. The list is shown in a RecyclerView with an
 * ItemTouchHelper attached. On Done, actionDone numbers the stops again in the adapter's current
 * order and copies each stop number onto its invoices. syncMoveStop then posts those invoices and
 * goes back on HTTP 200.
 */
package com.nortevik.wms.fragments.truck

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import com.nortevik.wms.MainLogic.AppMgr
import com.nortevik.wms.adapter.loadtruck.MoveStopAdapter
import com.nortevik.wms.databinding.FragmentTruckMoveStopBinding
import com.nortevik.wms.model.Struct_Stop
import com.nortevik.wms.model.pickTicket.Struct_Order
import com.nortevik.wms.utils.DrawItemTouchHelper.SimpleItemTouchHelperCallback
import com.nortevik.wms.viewmodels.TruckViewModel
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

private const val TRUCK_ID = "TRUCK_ID"

/**
 * A simple [Fragment] subclass.
 * Use the [TruckMoveStopFragment.newInstance] factory method to
 * create an instance of this fragment.
 */
class TruckMoveStopFragment : Fragment() {
    private var truckId: Int? = null
    private var _binding: FragmentTruckMoveStopBinding? = null
    /**
     * Valid only between onCreateView and view teardown; reading it while _binding is null throws.
     */
    private val binding get() = _binding!!
    private val viewModel: TruckViewModel by activityViewModels()

    private lateinit var stopAdapter: MoveStopAdapter
    private lateinit var mItemTouchHelper: ItemTouchHelper
    private var callback: SimpleItemTouchHelperCallback? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // The truck id arrives as a string argument; a missing or non-numeric value leaves
            // truckId null.
            truckId = it.getString(TRUCK_ID)?.toIntOrNull()
        }

    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentTruckMoveStopBinding.inflate(inflater, container, false)

        binding.backMoveStops.setOnClickListener {actionBack()}
        binding.btnCancel.setOnClickListener {actionBack()}
        binding.btnDone.setOnClickListener {
            // If the view model holds no invoice list yet, tapping Done does nothing.
            viewModel.invoices.value?.let { invoices ->
                actionDone(stopAdapter.stops, invoices)
            }
        }

        // renderStops must run here so stopAdapter is initialised before the Done listener can
        // read it.
        renderStops()
        subscribeObservers()
        return binding.root
    }

    private fun syncMoveStop(context: Context, invoices: java.util.ArrayList<Struct_Order>){
        var jsonDataObject = JSONObject()
        try {
            jsonDataObject.put("token", AppMgr.token)
            jsonDataObject.put("source", "app_wms_put_load_truck")

            // ************************ HEADER ********************************
            val headerObject = JSONObject()
            headerObject.put("typeId", 1)

            jsonDataObject.put("header", headerObject)
            // ************************ DETAIL ********************************
            val detailObject = JSONObject()
            val jsonMoveStops = JSONArray()

            // Sends one entry per invoice, not per stop, with the stop number it was given by
            // assignStops.
            for (it in invoices){
                val jsonObject = JSONObject()
                jsonObject.put("cDeliveryTruckId", it.cTruckId)
                jsonObject.put("cInvoiceId", it.invoiceId)
                jsonObject.put("cOrderId", it.cOrderId)
                jsonObject.put("stopId", it.sortId)

                jsonMoveStops.put(jsonObject)
            }

            detailObject.put("MoveStop", jsonMoveStops)
            jsonDataObject.put("detail", detailObject)

        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }

        println("JSON-SYNC MOVE STOP:$jsonDataObject")

        // The progress indicator is dismissed at the end of the callback on both the success and
        // the error path.
        AppMgr.showProgressBar(requireActivity())
        AppMgr.performSyncDataPost(
            { result: String, statusCode: Int, message: String?, direction: String? ->
                if (statusCode == 200) {
                    try {
                        println(result)
                        actionBack()
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                } else AppMgr.showMessageError(
                    statusCode,
                    message,
                    context
                )
                AppMgr.dismissProgress()
            }, jsonDataObject
        )
    }


    private fun actionBack(){
        // Routes through the activity's back dispatcher, so it behaves like the system back
        // action.
        requireActivity().onBackPressedDispatcher.onBackPressed()
    }

    private fun actionDone(stops: ArrayList<Struct_Stop>, invoices: ArrayList<Struct_Order>){
        // Renumbering first matters because syncMoveStop reads sortId straight from the invoices.
        assignStops(stops, invoices)

        syncMoveStop(requireContext(), invoices)
    }

    /**
     * Numbers stops from 1 in list order and gives each invoice the number of the stop with the
     * same account. For example, stops [A, B] and invoices for accounts A, B, A get sortIds 1, 2,
     * 1. Invoices with no matching stop keep their old sortId, and if two stops share an account,
     * the later stop wins. The invoices list is changed in place, and it is the same list object
     * held by the view model.
     */
    private fun assignStops(stops:ArrayList<Struct_Stop>, invoices: ArrayList<Struct_Order>){
        var index = 0

        for (stop in stops){
            ++index
            stop.sortId = index

            for (i in invoices){
                if (i.cAccountId == stop.accountId){
                    i.sortId = stop.sortId
                }
            }
        }
    }

    private fun renderStops(){
        // The adapter starts with an empty list so it exists even when the view model has no
        // invoices.
        stopAdapter = MoveStopAdapter(requireContext(), ArrayList())

        viewModel.invoices.value?.let { invoices ->

            var stops = viewModel.filterStops(invoices)
            assignStops(stops, invoices)
            stopAdapter.stops = stops
        }

        binding.recyclerViewStops.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = stopAdapter
            // With no item animator, moving or updating rows runs no change animations.
            itemAnimator = null
        }

        // The callback is built on the adapter, so touch gestures act on the same stops list that
        // actionDone later reads.
        callback = SimpleItemTouchHelperCallback(stopAdapter)
        mItemTouchHelper = ItemTouchHelper(callback!!)
        mItemTouchHelper.attachToRecyclerView(binding.recyclerViewStops)
    }

    private fun subscribeObservers(){}

    companion object {
        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         *
         * @return A new instance of fragment TruckMoveStopFragment.
         */
        @JvmStatic
        fun newInstance(truckId: String) =
            TruckMoveStopFragment().apply {
                arguments = Bundle().apply {
                    putString(TRUCK_ID, truckId)

                }
            }
    }
}
