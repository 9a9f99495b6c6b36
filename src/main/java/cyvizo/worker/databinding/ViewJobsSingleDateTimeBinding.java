/*
 * Wraps the view_jobs_single_date_time layout: a FrameLayout root containing a MaterialCardView
 * and a TextView. inflate builds the tree and passes it to bind. bind requires both children
 * before calling the private constructor, so a returned instance has no null fields.
 */
package cyvizo.worker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import cyvizo.worker.R;

public final class ViewJobsSingleDateTimeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Distinct from rootView. This card is found beneath the root by the root_view_job_date ID,
   * while rootView is the FrameLayout given to bind.
   */
  @NonNull
  public final MaterialCardView rootViewJobDate;

  @NonNull
  public final TextView txtViewJobDateSingle;

  private ViewJobsSingleDateTimeBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialCardView rootViewJobDate, @NonNull TextView txtViewJobDateSingle) {
    this.rootView = rootView;
    this.rootViewJobDate = rootViewJobDate;
    this.txtViewJobDateSingle = txtViewJobDateSingle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewJobsSingleDateTimeBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent with no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewJobsSingleDateTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached, so bind receives the layout's own root. A true attachToParent then
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.view_jobs_single_date_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewJobsSingleDateTimeBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup. If the card is missing, the break skips the text view lookup
    // and the message names the card's ID.
    missingId: {
      id = R.id.root_view_job_date;
      MaterialCardView rootViewJobDate = ViewBindings.findChildViewById(rootView, id);
      if (rootViewJobDate == null) {
        break missingId;
      }

      id = R.id.txt_view_job_date_single;
      TextView txtViewJobDateSingle = ViewBindings.findChildViewById(rootView, id);
      if (txtViewJobDateSingle == null) {
        break missingId;
      }

      // Throws ClassCastException if the bound root is not a FrameLayout.
      return new ViewJobsSingleDateTimeBinding((FrameLayout) rootView, rootViewJobDate,
          txtViewJobDateSingle);
    }
    // The message uses the resource name of whichever ID failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
