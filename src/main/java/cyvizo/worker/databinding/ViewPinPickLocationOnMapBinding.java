/*
 * Binds the pick-location-on-map layout, a ConstraintLayout root holding a Lottie animation, an
 * add-location button of the app's AppProxyButton type, an inner ConstraintLayout data container,
 * a cancel image, and name and description texts. inflate loads the layout and passes the root to
 * bind, which resolves the six children in a fixed order and throws on the first one missing.
 * Callers get either every field set or an exception, never a partial binding.
 */
package cyvizo.worker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import cyvizo.worker.R;
import cyvizo.worker.utils.view.AppProxyButton;

public final class ViewPinPickLocationOnMapBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView animation;

  @NonNull
  public final AppProxyButton btnAddLocation;

  /**
   * An inner ConstraintLayout found by id, separate from the root kept in rootView.
   */
  @NonNull
  public final ConstraintLayout dataContainer;

  @NonNull
  public final ImageView imgCancelLocationPick;

  @NonNull
  public final TextView txtLocationDescription;

  @NonNull
  public final TextView txtLocationName;

  private ViewPinPickLocationOnMapBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView animation, @NonNull AppProxyButton btnAddLocation,
      @NonNull ConstraintLayout dataContainer, @NonNull ImageView imgCancelLocationPick,
      @NonNull TextView txtLocationDescription, @NonNull TextView txtLocationName) {
    this.rootView = rootView;
    this.animation = animation;
    this.btnAddLocation = btnAddLocation;
    this.dataContainer = dataContainer;
    this.imgCancelLocationPick = imgCancelLocationPick;
    this.txtLocationDescription = txtLocationDescription;
    this.txtLocationName = txtLocationName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPinPickLocationOnMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPinPickLocationOnMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false, because an attached inflate returns the parent and bind
    // needs the layout root; parent still provides layout params. If attachToParent is true,
    // parent must be non-null for addView.
    View root = inflater.inflate(R.layout.view_pin_pick_location_on_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPinPickLocationOnMapBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.animation;
      LottieAnimationView animation = ViewBindings.findChildViewById(rootView, id);
      if (animation == null) {
        break missingId;
      }

      id = R.id.btnAddLocation;
      // Assigning the lookup result requires the view with this id to be an AppProxyButton;
      // another type throws ClassCastException here, not the missing-view error.
      AppProxyButton btnAddLocation = ViewBindings.findChildViewById(rootView, id);
      if (btnAddLocation == null) {
        break missingId;
      }

      // The resource id is data_container, so a failure message shows that name, not the field
      // name.
      id = R.id.data_container;
      ConstraintLayout dataContainer = ViewBindings.findChildViewById(rootView, id);
      if (dataContainer == null) {
        break missingId;
      }

      id = R.id.imgCancelLocationPick;
      ImageView imgCancelLocationPick = ViewBindings.findChildViewById(rootView, id);
      if (imgCancelLocationPick == null) {
        break missingId;
      }

      id = R.id.txtLocationDescription;
      TextView txtLocationDescription = ViewBindings.findChildViewById(rootView, id);
      if (txtLocationDescription == null) {
        break missingId;
      }

      id = R.id.txtLocationName;
      TextView txtLocationName = ViewBindings.findChildViewById(rootView, id);
      if (txtLocationName == null) {
        break missingId;
      }

      return new ViewPinPickLocationOnMapBinding((ConstraintLayout) rootView, animation,
          btnAddLocation, dataContainer, imgCancelLocationPick, txtLocationDescription,
          txtLocationName);
    }
    // For example, if only the cancel image is absent, the first three lookups succeed, id is
    // R.id.imgCancelLocationPick at the break, and its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
