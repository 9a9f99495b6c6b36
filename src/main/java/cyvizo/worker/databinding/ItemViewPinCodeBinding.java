/*
 * Binds the layout item_view_pin_code to its FrameLayout root, a text view and an image view. Both
 * inflate overloads end in bind. bind requires both child ids and fails with a
 * NullPointerException naming the first one missing.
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

import cyvizo.worker.R;

public final class ItemViewPinCodeBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    /**
     * Refers to the same object as rootView, because bind assigns the root itself here instead of
     * searching for a child.
     */
    @NonNull
    public final FrameLayout mainContainer;

    @NonNull
    public final TextView pinCodeTextView;

    @NonNull
    public final ImageView pinCodeView;

    private ItemViewPinCodeBinding(@NonNull FrameLayout rootView,
            @NonNull FrameLayout mainContainer, @NonNull TextView pinCodeTextView,
            @NonNull ImageView pinCodeView) {
        this.rootView = rootView;
        this.mainContainer = mainContainer;
        this.pinCodeTextView = pinCodeTextView;
        this.pinCodeView = pinCodeView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemViewPinCodeBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the caller must attach the returned root and supply its
        // layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemViewPinCodeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_view_pin_code, parent, false);
        // A true flag requires a non-null parent, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemViewPinCodeBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing id is reported.
        int id;
        missingId: {
            // The root is taken directly rather than looked up by id. A root that is not a
            // FrameLayout fails here with a ClassCastException before any id is checked.
            FrameLayout mainContainer = (FrameLayout) rootView;

            // Lookup order decides which id is reported: if both children are missing, the message
            // names pin_code_text_view.
            id = R.id.pin_code_text_view;
            TextView pinCodeTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (pinCodeTextView == null) {
                break missingId;
            }

            id = R.id.pin_code_view;
            ImageView pinCodeView = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (pinCodeView == null) {
                break missingId;
            }

            // mainContainer and the cast root are passed as two arguments but are one view, so
            // both fields point to it.
            return new ItemViewPinCodeBinding((FrameLayout) rootView, mainContainer, pinCodeTextView,
                    pinCodeView);
        }
        // Converts the failed int id into its readable resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
