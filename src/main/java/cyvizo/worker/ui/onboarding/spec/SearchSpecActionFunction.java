/*
 * Sends one argument to one of three SearchSpecFragment handlers by kind. Kind 0 takes a Boolean,
 * while 1 and every other value take a View. Because kinds 1 and 2 accept the same type, choosing
 * the wrong one calls the other handler without a cast error.
 */
package cyvizo.worker.ui.onboarding.spec;

import android.view.View;

import kotlin.jvm.functions.Function1;

public final class SearchSpecActionFunction implements Function1 {
    public final int kind;
    public final SearchSpecFragment fragment;

    public SearchSpecActionFunction(SearchSpecFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                return SearchSpecFragment.onFlag(this.fragment, (Boolean) obj);
            case 1:
                return SearchSpecFragment.onViewClick(this.fragment, (View) obj);
            default:
                return SearchSpecFragment.onViewTap(this.fragment, (View) obj);
        }
    }
}
