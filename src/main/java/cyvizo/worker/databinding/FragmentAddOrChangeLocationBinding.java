/*
 * Gives typed, non-null access to the seven views of the fragment_add_or_change_location layout.
 * inflate builds the tree from that layout and hands it to bind, which resolves each id in a fixed
 * order; only when every lookup succeeds does it call the private constructor, and otherwise it
 * throws with the first missing id. The fields never change after construction, and getRoot hands
 * back the same ConstraintLayout given to bind.
 */
package cyvizo.worker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputLayout;

import cyvizo.worker.R;
import cyvizo.worker.ui.view.AppToolbar;
import cyvizo.worker.utils.view.AppProxyButton;

public final class FragmentAddOrChangeLocationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppProxyButton btnDone;

  @NonNull
  public final AppProxyButton btnMyLocation;

  @NonNull
  public final MaterialAutoCompleteTextView edtOnBoardingSearchLocation;

  @NonNull
  public final ImageView imgGoToMap;

  @NonNull
  public final LottieAnimationView loadingAnimationView;

  @NonNull
  public final AppToolbar locationToolbar;

  @NonNull
  public final TextInputLayout tilFilterSearchLocation;

  /**
   * Reached only through bind, which has already checked every argument for null.
   */
  private FragmentAddOrChangeLocationBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppProxyButton btnDone, @NonNull AppProxyButton btnMyLocation,
      @NonNull MaterialAutoCompleteTextView edtOnBoardingSearchLocation,
      @NonNull ImageView imgGoToMap, @NonNull LottieAnimationView loadingAnimationView,
      @NonNull AppToolbar locationToolbar, @NonNull TextInputLayout tilFilterSearchLocation) {
    this.rootView = rootView;
    this.btnDone = btnDone;
    this.btnMyLocation = btnMyLocation;
    this.edtOnBoardingSearchLocation = edtOnBoardingSearchLocation;
    this.imgGoToMap = imgGoToMap;
    this.loadingAnimationView = loadingAnimationView;
    this.locationToolbar = locationToolbar;
    this.tilFilterSearchLocation = tilFilterSearchLocation;
  }

  /**
   * Narrows ViewBinding's return type to ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent, the root's layout_ attributes are not resolved against any parent.
   */
  @NonNull
  public static FragmentAddOrChangeLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddOrChangeLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always false here so that inflate returns the layout's root, which bind needs; parent still
    // supplies LayoutParams.
    View root = inflater.inflate(R.layout.fragment_add_or_change_location, parent, false);
    // Requires a non-null parent when true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any tree built from this layout; its root must be a ConstraintLayout because of the
   * cast below.
   */
  @NonNull
  public static FragmentAddOrChangeLocationBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // The order of these checks decides which id is reported when several views are absent; with
      // btn_done and location_toolbar both missing, btn_done is named.
      id = R.id.btn_done;
      AppProxyButton btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.btn_my_location;
      AppProxyButton btnMyLocation = ViewBindings.findChildViewById(rootView, id);
      if (btnMyLocation == null) {
        break missingId;
      }

      id = R.id.edt_on_boarding_search_location;
      MaterialAutoCompleteTextView edtOnBoardingSearchLocation = ViewBindings.findChildViewById(rootView, id);
      if (edtOnBoardingSearchLocation == null) {
        break missingId;
      }

      id = R.id.img_go_to_map;
      ImageView imgGoToMap = ViewBindings.findChildViewById(rootView, id);
      if (imgGoToMap == null) {
        break missingId;
      }

      id = R.id.loading_animation_view;
      LottieAnimationView loadingAnimationView = ViewBindings.findChildViewById(rootView, id);
      if (loadingAnimationView == null) {
        break missingId;
      }

      id = R.id.location_toolbar;
      AppToolbar locationToolbar = ViewBindings.findChildViewById(rootView, id);
      if (locationToolbar == null) {
        break missingId;
      }

      id = R.id.til_filter_search_location;
      TextInputLayout tilFilterSearchLocation = ViewBindings.findChildViewById(rootView, id);
      if (tilFilterSearchLocation == null) {
        break missingId;
      }

      // A root of another view type throws ClassCastException here even though all seven lookups
      // passed.
      return new FragmentAddOrChangeLocationBinding((ConstraintLayout) rootView, btnDone,
          btnMyLocation, edtOnBoardingSearchLocation, imgGoToMap, loadingAnimationView,
          locationToolbar, tilFilterSearchLocation);
    }
    // The message carries the full resource name, for example "cyvizo.worker:id/btn_done".
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing keeps bind's @NonNull result true instead of handing callers a binding with null
    // views.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
