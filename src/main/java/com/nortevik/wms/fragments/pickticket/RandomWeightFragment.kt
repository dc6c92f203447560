/*
 * A fragment that lists the active random-weight entries for one item, optionally narrowed to one
 * order and one tracking line, and lets the user add a weight (from scanned UPC data or the
 * keypad) or deactivate one. setData stores the item, order id and tracking line on the fragment.
 * It then either queues createDetailRandomWeight for UPC data with positive pounds or refreshes
 * the screen through updateInfo. Adding and deleting both change the shared Struct_Item in place,
 * save it through MainDBHelper, and then call updateInfo. actionBack sends an "RW" result and
 * hides the fragment instead of removing it.
 */
package com.nortevik.wms.fragments.pickticket

import android.app.Dialog
import android.content.res.ColorStateList
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ScrollView
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.nortevik.wms.MainLogic.AppMgr
import com.nortevik.wms.R
import com.nortevik.wms.adapter.pickTicket.RandomWeightAdapter
import com.nortevik.wms.databinding.FragmentRandomWeightBinding
import com.nortevik.wms.fragments.utils.KeypadFragment
import com.nortevik.wms.model.Struct_DetailRandomWeight
import com.nortevik.wms.model.Struct_Item
import com.nortevik.wms.model.Traking.Struct_TagTracking
import com.nortevik.wms.model.UpcData
import com.nortevik.wms.utils.toDecimalAccuracy
import com.nortevik.wms.utils.toDecimalFormat
import com.nortevik.wms.viewmodels.PickTicketViewModel
import java.math.BigDecimal
import java.math.RoundingMode
import java.util.Locale

class RandomWeightFragment : Fragment() {

    /**
     * Activity-scoped view model. It supplies wmsAllowPickExtraQty for the quantity checks and the
     * WMSPickId used on every save.
     */
    private val sharedViewModel: PickTicketViewModel by activityViewModels()

    private var _binding: FragmentRandomWeightBinding? = null
    /**
     * Throws if used while _binding is null, which is why updateInfo checks _binding first:
     * setData can run before the view exists.
     */
    private val binding get() = _binding!!

    private lateinit var linearLayoutManager: LinearLayoutManager

    /**
     * Resolved in onCreateView and used only as the tint of the picked-quantity box.
     */
    private var colorRed = 0
    private var colorGreen = 0
    private var colorLightGrey = 0

    /**
     * When set, its cTagTrackingXrefId filters the list and is stamped on new entries; null acts
     * as -1, meaning no tracking filter.
     */
    var itemLineTracking: Struct_TagTracking? = null

    /**
     * -1 means no order filter and an item-wide summary; any other value scopes the list and
     * totals to that order.
     */
    private var orderId: Int = 0

    /**
     * Mutated in place by add and delete (counts, weights, entries), so the object handed to
     * setData sees every change.
     */
    var item = Struct_Item()
    private lateinit var itemAdapter: RandomWeightAdapter
    /**
     * Created once and then reused, so later openings only reconfigure and show it.
     */
    private var keypadFragment: KeypadFragment? = null

    /**
     * Holds the latest warning dialog so that a new warning can cancel the previous one first.
     */
    var dialog: Dialog? = null


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentRandomWeightBinding.inflate(inflater, container, false)

        colorRed = ResourcesCompat.getColor(resources, R.color.mainLightRedNortevik, null)
        colorGreen = ResourcesCompat.getColor(resources, R.color.mainGreenDarkNortevik, null)
        colorLightGrey = ResourcesCompat.getColor(resources, R.color.mainLightGreyNortevik, null)

        val context = requireContext()

        itemAdapter = RandomWeightAdapter(context, arrayListOf())
        // The row delete button opens a confirmation; nothing changes until the user confirms.
        itemAdapter.setBtnDeleteClickListener { randomWeight, _ ->
            deleteDetailRandomWeight(randomWeight)
        }

        linearLayoutManager = LinearLayoutManager(requireContext())

        with(binding) {

            closeLayoutDetailRW.setOnClickListener {
                actionBack()
            }

            addRWBtn.setOnClickListener {
                // The click reads the item and orderId fields at click time, so the values from
                // the latest setData are used.
                showKeypadItem(item, orderId)
            }

            listLayoutRW.adapter = itemAdapter
            listLayoutRW.layoutManager = linearLayoutManager
        }

        // Shows whatever setData stored before the view was built; without setData this is an
        // empty Struct_Item with order id 0.
        updateInfo(item, orderId)

        return binding.root
    }

    private fun updateInfo(item: Struct_Item, orderId: Int) {

        if (_binding == null) return


        val trackingId = itemLineTracking?.cTagTrackingXrefId ?: -1

        // For example, orderId 5 with trackingId -1 keeps active entries of order 5 from any
        // tracking line, while -1 and -1 keep every active entry.
        val tmpDetail = item.detailRandomWeight.filter {
            it.isActive == 1 && (it.cOrderId == orderId || orderId == -1) &&
                    (it.cTagTrackingXrefId == trackingId  || trackingId == -1)
        }

        // The adapter list is rebuilt from scratch on every refresh, so deactivated entries drop
        // out.
        itemAdapter.items.clear()
        itemAdapter.items.addAll(tmpDetail)
        itemAdapter.notifyDataSetChanged()

        binding.layoutListRW.visibility =
            if (tmpDetail.isNotEmpty()) View.VISIBLE else View.GONE

        // Posted so the scroll runs after the new rows are laid out, which brings the newest entry
        // into view.
        binding.scrollViewListRW.post {
            binding.scrollViewListRW.fullScroll(ScrollView.FOCUS_DOWN)
        }

        with(binding) {

            nameProductRW.text = item.itemName
            codeProductRW.text = item.itemCode
            unitTypeRW.text = item.unitTypeFormat
            labelGS128.text = item.upcCode
            // Cleared on every refresh; showKeypadItem reads this field as extraData when a keypad
            // weight arrives.
            extraDataRW.text = ""

            // Información de tracking
            itemLineTracking?.let { tracking ->
                tracking.trackingValues.find { it.cTagTrackingTypeId == 1 }?.let {
                    // Writes the value of tracking type 1 back into the tracking object's
                    // lotNumber, so the later lot warning sees the same value.
                    tracking.lotNumber = it.trackingValue
                }
                bin.text = tracking.cWarehouseLocation
                lot.text = tracking.lotNumber
                unitType.text = tracking.um.toString()
                inStock.text = String.format(
                    Locale.getDefault(),
                    "%s %s",
                    getString(R.string.inStockLabel),
                    tracking.quantity.toDecimalFormat()
                )
            } ?: run {
                bin.text = item.locationCode
                lot.text = ""
                unitType.text = item.unitTypeFormat
                inStock.text = String.format(
                    Locale.getDefault(),
                    "%s %s",
                    getString(R.string.inStockLabel),
                    item.qtyOnHand.toDecimalFormat()
                )
            }

            // Información de orden/trackingg
            var backGround = colorLightGrey

            if (orderId != -1) {
                // Información específica para orden
                orderIdRW.text = String.format(Locale.getDefault(), getString(R.string.orderNo), orderId)
                orderIdRW.visibility = View.VISIBLE

                // Only the first detail line for this order feeds the quantity, picked count and
                // colour.
                val listOrdersSelected = item.detail.filter { it.cOrderId == orderId }

                val order = listOrdersSelected.firstOrNull()
                if (order != null) {
                    qtyRW.text = String.format(Locale.getDefault(), "Qty: %s", order.quantity.toDecimalFormat())
                    qtyPickedRW.text = order.quantityPicked.toDecimalFormat()
                    // Order total: weights for this order across all tracking lines, formatted to
                    // two decimals.
                    totalWeightRW.text = String.format(
                        Locale.getDefault(),
                        "%s Lb",
                        item.getWeightRandomWeightByTracking(-1, orderId).toDecimalAccuracy(2)
                    )

                    // Stays grey while nothing is picked. It turns green on an exact match and red
                    // otherwise: quantity 10 with 10 picked gives green, with 4 picked gives red.
                    if (order.quantityPicked != 0.0) {
                        backGround = if (order.quantityPicked == order.quantity)
                            colorGreen else colorRed
                    }
                }
            } else {
                // Información general del item
                orderIdRW.visibility = View.GONE

                qtyRW.text = String.format(Locale.getDefault(), "Qty: %s", item.qtyRequired.toDecimalFormat())

                totalWeightRW.text = String.format(
                    Locale.getDefault(),
                    "%s Lb",
                    item.getWeightRandomWeightByTracking(trackingId, -1).toDecimalAccuracy(2)
                )

                // With a real tracking id, the picked figure is the tracking line's own count;
                // otherwise it is the item-wide count.
                if (trackingId > 0) {
                    itemLineTracking?.let {
                        qtyPickedRW.text = it.quantityPicked.toDecimalFormat()
                    }
                } else {
                    qtyPickedRW.text = item.qtyPicked.toDecimalFormat()
                }

                // The colour here always compares item-wide totals, even when a tracking line is
                // shown.
                if (item.qtyPicked != 0.0) {
                    backGround = if (item.qtyPicked == item.qtyRequired)
                        colorGreen else colorRed
                }
            }

            // Aplicar color de fondo
            qtyPickedRWLayout.backgroundTintList = ColorStateList.valueOf(backGround)
        }

    }

    fun setData(
        newItem: Struct_Item,
        itemLineTracking: Struct_TagTracking?,
        orderId: Int,
        upcData: UpcData?
    ) {
        item = newItem
        this.orderId = orderId
        this.itemLineTracking = itemLineTracking

        // Positive pounds count as a scanned weight to add at once. The add is posted to this
        // thread's looper to run after the current work, and the refresh happens inside it.
        if (upcData != null && upcData.pounds > 0) {
            Handler().post {
                createDetailRandomWeight(item, itemLineTracking, upcData, orderId, "")
            }
        } else {
            updateInfo(item, orderId)
        }
    }

    private fun createDetailRandomWeight(
        pickItem: Struct_Item,
        itemLineTracking: Struct_TagTracking?,
        upcData: UpcData,
        order_id: Int,
        extraData: String
    ) {
        // Set before any check, so the item is flagged even when the add is rejected.
        pickItem.isPicking = true

        // Without an explicit order, the item's orderIdToAssignWeight picks the order line;
        // orderSelected is null if no detail line matches.
        val orderIdToEval = if (order_id != -1) order_id else pickItem.orderIdToAssignWeight
        val orderSelected = pickItem.detail.find { it.cOrderId == orderIdToEval }

        var newDetailRandomWeighId = 0

        if (itemLineTracking != null) {
            newDetailRandomWeighId = itemLineTracking.cTagTrackingXrefId
            // Picked count for this tracking id and location, plus the unit being added. With a
            // tracking quantity of 3 and 3 already picked, 4 > 3 triggers the warning and returns
            // with nothing changed.
            val newQtyTracking = item.getQtyPickedTracking(newDetailRandomWeighId, itemLineTracking.cWarehouseLocationId) + 1

            if (itemLineTracking.quantity < newQtyTracking) {
                dialog?.cancel()
                val context = context
                val title = getString(R.string.warning)
                val message = String.format(
                    Locale.getDefault(),
                    getString(R.string.qtyPickedGreaterThan),
                    itemLineTracking.lotNumber ?: "NA",
                    AppMgr.decimalFormat.format(itemLineTracking.quantity)
                )
                dialog = AppMgr.renderNewDialogOk(
                    context, title, message, "", "WARNING"
                ).apply {
                    show()
                }
                AppMgr.CommAppMgr().PlaySoundS(false, context)
                return
            }
        }

        // Validación de cantidad general
        if (pickItem.qtyPicked + 1 > pickItem.qtyRequired) {

            if (pickItem.qtyPicked >= pickItem.qtyRequired)
                showMessageLimitExceeded()

            // isAdded here belongs to the Struct_Item, not to the Fragment.
            if (!sharedViewModel.wmsAllowPickExtraQty && !pickItem.isAdded) {
                AppMgr.CommAppMgr().PlaySoundS(false, context)
                return
            }
        }

        // Validación específica por orden
        if (order_id != -1 && orderSelected != null) {
            // Applies only with an explicit order. The message shows when the item is still short
            // overall but this order line is exactly full.
            if (orderSelected.quantityPicked + 1 > orderSelected.quantity) {
                if (pickItem.qtyPicked < pickItem.qtyRequired) {

                    if (orderSelected.quantityPicked == orderSelected.quantity)
                        showMessageLimitExceeded()

                    if (!sharedViewModel.wmsAllowPickExtraQty && !pickItem.isAdded) {
                        AppMgr.CommAppMgr().PlaySoundS(false, context)
                        return
                    }
                }
            }
        }

        // Crear y agregar el detailRandomWeight
        val newDetailRandomWeight = Struct_DetailRandomWeight(
            upcData.pounds,
            upcData.barcodeOrigin,
            extraData,
            pickItem.getNewLineNumberRandomWeight(),
            orderIdToEval,
            newDetailRandomWeighId
        )

        // Each entry counts as one unit. It is tagged with the evaluated order id and with
        // tracking id 0 when there is no tracking line.
        pickItem.detailRandomWeight.add(newDetailRandomWeight)
        pickItem.qtyPicked++
        itemLineTracking?.quantityPicked = (itemLineTracking?.quantityPicked ?: 0.0) + 1

        // BigDecimal over the double sum, rounded to 5 places, trims binary noise: 0.1 + 0.2
        // (0.30000000000000004) is stored as 0.3.
        pickItem.totalWeight = BigDecimal(pickItem.totalWeight + upcData.pounds)
            .setScale(5, RoundingMode.HALF_UP)
            .toDouble()

        // Order-level count and weight change only when a matching detail line exists; otherwise
        // only the item totals change.
        if (orderSelected != null) {
            orderSelected.quantityPicked++
            orderSelected.weight = BigDecimal(orderSelected.weight + upcData.pounds)
                .setScale(5, RoundingMode.HALF_UP)
                .toDouble()
            orderSelected.IsPicking = true
        }

        // Saves the whole item under the current pick ticket before the screen refreshes.
        AppMgr.MainDBHelper.insertOrReplaceDetailPickTicket(
            sharedViewModel.currentPickTicket.WMSPickId,
            item
        )

        updateInfo(item, order_id)
    }

    private fun deleteDetailRandomWeight(randomWeight: Struct_DetailRandomWeight) {

        // Flagged as soon as the dialog opens, even if the user then declines.
        item.isPicking = true

        val context = requireContext()
        val title = getString(R.string.warning)
        val subtitle = getString(R.string.deleteWeight)

        val msg = String.format(
            Locale.getDefault(),
            getString(R.string.confirmDeleteWeight),
            AppMgr.decimalFormat.format(randomWeight.Weight)
        )

        val dialog = AppMgr.renderNewDialogPositiveNegative(
            context, title, subtitle, msg, "WARNING"
        )

        dialog.findViewById<Button>(R.id.btnYes).setOnClickListener {

            // The entry is deactivated, not removed, so the isActive filter in updateInfo hides it
            // while it stays in the list that is saved.
            randomWeight.isActive = 0

            // Counters are reversed only while qtyPicked is at least 1. At 0, only the isActive
            // flag changes.
            if (item.qtyPicked - 1 >= 0 ) {
                item.totalWeight -= randomWeight.Weight
                item.qtyPicked--

                for (detail in item.detail) {
                    // Every detail line up to and including the first one matching the entry's
                    // order is flagged; only that matching line loses a unit and the weight.
                    detail.IsPicking = true
                    if ( detail.cOrderId == randomWeight.cOrderId) {
                        detail.quantityPicked--
                        detail.weight -= randomWeight.Weight
                        break
                    }
                }
                for (detailTracking in item.itemLinesTracking) {
                    // The first tracking line whose xref id equals the entry's id loses one unit.
                    // Entries made without tracking carry id 0.
                    if ( detailTracking.cTagTrackingXrefId == randomWeight.cTagTrackingXrefId) {
                        detailTracking.quantityPicked--
                        break
                    }
                }
            }

            AppMgr.MainDBHelper.insertOrReplaceDetailPickTicket(
                sharedViewModel.currentPickTicket.WMSPickId,
                item
            )

            updateInfo(item, orderId)

            // The dialog is hidden and cancelled only after the save and refresh.
            dialog.hide()
            dialog.cancel()
        }

        dialog.show()
    }

    private fun showKeypadItem(item: Struct_Item, orderId: Int) {

        val fragmentManager = childFragmentManager

        fragmentManager.beginTransaction().apply {

            // Created once; later calls reconfigure the same instance.
            if (keypadFragment == null) keypadFragment = KeypadFragment()

            keypadFragment?.apply {
                setData(item.qtyPicked, item.qtyRequired, item.packSize, item.itemCode, item.itemName)
                setParameters(true, true, false, null)

                // The first time, the keypad is added into layoutDetailRandomWeigh under tag
                // "KEYPAD"; after that it is reset with setupKeypad and shown again.
                if (!isAdded) {
                    add(binding.layoutDetailRandomWeigh.id, this, "KEYPAD")
                } else {
                    setupKeypad()
                    show(this)
                }
            }

            setReorderingAllowed(true)
            commit()
        }

        // Registered on every opening; a new listener for the same key replaces the old one. A
        // missing "weight" yields 0.0, which is passed on to createDetailRandomWeight.
        fragmentManager.setFragmentResultListener("KEYPAD", this) { _, bundle ->
            val weight = bundle.getDouble("weight", 0.0)
            val extraData = binding.extraDataRW.text.toString()
            // Keypad weights are marked "Manual" as their barcode origin.
            val upcData = UpcData(pounds = weight, barcodeOrigin = "Manual")
            createDetailRandomWeight(item, itemLineTracking, upcData, orderId, extraData)
        }
    }

    private fun showMessageLimitExceeded() {

        // Cancels any warning still open so that only one shows at a time.
        dialog?.cancel()
        val context = context

        dialog = AppMgr.renderNewDialogOk(context,
            getString(R.string.alert), getString(R.string.limitExceeded),
            getString(R.string.wmsGreaterAlert), "WARNING"
        ).apply {
            show()
        }

        AppMgr.CommAppMgr().PlaySoundS(false, requireContext())
    }

    fun actionBack() {

        // An empty "RW" result only tells the parent that the screen closed; the changes already
        // live in the shared item.
        parentFragmentManager.setFragmentResult("RW", Bundle())

        parentFragmentManager.beginTransaction().apply {
            // Hidden, not removed, so the fragment and its keypad survive for the next setData.
            hide(this@RandomWeightFragment)
            setTransition(FragmentTransaction.TRANSIT_FRAGMENT_CLOSE)
            commit()
        }
    }


    companion object {
        /**
         * Takes no arguments; all data arrives through setData.
         */
        fun newInstance() = RandomWeightFragment()
    }

}
