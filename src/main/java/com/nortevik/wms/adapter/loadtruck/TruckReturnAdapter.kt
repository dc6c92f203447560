/*
 * Binds a list of Struct_Item records to TruckReturnRowBinding rows that show code, name, invoice
 * number, status and quantity. The screen supplies data through setData or setItems and registers
 * callbacks through the set...ClickListener methods. onBindViewHolder fills each row from items by
 * position and wires the info icon to its callback.
 */
package com.nortevik.wms.adapter.loadtruck

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.nortevik.wms.MainLogic.AppMgr
import com.nortevik.wms.R
import com.nortevik.wms.databinding.TruckReturnRowBinding
import com.nortevik.wms.model.Struct_Item

class TruckReturnAdapter @JvmOverloads constructor(
    private var context: Context,
    private var items: ArrayList<Struct_Item> = ArrayList()
) :
    RecyclerView.Adapter<TruckReturnAdapter.ViewHolder>() {

    /**
     * Callbacks receive the row's item and the position read when the row was bound. Each stays
     * null until its setter runs, and the ?.invoke call makes a click do nothing while it is null.
     */
    private var onCheckClickListener: ((Struct_Item, Int) -> Unit)? = null
    private var onInfoClickListener: ((Struct_Item, Int) -> Unit)? = null
    private var onBtnMinusClickListener: ((Struct_Item, Int) -> Unit)? = null
    private var onBtnPlusClickListener: ((Struct_Item, Int) -> Unit)? = null
    private var onKeypadClickListener: ((Struct_Item, Int) -> Unit)? = null

    fun getContext(): Context {
        return context
    }

    fun setContext(context: Context) {
        this.context = context
    }

    fun getItems(): ArrayList<Struct_Item> {
        return items
    }

    /**
     * Swaps the backing list without calling notifyDataSetChanged, so visible rows keep their old
     * content until something notifies the adapter; setData does both steps.
     */
    fun setItems(items: ArrayList<Struct_Item>) {
        this.items = items
    }

    class ViewHolder(val binding: TruckReturnRowBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ViewHolder {
        val binding = TruckReturnRowBinding.inflate(LayoutInflater.from(viewGroup.context), viewGroup, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]
        // The position is read once per bind and captured by the click lambda, so the callback
        // gets this value even if the row moves before it is bound again.
        val currentPos = holder.adapterPosition

        with(holder.binding) {

            tvItemCode.text = item.itemCode
            tvItemName.text = item.itemName
            // The invoiceNo string resource is the format pattern and cInvoiceId its argument, so
            // a pattern like "Invoice: %s" with id 5531 shows "Invoice: 5531".
            tvDeliveryInvoiceNumber.text = String.format(getContext().getString(R.string.invoiceNo), item.cInvoiceId)
            tvDeliveryItemStatus.text = item.cItemStatus
            tvQuantityToLoadValue.text = AppMgr.decimalFormat.format(item.quantity)

            infoItem.setOnClickListener {
                onInfoClickListener?.invoke(item, currentPos)
            }
        }

    }

    override fun getItemCount(): Int {
        return items.size
    }

    fun setData(items: ArrayList<Struct_Item>) {
        this.items = items
        notifyDataSetChanged()
    }

    fun setCheckClickListener(listener: (Struct_Item, Int) -> Unit) {
        onCheckClickListener = listener
    }

    fun setInfoClickListener(listener: (Struct_Item, Int) -> Unit) {
        onInfoClickListener = listener
    }

    fun setBtnMinusClickListener(listener: (Struct_Item, Int) -> Unit) {
        onBtnMinusClickListener = listener
    }

    fun setBtnPlusClickListener(listener: (Struct_Item, Int) -> Unit) {
        onBtnPlusClickListener = listener
    }

    fun setKeypadClickListener(listener: (Struct_Item, Int) -> Unit) {
        onKeypadClickListener = listener
    }

}
