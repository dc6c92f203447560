/*
 * Shows a truck check-out screen built from the activity-shared TruckViewModel and turns the
 * loaded truck data into PDF reports that open in an external viewer. In onCreate the fragment
 * reads the truck id from its arguments and loads the company header. Then onCreateView fills in
 * the truck summary, shows a progress bar, starts observing items and requests them. The observer
 * hides the progress bar once items arrive. Each button calls generateReport, which filters the
 * view model's current items and invoices, passes them to PdfService, and then either opens the
 * file or shows the error message.
 */
package com.nortevik.wms.fragments.truck

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.StrictMode
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.nortevik.wms.MainLogic.AppMgr
import com.nortevik.wms.R
import com.nortevik.wms.databinding.FragmentTruckCheckOutBinding
import com.nortevik.wms.model.PackingList
import com.nortevik.wms.model.Struct_Item
import com.nortevik.wms.service.print.models.Struct_Company
import com.nortevik.wms.service.report.PdfService
import com.nortevik.wms.utils.DateConvert
import com.nortevik.wms.viewmodels.TruckViewModel
import java.io.File
import java.util.Date
import kotlin.jvm.JvmStatic
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * The key written by newInstance and read in onCreate; both must use the same string.
 */
private const val ARG_TRUCK_ID = "TRUCK_ID"

class TruckCheckOutFragment : Fragment() {

    private var _binding: FragmentTruckCheckOutBinding? = null
    /**
     * Throws if used before onCreateView or after onDestroyView, because _binding is null outside
     * the view's lifetime.
     */
    private val binding get() = _binding!!
    /**
     * Scoped to the hosting activity, so truckCurrent, items and invoices are shared with other
     * screens of that activity.
     */
    private val viewModel: TruckViewModel by activityViewModels()

    /**
     * Stays 0 when the fragment has no arguments, and getInt also returns 0 when the key is
     * missing.
     */
    private var truckId: Int = 0
    /**
     * Set in onCreate, so reading it before onCreate throws UninitializedPropertyAccessException.
     */
    private lateinit var company: Struct_Company

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            truckId = it.getInt(ARG_TRUCK_ID)
        }
        company = AppMgr.getCompanyHeader(requireContext())
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        _binding = FragmentTruckCheckOutBinding.inflate(inflater, container, false)
        // Read once rather than observed, so these labels show the truck as it was when the view
        // was created.
        val truck = viewModel.truckCurrent
        binding.tvTruck.text = truck.name
        // For example, a totalWeight of 1250 displays as "1250 Lb.".
        binding.tvWeight.text = "%s Lb.".format(truck.totalWeight)
        binding.tvInvoices.text = "%s %s.".format(truck.totalInvoices, getString(R.string.invoices))

        binding.tvDate.text = DateConvert.dateToStringWithFormat(Date(), "MM-dd-yyyy")
        with(binding) {
            backCheckOut.setOnClickListener { requireActivity().onBackPressedDispatcher.onBackPressed() }
            btnHold.setOnClickListener { generateReport(Report.LoadSummary) }
            btnFinished.setOnClickListener { generateReport(Report.PackingList) }
        }

        // This progress bar is dismissed by the items observer, which is registered before the
        // request so it receives the result.
        AppMgr.showProgressBar(requireActivity())
        subscribeObservers()
        viewModel.requestAllItems(requireContext(), truckId, 0)

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    private fun subscribeObservers() {
        // Tied to the view lifecycle, so the observer is removed in onDestroyView. LiveData also
        // redelivers the last value to a recreated view, which dismisses the progress bar at once.
        viewModel.items.observe(viewLifecycleOwner) {
            AppMgr.dismissProgress()
        }
    }

    /**
     * Runs the PDF build on the IO dispatcher. The service reports back through onFinish or
     * onError, and both hide the progress bar.
     */
    fun generateReport(report: Report) {
        AppMgr.showProgressBar(requireActivity())
        val context = requireContext()
        GlobalScope.launch(Dispatchers.IO) {
            // isAdded guards against a fragment that was detached while the report was being
            // built, since openFile and the toast both need requireContext.
            val onFinish: (File) -> Unit = {
                if (isAdded) openFile(it)
                AppMgr.dismissProgress()
            }
            val onError: (e: Exception) -> Unit = {
                if (isAdded) toastErrorMessage(it.message.toString())
                AppMgr.dismissProgress()
            }
            // Only the PackingList branch uses this freshly read header. The other two branches
            // pass the field loaded in onCreate.
            val company = AppMgr.getCompanyHeader(context)
            val service = PdfService()
            when (report) {
                Report.LoadSummary -> {
                    // When items have not loaded yet, the report receives an empty list.
                    val arrList = viewModel.items.value?.let {
                        viewModel.filterSummaryItems(it, -1, true)
                    } ?: arrayListOf()

                    service.createLoadSummaryTable(
                        data = arrList,
                        company = this@TruckCheckOutFragment.company,
                        onFinish = onFinish,
                        onError = onError,
                        context = context,
                    )
                }
                Report.PackingList -> {
                    val listItems = viewModel.items.value ?: arrayListOf()
                    val listInv = viewModel.invoices.value ?: arrayListOf()
                    // Keeps only invoices with cProcessStatusId 5 and pairs each with its items.
                    // For example, invoices 10 (status 5) and 11 (status 3), with items on
                    // invoices 10, 10 and 11, give one PackingList holding two items.
                    val arrList = listInv.filter { it.cProcessStatusId == 5 }.map {
                        PackingList(
                            invoice = it,
                            items = listItems.filter { item -> item.cInvoiceId == it.invoiceId } as ArrayList<Struct_Item>,
                        )
                    }
                    service.createPackingListTable(
                        data = arrList,
                        company = company,
                        onFinish = onFinish,
                        onError = onError,
                        context = context,
                    )
                }
                Report.LoadDifferences -> {
                    val arrList = viewModel.items.value?.let {
                        // Keeps changed quantities only. An item going from oldQty 4 to newQty 3
                        // is kept, while one going from 4 to 4 is dropped.
                        it.filter { item -> item.newQty != item.oldQty }
                    } ?: arrayListOf()

                    service.createDifferencesSummaryTable(
                        data = arrList,
                        company = this@TruckCheckOutFragment.company,
                        onFinish = onFinish,
                        onError = onError,
                        context = context,
                    )
                }
            }
        }
    }

    private fun toastErrorMessage(message: String) {
        Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
    }

    private fun openFile(file: File) {
        // On Android 7 and above this builds a content URI under the authority packageName +
        // ".provider", which must match a FileProvider declared in the manifest. Older versions
        // use a plain file URI.
        var path: Uri? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            FileProvider.getUriForFile(
                requireContext(),
                requireContext().packageName + ".provider", file
            )
        }
        else {
            Uri.fromFile(file)
        }
        // Replace the VM policy with an empty one so file URI exposure is not flagged
        val builder = StrictMode.VmPolicy.Builder()
        StrictMode.setVmPolicy(builder.build())
        builder.detectFileUriExposure()

        val pdfOpenIntent = Intent(Intent.ACTION_VIEW)
        pdfOpenIntent.setDataAndType(path, "application/pdf")
        pdfOpenIntent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        // Lets the viewer app read the content URI without holding storage permission of its own.
        pdfOpenIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        // If no installed app handles application/pdf, the exception is caught and a toast is
        // shown instead of crashing.
        try {
            startActivity(pdfOpenIntent)
        }
        catch (e: ActivityNotFoundException) {
            toastErrorMessage("Can't read pdf file")
        }
    }

    /**
     * Selects which filter and which PdfService table generateReport uses.
     */
    enum class Report { LoadSummary, PackingList, LoadDifferences }

    companion object {

        /**
         * Stores truckId in the arguments bundle so it survives recreation of the fragment and is
         * restored in onCreate.
         */
        @JvmStatic
        fun newInstance(truckId: Int) =
            TruckCheckOutFragment().apply {
                arguments = Bundle().apply {
                    putInt(ARG_TRUCK_ID, truckId)
                }
            }
    }
}
