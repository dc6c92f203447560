/*
 * Lists items with their received difference, and each row lets the user pick a reason and add a
 * note. All rows share one reasonAdapter for their dropdowns. Each row shows the item name and the
 * text from getDiffReceivedWithFormatUnitCase, and preselects item.reasonDiff. Dropdown picks and
 * note taps go to the callbacks from setDropdownClickListener and setAddNoteClickListener.
 */
package com.nortevik.wms.adapter.receive

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ArrayAdapter
import androidx.recyclerview.widget.RecyclerView
import com.nortevik.wms.databinding.ItemDifferenceNoteBinding
import com.nortevik.wms.model.Struct_Item
import com.nortevik.wms.model.Struct_Reason

class SummaryDiffAdapter(
    var context: Context,
    var items: ArrayList<Struct_Item> = arrayListOf(),
    private var reasonAdapter: ArrayAdapter<Struct_Reason>

) : RecyclerView.Adapter<SummaryDiffAdapter.ViewHolder>() {

    private var onAddNoteClickListener: ((Struct_Item, Int) -> Unit)? = null
    private var onDropdownClickListener: ((Struct_Item, Int) -> Unit)? = null

    class ViewHolder(val binding: ItemDifferenceNoteBinding) : RecyclerView.ViewHolder(binding.root)


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val passItemBinding =
            ItemDifferenceNoteBinding.inflate(LayoutInflater.from(parent.context), parent, false)

        return ViewHolder(passItemBinding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]
        val adapterPosition = holder.adapterPosition

        with(holder.binding) {

            itemName.text = item.itemName

            itemDiff.text = item.getDiffReceivedWithFormatUnitCase()

            dropdownDifference.setAdapter(reasonAdapter)

            // Here pos is the index of the chosen entry in reasonAdapter, not the row's position,
            // so a caller looks up the reason at that index.
            dropdownDifference.setOnItemClickListener { _, _, pos, _ ->
                onDropdownClickListener?.invoke(item, pos)
            }

            // Passing false sets the text without filtering. Because the adapter is shared by
            // every row, filtering on one row would narrow the options shown in all of them.
            dropdownDifference.setText(item.reasonDiff, false)

            ivAddDifferenceNote.setOnClickListener {
                // The note callback gets the row position captured at bind time.
                onAddNoteClickListener?.invoke(item, adapterPosition)
            }

        }
    }

    override fun getItemCount(): Int {
        return items.count()
    }


    fun setDropdownClickListener(listener: (item: Struct_Item, pos: Int) -> Unit) {
        onDropdownClickListener = listener
    }

    fun setAddNoteClickListener(listener: (item: Struct_Item, pos: Int) -> Unit) {
        onAddNoteClickListener = listener
    }


}
