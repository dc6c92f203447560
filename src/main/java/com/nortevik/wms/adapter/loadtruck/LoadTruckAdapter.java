/*
 * Supplies rows for a ListView of truck-load invoices, one InvoiceLoadObj per row, showing the
 * account, ship-to address, invoice or reference number, stop number, truck and ship date. Row
 * views are recycled through a ViewHolder stored in each view's tag. The public current index
 * marks the single row painted light grey.
 */
package com.nortevik.wms.adapter.loadtruck;

import android.app.Activity;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;

import com.nortevik.wms.MainLogic.AppMgr;
import com.nortevik.wms.R;
import com.nortevik.wms.databinding.PickingOrderRowBinding;
import com.nortevik.wms.model.InvoiceLoadObj;

import java.util.ArrayList;
import java.util.Locale;

public class LoadTruckAdapter extends BaseAdapter implements Filterable {


    /**
     * Index of the highlighted row, or -1 for none. The owner sets it and must trigger a redraw
     * for the change to show.
     */
    public int current = -1;

    ArrayList<InvoiceLoadObj> pickOrders;
    private ViewHolder holder;
    private Activity pickActivity;

    public LoadTruckAdapter(Activity _pickActivity, ArrayList<InvoiceLoadObj> results) {
        this.pickActivity = _pickActivity;
        this.pickOrders = results;
    }

    @Override
    public int getCount() {
        return pickOrders.size();
    }

    @Override
    public Object getItem(int position) {
        return pickOrders.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The invoice id serves as the row id, so ListView item callbacks receive the invoice id
        // directly.
        return pickOrders.get(position).cInvoiceId;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = convertView;
        LayoutInflater inflater = this.pickActivity.getLayoutInflater();
        Resources resources = this.pickActivity.getResources();

        // With no recycled view, a new row is inflated and its holder is stored in the tag;
        // otherwise the holder is read back from the tag of the reused view.
        if (row == null) {

            final PickingOrderRowBinding binding = PickingOrderRowBinding.inflate(this.pickActivity.getLayoutInflater());
            row = binding.getRoot();

            this.holder = new ViewHolder(binding);
            row.setTag(this.holder);

        } else {
            this.holder = (ViewHolder) row.getTag();
        }

        // Both branches set the background, so a recycled row never keeps the highlight of a
        // previous position.
        if (current == position) {
            this.holder.binding.itemPicking.setBackgroundColor(resources.getColor(R.color.light_grey));
        } else {
            this.holder.binding.itemPicking.setBackgroundColor(resources.getColor(R.color.white));
        }

        final InvoiceLoadObj row_pos = this.pickOrders.get(position);

        this.holder.binding.pklCompany.setText(row_pos.accountName);
        this.holder.binding.pklAdd1.setText(row_pos.shipToAddress);
        this.holder.binding.pklRefNo.setText(String.format(Locale.getDefault(), this.pickActivity.getString(R.string.invoiceNo), row_pos.invoiceNo));
        this.holder.binding.pklSort.setText(String.format(Locale.getDefault(), "#%s", row_pos.stopNumber));

        // The rep image and value are hidden on every bind, so these rows never show them.
        this.holder.binding.repImg.setVisibility(View.GONE);
        this.holder.binding.pklRepVal.setVisibility(View.GONE);

        // When the setting is on, the invoice number text set above is replaced with the reference
        // number pattern, using the same invoiceNo value.
        if(AppMgr.WMSShowOrderInvRefNumber) {
            this.holder.binding.pklRefNo.setText(String.format(Locale.getDefault(), this.pickActivity.getString(R.string.RefNo), String.valueOf(row_pos.invoiceNo)));
        }

        this.holder.binding.pklTruck.setText(String.format(Locale.getDefault(), this.pickActivity.getString(R.string.truckName), row_pos.truckName));
        this.holder.binding.pklShipDate.setText(String.format(Locale.getDefault(), this.pickActivity.getString(R.string.shipDate), row_pos.shipDate));

        return row;
    }

    @Override
    public Filter getFilter() {
        return null;
    }


    private static class ViewHolder {
        private final PickingOrderRowBinding binding;
        private View view;

        ViewHolder(PickingOrderRowBinding binding) {
            this.view = binding.getRoot();
            this.binding = binding;
        }
    }

}
