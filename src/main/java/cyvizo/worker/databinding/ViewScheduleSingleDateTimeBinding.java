/*
 * Binds view_schedule_single_date_time, whose FrameLayout root wraps a MaterialCardView and a text
 * view. bind looks up the card and then the text view by id. It returns the binding when both are
 * found, and otherwise throws an exception naming the missing id. Both inflate overloads go
 * through it.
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

/**
 * This class Holds the card view that shows the Job date/time
 */

public final class ViewScheduleSingleDateTimeBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    /**
     * A card found by id below the root. It is a different view from the FrameLayout root that
     * getRoot returns.
     */
    @NonNull
    public final MaterialCardView rootViewJobDate;

    @NonNull
    public final TextView txtViewJobDateSingle;

    @NonNull
    public static ViewScheduleSingleDateTimeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewScheduleSingleDateTimeBinding inflate(@NonNull LayoutInflater inflater,
                                                            @Nullable ViewGroup parent,
                                                            boolean attachToParent) {
        // The parent provides layout params only. The view is added below when requested, and that
        // needs a non-null parent.
        View view = inflater.inflate(R.layout.view_schedule_single_date_time, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    private ViewScheduleSingleDateTimeBinding(@NonNull FrameLayout rootView,
                                              @NonNull MaterialCardView rootViewJobDate,
                                              @NonNull TextView txtViewJobDateSingle) {
        this.rootView = rootView;
        this.rootViewJobDate = rootViewJobDate;
        this.txtViewJobDateSingle = txtViewJobDateSingle;
    }

    @NonNull
    public static ViewScheduleSingleDateTimeBinding bind(@NonNull View rootView) {
        int id;
        // The card is checked first, so when both views are absent the message names
        // root_view_job_date, and txt_view_job_date_single is never searched.
        missingId: {
            id = R.id.root_view_job_date;
            MaterialCardView rootViewJobDate = ViewBindings.findChildViewById(rootView, id);
            if (rootViewJobDate == null) {
                break missingId;
            }

            id = R.id.txt_view_job_date_single;
            TextView txtViewJobDateSingle = ViewBindings.findChildViewById(rootView, id);
            if (txtViewJobDateSingle == null) {
                break missingId;
            }

            // The root must be a FrameLayout. A different root type throws ClassCastException
            // here, after both lookups succeeded.
            return new ViewScheduleSingleDateTimeBinding((FrameLayout) rootView, rootViewJobDate, txtViewJobDateSingle);
        }
        // getResourceName supplies the readable resource name for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
