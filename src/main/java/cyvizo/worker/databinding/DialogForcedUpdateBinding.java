/*
 * Gives typed access to the views of the forced-update dialog layout: a title, an emoji title, a
 * message and two AppProxyButton instances. Both inflate overloads produce the root view and hand
 * it to bind. Bind finds each required child by id and either builds the binding or throws, naming
 * a missing id. Fields are final and set once, so a binding stays tied to the view tree it was
 * built from, and getRoot returns that tree's top ConstraintLayout.
 */
package cyvizo.worker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.emoji.widget.EmojiTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cyvizo.worker.R;
import cyvizo.worker.utils.view.AppProxyButton;

public final class DialogForcedUpdateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppProxyButton callSupportButton;

  @NonNull
  public final TextView txtDialogMessage;

  @NonNull
  public final TextView txtDialogTitle;

  @NonNull
  public final EmojiTextView txtDialogTitleEmoji;

  @NonNull
  public final AppProxyButton updateButton;

  /**
   * Private so instances come only from bind, which has already confirmed each child exists.
   */
  private DialogForcedUpdateBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppProxyButton callSupportButton, @NonNull TextView txtDialogMessage,
      @NonNull TextView txtDialogTitle, @NonNull EmojiTextView txtDialogTitleEmoji,
      @NonNull AppProxyButton updateButton) {
    this.rootView = rootView;
    this.callSupportButton = callSupportButton;
    this.txtDialogMessage = txtDialogMessage;
    this.txtDialogTitle = txtDialogTitle;
    this.txtDialogTitleEmoji = txtDialogTitleEmoji;
    this.updateButton = updateButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogForcedUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root's layout_* attributes have no parent to resolve against and
    // are dropped by the inflater.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogForcedUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching, because with true the inflater would return
    // the parent rather than the layout's root, and bind would search the wrong view.
    View root = inflater.inflate(R.layout.dialog_forced_update, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogForcedUpdateBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id kept for the error message.
    int id;
    // Lookups run in field order, so with both txt_dialog_title and update_button absent only
    // txt_dialog_title is reported.
    missingId: {
      id = R.id.call_support_button;
      AppProxyButton callSupportButton = ViewBindings.findChildViewById(rootView, id);
      if (callSupportButton == null) {
        break missingId;
      }

      id = R.id.txt_dialog_message;
      TextView txtDialogMessage = ViewBindings.findChildViewById(rootView, id);
      if (txtDialogMessage == null) {
        break missingId;
      }

      id = R.id.txt_dialog_title;
      TextView txtDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtDialogTitle == null) {
        break missingId;
      }

      id = R.id.txt_dialog_title_emoji;
      EmojiTextView txtDialogTitleEmoji = ViewBindings.findChildViewById(rootView, id);
      if (txtDialogTitleEmoji == null) {
        break missingId;
      }

      id = R.id.update_button;
      AppProxyButton updateButton = ViewBindings.findChildViewById(rootView, id);
      if (updateButton == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a ConstraintLayout; any other root type
      // fails here with ClassCastException.
      return new DialogForcedUpdateBinding((ConstraintLayout) rootView, callSupportButton,
          txtDialogMessage, txtDialogTitle, txtDialogTitleEmoji, updateButton);
    }
    // Only the first missing id is reported, in package:type/entry form, e.g. "Missing required
    // view with ID: cyvizo.worker:id/update_button".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
