/*
 * Maps the dialog_bottom_doc_error_advice layout onto typed fields: close and load buttons, a
 * content text, an emoji text view and a title. inflate builds the tree and always ends in bind.
 * bind checks the five ids in a fixed order and constructs the binding only when all are found.
 * The first id that resolves to null is turned into a named NullPointerException, so a layout
 * missing a required view fails at binding time rather than later at first use.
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

public final class DialogBottomDocErrorAdviceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppProxyButton btnClose;

  @NonNull
  public final AppProxyButton btnLoad;

  @NonNull
  public final TextView contentText;

  /**
   * Typed as EmojiTextView, so the view in the layout under this id must be of that type or a
   * subclass.
   */
  @NonNull
  public final EmojiTextView emoji;

  @NonNull
  public final TextView titleText;

  private DialogBottomDocErrorAdviceBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppProxyButton btnClose, @NonNull AppProxyButton btnLoad,
      @NonNull TextView contentText, @NonNull EmojiTextView emoji, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnLoad = btnLoad;
    this.contentText = contentText;
    this.emoji = emoji;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBottomDocErrorAdviceBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is used, so the root gets no container layout parameters, and the caller attaches
    // it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBottomDocErrorAdviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is not given to the inflater; the root is attached below only when asked,
    // and that step needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_bottom_doc_error_advice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBottomDocErrorAdviceBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view is reported by name.
    int id;
    missingId: {
      // btnClose is checked first. If both buttons are absent, only btnClose appears in the error.
      id = R.id.btnClose;
      AppProxyButton btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnLoad;
      AppProxyButton btnLoad = ViewBindings.findChildViewById(rootView, id);
      if (btnLoad == null) {
        break missingId;
      }

      id = R.id.contentText;
      TextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.emoji;
      EmojiTextView emoji = ViewBindings.findChildViewById(rootView, id);
      if (emoji == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Arguments follow the constructor order. btnClose and btnLoad are both AppProxyButton, and
      // contentText and titleText are both TextView, so a swap would compile yet wire the wrong
      // views. The cast fails if rootView is not a ConstraintLayout.
      return new DialogBottomDocErrorAdviceBinding((ConstraintLayout) rootView, btnClose, btnLoad,
          contentText, emoji, titleText);
    }
    // Converts the id left by the failing lookup into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
