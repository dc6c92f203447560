/*
 * Shows each fulfilled order item as a list row with its code and name. An item that has tracking
 * lines gets a nested list filled by OrderTrackingFulFillAdapter; any other item shows its sent
 * and in-stock quantities directly in the row. Callers replace the whole list with setData and
 * register a row-tap callback with setCheckClickListener, which receives the item and the position
 * read when the row was bound.
 */
package com.nortevik.wms.adapter.pickTicket

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.nortevik.wms.databinding.ItemOrderItemFulFillBinding
import com.nortevik.wms.model.ItemOrderFulFill
import com.nortevik.wms.utils.toDecimalFormat
import java.util.ArrayList

class OrderItemFulFillAdapter(
    var context: Context,
    var items:ArrayList<ItemOrderFulFill> = arrayListOf()
) : RecyclerView.Adapter<OrderItemFulFillAdapter.ViewHolder>() {

    private var onCheckClickListener: ((item: ItemOrderFulFill, position: Int) -> Unit)? = null

    class ViewHolder(val binding: ItemOrderItemFulFillBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemOrderItemFulFillBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val itemOrderFulFill = items[position]
        val pos = holder.adapterPosition
        holder.binding.apply {
            tvCode.text = itemOrderFulFill.itemCode
            tvItemName.text = itemOrderFulFill.itemName

            // Each bind creates a new nested adapter and layout manager, so a recycled row shows
            // this item's tracking lines and not those of the item it held before.
            if (itemOrderFulFill.itemLineTracking.size > 0){
                val itemTrackingAdapter = OrderTrackingFulFillAdapter(context, itemOrderFulFill.itemLineTracking)
                recyclerItems.adapter = itemTrackingAdapter
                recyclerItems.layoutManager = LinearLayoutManager(context)
                layoutTracking.visibility = View.VISIBLE
            } else {
                // Quantity text is set only in this branch. With tracking, the quantities appear
                // per location in the nested rows.
                tvQtySentValue.text = itemOrderFulFill.qtySent.toDecimalFormat()
                tvQtyInStockValue.text = itemOrderFulFill.inStock.toDecimalFormat()
                layoutTracking.visibility = View.GONE
            }

            // The listener is read when the tap happens, so a callback set after binding still
            // fires. While it is null, a tap does nothing.
            itemContent.setOnClickListener { onCheckClickListener?.invoke(itemOrderFulFill, pos) }
        }
    }

    override fun getItemCount() = items.size

    /**
     * The list reference is stored as is, and every visible row is rebound.
     */
    fun setData(list: ArrayList<ItemOrderFulFill>){
        this.items = list
        notifyDataSetChanged()
    }

    fun setCheckClickListener(listener: (item: ItemOrderFulFill, position: Int) -> Unit){
        this.onCheckClickListener = listener
    }
}
