/*
 * Builds a two-level expandable list from a flat list of groups and a flat list of children,
 * matching them by name on each query instead of indexing them once. childrenOf scans the whole
 * children list every time, and getChildrenCount, getChild and getGroupView all call it, so
 * drawing a group costs a full scan. Views are reused through the binding stored in each row's
 * tag, and highlighting follows categorySelected as it stands when a row is drawn.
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
import com.nortevik.wms.databinding.CategoryItemChildOldBinding;
import com.nortevik.wms.databinding.CategoryItemParentOldBinding;
import com.nortevik.wms.model.Struct_Category;

import java.util.ArrayList;

/**
 * Category tree of the inventory screens: groups is one level and children holds the next level
 * of all groups together. A group's children are the entries whose parent name is the group's
 * name, in list order. categorySelected is highlighted; a child that has children of its own
 * (categoryCount above zero) shows the drill-down arrow.
 */
public class ExpandableListAdapter extends BaseExpandableListAdapter {

    /**
     * Compared with ==, so only the very object held in groups or children is highlighted.
     */
    public Struct_Category categorySelected;

    private final ArrayList<Struct_Category> groups;
    private final ArrayList<Struct_Category> children;

    /**
     * Rows are inflated with the list's own (themed) context, since some callers pass the
     * application context here.
     */
    public ExpandableListAdapter(Context context, ArrayList<Struct_Category> groups, ArrayList<Struct_Category> children) {
        // Null lists become empty, so getGroupCount returns 0 instead of throwing.
        this.groups = groups != null ? groups : new ArrayList<>();
        this.children = children != null ? children : new ArrayList<>();
    }

    private ArrayList<Struct_Category> childrenOf(int groupPosition) {
        ArrayList<Struct_Category> list = new ArrayList<>();
        String groupName = groups.get(groupPosition).getNameCategory();
        // A group with no name has no children; a child with a null parent name never matches,
        // because equals is called on the group name.
        if (groupName == null) return list;
        for (Struct_Category child : children) {
            // The match is exact and case-sensitive, and two groups with the same name get the
            // same children. Group Food over children Drinks (parent Food), Tools (parent
            // Hardware), Snacks (parent Food) gives Drinks, Snacks.
            if (groupName.equals(child.getParentName())) list.add(child);
        }
        return list;
    }

    @Override
    public int getGroupCount() {
        return groups.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return childrenOf(groupPosition).size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return groups.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // childPosition indexes the filtered list, not children: position 1 in the Food example is
        // Snacks, though it sits at index 2 of children.
        return childrenOf(groupPosition).get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Child ids are positions within a group and repeat across groups, which is why
        // hasStableIds reports false.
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
        CategoryItemParentOldBinding binding;
        if (convertView == null) {
            binding = CategoryItemParentOldBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            binding.getRoot().setTag(binding);
        } else {
            binding = (CategoryItemParentOldBinding) convertView.getTag();
        }

        Struct_Category group = groups.get(groupPosition);
        binding.categoryName.setText(group.getNameCategory());
        // The arrow shows only when the group has something to expand and points up while open.
        binding.imageExpandable.setVisibility(getChildrenCount(groupPosition) > 0 ? View.VISIBLE : View.INVISIBLE);
        binding.imageExpandable.setRotation(isExpanded ? 180f : 0f);
        paintSelection(binding.getRoot(), group == categorySelected);

        return binding.getRoot();
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        CategoryItemChildOldBinding binding;
        if (convertView == null) {
            binding = CategoryItemChildOldBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            binding.getRoot().setTag(binding);
        } else {
            binding = (CategoryItemChildOldBinding) convertView.getTag();
        }

        Struct_Category child = (Struct_Category) getChild(groupPosition, childPosition);
        binding.expandedListItem.setText(child.getNameCategory());
        // Set in both directions, so a recycled row does not keep the arrow from the child it
        // showed before.
        binding.showRelativeExpandableChild.setVisibility(child.categoryCount > 0 ? View.VISIBLE : View.GONE);
        paintSelection(binding.getRoot(), child == categorySelected);

        return binding.getRoot();
    }

    private void paintSelection(View row, boolean selected) {
        // The color is resolved from the row's own context, and both branches set a color, so a
        // reused row drops an earlier highlight.
        row.setBackgroundColor(selected ? ContextCompat.getColor(row.getContext(), R.color.light_grey) : Color.TRANSPARENT);
    }
}
