/*
 * Wraps three LegalNewDocumentsFragment handlers as Kotlin Function1 objects, selected by kind.
 * Kind 1 takes a View, while kind 0 and every other value take an Outcome.
 */
package cyvizo.worker.ui.legal;

import android.view.View;

import kotlin.jvm.functions.Function1;

import cyvizo.worker.ui.common.models.Outcome;

public final class LegalNewDocumentsActionFunction implements Function1 {
    public final int kind;
    public final LegalNewDocumentsFragment fragment;

    public LegalNewDocumentsActionFunction(LegalNewDocumentsFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Because unknown kinds fall through to onOutcomeUpdate, the other two handlers are
        // reached only with kind 0 or 1.
        switch (this.kind) {
            case 0:
                return LegalNewDocumentsFragment.onOutcome(this.fragment, (Outcome) obj);
            case 1:
                return LegalNewDocumentsFragment.onViewClick(this.fragment, (View) obj);
            default:
                return LegalNewDocumentsFragment.onOutcomeUpdate(this.fragment, (Outcome) obj);
        }
    }
}
