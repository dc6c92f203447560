/*
 * Binds Struct_Item rows for choosing which items to print, and the print mode in PrintViewModel
 * decides which rows can be picked. onCreateViewHolder inflates an ItemSelectPrintBinding, and
 * onBindViewHolder fills in the code, name and quantities, then greys out or tints each row. A tap
 * on a card hands the item and its position to the callback from setCheckClickListener. The
 * adapter never changes isCheckToPrint itself, so a row shows a new state only after the item
 * changes and the row is bound again. setData swaps in a whole new list and redraws every row.
 */
package com.nortevik.wms.adapter.print

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import com.nortevik.wms.MainLogic.AppMgr
import com.nortevik.wms.R
import com.nortevik.wms.databinding.ItemSelectPrintBinding
import com.nortevik.wms.model.Struct_Item
import com.nortevik.wms.utils.toDecimalFormat
import com.nortevik.wms.viewmodels.PrintViewModel

class ItemPrintAdapter(
    var context: Context,
    private val printViewModel: PrintViewModel,
    var items: ArrayList<Struct_Item> = arrayListOf()

) : RecyclerView.Adapter<ItemPrintAdapter.ViewHolder>() {

    private var onCheckClickListener: ((Struct_Item, Int) -> Unit)? = null
    private var onInfoClickListener: ((Struct_Item, Int) -> Unit)? = null
    private var onBtnMinusClickListener: ((Struct_Item, Int) -> Unit)? = null
    private var onBtnPlusClickListener: ((Struct_Item, Int) -> Unit)? = null
    private var onKeypadClickListener: ((Struct_Item, Int) -> Unit)? = null

    class ViewHolder(val binding: ItemSelectPrintBinding) : RecyclerView.ViewHolder(binding.root)


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val passItemBinding =
            ItemSelectPrintBinding.inflate(LayoutInflater.from(parent.context), parent, false)

        return ViewHolder(passItemBinding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]
        // This is the position at bind time, and the card's click callback receives it together
        // with the item.
        val viewHolderPosition = holder.adapterPosition
        with(holder.binding) {

            tvItemCode.text = item.itemCode
            tvItemName.text = item.itemName

            // The ordered quantity goes through the shared AppMgr.decimalFormat, while the
            // received quantity uses the toDecimalFormat extension.
            tvQuantityValue.text = AppMgr.decimalFormat.format(item.quantity)
            tvItemStatus.text =
                "Qty Received: ${item.quantityReceived.toDecimalFormat()}"

            // LINE enables every row, QTY_PO needs quantity > 0 and QTY_RECEIVE needs
            // quantityReceived > 0, and any other mode leaves the row disabled. For example, in
            // QTY_RECEIVE an item with quantity 10 and 0 received is disabled and drawn at half
            // alpha.
            var itemEnabled = false
            when (printViewModel.optionPrintBySelected) {
                PrintViewModel.PrintBy.LINE -> {
                    itemEnabled = true
                }

                PrintViewModel.PrintBy.QTY_PO -> {
                    itemEnabled = item.quantity > 0.0
                }

                PrintViewModel.PrintBy.QTY_RECEIVE -> {
                    itemEnabled = item.quantityReceived > 0.0
                }
            }

            // Taps on a disabled card do not reach its click listener, so only enabled rows report
            // check clicks.
            cardItem.isEnabled = itemEnabled
            if (itemEnabled) {
                cardItem.alpha = 1f
            } else {
                cardItem.alpha = 0.5f
            }


            // A row looks checked only when it is both flagged and enabled. An item that stays
            // flagged after a mode switch disables it is drawn blue and unchecked, but its flag is
            // not cleared.
            if (item.isCheckToPrint && itemEnabled) {
                layoutStatus.backgroundTintList =
                    ResourcesCompat.getColorStateList(
                        context.resources,
                        R.color.mainGreenDarkNortevik,
                        null
                    )

                ivIndicatorStatus.setImageResource(R.drawable.outline_radio_button_checked_24)
            } else {
                layoutStatus.backgroundTintList =
                    ResourcesCompat.getColorStateList(
                        context.resources,
                        R.color.mainBlueNortevik,
                        null
                    )
                ivIndicatorStatus.setImageResource(R.drawable.outline_radio_button_unchecked_24)
            }


            // The listener is set again on every bind because holders are recycled, so each tap
            // reports the item the row shows now. If no callback is set, taps do nothing.
            cardItem.setOnClickListener {
                onCheckClickListener?.invoke(item, viewHolderPosition)
            }


        }

    }

    override fun getItemCount(): Int {
        return items.count()
    }

    /**
     * The list is kept by reference, and notifyDataSetChanged rebinds every visible row.
     */
    fun setData(items: ArrayList<Struct_Item>) {
        this.items = items
        notifyDataSetChanged()
    }

    fun setCheckClickListener(listener: (item: Struct_Item, viewHolderPosition: Int) -> Unit) {
        onCheckClickListener = listener
    }

    fun setInfoClickListener(listener: (item: Struct_Item, viewHolderPosition: Int) -> Unit) {
        onInfoClickListener = listener
    }
    fun setBtnMinusClickListener(listener: (item: Struct_Item, viewHolderPosition: Int) -> Unit) {
        onBtnMinusClickListener = listener
    }

    fun setBtnPlusClickListener(listener: (item: Struct_Item, viewHolderPosition: Int) -> Unit) {
        onBtnPlusClickListener = listener
    }

    fun setKeypadClickListener(listener: (item: Struct_Item, viewHolderPosition: Int) -> Unit) {
        onKeypadClickListener = listener
    }

}
