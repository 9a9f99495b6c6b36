/*
 * Wraps the fragment_profile_settings layout in an object with one public field per required view.
 * inflate builds the tree from the layout resource and hands its root to bind. bind looks up
 * thirteen views by ID in a fixed order and either builds the binding with all of them or throws
 * on the first missing one. Instances hold only these references, so reading a field never
 * triggers a lookup.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import cyvizo.worker.R;
import cyvizo.worker.ui.view.AppToolbar;
import cyvizo.worker.utils.view.AppProxyButton;

public final class FragmentProfileSettingsBinding implements ViewBinding {
  /**
   * The top view of the layout, returned by getRoot; bind casts to ConstraintLayout only after
   * every child lookup succeeds.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView animation;

  @NonNull
  public final AppProxyButton btnDeleteProfile;

  @NonNull
  public final AppProxyButton btnLogout;

  @NonNull
  public final ImageView imgDrakLightMode;

  @NonNull
  public final ImageView imgUserProfileFieldCards;

  @NonNull
  public final CardView llCardDarkLightMode;

  @NonNull
  public final CardView llCardsBindedCards;

  /**
   * A LinearLayout found below the root under the ID rootV; it is a different view from rootView,
   * which is the ConstraintLayout that getRoot returns.
   */
  @NonNull
  public final LinearLayout rootV;

  @NonNull
  public final AppToolbar settingsHeader;

  @NonNull
  public final TextView txtModeName;

  @NonNull
  public final TextView txtUserName;

  @NonNull
  public final TextView txtUserProfileFieldCards;

  @NonNull
  public final TextView txtUserProfileFieldPhone;

  /**
   * Called only by bind with non-null views, in the same order as the fields; changing one list
   * means changing the other.
   */
  private FragmentProfileSettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView animation, @NonNull AppProxyButton btnDeleteProfile,
      @NonNull AppProxyButton btnLogout, @NonNull ImageView imgDrakLightMode,
      @NonNull ImageView imgUserProfileFieldCards, @NonNull CardView llCardDarkLightMode,
      @NonNull CardView llCardsBindedCards, @NonNull LinearLayout rootV,
      @NonNull AppToolbar settingsHeader, @NonNull TextView txtModeName,
      @NonNull TextView txtUserName, @NonNull TextView txtUserProfileFieldCards,
      @NonNull TextView txtUserProfileFieldPhone) {
    this.rootView = rootView;
    this.animation = animation;
    this.btnDeleteProfile = btnDeleteProfile;
    this.btnLogout = btnLogout;
    this.imgDrakLightMode = imgDrakLightMode;
    this.imgUserProfileFieldCards = imgUserProfileFieldCards;
    this.llCardDarkLightMode = llCardDarkLightMode;
    this.llCardsBindedCards = llCardsBindedCards;
    this.rootV = rootV;
    this.settingsHeader = settingsHeader;
    this.txtModeName = txtModeName;
    this.txtUserName = txtUserName;
    this.txtUserProfileFieldCards = txtUserProfileFieldCards;
    this.txtUserProfileFieldPhone = txtUserProfileFieldPhone;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfileSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root's XML layout params are not applied and nothing is attached; the
    // caller must place getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create matching layout params; with attach
    // false, the inflater returns the layout's own root, which is what bind must search.
    View root = inflater.inflate(R.layout.fragment_profile_settings, parent, false);
    // A true flag needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileSettingsBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    // The first null lookup breaks out of this block with id set to that view's ID, skipping the
    // remaining lookups; the return inside the block is the only way to avoid the throw.
    missingId: {
      id = R.id.animation;
      // The variable's type fixes the class expected for this ID, so a different view class in the
      // layout throws ClassCastException here.
      LottieAnimationView animation = ViewBindings.findChildViewById(rootView, id);
      if (animation == null) {
        break missingId;
      }

      id = R.id.btn_delete_profile;
      AppProxyButton btnDeleteProfile = ViewBindings.findChildViewById(rootView, id);
      if (btnDeleteProfile == null) {
        break missingId;
      }

      id = R.id.btn_logout;
      AppProxyButton btnLogout = ViewBindings.findChildViewById(rootView, id);
      if (btnLogout == null) {
        break missingId;
      }

      id = R.id.img_drak_light_mode;
      ImageView imgDrakLightMode = ViewBindings.findChildViewById(rootView, id);
      if (imgDrakLightMode == null) {
        break missingId;
      }

      id = R.id.img_user_profile_field_cards;
      ImageView imgUserProfileFieldCards = ViewBindings.findChildViewById(rootView, id);
      if (imgUserProfileFieldCards == null) {
        break missingId;
      }

      id = R.id.ll_card_dark_light_mode;
      CardView llCardDarkLightMode = ViewBindings.findChildViewById(rootView, id);
      if (llCardDarkLightMode == null) {
        break missingId;
      }

      id = R.id.ll_cards_binded_cards;
      CardView llCardsBindedCards = ViewBindings.findChildViewById(rootView, id);
      if (llCardsBindedCards == null) {
        break missingId;
      }

      id = R.id.rootV;
      LinearLayout rootV = ViewBindings.findChildViewById(rootView, id);
      if (rootV == null) {
        break missingId;
      }

      id = R.id.settings_header;
      AppToolbar settingsHeader = ViewBindings.findChildViewById(rootView, id);
      if (settingsHeader == null) {
        break missingId;
      }

      id = R.id.txt_mode_name;
      TextView txtModeName = ViewBindings.findChildViewById(rootView, id);
      if (txtModeName == null) {
        break missingId;
      }

      id = R.id.txt_user_name;
      TextView txtUserName = ViewBindings.findChildViewById(rootView, id);
      if (txtUserName == null) {
        break missingId;
      }

      id = R.id.txt_user_profile_field_cards;
      TextView txtUserProfileFieldCards = ViewBindings.findChildViewById(rootView, id);
      if (txtUserProfileFieldCards == null) {
        break missingId;
      }

      id = R.id.txt_user_profile_field_phone;
      TextView txtUserProfileFieldPhone = ViewBindings.findChildViewById(rootView, id);
      if (txtUserProfileFieldPhone == null) {
        break missingId;
      }

      // Runs only after all thirteen lookups found their views; the root cast can still fail if
      // the layout's top element is not a ConstraintLayout.
      return new FragmentProfileSettingsBinding((ConstraintLayout) rootView, animation,
          btnDeleteProfile, btnLogout, imgDrakLightMode, imgUserProfileFieldCards,
          llCardDarkLightMode, llCardsBindedCards, rootV, settingsHeader, txtModeName, txtUserName,
          txtUserProfileFieldCards, txtUserProfileFieldPhone);
    }
    // Converts the failed ID into its resource name for the message; an ID unknown to these
    // resources makes getResourceName throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
