/*
 * Wraps the fragment_upload_documents_from_reserve layout, holding typed references to its root
 * ConstraintLayout and ten views inside it. Either inflate overload builds the view tree and hands
 * its root to bind. bind looks up each required view by ID in a fixed order and passes them all to
 * the private constructor. If a lookup comes back null, bind stops at that view and throws a
 * NullPointerException naming it, so an instance exists only when every field is filled.
 */
package cyvizo.worker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import cyvizo.worker.R;
import cyvizo.worker.ui.view.AppToolbar;
import cyvizo.worker.ui.view.ViewExpandableLink;
import cyvizo.worker.utils.view.AppProxyButton;

public final class FragmentUploadDocumentsFromReserveBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bottomAnchor;

  @NonNull
  public final AppProxyButton btnDocListDone;

  @NonNull
  public final View divider;

  @NonNull
  public final ViewExpandableLink expandDataProtection;

  @NonNull
  public final ViewExpandableLink expandUploadFailed;

  @NonNull
  public final LinearLayout llContainerForDocGroups;

  @NonNull
  public final LottieAnimationView loadingAnimationView;

  @NonNull
  public final AppToolbar reserveHeader;

  @NonNull
  public final TextView txtReserveJobUploadDocsHeader;

  @NonNull
  public final TextView txtReserveSubHeader;

  /**
   * Private, so inflate and bind are the ways in; the references are stored unchecked because bind
   * has already rejected nulls.
   */
  private FragmentUploadDocumentsFromReserveBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bottomAnchor, @NonNull AppProxyButton btnDocListDone, @NonNull View divider,
      @NonNull ViewExpandableLink expandDataProtection,
      @NonNull ViewExpandableLink expandUploadFailed,
      @NonNull LinearLayout llContainerForDocGroups,
      @NonNull LottieAnimationView loadingAnimationView, @NonNull AppToolbar reserveHeader,
      @NonNull TextView txtReserveJobUploadDocsHeader, @NonNull TextView txtReserveSubHeader) {
    this.rootView = rootView;
    this.bottomAnchor = bottomAnchor;
    this.btnDocListDone = btnDocListDone;
    this.divider = divider;
    this.expandDataProtection = expandDataProtection;
    this.expandUploadFailed = expandUploadFailed;
    this.llContainerForDocGroups = llContainerForDocGroups;
    this.loadingAnimationView = loadingAnimationView;
    this.reserveHeader = reserveHeader;
    this.txtReserveJobUploadDocsHeader = txtReserveJobUploadDocsHeader;
    this.txtReserveSubHeader = txtReserveSubHeader;
  }

  @NonNull
  public static FragmentUploadDocumentsFromReserveBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent the inflater has nothing to build layout params from, so the root's
    // layout_* attributes from the XML are not applied to it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUploadDocumentsFromReserveBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed even though attach is false so the inflater can build layout params of
    // the parent's type. Attaching is done by hand below because an inflate call that attaches
    // returns the parent, and bind needs the layout's own root.
    View root = inflater.inflate(R.layout.fragment_upload_documents_from_reserve, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true fails here with a NullPointerException, before bind
      // runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUploadDocumentsFromReserveBinding bind(@NonNull View rootView) {
    // Set before each lookup; after a break out of the labelled block it still holds the missing
    // view's ID for the message below.
    int id;
    missingId: {
      id = R.id.bottomAnchor;
      // findChildViewById searches the views below rootView, not rootView itself, and returns null
      // when none has this ID.
      View bottomAnchor = ViewBindings.findChildViewById(rootView, id);
      if (bottomAnchor == null) {
        break missingId;
      }

      id = R.id.btnDocListDone;
      // The generic result is cast to the declared type, so a view with this ID but another class
      // throws ClassCastException here.
      AppProxyButton btnDocListDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDocListDone == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.expandDataProtection;
      ViewExpandableLink expandDataProtection = ViewBindings.findChildViewById(rootView, id);
      if (expandDataProtection == null) {
        break missingId;
      }

      id = R.id.expandUploadFailed;
      ViewExpandableLink expandUploadFailed = ViewBindings.findChildViewById(rootView, id);
      if (expandUploadFailed == null) {
        break missingId;
      }

      id = R.id.llContainerForDocGroups;
      LinearLayout llContainerForDocGroups = ViewBindings.findChildViewById(rootView, id);
      if (llContainerForDocGroups == null) {
        break missingId;
      }

      id = R.id.loadingAnimationView;
      LottieAnimationView loadingAnimationView = ViewBindings.findChildViewById(rootView, id);
      if (loadingAnimationView == null) {
        break missingId;
      }

      id = R.id.reserveHeader;
      AppToolbar reserveHeader = ViewBindings.findChildViewById(rootView, id);
      if (reserveHeader == null) {
        break missingId;
      }

      id = R.id.txtReserveJobUploadDocsHeader;
      TextView txtReserveJobUploadDocsHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtReserveJobUploadDocsHeader == null) {
        break missingId;
      }

      id = R.id.txtReserveSubHeader;
      TextView txtReserveSubHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtReserveSubHeader == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeed; the cast throws ClassCastException if the
      // layout root is not a ConstraintLayout.
      return new FragmentUploadDocumentsFromReserveBinding((ConstraintLayout) rootView, bottomAnchor,
          btnDocListDone, divider, expandDataProtection, expandUploadFailed,
          llContainerForDocGroups, loadingAnimationView, reserveHeader, txtReserveJobUploadDocsHeader,
          txtReserveSubHeader);
    }
    // Turns the numeric ID into its resource name, e.g. "cyvizo.worker:id/divider", so the message
    // says which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing view is reported: if divider and reserveHeader were both absent, the
    // message would name divider, since it is checked third.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
