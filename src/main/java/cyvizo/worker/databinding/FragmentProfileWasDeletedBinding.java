/*
 * Wraps the fragment_profile_was_deleted layout in an object with one public field per required
 * view. inflate builds the tree from the layout and passes its root to bind. bind looks up six
 * views by ID and either constructs the binding with all of them or throws naming the first
 * missing one.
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

public final class FragmentProfileWasDeletedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppProxyButton btnBackToProfile;

  /**
   * Typed AppProxyButton here; the lookup searches only this binding's own tree, so the same ID in
   * other layouts does not affect it.
   */
  @NonNull
  public final AppProxyButton btnSupport;

  @NonNull
  public final AppToolbar deleteAccountHeader;

  /**
   * Typed as EmojiTextView, so bind's assignment throws ClassCastException if the layout puts a
   * plain TextView under emjView.
   */
  @NonNull
  public final EmojiTextView emjView;

  @NonNull
  public final TextView txtDescription;

  @NonNull
  public final TextView txtWaitTitle;

  private FragmentProfileWasDeletedBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppProxyButton btnBackToProfile, @NonNull AppProxyButton btnSupport,
      @NonNull AppToolbar deleteAccountHeader, @NonNull EmojiTextView emjView,
      @NonNull TextView txtDescription, @NonNull TextView txtWaitTitle) {
    this.rootView = rootView;
    this.btnBackToProfile = btnBackToProfile;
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
  public static FragmentProfileWasDeletedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileWasDeletedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false, the inflater uses the parent only for layout params and returns the
    // layout's root, which is the view bind has to search; attaching is done by hand below and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_profile_was_deleted, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileWasDeletedBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    // A null lookup breaks out with id naming the missing view and skips the rest, so only the
    // first absent view in this order is reported.
    missingId: {
      id = R.id.btn_back_to_profile;
      AppProxyButton btnBackToProfile = ViewBindings.findChildViewById(rootView, id);
      if (btnBackToProfile == null) {
        break missingId;
      }

      id = R.id.btn_support;
      AppProxyButton btnSupport = ViewBindings.findChildViewById(rootView, id);
      if (btnSupport == null) {
        break missingId;
      }

      id = R.id.delete_account_header;
      AppToolbar deleteAccountHeader = ViewBindings.findChildViewById(rootView, id);
      if (deleteAccountHeader == null) {
        break missingId;
      }

      id = R.id.emjView;
      EmojiTextView emjView = ViewBindings.findChildViewById(rootView, id);
      if (emjView == null) {
        break missingId;
      }

      id = R.id.txt_description;
      TextView txtDescription = ViewBindings.findChildViewById(rootView, id);
      if (txtDescription == null) {
        break missingId;
      }

      id = R.id.txt_wait_title;
      TextView txtWaitTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtWaitTitle == null) {
        break missingId;
      }

      // Reached only when all six views were found; the ConstraintLayout cast is the final check
      // on the root.
      return new FragmentProfileWasDeletedBinding((ConstraintLayout) rootView, btnBackToProfile,
          btnSupport, deleteAccountHeader, emjView, txtDescription, txtWaitTitle);
    }
    // Converts the failed ID to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
