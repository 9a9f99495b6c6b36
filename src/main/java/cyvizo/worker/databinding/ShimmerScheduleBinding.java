/*
 * Binds a loading placeholder for a schedule card. It is a shimmer root wrapping a material card,
 * a content container, fake date, logo and corner views, a padding view and a white placeholder
 * frame. inflate produces a root, and bind resolves nine children in a fixed order, building the
 * binding only when all of them are present. The root is returned by getRoot and is also stored in
 * the shimmer field, so both refer to one view.
 */
package cyvizo.worker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.card.MaterialCardView;

import cyvizo.worker.R;

public final class ShimmerScheduleBinding implements ViewBinding {
  @NonNull
  private final ShimmerFrameLayout rootView;

  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final CardView fakeCardDateJobSchedule;

  @NonNull
  public final View fakeCardTopEnd;

  @NonNull
  public final View fakeCardTopEnd2;

  @NonNull
  public final View fakeClientLogo;

  @NonNull
  public final LinearLayout llFakeContentSchedule;

  @NonNull
  public final View llSmallPadding;

  /**
   * Exposed in camel case, while bind finds it under the id loading_placeholder_white; the field
   * name and the id need not match.
   */
  @NonNull
  public final FrameLayout loadingPlaceholderWhite;

  /**
   * Holds the same ShimmerFrameLayout as rootView, so any change made through this field changes
   * the root view.
   */
  @NonNull
  public final ShimmerFrameLayout shimmer;

  private ShimmerScheduleBinding(@NonNull ShimmerFrameLayout rootView,
      @NonNull MaterialCardView cardView, @NonNull LinearLayout container,
      @NonNull CardView fakeCardDateJobSchedule, @NonNull View fakeCardTopEnd,
      @NonNull View fakeCardTopEnd2, @NonNull View fakeClientLogo,
      @NonNull LinearLayout llFakeContentSchedule, @NonNull View llSmallPadding,
      @NonNull FrameLayout loadingPlaceholderWhite, @NonNull ShimmerFrameLayout shimmer) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.container = container;
    this.fakeCardDateJobSchedule = fakeCardDateJobSchedule;
    this.fakeCardTopEnd = fakeCardTopEnd;
    this.fakeCardTopEnd2 = fakeCardTopEnd2;
    this.fakeClientLogo = fakeClientLogo;
    this.llFakeContentSchedule = llFakeContentSchedule;
    this.llSmallPadding = llSmallPadding;
    this.loadingPlaceholderWhite = loadingPlaceholderWhite;
    this.shimmer = shimmer;
  }

  @Override
  @NonNull
  public ShimmerFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShimmerScheduleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShimmerScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with the parent only to get layout params, then attaches when asked. A null parent
    // with attachToParent set to true throws at addView.
    View root = inflater.inflate(2131558701, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShimmerScheduleBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // Lookups run in the order of the constructor's parameters, so if several ids are absent,
      // only the first missing one in this sequence is reported.
      id = R.id.cardView;
      MaterialCardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.fakeCardDateJobSchedule;
      CardView fakeCardDateJobSchedule = ViewBindings.findChildViewById(rootView, id);
      if (fakeCardDateJobSchedule == null) {
        break missingId;
      }

      id = R.id.fakeCardTopEnd;
      View fakeCardTopEnd = ViewBindings.findChildViewById(rootView, id);
      if (fakeCardTopEnd == null) {
        break missingId;
      }

      id = R.id.fakeCardTopEnd2;
      View fakeCardTopEnd2 = ViewBindings.findChildViewById(rootView, id);
      if (fakeCardTopEnd2 == null) {
        break missingId;
      }

      id = R.id.fakeClientLogo;
      View fakeClientLogo = ViewBindings.findChildViewById(rootView, id);
      if (fakeClientLogo == null) {
        break missingId;
      }

      id = R.id.llFakeContentSchedule;
      LinearLayout llFakeContentSchedule = ViewBindings.findChildViewById(rootView, id);
      if (llFakeContentSchedule == null) {
        break missingId;
      }

      id = R.id.llSmallPadding;
      View llSmallPadding = ViewBindings.findChildViewById(rootView, id);
      if (llSmallPadding == null) {
        break missingId;
      }

      id = R.id.loading_placeholder_white;
      FrameLayout loadingPlaceholderWhite = ViewBindings.findChildViewById(rootView, id);
      if (loadingPlaceholderWhite == null) {
        break missingId;
      }

      // The cast comes last, after all nine lookups, so a wrongly typed root shows up as
      // ClassCastException only once every child exists.
      ShimmerFrameLayout shimmer = (ShimmerFrameLayout) rootView;

      return new ShimmerScheduleBinding((ShimmerFrameLayout) rootView, cardView, container,
          fakeCardDateJobSchedule, fakeCardTopEnd, fakeCardTopEnd2, fakeClientLogo,
          llFakeContentSchedule, llSmallPadding, loadingPlaceholderWhite, shimmer);
    }
    // id still holds the failed lookup. For example, if fakeClientLogo is missing, cardView
    // through fakeCardTopEnd2 were found and the message reports fakeClientLogo's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
