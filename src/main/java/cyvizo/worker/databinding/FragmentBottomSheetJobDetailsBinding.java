/*
 * Gives typed access to six views of layout fragment_bottom_sheet_job_details: a map view, a
 * ViewPager2 with its scrolling page indicator, a Lottie animation and two close controls. inflate
 * creates the tree and passes it to bind, and bind can also be called on its own. bind builds the
 * object only when all six views are found and throws a NullPointerException naming the first
 * missing ID.
 */
package cyvizo.worker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.airbnb.lottie.LottieAnimationView;
import com.yandex.mapkit.mapview.MapView;

import cyvizo.worker.R;

import ru.tinkoff.scrollingpagerindicator.ScrollingPagerIndicator;

public final class FragmentBottomSheetJobDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView animation;

  @NonNull
  public final ScrollingPagerIndicator circleIndicator;

  @NonNull
  public final ImageView imgCloseBottomSheetJob;

  @NonNull
  public final ViewPager2 internalViewPager;

  @NonNull
  public final FrameLayout llClose;

  @NonNull
  public final MapView mapBottomSheetViewDetails;

  /**
   * The constructor is private and called only by bind, after all six lookups have returned
   * non-null views.
   */
  private FragmentBottomSheetJobDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView animation,
      @NonNull ScrollingPagerIndicator circleIndicator,
      @NonNull ImageView imgCloseBottomSheetJob, @NonNull ViewPager2 internalViewPager,
      @NonNull FrameLayout llClose, @NonNull MapView mapBottomSheetViewDetails) {
    this.rootView = rootView;
    this.animation = animation;
    this.circleIndicator = circleIndicator;
    this.imgCloseBottomSheetJob = imgCloseBottomSheetJob;
    this.internalViewPager = internalViewPager;
    this.llClose = llClose;
    this.mapBottomSheetViewDetails = mapBottomSheetViewDetails;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBottomSheetJobDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload inflates with no parent and does not attach, so the caller must place
    // getRoot() in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBottomSheetJobDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always false here, so the returned view is the layout root. The parent only
    // supplies layout parameters.
    View root = inflater.inflate(R.layout.fragment_bottom_sheet_job_details, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent fails in this call, because parent is used
      // without a check.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBottomSheetJobDetailsBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first, so the first missing view can be reported by name.
    int id;
    missingId: {
      // Views are checked in this order, and the first null ends the search. If the map and the
      // pager were both missing, only internal_view_pager would be reported.
      id = R.id.animation;
      LottieAnimationView animation = ViewBindings.findChildViewById(rootView, id);
      if (animation == null) {
        break missingId;
      }

      id = R.id.circle_indicator;
      ScrollingPagerIndicator circleIndicator = ViewBindings.findChildViewById(rootView, id);
      if (circleIndicator == null) {
        break missingId;
      }

      id = R.id.img_close_bottom_sheet_job;
      ImageView imgCloseBottomSheetJob = ViewBindings.findChildViewById(rootView, id);
      if (imgCloseBottomSheetJob == null) {
        break missingId;
      }

      id = R.id.internal_view_pager;
      ViewPager2 internalViewPager = ViewBindings.findChildViewById(rootView, id);
      if (internalViewPager == null) {
        break missingId;
      }

      id = R.id.ll_close;
      FrameLayout llClose = ViewBindings.findChildViewById(rootView, id);
      if (llClose == null) {
        break missingId;
      }

      id = R.id.map_bottom_sheet_view_details;
      MapView mapBottomSheetViewDetails = ViewBindings.findChildViewById(rootView, id);
      if (mapBottomSheetViewDetails == null) {
        break missingId;
      }

      // This line is reached only when all six views exist. It expects the layout root to be a
      // ConstraintLayout, or the cast throws.
      return new FragmentBottomSheetJobDetailsBinding((ConstraintLayout) rootView, animation,
          circleIndicator, imgCloseBottomSheetJob, internalViewPager, llClose,
          mapBottomSheetViewDetails);
    }
    // The failing ID is still in id. A missing ll_close, for example, gives a message ending in
    // id/ll_close.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
