/*
 * Binds the layout service_view_block_enable_geo_location, whose root is a ConstraintLayout, to a
 * button of the app's AppProxyButton class and two text views. Every path leads to bind. bind
 * looks up btn_enable_geo, then txt_enable_geo_description, then txt_enable_geo_title, and either
 * returns the binding or throws, naming the first missing id.
 */
package cyvizo.worker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cyvizo.worker.R;
import cyvizo.worker.utils.view.AppProxyButton;

public final class ServiceViewBlockEnableGeoLocationBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Cast to AppProxyButton in bind, so the layout must place that class or a subclass under
     * btn_enable_geo.
     */
    @NonNull
    public final AppProxyButton btnEnableGeo;

    @NonNull
    public final TextView txtEnableGeoDescription;

    @NonNull
    public final TextView txtEnableGeoTitle;

    private ServiceViewBlockEnableGeoLocationBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppProxyButton btnEnableGeo, @NonNull TextView txtEnableGeoDescription,
            @NonNull TextView txtEnableGeoTitle) {
        this.rootView = rootView;
        this.btnEnableGeo = btnEnableGeo;
        this.txtEnableGeoDescription = txtEnableGeoDescription;
        this.txtEnableGeoTitle = txtEnableGeoTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ServiceViewBlockEnableGeoLocationBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root has no container layout params and is returned
        // unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ServiceViewBlockEnableGeoLocationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only for layout params; passing false defers attaching to the check
        // below.
        View root = inflater.inflate(R.layout.service_view_block_enable_geo_location, parent, false);
        // Attaching requires a non-null parent, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ServiceViewBlockEnableGeoLocationBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing id is reported.
        int id;
        // A break from this block skips the return and leaves id at the identifier that was not
        // found. If the button is absent, the message names btn_enable_geo even when the text
        // views are also missing.
        missingId: {
            id = R.id.btn_enable_geo;
            AppProxyButton btnEnableGeo = (AppProxyButton) ViewBindings.findChildViewById(rootView, id);
            if (btnEnableGeo == null) {
                break missingId;
            }

            id = R.id.txt_enable_geo_description;
            TextView txtEnableGeoDescription = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (txtEnableGeoDescription == null) {
                break missingId;
            }

            id = R.id.txt_enable_geo_title;
            TextView txtEnableGeoTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (txtEnableGeoTitle == null) {
                break missingId;
            }

            // Built only after all three lookups succeed. The cast assumes the root is a
            // ConstraintLayout and throws a ClassCastException otherwise.
            return new ServiceViewBlockEnableGeoLocationBinding((ConstraintLayout) rootView,
                    btnEnableGeo, txtEnableGeoDescription, txtEnableGeoTitle);
        }
        // getResourceName gives the package:id/name form of the failed id, so the message shows
        // which layout element is absent instead of an integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
