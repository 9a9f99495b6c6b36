/*
 * Wraps the dialog_bottom_loaded_nothing_near_by layout with typed fields for a subscribe button,
 * a close image and an emoji text view. inflate builds the tree from that layout and passes its
 * root to bind. bind looks up the ids in sequence and creates the binding only once all three are
 * non-null. The first missing id becomes a NullPointerException carrying the resource name, so
 * callers never receive a partially filled binding.
 */
package cyvizo.worker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.emoji.widget.EmojiTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cyvizo.worker.R;
import cyvizo.worker.utils.view.AppProxyButton;

public final class DialogBottomLoadedNothingNearByBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Assigned once from bind's lookup and never changed, so it is non-null for the life of the
   * binding.
   */
  @NonNull
  public final AppProxyButton btnSubscribe;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final EmojiTextView txtNearByLoaded;

  private DialogBottomLoadedNothingNearByBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppProxyButton btnSubscribe, @NonNull ImageView imgClose,
      @NonNull EmojiTextView txtNearByLoaded) {
    this.rootView = rootView;
    this.btnSubscribe = btnSubscribe;
    this.imgClose = imgClose;
    this.txtNearByLoaded = txtNearByLoaded;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBottomLoadedNothingNearByBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root carries no container layout parameters, and the caller must add
    // it to a window or view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBottomLoadedNothingNearByBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is kept out of this call; the parent only informs layout parameters until the
    // explicit addView.
    View root = inflater.inflate(R.layout.dialog_bottom_loaded_nothing_near_by, parent, false);
    // Attaching with a null parent fails at addView, so a parent is required when the flag is
    // true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBottomLoadedNothingNearByBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view is reported by name.
    int id;
    missingId: {
      // First of three ordered lookups. When btnSubscribe and imgClose are both absent, the error
      // names btnSubscribe.
      id = R.id.btnSubscribe;
      AppProxyButton btnSubscribe = ViewBindings.findChildViewById(rootView, id);
      if (btnSubscribe == null) {
        break missingId;
      }

      id = R.id.imgClose;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.txtNearByLoaded;
      EmojiTextView txtNearByLoaded = ViewBindings.findChildViewById(rootView, id);
      if (txtNearByLoaded == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root and throws ClassCastException otherwise. The
      // arguments follow the constructor's order.
      return new DialogBottomLoadedNothingNearByBinding((ConstraintLayout) rootView, btnSubscribe,
          imgClose, txtNearByLoaded);
    }
    // The recorded id is translated to its resource name, so the failure points at the absent
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
