/*
 * Binds the auth logo layout, a ConstraintLayout root with a single image view, to a typed field.
 * inflate inflates detached, attaches to a parent only on request, then binds. bind throws naming
 * the image's id when that image is absent.
 */
package cyvizo.worker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cyvizo.worker.R;

// Binding class for the image auth logo view.
public final class ViewImageAuthLogoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgLogoBg;

  private ViewImageAuthLogoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgLogoBg) {
    this.rootView = rootView;
    this.imgLogoBg = imgLogoBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewImageAuthLogoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewImageAuthLogoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.view_image_auth_logo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewImageAuthLogoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Only one child is required, so any failure here reports imgLogoBg.
      id = R.id.imgLogoBg;
      ImageView imgLogoBg = ViewBindings.findChildViewById(rootView, R.id.imgLogoBg);
      if (imgLogoBg == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout.
      return new ViewImageAuthLogoBinding((ConstraintLayout) rootView, imgLogoBg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
