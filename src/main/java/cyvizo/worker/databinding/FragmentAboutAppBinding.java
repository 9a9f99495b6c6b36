/*
 * Binds the about-app screen: a LinearLayout root with an AppToolbar, two ImageViews, two CardView
 * cards and a version TextView. Inflate creates the root detached, optionally adds it to the
 * parent, then calls bind. Bind looks up the six children in a fixed order and builds the binding
 * only if every one exists. The binding sets no text or listeners, so filling the version text and
 * handling card clicks falls to the code holding the fields.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cyvizo.worker.R;
import cyvizo.worker.ui.view.AppToolbar;

public final class FragmentAboutAppBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppToolbar aboutApplicationToolbar;

  @NonNull
  public final ImageView imgUserAgreements;

  @NonNull
  public final ImageView imgUserProfileFieldAccounts;

  @NonNull
  public final CardView llCardsPrivacyPolicy;

  @NonNull
  public final CardView llCardsUserAgreements;

  @NonNull
  public final TextView txtAboutApplicationVersion;

  /**
   * Only bind calls this, after all six lookups returned views.
   */
  private FragmentAboutAppBinding(@NonNull LinearLayout rootView,
      @NonNull AppToolbar aboutApplicationToolbar, @NonNull ImageView imgUserAgreements,
      @NonNull ImageView imgUserProfileFieldAccounts, @NonNull CardView llCardsPrivacyPolicy,
      @NonNull CardView llCardsUserAgreements, @NonNull TextView txtAboutApplicationVersion) {
    this.rootView = rootView;
    this.aboutApplicationToolbar = aboutApplicationToolbar;
    this.imgUserAgreements = imgUserAgreements;
    this.imgUserProfileFieldAccounts = imgUserProfileFieldAccounts;
    this.llCardsPrivacyPolicy = llCardsPrivacyPolicy;
    this.llCardsUserAgreements = llCardsUserAgreements;
    this.txtAboutApplicationVersion = txtAboutApplicationVersion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAboutAppBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflate(inflater, null, false); the root's layout_* attributes are dropped
    // because no parent is given to resolve them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAboutAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the return value the layout root, which bind needs; with true it
    // would be the parent.
    View root = inflater.inflate(R.layout.fragment_about_app, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAboutAppBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id kept for the error message.
    int id;
    // Each id must match the layout exactly; with imgUserAgreements and txtAboutApplicationVersion
    // both missing, imgUserAgreements is reported because it is looked up first.
    missingId: {
      id = R.id.aboutApplicationToolbar;
      AppToolbar aboutApplicationToolbar = ViewBindings.findChildViewById(rootView, id);
      if (aboutApplicationToolbar == null) {
        break missingId;
      }

      id = R.id.imgUserAgreements;
      ImageView imgUserAgreements = ViewBindings.findChildViewById(rootView, id);
      if (imgUserAgreements == null) {
        break missingId;
      }

      id = R.id.imgUserProfileFieldAccounts;
      ImageView imgUserProfileFieldAccounts = ViewBindings.findChildViewById(rootView, id);
      if (imgUserProfileFieldAccounts == null) {
        break missingId;
      }

      id = R.id.ll_cards_privacy_policy;
      CardView llCardsPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (llCardsPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.ll_cards_user_agreements;
      CardView llCardsUserAgreements = ViewBindings.findChildViewById(rootView, id);
      if (llCardsUserAgreements == null) {
        break missingId;
      }

      id = R.id.txtAboutApplicationVersion;
      TextView txtAboutApplicationVersion = ViewBindings.findChildViewById(rootView, id);
      if (txtAboutApplicationVersion == null) {
        break missingId;
      }

      // ClassCastException if the root view is not a LinearLayout.
      return new FragmentAboutAppBinding((LinearLayout) rootView, aboutApplicationToolbar,
          imgUserAgreements, imgUserProfileFieldAccounts, llCardsPrivacyPolicy,
          llCardsUserAgreements, txtAboutApplicationVersion);
    }
    // Example message: "Missing required view with ID: cyvizo.worker:id/ll_cards_privacy_policy".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
