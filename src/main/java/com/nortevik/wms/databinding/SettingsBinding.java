/*
 * Binds the settings_ layout to a holder of 49 typed view references plus the root, so screen code
 * reads and updates those views through fields. Either inflate overload inflates the layout and
 * hands its root to bind. bind looks up 48 descendants one ID at a time, takes the root itself as
 * mainSettingsContainer, and passes everything to the private constructor. The first lookup that
 * returns null stops the sequence and becomes a NullPointerException naming that ID, so a holder
 * exists only when every view was found.
 */
package com.nortevik.wms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nortevik.wms.R;

public final class SettingsBinding implements ViewBinding {
  /**
   * Returned by getRoot(); bind casts the inflated root to RelativeLayout, and the same object is
   * also exposed as mainSettingsContainer.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field is final and assigned once in the constructor, and bind passes only non-null
   * views, so callers need no null checks; every field except mainSettingsContainer is found by
   * the R.id entry of the same name.
   */
  @NonNull
  public final TextView CapTName;

  @NonNull
  public final AppCompatButton DelBtn;

  @NonNull
  public final TextView DelLabel;

  @NonNull
  public final TextView FontSizeLab;

  @NonNull
  public final AppCompatButton LangBtn;

  @NonNull
  public final TextView LangLab;

  @NonNull
  public final AppCompatButton PrinterBtn;

  @NonNull
  public final TextView PrinterLab;

  /**
   * SettingsView, ZebraScanner, containerTop and scrollPrinterSettings are RelativeLayouts found
   * below the root, so each is a different object from rootView.
   */
  @NonNull
  public final RelativeLayout SettingsView;

  @NonNull
  public final RelativeLayout ZebraScanner;

  @NonNull
  public final TextView accInfo;

  @NonNull
  public final ImageView backPrinterSettings;

  @NonNull
  public final LinearLayout bluetoothScanner;

  @NonNull
  public final AppCompatButton btnSearch;

  @NonNull
  public final LinearLayout cameraScan;

  @NonNull
  public final LinearLayout containerAddress;

  @NonNull
  public final LinearLayout containerModel;

  @NonNull
  public final LinearLayout containerPortNumber;

  @NonNull
  public final RelativeLayout containerTop;

  @NonNull
  public final LinearLayout containerType;

  /**
   * Only the view reference is held; bind neither reads nor sets the text of edtAddress or
   * edtPortNumber.
   */
  @NonNull
  public final EditText edtAddress;

  @NonNull
  public final EditText edtPortNumber;

  /**
   * fontbtn is an AppCompatButton like DelBtn, LangBtn, PrinterBtn and btnSearch; the holder
   * attaches no click listeners to any of them.
   */
  @NonNull
  public final AppCompatButton fontbtn;

  @NonNull
  public final ScrollView formPrinterSetting;

  @NonNull
  public final TextView generalInfo;

  @NonNull
  public final LinearLayout honeyWellScann;

  @NonNull
  public final TextView labelZebraScanner;

  @NonNull
  public final TextView lblAddress;

  @NonNull
  public final TextView lblModel;

  @NonNull
  public final TextView lblPortNumber;

  @NonNull
  public final TextView lblType;

  @NonNull
  public final ProgressBar loadingDevice;

  /**
   * Not looked up by ID: bind assigns the root itself here, so mainSettingsContainer is the same
   * reference getRoot() returns, and it can never cause a missing-view error.
   */
  @NonNull
  public final RelativeLayout mainSettingsContainer;

  @NonNull
  public final RadioButton option1D;

  @NonNull
  public final RadioButton option2D;

  /**
   * The group is held separately from option1D and option2D; bind neither checks nor selects
   * either option.
   */
  @NonNull
  public final RadioGroup optionsZebraScanner;

  /**
   * bind sets no adapter or layout manager on this RecyclerView, and no adapters on the two
   * spinners below; each view comes back as the layout defines it.
   */
  @NonNull
  public final RecyclerView recyclerDevices;

  @NonNull
  public final RelativeLayout scrollPrinterSettings;

  @NonNull
  public final ScrollView scrollSettingsMain;

  @NonNull
  public final AppCompatSpinner spnOptionsModel;

  @NonNull
  public final AppCompatSpinner spnOptionsType;

  /**
   * Typed as the platform android.widget.Switch; a layout element of an unrelated switch class
   * would fail its assignment in bind with ClassCastException.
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
  public final LinearLayout tenantInfo;

  @NonNull
  public final TextView tenantLabel;

  @NonNull
  public final TextView tenantNumber;

  @NonNull
  public final TextView version;

  /**
   * Private, so bind is the only way to build a holder. There are 50 parameters, 15 of them
   * TextView. Swapping two arguments of the same type at the call site would still compile but
   * bind each field to the wrong view, so the argument order must follow this list exactly.
   */
  private SettingsBinding(@NonNull RelativeLayout rootView, @NonNull TextView CapTName,
      @NonNull AppCompatButton DelBtn, @NonNull TextView DelLabel, @NonNull TextView FontSizeLab,
      @NonNull AppCompatButton LangBtn, @NonNull TextView LangLab,
      @NonNull AppCompatButton PrinterBtn, @NonNull TextView PrinterLab,
      @NonNull RelativeLayout SettingsView, @NonNull RelativeLayout ZebraScanner,
      @NonNull TextView accInfo, @NonNull ImageView backPrinterSettings,
      @NonNull LinearLayout bluetoothScanner, @NonNull AppCompatButton btnSearch,
      @NonNull LinearLayout cameraScan, @NonNull LinearLayout containerAddress,
      @NonNull LinearLayout containerModel, @NonNull LinearLayout containerPortNumber,
      @NonNull RelativeLayout containerTop, @NonNull LinearLayout containerType,
      @NonNull EditText edtAddress, @NonNull EditText edtPortNumber, @NonNull AppCompatButton fontbtn,
      @NonNull ScrollView formPrinterSetting, @NonNull TextView generalInfo,
      @NonNull LinearLayout honeyWellScann, @NonNull TextView labelZebraScanner,
      @NonNull TextView lblAddress, @NonNull TextView lblModel, @NonNull TextView lblPortNumber,
      @NonNull TextView lblType, @NonNull ProgressBar loadingDevice,
      @NonNull RelativeLayout mainSettingsContainer, @NonNull RadioButton option1D,
      @NonNull RadioButton option2D, @NonNull RadioGroup optionsZebraScanner,
      @NonNull RecyclerView recyclerDevices, @NonNull RelativeLayout scrollPrinterSettings,
      @NonNull ScrollView scrollSettingsMain, @NonNull AppCompatSpinner spnOptionsModel,
      @NonNull AppCompatSpinner spnOptionsType, @NonNull Switch switchBluetooth,
      @NonNull Switch switchCamera, @NonNull Switch switchHoneyWell, @NonNull Switch switchZebra,
      @NonNull LinearLayout tenantInfo, @NonNull TextView tenantLabel,
      @NonNull TextView tenantNumber, @NonNull TextView version) {
    this.rootView = rootView;
    this.CapTName = CapTName;
    this.DelBtn = DelBtn;
    this.DelLabel = DelLabel;
    this.FontSizeLab = FontSizeLab;
    this.LangBtn = LangBtn;
    this.LangLab = LangLab;
    this.PrinterBtn = PrinterBtn;
    this.PrinterLab = PrinterLab;
    this.SettingsView = SettingsView;
    this.ZebraScanner = ZebraScanner;
    this.accInfo = accInfo;
    this.backPrinterSettings = backPrinterSettings;
    this.bluetoothScanner = bluetoothScanner;
    this.btnSearch = btnSearch;
    this.cameraScan = cameraScan;
    this.containerAddress = containerAddress;
    this.containerModel = containerModel;
    this.containerPortNumber = containerPortNumber;
    this.containerTop = containerTop;
    this.containerType = containerType;
    this.edtAddress = edtAddress;
    this.edtPortNumber = edtPortNumber;
    this.fontbtn = fontbtn;
    this.formPrinterSetting = formPrinterSetting;
    this.generalInfo = generalInfo;
    this.honeyWellScann = honeyWellScann;
    this.labelZebraScanner = labelZebraScanner;
    this.lblAddress = lblAddress;
    this.lblModel = lblModel;
    this.lblPortNumber = lblPortNumber;
    this.lblType = lblType;
    this.loadingDevice = loadingDevice;
    this.mainSettingsContainer = mainSettingsContainer;
    this.option1D = option1D;
    this.option2D = option2D;
    this.optionsZebraScanner = optionsZebraScanner;
    this.recyclerDevices = recyclerDevices;
    this.scrollPrinterSettings = scrollPrinterSettings;
    this.scrollSettingsMain = scrollSettingsMain;
    this.spnOptionsModel = spnOptionsModel;
    this.spnOptionsType = spnOptionsType;
    this.switchBluetooth = switchBluetooth;
    this.switchCamera = switchCamera;
    this.switchHoneyWell = switchHoneyWell;
    this.switchZebra = switchZebra;
    this.tenantInfo = tenantInfo;
    this.tenantLabel = tenantLabel;
    this.tenantNumber = tenantNumber;
    this.version = version;
  }

  /**
   * The return type is narrowed to RelativeLayout rather than View, so callers can use layout
   * methods on the root without casting.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's XML layout parameters are not applied and the view is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout's root rather than parent. Attachment
    // happens by hand afterwards, and parent must then be non-null.
    View root = inflater.inflate(R.layout.settings_, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional addView, so a missing view throws only after the root has
    // already been added to parent.
    return bind(root);
  }

  @NonNull
  public static SettingsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its ID can be reported.
    int id;
    // The labeled block lets each failed lookup leave with a single break, with id still set to
    // the ID being searched for.
    missingId: {
      // findChildViewById hands back its result through an unchecked generic cast. A view with
      // this ID that is not a TextView therefore throws ClassCastException on this assignment
      // rather than being reported as missing.
      id = R.id.CapTName;
      TextView CapTName = ViewBindings.findChildViewById(rootView, id);
      if (CapTName == null) {
        break missingId;
      }

      id = R.id.DelBtn;
      AppCompatButton DelBtn = ViewBindings.findChildViewById(rootView, id);
      if (DelBtn == null) {
        break missingId;
      }

      id = R.id.DelLabel;
      TextView DelLabel = ViewBindings.findChildViewById(rootView, id);
      if (DelLabel == null) {
        break missingId;
      }

      id = R.id.FontSizeLab;
      TextView FontSizeLab = ViewBindings.findChildViewById(rootView, id);
      if (FontSizeLab == null) {
        break missingId;
      }

      id = R.id.LangBtn;
      AppCompatButton LangBtn = ViewBindings.findChildViewById(rootView, id);
      if (LangBtn == null) {
        break missingId;
      }

      id = R.id.LangLab;
      TextView LangLab = ViewBindings.findChildViewById(rootView, id);
      if (LangLab == null) {
        break missingId;
      }

      id = R.id.PrinterBtn;
      AppCompatButton PrinterBtn = ViewBindings.findChildViewById(rootView, id);
      if (PrinterBtn == null) {
        break missingId;
      }

      id = R.id.PrinterLab;
      TextView PrinterLab = ViewBindings.findChildViewById(rootView, id);
      if (PrinterLab == null) {
        break missingId;
      }

      // The search covers descendants at any depth by calling findViewById on each child of the
      // root, but never the root itself, so this RelativeLayout is never rootView.
      id = R.id.SettingsView;
      RelativeLayout SettingsView = ViewBindings.findChildViewById(rootView, id);
      if (SettingsView == null) {
        break missingId;
      }

      id = R.id.ZebraScanner;
      RelativeLayout ZebraScanner = ViewBindings.findChildViewById(rootView, id);
      if (ZebraScanner == null) {
        break missingId;
      }

      id = R.id.accInfo;
      TextView accInfo = ViewBindings.findChildViewById(rootView, id);
      if (accInfo == null) {
        break missingId;
      }

      id = R.id.backPrinterSettings;
      ImageView backPrinterSettings = ViewBindings.findChildViewById(rootView, id);
      if (backPrinterSettings == null) {
        break missingId;
      }

      id = R.id.bluetoothScanner;
      LinearLayout bluetoothScanner = ViewBindings.findChildViewById(rootView, id);
      if (bluetoothScanner == null) {
        break missingId;
      }

      id = R.id.btnSearch;
      AppCompatButton btnSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.cameraScan;
      LinearLayout cameraScan = ViewBindings.findChildViewById(rootView, id);
      if (cameraScan == null) {
        break missingId;
      }

      id = R.id.containerAddress;
      LinearLayout containerAddress = ViewBindings.findChildViewById(rootView, id);
      if (containerAddress == null) {
        break missingId;
      }

      id = R.id.containerModel;
      LinearLayout containerModel = ViewBindings.findChildViewById(rootView, id);
      if (containerModel == null) {
        break missingId;
      }

      id = R.id.containerPortNumber;
      LinearLayout containerPortNumber = ViewBindings.findChildViewById(rootView, id);
      if (containerPortNumber == null) {
        break missingId;
      }

      id = R.id.containerTop;
      RelativeLayout containerTop = ViewBindings.findChildViewById(rootView, id);
      if (containerTop == null) {
        break missingId;
      }

      id = R.id.containerType;
      LinearLayout containerType = ViewBindings.findChildViewById(rootView, id);
      if (containerType == null) {
        break missingId;
      }

      // Lookups follow the field order. If both edtAddress and version are absent, the exception
      // names edtAddress, and the later IDs are never searched.
      id = R.id.edtAddress;
      EditText edtAddress = ViewBindings.findChildViewById(rootView, id);
      if (edtAddress == null) {
        break missingId;
      }

      id = R.id.edtPortNumber;
      EditText edtPortNumber = ViewBindings.findChildViewById(rootView, id);
      if (edtPortNumber == null) {
        break missingId;
      }

      id = R.id.fontbtn;
      AppCompatButton fontbtn = ViewBindings.findChildViewById(rootView, id);
      if (fontbtn == null) {
        break missingId;
      }

      id = R.id.formPrinterSetting;
      ScrollView formPrinterSetting = ViewBindings.findChildViewById(rootView, id);
      if (formPrinterSetting == null) {
        break missingId;
      }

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

      id = R.id.lblAddress;
      TextView lblAddress = ViewBindings.findChildViewById(rootView, id);
      if (lblAddress == null) {
        break missingId;
      }

      id = R.id.lblModel;
      TextView lblModel = ViewBindings.findChildViewById(rootView, id);
      if (lblModel == null) {
        break missingId;
      }

      id = R.id.lblPortNumber;
      TextView lblPortNumber = ViewBindings.findChildViewById(rootView, id);
      if (lblPortNumber == null) {
        break missingId;
      }

      id = R.id.lblType;
      TextView lblType = ViewBindings.findChildViewById(rootView, id);
      if (lblType == null) {
        break missingId;
      }

      id = R.id.loadingDevice;
      ProgressBar loadingDevice = ViewBindings.findChildViewById(rootView, id);
      if (loadingDevice == null) {
        break missingId;
      }

      // There is no lookup and no id update here: the root itself fills mainSettingsContainer, so
      // a failure in the next step still reports option1D.
      RelativeLayout mainSettingsContainer = (RelativeLayout) rootView;

      // option1D and option2D are resolved from the root like every other view, not from
      // optionsZebraScanner, so they are found wherever they sit below the root.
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

      id = R.id.recyclerDevices;
      RecyclerView recyclerDevices = ViewBindings.findChildViewById(rootView, id);
      if (recyclerDevices == null) {
        break missingId;
      }

      id = R.id.scrollPrinterSettings;
      RelativeLayout scrollPrinterSettings = ViewBindings.findChildViewById(rootView, id);
      if (scrollPrinterSettings == null) {
        break missingId;
      }

      id = R.id.scrollSettingsMain;
      ScrollView scrollSettingsMain = ViewBindings.findChildViewById(rootView, id);
      if (scrollSettingsMain == null) {
        break missingId;
      }

      id = R.id.spnOptionsModel;
      AppCompatSpinner spnOptionsModel = ViewBindings.findChildViewById(rootView, id);
      if (spnOptionsModel == null) {
        break missingId;
      }

      id = R.id.spnOptionsType;
      AppCompatSpinner spnOptionsType = ViewBindings.findChildViewById(rootView, id);
      if (spnOptionsType == null) {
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

      // tenantInfo, tenantLabel and tenantNumber are each required on their own, so removing any
      // one of them from the layout makes every bind call throw.
      id = R.id.tenantInfo;
      LinearLayout tenantInfo = ViewBindings.findChildViewById(rootView, id);
      if (tenantInfo == null) {
        break missingId;
      }

      id = R.id.tenantLabel;
      TextView tenantLabel = ViewBindings.findChildViewById(rootView, id);
      if (tenantLabel == null) {
        break missingId;
      }

      id = R.id.tenantNumber;
      TextView tenantNumber = ViewBindings.findChildViewById(rootView, id);
      if (tenantNumber == null) {
        break missingId;
      }

      // This is the 48th and last lookup; reaching the return means every ID in the sequence
      // resolved.
      id = R.id.version;
      TextView version = ViewBindings.findChildViewById(rootView, id);
      if (version == null) {
        break missingId;
      }

      // rootView is cast again for the root field, so getRoot() and mainSettingsContainer hold one
      // reference. For a root of another class, the earlier cast into mainSettingsContainer would
      // already have thrown.
      return new SettingsBinding((RelativeLayout) rootView, CapTName, DelBtn, DelLabel, FontSizeLab,
          LangBtn, LangLab, PrinterBtn, PrinterLab, SettingsView, ZebraScanner, accInfo,
          backPrinterSettings, bluetoothScanner, btnSearch, cameraScan, containerAddress,
          containerModel, containerPortNumber, containerTop, containerType, edtAddress,
          edtPortNumber, fontbtn, formPrinterSetting, generalInfo, honeyWellScann,
          labelZebraScanner, lblAddress, lblModel, lblPortNumber, lblType, loadingDevice,
          mainSettingsContainer, option1D, option2D, optionsZebraScanner, recyclerDevices,
          scrollPrinterSettings, scrollSettingsMain, spnOptionsModel, spnOptionsType,
          switchBluetooth, switchCamera, switchHoneyWell, switchZebra, tenantInfo, tenantLabel,
          tenantNumber, version);
    }
    // id still holds the failed ID, and getResourceName turns it into a name such as
    // package:id/DelBtn. An ID unknown to these resources would throw Resources.NotFoundException
    // here instead.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is signalled as NullPointerException, so a caller must catch that type, not an
    // inflation or resources exception, to handle an incomplete layout.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
