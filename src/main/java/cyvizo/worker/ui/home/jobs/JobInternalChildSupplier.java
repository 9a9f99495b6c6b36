/*
 * Supplies zero-argument callbacks for JobInternalChildFragment through Function0. The kind picks
 * one of six static handlers, covering container configuration, file upload hint tooltips, tab
 * layout closeness and streaming popup windows. Invoke returns whatever that handler returns.
 */
package cyvizo.worker.ui.home.jobs;

import kotlin.jvm.functions.Function0;

public final class JobInternalChildSupplier implements Function0 {
    public final int kind;
    public final JobInternalChildFragment fragment;

    public JobInternalChildSupplier(JobInternalChildFragment jobInternalChildFragment, int kind) {
        this.kind = kind;
        this.fragment = jobInternalChildFragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Only the fragment is captured, so each handler takes any further state from the fragment
        // itself; kind 5 and every unmatched kind reach setupStreamingsPopupWindows$lambda$6.
        switch (kind) {
            case 0:
                return JobInternalChildFragment.configureContainer$lambda$3(fragment);
            case 1:
                return JobInternalChildFragment.configureContainer$lambda$5(fragment);
            case 2:
                return JobInternalChildFragment.configureFileUploadLinkHintTooltips$lambda$7(fragment);
            case 3:
                return JobInternalChildFragment.configureAndRequestTabLayoutCloseness$lambda$2(fragment);
            case 4:
                return JobInternalChildFragment.setupStreamingsPopupWindows$lambda$4(fragment);
            default:
                return JobInternalChildFragment.setupStreamingsPopupWindows$lambda$6(fragment);
        }
    }
}
