/*
 * Binds the onboarding slider layout, a FrameLayout root holding two plain Views with the ids
 * viewBG and viewFG. inflate hands the new root to bind, which checks viewBG first and then
 * viewFG, throwing with the name of the first one missing.
 */
package cyvizo.worker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cyvizo.worker.R;

public final class ViewOnboardingSliderBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final View viewBG;

  @NonNull
  public final View viewFG;

  private ViewOnboardingSliderBinding(@NonNull FrameLayout rootView, @NonNull View viewBG,
      @NonNull View viewFG) {
    this.rootView = rootView;
    this.viewBG = viewBG;
    this.viewFG = viewFG;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewOnboardingSliderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewOnboardingSliderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that the layout root, not the parent, is returned for bind; attaching
    // afterwards requires a non-null parent.
    View root = inflater.inflate(R.layout.view_onboarding_slider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewOnboardingSliderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.viewBG;
      View viewBG = ViewBindings.findChildViewById(rootView, id);
      if (viewBG == null) {
        break missingId;
      }

      id = R.id.viewFG;
      View viewFG = ViewBindings.findChildViewById(rootView, id);
      if (viewFG == null) {
        break missingId;
      }

      // The cast requires a FrameLayout root; any other root type throws ClassCastException.
      return new ViewOnboardingSliderBinding((FrameLayout) rootView, viewBG, viewFG);
    }
    // If viewBG is missing, the checks stop there, so the message names viewBG even when viewFG is
    // also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
