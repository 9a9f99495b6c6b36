/*
 * Function1 adapter that hands an Outcome to one of two CyviZoTaxConnectionFragment instance
 * methods, chosen by branch. Each branch then returns Unit.INSTANCE, so Kotlin callers get the
 * Unit result a Function1 returning Unit expects.
 */
package cyvizo.worker.ui.profile.payments.banks.cyvizo;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Routes Function1 callbacks to CyviZoTaxConnectionFragment by branch index.
 */
public final class CyviZoTaxFunction implements Function1 {
    public final int branch;
    public final CyviZoTaxConnectionFragment owner;

    public CyviZoTaxFunction(CyviZoTaxConnectionFragment owner, int branch) {
        this.branch = branch;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object p0) {
        switch (branch) {
            case 0: owner.onSelfEmployedChanged((cyvizo.worker.ui.common.models.Outcome) p0); return Unit.INSTANCE;
            // Every branch other than 0 treats the Outcome as a connection change.
            default: owner.onConnectionChanged((cyvizo.worker.ui.common.models.Outcome) p0); return Unit.INSTANCE;
        }
    }
}
