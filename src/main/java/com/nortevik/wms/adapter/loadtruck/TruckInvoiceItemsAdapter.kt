/*
 * Shows the items of a truck invoice as rows with expected and entered quantities, a check tag, an
 * info button, minus and plus buttons and a tappable quantity field. Each tap is passed to one of
 * five optional callbacks along with the item and the position captured when the row was bound.
 * The adapter itself never changes quantities or check state: callers update the item and rebind,
 * or call setData, to see new colours and values. Button colours compare the entered quantity
 * newQty with the expected quantity.
 */
package com.nortevik.wms.adapter.loadtruck

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import com.nortevik.wms.MainLogic.AppMgr
import com.nortevik.wms.R
import com.nortevik.wms.databinding.TruckInvoiceItemRowBinding
import com.nortevik.wms.model.Struct_Item

class TruckInvoiceItemsAdapter(
    var context: Context,
    var items: ArrayList<Struct_Item> = arrayListOf()
) : RecyclerView.Adapter<TruckInvoiceItemsAdapter.ViewHolder>() {

    class ViewHolder(view: TruckInvoiceItemRowBinding) : RecyclerView.ViewHolder(view.root) {
        val binding = view
    }

    /**
     * Each callback may stay null, and its tap is then ignored.
     */
    private var onCheckClickListener: ((item: Struct_Item, position: Int) -> Unit)? = null
    private var onInfoClickListener: ((item: Struct_Item, position: Int) -> Unit)? = null
    private var onBtnMinusClickListener: ((item: Struct_Item, position: Int) -> Unit)? = null
    private var onBtnPlusClickListener: ((item: Struct_Item, position: Int) -> Unit)? = null
    private var onKeypadClickListener: ((item: Struct_Item, position: Int) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = TruckInvoiceItemRowBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]
        // Position at bind time; it is written into the item and captured by every click handler
        // below, so a handler reports where the row was when last bound.
        val pos = holder.adapterPosition
        val colorBtn: Int
        val backgroundTint: Int
        val checkIcon: Int

        item.index = pos

        // Quantity 10 with newQty 10 gives green, with newQty 4 gives red, and with newQty 0 or
        // less gives grey.
        colorBtn = if (item.newQty > 0) {
            if (item.newQty == item.quantity) {
                R.color.mainGreenDarkNortevik
            } else {
                R.color.mainRedNortevik
            }
        } else {
            R.color.mainLightGreyNortevik
        }


        // A checked item gets a green tag with a check icon and an unchecked one gets a blue tag
        // with an empty icon.
        if (item.checkItem) {
            backgroundTint = R.color.mainGreenDarkNortevik
            checkIcon = R.drawable.check
        } else {
            backgroundTint = R.color.mainBlueNortevik
            checkIcon = R.drawable.icon_unchecked
        }

        with(holder.binding) {
            tvItemCode.text = item.itemCode
            tvItemName.text = item.itemName
            tvItemUM.text = item.unitTypeCode
            tvQuantityToLoadValue.text = AppMgr.decimalFormat.format(item.quantity)
            tvItemUpcCodeValue.text = item.upcCode
            tvQty.text = AppMgr.decimalFormat.format(item.newQty)

            // Tapping anywhere on the tag reports a check toggle.
            itemTagLayout.setOnClickListener {
                onCheckClickListener?.invoke(item, pos)
            }

            infoItem.setOnClickListener {
                onInfoClickListener?.invoke(item, pos)
            }

            lessBtn.setOnClickListener {
                onBtnMinusClickListener?.invoke(item, pos)
            }
            addBtn.setOnClickListener {
                onBtnPlusClickListener?.invoke(item, pos)
            }
            // Tapping the quantity text asks for keypad entry.
            tvQty.setOnClickListener {
                onKeypadClickListener?.invoke(item, pos)
            }


            // Both quantity buttons share one colour, which reflects how far newQty is from the
            // target.
            lessBtn.backgroundTintList = ResourcesCompat.getColorStateList(
                context.resources, colorBtn, null
            )
            addBtn.backgroundTintList = ResourcesCompat.getColorStateList(
                context.resources, colorBtn, null
            )
            itemTagLayout.backgroundTintList = ResourcesCompat.getColorStateList(
                context.resources, backgroundTint, null
            )

            ivIndicatorChecked.setImageResource(checkIcon)
        }
    }

    /**
     * Replaces the list reference rather than copying it, then redraws all rows, so later changes
     * made through the caller's list show up on the next bind.
     */
    fun setData(items: ArrayList<Struct_Item>) {
        this.items = items
        notifyDataSetChanged()
    }

    fun setCheckClickListener(listener: (item: Struct_Item, position: Int) -> Unit) {
        onCheckClickListener = listener
    }

    fun setInfoClickListener(listener: (item: Struct_Item, position: Int) -> Unit) {
        onInfoClickListener = listener
    }

    fun setBtnMinusClickListener(listener: (item: Struct_Item, position: Int) -> Unit) {
        onBtnMinusClickListener = listener
    }

    fun setBtnPlusClickListener(listener: (item: Struct_Item, position: Int) -> Unit) {
        onBtnPlusClickListener = listener
    }

    fun setKeypadClickListener(listener: (item: Struct_Item, position: Int) -> Unit) {
        onKeypadClickListener = listener
    }

    override fun getItemCount(): Int {
        return items.size
    }
}
