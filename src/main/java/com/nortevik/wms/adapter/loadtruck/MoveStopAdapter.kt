/*
 * Lists a truck's stops and lets the user reorder them by drag and remove them by swipe, through
 * the ItemTouchHelperAdapter callbacks. Both callbacks change the stops list in place and then
 * send the matching fine-grained notify, so the list and the rows stay in step without a full
 * redraw. The view holder widens its row while it is dragged and restores it when released.
 */
package com.nortevik.wms.adapter.loadtruck

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.nortevik.wms.databinding.TruckStopRowBinding
import com.nortevik.wms.model.Struct_Stop
import com.nortevik.wms.utils.DrawItemTouchHelper.ItemTouchHelperAdapter
import com.nortevik.wms.utils.DrawItemTouchHelper.ItemTouchHelperViewHolder
import java.util.Collections

class MoveStopAdapter(
    private val context: Context, var stops: ArrayList<Struct_Stop> = arrayListOf()
) : RecyclerView.Adapter<MoveStopAdapter.ViewHolder>(), ItemTouchHelperAdapter {


    //region Override Functions
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val layout =
            TruckStopRowBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(layout)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = stops[position]
        // Shows the stop's stored sortId, which moving rows does not change.
        holder.binding.itemNumberVertical.text = item.sortId.toString()
        // For example, accountName Depot with stopNumber 4 shows as "Depot (4)".
        holder.binding.tvCompany.text = String.format("%s (%s)", item.accountName, item.stopNumber)
        holder.binding.tvAddress.text = item.accountAddress
    }

    override fun getItemCount(): Int {
        return stops.size
    }

    override fun onItemMove(fromPosition: Int, toPosition: Int): Boolean {
        // Swap exchanges the two entries. For neighbouring positions, such as 2 and 3, that is the
        // same as moving one row by one place.
        Collections.swap(stops, fromPosition, toPosition)
        notifyItemMoved(fromPosition, toPosition)
        return true
    }

    override fun onItemDismiss(position: Int) {
        stops.removeAt(position)
        notifyItemRemoved(position)
    }

    class ViewHolder(val binding: TruckStopRowBinding) : RecyclerView.ViewHolder(binding.root), ItemTouchHelperViewHolder {
        override fun onItemSelected() {
            binding.itemLayout.setPadding(0, 30, 0, 30)
        }

        override fun onItemClear() {
            binding.itemLayout.setPadding(0, 0, 0, 0)
        }
    }
    //endregion
}
