/*
 * Provides typed access to the dialog_app_review layout. It covers a title, a message, a rating
 * bar, a text input with its layout wrapper, and positive and negative buttons. inflate creates
 * the tree from the layout and passes the root to bind. bind resolves seven ids in sequence and
 * constructs the binding only after each has been found. The first missing view aborts with a
 * NullPointerException carrying its resource name. The private constructor only stores what bind
 * found, so every public field is non-null once an instance exists.
 */
package cyvizo.worker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import cyvizo.worker.R;
import cyvizo.worker.ui.view.RatingBarView;

public final class DialogAppReviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The edit text and its TextInputLayout are separate ids and separate lookups, so both must
   * exist in the layout for bind to succeed.
   */
  @NonNull
  public final TextInputEditText edtReasonOfDelayedJob;

  @NonNull
  public final RatingBarView reviewRatingBar;

  @NonNull
  public final TextInputLayout tilReasonOfDelayedJob;

  @NonNull
  public final TextView txtDialogMessage;

  @NonNull
  public final AppCompatButton txtDialogNegative;

  @NonNull
  public final AppCompatButton txtDialogPositive;

  @NonNull
  public final TextView txtDialogTitle;

  /**
   * Private so that instances come only from bind, which has already null-checked each argument.
   */
  private DialogAppReviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextInputEditText edtReasonOfDelayedJob, @NonNull RatingBarView reviewRatingBar,
      @NonNull TextInputLayout tilReasonOfDelayedJob, @NonNull TextView txtDialogMessage,
      @NonNull AppCompatButton txtDialogNegative, @NonNull AppCompatButton txtDialogPositive,
      @NonNull TextView txtDialogTitle) {
    this.rootView = rootView;
    this.edtReasonOfDelayedJob = edtReasonOfDelayedJob;
    this.reviewRatingBar = reviewRatingBar;
    this.tilReasonOfDelayedJob = tilReasonOfDelayedJob;
    this.txtDialogMessage = txtDialogMessage;
    this.txtDialogNegative = txtDialogNegative;
    this.txtDialogPositive = txtDialogPositive;
    this.txtDialogTitle = txtDialogTitle;
  }

  /**
   * Returns the root as ConstraintLayout rather than View, so callers need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAppReviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAppReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets it generate the root's layout parameters, while the
    // decision to attach stays with the addView call below.
    View root = inflater.inflate(R.layout.dialog_app_review, parent, false);
    // A true flag with a null parent fails at addView, so callers that attach must supply the
    // container.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAppReviewBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view is reported by name.
    int id;
    missingId: {
      // Seven lookups run in this order. If, say, reviewRatingBar and txtDialogTitle are both
      // absent, the exception names reviewRatingBar, because the block exits at the first null.
      id = R.id.edtReasonOfDelayedJob;
      TextInputEditText edtReasonOfDelayedJob = ViewBindings.findChildViewById(rootView, id);
      if (edtReasonOfDelayedJob == null) {
        break missingId;
      }

      id = R.id.reviewRatingBar;
      RatingBarView reviewRatingBar = ViewBindings.findChildViewById(rootView, id);
      if (reviewRatingBar == null) {
        break missingId;
      }

      id = R.id.tilReasonOfDelayedJob;
      TextInputLayout tilReasonOfDelayedJob = ViewBindings.findChildViewById(rootView, id);
      if (tilReasonOfDelayedJob == null) {
        break missingId;
      }

      id = R.id.txtDialogMessage;
      TextView txtDialogMessage = ViewBindings.findChildViewById(rootView, id);
      if (txtDialogMessage == null) {
        break missingId;
      }

      id = R.id.txtDialogNegative;
      AppCompatButton txtDialogNegative = ViewBindings.findChildViewById(rootView, id);
      if (txtDialogNegative == null) {
        break missingId;
      }

      id = R.id.txtDialogPositive;
      AppCompatButton txtDialogPositive = ViewBindings.findChildViewById(rootView, id);
      if (txtDialogPositive == null) {
        break missingId;
      }

      id = R.id.txtDialogTitle;
      TextView txtDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtDialogTitle == null) {
        break missingId;
      }

      // The order must follow the constructor's parameters. txtDialogNegative and
      // txtDialogPositive are both AppCompatButton, so exchanging them would compile and silently
      // swap the buttons' roles.
      return new DialogAppReviewBinding((ConstraintLayout) rootView, edtReasonOfDelayedJob,
          reviewRatingBar, tilReasonOfDelayedJob, txtDialogMessage, txtDialogNegative,
          txtDialogPositive, txtDialogTitle);
    }
    // id is the value recorded just before the failed lookup, so the resource name matches the
    // view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
