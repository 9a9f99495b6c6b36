/*
 * Binds view_review_block: a FrameLayout root containing a MaterialCardView, five rating images, a
 * change-review image and two text views. Both inflate overloads end in bind, which looks up the
 * nine children one at a time. It either returns a binding with every field set or throws for the
 * first id it cannot find. The five rating images are separate fields rather than an array, so
 * code that walks them as a row must list all five itself.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import cyvizo.worker.R;

/**
 * View binding for the review block with its five rating images.
 */
public final class ViewReviewBlockBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    /**
     * The card inside the FrameLayout root; it is a child, not the root that getRoot returns.
     */
    @NonNull
    public final MaterialCardView card;

    @NonNull
    public final ImageView imgChangeReview;

    /**
     * imgRate1 to imgRate5 come from ids img_rate_1 to img_rate_5 and are checked in that order.
     */
    @NonNull
    public final ImageView imgRate1;

    @NonNull
    public final ImageView imgRate2;

    @NonNull
    public final ImageView imgRate3;

    @NonNull
    public final ImageView imgRate4;

    @NonNull
    public final ImageView imgRate5;

    @NonNull
    public final TextView rateLabel;

    @NonNull
    public final TextView txtRatingValue;

    @NonNull
    public static ViewReviewBlockBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewReviewBlockBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only lends layout params here. The view is added below when attachToParent is
        // true, which requires a non-null parent.
        View view = inflater.inflate(R.layout.view_review_block, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    private ViewReviewBlockBinding(@NonNull FrameLayout rootView,
                                   @NonNull MaterialCardView card,
                                   @NonNull ImageView imgChangeReview,
                                   @NonNull ImageView imgRate1,
                                   @NonNull ImageView imgRate2,
                                   @NonNull ImageView imgRate3,
                                   @NonNull ImageView imgRate4,
                                   @NonNull ImageView imgRate5,
                                   @NonNull TextView rateLabel,
                                   @NonNull TextView txtRatingValue) {
        this.rootView = rootView;
        this.card = card;
        this.imgChangeReview = imgChangeReview;
        this.imgRate1 = imgRate1;
        this.imgRate2 = imgRate2;
        this.imgRate3 = imgRate3;
        this.imgRate4 = imgRate4;
        this.imgRate5 = imgRate5;
        this.rateLabel = rateLabel;
        this.txtRatingValue = txtRatingValue;
    }

    @NonNull
    public static ViewReviewBlockBinding bind(@NonNull View rootView) {
        int id;
        // id keeps the last searched id so that a break can name it. For example, if img_rate_3
        // and img_rate_4 are both absent, only img_rate_3 is reported, because its check comes
        // first.
        missingId: {
            id = R.id.card;
            // A view with id card that is not a MaterialCardView throws ClassCastException at this
            // cast instead of reaching the null check.
            MaterialCardView card = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
            if (card == null) {
                break missingId;
            }

            id = R.id.img_change_review;
            ImageView imgChangeReview = ViewBindings.findChildViewById(rootView, id);
            if (imgChangeReview == null) {
                break missingId;
            }

            id = R.id.img_rate_1;
            ImageView imgRate1 = ViewBindings.findChildViewById(rootView, id);
            if (imgRate1 == null) {
                break missingId;
            }

            id = R.id.img_rate_2;
            ImageView imgRate2 = ViewBindings.findChildViewById(rootView, id);
            if (imgRate2 == null) {
                break missingId;
            }

            id = R.id.img_rate_3;
            ImageView imgRate3 = ViewBindings.findChildViewById(rootView, id);
            if (imgRate3 == null) {
                break missingId;
            }

            id = R.id.img_rate_4;
            ImageView imgRate4 = ViewBindings.findChildViewById(rootView, id);
            if (imgRate4 == null) {
                break missingId;
            }

            id = R.id.img_rate_5;
            ImageView imgRate5 = ViewBindings.findChildViewById(rootView, id);
            if (imgRate5 == null) {
                break missingId;
            }

            id = R.id.rate_label;
            TextView rateLabel = ViewBindings.findChildViewById(rootView, id);
            if (rateLabel == null) {
                break missingId;
            }

            id = R.id.txt_rating_value;
            TextView txtRatingValue = ViewBindings.findChildViewById(rootView, id);
            if (txtRatingValue == null) {
                break missingId;
            }

            // The root must be a FrameLayout. The cast is reached only after all nine children
            // were found, so a wrong root type surfaces last.
            return new ViewReviewBlockBinding((FrameLayout) rootView, card, imgChangeReview,
                    imgRate1, imgRate2, imgRate3, imgRate4, imgRate5, rateLabel, txtRatingValue);
        }
        // getResourceName converts the int id into its full resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
