/*
 * Gives typed access to the seven child views of the delete-profile confirmation layout: three
 * AppProxyButtons, a toolbar, an emoji text view and two text views. An instance exists only after
 * bind has found all of them under a ConstraintLayout root, and inflate reaches bind after
 * creating that root. Lookups run in field order, and the first missing id ends binding with a
 * NullPointerException that names it.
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

public final class FragmentConfirmDeleteProfileBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppProxyButton btnDeleteProfile;

  @NonNull
  public final AppProxyButton btnSaveProfile;

  @NonNull
  public final AppProxyButton btnSupport;

  @NonNull
  public final AppToolbar deleteAccountHeader;

  @NonNull
  public final EmojiTextView emjView;

  @NonNull
  public final TextView txtDescription;

  @NonNull
  public final TextView txtWaitTitle;

  /**
   * btnDeleteProfile, btnSaveProfile and btnSupport share one type, so only the parameter order
   * keeps each button in its own field.
   */
  private FragmentConfirmDeleteProfileBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppProxyButton btnDeleteProfile, @NonNull AppProxyButton btnSaveProfile,
      @NonNull AppProxyButton btnSupport, @NonNull AppToolbar deleteAccountHeader,
      @NonNull EmojiTextView emjView, @NonNull TextView txtDescription,
      @NonNull TextView txtWaitTitle) {
    this.rootView = rootView;
    this.btnDeleteProfile = btnDeleteProfile;
    this.btnSaveProfile = btnSaveProfile;
    this.btnSupport = btnSupport;
    this.deleteAccountHeader = deleteAccountHeader;
    this.emjView = emjView;
    this.txtDescription = txtDescription;
    this.txtWaitTitle = txtWaitTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentConfirmDeleteProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent, because the root is added to it with addView
   * after inflation.
   */
  @NonNull
  public static FragmentConfirmDeleteProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the layout root, not parent, so bind receives the view whose
    // children it searches.
    View root = inflater.inflate(R.layout.fragment_confirm_delete_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentConfirmDeleteProfileBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The three buttons are checked first. If btnSaveProfile and txtWaitTitle are both missing,
    // the message names btnSaveProfile, because the block is left at that point.
    missingId: {
      id = R.id.btnDeleteProfile;
      AppProxyButton btnDeleteProfile = ViewBindings.findChildViewById(rootView, id);
      if (btnDeleteProfile == null) {
        break missingId;
      }

      id = R.id.btnSaveProfile;
      AppProxyButton btnSaveProfile = ViewBindings.findChildViewById(rootView, id);
      if (btnSaveProfile == null) {
        break missingId;
      }

      id = R.id.btnSupport;
      AppProxyButton btnSupport = ViewBindings.findChildViewById(rootView, id);
      if (btnSupport == null) {
        break missingId;
      }

      id = R.id.deleteAccountHeader;
      AppToolbar deleteAccountHeader = ViewBindings.findChildViewById(rootView, id);
      if (deleteAccountHeader == null) {
        break missingId;
      }

      id = R.id.emjView;
      EmojiTextView emjView = ViewBindings.findChildViewById(rootView, id);
      if (emjView == null) {
        break missingId;
      }

      id = R.id.txtDescription;
      TextView txtDescription = ViewBindings.findChildViewById(rootView, id);
      if (txtDescription == null) {
        break missingId;
      }

      id = R.id.txtWaitTitle;
      TextView txtWaitTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtWaitTitle == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed. The cast fails with ClassCastException if
      // rootView is not a ConstraintLayout.
      return new FragmentConfirmDeleteProfileBinding((ConstraintLayout) rootView, btnDeleteProfile,
          btnSaveProfile, btnSupport, deleteAccountHeader, emjView, txtDescription, txtWaitTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For a missing R.id.emjView, the message ends in "id/emjView", the resource entry name that
    // getResourceName returns.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
