/*
 * Shows the dashboard's modules in a RecyclerView whose rows react to touch gestures. The list
 * comes from the activity-scoped DashboardViewModel, so this fragment shares that instance with
 * its activity. onCreateView inflates the binding first and then builds the adapter and touch
 * helper, because both need the inflated RecyclerView.
 */
package com.nortevik.wms.fragments.dashboard

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import com.nortevik.wms.adapter.dashboard.MoveModuleAdapter
import com.nortevik.wms.databinding.FragmentMoveModuleBinding
import com.nortevik.wms.utils.DrawItemTouchHelper.SimpleItemTouchHelperCallback
import com.nortevik.wms.viewmodels.DashboardViewModel

class ModuleMoveFragment : Fragment() {
    private val viewModel by activityViewModels<DashboardViewModel>()
    private var _binding: FragmentMoveModuleBinding? = null
    /**
     * Reading binding before onCreateView assigns _binding throws NullPointerException.
     */
    private val binding get() = _binding!!
    private lateinit var moduleAdapter: MoveModuleAdapter
    private var mItemTouchHelper: ItemTouchHelper? = null
    private var callback: SimpleItemTouchHelperCallback? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {

        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentMoveModuleBinding.inflate(inflater, container, false)
        // This must follow the inflation above, since renderModules reads binding.
        renderModules()
        subscribeObservers()
        return binding.root
    }

    private fun renderModules() {
        // Each call makes a new adapter over the view model's current module list.
        moduleAdapter = MoveModuleAdapter(requireContext(), viewModel.getModules(), this)

        binding.recyclerViewModules.apply {
            // A vertical LinearLayoutManager lays out one module per row.
            layoutManager = LinearLayoutManager(requireContext())
            adapter = moduleAdapter
            /** Disable item animations */
            itemAnimator = null
        }

        // The callback is built around the adapter, and ItemTouchHelper passes the list's drag and
        // swipe gestures to it.
        callback = SimpleItemTouchHelperCallback(moduleAdapter)
        mItemTouchHelper = ItemTouchHelper(callback!!)
        mItemTouchHelper!!.attachToRecyclerView(binding.recyclerViewModules) //attach the touch helper to the list
    }

    private fun subscribeObservers() {
    }
}
