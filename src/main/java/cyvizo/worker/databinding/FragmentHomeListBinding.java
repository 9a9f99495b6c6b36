/*
 * Binds the home list screen's views to typed fields, so fragment code can reach them without
 * repeated lookups. A caller either inflates the layout through one of the two inflate methods or
 * passes an already inflated root to bind. Both routes end in bind, which looks up each required
 * child by id, casts it and hands all of them to the private constructor. If any lookup returns
 * null, bind stops at that view and throws a NullPointerException naming the missing id, so a
 * binding exists only when every field is filled.
 */
package cyvizo.worker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import cyvizo.worker.R;

/**
 * Instances are immutable holders: each view field is final and set once in the constructor, and
 * the root is exposed only through getRoot.
 */
public final class FragmentHomeListBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final LottieAnimationView animationLoading;

    @NonNull
    public final LinearLayout llChangeZoomMessage;

    @NonNull
    public final LinearLayout llContainerLoader;

    @NonNull
    public final LinearLayout llEmptyListMessage;

    @NonNull
    public final LinearLayout llShimmerJobs;

    @NonNull
    public final RecyclerView rvJobsListMode;

    @NonNull
    public final SwipeRefreshLayout swipeRefreshHomeList;

    @NonNull
    public final TextView txtEmptyListTitle;

    /**
     * Private, so an instance can only come from bind, which has already checked every argument
     * for null.
     */
    private FragmentHomeListBinding(@NonNull ConstraintLayout rootView,
            @NonNull LottieAnimationView animationLoading,
            @NonNull LinearLayout llChangeZoomMessage, @NonNull LinearLayout llContainerLoader,
            @NonNull LinearLayout llEmptyListMessage, @NonNull LinearLayout llShimmerJobs,
            @NonNull RecyclerView rvJobsListMode, @NonNull SwipeRefreshLayout swipeRefreshHomeList,
            @NonNull TextView txtEmptyListTitle) {
        this.rootView = rootView;
        this.animationLoading = animationLoading;
        this.llChangeZoomMessage = llChangeZoomMessage;
        this.llContainerLoader = llContainerLoader;
        this.llEmptyListMessage = llEmptyListMessage;
        this.llShimmerJobs = llShimmerJobs;
        this.rvJobsListMode = rvJobsListMode;
        this.swipeRefreshHomeList = swipeRefreshHomeList;
        this.txtEmptyListTitle = txtEmptyListTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentHomeListBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and false, so the root gets no parent layout params and stays
        // detached for the caller to add.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentHomeListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, so the inflater returns the layout root rather than
        // the parent, which is what bind needs; the parent only supplies the root's layout params.
        View root = inflater.inflate(R.layout.fragment_home_list, parent, false);
        if (attachToParent) {
            // When attachToParent is true the parent must be non-null, since addView is called on
            // it directly.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentHomeListBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup sets id before searching, so a null result skips the remaining nested ifs,
        // control falls out of this block, and id still holds the failing id. For example, if
        // ll_container_loader is absent, the two earlier lookups succeed and the message below
        // names ll_container_loader.
        missingId: {
            id = R.id.animation_loading;
            LottieAnimationView animationLoading = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
            if (animationLoading != null) {
                id = R.id.ll_change_zoom_message;
                LinearLayout llChangeZoomMessage = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                if (llChangeZoomMessage != null) {
                    id = R.id.ll_container_loader;
                    LinearLayout llContainerLoader = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                    if (llContainerLoader != null) {
                        id = R.id.ll_empty_list_message;
                        LinearLayout llEmptyListMessage = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                        if (llEmptyListMessage != null) {
                            id = R.id.ll_shimmer_jobs;
                            LinearLayout llShimmerJobs = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                            if (llShimmerJobs != null) {
                                id = R.id.rv_jobs_list_mode;
                                RecyclerView rvJobsListMode = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
                                if (rvJobsListMode != null) {
                                    id = R.id.swipe_refresh_home_list;
                                    SwipeRefreshLayout swipeRefreshHomeList = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
                                    if (swipeRefreshHomeList != null) {
                                        id = R.id.txt_empty_list_title;
                                        TextView txtEmptyListTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
                                        if (txtEmptyListTitle != null) {
                                            // The root is cast to ConstraintLayout, so a root of
                                            // any other type fails with ClassCastException, and
                                            // only after all eight child lookups succeed.
                                            return new FragmentHomeListBinding((ConstraintLayout) rootView,
                                                    animationLoading, llChangeZoomMessage, llContainerLoader, llEmptyListMessage, llShimmerJobs,
                                                    rvJobsListMode, swipeRefreshHomeList, txtEmptyListTitle);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric id into its full resource name, so the exception
        // message is readable.
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
