/*
 * Wraps the root of the dialog_bottom_waiting_for_near_by_loading layout and binds no child views,
 * so getRoot is the only access it offers.
 */
package cyvizo.worker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cyvizo.worker.R;

public final class DialogBottomWaitingForNearByLoadingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private DialogBottomWaitingForNearByLoadingBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBottomWaitingForNearByLoadingBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBottomWaitingForNearByLoadingBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and added by hand only when attachToParent is true; in that
    // case parent must be non-null.
    View root = inflater.inflate(R.layout.dialog_bottom_waiting_for_near_by_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBottomWaitingForNearByLoadingBinding bind(@NonNull View rootView) {
    // With no child lookups, this is the only check, and a null root fails here with the message
    // rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a ConstraintLayout.
    return new DialogBottomWaitingForNearByLoadingBinding((ConstraintLayout) rootView);
  }
}
