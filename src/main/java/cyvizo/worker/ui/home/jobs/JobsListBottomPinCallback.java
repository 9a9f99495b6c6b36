/*
 * Captures a fragment, a job, an icon Drawable, a tag and a pin display mode. When invoked with a
 * Context, it passes them all to createPinViewWithIcon to build the pin view.
 */
package cyvizo.worker.ui.home.jobs;

import android.content.Context;
import android.graphics.drawable.Drawable;

import kotlin.jvm.functions.Function1;

import cyvizo.worker.domain.models.job.JobModel;
import cyvizo.worker.ui.view.map.ClusterSinglePinView;

public final class JobsListBottomPinCallback implements Function1 {
    public final JobsListBottomFragment fragment;
    public final JobModel job;
    public final Drawable icon;
    public final String tag;
    public final ClusterSinglePinView.SingleClusterPinViewMode pinMode;

    /**
     * The Drawable comes last in the constructor but is passed third, before the tag, to
     * createPinViewWithIcon.
     */
    public JobsListBottomPinCallback(JobsListBottomFragment jobsListBottomFragment, JobModel jobModel, String tag, ClusterSinglePinView.SingleClusterPinViewMode singleClusterPinViewMode, Drawable drawable) {
        this.fragment = jobsListBottomFragment;
        this.job = jobModel;
        this.icon = drawable;
        this.tag = tag;
        this.pinMode = singleClusterPinViewMode;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        ClusterSinglePinView.SingleClusterPinViewMode singleClusterPinViewMode = pinMode;
        // The argument must be a Context; it is the only value not captured at construction.
        return JobsListBottomFragment$onViewCreated$8$1.createPinViewWithIcon(fragment, job, icon, tag, singleClusterPinViewMode, (Context) obj);
    }
}
