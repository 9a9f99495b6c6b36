/*
 * Binds two captured values to one of four handlers picked by kind, and supplies the third
 * argument when invoke is called. Because first and second are typed Object, their real types
 * depend on kind: a fragment and a cluster for 0, a Circle and an Integer for 1, a List and a list
 * fragment for 2, and a map fragment and a BottomSheetBehavior for any other value.
 */
package cyvizo.worker.ui.home.map.child;

import android.graphics.drawable.Drawable;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.yandex.mapkit.geometry.Circle;

import java.util.List;

import kotlin.Pair;
import kotlin.jvm.functions.Function1;

import cyvizo.worker.clustering.core.Cluster;
import cyvizo.worker.ui.LoginRedirectBackData;

public final class HomeMapResultFunction implements Function1 {
    public final int kind;
    public final Object first;
    public final Object second;

    public HomeMapResultFunction(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                return HomeMapSubFragment$handleResult$1$2.onClusterDrawable((HomeMapSubFragment) this.first, (Cluster) this.second, (Drawable) obj);
            case 1:
                // Kind 1 passes the captured circle and integer together with the IntentContext
                // the caller supplies.
                return HomeMapSubViewModel$filterChanged$1.apply((Circle) this.first, (Integer) this.second, (org.orbitmvi.orbit.syntax.simple.IntentContext) obj);
            case 2:
                return HomeListSubFragment.onLoginRedirectBack((List) this.first, (HomeListSubFragment) this.second, (LoginRedirectBackData) obj);
            default:
                return HomeMapSubFragment.onBottomSheetPair((HomeMapSubFragment) this.first, (BottomSheetBehavior) this.second, (Pair) obj);
        }
    }
}
