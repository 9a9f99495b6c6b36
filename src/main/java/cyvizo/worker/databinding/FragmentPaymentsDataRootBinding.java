/*
 * Binds the payments-data layout's six views to typed final fields. The inflate overloads inflate
 * R.layout.fragment_payments_data_root and pass the root to bind. bind finds each child by id in a
 * fixed order and builds the binding only when all of them are present. The root must be a
 * LinearLayout, which getRoot returns.
 */
package cyvizo.worker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cyvizo.worker.R;
import cyvizo.worker.ui.view.AppToolbar;
import cyvizo.worker.ui.view.profile.ViewPaymentBanner;
import cyvizo.worker.ui.view.profile.ViewPaymentItem;

public final class FragmentPaymentsDataRootBinding implements ViewBinding {
  /**
   * The same object that bind received, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * banksView, cardsView, passportView and selfEmployedView share one type, so each is matched
   * purely by its own id.
   */
  @NonNull
  public final ViewPaymentItem banksView;

  @NonNull
  public final ViewPaymentItem cardsView;

  @NonNull
  public final ViewPaymentItem passportView;

  @NonNull
  public final ViewPaymentBanner paymentBanner;

  @NonNull
  public final AppToolbar paymentToolbar;

  @NonNull
  public final ViewPaymentItem selfEmployedView;

  /**
   * Private; bind is the only caller and passes views it has already null-checked.
   */
  private FragmentPaymentsDataRootBinding(@NonNull LinearLayout rootView,
      @NonNull ViewPaymentItem banksView, @NonNull ViewPaymentItem cardsView,
      @NonNull ViewPaymentItem passportView, @NonNull ViewPaymentBanner paymentBanner,
      @NonNull AppToolbar paymentToolbar, @NonNull ViewPaymentItem selfEmployedView) {
    this.rootView = rootView;
    this.banksView = banksView;
    this.cardsView = cardsView;
    this.passportView = passportView;
    this.paymentBanner = paymentBanner;
    this.paymentToolbar = paymentToolbar;
    this.selfEmployedView = selfEmployedView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPaymentsDataRootBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is neither attached nor given layout params derived from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPaymentsDataRootBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches below, so the value returned is always the layout root rather
    // than parent.
    View root = inflater.inflate(R.layout.fragment_payments_data_root, parent, false);
    // parent is dereferenced only here, so a null parent is allowed only when attachToParent is
    // false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPaymentsDataRootBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.banks_view;
      ViewPaymentItem banksView = ViewBindings.findChildViewById(rootView, id);
      if (banksView == null) {
        break missingId;
      }

      id = R.id.cards_view;
      ViewPaymentItem cardsView = ViewBindings.findChildViewById(rootView, id);
      if (cardsView == null) {
        break missingId;
      }

      // Example: with banks_view and cards_view present but passport_view absent, the break leaves
      // id at R.id.passport_view and the later checks never run.
      id = R.id.passport_view;
      ViewPaymentItem passportView = ViewBindings.findChildViewById(rootView, id);
      if (passportView == null) {
        break missingId;
      }

      id = R.id.payment_banner;
      ViewPaymentBanner paymentBanner = ViewBindings.findChildViewById(rootView, id);
      if (paymentBanner == null) {
        break missingId;
      }

      id = R.id.payment_toolbar;
      AppToolbar paymentToolbar = ViewBindings.findChildViewById(rootView, id);
      if (paymentToolbar == null) {
        break missingId;
      }

      id = R.id.self_employed_view;
      ViewPaymentItem selfEmployedView = ViewBindings.findChildViewById(rootView, id);
      if (selfEmployedView == null) {
        break missingId;
      }

      // The cast fails with ClassCastException when rootView is not a LinearLayout, even if every
      // child was found.
      return new FragmentPaymentsDataRootBinding((LinearLayout) rootView, banksView, cardsView,
          passportView, paymentBanner, paymentToolbar, selfEmployedView);
    }
    // Maps the saved id to its resource name, so the message shows which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
