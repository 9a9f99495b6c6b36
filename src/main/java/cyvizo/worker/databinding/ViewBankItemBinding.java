/*
 * Binds the view_bank_item layout: a ConstraintLayout root holding a Lottie animation view, three
 * image views, a LinearLayout, two text views and two plain Views. inflate builds the tree and
 * passes its root to bind. bind resolves the nine children by id in field order and throws on the
 * first absent one, before the private constructor stores them. A binding therefore exists only
 * when all nine were found, and because every field is final, each keeps pointing at the same view
 * for the binding's lifetime.
 */
package cyvizo.worker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import cyvizo.worker.R;

public final class ViewBankItemBinding implements ViewBinding {
    /**
     * Returned by getRoot. bind casts the given view to ConstraintLayout, which fails with
     * ClassCastException for a root of another type.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final LottieAnimationView animationLoading;

    /**
     * Typed as plain View, so bind accepts a view of any class with this id; the same holds for
     * viewMargin.
     */
    @NonNull
    public final View dividerView;

    @NonNull
    public final ImageView icArrow;

    @NonNull
    public final ImageView icState;

    @NonNull
    public final ImageView imgBankLogo;

    @NonNull
    public final LinearLayout llContainerLoader;

    @NonNull
    public final TextView txtBankName;

    @NonNull
    public final TextView txtStatusDescription;

    @NonNull
    public final View viewMargin;

    /**
     * Private: bind is the only caller, and it has checked every argument for null.
     */
    private ViewBankItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull LottieAnimationView animationLoading, @NonNull View dividerView,
            @NonNull ImageView icArrow, @NonNull ImageView icState,
            @NonNull ImageView imgBankLogo, @NonNull LinearLayout llContainerLoader,
            @NonNull TextView txtBankName, @NonNull TextView txtStatusDescription,
            @NonNull View viewMargin) {
        this.rootView = rootView;
        this.animationLoading = animationLoading;
        this.dividerView = dividerView;
        this.icArrow = icArrow;
        this.icState = icState;
        this.imgBankLogo = imgBankLogo;
        this.llContainerLoader = llContainerLoader;
        this.txtBankName = txtBankName;
        this.txtStatusDescription = txtStatusDescription;
        this.viewMargin = viewMargin;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewBankItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to the three-argument form with a null parent and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewBankItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false leaves adding to the explicit addView, so the view is never added
        // twice. parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.view_bank_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewBankItemBinding bind(@NonNull View rootView) {
        // Looks up each required child in turn; the first missing one is reported by its id.
        int id;
        // Nine checks in field order. For example, if animation_loading and divider_view are found
        // but ic_arrow is not, the block is left with id equal to R.id.ic_arrow, and the remaining
        // six are never looked up.
        missingId: {
            id = R.id.animation_loading;
            // findChildViewById searches below the root and returns null when no descendant has
            // the id. The result is cast to LottieAnimationView, so a view with this id of another
            // class throws ClassCastException instead of breaking out.
            LottieAnimationView animationLoading = ViewBindings.findChildViewById(rootView, id);
            if (animationLoading == null) {
                break missingId;
            }

            id = R.id.divider_view;
            View dividerView = ViewBindings.findChildViewById(rootView, id);
            if (dividerView == null) {
                break missingId;
            }

            id = R.id.ic_arrow;
            ImageView icArrow = ViewBindings.findChildViewById(rootView, id);
            if (icArrow == null) {
                break missingId;
            }

            id = R.id.ic_state;
            ImageView icState = ViewBindings.findChildViewById(rootView, id);
            if (icState == null) {
                break missingId;
            }

            id = R.id.img_bank_logo;
            ImageView imgBankLogo = ViewBindings.findChildViewById(rootView, id);
            if (imgBankLogo == null) {
                break missingId;
            }

            id = R.id.ll_container_loader;
            LinearLayout llContainerLoader = ViewBindings.findChildViewById(rootView, id);
            if (llContainerLoader == null) {
                break missingId;
            }

            id = R.id.txt_bank_name;
            TextView txtBankName = ViewBindings.findChildViewById(rootView, id);
            if (txtBankName == null) {
                break missingId;
            }

            id = R.id.txt_status_description;
            TextView txtStatusDescription = ViewBindings.findChildViewById(rootView, id);
            if (txtStatusDescription == null) {
                break missingId;
            }

            // Last check; passing it means all nine lookups succeeded and the constructor runs.
            id = R.id.view_margin;
            View viewMargin = ViewBindings.findChildViewById(rootView, id);
            if (viewMargin == null) {
                break missingId;
            }

            return new ViewBankItemBinding((ConstraintLayout) rootView, animationLoading,
                    dividerView, icArrow, icState, imgBankLogo, llContainerLoader, txtBankName,
                    txtStatusDescription, viewMargin);
        }
        // Reached only through a break, so id is the failed one. getResourceName turns it into the
        // package:id/entry name used in the NullPointerException message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
