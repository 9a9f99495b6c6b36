/*
 * Binds the layout fragment_auth_phone to fourteen typed view references, including Material
 * checkboxes, a TextInputLayout together with its TextInputEditText, and custom header and
 * loading-button views. The two inflate overloads create the tree and pass it to bind. bind
 * resolves each ID in turn and calls the private constructor only if none is missing. Otherwise it
 * throws, naming the first missing ID. Since each reference is final and set once, the binding
 * only stays valid for the tree it was made from.
 */
package cyvizo.worker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import cyvizo.worker.R;
import cyvizo.worker.ui.view.ViewAuthHeader;
import cyvizo.worker.ui.view.ViewLoadingButton;

/**
 * A view binding class for the layout fragment_auth_phone.xml.
 */
public final class FragmentAuthPhoneBinding implements ViewBinding {
  /**
   * Returned by getRoot; typed as ConstraintLayout, which is narrower than the View the
   * ViewBinding interface declares.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ViewLoadingButton btnSendSms;

  @NonNull
  public final MaterialCheckBox chkAgree;

  @NonNull
  public final MaterialCheckBox chkNotSubscribe;

  @NonNull
  public final TextInputEditText edtAuthPhone;

  @NonNull
  public final FrameLayout flSubscribe;

  /**
   * Declared as FrameLayout despite the ll prefix; the layout's view under this ID must be a
   * FrameLayout or subclass, or bind throws ClassCastException.
   */
  @NonNull
  public final FrameLayout llAgreement;

  @NonNull
  public final LinearLayout llSubscribeContainer;

  @NonNull
  public final LinearLayout llTosContainer;

  /**
   * Held separately from edtAuthPhone: this is the TextInputLayout container and edtAuthPhone is
   * the edit field, each found by its own ID.
   */
  @NonNull
  public final TextInputLayout tilAuthPhone;

  @NonNull
  public final TextView txtHeaderLabel;

  @NonNull
  public final TextView txtLoginIAgreeTos;

  @NonNull
  public final TextView txtSubHeaderLabel;

  @NonNull
  public final TextView txtSubscribeDescription;

  @NonNull
  public final ViewAuthHeader viewAuthHeader;

  /**
   * Private; bind is the only caller, so all fourteen arguments are non-null when it runs.
   */
  private FragmentAuthPhoneBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewLoadingButton btnSendSms, @NonNull MaterialCheckBox chkAgree,
      @NonNull MaterialCheckBox chkNotSubscribe, @NonNull TextInputEditText edtAuthPhone,
      @NonNull FrameLayout flSubscribe, @NonNull FrameLayout llAgreement,
      @NonNull LinearLayout llSubscribeContainer, @NonNull LinearLayout llTosContainer,
      @NonNull TextInputLayout tilAuthPhone, @NonNull TextView txtHeaderLabel,
      @NonNull TextView txtLoginIAgreeTos, @NonNull TextView txtSubHeaderLabel,
      @NonNull TextView txtSubscribeDescription, @NonNull ViewAuthHeader viewAuthHeader) {
    this.rootView = rootView;
    this.btnSendSms = btnSendSms;
    this.chkAgree = chkAgree;
    this.chkNotSubscribe = chkNotSubscribe;
    this.edtAuthPhone = edtAuthPhone;
    this.flSubscribe = flSubscribe;
    this.llAgreement = llAgreement;
    this.llSubscribeContainer = llSubscribeContainer;
    this.llTosContainer = llTosContainer;
    this.tilAuthPhone = tilAuthPhone;
    this.txtHeaderLabel = txtHeaderLabel;
    this.txtLoginIAgreeTos = txtLoginIAgreeTos;
    this.txtSubHeaderLabel = txtSubHeaderLabel;
    this.txtSubscribeDescription = txtSubscribeDescription;
    this.viewAuthHeader = viewAuthHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent, so the root is inflated without container-specific LayoutParams.
   */
  @NonNull
  public static FragmentAuthPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAuthPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed so the inflater never attaches; parent only shapes the LayoutParams.
    // addView performs the attachment when requested, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_auth_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Needs a root that is a ConstraintLayout, since the constructor call casts rootView; any other
   * root class throws ClassCastException.
   */
  @NonNull
  public static FragmentAuthPhoneBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    // Each failing lookup breaks out of this labeled block with id left on the missing ID, so the
    // return is skipped and the error path below runs.
    missingId: {
      id = R.id.btnSendSms;
      // The lookup searches descendants of the root. A view found under this ID but of a different
      // class fails with ClassCastException on assignment, not the missing-view exception.
      ViewLoadingButton btnSendSms = ViewBindings.findChildViewById(rootView, id);
      if (btnSendSms == null) {
        break missingId;
      }

      id = R.id.chkAgree;
      MaterialCheckBox chkAgree = ViewBindings.findChildViewById(rootView, id);
      if (chkAgree == null) {
        break missingId;
      }

      id = R.id.chkNotSubscribe;
      MaterialCheckBox chkNotSubscribe = ViewBindings.findChildViewById(rootView, id);
      if (chkNotSubscribe == null) {
        break missingId;
      }

      id = R.id.edtAuthPhone;
      TextInputEditText edtAuthPhone = ViewBindings.findChildViewById(rootView, id);
      if (edtAuthPhone == null) {
        break missingId;
      }

      id = R.id.flSubscribe;
      FrameLayout flSubscribe = ViewBindings.findChildViewById(rootView, id);
      if (flSubscribe == null) {
        break missingId;
      }

      id = R.id.llAgreement;
      // Checked against FrameLayout, matching the field type, not LinearLayout as the name might
      // suggest.
      FrameLayout llAgreement = ViewBindings.findChildViewById(rootView, id);
      if (llAgreement == null) {
        break missingId;
      }

      id = R.id.llSubscribeContainer;
      LinearLayout llSubscribeContainer = ViewBindings.findChildViewById(rootView, id);
      if (llSubscribeContainer == null) {
        break missingId;
      }

      id = R.id.llTosContainer;
      LinearLayout llTosContainer = ViewBindings.findChildViewById(rootView, id);
      if (llTosContainer == null) {
        break missingId;
      }

      id = R.id.tilAuthPhone;
      TextInputLayout tilAuthPhone = ViewBindings.findChildViewById(rootView, id);
      if (tilAuthPhone == null) {
        break missingId;
      }

      id = R.id.txtHeaderLabel;
      TextView txtHeaderLabel = ViewBindings.findChildViewById(rootView, id);
      if (txtHeaderLabel == null) {
        break missingId;
      }

      id = R.id.txtLoginIAgreeTos;
      TextView txtLoginIAgreeTos = ViewBindings.findChildViewById(rootView, id);
      if (txtLoginIAgreeTos == null) {
        break missingId;
      }

      id = R.id.txtSubHeaderLabel;
      TextView txtSubHeaderLabel = ViewBindings.findChildViewById(rootView, id);
      if (txtSubHeaderLabel == null) {
        break missingId;
      }

      id = R.id.txtSubscribeDescription;
      TextView txtSubscribeDescription = ViewBindings.findChildViewById(rootView, id);
      if (txtSubscribeDescription == null) {
        break missingId;
      }

      id = R.id.viewAuthHeader;
      ViewAuthHeader viewAuthHeader = ViewBindings.findChildViewById(rootView, id);
      if (viewAuthHeader == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeeded. The check order picks the reported ID
      // when several are missing: without both chkAgree and tilAuthPhone, chkAgree is named.
      return new FragmentAuthPhoneBinding((ConstraintLayout) rootView, btnSendSms, chkAgree,
          chkNotSubscribe, edtAuthPhone, flSubscribe, llAgreement, llSubscribeContainer,
          llTosContainer, tilAuthPhone, txtHeaderLabel, txtLoginIAgreeTos, txtSubHeaderLabel,
          txtSubscribeDescription, viewAuthHeader);
    }
    // Turns the integer ID into its package:type/entry name, such as one ending in
    // id/edtAuthPhone, for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here guarantees that no binding with a null reference is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
