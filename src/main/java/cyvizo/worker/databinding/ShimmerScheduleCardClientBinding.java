/*
 * Binds a shimmer placeholder for a client card: the shimmer root, a button-shaped view, a centre
 * guideline and two text-line views. inflate passes its result to bind, which checks four children
 * in turn and builds the binding only when all of them exist. The root is exposed both through
 * getRoot and as shimmer.
 */
package cyvizo.worker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;

import cyvizo.worker.R;

public final class ShimmerScheduleCardClientBinding implements ViewBinding {
  @NonNull
  private final ShimmerFrameLayout rootView;

  /**
   * Typed as a plain View, so callers get no button methods from it; bind checks only that it
   * exists in the layout.
   */
  @NonNull
  public final View btnShimmer;

  @NonNull
  public final Guideline centerGuideline;

  @NonNull
  public final ShimmerFrameLayout shimmer;

  @NonNull
  public final View txtShimmerCardClientOwnerName;

  @NonNull
  public final View txtShimmerCardClientOwnerTitle;

  private ShimmerScheduleCardClientBinding(@NonNull ShimmerFrameLayout rootView,
      @NonNull View btnShimmer, @NonNull Guideline centerGuideline,
      @NonNull ShimmerFrameLayout shimmer, @NonNull View txtShimmerCardClientOwnerName,
      @NonNull View txtShimmerCardClientOwnerTitle) {
    this.rootView = rootView;
    this.btnShimmer = btnShimmer;
    this.centerGuideline = centerGuideline;
    this.shimmer = shimmer;
    this.txtShimmerCardClientOwnerName = txtShimmerCardClientOwnerName;
    this.txtShimmerCardClientOwnerTitle = txtShimmerCardClientOwnerTitle;
  }

  @Override
  @NonNull
  public ShimmerFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShimmerScheduleCardClientBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShimmerScheduleCardClientBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Same pattern as the other inflate methods: inflate with the parent for layout params, attach
    // only when asked, then bind. attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(2131558703, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShimmerScheduleCardClientBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btnShimmer;
      View btnShimmer = ViewBindings.findChildViewById(rootView, id);
      if (btnShimmer == null) {
        break missingId;
      }

      id = R.id.centerGuideline;
      Guideline centerGuideline = ViewBindings.findChildViewById(rootView, id);
      if (centerGuideline == null) {
        break missingId;
      }

      // The cast comes after two lookups, so a root of the wrong type is reported only if
      // btnShimmer and centerGuideline were found.
      ShimmerFrameLayout shimmer = (ShimmerFrameLayout) rootView;

      id = R.id.txtShimmerCardClientOwnerName;
      View txtShimmerCardClientOwnerName = ViewBindings.findChildViewById(rootView, id);
      if (txtShimmerCardClientOwnerName == null) {
        break missingId;
      }

      id = R.id.txtShimmerCardClientOwnerTitle;
      View txtShimmerCardClientOwnerTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtShimmerCardClientOwnerTitle == null) {
        break missingId;
      }

      return new ShimmerScheduleCardClientBinding((ShimmerFrameLayout) rootView, btnShimmer,
          centerGuideline, shimmer, txtShimmerCardClientOwnerName, txtShimmerCardClientOwnerTitle);
    }
    // For example, if txtShimmerCardClientOwnerTitle is absent, the three earlier steps pass and
    // this line names that id. When every child is present, this line is never reached.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
