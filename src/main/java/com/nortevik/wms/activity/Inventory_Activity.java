/*
 * Shows a menu screen whose physical-inventory icon opens an Inventory_Fragment as an overlay
 * inside the menuView container, with slide animations, while its back button closes the activity.
 * The system back key is swallowed, so backButton is the only way out.
 */
package com.nortevik.wms.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.nortevik.wms.MainLogic.AppMgr;
import com.nortevik.wms.R;
import com.nortevik.wms.databinding.ActivityPhysicalInventoryBinding;
import com.nortevik.wms.fragments.Inventory_Fragment;

public class Inventory_Activity extends AppCompatActivity {

    ActivityPhysicalInventoryBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        binding = ActivityPhysicalInventoryBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.iconPhysicalInv.setOnClickListener(v -> {
            // The icon goes through AppMgr.disableView before the fragment is added, and nothing
            // in this activity enables it again.
            AppMgr.disableView(binding.iconPhysicalInv);
            initPhysicalInventoryWithSubType(1, "Physical Inventory");
        });

        binding.backButton.setOnClickListener(view -> finish());

    }

    private void initPhysicalInventoryWithSubType(int subType, String typeTitle) {

        // Sub-type 1, the title and -1 as the third argument; the fragment is added rather than
        // replaced, so the menu stays underneath it.
        Inventory_Fragment fragment = Inventory_Fragment.newInstance(subType, typeTitle, -1);

        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.setCustomAnimations(R.anim.slide_in_up, R.anim.slide_out_down);
        fragmentTransaction.add(binding.menuView.getId(), fragment, "inventoryDetail").commit();

        // Registered on every call; a later registration for the key "inventory" replaces the
        // earlier one, and the listener only logs.
        getSupportFragmentManager().setFragmentResultListener("inventory", this, (requestKey, bundle) -> {
            System.out.println("BACK FROM FRAGMENT");
        });

    }

    @Override
    public void onBackPressed() {

    }

}
