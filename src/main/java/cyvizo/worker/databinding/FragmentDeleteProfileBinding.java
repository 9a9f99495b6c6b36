/*
 * Binds the fragment_delete_profile layout, whose top-level view is a ConstraintLayout, to seven
 * typed child views. Among them are two AppProxyButton fields and one ViewLoadingButton. The
 * inflate methods inflate the layout, optionally attach it to a parent, and delegate to bind. bind
 * looks up each id in order and either builds the instance or throws, naming the first absent
 * view.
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
import cyvizo.worker.ui.view.ViewLoadingButton;
import cyvizo.worker.utils.view.AppProxyButton;

public final class FragmentDeleteProfileBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the incoming view to ConstraintLayout before storing it here.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppProxyButton btnCancel;

  @NonNull
  public final ViewLoadingButton btnSendRequest;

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
   * Private, so only bind creates instances, after it has checked each view for null.
   */
  private FragmentDeleteProfileBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppProxyButton btnCancel, @NonNull ViewLoadingButton btnSendRequest,
      @NonNull AppProxyButton btnSupport, @NonNull AppToolbar deleteAccountHeader,
      @NonNull EmojiTextView emjView, @NonNull TextView txtDescription,
      @NonNull TextView txtWaitTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnSendRequest = btnSendRequest;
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
  public static FragmentDeleteProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and no attaching, so the caller must add the
    // returned root to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDeleteProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only provides layout params; attaching happens in the check below.
    View root = inflater.inflate(R.layout.fragment_delete_profile, parent, false);
    // A null parent with attachToParent true throws at addView. A successful add followed by a
    // failing bind leaves the root attached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDeleteProfileBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The three button lookups come first, so a layout missing btnCancel reports btnCancel even
      // if later views are also absent.
      id = R.id.btnCancel;
      AppProxyButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnSendRequest;
      // The assignment casts to ViewLoadingButton, so a view of another class with this id throws
      // ClassCastException rather than the missing-view exception.
      ViewLoadingButton btnSendRequest = ViewBindings.findChildViewById(rootView, id);
      if (btnSendRequest == null) {
        break missingId;
      }

      id = R.id.btnSupport;
      AppProxyButton btnSupport = ViewBindings.findChildViewById(rootView, id);
      if (btnSupport == null) {
        break missingId;
      }

      // The resource id is snake_case while the field is camelCase. If this view is missing, the
      // message reads "cyvizo.worker:id/delete_account_header", the XML name, not the field name.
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

      // The cast to ConstraintLayout fails with ClassCastException if rootView is another type,
      // even when all seven children are found.
      return new FragmentDeleteProfileBinding((ConstraintLayout) rootView, btnCancel,
          btnSendRequest, btnSupport, deleteAccountHeader, emjView, txtDescription, txtWaitTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The resource name from getResourceName is appended to the message, so the exception names
    // the missing view rather than a bare number.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
