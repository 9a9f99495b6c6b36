/*
 * Connects the views of the fragment_reserve_job_for_full_timer layout to typed, non-null fields,
 * so callers don't need to do lookups. The inflate methods create the view tree and hand its root
 * to bind. bind searches the tree for seventeen child ids in a fixed order and builds the object
 * only when all are present. Otherwise it throws a NullPointerException naming the first missing
 * id. All fields are set once in the private constructor and are final.
 */
package cyvizo.worker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.imageview.ShapeableImageView;

import cyvizo.worker.R;
import cyvizo.worker.ui.view.AppToolbar;
import cyvizo.worker.utils.view.AppProxyButton;

/**
 * Only bind creates instances, directly or through either inflate, so every field refers to a view
 * that bind found under the root.
 */
public final class FragmentReserveJobForFullTimerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppProxyButton btnInteresting;

  @NonNull
  public final AppProxyButton btnReserveJob;

  /**
   * divider, dividerDocs and dividerSelfEmployee are all plain View fields. Only their ids tell
   * them apart, so a swapped id still binds without complaint.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final View dividerDocs;

  @NonNull
  public final View dividerSelfEmployee;

  @NonNull
  public final ShapeableImageView imgClientLogoInList;

  @NonNull
  public final ImageView imgReserveJobGoToDocs;

  @NonNull
  public final CardView llLmk;

  /**
   * Declared as a ConstraintLayout. bind assigns the found view to this type, so if the layout
   * used another container type under this id, the assignment would fail at runtime.
   */
  @NonNull
  public final ConstraintLayout llRequiredDocsInReserver;

  @NonNull
  public final FrameLayout llReserveSubHeader;

  @NonNull
  public final AppToolbar reserveHeader;

  @NonNull
  public final LottieAnimationView reserveJobAnimationView;

  @NonNull
  public final TextView txtClientNameInList;

  @NonNull
  public final TextView txtJobNameForRegularReserve;

  @NonNull
  public final TextView txtReserveDocsCount;

  @NonNull
  public final TextView txtToClientClientDistance;

  @NonNull
  public final TextView txtToClientClientFullAddress;

  /**
   * Stores its arguments without checks. bind calls it only after all seventeen lookups have
   * returned non-null.
   */
  private FragmentReserveJobForFullTimerBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppProxyButton btnInteresting, @NonNull AppProxyButton btnReserveJob,
      @NonNull View divider, @NonNull View dividerDocs, @NonNull View dividerSelfEmployee,
      @NonNull ShapeableImageView imgClientLogoInList, @NonNull ImageView imgReserveJobGoToDocs,
      @NonNull CardView llLmk, @NonNull ConstraintLayout llRequiredDocsInReserver,
      @NonNull FrameLayout llReserveSubHeader, @NonNull AppToolbar reserveHeader,
      @NonNull LottieAnimationView reserveJobAnimationView, @NonNull TextView txtClientNameInList,
      @NonNull TextView txtJobNameForRegularReserve, @NonNull TextView txtReserveDocsCount,
      @NonNull TextView txtToClientClientDistance, @NonNull TextView txtToClientClientFullAddress) {
    this.rootView = rootView;
    this.btnInteresting = btnInteresting;
    this.btnReserveJob = btnReserveJob;
    this.divider = divider;
    this.dividerDocs = dividerDocs;
    this.dividerSelfEmployee = dividerSelfEmployee;
    this.imgClientLogoInList = imgClientLogoInList;
    this.imgReserveJobGoToDocs = imgReserveJobGoToDocs;
    this.llLmk = llLmk;
    this.llRequiredDocsInReserver = llRequiredDocsInReserver;
    this.llReserveSubHeader = llReserveSubHeader;
    this.reserveHeader = reserveHeader;
    this.reserveJobAnimationView = reserveJobAnimationView;
    this.txtClientNameInList = txtClientNameInList;
    this.txtJobNameForRegularReserve = txtJobNameForRegularReserve;
    this.txtReserveDocsCount = txtReserveDocsCount;
    this.txtToClientClientDistance = txtToClientClientDistance;
    this.txtToClientClientFullAddress = txtToClientClientFullAddress;
  }

  /**
   * Returns the ConstraintLayout that bind cast from its argument.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and attaching turned off. The caller must then place getRoot in a
   * container.
   */
  @NonNull
  public static FragmentReserveJobForFullTimerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: if attachToParent is true, parent must be non-null, because addView is called on
   * it.
   */
  @NonNull
  public static FragmentReserveJobForFullTimerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the returned view is the layout's own root, which bind
    // casts to ConstraintLayout. A non-null parent still supplies the layout params.
    View root = inflater.inflate(R.layout.fragment_reserve_job_for_full_timer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs after any attaching. A missing view therefore throws from here even though the root has
    // already been added to the parent.
    return bind(root);
  }

  @NonNull
  public static FragmentReserveJobForFullTimerBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    // id is set before each lookup, so a break leaves it holding the id that was not found. For
    // example, if only divider is absent, the two button lookups succeed and the block exits with
    // id equal to R.id.divider.
    missingId: {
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

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.dividerDocs;
      View dividerDocs = ViewBindings.findChildViewById(rootView, id);
      if (dividerDocs == null) {
        break missingId;
      }

      id = R.id.dividerSelfEmployee;
      View dividerSelfEmployee = ViewBindings.findChildViewById(rootView, id);
      if (dividerSelfEmployee == null) {
        break missingId;
      }

      id = R.id.imgClientLogoInList;
      ShapeableImageView imgClientLogoInList = ViewBindings.findChildViewById(rootView, id);
      if (imgClientLogoInList == null) {
        break missingId;
      }

      id = R.id.imgReserveJobGoToDocs;
      ImageView imgReserveJobGoToDocs = ViewBindings.findChildViewById(rootView, id);
      if (imgReserveJobGoToDocs == null) {
        break missingId;
      }

      // The snake_case id ll_lmk maps to the camelCase field llLmk. Renaming it requires changing
      // both this R.id reference and the field.
      id = R.id.ll_lmk;
      CardView llLmk = ViewBindings.findChildViewById(rootView, id);
      if (llLmk == null) {
        break missingId;
      }

      id = R.id.ll_required_docs_in_reserver;
      ConstraintLayout llRequiredDocsInReserver = ViewBindings.findChildViewById(rootView, id);
      if (llRequiredDocsInReserver == null) {
        break missingId;
      }

      id = R.id.ll_reserve_sub_header;
      FrameLayout llReserveSubHeader = ViewBindings.findChildViewById(rootView, id);
      if (llReserveSubHeader == null) {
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

      id = R.id.txtClientNameInList;
      TextView txtClientNameInList = ViewBindings.findChildViewById(rootView, id);
      if (txtClientNameInList == null) {
        break missingId;
      }

      id = R.id.txtJobNameForRegularReserve;
      TextView txtJobNameForRegularReserve = ViewBindings.findChildViewById(rootView, id);
      if (txtJobNameForRegularReserve == null) {
        break missingId;
      }

      id = R.id.txtReserveDocsCount;
      TextView txtReserveDocsCount = ViewBindings.findChildViewById(rootView, id);
      if (txtReserveDocsCount == null) {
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

      // Reached only when every lookup succeeded. The arguments follow the constructor's parameter
      // order, and since many share a type, a wrong order would still compile.
      return new FragmentReserveJobForFullTimerBinding((ConstraintLayout) rootView, btnInteresting,
          btnReserveJob, divider, dividerDocs, dividerSelfEmployee, imgClientLogoInList,
          imgReserveJobGoToDocs, llLmk, llRequiredDocsInReserver, llReserveSubHeader, reserveHeader,
          reserveJobAnimationView, txtClientNameInList, txtJobNameForRegularReserve,
          txtReserveDocsCount, txtToClientClientDistance, txtToClientClientFullAddress);
    }
    // Converts the failed numeric id into its full resource name for the message. Ids after the
    // first missing one are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
