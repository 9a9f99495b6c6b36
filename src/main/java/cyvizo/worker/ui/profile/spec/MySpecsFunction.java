/*
 * Function1 shared by the specs screen. Branch 0 handles a retry dialog and branch 1 a save click,
 * both on MySpecsFragment. Any other branch casts target to MySpecViewModel and reduces the
 * selection from an orbit IntentContext.
 */
package cyvizo.worker.ui.profile.spec;

import kotlin.jvm.functions.Function1;

/**
 * Routes Function1 callbacks to the specs fragment or view model by branch index.
 */
public final class MySpecsFunction implements Function1 {
    public final int branch;
    public final Object target;

    public MySpecsFunction(Object target, int branch) {
        this.branch = branch;
        this.target = target;
    }

    @Override
    public final Object invoke(Object p0) {
        switch (branch) {
            case 0: return MySpecsFragment.onRetryDialogClick((MySpecsFragment) target, (android.content.DialogInterface) p0);
            case 1: return MySpecsFragment.onSaveClick((MySpecsFragment) target, (android.view.View) p0);
            // The default branch needs a MySpecViewModel target; a fragment target throws
            // ClassCastException.
            default: return MySpecViewModel$itemPressed$1.reduceSelection((MySpecViewModel) target, (org.orbitmvi.orbit.syntax.simple.IntentContext) p0);
        }
    }
}
