/*
 * Gives typed access to the views of fragment_my_location_root, whose top view is a LinearLayout
 * rather than a ConstraintLayout. inflate produces the view tree and delegates to bind, which
 * resolves seven children in declaration order. bind constructs the final holder only when every
 * child is found; a missing child stops binding with a NullPointerException naming its resource.
 */
package cyvizo.worker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import cyvizo.worker.R;
import cyvizo.worker.ui.view.AppToolbar;
import cyvizo.worker.utils.view.AppProxyButton;

public final class FragmentMyLocationRootBinding implements ViewBinding {
  /**
   * Typed as LinearLayout to match the layout's root; bind casts to it, so binding a view whose
   * root is another type throws ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppProxyButton btnAddLocation;

  @NonNull
  public final ImageView imgClose;

  /**
   * A ConstraintLayout nested inside the LinearLayout root, required like the other children.
   */
  @NonNull
  public final ConstraintLayout llPickedCityBlock;

  @NonNull
  public final LottieAnimationView loadingAnimationView;

  @NonNull
  public final AppToolbar toolbar;

  @NonNull
  public final TextView tvCityAddress;

  @NonNull
  public final TextView tvCityName;

  /**
   * Receives only views that bind has already found, so it stores them without checks.
   */
  private FragmentMyLocationRootBinding(@NonNull LinearLayout rootView,
      @NonNull AppProxyButton btnAddLocation, @NonNull ImageView imgClose,
      @NonNull ConstraintLayout llPickedCityBlock, @NonNull LottieAnimationView loadingAnimationView,
      @NonNull AppToolbar toolbar, @NonNull TextView tvCityAddress, @NonNull TextView tvCityName) {
    this.rootView = rootView;
    this.btnAddLocation = btnAddLocation;
    this.imgClose = imgClose;
    this.llPickedCityBlock = llPickedCityBlock;
    this.loadingAnimationView = loadingAnimationView;
    this.toolbar = toolbar;
    this.tvCityAddress = tvCityAddress;
    this.tvCityName = tvCityName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyLocationRootBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyLocationRootBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps inflate returning the inflated LinearLayout; attaching is done below by
    // addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_my_location_root, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // If bind throws, a root already added to parent stays attached there.
    return bind(root);
  }

  @NonNull
  public static FragmentMyLocationRootBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Each failed lookup breaks out of this block with id set to that view's id. For instance, if
    // tvCityAddress is absent, the break happens there and tvCityName is never searched.
    missingId: {
      id = R.id.btnAddLocation;
      AppProxyButton btnAddLocation = ViewBindings.findChildViewById(rootView, id);
      if (btnAddLocation == null) {
        break missingId;
      }

      id = R.id.imgClose;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.llPickedCityBlock;
      ConstraintLayout llPickedCityBlock = ViewBindings.findChildViewById(rootView, id);
      if (llPickedCityBlock == null) {
        break missingId;
      }

      id = R.id.loadingAnimationView;
      LottieAnimationView loadingAnimationView = ViewBindings.findChildViewById(rootView, id);
      if (loadingAnimationView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      AppToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvCityAddress;
      TextView tvCityAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvCityAddress == null) {
        break missingId;
      }

      id = R.id.tvCityName;
      TextView tvCityName = ViewBindings.findChildViewById(rootView, id);
      if (tvCityName == null) {
        break missingId;
      }

      // Reached only when all seven views were found.
      return new FragmentMyLocationRootBinding((LinearLayout) rootView, btnAddLocation, imgClose,
          llPickedCityBlock, loadingAnimationView, toolbar, tvCityAddress, tvCityName);
    }
    // Converts the failed id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
