/*
 * Binds the card-list layout, whose top-level view is a LinearLayout, to twelve typed, final,
 * non-null fields. Either inflate overload creates the tree from R.layout.fragment_card_list and
 * then calls bind, which can also wrap a tree inflated elsewhere. bind resolves every child id in
 * a fixed sequence. It throws on the first one not found, and otherwise builds the instance
 * through the private constructor. After construction nothing is reassigned, and getRoot hands
 * back the LinearLayout.
 */
package cyvizo.worker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import cyvizo.worker.R;
import cyvizo.worker.ui.view.AppToolbar;
import cyvizo.worker.utils.view.AppProxyButton;

public final class FragmentCardListBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, which narrows the ViewBinding return type to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppProxyButton btnAddAutoWithdrawCard;

  @NonNull
  public final AppProxyButton btnAddCard;

  @NonNull
  public final AppProxyButton btnAddCardWhenNoCards;

  @NonNull
  public final AppToolbar cardHeader;

  @NonNull
  public final FrameLayout cardIcon;

  @NonNull
  public final LottieAnimationView cardsLoadingAnimationView;

  @NonNull
  public final ConstraintLayout clCardsAdded;

  @NonNull
  public final ConstraintLayout clNoCards;

  @NonNull
  public final RecyclerView rvCards;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView txtCardListLabel;

  @NonNull
  public final TextView txtNoCards;

  /**
   * Only bind calls this, after confirming each of the twelve views exists, so no argument is
   * re-checked here.
   */
  private FragmentCardListBinding(@NonNull LinearLayout rootView,
      @NonNull AppProxyButton btnAddAutoWithdrawCard, @NonNull AppProxyButton btnAddCard,
      @NonNull AppProxyButton btnAddCardWhenNoCards, @NonNull AppToolbar cardHeader,
      @NonNull FrameLayout cardIcon, @NonNull LottieAnimationView cardsLoadingAnimationView,
      @NonNull ConstraintLayout clCardsAdded, @NonNull ConstraintLayout clNoCards,
      @NonNull RecyclerView rvCards, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull TextView txtCardListLabel, @NonNull TextView txtNoCards) {
    this.rootView = rootView;
    this.btnAddAutoWithdrawCard = btnAddAutoWithdrawCard;
    this.btnAddCard = btnAddCard;
    this.btnAddCardWhenNoCards = btnAddCardWhenNoCards;
    this.cardHeader = cardHeader;
    this.cardIcon = cardIcon;
    this.cardsLoadingAnimationView = cardsLoadingAnimationView;
    this.clCardsAdded = clCardsAdded;
    this.clNoCards = clNoCards;
    this.rvCards = rvCards;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.txtCardListLabel = txtCardListLabel;
    this.txtNoCards = txtNoCards;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCardListBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating without a parent: the root is returned detached and without
    // parent-derived layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCardListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the return value as the layout root rather than the
    // parent, which is what bind needs to search.
    View root = inflater.inflate(R.layout.fragment_card_list, parent, false);
    // A true flag requires a non-null parent, because the root is added to it before binding.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding after the addView means a missing view is reported only once the root is already a
    // child of parent.
    return bind(root);
  }

  @NonNull
  public static FragmentCardListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The sequence below decides which id the exception names: if cardIcon and rvCards are both
      // absent, the break happens at cardIcon, so only that name appears.
      id = R.id.btnAddAutoWithdrawCard;
      // The generic lookup casts to AppProxyButton, so a view of a different class under this id
      // fails with ClassCastException rather than the missing-view error.
      AppProxyButton btnAddAutoWithdrawCard = ViewBindings.findChildViewById(rootView, id);
      if (btnAddAutoWithdrawCard == null) {
        break missingId;
      }

      id = R.id.btnAddCard;
      AppProxyButton btnAddCard = ViewBindings.findChildViewById(rootView, id);
      if (btnAddCard == null) {
        break missingId;
      }

      id = R.id.btnAddCardWhenNoCards;
      AppProxyButton btnAddCardWhenNoCards = ViewBindings.findChildViewById(rootView, id);
      if (btnAddCardWhenNoCards == null) {
        break missingId;
      }

      id = R.id.cardHeader;
      AppToolbar cardHeader = ViewBindings.findChildViewById(rootView, id);
      if (cardHeader == null) {
        break missingId;
      }

      id = R.id.cardIcon;
      FrameLayout cardIcon = ViewBindings.findChildViewById(rootView, id);
      if (cardIcon == null) {
        break missingId;
      }

      id = R.id.cardsLoadingAnimationView;
      LottieAnimationView cardsLoadingAnimationView = ViewBindings.findChildViewById(rootView, id);
      if (cardsLoadingAnimationView == null) {
        break missingId;
      }

      id = R.id.clCardsAdded;
      // clCardsAdded and clNoCards are both required, so the layout must contain both containers
      // even though they bear different names.
      ConstraintLayout clCardsAdded = ViewBindings.findChildViewById(rootView, id);
      if (clCardsAdded == null) {
        break missingId;
      }

      id = R.id.clNoCards;
      ConstraintLayout clNoCards = ViewBindings.findChildViewById(rootView, id);
      if (clNoCards == null) {
        break missingId;
      }

      id = R.id.rvCards;
      RecyclerView rvCards = ViewBindings.findChildViewById(rootView, id);
      if (rvCards == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.txtCardListLabel;
      TextView txtCardListLabel = ViewBindings.findChildViewById(rootView, id);
      if (txtCardListLabel == null) {
        break missingId;
      }

      id = R.id.txtNoCards;
      TextView txtNoCards = ViewBindings.findChildViewById(rootView, id);
      if (txtNoCards == null) {
        break missingId;
      }

      // Reached only if all twelve lookups found a view; the cast demands that the supplied root
      // be a LinearLayout.
      return new FragmentCardListBinding((LinearLayout) rootView, btnAddAutoWithdrawCard, btnAddCard,
          btnAddCardWhenNoCards, cardHeader, cardIcon, cardsLoadingAnimationView, clCardsAdded,
          clNoCards, rvCards, swipeRefreshLayout, txtCardListLabel, txtNoCards);
    }
    // id still holds the value set just before the failing lookup, and getResourceName renders it
    // as package:type/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
