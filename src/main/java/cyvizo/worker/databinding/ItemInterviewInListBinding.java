/*
 * Binds the item_interview_in_list layout, a CardView root with seven children found by ID, and
 * exposes the root twice: through getRoot and as the public field root. Inflation goes through
 * bind, which checks the children in order, casts the root and hands everything to the private
 * constructor. The first child it fails to find ends binding with an exception naming that view.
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

import com.google.android.material.card.MaterialCardView;

import cyvizo.worker.R;

public final class ItemInterviewInListBinding implements ViewBinding {
  /**
   * Same object as the public root field; kept private so the ViewBinding contract is met through
   * getRoot.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final MaterialCardView cardInterviewState;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView imgClientLogoInterview;

  /**
   * Public alias of the root CardView, set from the same cast in bind, for callers that use the
   * field rather than getRoot.
   */
  @NonNull
  public final CardView root;

  @NonNull
  public final TextView txtClientAddressInInterview;

  @NonNull
  public final TextView txtClientNameInInterview;

  @NonNull
  public final TextView txtInterviewState;

  @NonNull
  public final TextView txtJobNameInInterview;

  /**
   * Only bind calls this, and rootView and root receive the identical object; the four TextView
   * parameters must stay in the order bind passes them, because swapping two would still compile.
   */
  private ItemInterviewInListBinding(@NonNull CardView rootView,
      @NonNull MaterialCardView cardInterviewState, @NonNull View divider,
      @NonNull ImageView imgClientLogoInterview, @NonNull CardView root,
      @NonNull TextView txtClientAddressInInterview, @NonNull TextView txtClientNameInInterview,
      @NonNull TextView txtInterviewState, @NonNull TextView txtJobNameInInterview) {
    this.rootView = rootView;
    this.cardInterviewState = cardInterviewState;
    this.divider = divider;
    this.imgClientLogoInterview = imgClientLogoInterview;
    this.root = root;
    this.txtClientAddressInInterview = txtClientAddressInInterview;
    this.txtClientNameInInterview = txtClientNameInInterview;
    this.txtInterviewState = txtInterviewState;
    this.txtJobNameInInterview = txtJobNameInInterview;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInterviewInListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, parent must be non-null; the inflater is given false so the call
   * returns the CardView itself and bind can cast it.
   */
  @NonNull
  public static ItemInterviewInListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_interview_in_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up only descendants of rootView through ViewBindings.findChildViewById, so the CardView
   * root is not found by ID but taken by cast.
   */
  @NonNull
  public static ItemInterviewInListBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing and reports its ID.
    int id;
    missingId: {
      id = R.id.card_interview_state;
      MaterialCardView cardInterviewState = ViewBindings.findChildViewById(rootView, id);
      if (cardInterviewState == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.img_client_logo_interview;
      ImageView imgClientLogoInterview = ViewBindings.findChildViewById(rootView, id);
      if (imgClientLogoInterview == null) {
        break missingId;
      }

      // Placed between lookups but does not touch id; if rootView is not a CardView this throws
      // ClassCastException at once, before the remaining four text views are checked.
      CardView root = (CardView) rootView;

      id = R.id.txt_client_address_in_interview;
      TextView txtClientAddressInInterview = ViewBindings.findChildViewById(rootView, id);
      if (txtClientAddressInInterview == null) {
        break missingId;
      }

      id = R.id.txt_client_name_in_interview;
      TextView txtClientNameInInterview = ViewBindings.findChildViewById(rootView, id);
      if (txtClientNameInInterview == null) {
        break missingId;
      }

      id = R.id.txt_interview_state;
      TextView txtInterviewState = ViewBindings.findChildViewById(rootView, id);
      if (txtInterviewState == null) {
        break missingId;
      }

      id = R.id.txt_job_name_in_interview;
      TextView txtJobNameInInterview = ViewBindings.findChildViewById(rootView, id);
      if (txtJobNameInInterview == null) {
        break missingId;
      }

      // This cast repeats the one that produced root, so it succeeds whenever this line is
      // reached.
      return new ItemInterviewInListBinding((CardView) rootView, cardInterviewState, divider,
          imgClientLogoInterview, root, txtClientAddressInInterview, txtClientNameInInterview,
          txtInterviewState, txtJobNameInInterview);
    }
    // For example, with txt_interview_state absent, the block is left after that lookup, id is
    // R.id.txt_interview_state, and the message ends with its package:id/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
