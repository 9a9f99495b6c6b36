/*
 * Binds the item_chat_message_outgoing layout to a FrameLayout root and five children: a
 * message-state image, a time-and-status LinearLayout, a ConstraintLayout named rootCard and text
 * views for the message and its time. inflate creates the tree and delegates to bind, which checks
 * each child in a fixed order and passes them to the private constructor. Its fields, their types
 * and the lookup order are the same as in ItemChatMessageIncomingBinding, including
 * txtIncomingChatMessage; only the inflated layout resource differs.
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

public final class ItemChatMessageOutgoingBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView imgMessageState;

    @NonNull
    public final LinearLayout llChatMessageTimeAndStatus;

    @NonNull
    public final ConstraintLayout rootCard;

    /**
     * Looked up by R.id.txtIncomingChatMessage, the same id the incoming binding uses, so this
     * layout must declare a view with that id.
     */
    @NonNull
    public final TextView txtIncomingChatMessage;

    @NonNull
    public final TextView txtMessageTime;

    private ItemChatMessageOutgoingBinding(@NonNull FrameLayout rootView,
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
    public static ItemChatMessageOutgoingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemChatMessageOutgoingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used for layout params only; with attachToParent true it must be non-null,
        // and the root is appended as its last child.
        View root = inflater.inflate(R.layout.item_chat_message_outgoing, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The root must be a FrameLayout; the cast in the return runs only after all five lookups
     * pass, so a wrong root type raises ClassCastException, not the missing-view error.
     */
    @NonNull
    public static ItemChatMessageOutgoingBinding bind(@NonNull View rootView) {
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

            // Last check; if only txtMessageTime is missing, id is R.id.txtMessageTime here and
            // that name is reported.
            id = R.id.txtMessageTime;
            TextView txtMessageTime = ViewBindings.findChildViewById(rootView, id);
            if (txtMessageTime == null) {
                break missingId;
            }

            return new ItemChatMessageOutgoingBinding((FrameLayout) rootView, imgMessageState,
                    llChatMessageTimeAndStatus, rootCard, txtIncomingChatMessage, txtMessageTime);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
