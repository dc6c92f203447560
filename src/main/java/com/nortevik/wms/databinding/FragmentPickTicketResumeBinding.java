/*
 * Gives typed access to sixteen views of the fragment_pick_ticket_resume layout under a
 * RelativeLayout root. These are company and customer header texts, a pick ticket label, a back
 * button, a RecyclerView for items and the layouts that hold them. inflate builds the tree and
 * hands its root to bind. bind looks up each view by ID in a fixed order and returns a binding
 * only when all sixteen are found. Otherwise it throws, naming the first one missing. Fields are
 * set once in the private constructor and never change.
 */
package com.nortevik.wms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.nortevik.wms.R;

public final class FragmentPickTicketResumeBinding implements ViewBinding {
  /**
   * Returned by getRoot as the layout root and kept private; only the sixteen looked-up views are
   * public fields.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView companyAddress;

  @NonNull
  public final RelativeLayout companyHeader;

  @NonNull
  public final TextView companyName;

  @NonNull
  public final TextView customerInfo;

  @NonNull
  public final LinearLayoutCompat customerLayout;

  @NonNull
  public final RelativeLayout detailContent;

  @NonNull
  public final RelativeLayout detailHeader;

  @NonNull
  public final LinearLayoutCompat headerColumnRight;

  @NonNull
  public final RelativeLayout headerContent;

  @NonNull
  public final LinearLayoutCompat headerItemsLayout;

  @NonNull
  public final MaterialButton iconBack;

  @NonNull
  public final RelativeLayout mainContent;

  @NonNull
  public final TextView pickTicketId;

  @NonNull
  public final LinearLayoutCompat pickTicketInfo;

  @NonNull
  public final RecyclerView recyclerItemsLayout;

  @NonNull
  public final RelativeLayout topLayout;

  /**
   * Only bind calls this, and only after every lookup has returned non-null, so no field of a
   * binding is ever null.
   */
  private FragmentPickTicketResumeBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView companyAddress, @NonNull RelativeLayout companyHeader,
      @NonNull TextView companyName, @NonNull TextView customerInfo,
      @NonNull LinearLayoutCompat customerLayout, @NonNull RelativeLayout detailContent,
      @NonNull RelativeLayout detailHeader, @NonNull LinearLayoutCompat headerColumnRight,
      @NonNull RelativeLayout headerContent, @NonNull LinearLayoutCompat headerItemsLayout,
      @NonNull MaterialButton iconBack, @NonNull RelativeLayout mainContent,
      @NonNull TextView pickTicketId, @NonNull LinearLayoutCompat pickTicketInfo,
      @NonNull RecyclerView recyclerItemsLayout, @NonNull RelativeLayout topLayout) {
    this.rootView = rootView;
    this.companyAddress = companyAddress;
    this.companyHeader = companyHeader;
    this.companyName = companyName;
    this.customerInfo = customerInfo;
    this.customerLayout = customerLayout;
    this.detailContent = detailContent;
    this.detailHeader = detailHeader;
    this.headerColumnRight = headerColumnRight;
    this.headerContent = headerContent;
    this.headerItemsLayout = headerItemsLayout;
    this.iconBack = iconBack;
    this.mainContent = mainContent;
    this.pickTicketId = pickTicketId;
    this.pickTicketInfo = pickTicketInfo;
    this.recyclerItemsLayout = recyclerItemsLayout;
    this.topLayout = topLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPickTicketResumeBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form: null parent and no attaching, so the caller gets a detached tree to place
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPickTicketResumeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed regardless of attachToParent, so the returned view is the layout root
    // itself. The parent, when given, only supplies layout params here.
    View root = inflater.inflate(R.layout.fragment_pick_ticket_resume, parent, false);
    if (attachToParent) {
      // Attaching needs a non-null parent; a null parent with attachToParent true would fail on
      // this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPickTicketResumeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is overwritten before each search, so when any break leaves this block it holds the ID of
    // the view that was not found.
    missingId: {
      // Lookups run in alphabetical order of ID name. For example, if both iconBack and topLayout
      // were absent, the break would happen at iconBack, and only iconBack would be named in the
      // exception.
      id = R.id.companyAddress;
      TextView companyAddress = ViewBindings.findChildViewById(rootView, id);
      if (companyAddress == null) {
        break missingId;
      }

      id = R.id.companyHeader;
      RelativeLayout companyHeader = ViewBindings.findChildViewById(rootView, id);
      if (companyHeader == null) {
        break missingId;
      }

      id = R.id.companyName;
      TextView companyName = ViewBindings.findChildViewById(rootView, id);
      if (companyName == null) {
        break missingId;
      }

      id = R.id.customerInfo;
      TextView customerInfo = ViewBindings.findChildViewById(rootView, id);
      if (customerInfo == null) {
        break missingId;
      }

      id = R.id.customerLayout;
      LinearLayoutCompat customerLayout = ViewBindings.findChildViewById(rootView, id);
      if (customerLayout == null) {
        break missingId;
      }

      id = R.id.detailContent;
      RelativeLayout detailContent = ViewBindings.findChildViewById(rootView, id);
      if (detailContent == null) {
        break missingId;
      }

      id = R.id.detailHeader;
      RelativeLayout detailHeader = ViewBindings.findChildViewById(rootView, id);
      if (detailHeader == null) {
        break missingId;
      }

      id = R.id.headerColumnRight;
      LinearLayoutCompat headerColumnRight = ViewBindings.findChildViewById(rootView, id);
      if (headerColumnRight == null) {
        break missingId;
      }

      id = R.id.headerContent;
      RelativeLayout headerContent = ViewBindings.findChildViewById(rootView, id);
      if (headerContent == null) {
        break missingId;
      }

      id = R.id.headerItemsLayout;
      LinearLayoutCompat headerItemsLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerItemsLayout == null) {
        break missingId;
      }

      id = R.id.iconBack;
      // findChildViewById takes its return type from this assignment. A view with this ID that is
      // not a MaterialButton therefore fails with a ClassCastException here, not with the
      // missing-view exception.
      MaterialButton iconBack = ViewBindings.findChildViewById(rootView, id);
      if (iconBack == null) {
        break missingId;
      }

      id = R.id.mainContent;
      RelativeLayout mainContent = ViewBindings.findChildViewById(rootView, id);
      if (mainContent == null) {
        break missingId;
      }

      id = R.id.pickTicketId;
      TextView pickTicketId = ViewBindings.findChildViewById(rootView, id);
      if (pickTicketId == null) {
        break missingId;
      }

      id = R.id.pickTicketInfo;
      LinearLayoutCompat pickTicketInfo = ViewBindings.findChildViewById(rootView, id);
      if (pickTicketInfo == null) {
        break missingId;
      }

      id = R.id.recyclerItemsLayout;
      // bind only finds the RecyclerView; it sets no adapter or layout manager, so the caller must
      // supply both before items appear.
      RecyclerView recyclerItemsLayout = ViewBindings.findChildViewById(rootView, id);
      if (recyclerItemsLayout == null) {
        break missingId;
      }

      // This is the last check; reaching the return below means all sixteen lookups succeeded.
      id = R.id.topLayout;
      RelativeLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast to succeed. The arguments are positional
      // and must follow the constructor's parameter order, since several share a type and a swap
      // would still compile.
      return new FragmentPickTicketResumeBinding((RelativeLayout) rootView, companyAddress,
          companyHeader, companyName, customerInfo, customerLayout, detailContent, detailHeader,
          headerColumnRight, headerContent, headerItemsLayout, iconBack, mainContent, pickTicketId,
          pickTicketInfo, recyclerItemsLayout, topLayout);
    }
    // Reached only through a break. The resource name in package:type/entry form makes the failing
    // view readable, for example ending in id/topLayout when that view is the one missing.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as a NullPointerException, so callers that catch failures from bind
    // or inflate must expect that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
