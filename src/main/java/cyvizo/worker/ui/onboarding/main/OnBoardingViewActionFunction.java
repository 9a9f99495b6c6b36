/*
 * Adapts three OnBoardingFragment view handlers to Kotlin Function1, chosen by kind. Every kind
 * takes a View, so the cast never tells the handlers apart: a wrong kind runs a different handler
 * without error, and every kind other than 0 and 1 reaches onViewPress.
 */
package cyvizo.worker.ui.onboarding.main;

import android.view.View;

import kotlin.jvm.functions.Function1;

public final class OnBoardingViewActionFunction implements Function1 {
    public final int kind;
    public final OnBoardingFragment fragment;

    public OnBoardingViewActionFunction(OnBoardingFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                return OnBoardingFragment.onViewClick(this.fragment, (View) obj);
            case 1:
                return OnBoardingFragment.onViewTap(this.fragment, (View) obj);
            default:
                return OnBoardingFragment.onViewPress(this.fragment, (View) obj);
        }
    }
}
