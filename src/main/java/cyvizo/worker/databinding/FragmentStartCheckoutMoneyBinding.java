/*
 * Collects typed references to the views of the fragment_start_checkout_money layout, including a
 * card list inside a swipe-refresh container and an amount input with its wrapping layout. inflate
 * builds the tree and passes its root to bind. bind looks up fourteen children by ID and casts the
 * root to ConstraintLayout midway through. Only once every lookup succeeds does it call the
 * private constructor. The root is stored twice: as the private rootView returned by getRoot, and
 * as the public field root. Any missing child makes bind throw a NullPointerException that names
 * it.
 */
package cyvizo.worker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import cyvizo.worker.R;
import cyvizo.worker.ui.view.AppToolbar;
import cyvizo.worker.utils.view.AppProxyButton;

public final class FragmentStartCheckoutMoneyBinding implements ViewBinding {
  /**
   * Private handle on the layout root, handed out by getRoot; the same object is also held in the
   * public field root.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppProxyButton btnAddCard;

  @NonNull
  public final AppProxyButton btnAddCardWhenNoCards;

  @NonNull
  public final AppProxyButton btnCheckOut;

  @NonNull
  public final FrameLayout cardIcon;

  @NonNull
  public final LottieAnimationView cardsLoadingAnimationView;

  @NonNull
  public final ConstraintLayout clCardsAdded;

  @NonNull
  public final ConstraintLayout clNoCards;

  @NonNull
  public final TextInputEditText edtCheckoutAmount;

  /**
   * Holds the layout root itself, not a child. bind fills it from the same cast rootView it passes
   * as the first argument, so root and getRoot() return one and the same ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final RecyclerView rvUsersCard;

  @NonNull
  public final AppToolbar startCheckoutHeader;

  @NonNull
  public final SwipeRefreshLayout swipeCreditCards;

  @NonNull
  public final TextInputLayout tilCheckoutAmount;

  @NonNull
  public final TextView txtNoCards;

  @NonNull
  public final TextView txtWhereToSend;

  /**
   * Private, so bind is the only caller; it passes the same root object for both rootView and
   * root.
   */
  private FragmentStartCheckoutMoneyBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppProxyButton btnAddCard, @NonNull AppProxyButton btnAddCardWhenNoCards,
      @NonNull AppProxyButton btnCheckOut, @NonNull FrameLayout cardIcon,
      @NonNull LottieAnimationView cardsLoadingAnimationView, @NonNull ConstraintLayout clCardsAdded,
      @NonNull ConstraintLayout clNoCards, @NonNull TextInputEditText edtCheckoutAmount,
      @NonNull ConstraintLayout root, @NonNull RecyclerView rvUsersCard,
      @NonNull AppToolbar startCheckoutHeader, @NonNull SwipeRefreshLayout swipeCreditCards,
      @NonNull TextInputLayout tilCheckoutAmount, @NonNull TextView txtNoCards,
      @NonNull TextView txtWhereToSend) {
    this.rootView = rootView;
    this.btnAddCard = btnAddCard;
    this.btnAddCardWhenNoCards = btnAddCardWhenNoCards;
    this.btnCheckOut = btnCheckOut;
    this.cardIcon = cardIcon;
    this.cardsLoadingAnimationView = cardsLoadingAnimationView;
    this.clCardsAdded = clCardsAdded;
    this.clNoCards = clNoCards;
    this.edtCheckoutAmount = edtCheckoutAmount;
    this.root = root;
    this.rvUsersCard = rvUsersCard;
    this.startCheckoutHeader = startCheckoutHeader;
    this.swipeCreditCards = swipeCreditCards;
    this.tilCheckoutAmount = tilCheckoutAmount;
    this.txtNoCards = txtNoCards;
    this.txtWhereToSend = txtWhereToSend;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStartCheckoutMoneyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, which leaves the root without parent layout params
    // until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStartCheckoutMoneyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated with attach set to false, because attaching inside inflate would make it
    // return the parent, and bind needs the layout root.
    View root = inflater.inflate(R.layout.fragment_start_checkout_money, parent, false);
    // A true attachToParent needs a non-null parent, as addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStartCheckoutMoneyBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out with its ID.
    int id;
    // Lookups go in a fixed order, so if several children are missing, the message names only the
    // first one in this sequence.
    missingId: {
      id = R.id.btn_add_card;
      // The search covers all descendants of rootView, not just its direct children, so views
      // inside the nested constraint groups are reachable.
      AppProxyButton btnAddCard = ViewBindings.findChildViewById(rootView, id);
      if (btnAddCard == null) {
        break missingId;
      }

      id = R.id.btn_add_card_when_no_cards;
      AppProxyButton btnAddCardWhenNoCards = ViewBindings.findChildViewById(rootView, id);
      if (btnAddCardWhenNoCards == null) {
        break missingId;
      }

      id = R.id.btn_check_out;
      AppProxyButton btnCheckOut = ViewBindings.findChildViewById(rootView, id);
      if (btnCheckOut == null) {
        break missingId;
      }

      id = R.id.card_icon;
      FrameLayout cardIcon = ViewBindings.findChildViewById(rootView, id);
      if (cardIcon == null) {
        break missingId;
      }

      id = R.id.cards_loading_animationView;
      LottieAnimationView cardsLoadingAnimationView = ViewBindings.findChildViewById(rootView, id);
      if (cardsLoadingAnimationView == null) {
        break missingId;
      }

      id = R.id.cl_cards_added;
      ConstraintLayout clCardsAdded = ViewBindings.findChildViewById(rootView, id);
      if (clCardsAdded == null) {
        break missingId;
      }

      id = R.id.cl_no_cards;
      ConstraintLayout clNoCards = ViewBindings.findChildViewById(rootView, id);
      if (clNoCards == null) {
        break missingId;
      }

      id = R.id.edt_checkout_amount;
      TextInputEditText edtCheckoutAmount = ViewBindings.findChildViewById(rootView, id);
      if (edtCheckoutAmount == null) {
        break missingId;
      }

      // The root is cast here, between the lookups, because the root field takes the layout root
      // itself rather than a looked-up child. If the root is not a ConstraintLayout,
      // ClassCastException is thrown at this point, before the remaining lookups. That happens
      // only if all earlier children were found; otherwise the missing-view NullPointerException
      // wins.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.rv_users_card;
      RecyclerView rvUsersCard = ViewBindings.findChildViewById(rootView, id);
      if (rvUsersCard == null) {
        break missingId;
      }

      id = R.id.start_checkout_header;
      AppToolbar startCheckoutHeader = ViewBindings.findChildViewById(rootView, id);
      if (startCheckoutHeader == null) {
        break missingId;
      }

      id = R.id.swipe_credit_cards;
      SwipeRefreshLayout swipeCreditCards = ViewBindings.findChildViewById(rootView, id);
      if (swipeCreditCards == null) {
        break missingId;
      }

      id = R.id.til_checkout_amount;
      TextInputLayout tilCheckoutAmount = ViewBindings.findChildViewById(rootView, id);
      if (tilCheckoutAmount == null) {
        break missingId;
      }

      id = R.id.txt_no_cards;
      TextView txtNoCards = ViewBindings.findChildViewById(rootView, id);
      if (txtNoCards == null) {
        break missingId;
      }

      id = R.id.txt_where_to_send;
      TextView txtWhereToSend = ViewBindings.findChildViewById(rootView, id);
      if (txtWhereToSend == null) {
        break missingId;
      }

      // The root is cast again for rootView; this cast cannot fail, because the same object
      // already passed the identical cast above.
      return new FragmentStartCheckoutMoneyBinding((ConstraintLayout) rootView, btnAddCard,
          btnAddCardWhenNoCards, btnCheckOut, cardIcon, cardsLoadingAnimationView, clCardsAdded,
          clNoCards, edtCheckoutAmount, root, rvUsersCard, startCheckoutHeader, swipeCreditCards,
          tilCheckoutAmount, txtNoCards, txtWhereToSend);
    }
    // The numeric ID is turned into its resource name, so the message reads as a name ending in
    // id/ followed by the view's ID, not as an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
