/*
 * Shows Struct_Item rows for a truck summary with code, name, unit, UPC, weight and quantity. Each
 * row also has a tag whose tint and icon follow the item's checkItem flag. Data enters through
 * setData, which also refreshes the list, or through setItems, which does not. A single item-click
 * callback receives the tapped item and its bind-time position.
 */
package com.nortevik.wms.adapter.loadtruck

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import com.nortevik.wms.MainLogic.AppMgr
import com.nortevik.wms.R
import com.nortevik.wms.databinding.TruckSummaryRowBinding
import com.nortevik.wms.model.Struct_Item

class TruckSummaryAdapter @JvmOverloads constructor(
    private val context: Context,
    private var items: ArrayList<Struct_Item> = ArrayList()
) : RecyclerView.Adapter<TruckSummaryAdapter.ViewHolder>() {

    private var onItemClickListener: ((Struct_Item, Int) -> Unit)? = null

    fun getItems(): ArrayList<Struct_Item> {
        return items
    }

    fun setItems(items: ArrayList<Struct_Item>) {
        this.items = items
    }

    class ViewHolder(val binding: TruckSummaryRowBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = TruckSummaryRowBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]

        val colorCheck: Int
        val iconCheck: Int

        // A checked item gets the dark green tint and the check icon, and an unchecked one gets
        // the blue tint and the unchecked icon. Both branches set both values, so a recycled row
        // never keeps the previous item's look.
        if(item.checkItem){
            colorCheck = R.color.mainGreenDarkNortevik
            iconCheck = R.drawable.check
        }else{
            colorCheck = R.color.mainBlueNortevik
            iconCheck = R.drawable.icon_unchecked
        }

        with(holder.binding){

            tvItemCode.text = item.itemCode
            tvItemName.text = item.itemName
            tvItemUM.text = item.unitTypeCode
            tvItemUpcCodeValue.text = item.upcCode
            // With a weight label "Weight" and a formatted weight of "12.5", this reads "Weight:
            // 12.5 Lb."; the " Lb." suffix is fixed text and is not localized.
            tvItemWeight.text = String.format("%s: %s Lb.",context.getString(R.string.weight), AppMgr.decimalFormat.format(item.totalWeight))
            tvQuantity.text = String.format("%s %s",context.getString(R.string.qtyLabel),AppMgr.decimalFormat.format(item.quantity))
            itemLayout.setOnClickListener {
                // Passes the position argument of this bind, not a live adapter position, so the
                // callback gets the index from when the row was bound.
                onItemClickListener?.invoke(item,position)
            }

            // The color resource is turned into a ColorStateList because backgroundTintList takes
            // a state list, not a single color int.
            itemTagLayout.backgroundTintList = ResourcesCompat.getColorStateList(context.resources, colorCheck,null)

            ivIndicatorChecked.setImageResource(iconCheck)

        }

    }

    override fun getItemCount(): Int {
        return items.size
    }

    fun setItemClickListener(listener: (Struct_Item, Int) -> Unit) {
        onItemClickListener = listener
    }

    fun setData(items: ArrayList<Struct_Item>) {
        this.items = items
        notifyDataSetChanged()
    }
}
