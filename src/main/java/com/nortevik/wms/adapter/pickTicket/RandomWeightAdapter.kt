/*
 * Lists recorded random-weight entries. Each row shows the weight as toDecimalAccuracy(2) text
 * followed by "Lb", plus a description. The description is the entry's extraData, or a box label
 * numbered from one when extraData is null or empty. Each row's delete button passes the entry and
 * its bind-time position to the registered delete callback. setData replaces the list and rebinds
 * all rows.
 */
package com.nortevik.wms.adapter.pickTicket

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.nortevik.wms.R
import com.nortevik.wms.databinding.ItemRandomWeightBinding
import com.nortevik.wms.model.Struct_DetailRandomWeight
import com.nortevik.wms.utils.toDecimalAccuracy
import java.util.ArrayList
import java.util.Locale

class RandomWeightAdapter(
    var context: Context,
    var items: ArrayList<Struct_DetailRandomWeight> = arrayListOf()
) : RecyclerView.Adapter<RandomWeightAdapter.ViewHolder>() {

    private var onSelectClickListener: ((item: Struct_DetailRandomWeight, position: Int) -> Unit)? = null
    private var onBtnDeleteClickListener: ((item: Struct_DetailRandomWeight, position: Int) -> Unit)? = null

    class ViewHolder(val binding: ItemRandomWeightBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemRandomWeightBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val struct_detailRandomWeight = items[position]
        val pos = holder.adapterPosition
        holder.binding.apply {
            // The weight is already a string when %s inserts it, so the row simply appends " Lb".
            // For example, "12.50" from toDecimalAccuracy becomes "12.50 Lb".
            tvWeight.text = String.format(
                Locale.getDefault(),
                "%s Lb", struct_detailRandomWeight.Weight.toDecimalAccuracy(2)
            )
            // This is set first and then overwritten below when extraData is null or empty.
            tvDescription.text = struct_detailRandomWeight.extraData

            // Without extra data the row falls back to a numbered box label
            if (struct_detailRandomWeight.extraData.isNullOrEmpty()){
                // The label number is one-based: the row at position 2 shows box 3.
                // R.string.boxNumber must hold a placeholder that accepts an integer.
                tvDescription.text = String.format(
                    Locale.getDefault(),
                    context.getString(R.string.boxNumber), holder.adapterPosition + 1
                )
            }

            // pos is fixed when the row is bound. After an entry is removed, the positions of
            // later rows change only once the adapter is notified, for example through setData.
            btnDeleteWeight.setOnClickListener { onBtnDeleteClickListener?.invoke(struct_detailRandomWeight, pos) }
        }
    }

    override fun getItemCount() = items.size

    fun setData(list: ArrayList<Struct_DetailRandomWeight>){
        this.items = list
        notifyDataSetChanged()
    }

    fun setSelectClickListener(listener: (item: Struct_DetailRandomWeight, position: Int) -> Unit){
        this.onSelectClickListener = listener
    }

    fun setBtnDeleteClickListener(listener: (item: Struct_DetailRandomWeight, position: Int) -> Unit){
        this.onBtnDeleteClickListener = listener
    }
}
