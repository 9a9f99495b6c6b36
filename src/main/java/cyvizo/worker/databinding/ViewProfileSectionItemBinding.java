/*
 * Keeps typed references to the card layout view_profile_section_item and its seven required child
 * views, so callers can read and update them without repeated lookups. Both inflate overloads
 * inflate the layout and hand its root to bind, so bind is the one place where a binding is built.
 * It finds each child by id, then either returns a filled instance or throws an exception that
 * names the first id it could not find. Every field is final and set once in the private
 * constructor, so the binding reflects the view tree as it stood when bind ran.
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

import com.google.android.material.card.MaterialCardView;

import cyvizo.worker.R;

/**
 * A view binding for the reusable Profile Section item.
 */
public final class ViewProfileSectionItemBinding implements ViewBinding {
    /**
     * The card that bind received as its root; getRoot returns it, and it is the view a caller
     * adds to a hierarchy.
     */
    @NonNull
    private final MaterialCardView rootView;

    @NonNull
    public final View dividerView;

    @NonNull
    public final FrameLayout flBubbleContainer;

    @NonNull
    public final ImageView sectionArrow;

    @NonNull
    public final ImageView sectionIcon;

    @NonNull
    public final TextView sectionName;

    @NonNull
    public final TextView sectionValue;

    @NonNull
    public final TextView txtBubbleCount;

    /**
     * With no parent, the inflated root gets no layout params from a container, so the view that
     * later receives it through addView generates default ones.
     */
    @NonNull
    public static ViewProfileSectionItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewProfileSectionItemBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup parent,
                                                        boolean attachToParent) {
        // Passing the parent with attach set to false lets the inflater build layout params
        // matching the parent's type without adding the view yet. Adding happens below, only on
        // request. A true flag with a null parent fails at addView.
        View view = inflater.inflate(R.layout.view_profile_section_item, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @Override
    @NonNull
    public MaterialCardView getRoot() {
        return rootView;
    }

    private ViewProfileSectionItemBinding(@NonNull MaterialCardView rootView,
                                          @NonNull View dividerView,
                                          @NonNull FrameLayout flBubbleContainer,
                                          @NonNull ImageView sectionArrow,
                                          @NonNull ImageView sectionIcon,
                                          @NonNull TextView sectionName,
                                          @NonNull TextView sectionValue,
                                          @NonNull TextView txtBubbleCount) {
        this.rootView = rootView;
        this.dividerView = dividerView;
        this.flBubbleContainer = flBubbleContainer;
        this.sectionArrow = sectionArrow;
        this.sectionIcon = sectionIcon;
        this.sectionName = sectionName;
        this.sectionValue = sectionValue;
        this.txtBubbleCount = txtBubbleCount;
    }

    @NonNull
    public static ViewProfileSectionItemBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks out of this labelled block while id still holds the id being
        // searched. Lookups run in the listed order, so the first absent view is the one reported.
        // For example, with divider_view present and fl_bubble_container absent, the second break
        // fires and the message names fl_bubble_container.
        missingId: {
            id = R.id.divider_view;
            // The lookup is generic, so a view with this id but of an incompatible type throws
            // ClassCastException at the assignment rather than reaching the null check.
            View dividerView = ViewBindings.findChildViewById(rootView, id);
            if (dividerView == null) {
                break missingId;
            }

            id = R.id.fl_bubble_container;
            FrameLayout flBubbleContainer = ViewBindings.findChildViewById(rootView, id);
            if (flBubbleContainer == null) {
                break missingId;
            }

            id = R.id.section_arrow;
            ImageView sectionArrow = ViewBindings.findChildViewById(rootView, id);
            if (sectionArrow == null) {
                break missingId;
            }

            id = R.id.section_icon;
            ImageView sectionIcon = ViewBindings.findChildViewById(rootView, id);
            if (sectionIcon == null) {
                break missingId;
            }

            id = R.id.section_name;
            TextView sectionName = ViewBindings.findChildViewById(rootView, id);
            if (sectionName == null) {
                break missingId;
            }

            id = R.id.section_value;
            TextView sectionValue = ViewBindings.findChildViewById(rootView, id);
            if (sectionValue == null) {
                break missingId;
            }

            id = R.id.txt_bubble_count;
            TextView txtBubbleCount = ViewBindings.findChildViewById(rootView, id);
            if (txtBubbleCount == null) {
                break missingId;
            }

            // The layout's root must be a MaterialCardView. Any other root type throws
            // ClassCastException here, and only after all seven child lookups have succeeded.
            return new ViewProfileSectionItemBinding((MaterialCardView) rootView,
                    dividerView,
                    flBubbleContainer,
                    sectionArrow,
                    sectionIcon,
                    sectionName,
                    sectionValue,
                    txtBubbleCount);
        }
        // getResourceName turns the numeric id into its full resource name, so the exception text
        // is readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
