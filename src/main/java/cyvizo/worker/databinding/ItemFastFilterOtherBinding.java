/*
 * Binds a card with a text label and a chevron icon, with the root card also exposed as filterBtn.
 * bind casts the root, then looks up the chevron and the text in that order. Callers get all three
 * views as final fields.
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

public final class ItemFastFilterOtherBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialCardView filterBtn;

  @NonNull
  public final ImageView icChevron;

  @NonNull
  public final TextView txtFilter;

  private ItemFastFilterOtherBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView filterBtn, @NonNull ImageView icChevron,
      @NonNull TextView txtFilter) {
    this.rootView = rootView;
    this.filterBtn = filterBtn;
    this.icChevron = icChevron;
    this.txtFilter = txtFilter;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFastFilterOtherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFastFilterOtherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, is used for layout params; the row is attached only when attachToParent
    // is true, and then parent must not be null.
    View root = inflater.inflate(R.layout.item_fast_filter_other, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFastFilterOtherBinding bind(@NonNull View rootView) {
    // Stops at the first missing required view and reports its ID.
    int id;
    missingId: {
      // filterBtn aliases the root and is obtained by cast, so only the two lookups below can
      // trigger the missing-view error.
      MaterialCardView filterBtn = (MaterialCardView) rootView;

      id = R.id.ic_chevron;
      ImageView icChevron = ViewBindings.findChildViewById(rootView, id);
      if (icChevron == null) {
        break missingId;
      }

      // Reached only when ic_chevron was found; if both children are missing, the error names
      // ic_chevron because the first failed lookup breaks out.
      id = R.id.txt_filter;
      TextView txtFilter = ViewBindings.findChildViewById(rootView, id);
      if (txtFilter == null) {
        break missingId;
      }

      return new ItemFastFilterOtherBinding((MaterialCardView) rootView, filterBtn, icChevron,
          txtFilter);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
