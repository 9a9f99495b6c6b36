/*
 * Binds the payment banner layout, whose CardView root holds an info icon, a link button of the
 * app's AppProxyButton type, and message and title texts. inflate loads the layout and passes its
 * root to bind. bind resolves the four children in the order icon, link, message, title and throws
 * on the first missing one, so a returned binding has all four fields non-null.
 */
package cyvizo.worker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cyvizo.worker.R;
import cyvizo.worker.utils.view.AppProxyButton;

public final class ViewPaymentBannerBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView icInfo;

  /**
   * The view with id txtBannerLink must be an AppProxyButton, or the assignment after its lookup
   * throws ClassCastException instead of the missing-view error.
   */
  @NonNull
  public final AppProxyButton txtBannerLink;

  @NonNull
  public final TextView txtBannerMessage;

  @NonNull
  public final TextView txtBannerTitle;

  private ViewPaymentBannerBinding(@NonNull CardView rootView, @NonNull ImageView icInfo,
      @NonNull AppProxyButton txtBannerLink, @NonNull TextView txtBannerMessage,
      @NonNull TextView txtBannerTitle) {
    this.rootView = rootView;
    this.icInfo = icInfo;
    this.txtBannerLink = txtBannerLink;
    this.txtBannerMessage = txtBannerMessage;
    this.txtBannerTitle = txtBannerTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPaymentBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPaymentBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached because an attached inflate returns the parent, not the CardView root
    // that bind casts; a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.view_payment_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPaymentBannerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.ic_info;
      ImageView icInfo = ViewBindings.findChildViewById(rootView, id);
      if (icInfo == null) {
        break missingId;
      }

      id = R.id.txtBannerLink;
      AppProxyButton txtBannerLink = ViewBindings.findChildViewById(rootView, id);
      if (txtBannerLink == null) {
        break missingId;
      }

      id = R.id.txtBannerMessage;
      TextView txtBannerMessage = ViewBindings.findChildViewById(rootView, id);
      if (txtBannerMessage == null) {
        break missingId;
      }

      id = R.id.txtBannerTitle;
      TextView txtBannerTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtBannerTitle == null) {
        break missingId;
      }

      return new ViewPaymentBannerBinding((CardView) rootView, icInfo, txtBannerLink,
          txtBannerMessage, txtBannerTitle);
    }
    // id holds the last id assigned before the break; for example, with only the title missing it
    // is R.id.txtBannerTitle, since the three earlier lookups passed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
