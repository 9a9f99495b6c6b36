/*
 * Turns a View click on a favorite job row into a call on FavoriteJobsListAdapter, carrying the
 * adapter, the row position and its JobModel captured at construction. Which handler runs depends
 * on the constructor used. The job-then-position overload sets kind 0 for an item click, and the
 * position-then-job overload sets kind 1 for a delete click.
 */
package cyvizo.worker.ui.favorite.child.jobs;

import android.view.View;

import kotlin.jvm.functions.Function1;

import cyvizo.worker.domain.models.job.JobModel;

public final /* synthetic */ class FavoriteJobsAdapterClickFunction1 implements Function1 {
    public final /* synthetic */ int kind;
    public final /* synthetic */ FavoriteJobsListAdapter adapter;
    /**
     * Fixed when the listener is made, and not read again from the adapter on click.
     */
    public final /* synthetic */ int position;
    public final /* synthetic */ JobModel job;

    public /* synthetic */ FavoriteJobsAdapterClickFunction1(FavoriteJobsListAdapter favoriteJobsListAdapter, JobModel jobModel, int position) {
        this.kind = 0;
        this.adapter = favoriteJobsListAdapter;
        this.job = jobModel;
        this.position = position;
    }

    public /* synthetic */ FavoriteJobsAdapterClickFunction1(FavoriteJobsListAdapter favoriteJobsListAdapter, int position, JobModel jobModel) {
        this.kind = 1;
        this.adapter = favoriteJobsListAdapter;
        this.position = position;
        this.job = jobModel;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object p1) {
        switch (this.kind) {
            case 0:
                return FavoriteJobsListAdapter.onItemClick(this.adapter, this.position, this.job, (View) p1);
            // Only kind 1 can reach here, since the two constructors set no other value.
            default:
                return FavoriteJobsListAdapter.onDeleteClick(this.adapter, this.position, this.job, (View) p1);
        }
    }
}
