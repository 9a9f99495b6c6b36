/*
 * Gives typed access to the views of the item_onboarding_outgoing_text layout, whose root is a
 * FrameLayout. Both inflate overloads end in bind. bind looks up four child views by ID and builds
 * the binding only when all four exist, so a returned instance has every field set. Otherwise it
 * throws a NullPointerException that names the first ID it could not find.
 */
package cyvizo.worker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.emoji.widget.EmojiTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cyvizo.worker.R;

public final class ItemOnboardingOutgoingTextBinding implements ViewBinding {
  /**
   * The view handed to bind, kept private and exposed only through getRoot with its concrete
   * FrameLayout type.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout rootCard;

  @NonNull
  public final TextView txtMessageTime;

  @NonNull
  public final EmojiTextView txtOnboardingText;

  @NonNull
  public final LinearLayout txtOnboardingTimestamp;

  private ItemOnboardingOutgoingTextBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout rootCard, @NonNull TextView txtMessageTime,
      @NonNull EmojiTextView txtOnboardingText, @NonNull LinearLayout txtOnboardingTimestamp) {
    this.rootView = rootView;
    this.rootCard = rootCard;
    this.txtMessageTime = txtMessageTime;
    this.txtOnboardingText = txtOnboardingText;
    this.txtOnboardingTimestamp = txtOnboardingTimestamp;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOnboardingOutgoingTextBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOnboardingOutgoingTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the view; the parent only supplies layout
    // params, and attaching is left to the flag below, which needs a non-null parent when true.
    View root = inflater.inflate(R.layout.item_onboarding_outgoing_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOnboardingOutgoingTextBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    // Lookups run in the order below, and the first null breaks out with id still set to that
    // view's ID. For example, if rootCard is found but txtMessageTime is not, id is
    // R.id.txtMessageTime and the last two lookups are skipped.
    missingId: {
      id = R.id.rootCard;
      ConstraintLayout rootCard = ViewBindings.findChildViewById(rootView, id);
      if (rootCard == null) {
        break missingId;
      }

      id = R.id.txtMessageTime;
      TextView txtMessageTime = ViewBindings.findChildViewById(rootView, id);
      if (txtMessageTime == null) {
        break missingId;
      }

      id = R.id.txtOnboardingText;
      EmojiTextView txtOnboardingText = ViewBindings.findChildViewById(rootView, id);
      if (txtOnboardingText == null) {
        break missingId;
      }

      id = R.id.txtOnboardingTimestamp;
      LinearLayout txtOnboardingTimestamp = ViewBindings.findChildViewById(rootView, id);
      if (txtOnboardingTimestamp == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded; the cast throws ClassCastException if the
      // root is not a FrameLayout.
      return new ItemOnboardingOutgoingTextBinding((FrameLayout) rootView, rootCard, txtMessageTime,
          txtOnboardingText, txtOnboardingTimestamp);
    }
    // Turns the ID left by the failed lookup into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
