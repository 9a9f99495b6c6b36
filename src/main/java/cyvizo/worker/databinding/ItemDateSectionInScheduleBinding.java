/*
 * Binds a section header whose only required child is a date/month text under a ConstraintLayout
 * root, giving one final field for it after a single lookup in bind.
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

public final class ItemDateSectionInScheduleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView txtScheduleDateMonth;

  private ItemDateSectionInScheduleBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView txtScheduleDateMonth) {
    this.rootView = rootView;
    this.txtScheduleDateMonth = txtScheduleDateMonth;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDateSectionInScheduleBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to the three-argument inflate with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDateSectionInScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params for that parent without
    // adding the view; addView then attaches it only on request.
    View root = inflater.inflate(R.layout.item_date_section_in_schedule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDateSectionInScheduleBinding bind(@NonNull View rootView) {
    // Stops at the first missing required view and reports its ID.
    int id;
    // With a single lookup, the exception below is reached only when txt_schedule_date_month is
    // absent, so id always names it there.
    missingId: {
      id = R.id.txt_schedule_date_month;
      TextView txtScheduleDateMonth = ViewBindings.findChildViewById(rootView, id);
      if (txtScheduleDateMonth == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws ClassCastException.
      return new ItemDateSectionInScheduleBinding((ConstraintLayout) rootView, txtScheduleDateMonth
         );
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
