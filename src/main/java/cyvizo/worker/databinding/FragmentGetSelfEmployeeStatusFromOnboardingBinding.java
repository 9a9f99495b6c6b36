/*
 * Binds the fragment_get_self_employee_status_from_onboarding layout, with a FrameLayout root and
 * seven required child views, to typed fields. The inflate overloads build the tree and pass its
 * root to bind. bind resolves each id in order and creates the object only when all seven are
 * found; the first missing id is reported through a NullPointerException. There is no toolbar
 * field and no txt_description field in this binding.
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
import androidx.emoji.widget.EmojiTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cyvizo.worker.R;
import cyvizo.worker.utils.view.AppProxyButton;

public final class FragmentGetSelfEmployeeStatusFromOnboardingBinding implements ViewBinding {
  /**
   * Returned by getRoot as a FrameLayout; bind casts the given view to that type, so a layout with
   * another root class fails with ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppProxyButton btnConnectSber;

  @NonNull
  public final AppProxyButton btnDownloadFnsApp;

  @NonNull
  public final ConstraintLayout llDeleteReceiptSubHeader;

  /**
   * Declared as AppProxyButton, so the view with id txt_about_sber must be of that class for bind
   * to succeed.
   */
  @NonNull
  public final AppProxyButton txtAboutSber;

  @NonNull
  public final TextView txtAboutSelfEmployeeFns;

  @NonNull
  public final TextView txtDeleteReceiptSubHeader;

  @NonNull
  public final EmojiTextView txtDeleteReceiptSubHeaderEmoji;

  /**
   * Private, so every instance comes from bind with all seven views already found.
   */
  private FragmentGetSelfEmployeeStatusFromOnboardingBinding(@NonNull FrameLayout rootView,
      @NonNull AppProxyButton btnConnectSber, @NonNull AppProxyButton btnDownloadFnsApp,
      @NonNull ConstraintLayout llDeleteReceiptSubHeader, @NonNull AppProxyButton txtAboutSber,
      @NonNull TextView txtAboutSelfEmployeeFns, @NonNull TextView txtDeleteReceiptSubHeader,
      @NonNull EmojiTextView txtDeleteReceiptSubHeaderEmoji) {
    this.rootView = rootView;
    this.btnConnectSber = btnConnectSber;
    this.btnDownloadFnsApp = btnDownloadFnsApp;
    this.llDeleteReceiptSubHeader = llDeleteReceiptSubHeader;
    this.txtAboutSber = txtAboutSber;
    this.txtAboutSelfEmployeeFns = txtAboutSelfEmployeeFns;
    this.txtDeleteReceiptSubHeader = txtDeleteReceiptSubHeader;
    this.txtDeleteReceiptSubHeaderEmoji = txtDeleteReceiptSubHeaderEmoji;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Short form with no parent and no attaching; getRoot() must be added to a hierarchy by the
   * caller.
   */
  @NonNull
  public static FragmentGetSelfEmployeeStatusFromOnboardingBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGetSelfEmployeeStatusFromOnboardingBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the call returns the FrameLayout root itself, which bind casts;
    // the parent only supplies layout params.
    View root = inflater.inflate(R.layout.fragment_get_self_employee_status_from_onboarding, parent, false);
    // parent must not be null when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the ids in the order the fields are declared; that order alone decides which id the
   * error names when more than one is missing.
   */
  @NonNull
  public static FragmentGetSelfEmployeeStatusFromOnboardingBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept in 'id'.
    int id;
    // Falling out of this block only happens through a break, which leaves the id of the failed
    // lookup in id.
    missingId: {
      id = R.id.btn_connect_sber;
      AppProxyButton btnConnectSber = (AppProxyButton) ViewBindings.findChildViewById(rootView, id);
      if (btnConnectSber == null) {
        break missingId;
      }

      id = R.id.btn_download_fns_app;
      AppProxyButton btnDownloadFnsApp = (AppProxyButton) ViewBindings.findChildViewById(rootView, id);
      if (btnDownloadFnsApp == null) {
        break missingId;
      }

      id = R.id.ll_deleteReceiptSubHeader;
      // The view with this id must be a ConstraintLayout; a different class throws
      // ClassCastException here instead of reaching the null check.
      ConstraintLayout llDeleteReceiptSubHeader = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (llDeleteReceiptSubHeader == null) {
        break missingId;
      }

      id = R.id.txt_about_sber;
      AppProxyButton txtAboutSber = (AppProxyButton) ViewBindings.findChildViewById(rootView, id);
      if (txtAboutSber == null) {
        break missingId;
      }

      id = R.id.txt_about_self_employee_fns;
      TextView txtAboutSelfEmployeeFns = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtAboutSelfEmployeeFns == null) {
        break missingId;
      }

      id = R.id.txt_deleteReceiptSubHeader;
      TextView txtDeleteReceiptSubHeader = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtDeleteReceiptSubHeader == null) {
        break missingId;
      }

      id = R.id.txt_deleteReceiptSubHeader_emoji;
      EmojiTextView txtDeleteReceiptSubHeaderEmoji = (EmojiTextView) ViewBindings.findChildViewById(rootView, id);
      if (txtDeleteReceiptSubHeaderEmoji == null) {
        break missingId;
      }

      // Runs only after all seven lookups returned non-null views.
      return new FragmentGetSelfEmployeeStatusFromOnboardingBinding((FrameLayout) rootView,
          btnConnectSber, btnDownloadFnsApp, llDeleteReceiptSubHeader, txtAboutSber,
          txtAboutSelfEmployeeFns, txtDeleteReceiptSubHeader, txtDeleteReceiptSubHeaderEmoji);
    }
    // Example: if ll_deleteReceiptSubHeader is missing, the two button lookups succeed, the third
    // breaks, and the message carries that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
