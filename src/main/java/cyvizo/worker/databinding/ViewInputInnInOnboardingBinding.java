/*
 * Binds the onboarding INN input layout, a ConstraintLayout root with an edit text, an image view
 * and a text input layout, as typed fields. Either inflate overload inflates detached, adds the
 * root to a parent only when attachToParent is true, then calls bind. bind resolves the three
 * children in declaration order and, at the first id not found, throws with that id's resource
 * name.
 */
package cyvizo.worker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;

import cyvizo.worker.R;

// Binding class for the input INN in onboarding view.
public final class ViewInputInnInOnboardingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as AppCompatEditText and found by id anywhere under the root; bind does not check how it
   * relates to the TextInputLayout field.
   */
  @NonNull
  public final AppCompatEditText edtOnBoardingInn;

  @NonNull
  public final ImageView imgSentMessage;

  @NonNull
  public final TextInputLayout tilFilterSearchLocation;

  private ViewInputInnInOnboardingBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatEditText edtOnBoardingInn, @NonNull ImageView imgSentMessage,
      @NonNull TextInputLayout tilFilterSearchLocation) {
    this.rootView = rootView;
    this.edtOnBoardingInn = edtOnBoardingInn;
    this.imgSentMessage = imgSentMessage;
    this.tilFilterSearchLocation = tilFilterSearchLocation;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewInputInnInOnboardingBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewInputInnInOnboardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so root is always the layout's own root; with attachToParent
    // true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.view_input_inn_in_onboarding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewInputInnInOnboardingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id follows the current lookup; for example, if edtOnBoardingInn is not found, the block
      // exits at once and the later two ids are never checked.
      id = R.id.edtOnBoardingInn;
      AppCompatEditText edtOnBoardingInn = ViewBindings.findChildViewById(rootView, R.id.edtOnBoardingInn);
      if (edtOnBoardingInn == null) {
        break missingId;
      }

      // Lookups are scoped to this rootView, so an id also used in another layout resolves only
      // within this one.
      id = R.id.imgSentMessage;
      ImageView imgSentMessage = ViewBindings.findChildViewById(rootView, R.id.imgSentMessage);
      if (imgSentMessage == null) {
        break missingId;
      }

      id = R.id.tilFilterSearchLocation;
      TextInputLayout tilFilterSearchLocation = ViewBindings.findChildViewById(rootView, R.id.tilFilterSearchLocation);
      if (tilFilterSearchLocation == null) {
        break missingId;
      }

      // Every child is non-null by now; the cast requires a ConstraintLayout root, otherwise
      // ClassCastException is thrown instead of the missing-id exception.
      return new ViewInputInnInOnboardingBinding((ConstraintLayout) rootView, edtOnBoardingInn,
          imgSentMessage, tilFilterSearchLocation);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
