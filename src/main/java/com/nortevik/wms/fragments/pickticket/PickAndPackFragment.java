/*
 * Runs the pick-and-pack screen for one pick ticket, taking the ticket and its item list from an
 * activity-scoped view model and showing the items in a list with a full-screen detail panel where
 * quantities, boxes, notes, lots and bins are edited. Barcodes from the camera, the Zebra reader,
 * its broadcast receiver or a keyboard-wedge scanner typing into the search view all pass through
 * actionReadBarcode into searchUPC, which finds the item and changes its quantity. Child screens
 * (keypad, location picker, tracking selector, photos, random weight) report back through fragment
 * result listeners, which recompute the item's picked total and redraw the panel or line form.
 * Changing the status posts the ticket as JSON, then uploads pending photos one by one before
 * leaving with a result bundle. The view model must already hold a current ticket when onCreate
 * runs.
 */
package com.nortevik.wms.fragments.pickticket;

import android.app.Dialog;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.widget.SearchView;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.google.android.material.button.MaterialButton;
import com.google.zxing.Result;
import com.nortevik.wms.MainLogic.AppMgr;
import com.nortevik.wms.MainLogic.Common;
import com.nortevik.wms.R;
import com.nortevik.wms.adapter.pickAndPack.PickItemTrackingAdapter;
import com.nortevik.wms.adapter.pickAndPack.itemPickPackAdapter;
import com.nortevik.wms.databinding.FragmentPickAndPackBinding;
import com.nortevik.wms.databinding.ModalNoteBinding;
import com.nortevik.wms.databinding.TrackingTagRowBinding;
import com.nortevik.wms.fragments.utils.KeypadFragment;
import com.nortevik.wms.fragments.utils.LocationFragment;
import com.nortevik.wms.fragments.utils.SelectTrackingFragment;
import com.nortevik.wms.fragments.utils.TakePhotoFragment;
import com.nortevik.wms.model.Struct_Item;
import com.nortevik.wms.model.Struct_UM;
import com.nortevik.wms.model.Traking.Struct_TagTracking;
import com.nortevik.wms.model.Traking.Struct_TagTracking_Type;
import com.nortevik.wms.model.UpcData;
import com.nortevik.wms.model.pickTicket.Struct_FileTemp;
import com.nortevik.wms.model.pickTicket.Struct_Order;
import com.nortevik.wms.model.pickTicket.Struct_PickTicket;
import com.nortevik.wms.service.barcode.barcode2ds.Barcode2D;
import com.nortevik.wms.service.barcode.barcode2ds.IBarcodeResult;
import com.nortevik.wms.service.barcode.barcodeBroadcast.BarcodeBroadcast;
import com.nortevik.wms.service.barcode.barcodeBroadcast.BarcodeResult;
import com.nortevik.wms.utils.ExtensionsKt;
import com.nortevik.wms.utils.ImageConvert;
import com.nortevik.wms.utils.SlideAnimationUtils;
import com.nortevik.wms.viewmodels.PickTicketViewModel;

import java.io.File;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.Timer;
import java.util.TimerTask;

import me.dm7.barcodescanner.zxing.ZXingScannerView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Receives scanner input through three callbacks: handleResult from the ZXing camera view,
 * getBarcode from the 2D reader and getBarcodeBroadcast from the broadcast receiver. All three
 * hand the text to actionReadBarcode, so scan handling is written once whichever scanner
 * AppMgr.CurrentScanner names.
 */
public class PickAndPackFragment extends Fragment implements ZXingScannerView.ResultHandler, IBarcodeResult, BarcodeResult {
    public FragmentPickAndPackBinding binding;
    /**
     * Main list adapter over allPickItems. Its current field is the row shown in the detail panel,
     * and lastPicked is the furthest confirmed row in force-no-skip mode. renderPickItems rebuilds
     * it, including after items are added.
     */
    itemPickPackAdapter pickPackAdapter;
    /**
     * Adapter for the boxes tab. It is recreated on each tab press over the same allPickItems and
     * filtered by the selected item's box, so it lists the items that share that box.
     */
    itemPickPackAdapter pickPackBoxAdapter;
    /**
     * Adapter for the selected item's tracking lines, built only when the item has more than one
     * active line. Its current index drives paging in the line form, and -1 marks a line being
     * created, which hides the form's arrows.
     */
    public PickItemTrackingAdapter pickItemTrackingAdapter;
    private LinearLayoutManager linearLayoutManager;
    public PickTicketViewModel sharedViewModel;
    public Struct_PickTicket pickTicketSelected;
    /**
     * Item shown in the detail panel. Most click listeners read this field at click time rather
     * than capturing an item, so they act on whatever item was shown last.
     */
    public Struct_Item pickItemSelected;
    /**
     * Tracking line being edited or shown for a bin or lot item. It can still point at a line of
     * an earlier item, which is why the scan paths that use it also compare the item id and check
     * that the form is visible.
     */
    public Struct_TagTracking itemTrackingSelected;
    /**
     * Replaced in configViewModel by the view model's own list. Rows added on the add-item screen
     * and quantities changed here are therefore seen by both screens.
     */
    public ArrayList<Struct_Item> allPickItems = new ArrayList<>();
    /**
     * Aliased to pickTicketSelected.boxes in configViewModel, so boxes added here are stored on
     * the ticket object itself.
     */
    public List<String> boxes = new ArrayList<>();
    int colorRed, colorWhite, colorBlue, colorLightGrey, colorLightGrey40, colorYellow, colorBlueDark;
    int colorGreen;
    int colorBlueLight;
    Dialog dialog;
    Drawable drawableIconError;
    Typeface faceSemiBold;
    Context context;
    Barcode2D barcode2D;
    BarcodeBroadcast barcodeBroadcast;
    /**
     * True while the box or note field has focus. GenericTextWatcherUPC stores typed text only
     * while it is set. Together with isEditingBox it sends scans into the box field instead of the
     * item search.
     */
    boolean isEditing;
    boolean isEditingBox = false;
    public boolean isScanActive = false;
    /**
     * In force-no-skip mode this stays false until the picker has walked to the last row. While it
     * is false the list cannot be scrolled by hand, search filtering is skipped, and next/previous
     * page from lastPicked. Outside that mode it is set to true.
     */
    public boolean forceNoSkipDone = true;
    public boolean isSupervisor = false;
    public boolean isPickTicketFinished = false;
    int marginHorizontalWeights, marginVerticalWeights;
    /**
     * Kind of failure found by validateQtyAndBoxPick, either "pickZero" or "requireBox". It is a
     * field because the dialog's yes button reads it later, after the method has returned.
     */
    public String actionValidation = "";
    /**
     * Default box for items and tracking lines that have no pickLocation yet. setBox updates it,
     * and so does typing in the box field.
     */
    public String boxCurrent = "";
    /**
     * Set while the boxes tab is showing, and cleared whenever the tab, the page or the back
     * action changes the panel.
     */
    public boolean isFilterBox = false;
    /**
     * Written by selectStatusSync. It stays true only when each item is marked picking and its
     * picked quantity equals its required quantity.
     */
    boolean pickedCorrectly;


    /**
     * App-private files directory, set in onCreateView. Local ticket photos are read and deleted
     * in it by file name.
     */
    String PhotosDir = "";


    /**
     * Created on first use and shown again later rather than recreated.
     */
    private RandomWeightFragment randomWeightFragment;

    /**
     * Loads the shared ticket state and registers back handling before any view exists, then
     * caches the colours, semibold font and error icon used by later redraws. verifyLotSoldOut
     * must run after configViewModel, because it scans allPickItems, which holds only an empty
     * list until the view model's list is assigned.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        configViewModel();
        configViewModel();
        setupBack();


        context = getContext();
        colorRed = ResourcesCompat.getColor(getResources(), R.color.mainLightRedNortevik, null);
        colorWhite = ResourcesCompat.getColor(getResources(), R.color.white, null);
        colorBlue = ResourcesCompat.getColor(getResources(), R.color.mainBlueNortevik, null);
        colorLightGrey = ResourcesCompat.getColor(getResources(), R.color.mainLightGreyNortevik, null);
        colorLightGrey40 = ResourcesCompat.getColor(getResources(), R.color.mainLightGreyNortevik40, null);
        colorYellow = ResourcesCompat.getColor(getResources(), R.color.colorWarning, null);
        colorBlueDark = ResourcesCompat.getColor(getResources(), R.color.blueDark, null);
        colorGreen = ResourcesCompat.getColor(getResources(), R.color.mainGreenDarkNortevik, null);
        colorBlueLight = ResourcesCompat.getColor(getResources(), R.color.blueLight, null);
        marginHorizontalWeights = AppMgr.CommAppMgr().getPixels(8, requireActivity());
        marginVerticalWeights = AppMgr.CommAppMgr().getPixels(4, requireActivity());

        // Resources.getFont exists only from API 26, so older devices load the same font through
        // ResourcesCompat.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
            faceSemiBold = getResources().getFont(R.font.montserrat_semibold);
        else
            faceSemiBold = ResourcesCompat.getFont(requireContext(), R.font.montserrat_semibold);

        // TextView.setError with a drawable draws the icon at its existing bounds. The bounds are
        // therefore set once to the intrinsic size here, and every "Required" mark in renderTags
        // reuses them.
        drawableIconError = ResourcesCompat.getDrawable(getResources(), R.drawable.icon_error_mini, null);
        if (drawableIconError != null)
            drawableIconError.setBounds(0, 0, drawableIconError.getIntrinsicWidth(), drawableIconError.getIntrinsicHeight());

        setPermissions();
        verifyLotSoldOut();

    }

    /**
     * Warns on opening when any item has tracking lines marked sold out. If no item has such
     * lines, no dialog appears.
     */
    private void verifyLotSoldOut() {
        ArrayList<Struct_Item> list = new ArrayList<>();

        for (Struct_Item item : allPickItems)
            if (item.itemLinesTrackingSoldOut.size() > 0)
                list.add(item);

        if (list.size() > 0)
            showItemsSoldOut(list);
    }

    private void showItemsSoldOut(ArrayList<Struct_Item> list) {
        String textInfo = ExtensionsKt.toStringItemsSoldOut(list);
        String message = String.format("the previously selected lots are sold out:\n\n%s", textInfo);
        AppMgr.renderNewDialogOk(requireContext(), "", "Sold Out", message, "WARNING").show();
    }

    private void setupBack() {
        // addCallback(this, ...) binds the callback to this fragment's lifecycle, so it is removed
        // when the fragment is destroyed.
        OnBackPressedCallback callback = new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                isFilterBox = false;
                pickPackAdapter.notifyDataSetChanged();
                // Back works on two levels. With the detail panel open it only closes the panel.
                // With the list showing, an unfinished ticket with items asks for confirmation,
                // while an empty or finished ticket leaves at once through finishTransaction(0),
                // which reports it as unmodified.
                if (binding.layoutInfoFullScreen.getVisibility() == View.VISIBLE) {
                    // The back arrow is disabled for 500 ms, so a double tap cannot close the
                    // panel and then also leave the screen.
                    binding.imgBackPick.setEnabled(false);
                    new Handler().postDelayed(() -> binding.imgBackPick.setEnabled(true), 500);

                    // In force-no-skip mode, closing the panel scrolls back to the last confirmed
                    // row, because the locked list cannot be scrolled by hand.
                    if (sharedViewModel.getWmsPickForceNoSkip())
                        scrollToCenter(pickPackAdapter.lastPicked);

                    SlideAnimationUtils.slideOutBottom(getActivity(), binding.layoutInfoFullScreen);
                    binding.layoutInfoFullScreen.setVisibility(View.GONE);
                    hideKeBoard();

                } else {
                    if (allPickItems.size() > 0 && !isPickTicketFinished)
                        showMessageBack();
                    else
                        finishTransaction(0);
                }
            }
        };

        requireActivity().getOnBackPressedDispatcher().addCallback(this, callback);
    }

    /**
     * Progress state for the photo upload queue in sendImagesForPickAndPack: the count at start,
     * the number of the photo being sent, and the pending list, whose head is removed after each
     * attempt.
     */
    private int totalImages;
    private int currentCountImg = 0;
    ArrayList<Struct_FileTemp> imagesPendingForSync = new ArrayList<>();


    /**
     * Builds the screen only when a ticket is selected; otherwise the inflated root is returned
     * with no listeners. A finished ticket makes the screen read-only by hiding or disabling the
     * editing controls, the search, the scan toggle and the sync options. renderPickItems runs
     * before setConfigurationScanner because setScanActive filters through pickPackAdapter.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentPickAndPackBinding.inflate(inflater, container, false);
        PhotosDir = requireActivity().getFilesDir().getPath();


        if (pickTicketSelected != null) {
            // A ticket whose status id is 4 is treated as finished throughout the screen.
            isPickTicketFinished = pickTicketSelected.WMSPickStatusId == 4;


            binding.tvTransactionId.setText(String.format(Locale.getDefault(),
                    "# %d", pickTicketSelected.WMSPickId));
            binding.statusPickTicket.setBackground(AppMgr.getDrawableStatus(pickTicketSelected.WMSPickStatusId, getResources()));
            // Photo references for this ticket are reloaded from the local database each time the
            // view is built, so photos taken on an earlier visit reach the photo screen.
            pickTicketSelected.pictures = AppMgr.MainDBHelper.getFilesReferenceForTrxId(pickTicketSelected.WMSPickId, 1, true);


            if (isPickTicketFinished) {
                binding.search.setVisibility(View.GONE);
                binding.barCode.setVisibility(View.GONE);
                binding.lessBtn.setEnabled(false);
                binding.addBtn.setEnabled(false);
                binding.qtyPicked.setEnabled(false);
                binding.qtyPicked.setTypeface(faceSemiBold);
                binding.qtyPicked.setTextSize(13.0f);
                binding.edtNote.setEnabled(false);
                binding.edtBox.setEnabled(false);

                binding.confirmBtn.setVisibility(View.GONE);
                binding.layoutOptionsSync.setVisibility(View.GONE);
                binding.addBtn.setVisibility(View.GONE);
                binding.lessBtn.setVisibility(View.GONE);
            }

            // The finish option needs the permission that setPermissions checks.
            if (!isSupervisor)
                binding.optionFinished.setVisibility(View.GONE);

            if (!AppMgr.isPhone)
                binding.layoutOptionsSync.setWeightSum(5);

            renderPickItems();
            setConfigurationScanner();

            // Field ids for GenericTextWatcherUPC: 1 = box, 2 = note
            binding.edtBox.setOnFocusChangeListener((v, isFocus) -> isEditingBox = isEditing = isFocus);
            binding.edtBox.addTextChangedListener(new GenericTextWatcherUPC(1));
            binding.edtNote.setOnFocusChangeListener((v, isFocus) -> isEditing = isFocus);
            binding.edtNote.addTextChangedListener(new GenericTextWatcherUPC(2));

            // The back arrow goes through the activity's back dispatch, so it follows the same
            // two-level rule as the system back button.
            binding.imgBackPick.setOnClickListener(view -> requireActivity().onBackPressed());

            // With scanning on, a keyboard-wedge scanner types into this search view and submits,
            // so a submit is treated as a scan. The query is cleared, and the text goes to the box
            // field if that field is being edited, or to actionReadBarcode for the Bluetooth HID
            // scanner. With scanning off, submitting and typing filter the list, except during an
            // unfinished force-no-skip walk.
            binding.search.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
                @Override
                public boolean onQueryTextSubmit(String query) {
                    if (pickPackAdapter != null) {
                        if (isScanActive) {
                            if (isEditing && isEditingBox) {
                                binding.edtBox.setText(query);
                                binding.edtBox.clearFocus();
                                hideKeBoard();
                                binding.search.setQuery("", false);
                            } else {
                                binding.search.setQuery("", false);
                                if (AppMgr.CommAppMgr().CurrentScanner == Common.bluetoothHID)
                                    actionReadBarcode(query);
                            }
                        } else {
                            if (!sharedViewModel.getWmsPickForceNoSkip() || forceNoSkipDone)
                                pickPackAdapter.getFilter().filter(query);
                        }
                    }

                    // Returning false keeps the search view's default submit handling.
                    return false;
                }

                @Override
                public boolean onQueryTextChange(String newText) {
                    if (!isScanActive)
                        if ((!sharedViewModel.getWmsPickForceNoSkip() || forceNoSkipDone) && pickPackAdapter != null)
                            pickPackAdapter.getFilter().filter(newText);

                    return false;
                }
            });

            binding.tabItemInfo.setOnClickListener(view -> {
                isFilterBox = false;
                binding.layoutInfoItem.setVisibility(View.VISIBLE);
                binding.recyclerItemsBox.setVisibility(View.GONE);
                setButtonTab(binding.tabItemInfo, true);
                setButtonTab(binding.tabBoxesInfo, false);
            });

            // Opens the boxes tab. A fresh adapter is filtered by the selected item's box, so the
            // list shows every item packed into that box. pickItemSelected must already be set,
            // which holds once the panel has been shown.
            binding.tabBoxesInfo.setOnClickListener(view -> {
                isFilterBox = true;
                pickPackBoxAdapter = new itemPickPackAdapter(allPickItems, this);
                pickPackBoxAdapter.getFilter().filter(pickItemSelected.pickLocation);

                binding.recyclerItemsBox.setLayoutManager(new LinearLayoutManager(requireActivity()));
                binding.recyclerItemsBox.setAdapter(pickPackBoxAdapter);
                binding.recyclerItemsBox.setItemAnimator(null);

                binding.layoutInfoItem.setVisibility(View.GONE);
                binding.recyclerItemsBox.setVisibility(View.VISIBLE);
                setButtonTab(binding.tabItemInfo, false);
                setButtonTab(binding.tabBoxesInfo, true);
            });

            // Quantity taps go through setQuantity with the mode "keyboard", "less" or "add". Bin
            // and lot items are routed to their tracking line, and other items to the list
            // adapter's current row.
            binding.qtyPicked.setOnClickListener(view -> setQuantity(pickItemSelected, itemTrackingSelected, "keyboard"));
            binding.layoutQtyCasesAndUnits.setOnClickListener(view -> setQuantity(pickItemSelected, itemTrackingSelected, "keyboard"));

            // Row -1 and a null line let showDetailRW choose the tracking line itself from the
            // item's active lines.
            binding.layoutQtyWeight.setOnClickListener(view -> showDetailRW(pickItemSelected, -1, null, null));

            binding.lessBtn.setOnClickListener(view -> setQuantity(pickItemSelected, itemTrackingSelected, "less"));

            binding.addBtn.setOnClickListener(view -> setQuantity(pickItemSelected, itemTrackingSelected, "add"));

            binding.confirmBtn.setOnClickListener(view -> binding.nextItem.performClick());

            // Next item. validateQtyAndBoxPick may stop the move and show a dialog instead. The
            // button is disabled for 50 ms against double taps, and the move itself is posted 50
            // ms later. On the last row the back action closes the panel and shows the search bar.
            // Otherwise paging continues from lastPicked during a force-no-skip walk, or from
            // current, so from row 3 the panel moves to row 4.
            binding.nextItem.setOnClickListener(view -> {
                if (!validateQtyAndBoxPick())
                    return;

                isFilterBox = false;
                binding.nextItem.setEnabled(false);
                new Handler().postDelayed(() -> binding.nextItem.setEnabled(true), 50);

                binding.recyclerPickItems.postDelayed(() -> {
                    if (pickPackAdapter.current == pickPackAdapter.getItemCount() - 1) {
                        binding.imgBackPick.performClick();
                        binding.layoutSearch.setVisibility(View.VISIBLE);
                    } else {
                        int position = !forceNoSkipDone ? pickPackAdapter.lastPicked : pickPackAdapter.current;
                        actionPaginate(position + 1);
                    }
                }, 50);
            });

            // Previous item. It uses the same validation and 50 ms debounce as next, and also
            // resets the panel to the item tab. From row 0 the target is -1, which actionPaginate
            // ignores.
            binding.previoItem.setOnClickListener(view -> {
                if (!validateQtyAndBoxPick())
                    return;


                isFilterBox = false;
                binding.previoItem.setEnabled(false);
                new Handler().postDelayed(() -> binding.previoItem.setEnabled(true), 50);
                binding.recyclerPickItems.postDelayed(() -> {
                    binding.tabItemInfo.performClick();

                    int position = !forceNoSkipDone ? pickPackAdapter.lastPicked : pickPackAdapter.current;
                    actionPaginate(position - 1);
                }, 50);
            });

            binding.camera.setOnClickListener(v -> showTakePhoto());

            binding.closeImageNameFull.setOnClickListener(view -> binding.viewImageNameFull.setVisibility(View.GONE));
            // Opens the full-size image overlay. Only names ending in jpg, jpeg or png that exist
            // under AppMgr.catalogPath are loaded; in every other case the overlay shows the
            // no-picture image.
            binding.imageItem.setOnClickListener(v -> {
                boolean hasImage = false;
                if (pickItemSelected != null && pickItemSelected.imageName != null &&
                        !pickItemSelected.imageName.isEmpty()) {
                    String imageName = pickItemSelected.imageName;
                    if (imageName.toLowerCase().endsWith("jpg") || imageName.toLowerCase().endsWith("jpeg") || imageName.toLowerCase().endsWith("png")) {
                        File imgFile = new File(AppMgr.catalogPath, imageName);
                        if (imgFile.exists()) {
                            Glide.with(this).load(Uri.fromFile(imgFile)).placeholder(ResourcesCompat.getDrawable(getResources(), R.drawable.no_pic_available, null)).into(binding.imageNameFull);
                            hasImage = true;
                        }
                    }
                }
                binding.viewImageNameFull.setVisibility(View.VISIBLE);
                if (!hasImage)
                    binding.imageNameFull.setImageResource(R.drawable.no_pic_available);
            });


            // The hold, finish and commit options pass status ids 2, 4 and 5, with their
            // confirmation texts, to selectStatusSync. disableView guards against repeated taps
            // while the dialog opens.
            binding.optionHold.setOnClickListener(view -> {
                AppMgr.disableView(view);
                selectStatusSync(2, getString(R.string.statusHoldDialog));
            });

            binding.optionFinished.setOnClickListener(view -> {
                AppMgr.disableView(view);
                selectStatusSync(4, getString(R.string.statusFinishedDialog));
            });


            binding.optionCommitted.setOnClickListener(view -> {
                AppMgr.disableView(view);
                selectStatusSync(5, getString(R.string.statusCommittedDialog));
            });

            // With sequence boxes on, boxes are numbered from pickTicketSelected.topNumberBox. A
            // ticket with no boxes gets the next number, so a top of 0 gives box "1". Otherwise
            // the top number becomes the current box, and boxes 1 up to min(top, 10) are added
            // where missing, so a top of 15 adds only 1 to 10.
            if (sharedViewModel.getWmsEnableSequenceBox() && !isPickTicketFinished) {
                if (boxes.size() == 0) {
                    pickTicketSelected.topNumberBox++;
                    boxCurrent = String.valueOf(pickTicketSelected.topNumberBox);
                    boxes.add(boxCurrent);
                } else {
                    boxCurrent = String.valueOf(pickTicketSelected.topNumberBox);
                    int maxBoxes = Math.min(pickTicketSelected.topNumberBox, 10);
                    for (int i = 1; i <= maxBoxes; i++) {
                        String box = String.valueOf(i);
                        if (!boxes.contains(box))
                            boxes.add(box);
                    }

                    // Sorts by the digits inside each name: "B12" counts as 12 and sorts after
                    // "3", and a name with no digits counts as 0 and sorts first.
                    Collections.sort(boxes, new Comparator<String>() {
                        @Override
                        public int compare(String o1, String o2) {
                            return extractInt(o1) - extractInt(o2);
                        }

                        int extractInt(String s) {
                            String num = s.replaceAll("\\D", "");
                            return num.isEmpty() ? 0 : Integer.parseInt(num);
                        }

                    });

                }

                // The box fields stop taking keyboard focus and show a drop-down arrow. Tapping
                // them opens the renderBoxes picker, which renderDetailItemTracking and
                // showItemForm wire up.
                binding.edtBox.setFocusable(false);
                binding.edtBox.setCompoundDrawablesWithIntrinsicBounds(null, null, ResourcesCompat.getDrawable(getResources(), R.drawable.ic_arrow_drop_down, null), null);

                binding.edtBoxForm.setFocusable(false);
                binding.edtBoxForm.setCompoundDrawablesWithIntrinsicBounds(null, null, ResourcesCompat.getDrawable(getResources(), R.drawable.ic_arrow_drop_down, null), null);


                binding.btnAddBoxDetail.setVisibility(View.VISIBLE);
                binding.btnAddBoxDetailForm.setVisibility(View.VISIBLE);
            }


            // The note field sits inside a scrolling panel. While a finger is down, its
            // grandparent is told not to intercept touches, so the note can scroll its own text;
            // the block is lifted on ACTION_UP. Returning false lets the field handle the touch as
            // usual.
            binding.edtNote.setOnTouchListener((v, event) -> {
                v.getParent().getParent().requestDisallowInterceptTouchEvent(true);
                if ((event.getAction() & MotionEvent.ACTION_MASK) == MotionEvent.ACTION_UP) {
                    v.getParent().getParent().requestDisallowInterceptTouchEvent(false);
                }

                return false;
            });


            // Adds a tracking line. The adapter selection is set to -1 so the form hides its
            // paging arrows. The new line is marked isNew and appended to the item before the form
            // opens, so leaving the form without saving can remove it again.
            binding.ivAddItem.setOnClickListener(v -> {
                AppMgr.disableView(binding.ivAddItem);

                if (pickItemTrackingAdapter != null)
                    pickItemTrackingAdapter.current = -1;

                Struct_TagTracking newItemTracking = new Struct_TagTracking();
                newItemTracking.isNew = true;
                newItemTracking.trackingValues.addAll(pickItemSelected.getTagTrackingTypes());
                pickItemSelected.itemLinesTracking.add(newItemTracking);
                showItemForm(pickItemSelected, newItemTracking);
            });


            // Adding products is offered only on an unfinished ticket, with the setting on, and
            // when the ticket's detail list has exactly one entry.
            if (pickTicketSelected != null && pickTicketSelected.WMSPickStatusId != 4 && sharedViewModel.getPickingAllowAddItems() && pickTicketSelected.detail.size() == 1) {
                binding.btnAddProduct.setVisibility(View.VISIBLE);
                binding.btnAddProduct.setOnClickListener(view -> showAddItems());
            } else
                binding.btnAddProduct.setVisibility(View.GONE);
        }


        return binding.getRoot();
    }

    /**
     * Uses the activity-scoped view model, so the ticket and item list are shared with the screen
     * that opened this one. getCurrentPickTicket must return a ticket here, because its boxes list
     * is read without a null check.
     */
    private void configViewModel() {
        sharedViewModel = new ViewModelProvider(requireActivity()).get(PickTicketViewModel.class);
        allPickItems = sharedViewModel.getAllPickItems();

        pickTicketSelected = sharedViewModel.getCurrentPickTicket();
        boxes = pickTicketSelected.boxes;
    }

    /**
     * Bin and lot items keep quantities per tracking line: "keyboard" opens the keypad for the
     * line, and "add" and "less" change the line by one. Untracked items change through the
     * adapter at its current row.
     */
    private void setQuantity(Struct_Item pickItem, Struct_TagTracking tracking, String valueName) {
        if (pickItem.hasMultiBIN || pickItem.hasLot) {
            if (valueName.equals("keyboard"))
                showKeypadItemTracking(tracking, pickItem);
            else
                setQuantityTracking(pickItem, tracking, valueName, 0);
        } else
            pickPackAdapter.operations(pickPackAdapter.current, pickItem, valueName);
    }

    /**
     * Adds a new photo screen over the base container on every call; the last argument lets it
     * edit only while the ticket is unfinished. Its "take_photo" result either reports that it
     * closed, after which the camera scanner restarts one second later, or delivers the current
     * file list, which replaces the ticket's pictures.
     */
    private void showTakePhoto() {
        FragmentManager fragmentManager = getChildFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();

        TakePhotoFragment fragment = new TakePhotoFragment();
        fragment.setData(pickTicketSelected.pictures, 5, pickTicketSelected.WMSPickId, 1, 0, PhotosDir, 2, !isPickTicketFinished);

        transaction.add(binding.basePickTicket.getId(), fragment, "TAKE_PHOTO");
        transaction.setReorderingAllowed(true);

        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);  // Set animations

        transaction.commit();


        // Registering with this fragment as the lifecycle owner replaces any earlier listener for
        // the same key, so repeated opens do not stack callbacks.
        fragmentManager.setFragmentResultListener("take_photo", this, (requestKey, result) -> {
            boolean closed = result.getBoolean("close", false);

            if (closed)
                new Handler().postDelayed(() -> {
                    if (AppMgr.CommAppMgr().CurrentScanner == Common.cameraScanner) {
                        binding.scannerView.setResultHandler(this);
                        binding.scannerView.startCamera();
                    }
                }, 1000);
            else {
                pickTicketSelected.pictures = new ArrayList<>();
                pickTicketSelected.pictures.addAll(fragment.fileTemps);
            }
        });
    }

    /**
     * Applies a box to the selected item and, when one is set, to the selected tracking line. The
     * box also becomes the default for items without one and is mirrored into both box fields and
     * the tab label.
     */
    public void setBox(String box) {
        pickItemSelected.pickLocation = box;
        if (itemTrackingSelected != null) itemTrackingSelected.pickLocation = box;

        boxCurrent = box;
        binding.edtBox.setText(box);
        binding.edtBoxForm.setText(box);
        binding.tabBoxesInfo.setText("BOX: #".concat(box));
    }

    /**
     * When the camera is the scanner, the preview starts one second after resume and stops in
     * onPause, so the camera is released while the screen is not in front.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (AppMgr.CommAppMgr().CurrentScanner == Common.cameraScanner) {
            new Handler().postDelayed(() -> {
                binding.scannerView.setResultHandler(this);
                binding.scannerView.startCamera();
            }, 1000);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (AppMgr.CommAppMgr().CurrentScanner == Common.cameraScanner)
            binding.scannerView.stopCamera();
    }

    /**
     * Rebuilds the box picker with one text row per box, in the order of the boxes list, each
     * followed by a 1-pixel divider; the box passed in is drawn red. Tapping a row applies that
     * box through setBox and closes the overlay, while tapping the backdrop only closes it. The
     * list scrolls to the bottom so the newest box is visible.
     */
    public void renderBoxes(String boxCurrent) {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        LinearLayout.LayoutParams paramsLine = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 1);
        params.setMargins(10, 25, 10, 25);

        binding.boxSelector.removeAllViews();
        for (int i = 0; i < boxes.size(); i++) {
            String box = boxes.get(i);
            TextView textView = new TextView(requireContext());
            textView.setId(i);
            textView.setText("BOX#".concat(box));
            textView.setTextSize(13);
            textView.setTypeface(faceSemiBold);
            textView.setTextColor(colorLightGrey);
            textView.setLayoutParams(params);

            if (boxCurrent != null && box.equals(boxCurrent))
                textView.setTextColor(colorRed);

            textView.setOnClickListener(view -> {
                setBox(box);
                binding.boxSelectorView.setVisibility(View.GONE);
            });

            binding.boxSelector.addView(textView);

            LinearLayout line = new LinearLayout(requireContext());
            line.setBackgroundColor(colorLightGrey40);
            line.setLayoutParams(paramsLine);

            binding.boxSelector.addView(line);
        }

        binding.boxSelectorView.setVisibility(View.VISIBLE);
        binding.scrollViewBox.fullScroll(View.FOCUS_DOWN);
        binding.boxSelectorView.setOnClickListener(view -> binding.boxSelectorView.setVisibility(View.GONE));

        // Adds the next box number (a top of 3 gives "4"), applies it, and redraws the picker with
        // it highlighted. This listener is bound again on every redraw.
        binding.btnAddBox.setOnClickListener(view -> {
            AppMgr.disableView(binding.btnAddBox);
            pickTicketSelected.topNumberBox++;
            String box = String.valueOf(pickTicketSelected.topNumberBox);
            boxes.add(box);
            setBox(box);
            renderBoxes(box);
        });

    }

    /**
     * Deletes a photo from PhotosDir along with its local database reference. The reference is
     * removed even when the file is already gone.
     */
    private void deleteFileWithName(String fileName) {
        File f = new File(PhotosDir, fileName);
        if (f.exists())
            System.out.println("DELETED FILE " + f.delete());

        AppMgr.MainDBHelper.deleteFileRefForId(fileName, 1);
    }

    /**
     * Releases the Zebra reader. closeZebraScanner checks for null, so this is harmless with other
     * scanners.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        closeZebraScanner();
    }

    /**
     * Sets up the item list. The custom layout manager allows vertical scrolling only while
     * forceNoSkipDone is true, and it is used only in force-no-skip mode. In that mode, unless the
     * ticket is finished or has status 5, the first row not yet marked picking becomes both
     * current and lastPicked, and the walk is locked; with picking flags [true, true, false] the
     * walk starts at row 2. If every row is already picking, the walk counts as done and the
     * confirm button is hidden.
     */
    private void renderPickItems() {
        linearLayoutManager = new LinearLayoutManager(context) {
            @Override
            public boolean canScrollVertically() {
                return forceNoSkipDone;
            }
        };

        pickPackAdapter = new itemPickPackAdapter(allPickItems, this);
        binding.recyclerPickItems.setLayoutManager(sharedViewModel.getWmsPickForceNoSkip() ? linearLayoutManager : new LinearLayoutManager(getActivity()));
        binding.recyclerPickItems.setAdapter(pickPackAdapter);
        binding.recyclerPickItems.setItemAnimator(null);

        binding.textEmpty.setVisibility(allPickItems.size() == 0 ? View.VISIBLE : View.GONE);

        if (sharedViewModel.getWmsPickForceNoSkip() && !isPickTicketFinished && pickTicketSelected.WMSPickStatusId != 5) {
            pickPackAdapter.current = 0;
            pickPackAdapter.lastPicked = pickPackAdapter.current;
            forceNoSkipDone = true;

            for (int i = 0; i < allPickItems.size(); i++) {
                if (!allPickItems.get(i).isPicking) {
                    pickPackAdapter.current = i;
                    pickPackAdapter.lastPicked = pickPackAdapter.current;
                    forceNoSkipDone = false;
                    binding.btnAddProduct.setVisibility(View.GONE);
                    break;
                }
            }

            if (forceNoSkipDone)
                binding.confirmBtn.setVisibility(View.GONE);


            linearLayoutManager.canScrollVertically();
            binding.recyclerPickItems.scrollToPosition(pickPackAdapter.current);

        } else
            forceNoSkipDone = true;

        // When nothing is locked, the panel opens on the index preselected in the view model.
        if (forceNoSkipDone)
            showDetailItemPreSelected();
    }

    /**
     * Pushes the current list and ticket into the view model before navigating, so the add-item
     * screen starts from the same data. The scanner is paused while away. On the "ADD_ITEM" result
     * the new items are appended, the list is rebuilt, and the scanner state is restored from
     * isScanActive, which setScanActive(false) did not change.
     */
    private void showAddItems() {
        sharedViewModel.setAllPickItems(allPickItems);
        sharedViewModel.setCurrentPickTicket(pickTicketSelected);

        sharedViewModel.navigation(requireActivity(), R.id.navHostFragment, R.id.action_pickAndPackFragment_to_addItemFragment, new Bundle());
        getParentFragmentManager().setFragmentResultListener("ADD_ITEM", this, (requestKey, result) -> {
            allPickItems.addAll(Objects.requireNonNull(sharedViewModel.getAllPickItemsForAdding()));
            renderPickItems();
            setScanActive(isScanActive);
        });

        setScanActive(false);
    }

    /**
     * Opens the preselected row only when the stored index is inside the list; -1 or an index past
     * the end opens nothing.
     */
    private void showDetailItemPreSelected() {
        int position = sharedViewModel.getCurrentPickTicketIndex();
        if (position >= 0 && position < allPickItems.size())
            pickPackAdapter.showDetailItem(allPickItems.get(position), position);
    }

    /**
     * Fills the detail panel for one item and slides it in if it is hidden. An item without a box
     * takes the current box first, so later validation sees it. The quantity layout chosen here is
     * chosen again at the end of renderDetailItemTracking, which also writes the picked quantity
     * and the tracking data.
     */
    public void showDetailItem(Struct_Item pickItem, int position) {
        binding.tabItemInfo.performClick();

        pickItemSelected = pickItem;
        if (pickItem.pickLocation.isEmpty() && !boxCurrent.isEmpty()) pickItem.pickLocation = boxCurrent;

        binding.tvQty.setText(AppMgr.decimalFormat.format(pickItem.qtyRequired));
        binding.tvUpcCode.setText(pickItem.upcCode);
        binding.edtNote.setText(pickItem.itemNote != null ? pickItem.itemNote : "");
        binding.edtBox.setText(pickItem.pickLocation.isEmpty() ? boxCurrent : pickItem.pickLocation);
        // The tab shows "BOX: x" only for boxes of up to 8 characters. "12" gives "BOX: 12", while
        // an empty box or "PALLET-001" shows just "BOX".
        binding.tabBoxesInfo.setText(pickItem.pickLocation.isEmpty() || pickItem.pickLocation.length() > 8 ? "BOX" : "BOX: ".concat(pickItem.pickLocation));
        binding.tvStorage.setText(pickItem.itemStorage);
        binding.tvItemCode.setText(pickItem.itemCode);
        binding.tvItemName.setText(pickItem.itemName.trim());
        binding.tvItemLocationCode.setText(pickItem.locationCode != null ? pickItem.locationCode : "NA");
        binding.tvUM.setText(pickItem.unitTypeFormat);

        // Quantity can be typed only on an unfinished ticket, and only when the add-quantity
        // buttons are enabled or the item is random weight.
        binding.qtyPicked.setEnabled(!isPickTicketFinished && (sharedViewModel.getWmsPickEnableAddQtyButtons() || pickItem.isRandomWeight));
        binding.tvQtyCommitted.setText(AppMgr.decimalFormat.format(pickItem.qtyCommitted));
        binding.layoutQtyCasesAndUnits.setEnabled(!isPickTicketFinished && (sharedViewModel.getWmsPickEnableAddQtyButtons() || pickItem.isRandomWeight));


        // Cases-and-units entry is used for untracked pack items (pack size above 1, required unit
        // ratio 1). It is not used for random-weight items while the add buttons are enabled, or
        // during a strict force-no-skip walk that does not allow any quantity.
        if (sharedViewModel.getAllowSellCasesUnits() && pickItem.packSize > 1 && pickItem.umOfQtyRequired.ratio == 1
                && !pickItem.hasMultiBIN && !pickItem.hasLot
                && (!pickItem.isRandomWeight || !sharedViewModel.getWmsPickEnableAddQtyButtons())
                && (!sharedViewModel.getWmsPickForceNoSkip() || sharedViewModel.getWmsPickForceNoSkipAllowAnyQty())) {
            binding.layoutQty.setVisibility(View.GONE);
            binding.layoutQtyCasesAndUnits.setVisibility(View.VISIBLE);

            binding.qtyValueCase.setText(AppMgr.decimalFormat.format(pickItem.getQtyCases()));
            binding.qtyValueUnit.setText(AppMgr.decimalFormat.format(pickItem.getQtyUnits()));

        } else {
            binding.layoutQty.setVisibility(View.VISIBLE);
            binding.layoutQtyCasesAndUnits.setVisibility(View.GONE);
        }

        // The first space-separated token of the temperature is read as a number. "-5 F" tints the
        // icon light blue and "38 F" tints it red; an unreadable value stays 0 and so also tints
        // red. The row is shown only for items stored as "Refrigerated".
        if (pickItem.temperature != null && !pickItem.temperature.isEmpty()) {
            String value = pickItem.temperature.split(" ")[0];
            double valueNumber = 0;
            try {
                valueNumber = Double.parseDouble(value);
            } catch (Exception e) {
                e.printStackTrace();
            }

            binding.layoutInfoTemperature.setVisibility(pickItem.itemStorage.equals("Refrigerated") ? View.VISIBLE : View.GONE);
            binding.imgTemperature.setColorFilter(valueNumber >= 0 ? colorRed : colorBlueLight);
            binding.tvTemperature.setText(pickItem.temperature);
        } else
            binding.layoutInfoTemperature.setVisibility(View.GONE);


        if (pickItem.imageName != null && !pickItem.imageName.isEmpty()) {
            String imageName = pickItem.imageName;
            if (imageName.toLowerCase().endsWith("jpg") || imageName.toLowerCase().endsWith("jpeg") || imageName.toLowerCase().endsWith("png")) {
                File imgFile = new File(AppMgr.catalogPath, imageName);
                if (imgFile.exists())
                    Glide.with(this).load(Uri.fromFile(imgFile))
                            .placeholder(ResourcesCompat.getDrawable(getResources(), R.drawable.no_pic_available, null)).into(binding.imageItem);
                else
                    binding.imageItem.setImageResource(R.drawable.no_pic_available);
            } else
                binding.imageItem.setImageResource(R.drawable.no_pic_available);
        } else
            binding.imageItem.setImageResource(R.drawable.no_pic_available);
        binding.imageItem.setVisibility(View.VISIBLE);

        // The next and previous arrows are tinted grey on the last and first rows. They stay
        // clickable, and their click handlers deal with the ends.
        if (position == pickPackAdapter.getItemCount() - 1)
            binding.nextItem.setBackgroundTintList(ResourcesCompat.getColorStateList(getResources(), R.color.mainLightGreyNortevik, null));
        else
            binding.nextItem.setBackgroundTintList(ResourcesCompat.getColorStateList(getResources(), R.color.mainBlueNortevik, null));

        if (position == 0)
            binding.previoItem.setBackgroundTintList(ResourcesCompat.getColorStateList(getResources(), R.color.mainLightGreyNortevik, null));
        else
            binding.previoItem.setBackgroundTintList(ResourcesCompat.getColorStateList(getResources(), R.color.mainBlueNortevik, null));

        // During a force-no-skip walk the arrows are made invisible, keeping their space, until
        // the walk is done. Outside that mode the confirm button is hidden.
        if (sharedViewModel.getWmsPickForceNoSkip()) {
            binding.layoutNext.setVisibility(forceNoSkipDone ? View.VISIBLE : View.INVISIBLE);
            binding.layoutPrev.setVisibility(forceNoSkipDone ? View.VISIBLE : View.INVISIBLE);
        } else
            binding.confirmBtn.setVisibility(View.GONE);

        binding.tvQtyHand.setText(AppMgr.decimalFormat.format(pickItem.qtyOnHand));

        renderDetailItemTracking(pickItem);


        if (binding.layoutInfoFullScreen.getVisibility() == View.GONE)
            SlideAnimationUtils.slideFromBottom(getContext(), binding.layoutInfoFullScreen);

        showLayoutInfoFullScreen();
        binding.tabItemInfo.performClick();
        hideKeBoard();
        // Focus moves to the item code after the panel lays out, so no edit field holds focus when
        // the panel opens.
        binding.scrollInfoItem.post(() -> binding.tvItemCode.requestFocus());
    }

    /**
     * Draws the quantity and tracking part of the panel. Untracked items use the single-line
     * layout with box controls. Bin or lot items with more than one active line get the line list;
     * with one line or none, the single layout shows one line, which becomes itemTrackingSelected.
     * The last block then chooses between the weight, cases-and-units and plain quantity layouts.
     */
    private void renderDetailItemTracking(Struct_Item pickItem) {
        binding.ivAddItem.setVisibility(View.GONE);
        // On a finished ticket the quantity becomes a read-only label, green when picked equals
        // required and red otherwise.
        if (isPickTicketFinished) {
            binding.qtyPicked.setText(String.format(Locale.getDefault(), "Qty Picked: %s",
                    AppMgr.decimalFormat.format(pickItem.qtyPicked)));
            binding.qtyPicked.setTextColor(pickItem.qtyRequired == pickItem.qtyPicked ? colorGreen : colorRed);
        } else {
            binding.qtyPicked.setText(AppMgr.decimalFormat.format(pickItem.qtyPicked));
            pickPackAdapter.setAppearanceQuantity(pickItem, binding.addBtn, binding.lessBtn, binding.qtyPicked);
        }

        if (!pickItem.hasMultiBIN && !pickItem.hasLot) {


            binding.layoutDetailInfoTrackingMulti.setVisibility(View.GONE);
            binding.layoutDetailInfoTrackingUni.setVisibility(View.VISIBLE);

            binding.layoutQtyDetailAdditional.setVisibility(View.GONE);

            binding.tvItemLocationCode.setOnClickListener(null);
            binding.itemLocationCodeIcon.setOnClickListener(null);
            binding.itemLocationCodeIcon.setVisibility(View.GONE);
            binding.itemLotLayout.setVisibility(View.GONE);

            binding.ivItemNote.setVisibility(View.GONE);

            binding.qtyValueCase.setText(AppMgr.decimalFormat.format(pickItem.getQtyCases()));
            binding.qtyValueUnit.setText(AppMgr.decimalFormat.format(pickItem.getQtyUnits()));

            // Tapping the box field opens the picker on the item's box only when sequence boxes
            // are on and the ticket is unfinished.
            if (sharedViewModel.getWmsEnableSequenceBox() && !isPickTicketFinished)
                binding.edtBox.setOnClickListener(view -> renderBoxes(pickItemSelected.pickLocation));

            // Adds the next box number and applies it to the item. The button is disabled for 3
            // seconds, so one tap adds one box.
            binding.btnAddBoxDetail.setOnClickListener(view -> {
                binding.btnAddBoxDetail.setEnabled(false);
                new Handler().postDelayed(() -> binding.btnAddBoxDetail.setEnabled(true), 3000);
                pickTicketSelected.topNumberBox++;
                String box = String.valueOf(pickTicketSelected.topNumberBox);
                boxes.add(box);
                setBox(box);
            });

            // Clears the line-form box listeners, which apply only to tracked items.
            binding.edtBoxForm.setOnClickListener(null);
            binding.btnAddBoxDetailForm.setOnClickListener(null);

        } else {
            // The add-line icon appears once at least one tracking line is active. Before that,
            // the first line comes from the automatic line created below.
            if (pickItemSelected.getNumberLinesTrackingActive() >= 1)
                binding.ivAddItem.setVisibility(View.VISIBLE);

            if (pickItemSelected.getNumberLinesTrackingActive() > 1) {
                binding.layoutDetailInfoTrackingMulti.setVisibility(View.VISIBLE);
                binding.layoutDetailInfoTrackingUni.setVisibility(View.GONE);

                binding.layoutQtyDetailAdditional.setVisibility(View.VISIBLE);
                binding.tvQuantity.setText(AppMgr.decimalFormat.format(pickItem.qtyRequired));
                binding.tvQuantityPicked.setText(AppMgr.decimalFormat.format(pickItem.qtyPicked));

                binding.ivItemNote.setVisibility(View.VISIBLE);
                binding.ivItemNote.setOnClickListener(v -> {
                    showNoteItem(pickItem);
                });

                // A new adapter is built on every redraw, and setListItems loads the item's lines
                // into it before it is attached.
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

                // With no active line and no available tracking entry, this blank line is shown
                // and selected but not added to the item.
                Struct_TagTracking itemTracking = new Struct_TagTracking();
                if (pickItemSelected.getNumberLinesTrackingActive() == 1) {
                    itemTracking = pickItemSelected.getFirstLinesTrackingActive();
                } else if (!pickItemSelected.cTagTracking.isEmpty()) {
                    // With no active line, a line is created from the first available tracking
                    // entry and added to the item. With no entry a blank line is shown and
                    // nothing is added.
                    ExtensionsKt.getCopyItemTracking(pickItemSelected.cTagTracking.get(0), itemTracking);
                    pickItemSelected.itemLinesTracking.add(itemTracking);
                }

                itemTrackingSelected = itemTracking;
                binding.tvQtyHand.setText(AppMgr.decimalFormat.format(itemTracking.quantity));
                binding.tvItemLocationCode.setText(itemTracking.cWarehouseLocation);

                // Stock and quantity are shown in cases and units when the pack size is above 1
                // and either the item has no lots and a required unit ratio of 1, or the selected
                // line's unit ratio is 1. Otherwise the line's own picked quantity is shown.
                if (sharedViewModel.getAllowSellCasesUnits() && pickItem.packSize > 1 && ((pickItem.umOfQtyRequired.ratio == 1 && !pickItem.hasLot) ||
                        (itemTrackingSelected != null && itemTrackingSelected.um.ratio == 1))) {
                    binding.qtyValueCase.setText(AppMgr.decimalFormat.format(itemTracking.getQtyCases()));
                    binding.qtyValueUnit.setText(AppMgr.decimalFormat.format(itemTracking.getQtyUnits(pickItem.packSize)));
                } else {
                    if (isPickTicketFinished) {
                        binding.qtyPicked.setText(String.format(Locale.getDefault(), "Qty Picked: %s",
                                AppMgr.decimalFormat.format(itemTracking.quantityPicked)));
                        binding.qtyPicked.setTextColor(pickItem.qtyRequired == itemTracking.quantityPicked ? colorGreen : colorRed);
                    } else {
                        binding.qtyPicked.setText(AppMgr.decimalFormat.format(itemTracking.quantityPicked));
                        pickPackAdapter.setAppearanceQuantity(pickItem, binding.addBtn, binding.lessBtn, binding.qtyPicked);
                    }
                }

                // Only multi-bin items let the location be changed from the panel. The picker
                // works on itemTrackingSelected, read at tap time.
                if (pickItem.hasMultiBIN) {
                    binding.tvItemLocationCode.setOnClickListener(view -> showLocations(itemTrackingSelected, false));
                    binding.itemLocationCodeIcon.setOnClickListener(view -> showLocations(itemTrackingSelected, false));
                    binding.itemLocationCodeIcon.setVisibility(View.VISIBLE);
                } else {
                    binding.tvItemLocationCode.setOnClickListener(null);
                    binding.itemLocationCodeIcon.setOnClickListener(null);
                    binding.itemLocationCodeIcon.setVisibility(View.GONE);
                }

                // The lot shown is the line's tracking value whose type id is 1; a line without
                // one shows "NA". Changing the lot is offered only on unfinished tickets.
                if (pickItem.hasLot) {
                    String lotNumber = "NA";

                    for (Struct_TagTracking_Type tagTrackingType : itemTracking.trackingValues) {
                        if (tagTrackingType.cTagTrackingTypeId == 1) {
                            lotNumber = tagTrackingType.trackingValue;
                            break;
                        }
                    }

                    binding.itemLotNumber.setText(lotNumber);
                    binding.itemLotLayout.setVisibility(View.VISIBLE);

                    binding.itemLotNumber.setFocusable(false);
                    binding.itemLotNumber.setClickable(true);
                    if (!isPickTicketFinished) {
                        binding.itemLotNumber.setOnClickListener(view -> showTracking(itemTrackingSelected, pickItem.cTagTracking, false));
                        binding.itemLotNumberIcon.setOnClickListener(view -> showTracking(itemTrackingSelected, pickItem.cTagTracking, false));
                        binding.itemLotNumberIcon.setVisibility(View.VISIBLE);
                    } else {
                        binding.itemLotNumber.setClickable(false);
                        binding.itemLotNumber.setOnClickListener(null);
                        binding.itemLotNumberIcon.setOnClickListener(null);
                        binding.itemLotNumberIcon.setVisibility(View.GONE);
                    }

                } else
                    binding.itemLotLayout.setVisibility(View.GONE);


                // The line inherits the current box when it has none, and the box field shows the
                // line's box rather than the item's.
                itemTrackingSelected.pickLocation = itemTrackingSelected.pickLocation.isEmpty() ? boxCurrent : itemTrackingSelected.pickLocation;
                binding.edtBox.setText(itemTrackingSelected.pickLocation);
                if (sharedViewModel.getWmsEnableSequenceBox() && !isPickTicketFinished)
                    binding.edtBox.setOnClickListener(view -> renderBoxes(itemTrackingSelected.pickLocation));

                binding.btnAddBoxDetail.setOnClickListener(view -> {
                    AppMgr.disableView(binding.btnAddBoxDetail);
                    pickTicketSelected.topNumberBox++;
                    String box = String.valueOf(pickTicketSelected.topNumberBox);
                    boxes.add(box);
                    setBox(box);
                });
            }
        }

        // Final layout choice. Random-weight items, with weight picking on, show count and pounds,
        // tinted grey at 0, green when picked equals required and red otherwise. Pack items show
        // cases and units, with the required quantity formatted by pack size. All other items use
        // the plain quantity row.
        if (sharedViewModel.getWmsEnablePickWithWeight() && pickItem.isRandomWeight) {
            binding.layoutQty.setVisibility(View.GONE);
            binding.layoutQtyWeight.setVisibility(View.VISIBLE);
            binding.layoutQtyCasesAndUnits.setVisibility(View.GONE);

            binding.qtyPickedRW.setText(String.format(Locale.getDefault(), "Qty: %s",
                    AppMgr.decimalFormat.format(pickItem.qtyPicked)));
            binding.qtyPickedWeightRW.setText(String.format(Locale.getDefault(), "%s Lb",
                    AppMgr.decimalFormat.format(pickItem.getWeightRandomWeightByTracking(-1, -1))));

            int color = 0;
            if (pickItem.qtyPicked == 0)
                color = colorLightGrey;
            else if (pickItem.qtyPicked == pickItem.qtyRequired)
                color = colorGreen;
            else
                color = colorRed;


            binding.layoutAddWeight.setBackgroundTintList(ColorStateList.valueOf(color));
        } else if (sharedViewModel.getAllowSellCasesUnits() && pickItem.packSize > 1 && ((pickItem.umOfQtyRequired.ratio == 1 && !pickItem.hasLot)
                || (itemTrackingSelected != null && itemTrackingSelected.um.ratio == 1))) {
            binding.layoutQty.setVisibility(View.GONE);
            binding.layoutQtyWeight.setVisibility(View.GONE);
            binding.layoutQtyCasesAndUnits.setVisibility(View.VISIBLE);
            binding.tvQty.setText(AppMgr.BVFormatStock(pickItem.qtyRequired, pickItem.packSize));
        } else {
            binding.layoutQty.setVisibility(View.VISIBLE);
            binding.layoutQtyWeight.setVisibility(View.GONE);
            binding.layoutQtyCasesAndUnits.setVisibility(View.GONE);
        }
    }


    /**
     * Opens the form for one tracking line, new or existing, and makes it the selected line. Every
     * listener is set again on each call, replacing the previous ones, so the buttons act on the
     * line passed in. The unit drop-down is filled from the item's unit list, but its input is
     * disabled.
     */
    public void showItemForm(Struct_Item pickItem, Struct_TagTracking trackingNewOrEdit) {
        itemTrackingSelected = trackingNewOrEdit;
        updateLabelItemForm(trackingNewOrEdit);

        binding.titleForm.setText(pickItem.itemCode);

        ArrayAdapter<Struct_UM> unitTypeAdp = new ArrayAdapter<>(requireContext(),
                R.layout.support_simple_spinner_dropdown_item, pickItem.umList);

        binding.unitTypeCodeItemForm.setAdapter(unitTypeAdp);
        binding.unitTypeCodeItemForm.setText(trackingNewOrEdit.um.toString(), false);
        binding.textInputUnitTypeCodeItemForm.setEnabled(false);

        itemTrackingSelected.pickLocation = itemTrackingSelected.pickLocation.isEmpty() ? boxCurrent : itemTrackingSelected.pickLocation;
        binding.edtBoxForm.setText(itemTrackingSelected.pickLocation);

        // Paging arrows exist only with a line list. Both are hidden while a new line is edited
        // (current -1), and each is tinted grey at its end of the list.
        if (pickItemTrackingAdapter != null) {
            binding.layoutNextItemForm.setVisibility(pickItemTrackingAdapter.current >= 0 ? View.VISIBLE : View.INVISIBLE);
            binding.layoutPrevItemForm.setVisibility(pickItemTrackingAdapter.current >= 0 ? View.VISIBLE : View.INVISIBLE);

            if (pickItemTrackingAdapter.current == pickItemTrackingAdapter.getItemCount() - 1)
                binding.nextItemItemForm.setBackgroundTintList(ResourcesCompat.getColorStateList(getResources(), R.color.mainLightGreyNortevik, null));
            else
                binding.nextItemItemForm.setBackgroundTintList(ResourcesCompat.getColorStateList(getResources(), R.color.mainBlueNortevik, null));

            if (pickItemTrackingAdapter.current <= 0)
                binding.previoItemItemForm.setBackgroundTintList(ResourcesCompat.getColorStateList(getResources(), R.color.mainLightGreyNortevik, null));
            else
                binding.previoItemItemForm.setBackgroundTintList(ResourcesCompat.getColorStateList(getResources(), R.color.mainBlueNortevik, null));


        } else {
            binding.layoutNextItemForm.setVisibility(View.INVISIBLE);
            binding.layoutPrevItemForm.setVisibility(View.INVISIBLE);
        }

        renderTags(trackingNewOrEdit, false);

        binding.addBtnForm.setOnClickListener(view -> setQuantityTracking(pickItem, trackingNewOrEdit, "add", 0));
        binding.qtyValue.setOnClickListener(view -> showKeypadItemTracking(trackingNewOrEdit, pickItemSelected));
        binding.lessBtnForm.setOnClickListener(view -> setQuantityTracking(pickItem, trackingNewOrEdit, "less", 0));
        binding.layoutQtyWeightForm.setOnClickListener(view -> showDetailRW(pickItem, -1, null, trackingNewOrEdit));


        // Choosing a unit copies its id, code and object onto the line. recalculateTotalPickedQty
        // uses the line's unit ratio, so this changes how much the line counts toward the item
        // total.
        binding.unitTypeCodeItemForm.setOnItemClickListener((parent, view1, position, id) -> {
            Struct_UM umSelected = pickItem.umList.get(position);
            trackingNewOrEdit.cItemUMId = umSelected.cItemUMId;
            trackingNewOrEdit.cItemUM = umSelected.code;
            trackingNewOrEdit.um = umSelected;
        });


        binding.saveItemTracking.setOnClickListener(v -> {
            AppMgr.disableView(binding.saveItemTracking);
            saveItemTracking(trackingNewOrEdit, pickItem);
        });


        // Back on a new line asks before discarding it, and on yes removes it from the item. Back
        // on an existing line saves it, so an incomplete line shows the required-fields warning
        // and keeps the form open.
        binding.backItemForm.setOnClickListener(v -> {
            AppMgr.disableView(binding.backItemForm);
            if (trackingNewOrEdit.isNew) {
                showMessagePendingToSave(view12 -> {
                    pickItem.itemLinesTracking.remove(trackingNewOrEdit);
                    hideItemForm();
                    hideDialog();
                });
            } else
                saveItemTracking(trackingNewOrEdit, pickItem);
        });


        // Moving to another line first validates the current one, so an invalid line cannot be
        // left by paging.
        binding.nextItemItemForm.setOnClickListener(v -> {
            if (checkValid(trackingNewOrEdit))
                actionItemTrackingPaginate(true);
        });


        binding.previoItemItemForm.setOnClickListener(v -> {
            if (checkValid(trackingNewOrEdit))
                actionItemTrackingPaginate(false);
        });


        // Same rule as in the panel: the box field opens the picker only with sequence boxes on
        // and the ticket unfinished.
        if (sharedViewModel.getWmsEnableSequenceBox() && !isPickTicketFinished)
            binding.edtBoxForm.setOnClickListener(view -> renderBoxes(itemTrackingSelected.pickLocation));


        binding.btnAddBoxDetailForm.setOnClickListener(view -> {
            AppMgr.disableView(binding.btnAddBoxDetailForm);
            pickTicketSelected.topNumberBox++;
            String box = String.valueOf(pickTicketSelected.topNumberBox);
            boxes.add(box);
            setBox(box);
        });


        if (binding.layoutItemForm.getVisibility() == View.GONE)
            showLayout(binding.layoutItemForm);
    }

    public void actionItemTrackingPaginate(boolean isNext) {
        int position = isNext ? pickItemTrackingAdapter.current + 1 : pickItemTrackingAdapter.current - 1;

        if (isNext) {
            if (pickItemTrackingAdapter.current == pickItemTrackingAdapter.getItemCount() - 1) {
                AppMgr.disableView(binding.nextItemItemForm);
                hideItemForm();
                position = -1;
            }
        }

        if (position >= 0 && position < pickItemTrackingAdapter.getItemCount()) {
            pickItemTrackingAdapter.current = position;
            Struct_TagTracking itemTracking = pickItemTrackingAdapter.itemsTracking.get(position);
            showItemForm(pickItemTrackingAdapter.item, itemTracking);
        }
    }

    /**
     * Shows exactly one of the form's three quantity rows, checking the same conditions as the
     * panel: weight first, then cases and units, then plain quantity. The weight tint is grey at 0
     * and red otherwise. The bottom labels show the line's stock and the item's picked and
     * remaining totals.
     */
    private void updateLabelItemForm(Struct_TagTracking tracking) {
        binding.layoutQtyCasesAndUnitsForm.setVisibility(View.GONE);
        binding.layoutQtyWeightForm.setVisibility(View.GONE);
        binding.qtyLayout.setVisibility(View.GONE);

        if (sharedViewModel.getWmsEnablePickWithWeight() && pickItemSelected.isRandomWeight) {
            binding.layoutQtyWeightForm.setVisibility(View.VISIBLE);
            double weight = pickItemSelected.getWeightRandomWeightByTracking(tracking.cTagTrackingXrefId, -1);

            binding.qtyPickedRWForm.setText(String.format(Locale.getDefault(), "Qty: %s",
                    AppMgr.decimalFormat.format(tracking.quantityPicked)));
            binding.qtyPickedWeightRWForm.setText(String.format(Locale.getDefault(), "%s Lb",
                    AppMgr.decimalFormat.format(weight)));

            int color = 0;
            if (tracking.quantityPicked == 0)
                color = colorLightGrey;
            else
                color = colorRed;

            binding.layoutAddWeightForm.setBackgroundTintList(ColorStateList.valueOf(color));

        } else if (sharedViewModel.getAllowSellCasesUnits() && pickItemSelected.packSize > 1 && ((pickItemSelected.umOfQtyRequired.ratio == 1 && !pickItemSelected.hasLot)
                || (tracking != null && tracking.um.ratio == 1))) {
            binding.layoutQtyCasesAndUnitsForm.setVisibility(View.VISIBLE);
            binding.qtyValueCaseForm.setText(AppMgr.decimalFormat.format(tracking.getQtyCases()));
            binding.qtyValueUnitForm.setText(AppMgr.decimalFormat.format(tracking.getQtyUnits(pickItemSelected.packSize)));
        } else {
            binding.qtyLayout.setVisibility(View.VISIBLE);
            binding.qtyValue.setText(AppMgr.decimalFormat.format(tracking != null ? tracking.quantityPicked : 0));

            // A positive picked quantity colours the buttons red and the value blue; at zero all
            // three are grey.
            if (tracking != null && tracking.quantityPicked > 0) {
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

        binding.inStockItemForm.setText(AppMgr.decimalFormat.format(tracking != null ? tracking.quantity : 0));
        binding.qtyItemForm.setText(pickItemSelected.getQtyWithFormatUnitCase(pickItemSelected.qtyPicked));
        binding.diffQtyItemForm.setText(pickItemSelected.getQtyWithFormatUnitCase(pickItemSelected.getDiffQtyPicked()));
    }


    /**
     * Validates the line, then applies the box from the form to the item and line. It clears the
     * new flag so back will no longer remove the line, recomputes the item total and returns to
     * the panel.
     */
    private void saveItemTracking(Struct_TagTracking tracking, Struct_Item pickItem) {
        if (checkValid(tracking)) {
            setBox(binding.edtBoxForm.getText().toString());

            if (tracking.isNew)
                tracking.isNew = false;

            recalculateTotalPickedQty(pickItem);
            hideItemForm();
        }
    }

    /**
     * Redraws the panel for the list's current row before sliding the form out, so totals changed
     * in the form are shown.
     */
    private void hideItemForm() {
        AppMgr.disableView(binding.saveItemTracking);
        showDetailItem(pickItemSelected, pickPackAdapter.current);
        if (binding.layoutItemForm.getVisibility() == View.VISIBLE)
            hideLayout(binding.layoutItemForm);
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
     * Shows a yes/no warning whose yes button runs the given listener. The listener must close the
     * dialog itself, as the one in showItemForm does through hideDialog.
     */
    private void showMessagePendingToSave(View.OnClickListener listener) {
        hideDialog();
        dialog = AppMgr.renderNewDialogPositiveNegative(requireContext(), getString(R.string.warning),
                getString(R.string.pendingToSave), getString(R.string.confirmBackPicking), "WARNING");

        dialog.findViewById(R.id.btnYes).setOnClickListener(listener);
        dialog.show();
    }


    /**
     * A line is valid only with a picked quantity above 0 and a non-empty location, so 0 picked at
     * location "A-01" fails. Every tag value is marked valid before rendering, so the location is
     * the only field that can get a "Required" mark; a zero quantity only triggers the dialog.
     */
    private boolean checkValid(Struct_TagTracking tracking) {
        boolean valid = true;

        if (tracking.quantityPicked <= 0 || (tracking.cWarehouseLocation == null || tracking.cWarehouseLocation.isEmpty()))
            valid = false;


        for (Struct_TagTracking_Type tagType : tracking.trackingValues)
            tagType.isValid = true;

        if (!valid) {
            renderTags(tracking, true);
            hideDialog();
            dialog = AppMgr.renderNewDialogOk(requireContext(), getString(R.string.warning),
                    getString(R.string.requireFields), getString(R.string.completeRequireFields), "WARNING");
            dialog.show();
        }

        return valid;
    }


    /**
     * Rebuilds the form's tag rows: a location row first, which opens the location picker in
     * nested mode, then one row per tracking type. Each row's text watcher writes straight into
     * its type's trackingValue, so edits stay on the line without a save step.
     */
    private void renderTags(Struct_TagTracking itemTracking, boolean showMessage) {
        binding.layoutTagTracking.removeAllViews();

        TrackingTagRowBinding location = TrackingTagRowBinding.inflate(getLayoutInflater(), null, false);
        location.tagDescription.setText(getString(R.string.location));
        location.tagValue.setText(itemTracking.cWarehouseLocation);
        location.tagIcon.setImageResource(R.drawable.icon_barcode_mini);
        location.tagValue.setInputType(InputType.TYPE_CLASS_TEXT);
        location.tagValue.setFocusable(false);
        location.tagValue.setClickable(true);

        if (showMessage && itemTracking.cWarehouseLocation.isEmpty())
            location.tagValue.setError("Required", drawableIconError);

        location.tagValue.setOnClickListener(v -> showLocations(itemTracking, true));
        location.tagIcon.setOnClickListener(v -> showLocations(itemTracking, true));

        binding.layoutTagTracking.addView(location.getRoot());


        for (Struct_TagTracking_Type type : itemTracking.trackingValues) {
            type.searchActive = false;
            TrackingTagRowBinding tagLayout = TrackingTagRowBinding.inflate(getLayoutInflater(), null, false);
            tagLayout.tagDescription.setText(type.description);
            tagLayout.tagValue.setText(type.trackingValue);

            // Types that are not editable are disabled and lose their background and icon.
            if (!type.isEditable) {
                tagLayout.tagValue.setEnabled(false);
                tagLayout.layoutValue.setBackground(null);
                tagLayout.tagIcon.setVisibility(View.GONE);
            }

            if (showMessage && !type.isValid)
                tagLayout.tagValue.setError("Required", drawableIconError);


            switch (type.cTagTrackingDataTypeId) {
                // Scanned value
                case 1: {
                    tagLayout.tagIcon.setImageResource(R.drawable.icon_barcode_mini);
                    tagLayout.tagValue.setInputType(InputType.TYPE_CLASS_TEXT);
                    tagLayout.tagValue.setFocusable(false);
                    tagLayout.tagValue.setClickable(true);
                    tagLayout.tagValue.setOnClickListener(view -> showTracking(itemTracking, pickItemSelected.cTagTracking, true));
                    tagLayout.tagIcon.setOnClickListener(view -> showTracking(itemTracking, pickItemSelected.cTagTracking, true));
                    break;
                }

                // Date
                case 2: {
                    tagLayout.tagIcon.setImageResource(R.drawable.icon_calendar_mini);
                    tagLayout.tagValue.setInputType(InputType.TYPE_CLASS_TEXT);
                    tagLayout.tagValue.setClickable(true);
                    tagLayout.tagValue.setFocusable(false);
                    break;
                }

                // Decimal number
                case 3: {
                    tagLayout.tagIcon.setImageResource(R.drawable.icon_weight_mini);
                    tagLayout.tagValue.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                    break;
                }

                // Whole number
                case 4: {
                    tagLayout.tagIcon.setImageResource(R.drawable.icon_weight_mini);
                    tagLayout.tagValue.setInputType(InputType.TYPE_CLASS_NUMBER);
                    break;
                }
            }


            tagLayout.tagValue.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    type.trackingValue = s.toString();
                }
            });

            binding.layoutTagTracking.addView(tagLayout.getRoot());
        }
    }


    /**
     * Changes the picked quantity of one tracking line. A lot item whose line has no tracking xref
     * id (0) only gets a warning to choose a lot first. Otherwise the item and each of its order
     * lines are marked picking. For untracked items nothing else changes here, because their
     * quantities go through the adapter.
     */
    public void setQuantityTracking(Struct_Item pickItem, Struct_TagTracking tracking, String operation, double quantity) {
        if (pickItem.hasLot && tracking.cTagTrackingXrefId == 0) {
            hideDialog();
            dialog = AppMgr.renderNewDialogOk(context, context.getString(R.string.warning),
                    getString(pickItem.hasLot ? R.string.lotNotSelected : R.string.BinNotSelected),
                    getString(pickItem.hasLot ? R.string.pleaseSelectALot : R.string.pleaseSelectABin),
                    "WARNING");
            dialog.show();
        } else {
            pickItem.isPicking = true;
            if (pickItem.detail != null)
                for (Struct_Order order : pickItem.detail)
                    order.IsPicking = true;


            // Quantity already picked across the item's lines that share this line's xref id and
            // location. The stock checks below use it.
            double totalPickedTracking = pickItem.getQtyPickedTracking(tracking.cTagTrackingXrefId, tracking.cWarehouseLocationId);

            if (pickItem.hasMultiBIN || pickItem.hasLot) {
                switch (operation) {
                    case "add": {
                        // Adding one is allowed when the stock covers the total plus one, when
                        // stock is ignored, or when the fulfil check is off and the line's
                        // tracking id is -1. With stock 5 and 5 already picked, the warning is
                        // shown instead.
                        if (tracking.quantity >= totalPickedTracking + 1 || sharedViewModel.getIgnoreStock() ||
                                (!sharedViewModel.getCheckInventoryFulFill() && tracking.cTagTrackingId == -1))
                            tracking.quantityPicked += 1;
                        else {
                            hideDialog();
                            dialog = AppMgr.renderNewDialogOk(context, context.getString(R.string.warning), String.format(Locale.getDefault(), getString(pickItem.hasLot ? R.string.qtyPickedGreaterThan : R.string.qtyPickedGreaterThanBIN),
                                    pickItem.hasLot ? tracking.lotNumber : tracking.cWarehouseLocation, AppMgr.decimalFormat.format(tracking.quantity)), "", "WARNING");
                            dialog.show();
                        }
                        break;
                    }

                    case "less": {
                        // Lowering stops at 0 with a warning.
                        if (tracking.quantityPicked > 0)
                            tracking.quantityPicked -= 1;
                        else {
                            hideDialog();
                            dialog = AppMgr.renderNewDialogOk(context, context.getString(R.string.warning), context.getString(R.string.wmsZero), "", "WARNING");
                            dialog.show();
                        }
                        break;
                    }


                    case "keyboard": {
                        // A typed quantity replaces the line's own amount in the total. With stock
                        // 10 and a total of 7, of which this line holds 3, entering 6 gives 7 + 6
                        // - 3 = 10 and is accepted. Entering 7 gives 11 and is refused, unless
                        // stock is ignored or the same -1 exception applies.
                        if (tracking.quantity < totalPickedTracking + quantity - tracking.quantityPicked && !sharedViewModel.getIgnoreStock() &&
                                (sharedViewModel.getCheckInventoryFulFill() || tracking.cTagTrackingId != -1)) {
                            hideDialog();
                            dialog = AppMgr.renderNewDialogOk(context, context.getString(R.string.warning), String.format(Locale.getDefault(), getString(pickItem.hasLot ? R.string.qtyPickedGreaterThan : R.string.qtyPickedGreaterThanBIN),
                                    pickItem.hasLot ? tracking.lotNumber : tracking.cWarehouseLocation, AppMgr.decimalFormat.format(tracking.quantity)), "", "WARNING");
                            dialog.show();
                        } else
                            tracking.quantityPicked = quantity;

                        break;
                    }
                }

                // The item total is recomputed after every operation, even a refused one. The form
                // and the panel are then redrawn where they are visible.
                recalculateTotalPickedQty(pickItem);

                if (binding.layoutItemForm.getVisibility() == View.VISIBLE)
                    updateLabelItemForm(tracking);

                if (binding.layoutInfoFullScreen.getVisibility() == View.VISIBLE)
                    showDetailItem(pickItem, pickPackAdapter.current);
            }
        }
    }

    /**
     * Keypad reused across opens: it is added to the base container the first time, then reset and
     * shown on later opens.
     */
    KeypadFragment keypadFragment;

    /**
     * Opens the keypad for one tracking line, starting from the line's current picked quantity.
     * The "KEYPAD" listener registered here replaces the one from showKeypadItem, so only the last
     * opener receives the number, which is applied as a "keyboard" operation.
     */
    public void showKeypadItemTracking(Struct_TagTracking itemTracking, Struct_Item pickItemSelected) {
        FragmentManager fragmentManager = getChildFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();

        if (keypadFragment == null)
            keypadFragment = new KeypadFragment();

        boolean isDecimalOrder = sharedViewModel.getAllowDecimalOrder();


        keypadFragment.setData(itemTracking.quantityPicked, pickItemSelected.qtyRequired, pickItemSelected.packSize, pickItemSelected.itemCode, pickItemSelected.itemName);
        keypadFragment.setParameters(false, isDecimalOrder, false, null);

        if (!keypadFragment.isAdded())
            transaction.add(binding.basePickTicket.getId(), keypadFragment, "KEYPAD");
        else {
            keypadFragment.setupKeypad();
            transaction.show(keypadFragment);
        }

        transaction.setReorderingAllowed(true);
        transaction.commit();


        fragmentManager.setFragmentResultListener("KEYPAD", this, (requestKey, result) -> {
            double quantityKeypad = result.getDouble("quantity", 0);
            setQuantityTracking(pickItemSelected, itemTracking, "keyboard", quantityKeypad);
        });
    }

    /**
     * Edits the item note in a dialog. Each change is written directly to the item, so the save
     * and close buttons both only dismiss the dialog.
     */
    public void showNoteItem(Struct_Item pickItem) {
        Dialog dialog = new Dialog(requireContext(), R.style.CustomDialog);
        Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawableResource(android.R.color.transparent);

        ModalNoteBinding bindingDialog = ModalNoteBinding.inflate(getLayoutInflater(), null, false);

        bindingDialog.edtNote.setText(pickItem.itemNote);
        if (pickItem.itemNote != null)
            bindingDialog.edtNote.setSelection(pickItem.itemNote.length());

        bindingDialog.closeView.setOnClickListener(view -> dialog.dismiss());

        bindingDialog.save.setOnClickListener(view -> dialog.dismiss());
        bindingDialog.edtNote.addTextChangedListener(new TextWatcher() {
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

        dialog.setContentView(bindingDialog.getRoot());

        SlideAnimationUtils.slideFadeIn(requireContext(), bindingDialog.modalNoteView);

        dialog.show();
    }

    LocationFragment locationFragment;

    /**
     * Opens the location picker, created once and shown again afterwards. It is given the selected
     * item, the item's location ids, the current location, the pickable filter, an exclusion list
     * holding 9, and sharedViewModel.isComercial() for the all-locations setting. The scanner is
     * paused while the picker is open and restored from isScanActive after any result, including a
     * cancel.
     */
    private void showLocations(Struct_TagTracking tagTracking, boolean isNestedFragment) {
        FragmentManager fragmentManager = getChildFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();

        ArrayList<Integer> typeLocationUnavailable = new ArrayList<>();
        typeLocationUnavailable.add(9);


        if (locationFragment == null) {
            locationFragment = new LocationFragment();
            transaction.add(binding.basePickTicket.getId(), locationFragment, "LOCATION");
        } else
            transaction.show(locationFragment);

        locationFragment.setLocationItemId(pickItemSelected.itemId);
        locationFragment.setExcludeTypeLocation(typeLocationUnavailable);
        locationFragment.setFilterIsPickable(1);
        locationFragment.setWarehouseAllLocations(sharedViewModel.isComercial());
        locationFragment.setShowNextExpirationDate(true);
        locationFragment.setData(null, tagTracking.cWarehouseLocationId, pickItemSelected.locationIds);


        transaction.setReorderingAllowed(true);
        // Set animations
        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);

        transaction.commit();

        fragmentManager.setFragmentResultListener("location", this, (requestKey, result) -> {
            boolean isSuccess = result.getBoolean("successSelect", false);

            if (isSuccess) {
                int cWarehouseLocationId = result.getInt("locationId", 0);
                String cWarehouseLocation = result.getString("locationCode", "");
                double LocationQuantity = result.getDouble("LocationQuantity", 0);

                // Picking the same location changes nothing. A new location resets the line: its
                // random-weight records for the old xref id are deleted, and its picked quantity,
                // ids and unit are cleared.
                if (tagTracking.cWarehouseLocationId != cWarehouseLocationId) {
                    pickItemSelected.deleteRandomWeightByTracking(tagTracking.cTagTrackingXrefId);
                    tagTracking.cWarehouseLocationId = cWarehouseLocationId;
                    tagTracking.cWarehouseLocation = cWarehouseLocation;
                    tagTracking.quantityPicked = 0;
                    tagTracking.cTagTrackingId = 0;

                    tagTracking.um = new Struct_UM();
                    tagTracking.cItemUM = "";
                    tagTracking.cItemUMId = 0;
                    tagTracking.cTagTrackingId = 0;
                    tagTracking.cTagTrackingXrefId = 0;

                    // Next, the first tracking entry at the new location that no other active line
                    // uses is copied in. Without such an entry, an item without lots takes the
                    // location's quantity as stock, while a lot item gets fresh tag types and a
                    // stock of 0 until a lot is chosen.
                    Struct_TagTracking itemTrackingSuggested = getTrackingSuggested(cWarehouseLocationId);


                    if (!pickItemSelected.hasLot && itemTrackingSuggested == null)
                        tagTracking.quantity = LocationQuantity;
                    else {
                        tagTracking.trackingValues = pickItemSelected.getTagTrackingTypes();
                        if (itemTrackingSuggested != null)
                            ExtensionsKt.getCopyItemTracking(itemTrackingSuggested, tagTracking);
                        else
                            tagTracking.quantity = 0;
                    }


                    recalculateTotalPickedQty(pickItemSelected);
                    if (isNestedFragment)
                        showItemForm(pickItemSelected, itemTrackingSelected);
                    else
                        renderDetailItemTracking(pickItemSelected);
                }
            }
            setScanActive(isScanActive);
        });

        setScanActive(false);
    }

    /**
     * Returns the selected item's first tracking entry at the given location that has a non-zero
     * xref id and is not used by an active line. If the location holds xref ids 11 and 12 and 11
     * is active, 12 is returned. When none is free it returns null.
     */
    private Struct_TagTracking getTrackingSuggested(int cWarehouseLocationId) {
        Struct_TagTracking itemTrackingSuggested = null;

        //Item tracking of the item at the given location
        for (Struct_TagTracking tagItem : pickItemSelected.cTagTracking) {
            if (tagItem.cWarehouseLocationId == cWarehouseLocationId && tagItem.cTagTrackingXrefId != 0) {
                boolean selected = false;

                //Verifying if trackingXrefId is already selected in an active line
                for (Struct_TagTracking tagSelected : pickItemSelected.getItemsTrackingActive()) {
                    if (tagItem.cTagTrackingXrefId == tagSelected.cTagTrackingXrefId) {
                        selected = true;
                        break;
                    }
                }

                //First trackingXrefId not selected yet
                if (!selected) {
                    itemTrackingSuggested = tagItem;
                    break;
                }
            }
        }


        return itemTrackingSuggested;
    }

    /**
     * Flags each available tracking entry as picked when an active line already uses its xref id,
     * so the selector can show which entries are taken. A new selector is added on each call.
     */
    private void showTracking(Struct_TagTracking tagTracking, ArrayList<Struct_TagTracking> itemTrackings, boolean isNestedFragment) {
        for (Struct_TagTracking item : itemTrackings) {
            boolean selected = false;
            for (Struct_TagTracking tagSelected : pickItemSelected.getItemsTrackingActive())
                if (item.cTagTrackingXrefId == tagSelected.cTagTrackingXrefId) {
                    selected = true;
                    break;
                }

            item.isPicked = selected;
        }

        FragmentManager fragmentManager = getChildFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();

        SelectTrackingFragment fragment = new SelectTrackingFragment();
        fragment.setData(tagTracking.cTagTrackingXrefId, tagTracking.cWarehouseLocationId, itemTrackings,
                pickItemSelected.tagTrackingTypes, SelectTrackingFragment.TypeTransaction.PICK);
        transaction.add(binding.basePickTicket.getId(), fragment, "SELECT_TRACKING");

        transaction.setReorderingAllowed(true);
        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);  // Set animations

        transaction.commit();

        fragmentManager.setFragmentResultListener("selectTracking", this, (requestKey, result) -> {
            boolean isSuccess = result.getBoolean("successSelect", false);

            // The chosen entry is copied into itemTrackingSelected, and the item total is
            // recomputed before the form or the panel is redrawn.
            if (isSuccess) {
                int cTagTrackingXrefId = result.getInt("cTagTrackingXrefId", 0);
                for (Struct_TagTracking item : itemTrackings) {
                    if (item.cTagTrackingXrefId == cTagTrackingXrefId) {
                        ExtensionsKt.getCopyItemTracking(item, itemTrackingSelected);
                        recalculateTotalPickedQty(pickItemSelected);

                        if (isNestedFragment)
                            showItemForm(pickItemSelected, itemTrackingSelected);
                        else
                            renderDetailItemTracking(pickItemSelected);
                        break;
                    }
                }
            }
            setScanActive(isScanActive);
        });

        setScanActive(false);
    }


    /**
     * Rebuilds the item's picked total from its active lines, converting each to the item's unit.
     * A line with a unit ratio of 1 or less, or above the pack size, counts quantity times ratio;
     * otherwise it counts quantity times pack size divided by ratio. With a pack of 12: 3 at ratio
     * 1 counts 3, 2 at ratio 24 counts 48, and 2 at ratio 6 counts 4. Inactive lines count
     * nothing.
     */
    public void recalculateTotalPickedQty(Struct_Item pickItem) {
        pickItem.qtyPicked = 0;
        for (Struct_TagTracking tracking : pickItem.itemLinesTracking) {
            if (tracking.active) {
                if (tracking.um.ratio <= 1 || tracking.um.ratio > pickItem.packSize) {
                    pickItem.qtyPicked += tracking.quantityPicked * tracking.um.ratio;
                } else {
                    pickItem.qtyPicked += tracking.quantityPicked * (pickItem.packSize / tracking.um.ratio);
                }
            }
        }
        // The adapter then updates the ticket-level quantities and the quantity buttons, and the
        // whole list is refreshed.
        pickPackAdapter.recalculateQtyTicket(pickItem);
        pickPackAdapter.setAppearanceQuantity(pickItem, binding.addBtn, binding.lessBtn, binding.qtyPicked);
        pickPackAdapter.notifyDataSetChanged();
    }

    public void showLayoutInfoFullScreen() {
        setRulesOfLayout(binding.layoutInfoFullScreen);
        binding.layoutInfoFullScreen.setVisibility(View.VISIBLE);
    }

    /**
     * Opens the random-weight screen. When no line is given, an item with no active line gets a
     * new line copied from its first tracking entry, and an item with one active line uses that
     * line; with several lines none is chosen. The screen opens for untracked items, or when the
     * chosen line has an xref id. Otherwise a lot or bin warning is shown and the panel is
     * redrawn.
     */
    public void showDetailRW(Struct_Item pickItem, int row, UpcData dataUPCA, Struct_TagTracking selectedTracking) {
        Struct_TagTracking selectedTrackingRW = selectedTracking;
        if (selectedTracking == null) {
            if (pickItem.getNumberLinesTrackingActive() == 0) {
                if (pickItem.cTagTracking.size() > 0) {
                    selectedTrackingRW = new Struct_TagTracking();
                    ExtensionsKt.getCopyItemTracking(pickItem.cTagTracking.get(0), selectedTrackingRW);
                    pickItem.itemLinesTracking.add(selectedTrackingRW);
                }
            } else if (pickItem.getNumberLinesTrackingActive() == 1)
                selectedTrackingRW = pickItem.getFirstLinesTrackingActive();
        }

        if ((!pickItem.hasMultiBIN && !pickItem.hasLot) || (selectedTrackingRW != null && selectedTrackingRW.cTagTrackingXrefId != 0)) {
            // This screen goes through the parent fragment manager, unlike the other pickers, so
            // its "RW" result listener is registered there too.
            FragmentManager fragmentManager = getParentFragmentManager();
            FragmentTransaction transaction = fragmentManager.beginTransaction();

            if (randomWeightFragment == null) {
                randomWeightFragment = new RandomWeightFragment();
                transaction.add(binding.basePickTicket.getId(), randomWeightFragment, "RW");
            } else
                transaction.show(randomWeightFragment);

            transaction.setReorderingAllowed(true);
            transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);  // Set animations
            transaction.commit();

            randomWeightFragment.setData(pickItem, selectedTrackingRW, row, dataUPCA);

            // After the weights change, the scanner state is restored, the totals are recomputed
            // when a line is selected, and the panel, form and current row are redrawn where
            // visible.
            fragmentManager.setFragmentResultListener("RW", this, (requestKey, result) -> {
                setScanActive(isScanActive);

                if (itemTrackingSelected != null)
                    recalculateTotalPickedQty(pickItem);

                if (binding.layoutInfoFullScreen.getVisibility() == View.VISIBLE)
                    showDetailItem(pickItem, pickPackAdapter.current);

                if (itemTrackingSelected != null && binding.layoutItemForm.getVisibility() == View.VISIBLE)
                    updateLabelItemForm(itemTrackingSelected);

                pickPackAdapter.notifyItemChanged(pickPackAdapter.current);
            });

            // With a Zebra scanner, the reader keeps running while the weight screen is open.
            if (AppMgr.CommAppMgr().CurrentScanner != Common.zebraScanner)
                setScanActive(false);
        } else {
            hideDialog();
            dialog = AppMgr.renderNewDialogOk(context, context.getString(R.string.warning),
                    getString(pickItem.hasLot ? R.string.lotNotSelected : R.string.BinNotSelected),
                    getString(pickItem.hasLot ? R.string.pleaseSelectALot : R.string.pleaseSelectABin),
                    "WARNING");
            dialog.show();

            showDetailItem(pickItem, pickPackAdapter.current);
        }
    }

    /**
     * Places the panel below lineAfterLayoutSearch while a Bluetooth or camera scanner is active,
     * and below the header otherwise. setScanActive calls this on every toggle.
     */
    public void setRulesOfLayout(View view) {
        RelativeLayout.LayoutParams layoutInfoFullScreenParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);

        if (isScanBluetoothOrCameraActive())
            layoutInfoFullScreenParams.addRule(RelativeLayout.BELOW, binding.lineAfterLayoutSearch.getId());
        else
            layoutInfoFullScreenParams.addRule(RelativeLayout.BELOW, binding.headerPick.getId());


        view.setLayoutParams(layoutInfoFullScreenParams);
        view.requestLayout();
    }

    public boolean isScanBluetoothOrCameraActive() {
        return isScanActive && (AppMgr.CommAppMgr().CurrentScanner == Common.bluetoothHID || AppMgr.CommAppMgr().CurrentScanner == Common.cameraScanner);
    }

    /**
     * Redraws only the quantity and tracking part of the panel for the given item.
     */
    public void updateLabelsForItem(Struct_Item pickItem) {
        renderDetailItemTracking(pickItem);
    }

    /**
     * Ignores positions outside the list, so paging past either end does nothing. Otherwise it
     * refreshes the list, moves current and shows that row.
     */
    public void actionPaginate(int position) {
        if (position >= 0 && position < pickPackAdapter.getItemCount()) {
            pickPackAdapter.notifyDataSetChanged();
            pickPackAdapter.current = position;
            showDetailItem(pickPackAdapter.getPickItem(position), position);
        }
    }

    /**
     * Runs 50 ms later, after the list has laid out. During a force-no-skip walk it scrolls a few
     * rows past the target so the row is not at the bottom edge: 0 rows on a phone showing the
     * camera preview, 1 on other phones, 3 on tablets. On a tablet with 20 rows, position 5
     * scrolls to 8, while position 18 stays 18.
     */
    public void scrollToCenter(int position) {
        binding.recyclerPickItems.postDelayed(() -> {
            if (!forceNoSkipDone) {
                int sum = AppMgr.isPhone && binding.scannerView.getVisibility() == View.VISIBLE ? 0 : AppMgr.isPhone ? 1 : 3;

                int target = position < pickPackAdapter.items.size() - sum ? position + sum : position;

                binding.recyclerPickItems.scrollToPosition(target);
                pickPackAdapter.notifyDataSetChanged();
            }

            // When lastPicked reaches the last row the walk is finished. The list unlocks, the
            // add-product button follows the same rules as in onCreateView, the confirm button
            // hides and the arrows appear.
            if (pickPackAdapter.lastPicked == pickPackAdapter.items.size() - 1) {
                forceNoSkipDone = true;
                if (pickTicketSelected != null && pickTicketSelected.WMSPickStatusId != 4)
                    binding.btnAddProduct.setVisibility(sharedViewModel.getPickingAllowAddItems() && pickTicketSelected.detail.size() == 1 ? View.VISIBLE : View.GONE);


                linearLayoutManager.canScrollVertically();
                binding.confirmBtn.setVisibility(View.GONE);

                binding.layoutNext.setVisibility(View.VISIBLE);
                binding.layoutPrev.setVisibility(View.VISIBLE);
            }
        }, 50);
    }

    /**
     * Checks the selected item before leaving it, and returns false after opening a dialog. Here,
     * "untouched" means 0 picked and not marked picking. An item without a box takes the current
     * box when one exists, and an untouched item then asks to confirm picking zero. Without a
     * current box, and with boxes required for all items, a picked item with no box asks for a
     * box. An item that already has a box only gets the zero check. With no selected item the
     * check passes.
     */
    public boolean validateQtyAndBoxPick() {
        actionValidation = "";
        boolean resultValidation = true;

        String currentBox = binding.edtBox.getText().toString();
        String message = "";
        if (pickItemSelected != null && pickItemSelected.pickLocation.isEmpty()) {
            if (!boxCurrent.isEmpty()) {
                pickItemSelected.pickLocation = boxCurrent;

                if (pickItemSelected.qtyPicked == 0 && !pickItemSelected.isPicking) {
                    message = String.format(Locale.getDefault(), getString(R.string.assignQuantity), pickItemSelected.itemName, "0");
                    actionValidation = "pickZero";
                    resultValidation = false;
                }
            } else if (sharedViewModel.getWmsSetBoxAllItems()) {
                if (binding.layoutInfoFullScreen.getVisibility() == View.VISIBLE) {
                    if (currentBox.isEmpty() && pickItemSelected.qtyPicked > 0) {
                        message = getString(R.string.requiredBox);
                        actionValidation = "requireBox";
                        resultValidation = false;
                    } else if (pickItemSelected.qtyPicked == 0 && !pickItemSelected.isPicking) {
                        message = String.format(Locale.getDefault(), getString(R.string.assignQuantity), pickItemSelected.itemName, "0");
                        actionValidation = "pickZero";
                        resultValidation = false;
                    }
                } else if (pickItemSelected.qtyPicked > 0) {
                    message = getString(R.string.requiredBox);
                    actionValidation = "requireBox";
                    resultValidation = false;
                }
            }
        } else if (pickItemSelected != null && pickItemSelected.qtyPicked == 0 && !pickItemSelected.isPicking) {
            message = String.format(Locale.getDefault(), getString(R.string.assignQuantity), pickItemSelected.itemName, "0");
            actionValidation = "pickZero";
            resultValidation = false;
        }

        // For a missing box, the panel is reopened and yes focuses the box field. For a zero pick,
        // yes marks the item as picking with the field's box, records it as lastPicked and clicks
        // next again, which now passes because the item is picking. On success lastPicked follows
        // current, which is how a force-no-skip walk advances.
        if (!resultValidation) {
            if (actionValidation.equals("requireBox"))
                showDetailItem(pickItemSelected, pickPackAdapter.current);

            hideDialog();
            dialog = AppMgr.renderNewDialogPositiveNegative(requireContext(), "", getString(R.string.alert), message, "WARNING");
            dialog.findViewById(R.id.btnYes).setOnClickListener(view -> {
                if (actionValidation.equals("requireBox"))
                    binding.edtBox.requestFocus();

                if (actionValidation.equals("pickZero")) {
                    pickItemSelected.pickLocation = currentBox;
                    pickItemSelected.isPicking = true;
                    pickPackAdapter.lastPicked = pickPackAdapter.current;
                    binding.nextItem.performClick();
                }
                dialog.cancel();
            });
            dialog.setOnDismissListener(dialog -> {
                hideKeBoard();
                resumeCameraScanner();
            });
            dialog.show();
        } else
            pickPackAdapter.lastPicked = pickPackAdapter.current;

        return resultValidation;
    }

    /**
     * Only one dialog is tracked at a time, and each new one first closes the last.
     */
    private void hideDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
            dialog = null;
        }
    }

    private void setButtonTab(MaterialButton button, boolean active) {
        button.setBackgroundColor(active ? colorBlue : colorWhite);
        button.setTextColor(active ? colorWhite : colorBlue);
    }

    /**
     * Checks the whole ticket before changing its status. An item not marked picking, or with
     * picked different from required, makes the fill short, and among those, rows with 0 picked
     * are not counted as picked lines. With 5 rows, one untouched and one at 2 of 4, 4 lines of 5
     * are counted. When all items need boxes, the first picking item without a box stops the loop,
     * opens that item and shows the box message instead of the confirmation.
     */
    public void selectStatusSync(int statusSync, String message) {
        hideDialog();
        pickedCorrectly = true;

        int totalLinesPicked = allPickItems.size();
        boolean validRequestField = true;

        // Local list of distinct boxes used on the ticket, separate from the field of the same
        // name. Tracked items contribute the boxes of their active lines, and other items their
        // own box.
        List<String> boxes = new ArrayList<>();

        double totalQtyPicked = 0;
        double totalQtyRequired = 0;

        for (int i = 0; i < allPickItems.size(); i++) {
            Struct_Item item = allPickItems.get(i);
            totalQtyPicked += item.qtyPicked;
            totalQtyRequired += item.qtyRequired;

            if (!item.isPicking || item.qtyPicked != item.qtyRequired) {
                pickedCorrectly = false;

                if (item.qtyPicked == 0)
                    totalLinesPicked--;
            }


            if (item.pickLocation.isEmpty() && item.isPicking && sharedViewModel.getWmsSetBoxAllItems()) {
                validRequestField = false;
                pickPackAdapter.current = i;
                showDetailItem(item, i);
                break;
            }

            if (item.hasMultiBIN || item.hasLot) {
                for (Struct_TagTracking itemTracking : item.itemLinesTracking)
                    if (itemTracking.active && !itemTracking.pickLocation.isEmpty() && !boxes.contains(itemTracking.pickLocation))
                        boxes.add(itemTracking.pickLocation);
            } else if (!item.pickLocation.isEmpty() && !boxes.contains(item.pickLocation))
                boxes.add(item.pickLocation);
        }


        if (!validRequestField)
            showMessageValidBox();
        else {
            // A short fill puts a warning before the message. With box confirmation on, the line
            // count, the units and the number of boxes are appended; units are cast to int, so 2.5
            // shows as 2.
            String messageStatus = message;

            if (!pickedCorrectly)
                messageStatus = getString(R.string.confirmFullFillShort).concat(message);


            if (sharedViewModel.getWmsConfirmBoxesPicked()) {
                messageStatus = messageStatus.concat(
                        String.format(Locale.getDefault(), getString(R.string.confirmTotalLinesPicked), totalLinesPicked, allPickItems.size()));
                messageStatus = messageStatus.concat(
                        String.format(Locale.getDefault(), getString(R.string.confirmNumberItemPickedUnits), (int) totalQtyPicked, (int) totalQtyRequired));
                messageStatus = messageStatus.concat(
                        String.format(Locale.getDefault(), getString(R.string.confirmNumberItemPickedBoxesPAP), boxes.size()));
            }


            dialog = AppMgr.renderNewDialogPositiveNegative(requireContext(), "", getString(R.string.confirm), messageStatus, "WARNING");
            // sendPickTicket stores the status on the ticket when the server answers 200.
            dialog.findViewById(R.id.btnYes).setOnClickListener(view -> {
                sendPickTicket(statusSync);
                dialog.cancel();
            });
            dialog.setOnDismissListener(dialog -> {
                hideKeBoard();
            });
            dialog.show();
        }
    }

    /**
     * Leaves the screen and reports to the parent through "RESULT_PICK_TICKET". An active scanner
     * is first toggled off through the scan button. A positive ticket id comes after a successful
     * sync and marks the ticket as modified. An id of 0 means leaving without sending; then the
     * photo references are reloaded and, unless the ticket is finished, photos whose syncFlag is
     * -1 are deleted.
     */
    private void finishTransaction(int WMSPickId) {
        if (isScanActive)
            binding.barCode.performClick();

        boolean itemsModified = WMSPickId > 0;

        if (WMSPickId == 0) {
            pickTicketSelected.pictures = AppMgr.MainDBHelper.getFilesReferenceForTrxId(pickTicketSelected.WMSPickId, 1, true);
            if (!isPickTicketFinished) deleteSavedPictures();
        }

        Bundle result = new Bundle();
        result.putBoolean("PICK_TICKET_MODIFIED", itemsModified);
        getParentFragmentManager().setFragmentResult("RESULT_PICK_TICKET", result);
        Navigation.findNavController(requireActivity(), R.id.navHostFragment).popBackStack();
    }

    private void deleteSavedPictures() {
        if (pickTicketSelected.pictures.size() > 0)
            for (int i = 0; i < pickTicketSelected.pictures.size(); i++) {
                if (pickTicketSelected.pictures.get(i).syncFlag == -1)
                    deleteFileWithName(pickTicketSelected.pictures.get(i).cFileName);
            }
    }


    /**
     * Hides the soft keyboard and clears focus from the text fields. With a Bluetooth HID scanner
     * the search view takes focus again 200 ms later, because that scanner's input arrives as
     * typing and has to land in the search view.
     */
    public void hideKeBoard() {
        requireActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        binding.search.clearFocus();
        binding.edtNote.clearFocus();
        binding.edtBox.clearFocus();

        if (isScanActive && AppMgr.CommAppMgr().CurrentScanner == Common.bluetoothHID)
            new Handler().postDelayed(() -> binding.search.requestFocus(), 200);
    }


    public void showLoading(boolean isVisible) {
        binding.loadingView.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    private void showMessageValidBox() {
        hideDialog();
        dialog = AppMgr.renderNewDialogPositiveNegative(requireContext(), "", getString(R.string.confirm), getString(R.string.requiredBox), "WARNING");
        dialog.show();
    }

    /**
     * Confirmation for leaving an unfinished ticket. Yes leaves through finishTransaction(0).
     */
    private void showMessageBack() {
        hideDialog();
        dialog = AppMgr.renderNewDialogPositiveNegative(requireContext(), "", getString(R.string.confirm), getString(R.string.confirmBackPicking), "WARNING");
        dialog.findViewById(R.id.btnYes).setOnClickListener(view -> {
            finishTransaction(0);
            dialog.cancel();
        });
        dialog.setOnDismissListener(dialog -> hideKeBoard());
        dialog.show();
    }

    /**
     * Posts the whole ticket with the new status. The header carries the ticket fields and the
     * total weight. The detail has one entry per order line of each item, repeating the item's
     * box, note and weights, plus one note entry per item with a non-empty note. A JSON error
     * shows an alert. A 200 response stores the status and starts the photo uploads, or leaves at
     * once when there are none; any other code shows the server error and stays on the screen.
     */
    private void sendPickTicket(int statusId) {
        showLoading(true);

        JSONObject baseParameters = new JSONObject();
        JSONObject orderHeader = new JSONObject();
        JSONObject pickTicketDetail = new JSONObject();
        JSONArray PickItemTickets = new JSONArray();
        JSONArray PickNotes = new JSONArray();

        boolean error = false;

        try {
            orderHeader.put("WMSPickId", pickTicketSelected.WMSPickId);
            orderHeader.put("WMSPickStatusId", statusId);
            orderHeader.put("Note", pickTicketSelected.PickNote);
            orderHeader.put("Type", 2);
            orderHeader.put("Pallet", pickTicketSelected.Pallet);


            double totalWeight = 0;

            for (Struct_Item item : allPickItems) {
                for (Struct_Order order : item.detail) {
                    JSONObject quantity = new JSONObject();
                    quantity.put("WMSPickId", order.WMSPickId);
                    quantity.put("cItemId", order.cItemId);
                    quantity.put("WMSPickItemXrefId", item.WMSPickItemXrefId);
                    quantity.put("cOrderId", order.cOrderId);
                    quantity.put("QtyPicked", order.quantityPicked);
                    quantity.put("QtyPickedPicker", order.quantityPickedByPicker);
                    quantity.put("PickNotes", item.itemNote);
                    quantity.put("cOrderItemXrefId", order.cOrderItemXrefId);
                    quantity.put("pickLocation", item.pickLocation);
                    // An item counts as picking when either its isPickingBK or its isPicking flag
                    // is set.
                    quantity.put("IsPicking", item.isPickingBK || item.isPicking);
                    quantity.put("QtyRemaining", (double) item.qtyRemaining);
                    quantity.put("Weight", item.totalWeight);
                    quantity.put("WeightItem", item.getDetailRandomWeightByOrderId(0));
                    quantity.put("Itemproperties", item.getSpecificDetailTagTracking(item.getItemsTrackingActive(), order.quantityPicked));
                    PickItemTickets.put(quantity);
                }

                if (item.itemNote != null && !item.itemNote.isEmpty()) {
                    JSONObject note = new JSONObject();
                    note.put("cItemId", item.itemId);
                    note.put("note", item.itemNote);
                    PickNotes.put(note);
                }
                totalWeight += item.totalWeight;
            }

            // The total weight is rounded half-up to 5 decimals through its decimal string, so
            // 12.3456789 becomes 12.34568 without binary rounding noise.
            orderHeader.put("WeightOrder", new BigDecimal(Double.toString(totalWeight)).setScale(5, RoundingMode.HALF_UP).doubleValue());
            pickTicketDetail.put("PickItem", PickItemTickets);
            pickTicketDetail.put("PickNotes", PickNotes);

            baseParameters.put("token", AppMgr.token);
            baseParameters.put("source", "app_wms_pick_ticket_tracking_sync");
            baseParameters.put("header", orderHeader);
            baseParameters.put("detail", pickTicketDetail);

        } catch (JSONException e) {
            e.printStackTrace();
            error = true;
            showLoading(false);
        }

        // The request itself carries the session token, so only the header is logged
        System.out.println(orderHeader);

        if (!error)
            AppMgr.performSyncDataPost((token, code, description, data) -> {
                if (code == 200) {
                    pickTicketSelected.WMSPickStatusId = statusId;

                    // Only the photo references returned for the flag false are loaded here, and
                    // their count fixes the progress total.
                    imagesPendingForSync = AppMgr.MainDBHelper.getFilesReferenceForTrxId(pickTicketSelected.WMSPickId, 1, false);
                    totalImages = imagesPendingForSync.size();

                    if (totalImages > 0)
                        sendImagesForPickAndPack();
                    else
                        finishTransaction(pickTicketSelected.WMSPickId);

                } else {
                    showLoading(false);
                    AppMgr.showMessageError(code, description, requireContext());
                }
            }, baseParameters);
        else {
            showLoading(false);
            AppMgr.CommAppMgr().ShowAlertMessage(getContext(), "Error parsing order data");
        }
    }

    /**
     * Uploads pending photos one at a time by recursion. Each call sends the head of
     * imagesPendingForSync, and the callbacks remove it and call again whatever the outcome, until
     * the list is empty. Then the loading view hides, the screen leaves as modified and the
     * counters reset. currentCountImg rises on each call, which gives labels such as "Sync image 2
     * of 3".
     */
    private void sendImagesForPickAndPack() {
        currentCountImg++;

        if (binding.loadingView.getVisibility() == View.GONE) {
            binding.loadingView.setVisibility(View.VISIBLE);
            binding.loadingText.setText(getString(R.string.synchronizing));
        }

        if (imagesPendingForSync.size() > 0) {
            String nameFile = imagesPendingForSync.get(0).cFileName;

            JSONObject baseParameters = new JSONObject();
            JSONObject parameters = new JSONObject();

            try {
                // The remote database name is built from the tenant id, and the file is placed
                // under the ticket id.
                parameters.put("dbName", String.format(Locale.getDefault(), "SQRL_%s", sharedViewModel.getTenantId()));
                parameters.put("filename", String.format(Locale.getDefault(), "AppInventory\\PickAndPack\\%d\\%s", pickTicketSelected.WMSPickId, nameFile));

                File f = new File(PhotosDir, nameFile);

                // A file missing from PhotosDir is still sent, with a text message in place of the
                // image data.
                if (f.exists()) {
                    BitmapFactory.Options bmOptions = new BitmapFactory.Options();
                    Bitmap bm = BitmapFactory.decodeFile(f.getAbsolutePath(), bmOptions);

                    // Only images wider than 1024 and taller than 2048 are scaled down: 1200 by
                    // 2400 is resized, while 1200 by 1000 is sent as is.
                    if (bm.getWidth() > 1024 && bm.getHeight() > 2048)
                        bm = ImageConvert.resizeKeepAspect(bm, 1024, 2048);

                    parameters.put("image", ImageConvert.getStringImage(bm));
                } else
                    parameters.put("image", "File not found");

            } catch (Exception e) {
                // Any failure while building the request skips that photo and moves on to the next
                // one.
                e.printStackTrace();
                imagesPendingForSync.remove(0);
                sendImagesForPickAndPack();
                return;
            }


            try {
                baseParameters.put("token", AppMgr.token);
                baseParameters.put("source", "app_wms_receive_image_sync");
                baseParameters.put("header", parameters);
            } catch (Exception e) {
                e.printStackTrace();
            }

            binding.loadingText.setText(String.format(Locale.getDefault(), "Sync image  %d of %d", currentCountImg, totalImages));

            // After an accepted upload, the file record is registered on the server. Only when
            // that call also returns 200 is the local reference updated with 0. Either way the
            // queue moves on.
            AppMgr.syncImages((token, code, description, data) -> {
                if (code == 200) {

                    JSONObject params = dataForUpdateFile(pickTicketSelected.WMSPickId, 0, nameFile);

                    AppMgr.performCommonPostWithCallbackRequest((tokenUpdate, codeUpdate, descriptionUpdate, dataUpdate) -> {
                        if (codeUpdate != 200) {
                            System.out.println("FAILED UPDATE DATA FOR IMAGE SAVED   " + nameFile);
                        } else {
                            System.out.println("JSON SENT SUCCESSFUL  " + nameFile);
                            AppMgr.MainDBHelper.updateFileReference(pickTicketSelected.WMSPickId, 1, nameFile, 0);
                        }

                        imagesPendingForSync.remove(0);
                        sendImagesForPickAndPack();
                    }, params);

                } else {
                    // A failed upload shows its code in the loading text and moves on to the next
                    // photo.
                    binding.loadingText.setText(String.format(Locale.getDefault(), "Error sending image CODE: %d", code));

                    imagesPendingForSync.remove(0);
                    sendImagesForPickAndPack();
                }
            }, baseParameters);
        } else {
            binding.loadingView.setVisibility(View.GONE);
            finishTransaction(pickTicketSelected.WMSPickId);

            currentCountImg = 0;
            totalImages = 0;
        }
    }


    /**
     * Builds a list of name/value pairs from two arrays matched by index, so both arrays must keep
     * the same length and order; "cAccountId" carries the ticket id. A JSON error returns the
     * object as far as it was filled.
     */
    public JSONObject dataForUpdateFile(int WMSPickId, int cItemId, String nameFile) {
        JSONObject baseParameters = new JSONObject();

        String[] parameterName = new String[]
                {"FileType", "cAccountId", "cItemId", "nameFile", "userId"};

        String fileType = "PickAndPack";
        String[] parameterValue = new String[]
                {fileType, String.valueOf(WMSPickId), String.valueOf(cItemId), nameFile, sharedViewModel.getUserId()};

        JSONArray arraySend = null;

        try {
            arraySend = new JSONArray();
            for (int i = 0; i < parameterName.length; i++) {
                JSONObject parameter = new JSONObject();
                parameter.put("parameterName", parameterName[i]);
                parameter.put("parameterValue", parameterValue[i]);

                arraySend.put(parameter);
            }

            baseParameters.put("token", AppMgr.token);
            baseParameters.put("element", arraySend);
            baseParameters.put("source", "app_wms_add_cfile");


        } catch (Exception e) {
            e.printStackTrace();
        }
        return baseParameters;
    }


    /**
     * Supervisor rights come from the permission string and are read once in onCreate.
     */
    private void setPermissions() {
        isSupervisor = AppMgr.hasPermission("Pick & Pack:Finished");
    }

    /**
     * Enables scanning only when a scanner is configured (CurrentScanner above 0) and the ticket
     * is unfinished. For Zebra, the reader and broadcast wrappers are created before
     * setScanActive, because openZebraScanner uses them. Otherwise the scan icons are shown
     * disabled. Both scan buttons toggle scanning.
     */
    private void setConfigurationScanner() {
        if (AppMgr.CommAppMgr().CurrentScanner > 0 && !isPickTicketFinished) {
            if (AppMgr.CommAppMgr().CurrentScanner == Common.bluetoothHID) {
                this.isScanActive = true;
                setScanActive(true);
            }

            if (AppMgr.CommAppMgr().CurrentScanner == Common.zebraScanner) {
                this.isScanActive = true;
                barcode2D = new Barcode2D();
                barcodeBroadcast = new BarcodeBroadcast();
                setScanActive(true);
            }

            if (AppMgr.CommAppMgr().CurrentScanner == Common.cameraScanner) {
                this.isScanActive = true;
                setScanActive(true);
            }
        } else {
            this.isScanActive = false;
            setIconScanner(false, false);
        }

        binding.barCode.setOnClickListener(view -> changeStateScan());
        binding.scanIconItemForm.setOnClickListener(view -> changeStateScan());
    }


    /**
     * Flips the user's choice. Unlike a direct call to setScanActive, this changes isScanActive.
     */
    private void changeStateScan() {
        this.isScanActive = !isScanActive;
        setScanActive(isScanActive);
    }

    /**
     * Applies a scan state to the views without changing isScanActive. Pickers call it with false
     * while they are open, then with isScanActive to restore the user's choice. Turning it on
     * opens the Zebra reader or swaps the search view for the camera preview, and turning it off
     * reverses this. The search text and list filter are cleared either way, but the filter is
     * left alone during an unfinished force-no-skip walk.
     */
    private void setScanActive(boolean flag) {
        setRulesOfLayout(binding.layoutInfoFullScreen);

        if (flag) {
            binding.search.setQuery("", false);
            // With active scanner.
            if (pickPackAdapter != null && (!sharedViewModel.getWmsPickForceNoSkip() || forceNoSkipDone))
                pickPackAdapter.getFilter().filter("");

            if (AppMgr.CommAppMgr().CurrentScanner == Common.zebraScanner)
                openZebraScanner();

            if (AppMgr.CommAppMgr().CurrentScanner == Common.cameraScanner) {
                binding.search.setVisibility(View.GONE);
                binding.scannerView.setVisibility(View.VISIBLE);
                resumeCameraScanner();
            }

            hideKeBoard();
        } else {
            // With not active scanner.
            binding.search.setQuery("", false);
            binding.search.clearFocus();
            if (pickPackAdapter != null && (!sharedViewModel.getWmsPickForceNoSkip() || forceNoSkipDone))
                pickPackAdapter.getFilter().filter("");


            if (AppMgr.CommAppMgr().CurrentScanner == Common.zebraScanner)
                closeZebraScanner();

            if (AppMgr.CommAppMgr().CurrentScanner == Common.cameraScanner) {
                binding.search.setVisibility(View.VISIBLE);
                binding.scannerView.setVisibility(View.GONE);
            }
        }
        setIconScanner(flag, true);
    }

    /**
     * Red means scanning is on and blue means off; both scan buttons share the state.
     */
    private void setIconScanner(boolean flag, boolean isEnabled) {
        int colorIcon = flag ? colorRed : colorBlue;

        binding.barCode.setIconTint(ColorStateList.valueOf(colorIcon));
        binding.scanIconItemForm.setIconTint(ColorStateList.valueOf(colorIcon));

        binding.barCode.setEnabled(isEnabled);
        binding.scanIconItemForm.setEnabled(isEnabled);
    }

    /**
     * Looks up a scanned code. Unless the box field is being edited, the current item must pass
     * validateQtyAndBoxPick first, or the failure sound plays. The code is also parsed as GS1, and
     * its GTIN-14 is tried as an alternative; parse errors are ignored. Items match on their main
     * UPC or any extra UPC, and when several match only the first in list order is used.
     */
    private void searchUPC(String code) {
        //Validate item in search
        if (isEditingBox || validateQtyAndBoxPick()) {

            UpcData dataUPCA = new UpcData();
            String codeGS1B = null;


            try {
                dataUPCA = AppMgr.CommAppMgr().isGS1B(code);
                if (dataUPCA != null)
                    codeGS1B = dataUPCA.getGTIN(); //Get code GTIN-14 detected in the code read
            } catch (Exception e) {
                e.printStackTrace();
            }


            ArrayList<Struct_Item> listItems = new ArrayList<>();

            for (int i = 0; i < allPickItems.size(); i++) {
                Struct_Item pickItem = allPickItems.get(i);

                if (pickItem.upcCode != null && (pickItem.upcCode.equals(code) || (codeGS1B != null && !codeGS1B.isEmpty() && pickItem.upcCode.equals(codeGS1B)))
                        || pickItem.upcCodes.contains(code) || (codeGS1B != null && !codeGS1B.isEmpty() && pickItem.upcCodes.contains(codeGS1B))) {
                    pickItem.index = i;
                    listItems.add(pickItem);
                }
            }

            boolean isValid = false;
            if (listItems.size() > 0) {
                Struct_Item itemPickUPC = listItems.get(0);

                // Random-weight items open the weight screen. With multiply-by-weight on and a
                // unit weight of at least 1, a code without pounds gets the unit weight, so a
                // plain UPC for a 2.5 lb item arrives as 2.5 lb. The open form's line is used when
                // it belongs to the same item.
                if (sharedViewModel.getWmsEnablePickWithWeight() && itemPickUPC.isRandomWeight) {
                    // Code RW
                    if (sharedViewModel.getMultiplyQtyByWeight() && itemPickUPC.unitWeight >= 1) {
                        if (dataUPCA == null) {
                            dataUPCA = new UpcData();
                            dataUPCA.setGTIN(code);//No pounds in the code read
                        }
                        if (dataUPCA.getPounds() == 0)
                            dataUPCA.setPounds(itemPickUPC.unitWeight);

                    }

                    if (binding.layoutItemForm.getVisibility() == View.VISIBLE && pickItemSelected != null && pickItemSelected.itemId == itemPickUPC.itemId && itemTrackingSelected != null)
                        showDetailRW(itemPickUPC, -1, dataUPCA, itemTrackingSelected);
                    else
                        showDetailRW(itemPickUPC, -1, dataUPCA, null);
                    isValid = true;
                } else if ((itemPickUPC.upcCode != null && itemPickUPC.upcCode.equals(code)) || itemPickUPC.upcCodes.contains(code)
                        || (codeGS1B != null && !codeGS1B.isEmpty() && (codeGS1B.equals(itemPickUPC.upcCode) || itemPickUPC.upcCodes.contains(codeGS1B)))) {
                    // In force-no-skip mode the adapter can refuse an item scanned out of order,
                    // and the method then returns without a sound.
                    if (sharedViewModel.getWmsPickForceNoSkip() && !pickPackAdapter.validatePickForce(itemPickUPC.index))
                        return;

                    AppMgr.CommAppMgr().HideAlertMessage();

                    pickItemSelected = itemPickUPC;
                    // For untracked items with any quantity allowed, or added items,
                    // auto-increment adds one; without auto-increment the keypad opens when the
                    // add buttons are enabled. Otherwise the scan confirms the full required
                    // quantity at once.
                    if (!itemPickUPC.hasMultiBIN && !itemPickUPC.hasLot) {
                        if (sharedViewModel.getWmsPickForceNoSkipAllowAnyQty() || itemPickUPC.isAdded) {
                            if (AppMgr.WMSUPCAutoIncrement) {
                                resumeCameraScanner();
                                pickPackAdapter.setValueQtyPicked(this.pickItemSelected, "add", 0);
                            } else if (sharedViewModel.getWmsPickEnableAddQtyButtons())
                                showKeypadItem(this.pickItemSelected);
                        } else {
                            pickPackAdapter.confirmQuantityForItem(pickItemSelected, pickItemSelected.qtyRequired);
                            if (binding.layoutInfoFullScreen.getVisibility() != View.VISIBLE)
                                showDetailItem(pickItemSelected, itemPickUPC.index);
                        }
                    } else
                        actionResultScanMultiBinLot(itemPickUPC, itemPickUPC.index);

                    // On a ticket with status 5, a scanned item is marked picking even when its
                    // quantity did not change.
                    if (pickTicketSelected.WMSPickStatusId == 5)
                        pickItemSelected.isPicking = true;


                    pickPackAdapter.current = itemPickUPC.index;

                    pickPackAdapter.notifyItemChanged(itemPickUPC.index);
                    binding.recyclerPickItems.scrollToPosition(itemPickUPC.index);

                    showDetailItem(pickItemSelected, itemPickUPC.index);
                    isValid = true;
                }

            }


            // No match clears the list selection and resumes the camera. The sound tells the
            // picker whether the scan matched.
            if (!isValid) {
                pickPackAdapter.current = -1;
                pickPackAdapter.notifyDataSetChanged();
                resumeCameraScanner();
            }

            AppMgr.CommAppMgr().PlaySoundS(isValid, getActivity());
        } else
            AppMgr.CommAppMgr().PlaySoundS(false, getActivity());


    }

    /**
     * Applies a scan to a bin or lot item. With the form open on a line of the same item, that
     * line gets one more, or the keypad opens. Otherwise the item's only active line is used when
     * there is exactly one; with several lines no quantity changes. Either way the panel opens and
     * the form closes.
     */
    private void actionResultScanMultiBinLot(Struct_Item item, int position) {
        if (binding.layoutItemForm.getVisibility() == View.VISIBLE && pickItemSelected != null && pickItemSelected.itemId == item.itemId && itemTrackingSelected != null)
            if (AppMgr.WMSUPCAutoIncrement)
                setQuantityTracking(item, itemTrackingSelected, "add", 0);
            else
                showKeypadItemTracking(itemTrackingSelected, item);
        else {
            if (item.getNumberLinesTrackingActive() == 1) {
                if (AppMgr.WMSUPCAutoIncrement)
                    setQuantityTracking(item, item.getFirstLinesTrackingActive(), "add", 0);
                else
                    showKeypadItemTracking(item.getFirstLinesTrackingActive(), item);
            }

            showDetailItem(item, position);
            hideItemForm();
        }
    }

    /**
     * Opens the keypad for an untracked item's total. Cases-and-units entry applies to pack items
     * with a required unit ratio of 1, and decimals are allowed only outside that mode. The result
     * goes to the adapter for untracked items and to itemTrackingSelected otherwise, and then the
     * camera resumes.
     */
    public void showKeypadItem(Struct_Item item) {
        FragmentManager fragmentManager = getChildFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();

        if (keypadFragment == null)
            keypadFragment = new KeypadFragment();

        boolean showCasesAndUnits = sharedViewModel.getAllowSellCasesUnits() && (item.packSize > 1 && item.umOfQtyRequired.ratio == 1) && (!item.hasMultiBIN && !item.hasLot);
        boolean isDecimalOrder = sharedViewModel.getAllowDecimalOrder() && !showCasesAndUnits;


        keypadFragment.setData(item.qtyPicked, item.qtyRequired, item.packSize, item.itemCode, item.itemName);

        keypadFragment.setParameters(false, isDecimalOrder, showCasesAndUnits, null);

        if (!keypadFragment.isAdded())
            transaction.add(binding.basePickTicket.getId(), keypadFragment, "KEYPAD");
        else {
            keypadFragment.setupKeypad();
            transaction.show(keypadFragment);
        }

        transaction.setReorderingAllowed(true);
        transaction.commit();


        fragmentManager.setFragmentResultListener("KEYPAD", this, (requestKey, result) -> {
            double quantityKeypad = result.getDouble("quantity", 0);

            if (!item.hasLot && !item.hasMultiBIN)
                pickPackAdapter.setValueQtyPicked(item, "keyboard", quantityKeypad);
            else
                setQuantityTracking(item, itemTrackingSelected, "keyboard", quantityKeypad);

            resumeCameraScanner();
            hideKeBoard();
        });
    }

    //Camera scanner (ZXing)
    @Override
    public void handleResult(Result rawResult) {
        // Camera decodes follow the same path as hardware scans.
        actionReadBarcode(rawResult.toString());
    }

    /**
     * The preview accepts the next code only after 2 seconds, and only while camera scanning is
     * on.
     */
    public void resumeCameraScanner() {
        if (isScanActive && AppMgr.CommAppMgr().CurrentScanner == Common.cameraScanner)
            new Handler().postDelayed(() -> binding.scannerView.resumeCameraPreview(this), 2000);
        //resumeCameraPreview hace un llamado nuevamente al handleResult
    }


    @Override
    public void getBarcode(String barcode) {
        actionReadBarcode(barcode);
    }

    @Override
    public void getBarcodeBroadcast(String barcode) {
        actionReadBarcode(barcode);
    }


    //Executes the action when reading a valid barcode
    public void actionReadBarcode(String barcode) {
        // Scans are ignored while scanning is off or when the text is null, and empty text plays
        // the failure sound. While the box field is being edited, the code becomes the box and no
        // item is searched. Afterwards a camera resume is requested whenever the camera is the
        // scanner.
        if (isScanActive && barcode != null) {
            System.out.println("ZEBRA SCAN " + barcode);
            if (barcode.isEmpty()) {
                AppMgr.CommAppMgr().PlaySoundS(false, getActivity());
            } else if (pickPackAdapter != null) {
                if (isEditing && isEditingBox) {
                    binding.edtBox.setText(barcode);
                    binding.edtBox.clearFocus();
                    hideKeBoard();

                    AppMgr.CommAppMgr().PlaySoundS(true, getActivity());
                } else
                    searchUPC(barcode);
            }
        }

        if (AppMgr.CommAppMgr().CurrentScanner == Common.cameraScanner)
            resumeCameraScanner();
    }

    //region ZEBRA-SCANNER
    private void openZebraScanner() {
        // Opens both the 2D reader and the Zebra broadcast receiver, and this fragment receives
        // results from each.
        barcode2D.open(requireActivity(), this);
        barcodeBroadcast.registerReceiverZebraScanner(requireContext(), this);
    }

    private void closeZebraScanner() {
        if (barcode2D != null) {
            barcode2D.stopScan(requireActivity());
            barcode2D.close(requireActivity());
        }

        if (barcodeBroadcast != null) {
            barcodeBroadcast.unregisterReceiverZebraScanner(requireContext());
        }
    }


    /**
     * Debounces typing in the box and note fields: every change cancels the pending timer, and the
     * last change stores the text 500 ms later. Text is handled only while isEditing is true, so
     * values set by code while the fields are unfocused are not written back. A scanned box that
     * is set while the field still has focus is written back.
     */
    private class GenericTextWatcherUPC implements TextWatcher {
        private final int EditFieldId;
        final Timer[] timer = {new Timer()};
        final long DELAY = 500; // milliseconds


        private GenericTextWatcherUPC(int fieldId) {
            EditFieldId = fieldId;
        }

        @Override
        public void onTextChanged(final CharSequence editable, int start, int before, int count) {
            if (!isEditing) return;

            if (timer[0] != null)
                timer[0].cancel();

            isEditing = true;

        }


        @Override
        public void afterTextChanged(final Editable editable) {
            if (!isEditing) return;

            // Each change creates a new Timer, and onTextChanged cancels the previous one.
            timer[0] = new Timer();
            timer[0].schedule(new TimerTask() {
                @Override
                public void run() {
                    // The Timer runs on a background thread, so the write-back and view updates
                    // are posted to the UI thread. Once the screen is gone it does nothing.
                    if (getActivity() == null) return;
                    requireActivity().runOnUiThread(() -> {
                        switch (EditFieldId) {
                            // Note field
                            case 2: {
                                pickItemSelected.itemNote = editable.toString();
                                System.out.println(" NOTE ");
                                break;
                            }

                            // Box field
                            case 1: {
                                System.out.println(" BOX ");
                                // A typed box also becomes the current box, so following items
                                // without a box default to it.
                                pickItemSelected.pickLocation = editable.toString();
                                boxCurrent = pickItemSelected.pickLocation;
                                binding.tabBoxesInfo.setText(pickItemSelected.pickLocation.isEmpty() || pickItemSelected.pickLocation.length() > 8 ? "BOX" : "BOX: ".concat(pickItemSelected.pickLocation));

                                if (isScanActive)
                                    hideKeBoard();
                                break;
                            }
                        }
                    });
                }
            }, DELAY);
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }
    }
}
