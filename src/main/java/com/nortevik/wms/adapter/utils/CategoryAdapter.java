/*
 * Builds a two-level expandable list from a header list and a map from each header object to its
 * children, answering the counts, items and row views that ExpandableListView asks for by
 * position. A group position is the header's index in the list, and that header object is then the
 * key into the map. Rows are reused through the binding stored in each view's tag. Highlighting
 * follows categorySelected as it stands when a row is drawn, so a change shows only once the list
 * redraws its rows.
 */
package com.nortevik.wms.adapter.utils;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;

import androidx.core.content.ContextCompat;

import com.nortevik.wms.R;
import com.nortevik.wms.databinding.CategoryItemChildBinding;
import com.nortevik.wms.databinding.CategoryItemParentBinding;
import com.nortevik.wms.model.Struct_Category;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Two-level category picker: header categories, each with the child list the map holds for it
 * (a header missing from the map has no children). categorySelected, header or child, is
 * highlighted.
 */
public class CategoryAdapter extends BaseExpandableListAdapter {

    /**
     * Both row methods compare this with == rather than equals, so a category is highlighted only
     * if it is the very object held in headers or in a child list.
     */
    public Struct_Category categorySelected;

    private final Context context;
    private final ArrayList<Struct_Category> headers;
    private final HashMap<Struct_Category, List<Struct_Category>> childrenByHeader;

    public CategoryAdapter(Context context, ArrayList<Struct_Category> headers, HashMap<Struct_Category, List<Struct_Category>> childrenByHeader) {
        this.context = context;
        // Null arguments become empty collections, so getGroupCount returns 0 instead of throwing.
        this.headers = headers != null ? headers : new ArrayList<>();
        this.childrenByHeader = childrenByHeader != null ? childrenByHeader : new HashMap<>();
    }

    private List<Struct_Category> childrenOf(int groupPosition) {
        // The lookup is a HashMap get keyed by the header object, so it depends on how
        // Struct_Category defines equals and hashCode; a null mapping also yields a fresh empty
        // list.
        List<Struct_Category> list = childrenByHeader.get(headers.get(groupPosition));
        return list != null ? list : new ArrayList<>();
    }

    @Override
    public int getGroupCount() {
        return headers.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return childrenOf(groupPosition).size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return headers.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // Positions outside the header list or the child list throw IndexOutOfBoundsException from
        // get.
        return childrenOf(groupPosition).get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are plain positions, and child ids repeat across groups, which is why hasStableIds
        // reports false.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        CategoryItemParentBinding binding;
        // A reused row carries the binding set as its tag at inflation, so the cast assumes
        // convertView was created by this method.
        if (convertView == null) {
            binding = CategoryItemParentBinding.inflate(LayoutInflater.from(context), parent, false);
            binding.getRoot().setTag(binding);
        } else {
            binding = (CategoryItemParentBinding) convertView.getTag();
        }

        Struct_Category header = headers.get(groupPosition);
        binding.listTitle.setText(header.getNameCategory());
        // The arrow shows only when there is something to expand and points up while open.
        binding.imageExpandable.setVisibility(getChildrenCount(groupPosition) > 0 ? View.VISIBLE : View.INVISIBLE);
        // Set for both states, so a recycled row does not keep the rotation from the group it
        // showed before.
        binding.imageExpandable.setRotation(isExpanded ? 180f : 0f);
        paintSelection(binding.getRoot(), header == categorySelected);

        return binding.getRoot();
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        CategoryItemChildBinding binding;
        if (convertView == null) {
            binding = CategoryItemChildBinding.inflate(LayoutInflater.from(context), parent, false);
            binding.getRoot().setTag(binding);
        } else {
            binding = (CategoryItemChildBinding) convertView.getTag();
        }

        Struct_Category child = (Struct_Category) getChild(groupPosition, childPosition);
        binding.expandedListItem.setText(child.getNameCategory());
        paintSelection(binding.getRoot(), child == categorySelected);

        return binding.getRoot();
    }

    private void paintSelection(View row, boolean selected) {
        // Both branches set a color, so a reused row loses an earlier highlight.
        row.setBackgroundColor(selected ? ContextCompat.getColor(context, R.color.light_grey) : Color.TRANSPARENT);
    }
}
