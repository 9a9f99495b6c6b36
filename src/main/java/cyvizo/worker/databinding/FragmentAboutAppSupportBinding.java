/*
 * Binds the support screen: an AppToolbar header and five ViewSupportItem entries under a
 * LinearLayout root. The inflate overloads inflate the layout without attaching, add it to the
 * parent on request, and pass the root to bind. Bind requires all six children and throws at the
 * first one missing. Fields are final references only; what each support entry shows or opens is
 * not set here.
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
import cyvizo.worker.ui.view.profile.ViewSupportItem;

public final class FragmentAboutAppSupportBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppToolbar accountHeader;

  /**
   * The five ViewSupportItem fields share one type, so the compiler cannot catch two of them being
   * swapped; each is bound only by its own id.
   */
  @NonNull
  public final ViewSupportItem callSupport;

  @NonNull
  public final ViewSupportItem supportChat;

  @NonNull
  public final ViewSupportItem supportOk;

  @NonNull
  public final ViewSupportItem supportTelegram;

  @NonNull
  public final ViewSupportItem supportVk;

  /**
   * Private so that every binding passes through bind's checks.
   */
  private FragmentAboutAppSupportBinding(@NonNull LinearLayout rootView,
      @NonNull AppToolbar accountHeader, @NonNull ViewSupportItem callSupport,
      @NonNull ViewSupportItem supportChat, @NonNull ViewSupportItem supportOk,
      @NonNull ViewSupportItem supportTelegram, @NonNull ViewSupportItem supportVk) {
    this.rootView = rootView;
    this.accountHeader = accountHeader;
    this.callSupport = callSupport;
    this.supportChat = supportChat;
    this.supportOk = supportOk;
    this.supportTelegram = supportTelegram;
    this.supportVk = supportVk;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAboutAppSupportBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching; equivalent to inflate(inflater, null, false).
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAboutAppSupportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout root, not the parent, so bind searches
    // the right tree.
    View root = inflater.inflate(R.layout.fragment_about_app_support, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAboutAppSupportBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id kept for the error message.
    int id;
    // With call_support and support_vk both missing, call_support is reported since it is looked
    // up second, right after account_header.
    missingId: {
      id = R.id.account_header;
      AppToolbar accountHeader = ViewBindings.findChildViewById(rootView, id);
      if (accountHeader == null) {
        break missingId;
      }

      id = R.id.call_support;
      ViewSupportItem callSupport = ViewBindings.findChildViewById(rootView, id);
      if (callSupport == null) {
        break missingId;
      }

      id = R.id.support_chat;
      ViewSupportItem supportChat = ViewBindings.findChildViewById(rootView, id);
      if (supportChat == null) {
        break missingId;
      }

      id = R.id.support_ok;
      ViewSupportItem supportOk = ViewBindings.findChildViewById(rootView, id);
      if (supportOk == null) {
        break missingId;
      }

      id = R.id.support_telegram;
      ViewSupportItem supportTelegram = ViewBindings.findChildViewById(rootView, id);
      if (supportTelegram == null) {
        break missingId;
      }

      id = R.id.support_vk;
      ViewSupportItem supportVk = ViewBindings.findChildViewById(rootView, id);
      if (supportVk == null) {
        break missingId;
      }

      // Needs a LinearLayout root, otherwise the cast throws ClassCastException.
      return new FragmentAboutAppSupportBinding((LinearLayout) rootView, accountHeader, callSupport,
          supportChat, supportOk, supportTelegram, supportVk);
    }
    // The message gives the first missing id in package:type/entry form, e.g.
    // cyvizo.worker:id/support_vk.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
