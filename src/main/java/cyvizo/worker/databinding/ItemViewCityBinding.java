/*
 * Gives typed access to the divider, the check image and the city name text inside the layout
 * item_view_city, whose root is a FrameLayout. Both inflate overloads defer to bind. bind finds
 * the three children by id in a fixed order and either builds the binding or throws, naming the
 * first id it could not find.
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

public final class ItemViewCityBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    /**
     * Held as a plain View, so bind does no cast for it and accepts any view class under this id.
     */
    @NonNull
    public final View divider;

    @NonNull
    public final ImageView imgCityChecked;

    @NonNull
    public final TextView txtCityName;

    private ItemViewCityBinding(@NonNull FrameLayout rootView, @NonNull View divider,
            @NonNull ImageView imgCityChecked, @NonNull TextView txtCityName) {
        this.rootView = rootView;
        this.divider = divider;
        this.imgCityChecked = imgCityChecked;
        this.txtCityName = txtCityName;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemViewCityBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no layout params from a container and is returned
        // unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemViewCityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed for layout params only. Attaching, if requested, happens on the
        // next lines and then needs a non-null parent.
        View root = inflater.inflate(R.layout.item_view_city, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemViewCityBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing id is reported.
        int id;
        // Breaking out leaves id holding the identifier that failed. For example, if the first two
        // lookups succeed and txt_city_name is absent, the message names txt_city_name.
        missingId: {
            id = R.id.divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.img_city_checked;
            ImageView imgCityChecked = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imgCityChecked == null) {
                break missingId;
            }

            id = R.id.txt_city_name;
            TextView txtCityName = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (txtCityName == null) {
                break missingId;
            }

            // The root cast throws a ClassCastException if the view given to bind is not a
            // FrameLayout.
            return new ItemViewCityBinding((FrameLayout) rootView, divider, imgCityChecked,
                    txtCityName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
