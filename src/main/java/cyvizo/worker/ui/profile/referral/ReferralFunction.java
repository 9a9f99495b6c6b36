/*
 * Function1 whose target type depends on branch. Branch 0 casts target to ReferralViewModel and
 * reduces an orbit IntentContext to the ready state. Any other branch casts it to ReferralFragment
 * and handles a View click.
 */
package cyvizo.worker.ui.profile.referral;

import kotlin.jvm.functions.Function1;

/**
 * Routes Function1 callbacks to the referral view model or fragment by branch index.
 */
public final class ReferralFunction implements Function1 {
    public final int branch;
    /**
     * An Object field, so a branch mismatched with the target type fails at the cast.
     */
    public final Object target;

    public ReferralFunction(Object target, int branch) {
        this.branch = branch;
        this.target = target;
    }

    @Override
    public final Object invoke(Object p0) {
        switch (branch) {
            case 0: return ReferralViewModel$1.reduceToReady((ReferralViewModel) target, (org.orbitmvi.orbit.syntax.simple.IntentContext) p0);
            default: return ReferralFragment.onMoreInfoClicked((ReferralFragment) target, (android.view.View) p0);
        }
    }
}
