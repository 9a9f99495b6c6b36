/*
 * Binds R.layout.fragment_cities_list to one object that holds its accept button, toolbar, loading
 * animation, city input field and its layout, and a RecyclerView, all under a ConstraintLayout
 * root. inflate builds the view tree and always routes it through bind. bind looks up the six
 * views by id in a fixed order and either constructs the binding or throws, naming the first
 * missing id. No state is kept beyond the final view references.
 */
package cyvizo.worker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import cyvizo.worker.R;
import cyvizo.worker.ui.view.AppToolbar;
import cyvizo.worker.utils.view.AppProxyButton;

public final class FragmentCitiesListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppProxyButton btnAcceptCity;

  @NonNull
  public final AppToolbar citiesListHeader;

  /**
   * A LottieAnimationView reference only. Starting, stopping and showing the animation are left to
   * the caller, because nothing here touches its playback.
   */
  @NonNull
  public final LottieAnimationView citiesLoadingAnimation;

  /**
   * edtCity and tilCity are found through separate ids, so the text field and its TextInputLayout
   * must both exist in the layout for bind to succeed.
   */
  @NonNull
  public final TextInputEditText edtCity;

  /**
   * Comes without an adapter or layout manager, so the caller must set both before any city rows
   * appear.
   */
  @NonNull
  public final RecyclerView rvCities;

  @NonNull
  public final TextInputLayout tilCity;

  /**
   * Private and called only from bind, after each argument has been checked to be non-null.
   */
  private FragmentCitiesListBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppProxyButton btnAcceptCity, @NonNull AppToolbar citiesListHeader,
      @NonNull LottieAnimationView citiesLoadingAnimation, @NonNull TextInputEditText edtCity,
      @NonNull RecyclerView rvCities, @NonNull TextInputLayout tilCity) {
    this.rootView = rootView;
    this.btnAcceptCity = btnAcceptCity;
    this.citiesListHeader = citiesListHeader;
    this.citiesLoadingAnimation = citiesLoadingAnimation;
    this.edtCity = edtCity;
    this.rvCities = rvCities;
    this.tilCity = tilCity;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCitiesListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCitiesListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for the root, while the false flag
    // keeps attaching under the control of attachToParent below.
    View root = inflater.inflate(R.layout.fragment_cities_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCitiesListBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      // The order of lookups decides which id is reported. If both btnAcceptCity and rvCities were
      // absent, only btnAcceptCity would be named, because the first null stops the block.
      id = R.id.btnAcceptCity;
      AppProxyButton btnAcceptCity = ViewBindings.findChildViewById(rootView, id);
      if (btnAcceptCity == null) {
        break missingId;
      }

      id = R.id.cities_list_header;
      AppToolbar citiesListHeader = ViewBindings.findChildViewById(rootView, id);
      if (citiesListHeader == null) {
        break missingId;
      }

      id = R.id.cities_loading_animation;
      LottieAnimationView citiesLoadingAnimation = ViewBindings.findChildViewById(rootView, id);
      if (citiesLoadingAnimation == null) {
        break missingId;
      }

      id = R.id.edtCity;
      // The result is cast to TextInputEditText on assignment, so a view of another class with id
      // edtCity throws ClassCastException instead of the missing-view error.
      TextInputEditText edtCity = ViewBindings.findChildViewById(rootView, id);
      if (edtCity == null) {
        break missingId;
      }

      id = R.id.rvCities;
      RecyclerView rvCities = ViewBindings.findChildViewById(rootView, id);
      if (rvCities == null) {
        break missingId;
      }

      id = R.id.tilCity;
      TextInputLayout tilCity = ViewBindings.findChildViewById(rootView, id);
      if (tilCity == null) {
        break missingId;
      }

      // The six arguments must match the constructor's parameter order. The root cast to
      // ConstraintLayout runs only at this point, after every child lookup has passed.
      return new FragmentCitiesListBinding((ConstraintLayout) rootView, btnAcceptCity,
          citiesListHeader, citiesLoadingAnimation, edtCity, rvCities, tilCity);
    }
    // getResourceName converts the id left by the break into a resource name. A missing rvCities,
    // for example, yields a message ending in id/rvCities.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
