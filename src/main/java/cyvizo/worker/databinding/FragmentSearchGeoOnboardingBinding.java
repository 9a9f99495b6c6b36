/*
 * Gives typed access to the six child views of the fragment_search_geo_onboarding layout, which
 * sit under one ConstraintLayout root. Both inflate methods build the view tree and pass its root
 * to bind, and a caller that already has an inflated root can call bind directly. bind resolves
 * every child id before it calls the private constructor. An instance therefore exists only when
 * all six views were found; otherwise a NullPointerException names the first missing id.
 */
package cyvizo.worker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.textfield.TextInputLayout;

import cyvizo.worker.R;

public final class FragmentSearchGeoOnboardingBinding implements ViewBinding {
  /**
   * Private and returned only by getRoot, which narrows the ViewBinding return type to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clSearchContainer;

  @NonNull
  public final AppCompatAutoCompleteTextView edtOnBoardingSearchLocation;

  @NonNull
  public final ImageView imgClearSearch;

  @NonNull
  public final LottieAnimationView savingAnimationView;

  @NonNull
  public final TextInputLayout tilSearch;

  @NonNull
  public final TextView tvCancelSearch;

  /**
   * Private so that instances come only from bind, after each reference has been checked non-null;
   * every field is set once here.
   */
  private FragmentSearchGeoOnboardingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clSearchContainer,
      @NonNull AppCompatAutoCompleteTextView edtOnBoardingSearchLocation,
      @NonNull ImageView imgClearSearch, @NonNull LottieAnimationView savingAnimationView,
      @NonNull TextInputLayout tilSearch, @NonNull TextView tvCancelSearch) {
    this.rootView = rootView;
    this.clSearchContainer = clSearchContainer;
    this.edtOnBoardingSearchLocation = edtOnBoardingSearchLocation;
    this.imgClearSearch = imgClearSearch;
    this.savingAnimationView = savingAnimationView;
    this.tilSearch = tilSearch;
    this.tvCancelSearch = tvCancelSearch;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchGeoOnboardingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchGeoOnboardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false because LayoutInflater would otherwise return the parent
    // instead of the layout root that bind must receive; the parent is still passed so the root
    // gets layout params suited to it.
    View root = inflater.inflate(R.layout.fragment_search_geo_onboarding, parent, false);
    // Attaching happens here instead, so a true attachToParent needs a non-null parent, or addView
    // throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchGeoOnboardingBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.clSearchContainer;
      ConstraintLayout clSearchContainer = ViewBindings.findChildViewById(rootView, id);
      if (clSearchContainer == null) {
        break missingId;
      }

      id = R.id.edtOnBoardingSearchLocation;
      AppCompatAutoCompleteTextView edtOnBoardingSearchLocation = ViewBindings.findChildViewById(rootView, id);
      if (edtOnBoardingSearchLocation == null) {
        break missingId;
      }

      id = R.id.imgClearSearch;
      ImageView imgClearSearch = ViewBindings.findChildViewById(rootView, id);
      if (imgClearSearch == null) {
        break missingId;
      }

      id = R.id.savingAnimationView;
      LottieAnimationView savingAnimationView = ViewBindings.findChildViewById(rootView, id);
      if (savingAnimationView == null) {
        break missingId;
      }

      id = R.id.tilSearch;
      TextInputLayout tilSearch = ViewBindings.findChildViewById(rootView, id);
      if (tilSearch == null) {
        break missingId;
      }

      id = R.id.tvCancelSearch;
      TextView tvCancelSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvCancelSearch == null) {
        break missingId;
      }

      // Reached only after all six lookups succeeded; the cast needs the root to be a
      // ConstraintLayout and throws ClassCastException otherwise.
      return new FragmentSearchGeoOnboardingBinding((ConstraintLayout) rootView, clSearchContainer,
          edtOnBoardingSearchLocation, imgClearSearch, savingAnimationView, tilSearch,
          tvCancelSearch);
    }
    // id still holds the id of the failed lookup. With the first view present and
    // edtOnBoardingSearchLocation absent, for example, getResourceName yields a name of the form
    // package:id/edtOnBoardingSearchLocation for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
