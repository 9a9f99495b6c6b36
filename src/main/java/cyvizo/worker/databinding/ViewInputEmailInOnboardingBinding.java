/*
 * Binds the onboarding email input layout, a ConstraintLayout root with an edit text, an image
 * view and a text input layout, as typed fields. Either inflate overload inflates detached, adds
 * the root to a parent only when attachToParent is true, then calls bind. bind resolves the three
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import cyvizo.worker.R;

// Binding class for the input email in onboarding view.
public final class ViewInputEmailInOnboardingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found by id anywhere under the root; bind does not check whether it sits inside the
   * TextInputLayout field.
   */
  @NonNull
  public final TextInputEditText edtSendMessage;

  @NonNull
  public final ImageView imgSentMessage;

  @NonNull
  public final TextInputLayout tilReasonOfDelayedJob;

  private ViewInputEmailInOnboardingBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextInputEditText edtSendMessage, @NonNull ImageView imgSentMessage,
      @NonNull TextInputLayout tilReasonOfDelayedJob) {
    this.rootView = rootView;
    this.edtSendMessage = edtSendMessage;
    this.imgSentMessage = imgSentMessage;
    this.tilReasonOfDelayedJob = tilReasonOfDelayedJob;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewInputEmailInOnboardingBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewInputEmailInOnboardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so root is always the layout's own root; with attachToParent
    // true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.view_input_email_in_onboarding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewInputEmailInOnboardingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id follows the current lookup; for example, if the edit text and image are found but
      // tilReasonOfDelayedJob is not, the exception names tilReasonOfDelayedJob.
      id = R.id.edtSendMessage;
      TextInputEditText edtSendMessage = ViewBindings.findChildViewById(rootView, R.id.edtSendMessage);
      if (edtSendMessage == null) {
        break missingId;
      }

      // Lookups are scoped to this rootView, so an id also used in another layout resolves only
      // within this one.
      id = R.id.imgSentMessage;
      ImageView imgSentMessage = ViewBindings.findChildViewById(rootView, R.id.imgSentMessage);
      if (imgSentMessage == null) {
        break missingId;
      }

      id = R.id.tilReasonOfDelayedJob;
      TextInputLayout tilReasonOfDelayedJob = ViewBindings.findChildViewById(rootView, R.id.tilReasonOfDelayedJob);
      if (tilReasonOfDelayedJob == null) {
        break missingId;
      }

      // Every child is non-null by now; the cast requires a ConstraintLayout root, otherwise
      // ClassCastException is thrown instead of the missing-id exception.
      return new ViewInputEmailInOnboardingBinding((ConstraintLayout) rootView, edtSendMessage,
          imgSentMessage, tilReasonOfDelayedJob);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
