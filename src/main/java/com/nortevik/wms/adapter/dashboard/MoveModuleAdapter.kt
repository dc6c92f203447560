/*
 * Shows dashboard modules as buttons that can be reordered by drag and removed by swipe through
 * the touch-helper callbacks, and starts a module on tap. Moves and removals change the passed-in
 * list in place, so the caller and the adapter share one list object. A tap goes through
 * startModule, which starts the module through the hosting DashBoardActivity or first asks for
 * confirmation. The fragment instance supplies both that activity and the dialog context, so it
 * must be attached when a button is tapped.
 */
package com.nortevik.wms.adapter.dashboard

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Button
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import com.nortevik.wms.MainLogic.AppMgr
import com.nortevik.wms.R
import com.nortevik.wms.activity.DashBoardActivity
import com.nortevik.wms.databinding.ItemModuleMenuBinding
import com.nortevik.wms.fragments.dashboard.ModuleMoveFragment
import com.nortevik.wms.model.Struct_Module
import com.nortevik.wms.utils.DrawItemTouchHelper.ItemTouchHelperAdapter
import com.nortevik.wms.utils.DrawItemTouchHelper.ItemTouchHelperViewHolder
import java.util.Collections

class MoveModuleAdapter(
    private val context: Context,
    private var modules: ArrayList<Struct_Module> = arrayListOf(),
    private val instance: ModuleMoveFragment
) : RecyclerView.Adapter<MoveModuleAdapter.ViewHolder>(), ItemTouchHelperAdapter {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemModuleMenuBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding,context)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val module = modules[holder.adapterPosition]

        holder.binding.btnModule.text = module.nameModule.replace("\n"," ")
        holder.binding.btnModule.setIconResource(module.iconModule)
        holder.binding.btnModule.setOnClickListener { view ->
            AppMgr.disableView(view)
            startModule(module)
        }

        // sortId records the row's position at its latest bind, so after a drag it shows the new
        // order only once that row is bound again.
        module.sortId = holder.adapterPosition
    }

    override fun getItemCount() = modules.size

    override fun onItemMove(fromPosition: Int, toPosition: Int): Boolean {
        // This is a swap, not a remove-and-insert: a move from 1 to 3 exchanges only those two
        // entries and leaves index 2 in place.
        Collections.swap(modules, fromPosition, toPosition)
        notifyItemMoved(fromPosition, toPosition)

        return true

    }

    override fun onItemDismiss(position: Int) {
        modules.removeAt(position)
        notifyItemRemoved(position)
    }

    class ViewHolder(val binding: ItemModuleMenuBinding, context: Context) : RecyclerView.ViewHolder(binding.root), ItemTouchHelperViewHolder {
        /**
         * Both colours are resolved once per holder, so the selection callbacks do no resource
         * lookups.
         */
        private val colorSelected = ResourcesCompat.getColor(context.resources, R.color.moduleBackground, null)
        private val colorClear = ResourcesCompat.getColor(context.resources, R.color.white, null)

        override fun onItemSelected() {
            binding.itemLayout.setBackgroundColor(colorSelected)
        }

        override fun onItemClear() {
            binding.itemLayout.setBackgroundColor(colorClear)
        }
    }

    private fun startModule(module: Struct_Module) {
        // A confirmation is needed only when the module asks for it and transactions are pending.
        // For example, confirm 1 with 3 pending shows the dialog, while confirm 0 starts the
        // module even with pending transactions.
        if (module.confirmPendingTransactions > 0) {
            if (AppMgr.MainDBHelper.countTransactionsPending > 0) {
                showDialogConfirm(module, instance.requireContext())
            } else {
                (instance.requireActivity() as DashBoardActivity).startModuleAndSyncData(module)
            }

        } else {
            (instance.requireActivity() as DashBoardActivity).startModuleAndSyncData(module)
        }
    }

    private fun showDialogConfirm(module: Struct_Module, activity: Context) {
        val dialogs: Dialog = AppMgr.renderNewDialogPositiveNegative(
            activity,
            activity.getString(R.string.confirm),
            activity.getString(R.string.pendingTransactions),
            activity.getString(R.string.transactionsPending),
            "WARNING"
        )
        // Only the Yes button gets a listener here; it starts the module and then closes the
        // dialog.
        dialogs.findViewById<Button>(R.id.btnYes).setOnClickListener {
            (instance.requireActivity() as DashBoardActivity).startModuleAndSyncData(module)
            dialogs.cancel()
            dialogs.dismiss()
        }

        dialogs.show()
    }
}
