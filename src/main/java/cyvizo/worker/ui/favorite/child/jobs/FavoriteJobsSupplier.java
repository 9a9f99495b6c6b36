/*
 * Defers one of four actions as a no-argument Kotlin function, keyed by kind. The actions are
 * committing a favorite job deletion, uploading a photo through ConfirmPhotoViewModel, filling
 * field b of a T7.d_2 target on first use, and calling d on a d8.a_2 target with a KClass. Cases
 * 0, 1 and the default return their helper's result, while case 2 returns Unit.
 */
package cyvizo.worker.ui.favorite.child.jobs;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.reflect.KClass;

import cyvizo.worker.domain.models.job.JobModel;
import cyvizo.worker.ui.schedule.jobcard.photo.ConfirmPhotoAction;
import cyvizo.worker.ui.schedule.jobcard.photo.ConfirmPhotoViewModel;

public final /* synthetic */ class FavoriteJobsSupplier implements Function0 {
    public final /* synthetic */ int kind;
    public final /* synthetic */ Object target;
    public final /* synthetic */ Object argument;

    public /* synthetic */ FavoriteJobsSupplier(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return FavoriteJobsChildFragment.commitDeletion((FavoriteJobsChildFragment) this.target, (JobModel) this.argument);
            case 1:
                return ConfirmPhotoViewModel.uploadPhotoAction((ConfirmPhotoViewModel) this.target, (ConfirmPhotoAction) this.argument);
            case 2:
                // Case 2 reads field b of target and, only when b is null, stores the result of
                // a(context). Once a has returned non-null, later invocations find b set and skip
                // the call unless b is cleared elsewhere.
                T7.d_2 factory = (T7.d_2) this.target;
                U2.b_2 context = (U2.b_2) this.argument;
                // create the instance only once
                if (factory.b == null) {
                    factory.b = factory.a(context);
                }
                return Unit.INSTANCE;
            default:
                // Every kind above 2 ends here, with target cast to d8.a_2 and argument to KClass.
                return d8.a_2.d((d8.a_2) this.target, (KClass) this.argument);
        }
    }
}
