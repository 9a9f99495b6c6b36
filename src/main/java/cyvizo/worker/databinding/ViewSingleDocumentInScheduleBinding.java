/*
 * Binds the view_single_document_in_schedule layout, whose only required child is txtDocNameView
 * under a FrameLayout root. inflate feeds bind, which either returns a binding holding both views
 * or throws a NullPointerException naming the missing ID.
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

import cyvizo.worker.R;

public final class ViewSingleDocumentInScheduleBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView txtDocNameView;

  private ViewSingleDocumentInScheduleBinding(@NonNull FrameLayout rootView,
      @NonNull TextView txtDocNameView) {
    this.rootView = rootView;
    this.txtDocNameView = txtDocNameView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSingleDocumentInScheduleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSingleDocumentInScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params during inflation. Attachment is done by addView
    // afterwards, so bind sees the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.view_single_document_in_schedule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSingleDocumentInScheduleBinding bind(@NonNull View rootView) {
    // Each missing child breaks out with its ID for the error message.
    int id;
    missingId: {
      // With one required child, txtDocNameView is the only ID this method can ever report as
      // missing.
      id = R.id.txtDocNameView;
      TextView txtDocNameView = ViewBindings.findChildViewById(rootView, id);
      if (txtDocNameView == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a FrameLayout. Otherwise a ClassCastException is
      // thrown instead of the missing-view error.
      return new ViewSingleDocumentInScheduleBinding((FrameLayout) rootView, txtDocNameView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
