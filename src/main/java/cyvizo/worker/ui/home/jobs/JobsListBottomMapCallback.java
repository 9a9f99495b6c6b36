/*
 * Holds the arguments for building a map pin in a Function1 that later receives a Context or a
 * Drawable. Each of three constructors fixes a kind and spreads its arguments over the untyped
 * primary, secondary and tertiary slots plus a label. Invoke casts the slots back and calls a
 * JobsListBottomFragment$onViewCreated$8$1 pin builder or
 * ScheduleDetailsFragment.onTakeJob$lambda$5.
 */
package cyvizo.worker.ui.home.jobs;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.yandex.mapkit.map.MapObjectCollection;

import kotlin.jvm.functions.Function1;

import cyvizo.worker.domain.models.job.JobModel;
import cyvizo.worker.domain.models.schedule.ScheduleModel;
import cyvizo.worker.ui.schedule.jobcard.ScheduleDetailsFragment;
import cyvizo.worker.ui.view.map.ClusterSinglePinView;

public final class JobsListBottomMapCallback implements Function1 {
    public final int kind;
    /**
     * Holds a JobModel for kinds 0 and 1 and a MapObjectCollection for kind 2; invoke casts it
     * according to kind.
     */
    public final Object primary;
    public final Object secondary;
    /**
     * Holds a SingleClusterPinViewMode for kinds 0 and 1 and a Drawable for kind 2.
     */
    public final Object tertiary;
    public final String label;

    public JobsListBottomMapCallback(JobModel jobModel, JobsListBottomFragment jobsListBottomFragment, String label, ClusterSinglePinView.SingleClusterPinViewMode singleClusterPinViewMode) {
        this.kind = 0;
        this.primary = jobModel;
        this.secondary = jobsListBottomFragment;
        this.label = label;
        this.tertiary = singleClusterPinViewMode;
    }

    public JobsListBottomMapCallback(MapObjectCollection mapObjectCollection, ScheduleModel scheduleModel, Drawable drawable, String label) {
        this.kind = 2;
        this.primary = mapObjectCollection;
        this.secondary = scheduleModel;
        this.tertiary = drawable;
        this.label = label;
    }

    /**
     * Takes the fragment before the job, the reverse of the kind 0 constructor, which is what
     * keeps the two overloads distinct. Both store the job in primary and the fragment in
     * secondary.
     */
    public JobsListBottomMapCallback(JobsListBottomFragment jobsListBottomFragment, JobModel jobModel, String label, ClusterSinglePinView.SingleClusterPinViewMode singleClusterPinViewMode) {
        this.kind = 1;
        this.secondary = jobsListBottomFragment;
        this.primary = jobModel;
        this.label = label;
        this.tertiary = singleClusterPinViewMode;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int kind = this.kind;
        String label = this.label;
        Object tertiary = this.tertiary;
        Object secondary = this.secondary;
        Object primary = this.primary;
        // Kinds 0 and 2 expect a Context argument, while kind 1 expects a Drawable, which is
        // handed to onPinIconLoaded.
        switch (kind) {
            case 0:
                return JobsListBottomFragment$onViewCreated$8$1.createPinView((JobModel) primary, (JobsListBottomFragment) secondary, label, (ClusterSinglePinView.SingleClusterPinViewMode) tertiary, (Context) obj);
            case 1:
                return JobsListBottomFragment$onViewCreated$8$1.onPinIconLoaded((JobsListBottomFragment) secondary, (JobModel) primary, label, (ClusterSinglePinView.SingleClusterPinViewMode) tertiary, (Drawable) obj);
            default:
                return ScheduleDetailsFragment.onTakeJob$lambda$5((MapObjectCollection) primary, (ScheduleModel) secondary, (Drawable) tertiary, label, (Context) obj);
        }
    }
}
