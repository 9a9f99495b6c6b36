/*
 * Binds the view_act_receipt_stepper layout to typed fields. Either inflate overload builds the
 * view tree from that layout resource and hands its root to bind. bind finds six required
 * descendants by id and passes them, with the root, to the private constructor. Because only bind
 * calls the constructor, every public field refers to a view inside the same tree that getRoot
 * returns. A missing child stops the lookups at once and raises an exception naming that id, so a
 * partly filled binding is never returned.
 */
package cyvizo.worker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cyvizo.worker.R;

public final class ViewActReceiptStepperBinding implements ViewBinding {
    /**
     * Root of the inflated layout, returned by getRoot. bind casts the given view to
     * ConstraintLayout, so a root of any other type fails there with ClassCastException.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final CardView stepperFirstContainer;

    @NonNull
    public final FrameLayout stepperFirstTextContainer;

    @NonNull
    public final CardView stepperThirdContainer;

    @NonNull
    public final TextView txtActState;

    @NonNull
    public final TextView txtWithdrawLabel;

    @NonNull
    public final TextView txtWithdrawState;

    /**
     * Private so that bind is the only way to create a binding, and bind passes only views it has
     * already checked for null.
     */
    private ViewActReceiptStepperBinding(@NonNull ConstraintLayout rootView,
            @NonNull CardView stepperFirstContainer,
            @NonNull FrameLayout stepperFirstTextContainer,
            @NonNull CardView stepperThirdContainer, @NonNull TextView txtActState,
            @NonNull TextView txtWithdrawLabel, @NonNull TextView txtWithdrawState) {
        this.rootView = rootView;
        this.stepperFirstContainer = stepperFirstContainer;
        this.stepperFirstTextContainer = stepperFirstTextContainer;
        this.stepperThirdContainer = stepperThirdContainer;
        this.txtActState = txtActState;
        this.txtWithdrawLabel = txtWithdrawLabel;
        this.txtWithdrawState = txtWithdrawState;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewActReceiptStepperBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a container and the
        // caller must add it to a hierarchy itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewActReceiptStepperBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent lets the inflater build layout params for that container, while
        // attachToRoot false keeps the inflater from adding the view; the addView below adds it
        // only when asked. When attachToParent is true, parent must be non-null, since addView is
        // called on it.
        View root = inflater.inflate(R.layout.view_act_receipt_stepper, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewActReceiptStepperBinding bind(@NonNull View rootView) {
        // Looks up each required child in turn; the first missing one is reported by its id.
        int id;
        // Any failed check breaks past the return to the throw, with id still holding the id that
        // failed. For example, if the first three children exist but txt_act_state does not, id
        // equals R.id.txt_act_state when the block is left.
        missingId: {
            id = R.id.stepper_first_container;
            // findChildViewById searches only below rootView and returns null when nothing
            // matches. The assignment casts the result to CardView, so a view with this id but
            // another class throws ClassCastException instead of breaking out.
            CardView stepperFirstContainer = ViewBindings.findChildViewById(rootView, id);
            if (stepperFirstContainer == null) {
                break missingId;
            }

            id = R.id.stepper_first_text_container;
            FrameLayout stepperFirstTextContainer = ViewBindings.findChildViewById(rootView, id);
            if (stepperFirstTextContainer == null) {
                break missingId;
            }

            id = R.id.stepper_third_container;
            CardView stepperThirdContainer = ViewBindings.findChildViewById(rootView, id);
            if (stepperThirdContainer == null) {
                break missingId;
            }

            id = R.id.txt_act_state;
            TextView txtActState = ViewBindings.findChildViewById(rootView, id);
            if (txtActState == null) {
                break missingId;
            }

            id = R.id.txt_withdraw_label;
            TextView txtWithdrawLabel = ViewBindings.findChildViewById(rootView, id);
            if (txtWithdrawLabel == null) {
                break missingId;
            }

            id = R.id.txt_withdraw_state;
            TextView txtWithdrawState = ViewBindings.findChildViewById(rootView, id);
            if (txtWithdrawState == null) {
                break missingId;
            }

            return new ViewActReceiptStepperBinding((ConstraintLayout) rootView,
                    stepperFirstContainer, stepperFirstTextContainer, stepperThirdContainer,
                    txtActState, txtWithdrawLabel, txtWithdrawState);
        }
        // Reached only through a break, so id is the one just assigned before the failed check;
        // getResourceName turns that integer into its full package:id/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
