/*
 * Shows dashboard tasks as rows and reports taps on them. Each bind turns the task's status id
 * into a color resource through AppMgr, then resolves it, and uses that one color for both the
 * status icon tint and the tag strip background. The type id picks the module icon. A caller
 * replaces the whole list with setData and registers one tap callback with setBtnOnClickListener.
 */
package com.nortevik.wms.adapter.dashboard

import android.content.Context
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import com.nortevik.wms.MainLogic.AppMgr
import com.nortevik.wms.databinding.ItemTaskBinding
import com.nortevik.wms.model.TaskDashboard

class TaskAdapter(var context: Context, var items: ArrayList<TaskDashboard> = arrayListOf()) :
    RecyclerView.Adapter<TaskAdapter.ViewHolder>() {


    /**
     * Null until setBtnOnClickListener is called. Taps before that do nothing, and the callback is
     * read only at tap time, so it can be set after rows are bound.
     */
    private var onBtnClickListener: ((data: TaskDashboard, position: Int) -> Unit)? = null


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TaskAdapter.ViewHolder {
        val itemTaskBinding =
            ItemTaskBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(itemTaskBinding)
    }

    override fun getItemCount(): Int {
        return items.size
    }


    override fun onBindViewHolder(holder: TaskAdapter.ViewHolder, position: Int) {
        val item = items[position]
        // Captured when the row is bound and passed to the tap callback together with the task.
        val mPosition = holder.adapterPosition

        val colorTaskStatusId =
            AppMgr.getColorTaskStatus(item.taskStatusId, context.resources)
        val colorStatus = ResourcesCompat.getColor(
            context.resources, colorTaskStatusId, null
        )

        holder.binding.apply {
            tvModule.text = item.taskType
            tvModule.icon = AppMgr.getDrawableTaskType(item.taskTypeId, context.resources)
            tvDate.text = item.taskDate
            tvStatus.text = item.taskStatus
            tvStatus.iconTint = ColorStateList.valueOf(colorStatus)
            itemTagLayout.setBackgroundColor(colorStatus)
            tvDescription.text = item.taskDescription
            // Set again on every bind so a recycled row reports the task it now shows.
            layoutTask.setOnClickListener {
                onBtnClickListener?.invoke(item, mPosition)
            }
        }

    }


    fun setData(items: ArrayList<TaskDashboard>) {
        this.items = items
        notifyDataSetChanged()
    }

    fun setBtnOnClickListener(listener: (data: TaskDashboard, position: Int) -> Unit) {
        onBtnClickListener = listener
    }

    class ViewHolder : RecyclerView.ViewHolder {
        val binding: ItemTaskBinding

        constructor(binding: ItemTaskBinding) : super(binding.root) {
            this.binding = binding
        }
    }
}
