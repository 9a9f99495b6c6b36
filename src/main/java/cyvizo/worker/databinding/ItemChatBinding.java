/*
 * Binds the item_chat layout: a FrameLayout root holding a MaterialCardView, two ConstraintLayout
 * sections, a divider, a notifications frame, a client logo and six text views. inflate builds the
 * tree and delegates to bind, which resolves twelve children in a fixed order and stops at the
 * first absent one. Only after all twelve are found does the private constructor store them,
 * together with the root, in final public fields that do not change afterwards.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import cyvizo.worker.R;

public final class ItemChatBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ConstraintLayout clChatBottom;

    @NonNull
    public final ConstraintLayout clChatTop;

    @NonNull
    public final View divider;

    @NonNull
    public final FrameLayout flNotificationsContainer;

    @NonNull
    public final ImageView imgClientLogo;

    /**
     * A child found by id below the FrameLayout root, not the root itself, so getRoot and rootCard
     * are different views.
     */
    @NonNull
    public final MaterialCardView rootCard;

    @NonNull
    public final TextView txtChatAddress;

    @NonNull
    public final TextView txtChatMessage;

    @NonNull
    public final TextView txtChatTime;

    @NonNull
    public final TextView txtChatTimeInLine;

    @NonNull
    public final TextView txtClientName;

    @NonNull
    public final TextView txtNotificationsCount;

    /**
     * Takes the root plus all twelve children in the order bind finds them; bind is its only
     * caller, so no argument here is null.
     */
    private ItemChatBinding(@NonNull FrameLayout rootView, @NonNull ConstraintLayout clChatBottom,
            @NonNull ConstraintLayout clChatTop, @NonNull View divider,
            @NonNull FrameLayout flNotificationsContainer, @NonNull ImageView imgClientLogo,
            @NonNull MaterialCardView rootCard, @NonNull TextView txtChatAddress,
            @NonNull TextView txtChatMessage, @NonNull TextView txtChatTime,
            @NonNull TextView txtChatTimeInLine, @NonNull TextView txtClientName,
            @NonNull TextView txtNotificationsCount) {
        this.rootView = rootView;
        this.clChatBottom = clChatBottom;
        this.clChatTop = clChatTop;
        this.divider = divider;
        this.flNotificationsContainer = flNotificationsContainer;
        this.imgClientLogo = imgClientLogo;
        this.rootCard = rootCard;
        this.txtChatAddress = txtChatAddress;
        this.txtChatMessage = txtChatMessage;
        this.txtChatTime = txtChatTime;
        this.txtChatTimeInLine = txtChatTimeInLine;
        this.txtClientName = txtClientName;
        this.txtNotificationsCount = txtNotificationsCount;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemChatBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemChatBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent lets the inflater derive the root's layout params even when not
        // attaching; with attachToParent true the parent must be non-null, because addView is
        // called on it directly.
        View root = inflater.inflate(R.layout.item_chat, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * rootView must be a FrameLayout; the cast sits in the final return, so a wrong root type is
     * detected only after every lookup has passed.
     */
    @NonNull
    public static ItemChatBinding bind(@NonNull View rootView) {
        // The first missing child view breaks out with its id, which is then reported.
        int id;
        missingId: {
            id = R.id.clChatBottom;
            // The generic findChildViewById takes ConstraintLayout from the variable's type, so a
            // view of another class under this id fails with ClassCastException here rather than
            // with the missing-view error.
            ConstraintLayout clChatBottom = ViewBindings.findChildViewById(rootView, id);
            if (clChatBottom == null) {
                break missingId;
            }

            id = R.id.clChatTop;
            ConstraintLayout clChatTop = ViewBindings.findChildViewById(rootView, id);
            if (clChatTop == null) {
                break missingId;
            }

            id = R.id.divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.flNotificationsContainer;
            FrameLayout flNotificationsContainer = ViewBindings.findChildViewById(rootView, id);
            if (flNotificationsContainer == null) {
                break missingId;
            }

            id = R.id.imgClientLogo;
            ImageView imgClientLogo = ViewBindings.findChildViewById(rootView, id);
            if (imgClientLogo == null) {
                break missingId;
            }

            // The twelve lookups are independent, so their order matters only for reporting: with
            // rootCard and txtClientName both absent, id holds R.id.rootCard at the break.
            id = R.id.rootCard;
            MaterialCardView rootCard = ViewBindings.findChildViewById(rootView, id);
            if (rootCard == null) {
                break missingId;
            }

            id = R.id.txtChatAddress;
            TextView txtChatAddress = ViewBindings.findChildViewById(rootView, id);
            if (txtChatAddress == null) {
                break missingId;
            }

            id = R.id.txtChatMessage;
            TextView txtChatMessage = ViewBindings.findChildViewById(rootView, id);
            if (txtChatMessage == null) {
                break missingId;
            }

            id = R.id.txtChatTime;
            TextView txtChatTime = ViewBindings.findChildViewById(rootView, id);
            if (txtChatTime == null) {
                break missingId;
            }

            id = R.id.txtChatTimeInLine;
            TextView txtChatTimeInLine = ViewBindings.findChildViewById(rootView, id);
            if (txtChatTimeInLine == null) {
                break missingId;
            }

            id = R.id.txtClientName;
            TextView txtClientName = ViewBindings.findChildViewById(rootView, id);
            if (txtClientName == null) {
                break missingId;
            }

            id = R.id.txtNotificationsCount;
            // Last lookup; getting past it means every field is non-null.
            TextView txtNotificationsCount = ViewBindings.findChildViewById(rootView, id);
            if (txtNotificationsCount == null) {
                break missingId;
            }

            return new ItemChatBinding((FrameLayout) rootView, clChatBottom, clChatTop, divider,
                    flNotificationsContainer, imgClientLogo, rootCard, txtChatAddress,
                    txtChatMessage, txtChatTime, txtChatTimeInLine, txtClientName,
                    txtNotificationsCount);
        }
        // Turns the last assigned id into a name of the form package:id/entry for the message; the
        // thrown type is NullPointerException, not an inflation error.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
