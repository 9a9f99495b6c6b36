/*
 * Binds the layout fragment_auto_withdraw to eight typed references: a toolbar, a Lottie loading
 * animation, a RecyclerView, an androidx EmojiTextView, a custom button and several text views.
 * inflate builds the tree and passes it to bind. bind looks up each ID in a fixed order and only
 * builds the binding when every view was found. The first missing ID is reported by its resource
 * name in a NullPointerException, so a returned binding has no empty references.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import cyvizo.worker.R;
import cyvizo.worker.ui.view.AppToolbar;
import cyvizo.worker.utils.view.AppProxyButton;

/**
 * A view binding class for the layout fragment_auto_withdraw.xml.
 */
public final class FragmentAutoWithdrawBinding implements ViewBinding {
  /**
   * Kept private behind getRoot, which returns it as a ConstraintLayout instead of the plain View
   * that ViewBinding declares.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppProxyButton btnContinue;

  @NonNull
  public final AppToolbar cardHeader;

  @NonNull
  public final LottieAnimationView cardsLoadingAnimationView;

  @NonNull
  public final RecyclerView rvCards;

  @NonNull
  public final TextView txtAutoWithdrawHeader;

  @NonNull
  public final TextView txtAutoWithdrawSubHeader;

  @NonNull
  public final TextView txtCardListLabel;

  @NonNull
  public final EmojiTextView txtEmoji;

  /**
   * Private so the only path to an instance is bind, after every lookup returned a view.
   */
  private FragmentAutoWithdrawBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppProxyButton btnContinue, @NonNull AppToolbar cardHeader,
      @NonNull LottieAnimationView cardsLoadingAnimationView, @NonNull RecyclerView rvCards,
      @NonNull TextView txtAutoWithdrawHeader, @NonNull TextView txtAutoWithdrawSubHeader,
      @NonNull TextView txtCardListLabel, @NonNull EmojiTextView txtEmoji) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.cardHeader = cardHeader;
    this.cardsLoadingAnimationView = cardsLoadingAnimationView;
    this.rvCards = rvCards;
    this.txtAutoWithdrawHeader = txtAutoWithdrawHeader;
    this.txtAutoWithdrawSubHeader = txtAutoWithdrawSubHeader;
    this.txtCardListLabel = txtCardListLabel;
    this.txtEmoji = txtEmoji;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root's layout_ attributes get no
   * LayoutParams from a container.
   */
  @NonNull
  public static FragmentAutoWithdrawBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAutoWithdrawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; parent only decides the LayoutParams type. If
    // attachToParent is true, addView does the attaching and parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_auto_withdraw, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also usable on a tree inflated elsewhere, as long as its root is a ConstraintLayout; any other
   * root class fails the cast at the end.
   */
  @NonNull
  public static FragmentAutoWithdrawBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    // A missing view breaks out of this block with id still holding its ID, so only complete
    // lookups reach the return.
    missingId: {
      id = R.id.btnContinue;
      AppProxyButton btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.cardHeader;
      AppToolbar cardHeader = ViewBindings.findChildViewById(rootView, id);
      if (cardHeader == null) {
        break missingId;
      }

      id = R.id.cardsLoadingAnimationView;
      // Declared as LottieAnimationView; a view of another class under this ID throws
      // ClassCastException on assignment rather than the missing-view exception.
      LottieAnimationView cardsLoadingAnimationView = ViewBindings.findChildViewById(rootView, id);
      if (cardsLoadingAnimationView == null) {
        break missingId;
      }

      id = R.id.rvCards;
      RecyclerView rvCards = ViewBindings.findChildViewById(rootView, id);
      if (rvCards == null) {
        break missingId;
      }

      id = R.id.txtAutoWithdrawHeader;
      TextView txtAutoWithdrawHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtAutoWithdrawHeader == null) {
        break missingId;
      }

      id = R.id.txtAutoWithdrawSubHeader;
      TextView txtAutoWithdrawSubHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtAutoWithdrawSubHeader == null) {
        break missingId;
      }

      id = R.id.txtCardListLabel;
      TextView txtCardListLabel = ViewBindings.findChildViewById(rootView, id);
      if (txtCardListLabel == null) {
        break missingId;
      }

      id = R.id.txtEmoji;
      // Must be the androidx.emoji EmojiTextView or a subclass, because the local variable's type
      // is checked on assignment.
      EmojiTextView txtEmoji = ViewBindings.findChildViewById(rootView, id);
      if (txtEmoji == null) {
        break missingId;
      }

      // Reached only if all eight lookups succeeded. When more than one view is missing, the first
      // in lookup order is reported: without both rvCards and txtEmoji, rvCards is named.
      return new FragmentAutoWithdrawBinding((ConstraintLayout) rootView, btnContinue, cardHeader,
          cardsLoadingAnimationView, rvCards, txtAutoWithdrawHeader, txtAutoWithdrawSubHeader,
          txtCardListLabel, txtEmoji);
    }
    // getResourceName expands the integer ID to its package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
