/*
 * Adapts a two-argument result callback, taking a String request key and a Bundle, to one of three
 * NewFilterFragment handlers. The selector picks the handler: onSpecListResult for 0,
 * onBrandListResult for 1 and onDateRangeResult for any other value. The stored fragment is passed
 * first so each static handler can act on it.
 */
package cyvizo.worker.ui.filter.main.newfilter;

import android.os.Bundle;

import kotlin.jvm.functions.Function2;

public final class NewFilterResultListener implements Function2 {
    public final int selector;
    public final NewFilterFragment fragment;

    public NewFilterResultListener(NewFilterFragment fragment, int selector) {
        this.selector = selector;
        this.fragment = fragment;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object key, Object result) {
        int selector = this.selector;
        NewFilterFragment newFilterFragment = this.fragment;
        String requestKey = (String) key;
        Bundle bundle = (Bundle) result;
        switch (selector) {
            case 0:
                return NewFilterFragment.onSpecListResult(newFilterFragment, requestKey, bundle);
            case 1:
                return NewFilterFragment.onBrandListResult(newFilterFragment, requestKey, bundle);
            default:
                return NewFilterFragment.onDateRangeResult(newFilterFragment, requestKey, bundle);
        }
    }
}
