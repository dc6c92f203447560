/*
 * Runs the pick-ticket screen: a list of items to pick, a full-screen detail panel for the
 * selected item, a form for editing one bin or lot line, and the sync that posts picked quantities
 * and photos to the server. onCreate reads the ticket and its items from the activity-scoped
 * PickTicketViewModel, and onCreateView inflates the layout once, wires the listeners and hands
 * the items to ItemPickTicketAdapter, which calls back into this fragment's public methods.
 * Quantity changes end in recalculateTotalPickedQty and refreshQtyPicketDetailItem, which redraw
 * the panel and store the item locally. Child fragments report back through fragment result
 * listeners, and every scanner source ends in searchUPC.
 */
package com.nortevik.wms.fragments.pickticket;

import android.app.Dialog;
import android.content.Context;
import android.content.pm.ActivityInfo;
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
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.widget.SearchView;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.google.android.material.badge.BadgeDrawable;
import com.google.android.material.badge.BadgeUtils;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;
import com.google.zxing.Result;
import com.nortevik.wms.MainLogic.AppMgr;
import com.nortevik.wms.MainLogic.Common;
import com.nortevik.wms.R;
import com.nortevik.wms.adapter.pickTicket.ItemPickTicketAdapter;
import com.nortevik.wms.adapter.pickTicket.OrderPickTicketAdapter;
import com.nortevik.wms.adapter.pickTicket.PickItemTrackingAdapter;
import com.nortevik.wms.databinding.FragmentPickTicketBinding;
import com.nortevik.wms.databinding.ModalNoteBinding;
import com.nortevik.wms.databinding.TabLayoutRegisterTrackingBinding;
import com.nortevik.wms.databinding.TrackingTagRowBinding;
import com.nortevik.wms.databinding.TrackingTagRowLayoutBinding;
import com.nortevik.wms.fragments.utils.KeypadFragment;
import com.nortevik.wms.fragments.utils.LocationFragment;
import com.nortevik.wms.fragments.utils.SelectTrackingFragment;
import com.nortevik.wms.fragments.utils.TakePhotoFragment;
import com.nortevik.wms.model.Struct_Item;
import com.nortevik.wms.model.Struct_UM;
import com.nortevik.wms.model.Struct_Warehouse;
import com.nortevik.wms.model.Traking.Struct_TagTracking;
import com.nortevik.wms.model.Traking.Struct_TagTracking_Type;
import com.nortevik.wms.model.UpcData;
import com.nortevik.wms.model.pickTicket.Struct_CustomFieldGroup;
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
import java.util.Locale;
import java.util.Objects;

import me.dm7.barcodescanner.zxing.ZXingScannerView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PickTicketFragment extends Fragment implements IBarcodeResult, BarcodeResult, ZXingScannerView.ResultHandler {
    /**
     * Created only on the first onCreateView. Later calls return the same root view, so the
     * listeners in onCreateView are attached only once, and the panel keeps its state when the
     * fragment's view is recreated.
     */
    public FragmentPickTicketBinding binding;
    /**
     * Activity-scoped view model that supplies the ticket, its items and the settings flags
     * (no-skip, ignore stock, pick by weight, cases and units) that almost every branch in this
     * fragment reads.
     */
    public PickTicketViewModel sharedViewModel;

    /**
     * pickItemSelected is the item shown in the detail panel. showDetailItem and searchUPC set it.
     * itemTrackingSelected is the bin or lot line being edited in the form, or the single active
     * line shown by renderDetailItemTracking.
     */
    public Struct_PickTicket pickTicketSelected;
    public Struct_Item pickItemSelected;
    public Struct_TagTracking itemTrackingSelected;
    /**
     * Both lists are filled from the view model in configViewModel. verifyLotSoldOut reads
     * allPickItemsBK, while the adapter, the sync payload and the add-item flow use allPickItems.
     */
    public ArrayList<Struct_Item> allPickItems = new ArrayList<>();
    public ArrayList<Struct_Item> allPickItemsBK = new ArrayList<>();

    public ItemPickTicketAdapter productPickTicketAdapter;
    public OrderPickTicketAdapter orderPickTicketAdapter;
    public PickItemTrackingAdapter pickItemTrackingAdapter;

    private static final String TAG = "PickTicket";

    private LinearLayoutManager linearLayoutManager;

    /**
     * currentCountImg is the 1-based attempt number shown in the "Sync image x of y" label.
     * totalImages is the queue size when the upload starts. Both are reset to 0 once the queue has
     * been drained.
     */
    private int currentCountImg = 0, totalImages;
    /**
     * Queue of photo references still to upload. sendImagesForPickTicket handles index 0 and
     * removes it on every path before recursing, so the queue shrinks by one per round.
     */
    private ArrayList<Struct_FileTemp> imagesPendingForSync;
    /**
     * Badge on the camera button that shows the photo count. setCountPictures attaches it when the
     * count is above zero and detaches it otherwise.
     */
    BadgeDrawable badgeDrawable;
    private KeypadFragment keypadFragment;
    private RandomWeightFragment randomWeightFragment;
    private LocationFragment locationFragment;

    private Drawable drawableIconError;

    private Dialog dialog;
    private Context context;

    /**
     * Set by selectStatusSync. It is true only when every item is marked picking and its picked
     * quantity equals the required quantity. It chooses the SUCCESS or WARNING style of the
     * confirmation dialog.
     */
    public boolean pickedCorrectly;
    private Typeface faceSemiBold;

    /**
     * The scanner state the user has toggled. Child screens switch scanning off with
     * setScanActive(false) while they are open, and their result listeners call
     * setScanActive(isScanActive) to put this state back.
     */
    public boolean isScanActive = false;
    /**
     * True when the ticket status id is 4. It hides the sync options and the add/less buttons,
     * disables note editing, and keeps the scanner from being configured.
     */
    public boolean pickTicketIsFinished = false;
    public boolean isSupervisor = false;
    /**
     * Starts true. initPickForceNoSkip sets it to false when no-skip mode finds an item that is
     * not yet picking, and scrollToCenter sets it back to true once the last item is picking. The
     * list's layout manager returns this flag from canScrollVertically, so the list cannot be
     * scrolled while it is false.
     */
    public boolean forceNoSkipDone = true;

    /**
     * App-private files directory, set in onCreate. Photos are read from here for upload and
     * deleted from here when unsynced pictures are discarded.
     */
    private String photosDir = "";


    int colorRed, colorWhite, colorBlue, colorLightGrey, colorLightGrey40,
            colorGreen, colorBlueDark, colorBlueLight, colorYellow;

    private Barcode2D barcode2D;
    private BarcodeBroadcast barcodeBroadcast;


    /**
     * The upload queue is created here so that it exists before the first sync replaces it with
     * the database list.
     */
    public PickTicketFragment() {
        imagesPendingForSync = new ArrayList<>();

    }


    /**
     * The order of steps matters. configViewModel must run before verifyLotSoldOut, because the
     * sold-out check iterates the items the view model supplied, and the colours and error icon
     * must be loaded before any render method uses them.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = getContext();

        configViewModel();

        setupBack();

        colorRed = ResourcesCompat.getColor(getResources(), R.color.mainLightRedNortevik, null);
        colorWhite = ResourcesCompat.getColor(getResources(), R.color.white, null);
        colorBlue = ResourcesCompat.getColor(getResources(), R.color.mainBlueNortevik, null);
        colorLightGrey = ResourcesCompat.getColor(getResources(), R.color.mainLightGreyNortevik, null);
        colorLightGrey40 = ResourcesCompat.getColor(getResources(), R.color.mainLightGreyNortevik40, null);
        colorBlueLight = ResourcesCompat.getColor(getResources(), R.color.blueLight, null);
        colorGreen = ResourcesCompat.getColor(getResources(), R.color.mainGreenDarkNortevik, null);
        colorYellow = ResourcesCompat.getColor(getResources(), R.color.colorWarning, null);
        colorBlueDark = ResourcesCompat.getColor(getResources(), R.color.blueDark, null);


        // Bounds are set once here because TextView.setError with a drawable expects a drawable
        // that already has bounds. renderCustomFieldGroup1 and renderTags reuse this drawable for
        // their "Required" errors.
        drawableIconError = ResourcesCompat.getDrawable(getResources(), R.drawable.icon_error_mini, null);
        if (drawableIconError != null)
            drawableIconError.setBounds(0, 0, drawableIconError.getIntrinsicWidth(), drawableIconError.getIntrinsicHeight());

        // Resources.getFont exists only from API 26, so older devices load the same font through
        // ResourcesCompat.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            faceSemiBold = getResources().getFont(R.font.montserrat_semibold);
        } else {
            faceSemiBold = ResourcesCompat.getFont(requireContext(), R.font.montserrat_semibold);
        }

        // Phones are locked to portrait; tablets keep whatever orientation the activity allows.
        if (AppMgr.isPhone)
            requireActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        photosDir = requireActivity().getFilesDir().getPath();

        // The override reads forceNoSkipDone each time RecyclerView asks whether it may scroll.
        // Changing the flag therefore locks or unlocks the list without creating a new layout
        // manager.
        linearLayoutManager = new LinearLayoutManager(context) {
            @Override
            public boolean canScrollVertically() {
                return forceNoSkipDone;
            }
        };

        // The offsets move the photo-count badge relative to the camera button; the badge is
        // attached only later, in setCountPictures.
        badgeDrawable = BadgeDrawable.create(requireActivity());
        badgeDrawable.setVerticalOffset(30);
        badgeDrawable.setHorizontalOffset(20);

        // Permissions are read before the view is built, because onCreateView hides the Finished
        // option when isSupervisor is false.
        setPermissions();

        verifyLotSoldOut();

    }

    /**
     * Only users with this permission see the option that sends status 4.
     */
    private void setPermissions() {
        isSupervisor = AppMgr.hasPermission("Pick Ticket:Finished");
    }

    /**
     * Gathers every item whose itemLinesTrackingSoldOut list is not empty and shows one warning
     * that lists them all. Nothing is shown when no item has sold-out lines.
     */
    private void verifyLotSoldOut() {
        ArrayList<Struct_Item> soldOutItems = new ArrayList<>();

        for (Struct_Item item : allPickItemsBK) {
            if (!item.itemLinesTrackingSoldOut.isEmpty()) {
                soldOutItems.add(item);
            }
        }
        if (!soldOutItems.isEmpty())
            showItemsSoldOut(soldOutItems);

    }

    /**
     * The item list text comes from ExtensionsKt.toStringItemsSoldOut and is placed under a fixed
     * heading in an OK-only warning dialog.
     */
    private void showItemsSoldOut(ArrayList<Struct_Item> items) {
        String list = ExtensionsKt.toStringItemsSoldOut(items);
        String message = String.format("the previously selected lots are sold out:\n\n%s", list);
        AppMgr.renderNewDialogOk(requireContext(), "", "Sold Out", message, "WARNING").show();
    }

    /**
     * Back is handled in priority order: an open location picker, then an open random-weight
     * screen, then the full-screen detail panel, and finally the ticket itself. Leaving an
     * unfinished ticket that has items asks for confirmation first. Otherwise finishTransaction(0)
     * runs, which reports that nothing was modified.
     */
    private void setupBack() {
        OnBackPressedCallback callback = new OnBackPressedCallback(true /* enabled by default */) {
            @Override
            public void handleOnBackPressed() {
                if (locationFragment != null && locationFragment.isVisible()) {
                    locationFragment.actionBack();
                    // The child screen switched scanning off when it opened, so the user's scanner
                    // state is applied again after it closes.
                    setScanActive(isScanActive);
                } else if (randomWeightFragment != null && randomWeightFragment.isVisible()) {
                    randomWeightFragment.actionBack();
                    setScanActive(isScanActive);
                } else {
                    // imgBackPick is briefly disabled so that a repeated tap cannot slide the
                    // panel out twice.
                    if (binding.layoutInfoFullScreen.getVisibility() == View.VISIBLE) {
                        AppMgr.disableView(binding.imgBackPick);
                        SlideAnimationUtils.slideOutBottom(getContext(), binding.layoutInfoFullScreen);
                        binding.layoutInfoFullScreen.setVisibility(View.GONE);
                        hideKeBoard();
                    } else {
                        if (!allPickItems.isEmpty() && !pickTicketIsFinished) {
                            showMessageBack();
                        } else
                            finishTransaction(0);
                    }
                }
            }
        };
        // Registered with this fragment as the lifecycle owner, so the callback stops receiving
        // back presses once the fragment is destroyed.
        requireActivity().getOnBackPressedDispatcher().addCallback(this, callback);
    }

    /**
     * The view model is scoped to the activity, so the add-item screen reached from showAddItems
     * works on the same ticket and item list.
     */
    private void configViewModel() {

        sharedViewModel = new ViewModelProvider(requireActivity()).get(PickTicketViewModel.class);
        allPickItemsBK = sharedViewModel.getAllPickItems();
        allPickItems = sharedViewModel.getAllPickItems();

        pickTicketSelected = sharedViewModel.getCurrentPickTicket();

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Skipping inflation when a binding already exists keeps the rendered panel and list when
        // the view is requested again, for example after returning from the add-item screen.
        if (binding == null) {
            binding = FragmentPickTicketBinding.inflate(inflater, container, false);

            // Without a selected ticket only the empty layout is returned, and no listeners are
            // attached.
            if (pickTicketSelected != null) {

                // The ticket header is stored locally before anything else, so it is saved as soon
                // as the screen opens.
                AppMgr.MainDBHelper.insertOrReplaceHeaderPickTicket(pickTicketSelected);

                binding.tvTransactionId.setText(String.format(Locale.getDefault(), "# %d", pickTicketSelected.WMSPickId));
                binding.statusPickTicket.setBackground(AppMgr.getDrawableStatus(pickTicketSelected.WMSPickStatusId, getResources()));

                // Status id 4 is the only value this code treats as finished.
                pickTicketIsFinished = pickTicketSelected.WMSPickStatusId == 4;

                if (pickTicketIsFinished) {
                    binding.layoutOptionsSync.setVisibility(View.GONE);
                    binding.qtyPicked.setTypeface(faceSemiBold);
                    binding.qtyPicked.setTextSize(13);
                }

                if (!isSupervisor)
                    binding.optionFinished.setVisibility(View.GONE);

                if (!AppMgr.isPhone) {
                    // On tablets the sync option row gets a weight sum of 4 to share its width
                    // among the options.
                    binding.layoutOptionsSync.setWeightSum(4);
                }

                renderPickItems();

                // Pictures come from the local file references for this ticket. The badge update
                // is posted to the main thread's queue, so it runs only after onCreateView has
                // returned.
                pickTicketSelected.pictures = getPicturesPickTicket();
                new Handler().post(this::setCountPictures);

                setConfigurationScanner();

                // The add and less buttons are enabled by a setting and removed entirely once the
                // ticket is finished.
                binding.lessBtn.setEnabled(sharedViewModel.getWmsPickEnableAddQtyButtons());
                binding.addBtn.setEnabled(sharedViewModel.getWmsPickEnableAddQtyButtons());

                binding.addBtn.setVisibility(pickTicketIsFinished ? View.GONE : View.VISIBLE);
                binding.lessBtn.setVisibility(pickTicketIsFinished ? View.GONE : View.VISIBLE);

                // The back arrow goes through the activity's back dispatcher, so it follows the
                // same rules as the callback set in setupBack.
                binding.imgBackPick.setOnClickListener(v -> {
                    AppMgr.disableView(v);
                    requireActivity().onBackPressed();
                });

                binding.search.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
                    // With a Bluetooth HID scanner active, the search box is the scanner input. A
                    // submitted query is treated as a barcode and the box is cleared for the next
                    // scan. In every other state, submitting does nothing.
                    @Override
                    public boolean onQueryTextSubmit(String query) {
                        if (productPickTicketAdapter != null && isScanActive && AppMgr.CommAppMgr().CurrentScanner == Common.bluetoothHID) {
                            if (AppMgr.CommAppMgr().CurrentScanner == Common.bluetoothHID)
                                searchUPC(query);
                            binding.search.setQuery("", false);
                        }
                        return false;
                    }

                    // Typing filters the list only when the text is not scanner input and the list
                    // is not locked by an unfinished no-skip pass; otherwise the text is ignored.
                    @Override
                    public boolean onQueryTextChange(String newText) {
                        if (
                                (isScanActive && AppMgr.CommAppMgr().CurrentScanner == Common.bluetoothHID)
                                        || (sharedViewModel.getWmsPickForceNoSkip() && !forceNoSkipDone)
                        )
                            return false;

                        if (productPickTicketAdapter != null)
                            productPickTicketAdapter.getFilter().filter(newText);
                        return false;
                    }
                });

                // The two tabs switch between the item info scroll view and the per-order list,
                // and restyle both buttons so that exactly one looks selected.
                binding.tabItemInfo.setOnClickListener(v -> {
                    binding.scrollInfoItem.setVisibility(View.VISIBLE);
                    binding.recyclerOrderDetail.setVisibility(View.GONE);

                    setButtonTab(binding.tabItemInfo, true);
                    setButtonTab(binding.tabOrderInfo, false);

                });

                binding.tabOrderInfo.setOnClickListener(v -> {
                    binding.scrollInfoItem.setVisibility(View.GONE);
                    binding.recyclerOrderDetail.setVisibility(View.VISIBLE);

                    setButtonTab(binding.tabItemInfo, false);
                    setButtonTab(binding.tabOrderInfo, true);

                });

                // The current item's custom fields must be valid before moving on. On the last
                // row, Next closes the panel instead of paging. For example, with 5 items and
                // current 4 the panel slides out, while with current 2 it opens item 3.
                binding.nextItem.setOnClickListener(v -> {
                    AppMgr.disableView(binding.nextItem);

                    if (!validCustomFieldGroup1Data(pickItemSelected, true))
                        return;

                    // Next is only reached when the panel is showing; there, current is the index
                    // of the displayed item.
                    if (productPickTicketAdapter.current == productPickTicketAdapter.getItemCount() - 1) {
                        SlideAnimationUtils.slideOutBottom(getContext(), binding.layoutInfoFullScreen);
                        binding.layoutInfoFullScreen.setVisibility(View.GONE);
                    } else
                        actionPaginate(productPickTicketAdapter.current + 1);

                });

                // On the first item this asks for position -1, which actionPaginate ignores, so
                // the panel stays put.
                binding.previoItem.setOnClickListener(v -> {
                    AppMgr.disableView(binding.previoItem);

                    if (!validCustomFieldGroup1Data(pickItemSelected, true))
                        return;

                    actionPaginate(productPickTicketAdapter.current - 1);

                });

                // Each option sends a status id to selectStatusSync, which validates the ticket
                // and asks for confirmation before anything is sent.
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

                // All three quantity gestures go through setQuantity, which decides whether the
                // adapter or the bin/lot path applies them.
                binding.addBtn.setOnClickListener(view -> {
                    setQuantity(pickItemSelected, itemTrackingSelected, "add");
                });

                binding.lessBtn.setOnClickListener(view -> {
                    setQuantity(pickItemSelected, itemTrackingSelected, "less");
                });

                binding.qtyPicked.setOnClickListener(view -> {
                    setQuantity(pickItemSelected, itemTrackingSelected, "keyboard");
                });

                // Opens the random-weight screen with no preselected line, so showDetailRW picks
                // or creates the line itself.
                binding.layoutQtyWeight.setOnClickListener(view -> {
                    showDetailRW(pickItemSelected, -1, null, null);
                });

                binding.layoutQtyCasesAndUnits.setOnClickListener(view -> {
                    setQuantity(pickItemSelected, itemTrackingSelected, "keyboard");
                });

                // The panel's note is copied onto the item on every keystroke; sendPickTicket
                // later sends non-empty notes as PickNotes.
                binding.edtNote.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        if (pickItemSelected != null)
                            pickItemSelected.itemNote = s.toString();
                    }

                    @Override
                    public void afterTextChanged(Editable s) {

                    }
                });

                binding.closeImageNameFull.setOnClickListener(view -> binding.viewImageNameFull.setVisibility(View.GONE));

                // A full-size image opens only for an item image name ending in jpg, jpeg or png
                // (any case) whose file exists in AppMgr.catalogPath. In every other case the
                // full-size view is cleared and hidden.
                binding.imageItem.setOnClickListener(view -> {
                    if (pickItemSelected != null) {

                        if (
                                pickItemSelected.imageName == null || pickItemSelected.imageName.isEmpty()
                        ) {
                            binding.imageNameFull.setImageBitmap(null);
                            binding.viewImageNameFull.setVisibility(View.GONE);
                            return;
                        }


                        String imageNameItem = pickItemSelected.imageName;

                        if (
                                !imageNameItem.toLowerCase().endsWith("jpg")
                                        && !imageNameItem.toLowerCase().endsWith("jpeg")
                                        && !imageNameItem.toLowerCase().endsWith("png")
                        ) {
                            binding.imageNameFull.setImageBitmap(null);
                            binding.viewImageNameFull.setVisibility(View.GONE);
                            return;
                        }

                        File fileImage = new File(AppMgr.catalogPath, imageNameItem);

                        if (fileImage.exists()) {

                            Glide.with(this)
                                    .load(Uri.fromFile(fileImage))
                                    .placeholder(ResourcesCompat.getDrawable(getResources(), R.drawable.no_pic_available, null))
                                    .into(binding.imageNameFull);

                            binding.viewImageNameFull.setVisibility(View.VISIBLE);
                        } else {
                            binding.imageNameFull.setImageBitmap(null);
                            binding.viewImageNameFull.setVisibility(View.GONE);
                        }


                    }
                });

                binding.camera.setOnClickListener(view -> {
                    showTakePhoto();
                });

                // The button is disabled for 500 ms to absorb double taps. With nothing picked, a
                // zero quantity is confirmed for the item. With any quantity already picked, the
                // adapter moves past the item.
                binding.confirmBtn.setOnClickListener(view -> {

                    binding.confirmBtn.setEnabled(false);

                    new Handler().postDelayed(() -> binding.confirmBtn.setEnabled(true), 500);

                    if (pickItemSelected.qtyPicked == 0) {
                        productPickTicketAdapter.confirmQtyToPicked(pickItemSelected, 0);
                    } else
                        productPickTicketAdapter.skipItem();
                });

                // The note field sits inside scrolling containers. Asking the grandparent not to
                // intercept touches lets the note scroll its own text, and releasing on ACTION_UP
                // gives scrolling back to the container. Returning false keeps the normal editing
                // behaviour.
                binding.edtNote.setOnTouchListener((view, event) -> {
                    view.getParent().getParent()
                            .requestDisallowInterceptTouchEvent(true);

                    if ((event.getAction()& MotionEvent.ACTION_MASK)
                            == MotionEvent.ACTION_UP) {
                        view.getParent().getParent()
                                .requestDisallowInterceptTouchEvent(false);
                    }
                    return false;
                });

                // ivAddItem is disabled briefly so that a double tap cannot add two empty lines.
                binding.ivAddItem.setOnClickListener(v -> {
                    AppMgr.disableView(binding.ivAddItem);
                    addItemTracking();
                });

                binding.imgAdd.setOnClickListener(v -> showAddItems());

            }
        }

        return binding.getRoot();
    }

    /**
     * Appends an empty, unsaved line to the selected item and opens the form on it. Setting the
     * tracking adapter's current to -1 hides the form's next and previous arrows. isNew makes the
     * form's back button offer to discard the line.
     */
    private void addItemTracking() {

        if (pickItemTrackingAdapter != null)
            pickItemTrackingAdapter.current = -1;

        // The new line is seeded with the item's tracking types, so the form renders one input row
        // per type.
        Struct_TagTracking newItemTracking = new Struct_TagTracking();
        newItemTracking.isNew = true;
        newItemTracking.trackingValues.addAll(pickItemSelected.getTagTrackingTypes());

        pickItemSelected.itemLinesTracking.add(newItemTracking);
        showItemForm(pickItemSelected, newItemTracking);

    }


    /**
     * The badge shows the number of pictures when there is at least one and is detached from the
     * camera button at zero.
     */
    private void setCountPictures() {
        if (badgeDrawable != null) {
            int c = pickTicketSelected.pictures.size();
            if (c > 0) {
                badgeDrawable.setNumber(c);
                BadgeUtils.attachBadgeDrawable(badgeDrawable, binding.camera);
            } else {
                BadgeUtils.detachBadgeDrawable(badgeDrawable, binding.camera);
            }
        }
    }

    /**
     * Turns the add, less and keyboard gestures into a quantity change. While an unfinished
     * no-skip pass has the list locked, add confirms the full required quantity, less confirms
     * zero, and keyboard does nothing. Afterwards, changes are accepted only when no-skip is off
     * or editing is allowed. Bin/lot items go to the keypad or setQuantityTracking, and other
     * items go to the adapter's confirmPrevQtyPicked.
     */
    private void setQuantity(Struct_Item item, Struct_TagTracking tracking, String type) {

        if (item.hasMultiBIN || item.hasLot) {
            if (!forceNoSkipDone) {

                switch (type) {
                    case "add":
                        productPickTicketAdapter.confirmQtyToPicked(item, item.qtyRequired);
                        break;
                    case "less":
                        productPickTicketAdapter.confirmQtyToPicked(item, 0);
                        break;
                }

            } else if (!sharedViewModel.getWmsPickForceNoSkip() || sharedViewModel.getWmsPickForceNoSkipAllowEdit()) {

                // When any-quantity picking is off and the item was not added during picking,
                // bin/lot items can only be set to all or nothing, the same as in the locked pass.
                if (sharedViewModel.getWmsPickForceNoSkipAllowAnyQty() == false && item.isAdded == false) {
                    switch (type) {
                        case "add":
                            productPickTicketAdapter.confirmQtyToPicked(item, item.qtyRequired);
                            break;
                        case "less":
                            productPickTicketAdapter.confirmQtyToPicked(item, 0);
                            break;
                    }
                } else {
                    if (type.equals("keyboard")) {
                        showKeypadItemTracking(tracking, item);
                    } else {
                        setQuantityTracking(item, tracking, type, 0);
                    }
                }
            }
        } else {
            if (!forceNoSkipDone) {

                switch (type) {
                    case "add":
                        productPickTicketAdapter.confirmQtyToPicked(item, item.qtyRequired);
                        break;
                    case "less":
                        productPickTicketAdapter.confirmQtyToPicked(item, 0);
                        break;
                }
            } else if (!sharedViewModel.getWmsPickForceNoSkip() || sharedViewModel.getWmsPickForceNoSkipAllowEdit()) {
                productPickTicketAdapter.confirmPrevQtyPicked(type, item);
            }
        }
    }

    /**
     * Replaces any open dialog with the over-limit warning, hides the keyboard when it is
     * dismissed, and plays the sound for a false result, the same call searchUPC makes when no
     * item matches.
     */
    private void showMessageLimitExceeded() {

        hideDialog();

        dialog = AppMgr.renderNewDialogOk(requireContext(),
                getString(R.string.alert),
                getString(R.string.limitExceeded),
                getString(R.string.wmsGreaterAlert),
                "WARNING");

        dialog.setOnDismissListener(dialog -> hideKeBoard());

        dialog.show();

        AppMgr.CommAppMgr().PlaySoundS(false, requireContext());

    }

    /**
     * Changes the picked count of one bin or lot line and redraws. Because && binds tighter than
     * ||, the guard returns when no-skip is on and any of these holds: the pass is unfinished,
     * any-quantity is off for an item not added during picking, or editing is off. For non-bin/lot
     * items only the picking flags below change; the switch and the redraw are skipped.
     */
    public void setQuantityTracking(Struct_Item item, Struct_TagTracking tracking, String type, double qty) {

        if (sharedViewModel.getWmsPickForceNoSkip() && (!forceNoSkipDone || sharedViewModel.getWmsPickForceNoSkipAllowAnyQty() == false && item.isAdded == false || !sharedViewModel.getWmsPickForceNoSkipAllowEdit()))
            return;

        // A line that is not linked to stock (xref 0), is not a new registration, and belongs to
        // an item with tracking types needs a bin or lot chosen first.
        if (tracking.cTagTrackingXrefId == 0 && !tracking.isNewTracking && !item.tagTrackingTypes.isEmpty()) {

            hideDialog();

            dialog = AppMgr.renderNewDialogOk(context,
                    context.getString(R.string.warning),
                    getString(item.hasLot ? R.string.lotNotSelected : R.string.BinNotSelected),
                    getString(item.hasLot ? R.string.pleaseSelectALot : R.string.pleaseSelectABin),
                    "WARNING");

            dialog.show();

            return;
        }


        // Marking the item and every order line as picking is what selectStatusSync and
        // initPickForceNoSkip later read as "picked".
        item.isPicking = true;

        if (item.detail != null) {
            for (Struct_Order order : item.detail) {
                order.IsPicking = true;
            }
        }

        // Picked quantity, step size and available stock are all looked up for this line's
        // specific xref and location pair, not for the whole item.
        double qtyPickedByBinLot = item.getQtyPickedTracking(tracking.cTagTrackingXrefId, tracking.cWarehouseLocationId);
        double increment = item.getIncrementValue(tracking.cTagTrackingXrefId, tracking.cWarehouseLocationId);
        double qtyAvailable = item.getQtyAvailable(tracking.cTagTrackingXrefId, tracking.cWarehouseLocationId);

        if (item.hasMultiBIN || item.hasLot) {

            switch (type) {
                // Adding is allowed when stock covers one more step, when stock is ignored, when
                // fulfilment is unchecked for a line with cTagTrackingId -1, or for order type 4.
                // For example, with 10 available, 9 picked on this lot and a step of 1, the add
                // goes through (10 >= 10); with 10 already picked, the stock warning is shown
                // instead.
                case "add":

                    if (
                            qtyAvailable >= qtyPickedByBinLot + increment
                                    || sharedViewModel.getIgnoreStock()
                                    || (!sharedViewModel.getCheckInventoryFulFill() && tracking.cTagTrackingId == -1)
                                    || pickTicketSelected.cOrderTypeId == 4
                    ) {
                        // The two tests reduce to "qtyPicked <= qtyRequired and this step goes
                        // above it", so the limit warning appears only on the step that crosses
                        // the required quantity. With 10 required and a step of 1, it appears when
                        // going from 10 to 11 but not from 11 to 12.
                        if (item.qtyPicked + increment <= item.qtyRequired + increment) {
                            if (item.qtyPicked + increment > item.qtyRequired) {
                                showMessageLimitExceeded();
                            }
                        }

                        // The line's count grows by one when the step stays within the required
                        // quantity, when extra picking is allowed, or when the item was added
                        // during picking. Otherwise nothing changes and the current row is
                        // redrawn.
                        if (item.qtyPicked + increment <= item.qtyRequired || sharedViewModel.getWmsAllowPickExtraQty() || item.isAdded) {
                            tracking.quantityPicked++;
                        } else {
                            productPickTicketAdapter.notifyItemChanged(productPickTicketAdapter.current);
                        }

                    } else {
                        hideDialog();
                        dialog = AppMgr.renderNewDialogOk(context,
                                context.getString(R.string.warning),
                                String.format(Locale.getDefault(),
                                        getString(item.hasLot ? R.string.qtyPickedGreaterThan : R.string.qtyPickedGreaterThanBIN),
                                        item.hasLot ? tracking.lotNumber : tracking.cWarehouseLocation,
                                        AppMgr.BVFormatStock(tracking.quantity, item.packSize)
                                ), "", "WARNING");

                        dialog.show();
                    }

                    break;
                // The count cannot go below zero; at zero a warning dialog is shown instead.
                case "less":
                    if (tracking.quantityPicked > 0) {
                        tracking.quantityPicked--;
                    } else {

                        hideDialog();

                        dialog = AppMgr.renderNewDialogOk(context,
                                context.getString(R.string.warning),
                                context.getString(R.string.wmsZero),
                                "",
                                "WARNING");

                        dialog.show();
                    }
                    break;
                // qty is the value typed for this line, so diff is the change from the line's
                // current count, and getQty returns that change in the units qtyPickedByBinLot
                // uses. For example, with 12 available, 10 picked on the lot and the line at 2,
                // typing 4 gives newQty 12, which is accepted, while typing 5 gives 13, which is
                // refused when getQty returns the diff unchanged.
                case "keyboard":
                    double diff = qty - tracking.quantityPicked;
                    double diffQty = item.getQty(tracking.cTagTrackingXrefId, tracking.cWarehouseLocationId, diff);

                    // Case/unit selling applies when the line's unit is a single piece of a
                    // multi-piece pack, or a unit with a ratio above 1. In that mode a shortfall
                    // of up to 0.05 against stock is still accepted, to allow for rounding between
                    // cases and units.
                    boolean allowSellCasesUnits = (
                            sharedViewModel.getAllowSellCasesUnits() &&
                                    (
                                            (item.packSize > 1 && tracking.um.ratio == 1)
                                                    || (tracking.um.ratio > 1)
                                    )
                    );

                    double newQty = qtyPickedByBinLot + diffQty;

                    if (
                            qtyAvailable >= newQty
                                    || (allowSellCasesUnits && (Math.abs(qtyAvailable - newQty) <= 0.05))
                                    || sharedViewModel.getIgnoreStock()
                                    || (!sharedViewModel.getCheckInventoryFulFill() && tracking.cTagTrackingId == -1)
                                    || pickTicketSelected.cOrderTypeId == 4
                    ) {


                        // Going above the required quantity always shows the warning. Without
                        // extra-quantity permission, and for items not added during picking, the
                        // break leaves the line's count unchanged and redraws the row.
                        if (newQty > item.qtyRequired) {
                            showMessageLimitExceeded();
                            if (!sharedViewModel.getWmsAllowPickExtraQty() && !item.isAdded) {
                                productPickTicketAdapter.notifyItemChanged(productPickTicketAdapter.current);
                                break;
                            }
                        }

                        tracking.quantityPicked = qty;

                    } else {
                        hideDialog();
                        dialog = AppMgr.renderNewDialogOk(context,
                                context.getString(R.string.warning),
                                String.format(Locale.getDefault(),
                                        getString(item.hasLot ? R.string.qtyPickedGreaterThan : R.string.qtyPickedGreaterThanBIN),
                                        item.hasLot ? tracking.lotNumber : tracking.cWarehouseLocation,
                                        AppMgr.decimalFormat.format(tracking.quantity)
                                ), "", "WARNING");

                        dialog.show();
                    }


                    break;
            }

            // After any branch, the item's totals, the open form's labels and the detail panel are
            // refreshed, and refreshQtyPicketDetailItem also stores the item locally.
            recalculateTotalPickedQty(item);

            if (binding.layoutItemForm.getVisibility() == View.VISIBLE)
                updateLabelItemForm(tracking);

            refreshQtyPicketDetailItem(item);
        }

    }


    /**
     * Opens or refreshes the line form for one line. It makes the line the selected one, binds the
     * labels and unit list, sets the next/previous arrows from the tracking adapter's position,
     * renders the tag rows, and rebinds every form listener to this item and line. The form slides
     * in only when it is hidden, so paging between lines just rebinds it.
     */
    public void showItemForm(Struct_Item item, Struct_TagTracking itemTracking) {

        itemTrackingSelected = itemTracking;
        updateLabelItemForm(itemTrackingSelected);
        binding.titleForm.setText(item.itemCode);

        ArrayAdapter<Struct_UM> adapter = new ArrayAdapter<>(requireContext(), R.layout.support_simple_spinner_dropdown_item, item.umList);
        binding.unitTypeCodeItemForm.setAdapter(adapter);
        binding.unitTypeCodeItemForm.setText(itemTracking.um.toString(), false);
        // The unit of measure can be changed only for order type 4 on a new registration line.
        binding.textInputUnitTypeCodeItemForm.setEnabled(pickTicketSelected.cOrderTypeId == 4 && itemTracking.isNewTracking);

        // Arrows show only when a line in the tracking list is selected (current >= 0). The last
        // line's Next and the first line's Previous are tinted grey.
        if (pickItemTrackingAdapter != null) {
            binding.layoutNextItemForm.setVisibility(pickItemTrackingAdapter.current >= 0 ? View.VISIBLE : View.INVISIBLE);
            binding.layoutPrevItemForm.setVisibility(pickItemTrackingAdapter.current >= 0 ? View.VISIBLE : View.INVISIBLE);

            if (pickItemTrackingAdapter.current == pickItemTrackingAdapter.getItemCount() - 1) {
                binding.nextItemItemForm.setBackgroundTintList(ResourcesCompat.getColorStateList(getResources(), R.color.mainLightGreyNortevik, null));
            } else {
                binding.nextItemItemForm.setBackgroundTintList(ResourcesCompat.getColorStateList(getResources(), R.color.mainBlueNortevik, null));
            }

            if (pickItemTrackingAdapter.current <= 0) {
                binding.previoItemItemForm.setBackgroundTintList(ResourcesCompat.getColorStateList(getResources(), R.color.mainLightGreyNortevik, null));
            } else {
                binding.previoItemItemForm.setBackgroundTintList(ResourcesCompat.getColorStateList(getResources(), R.color.mainBlueNortevik, null));
            }

        } else {
            binding.layoutNextItemForm.setVisibility(View.INVISIBLE);
            binding.layoutPrevItemForm.setVisibility(View.INVISIBLE);
        }

        // The tag rows are rebuilt without error markers; checkValid re-renders them with errors
        // when validation fails.
        renderTags(itemTracking, false);

        binding.addBtnForm.setOnClickListener(view -> {
            setQuantityTracking(item, itemTracking, "add", 0);
        });

        binding.lessBtnForm.setOnClickListener(view -> {
            setQuantityTracking(item, itemTracking, "less", 0);
        });

        binding.qtyValue.setOnClickListener(view -> showKeypadItemTracking(itemTracking, item));

        binding.layoutQtyCasesAndUnitsForm.setOnClickListener(view -> {
            showKeypadItemTracking(itemTracking, item);
        });

        binding.layoutQtyWeightForm.setOnClickListener(view -> {
            showDetailRW(item, -1, null, itemTracking);
        });

        // Choosing a unit copies its id, code and unit type onto the line, so later ratio checks
        // and the keypad step count use the new unit.
        binding.unitTypeCodeItemForm.setOnItemClickListener((parent, view, position, id) -> {
            Struct_UM umSelected = item.umList.get(position);
            itemTracking.cItemUMId = umSelected.cItemUMId;
            itemTracking.cItemUM = umSelected.code;
            itemTracking.unitTypeCode = umSelected.code;
            itemTracking.unitType = umSelected.unitType;
            itemTracking.um = umSelected;
        });

        binding.saveItemTracking.setOnClickListener(view -> {
            AppMgr.disableView(binding.saveItemTracking);
            saveItemTracking(itemTracking, item);
        });

        // For an unsaved new line, back asks for confirmation, and Yes removes the line from the
        // item and closes the form. For an existing line, back goes through saveItemTracking, so
        // an invalid line keeps the form open.
        binding.backItemForm.setOnClickListener(view -> {
            AppMgr.disableView(binding.backItemForm);
            if (itemTracking.isNew) {
                showMessagePendingToSave(v -> {
                    item.itemLinesTracking.remove(itemTracking);
                    hideItemForm();
                    hideDialog();
                });
            } else
                saveItemTracking(itemTracking, item);
        });

        // Paging between lines first validates the current line, so the user cannot leave an
        // incomplete line by paging.
        binding.nextItemItemForm.setOnClickListener(view -> {
            if (checkValid(itemTracking))
                actionItemTrackingPaginate(true);
        });

        binding.previoItemItemForm.setOnClickListener(view -> {
            if (checkValid(itemTracking))
                actionItemTrackingPaginate(false);
        });

        // Showing the form only when it is gone avoids replaying the slide-in animation on every
        // paging step.
        if (binding.layoutItemForm.getVisibility() == View.GONE)
            showLayout(binding.layoutItemForm);

    }

    /**
     * Edits the item note in a modal dialog. The text is written to the item in afterTextChanged,
     * so both Save and close keep whatever was typed; both buttons only dismiss the dialog.
     */
    public void showNoteItem(Struct_Item item) {

        final Dialog dialogN = new Dialog(requireContext(), R.style.CustomDialog);
        Objects.requireNonNull(dialogN.getWindow()).setBackgroundDrawableResource(android.R.color.transparent);
        ModalNoteBinding modalNoteBinding = ModalNoteBinding.inflate(getLayoutInflater(), null, false);

        modalNoteBinding.edtNote.setText(item.itemNote);

        if (item.itemNote != null) modalNoteBinding.edtNote.setSelection(item.itemNote.length());

        modalNoteBinding.closeView.setOnClickListener(view -> dialogN.dismiss());
        modalNoteBinding.save.setOnClickListener(view -> dialogN.dismiss());


        modalNoteBinding.edtNote.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                item.itemNote = s.toString();
            }
        });

        dialogN.setContentView(modalNoteBinding.getRoot());
        SlideAnimationUtils.slideFadeIn(requireContext(), modalNoteBinding.modalNoteView);
        dialogN.show();
    }

    public void actionItemTrackingPaginate(boolean isNext) {
        int position = -1;

        if (isNext) {
            if (pickItemTrackingAdapter.current == pickItemTrackingAdapter.getItemCount() - 1) {
                AppMgr.disableView(binding.nextItemItemForm);
                hideItemForm();
            } else
                position = pickItemTrackingAdapter.current + 1;
        } else
            position = pickItemTrackingAdapter.current - 1;

        // The form is reopened on the item held by the tracking adapter, so paging stays on that
        // adapter's item.
        if (position >= 0 && position < pickItemTrackingAdapter.getItemCount()) {
            pickItemTrackingAdapter.current = position;
            Struct_TagTracking item = pickItemTrackingAdapter.itemsTracking.get(position);
            showItemForm(pickItemTrackingAdapter.item, item);
        }
    }

    /**
     * A valid line loses its isNew flag, so the form's back button no longer offers to discard it.
     * Totals are then recalculated and the form closes.
     */
    private void saveItemTracking(Struct_TagTracking tracking, Struct_Item item) {
        if (checkValid(tracking)) {

            if (tracking.isNew)
                tracking.isNew = false;

            recalculateTotalPickedQty(item);

            hideItemForm();
        }
    }

    /**
     * A line is valid when it has a location and either a linked xref, or order type 4 with a new
     * registration or an item without tracking types. For order type 4, required values are
     * checked on new registrations, and on existing lines only for tracking type id 1; for other
     * order types, every value is marked valid. An invalid line re-renders its rows with errors
     * and shows a warning.
     */
    private boolean checkValid(Struct_TagTracking tracking) {

        boolean valid = tracking.cWarehouseLocation != null && !tracking.cWarehouseLocation.isEmpty() &&
                (
                        tracking.cTagTrackingXrefId != 0 ||
                                (
                                        pickTicketSelected.cOrderTypeId == 4
                                                && (tracking.isNewTracking || pickItemSelected.tagTrackingTypes.isEmpty()))
                );

        for (Struct_TagTracking_Type item : tracking.trackingValues) {
            if (pickTicketSelected.cOrderTypeId == 4) {
                if (tracking.isNewTracking || item.cTagTrackingTypeId == 1) {
                    item.isValid = !item.required || (item.trackingValue != null && !item.trackingValue.trim().isEmpty());
                    if (!item.isValid)
                        valid = false;
                }
            } else
                item.isValid = true;
        }


        if (!valid) {
            renderTags(tracking, true);

            hideDialog();

            dialog = AppMgr.renderNewDialogOk(requireContext(),
                    getString(R.string.warning),
                    getString(R.string.requireFields),
                    getString(R.string.completeRequireFields),
                    "WARNING");

            dialog.show();

        }

        return valid;
    }

    /**
     * A field passes when it is not required, when nothing is picked, or when it has a value and
     * something is picked. For example, with three fields, one of them required and empty, and 2
     * picked, only 2 of 3 pass, so the item is invalid. Invalid items re-render their fields with
     * errors whether or not the dialog is shown.
     */
    public boolean validCustomFieldGroup1Data(Struct_Item item, boolean showMessage) {

        int counterValidFields = 0;

        for (Struct_CustomFieldGroup cf : item.customFieldGroup1) {
            cf.isValid = cf.Required == 0 || item.qtyPicked == 0 || (cf.Required == 1 && !cf.CustomFieldValue.isEmpty() && item.qtyPicked > 0);

            if (cf.isValid)
                counterValidFields++;

        }

        boolean valid = counterValidFields == item.customFieldGroup1.size();

        if (!valid) {
            if (showMessage) {
                dialog = AppMgr.renderNewDialogOk(requireActivity(),
                        getString(R.string.alert),
                        getString(R.string.requireFields),
                        getString(R.string.completeRequireFields),
                        "ERROR");

                dialog.show();
            }

            renderCustomFieldGroup1(item, true);

        }

        return valid;
    }

    /**
     * The item recomputes its total from its lines, the adapter updates the ticket totals, the
     * header add/less buttons are restyled, and the whole list is redrawn.
     */
    public void recalculateTotalPickedQty(Struct_Item item) {
        item.recalculateQtyPicked();
        productPickTicketAdapter.recalculateQtyTicket(item);

        productPickTicketAdapter.setAppearanceQuantity(item, binding.addBtn, binding.lessBtn, binding.qtyPicked);

        productPickTicketAdapter.notifyDataSetChanged();
    }

    /**
     * The detail panel is re-rendered for the selected item before the form slides out, so it
     * shows quantities edited in the form.
     */
    private void hideItemForm() {
        AppMgr.disableView(binding.saveItemTracking);

        showDetailItem(pickItemSelected, productPickTicketAdapter.current);

        if (binding.layoutItemForm.getVisibility() == View.VISIBLE)
            hideLayout(binding.layoutItemForm);

    }


    /**
     * Two-button warning whose Yes action is supplied by the caller; No and dismissal are left to
     * the dialog's own handling.
     */
    private void showMessagePendingToSave(View.OnClickListener listener) {

        hideDialog();

        dialog = AppMgr.renderNewDialogPositiveNegative(requireContext(),
                getString(R.string.warning),
                getString(R.string.pendingToSave),
                getString(R.string.confirmBackPicking),
                "WARNING");

        Button bYes = dialog.findViewById(R.id.btnYes);
        bYes.setOnClickListener(listener);
        dialog.show();
    }


    /**
     * Only a dialog that is showing is cancelled and cleared. A reference to a dialog that was
     * already dismissed is left in place until the next dialog replaces it.
     */
    public void hideDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.cancel();
            dialog.dismiss();
            dialog = null;
        }
    }

    /**
     * Shows exactly one of three quantity layouts in the form. The weight layout is used when
     * picking by weight is on, the order type is not 4, and the item is random weight. The
     * cases-and-units layout is used when the pack size is above 1 and a single-piece unit
     * applies, for example a pack size of 12 with required ratio 1 and no lot. Otherwise the plain
     * layout is used, with its buttons greyed at zero picked and red above zero.
     */
    private void updateLabelItemForm(Struct_TagTracking tracking) {

        binding.layoutQtyCasesAndUnitsForm.setVisibility(View.GONE);
        binding.layoutQtyWeightForm.setVisibility(View.GONE);
        binding.qtyLayout.setVisibility(View.GONE);

        // In the weight layout, the weight is the total recorded for this line's xref, and the
        // add-weight tint turns red once anything is picked.
        if (
                sharedViewModel.getWmsEnablePickWithWeight()
                        && pickTicketSelected.cOrderTypeId != 4
                        && pickItemSelected.isRandomWeight
        ) {
            binding.layoutQtyWeightForm.setVisibility(View.VISIBLE);
            double weight = pickItemSelected.getWeightRandomWeightByTracking(tracking.cTagTrackingXrefId, -1);
            binding.qtyPickedRWForm.setText(String.format(Locale.getDefault(), "Qty: %s", AppMgr.decimalFormat.format(tracking.quantityPicked)));
            binding.qtyPickedWeightRWForm.setText(String.format(Locale.getDefault(), "%s Lb", AppMgr.decimalFormat.format(weight)));
            int color = tracking.quantityPicked == 0 ? colorLightGrey : colorRed;
            binding.layoutAddWeightForm.setBackgroundTintList(ColorStateList.valueOf(color));
        } else {
            if (pickItemSelected.packSize > 1 && ((pickItemSelected.umOfQtyRequired.ratio == 1 && !pickItemSelected.hasLot) || (tracking != null && tracking.um.ratio == 1))) {
                binding.layoutQtyCasesAndUnitsForm.setVisibility(View.VISIBLE);
                binding.qtyValueCaseForm.setText(AppMgr.decimalFormat.format(tracking.getQtyCases()));
                binding.qtyValueUnitForm.setText(AppMgr.decimalFormat.format(tracking.getQtyUnits(pickItemSelected.packSize)));
            } else {
                binding.qtyLayout.setVisibility(View.VISIBLE);
                if (tracking != null) {
                    binding.qtyValue.setText(AppMgr.decimalFormat.format(tracking.quantityPicked));
                }


                // Grey buttons mark a line with nothing picked yet. Red buttons and a blue count
                // mark one in progress.
                if (tracking == null || tracking.quantityPicked <= 0) {

                    binding.addBtnForm.setBackgroundTintList(ColorStateList.valueOf(colorLightGrey));
                    binding.lessBtnForm.setBackgroundTintList(ColorStateList.valueOf(colorLightGrey));
                    binding.addBtnForm.setTextColor(colorLightGrey);
                    binding.lessBtnForm.setTextColor(colorLightGrey);

                    binding.qtyValue.setTextColor(colorLightGrey);
                } else {


                    binding.addBtnForm.setBackgroundTintList(ColorStateList.valueOf(colorRed));
                    binding.lessBtnForm.setBackgroundTintList(ColorStateList.valueOf(colorRed));
                    binding.addBtnForm.setTextColor(colorWhite);
                    binding.lessBtnForm.setTextColor(colorWhite);

                    binding.qtyValue.setTextColor(colorBlue);
                }

            }
        }

        // The stock and totals rows show the line's own stock, and the item's picked and remaining
        // quantities formatted in cases and units.
        if (tracking != null)
            binding.inStockItemForm.setText(AppMgr.decimalFormat.format(tracking.quantity));
        binding.qtyItemForm.setText(pickItemSelected.getQtyWithFormatUnitCase(pickItemSelected.qtyPicked));
        binding.diffQtyItemForm.setText(pickItemSelected.getQtyWithFormatUnitCase(pickItemSelected.getDiffQtyPicked()));

    }

    /**
     * Starts the slide animation and then sets the visibility. hideLayout mirrors it with a slide
     * out and GONE.
     */
    public void showLayout(View view) {
        SlideAnimationUtils.slideFromBottom(getContext(), view);
        view.setVisibility(View.VISIBLE);
    }

    public void hideLayout(View view) {
        SlideAnimationUtils.slideOutBottom(getContext(), view);
        view.setVisibility(View.GONE);
    }

    /**
     * Rebuilds the form's tag area from scratch. First comes a location row, then, for order type
     * 4 items with tracking types and status id 7, a tab choosing between an existing and a new
     * registration, then one row per tracking value. Location and barcode rows open pickers unless
     * no-skip restricts editing. Every value row writes typed text back to its tracking type and
     * clears its error.
     */
    private void renderTags(Struct_TagTracking item, boolean showErrors) {
        binding.layoutTagTracking.removeAllViews();

        TrackingTagRowLayoutBinding trackingTagRowLocation
                = TrackingTagRowLayoutBinding.inflate(getLayoutInflater(), null, false);

        trackingTagRowLocation.tagDescription.setText(getString(R.string.location));
        trackingTagRowLocation.tagValue.setText(item.cWarehouseLocation);

        trackingTagRowLocation.layoutTagValue.setEndIconDrawable(R.drawable.icon_barcode_mini);
        trackingTagRowLocation.tagValue.setInputType(InputType.TYPE_CLASS_TEXT);
        trackingTagRowLocation.tagValue.setFocusable(false);
        trackingTagRowLocation.tagValue.setClickable(true);

        // The location error appears only when errors are requested and the location text is
        // empty.
        if (showErrors && item.cWarehouseLocation.isEmpty()) {
            trackingTagRowLocation.layoutTagValue.setErrorIconDrawable(drawableIconError);
            trackingTagRowLocation.layoutTagValue.setError("Required");
        }

        // Under no-skip without both any-quantity and edit rights, the picker icon is removed and
        // no click opens the location list.
        if (sharedViewModel.getWmsPickForceNoSkip() && (!sharedViewModel.getWmsPickForceNoSkipAllowAnyQty() || !sharedViewModel.getWmsPickForceNoSkipAllowEdit())) {
            trackingTagRowLocation.layoutTagValue.setEndIconDrawable(null);
        } else {
            trackingTagRowLocation.tagValue.setOnClickListener(view -> showLocations(item, true));
            trackingTagRowLocation.layoutTagValue.setEndIconOnClickListener(view -> showLocations(item, true));
        }

        binding.layoutTagTracking.addView(trackingTagRowLocation.getRoot());


        if (pickTicketSelected.cOrderTypeId == 4) {

            if (!pickItemSelected.tagTrackingTypes.isEmpty() && pickItemSelected.cItemStatusId == 7) {

                TabLayoutRegisterTrackingBinding binding = TabLayoutRegisterTrackingBinding.inflate(getLayoutInflater(), null, false);

                // Tab 1 is preselected for new registrations. The listener is added after this
                // selection, so the initial selection does not reset the line.
                binding.tabview.selectTab(binding.tabview.getTabAt(item.isNewTracking ? 1 : 0));

                // Tab 0 calls setIsRegister(true), which sets isNewTracking to false; tab 1 does
                // the opposite. Either one clears the line's stock link and re-renders the rows.
                binding.tabview.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                    @Override
                    public void onTabSelected(TabLayout.Tab tab) {

                        System.out.println("Selected: " + tab.getPosition());

                        switch (tab.getPosition()) {
                            case 0:
                                setIsRegister(true, item, pickItemSelected);
                                break;
                            case 1:
                                setIsRegister(false, item, pickItemSelected);
                                break;
                        }

                    }

                    @Override
                    public void onTabReselected(TabLayout.Tab tab) {

                    }

                    @Override
                    public void onTabUnselected(TabLayout.Tab tab) {

                    }
                });

                this.binding.layoutTagTracking.addView(binding.getRoot());

            }
        }


        // searchActive is reset on each value so that no row starts in search mode after a
        // re-render.
        for (Struct_TagTracking_Type trackingType : item.trackingValues) {

            trackingType.searchActive = false;

            TrackingTagRowLayoutBinding trackingTagRowBinding
                    = TrackingTagRowLayoutBinding.inflate(getLayoutInflater(), null, false);

            trackingTagRowBinding.tagDescription.setText(trackingType.description);
            trackingTagRowBinding.tagValue.setText(trackingType.trackingValue);

            // Values that are not editable on an existing line are shown disabled on a shaded
            // background; new registrations keep all rows editable.
            if (!trackingType.isEditable && !item.isNewTracking) {

                trackingTagRowBinding.tagValue.setLongClickable(false);
                trackingTagRowBinding.tagValue.setEnabled(false);

                trackingTagRowBinding.layoutTagValue.setBoxBackgroundColor(ResourcesCompat.getColor(getResources(), R.color.backgroundDetail66, null));

            }

            if (showErrors && !trackingType.isValid) {
                trackingTagRowBinding.layoutTagValue.setErrorIconDrawable(drawableIconError);
                trackingTagRowBinding.layoutTagValue.setError("Required");
            }

            // Data type 1 gets a barcode icon and opens the lot/bin picker on existing lines. Type
            // 2 gets a date picker on new lines. Type 3 accepts decimal numbers and type 4 accepts
            // whole numbers. Other ids keep the default text field.
            switch (trackingType.cTagTrackingDataTypeId) {
                case 1: {
                    trackingTagRowBinding.layoutTagValue.setEndIconDrawable(R.drawable.icon_barcode_mini);
                    trackingTagRowBinding.tagValue.setInputType(InputType.TYPE_CLASS_TEXT);

                    if (!item.isNewTracking) {
                        trackingTagRowBinding.tagValue.setFocusable(false);
                        trackingTagRowBinding.tagValue.setClickable(true);

                        if (sharedViewModel.getWmsPickForceNoSkip() && (!sharedViewModel.getWmsPickForceNoSkipAllowAnyQty() || !sharedViewModel.getWmsPickForceNoSkipAllowEdit())) {
                            trackingTagRowBinding.layoutTagValue.setEndIconDrawable(null);
                        } else {
                            trackingTagRowBinding.tagValue.setOnClickListener(view -> showTracking(item, pickItemSelected.cTagTracking, true));
                            trackingTagRowBinding.layoutTagValue.setEndIconOnClickListener(view -> showTracking(item, pickItemSelected.cTagTracking, true));
                        }

                    } else
                        trackingTagRowBinding.layoutTagValue.setEndIconDrawable(null);

                    break;
                }
                case 2: {
                    trackingTagRowBinding.layoutTagValue.setEndIconDrawable(R.drawable.icon_calendar_mini);
                    trackingTagRowBinding.tagValue.setInputType(InputType.TYPE_CLASS_TEXT);


                    if (item.isNewTracking) {
                        trackingTagRowBinding.tagValue.setClickable(true);
                        trackingTagRowBinding.tagValue.setFocusable(false);
                        trackingTagRowBinding.tagValue.setOnClickListener(view ->
                                AppMgr.CommAppMgr().datePickerMaterial(trackingTagRowBinding.tagValue, requireContext(), getParentFragmentManager()));
                        trackingTagRowBinding.layoutTagValue.setEndIconOnClickListener(view ->
                                AppMgr.CommAppMgr().datePickerMaterial(trackingTagRowBinding.tagValue, requireContext(), getParentFragmentManager()));
                    }


                    break;
                }
                case 3: {
                    trackingTagRowBinding.layoutTagValue.setEndIconDrawable(R.drawable.icon_weight_mini);
                    trackingTagRowBinding.tagValue.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                    break;
                }
                case 4: {
                    trackingTagRowBinding.layoutTagValue.setEndIconDrawable(R.drawable.icon_weight_mini);
                    trackingTagRowBinding.tagValue.setInputType(InputType.TYPE_CLASS_NUMBER);
                    break;
                }
            }

            // Each row's watcher writes into its own trackingType object captured by the lambda,
            // which is why the rows must be rebuilt whenever trackingValues is replaced.
            trackingTagRowBinding.tagValue.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    trackingType.trackingValue = s.toString();
                    trackingTagRowBinding.layoutTagValue.setErrorEnabled(false);
                }
            });

            binding.layoutTagTracking.addView(trackingTagRowBinding.getRoot());
        }
    }

    /**
     * Resets a line when switching between registering a new value and choosing an existing one:
     * it clears the xref, the tracking id and the stock, sets isNewTracking to the opposite of
     * isNew, and gives the line a fresh set of tracking values before re-rendering.
     */
    private void setIsRegister(boolean isNew, Struct_TagTracking tracking, Struct_Item item) {
        updateLabelItemForm(tracking);
        tracking.cTagTrackingXrefId = 0;
        tracking.cTagTrackingId = 0;
        tracking.quantity = 0;
        tracking.isNewTracking = !isNew;
        tracking.trackingValues = item.getTagTrackingTypes();
        renderTags(tracking, false);
    }

    /**
     * Builds one row per custom field. Data types 1 and 2 are click-only, and types 3 and 4 are
     * numeric. Typed text is written back to CustomFieldValue, which validCustomFieldGroup1Data
     * and the sync payload read.
     */
    public void renderCustomFieldGroup1(Struct_Item item, boolean showErrors) {
        binding.customFieldGroup1.removeAllViews();

        for (Struct_CustomFieldGroup cf : item.customFieldGroup1) {

            TrackingTagRowBinding trackingTagRowBinding
                    = TrackingTagRowBinding.inflate(getLayoutInflater(), null, false);

            trackingTagRowBinding.tagDescription.setText(cf.Description);

            trackingTagRowBinding.tagValue.setText(cf.CustomFieldValue);

            // Uses the error icon whose bounds were set in onCreate; the error appears only when
            // validation asked for it.
            if (showErrors && !cf.isValid)
                trackingTagRowBinding.tagValue.setError("Required", drawableIconError);


            switch (cf.cDataTypeId) {
                case 1: {
                    trackingTagRowBinding.tagIcon.setImageResource(R.drawable.icon_barcode_mini);
                    trackingTagRowBinding.tagValue.setInputType(InputType.TYPE_CLASS_TEXT);
                    trackingTagRowBinding.tagValue.setFocusable(false);
                    trackingTagRowBinding.tagValue.setClickable(true);
                    break;
                }
                case 2: {
                    trackingTagRowBinding.tagIcon.setImageResource(R.drawable.icon_calendar_mini);
                    trackingTagRowBinding.tagValue.setInputType(InputType.TYPE_CLASS_TEXT);
                    trackingTagRowBinding.tagValue.setClickable(true);
                    trackingTagRowBinding.tagValue.setFocusable(false);
                    break;
                }
                case 3: {
                    trackingTagRowBinding.tagIcon.setImageDrawable(null);
                    trackingTagRowBinding.tagValue.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                    break;
                }
                case 4: {
                    trackingTagRowBinding.tagIcon.setImageDrawable(null);
                    trackingTagRowBinding.tagValue.setInputType(InputType.TYPE_CLASS_NUMBER);
                    break;
                }
            }

            trackingTagRowBinding.tagValue.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    cf.CustomFieldValue = s.toString();
                }
            });

            binding.customFieldGroup1.addView(trackingTagRowBinding.getRoot());
        }
    }

    /**
     * Opens the photo screen in this fragment's container. It is editable only while the ticket is
     * not finished.
     */
    private void showTakePhoto() {
        FragmentManager fragmentManager = getChildFragmentManager();
        FragmentTransaction transactionA = fragmentManager.beginTransaction();

        TakePhotoFragment newFragment = new TakePhotoFragment();

        newFragment.setData(
                pickTicketSelected.pictures,
                5,
                pickTicketSelected.WMSPickId,
                1,
                0,
                photosDir,
                2,
                !pickTicketIsFinished);

        transactionA.add(binding.basePickTicket.getId(),
                newFragment,
                "TAKE_PHOTO");
        transactionA.setReorderingAllowed(true);
        transactionA.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        transactionA.commit();

        // Registering again under "take_photo" replaces the previous listener. Closing without
        // saving restarts the camera scanner after 1 s; saving replaces the ticket's picture list
        // with the photo fragment's files. Either way the badge count is refreshed.
        getChildFragmentManager().setFragmentResultListener("take_photo", this, (requestKey, result) -> {

            boolean closeWithoutSave = result.getBoolean("close", false);

            if (closeWithoutSave) {

                new Handler().postDelayed(() -> {
                    if (AppMgr.CommAppMgr().CurrentScanner == Common.cameraScanner) {
                        binding.scannerView.setResultHandler(this);
                        binding.scannerView.startCamera();
                    }
                }, 1000);

            } else {
                pickTicketSelected.pictures = new ArrayList<>();
                pickTicketSelected.pictures.addAll(newFragment.fileTemps);
            }

            setCountPictures();

        });
    }

    /**
     * Opens the location picker for a line. One LocationFragment is created on first use and shown
     * again afterwards. Scanning is switched off while it is open, and the result listener
     * restores the user's scanner state.
     */
    private void showLocations(Struct_TagTracking tracking, boolean isFromItemForm) {
        FragmentManager fragmentManager = getChildFragmentManager();
        FragmentTransaction transactionA = fragmentManager.beginTransaction();

        // Location type 9 is passed to the picker's exclusion list.
        ArrayList<Integer> excludeLocations = new ArrayList<>();
        excludeLocations.add(9);

        if (locationFragment == null) {
            locationFragment = new LocationFragment();
            transactionA.add(binding.basePickTicket.getId(), locationFragment, "LOCATION");

        } else
            transactionA.show(locationFragment);

        locationFragment.setLocationItemId(pickItemSelected.itemId);
        locationFragment.setShowNextExpirationDate(true);
        locationFragment.setWarehouseAllLocations(sharedViewModel.isComercial());
        locationFragment.setExcludeTypeLocation(excludeLocations);


        Struct_Warehouse warehouse = new Struct_Warehouse();
        warehouse.warehouseId = pickTicketSelected.cWarehouseId;

        // Order type 4 lists all locations of the warehouse. Other order types list only pickable
        // locations among the item's locationIds.
        if (pickTicketSelected.cOrderTypeId == 4) {
            locationFragment.setData(warehouse, tracking.cWarehouseLocationId, new ArrayList<>());

        } else {
            locationFragment.setFilterIsPickable(1);
            locationFragment.setData(warehouse, tracking.cWarehouseLocationId, pickItemSelected.locationIds);
        }


        transactionA.setReorderingAllowed(true);
        transactionA.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        transactionA.commit();

        // Reading the result with defaults means a missing key gives location 0, an empty code and
        // zero quantity.
        getChildFragmentManager().setFragmentResultListener("location", this, (requestKey, result) -> {
            boolean isValidLocation = result.getBoolean("successSelect", false);

            if (isValidLocation) {
                int locationId = result.getInt("locationId", 0);
                String locationCode = result.getString("locationCode", "");
                double qty = result.getDouble("LocationQuantity", 0);

                // Choosing the location the line already has changes nothing. A new location drops
                // the random weights recorded for the line's old xref before the line changes.
                if (tracking.cWarehouseLocationId != locationId) {
                    pickItemSelected.deleteRandomWeightByTracking(tracking.cTagTrackingXrefId);

                    // Without lots, the stock line at the chosen location is copied over this
                    // line; when none matches, the line keeps its old data. With lots, the line is
                    // reset and then filled from a suggested lot at that location, or left with
                    // zero stock and the default unit.
                    if (!pickItemSelected.hasLot) {
                        for (Struct_TagTracking item : pickItemSelected.cTagTracking) {
                            if (item.cWarehouseLocationId == locationId) {
                                ExtensionsKt.getCopyItemTracking(item, tracking);
                                break;
                            }
                        }

                    } else {

                        tracking.cWarehouseLocationId = locationId;
                        tracking.cWarehouseLocation = locationCode;
                        tracking.quantityPicked = 0;
                        tracking.cTagTrackingId = 0;
                        tracking.um = new Struct_UM();
                        tracking.cItemUM = "";
                        tracking.cItemUMId = 0;
                        tracking.cTagTrackingId = 0;
                        tracking.cTagTrackingXrefId = 0;

                        // The suggestion is the first stock line at this location that no active
                        // line already uses.
                        Struct_TagTracking itemTrackingSuggested = getTrackingSuggested(pickItemSelected, locationId);

                        if (pickItemSelected.hasLot || itemTrackingSuggested != null) {
                            tracking.trackingValues = pickItemSelected.getTagTrackingTypes();
                            if (itemTrackingSuggested != null) {
                                ExtensionsKt.getCopyItemTracking(itemTrackingSuggested, tracking);
                            } else {
                                tracking.quantity = 0;
                                tracking.um = pickItemSelected.initDefaultUM();
                            }
                        } else {
                            tracking.quantity = qty;
                            tracking.um = pickItemSelected.initDefaultUM();
                        }

                    }

                    recalculateTotalPickedQty(pickItemSelected);

                    if (isFromItemForm) {
                        showItemForm(pickItemSelected, tracking);
                    } else
                        renderDetailItemTracking(pickItemSelected);
                }

            }

            // Runs for every result, including a cancelled picker, so scanning resumes as the user
            // left it.
            setScanActive(isScanActive);
        });

        setScanActive(false);

    }

    /**
     * Returns the first stock line at the location with a non-zero xref that is not already used
     * by an active line with the same xref and location, or null when there is none. For example,
     * if lots A and B are stocked there and A is already picked, B is returned.
     */
    private Struct_TagTracking getTrackingSuggested(Struct_Item item, int locationId) {
        Struct_TagTracking selectedTracking = null;

        for (Struct_TagTracking tracking : item.cTagTracking) {
            if (tracking.cWarehouseLocationId == locationId && tracking.cTagTrackingXrefId != 0) {
                boolean exists = false;

                for (Struct_TagTracking itemSelected : item.getItemsTrackingActive()) {
                    if (tracking.cTagTrackingXrefId == itemSelected.cTagTrackingXrefId && tracking.cWarehouseLocationId == itemSelected.cWarehouseLocationId) {
                        exists = true;
                        break;
                    }
                }

                if (!exists) {
                    selectedTracking = tracking;
                    break;
                }

            }
        }

        return selectedTracking;
    }

    /*************************
     * MULTIBIN / LOT
     *************************/
    private void showTracking(Struct_TagTracking tracking, ArrayList<Struct_TagTracking> items, boolean isFromItemForm) {

        // Before the picker opens, each candidate is flagged isPicked when an active line already
        // uses its xref and location, so the picker can tell which lots or bins are taken.
        for (Struct_TagTracking item : items) {
            boolean exists = false;

            for (Struct_TagTracking itemSelected : pickItemSelected.getItemsTrackingActive()) {
                if (item.cTagTrackingXrefId == itemSelected.cTagTrackingXrefId && item.cWarehouseLocationId == itemSelected.cWarehouseLocationId) {
                    exists = true;
                    break;
                }
            }

            item.isPicked = exists;
        }

        FragmentManager fragmentManager = getChildFragmentManager();
        FragmentTransaction transactionA = fragmentManager.beginTransaction();

        SelectTrackingFragment newFragment = new SelectTrackingFragment();

        newFragment.setData(tracking.cTagTrackingXrefId, tracking.cWarehouseLocationId, items, pickItemSelected.tagTrackingTypes, SelectTrackingFragment.TypeTransaction.PICK);

        transactionA.add(binding.basePickTicket.getId(),
                newFragment,
                "SELECT_TRACKING");
        transactionA.setReorderingAllowed(true);
        transactionA.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        transactionA.commit();

        // The chosen xref is looked up among the candidates at the current line's location, and
        // that stock line is copied into itemTrackingSelected. A choice that matches no candidate
        // changes nothing.
        getChildFragmentManager().setFragmentResultListener("selectTracking", this, (requestKey, result) -> {
            boolean isValidTracking = result.getBoolean("successSelect", false);

            if (isValidTracking) {
                int cTagTrackingXrefId = result.getInt("cTagTrackingXrefId", 0);
                boolean found = false;

                for (Struct_TagTracking item : items) {
                    if (item.cTagTrackingXrefId == cTagTrackingXrefId && item.cWarehouseLocationId == tracking.cWarehouseLocationId) {
                        pickItemSelected.deleteRandomWeightByTracking(item.cTagTrackingXrefId);
                        ExtensionsKt.getCopyItemTracking(item, itemTrackingSelected);
                        found = true;
                        break;
                    }
                }

                if (found) {
                    recalculateTotalPickedQty(pickItemSelected);

                    if (isFromItemForm) {
                        showItemForm(pickItemSelected, itemTrackingSelected);
                    } else
                        renderDetailItemTracking(pickItemSelected);
                }

            }

            setScanActive(isScanActive);
        });
        setScanActive(false);

    }

    /**
     * The selected tab is blue with white text; the other is white with blue text.
     */
    private void setButtonTab(MaterialButton button, boolean selected) {
        button.setBackgroundColor(ResourcesCompat.getColor(getResources(), selected ? R.color.mainBlueNortevik : R.color.white, null));
        button.setTextColor(ResourcesCompat.getColor(getResources(), selected ? R.color.white : R.color.mainBlueNortevik, null));
    }


    /*****************************************
     * LIFE CYCLE
     *****************************************/

    @Override
    public void onPause() {
        // The camera is stopped after a 1 s delay, matching the delayed start in onResume.
        super.onPause();

        new Handler().postDelayed(() -> {
            if (AppMgr.CommAppMgr().CurrentScanner == Common.cameraScanner) {
                binding.scannerView.stopCamera();
            }
        }, 1000);
    }


    /**
     * The camera scanner restarts 1 s after resuming and sends its results to handleResult.
     */
    @Override
    public void onResume() {
        super.onResume();

        new Handler().postDelayed(() -> {
            if (AppMgr.CommAppMgr().CurrentScanner == Common.cameraScanner) {
                binding.scannerView.setResultHandler(this);
                binding.scannerView.startCamera();
            }
        }, 1000);

    }


    /**
     * The Zebra scanner is never opened on a finished ticket, so it is closed only for unfinished
     * ones. The camera view is stopped in both cases.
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

    /**************************************/

    private void renderPickItems() {
        // A new adapter is built on each call, including after items are added. The item animator
        // is removed because the list is redrawn in full very often.
        productPickTicketAdapter = new ItemPickTicketAdapter(allPickItems, this);
        binding.recyclerTicket.setLayoutManager(linearLayoutManager);
        binding.recyclerTicket.setAdapter(productPickTicketAdapter);
        binding.recyclerTicket.setItemAnimator(null);

        binding.textEmpty.setVisibility(allPickItems.isEmpty() ? View.VISIBLE : View.GONE);
        hideKeBoard();

        initPickForceNoSkip();
    }

    /**
     * INIT FORCE PICK NO SKIP
     **/

    private void initPickForceNoSkip() {
        // In no-skip mode on an unfinished ticket whose status is not 5, current moves to the
        // first item not yet picking, the list locks, and search and add are hidden. For example,
        // with items [picking, picking, not picking], current becomes 2. If every item is picking,
        // current stays 0 and the list stays unlocked.
        if (sharedViewModel.getWmsPickForceNoSkip() && !pickTicketIsFinished && pickTicketSelected.WMSPickStatusId != 5) {

            productPickTicketAdapter.current = 0;

            for (int i = 0; i < allPickItems.size(); i++) {
                if (!allPickItems.get(i).isPicking) {
                    productPickTicketAdapter.current = i;
                    forceNoSkipDone = false;

                    binding.imgAdd.setVisibility(View.GONE);
                    binding.search.setVisibility(View.GONE);
                    binding.confirmBtn.setVisibility(View.VISIBLE);

                    break;
                }
            }

            linearLayoutManager.canScrollVertically();

            scrollToCenter(productPickTicketAdapter.current);

        }

        // When the list is unlocked, the add icon is evaluated and the item the view model had
        // selected is opened.
        if (forceNoSkipDone) {
            showIconAddItem();
            showDetailItemPreSelected();
        }
    }

    /**
     * An index outside the list, such as -1, leaves the panel closed.
     */
    private void showDetailItemPreSelected() {
        int index = sharedViewModel.getCurrentPickTicketIndex();
        if (index >= 0 && index < allPickItems.size())
            productPickTicketAdapter.showDetailItem(allPickItems.get(index), index);

    }

    /**
     * Fills the detail panel for one item and makes it the selected item. The first word of the
     * temperature is parsed, so "-2 F" gives -2 and a blue icon, while text that cannot be parsed
     * leaves 0 and a red icon. The temperature row shows only for items stored as "Refrigerated".
     * The image follows the same extension and file-exists rules as the full-size view.
     */
    public void showDetailItem(Struct_Item item, int pos) {

        pickItemSelected = item;
        binding.tvQtyCommitted.setText(AppMgr.decimalFormat.format(item.qtyCommitted));
        binding.tvQtyHand.setText(AppMgr.decimalFormat.format(item.qtyOnHand));
        binding.tvUpcCode.setText(item.upcCode);
        binding.tvQty.setText(AppMgr.decimalFormat.format(item.qtyRequired));
        binding.edtNote.setText(item.itemNote != null? item.itemNote : "");
        binding.edtNote.setEnabled(!pickTicketIsFinished);
        binding.tvStorage.setText(item.itemStorage);
        binding.tvItemCode.setText(item.itemCode);
        binding.tvItemName.setText(item.itemName.trim());
        binding.tvItemLocationCode.setText(item.locationCode != null ? item.locationCode : "NA");

        binding.tvUM.setText(item.unitTypeFormat);
        binding.qtyPicked.setEnabled(!pickTicketIsFinished && (sharedViewModel.getWmsPickEnableAddQtyButtons() || item.isRandomWeight));
        binding.layoutQtyCasesAndUnits.setEnabled(!pickTicketIsFinished && (sharedViewModel.getWmsPickEnableAddQtyButtons() || item.isRandomWeight));

        if (pickTicketSelected.cOrderTypeId == 4) {
            binding.tvItemStatus.setVisibility(View.VISIBLE);
            binding.tvItemStatus.setText(item.cItemStatus);
        } else
            binding.tvItemStatus.setVisibility(View.GONE);

        if (item.temperature != null && !item.temperature.isEmpty()) {

            double cTemperature = 0;
            try {
                cTemperature = Double.parseDouble((item.temperature.split(" "))[0]);
            } catch (Exception ex) {
                Log.d(TAG, "showDetailItem: " + ex.getMessage());
            }
            binding.layoutInfoTemperature.setVisibility(item.itemStorage.equals("Refrigerated") ? View.VISIBLE : View.GONE);
            binding.imgTemperature.setColorFilter(cTemperature >= 0 ? colorRed : colorBlueLight);
            binding.tvTemperature.setText(item.temperature);
        } else
            binding.layoutInfoTemperature.setVisibility(View.GONE);


        if (item.imageName == null || item.imageName.isEmpty()) {

            binding.imageItem.setImageResource(R.drawable.no_pic_available);

        } else {

            String imageNameItem = item.imageName;

            if (
                    imageNameItem.toLowerCase().endsWith("jpg")
                            || imageNameItem.toLowerCase().endsWith("jpeg")
                            || imageNameItem.toLowerCase().endsWith("png")
            ) {

                File fileImage = new File(AppMgr.catalogPath, imageNameItem);

                if (fileImage.exists()) {
                    Glide.with(this)
                            .load(Uri.fromFile(fileImage))
                            .placeholder(ResourcesCompat.getDrawable(getResources(), R.drawable.no_pic_available, null))
                            .into(binding.imageItem);
                } else {
                    binding.imageItem.setImageResource(R.drawable.no_pic_available);
                }

            } else {
                binding.imageItem.setImageResource(R.drawable.no_pic_available);
            }


        }

        binding.imageItem.setVisibility(View.VISIBLE);

        showDetailOrder();

        renderDetailItemTracking(item);


        if (item.customFieldGroup1 != null) {
            binding.customFieldGroup1.setVisibility(View.VISIBLE);
            renderCustomFieldGroup1(item, false);
        }


        // The arrows are tinted grey at the ends of the list: Next on the last item and Previous
        // on the first.
        if (pos == productPickTicketAdapter.getItemCount() - 1) {
            binding.nextItem.setBackgroundTintList(ResourcesCompat.getColorStateList(getResources(), R.color.mainLightGreyNortevik, null));
        } else {
            binding.nextItem.setBackgroundTintList(ResourcesCompat.getColorStateList(getResources(), R.color.mainBlueNortevik, null));
        }

        if (pos == 0) {
            binding.previoItem.setBackgroundTintList(ResourcesCompat.getColorStateList(getResources(), R.color.mainLightGreyNortevik, null));
        } else {
            binding.previoItem.setBackgroundTintList(ResourcesCompat.getColorStateList(getResources(), R.color.mainBlueNortevik, null));
        }


        // While a no-skip pass is unfinished, the arrows are hidden, so items can only be reached
        // in order.
        if (sharedViewModel.getWmsPickForceNoSkip() && !forceNoSkipDone) {
            binding.layoutNext.setVisibility(View.INVISIBLE);
            binding.layoutPrev.setVisibility(View.INVISIBLE);
        } else {
            binding.layoutNext.setVisibility(View.VISIBLE);
            binding.layoutPrev.setVisibility(View.VISIBLE);
        }

        // Every opening starts on the item info tab.
        binding.tabItemInfo.performClick();

        productPickTicketAdapter.notifyDataSetChanged();

        // The panel slides in only when it was hidden, so paging does not replay the animation.
        if (binding.layoutInfoFullScreen.getVisibility() == View.GONE) {
            SlideAnimationUtils.slideFromBottom(getContext(), binding.layoutInfoFullScreen);
            showLayoutInfoFullScreen();
        }

        hideKeBoard();
    }

    /**
     * Chooses the panel's tracking layout. Plain items that are not order type 4 get the simple
     * layout. Items with at most one active line that are not order type 4 get a single-line
     * layout with location and lot pickers. All others get a list of lines from
     * PickItemTrackingAdapter. A second step then chooses the quantity control: the no-skip lock,
     * weight, cases and units, or the default.
     */
    private void renderDetailItemTracking(Struct_Item item) {

        binding.itemOrderLayout.setVisibility(View.GONE);
        binding.ivAddItem.setVisibility(View.GONE);
        binding.tagOutOfStock.setVisibility(View.GONE);

        // A finished ticket shows a read-only "Qty Picked" label: green when it matches the
        // required quantity, red when it does not.
        if (pickTicketIsFinished) {
            binding.qtyPicked.setText(String.format(Locale.getDefault(), "Qty Picked: %s", AppMgr.decimalFormat.format(item.qtyPicked)));
            binding.qtyPicked.setTextColor(item.qtyRequired == item.qtyPicked ? colorGreen : colorRed);
        } else {
            binding.qtyPicked.setText(AppMgr.decimalFormat.format(item.qtyPicked));
            productPickTicketAdapter.setAppearanceQuantity(item, binding.addBtn, binding.lessBtn, binding.qtyPicked);
        }

        if (!item.hasMultiBIN && !item.hasLot && pickTicketSelected.cOrderTypeId != 4) {

            binding.layoutDetailInfoTrackingMulti.setVisibility(View.GONE);
            binding.layoutDetailInfoTrackingUni.setVisibility(View.VISIBLE);

            binding.layoutQtyDetailAdditional.setVisibility(View.GONE);

            binding.tvItemLocationCode.setOnClickListener(null);
            binding.inputLayoutItemLocationCode.setEndIconOnClickListener(null);

            binding.itemLotLayout.setVisibility(View.GONE);
            binding.ivItemNote.setVisibility(View.GONE);

            binding.qtyValueCase.setText(AppMgr.decimalFormat.format(item.getQtyCases()));
            binding.qtyValueUnit.setText(AppMgr.decimalFormat.format(item.getQtyUnits()));


        } else {

            // The add-line icon appears for items that already have a line or order type 4, on
            // unfinished tickets, unless no-skip mode withholds any-quantity or edit rights.
            if (item.getNumberLinesTrackingActive() >= 1 || pickTicketSelected.cOrderTypeId == 4) {
                if (!pickTicketIsFinished && (!sharedViewModel.getWmsPickForceNoSkip() || (sharedViewModel.getWmsPickForceNoSkipAllowAnyQty() && sharedViewModel.getWmsPickForceNoSkipAllowEdit())))
                    binding.ivAddItem.setVisibility(View.VISIBLE);
            }


            if (item.getNumberLinesTrackingActive() <= 1 && pickTicketSelected.cOrderTypeId != 4) {
                binding.layoutDetailInfoTrackingMulti.setVisibility(View.GONE);
                binding.layoutDetailInfoTrackingUni.setVisibility(View.VISIBLE);
                binding.layoutQtyDetailAdditional.setVisibility(View.GONE);
                binding.ivItemNote.setVisibility(View.GONE);

                Struct_TagTracking tracking = new Struct_TagTracking();

                // With no active line yet, a copy of the first stock line is added as the picking
                // line, so just showing the item creates a line. With no entry in cTagTracking,
                // a blank line is shown and nothing is added.
                if (item.getNumberLinesTrackingActive() == 1) {
                    tracking = item.getFirstLinesTrackingActive();
                } else if (!item.cTagTracking.isEmpty()) {
                    ExtensionsKt.getCopyItemTracking(item.cTagTracking.get(0), tracking);
                    item.itemLinesTracking.add(tracking);
                }

                itemTrackingSelected = tracking;
                // In single-line mode the on-hand figure is replaced by this line's stock and
                // unit, and the out-of-stock tag shows when the line has zero or less.
                binding.tvQtyHand.setText(String.format(Locale.getDefault(), "%s%s", AppMgr.BVFormatStock(itemTrackingSelected.quantity, item.packSize), itemTrackingSelected.getUnitTypeFormat(item)));
                binding.tvItemLocationCode.setText(tracking.cWarehouseLocation);

                if (itemTrackingSelected.quantity > 0) {
                    binding.tagOutOfStock.setVisibility(View.GONE);
                } else {
                    binding.tagOutOfStock.setVisibility(View.VISIBLE);
                }

                // Cases and units replace the plain count when selling by cases is on and the
                // line's unit is a single piece of a multi-piece pack, or a unit with a ratio
                // above 1.
                if (sharedViewModel.getAllowSellCasesUnits() && itemTrackingSelected != null && ((item.packSize > 1 && itemTrackingSelected.um.ratio == 1) || itemTrackingSelected.um.ratio > 1)) {
                    binding.qtyValueCase.setText(AppMgr.decimalFormat.format(tracking.getQtyCases()));
                    binding.qtyValueUnit.setText(AppMgr.decimalFormat.format(tracking.getQtyUnits(item.packSize)));
                } else {
                    if (pickTicketIsFinished) {
                        binding.qtyPicked.setText(String.format(Locale.getDefault(), "Qty Picked: %s", AppMgr.decimalFormat.format(tracking.quantityPicked)));
                        binding.qtyPicked.setTextColor(item.qtyRequired == tracking.quantityPicked ? colorGreen : colorRed);
                    } else {

                        // The unit code is appended only when the line's unit ratio differs from
                        // the unit the required quantity is in.
                        String umForQty = item.umOfQtyRequired.ratio != tracking.um.ratio ? " " + tracking.um.code : "";
                        binding.qtyPicked.setText(String.format(Locale.getDefault(), "%s%s", AppMgr.decimalFormat.format(tracking.quantityPicked), umForQty));

                        productPickTicketAdapter.setAppearanceQuantity(item, binding.addBtn, binding.lessBtn, binding.qtyPicked);
                    }
                }

                // On finished tickets other than order type 4 the location cannot be changed;
                // otherwise tapping it opens the picker for the selected line.
                if (pickTicketIsFinished && pickTicketSelected.cOrderTypeId != 4) {
                    binding.tvItemLocationCode.setOnClickListener(null);
                    binding.inputLayoutItemLocationCode.setEndIconOnClickListener(null);

                } else {
                    binding.tvItemLocationCode.setOnClickListener(v -> {

                        showLocations(itemTrackingSelected, false);
                    });

                    binding.inputLayoutItemLocationCode.setEndIconOnClickListener(v -> {

                        showLocations(itemTrackingSelected, false);
                    });
                }

                // The lot shown is the value of the line's first tracking type with id 1, or "NA"
                // when there is none. The lot picker is wired only on unfinished tickets.
                if (item.hasLot) {
                    String lot = "NA";

                    for (Struct_TagTracking_Type item_tracking : tracking.trackingValues) {
                        if (item_tracking.cTagTrackingTypeId == 1) {
                            lot = item_tracking.trackingValue;
                            break;
                        }
                    }

                    binding.itemLotNumber.setText(lot);
                    binding.itemLotLayout.setVisibility(View.VISIBLE);
                    binding.itemLotNumber.setFocusable(false);
                    if (!pickTicketIsFinished) {

                        binding.itemLotNumber.setClickable(true);
                        binding.itemLotNumber.setOnClickListener(view -> showTracking(itemTrackingSelected, item.cTagTracking, false));
                        binding.inputLayoutItemLotNumber.setEndIconOnClickListener(view -> showTracking(itemTrackingSelected, item.cTagTracking, false));
                        binding.inputLayoutItemLotNumber.setEndIconDrawable(R.drawable.icon_barcode_mini);
                    } else {
                        binding.itemLotNumber.setClickable(false);
                        binding.itemLotNumber.setOnClickListener(null);
                        binding.inputLayoutItemLotNumber.setEndIconOnClickListener(null);
                        binding.inputLayoutItemLotNumber.setEndIconDrawable(null);

                    }


                } else {
                    binding.itemLotLayout.setVisibility(View.GONE);
                }

            } else {
                // In multi-line mode the required and picked totals, the note button and a fresh
                // tracking adapter are shown.
                binding.layoutDetailInfoTrackingMulti.setVisibility(View.VISIBLE);
                binding.layoutDetailInfoTrackingUni.setVisibility(View.GONE);

                binding.layoutQtyDetailAdditional.setVisibility(View.VISIBLE);

                binding.tvQuantity.setText(AppMgr.decimalFormat.format(item.qtyRequired));
                binding.tvQuantityPicked.setText(AppMgr.decimalFormat.format(item.qtyPicked));

                binding.ivItemNote.setVisibility(View.VISIBLE);
                binding.ivItemNote.setOnClickListener(view -> showNoteItem(item));

                pickItemTrackingAdapter = new PickItemTrackingAdapter(this, item);
                pickItemTrackingAdapter.setListItems();

                binding.recyclerItemTracking.setLayoutManager(new LinearLayoutManager(requireContext()));
                binding.recyclerItemTracking.setItemAnimator(null);
                binding.recyclerItemTracking.setAdapter(pickItemTrackingAdapter);
            }

        }


        // PICKING WITHOUT SKIP

        if (sharedViewModel.getWmsPickForceNoSkip() && (!forceNoSkipDone || !sharedViewModel.getWmsPickForceNoSkipAllowAnyQty())) {
            // A locked no-skip pass, or no-skip without any-quantity, keeps only the plain
            // quantity control and returns before the weight and case choices.
            binding.layoutQty.setVisibility(View.VISIBLE);
            binding.layoutQtyWeight.setVisibility(View.GONE);
            binding.layoutQtyCasesAndUnits.setVisibility(View.GONE);
            return;
        }

        // PICKING BY WEIGHT

        if (
                sharedViewModel.getWmsEnablePickWithWeight()
                        && pickTicketSelected.cOrderTypeId != 4
                        && item.isRandomWeight
        ) {

            // The weight control shows the item's count and the total weight of all its lines.
            binding.layoutQty.setVisibility(View.GONE);
            binding.layoutQtyWeight.setVisibility(View.VISIBLE);
            binding.layoutQtyCasesAndUnits.setVisibility(View.GONE);

            binding.qtyPickedRW.setText(String.format(Locale.getDefault(), "Qty: %s", AppMgr.decimalFormat.format(item.qtyPicked)));
            binding.qtyPickedWeightRW.setText(String.format(Locale.getDefault(), "%s Lb", AppMgr.decimalFormat.format(item.getWeightRandomWeightByTracking(-1, -1))));


            // Grey means nothing picked, green means exactly the required quantity, and red means
            // anything else. For example, 4 picked of 6 required is red.
            int color = item.qtyPicked == 0 ? colorLightGrey : (item.qtyPicked == item.qtyRequired ? colorGreen : colorRed);


            binding.layoutAddWeight.setBackgroundTintList(ColorStateList.valueOf(color));

        }
        // PICKING BY CASES AND UNITS

        else if (sharedViewModel.getAllowSellCasesUnits() && itemTrackingSelected != null && ((item.packSize > 1 && itemTrackingSelected.um.ratio == 1) || itemTrackingSelected.um.ratio > 1)) {
            // In cases-and-units mode the required quantity is reformatted as stock text based on
            // the pack size.
            binding.layoutQty.setVisibility(View.GONE);
            binding.layoutQtyWeight.setVisibility(View.GONE);
            binding.layoutQtyCasesAndUnits.setVisibility(View.VISIBLE);

            binding.tvQty.setText(AppMgr.BVFormatStock(item.qtyRequired, item.packSize));
        }

        // DEFAULT PICKING
        else {
            binding.layoutQty.setVisibility(View.VISIBLE);
            binding.layoutQtyWeight.setVisibility(View.GONE);
            binding.layoutQtyCasesAndUnits.setVisibility(View.GONE);
        }

    }

    /**
     * The current list and ticket go to the view model for the add-item screen. When it returns
     * "ADD_ITEM", the new items are stored locally, appended and re-rendered, and scanning is
     * restored. The listener uses the parent fragment manager because the add-item screen is a
     * navigation sibling, not a child.
     */
    private void showAddItems() {

        sharedViewModel.setAllPickItems(allPickItems);
        sharedViewModel.setCurrentPickTicket(pickTicketSelected);

        sharedViewModel.navigation(requireActivity(),
                R.id.navHostFragment,
                R.id.action_pickTicketFragment_to_addItemFragment,
                new Bundle());

        getParentFragmentManager().setFragmentResultListener("ADD_ITEM", this, (requestKey, bundle) -> {

            ArrayList<Struct_Item> items = Objects.requireNonNull(sharedViewModel.getAllPickItemsForAdding());

            for (Struct_Item item : items) {
                AppMgr.MainDBHelper.insertOrReplaceDetailPickTicket(pickTicketSelected.WMSPickId, item);
            }

            allPickItems.addAll(items);

            renderPickItems();

            setScanActive(isScanActive);

        });

        setScanActive(false);
    }


    /**
     * Items without order details keep whatever order adapter the list already had.
     */
    private void showDetailOrder() {
        if (pickItemSelected.detail != null) {
            // initialize the adapter
            orderPickTicketAdapter = new OrderPickTicketAdapter(pickItemSelected, this);
            // attach adapter to RecyclerView
            binding.recyclerOrderDetail.setLayoutManager(new LinearLayoutManager(context));
            binding.recyclerOrderDetail.setAdapter(orderPickTicketAdapter);
            binding.recyclerOrderDetail.setItemAnimator(null);
        }
    }


    /**
     * Shows or hides the full-screen loading overlay; the image upload also uses it for its
     * progress text.
     */
    public void showLoading(boolean isEnable) {
        binding.loadingView.setVisibility(isEnable ? View.VISIBLE : View.GONE);
    }


    /**
     * Sending a status has three stages. First, custom fields are checked for every item with
     * picks. Next, status 4 needs at least one photo when photos are required. Last, a summary is
     * confirmed before sending.
     */
    public void selectStatusSync(int wMSPickStatusId, String status) {

        // VALIDATION MISCFIELDS REQUIRED
        String itemsMissingMiscData = missingItemsMiscData();

        // The error lists the codes of every item whose required custom fields are incomplete, and
        // nothing is sent.
        if (!itemsMissingMiscData.isEmpty()) {

            String message = String.format(Locale.getDefault(),
                    "%s %s %s",
                    getString(R.string.completeRequireFields),
                    getString(R.string.for_next_codes),
                    itemsMissingMiscData);

            dialog = AppMgr.renderNewDialogOk(requireActivity(),
                    getString(R.string.alert),
                    getString(R.string.requireFields),
                    message,
                    "ERROR");

            dialog.show();
            return;
        }


        // VALIDATION PHOTOS REQUIRED
        if (sharedViewModel.getPhotoToPickTicketRequired() && wMSPickStatusId == 4 && pickTicketSelected.pictures.size() == 0) {

            // The dialog's Yes button is relabelled to open the camera instead of sending.
            String message = getString(R.string.photoRequiredMessage);

            dialog = AppMgr.renderNewDialogPositiveNegative(requireActivity(),
                    getString(R.string.alert),
                    getString(R.string.photoRequired),
                    message,
                    "WARNING");

            Button bYes = dialog.findViewById(R.id.btnYes);
            bYes.setText(getString(R.string.takePic));
            bYes.setOnClickListener(view -> {
                showTakePhoto();
                hideDialog();
            });
            dialog.show();

            return;
        }


        // In the summary, an item counts as correct only when it is picking and its picked
        // quantity equals its required quantity. For example, items (5 required, 5 picked,
        // picking) and (3 required, 0 picked) give pickedCorrectly false, 1 of 2 lines, and 5 of 8
        // units.
        pickedCorrectly = true;
        double qtyPicked = 0;
        double qtyRequired = 0;
        int totalItems = allPickItems.size();
        int notPickedItems = 0;

        for (Struct_Item item : allPickItems) {

            qtyPicked += item.qtyPicked;
            qtyRequired += item.qtyRequired;

            if (item.isPicking && item.qtyPicked == item.qtyRequired) {
                // picked completely

            } else {
                if (item.qtyPicked == 0)
                    notPickedItems++;
                pickedCorrectly = false;
            }
        }


        // A short pick puts the short-fulfilment warning in front of the status text.
        status = pickedCorrectly ? status : getString(R.string.confirmFullFillShort) + status;

        if (sharedViewModel.getWmsConfirmBoxesPicked()) {
            String totalItem = String.format(Locale.getDefault(), getString(R.string.confirmTotalLinesPicked), (totalItems - notPickedItems), totalItems);
            status += totalItem;
        }

        // The totals are cast to int, so fractional quantities are cut off: for example 2.5 is
        // shown as 2.
        status += String.format(Locale.getDefault(), getString(R.string.confirmNumberItemPickedBoxes), (int) qtyPicked, (int) qtyRequired);


        hideDialog();

        dialog = AppMgr.renderNewDialogPositiveNegative(requireContext(),
                "",
                getString(R.string.confirm),
                status,
                pickedCorrectly ? "SUCCESS" : "WARNING");

        Button bYes = dialog.findViewById(R.id.btnYes);

        // Sending happens only with internet access; otherwise a toast is shown. The dialog closes
        // either way.
        int finalWMSPickStatusId = wMSPickStatusId;
        bYes.setOnClickListener(view -> {

            if (AppMgr.isInternetAvailable(requireContext())) {
                sendPickTicket(finalWMSPickStatusId);

            } else {
                Toast.makeText(requireContext(), getString(R.string.error_offLine), Toast.LENGTH_SHORT).show();
            }

            dialog.dismiss();
        });
        dialog.show();
    }

    /**
     * Items with nothing picked and no tracking lines are skipped. The rest are validated without
     * a dialog and their codes are joined with ", ", including after the last code. Validation
     * redraws the panel's custom field rows for each invalid item, so the last invalid item's
     * fields end up on screen.
     */
    public String missingItemsMiscData() {
        String itemsMissingMiscData = "";

        for (Struct_Item item : allPickItems) {

            if (!(item.qtyPicked > 0) && item.itemLinesTracking.isEmpty()) {
            } else {

                if (!validCustomFieldGroup1Data(item, false)) {
                    itemsMissingMiscData += item.itemCode + ", ";
                }


            }

        }
        return itemsMissingMiscData;
    }

    /*****************************************
     * PAGINATION
     *****************************************/

    public void actionPaginate(int pos) {

        // Out-of-range positions, such as -1 or the item count, are ignored.
        if (pos >= 0 && pos < productPickTicketAdapter.getItemCount()) {

            productPickTicketAdapter.current = pos;
            Struct_Item item = productPickTicketAdapter.getPickItem(pos);

            showDetailItem(item, pos);

        }

    }


    /**
     * result 0 means leaving without a sync; a sync passes the ticket id. On leaving without a
     * sync, the pictures are reloaded and, for unfinished tickets, photos not yet synced are
     * deleted. The local in-progress record is cleared in every case.
     */
    private void finishTransaction(int result) {

        // Clicking the scan button toggles through changeStateScan, so an active scanner is
        // switched off before leaving.
        if (isScanActive)
            binding.barCode.performClick();

        if (result == 0) {
            pickTicketSelected.pictures = AppMgr.MainDBHelper.getFilesReferenceForTrxId(pickTicketSelected.WMSPickId, 1, true);
            if (!pickTicketIsFinished)
                deleteSavedPictures();
        }

        AppMgr.MainDBHelper.deletePickTicketInProgress();


        // A synced order type 4 clears the stored "lastSyncAllInventory" value.
        if (pickTicketSelected.cOrderTypeId == 4 && result != 0)
            AppMgr.resetLastSync("lastSyncAllInventory");

        // When the previous destination is this same pick-ticket screen, or there is none, the
        // activity finishes. Otherwise RESULT_PICK_TICKET reports whether a sync happened and the
        // back stack is popped.
        NavController navController = Navigation.findNavController(requireActivity(), R.id.navHostFragment);
        NavBackStackEntry entry = navController.getPreviousBackStackEntry();

        if (entry != null) {

            int destinationId = entry.getDestination().getId();

            if (destinationId == R.id.pickTicketFragment) {
                requireActivity().finish();
            } else {

                Bundle result2 = new Bundle();

                result2.putBoolean("PICK_TICKET_MODIFIED", result > 0);
                getParentFragmentManager().setFragmentResult("RESULT_PICK_TICKET", result2);

                navController.popBackStack();
            }

        } else {
            requireActivity().finish();
        }


    }


    /**
     * Hides the soft keyboard and clears focus. With a Bluetooth HID scanner active, focus returns
     * to the search box after 200 ms so that it keeps receiving scanned keystrokes.
     */
    public void hideKeBoard() {

        requireActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        binding.search.clearFocus();
        binding.edtNote.clearFocus();

        if (isScanActive && AppMgr.CommAppMgr().CurrentScanner == Common.bluetoothHID) {
            new Handler().postDelayed(() -> binding.search.requestFocus(), 200);
        }
    }

    /**
     * Redraws the current row and then re-renders and stores the selected item.
     */
    public void refreshItem() {
        productPickTicketAdapter.notifyItemChanged(productPickTicketAdapter.current);
        refreshQtyPicketDetailItem(pickItemSelected);
    }

    /**
     * Re-renders the panel for the item and writes it to the local detail table, so picks survive
     * leaving the screen. A null item does nothing.
     */
    public void refreshQtyPicketDetailItem(Struct_Item item) {

        if (item != null) {
            renderDetailItemTracking(item);

            AppMgr.MainDBHelper.insertOrReplaceDetailPickTicket(pickTicketSelected.WMSPickId, item);
        }

    }

    /********************************************
     * RANDOM WEIGHT
     ********************************************/

    public void showDetailRW(Struct_Item item, int orderId, UpcData upcData, Struct_TagTracking tracking) {

        // Without a line given: an item with no active lines gets a copy of its first stock line
        // added, an item with one active line uses it, and an item with more lines continues with
        // null.
        if (tracking == null) {
            if (item.getNumberLinesTrackingActive() == 0) {
                if (!item.cTagTracking.isEmpty()) {
                    tracking = new Struct_TagTracking();
                    ExtensionsKt.getCopyItemTracking(item.cTagTracking.get(0), tracking);
                    item.itemLinesTracking.add(tracking);
                }
            } else if (item.getNumberLinesTrackingActive() == 1) {
                tracking = item.getFirstLinesTrackingActive();
            }
        }

        // Plain items go straight to the weight screen. Bin/lot items need a line that is linked
        // to stock, newly registered, or belongs to an item without tracking types; otherwise a
        // warning is shown and the panel is redrawn.
        if (!item.hasMultiBIN && !item.hasLot || (tracking != null && (tracking.cTagTrackingXrefId != 0 || tracking.isNewTracking || pickItemSelected.tagTrackingTypes.isEmpty()))) {

            FragmentManager fragmentManager = getParentFragmentManager();
            FragmentTransaction transactionA = fragmentManager.beginTransaction();

            // A single RandomWeightFragment is created on first use, placed through the parent
            // fragment manager, and shown again on later calls; setData then loads this item and
            // line.
            if (randomWeightFragment == null) {
                randomWeightFragment = new RandomWeightFragment();
                transactionA.add(binding.basePickTicket.getId(), randomWeightFragment, "RW");
            } else
                transactionA.show(randomWeightFragment);

            transactionA.setReorderingAllowed(true);
            transactionA.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
            transactionA.commit();

            randomWeightFragment.setData(item, tracking, orderId, upcData);

            // When the weight screen returns, scanning is restored, totals are recalculated when a
            // line is selected, and the open panel and form are refreshed.
            fragmentManager.setFragmentResultListener("RW", this, (requestKey, result) -> {

                setScanActive(isScanActive);

                // Update Header Values
                if (itemTrackingSelected != null) {
                    recalculateTotalPickedQty(item);
                }

                // Update Details View Values
                if (binding.layoutInfoFullScreen.getVisibility() == View.VISIBLE)
                    showDetailItem(item, productPickTicketAdapter.current);


                if (itemTrackingSelected != null && binding.layoutItemForm.getVisibility() == View.VISIBLE)
                    updateLabelItemForm(itemTrackingSelected);

                productPickTicketAdapter.notifyDataSetChanged();

            });

            // Scanning stays on for the Zebra scanner and is switched off for other scanners while
            // the weight screen is open.
            if (AppMgr.CommAppMgr().CurrentScanner != Common.zebraScanner)
                setScanActive(false);


        } else {

            hideDialog();

            dialog = AppMgr.renderNewDialogOk(context,
                    context.getString(R.string.warning),
                    getString(item.hasLot ? R.string.lotNotSelected : R.string.BinNotSelected),
                    getString(item.hasLot ? R.string.pleaseSelectALot : R.string.pleaseSelectABin),
                    "WARNING");

            dialog.show();

            showDetailItem(item, productPickTicketAdapter.current);
        }

    }

    /**
     * Closes the weight screen only when it is showing; searchUPC calls this when a scan switches
     * to a different item.
     */
    private void hideLayoutDetailRW() {

        if (randomWeightFragment != null && randomWeightFragment.isVisible()) {
            randomWeightFragment.actionBack();
        }
    }

    /********************************************
     * PICTURES
     ********************************************/

    private ArrayList<Struct_FileTemp> getPicturesPickTicket() {
        // Returns this ticket's stored file references; the same call with false is used in
        // sendPickTicket to list photos awaiting upload.
        return AppMgr.MainDBHelper.getFilesReferenceForTrxId(pickTicketSelected.WMSPickId, 1, true);
    }

    /**
     * Deletes the photo file when it exists and removes its database reference even when the file
     * is missing.
     */
    private void deleteFileWithName(String name) {
        File file = new File(photosDir, name);
        if (file.exists()) {
            boolean delete = file.delete();
            System.out.println("DELETED FILE " + delete);
        }
        AppMgr.MainDBHelper.deleteFileRefForId(name, 1);
    }


    /**
     * Only pictures with syncFlag -1 are deleted; all others stay on disk.
     */
    private void deleteSavedPictures() {
        if (!pickTicketSelected.pictures.isEmpty()) {
            for (int i = 0; i < pickTicketSelected.pictures.size(); i++) {
                if (pickTicketSelected.pictures.get(i).syncFlag == -1) {
                    deleteFileWithName(pickTicketSelected.pictures.get(i).cFileName);
                }
            }
        }
    }

    /********************************************
     * MESSAGES
     ********************************************/

    private void showMessageBack() {

        // Yes leaves without syncing through finishTransaction(0). Dismissing the dialog hides the
        // keyboard.
        hideDialog();

        dialog = AppMgr.renderNewDialogPositiveNegative(requireContext(),
                getString(R.string.warning),
                getString(R.string.confirm),
                getString(R.string.confirmBackPicking),
                "WARNING");

        Button bYes = dialog.findViewById(R.id.btnYes);
        bYes.setOnClickListener(view -> {
            finishTransaction(0);
            dialog.dismiss();
        });

        dialog.setOnDismissListener(dialog1 -> hideKeBoard());

        dialog.show();

    }

    /********************************************
     * SYNC
     ********************************************/

    private void sendPickTicket(int wMSPickStatusId) {
        // Builds a payload with a header, one PickItem entry per order line of every item, and one
        // note per item with a non-empty note, then posts it. A 200 response records the new
        // status and starts the photo upload, or finishes when there are no photos. Any other code
        // shows the server error. A JSON failure stops before posting and shows a parse error.
        showLoading(true);

        int numError = 0;
        double grossWeight = 0;

        JSONObject dataAllPickItems = new JSONObject();
        JSONObject header = new JSONObject();
        JSONObject detail = new JSONObject();
        JSONArray pickItem = new JSONArray();
        JSONArray pickNotes = new JSONArray();

        try {
            header.put("WMSPickId", pickTicketSelected.WMSPickId);
            header.put("WMSPickStatusId", wMSPickStatusId);
            header.put("Type", 1);
            header.put("Note", pickTicketSelected.PickNote != null ? pickTicketSelected.PickNote : "");
            header.put("Pallet", pickTicketSelected.Pallet);
            header.put("cContactId", sharedViewModel.getCContactId());

            for (Struct_Item item : allPickItems) {

                // Quantities, weights and tracking are sent per order line, so an item split
                // across three orders produces three entries.
                for (Struct_Order order : item.detail) {

                    JSONObject jItem = new JSONObject();
                    jItem.put("WMSPickId", order.WMSPickId);
                    jItem.put("WMSPickItemXrefId", item.WMSPickItemXrefId);
                    jItem.put("cItemId", order.cItemId);
                    jItem.put("cOrderId", order.cOrderId);
                    jItem.put("QtyPicked", order.quantityPicked);
                    jItem.put("QtyPickedPicker", order.quantityPickedByPicker);
                    jItem.put("note", order.note);
                    jItem.put("cOrderItemXrefId", order.cOrderItemXrefId);
                    // An entry counts as picking when the item was picking before or is picking
                    // now.
                    jItem.put("IsPicking", item.isPickingBK || item.isPicking);
                    jItem.put("Weight", order.weight);
                    jItem.put("WeightItem", item.getDetailRandomWeightByOrderId(order.cOrderId));
                    jItem.put("miscText1", item.miscText1);
                    jItem.put("Itemproperties",
                            item.getSpecificDetailTagTracking(item.getItemsTrackingActive(), order.quantityPicked)
                    );
                    jItem.put("CustomFieldGroup1", item.getDetailCF1());

                    pickItem.put(jItem);

                }

                if (item.itemNote != null && !item.itemNote.isEmpty()) {
                    JSONObject note = new JSONObject();
                    note.put("cItemId", item.itemId);
                    note.put("note", item.itemNote);
                    pickNotes.put(note);
                }

                grossWeight += item.totalWeight;

            }

            // The summed item weights are rounded to five decimals, half up, so 12.3456789 is sent
            // as 12.34568.
            header.put("WeightOrder", new BigDecimal(grossWeight).setScale(5, RoundingMode.HALF_UP).doubleValue());

            detail.put("PickItem", pickItem);
            detail.put("PickNotes", pickNotes);

            // A flag on AppMgr chooses between the two source names the server uses for this sync.
            String source = AppMgr.isFuturoFood ? "app_wms_pick_ticket_sync" : "app_wms_pick_ticket_tracking_sync";


            dataAllPickItems.put("token", AppMgr.token);
            dataAllPickItems.put("source", source);
            dataAllPickItems.put("header", header);
            dataAllPickItems.put("detail", detail);


        } catch (JSONException ex) {
            Log.d(TAG, "sendPickTicket: " + ex.getMessage());
            numError++;

            showLoading(false);
        }

        // the token is left out of the log
        System.out.println("JSON-SYNC:" + header + " " + detail);
        if (numError == 0) {
            AppMgr.performSyncDataPost((response, responseCode, error, message) -> {
                if (responseCode == 200) {
                    pickTicketSelected.WMSPickStatusId = wMSPickStatusId;
                    // The false argument selects the file references still waiting for upload;
                    // their count sets the progress total.
                    imagesPendingForSync = AppMgr.MainDBHelper.getFilesReferenceForTrxId(pickTicketSelected.WMSPickId, 1, false);
                    totalImages = imagesPendingForSync.size();

                    if (totalImages > 0) {
                        sendImagesForPickTicket();
                    } else {
                        finishTransaction(pickTicketSelected.WMSPickId);
                        showLoading(false);
                    }

                } else {
                    showLoading(false);
                    AppMgr.showMessageError(responseCode, error, requireContext());
                }

            }, dataAllPickItems);
        } else {

            showLoading(false);
            AppMgr.CommAppMgr().ShowAlertMessage(requireContext(), "Error parsing order data");

        }
    }


    /**
     * Uploads pending photos one at a time by recursion: each call handles the head of the queue,
     * removes it on every path and calls itself again, and the empty queue ends the sync through
     * finishTransaction. A successful upload is followed by a file record request, and the local
     * reference is set to 0 only when that request succeeds. A failed upload skips the photo.
     */
    private void sendImagesForPickTicket() {
        currentCountImg++;
        if (binding.loadingView.getVisibility() == View.GONE) {
            binding.loadingView.setVisibility(View.VISIBLE);
            binding.loadingText.setText(getString(R.string.synchronizing));
        }

        if (!imagesPendingForSync.isEmpty()) {

            String fileName = imagesPendingForSync.get(0).cFileName;

            JSONObject dataImageToSync = new JSONObject();
            JSONObject header = new JSONObject();
            try {

                // The server file path nests the photo under the ticket id, with backslash
                // separators, and the database name is built from the tenant id.
                header.put("dbName", String.format(Locale.getDefault(), "SQRL_%s", sharedViewModel.getTenantId()));
                header.put("filename",
                        String.format(Locale.getDefault(),
                                "AppInventory\\PickTicket\\%d\\%s",
                                pickTicketSelected.WMSPickId,
                                fileName));

                File file = new File(photosDir, fileName);

                if (file.exists()) {
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath(), options);

                    int maxWidth = 1024;
                    int maxHeight = 2048;

                    // The bitmap is resized to fit 1024 by 2048 only when both its width and its
                    // height exceed those bounds.
                    if (bitmap.getWidth() > maxWidth && bitmap.getHeight() > maxHeight)
                        bitmap = ImageConvert.resizeKeepAspect(bitmap, 1024, 2048);

                    header.put("image", ImageConvert.getStringImage(bitmap));
                } else {
                    // A missing file still goes through the upload, with this text in place of
                    // image data.
                    header.put("image", "File not found");
                }

                dataImageToSync.put("token", AppMgr.token);
                dataImageToSync.put("source", "app_wms_receive_image_sync");
                dataImageToSync.put("header", header);

            } catch (Exception ex) {
                Log.d(TAG, "sendImagesForPickTicket: " + ex.getMessage());
                // A failure while building the request drops the photo and moves on, so one bad
                // file does not stop the rest.
                imagesPendingForSync.remove(0);
                sendImagesForPickTicket();
                return;
            }

            binding.loadingText.setText(String.format(Locale.getDefault(), "Sync image  %d of %d", currentCountImg, totalImages));

            System.out.println(header);
            // The upload and the record request are asynchronous; the next photo starts only from
            // inside their callbacks, so at most one photo is in flight.
            AppMgr.syncImages((response, responseCode, error, message) -> {
                if (responseCode == 200) {

                    JSONObject data = dataForUpdateFile(pickTicketSelected.WMSPickId, 0, fileName);


                    AppMgr.performCommonPostWithCallbackRequest((response1, responseCode1, error1, message1) -> {
                        if (responseCode1 != 200) {
                            System.out.println("FAILED UPDATE DATA FOR IMAGE SAVED   " + data.optJSONArray("element"));
                        } else {
                            System.out.println("JSON SENT SUCCESFULL  " + data.optJSONArray("element"));

                            AppMgr.MainDBHelper.updateFileReference(pickTicketSelected.WMSPickId, 1, fileName, 0);
                        }

                        imagesPendingForSync.remove(0);
                        sendImagesForPickTicket();

                    }, data);

                } else {
                    // A failed upload shows its response code in the loading text and the queue
                    // moves on.
                    binding.loadingText.setText(String.format(Locale.getDefault(), "Error sending image CODE: %d", responseCode));
                    imagesPendingForSync.remove(0);
                    sendImagesForPickTicket();
                }
            }, dataImageToSync);
        } else {
            // An empty queue hides the overlay, leaves through finishTransaction with the ticket
            // id, and resets the counters for the next sync.
            binding.loadingView.setVisibility(View.GONE);
            finishTransaction(pickTicketSelected.WMSPickId);
            currentCountImg = 0;
            totalImages = 0;
        }
    }

    /**
     * Builds the file-record request as five name/value pairs from two parallel arrays; the loop
     * bound of 5 must match the array length. The cAccountId slot receives whatever id the caller
     * passes, which here is the ticket id.
     */
    public JSONObject dataForUpdateFile(int cAccountId, int cItemId, String nameFile) {
        JSONObject jsonData = new JSONObject();

        String[] parametersName = {"FileType", "cAccountId", "cItemId", "nameFile", "userId"};
        String[] parametersValue = {"PickTicket", String.valueOf(cAccountId),
                String.valueOf(cItemId), nameFile, sharedViewModel.getUserId()};

        try {
            JSONArray parametersNameValue = new JSONArray();

            for (int i = 0; i < 5; i++) {

                JSONObject data = new JSONObject();
                data.put("parameterName", parametersName[i]);
                data.put("parameterValue", parametersValue[i]);

                parametersNameValue.put(data);
            }

            jsonData.put("token", AppMgr.token);
            jsonData.put("element", parametersNameValue);
            jsonData.put("source", "app_wms_add_cfile");
        } catch (Exception ex) {
            Log.d(TAG, "dataForUpdateFile: " + ex.getMessage());
        }


        return jsonData;
    }

    /********************************************
     * SCANNER / KEYBOARD / MODALS
     ********************************************/

    private void setConfigurationScanner() {

        // Scanning starts only when a scanner is configured (CurrentScanner > 0) and the ticket is
        // not finished. The Zebra branch creates its helpers before setScanActive, because
        // openScan uses them. In every other case the scan button is hidden and its icon disabled.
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

            if (AppMgr.CommAppMgr().CurrentScanner == Common.cameraScanner) {
                isScanActive = true;
                setScanActive(true);
            }

        } else {
            isScanActive = false;
            setIconScanner(false, false);
            binding.barCode.setVisibility(View.GONE);
        }

        // Both scan buttons toggle the same state; they are wired even when the main button is
        // hidden.
        binding.barCode.setOnClickListener(view -> changeStateScan());
        binding.scanIconItemForm.setOnClickListener(view -> changeStateScan());

    }

    /**
     * Toggling clears the search filter unless the no-skip pass has the list locked, so scan
     * results match against the full list.
     */
    private void changeStateScan() {
        isScanActive = !isScanActive;

        if (productPickTicketAdapter != null && (!sharedViewModel.getWmsPickForceNoSkip() || forceNoSkipDone))
            productPickTicketAdapter.getFilter().filter("");

        setScanActive(isScanActive);
    }


    /**
     * The panel is repositioned first, because its anchor depends on whether HID or camera
     * scanning is active. Turning scanning on clears the query, opens the Zebra scanner or swaps
     * search for the camera view. Turning it off reverses this. The icons end red when active and
     * blue when inactive.
     */
    private void setScanActive(boolean state) {

        setRulesOfLayout(binding.layoutInfoFullScreen);


        if (state) {
            binding.search.setQuery("", false);

            if (AppMgr.CommAppMgr().CurrentScanner == Common.zebraScanner)
                openScan();

            if (AppMgr.CommAppMgr().CurrentScanner == Common.cameraScanner) {
                binding.search.setVisibility(View.GONE);
                binding.scannerView.setVisibility(View.VISIBLE);

                resumeCameraScanner();


            }

            hideKeBoard();
        } else {
            binding.search.setQuery("", false);
            binding.search.clearFocus();

            if (AppMgr.CommAppMgr().CurrentScanner == Common.zebraScanner)
                closeScan();

            if (AppMgr.CommAppMgr().CurrentScanner == Common.cameraScanner) {

                binding.search.setVisibility(View.VISIBLE);
                binding.scannerView.setVisibility(View.GONE);

            }

        }

        setIconScanner(state, true);
    }

    /**
     * The scan icons are tinted red when scanning is active and blue otherwise, and enabled
     * together.
     */
    private void setIconScanner(boolean isActive, boolean enabled) {

        int color = isActive ? colorRed : colorBlue;
        binding.barCode.setIconTint(ColorStateList.valueOf(color));
        binding.scanIconItemForm.setIconTint(ColorStateList.valueOf(color));
        binding.barCode.setEnabled(enabled);
        binding.scanIconItemForm.setEnabled(enabled);

    }


    /**
     * Opens the shared keypad for an item's total. The step is the pack size, or the line's unit
     * ratio when that is above 1; for example, a pack of 12 with a line unit ratio of 6 steps by
     * 6. Decimals are allowed only when case/unit selling does not apply.
     */
    public void showKeypadItem(Struct_Item item) {

        FragmentManager fragmentManager = getChildFragmentManager();
        FragmentTransaction transactionA = fragmentManager.beginTransaction();

        if (keypadFragment == null) {
            keypadFragment = new KeypadFragment();
        }

        boolean allowSellCasesUnits = (
                sharedViewModel.getAllowSellCasesUnits() &&
                        (
                                (item.packSize > 1 && itemTrackingSelected != null && itemTrackingSelected.um.ratio == 1)
                                        || (itemTrackingSelected != null && itemTrackingSelected.um.ratio > 1)
                        )
        );

        int stepCount = item.packSize;

        if (itemTrackingSelected != null && itemTrackingSelected.um.ratio > 1)
            stepCount = (int) itemTrackingSelected.um.ratio;


        boolean allowDecimalOrder = sharedViewModel.getAllowDecimalOrder() && !allowSellCasesUnits;

        keypadFragment.setData(
                item.qtyPicked,
                item.qtyRequired,
                stepCount,
                item.itemCode,
                item.itemName);
        keypadFragment.setParameters(false, allowDecimalOrder, allowSellCasesUnits, null);

        // The single keypad instance is added on first use and re-set-up and shown afterwards.
        if (!keypadFragment.isAdded()) {
            transactionA.add(binding.basePickTicket.getId(), keypadFragment, "KEYPAD");

        } else {
            keypadFragment.setupKeypad();
            transactionA.show(keypadFragment);
        }
        transactionA.setReorderingAllowed(true);

        transactionA.commit();

        // All three keypad methods register under "KEYPAD", and each registration replaces the
        // previous one, so only the most recently opened keypad's handler receives the value.
        getChildFragmentManager().setFragmentResultListener("KEYPAD", this, (requestKey, bundle) -> {
            double result = bundle.getDouble("quantity", 0);

            if (item.hasLot || item.hasMultiBIN) {
                setQuantityTracking(item, itemTrackingSelected, "keyboard", result);
            } else
                productPickTicketAdapter.setValueQtyPicked(item, "keyboard", result);

            resumeCameraScanner();
            hideKeBoard();

        });

    }


    /**
     * Opens the keypad for one order line, showing that order's picked and required quantities
     * under an "Order# id" title; the result goes to the order adapter.
     */
    public void showKeypadItemOrder(Struct_Order order, Struct_Item item) {

        FragmentManager fragmentManager = getChildFragmentManager();
        FragmentTransaction transactionA = fragmentManager.beginTransaction();

        if (keypadFragment == null) {
            keypadFragment = new KeypadFragment();
        }

        boolean allowSellCasesUnits = (
                sharedViewModel.getAllowSellCasesUnits() &&
                        (
                                (item.packSize > 1 && itemTrackingSelected != null && itemTrackingSelected.um.ratio == 1)
                                        || (itemTrackingSelected != null && itemTrackingSelected.um.ratio > 1)
                        )
        );

        int stepCount = item.packSize;

        if (itemTrackingSelected != null && itemTrackingSelected.um.ratio > 1)
            stepCount = (int) itemTrackingSelected.um.ratio;

        boolean allowDecimalOrder = sharedViewModel.getAllowDecimalOrder() && !allowSellCasesUnits;

        keypadFragment.setData(
                order.quantityPicked,
                order.quantity,
                stepCount,
                item.itemCode,
                item.itemName);

        String modalTitle = String.format(Locale.getDefault(), "Order# %d", order.cOrderId);

        keypadFragment.setParameters(false, allowDecimalOrder, allowSellCasesUnits, modalTitle);

        if (!keypadFragment.isAdded()) {
            transactionA.add(binding.basePickTicket.getId(), keypadFragment, "KEYPAD");

        } else {
            keypadFragment.setupKeypad();
            transactionA.show(keypadFragment);
        }
        transactionA.setReorderingAllowed(true);

        transactionA.commit();

        getChildFragmentManager().setFragmentResultListener("KEYPAD", this, (requestKey, bundle) -> {
            double result = bundle.getDouble("quantity", 0);

            orderPickTicketAdapter.setValueQtyPicked(order, "keyboard", result);

            resumeCameraScanner();
            hideKeBoard();
        });
    }


    /**
     * Opens the keypad for one tracking line, unless no-skip mode withholds any-quantity or edit
     * rights. The keypad starts from the line's count, or 0 without a line.
     */
    public void showKeypadItemTracking(Struct_TagTracking tracking, Struct_Item item) {

        if (sharedViewModel.getWmsPickForceNoSkip() && (!sharedViewModel.getWmsPickForceNoSkipAllowAnyQty() || !sharedViewModel.getWmsPickForceNoSkipAllowEdit()))
            return;


        FragmentManager fragmentManager = getChildFragmentManager();
        FragmentTransaction transactionA = fragmentManager.beginTransaction();

        if (keypadFragment == null) {
            keypadFragment = new KeypadFragment();
        }

        boolean allowSellCasesUnits = (
                sharedViewModel.getAllowSellCasesUnits() &&
                        (
                                (item.packSize > 1 && tracking != null && tracking.um.ratio == 1)
                                        || (tracking != null && tracking.um.ratio > 1)
                        )
        );

        int stepCount = item.packSize;
        boolean allowDecimalOrder = sharedViewModel.getAllowDecimalOrder() && !allowSellCasesUnits;


        if (tracking != null && tracking.um.ratio > 1)
            stepCount = (int) tracking.um.ratio;


        keypadFragment.setData(
                tracking != null ? tracking.quantityPicked : 0,
                item.qtyRequired,
                stepCount,
                item.itemCode,
                item.itemName);
        keypadFragment.setParameters(false, allowDecimalOrder, allowSellCasesUnits, null);

        if (!keypadFragment.isAdded()) {
            transactionA.add(binding.basePickTicket.getId(), keypadFragment, "KEYPAD");

        } else {
            keypadFragment.setupKeypad();
            transactionA.show(keypadFragment);
        }
        transactionA.setReorderingAllowed(true);

        transactionA.commit();

        getChildFragmentManager().setFragmentResultListener("KEYPAD", this, (requestKey, bundle) -> {
            double qty = bundle.getDouble("quantity", 0);

            // The typed value is rounded to four decimals, half up, before it is applied; for
            // example, 2.33333333 becomes 2.3333.
            BigDecimal result = new BigDecimal(qty).setScale(4, RoundingMode.HALF_UP);

            setQuantityTracking(item, tracking, "keyboard", result.doubleValue());

        });

    }


    /**
     * Handles every scanned or submitted code. A GS1 code is parsed for its GTIN, and items match
     * on their main UPC or any extra UPC against either the raw code or the GTIN. Only the first
     * match is used. Random-weight items open the weight screen, plain items change quantity
     * through the adapter, and bin/lot items go to actionResultScanMultiBinLot. The success or
     * failure sound follows found.
     */
    public void searchUPC(String upcCode) {

        boolean found = false;
        UpcData upcData = new UpcData();

        String ean12Code = null;

        // A failed parse is logged, and matching then continues on the raw code.
        try {
            upcData = AppMgr.CommAppMgr().isGS1B(upcCode);
            if (upcData != null) {
                ean12Code = upcData.getGTIN();
            }
        } catch (Exception ex) {
            Log.d(TAG, "searchUPC: " + ex.getMessage());
        }


        ArrayList<Struct_Item> itemsScanResults = new ArrayList<>();

        for (int i = 0; i < productPickTicketAdapter.items.size(); i++) {
            Struct_Item item = productPickTicketAdapter.items.get(i);

            if (
                    (item.upcCode != null && (item.upcCode.equals(upcCode)
                            || (ean12Code != null && !ean12Code.isEmpty() && item.upcCode.equals(ean12Code))))
                            || (item.upcCodes.contains(upcCode))
                            || (ean12Code != null && !ean12Code.isEmpty() && item.upcCodes.contains(ean12Code))
            ) {
                item.index = i;
                itemsScanResults.add(item);
            }
        }


        if (!itemsScanResults.isEmpty()) {
            final Struct_Item item = itemsScanResults.get(0);

            if (sharedViewModel.getWmsEnablePickWithWeight() && pickTicketSelected.cOrderTypeId != 4 && item.isRandomWeight) {

                // When multiplying quantity by weight and the item weighs at least 1 per unit, a
                // barcode without pounds takes the unit weight as its pounds.
                if (sharedViewModel.getMultiplyQtyByWeight() && item.unitWeight >= 1) {

                    if (upcData == null) {
                        upcData = new UpcData();
                        upcData.setGTIN(upcCode);
                    }

                    if (upcData.getPounds() == 0)
                        upcData.setPounds(item.unitWeight);

                }

                // A scan for the item whose form is open weighs against the form's line; otherwise
                // showDetailRW chooses the line itself.
                if (binding.layoutItemForm.getVisibility() == View.VISIBLE && pickItemSelected != null && pickItemSelected.itemId == item.itemId && itemTrackingSelected != null) {
                    showDetailRW(item, -1, upcData, itemTrackingSelected);
                } else {
                    showDetailRW(item, -1, upcData, null);
                }

                found = true;
            } else {

                if (!item.hasMultiBIN && !item.hasLot) {

                    // During a locked no-skip pass, only a scan of the current item counts, and it
                    // sets that item to its required quantity.
                    if (sharedViewModel.getWmsPickForceNoSkip() && !forceNoSkipDone) {

                        if (productPickTicketAdapter.current == item.index) {
                            productPickTicketAdapter.setValueQtyPicked(item, "keyboard", item.qtyRequired);
                            resumeCameraScanner();
                            found = true;
                        }
                    } else if (!sharedViewModel.getWmsPickForceNoSkip() || sharedViewModel.getWmsPickForceNoSkipAllowEdit()) {

                        if (pickItemSelected != null && pickItemSelected.itemId != item.itemId)
                            hideLayoutDetailRW();

                        AppMgr.CommAppMgr().HideAlertMessage();

                        // On a ticket with status 5, a scanned item is marked picking at once.
                        if (pickTicketSelected.WMSPickStatusId == 5)
                            item.isPicking = true;

                        productPickTicketAdapter.setCurrent(item.index);
                        productPickTicketAdapter.notifyItemChanged(item.index);

                        binding.recyclerTicket.scrollToPosition(item.index);
                        pickItemSelected = item;

                        // With any-quantity picking, or for items added during picking, a scan
                        // adds one step when auto increment is on, or opens the keyboard when the
                        // add buttons are enabled. Otherwise the scan confirms the full required
                        // quantity.
                        if (sharedViewModel.getWmsPickForceNoSkipAllowAnyQty() || pickItemSelected.isAdded) {
                            if (binding.layoutInfoFullScreen.getVisibility() == View.VISIBLE)
                                actionPaginate(pickItemSelected.index);

                            if (sharedViewModel.getWmsUPCAutoIncrement() && !pickTicketIsFinished) {
                                resumeCameraScanner();
                                productPickTicketAdapter.confirmPrevQtyPicked("add", pickItemSelected);
                            } else if (!pickTicketIsFinished && sharedViewModel.getWmsPickEnableAddQtyButtons()) {
                                productPickTicketAdapter.confirmPrevQtyPicked("keyboard", pickItemSelected);
                            }

                        } else {
                            productPickTicketAdapter.confirmQtyToPicked(pickItemSelected, pickItemSelected.qtyRequired);
                        }

                        found = true;

                    }

                } else {

                    // The bin/lot branch follows the same gating as plain items but hands the
                    // quantity to actionResultScanMultiBinLot.
                    if (sharedViewModel.getWmsPickForceNoSkip() && !forceNoSkipDone) {

                        if (productPickTicketAdapter.current == item.index) {
                            actionResultScanMultiBinLot(item, item.index);
                            found = true;
                        }

                    } else if (!sharedViewModel.getWmsPickForceNoSkip() || sharedViewModel.getWmsPickForceNoSkipAllowEdit()) {

                        if (pickItemSelected != null && pickItemSelected.itemId != item.itemId)
                            hideLayoutDetailRW();

                        AppMgr.CommAppMgr().HideAlertMessage();

                        if (pickTicketSelected.WMSPickStatusId == 5)
                            item.isPicking = true;

                        productPickTicketAdapter.setCurrent(item.index);
                        productPickTicketAdapter.notifyItemChanged(item.index);

                        binding.recyclerTicket.scrollToPosition(item.index);
                        pickItemSelected = item;


                        if (sharedViewModel.getWmsPickForceNoSkipAllowAnyQty() || pickItemSelected.isAdded) {
                            actionResultScanMultiBinLot(item, item.index);
                        } else {
                            productPickTicketAdapter.confirmQtyToPicked(pickItemSelected, pickItemSelected.qtyRequired);
                        }

                        found = true;


                    }

                }
            }

        }

        // ZXing pauses the camera preview after each result, so the camera scanner is resumed
        // whether or not the code matched.
        if (AppMgr.CommAppMgr().CurrentScanner == Common.cameraScanner) {
            resumeCameraScanner();
        }


        AppMgr.CommAppMgr().PlaySoundS(found, context);


    }

    // SCAN MULTIBIN / LOT WITH AUTO INCREMENT
    private void actionResultScanMultiBinLot(Struct_Item item, int index) {

        // Once the list is unlocked, a scan adds to or opens the keypad for the open form's line
        // when the form shows this item and no-skip is off, or else for the item's only active
        // line. The panel is then shown and the form closed. During a locked pass the required
        // quantity is spread across lots automatically.
        if (forceNoSkipDone) {

            if (binding.layoutItemForm.getVisibility() == View.VISIBLE && pickItemSelected != null && pickItemSelected.itemId == item.itemId && itemTrackingSelected != null && !sharedViewModel.getWmsPickForceNoSkip()) {

                if (sharedViewModel.getWmsUPCAutoIncrement()) {
                    setQuantityTracking(item, itemTrackingSelected, "add", 0);
                } else {
                    showKeypadItemTracking(itemTrackingSelected, item);
                }
                return;

            } else {

                // Items with zero or several active lines get no quantity change here; they only
                // open in the panel.
                if (item.getNumberLinesTrackingActive() == 1) {
                    if (sharedViewModel.getWmsUPCAutoIncrement()) {
                        setQuantityTracking(item, item.getFirstLinesTrackingActive(), "add", 0);
                    } else {
                        showKeypadItemTracking(item.getFirstLinesTrackingActive(), item);
                    }
                }

            }
            showDetailItem(item, index);
            hideItemForm();
        } else {
            autoPickWithLots(item, item.qtyRequired);
        }

    }


    /**
     * Replaces the item's lines with copies of its stock lines, filled in order until qty is
     * covered. For example, qty 10 over lots of 4, 3 and 8 gives 4, 3 and 3. When stock is
     * ignored, the last stock line takes whatever remains, even beyond its stock. Otherwise the
     * lines can fall short: lots of 4 and 3 give 7. The item is then recalculated, stored, and
     * skipped in the adapter.
     */
    public void autoPickWithLots(Struct_Item item, double qty) {

        // Existing lines are cleared first, so repeated calls do not add to earlier picks.
        item.itemLinesTracking.clear();
        item.isPicking = true;

        if (qty > 0) {

            double quantityPickedByLot = 0;
            double qtyPending = qty;
            int sizeArray = item.cTagTracking.size();

            for (int j = 0; j < sizeArray; j++) {

                Struct_TagTracking tracking = item.cTagTracking.get(j);
                Struct_TagTracking newTracking = new Struct_TagTracking();
                ExtensionsKt.getCopyItemTracking(tracking, newTracking);

                if (sharedViewModel.getIgnoreStock() && j == sizeArray - 1)
                    newTracking.quantityPicked = qtyPending;
                else if (newTracking.quantity > qtyPending) {
                    newTracking.quantityPicked = qtyPending;
                } else
                    newTracking.quantityPicked = newTracking.quantity;

                item.itemLinesTracking.add(newTracking);

                quantityPickedByLot += newTracking.quantityPicked;

                // qtyPending is recomputed from the running total, and the loop stops as soon as
                // it reaches zero or below.
                qtyPending = qty - quantityPickedByLot;

                if (qtyPending <= 0) {
                    break;
                }

            }

        }
        recalculateTotalPickedQty(item);

        refreshQtyPicketDetailItem(item);

        productPickTicketAdapter.skipItem();
    }


    /**
     * Runs 50 ms later so the list has been laid out. If the last item is now picking, no-skip
     * mode ends: the list unlocks and the navigation, search and add controls return. Otherwise
     * the list scrolls to a position ahead of pos, and the panel, if open, moves to pos.
     */
    public void scrollToCenter(int pos) {

        binding.recyclerTicket.postDelayed(() -> {


            boolean showScannerCamera = binding.scannerView.getVisibility() == View.VISIBLE;

            // The lead is 0 rows on a phone with the camera view showing, 1 on other phones and 3
            // on tablets, so that rows after the current one stay in view.
            int biasScroll = (AppMgr.isPhone && showScannerCamera) ? 0 : (AppMgr.isPhone ? 1 : 3);
            // For example, with 10 items on a tablet, pos 4 scrolls to 7, pos 8 scrolls to 9 (only
            // one row is left), and pos 9 stays at 9.
            int newPos = pos < allPickItems.size() - biasScroll ? pos + biasScroll : pos < allPickItems.size() - 1 ? pos + 1 : pos;


            if (pos == allPickItems.size() - 1 && allPickItems.get(pos).isPicking) {
                forceNoSkipDone = true;
                linearLayoutManager.canScrollVertically();

                showIconAddItem();

                binding.layoutNext.setVisibility(View.VISIBLE);
                binding.layoutPrev.setVisibility(View.VISIBLE);
                binding.confirmBtn.setVisibility(View.GONE);

                binding.search.setVisibility(View.VISIBLE);

                productPickTicketAdapter.notifyDataSetChanged();

                hideKeBoard();

            } else {
                linearLayoutManager.scrollToPosition(newPos);

                if (binding.layoutInfoFullScreen.getVisibility() == View.VISIBLE)
                    actionPaginate(pos);

                productPickTicketAdapter.notifyDataSetChanged();

            }

        }, 50);
    }

    /**
     * The add-item icon shows only when the status is not 4, the order type is not 4, adding items
     * is allowed, and the ticket has exactly one order detail.
     */
    public void showIconAddItem() {

        if (pickTicketSelected.WMSPickStatusId != 4
                && pickTicketSelected.cOrderTypeId != 4
                && sharedViewModel.getPickingAllowAddItems()
                && pickTicketSelected.detail.size() == 1
        ) {
            binding.imgAdd.setVisibility(View.VISIBLE);
        } else {
            binding.imgAdd.setVisibility(View.GONE);
        }

    }


    /**
     * The panel's anchor is set before it becomes visible, so it opens in the right place.
     */
    public void showLayoutInfoFullScreen() {
        setRulesOfLayout(binding.layoutInfoFullScreen);
        binding.layoutInfoFullScreen.setVisibility(View.VISIBLE);
    }

    /**
     * With HID or camera scanning active, the panel sits below the search line so the scan input
     * or camera view stays visible; otherwise it sits directly below the header.
     */
    public void setRulesOfLayout(View view) {

        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        if (isScanBluetoothOrCameraActive()) {
            layoutParams.addRule(RelativeLayout.BELOW, binding.lineAfterLayoutSearch.getId());
        } else {
            layoutParams.addRule(RelativeLayout.BELOW, binding.headerPick.getId());
        }

        view.setLayoutParams(layoutParams);
        view.requestLayout();

    }

    /**
     * False whenever scanning is off, whatever scanner is configured.
     */
    public boolean isScanBluetoothOrCameraActive() {

        if (isScanActive) {
            return AppMgr.CommAppMgr().CurrentScanner == Common.bluetoothHID || AppMgr.CommAppMgr().CurrentScanner == Common.cameraScanner;
        } else {
            return false;
        }
    }


    /**********************
     * CAMERA SCANNER
     ********************/

    @Override
    public void handleResult(Result rawResult) {
        // Camera results go to searchUPC once the list adapter exists; before that, the preview is
        // simply resumed.
        if (productPickTicketAdapter != null) {
            searchUPC(rawResult.getText());
        } else
            resumeCameraScanner();
    }


    /**
     * Resumes the camera preview 2 s later, and only while camera scanning is active, which gives
     * the user time to move to the next code.
     */
    public void resumeCameraScanner() {
        if (isScanActive && AppMgr.CommAppMgr().CurrentScanner == Common.cameraScanner)
            new Handler().postDelayed(() -> binding.scannerView.resumeCameraPreview(this), 2000);
    }


    /*********************
     * BARCODE SCANNER
     * ********************/

    @Override
    public void getBarcode(String s) {
        // Both scanner callbacks go through actionReadBarcode, so they follow the same rules.
        actionReadBarcode(s);
    }

    @Override
    public void getBarcodeBroadcast(String s) {
        actionReadBarcode(s);
    }

    /**
     * Codes are ignored when null, before the list adapter exists, or while scanning is off.
     */
    public void actionReadBarcode(String code) {
        if (code != null && (productPickTicketAdapter != null) && isScanActive) {
            searchUPC(code);
        }
    }

    /**
     * Used only for the Zebra scanner, whose helpers setConfigurationScanner creates before the
     * first call; it opens the 2D reader and registers the broadcast receiver.
     */
    private void openScan() {
        // Init Barcode
        barcode2D.open(getContext(), this);

        barcodeBroadcast.registerReceiverZebraScanner(getContext(), this);
    }

    /**
     * Each helper is checked for null because they exist only when the Zebra scanner was
     * configured.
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
