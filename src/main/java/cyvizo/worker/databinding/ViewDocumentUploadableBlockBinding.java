/*
 * Gives typed access to the document uploadable block layout: an expandable link, a flexbox
 * container, and name and count text views under a ConstraintLayout root. Callers either use an
 * inflate overload, which inflates detached, attaches only on request and then binds, or call bind
 * on an existing view. bind checks the four children in declaration order and leaves the labeled
 * block at the first one missing, reporting it by resource name. Otherwise it builds the binding
 * from the found views.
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

import com.google.android.flexbox.FlexboxLayout;

import cyvizo.worker.R;
import cyvizo.worker.ui.view.ViewExpandableLink;

// Binding class for the document uploadable block view.
public final class ViewDocumentUploadableBlockBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * ViewExpandableLink is found by id like any other child; its own inner views are not bound
   * here.
   */
  @NonNull
  public final ViewExpandableLink expandGroupLink;

  @NonNull
  public final FlexboxLayout flexBox;

  @NonNull
  public final TextView txtDocumentBlockCount;

  @NonNull
  public final TextView txtDocumentBlockName;

  private ViewDocumentUploadableBlockBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewExpandableLink expandGroupLink, @NonNull FlexboxLayout flexBox,
      @NonNull TextView txtDocumentBlockCount, @NonNull TextView txtDocumentBlockName) {
    this.rootView = rootView;
    this.expandGroupLink = expandGroupLink;
    this.flexBox = flexBox;
    this.txtDocumentBlockCount = txtDocumentBlockCount;
    this.txtDocumentBlockName = txtDocumentBlockName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDocumentUploadableBlockBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDocumentUploadableBlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach, so the returned root is always the inflated layout root and
    // never the parent; attachment, if requested, happens through addView.
    View root = inflater.inflate(R.layout.view_document_uploadable_block, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDocumentUploadableBlockBinding bind(@NonNull View rootView) {
    // Tracks the id being resolved; for example, if flexBox is not found, the block exits with id
    // equal to R.id.flexBox, and the message names flexBox rather than the later text views.
    int id;
    missingId: {
      id = R.id.expandGroupLink;
      ViewExpandableLink expandGroupLink = ViewBindings.findChildViewById(rootView, R.id.expandGroupLink);
      if (expandGroupLink == null) {
        break missingId;
      }

      id = R.id.flexBox;
      FlexboxLayout flexBox = ViewBindings.findChildViewById(rootView, R.id.flexBox);
      if (flexBox == null) {
        break missingId;
      }

      id = R.id.txtDocumentBlockCount;
      TextView txtDocumentBlockCount = ViewBindings.findChildViewById(rootView, R.id.txtDocumentBlockCount);
      if (txtDocumentBlockCount == null) {
        break missingId;
      }

      id = R.id.txtDocumentBlockName;
      TextView txtDocumentBlockName = ViewBindings.findChildViewById(rootView, R.id.txtDocumentBlockName);
      if (txtDocumentBlockName == null) {
        break missingId;
      }

      // All four children are non-null at this point, matching the NonNull fields; the cast
      // requires a ConstraintLayout root.
      return new ViewDocumentUploadableBlockBinding((ConstraintLayout) rootView, expandGroupLink,
          flexBox, txtDocumentBlockCount, txtDocumentBlockName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
