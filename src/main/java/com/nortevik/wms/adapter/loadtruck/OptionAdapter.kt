/*
 * Lists items, each with a dropdown for choosing a reason, and writes the choice straight into the
 * item object. The shared reasons list is attached to the dropdown once per view holder. Each bind
 * fills the row text and replaces the selection listener so it points at the item now shown.
 */
package com.nortevik.wms.adapter.loadtruck

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.nortevik.wms.R
import com.nortevik.wms.adapter.utils.CustomArrayAdapter
import com.nortevik.wms.databinding.ItemChooseBinding
import com.nortevik.wms.model.Struct_Dropdown
import com.nortevik.wms.model.Struct_Item

class OptionAdapter(
    val context: Context,
    var items: ArrayList<Struct_Item>,
    var reasons: ArrayList<Struct_Dropdown>
) : RecyclerView.Adapter<OptionAdapter.ViewHolder>() {

    //region Override RecycleViewAdapter functions
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val layout = ItemChooseBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        layout.dropdown.setHint(context.getString(R.string.chooseAOption))
        layout.dropdown.setAdapter(CustomArrayAdapter(context, reasons))
        return ViewHolder(layout)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]
        holder.binding.tvName.text = item.itemName
        holder.binding.tvDetail.text = item.itemCode

        // Clears the text when no reason is stored so a recycled row does not show the previous
        // item's choice. Passing false keeps the dropdown from filtering.
        if (item.reasonDiff != null && item.reasonDiff.length > 0) {
            holder.binding.dropdown.setText(item.reasonDiff, false)
        } else {
            holder.binding.dropdown.setText("", false)
        }

        // The position here is the index picked in the dropdown, not the row, and it is used to
        // read from reasons.
        holder.binding.dropdown.setOnItemClickListener { parent, view, position, id ->
            val reason = reasons[position]
            item.reasonDiff = reason.Description
            item.reasonDiffId = reason.ValueID
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }


    class ViewHolder : RecyclerView.ViewHolder {
        val binding: ItemChooseBinding

        constructor(binding: ItemChooseBinding) : super(binding.root) {
            this.binding = binding
        }
    }
    //endregion
}
