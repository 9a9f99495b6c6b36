/*
 * Binds the view_authorization_subheader layout by requiring an ImageView with id img_header_back
 * and an AppProxyButton with id txt_support under its ConstraintLayout root. Either inflate
 * overload builds the tree and calls bind, which checks both views before the private constructor
 * stores them. If either is absent, bind throws instead of returning a binding with a null field.
 */
package cyvizo.worker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cyvizo.worker.R;
import cyvizo.worker.utils.view.AppProxyButton;

public final class ViewAuthorizationSubheaderBinding implements ViewBinding {
    /**
     * Returned by getRoot. bind casts the given view to ConstraintLayout, so it must be of that
     * type.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView imgHeaderBack;

    @NonNull
    public final AppProxyButton txtSupport;

    private ViewAuthorizationSubheaderBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView imgHeaderBack, @NonNull AppProxyButton txtSupport) {
        this.rootView = rootView;
        this.imgHeaderBack = imgHeaderBack;
        this.txtSupport = txtSupport;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewAuthorizationSubheaderBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument form with no parent and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewAuthorizationSubheaderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false means the view is added at most once, by the addView below. parent
        // must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.view_authorization_subheader, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewAuthorizationSubheaderBinding bind(@NonNull View rootView) {
        // Looks up each required child in turn; the first missing one is reported by its id.
        int id;
        // A failed check breaks out to the throw with id left at the view that was not found. When
        // both are found, the binding is returned and the throw is skipped.
        missingId: {
            id = R.id.img_header_back;
            ImageView imgHeaderBack = ViewBindings.findChildViewById(rootView, id);
            if (imgHeaderBack == null) {
                break missingId;
            }

            id = R.id.txt_support;
            // The result is cast to AppProxyButton, so a txt_support view of another class throws
            // ClassCastException here rather than the missing-view error.
            AppProxyButton txtSupport = ViewBindings.findChildViewById(rootView, id);
            if (txtSupport == null) {
                break missingId;
            }

            return new ViewAuthorizationSubheaderBinding((ConstraintLayout) rootView, imgHeaderBack,
                    txtSupport);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
