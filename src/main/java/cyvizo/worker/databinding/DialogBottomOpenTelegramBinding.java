/*
 * Creates typed access to the dialog_bottom_open_telegram layout: close and open buttons plus
 * content and title text views. inflate builds the view tree and always hands the root to bind.
 * bind finds the four ids in order and constructs the binding only when every lookup succeeds.
 * Otherwise it throws a NullPointerException naming the first missing id. Since the private
 * constructor is reached only from bind, all public fields are non-null in any instance.
 */
package cyvizo.worker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cyvizo.worker.R;
import cyvizo.worker.utils.view.AppProxyButton;

public final class DialogBottomOpenTelegramBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppProxyButton btnClose;

  /**
   * btnClose and btnOpen share the AppProxyButton type, so their distinct ids alone decide which
   * view each field holds.
   */
  @NonNull
  public final AppProxyButton btnOpen;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final TextView titleText;

  private DialogBottomOpenTelegramBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppProxyButton btnClose, @NonNull AppProxyButton btnOpen,
      @NonNull TextView contentText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnOpen = btnOpen;
    this.contentText = contentText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBottomOpenTelegramBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attach false, so the returned root is unattached and has no
    // container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBottomOpenTelegramBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters at this point; attaching happens explicitly
    // when requested.
    View root = inflater.inflate(R.layout.dialog_bottom_open_telegram, parent, false);
    if (attachToParent) {
      // parent must be non-null in this branch, since addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBottomOpenTelegramBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view is reported by name.
    int id;
    missingId: {
      // Checked first, so a layout missing every id reports btnClose.
      id = R.id.btnClose;
      AppProxyButton btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnOpen;
      AppProxyButton btnOpen = ViewBindings.findChildViewById(rootView, id);
      if (btnOpen == null) {
        break missingId;
      }

      id = R.id.contentText;
      TextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Arguments must match the constructor order. Both button pairs and both text pairs share
      // types, so a swap would compile and wire the wrong views. The cast fails unless the root is
      // a ConstraintLayout.
      return new DialogBottomOpenTelegramBinding((ConstraintLayout) rootView, btnClose, btnOpen,
          contentText, titleText);
    }
    // Turns the id from the failed lookup into its resource name, making the error message
    // identify the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
