/*
 * Binds the fragment_legal_base layout: inflate builds the view tree and passes its root to bind.
 * bind finds the header toolbar and the WebView by id and wraps them, with the root, in a final
 * holder, or throws naming the first missing id.
 */
package cyvizo.worker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cyvizo.worker.R;
import cyvizo.worker.ui.view.AppToolbar;

public final class FragmentLegalBaseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppToolbar legalBaseHeader;

  /**
   * Exposed directly; whatever this WebView shows is loaded by the caller, not by this class.
   */
  @NonNull
  public final WebView webView;

  private FragmentLegalBaseBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppToolbar legalBaseHeader, @NonNull WebView webView) {
    this.rootView = rootView;
    this.legalBaseHeader = legalBaseHeader;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLegalBaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLegalBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is the layout root, and attached afterwards only on
    // request; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_legal_base, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLegalBaseBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.legalBaseHeader;
      AppToolbar legalBaseHeader = ViewBindings.findChildViewById(rootView, id);
      if (legalBaseHeader == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // Reached only when both lookups succeeded; rootView must be a ConstraintLayout for this
      // cast.
      return new FragmentLegalBaseBinding((ConstraintLayout) rootView, legalBaseHeader, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
