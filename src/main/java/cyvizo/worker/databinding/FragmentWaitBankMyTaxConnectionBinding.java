/*
 * Binds the fragment_wait_bank_my_tax_connection layout, keeping its root ConstraintLayout and
 * five child views in public final fields. inflate hands the new root to bind. bind finds the five
 * views by ID in a set order and either builds the binding or throws a NullPointerException naming
 * the first missing view.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cyvizo.worker.R;
import cyvizo.worker.ui.view.AppToolbar;
import cyvizo.worker.utils.view.AppProxyButton;

public final class FragmentWaitBankMyTaxConnectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppToolbar banksConnectionHeader;

  @NonNull
  public final AppProxyButton btnOkey;

  @NonNull
  public final EmojiTextView emjView;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView txtWaitTitle;

  private FragmentWaitBankMyTaxConnectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppToolbar banksConnectionHeader, @NonNull AppProxyButton btnOkey,
      @NonNull EmojiTextView emjView, @NonNull TextView textView2,
      @NonNull TextView txtWaitTitle) {
    this.rootView = rootView;
    this.banksConnectionHeader = banksConnectionHeader;
    this.btnOkey = btnOkey;
    this.emjView = emjView;
    this.textView2 = textView2;
    this.txtWaitTitle = txtWaitTitle;
  }

  @NonNull
  public static FragmentWaitBankMyTaxConnectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached tree whose root gets no layout params from its XML attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWaitBankMyTaxConnectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false here so the call returns the layout root; the addView below attaches it and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_wait_bank_my_tax_connection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWaitBankMyTaxConnectionBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup breaks out of this block with id left on the missing view.
    missingId: {
      id = R.id.banks_connection_header;
      AppToolbar banksConnectionHeader = ViewBindings.findChildViewById(rootView, id);
      if (banksConnectionHeader == null) {
        break missingId;
      }

      id = R.id.btnOkey;
      AppProxyButton btnOkey = ViewBindings.findChildViewById(rootView, id);
      if (btnOkey == null) {
        break missingId;
      }

      id = R.id.emjView;
      EmojiTextView emjView = ViewBindings.findChildViewById(rootView, id);
      if (emjView == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.txtWaitTitle;
      TextView txtWaitTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtWaitTitle == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a ConstraintLayout.
      return new FragmentWaitBankMyTaxConnectionBinding((ConstraintLayout) rootView,
          banksConnectionHeader, btnOkey, emjView, textView2, txtWaitTitle);
    }
    // With no btnOkey in the tree, the message ends in cyvizo.worker:id/btnOkey.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
