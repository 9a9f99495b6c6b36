/*
 * Gives typed access to the item_promo layout: a CardView root that contains an inner CardView, a
 * FrameLayout, two TextViews and an ImageView. Both inflate overloads end in bind. bind finds the
 * five children by ID in a fixed order and builds the binding only when every one is present.
 * Otherwise it throws a NullPointerException that names the first missing ID.
 */
package cyvizo.worker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cyvizo.worker.R;

public final class ItemPromoBinding implements ViewBinding {
  /**
   * The root, typed as CardView and returned by getRoot; it is a different view from
   * cvInsideBackground, which is a child found by ID.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView cvInsideBackground;

  @NonNull
  public final FrameLayout flPromoImage;

  @NonNull
  public final TextView txtPromoEmoji;

  /**
   * Held as an ImageView although its name starts with txt; bind looks it up with that type.
   */
  @NonNull
  public final ImageView txtPromoIcon;

  @NonNull
  public final TextView txtPromoTitle;

  private ItemPromoBinding(@NonNull CardView rootView, @NonNull CardView cvInsideBackground,
      @NonNull FrameLayout flPromoImage, @NonNull TextView txtPromoEmoji,
      @NonNull ImageView txtPromoIcon, @NonNull TextView txtPromoTitle) {
    this.rootView = rootView;
    this.cvInsideBackground = cvInsideBackground;
    this.flPromoImage = flPromoImage;
    this.txtPromoEmoji = txtPromoEmoji;
    this.txtPromoIcon = txtPromoIcon;
    this.txtPromoTitle = txtPromoTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPromoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPromoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater is told not to attach, so only attachToParent decides; true with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.item_promo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPromoBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    // Example: if cv_inside_background and fl_promo_image are found but txt_promo_emoji is not,
    // the break leaves id at R.id.txt_promo_emoji, and the icon and title are never searched.
    missingId: {
      id = R.id.cv_inside_background;
      CardView cvInsideBackground = ViewBindings.findChildViewById(rootView, id);
      if (cvInsideBackground == null) {
        break missingId;
      }

      id = R.id.fl_promo_image;
      FrameLayout flPromoImage = ViewBindings.findChildViewById(rootView, id);
      if (flPromoImage == null) {
        break missingId;
      }

      id = R.id.txt_promo_emoji;
      TextView txtPromoEmoji = ViewBindings.findChildViewById(rootView, id);
      if (txtPromoEmoji == null) {
        break missingId;
      }

      id = R.id.txt_promo_icon;
      ImageView txtPromoIcon = ViewBindings.findChildViewById(rootView, id);
      if (txtPromoIcon == null) {
        break missingId;
      }

      id = R.id.txt_promo_title;
      TextView txtPromoTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtPromoTitle == null) {
        break missingId;
      }

      // Even after all five children are found, a root that is not a CardView makes this cast
      // throw ClassCastException.
      return new ItemPromoBinding((CardView) rootView, cvInsideBackground, flPromoImage,
          txtPromoEmoji, txtPromoIcon, txtPromoTitle);
    }
    // The resource name includes package, type and entry, so the message identifies the exact
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
