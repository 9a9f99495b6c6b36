/*
 * Gives typed access to the twelve views of the content_filter_geo layout, whose root is a
 * LinearLayout. They include a search field inside a TextInputLayout, a radius Slider with two
 * TextViews, two LinearLayouts with a Lottie animation, a location card and two AppProxyButtons.
 * The inflate overloads produce the view tree and pass its root to bind. bind checks all twelve
 * ids in declaration order, and either returns a binding holding every view or throws naming the
 * first absent id. The binding keeps only these references and no other state.
 */
package cyvizo.worker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.slider.Slider;
import com.google.android.material.textfield.TextInputLayout;

import cyvizo.worker.R;
import cyvizo.worker.utils.view.AppProxyButton;

public final class ContentFilterGeoBinding implements ViewBinding {
  /**
   * Private, returned as-is by getRoot. The LinearLayout type matches the layout's top-level
   * element.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppProxyButton btnApplyGeo;

  @NonNull
  public final MaterialCardView btnDetectMyLocation;

  @NonNull
  public final AppCompatAutoCompleteTextView edtFilterSearchLocation;

  /**
   * A child view whose id is frameLayout, separate from rootView. It is looked up and required
   * like every other field.
   */
  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final LinearLayout llCurrentGeo;

  @NonNull
  public final LinearLayout llCurrentGeoLoading;

  @NonNull
  public final LottieAnimationView loadingAnimationView;

  @NonNull
  public final Slider sliderRadius;

  @NonNull
  public final TextInputLayout tilSearch;

  @NonNull
  public final TextView txtRadiusType;

  @NonNull
  public final TextView txtSearchRadius;

  @NonNull
  public final AppProxyButton viewAppliedGeo;

  /**
   * Only bind calls this, and only once all twelve lookups have returned non-null.
   */
  private ContentFilterGeoBinding(@NonNull LinearLayout rootView,
      @NonNull AppProxyButton btnApplyGeo, @NonNull MaterialCardView btnDetectMyLocation,
      @NonNull AppCompatAutoCompleteTextView edtFilterSearchLocation,
      @NonNull FrameLayout frameLayout, @NonNull LinearLayout llCurrentGeo,
      @NonNull LinearLayout llCurrentGeoLoading, @NonNull LottieAnimationView loadingAnimationView,
      @NonNull Slider sliderRadius, @NonNull TextInputLayout tilSearch,
      @NonNull TextView txtRadiusType, @NonNull TextView txtSearchRadius,
      @NonNull AppProxyButton viewAppliedGeo) {
    this.rootView = rootView;
    this.btnApplyGeo = btnApplyGeo;
    this.btnDetectMyLocation = btnDetectMyLocation;
    this.edtFilterSearchLocation = edtFilterSearchLocation;
    this.frameLayout = frameLayout;
    this.llCurrentGeo = llCurrentGeo;
    this.llCurrentGeoLoading = llCurrentGeoLoading;
    this.loadingAnimationView = loadingAnimationView;
    this.sliderRadius = sliderRadius;
    this.tilSearch = tilSearch;
    this.txtRadiusType = txtRadiusType;
    this.txtSearchRadius = txtSearchRadius;
    this.viewAppliedGeo = viewAppliedGeo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to passing a null parent and false. The caller must add the returned root to a
   * container and give it LayoutParams.
   */
  @NonNull
  public static ContentFilterGeoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null. When it is false, parent may be null and
   * only affects the LayoutParams made during inflation.
   */
  @NonNull
  public static ContentFilterGeoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false, so the result is the layout's root. With true, the
    // inflater would return parent, and bind would search the wrong tree.
    View root = inflater.inflate(R.layout.content_filter_geo, parent, false);
    // The root is added before bind runs. If bind then throws, the view stays in parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The view passed in must have this layout's structure. The search covers only the views under
   * rootView, and a missing view is reported by the first id absent in field order.
   */
  @NonNull
  public static ContentFilterGeoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the error below.
    int id;
    // Every lookup either assigns a non-null view or breaks out. The constructor call at the end
    // therefore runs only when all twelve have succeeded.
    missingId: {
      id = R.id.btnApplyGeo;
      AppProxyButton btnApplyGeo = ViewBindings.findChildViewById(rootView, id);
      if (btnApplyGeo == null) {
        break missingId;
      }

      id = R.id.btnDetectMyLocation;
      MaterialCardView btnDetectMyLocation = ViewBindings.findChildViewById(rootView, id);
      if (btnDetectMyLocation == null) {
        break missingId;
      }

      // Example: if btnApplyGeo and btnDetectMyLocation are found but edtFilterSearchLocation is
      // not, the block exits here. The message names edtFilterSearchLocation and the remaining
      // nine ids are never checked.
      id = R.id.edtFilterSearchLocation;
      AppCompatAutoCompleteTextView edtFilterSearchLocation = ViewBindings.findChildViewById(rootView, id);
      if (edtFilterSearchLocation == null) {
        break missingId;
      }

      id = R.id.frameLayout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.llCurrentGeo;
      LinearLayout llCurrentGeo = ViewBindings.findChildViewById(rootView, id);
      if (llCurrentGeo == null) {
        break missingId;
      }

      id = R.id.llCurrentGeoLoading;
      LinearLayout llCurrentGeoLoading = ViewBindings.findChildViewById(rootView, id);
      if (llCurrentGeoLoading == null) {
        break missingId;
      }

      id = R.id.loadingAnimationView;
      LottieAnimationView loadingAnimationView = ViewBindings.findChildViewById(rootView, id);
      if (loadingAnimationView == null) {
        break missingId;
      }

      // The lookup is typed as the Material Slider. If the layout declares this id on a view of
      // another class, the assignment to this type fails and no null is returned.
      id = R.id.sliderRadius;
      Slider sliderRadius = ViewBindings.findChildViewById(rootView, id);
      if (sliderRadius == null) {
        break missingId;
      }

      id = R.id.tilSearch;
      TextInputLayout tilSearch = ViewBindings.findChildViewById(rootView, id);
      if (tilSearch == null) {
        break missingId;
      }

      id = R.id.txtRadiusType;
      TextView txtRadiusType = ViewBindings.findChildViewById(rootView, id);
      if (txtRadiusType == null) {
        break missingId;
      }

      id = R.id.txtSearchRadius;
      TextView txtSearchRadius = ViewBindings.findChildViewById(rootView, id);
      if (txtSearchRadius == null) {
        break missingId;
      }

      id = R.id.viewAppliedGeo;
      AppProxyButton viewAppliedGeo = ViewBindings.findChildViewById(rootView, id);
      if (viewAppliedGeo == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root. Any other root type throws a ClassCastException,
      // even after all twelve children were found.
      return new ContentFilterGeoBinding((LinearLayout) rootView, btnApplyGeo, btnDetectMyLocation,
          edtFilterSearchLocation, frameLayout, llCurrentGeo, llCurrentGeoLoading,
          loadingAnimationView, sliderRadius, tilSearch, txtRadiusType, txtSearchRadius,
          viewAppliedGeo);
    }
    // Reached only through a break. getResourceName turns the failing id into its
    // package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
