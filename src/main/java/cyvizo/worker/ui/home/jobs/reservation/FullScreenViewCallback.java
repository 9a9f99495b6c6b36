/*
 * Adapts one FullScreenViewDialog to two listener interfaces by forwarding each callback, with its
 * int or Throwable argument, to a static method on that dialog; it keeps no state beyond the
 * dialog reference.
 */
package cyvizo.worker.ui.home.jobs.reservation;

public final class FullScreenViewCallback implements listeners.FragmentActionHandler, listeners.ChatFragmentListener {
    public final FullScreenViewDialog fullScreenDialog;

    public FullScreenViewCallback(FullScreenViewDialog fullScreenDialog) {
        this.fullScreenDialog = fullScreenDialog;
    }

    @Override
    public final void onAction(int i) {
        FullScreenViewDialog.hideLoginAnimation(fullScreenDialog, i);
    }

    @Override
    public final void onError(Throwable th) {
        FullScreenViewDialog.hideLoginOnError(fullScreenDialog, th);
    }
}
