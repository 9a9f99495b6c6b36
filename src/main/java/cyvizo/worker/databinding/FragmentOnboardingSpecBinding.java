/*
 * Collects the eight required views of the fragment_onboarding_spec layout, under a
 * ConstraintLayout root, into one object. inflate builds the tree and forwards its root to bind.
 * bind checks appToolbar, btnSaveCustomSpec, btnSelect, edtSpec, llNoSearchResult, rvSpecs,
 * tilSpec and txtNoSpecDescription in that order. A complete set goes to the private constructor;
 * the first null aborts with a NullPointerException naming that id.
 */
package cyvizo.worker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;

import cyvizo.worker.R;
import cyvizo.worker.ui.view.AppToolbar;
import cyvizo.worker.ui.view.ViewLoadingButton;
import cyvizo.worker.utils.view.AppProxyButton;

public final class FragmentOnboardingSpecBinding implements ViewBinding {
  /**
   * Reached through getRoot, which returns it as a ConstraintLayout rather than a plain View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppToolbar appToolbar;

  @NonNull
  public final AppProxyButton btnSaveCustomSpec;

  @NonNull
  public final ViewLoadingButton btnSelect;

  @NonNull
  public final AppCompatAutoCompleteTextView edtSpec;

  @NonNull
  public final LinearLayout llNoSearchResult;

  @NonNull
  public final RecyclerView rvSpecs;

  @NonNull
  public final TextInputLayout tilSpec;

  @NonNull
  public final TextView txtNoSpecDescription;

  /**
   * Private so that only bind, which has null-checked all eight views, can build an instance.
   */
  private FragmentOnboardingSpecBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppToolbar appToolbar, @NonNull AppProxyButton btnSaveCustomSpec,
      @NonNull ViewLoadingButton btnSelect, @NonNull AppCompatAutoCompleteTextView edtSpec,
      @NonNull LinearLayout llNoSearchResult, @NonNull RecyclerView rvSpecs,
      @NonNull TextInputLayout tilSpec, @NonNull TextView txtNoSpecDescription) {
    this.rootView = rootView;
    this.appToolbar = appToolbar;
    this.btnSaveCustomSpec = btnSaveCustomSpec;
    this.btnSelect = btnSelect;
    this.edtSpec = edtSpec;
    this.llNoSearchResult = llNoSearchResult;
    this.rvSpecs = rvSpecs;
    this.tilSpec = tilSpec;
    this.txtNoSpecDescription = txtNoSpecDescription;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOnboardingSpecBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOnboardingSpecBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false here the inflater returns the inflated root instead of parent; parent, when
    // present, only shapes that root's layout params.
    View root = inflater.inflate(R.layout.fragment_onboarding_spec, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, because it is dereferenced here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOnboardingSpecBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so any break from this block carries the failed lookup's
    // id to the throw; lookups after the failure are not attempted.
    missingId: {
      id = R.id.appToolbar;
      AppToolbar appToolbar = ViewBindings.findChildViewById(rootView, id);
      if (appToolbar == null) {
        break missingId;
      }

      id = R.id.btnSaveCustomSpec;
      // The generic lookup is typed by this variable, so a view with this id that is not an
      // AppProxyButton throws ClassCastException instead of returning null.
      AppProxyButton btnSaveCustomSpec = ViewBindings.findChildViewById(rootView, id);
      if (btnSaveCustomSpec == null) {
        break missingId;
      }

      id = R.id.btnSelect;
      ViewLoadingButton btnSelect = ViewBindings.findChildViewById(rootView, id);
      if (btnSelect == null) {
        break missingId;
      }

      id = R.id.edtSpec;
      AppCompatAutoCompleteTextView edtSpec = ViewBindings.findChildViewById(rootView, id);
      if (edtSpec == null) {
        break missingId;
      }

      id = R.id.llNoSearchResult;
      LinearLayout llNoSearchResult = ViewBindings.findChildViewById(rootView, id);
      if (llNoSearchResult == null) {
        break missingId;
      }

      id = R.id.rvSpecs;
      RecyclerView rvSpecs = ViewBindings.findChildViewById(rootView, id);
      if (rvSpecs == null) {
        break missingId;
      }

      id = R.id.tilSpec;
      TextInputLayout tilSpec = ViewBindings.findChildViewById(rootView, id);
      if (tilSpec == null) {
        break missingId;
      }

      id = R.id.txtNoSpecDescription;
      TextView txtNoSpecDescription = ViewBindings.findChildViewById(rootView, id);
      if (txtNoSpecDescription == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout root is not a ConstraintLayout.
      return new FragmentOnboardingSpecBinding((ConstraintLayout) rootView, appToolbar,
          btnSaveCustomSpec, btnSelect, edtSpec, llNoSearchResult, rvSpecs, tilSpec,
          txtNoSpecDescription);
    }
    // Example: with edtSpec and rvSpecs both absent, the search stops at edtSpec, the fourth
    // lookup, so only edtSpec's name, in the package:id/edtSpec form, reaches the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
