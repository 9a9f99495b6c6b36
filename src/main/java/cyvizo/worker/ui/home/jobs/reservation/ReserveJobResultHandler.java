/*
 * Passes a two-argument result callback, a String and a Bundle, to one of two static handlers on
 * ReserveJobFragment chosen by the selector.
 */
package cyvizo.worker.ui.home.jobs.reservation;

import android.os.Bundle;

import kotlin.jvm.functions.Function2;

public final class ReserveJobResultHandler implements Function2 {
    public final int selector;
    public final ReserveJobFragment fragment;

    public ReserveJobResultHandler(ReserveJobFragment reserveJobFragment, int i) {
        selector = i;
        fragment = reserveJobFragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = selector;
        ReserveJobFragment reserveJobFragment = fragment;
        // Both casts run before the switch, so a non-String first or non-Bundle second argument
        // throws for either selector; null passes the casts.
        String str = (String) obj;
        Bundle bundle = (Bundle) obj2;
        switch (i) {
            case 0:
                return ReserveJobFragment.onReserveResultListener(reserveJobFragment, str, bundle);
            default:
                return ReserveJobFragment.onSnilsResult(reserveJobFragment, str, bundle);
        }
    }
}
