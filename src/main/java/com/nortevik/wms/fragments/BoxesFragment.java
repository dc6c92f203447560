/*
 * Shows picked items grouped by box: each box gets a header row followed by one detail row for
 * every item with quantity in that box. setData must supply the items and box names before
 * onCreateView, which inflates the layout and renders at once. Items tracked by multiple bins or
 * lots add up the picked quantity of their tracking lines whose pickLocation names the box, while
 * other items show their whole picked quantity under the box equal to their own pickLocation.
 */
package com.nortevik.wms.fragments;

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
import com.nortevik.wms.model.Traking.Struct_Tag_Tracking;
import com.nortevik.wms.model.pickTicket.Struct_PickItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class BoxesFragment extends Fragment {


    FragmentBoxesBinding binding;

    ArrayList<Struct_PickItem> items = new ArrayList<>();

    List<String> boxes = new ArrayList<>();



    public void setData(ArrayList<Struct_PickItem> items, List<String> boxes) {
        this.items = items;
        this.boxes = boxes;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArguments();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle b) {
        binding = FragmentBoxesBinding.inflate(inflater, container, false);

        // Rendering runs on every view creation, so a recreated view redraws from whatever items
        // and boxes hold at that moment.
        renderBoxes();

        return binding.getRoot();
    }

    private void renderBoxes() {
        // Ordenar por el número contenido en el nombre de la caja
        Collections.sort(boxes, new Comparator<String>() {
            @Override
            public int compare(String s1, String s2) {
                // Compares by digits rather than text: "Box 10" against "Box 2" gives 10 - 2 = 8,
                // so box 2 comes first, unlike plain string order.
                return extractInt(s1) - extractInt(s2);
            }

            int extractInt(String s) {
                // Removes every non-digit and joins what remains, so "A1-2" gives 12; a name with
                // no digits counts as 0.
                String num = s.replaceAll("\\D", "");
                return num.isEmpty() ? 0 : Integer.parseInt(num);
            }
        });

        // Clears earlier rows so a repeated render does not duplicate them.
        binding.boxList.removeAllViews();
        for (String box:boxes
             ) {

            PickHeaderBoxBinding item = PickHeaderBoxBinding.inflate(getLayoutInflater(), binding.boxList, false);
            item.boxName.setText(getString(R.string.box).concat(" ").concat(box));
            binding.boxList.addView(item.getRoot());

            for (Struct_PickItem pickItem:items
                 ) {
                // Items with no pickLocation or nothing picked get no row in any box; tracked
                // items also need a pickLocation here even though their split uses the tracking
                // lines.
                if(pickItem.pickLocation != null && pickItem.qtyPicked > 0){
                    if(pickItem.hasMultiBIN || pickItem.hasLot){
                        double qtyForBox = 0;
                        for (Struct_Tag_Tracking lot:pickItem.itemLinesTracking
                             ) {
                            // Lines in box A with 2 and 1 and in box B with 3 give A a row of 3
                            // and B a row of 3.
                            if(box.equals(lot.pickLocation)){
                                qtyForBox+=lot.quantityPicked;
                            }
                        }
                        // A box holding none of this item's lines gets no row for it.
                        if (qtyForBox > 0){
                            PickDetailBoxBinding detail = PickDetailBoxBinding.inflate(getLayoutInflater(), binding.boxList, false);
                            detail.name.setText(pickItem.itemName);
                            detail.UM.setText(pickItem.unitTypeFormat);
                            detail.qtyPicked.setText(String.valueOf(AppMgr.decimalFormat.format(qtyForBox)));
                            binding.boxList.addView(detail.getRoot());
                        }
                    }
                    else if(box.equals(pickItem.pickLocation)){
                        PickDetailBoxBinding detail = PickDetailBoxBinding.inflate(getLayoutInflater(), binding.boxList, false);
                        detail.name.setText(pickItem.itemName);
                        detail.UM.setText(pickItem.unitTypeFormat);
                        detail.qtyPicked.setText(String.valueOf(AppMgr.decimalFormat.format(pickItem.qtyPicked)));
                        binding.boxList.addView(detail.getRoot());
                    }
                }
            }



        }
    }

}
