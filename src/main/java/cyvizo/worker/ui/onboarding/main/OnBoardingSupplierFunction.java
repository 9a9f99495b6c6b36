/*
 * Turns one of two OnBoardingFragment methods into a no-argument Kotlin Function0 that can be
 * handed to code which calls it later. Kind 0 picks provideValue, and any other kind picks
 * provideFallback.
 */
package cyvizo.worker.ui.onboarding.main;

import kotlin.jvm.functions.Function0;

public final class OnBoardingSupplierFunction implements Function0 {
    public final int kind;
    public final OnBoardingFragment fragment;

    public OnBoardingSupplierFunction(OnBoardingFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return OnBoardingFragment.provideValue(this.fragment);
            default:
                return OnBoardingFragment.provideFallback(this.fragment);
        }
    }
}
