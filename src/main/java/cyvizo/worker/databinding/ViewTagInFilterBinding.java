/*
 * Binds the view_tag_in_filter layout: a FrameLayout root with a card, a shaped icon and a text.
 * The inflate overloads produce the tree and pass it to bind. bind resolves cardView, imgIcon and
 * txtContent in that order and returns a binding only when each is present; otherwise it throws a
 * NullPointerException with the missing ID's resource name.
 */
package cyvizo.worker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;

import cyvizo.worker.R;

public final class ViewTagInFilterBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialCardView cardView;

  /**
   * ShapeableImageView is a Material Components image view. The view under imgIcon must be that
   * class or a subclass, or the assignment in bind throws a ClassCastException.
   */
  @NonNull
  public final ShapeableImageView imgIcon;

  @NonNull
  public final TextView txtContent;

  private ViewTagInFilterBinding(@NonNull FrameLayout rootView, @NonNull MaterialCardView cardView,
      @NonNull ShapeableImageView imgIcon, @NonNull TextView txtContent) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.imgIcon = imgIcon;
    this.txtContent = txtContent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTagInFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTagInFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_tag_in_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTagInFilterBinding bind(@NonNull View rootView) {
    // Each missing child breaks out with its ID for the error message.
    int id;
    missingId: {
      // Unlike the view_tag binding, which shares the cardView and txtContent IDs, this one gives
      // the root no public field of its own; it is reachable only through getRoot().
      id = R.id.cardView;
      MaterialCardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.imgIcon;
      ShapeableImageView imgIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgIcon == null) {
        break missingId;
      }

      id = R.id.txtContent;
      TextView txtContent = ViewBindings.findChildViewById(rootView, id);
      if (txtContent == null) {
        break missingId;
      }

      return new ViewTagInFilterBinding((FrameLayout) rootView, cardView, imgIcon, txtContent);
    }
    // Example: with cardView present but imgIcon absent, id still holds R.id.imgIcon at the break.
    // The message then ends in id/imgIcon, whether or not txtContent exists.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
