/*
 * Binds the view_avilable_date_in_schedule layout, whose root is a LinearLayout, to three typed
 * child views, one of them the app's own ViewDayWithDate. Either inflate overload builds the tree
 * and defers to bind. bind checks the three children in field order and only then calls the
 * private constructor, so a returned binding never holds a null child. The first absent child ends
 * the lookups and is named in the thrown exception.
 */
package cyvizo.worker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cyvizo.worker.R;
import cyvizo.worker.ui.view.home.ViewDayWithDate;

public final class ViewAvilableDateInScheduleBinding implements ViewBinding {
    /**
     * Root kept for getRoot. It is typed as LinearLayout because bind casts the given view to it,
     * which fails with ClassCastException for any other root type.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView imgAvailableDateExpand;

    @NonNull
    public final TextView txtAvailableDateLabel;

    @NonNull
    public final ViewDayWithDate txtDateInSingleAvailableSection;

    /**
     * Only bind calls this, after all three lookups succeed.
     */
    private ViewAvilableDateInScheduleBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView imgAvailableDateExpand, @NonNull TextView txtAvailableDateLabel,
            @NonNull ViewDayWithDate txtDateInSingleAvailableSection) {
        this.rootView = rootView;
        this.imgAvailableDateExpand = imgAvailableDateExpand;
        this.txtAvailableDateLabel = txtAvailableDateLabel;
        this.txtDateInSingleAvailableSection = txtDateInSingleAvailableSection;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewAvilableDateInScheduleBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so no container layout params are generated and the view is not
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewAvilableDateInScheduleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is added to parent only by the explicit addView, which needs a non-null parent
        // whenever attachToParent is true.
        View root = inflater.inflate(R.layout.view_avilable_date_in_schedule, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewAvilableDateInScheduleBinding bind(@NonNull View rootView) {
        // Looks up each required child in turn; the first missing one is reported by its id.
        int id;
        // Lookups run in field order and stop at the first null. For example, if only
        // img_available_date_expand is found, the second check breaks with id equal to
        // R.id.txt_available_date_label, and that is the id named in the exception.
        missingId: {
            id = R.id.img_available_date_expand;
            ImageView imgAvailableDateExpand = ViewBindings.findChildViewById(rootView, id);
            if (imgAvailableDateExpand == null) {
                break missingId;
            }

            id = R.id.txt_available_date_label;
            TextView txtAvailableDateLabel = ViewBindings.findChildViewById(rootView, id);
            if (txtAvailableDateLabel == null) {
                break missingId;
            }

            id = R.id.txt_date_in_single_available_section;
            // The found view is cast to ViewDayWithDate, so a view with this id of any other class
            // throws ClassCastException instead of the missing-view error.
            ViewDayWithDate txtDateInSingleAvailableSection = ViewBindings.findChildViewById(rootView, id);
            if (txtDateInSingleAvailableSection == null) {
                break missingId;
            }

            return new ViewAvilableDateInScheduleBinding((LinearLayout) rootView,
                    imgAvailableDateExpand, txtAvailableDateLabel, txtDateInSingleAvailableSection);
        }
        // id here is always the last one assigned inside the block, the lookup that returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
