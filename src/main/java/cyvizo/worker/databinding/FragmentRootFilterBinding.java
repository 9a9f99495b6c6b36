/*
 * Gives typed access to the views of the fragment_root_filter layout. The inflate overloads build
 * the view tree and hand its root to bind. bind looks up each required child by id, wraps the two
 * included sections in their own binding objects, and passes everything to the private
 * constructor. If any lookup fails, bind stops at that view and throws with its resource name, so
 * a returned binding never has a null view field. Callers use getRoot for the outer layout and the
 * public final fields for its children.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.flexbox.FlexboxLayout;

import cyvizo.worker.R;
import cyvizo.worker.ui.view.AppSwitch;
import cyvizo.worker.ui.view.filter.ViewTagInFilter;
import cyvizo.worker.utils.view.AppProxyButton;

/**
 * Every field is final and is set once in the constructor, so a binding stays tied to the one view
 * tree it was built from.
 */
public final class FragmentRootFilterBinding implements ViewBinding {
  /**
   * Outermost view of the layout, returned by getRoot. bind casts the view it is given to
   * ConstraintLayout, so the layout must have a ConstraintLayout at its root.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppProxyButton btnApplyFilters;

  @NonNull
  public final AppProxyButton btnResetFilters;

  @NonNull
  public final AppSwitch checkCouldReserveOnline;

  @NonNull
  public final LottieAnimationView checkFilterExistsAnimationView;

  @NonNull
  public final AppSwitch checkRecommendedJobs;

  @NonNull
  public final AppSwitch checkShowOnlyActiveJobs;

  @NonNull
  public final ConstraintLayout clCouldReserveOnlineContainer;

  @NonNull
  public final ConstraintLayout clFilterHeaderContainer;

  @NonNull
  public final ConstraintLayout clOnlyActiveContainer;

  @NonNull
  public final ConstraintLayout clRecommendedJobsContainer;

  /**
   * Holds a binding object for the included brand section, not a raw view. bind builds it from the
   * view found under content_brand, so that section's children are reached through this object.
   */
  @NonNull
  public final ContentFilterBrandBinding contentBrand;

  /**
   * Like contentBrand, this is a nested binding built from the view found under content_geo.
   */
  @NonNull
  public final ContentFilterGeoBinding contentGeo;

  @NonNull
  public final ViewTagInFilter dateContainerCustom;

  @NonNull
  public final ViewTagInFilter dateContainerNextWeek;

  @NonNull
  public final ViewTagInFilter dateContainerToday;

  @NonNull
  public final ViewTagInFilter dateContainerTomorrow;

  @NonNull
  public final FrameLayout flAddToFavoriteContainer;

  @NonNull
  public final FlexboxLayout flDatesContainer;

  @NonNull
  public final FlexboxLayout flJobDurationContainer;

  @NonNull
  public final FlexboxLayout flexBoxDocuments;

  @NonNull
  public final ImageView imgChevron;

  @NonNull
  public final ImageView imgCloseFilterView;

  @NonNull
  public final ImageView imgFavoriteFilterFilledView;

  @NonNull
  public final ImageView imgFavoriteFilterView;

  @NonNull
  public final LinearLayout llButtonsContainer;

  @NonNull
  public final LinearLayout llCalendar;

  @NonNull
  public final ConstraintLayout llSelectSpecs;

  @NonNull
  public final LinearLayout llSpecsContainer;

  /**
   * Typed as plain View, so any view class carrying the shape_circle id satisfies the lookup in
   * bind.
   */
  @NonNull
  public final View shapeCircle;

  @NonNull
  public final TextView txtAllSpecsLabel;

  @NonNull
  public final TextView txtDocumentsTitle;

  @NonNull
  public final TextView txtSelectedCount;

  /**
   * Private, so bind is the only way to get an instance, and bind only calls this after every
   * lookup has returned a non-null view.
   */
  private FragmentRootFilterBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppProxyButton btnApplyFilters, @NonNull AppProxyButton btnResetFilters,
      @NonNull AppSwitch checkCouldReserveOnline,
      @NonNull LottieAnimationView checkFilterExistsAnimationView,
      @NonNull AppSwitch checkRecommendedJobs, @NonNull AppSwitch checkShowOnlyActiveJobs,
      @NonNull ConstraintLayout clCouldReserveOnlineContainer,
      @NonNull ConstraintLayout clFilterHeaderContainer,
      @NonNull ConstraintLayout clOnlyActiveContainer,
      @NonNull ConstraintLayout clRecommendedJobsContainer,
      @NonNull ContentFilterBrandBinding contentBrand, @NonNull ContentFilterGeoBinding contentGeo,
      @NonNull ViewTagInFilter dateContainerCustom,
      @NonNull ViewTagInFilter dateContainerNextWeek,
      @NonNull ViewTagInFilter dateContainerToday,
      @NonNull ViewTagInFilter dateContainerTomorrow,
      @NonNull FrameLayout flAddToFavoriteContainer, @NonNull FlexboxLayout flDatesContainer,
      @NonNull FlexboxLayout flJobDurationContainer, @NonNull FlexboxLayout flexBoxDocuments,
      @NonNull ImageView imgChevron, @NonNull ImageView imgCloseFilterView,
      @NonNull ImageView imgFavoriteFilterFilledView, @NonNull ImageView imgFavoriteFilterView,
      @NonNull LinearLayout llButtonsContainer, @NonNull LinearLayout llCalendar,
      @NonNull ConstraintLayout llSelectSpecs, @NonNull LinearLayout llSpecsContainer,
      @NonNull View shapeCircle, @NonNull TextView txtAllSpecsLabel,
      @NonNull TextView txtDocumentsTitle, @NonNull TextView txtSelectedCount) {
    this.rootView = rootView;
    this.btnApplyFilters = btnApplyFilters;
    this.btnResetFilters = btnResetFilters;
    this.checkCouldReserveOnline = checkCouldReserveOnline;
    this.checkFilterExistsAnimationView = checkFilterExistsAnimationView;
    this.checkRecommendedJobs = checkRecommendedJobs;
    this.checkShowOnlyActiveJobs = checkShowOnlyActiveJobs;
    this.clCouldReserveOnlineContainer = clCouldReserveOnlineContainer;
    this.clFilterHeaderContainer = clFilterHeaderContainer;
    this.clOnlyActiveContainer = clOnlyActiveContainer;
    this.clRecommendedJobsContainer = clRecommendedJobsContainer;
    this.contentBrand = contentBrand;
    this.contentGeo = contentGeo;
    this.dateContainerCustom = dateContainerCustom;
    this.dateContainerNextWeek = dateContainerNextWeek;
    this.dateContainerToday = dateContainerToday;
    this.dateContainerTomorrow = dateContainerTomorrow;
    this.flAddToFavoriteContainer = flAddToFavoriteContainer;
    this.flDatesContainer = flDatesContainer;
    this.flJobDurationContainer = flJobDurationContainer;
    this.flexBoxDocuments = flexBoxDocuments;
    this.imgChevron = imgChevron;
    this.imgCloseFilterView = imgCloseFilterView;
    this.imgFavoriteFilterFilledView = imgFavoriteFilterFilledView;
    this.imgFavoriteFilterView = imgFavoriteFilterView;
    this.llButtonsContainer = llButtonsContainer;
    this.llCalendar = llCalendar;
    this.llSelectSpecs = llSelectSpecs;
    this.llSpecsContainer = llSpecsContainer;
    this.shapeCircle = shapeCircle;
    this.txtAllSpecsLabel = txtAllSpecsLabel;
    this.txtDocumentsTitle = txtDocumentsTitle;
    this.txtSelectedCount = txtSelectedCount;
  }

  /**
   * Narrows the View returned by the ViewBinding interface to ConstraintLayout, so callers need no
   * cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has nothing to build the root's layout params from, so the root's
   * own layout attributes are not applied until it is added somewhere.
   */
  @NonNull
  public static FragmentRootFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRootFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create layout params for the root from it;
    // attaching is kept separate so bind always receives the layout's own root rather than the
    // parent.
    View root = inflater.inflate(R.layout.fragment_root_filter, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null, because addView is called on it
      // directly.
      parent.addView(root);
    }
    // Any missing child makes bind throw here, after the root may already have been added to
    // parent.
    return bind(root);
  }

  /**
   * Checks every required child of an already inflated tree and builds the binding from them. It
   * can be used on a view that was inflated elsewhere, as long as it is the root of this layout.
   */
  @NonNull
  public static FragmentRootFilterBinding bind(@NonNull View rootView) {
    // Each missing view leaves the block with its id, which is reported below.
    int id;
    missingId: {
      // Lookups run in a fixed order, so the error names the first missing view in that order. For
      // example, if both btn_reset_filters and txt_selected_count are absent, the message reports
      // btn_reset_filters, because the break happens before the later lookup is reached.
      id = R.id.btn_apply_filters;
      // findChildViewById searches the views under rootView and returns null when none has the id.
      // That null is what triggers the break.
      AppProxyButton btnApplyFilters = ViewBindings.findChildViewById(rootView, id);
      if (btnApplyFilters == null) {
        break missingId;
      }

      id = R.id.btn_reset_filters;
      AppProxyButton btnResetFilters = ViewBindings.findChildViewById(rootView, id);
      if (btnResetFilters == null) {
        break missingId;
      }

      id = R.id.check_could_reserve_online;
      AppSwitch checkCouldReserveOnline = ViewBindings.findChildViewById(rootView, id);
      if (checkCouldReserveOnline == null) {
        break missingId;
      }

      id = R.id.check_filter_exists_animation_view;
      LottieAnimationView checkFilterExistsAnimationView = ViewBindings.findChildViewById(rootView, id);
      if (checkFilterExistsAnimationView == null) {
        break missingId;
      }

      id = R.id.check_recommended_jobs;
      AppSwitch checkRecommendedJobs = ViewBindings.findChildViewById(rootView, id);
      if (checkRecommendedJobs == null) {
        break missingId;
      }

      id = R.id.check_show_only_active_jobs;
      AppSwitch checkShowOnlyActiveJobs = ViewBindings.findChildViewById(rootView, id);
      if (checkShowOnlyActiveJobs == null) {
        break missingId;
      }

      id = R.id.cl_could_reserve_online_container;
      ConstraintLayout clCouldReserveOnlineContainer = ViewBindings.findChildViewById(rootView, id);
      if (clCouldReserveOnlineContainer == null) {
        break missingId;
      }

      id = R.id.cl_filter_header_container;
      ConstraintLayout clFilterHeaderContainer = ViewBindings.findChildViewById(rootView, id);
      if (clFilterHeaderContainer == null) {
        break missingId;
      }

      id = R.id.cl_only_active_container;
      ConstraintLayout clOnlyActiveContainer = ViewBindings.findChildViewById(rootView, id);
      if (clOnlyActiveContainer == null) {
        break missingId;
      }

      id = R.id.cl_recommended_jobs_container;
      ConstraintLayout clRecommendedJobsContainer = ViewBindings.findChildViewById(rootView, id);
      if (clRecommendedJobsContainer == null) {
        break missingId;
      }

      id = R.id.content_brand;
      // Kept as plain View because it is only handed to the nested binding below.
      View contentBrand = ViewBindings.findChildViewById(rootView, id);
      if (contentBrand == null) {
        break missingId;
      }
      // Runs the included layout's own bind on the found view; the constructor receives this
      // binding in place of the view.
      ContentFilterBrandBinding binding_contentBrand = ContentFilterBrandBinding.bind(contentBrand);

      id = R.id.content_geo;
      View contentGeo = ViewBindings.findChildViewById(rootView, id);
      if (contentGeo == null) {
        break missingId;
      }
      // Same pattern as the brand section. The geo section is bound only after content_brand has
      // been found.
      ContentFilterGeoBinding binding_contentGeo = ContentFilterGeoBinding.bind(contentGeo);

      id = R.id.date_container_custom;
      ViewTagInFilter dateContainerCustom = ViewBindings.findChildViewById(rootView, id);
      if (dateContainerCustom == null) {
        break missingId;
      }

      id = R.id.date_container_next_week;
      ViewTagInFilter dateContainerNextWeek = ViewBindings.findChildViewById(rootView, id);
      if (dateContainerNextWeek == null) {
        break missingId;
      }

      id = R.id.date_container_today;
      ViewTagInFilter dateContainerToday = ViewBindings.findChildViewById(rootView, id);
      if (dateContainerToday == null) {
        break missingId;
      }

      id = R.id.date_container_tomorrow;
      ViewTagInFilter dateContainerTomorrow = ViewBindings.findChildViewById(rootView, id);
      if (dateContainerTomorrow == null) {
        break missingId;
      }

      id = R.id.fl_add_to_favorite_container;
      FrameLayout flAddToFavoriteContainer = ViewBindings.findChildViewById(rootView, id);
      if (flAddToFavoriteContainer == null) {
        break missingId;
      }

      id = R.id.fl_dates_container;
      FlexboxLayout flDatesContainer = ViewBindings.findChildViewById(rootView, id);
      if (flDatesContainer == null) {
        break missingId;
      }

      id = R.id.fl_job_duration_container;
      FlexboxLayout flJobDurationContainer = ViewBindings.findChildViewById(rootView, id);
      if (flJobDurationContainer == null) {
        break missingId;
      }

      id = R.id.flex_box_documents;
      FlexboxLayout flexBoxDocuments = ViewBindings.findChildViewById(rootView, id);
      if (flexBoxDocuments == null) {
        break missingId;
      }

      id = R.id.img_chevron;
      ImageView imgChevron = ViewBindings.findChildViewById(rootView, id);
      if (imgChevron == null) {
        break missingId;
      }

      id = R.id.img_close_filter_view;
      ImageView imgCloseFilterView = ViewBindings.findChildViewById(rootView, id);
      if (imgCloseFilterView == null) {
        break missingId;
      }

      id = R.id.img_favorite_filter_filled_view;
      ImageView imgFavoriteFilterFilledView = ViewBindings.findChildViewById(rootView, id);
      if (imgFavoriteFilterFilledView == null) {
        break missingId;
      }

      id = R.id.img_favorite_filter_view;
      ImageView imgFavoriteFilterView = ViewBindings.findChildViewById(rootView, id);
      if (imgFavoriteFilterView == null) {
        break missingId;
      }

      id = R.id.ll_buttons_container;
      LinearLayout llButtonsContainer = ViewBindings.findChildViewById(rootView, id);
      if (llButtonsContainer == null) {
        break missingId;
      }

      id = R.id.ll_calendar;
      LinearLayout llCalendar = ViewBindings.findChildViewById(rootView, id);
      if (llCalendar == null) {
        break missingId;
      }

      id = R.id.ll_select_specs;
      ConstraintLayout llSelectSpecs = ViewBindings.findChildViewById(rootView, id);
      if (llSelectSpecs == null) {
        break missingId;
      }

      id = R.id.ll_specs_container;
      LinearLayout llSpecsContainer = ViewBindings.findChildViewById(rootView, id);
      if (llSpecsContainer == null) {
        break missingId;
      }

      id = R.id.shape_circle;
      // Any view type passes the null check here, since no cast to a specific widget is needed.
      View shapeCircle = ViewBindings.findChildViewById(rootView, id);
      if (shapeCircle == null) {
        break missingId;
      }

      id = R.id.txt_all_specs_label;
      TextView txtAllSpecsLabel = ViewBindings.findChildViewById(rootView, id);
      if (txtAllSpecsLabel == null) {
        break missingId;
      }

      id = R.id.txt_documents_title;
      TextView txtDocumentsTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtDocumentsTitle == null) {
        break missingId;
      }

      id = R.id.txt_selected_count;
      TextView txtSelectedCount = ViewBindings.findChildViewById(rootView, id);
      if (txtSelectedCount == null) {
        break missingId;
      }

      // The cast to ConstraintLayout is reached only after all lookups succeed. If the root is
      // another type, a ClassCastException is thrown here rather than the missing-view error.
      return new FragmentRootFilterBinding((ConstraintLayout) rootView, btnApplyFilters,
          btnResetFilters, checkCouldReserveOnline, checkFilterExistsAnimationView,
          checkRecommendedJobs, checkShowOnlyActiveJobs, clCouldReserveOnlineContainer,
          clFilterHeaderContainer, clOnlyActiveContainer, clRecommendedJobsContainer,
          binding_contentBrand, binding_contentGeo, dateContainerCustom, dateContainerNextWeek,
          dateContainerToday, dateContainerTomorrow, flAddToFavoriteContainer, flDatesContainer,
          flJobDurationContainer, flexBoxDocuments, imgChevron, imgCloseFilterView,
          imgFavoriteFilterFilledView, imgFavoriteFilterView, llButtonsContainer, llCalendar,
          llSelectSpecs, llSpecsContainer, shapeCircle, txtAllSpecsLabel, txtDocumentsTitle,
          txtSelectedCount);
    }
    // On reaching this line, id holds the id of the view whose lookup failed. getResourceName
    // turns it into the package:type/entry form, so the message names the view instead of a bare
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException, not a checked exception, so callers do
    // not have to declare or catch it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
