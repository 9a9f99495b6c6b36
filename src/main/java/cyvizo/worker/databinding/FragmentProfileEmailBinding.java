/*
 * Binds the profile-email layout's six views (save button, email field and its TextInputLayout,
 * saving animation, toolbar and description text) to final fields. Both inflate overloads produce
 * the root from R.layout.fragment_profile_email and defer to bind. bind looks each child up by id
 * in order and throws, naming the first absent one. Otherwise it returns a binding whose getRoot
 * is that ConstraintLayout root.
 */
package cyvizo.worker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import cyvizo.worker.R;
import cyvizo.worker.ui.view.AppToolbar;
import cyvizo.worker.utils.view.AppProxyButton;

public final class FragmentProfileEmailBinding implements ViewBinding {
  /**
   * Holds the exact view passed to bind, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppProxyButton btnSaveProfile;

  @NonNull
  public final TextInputEditText edtProfileEmail;

  @NonNull
  public final LottieAnimationView savingAnimationView;

  /**
   * edtProfileEmail and tilProfileEmail are bound as separate fields, each by its own id; nothing
   * here checks that one sits inside the other.
   */
  @NonNull
  public final TextInputLayout tilProfileEmail;

  @NonNull
  public final AppToolbar toolbar;

  @NonNull
  public final TextView txtEmailDescription;

  /**
   * Private; instances exist only through bind, with all six views already found.
   */
  private FragmentProfileEmailBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppProxyButton btnSaveProfile, @NonNull TextInputEditText edtProfileEmail,
      @NonNull LottieAnimationView savingAnimationView,
      @NonNull TextInputLayout tilProfileEmail, @NonNull AppToolbar toolbar,
      @NonNull TextView txtEmailDescription) {
    this.rootView = rootView;
    this.btnSaveProfile = btnSaveProfile;
    this.edtProfileEmail = edtProfileEmail;
    this.savingAnimationView = savingAnimationView;
    this.tilProfileEmail = tilProfileEmail;
    this.toolbar = toolbar;
    this.txtEmailDescription = txtEmailDescription;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfileEmailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so container-dependent layout params are not applied and nothing
    // is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated detached, so the root view is returned; a given parent only supplies layout
    // params.
    View root = inflater.inflate(R.layout.fragment_profile_email, parent, false);
    // Attaching here dereferences parent, so attachToParent true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileEmailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btnSaveProfile;
      AppProxyButton btnSaveProfile = ViewBindings.findChildViewById(rootView, id);
      if (btnSaveProfile == null) {
        break missingId;
      }

      // Example: if btnSaveProfile is found but edtProfileEmail is not, id stays at
      // R.id.edtProfileEmail and the remaining four lookups are skipped.
      id = R.id.edtProfileEmail;
      TextInputEditText edtProfileEmail = ViewBindings.findChildViewById(rootView, id);
      if (edtProfileEmail == null) {
        break missingId;
      }

      id = R.id.savingAnimationView;
      LottieAnimationView savingAnimationView = ViewBindings.findChildViewById(rootView, id);
      if (savingAnimationView == null) {
        break missingId;
      }

      id = R.id.tilProfileEmail;
      TextInputLayout tilProfileEmail = ViewBindings.findChildViewById(rootView, id);
      if (tilProfileEmail == null) {
        break missingId;
      }

      id = R.id.toolbar;
      AppToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.txtEmailDescription;
      TextView txtEmailDescription = ViewBindings.findChildViewById(rootView, id);
      if (txtEmailDescription == null) {
        break missingId;
      }

      // Runs only when every lookup succeeds; the cast throws ClassCastException for a root that
      // is not a ConstraintLayout.
      return new FragmentProfileEmailBinding((ConstraintLayout) rootView, btnSaveProfile,
          edtProfileEmail, savingAnimationView, tilProfileEmail, toolbar, txtEmailDescription);
    }
    // getResourceName turns the numeric id into its resource name for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means no @NonNull field is ever left holding null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
