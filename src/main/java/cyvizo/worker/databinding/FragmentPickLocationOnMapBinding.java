/*
 * Binds the map location-picker layout's four views (map, saving animation, toolbar and pin) to
 * final fields. inflate produces the layout root from R.layout.fragment_pick_location_on_map, and
 * bind looks the children up by id. bind throws on the first absent view and otherwise wraps them
 * with the ConstraintLayout root that getRoot returns.
 */
package cyvizo.worker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.yandex.mapkit.mapview.MapView;

import cyvizo.worker.R;
import cyvizo.worker.ui.profile.location.view.ViewPinPickLocationOnMap;
import cyvizo.worker.ui.view.AppToolbar;

public final class FragmentPickLocationOnMapBinding implements ViewBinding {
  /**
   * The same object given to bind, cast to ConstraintLayout; getRoot hands it back unchanged.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MapView mapView;

  @NonNull
  public final LottieAnimationView savingAnimationView;

  @NonNull
  public final AppToolbar toolbar;

  @NonNull
  public final ViewPinPickLocationOnMap viewPinPickLocationOnMap;

  /**
   * Only bind constructs instances, after confirming that each argument is non-null.
   */
  private FragmentPickLocationOnMapBinding(@NonNull ConstraintLayout rootView,
      @NonNull MapView mapView, @NonNull LottieAnimationView savingAnimationView,
      @NonNull AppToolbar toolbar,
      @NonNull ViewPinPickLocationOnMap viewPinPickLocationOnMap) {
    this.rootView = rootView;
    this.mapView = mapView;
    this.savingAnimationView = savingAnimationView;
    this.toolbar = toolbar;
    this.viewPinPickLocationOnMap = viewPinPickLocationOnMap;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPickLocationOnMapBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent with no attach: the root keeps no parent layout params and must be added by the
    // caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPickLocationOnMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the call returns the layout root; when a parent is
    // given, it only shapes the root's layout params.
    View root = inflater.inflate(R.layout.fragment_pick_location_on_map, parent, false);
    // Manual attach: a null parent with attachToParent true fails on this dereference.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPickLocationOnMapBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookup order decides which id is reported: if both mapView and toolbar were missing, the
      // break on mapView comes first and only that name reaches the exception.
      id = R.id.mapView;
      MapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.savingAnimationView;
      LottieAnimationView savingAnimationView = ViewBindings.findChildViewById(rootView, id);
      if (savingAnimationView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      AppToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.viewPinPickLocationOnMap;
      ViewPinPickLocationOnMap viewPinPickLocationOnMap = ViewBindings.findChildViewById(rootView, id);
      if (viewPinPickLocationOnMap == null) {
        break missingId;
      }

      // Reached once all four lookups succeed; a rootView that is not a ConstraintLayout throws
      // ClassCastException here.
      return new FragmentPickLocationOnMapBinding((ConstraintLayout) rootView, mapView,
          savingAnimationView, toolbar, viewPinPickLocationOnMap);
    }
    // Converts the id left by the break into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
