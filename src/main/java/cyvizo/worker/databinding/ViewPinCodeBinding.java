/*
 * Binds the PIN code layout, whose root is the only view it exposes: constraintView and getRoot
 * refer to the same ConstraintLayout. bind searches for no children, so it cannot fail on a
 * missing child.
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

public final class ViewPinCodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintView;

  private ViewPinCodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintView) {
    this.rootView = rootView;
    this.constraintView = constraintView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPinCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPinCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that the ConstraintLayout root, not the parent, is returned for bind.
    View root = inflater.inflate(R.layout.view_pin_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPinCodeBinding bind(@NonNull View rootView) {
    // Casting null succeeds in Java, so without this check a null root would yield a binding whose
    // fields are null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    ConstraintLayout constraintView = (ConstraintLayout) rootView;

    return new ViewPinCodeBinding((ConstraintLayout) rootView, constraintView);
  }
}
