/*
 * Shows a list of orders as RecyclerView rows and lets callers filter and sort that list. The full
 * list lives in invoices, and rows are always drawn from invoicesFiltered. The filter keeps the
 * orders that pass the search words, dateSelected and processStatusSelected, and sorts them.
 * Sorting uses either the "LoadTruckSort" config or the chosen sort type and mode, and the result
 * then replaces invoicesFiltered. Callers set the selection fields and then call applyFilter.
 * setData swaps in a new list without filtering or refreshing it.
 */
package com.nortevik.wms.adapter.loadtruck

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import com.nortevik.wms.MainLogic.AppMgr
import com.nortevik.wms.R
import com.nortevik.wms.databinding.TruckInvoiceRowBinding
import com.nortevik.wms.fragments.truck.SortMode
import com.nortevik.wms.fragments.truck.SortType
import com.nortevik.wms.model.pickTicket.Struct_Order
import java.util.Locale

/**
 * type also decides which click listeners each row gets and whether the stop number is shown.
 */
class TruckInvoiceAdapter(private val context: Context, var invoices: ArrayList<Struct_Order> = ArrayList(), var type: Int) :
        RecyclerView.Adapter<TruckInvoiceAdapter.ViewHolder>(), Filterable {

    // 0 --> Invoice List,  1 --> Invoice Item List

    var dateSelected: String? = null
    /**
     * Row positions, getItemCount and click positions all refer to this list, not to invoices.
     */
    var invoicesFiltered: ArrayList<Struct_Order> = ArrayList()
    /**
     * NONE means the config comparator from getComparator is used, and sortModeSelected is then
     * ignored.
     */
    var sortTypeSelected: SortType = SortType.NONE
    var sortModeSelected: SortMode = SortMode.ASC
    /**
     * Holds process status ids as decimal strings, and an empty list turns off status filtering.
     */
    var processStatusSelected : ArrayList<String> = ArrayList()


    /**
     * Both listeners receive the order and its current adapter position.
     */
    private var onItemClickListener: ((Struct_Order, Int) -> Unit)? = null
    private var onItemCheckClickListener: ((Struct_Order, Int) -> Unit)? = null

    init {
        // Until a filter runs, both names point to the same list. publishResults replaces
        // invoicesFiltered with a fresh list, so later sorting never reorders invoices.
        invoicesFiltered = invoices
    }


    class ViewHolder(view: TruckInvoiceRowBinding) : RecyclerView.ViewHolder(view.root) {
        val binding = view
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // attachToRoot is false because RecyclerView attaches the row itself.
        val binding = TruckInvoiceRowBinding.inflate(inflater, parent, false)

        val viewHolder = ViewHolder(binding)
        return viewHolder
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        val order = invoicesFiltered[position]

        val colorRes: Int
        val iconRes: Int

        // The chosen color and icon are applied after the type switch, so they apply for every
        // type.
        if (order.checkInvoice) {
            colorRes = R.color.mainGreenDarkNortevik
            iconRes = R.drawable.check
        }else {
            colorRes = R.color.mainBlueNortevik
            iconRes = R.drawable.icon_unchecked
        }

        with(holder.binding){
            //Transaction Icon
            ivTransactionId.setImageDrawable(AppMgr.getDrawableStatus(order.cProcessStatusId, context.resources))
            //Invoice No
            tvTransactionId.text = String.format("%s %s", context.getString(R.string.invoiceNoStr), order.invoiceNo)
            //Stop No
            tvStopNumber.text = String.format("%s %s", context.getString(R.string.stLabel), order.stopNo)
            //Company
            tvCompany.text = order.accountName
            //Address
            tvAddress.text = order.shipToAddress
            //Weight
            tvWeight.text = String.format("%s Lb.", order.totalWeight)
            //Due Date
            tvInvoiceDate.text = order.dueDate

            // With type 0 the tag and the row call different listeners. With type 1 both call the
            // check listener. Any other value attaches no listeners here.
            when (type) {
                //InvoiceList
                0 -> {
                    tvStopNumber.visibility = View.VISIBLE
                    itemTagLayout.setOnClickListener {
                        // adapterPosition is read when the click happens, so it reflects moves
                        // made after binding.
                        onItemCheckClickListener?.invoke(order, holder.adapterPosition)
                    }
                    itemLayout.setOnClickListener {
                        onItemClickListener?.invoke(order, holder.adapterPosition)
                    }
                }
                //ItemList
                1 -> {
                    tvStopNumber.visibility = View.GONE
                    itemTagLayout.setOnClickListener {
                        onItemCheckClickListener?.invoke(order, holder.adapterPosition)
                    }
                    itemLayout.setOnClickListener {
                        onItemCheckClickListener?.invoke(order, holder.adapterPosition)
                    }
                }

            }
            itemTagLayout.backgroundTintList = ResourcesCompat.getColorStateList(context.resources, colorRes, null)
            ivIndicatorChecked.setImageResource(iconRes)
        }
    }

    override fun getItemCount(): Int {
        return invoicesFiltered.size
    }

    fun setItemClickListener(listener: (Struct_Order, Int) -> Unit) {
        onItemClickListener = listener
    }

    fun setItemCheckClickListener(listener: (Struct_Order, Int) -> Unit) {
        onItemCheckClickListener = listener
    }

    override fun getFilter(): Filter {
        return object : Filter() {
            override fun performFiltering(p0: CharSequence?): FilterResults {

                val charSearched = p0?.toString() ?: ""
                // For example, "main 12" becomes ["main", "12"], and each word must then match
                // some field.
                val wordMatches = charSearched.trim().split(" ")
                var filtered: ArrayList<Struct_Order> = ArrayList()
                // The filter always starts from the full invoices list, so running it again never
                // narrows a list it already narrowed.
                filtered.addAll(invoices.filter { invoice ->
                    (p0.isNullOrEmpty() || searchForWordMatches(invoice, wordMatches)) && searchForShipDate(invoice.dueDate) && searchForProcessStatus(invoice.cProcessStatusId)
                })


                //Sort filter data

                if (sortTypeSelected == SortType.NONE) {

                    //Default sort from the "LoadTruckSort" config
                    getComparator()?.let {

                        // sortedWith returns a new, stably sorted list and leaves filtered
                        // unchanged.
                        val invoiceSort = filtered.sortedWith(it)

                        if (invoiceSort.isNotEmpty()) {
                            filtered = ArrayList(invoiceSort)
                        }
                    }
                } else {
                    //Sort by Options

                    when (sortTypeSelected) {

                        SortType.STOP_NUMBER -> {
                            // sortBy sorts in place. The size check skips lists of zero or one
                            // item.
                            if(filtered.size > 1) filtered.sortBy { it.sortId }
                        }
                        SortType.INVOICE_NO -> {
                            if(filtered.size > 1) filtered.sortBy { it.invoiceNo }
                        }
                        SortType.DUE_DATE -> {
                            if(filtered.size > 1) filtered.sortBy { it.dueDate }
                        }
                        else -> {}
                    }

                    // Reversing the ascending result gives descending order. The config path skips
                    // this because its comparators set their own direction.
                    if (sortModeSelected == SortMode.DESC) {
                        filtered.reverse()
                    }
                }

                println(filtered)

                return FilterResults().apply {
                    values = filtered
                }
            }

            override fun publishResults(p0: CharSequence?, p1: FilterResults?) {
                // If no values arrive, an empty list is shown. Otherwise the list built in
                // performFiltering is used.
                invoicesFiltered = if (p1?.values == null) {
                    ArrayList()
                } else {
                    p1.values as ArrayList<Struct_Order>
                }
                // Every row is rebound, because the whole list may have changed order and size.
                notifyDataSetChanged()
            }

        }
    }

    private fun getComparator(): Comparator<Struct_Order>? {
        // The config is split on "|" and needs at least five fields. They are read in this order:
        // shipDate, totalQty, invoiceNo, sortId, cTruckId. For example, "1|N|0|N|N" sorts by ship
        // date ascending, then by invoice number descending. Fewer than five fields yields null,
        // and the filtered order is kept.
        val comparatorConfig = AppMgr.getConfigValue("LoadTruckSort", "")?.split("|")
        val comparatorList: MutableList<Comparator<Struct_Order>> = mutableListOf()
        if (!comparatorConfig.isNullOrEmpty() && comparatorConfig.size >= 5) {

            //Sort by shipDate, N = N/F, 1 = ASC, other = DESC
            val shipDateComparator = getComparatorProperties(comparatorConfig[0], compareBy { it.shipDate }, compareByDescending { it.shipDate })
            shipDateComparator?.let { comparatorList.add(it) }

            //Sort by Total Qty, N = N/F, 1 = ASC, other = DESC
            val weightComparator = getComparatorProperties(comparatorConfig[1], compareBy { it.totalQty }, compareByDescending { it.totalQty })
            weightComparator?.let { comparatorList.add(it) }

            //Sort by Invoice No, N = N/F, 1 = ASC, other = DESC
            val invoiceNoComparator = getComparatorProperties(comparatorConfig[2], compareBy { it.invoiceNo }, compareByDescending { it.invoiceNo })
            invoiceNoComparator?.let { comparatorList.add(it) }

            //Sort by Stop No, N = N/F, 1 = ASC, other = DESC
            val stopNo = getComparatorProperties(comparatorConfig[3], compareBy { it.sortId }, compareByDescending { it.sortId })
            stopNo?.let { comparatorList.add(it) }

            //Sort by Truck No, N = N/F, 1 = ASC, other = DESC
            val truckNo = getComparatorProperties(comparatorConfig[4], compareBy { it.cTruckId }, compareByDescending { it.cTruckId })
            truckNo?.let { comparatorList.add(it) }

        }

        var comparatorResult: Comparator<Struct_Order>? = null

        //Apply comparators by List of values
        if (comparatorList.size > 0) {
            // Chaining with then makes earlier fields win, so later fields only break ties.
            comparatorResult = comparatorList.reduce { acc, comparator -> acc.then(comparator) }
        }

        return comparatorResult

    }

    /**
     * "N" leaves the field out, "1" picks ascending, and any other value picks descending.
     */
    private fun getComparatorProperties(config:String, comparator: Comparator<Struct_Order>, comparatorReverse: Comparator<Struct_Order>):Comparator<Struct_Order>? {
        return when (config) {
            "N" -> null //NoFilter
            "1" -> comparator //ASC
            else -> comparatorReverse //DESC
        }
    }

    private fun searchForProcessStatus(cProcessStatusId: Int): Boolean {
        // The id is compared as its decimal string, so the entries must be written the same way.
        return if(processStatusSelected.isNotEmpty()) this.processStatusSelected.contains(cProcessStatusId.toString())
        else true
    }

    private fun searchForShipDate(shipDate: String): Boolean {
        // This is exact string equality against the order's dueDate. A null dateSelected lets
        // every order through.
        return this.dateSelected?.let { shipDate == it } ?: true
    }

    /**
     * A word matches when it is a case-insensitive substring of the address, company, invoice
     * number or due date. A null address or company is skipped.
     */
    fun searchForWordMatches(invoice: Struct_Order, wordArray: List<String>): Boolean {
        val wordsMatchFound = mutableListOf<String>()
        wordArray.forEach { word ->
            val wordCriteria = word.lowercase(Locale.ROOT)
            val invoiceAddress = invoice.shipToAddress
            val invoiceCompany = invoice.accountName
            val invoiceNo = invoice.invoiceNo.lowercase(Locale.ROOT)
            val dueDate = invoice.dueDate.lowercase(Locale.ROOT)
            // The fields and the search word are lowercased before matching.
            if ((invoiceAddress != null && invoiceAddress.lowercase(Locale.ROOT).contains(wordCriteria)) || (invoiceCompany != null && invoiceCompany.lowercase(Locale.ROOT).contains(wordCriteria)) || invoiceNo.contains(wordCriteria) || dueDate.contains(wordCriteria)) {
                // Each word adds at most one entry, so the list size equals the number of words
                // that matched. For ["main", "12"] where only "main" matches, the size is 1, which
                // is not greater than 1, so the order is rejected.
                wordsMatchFound.add(wordCriteria)
            }
        }

        //A single word only needs to match once
        if (wordArray.size == 1) {
            return wordsMatchFound.isNotEmpty()
        } else {
            //'> wordArray.size - 1' ensures that every word must match
            return wordsMatchFound.isNotEmpty() && wordsMatchFound.size > wordArray.size - 1
        }
    }


    fun setData(newInvoices: ArrayList<Struct_Order>) {
        this.invoices = newInvoices
        // Both names point to the same list again, as in init. The rows change only after a filter
        // or a notify call.
        this.invoicesFiltered = this.invoices
    }

    fun applyFilter() {
        // Passing empty text skips the word search, so only the date and status filters and the
        // sort apply. Results are published later through publishResults.
        filter.filter("")
    }

}
