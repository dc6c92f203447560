/*
 * Shows a read-only summary of the current pick ticket: the company header, the customer, a
 * right-hand column of ticket references and a list of its items. The ticket and items are read
 * from the activity-scoped PickTicketViewModel in onCreate, so both are ready when onCreateView
 * renders the header and then the list. The back icon only pops the screen and posts no result.
 */
package com.nortevik.wms.fragments.pickticket;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.nortevik.wms.MainLogic.AppMgr;
import com.nortevik.wms.adapter.pickTicket.ItemResumePickTicketAdapter;
import com.nortevik.wms.databinding.FragmentPickTicketResumeBinding;
import com.nortevik.wms.databinding.ItemInfoHeaderBinding;
import com.nortevik.wms.model.Struct_Item;
import com.nortevik.wms.model.pickTicket.Struct_PickTicket;
import com.nortevik.wms.service.print.models.Struct_Company;
import com.nortevik.wms.viewmodels.PickTicketViewModel;

import java.util.ArrayList;
import java.util.Locale;

public class PickTicketResumeFragment extends Fragment {

    FragmentPickTicketResumeBinding binding;
    ItemResumePickTicketAdapter itemResumePickTicketAdapter;
    public Struct_PickTicket pickTicketSelected;
    public ArrayList<Struct_Item> allPickItems = new ArrayList<>();
    PickTicketViewModel sharedViewModel;
    Struct_Company company = new Struct_Company();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        configViewModel();
    }

    private void configViewModel() {
        sharedViewModel = new ViewModelProvider(requireActivity()).get(PickTicketViewModel.class);
        allPickItems.clear();
        pickTicketSelected = sharedViewModel.getCurrentPickTicket();
        allPickItems = sharedViewModel.getAllPickItems();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentPickTicketResumeBinding.inflate(inflater, container, false);

        binding.iconBack.setOnClickListener(view -> actionBack());

        renderHeaderInfo();
        renderItems();

        return binding.getRoot();
    }

    // region Etiqueta Compañia Encabezado Lateral Derecho
    private void renderHeaderInfo() {
        // The company address prints address and city on one line and the phone on the next.
        company = AppMgr.getCompanyHeader(requireContext());
        binding.companyName.setText(company.companyName);
        binding.companyAddress.setText(String.format(Locale.getDefault(), "%s %s\n%s", company.lineAddress, company.lineCity, company.linePhone));

        // The customer block shows the account name above the bill-to address.
        binding.customerInfo.setText(String.format(Locale.getDefault(), "%s\n%s", pickTicketSelected.cAccountName, pickTicketSelected.billToAddress));

        ArrayList<ItemHeader> items = new ArrayList<>();

        // Each ItemHeader becomes one label and value row in the right column; for example "PT:"
        // is followed by the ticket's WMSPickId.
        items.add(new ItemHeader("PT:", String.valueOf(pickTicketSelected.WMSPickId)));
        // The label is the transaction name for the ticket's order type plus a colon, and the
        // value is the reference number.
        items.add(new ItemHeader(String.format(Locale.getDefault(), "%s:", AppMgr.getNameTransaction(pickTicketSelected.cOrderTypeId, requireContext())), String.valueOf(pickTicketSelected.refNumber)));
        items.add(new ItemHeader("Truck:", pickTicketSelected.Truck));

        // The column is cleared first so a view rebuilt from the back stack does not repeat its
        // rows.
        binding.headerColumnRight.removeAllViews();

        for (ItemHeader item : items) {
            // Inflating with a null parent means the row root's layout parameters from XML are not
            // applied when it is added.
            ItemInfoHeaderBinding headerBinding = ItemInfoHeaderBinding.inflate(getLayoutInflater(), null, false);

            headerBinding.labelItemHeader.setText(item.label);
            headerBinding.valueItemHeader.setText(item.value);

            binding.headerColumnRight.addView(headerBinding.getRoot());
        }
    }

    /**
     * Holds a label and value pair for one header row.
     */
    private static class ItemHeader {
        public String label;
        public String value;

        public ItemHeader(String label, String value) {
            this.label = label;
            this.value = value;
        }
    }

    // endregion

    private void renderItems() {
        // The adapter is given the view model's item list and this fragment.
        itemResumePickTicketAdapter = new ItemResumePickTicketAdapter(allPickItems, this);
        binding.recyclerItemsLayout.setAdapter(itemResumePickTicketAdapter);
        binding.recyclerItemsLayout.setLayoutManager(new LinearLayoutManager(requireContext()));
        binding.recyclerItemsLayout.setItemAnimator(null);
    }

    private void actionBack() {
        requireActivity().onBackPressed();
    }
}
