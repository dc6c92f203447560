/*
 * Lists trucks in a RecyclerView, each row showing its name, plate, weight figures, a bar gauge of
 * load against maximum weight, a loaded or not-loaded chip and invoice and stop counts. The caller
 * supplies the full list in trucks and chooses a mode with isPendingLoad; the filter then copies
 * the trucks that have work in that mode into trucksFiltered, which is the only list that binding
 * and getItemCount read. Since trucksFiltered starts empty, no rows appear until the filter has
 * run at least once after trucks is set.
 */
package com.nortevik.wms.adapter.loadtruck

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import com.nortevik.wms.R
import com.nortevik.wms.databinding.TruckRowBinding
import com.nortevik.wms.model.Struct_cTruck
import com.nortevik.wms.utils.toDecimalAccuracy

class TruckAdapter(
    private val context: Context, var trucks: ArrayList<Struct_cTruck> = arrayListOf()
) :
    RecyclerView.Adapter<TruckAdapter.ViewHolder>(), Filterable {


    /**
     * Read when a row is clicked rather than when it is bound, so a listener set after rows are
     * bound still takes effect.
     */
    private var onItemClickListener: ((truck: Struct_cTruck) -> Unit)? = null

    /**
     * Resolved on first use, which happens during binding, and then reused for every row.
     */
    private val colorGreen: Int by lazy {
        ResourcesCompat.getColor(
            context.resources,
            R.color.mainGreenDarkNortevik,
            null
        )
    }

    private val colorRed: Int by lazy {
        ResourcesCompat.getColor(
            context.resources,
            R.color.mainRedNortevik,
            null
        )
    }

    private val colorBlue: Int by lazy {
        ResourcesCompat.getColor(
            context.resources,
            R.color.mainBlueNortevik,
            null
        )
    }

    private val colorGray: Int by lazy {
        ResourcesCompat.getColor(
            context.resources,
            R.color.barEmpty,
            null
        )
    }

    /**
     * Chooses both which trucks the filter keeps and which counts each row shows; rerun the filter
     * after changing it so the list matches the labels.
     */
    var isPendingLoad = true


    var trucksFiltered: ArrayList<Struct_cTruck> = arrayListOf()


    class ViewHolder(view: TruckRowBinding) : RecyclerView.ViewHolder(view.root) {
        val binding = view
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {

        val binding = TruckRowBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )

        return ViewHolder(binding)
    }


    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: TruckAdapter.ViewHolder, position: Int) {

        val truck = trucksFiltered[position]
        // Load as a percentage of capacity, for example 3000 of 4000 gives 75.0, while 4400 of
        // 4000 gives 110.0.
        val availableWeight = (truck.totalWeight / truck.maxWeight) * 100
        val grayColorAux: Int = colorGray
        // Over 100 percent the filled bars turn red instead of green, so 110.0 paints red bars.
        val greenColorAux: Int = if (availableWeight > 100) colorRed else colorGreen
        var tmpCountMaxBar: Int

        with(holder.binding) {
            tvTruckName.text = truck.name
            tvTruckPlateValue.text = truck.plate
            tvTruckPercentageAvailableWeight.text =
                (availableWeight.toDecimalAccuracy(2)) + "%"
            tvWeight.text = context.getString(R.string.CurrentTruckWeight) + ": " +
                    (truck.totalWeight.toDecimalAccuracy(2)) + " Lbs"

            tvMaxWeightValue.text = "${(truck.maxWeight.toDecimalAccuracy(2))} Lbs"

            tvTruckInvoiceQty.text =
                "Invoices : ${if (isPendingLoad) truck.pendingLoad else truck.loaded}"
            tvTruckStopQty.text =
                "Stops : ${if (isPendingLoad) truck.pendingLoadStop else truck.loadedStop}"

            // Each indicator bar stands for 5% of the truck's max weight
            tmpCountMaxBar = availableWeight.toInt() / 5
            // Bars before the cutoff are filled and the rest grey, so 75.0 fills the first 15 and
            // 110.0 fills the first 22, or all bars if there are fewer.
            truckAvailableCapabilityIndicatorLayout.children.forEachIndexed { index, view ->
                view.setBackgroundColor(if (index < tmpCountMaxBar) greenColorAux else grayColorAux)
            }
            // Only a truckLoaded value of 1 counts as loaded, and any other value shows the blue
            // not-loaded chip.
            if (truck.truckLoaded == 1) {
                tvStatusLoaded.apply {
                    setTextColor(colorGreen)
                    this.chipStrokeColor = ColorStateList.valueOf(colorGreen)
                    text = context.getText(R.string.loaded)
                }
            } else {
                tvStatusLoaded.apply {
                    setTextColor(colorBlue)
                    this.chipStrokeColor = ColorStateList.valueOf(colorBlue)
                    text = context.getText(R.string.notLoaded)
                }
            }

            // Captures the truck bound at this moment, and the listener is replaced each time the
            // row is rebound.
            truckItemLayout.setOnClickListener {
                onItemClickListener?.invoke(truck)
            }
        }

    }

    override fun getItemCount(): Int = trucksFiltered.size

    fun setItemClickListener(listener: (truck: Struct_cTruck) -> Unit) {
        onItemClickListener = listener
    }

    override fun getFilter(): Filter {
        return object : Filter() {
            /**
             * The constraint text is not read; trucks with a positive count are kept, using
             * pendingLoad in pending mode and loaded otherwise.
             */
            override fun performFiltering(constraint: CharSequence?): FilterResults {

                val filtered: ArrayList<Struct_cTruck> = arrayListOf()

                filtered.addAll(trucks.filter {
                    if (isPendingLoad) it.pendingLoad > 0 else it.loaded > 0
                })

                val filterResults = FilterResults()
                filterResults.values = filtered

                return filterResults
            }

            /**
             * Swaps in a fresh list and redraws everything, and a null result leaves an empty
             * list.
             */
            override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
                trucksFiltered = if (results?.values == null) {
                    arrayListOf()
                } else {
                    results.values as ArrayList<Struct_cTruck>
                }
                notifyDataSetChanged()
            }

        }
    }

}
