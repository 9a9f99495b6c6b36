/*
 * Builds a typed handle for the content_home_map_radius layout. Each inflate overload creates the
 * view tree from that layout and hands the root to bind. bind looks up a reset card and two text
 * views by id, and only then calls the private constructor. Since bind is the only path into the
 * constructor, every instance holds all three views, and its root is a MaterialCardView.
 */
package cyvizo.worker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import cyvizo.worker.R;

public final class ContentHomeMapRadiusBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialCardView btnReset;

  @NonNull
  public final TextView txtRadiusType;

  @NonNull
  public final TextView txtSearchRadius;

  private ContentHomeMapRadiusBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView btnReset, @NonNull TextView txtRadiusType,
      @NonNull TextView txtSearchRadius) {
    this.rootView = rootView;
    this.btnReset = btnReset;
    this.txtRadiusType = txtRadiusType;
    this.txtSearchRadius = txtSearchRadius;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentHomeMapRadiusBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root gets no layout parameters from a container, and the caller must
    // attach the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentHomeMapRadiusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so it can supply layout parameters for the root, but attaching is left
    // to the explicit addView below.
    View root = inflater.inflate(R.layout.content_home_map_radius, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentHomeMapRadiusBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view is reported by name.
    int id;
    missingId: {
      id = R.id.btnReset;
      // Lookups run in field order, so if several views are absent, btnReset is checked first and
      // is the one named in the exception.
      MaterialCardView btnReset = ViewBindings.findChildViewById(rootView, id);
      if (btnReset == null) {
        break missingId;
      }

      id = R.id.txtRadiusType;
      TextView txtRadiusType = ViewBindings.findChildViewById(rootView, id);
      if (txtRadiusType == null) {
        break missingId;
      }

      id = R.id.txtSearchRadius;
      TextView txtSearchRadius = ViewBindings.findChildViewById(rootView, id);
      if (txtSearchRadius == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the view given to bind is not a MaterialCardView,
      // for example a root from another layout.
      return new ContentHomeMapRadiusBinding((MaterialCardView) rootView, btnReset, txtRadiusType,
          txtSearchRadius);
    }
    // getResourceName turns the last recorded int id into the resource's full name, so the message
    // identifies the absent view rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
