/*
 * Exposes the single toolbar of R.layout.fragment_complete_doc_template together with its
 * LinearLayout root. inflate produces the root and passes it to bind, which fails with the
 * toolbar's resource name if the toolbar is absent.
 */
package cyvizo.worker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cyvizo.worker.R;
import cyvizo.worker.ui.view.AppToolbar;

public final class FragmentCompleteDocTemplateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppToolbar docTemplateHeader;

  private FragmentCompleteDocTemplateBinding(@NonNull LinearLayout rootView,
      @NonNull AppToolbar docTemplateHeader) {
    this.rootView = rootView;
    this.docTemplateHeader = docTemplateHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCompleteDocTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCompleteDocTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and attaching by hand keeps the returned view as the layout root that bind
    // expects. attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_complete_doc_template, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCompleteDocTemplateBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // With a single lookup, the only id that can reach the throw below is R.id.docTemplateHeader.
    missingId: {
      id = R.id.docTemplateHeader;
      AppToolbar docTemplateHeader = ViewBindings.findChildViewById(rootView, id);
      if (docTemplateHeader == null) {
        break missingId;
      }

      // Throws ClassCastException here if rootView is not a LinearLayout.
      return new FragmentCompleteDocTemplateBinding((LinearLayout) rootView, docTemplateHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
