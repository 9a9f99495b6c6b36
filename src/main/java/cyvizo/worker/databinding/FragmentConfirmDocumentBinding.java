/*
 * Holds typed references to the views of the fragment_confirm_document layout, whose top-level
 * view is a LinearLayout. Callers either use an inflate method, which inflates the layout and ends
 * in bind, or pass an already-inflated view straight to bind. bind looks up thirteen required
 * child views by id in a fixed order. It then either builds an instance through the private
 * constructor or throws if any view is missing. The fields are final, so an instance keeps
 * pointing at the one view tree it was bound to.
 */
package cyvizo.worker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.emoji.widget.EmojiTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import cyvizo.worker.R;
import cyvizo.worker.ui.view.AppToolbar;
import cyvizo.worker.ui.view.home.ViewSingleDocumentInSchedule;
import cyvizo.worker.ui.view.profile.ViewSingleDocumentPlaceholderInProfile;
import cyvizo.worker.utils.view.AppProxyButton;

import net.cachapa.expandablelayout.ExpandableLayout;

public final class FragmentConfirmDocumentBinding implements ViewBinding {
  /**
   * The view passed to bind, exposed only through getRoot; it is the top-level view itself, not
   * one of the looked-up children.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppProxyButton btnSendPhoto;

  @NonNull
  public final AppToolbar docHeader;

  @NonNull
  public final ViewSingleDocumentPlaceholderInProfile docPlaceholder;

  @NonNull
  public final ViewSingleDocumentInSchedule existDocumentPlaceHolder;

  @NonNull
  public final ConstraintLayout expandHeaderContainer;

  @NonNull
  public final ExpandableLayout expandHowToKnowRequisites;

  @NonNull
  public final ImageView imgExpandableRequisites;

  @NonNull
  public final ConstraintLayout llReserveSubHeader;

  @NonNull
  public final LottieAnimationView loadingAnimationView;

  @NonNull
  public final EmojiTextView txtEmoji;

  @NonNull
  public final TextView txtHowItWorks;

  @NonNull
  public final TextView txtMakePhotoDescription;

  @NonNull
  public final TextView txtReserveJobUploadDocsHeader;

  /**
   * Private, so bind is the only way to get an instance; it stores each argument as given and does
   * no checking of its own, relying on bind having already rejected nulls.
   */
  private FragmentConfirmDocumentBinding(@NonNull LinearLayout rootView,
      @NonNull AppProxyButton btnSendPhoto, @NonNull AppToolbar docHeader,
      @NonNull ViewSingleDocumentPlaceholderInProfile docPlaceholder,
      @NonNull ViewSingleDocumentInSchedule existDocumentPlaceHolder,
      @NonNull ConstraintLayout expandHeaderContainer,
      @NonNull ExpandableLayout expandHowToKnowRequisites,
      @NonNull ImageView imgExpandableRequisites, @NonNull ConstraintLayout llReserveSubHeader,
      @NonNull LottieAnimationView loadingAnimationView, @NonNull EmojiTextView txtEmoji,
      @NonNull TextView txtHowItWorks, @NonNull TextView txtMakePhotoDescription,
      @NonNull TextView txtReserveJobUploadDocsHeader) {
    this.rootView = rootView;
    this.btnSendPhoto = btnSendPhoto;
    this.docHeader = docHeader;
    this.docPlaceholder = docPlaceholder;
    this.existDocumentPlaceHolder = existDocumentPlaceHolder;
    this.expandHeaderContainer = expandHeaderContainer;
    this.expandHowToKnowRequisites = expandHowToKnowRequisites;
    this.imgExpandableRequisites = imgExpandableRequisites;
    this.llReserveSubHeader = llReserveSubHeader;
    this.loadingAnimationView = loadingAnimationView;
    this.txtEmoji = txtEmoji;
    this.txtHowItWorks = txtHowItWorks;
    this.txtMakePhotoDescription = txtMakePhotoDescription;
    this.txtReserveJobUploadDocsHeader = txtReserveJobUploadDocsHeader;
  }

  /**
   * Returns the narrower LinearLayout type, so callers need no cast to use the root as a
   * LinearLayout.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attaching, so no parent is available to supply
   * layout params for the root, and the caller decides where to add it.
   */
  @NonNull
  public static FragmentConfirmDocumentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConfirmDocumentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false so the inflater can still build the root's
    // layout params from it, while attaching stays under the attachToParent check below.
    View root = inflater.inflate(R.layout.fragment_confirm_document, parent, false);
    // If attachToParent is true and parent is null, addView throws a NullPointerException. The
    // root is added before bind runs, so a missing-view exception from bind leaves it attached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentConfirmDocumentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in field order and the first null breaks out at once, so if both txtEmoji and
      // txtHowItWorks were missing, only txtEmoji would be reported.
      id = R.id.btnSendPhoto;
      // findChildViewById is generic, so the cast to AppProxyButton happens at this assignment; a
      // view of another class with this id throws ClassCastException here instead of the
      // missing-view exception.
      AppProxyButton btnSendPhoto = ViewBindings.findChildViewById(rootView, id);
      if (btnSendPhoto == null) {
        break missingId;
      }

      id = R.id.docHeader;
      AppToolbar docHeader = ViewBindings.findChildViewById(rootView, id);
      if (docHeader == null) {
        break missingId;
      }

      id = R.id.docPlaceholder;
      ViewSingleDocumentPlaceholderInProfile docPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (docPlaceholder == null) {
        break missingId;
      }

      id = R.id.existDocumentPlaceHolder;
      ViewSingleDocumentInSchedule existDocumentPlaceHolder = ViewBindings.findChildViewById(rootView, id);
      if (existDocumentPlaceHolder == null) {
        break missingId;
      }

      id = R.id.expandHeaderContainer;
      ConstraintLayout expandHeaderContainer = ViewBindings.findChildViewById(rootView, id);
      if (expandHeaderContainer == null) {
        break missingId;
      }

      id = R.id.expandHowToKnowRequisites;
      ExpandableLayout expandHowToKnowRequisites = ViewBindings.findChildViewById(rootView, id);
      if (expandHowToKnowRequisites == null) {
        break missingId;
      }

      id = R.id.imgExpandableRequisites;
      ImageView imgExpandableRequisites = ViewBindings.findChildViewById(rootView, id);
      if (imgExpandableRequisites == null) {
        break missingId;
      }

      id = R.id.llReserveSubHeader;
      ConstraintLayout llReserveSubHeader = ViewBindings.findChildViewById(rootView, id);
      if (llReserveSubHeader == null) {
        break missingId;
      }

      id = R.id.loadingAnimationView;
      LottieAnimationView loadingAnimationView = ViewBindings.findChildViewById(rootView, id);
      if (loadingAnimationView == null) {
        break missingId;
      }

      id = R.id.txtEmoji;
      EmojiTextView txtEmoji = ViewBindings.findChildViewById(rootView, id);
      if (txtEmoji == null) {
        break missingId;
      }

      id = R.id.txtHowItWorks;
      TextView txtHowItWorks = ViewBindings.findChildViewById(rootView, id);
      if (txtHowItWorks == null) {
        break missingId;
      }

      id = R.id.txtMakePhotoDescription;
      TextView txtMakePhotoDescription = ViewBindings.findChildViewById(rootView, id);
      if (txtMakePhotoDescription == null) {
        break missingId;
      }

      id = R.id.txtReserveJobUploadDocsHeader;
      TextView txtReserveJobUploadDocsHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtReserveJobUploadDocsHeader == null) {
        break missingId;
      }

      // Every local is non-null here, but the cast still requires the root to be a LinearLayout;
      // any other root type throws ClassCastException even when all thirteen children were found.
      return new FragmentConfirmDocumentBinding((LinearLayout) rootView, btnSendPhoto, docHeader,
          docPlaceholder, existDocumentPlaceHolder, expandHeaderContainer,
          expandHowToKnowRequisites, imgExpandableRequisites, llReserveSubHeader,
          loadingAnimationView, txtEmoji, txtHowItWorks, txtMakePhotoDescription,
          txtReserveJobUploadDocsHeader);
    }
    // getResourceName gives the full "package:type/name" form, for example
    // "cyvizo.worker:id/txtEmoji".
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
