/*
 * Collects the nineteen required child views of the fragment_onboarding layout, whose root is a
 * ScrollView, into one object with a public final field per view. inflate turns the layout into a
 * view tree and passes its root to bind. bind looks up each view by id in field order, from
 * btnDetectMyLocation to txtNameSubtitle1. If every lookup returns a view, bind casts the root and
 * hands everything to the private constructor; the first lookup that returns null ends the search
 * and throws a NullPointerException carrying that view's resource name. Fields are never
 * reassigned, so a binding stays tied to the tree it was built from.
 */
package cyvizo.worker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputLayout;

import cyvizo.worker.R;
import cyvizo.worker.ui.view.ViewLoadingButton;

/**
 * Implements ViewBinding so that code working with any binding can obtain its root view through
 * getRoot.
 */
public final class FragmentOnboardingBinding implements ViewBinding {
  /**
   * Private root typed as ScrollView; getRoot exposes it with this concrete type, which narrows
   * the View return type of the ViewBinding interface.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final MaterialCardView btnDetectMyLocation;

  @NonNull
  public final ViewLoadingButton btnSendRequest;

  @NonNull
  public final AppCompatAutoCompleteTextView edtName;

  @NonNull
  public final AppCompatAutoCompleteTextView edtOnBoardingSearchLocation;

  @NonNull
  public final AppCompatAutoCompleteTextView edtSpec;

  @NonNull
  public final LottieAnimationView filteringAnimationView;

  @NonNull
  public final FlexboxLayout flCitizenship;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final FrameLayout frameLayout2;

  @NonNull
  public final ImageView imgHeaderBack;

  /**
   * A FlexboxLayout child found by id, separate from rootView despite its name.
   */
  @NonNull
  public final FlexboxLayout rootCard;

  @NonNull
  public final TextInputLayout tilName;

  @NonNull
  public final TextInputLayout tilSearch;

  @NonNull
  public final TextInputLayout tilSpec;

  @NonNull
  public final TextView txtCurrentLocation;

  @NonNull
  public final TextView txtHelloTitle;

  @NonNull
  public final TextView txtLocationSubtitle;

  @NonNull
  public final TextView txtNameSubtitle;

  @NonNull
  public final TextView txtNameSubtitle1;

  private FragmentOnboardingBinding(@NonNull ScrollView rootView,
      @NonNull MaterialCardView btnDetectMyLocation, @NonNull ViewLoadingButton btnSendRequest,
      @NonNull AppCompatAutoCompleteTextView edtName,
      @NonNull AppCompatAutoCompleteTextView edtOnBoardingSearchLocation,
      @NonNull AppCompatAutoCompleteTextView edtSpec,
      @NonNull LottieAnimationView filteringAnimationView, @NonNull FlexboxLayout flCitizenship,
      @NonNull FrameLayout frameLayout, @NonNull FrameLayout frameLayout2,
      @NonNull ImageView imgHeaderBack, @NonNull FlexboxLayout rootCard,
      @NonNull TextInputLayout tilName, @NonNull TextInputLayout tilSearch,
      @NonNull TextInputLayout tilSpec, @NonNull TextView txtCurrentLocation,
      @NonNull TextView txtHelloTitle, @NonNull TextView txtLocationSubtitle,
      @NonNull TextView txtNameSubtitle, @NonNull TextView txtNameSubtitle1) {
    this.rootView = rootView;
    this.btnDetectMyLocation = btnDetectMyLocation;
    this.btnSendRequest = btnSendRequest;
    this.edtName = edtName;
    this.edtOnBoardingSearchLocation = edtOnBoardingSearchLocation;
    this.edtSpec = edtSpec;
    this.filteringAnimationView = filteringAnimationView;
    this.flCitizenship = flCitizenship;
    this.frameLayout = frameLayout;
    this.frameLayout2 = frameLayout2;
    this.imgHeaderBack = imgHeaderBack;
    this.rootCard = rootCard;
    this.tilName = tilName;
    this.tilSearch = tilSearch;
    this.tilSpec = tilSpec;
    this.txtCurrentLocation = txtCurrentLocation;
    this.txtHelloTitle = txtHelloTitle;
    this.txtLocationSubtitle = txtLocationSubtitle;
    this.txtNameSubtitle = txtNameSubtitle;
    this.txtNameSubtitle1 = txtNameSubtitle1;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOnboardingBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root is neither attached nor given layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOnboardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the ScrollView root itself rather than parent;
    // parent, if given, only supplies layout params.
    View root = inflater.inflate(R.layout.fragment_onboarding, parent, false);
    // Attaching happens here instead, which needs a non-null parent whenever attachToParent is
    // true.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind finds each child again by id, so the same method also serves trees inflated elsewhere.
    return bind(root);
  }

  @NonNull
  public static FragmentOnboardingBinding bind(@NonNull View rootView) {
    // Declared outside the block so that its last value survives the break and can be read after
    // it.
    int id;
    // Each check breaks out of this labeled block on null. Because id is assigned before every
    // lookup, it names the failed lookup when control reaches the throw, and later lookups are
    // skipped.
    missingId: {
      id = R.id.btnDetectMyLocation;
      // The variable's type sets findChildViewById's generic result, so a view with this id but
      // another class causes a ClassCastException rather than a null.
      MaterialCardView btnDetectMyLocation = ViewBindings.findChildViewById(rootView, id);
      if (btnDetectMyLocation == null) {
        break missingId;
      }

      id = R.id.btnSendRequest;
      ViewLoadingButton btnSendRequest = ViewBindings.findChildViewById(rootView, id);
      if (btnSendRequest == null) {
        break missingId;
      }

      id = R.id.edtName;
      AppCompatAutoCompleteTextView edtName = ViewBindings.findChildViewById(rootView, id);
      if (edtName == null) {
        break missingId;
      }

      id = R.id.edtOnBoardingSearchLocation;
      AppCompatAutoCompleteTextView edtOnBoardingSearchLocation = ViewBindings.findChildViewById(rootView, id);
      if (edtOnBoardingSearchLocation == null) {
        break missingId;
      }

      id = R.id.edtSpec;
      AppCompatAutoCompleteTextView edtSpec = ViewBindings.findChildViewById(rootView, id);
      if (edtSpec == null) {
        break missingId;
      }

      id = R.id.filteringAnimationView;
      LottieAnimationView filteringAnimationView = ViewBindings.findChildViewById(rootView, id);
      if (filteringAnimationView == null) {
        break missingId;
      }

      id = R.id.flCitizenship;
      FlexboxLayout flCitizenship = ViewBindings.findChildViewById(rootView, id);
      if (flCitizenship == null) {
        break missingId;
      }

      id = R.id.frameLayout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.frameLayout2;
      FrameLayout frameLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout2 == null) {
        break missingId;
      }

      id = R.id.imgHeaderBack;
      ImageView imgHeaderBack = ViewBindings.findChildViewById(rootView, id);
      if (imgHeaderBack == null) {
        break missingId;
      }

      id = R.id.rootCard;
      FlexboxLayout rootCard = ViewBindings.findChildViewById(rootView, id);
      if (rootCard == null) {
        break missingId;
      }

      id = R.id.tilName;
      TextInputLayout tilName = ViewBindings.findChildViewById(rootView, id);
      if (tilName == null) {
        break missingId;
      }

      id = R.id.tilSearch;
      TextInputLayout tilSearch = ViewBindings.findChildViewById(rootView, id);
      if (tilSearch == null) {
        break missingId;
      }

      id = R.id.tilSpec;
      TextInputLayout tilSpec = ViewBindings.findChildViewById(rootView, id);
      if (tilSpec == null) {
        break missingId;
      }

      id = R.id.txtCurrentLocation;
      TextView txtCurrentLocation = ViewBindings.findChildViewById(rootView, id);
      if (txtCurrentLocation == null) {
        break missingId;
      }

      id = R.id.txtHelloTitle;
      TextView txtHelloTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtHelloTitle == null) {
        break missingId;
      }

      id = R.id.txtLocationSubtitle;
      TextView txtLocationSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (txtLocationSubtitle == null) {
        break missingId;
      }

      id = R.id.txtNameSubtitle;
      TextView txtNameSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (txtNameSubtitle == null) {
        break missingId;
      }

      id = R.id.txtNameSubtitle1;
      TextView txtNameSubtitle1 = ViewBindings.findChildViewById(rootView, id);
      if (txtNameSubtitle1 == null) {
        break missingId;
      }

      // Reached only after all nineteen checks pass; the ScrollView cast throws ClassCastException
      // if the layout root is another type.
      return new FragmentOnboardingBinding((ScrollView) rootView, btnDetectMyLocation,
          btnSendRequest, edtName, edtOnBoardingSearchLocation, edtSpec, filteringAnimationView,
          flCitizenship, frameLayout, frameLayout2, imgHeaderBack, rootCard, tilName, tilSearch,
          tilSpec, txtCurrentLocation, txtHelloTitle, txtLocationSubtitle, txtNameSubtitle,
          txtNameSubtitle1);
    }
    // Worked case: if tilSearch is missing, the twelve lookups before it succeed, id ends as
    // R.id.tilSearch, and getResourceName yields a name in the package:id/tilSearch form for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
