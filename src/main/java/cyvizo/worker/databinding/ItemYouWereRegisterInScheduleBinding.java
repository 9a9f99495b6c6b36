/*
 * Binds the layout item_you_were_register_in_schedule, whose root is a ConstraintLayout, to two
 * LinearLayout children and one ViewDayWithDate. The inflate overloads and direct callers all meet
 * in bind. bind requires all three ids and throws, naming the first one missing.
 */
package cyvizo.worker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cyvizo.worker.R;
import cyvizo.worker.ui.view.home.ViewDayWithDate;

public final class ItemYouWereRegisterInScheduleBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Typed as LinearLayout. Other bindings in this package cast the same R.id.cardView to
     * MaterialCardView, because each binding checks only its own layout.
     */
    @NonNull
    public final LinearLayout cardView;

    @NonNull
    public final LinearLayout container;

    /**
     * Cast to the app's ViewDayWithDate in bind, so another view class under
     * txt_you_were_registered fails with a ClassCastException.
     */
    @NonNull
    public final ViewDayWithDate txtYouWereRegistered;

    private ItemYouWereRegisterInScheduleBinding(@NonNull ConstraintLayout rootView,
            @NonNull LinearLayout cardView, @NonNull LinearLayout container,
            @NonNull ViewDayWithDate txtYouWereRegistered) {
        this.rootView = rootView;
        this.cardView = cardView;
        this.container = container;
        this.txtYouWereRegistered = txtYouWereRegistered;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemYouWereRegisterInScheduleBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attaching, so the caller places the returned root itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemYouWereRegisterInScheduleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params only; the inflater never attaches, because the next
        // check handles that.
        View root = inflater.inflate(R.layout.item_you_were_register_in_schedule, parent, false);
        // Requires a non-null parent when true, since addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemYouWereRegisterInScheduleBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing id is reported.
        int id;
        // Breaking out skips the return and leaves id naming the lookup that failed. For example,
        // if cardView is found but container is not, the message names container.
        missingId: {
            id = R.id.cardView;
            LinearLayout cardView = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (cardView == null) {
                break missingId;
            }

            id = R.id.container;
            LinearLayout container = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            id = R.id.txt_you_were_registered;
            ViewDayWithDate txtYouWereRegistered = (ViewDayWithDate) ViewBindings.findChildViewById(rootView, id);
            if (txtYouWereRegistered == null) {
                break missingId;
            }

            // Reached only after all three lookups succeed. The root cast throws a
            // ClassCastException if the view is not a ConstraintLayout.
            return new ItemYouWereRegisterInScheduleBinding((ConstraintLayout) rootView, cardView,
                    container, txtYouWereRegistered);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // The failure is raised as a NullPointerException carrying the readable id name.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
