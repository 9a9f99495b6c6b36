/*
 * Wraps one of two static calls on HomeMapSubFragment$handleResult$1$2 as a Kotlin Function1, so
 * that a Context supplied later is passed to that call along with the fragment, the cluster and a
 * captured String or Drawable. Which constructor is used decides the kind and so which call runs.
 */
package cyvizo.worker.ui.home.map.child;

import android.content.Context;
import android.graphics.drawable.Drawable;

import kotlin.jvm.functions.Function1;

import cyvizo.worker.clustering.core.Cluster;

public final class ClusterDrawableFunction implements Function1 {
    /**
     * Set only by the constructors: 0 from the String constructor and 1 from the Drawable one.
     */
    public final int kind;
    /**
     * Holds a String when kind is 0 and a Drawable when kind is 1, and invoke casts it back to
     * match.
     */
    public final Object value;
    public final HomeMapSubFragment fragment;
    public final Cluster cluster;

    public ClusterDrawableFunction(String value, HomeMapSubFragment fragment, Cluster cluster) {
        kind = 0;
        this.value = value;
        this.fragment = fragment;
        this.cluster = cluster;
    }

    public ClusterDrawableFunction(HomeMapSubFragment fragment, Cluster cluster, Drawable value) {
        kind = 1;
        this.fragment = fragment;
        this.cluster = cluster;
        this.value = value;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                // The argument must be a Context, or the cast throws ClassCastException.
                return HomeMapSubFragment$handleResult$1$2.onClusterTextContext((String) this.value, this.fragment, this.cluster, (Context) obj);
            default:
                return HomeMapSubFragment$handleResult$1$2.onClusterDrawableContext(this.fragment, this.cluster, (Drawable) this.value, (Context) obj);
        }
    }
}
