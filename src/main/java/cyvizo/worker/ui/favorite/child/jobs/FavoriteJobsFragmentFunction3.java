/*
 * Funnels three fragment operations through one Function3 whose first argument is cast to Integer
 * in every branch. Kind 0 schedules removal of a JobModel from the favorites adapter, and kind 1
 * cancels that pending removal. Any other kind asks for more items for a RecyclerView.
 */
package cyvizo.worker.ui.favorite.child.jobs;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.functions.Function3;

import cyvizo.worker.domain.models.job.JobModel;

public final /* synthetic */ class FavoriteJobsFragmentFunction3 implements Function3 {
    public final /* synthetic */ int kind;
    public final /* synthetic */ FavoriteJobsChildFragment fragment;

    public /* synthetic */ FavoriteJobsFragmentFunction3(FavoriteJobsChildFragment favoriteJobsChildFragment, int kind) {
        this.kind = kind;
        this.fragment = favoriteJobsChildFragment;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object p1, Object p2, Object p3) {
        switch (this.kind) {
            case 0:
                // Unboxing p1 throws NullPointerException if it is null.
                return FavoriteJobsChildFragment.scheduleDeletion(this.fragment, ((Integer) p1).intValue(), (FavoriteJobsListAdapter) p2, (JobModel) p3);
            case 1:
                return FavoriteJobsChildFragment.cancelDeletion(this.fragment, ((Integer) p1).intValue(), (FavoriteJobsListAdapter) p2, (JobModel) p3);
            default:
                return FavoriteJobsChildFragment.onLoadMoreRequested(this.fragment, ((Integer) p1).intValue(), (Integer) p2, (RecyclerView) p3);
        }
    }
}
