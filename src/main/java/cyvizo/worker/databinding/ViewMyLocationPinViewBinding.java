/*
 * Binds the location-pin layout, a RelativeLayout root holding one ImageView, so callers get the
 * image as a typed field. inflate loads the layout and passes its root to bind, which throws when
 * the image is absent instead of returning a partial binding.
 */
package cyvizo.worker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cyvizo.worker.R;

public final class ViewMyLocationPinViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgMyPin;

  private ViewMyLocationPinViewBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgMyPin) {
    this.rootView = rootView;
    this.imgMyPin = imgMyPin;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMyLocationPinViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMyLocationPinViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that the layout root, not the parent, comes back for bind; adding it
    // afterwards needs a non-null parent.
    View root = inflater.inflate(R.layout.view_my_location_pin_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMyLocationPinViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.imgMyPin;
      ImageView imgMyPin = ViewBindings.findChildViewById(rootView, id);
      if (imgMyPin == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout; any other type throws
      // ClassCastException.
      return new ViewMyLocationPinViewBinding((RelativeLayout) rootView, imgMyPin);
    }
    // Only reached when imgMyPin was not found, so id is R.id.imgMyPin here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
