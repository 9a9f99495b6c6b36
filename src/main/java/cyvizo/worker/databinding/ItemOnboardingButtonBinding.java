/*
 * Same shape as the blue button binding, but over the item_onboarding_button layout: a FrameLayout
 * root holding one AppProxyButton under the id btn_onboarding_button. bind is the single point
 * that resolves the button, and both inflate methods end in it.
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

public final class ItemOnboardingButtonBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppProxyButton btnOnboardingButton;

  private ItemOnboardingButtonBinding(@NonNull FrameLayout rootView,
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
  public static ItemOnboardingButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOnboardingButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_onboarding_button, parent, false);
    // When attachToParent is true, the parent must be non-null, because addView is called on it
    // without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOnboardingButtonBinding bind(@NonNull View rootView) {
    // Leaving the block keeps in id the first view that was not found.
    int id;
    missingId: {
      id = R.id.btn_onboarding_button;
      AppProxyButton btnOnboardingButton = ViewBindings.findChildViewById(rootView, id);
      if (btnOnboardingButton == null) {
        break missingId;
      }

      // Reaching this line means the lookup succeeded. The root cast comes last, so a wrongly
      // typed root fails with ClassCastException, not with the missing-view message.
      return new ItemOnboardingButtonBinding((FrameLayout) rootView, btnOnboardingButton);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
