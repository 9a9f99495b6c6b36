/*
 * Binds the success dialog layout, a LinearLayout root holding an image and a message TextView.
 * Both inflate overloads inflate the layout and pass the root to bind. Bind resolves both children
 * by id and returns the binding, or throws for whichever child is missing first.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cyvizo.worker.R;

public final class DialogSuccessBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgSuccess;

  @NonNull
  public final TextView txtSuccessDialogMessage;

  /**
   * Private; bind is the only caller and has already rejected null views.
   */
  private DialogSuccessBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgSuccess,
      @NonNull TextView txtSuccessDialogMessage) {
    this.rootView = rootView;
    this.imgSuccess = imgSuccess;
    this.txtSuccessDialogMessage = txtSuccessDialogMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root even when a parent is given;
    // the parent still supplies layout params.
    View root = inflater.inflate(R.layout.dialog_success, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSuccessBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id kept for the error message.
    int id;
    // imgSuccess is checked first, so it is the one reported when neither child exists.
    missingId: {
      id = R.id.imgSuccess;
      ImageView imgSuccess = ViewBindings.findChildViewById(rootView, id);
      if (imgSuccess == null) {
        break missingId;
      }

      id = R.id.txtSuccessDialogMessage;
      TextView txtSuccessDialogMessage = ViewBindings.findChildViewById(rootView, id);
      if (txtSuccessDialogMessage == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new DialogSuccessBinding((LinearLayout) rootView, imgSuccess,
          txtSuccessDialogMessage);
    }
    // The error names the first missing view, e.g. cyvizo.worker:id/txtSuccessDialogMessage.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
