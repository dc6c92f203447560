/*
 * Lists Struct_Order entries, each with a fulfillment result. A row shows a title built from the
 * transaction name and order id, the result message, an optional related-pick line, a nested list
 * of per-item results and a sync icon driven by orderFulFill.status. Each bind builds a fresh
 * OrderItemFulFillAdapter for the inner RecyclerView when the order has items. The green and red
 * tints are resolved once and reused for every row, and a single check-click callback reports the
 * tapped order and its bind-time position.
 */
package com.nortevik.wms.adapter.pickTicket

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.nortevik.wms.MainLogic.AppMgr
import com.nortevik.wms.R
import com.nortevik.wms.databinding.ItemOrderFulFillBinding
import com.nortevik.wms.model.StatusRequest
import com.nortevik.wms.model.pickTicket.Struct_Order
import java.util.Locale

class OrderFulFillAdapter
    @JvmOverloads
    constructor(
        private var context: Context,
        private var items: ArrayList<Struct_Order> = ArrayList()
    ) : RecyclerView.Adapter<OrderFulFillAdapter.ViewHolder>() {

    private var onCheckClickListener: ((Struct_Order, Int) -> Unit)? = null

    class ViewHolder(val binding: ItemOrderFulFillBinding) :
        RecyclerView.ViewHolder(binding.root)


    // This is lazy, so the color is read from the context the adapter holds at first access. A
    // later setContext does not change the cached value.
    val colorGreen: Int by lazy {
        ResourcesCompat.getColor(
            context.resources,
            R.color.mainGreenDarkNortevik,
            null
        )
    }

    val colorRed: Int by lazy {
        ResourcesCompat.getColor(
            context.resources,
            R.color.mainRedNortevik,
            null
        )
    }

    fun getContext(): Context {
        return context
    }

    fun setContext(context: Context) {
        this.context = context
    }

    fun getItems(): ArrayList<Struct_Order> {
        return items
    }

    fun setItems(items: ArrayList<Struct_Order>) {
        this.items = items
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemOrderFulFillBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val order = items[position]
        val currentPos = holder.adapterPosition

        with(holder.binding) {

            // With a transaction name "Pick Ticket" and cOrderId 1042, the title becomes "Pick
            // Ticket #: 1042".
            tvTitle.text =
                String.format(
                    Locale.getDefault(),
                    "%s #: %s",
                    AppMgr.getNameTransaction(order.cOrderTypeId,context),
                    order.cOrderId.toString()
                )

            tvDescription.text = order.orderFulFill.message

            itemContent.setOnClickListener {
                onCheckClickListener?.invoke(order, currentPos)
            }

            // Hierarchy orders show a line with their WMSPickId, so 77 gives "(PT#77 Related)".
            // Other orders hide the line with GONE, so it takes no space in the layout.
            if (order.isOrderHierarchy) {

                tvSubTitle.visibility = View.VISIBLE
                tvSubTitle.text =
                    String.format(
                        Locale.getDefault(),
                        "(PT#%d Related)",
                        order.WMSPickId
                    )

            } else {
                tvSubTitle.visibility = View.GONE
            }

            // A new nested adapter and LinearLayoutManager are created on every bind, so the inner
            // list shows this order's items and not those of the row the holder showed before.
            // With no items, the whole section is set to GONE.
            if (order.orderFulFill.items.isNotEmpty()) {
                layoutItems.visibility = View.VISIBLE

                val adapter = OrderItemFulFillAdapter(context, order.orderFulFill.items)
                recyclerItems.adapter = adapter
                recyclerItems.layoutManager = LinearLayoutManager(context)
            } else {
                layoutItems.visibility = View.GONE
            }

            // IN_PROGRESS hides iconSync with INVISIBLE, which keeps its space, and shows
            // iconSyncChild in its place. SUCCESS and FAILED set the icon and tint, then swap the
            // visibility back. Any other status leaves both icons as the holder's previous bind
            // left them.
            when(order.orderFulFill.status){
                StatusRequest.IN_PROGRESS -> {
                    iconSync.visibility = View.INVISIBLE
                    iconSync.setImageDrawable(null)
                    iconSyncChild.visibility = View.VISIBLE
                }
                StatusRequest.SUCCESS -> {
                    iconSync.setImageResource(R.drawable.icon_success_sync)
                    iconSync.setColorFilter(colorGreen)
                    iconSyncChild.visibility = View.INVISIBLE
                    iconSync.visibility = View.VISIBLE
                }
                StatusRequest.FAILED ->{
                    iconSync.setImageResource(R.drawable.icon_failed_sync)
                    iconSync.setColorFilter(colorRed)
                    iconSyncChild.visibility = View.INVISIBLE
                    iconSync.visibility = View.VISIBLE
                }
                else ->{}
            }


        }

    }

    override fun getItemCount(): Int {
        return items.size
    }

    fun setData(items: ArrayList<Struct_Order>) {
        this.items = items
        notifyDataSetChanged()
    }

    fun setCheckClickListener(listener: (Struct_Order, Int) -> Unit) {
        onCheckClickListener = listener
    }

}
