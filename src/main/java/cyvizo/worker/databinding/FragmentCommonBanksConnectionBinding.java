/*
 * Wraps the five child views of the banks-connection layout in final fields: a toolbar, a payment
 * banner, a swipe-refresh container and two bank items. inflate and bind are the only ways to get
 * an instance, and both run the lookups in bind, which throws on the first id that is absent.
 * Because the two bank items share a type, only their ids keep bind from putting one item in the
 * other's field.
 */
package cyvizo.worker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cyvizo.worker.R;
import cyvizo.worker.ui.view.AppToolbar;
import cyvizo.worker.ui.view.home.ViewBankItem;
import cyvizo.worker.ui.view.profile.ViewPaymentBanner;

/**
 * Binding for R.layout.fragment_common_banks_connection, with a ConstraintLayout root.
 * viewCyvizoBank and viewTalkBank share the ViewBankItem type and differ only by id.
 */
public final class FragmentCommonBanksConnectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppToolbar banksConnectionHeader;

  @NonNull
  public final ViewPaymentBanner banner;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshBanksStatus;

  @NonNull
  public final ViewBankItem viewCyvizoBank;

  @NonNull
  public final ViewBankItem viewTalkBank;

  /**
   * Argument order matters here. viewCyvizoBank comes before viewTalkBank, and both are
   * ViewBankItem, so a swapped pair would still compile.
   */
  private FragmentCommonBanksConnectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppToolbar banksConnectionHeader, @NonNull ViewPaymentBanner banner,
      @NonNull SwipeRefreshLayout swipeRefreshBanksStatus, @NonNull ViewBankItem viewCyvizoBank,
      @NonNull ViewBankItem viewTalkBank) {
    this.rootView = rootView;
    this.banksConnectionHeader = banksConnectionHeader;
    this.banner = banner;
    this.swipeRefreshBanksStatus = swipeRefreshBanksStatus;
    this.viewCyvizoBank = viewCyvizoBank;
    this.viewTalkBank = viewTalkBank;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCommonBanksConnectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against parent for layout params but attaches by hand. attachToParent true requires a
   * non-null parent, since addView is called on it.
   */
  @NonNull
  public static FragmentCommonBanksConnectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the layout root rather than parent, which is the view bind must
    // receive.
    View root = inflater.inflate(R.layout.fragment_common_banks_connection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCommonBanksConnectionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id tracks the lookup in progress, so the code after the block reports exactly the view that
    // was null.
    missingId: {
      // These ids are snake_case while the fields are camelCase. The error message names the
      // resource entry, for example "cyvizo.worker:id/banks_connection_header", not the field.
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

      // Unlike the snake_case ids around it, this id is spelled the same as its field.
      id = R.id.swipeRefreshBanksStatus;
      SwipeRefreshLayout swipeRefreshBanksStatus = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshBanksStatus == null) {
        break missingId;
      }

      // Each bank item is matched only by its id, so this id and view_talk_bank decide which
      // ViewBankItem field gets which view.
      id = R.id.view_cyvizo_bank;
      ViewBankItem viewCyvizoBank = ViewBindings.findChildViewById(rootView, id);
      if (viewCyvizoBank == null) {
        break missingId;
      }

      id = R.id.view_talk_bank;
      ViewBankItem viewTalkBank = ViewBindings.findChildViewById(rootView, id);
      if (viewTalkBank == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed. The root cast fails with ClassCastException
      // if the layout's top element is not a ConstraintLayout.
      return new FragmentCommonBanksConnectionBinding((ConstraintLayout) rootView,
          banksConnectionHeader, banner, swipeRefreshBanksStatus, viewCyvizoBank, viewTalkBank);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Example: with banner absent, the message ends in "id/banner", the resource entry name from
    // getResourceName.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
