/*
 * Lets a HomeMapActionFunction stand in where a SuccessCallback is needed. Each onSuccess hands
 * the wrapped function and the result to HomeMapSubFragment.deliverSuccess.
 */
package cyvizo.worker.ui.home.map.child;

import kotlin.jvm.functions.Function1;

import callback.SuccessCallback;

public final class HomeMapSuccessCallback implements SuccessCallback {
    public final Function1 callback;

    public HomeMapSuccessCallback(HomeMapActionFunction asFunction) {
        this.callback = asFunction;
    }

    @Override // callback.SuccessCallback
    public final void onSuccess(Object obj) {
        HomeMapSubFragment.deliverSuccess(this.callback, obj);
    }
}
