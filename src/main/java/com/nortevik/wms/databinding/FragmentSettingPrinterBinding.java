/*
 * Builds a typed holder for the printer settings screen by inflating the fragment_setting_printer
 * layout and resolving each id-bearing view it needs into a final public field. Callers enter
 * through either inflate overload, which both end in bind; bind can also be called directly on a
 * view that has already been inflated. bind looks up every required view in a fixed order and
 * stops at the first one that is absent. It then throws with that view's resource name, so a
 * binding object only exists when every field refers to a real view. The outermost view must be a
 * FrameLayout, since bind casts it without checking.
 */
package com.nortevik.wms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.bottomappbar.BottomAppBar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.nortevik.wms.R;

/**
 * Holds no state beyond the view references taken at bind time, so one instance stays tied to one
 * inflated hierarchy. After that hierarchy is discarded, a fresh binding has to be built.
 */
public final class FragmentSettingPrinterBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. It is the same object as frameLayoutMain,
   * because bind casts the root view once for both.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final BottomAppBar bottomAppBar;

  @NonNull
  public final MaterialButton btnSearch;

  @NonNull
  public final LinearLayout containerBluetoothAddress;

  @NonNull
  public final LinearLayout containerIpWifiAddress;

  @NonNull
  public final LinearLayout containerModel;

  @NonNull
  public final LinearLayout containerPortNumber;

  @NonNull
  public final LinearLayout containerType;

  @NonNull
  public final CoordinatorLayout coordinatorLayoutMain;

  @NonNull
  public final ScrollView formPrinterSetting;

  /**
   * Not looked up by id: bind fills it from the root view itself. Changing its properties
   * therefore changes the object getRoot returns.
   */
  @NonNull
  public final FrameLayout frameLayoutMain;

  @NonNull
  public final TextView lblBluetoothAddress;

  @NonNull
  public final TextView lblIpWifiAddress;

  @NonNull
  public final TextView lblModel;

  @NonNull
  public final TextView lblPortNumber;

  @NonNull
  public final TextView lblType;

  @NonNull
  public final TextView loadingText;

  @NonNull
  public final RelativeLayout loadingView;

  /**
   * Declared as AutoCompleteTextView, so callers supply choices through an adapter and read a text
   * value, not a selected position.
   */
  @NonNull
  public final AutoCompleteTextView modelSpinner;

  @NonNull
  public final ProgressBar progressBarCyclic;

  @NonNull
  public final RelativeLayout scrollPrinterSettings;

  @NonNull
  public final TextInputEditText textInputEditTextBluetoothAddress;

  @NonNull
  public final TextInputEditText textInputEditTextIpWifiAddress;

  @NonNull
  public final TextInputEditText textInputEditTextPortNumber;

  @NonNull
  public final TextInputLayout textInputLayoutBluetoothAddress;

  @NonNull
  public final TextInputLayout textInputLayoutIpWifiAddress;

  @NonNull
  public final TextInputLayout textInputLayoutModel;

  @NonNull
  public final TextInputLayout textInputLayoutPortNumber;

  @NonNull
  public final TextInputLayout textInputLayoutType;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final AutoCompleteTextView typeSpinner;

  /**
   * Private so that bind is the only way to create an instance. bind calls it only after every
   * lookup has returned a non-null view, which is what makes the NonNull annotations on the fields
   * hold.
   */
  private FragmentSettingPrinterBinding(@NonNull FrameLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull BottomAppBar bottomAppBar,
      @NonNull MaterialButton btnSearch, @NonNull LinearLayout containerBluetoothAddress,
      @NonNull LinearLayout containerIpWifiAddress, @NonNull LinearLayout containerModel,
      @NonNull LinearLayout containerPortNumber, @NonNull LinearLayout containerType,
      @NonNull CoordinatorLayout coordinatorLayoutMain, @NonNull ScrollView formPrinterSetting,
      @NonNull FrameLayout frameLayoutMain, @NonNull TextView lblBluetoothAddress,
      @NonNull TextView lblIpWifiAddress, @NonNull TextView lblModel, @NonNull TextView lblPortNumber,
      @NonNull TextView lblType, @NonNull TextView loadingText, @NonNull RelativeLayout loadingView,
      @NonNull AutoCompleteTextView modelSpinner, @NonNull ProgressBar progressBarCyclic,
      @NonNull RelativeLayout scrollPrinterSettings,
      @NonNull TextInputEditText textInputEditTextBluetoothAddress,
      @NonNull TextInputEditText textInputEditTextIpWifiAddress,
      @NonNull TextInputEditText textInputEditTextPortNumber,
      @NonNull TextInputLayout textInputLayoutBluetoothAddress,
      @NonNull TextInputLayout textInputLayoutIpWifiAddress,
      @NonNull TextInputLayout textInputLayoutModel,
      @NonNull TextInputLayout textInputLayoutPortNumber,
      @NonNull TextInputLayout textInputLayoutType, @NonNull MaterialToolbar toolbar,
      @NonNull AutoCompleteTextView typeSpinner) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.bottomAppBar = bottomAppBar;
    this.btnSearch = btnSearch;
    this.containerBluetoothAddress = containerBluetoothAddress;
    this.containerIpWifiAddress = containerIpWifiAddress;
    this.containerModel = containerModel;
    this.containerPortNumber = containerPortNumber;
    this.containerType = containerType;
    this.coordinatorLayoutMain = coordinatorLayoutMain;
    this.formPrinterSetting = formPrinterSetting;
    this.frameLayoutMain = frameLayoutMain;
    this.lblBluetoothAddress = lblBluetoothAddress;
    this.lblIpWifiAddress = lblIpWifiAddress;
    this.lblModel = lblModel;
    this.lblPortNumber = lblPortNumber;
    this.lblType = lblType;
    this.loadingText = loadingText;
    this.loadingView = loadingView;
    this.modelSpinner = modelSpinner;
    this.progressBarCyclic = progressBarCyclic;
    this.scrollPrinterSettings = scrollPrinterSettings;
    this.textInputEditTextBluetoothAddress = textInputEditTextBluetoothAddress;
    this.textInputEditTextIpWifiAddress = textInputEditTextIpWifiAddress;
    this.textInputEditTextPortNumber = textInputEditTextPortNumber;
    this.textInputLayoutBluetoothAddress = textInputLayoutBluetoothAddress;
    this.textInputLayoutIpWifiAddress = textInputLayoutIpWifiAddress;
    this.textInputLayoutModel = textInputLayoutModel;
    this.textInputLayoutPortNumber = textInputLayoutPortNumber;
    this.textInputLayoutType = textInputLayoutType;
    this.toolbar = toolbar;
    this.typeSpinner = typeSpinner;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingPrinterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingPrinterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater even when attaching is requested. The parent, if given, still
    // supplies layout parameters for the root, while the addView step below does the attaching, so
    // bind always receives the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_setting_printer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Lookups happen after any attach, so a missing view surfaces as an exception even though the
    // root may already sit inside parent.
    return bind(root);
  }

  @NonNull
  public static FragmentSettingPrinterBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each successful check falls through to the next. A break skips the constructor call and
    // drops to the code after the block, where id still holds the value assigned just before the
    // failed lookup.
    missingId: {
      // The order of these checks decides which id is reported. For example, if both btnSearch and
      // toolbar are absent, btnSearch is checked first and the exception names btnSearch's id.
      id = R.id.appBarLayout;
      // ViewBindings.findChildViewById searches the children of rootView and their subtrees and
      // returns null when nothing matches. The result is cast to the declared type, so a view of a
      // different class under this id fails with ClassCastException instead of the missing-view
      // error.
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.bottomAppBar;
      BottomAppBar bottomAppBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomAppBar == null) {
        break missingId;
      }

      id = R.id.btnSearch;
      MaterialButton btnSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.containerBluetoothAddress;
      LinearLayout containerBluetoothAddress = ViewBindings.findChildViewById(rootView, id);
      if (containerBluetoothAddress == null) {
        break missingId;
      }

      id = R.id.containerIpWifiAddress;
      LinearLayout containerIpWifiAddress = ViewBindings.findChildViewById(rootView, id);
      if (containerIpWifiAddress == null) {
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

      id = R.id.containerType;
      LinearLayout containerType = ViewBindings.findChildViewById(rootView, id);
      if (containerType == null) {
        break missingId;
      }

      id = R.id.coordinatorLayoutMain;
      CoordinatorLayout coordinatorLayoutMain = ViewBindings.findChildViewById(rootView, id);
      if (coordinatorLayoutMain == null) {
        break missingId;
      }

      id = R.id.formPrinterSetting;
      ScrollView formPrinterSetting = ViewBindings.findChildViewById(rootView, id);
      if (formPrinterSetting == null) {
        break missingId;
      }

      // The root is taken as frameLayoutMain by a direct cast rather than an id lookup, so id is
      // not updated here. If the root is not a FrameLayout, a ClassCastException is thrown at this
      // point.
      FrameLayout frameLayoutMain = (FrameLayout) rootView;

      id = R.id.lblBluetoothAddress;
      TextView lblBluetoothAddress = ViewBindings.findChildViewById(rootView, id);
      if (lblBluetoothAddress == null) {
        break missingId;
      }

      id = R.id.lblIpWifiAddress;
      TextView lblIpWifiAddress = ViewBindings.findChildViewById(rootView, id);
      if (lblIpWifiAddress == null) {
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

      id = R.id.modelSpinner;
      AutoCompleteTextView modelSpinner = ViewBindings.findChildViewById(rootView, id);
      if (modelSpinner == null) {
        break missingId;
      }

      // The layout id contains an underscore, while the field uses the camel-case form
      // progressBarCyclic. A search by field name will not find this id.
      id = R.id.progressBar_cyclic;
      ProgressBar progressBarCyclic = ViewBindings.findChildViewById(rootView, id);
      if (progressBarCyclic == null) {
        break missingId;
      }

      id = R.id.scrollPrinterSettings;
      RelativeLayout scrollPrinterSettings = ViewBindings.findChildViewById(rootView, id);
      if (scrollPrinterSettings == null) {
        break missingId;
      }

      id = R.id.textInputEditTextBluetoothAddress;
      TextInputEditText textInputEditTextBluetoothAddress = ViewBindings.findChildViewById(rootView, id);
      if (textInputEditTextBluetoothAddress == null) {
        break missingId;
      }

      id = R.id.textInputEditTextIpWifiAddress;
      TextInputEditText textInputEditTextIpWifiAddress = ViewBindings.findChildViewById(rootView, id);
      if (textInputEditTextIpWifiAddress == null) {
        break missingId;
      }

      id = R.id.textInputEditTextPortNumber;
      TextInputEditText textInputEditTextPortNumber = ViewBindings.findChildViewById(rootView, id);
      if (textInputEditTextPortNumber == null) {
        break missingId;
      }

      id = R.id.textInputLayoutBluetoothAddress;
      TextInputLayout textInputLayoutBluetoothAddress = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayoutBluetoothAddress == null) {
        break missingId;
      }

      id = R.id.textInputLayoutIpWifiAddress;
      TextInputLayout textInputLayoutIpWifiAddress = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayoutIpWifiAddress == null) {
        break missingId;
      }

      id = R.id.textInputLayoutModel;
      TextInputLayout textInputLayoutModel = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayoutModel == null) {
        break missingId;
      }

      id = R.id.textInputLayoutPortNumber;
      TextInputLayout textInputLayoutPortNumber = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayoutPortNumber == null) {
        break missingId;
      }

      id = R.id.textInputLayoutType;
      TextInputLayout textInputLayoutType = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayoutType == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.typeSpinner;
      AutoCompleteTextView typeSpinner = ViewBindings.findChildViewById(rootView, id);
      if (typeSpinner == null) {
        break missingId;
      }

      // Reached only when none of the checks above broke out. The root is cast a second time for
      // the private rootView field, so rootView and frameLayoutMain end up as the same instance.
      return new FragmentSettingPrinterBinding((FrameLayout) rootView, appBarLayout, bottomAppBar,
          btnSearch, containerBluetoothAddress, containerIpWifiAddress, containerModel,
          containerPortNumber, containerType, coordinatorLayoutMain, formPrinterSetting,
          frameLayoutMain, lblBluetoothAddress, lblIpWifiAddress, lblModel, lblPortNumber, lblType,
          loadingText, loadingView, modelSpinner, progressBarCyclic, scrollPrinterSettings,
          textInputEditTextBluetoothAddress, textInputEditTextIpWifiAddress,
          textInputEditTextPortNumber, textInputLayoutBluetoothAddress, textInputLayoutIpWifiAddress,
          textInputLayoutModel, textInputLayoutPortNumber, textInputLayoutType, toolbar,
          typeSpinner);
    }
    // Turns the numeric id into its full resource name, in the package:type/entry form, so the
    // message identifies the layout entry rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is thrown directly instead of returning null, so callers can rely on
    // inflate and bind never returning a partially bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
