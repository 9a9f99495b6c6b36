/*
 * Sends a single argument to one of four InterviewListFragment handlers chosen by kind, always
 * passing the stored fragment first, so each handler can be used as a Kotlin Function1. The
 * argument is cast to Dialog, InterviewModel or Outcome to suit the handler.
 */
package cyvizo.worker.ui.interview.main;

import android.app.Dialog;

import kotlin.jvm.functions.Function1;

import cyvizo.worker.domain.models.profile.InterviewModel;
import cyvizo.worker.ui.common.models.Outcome;

public final class InterviewListActionFunction implements Function1 {
    public final int kind;
    public final InterviewListFragment fragment;

    public InterviewListActionFunction(InterviewListFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Kinds 2 and 3 both take an Outcome, so a wrong kind there is not caught by the cast. Any
        // value other than 0, 1 or 2 reaches onOutcomeUpdate.
        switch (this.kind) {
            case 0:
                return InterviewListFragment.onDialog(this.fragment, (Dialog) obj);
            case 1:
                return InterviewListFragment.onInterview(this.fragment, (InterviewModel) obj);
            case 2:
                return InterviewListFragment.onOutcome(this.fragment, (Outcome) obj);
            default:
                return InterviewListFragment.onOutcomeUpdate(this.fragment, (Outcome) obj);
        }
    }
}
