/*
 * Binds the interview list screen to typed fields: a toolbar, a divider, an emoji text view, a
 * loading animation, the chats container, a swipe-to-refresh wrapper with its list, and an
 * empty-state description. Both inflate methods delegate to bind, which finds each view by id in a
 * fixed order, casts it and only then calls the private constructor. A missing view ends the chain
 * and raises a NullPointerException carrying that view's resource name, so a partly filled binding
 * is never returned.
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
import androidx.emoji.widget.EmojiTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import cyvizo.worker.R;
import cyvizo.worker.ui.view.AppToolbar;

/**
 * Immutable once built: the root and all eight view fields are final.
 */
public final class FragmentInterviewListBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final View divider;

    @NonNull
    public final EmojiTextView emojiChatList;

    /**
     * A toolbar type from the app's ui.view package, cast directly from the lookup result.
     */
    @NonNull
    public final AppToolbar interviewListToolbar;

    @NonNull
    public final LottieAnimationView interviewLoadingAnimationView;

    @NonNull
    public final LinearLayout llInterviewChats;

    @NonNull
    public final RecyclerView rvInterviewList;

    @NonNull
    public final SwipeRefreshLayout swipeRefreshInterviewList;

    @NonNull
    public final TextView txtEmptyDescription;

    /**
     * Private, so bind is the only caller, and each argument has already been checked for null.
     */
    private FragmentInterviewListBinding(@NonNull ConstraintLayout rootView,
            @NonNull View divider, @NonNull EmojiTextView emojiChatList,
            @NonNull AppToolbar interviewListToolbar,
            @NonNull LottieAnimationView interviewLoadingAnimationView,
            @NonNull LinearLayout llInterviewChats, @NonNull RecyclerView rvInterviewList,
            @NonNull SwipeRefreshLayout swipeRefreshInterviewList,
            @NonNull TextView txtEmptyDescription) {
        this.rootView = rootView;
        this.divider = divider;
        this.emojiChatList = emojiChatList;
        this.interviewListToolbar = interviewListToolbar;
        this.interviewLoadingAnimationView = interviewLoadingAnimationView;
        this.llInterviewChats = llInterviewChats;
        this.rvInterviewList = rvInterviewList;
        this.swipeRefreshInterviewList = swipeRefreshInterviewList;
        this.txtEmptyDescription = txtEmptyDescription;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentInterviewListBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached with no parent, so the caller must add the root to a container itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentInterviewListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false makes the inflater return the layout root; the parent, if given, only
        // contributes layout params.
        View root = inflater.inflate(R.layout.fragment_interview_list, parent, false);
        if (attachToParent) {
            // When attachToParent is true, the parent cannot be null, since addView is invoked on
            // it.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentInterviewListBinding bind(@NonNull View rootView) {
        int id;
        // id is reassigned before each lookup, so on the first null result control leaves the
        // nested ifs with id still set to that view. For example, if rv_interview_list is missing,
        // the five earlier lookups succeed and the message names rv_interview_list.
        missingId: {
            id = R.id.divider;
            // divider is kept as a plain View, so no cast is applied.
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider != null) {
                id = R.id.emojiChatList;
                EmojiTextView emojiChatList = (EmojiTextView) ViewBindings.findChildViewById(rootView, id);
                if (emojiChatList != null) {
                    id = R.id.interview_list_toolbar;
                    AppToolbar interviewListToolbar = (AppToolbar) ViewBindings.findChildViewById(rootView, id);
                    if (interviewListToolbar != null) {
                        id = R.id.interview_loading_animation_view;
                        LottieAnimationView interviewLoadingAnimationView = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
                        if (interviewLoadingAnimationView != null) {
                            id = R.id.ll_interview_chats;
                            LinearLayout llInterviewChats = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                            if (llInterviewChats != null) {
                                id = R.id.rv_interview_list;
                                RecyclerView rvInterviewList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
                                if (rvInterviewList != null) {
                                    id = R.id.swipe_refresh_interview_list;
                                    SwipeRefreshLayout swipeRefreshInterviewList = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
                                    if (swipeRefreshInterviewList != null) {
                                        id = R.id.txt_empty_description;
                                        TextView txtEmptyDescription = (TextView) ViewBindings.findChildViewById(rootView, id);
                                        if (txtEmptyDescription != null) {
                                            // The root itself must be a ConstraintLayout; any
                                            // other root type throws ClassCastException here,
                                            // after all eight lookups pass.
                                            return new FragmentInterviewListBinding((ConstraintLayout) rootView,
                                                    divider, emojiChatList, interviewListToolbar, interviewLoadingAnimationView,
                                                    llInterviewChats, rvInterviewList, swipeRefreshInterviewList,
                                                    txtEmptyDescription);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Resolves the failing id to its resource name for the message.
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
