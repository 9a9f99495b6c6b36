/*
 * Binds the views of the transaction details layout to typed fields so callers can reach them
 * without their own lookups. A caller gets an instance from one of the inflate methods, which
 * build the view tree and pass its root to bind, or from bind directly when the view tree already
 * exists. bind finds each required child by id, stops at the first one it cannot find and throws,
 * and otherwise passes every view to the private constructor. After that the fields never change,
 * and getRoot returns the tree's top view for the caller to attach or return.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.card.MaterialCardView;

import cyvizo.worker.R;
import cyvizo.worker.ui.view.AppToolbar;
import cyvizo.worker.ui.view.ViewActReceiptStepper;
import cyvizo.worker.utils.view.AppProxyButton;

/**
 * Holds one reference to each required view of the layout plus its root, all set once in the
 * constructor; instances only come from bind, so a binding whose fields are missing views cannot
 * be built.
 */
public final class FragmentTransactionDetailsBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which is what the ViewBinding contract asks for;
   * bind casts the root to ConstraintLayout, so the layout's top element must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field is typed by the class bind expects for its id; if the layout declares a
   * different class under that id, the assignment in bind fails with a ClassCastException instead
   * of returning null.
   */
  @NonNull
  public final AppProxyButton btnState;

  @NonNull
  public final View clientDivider;

  @NonNull
  public final View divider2;

  @NonNull
  public final ImageView icTransactionErrorArrow;

  @NonNull
  public final ImageView icWarning;

  @NonNull
  public final ImageView imgClientLogoInTransactionDetails;

  @NonNull
  public final ImageView imgTransactionState;

  @NonNull
  public final LinearLayout llClientContainer;

  @NonNull
  public final LinearLayout llDocsContainer;

  @NonNull
  public final LinearLayout llTransactionState;

  @NonNull
  public final LinearLayout llWhenNoIdPresentedDescription;

  /**
   * The Lottie view, the stepper and the swipe-refresh container are held like any other field
   * here; this class starts no animation and attaches no listener, so their setup is left to the
   * code that holds the binding.
   */
  @NonNull
  public final LottieAnimationView signAnimationView;

  @NonNull
  public final ViewActReceiptStepper stepper;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshTransactions;

  @NonNull
  public final AppToolbar toolbar;

  @NonNull
  public final TextView txtClientAddressInTransactionDetails;

  @NonNull
  public final TextView txtClientNameInTransactionDetails;

  @NonNull
  public final TextView txtDocs;

  @NonNull
  public final TextView txtTransactionAmountFlag;

  @NonNull
  public final TextView txtTransactionAmountValue;

  @NonNull
  public final TextView txtTransactionDateTime;

  @NonNull
  public final TextView txtTransactionDetailsName;

  @NonNull
  public final TextView txtTransactionDetailsSubName;

  @NonNull
  public final TextView txtTransactionError;

  @NonNull
  public final TextView txtTransactionState;

  @NonNull
  public final TextView txtWhenNoIdPresented;

  @NonNull
  public final MaterialCardView viewTransactionError;

  /**
   * Private so that only bind can create a binding, after it has checked that every argument is
   * non-null; the constructor only stores the references and does no checks of its own.
   */
  private FragmentTransactionDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppProxyButton btnState, @NonNull View clientDivider, @NonNull View divider2,
      @NonNull ImageView icTransactionErrorArrow, @NonNull ImageView icWarning,
      @NonNull ImageView imgClientLogoInTransactionDetails, @NonNull ImageView imgTransactionState,
      @NonNull LinearLayout llClientContainer, @NonNull LinearLayout llDocsContainer,
      @NonNull LinearLayout llTransactionState,
      @NonNull LinearLayout llWhenNoIdPresentedDescription,
      @NonNull LottieAnimationView signAnimationView, @NonNull ViewActReceiptStepper stepper,
      @NonNull SwipeRefreshLayout swipeRefreshTransactions, @NonNull AppToolbar toolbar,
      @NonNull TextView txtClientAddressInTransactionDetails,
      @NonNull TextView txtClientNameInTransactionDetails, @NonNull TextView txtDocs,
      @NonNull TextView txtTransactionAmountFlag, @NonNull TextView txtTransactionAmountValue,
      @NonNull TextView txtTransactionDateTime, @NonNull TextView txtTransactionDetailsName,
      @NonNull TextView txtTransactionDetailsSubName, @NonNull TextView txtTransactionError,
      @NonNull TextView txtTransactionState, @NonNull TextView txtWhenNoIdPresented,
      @NonNull MaterialCardView viewTransactionError) {
    this.rootView = rootView;
    this.btnState = btnState;
    this.clientDivider = clientDivider;
    this.divider2 = divider2;
    this.icTransactionErrorArrow = icTransactionErrorArrow;
    this.icWarning = icWarning;
    this.imgClientLogoInTransactionDetails = imgClientLogoInTransactionDetails;
    this.imgTransactionState = imgTransactionState;
    this.llClientContainer = llClientContainer;
    this.llDocsContainer = llDocsContainer;
    this.llTransactionState = llTransactionState;
    this.llWhenNoIdPresentedDescription = llWhenNoIdPresentedDescription;
    this.signAnimationView = signAnimationView;
    this.stepper = stepper;
    this.swipeRefreshTransactions = swipeRefreshTransactions;
    this.toolbar = toolbar;
    this.txtClientAddressInTransactionDetails = txtClientAddressInTransactionDetails;
    this.txtClientNameInTransactionDetails = txtClientNameInTransactionDetails;
    this.txtDocs = txtDocs;
    this.txtTransactionAmountFlag = txtTransactionAmountFlag;
    this.txtTransactionAmountValue = txtTransactionAmountValue;
    this.txtTransactionDateTime = txtTransactionDateTime;
    this.txtTransactionDetailsName = txtTransactionDetailsName;
    this.txtTransactionDetailsSubName = txtTransactionDetailsSubName;
    this.txtTransactionError = txtTransactionError;
    this.txtTransactionState = txtTransactionState;
    this.txtWhenNoIdPresented = txtWhenNoIdPresented;
    this.viewTransactionError = viewTransactionError;
  }

  /**
   * Returns the same ConstraintLayout that bind received, so a fragment can return it from its
   * view-creation callback.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as calling the three-argument form with no parent and attachToParent false, so the root
   * gets no layout params from a parent and is not added anywhere.
   */
  @NonNull
  public static FragmentTransactionDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout, attaches it when asked, and hands the root to bind, so a missing view
   * surfaces here as the NullPointerException thrown by bind.
   */
  @NonNull
  public static FragmentTransactionDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the inflater return the layout's own root rather
    // than the parent, which is what bind needs, while a non-null parent still supplies the root's
    // layout params.
    View root = inflater.inflate(R.layout.fragment_transaction_details, parent, false);
    // When attachToParent is true the parent must be non-null, because addView is called on it
    // directly with no null check.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after attaching, so when a view is missing the root has already been added
    // to the parent before the exception is thrown.
    return bind(root);
  }

  /**
   * Works on a tree that already exists, such as one inflated elsewhere, and must be given the
   * layout's root; the root is not searched as one of its own children.
   */
  @NonNull
  public static FragmentTransactionDetailsBinding bind(@NonNull View rootView) {
    // Looks up every child view in turn; the first one missing is reported by its id.
    int id;
    // The labeled block lets any failed lookup jump straight to the error code below, skipping the
    // constructor call; the only normal way out of the block is the return at its end.
    missingId: {
      // The id is stored in the shared variable before each lookup so that after a break it still
      // names the view that failed.
      id = R.id.btnState;
      AppProxyButton btnState = ViewBindings.findChildViewById(rootView, id);
      if (btnState == null) {
        break missingId;
      }

      // For example, if btnState is found but clientDivider is not, the break leaves id equal to
      // R.id.clientDivider and that name goes into the message.
      id = R.id.clientDivider;
      View clientDivider = ViewBindings.findChildViewById(rootView, id);
      if (clientDivider == null) {
        break missingId;
      }

      id = R.id.divider2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.icTransactionErrorArrow;
      ImageView icTransactionErrorArrow = ViewBindings.findChildViewById(rootView, id);
      if (icTransactionErrorArrow == null) {
        break missingId;
      }

      id = R.id.icWarning;
      ImageView icWarning = ViewBindings.findChildViewById(rootView, id);
      if (icWarning == null) {
        break missingId;
      }

      id = R.id.imgClientLogoInTransactionDetails;
      ImageView imgClientLogoInTransactionDetails = ViewBindings.findChildViewById(rootView, id);
      if (imgClientLogoInTransactionDetails == null) {
        break missingId;
      }

      id = R.id.imgTransactionState;
      ImageView imgTransactionState = ViewBindings.findChildViewById(rootView, id);
      if (imgTransactionState == null) {
        break missingId;
      }

      id = R.id.llClientContainer;
      LinearLayout llClientContainer = ViewBindings.findChildViewById(rootView, id);
      if (llClientContainer == null) {
        break missingId;
      }

      id = R.id.llDocsContainer;
      LinearLayout llDocsContainer = ViewBindings.findChildViewById(rootView, id);
      if (llDocsContainer == null) {
        break missingId;
      }

      id = R.id.llTransactionState;
      LinearLayout llTransactionState = ViewBindings.findChildViewById(rootView, id);
      if (llTransactionState == null) {
        break missingId;
      }

      id = R.id.llWhenNoIdPresentedDescription;
      LinearLayout llWhenNoIdPresentedDescription = ViewBindings.findChildViewById(rootView, id);
      if (llWhenNoIdPresentedDescription == null) {
        break missingId;
      }

      id = R.id.signAnimationView;
      LottieAnimationView signAnimationView = ViewBindings.findChildViewById(rootView, id);
      if (signAnimationView == null) {
        break missingId;
      }

      // Lookups run in a fixed order, so when several views are missing only the first one in this
      // order is reported; fixing it and running again then reports the next.
      id = R.id.stepper;
      ViewActReceiptStepper stepper = ViewBindings.findChildViewById(rootView, id);
      if (stepper == null) {
        break missingId;
      }

      id = R.id.swipeRefreshTransactions;
      SwipeRefreshLayout swipeRefreshTransactions = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshTransactions == null) {
        break missingId;
      }

      id = R.id.toolbar;
      AppToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.txtClientAddressInTransactionDetails;
      TextView txtClientAddressInTransactionDetails = ViewBindings.findChildViewById(rootView, id);
      if (txtClientAddressInTransactionDetails == null) {
        break missingId;
      }

      id = R.id.txtClientNameInTransactionDetails;
      TextView txtClientNameInTransactionDetails = ViewBindings.findChildViewById(rootView, id);
      if (txtClientNameInTransactionDetails == null) {
        break missingId;
      }

      id = R.id.txtDocs;
      TextView txtDocs = ViewBindings.findChildViewById(rootView, id);
      if (txtDocs == null) {
        break missingId;
      }

      id = R.id.txtTransactionAmountFlag;
      TextView txtTransactionAmountFlag = ViewBindings.findChildViewById(rootView, id);
      if (txtTransactionAmountFlag == null) {
        break missingId;
      }

      id = R.id.txtTransactionAmountValue;
      TextView txtTransactionAmountValue = ViewBindings.findChildViewById(rootView, id);
      if (txtTransactionAmountValue == null) {
        break missingId;
      }

      id = R.id.txtTransactionDateTime;
      TextView txtTransactionDateTime = ViewBindings.findChildViewById(rootView, id);
      if (txtTransactionDateTime == null) {
        break missingId;
      }

      id = R.id.txtTransactionDetailsName;
      TextView txtTransactionDetailsName = ViewBindings.findChildViewById(rootView, id);
      if (txtTransactionDetailsName == null) {
        break missingId;
      }

      id = R.id.txtTransactionDetailsSubName;
      TextView txtTransactionDetailsSubName = ViewBindings.findChildViewById(rootView, id);
      if (txtTransactionDetailsSubName == null) {
        break missingId;
      }

      id = R.id.txtTransactionError;
      TextView txtTransactionError = ViewBindings.findChildViewById(rootView, id);
      if (txtTransactionError == null) {
        break missingId;
      }

      id = R.id.txtTransactionState;
      TextView txtTransactionState = ViewBindings.findChildViewById(rootView, id);
      if (txtTransactionState == null) {
        break missingId;
      }

      id = R.id.txtWhenNoIdPresented;
      TextView txtWhenNoIdPresented = ViewBindings.findChildViewById(rootView, id);
      if (txtWhenNoIdPresented == null) {
        break missingId;
      }

      id = R.id.viewTransactionError;
      MaterialCardView viewTransactionError = ViewBindings.findChildViewById(rootView, id);
      if (viewTransactionError == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded, so every argument is non-null; the cast throws
      // ClassCastException if the root is not a ConstraintLayout.
      return new FragmentTransactionDetailsBinding((ConstraintLayout) rootView, btnState,
          clientDivider, divider2, icTransactionErrorArrow, icWarning,
          imgClientLogoInTransactionDetails, imgTransactionState, llClientContainer, llDocsContainer,
          llTransactionState, llWhenNoIdPresentedDescription, signAnimationView, stepper,
          swipeRefreshTransactions, toolbar, txtClientAddressInTransactionDetails,
          txtClientNameInTransactionDetails, txtDocs, txtTransactionAmountFlag,
          txtTransactionAmountValue, txtTransactionDateTime, txtTransactionDetailsName,
          txtTransactionDetailsSubName, txtTransactionError, txtTransactionState,
          txtWhenNoIdPresented, viewTransactionError);
    }
    // getResourceName turns the numeric id into its readable package:type/entry form, so the
    // message names the view as written in the layout rather than as a number.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is used because the null returned by the failed lookup is what went
    // wrong; it propagates up through both inflate methods to their caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
