/*
 * Shows the tracking lines of one order item, one row per warehouse location, with the location
 * and its sent and in-stock quantities. OrderItemFulFillAdapter creates it inside its own rows and
 * passes the item's tracking list to it. setData swaps in a new list and rebinds every row, and
 * setCheckClickListener stores a callback typed on a tracking line and its position.
 */
package com.nortevik.wms.adapter.pickTicket

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.nortevik.wms.databinding.ItemOrderTrackingFulFillBinding
import com.nortevik.wms.model.ItemOrderTrackingFulFill
import com.nortevik.wms.utils.toDecimalFormat
import java.util.ArrayList

class OrderTrackingFulFillAdapter(
    var context: Context,
    var items:ArrayList<ItemOrderTrackingFulFill> = arrayListOf()
) : RecyclerView.Adapter<OrderTrackingFulFillAdapter.ViewHolder>() {

    private var onCheckClickListener: ((item: ItemOrderTrackingFulFill, position: Int) -> Unit)? = null

    class ViewHolder(val binding: ItemOrderTrackingFulFillBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemOrderTrackingFulFillBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val itemOrderTrackingFulFill = items[position]
        val pos = holder.adapterPosition
        holder.binding.apply {
            // trim drops leading and trailing whitespace from the stored location before it is
            // shown.
            tvLocation.text = itemOrderTrackingFulFill.cWarehouseLocation.trim()
            tvQtySentValue.text = itemOrderTrackingFulFill.qtySent.toDecimalFormat()
            tvQtyInStockValue.text = itemOrderTrackingFulFill.inStock.toDecimalFormat()
        }
    }

    override fun getItemCount() = items.size

    /**
     * The caller's list is kept by reference, so later changes to it appear only after the adapter
     * is notified again.
     */
    fun setData(list: ArrayList<ItemOrderTrackingFulFill>){
        this.items = list
        notifyDataSetChanged()
    }

    fun setCheckClickListener(listener: (item: ItemOrderTrackingFulFill, position: Int) -> Unit){
        this.onCheckClickListener = listener
    }
}
