/*
 * Holds direct references to the views of the fragment_job_was_reserved_success layout, so callers
 * reach them as fields instead of through repeated id lookups. To create one, inflate builds the
 * view tree and hands its root to bind. bind looks up every required child in a fixed order. It
 * then either passes all of them to the private constructor or throws on the first one missing.
 * All fields are final and set once, so an instance stays tied to the tree it was built from, and
 * getRoot returns that tree's top ConstraintLayout.
 */
package cyvizo.worker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cyvizo.worker.R;
import cyvizo.worker.ui.view.AppToolbar;
import cyvizo.worker.ui.view.ViewLoadingButton;
import cyvizo.worker.utils.view.AppProxyButton;

public final class FragmentJobWasReservedSuccessBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; it is the same object bind received, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This and the next two fields are typed as the app's own view classes rather than framework
   * views, so bind fails with ClassCastException if the layout declares a different class under
   * these ids.
   */
  @NonNull
  public final AppProxyButton btnCallCoordinator;

  @NonNull
  public final ViewLoadingButton btnOpenSchedule;

  @NonNull
  public final AppToolbar cancelJobHeader;

  @NonNull
  public final LinearLayout layoutApproveCoordinator;

  @NonNull
  public final LinearLayout layoutApproveDocuments;

  @NonNull
  public final LinearLayout layoutCallCoordinator;

  @NonNull
  public final LinearLayout layoutCallCoordinatorDoccheck;

  @NonNull
  public final LinearLayout layoutCheckingDocument;

  @NonNull
  public final LinearLayout layoutComeInAdvance;

  @NonNull
  public final LinearLayout layoutCoordinatorNotAnswer;

  @NonNull
  public final LinearLayout layoutMultiSelectionConfirm;

  @NonNull
  public final LinearLayout layoutPhoneCoordinator;

  @NonNull
  public final LinearLayout layoutScheduleConfirmed;

  @NonNull
  public final LinearLayout llBottom;

  /**
   * Declared as a ConstraintLayout, unlike the LinearLayout blocks around it; the view with this
   * id in the layout must be a ConstraintLayout, or bind fails on the cast.
   */
  @NonNull
  public final ConstraintLayout llCancelJobSubHeader;

  @NonNull
  public final LinearLayout llMultiSelectedInfo;

  @NonNull
  public final LinearLayout llMultiSelectedInstructions;

  /**
   * Spelled exactly as the id it is read from in bind, R.id.llMutliSelectedAdviceCoordinator, so
   * the field and the id must be changed together.
   */
  @NonNull
  public final LinearLayout llMutliSelectedAdviceCoordinator;

  @NonNull
  public final ScrollView scrollViewItems;

  @NonNull
  public final TextView txt;

  @NonNull
  public final TextView txtAfterDoccheckDescription;

  @NonNull
  public final TextView txtApproveCoordinator;

  @NonNull
  public final TextView txtApproveDocuments;

  @NonNull
  public final TextView txtCallCoordinator;

  @NonNull
  public final TextView txtCallCoordinatorDoccheck;

  @NonNull
  public final TextView txtCancelHeader;

  @NonNull
  public final TextView txtCancelHeaderEmoji;

  @NonNull
  public final TextView txtPickDocumentsInReserved;

  /**
   * Private, so an instance can only come from bind, directly or through inflate, which guarantees
   * every argument was found; the constructor only stores references and does no checks of its
   * own.
   */
  private FragmentJobWasReservedSuccessBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppProxyButton btnCallCoordinator, @NonNull ViewLoadingButton btnOpenSchedule,
      @NonNull AppToolbar cancelJobHeader, @NonNull LinearLayout layoutApproveCoordinator,
      @NonNull LinearLayout layoutApproveDocuments, @NonNull LinearLayout layoutCallCoordinator,
      @NonNull LinearLayout layoutCallCoordinatorDoccheck,
      @NonNull LinearLayout layoutCheckingDocument, @NonNull LinearLayout layoutComeInAdvance,
      @NonNull LinearLayout layoutCoordinatorNotAnswer,
      @NonNull LinearLayout layoutMultiSelectionConfirm, @NonNull LinearLayout layoutPhoneCoordinator,
      @NonNull LinearLayout layoutScheduleConfirmed, @NonNull LinearLayout llBottom,
      @NonNull ConstraintLayout llCancelJobSubHeader, @NonNull LinearLayout llMultiSelectedInfo,
      @NonNull LinearLayout llMultiSelectedInstructions,
      @NonNull LinearLayout llMutliSelectedAdviceCoordinator, @NonNull ScrollView scrollViewItems,
      @NonNull TextView txt, @NonNull TextView txtAfterDoccheckDescription,
      @NonNull TextView txtApproveCoordinator, @NonNull TextView txtApproveDocuments,
      @NonNull TextView txtCallCoordinator, @NonNull TextView txtCallCoordinatorDoccheck,
      @NonNull TextView txtCancelHeader, @NonNull TextView txtCancelHeaderEmoji,
      @NonNull TextView txtPickDocumentsInReserved) {
    this.rootView = rootView;
    this.btnCallCoordinator = btnCallCoordinator;
    this.btnOpenSchedule = btnOpenSchedule;
    this.cancelJobHeader = cancelJobHeader;
    this.layoutApproveCoordinator = layoutApproveCoordinator;
    this.layoutApproveDocuments = layoutApproveDocuments;
    this.layoutCallCoordinator = layoutCallCoordinator;
    this.layoutCallCoordinatorDoccheck = layoutCallCoordinatorDoccheck;
    this.layoutCheckingDocument = layoutCheckingDocument;
    this.layoutComeInAdvance = layoutComeInAdvance;
    this.layoutCoordinatorNotAnswer = layoutCoordinatorNotAnswer;
    this.layoutMultiSelectionConfirm = layoutMultiSelectionConfirm;
    this.layoutPhoneCoordinator = layoutPhoneCoordinator;
    this.layoutScheduleConfirmed = layoutScheduleConfirmed;
    this.llBottom = llBottom;
    this.llCancelJobSubHeader = llCancelJobSubHeader;
    this.llMultiSelectedInfo = llMultiSelectedInfo;
    this.llMultiSelectedInstructions = llMultiSelectedInstructions;
    this.llMutliSelectedAdviceCoordinator = llMutliSelectedAdviceCoordinator;
    this.scrollViewItems = scrollViewItems;
    this.txt = txt;
    this.txtAfterDoccheckDescription = txtAfterDoccheckDescription;
    this.txtApproveCoordinator = txtApproveCoordinator;
    this.txtApproveDocuments = txtApproveDocuments;
    this.txtCallCoordinator = txtCallCoordinator;
    this.txtCallCoordinatorDoccheck = txtCallCoordinatorDoccheck;
    this.txtCancelHeader = txtCancelHeader;
    this.txtCancelHeaderEmoji = txtCancelHeaderEmoji;
    this.txtPickDocumentsInReserved = txtPickDocumentsInReserved;
  }

  /**
   * Returns the root as its concrete ConstraintLayout type, narrowing the View return type
   * declared by ViewBinding.getRoot.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so layout params written on the root in the layout are not applied,
   * and the caller must add the view to a hierarchy itself.
   */
  @NonNull
  public static FragmentJobWasReservedSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null whenever attachToParent is true, because addView is called on it.
   */
  @NonNull
  public static FragmentJobWasReservedSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps LayoutInflater returning the inflated root rather than parent; parent,
    // if given, only supplies layout params, and attaching is done separately below.
    View root = inflater.inflate(R.layout.fragment_job_was_reserved_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Attaching happens before binding, so if bind throws, the root has already been added to
    // parent and stays there.
    return bind(root);
  }

  /**
   * Works on any view already inflated from this layout and inflates nothing itself. rootView must
   * be the layout's top ConstraintLayout, or the cast at construction throws ClassCastException
   * after all lookups have succeeded.
   */
  @NonNull
  public static FragmentJobWasReservedSuccessBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Each lookup below sets id first and breaks out of this labeled block when the view is
    // absent. Control reaches the code after the block only on failure, while success returns from
    // inside it.
    missingId: {
      // Lookups run in field order, so if several views are missing only the first in this order
      // is reported. For example, with btnCallCoordinator present and both btnOpenSchedule and
      // cancelJobHeader absent, the break happens with id set to R.id.btnOpenSchedule.
      id = R.id.btnCallCoordinator;
      // findChildViewById searches rootView's descendants and returns null when none has the id;
      // its generic result is cast to the declared type on assignment.
      AppProxyButton btnCallCoordinator = ViewBindings.findChildViewById(rootView, id);
      if (btnCallCoordinator == null) {
        break missingId;
      }

      id = R.id.btnOpenSchedule;
      ViewLoadingButton btnOpenSchedule = ViewBindings.findChildViewById(rootView, id);
      if (btnOpenSchedule == null) {
        break missingId;
      }

      id = R.id.cancelJobHeader;
      AppToolbar cancelJobHeader = ViewBindings.findChildViewById(rootView, id);
      if (cancelJobHeader == null) {
        break missingId;
      }

      id = R.id.layoutApproveCoordinator;
      LinearLayout layoutApproveCoordinator = ViewBindings.findChildViewById(rootView, id);
      if (layoutApproveCoordinator == null) {
        break missingId;
      }

      id = R.id.layoutApproveDocuments;
      LinearLayout layoutApproveDocuments = ViewBindings.findChildViewById(rootView, id);
      if (layoutApproveDocuments == null) {
        break missingId;
      }

      id = R.id.layoutCallCoordinator;
      LinearLayout layoutCallCoordinator = ViewBindings.findChildViewById(rootView, id);
      if (layoutCallCoordinator == null) {
        break missingId;
      }

      id = R.id.layoutCallCoordinatorDoccheck;
      LinearLayout layoutCallCoordinatorDoccheck = ViewBindings.findChildViewById(rootView, id);
      if (layoutCallCoordinatorDoccheck == null) {
        break missingId;
      }

      id = R.id.layoutCheckingDocument;
      LinearLayout layoutCheckingDocument = ViewBindings.findChildViewById(rootView, id);
      if (layoutCheckingDocument == null) {
        break missingId;
      }

      id = R.id.layoutComeInAdvance;
      LinearLayout layoutComeInAdvance = ViewBindings.findChildViewById(rootView, id);
      if (layoutComeInAdvance == null) {
        break missingId;
      }

      id = R.id.layoutCoordinatorNotAnswer;
      LinearLayout layoutCoordinatorNotAnswer = ViewBindings.findChildViewById(rootView, id);
      if (layoutCoordinatorNotAnswer == null) {
        break missingId;
      }

      id = R.id.layoutMultiSelectionConfirm;
      LinearLayout layoutMultiSelectionConfirm = ViewBindings.findChildViewById(rootView, id);
      if (layoutMultiSelectionConfirm == null) {
        break missingId;
      }

      id = R.id.layoutPhoneCoordinator;
      LinearLayout layoutPhoneCoordinator = ViewBindings.findChildViewById(rootView, id);
      if (layoutPhoneCoordinator == null) {
        break missingId;
      }

      id = R.id.layoutScheduleConfirmed;
      LinearLayout layoutScheduleConfirmed = ViewBindings.findChildViewById(rootView, id);
      if (layoutScheduleConfirmed == null) {
        break missingId;
      }

      id = R.id.llBottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.llCancelJobSubHeader;
      ConstraintLayout llCancelJobSubHeader = ViewBindings.findChildViewById(rootView, id);
      if (llCancelJobSubHeader == null) {
        break missingId;
      }

      id = R.id.llMultiSelectedInfo;
      LinearLayout llMultiSelectedInfo = ViewBindings.findChildViewById(rootView, id);
      if (llMultiSelectedInfo == null) {
        break missingId;
      }

      id = R.id.llMultiSelectedInstructions;
      LinearLayout llMultiSelectedInstructions = ViewBindings.findChildViewById(rootView, id);
      if (llMultiSelectedInstructions == null) {
        break missingId;
      }

      id = R.id.llMutliSelectedAdviceCoordinator;
      LinearLayout llMutliSelectedAdviceCoordinator = ViewBindings.findChildViewById(rootView, id);
      if (llMutliSelectedAdviceCoordinator == null) {
        break missingId;
      }

      id = R.id.scrollViewItems;
      ScrollView scrollViewItems = ViewBindings.findChildViewById(rootView, id);
      if (scrollViewItems == null) {
        break missingId;
      }

      id = R.id.txt;
      TextView txt = ViewBindings.findChildViewById(rootView, id);
      if (txt == null) {
        break missingId;
      }

      id = R.id.txtAfterDoccheckDescription;
      TextView txtAfterDoccheckDescription = ViewBindings.findChildViewById(rootView, id);
      if (txtAfterDoccheckDescription == null) {
        break missingId;
      }

      id = R.id.txtApproveCoordinator;
      TextView txtApproveCoordinator = ViewBindings.findChildViewById(rootView, id);
      if (txtApproveCoordinator == null) {
        break missingId;
      }

      id = R.id.txtApproveDocuments;
      TextView txtApproveDocuments = ViewBindings.findChildViewById(rootView, id);
      if (txtApproveDocuments == null) {
        break missingId;
      }

      id = R.id.txtCallCoordinator;
      TextView txtCallCoordinator = ViewBindings.findChildViewById(rootView, id);
      if (txtCallCoordinator == null) {
        break missingId;
      }

      id = R.id.txtCallCoordinatorDoccheck;
      TextView txtCallCoordinatorDoccheck = ViewBindings.findChildViewById(rootView, id);
      if (txtCallCoordinatorDoccheck == null) {
        break missingId;
      }

      id = R.id.txtCancelHeader;
      TextView txtCancelHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtCancelHeader == null) {
        break missingId;
      }

      id = R.id.txtCancelHeaderEmoji;
      TextView txtCancelHeaderEmoji = ViewBindings.findChildViewById(rootView, id);
      if (txtCancelHeaderEmoji == null) {
        break missingId;
      }

      // Last required view; past this check every local is non-null, which is what lets the
      // constructor take them all as @NonNull.
      id = R.id.txtPickDocumentsInReserved;
      TextView txtPickDocumentsInReserved = ViewBindings.findChildViewById(rootView, id);
      if (txtPickDocumentsInReserved == null) {
        break missingId;
      }

      // The cast of rootView happens only here, after every child has been found.
      return new FragmentJobWasReservedSuccessBinding((ConstraintLayout) rootView, btnCallCoordinator,
          btnOpenSchedule, cancelJobHeader, layoutApproveCoordinator, layoutApproveDocuments,
          layoutCallCoordinator, layoutCallCoordinatorDoccheck, layoutCheckingDocument,
          layoutComeInAdvance, layoutCoordinatorNotAnswer, layoutMultiSelectionConfirm,
          layoutPhoneCoordinator, layoutScheduleConfirmed, llBottom, llCancelJobSubHeader,
          llMultiSelectedInfo, llMultiSelectedInstructions, llMutliSelectedAdviceCoordinator,
          scrollViewItems, txt, txtAfterDoccheckDescription, txtApproveCoordinator,
          txtApproveDocuments, txtCallCoordinator, txtCallCoordinatorDoccheck, txtCancelHeader,
          txtCancelHeaderEmoji, txtPickDocumentsInReserved);
    }
    // Reached only after a break, so id always holds the failed lookup; getResourceName turns that
    // number into the full resource name (package:id/entry) so the message says which view is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces here as a NullPointerException carrying that name rather than later as
    // a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
