/*
 * Binds the item_chat_message_incoming layout, exposing a message-state image, a time-and-status
 * LinearLayout, a ConstraintLayout named rootCard and two text views for the message and its time.
 * inflate builds the tree and passes it to bind, which resolves the five children in order and
 * only then calls the private constructor. The view set and lookup order match
 * ItemChatMessageOutgoingBinding, so the two share field names and types; only the inflated layout
 * differs.
 */
package cyvizo.worker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cyvizo.worker.R;

public final class ItemChatMessageIncomingBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView imgMessageState;

    @NonNull
    public final LinearLayout llChatMessageTimeAndStatus;

    /**
     * A ConstraintLayout child found by id, distinct from the FrameLayout returned by getRoot.
     */
    @NonNull
    public final ConstraintLayout rootCard;

    @NonNull
    public final TextView txtIncomingChatMessage;

    @NonNull
    public final TextView txtMessageTime;

    /**
     * Only bind calls it, after every argument has been checked for null.
     */
    private ItemChatMessageIncomingBinding(@NonNull FrameLayout rootView,
            @NonNull ImageView imgMessageState,
            @NonNull LinearLayout llChatMessageTimeAndStatus,
            @NonNull ConstraintLayout rootCard,
            @NonNull TextView txtIncomingChatMessage,
            @NonNull TextView txtMessageTime) {
        this.rootView = rootView;
        this.imgMessageState = imgMessageState;
        this.llChatMessageTimeAndStatus = llChatMessageTimeAndStatus;
        this.rootCard = rootCard;
        this.txtIncomingChatMessage = txtIncomingChatMessage;
        this.txtMessageTime = txtMessageTime;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemChatMessageIncomingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemChatMessageIncomingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is created unattached so bind sees it directly; attaching with a null parent is
        // not supported, since addView is called on the parent itself.
        View root = inflater.inflate(R.layout.item_chat_message_incoming, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Requires a FrameLayout root for the final cast. For example, a layout lacking
     * llChatMessageTimeAndStatus passes the first check and breaks at the second, and the message
     * names llChatMessageTimeAndStatus even if later ids are missing too.
     */
    @NonNull
    public static ItemChatMessageIncomingBinding bind(@NonNull View rootView) {
        // The first missing child view breaks out with its id, which is then reported.
        int id;
        missingId: {
            id = R.id.imgMessageState;
            ImageView imgMessageState = ViewBindings.findChildViewById(rootView, id);
            if (imgMessageState == null) {
                break missingId;
            }

            id = R.id.llChatMessageTimeAndStatus;
            LinearLayout llChatMessageTimeAndStatus = ViewBindings.findChildViewById(rootView, id);
            if (llChatMessageTimeAndStatus == null) {
                break missingId;
            }

            id = R.id.rootCard;
            ConstraintLayout rootCard = ViewBindings.findChildViewById(rootView, id);
            if (rootCard == null) {
                break missingId;
            }

            id = R.id.txtIncomingChatMessage;
            TextView txtIncomingChatMessage = ViewBindings.findChildViewById(rootView, id);
            if (txtIncomingChatMessage == null) {
                break missingId;
            }

            id = R.id.txtMessageTime;
            TextView txtMessageTime = ViewBindings.findChildViewById(rootView, id);
            if (txtMessageTime == null) {
                break missingId;
            }

            return new ItemChatMessageIncomingBinding((FrameLayout) rootView, imgMessageState,
                    llChatMessageTimeAndStatus, rootCard, txtIncomingChatMessage, txtMessageTime);
        }
        // Resolves the id left by the break into a full resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
