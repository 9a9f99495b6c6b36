/*
 * Holds the two views of one item_address_suggestion row, a divider and an address text, under a
 * LinearLayout root. The inflate overloads build the view tree and pass it to bind, which looks up
 * both children by id and only then calls the private constructor, so every binding it creates has
 * non-null fields.
 */
package cyvizo.worker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cyvizo.worker.R;

public final class ItemAddressSuggestionBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final View divider;

    @NonNull
    public final TextView txtAddressLineSuggestion;

    private ItemAddressSuggestionBinding(@NonNull LinearLayout rootView, @NonNull View divider,
            @NonNull TextView txtAddressLineSuggestion) {
        this.rootView = rootView;
        this.divider = divider;
        this.txtAddressLineSuggestion = txtAddressLineSuggestion;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemAddressSuggestionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemAddressSuggestionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here; attaching is done in the next step when
        // asked, which needs a non-null parent.
        View root = inflater.inflate(R.layout.item_address_suggestion, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The root must be a LinearLayout for the final cast; the divider is typed only as View, so
     * any view class with that id is accepted.
     */
    @NonNull
    public static ItemAddressSuggestionBinding bind(@NonNull View rootView) {
        // The first missing child view breaks out with its id, which is then reported.
        int id;
        missingId: {
            id = R.id.divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            // Reached only when the divider was found; if this lookup fails, id is
            // R.id.txtAddressLineSuggestion and that name ends the exception message.
            id = R.id.txtAddressLineSuggestion;
            TextView txtAddressLineSuggestion = ViewBindings.findChildViewById(rootView, id);
            if (txtAddressLineSuggestion == null) {
                break missingId;
            }

            return new ItemAddressSuggestionBinding((LinearLayout) rootView, divider,
                    txtAddressLineSuggestion);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
