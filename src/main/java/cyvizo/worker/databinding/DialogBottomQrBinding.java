/*
 * Binds the views of the dialog_bottom_qr layout to typed fields so callers can reach them without
 * doing their own lookups. An instance comes only from inflate or bind: inflate builds the view
 * tree from the layout and passes its root to bind. bind finds each child view by id and then
 * calls the private constructor. If any id is absent, bind throws instead of returning a partially
 * filled object, so every field of an instance is non-null and stays fixed.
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

public final class DialogBottomQrBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot, which narrows the ViewBinding return type to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppProxyButton btnClose;

  @NonNull
  public final AppProxyButton btnCloseGrey;

  @NonNull
  public final AppProxyButton btnTelegramBot;

  @NonNull
  public final ImageView imgQRCode;

  @NonNull
  public final TextView txtDescription;

  @NonNull
  public final TextView txtTitle;

  private DialogBottomQrBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppProxyButton btnClose, @NonNull AppProxyButton btnCloseGrey,
      @NonNull AppProxyButton btnTelegramBot, @NonNull ImageView imgQRCode,
      @NonNull TextView txtDescription, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnCloseGrey = btnCloseGrey;
    this.btnTelegramBot = btnTelegramBot;
    this.imgQRCode = imgQRCode;
    this.txtDescription = txtDescription;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBottomQrBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root gets no layout params from a parent and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBottomQrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and then adding the view by hand gives the root the parent's layout
    // params while leaving attachment to the flag. When attachToParent is true, parent must be
    // non-null, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.dialog_bottom_qr, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBottomQrBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    // The lookups run in a fixed order, and the first null leaves the block with id still naming
    // that view. For example, if btnClose and btnCloseGrey are found but btnTelegramBot is not,
    // the throw below reports R.id.btnTelegramBot and skips the remaining three lookups.
    missingId: {
      id = R.id.btnClose;
      AppProxyButton btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnCloseGrey;
      AppProxyButton btnCloseGrey = ViewBindings.findChildViewById(rootView, id);
      if (btnCloseGrey == null) {
        break missingId;
      }

      id = R.id.btnTelegramBot;
      AppProxyButton btnTelegramBot = ViewBindings.findChildViewById(rootView, id);
      if (btnTelegramBot == null) {
        break missingId;
      }

      id = R.id.imgQRCode;
      ImageView imgQRCode = ViewBindings.findChildViewById(rootView, id);
      if (imgQRCode == null) {
        break missingId;
      }

      id = R.id.txtDescription;
      TextView txtDescription = ViewBindings.findChildViewById(rootView, id);
      if (txtDescription == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed. The cast throws ClassCastException if the root
      // is not a ConstraintLayout.
      return new DialogBottomQrBinding((ConstraintLayout) rootView, btnClose, btnCloseGrey,
          btnTelegramBot, imgQRCode, txtDescription, txtTitle);
    }
    // Turns the numeric id into its resource name, in the form package:id/name, so the message
    // names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
