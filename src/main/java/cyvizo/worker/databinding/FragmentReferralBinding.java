/*
 * Binds the fragment_referral layout to typed final fields: a LinearLayout root holding a toolbar,
 * a share button, two images, seven text views and a ViewReferralLink. The inflate overloads
 * create the layout and hand its root to bind. bind looks up all twelve children by id in field
 * order and passes them to the private constructor only when none is missing. Any missing view
 * stops the remaining lookups and raises a NullPointerException naming that view's resource, so a
 * partly filled binding is never returned.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cyvizo.worker.R;
import cyvizo.worker.ui.view.AppToolbar;
import cyvizo.worker.ui.view.profile.ViewReferralLink;
import cyvizo.worker.utils.view.AppProxyButton;

public final class FragmentReferralBinding implements ViewBinding {
  /**
   * Root of the inflated layout, kept private and returned by getRoot with its LinearLayout type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppToolbar banksConnectionHeader;

  @NonNull
  public final AppProxyButton btnShareLink;

  @NonNull
  public final ImageView imgCoin;

  @NonNull
  public final ImageView imgPresent;

  @NonNull
  public final TextView txtDescriptionReferralBannerFirstPart;

  @NonNull
  public final TextView txtDescriptionReferralBannerSecondPart;

  @NonNull
  public final TextView txtForYou;

  @NonNull
  public final TextView txtLinkDescription;

  @NonNull
  public final TextView txtMoneyValue;

  @NonNull
  public final TextView txtMoreInfo;

  @NonNull
  public final TextView txtTitleReferralBanner;

  @NonNull
  public final ViewReferralLink viewReferralLink;

  /**
   * Only bind invokes this, after all twelve lookups succeed, so each field is non-null as
   * annotated.
   */
  private FragmentReferralBinding(@NonNull LinearLayout rootView,
      @NonNull AppToolbar banksConnectionHeader, @NonNull AppProxyButton btnShareLink,
      @NonNull ImageView imgCoin, @NonNull ImageView imgPresent,
      @NonNull TextView txtDescriptionReferralBannerFirstPart,
      @NonNull TextView txtDescriptionReferralBannerSecondPart, @NonNull TextView txtForYou,
      @NonNull TextView txtLinkDescription, @NonNull TextView txtMoneyValue,
      @NonNull TextView txtMoreInfo, @NonNull TextView txtTitleReferralBanner,
      @NonNull ViewReferralLink viewReferralLink) {
    this.rootView = rootView;
    this.banksConnectionHeader = banksConnectionHeader;
    this.btnShareLink = btnShareLink;
    this.imgCoin = imgCoin;
    this.imgPresent = imgPresent;
    this.txtDescriptionReferralBannerFirstPart = txtDescriptionReferralBannerFirstPart;
    this.txtDescriptionReferralBannerSecondPart = txtDescriptionReferralBannerSecondPart;
    this.txtForYou = txtForYou;
    this.txtLinkDescription = txtLinkDescription;
    this.txtMoneyValue = txtMoneyValue;
    this.txtMoreInfo = txtMoreInfo;
    this.txtTitleReferralBanner = txtTitleReferralBanner;
    this.viewReferralLink = viewReferralLink;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReferralBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root stays detached and gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReferralBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so parent only supplies layout params;
    // addView below needs parent to be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_referral, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Because bind runs after addView, a missing view throws with the root already added to
    // parent.
    return bind(root);
  }

  @NonNull
  public static FragmentReferralBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be named in the exception.
    int id;
    // Lookups run in field order, and each failure breaks here with id left on it; e.g. if only
    // txtMoneyValue is absent, eight lookups succeed and the exception names txtMoneyValue.
    missingId: {
      id = R.id.banksConnectionHeader;
      AppToolbar banksConnectionHeader = ViewBindings.findChildViewById(rootView, id);
      if (banksConnectionHeader == null) {
        break missingId;
      }

      id = R.id.btnShareLink;
      AppProxyButton btnShareLink = ViewBindings.findChildViewById(rootView, id);
      if (btnShareLink == null) {
        break missingId;
      }

      id = R.id.imgCoin;
      ImageView imgCoin = ViewBindings.findChildViewById(rootView, id);
      if (imgCoin == null) {
        break missingId;
      }

      id = R.id.imgPresent;
      ImageView imgPresent = ViewBindings.findChildViewById(rootView, id);
      if (imgPresent == null) {
        break missingId;
      }

      id = R.id.txtDescriptionReferralBannerFirstPart;
      TextView txtDescriptionReferralBannerFirstPart = ViewBindings.findChildViewById(rootView, id);
      if (txtDescriptionReferralBannerFirstPart == null) {
        break missingId;
      }

      id = R.id.txtDescriptionReferralBannerSecondPart;
      TextView txtDescriptionReferralBannerSecondPart = ViewBindings.findChildViewById(rootView, id);
      if (txtDescriptionReferralBannerSecondPart == null) {
        break missingId;
      }

      id = R.id.txtForYou;
      TextView txtForYou = ViewBindings.findChildViewById(rootView, id);
      if (txtForYou == null) {
        break missingId;
      }

      id = R.id.txtLinkDescription;
      TextView txtLinkDescription = ViewBindings.findChildViewById(rootView, id);
      if (txtLinkDescription == null) {
        break missingId;
      }

      id = R.id.txtMoneyValue;
      TextView txtMoneyValue = ViewBindings.findChildViewById(rootView, id);
      if (txtMoneyValue == null) {
        break missingId;
      }

      id = R.id.txtMoreInfo;
      TextView txtMoreInfo = ViewBindings.findChildViewById(rootView, id);
      if (txtMoreInfo == null) {
        break missingId;
      }

      id = R.id.txtTitleReferralBanner;
      TextView txtTitleReferralBanner = ViewBindings.findChildViewById(rootView, id);
      if (txtTitleReferralBanner == null) {
        break missingId;
      }

      id = R.id.viewReferralLink;
      // The result is assigned to the declared ViewReferralLink type, so the layout element with
      // this id must be that class or the assignment throws ClassCastException.
      ViewReferralLink viewReferralLink = ViewBindings.findChildViewById(rootView, id);
      if (viewReferralLink == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout.
      return new FragmentReferralBinding((LinearLayout) rootView, banksConnectionHeader, btnShareLink, imgCoin, imgPresent, txtDescriptionReferralBannerFirstPart, txtDescriptionReferralBannerSecondPart, txtForYou, txtLinkDescription, txtMoneyValue, txtMoreInfo, txtTitleReferralBanner, viewReferralLink);
    }
    // Only the first missing view is named; the lookups after it were skipped, so other absent
    // views go unreported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
