/*
 * Supplies a value on demand from one of two static HomeFragment resolvers, chosen by the selector
 * set at construction; it takes no arguments and returns the resolver's result.
 */
package cyvizo.worker.ui.home.map;

import kotlin.jvm.functions.Function0;

public final class HomeFragmentSupplier implements Function0 {
    public final int selector;
    public final HomeFragment fragment;

    public HomeFragmentSupplier(HomeFragment homeFragment, int i) {
        selector = i;
        fragment = homeFragment;
    }

    @Override
    public final Object invoke() {
        int i = selector;
        HomeFragment homeFragment = fragment;
        switch (i) {
            case 0:
                return HomeFragment.resolveCity(homeFragment);
            default:
                return HomeFragment.resolveFilters(homeFragment);
        }
    }
}
