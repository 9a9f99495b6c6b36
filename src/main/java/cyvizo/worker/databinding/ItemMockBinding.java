/*
 * Binds the item_mock layout: a ConstraintLayout root, which also serves as the clDeductionLayout
 * field, plus a divider and two text views. inflate creates the tree and passes it to bind. bind
 * casts the root, looks up the three children and throws a NullPointerException naming the first
 * ID it does not find.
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

public final class ItemMockBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clDeductionLayout;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView txtDeductionName;

  @NonNull
  public final TextView txtSelected;

  private ItemMockBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clDeductionLayout, @NonNull View divider,
      @NonNull TextView txtDeductionName, @NonNull TextView txtSelected) {
    this.rootView = rootView;
    this.clDeductionLayout = clDeductionLayout;
    this.divider = divider;
    this.txtDeductionName = txtDeductionName;
    this.txtSelected = txtSelected;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the parent only supplies layout parameters. addView below
    // attaches the root when asked and needs a non-null parent then.
    View root = inflater.inflate(R.layout.item_mock, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMockBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // No lookup for this field: it is the root itself, so clDeductionLayout and getRoot() return
      // the same object. If the root is another type, the cast throws ClassCastException before
      // any child is checked.
      ConstraintLayout clDeductionLayout = (ConstraintLayout) rootView;

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.txtDeductionName;
      TextView txtDeductionName = ViewBindings.findChildViewById(rootView, id);
      if (txtDeductionName == null) {
        break missingId;
      }

      id = R.id.txtSelected;
      TextView txtSelected = ViewBindings.findChildViewById(rootView, id);
      if (txtSelected == null) {
        break missingId;
      }

      return new ItemMockBinding((ConstraintLayout) rootView, clDeductionLayout, divider,
          txtDeductionName, txtSelected);
    }
    // The root cast never sets id, so the message can only name divider, txtDeductionName or
    // txtSelected, whichever of them failed first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
