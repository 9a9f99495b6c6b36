/*
 * Gives typed access to the views of the fragment_success_checkout layout, for screen code that
 * fills in and reacts to them. inflate creates the tree without attaching it, optionally adds it
 * to a parent, then calls bind. bind locates eleven required children by ID in a fixed sequence.
 * It passes them to the private constructor with the root cast to ConstraintLayout. If a child
 * cannot be found, bind throws a NullPointerException naming the first missing resource, and no
 * binding is created.
 */
package cyvizo.worker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.emoji.widget.EmojiTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cyvizo.worker.R;

public final class FragmentSuccessCheckoutBinding implements ViewBinding {
  /**
   * Exposed only via getRoot, as the ViewBinding interface requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnTransferList;

  /**
   * Typed as plain View, like dividerTop, so only base View methods are available on it, whatever
   * the layout declares.
   */
  @NonNull
  public final View dividerBottom;

  @NonNull
  public final View dividerTop;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final ImageView imgTelegramLogo;

  @NonNull
  public final ImageView imgVkLogo;

  @NonNull
  public final EmojiTextView txtEmojiClappingHands;

  @NonNull
  public final TextView txtMorePropositionsInCheckout;

  @NonNull
  public final TextView txtPaymentStatusHelp;

  /**
   * The field name mirrors the resource ID txt_success_checkou_sub_header as spelled, and callers
   * must use that same spelling.
   */
  @NonNull
  public final TextView txtSuccessCheckouSubHeader;

  @NonNull
  public final TextView txtSuccessCheckoutHeader;

  /**
   * Private; bind is the only caller and passes each argument only after its null check.
   */
  private FragmentSuccessCheckoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnTransferList, @NonNull View dividerBottom,
      @NonNull View dividerTop, @NonNull ImageView imgClose, @NonNull ImageView imgTelegramLogo,
      @NonNull ImageView imgVkLogo, @NonNull EmojiTextView txtEmojiClappingHands,
      @NonNull TextView txtMorePropositionsInCheckout, @NonNull TextView txtPaymentStatusHelp,
      @NonNull TextView txtSuccessCheckouSubHeader, @NonNull TextView txtSuccessCheckoutHeader) {
    this.rootView = rootView;
    this.btnTransferList = btnTransferList;
    this.dividerBottom = dividerBottom;
    this.dividerTop = dividerTop;
    this.imgClose = imgClose;
    this.imgTelegramLogo = imgTelegramLogo;
    this.imgVkLogo = imgVkLogo;
    this.txtEmojiClappingHands = txtEmojiClappingHands;
    this.txtMorePropositionsInCheckout = txtMorePropositionsInCheckout;
    this.txtPaymentStatusHelp = txtPaymentStatusHelp;
    this.txtSuccessCheckouSubHeader = txtSuccessCheckouSubHeader;
    this.txtSuccessCheckoutHeader = txtSuccessCheckoutHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSuccessCheckoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attach set to false, so the root comes back detached and
    // without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSuccessCheckoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, because attaching would make inflate return the parent instead
    // of the layout root that bind needs.
    View root = inflater.inflate(R.layout.fragment_success_checkout, parent, false);
    // With attachToParent true, the parent must be non-null, since addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSuccessCheckoutBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out with its ID.
    int id;
    // If several views are absent, the sequence below decides which one is reported: the first
    // failing lookup leaves id set and ends the block.
    missingId: {
      id = R.id.btn_transfer_list;
      // Searches all descendants of rootView and returns the first match in child order, so a
      // duplicated ID resolves to the earlier view.
      AppCompatButton btnTransferList = ViewBindings.findChildViewById(rootView, id);
      if (btnTransferList == null) {
        break missingId;
      }

      id = R.id.divider_bottom;
      View dividerBottom = ViewBindings.findChildViewById(rootView, id);
      if (dividerBottom == null) {
        break missingId;
      }

      id = R.id.divider_top;
      View dividerTop = ViewBindings.findChildViewById(rootView, id);
      if (dividerTop == null) {
        break missingId;
      }

      id = R.id.img_close;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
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

      id = R.id.txt_emoji_clapping_hands;
      EmojiTextView txtEmojiClappingHands = ViewBindings.findChildViewById(rootView, id);
      if (txtEmojiClappingHands == null) {
        break missingId;
      }

      id = R.id.txt_more_propositions_in_checkout;
      TextView txtMorePropositionsInCheckout = ViewBindings.findChildViewById(rootView, id);
      if (txtMorePropositionsInCheckout == null) {
        break missingId;
      }

      id = R.id.txt_payment_status_help;
      TextView txtPaymentStatusHelp = ViewBindings.findChildViewById(rootView, id);
      if (txtPaymentStatusHelp == null) {
        break missingId;
      }

      id = R.id.txt_success_checkou_sub_header;
      TextView txtSuccessCheckouSubHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtSuccessCheckouSubHeader == null) {
        break missingId;
      }

      id = R.id.txt_success_checkout_header;
      TextView txtSuccessCheckoutHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtSuccessCheckoutHeader == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded. The root cast still throws
      // ClassCastException if rootView comes from a layout whose root is not a ConstraintLayout.
      return new FragmentSuccessCheckoutBinding((ConstraintLayout) rootView, btnTransferList,
          dividerBottom, dividerTop, imgClose, imgTelegramLogo, imgVkLogo, txtEmojiClappingHands,
          txtMorePropositionsInCheckout, txtPaymentStatusHelp, txtSuccessCheckouSubHeader,
          txtSuccessCheckoutHeader);
    }
    // The stored numeric ID is converted to its resource name, so the exception message identifies
    // the missing view by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
