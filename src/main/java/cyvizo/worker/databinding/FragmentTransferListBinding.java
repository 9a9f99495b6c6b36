/*
 * Binds the views of the transfer list layout to typed fields, covering the income and deduction
 * cards, the tab layout with its view pager, the transfer history list and the sign-all block.
 * Callers use inflate to build the tree and bind it in one call, or call bind on a tree that
 * already exists. bind finds each required view by id in a fixed order, throws on the first one it
 * cannot find, and otherwise builds the binding through the private constructor. The fields are
 * final and set only once, and getRoot hands back the layout's top ConstraintLayout.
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
import com.google.android.material.card.MaterialCardView;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

import cyvizo.worker.R;
import cyvizo.worker.ui.view.AppToolbar;
import cyvizo.worker.ui.view.CustomViewPager;
import cyvizo.worker.ui.view.profile.ViewPaymentBtn;
import cyvizo.worker.utils.view.AppProxyButton;

/**
 * Each instance owns one reference per required view in a single inflated tree; because only bind
 * builds it, every field is known to be non-null for as long as the binding lives.
 */
public final class FragmentTransferListBinding implements ViewBinding {
  /**
   * Private and returned only through getRoot; bind casts the given root to ConstraintLayout, so
   * the layout's top element has to be of that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView btnConfirmSelfEmployee;

  @NonNull
  public final MaterialCardView btnDeduction;

  /**
   * Declared as ViewPaymentBtn, so the layout must use that class under this id, or the assignment
   * in bind throws ClassCastException.
   */
  @NonNull
  public final ViewPaymentBtn btnFillInPaymentData;

  @NonNull
  public final MaterialCardView btnFutureIncomeAmount;

  @NonNull
  public final AppProxyButton btnSignAllActs;

  @NonNull
  public final AppProxyButton btnStartCheckout;

  @NonNull
  public final MaterialCardView btnYourIncomeMoney;

  @NonNull
  public final AppToolbar cardToolbar;

  /**
   * The tab layout and the view pager are found separately here; nothing in this class links the
   * tabs to the pager, so the code that holds the binding has to connect them.
   */
  @NonNull
  public final SmartTabLayout homeTabLayout;

  @NonNull
  public final FrameLayout llContainerSignAllActs;

  @NonNull
  public final LinearLayout llEmptyTransactionsHistory;

  /**
   * Declared as ConstraintLayout despite its prefix, so bind only succeeds if the layout uses a
   * ConstraintLayout under this id.
   */
  @NonNull
  public final ConstraintLayout llSignAllActBlockBackground;

  @NonNull
  public final FrameLayout llSignAllActsContainer;

  @NonNull
  public final ConstraintLayout llStatusesContainer;

  /**
   * Only the RecyclerView is bound; adapter and layout manager setup happen outside this class.
   */
  @NonNull
  public final RecyclerView rvTransferHistory;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshTransactions;

  @NonNull
  public final LottieAnimationView transfersAnimation;

  @NonNull
  public final TextView txtFnsSelfEmployeeState;

  @NonNull
  public final TextView txtFutureJobsCount;

  @NonNull
  public final TextView txtHistoryOfTransactionsLabel;

  @NonNull
  public final TextView txtProfileFutureIncomeAmount;

  @NonNull
  public final TextView txtProfileIncomeAmount;

  @NonNull
  public final TextView txtSignAllActTitle;

  @NonNull
  public final TextView txtSignAllBlockBlockDescription;

  @NonNull
  public final CustomViewPager viewPager;

  /**
   * Private so that only bind can create instances after confirming that each view exists; the
   * constructor copies the references and checks nothing.
   */
  private FragmentTransferListBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView btnConfirmSelfEmployee, @NonNull MaterialCardView btnDeduction,
      @NonNull ViewPaymentBtn btnFillInPaymentData,
      @NonNull MaterialCardView btnFutureIncomeAmount, @NonNull AppProxyButton btnSignAllActs,
      @NonNull AppProxyButton btnStartCheckout, @NonNull MaterialCardView btnYourIncomeMoney,
      @NonNull AppToolbar cardToolbar, @NonNull SmartTabLayout homeTabLayout,
      @NonNull FrameLayout llContainerSignAllActs,
      @NonNull LinearLayout llEmptyTransactionsHistory,
      @NonNull ConstraintLayout llSignAllActBlockBackground,
      @NonNull FrameLayout llSignAllActsContainer, @NonNull ConstraintLayout llStatusesContainer,
      @NonNull RecyclerView rvTransferHistory, @NonNull SwipeRefreshLayout swipeRefreshTransactions,
      @NonNull LottieAnimationView transfersAnimation,
      @NonNull TextView txtFnsSelfEmployeeState, @NonNull TextView txtFutureJobsCount,
      @NonNull TextView txtHistoryOfTransactionsLabel,
      @NonNull TextView txtProfileFutureIncomeAmount, @NonNull TextView txtProfileIncomeAmount,
      @NonNull TextView txtSignAllActTitle, @NonNull TextView txtSignAllBlockBlockDescription,
      @NonNull CustomViewPager viewPager) {
    this.rootView = rootView;
    this.btnConfirmSelfEmployee = btnConfirmSelfEmployee;
    this.btnDeduction = btnDeduction;
    this.btnFillInPaymentData = btnFillInPaymentData;
    this.btnFutureIncomeAmount = btnFutureIncomeAmount;
    this.btnSignAllActs = btnSignAllActs;
    this.btnStartCheckout = btnStartCheckout;
    this.btnYourIncomeMoney = btnYourIncomeMoney;
    this.cardToolbar = cardToolbar;
    this.homeTabLayout = homeTabLayout;
    this.llContainerSignAllActs = llContainerSignAllActs;
    this.llEmptyTransactionsHistory = llEmptyTransactionsHistory;
    this.llSignAllActBlockBackground = llSignAllActBlockBackground;
    this.llSignAllActsContainer = llSignAllActsContainer;
    this.llStatusesContainer = llStatusesContainer;
    this.rvTransferHistory = rvTransferHistory;
    this.swipeRefreshTransactions = swipeRefreshTransactions;
    this.transfersAnimation = transfersAnimation;
    this.txtFnsSelfEmployeeState = txtFnsSelfEmployeeState;
    this.txtFutureJobsCount = txtFutureJobsCount;
    this.txtHistoryOfTransactionsLabel = txtHistoryOfTransactionsLabel;
    this.txtProfileFutureIncomeAmount = txtProfileFutureIncomeAmount;
    this.txtProfileIncomeAmount = txtProfileIncomeAmount;
    this.txtSignAllActTitle = txtSignAllActTitle;
    this.txtSignAllBlockBlockDescription = txtSignAllBlockBlockDescription;
    this.viewPager = viewPager;
  }

  /**
   * Gives the ConstraintLayout that bind cast and stored, for the fragment to return as its
   * content view.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and attachToParent false, so the root is neither attached nor
   * given layout params from a parent.
   */
  @NonNull
  public static FragmentTransferListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates, optionally attaches, then binds, in that order; the NullPointerException from bind
   * reaches the caller unchanged.
   */
  @NonNull
  public static FragmentTransferListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater's return value equal to the layout root rather than the
    // parent, so bind receives the right view; the parent, if given, still shapes the root's
    // layout params.
    View root = inflater.inflate(R.layout.fragment_transfer_list, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it without any
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    // Attaching comes first, so if bind then throws, the root view is already inside the parent.
    return bind(root);
  }

  /**
   * Expects the root of this layout; a tree missing any of the required ids is rejected as a whole
   * rather than bound in part.
   */
  @NonNull
  public static FragmentTransferListBinding bind(@NonNull View rootView) {
    // Looks up every child view in turn; the first one missing is reported by its id.
    int id;
    // Any failed lookup breaks out of this block to the throw below, so the constructor is reached
    // only when every lookup has succeeded.
    missingId: {
      // The id is written before the lookup so that a break leaves it holding the id of the view
      // that could not be found.
      id = R.id.btnConfirmSelfEmployee;
      MaterialCardView btnConfirmSelfEmployee = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirmSelfEmployee == null) {
        break missingId;
      }

      // For example, if btnConfirmSelfEmployee is found but btnDeduction is not, id stays
      // R.id.btnDeduction and that name appears in the exception.
      id = R.id.btnDeduction;
      MaterialCardView btnDeduction = ViewBindings.findChildViewById(rootView, id);
      if (btnDeduction == null) {
        break missingId;
      }

      id = R.id.btnFillInPaymentData;
      ViewPaymentBtn btnFillInPaymentData = ViewBindings.findChildViewById(rootView, id);
      if (btnFillInPaymentData == null) {
        break missingId;
      }

      id = R.id.btnFutureIncomeAmount;
      MaterialCardView btnFutureIncomeAmount = ViewBindings.findChildViewById(rootView, id);
      if (btnFutureIncomeAmount == null) {
        break missingId;
      }

      id = R.id.btnSignAllActs;
      AppProxyButton btnSignAllActs = ViewBindings.findChildViewById(rootView, id);
      if (btnSignAllActs == null) {
        break missingId;
      }

      id = R.id.btnStartCheckout;
      AppProxyButton btnStartCheckout = ViewBindings.findChildViewById(rootView, id);
      if (btnStartCheckout == null) {
        break missingId;
      }

      id = R.id.btnYourIncomeMoney;
      MaterialCardView btnYourIncomeMoney = ViewBindings.findChildViewById(rootView, id);
      if (btnYourIncomeMoney == null) {
        break missingId;
      }

      id = R.id.cardToolbar;
      AppToolbar cardToolbar = ViewBindings.findChildViewById(rootView, id);
      if (cardToolbar == null) {
        break missingId;
      }

      id = R.id.homeTabLayout;
      SmartTabLayout homeTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (homeTabLayout == null) {
        break missingId;
      }

      id = R.id.llContainerSignAllActs;
      FrameLayout llContainerSignAllActs = ViewBindings.findChildViewById(rootView, id);
      if (llContainerSignAllActs == null) {
        break missingId;
      }

      id = R.id.llEmptyTransactionsHistory;
      LinearLayout llEmptyTransactionsHistory = ViewBindings.findChildViewById(rootView, id);
      if (llEmptyTransactionsHistory == null) {
        break missingId;
      }

      id = R.id.llSignAllActBlockBackground;
      ConstraintLayout llSignAllActBlockBackground = ViewBindings.findChildViewById(rootView, id);
      if (llSignAllActBlockBackground == null) {
        break missingId;
      }

      id = R.id.llSignAllActsContainer;
      FrameLayout llSignAllActsContainer = ViewBindings.findChildViewById(rootView, id);
      if (llSignAllActsContainer == null) {
        break missingId;
      }

      id = R.id.llStatusesContainer;
      ConstraintLayout llStatusesContainer = ViewBindings.findChildViewById(rootView, id);
      if (llStatusesContainer == null) {
        break missingId;
      }

      id = R.id.rvTransferHistory;
      RecyclerView rvTransferHistory = ViewBindings.findChildViewById(rootView, id);
      if (rvTransferHistory == null) {
        break missingId;
      }

      // This layout uses the same swipe-refresh id as the transaction details layout, but each
      // binding searches only the tree it is given, so the two do not clash.
      id = R.id.swipeRefreshTransactions;
      SwipeRefreshLayout swipeRefreshTransactions = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshTransactions == null) {
        break missingId;
      }

      id = R.id.transfersAnimation;
      LottieAnimationView transfersAnimation = ViewBindings.findChildViewById(rootView, id);
      if (transfersAnimation == null) {
        break missingId;
      }

      id = R.id.txtFnsSelfEmployeeState;
      TextView txtFnsSelfEmployeeState = ViewBindings.findChildViewById(rootView, id);
      if (txtFnsSelfEmployeeState == null) {
        break missingId;
      }

      id = R.id.txtFutureJobsCount;
      TextView txtFutureJobsCount = ViewBindings.findChildViewById(rootView, id);
      if (txtFutureJobsCount == null) {
        break missingId;
      }

      id = R.id.txtHistoryOfTransactionsLabel;
      TextView txtHistoryOfTransactionsLabel = ViewBindings.findChildViewById(rootView, id);
      if (txtHistoryOfTransactionsLabel == null) {
        break missingId;
      }

      id = R.id.txtProfileFutureIncomeAmount;
      TextView txtProfileFutureIncomeAmount = ViewBindings.findChildViewById(rootView, id);
      if (txtProfileFutureIncomeAmount == null) {
        break missingId;
      }

      id = R.id.txtProfileIncomeAmount;
      TextView txtProfileIncomeAmount = ViewBindings.findChildViewById(rootView, id);
      if (txtProfileIncomeAmount == null) {
        break missingId;
      }

      id = R.id.txtSignAllActTitle;
      TextView txtSignAllActTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtSignAllActTitle == null) {
        break missingId;
      }

      id = R.id.txtSignAllBlockBlockDescription;
      TextView txtSignAllBlockBlockDescription = ViewBindings.findChildViewById(rootView, id);
      if (txtSignAllBlockBlockDescription == null) {
        break missingId;
      }

      id = R.id.viewPager;
      CustomViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // All local views are non-null at this point; the cast of the root throws ClassCastException
      // if the layout's top element is not a ConstraintLayout.
      return new FragmentTransferListBinding((ConstraintLayout) rootView, btnConfirmSelfEmployee,
          btnDeduction, btnFillInPaymentData, btnFutureIncomeAmount, btnSignAllActs,
          btnStartCheckout, btnYourIncomeMoney, cardToolbar, homeTabLayout, llContainerSignAllActs,
          llEmptyTransactionsHistory, llSignAllActBlockBackground, llSignAllActsContainer,
          llStatusesContainer, rvTransferHistory, swipeRefreshTransactions, transfersAnimation,
          txtFnsSelfEmployeeState, txtFutureJobsCount, txtHistoryOfTransactionsLabel,
          txtProfileFutureIncomeAmount, txtProfileIncomeAmount, txtSignAllActTitle,
          txtSignAllBlockBlockDescription, viewPager);
    }
    // The numeric id is turned into its resource name so the message shows the view's name as
    // written in the layout, not a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown for the first missing view only; views later in the lookup order are not checked once
    // one has failed.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
