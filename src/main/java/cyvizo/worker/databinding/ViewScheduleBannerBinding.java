/*
 * Binds view_schedule_banner, a FrameLayout banner holding a FlexboxLayout, an info image, and
 * title and message text views. bind first casts the root, which also serves as
 * bannerRootContainer. It then looks up the four children in order and throws for the first one
 * that is absent. Because the cast comes before any lookup, a root of the wrong type fails with
 * ClassCastException before any id is checked.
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

import com.google.android.flexbox.FlexboxLayout;

import cyvizo.worker.R;

public final class ViewScheduleBannerBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    /**
     * The same view as rootView, because bind passes the root for both arguments. This makes the
     * root reachable as a public field as well as through getRoot.
     */
    @NonNull
    public final FrameLayout bannerRootContainer;

    /**
     * Typed as the flexbox library's FlexboxLayout; a view with this id of any other type fails in
     * bind with ClassCastException.
     */
    @NonNull
    public final FlexboxLayout fBMissedDocuments;

    @NonNull
    public final ImageView icInfo;

    @NonNull
    public final TextView txtBannerMessage;

    @NonNull
    public final TextView txtBannerTitle;

    @NonNull
    public static ViewScheduleBannerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewScheduleBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater uses the parent for layout params only. Attaching happens below on request,
        // and a null parent then fails at addView.
        View view = inflater.inflate(R.layout.view_schedule_banner, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    private ViewScheduleBannerBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout bannerRootContainer,
                                      @NonNull FlexboxLayout fBMissedDocuments, @NonNull ImageView icInfo,
                                      @NonNull TextView txtBannerMessage, @NonNull TextView txtBannerTitle) {
        this.rootView = rootView;
        this.bannerRootContainer = bannerRootContainer;
        this.fBMissedDocuments = fBMissedDocuments;
        this.icInfo = icInfo;
        this.txtBannerMessage = txtBannerMessage;
        this.txtBannerTitle = txtBannerTitle;
    }

    @NonNull
    public static ViewScheduleBannerBinding bind(@NonNull View rootView) {
        // The root is reused rather than looked up by id, so no id is checked for the container.
        // This cast also throws first if the layout's root is not a FrameLayout.
        FrameLayout bannerRootContainer = (FrameLayout) rootView;

        int id;
        // id carries the id being searched into the error path. For example, with ic_info missing,
        // the message names ic_info whatever follows it.
        missingId: {
            id = R.id.fB_missed_documents;
            FlexboxLayout fBMissedDocuments = ViewBindings.findChildViewById(rootView, id);
            if (fBMissedDocuments == null) {
                break missingId;
            }

            id = R.id.ic_info;
            ImageView icInfo = ViewBindings.findChildViewById(rootView, id);
            if (icInfo == null) {
                break missingId;
            }

            id = R.id.txt_banner_message;
            TextView txtBannerMessage = ViewBindings.findChildViewById(rootView, id);
            if (txtBannerMessage == null) {
                break missingId;
            }

            id = R.id.txt_banner_title;
            TextView txtBannerTitle = ViewBindings.findChildViewById(rootView, id);
            if (txtBannerTitle == null) {
                break missingId;
            }

            // This second cast yields the same reference as bannerRootContainer.
            return new ViewScheduleBannerBinding((FrameLayout) rootView, bannerRootContainer, fBMissedDocuments,
                    icInfo, txtBannerMessage, txtBannerTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
