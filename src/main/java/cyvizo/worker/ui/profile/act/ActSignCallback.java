/*
 * Implements both M0.b_2 and M0.c for one ActSignFragment, so a single object can be registered
 * for both. onError's Throwable goes to bindPdfViewLambda0 and the int passed to a goes to
 * bindPdfViewLambda2, each together with the stored fragment.
 */
package cyvizo.worker.ui.profile.act;

import M0.c;

public final class ActSignCallback implements M0.b_2, c {
    public final ActSignFragment fragment;

    public ActSignCallback(ActSignFragment actSignFragment) {
        this.fragment = actSignFragment;
    }

    @Override // M0.c
    public final void onError(Throwable th) {
        ActSignFragment.bindPdfViewLambda0(this.fragment, th);
    }

    @Override // M0.b_2
    public final void a(int i) {
        ActSignFragment.bindPdfViewLambda2(this.fragment, i);
    }
}
