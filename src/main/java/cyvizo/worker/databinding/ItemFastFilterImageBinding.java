/*
 * Binds a card holding only an icon, where the card root is also exposed as filterBtn. bind casts
 * the root and looks up the icon, so filterBtn and getRoot() are the same MaterialCardView.
 */
package cyvizo.worker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import cyvizo.worker.R;

public final class ItemFastFilterImageBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialCardView filterBtn;

  @NonNull
  public final ImageView icFilter;

  private ItemFastFilterImageBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView filterBtn, @NonNull ImageView icFilter) {
    this.rootView = rootView;
    this.filterBtn = filterBtn;
    this.icFilter = icFilter;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFastFilterImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFastFilterImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent without attaching; attachment is a separate addView step that runs
    // only when attachToParent is true.
    View root = inflater.inflate(R.layout.item_fast_filter_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFastFilterImageBinding bind(@NonNull View rootView) {
    // Stops at the first missing required view and reports its ID.
    int id;
    missingId: {
      // Taken by cast, not lookup, because filterBtn is the root card itself; id is still
      // unassigned here, which is harmless since no break can happen before the first id
      // assignment.
      MaterialCardView filterBtn = (MaterialCardView) rootView;

      // The icon is the only looked-up child, so a missing-view error from this class always names
      // ic_filter.
      id = R.id.ic_filter;
      ImageView icFilter = ViewBindings.findChildViewById(rootView, id);
      if (icFilter == null) {
        break missingId;
      }

      return new ItemFastFilterImageBinding((MaterialCardView) rootView, filterBtn, icFilter);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
