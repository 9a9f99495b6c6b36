/*
 * Binds the dialog_bottom_loaded_ok_near_by layout to four typed views: a show-all button, a close
 * image and two text views. inflate creates the tree and passes the root to bind. bind resolves
 * each id in a fixed sequence and calls the private constructor only when all four exist. The
 * first missing id is reported by name in a NullPointerException. getRoot returns the
 * ConstraintLayout root for placing the whole layout.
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

public final class DialogBottomLoadedOkNearByBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppProxyButton btnShowAll;

  @NonNull
  public final ImageView imgCloseDialog;

  /**
   * txtNearByLoaded and txtNearByLoadedCount are both TextView, so only their ids, not their
   * types, tell them apart.
   */
  @NonNull
  public final TextView txtNearByLoaded;

  @NonNull
  public final TextView txtNearByLoadedCount;

  private DialogBottomLoadedOkNearByBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppProxyButton btnShowAll, @NonNull ImageView imgCloseDialog,
      @NonNull TextView txtNearByLoaded, @NonNull TextView txtNearByLoadedCount) {
    this.rootView = rootView;
    this.btnShowAll = btnShowAll;
    this.imgCloseDialog = imgCloseDialog;
    this.txtNearByLoaded = txtNearByLoaded;
    this.txtNearByLoadedCount = txtNearByLoadedCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBottomLoadedOkNearByBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and does not attach, so the caller places the root and it gets no container
    // layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBottomLoadedOkNearByBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets it supply layout parameters while the inflater leaves the root
    // unattached; the addView below does the attaching.
    View root = inflater.inflate(R.layout.dialog_bottom_loaded_ok_near_by, parent, false);
    // When attachToParent is true, parent must not be null, because addView is invoked on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBottomLoadedOkNearByBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view is reported by name.
    int id;
    missingId: {
      // Lookups go in this order, and the first null ends the block. A layout lacking
      // imgCloseDialog and txtNearByLoadedCount reports imgCloseDialog.
      id = R.id.btnShowAll;
      AppProxyButton btnShowAll = ViewBindings.findChildViewById(rootView, id);
      if (btnShowAll == null) {
        break missingId;
      }

      id = R.id.imgCloseDialog;
      ImageView imgCloseDialog = ViewBindings.findChildViewById(rootView, id);
      if (imgCloseDialog == null) {
        break missingId;
      }

      id = R.id.txtNearByLoaded;
      TextView txtNearByLoaded = ViewBindings.findChildViewById(rootView, id);
      if (txtNearByLoaded == null) {
        break missingId;
      }

      id = R.id.txtNearByLoadedCount;
      TextView txtNearByLoadedCount = ViewBindings.findChildViewById(rootView, id);
      if (txtNearByLoadedCount == null) {
        break missingId;
      }

      // The two TextView arguments must keep this order to match the constructor. Swapping them
      // compiles but shows text in the wrong view.
      return new DialogBottomLoadedOkNearByBinding((ConstraintLayout) rootView, btnShowAll,
          imgCloseDialog, txtNearByLoaded, txtNearByLoadedCount);
    }
    // Only reached after a break, with id naming the view that could not be found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
