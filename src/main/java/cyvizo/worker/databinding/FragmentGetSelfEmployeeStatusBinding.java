/*
 * Binds the fragment_get_self_employee_status layout, a LinearLayout root with nine required child
 * views, to typed fields. Three of them are AppProxyButton, one is an AppToolbar, one a
 * ConstraintLayout, and the rest are TextView or EmojiTextView. inflate creates the tree and
 * passes its root to bind, which resolves the nine ids in a fixed order and builds the object only
 * when every one is found. The first id that cannot be resolved ends binding with a
 * NullPointerException naming it.
 */
package cyvizo.worker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.emoji.widget.EmojiTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cyvizo.worker.R;
import cyvizo.worker.ui.view.AppToolbar;
import cyvizo.worker.utils.view.AppProxyButton;

public final class FragmentGetSelfEmployeeStatusBinding implements ViewBinding {
  /**
   * Root of the tree, returned by getRoot; bind casts the view it receives to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppProxyButton btnConnectSber;

  @NonNull
  public final AppProxyButton btnDownloadFnsApp;

  @NonNull
  public final AppToolbar deleteReceiptHeader;

  @NonNull
  public final ConstraintLayout llDeleteReceiptSubHeader;

  /**
   * Declared as AppProxyButton, so the layout must use that class for txt_about_sber or the cast
   * in bind fails.
   */
  @NonNull
  public final AppProxyButton txtAboutSber;

  @NonNull
  public final TextView txtAboutSelfEmployeeFns;

  @NonNull
  public final TextView txtDeleteReceiptSubHeader;

  /**
   * Typed as EmojiTextView rather than plain TextView, so the layout must declare that class for
   * this id.
   */
  @NonNull
  public final EmojiTextView txtDeleteReceiptSubHeaderEmoji;

  @NonNull
  public final TextView txtDescription;

  /**
   * Private; bind is the only caller and passes nine views that have each passed their null check.
   */
  private FragmentGetSelfEmployeeStatusBinding(@NonNull LinearLayout rootView,
      @NonNull AppProxyButton btnConnectSber, @NonNull AppProxyButton btnDownloadFnsApp,
      @NonNull AppToolbar deleteReceiptHeader,
      @NonNull ConstraintLayout llDeleteReceiptSubHeader, @NonNull AppProxyButton txtAboutSber,
      @NonNull TextView txtAboutSelfEmployeeFns, @NonNull TextView txtDeleteReceiptSubHeader,
      @NonNull EmojiTextView txtDeleteReceiptSubHeaderEmoji, @NonNull TextView txtDescription) {
    this.rootView = rootView;
    this.btnConnectSber = btnConnectSber;
    this.btnDownloadFnsApp = btnDownloadFnsApp;
    this.deleteReceiptHeader = deleteReceiptHeader;
    this.llDeleteReceiptSubHeader = llDeleteReceiptSubHeader;
    this.txtAboutSber = txtAboutSber;
    this.txtAboutSelfEmployeeFns = txtAboutSelfEmployeeFns;
    this.txtDeleteReceiptSubHeader = txtDeleteReceiptSubHeader;
    this.txtDeleteReceiptSubHeaderEmoji = txtDeleteReceiptSubHeaderEmoji;
    this.txtDescription = txtDescription;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root has no container layout params and stays detached until the
   * caller adds it.
   */
  @NonNull
  public static FragmentGetSelfEmployeeStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGetSelfEmployeeStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout root; the parent, if given, only
    // supplies layout params at this point.
    View root = inflater.inflate(R.layout.fragment_get_self_employee_status, parent, false);
    // The explicit addView attaches after inflation; it needs a non-null parent whenever
    // attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attaching, so a missing-view error is thrown with the root already added
    // to the parent.
    return bind(root);
  }

  /**
   * Works on any view whose tree contains these ids, not only one produced by inflate, as long as
   * the root is a LinearLayout.
   */
  @NonNull
  public static FragmentGetSelfEmployeeStatusBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept in 'id'.
    int id;
    // Nine lookups in field order; the first null result jumps to the error path, and later ids
    // are never checked.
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

      id = R.id.deleteReceiptHeader;
      // AppToolbar is a project class; the view with this id must be of that class or a subclass
      // for the cast to succeed.
      AppToolbar deleteReceiptHeader = (AppToolbar) ViewBindings.findChildViewById(rootView, id);
      if (deleteReceiptHeader == null) {
        break missingId;
      }

      id = R.id.ll_deleteReceiptSubHeader;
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

      id = R.id.txt_description;
      TextView txtDescription = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtDescription == null) {
        break missingId;
      }

      // Only reached when all nine lookups returned non-null views.
      return new FragmentGetSelfEmployeeStatusBinding((LinearLayout) rootView, btnConnectSber,
          btnDownloadFnsApp, deleteReceiptHeader, llDeleteReceiptSubHeader, txtAboutSber,
          txtAboutSelfEmployeeFns, txtDeleteReceiptSubHeader, txtDeleteReceiptSubHeaderEmoji,
          txtDescription);
    }
    // Example: if every view but txt_description is present, the first eight lookups succeed, id
    // holds R.id.txt_description, and its resource name is put in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
