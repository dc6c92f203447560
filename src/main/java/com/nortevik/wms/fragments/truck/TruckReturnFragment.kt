/*
 * Lists the items to be returned from a truck and reports back when the user saves. The adapter is
 * built straight on the activity-scoped view model's itemsTruckReturnList. Saving publishes an
 * empty fragment result under "SAVE_TRUCK_RETURN" and then pops the navigation back stack. Both
 * parameters are read from the arguments in onCreate.
 */
package com.nortevik.wms.fragments.truck

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.Navigation
import androidx.recyclerview.widget.LinearLayoutManager
import com.nortevik.wms.R
import com.nortevik.wms.adapter.loadtruck.TruckReturnAdapter
import com.nortevik.wms.databinding.FragmentTruckReturnBinding
import com.nortevik.wms.viewmodels.TruckViewModel

/**
 * The first argument is stored under the key "TRUCK_ID".
 */
private const val ARG_PARAM1 = "TRUCK_ID"
private const val ARG_PARAM2 = "param2"

/**
 * A simple [Fragment] subclass.
 * Use the [TruckReturnFragment.newInstance] factory method to
 * create an instance of this fragment.
 */
class TruckReturnFragment : Fragment() {

    private var param1: String? = null
    private var param2: String? = null

    private var _binding: FragmentTruckReturnBinding? = null
    private val binding get() = _binding!!
    private val viewModel: TruckViewModel by activityViewModels()
    private lateinit var itemAdapter: TruckReturnAdapter

    private lateinit var linearLayoutManager: LinearLayoutManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            param1 = it.getString(ARG_PARAM1)
            param2 = it.getString(ARG_PARAM2)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentTruckReturnBinding.inflate(inflater, null, false)

        binding.backOption.setOnClickListener { actionBack() }
        binding.btnSave.setOnClickListener { actionSave() }
        // The adapter gets the view model's list itself, so it shows the same data other fragments
        // of this activity see.
        itemAdapter = TruckReturnAdapter(requireContext(), viewModel.itemsTruckReturnList)
        val recyclerView = binding.recyclerViewItems
        recyclerView.adapter = itemAdapter

        linearLayoutManager = LinearLayoutManager(requireContext())
        recyclerView.layoutManager = linearLayoutManager

        return binding.root
    }

    private fun actionSave() {
        val bundle = Bundle()
        // The empty bundle means the key alone signals a save to any listener registered for it on
        // the parent fragment manager. The result is set before navigating away.
        parentFragmentManager.setFragmentResult("SAVE_TRUCK_RETURN", bundle)
        actionBack()
    }

    private fun actionBack(){
        // Uses the nav host R.id.navHostFragment in the activity; findNavController throws if the
        // activity has no such host.
        Navigation.findNavController(requireActivity(), R.id.navHostFragment).popBackStack()
    }

    companion object {
        @JvmStatic
        fun newInstance(param1: String, param2: String) =
            TruckReturnFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_PARAM1, param1)
                    putString(ARG_PARAM2, param2)
                }
            }
    }
}
