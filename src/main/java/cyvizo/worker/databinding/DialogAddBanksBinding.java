/*
 * Wraps the dialog_add_banks layout in a typed handle with five views: two AppProxyButton
 * instances, an icon and two text views. inflate creates the view tree and always finishes in
 * bind. bind finds each view by id in a fixed order and builds the instance only when all five are
 * present. Otherwise it throws, naming the first id it could not find. getRoot hands back the
 * ConstraintLayout root for use as the dialog's content.
 */
package cyvizo.worker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cyvizo.worker.R;
import cyvizo.worker.utils.view.AppProxyButton;

public final class DialogAddBanksBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Set once in the constructor and never reassigned, so callers can hold these references for the
   * binding's lifetime.
   */
  @NonNull
  public final AppProxyButton bankBannerButton;

  @NonNull
  public final ImageView icDialog;

  @NonNull
  public final AppProxyButton txtDialogLink;

  @NonNull
  public final TextView txtDialogMessage;

  @NonNull
  public final TextView txtDialogTitle;

  private DialogAddBanksBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppProxyButton bankBannerButton, @NonNull ImageView icDialog,
      @NonNull AppProxyButton txtDialogLink, @NonNull TextView txtDialogMessage,
      @NonNull TextView txtDialogTitle) {
    this.rootView = rootView;
    this.bankBannerButton = bankBannerButton;
    this.icDialog = icDialog;
    this.txtDialogLink = txtDialogLink;
    this.txtDialogMessage = txtDialogMessage;
    this.txtDialogTitle = txtDialogTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAddBanksBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, leaving the root without container layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAddBanksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is deliberately not forwarded to the inflater; the root is added below only
    // when requested, and then parent must be non-null.
    View root = inflater.inflate(R.layout.dialog_add_banks, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAddBanksBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view is reported by name.
    int id;
    missingId: {
      // The checks stop at the first null. A layout missing both bankBannerButton and
      // txtDialogTitle reports only bankBannerButton.
      id = R.id.bankBannerButton;
      AppProxyButton bankBannerButton = ViewBindings.findChildViewById(rootView, id);
      if (bankBannerButton == null) {
        break missingId;
      }

      id = R.id.icDialog;
      ImageView icDialog = ViewBindings.findChildViewById(rootView, id);
      if (icDialog == null) {
        break missingId;
      }

      id = R.id.txtDialogLink;
      AppProxyButton txtDialogLink = ViewBindings.findChildViewById(rootView, id);
      if (txtDialogLink == null) {
        break missingId;
      }

      id = R.id.txtDialogMessage;
      TextView txtDialogMessage = ViewBindings.findChildViewById(rootView, id);
      if (txtDialogMessage == null) {
        break missingId;
      }

      id = R.id.txtDialogTitle;
      TextView txtDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtDialogTitle == null) {
        break missingId;
      }

      // The argument order must match the constructor. bankBannerButton and txtDialogLink share a
      // type, as do txtDialogMessage and txtDialogTitle, so swapping either pair would compile but
      // bind the wrong views.
      return new DialogAddBanksBinding((ConstraintLayout) rootView, bankBannerButton, icDialog,
          txtDialogLink, txtDialogMessage, txtDialogTitle);
    }
    // Reached only through a break, with id still holding the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
