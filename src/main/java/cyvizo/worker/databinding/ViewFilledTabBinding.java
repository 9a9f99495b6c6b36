/*
 * Binds the filled tab layout, a ConstraintLayout root with a material card and a header text
 * view, to typed fields. inflate builds the layout detached, adds it to a parent only when asked,
 * then binds. bind finds the card and then the header text, throwing with the resource name of the
 * first one not found.
 */
package cyvizo.worker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import cyvizo.worker.R;

// Binding class for the filled tab view.
public final class ViewFilledTabBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView tabCard;

  @NonNull
  public final TextView txtTabHeader;

  private ViewFilledTabBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView tabCard, @NonNull TextView txtTabHeader) {
    this.rootView = rootView;
    this.tabCard = tabCard;
    this.txtTabHeader = txtTabHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFilledTabBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and returns an unattached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFilledTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false means the addView below, not the inflater, does any attaching, so bind always receives
    // the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.view_filled_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFilledTabBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The card is checked before the header text, so if both are absent the message names
      // tabCard.
      id = R.id.tabCard;
      MaterialCardView tabCard = ViewBindings.findChildViewById(rootView, R.id.tabCard);
      if (tabCard == null) {
        break missingId;
      }

      id = R.id.txtTabHeader;
      TextView txtTabHeader = ViewBindings.findChildViewById(rootView, R.id.txtTabHeader);
      if (txtTabHeader == null) {
        break missingId;
      }

      // Both children are known non-null here; the cast requires a ConstraintLayout root.
      return new ViewFilledTabBinding((ConstraintLayout) rootView, tabCard, txtTabHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
