/*
 * Binds the item_onboarding_incoming_questionnaire_container layout: a FrameLayout root holding a
 * FlexboxLayout under root_card. bind resolves that one child and returns the binding, or throws
 * naming root_card if it is absent. Both inflate methods end in bind.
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

import com.google.android.flexbox.FlexboxLayout;

import cyvizo.worker.R;

public final class ItemOnboardingIncomingQuestionnaireContainerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * bind assigns the found view to a FlexboxLayout variable, so a root_card of another view type
   * fails with ClassCastException at the lookup, not with the missing-view message.
   */
  @NonNull
  public final FlexboxLayout rootCard;

  private ItemOnboardingIncomingQuestionnaireContainerBinding(@NonNull FrameLayout rootView,
      @NonNull FlexboxLayout rootCard) {
    this.rootView = rootView;
    this.rootCard = rootCard;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOnboardingIncomingQuestionnaireContainerBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOnboardingIncomingQuestionnaireContainerBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached, so the inflater returns this layout's root. The addView
    // below attaches it only when asked, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.item_onboarding_incoming_questionnaire_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOnboardingIncomingQuestionnaireContainerBinding bind(@NonNull View rootView) {
    // Leaving the block keeps in id the first view that was not found.
    int id;
    missingId: {
      id = R.id.root_card;
      FlexboxLayout rootCard = ViewBindings.findChildViewById(rootView, id);
      if (rootCard == null) {
        break missingId;
      }

      return new ItemOnboardingIncomingQuestionnaireContainerBinding((FrameLayout) rootView,
          rootCard);
    }
    // Reached only when root_card was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
