/*
 * Binds a shimmer placeholder for a banner whose root is itself the shimmer container, exposing a
 * guideline, two linear blocks and a title view. Both inflate overloads end in bind.
 * ServiceViewBlockUniversalBinding also calls bind directly on a subtree of its own layout. So
 * bind works on any view that has the expected children, whatever created it.
 */
package cyvizo.worker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;

import cyvizo.worker.R;

public final class ShimmerScheduleBannerBinding implements ViewBinding {
  @NonNull
  private final ShimmerFrameLayout rootView;

  @NonNull
  public final Guideline centerGuideline;

  @NonNull
  public final LinearLayout llShimmerBlockDescription;

  @NonNull
  public final LinearLayout llShimmerBlockWithButtons;

  /**
   * The same object as rootView, exposed a second time under this name.
   */
  @NonNull
  public final ShimmerFrameLayout shimmer;

  @NonNull
  public final View txtShimmerUniversalBlockTitle;

  private ShimmerScheduleBannerBinding(@NonNull ShimmerFrameLayout rootView,
      @NonNull Guideline centerGuideline, @NonNull LinearLayout llShimmerBlockDescription,
      @NonNull LinearLayout llShimmerBlockWithButtons, @NonNull ShimmerFrameLayout shimmer,
      @NonNull View txtShimmerUniversalBlockTitle) {
    this.rootView = rootView;
    this.centerGuideline = centerGuideline;
    this.llShimmerBlockDescription = llShimmerBlockDescription;
    this.llShimmerBlockWithButtons = llShimmerBlockWithButtons;
    this.shimmer = shimmer;
    this.txtShimmerUniversalBlockTitle = txtShimmerUniversalBlockTitle;
  }

  @Override
  @NonNull
  public ShimmerFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShimmerScheduleBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShimmerScheduleBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Same order as the other bindings: inflate, attach only if asked, then bind. attachToParent
    // set to true needs a non-null parent.
    View root = inflater.inflate(2131558702, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShimmerScheduleBannerBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.centerGuideline;
      Guideline centerGuideline = ViewBindings.findChildViewById(rootView, id);
      if (centerGuideline == null) {
        break missingId;
      }

      id = R.id.llShimmerBlockDescription;
      LinearLayout llShimmerBlockDescription = ViewBindings.findChildViewById(rootView, id);
      if (llShimmerBlockDescription == null) {
        break missingId;
      }

      id = R.id.llShimmerBlockWithButtons;
      LinearLayout llShimmerBlockWithButtons = ViewBindings.findChildViewById(rootView, id);
      if (llShimmerBlockWithButtons == null) {
        break missingId;
      }

      // This cast sits between lookups. A root that is not a ShimmerFrameLayout fails with
      // ClassCastException only after the first three children were found; a missing child among
      // those three gives the NullPointerException instead.
      ShimmerFrameLayout shimmer = (ShimmerFrameLayout) rootView;

      id = R.id.txtShimmerUniversalBlockTitle;
      View txtShimmerUniversalBlockTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtShimmerUniversalBlockTitle == null) {
        break missingId;
      }

      return new ShimmerScheduleBannerBinding((ShimmerFrameLayout) rootView, centerGuideline,
          llShimmerBlockDescription, llShimmerBlockWithButtons, shimmer, txtShimmerUniversalBlockTitle);
    }
    // Turns the id of the failed lookup into its resource name for the message. If
    // txtShimmerUniversalBlockTitle is the missing one, all four earlier steps succeeded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
