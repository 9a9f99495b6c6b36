/*
 * Binds the view_single_document_placeholder_in_profile layout: a FrameLayout root holding a card,
 * a plus image and a name text. The two inflate overloads create the tree and delegate to bind.
 * bind resolves btnDocument, imgAddDocPlus and txtDocName in that order and constructs the binding
 * only when all three exist.
 */
package cyvizo.worker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import cyvizo.worker.R;

public final class ViewSingleDocumentPlaceholderInProfileBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialCardView btnDocument;

  @NonNull
  public final ImageView imgAddDocPlus;

  @NonNull
  public final TextView txtDocName;

  private ViewSingleDocumentPlaceholderInProfileBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialCardView btnDocument, @NonNull ImageView imgAddDocPlus,
      @NonNull TextView txtDocName) {
    this.rootView = rootView;
    this.btnDocument = btnDocument;
    this.imgAddDocPlus = imgAddDocPlus;
    this.txtDocName = txtDocName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSingleDocumentPlaceholderInProfileBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Without a parent, the root's XML layout params are dropped. A container that later adds
    // getRoot() without params gives it that container's defaults.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSingleDocumentPlaceholderInProfileBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_single_document_placeholder_in_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSingleDocumentPlaceholderInProfileBinding bind(@NonNull View rootView) {
    // Each missing child breaks out with its ID for the error message.
    int id;
    missingId: {
      id = R.id.btnDocument;
      MaterialCardView btnDocument = ViewBindings.findChildViewById(rootView, id);
      if (btnDocument == null) {
        break missingId;
      }

      id = R.id.imgAddDocPlus;
      ImageView imgAddDocPlus = ViewBindings.findChildViewById(rootView, id);
      if (imgAddDocPlus == null) {
        break missingId;
      }

      // The tree under rootView is searched with the same R.id.txtDocName constant as the filled
      // profile card binding. Because each binding looks only below the root it is given, the two
      // layouts sharing this ID causes no clash.
      id = R.id.txtDocName;
      TextView txtDocName = ViewBindings.findChildViewById(rootView, id);
      if (txtDocName == null) {
        break missingId;
      }

      return new ViewSingleDocumentPlaceholderInProfileBinding((FrameLayout) rootView, btnDocument,
          imgAddDocPlus, txtDocName);
    }
    // The name comes from the root's own resources, and the message names the first child checked
    // that was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
