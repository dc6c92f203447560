/*
 * Gives typed access to the views of the fragment_setting layout, whose root is a FrameLayout.
 * Either inflate overload builds the view tree and hands the root to bind. bind looks up each
 * required child by id, one after another, and builds the object through the private constructor
 * only once all of them are found. The first id that cannot be found stops the lookups, and bind
 * throws an exception naming that id. Callers keep the returned object and read its public final
 * fields; getRoot returns the view to show.
 */
package com.nortevik.wms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.nortevik.wms.R;

/**
 * Holds one public final reference per required view. All of them are set once in the private
 * constructor and never reassigned, so a caller can cache the object for as long as the layout it
 * was built from is in use.
 */
public final class FragmentSettingBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot. bind stores the same object a second time as
   * frameLayoutMain.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * This is the first id bind checks. A layout missing this view fails before any other lookup
   * runs.
   */
  @NonNull
  public final TextView CapTName;

  @NonNull
  public final MaterialButton DelBtn;

  @NonNull
  public final TextView FontSizeLab;

  @NonNull
  public final MaterialButton LangBtn;

  @NonNull
  public final TextView LangLab;

  @NonNull
  public final LinearLayoutCompat LangLayout;

  @NonNull
  public final MaterialButton PrinterBtn;

  @NonNull
  public final TextView PrinterLab;

  @NonNull
  public final RelativeLayout ZebraScanner;

  @NonNull
  public final MaterialCardView accountInfoCard;

  @NonNull
  public final LinearLayoutCompat accountInfoLayout;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final LinearLayout bluetoothScanner;

  @NonNull
  public final ImageView btnIcon;

  @NonNull
  public final LinearLayout cameraScan;

  @NonNull
  public final LinearLayoutCompat cleanLayout;

  @NonNull
  public final ImageView closePreview;

  @NonNull
  public final LinearLayoutCompat contentLayout;

  @NonNull
  public final CoordinatorLayout coordinatorLayoutMain;

  @NonNull
  public final MaterialButton fontbtn;

  /**
   * Not looked up by id: bind casts the root view itself into this field. It is therefore the same
   * object as rootView, not a child of it.
   */
  @NonNull
  public final FrameLayout frameLayoutMain;

  @NonNull
  public final TextView generalInfo;

  @NonNull
  public final LinearLayout honeyWellScann;

  @NonNull
  public final TextView labelZebraScanner;

  @NonNull
  public final RelativeLayout layoutPreviewLabel;

  @NonNull
  public final LinearLayoutCompat layoutPrinter;

  @NonNull
  public final LinearLayoutCompat layoutScans;

  @NonNull
  public final TextView loadingText;

  @NonNull
  public final RelativeLayout loadingView;

  @NonNull
  public final RelativeLayout mainSettingsContainer;

  @NonNull
  public final ImageView nextLabel;

  /**
   * Like the other radio button and the radio group below, this is found by searching the whole
   * tree under the root. Where it sits in the hierarchy is not checked.
   */
  @NonNull
  public final RadioButton option1D;

  @NonNull
  public final RadioButton option2D;

  @NonNull
  public final RadioGroup optionsZebraScanner;

  @NonNull
  public final ImageView prevLabel;

  @NonNull
  public final ImageView preview;

  /**
   * The layout id is progressBar_cyclic with an underscore. The field drops the underscore, so a
   * search of the layout for the field name will not match.
   */
  @NonNull
  public final ProgressBar progressBarCyclic;

  @NonNull
  public final MaterialButton refreshCatalogBtn;

  @NonNull
  public final ScrollView scrollSettingsMain;

  /**
   * The four Switch fields use the platform android.widget.Switch class, so the layout must
   * declare that exact class or a subclass for the typed assignment in bind to hold.
   */
  @NonNull
  public final Switch switchBluetooth;

  @NonNull
  public final Switch switchCamera;

  @NonNull
  public final Switch switchHoneyWell;

  @NonNull
  public final Switch switchZebra;

  @NonNull
  public final TextView tenantNumber;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final TextView tvHighLight;

  @NonNull
  public final TextView tvPaginate;

  @NonNull
  public final TextView tvPrinters;

  @NonNull
  public final TextView tvScans;

  /**
   * This is the last id bind checks. Reaching the constructor means every earlier lookup returned
   * a view.
   */
  @NonNull
  public final TextView version;

  private FragmentSettingBinding(@NonNull FrameLayout rootView, @NonNull TextView CapTName,
      @NonNull MaterialButton DelBtn, @NonNull TextView FontSizeLab,
      @NonNull MaterialButton LangBtn, @NonNull TextView LangLab,
      @NonNull LinearLayoutCompat LangLayout, @NonNull MaterialButton PrinterBtn,
      @NonNull TextView PrinterLab, @NonNull RelativeLayout ZebraScanner,
      @NonNull MaterialCardView accountInfoCard, @NonNull LinearLayoutCompat accountInfoLayout,
      @NonNull AppBarLayout appBarLayout, @NonNull LinearLayout bluetoothScanner,
      @NonNull ImageView btnIcon, @NonNull LinearLayout cameraScan,
      @NonNull LinearLayoutCompat cleanLayout, @NonNull ImageView closePreview,
      @NonNull LinearLayoutCompat contentLayout, @NonNull CoordinatorLayout coordinatorLayoutMain,
      @NonNull MaterialButton fontbtn, @NonNull FrameLayout frameLayoutMain,
      @NonNull TextView generalInfo, @NonNull LinearLayout honeyWellScann,
      @NonNull TextView labelZebraScanner, @NonNull RelativeLayout layoutPreviewLabel,
      @NonNull LinearLayoutCompat layoutPrinter, @NonNull LinearLayoutCompat layoutScans,
      @NonNull TextView loadingText, @NonNull RelativeLayout loadingView,
      @NonNull RelativeLayout mainSettingsContainer, @NonNull ImageView nextLabel,
      @NonNull RadioButton option1D, @NonNull RadioButton option2D,
      @NonNull RadioGroup optionsZebraScanner, @NonNull ImageView prevLabel,
      @NonNull ImageView preview, @NonNull ProgressBar progressBarCyclic,
      @NonNull MaterialButton refreshCatalogBtn, @NonNull ScrollView scrollSettingsMain,
      @NonNull Switch switchBluetooth, @NonNull Switch switchCamera,
      @NonNull Switch switchHoneyWell, @NonNull Switch switchZebra, @NonNull TextView tenantNumber,
      @NonNull MaterialToolbar toolbar, @NonNull TextView tvHighLight,
      @NonNull TextView tvPaginate, @NonNull TextView tvPrinters, @NonNull TextView tvScans,
      @NonNull TextView version) {
    this.rootView = rootView;
    this.CapTName = CapTName;
    this.DelBtn = DelBtn;
    this.FontSizeLab = FontSizeLab;
    this.LangBtn = LangBtn;
    this.LangLab = LangLab;
    this.LangLayout = LangLayout;
    this.PrinterBtn = PrinterBtn;
    this.PrinterLab = PrinterLab;
    this.ZebraScanner = ZebraScanner;
    this.accountInfoCard = accountInfoCard;
    this.accountInfoLayout = accountInfoLayout;
    this.appBarLayout = appBarLayout;
    this.bluetoothScanner = bluetoothScanner;
    this.btnIcon = btnIcon;
    this.cameraScan = cameraScan;
    this.cleanLayout = cleanLayout;
    this.closePreview = closePreview;
    this.contentLayout = contentLayout;
    this.coordinatorLayoutMain = coordinatorLayoutMain;
    this.fontbtn = fontbtn;
    this.frameLayoutMain = frameLayoutMain;
    this.generalInfo = generalInfo;
    this.honeyWellScann = honeyWellScann;
    this.labelZebraScanner = labelZebraScanner;
    this.layoutPreviewLabel = layoutPreviewLabel;
    this.layoutPrinter = layoutPrinter;
    this.layoutScans = layoutScans;
    this.loadingText = loadingText;
    this.loadingView = loadingView;
    this.mainSettingsContainer = mainSettingsContainer;
    this.nextLabel = nextLabel;
    this.option1D = option1D;
    this.option2D = option2D;
    this.optionsZebraScanner = optionsZebraScanner;
    this.prevLabel = prevLabel;
    this.preview = preview;
    this.progressBarCyclic = progressBarCyclic;
    this.refreshCatalogBtn = refreshCatalogBtn;
    this.scrollSettingsMain = scrollSettingsMain;
    this.switchBluetooth = switchBluetooth;
    this.switchCamera = switchCamera;
    this.switchHoneyWell = switchHoneyWell;
    this.switchZebra = switchZebra;
    this.tenantNumber = tenantNumber;
    this.toolbar = toolbar;
    this.tvHighLight = tvHighLight;
    this.tvPaginate = tvPaginate;
    this.tvPrinters = tvPrinters;
    this.tvScans = tvScans;
    this.version = version;
  }

  /**
   * Returns the FrameLayout root, typed more narrowly than the View the ViewBinding interface
   * requires. A fragment can return it directly from its view-creation callback.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching. The layout params declared on the root element
   * therefore have no parent to be built against, which is the LayoutInflater behaviour for a null
   * root. Use the three-argument form when a container is known.
   */
  @NonNull
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must not be null: the addView call dereferences it, so a
   * null parent throws a NullPointerException after inflation has already run.
   */
  @NonNull
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is always false here, even when parent is given. The parent still lets the
    // inflater create layout params for the root. Attaching is done separately below so that bind
    // always receives the layout root rather than the parent the inflater would otherwise return.
    View root = inflater.inflate(R.layout.fragment_setting, parent, false);
    if (attachToParent) {
      // This runs only after inflation is complete. The view joins the parent before bind checks
      // the children, so a failing bind leaves the view already added to the parent.
      parent.addView(root);
    }
    // Any failure to find a child surfaces from here as the exception thrown in bind. A caller of
    // inflate sees either a fully filled binding or an exception, never a partial one.
    return bind(root);
  }

  /**
   * Accepts any view whose tree holds every required id. The root must also be a FrameLayout, or
   * the cast part-way through fails. Lookups run in a fixed order and stop at the first failure.
   */
  @NonNull
  public static FragmentSettingBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so it still holds the last id tried after a break. The
    // error message after the block depends on that value.
    int id;
    // Every failed lookup breaks out of this block, which skips the constructor call and lands on
    // the error path below. Falling through normally is impossible because the block ends with a
    // return.
    missingId: {
      id = R.id.CapTName;
      // findChildViewById searches the descendants of rootView and returns null when no view has
      // the id. It does not return rootView itself. The typed local relies on the found view
      // actually being a TextView, otherwise the assignment fails with a ClassCastException rather
      // than the missing-id error.
      TextView CapTName = ViewBindings.findChildViewById(rootView, id);
      if (CapTName == null) {
        break missingId;
      }

      id = R.id.DelBtn;
      MaterialButton DelBtn = ViewBindings.findChildViewById(rootView, id);
      if (DelBtn == null) {
        break missingId;
      }

      id = R.id.FontSizeLab;
      TextView FontSizeLab = ViewBindings.findChildViewById(rootView, id);
      if (FontSizeLab == null) {
        break missingId;
      }

      id = R.id.LangBtn;
      MaterialButton LangBtn = ViewBindings.findChildViewById(rootView, id);
      if (LangBtn == null) {
        break missingId;
      }

      id = R.id.LangLab;
      TextView LangLab = ViewBindings.findChildViewById(rootView, id);
      if (LangLab == null) {
        break missingId;
      }

      id = R.id.LangLayout;
      LinearLayoutCompat LangLayout = ViewBindings.findChildViewById(rootView, id);
      if (LangLayout == null) {
        break missingId;
      }

      id = R.id.PrinterBtn;
      MaterialButton PrinterBtn = ViewBindings.findChildViewById(rootView, id);
      if (PrinterBtn == null) {
        break missingId;
      }

      id = R.id.PrinterLab;
      TextView PrinterLab = ViewBindings.findChildViewById(rootView, id);
      if (PrinterLab == null) {
        break missingId;
      }

      id = R.id.ZebraScanner;
      RelativeLayout ZebraScanner = ViewBindings.findChildViewById(rootView, id);
      if (ZebraScanner == null) {
        break missingId;
      }

      id = R.id.accountInfoCard;
      MaterialCardView accountInfoCard = ViewBindings.findChildViewById(rootView, id);
      if (accountInfoCard == null) {
        break missingId;
      }

      id = R.id.accountInfoLayout;
      LinearLayoutCompat accountInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (accountInfoLayout == null) {
        break missingId;
      }

      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.bluetoothScanner;
      LinearLayout bluetoothScanner = ViewBindings.findChildViewById(rootView, id);
      if (bluetoothScanner == null) {
        break missingId;
      }

      id = R.id.btnIcon;
      ImageView btnIcon = ViewBindings.findChildViewById(rootView, id);
      if (btnIcon == null) {
        break missingId;
      }

      id = R.id.cameraScan;
      LinearLayout cameraScan = ViewBindings.findChildViewById(rootView, id);
      if (cameraScan == null) {
        break missingId;
      }

      id = R.id.cleanLayout;
      LinearLayoutCompat cleanLayout = ViewBindings.findChildViewById(rootView, id);
      if (cleanLayout == null) {
        break missingId;
      }

      id = R.id.closePreview;
      ImageView closePreview = ViewBindings.findChildViewById(rootView, id);
      if (closePreview == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      LinearLayoutCompat contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.coordinatorLayoutMain;
      CoordinatorLayout coordinatorLayoutMain = ViewBindings.findChildViewById(rootView, id);
      if (coordinatorLayoutMain == null) {
        break missingId;
      }

      id = R.id.fontbtn;
      MaterialButton fontbtn = ViewBindings.findChildViewById(rootView, id);
      if (fontbtn == null) {
        break missingId;
      }

      // The root is cast here, between the fontbtn and generalInfo checks, so order matters for
      // the exception raised. If the root is not a FrameLayout but every id up to fontbtn exists,
      // this line throws a ClassCastException. If an earlier id is missing, the missing-id error
      // is raised first instead.
      FrameLayout frameLayoutMain = (FrameLayout) rootView;

      id = R.id.generalInfo;
      TextView generalInfo = ViewBindings.findChildViewById(rootView, id);
      if (generalInfo == null) {
        break missingId;
      }

      id = R.id.honeyWellScann;
      LinearLayout honeyWellScann = ViewBindings.findChildViewById(rootView, id);
      if (honeyWellScann == null) {
        break missingId;
      }

      id = R.id.labelZebraScanner;
      TextView labelZebraScanner = ViewBindings.findChildViewById(rootView, id);
      if (labelZebraScanner == null) {
        break missingId;
      }

      id = R.id.layoutPreviewLabel;
      RelativeLayout layoutPreviewLabel = ViewBindings.findChildViewById(rootView, id);
      if (layoutPreviewLabel == null) {
        break missingId;
      }

      id = R.id.layoutPrinter;
      LinearLayoutCompat layoutPrinter = ViewBindings.findChildViewById(rootView, id);
      if (layoutPrinter == null) {
        break missingId;
      }

      id = R.id.layoutScans;
      LinearLayoutCompat layoutScans = ViewBindings.findChildViewById(rootView, id);
      if (layoutScans == null) {
        break missingId;
      }

      id = R.id.loadingText;
      TextView loadingText = ViewBindings.findChildViewById(rootView, id);
      if (loadingText == null) {
        break missingId;
      }

      id = R.id.loadingView;
      RelativeLayout loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.mainSettingsContainer;
      RelativeLayout mainSettingsContainer = ViewBindings.findChildViewById(rootView, id);
      if (mainSettingsContainer == null) {
        break missingId;
      }

      id = R.id.nextLabel;
      ImageView nextLabel = ViewBindings.findChildViewById(rootView, id);
      if (nextLabel == null) {
        break missingId;
      }

      id = R.id.option1D;
      RadioButton option1D = ViewBindings.findChildViewById(rootView, id);
      if (option1D == null) {
        break missingId;
      }

      id = R.id.option2D;
      RadioButton option2D = ViewBindings.findChildViewById(rootView, id);
      if (option2D == null) {
        break missingId;
      }

      id = R.id.optionsZebraScanner;
      RadioGroup optionsZebraScanner = ViewBindings.findChildViewById(rootView, id);
      if (optionsZebraScanner == null) {
        break missingId;
      }

      id = R.id.prevLabel;
      ImageView prevLabel = ViewBindings.findChildViewById(rootView, id);
      if (prevLabel == null) {
        break missingId;
      }

      id = R.id.preview;
      ImageView preview = ViewBindings.findChildViewById(rootView, id);
      if (preview == null) {
        break missingId;
      }

      // Resource ids keep the underscore from the layout, so the lookup uses progressBar_cyclic
      // even though the local and field are camel-cased.
      id = R.id.progressBar_cyclic;
      ProgressBar progressBarCyclic = ViewBindings.findChildViewById(rootView, id);
      if (progressBarCyclic == null) {
        break missingId;
      }

      id = R.id.refreshCatalogBtn;
      MaterialButton refreshCatalogBtn = ViewBindings.findChildViewById(rootView, id);
      if (refreshCatalogBtn == null) {
        break missingId;
      }

      id = R.id.scrollSettingsMain;
      ScrollView scrollSettingsMain = ViewBindings.findChildViewById(rootView, id);
      if (scrollSettingsMain == null) {
        break missingId;
      }

      id = R.id.switchBluetooth;
      Switch switchBluetooth = ViewBindings.findChildViewById(rootView, id);
      if (switchBluetooth == null) {
        break missingId;
      }

      id = R.id.switchCamera;
      Switch switchCamera = ViewBindings.findChildViewById(rootView, id);
      if (switchCamera == null) {
        break missingId;
      }

      id = R.id.switchHoneyWell;
      Switch switchHoneyWell = ViewBindings.findChildViewById(rootView, id);
      if (switchHoneyWell == null) {
        break missingId;
      }

      id = R.id.switchZebra;
      Switch switchZebra = ViewBindings.findChildViewById(rootView, id);
      if (switchZebra == null) {
        break missingId;
      }

      id = R.id.tenantNumber;
      TextView tenantNumber = ViewBindings.findChildViewById(rootView, id);
      if (tenantNumber == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvHighLight;
      TextView tvHighLight = ViewBindings.findChildViewById(rootView, id);
      if (tvHighLight == null) {
        break missingId;
      }

      id = R.id.tvPaginate;
      TextView tvPaginate = ViewBindings.findChildViewById(rootView, id);
      if (tvPaginate == null) {
        break missingId;
      }

      id = R.id.tvPrinters;
      TextView tvPrinters = ViewBindings.findChildViewById(rootView, id);
      if (tvPrinters == null) {
        break missingId;
      }

      id = R.id.tvScans;
      TextView tvScans = ViewBindings.findChildViewById(rootView, id);
      if (tvScans == null) {
        break missingId;
      }

      id = R.id.version;
      TextView version = ViewBindings.findChildViewById(rootView, id);
      if (version == null) {
        break missingId;
      }

      // The root is cast again for the rootView parameter. That cast cannot fail, since the
      // earlier cast already succeeded on the same object. The same object is also passed as
      // frameLayoutMain, two arguments later.
      return new FragmentSettingBinding((FrameLayout) rootView, CapTName, DelBtn, FontSizeLab,
          LangBtn, LangLab, LangLayout, PrinterBtn, PrinterLab, ZebraScanner, accountInfoCard,
          accountInfoLayout, appBarLayout, bluetoothScanner, btnIcon, cameraScan, cleanLayout,
          closePreview, contentLayout, coordinatorLayoutMain, fontbtn, frameLayoutMain, generalInfo,
          honeyWellScann, labelZebraScanner, layoutPreviewLabel, layoutPrinter, layoutScans,
          loadingText, loadingView, mainSettingsContainer, nextLabel, option1D, option2D,
          optionsZebraScanner, prevLabel, preview, progressBarCyclic, refreshCatalogBtn,
          scrollSettingsMain, switchBluetooth, switchCamera, switchHoneyWell, switchZebra,
          tenantNumber, toolbar, tvHighLight, tvPaginate, tvPrinters, tvScans, version);
    }
    // Only reached through a break, so id holds the id whose lookup returned null. getResourceName
    // gives the full package:type/entry name. For example, if tvScans is absent, id is
    // R.id.tvScans and the message ends with com.nortevik.wms:id/tvScans. An id with no resource
    // name would make this call throw a Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing id is reported. If both DelBtn and version are absent, the message
    // names DelBtn, and version is found missing only after DelBtn is added to the layout.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
