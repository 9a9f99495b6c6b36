/*
 * Binds view_referral_link, whose FrameLayout root holds an auto-complete text field, a
 * TextInputLayout, an action image and two Lottie animation views. Both inflate overloads route
 * through bind. bind finds the five children by id in a fixed order and stops at the first absent
 * one, throwing an exception that names it. The root is stored twice, as rootView and as
 * frameLayout, so both fields refer to one view.
 */
package cyvizo.worker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.textfield.TextInputLayout;

import cyvizo.worker.R;

public final class ViewReferralLinkBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final AppCompatAutoCompleteTextView edtReferralLink;

    /**
     * Same object as rootView, because bind passes the root for both arguments. Unlike rootView,
     * this field can be read directly instead of through getRoot.
     */
    @NonNull
    public final FrameLayout frameLayout;

    @NonNull
    public final ImageView imgAction;

    @NonNull
    public final LottieAnimationView lottieAnimationView;

    @NonNull
    public final LottieAnimationView lottieAnimationViewLoading;

    @NonNull
    public final TextInputLayout tilSearch;

    @NonNull
    public static ViewReferralLinkBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewReferralLinkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params only. The view joins the parent below when
        // attachToParent is true, which fails at addView if the parent is null.
        View view = inflater.inflate(R.layout.view_referral_link, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    private ViewReferralLinkBinding(@NonNull FrameLayout rootView,
                                    @NonNull AppCompatAutoCompleteTextView edtReferralLink,
                                    @NonNull FrameLayout frameLayout, @NonNull ImageView imgAction,
                                    @NonNull LottieAnimationView lottieAnimationView,
                                    @NonNull LottieAnimationView lottieAnimationViewLoading,
                                    @NonNull TextInputLayout tilSearch) {
        this.rootView = rootView;
        this.edtReferralLink = edtReferralLink;
        this.frameLayout = frameLayout;
        this.imgAction = imgAction;
        this.lottieAnimationView = lottieAnimationView;
        this.lottieAnimationViewLoading = lottieAnimationViewLoading;
        this.tilSearch = tilSearch;
    }

    @NonNull
    public static ViewReferralLinkBinding bind(@NonNull View rootView) {
        int id;
        // id always holds the id last searched, so a break reports the right name. For example,
        // with edt_referral_link found and img_action absent, the message names img_action. The
        // frameLayout step below leaves id untouched, because the root is taken, not looked up,
        // and so it can never be reported missing.
        missingId: {
            id = R.id.edt_referral_link;
            AppCompatAutoCompleteTextView edtReferralLink = ViewBindings.findChildViewById(rootView, id);
            if (edtReferralLink == null) {
                break missingId;
            }

            // The root view itself is the frameLayout
            FrameLayout frameLayout = (FrameLayout) rootView;

            id = R.id.img_action;
            ImageView imgAction = ViewBindings.findChildViewById(rootView, id);
            if (imgAction == null) {
                break missingId;
            }

            id = R.id.lottie_animation_view;
            // Both Lottie fields use the same generic lookup. A view of another type under either
            // id throws ClassCastException at assignment.
            LottieAnimationView lottieAnimationView = ViewBindings.findChildViewById(rootView, id);
            if (lottieAnimationView == null) {
                break missingId;
            }

            id = R.id.lottie_animation_view_loading;
            LottieAnimationView lottieAnimationViewLoading = ViewBindings.findChildViewById(rootView, id);
            if (lottieAnimationViewLoading == null) {
                break missingId;
            }

            id = R.id.tilSearch;
            TextInputLayout tilSearch = ViewBindings.findChildViewById(rootView, id);
            if (tilSearch == null) {
                break missingId;
            }

            // Both FrameLayout casts of rootView give the same reference, so rootView and
            // frameLayout end up identical.
            return new ViewReferralLinkBinding((FrameLayout) rootView, edtReferralLink, frameLayout,
                    imgAction, lottieAnimationView, lottieAnimationViewLoading, tilSearch);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
