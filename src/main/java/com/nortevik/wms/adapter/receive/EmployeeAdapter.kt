/*
 * Shows Employee names in a list, one ItemUserBinding row per employee. Binding sets the title
 * text and sends a tap on the title to the callback from setInfoClickListener, along with the
 * employee and its position. setData replaces the backing list and redraws every row, and
 * getItemCount reads that same list.
 */
package com.nortevik.wms.adapter.receive

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.nortevik.wms.databinding.ItemUserBinding
import com.nortevik.wms.model.Employee

class EmployeeAdapter(
    var context: Context,
    var items: ArrayList<Employee> = arrayListOf()
) : RecyclerView.Adapter<EmployeeAdapter.ViewHolder>() {

    private var onCheckClickListener: ((Employee, Int) -> Unit)? = null
    private var onInfoClickListener: ((Employee, Int) -> Unit)? = null
    private var onBtnMinusClickListener: ((Employee, Int) -> Unit)? = null
    private var onBtnPlusClickListener: ((Employee, Int) -> Unit)? = null
    private var onKeypadClickListener: ((Employee, Int) -> Unit)? = null

    class ViewHolder(val binding: ItemUserBinding) : RecyclerView.ViewHolder(binding.root)


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val passItemBinding =
            ItemUserBinding.inflate(LayoutInflater.from(parent.context), parent, false)

        return ViewHolder(passItemBinding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]
        // This is the position at bind time, and the title's tap callback receives it with the
        // employee.
        val viewHolderPosition = holder.adapterPosition
        with(holder.binding) {

            title.text = item.name
            // The listener is set again on every bind so a recycled row reports the employee it
            // shows now rather than the one it showed before. If no callback is set, the tap does
            // nothing.
            title.setOnClickListener {
                onInfoClickListener?.invoke(item, viewHolderPosition)
            }




        }

    }

    override fun getItemCount(): Int {
        return items.count()
    }

    /**
     * The list is stored by reference, so later changes to it show only after another notify call.
     */
    fun setData(items: ArrayList<Employee>) {
        this.items = items
        notifyDataSetChanged()
    }

    fun setCheckClickListener(listener: (item: Employee, viewHolderPosition: Int) -> Unit) {
        onCheckClickListener = listener
    }

    fun setInfoClickListener(listener: (item: Employee, viewHolderPosition: Int) -> Unit) {
        onInfoClickListener = listener
    }
    fun setBtnMinusClickListener(listener: (item: Employee, viewHolderPosition: Int) -> Unit) {
        onBtnMinusClickListener = listener
    }

    fun setBtnPlusClickListener(listener: (item: Employee, viewHolderPosition: Int) -> Unit) {
        onBtnPlusClickListener = listener
    }

    fun setKeypadClickListener(listener: (item: Employee, viewHolderPosition: Int) -> Unit) {
        onKeypadClickListener = listener
    }


}
