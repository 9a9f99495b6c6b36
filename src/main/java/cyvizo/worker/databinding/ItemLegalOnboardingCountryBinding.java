/*
 * Binds the item_legal_onboarding_country layout, whose root is a LinearLayout, and exposes six
 * child views as non-null fields: two cards, two country text views and two flag EmojiTextViews,
 * each in a left and a right variant. inflate builds the tree and hands it to bind. bind looks up
 * the six children in order and throws a NullPointerException naming the first missing ID. Unlike
 * cardRoot in the jobs item, the root is not also stored in a public field, so it is reachable
 * only through getRoot.
 */
package cyvizo.worker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.emoji.widget.EmojiTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cyvizo.worker.R;

public final class ItemLegalOnboardingCountryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cardLeft;

  @NonNull
  public final CardView cardRight;

  @NonNull
  public final TextView txtCountryLeft;

  @NonNull
  public final TextView txtCountryRight;

  @NonNull
  public final EmojiTextView txtFlagLeft;

  @NonNull
  public final EmojiTextView txtFlagRight;

  private ItemLegalOnboardingCountryBinding(@NonNull LinearLayout rootView,
      @NonNull CardView cardLeft, @NonNull CardView cardRight, @NonNull TextView txtCountryLeft,
      @NonNull TextView txtCountryRight, @NonNull EmojiTextView txtFlagLeft,
      @NonNull EmojiTextView txtFlagRight) {
    this.rootView = rootView;
    this.cardLeft = cardLeft;
    this.cardRight = cardRight;
    this.txtCountryLeft = txtCountryLeft;
    this.txtCountryRight = txtCountryRight;
    this.txtFlagLeft = txtFlagLeft;
    this.txtFlagRight = txtFlagRight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLegalOnboardingCountryBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attaching, so the root's XML layout parameters are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLegalOnboardingCountryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so inflate returns the row root itself. Attaching, when asked
    // for, happens below and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_legal_onboarding_country, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLegalOnboardingCountryBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so a break leaves it holding the missing view's ID. The order
    // (cards, then country texts, then flags) decides which one is reported when several are
    // absent.
    missingId: {
      id = R.id.cardLeft;
      CardView cardLeft = ViewBindings.findChildViewById(rootView, id);
      if (cardLeft == null) {
        break missingId;
      }

      id = R.id.cardRight;
      CardView cardRight = ViewBindings.findChildViewById(rootView, id);
      if (cardRight == null) {
        break missingId;
      }

      id = R.id.txtCountryLeft;
      TextView txtCountryLeft = ViewBindings.findChildViewById(rootView, id);
      if (txtCountryLeft == null) {
        break missingId;
      }

      id = R.id.txtCountryRight;
      TextView txtCountryRight = ViewBindings.findChildViewById(rootView, id);
      if (txtCountryRight == null) {
        break missingId;
      }

      id = R.id.txtFlagLeft;
      EmojiTextView txtFlagLeft = ViewBindings.findChildViewById(rootView, id);
      if (txtFlagLeft == null) {
        break missingId;
      }

      id = R.id.txtFlagRight;
      EmojiTextView txtFlagRight = ViewBindings.findChildViewById(rootView, id);
      if (txtFlagRight == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the bound view is not a LinearLayout. It runs
      // only after all six lookups succeed, so a missing child is always reported before a wrong
      // root type.
      return new ItemLegalOnboardingCountryBinding((LinearLayout) rootView, cardLeft, cardRight,
          txtCountryLeft, txtCountryRight, txtFlagLeft, txtFlagRight);
    }
    // Turns the numeric ID into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
