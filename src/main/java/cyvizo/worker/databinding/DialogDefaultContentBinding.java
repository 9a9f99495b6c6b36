/*
 * Binds the dialog_default_content layout, whose root is a LinearLayout, to typed fields for its
 * title area, message, image frame and two text-view buttons. inflate builds the tree and passes
 * the root to bind, which looks up each child by id. Unlike the other views, the background field
 * is not looked up: it is the root itself. The private constructor runs only after every lookup
 * succeeds; otherwise bind throws with the missing view's resource name.
 */
package cyvizo.worker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.emoji.widget.EmojiTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cyvizo.worker.R;

public final class DialogDefaultContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnDialogNegative;

  @NonNull
  public final TextView btnDialogPositive;

  @NonNull
  public final FrameLayout flImage;

  /**
   * Same object as rootView, because bind casts the root into this field rather than searching for
   * it. Changes made through either reference affect one view.
   */
  @NonNull
  public final LinearLayout llBackground;

  @NonNull
  public final ConstraintLayout llDialogTitle;

  @NonNull
  public final TextView txtDialogMessage;

  @NonNull
  public final TextView txtDialogTitle;

  @NonNull
  public final EmojiTextView txtDialogTitleEmoji;

  @NonNull
  public final ImageView txtDialogTitleImage;

  private DialogDefaultContentBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnDialogNegative, @NonNull TextView btnDialogPositive,
      @NonNull FrameLayout flImage, @NonNull LinearLayout llBackground,
      @NonNull ConstraintLayout llDialogTitle, @NonNull TextView txtDialogMessage,
      @NonNull TextView txtDialogTitle, @NonNull EmojiTextView txtDialogTitleEmoji,
      @NonNull ImageView txtDialogTitleImage) {
    this.rootView = rootView;
    this.btnDialogNegative = btnDialogNegative;
    this.btnDialogPositive = btnDialogPositive;
    this.flImage = flImage;
    this.llBackground = llBackground;
    this.llDialogTitle = llDialogTitle;
    this.txtDialogMessage = txtDialogMessage;
    this.txtDialogTitle = txtDialogTitle;
    this.txtDialogTitleEmoji = txtDialogTitleEmoji;
    this.txtDialogTitleImage = txtDialogTitleImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout that llBackground holds.
    return rootView;
  }

  @NonNull
  public static DialogDefaultContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDefaultContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, then added to parent only when attachToParent is true, so parent must
    // be non-null in that case.
    View root = inflater.inflate(R.layout.dialog_default_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDefaultContentBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Lookups run in order, and the first null leaves the block with id still set to that view's
    // id. For example, a layout lacking txtDialogTitleEmoji fails at the eighth lookup, after the
    // title, message and buttons were found, and txtDialogTitleImage is never searched.
    missingId: {
      id = R.id.btnDialogNegative;
      TextView btnDialogNegative = ViewBindings.findChildViewById(rootView, id);
      if (btnDialogNegative == null) {
        break missingId;
      }

      id = R.id.btnDialogPositive;
      TextView btnDialogPositive = ViewBindings.findChildViewById(rootView, id);
      if (btnDialogPositive == null) {
        break missingId;
      }

      id = R.id.flImage;
      FrameLayout flImage = ViewBindings.findChildViewById(rootView, id);
      if (flImage == null) {
        break missingId;
      }

      // This step cannot fail and does not change id. It throws ClassCastException if the root is
      // not a LinearLayout, and the next lookup sets id before id can be read.
      LinearLayout llBackground = (LinearLayout) rootView;

      id = R.id.llDialogTitle;
      ConstraintLayout llDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (llDialogTitle == null) {
        break missingId;
      }

      id = R.id.txtDialogMessage;
      TextView txtDialogMessage = ViewBindings.findChildViewById(rootView, id);
      if (txtDialogMessage == null) {
        break missingId;
      }

      id = R.id.txtDialogTitle;
      TextView txtDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtDialogTitle == null) {
        break missingId;
      }

      id = R.id.txtDialogTitleEmoji;
      EmojiTextView txtDialogTitleEmoji = ViewBindings.findChildViewById(rootView, id);
      if (txtDialogTitleEmoji == null) {
        break missingId;
      }

      id = R.id.txtDialogTitleImage;
      ImageView txtDialogTitleImage = ViewBindings.findChildViewById(rootView, id);
      if (txtDialogTitleImage == null) {
        break missingId;
      }

      // The root is cast again here, and both casts yield the same object as llBackground.
      return new DialogDefaultContentBinding((LinearLayout) rootView, btnDialogNegative,
          btnDialogPositive, flImage, llBackground, llDialogTitle, txtDialogMessage, txtDialogTitle,
          txtDialogTitleEmoji, txtDialogTitleImage);
    }
    // Builds the exception message from the resource name of whichever lookup broke out of the
    // block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
