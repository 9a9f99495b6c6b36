/*
 * Binds the view_contest_banner layout, whose root is a LinearLayout, to a ConstraintLayout title
 * row, an ExpandableLayout from the expandablelayout library, two image views and three text
 * views, plus the root under a second name. inflate creates the tree and hands its root to bind.
 * bind looks up the seven descendants by id, stopping at the first absent one with an exception
 * naming it. Only a complete set reaches the private constructor, so a returned binding has no
 * null fields.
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

import net.cachapa.expandablelayout.ExpandableLayout;

import cyvizo.worker.R;

public final class ViewContestBannerBinding implements ViewBinding {
    /**
     * Returned by getRoot. It is typed as LinearLayout because bind casts the given view to that
     * type.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ConstraintLayout clBannerTitle;

    @NonNull
    public final ExpandableLayout expandableContestDetails;

    @NonNull
    public final ImageView icInfo;

    @NonNull
    public final ImageView imgContestDetailsInBottomIndicator;

    /**
     * Same instance as rootView. bind assigns it from the cast root rather than from a lookup.
     */
    @NonNull
    public final LinearLayout llContestDetailsInBottomSheet;

    @NonNull
    public final TextView txtContestFirst;

    @NonNull
    public final TextView txtContestSecond;

    @NonNull
    public final TextView txtContestTitle;

    /**
     * Private: bind is the only caller, and it passes only views it has already found.
     */
    private ViewContestBannerBinding(@NonNull LinearLayout rootView,
            @NonNull ConstraintLayout clBannerTitle,
            @NonNull ExpandableLayout expandableContestDetails, @NonNull ImageView icInfo,
            @NonNull ImageView imgContestDetailsInBottomIndicator,
            @NonNull LinearLayout llContestDetailsInBottomSheet,
            @NonNull TextView txtContestFirst, @NonNull TextView txtContestSecond,
            @NonNull TextView txtContestTitle) {
        this.rootView = rootView;
        this.clBannerTitle = clBannerTitle;
        this.expandableContestDetails = expandableContestDetails;
        this.icInfo = icInfo;
        this.imgContestDetailsInBottomIndicator = imgContestDetailsInBottomIndicator;
        this.llContestDetailsInBottomSheet = llContestDetailsInBottomSheet;
        this.txtContestFirst = txtContestFirst;
        this.txtContestSecond = txtContestSecond;
        this.txtContestTitle = txtContestTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewContestBannerBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attaching, so the caller must place the returned root in
        // a hierarchy.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewContestBannerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only shapes layout params here; the view is added solely by the addView below,
        // which needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.view_contest_banner, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewContestBannerBinding bind(@NonNull View rootView) {
        // Looks up each required child in turn; the first missing one is reported by its id.
        int id;
        // Any failed check skips the return and reaches the throw with id holding that check's id.
        missingId: {
            id = R.id.cl_banner_title;
            ConstraintLayout clBannerTitle = ViewBindings.findChildViewById(rootView, id);
            if (clBannerTitle == null) {
                break missingId;
            }

            id = R.id.expandable_contest_details;
            // The result is cast to the library's ExpandableLayout, so a view with this id of
            // another class throws ClassCastException rather than the missing-view error.
            ExpandableLayout expandableContestDetails = ViewBindings.findChildViewById(rootView, id);
            if (expandableContestDetails == null) {
                break missingId;
            }

            id = R.id.ic_info;
            ImageView icInfo = ViewBindings.findChildViewById(rootView, id);
            if (icInfo == null) {
                break missingId;
            }

            id = R.id.img_contest_details_in_bottom_indicator;
            ImageView imgContestDetailsInBottomIndicator = ViewBindings.findChildViewById(rootView, id);
            if (imgContestDetailsInBottomIndicator == null) {
                break missingId;
            }

            // findChildViewById checks only the root's descendants, so the root is cast directly
            // here. The cast sits after four lookups, and findChildViewById returns null for a
            // root that is not a ViewGroup. So a root that is not a ViewGroup is reported as a
            // missing view, while any other root that is not a LinearLayout throws
            // ClassCastException here.
            LinearLayout llContestDetailsInBottomSheet = (LinearLayout) rootView;

            id = R.id.txt_contest_first;
            TextView txtContestFirst = ViewBindings.findChildViewById(rootView, id);
            if (txtContestFirst == null) {
                break missingId;
            }

            id = R.id.txt_contest_second;
            TextView txtContestSecond = ViewBindings.findChildViewById(rootView, id);
            if (txtContestSecond == null) {
                break missingId;
            }

            id = R.id.txt_contest_title;
            TextView txtContestTitle = ViewBindings.findChildViewById(rootView, id);
            if (txtContestTitle == null) {
                break missingId;
            }

            // rootView is passed twice, as the root and as llContestDetailsInBottomSheet, so both
            // fields hold the same object.
            return new ViewContestBannerBinding((LinearLayout) rootView, clBannerTitle,
                    expandableContestDetails, icInfo, imgContestDetailsInBottomIndicator,
                    llContestDetailsInBottomSheet, txtContestFirst, txtContestSecond,
                    txtContestTitle);
        }
        // getResourceName gives the full package:id/entry name of the id that failed, used in the
        // thrown NullPointerException's message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
