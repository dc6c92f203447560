/*
 * Lists the items loaded for one truck, lets the user tick them by tapping a row or scanning a
 * barcode, and filters them by storage type picked from a dropdown. onCreate reads the truck id,
 * and onCreateView builds the list, sets up the scanner and observers, then asks the shared
 * TruckViewModel to load storages and items. The view model's LiveData feeds back into the list,
 * the totals and the dropdown. Both scanner callbacks end in searchUPC, which toggles the matching
 * row, scrolls to it and plays a sound.
 */
package com.nortevik.wms.fragments.truck

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import com.nortevik.wms.MainLogic.AppMgr
import com.nortevik.wms.MainLogic.Common
import com.nortevik.wms.R
import com.nortevik.wms.adapter.loadtruck.TruckSummaryAdapter
import com.nortevik.wms.adapter.utils.CustomArrayAdapter
import com.nortevik.wms.databinding.FragmentTruckSummaryBinding
import com.nortevik.wms.model.Struct_Dropdown
import com.nortevik.wms.model.Struct_Item
import com.nortevik.wms.service.barcode.barcode2ds.Barcode2D
import com.nortevik.wms.service.barcode.barcode2ds.IBarcodeResult
import com.nortevik.wms.service.barcode.barcodeBroadcast.BarcodeBroadcast
import com.nortevik.wms.service.barcode.barcodeBroadcast.BarcodeResult
import com.nortevik.wms.viewmodels.TruckViewModel
import kotlin.jvm.JvmStatic

private const val ARG_TRUCK_ID = "TRUCK_ID"

class TruckSummaryFragment : Fragment(), IBarcodeResult, BarcodeResult {

    private var truckId = 0

    private var _binding: FragmentTruckSummaryBinding? = null
    /**
     * Only valid between onCreateView and the view's destruction; reading it while _binding is
     * null throws.
     */
    private val binding get() = _binding!!

    private var colorBlue = 0
    private var colorRed = 0

    private val viewModel: TruckViewModel by activityViewModels()
    /**
     * Each change reaches setScanActive through the observer, which opens or closes the scanner
     * and tints the button.
     */
    private var isScanActive = MutableLiveData<Boolean>()

    private lateinit var truckSummaryAdapter: TruckSummaryAdapter
    private lateinit var linearLayoutManager: LinearLayoutManager

    private lateinit var barcode2D: Barcode2D
    private lateinit var barcodeBroadcast: BarcodeBroadcast

    companion object {

        @JvmStatic
        fun newInstance(truckId: Int) =
            TruckSummaryFragment().apply {
                arguments = Bundle().apply {
                    putInt("TRUCK_ID", truckId)
                }
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        arguments?.let {
            truckId = it.getInt("TRUCK_ID")
            // postValue delivers later on the main thread, so the observer registered in
            // onCreateView gets true once the view lifecycle is active.
            isScanActive.postValue(true)

        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentTruckSummaryBinding.inflate(inflater, container, false)

        colorBlue = ResourcesCompat.getColor(resources, R.color.mainBlueNortevik, null)
        colorRed = ResourcesCompat.getColor(resources, R.color.mainRedNortevik, null)

        truckSummaryAdapter = TruckSummaryAdapter(requireContext(), ArrayList())
        truckSummaryAdapter.setItemClickListener { item, index ->
            setCheckItem(item, index)
        }

        linearLayoutManager = LinearLayoutManager(requireContext())

        binding.apply {

            backSummary.setOnClickListener {
                requireActivity().onBackPressedDispatcher.onBackPressed()
            }

            btnBarcode.setOnClickListener {
                // Does nothing while the value is still null, for example when the fragment had no
                // arguments.
                isScanActive.value?.let { state ->
                    isScanActive.postValue(!state)
                }
            }

            recyclerViewItems.apply {
                layoutManager = linearLayoutManager
                // Without an animator, notifyItemChanged redraws a toggled row in place with no
                // change animation.
                itemAnimator = null
                adapter = truckSummaryAdapter
            }

        }

        setConfigurationScanner()
        subscribeObservers()


        with(viewModel){
            requestAllStorages(requireContext())
            requestAllItems(requireContext(), truckId,0)
        }

        return binding.root
    }

    private fun setCheckItem(item: Struct_Item, index: Int ) {

        // Flips the flag on the object itself, then redraws by position, so index must be that
        // item's position in the adapter.
        item.checkItem = !item.checkItem
        truckSummaryAdapter.notifyItemChanged(index)
    }

    private fun subscribeObservers() {

        isScanActive.observe(viewLifecycleOwner, ::setScanActive)

        viewModel.apply {

            // Every new items value rebuilds the list with filter value 0, so a storage picked
            // earlier in the dropdown is not reapplied.
            items.observe(viewLifecycleOwner) { items ->
                renderItems(filterSummaryItems(items, 0, false))
            }

            summaryTotalLines.observe(viewLifecycleOwner) { totalLines ->

                binding.tvLineSelectedTotal.text =
                    String.format(getString(R.string.lineNumber), totalLines)
            }
            summaryTotalWeight.observe(viewLifecycleOwner) { totalWeight ->

                binding.tvWeightTotal.text = String.format(
                    "%s %s Lb.",
                    getString(R.string.totalWeight),
                    AppMgr.decimalFormat.format(totalWeight)
                )
            }

            itemStorages.observe(viewLifecycleOwner) {
                renderTypes(it)
            }

        }
    }

    private fun renderItems(items: ArrayList<Struct_Item>) {

        truckSummaryAdapter.setData(items)
    }

    private fun renderTypes(itemStorages: ArrayList<Struct_Dropdown>) {

        val ddlTypeAdapter = CustomArrayAdapter(
            requireContext(),
            itemStorages)

        binding.productTypeSpinner.setAdapter(ddlTypeAdapter)

        // The false argument sets the text without filtering, and no item click fires, so the
        // title and list stay as they were until the user picks an entry.
        if (itemStorages.isNotEmpty()) {

            binding.productTypeSpinner.setText(itemStorages[0].Description, false)
        }

        binding.productTypeSpinner.setOnItemClickListener { _, _, position, _ ->

            val selectedStorage = itemStorages[position]

            binding.tvTitleProductType.text =
                String.format("%s %s", selectedStorage.Description, getString(R.string.products))

            // Filters the latest loaded items by the chosen storage's ValueID; nothing happens if
            // items have not arrived yet.
            viewModel.items.value?.let { items ->
                renderItems(viewModel.filterSummaryItems(items, selectedStorage.ValueID, false))
            }
        }
    }

    private fun setScanActive(active: Boolean) {

        if (active) {

            // Only the Zebra scanner is opened or closed here; for other scanner types only the
            // button tint changes.
            if (AppMgr.CommAppMgr().CurrentScanner == Common.zebraScanner) {
                openScan()
            }

        } else if (AppMgr.CommAppMgr().CurrentScanner == Common.zebraScanner) {
            closeScan()
        }

        // Red while scanning is active, blue while it is off.
        val screenColor = if (active) colorRed else colorBlue
        binding.btnBarcode.setIconTint(ColorStateList.valueOf(screenColor))
    }

    private fun setConfigurationScanner() {

        // Any value above zero shows the barcode button; zero or less hides it and creates no
        // scanner objects.
        if (AppMgr.CommAppMgr().CurrentScanner > 0) {

            binding.btnBarcode.visibility = View.VISIBLE

            if (AppMgr.CommAppMgr().CurrentScanner == Common.zebraScanner) {

                // The fragment can outlive its view, so a second onCreateView finds the old
                // scanner and closes it before replacing it.
                if (::barcode2D.isInitialized) {
                    closeScan()
                }
                barcode2D = Barcode2D()
                barcodeBroadcast = BarcodeBroadcast()
                openScan()
            }

        } else {
            binding.btnBarcode.visibility = View.GONE
        }
    }

    /***********************************************
     * Methods for external scans
     *********************************************/

     // Internal Scanner
    override fun getBarcode(barcode: String?) {

        // A null barcode becomes the text "null", which normally matches no item, so the failure
        // sound plays.
        searchUPC(barcode.toString())
    }

    // Zebra Scanner
    override fun getBarcodeBroadcast(barcode: String?) {

        searchUPC(barcode.toString())
    }

    private fun searchUPC(upcCode: String) {

        // Searches only the rows the adapter holds now, so items hidden by the storage filter
        // cannot be found, and only the first matching UPC is used.
        val itemList = truckSummaryAdapter.getItems()
        var isScanSuccessful = false

        var itemFound = Struct_Item()

        for ((i, item) in itemList.withIndex()) {

            if(item.upcCode == upcCode) {
                // The position is stored on the item so that the toggle and the scroll below use
                // the same index.
                item.index = i
                isScanSuccessful = true
                itemFound = item
                break
            }
        }

        if(isScanSuccessful) {
            // This toggles rather than sets, so scanning the same UPC twice leaves the item
            // unchecked again.
            setCheckItem(itemFound, itemFound.index)
            // An offset of 0 puts the matched row at the top of the list.
            linearLayoutManager.scrollToPositionWithOffset(itemFound.index, 0)
        }

        // Runs on every scan and passes whether a match was found.
        AppMgr.CommAppMgr().PlaySoundS(isScanSuccessful, requireContext())
    }

    private fun openScan() {
        // Both the Barcode2D reader and the broadcast receiver take this fragment as their
        // callback; closeScan undoes them in reverse.
        barcode2D.open(context, this)
        barcodeBroadcast.registerReceiverZebraScanner(context, this)
    }

    private fun closeScan() {
        barcode2D.stopScan(context)
        barcode2D.close(context)
        barcodeBroadcast.unregisterReceiverZebraScanner(context)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Scanner cleanup happens only when the fragment is destroyed, not when its view is.
        if (AppMgr.CommAppMgr().CurrentScanner == Common.zebraScanner) { closeScan() }
    }


}
