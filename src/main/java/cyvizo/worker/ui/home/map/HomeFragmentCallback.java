/*
 * Dispatches a single-argument callback, chosen by a selector fixed at construction, to one of
 * fifteen static handlers. The target is held as Object because its type depends on the selector:
 * selectors 0 through 13 treat it as a HomeFragment, while the default branch treats it as a List
 * and the argument as an orbit IntentContext.
 */
package cyvizo.worker.ui.home.map;

import android.app.Dialog;

import java.util.List;

import kotlin.jvm.functions.Function1;

import cyvizo.worker.domain.models.common.CityModel;
import cyvizo.worker.ui.common.models.Outcome;
import cyvizo.worker.ui.home.map.models.FastFilterModel;

public final class HomeFragmentCallback implements Function1 {
    public final int selector;
    /**
     * Casts happen per branch, so a target or argument of the wrong type throws ClassCastException
     * only when its branch runs.
     */
    public final Object target;

    public HomeFragmentCallback(Object obj, int i) {
        selector = i;
        target = obj;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = selector;
        Object obj2 = target;
        switch (i) {
            case 0:
                return HomeFragment.dismissLocationRationale((HomeFragment) obj2, (Dialog) obj);
            case 1:
                return HomeFragment.dismissLocationSettings((HomeFragment) obj2, (Dialog) obj);
            case 2:
                // Boolean arguments are passed on as the boxed object, so a null Boolean reaches
                // the handler unchanged.
                return HomeFragment.onLocationVisibilityChanged((HomeFragment) obj2, (Boolean) obj);
            case 3:
                return HomeFragment.onCityOutcome((HomeFragment) obj2, (Outcome) obj);
            case 4:
                return HomeFragment.onFiltersOutcome((HomeFragment) obj2, (Outcome) obj);
            case 5:
                return HomeFragment.onCitySelected((HomeFragment) obj2, (CityModel) obj);
            case 6:
                return HomeFragment.onMapReadyChanged((HomeFragment) obj2, (Boolean) obj);
            case 7:
                return HomeFragment.onGeoDialogDismiss((HomeFragment) obj2, (Dialog) obj);
            case 8:
                return HomeFragment.onFiltersDialogDismiss((HomeFragment) obj2, (Dialog) obj);
            case 9:
                return HomeFragment.onPermissionDialogDismiss((HomeFragment) obj2, (Dialog) obj);
            case 10:
                return HomeFragment.onFastFilterSelected((HomeFragment) obj2, (FastFilterModel) obj);
            case 11:
                return HomeFragment.onRefreshChanged((HomeFragment) obj2, (Boolean) obj);
            case 12:
                return HomeFragment.onLoadingChanged((HomeFragment) obj2, (Boolean) obj);
            case 13:
                return HomeFragment.onEmptyStateChanged((HomeFragment) obj2, (Boolean) obj);
            // Selectors of 14 and above, and negatives, reach this branch, which passes the list
            // target instead of a fragment.
            default:
                return HomeViewModel$initAction$1.replaceFastFilters((List) obj2, (org.orbitmvi.orbit.syntax.simple.IntentContext) obj);
        }
    }
}
