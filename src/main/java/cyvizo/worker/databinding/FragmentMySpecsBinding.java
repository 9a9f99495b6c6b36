/*
 * Collects the required views of the fragment_my_specs layout into one object with a final field
 * for each. Either inflate overload builds the view tree and passes its root to bind. bind looks
 * up btnSaveSpecs, loadingView, overlay, rvSpecs and toolbar in that order. It then either returns
 * a binding that holds them or throws a NullPointerException naming the first id it could not
 * find.
 */
package cyvizo.worker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import cyvizo.worker.R;
import cyvizo.worker.ui.view.AppToolbar;
import cyvizo.worker.utils.view.AppProxyButton;

public final class FragmentMySpecsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppProxyButton btnSaveSpecs;

  @NonNull
  public final LottieAnimationView loadingView;

  @NonNull
  public final View overlay;

  @NonNull
  public final RecyclerView rvSpecs;

  @NonNull
  public final AppToolbar toolbar;

  private FragmentMySpecsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppProxyButton btnSaveSpecs, @NonNull LottieAnimationView loadingView,
      @NonNull View overlay, @NonNull RecyclerView rvSpecs, @NonNull AppToolbar toolbar) {
    this.rootView = rootView;
    this.btnSaveSpecs = btnSaveSpecs;
    this.loadingView = loadingView;
    this.overlay = overlay;
    this.rvSpecs = rvSpecs;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMySpecsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMySpecsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that LayoutInflater returns the layout's own root, which bind
    // needs, rather than the parent; passing parent still gives that root its layout params.
    View root = inflater.inflate(R.layout.fragment_my_specs, parent, false);
    // Attaching is done by hand here, so parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMySpecsBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id being looked up, so breaking out of this block leaves the first
    // missing one for the message below.
    missingId: {
      id = R.id.btnSaveSpecs;
      AppProxyButton btnSaveSpecs = ViewBindings.findChildViewById(rootView, id);
      if (btnSaveSpecs == null) {
        break missingId;
      }

      id = R.id.loadingView;
      LottieAnimationView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.overlay;
      View overlay = ViewBindings.findChildViewById(rootView, id);
      if (overlay == null) {
        break missingId;
      }

      id = R.id.rvSpecs;
      RecyclerView rvSpecs = ViewBindings.findChildViewById(rootView, id);
      if (rvSpecs == null) {
        break missingId;
      }

      id = R.id.toolbar;
      AppToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new FragmentMySpecsBinding((ConstraintLayout) rootView, btnSaveSpecs, loadingView,
          overlay, rvSpecs, toolbar);
    }
    // For example, with rvSpecs absent the first three lookups pass, id is R.id.rvSpecs, and the
    // message ends with its resource name in the package:id/rvSpecs form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
