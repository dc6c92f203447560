/*
 * Feeds a spinner its sort options from two parallel arrays, binding one row per label and reusing
 * rows through the binding kept in each view's tag. Null arrays become empty, so a null labels
 * array gives an empty spinner.
 */
package com.nortevik.wms.adapter.utils;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.nortevik.wms.databinding.CustomSpinnerItemsBinding;

/**
 * Spinner adapter for the sort options: each row shows an icon and its label, paired by position
 * (icons[i] goes with labels[i]). The count follows the labels; a label without an icon shows none.
 */
public class CustomAdapterFilterSort extends BaseAdapter {

    private final Context context;
    private final int[] icons;
    private final String[] labels;

    public CustomAdapterFilterSort(Context context, int[] icons, String[] labels) {
        this.context = context;
        this.icons = icons != null ? icons : new int[0];
        this.labels = labels != null ? labels : new String[0];
    }

    @Override
    public int getCount() {
        return labels.length;
    }

    @Override
    public Object getItem(int position) {
        return labels[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CustomSpinnerItemsBinding binding;
        if (convertView == null) {
            binding = CustomSpinnerItemsBinding.inflate(LayoutInflater.from(context), parent, false);
            binding.getRoot().setTag(binding);
        } else {
            binding = (CustomSpinnerItemsBinding) convertView.getTag();
        }

        // Icons past the last label are never read; a shorter icons array only hides the image for
        // the later labels.
        if (position < icons.length) {
            binding.imageViewItem.setImageResource(icons[position]);
            binding.imageViewItem.setVisibility(View.VISIBLE);
        } else {
            // The drawable is cleared as well as hidden, so a recycled row does not keep the icon
            // of the position it showed before.
            binding.imageViewItem.setImageDrawable(null);
            binding.imageViewItem.setVisibility(View.GONE);
        }
        binding.textViewItem.setText(labels[position]);

        return binding.getRoot();
    }
}
