/*
 * Binds a text-only card whose root is exposed both through getRoot() and as filterBtn, with the
 * label text as the one looked-up child.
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

public final class ItemFastFilterTextBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialCardView filterBtn;

  @NonNull
  public final TextView txtFilter;

  private ItemFastFilterTextBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView filterBtn, @NonNull TextView txtFilter) {
    this.rootView = rootView;
    this.filterBtn = filterBtn;
    this.txtFilter = txtFilter;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFastFilterTextBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root's layout attributes are not applied
    // against any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFastFilterTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_fast_filter_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFastFilterTextBinding bind(@NonNull View rootView) {
    // Stops at the first missing required view and reports its ID.
    int id;
    missingId: {
      // A root that is not a MaterialCardView fails this cast before any lookup runs; otherwise
      // the card is reused as filterBtn.
      MaterialCardView filterBtn = (MaterialCardView) rootView;

      // txt_filter is the only lookup, so it is the only ID the exception below can report.
      id = R.id.txt_filter;
      TextView txtFilter = ViewBindings.findChildViewById(rootView, id);
      if (txtFilter == null) {
        break missingId;
      }

      // The same root object is passed twice, once as rootView and once as filterBtn.
      return new ItemFastFilterTextBinding((MaterialCardView) rootView, filterBtn, txtFilter);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
