/*
 * Holds typed references to the views of the fragment_send_review layout, so callers can use them
 * without repeated ID lookups. Either inflate overload builds the view tree and hands its root to
 * bind. bind finds eight required children by ID, casts the root to ConstraintLayout and passes
 * everything to the private constructor. An instance exists only after every child was found, and
 * its fields never change afterwards. A missing child ends bind with a NullPointerException naming
 * that child's resource.
 */
package cyvizo.worker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.emoji.widget.EmojiTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import cyvizo.worker.R;
import cyvizo.worker.ui.view.AppToolbar;
import cyvizo.worker.ui.view.RatingBarView;
import cyvizo.worker.utils.view.AppProxyButton;

public final class FragmentSendReviewBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which is what the ViewBinding contract
   * requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppProxyButton btnSentReview;

  @NonNull
  public final TextInputEditText edtReasonOfDelayedJob;

  @NonNull
  public final EmojiTextView jobReviewEmoji;

  @NonNull
  public final RatingBarView reviewRatingBar;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final LottieAnimationView sendReviewAnimationView;

  @NonNull
  public final AppToolbar sendReviewToolbar;

  @NonNull
  public final TextInputLayout tilReasonOfDelayedJob;

  /**
   * Private, so every instance comes from bind, which has already checked each argument for null.
   */
  private FragmentSendReviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppProxyButton btnSentReview, @NonNull TextInputEditText edtReasonOfDelayedJob,
      @NonNull EmojiTextView jobReviewEmoji, @NonNull RatingBarView reviewRatingBar,
      @NonNull ScrollView scrollView, @NonNull LottieAnimationView sendReviewAnimationView,
      @NonNull AppToolbar sendReviewToolbar, @NonNull TextInputLayout tilReasonOfDelayedJob) {
    this.rootView = rootView;
    this.btnSentReview = btnSentReview;
    this.edtReasonOfDelayedJob = edtReasonOfDelayedJob;
    this.jobReviewEmoji = jobReviewEmoji;
    this.reviewRatingBar = reviewRatingBar;
    this.scrollView = scrollView;
    this.sendReviewAnimationView = sendReviewAnimationView;
    this.sendReviewToolbar = sendReviewToolbar;
    this.tilReasonOfDelayedJob = tilReasonOfDelayedJob;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSendReviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing no parent and no attach: the root gets no layout params from a parent and
    // stays detached, for the caller to add later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSendReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, because LayoutInflater.inflate with attach set to true
    // returns the parent instead of the layout root, and bind must receive the layout root.
    View root = inflater.inflate(R.layout.fragment_send_review, parent, false);
    // When attachToParent is true, the caller must supply a non-null parent, since addView is
    // called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSendReviewBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out with its ID.
    int id;
    // The lookups run in a fixed order, so when several views are absent, only the first one in
    // this order is reported.
    missingId: {
      id = R.id.btn_sent_review;
      // findChildViewById searches the descendants of rootView, so views nested inside the scroll
      // view or other containers are found too.
      AppProxyButton btnSentReview = ViewBindings.findChildViewById(rootView, id);
      if (btnSentReview == null) {
        break missingId;
      }

      id = R.id.edt_reason_of_delayed_job;
      TextInputEditText edtReasonOfDelayedJob = ViewBindings.findChildViewById(rootView, id);
      if (edtReasonOfDelayedJob == null) {
        break missingId;
      }

      id = R.id.jobReviewEmoji;
      EmojiTextView jobReviewEmoji = ViewBindings.findChildViewById(rootView, id);
      if (jobReviewEmoji == null) {
        break missingId;
      }

      id = R.id.review_ratingBar;
      RatingBarView reviewRatingBar = ViewBindings.findChildViewById(rootView, id);
      if (reviewRatingBar == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.send_review_animationView;
      LottieAnimationView sendReviewAnimationView = ViewBindings.findChildViewById(rootView, id);
      if (sendReviewAnimationView == null) {
        break missingId;
      }

      id = R.id.send_review_toolbar;
      AppToolbar sendReviewToolbar = ViewBindings.findChildViewById(rootView, id);
      if (sendReviewToolbar == null) {
        break missingId;
      }

      id = R.id.til_reason_of_delayed_job;
      TextInputLayout tilReasonOfDelayedJob = ViewBindings.findChildViewById(rootView, id);
      if (tilReasonOfDelayedJob == null) {
        break missingId;
      }

      // The cast throws ClassCastException if bind receives a view whose root is not a
      // ConstraintLayout, such as the root of a different layout.
      return new FragmentSendReviewBinding((ConstraintLayout) rootView, btnSentReview,
          edtReasonOfDelayedJob, jobReviewEmoji, reviewRatingBar, scrollView,
          sendReviewAnimationView, sendReviewToolbar, tilReasonOfDelayedJob);
    }
    // getResourceName turns the numeric ID into its full resource name, so the message ends in
    // something like id/btn_sent_review rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
