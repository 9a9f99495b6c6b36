/*
 * Builds a callback that runs one HomeViewModel step on a captured argument. Each constructor
 * fixes the selector itself: the FastFilterModel one sets 0 and the Boolean one sets 1, so the
 * stored argument always matches the branch that reads it.
 */
package cyvizo.worker.ui.home.map;

import kotlin.jvm.functions.Function1;

import cyvizo.worker.ui.home.map.models.FastFilterModel;

public final class HomeViewModelAction implements Function1 {
    public final int selector;
    public final Object argument;
    public final HomeViewModel viewModel;

    public HomeViewModelAction(FastFilterModel fastFilterModel, HomeViewModel homeViewModel) {
        selector = 0;
        argument = fastFilterModel;
        viewModel = homeViewModel;
    }

    public HomeViewModelAction(HomeViewModel homeViewModel, Boolean bool) {
        selector = 1;
        viewModel = homeViewModel;
        argument = bool;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = selector;
        HomeViewModel homeViewModel = viewModel;
        Object obj2 = argument;
        // The argument passed to invoke is cast to an orbit IntentContext in both branches, while
        // the captured argument supplies the filter or flag.
        switch (i) {
            case 0:
                return HomeViewModel$fastFilterPressed$1.toggleFastFilter((FastFilterModel) obj2, homeViewModel, (org.orbitmvi.orbit.syntax.simple.IntentContext) obj);
            default:
                return HomeViewModel$filtersChanged$1.refreshFastFilters(homeViewModel, (Boolean) obj2, (org.orbitmvi.orbit.syntax.simple.IntentContext) obj);
        }
    }
}
