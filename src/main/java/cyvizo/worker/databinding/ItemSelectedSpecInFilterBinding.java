/*
 * Gives typed access to the item_selected_spec_in_filter layout: a ConstraintLayout root with a
 * divider View and one TextView. Both inflate overloads end in bind. bind looks up the two
 * children by ID and wraps them, or throws a NullPointerException that names the first one not
 * found.
 */
package cyvizo.worker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cyvizo.worker.R;

public final class ItemSelectedSpecInFilterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Held as a plain View; no narrower type is needed for it.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final TextView txtItemSwitchSpecName;

  private ItemSelectedSpecInFilterBinding(@NonNull ConstraintLayout rootView,
      @NonNull View divider, @NonNull TextView txtItemSwitchSpecName) {
    this.rootView = rootView;
    this.divider = divider;
    this.txtItemSwitchSpecName = txtItemSwitchSpecName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectedSpecInFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectedSpecInFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params here; attachToParent true requires a non-null parent
    // because addView is called on it.
    View root = inflater.inflate(R.layout.item_selected_spec_in_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectedSpecInFilterBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    // Example: if divider is found but txtItemSwitchSpecName is not, id holds
    // R.id.txtItemSwitchSpecName when the block is left.
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.txtItemSwitchSpecName;
      TextView txtItemSwitchSpecName = ViewBindings.findChildViewById(rootView, id);
      if (txtItemSwitchSpecName == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a ConstraintLayout.
      return new ItemSelectedSpecInFilterBinding((ConstraintLayout) rootView, divider,
          txtItemSwitchSpecName);
    }
    // Resolves the last assigned ID to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
