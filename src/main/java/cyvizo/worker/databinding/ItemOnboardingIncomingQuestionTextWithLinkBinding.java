/*
 * Binds the item_onboarding_incoming_question_text_with_link layout, which carries the same four
 * children as the plain incoming question text binding plus a txt_chat_incoming_link TextView.
 * Both inflate methods produce the view tree and call bind. bind resolves the five children in
 * order and throws on the first missing one, so any binding it returns has all fields non-null.
 * The root must be a FrameLayout.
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

public final class ItemOnboardingIncomingQuestionTextWithLinkBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout llChatMessageTimeAndStatus;

  @NonNull
  public final ConstraintLayout rootCard;

  /**
   * Only this variant binds this view. Its lookup sits between root_card and
   * txt_chat_incoming_text.
   */
  @NonNull
  public final TextView txtChatIncomingLink;

  @NonNull
  public final TextView txtChatIncomingText;

  @NonNull
  public final TextView txtChatIncomingTimestamp;

  private ItemOnboardingIncomingQuestionTextWithLinkBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout llChatMessageTimeAndStatus,
      @NonNull ConstraintLayout rootCard, @NonNull TextView txtChatIncomingLink,
      @NonNull TextView txtChatIncomingText, @NonNull TextView txtChatIncomingTimestamp) {
    this.rootView = rootView;
    this.llChatMessageTimeAndStatus = llChatMessageTimeAndStatus;
    this.rootCard = rootCard;
    this.txtChatIncomingLink = txtChatIncomingLink;
    this.txtChatIncomingText = txtChatIncomingText;
    this.txtChatIncomingTimestamp = txtChatIncomingTimestamp;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOnboardingIncomingQuestionTextWithLinkBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOnboardingIncomingQuestionTextWithLinkBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here whatever the argument, so inflate returns the layout's own root,
    // which bind needs. Attaching is done separately below.
    View root = inflater.inflate(R.layout.item_onboarding_incoming_question_text_with_link, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOnboardingIncomingQuestionTextWithLinkBinding bind(@NonNull View rootView) {
    // Leaving the block keeps in id the first view that was not found.
    int id;
    // Example: a layout that lacks only txt_chat_incoming_link passes the first two lookups and
    // breaks at the third, so the thrown message names txt_chat_incoming_link. The text and
    // timestamp views are then never searched.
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

      id = R.id.txt_chat_incoming_link;
      TextView txtChatIncomingLink = ViewBindings.findChildViewById(rootView, id);
      if (txtChatIncomingLink == null) {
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

      // The FrameLayout cast comes after all lookups, so a root of another type throws
      // ClassCastException only once every child has been found.
      return new ItemOnboardingIncomingQuestionTextWithLinkBinding((FrameLayout) rootView,
          llChatMessageTimeAndStatus, rootCard, txtChatIncomingLink, txtChatIncomingText,
          txtChatIncomingTimestamp);
    }
    // getResourceName maps the int id back to its package:type/entry name, so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
