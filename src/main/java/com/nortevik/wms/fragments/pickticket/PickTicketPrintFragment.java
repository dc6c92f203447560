/*
 * Drives the label printing screen for pick tickets, invoices and receiving. onCreate loads the
 * orders, or builds one receiving order from saved items, into a fragment-scoped PrintViewModel,
 * and resetForm fills the spinners and counters from that state. Text watchers on the carton,
 * copies and custom page fields keep the view model's label count, copy count and label list in
 * step, and validatePageCustom is the check run before every preview and print. actionPrint builds
 * ZPL per chosen label number and sends it straight to a ZPL printer, or in batches of up to 50 to
 * a remote renderer whose PDFs are saved, printed over Bluetooth or Wi-Fi, then shared. In
 * label-backers mode it draws its own PDF pages and shares that file instead.
 */
package com.nortevik.wms.fragments.pickticket;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.pdf.PdfDocument;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.FileProvider;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.obvovan.sdk.lmprinter.Channel;
import com.obvovan.sdk.lmprinter.PrinterModel;
import com.obvovan.sdk.lmprinter.setting.PrintSettings;
import com.obvovan.sdk.lmprinter.setting.QLPrintSettings;
import com.bumptech.glide.Glide;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.nortevik.wms.MainLogic.AppMgr;
import com.nortevik.wms.R;
import com.nortevik.wms.adapter.pickTicket.OrderDetailPickTicketAdapter;
import com.nortevik.wms.adapter.print.ItemPrintAdapter;
import com.nortevik.wms.databinding.DialogPrintBinding;
import com.nortevik.wms.databinding.FragmentPickTicketPrintBinding;
import com.nortevik.wms.fragments.SettingPrinterFragment;
import com.nortevik.wms.model.Struct_Item;
import com.nortevik.wms.model.Struct_cPhysicalHeader;
import com.nortevik.wms.model.pickTicket.Struct_Order;
import com.nortevik.wms.service.print.brothers.BluetoothPrinterInfo;
import com.nortevik.wms.service.print.brothers.IPrinterInfo;
import com.nortevik.wms.service.print.brothers.PDFPrintType;
import com.nortevik.wms.service.print.brothers.PdfPrintData;
import com.nortevik.wms.service.print.brothers.StorageUtils;
import com.nortevik.wms.service.print.brothers.WiFiPrinterInfo;
import com.nortevik.wms.service.print.brothers.print.PrintPDFTask;
import com.nortevik.wms.service.print.brothers.printsettings.ISimplePrintSettings;
import com.nortevik.wms.service.print.brothers.printsettings.PrintSettingsItemType;
import com.nortevik.wms.service.print.brothers.printsettings.QLModelPrintSettings;
import com.nortevik.wms.service.print.main.BuildLabelZPL;
import com.nortevik.wms.service.print.main.SleeperPrint;
import com.nortevik.wms.service.print.main.Utils;
import com.nortevik.wms.service.print.models.StructLabel;
import com.nortevik.wms.service.print.models.Struct_Company;
import com.nortevik.wms.service.print.models.Struct_Device;
import com.nortevik.wms.service.print.zebra.ZebraPrint;
import com.nortevik.wms.utils.ExtensionsKt;
import com.nortevik.wms.viewmodels.PickTicketViewModel;
import com.nortevik.wms.viewmodels.PrintViewModel;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.UUID;
import java.util.concurrent.CountDownLatch;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class PickTicketPrintFragment extends Fragment {
    /**
     * Set in onCreateView; the text watchers and background callbacks all reach the views through
     * this binding, so they expect the view to exist.
     */
    FragmentPickTicketPrintBinding binding;
    /**
     * Activity-scoped view model that supplies the orders to print and the contact id sent with
     * each print notification.
     */
    PickTicketViewModel sharedViewModel;

    /**
     * Colour ints and spinner paddings are resolved once in onCreate and reused by every dropdown
     * adapter and status update.
     */
    int colorLightGray;
    int colorBlue;
    int colorRed;
    int colorGreen;
    int paddingSpn;
    int paddingSpnOpen;
    Typeface face;
    /**
     * Progress dialog for the PDF print path; setStatus checks it for null before touching its
     * views.
     */
    Dialog dialog;
    /**
     * Fragment-scoped state: selected order, label type, printer, copy and label counts, and the
     * list of label numbers to print.
     */
    PrintViewModel printViewModel;
    /**
     * Created by renderItems only for receiving orders; setSelectAll and setLabelToPrintCustom
     * notify it after changing item checks.
     */
    ItemPrintAdapter itemPrintAdapter;

    /**
     * configViewModel must run first, because everything after it reads or writes printViewModel;
     * label type and printer setup run last, once the orders are loaded.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        configViewModel();
        Bundle bundle = getArguments();

        if (bundle != null) {
            // Missing arguments fall back to the ORDER type id and to order id 0.
            int cOrderType = bundle.getInt("cOrderTypeId", PrintViewModel.OrderType.ORDER.getId());
            int cOrderId = bundle.getInt("cOrderId", 0);
            printViewModel.setCOrderId(cOrderId);
            // Maps the stored int back to its enum by id; an id with no match leaves the view
            // model's current type untouched.
            for (PrintViewModel.OrderType type : PrintViewModel.OrderType.getEntries()) {
                if (type.getId() == cOrderType) {
                    printViewModel.setCOrderType(type);
                    break;
                }
            }
        }

        colorLightGray = ResourcesCompat.getColor(getResources(), R.color.mainLightGreyNortevik, null);
        colorBlue = ResourcesCompat.getColor(getResources(), R.color.mainBlueNortevik, null);
        colorRed = ResourcesCompat.getColor(getResources(), R.color.mainLightRedNortevik, null);
        colorGreen = ResourcesCompat.getColor(getResources(), R.color.mainGreenDarkNortevik, null);
        // Resources.getFont exists from API 26; older devices load the font through
        // ResourcesCompat.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            face = this.getResources().getFont(R.font.montserrat_semibold);
        } else {
            face = ResourcesCompat.getFont(requireContext(), R.font.montserrat_semibold);
        }
        // Spinner paddings of 6 and 8, converted to pixels by AppMgr, are used for the closed
        // field and for the dropdown rows.
        paddingSpn = AppMgr.CommAppMgr().getPixels(6, requireActivity());
        paddingSpnOpen = AppMgr.CommAppMgr().getPixels(8, requireActivity());

        // ORDER and INVOICE reuse the orders already gathered in the shared view model. RECEIVE
        // builds one order from the saved receiving data for the order id. Any other type sets no
        // orders here.
        if (printViewModel.getCOrderType() == PrintViewModel.OrderType.ORDER ||
                printViewModel.getCOrderType() == PrintViewModel.OrderType.INVOICE
        ) {
            printViewModel.setOrders(sharedViewModel.getAllOrdersToPrint());
        } else if (printViewModel.getCOrderType() == PrintViewModel.OrderType.RECEIVE) {
            Struct_cPhysicalHeader physicalHeader = AppMgr.MainDBHelper.getPhysicalHeaderById(printViewModel.getCOrderId());
            Struct_Order order = new Struct_Order();
            // The receiving order takes the physical header's id as its order id.
            order.cOrderId = physicalHeader.physicalHeaderId;
            //Obtengo los items
            ArrayList<Struct_Item> itemsReceive = AppMgr.MainDBHelper.getSavedItemsReceiveForId(printViewModel.getCOrderId());
            // Starts from an empty detail list so that only the filtered items below end up in it.
            order.detailPickItems.clear();
            //filtro solo los items que tienen qty mayor a cero
            for (Struct_Item item : itemsReceive) {
                // An item is kept when its ordered or its received quantity is positive; items
                // with both at zero get no row.
                if (item.quantity > 0 || item.quantityReceived > 0)
                    order.detailPickItems.add(item);
            }
            // For receiving, the box count equals the number of kept items, so each item row is
            // one label position; for example, 4 kept items give boxNo 4 and labels 1 to 4.
            order.boxNo = order.detailPickItems.size();
            for (Struct_Item item : order.detailPickItems) {
                // Each quantity is cast to int before it is added, so the fractional part of each
                // item is dropped.
                order.totalAllQtyPO += (int) item.quantity;
                order.totalAllQtyReceived += (int) item.quantityReceived;
            }
            ArrayList<Struct_Order> orders = new ArrayList<>();
            orders.add(order);
            printViewModel.setOrders(orders);
        }

        // Label type and printer are set up only after the orders are known; onCreateView and
        // resetForm later read the selected label type without a null check.
        printViewModel.setupLabelType();
        printViewModel.setupPrinter();
        printViewModel.setCompanyInfo(AppMgr.getCompanyHeader(requireContext()));
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        binding = FragmentPickTicketPrintBinding.inflate(inflater, container, false);
        // Label-backers mode hides the type, printer and cancel controls and relabels print as
        // generate, because actionPrint then builds a PDF locally instead of sending to a printer.
        if (printViewModel.isLabelBackers()) {
            binding.layoutSelectedType.setVisibility(View.GONE);
            binding.layoutPrinter.setVisibility(View.GONE);
            binding.btnCancel.setVisibility(View.GONE);
            binding.btnPrint.setText(getString(R.string.generate));
        }
        // The watchers are attached before resetForm, so the text that resetForm writes into these
        // fields runs the same count and validation logic as user edits.
        binding.edtPageCustom.addTextChangedListener(actionPageCustom());
        binding.edtNumberCopies.addTextChangedListener(actionNumberCopies());
        binding.edtQtyCarton.addTextChangedListener(actionNumberCarton());
        binding.toolbar.setNavigationOnClickListener(view -> actionBack());
        binding.btnPrint.setOnClickListener(view -> actionPrint());
        // Tapping either the close control or the preview overlay itself hides the preview.
        binding.closePreview.setOnClickListener(view -> binding.layoutPreviewLabel.setVisibility(View.GONE));
        binding.layoutPreviewLabel.setOnClickListener(view -> binding.layoutPreviewLabel.setVisibility(View.GONE));
        binding.toolbar.setOnMenuItemClickListener(setupToolbar());
        // Cancel here resets the preview to the first selected label and opens it.
        binding.btnCancel.setOnClickListener(v -> {
            AppMgr.disableView(v);
            printViewModel.setIndexLabelSelected(0);
            showPreviewByNumberLabel(printViewModel.getIndexLabelSelected());
        });

        // Next and previous move the index into the labels-to-print list; showControlsNavigation
        // hides each button at its end of that list.
        binding.nextLabel.setOnClickListener(v -> {
            AppMgr.disableView(v);
            printViewModel.setIndexLabelSelected(printViewModel.getIndexLabelSelected() + 1);
            showPreviewByNumberLabel(printViewModel.getIndexLabelSelected());
        });

        binding.prevLabel.setOnClickListener(v -> {
            AppMgr.disableView(v);
            printViewModel.setIndexLabelSelected(printViewModel.getIndexLabelSelected() - 1);
            showPreviewByNumberLabel(printViewModel.getIndexLabelSelected());
        });

        // Receiving counts labels from item rows rather than cartons. The carton field is
        // therefore read-only, and the print-by choice is shown.
        if (printViewModel.getCOrderType() == PrintViewModel.OrderType.RECEIVE) {
            binding.edtQtyCarton.setEnabled(false);
            binding.layoutPrintBy.setVisibility(View.VISIBLE);
        } else {
            binding.layoutPrintBy.setVisibility(View.GONE);
        }

        resetForm();

        return binding.getRoot();
    }


    /**
     * Posts one ZPL batch to the remote renderer and asks for a PDF. The URL carries a size of 4
     * by the selected label type's height, and the callback runs on an OkHttp worker thread.
     * Failure and non-success replies count the latch down before returning or throwing. A success
     * stores its file in the shared list and then counts down, so the waiter in
     * downloadMultiplePdfs is released once per batch.
     */
    public void downloadPDF(String zpl, CountDownLatch latch, List<File> paths) {
        // Crear el cliente OkHttp
        OkHttpClient client = new OkHttpClient();
        // Crear el cuerpo de la solicitud
        RequestBody body = RequestBody.create(MediaType.parse("application/x-www-form-urlencoded"), zpl);
        // Crear la solicitud HTTP
        Request request = new Request.Builder()
                .url(String.format(Locale.getDefault(), "https://api.labelary.com/v1/printers/8dpmm/labels/4x%s/",
                        String.valueOf(Objects.requireNonNull(printViewModel.getTypeLabelSelected()).getHeightInch())))
                .header("Accept", "application/pdf")
                .post(body)
                .build();
        // Realizar la solicitud de manera asíncrona
        client.newCall(request).enqueue(new Callback() {
            // A network failure is logged and counted down without adding a file.
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                e.printStackTrace();
                latch.countDown();
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) throws IOException {
                // A non-success reply closes the response and counts down before throwing, so the
                // waiting thread is not left blocked on this batch.
                if (!response.isSuccessful()) {
                    response.close();
                    latch.countDown();
                    throw new IOException("Unexpected code " + response);
                }
                InputStream inputStream = response.body().byteStream();
                // savePdf returns null after a write error; in that case nothing is added for this
                // batch.
                File savedFile = savePdf(inputStream);
                if (savedFile != null) paths.add(savedFile);
                inputStream.close();
                latch.countDown();
            }
        });
    }

    /**
     * Runs on the network callback thread. Writes the stream to the app-specific Downloads
     * directory as label_<epoch millis>_<random id>.pdf and returns null if writing fails, after a toast
     * posted to the UI thread.
     */
    private File savePdf(InputStream inputStream) {
        File file = null;
        FileOutputStream fileOutputStream = null;
        try {
            // Epoch millis plus a random UUID keep names apart when several batches finish in the
            // same millisecond.
            String fileName = String.format("label_%s_%s.pdf", new Date().getTime(), UUID.randomUUID());
            File pdfDir = requireActivity().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
            file = new File(pdfDir, fileName);
            fileOutputStream = new FileOutputStream(file);
            byte[] buffer = new byte[4096];
            int bytesRead;
            while ((bytesRead = inputStream.read(buffer)) != -1) {
                fileOutputStream.write(buffer, 0, bytesRead);
            }
            fileOutputStream.flush();
        } catch (IOException e) {
            // A null result tells the caller to skip this batch.
            file = null;
            e.printStackTrace();
            requireActivity().runOnUiThread(() -> Toast.makeText(requireContext(), "Error al guardar el archivo", Toast.LENGTH_SHORT).show());
        } finally {
            // Only the output stream is closed here, on both paths; the input stream is closed by
            // the caller.
            if (fileOutputStream != null) {
                try {
                    fileOutputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return file;
    }

    /**
     * Sends the saved PDFs to the selected printer through the printer SDK's PDF task. Five
     * seconds after the task reports a result, it hides the dialog and shares the same files.
     */
    private void printPDF(List<File> paths) {
        Struct_Device printerSelect = printViewModel.getPrinterSelect();
        if (printerSelect == null) return;
        ArrayList<Uri> uris = new ArrayList<>();
        ArrayList<Uri> canonicalUris = new ArrayList<>();
        for (File file : paths) {
            // From API 24 each file is exposed through the app's FileProvider with authority
            // <package>.provider; older versions use a plain file Uri.
            Uri uri = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) ? FileProvider.getUriForFile(
                    requireContext(), requireContext().getPackageName() + ".provider", file)
                    : Uri.fromFile(file);
            // The provider Uris are kept for sharing, while the print task gets the Uris as mapped
            // by StorageUtils.
            canonicalUris.add(uri);
            uris.add(StorageUtils.INSTANCE.getSelectFileUri(requireContext(), uri));
        }

        // More than one file selects the multi-file print type; for example, 120 label copies make
        // 3 batches and so use Files.
        PDFPrintType printType = uris.size() > 1 ? PDFPrintType.Files : PDFPrintType.File;
        PrintPDFTask printPDFTask = new PrintPDFTask();
        PdfPrintData printData = new PdfPrintData(printType, new ArrayList<>(), uris);
        IPrinterInfo printerInfo = null;
        // The connection type must be exactly BLUETOOTH or WIFI. Anything else leaves printerInfo
        // null, and then only the dialog is closed.
        if (printerSelect.typeConnection.equals("BLUETOOTH")) {
            printerInfo = new BluetoothPrinterInfo("QL", printerSelect.bluetoothAddress, Channel.ChannelType.Bluetooth);
        } else if (printerSelect.typeConnection.equals("WIFI")) {
            printerInfo = new WiFiPrinterInfo("QL", printerSelect.ipWifiAddress, Channel.ChannelType.Wifi);
        }

        // Settings are built for a fixed QL printer model; saveSettings is called before the work
        // path and the label size are set on it.
        ISimplePrintSettings qlSettings = new QLModelPrintSettings(requireContext(), PrinterModel.QL_1110NWB);
        qlSettings.saveSettings();
        qlSettings.setSettingInfo(PrintSettingsItemType.WORK_PATH, String.valueOf(printerSelect.workPath));
        qlSettings.setSettingInfo(PrintSettingsItemType.LABEL_SIZE, QLPrintSettings.LabelSize.RollW102.name());
        PrintSettings printSettings = qlSettings.getPrintSettings();
        if (printerInfo != null) {
            printPDFTask.startPrint(requireContext(), printData, printerInfo, printSettings,
                    s -> {
                        // setStatus posts its view work to the UI thread, so it works on whichever
                        // thread the task calls back.
                        setStatus("Result: " + s, colorGreen);
                        System.out.println(uris.toString());
                        // The five-second delay leaves the result visible before the dialog closes
                        // and the files go to shareFiles.
                        new Handler().postDelayed(() -> {
                            hideDialog();
                            //Comparto los archivos pdfs antes de terminar
                            printViewModel.shareFiles(canonicalUris, requireActivity());
                        }, 5000);
                        return null;
                    });
        } else {
            hideDialog();
        }
    }


    /**
     * Dismisses any showing dialog first so that only one is up. Back and outside touches cannot
     * cancel it, so it stays until hideDialog runs.
     */
    private void showDialog() {
        hideDialog();
        dialog = new Dialog(requireActivity(), R.style.CustomDialog);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        DialogPrintBinding dialogBinding = DialogPrintBinding.inflate((LayoutInflater) requireActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE), null, false);
        dialogBinding.status.setText(requireContext().getText(R.string.loading));
        dialog.setContentView(dialogBinding.getRoot());
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    /**
     * Only a showing dialog is dismissed and cleared; a dialog that exists but is not showing
     * stays in the field.
     */
    private void hideDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
            dialog = null;
        }
    }


    /**
     * Logs the message and, if a dialog exists, updates its status text and progress colour on the
     * UI thread. The network and worker threads of the PDF path can call it.
     */
    private void setStatus(String message, int backgroundColor) {
        String m = String.format(Locale.getDefault(), "statusMessage: %s ", message);
        Log.d("Printer", m);
        requireActivity().runOnUiThread(() -> {
            if (dialog != null) {
                TextView statusText = dialog.findViewById(R.id.status);
                statusText.setText(message);
                LinearProgressIndicator progressIndicator = dialog.findViewById(R.id.progressBar);
                progressIndicator.setIndicatorColor(backgroundColor);
            }
        });
    }

    /**
     * Adds the settings screen over this one in frameLayoutMain; because it adds rather than
     * replaces, this fragment keeps its state. When a result comes back, the printer list is
     * reloaded and filtered again for the current label type.
     */
    private void showPrinterSettings() {
        FragmentManager fragmentManager = getParentFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.setCustomAnimations(R.anim.slide_from_right, R.anim.slide_out_left);
        SettingPrinterFragment fragment = new SettingPrinterFragment();
        fragmentTransaction.add(binding.frameLayoutMain.getId(), fragment, "PRINTER_SETTINGS");
        fragmentTransaction.commit();
        // The listener is tied to this fragment's lifecycle and is registered each time settings
        // open; a new registration replaces the earlier listener for the same key.
        fragmentManager.setFragmentResultListener("RESULT_PRINTER_SETTINGS", this, (requestKey, result) -> {
            printViewModel.setupPrinter();
            renderOptionsPrinter(printViewModel.getTypeLabelSelected());
        });
    }

    /**
     * sharedViewModel is scoped to the activity, so it carries the orders chosen on the earlier
     * screen; printViewModel is scoped to this fragment and survives configuration changes.
     */
    private void configViewModel() {
        sharedViewModel = new ViewModelProvider(requireActivity()).get(PickTicketViewModel.class);
        printViewModel = new ViewModelProvider(this).get(PrintViewModel.class);
    }

    /**
     * Only the settings item has an action; the listener returns false for every item.
     */
    private Toolbar.OnMenuItemClickListener setupToolbar() {
        return menuItem -> {
            int id = menuItem.getItemId();
            if (id == R.id.setting) {
                showPrinterSettings();
            }
            return false;
        };
    }

    /**
     * Rebuilds the printer list from the full list, keeping printers for this label type or for
     * ALL, and selects the first match; with no match none is selected.
     */
    private void renderOptionsPrinter(StructLabel typeLabelSelected) {
        // A fresh filtered list is built on each call from getPrintersBK, which stays unfiltered.
        printViewModel.setPrinters(new ArrayList<>());
        for (Struct_Device printer : printViewModel.getPrintersBK()) {
            if (printer.typeLabel.equals(typeLabelSelected.getLabelType()) ||
                    printer.typeLabel.equals(Utils.LABEL.ALL)
            ) {
                printViewModel.getPrinters().add(printer);
            }
        }
        printViewModel.setPrinterSelect(printViewModel.getPrinters().isEmpty() ? null : printViewModel.getPrinters().get(0));
        ArrayAdapter<Struct_Device> typesAdapter = new ArrayAdapter<>(requireContext(),
                android.R.layout.simple_spinner_item, printViewModel.getPrinters()) {
            // Both views take the printer's model name by position from the current filtered list.
            public View getView(int position, View convertView, @NonNull ViewGroup parent) {
                View v = super.getView(position, convertView, parent);
                TextView txtView = (TextView) v;
                txtView.setTextSize(13);
                txtView.setText(printViewModel.getPrinters().get(position).model);
                txtView.setTextColor(colorLightGray);
                v.setPadding(paddingSpn, paddingSpn, paddingSpn, paddingSpn);
                return v;
            }
            public View getDropDownView(int position, View convertView, @NonNull ViewGroup parent) {
                View v = super.getDropDownView(position, convertView, parent);
                TextView txtView = (TextView) v;
                txtView.setGravity(Gravity.CENTER);
                txtView.setTextSize(13);
                txtView.setText(printViewModel.getPrinters().get(position).model);
                txtView.setTextColor(colorLightGray);
                v.setPadding(paddingSpnOpen, paddingSpnOpen, paddingSpnOpen, paddingSpnOpen);
                return v;
            }
        };

        Struct_Device deviceSelected = printViewModel.getPrinterSelect();
        // The false argument keeps the auto-complete field from filtering its dropdown on the text
        // set here; --SELECT-- shows when no printer matches.
        binding.spnPrinter.setText(deviceSelected != null ? deviceSelected.model : "--SELECT--", false);
        binding.spnPrinter.setAdapter(typesAdapter);
        // A pick indexes the same filtered list that the adapter shows.
        binding.spnPrinter.setOnItemClickListener((adapterView, view, i, l) -> printViewModel.setPrinterSelect(printViewModel.getPrinters().get(i)));
    }


    private TextWatcher actionNumberCopies() {
        return new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            // Empty text counts as 1 copy; otherwise the text is parsed as the copy count.
            public void afterTextChanged(Editable s) {
                if (!s.toString().isEmpty()) {
                    printViewModel.setCountCopies(Integer.parseInt(s.toString()));
                } else {
                    printViewModel.setCountCopies(1);
                }
            }
        };
    }

    private TextWatcher actionNumberCarton() {
        return new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            // Stores the typed carton count in the selected order's boxNo; empty text keeps the
            // old boxNo, but the label count is still reset from it. For ANS outside backers mode,
            // the box count also fills the copies field, because actionPrint prints only the first
            // ANS label with that many copies. For example, typing 6 sets copies to 6 and
            // countLabels to 6.
            public void afterTextChanged(Editable s) {
                String boxNo = Objects.requireNonNull(binding.edtQtyCarton.getText()).toString();
                if (!boxNo.isEmpty()) {
                    Objects.requireNonNull(printViewModel.getOrderSelected()).boxNo = Integer.parseInt(boxNo);
                }

                if (Objects.requireNonNull(printViewModel.getTypeLabelSelected()).getLabelType().equals(Utils.LABEL.ANS) &&
                        !printViewModel.isLabelBackers()
                ) {
                    int boxNo_ = Objects.requireNonNull(printViewModel.getOrderSelected()).boxNo;
                    binding.edtNumberCopies.setText(String.valueOf(boxNo_));
                    printViewModel.setCountLabels(boxNo_);
                } else {
                    printViewModel.setCountLabels(Objects.requireNonNull(printViewModel.getOrderSelected()).boxNo);
                }
                // Re-validates so that the error text and the label list follow the new count.
                validatePageCustom();
            }
        };
    }

    /**
     * Selects the first order and seeds the copies and labels from its boxNo. For example, ANS
     * with boxNo 3 gives 3 copies of 1 label, and other types give 1 copy of 3 labels. A boxNo of
     * 0 keeps the previous label count. Writing the carton field then fires actionNumberCarton,
     * which derives the counts again from that text.
     */
    private void renderInvoiceInfo() {
        if (!printViewModel.getOrders().isEmpty()) {
            printViewModel.setOrderSelected(printViewModel.getOrders().get(0));
            Objects.requireNonNull(printViewModel.getOrderSelected()).isSelectedToPrint = true;
            if (Objects.requireNonNull(printViewModel.getTypeLabelSelected()).getLabelType().equals(Utils.LABEL.ANS) &&
                    !printViewModel.isLabelBackers()
            ) {
                printViewModel.setCountCopies(printViewModel.getOrderSelected().boxNo);
                printViewModel.setCountLabels(1);
                binding.edtQtyCarton.setText(String.valueOf(printViewModel.getOrderSelected().boxNo));
            } else {
                printViewModel.setCountCopies(1);
                if (printViewModel.getOrderSelected().boxNo > 0)
                    printViewModel.setCountLabels(printViewModel.getOrderSelected().boxNo);
                binding.edtQtyCarton.setText(String.valueOf(printViewModel.getCountLabels()));
            }
        }
        // Validation runs even when there are no orders, so the error line matches the current
        // option.
        validatePageCustom();

        // Receiving lists the order's items with a select-all box; other types list the orders
        // themselves and show the first order's invoice number.
        if (printViewModel.getCOrderType() == PrintViewModel.OrderType.RECEIVE) {
            binding.tvTransactionId.setText(getString(R.string.receive));
            binding.tvTotalLabel.setText(getString(R.string.totalItemsLabel));
            renderItems(printViewModel.getOrderSelected());
            binding.checkBoxSelect.setVisibility(View.VISIBLE);
            binding.checkBoxSelect.setOnCheckedChangeListener((compoundButton, b) -> setSelectAll(b));
        } else {
            binding.checkBoxSelect.setVisibility(View.GONE);
            if (printViewModel.getOrderSelected() != null) {
                binding.tvTransactionId.setText(String.format(Locale.getDefault(), getString(R.string.salesOrder),
                        printViewModel.getOrderSelected().invoiceNo));
            }
            binding.tvTotalLabel.setText(getString(R.string.totalBoxes));
            renderOrders(printViewModel.getOrders());
        }
    }

    /**
     * setChecked fires the change listener only when the state differs. A call coming from that
     * listener therefore does not loop, while a call from resetForm passes through the listener
     * once more before finishing.
     */
    private void setSelectAll(boolean isSelected) {
        if (printViewModel.getOrderSelected() != null) {
            for (Struct_Item item : printViewModel.getOrderSelected().detailPickItems) {
                item.isCheckToPrint = isSelected;
            }
            // The whole list is redrawn because every row's check may have changed.
            itemPrintAdapter.notifyDataSetChanged();
            binding.checkBoxSelect.setChecked(isSelected);
            setLabelToPrintCustom();
        }
    }

    /**
     * Rebuilds the custom page text from the checked items. Each checked item adds labels by the
     * print-by option: LINE adds 1, QTY_PO the ordered quantity, QTY_RECEIVE the received
     * quantity. Its 1-based row is listed only if it adds at least one label. For example, three
     * checked items ordered 2, 0 and 5 under QTY_PO give 7 labels and rows 1 and 3. Writing the
     * rows fires actionPageCustom and so validatePageCustom.
     */
    private void setLabelToPrintCustom() {
        ArrayList<Struct_Item> items = printViewModel.getOrderSelected().detailPickItems;
        ArrayList<Integer> rows = new ArrayList<>();
        int countLabels = 0;
        for (int i = 0; i < items.size(); i++) {
            Struct_Item item = items.get(i);
            if (item.isCheckToPrint) {
                int labelsIncrement = 0;
                switch (printViewModel.getOptionPrintBySelected()) {
                    case LINE:
                        labelsIncrement = 1;
                        break;

                    case QTY_PO:
                        labelsIncrement = (int) item.quantity;
                        break;

                    case QTY_RECEIVE:
                        labelsIncrement = (int) item.quantityReceived;
                        break;
                }
                countLabels += labelsIncrement;
                // Rows are 1-based to match the numbers that validatePageCustom accepts, 1 to
                // countLabels.
                if (labelsIncrement > 0) rows.add(i + 1);
            }
        }
        itemPrintAdapter.notifyDataSetChanged();
        binding.checkBoxSelect.setText(String.format(Locale.getDefault(), "%s (Labels: %d)",
                getString(R.string.selectAll), countLabels));
        binding.edtPageCustom.setText(ExtensionsKt.toStringCSV(rows));
    }

    /**
     * Used only for receiving: tapping an item's check toggles it, and every toggle recounts the
     * labels.
     */
    private void renderItems(Struct_Order objSelected) {
        if (objSelected != null) {
            itemPrintAdapter = new ItemPrintAdapter(requireContext(), printViewModel, objSelected.detailPickItems);
            itemPrintAdapter.setCheckClickListener((item, integer) -> {
                item.isCheckToPrint = !item.isCheckToPrint;
                itemPrintAdapter.notifyItemChanged(integer);
                setLabelToPrintCustom();
                return null;
            });
            binding.recyclerOrders.setLayoutManager(new LinearLayoutManager(requireContext()));
            // Item animations are off, so the notify calls redraw rows in place.
            binding.recyclerOrders.setItemAnimator(null);
            binding.recyclerOrders.setAdapter(itemPrintAdapter);
        }
    }

    private void renderOrders(ArrayList<Struct_Order> orders) {
        OrderDetailPickTicketAdapter orderPrintAdapter = new OrderDetailPickTicketAdapter(orders, requireContext(), null);
        orderPrintAdapter.instancePrint = this;
        binding.recyclerOrders.setLayoutManager(new LinearLayoutManager(requireContext()));
        binding.recyclerOrders.setItemAnimator(null);
        binding.recyclerOrders.setAdapter(orderPrintAdapter);
    }

    /**
     * Fills the all/custom option spinner. Picking ALL clears and hides the custom field and
     * CUSTOM shows it; other entries are only stored.
     */
    private void renderOptionsPrint() {
        ArrayAdapter<PrintViewModel.OptionPrint> optionPrintsAdapter = new ArrayAdapter<>(requireContext(), android.R.layout.simple_spinner_item, PrintViewModel.OptionPrint.getEntries()) {
            @NonNull
            public View getView(int position, View convertView, @NonNull ViewGroup parent) {
                View v = super.getView(position, convertView, parent);
                TextView txtView = (TextView) v;
                txtView.setTextSize(13);
                txtView.setText(PrintViewModel.OptionPrint.getEntries().get(position).name());
                txtView.setTextColor(colorLightGray);
                v.setPadding(paddingSpn, paddingSpn, paddingSpn, paddingSpn);
                return v;
            }

            public View getDropDownView(int position, View convertView, @NonNull ViewGroup parent) {
                View v = super.getDropDownView(position, convertView, parent);
                TextView txtView = (TextView) v;
                txtView.setGravity(Gravity.CENTER);
                txtView.setTextSize(13);
                txtView.setText(PrintViewModel.OptionPrint.getEntries().get(position).name());
                txtView.setTextColor(colorLightGray);
                v.setPadding(paddingSpnOpen, paddingSpnOpen, paddingSpnOpen, paddingSpnOpen);
                return v;
            }

        };
        // The field text comes from the option stored in the view model at the moment of this
        // call.
        binding.spnOptionsPrint.setText(printViewModel.getOptionPrintSelected().name(), false);
        binding.spnOptionsPrint.setAdapter(optionPrintsAdapter);
        binding.spnOptionsPrint.setOnItemClickListener((adapterView, view, i, l) -> {
            PrintViewModel.OptionPrint optionPrintSelected = PrintViewModel.OptionPrint.getEntries().get(i);
            printViewModel.setOptionPrintSelected(optionPrintSelected);
            switch (optionPrintSelected) {

                case ALL:
                    showFormCustomPrint(false);
                    break;

                case CUSTOM:
                    showFormCustomPrint(true);
                    break;

                default:
                    break;
            }
        });
    }

    private void showFormCustomPrint(boolean show) {
        // Clearing the text fires actionPageCustom, so hiding the form also runs validation again.
        if (!show) binding.edtPageCustom.setText("");
        binding.layoutPageCustom.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    private TextWatcher actionPageCustom() {
        return new TextWatcher() {

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            // Blocks doubled separators while they are typed. When the last two characters are
            // both ',' or '-', or the last and third-last are both '-', the last character is
            // dropped. For example, '1,,' becomes '1,' and '1-2-' becomes '1-2'. A lone ',' or '-'
            // is cleared.
            public void afterTextChanged(Editable s) {
                int length = s.length();
                if (length > 1) {
                    String last3 = length > 2 ? s.toString().substring(length - 3, length - 2) : "";
                    String last2 = s.toString().substring(length - 2, length - 1);
                    String last1 = s.toString().substring(length - 1);
                    if ((last2.equals(",") || last2.equals("-")) && (last1.equals(",") || last1.equals("-")) ||
                            last1.equals("-") && last3.equals("-")) {

                        // Writing the text back re-enters this watcher on the shortened string,
                        // which then passes the check.
                        binding.edtPageCustom.setText("");
                        binding.edtPageCustom.append(s.toString().substring(0, length - 1));
                    }
                } else {
                    if (s.toString().equals(",") || s.toString().equals("-")) {
                        binding.edtPageCustom.setText("");
                    }
                }
                // Validation runs on every change so the error line tracks the text.
                validatePageCustom();
            }
        };
    }

    /**
     * Refills the view model's label list and reports whether printing may go ahead. ALL adds 1 to
     * countLabels and is valid only when that count is above zero. CUSTOM parses comma-separated
     * single numbers or min-max ranges, each within 1 to countLabels. For example, with 5 labels
     * '1-3,5' adds 1, 2, 3 and 5; '4-2' is a range error; '7' or '0' is a limit error. Any other
     * option is valid.
     */
    private boolean validatePageCustom() {
        printViewModel.addLabelToPrint(0);
        boolean isValidate = false;
        String message = "";
        String pages = Objects.requireNonNull(binding.edtPageCustom.getText()).toString();
        int countLabels = printViewModel.getCountLabels();
        switch (printViewModel.getOptionPrintSelected()) {
            case ALL:
                if (countLabels > 0) {
                    for (int i = 1; i <= countLabels; i++) {
                        printViewModel.addLabelToPrint(i);
                    }
                    isValidate = true;
                }
                break;

            case CUSTOM:
                if (!pages.isEmpty()) {
                    // String.split drops trailing empty parts, so '1,' yields one entry and '3-'
                    // yields one part, read as the single number 3.
                    String[] values = pages.split(",");
                    System.out.println(Arrays.toString(values));
                    for (String value : values) {
                        String[] rangeSplit = value.split("-");
                        System.out.println(Arrays.toString(rangeSplit));
                        // Exactly two parts form a range. One part, or three or more as in
                        // '1-2-3', uses only the first part.
                        if (rangeSplit.length == 2) {
                            int min = printViewModel.convertStringToInt(rangeSplit[0]);
                            int max = printViewModel.convertStringToInt(rangeSplit[1]);
                            // An error shows its message and returns at once; labels from entries
                            // before it stay added.
                            if (max > countLabels || max <= 0 || min <= 0) {
                                message = String.format(Locale.getDefault(), getString(R.string.errorPrintLimit), countLabels);
                                showMessageErrorPageCustom(!isValidate, message);
                                return isValidate;
                            } else if (min > max) {
                                message = getString(R.string.errorPrintRange);
                                showMessageErrorPageCustom(!isValidate, message);
                                return isValidate;
                            }
                            for (int i = min; i <= max; i++) {
                                printViewModel.addLabelToPrint(i);
                            }
                        } else {
                            int position = printViewModel.convertStringToInt(rangeSplit[0]);
                            if (position > countLabels || position <= 0) {
                                message = String.format(Locale.getDefault(), getString(R.string.errorPrintLimit), countLabels);
                                showMessageErrorPageCustom(!isValidate, message);
                                return isValidate;
                            } else {
                                printViewModel.addLabelToPrint(position);
                            }
                        }
                    }
                    // Reached only when every entry has passed.
                    isValidate = true;
                } else {
                    // An empty custom field is reported as a range error.
                    message = getString(R.string.errorPrintRange);
                }
                break;

            default:
                isValidate = true;
                break;
        }
        // The error line shows whenever the result is false; for ALL with no labels, its message
        // is empty.
        showMessageErrorPageCustom(!isValidate, message);
        return isValidate;
    }

    private void showMessageErrorPageCustom(boolean show, String message) {
        binding.tvMessagePageCustom.setText(message);
        binding.tvMessagePageCustom.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    /**
     * Label type spinner; choosing a type resets the whole form for that type.
     */
    private void renderTypesLabel() {
        ArrayAdapter<StructLabel> typesAdapter = new ArrayAdapter<>(requireContext(), android.R.layout.simple_spinner_item,
                printViewModel.getTypesLabel()) {
            public View getView(int position, View convertView, @NonNull ViewGroup parent) {
                View v = super.getView(position, convertView, parent);
                TextView txtView = (TextView) v;
                txtView.setTextSize(13);
                txtView.setText(printViewModel.getTypesLabel().get(position).getName());
                txtView.setTextColor(colorBlue);
                v.setPadding(paddingSpn, paddingSpn, paddingSpn, paddingSpn);
                return v;
            }

            public View getDropDownView(int position, View convertView, @NonNull ViewGroup parent) {
                View v = super.getDropDownView(position, convertView, parent);
                TextView txtView = (TextView) v;
                txtView.setGravity(Gravity.CENTER);
                txtView.setTextSize(13);
                txtView.setText(printViewModel.getTypesLabel().get(position).getName());
                txtView.setTextColor(colorBlue);
                v.setPadding(paddingSpnOpen, paddingSpnOpen, paddingSpnOpen, paddingSpnOpen);
                return v;
            }
        };

        binding.spnTypeLabel.setText(Objects.requireNonNull(printViewModel.getTypeLabelSelected()).getName(), false);
        binding.spnTypeLabel.setAdapter(typesAdapter);
        binding.spnTypeLabel.setOnItemClickListener((adapterView, view, i, l) -> actionChangeTypeLabel(i));
    }

    private void actionChangeTypeLabel(int i) {
        printViewModel.setTypeLabelSelected(printViewModel.getTypesLabel().get(i));
        resetForm();
    }

    /**
     * Print-by spinner for receiving; a change recounts the labels from the checked items.
     */
    private void renderPrintByOptions() {
        ArrayAdapter<PrintViewModel.PrintBy> adapter = new ArrayAdapter<>(requireContext(), android.R.layout.simple_spinner_item,
                PrintViewModel.PrintBy.getEntries()) {
            public View getView(int position, View convertView, @NonNull ViewGroup parent) {
                View v = super.getView(position, convertView, parent);
                TextView txtView = (TextView) v;
                txtView.setTextSize(13);
                txtView.setText(printViewModel.getLabelByPrintBy(PrintViewModel.PrintBy.getEntries().get(position)));
                txtView.setTextColor(colorLightGray);
                v.setPadding(paddingSpn, paddingSpn, paddingSpn, paddingSpn);
                return v;
            }

            public View getDropDownView(int position, View convertView, @NonNull ViewGroup parent) {
                View v = super.getDropDownView(position, convertView, parent);
                TextView txtView = (TextView) v;
                txtView.setGravity(Gravity.CENTER);
                txtView.setTextSize(13);
                txtView.setText(printViewModel.getLabelByPrintBy(PrintViewModel.PrintBy.getEntries().get(position)));
                txtView.setTextColor(colorLightGray);
                v.setPadding(paddingSpnOpen, paddingSpnOpen, paddingSpnOpen, paddingSpnOpen);
                return v;
            }
        };

        binding.spnPrintBy.setText(printViewModel.getLabelByPrintBy(printViewModel.getOptionPrintBySelected()), false);
        binding.spnPrintBy.setAdapter(adapter);
        binding.spnPrintBy.setOnItemClickListener((adapterView, view, i, l) -> {
            PrintViewModel.PrintBy printBy = PrintViewModel.PrintBy.getEntries().get(i);
            printViewModel.setOptionPrintBySelected(printBy);
            binding.spnPrintBy.setText(printViewModel.getLabelByPrintBy(printBy), false);
            setLabelToPrintCustom();
        });
    }

    private void resetForm() {
        // The all/custom option is shown only for SOBLBL and the box types. ANS and PRODUCT_BASIC
        // hide it, and any other type leaves it as it was.
        switch (printViewModel.getTypeLabelSelected().getLabelType()) {
            case ANS:
            case PRODUCT_BASIC:
                binding.layoutOptionsPrint.setVisibility(View.GONE);
                break;

            case SOBLBL:
            case BOX_BASIC:
            case BOX_ADDRESS:
                binding.layoutOptionsPrint.setVisibility(View.VISIBLE);
                break;
        }

        renderInvoiceInfo();
        renderTypesLabel();
        renderOptionsPrint();
        renderPrintByOptions();
        renderOptionsPrinter(printViewModel.getTypeLabelSelected());

        binding.spnOptionsPrint.setSelection(0);
        binding.edtNumberCopies.setText(String.valueOf(printViewModel.getCountCopies()));
        showFormCustomPrint(false);

        // Receiving switches to CUSTOM and checks all items in a later pass of the main loop,
        // after this call returns, so the row list is built with CUSTOM already stored. Other
        // types use ALL.
        if (printViewModel.getCOrderType() == PrintViewModel.OrderType.RECEIVE) {
            printViewModel.setOptionPrintSelected(PrintViewModel.OptionPrint.CUSTOM);
            new Handler().post(() -> setSelectAll(true));
        } else {
            printViewModel.setOptionPrintSelected(PrintViewModel.OptionPrint.ALL);
        }
    }

    private void loadPreview(String zpl, double heightInch) {
        try {
            // URLEncoder turns spaces into '+', so each '+' is replaced with %20.
            // getUrlEncodeZpl's format takes the height first, then the encoded label.
            String encodedLabel = URLEncoder.encode(zpl, String.valueOf(StandardCharsets.UTF_8)).replace("+", "%20");
            String urlPreview = String.format(Locale.getDefault(), printViewModel.getUrlEncodeZpl(), heightInch, encodedLabel);
            // The image is cleared before Glide loads, so the previous label does not stay on
            // screen while the new one loads.
            binding.preview.setImageBitmap(null);
            Glide.with(this).load(urlPreview).into(binding.preview);
        } catch (UnsupportedEncodingException e) {
            String message = e.getMessage();
            Log.d("PRINT NORTEVIK", "Error load preview " + message);
        }
    }

    private void showControlsNavigation(boolean show) {
        // countLabels becomes the last valid index: the label count under ALL, otherwise the
        // selected list size, minus one. For example, 3 labels at index 0 show next but not
        // previous, with the text '1 / 3'. With show false, both arrows hide but the counter still
        // updates.
        int countLabels = printViewModel.getOptionPrintSelected().equals(PrintViewModel.OptionPrint.ALL) ?
                printViewModel.getCountLabels() : printViewModel.getLabelsToPrint().size();
        countLabels--;
        if (show) {
            binding.nextLabel.setVisibility(printViewModel.getIndexLabelSelected() < countLabels ?
                    View.VISIBLE : View.GONE);
            binding.prevLabel.setVisibility(printViewModel.getIndexLabelSelected() > 0 ? View.VISIBLE : View.GONE);
        } else {
            binding.nextLabel.setVisibility(View.GONE);
            binding.prevLabel.setVisibility(View.GONE);
        }

        binding.tvPaginate.setText(String.format(Locale.getDefault(), "%d / %d",
                printViewModel.getIndexLabelSelected() + 1, countLabels + 1));
    }

    /**
     * position is an index into the labels-to-print list, not a label number. The label number
     * stored at that index becomes cartonNo before the ZPL is built with the preview flag set to
     * true.
     */
    private void showPreviewByNumberLabel(int position) {
        if (printViewModel.getOrderSelected() == null) return;
        if (!validatePageCustom()) return;
        int labelNo = printViewModel.getLabelsToPrint().get(position);
        printViewModel.getOrderSelected().cartonNo = String.valueOf(labelNo);
        String label = BuildLabelZPL.generateLabel(true, printViewModel.getCompanyInfo(),
                printViewModel.getOrderSelected(), printViewModel.getCountCopies(),
                printViewModel.getTypeLabelSelected(), printViewModel.getOptionPrintBySelected());
        loadPreview(label, printViewModel.getTypeLabelSelected().getHeightInch());
        System.out.println(label);
        // Arrows are offered only when the order has more than one label, judged by countLabels
        // rather than by the selected list.
        boolean multiLabel = printViewModel.getCountLabels() > 1;
        showControlsNavigation(multiLabel);
        if (binding.layoutPreviewLabel.getVisibility() == View.GONE)
            binding.layoutPreviewLabel.setVisibility(View.VISIBLE);
    }

    /**
     * Stops if validation fails or no printer is selected. Each label number from 1 to countLabels
     * that is selected, or every number under ALL, gets cartonNo set and its ZPL built; ANS stops
     * after the first such label. notifyPrint runs right after the job is handed off, not after it
     * finishes.
     */
    private void actionPrint() {
        if (!validatePageCustom()) return;
        Struct_Device printerSelected = printViewModel.getPrinterSelect();
        if (printerSelected == null) return;
        int countLabels = printViewModel.getCountLabels();
        String label;
        if (!printViewModel.isLabelBackers()) {
            if (printViewModel.getOrderSelected() != null) {
                int countCopies = printViewModel.getCountCopies();
                // A zero or negative copy count is raised to 1.
                countCopies = Math.max(countCopies, 1);
                // ZPL printers get one byte array per label, with the copy count passed into the
                // ZPL. PDF printers get copies expanded into remotely rendered batches.
                if (printerSelected.isZPL) {
                    ArrayList<byte []> labels = new ArrayList<>();
                    for (int i = 1; i <= countLabels; i++) {
                        if (printViewModel.getOptionPrintSelected().equals(PrintViewModel.OptionPrint.ALL) ||
                                printViewModel.getLabelsToPrint().contains(i)) {
                            printViewModel.getOrderSelected().cartonNo = String.valueOf(i);
                            label = BuildLabelZPL.generateLabel(false, printViewModel.getCompanyInfo(),
                                    printViewModel.getOrderSelected(), countCopies,
                                    printViewModel.getTypeLabelSelected(), printViewModel.getOptionPrintBySelected());
                            labels.add(label.getBytes());
                            if (printViewModel.getTypeLabelSelected().getLabelType().equals(Utils.LABEL.ANS))
                                break;
                        }
                    }
                    ZebraPrint zebraPrint = new ZebraPrint(requireActivity());
                    zebraPrint.startPrint(printerSelected, labels, false, null);
                } else if (printerSelected.isPrintPDF) {
                    List<StringBuilder> labels = new ArrayList<>();
                    StringBuilder labelToPrint = new StringBuilder();
                    int countLabel = 0;
                    for (int i = 1; i <= countLabels; i++) {
                        if (printViewModel.getOptionPrintSelected().equals(PrintViewModel.OptionPrint.ALL) ||
                                printViewModel.getLabelsToPrint().contains(i)) {
                            printViewModel.getOrderSelected().cartonNo = String.valueOf(i);
                            label = BuildLabelZPL.generateLabel(true, printViewModel.getCompanyInfo(),
                                    printViewModel.getOrderSelected(), countCopies,
                                    printViewModel.getTypeLabelSelected(), printViewModel.getOptionPrintBySelected());
                            // Each copy is appended as its own ZPL, and every 50 copies start a
                            // new batch. For example, 3 labels of 40 copies make 120 copies, in
                            // batches of 50, 50 and 20.
                            for (int j = 1; j <= countCopies; j++) {
                                labelToPrint.append(label);
                                countLabel++;
                                if (countLabel == 50) {
                                    labels.add(labelToPrint);
                                    labelToPrint = new StringBuilder();
                                    countLabel = 0;
                                }
                            }
                            if (printViewModel.getTypeLabelSelected().getLabelType().equals(Utils.LABEL.ANS))
                                break;
                        }
                    }
                    // A batch that closed at exactly 50 already reset countLabel to 0, so only a
                    // partial tail is added here.
                    if (countLabel > 0 && countLabel < 50) {
                        labels.add(labelToPrint);
                    }
                    Activity activity = requireActivity();
                    // actionPrint runs on the UI thread, so this shows the dialog at once, before
                    // the downloads start.
                    activity.runOnUiThread(() -> {
                        showDialog();
                        setStatus("Preparing labels...", colorGreen);
                    });
                    downloadMultiplePdfs(labels);
                }
                // The callback only writes the result to standard output.
                printViewModel.notifyPrint(printViewModel.getOrderSelected().invoiceId, printViewModel.getOrderSelected().boxNo, sharedViewModel.getCContactId(),
                        (s, bool, arrayList, recallFrom) -> System.out.println(s + bool));
            }
        } else {
            // In backers mode the button shows loading until generatePDF enables it again.
            AppMgr.setButtonLoading(binding.btnPrint);
            generatePDF(requireActivity(), requireContext());
            printViewModel.notifyPrint(Objects.requireNonNull(printViewModel.getOrderSelected()).invoiceId,
                    printViewModel.getOrderSelected().boxNo, sharedViewModel.getCContactId(),
                    (s, bool, arrayList, recallFrom) -> System.out.println(s + bool));
        }
    }

    /**
     * Uses two threads. One issues each batch request, pausing 250 ms between them when there are
     * more than two batches. The other waits on a latch sized to the batch count, then on the UI
     * thread prints the saved files, or closes the dialog if none were saved. Files are appended
     * as responses arrive, so their order may differ from batch order.
     */
    private void downloadMultiplePdfs(List<StringBuilder> labels) {
        CountDownLatch countDownLatch = new CountDownLatch(labels.size());
        // Synchronized because the OkHttp callbacks add to it from worker threads.
        List<File> paths = Collections.synchronizedList(new ArrayList<>());
        new Thread(() -> {
            System.out.println(labels);
            for (StringBuilder label : labels) {
                downloadPDF(label.toString(), countDownLatch, paths);
                if (labels.size() > 2) {
                    SleeperPrint.sleep(250);
                }
            }
        }).start();
        new Thread(() -> {
            try {
                countDownLatch.await();
                Activity activity = getActivity();
                // If the fragment is no longer attached to an activity, nothing further is done.
                if (activity == null) return;
                activity.runOnUiThread(() -> {
                    if (!paths.isEmpty()) {
                        setStatus("Sending labels...", colorGreen);
                        printPDF(paths);
                    } else {
                        hideDialog();
                    }
                });
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }).start();
    }

    /**
     * Builds one page per selected label number on a background thread, drawing the company, ship
     * date, account, address, phone, invoice and 'cartonNo of boxNo' lines. It writes
     * labels_<invoiceNo>.pdf to the app's external files directory and shares it; the print button
     * is enabled again on success and on failure.
     */
    private void generatePDF(Activity activity, Context context) {
        new Thread(() -> {
            PdfDocument myPdfDocument = new PdfDocument();
            PdfDocument.Page myPage = null;
            try {
                DisplayMetrics displayMetrics = new DisplayMetrics();
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    Objects.requireNonNull(context.getDisplay()).getRealMetrics(displayMetrics);
                } else {
                    activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
                }
                // PdfDocument sizes pages in points, 72 per inch, so 288 by 432 is 4 by 6 inches.
                float width = 288;
                float height = 432;
                Struct_Company companyInfo = printViewModel.getCompanyInfo();
                Struct_Order order = printViewModel.getOrderSelected();
                if (order != null) {
                    int countLabels = printViewModel.getCountLabels();
                    for (int i = 1; i <= countLabels; i++) {
                        // Same selection rule as actionPrint: every number under ALL, otherwise
                        // only the numbers in the list.
                        if (printViewModel.getOptionPrintSelected().equals(PrintViewModel.OptionPrint.ALL) ||
                                printViewModel.getLabelsToPrint().contains(i)) {
                            order.cartonNo = String.valueOf(i);
                            // The page number is the label number, so pages keep their label
                            // numbers even when some numbers are skipped.
                            PdfDocument.PageInfo myPageInfo = new PdfDocument.PageInfo.Builder(Math.round(width),
                                    Math.round(height), i).create();
                            myPage = myPdfDocument.startPage(myPageInfo);
                            Canvas canvas = myPage.getCanvas();
                            Paint basic = new Paint();
                            basic.setColor(Color.BLACK);
                            basic.setTypeface(Typeface.MONOSPACE);
                            basic.setTextSize(10);
                            Paint customPrint = new Paint();
                            customPrint.setColor(Color.BLACK);
                            customPrint.setTypeface(Typeface.create(Typeface.MONOSPACE, Typeface.BOLD));
                            customPrint.setTextSize(12);
                            Paint bold = new Paint();
                            bold.setColor(Color.BLACK);
                            bold.setTypeface(Typeface.create(Typeface.MONOSPACE, Typeface.BOLD));
                            bold.setTextSize(16);
                            int initX = 16;
                            // qlX is passed as the baseline y of the next line and grows after
                            // each line by the spacing shown.
                            int qlX = 40;
                            String line;
                            line = Utils.fullString(companyInfo.companyName, 38, "C");
                            canvas.drawText(line, initX, qlX, customPrint);
                            line = Utils.fullString(
                                    String.format(Locale.US, "%s, %s", companyInfo.lineAddress, companyInfo.lineCity),
                                    44, "C");
                            qlX += 20;
                            canvas.drawText(line, initX, qlX, basic);
                            line = Utils.fullString(String.format(Locale.US, "Phone: %s", companyInfo.linePhone), 44, "C");
                            qlX += 20;
                            canvas.drawText(line, initX, qlX, basic);
                            qlX += 5;
                            line = Utils.fullString("", 44, "L").replace(" ", "_");
                            canvas.drawText(line, initX, qlX, basic);
                            qlX += 15;
                            line = order.shipDate;
                            canvas.drawText(line, initX, qlX, basic);
                            qlX += 25;
                            line = Utils.fullString(order.accountName, 38, "C");
                            canvas.drawText(line, initX, qlX, customPrint);
                            qlX += 25;
                            canvas.drawText("Ship Address: ", initX, qlX, basic);
                            //Address
                            int shipAddressX = 100;
                            // The address is wrapped by Utils.wrapString at 30, and each piece is
                            // drawn at x 100, 16 points apart.
                            List<String> shipAddress = Utils.wrapString(order.shipToAddress, 30);
                            for (String shipLine : shipAddress) {
                                canvas.drawText(shipLine, shipAddressX, qlX, basic);
                                qlX += 16;
                            }
                            line = String.format(Locale.US, "Phone number: %s", order.phoneNumber);
                            canvas.drawText(line, initX, qlX, basic);
                            qlX += 20;
                            line = String.format(Locale.US, "Invoice number: %s", order.invoiceNo);
                            canvas.drawText(line, initX, qlX, basic);
                            qlX += 30;
                            line = "Numbers of pallets";
                            canvas.drawText(line, initX, qlX, basic);
                            line = String.format(Locale.getDefault(), "%s of %d", order.cartonNo, order.boxNo);
                            canvas.drawText(line, 170, qlX, bold);
                            myPdfDocument.finishPage(myPage);
                            // Clearing myPage after finishing means the finally block finishes
                            // only a page left open by an exception.
                            myPage = null;
                        }
                    }
                    File file = new File(Objects.requireNonNull(requireContext().getExternalFilesDir(null)).getAbsolutePath(),
                            "labels_" + order.invoiceNo + ".pdf");
                    // Append is false, so an earlier file for the same invoice number is
                    // overwritten.
                    try (FileOutputStream outputStream = new FileOutputStream(file, false)) {
                        myPdfDocument.writeTo(outputStream);
                    }
                    printViewModel.shareFile(requireContext(), file);
                }
                // Enables the print button again half a second after success.
                requireActivity().runOnUiThread(() -> new Handler().postDelayed(() -> {
                    binding.btnPrint.setEnabled(true);
                    binding.btnPrint.setIcon(null);
                }, 500));
            } catch (Exception ex) {
                ex.printStackTrace();
                activity.runOnUiThread(() -> {
                    binding.btnPrint.setEnabled(true);
                    binding.btnPrint.setIcon(null);
                    Toast.makeText(context, "Error al guardar el archivo", Toast.LENGTH_SHORT).show();
                });
            } finally {
                // close releases the document whether or not writing succeeded.
                if (myPage != null) myPdfDocument.finishPage(myPage);
                myPdfDocument.close();
            }
        }).start();
    }

    private void actionBack() {
        // Receiving sends an empty PRINT result to the parent fragment manager and removes this
        // fragment. Other types use the activity's back handling.
        if (printViewModel.getCOrderType() == PrintViewModel.OrderType.RECEIVE) {
            Bundle bundle = new Bundle();
            getParentFragmentManager().setFragmentResult("PRINT", bundle);
            FragmentTransaction transaction = getParentFragmentManager().beginTransaction();
            transaction.remove(this);
            transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_CLOSE);
            transaction.commit();

        } else {
            requireActivity().onBackPressed();
        }
    }
}
