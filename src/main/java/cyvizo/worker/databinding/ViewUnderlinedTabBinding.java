/*
 * Inflates and binds the view_underlined_tab layout: both inflate overloads build the view tree
 * and hand its root to bind, which finds the header TextView by ID and wraps it with the root. If
 * the header is absent, bind throws instead of returning a partial binding.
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

public final class ViewUnderlinedTabBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView txtTabHeader;

  private ViewUnderlinedTabBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView txtTabHeader) {
    this.rootView = rootView;
    this.txtTabHeader = txtTabHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewUnderlinedTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewUnderlinedTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is always inflated detached and added by hand. If attachToParent is true, parent
    // must be non-null or addView fails.
    View root = inflater.inflate(R.layout.view_underlined_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewUnderlinedTabBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets a failed lookup jump to the shared error path below. The cast assumes
    // the layout's root is a ConstraintLayout.
    missingId: {
      id = R.id.txt_tab_header;
      TextView txtTabHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtTabHeader == null) {
        break missingId;
      }

      return new ViewUnderlinedTabBinding((ConstraintLayout) rootView, txtTabHeader);
    }
    // Turns the numeric ID into its resource name so the exception message names the view that is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
