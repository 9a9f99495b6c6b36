/*
 * Function1 adapter for CommonBanksConnectionFragment. Branches 0 and 1 take Outcome values for
 * the FNS and TalkBank status observers. Any other branch expects a Dialog from the self-employed
 * confirmation, and the handler's return value is passed back unchanged.
 */
package cyvizo.worker.ui.profile.payments.banks.banks;

import kotlin.jvm.functions.Function1;

/**
 * Routes Function1 callbacks to CommonBanksConnectionFragment by branch index.
 */
public final class CommonBanksFunction implements Function1 {
    public final int branch;
    public final CommonBanksConnectionFragment owner;

    public CommonBanksFunction(CommonBanksConnectionFragment owner, int branch) {
        this.branch = branch;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object p0) {
        switch (branch) {
            case 0: return CommonBanksConnectionFragment.observeFnsStatus(owner, (cyvizo.worker.ui.common.models.Outcome) p0);
            case 1: return CommonBanksConnectionFragment.observeTalkBankStatus(owner, (cyvizo.worker.ui.common.models.Outcome) p0);
            // A non-Dialog argument reaching this default branch throws ClassCastException.
            default: return CommonBanksConnectionFragment.onSelfEmployedConfirmed(owner, (android.app.Dialog) p0);
        }
    }
}
