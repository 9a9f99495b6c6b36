/*
 * Wraps a BaseActivity so it can be passed where a callbacks.BaseActivityCallback is expected.
 */
package cyvizo.worker.ui.base;

public final class BaseActivityCallbackHolder implements callbacks.BaseActivityCallback {
    public final BaseActivity activity;

    public BaseActivityCallbackHolder(BaseActivity activity) {
        this.activity = activity;
    }
}
