/*
 * Binds the item_chat_message_date_section layout: a FrameLayout root, a MaterialCardView child
 * and a date-time text view. inflate builds the tree and hands it to bind, which finds both
 * children by id before the private constructor stores them. A missing child aborts with its
 * resource name instead of producing a partial binding.
 */
package cyvizo.worker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import cyvizo.worker.R;

public final class ItemChatMessageDateSectionBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    /**
     * Found by id below the root, so it is a separate view from getRoot.
     */
    @NonNull
    public final MaterialCardView rootCard;

    @NonNull
    public final TextView txtItemChatMessageDateTime;

    private ItemChatMessageDateSectionBinding(@NonNull FrameLayout rootView,
            @NonNull MaterialCardView rootCard,
            @NonNull TextView txtItemChatMessageDateTime) {
        this.rootView = rootView;
        this.rootCard = rootCard;
        this.txtItemChatMessageDateTime = txtItemChatMessageDateTime;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemChatMessageDateSectionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemChatMessageDateSectionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching so that bind receives the new root itself; when
        // attachToParent is true, the parent must be non-null and gets the root appended.
        View root = inflater.inflate(R.layout.item_chat_message_date_section, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The root must be a FrameLayout for the cast in the return; if rootCard and the text are both
     * absent, the reported name is rootCard's, because it is looked up first.
     */
    @NonNull
    public static ItemChatMessageDateSectionBinding bind(@NonNull View rootView) {
        // The first missing child view breaks out with its id, which is then reported.
        int id;
        missingId: {
            id = R.id.rootCard;
            MaterialCardView rootCard = ViewBindings.findChildViewById(rootView, id);
            if (rootCard == null) {
                break missingId;
            }

            id = R.id.txtItemChatMessageDateTime;
            TextView txtItemChatMessageDateTime = ViewBindings.findChildViewById(rootView, id);
            if (txtItemChatMessageDateTime == null) {
                break missingId;
            }

            return new ItemChatMessageDateSectionBinding((FrameLayout) rootView, rootCard,
                    txtItemChatMessageDateTime);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
