/*
 * Gives typed access to the item_single_transcation_in_view layout: a MaterialCardView root, also
 * exposed as cardView, with an AppProxyButton, three ImageViews, five TextViews and a nested
 * MaterialCardView. Both inflate overloads end in bind. bind checks ten children by ID in a fixed
 * order and casts the root partway through to get cardView. It returns a complete binding or
 * throws a NullPointerException that names the first missing ID.
 */
package cyvizo.worker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import cyvizo.worker.R;
import cyvizo.worker.utils.view.AppProxyButton;

public final class ItemSingleTranscationInViewBinding implements ViewBinding {
  /**
   * The private root, returned by getRoot as a MaterialCardView.
   */
  @NonNull
  private final MaterialCardView rootView;

  /**
   * Found by ID like the other children and stored with the app's AppProxyButton type.
   */
  @NonNull
  public final AppProxyButton btnActActionView;

  /**
   * The same object as the root: bind fills it by casting rootView, not by an ID lookup.
   */
  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final ImageView icTransactionErrorArrow;

  @NonNull
  public final ImageView icWarning;

  @NonNull
  public final ImageView imgTransactionItemState;

  @NonNull
  public final TextView txtTransactionError;

  @NonNull
  public final TextView txtTransactionItemAmount;

  @NonNull
  public final TextView txtTransactionItemDate;

  @NonNull
  public final TextView txtTransactionItemDetails;

  @NonNull
  public final TextView txtTransactionItemState;

  /**
   * A nested MaterialCardView found by ID, distinct from both the root and cardView.
   */
  @NonNull
  public final MaterialCardView viewTransactionError;

  private ItemSingleTranscationInViewBinding(@NonNull MaterialCardView rootView,
      @NonNull AppProxyButton btnActActionView, @NonNull MaterialCardView cardView,
      @NonNull ImageView icTransactionErrorArrow, @NonNull ImageView icWarning,
      @NonNull ImageView imgTransactionItemState, @NonNull TextView txtTransactionError,
      @NonNull TextView txtTransactionItemAmount, @NonNull TextView txtTransactionItemDate,
      @NonNull TextView txtTransactionItemDetails, @NonNull TextView txtTransactionItemState,
      @NonNull MaterialCardView viewTransactionError) {
    this.rootView = rootView;
    this.btnActActionView = btnActActionView;
    this.cardView = cardView;
    this.icTransactionErrorArrow = icTransactionErrorArrow;
    this.icWarning = icWarning;
    this.imgTransactionItemState = imgTransactionItemState;
    this.txtTransactionError = txtTransactionError;
    this.txtTransactionItemAmount = txtTransactionItemAmount;
    this.txtTransactionItemDate = txtTransactionItemDate;
    this.txtTransactionItemDetails = txtTransactionItemDetails;
    this.txtTransactionItemState = txtTransactionItemState;
    this.viewTransactionError = viewTransactionError;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSingleTranscationInViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSingleTranscationInViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the view; attachToParent true with a null parent fails at
    // addView below.
    View root = inflater.inflate(R.layout.item_single_transcation_in_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSingleTranscationInViewBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    // Example: if btnActActionView, ic_transaction_error_arrow and icWarning are found but
    // imgTransactionItemState is not, id is left at R.id.imgTransactionItemState and the later six
    // lookups are skipped.
    missingId: {
      id = R.id.btnActActionView;
      AppProxyButton btnActActionView = ViewBindings.findChildViewById(rootView, id);
      if (btnActActionView == null) {
        break missingId;
      }

      // This cast comes after the button lookup. A missing button is reported as a missing ID
      // before any type check, while a root of the wrong type with the button present throws
      // ClassCastException here.
      MaterialCardView cardView = (MaterialCardView) rootView;

      // This ID is written in snake case, so a failure here names ic_transaction_error_arrow in
      // the message, not the field name.
      id = R.id.ic_transaction_error_arrow;
      ImageView icTransactionErrorArrow = ViewBindings.findChildViewById(rootView, id);
      if (icTransactionErrorArrow == null) {
        break missingId;
      }

      id = R.id.icWarning;
      ImageView icWarning = ViewBindings.findChildViewById(rootView, id);
      if (icWarning == null) {
        break missingId;
      }

      id = R.id.imgTransactionItemState;
      ImageView imgTransactionItemState = ViewBindings.findChildViewById(rootView, id);
      if (imgTransactionItemState == null) {
        break missingId;
      }

      id = R.id.txtTransactionError;
      TextView txtTransactionError = ViewBindings.findChildViewById(rootView, id);
      if (txtTransactionError == null) {
        break missingId;
      }

      id = R.id.txtTransactionItemAmount;
      TextView txtTransactionItemAmount = ViewBindings.findChildViewById(rootView, id);
      if (txtTransactionItemAmount == null) {
        break missingId;
      }

      id = R.id.txtTransactionItemDate;
      TextView txtTransactionItemDate = ViewBindings.findChildViewById(rootView, id);
      if (txtTransactionItemDate == null) {
        break missingId;
      }

      id = R.id.txtTransactionItemDetails;
      TextView txtTransactionItemDetails = ViewBindings.findChildViewById(rootView, id);
      if (txtTransactionItemDetails == null) {
        break missingId;
      }

      id = R.id.txtTransactionItemState;
      TextView txtTransactionItemState = ViewBindings.findChildViewById(rootView, id);
      if (txtTransactionItemState == null) {
        break missingId;
      }

      // This is the tenth and last lookup; reaching the return means all ten children were found.
      id = R.id.viewTransactionError;
      MaterialCardView viewTransactionError = ViewBindings.findChildViewById(rootView, id);
      if (viewTransactionError == null) {
        break missingId;
      }

      // The root cast repeats the one done for cardView, so by this point it cannot fail.
      return new ItemSingleTranscationInViewBinding((MaterialCardView) rootView, btnActActionView,
          cardView, icTransactionErrorArrow, icWarning, imgTransactionItemState, txtTransactionError,
          txtTransactionItemAmount, txtTransactionItemDate, txtTransactionItemDetails,
          txtTransactionItemState, viewTransactionError);
    }
    // Turns whichever ID was assigned last before the break into its resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
