/*
 * Binds the single home-screen spec layout, whose root is a MaterialCardView holding a cancel
 * image and a name text view. The root card is kept twice, privately for getRoot and publicly as
 * rootView, and both refer to the same object. inflate inflates the layout detached, attaches it
 * on request and binds it. bind finds the two children and throws, naming the first one missing.
 */
package cyvizo.worker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import cyvizo.worker.R;

// Binding class for the home screen spec single view.
public final class ViewHomeScreenSpecSingleBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootCard;

  @NonNull
  public final ImageView imgCancelSpec;

  /**
   * Public alias of the root card; bind passes the same cast view for this field and for rootCard.
   */
  @NonNull
  public final MaterialCardView rootView;

  @NonNull
  public final TextView txtSpecName;

  private ViewHomeScreenSpecSingleBinding(@NonNull MaterialCardView rootCard,
      @NonNull ImageView imgCancelSpec, @NonNull MaterialCardView rootView,
      @NonNull TextView txtSpecName) {
    this.rootCard = rootCard;
    this.imgCancelSpec = imgCancelSpec;
    this.rootView = rootView;
    this.txtSpecName = txtSpecName;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    // Returns rootCard, which is the same object as the public rootView field.
    return rootCard;
  }

  @NonNull
  public static ViewHomeScreenSpecSingleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHomeScreenSpecSingleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached; attachToParent true requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.view_home_screen_spec_single, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHomeScreenSpecSingleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.imgCancelSpec;
      ImageView imgCancelSpec = ViewBindings.findChildViewById(rootView, R.id.imgCancelSpec);
      if (imgCancelSpec == null) {
        break missingId;
      }

      // The cast runs once, after the image lookup succeeds, and its result serves both root
      // arguments below; a root that is not a MaterialCardView raises ClassCastException here.
      MaterialCardView rootViewCard = (MaterialCardView) rootView;

      id = R.id.txtSpecName;
      TextView txtSpecName = ViewBindings.findChildViewById(rootView, R.id.txtSpecName);
      if (txtSpecName == null) {
        break missingId;
      }

      return new ViewHomeScreenSpecSingleBinding(rootViewCard, imgCancelSpec, rootViewCard, txtSpecName);
    }
    // Reached only through a break, so id names either imgCancelSpec or txtSpecName, whichever was
    // looked up first without success.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
