/*
 * Binds the view_jobs_single_document layout: a FrameLayout root with an ImageView, a
 * MaterialCardView and a TextView. inflate creates the tree and passes its root to bind. bind
 * confirms all three children exist before calling the private constructor. The card uses the same
 * root_view_job_date ID as the single date-time binding, but each lookup searches only the tree it
 * is given.
 */
package cyvizo.worker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import cyvizo.worker.R;

public final class ViewJobsSingleDocumentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imgDocumentApproved;

  /**
   * Named like a root but found by ID beneath rootView. It is a separate MaterialCardView from the
   * FrameLayout that getRoot returns.
   */
  @NonNull
  public final MaterialCardView rootViewJobDate;

  @NonNull
  public final TextView txtDocumentName;

  private ViewJobsSingleDocumentBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView imgDocumentApproved, @NonNull MaterialCardView rootViewJobDate,
      @NonNull TextView txtDocumentName) {
    this.rootView = rootView;
    this.imgDocumentApproved = imgDocumentApproved;
    this.rootViewJobDate = rootViewJobDate;
    this.txtDocumentName = txtDocumentName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewJobsSingleDocumentBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, leaving the root unattached and without container
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewJobsSingleDocumentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root stays detached here. Attaching happens in the next step only when requested, and
    // then requires a non-null parent.
    View root = inflater.inflate(R.layout.view_jobs_single_document, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewJobsSingleDocumentBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in field order. The first child not found leaves its ID in id and jumps to
    // the error path.
    missingId: {
      id = R.id.img_document_approved;
      ImageView imgDocumentApproved = ViewBindings.findChildViewById(rootView, id);
      if (imgDocumentApproved == null) {
        break missingId;
      }

      id = R.id.root_view_job_date;
      MaterialCardView rootViewJobDate = ViewBindings.findChildViewById(rootView, id);
      if (rootViewJobDate == null) {
        break missingId;
      }

      id = R.id.txt_document_name;
      TextView txtDocumentName = ViewBindings.findChildViewById(rootView, id);
      if (txtDocumentName == null) {
        break missingId;
      }

      // The root cast requires a FrameLayout. Any other root type throws ClassCastException.
      return new ViewJobsSingleDocumentBinding((FrameLayout) rootView, imgDocumentApproved,
          rootViewJobDate, txtDocumentName);
    }
    // For example, if only txt_document_name is absent, the message ends with that ID's resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
