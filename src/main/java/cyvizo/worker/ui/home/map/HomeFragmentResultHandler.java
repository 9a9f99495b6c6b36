/*
 * Routes a String-and-Bundle result callback to one of three static HomeFragment handlers, chosen
 * by the selector fixed at construction.
 */
package cyvizo.worker.ui.home.map;

import android.os.Bundle;

import kotlin.jvm.functions.Function2;

public final class HomeFragmentResultHandler implements Function2 {
    public final int selector;
    public final HomeFragment fragment;

    public HomeFragmentResultHandler(HomeFragment homeFragment, int i) {
        selector = i;
        fragment = homeFragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = selector;
        HomeFragment homeFragment = fragment;
        // Both casts run before the switch, so a wrong argument type throws for every selector;
        // any selector beyond 0 and 1 reaches onFastFilterResult.
        String str = (String) obj;
        Bundle bundle = (Bundle) obj2;
        switch (i) {
            case 0:
                return HomeFragment.onLocationResult(homeFragment, str, bundle);
            case 1:
                return HomeFragment.onFilterResult(homeFragment, str, bundle);
            default:
                return HomeFragment.onFastFilterResult(homeFragment, str, bundle);
        }
    }
}
