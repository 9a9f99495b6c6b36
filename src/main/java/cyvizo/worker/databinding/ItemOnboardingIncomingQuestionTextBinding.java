/*
 * Binds the item_onboarding_incoming_question_text layout: a FrameLayout root with a
 * ConstraintLayout card, a LinearLayout for time and status, and two TextViews for the message
 * text and the timestamp. inflate builds the tree and defers to bind, which resolves the four
 * children in a fixed order and stops at the first one that is absent. A returned binding
 * therefore has every field set and non-null.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cyvizo.worker.R;

public final class ItemOnboardingIncomingQuestionTextBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout llChatMessageTimeAndStatus;

  @NonNull
  public final ConstraintLayout rootCard;

  @NonNull
  public final TextView txtChatIncomingText;

  @NonNull
  public final TextView txtChatIncomingTimestamp;

  private ItemOnboardingIncomingQuestionTextBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout llChatMessageTimeAndStatus,
      @NonNull ConstraintLayout rootCard, @NonNull TextView txtChatIncomingText,
      @NonNull TextView txtChatIncomingTimestamp) {
    this.rootView = rootView;
    this.llChatMessageTimeAndStatus = llChatMessageTimeAndStatus;
    this.rootCard = rootCard;
    this.txtChatIncomingText = txtChatIncomingText;
    this.txtChatIncomingTimestamp = txtChatIncomingTimestamp;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form with no parent: no parent supplies layout parameters, and the root is not
   * attached anywhere.
   */
  @NonNull
  public static ItemOnboardingIncomingQuestionTextBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOnboardingIncomingQuestionTextBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_onboarding_incoming_question_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOnboardingIncomingQuestionTextBinding bind(@NonNull View rootView) {
    // Leaving the block keeps in id the first view that was not found.
    int id;
    // The lookup order decides which id is reported when several are missing. With both root_card
    // and txt_chat_incoming_text absent, the message names root_card, because the block is left at
    // the first null.
    missingId: {
      id = R.id.ll_chat_message_time_and_status;
      LinearLayout llChatMessageTimeAndStatus = ViewBindings.findChildViewById(rootView, id);
      if (llChatMessageTimeAndStatus == null) {
        break missingId;
      }

      id = R.id.root_card;
      ConstraintLayout rootCard = ViewBindings.findChildViewById(rootView, id);
      if (rootCard == null) {
        break missingId;
      }

      id = R.id.txt_chat_incoming_text;
      TextView txtChatIncomingText = ViewBindings.findChildViewById(rootView, id);
      if (txtChatIncomingText == null) {
        break missingId;
      }

      id = R.id.txt_chat_incoming_timestamp;
      TextView txtChatIncomingTimestamp = ViewBindings.findChildViewById(rootView, id);
      if (txtChatIncomingTimestamp == null) {
        break missingId;
      }

      // The root is cast only after all four children are found, so a missing child is reported
      // before a wrongly typed root.
      return new ItemOnboardingIncomingQuestionTextBinding((FrameLayout) rootView,
          llChatMessageTimeAndStatus, rootCard, txtChatIncomingText,
          txtChatIncomingTimestamp);
    }
    // The exception thrown is a NullPointerException carrying the resource name, not the numeric
    // id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
