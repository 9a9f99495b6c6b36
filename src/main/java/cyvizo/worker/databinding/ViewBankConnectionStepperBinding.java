/*
 * Binds the view_bank_connection_stepper layout to eleven typed views: five CardView containers,
 * five TextView descriptions and the root itself. inflate creates the view tree and passes its
 * root to bind. bind casts that root, looks up the ten descendants by id in a fixed order and
 * stops at the first absent one with an exception naming its id. Only after all ten are found does
 * bind call the private constructor, so every public field of a returned binding is non-null and
 * belongs to the tree returned by getRoot.
 */
package cyvizo.worker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cyvizo.worker.R;

public final class ViewBankConnectionStepperBinding implements ViewBinding {
    /**
     * Root returned by getRoot; the same object is also stored in layoutBankConnection.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Same instance as rootView. bind takes it from the cast root, not from a lookup, so it has no
     * null check and can never be the view reported missing.
     */
    @NonNull
    public final ConstraintLayout layoutBankConnection;

    @NonNull
    public final CardView stepperFirstContainer;

    @NonNull
    public final CardView stepperFiveContainer;

    @NonNull
    public final CardView stepperForthContainer;

    @NonNull
    public final CardView stepperSecondContainer;

    @NonNull
    public final CardView stepperThirdContainer;

    @NonNull
    public final TextView txtFirsStepDescription;

    @NonNull
    public final TextView txtFiveStepDescription;

    @NonNull
    public final TextView txtForthStepDescription;

    @NonNull
    public final TextView txtSecondStepDescription;

    @NonNull
    public final TextView txtThirdStepDescription;

    /**
     * Private so that a binding exists only after bind has found every child. The argument order
     * here is the order the fields are looked up in, not step order.
     */
    private ViewBankConnectionStepperBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout layoutBankConnection,
            @NonNull CardView stepperFirstContainer, @NonNull CardView stepperFiveContainer,
            @NonNull CardView stepperForthContainer, @NonNull CardView stepperSecondContainer,
            @NonNull CardView stepperThirdContainer, @NonNull TextView txtFirsStepDescription,
            @NonNull TextView txtFiveStepDescription, @NonNull TextView txtForthStepDescription,
            @NonNull TextView txtSecondStepDescription, @NonNull TextView txtThirdStepDescription) {
        this.rootView = rootView;
        this.layoutBankConnection = layoutBankConnection;
        this.stepperFirstContainer = stepperFirstContainer;
        this.stepperFiveContainer = stepperFiveContainer;
        this.stepperForthContainer = stepperForthContainer;
        this.stepperSecondContainer = stepperSecondContainer;
        this.stepperThirdContainer = stepperThirdContainer;
        this.txtFirsStepDescription = txtFirsStepDescription;
        this.txtFiveStepDescription = txtFiveStepDescription;
        this.txtForthStepDescription = txtForthStepDescription;
        this.txtSecondStepDescription = txtSecondStepDescription;
        this.txtThirdStepDescription = txtThirdStepDescription;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewBankConnectionStepperBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attaching, leaving the root without container layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewBankConnectionStepperBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater only uses parent for layout params; the view joins parent solely through
        // the addView below, which requires a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.view_bank_connection_stepper, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewBankConnectionStepperBinding bind(@NonNull View rootView) {
        // Looks up each required child in turn; the first missing one is reported by its id.
        int id;
        // A break anywhere inside skips the return and reaches the throw with id holding the
        // failed lookup.
        missingId: {
            // findChildViewById checks only the root's descendants, so the root itself is cast
            // here instead. Because this cast comes before any lookup, a root that is not a
            // ConstraintLayout fails with ClassCastException before any missing child is reported.
            ConstraintLayout layoutBankConnection = (ConstraintLayout) rootView;

            // Containers are checked in alphabetical field order: first, five, forth, second,
            // third. For example, with both the second and fifth containers absent, the check on
            // stepper_five_container fails first, so the error names that id.
            id = R.id.stepper_first_container;
            CardView stepperFirstContainer = ViewBindings.findChildViewById(rootView, id);
            if (stepperFirstContainer == null) {
                break missingId;
            }

            id = R.id.stepper_five_container;
            CardView stepperFiveContainer = ViewBindings.findChildViewById(rootView, id);
            if (stepperFiveContainer == null) {
                break missingId;
            }

            id = R.id.stepper_forth_container;
            CardView stepperForthContainer = ViewBindings.findChildViewById(rootView, id);
            if (stepperForthContainer == null) {
                break missingId;
            }

            id = R.id.stepper_second_container;
            CardView stepperSecondContainer = ViewBindings.findChildViewById(rootView, id);
            if (stepperSecondContainer == null) {
                break missingId;
            }

            id = R.id.stepper_third_container;
            CardView stepperThirdContainer = ViewBindings.findChildViewById(rootView, id);
            if (stepperThirdContainer == null) {
                break missingId;
            }

            // The descriptions are checked only after all five containers exist. For example, a
            // missing txt_firs_step_description is reported only when every container is present.
            id = R.id.txt_firs_step_description;
            TextView txtFirsStepDescription = ViewBindings.findChildViewById(rootView, id);
            if (txtFirsStepDescription == null) {
                break missingId;
            }

            id = R.id.txt_five_step_description;
            TextView txtFiveStepDescription = ViewBindings.findChildViewById(rootView, id);
            if (txtFiveStepDescription == null) {
                break missingId;
            }

            id = R.id.txt_forth_step_description;
            TextView txtForthStepDescription = ViewBindings.findChildViewById(rootView, id);
            if (txtForthStepDescription == null) {
                break missingId;
            }

            id = R.id.txt_second_step_description;
            TextView txtSecondStepDescription = ViewBindings.findChildViewById(rootView, id);
            if (txtSecondStepDescription == null) {
                break missingId;
            }

            id = R.id.txt_third_step_description;
            TextView txtThirdStepDescription = ViewBindings.findChildViewById(rootView, id);
            if (txtThirdStepDescription == null) {
                break missingId;
            }

            // The root is cast again and passed both as rootView and as layoutBankConnection, so
            // getRoot() and layoutBankConnection return the same instance.
            return new ViewBankConnectionStepperBinding((ConstraintLayout) rootView,
                    layoutBankConnection, stepperFirstContainer, stepperFiveContainer,
                    stepperForthContainer, stepperSecondContainer, stepperThirdContainer,
                    txtFirsStepDescription, txtFiveStepDescription, txtForthStepDescription,
                    txtSecondStepDescription, txtThirdStepDescription);
        }
        // getResourceName gives the full package:id/entry name of the failed id. The resulting
        // NullPointerException reaches the caller of bind or inflate.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
