/*
 * Lets a user preview and print labels for the first order in orders, choosing label type,
 * printer, copy count, and either every carton or a custom range such as "1-3,5". onCreate runs
 * before any view exists and only loads state: config values, the font and paddings, company data,
 * and printersBK, the full list of candidate printers. onCreateView wires spinners, watchers and
 * buttons, and resetForm re-renders order info, options and the printer list whenever the label
 * type changes. validatePageCustom rebuilds labelsToPrint from countLabels, optionPrintSelected
 * and the range text, and preview and print both call it first. Preview loads ZPL built by
 * BuildLabelZPL as an image through Glide; print sends the same ZPL as byte arrays to ZebraPrint.
 */
package com.nortevik.wms.fragments;

import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.nortevik.wms.MainLogic.AppMgr;
import com.nortevik.wms.R;
import com.nortevik.wms.adapter.pickTicket.OrderDetailPickTicketAdapter;
import com.nortevik.wms.databinding.FragmentPickTicketPrintBinding;
import com.nortevik.wms.model.Struct_Config;
import com.nortevik.wms.model.pickTicket.Struct_PickOrder;
import com.nortevik.wms.model.print.Struct_Company;
import com.nortevik.wms.model.print.Struct_Device;
import com.nortevik.wms.service.print.BluetoothConnect;
import com.nortevik.wms.service.print.BuildLabelZPL;
import com.nortevik.wms.service.print.ZebraPrint;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

public class PickTicketPrintFragment extends Fragment {

    /**
     * Set in onCreateView; every render, watcher and action method reads its views through it, so
     * they can only run after inflation.
     */
    FragmentPickTicketPrintBinding binding;

    BluetoothConnect bluetoothConnect;

    ZebraPrint zebraPrint;

    final String LABEL_ANS = "ANS";
    /**
     * Fills the %2$s slot of URL_ENCODE_ZPL, so an ANS preview requests a 4x2.5 label.
     */
    final float LABEL_ANS_HEIGHT = 2.5f;

    final String LABEL_SOBLBL = "SOBLBL";
    /**
     * Fills the same slot for SOBLBL previews, giving a 4x5.8 label.
     */
    final float LABEL_SOBLBL_HEIGHT = 5.8f;

    /**
     * Preview URL template: %1$s the renderer's host (config "LabelPreviewHost", else
     * LABEL_PREVIEW_HOST), %2$s the label height (e.g. 2.5) and %3$s the URL-encoded ZPL.
     */
    final String URL_ENCODE_ZPL = "%1$s/v1/printers/8dpmm/labels/4x%2$s/0/%3$s";
    /**
     * Used only when no "LabelPreviewHost" config entry exists.
     */
    final String LABEL_PREVIEW_HOST = "http://api.labelary.com";

    /**
     * ALL selects every carton from 1 to countLabels; as a printer typeLabel it also marks a
     * printer that fits every label type.
     */
    final String ALL = "ALL";
    /**
     * CUSTOM selects only the carton numbers parsed from edtPageCustom.
     */
    final String CUSTOM = "CUSTOM";

    /**
     * Raw config values in the form "host|port"; onCreate turns each into a WIFI printer.
     */
    String PrintLabel1;
    String PrintLabel2;
    String printTypeSelected = "";
    String printModelSelected = "";
    String printMACAddressSelected = "";
    String printIPAddressSelected = "";
    /**
     * Default port for the configured device, replaced by the "portDevicePrint" config value when
     * one exists.
     */
    int printPortNumberSelected = 6101;

    /**
     * Filled in onCreate in this order: PrintLabel1, PrintLabel2, then the configured device, each
     * one only if its data parses or validates.
     */
    ArrayList<Struct_Device> printersBK = new ArrayList<>();
    /**
     * The subset of printersBK shown in spnPrinter; it must stay index-aligned with the spinner
     * because onItemSelected reads it by position.
     */
    ArrayList<Struct_Device> printers = new ArrayList<>();
    Struct_Device printerSelect = null;

    /**
     * Carton numbers of 1 or more, kept ascending and without duplicates, and rebuilt from scratch
     * on each validatePageCustom call.
     */
    ArrayList<Integer> labelsToPrint = new ArrayList<>();

    /**
     * Only element 0 is used: renderInvoiceInfo marks it selected, and preview and print overwrite
     * its cartonNo before building each label.
     */
    public ArrayList<Struct_PickOrder> orders = new ArrayList<>();

    String typeLabelSelected = LABEL_ANS;
    String optionPrintSelected = ALL;
    /**
     * Position within labelsToPrint shown in the preview; the arrows move it by one and btnCancel
     * sets it back to 0.
     */
    int indexLabelSelected = 0;

    /**
     * Number of cartons, taken from edtQtyCarton or from the order's boxNo; it is the upper limit
     * for custom ranges and the bound of the print loop.
     */
    int countLabels = 1;
    /**
     * Passed to BuildLabelZPL with every label; a blank copies field gives 1.
     */
    int countCopies = 1;
    Struct_Company companyInfo = new Struct_Company();

    /**
     * Pixel values converted in onCreate from 6 and 8 by getPixels; the first pads closed spinner
     * rows, the second pads dropdown rows.
     */
    int paddingSpn;
    int paddingSpnOpen;
    Typeface face;

    /**
     * List order is spinner position order: index 0 of optionsPrint is ALL, which resetForm
     * selects, and a typesLabel index goes to actionChangeTypeLabel.
     */
    public final List<String> typesLabel = new ArrayList<>(Arrays.asList(LABEL_ANS, LABEL_SOBLBL));
    public final List<String> optionsPrint = new ArrayList<>(Arrays.asList(ALL, CUSTOM));

    public OrderDetailPickTicketAdapter orderDetailPickTicketAdapter;
    /**
     * Becomes true only when the "WMSShowOrderInvRefNumber" config value is exactly "true"; the
     * comparison is case-sensitive.
     */
    public boolean showOrderInvRefNumber = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        bluetoothConnect = new BluetoothConnect(requireActivity());

        zebraPrint = new ZebraPrint(requireActivity());

        // Resources.getFont exists only from API 26 on, so older devices load the font through
        // ResourcesCompat.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            face = getResources().getFont(R.font.montserrat_semibold);
        } else {
            face = ResourcesCompat.getFont(requireContext(), R.font.montserrat_semibold);
        }

        paddingSpn = AppMgr.CommAppMgr().getPixels(6, requireActivity());
        paddingSpnOpen = AppMgr.CommAppMgr().getPixels(8, requireActivity());

        Struct_Config typeConnectionDevice = AppMgr.MainDBHelper.getSpecificConfig("TypeConnectionDevicePrint");
        if (typeConnectionDevice != null) {
            printTypeSelected = typeConnectionDevice.getValue();
        }

        Struct_Config modelDevice = AppMgr.MainDBHelper.getSpecificConfig("ModelDevicePrint");
        if (modelDevice != null) {
            printModelSelected = modelDevice.getValue();
        }

        Struct_Config macAddressDevice = AppMgr.MainDBHelper.getSpecificConfig("MACAddressDevicePrint");
        if (macAddressDevice != null) {
            printMACAddressSelected = macAddressDevice.getValue();
        }

        Struct_Config ipAddressDevice = AppMgr.MainDBHelper.getSpecificConfig("IPAddressDevicePrint");
        if (ipAddressDevice != null) {
            printIPAddressSelected = ipAddressDevice.getValue();
        }

        Struct_Config portDevice = AppMgr.MainDBHelper.getSpecificConfig("portDevicePrint");
        if (portDevice != null) {
            // When present, this replaces the default port 6101.
            printPortNumberSelected = Integer.parseInt(portDevice.getValue());
        }

        Struct_Config printOrderInvRef = AppMgr.MainDBHelper.getSpecificConfig("WMSShowOrderInvRefNumber");
        if ( printOrderInvRef != null && printOrderInvRef.getValue() != null) {
            showOrderInvRefNumber = printOrderInvRef.getValue().equals("true");
        }

        Struct_Config printLabel1 = AppMgr.MainDBHelper.getSpecificConfig("PrintLabel1");
        if ( printLabel1 != null && printLabel1.getValue() != null) {
            PrintLabel1 = printLabel1.getValue();
        }

        Struct_Config printLabel2 = AppMgr.MainDBHelper.getSpecificConfig("PrintLabel2");
        if ( printLabel2 != null && printLabel2.getValue() != null) {
            PrintLabel2 = printLabel2.getValue();
        }


        //region printers default
        try {
            // Expects "host|port"; for example "a|9100" splits into ["a", "9100"] and gives a
            // printer on port 9100. Any other field count skips the entry, and a non-numeric port
            // throws inside the try, so only this printer is dropped.
            if (PrintLabel1 != null && !PrintLabel1.isEmpty()) {
               // split takes a regular expression, so the pipe has to be escaped to match a
               // literal "|".
               String[] PrintLabel1Data = PrintLabel1.split("\\|");
               if (PrintLabel1Data.length == 2) {
                   Struct_Device printLabel1New = new Struct_Device();
                   printLabel1New.ip = PrintLabel1Data[0];
                   printLabel1New.portNumber = Integer.parseInt(PrintLabel1Data[1]);
                   // PrintLabel1 appears only for ANS labels and PrintLabel2 only for SOBLBL,
                   // because renderOptionsPrinter filters by typeLabel.
                   printLabel1New.typeLabel = LABEL_ANS;
                   printLabel1New.typePrint = "WIFI";
                   printLabel1New.name = "PrintLabel1";
                   printersBK.add(printLabel1New);
               }
            }
        } catch (Exception e) {
            System.out.println("Error load printer config. " + e.getMessage());
        }
        try {
            if (PrintLabel2 != null && !PrintLabel2.isEmpty()) {
                String[] PrintLabel2Data = PrintLabel2.split("\\|");
                if (PrintLabel2Data.length == 2) {
                    Struct_Device printLabel2New = new Struct_Device();
                    printLabel2New.ip = PrintLabel2Data[0];
                    printLabel2New.portNumber = Integer.parseInt(PrintLabel2Data[1]);
                    printLabel2New.typeLabel = LABEL_SOBLBL;
                    printLabel2New.typePrint = "WIFI";
                    printLabel2New.name = "PrintLabel2";
                    printersBK.add(printLabel2New);
                }
            }
        } catch (Exception e) {
            System.out.println("Error load printer config. " + e.getMessage());
        }
        try {

            // Requires the config fields read above. With typeLabel ALL, the configured device is
            // listed for both label types.
            if (validatePrinter()) {
                Struct_Device printNew = new Struct_Device();
                printNew.ip = printIPAddressSelected;
                printNew.portNumber = printPortNumberSelected;
                printNew.address = printMACAddressSelected;
                printNew.name = printModelSelected;
                printNew.typeLabel = ALL;
                printNew.typePrint = printTypeSelected;
                printersBK.add(printNew);
            }
        } catch (Exception e) {
            System.out.println("Error load printer config. " + e.getMessage());
        }
        //endregion

        //region default company data
        companyInfo = AppMgr.getCompanyHeader(requireContext());

        //endregion
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        binding = FragmentPickTicketPrintBinding.inflate(inflater, container, false);

        renderTypesLabel();

        renderOptionsPrint();

        resetForm();

        binding.edtPageCustom.addTextChangedListener(actionPageCustom());

        binding.edtNumberCopies.addTextChangedListener(actionNumberCopies());

        binding.edtQtyCarton.addTextChangedListener(actionNumberCarton());

        binding.imgBackInfo.setOnClickListener(view -> actionBack());

        binding.btnPrint.setOnClickListener(view -> actionPrint());

        binding.closePreview.setOnClickListener(view -> binding.layoutPreviewLabel.setVisibility(View.GONE));

        binding.layoutPreviewLabel.setOnClickListener(view -> binding.layoutPreviewLabel.setVisibility(View.GONE));

        // Opens the preview at the first entry of labelsToPrint, revalidating the input on the
        // way.
        binding.btnCancel.setOnClickListener(view -> {
            indexLabelSelected = 0;
            showPreviewByNumberLabel(indexLabelSelected);
        });

        // Pre-increment shows the new position; showControlsNavigation hides each arrow at its end
        // of the list, which keeps the index in range.
        binding.nextLabel.setOnClickListener(view -> showPreviewByNumberLabel(++indexLabelSelected));

        binding.prevLabel.setOnClickListener(view -> showPreviewByNumberLabel(--indexLabelSelected));

        return binding.getRoot();
    }

    //region RENDER ITEMS

    /**
     * Render options printerSelect compatible with the selected label type
     */
    private void renderOptionsPrinter(String typeLabel) {
        // Rebuilt fresh with no selection, so a printer chosen for the previous label type can't
        // remain selected.
        printers = new ArrayList<>();
        printerSelect = null;
        for (Struct_Device item: printersBK) {
            // For example, for SOBLBL this keeps PrintLabel2 and the configured device (typeLabel
            // ALL) and drops PrintLabel1.
            if (item.typeLabel.equals(typeLabel) || item.typeLabel.equals(ALL)) {
                printers.add(item);
            }
        }

        ArrayAdapter<Struct_Device> printerAdapter = new ArrayAdapter<Struct_Device>(
                requireContext(), android.R.layout.simple_spinner_item, printers
        ) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View item = super.getView(position, convertView, parent);
                ((TextView) item).setTextSize(13);
                ((TextView) item).setText(printers.get(position).name);
                ((TextView) item).setTextColor(getResources().getColor(R.color.mainLightGreyNortevik));
                item.setPadding(paddingSpn, paddingSpn, paddingSpn, paddingSpn);
                return item;
            }

            @Override
            public View getDropDownView(int position, View convertView, ViewGroup parent) {
                View item = super.getDropDownView(position, convertView, parent);
                ((TextView) item).setGravity(Gravity.CENTER);
                ((TextView) item).setTextSize(13);
                ((TextView) item).setText(printers.get(position).name);
                ((TextView) item).setTextColor(getResources().getColor(R.color.mainLightGreyNortevik));
                item.setPadding(paddingSpnOpen, paddingSpnOpen, paddingSpnOpen, paddingSpnOpen);
                return item;
            }
        };

        binding.spnPrinter.setAdapter(printerAdapter);

        binding.spnPrinter.setOnItemSelectedListener(new android.widget.AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(android.widget.AdapterView<?> adapterView, View view, int i, long l) {
                // This is the only place a printer is selected. actionPrint does nothing while
                // printerSelect is null.
                printerSelect = printers.get(i);
            }

            @Override
            public void onNothingSelected(android.widget.AdapterView<?> adapterView) {
                Log.d("PRINT NORTEVIK", "No Selected Printer");
            }
        });
    }

    /**
     * Read input number copies
     */
    private TextWatcher actionNumberCopies() {
        return new TextWatcher() {

            public void afterTextChanged(Editable s) {

                if (!s.toString().isEmpty()) {
                    // Empty text falls back to one copy rather than zero.
                    countCopies = Integer.parseInt(s.toString());
                } else {
                    countCopies = 1;
                }
            }

            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {
            }
        };
    }

    /**
     * Validate input number carton
     */
    private TextWatcher actionNumberCarton() {
        return new TextWatcher() {

            public void afterTextChanged(Editable s) {

                // Starts from 1, so a cleared field means one carton. validatePageCustom then
                // rebuilds labelsToPrint and the error message for the new count.
                countLabels = 1;

                String qtyCarton = binding.edtQtyCarton.getText().toString();

                if (!qtyCarton.isEmpty()) {
                    countLabels = Integer.parseInt(qtyCarton);
                }

                validatePageCustom();
            }

            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {
            }
        };
    }

    /**
     * Show invoice info
     */
    private void renderInvoiceInfo() {
        // boxNo overrides countLabels only when it is positive; otherwise the current count stays
        // (1 at first, or the last value typed).
        if (orders != null) {
            if (orders.size() > 0) {
                Struct_PickOrder orderInfo = orders.get(0);
                orderInfo.isSelectedToPrint = true;
                if (orderInfo.boxNo > 0) {
                    countLabels = orderInfo.boxNo;
                }

                // Once the carton watcher is attached, this setText fires it, and the watcher
                // re-reads the count from the text and validates again.
                binding.edtQtyCarton.setText(String.valueOf(countLabels));
                binding.tvTransactionId.setText(String.format(Locale.getDefault(), getString(R.string.invoiceNumber), orderInfo.invoiceNo));
            }

            // Runs even when orders is empty; with ALL and countLabels 1, labelsToPrint becomes
            // [1].
            validatePageCustom();

            renderOrders();
        }
    }

    /**
     * Show orders
     */
    private void renderOrders () {

        // A new adapter is built on every render; instancePrint gives it a reference back to this
        // fragment.
        orderDetailPickTicketAdapter = new OrderDetailPickTicketAdapter(orders, requireContext(), null);
        orderDetailPickTicketAdapter.instancePrint = this;

        binding.recyclerOrders.setLayoutManager(new LinearLayoutManager(requireContext()));
        // With no animator, item changes redraw at once instead of animating.
        binding.recyclerOrders.setItemAnimator(null);
        binding.recyclerOrders.setAdapter(orderDetailPickTicketAdapter);
    }

    /**
     * Render options print type
     */
    private void renderOptionsPrint() {
        ArrayAdapter<String> stringArrayAdapter = new ArrayAdapter<String>(
                requireContext(), android.R.layout.simple_spinner_item, optionsPrint
        ) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View item = super.getView(position, convertView, parent);
                ((TextView) item).setTextSize(13);
                ((TextView) item).setText(optionsPrint.get(position));
                ((TextView) item).setTextColor(getResources().getColor(R.color.mainLightGreyNortevik));
                item.setPadding(paddingSpn, paddingSpn, paddingSpn, paddingSpn);
                return item;
            }

            @Override
            public View getDropDownView(int position, View convertView, ViewGroup parent) {
                View item = super.getDropDownView(position, convertView, parent);
                ((TextView) item).setGravity(Gravity.CENTER);
                ((TextView) item).setTextSize(13);
                ((TextView) item).setText(optionsPrint.get(position));
                ((TextView) item).setTextColor(getResources().getColor(R.color.mainLightGreyNortevik));
                item.setPadding(paddingSpnOpen, paddingSpnOpen, paddingSpnOpen, paddingSpnOpen);
                return item;
            }
        };

        binding.spnOptionsPrint.setAdapter(stringArrayAdapter);

        binding.spnOptionsPrint.setOnItemSelectedListener(new android.widget.AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(android.widget.AdapterView<?> adapterView, View view, int i, long l) {
                optionPrintSelected = optionsPrint.get(i);
                switch (optionPrintSelected) {
                    case CUSTOM:
                        showFormCustomPrint(true);
                        break;
                    case ALL:
                        showFormCustomPrint(false);
                        break;
                }
            }

            @Override
            public void onNothingSelected(android.widget.AdapterView<?> adapterView) {
                Log.d("PRINT NORTEVIK", "No Selected typeLabel");
            }
        });
    }

    /**
     * Hiding the form also clears its text, and that fires actionPageCustom, which revalidates in
     * ALL mode.
     */
    private void showFormCustomPrint(boolean showForm) {

        if (!showForm) {
            binding.edtPageCustom.setText("");
        }

        binding.layoutPageCustom.setVisibility(showForm ? View.VISIBLE : View.GONE);
    }

    /**
     * Clean up input custom range
     */
    private TextWatcher actionPageCustom() {
        // Removes a separator that was just typed if it would leave an empty section. For example,
        // "1,," becomes "1," and "1-2-" becomes "1-2", because a dash follows a dash two
        // characters back. A lone "," or "-" is cleared.
        return new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) { }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) { }
            @Override
            public void afterTextChanged(Editable s) {

                int length = s.length();
                String lastTwo = "";
                String last = "";

                if (length > 1) {
                    if (length > 2) {
                        // Despite its name, this holds the single character three places from the
                        // end.
                        lastTwo = s.toString().substring(length - 3, length - 2);
                    }
                    last = s.toString().substring(length - 2, length - 1);
                    String lastEdit = s.toString().substring(length - 1);

                    if ((last.equals(",") || last.equals("-")) && (lastEdit.equals(",") || lastEdit.equals("-"))
                        || lastEdit.equals("-") && lastTwo.equals("-")) { //Special character latest
                        // Clearing and then appending leaves the cursor at the end. Both calls
                        // fire this watcher again, so validation also runs on the shortened text.
                        binding.edtPageCustom.setText("");
                        binding.edtPageCustom.append(s.toString().substring(0, length - 1));
                    }

                } else {
                    if (s.toString().equals(",") || s.toString().equals("-")) { //Special character first
                        binding.edtPageCustom.setText("");
                    }
                }

                // Runs on every edit, so labelsToPrint and the error message always follow the
                // current text.
                validatePageCustom();
            }
        };
    }

    /**
     * Validate input custom range
     * @return true if validate the input
     */
    private boolean validatePageCustom() {
        boolean validate = false;

        String messageError = "";

        // Passing 0 clears the list, so every call starts from no labels.
        addLabelToPrint(0);

        String pageCustom = binding.edtPageCustom.getText().toString();

        switch (optionPrintSelected) {
            case ALL:
                //region ALL
                if (countLabels > 0) {
                    for (int i = 1; i <= countLabels; i++) {
                        addLabelToPrint(i);
                    }

                    validate = true;
                }
                //endregion
                break;
            case CUSTOM:
                //region CUSTOM
                if (!pageCustom.isEmpty()) {
                    // String.split drops trailing empty strings, so "1,2," yields just ["1", "2"].
                    String[] sections = pageCustom.split(",");

                    System.out.println(Arrays.toString(sections));

                    validate = true;

                    for (String section : sections) {
                        String[] rangeNumbers = section.split("-");

                        System.out.println(Arrays.toString(rangeNumbers));

                        // "3-" splits into ["3"] and takes the single-number branch, while "-3"
                        // splits into ["", "3"], whose empty start parses to 0 and is refused.
                        if (rangeNumbers.length == 2) {
                            int startPage = convertStringToInt(rangeNumbers[0]);
                            int endPage = convertStringToInt(rangeNumbers[1]);

                            // The end is checked against the limits; a start below 1 is refused too.
                            if (endPage > countLabels || endPage <= 0 || startPage <= 0) {
                                validate = false;
                                messageError = String.format(Locale.getDefault(), getString(R.string.errorPrintLimit), countLabels);
                                // break leaves the whole section loop. Labels added by earlier
                                // sections stay in labelsToPrint even though the method returns
                                // false.
                                break;
                            }

                            if (startPage > endPage) {
                                validate = false;
                                messageError = getString(R.string.errorPrintRange);
                                break;
                            }

                            while (startPage <= endPage) {
                                addLabelToPrint(startPage);
                                startPage++;
                            }
                        } else {
                            int range = convertStringToInt(rangeNumbers[0]);

                            if (range > countLabels || range <= 0) {
                                validate = false;
                                messageError = String.format(Locale.getDefault(), getString(R.string.errorPrintLimit), countLabels);
                                break;
                            }

                            addLabelToPrint(range);
                        }
                    }

                } else {
                    messageError = getString(R.string.errorPrintRange);
                }
                //endregion
                break;
            // The spinner only sets ALL or CUSTOM; any other mode is accepted without building
            // labels.
            default:
                validate = true;
                break;
        }

        // The error line is shown whenever validation fails, even with an empty message, as
        // happens in ALL mode with zero cartons.
        showMessageErrorPageCustom(!validate, messageError);

        return validate;
    }

    /**
     * A positive number is added once and the list is kept ascending; zero or a negative number
     * replaces the list with an empty one.
     */
    private void addLabelToPrint(int labelToPrint) {
        if (labelToPrint > 0) {
            if (!labelsToPrint.contains(labelToPrint)) {
                labelsToPrint.add(labelToPrint);
            }
            // Sorting after each add means preview positions follow ascending carton numbers,
            // whatever order the ranges were typed in.
            Collections.sort(labelsToPrint);
        } else {
            labelsToPrint = new ArrayList<>();
        }
    }

    /**
     * Any parse failure, including empty text, returns 0, which every caller rejects as below 1.
     */
    private int convertStringToInt (String valueToParse) {
        int valueParse = 0;
        try {
            valueParse = Integer.parseInt(valueToParse);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return valueParse;
    }

    /**
     * The text is set even when hidden, so an old message doesn't reappear later.
     */
    private void showMessageErrorPageCustom (boolean show, String message) {
        binding.tvMessagePageCustom.setText(message);
        binding.tvMessagePageCustom.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    /**
     * Builds the label type spinner over typesLabel; each selection passes its index to
     * actionChangeTypeLabel.
     */
    private void renderTypesLabel() {
        ArrayAdapter<String> stringArrayAdapter = new ArrayAdapter<String>(
                requireContext(), android.R.layout.simple_spinner_item, typesLabel
        ) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View item = super.getView(position, convertView, parent);
                ((TextView) item).setTextSize(13);
                ((TextView) item).setText(typesLabel.get(position));
                ((TextView) item).setTextColor(getResources().getColor(R.color.mainLightGreyNortevik));
                item.setPadding(paddingSpn, paddingSpn, paddingSpn, paddingSpn);
                return item;
            }

            @Override
            public View getDropDownView(int position, View convertView, ViewGroup parent) {
                View item = super.getDropDownView(position, convertView, parent);
                ((TextView) item).setGravity(Gravity.CENTER);
                ((TextView) item).setTextSize(13);
                ((TextView) item).setText(typesLabel.get(position));
                ((TextView) item).setTextColor(getResources().getColor(R.color.mainLightGreyNortevik));
                item.setPadding(paddingSpnOpen, paddingSpnOpen, paddingSpnOpen, paddingSpnOpen);
                return item;
            }
        };

        binding.spnTypeLabel.setAdapter(stringArrayAdapter);

        binding.spnTypeLabel.setOnItemSelectedListener(new android.widget.AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(android.widget.AdapterView<?> adapterView, View view, int i, long l) {

                actionChangeTypeLabel(i);
            }

            @Override
            public void onNothingSelected(android.widget.AdapterView<?> adapterView) {

                Log.d("PRINT NORTEVIK", "No Selected typeLabel");
            }
        });
    }

    /**
     * SOBLBL locks the carton count field and ANS unlocks it. resetForm then rebuilds the form and
     * the printer list for the new type; countLabels itself is not reset here.
     */
    private void actionChangeTypeLabel(int position) {
        typeLabelSelected = typesLabel.get(position);
        switch (typeLabelSelected) {
            case LABEL_SOBLBL:
                binding.edtQtyCarton.setEnabled(false);
                break;

            case LABEL_ANS:
                binding.edtQtyCarton.setEnabled(true);
                break;
        }

        resetForm();
    }

    //endregion

    private void resetForm () {
        // Order info is rendered first so countLabels reflects boxNo. The mode is assigned
        // directly so it is ALL at once rather than waiting on the spinner listener, and the
        // printer list is rebuilt last for the current label type.
        renderInvoiceInfo();
        optionPrintSelected = ALL;
        binding.spnOptionsPrint.setSelection(0);
        showFormCustomPrint(false);
        countCopies = 1;
        binding.edtNumberCopies.setText(String.valueOf(countCopies));
        renderOptionsPrinter(typeLabelSelected);
    }

    private void loadPreview(String jsonPreviewLabel, float height) {
        try {

            // URLEncoder does form encoding and turns spaces into "+", which is replaced with %20
            // because the ZPL goes into a URL path. For example "^XA ^FO" becomes "%5EXA%20%5EFO".
            // String.valueOf of the charset gives the name "UTF-8".
            String stringJson = URLEncoder.encode(jsonPreviewLabel, String.valueOf(StandardCharsets.UTF_8)).replace("+", "%20");

            Struct_Config previewHost = AppMgr.MainDBHelper.getSpecificConfig("LabelPreviewHost");
            String getUrl = String.format(Locale.getDefault(), URL_ENCODE_ZPL, previewHost != null ? previewHost.getValue() : LABEL_PREVIEW_HOST, height, stringJson);

            // Clears the previous label's image before the new request starts.
            binding.preview.setImageBitmap(null);

            Glide.with(this)
                    .load(getUrl)
                    .placeholder(ResourcesCompat.getDrawable(getResources(), R.drawable.no_pic_available, null))
                    .into(binding.preview);

        } catch (UnsupportedEncodingException e) {
            Log.d("PRINT NORTEVIK", "Error load preview " + e.getMessage());
        }
    }

    private void showControlsNavigation(boolean show) {
        // Holds the last valid preview position: countLabels - 1 in ALL mode, otherwise
        // labelsToPrint.size() - 1. For CUSTOM "2,4" it is 1, so at position 0 only the next arrow
        // shows and the counter reads "1 / 2".
        int totalLabels = (optionPrintSelected.equals(ALL) ? countLabels : labelsToPrint.size()) - 1;

        if (show) {
            binding.nextLabel.setVisibility(indexLabelSelected < totalLabels ? View.VISIBLE : View.GONE);
            binding.prevLabel.setVisibility(indexLabelSelected > 0 ? View.VISIBLE : View.GONE);
        } else {
            binding.nextLabel.setVisibility(View.GONE);
            binding.prevLabel.setVisibility(View.GONE);
        }

        // The counter updates even when the arrows are hidden.
        binding.tvPaginate.setText(String.format(Locale.getDefault(), "%d / %d", indexLabelSelected + 1, totalLabels + 1));
    }

    /**
     * previewLabel is a position in labelsToPrint, not a carton number; with [2, 4], position 1
     * builds carton 4. If validation fails, the preview is left unchanged. The first argument true
     * asks BuildLabelZPL for the preview form of the label.
     */
    private void showPreviewByNumberLabel (int previewLabel) {
        if (orders != null) {
            boolean validate = validatePageCustom();
            if (validate) {
                Struct_PickOrder order = orders.get(0);
                order.cartonNo = String.valueOf(labelsToPrint.get(previewLabel));

                switch (typeLabelSelected) {
                    case LABEL_ANS:
                        String labelANSSelected = BuildLabelZPL.getLabelANS(true, companyInfo, order, countCopies);
                        loadPreview(labelANSSelected, LABEL_ANS_HEIGHT);
                        break;
                    case LABEL_SOBLBL:
                        String labelSOBLBLSelected = BuildLabelZPL.getLabelSOBLBL(true, companyInfo, order, countCopies);
                        loadPreview(labelSOBLBLSelected, LABEL_SOBLBL_HEIGHT);
                        break;
                }

                // Arrows are offered only when there is more than one carton.
                showControlsNavigation(countLabels > 1);

                //Final step, show dialog if it is hidden
                if (binding.layoutPreviewLabel.getVisibility() == View.GONE) {
                    binding.layoutPreviewLabel.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * Revalidates and then walks carton numbers 1 to countLabels in ascending order, building one
     * byte array per included carton. The shared order gets its cartonNo set just before each
     * build, and all labels go to ZebraPrint in a single call.
     */
    private void actionPrint () {
        if (printerSelect == null) {
            return;
        }

        boolean validate = validatePageCustom();
        if (validate) {
            ArrayList<byte[]> dataToSend = new ArrayList<>();

            if (orders != null) {

                // For example, CUSTOM [2, 4] with countLabels 5 builds cartons 2 and 4; ALL builds
                // all five.
                for (int labelIndex = 1; labelIndex <= countLabels; labelIndex++) {

                    if (optionPrintSelected.equals(ALL) || labelsToPrint.contains(labelIndex)) {
                        Struct_PickOrder order = orders.get(0);
                        order.cartonNo = String.valueOf(labelIndex);

                        switch (typeLabelSelected) {
                            case LABEL_ANS:
                                String labelANSSelected = BuildLabelZPL.getLabelANS(false,  companyInfo, order, countCopies);
                                // getBytes() encodes with the platform default charset.
                                dataToSend.add(labelANSSelected.getBytes());
                                break;
                            case LABEL_SOBLBL:
                                String labelSOBLBLSelected = BuildLabelZPL.getLabelSOBLBL(false,  companyInfo, order, countCopies);
                                dataToSend.add(labelSOBLBLSelected.getBytes());
                                break;
                        }
                    }
                }

                // BLUETOOTH printers are addressed by MAC and WIFI printers by IP; any other
                // typePrint sends nothing.
                switch (printerSelect.typePrint) {
                    case "BLUETOOTH":
                        zebraPrint.startPrint(printerSelect.address, printerSelect.portNumber, printerSelect.typePrint, dataToSend);
                        break;
                    case "WIFI":
                        zebraPrint.startPrint(printerSelect.ip, printerSelect.portNumber, printerSelect.typePrint, dataToSend);
                        break;
                }
            }
        }
    }
    /**
     * Reads the fields onCreate filled from config, so it has to run after those reads. WIFI needs
     * a non-empty IP and a port above 0, BLUETOOTH needs a non-empty MAC, and any other type
     * fails.
     */
    private boolean validatePrinter() {
        boolean validate = false;

        switch (printTypeSelected) {
            case "WIFI":
                if (printIPAddressSelected != null && !printIPAddressSelected.isEmpty() && printPortNumberSelected > 0) {
                    validate = true;
                }
                break;
            case "BLUETOOTH":
                if (printMACAddressSelected != null && !printMACAddressSelected.isEmpty()) {
                    validate = true;
                }
                break;
        }

        return validate;
    }

    /**
     * Removes this fragment through the parent manager; no back stack entry is added here.
     */
    private void actionBack() {
        FragmentTransaction transaction = getParentFragmentManager().beginTransaction();
        // Animations apply only to operations added after them, so they have to be set before
        // remove.
        transaction.setCustomAnimations(R.anim.slide_in_up, R.anim.slide_out_down);
        transaction.remove(this);
        transaction.commit();
    }

}
