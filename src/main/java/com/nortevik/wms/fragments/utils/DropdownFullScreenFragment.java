/*
 * Full-screen, searchable option list whose results go to the parent fragment manager as a
 * "dropdown" bundle. Call setData before the view is created to set the title, header, default id
 * and list type. onCreateView loads fonts, prepares the recycler and search box, then runs
 * setupData, which loads a list only for type 1 (the vendor list). Back sends successSelect false
 * with no values, clear sends success with ValueID -1 and an empty description, and a chosen
 * option sends its own ValueID and Description.
 */
package com.nortevik.wms.fragments.utils;

import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.SearchView;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.nortevik.wms.MainLogic.AppMgr;
import com.nortevik.wms.R;
import com.nortevik.wms.adapter.utils.DropdownAdapter;
import com.nortevik.wms.databinding.FragmentDropdownFullScreenBinding;
import com.nortevik.wms.model.Struct_Dropdown;

import java.util.ArrayList;

public class DropdownFullScreenFragment extends Fragment {

    FragmentDropdownFullScreenBinding binding;

    private ArrayList<Struct_Dropdown> items = new ArrayList<>();
    public DropdownAdapter dropdownAdapter;
    public Struct_Dropdown itemSelected;

    public Typeface typefaceSemiBold;
    public Typeface typefaceMedium;
    public Typeface typefaceBold;
    private int colorBlue;
    public int defaultItemId = -1;

    /**
     * Stays -1 until setData runs. Only the value 1 loads options, so any other type shows an
     * empty list.
     */
    int typeDropDown = -1;
    String title = "";
    String header = "";

    public DropdownFullScreenFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {

        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentDropdownFullScreenBinding.inflate(inflater, container, false);

        // Resources.getFont needs API 26 (Build.VERSION_CODES.O); older devices load the same
        // fonts through ResourcesCompat.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){
            typefaceSemiBold = getResources().getFont(R.font.montserrat_semibold);
            typefaceMedium = getResources().getFont(R.font.montserrat_medium);
            typefaceBold = getResources().getFont(R.font.montserrat_bold);
        }else{
            typefaceSemiBold = ResourcesCompat.getFont(requireContext(), R.font.montserrat_semibold);
            typefaceMedium = ResourcesCompat.getFont(requireContext(), R.font.montserrat_medium);
            typefaceBold = ResourcesCompat.getFont(requireContext(), R.font.montserrat_bold);
        }

        colorBlue = getResources().getColor(R.color.mainBlueNortevik);

        // With no item animator, filtering replaces rows without change animations.
        binding.recycler.setItemAnimator(null);

        binding.recycler.setLayoutManager(new LinearLayoutManager(requireContext()));

        binding.backDropdown.setOnClickListener(view -> actionSelectOption(null, false));

        binding.optionClear.setOnClickListener(view -> actionSelectOption(null, true));


        binding.search.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                if (dropdownAdapter != null) {
                    // The adapter is null until setupData has loaded a list, so typing in the box
                    // before then does nothing.
                    dropdownAdapter.getFilter().filter(newText);
                }

                return false;
            }
        });

        setupData(typeDropDown);

        return binding.getRoot();
    }

    /**
     * When the fragment is reused with items already loaded, the filter is cleared so the full
     * list shows again. The new title and header reach the views only when setupData runs from
     * onCreateView.
     */
    public void setData(String title, String header, int defaultItemId, int typeDropDown){
        this.defaultItemId = defaultItemId;
        this.title = title;
        this.header = header;
        this.typeDropDown = typeDropDown;

        if(items.size() > 0 && dropdownAdapter != null)
            dropdownAdapter.getFilter().filter("");
    }

    private void setupData(int type){
        binding.title.setText(title);
        binding.titleHeader.setText(header);

        if(type == 1) {
            this.items = AppMgr.MainDBHelper.getVendorDropdownList();
            renderOptions(items);
        }
    }

    public void actionSelectOption(Struct_Dropdown option, boolean success){
        Bundle bundle = new Bundle();

        bundle.putBoolean("successSelect", success);

        // A successful result with a null option is the clear action, so ValueID -1 and an empty
        // Description stand for no selection.
        if(success){
            if(option != null){
                bundle.putInt("ValueID", option.ValueID);
                bundle.putString("Description", option.Description);

            }else{
                bundle.putInt("ValueID", -1);
                bundle.putString("Description", "");
            }
        }

        // When success is false, the bundle has no ValueID or Description keys.
        getParentFragmentManager().setFragmentResult("dropdown", bundle);
        actionBack();
    }

    private void actionBack() {
        FragmentTransaction fragmentTransaction = getParentFragmentManager().beginTransaction();
        fragmentTransaction.hide(this);
        fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_CLOSE);
        fragmentTransaction.commit();
    }

    /**
     * The adapter gets this fragment as well as the items. The empty filter right after setting it
     * populates the visible list through the filter path.
     */
    private void renderOptions(ArrayList<Struct_Dropdown> items) {
        dropdownAdapter = new DropdownAdapter(items, requireContext(), this);
        binding.recycler.setAdapter(dropdownAdapter);

        dropdownAdapter.getFilter().filter("");
    }
}
