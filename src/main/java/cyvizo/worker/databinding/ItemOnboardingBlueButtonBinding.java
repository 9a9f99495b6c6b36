/*
 * Gives typed access to the single button in the item_onboarding_blue_button layout, whose root is
 * a FrameLayout. inflate creates the view tree and passes it to bind, which looks up
 * btn_onboarding_button below the root and either returns the binding or throws naming the missing
 * id.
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
import cyvizo.worker.utils.view.AppProxyButton;

public final class ItemOnboardingBlueButtonBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppProxyButton btnOnboardingButton;

  private ItemOnboardingBlueButtonBinding(@NonNull FrameLayout rootView,
      @NonNull AppProxyButton btnOnboardingButton) {
    this.rootView = rootView;
    this.btnOnboardingButton = btnOnboardingButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOnboardingBlueButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOnboardingBlueButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching, so the new root is returned. Until the explicit
    // addView below, the parent, if any, only supplies layout parameters.
    View root = inflater.inflate(R.layout.item_onboarding_blue_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOnboardingBlueButtonBinding bind(@NonNull View rootView) {
    // Leaving the block keeps in id the first view that was not found.
    int id;
    missingId: {
      id = R.id.btn_onboarding_button;
      AppProxyButton btnOnboardingButton = ViewBindings.findChildViewById(rootView, id);
      if (btnOnboardingButton == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's top view is not a FrameLayout. It runs
      // only after the button has been found.
      return new ItemOnboardingBlueButtonBinding((FrameLayout) rootView, btnOnboardingButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
