/*
 * Binds a row holding a name text, a target text and a divider under a ConstraintLayout that is
 * also exposed as clDeductionLayout. bind reads the root by cast and the three children by lookup.
 * As a result, clDeductionLayout and getRoot() return the same object.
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

public final class ItemDeductionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clDeductionLayout;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView txtDeductionName;

  @NonNull
  public final TextView txtDeductionTarget;

  private ItemDeductionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clDeductionLayout, @NonNull View divider,
      @NonNull TextView txtDeductionName, @NonNull TextView txtDeductionTarget) {
    this.rootView = rootView;
    this.clDeductionLayout = clDeductionLayout;
    this.divider = divider;
    this.txtDeductionName = txtDeductionName;
    this.txtDeductionTarget = txtDeductionTarget;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDeductionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDeductionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent, since addView is called on it directly.
    View root = inflater.inflate(R.layout.item_deduction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDeductionBinding bind(@NonNull View rootView) {
    // Stops at the first missing required view and reports its ID.
    int id;
    missingId: {
      // The root serves as clDeductionLayout, so it is cast rather than looked up and no id is set
      // for it. This step cannot cause the missing-view error, only a ClassCastException for a
      // root that is not a ConstraintLayout.
      ConstraintLayout clDeductionLayout = (ConstraintLayout) rootView;

      // From here id tracks the current lookup; for example, with divider present but
      // txt_deduction_name absent, the break leaves id at R.id.txt_deduction_name.
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.txt_deduction_name;
      TextView txtDeductionName = ViewBindings.findChildViewById(rootView, id);
      if (txtDeductionName == null) {
        break missingId;
      }

      id = R.id.txt_deduction_target;
      TextView txtDeductionTarget = ViewBindings.findChildViewById(rootView, id);
      if (txtDeductionTarget == null) {
        break missingId;
      }

      // rootView is cast again and passed as both the root and clDeductionLayout, making the two
      // fields aliases of one view.
      return new ItemDeductionBinding((ConstraintLayout) rootView, clDeductionLayout, divider,
          txtDeductionName, txtDeductionTarget);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
