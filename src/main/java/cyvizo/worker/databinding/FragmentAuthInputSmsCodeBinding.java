/*
 * Connects the layout fragment_auth_input_sms_code to seven typed view references. inflate creates
 * the tree and delegates to bind, which resolves each child ID in a fixed order and builds the
 * binding only if all of them resolve. On the first miss it throws with the ID's resource name, so
 * callers never see a partly filled binding.
 */
package cyvizo.worker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cyvizo.worker.R;
import cyvizo.worker.ui.view.ViewAuthHeader;
import cyvizo.worker.ui.view.auth.ViewPinCode;

/**
 * A view binding class for the layout fragment_auth_input_sms_code.xml.
 */
public final class FragmentAuthInputSmsCodeBinding implements ViewBinding {
  /**
   * Exposed through getRoot as a ConstraintLayout, which narrows the View type that ViewBinding
   * declares.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout animationView;

  @NonNull
  public final ViewPinCode authInputCode;

  @NonNull
  public final TextView txtError;

  @NonNull
  public final TextView txtHeaderLabel;

  @NonNull
  public final TextView txtSendCodeAgainTimer;

  @NonNull
  public final TextView txtSubHeaderLabel;

  @NonNull
  public final ViewAuthHeader viewAuthHeader;

  /**
   * Reachable only from bind, so every argument has already been checked for null.
   */
  private FragmentAuthInputSmsCodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout animationView, @NonNull ViewPinCode authInputCode,
      @NonNull TextView txtError, @NonNull TextView txtHeaderLabel,
      @NonNull TextView txtSendCodeAgainTimer, @NonNull TextView txtSubHeaderLabel,
      @NonNull ViewAuthHeader viewAuthHeader) {
    this.rootView = rootView;
    this.animationView = animationView;
    this.authInputCode = authInputCode;
    this.txtError = txtError;
    this.txtHeaderLabel = txtHeaderLabel;
    this.txtSendCodeAgainTimer = txtSendCodeAgainTimer;
    this.txtSubHeaderLabel = txtSubHeaderLabel;
    this.viewAuthHeader = viewAuthHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form with no parent and no attachment; the root's layout_ attributes then get no
   * LayoutParams from a container.
   */
  @NonNull
  public static FragmentAuthInputSmsCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAuthInputSmsCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never left to the inflater, which always gets false here; the parent is given
    // so LayoutParams match it. When attachToParent is true, addView does the attaching, and
    // parent must not be null.
    View root = inflater.inflate(R.layout.fragment_auth_input_sms_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts a root inflated elsewhere, but it must be a ConstraintLayout because of the cast when
   * the binding is built.
   */
  @NonNull
  public static FragmentAuthInputSmsCodeBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    // Any failed lookup breaks out of this block with id still holding the missing ID, skipping
    // the return.
    missingId: {
      id = R.id.animationView;
      // A view with this ID but of a type other than LinearLayout throws ClassCastException here,
      // not the missing-view exception.
      LinearLayout animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.authInputCode;
      ViewPinCode authInputCode = ViewBindings.findChildViewById(rootView, id);
      if (authInputCode == null) {
        break missingId;
      }

      id = R.id.txtError;
      TextView txtError = ViewBindings.findChildViewById(rootView, id);
      if (txtError == null) {
        break missingId;
      }

      id = R.id.txtHeaderLabel;
      TextView txtHeaderLabel = ViewBindings.findChildViewById(rootView, id);
      if (txtHeaderLabel == null) {
        break missingId;
      }

      id = R.id.txtSendCodeAgainTimer;
      TextView txtSendCodeAgainTimer = ViewBindings.findChildViewById(rootView, id);
      if (txtSendCodeAgainTimer == null) {
        break missingId;
      }

      id = R.id.txtSubHeaderLabel;
      TextView txtSubHeaderLabel = ViewBindings.findChildViewById(rootView, id);
      if (txtSubHeaderLabel == null) {
        break missingId;
      }

      id = R.id.viewAuthHeader;
      ViewAuthHeader viewAuthHeader = ViewBindings.findChildViewById(rootView, id);
      if (viewAuthHeader == null) {
        break missingId;
      }

      // Reached only after all seven lookups found views. Because the checks run top to bottom, a
      // layout missing both txtError and viewAuthHeader reports txtError.
      return new FragmentAuthInputSmsCodeBinding((ConstraintLayout) rootView, animationView,
          authInputCode, txtError, txtHeaderLabel, txtSendCodeAgainTimer, txtSubHeaderLabel,
          viewAuthHeader);
    }
    // Converts the int ID into its package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
