/*
 * Connects the views of the fragment_reserve_job layout to typed, non-null fields, so callers can
 * reach them without doing their own lookups. Both inflate methods build the view tree and pass
 * its root to bind. bind searches that tree for thirty-two child ids in a fixed order and creates
 * the object only when every one is found. If any view is absent, bind throws a
 * NullPointerException that names the first missing id, so a partly filled binding is never
 * returned. The private constructor only stores references, and the root and all fields are final
 * after that.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.imageview.ShapeableImageView;

import cyvizo.worker.R;
import cyvizo.worker.ui.view.AppToolbar;
import cyvizo.worker.ui.view.jobcard.ViewPaymentType;
import cyvizo.worker.ui.view.jobcard.ViewReserveJobDocument;
import cyvizo.worker.utils.view.AppProxyButton;

import net.cachapa.expandablelayout.ExpandableLayout;

/**
 * Instances come only from bind, which is reached directly or through either inflate. So every
 * field holds a view that bind actually found under the root.
 */
public final class FragmentReserveJobBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. The cast in bind means it is always the same object
   * that was passed to bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The three button fields share the AppProxyButton type but map to different ids. Swapping two
   * ids in the layout would still bind without error, just to the wrong views.
   */
  @NonNull
  public final AppProxyButton btnChangeJobSelected;

  @NonNull
  public final AppProxyButton btnInteresting;

  @NonNull
  public final AppProxyButton btnReserveJob;

  @NonNull
  public final ExpandableLayout expandableDetails;

  @NonNull
  public final ShapeableImageView imgClientLogoInList;

  @NonNull
  public final ImageView imgShowHideDetailsInScheduleCard;

  @NonNull
  public final TextView labelCancelAlert;

  @NonNull
  public final CardView llCancelAlert;

  /**
   * Layout ids written in snake_case, such as ll_description, appear here as camelCase field
   * names. Renaming an id in the layout requires updating both the R.id reference in bind and this
   * field.
   */
  @NonNull
  public final LinearLayout llDescription;

  @NonNull
  public final View llDescriptionDivider;

  @NonNull
  public final ConstraintLayout llDetailsInCardSchedule;

  @NonNull
  public final CardView llLmk;

  @NonNull
  public final LinearLayout llMultiSelectedJobs;

  @NonNull
  public final FrameLayout llReserveContainerTimeAndSalary;

  @NonNull
  public final FrameLayout llReserveSubHeader;

  @NonNull
  public final RecyclerView recyclerDocuments;

  /**
   * requiredDocsInReserver, selfEmployeeInReserver and snilsInReserver all use
   * ViewReserveJobDocument. Only their ids tell them apart during lookup.
   */
  @NonNull
  public final ViewReserveJobDocument requiredDocsInReserver;

  @NonNull
  public final AppToolbar reserveHeader;

  @NonNull
  public final LottieAnimationView reserveJobAnimationView;

  @NonNull
  public final ViewReserveJobDocument selfEmployeeInReserver;

  @NonNull
  public final View separator;

  @NonNull
  public final ViewReserveJobDocument snilsInReserver;

  @NonNull
  public final TextView txtClientNameInList;

  @NonNull
  public final TextView txtDatesCount;

  @NonNull
  public final TextView txtMultiSelectedJobTitle;

  @NonNull
  public final TextView txtReserveJobSalary;

  @NonNull
  public final TextView txtReserveJobSelectedTime;

  @NonNull
  public final TextView txtReserveJobSelectedToday;

  @NonNull
  public final TextView txtReserveJobTitle;

  @NonNull
  public final TextView txtToClientClientDistance;

  @NonNull
  public final TextView txtToClientClientFullAddress;

  /**
   * This is the last id bind checks. A layout missing only this view gets through all thirty-one
   * earlier lookups before the exception is thrown.
   */
  @NonNull
  public final ViewPaymentType viewPaymentType;

  /**
   * Does no checking of its own. Each argument must already be non-null, and bind guarantees that
   * by calling this only after every lookup has succeeded.
   */
  private FragmentReserveJobBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppProxyButton btnChangeJobSelected, @NonNull AppProxyButton btnInteresting,
      @NonNull AppProxyButton btnReserveJob, @NonNull ExpandableLayout expandableDetails,
      @NonNull ShapeableImageView imgClientLogoInList,
      @NonNull ImageView imgShowHideDetailsInScheduleCard, @NonNull TextView labelCancelAlert,
      @NonNull CardView llCancelAlert, @NonNull LinearLayout llDescription,
      @NonNull View llDescriptionDivider, @NonNull ConstraintLayout llDetailsInCardSchedule,
      @NonNull CardView llLmk, @NonNull LinearLayout llMultiSelectedJobs,
      @NonNull FrameLayout llReserveContainerTimeAndSalary, @NonNull FrameLayout llReserveSubHeader,
      @NonNull RecyclerView recyclerDocuments,
      @NonNull ViewReserveJobDocument requiredDocsInReserver, @NonNull AppToolbar reserveHeader,
      @NonNull LottieAnimationView reserveJobAnimationView,
      @NonNull ViewReserveJobDocument selfEmployeeInReserver, @NonNull View separator,
      @NonNull ViewReserveJobDocument snilsInReserver, @NonNull TextView txtClientNameInList,
      @NonNull TextView txtDatesCount, @NonNull TextView txtMultiSelectedJobTitle,
      @NonNull TextView txtReserveJobSalary, @NonNull TextView txtReserveJobSelectedTime,
      @NonNull TextView txtReserveJobSelectedToday, @NonNull TextView txtReserveJobTitle,
      @NonNull TextView txtToClientClientDistance, @NonNull TextView txtToClientClientFullAddress,
      @NonNull ViewPaymentType viewPaymentType) {
    // The references are stored exactly as passed in. The binding holds the same view objects that
    // live in the tree, so changes made through a field show up on screen.
    this.rootView = rootView;
    this.btnChangeJobSelected = btnChangeJobSelected;
    this.btnInteresting = btnInteresting;
    this.btnReserveJob = btnReserveJob;
    this.expandableDetails = expandableDetails;
    this.imgClientLogoInList = imgClientLogoInList;
    this.imgShowHideDetailsInScheduleCard = imgShowHideDetailsInScheduleCard;
    this.labelCancelAlert = labelCancelAlert;
    this.llCancelAlert = llCancelAlert;
    this.llDescription = llDescription;
    this.llDescriptionDivider = llDescriptionDivider;
    this.llDetailsInCardSchedule = llDetailsInCardSchedule;
    this.llLmk = llLmk;
    this.llMultiSelectedJobs = llMultiSelectedJobs;
    this.llReserveContainerTimeAndSalary = llReserveContainerTimeAndSalary;
    this.llReserveSubHeader = llReserveSubHeader;
    this.recyclerDocuments = recyclerDocuments;
    this.requiredDocsInReserver = requiredDocsInReserver;
    this.reserveHeader = reserveHeader;
    this.reserveJobAnimationView = reserveJobAnimationView;
    this.selfEmployeeInReserver = selfEmployeeInReserver;
    this.separator = separator;
    this.snilsInReserver = snilsInReserver;
    this.txtClientNameInList = txtClientNameInList;
    this.txtDatesCount = txtDatesCount;
    this.txtMultiSelectedJobTitle = txtMultiSelectedJobTitle;
    this.txtReserveJobSalary = txtReserveJobSalary;
    this.txtReserveJobSelectedTime = txtReserveJobSelectedTime;
    this.txtReserveJobSelectedToday = txtReserveJobSelectedToday;
    this.txtReserveJobTitle = txtReserveJobTitle;
    this.txtToClientClientDistance = txtToClientClientDistance;
    this.txtToClientClientFullAddress = txtToClientClientFullAddress;
    this.viewPaymentType = viewPaymentType;
  }

  /**
   * Returns the ConstraintLayout that bind cast from the view it was given, which is the top of
   * the inflated tree when an inflate method was used.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as calling the three-argument inflate with no parent and no attaching. The root therefore
   * gets no layout params from a parent, and the caller must add it to a container.
   */
  @NonNull
  public static FragmentReserveJobBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: when attachToParent is true, parent must be non-null, because addView is called
   * on it directly.
   */
  @NonNull
  public static FragmentReserveJobBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. Passing a non-null parent still lets the inflater create
    // layout params from it, while any attaching is done separately below.
    View root = inflater.inflate(R.layout.fragment_reserve_job, parent, false);
    // The root view is added by hand instead of through the inflater, so the value inflate returns
    // is always the layout's own root and never the parent. bind therefore receives the
    // ConstraintLayout it expects.
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs after any attaching, so if bind throws because a view is missing, the root has already
    // been added to the parent.
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout. The cast happens only after all lookups succeed, so a
   * wrong root type shows up as a ClassCastException, but only once every id has been found.
   */
  @NonNull
  public static FragmentReserveJobBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    // Each step assigns id before looking it up. When a lookup returns null, the break leaves the
    // block with id still holding that view's id. For example, if only btnReserveJob is absent,
    // the first two lookups succeed and the block exits with id equal to R.id.btnReserveJob.
    missingId: {
      // The order of these steps sets which id is reported when several are missing. Only the
      // first failure is named, and the rest are never checked.
      id = R.id.btnChangeJobSelected;
      AppProxyButton btnChangeJobSelected = ViewBindings.findChildViewById(rootView, id);
      if (btnChangeJobSelected == null) {
        break missingId;
      }

      id = R.id.btnInteresting;
      AppProxyButton btnInteresting = ViewBindings.findChildViewById(rootView, id);
      if (btnInteresting == null) {
        break missingId;
      }

      id = R.id.btnReserveJob;
      AppProxyButton btnReserveJob = ViewBindings.findChildViewById(rootView, id);
      if (btnReserveJob == null) {
        break missingId;
      }

      id = R.id.expandableDetails;
      ExpandableLayout expandableDetails = ViewBindings.findChildViewById(rootView, id);
      if (expandableDetails == null) {
        break missingId;
      }

      id = R.id.imgClientLogoInList;
      ShapeableImageView imgClientLogoInList = ViewBindings.findChildViewById(rootView, id);
      if (imgClientLogoInList == null) {
        break missingId;
      }

      id = R.id.imgShowHideDetailsInScheduleCard;
      ImageView imgShowHideDetailsInScheduleCard = ViewBindings.findChildViewById(rootView, id);
      if (imgShowHideDetailsInScheduleCard == null) {
        break missingId;
      }

      id = R.id.labelCancelAlert;
      TextView labelCancelAlert = ViewBindings.findChildViewById(rootView, id);
      if (labelCancelAlert == null) {
        break missingId;
      }

      id = R.id.llCancelAlert;
      CardView llCancelAlert = ViewBindings.findChildViewById(rootView, id);
      if (llCancelAlert == null) {
        break missingId;
      }

      id = R.id.ll_description;
      LinearLayout llDescription = ViewBindings.findChildViewById(rootView, id);
      if (llDescription == null) {
        break missingId;
      }

      id = R.id.ll_description_divider;
      View llDescriptionDivider = ViewBindings.findChildViewById(rootView, id);
      if (llDescriptionDivider == null) {
        break missingId;
      }

      id = R.id.llDetailsInCardSchedule;
      ConstraintLayout llDetailsInCardSchedule = ViewBindings.findChildViewById(rootView, id);
      if (llDetailsInCardSchedule == null) {
        break missingId;
      }

      id = R.id.ll_lmk;
      CardView llLmk = ViewBindings.findChildViewById(rootView, id);
      if (llLmk == null) {
        break missingId;
      }

      id = R.id.ll_multi_selected_jobs;
      LinearLayout llMultiSelectedJobs = ViewBindings.findChildViewById(rootView, id);
      if (llMultiSelectedJobs == null) {
        break missingId;
      }

      id = R.id.ll_reserve_container_time_and_salary;
      FrameLayout llReserveContainerTimeAndSalary = ViewBindings.findChildViewById(rootView, id);
      if (llReserveContainerTimeAndSalary == null) {
        break missingId;
      }

      id = R.id.ll_reserve_sub_header;
      FrameLayout llReserveSubHeader = ViewBindings.findChildViewById(rootView, id);
      if (llReserveSubHeader == null) {
        break missingId;
      }

      id = R.id.recycler_documents;
      RecyclerView recyclerDocuments = ViewBindings.findChildViewById(rootView, id);
      if (recyclerDocuments == null) {
        break missingId;
      }

      id = R.id.requiredDocsInReserver;
      ViewReserveJobDocument requiredDocsInReserver = ViewBindings.findChildViewById(rootView, id);
      if (requiredDocsInReserver == null) {
        break missingId;
      }

      id = R.id.reserveHeader;
      AppToolbar reserveHeader = ViewBindings.findChildViewById(rootView, id);
      if (reserveHeader == null) {
        break missingId;
      }

      id = R.id.reserveJobAnimationView;
      LottieAnimationView reserveJobAnimationView = ViewBindings.findChildViewById(rootView, id);
      if (reserveJobAnimationView == null) {
        break missingId;
      }

      id = R.id.selfEmployeeInReserver;
      ViewReserveJobDocument selfEmployeeInReserver = ViewBindings.findChildViewById(rootView, id);
      if (selfEmployeeInReserver == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.snilsInReserver;
      ViewReserveJobDocument snilsInReserver = ViewBindings.findChildViewById(rootView, id);
      if (snilsInReserver == null) {
        break missingId;
      }

      id = R.id.txtClientNameInList;
      TextView txtClientNameInList = ViewBindings.findChildViewById(rootView, id);
      if (txtClientNameInList == null) {
        break missingId;
      }

      id = R.id.txt_dates_count;
      TextView txtDatesCount = ViewBindings.findChildViewById(rootView, id);
      if (txtDatesCount == null) {
        break missingId;
      }

      id = R.id.txt_multi_selected_job_title;
      TextView txtMultiSelectedJobTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtMultiSelectedJobTitle == null) {
        break missingId;
      }

      id = R.id.txtReserveJobSalary;
      TextView txtReserveJobSalary = ViewBindings.findChildViewById(rootView, id);
      if (txtReserveJobSalary == null) {
        break missingId;
      }

      id = R.id.txtReserveJobSelectedTime;
      TextView txtReserveJobSelectedTime = ViewBindings.findChildViewById(rootView, id);
      if (txtReserveJobSelectedTime == null) {
        break missingId;
      }

      id = R.id.txtReserveJobSelectedToday;
      TextView txtReserveJobSelectedToday = ViewBindings.findChildViewById(rootView, id);
      if (txtReserveJobSelectedToday == null) {
        break missingId;
      }

      id = R.id.txtReserveJobTitle;
      TextView txtReserveJobTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtReserveJobTitle == null) {
        break missingId;
      }

      id = R.id.txtToClientClientDistance;
      TextView txtToClientClientDistance = ViewBindings.findChildViewById(rootView, id);
      if (txtToClientClientDistance == null) {
        break missingId;
      }

      id = R.id.txtToClientClientFullAddress;
      TextView txtToClientClientFullAddress = ViewBindings.findChildViewById(rootView, id);
      if (txtToClientClientFullAddress == null) {
        break missingId;
      }

      id = R.id.viewPaymentType;
      ViewPaymentType viewPaymentType = ViewBindings.findChildViewById(rootView, id);
      if (viewPaymentType == null) {
        break missingId;
      }

      // Reached only when all thirty-two lookups returned non-null. The arguments must follow the
      // constructor's parameter order, and because several share a type, a wrong order would still
      // compile.
      return new FragmentReserveJobBinding((ConstraintLayout) rootView, btnChangeJobSelected,
          btnInteresting, btnReserveJob, expandableDetails, imgClientLogoInList,
          imgShowHideDetailsInScheduleCard, labelCancelAlert, llCancelAlert, llDescription,
          llDescriptionDivider, llDetailsInCardSchedule, llLmk, llMultiSelectedJobs,
          llReserveContainerTimeAndSalary, llReserveSubHeader, recyclerDocuments,
          requiredDocsInReserver, reserveHeader, reserveJobAnimationView, selfEmployeeInReserver,
          separator, snilsInReserver, txtClientNameInList, txtDatesCount, txtMultiSelectedJobTitle,
          txtReserveJobSalary, txtReserveJobSelectedTime, txtReserveJobSelectedToday,
          txtReserveJobTitle, txtToClientClientDistance, txtToClientClientFullAddress,
          viewPaymentType);
    }
    // Converts the numeric id into its full resource name so the message can be read. This runs
    // only on the failure path, after a break.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown on purpose to report a layout that does not match this
    // binding. Nothing is returned in that case.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
