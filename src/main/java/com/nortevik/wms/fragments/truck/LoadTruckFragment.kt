/*
 * Shows the invoices tied to one delivery truck and drives its loading flow, switching between a
 * list of the truck's own invoices and a list of unassigned invoices that can be checked and
 * posted to the truck. Invoice data arrives from the activity-scoped TruckViewModel through
 * LiveData observers, and each observer renders only when the current mode matches its list.
 * Search, status, date and sort choices are kept on the adapter; the fragment sets them and then
 * reruns the adapter's filter. The Load button either opens checkout directly or first posts a
 * truck-return request, may pass through the return screen, confirms, posts a finish-load request
 * and then opens checkout. The binding, adapter and observers are created once per fragment
 * instance, while onChangeMode reapplies the mode and fetches invoices again on every
 * onCreateView.
 */
package com.nortevik.wms.fragments.truck

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.activity.addCallback
import androidx.annotation.IdRes
import androidx.appcompat.view.ContextThemeWrapper
import androidx.appcompat.view.menu.MenuBuilder
import androidx.appcompat.widget.PopupMenu
import androidx.appcompat.widget.SearchView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.widget.CompoundButtonCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.MutableLiveData
import androidx.navigation.Navigation
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.datepicker.MaterialDatePicker
import com.google.gson.GsonBuilder
import com.nortevik.wms.MainLogic.AppMgr
import com.nortevik.wms.R
import com.nortevik.wms.adapter.loadtruck.TruckInvoiceAdapter
import com.nortevik.wms.databinding.FragmentLoadTruckBinding
import com.nortevik.wms.databinding.RandomOptionsBinding
import com.nortevik.wms.model.PickStatus
import com.nortevik.wms.model.Struct_Item
import com.nortevik.wms.model.Struct_Stop
import com.nortevik.wms.model.Struct_cTruck
import com.nortevik.wms.model.pickTicket.Struct_Order
import com.nortevik.wms.request.CallbackRequest
import com.nortevik.wms.utils.DateConvert
import com.nortevik.wms.viewmodels.TruckViewModel
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * Bundle keys for the truck and type ids; the same strings appear as literals in onCreate,
 * newInstance and the navigation bundles.
 */
private const val ARG_TRUCK_ID = "TRUCK_ID"
private const val ARG_TYPE_ID = "TYPE_ID"

/**
 * LOAD_INVOICE lists the invoices already on this truck; ADD_INVOICE lists unassigned invoices
 * that can be checked and added, and a back press in ADD_INVOICE returns to LOAD_INVOICE instead
 * of leaving.
 */
private enum class ModeComponent {
    LOAD_INVOICE,
    ADD_INVOICE
}

class LoadTruckFragment  : Fragment() {

    /**
     * Bundle.getInt returns 0 for a missing key, so when arguments exist but lack TYPE_ID, typeId
     * becomes 0 and neither the typeId 1 nor the typeId 2 branch below applies.
     */
    private var truckId: Int = 0
    private var typeId: Int = 1
    /**
     * Kept on the fragment instance, so onCreateView restores the same mode when the view is shown
     * again.
     */
    private var mode = ModeComponent.LOAD_INVOICE
    private val viewModel : TruckViewModel by activityViewModels()
    /**
     * Filled by setupProcessStatus; only typeId 1 gets entries.
     */
    private lateinit var status : ArrayList<PickStatus>
    /**
     * Taken from the view model once, at first inflation; supplies the truck name for dialogs and
     * totalInvoices for the load check.
     */
    private lateinit var truckCurrent: Struct_cTruck
    /**
     * Count of checked invoices in ADD_INVOICE mode; reset to 0 on each render and shown on the
     * add button.
     */
    private val qtyInvoicesSelected = MutableLiveData<Int>()
    /**
     * True when no invoice in the last rendered list has cLoadTruckId 0; decides the Load button
     * text and which path actionLoad takes.
     */
    private val isAllInvoiceLoaded = MutableLiveData<Boolean>()
    /**
     * Drives the progress indicator and hides the bottom options while a request runs.
     */
    private val isLoading = MutableLiveData<Boolean>()
    private lateinit var invoicesAdapter: TruckInvoiceAdapter
    /**
     * Inflated only while this is null, so a later onCreateView returns the same root view;
     * reading binding before inflation throws.
     */
    private var _binding: FragmentLoadTruckBinding? = null
    private val binding get() = _binding!!

    /**
     * Arguments are read before any view exists, so setupProcessStatus and onChangeMode already
     * see the right typeId.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            truckId = it.getInt("TRUCK_ID")
            typeId = it.getInt("TYPE_ID")
        }
        setupBack()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        if (_binding == null) {
            _binding = FragmentLoadTruckBinding.inflate(inflater, container, false)
            // Copied here before setupProcessStatus and the adapter, since dialogs and
            // confirmLoadTruck read truckCurrent later.
            truckCurrent = viewModel.truckCurrent
            setupSearch()
            setupProcessStatus()
            // Starts empty with type 0; rows arrive only after getInvoices triggers the view model
            // and an observer calls renderInvoices.
            invoicesAdapter = TruckInvoiceAdapter(
                requireContext(),
                ArrayList(), 0
            ).also {
                // A row tap opens the invoice detail; the checkbox tap below only toggles
                // selection.
                it.setItemClickListener { itemInvoice, _ ->
                    showInvoiceDetail(itemInvoice)
                }
                // The position is passed so only that row is redrawn after its checked flag flips.
                it.setItemCheckClickListener { itemInvoice, position ->
                    setCheckInvoice(itemInvoice,position)
                }
            }

            binding.recyclerViewInvoices.apply {
                // With no item animator, notifyItemChanged in setCheckInvoice redraws the row
                // without a change animation.
                itemAnimator = null
                layoutManager = LinearLayoutManager(requireContext())
                adapter = invoicesAdapter
            }

            binding.btnAddInvoices.setOnClickListener {
                onChangeMode(ModeComponent.ADD_INVOICE)
            }

            binding.btnAddInvoiceToTruck.setOnClickListener {
                addInvoicesToTruck()
            }

            binding.backLoadTruck.setOnClickListener {
                requireActivity().onBackPressedDispatcher.onBackPressed()
            }

            binding.btnShipDate.setOnClickListener {
                takeShipDate()
            }

            binding.btnSyncInvoices.setOnClickListener {
                getInvoices()
            }

            binding.btnSortInvoices.setOnClickListener {
                showOptionsSort()
            }

            binding.btnSummary.setOnClickListener {
                val bundle = Bundle().apply {
                    putInt("TRUCK_ID", truckId)
                }
                navigation(R.id.action_loadTruckFragment_to_truckSummaryFragment, bundle)
            }

            binding.btnLoad.setOnClickListener {
                actionLoad()
            }

            binding.btnChangeSort.setOnClickListener {
                navigation(R.id.action_loadTruckFragment_to_truckMoveStopFragment)
            }

            binding.btnLayoutFilterInvoice.setOnClickListener {
                // Toggles the filter drawer: closed opens it, open closes it.
                val isOpenFilters = !binding.drawerLayout.isDrawerOpen(Gravity.END)
                openLayoutFilter(isOpenFilters)
            }

            binding.swipeRefreshLayoutInvoices.setOnRefreshListener {
                getInvoices()
            }

            // Set once here; onChangeMode can show the button again in LOAD_INVOICE but only
            // ADD_INVOICE hides it.
            if (viewModel.routeSyncServer) {
                binding.btnChangeSort.visibility = View.VISIBLE
            } else {
                binding.btnChangeSort.visibility = View.GONE
            }

            // The observers use the fragment as lifecycle owner, so they outlive each view.
            // Registering them inside the guard keeps them from stacking up when the view is
            // recreated.
            subscribeToObservers()
        }

        // Runs on every onCreateView, so returning to this screen reapplies button visibility and
        // requests fresh invoices for the current mode.
        onChangeMode(mode)
        return binding.root
    }


    /**
     * A null or false isAllInvoiceLoaded takes the truck-return path; only a rendered list with
     * every invoice assigned goes straight to checkout.
     */
    private fun actionLoad() {
        if (isAllInvoiceLoaded.value == true) {
            startCheckOutFragment()
        } else {
            startTruckReturnFragment()
        }
    }

    private fun startCheckOutFragment() {
        val bundle = Bundle().apply {
            putInt("TRUCK_ID", truckId)
        }
        navigation(R.id.action_loadTruckFragment_to_truckCheckOutFragment, bundle)
    }

    /**
     * The chosen invoice goes to the shared view model for the detail screen, and its id and the
     * truck id go in the bundle.
     */
    private fun showInvoiceDetail(itemInvoice: Struct_Order) {
        viewModel.invoiceCurrent = itemInvoice
        val bundle = Bundle().apply {
            putInt("INVOICE_ID", itemInvoice.invoiceId)
            putInt("TRUCK_ID", truckId)
        }
        navigation(R.id.action_loadTruckFragment_to_truckInvoiceFragment, bundle)
    }


    /**
     * Builds one clickable row per status in the filter drawer: typeId 1 gets New (10) and Hold
     * (4), typeId 2 hides the filter button and locks the drawer, any other value leaves the list
     * empty. clearSearch calls it again, so the rows come back unchecked.
     */
    private fun setupProcessStatus(){
        status = ArrayList()

        if (typeId == 1) {
            status.add(PickStatus(10,"New"))
            status.add(PickStatus(4,"Hold"))
        }else if (typeId == 2) {
            binding.btnLayoutFilterInvoice.visibility = View.GONE
            binding.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
        }

        val layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )

        // 4 is converted to pixels for the current display before being used as the row margin.
        val margin= AppMgr.CommAppMgr().getPixels(4,requireActivity())
        layoutParams.setMargins(margin,margin,margin,margin)

        // Clears earlier rows so rebuilding does not duplicate them.
        binding.listStatus.removeAllViews()

        for (itemStatus in status) {

            val linearLayout = LinearLayout(requireContext())
            // The status id doubles as the row's view id.
            linearLayout.id = itemStatus.pickStatusId
            linearLayout.layoutParams = layoutParams
            linearLayout.orientation = LinearLayout.HORIZONTAL
            linearLayout.gravity = Gravity.CENTER_VERTICAL

            val cbx  = CheckBox(requireContext())
            cbx.isEnabled = true
            // The checkbox ignores taps itself; only the row's click toggles it, which keeps the
            // box and the adapter's status set in step.
            cbx.isClickable = false
            cbx.isFocusable = false

            CompoundButtonCompat.setButtonTintList(
                cbx,
                ContextCompat.getColorStateList(requireContext(), R.color.check_box_selector)
            )

            val drawableBgStatus = AppMgr.getDrawableStatus(itemStatus.pickStatusId, resources)
            val imgStatus = ImageView(requireContext())
            imgStatus.background = drawableBgStatus

            val lblStatus = TextView(requireContext())
            lblStatus.text =  itemStatus.pickStatus
            lblStatus.setTextColor(ResourcesCompat.getColor(lblStatus.resources, R.color.mainLightGreyNortevik, null))
            lblStatus.textSize = 13f
            lblStatus.typeface   = ResourcesCompat.getFont(requireContext(), R.font.montserrat_medium)
            lblStatus.setPadding(10,0,0,0)

            linearLayout.addView(cbx)
            linearLayout.addView(imgStatus)
            linearLayout.addView(lblStatus)

            linearLayout.setOnClickListener {
                actionCheckBoxStatus(
                    cbx,
                    itemStatus
                )
            }
            binding.listStatus.addView(linearLayout)
        }
    }


    private fun actionCheckBoxStatus(
        cbx: CheckBox,
        itemStatus : PickStatus
    ){
        // The new state is the inverse of the box's current one, and the adapter gets the id as a
        // string, e.g. "10" for New.
        val isChecked = !cbx.isChecked
        cbx.isChecked = isChecked
        updatePickStatusSelected(itemStatus.pickStatusId.toString(), isChecked)

    }

    /**
     * Adds or removes the status id in the adapter's selected set and reapplies the adapter filter
     * at once.
     */
    private fun updatePickStatusSelected(idStatus :String, add : Boolean) {

        if (add) {
            invoicesAdapter.processStatusSelected.add(idStatus)
        } else {
            invoicesAdapter.processStatusSelected.remove(idStatus)
        }

        invoicesAdapter.applyFilter()
    }


    /**
     * The count moves before the flag flips: an invoice checked now is being unchecked, so it
     * decrements. With 2 selected, tapping an unchecked row gives 3. postValue delivers the new
     * count to the observer later on the main thread.
     */
    private fun setCheckInvoice(
        itemInvoice: Struct_Order,
        position: Int
    ) {
        var qtyInvoices = qtyInvoicesSelected.value ?: 0
        qtyInvoices = if (itemInvoice.checkInvoice) --qtyInvoices else ++qtyInvoices
        qtyInvoicesSelected.postValue(qtyInvoices)
        itemInvoice.checkInvoice = !itemInvoice.checkInvoice
        invoicesAdapter.notifyItemChanged(position)
    }


    /**
     * Submit and every text change both run the adapter filter, so the list narrows while typing.
     */
    private fun setupSearch() {
        binding.search.setOnQueryTextListener(object :
            SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(newText: String): Boolean {
                invoicesAdapter.filter.filter(newText)
                return true
            }

            override fun onQueryTextChange(newText: String): Boolean {
                invoicesAdapter.filter.filter(newText)
                return true
            }
        })
    }

    /**
     * Offline, shows a toast and stops the refresh spinner. Online, the work is posted to the
     * swipe layout so it runs on the UI thread after the current pass: it resets search and
     * filters, empties the list and asks the view model, which answers through the observers.
     * LOAD_INVOICE sends truckId; ADD_INVOICE sends 0.
     */
    private fun getInvoices() {

        if (AppMgr.isInternetAvailable(requireContext())) {

            binding.swipeRefreshLayoutInvoices.post{
                binding.swipeRefreshLayoutInvoices.isRefreshing = true
                clearSearch()
                invoicesAdapter.setData(ArrayList())
                invoicesAdapter.filter.filter("")

                val truckIdSelected = when(mode) {
                    ModeComponent.LOAD_INVOICE -> truckId
                    else -> 0
                }

                viewModel.requestAllInvoices(requireContext(), truckIdSelected, typeId)
            }

        } else {
            Toast.makeText(requireContext(),  getString(R.string.error_offLine), Toast.LENGTH_SHORT).show()
            binding.swipeRefreshLayoutInvoices.isRefreshing = false
        }
    }

    /**
     * Takes every checked invoice from the adapter's invoices list and asks for confirmation; the
     * stop list passed is empty.
     */
    private fun addInvoicesToTruck() {
        val listInvoiceSelected = invoicesAdapter.invoices.filter{ it.checkInvoice}
        showChooseStops(ArrayList(listInvoiceSelected), ArrayList())
    }


    /**
     * Posts the checked invoices to this truck: header typeId 1 and one MoveStop entry per invoice
     * with the truck id, invoice id, order id and stopId 0. A JSON error during building is only
     * printed, and the post still goes out.
     */
    private fun syncAddInvoice(
        context: Context,
        invoices : ArrayList<Struct_Order>
    ) {
        val jsObjPost = JSONObject()
        try {
            jsObjPost.put("token", AppMgr.token)
            jsObjPost.put("source", "app_wms_put_load_truck")

            //header
            val jsonHeader = JSONObject()
            jsonHeader.put("typeId", 1)
            jsObjPost.put("header", jsonHeader)

            //detail
            val dets = JSONObject()
            val array = JSONArray()

            for (itemInvoice in invoices) {
                val det = JSONObject()
                det.put("cDeliveryTruckId", truckId)
                det.put("cInvoiceId", itemInvoice.invoiceId)
                det.put("cOrderId", itemInvoice.cOrderId)
                det.put("stopId", 0)
                array.put(det)
            }

            dets.put("MoveStop", array)
            jsObjPost.put("detail", dets)

        } catch (e: Exception) {
            e.printStackTrace()
        }

        println("JSON-SYNC MOVE STOP:$jsObjPost")
        // Set before the call and cleared in the callback whatever the status, so the progress
        // indicator covers the whole request.
        isLoading.postValue(true)
        AppMgr.performSyncDataPost({ response, status, errorMessage, _ ->
            when(status) {
                200 ->  try {
                    println(response)
                    // Switching to LOAD_INVOICE refetches the truck's invoices, so the newly added
                    // ones appear.
                    onChangeMode(ModeComponent.LOAD_INVOICE)
                }  catch (e: JSONException) {
                   e.printStackTrace()
                }
                else -> AppMgr.showMessageError(status, errorMessage, context)
            }
            isLoading.postValue(false)
        },jsObjPost)
    }

    /**
     * The callback is bound to the fragment's lifecycle; in ADD_INVOICE it returns to the truck's
     * own list, otherwise it pops this screen.
     */
    private fun setupBack() {
        val callback = requireActivity().onBackPressedDispatcher.addCallback(this, true) {
            // Handle the custom back press here
            if (mode == ModeComponent.ADD_INVOICE) {
                onChangeMode(ModeComponent.LOAD_INVOICE)
            } else {
                findNavController().popBackStack()
            }

        }
        // Add the callback to the lifecycle of the fragment
        requireActivity().onBackPressedDispatcher.addCallback(this, callback)
    }

    /**
     * Both open and close use the END edge, matching the check in the filter button's listener.
     */
    private fun openLayoutFilter(isOpen : Boolean) {
        if (isOpen) binding.drawerLayout.openDrawer(Gravity.END) else binding.drawerLayout.closeDrawer(
            Gravity.END
        )
    }

    /**
     * Resets the selection count and computes whether every invoice is assigned. Example:
     * cLoadTruckId values 5, 0, 7 give one unassigned, so false and the button reads "Load"; an
     * empty list gives 0 unassigned, so true and "Packing Slip". isAllInvoiceLoaded uses value,
     * not postValue, so the button text below sees the new result.
     */
    private fun renderInvoices(invoices: ArrayList<Struct_Order>) {
        qtyInvoicesSelected.postValue(0)
        val invoicesWithNoAssign = invoices.filter { it.cLoadTruckId == 0 }.size
        isAllInvoiceLoaded.value  = (invoicesWithNoAssign == 0)
        invoicesAdapter.setData(invoices)
        // An empty query reruns the adapter filter with its current status, date and sort settings
        // on the new data.
        invoicesAdapter.filter.filter("")
        binding.swipeRefreshLayoutInvoices.post{
            binding.swipeRefreshLayoutInvoices.isRefreshing = false
        }
        binding.btnLoad.text = if (isAllInvoiceLoaded.value == true) "Packing Slip" else "Load"
    }

    /**
     * The picker opens on today's UTC date; its Cancel clears the date filter and its OK sets it.
     */
    private fun takeShipDate() {
            val picker =
                MaterialDatePicker.Builder
                    .datePicker()
                    .setSelection(MaterialDatePicker.todayInUtcMilliseconds())
                    .setTheme(R.style.AppThemeCalendar)
                    // material 1.4.0 has no setNegativeButtonText/setPositiveButtonText: the
                    // picker shows its own Cancel and OK.
                    .build()

            picker.show(parentFragmentManager, picker.toString())
            // Cancel restores the default label and removes the date filter.
            picker.addOnNegativeButtonClickListener {
                binding.btnShipDate.text = getString(R.string.dueDateString)
                invoicesAdapter.dateSelected = null
                invoicesAdapter.applyFilter()
            }

            // The selection is UTC-midnight milliseconds; reading it in a UTC calendar keeps the
            // chosen day from shifting under the local zone before it is formatted as MM-dd-yyyy
            // and stored on the adapter.
            picker.addOnPositiveButtonClickListener { selection ->
                val date = Calendar.getInstance(TimeZone.getTimeZone("UTC"))
                date.timeInMillis = selection
                val newDate =  DateConvert.calendarToDate(context, date, "MM-dd-yyyy")
                binding.btnShipDate.text = newDate
                invoicesAdapter.dateSelected = newDate
                invoicesAdapter.applyFilter()
            }

    }

    /**
     * Callers without extras get an empty bundle.
     */
    private fun navigation(@IdRes action : Int, bundle : Bundle = Bundle()) {
        findNavController().navigate(action,bundle)
    }

    /**
     * Adds one menu item per SortType with its ordinal as item id, marking the current type with a
     * checked radio icon. A click maps the id back to a SortType by ordinal and passes it to
     * setSortType.
     */
    private fun showOptionsSort() {
        val wrapper: Context = ContextThemeWrapper(requireContext(), R.style.wms_PopupMenu_dark)
        val popupMenu = PopupMenu(wrapper, binding.btnSortInvoices, Gravity.END)
        popupMenu.menuInflater.inflate(R.menu.popup_menu_sort, popupMenu.menu)
        var icon: Int
        for (item in SortType.entries) {
            // The label carries the current sort mode in parentheses for the selected type.
            var label = StringBuilder(getLabelSortText(item))
            icon = if (item == invoicesAdapter.sortTypeSelected) R.drawable.outline_radio_button_checked_24 else R.drawable.outline_radio_button_unchecked_24
            popupMenu.menu.add(0, item.ordinal, 0, label).setIcon(icon)
        }

        popupMenu.setOnMenuItemClickListener { item ->

            for (itemOption in SortType.entries){
               if(itemOption.ordinal == item.itemId){
                   setSortType(itemOption)
                   break
               }
            }

            false
        }

        // appcompat 1.3.1's PopupMenu has no setForceShowIcon; its menu shows the icons this way.
        (popupMenu.menu as? MenuBuilder)?.setOptionalIconsVisible(true)
        popupMenu.show()
    }

    /**
     * NONE gets the clear label and never a suffix; the selected type gets its mode's string form
     * added, e.g. the due-date label followed by " (ASC)".
     */
    private fun getLabelSortText(sortType: SortType): String {
        var label = when (sortType) {
            SortType.NONE -> getString(R.string.clear)
            SortType.DUE_DATE -> getString(R.string.dueDateString)
            SortType.INVOICE_NO -> getString(R.string.invoiceNoStr)
            SortType.STOP_NUMBER -> getString(R.string.stopStr)
        }

        if (sortType != SortType.NONE) {
            if (sortType == invoicesAdapter.sortTypeSelected) {
                label += " (${invoicesAdapter.sortModeSelected})"
            }
        }

        return label
    }

    /**
     * Picking the current type flips ASC to DESC and anything else to ASC; a different type starts
     * at ASC. Example: DUE_DATE ASC, pick DUE_DATE gives DESC; then pick INVOICE_NO gives
     * INVOICE_NO ASC.
     */
    private fun setSortType(newSortType: SortType) {
        if (invoicesAdapter.sortTypeSelected == newSortType) {
            // If the same sort is selected, toggle between ASC and DESC
            invoicesAdapter.sortModeSelected = when (invoicesAdapter.sortModeSelected) {
                SortMode.ASC -> SortMode.DESC
                else -> SortMode.ASC
            }
        } else {
            // If a different sort is selected, reset to ASC
            invoicesAdapter.sortModeSelected = SortMode.ASC // Reset when changing type
        }
        invoicesAdapter.sortTypeSelected = newSortType

        // Refilters with the current search text, so sorting keeps the query.
        invoicesAdapter.filter.filter(binding.search.query)
    }

    /**
     * Confirmation dialog for adding the checked invoices; only Yes posts them, while Cancel or a
     * tap on the outer layout just closes it.
     */
    private fun showChooseStops(
        invoices : ArrayList<Struct_Order>,
        stops: ArrayList<Struct_Stop>,
    ) {
        val dialog = Dialog(requireContext(), R.style.PauseDialog)
        // Clears the window background so only the inflated layout's own shape shows.
        dialog.window!!.setBackgroundDrawableResource(android.R.color.transparent)
        val dialogBinding = RandomOptionsBinding.inflate(layoutInflater,null,false)

        //region OPTIONS ARRAYS MODAL
        dialogBinding.lblTitle.text = getString(R.string.addInvoice)
        dialogBinding.iconTitle.visibility = View.VISIBLE
        dialogBinding.iconTitle.setImageResource(R.drawable.icon_add_top)

        // The truck name comes from truckCurrent, captured at first inflation.
        dialogBinding.tvDescription.text = getString(R.string.areYouSureYouWantToAddTheseInvoicesToTruck, truckCurrent.name)

        dialogBinding.layoutTop.visibility = View.VISIBLE
        dialogBinding.layoutBottom.visibility = View.VISIBLE

        dialogBinding.modalLayout.setOnClickListener {
            dialog.cancel(); dialog.dismiss()
        }
        dialogBinding.btnCancel.setOnClickListener {
            dialog.cancel(); dialog.dismiss()
        }

        dialogBinding.btnYes.setOnClickListener {
            dialog.cancel(); dialog.dismiss()
            syncAddInvoice(requireContext(), invoices)
        }

        dialog.setContentView(dialogBinding.root)
        //endregion
        dialog.show()
    }

    /**
     * Observers use the fragment as lifecycle owner. Each invoice list renders only in its own
     * mode, so a late answer for the other mode is ignored. The count observer changes the add
     * button only in ADD_INVOICE: 3 gives the add label with " (3)", enabled; 0 disables it at
     * half alpha.
     */
    private fun subscribeToObservers() {
        viewModel.invoices.observe(this) {
           if (mode == ModeComponent.LOAD_INVOICE) {
               renderInvoices(it)
           }
        }

        viewModel.invoicesWithOutAssign.observe(this) {
            if (mode == ModeComponent.ADD_INVOICE) {
                renderInvoices(it)
            }
        }

        qtyInvoicesSelected.observe(this) {
            if (mode == ModeComponent.ADD_INVOICE) {
                binding.btnAddInvoiceToTruck.text = String.format("%s (%d)",getString(R.string.addInvoice),it)
                binding.btnAddInvoiceToTruck.isEnabled = it > 0
                binding.btnAddInvoiceToTruck.alpha = if (it > 0) 1f else 0.5f
            }
        }

        // Hiding the bottom options while loading keeps the Load and add actions from being
        // pressed during a request.
        isLoading.observe(this){
            if (it) {
                AppMgr.showProgressBar(requireContext())
                binding.layoutOptionsBottom.visibility = View.GONE
            } else {
                binding.layoutOptionsBottom.visibility = View.VISIBLE
                AppMgr.dismissProgress()
            }
        }

    }

    /**
     * Sets the adapter's sort direction and reapplies its filter.
     */
    private fun onChangeSort(sortOption : SortMode) {
        invoicesAdapter.sortModeSelected = sortOption
        invoicesAdapter.applyFilter()
    }

    /**
     * Mode is stored first so the observers and getInvoices see the new value; each branch sets
     * button visibility, sets the adapter type (0 for the truck's list, 1 for adding) and fetches
     * invoices again.
     */
    private fun onChangeMode(modeComponent: ModeComponent) {
        mode = modeComponent

        when (mode) {
            ModeComponent.LOAD_INVOICE -> {
                binding.apply {
                    tvTitle.text = viewModel.truckCurrent.name

                    // typeId 1 shows the status filter and hides Load; typeId 2 does the reverse;
                    // other values leave both as they are.
                    when (typeId) {
                        1 -> {
                                btnLayoutFilterInvoice .visibility = View.VISIBLE
                                btnLoad.visibility = View.GONE
                        }
                        2 -> {
                            binding.btnLayoutFilterInvoice.visibility = View.GONE
                            btnLoad.visibility = View.VISIBLE
                        }
                    }

                    btnSummary.visibility = View.VISIBLE
                    btnAddInvoiceToTruck.visibility = View.GONE
                    btnAddInvoices.visibility = View.GONE

                    if (viewModel.routeSyncServer) {
                        btnChangeSort.visibility = View.VISIBLE
                    }

                    btnSortInvoices.visibility = View.VISIBLE

                    drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED)
                }
                invoicesAdapter.type = 0
                getInvoices()
            }

            ModeComponent.ADD_INVOICE -> {

                binding.apply {
                    tvTitle.text = getString(R.string.addInvoice)

                    btnLayoutFilterInvoice .visibility = View.GONE
                    btnAddInvoiceToTruck.visibility = View.VISIBLE
                    btnAddInvoices.visibility = View.GONE
                    btnChangeSort.visibility = View.GONE
                    btnSummary.visibility= View.GONE
                    btnLoad.visibility = View.GONE

                    btnSortInvoices.visibility = View.GONE

                    // The filter drawer cannot be opened while adding invoices.
                    drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
                }

                invoicesAdapter.type = 1
                getInvoices()
            }
            else -> {}
        }
    }


    /**
     * Resets the query without submitting, the date label, the status rows and the adapter's
     * status and date filters; the sort choice is kept.
     */
    private fun clearSearch() {
        binding.search.setQuery("", false)
        binding.btnShipDate.text = getString(R.string.dueDateString)
        setupProcessStatus()
        invoicesAdapter.processStatusSelected = ArrayList()
        invoicesAdapter.dateSelected = null
    }

    /**
     * Posts the contact id, truck id, invoice ids to deliver and typeId "1", then reads a JSON
     * array of items to return. A failed or unparsable reply shows an error; an empty array goes
     * straight to confirmLoadTruck; otherwise the items are stored, the return screen opens, and a
     * "SAVE_TRUCK_RETURN" result leads to confirmLoadTruck.
     */
    private fun startTruckReturnFragment() {

        isLoading.postValue(true)
        // Cleared first so confirmLoadTruck does not count items from an earlier run.
        viewModel.itemsTruckReturnList = ArrayList()
        val jsObjPost = JSONObject()
        val paramArray = JSONArray()

        val mCallback = CallbackRequest { response: String, status: Int, errorMessage, _ ->
            val listItems = ArrayList<Struct_Item>()
            // Set for a non-200 status and for a body that is not a JSON array.
            var requestFailed = false

            when(status) {
                200 ->  {
                    val gson = GsonBuilder().create()
                    try {
                        val jsonArray  = JSONArray(response)

                        if (jsonArray.length() > 0) {
                            for (i in 0 until jsonArray.length()) {
                                // Each element is read back as JSON text and turned into a
                                // Struct_Item by Gson.
                                val itemModel = gson.fromJson(jsonArray.getString(i), Struct_Item::class.java)
                                listItems.add(itemModel)
                            }
                        }
                    }
                    catch (e: JSONException) {
                        e.printStackTrace()
                        requestFailed = true
                    }
                }
                else -> requestFailed = true
            }

            // Cleared before any dialog or navigation so the progress indicator is gone in every
            // outcome.
            isLoading.postValue(false)

            // modal
            if (requestFailed) {
                AppMgr.showMessageError(status, errorMessage, requireContext())
            } else if (listItems.size == 0) {
                confirmLoadTruck()
            } else {
                viewModel.itemsTruckReturnList = listItems
                val bundle = Bundle()
                val navController = Navigation.findNavController(requireActivity(), R.id.navHostFragment)
                navController.navigate(R.id.action_loadTruckFragment_to_truckReturnFragment, bundle)

                // Registered on the parent fragment manager with this fragment as owner, so the
                // return screen's result brings the flow back to the load confirmation.
                parentFragmentManager.setFragmentResultListener(
                    "SAVE_TRUCK_RETURN",
                    this@LoadTruckFragment) { _, _ ->
                    confirmLoadTruck()
                }
            }
        }


        try {
            jsObjPost.put("token", AppMgr.token)
            jsObjPost.put("source", "app_delivery_truck_return")
            jsObjPost.put("element", paramArray)

            val objCTruck = JSONObject()
            objCTruck.put("parameterName", "cContactId")
            objCTruck.put("parameterValue", viewModel.cContactId)
            paramArray.put(objCTruck)

            val objCTruckId = JSONObject()
            objCTruckId.put("parameterName", "cTruckId")
            objCTruckId.put("parameterValue", truckId)
            paramArray.put(objCTruckId)

            val objCInvoice = JSONObject()
            objCInvoice.put("parameterName", "cInvoiceIds")
            objCInvoice.put("parameterValue", viewModel.getInvoicesIdToDeliver())
            paramArray.put(objCInvoice)

            val objCDeliveryStatus  = JSONObject()
            objCDeliveryStatus.put("parameterName", "typeId")
            objCDeliveryStatus.put("parameterValue", "1")
            paramArray.put(objCDeliveryStatus)

        } catch (e: JSONException) {
            e.printStackTrace()
        }

        println(jsObjPost)
        AppMgr.performCommonPostWithCallbackRequest(mCallback, jsObjPost)

    }

    /**
     * Compares the truck's expected invoice count with the adapter's count and checks for pending
     * return items. Example: total 5, loaded 5, no return items gives a SUCCESS dialog asking to
     * submit; total 5, loaded 4 gives a WARNING with the not-all-loaded message. The title shows
     * loaded and total.
     */
    private fun confirmLoadTruck() {
        val invoiceDefault = truckCurrent.totalInvoices
        val invoicesLoaded = invoicesAdapter.invoices.size
        val listItemsEmpty = viewModel.itemsTruckReturnList

        var message = getString(R.string.notAllProductsWereLoadedCorrectly)
        val title = String.format(
            Locale.getDefault(),
            getString(R.string.totalInvoicesLoaded),
            invoicesLoaded,
            invoiceDefault
        )

        // validacion y mensaje en caso de que todo salio sin errores
        val typeDialog: String
        if (invoiceDefault == invoicesLoaded && listItemsEmpty.size == 0) {
            message = getString(R.string.areYousureYouWantToSubmitTheLoad)
            typeDialog = "SUCCESS"
        } else {
            typeDialog = "WARNING"
        }

        val dialog = AppMgr.renderNewDialogPositiveNegative(requireContext(), "", message, title, typeDialog)

        val btnYes = dialog.findViewById<Button>(R.id.btnYes)
        // Yes builds and posts the finish-load request before closing the dialog.
        btnYes.setOnClickListener {
            buildRequestDeliveryStartData()
            dialog.dismiss()
            dialog.cancel()
        }

        dialog.show()
    }


    /**
     * Reads the view model's current invoice list with a non-null assertion and posts a
     * FinishTruckLoad entry per invoice (account, invoice's truck id, invoice id) plus a
     * truckReturn entry per stored return item tagged with this truckId. The post is sent only if
     * building the JSON threw nothing.
     */
    private fun buildRequestDeliveryStartData() {
        isLoading.postValue(true)

        val invoices = viewModel.invoices.value!!
        val jsonCab = JSONObject()
        val dets: JSONObject
        var jsonDetInvoice: JSONObject
        var errorSave = false
        val jsObjPost = JSONObject()
        val jsonArrayInvoice: JSONArray
        val jsonArrayItemsTruckReturn: JSONArray

        try {
            /////// INVOICES
            dets = JSONObject()
            jsonArrayInvoice = JSONArray()


            val invoicesSize = invoices.size
            for (i in 0 until invoicesSize) {
                val invoice = invoices[i]
                jsonDetInvoice = JSONObject()
                jsonDetInvoice.put("cAccountId", invoice.cAccountId)
                jsonDetInvoice.put("cDeliveryTruckId", invoice.cTruckId)
                jsonDetInvoice.put("cInvoiceId", invoice.invoiceId)
                jsonArrayInvoice.put(jsonDetInvoice)
            }

            /////// ITEM TRUCK RETURN
            jsonArrayItemsTruckReturn = JSONArray()

            for (x in viewModel.itemsTruckReturnList){
                jsonDetInvoice = JSONObject()

                jsonDetInvoice.put("cInvoiceId", x.cInvoiceId)
                jsonDetInvoice.put("cInvoiceItemXrefId", x.cInvoiceItemXrefId)
                jsonDetInvoice.put("cItemId", x.itemId)
                jsonDetInvoice.put("ItemCode", x.itemCode)
                jsonDetInvoice.put("ItemName", x.itemName)
                jsonDetInvoice.put("quantity", x.quantity)
                jsonDetInvoice.put("cDeliveryItemStatusId", x.cItemStatusId)
                jsonDetInvoice.put("DeliveryItemStatus", x.cItemStatus)
                jsonDetInvoice.put("cTruckId", truckId)
                jsonArrayItemsTruckReturn.put(jsonDetInvoice)
            }

            // The header carries only the "Load Finished" status.
            jsonCab.put("status", "Load Finished")
            dets.put("FinishTruckLoad", jsonArrayInvoice)
            dets.put("truckReturn", jsonArrayItemsTruckReturn)

            jsObjPost.put("token", AppMgr.token)
            jsObjPost.put("source", "app_finish_truck_load")
            jsObjPost.put("header", jsonCab)
            jsObjPost.put("detail", dets)
        } catch (e: JSONException) {
            errorSave = true
            e.printStackTrace()
        } catch (e: Exception) {
            errorSave = true
            e.printStackTrace()
        }

        println(jsObjPost)
        if (!errorSave) {
            AppMgr.performSyncDataPost({ response, status, errorMessage, _ ->
                when(status) {
                    // On 200, the first array element's "Result" is shown in a non-cancelable
                    // success dialog whose OK opens checkout; an empty array or a missing Result
                    // shows nothing.
                    200 ->  try {
                        var jsArray = JSONArray(response)

                        if (jsArray.length() > 0) {
                            val jsonObject = jsArray.getJSONObject(0)
                            if (jsonObject.has("Result")) {
                                val returnValue = jsonObject.getString("Result")
                                val message = String.format(getString(R.string.truckHasBeenSuccessfully), truckCurrent.name, returnValue)
                                val dialog  = AppMgr.renderNewDialogOk(requireContext(), "", getString(R.string.successOperation), message, "SUCCESS")

                                val btnOk = dialog.findViewById<Button>(R.id.btnOk)
                                btnOk.setOnClickListener {
                                    // direct to check out
                                    startCheckOutFragment()
                                    dialog.cancel()
                                    dialog.dismiss()
                                }

                                dialog.setCancelable(false)
                                dialog.setCanceledOnTouchOutside(false)
                                dialog.show()
                            }
                        }
                    } catch (e: java.lang.Exception) {
                       e.printStackTrace()
                    }
                    else -> AppMgr.showMessageError(status, errorMessage, requireContext())
                }

                // Cleared after any status; the dialog or error message handles the outcome.
                isLoading.postValue(false)
            },jsObjPost)
        }
    }

    /**
     * Builds an instance with the same TRUCK_ID and TYPE_ID keys that onCreate reads.
     */
    companion object {
        @JvmStatic
        fun newInstance(truckId: Int, typeId: Int) =
            LoadTruckFragment().apply {
                arguments = Bundle().apply {
                    putInt("TRUCK_ID", truckId)
                    putInt("TYPE_ID", typeId)
                }
            }
    }
}
