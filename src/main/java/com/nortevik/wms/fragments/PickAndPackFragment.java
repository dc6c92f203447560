/*
 * Drives the pick-and-pack screen for one pick ticket: a RecyclerView of the ticket's items
 * through itemPickPackAdapter, a full-screen detail panel for the selected item, and editors for
 * picked quantity, box, note, random weights and bin or lot tracking lines. Scans from a Bluetooth
 * HID keyboard typing into the search field, the ZXing camera view, or the Barcode2D and broadcast
 * readers all reach actionReadBarcode and then searchUPC. Child fragments for the keypad, location
 * picker, lot picker, photos and added items are placed over basePickTicket and answer through
 * fragment result listeners. onCreateView wires the screen only when pickTicketSelected is already
 * set, with allPickItems holding its items. A status change posts the ticket as JSON, then uploads
 * pending photos one by one, and finally removes this fragment and refreshes the parent
 * PickTicketDetailFragment.
 */
package com.nortevik.wms.fragments;

import android.app.Activity;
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
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.widget.NestedScrollView;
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
import com.nortevik.wms.adapter.pickAndPack.PickItemTrackingAdapter;
import com.nortevik.wms.adapter.pickAndPack.itemPickPackAdapter;
import com.nortevik.wms.databinding.FragmentPickAndPackBinding;
import com.nortevik.wms.databinding.ModalNoteBinding;
import com.nortevik.wms.databinding.TrackingTagRowBinding;
import com.nortevik.wms.fragments.utils.AddItemFragment;
import com.nortevik.wms.fragments.utils.KeypadFragment;
import com.nortevik.wms.fragments.utils.LocationFragment;
import com.nortevik.wms.fragments.utils.SelectTrackingFragment;
import com.nortevik.wms.fragments.utils.TakePhotoFragment;
import com.nortevik.wms.model.Struct_Config;
import com.nortevik.wms.model.Struct_DetailRandomWeight;
import com.nortevik.wms.model.Struct_UM;
import com.nortevik.wms.model.Traking.Struct_TagTracking_Type;
import com.nortevik.wms.model.Traking.Struct_Tag_Tracking;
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
 * Three scanner callbacks arrive here: handleResult from the ZXing camera view, getBarcode from
 * Barcode2D and getBarcodeBroadcast from BarcodeBroadcast. Each hands its text to
 * actionReadBarcode, so every scanner source follows the same matching path as a Bluetooth HID
 * scan typed into the search field.
 */
public class PickAndPackFragment extends Fragment implements
        ZXingScannerView.ResultHandler,
        IBarcodeResult, BarcodeResult {

    // Contexto básico y binding principal del fragment.
    Context context;
    /**
     * Inflated in onCreateView and read by almost every method and listener here, so handlers and
     * child-fragment callbacks expect the view to exist.
     */
    public FragmentPickAndPackBinding binding;
    /**
     * Installed only when WMSPickForceNoSkip is on. renderPickItems overrides canScrollVertically
     * to return forceNoSkipDone, so the list cannot be scrolled by hand until every item has been
     * picked in order.
     */
    private LinearLayoutManager linearLayoutManager;

    // Datos base del pick ticket activo y colecciones de items.
    public Struct_PickTicket pickTicketSelected;
    /**
     * Items of the active ticket. The same list object is given to itemPickPackAdapter and
     * AddItemFragment, is sorted in place for committed tickets, and feeds scanning, the totals in
     * selectStatusSync and the JSON built by sendPickTicket.
     */
    public ArrayList<Struct_PickItem> allPickItems = new ArrayList<>();

    // Estado de UI (selecciones, filtros y captura de datos).
    public List<String> boxes = new ArrayList<>();
    /**
     * Position in allPickItems to open in the detail panel once the list is rendered; -1 or any
     * other out-of-range value opens nothing, because showDetailItemPreSelected checks both
     * bounds.
     */
    public int indexItem = -1;
    /**
     * From WMSPickEnableAddQtyButtons. When false, the quantity field stays enabled only for
     * random-weight items, and a scan of a plain item that is not auto-incremented opens no
     * keypad.
     */
    public boolean EnableQtyButtons = true;
    /**
     * Read from the WMSAllowPickExtraQty setting in setConfigurations; it keeps its false default
     * when that setting row is absent.
     */
    public boolean AllowPickExtraQty = false;

    // Controla campo de caja si aplica
    public boolean WMSSetBoxAllItems = false;
    /**
     * With WMSEnableSequenceBox, boxes are numbered from pickTicketSelected.topNumberBox and
     * chosen from a drop-down instead of typed. WMSSetBoxAllItems, declared just above, makes
     * validateQtyAndBoxPick and selectStatusSync refuse picked items that have no box.
     */
    public boolean WMSEnableSequenceBox = false;

    // Configuraciones de pick-force no skip.
    public boolean WMSPickForceNoSkip = false;
    /**
     * Read from PickForceNoSkipAllowQtyEdit; like the other flags it stays false unless the
     * setting row exists and equals "true".
     */
    public boolean WMSPickForceNoSkipAllowEdit = false;
    /**
     * When false, scanning a plain item whose isAdded is false confirms its full quantity in one
     * step. When true, scans add one or open the keypad, and the cases-and-units layout may appear
     * even under force-no-skip.
     */
    public boolean WMSPickForceNoSkipAllowAnyQty = false;

    // Requerimiento de remaining quantity.
    public boolean WMSRequiredRemainingQuantity = false;
    /**
     * Matters only when WMSRequiredRemainingQuantity is on: true shows the item's remaining
     * quantity in the on-hand slot, false hides that label and value.
     */
    public boolean WMSShowRequiredRemainingQuantity = false;
    /**
     * Defaults to true and is turned off only by a setting whose value is exactly "false"; when
     * on, the confirmation dialog in selectStatusSync adds line, unit and box totals.
     */
    public boolean WMSConfirmBoxesPicked = true;
    /**
     * Gates the cases-and-units quantity layout and the keypad's cases-and-units mode;
     * setConfigurations clears it for two tenant ids.
     */
    public boolean WMSEnableKeyPadCasesAndUnits = true;
    /**
     * True while a scanner feeds input: submitted search text is cleared or treated as a scan, and
     * live typing no longer filters the list. setRulesOfLayout reads this field, not the argument
     * of setScanActive.
     */
    public boolean isScanActive = false;
    /**
     * False only while force-no-skip picking still has unpicked items. It locks list scrolling,
     * hides the Next and Previous arrows, suppresses list filtering and makes navigation count
     * from pickPackAdapter.lastPicked.
     */
    public boolean forceNoSkipDone = true;
    /**
     * Set by setPermissions; without it onCreateView hides the Finished option.
     */
    public boolean isSupervisor = false;
    /**
     * Built by renderDetailItemTracking only when the selected item has more than one tracking
     * line. Its current field is -1 while a new line is being added, which hides the form's
     * navigation arrows.
     */
    public PickItemTrackingAdapter pickItemTrackingAdapter;
    /**
     * The tracking line that the item form and the tracking keypad edit. The lot picker's result
     * is copied here rather than into the line it was opened with.
     */
    public Struct_Tag_Tracking itemTrackingSelected;
    /**
     * Item shown in the detail panel. Click handlers such as the boxes tab, the add-line icon and
     * setBox read it directly, so showDetailItem or a scan must have set it first.
     */
    public Struct_PickItem pickItemSelected;
    /**
     * True when the ticket status id is 4. It makes the screen read-only, keeps the scanner off
     * and keeps unsynced photos when leaving.
     */
    public boolean isPickTicketFinished = false;
    /**
     * Outcome of the last validateQtyAndBoxPick: "requireBox", "pickZero" or empty. The dialog
     * button listener reads it later, so it must still hold the value from the validation that
     * opened that dialog.
     */
    public String actionValidation = "";
    /**
     * Last box used. Items and tracking lines with an empty pickLocation take this value, and new
     * sequence boxes are written here as strings.
     */
    public String boxCurrent = "";
    /**
     * True while the boxes tab filters the list by the selected item's box; the info tab, back,
     * Next and Previous set it back to false.
     */
    public boolean isFilterBox = false;
    /**
     * Parent list screen. actionBack refreshes it, reopens its scan for zebraScanner and asks it
     * to show a ticket again; when it is null, leaving only removes this fragment.
     */
    public PickTicketDetailFragment pickTicketDetailFragment;
    /**
     * True while the box field has focus. With isScanActive, a scan then fills the box field
     * instead of searching items, and searchUPC skips its pick validation.
     */
    boolean isEditingBox = false;
    /**
     * Focus flag for whichever of the box and note fields changed focus last.
     * GenericTextWatcherUPC ignores text changes while it is false, so setText calls on unfocused
     * fields do not write back into the item.
     */
    boolean isEditing;

    //PHOTOS VAR
    private int currentCountImg = 0;
    /**
     * totalImages and currentCountImg drive the "Sync image n of m" text during upload; both are
     * set back to zero once the queue is empty.
     */
    private int totalImages;
    /**
     * App files directory, set in onCreateView; photos are read from and deleted in this folder by
     * file name.
     */
    String PhotosDir = "";
    /**
     * Photos waiting for upload. TakePhotoFragment's result replaces it, and after a successful
     * sync it is reloaded from the database and used as a queue that sendImagesForPickAndPack
     * consumes from index 0.
     */
    ArrayList<Struct_FileTemp> imagesPendingForSync = new ArrayList<>();

    // Colores de estado.
    int colorRed, colorWhite, colorBlue, colorLightGrey, colorLightGrey40, colorYellow, colorBlueDark, colorGreen, colorBlueLight;

    // Tenant.
    int tenantId = 0;

    // Dependencias opcionales según tipo de escáner.
    Barcode2D barcode2D;
    /**
     * Both reader objects are created only when CurrentScanner is Common.zebraScanner.
     * openZebraScanner uses them directly, while closeZebraScanner checks each one for null.
     */
    BarcodeBroadcast barcodeBroadcast;

    // Estado de sincronización.
    boolean pickedCorrectly;

    // Adapter y márgenes de layout.
    itemPickPackAdapter pickPackAdapter;
    /**
     * Pixel margins for each random-weight row built in showDetailRW, converted once in onCreate
     * from 8 and 4.
     */
    int marginHorizontalWeights, marginVerticalWeights;

    // Dialogs compartidos.
    Dialog dialog;
    /**
     * Add-item screen opened by showAddItems; its itemsInKartForAdding list is read when it posts
     * the ADD_ITEM result.
     */
    AddItemFragment addItemFragment;

    // Fragmentos auxiliares (ubicación y keypad).
    LocationFragment locationFragment;
    /**
     * The location picker and the keypad are created on first use and then reused: later calls
     * pass new data and show the same instance.
     */
    KeypadFragment keypadFragment;

    // Tipografía y recursos visuales compartidos.
    Typeface faceSemiBold;
    /**
     * Error icon for the Required markers in renderTags. Its bounds are set in onCreate because
     * TextView.setError with a drawable needs the bounds already set.
     */
    Drawable drawableIconError;

    /**
     * Runs before onCreateView, so colours, font, error icon, permissions and configuration flags
     * are all ready when the view is built and the items are rendered.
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
        colorYellow = getResources().getColor(R.color.colorWarning);
        colorBlueDark = getResources().getColor(R.color.blueDark);
        colorGreen = getResources().getColor(R.color.mainGreenDarkNortevik);
        colorBlueLight = getResources().getColor(R.color.blueLight);

        //MARGIN DP TO PX FOR WEIGHTS RW

        marginHorizontalWeights = AppMgr.CommAppMgr().getPixels(8, requireActivity());
        marginVerticalWeights = AppMgr.CommAppMgr().getPixels(4, requireActivity());

        // Resources.getFont exists from API 26; older devices load the same font through
        // ResourcesCompat.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            faceSemiBold = getResources().getFont(R.font.montserrat_semibold);
        } else {
            faceSemiBold = ResourcesCompat.getFont(requireContext(), R.font.montserrat_semibold);
        }

        //DRAWABLE ICON ERROR validation requireds
        drawableIconError = ResourcesCompat.getDrawable(getResources(), R.drawable.icon_error_mini, null);
        if (drawableIconError != null) {
            drawableIconError.setBounds(0, 0, drawableIconError.getIntrinsicWidth(), drawableIconError.getIntrinsicHeight());
        }
        // Both calls read the local database through AppMgr.MainDBHelper; isSupervisor and the WMS
        // flags get their values here.
        setPermissions();
        setConfigurations();
    }

    /**
     * Everything after inflation is wired only when pickTicketSelected is set. Without a ticket
     * the bare layout is returned with no listeners, list or scanner.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        binding = FragmentPickAndPackBinding.inflate(inflater, container, false);
        // Photos live in the app's private files directory; sendImagesForPickAndPack and
        // deleteFileWithName look files up here by name.
        PhotosDir = requireActivity().getFilesDir().getPath();

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            faceSemiBold = getResources().getFont(R.font.montserrat_semibold);
        } else {
            faceSemiBold = ResourcesCompat.getFont(requireContext(), R.font.montserrat_semibold);
        }
        if (pickTicketSelected != null) {

            // Status id 4 is the finished state. isPickTicketFinished then drives the read-only
            // layout, the scanner setup and photo handling on exit.
            isPickTicketFinished = pickTicketSelected.WMSPickStatusId == 4;
            binding.tvTransactionId.setText(String.format(Locale.getDefault(), "# %d", pickTicketSelected.WMSPickId));
            binding.statusPickTicket.setBackground(AppMgr.getDrawableStatus(pickTicketSelected.WMSPickStatusId, getResources()));
            // Reloads the ticket's stored file references so deleteSavedPictures sees the current
            // rows.
            pickTicketSelected.pictures = AppMgr.MainDBHelper.getFilesReferenceForTrxId(pickTicketSelected.WMSPickId, 1, true);


            // finished ticket: read-only layout
            if (isPickTicketFinished) {
                // Disable all quantity
                binding.search.setVisibility(View.GONE);
                // A finished ticket takes no scans or edits, so search, the scan toggle, quantity
                // buttons, note, box, confirm and the status options are all hidden or disabled.
                binding.barCode.setVisibility(View.GONE);
                binding.lessBtn.setEnabled(false);
                binding.addBtn.setEnabled(false);
                binding.qtyPicked.setEnabled(false);
                binding.qtyPicked.setTypeface(faceSemiBold);
                binding.qtyPicked.setTextSize(13f);
                binding.edtNote.setEnabled(false);
                binding.edtBox.setEnabled(false);
                binding.confirmBtn.setVisibility(View.GONE);
                binding.layoutOptionsSync.setVisibility(View.GONE);
                binding.addBtn.setVisibility(View.GONE);
                binding.lessBtn.setVisibility(View.GONE);
            }
            // for non-supervisors, hide finish the order status
            if (!isSupervisor) {
                // With the Finished option gone, a weight sum of 2 lets the two remaining status
                // options share the row.
                binding.optionFinished.setVisibility(View.GONE);
                binding.layoutOptionsSync.setWeightSum(2);
            }


            // render pick items list
            renderPickItems();

            // scan settings if not is already finished
            setConfigurationScanner();

            Struct_Config tenant = AppMgr.MainDBHelper.getSpecificConfig("tenantId");
            if (tenant != null) {
                tenantId = Integer.parseInt(tenant.parameter);
            }

            // Tracks box-field focus. actionReadBarcode and the search submit handler use
            // isEditingBox to send a scan into the box instead of matching an item.
            binding.edtBox.setOnFocusChangeListener((view, hasFocus) -> {
                isEditingBox = hasFocus;
                isEditing = isEditingBox;
            });


            // Ids 1 and 2 tell the shared debouncing watcher which field it serves: 1 writes the
            // item's box, 2 its note.
            binding.edtBox.addTextChangedListener(new GenericTextWatcherUPC(1));

            // Focus on the note field turns the watcher on but leaves isEditingBox alone, so scans
            // still search items while a note is typed.
            binding.edtNote.setOnFocusChangeListener((v, hasFocus) -> {
                isEditing = hasFocus;
            });
            binding.edtNote.addTextChangedListener(new GenericTextWatcherUPC(2));

            // Actions main buttoms

            //Back button
            binding.imgBackPick.setOnClickListener(v -> {

                // Back first drops the boxes filter mode; the adapter filter itself is reset only
                // when force-no-skip picking is finished or off, as everywhere in this class.
                isFilterBox = false;
                if (!WMSPickForceNoSkip || forceNoSkipDone)
                    pickPackAdapter.getFilter().filter("");

                // Back has three outcomes: with the detail panel open it closes that panel; with
                // items on an unfinished ticket it asks for confirmation; otherwise it leaves at
                // once.
                if (binding.layoutInfoFullScreen.getVisibility() == View.VISIBLE) {

                    // The button is disabled for 500 ms so a quick second tap does not run the
                    // leave branch right after the panel closes.
                    binding.imgBackPick.setEnabled(false);

                    new Handler().postDelayed(() -> binding.imgBackPick.setEnabled(true), 500);
                    if (WMSPickForceNoSkip) {
                        // Under force-no-skip the list is scrolled so the last confirmed item sits
                        // away from the edge; see scrollToCenter.
                        scrollToCenter(pickPackAdapter.lastPicked);
                    }

                    SlideAnimationUtils.slideOutBottom(getActivity(), binding.layoutInfoFullScreen);
                    binding.layoutInfoFullScreen.setVisibility(View.GONE);

                    // closing rw
                    if (binding.layoutDetailRandomWeigh.getVisibility() == View.VISIBLE) {
                        // A random-weight panel open on top of the detail is closed through its
                        // own close button.
                        binding.closeLayoutDetailRW.performClick();
                    }

                    // hide keyboard
                    hideKeBoard();

                } else if (allPickItems.size() > 0 && !isPickTicketFinished) {
                    showMessageBack();
                } else {
                    // Id 0 tells actionBack that nothing was synced, so the parent shows the
                    // current ticket again and unsynced photos of an unfinished ticket are
                    // deleted.
                    actionBack(0);
                }

            });

            //Search Picking items layout
            binding.search.setOnQueryTextListener(new SearchView.OnQueryTextListener() {

                @Override
                public boolean onQueryTextSubmit(String s) {

                    // Submits that arrive before the list exists are ignored.
                    if (pickPackAdapter == null) return false;

                    // With a scanner active, submitted text counts as a scan, since a Bluetooth
                    // HID scanner types its code into this field.
                    if (isScanActive) {

                        // A scan while the box field has focus fills the box, drops focus and
                        // clears the search, without looking up any item.
                        if (isEditing && isEditingBox) {

                            binding.edtBox.setText(s);
                            binding.edtBox.clearFocus();
                            hideKeBoard();
                            binding.search.setQuery("", false);
                            return false;
                        }
                        binding.search.setQuery("", false);
                        // Only Bluetooth HID text is matched here; the other scanners deliver
                        // through their own callbacks, so text here from them is only cleared.
                        if (AppMgr.CommAppMgr().CurrentScanner == Common.bluetoothHID) {
                            actionReadBarcode(s);
                        }
                    } else {
                        // With scanning off, submit filters the list like typing does, unless
                        // force-no-skip is still locking it.
                        if (!WMSPickForceNoSkip || forceNoSkipDone) {
                            pickPackAdapter.getFilter().filter(s);
                        }
                    }
                    return false;
                }

                @Override
                public boolean onQueryTextChange(String s) {

                    // Live filtering is off while scanning, so a scanner's partial keystrokes
                    // never narrow the list.
                    if (!isScanActive) {
                        if ((!WMSPickForceNoSkip || forceNoSkipDone) && pickPackAdapter != null) {
                            pickPackAdapter.getFilter().filter(s);
                        }
                    }
                    return false;
                }

            });

            // actions for Pick item Detail

            binding.tabItemInfo.setOnClickListener(v -> {
                isFilterBox = false;
                // Leaving the boxes tab clears the box filter so the full list comes back.
                pickPackAdapter.getFilter().filter("");
                // Tab item info

                binding.layoutInfoItem.setVisibility(View.VISIBLE);
                binding.recyclerItemsBox.setVisibility(View.GONE);

                // setup styles for tab
                setButtonTab(binding.tabItemInfo, true);
                setButtonTab(binding.tabBoxesInfo, false);
            });

            binding.tabBoxesInfo.setOnClickListener(v -> {
                // Tab boxes info

                isFilterBox = true;
                // The boxes tab filters the shared adapter by the selected item's box, so
                // recyclerItemsBox lists every item packed in that same box.
                pickPackAdapter.getFilter().filter(pickItemSelected.pickLocation);

                binding.layoutInfoItem.setVisibility(View.GONE);
                binding.recyclerItemsBox.setVisibility(View.VISIBLE);

                // setup styles for tab
                setButtonTab(binding.tabItemInfo, false);
                setButtonTab(binding.tabBoxesInfo, true);

            });

            // qty buttons add | less | input

            binding.qtyPicked.setOnClickListener(v -> setQuantity(pickItemSelected, itemTrackingSelected, "keyboard"));
            // Every quantity control goes through setQuantity, which sends bin or lot items to the
            // selected tracking line and plain items to the adapter with its current index.
            binding.layoutQtyCasesAndUnits.setOnClickListener(v -> setQuantity(pickItemSelected, itemTrackingSelected, "keyboard"));
            binding.lessBtn.setOnClickListener(v -> setQuantity(pickItemSelected, itemTrackingSelected, "less"));
            binding.addBtn.setOnClickListener(v -> setQuantity(pickItemSelected, itemTrackingSelected, "add"));

            // next & previous buttoms

            binding.confirmBtn.setOnClickListener(view -> binding.nextItem.performClick());
            // Next validates the current item, may pause on remaining quantity, and only then
            // moves on; Confirm is wired to click it.
            binding.nextItem.setOnClickListener(v -> {

                // validateQtyAndBoxPick shows its own dialog on failure and records lastPicked on
                // success.
                if (!validateQtyAndBoxPick()) return;

                // validate remaining quantity.
                if (WMSRequiredRemainingQuantity) {
                    // validateRemainingQuantity returns true when it stopped to ask; it receives a
                    // callback that clicks Next again.
                    if (pickPackAdapter.validateRemainingQuantity(pickPackAdapter.current, () -> {
                        binding.nextItem.performClick();
                    }, true)) return;
                }

                isFilterBox=false;
                pickPackAdapter.getFilter().filter("");
                // The 50 ms disable keeps a double tap from skipping two items.
                binding.nextItem.setEnabled(false);
                new Handler().postDelayed(() -> binding.nextItem.setEnabled(true), 50);

                // Filtering runs asynchronously, so the move waits 50 ms for the cleared filter to
                // publish before indexes are compared with the item count.
                binding.recyclerPickItems.postDelayed(() -> {
                    // On the last item, Next closes the detail panel through the back button and
                    // shows the search bar again.
                    if (pickPackAdapter.current == pickPackAdapter.getItemCount() - 1) {
                        binding.imgBackPick.performClick();
                        binding.layoutSearch.setVisibility(View.VISIBLE);
                    } else {
                        // While force-no-skip is unfinished the next item counts from lastPicked,
                        // not from the one on screen: with lastPicked 3 and item 1 shown, item 4
                        // opens.
                        int index = !forceNoSkipDone ? pickPackAdapter.lastPicked : pickPackAdapter.current;
                        actionPaginate(index + 1);
                    }
                }, 50);
            });

            // previous item

            binding.previoItem.setOnClickListener(v -> {

                // Previous runs the same validation and remaining-quantity pause as Next.
                if (!validateQtyAndBoxPick()) return;

                // validate remaining quantity.
                if (WMSRequiredRemainingQuantity) {
                    if (pickPackAdapter.validateRemainingQuantity(pickPackAdapter.current, () -> {
                        binding.previoItem.performClick();
                    }, true)) return;
                }
                isFilterBox=false;
                pickPackAdapter.getFilter().filter("");
                binding.previoItem.setEnabled(false);
                new Handler().postDelayed(() -> binding.previoItem.setEnabled(true), 50);

                binding.recyclerPickItems.postDelayed(() -> {
                    binding.tabItemInfo.performClick();
                    // actionPaginate ignores index -1, so Previous on the first item only re-runs
                    // the validation and the tab reset.
                    int index = !forceNoSkipDone ? pickPackAdapter.lastPicked : pickPackAdapter.current;
                    actionPaginate(index - 1);
                }, 50);
            });

            // camera capture, close image and show image full screen
            binding.camera.setOnClickListener(view -> showTakePhoto(imagesPendingForSync));

            // Closes the full-screen picture without touching the item detail.
            binding.closeImageNameFull.setOnClickListener(v -> {
                binding.viewImageNameFull.setVisibility(View.GONE);
            });

            // Shows the item's catalog picture full screen with the same rules as the detail
            // thumbnail: only names ending in jpg, jpeg or png that exist under AppMgr.catalogPath
            // are loaded, and anything else shows the no-picture drawable.
            binding.imageItem.setOnClickListener(v -> {
                boolean hasImage = false;
                if (pickItemSelected != null && pickItemSelected.nameFile != null && !pickItemSelected.nameFile.isEmpty()) {
                    String file = pickItemSelected.nameFile;
                    if ((file.toLowerCase().endsWith("jpg")
                            || file.toLowerCase().endsWith("jpeg")
                            || file.toLowerCase().endsWith("png"))) {

                        File pathImageItem = new File(AppMgr.catalogPath, file);
                        if (pathImageItem.exists()) {
                            hasImage = true;
                            Glide.with(this)
                                    .load(Uri.fromFile(pathImageItem))
                                    .placeholder(ResourcesCompat.getDrawable(getResources(), R.drawable.no_pic_available, null))
                                    .into(binding.imageNameFull);
                        }
                    }
                }
                binding.viewImageNameFull.setVisibility(View.VISIBLE);
                if (!hasImage) {
                    binding.imageNameFull.setImageResource(R.drawable.no_pic_available);
                }
            });

            // Each status option opens the confirmation in selectStatusSync with its own status
            // id: 2 hold, 4 finished, 5 committed, as the dialog strings name them.
            binding.optionHold.setOnClickListener(v -> {
                selectStatusSync(2, getString(R.string.statusHoldDialog));
            });

            binding.optionFinished.setOnClickListener(v -> {
                selectStatusSync(4, getString(R.string.statusFinishedDialog));
            });

            binding.optionCommitted.setOnClickListener(v -> {
                selectStatusSync(5, getString(R.string.statusCommittedDialog));
            });

            // The random-weight panel opens only once an item is selected.
            binding.layoutRandomWeight.setOnClickListener(v -> {
                if (pickItemSelected != null) {
                    showDetailRW(pickItemSelected);
                }
            });

            binding.closeLayoutDetailRW.setOnClickListener(view -> {

                // Disabling close for 500 ms keeps a second tap from running the close again.
                binding.closeLayoutDetailRW.setEnabled(false);
                new Handler().postDelayed(() -> binding.closeLayoutDetailRW.setEnabled(true), 500);

                SlideAnimationUtils.slideOutBottom(getContext(), binding.layoutDetailRandomWeigh);
                binding.layoutDetailRandomWeigh.setVisibility(View.GONE);

            });

            // box auto Sequence

            if (WMSEnableSequenceBox && !isPickTicketFinished) {

                // Sequence boxes on an open ticket: with no boxes known yet, the number after
                // topNumberBox becomes the first and current box, so topNumberBox 0 gives box "1".
                if (boxes.size() == 0) {
                    pickTicketSelected.topNumberBox++;
                    boxCurrent = String.valueOf(pickTicketSelected.topNumberBox);
                    boxes.add(boxCurrent);
                } else {

                    // assigned current box
                    boxCurrent = String.valueOf(pickTicketSelected.topNumberBox);
                    // add boxes 1..min(top, 10) that are missing
                    int numBoxes10 = Math.min(pickTicketSelected.topNumberBox, 10);
                    // Fills in boxes 1 up to topNumberBox, capped at 10: with topNumberBox 13 and
                    // boxes "12" and "13", boxes 1 to 10 are added, 11 stays missing, and 13 is
                    // current.
                    for (int i = 1; i <= numBoxes10; i++) {
                        String box = String.valueOf(i);
                        if (!boxes.contains(box)) {
                            boxes.add(box);
                        }
                    }

                    // Sorts by the digits in each label, so "10" follows "9" instead of following
                    // "1" as plain string order would; labels without digits count as 0.
                    Collections.sort(boxes, new Comparator<String>() {
                        @Override
                        public int compare(String p1, String p2) {
                            return extractInt(p1) - extractInt(p2);
                        }

                        int extractInt(String s) {
                            // Every non-digit is removed, so "B-12" sorts as 12.
                            String num = s.replaceAll("\\D", "");
                            return num.isEmpty() ? 0 : Integer.parseInt(num);
                        }
                    });

                }

                // In sequence mode the box fields cannot be typed into; a tap opens the box
                // selector, shown by the drop-down arrow, and the add-box buttons appear.
                binding.edtBox.setFocusable(false);

                binding.edtBox.setCompoundDrawablesWithIntrinsicBounds(null, null,
                        ResourcesCompat.getDrawable(getResources(), R.drawable.ic_arrow_drop_down, null),
                        null);

                binding.edtBoxForm.setFocusable(false);

                binding.edtBoxForm.setCompoundDrawablesWithIntrinsicBounds(null, null,
                        ResourcesCompat.getDrawable(getResources(), R.drawable.ic_arrow_drop_down, null),
                        null);

                binding.btnAddBoxDetail.setVisibility(View.VISIBLE);
                binding.btnAddBoxDetailForm.setVisibility(View.VISIBLE);

            }

            // card item tracking

            binding.edtNote.setOnTouchListener((v, event) -> {
                // Lets the multi-line note scroll inside the outer scroll view: the grandparent
                // may not intercept touches until the finger lifts, and returning false keeps
                // normal EditText handling.
                v.getParent().getParent().requestDisallowInterceptTouchEvent(true);
                if ((event.getAction() & MotionEvent.ACTION_MASK) == MotionEvent.ACTION_UP)
                    v.getParent().getParent().requestDisallowInterceptTouchEvent(false);
                return false;
            });

            binding.indicatorBin.setOnClickListener(view -> {
                if (pickItemSelected != null) {
                    // Tapping an indicator toggles the item's bin or lot check flag and redraws
                    // both icons.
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

            binding.ivAddItem.setOnClickListener(v -> {
                AppMgr.disableView(binding.ivAddItem);
                if (pickItemTrackingAdapter != null) {
                    // current -1 marks the form as editing a new line, which hides the form's Next
                    // and Previous arrows.
                    pickItemTrackingAdapter.current = -1;
                }
                Struct_Tag_Tracking newItem = new Struct_Tag_Tracking();
                // The new line starts with the item's tag tracking values and is appended before
                // editing; backing out of the form without saving removes it again.
                newItem.isNew = true;
                newItem.trackingValues.addAll(pickItemSelected.getTagTracking());
                pickItemSelected.itemLinesTracking.add(newItem);

                showItemForm(pickItemSelected, newItem);
            });

            // add items button
            if (pickTicketSelected != null
                    && pickTicketSelected.WMSPickStatusId != 4
                    && AppMgr.PickingAllowAddItems
                    && pickTicketSelected.detail.size() == 1) {

                // Adding items is offered on unfinished tickets when AppMgr.PickingAllowAddItems
                // is on and the ticket's detail holds exactly one entry.
                binding.btnAddProduct.setVisibility(View.VISIBLE);
                binding.btnAddProduct.setOnClickListener(view -> showAddItems());
            } else {
                binding.btnAddProduct.setVisibility(View.GONE);
            }
        }
        return binding.getRoot();
    }

    /**
     * Routes a quantity action. Items with bins or lots change the given tracking line, by keypad
     * or one step through setQuantityTracking; other items change through the adapter, which gets
     * both pickPackAdapter.current and p.
     */
    private void setQuantity(Struct_PickItem p, Struct_Tag_Tracking tracking, String typeAction) {
        if (p.hasMultiBIN || p.hasLot) {
            if (typeAction.equals("keyboard")) {
                showKeypadItemTracking(tracking, p);
            } else {
                setQuantityTracking(p, tracking, typeAction, 0.00);
            }
        } else {
            pickPackAdapter.operations(pickPackAdapter.current, p, typeAction);
        }
    }

    /**
     * Opens the photo screen over the ticket layout; its last argument allows editing only while
     * the ticket is unfinished. When it posts take_photo, the pending list is replaced by a new
     * list holding the fragment's fileTemps.
     */
    private void showTakePhoto(ArrayList<Struct_FileTemp> imagesPendingForSync) {

        FragmentManager fragmentManager = getChildFragmentManager();
        FragmentTransaction ft = fragmentManager.beginTransaction();
        TakePhotoFragment takePhotoFragment = new TakePhotoFragment();
        takePhotoFragment.setData(imagesPendingForSync, 5, pickTicketSelected.WMSPickId, 1, 0, PhotosDir, 2, !isPickTicketFinished);
        ft.add(binding.basePickTicket.getId(), takePhotoFragment, "TAKE_PHOTO");
        ft.setReorderingAllowed(true);
        ft.setTransition(
                FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        ft.commit();

        fragmentManager.setFragmentResultListener("take_photo", this, (requestKey, result) -> {
            this.imagesPendingForSync = new ArrayList<>();
            this.imagesPendingForSync.addAll(takePhotoFragment.fileTemps);

        });

    }

    /**
     * Applies a box everywhere it appears: the selected item, the selected tracking line when
     * there is one, boxCurrent, both box fields and the boxes tab label, e.g. "BOX: #3".
     * pickItemSelected must not be null.
     */
    public void setBox(String code) {

        pickItemSelected.pickLocation = code;
        if (itemTrackingSelected != null)
            itemTrackingSelected.pickLocation = code;
        boxCurrent = code;
        binding.edtBox.setText(code);
        binding.edtBoxForm.setText(code);
        binding.tabBoxesInfo.setText("BOX: #".concat(code));
    }

    /**
     * The camera starts 1 s after resume and is stopped again in onPause.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (AppMgr.CommAppMgr().CurrentScanner == Common.cameraScanner)
            new Handler().postDelayed(() -> {
                binding.scannerView.setResultHandler(this);
                binding.scannerView.startCamera();
            }, 1000);
    }

    @Override
    public void onPause() {
        super.onPause();
        if (AppMgr.CommAppMgr().CurrentScanner == Common.cameraScanner)
            binding.scannerView.stopCamera();
    }

    /**
     * Rebuilds the box selector each call: one row per entry in boxes with a 1 px divider,
     * boxSelect in red. Tapping a row calls setBox and closes the overlay, tapping outside closes
     * it, and Add box takes the next topNumberBox and redraws with it highlighted.
     */
    public void renderBoxes(String boxSelect) {

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 1);
        // Row margins are raw pixels, not dp.
        params.setMargins(10, 25, 10, 25);

        binding.boxSelector.removeAllViews();

        for (int i = 0; i < boxes.size(); i++) {
            String value = boxes.get(i);
            TextView text = new TextView(requireContext());
            // View ids are list positions, so they restart at 0 on each rebuild.
            text.setId(i);
            text.setText("BOX#" + value);
            text.setTextSize(13);
            text.setTypeface(faceSemiBold);
            text.setTextColor(colorLightGrey);
            text.setLayoutParams(params);

            if (boxSelect != null && value.equals(boxSelect)) {
                text.setTextColor(colorRed);
            }

            text.setOnClickListener(view -> {

                setBox(value);
                binding.boxSelectorView.setVisibility(View.GONE);
            });


            binding.boxSelector.addView(text);

            LinearLayout line = new LinearLayout(requireContext());
            line.setBackgroundColor(colorLightGrey40);
            line.setLayoutParams(params2);
            binding.boxSelector.addView(line);
        }

        binding.boxSelectorView.setVisibility(View.VISIBLE);
        // New boxes are appended at the end, so the list is scrolled there.
        binding.scrollViewBox.fullScroll(ScrollView.FOCUS_DOWN);

        binding.boxSelectorView.setOnClickListener(view -> binding.boxSelectorView.setVisibility(View.GONE));

        // Add box raises pickTicketSelected.topNumberBox, so box numbers keep rising for the whole
        // ticket.
        binding.btnAddBox.setOnClickListener(view -> {

            AppMgr.disableView(binding.btnAddBox);
            pickTicketSelected.topNumberBox++;
            boxCurrent = String.valueOf(pickTicketSelected.topNumberBox);
            boxes.add(boxCurrent);
            setBox(boxCurrent);
            renderBoxes(boxCurrent);
        });

    }

    /**
     * Deletes the photo file when present and always drops its database reference, so a missing
     * file still loses its row.
     */
    private void deleteFileWithName(String nameFile) {

        File file = new File(PhotosDir, nameFile);
        if (file.exists()) {
            System.out.println("DELETED FILE " + file.delete());
        }
        AppMgr.MainDBHelper.deleteFileRefForId(nameFile, 1);
    }

    /**
     * The zebraScanner readers are opened only for unfinished tickets, so they are closed only in
     * that case.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();

        if (!isPickTicketFinished)
            closeZebraScanner();
    }

    /**
     * Attaches both lists to one adapter, locks or unlocks force-no-skip picking and opens the
     * preselected item. It runs again after items are added, which builds a new adapter and resets
     * its indexes.
     */
    private void renderPickItems() {

        //sort items by location asc and QTY Picked desc, only for COMMITTED tickets
        if (pickTicketSelected.WMSPickStatusId == 5) {
            // Committed tickets are ordered by location code, then by quantity picked by the
            // picker, highest first: two items at A-01 with 5 and 2 come out 5 then 2. A null
            // location compares as equal.
            Collections.sort(allPickItems, (item1, item2) -> {

                int locationComparison = 0;
                if (item1.locationCode != null && item2.locationCode != null) {
                    locationComparison = item1.locationCode.compareTo(item2.locationCode);
                }

                if (locationComparison == 0) {
                    return Double.compare(item2.qtyPickedByPicker, item1.qtyPickedByPicker);
                }
                // Devolver el resultado de la comparación por LocationCode
                return locationComparison;
            });
        }

        // canScrollVertically reads forceNoSkipDone at each call, so changing the field unlocks
        // scrolling without a new manager.
        linearLayoutManager = new LinearLayoutManager(context) {
            @Override
            public boolean canScrollVertically() {
                return forceNoSkipDone;
            }
        };

        // set list of pick items
        pickPackAdapter = new itemPickPackAdapter(allPickItems, this);

        // Only force-no-skip uses the locking manager; otherwise a plain manager scrolls freely.
        binding.recyclerPickItems.setLayoutManager(WMSPickForceNoSkip ? linearLayoutManager : new LinearLayoutManager(getActivity()));
        binding.recyclerPickItems.setAdapter(pickPackAdapter);
        binding.recyclerPickItems.setItemAnimator(null);


        binding.recyclerItemsBox.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The box list shares the same adapter, so one filter controls both lists.
        binding.recyclerItemsBox.setAdapter(pickPackAdapter);
        binding.recyclerItemsBox.setItemAnimator(null);

        binding.textEmpty.setVisibility(allPickItems.size() <= 0 ? View.VISIBLE : View.GONE);

        // Force-no-skip opens at the first item not yet picking: with isPicking true, true, false
        // the list starts at index 2 and forceNoSkipDone becomes false. If every item is picking,
        // forceNoSkipDone stays true and Confirm is hidden.
        if (WMSPickForceNoSkip && !isPickTicketFinished) {

            pickPackAdapter.current = 0;
            pickPackAdapter.lastPicked = 0;

            forceNoSkipDone = true;
            for (int i = 0; i < allPickItems.size(); i++) {

                if (!allPickItems.get(i).isPicking) {
                    pickPackAdapter.current = i;
                    pickPackAdapter.lastPicked = i;

                    // disable add items services for force no skip
                    binding.btnAddProduct.setVisibility(View.GONE);
                    forceNoSkipDone = false;
                    break;
                }
            }

            linearLayoutManager.canScrollVertically();



            if (forceNoSkipDone) {
                binding.confirmBtn.setVisibility(View.GONE);
            }

            // Brings the first unpicked item into view.
            binding.recyclerPickItems.scrollToPosition(pickPackAdapter.current);

        } else {
            forceNoSkipDone = true;

        }

        // While force-no-skip is locked no item is preselected; otherwise indexItem may open one.
        if (forceNoSkipDone) {
            showDetailItemPreSelected();
        }
    }

    /**
     * Opens the add-item screen with the ticket and its items. On the ADD_ITEM result the chosen
     * items are appended to allPickItems and the whole list is rendered again.
     */
    private void showAddItems() {

        FragmentManager fragmentManager = getChildFragmentManager();
        FragmentTransaction ft = fragmentManager.beginTransaction();
        addItemFragment = new AddItemFragment();
        addItemFragment.setData(pickTicketSelected, allPickItems);

        Bundle args = new Bundle();
        addItemFragment.setArguments(args);

        if (addItemFragment.isAdded()) {
            ft.show(addItemFragment);
        } else {
            ft.add(binding.basePickTicket.getId(), addItemFragment, "ADD_ITEM");
        }

        ft.setReorderingAllowed(true);
        ft.commit();
        fragmentManager.setFragmentResultListener("ADD_ITEM", this, (requestKey, result) -> {
            allPickItems.addAll(addItemFragment.itemsInKartForAdding);
            renderPickItems();
        });
    }

    /**
     * Opens indexItem only when it lies inside allPickItems; the adapter then shows that item's
     * detail.
     */
    private void showDetailItemPreSelected() {

        if (indexItem >= 0 && indexItem < allPickItems.size()) {
            Struct_PickItem itemPrepared = allPickItems.get(indexItem);
            pickPackAdapter.showDetailItem(itemPrepared, indexItem);
        }
    }

    /**
     * Central renderer for the detail panel: selects p, fills labels, quantity layout,
     * temperature, picture, random-weight total, navigation, remaining quantity and tracking, then
     * slides the panel in. Most edit paths call it again to refresh.
     */
    public void showDetailItem(Struct_PickItem p, int position) {

        binding.tabItemInfo.performClick();

        pickItemSelected = p;
        // In sequence mode an item without a box takes boxCurrent as soon as it is opened.
        if (WMSEnableSequenceBox && pickItemSelected.pickLocation.isEmpty() && !boxCurrent.isEmpty()) {
            pickItemSelected.pickLocation = boxCurrent;
        }

        // labels
        binding.tvQty.setText(AppMgr.decimalFormat.format(p.qty));
        binding.tvUpcCode.setText(p.UPCCode);
        binding.edtNote.setText(p.itemNote != null ? p.itemNote : "");
        binding.edtBox.setText(p.pickLocation.isEmpty() ? boxCurrent : p.pickLocation);

        // Tab label: an empty box gives "ITEM BOX INFO", a box over 8 characters just "BOX",
        // otherwise "BOX: " plus the code, so "12" shows "BOX: 12".
        String box = p.pickLocation.isEmpty() ? "ITEM BOX INFO" : p.pickLocation.length() > 8 ? "BOX" : "BOX: ".concat(p.pickLocation);
        binding.tabBoxesInfo.setText(box);

        // item resume info
        binding.tvStorage.setText(p.itemStorage);
        binding.tvItemCode.setText(p.itemCode);
        binding.tvItemName.setText(p.itemName);
        // The line count is known only after layout, so the size is picked in a post: two lines or
        // more shrink the name to 10 sp.
        binding.tvItemName.post(() -> binding.tvItemName.setTextSize(binding.tvItemName.getLineCount() >= 2 ? 10 : 13));
        binding.tvItemLocationCode.setText(p.locationCode != null ? p.locationCode : "NA");

        binding.tvUM.setText(p.unitTypeFormat);
        // Editable unless finished; with quantity buttons off, only random-weight items keep the
        // field usable.
        binding.qtyPicked.setEnabled(!isPickTicketFinished && (EnableQtyButtons || p.isRandomW));
        binding.layoutQtyCasesAndUnits.setEnabled(!isPickTicketFinished && (EnableQtyButtons || p.isRandomW));

        // Cases and units show only for untracked items with packSize above 1, when the tenant
        // allows it, when the item is not random-weight or quantity buttons are off, and when
        // force-no-skip is off or allows any quantity. E.g. packSize 12, no bins or lots, default
        // settings shows cases and units.
        if (p.packSize > 1
                && !p.hasMultiBIN
                && !p.hasLot
                && WMSEnableKeyPadCasesAndUnits
                && (!p.isRandomW || !EnableQtyButtons)
                && (!WMSPickForceNoSkip || WMSPickForceNoSkipAllowAnyQty)) {

            binding.layoutQty.setVisibility(View.GONE);
            binding.layoutQtyCasesAndUnits.setVisibility(View.VISIBLE);
            binding.qtyValueCase.setText(AppMgr.decimalFormat.format(p.getQtyCases()));
            binding.qtyValueUnit.setText(AppMgr.decimalFormat.format(p.getQtyUnits()));
        } else {
            binding.layoutQty.setVisibility(View.VISIBLE);
            binding.layoutQtyCasesAndUnits.setVisibility(View.GONE);
        }

        if ((p.temperature != null) && (!p.temperature.isEmpty())) {

            // Only the first space-separated token is parsed, e.g. "-5" from "-5 C"; when parsing
            // fails the value stays 0.
            String temperatureValue = p.temperature.split(" ")[0];
            int temperature = 0;
            try {
                temperature = Integer.parseInt(temperatureValue);
            } catch (Exception e) {
                e.printStackTrace();
            }

            // The temperature row shows only when storage is exactly "Refrigerated".
            binding.layoutInfoTemperature.setVisibility(p.itemStorage.equals("Refrigerated") ? View.VISIBLE : View.GONE);
            // Zero and above tint red, below zero light blue, so an unparsed value shows red.
            binding.imgTemperature.setColorFilter(temperature >= 0 ? colorRed : colorBlueLight);
            binding.tvTemperature.setText(p.temperature);

        } else {
            binding.layoutInfoTemperature.setVisibility(View.GONE);
        }

        // image item
        boolean hasImage = false;
        // The thumbnail loads through Glide only for existing jpg, jpeg or png files in the
        // catalog folder; otherwise the no-picture drawable is set.
        if (p.nameFile != null && !p.nameFile.isEmpty()) {

            String file = p.nameFile;
            if (file.toLowerCase().endsWith("jpg")
                    || file.toLowerCase().endsWith("jpeg")
                    || file.toLowerCase().endsWith("png")) {

                File pathImageItem = new File(AppMgr.catalogPath, file);
                if (pathImageItem.exists()) {
                    hasImage = true;
                    Glide.with(this)
                            .load(Uri.fromFile(pathImageItem))
                            .placeholder(ResourcesCompat.getDrawable(getResources(), R.drawable.no_pic_available, null))
                            .into(binding.imageItem);
                }
            }
        }
        if (!hasImage) {

            binding.imageItem.setImageResource(R.drawable.no_pic_available);
        }
        binding.imageItem.setVisibility(View.VISIBLE);

        // R.W
        binding.valueTotalRW.setText(String.format(Locale.getDefault(), "%s Lb", new DecimalFormat("0.##").format(pickItemSelected.weight)));
        binding.layoutRandomWeight.setVisibility(pickItemSelected.isRandomW ? View.VISIBLE : View.GONE);

        // Next is greyed on the last position and Previous on the first.
        binding.layoutNext.setBackgroundTintList(ColorStateList.valueOf(position == pickPackAdapter.getItemCount() - 1 ? colorLightGrey40 : colorBlue));
        binding.layoutPrev.setBackgroundTintList(ColorStateList.valueOf(position == 0 ? colorLightGrey40 : colorBlue));

        // Under force-no-skip the arrows stay invisible until every item is picked, leaving
        // Confirm as the way forward; without it Confirm is hidden.
        if (WMSPickForceNoSkip) {

            binding.layoutNext.setVisibility(forceNoSkipDone ? View.VISIBLE : View.INVISIBLE);
            binding.layoutPrev.setVisibility(!forceNoSkipDone ? View.INVISIBLE : View.VISIBLE);
        } else {
            binding.confirmBtn.setVisibility(View.GONE);
        }

        if (WMSRequiredRemainingQuantity) {

            if (WMSShowRequiredRemainingQuantity) {

                binding.tvQtyHandLabel.setText("Qty Remaining:");
                // Negative remaining quantities show as 0.
                binding.tvQtyHand.setText(AppMgr.decimalFormat.format(p.qtyRemaining > 0 ? p.qtyRemaining : 0d));
            } else {
                binding.tvQtyHandLabel.setVisibility(View.GONE);
                binding.tvQtyHand.setVisibility(View.GONE);
            }
        } else {
            // This slot holds on-hand stock here; renderDetailItemTracking may overwrite it with a
            // single tracking line's stock.
            binding.tvQtyHand.setText(AppMgr.decimalFormat.format(p.qtyOnHand));
        }

        // tracking detail
        renderDetailItemTracking(pickItemSelected);

        // The slide-in runs only when the panel was hidden, so refreshes of an open panel do not
        // animate.
        if (binding.layoutInfoFullScreen.getVisibility() == View.GONE)
            SlideAnimationUtils.slideFromBottom(getContext(), binding.layoutInfoFullScreen);
        showLayoutInfoFullScreen();

        binding.tabItemInfo.performClick();
        hideKeBoard();
        // Focus moves to the item code after layout, away from the editable fields.
        binding.scrollInfoItem.post(() -> binding.tvItemCode.requestFocus());

    }

    /**
     * Chooses one of three tracking layouts: plain items get the single layout with a box picker;
     * items with bins or lots and several lines get a list through PickItemTrackingAdapter; with
     * one line or none, the single layout edits that line with bin and lot pickers.
     */
    private void renderDetailItemTracking(Struct_PickItem p) {

        updateFieldCheck(p);

        binding.ivAddItem.setVisibility(View.GONE);
        if (isPickTicketFinished) {

            // Finished tickets show a read-only "Qty Picked" text, green only when picked equals
            // ordered.
            binding.qtyPicked.setText(String.format(Locale.getDefault(), "Qty Picked: %s", AppMgr.decimalFormat.format(p.qtyPicked)));
            binding.qtyPicked.setTextColor(p.qty == p.qtyPicked ? colorGreen : colorRed);
        } else {
            binding.qtyPicked.setText(AppMgr.decimalFormat.format(p.qtyPicked));
            pickPackAdapter.setAppearanceQuantity(p, binding.addBtn, binding.lessBtn, binding.qtyPicked);
        }

        if (!p.hasMultiBIN && !p.hasLot) {

            binding.layoutDetailInfoTrackingMulti.setVisibility(View.GONE);
            binding.layoutDetailInfoTrackingUni.setVisibility(View.VISIBLE);
            binding.layoutQtyDetailAdditional.setVisibility(View.GONE);

            binding.tvItemLocationCode.setOnClickListener(null);
            binding.itemLocationCodeIcon.setOnClickListener(null);
            binding.itemLocationCodeIcon.setVisibility(View.GONE);
            binding.indicatorBin.setVisibility(View.INVISIBLE);

            binding.itemLotLayout.setVisibility(View.GONE);
            binding.ivItemNote.setVisibility(View.GONE);

            // Plain items keep their box on the item itself; the add-box button takes the next
            // sequence number and is disabled for 3 s.
            binding.edtBox.setOnClickListener(view -> renderBoxes(pickItemSelected.pickLocation));
            binding.btnAddBoxDetail.setOnClickListener(view -> {

                binding.btnAddBoxDetail.setEnabled(false);
                new Handler().postDelayed(() -> binding.btnAddBoxDetail.setEnabled(true), 3000);
                pickTicketSelected.topNumberBox++;
                boxCurrent = String.valueOf(pickTicketSelected.topNumberBox);
                boxes.add(boxCurrent);
                setBox(boxCurrent);
            });

            // Form box listeners are cleared because plain items never open the tracking form.
            binding.edtBoxForm.setOnClickListener(null);
            binding.btnAddBoxDetailForm.setOnClickListener(null);

        } else {
            // The add-line icon appears once the item has at least one tracking line.
            if (pickItemSelected.getNumberLinesTracking() >= 1) {
                binding.ivAddItem.setVisibility(View.VISIBLE);
            }
            // if contains multiple lines hide tag tracking
            if (pickItemSelected.getNumberLinesTracking() > 1) {

                // multi bin lot layout
                binding.layoutDetailInfoTrackingMulti.setVisibility(View.VISIBLE);
                binding.layoutDetailInfoTrackingUni.setVisibility(View.GONE);
                binding.layoutQtyDetailAdditional.setVisibility(View.VISIBLE);

                binding.tvQuantity.setText(AppMgr.decimalFormat.format(p.qty));
                binding.tvQuantityPicked.setText(AppMgr.decimalFormat.format(p.qtyPicked));
                binding.ivItemNote.setVisibility(View.VISIBLE);
                binding.ivItemNote.setOnClickListener(view -> showNoteItem(p));
                // A new tracking adapter is built on every render of a multi-line item.
                pickItemTrackingAdapter = new PickItemTrackingAdapter(this, p);
                pickItemTrackingAdapter.setListItems();
                binding.recyclerItemTracking.setLayoutManager(new LinearLayoutManager(requireContext()));
                binding.recyclerItemTracking.setItemAnimator(null);
                binding.recyclerItemTracking.setAdapter(pickItemTrackingAdapter);

            } else {

                binding.layoutDetailInfoTrackingMulti.setVisibility(View.GONE);
                binding.layoutDetailInfoTrackingUni.setVisibility(View.VISIBLE);
                binding.layoutQtyDetailAdditional.setVisibility(View.GONE);
                binding.ivItemNote.setVisibility(View.GONE);

                // single bin lot layout

                Struct_Tag_Tracking item = new Struct_Tag_Tracking();
                // The single layout edits the item's only line or, with no line yet, one built
                // from the first tag entry; itemTrackingSelected is then set to it.
                if (pickItemSelected.getNumberLinesTracking() == 1) {
                    item = pickItemSelected.getFirstLinesTracking();
                } else if (!pickItemSelected.cTagTracking.isEmpty()) {

                    // With no tracking line yet, one is built from the first tag entry and
                    // appended to the item. Opening the detail therefore adds a line; with no
                    // tag entry a blank line is shown and nothing is added.
                    getCopyItemTracking(pickItemSelected.cTagTracking.get(0), item);
                    pickItemSelected.itemLinesTracking.add(item);
                }

                itemTrackingSelected = item;
                // For tracked items the on-hand slot shows the stock of the line shown instead of
                // the item's on-hand value.
                binding.tvQtyHand.setText(AppMgr.decimalFormat.format(item.quantity));

                binding.tvItemLocationCode.setText(item.cWarehouseLocation);

                // Bin items let the location label and icon open the location picker for this
                // line, and show the bin check indicator.
                if (p.hasMultiBIN) {

                    binding.tvItemLocationCode.setOnClickListener(v -> {
                        showLocations(itemTrackingSelected, false);
                    });

                    binding.itemLocationCodeIcon.setOnClickListener(v -> {
                        showLocations(itemTrackingSelected, false);
                    });
                    binding.itemLocationCodeIcon.setVisibility(View.VISIBLE);
                    binding.indicatorBin.setVisibility(View.VISIBLE);

                } else {
                    binding.tvItemLocationCode.setOnClickListener(null);
                    binding.itemLocationCodeIcon.setOnClickListener(null);
                    binding.itemLocationCodeIcon.setVisibility(View.GONE);
                    binding.indicatorBin.setVisibility(View.INVISIBLE);
                }

                if (p.hasLot) {

                    // The lot number comes from the first tracking value with type id 1; tapping
                    // it opens the lot picker for this line.
                    for (Struct_TagTracking_Type t : item.trackingValues) {

                        if (t.cTagTrackingTypeId == 1) {
                            binding.itemLotNumber.setText(t.trackingValue);

                            binding.itemLotLayout.setVisibility(View.VISIBLE);

                            binding.itemLotNumber.setClickable(true);
                            binding.itemLotNumber.setFocusable(false);

                            binding.itemLotNumber.setOnClickListener(v -> {
                                showTracking(itemTrackingSelected, p.cTagTracking, false);
                            });

                            binding.itemLotNumberIcon.setOnClickListener(v -> {
                                showTracking(itemTrackingSelected, p.cTagTracking, false);
                            });

                            break;
                        }

                    }

                } else {
                    binding.itemLotLayout.setVisibility(View.GONE);
                }

                // update bins selected and boxes for items
                itemTrackingSelected.pickLocation = itemTrackingSelected.pickLocation.isEmpty() ? boxCurrent : itemTrackingSelected.pickLocation;
                // The box field shows the line's box, which fell back to boxCurrent just above
                // when the line had none.
                binding.edtBox.setText(itemTrackingSelected.pickLocation);

                // addBox for item or form
                binding.edtBox.setOnClickListener(v -> renderBoxes(itemTrackingSelected.pickLocation));

                binding.btnAddBoxDetail.setOnClickListener(view -> {

                    AppMgr.disableView(binding.btnAddBoxDetail);
                    pickTicketSelected.topNumberBox++;
                    boxCurrent = String.valueOf(pickTicketSelected.topNumberBox);
                    boxes.add(boxCurrent);
                    setBox(boxCurrent);
                });
            }
        }
    }

    /**
     * Opens the form for one tracking line and rebinds every form control to p and tracking,
     * replacing the listeners from any earlier call because the same views are reused.
     */
    public void showItemForm(Struct_PickItem p, Struct_Tag_Tracking tracking) {

        itemTrackingSelected = tracking;
        updateLabelItemForm(tracking);

        binding.titleForm.setText(p.itemCode);

        ArrayAdapter<Struct_UM> adapter = new ArrayAdapter<>(requireContext(), R.layout.support_simple_spinner_dropdown_item, p.umList);
        binding.unitTypeCodeItemForm.setAdapter(adapter);
        // setText with filtering off shows the unit without opening the drop-down; the unit field
        // itself is disabled.
        binding.unitTypeCodeItemForm.setText(tracking.um.toString(), false);
        binding.textInputUnitTypeCodeItemForm.setEnabled(false);

        // tracking is the same object as itemTrackingSelected here, so this gives the line
        // boxCurrent when it has no box yet.
        tracking.pickLocation = itemTrackingSelected.pickLocation.isEmpty() ? boxCurrent : itemTrackingSelected.pickLocation;
        binding.edtBoxForm.setText(itemTrackingSelected.pickLocation);
        // navControl for items tracking
        if (pickItemTrackingAdapter != null) {

            // Navigation arrows show only for existing lines, since a new line has current -1.
            binding.layoutNextItemForm.setVisibility(pickItemTrackingAdapter.current >= 0 ? View.VISIBLE : View.INVISIBLE);
            binding.layoutPrevItemForm.setVisibility(pickItemTrackingAdapter.current >= 0 ? View.VISIBLE : View.INVISIBLE);

            // Next is greyed on the last line and Previous at index 0 or below.
            binding.layoutNextItemForm.setBackgroundTintList(ColorStateList.valueOf(pickItemTrackingAdapter.current == pickItemTrackingAdapter.getItemCount() - 1 ? colorLightGrey40 : colorBlue));
            binding.layoutPrevItemForm.setBackgroundTintList(ColorStateList.valueOf(pickItemTrackingAdapter.current <= 0 ? colorLightGrey40 : colorBlue));

        } else {
            binding.layoutNextItemForm.setVisibility(View.INVISIBLE);
            binding.layoutPrevItemForm.setVisibility(View.INVISIBLE);
        }

        renderTags(tracking, false);

        // Form buttons change the line by one or by keypad through setQuantityTracking, so the
        // stock limits apply.
        binding.addBtnForm.setOnClickListener(view -> setQuantityTracking(p, tracking, "add", 0));
        binding.qtyValue.setOnClickListener(view -> showKeypadItemTracking(tracking, pickItemSelected));
        binding.lessBtnForm.setOnClickListener(view -> setQuantityTracking(p, tracking, "less", 0));

        // Choosing a unit copies its id, code and object into the line.
        binding.unitTypeCodeItemForm.setOnItemClickListener((adapterView, view, i, l) -> {
            Struct_UM item = p.umList.get(i);
            tracking.cItemUMId = item.cItemUMId;
            tracking.cItemUM = item.code;
            tracking.um = item;
        });

        binding.saveItemTracking.setOnClickListener(view -> {
            AppMgr.disableView(binding.saveItemTracking);
            saveItemTracking(tracking, p);
        });

        binding.backItemForm.setOnClickListener(view -> {

            AppMgr.disableView(binding.backItemForm);
            // Leaving a new line asks first and, on confirm, removes it from the item; leaving an
            // existing line saves it through the same validation as Save.
            if (tracking.isNew) {

                showMessagePendingToSave(view1 -> {
                    p.itemLinesTracking.remove(tracking);
                    hideItemForm();
                    hideDialog();
                });
            } else {
                saveItemTracking(tracking, p);
            }
        });

        binding.nextItemItemForm.setOnClickListener(view -> {

            // Moving to another line requires the current one to pass checkValid.
            if (checkValid(tracking))
                actionItemTrackingPaginate(true);

        });

        binding.previoItemItemForm.setOnClickListener(view -> {
            if (checkValid(tracking))
                actionItemTrackingPaginate(false);
        });

        binding.edtBoxForm.setOnClickListener(view -> {

            renderBoxes(itemTrackingSelected.pickLocation);
        });

        binding.btnAddBoxDetailForm.setOnClickListener(view -> {

            AppMgr.disableView(binding.btnAddBoxDetailForm);
            pickTicketSelected.topNumberBox++;
            boxCurrent = String.valueOf(pickTicketSelected.topNumberBox);
            boxes.add(boxCurrent);
            setBox(boxCurrent);
        });

        if (binding.layoutItemForm.getVisibility() == View.GONE)
            showLayout(binding.layoutItemForm);
    }

    public void actionItemTrackingPaginate(boolean next) {
        int index;
        if (next) {
            if (pickItemTrackingAdapter.current == pickItemTrackingAdapter.getItemCount() - 1) {
                AppMgr.disableView(binding.nextItemItemForm);
                hideItemForm();
                index = -1;
            } else {
                index = pickItemTrackingAdapter.current + 1;
            }
        } else {
            index = pickItemTrackingAdapter.current - 1;
        }

        if (index >= 0 && index < pickItemTrackingAdapter.getItemCount()) {
            pickItemTrackingAdapter.current = index;
            Struct_Tag_Tracking item = pickItemTrackingAdapter.itemsTracking.get(index);
            showItemForm(pickItemTrackingAdapter.item, item);
        }
    }

    /**
     * Refreshes the form's counts: this line's picked and stock values and the item's received and
     * difference texts.
     */
    private void updateLabelItemForm(Struct_Tag_Tracking item) {

        binding.qtyValue.setText(AppMgr.decimalFormat.format(item.quantityPicked));
        binding.inStockItemForm.setText(AppMgr.decimalFormat.format(item.quantity));
        binding.qtyItemForm.setText(pickItemSelected.getReceivedWithFormatUnitCase());
        binding.diffQtyItemForm.setText(pickItemSelected.getDiffReceivedWithFormatUnitCase());

        // Buttons turn red and the value blue once something is picked; all grey at zero.
        if (item.quantityPicked > 0) {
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

    /**
     * Saving validates the line, applies the form's box through setBox, clears isNew so leaving no
     * longer deletes it, recalculates the item total and closes the form.
     */
    private void saveItemTracking(Struct_Tag_Tracking item, Struct_PickItem p) {

        if (checkValid(item)) {
            // update box
            setBox(binding.edtBoxForm.getText().toString());
            if (item.isNew)
                item.isNew = false;

            recalculateTotalPickedQty(p);
            hideItemForm();
        }

    }

    /**
     * Re-renders the detail for pickPackAdapter.current before the form slides out, so the panel
     * underneath shows the new totals.
     */
    private void hideItemForm() {

        AppMgr.disableView(binding.saveItemTracking);
        showDetailItem(pickItemSelected, pickPackAdapter.current);

        if (binding.layoutItemForm.getVisibility() == View.VISIBLE) {
            hideLayout(binding.layoutItemForm);
        }
    }

    public void showLayout(View v) {
        SlideAnimationUtils.slideFromBottom(getContext(), v);
        v.setVisibility(View.VISIBLE);
    }

    public void hideLayout(View v) {
        SlideAnimationUtils.slideOutBottom(getContext(), v);
        v.setVisibility(View.GONE);
    }

    /**
     * The negative button runs the given action; across this class btnNegative is the confirming
     * button.
     */
    private void showMessagePendingToSave(View.OnClickListener action) {

        hideDialog();
        Context context = getContext();
        dialog = AppMgr.renderNewDialogPositiveNegative(requireContext(), context.getString(R.string.warning), context.getString(R.string.pendingToSave), context.getString(R.string.confirmBackPicking), "WARNING");
        Button btnExit = dialog.findViewById(R.id.btnNegative);
        btnExit.setOnClickListener(action);
        dialog.show();
    }

    /**
     * A line is valid only with a picked quantity above 0 and a non-empty location. Every tag
     * value is reset to valid first, so only the location row can be marked Required.
     */
    private boolean checkValid(Struct_Tag_Tracking item) {

        boolean isValid = !(item.quantityPicked <= 0 || item.cWarehouseLocation == null || item.cWarehouseLocation.isEmpty());

        for (Struct_TagTracking_Type t : item.trackingValues) {
            t.isValid = true;
        }

        if (!isValid) {
            renderTags(item, true);
            hideDialog();
            Context context = getContext();
            dialog = AppMgr.renderNewDialogOk(requireContext(), context.getString(R.string.warning), context.getString(R.string.requireFields), context.getString(R.string.completeRequireFields), "WARNING");
            dialog.show();
        }

        return isValid;
    }

    /**
     * Rebuilds the tag rows: a location row first, then one row per tracking value. A true second
     * argument turns on the Required markers. Edits are written straight into each value's
     * trackingValue.
     */
    private void renderTags(Struct_Tag_Tracking item, boolean isValid) {

        binding.layoutTagTracking.removeAllViews();

        TrackingTagRowBinding locationTag = TrackingTagRowBinding.inflate(getLayoutInflater(), null, false);
        locationTag.tagDescription.setText(getString(R.string.location));
        locationTag.tagValue.setText(item.cWarehouseLocation);
        locationTag.tagIcon.setImageResource(R.drawable.icon_barcode_mini);
        locationTag.tagValue.setInputType(InputType.TYPE_CLASS_TEXT);
        locationTag.tagValue.setFocusable(false);
        locationTag.tagValue.setClickable(true);
        if (isValid) {
            if (item.cWarehouseLocation == null || item.cWarehouseLocation.isEmpty()) {
                locationTag.tagValue.setError("Required", drawableIconError);

            }
        }
        locationTag.tagValue.setOnClickListener(view -> showLocations(item, true));
        locationTag.tagIcon.setOnClickListener(view -> showLocations(item, true));
        binding.layoutTagTracking.addView(locationTag.getRoot());


        for (Struct_TagTracking_Type t : item.trackingValues) {
            // searchActive is cleared on every value whenever the rows are rebuilt.
            t.searchActive = false;
            TrackingTagRowBinding trackingTag = TrackingTagRowBinding.inflate(getLayoutInflater(), null, false);
            trackingTag.tagDescription.setText(t.description);
            trackingTag.tagValue.setText(t.trackingValue);

            // Values that cannot be edited show as disabled text without icon or background.
            if (!t.isEditable) {
                trackingTag.tagValue.setEnabled(false);
                trackingTag.layoutValue.setBackground(null);
                trackingTag.tagIcon.setVisibility(View.GONE);
            }

            if (isValid) {
                if (!t.isValid) {
                    trackingTag.tagValue.setError("Required", drawableIconError);
                }
            }

            // Data type 1 opens the lot picker, type 2 shows a calendar icon on a non-focusable
            // field, type 3 accepts decimals and type 4 whole numbers only.
            switch (t.cTagTrackingDataTypeId) {

                case 1: // tabla

                    trackingTag.tagIcon.setImageResource(R.drawable.icon_barcode_mini);
                    trackingTag.tagValue.setInputType(InputType.TYPE_CLASS_TEXT);
                    trackingTag.tagValue.setFocusable(false);
                    trackingTag.tagValue.setClickable(true);
                    trackingTag.tagValue.setOnClickListener(view -> showTracking(item, pickItemSelected.cTagTracking, true));
                    trackingTag.tagIcon.setOnClickListener(view -> showTracking(item, pickItemSelected.cTagTracking, true));
                    break;
                case 2: // fecha

                    trackingTag.tagIcon.setImageResource(R.drawable.icon_calendar_mini);
                    trackingTag.tagValue.setInputType(InputType.TYPE_CLASS_TEXT);
                    trackingTag.tagValue.setClickable(true);
                    trackingTag.tagValue.setFocusable(false);
                    break;
                case 3: // Decimal
                case 4: // peso
                    trackingTag.tagIcon.setImageResource(R.drawable.icon_weight_mini);
                    trackingTag.tagValue.setInputType(t.cTagTrackingDataTypeId == 3 ? InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL : InputType.TYPE_CLASS_NUMBER);
                    break;
            }

            trackingTag.tagValue.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void afterTextChanged(Editable editable) {

                    t.trackingValue = editable.toString();

                }
            });
            binding.layoutTagTracking.addView(trackingTag.getRoot());
        }
    }

    /**
     * Changes a tracking line's picked quantity within its stock. A lot item whose line has no
     * cTagTrackingXrefId gets a warning and no change. Otherwise the item and its orders are
     * marked picking first; for items without bins or lots only those flags change.
     */
    public void setQuantityTracking(Struct_PickItem p, Struct_Tag_Tracking tracking, String typeAction, double quantity) {

        if (p.hasLot && tracking.cTagTrackingXrefId == 0) {
            hideDialog();
            Context context = this.context;
            dialog = AppMgr.renderNewDialogOk(context, context.getString(R.string.warning), getString(p.hasLot ? R.string.lotNotSelected : R.string.BinNotSelected), getString(p.hasLot ? R.string.pleaseSelectALot : R.string.pleaseSelectABin), "WARNING");
            dialog.show();
            return;
        }

        // mark item and its orders as picking
        p.isPicking = true;
        if (p.detail != null) {
            for (Struct_PickOrder o : p.detail) {
                o.IsPicking = true;
            }
        }

        // The total the stock must cover: what the item reports as already picked against the same
        // cTagTrackingXrefId.
        double qtyPicked = p.getQtyPickedTracking(tracking.cTagTrackingXrefId);

        if (p.hasMultiBIN || p.hasLot) {

            switch (typeAction) {

                case "add":
                    // Adding one is allowed while stock covers the total plus one: stock 10 with 9
                    // picked allows it, with 10 picked warns.
                    if (tracking.quantity >= qtyPicked + 1) {
                        tracking.quantityPicked++;
                    } else {
                        hideDialog();
                        Context context = this.context;
                        dialog = AppMgr.renderNewDialogOk(context, context.getString(R.string.warning), String.format(Locale.getDefault(), getString(!p.hasLot ? R.string.qtyPickedGreaterThanBIN : R.string.qtyPickedGreaterThan), p.hasLot ? tracking.lotNumber : tracking.cWarehouseLocation, AppMgr.decimalFormat.format(tracking.quantity)), "", "WARNING");
                        dialog.show();
                    }
                    break;
                case "less":
                    if (tracking.quantityPicked > 0) {
                        tracking.quantityPicked-- ;
                    } else {
                        hideDialog();
                        Context context = this.context;
                        dialog = AppMgr.renderNewDialogOk(context, context.getString(R.string.warning), context.getString(R.string.wmsZero), "", "WARNING");
                        dialog.show();
                    }
                    break;
                case "keyboard":
                    // A keypad value replaces this line's share of the total: stock 10, total 6 of
                    // which this line holds 4, new value 7 gives 6 + 7 - 4 = 9 and is accepted,
                    // while 9 gives 11 and warns.
                    if ((tracking.quantity < qtyPicked + quantity - tracking.quantityPicked)) {
                        hideDialog();
                        Context context = this.context;
                        dialog = AppMgr.renderNewDialogOk(context, context.getString(R.string.warning), String.format(Locale.getDefault(), getString(!p.hasLot ? R.string.qtyPickedGreaterThanBIN : R.string.qtyPickedGreaterThan), p.hasLot ? tracking.lotNumber : tracking.cWarehouseLocation, AppMgr.decimalFormat.format(tracking.quantity)), "", "WARNING");
                        dialog.show();
                    } else {
                        tracking.quantityPicked = quantity;
                    }
                    break;
            }

            // The item total is rebuilt from all lines, then any open form or detail panel is
            // redrawn.
            recalculateTotalPickedQty(p);

            if (binding.layoutItemForm.getVisibility() == View.VISIBLE)
                updateLabelItemForm(tracking);

            if (binding.layoutInfoFullScreen.getVisibility() == View.VISIBLE)
                showDetailItem(p, pickPackAdapter.current);
        }

    }

    /**
     * Shows the shared keypad for a tracking line. Registering the KEYPAD listener again replaces
     * the earlier one for that key, so the result goes to the last line and item passed.
     */
    public void showKeypadItemTracking(Struct_Tag_Tracking t, Struct_PickItem p) {

        FragmentManager fragmentManager = getChildFragmentManager();
        FragmentTransaction ft = fragmentManager.beginTransaction();

        if (keypadFragment == null) {
            keypadFragment = new KeypadFragment();
        }
        keypadFragment.setData(t.quantityPicked, p.qty, p.packSize, p.itemCode, p.itemName);
        keypadFragment.setParameters(false, false, false, null);
        if (!keypadFragment.isAdded()) {
            ft.add(binding.basePickTicket.getId(), keypadFragment, "KEYPAD");
        } else {
            keypadFragment.setupKeypad();
            ft.show(keypadFragment);
        }

        ft.setReorderingAllowed(true);
        ft.commit();
        fragmentManager.setFragmentResultListener("KEYPAD", this, (requestKey, result) -> {
            double res = result.getDouble("quantity", 0);
            setQuantityTracking(p, t, "keyboard", res);
        });

    }

    /**
     * Copies the identity and stock of a tag entry into a line; trackingValues is assigned, so
     * both objects share one list. A picked quantity above the new stock is reset, so 8 picked
     * against a lot of 5 becomes 0.
     */
    public void getCopyItemTracking(Struct_Tag_Tracking t, Struct_Tag_Tracking tracking) {
        tracking.cItemId = t.cItemId;
        tracking.cTagTrackingXrefId = t.cTagTrackingXrefId;
        tracking.cTagTrackingId = t.cTagTrackingId;
        tracking.trackingValues = t.trackingValues;
        tracking.cItemUMId = t.um.cItemUMId;
        tracking.cItemUM = t.unitTypeCode;
        tracking.um = t.um;
        tracking.cWarehouseLocationId = t.cWarehouseLocationId;
        tracking.cWarehouseLocation = t.cWarehouseLocation;
        tracking.cWarehouseId = t.cWarehouseId;
        tracking.quantity = t.quantity;
        tracking.lotNumber = t.lotNumber;

        // reset qty if value no valid
        if (tracking.quantityPicked > tracking.quantity) {
            tracking.quantityPicked = 0;
        }
    }

    /**
     * Edits the note in its own dialog, not the shared dialog field. Each change is written to the
     * item at once, so Save and close both just dismiss.
     */
    public void showNoteItem(Struct_PickItem p) {
        Dialog dialog = new Dialog(requireContext(), R.style.CustomDialog);
        Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawableResource(android.R.color.transparent);

        ModalNoteBinding binding = ModalNoteBinding.inflate(getLayoutInflater(), null, false);

        binding.edtNote.setText(p.itemNote);
        if (p.itemNote != null)
            binding.edtNote.setSelection(p.itemNote.length());

        binding.closeView.setOnClickListener(view -> dialog.dismiss());
        binding.save.setOnClickListener(view -> dialog.dismiss());

        binding.edtNote.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                p.itemNote = editable.toString();
            }
        });

        dialog.setContentView(binding.getRoot());
        SlideAnimationUtils.slideFadeIn(requireContext(), binding.modalNoteView);
        dialog.show();

    }

    /*Select location or warehouse */
    private void showLocations(Struct_Tag_Tracking tracking, boolean isForm) {

        // Opens the location picker limited to pickable locations and the item's locationIds.
        // Choosing a different location resets the line: picked quantity 0, unit and tag ids
        // cleared, and stock from the location for bin-only items or 0 for lot items until a lot
        // is chosen.
        FragmentManager fragmentManager = getChildFragmentManager();
        FragmentTransaction ft = fragmentManager.beginTransaction();

        if (locationFragment == null) {
            locationFragment = new LocationFragment();
            locationFragment.setFilterIsPickable(1);
            locationFragment.setData(null, tracking.cWarehouseLocationId, pickItemSelected.locationIds);
            ft.add(binding.basePickTicket.getId(), locationFragment, "LOCATION");
        } else {
            locationFragment.setFilterIsPickable(1);
            locationFragment.setData(null, tracking.cWarehouseLocationId, pickItemSelected.locationIds);
            ft.show(locationFragment);
        }

        ft.setReorderingAllowed(true);
        ft.setTransition(
                FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        ft.commit();

        fragmentManager.setFragmentResultListener("location", this, (requestKey, result) -> {
            boolean isSelect = result.getBoolean("successSelect", false);
            if (isSelect) {
                int locationId = result.getInt("locationId", 0);
                String locationCode = result.getString("locationCode", "");
                double qtyInStock = result.getDouble("LocationQuantity", 0);

                // Choosing the line's current location changes nothing.
                if (tracking.cWarehouseLocationId != locationId) {

                    tracking.cWarehouseLocationId = locationId;
                    tracking.cWarehouseLocation = locationCode;
                    tracking.quantityPicked = 0;

                    // reset tag tracking
                    tracking.cTagTrackingId = 0;

                    tracking.um = new Struct_UM();
                    tracking.cItemUM = "";
                    tracking.cItemUMId = 0;
                    tracking.cTagTrackingId = 0;
                    tracking.cTagTrackingXrefId = 0;

                    if (!pickItemSelected.hasLot) {
                        tracking.quantity = qtyInStock;
                    } else {
                        // Lot items get fresh tag values, so the lot has to be chosen again.
                        tracking.trackingValues = pickItemSelected.getTagTracking();
                        tracking.quantity = 0;
                    }
                    recalculateTotalPickedQty(pickItemSelected);
                    if (isForm)
                        showItemForm(pickItemSelected, itemTrackingSelected);
                    else
                        renderDetailItemTracking(pickItemSelected);
                }
            }
            // The pause below never changed isScanActive, so this restores the scanner as it was.
            setScanActive(isScanActive);
        });
        // Scanner input is paused while the picker is open.
        setScanActive(false);
    }

    /*show list for items tracking pickings  table lot and serie*/
    private void showTracking(Struct_Tag_Tracking tracking, ArrayList<Struct_Tag_Tracking> tags, boolean isFromForm) {

        // Opens a new lot picker over the tags. The chosen entry, found by cTagTrackingXrefId, is
        // copied into itemTrackingSelected, then totals and the form or detail are redrawn;
        // scanning is paused meanwhile.
        FragmentManager fragmentManager = getChildFragmentManager();
        FragmentTransaction ft = fragmentManager.beginTransaction();
        SelectTrackingFragment selectTrackingFragment = new SelectTrackingFragment();
        selectTrackingFragment.setData(tracking.cTagTrackingId, tracking.cWarehouseLocationId, tags);
        ft.add(binding.basePickTicket.getId(), selectTrackingFragment, "SELECT_TRACKING");
        ft.setReorderingAllowed(true);
        ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        ft.commit();

        fragmentManager.setFragmentResultListener("selectTracking", this, (requestKey, result) -> {
            boolean isSelect = result.getBoolean("successSelect", false);
            if (isSelect) {
                int cTagTrackingId = result.getInt("cTagTrackingId", 0);
                int cTagTrackingXrefId = result.getInt("cTagTrackingXrefId", 0);

                for (Struct_Tag_Tracking t : tags) {
                    if (t.cTagTrackingXrefId == cTagTrackingXrefId) {

                        getCopyItemTracking(t, itemTrackingSelected);

                        recalculateTotalPickedQty(pickItemSelected);
                        if (isFromForm)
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
     * Rebuilds the item's picked total from its active lines, converting each line's unit: a ratio
     * below 1 multiplies by the ratio, otherwise by packSize divided by ratio. With packSize 12, 2
     * at ratio 1 gives 24, 2 at ratio 12 gives 2, and 4 at ratio 0.5 gives 2.
     */
    public void recalculateTotalPickedQty(Struct_PickItem p) {
        p.qtyPicked = 0;
        for (Struct_Tag_Tracking t : p.itemLinesTracking) {
            if (t.active) {
                if (t.um.ratio < 1) {
                    p.qtyPicked += t.quantityPicked * t.um.ratio;
                } else {
                    p.qtyPicked += t.quantityPicked * (p.packSize / t.um.ratio);
                }
            }
        }

        // The adapter then updates ticket totals, restyles the quantity controls and redraws both
        // lists.
        pickPackAdapter.recalculateQtyTicket(p);
        pickPackAdapter.setAppearanceQuantity(p, binding.addBtn, binding.lessBtn, binding.qtyPicked);
        pickPackAdapter.notifyDataSetChanged();
    }

    /*Detail form Items------------------------------------------------------------------------------------*/
    public void showLayoutInfoFullScreen() {

        // The panel's position depends on the scanner state, so its rules are set before it is
        // shown.
        setRulesOfLayout(binding.layoutInfoFullScreen);
        binding.layoutInfoFullScreen.setVisibility(View.VISIBLE);
    }

    /* Showing modal with random weights info */
    public void showDetailRW(Struct_PickItem p) {

        // Fills the random-weight panel: item header, picked quantity, total weight and one row
        // per active weight entry, each with a delete icon on unfinished tickets.
        binding.codeProductRW.setText(p.itemCode);
        binding.nameProductRW.setText(p.itemName);
        binding.binLocationRW.setText(p.locationCode);
        binding.qtyRW.setText(String.format(Locale.getDefault(), "Qty: %s", AppMgr.decimalFormat.format(p.qty)));
        binding.qtyPickedRW.setText(String.format(Locale.getDefault(), "%s", AppMgr.decimalFormat.format(p.qtyPicked)));
        binding.totalWeightRW.setText(String.format(Locale.getDefault(), "%s Lb", new DecimalFormat("0.##").format(p.weight)));

        // set color background of qty picked
        ColorStateList qtyPickedBack = ColorStateList.valueOf(p.qtyPicked == 0 ? colorLightGrey : p.qtyPicked == p.qty ? colorGreen : colorRed);
        binding.qtyPickedRW.setBackgroundTintList(qtyPickedBack);
        // The extra-data field starts empty on each opening; the weight keypad result stores its
        // text with the new entry.
        binding.extraDataRW.setText("");

        binding.labelGS128.setText(p.UPCCode);

        // during render detail through of weights

        LinearLayout.LayoutParams childWeightLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        childWeightLayoutParams
                .setMargins(marginHorizontalWeights, marginVerticalWeights, marginHorizontalWeights, marginVerticalWeights);

        // Label and weight share each row 7 to 3 within a weight sum of 10.
        LinearLayout.LayoutParams itemsTxtLayoutParams = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 7);
        LinearLayout.LayoutParams qtyTxtLayoutParams = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 3);

        // close icon params
        LinearLayout.LayoutParams iconCloseLayoutParams = new LinearLayout.LayoutParams((int) getResources().getDimension(R.dimen.xsmallIcon), (int) getResources().getDimension(R.dimen.xsmallIcon));
        iconCloseLayoutParams.gravity = Gravity.CENTER_HORIZONTAL;

        // clear view list...
        binding.listLayoutRW.removeAllViews();
        // Rows are numbered among active entries only, but delete passes the list index: with
        // entries active, inactive, active the rows are numbered 1 and 2 and delete indexes 0 and
        // 2.
        int indexNoDeleted = 0;
        for (int i = 0, s = p.detailRandomWeight.size(); i < s; i++) {

            Struct_DetailRandomWeight itemWeight = p.detailRandomWeight.get(i);
            if (itemWeight.isActive == 1) {

                LinearLayout layoutRWItem = new LinearLayout(getContext());

                layoutRWItem.setId(i);
                layoutRWItem.setLayoutParams(childWeightLayoutParams);
                layoutRWItem.setOrientation(LinearLayout.HORIZONTAL);
                layoutRWItem.setWeightSum(10);

                TextView qty = new TextView(getContext());
                qty.setLayoutParams(qtyTxtLayoutParams);
                qty.setText(String.format(Locale.getDefault(), "%s Lb", new DecimalFormat("0.##").format(itemWeight.Weight)));
                qty.setTextColor(colorLightGrey);
                qty.setTextSize(13f);
                layoutRWItem.addView(qty);

                TextView items = new TextView(getContext());
                items.setLayoutParams(itemsTxtLayoutParams);
                items.setTextColor(colorLightGrey);
                items.setTextSize(13f);
                items.setSingleLine();
                items.setEllipsize(TextUtils.TruncateAt.END);
                items.setLines(1);

                indexNoDeleted++;
                if (itemWeight.extraData.isEmpty()) {
                    items.setText(String.format(Locale.getDefault(), getString(R.string.boxNumber), indexNoDeleted));
                } else {
                    items.setText(itemWeight.extraData);
                }

                items.setPadding(0, 0, AppMgr.CommAppMgr().getPixels(8, requireActivity()), 0);
                layoutRWItem.addView(items);

                // delete  rw items
                if (!isPickTicketFinished) {
                    ImageView delete = new ImageView(getContext());
                    delete.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.icon_close, null));
                    delete.setLayoutParams(iconCloseLayoutParams);
                    int finalI = i;
                    delete.setOnClickListener(view -> {
                        pickPackAdapter.deleteDetailRandomWeight(p, finalI);
                    });
                    layoutRWItem.addView(delete);
                }
                binding.listLayoutRW.addView(layoutRWItem);
            }
        }

        // setting params of detail RW
        binding.addRWBtn.setOnClickListener(view -> {

            // Add opens the keypad in weight mode unless the ticket is finished; btnRW is a second
            // trigger for the same action.
            if (!isPickTicketFinished) {
                showKeypadItem(p, true);
            }
        });

        binding.btnRW.setOnClickListener(view -> {
            binding.addRWBtn.performClick();
        });

        if (binding.layoutDetailRandomWeigh.getVisibility() == View.GONE) {
            SlideAnimationUtils.slideFromBottom(getContext(), binding.layoutDetailRandomWeigh);
        }

        showLayoutDetailRandomWeight();
        // Scrolls to the newest weight after layout.
        binding.scrollViewListRW.post(() -> binding.scrollViewListRW.fullScroll(NestedScrollView.FOCUS_DOWN));
        hideKeBoard();
    }

    public void showLayoutDetailRandomWeight() {

        setRulesOfLayout(binding.layoutDetailRandomWeigh);
        binding.layoutDetailRandomWeigh.setVisibility(View.VISIBLE);
    }

    /**
     * Places a panel below the search line when isScanBluetoothOrCameraActive, otherwise below the
     * header, and re-lays it out.
     */
    public void setRulesOfLayout(View view) {

        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);

        if (isScanBluetoothOrCameraActive()) {
            lp.addRule(RelativeLayout.BELOW, binding.lineAfterLayoutSearch.getId());
        } else {
            lp.addRule(RelativeLayout.BELOW, binding.headerPick.getId());
        }
        view.setLayoutParams(lp);
        view.requestLayout();
    }

    /**
     * Only Bluetooth HID and camera scanning count; with the zebraScanner or honeyWellScanner
     * setting, panels sit below the header.
     */
    public boolean isScanBluetoothOrCameraActive() {
        return (isScanActive && (AppMgr.CommAppMgr().CurrentScanner == Common.bluetoothHID || AppMgr.CommAppMgr().CurrentScanner == Common.cameraScanner));
    }

    /**
     * Refreshes the quantity labels for p after an adapter change, using the same cases-and-units
     * rule as showDetailItem, then re-renders tracking for pickItemSelected.
     */
    public void updateLabelsForItem(Struct_PickItem p) {

        if (p.packSize > 1
                && !p.hasMultiBIN
                && !p.hasLot
                && WMSEnableKeyPadCasesAndUnits
                && (!p.isRandomW || !EnableQtyButtons)
                && (!WMSPickForceNoSkip || WMSPickForceNoSkipAllowAnyQty)) {
            binding.qtyValueCase.setText(AppMgr.decimalFormat.format(p.getQtyCases()));
            binding.qtyValueUnit.setText(AppMgr.decimalFormat.format(p.getQtyUnits()));
        } else {
            binding.qtyPicked.setText(AppMgr.decimalFormat.format(p.qtyPicked));
            pickPackAdapter.setAppearanceQuantity(p, binding.addBtn, binding.lessBtn, binding.qtyPicked);
        }

        // R.W
        binding.valueTotalRW.setText(String.format(Locale.getDefault(), "%s Lb", new DecimalFormat("0.##").format(p.weight)));
        renderDetailItemTracking(pickItemSelected);
    }

    public void actionPaginate(int indexItem) {

        // Out-of-range indexes are ignored. The filter is cleared so the index addresses the full
        // list before the item is fetched and shown.
        if (indexItem >= 0 && indexItem < pickPackAdapter.getItemCount()) {
            pickPackAdapter.getFilter().filter("");
            pickPackAdapter.current = indexItem;
            showDetailItem(pickPackAdapter.getPickItem(indexItem), indexItem);
        }

    }

    public void scrollToCenter(int position) {

        // Runs after 50 ms. While locked it scrolls a few rows past position so the item is not at
        // the edge: 0 on a phone with the camera view visible, 1 on other phones, 3 otherwise. On
        // a tablet, position 5 of 20 scrolls to 8 and position 18 stays 18.
        binding.recyclerPickItems.postDelayed(() -> {

            if (!forceNoSkipDone) {

                int mid = (AppMgr.isPhone && binding.scannerView.getVisibility() == View.VISIBLE) ?
                        0 : AppMgr.isPhone ? 1 : 3;

                int tryIndex = position < pickPackAdapter.items.size() - mid ? position + mid : position;

                binding.recyclerPickItems.scrollToPosition(tryIndex);
                pickPackAdapter.notifyDataSetChanged();
            }

            // When lastPicked reaches the last item, force-no-skip ends: scrolling unlocks, add
            // items may return, Confirm hides and both arrows show.
            if (pickPackAdapter.lastPicked == pickPackAdapter.items.size() - 1) {
                forceNoSkipDone = true;
                // restore add items button
                if (pickTicketSelected != null && pickTicketSelected.WMSPickStatusId != 4) {
                    binding.btnAddProduct.setVisibility((AppMgr.PickingAllowAddItems && pickTicketSelected.detail.size() == 1) ? View.VISIBLE : View.GONE);
                }

                linearLayoutManager.canScrollVertically();
                binding.confirmBtn.setVisibility(View.GONE);
                binding.layoutNext.setVisibility(View.VISIBLE);
                binding.layoutPrev.setVisibility(View.VISIBLE);
            }

        }, 50);
    }

    /**
     * Checks the selected item before moving on. An empty box takes boxCurrent when there is one;
     * then, or when a box is set, zero picked on an item not yet picking needs confirmation
     * (pickZero). With no current box and WMSSetBoxAllItems, a picked item needs a box
     * (requireBox). Success records the current index as lastPicked.
     */
    public boolean validateQtyAndBoxPick() {
        boolean isValid = true;
        actionValidation = "";
        String box = binding.edtBox.getText().toString();


        String message = "";

        if (pickItemSelected != null && pickItemSelected.pickLocation.isEmpty()) {

            if (!boxCurrent.isEmpty()) {
                pickItemSelected.pickLocation = boxCurrent;

                // Opening an item and pressing Next without picking leaves qtyPicked 0 and
                // isPicking false, which asks the user to confirm picking zero.
                if (pickItemSelected.qtyPicked == 0 && !pickItemSelected.isPicking) {
                    isValid = false;
                    actionValidation = "pickZero";
                    message = String.format(Locale.getDefault(), getString(R.string.assignQuantity), pickItemSelected.itemName, "0");
                }
            } else if (WMSSetBoxAllItems) {

                // With the panel open the box field's text decides; from the list only a picked
                // quantity above 0 matters.
                if (binding.layoutInfoFullScreen.getVisibility() == View.VISIBLE) {

                    if (box.isEmpty() && pickItemSelected.qtyPicked > 0) {
                        isValid = false;
                        actionValidation = "requireBox";
                        message = getString(R.string.requiredBox);
                    } else if (pickItemSelected.qtyPicked == 0 && !pickItemSelected.isPicking) {
                        isValid = false;
                        actionValidation = "pickZero";
                        message = String.format(Locale.getDefault(), getString(R.string.assignQuantity), pickItemSelected.itemName, "0");
                    }
                } else if (pickItemSelected.qtyPicked > 0) {

                    isValid = false;
                    actionValidation = "requireBox";
                    message = getString(R.string.requiredBox);
                }
            }
        } else if (pickItemSelected != null && pickItemSelected.qtyPicked == 0 && !pickItemSelected.isPicking) {
            isValid = false;
            actionValidation = "pickZero";
            message = String.format(Locale.getDefault(), getString(R.string.assignQuantity), pickItemSelected.itemName, "0");
        }

        if (!isValid) {
            if (actionValidation.equals("requireBox")) {
                // A missing box reopens the item so the box field can be filled.
                showDetailItem(pickItemSelected, pickPackAdapter.current);
            }
            hideDialog();
            dialog = AppMgr.renderNewDialogPositiveNegative(requireContext(), "", getString(R.string.alert), message, "WARNING");
            Button btnContinuePicking = dialog.findViewById(R.id.btnNegative);
            btnContinuePicking.setOnClickListener(view -> {

                if (actionValidation.equals("requireBox")) {
                    binding.edtBox.requestFocus();
                }

                // Confirming zero writes the box field into the item, marks it picking so the
                // check passes next time, records it as lastPicked and clicks Next again.
                if (actionValidation.equals("pickZero")) {
                    pickItemSelected.pickLocation = box;
                    pickItemSelected.isPicking = true;
                    pickPackAdapter.lastPicked = pickPackAdapter.current;
                    binding.nextItem.performClick();
                }
                dialog.cancel();
            });

            // However the dialog closes, the keyboard hides and camera scanning resumes.
            dialog.setOnDismissListener(dialogInterface -> {
                hideKeBoard();
                resumeCameraScanner();
            });
            dialog.show();

        } else {
            pickPackAdapter.lastPicked = pickPackAdapter.current;
        }


        return isValid;
    }

    /**
     * Every dialog here goes through the shared dialog field; this dismisses the one showing
     * before a new one is built.
     */
    private void hideDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
            dialog = null;
        }
    }

    // tab item and boxes
    private void setButtonTab(MaterialButton v, boolean b) {
        v.setBackgroundColor(getResources().getColor(b ? R.color.mainBlueNortevik : R.color.white));
        v.setTextColor(getResources().getColor(b ? R.color.white : R.color.mainBlueNortevik));
    }

    /**
     * Confirms a status change. One pass tallies picked and ordered units, lines with nothing
     * picked and distinct boxes, and stops early at the first picking item missing a box under
     * WMSSetBoxAllItems, or with qtyRemaining -1 under WMSRequiredRemainingQuantity. Without an
     * early stop a confirmation dialog leads to sendPickTicket.
     */
    public void selectStatusSync(int statusId, String statusString) {

        hideDialog();
        pickedCorrectly = true;

        int totalItemsLines = allPickItems.size();
        double totalItemsQtyPicked = 0, totalItemUnits = 0;
        int totalItemsQty = 0;
        List<String> locationCodes = new ArrayList<>();
        boolean isValidBoxes = true;
        int indexRemaining = -1;
        for (int i = 0; i < allPickItems.size(); i++) {
            Struct_PickItem i1 = allPickItems.get(i);
            totalItemsQtyPicked += i1.qtyPicked;
            totalItemUnits += i1.qty;


            // An item counts as short unless it is picking and its picked quantity equals the
            // ordered one; short lines with 0 picked are also counted as unpicked lines.
            if (!i1.isPicking || i1.qtyPicked != i1.qty) {
                if (i1.qtyPicked == 0) {
                    totalItemsQty++;
                }
                pickedCorrectly = false;
            }

            if (i1.pickLocation.isEmpty() && i1.isPicking && WMSSetBoxAllItems) {
                pickPackAdapter.current = i;
                showDetailItem(i1, i);
                isValidBoxes = false;
                break;
            }

            if (i1.qtyRemaining == -1f && i1.isPicking && WMSRequiredRemainingQuantity) {
                pickPackAdapter.current = i;
                showDetailItem(i1, i);
                indexRemaining = i;
                break;
            }

            // Tracked items count the boxes of their active lines, plain items their own box; each
            // box is counted once.
            if (i1.hasMultiBIN || i1.hasLot) {

                for (Struct_Tag_Tracking t : i1.itemLinesTracking) {
                    if (t.active && !t.pickLocation.isEmpty()) {
                        if (!locationCodes.contains(t.pickLocation)) {
                            locationCodes.add(t.pickLocation);
                        }
                    }
                }
            } else {
                if (!i1.pickLocation.isEmpty()) {
                    if (!locationCodes.contains(i1.pickLocation)) {
                        locationCodes.add(i1.pickLocation);
                    }
                }
            }
        }

        if (!isValidBoxes) {
            // show message error validate boxes and user will take an action
            showMessageValidBox();
        } else if (indexRemaining != -1) {
            // validate required remaining quantity.
            pickPackAdapter.validateRemainingQuantity(indexRemaining, null, true);
        } else {

            String messageConfirm = "";
            // A short pick prefixes the confirmation with a short-fill warning.
            if (!pickedCorrectly) {
                messageConfirm = getString(R.string.confirmFullFillShort) + statusString;
            } else {
                messageConfirm = statusString;
            }

            // summary of lines, units and boxes
            if (WMSConfirmBoxesPicked) {
                // With 10 lines of which 2 are unpicked, 8 of 10 lines show; unit totals are cut
                // to whole numbers, so 7.5 of 9.5 shows as 7 of 9.
                messageConfirm = messageConfirm.concat(String.format(Locale.getDefault(), getString(R.string.confirmTotalLinesPicked), totalItemsLines - totalItemsQty, totalItemsLines))
                        .concat(String.format(Locale.getDefault(), getString(R.string.confirmNumberItemPickedUnits), (int) totalItemsQtyPicked, (int) totalItemUnits))
                        .concat(String.format(Locale.getDefault(), getString(R.string.confirmNumberItemPickedBoxesPAP), locationCodes.size()));
            }


            dialog = AppMgr.renderNewDialogPositiveNegative(requireContext(), "", getString(R.string.confirm), messageConfirm, "WARNING");
            Button btnPickConfirm = (Button) dialog.findViewById(R.id.btnNegative);
            btnPickConfirm.setOnClickListener(v -> {
                // sendPickTicket sets the local status on success.
                sendPickTicket(statusId);
                dialog.cancel();
            });

            dialog.setOnDismissListener(dialogInterface -> hideKeBoard());
            dialog.show();
        }
    }

    private void actionBack(int WMSPickId) {

        // Removes this fragment with a slide-down animation, then updates the parent.
        FragmentTransaction ft = getParentFragmentManager().beginTransaction();
        ft.setCustomAnimations(R.anim.slide_in_up, R.anim.slide_out_down);
        ft.remove(this);
        ft.commit();

        if (pickTicketDetailFragment != null) {

            pickTicketDetailFragment.updateStatus();
            // open scan when return to main layout
            if (AppMgr.CommAppMgr().CurrentScanner == Common.zebraScanner) {
                // For zebraScanner the parent reopens its own scan on return.
                pickTicketDetailFragment.openScan();
            }

            // A positive id comes after a successful sync and is passed to refreshPickTickets. Id
            // 0 means no sync: stored photos are reloaded, unsynced ones are deleted on unfinished
            // tickets, and the current ticket is shown again.
            if (WMSPickId > 0) {
                pickTicketDetailFragment.refreshPickTickets(WMSPickId);

            } else {
                pickTicketSelected.pictures = AppMgr.MainDBHelper.getFilesReferenceForTrxId(pickTicketSelected.WMSPickId, 1, true);
                // si el ticket no está finalizado se borran las fotos pendientes por enviar
                if (!isPickTicketFinished) {
                    deleteSavedPictures();
                }

                // vuelve a mostrar el ticket actual en el detalle
                pickTicketDetailFragment.actionPaginate(pickTicketDetailFragment.indexPickTicket);
            }
        }
    }

    /**
     * Deletes each photo whose syncFlag is -1, file and reference; the loop only reads pictures
     * and removes nothing from it.
     */
    private void deleteSavedPictures() {

        // borrar las fotos que no se han sincronizado.
        if (pickTicketSelected.pictures.size() > 0) {

            for (int i = 0; i < pickTicketSelected.pictures.size(); i++) {

                if (pickTicketSelected.pictures.get(i).syncFlag == -1) {
                    deleteFileWithName(pickTicketSelected.pictures.get(i).cFileName);
                }
            }
        }
    }

    //PHOTOS AND PARAMETERS FOR UPDATE FILES
    public JSONObject dataForUpdateFile(int trxId, int accountId, String fileName) {

        Struct_Config userSQRL = AppMgr.MainDBHelper.getSpecificConfig("userId");
        JSONObject data = new JSONObject();
        // Builds the request that registers an uploaded photo: a token, a source and name and
        // value pairs matched by position, so cAccountId carries trxId and cItemId carries
        // accountId.
        String[] keyParam = new String[]{"FileType", "cAccountId", "cItemId", "nameFile", "userId"};

        String[] valuesParam = new String[]{"PickAndPack", String.valueOf(trxId), String.valueOf(accountId), fileName, userSQRL.parameter};

        try {
            JSONArray listParams = new JSONArray();
            for (int i = 0; i < keyParam.length; i++) {
                JSONObject obj = new JSONObject();
                obj.put("parameterName", keyParam[i]);
                obj.put("parameterValue", valuesParam[i]);
                listParams.put(obj);
            }

            data.put("token", AppMgr.token);
            data.put("element", listParams);
            data.put("source", "app_wms_add_cfile");

        } catch (Exception e) {
            e.printStackTrace();
        }

        return data;
    }

    /**
     * Hides the soft keyboard and clears focus from the three text fields; with Bluetooth HID
     * scanning the search field takes focus back after 200 ms so the next scan's keystrokes land
     * there.
     */
    public void hideKeBoard() {

        requireActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        binding.search.clearFocus();
        binding.edtNote.clearFocus();
        binding.edtBox.clearFocus();
        // only if scan by bluetooth focus in input for the next reader.
        if (isScanActive && AppMgr.CommAppMgr().CurrentScanner == Common.bluetoothHID) {
            new Handler().postDelayed(() -> {
                binding.search.requestFocus();
            }, 200);

        }
    }

    public void showLoading(boolean isShow) {
        // The loading overlay covers the screen during sync and photo upload.
        binding.loadingView.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    private void updateFieldCheck(Struct_PickItem p) {

        // A check icon when the flag is set, the new-status indicator otherwise.
        binding.indicatorBin.setImageResource(p.checkLocation ? R.drawable.icon_success_check : R.drawable.indicator_status_new);
        binding.indicatorLot.setImageResource(!p.checkLot ? R.drawable.indicator_status_new : R.drawable.icon_success_check);
    }

    private void showMessageValidBox() {
        // Shown when selectStatusSync stopped at a picked item without a box, which is already
        // open in the detail panel.
        hideDialog();
        dialog = AppMgr.renderNewDialogPositiveNegative(requireContext(), "", getString(R.string.confirm), getString(R.string.requiredBox), "WARNING");
        dialog.show();
    }

    private void showMessageBack() {

        // Leaving an unfinished ticket with items asks first; confirming leaves without syncing.
        hideDialog();
        dialog = AppMgr.renderNewDialogPositiveNegative(requireContext(), "", getString(R.string.confirm), getString(R.string.confirmBackPicking), "WARNING");
        Button btnExit = (Button) dialog.findViewById(R.id.btnNegative);
        btnExit.setOnClickListener(v -> {
            actionBack(0);
            dialog.cancel();
        });

        dialog.setOnDismissListener(dialogInterface -> hideKeBoard());
        dialog.show();
    }

    /**
     * Posts the ticket with the chosen status. The header holds ticket fields and total weight;
     * the detail has one PickItem row per order of each item, repeating the item's box, note,
     * picking flag, remaining quantity, weights and tracking, plus one note entry per item with a
     * note. Code 200 starts photo upload; other codes hide loading and show the error.
     */
    private void sendPickTicket(int statusId) {

        showLoading(true);
        JSONObject json = new JSONObject();
        JSONObject header = new JSONObject();
        JSONObject detail = new JSONObject();
        JSONArray pickItems = new JSONArray();
        JSONArray itemNote = new JSONArray();
        boolean hasError = false;

        try {

            header.put("WMSPickId", pickTicketSelected.WMSPickId);
            header.put("WMSPickStatusId", statusId);
            header.put("Note", pickTicketSelected.PickNote);
            header.put("Type", 2);
            header.put("Pallet", pickTicketSelected.Pallet);
            double totalsWeight = 0;

            for (Struct_PickItem p : allPickItems) {

                for (Struct_PickOrder o : p.detail) {
                    JSONObject item = new JSONObject();
                    item.put("WMSPickId", o.WMSPickId);
                    item.put("cItemId", o.cItemId);
                    item.put("cOrderId", o.cOrderId);
                    item.put("QtyPicked", o.quantityPicked);
                    item.put("QtyPickedPicker", o.quantityPickedByPicker);
                    item.put("PickNotes", p.itemNote);
                    item.put("cOrderItemXrefId", o.cOrderItemXrefId);
                    //boxes
                    item.put("pickLocation", p.pickLocation);
                    item.put("IsPicking", p.isPicking);

                    // update quantity required for items lots and bins picked
                    item.put("QtyRemaining", p.qtyRemaining);

                    // weight and items attached if required
                    item.put("Weight", p.weight);
                    item.put("WeightItem", p.getDetailRandomWeight());
                    item.put("Itemproperties", p.getDetailTagTracking());
                    pickItems.put(item);
                }

                totalsWeight += p.weight;

                // add note for items in a pick ticket
                if (p.itemNote != null && !p.itemNote.isEmpty()) {

                    JSONObject note = new JSONObject();
                    note.put("cItemId", p.cItemId);
                    note.put("note", p.itemNote);
                    itemNote.put(note);
                }
            }
            // Total weight is rounded to 5 decimals through the double's decimal string, so 0.1 +
            // 0.2 = 0.30000000000000004 becomes 0.3.
            header.put("WeightOrder", new BigDecimal(Double.toString(totalsWeight)).setScale(5, RoundingMode.HALF_UP).doubleValue());

            detail.put("PickItem", pickItems);
            detail.put("PickNotes", itemNote);

            // The tracking source is used when advanced inventory is on.
            String source = AppMgr.WMS_ADVANCE_INVENTORY ? "app_wms_pick_ticket_tracking_sync" : "app_wms_pick_ticket_sync";
            json.put("token", AppMgr.token);
            json.put("source", source);
            json.put("header", header);
            json.put("detail", detail);

        } catch (JSONException e) {
            e.printStackTrace();
            hasError = true;
            showLoading(false);
        }

        if (!hasError) {

            AppMgr.performSyncDataPost((result, resultCode, message, error) -> {

                if (resultCode == 200) {

                    pickTicketSelected.WMSPickStatusId = statusId;

                    // Validar si hay fotos pendientes por sincronizar
                    imagesPendingForSync = AppMgr.MainDBHelper.getFilesReferenceForTrxId(pickTicketSelected.WMSPickId, 1, false);
                    totalImages = imagesPendingForSync.size();
                    if (totalImages > 0) {
                        sendImagesForPickAndPack();
                    } else {
                        actionBack(pickTicketSelected.WMSPickId);
                    }
                } else {
                    showLoading(false);
                    AppMgr.showMessageError(resultCode, message, requireContext());
                }

            }, json);

        } else {
            showLoading(false);
            AppMgr.CommAppMgr().ShowAlertMessage(getContext(), "Error parsing order data");
        }
    }

    //FOTO
    private void sendImagesForPickAndPack() {

        // Uploads pending photos one at a time by calling itself: each call takes index 0, sends
        // it, removes it whatever the outcome and recurses, and a successful upload is also
        // registered and marked in the database. With the queue empty it hides loading, leaves via
        // actionBack with the ticket id and resets the counters. Failed photos are not retried in
        // this run.
        currentCountImg++;
        if (binding.loadingView.getVisibility() == View.GONE) {
            binding.loadingView.setVisibility(View.VISIBLE);
            binding.loadingText.setText(getString(R.string.synchronizing));
        }
        if (imagesPendingForSync.size() > 0) {
            Struct_FileTemp item = imagesPendingForSync.get(0);
            String filename = item.cFileName;
            JSONObject json = new JSONObject();
            JSONObject header = new JSONObject();
            try {
                // The database name comes from tenantId and the remote path from the ticket id and
                // file name, with backslashes as separators.
                header.put("dbName", String.format(Locale.getDefault(), "SQRL_%d", tenantId));
                header.put("filename", String.format(Locale.getDefault(), "AppInventory\\PickAndPack\\%d\\%s", pickTicketSelected.WMSPickId, filename));
                File file = new File(PhotosDir, filename);
                boolean hasPath = file.exists();
                if (hasPath) {
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath(), options);
                    // Only images both wider than 1024 and taller than 2048 are resized: 3000 by
                    // 4000 shrinks, 4000 by 1500 does not.
                    if (bitmap.getWidth() > 1024 && bitmap.getHeight() > 2048) {
                        bitmap = ImageConvert.resizeKeepAspect(bitmap, 1024, 2048);
                    }
                    // Each decoded image is rotated by AppMgr.rotationDegrees before encoding.
                    bitmap = ImageConvert.rotateBitmap(bitmap, AppMgr.rotationDegrees);
                    header.put("image", ImageConvert.getStringImage(bitmap));
                } else {
                    // A missing file still sends a request, with placeholder text in place of
                    // image data.
                    header.put("image", "File not found");
                }
            } catch (Exception err) {
                // Any failure while reading or encoding drops the photo and moves on to the next
                // one.
                err.printStackTrace();
                imagesPendingForSync.remove(0);
                sendImagesForPickAndPack();
                return;
            }
            try {
                json.put("token", AppMgr.token);
                json.put("source", "app_wms_receive_image_sync");
                json.put("header", header);
            } catch (Exception e) {
                e.printStackTrace();
            }
            binding.loadingText.setText(String.format(Locale.getDefault(), "Sync image  %d of %d", currentCountImg, totalImages));

            //HERE THE IMAGE IS SENT TO SERVER
            AppMgr.syncImages((result, resultCode, message, error) -> {
                if (resultCode == 200) {
                    JSONObject data = dataForUpdateFile(pickTicketSelected.WMSPickId, 0, filename);
                    // A failed registration is only logged; the photo still leaves the queue.
                    AppMgr.performCommonPostWithCallbackRequest((result1, resultCode1, message1, error1) -> {

                        if (resultCode1 != 200) {

                            System.out.println("FAILED UPDATE DATA FOR IMAGE SAVED   " + filename);
                        } else {
                            System.out.println("JSON SENT SUCCESFULL  " + filename);
                            AppMgr.MainDBHelper.updateFileReference(pickTicketSelected.WMSPickId, 1, filename, 0);
                        }
                        imagesPendingForSync.remove(0);
                        sendImagesForPickAndPack();
                    }, data);
                } else {
                    binding.loadingText.setText(String.format(Locale.getDefault(), "Error sending image CODE: %d", resultCode));
                    imagesPendingForSync.remove(0);
                    sendImagesForPickAndPack();
                }

            }, json);

        } else {
            binding.loadingView.setVisibility(View.GONE);
            actionBack(pickTicketSelected.WMSPickId);
            currentCountImg = 0;
            totalImages = 0;
        }
    }

    // validate permissions
    private void setPermissions() {
        // set modification permissions for status Finished
        String permissions = AppMgr.MainDBHelper.getUserPermissionForModuleName("Pick & Pack:Finished");
        // Supervisor when the permission string contains "W" and not "D": "RW" gives true, "RWD"
        // false.
        isSupervisor = !permissions.contains("D") && permissions.contains("W");
    }

    /**
     * Loads tenant and WMS flags. Each flag changes only when its config row exists, and most
     * become true only for the exact value "true".
     */
    private void setConfigurations() {

        Struct_Config tenant = AppMgr.MainDBHelper.getSpecificConfig("tenantId");
        if (tenant != null) {
            tenantId = Integer.parseInt(tenant.parameter);
        }

        // Validar cómo se trabaja el over pick
        Struct_Config allowPickExtraQty = AppMgr.MainDBHelper.getSpecificConfig("WMSAllowPickExtraQty");
        if (allowPickExtraQty != null)
            AllowPickExtraQty = allowPickExtraQty.getValue().equals("true");

        // Habilitar botones para incrementar cantidades
        Struct_Config twoQuantityButtons = AppMgr.MainDBHelper.getSpecificConfig("WMSPickEnableAddQtyButtons");
        if (twoQuantityButtons != null)
            EnableQtyButtons = twoQuantityButtons.getValue().equals("true");

        Struct_Config forceNoSkip = AppMgr.MainDBHelper.getSpecificConfig("PickForceNoSkip");
        if (forceNoSkip != null)
            WMSPickForceNoSkip = forceNoSkip.getValue().equals("true");

        Struct_Config forceNoSkipAllowEdit = AppMgr.MainDBHelper.getSpecificConfig("PickForceNoSkipAllowQtyEdit");
        if (forceNoSkipAllowEdit != null)
            WMSPickForceNoSkipAllowEdit = forceNoSkipAllowEdit.getValue().equals("true");

        Struct_Config forceNoSkipAllowAnyQty = AppMgr.MainDBHelper.getSpecificConfig("PickForceNoSkipAllowAnyQty");
        if (forceNoSkipAllowAnyQty != null)
            WMSPickForceNoSkipAllowAnyQty = forceNoSkipAllowAnyQty.getValue().equals("true");

        Struct_Config setBoxAllItems = AppMgr.MainDBHelper.getSpecificConfig("WMS_SetBoxAllItems");
        if (setBoxAllItems != null) {
            WMSSetBoxAllItems = setBoxAllItems.getValue().equals("true");
        }

        Struct_Config enableSequenceBox = AppMgr.MainDBHelper.getSpecificConfig("WMSEnableSequenceBox");
        if (enableSequenceBox != null) {
            WMSEnableSequenceBox = enableSequenceBox.getValue().equals("true");
        }

        Struct_Config confirmBoxesPicked = AppMgr.MainDBHelper.getSpecificConfig("WMSConfirmBoxesPicked");
        if (confirmBoxesPicked != null) {
            // This flag is inverted: only an exact "false" turns it off.
            WMSConfirmBoxesPicked = !confirmBoxesPicked.getValue().equals("false");
        }

        // keypad cases/units disabled for specific tenants
        WMSEnableKeyPadCasesAndUnits = !(tenantId == 7862 || tenantId == 1211);

    }

    /**
     * Starts scanning by device type for unfinished tickets. Bluetooth HID, camera and
     * zebraScanner start active, zebraScanner after creating its reader objects; honeyWellScanner,
     * no scanner or a finished ticket leave scanning off with the toggle disabled. Both scan icons
     * flip the state.
     */
    private void setConfigurationScanner() {

        if ((AppMgr.CommAppMgr().CurrentScanner > 0) && !isPickTicketFinished) {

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

        binding.barCode.setOnClickListener(v -> {
            changeStateScan();
        });

        binding.scanIconItemForm.setOnClickListener(v -> {
            changeStateScan();
        });
    }

    /**
     * The field is flipped first so setRulesOfLayout, which reads it, places panels for the new
     * state.
     */
    private void changeStateScan() {
        isScanActive = !isScanActive;
        setScanActive(isScanActive);
    }

    /**
     * Applies a scanner state: panels are placed first, search and filter are cleared, then
     * zebraScanner opens or closes and the camera view swaps with the search field; the icon ends
     * red when active.
     */
    private void setScanActive(boolean isActive) {

        // setRulesOfLayout reads isScanActive, not isActive, so a pause from the pickers leaves
        // the panels where they are.
        setRulesOfLayout(binding.layoutDetailRandomWeigh);
        setRulesOfLayout(binding.layoutInfoFullScreen);
        // actions depends from current scanner
        if (isActive) {
            binding.search.setQuery("", false);
            if (pickPackAdapter != null && (!WMSPickForceNoSkip || forceNoSkipDone))
                pickPackAdapter.getFilter().filter("");
            if (AppMgr.CommAppMgr().CurrentScanner == Common.zebraScanner) {
                openZebraScanner();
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
            if (pickPackAdapter != null && (!WMSPickForceNoSkip || forceNoSkipDone))
                pickPackAdapter.getFilter().filter("");
            if (AppMgr.CommAppMgr().CurrentScanner == Common.zebraScanner) {
                closeZebraScanner();
            }
            if (AppMgr.CommAppMgr().CurrentScanner == Common.cameraScanner) {
                binding.search.setVisibility(View.VISIBLE);
                binding.scannerView.setVisibility(View.GONE);
            }
        }
        setIconScanner(isActive, true);
    }

    /**
     * Red marks active and blue inactive; isEnabled decides whether the toggles can be tapped.
     */
    private void setIconScanner(boolean isActive, boolean isEnabled) {
        int color = isActive ? colorRed : colorBlue;
        binding.barCode.setColorFilter(color);
        binding.scanIconItemForm.setColorFilter(color);

        binding.barCode.setEnabled(isEnabled);
        binding.scanIconItemForm.setEnabled(isEnabled);
    }

    /* Camera scanner functions-------------------------------------------------------------------------------------------------*/

    private void searchUPC(String upc) {

        // Matches a scanned code to an item and applies a pick. A failing validation of the
        // current item stops it with an error sound, except while the box field is being edited.
        boolean isMatch = false;
        if (!isEditingBox && !validateQtyAndBoxPick()) {

            if (binding.layoutDetailRandomWeigh.getVisibility() == View.VISIBLE)
                binding.layoutDetailRandomWeigh.setVisibility(View.GONE);

            AppMgr.CommAppMgr().PlaySoundS(false, getActivity());
            return;
        }

        if (pickItemSelected != null && pickPackAdapter != null) {
            // validate remaining quantity before to scan other item.
            if (WMSRequiredRemainingQuantity) {
                // A pending remaining-quantity question also stops the scan, without any sound.
                boolean isPaused = pickPackAdapter.validateRemainingQuantity(pickPackAdapter.current, null, false);
                if (isPaused) return;
            }
        }

        double weightKG = 0;
        String GTIN14 = null;

        try {
            // A GS1 code yields a GTIN and a weight; a parse error leaves both unset and the code
            // is matched as plain text.
            JSONObject jsonGS1B = AppMgr.CommAppMgr().isGS1B(upc);
            if (jsonGS1B != null) {
                GTIN14 = jsonGS1B.getString("GTIN");
                weightKG = jsonGS1B.getDouble("pounds");
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        for (int i = 0; i < allPickItems.size(); i++) {

            Struct_PickItem item = allPickItems.get(i);

            // A match is the trimmed UPC ignoring case, an exact alternate code, or for
            // random-weight items a GTIN equal to the UPC; only the first matching item is used.
            if ((item.UPCCode != null && item.UPCCode.trim().toLowerCase().equals(upc.toLowerCase()))
                    || (item.upcCodes.contains(upc))
                    || (item.isRandomW && GTIN14 != null && GTIN14.equals(item.UPCCode))) {

                // Under force-no-skip an out-of-order item stops the scan, with no sound.
                if (WMSPickForceNoSkip && !pickPackAdapter.validatePickForce(i)) return;

                isMatch = true;
                // if !is the same selected then hide modal detail for R.W.

                if (pickItemSelected != null && pickItemSelected.cItemId != item.cItemId) {

                    // A weight panel left open for another item is closed.
                    hideLayoutDetailRW();
                }

                AppMgr.CommAppMgr().HideAlertMessage();
                pickItemSelected = item;

                if (!item.hasMultiBIN && !item.hasLot) {

                    // Random-weight items: a GS1 code adds a weight entry directly, any other code
                    // opens the weight panel and its keypad.
                    if (pickItemSelected.isRandomW) {
                        // GS1 barcode carrying the weight
                        if (GTIN14 != null && GTIN14.equals(pickItemSelected.UPCCode)) {

                            pickPackAdapter.createDetailRandomWeight(pickItemSelected, weightKG, upc, "");

                        } else {
                            showDetailRW(pickItemSelected);
                            binding.addRWBtn.performClick();
                        }
                    } else {

                        // Without any-quantity mode, a plain item whose isAdded is false is
                        // confirmed at its full quantity in one scan, so qty 6 becomes 6 picked.
                        if (!WMSPickForceNoSkipAllowAnyQty && !item.isAdded) {
                            pickPackAdapter.confirmQuantityForItem(pickItemSelected, pickItemSelected.qty);
                            if (binding.layoutInfoFullScreen.getVisibility() != View.VISIBLE)
                                showDetailItem(pickItemSelected, i);

                        } else {
                            // With any-quantity mode or isAdded set, auto-increment adds one per
                            // scan; otherwise the keypad opens when quantity buttons are on.
                            if (AppMgr.WMSUPCAutoIncrement) {
                                resumeCameraScanner();
                                pickPackAdapter.setValueQtyPicked(pickItemSelected, "add", 0);
                            } else {
                                if (EnableQtyButtons) {
                                    showKeypadItem(pickItemSelected, false);
                                }
                            }
                        }
                    }

                    pickPackAdapter.current = i;
                    binding.recyclerPickItems.scrollToPosition(i);
                    showDetailItem(pickItemSelected, i);
                } else {
                    // Item Multi BIN and LOTS
                    actionResultScanMultiBinLot(item, i);
                }
                break;
            }
        }

        // No match clears the highlighted position and resumes the camera for another try.
        if (!isMatch) {
            pickPackAdapter.current = -1;
            pickPackAdapter.notifyDataSetChanged();
            resumeCameraScanner();
        }
        AppMgr.CommAppMgr().PlaySoundS(isMatch, getActivity());
    }

    /**
     * A repeat scan of the item whose form is open adds one to the open line or opens its keypad;
     * any other scan opens the item's detail and closes the form.
     */
    private void actionResultScanMultiBinLot(Struct_PickItem item, int i) {

        if (binding.layoutItemForm.getVisibility() == View.VISIBLE
                && pickItemSelected != null
                && pickItemSelected.cItemId == item.cItemId
                && itemTrackingSelected != null) {

            if (AppMgr.WMSUPCAutoIncrement) {
                setQuantityTracking(item, itemTrackingSelected, "add", 0);
            } else {
                showKeypadItemTracking(itemTrackingSelected, item);
            }
        } else {
            showDetailItem(item, i);
            hideItemForm();
        }

    }

    private void hideLayoutDetailRW() {

        // Clicking back closes the whole detail panel, which also closes the weight panel.
        if (binding.layoutDetailRandomWeigh.getVisibility() == View.VISIBLE)
            binding.imgBackPick.performClick();

    }

    /**
     * Shows the shared keypad for an item's total or, with fromWeight, for one weight; cases and
     * units are offered only for untracked items when the tenant allows. The KEYPAD listener
     * replaces any earlier one.
     */
    public void showKeypadItem(Struct_PickItem p, boolean fromWeight) {

        FragmentManager fragmentManager = getChildFragmentManager();
        FragmentTransaction ft = fragmentManager.beginTransaction();

        if (keypadFragment == null) {
            keypadFragment = new KeypadFragment();
        }
        keypadFragment.setData(p.qtyPicked, p.qty, p.packSize, p.itemCode, p.itemName);
        keypadFragment.setParameters(fromWeight, false, !p.hasMultiBIN && !p.hasLot && WMSEnableKeyPadCasesAndUnits, null);
        if (!keypadFragment.isAdded()) {
            ft.add(binding.basePickTicket.getId(), keypadFragment, "KEYPAD");
        } else {
            keypadFragment.setupKeypad();
            ft.show(keypadFragment);
        }

        ft.setReorderingAllowed(true);
        ft.commit();
        fragmentManager.setFragmentResultListener("KEYPAD", this, (requestKey, result) -> {

            // Tracked items apply the value to itemTrackingSelected; plain ones set the picked
            // quantity or add a weight entry labelled with the extra-data field.
            if (p.hasLot || p.hasMultiBIN) {

                double res = result.getDouble("quantity", 0);
                setQuantityTracking(p, itemTrackingSelected, "keyboard", res);
            } else {
                if (!fromWeight) {

                    double res = result.getDouble("quantity", 0);
                    pickPackAdapter.setValueQtyPicked(p, "keyboard", res);
                } else {

                    double value = result.getDouble("weight", 0);
                    pickPackAdapter.createDetailRandomWeight(p, value, "", binding.extraDataRW.getText().toString());
                }
            }

            // After each keypad result the camera resumes and the keyboard hides.
            resumeCameraScanner();
            hideKeBoard();
        });
    }

    @Override
    public void handleResult(Result result) {
        actionReadBarcode(result.toString());
    }

    public void resumeCameraScanner() {
        // ZXingScannerView stops after one result until resumeCameraPreview is called; the 2 s
        // delay spaces out successive reads.
        if (isScanActive && AppMgr.CommAppMgr().CurrentScanner == Common.cameraScanner) {
            new Handler().postDelayed(() -> {
                binding.scannerView.resumeCameraPreview(this);
            }, 2000);
        }
    }

    /**
     * Debounces typing in the box and note fields: each change restarts a 500 ms timer and only
     * the last text reaches the item. Timer tasks run off the main thread, so the write is posted
     * to the UI thread and skipped once the fragment has no activity.
     */
    private class GenericTextWatcherUPC implements TextWatcher {

        //Timer that will manage the delay
        final Timer[] timer = new Timer[]{new Timer()};
        //Delay in milliseconds
        final long DELAY = 500;
        /**
         * 1 for the box field, 2 for the note field.
         */
        private final int EditFieldId;

        private GenericTextWatcherUPC(int view) {
            this.EditFieldId = view;
        }

        public void onTextChanged(CharSequence s, int start, int before, int count) {

            // Changes while the field is not being edited, such as setText from showDetailItem,
            // are ignored.
            if (!isEditing) return;

            // Cancelling the pending timer drops the previous text so only the latest edit
            // applies.
            if (GenericTextWatcherUPC.this.timer[0] != null)
                GenericTextWatcherUPC.this.timer[0].cancel();

            isEditing = true;

        }

        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        public void afterTextChanged(final Editable editable) {

            if (!isEditing) return;

            // A scan written into the focused box field passes here too, since the text changes
            // before clearFocus clears the flag.
            final Timer current = new Timer();
            timer[0] = current;
            current.schedule(new TimerTask() {
                @Override
                public void run() {

                    // The timer is cancelled after its single run so its thread ends.
                    current.cancel();
                    Activity activity = getActivity();
                    if (activity == null) return;
                    activity.runOnUiThread(() -> {
                        switch (EditFieldId) {
                            case 1: // Box
                                System.out.println(" BOX ");
                                // Box text becomes the item's box and boxCurrent, and the tab
                                // label follows the same rules as showDetailItem; pickItemSelected
                                // must be set.
                                pickItemSelected.pickLocation = editable.toString();
                                boxCurrent = pickItemSelected.pickLocation;
                                String box = pickItemSelected.pickLocation.isEmpty() ? "ITEM BOX INFO" : pickItemSelected.pickLocation.length() > 8 ? "BOX" : "BOX: ".concat(pickItemSelected.pickLocation);
                                binding.tabBoxesInfo.setText(box);
                                // hide keyboard
                                if (isScanActive)
                                    hideKeBoard();
                                break;
                            case 2: // Notes
                                System.out.println(" NOTE ");
                                pickItemSelected.itemNote = editable.toString();
                                break;
                        }
                    });
                }
            }, DELAY);
        }

    }

    @Override
    public void getBarcode(String barcode) {
        // Barcode2D reads arrive here.
        actionReadBarcode(barcode);
    }

    @Override
    public void getBarcodeBroadcast(String barcode) {
        // Broadcast reads arrive here.
        actionReadBarcode(barcode);
    }

    /**
     * Common entry for all scans. Nothing happens with scanning off or a null code; an empty code
     * only sounds an error; with the box field focused the code becomes the box; otherwise
     * searchUPC matches it. Camera scanning is resumed at the end in every case.
     */
    public void actionReadBarcode(String search) {

        if (isScanActive && search != null) {

            System.out.println("ZEBRA SCAN " + search);

            if (search.isEmpty()) {
                AppMgr.CommAppMgr().PlaySoundS(false, getActivity());
            } else if (pickPackAdapter != null) {

                if (isEditing && isEditingBox) {
                    binding.edtBox.setText(search);
                    binding.edtBox.clearFocus();
                    hideKeBoard();
                    AppMgr.CommAppMgr().PlaySoundS(true, getActivity());
                } else {
                    searchUPC(search);
                }
            }
        }

        // reset camera
        if (AppMgr.CommAppMgr().CurrentScanner == Common.cameraScanner)
            resumeCameraScanner();
    }

    private void openZebraScanner() {
        // Needs barcode2D and barcodeBroadcast from setConfigurationScanner, which creates them
        // only on the zebraScanner path.
        barcode2D.open(requireActivity(), this);
        barcodeBroadcast.registerReceiverZebraScanner(requireContext(), this);
    }

    private void closeZebraScanner() {

        // Stops and closes the reader, then unregisters the broadcast receiver; each step is
        // skipped when its object was never created.
        if (barcode2D != null) {
            barcode2D.stopScan(requireActivity());
            barcode2D.close(requireActivity());
        }

        if (barcodeBroadcast != null) {
            barcodeBroadcast.unregisterReceiverZebraScanner(requireContext());
        }
    }

}
