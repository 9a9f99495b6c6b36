/*
 * Gives typed access to the views of layout fragment_bank_my_tax_binding, so callers never look
 * views up by ID themselves. Both inflate methods end in bind, and bind can also wrap a tree that
 * already exists. bind searches the root for all twelve views and calls the private constructor
 * only when every one is found. Otherwise it throws a NullPointerException naming the first
 * missing ID, so a built object never holds a null view field.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.emoji.widget.EmojiTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import cyvizo.worker.R;
import cyvizo.worker.ui.view.AppToolbar;
import cyvizo.worker.ui.view.ViewBankConnectionStepper;
import cyvizo.worker.ui.view.profile.ViewPaymentBanner;
import cyvizo.worker.utils.view.AppProxyButton;

public final class FragmentBankMyTaxBindingBinding implements ViewBinding {
  /**
   * This is the same object that was passed to bind, cast rather than copied, and getRoot returns
   * it on every call.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The public view fields below are final and set once in the constructor, and only after bind
   * found each one non-null, so callers can use them without null checks.
   */
  @NonNull
  public final LottieAnimationView animationLoading;

  @NonNull
  public final AppToolbar banksConnectionHeader;

  @NonNull
  public final ViewPaymentBanner banner;

  @NonNull
  public final CardView btnConnectBank;

  @NonNull
  public final AppProxyButton btnSupport;

  @NonNull
  public final ImageView imgBankLogo;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final ViewBankConnectionStepper stepper;

  @NonNull
  public final TextView textUpdateButton;

  @NonNull
  public final TextView txtBankDescription;

  @NonNull
  public final TextView txtBankTitle;

  @NonNull
  public final EmojiTextView txtRepeatEmoji;

  /**
   * The constructor is private so that every instance comes from bind, which has already checked
   * all twelve views; the arguments are stored as given, in field order.
   */
  private FragmentBankMyTaxBindingBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView animationLoading, @NonNull AppToolbar banksConnectionHeader,
      @NonNull ViewPaymentBanner banner, @NonNull CardView btnConnectBank,
      @NonNull AppProxyButton btnSupport, @NonNull ImageView imgBankLogo,
      @NonNull LinearLayout linearLayout, @NonNull ViewBankConnectionStepper stepper,
      @NonNull TextView textUpdateButton, @NonNull TextView txtBankDescription,
      @NonNull TextView txtBankTitle, @NonNull EmojiTextView txtRepeatEmoji) {
    this.rootView = rootView;
    this.animationLoading = animationLoading;
    this.banksConnectionHeader = banksConnectionHeader;
    this.banner = banner;
    this.btnConnectBank = btnConnectBank;
    this.btnSupport = btnSupport;
    this.imgBankLogo = imgBankLogo;
    this.linearLayout = linearLayout;
    this.stepper = stepper;
    this.textUpdateButton = textUpdateButton;
    this.txtBankDescription = txtBankDescription;
    this.txtBankTitle = txtBankTitle;
    this.txtRepeatEmoji = txtRepeatEmoji;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBankMyTaxBindingBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached tree with no parent for layout parameters and no attaching, so the caller
    // must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBankMyTaxBindingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lets inflation build layout parameters that suit it. Attaching is always
    // false here and is done separately below, so bind gets the same root view either way.
    View root = inflater.inflate(R.layout.fragment_bank_my_tax_binding, parent, false);
    // Passing attachToParent as true requires a non-null parent, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBankMyTaxBindingBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first, so the first missing view can be reported by name.
    int id;
    missingId: {
      // Lookups run in field order and stop at the first null. If both banner and stepper were
      // absent, only banner would be reported.
      id = R.id.animation_loading;
      LottieAnimationView animationLoading = ViewBindings.findChildViewById(rootView, id);
      if (animationLoading == null) {
        break missingId;
      }

      id = R.id.banks_connection_header;
      AppToolbar banksConnectionHeader = ViewBindings.findChildViewById(rootView, id);
      if (banksConnectionHeader == null) {
        break missingId;
      }

      id = R.id.banner;
      ViewPaymentBanner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.btn_connect_bank;
      CardView btnConnectBank = ViewBindings.findChildViewById(rootView, id);
      if (btnConnectBank == null) {
        break missingId;
      }

      id = R.id.btn_support;
      AppProxyButton btnSupport = ViewBindings.findChildViewById(rootView, id);
      if (btnSupport == null) {
        break missingId;
      }

      id = R.id.img_bank_logo;
      ImageView imgBankLogo = ViewBindings.findChildViewById(rootView, id);
      if (imgBankLogo == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.stepper;
      ViewBankConnectionStepper stepper = ViewBindings.findChildViewById(rootView, id);
      if (stepper == null) {
        break missingId;
      }

      id = R.id.text_update_button;
      TextView textUpdateButton = ViewBindings.findChildViewById(rootView, id);
      if (textUpdateButton == null) {
        break missingId;
      }

      id = R.id.txt_bank_description;
      TextView txtBankDescription = ViewBindings.findChildViewById(rootView, id);
      if (txtBankDescription == null) {
        break missingId;
      }

      id = R.id.txt_bank_title;
      TextView txtBankTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtBankTitle == null) {
        break missingId;
      }

      id = R.id.txtRepeatEmoji;
      EmojiTextView txtRepeatEmoji = ViewBindings.findChildViewById(rootView, id);
      if (txtRepeatEmoji == null) {
        break missingId;
      }

      // This line is reached only after all twelve lookups succeed. The cast expects the layout's
      // root to be a ConstraintLayout and throws ClassCastException otherwise.
      return new FragmentBankMyTaxBindingBinding((ConstraintLayout) rootView, animationLoading,
          banksConnectionHeader, banner, btnConnectBank, btnSupport, imgBankLogo, linearLayout,
          stepper, textUpdateButton, txtBankDescription, txtBankTitle, txtRepeatEmoji);
    }
    // Only a break reaches this line, so id still holds the failed lookup. For a missing banner,
    // getResourceName gives the full package:type/entry name ending in id/banner, and the message
    // is the fixed prefix plus that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
