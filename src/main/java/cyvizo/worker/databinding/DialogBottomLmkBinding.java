/*
 * Gives typed access to the three views of the dialog_bottom_lmk layout: a button, a close image
 * and an emoji text view. The inflate overloads create the tree from the layout and pass its root
 * to bind. bind resolves the ids in order and constructs the binding only when all three are
 * present. A missing id ends in a NullPointerException naming it. Because the constructor is
 * private and fed only by bind, each public field is guaranteed non-null.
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

public final class DialogBottomLmkBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppProxyButton btnHowToObtain;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final EmojiTextView txtNearByLoaded;

  /**
   * Only stores references; all null checks have already happened in bind.
   */
  private DialogBottomLmkBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppProxyButton btnHowToObtain, @NonNull ImageView imgClose,
      @NonNull EmojiTextView txtNearByLoaded) {
    this.rootView = rootView;
    this.btnHowToObtain = btnHowToObtain;
    this.imgClose = imgClose;
    this.txtNearByLoaded = txtNearByLoaded;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBottomLmkBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and no attach. The caller places the returned
    // root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBottomLmkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout parameters here, and attaching happens explicitly
    // below.
    View root = inflater.inflate(R.layout.dialog_bottom_lmk, parent, false);
    // Requires a non-null parent whenever attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBottomLmkBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view is reported by name.
    int id;
    missingId: {
      id = R.id.btnHowToObtain;
      // Order matters for reporting: if all three ids are absent, the message names
      // btnHowToObtain.
      AppProxyButton btnHowToObtain = ViewBindings.findChildViewById(rootView, id);
      if (btnHowToObtain == null) {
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

      // The root must be a ConstraintLayout, or the cast throws ClassCastException before any
      // binding is returned.
      return new DialogBottomLmkBinding((ConstraintLayout) rootView, btnHowToObtain, imgClose,
          txtNearByLoaded);
    }
    // id still holds the value from the lookup that returned null, so the name reported is that
    // view's.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
