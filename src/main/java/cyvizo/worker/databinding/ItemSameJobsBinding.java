/*
 * Gives typed access to the item_same_jobs layout: a ConstraintLayout root with a plain View named
 * divider, a ShapeableImageView and two TextViews. Both inflate overloads hand the inflated tree
 * to bind. bind looks up the four children in order and returns a binding only when all four are
 * found. Otherwise it throws a NullPointerException that names the first absent ID.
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

import com.google.android.material.imageview.ShapeableImageView;

import cyvizo.worker.R;

public final class ItemSameJobsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Held as a plain View, so callers get only the View API on it without a cast.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final ShapeableImageView imgSameJobClientLogo;

  @NonNull
  public final TextView txtSameJobsSalary;

  @NonNull
  public final TextView txtSameJobsSpec;

  private ItemSameJobsBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
      @NonNull ShapeableImageView imgSameJobClientLogo, @NonNull TextView txtSameJobsSalary,
      @NonNull TextView txtSameJobsSpec) {
    this.rootView = rootView;
    this.divider = divider;
    this.imgSameJobClientLogo = imgSameJobClientLogo;
    this.txtSameJobsSalary = txtSameJobsSalary;
    this.txtSameJobsSpec = txtSameJobsSpec;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSameJobsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSameJobsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of the inflater, and a true attachToParent with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.item_same_jobs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSameJobsBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    // Example: if every child is missing, the first lookup already breaks with id at R.id.divider,
    // so only divider is reported.
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.imgSameJobClientLogo;
      ShapeableImageView imgSameJobClientLogo = ViewBindings.findChildViewById(rootView, id);
      if (imgSameJobClientLogo == null) {
        break missingId;
      }

      id = R.id.txtSameJobsSalary;
      TextView txtSameJobsSalary = ViewBindings.findChildViewById(rootView, id);
      if (txtSameJobsSalary == null) {
        break missingId;
      }

      id = R.id.txtSameJobsSpec;
      TextView txtSameJobsSpec = ViewBindings.findChildViewById(rootView, id);
      if (txtSameJobsSpec == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout, even after all
      // lookups succeed.
      return new ItemSameJobsBinding((ConstraintLayout) rootView, divider, imgSameJobClientLogo,
          txtSameJobsSalary, txtSameJobsSpec);
    }
    // Builds the message from the resource name of whichever ID was set last before the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
