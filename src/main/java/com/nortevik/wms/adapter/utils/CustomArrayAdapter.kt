/*
 * Feeds a spinner from its own copy of the dropdown entries. The count, item and id methods all
 * read that copy, and each row is a padded 14sp TextView showing the entry's Description, coloured
 * by whether its ValueID is positive.
 */
package com.nortevik.wms.adapter.utils

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import com.nortevik.wms.MainLogic.AppMgr
import com.nortevik.wms.R
import com.nortevik.wms.model.Struct_Dropdown

class CustomArrayAdapter(
    private val mContext: Context,
    options: List<Struct_Dropdown>,
    private val mLayoutResourceId: Int = android.R.layout.simple_spinner_item
) : ArrayAdapter<Struct_Dropdown>(mContext, mLayoutResourceId, options) {

    /**
     * Copying the list means later changes to the caller's list never show here, and nothing reads
     * the base adapter's storage.
     */
    private val options = ArrayList(options)
    /**
     * Casting to Activity means a non-Activity context fails with ClassCastException at
     * construction.
     */
    var paddingOptions: Int = AppMgr.CommAppMgr().getPixels(8, mContext as Activity)

    override fun getCount(): Int {
        return options.size
    }

    override fun getItem(position: Int): Struct_Dropdown {
        return options[position]
    }

    override fun getItemId(position: Int): Long {
        // Row ids are the entries' ValueID values widened to Long.
        return options[position].ValueID.toLong()
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        // The layout's root must be a TextView, as it is in simple_spinner_item.
        var convertView = convertView as TextView?

        if (convertView == null) {
            val mInflater = (mContext as Activity).layoutInflater
            convertView = mInflater.inflate(mLayoutResourceId, parent, false) as TextView

            // Size and padding are applied only on inflation, and recycled views keep them.
            convertView.textSize = 14f

            convertView.setPadding(
                paddingOptions, paddingOptions, paddingOptions, paddingOptions
            )
        }

        // Any failure while binding is printed, and the view is returned as it stands.
        try {
            val currentItem = getItem(position)
            convertView!!.text = currentItem.Description
            convertView.setTextColor(
                ResourcesCompat.getColor(
                    mContext.resources,
                    if (currentItem.ValueID > 0) R.color.mainBlueNortevik else R.color.mainLightGreyNortevik,
                    null
                )
            )
        } catch (ex: Exception) {
            ex.printStackTrace()
        }

        return convertView!!
    }
}
