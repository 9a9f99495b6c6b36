/*
 * Binds the views of the fragment_success_auto_withdraw layout to typed public fields, so screen
 * code reaches them directly. Either inflate overload creates the tree and passes its root to
 * bind. bind resolves ten children by ID in a fixed order and only then constructs the binding,
 * whose fields never change. If a child is missing, bind stops at the first one and throws a
 * NullPointerException naming its resource. A root that is not a ConstraintLayout fails the final
 * cast with ClassCastException.
 */
package cyvizo.worker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.emoji.widget.EmojiTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cyvizo.worker.R;
import cyvizo.worker.ui.view.AppToolbar;

public final class FragmentSuccessAutoWithdrawBinding implements ViewBinding {
  /**
   * Private so the root is reached only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnAction;

  /**
   * Declared only as View, so callers get just the base View API, whatever class the layout uses
   * for this element.
   */
  @NonNull
  public final View dividerBottom;

  @NonNull
  public final ImageView imgTelegramLogo;

  @NonNull
  public final ImageView imgVkLogo;

  @NonNull
  public final LinearLayout socialContainer;

  @NonNull
  public final AppToolbar toolbar;

  @NonNull
  public final EmojiTextView txtEmojiClappingHands;

  @NonNull
  public final TextView txtHelp;

  @NonNull
  public final TextView txtSubtitle;

  @NonNull
  public final TextView txtTitle;

  /**
   * Private, so instances come only from bind, after every child has been confirmed non-null.
   */
  private FragmentSuccessAutoWithdrawBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnAction, @NonNull View dividerBottom,
      @NonNull ImageView imgTelegramLogo, @NonNull ImageView imgVkLogo,
      @NonNull LinearLayout socialContainer, @NonNull AppToolbar toolbar,
      @NonNull EmojiTextView txtEmojiClappingHands, @NonNull TextView txtHelp,
      @NonNull TextView txtSubtitle, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.btnAction = btnAction;
    this.dividerBottom = dividerBottom;
    this.imgTelegramLogo = imgTelegramLogo;
    this.imgVkLogo = imgVkLogo;
    this.socialContainer = socialContainer;
    this.toolbar = toolbar;
    this.txtEmojiClappingHands = txtEmojiClappingHands;
    this.txtHelp = txtHelp;
    this.txtSubtitle = txtSubtitle;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSuccessAutoWithdrawBinding inflate(@NonNull LayoutInflater inflater) {
    // Short form with no parent and no attach; the caller attaches the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSuccessAutoWithdrawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so inflate returns the layout root that bind expects rather than
    // the parent.
    View root = inflater.inflate(R.layout.fragment_success_auto_withdraw, parent, false);
    // Attaching is done by hand afterwards, which requires a non-null parent whenever
    // attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSuccessAutoWithdrawBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out with its ID.
    int id;
    // Because lookups run one after another, a layout missing several views reports only the
    // earliest one in this order.
    missingId: {
      id = R.id.btn_action;
      // findChildViewById walks rootView's children and returns the first descendant carrying the
      // ID, so nested views are found as well.
      AppCompatButton btnAction = ViewBindings.findChildViewById(rootView, id);
      if (btnAction == null) {
        break missingId;
      }

      id = R.id.divider_bottom;
      View dividerBottom = ViewBindings.findChildViewById(rootView, id);
      if (dividerBottom == null) {
        break missingId;
      }

      id = R.id.img_telegram_logo;
      ImageView imgTelegramLogo = ViewBindings.findChildViewById(rootView, id);
      if (imgTelegramLogo == null) {
        break missingId;
      }

      id = R.id.img_vk_logo;
      ImageView imgVkLogo = ViewBindings.findChildViewById(rootView, id);
      if (imgVkLogo == null) {
        break missingId;
      }

      id = R.id.social_container;
      LinearLayout socialContainer = ViewBindings.findChildViewById(rootView, id);
      if (socialContainer == null) {
        break missingId;
      }

      // Looked up by the plain ID toolbar. Since the first matching descendant is returned,
      // another view with that ID earlier in the child order would be picked instead.
      id = R.id.toolbar;
      AppToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.txt_emoji_clapping_hands;
      EmojiTextView txtEmojiClappingHands = ViewBindings.findChildViewById(rootView, id);
      if (txtEmojiClappingHands == null) {
        break missingId;
      }

      id = R.id.txt_help;
      TextView txtHelp = ViewBindings.findChildViewById(rootView, id);
      if (txtHelp == null) {
        break missingId;
      }

      id = R.id.txt_subtitle;
      TextView txtSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (txtSubtitle == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // The root cast happens only after all lookups succeed, so a missing child is reported
      // before a wrong root type.
      return new FragmentSuccessAutoWithdrawBinding((ConstraintLayout) rootView, btnAction,
          dividerBottom, imgTelegramLogo, imgVkLogo, socialContainer, toolbar, txtEmojiClappingHands,
          txtHelp, txtSubtitle, txtTitle);
    }
    // Converts the numeric ID into its resource name for a readable exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
