/*
 * Ties one inflated block layout to typed references for its buttons, texts, banner container,
 * spacer and a nested shimmer banner. Callers either inflate the layout through an inflate
 * overload or pass an already inflated root to bind. Both paths end in bind, which looks up every
 * required child once and fails at the first one that is absent. The nested banner is resolved by
 * handing its subtree to ShimmerScheduleBannerBinding.bind, so both bindings refer to the same
 * views. After construction every field is final, and the binding holds no other state.
 */
package cyvizo.worker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cyvizo.worker.R;
import cyvizo.worker.utils.view.AppProxyButton;

public final class ServiceViewBlockUniversalBinding implements ViewBinding {
  /**
   * Private; callers reach it through getRoot, which returns the same LinearLayout that bind cast
   * from the view it was given.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout blockWithButtons;

  @NonNull
  public final AppProxyButton btnUniversalBlockLeft;

  @NonNull
  public final AppProxyButton btnUniversalBlockRight;

  @NonNull
  public final ConstraintLayout clBannerBlock;

  @NonNull
  public final View spacer;

  @NonNull
  public final AppProxyButton txtLinkHowToStartJob;

  @NonNull
  public final AppProxyButton txtNeedHelpLink;

  @NonNull
  public final TextView txtUniversalBlockDescription;

  @NonNull
  public final TextView txtUniversalBlockTitle;

  /**
   * Holds a second binding rather than a view. It is built over the child found under
   * universalBlockAnimationView, so its fields point into this same view tree.
   */
  @NonNull
  public final ShimmerScheduleBannerBinding universalBlockAnimationView;

  /**
   * Private, so instances come only from bind, which has already checked that every argument was
   * found and is non-null.
   */
  private ServiceViewBlockUniversalBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout blockWithButtons, @NonNull AppProxyButton btnUniversalBlockLeft,
      @NonNull AppProxyButton btnUniversalBlockRight, @NonNull ConstraintLayout clBannerBlock,
      @NonNull View spacer, @NonNull AppProxyButton txtLinkHowToStartJob,
      @NonNull AppProxyButton txtNeedHelpLink, @NonNull TextView txtUniversalBlockDescription,
      @NonNull TextView txtUniversalBlockTitle,
      @NonNull ShimmerScheduleBannerBinding universalBlockAnimationView) {
    this.rootView = rootView;
    this.blockWithButtons = blockWithButtons;
    this.btnUniversalBlockLeft = btnUniversalBlockLeft;
    this.btnUniversalBlockRight = btnUniversalBlockRight;
    this.clBannerBlock = clBannerBlock;
    this.spacer = spacer;
    this.txtLinkHowToStartJob = txtLinkHowToStartJob;
    this.txtNeedHelpLink = txtNeedHelpLink;
    this.txtUniversalBlockDescription = txtUniversalBlockDescription;
    this.txtUniversalBlockTitle = txtUniversalBlockTitle;
    this.universalBlockAnimationView = universalBlockAnimationView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ServiceViewBlockUniversalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ServiceViewBlockUniversalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets the inflater build layout params that suit
    // that parent, while the next step decides whether to attach.
    View root = inflater.inflate(2131558699, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ServiceViewBlockUniversalBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.blockWithButtons;
      LinearLayout blockWithButtons = ViewBindings.findChildViewById(rootView, id);
      if (blockWithButtons == null) {
        break missingId;
      }

      id = R.id.btnUniversalBlockLeft;
      AppProxyButton btnUniversalBlockLeft = ViewBindings.findChildViewById(rootView, id);
      if (btnUniversalBlockLeft == null) {
        break missingId;
      }

      id = R.id.btnUniversalBlockRight;
      AppProxyButton btnUniversalBlockRight = ViewBindings.findChildViewById(rootView, id);
      if (btnUniversalBlockRight == null) {
        break missingId;
      }

      id = R.id.clBannerBlock;
      ConstraintLayout clBannerBlock = ViewBindings.findChildViewById(rootView, id);
      if (clBannerBlock == null) {
        break missingId;
      }

      id = R.id.spacer;
      View spacer = ViewBindings.findChildViewById(rootView, id);
      if (spacer == null) {
        break missingId;
      }

      id = R.id.txtLinkHowToStartJob;
      AppProxyButton txtLinkHowToStartJob = ViewBindings.findChildViewById(rootView, id);
      if (txtLinkHowToStartJob == null) {
        break missingId;
      }

      id = R.id.txtNeedHelpLink;
      AppProxyButton txtNeedHelpLink = ViewBindings.findChildViewById(rootView, id);
      if (txtNeedHelpLink == null) {
        break missingId;
      }

      id = R.id.txtUniversalBlockDescription;
      TextView txtUniversalBlockDescription = ViewBindings.findChildViewById(rootView, id);
      if (txtUniversalBlockDescription == null) {
        break missingId;
      }

      id = R.id.txtUniversalBlockTitle;
      TextView txtUniversalBlockTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtUniversalBlockTitle == null) {
        break missingId;
      }

      id = R.id.universalBlockAnimationView;
      View universalBlockAnimationView = ViewBindings.findChildViewById(rootView, id);
      if (universalBlockAnimationView == null) {
        break missingId;
      }
      // If a child is missing inside the banner subtree, this nested bind throws with that inner
      // view's id, so the error can name an id that is not in this method's list.
      ShimmerScheduleBannerBinding binding_universalBlockAnimationView = ShimmerScheduleBannerBinding.bind(universalBlockAnimationView);

      // The cast requires the root to be a LinearLayout. Any other root type fails with
      // ClassCastException, even after every lookup has succeeded.
      return new ServiceViewBlockUniversalBinding((LinearLayout) rootView, blockWithButtons,
          btnUniversalBlockLeft, btnUniversalBlockRight, clBannerBlock, spacer,
          txtLinkHowToStartJob, txtNeedHelpLink, txtUniversalBlockDescription, txtUniversalBlockTitle,
          binding_universalBlockAnimationView);
    }
    // Reached only through a break, so id holds the first id whose lookup returned null, and later
    // ids are never tried. For example, if btnUniversalBlockRight is absent, blockWithButtons and
    // btnUniversalBlockLeft are found and the message names btnUniversalBlockRight.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
