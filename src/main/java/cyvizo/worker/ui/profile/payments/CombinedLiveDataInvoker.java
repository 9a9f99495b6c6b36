package cyvizo.worker.ui.profile.payments;

import kotlin.jvm.functions.Function1;

/**
 * Forwards a source value to CombinedLiveData together with the source index.
 */
public final class CombinedLiveDataInvoker implements Function1 {
    public final CombinedLiveData liveData;
    public final int branch;

    public CombinedLiveDataInvoker(CombinedLiveData liveData, int branch) {
        this.liveData = liveData;
        this.branch = branch;
    }

    @Override
    public final Object invoke(Object p0) {
        // Here branch is not a switch key; it tells CombinedLiveData which source produced p0.
        return CombinedLiveData.onSourceValueChanged(liveData, branch, p0);
    }
}
