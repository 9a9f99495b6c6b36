/*
 * Captures a ScheduleModel, the fragment, a map object collection and a label, then on invoke
 * hands them, with the incoming argument, to one of two ScheduleDetailsFragment static methods.
 * The two constructors differ only in parameter order and set $id themselves. The constructor
 * chosen therefore decides whether the argument is cast to a Drawable or a Context.
 */
package cyvizo.worker.ui.schedule.jobcard;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.yandex.mapkit.map.MapObjectCollection;

import kotlin.jvm.functions.Function1;

import cyvizo.worker.domain.models.schedule.ScheduleModel;

public final /* synthetic */ class ScheduleDetailsMapHandler implements Function1 {
    public final /* synthetic */ int $id;
    public final /* synthetic */ ScheduleModel model;
    public final /* synthetic */ ScheduleDetailsFragment fragment;
    public final /* synthetic */ MapObjectCollection mapObjects;
    public final /* synthetic */ String label;

    /**
     * Model-first order sets $id to 1, routing to addPlacemarkWithContext with a Context argument.
     */
    public /* synthetic */ ScheduleDetailsMapHandler(ScheduleModel scheduleModel, ScheduleDetailsFragment scheduleDetailsFragment, MapObjectCollection mapObjectCollection, String label) {
        this.$id = 1;
        this.model = scheduleModel;
        this.fragment = scheduleDetailsFragment;
        this.mapObjects = mapObjectCollection;
        this.label = label;
    }

    /**
     * Fragment-first order sets $id to 0, routing to onPlacemarkIconLoaded with a Drawable
     * argument.
     */
    public /* synthetic */ ScheduleDetailsMapHandler(ScheduleDetailsFragment scheduleDetailsFragment, MapObjectCollection mapObjectCollection, ScheduleModel scheduleModel, String label) {
        this.$id = 0;
        this.fragment = scheduleDetailsFragment;
        this.mapObjects = mapObjectCollection;
        this.model = scheduleModel;
        this.label = label;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.$id) {
            case 0:
                return ScheduleDetailsFragment.onPlacemarkIconLoaded(this.fragment, this.mapObjects, this.model, this.label, (Drawable) obj);
            default:
                // Passes the model before the fragment, unlike the 0 branch, to match this
                // target's parameter order.
                return ScheduleDetailsFragment.addPlacemarkWithContext(this.model, this.fragment, this.mapObjects, this.label, (Context) obj);
        }
    }
}
