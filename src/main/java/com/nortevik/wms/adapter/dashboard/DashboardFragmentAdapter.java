/*
 * Splits the dashboard's module list into fixed-size pages for a ViewPager, building a new
 * DashboardGridFragment for each page from that page's slice and the column count. The caller
 * supplies the page count instead of it being computed from the list.
 */
package com.nortevik.wms.adapter.dashboard;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.nortevik.wms.fragments.DashboardGridFragment;
import com.nortevik.wms.model.Struct_Module;

import java.util.ArrayList;

public class DashboardFragmentAdapter extends FragmentStatePagerAdapter {

    int numColumns, numModulesByPage, numPage = 0;
    ArrayList<Struct_Module> modules = new ArrayList<>();

    public DashboardFragmentAdapter(FragmentManager fm, ArrayList<Struct_Module> modules, int numColumns,
                                    int numModulesByPage, int numPage) {
        super(fm);
        this.numColumns = numColumns;
        this.numModulesByPage = numModulesByPage;
        this.numPage = numPage;
        this.modules = modules;
    }

    @Override
    @NonNull
    public Fragment getItem(int position) {
        int page = (position + 1), last;

        last = page * numModulesByPage;
        ArrayList<Struct_Module> modulesOfPage = new ArrayList<>();

        // Indices run from 1: with six modules per page, position 1 is page 2 and covers i =
        // 7..12, reading modules.get(6..11). Indices past the list size are skipped, so the last
        // page may hold fewer modules, or none.
        for (int i = (page * numModulesByPage) - (numModulesByPage - 1); i <= last; i++) {
            if (i <= modules.size())
                modulesOfPage.add(modules.get(i - 1));
        }

        DashboardGridFragment dashboardGridFragment = new DashboardGridFragment();
        dashboardGridFragment.setData(modulesOfPage, numColumns);

        return dashboardGridFragment;
    }

    @Override
    public int getCount() {
        return numPage;
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // POSITION_NONE makes the pager drop and rebuild every page on notifyDataSetChanged, so
        // the module list is sliced again.
        return POSITION_NONE;
    }

}
