/*
 * Binds the day-with-date layout, a LinearLayout root holding day-of-month and day-of-week text
 * views, to typed fields. Both inflate variants inflate the layout detached, optionally add the
 * root to a parent, then bind. bind looks up the two children in order and throws, naming the
 * first one that is absent.
 */
package cyvizo.worker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cyvizo.worker.R;

// Binding class for the day view with date layout.
public final class ViewDayWithDateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView txtDayOfMonth;

  @NonNull
  public final TextView txtDayOfWeek;

  private ViewDayWithDateBinding(@NonNull LinearLayout rootView, @NonNull TextView txtDayOfMonth,
      @NonNull TextView txtDayOfWeek) {
    this.rootView = rootView;
    this.txtDayOfMonth = txtDayOfMonth;
    this.txtDayOfWeek = txtDayOfWeek;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDayWithDateBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent, so the layout gets no parent layout params and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDayWithDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps parent only as the source of layout params; when attachToParent is true,
    // parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.view_day_with_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDayWithDateBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The day of month is checked first, so if both text views are absent the message names
      // txtDayOfMonth.
      id = R.id.txtDayOfMonth;
      TextView txtDayOfMonth = ViewBindings.findChildViewById(rootView, R.id.txtDayOfMonth);
      if (txtDayOfMonth == null) {
        break missingId;
      }

      id = R.id.txtDayOfWeek;
      TextView txtDayOfWeek = ViewBindings.findChildViewById(rootView, R.id.txtDayOfWeek);
      if (txtDayOfWeek == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type fails here
      // with ClassCastException, not with the missing-id exception.
      return new ViewDayWithDateBinding((LinearLayout) rootView, txtDayOfMonth, txtDayOfWeek);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
