/*
 * A ListView adapter that shows one row per pick order: account, address, order or reference
 * number, sort id, rep, truck and ship date. Rows reuse their view binding through the view tag.
 * The row at index current gets a grey background. Item ids are order ids rather than positions.
 */
package com.nortevik.wms.adapter.picking;

import android.app.Activity;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;

import com.nortevik.wms.MainLogic.AppMgr;
import com.nortevik.wms.R;
import com.nortevik.wms.databinding.PickingOrderRowBinding;
import com.nortevik.wms.model.ObjectPickOrder;

import java.util.ArrayList;
import java.util.Locale;

public class pickingListAdapter extends BaseAdapter implements Filterable {


    ArrayList<ObjectPickOrder> pickOrders;
    /**
     * Index of the highlighted order, -1 for none.
     */
    public int current = -1;
    private Activity pickActivity;


    public pickingListAdapter(Activity pickActivity, ArrayList<ObjectPickOrder> pickorders) {
        this.pickActivity = pickActivity;
        this.pickOrders = pickorders;
    }

    @Override
    public int getCount() {
        return pickOrders.size();
    }

    public Object getItem(int position) {
        return pickOrders.get(position);
    }

    public long getItemId(int position) {
        // Returns the order id, so callers receive cOrderId from click callbacks instead of the
        // row index.
        return pickOrders.get(position).cOrderId;
    }


    static private class ViewHolder {

        private View view;
        private final PickingOrderRowBinding binding;

        ViewHolder(PickingOrderRowBinding binding) {
            this.view = binding.getRoot();
            this.binding = binding;
        }
    }

    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder;
        Resources res = pickActivity.getResources();

        // A new row is inflated without a parent, and its holder is stored in the tag. A recycled
        // row gets its holder back from that tag.
        if (convertView == null) {
            PickingOrderRowBinding
                binding =
                PickingOrderRowBinding.inflate(pickActivity.getLayoutInflater());

            convertView = binding.getRoot();
            holder = new ViewHolder(binding);
            holder.view = binding.getRoot();

            holder.view.setTag(holder);

        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Both branches set a colour, because a recycled row would otherwise keep its previous
        // background.
        if (current == position) {
            holder.binding.itemPicking.setBackgroundColor(res.getColor(R.color.light_grey_bg));
        } else {
            holder.binding.itemPicking.setBackgroundColor(res.getColor(R.color.white));



        }

        ObjectPickOrder pkorder = pickOrders.get(position);

        holder.binding.pklCompany.setText(pkorder.accountName);
        holder.binding.pklAdd1.setText(pkorder.shipToAddress);
        // The second address line is hidden on every row.
        holder.binding.pklAdd2.setVisibility(View.GONE);
        holder.binding.pklRefNo.setText(String.format(Locale.getDefault(),pickActivity.getString(R.string.orderNo),pkorder.cOrderId));
        holder.binding.pklSort.setText(String.format(Locale.getDefault(),"#%s",pkorder.sortId));
        // An empty rep name is written as an empty string, so a recycled row never shows the
        // previous order's rep.
        if (!pkorder.accountRepName.isEmpty())
            holder.binding.pklRepVal.setText(pkorder.accountRepName);
        else
            holder.binding.pklRepVal.setText("");
        // When the setting is on, the reference number replaces the order number that was written
        // into the same view just above.
        if (AppMgr.WMSShowOrderInvRefNumber) {
            holder.binding.pklRefNo.setText(String.format(Locale.getDefault(),pickActivity.getString(R.string.RefNo),pkorder.refNumber));
        }
        holder.binding.pklTruck.setText(String.format(Locale.getDefault(),pickActivity.getString(R.string.truckName),pkorder.truckName));
        holder.binding.pklShipDate.setText(String.format(Locale.getDefault(),pickActivity.getString(R.string.shipDate),pkorder.shipDate));


        return convertView;
    }

    @Override
    public Filter getFilter() {
        return null;
    }
}
