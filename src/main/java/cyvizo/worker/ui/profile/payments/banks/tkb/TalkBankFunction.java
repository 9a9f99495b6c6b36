/*
 * Function1 adapter passing an Outcome to TalkBankMyTaxConnectionFragment. Branch 0 reports the
 * connection outcome and any other branch reports the self-employed outcome. Each branch returns
 * Unit.INSTANCE, since the Function1 contract needs an Object return.
 */
package cyvizo.worker.ui.profile.payments.banks.tkb;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Routes Function1 callbacks to TalkBankMyTaxConnectionFragment by branch index.
 */
public final class TalkBankFunction implements Function1 {
    public final int branch;
    public final TalkBankMyTaxConnectionFragment owner;

    public TalkBankFunction(TalkBankMyTaxConnectionFragment owner, int branch) {
        this.branch = branch;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object p0) {
        switch (branch) {
            case 0: owner.handleConnectionOutcome((cyvizo.worker.ui.common.models.Outcome) p0); return Unit.INSTANCE;
            // Any branch except 0 lands here with the same Outcome cast.
            default: owner.handleSelfEmployedOutcome((cyvizo.worker.ui.common.models.Outcome) p0); return Unit.INSTANCE;
        }
    }
}
