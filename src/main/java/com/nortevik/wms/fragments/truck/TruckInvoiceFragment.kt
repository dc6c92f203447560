/*
 * Shows one invoice loaded on a truck, with an info tab and an items tab, and lets the user adjust
 * loaded quantities, add photos and close the invoice as held or finished. The invoice comes from
 * the activity-scoped TruckViewModel, and its items arrive through the view model's items LiveData
 * into TruckInvoiceItemsAdapter. Row buttons, the detail panel, the keypad child fragment and
 * barcode scans all edit those items through setQuantity and setCheckItem. Three local LiveData
 * values drive the tab, the detail panel and the scanner state. Saving runs saveChanges, then an
 * optional reason dialog, then confirmChanges and syncInvoice; sendImages then uploads pending
 * photos one by one before the screen is popped.
 */
package com.nortevik.wms.fragments.truck

import android.app.Dialog
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import androidx.activity.addCallback
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.commit
import androidx.lifecycle.MutableLiveData
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.nortevik.wms.MainLogic.AppMgr
import com.nortevik.wms.MainLogic.Common
import com.nortevik.wms.R
import com.nortevik.wms.adapter.loadtruck.OptionAdapter
import com.nortevik.wms.adapter.loadtruck.TruckInvoiceItemsAdapter
import com.nortevik.wms.databinding.FragmentTruckInvoiceBinding
import com.nortevik.wms.databinding.RandomOptionsBinding
import com.nortevik.wms.fragments.utils.KeypadFragment
import com.nortevik.wms.fragments.utils.TakePhotoFragment
import com.nortevik.wms.model.Struct_Item
import com.nortevik.wms.model.pickTicket.Struct_FileTemp
import com.nortevik.wms.model.pickTicket.Struct_Order
import com.nortevik.wms.service.barcode.barcode2ds.Barcode2D
import com.nortevik.wms.service.barcode.barcode2ds.IBarcodeResult
import com.nortevik.wms.service.barcode.barcodeBroadcast.BarcodeBroadcast
import com.nortevik.wms.service.barcode.barcodeBroadcast.BarcodeResult
import com.nortevik.wms.utils.ImageConvert
import com.nortevik.wms.utils.SlideAnimationUtils
import com.nortevik.wms.viewmodels.TruckViewModel
import org.json.JSONArray
import org.json.JSONObject
import java.io.File
import java.util.Locale

private const val ARG_TAB_SELECT = "TAB_SELECT"
private const val ARG_INVOICE_ID = "INVOICE_ID"
private const val ARG_TRUCK_ID = "TRUCK_ID"

/**
 * Tab ids held in tabSelect: 0 shows the invoice info and 1 shows the item list.
 */
private const val TAB_INVOICE = 0
private const val TAB_ITEMS = 1

/**
 * Declared at file level, so every instance of this fragment shares them. They are assigned only
 * in setConfigurationScanner, for the Zebra scanner, and every open or close call sits behind the
 * same scanner check, because reading them unassigned throws.
 */
private lateinit var barcodeBroadcast: BarcodeBroadcast
private lateinit var barcode2D: Barcode2D

class TruckInvoiceFragment : Fragment(), IBarcodeResult, BarcodeResult {

    private var keypadFragment: KeypadFragment? = null
    private var takePhotoFragment: TakePhotoFragment? = null
    private lateinit var linearLayoutManager: LinearLayoutManager
    private lateinit var itemAdapter: TruckInvoiceItemsAdapter
    /**
     * Taken from the view model in onCreateView; syncInvoice changes its status and note in place.
     */
    private lateinit var invoiceCurrent: Struct_Order
    /**
     * The item shown in the detail panel. showDetailItem sets it, and the pagination, quantity and
     * note handlers read it, which assumes it has already been set.
     */
    private lateinit var itemCurrent: Struct_Item

    private var invoiceId: Int = 0
    private var truckId: Int = 0

    private var _binding: FragmentTruckInvoiceBinding? = null
    private val binding get() = _binding!!

    private val viewModel: TruckViewModel by activityViewModels()

    /**
     * Queue for the upload chain: sendImages sends the head and removes it until the queue is
     * empty. currentCountImg and totalImages only feed the progress text.
     */
    private var imagesPendingForSync = ArrayList<Struct_FileTemp>()
    private var currentCountImg: Int = 0
    private var totalImages: Int = 0

    /**
     * Values are posted in onCreate or by handlers and observed with viewLifecycleOwner. Anything
     * set before the view exists is delivered when subscribeToObservers runs.
     */
    private val tabSelect = MutableLiveData<Int>()
    private val isVisibleDetailItem = MutableLiveData<Boolean>()
    private val isScanActive = MutableLiveData<Boolean>()

    private var colorGreen = 0
    private var colorWhite = 0
    private var colorBlue = 0
    private var colorRed = 0
    /**
     * Derived from status 5 in onCreateView. It disables the notes, the quantity controls and the
     * bottom actions.
     */
    private var isOnlyRead = false
    /**
     * Read from config in onCreate. Each flag keeps its default when the config row is missing,
     * and only the exact string "true" turns it on.
     */
    private var upcAutoIncrement: Boolean = false
    private var isSetAllQtyUnloaded: Boolean = false
    private var allowDecimalOrder: Boolean = true

    companion object {
        @JvmStatic
        fun newInstance(invoiceId: Int, truckId: Int, tabSelect: Int = 0) =
            TruckInvoiceFragment().apply {
                arguments = Bundle().apply {
                    // These keys must match the strings read in onCreate.
                    putInt("INVOICE_ID", invoiceId)
                    putInt("TRUCK_ID", truckId)
                    putInt("TAB_SELECT", tabSelect)
                }
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            invoiceId = it.getInt("INVOICE_ID")
            truckId = it.getInt("TRUCK_ID")
            // Posting here is what makes the first tab appear; the observer only exists after
            // onCreateView.
            tabSelect.postValue(it.getInt("TAB_SELECT", 0))
            // Scanning starts active, so the observer opens the Zebra scanner once the view is
            // built.
            isScanActive.postValue(true)
        }

        // Config is read once per fragment instance, before any view exists. setupBack ties the
        // back callback to this fragment's lifecycle.
        setConfigurationsAndPermissions()
        setupBack()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentTruckInvoiceBinding.inflate(inflater, container, false)

        colorGreen = ResourcesCompat.getColor(resources, R.color.mainGreenDarkNortevik, null)
        colorWhite = ResourcesCompat.getColor(resources, R.color.white, null)
        colorBlue = ResourcesCompat.getColor(resources, R.color.mainBlueNortevik, null)
        colorRed = ResourcesCompat.getColor(resources, R.color.mainRedNortevik, null)

        invoiceCurrent = viewModel.invoiceCurrent

        // Photos already stored for this invoice are attached to the shared order, so the photo
        // count and TakePhotoFragment start from them.
        invoiceCurrent.photos =
            AppMgr.MainDBHelper.getFilesReferenceForTrxId(invoiceId, 2, true)

        // Finished invoices (status 5) can only be viewed
        isOnlyRead = invoiceCurrent.cProcessStatusId == 5

        linearLayoutManager = LinearLayoutManager(requireContext())

        // Check and info taps work in every status; minus, plus and keypad are wired only when the
        // invoice is editable.
        itemAdapter = TruckInvoiceItemsAdapter(requireContext(), ArrayList()).apply {
            setCheckClickListener { item, pos -> setCheckItem(item, pos) }
            setInfoClickListener { item, pos -> showDetailItem(item, pos) }

            if (!isOnlyRead) {
                setBtnMinusClickListener { item, pos -> setQuantity(item, pos, 0.0, "less") }
                setBtnPlusClickListener { item, pos -> setQuantity(item, pos, 0.0, "add") }
                setKeypadClickListener { item, pos -> showKeypad(item, pos) }
            }
        }

        binding.previoItem.setOnClickListener {
            AppMgr.disableView(binding.previoItem)
            // Moves to the neighbor of the item shown. Stepping past the end makes actionPaginate
            // close the panel, and stepping before the first item (-1) does nothing.
            actionPaginate(itemCurrent.index - 1)
        }
        binding.nextItem.setOnClickListener {
            AppMgr.disableView(binding.nextItem)
            actionPaginate(itemCurrent.index + 1)
        }

        binding.recyclerViewItems.apply {
            layoutManager = linearLayoutManager
            adapter = itemAdapter
            itemAnimator = null
        }

        binding.btnBarcode.setOnClickListener {
            // Toggles only when a value exists; the observer then opens or closes the scanner and
            // recolors the icon.
            isScanActive.value?.let { isScanActive.postValue(!it) }
        }

        binding.backInvoiceTruck.setOnClickListener {
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }

        binding.btnInfo.setOnClickListener { changeTab(0) }
        binding.btnItems.setOnClickListener { changeTab(1) }

        binding.btnAddPhoto.setOnClickListener {
            AppMgr.disableView(binding.btnAddPhoto)
            showTakePhoto(invoiceCurrent)
        }

        if (isOnlyRead) {
            binding.edtNote.isEnabled = false
            binding.edtitemNote.isEnabled = false
            binding.layoutOptionsBottom.visibility = View.GONE
        } else {
            binding.qtyPicked.setOnClickListener { showKeypad(itemCurrent, itemCurrent.index) }
            binding.addBtn.setOnClickListener { setQuantity(itemCurrent, itemCurrent.index, 0.0, "add") }
            binding.lessBtn.setOnClickListener { setQuantity(itemCurrent, itemCurrent.index, 0.0, "less") }

            binding.btnFinished.setOnClickListener {
                AppMgr.disableView(binding.btnFinished)
                saveChanges(5)
            }
            binding.btnHold.setOnClickListener {
                AppMgr.disableView(binding.btnHold)
                saveChanges(4)
            }

            // These watchers are registered before renderInfoInvoice and showDetailItem call
            // setText, so those calls write the same text back. showDetailItem sets itemCurrent
            // first, so the note lands on the item being shown.
            binding.edtNote.afterTextChanged { invoiceCurrent.note = it }
            binding.edtitemNote.afterTextChanged { itemCurrent.itemNote = it }
        }

        // Order matters: setConfigurationScanner creates the scanner objects before
        // subscribeToObservers lets the isScanActive observer call openScan.
        renderInfoInvoice(invoiceCurrent)
        setConfigurationScanner()
        subscribeToObservers()

        // Items arrive asynchronously through viewModel.items; until then the adapter is empty.
        viewModel.requestAllItems(requireContext(), truckId, invoiceId)

        return binding.root
    }

    private fun setConfigurationsAndPermissions() {

        AppMgr.MainDBHelper.getSpecificConfig("WMSUPCAutoIncrement")?.let {
            upcAutoIncrement = (it.value == "true")
        }

        AppMgr.MainDBHelper.getSpecificConfig("SetAllQtyUnloaded")?.let {
            isSetAllQtyUnloaded = (it.value == "true")
        }

        AppMgr.MainDBHelper.getSpecificConfig("AllowDecimalOrder")?.let {
            allowDecimalOrder = (it.value == "true")
        }
    }

    /**
     * Besides forwarding the text after each change, the touch listener stops the parent from
     * intercepting touches while the finger is down, so the field can scroll its own text. Control
     * goes back to the parent on ACTION_UP. Returning false keeps normal EditText touch handling.
     */
    fun EditText.afterTextChanged(afterTextChanged: (String) -> Unit) {
        this.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(editable: Editable?) {
                afterTextChanged.invoke(editable.toString())
            }
        })
        setOnTouchListener { v, event ->
            v.parent.requestDisallowInterceptTouchEvent(true)
            if (event.action and MotionEvent.ACTION_MASK == MotionEvent.ACTION_UP)
                v.parent.requestDisallowInterceptTouchEvent(false)
            false
        }
    }

    /**
     * Toggles the check mark. When an editable item is checked with nothing loaded, its newQty is
     * filled with the full quantity: quantity 6 with newQty 0 becomes 6. Unchecking leaves newQty
     * unchanged.
     */
    private fun setCheckItem(item: Struct_Item, index: Int) {
        item.checkItem = !item.checkItem
        if (!isOnlyRead) item.newQty = if (item.checkItem && item.newQty == 0.0) item.quantity else item.newQty
        itemAdapter.notifyItemChanged(index)
    }

    /**
     * A valid index opens that item, and the index one past the last closes the detail panel.
     * Anything else, such as -1 from the first item, does nothing. With 3 items, next from index 2
     * gives 3 and closes the panel.
     */
    private fun actionPaginate(index: Int) {
        if (index in 0..(itemAdapter.items.size - 1)) {
            itemAdapter.items[index].apply {
                this.index = index
                showDetailItem(this, this.index)
            }
        } else if (index == itemAdapter.items.size) {
            isVisibleDetailItem.postValue(false)
        }
    }

    /**
     * Keeps newQty between 0 and quantity. "add" adds 1 only if the result stays at or below
     * quantity and warns otherwise, so quantity 5 with newQty 5 shows the dialog. "less" subtracts
     * 1 only if the result stays at or above 0, so 0.5 is left alone. "keyboard" takes newQuantity
     * unless it exceeds quantity, in which case it warns; newQuantity is ignored for add and less.
     * The row is always redrawn, and the detail panel is redrawn too when it is open.
     */
    private fun setQuantity(item: Struct_Item, index: Int, newQuantity: Double, operationType: String) {
        when (operationType) {
            "add" -> if (item.newQty + 1.0 <= item.quantity) item.newQty += 1.0
            else AppMgr.renderNewDialogOk(
                requireContext(),
                getString(R.string.WMS),
                getString(R.string.wmsGreaterLoaded),
                "",
                "WARNING"
            ).show()
            "less" -> if (item.newQty - 1.0 >= 0.0) item.newQty -= 1.0
            "keyboard" -> if (newQuantity <= item.quantity) item.newQty = newQuantity
            else AppMgr.renderNewDialogOk(
                requireContext(),
                getString(R.string.WMS),
                getString(R.string.wmsGreaterLoaded),
                "",
                "WARNING"
            ).show()
        }

        itemAdapter.notifyItemChanged(index)
        if (isVisibleDetailItem.value == true) showDetailItem(item, index)
    }

    private fun renderInfoInvoice(invoiceCurrent: Struct_Order) {
        binding.titleText.setCompoundDrawablesWithIntrinsicBounds(
            AppMgr.getDrawableStatus(invoiceCurrent.cProcessStatusId, resources),
            null,
            null,
            null
        )
        binding.titleText.text = String.format("%s %s", getString(R.string.invoiceNoStr), invoiceCurrent.invoiceNo)
        binding.tvCompany.text = invoiceCurrent.accountName
        binding.tvAddress.text = invoiceCurrent.shipToAddress
        binding.tvOrder.text = invoiceCurrent.cOrderId.toString()
        binding.tvLines.text = invoiceCurrent.totalItems.toString()
        binding.tvTotalItems.text = AppMgr.decimalFormat.format(invoiceCurrent.totalQty)
        binding.tvTotalWeight.text = invoiceCurrent.totalWeight
        binding.tvTruckName.text = invoiceCurrent.truck
        binding.tvShipDate.text = invoiceCurrent.dueDate
        binding.tvStopNumber.text = String.format("%s %s", getString(R.string.stLabel), invoiceCurrent.stopNo)
        binding.edtNote.setText(invoiceCurrent.note)

        // The label shows the current photo count through the addPhotoAndValue format; the
        // take_photo result listener refreshes it later.
        binding.btnAddPhoto.text = String.format(
            getString(R.string.addPhotoAndValue),
            invoiceCurrent.photos.size,
            2
        )
    }

    /**
     * Posts only on a real change, so tapping the active tab does not replay its slide animation.
     */
    private fun changeTab(idTab: Int) {
        if (tabSelect.value != idTab) tabSelect.postValue(idTab)
    }

    /**
     * Fills the detail panel from the item and makes it visible. The +/- buttons are tinted by
     * progress: quantity 4 with newQty 4 is green, newQty 3 is red and newQty 0 is grey. Next is
     * greyed from the last index onward, and previous is greyed at index 0.
     */
    private fun showDetailItem(itemCurrent: Struct_Item, index: Int) {
        // Set first because the visibility observer, the pagination buttons and the note watcher
        // read the field.
        this.itemCurrent = itemCurrent

        val colorItem = when {
            itemCurrent.newQty > 0 -> {
                if (itemCurrent.newQty == itemCurrent.quantity)
                    R.color.mainGreenDarkNortevik else R.color.mainRedNortevik
            }
            else -> R.color.mainLightGreyNortevik
        }

        binding.tvItemCode.text = itemCurrent.itemCode
        binding.tvItemName.text = itemCurrent.itemName
        binding.tvStorage.text = itemCurrent.ItemStorage
        binding.tvUpcCode.text = itemCurrent.upcCode
        binding.tvUM.text = itemCurrent.unitTypeCode
        binding.qtyPicked.text = AppMgr.decimalFormat.format(itemCurrent.newQty)
        binding.tvQty.text = AppMgr.decimalFormat.format(itemCurrent.quantity)
        binding.edtitemNote.setText(itemCurrent.itemNote)

        binding.lessBtn.backgroundTintList =
            ResourcesCompat.getColorStateList(resources, colorItem, null)
        binding.addBtn.backgroundTintList =
            ResourcesCompat.getColorStateList(resources, colorItem, null)

        if (index >= itemAdapter.items.size - 1) {
            binding.nextItem.backgroundTintList =
                ResourcesCompat.getColorStateList(resources, R.color.mainLightGreyNortevik, null)
        } else {
            binding.nextItem.backgroundTintList =
                ResourcesCompat.getColorStateList(resources, R.color.mainBlueNortevik, null)
        }

        if (index == 0) {
            binding.previoItem.backgroundTintList =
                ResourcesCompat.getColorStateList(resources, R.color.mainLightGreyNortevik, null)
        } else {
            binding.previoItem.backgroundTintList =
                ResourcesCompat.getColorStateList(resources, R.color.mainBlueNortevik, null)
        }

        // The catalog image loads only when a name is set and the file exists; otherwise the
        // no-picture drawable is shown.
        if (itemCurrent.imageName != null && itemCurrent.imageName.isNotEmpty()) {
            val file = File(AppMgr.catalogPath, itemCurrent.imageName)
            if (file.exists()) {
                Glide.with(this)
                    .load(Uri.fromFile(file))
                    .placeholder(ResourcesCompat.getDrawable(resources, R.drawable.no_pic_available, null))
                    .into(binding.imageItem)
            } else binding.imageItem.setImageResource(R.drawable.no_pic_available)
        } else binding.imageItem.setImageResource(R.drawable.no_pic_available)

        // Posted only when the panel is not already visible, so paging inside the panel does not
        // re-run the slide-in.
        if (isVisibleDetailItem.value != true) isVisibleDetailItem.postValue(true)
    }

    private fun saveChanges(newStatus: Int) {
        // Any item whose loaded quantity differs from its quantity, short or over, needs a reason
        // first. Quantity 10 with newQty 7 goes to showDifference, while a list where every item
        // matches goes straight to confirmation.
        val arrayItems = ArrayList(itemAdapter.items.filter { it.newQty != it.quantity })
        if (arrayItems.isNotEmpty()) showDifference(arrayItems, newStatus)
        else confirmChanges(newStatus)
    }

    private fun confirmChanges(newStatus: Int) {
        // Status 4 comes from the hold button and uses the hold prompt; any other status uses the
        // finished prompt.
        val messageId = if (newStatus == 4) R.string.confirmLoadTruckOnHold else R.string.confirmLoadTruckFinished
        val dialogFinish = AppMgr.renderNewDialogPositiveNegative(
            requireContext(),
            "",
            getString(messageId),
            "",
            "WARNING"
        )
        dialogFinish.findViewById<Button>(R.id.btnYes).setOnClickListener {
            // Sends the full item list from the view model, or an empty list when it holds no
            // value.
            syncInvoice(requireContext(), invoiceCurrent, viewModel.items.value ?: ArrayList(), newStatus)
            dialogFinish.dismiss()
            dialogFinish.cancel()
        }
        dialogFinish.show()
    }

    /**
     * Builds one request with two parts. The header carries the ids, the new status, a HOLD or
     * FINISHED label and the note; the detail array has one row per item. The status and note are
     * written onto the shared order object before the post. On HTTP 200, the photos whose syncFlag
     * is -1 are queued and sendImages starts; any other code shows the error through AppMgr.
     */
    private fun syncInvoice(
        context: Context,
        invoiceCurrent: Struct_Order,
        allItems: ArrayList<Struct_Item>,
        newStatus: Int
    ) {
        invoiceCurrent.cProcessStatusId = newStatus
        invoiceCurrent.note = binding.edtNote.text.toString()

        val processStatusStr = if (newStatus == 4) "HOLD" else "FINISHED"

        val jsonBody = JSONObject()
        try {
            jsonBody.put("token", AppMgr.token)
            jsonBody.put("source", "app_wms_put_load_truck")

            val headerJson = JSONObject().apply {
                put("typeId", 2)
                put("cInvoiceId", invoiceCurrent.invoiceId)
                put("cOrderId", invoiceCurrent.cOrderId)
                put("cDeliveryTruckId", invoiceCurrent.cTruckId)
                put("InvoiceStatusId", newStatus)
                put("InvoiceStatus", processStatusStr)
                put("Note", invoiceCurrent.note)
            }
            jsonBody.put("header", headerJson)

            val detailObject = JSONObject()
            val arrayItems = JSONArray()
            for (item in allItems) {
                val obj = JSONObject().apply {
                    put("cInvoiceItemXrefId", item.cInvoiceItemXrefId)
                    put("cInvoiceId", invoiceCurrent.invoiceId)
                    put("cItemStatusId", item.cItemStatusId)
                    put("ItemStatus", item.cItemStatus)
                    put("quantity", item.quantity)
                    put("NewQty", item.newQty)
                    put("note", item.itemNote)
                }
                arrayItems.put(obj)

                // Finishing with a shortfall and a reason id above 1 adds a second row that
                // carries the reason as the status and the missing amount as the quantity. For
                // example, quantity 10, newQty 7 and reason 3 give a row with cItemStatusId 3 and
                // NewQty 3.
                if (newStatus == 5 && item.newQty < item.quantity && item.reasonDiffId > 1) {
                    val objDiff = JSONObject().apply {
                        put("cInvoiceItemXrefId", item.cInvoiceItemXrefId)
                        put("cInvoiceId", invoiceCurrent.invoiceId)
                        put("cItemStatusId", item.reasonDiffId)
                        put("ItemStatus", item.reasonDiff)
                        put("quantity", item.quantity)
                        put("NewQty", item.quantity - item.newQty)
                        put("note", item.itemNote)
                    }
                    arrayItems.put(objDiff)
                }
            }

            detailObject.put("InvoiceXref", arrayItems)
            jsonBody.put("detail", detailObject)

        } catch (e: Exception) {
            e.printStackTrace()
        }

        println("JSON-SYNC MOVE STOP:${jsonBody.opt("detail")}")
        AppMgr.showProgressBar(requireActivity())

        AppMgr.performSyncDataPost(
            { dataResponse, responseCode, message, _ ->
                if (responseCode == 200) {
                    println(dataResponse)
                    // Read from the fragment field, which holds the same order object passed in
                    // from confirmChanges.
                    imagesPendingForSync =
                        ArrayList(this.invoiceCurrent.photos.filter { it.syncFlag == -1 })
                    // The counters are reset so the progress text counts from 1 for this batch.
                    currentCountImg = 0
                    totalImages = imagesPendingForSync.size
                    sendImages()
                } else {
                    AppMgr.showMessageError(responseCode, message, context)
                }
            },
            jsonBody
        )
    }

    /**
     * Reason dialog for mismatched items. Inside the apply block, binding is the dialog's own
     * RandomOptionsBinding, which shadows the fragment binding. OptionAdapter shows the mismatched
     * items against the delivery item statuses from the database.
     */
    private fun showDifference(arrayMissing: ArrayList<Struct_Item>, newStatus: Int) {
        val dialogDiff =
            Dialog(requireContext(), R.style.PauseDialog).apply { window?.setBackgroundDrawableResource(android.R.color.transparent) }

        val binding = RandomOptionsBinding.inflate(layoutInflater, null, false).apply {
            lblTitle.text = getString(R.string.differenceReason)
            iconTitle.visibility = View.VISIBLE
            iconTitle.setImageResource(R.drawable.icon_reason_diff_top)
            layoutBottom.visibility = View.VISIBLE

            // Tapping modalLayout closes the dialog without saving.
            modalLayout.setOnClickListener {
                dialogDiff.cancel()
                dialogDiff.dismiss()
            }

            btnCancel.setOnClickListener {
                dialogDiff.cancel()
                dialogDiff.dismiss()
            }

            btnYes.setOnClickListener {
                // Re-checks the whole adapter list, not only arrayMissing. While any mismatched
                // item lacks a reason, the dialog stays open with no message; otherwise it closes
                // and moves on to confirmation.
                val itemNotReason = itemAdapter.items.filter { it.newQty != it.quantity && it.reasonDiff == null }
                if (itemNotReason.isEmpty()) {
                    dialogDiff.cancel()
                    dialogDiff.dismiss()
                    confirmChanges(newStatus)
                }
            }
        }

        val itemStateList = AppMgr.MainDBHelper.deliveryItemStatus
        val adapter = OptionAdapter(requireContext(), arrayMissing, itemStateList)
        val recyclerView = RecyclerView(requireContext()).apply {
            this.adapter = adapter
            layoutManager = LinearLayoutManager(requireContext())
        }

        binding.containerOptions.addView(recyclerView)
        dialogDiff.setContentView(binding.root)
        dialogDiff.show()
    }

    private fun finishTransaction() {
        // Leaves the screen. This happens on back when nothing else is open, and at the end of the
        // image upload chain.
        findNavController().popBackStack()
    }

    private fun subscribeToObservers() {
        tabSelect.observe(viewLifecycleOwner) { onChangeTab(it) }
        isVisibleDetailItem.observe(viewLifecycleOwner) { onChangeVisibilityDetail(it) }
        isScanActive.observe(viewLifecycleOwner) { setScanActive(it) }

        // Unless the SetAllQtyUnloaded config is on or the invoice is finished, items with newQty
        // 0 are pre-filled with their full quantity before display. Quantity 8 with newQty 0 shows
        // 8, while newQty 5 stays 5.
        viewModel.items.observe(viewLifecycleOwner) { arrayItems ->
            if (!isSetAllQtyUnloaded && invoiceCurrent.cProcessStatusId != 5) {
                arrayItems.forEach { it.newQty = if (it.newQty == 0.0) it.quantity else it.newQty }
            }
            itemAdapter.setData(arrayItems)
        }
    }

    /**
     * Swaps the main layout for the full-screen item panel and back. While the panel is open, the
     * title shows the item code without an icon and the barcode button is hidden. When it closes,
     * the title returns to the invoice number with its status icon.
     */
    private fun onChangeVisibilityDetail(isVisible: Boolean) {
        if (isVisible) {
            SlideAnimationUtils.slideFromBottom(activity, binding.layoutInfoFullScreen)
            binding.mainLayout.visibility = View.GONE
            binding.layoutInfoFullScreen.visibility = View.VISIBLE
            binding.btnBarcode.visibility = View.INVISIBLE
            binding.titleTop.gravity = Gravity.CENTER
            binding.titleText.apply {
                text = itemCurrent.itemCode
                setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
            }
        } else {
            SlideAnimationUtils.slideOutBottom(activity, binding.layoutInfoFullScreen)
            binding.mainLayout.visibility = View.VISIBLE
            binding.layoutInfoFullScreen.visibility = View.GONE
            binding.btnBarcode.visibility = View.VISIBLE
            binding.titleTop.gravity = Gravity.START
            binding.titleText.apply {
                text = String.format("%s %s", getString(R.string.invoiceNoStr), invoiceCurrent.invoiceNo)
                setCompoundDrawablesWithIntrinsicBounds(
                    AppMgr.getDrawableStatus(invoiceCurrent.cProcessStatusId, resources),
                    null,
                    null,
                    null
                )
            }
        }
    }

    /**
     * Tab 0 shows the invoice info with the barcode button hidden; tab 1 shows the item list with
     * it visible. The active button is green with white text, and the other is white with blue.
     * Any other id changes nothing.
     */
    private fun onChangeTab(idTab: Int) {
        when (idTab) {
            0 -> {
                // Slides the info layout in only when coming from the items layout, so the first
                // display of tab 0 is not animated.
                if (binding.layoutMain.visibility == View.VISIBLE) {
                    SlideAnimationUtils.slideInFromLeft(activity, binding.invoiceInfoLayout)
                }
                binding.invoiceInfoLayout.visibility = View.VISIBLE
                binding.layoutMain.visibility = View.GONE
                binding.btnInfo.apply {
                    backgroundTintList = ColorStateList.valueOf(colorGreen)
                    iconTint = ColorStateList.valueOf(colorWhite)
                    setTextColor(colorWhite)
                }
                binding.btnItems.apply {
                    backgroundTintList = ColorStateList.valueOf(colorWhite)
                    iconTint = ColorStateList.valueOf(colorBlue)
                    setTextColor(colorBlue)
                }
                binding.titleTop.gravity = Gravity.CENTER
                binding.btnBarcode.visibility = View.INVISIBLE
            }
            1 -> {
                SlideAnimationUtils.slideInFromRight(activity, binding.layoutMain)
                binding.layoutMain.visibility = View.VISIBLE
                binding.invoiceInfoLayout.visibility = View.GONE
                binding.btnInfo.apply {
                    backgroundTintList = ColorStateList.valueOf(colorWhite)
                    iconTint = ColorStateList.valueOf(colorBlue)
                    setTextColor(colorBlue)
                }
                binding.btnItems.apply {
                    backgroundTintList = ColorStateList.valueOf(colorGreen)
                    iconTint = ColorStateList.valueOf(colorWhite)
                    setTextColor(colorWhite)
                }
                binding.titleTop.gravity = Gravity.START
                binding.btnBarcode.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Each call adds a new TakePhotoFragment over the container. It receives the current photos
     * and, as its last argument, whether editing is allowed.
     */
    private fun showTakePhoto(invoiceCurrent: Struct_Order) {
        childFragmentManager.commit {
            val photoFragment = TakePhotoFragment()
            takePhotoFragment = photoFragment
            photoFragment.setData(invoiceCurrent.photos, 2, invoiceId, 2, 0, requireActivity().filesDir?.path, 2, !isOnlyRead)
            add(binding.fragmentContainer.id, photoFragment, "TAKE_PHOTO")
            setReorderingAllowed(true)
            setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
        }

        // Registering again for the same key replaces the earlier listener. On a result, the
        // order's photo list is replaced with the fragment's fileTemps and the button label is
        // recounted.
        childFragmentManager.setFragmentResultListener("take_photo", this) { _, _ ->
            invoiceCurrent.photos = ArrayList()
            invoiceCurrent.photos.addAll(takePhotoFragment!!.fileTemps)
            binding.btnAddPhoto.text = String.format(
                getString(R.string.addPhotoAndValue),
                invoiceCurrent.photos.size,
                2
            )
        }
    }

    /**
     * A single KeypadFragment is reused: if it is already added it is set up again and shown,
     * otherwise it is added. The result listener is registered again on each call, replacing the
     * previous one, so the returned quantity goes to the item and index of the latest call. A
     * missing quantity falls back to the current newQty, and setQuantity still rejects values
     * above quantity.
     */
    private fun showKeypad(currentItem: Struct_Item, index: Int) {
        childFragmentManager.commit {
            if (keypadFragment == null) keypadFragment = KeypadFragment()

            keypadFragment?.apply {
                setData(currentItem.newQty, currentItem.quantity, currentItem.packSize, currentItem.itemCode, currentItem.itemName)
                setParameters(false, currentItem.isRandomWeight, false, null)

                if (isAdded) {
                    setupKeypad()
                    show(this)
                } else {
                    add(binding.fragmentContainer.id, this, "KEYPAD")
                }
            }

            setReorderingAllowed(true)
            setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
        }

        childFragmentManager.setFragmentResultListener("KEYPAD", this) { _, bundle ->
            val qty = bundle.getDouble("quantity", currentItem.newQty)
            setQuantity(currentItem, index, qty, "keyboard")
        }
    }

    /**
     * Back presses are handled in this order. While the photo or keypad fragment is visible, the
     * press is consumed and ignored. Otherwise an open detail panel is closed, the items tab
     * returns to info, and in any other case the screen is popped.
     */
    private fun setupBack() {
        val callback = requireActivity().onBackPressedDispatcher.addCallback(this) {
            if (takePhotoFragment?.isVisible == true) return@addCallback
            if (keypadFragment?.isVisible == true) return@addCallback
            if (isVisibleDetailItem.value == true) isVisibleDetailItem.postValue(false)
            else if (tabSelect.value == 1) changeTab(0)
            else finishTransaction()
        }
        requireActivity().onBackPressedDispatcher.addCallback(this, callback)
    }

    /**
     * Only the Zebra scanner is opened or closed here. For any scanner, the icon turns red when
     * scanning is on and blue when it is off.
     */
    private fun setScanActive(state: Boolean) {
        when {
            state -> if (AppMgr.CommAppMgr().CurrentScanner == Common.zebraScanner) openScan()
            else -> if (AppMgr.CommAppMgr().CurrentScanner == Common.zebraScanner) closeScan()
        }
        val colorItem = if (state) colorRed else colorBlue
        binding.btnBarcode.iconTint = ColorStateList.valueOf(colorItem)
    }

    private fun setConfigurationScanner() {
        // A CurrentScanner above 0 shows the barcode button, and Zebra also gets the two scanner
        // objects; otherwise the button is removed.
        if (AppMgr.CommAppMgr().CurrentScanner > 0) {
            binding.btnBarcode.visibility = View.VISIBLE
            if (AppMgr.CommAppMgr().CurrentScanner == Common.zebraScanner) {
                barcode2D = Barcode2D()
                barcodeBroadcast = BarcodeBroadcast()
            }
        } else binding.btnBarcode.visibility = View.GONE
    }

    /**
     * Both scanner paths end in searchUPC; a null barcode becomes the text "null" through
     * toString.
     */
    override fun getBarcode(barcode: String?) = searchUPC(barcode.toString())
    override fun getBarcodeBroadcast(barcode: String?) = searchUPC(barcode.toString())

    /**
     * Finds the first item whose upcCode matches exactly. A read-only invoice toggles the item's
     * check, WMSUPCAutoIncrement adds 1 (capped by setQuantity), and otherwise the keypad opens.
     * The list then scrolls that row to the top. A sound plays either way, chosen by whether a
     * match was found.
     */
    private fun searchUPC(upc: String) {
        val arrayItems = itemAdapter.items
        val index = arrayItems.indexOfFirst { it.upcCode == upc }
        val findUpc = index >= 0

        if (findUpc) {
            val item = arrayItems[index]
            item.index = index
            when {
                isOnlyRead -> setCheckItem(item, item.index)
                upcAutoIncrement -> setQuantity(item, item.index, 0.0, "add")
                else -> showKeypad(item, item.index)
            }
            linearLayoutManager.scrollToPositionWithOffset(item.index, 0)
        }

        AppMgr.CommAppMgr().PlaySoundS(findUpc, requireContext())
    }

    /**
     * Called only when the Zebra scanner is configured, after setConfigurationScanner has created
     * the objects.
     */
    private fun openScan() {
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
        // Releases the Zebra scanner when the fragment itself is destroyed, not when only its view
        // is.
        if (AppMgr.CommAppMgr().CurrentScanner == Common.zebraScanner) closeScan()
    }

    /**
     * Uploads queued photos one at a time. Each call takes the head, sends it, and after the reply
     * removes it and calls itself, so every image is tried even if one fails. The counter is
     * bumped on entry: with 2 images the texts read 1 of 2 and 2 of 2, and the third call finds
     * the queue empty, closes the progress bar and pops the screen.
     */
    private fun sendImages() {
        currentCountImg++
        if (imagesPendingForSync.size > 0) {
            val fileName = imagesPendingForSync[0].cFileName
            val jsonBody = JSONObject()
            val header = JSONObject()
            try {
                val nameBD = "SQRL_${viewModel.tenantId}"
                header.put("dbName", nameBD)
                // Backslash-separated server path built from the invoice id and the file name.
                val pathImage = String.format(Locale.getDefault(), "AppInventory\\LoadTruck\\%d\\%s", invoiceId, fileName)
                header.put("filename", pathImage)
                val fileBase64 = File(requireActivity().filesDir?.path, fileName)
                // A missing local file still produces a request, with a text in place of the image
                // data.
                if (fileBase64.exists()) {
                    val options = BitmapFactory.Options()
                    var bitmap = BitmapFactory.decodeFile(fileBase64.absolutePath, options)
                    // Resized only when the width is over 1024 and the height is also over 2048,
                    // so a 3000x1500 image is sent as is.
                    if (bitmap.width > 1024 && bitmap.height > 2048) bitmap = ImageConvert.resizeKeepAspect(bitmap, 1024, 2048)
                    header.put("image", ImageConvert.getStringImage(bitmap))
                } else header.put("image", "File not found")
            } catch (e: Exception) { e.printStackTrace() }

            try {
                jsonBody.put("token", AppMgr.token)
                jsonBody.put("source", "app_wms_receive_image_sync")
                jsonBody.put("header", header)
            } catch (e: Exception) { e.printStackTrace() }

            val textImages = String.format(Locale.getDefault(), "Sync image  %d of %d", currentCountImg, totalImages)
            AppMgr.updateTextProgressBar(textImages)

            println(header)
            AppMgr.syncImages({ _, responseCode, _, _ ->
                if (responseCode == 200) {
                    // After an accepted upload, a second post registers the file. Only when that
                    // post also returns 200 is the local reference updated with flag 0; either way
                    // the chain moves on.
                    val jsonData = dataForUpdateFile(invoiceId, fileName)
                    AppMgr.performCommonPostWithCallbackRequest({ _, code, _, _ ->
                        if (code != 200) println("FAILED UPDATE DATA FOR IMAGE SAVED   $jsonData")
                        else {
                            println("JSON SENT SUCCESSFULLY  $jsonData")
                            AppMgr.MainDBHelper.updateFileReference(invoiceId, 2, fileName, 0)
                        }
                        imagesPendingForSync.removeAt(0)
                        sendImages()
                    }, jsonData)
                } else {
                    AppMgr.updateTextProgressBar(String.format(Locale.getDefault(), "Error sending image CODE: %d", responseCode))
                    imagesPendingForSync.removeAt(0)
                    sendImages()
                }
            }, jsonBody)
        } else {
            AppMgr.dismissProgress()
            finishTransaction()
        }
    }

    /**
     * Pairs each name in valuesArray with the value at the same index in values, so both arrays
     * must keep the same order and length. The id passed as pickId is sent as cAccountId.
     */
    private fun dataForUpdateFile(pickId: Int, nameFile: String): JSONObject {
        val jsonSend = JSONObject()
        val valuesArray = arrayOf("FileType", "cAccountId", "cItemId", "nameFile", "userId")
        val values = arrayOf<Any?>("TruckLoad", pickId.toString(), "0", nameFile, viewModel.userId)
        try {
            val jsonResultItems = JSONArray()
            for (i in valuesArray.indices) {
                val objValue = JSONObject().apply {
                    put("parameterName", valuesArray[i])
                    put("parameterValue", values[i])
                }
                jsonResultItems.put(objValue)
            }
            jsonSend.put("token", AppMgr.token)
            jsonSend.put("element", jsonResultItems)
            jsonSend.put("source", "app_wms_add_cfile")
        } catch (e: Exception) { e.printStackTrace() }
        return jsonSend
    }

}
