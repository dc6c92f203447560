/*
 * Runs the picking screen for one pick ticket. It lists the ticket's items in a RecyclerView and
 * opens a full-screen detail panel for the selected item. The picker changes picked quantities
 * with buttons, a keypad child fragment, barcode scans, per-bin or per-lot tracking lines, and
 * random-weight entries. setPermissions and setConfigurations read flags from the local database
 * in onCreate, before onCreateView renders anything, and the view is wired only when the caller
 * has already set pickTicketSelected. Child fragments report back through fragment result
 * listeners that update the shared pickItemSelected and itemTrackingSelected and then re-render.
 * Choosing a status posts one JSON payload for all items, uploads pending photos one at a time,
 * and then removes the fragment and notifies pickTicketDetailFragment.
 */
package com.nortevik.wms.fragments;

import android.app.Dialog;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.google.android.material.button.MaterialButton;
import com.google.zxing.Result;
import com.nortevik.wms.MainLogic.AppMgr;
import com.nortevik.wms.MainLogic.Common;
import com.nortevik.wms.R;
import com.nortevik.wms.adapter.pickTicket.ItemPickTicketAdapter;
import com.nortevik.wms.adapter.pickTicket.OrderPickTicketAdapter;
import com.nortevik.wms.adapter.pickTicket.PickItemTrackingAdapter;
import com.nortevik.wms.databinding.FragmentPickTicketBinding;
import com.nortevik.wms.databinding.ModalNoteBinding;
import com.nortevik.wms.databinding.TrackingTagRowBinding;
import com.nortevik.wms.fragments.utils.AddItemFragment;
import com.nortevik.wms.fragments.utils.CameraScannerFragment;
import com.nortevik.wms.fragments.utils.KeypadFragment;
import com.nortevik.wms.fragments.utils.LocationFragment;
import com.nortevik.wms.fragments.utils.SelectTrackingFragment;
import com.nortevik.wms.fragments.utils.TakePhotoFragment;
import com.nortevik.wms.model.Struct_Config;
import com.nortevik.wms.model.Struct_DetailRandomWeight;
import com.nortevik.wms.model.Struct_UM;
import com.nortevik.wms.model.Traking.Struct_TagTracking_Type;
import com.nortevik.wms.model.Traking.Struct_Tag_Tracking;
import com.nortevik.wms.model.pickTicket.Struct_CustomFieldGroup;
import com.nortevik.wms.model.pickTicket.Struct_FileTemp;
import com.nortevik.wms.model.pickTicket.Struct_PickItem;
import com.nortevik.wms.model.pickTicket.Struct_PickOrder;
import com.nortevik.wms.model.pickTicket.Struct_PickTicket;
import com.nortevik.wms.service.barcode2ds.Barcode2D;
import com.nortevik.wms.service.barcode2ds.IBarcodeResult;
import com.nortevik.wms.service.barcodeBroadcast.BarcodeBroadcast;
import com.nortevik.wms.service.barcodeBroadcast.BarcodeResult;
import com.nortevik.wms.utils.ImageConvert;
import com.nortevik.wms.utils.SlideAnimationUtils;

import java.io.File;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Locale;
import java.util.Objects;

import me.dm7.barcodescanner.zxing.ZXingScannerView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Camera results arrive through handleResult, Bluetooth results through getBarcode, and broadcast
 * results through getBarcodeBroadcast. All three reach searchUPC, which matches the code against
 * the adapter's items.
 */
public class PickTicketFragment extends Fragment implements IBarcodeResult, BarcodeResult, ZXingScannerView.ResultHandler {
    Context context;
    public FragmentPickTicketBinding binding;
    /**
     * Must be assigned before the fragment's view is created. When it is null, onCreateView
     * returns the inflated layout with no items and no listeners attached.
     */
    public Struct_PickTicket pickTicketSelected;
    /**
     * The item currently shown in the detail panel. showDetailItem and searchUPC set it, and most
     * click listeners read it when the click happens rather than capturing it, so they always act
     * on whatever item is displayed at that moment.
     */
    public Struct_PickItem pickItemSelected;
    /**
     * The tracking line that the item form or the single-line detail view is editing. The keypad
     * result in showKeypadItem and the selection result in showTracking both write to this field,
     * so it has to point at the line on screen before either is opened.
     */
    public Struct_Tag_Tracking itemTrackingSelected;
    /**
     * The same list is handed to ItemPickTicketAdapter, so adding to it (as showAddItems does) and
     * then calling renderPickItems is how new items reach the screen. renderPickItems also sorts
     * it in place when the ticket status is 5.
     */
    public ArrayList<Struct_PickItem> allPickItems = new ArrayList<>();
    public ArrayList<Struct_PickItem> allPickItemsBK = new ArrayList<>();
    /**
     * When this lies inside the list after rendering, and force-no-skip is not blocking,
     * showDetailItemPreSelected opens that item's detail at once. The default of -1 opens nothing.
     */
    public int indexItem = -1;
    public ItemPickTicketAdapter productPickTicketAdapter;
    public OrderPickTicketAdapter orderPickTicketAdapter;
    public PickItemTrackingAdapter pickItemTrackingAdapter;
    private LinearLayoutManager linearLayoutManager;
    private boolean scanMiscActive = false;
    /**
     * currentCountImg and totalImages drive the "Sync image n of m" progress text during photo
     * upload, and both are reset to 0 once the queue is empty.
     */
    private int currentCountImg = 0;
    private int totalImages;
    /**
     * Read from configuration as an integer. It builds the database name sent with each image
     * upload and also decides whether the cases-and-units keypad is allowed.
     */
    private int tenantId = 0;
    /**
     * The app's private files directory. Photos are read from here for upload and deleted from
     * here when discarded.
     */
    private String PhotosDir = "";
    /**
     * The upload queue. sendImagesForPickTicket always sends the head element and removes it
     * before recursing, whether that upload succeeded or failed.
     */
    ArrayList<Struct_FileTemp> imagesPendingForSync = new ArrayList<>();
    int paddingOptions;
    /**
     * Whether scanning is on. It changes how the search box behaves, and setRulesOfLayout uses it
     * to decide where the detail panels attach. setScanActive(false) leaves this field untouched,
     * which lets child-fragment listeners restore the earlier state with
     * setScanActive(isScanActive).
     */
    public boolean isScanActive = false;
    public boolean isSearchScan = false;
    /**
     * Receives updateStatus, openScan, refreshPickTickets or actionPaginate calls when this screen
     * closes. It may be null, in which case closing only removes this fragment.
     */
    public PickTicketDetailFragment pickTicketDetailFragment;
    int colorRed, colorWhite, colorBlue, colorLightGrey, colorLightGrey40, colorBlueLight, colorGreen, colorYellow, colorBlueDark;
    Drawable drawableIconError;
    private Typeface faceSemiBold;
    Dialog dialog;
    /**
     * Set in onCreateView when the ticket status is 4. It hides or disables the editing controls
     * and keeps scanners from being configured.
     */
    public boolean pickTicketIsFinished = false;
    /**
     * Computed by setPermissions. Non-supervisors lose the Finished status option.
     */
    public boolean isSupervisor = false;
    /**
     * Each WMS flag below keeps its initial value when setConfigurations finds no config row for
     * it. WMSEnablePickWithWeight also comes from a permission and is forced to false whenever
     * WMSPickForceNoSkip is on.
     */
    public boolean WMSAllowPickExtraQty = false;
    public boolean WMSUPCAutoIncrement = false;
    public boolean WMSPickEnableAddQtyButtons = true;
    public boolean WMSConfirmPrevPickedQty = false;
    public boolean WMSPickForceNoSkip = false;
    public boolean WMSPickForceNoSkipAllowEdit = false;
    public boolean WMSPickForceNoSkipAllowAnyQty = false;
    public boolean WMSEnablePickWithWeight = false;
    public boolean WMSConfirmBoxesPicked = true;
    public boolean WMSEnableKeyPadCasesAndUnits = true;
    /**
     * Recomputed by selectStatusSync. It is true only when every item is marked picking and its
     * picked quantity equals its ordered quantity; it chooses the dialog's wording and style.
     */
    public boolean pickedCorrectly;
    /**
     * In force-no-skip mode this is false while some item is not yet picking. While false, list
     * scrolling, text filtering and the next/prev arrows are blocked. It starts true, so the mode
     * has no effect when the setting is off.
     */
    public boolean forceNoSkipDone = true;

    /**
     * barcode2D and barcodeBroadcast are created only for the Common.zebraScanner mode in
     * setConfigurationScanner. The fragment fields below are reused across openings where their
     * methods check for null.
     */
    Barcode2D barcode2D;
    BarcodeBroadcast barcodeBroadcast;
    CameraScannerFragment cameraScannerFragment;
    AddItemFragment addItemFragment;
    KeypadFragment keypadFragment;
    LocationFragment locationFragment;

    /**
     * Pixel margins taken from getPixels for 8 and 4, used around each random-weight row built in
     * showDetailRW.
     */
    int marginHorizontalWeights, marginVerticalWeights;
    String cContactId;

    /**
     * Caches colors, the error icon, the semibold font and sizes once per instance. It also runs
     * setPermissions and setConfigurations here, so every flag is settled before onCreateView
     * renders the list.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = getContext();
        colorRed = getResources().getColor(R.color.mainLightRedNortevik);
        colorWhite = getResources().getColor(R.color.white);
        colorBlue = getResources().getColor(R.color.mainBlueNortevik);
        colorLightGrey = getResources().getColor(R.color.mainLightGreyNortevik);
        colorLightGrey40 = getResources().getColor(R.color.mainLightGreyNortevik40);
        colorBlueLight = getResources().getColor(R.color.blueLight);
        colorGreen = getResources().getColor(R.color.mainGreenDarkNortevik);
        colorYellow = getResources().getColor(R.color.colorWarning);
        colorBlueDark = getResources().getColor(R.color.blueDark);

        marginHorizontalWeights = AppMgr.CommAppMgr().getPixels(8, requireActivity());
        marginVerticalWeights = AppMgr.CommAppMgr().getPixels(4, requireActivity());
        paddingOptions = AppMgr.CommAppMgr().getPixels(8, requireActivity());
        drawableIconError = ResourcesCompat.getDrawable(getResources(), R.drawable.icon_error_mini, null);
        if (drawableIconError != null) {
            // setError draws a drawable only if it has bounds, so the intrinsic size is applied
            // once here for every field marked Required.
            drawableIconError.setBounds(0, 0, drawableIconError.getIntrinsicWidth(), drawableIconError.getIntrinsicHeight());
        }
        // Resources.getFont exists only from API 26, so older devices load the font through
        // ResourcesCompat.
        faceSemiBold = android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O ?
                getResources().getFont(R.font.montserrat_semibold) : ResourcesCompat.getFont(requireContext(), R.font.montserrat_semibold);
        if (AppMgr.isPhone) {
            requireActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        PhotosDir = requireActivity().getFilesDir().getPath();

        // The override reads forceNoSkipDone on every call. Setting that field later locks or
        // unlocks vertical scrolling without recreating the manager.
        linearLayoutManager = new LinearLayoutManager(context) {
            @Override
            public boolean canScrollVertically() {
                //if canScrollVertically return false you block scroll
                return forceNoSkipDone;
            }
        };

        // Permissions go first because setConfigurations does not need them, while onCreateView
        // reads isSupervisor right away.
        setPermissions();
        setConfigurations();
    }

    /**
     * Builds the screen only when pickTicketSelected is set. The list is rendered first because
     * several listeners below dereference productPickTicketAdapter, and the pictures and scanner
     * setup follow.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentPickTicketBinding.inflate(inflater, container, false);

        if (pickTicketSelected != null) {

            binding.tvTransactionId.setText(String.format(Locale.getDefault(), "# %d", pickTicketSelected.WMSPickId));
            binding.statusPickTicket.setBackground(AppMgr.getDrawableStatus(pickTicketSelected.WMSPickStatusId, getResources()));
            // Status 4 is treated as finished: the sync options are hidden, and the quantity text
            // later shows the "Qty Picked" summary in bold.
            pickTicketIsFinished = pickTicketSelected.WMSPickStatusId == 4;
            if (pickTicketIsFinished) {
                binding.layoutOptionsSync.setVisibility(View.GONE);
                binding.qtyPicked.setTypeface(faceSemiBold);
                binding.qtyPicked.setTextSize(13f);
            }

            if (!isSupervisor) {
                binding.optionFinished.setVisibility(View.GONE);
                // With Finished hidden, a weight sum of 2 lets the two remaining options fill the
                // row.
                binding.layoutOptionsSync.setWeightSum(2f);
            }

            // Creates the adapter, applies force-no-skip positioning and may open the preselected
            // item, all before the listeners below exist.
            renderPickItems();
            pickTicketSelected.pictures = getPicturesPickTicket();
            setConfigurationScanner();

            binding.lessBtn.setEnabled(WMSPickEnableAddQtyButtons);
            binding.addBtn.setEnabled(WMSPickEnableAddQtyButtons);
            // Plus and minus are enabled per setting but hidden entirely on finished tickets.
            binding.addBtn.setVisibility(pickTicketIsFinished ? View.GONE : View.VISIBLE);
            binding.lessBtn.setVisibility(pickTicketIsFinished ? View.GONE : View.VISIBLE);


            // Back has two roles. With the detail panel open, it closes the panel (and the
            // random-weight panel), but only after the item's required custom fields pass.
            // Otherwise it leaves the screen, asking first when there are items and the ticket is
            // not finished.
            binding.imgBackPick.setOnClickListener(view -> {
                System.out.println("VALIDATE TO PREV");
                // Clears any text filter unless force-no-skip still holds the list at the pending
                // item.
                if (!WMSPickForceNoSkip || forceNoSkipDone) {
                    productPickTicketAdapter.getFilter().filter("");
                }

                if (binding.layoutInfoFullScreen.getVisibility() == View.VISIBLE) {

                    // hacer validacion si tiene customFieldGroup1
                    if (!validCustomFieldGroup1Data(pickItemSelected)) {
                        return;
                    }

                    // Disabled for 500 ms so a second tap during the slide animation is ignored.
                    binding.imgBackPick.setEnabled(false);
                    new Handler().postDelayed(() -> binding.imgBackPick.setEnabled(true), 500);

                    SlideAnimationUtils.slideOutBottom(getContext(), binding.layoutInfoFullScreen);
                    binding.layoutInfoFullScreen.setVisibility(View.GONE);
                    if (binding.layoutDetailRandomWeigh.getVisibility() == View.VISIBLE) {
                        // Closed through its own button so that button's debounce and slide-out
                        // run as well.
                        binding.closeLayoutDetailRW.performClick();
                    }
                    hideKeBoard();
                } else {
                    if (allPickItems.size() > 0 && !pickTicketIsFinished) {
                        showMessageBack();
                    } else {
                        actionBack(0);
                    }
                }
            });

            // AL ESCRIBIR SE ACUTALIZA LA INFORMACION
            binding.search.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
                // With scanning on, a Bluetooth HID scanner types the code into this box and
                // submits it, so the submitted text is treated as a barcode and the box is
                // cleared. Submissions under other scanner modes are only cleared. With scanning
                // off, the text filters the list.
                @Override
                public boolean onQueryTextSubmit(String query) {
                    if (productPickTicketAdapter != null) {
                        if (isScanActive) {
                            if (AppMgr.CommAppMgr().CurrentScanner == Common.bluetoothHID) {
                                searchUPC(query);
                            }
                            binding.search.setQuery("", false);
                        } else {
                            if (!WMSPickForceNoSkip || forceNoSkipDone) {
                                productPickTicketAdapter.getFilter().filter(query);
                            }
                        }
                    }
                    return false;
                }

                // filtra solo al escribir
                @Override
                public boolean onQueryTextChange(String newText) {
                    // Live filtering happens only while scanning is off, so characters typed by a
                    // keyboard-emulating scanner do not filter the list halfway through a code.
                    if (!isScanActive && (!WMSPickForceNoSkip || forceNoSkipDone) && productPickTicketAdapter != null) {
                        productPickTicketAdapter.getFilter().filter(newText);
                    }
                    return false;
                }
            });

            binding.tabItemInfo.setOnClickListener(view -> {
                binding.scrollInfoItem.setVisibility(View.VISIBLE);
                binding.recyclerOrderDetail.setVisibility(View.GONE);
                setButtonTab(binding.tabItemInfo, true);
                setButtonTab(binding.tabOrderInfo, false);
            });


            binding.tabOrderInfo.setOnClickListener(view -> {
                binding.scrollInfoItem.setVisibility(View.GONE);
                binding.recyclerOrderDetail.setVisibility(View.VISIBLE);
                setButtonTab(binding.tabItemInfo, false);
                setButtonTab(binding.tabOrderInfo, true);
            });


            // On the last item, next closes the panel instead of moving. The custom-field check
            // runs first, so an item whose required fields are empty cannot be left this way.
            binding.nextItem.setOnClickListener(view -> {


                if (!validCustomFieldGroup1Data(pickItemSelected)) {
                    return;
                }

                if (productPickTicketAdapter.current == productPickTicketAdapter.getItemCount() - 1) {
                    binding.nextItem.setEnabled(false);
                    new Handler().postDelayed(() -> binding.nextItem.setEnabled(true), 500);
                    SlideAnimationUtils.slideOutBottom(getContext(), binding.layoutInfoFullScreen);
                    binding.layoutInfoFullScreen.setVisibility(View.GONE);
                } else {
                    actionPaginate(productPickTicketAdapter.current + 1);
                }
            });


            binding.previoItem.setOnClickListener(view -> {
                // From the first item this yields -1, which actionPaginate ignores because it is
                // out of range.
                int indexPrev = productPickTicketAdapter.current - 1;
                if (!validCustomFieldGroup1Data(pickItemSelected)) {
                    return;
                }

                actionPaginate(indexPrev);
            });

            // The numbers are the status ids passed on to sendPickTicket after the confirmation
            // dialog.
            binding.optionHold.setOnClickListener(view -> selectStatusSync(2, getString(R.string.statusHoldDialog)));
            binding.optionFinished.setOnClickListener(view -> selectStatusSync(4, getString(R.string.statusFinishedDialog)));
            binding.optionCommitted.setOnClickListener(view -> selectStatusSync(5, getString(R.string.statusCommittedDialog)));


            // All quantity controls go through setQuantity with a label of "add", "less" or
            // "keyboard", which chooses between tracking-line and item-level handling.
            binding.addBtn.setOnClickListener(view -> setQuantity(pickItemSelected, itemTrackingSelected, "add"));
            binding.lessBtn.setOnClickListener(view -> setQuantity(pickItemSelected, itemTrackingSelected, "less"));
            binding.qtyPicked.setOnClickListener(view -> setQuantity(pickItemSelected, itemTrackingSelected, "keyboard"));
            binding.layoutQtyCasesAndUnits.setOnClickListener(view -> setQuantity(pickItemSelected, itemTrackingSelected, "keyboard"));

            // Every keystroke is stored on the current item. showDetailItem's setText also fires
            // this watcher, which simply writes the same note back.
            binding.edtNote.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence text, int start, int before, int count) {
                    if (pickItemSelected != null) {
                        pickItemSelected.itemNote = text.toString();
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {
                }
            });

            binding.closeImageNameFull.setOnClickListener(view -> binding.viewImageNameFull.setVisibility(View.GONE));

            // Shows the full-size image only for names ending in jpg, jpeg or png that exist under
            // AppMgr.catalogPath. Any other case clears and hides the overlay.
            binding.imageItem.setOnClickListener(view -> {
                if (pickItemSelected != null) {
                    boolean validImage = false;

                    if (pickItemSelected.nameFile != null && !pickItemSelected.nameFile.isEmpty()) {
                        String imageName = pickItemSelected.nameFile;
                        if (imageName.toLowerCase().endsWith("jpg")
                                || imageName.toLowerCase().endsWith("jpeg")
                                || imageName.toLowerCase().endsWith("png")) {
                            File file = new File(AppMgr.catalogPath, imageName);
                            if (file.exists()) {
                                validImage = true;

                                Glide.with(this)
                                        .load(Uri.fromFile(file))
                                        .placeholder(ResourcesCompat.getDrawable(getResources(), R.drawable.no_pic_available, null))
                                        .into(binding.imageNameFull);
                            }
                        }
                    }
                    if (!validImage) {
                        binding.imageNameFull.setImageBitmap(null);
                        binding.viewImageNameFull.setVisibility(View.GONE);
                    } else {
                        binding.viewImageNameFull.setVisibility(View.VISIBLE);
                    }
                }
            });

            binding.camera.setOnClickListener(view -> showTakePhoto());

            // Both views are enabled only for random-weight items when weight picking is on.
            // Passing -1 shows weights for all orders.
            binding.tvQtyPicked.setOnClickListener(view -> {
                if (pickItemSelected != null) {
                    showDetailRW(pickItemSelected, -1);
                }
            });

            binding.tvQtyPickedLabel.setOnClickListener(view -> {
                if (pickItemSelected != null) {
                    showDetailRW(pickItemSelected, -1);
                }
            });

            binding.closeLayoutDetailRW.setOnClickListener(view -> {
                binding.closeLayoutDetailRW.setEnabled(false);
                new Handler().postDelayed(() -> binding.closeLayoutDetailRW.setEnabled(true), 500);
                SlideAnimationUtils.slideOutBottom(getContext(), binding.layoutDetailRandomWeigh);
                binding.layoutDetailRandomWeigh.setVisibility(View.GONE);
            });

            // Debounced for 500 ms; the adapter's skipItem decides what moving past the item
            // means.
            binding.confirmBtn.setOnClickListener(view -> {
                binding.confirmBtn.setEnabled(false);
                new Handler().postDelayed(() -> binding.confirmBtn.setEnabled(true), 500);
                productPickTicketAdapter.skipItem();
            });

            // Asks the grandparent scroll container to stop intercepting while a finger is down,
            // so the note box scrolls its own text inside the scrolling panel. The request is
            // released on ACTION_UP.
            binding.edtNote.setOnTouchListener((view, motionEvent) -> {
                view.getParent().getParent().requestDisallowInterceptTouchEvent(true);
                if ((motionEvent.getAction() & MotionEvent.ACTION_MASK) == MotionEvent.ACTION_UP) {
                    view.getParent().getParent().requestDisallowInterceptTouchEvent(false);
                }
                return false;
            });

            binding.indicatorBin.setOnClickListener(view -> {
                if (pickItemSelected != null) {
                    // These toggles only flip the check flags and redraw the indicator icons
                    // through updateFieldCheck.
                    pickItemSelected.checkLocation = !pickItemSelected.checkLocation;
                    updateFieldCheck(pickItemSelected);
                }
            });

            binding.indicatorLot.setOnClickListener(view -> {
                if (pickItemSelected != null) {
                    pickItemSelected.checkLot = !pickItemSelected.checkLot;
                    updateFieldCheck(pickItemSelected);
                }
            });


            // Starts a new tracking line marked isNew, seeded with the item's tag types and added
            // to the item before the form opens. Backing out of the form without saving removes it
            // again. Setting the tracking adapter's current to -1 makes showItemForm hide the next
            // and previous arrows.
            binding.ivAddItem.setOnClickListener(view -> {
                AppMgr.disableView(binding.ivAddItem);
                if (pickItemTrackingAdapter != null) {
                    pickItemTrackingAdapter.current = -1;
                }
                Struct_Tag_Tracking itemTracking = new Struct_Tag_Tracking();
                itemTracking.isNew = true;
                itemTracking.trackingValues.addAll(pickItemSelected.getTagTracking());
                pickItemSelected.itemLinesTracking.add(itemTracking);
                showItemForm(pickItemSelected, itemTracking);
            });

            // The add-items button appears only on tickets not in status 4, when
            // AppMgr.PickingAllowAddItems is set, and when the ticket detail has exactly one
            // entry.
            if (pickTicketSelected != null && pickTicketSelected.WMSPickStatusId != 4 && AppMgr.PickingAllowAddItems && pickTicketSelected.detail.size() == 1) {
                binding.imgAdd.setVisibility(View.VISIBLE);
                binding.imgAdd.setOnClickListener(view -> showAddItems());
            } else {
                binding.imgAdd.setVisibility(View.GONE);
            }

        }
        return binding.getRoot();
    }


    /**
     * Items with several bins or lots change the selected tracking line; "keyboard" opens the line
     * keypad, and the other labels step it by one. Plain items go to the adapter. While
     * force-no-skip is pending, "less" confirms 0 and "add" confirms the full ordered quantity.
     * Otherwise the adapter's previous-quantity confirmation runs, unless force-no-skip is on
     * without edit permission.
     */
    private void setQuantity(Struct_PickItem pickItem, Struct_Tag_Tracking itemTracking, String label) {
        if (pickItem.hasMultiBIN || pickItem.hasLot) {
            if (label.equals("keyboard")) {
                showKeypadItemTracking(itemTracking, pickItem);
            } else {
                setQuantityTracking(pickItem, itemTracking, label, 0);
            }
        } else {
            if (WMSPickForceNoSkip && !forceNoSkipDone) {
                if (label.equals("less")) {
                    productPickTicketAdapter.confirmQtyToPicked(pickItemSelected, 0);
                } else if (label.equals("add")) {
                    productPickTicketAdapter.confirmQtyToPicked(pickItem, pickItem.qty);
                } else if (label.equals("keyboard")) {
                }
            } else {
                if (!WMSPickForceNoSkip || WMSPickForceNoSkipAllowEdit) {
                    productPickTicketAdapter.confirmPrevQtyPicked(label, pickItem);
                }
            }
        }
    }

    /**
     * A cTagTrackingXrefId of 0 means no bin or lot is chosen yet, so only a warning appears.
     * Otherwise the item and all its orders are marked picking and the change is checked against
     * the line's stock quantity. The cap compares getQtyPickedTracking for this xref id, adjusted
     * by the change, with itemTracking.quantity.
     */
    public void setQuantityTracking(Struct_PickItem pickItem, Struct_Tag_Tracking itemTracking, String label, double qtyKeyboard) {
        if (itemTracking.cTagTrackingXrefId == 0) {
            hideDialog();
            dialog = AppMgr.renderNewDialogOk(context, context.getString(R.string.warning), getString(pickItem.hasLot ? R.string.lotNotSelected : R.string.BinNotSelected),
                    getString(pickItem.hasLot ? R.string.pleaseSelectALot : R.string.pleaseSelectABin), "WARNING");
            dialog.show();
        } else {
            pickItem.isPicking = true;
            if (pickItem.detail != null) {
                for (Struct_PickOrder pickOrder : pickItem.detail) {
                    pickOrder.IsPicking = true;
                }
            }

            double qtyPicked = pickItem.getQtyPickedTracking(itemTracking.cTagTrackingXrefId);
            if (pickItem.hasMultiBIN || pickItem.hasLot) {
                switch (label) {
                    case "less":
                        // Minus never goes below 0; at 0 a warning is shown instead.
                        if (itemTracking.quantityPicked > 0) {
                            itemTracking.quantityPicked -= 1;
                        } else {
                            hideDialog();
                            dialog = AppMgr.renderNewDialogOk(context,
                                    context.getString(R.string.warning),
                                    context.getString(R.string.wmsZero), "", "WARNING");
                            dialog.show();
                        }
                        break;

                    case "add":
                        qtyPicked += 1;
                        if (itemTracking.quantity >= qtyPicked) {
                            itemTracking.quantityPicked += 1;
                        } else {
                            hideDialog();
                            dialog = AppMgr.renderNewDialogOk(context,
                                    context.getString(R.string.warning),
                                    String.format(Locale.getDefault(),
                                            getString(pickItem.hasLot ? R.string.qtyPickedGreaterThan : R.string.qtyPickedGreaterThanBIN),
                                            pickItem.hasLot ? itemTracking.lotNumber : itemTracking.cWarehouseLocation,
                                            AppMgr.decimalFormat.format(itemTracking.quantity)), "", "WARNING");
                            dialog.show();
                        }
                        break;
                    case "keyboard":

                        // A keypad value replaces the line's amount, so only the difference is
                        // added to the running total. If getQtyPickedTracking gives 7 and the line
                        // holds 3, entering 9 gives 7 + 9 - 3 = 13. With a stock quantity of 10
                        // the dialog appears and nothing changes.
                        qtyPicked += qtyKeyboard - itemTracking.quantityPicked;

                        if (itemTracking.quantity >= qtyPicked) {
                            itemTracking.quantityPicked = qtyKeyboard;
                        } else {
                            hideDialog();
                            dialog = AppMgr.renderNewDialogOk(context,
                                    context.getString(R.string.warning),
                                    String.format(Locale.getDefault(),
                                            getString(pickItem.hasLot ? R.string.qtyPickedGreaterThan : R.string.qtyPickedGreaterThanBIN),
                                            pickItem.hasLot ? itemTracking.lotNumber : itemTracking.cWarehouseLocation,
                                            AppMgr.decimalFormat.format(itemTracking.quantity)), "", "WARNING");
                            dialog.show();
                        }

                        break;
                }

                // After any attempt, the item total is recomputed from its lines, the form labels
                // are refreshed if the form is open, and the detail panel is redrawn.
                recalculateTotalPickedQty(pickItem);

                if (binding.layoutItemForm.getVisibility() == View.VISIBLE) {
                    updateLabelItemForm(itemTracking);
                }
                refreshQtyPicketDetailItem();
            }
        }
    }

    /**
     * Opens or refreshes the form for one tracking line and makes it itemTrackingSelected. Every
     * listener is rebound on each call and captures this line, so buttons always act on the line
     * being shown. The unit list is displayed but its input is disabled.
     */
    public void showItemForm(Struct_PickItem pickItem, Struct_Tag_Tracking referenceItemTracking) {
        itemTrackingSelected = referenceItemTracking;
        updateLabelItemForm(referenceItemTracking);
        binding.titleForm.setText(pickItem.itemCode);

        ArrayAdapter<Struct_UM> adapter = new ArrayAdapter<>(requireContext(), R.layout.support_simple_spinner_dropdown_item, pickItem.umList);
        binding.unitTypeCodeItemForm.setAdapter(adapter);
        binding.unitTypeCodeItemForm.setText(referenceItemTracking.um.toString(), false);
        binding.textInputUnitTypeCodeItemForm.setEnabled(false);

        if (pickItemTrackingAdapter != null) {

            // The arrows exist only when the form was opened from the tracking list (current >=
            // 0). A new line from the add button has current -1, so both are hidden.
            binding.layoutNextItemForm.setVisibility(pickItemTrackingAdapter.current >= 0 ? View.VISIBLE : View.INVISIBLE);
            binding.layoutPrevItemForm.setVisibility(pickItemTrackingAdapter.current >= 0 ? View.VISIBLE : View.INVISIBLE);

            // An arrow is greyed at either end of the list, e.g. with 3 lines, next is grey on
            // index 2 and previous is grey on index 0.
            binding.layoutNextItemForm.setBackgroundTintList(ColorStateList.valueOf(pickItemTrackingAdapter.current == pickItemTrackingAdapter.getItemCount() - 1 ? colorLightGrey40 : colorBlue));
            binding.layoutPrevItemForm.setBackgroundTintList(ColorStateList.valueOf(pickItemTrackingAdapter.current <= 0 ? colorLightGrey40 : colorBlue));

        } else {
            binding.layoutNextItemForm.setVisibility(View.INVISIBLE);
            binding.layoutPrevItemForm.setVisibility(View.INVISIBLE);
        }


        renderTags(referenceItemTracking, false);

        binding.addBtnForm.setOnClickListener(view -> setQuantityTracking(pickItem, referenceItemTracking, "add", 0));
        binding.qtyValue.setOnClickListener(view -> showKeypadItemTracking(referenceItemTracking, pickItemSelected));

        binding.lessBtnForm.setOnClickListener(view -> setQuantityTracking(pickItem, referenceItemTracking, "less", 0));

        // Choosing a unit copies its id, code and object onto the line. recalculateTotalPickedQty
        // later reads um.ratio from it.
        binding.unitTypeCodeItemForm.setOnItemClickListener((adapterView, view, position, id) -> {
            Struct_UM item = pickItem.umList.get(position);
            referenceItemTracking.cItemUMId = item.cItemUMId;
            referenceItemTracking.cItemUM = item.code;
            referenceItemTracking.um = item;
        });

        binding.saveItemTracking.setOnClickListener(view -> {
            AppMgr.disableView(binding.saveItemTracking);
            saveItemTracking(referenceItemTracking, pickItem);
        });

        // For a new, unsaved line, back asks first, and its negative button deletes the line from
        // the item. For an existing line, back behaves like save and must pass checkValid to
        // close.
        binding.backItemForm.setOnClickListener(view -> {
            AppMgr.disableView(binding.backItemForm);
            if (referenceItemTracking.isNew) {
                showMessagePendingToSave(view1 -> {
                    pickItem.itemLinesTracking.remove(referenceItemTracking);
                    hideItemForm();
                    hideDialog();
                });
            } else {
                saveItemTracking(referenceItemTracking, pickItem);
            }
        });

        // Paging is allowed only when the current line is valid, so an incomplete line cannot be
        // left through the arrows.
        binding.nextItemItemForm.setOnClickListener(view -> {
            boolean isValid = checkValid(referenceItemTracking);
            if (isValid) {
                actionItemTrackingPaginate(true);
            }
        });
        binding.previoItemItemForm.setOnClickListener(view -> {
            boolean isValid = checkValid(referenceItemTracking);
            if (isValid) {
                actionItemTrackingPaginate(false);
            }
        });

        // The slide-in animation runs only when the form is hidden, so reopening it for another
        // line does not animate again.
        if (binding.layoutItemForm.getVisibility() == View.GONE) {
            showLayout(binding.layoutItemForm);
        }
    }

    /**
     * Edits the item note in a separate dialog. The watcher stores each change directly on the
     * item, so both save and close only dismiss. The cursor is placed after the existing text.
     */
    public void showNoteItem(Struct_PickItem pickItem) {
        final Dialog dialogNote = new Dialog(requireContext(), R.style.CustomDialog);

        Window window = Objects.requireNonNull(dialogNote.getWindow());
        window.setBackgroundDrawableResource(android.R.color.transparent);

        ModalNoteBinding bindingNote = ModalNoteBinding.inflate(getLayoutInflater(), null, false);

        bindingNote.edtNote.setText(pickItem.itemNote);
        if (pickItem.itemNote != null) {
            bindingNote.edtNote.setSelection(pickItem.itemNote.length());
        }

        bindingNote.closeView.setOnClickListener(view -> dialogNote.dismiss());
        bindingNote.save.setOnClickListener(view -> dialogNote.dismiss());

        bindingNote.edtNote.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                pickItem.itemNote = s.toString();
            }
        });

        dialogNote.setContentView(bindingNote.getRoot());
        SlideAnimationUtils.slideFadeIn(requireContext(), bindingNote.modalNoteView);
        dialogNote.show();
    }


    // DETALLE DEL ITEM
    public void actionItemTrackingPaginate(boolean nextItem) {
        // On the last line, next closes the form and leaves nextCurrent at -1, so the range check
        // below does nothing. Previous from index 0 also gives -1 and is ignored.
        int nextCurrent = -1;
        if (nextItem) {
            if (pickItemTrackingAdapter.current == pickItemTrackingAdapter.getItemCount() - 1) {
                AppMgr.disableView(binding.nextItemItemForm);
                hideItemForm();
            } else {
                nextCurrent = pickItemTrackingAdapter.current + 1;
            }
        } else {
            nextCurrent = pickItemTrackingAdapter.current - 1;
        }

        if (nextCurrent >= 0 && nextCurrent < pickItemTrackingAdapter.getItemCount()) {
            pickItemTrackingAdapter.current = nextCurrent;
            Struct_Tag_Tracking itemTracking = pickItemTrackingAdapter.itemsTracking.get(nextCurrent);
            showItemForm(pickItemTrackingAdapter.item, itemTracking);
        }
    }

    /**
     * Clearing isNew after a successful check means a later back press saves instead of offering
     * to discard the line.
     */
    private void saveItemTracking(Struct_Tag_Tracking itemTracking, Struct_PickItem pickItem) {
        boolean isValid = checkValid(itemTracking);
        if (isValid) {
            if (itemTracking.isNew) {
                itemTracking.isNew = false;
            }
            recalculateTotalPickedQty(pickItem);
            hideItemForm();
        }
    }


    /**
     * A line is valid only with a picked quantity above 0 and a non-empty location. All tag values
     * are reset to valid first, so in the re-render that marks errors only an empty location gets
     * the Required mark.
     */
    private boolean checkValid(Struct_Tag_Tracking itemTracking) {
        boolean isValidQty = itemTracking.quantityPicked > 0;

        boolean isValidLocation = itemTracking.cWarehouseLocation != null && !itemTracking.cWarehouseLocation.isEmpty();

        for (Struct_TagTracking_Type tagTrackingType : itemTracking.trackingValues) {
            tagTrackingType.isValid = true;
        }

        boolean isValid = isValidLocation && isValidQty;

        if (!isValid) {
            renderTags(itemTracking, true);

            hideDialog();
            dialog = AppMgr.renderNewDialogOk(requireContext(), getString(R.string.warning), getString(R.string.requireFields), getString(R.string.completeRequireFields), "WARNING");
            dialog.show();
        }
        return isValid;
    }

    /**
     * A field passes if it is not required, if nothing of the item is picked yet, or if it is
     * required, filled and the item has quantity picked. Validity means every field passed, so an
     * empty list is valid. With two required fields, 3 picked and one value empty, the count is 1
     * of 2, so the dialog appears and the fields re-render with error marks.
     */
    private boolean validCustomFieldGroup1Data(Struct_PickItem pickItem) {
        boolean isValid = true;

        int countCF1 = 0;
        for (Struct_CustomFieldGroup customFieldGroup : pickItem.customFieldGroup1) {
            isValid = customFieldGroup.Required == 0 || pickItem.qtyPicked == 0 || (customFieldGroup.Required == 1 && !customFieldGroup.CustomFieldValue.isEmpty() && pickItem.qtyPicked > 0);

            //  Requerido si se recibio se debe poner el valor
            customFieldGroup.isValid = isValid;
            if (customFieldGroup.isValid) {
                countCF1++;
            }
        }

        System.out.println("VALID COUNTER  " + countCF1);
        isValid = countCF1 == pickItem.customFieldGroup1.size();

        if (!isValid) {

            dialog = AppMgr.renderNewDialogOk(requireActivity(), getString(R.string.alert), getString(R.string.requireFields), getString(R.string.completeRequireFields), "ERROR");
            dialog.show();

            //SE RENDERIZAN LOS VALIDS
            renderCustomFieldGroup1(pickItem.customFieldGroup1, true);

        }

        return isValid;
    }

    /**
     * Rebuilds the item's picked total from its active lines. A unit ratio below 1 multiplies the
     * picked count by the ratio, so ratio 0.5 with 3 picked adds 1.5. Otherwise each unit counts
     * packSize / ratio, so packSize 12 with ratio 1 and 2 picked adds 24. The adapter then updates
     * ticket totals and redraws.
     */
    public void recalculateTotalPickedQty(Struct_PickItem pickItem) {
        pickItem.qtyPicked = 0;
        double qtyConvertedTotal;

        for (Struct_Tag_Tracking tracking : pickItem.itemLinesTracking) {
            if (tracking.active) {
                if (tracking.um.ratio < 1) {
                    pickItem.qtyPicked += tracking.quantityPicked * tracking.um.ratio;

                } else {
                    qtyConvertedTotal = pickItem.packSize / tracking.um.ratio;
                    pickItem.qtyPicked += tracking.quantityPicked * qtyConvertedTotal;
                }
            }
        }
        productPickTicketAdapter.recalculateQtyTicket(pickItem);
        productPickTicketAdapter.setAppearanceQuantity(pickItem, binding.addBtn, binding.lessBtn, binding.qtyPicked);
        productPickTicketAdapter.notifyDataSetChanged();
    }

    private void hideItemForm() {
        AppMgr.disableView(binding.saveItemTracking);
        // The detail panel is re-rendered before the form slides out, so the totals behind it
        // already include the form's changes.
        showDetailItem(pickItemSelected, productPickTicketAdapter.current);
        if (binding.layoutItemForm.getVisibility() == View.VISIBLE) {
            hideLayout(binding.layoutItemForm);
        }

    }

    /**
     * The caller's listener replaces the negative button's click handler, so the listener itself
     * must close the dialog, as the discard path does with hideDialog.
     */
    private void showMessagePendingToSave(View.OnClickListener onClickListener) {
        hideDialog();
        dialog = AppMgr.renderNewDialogPositiveNegative(requireContext(), getString(R.string.warning), getString(R.string.pendingToSave), getString(R.string.confirmBackPicking), "WARNING");

        Button btnNegative = dialog.findViewById(R.id.btnNegative);
        btnNegative.setOnClickListener(onClickListener);

        dialog.show();
    }

    /**
     * Only a dialog that is showing is closed and released; a reference to a dialog that is not
     * showing is kept.
     */
    public void hideDialog() {
        if (dialog != null) {
            if (dialog.isShowing()) {
                dialog.cancel();
                dialog.dismiss();
                dialog = null;
            }
        }
    }

    /**
     * Line values come from the tracking line, while the item totals and difference come from
     * pickItemSelected. Buttons turn red with white text once something is picked and stay grey at
     * 0.
     */
    private void updateLabelItemForm(Struct_Tag_Tracking referenceItemTracking) {
        binding.qtyValue.setText(AppMgr.decimalFormat.format(referenceItemTracking.quantityPicked));
        binding.inStockItemForm.setText(AppMgr.decimalFormat.format(referenceItemTracking.quantity));
        binding.qtyItemForm.setText(pickItemSelected.getReceivedWithFormatUnitCase());
        binding.diffQtyItemForm.setText(pickItemSelected.getDiffReceivedWithFormatUnitCase());

        if (referenceItemTracking.quantityPicked > 0) {

            binding.addBtnForm.setBackgroundTintList(ColorStateList.valueOf(colorRed));
            binding.lessBtnForm.setBackgroundTintList(ColorStateList.valueOf(colorRed));

            binding.addBtnForm.setTextColor(colorWhite);
            binding.lessBtnForm.setTextColor(colorWhite);

            binding.qtyValue.setTextColor(colorBlue);
        } else {
            binding.addBtnForm.setBackgroundTintList(ColorStateList.valueOf(colorLightGrey));
            binding.lessBtnForm.setBackgroundTintList(ColorStateList.valueOf(colorLightGrey));

            binding.addBtnForm.setTextColor(colorLightGrey);
            binding.lessBtnForm.setTextColor(colorLightGrey);
            binding.qtyValue.setTextColor(colorLightGrey);
        }
    }


    public void showLayout(View layout) {
        SlideAnimationUtils.slideFromBottom(getContext(), layout);
        layout.setVisibility(View.VISIBLE);
    }

    public void hideLayout(View layout) {
        SlideAnimationUtils.slideOutBottom(getContext(), layout);
        layout.setVisibility(View.GONE);
    }


    /**
     * Rebuilds the tag rows from scratch. The first row is always the location, which opens the
     * location picker. Then there is one row per tracking value: non-editable values are disabled
     * and lose their icon, and error marks appear only when isTouch is true. Typed text is written
     * back into each value by its watcher.
     */
    private void renderTags(Struct_Tag_Tracking itemTracking, boolean isTouch) {
        binding.layoutTagTracking.removeAllViews();

        TrackingTagRowBinding bindingTags = TrackingTagRowBinding.inflate(getLayoutInflater(), null, false);
        bindingTags.tagDescription.setText(getString(R.string.location));
        bindingTags.tagValue.setText(itemTracking.cWarehouseLocation);
        bindingTags.tagIcon.setImageResource(R.drawable.icon_barcode_mini);
        bindingTags.tagValue.setInputType(InputType.TYPE_CLASS_TEXT);
        bindingTags.tagValue.setFocusable(false);
        bindingTags.tagValue.setClickable(true);

        if (isTouch && (itemTracking.cWarehouseLocation == null || itemTracking.cWarehouseLocation.isEmpty())) {
            bindingTags.tagValue.setError("Required", drawableIconError);
        }

        bindingTags.tagValue.setOnClickListener(view -> showLocations(itemTracking, true));
        bindingTags.tagIcon.setOnClickListener(view -> {
            showLocations(itemTracking, true);
        });

        binding.layoutTagTracking.addView(bindingTags.getRoot());


        for (Struct_TagTracking_Type typeTracking : itemTracking.trackingValues) {

            typeTracking.searchActive = false;
            bindingTags = TrackingTagRowBinding.inflate(getLayoutInflater(), null, false);
            bindingTags.tagDescription.setText(typeTracking.description);
            bindingTags.tagValue.setText(typeTracking.trackingValue);

            if (!typeTracking.isEditable) {
                bindingTags.tagValue.setEnabled(false);
                bindingTags.layoutValue.setBackground(null);
                bindingTags.tagIcon.setVisibility(View.GONE);
            }

            if (isTouch) {
                if (!typeTracking.isValid) {
                    bindingTags.tagValue.setError("Required", drawableIconError);
                }
            }

            // Type 1 gets a barcode icon and opens the tracking selector when tapped, type 2 a
            // calendar icon and no typing, type 3 decimal input and type 4 whole-number input.
            // Other ids keep the row's default input.
            switch (typeTracking.cTagTrackingDataTypeId) {
                case 1:
                    bindingTags.tagIcon.setImageResource(R.drawable.icon_barcode_mini);
                    bindingTags.tagValue.setInputType(InputType.TYPE_CLASS_TEXT);
                    bindingTags.tagValue.setFocusable(false);
                    bindingTags.tagValue.setClickable(true);
                    bindingTags.tagValue.setOnClickListener(view -> showTracking(itemTracking, pickItemSelected.cTagTracking, true));
                    bindingTags.tagIcon.setOnClickListener(view -> showTracking(itemTracking, pickItemSelected.cTagTracking, true));
                    break;
                case 2:
                    bindingTags.tagIcon.setImageResource(R.drawable.icon_calendar_mini);
                    bindingTags.tagValue.setInputType(InputType.TYPE_CLASS_TEXT);
                    bindingTags.tagValue.setClickable(true);
                    bindingTags.tagValue.setFocusable(false);
                    break;
                case 3:
                    bindingTags.tagIcon.setImageResource(R.drawable.icon_weight_mini);
                    bindingTags.tagValue.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                    break;
                case 4:
                    bindingTags.tagIcon.setImageResource(R.drawable.icon_weight_mini);
                    bindingTags.tagValue.setInputType(InputType.TYPE_CLASS_NUMBER);
                    break;
            }

            bindingTags.tagValue.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    typeTracking.trackingValue = s.toString();
                }
            });

            binding.layoutTagTracking.addView(bindingTags.getRoot());
        }
    }

    // MUESTRA CUSTOM FIELD GROUP 1
    // marca los requeridos no validos
    private void renderCustomFieldGroup1(ArrayList<Struct_CustomFieldGroup> customFieldGroups, boolean isTouch) {
        // The layout is emptied first, so repeated renders after failed validation do not stack
        // duplicate rows.
        binding.customFieldGroup1.removeAllViews();

        for (Struct_CustomFieldGroup customFieldGroup : customFieldGroups) {
            TrackingTagRowBinding bindingTags = TrackingTagRowBinding.inflate(getLayoutInflater(), null, false);
            bindingTags.tagDescription.setText(customFieldGroup.Description);
            bindingTags.tagValue.setText(customFieldGroup.CustomFieldValue);

            if (isTouch) {
                if (!customFieldGroup.isValid) {
                    bindingTags.tagValue.setError("Required", drawableIconError);
                }
            }


            // Types 1 and 2 are made non-focusable, so the keyboard cannot edit them, while types
            // 3 and 4 take decimal and whole-number input and have no icon.
            switch (customFieldGroup.cDataTypeId) {
                case 1:
                    bindingTags.tagIcon.setImageResource(R.drawable.icon_barcode_mini);
                    bindingTags.tagValue.setInputType(InputType.TYPE_CLASS_TEXT);
                    bindingTags.tagValue.setFocusable(false);
                    bindingTags.tagValue.setClickable(true);
                    break;
                case 2:
                    bindingTags.tagIcon.setImageResource(R.drawable.icon_calendar_mini);
                    bindingTags.tagValue.setInputType(InputType.TYPE_CLASS_TEXT);
                    bindingTags.tagValue.setClickable(true);
                    bindingTags.tagValue.setFocusable(false);
                    break;
                case 3:
                    bindingTags.tagIcon.setImageDrawable(null);
                    bindingTags.tagValue.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                    break;
                case 4:
                    bindingTags.tagIcon.setImageDrawable(null);
                    bindingTags.tagValue.setInputType(InputType.TYPE_CLASS_NUMBER);
                    break;
            }

            bindingTags.tagValue.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    customFieldGroup.CustomFieldValue = s.toString();
                }
            });

            binding.customFieldGroup1.addView(bindingTags.getRoot());
        }
    }

    /**
     * Adds a new photo fragment on each call and listens under "take_photo". A close result
     * restarts the camera preview after 1 second in camera-scanner mode. Any other result replaces
     * the ticket's picture list with the fragment's fileTemps. The last setData argument is
     * !pickTicketIsFinished.
     */
    private void showTakePhoto() {
        FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();

        TakePhotoFragment fragment = new TakePhotoFragment();
        fragment.setData(pickTicketSelected.pictures, 5, pickTicketSelected.WMSPickId, 1, 0, PhotosDir, 2, !pickTicketIsFinished);

        fragmentTransaction.add(binding.basePickTicket.getId(), fragment, "TAKE_PHOTO");
        fragmentTransaction.setReorderingAllowed(true);
        fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);

        fragmentTransaction.commit();

        // Escucha el resultado enviado por el fragmento
        getChildFragmentManager().setFragmentResultListener("take_photo", this, (requestKey, bundle) -> {
            // Maneja los resultados recibidos del fragmento aquí

            boolean closeCamera = bundle.getBoolean("close", false);
            if (closeCamera) {
                new Handler().postDelayed(() -> {
                    if (AppMgr.CommAppMgr().CurrentScanner == Common.cameraScanner) {
                        binding.scannerView.setResultHandler(this);
                        binding.scannerView.startCamera();
                    }
                }, 1 * 1000);
            } else {

                pickTicketSelected.pictures = new ArrayList<>();
                pickTicketSelected.pictures.addAll(fragment.fileTemps);
            }
        });

    }

    /**
     * Reuses one location fragment, filtered with setFilterIsPickable(1) and limited to the item's
     * locationIds with the line's current location preselected. Scanning is paused while it is
     * open, and the result listener restores the previous scan state whether or not a location was
     * chosen.
     */
    private void showLocations(Struct_Tag_Tracking itemTracking, boolean isFormItem) {
        FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();

        if (locationFragment == null) {
            locationFragment = new LocationFragment();
            locationFragment.setFilterIsPickable(1);
            locationFragment.setData(null, itemTracking.cWarehouseLocationId, pickItemSelected.locationIds);
            fragmentTransaction.add(binding.basePickTicket.getId(), locationFragment, "LOCATION");
        } else {
            locationFragment.setFilterIsPickable(1);
            locationFragment.setData(null, itemTracking.cWarehouseLocationId, pickItemSelected.locationIds);
            fragmentTransaction.show(locationFragment);
        }

        fragmentTransaction.setReorderingAllowed(true);
        fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        fragmentTransaction.commit();

        getChildFragmentManager().setFragmentResultListener("location", this, (requestKey, bundle) -> {
            // Maneja los resultados recibidos del fragmento aquí

            boolean successSelect = bundle.getBoolean("successSelect", false);
            if (successSelect) {

                int locationId = bundle.getInt("locationId", 0);
                String locationCode = bundle.getString("locationCode", "");
                double quantity = bundle.getDouble("LocationQuantity", 0);

                // Picking the same location again changes nothing.
                if (itemTracking.cWarehouseLocationId != locationId) {

                    // For lot items, a new location clears the line's quantity, unit, tag ids and
                    // xref, and reloads empty tag types, so a lot must be chosen again. Other
                    // items copy the first stock entry at that location into the line. If no entry
                    // has that location, the line is left as it was.
                    if (pickItemSelected.hasLot) {
                        itemTracking.cWarehouseLocationId = locationId;
                        itemTracking.cWarehouseLocation = locationCode;

                        itemTracking.quantityPicked = 0;
                        itemTracking.cTagTrackingId = 0;
                        itemTracking.um = new Struct_UM();
                        itemTracking.cItemUM = "";
                        itemTracking.cItemUMId = 0;
                        itemTracking.cTagTrackingId = 0;
                        itemTracking.cTagTrackingXrefId = 0;
                        if (!pickItemSelected.hasLot) {
                            itemTracking.quantity = quantity;
                        } else {
                            itemTracking.trackingValues = pickItemSelected.getTagTracking();
                            itemTracking.quantity = 0;
                        }
                    } else {
                        for (Struct_Tag_Tracking tracking : pickItemSelected.cTagTracking) {
                            if (tracking.cWarehouseLocationId == locationId) {
                                getCopyItemTracking(tracking, itemTracking);
                                break;
                            }
                        }
                    }

                    // The item total is recomputed after any location change, and the view that
                    // opened the picker (form or detail) is redrawn.
                    recalculateTotalPickedQty(pickItemSelected);
                    if (isFormItem) {
                        showItemForm(pickItemSelected, itemTracking);
                    } else {
                        renderDetailItemTracking(pickItemSelected);
                    }
                }
            }
            setScanActive(isScanActive);
        });
        setScanActive(false);
    }

    /**
     * Before opening the selector, each stock entry is flagged isPicked when another active line
     * of the item already uses its xref id. The line being edited does not count against itself.
     * The chosen entry is copied into itemTrackingSelected. An id that matches no entry only
     * restores scanning.
     */
    private void showTracking(Struct_Tag_Tracking itemTracking, ArrayList<Struct_Tag_Tracking> cTagTracking, boolean selectFormItem) {

        for (Struct_Tag_Tracking tagTracking : cTagTracking) {
            boolean isPicked = false;
            for (Struct_Tag_Tracking pickedItem : pickItemSelected.getItemTrackingActive()) {
                if (tagTracking.cTagTrackingXrefId == pickedItem.cTagTrackingXrefId) {
                    if (tagTracking.cTagTrackingXrefId != itemTracking.cTagTrackingXrefId) {
                        isPicked = true;
                        break;
                    }
                }
            }
            tagTracking.isPicked = isPicked;
        }

        FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();


        SelectTrackingFragment selectTrackingFragment = new SelectTrackingFragment();
        selectTrackingFragment.setData(itemTracking.cTagTrackingId, itemTracking.cWarehouseLocationId, cTagTracking);

        fragmentTransaction.add(binding.basePickTicket.getId(), selectTrackingFragment, "SELECT_TRACKING");
        fragmentTransaction.setReorderingAllowed(true);
        fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        fragmentTransaction.commit();


        // Escucha el resultado enviado por el fragmento
        getChildFragmentManager().setFragmentResultListener("selectTracking", this, (requestKey, bundle) -> {
            // Maneja los resultados recibidos del fragmento aquí

            boolean successSelect = bundle.getBoolean("successSelect", false);
            if (successSelect) {

                int cTagTrackingXrefId = bundle.getInt("cTagTrackingXrefId", 0);

                boolean found = false;
                for (Struct_Tag_Tracking item : cTagTracking) {
                    if (item.cTagTrackingXrefId == cTagTrackingXrefId) {
                        getCopyItemTracking(item, itemTrackingSelected);
                        found = true;
                        break;
                    }
                }
                if (!found) {
                    setScanActive(isScanActive);
                    return;
                }

                recalculateTotalPickedQty(pickItemSelected);
                if (selectFormItem) {
                    showItemForm(pickItemSelected, itemTrackingSelected);
                } else {
                    renderDetailItemTracking(pickItemSelected);
                }
            }
            setScanActive(isScanActive);
        });
        setScanActive(false);
    }


    private void setButtonTab(MaterialButton btn, boolean isActive) {
        btn.setBackgroundColor(getResources().getColor(isActive ? R.color.mainBlueNortevik : R.color.white));
        btn.setTextColor(getResources().getColor(isActive ? R.color.white : R.color.mainBlueNortevik));
    }

    /**
     * Camera stop and start are delayed by 1 second and run only in camera-scanner mode.
     */
    @Override
    public void onPause() {
        super.onPause();
        new Handler().postDelayed(() -> {
            if (AppMgr.CommAppMgr().CurrentScanner == Common.cameraScanner) {
                binding.scannerView.stopCamera();
            }
        }, 1 * 1000);
    }

    @Override
    public void onResume() {
        super.onResume();
        new Handler().postDelayed(() -> {
            if (AppMgr.CommAppMgr().CurrentScanner == Common.cameraScanner) {
                binding.scannerView.setResultHandler(this);
                binding.scannerView.startCamera();
            }
        }, 1 * 1000);
    }

    /**
     * Hardware scanners are closed only for unfinished tickets, since setConfigurationScanner
     * never opens them for finished ones.
     */
    @Override
    public void onDestroy() {
        if (!pickTicketIsFinished) {
            closeScan();
        }
        binding.scannerView.removeAllViews();
        binding.scannerView.stopCamera();
        super.onDestroy();
    }


    // RENDER ITEMS

    private void renderPickItems() {
        // For this status, items are ordered by location code and then by qtyPickedByPicker
        // descending. If either code is null, the location counts as equal and quantity decides,
        // e.g. two items at the same code with 3 and 5 picked list the 5 first.
        if (pickTicketSelected.WMSPickStatusId == 5) {// Committed
            Collections.sort(allPickItems, (item1, item2) -> {
                int compareResult = 0;
                if (item1.locationCode != null && item2.locationCode != null) {
                    compareResult = item1.locationCode.compareTo(item2.locationCode);
                }
                if (compareResult == 0) {
                    compareResult = Double.compare(item2.qtyPickedByPicker, item1.qtyPickedByPicker);
                }
                return compareResult;
            });
        }

        // A new adapter is built on every call, including after items are added, so its current
        // position and filter start over.
        productPickTicketAdapter = new ItemPickTicketAdapter(allPickItems, this);
        binding.recyclerTicket.setLayoutManager(linearLayoutManager);
        binding.recyclerTicket.setAdapter(productPickTicketAdapter);
        binding.recyclerTicket.setItemAnimator(null);


        binding.textEmpty.setVisibility(allPickItems.size() > 0 ? View.GONE : View.VISIBLE);
        hideKeBoard();

        // Force-no-skip positioning must come after the adapter exists, because it writes the
        // adapter's current index.
        initPickForceNoSkip();
    }

    /**
     * In force-no-skip mode on an unfinished ticket, the first item not yet picking becomes
     * current, the list locks and scrolls to it, and adding items is hidden. If every item is
     * already picking, current stays 0 and the flag stays true. For picking states [true, true,
     * false], current becomes 2.
     */
    private void initPickForceNoSkip() {
        if (WMSPickForceNoSkip && !pickTicketIsFinished) {

            productPickTicketAdapter.current = 0;
            for (int i = 0; i < allPickItems.size(); i++) {
                if (!allPickItems.get(i).isPicking) {
                    productPickTicketAdapter.current = i;
                    forceNoSkipDone = false;
                    binding.imgAdd.setVisibility(View.GONE);
                    break;
                }
            }

            linearLayoutManager.canScrollVertically();
            binding.recyclerTicket.scrollToPosition(productPickTicketAdapter.current);
        }
        if (forceNoSkipDone) {
            showDetailItemPreSelected();
        }
    }

    /**
     * Opens the preselected item through the adapter so the adapter's own selection state is
     * updated as well.
     */
    private void showDetailItemPreSelected() {
        if (indexItem >= 0 && indexItem < allPickItems.size()) {
            productPickTicketAdapter.showDetailItem(allPickItems.get(indexItem), indexItem);
        }
    }

    /**
     * Fills the whole detail panel for one item and makes it pickItemSelected. It then renders
     * orders, tracking lines and custom fields, tints the paging arrows and slides the panel in if
     * hidden. Most other refresh paths call back into this method.
     */
    public void showDetailItem(Struct_PickItem pickItem, int index) {
        pickItemSelected = pickItem;

        binding.tvQtyCommitted.setText(AppMgr.decimalFormat.format(pickItem.qtyCommitted));
        binding.tvQtyHand.setText(AppMgr.decimalFormat.format(pickItem.qtyOnHand));
        binding.tvUpcCode.setText(pickItem.UPCCode);
        binding.tvQty.setText(AppMgr.decimalFormat.format(pickItem.qty));
        binding.edtNote.setText(pickItem.itemNote != null ? pickItem.itemNote : "");
        binding.edtNote.setEnabled(!pickTicketIsFinished);
        binding.tvStorage.setText(pickItem.itemStorage);
        binding.tvItemCode.setText(pickItem.itemCode);
        binding.tvItemName.setText(pickItem.itemName);
        binding.tvItemName.post(() -> {
            // The line count is known only after layout, so the size is set in a posted runnable,
            // 10 for two or more lines and 13 otherwise.
            binding.tvItemName.setTextSize(binding.tvItemName.getLineCount() >= 2 ? 10f : 13f);
        });

        binding.tvItemLocationCode.setText(pickItem.locationCode != null ? pickItem.locationCode : "NA");

        binding.tvUM.setText(pickItem.unitTypeFormat);

        binding.qtyPicked.setEnabled(!pickTicketIsFinished && (WMSPickEnableAddQtyButtons || pickItem.isRandomW));
        binding.layoutQtyCasesAndUnits.setEnabled(!pickTicketIsFinished && (WMSPickEnableAddQtyButtons || pickItem.isRandomW));

        // The separate cases and units display is used only for plain items with a pack size above
        // 1 when the setting allows it. It is excluded for weighed items under weight picking, and
        // for force-no-skip unless that mode is done and any quantity is allowed.
        // refreshQtyPicketDetailItem repeats this condition and has to stay in step.
        if (pickItem.packSize > 1 && !pickItem.hasMultiBIN && !pickItem.hasLot && WMSEnableKeyPadCasesAndUnits && (!pickItem.isRandomW || !WMSEnablePickWithWeight) && (!WMSPickForceNoSkip || (forceNoSkipDone && WMSPickForceNoSkipAllowAnyQty))) {
            binding.layoutQty.setVisibility(View.GONE);
            binding.layoutQtyCasesAndUnits.setVisibility(View.VISIBLE);

            binding.qtyValueCase.setText(AppMgr.decimalFormat.format(pickItem.getQtyCases()));
            binding.qtyValueUnit.setText(AppMgr.decimalFormat.format(pickItem.getQtyUnits()));
        } else {
            binding.layoutQty.setVisibility(View.VISIBLE);
            binding.layoutQtyCasesAndUnits.setVisibility(View.GONE);
        }

        // For weighed items with weight picking on, the summary shows total weight and can open
        // the weight list. Otherwise it shows the picked quantity and is disabled.
        binding.tvQtyPicked.setEnabled(pickItem.isRandomW && WMSEnablePickWithWeight);
        binding.tvQtyPickedLabel.setEnabled(pickItem.isRandomW && WMSEnablePickWithWeight);
        if (pickItem.isRandomW && WMSEnablePickWithWeight) {
            binding.tvQtyPickedLabel.setText(getString(R.string.totalWeight));
            binding.tvQtyPicked.setText(AppMgr.decimalFormat.format(pickItem.weight));
        } else {
            binding.tvQtyPickedLabel.setText("Qty Picked: ");
            binding.tvQtyPicked.setText(AppMgr.decimalFormat.format(pickItem.qtyPicked));
        }

        if (pickItem.temperature != null && !pickItem.temperature.isEmpty()) {
            // Only the first space-separated token is parsed, so text starting with "-5 " gives -5
            // and a light blue icon. Text that does not parse leaves 0 and a red icon. The row is
            // shown only for storage "Refrigerated".
            String temp = pickItem.temperature.split(" ")[0];
            int tempInt = 0;
            try {
                tempInt = Integer.parseInt(temp);
            } catch (Exception exception) {
                exception.printStackTrace();
            }

            binding.layoutInfoTemperature.setVisibility(pickItem.itemStorage.equals("Refrigerated") ? View.VISIBLE : View.GONE);
            binding.imgTemperature.setColorFilter(tempInt >= 0 ? colorRed : colorBlueLight);
            binding.tvTemperature.setText(pickItem.temperature);
        } else {
            binding.layoutInfoTemperature.setVisibility(View.GONE);
        }

        // SETEAR IMAGEN
        boolean validImage = false;
        if (pickItem.nameFile != null && !pickItem.nameFile.isEmpty()) {
            String imageName = pickItem.nameFile;
            if (imageName.toLowerCase().endsWith("jpg")
                    || imageName.toLowerCase().endsWith("jpeg")
                    || imageName.toLowerCase().endsWith("png")) {
                File file = new File(AppMgr.catalogPath, imageName);
                if (file.exists()) {
                    validImage = true;
                    Glide.with(this)
                            .load(Uri.fromFile(file))
                            .placeholder(ResourcesCompat.getDrawable(getResources(), R.drawable.no_pic_available, null))
                            .into(binding.imageItem);
                }
            }
        }
        // Without a matching image file the placeholder is shown.
        if (!validImage) {
            binding.imageItem.setImageResource(R.drawable.no_pic_available);
        }
        binding.imageItem.setVisibility(View.VISIBLE);


        // IMPRIMIR LAS ORDENES
        showDetailOrder();
        // IMPRIMIR LOS TRACKINGS
        renderDetailItemTracking(pickItem);

        //IMPRIMIR LOS CUSTOM FIELD GROUP 1
        if (pickItem.customFieldGroup1 != null) {
            binding.customFieldGroup1.setVisibility(View.VISIBLE);
            renderCustomFieldGroup1(pickItem.customFieldGroup1, false);
        }

        // The arrow tints use the adapter's item count, so with a filtered list the ends follow
        // the filtered positions.
        binding.layoutNext.setBackgroundTintList(ColorStateList.valueOf(index == productPickTicketAdapter.getItemCount() - 1 ? colorLightGrey40 : colorBlue));
        binding.layoutPrev.setBackgroundTintList(ColorStateList.valueOf(index == 0 ? colorLightGrey40 : colorBlue));


        // While force-no-skip is pending, the arrows are hidden, so the picker cannot page away
        // from the required item.
        if (WMSPickForceNoSkip && !forceNoSkipDone) {
            binding.layoutNext.setVisibility(View.INVISIBLE);
            binding.layoutPrev.setVisibility(View.INVISIBLE);

        } else {
            binding.layoutNext.setVisibility(View.VISIBLE);
            binding.layoutPrev.setVisibility(View.VISIBLE);
        }


        // Clicking the tab resets the panel to the item-info tab for every newly shown item.
        binding.tabItemInfo.performClick();

        productPickTicketAdapter.notifyDataSetChanged();

        if (binding.layoutInfoFullScreen.getVisibility() == View.GONE) {
            SlideAnimationUtils.slideFromBottom(getContext(), binding.layoutInfoFullScreen);
            showLayoutInfoFullScreen();
        }

        hideKeBoard();
    }

    /**
     * Builds an order dropdown that shows each order as "# id" in blue. The closed view is allowed
     * to wrap after layout, and the first order's text is preselected. It needs at least one
     * order.
     */
    private void setupOrder(ArrayList<Struct_PickOrder> pickOrders) {
        ArrayAdapter<Struct_PickOrder> arrayAdapter = new ArrayAdapter<Struct_PickOrder>(requireContext(), android.R.layout.simple_spinner_item, pickOrders) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View view = super.getView(position, convertView, parent);

                TextView tv = (TextView) view;
                tv.setTextSize(14);
                tv.setText(String.format(Locale.getDefault(), "# %d", pickOrders.get(position).cOrderId));
                tv.setTextColor(getResources().getColor(R.color.mainBlueNortevik));

                view.setPadding(paddingOptions, paddingOptions, paddingOptions, paddingOptions);
                tv.post(() -> {
                    tv.setSingleLine(false);
                    tv.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
                });

                return view;
            }

            @Override
            public View getDropDownView(int position, View convertView, ViewGroup parent) {
                View view = super.getDropDownView(position, convertView, parent);
                TextView tv = (TextView) view;
                tv.setGravity(Gravity.CENTER);
                tv.setTextSize(14);
                tv.setText(String.format(Locale.getDefault(), "# %d", pickOrders.get(position).cOrderId));
                tv.setTextColor(getResources().getColor(R.color.mainBlueNortevik));
                view.setPadding(paddingOptions, paddingOptions, paddingOptions, paddingOptions);
                return view;
            }
        };


        binding.orderSpinner.setAdapter(arrayAdapter);
        binding.orderSpinner.setOnItemClickListener((parent, view, position, id) -> {
        });
        binding.orderSpinner.setText(String.format(Locale.getDefault(), "# %d", pickOrders.get(0).cOrderId), false);
    }

    /**
     * Redraws the quantity and tracking part of the panel. Plain items show a single location and
     * no lot. Multi-bin or lot items with more than one line get a list adapter and a note button.
     * With one line or none, a single-line view bound to itemTrackingSelected is shown.
     */
    private void renderDetailItemTracking(Struct_PickItem pickItem) {
        updateFieldCheck(pickItem);
        binding.ivAddItem.setVisibility(View.GONE);

        if (pickTicketIsFinished) {
            // Finished tickets show a read-only summary, green when the picked amount equals the
            // ordered amount and red otherwise.
            binding.qtyPicked.setText(String.format(Locale.getDefault(), "Qty Picked: %s", AppMgr.decimalFormat.format(pickItem.qtyPicked)));
            binding.qtyPicked.setTextColor(pickItem.qty == pickItem.qtyPicked ? colorGreen : colorRed);

        } else {
            binding.qtyPicked.setText(AppMgr.decimalFormat.format(pickItem.qtyPicked));
            productPickTicketAdapter.setAppearanceQuantity(pickItem, binding.addBtn, binding.lessBtn, binding.qtyPicked);
        }

        binding.itemOrderLayout.setVisibility(View.GONE);

        if (pickItem.hasMultiBIN || pickItem.hasLot) {

            // The add-line button is offered only once the item has at least one tracking line.
            if (pickItemSelected.getNumberLinesTracking() >= 1) {
                binding.ivAddItem.setVisibility(View.VISIBLE);
            }

            if (pickItemSelected.getNumberLinesTracking() > 1) {

                binding.layoutDetailInfoTrackingMulti.setVisibility(View.VISIBLE);
                binding.layoutDetailInfoTrackingUni.setVisibility(View.GONE);

                binding.layoutQtyDetailAdditional.setVisibility(View.VISIBLE);
                binding.tvQuantity.setText(AppMgr.decimalFormat.format(pickItem.qty));
                binding.tvQuantityPicked.setText(AppMgr.decimalFormat.format(pickItem.qtyPicked));

                binding.ivItemNote.setVisibility(View.VISIBLE);
                binding.ivItemNote.setOnClickListener(view -> showNoteItem(pickItem));

                pickItemTrackingAdapter = new PickItemTrackingAdapter(this, pickItem);
                pickItemTrackingAdapter.setListItems();
                binding.recyclerItemTracking.setLayoutManager(new LinearLayoutManager(requireContext()));
                binding.recyclerItemTracking.setItemAnimator(null);
                binding.recyclerItemTracking.setAdapter(pickItemTrackingAdapter);


            } else {
                binding.layoutDetailInfoTrackingMulti.setVisibility(View.GONE);
                binding.layoutDetailInfoTrackingUni.setVisibility(View.VISIBLE);

                binding.layoutQtyDetailAdditional.setVisibility(View.GONE);
                binding.ivItemNote.setVisibility(View.GONE);

                Struct_Tag_Tracking itemsTracking = new Struct_Tag_Tracking();
                if (pickItemSelected.getNumberLinesTracking() == 1) {
                    itemsTracking = pickItemSelected.getFirstLinesTracking();
                } else if (!pickItemSelected.cTagTracking.isEmpty()) {
                    // With no line yet, one is built from the first stock entry and added to the
                    // item; with no stock entry a blank line is shown and nothing is added.
                    getCopyItemTracking(pickItemSelected.cTagTracking.get(0), itemsTracking);
                    pickItemSelected.itemLinesTracking.add(itemsTracking);
                }
                // Binding itemTrackingSelected here is what lets the keypad and tracking selector
                // write into this single line.
                itemTrackingSelected = itemsTracking;

                // This replaces the item's on-hand figure set by showDetailItem with the stock
                // quantity of the shown line.
                binding.tvQtyHand.setText(AppMgr.decimalFormat.format(itemsTracking.quantity));
                binding.tvItemLocationCode.setText(itemsTracking.cWarehouseLocation);

                // Only multi-bin items let the location be changed from the single-line view;
                // otherwise the click handlers are cleared.
                if (pickItem.hasMultiBIN) {
                    binding.tvItemLocationCode.setOnClickListener(view -> showLocations(itemTrackingSelected, false));
                    binding.itemLocationCodeIcon.setOnClickListener(view -> showLocations(itemTrackingSelected, false));
                    binding.itemLocationCodeIcon.setVisibility(View.VISIBLE);
                    binding.indicatorBin.setVisibility(View.VISIBLE);
                } else {
                    binding.tvItemLocationCode.setOnClickListener(null);
                    binding.itemLocationCodeIcon.setOnClickListener(null);
                    binding.itemLocationCodeIcon.setVisibility(View.GONE);
                    binding.indicatorBin.setVisibility(View.INVISIBLE);
                }

                // The lot row appears only when the line has a tracking value of type 1. Tapping
                // it opens the tracking selector on itemTrackingSelected.
                if (pickItem.hasLot) {
                    Struct_TagTracking_Type tagTrackingType = null;
                    for (Struct_TagTracking_Type item : itemsTracking.trackingValues) {
                        if (item.cTagTrackingTypeId == 1) {//lot
                            tagTrackingType = item;
                            break;
                        }
                    }

                    if (tagTrackingType != null) {
                        binding.itemLotNumber.setText(tagTrackingType.trackingValue);
                        binding.itemLotLayout.setVisibility(View.VISIBLE);
                        binding.itemLotNumber.setClickable(true);
                        binding.itemLotNumber.setFocusable(false);


                        binding.itemLotNumber.setOnClickListener(view -> showTracking(itemTrackingSelected, pickItem.cTagTracking, false));
                        binding.itemLotNumberIcon.setOnClickListener(view -> showTracking(itemTrackingSelected, pickItem.cTagTracking, false));
                    }
                } else {
                    binding.itemLotLayout.setVisibility(View.GONE);
                }
            }
        } else {
            binding.layoutDetailInfoTrackingMulti.setVisibility(View.GONE);
            binding.layoutDetailInfoTrackingUni.setVisibility(View.VISIBLE);

            binding.layoutQtyDetailAdditional.setVisibility(View.GONE);
            binding.ivItemNote.setVisibility(View.GONE);

            binding.tvItemLocationCode.setOnClickListener(null);
            binding.itemLocationCodeIcon.setOnClickListener(null);
            binding.itemLocationCodeIcon.setVisibility(View.GONE);
            binding.indicatorBin.setVisibility(View.INVISIBLE);

            binding.itemLotLayout.setVisibility(View.GONE);
        }

    }

    /**
     * Copies a stock entry's identity, unit, location, stock quantity and lot onto a line.
     * trackingValues and um are assigned by reference, so both lines share those objects. The
     * picked amount is kept unless it exceeds the new stock, e.g. 8 picked against a new quantity
     * of 5 resets it to 0.
     */
    public void getCopyItemTracking(Struct_Tag_Tracking originalItemTracking, Struct_Tag_Tracking itemTrackingSelected) {
        itemTrackingSelected.cItemId = originalItemTracking.cItemId;
        itemTrackingSelected.cTagTrackingXrefId = originalItemTracking.cTagTrackingXrefId;
        itemTrackingSelected.cTagTrackingId = originalItemTracking.cTagTrackingId;
        itemTrackingSelected.trackingValues = originalItemTracking.trackingValues;

        itemTrackingSelected.cItemUMId = originalItemTracking.um.cItemUMId;
        itemTrackingSelected.cItemUM = originalItemTracking.unitTypeCode;
        itemTrackingSelected.um = originalItemTracking.um;

        itemTrackingSelected.cWarehouseLocationId = originalItemTracking.cWarehouseLocationId;
        itemTrackingSelected.cWarehouseLocation = originalItemTracking.cWarehouseLocation;
        itemTrackingSelected.cWarehouseId = originalItemTracking.cWarehouseId;

        itemTrackingSelected.quantity = originalItemTracking.quantity;
        itemTrackingSelected.lotNumber = originalItemTracking.lotNumber;

        if (itemTrackingSelected.quantityPicked > itemTrackingSelected.quantity) {
            itemTrackingSelected.quantityPicked = 0;
        }
    }


    /**
     * A new add-item fragment is created on each call, so it is always added rather than shown.
     * Its result appends the chosen items to allPickItems and re-renders the whole list, which
     * also reapplies force-no-skip. Scanning is paused until the result arrives.
     */
    private void showAddItems() {
        FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();

        addItemFragment = new AddItemFragment();
        addItemFragment.setData(pickTicketSelected, allPickItems);

        Bundle args = new Bundle();
        addItemFragment.setArguments(args);

        if (addItemFragment.isAdded()) {
            fragmentTransaction.show(addItemFragment);
        } else {
            fragmentTransaction.add(binding.basePickTicket.getId(), addItemFragment, "ADD_ITEM");
        }

        fragmentTransaction.setReorderingAllowed(true);
        fragmentTransaction.commit();

        // Escucha el resultado enviado por el fragmento
        getChildFragmentManager().setFragmentResultListener("ADD_ITEM", this, (requestKey, result) -> {


            allPickItems.addAll(addItemFragment.itemsInKartForAdding);
            renderPickItems();
            setScanActive(isScanActive);
        });
        setScanActive(false);
    }


    /**
     * Reuses one camera fragment. Each result under "CAMERA_SCAN" that is not a close request is
     * passed to searchUPC as a barcode.
     */
    private void showCamera() {
        FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();

        if (cameraScannerFragment == null) {
            cameraScannerFragment = new CameraScannerFragment();
        }

        if (cameraScannerFragment.isAdded()) {
            fragmentTransaction.show(cameraScannerFragment);
        } else {
            fragmentTransaction.add(binding.basePickTicket.getId(), cameraScannerFragment, "CAMERA_SCAN");
        }

        fragmentTransaction.setReorderingAllowed(true);
        fragmentTransaction.commit();

        // Escucha el resultado enviado por el fragmento
        getChildFragmentManager().setFragmentResultListener("CAMERA_SCAN", this, (requestKey, bundle) -> {
            // Maneja los resultados recibidos del fragmento aquí
            String barcode = bundle.getString("barcode", null);
            boolean close = bundle.getBoolean("close", false);
            if (!close) {
                searchUPC(barcode);
            }
        });
    }

    /**
     * Each indicator shows a check icon when its flag is set and the status icon otherwise.
     */
    private void updateFieldCheck(Struct_PickItem pickItem) {
        binding.indicatorBin.setImageResource(pickItem.checkLocation ? R.drawable.icon_success_check : R.drawable.indicator_status_new);
        binding.indicatorLot.setImageResource(!pickItem.checkLot ? R.drawable.indicator_status_new : R.drawable.icon_success_check);

    }


    /**
     * A new order adapter is built for the selected item whenever it has an order list.
     */
    private void showDetailOrder() {

        if (pickItemSelected.detail != null) {
            orderPickTicketAdapter = new OrderPickTicketAdapter(pickItemSelected, this);
            binding.recyclerOrderDetail.setLayoutManager(new LinearLayoutManager(context));
            binding.recyclerOrderDetail.setAdapter(orderPickTicketAdapter);
            binding.recyclerOrderDetail.setItemAnimator(null);
        }
    }

    public void showLoading(boolean view) {
        binding.loadingView.setVisibility(view ? View.VISIBLE : View.GONE);
    }


    /**
     * Counts before confirming. An item is pending only when nothing is picked, while short picks
     * still make pickedCorrectly false. With A 5/5 picking, B 2/4 and C 0/3, one item is pending:
     * lines read 2 of 3, boxes 7 of 12, and the style is a warning. Confirming through the
     * negative button sends the ticket.
     */
    public void selectStatusSync(int newStatusId, String status) {

        pickedCorrectly = true;

        int numberTotalItems = allPickItems.size();
        int numberItemPendingToPick = 0;

        double numberOrdersPicked = 0;
        double numberOrdersTotal = 0;

        for (Struct_PickItem pickItem : allPickItems) {

            numberOrdersPicked += pickItem.qtyPicked;
            numberOrdersTotal += pickItem.qty;
            if (!pickItem.isPicking || pickItem.qtyPicked != pickItem.qty) {
                if (pickItem.qtyPicked == 0) {
                    numberItemPendingToPick += 1;
                }
                pickedCorrectly = false;
            }
        }

        String message = "";

        if (!pickedCorrectly) {
            message = getString(R.string.confirmFullFillShort) + status;
        } else {
            message = status;
        }

        if (WMSConfirmBoxesPicked) {
            message += String.format(Locale.getDefault(), getString(R.string.confirmTotalLinesPicked), (numberTotalItems - numberItemPendingToPick), numberTotalItems);
        }
        // The totals are cast to int, so fractional sums are truncated, e.g. 7.5 picked shows 7.
        message = message + String.format(Locale.getDefault(), getString(R.string.confirmNumberItemPickedBoxes), (int) numberOrdersPicked, (int) numberOrdersTotal);

        final Dialog dialogPickBoxes = AppMgr.renderNewDialogPositiveNegative(requireContext(), "", getString(R.string.confirm), message, pickedCorrectly ? "SUCCESS" : "WARNING");

        Button btnNegative = dialogPickBoxes.findViewById(R.id.btnNegative);
        // sendPickTicket sets the local status after a 200 response.
        btnNegative.setOnClickListener(view -> {
            sendPickTicket(newStatusId);
            dialogPickBoxes.dismiss();
        });

        dialogPickBoxes.show();
    }


    /**
     * The current item must pass its custom-field check before another item is shown, and
     * out-of-range targets are ignored.
     */
    public void actionPaginate(int nextCurrent) {

        if (!validCustomFieldGroup1Data(pickItemSelected)) {
            return;
        }
        if (nextCurrent >= 0 && nextCurrent < productPickTicketAdapter.getItemCount()) {
            productPickTicketAdapter.current = nextCurrent;
            showDetailItem(productPickTicketAdapter.getPickItem(nextCurrent), nextCurrent);
        }
    }


    /**
     * Turns scanning off through the icon, then removes this fragment from its parent. A positive
     * id means a sync just succeeded, so that ticket is refreshed in the list. With 0, pictures
     * are reloaded, those with syncFlag -1 are deleted unless the ticket is finished, and the
     * detail screen reopens its current ticket.
     */
    private void actionBack(int updatePickId) {
        if (isScanActive) {
            binding.barCode.performClick();
        }

        FragmentTransaction transaction = getParentFragmentManager().beginTransaction();
        transaction.setCustomAnimations(R.anim.slide_in_up, R.anim.slide_out_down);
        transaction.remove(this);
        transaction.commit();

        if (pickTicketDetailFragment != null) {
            pickTicketDetailFragment.updateStatus();
            if (AppMgr.CommAppMgr().CurrentScanner == Common.zebraScanner) {
                pickTicketDetailFragment.openScan();
            }

            if (updatePickId > 0) {
                pickTicketDetailFragment.refreshPickTickets(updatePickId);
            } else {
                pickTicketSelected.pictures = AppMgr.MainDBHelper.getFilesReferenceForTrxId(pickTicketSelected.WMSPickId, 1, true);
                if (!pickTicketIsFinished) {
                    deleteSavedPictures();
                }
                pickTicketDetailFragment.actionPaginate(pickTicketDetailFragment.indexPickTicket);
            }
        }
    }

    /**
     * With a Bluetooth HID scanner active, focus returns to the search box 200 ms later, so the
     * typed code lands where onQueryTextSubmit treats it as a barcode.
     */
    public void hideKeBoard() {
        requireActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        binding.search.clearFocus();
        binding.edtNote.clearFocus();
        if (isScanActive && AppMgr.CommAppMgr().CurrentScanner == Common.bluetoothHID) {
            new Handler().postDelayed(() -> {
                binding.search.requestFocus();
            }, 200);
        }
    }

    /**
     * Redraws the current list row and then the detail quantities.
     */
    public void refreshItem() {
        productPickTicketAdapter.notifyItemChanged(productPickTicketAdapter.current);
        refreshQtyPicketDetailItem();
    }


    /**
     * Uses the same cases-and-units condition as showDetailItem to decide which quantity view to
     * update. It then re-renders tracking, which also runs updateFieldCheck again.
     */
    public void refreshQtyPicketDetailItem() {

        // SE REFRESCA TODO CUANDO SE CAMBIA LA CANTIDAD DESDE EL FORMULARIO DE TRACKING
        if (pickItemSelected != null) {

            if (pickItemSelected.packSize > 1 && !pickItemSelected.hasMultiBIN && !pickItemSelected.hasLot && WMSEnableKeyPadCasesAndUnits && (!pickItemSelected.isRandomW || !WMSEnablePickWithWeight) && (!WMSPickForceNoSkip || (forceNoSkipDone && WMSPickForceNoSkipAllowAnyQty))) {
                binding.qtyValueCase.setText(AppMgr.decimalFormat.format(pickItemSelected.getQtyCases()));
                binding.qtyValueUnit.setText(AppMgr.decimalFormat.format(pickItemSelected.getQtyUnits()));
            } else {
                binding.qtyPicked.setText(AppMgr.decimalFormat.format(pickItemSelected.qtyPicked));
                productPickTicketAdapter.setAppearanceQuantity(pickItemSelected, binding.addBtn, binding.lessBtn, binding.qtyPicked);
            }


            binding.tvQtyPicked.setText(AppMgr.decimalFormat.format(pickItemSelected.isRandomW && WMSEnablePickWithWeight ? pickItemSelected.weight : pickItemSelected.qtyPicked));
            renderDetailItemTracking(pickItemSelected);
        }
    }


    /**
     * Lists the item's active weight entries for one order, or for every order when cOrderId is
     * -1. It sums their weight, sets the quantity colour (grey with nothing picked, green when
     * complete, red otherwise) and slides the panel in. Each row has a delete icon unless the
     * ticket is finished.
     */
    public void showDetailRW(Struct_PickItem pickItem, int cOrderId) {


        binding.codeProductRW.setText(pickItem.itemCode);
        binding.nameProductRW.setText(pickItem.itemName);
        binding.binLocationRW.setText(pickItem.locationCode);
        binding.extraDataRW.setText("");
        binding.labelGS128.setText(pickItem.UPCCode);

        LinearLayout.LayoutParams rowLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        rowLp.setMargins(marginHorizontalWeights, marginVerticalWeights, marginHorizontalWeights, marginVerticalWeights);

        LinearLayout.LayoutParams parameterLpWeight = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 7f);
        LinearLayout.LayoutParams parameterLpData = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 3f);
        LinearLayout.LayoutParams parameterLpIcon = new LinearLayout.LayoutParams((int) getResources().getDimension(R.dimen.xsmallIcon), (int) getResources().getDimension(R.dimen.xsmallIcon));
        parameterLpIcon.gravity = Gravity.CENTER_HORIZONTAL;

        binding.listLayoutRW.removeAllViews();

        int sizeRW = pickItem.detailRandomWeight.size();
        LinearLayout itemLayout;
        TextView valueTextView, valueDataTextView;
        double totalWeight = 0;
        int index = 0;

        for (int i = 0; i < sizeRW; i++) {

            Struct_DetailRandomWeight rw = pickItem.detailRandomWeight.get(i);
            if (rw.isActive == 1 && (rw.cOrderId == cOrderId || cOrderId == -1)) {

                itemLayout = new LinearLayout(getContext());
                // The row id and the index handed to deleteDetailRandomWeight are positions in the
                // full entry list, not in the filtered rows.
                itemLayout.setId(i);
                itemLayout.setLayoutParams(rowLp);
                itemLayout.setOrientation(LinearLayout.HORIZONTAL);
                itemLayout.setWeightSum(10);

                valueTextView = new TextView(getContext());
                valueTextView.setLayoutParams(parameterLpData);
                // "0.##" keeps at most two decimals and drops trailing zeros, so 12.5 shows "12.5
                // Lb" and 3.0 shows "3 Lb".
                valueTextView.setText(String.format(Locale.getDefault(), "%s Lb", new DecimalFormat("0.##").format(rw.Weight)));
                valueTextView.setTextColor(colorLightGrey);
                valueTextView.setTextSize(13f);
                itemLayout.addView(valueTextView);

                totalWeight += rw.Weight;

                valueDataTextView = new TextView(getContext());
                valueDataTextView.setLayoutParams(parameterLpWeight);
                valueDataTextView.setTextColor(colorLightGrey);
                valueDataTextView.setTextSize(13f);
                valueDataTextView.setSingleLine();
                valueDataTextView.setEllipsize(TextUtils.TruncateAt.END);
                valueDataTextView.setLines(1);

                // Box numbers count only the rows shown, so they run 1, 2, 3 even when inactive or
                // other-order entries sit in between.
                index += 1;
                if (rw.extraData.isEmpty()) {
                    valueDataTextView.setText(String.format(Locale.getDefault(), getString(R.string.boxNumber), index));
                } else {
                    valueDataTextView.setText(rw.extraData);
                }
                valueDataTextView.setPadding(0, 0, AppMgr.CommAppMgr().getPixels(8, requireActivity()), 0);
                itemLayout.addView(valueDataTextView);

                if (!pickTicketIsFinished) {
                    ImageView closeView = new ImageView(getContext());
                    closeView.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.icon_close, null));
                    closeView.setLayoutParams(parameterLpIcon);
                    int finalI = i;
                    closeView.setOnClickListener(view -> productPickTicketAdapter.deleteDetailRandomWeight(pickItem, finalI, cOrderId));
                    itemLayout.addView(closeView);
                }

                binding.listLayoutRW.addView(itemLayout);
            }
        }

        Struct_PickOrder detailPickOrderRW = null;

        // Adding a weight opens the keypad in weight mode, and its result creates the entry for
        // this order.
        binding.addRWBtn.setOnClickListener(view -> {
            if (!pickTicketIsFinished) {
                showKeypadItem(pickItem, true, cOrderId);
            }
        });

        binding.btnRW.setOnClickListener(view -> {
            binding.addRWBtn.performClick();
        });

        if (cOrderId != -1) {
            binding.orderIdRW.setText(String.format(Locale.getDefault(), getString(R.string.orderNo), cOrderId));

            binding.orderIdRW.setVisibility(View.VISIBLE);

            // The summed weight is written into every matching order entry, and the last match
            // supplies the figures shown.
            for (Struct_PickOrder item : pickItem.detail) {
                if (item.cOrderId == cOrderId) {
                    item.weight = totalWeight;
                    detailPickOrderRW = item;
                }
            }

            if (detailPickOrderRW != null) {
                binding.qtyRW.setText(String.format(Locale.getDefault(), "Qty: %s", AppMgr.decimalFormat.format(detailPickOrderRW.quantity)));
                binding.qtyPickedRW.setText(String.format(Locale.getDefault(), "%s", AppMgr.decimalFormat.format(detailPickOrderRW.quantityPicked)));
                binding.totalWeightRW.setText(String.format(Locale.getDefault(), "%s Lb", new DecimalFormat("0.##").format(detailPickOrderRW.weight)));

                ColorStateList colorStateList = ColorStateList.valueOf(pickItem.qtyPicked == 0 ? colorLightGrey : detailPickOrderRW.quantityPicked == detailPickOrderRW.quantity ? colorGreen : colorRed);

                binding.qtyPickedRW.setBackgroundTintList(colorStateList);
            }
        } else {
            binding.orderIdRW.setVisibility(View.GONE);

            binding.qtyRW.setText(String.format(Locale.getDefault(), "Qty: %s", AppMgr.decimalFormat.format(pickItem.qty)));
            binding.qtyPickedRW.setText(String.format(Locale.getDefault(), "%s", AppMgr.decimalFormat.format(pickItem.qtyPicked)));
            binding.totalWeightRW.setText(String.format(Locale.getDefault(), "%s Lb", new DecimalFormat("0.##").format(pickItem.weight)));

            ColorStateList colorStateList = ColorStateList.valueOf(pickItem.qtyPicked == 0 ? colorLightGrey : pickItem.qtyPicked == pickItem.qty ? colorGreen : colorRed);

            binding.qtyPickedRW.setBackgroundTintList(colorStateList);
        }


        if (binding.layoutDetailRandomWeigh.getVisibility() == View.GONE) {
            SlideAnimationUtils.slideFromBottom(getContext(), binding.layoutDetailRandomWeigh);
        }
        showLayoutDetailRandomWeight();

        binding.scrollViewListRW.post(() -> binding.scrollViewListRW.fullScroll(View.FOCUS_DOWN));
        hideKeBoard();

    }

    /**
     * Closes through the back button. When the info panel is visible, that closes it and then this
     * panel through its close button.
     */
    private void hideLayoutDetailRW() {
        if (binding.layoutDetailRandomWeigh.getVisibility() == View.VISIBLE) {
            binding.imgBackPick.performClick();
        }
    }


    /**
     * Loads the ticket's file references from the local database; actionBack reloads them the same
     * way.
     */
    private ArrayList<Struct_FileTemp> getPicturesPickTicket() {
        return AppMgr.MainDBHelper.getFilesReferenceForTrxId(pickTicketSelected.WMSPickId, 1, true);
    }

    /**
     * The database reference is removed even when the file is already gone.
     */
    private void deleteFileWithName(String nameFile) {
        File file = new File(PhotosDir, nameFile);
        if (file.exists()) {
            boolean isDeleted = file.delete();
            System.out.println("DELETED FILE " + isDeleted);
        }
        AppMgr.MainDBHelper.deleteFileRefForId(nameFile, 1);
    }

    /**
     * Only pictures with syncFlag -1 are deleted.
     */
    private void deleteSavedPictures() {
        if (pickTicketSelected.pictures.size() > 0) {
            for (int i = 0; i < pickTicketSelected.pictures.size(); i++) {
                if (pickTicketSelected.pictures.get(i).syncFlag == -1) {
                    deleteFileWithName(pickTicketSelected.pictures.get(i).cFileName);
                }
            }
        }
    }

    /**
     * Supervisor means the "Pick Ticket:Finished" permission contains W and no D, e.g. "RW"
     * qualifies and "RWD" does not.
     */
    private void setPermissions() {
        String permission = AppMgr.MainDBHelper.getUserPermissionForModuleName("Pick Ticket:Finished");
        isSupervisor = !permission.contains("D") && permission.contains("W");
    }


    // CONFIGURACIONES
    private void setConfigurations() {
        // Each setting is applied only when its row exists. Most compare the value with "true",
        // but WMSConfirmPrevPickedQty compares it with "1", and tenantId and cContactId read the
        // parameter field directly.
        Struct_Config config = AppMgr.MainDBHelper.getSpecificConfig("WMSAllowPickExtraQty");
        if (config != null) {
            WMSAllowPickExtraQty = config.getValue().equals("true");
        }

        config = AppMgr.MainDBHelper.getSpecificConfig("WMSPickEnableAddQtyButtons");
        if (config != null) {
            WMSPickEnableAddQtyButtons = config.getValue().equals("true");
        }


        config = AppMgr.MainDBHelper.getSpecificConfig("WMSUPCAutoIncrement");
        if (config != null) {
            WMSUPCAutoIncrement = config.getValue().equals("true");
        }


        config = AppMgr.MainDBHelper.getSpecificConfig("WMSConfirmPrevPickedQty");
        if (config != null) {
            WMSConfirmPrevPickedQty = config.getValue().equals("1");
        }

        config = AppMgr.MainDBHelper.getSpecificConfig("tenantId");
        if (config != null) {
            tenantId = Integer.parseInt(config.parameter);
        }

        config = AppMgr.MainDBHelper.getSpecificConfig("PickForceNoSkip");
        if (config != null) {
            WMSPickForceNoSkip = config.getValue().equals("true");
        }


        config = AppMgr.MainDBHelper.getSpecificConfig("PickForceNoSkipAllowQtyEdit");
        if (config != null) {
            WMSPickForceNoSkipAllowEdit = config.getValue().equals("true");
        }


        config = AppMgr.MainDBHelper.getSpecificConfig("PickForceNoSkipAllowAnyQty");
        if (config != null) {
            WMSPickForceNoSkipAllowAnyQty = config.getValue().equals("true");
        }

        // Weight picking needs W without D on this permission and is never enabled together with
        // force-no-skip.
        String permission = AppMgr.MainDBHelper.getUserPermissionForModuleName("Pick Ticket:Random Weight");
        if (permission != null) {
            WMSEnablePickWithWeight = !permission.contains("D") && permission.contains("W") && !WMSPickForceNoSkip;
        }
        config = AppMgr.MainDBHelper.getSpecificConfig("WMSConfirmBoxesPicked");
        if (config != null) {
            // Any value other than false keeps the confirmation on.
            WMSConfirmBoxesPicked = !config.getValue().equals("false");
        }

        config = AppMgr.MainDBHelper.getSpecificConfig("cContactId");
        if (config != null && config.parameter != null) {
            cContactId = config.parameter;
        }

        // teclado de cajas y unidades deshabilitado para estos tenants
        WMSEnableKeyPadCasesAndUnits = tenantId != 7862 && tenantId != 1211;

    }


    /**
     * The negative button confirms leaving; dismissing the dialog in any way restores the hidden
     * keyboard and scanner focus.
     */
    private void showMessageBack() {
        Dialog warningDialogModal = AppMgr.renderNewDialogPositiveNegative(requireContext(), getString(R.string.warning), getString(R.string.confirm), getString(R.string.confirmBackPicking), "WARNING");
        Button btnNegative = warningDialogModal.findViewById(R.id.btnNegative);
        btnNegative.setOnClickListener(view -> {
            actionBack(0);
            warningDialogModal.dismiss();
        });

        warningDialogModal.setOnDismissListener(dialogInterface -> {
            hideKeBoard();
        });

        warningDialogModal.show();
    }


    //SYNC INFO
    private void sendPickTicket(int newStatusId) {
        // Builds one PickItem element per order of every item, and notes only for items with a
        // non-empty note. The source name depends on AppMgr.WMS_ADVANCE_INVENTORY. After a 200
        // response the local status changes, and the ticket's pending photos are uploaded before
        // leaving. Other codes show an error and stay on screen.
        showLoading(true);

        // Stays true when any put throws, which skips the network call and shows the parsing alert
        // instead.
        boolean isNotSuccess = true;

        JSONObject jsonAll = new JSONObject();
        JSONObject jsonHeader = new JSONObject();
        JSONObject jsonDetail = new JSONObject();
        JSONArray jsonListItems = new JSONArray();
        JSONArray jsonListNotes = new JSONArray();

        JSONObject jsonElement;
        JSONObject jsonNoteElement;
        double totalWeightTicket = 0;

        try {

            jsonHeader.put("WMSPickId", pickTicketSelected.WMSPickId);
            jsonHeader.put("WMSPickStatusId", newStatusId);
            jsonHeader.put("Type", 1);
            jsonHeader.put("Note", pickTicketSelected.PickNote != null ? pickTicketSelected.PickNote : "");
            jsonHeader.put("Pallet", pickTicketSelected.Pallet);


            for (Struct_PickItem pickItem : allPickItems) {
                for (Struct_PickOrder pickOrder : pickItem.detail) {
                    jsonElement = new JSONObject();
                    jsonElement.put("WMSPickId", pickOrder.WMSPickId);
                    jsonElement.put("cItemId", pickOrder.cItemId);
                    jsonElement.put("cOrderId", pickOrder.cOrderId);
                    jsonElement.put("QtyPicked", pickOrder.quantityPicked);
                    jsonElement.put("QtyPickedPicker", pickOrder.quantityPickedByPicker);
                    jsonElement.put("note", pickOrder.note);
                    jsonElement.put("cOrderItemXrefId", pickOrder.cOrderItemXrefId);
                    jsonElement.put("IsPicking", pickOrder.IsPicking);
                    jsonElement.put("Weight", pickOrder.weight);
                    jsonElement.put("WeightItem", pickItem.getDetailRandomWeightByOrderId(pickOrder.cOrderId));
                    jsonElement.put("miscText1", pickItem.miscText1);
                    jsonElement.put("Itemproperties", pickItem.getDetailTagTracking());
                    jsonElement.put("CustomFieldGroup1", pickItem.getDetailCF1());

                    jsonListItems.put(jsonElement);
                }

                if (pickItem.itemNote != null && !pickItem.itemNote.isEmpty()) {
                    jsonNoteElement = new JSONObject();
                    jsonNoteElement.put("cItemId", pickItem.cItemId);
                    jsonNoteElement.put("note", pickItem.itemNote);
                    jsonListNotes.put(jsonNoteElement);
                }
                totalWeightTicket += pickItem.weight;
            }
            // Going through Double.toString and BigDecimal rounds the summed weight to 5 decimals
            // without binary noise, e.g. 0.1 + 0.2 = 0.30000000000000004 is sent as 0.3.
            jsonHeader.put("WeightOrder", new BigDecimal(Double.toString(totalWeightTicket)).setScale(5, RoundingMode.HALF_UP).doubleValue());

            jsonDetail.put("PickItem", jsonListItems);
            jsonDetail.put("PickNotes", jsonListNotes);


            String source = AppMgr.WMS_ADVANCE_INVENTORY ? "app_wms_pick_ticket_tracking_sync" : "app_wms_pick_ticket_sync";

            jsonAll.put("token", AppMgr.token);
            jsonAll.put("source", source);
            jsonAll.put("header", jsonHeader);
            jsonAll.put("detail", jsonDetail);

            isNotSuccess = false;

        } catch (JSONException exception) {
            exception.printStackTrace();
            isNotSuccess = true;
            showLoading(false);
        }

        System.out.println("JSON-SYNC:" + jsonAll);

        if (!isNotSuccess) {
            AppMgr.performSyncDataPost((successfully, responseCode, msg, response) -> {
                if (responseCode == 200) {
                    pickTicketSelected.WMSPickStatusId = newStatusId;
                    // The false argument selects the references still waiting for upload, unlike
                    // the true used when loading pictures.
                    imagesPendingForSync = AppMgr.MainDBHelper.getFilesReferenceForTrxId(pickTicketSelected.WMSPickId, 1, false);
                    totalImages = imagesPendingForSync.size();

                    if (totalImages > 0) {
                        sendImagesForPickTicket();
                    } else {
                        actionBack(pickTicketSelected.WMSPickId);
                        showLoading(false);
                    }
                } else {
                    showLoading(false);
                    AppMgr.showMessageError(responseCode, msg, requireContext());
                }
            }, jsonAll);

        } else {
            showLoading(false);
            AppMgr.CommAppMgr().ShowAlertMessage(requireContext(), "Error parsing order data");
        }

    }


    /**
     * Works as a recursive queue: each call sends the head image, and every outcome removes it and
     * calls again. When the queue is empty it hides loading, leaves with the ticket id and resets
     * counters. The counter rises before the empty check, so two images show "1 of 2" and "2 of
     * 2", and a third call finishes.
     */
    private void sendImagesForPickTicket() {
        currentCountImg++;
        if (binding.loadingView.getVisibility() == View.GONE) {
            binding.loadingView.setVisibility(View.VISIBLE);
            binding.loadingText.setText(getString(R.string.synchronizing));
        }
        if (imagesPendingForSync.size() > 0) {

            String nameFile = imagesPendingForSync.get(0).cFileName;

            JSONObject jsonSend = new JSONObject();
            JSONObject parameters = new JSONObject();
            try {
                parameters.put("dbName", String.format(Locale.getDefault(), "SQRL_%d", tenantId));
                parameters.put("filename", String.format(Locale.getDefault(), "AppInventory\\PickTicket\\%d\\%s", pickTicketSelected.WMSPickId, nameFile));

                File file = new File(PhotosDir, nameFile);

                if (file.exists()) {
                    BitmapFactory.Options bitmapOption = new BitmapFactory.Options();
                    Bitmap bitmap;

                    bitmap = BitmapFactory.decodeFile(file.getAbsolutePath(), bitmapOption);
                    // Only images wider than 1024 and taller than 2048 are shrunk, keeping aspect
                    // ratio; every image is rotated by AppMgr.rotationDegrees.
                    if (bitmap.getWidth() > 1024 && bitmap.getHeight() > 2048) {
                        bitmap = ImageConvert.resizeKeepAspect(bitmap, 1024, 2048);
                    }
                    bitmap = ImageConvert.rotateBitmap(bitmap, AppMgr.rotationDegrees);
                    parameters.put("image", ImageConvert.getStringImage(bitmap));
                } else {
                    parameters.put("image", "File not found");
                }
            } catch (Exception e) {
                e.printStackTrace();
                imagesPendingForSync.remove(0);
                sendImagesForPickTicket();
                return;
            }

            try {
                jsonSend.put("token", AppMgr.token);
                jsonSend.put("source", "app_wms_receive_image_sync");
                jsonSend.put("header", parameters);
            } catch (Exception e) {
                e.printStackTrace();
            }

            binding.loadingText.setText(String.format(Locale.getDefault(), "Sync image  %d of %d", currentCountImg, totalImages));
            System.out.println(parameters);
            AppMgr.syncImages((successfully, responseCode, message, response) -> {
                // After a successful upload the file is registered remotely, and the local
                // reference is updated only when that also returns 200. The queue moves on either
                // way.
                if (responseCode == 200) {
                    JSONObject jsonDataUpdateFile = dataForUpdateFile(pickTicketSelected.WMSPickId, 0, nameFile);
                    AppMgr.performCommonPostWithCallbackRequest((successfully1, responseCode1, msg1, response1) -> {
                        if (responseCode1 != 200) {
                            System.out.println("FAILED UPDATE DATA FOR IMAGE SAVED   " + jsonDataUpdateFile);
                        } else {
                            System.out.println("JSON SENT SUCCESFULL  " + jsonDataUpdateFile);
                            AppMgr.MainDBHelper.updateFileReference(pickTicketSelected.WMSPickId, 1, nameFile, 0);
                        }
                        imagesPendingForSync.remove(0);
                        sendImagesForPickTicket();
                    }, jsonDataUpdateFile);
                } else {
                    binding.loadingText.setText(String.format(Locale.getDefault(), "Error sending image CODE: %d", responseCode));
                    imagesPendingForSync.remove(0);
                    sendImagesForPickTicket();
                }
            }, jsonSend);
        } else {
            binding.loadingView.setVisibility(View.GONE);
            actionBack(pickTicketSelected.WMSPickId);
            currentCountImg = 0;
            totalImages = 0;
        }
    }


    /**
     * Builds the add-file request as name/value pairs matched by array index. The pick id goes out
     * as cAccountId, and userId is read from configuration.
     */
    public JSONObject dataForUpdateFile(int orderId, int cItemId, String fileName) {
        Struct_Config configUserId = AppMgr.MainDBHelper.getSpecificConfig("userId");

        JSONObject jsonObject = new JSONObject();
        String[] parameter = new String[]{"FileType", "cAccountId", "cItemId", "nameFile", "userId"};
        String[] values = new String[]{"PickTicket", String.valueOf(orderId), String.valueOf(cItemId), fileName, configUserId.parameter};
        try {
            JSONArray myArray = new JSONArray();
            for (int i = 0; i < parameter.length; i++) {
                JSONObject object = new JSONObject();
                object.put("parameterName", parameter[i]);
                object.put("parameterValue", values[i]);
                myArray.put(object);
            }
            jsonObject.put("token", AppMgr.token);
            jsonObject.put("element", myArray);
            jsonObject.put("source", "app_wms_add_cfile");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    // START SCAN DATA
    private void setConfigurationScanner() {
        // Chooses the start state per scanner mode on unfinished tickets. Bluetooth, camera and
        // the Common.zebraScanner mode start active, and the latter creates its scanner objects
        // first because setScanActive opens them. Common.honeyWellScanner and the no-scanner or
        // finished case start inactive with disabled icons. The toggle listeners are attached in
        // every case.
        if (AppMgr.CommAppMgr().CurrentScanner > 0 && !pickTicketIsFinished) {
            if (AppMgr.CommAppMgr().CurrentScanner == Common.bluetoothHID) {
                isScanActive = true;
                setScanActive(true);
            }
            if (AppMgr.CommAppMgr().CurrentScanner == Common.zebraScanner) {
                isScanActive = true;
                barcode2D = new Barcode2D();
                barcodeBroadcast = new BarcodeBroadcast();
                setScanActive(true);
            }
            if (AppMgr.CommAppMgr().CurrentScanner == Common.honeyWellScanner) {
                isScanActive = false;
                setIconScanner(false, false);
            }

            if (AppMgr.CommAppMgr().CurrentScanner == Common.cameraScanner) {
                isScanActive = true;
                setScanActive(true);
            }
        } else {
            isScanActive = false;
            setIconScanner(false, false);
        }

        binding.barCode.setOnClickListener(view -> changeStateScan());
        binding.scanIconItemForm.setOnClickListener(view -> changeStateScan());
    }


    /**
     * Flips the field first, because setScanActive and setRulesOfLayout both read isScanActive.
     */
    private void changeStateScan() {
        isScanActive = !isScanActive;
        setScanActive(isScanActive);
    }


    /**
     * Re-anchors both panels from the current isScanActive field rather than from the argument,
     * then clears the search and any filter. It opens or closes the broadcast scanner and swaps
     * the search box for the camera view. The icon turns red when active.
     */
    private void setScanActive(boolean active) {

        setRulesOfLayout(binding.layoutDetailRandomWeigh);
        setRulesOfLayout(binding.layoutInfoFullScreen);

        if (active) {
            binding.search.setQuery("", false);

            // limpia el filtro de busqueda manual
            if (productPickTicketAdapter != null && (!WMSPickForceNoSkip || forceNoSkipDone)) {
                productPickTicketAdapter.getFilter().filter("");
            }


            if (AppMgr.CommAppMgr().CurrentScanner == Common.zebraScanner) {
                openScan();
            }
            if (AppMgr.CommAppMgr().CurrentScanner == Common.cameraScanner) {
                binding.search.setVisibility(View.GONE);
                binding.scannerView.setVisibility(View.VISIBLE);
                resumeCameraScanner();
            }

            hideKeBoard();
        } else {

            binding.search.setQuery("", false);
            binding.search.clearFocus();

            if (productPickTicketAdapter != null && (!WMSPickForceNoSkip || forceNoSkipDone)) {
                productPickTicketAdapter.getFilter().filter("");
            }

            if (AppMgr.CommAppMgr().CurrentScanner == Common.zebraScanner) {
                closeScan();
            }
            if (AppMgr.CommAppMgr().CurrentScanner == Common.cameraScanner) {
                binding.search.setVisibility(View.VISIBLE);
                binding.scannerView.setVisibility(View.GONE);
            }
        }
        setIconScanner(active, true);
    }

    /**
     * Red marks scanning on and blue off; enable controls whether both icons accept taps.
     */
    private void setIconScanner(boolean active, boolean enable) {
        int color = active ? colorRed : colorBlue;
        binding.barCode.setColorFilter(color);
        binding.scanIconItemForm.setColorFilter(color);

        binding.barCode.setEnabled(enable);
        binding.scanIconItemForm.setEnabled(enable);
    }


    // INFO KEYPAD

    public void showKeypadItem(Struct_PickItem pickItem, boolean isForRW, int cOrderId) {
        // One keypad fragment is reused for all keypad uses. Registering "KEYPAD" again replaces
        // the previous listener, so only the latest caller receives the result. Tracking items
        // write to itemTrackingSelected, and plain items set a quantity or, in weight mode, create
        // a weight entry with the typed extra data.
        FragmentManager fragmentManager = getChildFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();

        if (keypadFragment == null) {
            keypadFragment = new KeypadFragment();
        }


        keypadFragment.setData(pickItem.qtyPicked, pickItem.qty, pickItem.packSize, pickItem.itemCode, pickItem.itemName);
        // The cases-and-units keypad is offered only for plain items and only when the setting
        // allows it.
        keypadFragment.setParameters(isForRW, false, !pickItem.hasMultiBIN && !pickItem.hasLot && WMSEnableKeyPadCasesAndUnits, null);
        if (!keypadFragment.isAdded()) {
            fragmentTransaction.add(binding.basePickTicket.getId(), keypadFragment, "KEYPAD");
        } else {
            keypadFragment.setupKeypad();
            fragmentTransaction.show(keypadFragment);
        }

        fragmentTransaction.setReorderingAllowed(true);
        fragmentTransaction.commit();

        fragmentManager.setFragmentResultListener("KEYPAD", this, (requestKey, bundle) -> {
            if (pickItem.hasLot || pickItem.hasMultiBIN) {
                double qty = bundle.getDouble("quantity", 0);
                setQuantityTracking(pickItem, itemTrackingSelected, "keyboard", qty);

            } else {
                if (!isForRW) {
                    double qty = bundle.getDouble("quantity", 0);
                    productPickTicketAdapter.setValueQtyPicked(pickItem, "keyboard", qty);
                } else {
                    double weight = bundle.getDouble("weight", 0);
                    productPickTicketAdapter.createDetailRandomWeight(pickItem, weight, "", binding.extraDataRW.getText().toString(), cOrderId);
                }
            }
            resumeCameraScanner();
            hideKeBoard();
        });
    }

    /**
     * Edits one order's picked quantity; the order adapter applies the result and the camera
     * preview resumes afterwards.
     */
    public void showKeypadItemOrder(Struct_PickOrder pickOrder, Struct_PickItem pickItem) {
        FragmentManager fragmentManager = getChildFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();

        if (keypadFragment == null) {
            keypadFragment = new KeypadFragment();
        }

        keypadFragment.setData(pickOrder.quantityPicked, pickOrder.quantity, pickItem.packSize, pickItem.itemCode, pickItem.itemName);
        String title = String.format(Locale.getDefault(), "Order# %d", pickOrder.cOrderId);
        keypadFragment.setParameters(false, false, WMSEnableKeyPadCasesAndUnits, title);
        if (!keypadFragment.isAdded()) {
            fragmentTransaction.add(binding.basePickTicket.getId(), keypadFragment, "KEYPAD");
        } else {
            keypadFragment.setupKeypad();
            fragmentTransaction.show(keypadFragment);
        }

        fragmentTransaction.setReorderingAllowed(true);
        fragmentTransaction.commit();

        fragmentManager.setFragmentResultListener("KEYPAD", this, (requestKey, bundle) -> {
            double qty = bundle.getDouble("quantity", 0);
            orderPickTicketAdapter.setValueQtyPicked(pickOrder, "keyboard", qty);
            resumeCameraScanner();
            hideKeBoard();
        });


    }

    /**
     * Opens with the line's picked amount but the item's total quantity as the target. The stock
     * cap is enforced afterwards by setQuantityTracking.
     */
    public void showKeypadItemTracking(Struct_Tag_Tracking pickItemTracking, Struct_PickItem pickItem) {
        FragmentManager fragmentManager = getChildFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();

        if (keypadFragment == null) {
            keypadFragment = new KeypadFragment();
        }

        keypadFragment.setData(pickItemTracking.quantityPicked, pickItem.qty, pickItem.packSize, pickItem.itemCode, pickItem.itemName);
        keypadFragment.setParameters(false, false, false, null);

        if (!keypadFragment.isAdded()) {
            fragmentTransaction.add(binding.basePickTicket.getId(), keypadFragment, "KEYPAD");
        } else {
            keypadFragment.setupKeypad();
            fragmentTransaction.show(keypadFragment);
        }

        fragmentTransaction.setReorderingAllowed(true);
        fragmentTransaction.commit();


        fragmentManager.setFragmentResultListener("KEYPAD", this, (requestKey, bundle) -> {
            double qty = bundle.getDouble("quantity", 0);
            setQuantityTracking(pickItem, pickItemTracking, "keyboard", qty);
        });


    }


    /**
     * The code is trimmed and lowercased. With weight picking on, it is also parsed as GS1 for a
     * GTIN and a weight, and parse failures are ignored. An item matches by UPC, by its upcCodes
     * list, or for weighed items by GTIN. A success or failure sound plays, and an unmatched code
     * resumes the camera.
     */
    public void searchUPC(String upc) {
        String upcValue = upc.trim().toLowerCase();

        String numericValueGTIN = null;
        double pounds = 0;

        try {

            if (WMSEnablePickWithWeight) {
                JSONObject jsonObject = AppMgr.CommAppMgr().isGS1B(upcValue);
                if (jsonObject != null) {
                    numericValueGTIN = jsonObject.getString("GTIN");
                    pounds = jsonObject.getDouble("pounds");
                }
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }

        boolean valueExists = false;
        for (int i = 0; i < productPickTicketAdapter.items.size(); i++) {
            Struct_PickItem pickItem = productPickTicketAdapter.items.get(i);
            if ((pickItem.UPCCode != null && pickItem.UPCCode.trim().toLowerCase().equals(upcValue)) || pickItem.upcCodes.contains(upcValue) || (pickItem.isRandomW && WMSEnablePickWithWeight && numericValueGTIN != null && numericValueGTIN.equals(pickItem.UPCCode))) {
                // Multi-bin and lot items hand over to actionResultScanMultiBinLot and stop the
                // search at the first match.
                if (pickItem.hasMultiBIN || pickItem.hasLot) {
                    valueExists = true;
                    actionResultScanMultiBinLot(pickItem, i);
                    break;
                } else {
                    // While force-no-skip is pending, only the current item accepts a scan, which
                    // sets its full ordered quantity; scanning any other item counts as not found.
                    if (WMSPickForceNoSkip && !forceNoSkipDone) {
                        if (productPickTicketAdapter.current == i) {
                            valueExists = true;
                            productPickTicketAdapter.setValueQtyPicked(pickItem, "keyboard", pickItem.qty);
                            resumeCameraScanner();
                        } else {
                            valueExists = false;
                        }
                    } else if (!WMSPickForceNoSkip || WMSPickForceNoSkipAllowEdit) {

                        // HIDE LAYOUT DW OF OTHER ITEM AFTER CHANGING
                        if (pickItemSelected != null && pickItemSelected.cItemId != pickItem.cItemId) {
                            hideLayoutDetailRW();
                        }

                        valueExists = true;
                        AppMgr.CommAppMgr().HideAlertMessage();
                        productPickTicketAdapter.setCurrent(i);

                        binding.recyclerTicket.scrollToPosition(i);
                        pickItemSelected = pickItem;


                        // With any quantity allowed, or for added items, a weighed item takes the
                        // weight from a GS1 code or opens the weight keypad. Other items add one
                        // with auto-increment or open the keypad. Otherwise the full ordered
                        // quantity is confirmed at once.
                        if (WMSPickForceNoSkipAllowAnyQty || pickItem.isAdded) {
                            if (pickItemSelected.isRandomW && WMSEnablePickWithWeight) {
                                if (numericValueGTIN != null && numericValueGTIN.equals(pickItemSelected.UPCCode)) {
                                    productPickTicketAdapter.createDetailRandomWeight(pickItemSelected, pounds, upcValue, "", -1);
                                } else {
                                    showDetailRW(pickItemSelected, -1);
                                    binding.addRWBtn.performClick();
                                }
                            } else {

                                if (binding.layoutInfoFullScreen.getVisibility() == View.VISIBLE) {
                                    actionPaginate(i);
                                }

                                if (WMSUPCAutoIncrement && !pickTicketIsFinished) {
                                    resumeCameraScanner();
                                    productPickTicketAdapter.confirmPrevQtyPicked("add", pickItemSelected);
                                } else if (!pickTicketIsFinished && WMSPickEnableAddQtyButtons) {
                                    productPickTicketAdapter.confirmPrevQtyPicked("keyboard", pickItemSelected);
                                }
                            }
                        } else {
                            productPickTicketAdapter.confirmQtyToPicked(pickItemSelected, pickItemSelected.qty);
                        }
                    } else {
                        valueExists = false;
                    }
                }
            }
        }

        if (!valueExists) {
            resumeCameraScanner();
        }
        AppMgr.CommAppMgr().PlaySoundS(valueExists, context);
    }

    /**
     * If the form is already open for this same item, a scan adds one to the current line with
     * auto-increment or opens its keypad. Otherwise the item's detail is shown and the form
     * closed.
     */
    private void actionResultScanMultiBinLot(Struct_PickItem pickItem, int index) {
        if (binding.layoutItemForm.getVisibility() == View.VISIBLE && pickItemSelected != null && pickItemSelected.cItemId == pickItem.cItemId && itemTrackingSelected != null) {
            if (WMSUPCAutoIncrement) {
                setQuantityTracking(pickItem, itemTrackingSelected, "add", 0);
            } else {
                showKeypadItemTracking(itemTrackingSelected, pickItem);
            }
        } else {
            showDetailItem(pickItem, index);
            hideItemForm();
        }
    }

    /**
     * Runs 50 ms later. The list scrolls past the current row by 0 rows on a phone with the camera
     * visible, 1 on other phones and 3 on tablets. With 10 items on a tablet, current 4 targets 7
     * and current 8 targets 9. Reaching the last item while it is picking ends force-no-skip and
     * restores the arrows and add button.
     */
    public void scrollToCenter(int currentPos) {
        binding.recyclerTicket.postDelayed(() -> {
            boolean isScannerActive = binding.scannerView.getVisibility() == View.VISIBLE;
            int sizeToScroll = AppMgr.isPhone && isScannerActive ? 0 : (AppMgr.isPhone ? 1 : 3);
            int nextPos = currentPos;
            if (currentPos < allPickItems.size() - sizeToScroll) {
                nextPos = currentPos + sizeToScroll;
            } else if (currentPos < allPickItems.size() - 1) {
                nextPos = currentPos + 1;
            } else {
                nextPos = currentPos;
            }
            if (currentPos == allPickItems.size() - 1 && allPickItems.get(currentPos).isPicking) {
                forceNoSkipDone = true;
                linearLayoutManager.canScrollVertically();
                if (pickTicketSelected != null) {
                    if (pickTicketSelected.WMSPickStatusId != 4) {
                        binding.imgAdd.setVisibility(AppMgr.PickingAllowAddItems && pickTicketSelected.detail.size() == 1 ? View.VISIBLE : View.GONE);
                    }
                }
                binding.layoutNext.setVisibility(View.VISIBLE);
                binding.layoutPrev.setVisibility(View.VISIBLE);
                binding.confirmBtn.setVisibility(View.GONE);
                productPickTicketAdapter.notifyDataSetChanged();
                hideKeBoard();
                return;
            }
            binding.recyclerTicket.scrollToPosition(nextPos);

            if (binding.layoutInfoFullScreen.getVisibility() == View.VISIBLE) {
                actionPaginate(currentPos);
            }

            productPickTicketAdapter.notifyDataSetChanged();
        }, 50);
    }

    /**
     * Re-anchors the panel for the current scan mode before showing it.
     */
    public void showLayoutInfoFullScreen() {
        setRulesOfLayout(binding.layoutInfoFullScreen);
        binding.layoutInfoFullScreen.setVisibility(View.VISIBLE);
    }

    public void showLayoutDetailRandomWeight() {
        setRulesOfLayout(binding.layoutDetailRandomWeigh);
        binding.layoutDetailRandomWeigh.setVisibility(View.VISIBLE);
    }

    /**
     * While Bluetooth or camera scanning is active, panels sit below lineAfterLayoutSearch;
     * otherwise they sit below headerPick.
     */
    public void setRulesOfLayout(View layout) {
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        if (isScanBluetoothOrCameraActive()) {
            layoutParams.addRule(RelativeLayout.BELOW, binding.lineAfterLayoutSearch.getId());
        } else {
            layoutParams.addRule(RelativeLayout.BELOW, binding.headerPick.getId());
        }
        layout.setLayoutParams(layoutParams);
        layout.requestLayout();
    }

    public boolean isScanBluetoothOrCameraActive() {
        return isScanActive && (AppMgr.CommAppMgr().CurrentScanner == Common.bluetoothHID || AppMgr.CommAppMgr().CurrentScanner == Common.cameraScanner);
    }


    // SCANNER CAMERA
    @Override
    public void handleResult(Result rawResult) {
        // The camera view reports one result and then waits for resumeCameraPreview, so the
        // no-adapter path resumes it here and searchUPC resumes it on its own paths.
        if (productPickTicketAdapter != null) {
            searchUPC(rawResult.getText());
        } else {
            resumeCameraScanner();
        }
    }

    /**
     * Resumes the preview only in active camera mode, after a 2 second delay before the next read.
     */
    public void resumeCameraScanner() {
        if (isScanActive && AppMgr.CommAppMgr().CurrentScanner == Common.cameraScanner) {
            new Handler().postDelayed(() -> binding.scannerView.resumeCameraPreview(this), 2000);
        }
    }


    // SCANNER BLUETOOTH
    @Override
    public void getBarcode(String barcode) {
        // Bluetooth and broadcast codes share actionReadBarcode, which drops null data and codes
        // arriving while scanning is off.
        actionReadBarcode(barcode);
    }

    //  REGISTER ZEBRA SCANNER
    @Override
    public void getBarcodeBroadcast(String intentData) {
        actionReadBarcode(intentData);
    }

    public void actionReadBarcode(String data) {
        if (data != null && productPickTicketAdapter != null && isScanActive) {
            searchUPC(data);
        }
    }

    /**
     * Depends on barcode2D and barcodeBroadcast, which exist only after setConfigurationScanner
     * ran in the Common.zebraScanner mode.
     */
    private void openScan() {
        barcode2D.open(getContext(), this);
        barcodeBroadcast.registerReceiverZebraScanner(getContext(), this);
    }

    /**
     * The null checks let this run in modes where the scanner objects were never created, as
     * onDestroy does for any unfinished ticket.
     */
    private void closeScan() {
        if (barcode2D != null) {
            barcode2D.stopScan(getContext());
            barcode2D.close(getContext());
        }

        if (barcodeBroadcast != null) {
            barcodeBroadcast.unregisterReceiverZebraScanner(getContext());
        }
    }

}
