/*
 * Binds the single-citizenship onboarding layout, a FrameLayout root containing a MaterialCardView
 * and an EmojiTextView. inflate passes the fresh root to bind, which looks up the card and then
 * the text by id and throws on the first one missing. The public field named rootView is the card,
 * while getRoot returns the FrameLayout kept in rootLayout.
 */
package cyvizo.worker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.emoji.widget.EmojiTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import cyvizo.worker.R;

public final class ViewOnboardingCitizenshipSingleBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootLayout;

  /**
   * A child card found by id, distinct from the object getRoot returns.
   */
  @NonNull
  public final MaterialCardView rootView;

  @NonNull
  public final EmojiTextView txtCitizenshipName;

  private ViewOnboardingCitizenshipSingleBinding(@NonNull FrameLayout rootLayout,
      @NonNull MaterialCardView rootView, @NonNull EmojiTextView txtCitizenshipName) {
    this.rootLayout = rootLayout;
    this.rootView = rootView;
    this.txtCitizenshipName = txtCitizenshipName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ViewOnboardingCitizenshipSingleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewOnboardingCitizenshipSingleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that the layout root, not the parent, reaches bind; when
    // attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.view_onboarding_citizenship_single, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewOnboardingCitizenshipSingleBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.rootView;
      // Named rootView2 because the parameter already uses rootView; the lookup searches the
      // root's descendants for the card.
      MaterialCardView rootView2 = ViewBindings.findChildViewById(rootView, id);
      if (rootView2 == null) {
        break missingId;
      }

      id = R.id.txtCitizenshipName;
      EmojiTextView txtCitizenshipName = ViewBindings.findChildViewById(rootView, id);
      if (txtCitizenshipName == null) {
        break missingId;
      }

      return new ViewOnboardingCitizenshipSingleBinding((FrameLayout) rootView, rootView2,
          txtCitizenshipName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
