/*
 * Gives typed access to the fifteen views of the bottom_sheet_multi_selection_job layout, whose
 * root is a FrameLayout. Both inflate overloads end in bind, and bind is the only place an
 * instance is created. bind looks up every required view under the root and fails on the first one
 * it can't find, so a binding never exists with a view missing. Callers build the layout once,
 * then use the public fields and getRoot to reach the views; the binding holds no other state.
 */
package cyvizo.worker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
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

import cyvizo.worker.R;
import cyvizo.worker.utils.view.AppProxyButton;

public final class BottomSheetMultiSelectionJobBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot. It is typed as FrameLayout, so callers get the root's
   * concrete class without a cast.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final CardView btnConfirmReserve;

  @NonNull
  public final AppProxyButton btnSubscribe;

  @NonNull
  public final TextView emojiEmptyList;

  @NonNull
  public final ConstraintLayout fullScreenHeader;

  @NonNull
  public final ImageView imgCloseFullScreen;

  @NonNull
  public final ImageButton imgDeleteSelection;

  @NonNull
  public final RecyclerView jobsRecyclerView;

  @NonNull
  public final LinearLayout llEmptyList;

  @NonNull
  public final TextView txtAllAmount;

  @NonNull
  public final TextView txtButtonName;

  @NonNull
  public final TextView txtEmptyListDescription;

  @NonNull
  public final TextView txtEmptyListSecondDescription;

  @NonNull
  public final TextView txtEmptyListTitle;

  @NonNull
  public final TextView txtFileNameFullScreenPhoto;

  private BottomSheetMultiSelectionJobBinding(@NonNull FrameLayout rootView,
      @NonNull LottieAnimationView animationView, @NonNull CardView btnConfirmReserve,
      @NonNull AppProxyButton btnSubscribe, @NonNull TextView emojiEmptyList,
      @NonNull ConstraintLayout fullScreenHeader, @NonNull ImageView imgCloseFullScreen,
      @NonNull ImageButton imgDeleteSelection, @NonNull RecyclerView jobsRecyclerView,
      @NonNull LinearLayout llEmptyList, @NonNull TextView txtAllAmount,
      @NonNull TextView txtButtonName, @NonNull TextView txtEmptyListDescription,
      @NonNull TextView txtEmptyListSecondDescription, @NonNull TextView txtEmptyListTitle,
      @NonNull TextView txtFileNameFullScreenPhoto) {
    this.rootView = rootView;
    this.animationView = animationView;
    this.btnConfirmReserve = btnConfirmReserve;
    this.btnSubscribe = btnSubscribe;
    this.emojiEmptyList = emojiEmptyList;
    this.fullScreenHeader = fullScreenHeader;
    this.imgCloseFullScreen = imgCloseFullScreen;
    this.imgDeleteSelection = imgDeleteSelection;
    this.jobsRecyclerView = jobsRecyclerView;
    this.llEmptyList = llEmptyList;
    this.txtAllAmount = txtAllAmount;
    this.txtButtonName = txtButtonName;
    this.txtEmptyListDescription = txtEmptyListDescription;
    this.txtEmptyListSecondDescription = txtEmptyListSecondDescription;
    this.txtEmptyListTitle = txtEmptyListTitle;
    this.txtFileNameFullScreenPhoto = txtFileNameFullScreenPhoto;
  }

  /**
   * Returns the same view instance that bind received, not a copy or a fresh inflation.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Builds a detached view tree. With a null parent the root gets no LayoutParams from a
   * container, so the caller sets them when adding it somewhere.
   */
  @NonNull
  public static BottomSheetMultiSelectionJobBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because it is dereferenced directly. A
   * null parent is allowed only when attachToParent is false.
   */
  @NonNull
  public static BottomSheetMultiSelectionJobBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here even when attaching lets the inflater use parent to build the root's
    // LayoutParams without adding the view. Adding it is left to the explicit step below, so bind
    // always receives the inflated root itself rather than the parent.
    View root = inflater.inflate(R.layout.bottom_sheet_multi_selection_job, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts a view inflated elsewhere, for example by a fragment or a dialog, as long as it came
   * from this layout. The views are looked up in a fixed order, and the first one that is absent
   * decides the error.
   */
  @NonNull
  public static BottomSheetMultiSelectionJobBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the error below.
    int id;
    // The labeled block has two exits. The return at its end runs only when every lookup
    // succeeded. Any break skips that return and falls through to the throw, with id still holding
    // the id that failed.
    missingId: {
      id = R.id.animationView;
      // The search runs through the views under rootView. A view with this id elsewhere in the
      // window is not found.
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.btnConfirmReserve;
      CardView btnConfirmReserve = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirmReserve == null) {
        break missingId;
      }

      // Example: if animationView and btnConfirmReserve are found but btnSubscribe is not, the
      // loop breaks here with id equal to R.id.btnSubscribe. The error message then names that
      // resource and not any later one.
      id = R.id.btnSubscribe;
      AppProxyButton btnSubscribe = ViewBindings.findChildViewById(rootView, id);
      if (btnSubscribe == null) {
        break missingId;
      }

      id = R.id.emojiEmptyList;
      TextView emojiEmptyList = ViewBindings.findChildViewById(rootView, id);
      if (emojiEmptyList == null) {
        break missingId;
      }

      id = R.id.fullScreenHeader;
      ConstraintLayout fullScreenHeader = ViewBindings.findChildViewById(rootView, id);
      if (fullScreenHeader == null) {
        break missingId;
      }

      id = R.id.imgCloseFullScreen;
      ImageView imgCloseFullScreen = ViewBindings.findChildViewById(rootView, id);
      if (imgCloseFullScreen == null) {
        break missingId;
      }

      id = R.id.imgDeleteSelection;
      ImageButton imgDeleteSelection = ViewBindings.findChildViewById(rootView, id);
      if (imgDeleteSelection == null) {
        break missingId;
      }

      id = R.id.jobsRecyclerView;
      RecyclerView jobsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (jobsRecyclerView == null) {
        break missingId;
      }

      id = R.id.llEmptyList;
      LinearLayout llEmptyList = ViewBindings.findChildViewById(rootView, id);
      if (llEmptyList == null) {
        break missingId;
      }

      id = R.id.txtAllAmount;
      TextView txtAllAmount = ViewBindings.findChildViewById(rootView, id);
      if (txtAllAmount == null) {
        break missingId;
      }

      id = R.id.txtButtonName;
      TextView txtButtonName = ViewBindings.findChildViewById(rootView, id);
      if (txtButtonName == null) {
        break missingId;
      }

      id = R.id.txtEmptyListDescription;
      TextView txtEmptyListDescription = ViewBindings.findChildViewById(rootView, id);
      if (txtEmptyListDescription == null) {
        break missingId;
      }

      id = R.id.txtEmptyListSecondDescription;
      TextView txtEmptyListSecondDescription = ViewBindings.findChildViewById(rootView, id);
      if (txtEmptyListSecondDescription == null) {
        break missingId;
      }

      id = R.id.txtEmptyListTitle;
      TextView txtEmptyListTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtEmptyListTitle == null) {
        break missingId;
      }

      id = R.id.txtFileNameFullScreenPhoto;
      TextView txtFileNameFullScreenPhoto = ViewBindings.findChildViewById(rootView, id);
      if (txtFileNameFullScreenPhoto == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a FrameLayout. If a view from another layout is
      // passed to bind, it fails here with a ClassCastException, after all the child lookups have
      // succeeded.
      return new BottomSheetMultiSelectionJobBinding((FrameLayout) rootView, animationView,
          btnConfirmReserve, btnSubscribe, emojiEmptyList, fullScreenHeader, imgCloseFullScreen,
          imgDeleteSelection, jobsRecyclerView, llEmptyList, txtAllAmount, txtButtonName,
          txtEmptyListDescription, txtEmptyListSecondDescription, txtEmptyListTitle,
          txtFileNameFullScreenPhoto);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/entry form, which makes the error readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
