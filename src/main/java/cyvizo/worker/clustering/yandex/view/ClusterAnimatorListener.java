/*
 * Forwards each frame of a ValueAnimator to one of two static update routines on
 * YandexClusterRenderer, passing along the map, LatLng and renderer captured at construction.
 * Which routine runs is fixed once by the constructor used and kept in kind, so the same instance
 * always does the same update.
 */
package cyvizo.worker.clustering.yandex.view;

import android.animation.ValueAnimator;

import java.util.LinkedHashMap;
import java.util.Map;

import cyvizo.worker.clustering.core.LatLng;

public final class ClusterAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    /**
     * 0 sends frames to updateAnimatedMarkers; any other value, which here means 1, sends them to
     * updateAnimatedCluster.
     */
    public final int kind;
    public final Map map;
    public final LatLng latLng;
    public final YandexClusterRenderer renderer;

    /**
     * Only the argument order tells this constructor from the next one: LatLng before the renderer
     * gives kind 1. Swapping the two arguments at a call site silently switches to the markers
     * update.
     */
    public ClusterAnimatorListener(LinkedHashMap linkedHashMap, LatLng latLng, YandexClusterRenderer yandexClusterRenderer) {
        this.kind = 1;
        this.map = linkedHashMap;
        this.latLng = latLng;
        this.renderer = yandexClusterRenderer;
    }

    /**
     * Renderer before LatLng gives kind 0, the markers update.
     */
    public ClusterAnimatorListener(LinkedHashMap linkedHashMap, YandexClusterRenderer yandexClusterRenderer, LatLng latLng) {
        this.kind = 0;
        this.map = linkedHashMap;
        this.renderer = yandexClusterRenderer;
        this.latLng = latLng;
    }

    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        int kind = this.kind;
        YandexClusterRenderer yandexClusterRenderer = this.renderer;
        LatLng latLng = this.latLng;
        Map map = this.map;
        switch (kind) {
            case 0:
                YandexClusterRenderer.updateAnimatedMarkers(map, latLng, yandexClusterRenderer, valueAnimator);
                return;
            default:
                YandexClusterRenderer.updateAnimatedCluster(map, latLng, yandexClusterRenderer, valueAnimator);
                return;
        }
    }
}
