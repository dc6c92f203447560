/*
 * Production menu where only the job-card entry is active: the BOM and work-order icons are
 * disabled and drawn with the disabled background, and tapping job cards adds a JobCardFragment
 * over the baseProduction container. The back button finishes the activity, the system back key is
 * ignored, and phones are locked to portrait.
 */
package com.nortevik.wms.activity;

import android.content.pm.ActivityInfo;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.nortevik.wms.MainLogic.AppMgr;
import com.nortevik.wms.MainLogic.Common;
import com.nortevik.wms.R;
import com.nortevik.wms.databinding.ActivityProductionBinding;
import com.nortevik.wms.fragments.JobCardFragment;

public class ProductionActivity extends AppCompatActivity implements Common {

    ActivityProductionBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityProductionBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.iconBOM.setEnabled(false);
        binding.iconBOM.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.rounded_menu_disabled, null));
        binding.iconWorkOrder.setEnabled(false);
        binding.iconWorkOrder.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.rounded_menu_disabled, null));

        binding.iconJobCard.setOnClickListener(v -> loadJobCardsFragment());

        binding.BackProduction.setOnClickListener(view -> finish());

        if (AppMgr.isPhone) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

    }

    /**
     * Start and resume only delegate to the superclass; no work of this screen happens here.
     */
    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Empty and without a call to super, so the back key does nothing; BackProduction is the exit.
     */
    @Override
    public void onBackPressed() {

    }

    /**
     * Uses add rather than replace and no back stack, so each tap stacks another JobCardFragment
     * tagged FragmentJobCard on top of the menu and any earlier instances.
     */
    private void loadJobCardsFragment() {

        Fragment newFragment = new JobCardFragment();

        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.setCustomAnimations(R.anim.slide_in_up, R.anim.slide_out_down);
        fragmentTransaction.add(binding.baseProduction.getId(), newFragment, "FragmentJobCard").commit();

    }

}
