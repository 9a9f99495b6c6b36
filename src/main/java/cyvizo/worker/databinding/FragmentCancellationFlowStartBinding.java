/*
 * Gives typed, non-null references to the views of the layout
 * R.layout.fragment_cancellation_flow_start, so callers can use them without their own ID lookups.
 * The inflate overloads build the view tree and pass its root to bind. bind looks up 47 child
 * views by ID in a fixed order. If every lookup succeeds, it hands them to the private
 * constructor, which stores them in final fields. If any lookup fails, it throws instead of
 * returning a partly filled object. Callers obtain an instance only through inflate or bind; after
 * that the instance is read-only and getRoot exposes the top ConstraintLayout.
 */
package cyvizo.worker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import cyvizo.worker.R;
import cyvizo.worker.ui.view.AppToolbar;
import cyvizo.worker.utils.view.AppProxyButton;

import net.cachapa.expandablelayout.ExpandableLayout;

/**
 * Implements ViewBinding, so code written against that interface can take getRoot from this class
 * like any other binding and attach it as a screen's content view.
 */
public final class FragmentCancellationFlowStartBinding implements ViewBinding {
  /**
   * Root of the bound tree. It is the view handed to bind, cast to ConstraintLayout, and getRoot
   * returns it unchanged.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field holds the child found by bind under the R.id of the same name. Because the
   * constructor is private and bind only calls it after every lookup succeeds, none of these
   * fields is ever null on a constructed instance.
   */
  @NonNull
  public final AppProxyButton btnCancelJob;

  @NonNull
  public final LottieAnimationView cancelJobAnimationView;

  @NonNull
  public final AppToolbar cancelJobHeader;

  /**
   * cancelOption1 to cancelOption7 share their numbering with radioCancel1 to radioCancel7 and
   * txtCancelOption1 to txtCancelOption7. This class links the three groups by that number only;
   * any grouping or mutual exclusion must be handled by the caller or the layout.
   */
  @NonNull
  public final FrameLayout cancelOption1;

  @NonNull
  public final FrameLayout cancelOption2;

  @NonNull
  public final FrameLayout cancelOption3;

  @NonNull
  public final FrameLayout cancelOption4;

  @NonNull
  public final FrameLayout cancelOption5;

  @NonNull
  public final FrameLayout cancelOption6;

  @NonNull
  public final FrameLayout cancelOption7;

  @NonNull
  public final ConstraintLayout clClientContainer;

  /**
   * The edit text and tilReasonOfCancelJob are bound as separate fields. Code that sets an error
   * or hint on the layout and code that reads the text therefore go through different references.
   */
  @NonNull
  public final TextInputEditText edtReasonOfCancelJob;

  @NonNull
  public final ExpandableLayout expandableDetails;

  @NonNull
  public final ShapeableImageView imgClientLogoInCancellation;

  @NonNull
  public final ImageView imgShowHideDetailsInScheduleCard;

  @NonNull
  public final TextView labelCancelAlert;

  @NonNull
  public final CardView llCancelAlert;

  @NonNull
  public final ConstraintLayout llCancelJobSubHeader;

  @NonNull
  public final FrameLayout llCancellationContainerTimeAndSalary;

  @NonNull
  public final LinearLayout llDescription;

  /**
   * Typed as plain View, so bind accepts any view type under this ID without a cast failure.
   */
  @NonNull
  public final View llDescriptionDivider;

  @NonNull
  public final ConstraintLayout llDetailsInCardSchedule;

  /**
   * Only the AppCompatRadioButton type is enforced here. The checked state and any listeners are
   * left to the code that uses the binding.
   */
  @NonNull
  public final AppCompatRadioButton radioCancel1;

  @NonNull
  public final AppCompatRadioButton radioCancel2;

  @NonNull
  public final AppCompatRadioButton radioCancel3;

  @NonNull
  public final AppCompatRadioButton radioCancel4;

  @NonNull
  public final AppCompatRadioButton radioCancel5;

  @NonNull
  public final AppCompatRadioButton radioCancel6;

  @NonNull
  public final AppCompatRadioButton radioCancel7;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextInputLayout tilReasonOfCancelJob;

  @NonNull
  public final TextView txtCancelHeader;

  @NonNull
  public final TextView txtCancelOption1;

  @NonNull
  public final TextView txtCancelOption2;

  @NonNull
  public final TextView txtCancelOption3;

  @NonNull
  public final TextView txtCancelOption4;

  @NonNull
  public final TextView txtCancelOption5;

  @NonNull
  public final TextView txtCancelOption6;

  @NonNull
  public final TextView txtCancelOption7;

  @NonNull
  public final TextView txtCancellationJobSelectedTime;

  @NonNull
  public final TextView txtCancellationJobSelectedToday;

  @NonNull
  public final TextView txtCancellationJobTitle;

  @NonNull
  public final TextView txtClientAddressInCancellation;

  @NonNull
  public final TextView txtClientNameInCancellation;

  @NonNull
  public final TextView txtJobDescriptionInBottomSheet;

  @NonNull
  public final TextView txtReserveJobSalary;

  @NonNull
  public final TextView txtToClientDistanceInCancellation;

  /**
   * Private, so the only way to build an instance is bind, which guarantees every argument is a
   * found view. Adding a view to this binding needs four matching edits: the field, this
   * parameter, the assignment, and a lookup in bind passed at the same position.
   */
  private FragmentCancellationFlowStartBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppProxyButton btnCancelJob, @NonNull LottieAnimationView cancelJobAnimationView,
      @NonNull AppToolbar cancelJobHeader, @NonNull FrameLayout cancelOption1,
      @NonNull FrameLayout cancelOption2, @NonNull FrameLayout cancelOption3,
      @NonNull FrameLayout cancelOption4, @NonNull FrameLayout cancelOption5,
      @NonNull FrameLayout cancelOption6, @NonNull FrameLayout cancelOption7,
      @NonNull ConstraintLayout clClientContainer, @NonNull TextInputEditText edtReasonOfCancelJob,
      @NonNull ExpandableLayout expandableDetails,
      @NonNull ShapeableImageView imgClientLogoInCancellation,
      @NonNull ImageView imgShowHideDetailsInScheduleCard, @NonNull TextView labelCancelAlert,
      @NonNull CardView llCancelAlert, @NonNull ConstraintLayout llCancelJobSubHeader,
      @NonNull FrameLayout llCancellationContainerTimeAndSalary,
      @NonNull LinearLayout llDescription, @NonNull View llDescriptionDivider,
      @NonNull ConstraintLayout llDetailsInCardSchedule, @NonNull AppCompatRadioButton radioCancel1,
      @NonNull AppCompatRadioButton radioCancel2, @NonNull AppCompatRadioButton radioCancel3,
      @NonNull AppCompatRadioButton radioCancel4, @NonNull AppCompatRadioButton radioCancel5,
      @NonNull AppCompatRadioButton radioCancel6, @NonNull AppCompatRadioButton radioCancel7,
      @NonNull ScrollView scrollView, @NonNull TextInputLayout tilReasonOfCancelJob,
      @NonNull TextView txtCancelHeader, @NonNull TextView txtCancelOption1,
      @NonNull TextView txtCancelOption2, @NonNull TextView txtCancelOption3,
      @NonNull TextView txtCancelOption4, @NonNull TextView txtCancelOption5,
      @NonNull TextView txtCancelOption6, @NonNull TextView txtCancelOption7,
      @NonNull TextView txtCancellationJobSelectedTime,
      @NonNull TextView txtCancellationJobSelectedToday, @NonNull TextView txtCancellationJobTitle,
      @NonNull TextView txtClientAddressInCancellation,
      @NonNull TextView txtClientNameInCancellation,
      @NonNull TextView txtJobDescriptionInBottomSheet, @NonNull TextView txtReserveJobSalary,
      @NonNull TextView txtToClientDistanceInCancellation) {
    // The assignments copy parameters to fields one to one, with no checks. The non-null guarantee
    // comes entirely from the lookups in bind.
    this.rootView = rootView;
    this.btnCancelJob = btnCancelJob;
    this.cancelJobAnimationView = cancelJobAnimationView;
    this.cancelJobHeader = cancelJobHeader;
    this.cancelOption1 = cancelOption1;
    this.cancelOption2 = cancelOption2;
    this.cancelOption3 = cancelOption3;
    this.cancelOption4 = cancelOption4;
    this.cancelOption5 = cancelOption5;
    this.cancelOption6 = cancelOption6;
    this.cancelOption7 = cancelOption7;
    this.clClientContainer = clClientContainer;
    this.edtReasonOfCancelJob = edtReasonOfCancelJob;
    this.expandableDetails = expandableDetails;
    this.imgClientLogoInCancellation = imgClientLogoInCancellation;
    this.imgShowHideDetailsInScheduleCard = imgShowHideDetailsInScheduleCard;
    this.labelCancelAlert = labelCancelAlert;
    this.llCancelAlert = llCancelAlert;
    this.llCancelJobSubHeader = llCancelJobSubHeader;
    this.llCancellationContainerTimeAndSalary = llCancellationContainerTimeAndSalary;
    this.llDescription = llDescription;
    this.llDescriptionDivider = llDescriptionDivider;
    this.llDetailsInCardSchedule = llDetailsInCardSchedule;
    this.radioCancel1 = radioCancel1;
    this.radioCancel2 = radioCancel2;
    this.radioCancel3 = radioCancel3;
    this.radioCancel4 = radioCancel4;
    this.radioCancel5 = radioCancel5;
    this.radioCancel6 = radioCancel6;
    this.radioCancel7 = radioCancel7;
    this.scrollView = scrollView;
    this.tilReasonOfCancelJob = tilReasonOfCancelJob;
    this.txtCancelHeader = txtCancelHeader;
    this.txtCancelOption1 = txtCancelOption1;
    this.txtCancelOption2 = txtCancelOption2;
    this.txtCancelOption3 = txtCancelOption3;
    this.txtCancelOption4 = txtCancelOption4;
    this.txtCancelOption5 = txtCancelOption5;
    this.txtCancelOption6 = txtCancelOption6;
    this.txtCancelOption7 = txtCancelOption7;
    this.txtCancellationJobSelectedTime = txtCancellationJobSelectedTime;
    this.txtCancellationJobSelectedToday = txtCancellationJobSelectedToday;
    this.txtCancellationJobTitle = txtCancellationJobTitle;
    this.txtClientAddressInCancellation = txtClientAddressInCancellation;
    this.txtClientNameInCancellation = txtClientNameInCancellation;
    this.txtJobDescriptionInBottomSheet = txtJobDescriptionInBottomSheet;
    this.txtReserveJobSalary = txtReserveJobSalary;
    this.txtToClientDistanceInCancellation = txtToClientDistanceInCancellation;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCancellationFlowStartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCancellationFlowStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false here and attaches by hand below. With true, LayoutInflater would return
    // the parent instead of the layout's own root, and bind would then search and cast the wrong
    // view.
    View root = inflater.inflate(R.layout.fragment_cancellation_flow_start, parent, false);
    // When attachToParent is true, parent must not be null; otherwise the addView call below
    // throws NullPointerException after inflation has already happened.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any attachment, so a missing ID fails only after the root has been
    // added to the parent.
    return bind(root);
  }

  @NonNull
  public static FragmentCancellationFlowStartBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress. After a break it still names the ID that failed,
    // which lets the message below report it.
    int id;
    // Labeled block. Each failed lookup breaks out of it to the error path; falling through every
    // check reaches the return.
    missingId: {
      id = R.id.btnCancelJob;
      // findChildViewById searches rootView's descendants and returns null when nothing matches.
      // The generic return is cast to the declared type at this assignment, so a view of the wrong
      // class fails with ClassCastException rather than being reported as missing.
      AppProxyButton btnCancelJob = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelJob == null) {
        break missingId;
      }

      id = R.id.cancelJobAnimationView;
      LottieAnimationView cancelJobAnimationView = ViewBindings.findChildViewById(rootView, id);
      if (cancelJobAnimationView == null) {
        break missingId;
      }

      id = R.id.cancelJobHeader;
      AppToolbar cancelJobHeader = ViewBindings.findChildViewById(rootView, id);
      if (cancelJobHeader == null) {
        break missingId;
      }

      // The seven numbered option containers are checked in ascending order. If several are
      // absent, the lowest-numbered one is the one reported.
      id = R.id.cancelOption1;
      FrameLayout cancelOption1 = ViewBindings.findChildViewById(rootView, id);
      if (cancelOption1 == null) {
        break missingId;
      }

      id = R.id.cancelOption2;
      FrameLayout cancelOption2 = ViewBindings.findChildViewById(rootView, id);
      if (cancelOption2 == null) {
        break missingId;
      }

      id = R.id.cancelOption3;
      FrameLayout cancelOption3 = ViewBindings.findChildViewById(rootView, id);
      if (cancelOption3 == null) {
        break missingId;
      }

      id = R.id.cancelOption4;
      FrameLayout cancelOption4 = ViewBindings.findChildViewById(rootView, id);
      if (cancelOption4 == null) {
        break missingId;
      }

      id = R.id.cancelOption5;
      FrameLayout cancelOption5 = ViewBindings.findChildViewById(rootView, id);
      if (cancelOption5 == null) {
        break missingId;
      }

      id = R.id.cancelOption6;
      FrameLayout cancelOption6 = ViewBindings.findChildViewById(rootView, id);
      if (cancelOption6 == null) {
        break missingId;
      }

      id = R.id.cancelOption7;
      FrameLayout cancelOption7 = ViewBindings.findChildViewById(rootView, id);
      if (cancelOption7 == null) {
        break missingId;
      }

      id = R.id.clClientContainer;
      ConstraintLayout clClientContainer = ViewBindings.findChildViewById(rootView, id);
      if (clClientContainer == null) {
        break missingId;
      }

      id = R.id.edtReasonOfCancelJob;
      TextInputEditText edtReasonOfCancelJob = ViewBindings.findChildViewById(rootView, id);
      if (edtReasonOfCancelJob == null) {
        break missingId;
      }

      id = R.id.expandableDetails;
      ExpandableLayout expandableDetails = ViewBindings.findChildViewById(rootView, id);
      if (expandableDetails == null) {
        break missingId;
      }

      id = R.id.imgClientLogoInCancellation;
      ShapeableImageView imgClientLogoInCancellation = ViewBindings.findChildViewById(rootView, id);
      if (imgClientLogoInCancellation == null) {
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

      id = R.id.llCancelJobSubHeader;
      ConstraintLayout llCancelJobSubHeader = ViewBindings.findChildViewById(rootView, id);
      if (llCancelJobSubHeader == null) {
        break missingId;
      }

      id = R.id.llCancellationContainerTimeAndSalary;
      FrameLayout llCancellationContainerTimeAndSalary = ViewBindings.findChildViewById(rootView, id);
      if (llCancellationContainerTimeAndSalary == null) {
        break missingId;
      }

      id = R.id.llDescription;
      LinearLayout llDescription = ViewBindings.findChildViewById(rootView, id);
      if (llDescription == null) {
        break missingId;
      }

      id = R.id.llDescriptionDivider;
      // Since the variable is a plain View, only absence can stop bind at this ID.
      View llDescriptionDivider = ViewBindings.findChildViewById(rootView, id);
      if (llDescriptionDivider == null) {
        break missingId;
      }

      id = R.id.llDetailsInCardSchedule;
      ConstraintLayout llDetailsInCardSchedule = ViewBindings.findChildViewById(rootView, id);
      if (llDetailsInCardSchedule == null) {
        break missingId;
      }

      // Radio buttons are checked after all the container and layout lookups above. Example: a
      // layout missing both radioCancel2 and scrollView reports radioCancel2, because the first
      // failing lookup ends the search.
      id = R.id.radioCancel1;
      AppCompatRadioButton radioCancel1 = ViewBindings.findChildViewById(rootView, id);
      if (radioCancel1 == null) {
        break missingId;
      }

      id = R.id.radioCancel2;
      AppCompatRadioButton radioCancel2 = ViewBindings.findChildViewById(rootView, id);
      if (radioCancel2 == null) {
        break missingId;
      }

      id = R.id.radioCancel3;
      AppCompatRadioButton radioCancel3 = ViewBindings.findChildViewById(rootView, id);
      if (radioCancel3 == null) {
        break missingId;
      }

      id = R.id.radioCancel4;
      AppCompatRadioButton radioCancel4 = ViewBindings.findChildViewById(rootView, id);
      if (radioCancel4 == null) {
        break missingId;
      }

      id = R.id.radioCancel5;
      AppCompatRadioButton radioCancel5 = ViewBindings.findChildViewById(rootView, id);
      if (radioCancel5 == null) {
        break missingId;
      }

      id = R.id.radioCancel6;
      AppCompatRadioButton radioCancel6 = ViewBindings.findChildViewById(rootView, id);
      if (radioCancel6 == null) {
        break missingId;
      }

      id = R.id.radioCancel7;
      AppCompatRadioButton radioCancel7 = ViewBindings.findChildViewById(rootView, id);
      if (radioCancel7 == null) {
        break missingId;
      }

      // The scroll view is looked up as a descendant like the rest; it is not required to be the
      // root.
      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tilReasonOfCancelJob;
      TextInputLayout tilReasonOfCancelJob = ViewBindings.findChildViewById(rootView, id);
      if (tilReasonOfCancelJob == null) {
        break missingId;
      }

      id = R.id.txtCancelHeader;
      TextView txtCancelHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtCancelHeader == null) {
        break missingId;
      }

      // Example: if the layout lacks txtCancelOption3, the 34 lookups before it succeed. id then
      // equals R.id.txtCancelOption3 when the break runs, and the exception message ends with that
      // ID's resource name.
      id = R.id.txtCancelOption1;
      TextView txtCancelOption1 = ViewBindings.findChildViewById(rootView, id);
      if (txtCancelOption1 == null) {
        break missingId;
      }

      id = R.id.txtCancelOption2;
      TextView txtCancelOption2 = ViewBindings.findChildViewById(rootView, id);
      if (txtCancelOption2 == null) {
        break missingId;
      }

      id = R.id.txtCancelOption3;
      TextView txtCancelOption3 = ViewBindings.findChildViewById(rootView, id);
      if (txtCancelOption3 == null) {
        break missingId;
      }

      id = R.id.txtCancelOption4;
      TextView txtCancelOption4 = ViewBindings.findChildViewById(rootView, id);
      if (txtCancelOption4 == null) {
        break missingId;
      }

      id = R.id.txtCancelOption5;
      TextView txtCancelOption5 = ViewBindings.findChildViewById(rootView, id);
      if (txtCancelOption5 == null) {
        break missingId;
      }

      id = R.id.txtCancelOption6;
      TextView txtCancelOption6 = ViewBindings.findChildViewById(rootView, id);
      if (txtCancelOption6 == null) {
        break missingId;
      }

      id = R.id.txtCancelOption7;
      TextView txtCancelOption7 = ViewBindings.findChildViewById(rootView, id);
      if (txtCancelOption7 == null) {
        break missingId;
      }

      id = R.id.txtCancellationJobSelectedTime;
      TextView txtCancellationJobSelectedTime = ViewBindings.findChildViewById(rootView, id);
      if (txtCancellationJobSelectedTime == null) {
        break missingId;
      }

      id = R.id.txtCancellationJobSelectedToday;
      TextView txtCancellationJobSelectedToday = ViewBindings.findChildViewById(rootView, id);
      if (txtCancellationJobSelectedToday == null) {
        break missingId;
      }

      id = R.id.txtCancellationJobTitle;
      TextView txtCancellationJobTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtCancellationJobTitle == null) {
        break missingId;
      }

      id = R.id.txtClientAddressInCancellation;
      TextView txtClientAddressInCancellation = ViewBindings.findChildViewById(rootView, id);
      if (txtClientAddressInCancellation == null) {
        break missingId;
      }

      id = R.id.txtClientNameInCancellation;
      TextView txtClientNameInCancellation = ViewBindings.findChildViewById(rootView, id);
      if (txtClientNameInCancellation == null) {
        break missingId;
      }

      id = R.id.txtJobDescriptionInBottomSheet;
      TextView txtJobDescriptionInBottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (txtJobDescriptionInBottomSheet == null) {
        break missingId;
      }

      id = R.id.txtReserveJobSalary;
      TextView txtReserveJobSalary = ViewBindings.findChildViewById(rootView, id);
      if (txtReserveJobSalary == null) {
        break missingId;
      }

      // This is the last of the 47 checks. Control reaches the constructor only when this and
      // every earlier lookup returned a view.
      id = R.id.txtToClientDistanceInCancellation;
      TextView txtToClientDistanceInCancellation = ViewBindings.findChildViewById(rootView, id);
      if (txtToClientDistanceInCancellation == null) {
        break missingId;
      }

      // rootView is cast here, not at the start of bind. A root of the wrong type therefore
      // surfaces only after all child lookups have passed.
      return new FragmentCancellationFlowStartBinding((ConstraintLayout) rootView, btnCancelJob,
          cancelJobAnimationView, cancelJobHeader, cancelOption1, cancelOption2, cancelOption3,
          cancelOption4, cancelOption5, cancelOption6, cancelOption7, clClientContainer,
          edtReasonOfCancelJob, expandableDetails, imgClientLogoInCancellation,
          imgShowHideDetailsInScheduleCard, labelCancelAlert, llCancelAlert, llCancelJobSubHeader,
          llCancellationContainerTimeAndSalary, llDescription, llDescriptionDivider,
          llDetailsInCardSchedule, radioCancel1, radioCancel2, radioCancel3, radioCancel4,
          radioCancel5, radioCancel6, radioCancel7, scrollView, tilReasonOfCancelJob,
          txtCancelHeader, txtCancelOption1, txtCancelOption2, txtCancelOption3, txtCancelOption4,
          txtCancelOption5, txtCancelOption6, txtCancelOption7, txtCancellationJobSelectedTime,
          txtCancellationJobSelectedToday, txtCancellationJobTitle, txtClientAddressInCancellation,
          txtClientNameInCancellation, txtJobDescriptionInBottomSheet, txtReserveJobSalary,
          txtToClientDistanceInCancellation);
    }
    // Reached only through a break. getResourceName turns the numeric ID into its
    // package:type/entry name so the message identifies the view by name.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, which keeps bind's @NonNull return true. The message
    // carries the name of the first missing ID only.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
