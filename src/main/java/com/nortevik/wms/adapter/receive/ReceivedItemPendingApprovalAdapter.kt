/*
 * Lists received item lines that await approval. Each row shows the bin, lot, unit of measure,
 * quantity and the employee who recorded it. It reuses the ReceiveItemTrackingRowBinding row:
 * onCreateViewHolder shows the username and divider once per holder, and onBindViewHolder turns
 * off swiping and shows the edit layout on every bind. setData replaces the list and redraws all
 * rows.
 */
package com.nortevik.wms.adapter.receive

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.nortevik.wms.MainLogic.AppMgr
import com.nortevik.wms.databinding.ReceiveItemTrackingRowBinding
import com.nortevik.wms.model.ItemReceivedPendingApproval
import java.util.Locale

class ReceivedItemPendingApprovalAdapter(
    var context: Context,
    var items: ArrayList<ItemReceivedPendingApproval> = arrayListOf()
) : RecyclerView.Adapter<ReceivedItemPendingApprovalAdapter.ViewHolder>() {

    private var onCheckClickListener: ((ItemReceivedPendingApproval, Int) -> Unit)? = null
    private var onInfoClickListener: ((ItemReceivedPendingApproval, Int) -> Unit)? = null

    class ViewHolder(val binding: ReceiveItemTrackingRowBinding) :
        RecyclerView.ViewHolder(binding.root)


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val passItemBinding =
            ReceiveItemTrackingRowBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        /**
         * These views are shown when the holder is created because every row here needs them.
         * Binding never hides them, so recycled holders keep them visible.
         */
        passItemBinding.username.visibility = View.VISIBLE
        passItemBinding.divider.visibility = View.VISIBLE
        return ViewHolder(passItemBinding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]
        val adapterPosition = holder.adapterPosition

        with(holder.binding) {
            // Swiping is turned off on every bind, so no row in this list can be swiped open.
            swipeLayout.isSwipeEnabled = false

            bin.text =
                String.format(Locale.getDefault(), "Bin: %s", item.locationCode)

            lot.text =
                String.format(Locale.getDefault(), "Lot: %s", item.loteNumber)

            unitType.text =
                String.format(Locale.getDefault(), "UM: %s", item.cItemUm)

            // The quantity is formatted with AppMgr.decimalFormat first and then placed after the
            // "Qty: " label as a plain string.
            qty.text =
                String.format(
                    Locale.getDefault(),
                    "Qty: %s",
                    AppMgr.decimalFormat.format(item.quantity)
                )

            layoutEdit.visibility = View.VISIBLE

            // The employee name goes into the username view that onCreateViewHolder made visible.
            username.setText(item.employee)
        }

    }

    override fun getItemCount(): Int {
        return items.count()
    }

    /**
     * The list is stored by reference, and every row is rebound from it.
     */
    fun setData(items: ArrayList<ItemReceivedPendingApproval>) {
        this.items = items
        notifyDataSetChanged()
    }

    fun setCheckClickListener(listener: (item: ItemReceivedPendingApproval, viewHolderPosition: Int) -> Unit) {
        onCheckClickListener = listener
    }

    fun setInfoClickListener(listener: (item: ItemReceivedPendingApproval, viewHolderPosition: Int) -> Unit) {
        onInfoClickListener = listener
    }

}
