/*
 * Holds typed references to the views of the fragment_job_card_from_schedule layout, so callers
 * avoid repeated id lookups and casts. Callers get an instance in one of two ways: inflate, which
 * inflates that layout and hands its root to bind, or bind called directly with a view already
 * inflated from it. bind looks up each referenced id beneath the root and stops at the first one
 * it cannot find, throwing with that id's resource name. Otherwise it passes the found views to
 * the private constructor. The instance keeps no other state: every field is final and set once,
 * and getRoot returns the root that bind received.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.imageview.ShapeableImageView;
import com.yandex.mapkit.mapview.MapView;

import cyvizo.worker.R;
import cyvizo.worker.ui.view.ViewTag;
import cyvizo.worker.ui.view.jobcard.JobPaymentTypeView;
import cyvizo.worker.ui.view.schedule.ReviewBlockView;
import cyvizo.worker.ui.view.schedule.ViewContestBanner;
import cyvizo.worker.ui.view.schedule.ViewTimerElapsed;
import cyvizo.worker.ui.view.schedule.states.ViewBlockStateUniversal;
import cyvizo.worker.utils.view.AppProxyButton;

import net.cachapa.expandablelayout.ExpandableLayout;

/**
 * Implements ViewBinding, whose one member here is getRoot. All view fields are public and final,
 * so outside code can read them directly but cannot reassign them once bind has built the object.
 */
public final class FragmentJobCardFromScheduleBinding implements ViewBinding {
  /**
   * The layout's root, kept private and exposed only through getRoot. It is the very view passed
   * to bind, cast to ConstraintLayout, so bind fails with ClassCastException if the inflated root
   * is of another class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field is marked NonNull because bind checks every view it looks up against null
   * before calling the constructor. A field could only be null if the private constructor received
   * null, and bind never passes an unchecked lookup result.
   */
  @NonNull
  public final LinearLayout blockWithButtons;

  @NonNull
  public final ViewTag bonusTag;

  /**
   * The AppProxyButton fields are custom views from the app's utils package. bind only checks that
   * each id exists; it sets no listeners or text on them.
   */
  @NonNull
  public final AppProxyButton btnCallToCoordinator;

  @NonNull
  public final AppProxyButton btnHelp;

  @NonNull
  public final AppProxyButton btnMakePhoto;

  @NonNull
  public final AppProxyButton btnReloadPhoto;

  @NonNull
  public final AppProxyButton buttonAskQuestion;

  @NonNull
  public final AppProxyButton buttonCancelJob;

  @NonNull
  public final ConstraintLayout clAddDocumentPhotoBlock;

  /**
   * The LottieAnimationView from the Lottie library is stored as found. This binding sets no
   * animation on it and does not start or stop it.
   */
  @NonNull
  public final LottieAnimationView commonAnimationView;

  @NonNull
  public final ViewTag contestTag;

  /**
   * The divider fields are typed as plain View, so only View methods are available on them without
   * a cast. Whatever view class the layout uses under these ids is accepted.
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

  /**
   * The three ExpandableLayout fields come from the net.cachapa expandablelayout library. This
   * binding only stores them, and nothing here expands or collapses them.
   */
  @NonNull
  public final ExpandableLayout expandableDetails;

  @NonNull
  public final ExpandableLayout expandableDocuments;

  @NonNull
  public final ExpandableLayout expandablePayment;

  @NonNull
  public final FrameLayout flCopyLocation;

  /**
   * The FlexboxLayout comes from Google's flexbox library. bind adds no children to it, so at
   * construction it holds only what the inflated layout placed there.
   */
  @NonNull
  public final FlexboxLayout flexBoxDocuments;

  @NonNull
  public final FrameLayout gpsStateInfoStateBlock;

  @NonNull
  public final ShapeableImageView imgClientLogoCardSchedule;

  @NonNull
  public final ImageView imgCloseBottomSheetJob;

  @NonNull
  public final ImageView imgCompass;

  @NonNull
  public final ImageView imgShowHideDetailsInScheduleCard;

  @NonNull
  public final ImageView imgShowHideDocumentIndicator;

  @NonNull
  public final ImageView imgShowHidePaymentInScheduleCard;

  @NonNull
  public final LinearLayout llBannerBanners;

  @NonNull
  public final LinearLayout llCancelation;

  @NonNull
  public final ConstraintLayout llCardClientOwner;

  @NonNull
  public final FrameLayout llClose;

  @NonNull
  public final ConstraintLayout llDetailsInCardSchedule;

  @NonNull
  public final ConstraintLayout llDocumentShowBottomSheet;

  @NonNull
  public final ConstraintLayout llOpenGeoCoordBottomSheet;

  @NonNull
  public final ConstraintLayout llPaymentInCardSchedule;

  @NonNull
  public final LinearLayout llSameJobsContainer;

  @NonNull
  public final LinearLayout llViewTimerElapsed;

  /**
   * Stores the Yandex MapKit MapView found in the layout. The binding does no map setup, so any
   * configuration of the map has to happen outside this class.
   */
  @NonNull
  public final MapView mapJobCardFromSchedule;

  @NonNull
  public final ReviewBlockView reviewBlock;

  /**
   * The RecyclerView is stored without an adapter or layout manager, and bind attaches neither.
   */
  @NonNull
  public final RecyclerView rvJobsListSameJobs;

  @NonNull
  public final NestedScrollView scroll;

  /**
   * Unlike the other fields, this holds a nested binding object rather than a view. bind finds the
   * included view under the shimmerCardClientOwner id and wraps it with
   * ShimmerScheduleCardClientBinding.bind, so that layout's children are reached through this
   * object.
   */
  @NonNull
  public final ShimmerScheduleCardClientBinding shimmerCardClientOwner;

  @NonNull
  public final TextView txtBannerDescription;

  @NonNull
  public final TextView txtBannerTitle;

  @NonNull
  public final TextView txtCardClientOwnerName;

  @NonNull
  public final TextView txtCardClientOwnerTitle;

  @NonNull
  public final TextView txtClientAddressBottom;

  @NonNull
  public final TextView txtClientNameInCardSchedule;

  @NonNull
  public final TextView txtDepartment;

  @NonNull
  public final TextView txtJobDescriptionInSchedule;

  @NonNull
  public final TextView txtJobTitleInCardSchedule;

  @NonNull
  public final TextView txtPickedDateBottomSheet;

  @NonNull
  public final TextView txtToClientDistanceBottom;

  @NonNull
  public final ViewBlockStateUniversal viewBlockStateUniversal;

  @NonNull
  public final ViewContestBanner viewContestBanner;

  @NonNull
  public final JobPaymentTypeView viewPaymentType;

  @NonNull
  public final ViewTimerElapsed viewTimerElapsed;

  /**
   * Private, so instances come only from bind, which ensures every argument was found beneath the
   * same root. The constructor itself stores the references without checking them.
   */
  private FragmentJobCardFromScheduleBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout blockWithButtons, @NonNull ViewTag bonusTag,
      @NonNull AppProxyButton btnCallToCoordinator, @NonNull AppProxyButton btnHelp,
      @NonNull AppProxyButton btnMakePhoto, @NonNull AppProxyButton btnReloadPhoto,
      @NonNull AppProxyButton buttonAskQuestion, @NonNull AppProxyButton buttonCancelJob,
      @NonNull ConstraintLayout clAddDocumentPhotoBlock,
      @NonNull LottieAnimationView commonAnimationView, @NonNull ViewTag contestTag,
      @NonNull View divider, @NonNull View divider2, @NonNull View divider4, @NonNull View divider5,
      @NonNull View dividerDetails, @NonNull View dividerPayment,
      @NonNull ExpandableLayout expandableDetails, @NonNull ExpandableLayout expandableDocuments,
      @NonNull ExpandableLayout expandablePayment, @NonNull FrameLayout flCopyLocation,
      @NonNull FlexboxLayout flexBoxDocuments, @NonNull FrameLayout gpsStateInfoStateBlock,
      @NonNull ShapeableImageView imgClientLogoCardSchedule,
      @NonNull ImageView imgCloseBottomSheetJob, @NonNull ImageView imgCompass,
      @NonNull ImageView imgShowHideDetailsInScheduleCard,
      @NonNull ImageView imgShowHideDocumentIndicator,
      @NonNull ImageView imgShowHidePaymentInScheduleCard, @NonNull LinearLayout llBannerBanners,
      @NonNull LinearLayout llCancelation, @NonNull ConstraintLayout llCardClientOwner,
      @NonNull FrameLayout llClose, @NonNull ConstraintLayout llDetailsInCardSchedule,
      @NonNull ConstraintLayout llDocumentShowBottomSheet,
      @NonNull ConstraintLayout llOpenGeoCoordBottomSheet,
      @NonNull ConstraintLayout llPaymentInCardSchedule,
      @NonNull LinearLayout llSameJobsContainer, @NonNull LinearLayout llViewTimerElapsed,
      @NonNull MapView mapJobCardFromSchedule, @NonNull ReviewBlockView reviewBlock,
      @NonNull RecyclerView rvJobsListSameJobs, @NonNull NestedScrollView scroll,
      @NonNull ShimmerScheduleCardClientBinding shimmerCardClientOwner,
      @NonNull TextView txtBannerDescription, @NonNull TextView txtBannerTitle,
      @NonNull TextView txtCardClientOwnerName, @NonNull TextView txtCardClientOwnerTitle,
      @NonNull TextView txtClientAddressBottom, @NonNull TextView txtClientNameInCardSchedule,
      @NonNull TextView txtDepartment, @NonNull TextView txtJobDescriptionInSchedule,
      @NonNull TextView txtJobTitleInCardSchedule, @NonNull TextView txtPickedDateBottomSheet,
      @NonNull TextView txtToClientDistanceBottom,
      @NonNull ViewBlockStateUniversal viewBlockStateUniversal,
      @NonNull ViewContestBanner viewContestBanner, @NonNull JobPaymentTypeView viewPaymentType,
      @NonNull ViewTimerElapsed viewTimerElapsed) {
    // The assignments carry no logic. The argument order in the call at the end of bind must match
    // this parameter list exactly: many parameters share a type, so a swapped pair such as two
    // TextViews would still compile but bind the wrong views.
    this.rootView = rootView;
    this.blockWithButtons = blockWithButtons;
    this.bonusTag = bonusTag;
    this.btnCallToCoordinator = btnCallToCoordinator;
    this.btnHelp = btnHelp;
    this.btnMakePhoto = btnMakePhoto;
    this.btnReloadPhoto = btnReloadPhoto;
    this.buttonAskQuestion = buttonAskQuestion;
    this.buttonCancelJob = buttonCancelJob;
    this.clAddDocumentPhotoBlock = clAddDocumentPhotoBlock;
    this.commonAnimationView = commonAnimationView;
    this.contestTag = contestTag;
    this.divider = divider;
    this.divider2 = divider2;
    this.divider4 = divider4;
    this.divider5 = divider5;
    this.dividerDetails = dividerDetails;
    this.dividerPayment = dividerPayment;
    this.expandableDetails = expandableDetails;
    this.expandableDocuments = expandableDocuments;
    this.expandablePayment = expandablePayment;
    this.flCopyLocation = flCopyLocation;
    this.flexBoxDocuments = flexBoxDocuments;
    this.gpsStateInfoStateBlock = gpsStateInfoStateBlock;
    this.imgClientLogoCardSchedule = imgClientLogoCardSchedule;
    this.imgCloseBottomSheetJob = imgCloseBottomSheetJob;
    this.imgCompass = imgCompass;
    this.imgShowHideDetailsInScheduleCard = imgShowHideDetailsInScheduleCard;
    this.imgShowHideDocumentIndicator = imgShowHideDocumentIndicator;
    this.imgShowHidePaymentInScheduleCard = imgShowHidePaymentInScheduleCard;
    this.llBannerBanners = llBannerBanners;
    this.llCancelation = llCancelation;
    this.llCardClientOwner = llCardClientOwner;
    this.llClose = llClose;
    this.llDetailsInCardSchedule = llDetailsInCardSchedule;
    this.llDocumentShowBottomSheet = llDocumentShowBottomSheet;
    this.llOpenGeoCoordBottomSheet = llOpenGeoCoordBottomSheet;
    this.llPaymentInCardSchedule = llPaymentInCardSchedule;
    this.llSameJobsContainer = llSameJobsContainer;
    this.llViewTimerElapsed = llViewTimerElapsed;
    this.mapJobCardFromSchedule = mapJobCardFromSchedule;
    this.reviewBlock = reviewBlock;
    this.rvJobsListSameJobs = rvJobsListSameJobs;
    this.scroll = scroll;
    this.shimmerCardClientOwner = shimmerCardClientOwner;
    this.txtBannerDescription = txtBannerDescription;
    this.txtBannerTitle = txtBannerTitle;
    this.txtCardClientOwnerName = txtCardClientOwnerName;
    this.txtCardClientOwnerTitle = txtCardClientOwnerTitle;
    this.txtClientAddressBottom = txtClientAddressBottom;
    this.txtClientNameInCardSchedule = txtClientNameInCardSchedule;
    this.txtDepartment = txtDepartment;
    this.txtJobDescriptionInSchedule = txtJobDescriptionInSchedule;
    this.txtJobTitleInCardSchedule = txtJobTitleInCardSchedule;
    this.txtPickedDateBottomSheet = txtPickedDateBottomSheet;
    this.txtToClientDistanceBottom = txtToClientDistanceBottom;
    this.viewBlockStateUniversal = viewBlockStateUniversal;
    this.viewContestBanner = viewContestBanner;
    this.viewPaymentType = viewPaymentType;
    this.viewTimerElapsed = viewTimerElapsed;
  }

  /**
   * Returns the root passed to bind, the same object on every call. It is the top of the tree in
   * which every public field of this binding sits.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflating without a parent. Passing null means the root's layout_ attributes from
   * XML have no parent LayoutParams to resolve against, and passing false means the returned tree
   * is not attached anywhere.
   */
  @NonNull
  public static FragmentJobCardFromScheduleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: when attachToParent is true, parent must be non-null, because parent.addView is
   * called on it directly. With a null parent and true, the call fails with NullPointerException
   * after inflation and before any binding is built.
   */
  @NonNull
  public static FragmentJobCardFromScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, even when attaching was requested. Passing the
    // parent still lets LayoutInflater generate LayoutParams for the root from the XML. Passing
    // false makes inflate return the layout's own root instead of the parent, and that root is the
    // view bind needs.
    View root = inflater.inflate(R.layout.fragment_job_card_from_schedule, parent, false);
    // Attachment is done here by hand after inflation, so the root is added to parent once, and
    // only when asked.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching. If a required id is missing, the root has already been added to
    // parent by the time the exception is thrown.
    return bind(root);
  }

  /**
   * Builds a binding from a view already inflated from fragment_job_card_from_schedule. Ids are
   * looked up beneath rootView in the same order as the fields are declared. The first id not
   * found ends the search, and the exception names only that one, even if later ids are absent
   * too. For example, if both bonusTag and viewTimerElapsed are missing, only bonusTag is
   * reported.
   */
  @NonNull
  public static FragmentJobCardFromScheduleBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported after the block.
    int id;
    // break missingId skips the rest of the block, including the constructor call, and resumes at
    // the error path after it. The return inside the block is reached only when every check has
    // passed.
    missingId: {
      id = R.id.blockWithButtons;
      // findChildViewById returns its result typed as the declared local, and Java checks that
      // cast at the assignment. A view of an unrelated class under this id therefore throws
      // ClassCastException here instead of being reported as missing.
      LinearLayout blockWithButtons = ViewBindings.findChildViewById(rootView, id);
      if (blockWithButtons == null) {
        break missingId;
      }

      id = R.id.bonusTag;
      ViewTag bonusTag = ViewBindings.findChildViewById(rootView, id);
      if (bonusTag == null) {
        break missingId;
      }

      id = R.id.btnCallToCoordinator;
      AppProxyButton btnCallToCoordinator = ViewBindings.findChildViewById(rootView, id);
      if (btnCallToCoordinator == null) {
        break missingId;
      }

      id = R.id.btnHelp;
      AppProxyButton btnHelp = ViewBindings.findChildViewById(rootView, id);
      if (btnHelp == null) {
        break missingId;
      }

      id = R.id.btnMakePhoto;
      AppProxyButton btnMakePhoto = ViewBindings.findChildViewById(rootView, id);
      if (btnMakePhoto == null) {
        break missingId;
      }

      id = R.id.btnReloadPhoto;
      AppProxyButton btnReloadPhoto = ViewBindings.findChildViewById(rootView, id);
      if (btnReloadPhoto == null) {
        break missingId;
      }

      id = R.id.buttonAskQuestion;
      AppProxyButton buttonAskQuestion = ViewBindings.findChildViewById(rootView, id);
      if (buttonAskQuestion == null) {
        break missingId;
      }

      id = R.id.buttonCancelJob;
      AppProxyButton buttonCancelJob = ViewBindings.findChildViewById(rootView, id);
      if (buttonCancelJob == null) {
        break missingId;
      }

      id = R.id.clAddDocumentPhotoBlock;
      ConstraintLayout clAddDocumentPhotoBlock = ViewBindings.findChildViewById(rootView, id);
      if (clAddDocumentPhotoBlock == null) {
        break missingId;
      }

      id = R.id.commonAnimationView;
      LottieAnimationView commonAnimationView = ViewBindings.findChildViewById(rootView, id);
      if (commonAnimationView == null) {
        break missingId;
      }

      id = R.id.contestTag;
      ViewTag contestTag = ViewBindings.findChildViewById(rootView, id);
      if (contestTag == null) {
        break missingId;
      }

      // Because the local is a plain View, any view class under this id is accepted; only the id's
      // absence stops the binding.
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

      id = R.id.expandablePayment;
      ExpandableLayout expandablePayment = ViewBindings.findChildViewById(rootView, id);
      if (expandablePayment == null) {
        break missingId;
      }

      id = R.id.flCopyLocation;
      FrameLayout flCopyLocation = ViewBindings.findChildViewById(rootView, id);
      if (flCopyLocation == null) {
        break missingId;
      }

      id = R.id.flexBoxDocuments;
      FlexboxLayout flexBoxDocuments = ViewBindings.findChildViewById(rootView, id);
      if (flexBoxDocuments == null) {
        break missingId;
      }

      id = R.id.gpsStateInfoStateBlock;
      FrameLayout gpsStateInfoStateBlock = ViewBindings.findChildViewById(rootView, id);
      if (gpsStateInfoStateBlock == null) {
        break missingId;
      }

      id = R.id.imgClientLogoCardSchedule;
      ShapeableImageView imgClientLogoCardSchedule = ViewBindings.findChildViewById(rootView, id);
      if (imgClientLogoCardSchedule == null) {
        break missingId;
      }

      id = R.id.imgCloseBottomSheetJob;
      ImageView imgCloseBottomSheetJob = ViewBindings.findChildViewById(rootView, id);
      if (imgCloseBottomSheetJob == null) {
        break missingId;
      }

      id = R.id.imgCompass;
      ImageView imgCompass = ViewBindings.findChildViewById(rootView, id);
      if (imgCompass == null) {
        break missingId;
      }

      id = R.id.imgShowHideDetailsInScheduleCard;
      ImageView imgShowHideDetailsInScheduleCard = ViewBindings.findChildViewById(rootView, id);
      if (imgShowHideDetailsInScheduleCard == null) {
        break missingId;
      }

      id = R.id.imgShowHideDocumentIndicator;
      ImageView imgShowHideDocumentIndicator = ViewBindings.findChildViewById(rootView, id);
      if (imgShowHideDocumentIndicator == null) {
        break missingId;
      }

      id = R.id.imgShowHidePaymentInScheduleCard;
      ImageView imgShowHidePaymentInScheduleCard = ViewBindings.findChildViewById(rootView, id);
      if (imgShowHidePaymentInScheduleCard == null) {
        break missingId;
      }

      id = R.id.llBannerBanners;
      LinearLayout llBannerBanners = ViewBindings.findChildViewById(rootView, id);
      if (llBannerBanners == null) {
        break missingId;
      }

      id = R.id.llCancelation;
      LinearLayout llCancelation = ViewBindings.findChildViewById(rootView, id);
      if (llCancelation == null) {
        break missingId;
      }

      id = R.id.llCardClientOwner;
      ConstraintLayout llCardClientOwner = ViewBindings.findChildViewById(rootView, id);
      if (llCardClientOwner == null) {
        break missingId;
      }

      id = R.id.llClose;
      FrameLayout llClose = ViewBindings.findChildViewById(rootView, id);
      if (llClose == null) {
        break missingId;
      }

      id = R.id.llDetailsInCardSchedule;
      ConstraintLayout llDetailsInCardSchedule = ViewBindings.findChildViewById(rootView, id);
      if (llDetailsInCardSchedule == null) {
        break missingId;
      }

      id = R.id.llDocumentShowBottomSheet;
      ConstraintLayout llDocumentShowBottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (llDocumentShowBottomSheet == null) {
        break missingId;
      }

      id = R.id.llOpenGeoCoordBottomSheet;
      ConstraintLayout llOpenGeoCoordBottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (llOpenGeoCoordBottomSheet == null) {
        break missingId;
      }

      id = R.id.llPaymentInCardSchedule;
      ConstraintLayout llPaymentInCardSchedule = ViewBindings.findChildViewById(rootView, id);
      if (llPaymentInCardSchedule == null) {
        break missingId;
      }

      id = R.id.llSameJobsContainer;
      LinearLayout llSameJobsContainer = ViewBindings.findChildViewById(rootView, id);
      if (llSameJobsContainer == null) {
        break missingId;
      }

      id = R.id.llViewTimerElapsed;
      LinearLayout llViewTimerElapsed = ViewBindings.findChildViewById(rootView, id);
      if (llViewTimerElapsed == null) {
        break missingId;
      }

      id = R.id.mapJobCardFromSchedule;
      MapView mapJobCardFromSchedule = ViewBindings.findChildViewById(rootView, id);
      if (mapJobCardFromSchedule == null) {
        break missingId;
      }

      id = R.id.reviewBlock;
      ReviewBlockView reviewBlock = ViewBindings.findChildViewById(rootView, id);
      if (reviewBlock == null) {
        break missingId;
      }

      id = R.id.rvJobsListSameJobs;
      RecyclerView rvJobsListSameJobs = ViewBindings.findChildViewById(rootView, id);
      if (rvJobsListSameJobs == null) {
        break missingId;
      }

      id = R.id.scroll;
      NestedScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      // The included layout is found as a plain View first and checked against null, just like the
      // other lookups, before it is handed to the nested binding.
      id = R.id.shimmerCardClientOwner;
      View shimmerCardClientOwner = ViewBindings.findChildViewById(rootView, id);
      if (shimmerCardClientOwner == null) {
        break missingId;
      }
      // Any exception thrown while building the nested binding is not caught by this block and
      // propagates out of bind unchanged. The missingId path only reports ids looked up directly
      // in this method.
      ShimmerScheduleCardClientBinding binding_shimmerCardClientOwner = ShimmerScheduleCardClientBinding.bind(shimmerCardClientOwner);

      id = R.id.txtBannerDescription;
      TextView txtBannerDescription = ViewBindings.findChildViewById(rootView, id);
      if (txtBannerDescription == null) {
        break missingId;
      }

      id = R.id.txtBannerTitle;
      TextView txtBannerTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtBannerTitle == null) {
        break missingId;
      }

      id = R.id.txtCardClientOwnerName;
      TextView txtCardClientOwnerName = ViewBindings.findChildViewById(rootView, id);
      if (txtCardClientOwnerName == null) {
        break missingId;
      }

      id = R.id.txtCardClientOwnerTitle;
      TextView txtCardClientOwnerTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtCardClientOwnerTitle == null) {
        break missingId;
      }

      id = R.id.txtClientAddressBottom;
      TextView txtClientAddressBottom = ViewBindings.findChildViewById(rootView, id);
      if (txtClientAddressBottom == null) {
        break missingId;
      }

      id = R.id.txtClientNameInCardSchedule;
      TextView txtClientNameInCardSchedule = ViewBindings.findChildViewById(rootView, id);
      if (txtClientNameInCardSchedule == null) {
        break missingId;
      }

      id = R.id.txtDepartment;
      TextView txtDepartment = ViewBindings.findChildViewById(rootView, id);
      if (txtDepartment == null) {
        break missingId;
      }

      id = R.id.txtJobDescriptionInSchedule;
      TextView txtJobDescriptionInSchedule = ViewBindings.findChildViewById(rootView, id);
      if (txtJobDescriptionInSchedule == null) {
        break missingId;
      }

      id = R.id.txtJobTitleInCardSchedule;
      TextView txtJobTitleInCardSchedule = ViewBindings.findChildViewById(rootView, id);
      if (txtJobTitleInCardSchedule == null) {
        break missingId;
      }

      id = R.id.txtPickedDateBottomSheet;
      TextView txtPickedDateBottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (txtPickedDateBottomSheet == null) {
        break missingId;
      }

      id = R.id.txtToClientDistanceBottom;
      TextView txtToClientDistanceBottom = ViewBindings.findChildViewById(rootView, id);
      if (txtToClientDistanceBottom == null) {
        break missingId;
      }

      id = R.id.viewBlockStateUniversal;
      ViewBlockStateUniversal viewBlockStateUniversal = ViewBindings.findChildViewById(rootView, id);
      if (viewBlockStateUniversal == null) {
        break missingId;
      }

      id = R.id.viewContestBanner;
      ViewContestBanner viewContestBanner = ViewBindings.findChildViewById(rootView, id);
      if (viewContestBanner == null) {
        break missingId;
      }

      id = R.id.viewPaymentType;
      JobPaymentTypeView viewPaymentType = ViewBindings.findChildViewById(rootView, id);
      if (viewPaymentType == null) {
        break missingId;
      }

      // This is the last lookup. Once it passes, id is never read again, because the block
      // returns.
      id = R.id.viewTimerElapsed;
      ViewTimerElapsed viewTimerElapsed = ViewBindings.findChildViewById(rootView, id);
      if (viewTimerElapsed == null) {
        break missingId;
      }

      // Every local reaching this call has passed its null check. The cast assumes the layout root
      // is a ConstraintLayout. The nested shimmer binding is passed in place of the raw shimmer
      // view, and the arguments must stay in the constructor's parameter order.
      return new FragmentJobCardFromScheduleBinding((ConstraintLayout) rootView, blockWithButtons,
          bonusTag, btnCallToCoordinator, btnHelp, btnMakePhoto, btnReloadPhoto, buttonAskQuestion,
          buttonCancelJob, clAddDocumentPhotoBlock, commonAnimationView, contestTag, divider,
          divider2, divider4, divider5, dividerDetails, dividerPayment, expandableDetails,
          expandableDocuments, expandablePayment, flCopyLocation, flexBoxDocuments,
          gpsStateInfoStateBlock, imgClientLogoCardSchedule, imgCloseBottomSheetJob, imgCompass,
          imgShowHideDetailsInScheduleCard, imgShowHideDocumentIndicator,
          imgShowHidePaymentInScheduleCard, llBannerBanners, llCancelation, llCardClientOwner,
          llClose, llDetailsInCardSchedule, llDocumentShowBottomSheet, llOpenGeoCoordBottomSheet,
          llPaymentInCardSchedule, llSameJobsContainer, llViewTimerElapsed, mapJobCardFromSchedule,
          reviewBlock, rvJobsListSameJobs, scroll, binding_shimmerCardClientOwner,
          txtBannerDescription, txtBannerTitle, txtCardClientOwnerName, txtCardClientOwnerTitle,
          txtClientAddressBottom, txtClientNameInCardSchedule, txtDepartment,
          txtJobDescriptionInSchedule, txtJobTitleInCardSchedule, txtPickedDateBottomSheet,
          txtToClientDistanceBottom, viewBlockStateUniversal, viewContestBanner, viewPaymentType,
          viewTimerElapsed);
    }
    // Reached only through a break, with id holding the lookup that failed. getResourceName turns
    // that int into the full resource name in package:type/entry form. For example, with btnHelp
    // missing and every earlier id present, the message ends in cyvizo.worker:id/btnHelp.
    String missingId = rootView.getResources().getResourceName(id);
    // Failure is signalled by throwing rather than by returning null. Callers of bind or inflate
    // therefore never receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
