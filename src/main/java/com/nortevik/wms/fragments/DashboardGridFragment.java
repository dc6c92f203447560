/*
 * Shows the module list as a grid of numColumns columns in a RecyclerView. setData supplies the
 * modules and the column count and must run before the view is created. Only the column count is
 * saved to instance state and read back in onCreate, so after recreation the grid keeps its width
 * but starts with an empty module list unless setData runs again. onResume asks the adapter to
 * redraw all items.
 */
package com.nortevik.wms.fragments;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;

import com.nortevik.wms.MainLogic.AppMgr;
import com.nortevik.wms.adapter.dashboard.DashboardGridAdapter;
import com.nortevik.wms.databinding.FragmentDashboardGridBinding;
import com.nortevik.wms.model.Struct_Module;

import java.util.ArrayList;

public class DashboardGridFragment extends Fragment {


    DashboardGridAdapter dashboardGridAdapter;
    public FragmentDashboardGridBinding binding;


    ArrayList<Struct_Module>modules;
    int numColumns = 0;

    public DashboardGridFragment() {
        // Required empty public constructor
    }

    public void setData(ArrayList<Struct_Module>modules, int numColumns){
        this.modules = modules;
        this.numColumns = numColumns;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A count below 1 means setData has not supplied one, since the field defaults to 0; only
        // then is the saved value used.
        if (savedInstanceState != null && numColumns < 1)
            numColumns = savedInstanceState.getInt("numColumns", numColumns);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("numColumns", numColumns);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        binding = FragmentDashboardGridBinding.inflate(inflater, container, false);

        // Phones are held in portrait whenever this view is created.
        if (AppMgr.isPhone)
            requireActivity().setRequestedOrientation (ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        // Gives the adapter an empty list rather than null when setData was never called.
        if (modules == null)
            modules = new ArrayList<>();

        dashboardGridAdapter = new DashboardGridAdapter(modules, getResources(), this);

        // numColumns must be at least 1 here, since GridLayoutManager rejects smaller span counts.
        GridLayoutManager gridLayoutManager =
                new GridLayoutManager(
                        requireContext(),
                        numColumns);


        binding.recyclerModules.setLayoutManager(gridLayoutManager);
        binding.recyclerModules.setAdapter(dashboardGridAdapter);




        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        if(dashboardGridAdapter != null){
            // The adapter keeps the same list object passed to setData, so changes made to it
            // while paused appear once every item is rebound.
            dashboardGridAdapter.notifyDataSetChanged();
        }
    }
}
