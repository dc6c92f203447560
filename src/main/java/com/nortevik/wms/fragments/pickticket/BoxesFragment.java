/*
 * Shows the picked quantities grouped by box: each box name gets a header row followed by one row
 * per item with quantity in that box. Data arrives only through setData, which must be called
 * before the view is created because onCreateView renders at once. Both lists are kept by
 * reference, and the box list is sorted in place.
 */
package com.nortevik.wms.fragments.pickticket;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.nortevik.wms.MainLogic.AppMgr;
import com.nortevik.wms.R;
import com.nortevik.wms.databinding.FragmentBoxesBinding;
import com.nortevik.wms.databinding.PickDetailBoxBinding;
import com.nortevik.wms.databinding.PickHeaderBoxBinding;
import com.nortevik.wms.model.Struct_Item;
import com.nortevik.wms.model.Traking.Struct_TagTracking;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class BoxesFragment extends Fragment {

    FragmentBoxesBinding binding;
    ArrayList<Struct_Item> items = new ArrayList<>();
    List<String > boxes = new ArrayList<>();

    public void setData(ArrayList<Struct_Item> items, List<String> boxes) {
        this.items = items;
        this.boxes = boxes;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentBoxesBinding.inflate(inflater, container, false);

        renderBoxes();

        return binding.getRoot();
    }

    public void renderBoxes() {
        // Sort boxes by the number in their name
        Collections.sort(boxes, new Comparator<String>() {
            @Override
            public int compare(String s1, String s2) {
                return extractInt(s1) - extractInt(s2);
            }

            int extractInt(String s) {
                String num = s.replaceAll("\\D", "");
                // return 0 if no digits found
                return num.isEmpty() ? 0 : Integer.parseInt(num);
            }
        });

        // Clearing the container first keeps a repeat call from stacking a second copy of every
        // row.
        binding.boxList.removeAllViews();

        for (String box : boxes) {
            PickHeaderBoxBinding headerBinding = PickHeaderBoxBinding.inflate(getLayoutInflater(), binding.boxList,false);

            headerBinding.boxName.setText(getString(R.string.box).concat(" ").concat(box));
            binding.boxList.addView(headerBinding.getRoot());

            for (Struct_Item item : items) {
                // Items with no location or with nothing picked are skipped on both paths,
                // including tracked items.
                if (item.pickLocation == null || item.qtyPicked <= 0) continue;

                // For an item with neither multiple bins nor lots, the whole qtyPicked goes under
                // the box that equals its pickLocation.
                if (!item.hasMultiBIN && !item.hasLot) {
                    if (box.equals(item.pickLocation)) {
                        PickDetailBoxBinding pickDetailBoxBinding = PickDetailBoxBinding.inflate(getLayoutInflater(), binding.boxList, false);

                        pickDetailBoxBinding.name.setText(item.itemName);
                        pickDetailBoxBinding.UM.setText(item.unitTypeFormat);
                        pickDetailBoxBinding.qtyPicked.setText(AppMgr.decimalFormat.format(item.qtyPicked));

                        binding.boxList.addView(pickDetailBoxBinding.getRoot());
                    }

                    continue;
                }

                // For tracked items, tag quantities are summed per box. For example, tags of 2 in
                // box "1" and 3 in box "2" give a row of 2 under box 1 and a row of 3 under box 2,
                // and a box totalling 0 gets no row.
                double qtyPicked = 0;

                for (Struct_TagTracking tag : item.itemLinesTracking) {
                   if (box.equals(tag.pickLocation)) {
                      qtyPicked += tag.quantityPicked;
                   }
                }

                if (qtyPicked > 0) {
                    PickDetailBoxBinding pickDetailBoxBinding = PickDetailBoxBinding.inflate(getLayoutInflater(), binding.boxList, false);

                    pickDetailBoxBinding.name.setText(item.itemName);
                    pickDetailBoxBinding.UM.setText(item.unitTypeFormat);
                    pickDetailBoxBinding.qtyPicked.setText(AppMgr.decimalFormat.format(qtyPicked));
                    binding.boxList.addView(pickDetailBoxBinding.getRoot());
                }
            }
        }
    }

}
