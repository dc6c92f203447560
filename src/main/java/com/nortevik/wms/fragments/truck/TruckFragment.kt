/*
 * Lists delivery trucks, lets the user switch between a pending-load view and a loaded view, and
 * opens the load screen for a tapped truck. Truck data comes from the activity-scoped
 * TruckViewModel. getTrucks starts a request when the device is online, and the trucks observer
 * fills the adapter and stops the refresh spinner. A local filterState LiveData is seeded from the
 * arguments and changed by the two buttons. It drives both the button colors and the adapter's
 * isPendingLoad flag. The observers are registered with viewLifecycleOwner, so
 * subscribeToObservers has to run inside onCreateView.
 */
package com.nortevik.wms.fragments.truck

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.MutableLiveData
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.nortevik.wms.MainLogic.AppMgr
import com.nortevik.wms.R
import com.nortevik.wms.adapter.loadtruck.TruckAdapter
import com.nortevik.wms.databinding.FragmentTruckBinding
import com.nortevik.wms.model.Struct_cTruck
import com.nortevik.wms.viewmodels.TruckViewModel

private const val ARG_FILTER_STATE = "FILTER_STATE"
/**
 * These are the filter states posted into filterState. PENDING_LOAD is the default in newInstance;
 * it makes the adapter report isPendingLoad, which showLoadTruck sends as TYPE_ID 1, and any other
 * state gives 2.
 */
private const val STATE_PENDING_LOAD = 0
private const val STATE_LOADED = 1

class TruckFragment : Fragment() {
    private var _binding: FragmentTruckBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws
     * because of the non-null assertion.
     */
    private val binding get() = _binding!!

    private val viewModel: TruckViewModel by activityViewModels()

    /**
     * Posted in onCreate before any view exists. LiveData keeps the last value and hands it to the
     * observer registered in subscribeToObservers. When no arguments were given, nothing is
     * posted, so the buttons keep their layout colors until one is tapped.
     */
    private val filterState = MutableLiveData<Int>()

    private lateinit var truckAdapter: TruckAdapter

    /**
     * Lazy because resources need an attached context; the first read happens inside the
     * filterState observer.
     */
    private val colorBlue by lazy { ResourcesCompat.getColor(resources, R.color.mainBlueNortevik, null) }
    private val colorWhite by lazy { ResourcesCompat.getColor(resources, R.color.white, null) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        arguments?.let {
            filterState.postValue(it.getInt(ARG_FILTER_STATE))
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentTruckBinding.inflate(inflater, container, false)

        // A new adapter with an empty list is built for each view; the real data arrives later
        // through the trucks observer.
        truckAdapter = TruckAdapter(requireContext(), ArrayList()).apply {
            setItemClickListener { showLoadTruck(it) }
        }

        binding.apply {

            swipeRefreshLayoutTrucks.setOnRefreshListener {
                getTrucks()
            }

            backTrucks.setOnClickListener { requireActivity().onBackPressedDispatcher.onBackPressed() }

            btnSyncTrucks.setOnClickListener { getTrucks() }

            btnLoaded.setOnClickListener { filterState.postValue(STATE_LOADED) }
            btnPendingLoad.setOnClickListener { filterState.postValue(STATE_PENDING_LOAD) }
        }

        // getTrucks can run before the adapter is attached because its request is posted to the
        // refresh layout, and the results only reach the adapter through the observer.
        getTrucks()
        renderTrucks()
        subscribeToObservers()

        return binding.root
    }

    /**
     * Starts a truck reload only when online. The spinner and the request are posted to the
     * refresh layout's message queue, so they run after the current layout pass; the trucks
     * observer clears the spinner later. When offline, a toast is shown and the spinner is turned
     * off at once, which also ends a pull-to-refresh gesture.
     */
    private fun getTrucks() {
        if (AppMgr.isInternetAvailable(requireContext())) {
            binding.swipeRefreshLayoutTrucks.post {
                binding.swipeRefreshLayoutTrucks.isRefreshing = true
                viewModel.requestAllTrucks(requireContext())
            }
        } else {
            Toast.makeText(
                requireContext(),
                getString(R.string.error_offLine),
                Toast.LENGTH_SHORT
            ).show()
            binding.swipeRefreshLayoutTrucks.isRefreshing = false
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Detaches the adapter so the recycler view no longer holds it, then drops the binding;
        // any later access to binding throws.
        binding.trucksListRecyclerView.adapter = null
        _binding = null
    }

    override fun onDestroy() {
        super.onDestroy()
        _binding = null
    }

    private fun showLoadTruck(truck: Struct_cTruck) {
        // Stored on the activity-scoped view model, so other fragments of the same activity that
        // use it can read the chosen truck.
        viewModel.truckCurrent = truck
        findNavController().navigate(
            R.id.action_truckFragment_to_loadTruckFragment,
            Bundle().apply {
                putInt("TRUCK_ID", truck.cDeliveryTruckId)
                // 1 when the adapter is in pending-load mode, 2 otherwise.
                putInt("TYPE_ID", if (truckAdapter.isPendingLoad) 1 else 2)
            }
        )
    }

    private fun renderTrucks() {
        binding.trucksListRecyclerView.apply {
            itemAnimator = null
            layoutManager = LinearLayoutManager(requireContext())
            adapter = truckAdapter
        }
    }

    private fun subscribeToObservers() {
        viewModel.trucks.observe(viewLifecycleOwner) {
            truckAdapter.trucks = it
            // After the new list is assigned, the adapter's filter is re-run with an empty
            // constraint, the same call a filter change makes.
            truckAdapter.filter.filter("")
            binding.swipeRefreshLayoutTrucks.isRefreshing = false
        }

        filterState.observe(viewLifecycleOwner) {
            binding.apply {
                btnLoaded.apply {
                    // The selected button gets a blue background with white text, and the other
                    // button gets the inverse.
                    backgroundTintList = ColorStateList.valueOf(if (it == STATE_LOADED) colorBlue else colorWhite)
                    setTextColor(if (it == STATE_LOADED) colorWhite else colorBlue)
                }
                btnPendingLoad.apply {
                    backgroundTintList = ColorStateList.valueOf(if (it == STATE_PENDING_LOAD) colorBlue else colorWhite)
                    setTextColor(if (it == STATE_PENDING_LOAD) colorWhite else colorBlue)
                }
            }
            // For example, state 0 sets isPendingLoad to true and state 1 sets it to false; the
            // filter is then re-run so the list follows the new state.
            truckAdapter.isPendingLoad = it == STATE_PENDING_LOAD
            truckAdapter.filter.filter("")
        }
    }

    companion object {
        /**
         * Defaults to the pending-load view; onCreate reads the state back under ARG_FILTER_STATE.
         */
        @JvmStatic
        fun newInstance(filterState: Int = STATE_PENDING_LOAD) =
            TruckFragment().apply {
                arguments = Bundle().apply {
                    putInt(ARG_FILTER_STATE, filterState)
                }
            }
    }
}
