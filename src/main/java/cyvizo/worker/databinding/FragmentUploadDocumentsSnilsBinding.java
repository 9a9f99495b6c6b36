/*
 * Wraps the fragment_upload_documents_snils layout, giving typed access to its root
 * ConstraintLayout and five views below it. inflate builds the tree and passes its root to bind.
 * bind looks up the five views by ID in field order and hands them to the private constructor. The
 * first lookup that returns null ends the search with a NullPointerException naming that view.
 */
package cyvizo.worker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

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

public final class FragmentUploadDocumentsSnilsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppToolbar addNewCardHeader;

  @NonNull
  public final AppProxyButton btnLoadSnils;

  @NonNull
  public final TextInputEditText edtSnils;

  @NonNull
  public final LottieAnimationView snilsAnimationView;

  @NonNull
  public final TextInputLayout tilSnils;

  private FragmentUploadDocumentsSnilsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppToolbar addNewCardHeader, @NonNull AppProxyButton btnLoadSnils,
      @NonNull TextInputEditText edtSnils, @NonNull LottieAnimationView snilsAnimationView,
      @NonNull TextInputLayout tilSnils) {
    this.rootView = rootView;
    this.addNewCardHeader = addNewCardHeader;
    this.btnLoadSnils = btnLoadSnils;
    this.edtSnils = edtSnils;
    this.snilsAnimationView = snilsAnimationView;
    this.tilSnils = tilSnils;
  }

  @NonNull
  public static FragmentUploadDocumentsSnilsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout attributes are dropped and the view is left unattached
    // for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUploadDocumentsSnilsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of this call so that it returns the layout's own root rather than the
    // parent; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_upload_documents_snils, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUploadDocumentsSnilsBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, after a break, it names the view that was not found.
    int id;
    missingId: {
      id = R.id.addNewCardHeader;
      AppToolbar addNewCardHeader = ViewBindings.findChildViewById(rootView, id);
      if (addNewCardHeader == null) {
        break missingId;
      }

      id = R.id.btnLoadSnils;
      AppProxyButton btnLoadSnils = ViewBindings.findChildViewById(rootView, id);
      if (btnLoadSnils == null) {
        break missingId;
      }

      id = R.id.edtSnils;
      // edtSnils and tilSnils are found independently; bind does not check that one sits inside
      // the other.
      TextInputEditText edtSnils = ViewBindings.findChildViewById(rootView, id);
      if (edtSnils == null) {
        break missingId;
      }

      id = R.id.snilsAnimationView;
      LottieAnimationView snilsAnimationView = ViewBindings.findChildViewById(rootView, id);
      if (snilsAnimationView == null) {
        break missingId;
      }

      id = R.id.tilSnils;
      TextInputLayout tilSnils = ViewBindings.findChildViewById(rootView, id);
      if (tilSnils == null) {
        break missingId;
      }

      // The cast requires the top element of the layout to be a ConstraintLayout.
      return new FragmentUploadDocumentsSnilsBinding((ConstraintLayout) rootView, addNewCardHeader,
          btnLoadSnils, edtSnils, snilsAnimationView, tilSnils);
    }
    // For example, with no tilSnils in the tree, id is R.id.tilSnils and the name reads
    // cyvizo.worker:id/tilSnils.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
