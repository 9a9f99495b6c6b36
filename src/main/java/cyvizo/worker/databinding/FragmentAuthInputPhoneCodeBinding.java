/*
 * Ties the layout fragment_auth_input_phone_code to typed references for its ten named views. Both
 * inflate overloads build the view tree and pass it to bind, which looks up every child by ID and
 * hands the results, with the root, to the private constructor. bind stops at the first ID it
 * cannot find and throws with that ID's resource name, so a binding is only ever built with every
 * reference filled. All references are final, so an instance belongs to one inflated tree; a
 * freshly inflated tree needs a new binding.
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

import com.airbnb.lottie.LottieAnimationView;

import cyvizo.worker.R;
import cyvizo.worker.ui.view.ViewAuthHeader;
import cyvizo.worker.ui.view.auth.ViewPinCode;

/**
 * A view binding class for the layout fragment_auth_input_phone_code.xml.
 */
public final class FragmentAuthInputPhoneCodeBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot, which meets the ViewBinding contract with the
   * narrower ConstraintLayout type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView animationLoading;

  @NonNull
  public final LinearLayout animationView;

  @NonNull
  public final ViewPinCode authInputCode;

  @NonNull
  public final TextView txtAuthLoading;

  @NonNull
  public final TextView txtError;

  @NonNull
  public final TextView txtHeaderLabel;

  @NonNull
  public final TextView txtPhoneHint;

  @NonNull
  public final TextView txtSendSmsCodeTimer;

  @NonNull
  public final TextView txtSubHeaderLabel;

  @NonNull
  public final ViewAuthHeader viewAuthHeader;

  /**
   * Private so that instances come only from bind, after each of the ten lookups has returned a
   * non-null view.
   */
  private FragmentAuthInputPhoneCodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView animationLoading, @NonNull LinearLayout animationView,
      @NonNull ViewPinCode authInputCode, @NonNull TextView txtAuthLoading,
      @NonNull TextView txtError, @NonNull TextView txtHeaderLabel, @NonNull TextView txtPhoneHint,
      @NonNull TextView txtSendSmsCodeTimer, @NonNull TextView txtSubHeaderLabel,
      @NonNull ViewAuthHeader viewAuthHeader) {
    this.rootView = rootView;
    this.animationLoading = animationLoading;
    this.animationView = animationView;
    this.authInputCode = authInputCode;
    this.txtAuthLoading = txtAuthLoading;
    this.txtError = txtError;
    this.txtHeaderLabel = txtHeaderLabel;
    this.txtPhoneHint = txtPhoneHint;
    this.txtSendSmsCodeTimer = txtSendSmsCodeTimer;
    this.txtSubHeaderLabel = txtSubHeaderLabel;
    this.viewAuthHeader = viewAuthHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so layout_ attributes on the root element get no LayoutParams from a
   * container; use the three-argument form when the root will sit inside one.
   */
  @NonNull
  public static FragmentAuthInputPhoneCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAuthInputPhoneCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach; parent only lets it turn the root's layout_
    // attributes into LayoutParams for that parent. Attachment, when requested, is done by addView
    // below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_auth_input_phone_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any tree already inflated from this layout, such as a fragment's view. rootView must
   * itself be a ConstraintLayout, because the cast at the end throws ClassCastException otherwise.
   */
  @NonNull
  public static FragmentAuthInputPhoneCodeBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    // Labeled block: each failed lookup breaks past the return and leaves id set to the missing
    // ID, so the code after the block runs only on failure.
    missingId: {
      id = R.id.animationLoading;
      // The lookup searches the root's descendants. A view of another class under this ID throws
      // ClassCastException at this assignment instead of being reported as missing.
      LottieAnimationView animationLoading = ViewBindings.findChildViewById(rootView, id);
      if (animationLoading == null) {
        break missingId;
      }

      id = R.id.animationView;
      LinearLayout animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.authInputCode;
      ViewPinCode authInputCode = ViewBindings.findChildViewById(rootView, id);
      if (authInputCode == null) {
        break missingId;
      }

      id = R.id.txtAuthLoading;
      TextView txtAuthLoading = ViewBindings.findChildViewById(rootView, id);
      if (txtAuthLoading == null) {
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

      id = R.id.txtPhoneHint;
      TextView txtPhoneHint = ViewBindings.findChildViewById(rootView, id);
      if (txtPhoneHint == null) {
        break missingId;
      }

      id = R.id.txtSendSmsCodeTimer;
      TextView txtSendSmsCodeTimer = ViewBindings.findChildViewById(rootView, id);
      if (txtSendSmsCodeTimer == null) {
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

      // Reached only when all ten lookups succeeded. The lookup order decides which ID is named
      // when several are absent: if txtError and txtPhoneHint are both missing, txtError is
      // reported.
      return new FragmentAuthInputPhoneCodeBinding((ConstraintLayout) rootView, animationLoading,
          animationView, authInputCode, txtAuthLoading, txtError, txtHeaderLabel, txtPhoneHint,
          txtSendSmsCodeTimer, txtSubHeaderLabel, viewAuthHeader);
    }
    // getResourceName gives the full package:type/entry form, ending here in something like
    // id/txtPhoneHint, which reads better than the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
