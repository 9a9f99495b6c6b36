/*
 * Binds the item_onboarding_outgoing_image layout: a FrameLayout root with a photo card, an image
 * container, two ImageViews, a ConstraintLayout card, two TextViews and a LinearLayout. inflate
 * produces the tree and passes it to bind, which looks up the eight children in a fixed order and
 * throws at the first one not found, naming its id. The object is created only when all eight are
 * present, so no field of a returned binding is null.
 */
package cyvizo.worker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cyvizo.worker.R;

public final class ItemOnboardingOutgoingImageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CardView cardWithPhoto;

  @NonNull
  public final LinearLayout imgContainer;

  @NonNull
  public final ImageView imgPhoto;

  @NonNull
  public final ImageView imgUserPhoto;

  @NonNull
  public final ConstraintLayout rootCard;

  @NonNull
  public final TextView txtMessageTime;

  @NonNull
  public final TextView txtOnboardingText;

  /**
   * bind looks up txt_onboarding_timestamp as a LinearLayout, so this field has no TextView
   * methods. Time text goes through txtMessageTime instead.
   */
  @NonNull
  public final LinearLayout txtOnboardingTimestamp;

  private ItemOnboardingOutgoingImageBinding(@NonNull FrameLayout rootView,
      @NonNull CardView cardWithPhoto, @NonNull LinearLayout imgContainer,
      @NonNull ImageView imgPhoto, @NonNull ImageView imgUserPhoto,
      @NonNull ConstraintLayout rootCard, @NonNull TextView txtMessageTime,
      @NonNull TextView txtOnboardingText, @NonNull LinearLayout txtOnboardingTimestamp) {
    this.rootView = rootView;
    this.cardWithPhoto = cardWithPhoto;
    this.imgContainer = imgContainer;
    this.imgPhoto = imgPhoto;
    this.imgUserPhoto = imgUserPhoto;
    this.rootCard = rootCard;
    this.txtMessageTime = txtMessageTime;
    this.txtOnboardingText = txtOnboardingText;
    this.txtOnboardingTimestamp = txtOnboardingTimestamp;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOnboardingOutgoingImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOnboardingOutgoingImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attachToRoot false, so the layout root itself comes back for
    // bind. Attaching, when asked, happens through addView on a parent that must then be non-null.
    View root = inflater.inflate(R.layout.item_onboarding_outgoing_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOnboardingOutgoingImageBinding bind(@NonNull View rootView) {
    // Leaving the block keeps in id the first view that was not found.
    int id;
    // Children are searched in this order: card_with_photo, img_container, img_photo,
    // img_user_photo, root_card, txt_message_time, txt_onboarding_text, txt_onboarding_timestamp.
    // Example: if img_photo and txt_message_time are both missing, the block is left at img_photo,
    // and only that id is reported.
    missingId: {
      id = R.id.card_with_photo;
      CardView cardWithPhoto = ViewBindings.findChildViewById(rootView, id);
      if (cardWithPhoto == null) {
        break missingId;
      }

      id = R.id.img_container;
      LinearLayout imgContainer = ViewBindings.findChildViewById(rootView, id);
      if (imgContainer == null) {
        break missingId;
      }

      id = R.id.img_photo;
      ImageView imgPhoto = ViewBindings.findChildViewById(rootView, id);
      if (imgPhoto == null) {
        break missingId;
      }

      id = R.id.img_user_photo;
      ImageView imgUserPhoto = ViewBindings.findChildViewById(rootView, id);
      if (imgUserPhoto == null) {
        break missingId;
      }

      id = R.id.root_card;
      ConstraintLayout rootCard = ViewBindings.findChildViewById(rootView, id);
      if (rootCard == null) {
        break missingId;
      }

      id = R.id.txt_message_time;
      TextView txtMessageTime = ViewBindings.findChildViewById(rootView, id);
      if (txtMessageTime == null) {
        break missingId;
      }

      id = R.id.txt_onboarding_text;
      TextView txtOnboardingText = ViewBindings.findChildViewById(rootView, id);
      if (txtOnboardingText == null) {
        break missingId;
      }

      id = R.id.txt_onboarding_timestamp;
      LinearLayout txtOnboardingTimestamp = ViewBindings.findChildViewById(rootView, id);
      if (txtOnboardingTimestamp == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only here, after all eight lookups. A root of another type
      // throws ClassCastException.
      return new ItemOnboardingOutgoingImageBinding((FrameLayout) rootView, cardWithPhoto,
          imgContainer, imgPhoto, imgUserPhoto, rootCard, txtMessageTime, txtOnboardingText,
          txtOnboardingTimestamp);
    }
    // The numeric id is turned into its resource name, so the exception text names the view, for
    // example ending in id/img_photo.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
