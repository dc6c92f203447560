/*
 * Shows dashboard notifications as rows with a highlight, a description, a close button and a
 * call-to-action button. Button taps go back to the owner through two optional callbacks that
 * receive the tapped item and a position. The owner registers the callbacks with the setters and
 * replaces the whole list through setData.
 */
package com.nortevik.wms.adapter.dashboard

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.nortevik.wms.databinding.ItemNotificationBinding
import com.nortevik.wms.model.NotificationDashboard

class NotificationAdapter(
    var context: Context,
    var items : ArrayList<NotificationDashboard> = arrayListOf()
    ) : RecyclerView.Adapter<NotificationAdapter.ViewHolder>() {

    /**
     * This stays null until it is set, so taps before then do nothing.
     */
    private var onBtnCloseClickListener: ((NotificationDashboard,Int) -> Unit)? = null

     private var onBtnCallToActionClickListener: ((NotificationDashboard,Int) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemNotificationBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]
        // The position is captured at bind time and passed to both callbacks unchanged.
        val adapterPosition = holder.adapterPosition

        holder.binding.apply {
            tvHighLight.text = item.highLight
            tvDescription.text = item.description

            btnClose.setOnClickListener {
                onBtnCloseClickListener?.invoke(item,adapterPosition)
            }

            btnCallToAction.setOnClickListener {
                onBtnCallToActionClickListener?.invoke(item,adapterPosition)
            }
        }
    }

    override fun getItemCount() = items.size

    fun setData(items: ArrayList<NotificationDashboard>){
        this.items = items
        // This is a full refresh, because the new list is not compared with the old one.
        notifyDataSetChanged()
    }

    fun setBtnCloseClickListener(listener:(NotificationDashboard,Int) -> Unit){
        onBtnCloseClickListener = listener
    }

    fun setBtnCallToActionClickListener(listener:(NotificationDashboard,Int) -> Unit){
        onBtnCallToActionClickListener = listener
    }

    class ViewHolder(val binding: ItemNotificationBinding) : RecyclerView.ViewHolder(binding.root)

}
