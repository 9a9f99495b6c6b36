/*
 * Gives typed access to the views of the fragment_bottom_sheet_job_details_child layout, so
 * callers get each child view without calling findViewById. There are three ways in: the
 * one-argument inflate delegates to the three-argument inflate, that inflate creates the view tree
 * and passes its root to bind, and bind can also be called directly on a root that already exists.
 * bind looks up each child id in a fixed order and stores the typed results through the private
 * constructor into final, non-null fields. Once a binding exists its references never change, so
 * it stays tied to one inflated tree for its whole lifetime.
 */
package cyvizo.worker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;

import cyvizo.worker.R;
import cyvizo.worker.ui.view.ViewLoadingButton;
import cyvizo.worker.ui.view.ViewTag;
import cyvizo.worker.ui.view.jobcard.JobPaymentTypeView;
import cyvizo.worker.ui.view.schedule.ViewContestBanner;
import cyvizo.worker.utils.view.AppProxyButton;

import net.cachapa.expandablelayout.ExpandableLayout;

/**
 * Instances can only be made through bind, because the constructor is private, and bind either
 * returns a binding with every field set or throws. Code holding an instance can therefore use any
 * field without a null check. Implementing ViewBinding lets code that works with the generic
 * interface fetch the root through getRoot.
 */
public final class FragmentBottomSheetJobDetailsChildBinding implements ViewBinding {
  /**
   * The view that was passed to bind, cast to ConstraintLayout. It is held privately and exposed
   * only through getRoot, which the host uses to attach or return the whole tree.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Two distinct LottieAnimationView children, each found under its own id, so one never stands in
   * for the other.
   */
  @NonNull
  public final LottieAnimationView addingToFavoriteAnimation;

  @NonNull
  public final LottieAnimationView animation;

  @NonNull
  public final CardView bannerExternalLink;

  @NonNull
  public final ViewTag bonusTag;

  /**
   * Declared as ViewLoadingButton, unlike the AppProxyButton fields that follow, so bind needs a
   * view of that class under this id.
   */
  @NonNull
  public final ViewLoadingButton btnAddJobToBookmark;

  /**
   * The declared type of each field must match the class of the view in the layout. bind assigns
   * the generic lookup result to a local of this type, so a view of another class throws
   * ClassCastException there instead of being reported as missing.
   */
  @NonNull
  public final AppProxyButton btnCallEmployee;

  @NonNull
  public final AppProxyButton btnCallToCoordinator;

  @NonNull
  public final AppProxyButton btnInterviewInProgress;

  @NonNull
  public final AppProxyButton btnMangoSendRequest;

  @NonNull
  public final AppProxyButton btnMangoSendRequestForRegular;

  @NonNull
  public final AppProxyButton btnOpenInstruction;

  @NonNull
  public final AppProxyButton btnPickJob;

  @NonNull
  public final AppProxyButton btnSendInterview;

  /**
   * Typed as a plain ImageView, so only the ImageView and View APIs can be used on it through this
   * binding.
   */
  @NonNull
  public final ImageView btnShareJob;

  @NonNull
  public final FrameLayout clFavorite;

  @NonNull
  public final ViewTag contestTag;

  @NonNull
  public final LinearLayout datesContainer;

  /**
   * Only divider, divider2, divider4, divider5, dividerDetails and dividerPayment get fields. Any
   * other view in the layout has no reference here and would need a lookup of its own.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final View divider2;

  @NonNull
  public final View divider4;

  @NonNull
  public final View divider5;

  @NonNull
  public final View dividerDetails;

  @NonNull
  public final View dividerPayment;

  @NonNull
  public final ExpandableLayout expandableDates;

  @NonNull
  public final ExpandableLayout expandableDetails;

  @NonNull
  public final ExpandableLayout expandableDocuments;

  @NonNull
  public final ExpandableLayout expandablePayments;

  /**
   * Declared as MaterialCardView, so it exposes the card API rather than FrameLayout's.
   */
  @NonNull
  public final MaterialCardView flCopyLocation;

  @NonNull
  public final FlexboxLayout flexBox;

  @NonNull
  public final FlexboxLayout flexBoxDocuments;

  @NonNull
  public final ShapeableImageView imgClientLogoInBottomSheet;

  @NonNull
  public final ImageView imgCompass;

  @NonNull
  public final ImageView imgJobFavoriteInList;

  @NonNull
  public final ImageView imgLink;

  @NonNull
  public final ImageView imgShowHideDateIndicator;

  @NonNull
  public final ImageView imgShowHideDetailsInBottomIndicator;

  @NonNull
  public final ImageView imgShowHideDocumentIndicator;

  @NonNull
  public final ImageView imgShowHidePaymentIndicator;

  /**
   * Declared as FrameLayout, so LinearLayout-specific members are not available through this
   * field.
   */
  @NonNull
  public final FrameLayout llButtonsContainer;

  @NonNull
  public final ConstraintLayout llDatePickHeaderBottomSheet;

  @NonNull
  public final LinearLayout llDatesContainerForRegularWork;

  @NonNull
  public final ConstraintLayout llDetailsInBottomSheet;

  @NonNull
  public final ConstraintLayout llDocumentShowBottomSheet;

  @NonNull
  public final LinearLayout llInterviewStateBlock;

  @NonNull
  public final ConstraintLayout llOpenGeoCoordBottomSheet;

  @NonNull
  public final ConstraintLayout llPaymentsShowBottomSheet;

  @NonNull
  public final LinearLayout llSameJobsContainer;

  @NonNull
  public final LinearLayout llShowMoreDates;

  @NonNull
  public final FrameLayout mangoContainer;

  @NonNull
  public final FrameLayout overlay;

  @NonNull
  public final View overlayOnMango;

  @NonNull
  public final RecyclerView rvJobsListSameJobs;

  /**
   * The NestedScrollView child found by id. Because the search starts below the root, it is a
   * descendant of the root and never the root itself.
   */
  @NonNull
  public final NestedScrollView scroll;

  @NonNull
  public final TextView txtAddJobBookmarkDescription;

  @NonNull
  public final TextView txtAgreeWithMessage;

  @NonNull
  public final TextView txtClientAddressBottom;

  @NonNull
  public final TextView txtClientNameInBottomSheet;

  @NonNull
  public final TextView txtDepartment;

  @NonNull
  public final TextView txtExternalLinkMessage;

  @NonNull
  public final TextView txtJobDescriptionInBottomSheet;

  @NonNull
  public final TextView txtJobTitleInBottomSheet;

  @NonNull
  public final TextView txtLmk;

  /**
   * Declared as AppProxyButton even though it sits among the TextView fields, so the layout view
   * under txtLmkLink must be of that class.
   */
  @NonNull
  public final AppProxyButton txtLmkLink;

  @NonNull
  public final TextView txtPickedDateBottomSheet;

  @NonNull
  public final TextView txtShowMoreDates;

  @NonNull
  public final TextView txtShowMoreDatesCollapse;

  @NonNull
  public final TextView txtToClientDistanceBottom;

  @NonNull
  public final ViewContestBanner viewContestBanner;

  @NonNull
  public final JobPaymentTypeView viewPaymentType;

  /**
   * bind calls this positionally with its locals in the same order. Many parameters share a type,
   * such as AppProxyButton, View or TextView, so swapping two of them in either place still
   * compiles but silently binds the wrong views. Any new field must be added at the same position
   * in both the parameter list and the call.
   */
  private FragmentBottomSheetJobDetailsChildBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView addingToFavoriteAnimation,
      @NonNull LottieAnimationView animation, @NonNull CardView bannerExternalLink,
      @NonNull ViewTag bonusTag, @NonNull ViewLoadingButton btnAddJobToBookmark,
      @NonNull AppProxyButton btnCallEmployee, @NonNull AppProxyButton btnCallToCoordinator,
      @NonNull AppProxyButton btnInterviewInProgress, @NonNull AppProxyButton btnMangoSendRequest,
      @NonNull AppProxyButton btnMangoSendRequestForRegular,
      @NonNull AppProxyButton btnOpenInstruction, @NonNull AppProxyButton btnPickJob,
      @NonNull AppProxyButton btnSendInterview, @NonNull ImageView btnShareJob,
      @NonNull FrameLayout clFavorite, @NonNull ViewTag contestTag,
      @NonNull LinearLayout datesContainer, @NonNull View divider, @NonNull View divider2,
      @NonNull View divider4, @NonNull View divider5, @NonNull View dividerDetails,
      @NonNull View dividerPayment, @NonNull ExpandableLayout expandableDates,
      @NonNull ExpandableLayout expandableDetails, @NonNull ExpandableLayout expandableDocuments,
      @NonNull ExpandableLayout expandablePayments, @NonNull MaterialCardView flCopyLocation,
      @NonNull FlexboxLayout flexBox, @NonNull FlexboxLayout flexBoxDocuments,
      @NonNull ShapeableImageView imgClientLogoInBottomSheet, @NonNull ImageView imgCompass,
      @NonNull ImageView imgJobFavoriteInList, @NonNull ImageView imgLink,
      @NonNull ImageView imgShowHideDateIndicator,
      @NonNull ImageView imgShowHideDetailsInBottomIndicator,
      @NonNull ImageView imgShowHideDocumentIndicator,
      @NonNull ImageView imgShowHidePaymentIndicator, @NonNull FrameLayout llButtonsContainer,
      @NonNull ConstraintLayout llDatePickHeaderBottomSheet,
      @NonNull LinearLayout llDatesContainerForRegularWork,
      @NonNull ConstraintLayout llDetailsInBottomSheet,
      @NonNull ConstraintLayout llDocumentShowBottomSheet,
      @NonNull LinearLayout llInterviewStateBlock,
      @NonNull ConstraintLayout llOpenGeoCoordBottomSheet,
      @NonNull ConstraintLayout llPaymentsShowBottomSheet,
      @NonNull LinearLayout llSameJobsContainer, @NonNull LinearLayout llShowMoreDates,
      @NonNull FrameLayout mangoContainer, @NonNull FrameLayout overlay,
      @NonNull View overlayOnMango, @NonNull RecyclerView rvJobsListSameJobs,
      @NonNull NestedScrollView scroll, @NonNull TextView txtAddJobBookmarkDescription,
      @NonNull TextView txtAgreeWithMessage, @NonNull TextView txtClientAddressBottom,
      @NonNull TextView txtClientNameInBottomSheet, @NonNull TextView txtDepartment,
      @NonNull TextView txtExternalLinkMessage, @NonNull TextView txtJobDescriptionInBottomSheet,
      @NonNull TextView txtJobTitleInBottomSheet, @NonNull TextView txtLmk,
      @NonNull AppProxyButton txtLmkLink, @NonNull TextView txtPickedDateBottomSheet,
      @NonNull TextView txtShowMoreDates, @NonNull TextView txtShowMoreDatesCollapse,
      @NonNull TextView txtToClientDistanceBottom,
      @NonNull ViewContestBanner viewContestBanner, @NonNull JobPaymentTypeView viewPaymentType) {
    // Each final field is assigned exactly once here from the matching parameter. The @NonNull
    // contract on the fields holds because bind passes only references it has already checked for
    // null.
    this.rootView = rootView;
    this.addingToFavoriteAnimation = addingToFavoriteAnimation;
    this.animation = animation;
    this.bannerExternalLink = bannerExternalLink;
    this.bonusTag = bonusTag;
    this.btnAddJobToBookmark = btnAddJobToBookmark;
    this.btnCallEmployee = btnCallEmployee;
    this.btnCallToCoordinator = btnCallToCoordinator;
    this.btnInterviewInProgress = btnInterviewInProgress;
    this.btnMangoSendRequest = btnMangoSendRequest;
    this.btnMangoSendRequestForRegular = btnMangoSendRequestForRegular;
    this.btnOpenInstruction = btnOpenInstruction;
    this.btnPickJob = btnPickJob;
    this.btnSendInterview = btnSendInterview;
    this.btnShareJob = btnShareJob;
    this.clFavorite = clFavorite;
    this.contestTag = contestTag;
    this.datesContainer = datesContainer;
    this.divider = divider;
    this.divider2 = divider2;
    this.divider4 = divider4;
    this.divider5 = divider5;
    this.dividerDetails = dividerDetails;
    this.dividerPayment = dividerPayment;
    this.expandableDates = expandableDates;
    this.expandableDetails = expandableDetails;
    this.expandableDocuments = expandableDocuments;
    this.expandablePayments = expandablePayments;
    this.flCopyLocation = flCopyLocation;
    this.flexBox = flexBox;
    this.flexBoxDocuments = flexBoxDocuments;
    this.imgClientLogoInBottomSheet = imgClientLogoInBottomSheet;
    this.imgCompass = imgCompass;
    this.imgJobFavoriteInList = imgJobFavoriteInList;
    this.imgLink = imgLink;
    this.imgShowHideDateIndicator = imgShowHideDateIndicator;
    this.imgShowHideDetailsInBottomIndicator = imgShowHideDetailsInBottomIndicator;
    this.imgShowHideDocumentIndicator = imgShowHideDocumentIndicator;
    this.imgShowHidePaymentIndicator = imgShowHidePaymentIndicator;
    this.llButtonsContainer = llButtonsContainer;
    this.llDatePickHeaderBottomSheet = llDatePickHeaderBottomSheet;
    this.llDatesContainerForRegularWork = llDatesContainerForRegularWork;
    this.llDetailsInBottomSheet = llDetailsInBottomSheet;
    this.llDocumentShowBottomSheet = llDocumentShowBottomSheet;
    this.llInterviewStateBlock = llInterviewStateBlock;
    this.llOpenGeoCoordBottomSheet = llOpenGeoCoordBottomSheet;
    this.llPaymentsShowBottomSheet = llPaymentsShowBottomSheet;
    this.llSameJobsContainer = llSameJobsContainer;
    this.llShowMoreDates = llShowMoreDates;
    this.mangoContainer = mangoContainer;
    this.overlay = overlay;
    this.overlayOnMango = overlayOnMango;
    this.rvJobsListSameJobs = rvJobsListSameJobs;
    this.scroll = scroll;
    this.txtAddJobBookmarkDescription = txtAddJobBookmarkDescription;
    this.txtAgreeWithMessage = txtAgreeWithMessage;
    this.txtClientAddressBottom = txtClientAddressBottom;
    this.txtClientNameInBottomSheet = txtClientNameInBottomSheet;
    this.txtDepartment = txtDepartment;
    this.txtExternalLinkMessage = txtExternalLinkMessage;
    this.txtJobDescriptionInBottomSheet = txtJobDescriptionInBottomSheet;
    this.txtJobTitleInBottomSheet = txtJobTitleInBottomSheet;
    this.txtLmk = txtLmk;
    this.txtLmkLink = txtLmkLink;
    this.txtPickedDateBottomSheet = txtPickedDateBottomSheet;
    this.txtShowMoreDates = txtShowMoreDates;
    this.txtShowMoreDatesCollapse = txtShowMoreDatesCollapse;
    this.txtToClientDistanceBottom = txtToClientDistanceBottom;
    this.viewContestBanner = viewContestBanner;
    this.viewPaymentType = viewPaymentType;
  }

  /**
   * Narrows ViewBinding's View return type to ConstraintLayout, so callers can use
   * ConstraintLayout members without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent with attachToParent false. The root is inflated without parent layout
   * params and without a parent, so the caller must add it to a container itself.
   */
  @NonNull
  public static FragmentBottomSheetJobDetailsChildBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent chooses whether the new root is added to parent here. Either way, parent is
   * given to the inflater so that the root's layout params are built for that parent type.
   */
  @NonNull
  public static FragmentBottomSheetJobDetailsChildBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the view itself, so attaching happens only
    // through the explicit addView below when it is asked for.
    View root = inflater.inflate(R.layout.fragment_bottom_sheet_job_details_child, parent, false);
    // When attachToParent is true, parent must be non-null; a null parent fails with a
    // NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, but the lookups search only rootView's own subtree, so attaching
    // does not change which views are found.
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout whose descendants contain a view for every id looked up
   * below, each of the declared class. Otherwise bind throws: NullPointerException for a missing
   * id, ClassCastException for a view of the wrong class.
   */
  @NonNull
  public static FragmentBottomSheetJobDetailsChildBinding bind(@NonNull View rootView) {
    // Looks up every required child view; on the first one that is missing,
    // breaks out with its id so the error can name it.
    int id;
    // Every lookup assigns id before it searches. After a break, id therefore holds exactly the id
    // that failed, and control jumps past the block to the message code. Only a complete run
    // reaches the return inside the block.
    missingId: {
      id = R.id.addingToFavoriteAnimation;
      // findChildViewById returns null when rootView is not a ViewGroup. Otherwise it searches
      // each direct child's subtree, so an id carried only by rootView itself counts as missing.
      LottieAnimationView addingToFavoriteAnimation = ViewBindings.findChildViewById(rootView, id);
      if (addingToFavoriteAnimation == null) {
        break missingId;
      }

      id = R.id.animation;
      LottieAnimationView animation = ViewBindings.findChildViewById(rootView, id);
      if (animation == null) {
        break missingId;
      }

      // The resource id banner_external_link is snake_case while the field is bannerExternalLink.
      // A text search of the layout for the field name will not find this view.
      id = R.id.banner_external_link;
      CardView bannerExternalLink = ViewBindings.findChildViewById(rootView, id);
      if (bannerExternalLink == null) {
        break missingId;
      }

      id = R.id.bonusTag;
      ViewTag bonusTag = ViewBindings.findChildViewById(rootView, id);
      if (bonusTag == null) {
        break missingId;
      }

      // The lookups run in the order the fields are declared. This order decides which id is
      // reported when several are absent.
      id = R.id.btnAddJobToBookmark;
      ViewLoadingButton btnAddJobToBookmark = ViewBindings.findChildViewById(rootView, id);
      if (btnAddJobToBookmark == null) {
        break missingId;
      }

      id = R.id.btnCallEmployee;
      AppProxyButton btnCallEmployee = ViewBindings.findChildViewById(rootView, id);
      if (btnCallEmployee == null) {
        break missingId;
      }

      id = R.id.btnCallToCoordinator;
      AppProxyButton btnCallToCoordinator = ViewBindings.findChildViewById(rootView, id);
      if (btnCallToCoordinator == null) {
        break missingId;
      }

      id = R.id.btnInterviewInProgress;
      AppProxyButton btnInterviewInProgress = ViewBindings.findChildViewById(rootView, id);
      if (btnInterviewInProgress == null) {
        break missingId;
      }

      id = R.id.btnMangoSendRequest;
      AppProxyButton btnMangoSendRequest = ViewBindings.findChildViewById(rootView, id);
      if (btnMangoSendRequest == null) {
        break missingId;
      }

      id = R.id.btnMangoSendRequestForRegular;
      AppProxyButton btnMangoSendRequestForRegular = ViewBindings.findChildViewById(rootView, id);
      if (btnMangoSendRequestForRegular == null) {
        break missingId;
      }

      id = R.id.btnOpenInstruction;
      AppProxyButton btnOpenInstruction = ViewBindings.findChildViewById(rootView, id);
      if (btnOpenInstruction == null) {
        break missingId;
      }

      id = R.id.btnPickJob;
      AppProxyButton btnPickJob = ViewBindings.findChildViewById(rootView, id);
      if (btnPickJob == null) {
        break missingId;
      }

      id = R.id.btnSendInterview;
      AppProxyButton btnSendInterview = ViewBindings.findChildViewById(rootView, id);
      if (btnSendInterview == null) {
        break missingId;
      }

      id = R.id.btnShareJob;
      ImageView btnShareJob = ViewBindings.findChildViewById(rootView, id);
      if (btnShareJob == null) {
        break missingId;
      }

      id = R.id.clFavorite;
      FrameLayout clFavorite = ViewBindings.findChildViewById(rootView, id);
      if (clFavorite == null) {
        break missingId;
      }

      id = R.id.contestTag;
      ViewTag contestTag = ViewBindings.findChildViewById(rootView, id);
      if (contestTag == null) {
        break missingId;
      }

      id = R.id.datesContainer;
      LinearLayout datesContainer = ViewBindings.findChildViewById(rootView, id);
      if (datesContainer == null) {
        break missingId;
      }

      // A view found here is kept as a plain View, so any View subclass in the layout passes the
      // type check. That differs from the typed lookups around it, which reject other classes.
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.divider2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.divider4;
      View divider4 = ViewBindings.findChildViewById(rootView, id);
      if (divider4 == null) {
        break missingId;
      }

      id = R.id.divider5;
      View divider5 = ViewBindings.findChildViewById(rootView, id);
      if (divider5 == null) {
        break missingId;
      }

      id = R.id.dividerDetails;
      View dividerDetails = ViewBindings.findChildViewById(rootView, id);
      if (dividerDetails == null) {
        break missingId;
      }

      id = R.id.dividerPayment;
      View dividerPayment = ViewBindings.findChildViewById(rootView, id);
      if (dividerPayment == null) {
        break missingId;
      }

      id = R.id.expandableDates;
      ExpandableLayout expandableDates = ViewBindings.findChildViewById(rootView, id);
      if (expandableDates == null) {
        break missingId;
      }

      id = R.id.expandableDetails;
      ExpandableLayout expandableDetails = ViewBindings.findChildViewById(rootView, id);
      if (expandableDetails == null) {
        break missingId;
      }

      id = R.id.expandableDocuments;
      ExpandableLayout expandableDocuments = ViewBindings.findChildViewById(rootView, id);
      if (expandableDocuments == null) {
        break missingId;
      }

      id = R.id.expandablePayments;
      ExpandableLayout expandablePayments = ViewBindings.findChildViewById(rootView, id);
      if (expandablePayments == null) {
        break missingId;
      }

      id = R.id.flCopyLocation;
      MaterialCardView flCopyLocation = ViewBindings.findChildViewById(rootView, id);
      if (flCopyLocation == null) {
        break missingId;
      }

      id = R.id.flexBox;
      FlexboxLayout flexBox = ViewBindings.findChildViewById(rootView, id);
      if (flexBox == null) {
        break missingId;
      }

      id = R.id.flexBoxDocuments;
      FlexboxLayout flexBoxDocuments = ViewBindings.findChildViewById(rootView, id);
      if (flexBoxDocuments == null) {
        break missingId;
      }

      id = R.id.imgClientLogoInBottomSheet;
      ShapeableImageView imgClientLogoInBottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (imgClientLogoInBottomSheet == null) {
        break missingId;
      }

      id = R.id.imgCompass;
      ImageView imgCompass = ViewBindings.findChildViewById(rootView, id);
      if (imgCompass == null) {
        break missingId;
      }

      id = R.id.imgJobFavoriteInList;
      ImageView imgJobFavoriteInList = ViewBindings.findChildViewById(rootView, id);
      if (imgJobFavoriteInList == null) {
        break missingId;
      }

      id = R.id.imgLink;
      ImageView imgLink = ViewBindings.findChildViewById(rootView, id);
      if (imgLink == null) {
        break missingId;
      }

      id = R.id.imgShowHideDateIndicator;
      ImageView imgShowHideDateIndicator = ViewBindings.findChildViewById(rootView, id);
      if (imgShowHideDateIndicator == null) {
        break missingId;
      }

      id = R.id.imgShowHideDetailsInBottomIndicator;
      ImageView imgShowHideDetailsInBottomIndicator = ViewBindings.findChildViewById(rootView, id);
      if (imgShowHideDetailsInBottomIndicator == null) {
        break missingId;
      }

      id = R.id.imgShowHideDocumentIndicator;
      ImageView imgShowHideDocumentIndicator = ViewBindings.findChildViewById(rootView, id);
      if (imgShowHideDocumentIndicator == null) {
        break missingId;
      }

      id = R.id.imgShowHidePaymentIndicator;
      ImageView imgShowHidePaymentIndicator = ViewBindings.findChildViewById(rootView, id);
      if (imgShowHidePaymentIndicator == null) {
        break missingId;
      }

      id = R.id.llButtonsContainer;
      FrameLayout llButtonsContainer = ViewBindings.findChildViewById(rootView, id);
      if (llButtonsContainer == null) {
        break missingId;
      }

      id = R.id.llDatePickHeaderBottomSheet;
      ConstraintLayout llDatePickHeaderBottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (llDatePickHeaderBottomSheet == null) {
        break missingId;
      }

      id = R.id.llDatesContainerForRegularWork;
      LinearLayout llDatesContainerForRegularWork = ViewBindings.findChildViewById(rootView, id);
      if (llDatesContainerForRegularWork == null) {
        break missingId;
      }

      id = R.id.llDetailsInBottomSheet;
      ConstraintLayout llDetailsInBottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (llDetailsInBottomSheet == null) {
        break missingId;
      }

      id = R.id.llDocumentShowBottomSheet;
      ConstraintLayout llDocumentShowBottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (llDocumentShowBottomSheet == null) {
        break missingId;
      }

      id = R.id.llInterviewStateBlock;
      LinearLayout llInterviewStateBlock = ViewBindings.findChildViewById(rootView, id);
      if (llInterviewStateBlock == null) {
        break missingId;
      }

      id = R.id.llOpenGeoCoordBottomSheet;
      ConstraintLayout llOpenGeoCoordBottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (llOpenGeoCoordBottomSheet == null) {
        break missingId;
      }

      id = R.id.llPaymentsShowBottomSheet;
      ConstraintLayout llPaymentsShowBottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (llPaymentsShowBottomSheet == null) {
        break missingId;
      }

      id = R.id.llSameJobsContainer;
      LinearLayout llSameJobsContainer = ViewBindings.findChildViewById(rootView, id);
      if (llSameJobsContainer == null) {
        break missingId;
      }

      id = R.id.llShowMoreDates;
      LinearLayout llShowMoreDates = ViewBindings.findChildViewById(rootView, id);
      if (llShowMoreDates == null) {
        break missingId;
      }

      id = R.id.mangoContainer;
      FrameLayout mangoContainer = ViewBindings.findChildViewById(rootView, id);
      if (mangoContainer == null) {
        break missingId;
      }

      id = R.id.overlay;
      FrameLayout overlay = ViewBindings.findChildViewById(rootView, id);
      if (overlay == null) {
        break missingId;
      }

      id = R.id.overlayOnMango;
      View overlayOnMango = ViewBindings.findChildViewById(rootView, id);
      if (overlayOnMango == null) {
        break missingId;
      }

      id = R.id.rvJobsListSameJobs;
      RecyclerView rvJobsListSameJobs = ViewBindings.findChildViewById(rootView, id);
      if (rvJobsListSameJobs == null) {
        break missingId;
      }

      // Only the first missing id is reported. If both divider2 and scroll were absent, the break
      // would happen at divider2, so the message would name divider2 and scroll would never be
      // checked.
      id = R.id.scroll;
      NestedScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      id = R.id.txtAddJobBookmarkDescription;
      TextView txtAddJobBookmarkDescription = ViewBindings.findChildViewById(rootView, id);
      if (txtAddJobBookmarkDescription == null) {
        break missingId;
      }

      id = R.id.txtAgreeWithMessage;
      TextView txtAgreeWithMessage = ViewBindings.findChildViewById(rootView, id);
      if (txtAgreeWithMessage == null) {
        break missingId;
      }

      id = R.id.txtClientAddressBottom;
      TextView txtClientAddressBottom = ViewBindings.findChildViewById(rootView, id);
      if (txtClientAddressBottom == null) {
        break missingId;
      }

      id = R.id.txtClientNameInBottomSheet;
      TextView txtClientNameInBottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (txtClientNameInBottomSheet == null) {
        break missingId;
      }

      id = R.id.txtDepartment;
      TextView txtDepartment = ViewBindings.findChildViewById(rootView, id);
      if (txtDepartment == null) {
        break missingId;
      }

      id = R.id.txtExternalLinkMessage;
      TextView txtExternalLinkMessage = ViewBindings.findChildViewById(rootView, id);
      if (txtExternalLinkMessage == null) {
        break missingId;
      }

      id = R.id.txtJobDescriptionInBottomSheet;
      TextView txtJobDescriptionInBottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (txtJobDescriptionInBottomSheet == null) {
        break missingId;
      }

      id = R.id.txtJobTitleInBottomSheet;
      TextView txtJobTitleInBottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (txtJobTitleInBottomSheet == null) {
        break missingId;
      }

      id = R.id.txtLmk;
      TextView txtLmk = ViewBindings.findChildViewById(rootView, id);
      if (txtLmk == null) {
        break missingId;
      }

      id = R.id.txtLmkLink;
      AppProxyButton txtLmkLink = ViewBindings.findChildViewById(rootView, id);
      if (txtLmkLink == null) {
        break missingId;
      }

      id = R.id.txtPickedDateBottomSheet;
      TextView txtPickedDateBottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (txtPickedDateBottomSheet == null) {
        break missingId;
      }

      id = R.id.txtShowMoreDates;
      TextView txtShowMoreDates = ViewBindings.findChildViewById(rootView, id);
      if (txtShowMoreDates == null) {
        break missingId;
      }

      id = R.id.txtShowMoreDatesCollapse;
      TextView txtShowMoreDatesCollapse = ViewBindings.findChildViewById(rootView, id);
      if (txtShowMoreDatesCollapse == null) {
        break missingId;
      }

      id = R.id.txtToClientDistanceBottom;
      TextView txtToClientDistanceBottom = ViewBindings.findChildViewById(rootView, id);
      if (txtToClientDistanceBottom == null) {
        break missingId;
      }

      id = R.id.viewContestBanner;
      ViewContestBanner viewContestBanner = ViewBindings.findChildViewById(rootView, id);
      if (viewContestBanner == null) {
        break missingId;
      }

      id = R.id.viewPaymentType;
      // This is the last lookup. Reaching the return below means that every earlier check found a
      // non-null view.
      JobPaymentTypeView viewPaymentType = ViewBindings.findChildViewById(rootView, id);
      if (viewPaymentType == null) {
        break missingId;
      }

      // The cast to ConstraintLayout happens only after all child lookups succeed. A root of
      // another type with all children present throws ClassCastException here, not the
      // NullPointerException below.
      return new FragmentBottomSheetJobDetailsChildBinding((ConstraintLayout) rootView,
          addingToFavoriteAnimation, animation, bannerExternalLink, bonusTag, btnAddJobToBookmark,
          btnCallEmployee, btnCallToCoordinator, btnInterviewInProgress, btnMangoSendRequest,
          btnMangoSendRequestForRegular, btnOpenInstruction, btnPickJob, btnSendInterview,
          btnShareJob, clFavorite, contestTag, datesContainer, divider, divider2, divider4,
          divider5, dividerDetails, dividerPayment, expandableDates, expandableDetails,
          expandableDocuments, expandablePayments, flCopyLocation, flexBox, flexBoxDocuments,
          imgClientLogoInBottomSheet, imgCompass, imgJobFavoriteInList, imgLink,
          imgShowHideDateIndicator, imgShowHideDetailsInBottomIndicator,
          imgShowHideDocumentIndicator, imgShowHidePaymentIndicator, llButtonsContainer,
          llDatePickHeaderBottomSheet, llDatesContainerForRegularWork, llDetailsInBottomSheet,
          llDocumentShowBottomSheet, llInterviewStateBlock, llOpenGeoCoordBottomSheet,
          llPaymentsShowBottomSheet, llSameJobsContainer, llShowMoreDates, mangoContainer, overlay,
          overlayOnMango, rvJobsListSameJobs, scroll, txtAddJobBookmarkDescription,
          txtAgreeWithMessage, txtClientAddressBottom, txtClientNameInBottomSheet, txtDepartment,
          txtExternalLinkMessage, txtJobDescriptionInBottomSheet, txtJobTitleInBottomSheet, txtLmk,
          txtLmkLink, txtPickedDateBottomSheet, txtShowMoreDates, txtShowMoreDatesCollapse,
          txtToClientDistanceBottom, viewContestBanner, viewPaymentType);
    }
    // getResourceName turns the numeric id back into its full "package:type/entry" name. For a
    // missing btnPickJob the message reads "Missing required view with ID:
    // cyvizo.worker:id/btnPickJob". The id always comes from R, so the name can be resolved from
    // rootView's resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException even though the root cause is a layout that does not match
    // these fields. The message carries the resource name resolved above, so it points straight to
    // the id that is missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
