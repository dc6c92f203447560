/*
 * Builds a two-level category picker from every category in MainDBHelper. Categories with parent
 * id 0 become group headers, and the rest become children of the header whose cItemGroupId matches
 * their cParentItemGroupId. A click on a group or a child stores it in categorySelected and passes
 * it to the adapter. Done posts a "category" result whose only value, hasFilterCategory, is true
 * when something was picked, and back just hides the fragment.
 */
package com.nortevik.wms.fragments.utils;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.nortevik.wms.MainLogic.AppMgr;
import com.nortevik.wms.adapter.utils.CategoryAdapter;
import com.nortevik.wms.databinding.FragmentCategoryBinding;
import com.nortevik.wms.model.Struct_Category;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CategoryFragment extends Fragment {

    FragmentCategoryBinding binding;

    public Struct_Category categorySelected;
    public ArrayList<Struct_Category> prodCategoryAll = new ArrayList<>();
    private CategoryAdapter categoryAdapter;

    public CategoryFragment(){

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentCategoryBinding.inflate(inflater,container,false);

        // The category list is reloaded from the database each time the view is created.
        prodCategoryAll = AppMgr.MainDBHelper.getCategoriesAll();

        renderCategories(binding.expandableListView,prodCategoryAll);

        binding.actionDone.setOnClickListener(view -> actionSelectCategory(categorySelected != null));

        binding.backCategories.setOnClickListener(view -> actionBack());

        return binding.getRoot();
    }

    public void renderCategories(ExpandableListView view, ArrayList<Struct_Category> categories) {
        ArrayList<Struct_Category> listDataHeader = new ArrayList<>();
        ArrayList<Struct_Category> listDataChild = new ArrayList<>();
        HashMap<Struct_Category, List<Struct_Category>> listHash = new HashMap<>();

        for (int i = 0; i < categories.size(); i++) {
            Struct_Category categoryParent = categories.get(i);

            // A parent id of 0 marks a top-level category.
            if (categoryParent.getcParentItemGroupId() == 0)
                listDataHeader.add(categoryParent);
            else
                listDataChild.add(categoryParent);
        }

        // When there are no children at all, listHash stays empty and the headers' child lists are
        // not reset.
        if (listDataChild.size() > 0) {
            for (int i = 0; i < listDataHeader.size(); i++) {
                Struct_Category prodCategoryParent = listDataHeader.get(i);
                // Each header's child list is rebuilt from empty on every render. For example,
                // header 5 with children whose parent ids are 5, 5 and 7 gets two children. A
                // child whose parent id matches no header appears in no group.
                prodCategoryParent.categoriesChild = new ArrayList<>();

                for (int j = 0; j < listDataChild.size(); j++) {
                    Struct_Category cPrdCategory = listDataChild.get(j);
                    int itemGroupId =  prodCategoryParent.getcItemGroupId();

                    if (itemGroupId != 0 && itemGroupId == cPrdCategory.getcParentItemGroupId()) {
                        prodCategoryParent.categoriesChild.add(cPrdCategory);
                        prodCategoryParent.categoryCount++;
                    }
                }

                listHash.put(prodCategoryParent, prodCategoryParent.categoriesChild);
            }
        }

        categoryAdapter = new CategoryAdapter(requireContext(), listDataHeader, listHash);
        view.setAdapter(categoryAdapter);

        view.setOnGroupClickListener((parent, v, groupPosition, id) -> {
            categorySelected = listDataHeader.get(groupPosition);
            categoryAdapter.categorySelected = categorySelected;

            // Returning false lets the list keep its default expand and collapse on group clicks.
            return false;
        });

        view.setOnChildClickListener((parent, v, groupPosition, childPosition, id) -> {
            categorySelected = (Struct_Category) categoryAdapter.getChild(groupPosition, childPosition);
            categoryAdapter.categorySelected = categorySelected;
            // The adapter is notified so it can redraw with the newly selected child.
            categoryAdapter.notifyDataSetChanged();

            return false;
        });
    }

    public void actionSelectCategory(boolean successSelect){
        Bundle bundle = new Bundle();
        // Only whether a selection exists is sent; the chosen category itself stays in the public
        // categorySelected field.
        bundle.putBoolean("hasFilterCategory", successSelect);
        getParentFragmentManager().setFragmentResult("category", bundle);
        actionBack();
    }

    /**
     * The fragment is hidden rather than removed, so its state remains for the next time it is
     * shown.
     */
    public void actionBack(){
        FragmentTransaction fragmentTransaction = getParentFragmentManager().beginTransaction();
        fragmentTransaction.hide(this);
        fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_CLOSE);
        fragmentTransaction.commit();
    }
}
