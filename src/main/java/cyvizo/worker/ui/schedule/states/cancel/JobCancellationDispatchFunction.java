package cyvizo.worker.ui.schedule.states.cancel;

import kotlin.jvm.functions.Function1;

import org.orbitmvi.orbit.syntax.e_2;

public final class JobCancellationDispatchFunction implements Function1 {
    public final int index;

    public JobCancellationDispatchFunction(int i) {
        this.index = i;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.index;
        // The cast runs before the switch, so a non-e_2 argument throws whatever the index.
        e_2 context = (e_2) obj;
        switch (i) {
            case 0:
                return JobCancellationViewModel$cancelJob$1.invoke$lambda$1(context);
            case 1:
                return JobCancellationViewModel$cancelJob$1.invoke$lambda$2(context);
            default:
                return JobCancellationViewModel$handleError$1.invoke$lambda$1(context);
        }
    }
}
