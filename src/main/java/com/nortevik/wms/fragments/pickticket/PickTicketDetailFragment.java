/*
 * Shows one pick ticket, or one pick & pack transaction, as tabs for orders, items, header info
 * and boxes, and drives it from loading through picking, printing and fulfilment. onCreate takes
 * the ticket list, index and mode from the activity-scoped PickTicketViewModel or from the
 * arguments, and initPickTicket then loads data in one of two ways: a saved in-progress ticket
 * read from the local database, or two server requests for header and items. Both parsers
 * decrement qtyPendingRequest, and the last one to finish runs finishRequest, which calls
 * loadPickTicket and then showDetailPickTicket. Picking goes through setStatusPickTickets,
 * syncInventory, loadTracking and startPickTicketFragment, whose fragment result reloads the
 * screen. Data passes between screens only through the shared view model and fragment results.
 */
package com.nortevik.wms.fragments.pickticket;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentResultListener;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.button.MaterialButton;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.nortevik.wms.MainLogic.AppMgr;
import com.nortevik.wms.MainLogic.Common;
import com.nortevik.wms.R;
import com.nortevik.wms.adapter.pickTicket.ItemDetailPickTicketAdapter;
import com.nortevik.wms.adapter.pickTicket.OrderDetailPickTicketAdapter;
import com.nortevik.wms.databinding.BottomSheetLayoutBinding;
import com.nortevik.wms.databinding.FragmentPickTicketDetailBinding;
import com.nortevik.wms.databinding.ItemDescriptionBinding;
import com.nortevik.wms.fragments.utils.PDFViewerFragment;
import com.nortevik.wms.fragments.utils.ResyncFragment;
import com.nortevik.wms.model.Struct_DetailRandomWeight;
import com.nortevik.wms.model.Struct_Item;
import com.nortevik.wms.model.Struct_UM;
import com.nortevik.wms.model.Traking.Struct_TagTracking;
import com.nortevik.wms.model.pickTicket.Struct_Box;
import com.nortevik.wms.model.pickTicket.Struct_CustomFieldGroup;
import com.nortevik.wms.model.pickTicket.Struct_Order;
import com.nortevik.wms.model.pickTicket.Struct_PickTicket;
import com.nortevik.wms.service.barcode.barcode2ds.Barcode2D;
import com.nortevik.wms.service.barcode.barcode2ds.IBarcodeResult;
import com.nortevik.wms.service.barcode.barcodeBroadcast.BarcodeBroadcast;
import com.nortevik.wms.service.barcode.barcodeBroadcast.BarcodeResult;
import com.nortevik.wms.utils.DateConvert;
import com.nortevik.wms.utils.ExtensionsKt;
import com.nortevik.wms.utils.SlideAnimationUtils;
import com.nortevik.wms.viewmodels.PickTicketViewModel;
import com.nortevik.wms.viewmodels.PrintViewModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PickTicketDetailFragment extends Fragment implements IBarcodeResult, BarcodeResult {

    String TAG = "PickTicketDetail";
    public PickTicketViewModel sharedViewModel;
    FragmentPickTicketDetailBinding binding;

    /**
     * The ticket on screen. actionPaginate swaps it for another entry of allPickTickets,
     * processResponsePickTickets replaces it with the freshly parsed copy, and the restore path in
     * initPickTicket replaces it with the database copy. Many handlers read it without a null
     * check, so they rely on a load having finished first.
     */
    public Struct_PickTicket pickTicketSelected;
    /**
     * The tickets the user can page through with the previous and next buttons, indexed by
     * indexPickTicket. A server load overwrites the entry at indexPickTicket. A restore load
     * appends the ticket instead.
     */
    public ArrayList<Struct_PickTicket> allPickTickets = new ArrayList<>();
    /**
     * Item lines of the current ticket. processResponsePickTicketItems replaces the whole list,
     * actionPaginate clears it, and the ADD_ITEM result appends to it. Before every navigation it
     * is copied into the view model, because the next screen reads items from there.
     */
    public ArrayList<Struct_Item> allPickItems = new ArrayList<>();

    public int indexPickTicket = 0;
    /**
     * Item index passed to loadTracking on the restore path, where no particular item was tapped;
     * setStatusPickTickets uses indexItem -1 the same way for a fresh server load.
     */
    public final int NONE = -1;

    /**
     * Set whenever a server-side change happens from this screen. The back callback sends it to
     * the previous screen as DATA_MODIFIED so that screen can decide whether to reload.
     */
    public boolean pickTicketModified = false;
    /**
     * Nonzero while restoring a ticket saved in the local database. It selects the restore branch
     * in initPickTicket, makes processResponsePickTickets append instead of replace, triggers the
     * merge of saved items in loadPickTicket, and makes renderPickItems jump straight into
     * picking. startPickTicketFragment sets it back to 0.
     */
    private int pickTicketRetrievedId = 0;
    public boolean isPickTicket = false;

    public boolean isSupervisor = false, permissionHasPrintingLabel = false, permissionHasFullFil = false;
    public boolean permissionPrintInvoices = false;
    ItemDetailPickTicketAdapter itemDetailPickTicketAdapter;
    OrderDetailPickTicketAdapter orderDetailPickTicketAdapter;
    PDFViewerFragment pdfViewerFragment;
    FulFillFragment fulFillFragment;
    BoxesFragment boxesFragment;
    int colorRed, colorWhite, colorBlue, colorLightGrey, colorLightGrey40,
            colorYellow, colorBlueDark, colorGreen;
    int marginHorizontalNotes, marginVerticalNotes;
    public Typeface face;
    Dialog dialog;
    EditText temporaryPalletEdt;
    /**
     * isEditingPallet is true while the pallet dialog's text field has focus. Only then does
     * actionReadBarcode copy a scanned code into temporaryPalletEdt.
     */
    public boolean isScanActive = false,
            isEditingPallet = false;
    Barcode2D barcode2D;
    BarcodeBroadcast barcodeBroadcast;
    /**
     * Raw JSON of the last header and item replies. startPickTicketFragment copies them onto the
     * ticket, and the restore path in initPickTicket parses them again from the saved ticket, so
     * both loading paths can reach the same state.
     */
    String responseHeader = "",
            responseDetail = "";
    /**
     * Join counter for the header and item loads. Each request increments it before sending and
     * each parser decrements it. The parser that brings it to 0 calls finishRequest, so the screen
     * is built only after both lists are in place.
     */
    int qtyPendingRequest = 0;

    /**
     * Recomputed in processResponsePickTicketItems and shown in showDetailPickTicket as
     * picked/total pairs.
     */
    double totalItemsPicked = 0.0, totalLinesPicked = 0.0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The view model must exist before the argument handling below, because the isNew branch
        // writes into it.
        configViewModel();
        setupBack();
        Bundle args = getArguments();
        if (args != null) {
            pickTicketRetrievedId = args.getInt("pickTicketRetrievedId", pickTicketRetrievedId);
            isPickTicket = args.getBoolean("isPickTicket", isPickTicket);
            // For a new ticket, a placeholder holding only the id becomes a one-element list at
            // index 0 in the view model. pickTicketRetrievedId is then reset to 0 so the next
            // block reads that list back and initPickTicket takes the server path. Example: id 25
            // with isNew gives list [25], index 0, and then refreshPickTickets(25).
            if (args.getBoolean("isNew")) {
                Struct_PickTicket newPickTicket = new Struct_PickTicket();
                newPickTicket.WMSPickId = pickTicketRetrievedId;

                ArrayList<Struct_PickTicket> allPickTickets = new ArrayList<>();
                allPickTickets.add(newPickTicket);
                sharedViewModel.setCurrentPickTicket(newPickTicket);
                sharedViewModel.setAllPickTickets(allPickTickets);
                sharedViewModel.setCurrentPickTicketIndex(0);
                sharedViewModel.setCurrentPickTicketIsPickTicket(isPickTicket);
                pickTicketRetrievedId = 0;
            }
        }
        // Without a restore id, the list, current ticket, index and mode all come from the view
        // model, as the calling screen or the isNew branch left them.
        if (pickTicketRetrievedId == 0) {
            allPickTickets = sharedViewModel.getAllPickTickets();
            pickTicketSelected = sharedViewModel.getCurrentPickTicket();

            indexPickTicket = sharedViewModel.getCurrentPickTicketIndex();
            isPickTicket = sharedViewModel.getCurrentPickTicketIsPickTicket();
        }
        // Permission names depend on the mode, so isPickTicket must be final by this point. It
        // comes from the arguments or from the view model just above.
        isSupervisor = AppMgr.hasPermission(isPickTicket ? "Pick Ticket:Finished" : "Pick & Pack:Finished");
        permissionHasPrintingLabel = AppMgr.hasPermission("Printing Label");
        permissionHasFullFil = AppMgr.hasPermission(isPickTicket ? "Pick Ticket:Fulfill" : "Pick & Pack:Fulfill");
        permissionPrintInvoices = AppMgr.hasPermission("Pick Ticket:Invoice Print");

        colorRed = ResourcesCompat.getColor(getResources(), R.color.mainLightRedNortevik, null);
        colorWhite = ResourcesCompat.getColor(getResources(), R.color.white, null);
        colorBlue = ResourcesCompat.getColor(getResources(), R.color.mainBlueNortevik, null);
        colorLightGrey = ResourcesCompat.getColor(getResources(), R.color.mainLightGreyNortevik, null);
        colorLightGrey40 = ResourcesCompat.getColor(getResources(), R.color.mainLightGreyNortevik40, null);
        colorYellow = ResourcesCompat.getColor(getResources(), R.color.colorWarning, null);
        colorBlueDark = ResourcesCompat.getColor(getResources(), R.color.blueDark, null);

        colorGreen = ResourcesCompat.getColor(getResources(), R.color.mainGreenDarkNortevik, null);

        // Paddings for the note rows that renderNoteItems builds in code, computed once here
        // instead of once per row.
        marginHorizontalNotes = AppMgr.CommAppMgr().getPixels(8, requireActivity());
        marginVerticalNotes = AppMgr.CommAppMgr().getPixels(4, requireActivity());

        // Resources.getFont exists only from API 26. Older devices load the same font through
        // ResourcesCompat.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            face = getResources().getFont(R.font.montserrat_semibold);
        } else {
            face = ResourcesCompat.getFont(requireContext(), R.font.montserrat_semibold);
        }
    }

    /**
     * Back is ignored while fulfilment is visible and delegated to the PDF viewer while that is
     * visible. Otherwise pending requests tagged NORTEVIK_REQUEST are cancelled before leaving.
     */
    private void setupBack() {
        OnBackPressedCallback callback = new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                if (fulFillFragment != null && fulFillFragment.isVisible()) {
                    return;
                }
                if (pdfViewerFragment != null && pdfViewerFragment.isVisible()) {
                    pdfViewerFragment.actionBack();
                } else {
                    AppMgr.ApiMgr.getRequestQueue().cancelAll("NORTEVIK_REQUEST");
                    NavController navController = Navigation.findNavController(requireActivity(), R.id.navHostFragment);
                    NavBackStackEntry backStackEntry = navController.getPreviousBackStackEntry();
                    if (backStackEntry != null) {
                        // When the previous destination is this fragment itself, the activity is
                        // finished instead of popping. Popping would only show another copy of
                        // this detail screen.
                        if (backStackEntry.getDestination().getId() == R.id.pickTicketDetailFragment) {
                            requireActivity().finish();
                        } else {
                            // The previous screen's listener for DETAIL_PICK_TICKET_RESULT
                            // receives the back event and the modified flag. The result is set
                            // before popBackStack so it is delivered once that screen is started
                            // again.
                            Bundle result = new Bundle();
                            result.putString("EVENT", "EVENT_BACK");
                            result.putBoolean("DATA_MODIFIED", pickTicketModified);
                            getParentFragmentManager().setFragmentResult("DETAIL_PICK_TICKET_RESULT", result);
                            // Navigate back
                            navController.popBackStack();
                        }
                    } else {
                        requireActivity().finish();
                    }
                }
            }
        };
        // The callback is tied to this fragment's lifecycle, so it stops intercepting back when
        // the fragment is destroyed. actionBack also goes through it.
        requireActivity().getOnBackPressedDispatcher().addCallback(this, callback);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The binding is kept across view recreation. Listeners and the initial load therefore run
        // only on the first onCreateView, and returning from a pushed screen reuses the existing
        // view. Reloads after that come from fragment-result listeners.
        if (binding == null) {
            binding = FragmentPickTicketDetailBinding.inflate(inflater, container, false);
            setConfigurationScanner();
            binding.toolbar.setNavigationOnClickListener(v -> {
                actionBack();
            });
            binding.toolbar.setOnMenuItemClickListener(setupToolbar());
            binding.tvPalletCode.setOnClickListener(v -> showDialogSetPalletCode());
            binding.layoutPallet.setOnClickListener(v -> showDialogSetPalletCode());
            binding.edtNote.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    if (pickTicketSelected != null) {
                        // The note is written straight into the ticket on every keystroke, so it
                        // travels with pickTicketSelected to the picking screen.
                        pickTicketSelected.PickNote = s.toString();
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });
            binding.nextItem.setOnClickListener(v -> {
                AppMgr.disableView(binding.nextItem);
                // On the last ticket the next button acts as back. Otherwise it loads the
                // following ticket.
                if (indexPickTicket == allPickTickets.size() - 1) {
                    actionBack();
                } else {
                    actionPaginate(indexPickTicket + 1);
                }
            });
            binding.previoItem.setOnClickListener(v -> {
                AppMgr.disableView(binding.previoItem);
                // actionPaginate ignores indexes outside the list, so previous on the first ticket
                // does nothing.
                actionPaginate(indexPickTicket - 1);
            });
            binding.tabOrders.setOnClickListener(view -> {
                binding.recyclerOrderDetail.setVisibility(View.VISIBLE);
                binding.recyclerItemDetail.setVisibility(View.GONE);
                binding.layoutInfoHeaderPickTicket.setVisibility(View.GONE);
                binding.containerBoxList.setVisibility(View.GONE);

                setButtonTab(binding.tabOrders, true);
                setButtonTab(binding.tabItems, false);
                setButtonTab(binding.tabInfo, false);
                setButtonTab(binding.tabBoxes, false);
            });
            binding.tabItems.setOnClickListener(view -> {
                onClickTabItem();
            });
            binding.tabInfo.setOnClickListener(view -> {
                binding.layoutInfoHeaderPickTicket.setVisibility(View.VISIBLE);
                binding.recyclerOrderDetail.setVisibility(View.GONE);
                binding.recyclerItemDetail.setVisibility(View.GONE);
                binding.containerBoxList.setVisibility(View.GONE);

                setButtonTab(binding.tabOrders, false);
                setButtonTab(binding.tabItems, false);
                setButtonTab(binding.tabInfo, true);
                setButtonTab(binding.tabBoxes, false);
            });
            binding.tabBoxes.setOnClickListener(view -> {
                binding.layoutInfoHeaderPickTicket.setVisibility(View.GONE);
                binding.recyclerOrderDetail.setVisibility(View.GONE);
                binding.recyclerItemDetail.setVisibility(View.GONE);
                binding.containerBoxList.setVisibility(View.VISIBLE);

                setButtonTab(binding.tabOrders, false);
                setButtonTab(binding.tabItems, false);
                setButtonTab(binding.tabInfo, false);
                setButtonTab(binding.tabBoxes, true);
                // The box list fragment is added once, into containerBoxList, through the parent
                // fragment manager. Later taps only pass new data and call renderBoxes on the same
                // instance.
                if (boxesFragment == null) {
                    boxesFragment = new BoxesFragment();
                    boxesFragment.setData(allPickItems, pickTicketSelected.boxes);
                    FragmentManager fragmentManager = getParentFragmentManager();
                    fragmentManager.beginTransaction()
                            .add(binding.containerBoxList.getId(), boxesFragment, "fragmentBoxList")
                            .commit();
                } else {
                    boxesFragment.setData(allPickItems, pickTicketSelected.boxes);
                    boxesFragment.renderBoxes();
                }
            });
            // First load. Later reloads come from paging and from the result listeners registered
            // by the actions.
            initPickTicket();

        }
        return binding.getRoot();
    }

    private Toolbar.OnMenuItemClickListener setupToolbar() {
        // Returns false for every item, including the ones handled here.
        return item -> {
            int itemId = item.getItemId();
            if (itemId == R.id.add) {
                showAddItems();
            } else if (itemId == R.id.resume) {
                showResumePickTicket();
            } else if (itemId == R.id.print) {
                startPrintPickTicket();
            } else if (itemId == R.id.printInvoices) {
                startPdfViewer(pickTicketSelected.urlInvoicePrint);
            }
            return false;
        };
    }

    private void initPickTicket() {
        // Toolbar and bottom bar stay hidden while loading. showDetailPickTicket shows them again.
        binding.toolbar.setVisibility(View.GONE);
        binding.bottomAppBar.setVisibility(View.GONE);

        binding.loadingView.setBackgroundColor(colorWhite);
        binding.loadingText.setTextColor(colorBlue);
        // The loading text names pickTicketRetrievedId, so it reads like "Recovering…\nPT#25" on
        // the restore path.
        binding.loadingText.setText(String.format(Locale.getDefault(), "%s\nPT#%d", getString(R.string.recoveringTransaction), pickTicketRetrievedId));

        // Restore path. The database read and both parsers run in a later main-thread message,
        // after the current one has finished. qtyPendingRequest is set to 2 by hand because no
        // network request increments it: the header parse brings it to 1 and the item parse to 0,
        // which triggers finishRequest.
        if (pickTicketRetrievedId > 0) {
            showLoading(true);
            binding.loadingView.postDelayed(() -> {
                pickTicketSelected = AppMgr.MainDBHelper.getPickTicketInProgress();
                responseHeader = pickTicketSelected.responseHeader;
                responseDetail = pickTicketSelected.responseDetail;

                qtyPendingRequest = 2;
                processResponsePickTickets(pickTicketSelected.responseHeader, pickTicketSelected.WMSPickId);
                processResponsePickTicketItems(pickTicketSelected.responseDetail);

            }, 1);
        } else if (pickTicketSelected != null && AppMgr.isInternetAvailable(requireContext())) {
            refreshPickTickets(pickTicketSelected.WMSPickId);
        } else {
            showLoading(false);
            Toast.makeText(requireContext(), getString(R.string.error_offLine), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Shows only the item list and highlights its tab. showDetailPickTicket calls it too, so every
     * load ends on the items tab.
     */
    private void onClickTabItem() {
        binding.recyclerOrderDetail.setVisibility(View.GONE);
        binding.recyclerItemDetail.setVisibility(View.VISIBLE);
        binding.layoutInfoHeaderPickTicket.setVisibility(View.GONE);
        binding.containerBoxList.setVisibility(View.GONE);

        setButtonTab(binding.tabOrders, false);
        setButtonTab(binding.tabItems, true);
        setButtonTab(binding.tabInfo, false);
        setButtonTab(binding.tabBoxes, false);
    }

    private void configViewModel() {
        // Scoped to the activity, so every destination in the nav host shares this instance and
        // its current ticket, list and items.
        sharedViewModel = new ViewModelProvider(requireActivity()).get(PickTicketViewModel.class);
    }

    private void showResumePickTicket() {
        // The resume screen reads items and the ticket from the view model, so both are stored
        // before navigating.
        sharedViewModel.setAllPickItems(allPickItems);
        sharedViewModel.setCurrentPickTicket(pickTicketSelected);
        Bundle bundle = new Bundle();
        sharedViewModel.navigation(requireActivity(), R.id.navHostFragment, R.id.action_pickTicketDetailFragment_to_pickTicketResumeFragment, bundle);
    }

    private void showAddItems() {
        sharedViewModel.setAllPickItems(allPickItems);
        sharedViewModel.setCurrentPickTicket(pickTicketSelected);
        Bundle bundle = new Bundle();
        sharedViewModel.navigation(requireActivity(), R.id.navHostFragment, R.id.action_pickTicketDetailFragment_to_addItemFragment, bundle);
        // Registered with this fragment as lifecycle owner. A later call for the same key replaces
        // it. On ADD_ITEM the added items from the view model are appended and the item adapter is
        // rebuilt.
        getParentFragmentManager().setFragmentResultListener("ADD_ITEM", this, (requestKey, result) -> {
            allPickItems.addAll(Objects.requireNonNull(sharedViewModel.getAllPickItemsForAdding()));
            renderPickItems();
        });
    }

    private void setButtonTab(MaterialButton button, boolean isSelect) {
        // Selected: green background with white text and icon. Unselected: white background with
        // blue text and icon.
        int colorBackground = isSelect ? R.color.mainGreenDarkNortevik : R.color.white;
        int colorIcon = isSelect ? R.color.white : R.color.mainBlueNortevik;
        int colorText = isSelect ? R.color.white : R.color.mainBlueNortevik;
        button.setBackgroundTintList(ColorStateList.valueOf(ResourcesCompat.getColor(getResources(), colorBackground, null)));
        button.setTextColor(ResourcesCompat.getColor(getResources(), colorText, null));
        button.setIconTint(ColorStateList.valueOf(ResourcesCompat.getColor(getResources(), colorIcon, null)));
    }

    public void showDetailPickTicket(Struct_PickTicket pickTicket, int index) {
        binding.toolbar.setVisibility(View.VISIBLE);
        binding.bottomAppBar.setVisibility(View.VISIBLE);
        // Uses pickTicketSelected next to the pickTicket parameter. Its only caller,
        // finishRequest, passes pickTicketSelected, so both refer to the same ticket.
        binding.tabOrders.setText(AppMgr.getNameTransaction(pickTicketSelected.cOrderTypeId, requireContext()));

        binding.tvTransactionId.setCompoundDrawablesWithIntrinsicBounds(AppMgr.getDrawableStatus(pickTicket.WMSPickStatusId, getResources()), null, null, null);
        binding.tvTransactionId.setText(String.format(Locale.getDefault(), "PT#%d", pickTicket.WMSPickId));
        binding.tvTruckInfo.setText(String.format(Locale.getDefault(), "%s", pickTicket.Truck));
        binding.tvSortId.setText(String.valueOf(pickTicket.sortId));
        binding.tvStopsInfo.setText(pickTicket.StopNumber);
        // Picked totals come from the item reply and required totals from the header. For example,
        // 5.5 of 10 items reads "5.5/10".
        binding.tvTotalItemsInfo.setText(String.format("%s/%s", AppMgr.decimalFormat.format(totalItemsPicked), AppMgr.decimalFormat.format(pickTicket.totalItems)));
        binding.tvLineInfo.setText(String.format("%s/%s", AppMgr.decimalFormat.format(totalLinesPicked), AppMgr.decimalFormat.format(pickTicket.TotalLines)));
        binding.tvWeightInfo.setText(String.format(Locale.getDefault(), "%s lb", AppMgr.decimalFormat.format(pickTicket.UnitWeight)));
        // The pallet row is hidden while the ticket is at status 1. The edit icon appears only
        // once a pallet code exists.
        binding.layoutPallet.setVisibility(pickTicket.WMSPickStatusId == 1 ? View.GONE : View.VISIBLE);
        binding.tvPalletCode.setText(pickTicket.Pallet);
        binding.icPalletEdit.setVisibility(pickTicket.Pallet != null && !pickTicket.Pallet.isEmpty() ? View.VISIBLE : View.GONE);
        binding.edtNote.setText(pickTicket.PickNote != null ? pickTicket.PickNote : "");
        binding.edtNote.setEnabled(pickTicket.WMSPickStatusId != 4);
        // Invoice printing needs the permission and a non-empty invoice URL. The toolbar view is
        // found by menu id and shown or hidden on every load.
        if (permissionPrintInvoices && pickTicketSelected.urlInvoicePrint != null && !pickTicketSelected.urlInvoicePrint.isEmpty()) {
            binding.toolbar.findViewById(R.id.printInvoices).setVisibility(View.VISIBLE);
        } else {
            binding.toolbar.findViewById(R.id.printInvoices).setVisibility(View.GONE);
        }

        // Next and previous are tinted grey at the ends of the list and blue otherwise.
        if (index == allPickTickets.size() - 1) {
            binding.nextItem.setBackgroundTintList(ResourcesCompat.getColorStateList(getResources(), R.color.mainLightGreyNortevik, null));
        } else {
            binding.nextItem.setBackgroundTintList(ResourcesCompat.getColorStateList(getResources(), R.color.mainBlueNortevik, null));
        }
        if (index == 0) {
            binding.previoItem.setBackgroundTintList(ResourcesCompat.getColorStateList(getResources(), R.color.mainLightGreyNortevik, null));
        } else {
            binding.previoItem.setBackgroundTintList(ResourcesCompat.getColorStateList(getResources(), R.color.mainBlueNortevik, null));
        }

        if (pickTicket.detail != null) {
            renderOrderDetail(pickTicket.detail);
        }

        // Visibilidad del boton de impresión de información del Pall
        binding.toolbar.findViewById(R.id.print).setVisibility(
                permissionHasPrintingLabel && pickTicket.detail != null && pickTicket.detail.size() == 1
                        ? View.VISIBLE
                        : View.GONE);

        // Visibilidad de boton para adicionar items a Pick Ticket
        binding.toolbar.findViewById(R.id.add).setVisibility(View.GONE);
        // Visibilidad del tab BoxList
        if (isPickTicket) {
            binding.tabBoxes.setVisibility(View.GONE);
        } else {
            binding.tabBoxes.setVisibility(View.VISIBLE);
        }

        // estados de Pick Ticket
        binding.tvPick.setBackgroundTintList(ColorStateList.valueOf(colorGreen));
        binding.tvPick.setIcon(null); //elimina el icono
        // At status 4 the button appears only for a supervisor with fulfil permission on a ticket
        // whose IsFulfilled is 1. It offers fulfilment when no related ticket is pending;
        // otherwise it turns yellow with an info icon and lists the related tickets. At other
        // statuses a supervisor gets review, a non-supervisor gets pick unless the status is 5,
        // and the button is hidden in the remaining cases. Both review and pick call actionPick.
        if (pickTicketSelected.WMSPickStatusId == 4) {
            if (isSupervisor && pickTicketSelected.IsFulfilled == 1 && permissionHasFullFil) {
                if (existsPickTicketRelatedPending() == 0) {
                    binding.tvPick.setText(String.format(Locale.getDefault(), "%s %s", getString(R.string.FullFill), pickTicketSelected.CompletedFlag));
                    binding.tvPick.setOnClickListener(p -> {
                        AppMgr.disableView(p);
                        showMessageConfirmFulFill();
                    });
                } else {
                    binding.tvPick.setText(String.format(Locale.getDefault(), "%s %s", getString(R.string.pending), pickTicketSelected.CompletedFlag));
                    binding.tvPick.setBackgroundTintList(ColorStateList.valueOf(colorYellow));
                    binding.tvPick.setIcon(ResourcesCompat.getDrawable(getResources(), R.drawable.outline_info_24, null));
                    binding.tvPick.setIconGravity(MaterialButton.ICON_GRAVITY_END);
                    binding.tvPick.setOnClickListener(view -> {
                        AppMgr.disableView(view);
                        showPickListHierarchy();
                    });
                }
                binding.layoutPick.setVisibility(View.VISIBLE);
            } else {
                binding.layoutPick.setVisibility(View.INVISIBLE);
                binding.tvPick.setOnClickListener(null);
            }
        } else if (isSupervisor) {
            binding.layoutPick.setVisibility(View.VISIBLE);
            binding.tvPick.setText(getString(R.string.review));
            binding.tvPick.setOnClickListener(v -> {
                AppMgr.disableView(v);
                actionPick();
            });
        } else if (pickTicketSelected.WMSPickStatusId != 5) {
            binding.layoutPick.setVisibility(View.VISIBLE);
            binding.tvPick.setText(getString(R.string.pick));
            binding.tvPick.setOnClickListener(v -> {
                AppMgr.disableView(v);
                actionPick();
            });
        } else {
            binding.layoutPick.setVisibility(View.INVISIBLE);
            binding.tvPick.setOnClickListener(null);
        }

        // Slides in only when hidden. refreshPickTickets hides this panel, so each server reload
        // animates it in again.
        if (binding.layoutInfoFullScreen.getVisibility() == View.GONE) {
            SlideAnimationUtils.slideFromBottom(requireContext(), binding.layoutInfoFullScreen);
        }
        binding.layoutInfoFullScreen.setVisibility(View.VISIBLE);

        // The order matters: switch to the items tab, then build the adapter. renderPickItems may
        // leave the loading view up or go on into picking.
        onClickTabItem();
        renderPickItems();
        hideKeBoard();
    }

    private void startPdfViewer(String url) {
        // A new viewer is created for each call and added over frameLayoutMain through the child
        // manager. The back callback forwards to its actionBack while it is visible.
        pdfViewerFragment = new PDFViewerFragment();
        Bundle bundle = new Bundle();
        bundle.putString("URL", url);
        pdfViewerFragment.setArguments(bundle);
        FragmentManager fragmentManager = getChildFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.setCustomAnimations(R.anim.slide_in_up, R.anim.slide_out_down);
        fragmentTransaction.add(binding.frameLayoutMain.getId(), pdfViewerFragment, "PDF_VIEWER");
        fragmentTransaction.commit();
    }

    private void startPrintPickTicket() {
        // Only the first order is printed. When it has an invoice, the invoice labels are fetched
        // from the server. Otherwise a label is built locally: the invoice number is refNumber or
        // the order id according to the view-model setting, the box number is 1, and the stop
        // comes from the ticket.
        Struct_Order order = pickTicketSelected.detail.get(0);
        if (order.invoiceId != 0) {
            getInvoiceToPrint(order);
        } else {
            order.invoiceNo = sharedViewModel.getShowOrderInvRefNumber() ? order.refNumber : String.valueOf(order.cOrderId);
            order.boxNo = 1;
            order.stopNo = pickTicketSelected.StopNumber;
            printLabelInvoice(order, false);
        }
    }

    private void showMessageConfirmFulFill() {
        // Any dialog already held in the field is closed first, so only one fulfil confirmation
        // exists at a time.
        hideDialog();
        dialog = AppMgr.renderNewDialogPositiveNegative(requireContext(), "", getString(R.string.confirm), getString(R.string.fulFillTransaction), "WARNING");
        Button btnYes = dialog.findViewById(R.id.btnYes);
        btnYes.setOnClickListener(view -> {
            AppMgr.disableView(view);
            startProcessFulFill(pickTicketSelected);
            hideDialog();
        });
        dialog.show();
    }

    /**
     * cancel and dismiss run only on a showing dialog. The field is then cleared so the next call
     * creates a fresh one.
     */
    private void hideDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.cancel();
            dialog.dismiss();
            dialog = null;
        }
    }

    private void showPickListHierarchy() {
        BottomSheetDialog dialog = new BottomSheetDialog(requireActivity(), R.style.bottomSheetCustom);
        // This local binding shadows the fragment's field and holds only the sheet layout.
        BottomSheetLayoutBinding binding = BottomSheetLayoutBinding.inflate(getLayoutInflater(), null, false);

        binding.title.setText(getString(R.string.ptRelateds));
        binding.layoutDetail.removeAllViews();
        for (Struct_PickTicket pt : pickTicketSelected.pickListHierarchy) {
            // The current ticket is skipped, so the sheet lists only the other tickets of the
            // hierarchy, each with its status icon, number and pick type.
            if (pt.WMSPickId != pickTicketSelected.WMSPickId) {
                ItemDescriptionBinding item = ItemDescriptionBinding.inflate(getLayoutInflater(), null, false);
                item.itemLabel.setCompoundDrawablesWithIntrinsicBounds(AppMgr.getDrawableStatus(pt.WMSPickStatusId, getResources()), null, null, null);
                item.itemLabel.setText(String.format(Locale.getDefault(), "PT#%d", pt.WMSPickId));
                item.itemValue.setText(pt.PickType);
                binding.layoutDetail.addView(item.getRoot());
            }
        }
        dialog.setContentView(binding.getRoot());
        dialog.show();
    }

    /**
     * Counts hierarchy entries whose status is not 4, the current ticket included if it is listed.
     * Example: statuses [4, 3, 5] give 2, so showDetailPickTicket shows the pending state instead
     * of fulfil.
     */
    private int existsPickTicketRelatedPending() {
        int qty = 0;
        for (Struct_PickTicket pt : pickTicketSelected.pickListHierarchy) {
            if (pt.WMSPickStatusId != 4) {
                qty++;
            }
        }
        return qty;
    }

    private void getInvoiceToPrint(Struct_Order order) {
        showLoading(true);
        ArrayList<Struct_Order> allOrders = new ArrayList<>();
        JSONObject object = new JSONObject();
        // Parameters are sent as a list of name/value objects in matching array order. Both date
        // bounds are the order date, so the query covers that single date for this invoice id.
        String[] keys = {
                "cInvoiceIds",
                "DateTypeId",
                "cAccountIds",
                "fromDate",
                "toDate",
                "cContactId"
        };
        String[] values = {
                String.valueOf(order.invoiceId),
                "1",
                "",
                order.cOrderDate,
                order.cOrderDate,
                sharedViewModel.getCContactId()
        };
        try {
            JSONArray element = new JSONArray();
            for (int i = 0; i < keys.length; i++) {
                JSONObject temporal = new JSONObject();
                temporal.put("parameterName", keys[i]);
                temporal.put("parameterValue", values[i]);
                element.put(temporal);
            }
            object.put("token", AppMgr.token);
            object.put("source", "app_wms_get_invoice_labels");
            object.put("element", element);
        } catch (Exception e) {
            Log.d(TAG, "getInvoiceToPrint: " + e.getMessage());
        }
        System.out.println("JSON-INVOICE-LABELS:" + object.optJSONArray("element"));

        // On status 200 the reply is a JSON array. Each element is read twice: by Gson for the
        // mapped fields and as a JSONObject for BoxNo and BoxList. Any other status shows the
        // error and hides loading.
        AppMgr.performCommonPostWithCallbackRequest((response, status, statusCode, message) -> {
            if (status == 200) {
                try {
                    JSONArray allOrdersJson = new JSONArray(response);
                    if (allOrdersJson.length() > 0) {
                        Gson gson = new GsonBuilder().create();
                        for (int i = 0; i < allOrdersJson.length(); i++) {
                            JSONObject orderJson = allOrdersJson.getJSONObject(i);
                            Struct_Order invoiceOrder = gson.fromJson(allOrdersJson.getString(i), Struct_Order.class);
                            try {
                                // An empty BoxNo counts as box 1. A value that does not parse, or
                                // a missing key, is only logged and leaves whatever Gson set.
                                String boxNo = orderJson.getString("BoxNo");
                                if (boxNo.isEmpty()) {
                                    boxNo = "1";
                                }
                                invoiceOrder.boxNo = Integer.parseInt(boxNo);
                            } catch (Exception e) {
                                Log.d(TAG, "getInvoiceToPrint: " + e.getMessage());
                            }
                            if (invoiceOrder.shipToAddress == null) {
                                invoiceOrder.shipToAddress = "";
                            }
                            if (invoiceOrder.accountName == null) {
                                invoiceOrder.accountName = "";
                            }
                            // Server dates arrive as yyyy-MM-dd'T'HH:mm:ss and are rewritten to
                            // MM/dd/yyyy for the label. Null or empty dates are left alone.
                            if (invoiceOrder.shipDate != null && !invoiceOrder.shipDate.isEmpty()) {
                                invoiceOrder.shipDate = DateConvert.stringToStringWithFormat(invoiceOrder.shipDate, "yyyy-MM-dd'T'HH:mm:ss", "MM/dd/yyyy");
                            }
                            if (invoiceOrder.invoiceDate != null && !invoiceOrder.invoiceDate.isEmpty()) {
                                invoiceOrder.invoiceDate = DateConvert.stringToStringWithFormat(invoiceOrder.invoiceDate, "yyyy-MM-dd'T'HH:mm:ss", "MM/dd/yyyy");
                            }
                            if (invoiceOrder.cOrderDate != null && !invoiceOrder.cOrderDate.isEmpty()) {
                                invoiceOrder.cOrderDate = DateConvert.stringToStringWithFormat(invoiceOrder.cOrderDate, "yyyy-MM-dd'T'HH:mm:ss", "MM/dd/yyyy");
                            }
                            // The server's invoice number is kept as refNumber. invoiceNo becomes
                            // the numeric invoice id unless the view model asks to show reference
                            // numbers.
                            invoiceOrder.refNumber = invoiceOrder.invoiceNo;
                            if (!sharedViewModel.getShowOrderInvRefNumber()) {
                                invoiceOrder.invoiceNo = String.valueOf(invoiceOrder.invoiceId);
                            }
                            Struct_Box[] allBoxes = gson.fromJson(orderJson.getString("BoxList"), Struct_Box[].class);
                            invoiceOrder.boxList = new ArrayList<>(Arrays.asList(allBoxes));
                            allOrders.add(invoiceOrder);
                        }
                        // All returned invoices are parsed, but only the first goes to printing.
                        // An empty array shows a toast instead.
                        printLabelInvoice(allOrders.get(0), true);
                    } else {
                        Toast.makeText(requireContext(), "Invoice not found", Toast.LENGTH_SHORT).show();
                    }
                    hideKeBoard();
                } catch (JSONException e) {
                    Log.d(TAG, "getInvoiceToPrint: " + e.getMessage());
                    showLoading(false);
                }
                showLoading(false);
            } else {
                AppMgr.showMessageError(status, statusCode, requireContext());
                showLoading(false);
            }
        }, object);
    }

    private void printLabelInvoice(Struct_Order order, boolean isInvoice) {
        // The print screen reads its orders from the view model. The argument picks the invoice or
        // order label type.
        ArrayList<Struct_Order> orders = new ArrayList<>();
        orders.add(order);
        sharedViewModel.setAllOrdersToPrint(orders);
        Bundle bundle = new Bundle();
        bundle.putInt("cOrderTypeId", isInvoice ? PrintViewModel.OrderType.INVOICE.getId() : PrintViewModel.OrderType.ORDER.getId());
        sharedViewModel.navigation(requireActivity(), R.id.navHostFragment, R.id.action_pickTicketDetailFragment_to_pickTicketPrintFragment, bundle);
    }

    private void startProcessFulFill(Struct_PickTicket pickTicket) {
        // The fulfil fragment reads its ticket from the view model. It is added over
        // frameLayoutMain, and while it is visible the back callback ignores back.
        sharedViewModel.setCurrentPickTicket(pickTicket);
        fulFillFragment = new FulFillFragment();
        FragmentManager fragmentManager = getParentFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.setCustomAnimations(R.anim.slide_in_up, R.anim.slide_out_down);
        transaction.add(binding.frameLayoutMain.getId(), fulFillFragment, "FUL_FILL");
        transaction.commitAllowingStateLoss();

        // When fulfilment reports a result, the all-inventory last-sync key is reset, the screen
        // is marked modified and the ticket is reloaded from the server.
        fragmentManager.setFragmentResultListener("FUL_FILL_RESULT", this, (requestKey, result) -> {
            AppMgr.resetLastSync("lastSyncAllInventory");
            pickTicketModified = true;
            initPickTicket();
        });
    }

    public void refreshPickTickets(int wmsPickId) {
        if (AppMgr.isInternetAvailable(requireContext())) {
            showLoading(true);
            // The counter is reset to 0 and each of the two requests increments it as it is sent.
            // The load ends when both parsers have decremented it back to 0.
            qtyPendingRequest = 0;
            binding.layoutInfoFullScreen.setVisibility(View.GONE);
            binding.loadingText.setText(String.format(Locale.getDefault(), "%s\nPT#%d", getString(R.string.loading), wmsPickId));
            getItemsPickTicket(sharedViewModel.getCContactId(), "0", String.valueOf(wmsPickId));
            // Truck -1 and storage and status 0 are passed. getPickTickets replaces the status
            // filter with "0" anyway whenever an id is given.
            getPickTickets(sharedViewModel.getCContactId(), "-1", "0", "0", wmsPickId);
        } else {
            Toast.makeText(requireContext(), getString(R.string.error_offLine), Toast.LENGTH_SHORT).show();
        }
    }

    private void renderPickItems() {
        // A new adapter is created on every call, also after an ADD_ITEM result. The notes panel
        // is rebuilt along with it.
        itemDetailPickTicketAdapter = new ItemDetailPickTicketAdapter(allPickItems, this);
        binding.recyclerItemDetail.setLayoutManager(new LinearLayoutManager(requireContext()));
        binding.recyclerItemDetail.setAdapter(itemDetailPickTicketAdapter);
        renderNoteItems();

        // On the restore path the load goes straight on into tracking and the picking screen, with
        // no item index. On a normal load only the loading view is hidden.
        if (pickTicketRetrievedId > 0) {
            loadTracking(pickTicketSelected.Pallet, NONE);
        } else {
            showLoading(false);
        }
    }

    private void renderOrderDetail(ArrayList<Struct_Order> allOrders) {
        // The adapter receives the ticket through its constructor and through its field, and gets
        // this fragment as instanceDetail so it can call back here.
        orderDetailPickTicketAdapter = new OrderDetailPickTicketAdapter(allOrders, requireContext(), pickTicketSelected);
        orderDetailPickTicketAdapter.instanceDetail = this;
        orderDetailPickTicketAdapter.pickTicketSelected = pickTicketSelected;
        binding.recyclerOrderDetail.setLayoutManager(new LinearLayoutManager(requireContext()));
        binding.recyclerOrderDetail.setAdapter(orderDetailPickTicketAdapter);
    }

    public void actionPaginate(int index) {
        // Out-of-range indexes are ignored. The items are cleared before the reload so the new
        // ticket's lines replace the old ones.
        if (index >= 0 && index < allPickTickets.size()) {
            indexPickTicket = index;
            pickTicketSelected = allPickTickets.get(indexPickTicket);
            allPickItems.clear();
            initPickTicket();
        }
    }

    public void actionPick() {
        if (pickTicketSelected != null) {
            // Status 1 asks to start the ticket first. Otherwise the server update runs at once
            // when the status is 4, a pallet is set, or the view model hides the pallet prompt; in
            // every other case the pallet dialog opens first. Pallet is never null here because
            // processResponsePickTickets turns null into "".
            if (pickTicketSelected.WMSPickStatusId == 1) {
                showMessageStartNewPickTicket();
            } else {
                if (pickTicketSelected.WMSPickStatusId == 4 || !pickTicketSelected.Pallet.isEmpty() || sharedViewModel.getHidePalletMessage()) {
                    setStatusPickTickets(pickTicketSelected.WMSPickStatusId, 1);
                } else {
                    showDialogSetPalletCode();
                }
            }
        }
    }

    public void showMessageStartNewPickTicket() {
        // This local dialog shadows the fragment's field. Confirming sends status 3 with typeId 1,
        // and the reply handler in setStatusPickTickets calls actionPick again.
        Dialog dialog = AppMgr.renderNewDialogPositiveNegative(requireContext(), "", getString(R.string.confirm), getString(R.string.startPickTicket), "WARNING");
        Button btnYes = dialog.findViewById(R.id.btnYes);
        btnYes.setOnClickListener(view -> {
            pickTicketModified = true;
            setStatusPickTickets(3, 1);
            dialog.cancel();
        });
        dialog.show();
    }

    private void startPickTicketFragment(String wmsPallet, int saveAndExitIndex) {
        // The destination depends on the mode. The pallet, the raw replies and the items are
        // stored on the ticket and in the view model because the picking screen reads them from
        // there. saveAndExitIndex is passed through setCurrentPickTicketIndex.
        int fragmentId = isPickTicket ? R.id.action_pickTicketDetailFragment_to_pickTicketFragment : R.id.action_pickTicketDetailFragment_to_pickAndPackFragment;
        binding.tvPalletCode.setText(wmsPallet);
        pickTicketSelected.Pallet = wmsPallet;
        pickTicketSelected.responseHeader = responseHeader;
        pickTicketSelected.responseDetail = responseDetail;
        sharedViewModel.setAllPickItems(allPickItems);
        sharedViewModel.setCurrentPickTicket(pickTicketSelected);
        sharedViewModel.setCurrentPickTicketIndex(saveAndExitIndex);
        sharedViewModel.navigation(requireActivity(), R.id.navHostFragment, fragmentId, new Bundle());
        // When picking returns, status 1 is first raised to 3 locally. The status is then sent
        // with typeId 2, the scanner is reopened if it was closed, and the ticket is reloaded in
        // both branches. Only a bundle flag marks it as modified.
        getParentFragmentManager().setFragmentResultListener("RESULT_PICK_TICKET", this, (requestKey, bundle) -> {
            if (pickTicketSelected.WMSPickStatusId == 1) {
                pickTicketSelected.WMSPickStatusId = 3;
            }
            setStatusPickTickets(pickTicketSelected.WMSPickStatusId, 2);
            if (AppMgr.CommAppMgr().CurrentScanner == Common.zebraScanner) {
                openScan();
            }
            if (bundle.getBoolean("PICK_TICKET_MODIFIED", false)) {
                pickTicketModified = true;
                initPickTicket();
            } else {
                initPickTicket();
            }
        });
        // The scanner is released while the picking screen is in front and reopened by the result
        // listener above.
        if (AppMgr.CommAppMgr().CurrentScanner == Common.zebraScanner) {
            closeScan();
        }
        // Restore mode ends at the first navigation. Later reloads therefore go to the server and
        // replace the ticket instead of appending it, and the loading overlay switches to the
        // dialog background with white text.
        if (pickTicketRetrievedId > 0) {
            pickTicketRetrievedId = 0;
            binding.loadingView.setBackgroundColor(ResourcesCompat.getColor(getResources(), R.color.background_dialog, null));
            binding.loadingText.setTextColor(colorWhite);
            binding.loadingText.setText(getString(R.string.loading));
        }
    }

    private void showAlertPickTicketStarted() {
        Dialog dialog = AppMgr.renderNewDialogOk(requireContext(), "", "", getString(R.string.pickTicketAlreadyStarted), "WARNING");
        dialog.show();
    }

    private void showDialogSetPalletCode() {
        // No pallet dialog once the ticket is at status 4. The prompt text comes from the view
        // model's pallet name.
        if ((pickTicketSelected != null && pickTicketSelected.WMSPickStatusId != 4)) {
            AlertDialog.Builder builderSingle = new AlertDialog.Builder(requireContext());
            builderSingle.setTitle("WMS");
            builderSingle.setMessage(sharedViewModel.getWmsPalletName());
            View customLayout = getLayoutInflater().inflate(R.layout.set_pallet_layout, null);
            isEditingPallet = true;
            temporaryPalletEdt = customLayout.findViewById(R.id.editText);
            temporaryPalletEdt.setMaxLines(1);
            temporaryPalletEdt.requestFocus();
            // Focus tracking keeps isEditingPallet in sync, so scans fill this field only while it
            // has focus.
            temporaryPalletEdt.setOnFocusChangeListener((v, hasFocus) -> isEditingPallet = hasFocus);
            builderSingle.setView(customLayout);
            builderSingle.setPositiveButton("OK", (dialog, which) -> {
                isEditingPallet = false;
                String temporalPallet = temporaryPalletEdt.getText().toString();
                showMessageConfirmPallet(temporalPallet);
            });
            AlertDialog alertDialog = builderSingle.create();
            alertDialog.show();
        }
    }

    private void showMessageConfirmPallet(String wmsPallet) {
        // A blank code is rejected when a pallet is required. When it is optional, the user
        // confirms the empty value first. A non-blank code is stored and sent straight away with
        // typeId 1.
        if (sharedViewModel.isPalletRequired() && wmsPallet.trim().isEmpty()) {
            showAlertPalletRequired();
            return;
        }
        if (wmsPallet.trim().isEmpty()) {
            AlertDialog.Builder builderSingle = new AlertDialog.Builder(requireContext(), android.R.style.Theme_Material_Dialog_Alert);
            builderSingle.setTitle(getString(R.string.WMS));
            builderSingle.setMessage("Set pallet code empty?");
            View customLayout = getLayoutInflater().inflate(R.layout.set_pallet_layout, null);
            builderSingle.setView(customLayout);
            builderSingle.setPositiveButton(
                    "OK",
                    (dialog, which) -> {
                        pickTicketSelected.Pallet = wmsPallet;
                        setStatusPickTickets(pickTicketSelected.WMSPickStatusId, 1);
                    }
            );
            builderSingle.setNegativeButton(
                    "Cancel",
                    (dialog, which) -> {
                    }
            );
            AlertDialog alertDialog = builderSingle.create();
            alertDialog.show();
        } else {
            pickTicketSelected.Pallet = wmsPallet;
            setStatusPickTickets(pickTicketSelected.WMSPickStatusId, 1);
        }
    }

    private void showAlertPalletRequired() {
        AlertDialog.Builder builderSingle = new AlertDialog.Builder(requireContext(), android.R.style.Theme_Material_Dialog_Alert);
        builderSingle.setTitle(getString(R.string.WMS));
        builderSingle.setMessage("Pallet code is required");
        builderSingle.setIcon(android.R.drawable.ic_dialog_alert);
        builderSingle.setPositiveButton(
                "OK",
                (dialog, which) -> {
                }
        );
        AlertDialog alertDialog = builderSingle.create();
        alertDialog.show();
        hideKeBoard();
    }

    public void actionBack() {
        // Goes through the activity's back dispatcher, so it ends in the callback from setupBack
        // with the same rules for the fulfil fragment and the PDF viewer.
        requireActivity().onBackPressed();
    }

    public void showLoading(boolean show) {
        binding.loadingView.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    public void hideKeBoard() {
        // Besides setting the window's soft input mode, removes focus from the note so it does not
        // keep the keyboard.
        requireActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        binding.edtNote.clearFocus();
    }

    /**
     * Builds one row for each item with a non-empty note, using the item's list index as the row
     * id. Example: notes on items 0 and 2 give rows with ids 0 and 2, the panel is shown and
     * scrolled to the top. With no notes the panel is hidden.
     */
    private void renderNoteItems() {
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        LinearLayout.LayoutParams layoutParamsLine = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                1);
        binding.layoutNotes.removeAllViews();
        int cont = 0;
        for (int i = 0; i < allPickItems.size(); i++) {
            Struct_Item item = allPickItems.get(i);
            if (item.itemNote != null && !item.itemNote.isEmpty()) {
                cont++;
                LinearLayout layout = new LinearLayout(requireContext());
                layout.setId(i);
                layout.setLayoutParams(layoutParams);
                layout.setOrientation(LinearLayout.VERTICAL);

                TextView tvTitle = new TextView(requireContext());
                tvTitle.setText(String.format(Locale.getDefault(), "[%s] %s", item.itemCode, item.itemName));
                tvTitle.setTextSize(13.0f);
                tvTitle.setTypeface(face);
                tvTitle.setTextColor(colorBlue);
                tvTitle.setLayoutParams(layoutParams);
                tvTitle.setPadding(marginHorizontalNotes, marginVerticalNotes, marginHorizontalNotes, marginVerticalNotes);
                tvTitle.setSingleLine();
                tvTitle.setEllipsize(TextUtils.TruncateAt.END);
                tvTitle.setLines(1);
                layout.addView(tvTitle);

                TextView tvNote = new TextView(requireContext());
                tvNote.setText(item.itemNote);
                tvNote.setTextSize(12.0f);
                tvNote.setTypeface(face);
                tvNote.setTextColor(colorLightGrey);
                tvNote.setLayoutParams(layoutParams);
                tvNote.setPadding(marginHorizontalNotes, marginVerticalNotes, marginHorizontalNotes, marginVerticalNotes);
                layout.addView(tvNote);

                LinearLayout line = new LinearLayout(requireContext());
                line.setBackgroundColor(colorLightGrey40);
                line.setLayoutParams(layoutParamsLine);
                layout.addView(line);
                int index = i;
                // Tapping a note stores that item's index on the ticket and runs the status
                // update. After a "1" reply, syncInventory receives indexItem and passes it on to
                // the picking screen.
                layout.setOnClickListener(v -> {
                    AppMgr.disableView(layout.getRootView());
                    pickTicketSelected.indexItem = index;
                    setStatusPickTickets(pickTicketSelected.WMSPickStatusId, 1);
                });
                binding.layoutNotes.addView(layout);
            }
        }
        if (cont > 0) {
            binding.layoutProductNotes.setVisibility(View.VISIBLE);
            binding.scrollViewNotes.fullScroll(View.FOCUS_UP);
        } else {
            binding.layoutProductNotes.setVisibility(View.GONE);
        }
    }

    public void setStatusPickTickets(int status, int internalStatus) {
        // Offline: the toast is shown and no request is sent.
        if (!AppMgr.isInternetAvailable(requireContext())) {
            Toast.makeText(requireContext(), getString(R.string.error_offLine), Toast.LENGTH_SHORT).show();
            return;
        }

        showLoading(true);

        JSONObject object = new JSONObject();
        String[] keys = {
                "cContacId",
                "PickTicketStatus",
                "PickTicketIds",
                "typeId",
                "deviceId"
        };
        // status is the ticket status to send. internalStatus goes out as typeId: 1 from actions
        // on this screen, 2 when returning from picking. The device id identifies the handset.
        String[] values = {
                sharedViewModel.getCContactId(),
                String.valueOf(status),
                String.valueOf(pickTicketSelected.WMSPickId),
                String.valueOf(internalStatus),
                AppMgr.getIdUnique(requireActivity().getContentResolver())
        };

        try {
            JSONArray element = new JSONArray();
            for (int i = 0; i < keys.length; i++) {
                JSONObject temporal = new JSONObject();
                temporal.put("parameterName", keys[i]);
                temporal.put("parameterValue", values[i]);
                element.put(temporal);
            }
            object.put("token", AppMgr.token);
            object.put("source", "app_wms_update_pick_ticket");
            object.put("element", element);
        } catch (JSONException e) {
            Log.d(TAG, "setStatusPickTickets: " + e.getMessage());
            showLoading(false);
        }

        System.out.println("JSON-SET STATUS " + object.optJSONArray("element"));
        AppMgr.performCommonPostWithCallbackRequest((response, statusCode, error, message) -> {
            if (statusCode == 200) {
                // Reads Response from the first array element. A parse failure keeps "-1" and
                // shows the already-started alert. Values other than "1" and "-1" fall through the
                // switch.
                String responseStatus = "-1";
                try {
                    Log.d("UPDATE_STATUS", response + " " + status);
                    JSONArray allAuthorize = new JSONArray(response);
                    JSONObject object1 = allAuthorize.getJSONObject(0);
                    responseStatus = object1.getString("Response");
                } catch (Exception e) {
                    Log.d(TAG, "setStatusPickTickets: " + e.getMessage());
                }
                switch (responseStatus) {
                    case "1":
                        // A ticket still at status 1 locally becomes 3 and actionPick runs again,
                        // which leads to the pallet dialog or a second update. Example: pick,
                        // confirm, "1" reply, status 3, pallet prompt, update with typeId 1, "1"
                        // reply, syncInventory.
                        if (pickTicketSelected.WMSPickStatusId == 1) {
                            pickTicketSelected.WMSPickStatusId = 3;
                            actionPick();
                            showLoading(false);
                        } else {
                            // Only typeId 1 goes on into picking. The typeId 2 update sent after
                            // returning from picking does nothing more here, because that listener
                            // reloads on its own.
                            if (internalStatus == 1) {
                                syncInventory(
                                        pickTicketSelected.Pallet,
                                        pickTicketSelected.indexItem
                                );
                            }
                        }
                        break;
                    case "-1":
                        showAlertPickTicketStarted();
                        showLoading(false);
                        break;
                }
            } else {
                AppMgr.showMessageError(statusCode, error, requireContext());
                showLoading(false);
            }
        }, object);
    }

    public void getPickTickets(String cContactId, String cTruckId, String cItemStorageId, String pickTicketStatus, int wmsPickId) {
        // Increments the join counter before sending. On a non-200 reply the counter is not
        // decremented, so finishRequest does not run for this load.
        qtyPendingRequest++;
        JSONObject object = new JSONObject();
        //status usado para sobreescribir el filtro de Status cuando se usa un PtId
        String status = wmsPickId > 0 ? "0" : pickTicketStatus;
        String[] keys = {
                "cContacId",
                "cTruckId",
                "cItemStorageId",
                "PickTicketStatus",
                "WMSPickIds"
        };
        String[] values = {
                cContactId,
                cTruckId,
                cItemStorageId,
                status,
                String.valueOf(wmsPickId)
        };
        try {
            JSONArray element = new JSONArray();
            for (int i = 0; i < keys.length; i++) {
                JSONObject temporal = new JSONObject();
                temporal.put("parameterName", keys[i]);
                temporal.put("parameterValue", values[i]);
                element.put(temporal);
            }
            object.put("token", AppMgr.token);

            // The source name depends on the mode.
            object.put("source", isPickTicket ? "app_wms_get_pick_ticket" : "app_wms_get_pick_and_pack");
            object.put("element", element);
        } catch (Exception e) {
            Log.d(TAG, "getPickTickets: " + e.getMessage());
        }
        System.out.println("JSON-PICK-TICKETS:" + object.optJSONArray("element"));

        AppMgr.performCommonPostWithCallbackRequest((response, statusCode, error, message) -> {
            System.out.println("RESPONSE PICK TICKET");
            if (statusCode == 200) {
                processResponsePickTickets(response, wmsPickId);
            } else {
                showLoading(false);
                AppMgr.showMessageError(statusCode, error, requireContext());
            }
        }, object);
    }

    /**
     * Parses the header reply and keeps, as the selected ticket, the one matching the requested
     * id. It then decrements the join counter, even after a JSON error.
     */
    private void processResponsePickTickets(String response, int wmsPickId) {
        ArrayList<Struct_PickTicket> allTempPickTickets = new ArrayList<>();
        try {
            JSONArray allPickTicketsJson = new JSONArray(response);
            if (allPickTicketsJson.length() > 0) {
                Gson gson = new GsonBuilder().create();
                for (int i = 0; i < allPickTicketsJson.length(); i++) {
                    JSONObject object = allPickTicketsJson.getJSONObject(i);
                    Struct_PickTicket pickTicket = gson.fromJson(allPickTicketsJson.getString(i), Struct_PickTicket.class);
                    if (pickTicket.Pallet == null) {
                        pickTicket.Pallet = "";
                    }
                    // Detail holds the orders. PickListHierarchy holds related tickets as a JSON
                    // string and is skipped when empty or the literal "null"; each related ticket
                    // may carry its own OrderInfo orders.
                    if (object.has("Detail")) {
                        Struct_Order[] allOrders = gson.fromJson(object.getString("Detail"), Struct_Order[].class);
                        if (allOrders != null) {
                            pickTicket.detail = new ArrayList<>(Arrays.asList(allOrders));
                        }
                    }
                    pickTicket.pickListHierarchy = new ArrayList<>();
                    if (object.has("PickListHierarchy")) {
                        String hierarchy = object.getString("PickListHierarchy");
                        if (!hierarchy.isEmpty() && !hierarchy.equals("null")) {
                            JSONArray hierarchyJson = new JSONArray(hierarchy);
                            for (int j = 0; j < hierarchyJson.length(); j++) {
                                JSONObject element = hierarchyJson.getJSONObject(j);
                                Struct_PickTicket related = gson.fromJson(hierarchyJson.getString(j), Struct_PickTicket.class);
                                if (element.has("OrderInfo")) {
                                    Struct_Order[] allOrdersRelated = gson.fromJson(element.getString("OrderInfo"), Struct_Order[].class);
                                    related.orderInfo = new ArrayList<>(Arrays.asList(allOrdersRelated));
                                }
                                pickTicket.pickListHierarchy.add(related);
                            }
                        }
                    }

                    // Every order adds its refNumber and order id to the ticket's lists, with
                    // newlines in the address replaced by spaces. Header fields such as account,
                    // address and order type are copied only from the first order.
                    pickTicket.pictures = new ArrayList<>();
                    int len = pickTicket.detail.size();
                    for (int j = 0; j < len; j++) {
                        Struct_Order order = pickTicket.detail.get(j);
                        order.shipToAddress = order.shipToAddress == null ? "" : order.shipToAddress.replaceAll("\n", " ");
                        pickTicket.detailRefNumbers.add(order.refNumber);
                        pickTicket.detailOrders.add(String.valueOf(order.cOrderId));
                        if (j == 0) {
                            pickTicket.cOrderId = order.cOrderId;
                            pickTicket.billToAddress = order.shipToAddress;
                            pickTicket.cAccountName = order.accountName;
                            pickTicket.accountId = order.cAccountId;
                            pickTicket.accountRepId = order.accountRepId;
                            pickTicket.accountRepName = order.accountRepName;
                            pickTicket.refNumber = sharedViewModel.getShowOrderInvRefNumber() ? order.refNumber : String.valueOf(order.cOrderId);
                            pickTicket.cOrderTypeId = order.cOrderTypeId;
                        }
                    }
                    pickTicket.setRefNumber();
                    allTempPickTickets.add(pickTicket);
                }
            }
            // Only with a positive id. On a normal load, a returned ticket qualifies if its id
            // already exists in allPickTickets, and the last qualifying one wins. On a restore
            // load the first returned ticket is taken.
            Struct_PickTicket selectedUpdate = null;
            if (wmsPickId > 0 && !allTempPickTickets.isEmpty()) {
                for (Struct_PickTicket pt : allTempPickTickets) {
                    if (pickTicketRetrievedId == 0) {
                        for (Struct_PickTicket temp : allPickTickets) {
                            if (temp.WMSPickId == pt.WMSPickId) {
                                selectedUpdate = pt;
                                break;
                            }
                        }
                    } else {
                        selectedUpdate = pt;
                        break;
                    }
                }
            }
            // A match stores the raw reply, clears indexItem to -1, then replaces the slot at
            // indexPickTicket or appends on restore. Example: ids [10, 11, 12], index 1, reply
            // [11] replaces slot 1. No match leaves the screen and shows the not-authorized
            // dialog.
            if (selectedUpdate != null) {
                responseHeader = response;
                selectedUpdate.indexItem = -1;
                if (pickTicketRetrievedId == 0) {
                    allPickTickets.set(indexPickTicket, selectedUpdate);
                } else {
                    allPickTickets.add(selectedUpdate);
                }
                pickTicketSelected = selectedUpdate;

            } else {
                showLoading(false);
                actionBack();
                Dialog dialog = AppMgr.renderNewDialogOk(requireContext(), getString(R.string.app_name), getString(R.string.youAreNotAuthorized), getString(R.string.notAuthorizedDescription), "WARNING");
                Button btnOk = dialog.findViewById(R.id.btnOk);
                btnOk.setOnClickListener(view -> {
                    dialog.cancel();
                    dialog.dismiss();
                });
                dialog.setCancelable(false);
                dialog.setCanceledOnTouchOutside(false);
                dialog.show();
            }

        } catch (JSONException e) {
            Log.d(TAG, "processResponsePickTickets: " + e.getMessage());
        }
        if (--qtyPendingRequest == 0) {
            finishRequest();
        }
    }

    private void syncInventory(String pallet, int indexItem) {
        // Some tracking modules may need a resync first. In that case ResyncFragment runs and
        // tracking loads on its result. Otherwise tracking loads at once. Both ways end in
        // loadTracking and then the picking screen.
        showLoading(true);
        ArrayList<String> modulesToSync = AppMgr.getSyncModulesTracking(
                true,
                900000L
        );
        if (!modulesToSync.isEmpty()) {
            startReSync(modulesToSync, (requestKey, result) -> {
                loadTracking(pallet, indexItem);
                showLoading(false);
            });
        } else {
            loadTracking(pallet, indexItem);
            showLoading(false);
        }
    }

    private void startReSync(ArrayList<String> modulesToSync, FragmentResultListener listener) {
        // The resync fragment is added over frameLayoutMain. The listener is registered with this
        // fragment as owner under RE_SYNC_DATA_RESULT, the key that callers wait on.
        FragmentManager fragmentManager = getParentFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        ResyncFragment reSyncFragment = new ResyncFragment();
        reSyncFragment.setSyncModules(modulesToSync);
        fragmentTransaction.setCustomAnimations(R.anim.slide_in_up, R.anim.slide_out_down);
        fragmentTransaction.add(binding.frameLayoutMain.getId(), reSyncFragment, "RE_SYNC_DATA");
        fragmentTransaction.setReorderingAllowed(true);
        fragmentTransaction.commit();

        fragmentManager.setFragmentResultListener("RE_SYNC_DATA_RESULT", this, listener);
    }

    private void loadPickTicket() {
        // Rebuilds the box list and the highest numeric box from the items, so both start empty
        // and at 0 on every load.
        pickTicketSelected.boxes = new ArrayList<>();
        pickTicketSelected.topNumberBox = 0;
        // Iterates a copy because the restore merge at the end of the body may append to
        // allPickItems. Items appended that way are not visited by this loop.
        for (Struct_Item item : new ArrayList<>(allPickItems)) {
            // At status 5 the picker's quantities are kept in the ByPicker fields. The live
            // quantities are zeroed when the view model sets all quantities to zero without
            // forcing no-skip, except for random-weight items. The same rule runs for each order
            // line below.
            if (pickTicketSelected.WMSPickStatusId == 5) {
                item.qtyPickedByPicker = item.qtyPicked;
                if (sharedViewModel.getWmsSetAllQtyZero() && !sharedViewModel.getWmsPickForceNoSkip() && !item.isRandomWeight) {
                    item.qtyPicked = 0.0;
                }
            }
            item.isPicking = false;
            for (Struct_Order order : item.detail) {
                if (order.IsPicking) {
                    item.isPicking = true;
                }
                if (pickTicketSelected.WMSPickStatusId == 5) {
                    order.quantityPickedByPicker = order.quantityPicked;
                    if (sharedViewModel.getWmsSetAllQtyZero() && !sharedViewModel.getWmsPickForceNoSkip() && !item.isRandomWeight) {
                        order.quantityPicked = 0.00;
                    }
                }
                // baseItemUMId ends up as the unit of the item's last order line. It then selects
                // umOfQtyRequired from umList.
                item.baseItemUMId = order.cItemUMId;
            }
            // keeps the picking state prior to the review
            if (pickTicketSelected.WMSPickStatusId == 5) {
                item.isPickingBK = item.isPicking;
                item.isPicking = false;
            }

            for (Struct_UM um : item.umList) {
                if (um.cItemUMId == item.baseItemUMId) {
                    item.umOfQtyRequired = um;
                    break;
                }
            }
            // Pick & pack only: each distinct pickLocation becomes a box. With sequence boxes on,
            // the largest numeric one is topNumberBox. Example: "3", "7", "A", "3" give boxes [3,
            // 7, A] and topNumberBox 7, with "A" only logged.
            if (!isPickTicket && item.pickLocation != null && !item.pickLocation.isEmpty()) {
                if (!pickTicketSelected.boxes.contains(item.pickLocation)) {
                    pickTicketSelected.boxes.add(item.pickLocation);
                }
                if (sharedViewModel.getWmsEnableSequenceBox()) {
                    try {
                        int pickLoc = Integer.parseInt(item.pickLocation);
                        if (pickLoc > pickTicketSelected.topNumberBox) {
                            pickTicketSelected.topNumberBox = pickLoc;
                        }
                    } catch (Exception e) {
                        Log.d(TAG, "loadPickTicket: " + e.getMessage());
                    }
                }
            }

            // revisión de estado temporal para guardado y regreso
            if (pickTicketRetrievedId > 0) {
                ArrayList<Struct_Item> itemsPending = AppMgr.MainDBHelper.getPickTicketItemsInProgress(pickTicketRetrievedId);
                for (Struct_Item itemPending : itemsPending) {
                    boolean isItemExists = false;
                    for (Struct_Item itemOriginal : allPickItems) {
                        if (itemPending.itemId == itemOriginal.itemId) {
                            itemOriginal.qtyPicked = itemPending.qtyPicked;
                            itemOriginal.isPicking = itemPending.isPicking;
                            itemOriginal.itemNote = itemPending.itemNote;

                            itemOriginal.cItemUMId = itemPending.cItemUMId;
                            itemOriginal.unitTypeCode = itemPending.unitTypeCode;
                            itemOriginal.unitTypeFormat = itemPending.unitTypeFormat;

                            itemOriginal.locationId = itemPending.locationId;
                            itemOriginal.locationCode = itemPending.locationCode;
                            itemOriginal.locationName = itemPending.locationName;
                            itemOriginal.pickLocation = itemPending.pickLocation;
                            itemOriginal.miscText1 = itemPending.miscText1;

                            itemOriginal.totalWeight = itemPending.totalWeight;

                            itemOriginal.detail = itemPending.detail;
                            itemOriginal.detailRandomWeight = itemPending.detailRandomWeight;
                            itemOriginal.itemLinesTracking = itemPending.itemLinesTracking;
                            itemOriginal.customFieldGroup1 = itemPending.customFieldGroup1;
                            isItemExists = true;
                            break;
                        }
                    }
                    if (!isItemExists) {
                        allPickItems.add(itemPending);
                    }
                }
            }
        }
    }

    /**
     * For each item, unless the AppMgr flag here is set, tracking lines are matched against
     * pickable inventory from the local database and marked active, zeroed or sold out. The last
     * step always navigates to the picking screen.
     */
    private void loadTracking(String pallet, int indexItem) {
        for (Struct_Item item : allPickItems) {
            if (!AppMgr.isFuturoFood) {
                String tagTrackingValuesPickTicket = "";
                // Only order type 4 passes the item's own tracking values as a filter for the
                // inventory query.
                if (pickTicketSelected.cOrderTypeId == 4) {
                    tagTrackingValuesPickTicket = ExtensionsKt.toStringTracking(item.itemLinesTracking);
                }
                if (item.tagTrackingTypes == null || item.tagTrackingTypes.isEmpty()) {
                    item.tagTrackingTypes = AppMgr.MainDBHelper.getTagsTrackingTypeByItemId(item.itemId);
                }
                if (item.cTagTracking == null || item.cTagTracking.isEmpty()) {
                    item.cTagTracking = AppMgr.MainDBHelper.getTrackingPickableByItem(
                            item,
                            pickTicketSelected.cWarehouseId,
                            sharedViewModel.getRestrictDefaultLocation(),
                            tagTrackingValuesPickTicket);
                    // With no pickable inventory, the item starts empty tracking and is treated as
                    // lot-tracked.
                    if (item.cTagTracking.isEmpty()) {
                        item.initializeTracking();
                        item.hasLot = true;
                    }
                }
                item.itemLinesTrackingSoldOut = new ArrayList<>();
                for (Struct_TagTracking temporal : item.itemLinesTracking) {
                    boolean isTemporalInvalid = true,
                            inventoryReadyForPicking = false,
                            canCompleteQtyPickRequired = false,
                            hasStock = false,
                            isStored = false;
                    if (!temporal.isNewTracking) {
                        // recuperado desde el inventario disponible
                        // revisa si está en la bd
                        for (Struct_TagTracking stored : item.cTagTracking) {
                            // cargamos la información del inventario en el item tracking
                            if (temporal.cTagTrackingId == stored.cTagTrackingId && temporal.cWarehouseLocationId == stored.cWarehouseLocationId) {
                                temporal.cTagTrackingXrefId = stored.cTagTrackingXrefId;
                                temporal.trackingValues = stored.trackingValues;
                                temporal.quantity = stored.quantity;
                                temporal.cWarehouseLocation = stored.cWarehouseLocation;
                                temporal.cWarehouseId = stored.cWarehouseId;
                                temporal.unitType = stored.unitType;
                                temporal.unitTypeCode = stored.unitTypeCode;
                                temporal.um = stored.um;
                                temporal.isNewTracking = stored.isNewTracking;

                                // volvemos a evaluar
                                canCompleteQtyPickRequired = sharedViewModel.getAllowSellCasesUnits() &&
                                        ((item.packSize > 1 && temporal.um.ratio == 1) || (temporal.um.ratio > 1));
                                inventoryReadyForPicking = sharedViewModel.getIgnoreStock() ||
                                        (!sharedViewModel.getCheckInventoryFulFill() && temporal.cTagTrackingId == -1);
                                isTemporalInvalid = temporal.quantityPicked > temporal.quantity &&
                                        (!canCompleteQtyPickRequired || (Math.abs(temporal.quantityPicked - temporal.quantity) > 0.05));
                                hasStock = temporal.quantity > 0;
                                isStored = true;
                                break;
                            }
                        }
                    } else {
                        // nuevo tracking
                        inventoryReadyForPicking = false;
                        isTemporalInvalid = true;
                        hasStock = false;
                    }
                    // sin coincidencia en el inventario: se completan ubicación y unidad de medida
                    if (!isStored) {
                        // For lines with no stored match, the location name comes from the
                        // database. The unit comes from umList by cItemUMId, or from the item's
                        // default when the id is 0.
                        temporal.cWarehouseLocation = AppMgr.MainDBHelper.getLocationWarehouseById(temporal.cWarehouseLocationId);
                        if (temporal.cItemUMId != 0) {
                            for (Struct_UM um : item.umList) {
                                if (temporal.cItemUMId == um.cItemUMId) {
                                    temporal.um = new Struct_UM();
                                    temporal.um.ratio = um.ratio;
                                    temporal.um.code = um.code;
                                    temporal.um.unitType = um.unitType;
                                    temporal.um.cItemUMId = um.cItemUMId;
                                    temporal.um.setNumberUnits(item.packSize);
                                    break;
                                }
                            }
                        } else {
                            temporal.um = item.initDefaultUM();
                        }
                    }

                    // Skipped at status 4 and for order type 4. Elsewhere a line is active when
                    // ready or in stock. An invalid, unready line has its picked quantity zeroed.
                    // Inactive or invalid lines also go to the sold-out list.
                    if (pickTicketSelected.WMSPickStatusId != 4 && pickTicketSelected.cOrderTypeId != 4) {
                        temporal.active = inventoryReadyForPicking || hasStock;

                        temporal.active = inventoryReadyForPicking || hasStock;
                        temporal.quantityPicked = !inventoryReadyForPicking && isTemporalInvalid
                                ? 0.0
                                : temporal.quantityPicked;
                        if (!temporal.active || isTemporalInvalid) {
                            item.itemLinesTrackingSoldOut.add(temporal);
                        }
                    }
                }
                // Item and order totals are recalculated from the adjusted lines before
                // weight-based quantities are recomputed.
                item.recalculateQtyPicked();
                item.recalculateDetailQtyPicked(false);
                sharedViewModel.recalculateQtyByWeight(item);
                // A multi-bin or lot item left without active lines gets a copy of its first
                // inventory record as a new line, so picking has somewhere to start.
                if ((item.hasMultiBIN || item.hasLot) && item.getItemsTrackingActive().isEmpty() && !item.cTagTracking.isEmpty()) {
                    Struct_TagTracking copy = item.cTagTracking.get(0);
                    Struct_TagTracking temporal = new Struct_TagTracking();
                    ExtensionsKt.getCopyItemTracking(copy, temporal);
                    item.itemLinesTracking.add(temporal);
                }
            }
        }
        startPickTicketFragment(pallet, indexItem);
    }

    /**
     * Runs only when both parsers are done. Items are prepared first, then the screen is shown
     * with the selected ticket.
     */
    private void finishRequest() {
        loadPickTicket();
        showDetailPickTicket(
                pickTicketSelected,
                indexPickTicket
        );
    }

    public void getItemsPickTicket(String cContactId, String cItemStorageId, String pickIds) {
        // Increments the join counter and shows loading before sending. A non-200 reply hides
        // loading without decrementing.
        qtyPendingRequest++;
        showLoading(true);
        JSONObject object = new JSONObject();
        String[] keys = {
                "cContacId",
                "cItemStorageId",
                "PickTicketIds"
        };
        String[] values = {
                cContactId,
                cItemStorageId,
                pickIds
        };
        // The source depends on the AppMgr flag. The tracking variant's reply carries the
        // Itemproperties that the parser reads.
        String source = AppMgr.isFuturoFood ? "app_wms_get_pick_ticket_items" : "app_wms_get_tracking_pickticket_items";
        try {
            JSONArray element = new JSONArray();
            for (int i = 0; i < keys.length; i++) {
                JSONObject temporal = new JSONObject();
                temporal.put("parameterName", keys[i]);
                temporal.put("parameterValue", values[i]);
                element.put(temporal);
            }
            object.put("token", AppMgr.token);
            object.put("source", source);
            object.put("element", element);

        } catch (Exception e) {
            Log.d(TAG, "getItemsPickTicket: " + e.getMessage());
        }
        System.out.println("JSON-ITEMS: " + object.optJSONArray("element"));

        AppMgr.performCommonPostWithCallbackRequest((response, statusCode, error, message) -> {
            System.out.println("RESPONSE PICK TICKET ITEMS");
            if (statusCode == 200) {
                processResponsePickTicketItems(response);
            } else {
                showLoading(false);
                AppMgr.showMessageError(statusCode, error, requireContext());
            }
        }, object);
    }

    @Override
    public void onDestroy() {
        // Scanner readers are released here, as they are when the picking screen opens.
        if (AppMgr.CommAppMgr().CurrentScanner == Common.zebraScanner) {
            closeScan();
        }
        super.onDestroy();
    }

    // region PROCESAR RESPUESTA LISTA DE ITEMS DE UN PICK TICKET
    private void processResponsePickTicketItems(String response) {
        ArrayList<Struct_Item> allItemsResponse = new ArrayList<>();
        try {
            JSONArray allItemsResponseJson = new JSONArray(response);
            responseDetail = response;
            if (allItemsResponseJson.length() > 0) {
                Gson gson = new GsonBuilder().create();
                // quantities
                totalItemsPicked = 0.0;
                totalLinesPicked = 0.0;

                for (int i = 0; i < allItemsResponseJson.length(); i++) {
                    String itemJson = allItemsResponseJson.getString(i);
                    JSONObject object = allItemsResponseJson.getJSONObject(i);

                    Struct_Item item = gson.fromJson(itemJson, Struct_Item.class);
                    // quantities
                    totalItemsPicked += item.qtyPicked;
                    totalLinesPicked += item.qtyPicked > 0 ? 1 : 0;
                    if (object.has("isRandomW") && !object.isNull("isRandomW")) {
                        item.isRandomWeight = object.getBoolean("isRandomW");
                    }
                    if (object.has("UPCCodeAlternative")) {
                        String upcCodeAlternatives = object.getString("UPCCodeAlternative");
                        // Alternative UPC codes are lowercased and split on commas.
                        item.upcCodes = new ArrayList<>(Arrays.asList(upcCodeAlternatives.toLowerCase().split(",")));
                    }

                    // cargar la lista de unidades de medida
                    if (item.umList == null || item.umList.isEmpty()) {
                        item.umList = AppMgr.MainDBHelper.getUmListByItem(item);
                    }
                    if (item.unitTypeFormat == null) {
                        item.unitTypeFormat = "NA";
                    }

                    Struct_Order[] allOrders = gson.fromJson(object.getString("Detail"), Struct_Order[].class);
                    // cargar el detalle de pedidos
                    if (allOrders != null) {
                        item.detail = new ArrayList<>(Arrays.asList(allOrders));
                    }
                    // Random weight, tracking and custom field blocks each have their own try, so
                    // one bad field is only logged and does not drop the item.
                    try {
                        // cargar el detalle de los del item por peso alatorio
                        if (object.has("WeightItem")) {
                            Struct_DetailRandomWeight[] allDetailRandomWeight = gson.fromJson(
                                    object.getString("WeightItem"),
                                    Struct_DetailRandomWeight[].class
                            );
                            if (allDetailRandomWeight != null) {
                                item.detailRandomWeight = new ArrayList<>(Arrays.asList(allDetailRandomWeight));
                            }
                        }
                    } catch (Exception e) {
                        System.out.println("Error converting data of random weight");
                        Log.d(TAG, "processResponsePickTicketItems: " + e.getMessage());
                    }

                    if (!AppMgr.isFuturoFood) {
                        try {
                            // itemLinesTracking
                            if (object.has("Itemproperties")) {
                                Struct_TagTracking[] allItemsTracking = gson.fromJson(object.getString("Itemproperties"), Struct_TagTracking[].class);
                                if (allItemsTracking != null) {
                                    item.itemLinesTracking = new ArrayList<>(Arrays.asList(allItemsTracking));
                                }
                            }
                            sharedViewModel.recalculateQtyByWeight(item);
                        } catch (Exception e) {
                            System.out.println("Error converting data of Item Properties - Tracking");
                            Log.d(TAG, "processResponsePickTicketItems: " + e.getMessage());
                        }
                    }
                    try {
                        // customFieldGroup1
                        if (object.has("CustomFieldGroup1")) {
                            Struct_CustomFieldGroup[] allItemsCustomFieldGroup = gson.fromJson(object.getString("CustomFieldGroup1"), Struct_CustomFieldGroup[].class);
                            if (allItemsCustomFieldGroup != null) {
                                item.customFieldGroup1 = new ArrayList<>(Arrays.asList(allItemsCustomFieldGroup));
                            }
                        }
                    } catch (Exception e) {
                        System.out.println("Error converting data of CustomFieldGroup1");
                        Log.d(TAG, "processResponsePickTicketItems: " + e.getMessage());
                    }

                    // quantity free on order details
                    item.qtyFree = 0;
                    for (Struct_Order order : item.detail) {
                        if (order.isFree) {
                            item.qtyFree += order.quantity;
                        }
                    }
                    allItemsResponse.add(item);
                }
            }
            allPickItems = allItemsResponse;
        } catch (JSONException e) {
            Log.d(TAG, "processResponsePickTicketItems: " + e.getMessage());
        }
        if (--qtyPendingRequest == 0) {
            finishRequest();
        }
    }

    // region SCANNERS CODE
    private void setConfigurationScanner() {
        // Any configured scanner turns scanning on. The 2D and broadcast readers are created and
        // opened only for the scanner type Common.zebraScanner.
        if (AppMgr.CommAppMgr().CurrentScanner > 0) {
            isScanActive = true;
            if (AppMgr.CommAppMgr().CurrentScanner == Common.zebraScanner) {
                barcode2D = new Barcode2D();
                barcodeBroadcast = new BarcodeBroadcast();
                openScan();
            }
        }
    }

    @Override
    public void getBarcode(String barcode) {
        actionReadBarcode(barcode);
    }

    @Override
    public void getBarcodeBroadcast(String barcode) {
        actionReadBarcode(barcode);
    }

    public void actionReadBarcode(String barcode) {
        // Empty codes get PlaySoundS with false. A non-empty code is used only while the pallet
        // field has focus, where it replaces the text and plays PlaySoundS with true.
        if (isScanActive && barcode != null) {
            if (barcode.isEmpty()) {
                AppMgr.CommAppMgr().PlaySoundS(false, requireContext());
            } else {
                if (isEditingPallet) {
                    temporaryPalletEdt.setText(barcode);
                    AppMgr.CommAppMgr().PlaySoundS(true, requireContext());
                }

            }
        }
    }

    public void openScan() {
        // Either reader may be null when the scanner type differs, so each is checked before use.
        if (barcode2D != null) {
            barcode2D.open(requireContext(), this);
        }
        if (barcodeBroadcast != null) {
            barcodeBroadcast.registerReceiverZebraScanner(requireContext(), this);
        }
    }

    public void closeScan() {
        // Stops any running scan before closing the 2D reader, and unregisters the broadcast
        // receiver.
        if (barcode2D != null) {
            barcode2D.stopScan(requireContext());
            barcode2D.close(requireContext());
        }
        if (barcodeBroadcast != null) {
            barcodeBroadcast.unregisterReceiverZebraScanner(requireContext());
        }
    }
}
