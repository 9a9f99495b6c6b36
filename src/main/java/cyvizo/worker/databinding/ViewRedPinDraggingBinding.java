/*
 * Exposes only the FrameLayout root of view_red_pin_dragging; it holds no child references and
 * performs no id lookups. Both inflate overloads pass the inflated view to bind. bind throws a
 * NullPointerException carrying the text rootView for a null root, and otherwise casts the root.
 */
package cyvizo.worker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cyvizo.worker.R;

/**
 * A red marker that is visible while a dragging ongoing
 * This class connects to the view_red_pin_dragging.xml
 */

public final class ViewRedPinDraggingBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public static ViewRedPinDraggingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewRedPinDraggingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can create matching layout params. Attaching
        // is done manually below when requested, which needs a non-null parent.
        View view = inflater.inflate(R.layout.view_red_pin_dragging, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    private ViewRedPinDraggingBinding(@NonNull FrameLayout rootView) {
        this.rootView = rootView;
    }

    @NonNull
    public static ViewRedPinDraggingBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The layout's root must be a FrameLayout, or this cast throws ClassCastException.
        return new ViewRedPinDraggingBinding((FrameLayout) rootView);
    }
}
