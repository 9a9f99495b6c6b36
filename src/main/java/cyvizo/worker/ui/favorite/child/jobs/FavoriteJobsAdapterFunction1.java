/*
 * Links a favorite-jobs adapter and one JobModel to a View callback that carries no position. Kind
 * 0 calls the adapter's item-click handler and any other kind calls its delete handler. The
 * handler's return value is passed back unchanged.
 */
package cyvizo.worker.ui.favorite.child.jobs;

import android.view.View;

import kotlin.jvm.functions.Function1;

import cyvizo.worker.domain.models.job.JobModel;

public final /* synthetic */ class FavoriteJobsAdapterFunction1 implements Function1 {
    public final /* synthetic */ int kind;
    public final /* synthetic */ FavoriteJobsListAdapter adapter;
    public final /* synthetic */ JobModel job;

    public /* synthetic */ FavoriteJobsAdapterFunction1(FavoriteJobsListAdapter favoriteJobsListAdapter, JobModel jobModel, int kind) {
        this.kind = kind;
        this.adapter = favoriteJobsListAdapter;
        this.job = jobModel;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object p1) {
        switch (this.kind) {
            case 0:
                return FavoriteJobsListAdapter.handleItemClick(this.adapter, this.job, (View) p1);
            // Unlike the click listener whose constructors fix kind, kind here is supplied by the
            // caller, so any nonzero value selects delete.
            default:
                return FavoriteJobsListAdapter.handleDeleteClick(this.adapter, this.job, (View) p1);
        }
    }
}
